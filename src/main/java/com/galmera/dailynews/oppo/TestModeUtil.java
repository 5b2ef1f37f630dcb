/*
 * Writes push log lines to Logcat at debug level.
 */
package com.galmera.dailynews.oppo;

import android.util.Log;

/**
 * OPPO 推送调试日志
 */
public class TestModeUtil {

    /**
     * 记录一条推送日志
     */
    public static void addLogString(String tag, String log) {
        Log.d(tag, log);
    }
}
