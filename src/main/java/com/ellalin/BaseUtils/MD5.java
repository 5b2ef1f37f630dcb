/*
 * Computes MD5 digests of UTF-8 text as lowercase hex, in a 32-character form, a 16-character
 * middle slice and a variant that accepts null.
 */
package com.ellalin.BaseUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（小写十六进制）
 */
public class MD5 {

    //32 位
    public static String md532(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking maps each byte to 0–255, so byte -1 becomes 255 and prints as "ff"; two
                // digits per byte keep the result at 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    //16 位：32 位结果的第 9 到 24 位
    public static String md516(String text) {
        String md5 = md532(text);
        // Returns characters 8 to 23 of the 32-character hex; if md532 failed and returned "",
        // that empty string is passed through.
        return md5.length() == 32 ? md5.substring(8, 24) : md5;
    }

    //给网页用的用户标识摘要
    public static String getHtmlMd5(String text) {
        // Null is hashed as the empty string rather than throwing inside md532.
        return md532(text == null ? "" : text);
    }
}
