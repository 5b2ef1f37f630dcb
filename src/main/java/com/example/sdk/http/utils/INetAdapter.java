package com.example.sdk.http.utils;

import com.example.sdk.bean.LogBean;
import com.example.sdk.http.bean.NetResponseObject;
import com.example.sdk.http.bean.NetResponseObjectArray;

import java.util.List;
import java.util.Map;

import unnamed.boo;
import unnamed.dpt;

/**
 * 网络接口
 **/
public interface INetAdapter
{
    /**
     * The body is sent as given; the callback receives the parsed LogBean.
     */
    dpt<NetResponseObject<LogBean>> addUserOperateLog(String action, boo body,
                                                       INetCallback<LogBean> callback);

    <T> dpt<NetResponseObjectArray<T>> getArray(String action, boolean isNext,
                                                                INetCallback<List<T>> callback);

    <T> dpt<?> getArrayPost(String action, Map<String, Object> requestCod,
                                            INetCallback<List<T>> callback);

    <T> dpt<?> getArrayPostPage(String action, Map<String, Object> requestCod,
                                                INetCallback<NetResponseObjectArray<T>> callback);

    <T> dpt<NetResponseObject<T>> getObj(String action,
                                                           boolean isNext, INetCallback<T> callback);

    <T> dpt<NetResponseObject<T>> getObjPost(String action, Map<String, Object> requestCod,
                                                               INetCallback<T> callback);

}
