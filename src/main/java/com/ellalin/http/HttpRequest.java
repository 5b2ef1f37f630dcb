/*
 * Builds and sends the app's HTTP calls through Retrofit. HttpInit loads the region ids, the extra
 * paramJson and the main service address from CacheManager into static fields. Every request then
 * merges those common values into its form, multipart body or query, uses the ApiService cached
 * for the main address, and usually passes the stored token when there is one. The region state is
 * static and shared, so HttpInit must run before requests that depend on it and again after the
 * region changes. Replies go to the HttpResponsData callback or, for the two Observable methods,
 * to the subscriber.
 */
package com.ellalin.http;

import android.text.TextUtils;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.manager.ArraySegment;
import com.galmera.dailynews.App;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：公共参数（centerId、areaId、paramJson）与请求头，交给 ApiService 发送
 */
public class HttpRequest {

    //默认中心、区域
    private static final String DEFAULT_ID = "23";
    //主服务地址（到端口前的 ":" 为止）
    private static final String DEFAULT_SERVICE_URL = "https://service-main.example:";
    //主服务端口
    private static final String MAIN_PORT = "8073";
    private static final String PLATFORM = "android";

    /**
     * These hold the default until HttpInit reads stored values; an empty stored value also falls
     * back to the default.
     */
    private static String centerId = DEFAULT_ID;
    private static String areaId = DEFAULT_ID;
    private static String paramJson = "";
    /**
     * Always ends with ":" so that appending MAIN_PORT gives a complete host and port.
     */
    private static String serviceUrl = DEFAULT_SERVICE_URL;

    /**
     * Built once and shared by every cached ApiService.
     */
    private static OkHttpClient client;
    /**
     * One ApiService per base address, guarded by locking on the map itself.
     */
    private static final Map<String, ApiService> services = new HashMap<>();

    /**
     * 读取当前地区配置；切换城市后重新调用
     */
    public static void HttpInit() {
        String c = CacheManager.getInstance().readNewByPageFlag("localityCenterId");
        String a = CacheManager.getInstance().readNewByPageFlag("localityAreaId");
        centerId = TextUtils.isEmpty(c) ? DEFAULT_ID : c;
        areaId = TextUtils.isEmpty(a) ? DEFAULT_ID : a;
        paramJson = CacheManager.getInstance().readNewByPageFlag("localityParamJson");
        String mainUrl = CacheManager.getInstance().readNewByPageFlag("systemId_4");
        // A stored address keeps everything up to and including its last colon, so MAIN_PORT
        // replaces the port and any path after it; if its only colon belongs to "://", there is no
        // port to replace and the default is used.
        if (!TextUtils.isEmpty(mainUrl) && mainUrl.lastIndexOf(":") > mainUrl.indexOf("://")) {
            serviceUrl = mainUrl.substring(0, mainUrl.lastIndexOf(":") + 1);
        } else {
            serviceUrl = DEFAULT_SERVICE_URL;
        }
        synchronized (services) {
            // Drops the services built for the earlier address; they are rebuilt on demand.
            services.clear();
        }
        Logger.d("HttpInit", centerId + " " + areaId + " " + serviceUrl);
    }

    public static String getCenterId() {
        return centerId;
    }

    public static String getAreaId() {
        return areaId;
    }

    public static String getParamJson() {
        return paramJson;
    }

    public static String getServiceUrl() {
        return serviceUrl;
    }

