/*
 * Shows toasts through the application context rather than the caller's context, so the toast does
 * not hold on to the activity that asked for it.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts: a short one at the default place, and a longer text toast in the middle of the screen.
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String text) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
