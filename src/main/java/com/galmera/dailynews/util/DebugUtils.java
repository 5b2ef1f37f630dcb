/*
 * Checks the FLAG_DEBUGGABLE bit of the app's ApplicationInfo.
 */
package com.galmera.dailynews.util;

import android.content.pm.ApplicationInfo;

import com.galmera.dailynews.App;

/**
 * Whether the installed app is a debuggable build.
 */
public class DebugUtils {

    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = App.getInstance().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
