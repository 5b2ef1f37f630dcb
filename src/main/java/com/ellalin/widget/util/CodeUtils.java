/*
 * Returns HttpRequest.getAreaId() unchanged as the application code.
 */
package com.ellalin.widget.util;

import com.ellalin.http.HttpRequest;

/**
 * 应用编码：统计 SDK 用当前区域 id
 */
public class CodeUtils {

    public static String getAppCode() {
        return HttpRequest.getAreaId();
    }
}
