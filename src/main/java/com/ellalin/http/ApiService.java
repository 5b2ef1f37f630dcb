package com.ellalin.http;

import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;

import unnamed.boo;
import unnamed.boq;
import unnamed.dpt;
import unnamed.dqx;
import unnamed.drc;
import unnamed.drf;
import unnamed.drl;
import unnamed.drp;
import unnamed.drq;
import unnamed.dru;
import unnamed.gu;

/**
 * 网络请求接口
 */
public interface ApiService {

    /**
     * 需要TOKEN
     */
    @drl
    gu<AppletBean>
    getCollectList(@drf(a = "token") String token, @dru String url, @dqx boo data);

    /**
     * 获取用户具备哪些服务
     * 需要TOKEN
     */
    @drl
    gu<AppletTopicBean>
    getServiceByToken(@drf(a = "token") String token, @dru String url, @dqx boo data);

    /**
     * 通用
     * 需要TOKEN
     */
    @drl
    dpt<boq>
    httpRequest(@drf(a = "token") String token, @drf(a = "systemVersion") String version, @drf(a = "platform") String platform, @dru String url, @dqx boo data);

    /**
     * 通用不需要TOKEN
     */
    @drl
    dpt<boq>
    httpRequest(@drf(a = "systemVersion") String version, @drf(a = "platform") String platform, @dru String url, @dqx boo data);

    /**
     * 通用
     * 需要签名 sign 和 timestamp
     */
    @drl
    dpt<boq>
    httpRequestToken(@drf(a = "sign") String sign,
                     @drf(a = "timestamp") String time,
                     @drf(a = "systemVersion") String version,
                     @drf(a = "platform") String platform,
                     @dru String url,
                     @dqx boo data
    );

    /**
     * 通用
     * 参数通过query传递
     */
    @drl @Deprecated
    dpt<boq>
    httpRequest(@dru String url,
                @drq(a = "data") String data,
                @drq(a = "timestamp") String time,
                @drq(a = "nonceStr") String nonceStr,
                @drq(a = "product") String product,
                @drq(a = "signature") String signature);

    /**
     * 通用
     * 参数通过query传递，另带请求体
     */
    @drl @Deprecated
    dpt<boq>
    httpRequest(@dru String url,
                @drq(a = "data") String data,
                @drq(a = "timestamp") String time,
                @drq(a = "nonceStr") String nonceStr,
                @drq(a = "product") String product,
                @drq(a = "signature") String signature,
                @dqx boo data2);

    /**
     * 通用的Get
     * 需要TOKEN
     */
    @drc
    dpt<boq>
    httpRequestGet(@drf(a = "token") String token,@drf(a = "systemVersion") String version, @drf(a = "platform") String platform, @dru String url);

    /**
     * 通用的Get
     * 不需要TOKEN
     */
    @drc
    dpt<boq>
    httpRequestGet(@drf(a = "systemVersion") String version, @drf(a = "platform") String platform, @dru String url);

    /**
     * Fixed path; contentId is substituted into the path and the rest are sent as query
     * parameters.
     */
    @drc(a = "/a/contentApi/comment/{contentId}")
    dpt<boq>
    httpGetNewsComments(@drp(a = "contentId") String aticleId, @drq(a = "user") String userid, @drq(a = "userId") String auserId, @drq(a = "page") String aPage, @drq(a = "isTest") String isTest, @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,@drq(a = "versionCodeGlobal") String versionCodeGlobal,@drq(a = "deviceVersionType") String deviceVersionType);

    @drc(a = "/a/contentApi/comment/reply")
    dpt<boq>
    httpGetCommentReply(@drq(a = "topId") String topId, @drq(a = "user") String user, @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,@drq(a = "versionCodeGlobal") String versionCodeGlobal,@drq(a = "deviceVersionType") String deviceVersionType);

    //不喜欢的理由列表
    @drc(a = "/a/contentApi/dislike/list")
    dpt<boq>
    httpGetDislikes(@drq(a = "isTest") String isTest, @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,@drq(a = "versionCodeGlobal") String versionCodeGlobal,@drq(a = "deviceVersionType") String deviceVersionType);

    //直播banner信息
    @drc(a = "/a/appLiveBack/getLiveBanner")
    dpt<boq>
    httpGetLiveBanner(@drq(a = "liveId") String liveId);

    //主动取消投稿
    @drc(a = "/a/content/cancelPublishFromApp")
    dpt<boq>
    httpGetCancelPublish(@drq(a = "id") String id, @drq(a = "userId") String userId, @drq(a = "columnId") String columnId, @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,@drq(a = "versionCodeGlobal") String versionCodeGlobal,@drq(a = "deviceVersionType") String deviceVersionType);

    //在线调查列表
    @drc(a = "/a/contentApi/getAnwserBy/{id}")
    dpt<boq>
    httpGetAnwser(@drp(a = "id") String id, @drq(a = "user") String userId, @drq(a = "offset") String offset, @drq(a = "deviceType") String deviceType, @drq(a = "isTest") String isTest, @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,@drq(a = "versionCodeGlobal") String versionCodeGlobal,@drq(a = "deviceVersionType") String deviceVersionType);

    //线上活动详情
    @drc(a = "/a/activityApi/get/{id}")
    dpt<boq>
    httpGetActyNews(@drp(a = "id") String id, @drq(a = "user") String userId, @drq(a = "userName") String userName, @drq(a = "userId") String spikeUrl, @drq(a = "isTest") String isTest, @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,@drq(a = "versionCodeGlobal") String versionCodeGlobal,@drq(a = "deviceVersionType") String deviceVersionType);

    /**
     * The full address comes from the url argument, and the query parameters are appended to it.
     */
    @drc
    dpt<boq>
    findArInfo(@dru String url, @drq(a = "targetUrl") String targetUrl, @drq(a = "userId") String userid,
              @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,
              @drq(a = "versionCodeGlobal") String versionCodeGlobal, @drq(a = "deviceVersionType") String deviceVersionType);

    //云课堂列表
    @drc
    dpt<boq>
    getCloudList(@dru String url, @drq(a = "page") String page, @drq(a = "size") String size, @drq(a = "userId") String userId,
                 @drq(a = "centerId") String centerId, @drq(a = "areaId") String areaId, @drq(a = "paramJson") String paramJson,
                 @drq(a = "versionCodeGlobal") String versionCodeGlobal, @drq(a = "deviceVersionType") String deviceVersionType);
}
