/*
 * Callback for one request: a parse Class or Type, a background hook that returns the response to
 * deliver, success, two error forms and an end hook, plus setters for a test flag, an extra object
 * and the final URL.
 */
package com.example.sdk.http.utils;

import java.lang.reflect.Type;

/**
 * 网络请求回调
 */
public interface INetCallback<T> {

    void onPrepare();

    //在后台线程处理返回数据，返回处理后的数据
    T doInBackground(T response);

    void onSuc(T response);

    void onError(Throwable throwable, String errorMsg, int code);

    void onError(Throwable throwable, String errorMsg);

    void onEnd();

    Class<T> getParseClass();

    Type getParseType();

    void setIsTest(boolean isTest);

    void setSome(Object some);

    //最终的请求地址
    void setRequestUrl(String url);

    //登录过期时在后台线程的处理，返回是否已处理
    boolean whenLoginExpiredBackGround();
}
