// Stand-in for the AOSP camera module (not served): its set-up at application start.
package com.android.camera.util;

import android.content.Context;

public class CameraUtil {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
