/*
 * Reads the screen width in pixels from the system resources, so no Context is needed.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
