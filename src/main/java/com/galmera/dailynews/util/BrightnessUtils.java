/*
 * Reads and sets screen brightness on a 0 to 255 scale, converting to and from the window's 0 to 1
 * float, and switches the system's automatic brightness mode. Every write to system settings goes
 * through canWriteSettings, so without that permission only the window changes and the mode calls
 * do nothing.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen brightness, 0 to 255. The brightness set for an activity applies to its window (and to
 * the system setting when the app may write settings); reading it gives the window's value when
 * one is set, else the system's.
 */
public class BrightnessUtils {

    public static int getScreenBrightness(Context context) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                // A negative value means the window follows the system, so the system setting is
                // read instead; a value of 0.5 gives round(127.5) = 128.
                float value = window.getAttributes().screenBrightness;
                if (value >= 0) {
                    return Math.round(value * 255);
                }
            }
        }
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // Falls back to 255 when the system setting can't be found.
            return 255;
        }
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        // Clamped to 0 to 255, so 300 becomes 255 and -5 becomes 0; a value of 128 is stored on
        // the window as 128/255, about 0.502.
        int value = Math.max(0, Math.min(255, brightness));
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = value / 255f;
        window.setAttributes(lp);
        if (canWriteSettings(activity)) {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        }
    }

    public static void openAutoBrightness(Context context) {
        setBrightnessMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void closeAutoBrightness(Context context) {
        setBrightnessMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    private static void setBrightnessMode(Context context, int mode) {
        if (canWriteSettings(context)) {
            ContentResolver resolver = context.getContentResolver();
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        }
    }

    private static boolean canWriteSettings(Context context) {
        // Settings.System.canWrite exists only from Android 6.0 (M); on older versions this
        // returns true without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }
}
