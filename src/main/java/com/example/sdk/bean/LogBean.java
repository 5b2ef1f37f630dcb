package com.example.sdk.bean;

/**
 * 日志上报的返回数据（服务端不返回需要读取的字段）
 */
public class LogBean {
}
