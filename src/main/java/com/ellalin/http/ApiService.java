/*
 * Declares the Retrofit endpoints the app calls; Retrofit turns each annotated method into an HTTP
 * request when it builds an implementation of this interface. Most methods take a full address
 * through @Url, so each caller chooses the server per call, while token, systemVersion, platform,
 * sign and timestamp values travel as request headers. The two list methods return RxJava
 * Observables, which needs an RxJava call adapter registered with Retrofit; all others return
 * Call<ResponseBody>, so the caller reads and parses the raw body itself. The httpRequest and
 * httpRequestGet overloads are told apart by their parameter lists at compile time.
 */
package com.ellalin.http;

import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface ApiService {

    /**
     * 需要TOKEN
     */
    @POST
    Observable<AppletBean>
    getCollectList(@Header("token") String token, @Url String url, @Body RequestBody data);

    /**
     * 获取用户具备哪些服务
     * 需要TOKEN
     */
    @POST
    Observable<AppletTopicBean>
    getServiceByToken(@Header("token") String token, @Url String url, @Body RequestBody data);

    /**
     * 通用
     * 需要TOKEN
     */
    @POST
    Call<ResponseBody>
    httpRequest(@Header("token") String token, @Header("systemVersion") String version, @Header("platform") String platform, @Url String url, @Body RequestBody data);

    /**
     * 通用不需要TOKEN
     */
    @POST
    Call<ResponseBody>
    httpRequest(@Header("systemVersion") String version, @Header("platform") String platform, @Url String url, @Body RequestBody data);

    /**
     * 通用
     * 需要签名 sign 和 timestamp
     */
    @POST
    Call<ResponseBody>
    httpRequestToken(@Header("sign") String sign,
                     @Header("timestamp") String time,
                     @Header("systemVersion") String version,
                     @Header("platform") String platform,
                     @Url String url,
                     @Body RequestBody data
    );

    /**
     * 通用
     * 参数通过query传递
     */
    @POST @Deprecated
    Call<ResponseBody>
    httpRequest(@Url String url,
                @Query("data") String data,
                @Query("timestamp") String time,
                @Query("nonceStr") String nonceStr,
                @Query("product") String product,
                @Query("signature") String signature);

    /**
     * 通用
     * 参数通过query传递，另带请求体
     */
    @POST @Deprecated
    Call<ResponseBody>
    httpRequest(@Url String url,
                @Query("data") String data,
                @Query("timestamp") String time,
                @Query("nonceStr") String nonceStr,
                @Query("product") String product,
                @Query("signature") String signature,
                @Body RequestBody data2);

    /**
     * 通用的Get
     * 需要TOKEN
     */
    @GET
    Call<ResponseBody>
    httpRequestGet(@Header("token") String token,@Header("systemVersion") String version, @Header("platform") String platform, @Url String url);

    /**
     * 通用的Get
     * 不需要TOKEN
     */
    @GET
    Call<ResponseBody>
    httpRequestGet(@Header("systemVersion") String version, @Header("platform") String platform, @Url String url);

    /**
     * The leading slash resolves the path against the host of Retrofit's base URL and drops any
     * path the base URL has. The contentId segment is filled from aticleId and URL-encoded. Both
     * user and userId are sent as separate query keys. Retrofit leaves out any query parameter
     * whose value is null, so callers may pass null for keys they do not need.
     */
    @GET("/a/contentApi/comment/{contentId}")
    Call<ResponseBody>
    httpGetNewsComments(@Path("contentId") String aticleId, @Query("user") String userid, @Query("userId") String auserId, @Query("page") String aPage, @Query("isTest") String isTest, @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,@Query("versionCodeGlobal") String versionCodeGlobal,@Query("deviceVersionType") String deviceVersionType);

    /**
     * Fetches the replies under one comment, identified by topId. Like the other fixed-path
     * endpoints, it repeats the centerId, areaId, paramJson, versionCodeGlobal and
     * deviceVersionType query set, and each of those keys is sent only when its argument is
     * non-null.
     */
    @GET("/a/contentApi/comment/reply")
    Call<ResponseBody>
    httpGetCommentReply(@Query("topId") String topId, @Query("user") String user, @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,@Query("versionCodeGlobal") String versionCodeGlobal,@Query("deviceVersionType") String deviceVersionType);

    //不喜欢的理由列表
    @GET("/a/contentApi/dislike/list")
    Call<ResponseBody>
    httpGetDislikes(@Query("isTest") String isTest, @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,@Query("versionCodeGlobal") String versionCodeGlobal,@Query("deviceVersionType") String deviceVersionType);

    //直播banner信息
    @GET("/a/appLiveBack/getLiveBanner")
    Call<ResponseBody>
    httpGetLiveBanner(@Query("liveId") String liveId);

    //主动取消投稿
    @GET("/a/content/cancelPublishFromApp")
    Call<ResponseBody>
    httpGetCancelPublish(@Query("id") String id, @Query("userId") String userId, @Query("columnId") String columnId, @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,@Query("versionCodeGlobal") String versionCodeGlobal,@Query("deviceVersionType") String deviceVersionType);

    //在线调查列表
    @GET("/a/contentApi/getAnwserBy/{id}")
    Call<ResponseBody>
    httpGetAnwser(@Path("id") String id, @Query("user") String userId, @Query("offset") String offset, @Query("deviceType") String deviceType, @Query("isTest") String isTest, @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,@Query("versionCodeGlobal") String versionCodeGlobal,@Query("deviceVersionType") String deviceVersionType);

    //线上活动详情
    @GET("/a/activityApi/get/{id}")
    Call<ResponseBody>
    httpGetActyNews(@Path("id") String id, @Query("user") String userId, @Query("userName") String userName, @Query("userId") String spikeUrl, @Query("isTest") String isTest, @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,@Query("versionCodeGlobal") String versionCodeGlobal,@Query("deviceVersionType") String deviceVersionType);

    /**
     * Combines a caller-supplied full URL with query parameters: Retrofit appends them after any
     * query the URL already carries. targetUrl is sent as an ordinary query value and gets
     * percent-encoded, so an & inside it is escaped rather than splitting the query.
     */
    @GET
    Call<ResponseBody>
    findArInfo(@Url String url, @Query("targetUrl") String targetUrl, @Query("userId") String userid,
              @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,
              @Query("versionCodeGlobal") String versionCodeGlobal, @Query("deviceVersionType") String deviceVersionType);

    //云课堂列表
    @GET
    Call<ResponseBody>
    getCloudList(@Url String url, @Query("page") String page, @Query("size") String size, @Query("userId") String userId,
                 @Query("centerId") String centerId, @Query("areaId") String areaId, @Query("paramJson") String paramJson,
                 @Query("versionCodeGlobal") String versionCodeGlobal, @Query("deviceVersionType") String deviceVersionType);
}
