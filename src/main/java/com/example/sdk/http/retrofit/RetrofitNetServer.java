/*
 * Runs Retrofit calls on AsyncTask background threads and turns each outcome into callback calls
 * on the main thread. A lazily built Retrofit instance on an OkHttp client serves the log
 * interface; addUserOperateLog creates a call from it and hands it to doNetObjAsync. Each do*Async
 * helper runs call.execute() in doInBackground and records the body, throwable, message and status
 * code in fields of an anonymous NetAsync subclass. onPostExecute then calls onSuc or onError and
 * then onEnd, but only while GeneraLifeObser reports the owner string as alive. The test helpers
 * make no request: they sleep for a random delay and deliver whatever the callback's
 * doInBackground hook returns.
 */
package com.example.sdk.http.retrofit;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.example.sdk.bean.LogBean;
import com.example.sdk.config.Constances;
import com.example.sdk.http.bean.NetResponseObject;
import com.example.sdk.http.bean.NetResponseObjectArray;
import com.example.sdk.http.bean.Params;
import com.example.sdk.http.retrofit.inf.NetRetrofitInfs;
import com.example.sdk.http.utils.INetAdapter;
import com.example.sdk.http.utils.INetCallback;
import com.example.sdk.http.utils.IPage;
import com.example.sdk.http.utils.NetServer;
import com.example.sdk.utils.GeneraLifeObser;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jiongbull.jlog.JLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitNetServer implements INetAdapter,NetServer {
    /**
     * Base URL for the log Retrofit instance; Retrofit resolves each relative endpoint path of
     * NetRetrofitInfs against it, and requires it to end in a slash.
     */
    private final String logBaseUrl = "http://log.server.example:6688/";

    private final String TEST_TAG ="test";

    public static final String LIST_URL_END=".json";

    /**
     * Prefix for the message of any exception caught while executing a call, e.g. a timeout gives
     * "catch_error java.net.SocketTimeoutException: timeout".
     */
    public final String ERROR_CATCH="catch_error";
    public final String ERROR_FAILD="faild_error";

    /**
     * Built on the first getLogRetrofit call and reused for every later log request.
     */
    private Retrofit logRetrofit;
    /**
     * Service proxy cached by getLogNetAdapterService, so the proxy is created once rather than
     * per request.
     */
    private NetRetrofitInfs logNetRetrofitInfs;

    /**
     * Creates the client and Retrofit instance only when the cached field is null, so the timeout,
     * logging and converter settings apply only on that first build.
     */
    private Retrofit getLogRetrofit(){
        if(logRetrofit==null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            //设置 Debug Log 模式
            interceptor.setLevel(Constances.IS_TESTING ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            // Converter factories are consulted in registration order, so Gson is offered each
            // body type before the scalars converter; the RxJava2 adapter lets interface methods
            // also return reactive types besides Call.
            logRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(logBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return logRetrofit;
    }

    private NetRetrofitInfs getLogNetAdapterService(){
        if(logNetRetrofitInfs==null){
            logNetRetrofitInfs=getLogRetrofitService(NetRetrofitInfs.class);
        }
        return logNetRetrofitInfs;
    }

    /**
     * Retrofit.create returns a dynamic proxy whose methods build Call objects from the interface
     * annotations.
     */
    private <T>T getLogRetrofitService(Class<T> tClass){
        return getLogRetrofit().create(tClass);
    }

    /**
     * E is both the task's result type and the callback's type, so the value a subclass returns
     * from doInBackground reaches onPostExecute and then the callback.
     */
    static class NetTestAsync<T,E> extends AsyncTask<Void,Void,E> {
        protected Call<T> call;
        protected INetCallback<E> callbackTemp;
        public NetTestAsync(Call<T> call, INetCallback<E> callback){
            this.call=call;
            this.callbackTemp=callback;
        }

        @Override
        protected E doInBackground(Void... voids) {
            return null;
        }

        /**
         * THREAD_POOL_EXECUTOR lets several tasks run in parallel instead of queuing on
         * AsyncTask's default serial executor.
         */
        public void ex(){
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The task result is Void because each subclass keeps its outcome in its own fields, written
     * in doInBackground and read in onPostExecute; AsyncTask makes those writes visible on the
     * main thread.
     */
    public static class NetAsync<T,E> extends AsyncTask<Void,Void,Void> {

        protected Call<T> call;
        protected INetCallback<E> callbackTemp;
        /**
         * Key passed to GeneraLifeObser.isOwnerLife, checked before the callback hook runs and
         * again before any result is delivered.
         */
        protected String ownerString;

        public NetAsync(String owner,Call<T> call, INetCallback<E> callback) {
            this.call = call;
            this.ownerString=owner;
            this.callbackTemp = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
        public void ex(){
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Handles a plain string body with no envelope, so success depends only on the HTTP result.
     * Unlike the other helpers it also reports the request URL to the callback, for both
     * successful and failed HTTP responses.
     */
    private void doNetStringAsync(String owner,final Call<String> call, final INetCallback<String> callback){
        new NetAsync<String,String>(owner,call,callback){
            // netcode starts at 32 and stays 32 when an exception is thrown before any code is
            // assigned; 30 marks a null Response, and otherwise it holds the HTTP status.
            String nr;Throwable t;String msg;int netcode = 32;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Response<String> response = call.execute();
                    if (response==null) {
                        msg ="can't get response";
                        netcode = 30;
                    } else if(!response.isSuccessful()) {
                        setRequestUrl(callbackTemp,response);

                        // When the status line has no reason phrase, the raw error body text is
                        // used as the message instead.
                        msg =response.message();
                        if(TextUtils.isEmpty(msg)){
                            msg=response.errorBody().string();
                        }
                        netcode = response.code();

                    } else {
                        setRequestUrl(callbackTemp,response);

                        nr = response.body();
                        netcode = response.code();

                        if(nr == null) {
                            msg ="response is return null body";
                            netcode = response.code();
                        } else if(GeneraLifeObser.isOwnerLife(ownerString)){
                            // Lets the callback transform the body off the main thread; its result
                            // replaces nr only when it is non-null and differs in content.
                            String result=callbackTemp.doInBackground(nr);
                            if(result!=null&&!TextUtils.equals(result,nr)){
                                nr=result;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t=e;
                    msg=ERROR_CATCH+" "+e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // If the owner is no longer alive, neither onSuc/onError nor onEnd is called, so
                // the callback never learns the request ended.
                if(GeneraLifeObser.isOwnerLife(ownerString)) {
                    // Success needs no message, a body and exactly 200; e.g. a 201 with body "x"
                    // leaves msg null and netcode 201, so onError(null, null, 201) is called.
                    if (TextUtils.isEmpty(msg) && nr != null&&netcode==200) {
                        callbackTemp.onSuc(nr);
                    }else{
                        callbackTemp.onError(t,msg,netcode);
                    }
                    callbackTemp.onEnd();
                }
            }
        }.ex();
    }

    //    使用AsyncTask具体在doInBackground()中
    private <T> void doNetAsync(String owner,final Call<NetResponseObjectArray<T>> call,final INetCallback<List<T>> callback,String logTag){
        // Unwraps a list envelope and delivers only the inner list; logTag is used for JLog lines
        // on both outcomes.
        new NetAsync<NetResponseObjectArray<T>,List<T>>(owner,call,callback){
            NetResponseObjectArray<T> nr;Throwable t;String msg;int netcode = 32;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Response<NetResponseObjectArray<T>> response = call.execute();
                    if (response==null) {
                        msg ="can't get response";
                        netcode = 30;
                    } else if(!response.isSuccessful()) {
                        msg =response.message();
                        if(TextUtils.isEmpty(msg)){
                            msg=response.errorBody().string();
                        }
                        netcode = response.code();
                    } else {
                        nr = response.body();
                        // Runs before the null check, so an IPage callback receives the envelope,
                        // or null when there is no body.
                        setPageResponse(callbackTemp,nr);
                        if(nr == null) {
                            msg ="response is return null body";
                            netcode = response.code();
                        } else if(nr.isNetOk()&&GeneraLifeObser.isOwnerLife(ownerString)){
                            List<T> result=callbackTemp.doInBackground(nr.getData().getList());
                            if(result!=null&&result!=nr.getData()){
                                nr.getData().setList(result);
                            }
                            nr.whenSucdoOthers(nr);
                            // netcode becomes the envelope's rs, so onSuc needs rs to be 200, not
                            // only an HTTP 200.
                            netcode = nr.getRs();
                        }else{
                            msg =nr.getError();
                            netcode=nr.getRs();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t=e;
                    msg=ERROR_CATCH+" "+e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(GeneraLifeObser.isOwnerLife(ownerString)) {

                    if (TextUtils.isEmpty(msg) && nr != null&&netcode==200) {
                        // Logged at error level on success too, so the delivered list shows in the
                        // log.
                        JLog.e(logTag+" $ in onSuc :  msg:"+String.valueOf(nr.getData().getList()));
                        callbackTemp.onSuc(nr.getData().getList());
                    } else {
                        JLog.e(logTag+" $ in error :  msg:"+msg+"  nr:"+String.valueOf(nr));
                        callbackTemp.onError(t, msg,netcode);
                    }
                    callbackTemp.onEnd();
                }
            }
        }.ex();
    }

    /**
     * Delivers the whole list envelope, paging fields included. The hook may substitute a
     * different envelope, and whenSucdoOthers runs on whichever one is kept.
     */
    private <T> void doNetPageAsync(String owner,final Call<NetResponseObjectArray<T>> call, final INetCallback<NetResponseObjectArray<T>> callback){
        new NetAsync<NetResponseObjectArray<T>,NetResponseObjectArray<T>>(owner,call,callback){
            NetResponseObjectArray<T> nr;Throwable t;String msg;int netcode = 32;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Response<NetResponseObjectArray<T>> response = call.execute();
                    if (response==null) {
                        msg ="can't get response";
                        netcode = 30;
                    } else if(!response.isSuccessful()) {
                        msg =response.message();
                        if(TextUtils.isEmpty(msg)){
                            msg=response.errorBody().string();
                        }
                        netcode = response.code();
                    } else {
                        nr = response.body();
                        if(nr == null) {
                            msg ="response is return null body";
                            netcode = response.code();
                        } else if(nr.isNetOk()&&GeneraLifeObser.isOwnerLife(ownerString)){
                            NetResponseObjectArray<T> result=callbackTemp.doInBackground(nr);
                            if(result!=null&&nr!=result){
                                nr=result;
                            }
                            nr.whenSucdoOthers(nr);
                            netcode = nr.getRs();
                        }else{
                            // Reached when isNetOk is false or the owner has gone; msg then comes
                            // from the envelope, so a null error with rs 200 would still count as
                            // success.
                            msg =nr.getError();
                            netcode=nr.getRs();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t=e;
                    msg=ERROR_CATCH+" "+e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(GeneraLifeObser.isOwnerLife(ownerString)) {
                    if (TextUtils.isEmpty(msg) && nr != null&&netcode==200) {
                        callbackTemp.onSuc(nr);
                    }else{
                        callbackTemp.onError(t, msg,netcode);
                    }
                    callbackTemp.onEnd();
                }
            }
        }.ex();
    }

    /**
     * Unwraps a single-object envelope and delivers its data; used by addUserOperateLog for log
     * uploads.
     */
    private <T> void doNetObjAsync(String owner,final Call<NetResponseObject<T>> call, final INetCallback<T> callback){
        new NetAsync<NetResponseObject<T>,T>(owner,call,callback){
            NetResponseObject<T> nr;Throwable t; String msg;int netcode = 32;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Response<NetResponseObject<T>> response = call.execute();
                    if (response==null) {
                        msg ="can't get response";
                        netcode = 30;
                    } else if(!response.isSuccessful()) {
                        msg =response.message();
                        if(TextUtils.isEmpty(msg)){
                            msg=response.errorBody().string();
                        }
                        netcode = response.code();
                    } else {
                        nr = response.body();

                        if(nr == null) {
                            msg ="response is return null body";
                            netcode = response.code();
                        } else if(nr.isNetOk()&&GeneraLifeObser.isOwnerLife(ownerString)){
                            // The hook sees the inner data, and a different non-null result is
                            // stored back into the envelope before whenSucdoOthers runs.
                            T result=callbackTemp.doInBackground(nr.getData());
                            if(result!=null&&result!=nr.getData()){
                                nr.setData(result);
                            }
                            nr.whenSucdoOthers(nr);
                            // As with the list helpers, the envelope's rs, not the HTTP status,
                            // decides between onSuc and onError.
                            netcode = nr.getRs();
                        }else{
                            msg =nr.getError();
                            netcode=nr.getRs();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t=e;
                    msg=ERROR_CATCH+" "+e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(GeneraLifeObser.isOwnerLife(ownerString)) {
                    if (TextUtils.isEmpty(msg) && nr != null&&netcode==200) {
                        callbackTemp.onSuc(nr.getData());
                    }else{
                        callbackTemp.onError(t, msg,netcode);
                    }
                    callbackTemp.onEnd();
                }
            }
        }.ex();
    }



    @Override
    public <T> void get(String owner, INetCallback<T> callback) {

    }

    @Override
    public <T> Call<NetResponseObject<T>> getObj(String owner, boolean isDisplayEnd, INetCallback<T> callback) {
            return null;
    }

    @Override
    public <T> Call<NetResponseObjectArray<T>> getArray(String owner, boolean isDisplayEnd, INetCallback<List<T>> callback) {
            return null;
    }

    @Override
    public <T> void post(String url, Params params, INetCallback<T> callback) {

    }

    @Override
    public <T> Call<NetResponseObject<T>> getObjPost(String owner, Map<String,Object> params, final INetCallback<T> callback) {
        return null;
    }

    @Override
    public <T> Call<?> getArrayPost(String owner, Map<String, Object> params, INetCallback<List<T>> callback) {
        return null;
    }

    @Override
    public <T> Call<?> getArrayPostPage(String owner, Map<String, Object> params, INetCallback<NetResponseObjectArray<T>> callback) {
        return null;
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public boolean hasSetContext() {
        return false;
    }

    /**
     * Returns the call right after scheduling it; it is executed on a background thread, so the
     * caller may cancel it but must not execute or enqueue it again, since a Retrofit Call runs
     * only once.
     */
    @Override
    public Call<NetResponseObject<LogBean>> addUserOperateLog(String owner, RequestBody mOperateRequest, INetCallback<LogBean> callback) {
        Call<NetResponseObject<LogBean>> call = getLogNetAdapterService().addUserOperate(mOperateRequest);
        doNetObjAsync(owner,call,callback);
        return call;
    }

    /**
     * Reads the URL from the request OkHttp actually sent, which after redirects is the last
     * request; each null check skips the report rather than failing.
     */
    private void setRequestUrl(INetCallback callback, Response response) {
        if(callback!=null&&response!=null){
            Request request = response.raw().request();
            if(request!=null){
                HttpUrl url =request.url();
                if(url!=null){
                    java.net.URL requestUrl = url.url();
                    if(requestUrl!=null){
                        callback.setRequestUrl(requestUrl.toString());
                    }
                }
            }
        }
    }
    /**
     * Only callbacks that also implement IPage receive the envelope, and any exception they throw
     * is printed and swallowed so paging errors never abort the response handling.
     */
    private void setPageResponse(INetCallback callback,Object object){
        try {
            if(callback instanceof IPage){
                ((IPage)callback).setPageResponse(object);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Simulates a list request: no call is made and the callback's hook is given null as input.
     */
    private <T> void doTestAsync(final INetCallback<List<T>> callback){
        new NetTestAsync<Void, List<T>>(null,callback){

            @Override
            protected List<T> doInBackground(Void... voids) {
                // random() is in [0, 1), so the delay is 50 + up to just under 9950 ms, which the
                // int cast turns into 50 to 9999 ms.
                int s=(int)(50+Math.random()*9950);
                try {
                    Thread.sleep(s);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the delay short; the hook still runs and its result
                    // is still delivered.
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(List<T> ts) {
                // Delivered with no owner check and never through onError, whatever the hook
                // returned, null included.
                callbackTemp.onSuc(ts);
                callbackTemp.onEnd();
            }
        }.ex();
    }

    /**
     * Same simulated flow for a single object: random delay, hook called with null, result passed
     * to onSuc then onEnd.
     */
    private <T> void doTestObjAsync(final INetCallback<T> callback){
        new NetTestAsync<Void, T>(null,callback){

            @Override
            protected T doInBackground(Void... voids) {
                int s=(int)(50+Math.random()*9950);
                try {
                    Thread.sleep(s);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(T t) {
                // NetTestAsync does not override onPostExecute, so this reaches AsyncTask's empty
                // implementation.
                super.onPostExecute(t);
                callbackTemp.onSuc(t);
                callbackTemp.onEnd();
            }
        }.ex();
    }

    /**
     * Simulated paged request; the hook must build the whole envelope itself, since it receives
     * null and no response exists.
     */
    private <T> void doTestPageAsync(final INetCallback<NetResponseObjectArray<T>> callback){
        new NetTestAsync<Void, NetResponseObjectArray<T>>(null,callback){

            @Override
            protected NetResponseObjectArray<T> doInBackground(Void... voids) {
                int s=(int)(50+Math.random()*9950);
                try {
                    Thread.sleep(s);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(NetResponseObjectArray<T> ts) {
                super.onPostExecute(ts);
                // As in the other test helpers, onSuc always follows the hook, with no owner check
                // and no error path.
                callbackTemp.onSuc(ts);
                callbackTemp.onEnd();
            }
        }.ex();
    }
}
