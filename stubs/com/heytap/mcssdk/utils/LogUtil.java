// Stand-in for the OPPO push SDK (com.heytap.mcssdk): its log, written to the Android log.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "mcssdk";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
