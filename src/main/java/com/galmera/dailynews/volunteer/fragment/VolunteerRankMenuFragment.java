/*
 * Shows a two-item list dialog and reports the pick to whichever activity hosts it, through the
 * nested callback interface. show attaches the dialog under a fixed tag, a tap on an item calls
 * back into the activity, and a host that does not implement the interface gets no call.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * The drop-down menu of the ranking screens: people ranking or team ranking. The host activity
 * implements ClickableChildView and is told which one was picked.
 */
public class VolunteerRankMenuFragment extends DialogFragment {

    /**
     * Used as the fragment tag, so the fragment manager can find this dialog again by it.
     */
    private static final String TAG = "VolunteerRankMenuFragment";

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"个人排行", "团队排行"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 maps to clickChatView and every other index to clickAddView; the
                        // list dialog closes itself after a tap either way.
                        if (getActivity() instanceof ClickableChildView) {
                            ClickableChildView childView = (ClickableChildView) getActivity();
                            if (which == 0) {
                                childView.clickChatView();
                            } else {
                                childView.clickAddView();
                            }
                        }
                    }
                })
                .create();
    }

    public interface ClickableChildView {
        /**
         * The people ranking was picked.
         */
        void clickChatView();

        /**
         * The team ranking was picked.
         */
        void clickAddView();
    }
}
