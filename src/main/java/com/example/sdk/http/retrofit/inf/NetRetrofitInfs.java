/*
 * Retrofit service definitions: one fixed JSON log upload, plus generic GET and POST calls whose
 * endpoint is given at call time and whose reply is parsed into a single-object or array response
 * wrapper.
 */
package com.example.sdk.http.retrofit.inf;

import com.example.sdk.bean.LogBean;
import com.example.sdk.http.bean.NetResponseObject;
import com.example.sdk.http.bean.NetResponseObjectArray;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * 网络retrofit
 **/
public interface NetRetrofitInfs
{
    /**
     * Both headers are fixed here, so callers only supply a RequestBody that already holds JSON.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sctv/log/addLogs")
    Call<NetResponseObject<LogBean>> addUserOperate(@Body RequestBody status);

    @GET
    <T> Call<NetResponseObjectArray<T>> getArrayNullParam(@Url String useless);

    /**
     * The P variants instead put the argument into the {uu} placeholder as one path segment, which
     * Retrofit percent-encodes rather than treating as a full URL.
     */
    @GET("{uu}")
    <T> Call<NetResponseObjectArray<T>> getArrayNullParamP(@Path("uu") String useless);

    @GET
    <T> Call<NetResponseObject<T>> getObjNullParam(@Url String useless);

    @GET("{uu}")
    <T> Call<NetResponseObject<T>> getObjNullParamP(@Path("uu") String useless);

    @POST("{uu}")
    <T> Call<NetResponseObjectArray<T>> postArrayNullParam(@Path("uu") String action);

    /**
     * Each map entry becomes one field of the url-encoded form body.
     */
    @FormUrlEncoded
    @POST("{uu}")
    <T> Call<NetResponseObjectArray<T>> postArrayParam(@Path("uu") String action,
                                                           @FieldMap Map<String, Object> params);

    @POST("{uu}")
    <T> Call<NetResponseObject<T>> postObjNullParam(@Path("uu") String action);

    @FormUrlEncoded
    @POST("{uu}")
    <T> Call<NetResponseObject<T>> postObjParam(@Path("uu") String action,
                                                    @FieldMap Map<String, Object> params);




}
