/*
 * Contract for the request layer that NetUtils exposes when its server also implements it. Each
 * method starts a request for an action, hands the parsed result to the callback, and returns the
 * Retrofit Call. The Post variants take form parameters as a map. getArrayPostPage delivers the
 * whole page wrapper instead of the bare list.
 */
package com.example.sdk.http.utils;

import com.example.sdk.bean.LogBean;
import com.example.sdk.http.bean.NetResponseObject;
import com.example.sdk.http.bean.NetResponseObjectArray;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 网络接口
 **/
public interface INetAdapter
{
    Call<NetResponseObject<LogBean>> addUserOperateLog(String action, RequestBody body,
                                                       INetCallback<LogBean> callback);

    <T> Call<NetResponseObjectArray<T>> getArray(String action, boolean isNext,
                                                                INetCallback<List<T>> callback);

    <T> Call<?> getArrayPost(String action, Map<String, Object> requestCod,
                                            INetCallback<List<T>> callback);

    <T> Call<?> getArrayPostPage(String action, Map<String, Object> requestCod,
                                                INetCallback<NetResponseObjectArray<T>> callback);

    <T> Call<NetResponseObject<T>> getObj(String action,
                                                           boolean isNext, INetCallback<T> callback);

    <T> Call<NetResponseObject<T>> getObjPost(String action, Map<String, Object> requestCod,
                                                               INetCallback<T> callback);

}
