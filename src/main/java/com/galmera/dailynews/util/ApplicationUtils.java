/*
 * Relaunches the app through the package's launch intent, then kills its own process.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: its launch screen opens in a fresh task and the current process ends.
 */
public class ApplicationUtils {

    public static void reStartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent the process still ends, but nothing restarts.
        if (intent != null) {
            // NEW_TASK allows starting from a non-activity context; CLEAR_TASK drops the old
            // task's activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
