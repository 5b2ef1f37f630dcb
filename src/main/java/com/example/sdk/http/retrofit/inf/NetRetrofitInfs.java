package com.example.sdk.http.retrofit.inf;

import com.example.sdk.bean.LogBean;
import com.example.sdk.http.bean.NetResponseObject;
import com.example.sdk.http.bean.NetResponseObjectArray;

import java.util.Map;

import unnamed.boo;
import unnamed.dpt;
import unnamed.dqx;
import unnamed.dra;
import unnamed.drb;
import unnamed.drc;
import unnamed.drh;
import unnamed.drl;
import unnamed.drp;
import unnamed.dru;

/**
 * 网络retrofit
 **/
public interface NetRetrofitInfs
{
    /**
     * The headers mark the body as JSON both ways; the body is sent as given, so callers build it
     * with DataUtils.toRequestBody.
     */
    @drh(a = {"Content-Type: application/json","Accept: application/json"})
    @drl(a = "sctv/log/addLogs")
    dpt<NetResponseObject<LogBean>> addUserOperate(@dqx boo status);

    @drc
    <T> dpt<NetResponseObjectArray<T>> getArrayNullParam(@dru String useless);

    /**
     * The whole relative path is taken from the argument, so one method serves every GET endpoint
     * that returns an object array.
     */
    @drc(a = "{uu}")
    <T> dpt<NetResponseObjectArray<T>> getArrayNullParamP(@drp(a = "uu") String useless);

    @drc
    <T> dpt<NetResponseObject<T>> getObjNullParam(@dru String useless);

    @drc(a = "{uu}")
    <T> dpt<NetResponseObject<T>> getObjNullParamP(@drp(a = "uu") String useless);

    @drl(a = "{uu}")
    <T> dpt<NetResponseObjectArray<T>> postArrayNullParam(@drp(a = "uu") String action);

    /**
     * Each map entry becomes a separate form field in the POST body.
     */
    @drb
    @drl(a = "{uu}")
    <T> dpt<NetResponseObjectArray<T>> postArrayParam(@drp(a = "uu") String action,
                                                           @dra Map<String, Object> params);

    @drl(a = "{uu}")
    <T> dpt<NetResponseObject<T>> postObjNullParam(@drp(a = "uu") String action);

    @drb
    @drl(a = "{uu}")
    <T> dpt<NetResponseObject<T>> postObjParam(@drp(a = "uu") String action,
                                                    @dra Map<String, Object> params);




}
