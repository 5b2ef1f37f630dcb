/*
 * Response holder for a single object; only a status of exactly 200 counts as success. rs and
 * error have no setters here. whenSucdoOthers is an empty hook that subclasses can override.
 */
package com.example.sdk.http.bean;

/**
 * 返回单个对象：rs 为状态码（200 成功），error 为错误信息，data 为数据
 */
public class NetResponseObject<T> {

    private int rs;
    private String error;
    private T data;

    public boolean isNetOk() {
        return rs == 200;
    }

    //请求成功后的额外处理，子类按需覆盖
    public void whenSucdoOthers(NetResponseObject<T> response) {
    }

    public int getRs() {
        return rs;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
