/*
 * Stores and reads single values in the private preferences file "share_data", picking the typed
 * SharedPreferences accessor from the runtime class of the value passed in. put and get must use
 * matching types for a key: a key written as an Integer has to be read with an Integer default.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值存储：按传入值的类型存取（字符串、整数、布尔、浮点、长整数）
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Any type other than the four boxed ones, including Double, is stored as text through
     * String.valueOf, and a null value becomes the string "null".
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply returns at once and writes to disk in the background, while reads through the same
        // preferences object see the new value immediately.
        editor.apply();
    }

    /**
     * 取值；默认值的类型决定按哪种类型读
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default makes a missing key read as null, and any other non-matching type reads
        // the key as a string.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
