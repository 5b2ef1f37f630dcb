/*
 * Each public method names one event and passes its fields as alternating key, value strings to
 * report, which writes them as "event key=value ..." at info level.
 */
package com.galmera.dailynews.util;

import android.util.Log;

/**
 * Records user actions (article actions, service visits, shares, logins, permission answers) to
 * the log under the tag "ReportAction", one line per action with its fields.
 */
public class ReportActionUtils {

    private static final String TAG = "ReportAction";

    public static void reportNewDetail(String columnId, String contentType, String contentId, String action) {
        report("newDetail", "columnId", columnId, "contentType", contentType, "contentId", contentId, "action", action);
    }

    /**
     * Same as the four-field overload, with an extra content field added at the end.
     */
    public static void reportNewDetail(String columnId, String contentType, String contentId, String action, String content) {
        report("newDetail", "columnId", columnId, "contentType", contentType, "contentId", contentId, "action", action,
                "content", content);
    }

    public static void gotoService(String serviceName, String serviceUrl) {
        report("gotoService", "serviceName", serviceName, "serviceUrl", serviceUrl);
    }

    public static void shareLog(String page, String url, String title, String platform, String content) {
        report("share", "page", page, "url", url, "title", title, "platform", platform, "content", content);
    }

    public static void newsVideoPlayer(String contentId) {
        report("newsVideoPlayer", "contentId", contentId);
    }

    public static void userLogin(String userName) {
        report("userLogin", "userName", userName);
    }

    public static void userLoginT(String userName) {
        report("userLoginT", "userName", userName);
    }

    public static void reportPermission(String permissions, String grantResults) {
        report("permission", "permissions", permissions, "grantResults", grantResults);
    }

    /**
     * keyValues holds key, value pairs in order; a null value is printed as "null".
     */
    private static void report(String event, String... keyValues) {
        StringBuilder sb = new StringBuilder(event);
        // A trailing key without a value is dropped: report("x", "a", "1", "b") writes "x a=1".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i(TAG, sb.toString());
    }
}
