/*
 * Small string helpers: a null-or-empty test, and a random UUID with its dashes removed, which
 * leaves 32 hex digits.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.utils;

import java.util.UUID;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }

    /**
     * 去掉横线的 32 位 UUID，用作临时文件名
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
