package com.example.sdk.http.bean;

import java.util.HashMap;

/**
 * 请求参数
 */
public class Params extends HashMap<String, Object> {
}
