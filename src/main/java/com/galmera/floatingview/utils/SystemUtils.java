/*
 * Reads screen width and height in pixels from the context's display metrics, and the status bar
 * height by looking up the platform's status_bar_height dimension by name.
 */
package com.galmera.floatingview.utils;

import android.content.Context;

/**
 * 屏幕与状态栏尺寸
 */
public class SystemUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height then falls back to 0
        // px.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
