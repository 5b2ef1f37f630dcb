/*
 * Converts a dp value to whole pixels using the Context's screen density, rounding positive values
 * to the nearest pixel.
 */
package com.ellalin.BaseUtils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