    //公共参数串
    public static String getParam() {
        // Values are joined raw, without URL encoding; with the defaults and an empty paramJson
        // this gives "centerId=23&areaId=23&paramJson=".
        return "centerId=" + centerId + "&areaId=" + areaId + "&paramJson=" + paramJson;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Timeouts are 30 s to connect and 60 s for read and write, and
            // BaseUrlManagerInterceptor sees every request of every service.
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new BaseUrlManagerInterceptor())
                    .build();
        }
        return client;
    }

    private static ApiService getService(String baseUrl) {
        // Retrofit requires a base URL that ends in "/", and normalising first keeps "x" and "x/"
        // on one cache entry.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        synchronized (services) {
            ApiService service = services.get(baseUrl);
            if (service == null) {
                service = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(getClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
                services.put(baseUrl, service);
            }
            return service;
        }
    }

    private static ApiService getService() {
        return getService(serviceUrl + MAIN_PORT);
    }

    private static String getToken() {
        return CacheManager.getInstance().readNewByPageFlag("apptoken");
    }

    private static String getVersion() {
        return VersionUtil.getLocalVersionName(App.getInstance().getApplicationContext());
    }

    private static String getVersionCode() {
        return String.valueOf(VersionUtil.getLocalVersion(App.getInstance().getApplicationContext()));
    }

    //加入公共参数（调用方已给出的不覆盖）
    private static Map<String, String> withCommon(Map<String, String> map) {
        Map<String, String> params = new HashMap<>();
        params.put("centerId", centerId);
        params.put("areaId", areaId);
        params.put("paramJson", paramJson);
        params.put("versionCodeGlobal", getVersionCode());
        params.put("deviceVersionType", "andriod");
        // Caller entries are written after the common ones, so a caller can override centerId or
        // any other shared key; entries with a null key or a null value are dropped.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // A new HashMap, so the parameter order in bodies and queries is unspecified and the
        // caller's map is not modified.
        return params;
    }

    private static RequestBody formBody(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : withCommon(map).entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static MultipartBody.Builder multipart(Map<String, String> map) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : withCommon(map).entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    private static void addFiles(MultipartBody.Builder builder, String key, Map<String, File> files) {
        if (files == null) {
            return;
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            if (file == null) {
                continue;
            }
            // With a null key each file part is named by its map key; otherwise all the files
            // share the given key. Null files are skipped.
            builder.addFormDataPart(key == null ? entry.getKey() : key, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
    }

    //GET 地址加上参数
    private static String withQuery(String url, Map<String, String> map) {
        StringBuilder sb = new StringBuilder(url);
        // If the URL already has a query, the parameters are appended with "&"; e.g. "list?page=1"
        // becomes "list?page=1&centerId=23&..." in map order. Values are encoded, keys are not.
        boolean first = !url.contains("?");
        for (Map.Entry<String, String> entry : withCommon(map).entrySet()) {
            sb.append(first ? "?" : "&");
            first = false;
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // Java guarantees UTF-8 support, so the fallback to the raw value is not expected to
            // run.
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    private void post(String url, RequestBody body, HttpResponsData callback) {
        String token = getToken();
        // Without a stored token the ApiService overload that takes no token is used; otherwise
        // the token is passed as the first argument.
        if (TextUtils.isEmpty(token)) {
            getService().httpRequest(getVersion(), PLATFORM, url, body).enqueue(callback);
        } else {
            getService().httpRequest(token, getVersion(), PLATFORM, url, body).enqueue(callback);
        }
    }

    private void get(String url, HttpResponsData callback) {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            getService().httpRequestGet(getVersion(), PLATFORM, url).enqueue(callback);
        } else {
            getService().httpRequestGet(token, getVersion(), PLATFORM, url).enqueue(callback);
        }
    }

    /**
     * 通用 POST（表单）
     */
    public void httpRequest(String url, Map<String, String> map, HttpResponsData callback) {
        Logger.d("httpRequest", url);
        post(url, formBody(map), callback);
    }

    /**
     * POST 表单，带文件
     */
    public void httpRequest(String url, Map<String, String> map, Map<String, File> files, HttpResponsData callback) {
        MultipartBody.Builder builder = multipart(map);
        addFiles(builder, null, files);
        post(url, builder.build(), callback);
    }

    /**
     * POST 表单，不带 token
     */
    public void httpRequest_1(String url, Map<String, String> map, HttpResponsData callback) {
        Logger.d("httpRequest_1", url);
        // Always uses the token-free overload, even when a token is stored.
        getService().httpRequest(getVersion(), PLATFORM, url, formBody(map)).enqueue(callback);
    }

    /**
     * GET，不带 token
     */
    public void httpRequest_2(String url, Map<String, String> map, HttpResponsData callback) {
        Logger.d("httpRequest_2", url);
        // Common parameters go into the query string as in httpRequestGet, but no token is sent.
        getService().httpRequestGet(getVersion(), PLATFORM, withQuery(url, map)).enqueue(callback);
    }

    /**
     * POST，请求体为给出的字符串（JSON）
     */
    public void httpRequest11(String url, String data, HttpResponsData callback) {
        Logger.d("httpRequest11", url);
        // A null string is sent as an empty JSON body, and no common parameters are added.
        post(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data == null ? "" : data), callback);
    }

    /**
     * 通用 GET
     */
    public void httpRequestGet(String url, Map<String, String> map, HttpResponsData callback) {
        Logger.d("httpRequestGet", url);
        get(withQuery(url, map), callback);
    }

    /**
     * 上传文件，带进度
     */
    public void httpRequestWithProgress(String url, String fileKey, Map<String, String> map, Map<String, File> files,
                                        CountingRequestBody.ProgressListener listener, HttpResponsData callback) {
        MultipartBody.Builder builder = multipart(map);
        addFiles(builder, fileKey, files);
        RequestBody body = builder.build();
        // Without a listener the plain body is sent; otherwise CountingRequestBody wraps it to
        // report progress.
        post(url, listener == null ? body : new CountingRequestBody(body, listener), callback);
    }

    /**
     * GET 完整地址（不再加参数）
     */
    public void encryptDataGet(String url, HttpResponsData callback) {
        Logger.d("encryptDataGet", url);
        get(url, callback);
    }

    /**
     * 实名认证：表单与文件
     */
    public void encryptDataRealName(String url, Map<String, String> map, Map<String, File> files, HttpResponsData callback) {
        httpRequest(url, map, files, callback);
    }

    /**
     * 分片上传的检查与合并
     */
    public void trunkCheak(Map<String, String> map, HttpResponsData callback) {
        httpRequest(HttpUrl.URL_UPLOAD_FILE, map, callback);
    }

    /**
     * 上传一个分片
     */
    public void uploadFile1(Map<String, String> map, String fileName, ArraySegment segment, HttpResponsData callback) {
        MultipartBody.Builder builder = multipart(map);
        // Only getLength() bytes starting at getOffset() in the segment's buffer are sent, under
        // the part name "file" and the given file name.
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"),
                segment.getBuffer(), segment.getOffset(), segment.getLength()));
        post(HttpUrl.URL_UPLOAD_FILE, builder.build(), callback);
    }

    /**
     * 上传单个文件
     */
    public void uploadFile(String url, File file, HttpResponsData callback) {
        // A null map gives a body of the common parameters plus the file; file must not be null
        // because its name is read.
        MultipartBody.Builder builder = multipart(null);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        post(url, builder.build(), callback);
    }

    public Observable<AppletBean> getCollectList(String token, String url, Map<String, String> map) {
        // Nothing is sent until the Observable is subscribed, and the token is passed in by the
        // caller instead of being read from the cache.
        return getService().getCollectList(token, url, formBody(map));
    }

    public Observable<AppletTopicBean> getServiceByToken(String token, String url, Map<String, String> map) {
        return getService().getServiceByToken(token, url, formBody(map));
    }

    public void httpGetNewsComments(String pre, String contentId, String user, String userId, String page,
                                    HttpResponsData callback) {
        // The common values are passed as separate arguments in a fixed order, so they must match
        // the parameter order of the ApiService method.
        getService().httpGetNewsComments(contentId, user, userId, page, "", centerId, areaId, paramJson,
                getVersionCode(), "andriod").enqueue(callback);
    }

    /**
     * 评论列表：page 为页码；最后一个字符串是调用方给的每页条数（"50"、"1000"），接口没有这个参数
     */
    public void httpGetNewsComments(String pre, String contentId, String user, String userId, String page,
                                    String rows, HttpResponsData callback) {
        httpGetNewsComments(pre, contentId, user, userId, page, callback);
    }

    public void httpGetCommentReply(String topId, String user, HttpResponsData callback) {
        getService().httpGetCommentReply(topId, user, centerId, areaId, paramJson, getVersionCode(), "andriod").enqueue(callback);
    }

    public void httpGetDislikes(HttpResponsData callback) {
        getService().httpGetDislikes("", centerId, areaId, paramJson, getVersionCode(), "andriod").enqueue(callback);
    }

    /**
     * The URL is sent as given with no common parameters, with the token when one is stored.
     */
    public void httpGetLiveBanner(String url, HttpResponsData callback) {
        get(url, callback);
    }

    public void httpGetCancelPublish(String id, String userId, String columnId, HttpResponsData callback) {
        getService().httpGetCancelPublish(id, userId, columnId, centerId, areaId, paramJson, getVersionCode(), "andriod").enqueue(callback);
    }

    public void httpGetAnwser(String id, String user, String offset, HttpResponsData callback) {
        getService().httpGetAnwser(id, user, offset, "1", "", centerId, areaId, paramJson, getVersionCode(), "andriod").enqueue(callback);
    }

    public void httpGetActyNews(String id, String user, String userName, String userId, HttpResponsData callback) {
        getService().httpGetActyNews(id, user, userName, userId, "", centerId, areaId, paramJson, getVersionCode(), "andriod").enqueue(callback);
    }

    public void findArInfo(String url, String targetUrl, HttpResponsData callback) {
        // Adds the business user id from LoginKeyUtil right after targetUrl.
        getService().findArInfo(url, targetUrl, com.ellalin.BaseUtils.LoginKeyUtil.getBizUserId(), centerId, areaId, paramJson,
                getVersionCode(), "andriod").enqueue(callback);
    }
}
