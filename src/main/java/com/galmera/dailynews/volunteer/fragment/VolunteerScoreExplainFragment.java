/*
 * Builds a plain alert dialog with a fixed title, a fixed explanatory message and a single button;
 * it takes no arguments and keeps no state.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells the volunteer what the total score and the usable score are.
 */
public class VolunteerScoreExplainFragment extends DialogFragment {

    public static VolunteerScoreExplainFragment newInstance() {
        return new VolunteerScoreExplainFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle("积分说明")
                .setMessage("总积分：参加志愿服务累计获得的积分。\n可用积分：总积分中尚未使用、可以兑换的积分。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
