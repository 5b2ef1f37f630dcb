// Stand-in for JLog (com.jiongbull.jlog.JLog): only what the app calls. Writes to Android's log.
package com.jiongbull.jlog;

import android.util.Log;

public final class JLog {

    private static final String TAG = "JLog";

    private JLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
