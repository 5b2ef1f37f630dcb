/*
 * Response holder for a list nested as data.list; success means a status of exactly 200. Nothing
 * here initialises data or list, so callers must check both for null. whenSucdoOthers is an empty
 * hook for subclasses.
 */
package com.example.sdk.http.bean;

import java.util.List;

/**
 * 返回列表：rs 为状态码（200 成功），error 为错误信息，data.list 为列表
 */
public class NetResponseObjectArray<T> {

    private int rs;
    private String error;
    private ListData<T> data;

    /**
     * Extra layer that matches the list being nested one level under data.
     */
    public static class ListData<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }

    public boolean isNetOk() {
        return rs == 200;
    }

    //请求成功后的额外处理，子类按需覆盖
    public void whenSucdoOthers(NetResponseObjectArray<T> response) {
    }

    public int getRs() {
        return rs;
    }

    public String getError() {
        return error;
    }

    public ListData<T> getData() {
        return data;
    }
}
