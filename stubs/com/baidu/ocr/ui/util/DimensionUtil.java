// Stand-in for Baidu OCR's camera UI (not served): turns dp into pixels.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
