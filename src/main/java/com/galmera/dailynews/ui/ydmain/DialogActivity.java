/*
 * Starts itself with the message in an Intent extra and builds an AlertDialog from that extra in
 * onCreate. It finishes when the dialog is dismissed, so no blank activity is left behind.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows a message (e.g. the points earned by a task) in a dialog from any context, and closes
 * when the dialog does.
 */
public class DialogActivity extends Activity {

    public static void getInstance(Context context, String msg) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("msg", msg);
        // An activity started from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null message, which shows an empty dialog rather than failing.
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("msg"))
                .setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Back presses and outside taps also dismiss the dialog, so every way of
                        // closing it ends the activity.
                        finish();
                    }
                })
                .show();
    }
}
