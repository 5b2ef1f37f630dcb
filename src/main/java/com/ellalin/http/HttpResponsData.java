/*
 * Turns a successful raw response body into a string for correctResponsData and sends every
 * failure, whatever its cause, to errorResponsData with code 0. Headers are ignored.
 */
package com.ellalin.http;

import com.ellalin.BaseUtils.Logger;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

/**
 * 返回数据
 */

public abstract class HttpResponsData extends HttpResponsCallback<ResponseBody> {
    @Override
    void onHeaderSuccess(Headers headers){

    }
    @Override
    void onSuccess(ResponseBody body) {
        String json;
        try {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // a second time.
            json = body.string();
            Logger.d("HttpResponsData", "| jsonString ->" + json + ";");
            correctResponsData(json);
        } catch (IOException e) {
            e.printStackTrace();
            errorResponsData(0,e.getMessage().toString());
        }


    }

    //表头信息
    public void headersResponsData(String headers){

    }


    @Override
    public void onFail() {
        errorResponsData(0, "");
    }

    @Override
    public void onFail(String message) {
        errorResponsData(0, message);
    }

    public void errorResponsDataTwo(int code, String msg){

    }
    //正确数据
    abstract void correctResponsData(String json);

    /**
     * The code is dropped here, so subclasses see only the message unless they override this
     * overload.
     */
    public void errorResponsData(int code, String msg){
        errorResponsData(msg);
    }

    //错误数据
    abstract void errorResponsData(String msg);

}
