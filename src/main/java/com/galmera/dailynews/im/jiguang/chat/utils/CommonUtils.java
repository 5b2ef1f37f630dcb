/*
 * Gives the screen width in pixels from the given Context's display metrics.
 */
package com.galmera.dailynews.im.jiguang.chat.utils;

import android.content.Context;

/**
 * 通用工具
 */
public class CommonUtils {

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
