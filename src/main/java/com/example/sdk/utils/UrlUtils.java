/*
 * Joins a base address with a path, and lets absolute addresses through unchanged.
 */
package com.example.sdk.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class UrlUtils
{


    public static String linkUrls(@NonNull String domain, String param)
    {

        if (param != null)
        {
            String param_match = param.toLowerCase();
            //path为空串、或者path ='/'，则直接返回domain
            if (TextUtils.isEmpty(param_match) || TextUtils.equals(param_match, "/"))
                return domain;

            // No separator is added, so domain must already end with "/": "base/" with "/user" or
            // with "user" both give "base/user". Case is ignored only when checking for http,
            // https or rtmp.
            param = param.trim();
            if (param_match.startsWith("http://") || param_match.startsWith("https://")
                    || param_match.startsWith("rtmp://"))//url
                domain = param;
            else //相对路径
                domain = domain + (param.startsWith("/") ? param.substring(1) : param);
        }
        return domain;
    }
}
