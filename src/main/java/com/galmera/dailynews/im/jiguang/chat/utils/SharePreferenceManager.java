/*
 * Stores one boolean flag in a private SharedPreferences file named by init. Before init,
 * setIsOpen does nothing and getIsOpen returns false.
 */
package com.galmera.dailynews.im.jiguang.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天模块的本地设置
 */
public class SharePreferenceManager {

    private static final String KEY_IS_OPEN = "isOpen";

    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 会话页回到前台时是否需要重新加载
     */
    public static void setIsOpen(boolean isOpen) {
        if (sp != null) {
            // apply writes asynchronously, so this call does not block the caller.
            sp.edit().putBoolean(KEY_IS_OPEN, isOpen).apply();
        }
    }

    public static boolean getIsOpen() {
        return sp != null && sp.getBoolean(KEY_IS_OPEN, false);
    }
}
