// Stand-in for the AOSP camera module (not served): its usage statistics, set up at application
// start. Nothing is recorded or sent.
package com.android.camera.util;

import android.content.Context;

public class UsageStatistics {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
