/*
 * A thin wrapper over android.util.Log that supplies a default tag for the one-argument forms and
 * accepts any object as the message.
 */
package com.ellalin.BaseUtils;

import android.util.Log;

/**
 * 日志输出，未给出 TAG 时使用默认 TAG
 */
public class Logger {

    private static final String TAG = "DailyNews";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf turns any object into text, so a null message is logged as the word null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
