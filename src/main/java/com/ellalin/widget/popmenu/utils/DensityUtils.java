/*
 * Converts dp and sp to pixels with the system display metrics; adding 0.5 makes the int cast
 * round to nearest, so 10.5 dp at density 1 becomes 11.
 */
package com.ellalin.widget.popmenu.utils;

import android.content.res.Resources;

/**
 * 尺寸换算（按系统显示密度）
 */
public class DensityUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
