/*
 * Builds a three-item list dialog for an author's page and forwards the chosen item to the hosting
 * activity through ClickableChildView. Nothing is stored: each click looks up the current activity
 * again. newInstance takes no arguments, and show uses a fixed tag so the dialog can be found in
 * the FragmentManager.
 */
package com.galmera.dailynews.author;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * The "more" menu of an author's page: set a remark, share the card, or blacklist. The host
 * activity implements ClickableChildView and is told which one was picked.
 */
public class AuthorHomeMenuFragment extends DialogFragment {

    private static final String TAG = "AuthorHomeMenuFragment";

    public static AuthorHomeMenuFragment newInstance() {
        return new AuthorHomeMenuFragment();
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The items are a string array whose index is the which value below: 0 is remark, 1 is
        // share, 2 is blacklist.
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"设置备注", "分享名片", "加入黑名单"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the host does not implement ClickableChildView the choice is dropped,
                        // and the list dialog still closes on the tap.
                        if (getActivity() instanceof ClickableChildView) {
                            ClickableChildView childView = (ClickableChildView) getActivity();
                            if (which == 0) {
                                childView.clickSettingView();
                            } else if (which == 1) {
                                childView.clickShareView();
                            } else {
                                // Any which other than 0 or 1, which with three items means 2,
                                // ends up here.
                                childView.clickBlackListView();
                            }
                        }
                    }
                })
                .create();
    }

    public interface ClickableChildView {
        /**
         * Set a remark for this author was picked.
         */
        void clickSettingView();

        /**
         * Share the author's card was picked.
         */
        void clickShareView();

        /**
         * Add the author to the blacklist was picked.
         */
        void clickBlackListView();
    }
}
