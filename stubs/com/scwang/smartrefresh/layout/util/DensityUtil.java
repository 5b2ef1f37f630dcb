// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.util.DensityUtil): only what the app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    private final float density = Resources.getSystem().getDisplayMetrics().density;

    /** dp to pixels on this screen. */
    public int dip2px(float dpValue) {
        return (int) (0.5f + dpValue * density);
    }
}
