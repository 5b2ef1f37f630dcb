// Stand-in for the Umeng share SDK (com.umeng.socialize): keeps the platform keys it is given.
package com.umeng.socialize;

/**
 * Keeps only the id or key and drops the secrets and redirect URL, which Umeng's PlatformConfig
 * keeps.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String sinaKey;
    private static String qqId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sinaKey = key;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
    }
}
