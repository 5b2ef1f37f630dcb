/*
 * Network service contract: GET, and POST with Params, each reporting through an INetCallback,
 * plus setting a Context and asking whether one has been set.
 */
package com.example.sdk.http.utils;

import android.content.Context;

import com.example.sdk.http.bean.Params;

/**
 * 网络服务
 */
public interface NetServer {

    <T> void get(String url, INetCallback<T> callback);

    <T> void post(String url, Params params, INetCallback<T> callback);

    void setContext(Context context);

    boolean hasSetContext();
}
