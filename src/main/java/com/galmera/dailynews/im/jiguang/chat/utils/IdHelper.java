/*
 * Looks up a string resource by name at runtime. getIdentifier yields 0 when no such resource
 * exists, and then the name itself is returned.
 */
package com.galmera.dailynews.im.jiguang.chat.utils;

import android.content.Context;

/**
 * 按名字取资源
 */
public class IdHelper {

    /**
     * 名为 name 的字符串资源；没有时返回 name 本身
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
