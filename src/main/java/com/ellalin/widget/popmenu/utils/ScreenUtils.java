/*
 * Returns the display width and height in pixels, as reported by the display metrics of the
 * context's resources.
 */
package com.ellalin.widget.popmenu.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高（像素）
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
