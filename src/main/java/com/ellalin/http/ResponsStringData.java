/*
 * Passes a successful response body to success unchanged, sends single-argument errors to failure,
 * and hands a token response header to headersResponsData only when that header is present.
 */
package com.ellalin.http;

import okhttp3.Headers;

/**
 * 返回字符串数据
 */

public abstract class ResponsStringData extends HttpResponsData {

    //正确数据
    public abstract void success(String data);

    //错误数据
    public abstract void failure(String error);

    @Override
    void correctResponsData(String json) {
        success(json);
    }

    @Override
    void onHeaderSuccess(Headers headers) {
        // 表头里带 token 时交给 headersResponsData
        String token = headers == null ? null : headers.get("token");
        if (token != null) {
            headersResponsData(token);
        }
    }

    @Override
    void errorResponsData(String msg) {
        failure(msg);
    }
}
