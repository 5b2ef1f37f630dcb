package com.example.sdk.config;

/**
 * SDK 配置
 */
public class Constances {

    //测试模式：打开网络请求日志
    public static final boolean IS_TESTING = false;
}
