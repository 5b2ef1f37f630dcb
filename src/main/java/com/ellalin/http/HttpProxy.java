/*
 * Builds each server request as a parameter map plus an address, then hands both to the single
 * HttpRequest field. That field sends the request and reports through the ResponsStringData or
 * ResponsJsonObjectData callback it is given; getCollectList and getServiceByToken instead return
 * an Observable from it. Parameter values come from three places: the caller's map or arguments,
 * session and device values read from LoginKeyUtil, App, LocationUtils and CacheManager at the
 * moment of the call, and fixed literals such as deviceType "1". Addresses are literal strings,
 * HttpUrl constants, HttpRequest.getServiceUrl() with a suffix, or a base passed in by the caller
 * with a path appended. Apart from that one HttpRequest, no state is kept between calls. Some
 * methods do read values that other code must store first, such as the token cached under
 * "23_check_login".
 */
package com.ellalin.http;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.manager.ArraySegment;
import com.ellalin.manager.UploadFile;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.BaoMingEntity;
import com.galmera.dailynews.author.entity.CountryAllEntity;
import com.galmera.dailynews.author.entity.CountryEntity;
import com.galmera.dailynews.author.entity.CountryGroupEntity;
import com.galmera.dailynews.author.entity.CountryNewsDetail;
import com.galmera.dailynews.author.entity.goodRankEntity;
import com.galmera.dailynews.baoliao.BaseEntity;
import com.galmera.dailynews.city.CityChangeBean;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.entity.AgreeEntity;
import com.galmera.dailynews.content.entity.BottomEntity;
import com.galmera.dailynews.content.entity.ForwardDetailEntity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.group.entity.TagEntity;
import com.galmera.dailynews.live.entity.Live;
import com.galmera.dailynews.mall.SellerGoods;
import com.galmera.dailynews.promotionlist.entity.InviteEntity;
import com.galmera.dailynews.promotionlist.entity.LogsEntity;
import com.galmera.dailynews.question.entity.BaseBannerEntity;
import com.galmera.dailynews.question.entity.BaseCommitEntity;
import com.galmera.dailynews.question.entity.BaseQuestionEntity;
import com.galmera.dailynews.question.entity.MineQuesHeadEntity;
import com.galmera.dailynews.score.bean.ScoreBean;
import com.galmera.dailynews.task.entity.BaseTaskEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.LiveDetail;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FollowAndFansBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.bean.TrafficMenuBean;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.video.entity.LiveArticleEntity;
import com.galmera.dailynews.volunteer.bean.GoodPeopleTypeBean;
import com.galmera.dailynews.volunteer.bean.VolunteerRank;
import com.galmera.dailynews.volunteer.bean.VolunteerRankTypeBean;
import com.galmera.dailynews.vote.entity.BaseVoteEntity;
import com.galmera.dailynews.wenhai.WenHaiData;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 网络请求代理类（请求类封装）
 * Builds request parameters and endpoint addresses, then delegates sending to one HttpRequest
 * owned by this proxy. Most methods write into the caller's map, so the map is changed in place. A
 * key the caller set is replaced by the value put here, because HashMap.put overwrites it.
 */
public class HttpProxy {
    /**
     * Nothing in this class reassigns this field, so every method below sends through this one
     * HttpRequest. The static helpers used here, such as HttpRequest.getServiceUrl(), getAreaId()
     * and getCenterId(), are called on the class and do not go through this instance.
     */
    private HttpRequest httpRequest = new HttpRequest();
    /*
     * 获取新闻详情
     */
    public void httpGetNews( String versionCode, String contentId, HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        // The stored business user id goes in as "user", and contentId is appended as the last
        // piece of the detail path. An id of 42 therefore requests an address ending in 42, and a
        // null contentId becomes the text null in the address.
        map.put("user", LoginKeyUtil.getBizUserId());
        String url = "https://portal.example:8073/a/contentApi/getBy/"+contentId;
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    /**
     * Same detail lookup against a base chosen by the caller. The getBy path and contentId are
     * appended to url, so base B with id 42 gives B, then that path, then 42. The userId argument
     * is sent as "user" exactly as given, so the login state is not consulted.
     */
    public void httpGetNews( String url,String userId, String contentId,HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        map.put("user", userId);
        url += ("/a/contentApi/getBy/"+contentId);
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    /**
     * Sends map to url untouched. The caller supplies the whole address and every parameter,
     * including any user or device fields that the other two overloads add for it.
     */
    public void httpGetNews(String url, HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    /**
     * Uses the bizUserID argument for "user" instead of reading LoginKeyUtil, so the caller
     * decides whose identity the chain-content lookup runs under. The address is fixed and the
     * call is a GET.
     */
    public void loadPublicityDetail(String bizUserID, HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        map.put("user", bizUserID);
       String url = "https://portal.example:8073/a/contentApi/getChainContentInfo";
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    /**
     * 根据token 获取用户对象的信息
     * @param map
     * @param reponseJsonObject
     */
    public void getToken( HashMap<String, String> map,
                                       final ResponsStringData reponseJsonObject) {
        // Only deviceType is added before the map goes to a fixed auth address through httpRequest
        // rather than httpRequestGet. Whatever token the user lookup needs must already be in map.
        map.put("deviceType", "1");
        String url = "http://10.143.132.247:8080/test-auth-web/test/getUser";
        httpRequest.httpRequest(url, map, reponseJsonObject);
    }
    /**
     * sourceAreaId is fixed at "23" and userId is read from the session at call time, so caller
     * values under those two keys are replaced. The address is the HttpUrl.ADDRESS_URL constant
     * rather than a literal.
     */
    public void byLocalityGetUrl( HashMap<String, String> map,
                                       final ResponsStringData reponseJsonObject) {
        map.put("deviceType", "1");
        map.put("sourceAreaId", "23");
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.ADDRESS_URL, map, reponseJsonObject);
    }
    /**
     * Builds nothing itself. HttpRequest.httpGetAnwser receives the reply id, the stored business
     * user id and then the userId argument, in that order, and assembles the request.
     */
    public void httpGetAnwser(String replyid, String userId, final ResponsJsonObjectData<NewDetail> responseObj){
        httpRequest.httpGetAnwser(replyid, LoginKeyUtil.getBizUserId(), userId, responseObj);
    }

    /**
     * This method and getRecommendSmall both forward only the url to httpGetLiveBanner with a
     * TrafficBean callback. The address the caller passes is therefore the only thing that tells
     * the two calls apart.
     */
    public void getLiveBanner(String url, final ResponsJsonObjectData<TrafficBean> responseObj){
        httpRequest.httpGetLiveBanner(url, responseObj);
    }
    public void getRecommendSmall(String url, final ResponsJsonObjectData<TrafficBean> responseObj){
        httpRequest.httpGetLiveBanner(url, responseObj);
    }
    /**
     * Passes the reply id and the stored business user id to HttpRequest.httpGetCommentReply,
     * which builds and sends the request; no map is built here.
     */
    public void httpGetCommentReply(String replyid, final ResponsStringData responseObj){
        httpRequest.httpGetCommentReply(replyid, LoginKeyUtil.getBizUserId(), responseObj);
    }
    /**
     * Picks the identity sent with an activity article. When logged in, userId is the stored user
     * id and the user name fills both appUser and nickName; otherwise all three take the one value
     * returned by getAsYouke(). The values are passed as appUser, nickName, userId, which is not
     * the order they are declared in, so keep that order if the call is edited.
     */
    public void httpGetActyNews( String contentid, final ResponsJsonObjectData<NewDetail> responseObj){
        String userId = LoginKeyUtil.getUserID();
        String appUser = LoginKeyUtil.getUserName();
        String nickName = LoginKeyUtil.getUserName();
        if(!LoginKeyUtil.isLogin()){
            userId = LoginKeyUtil.getAsYouke();
            appUser = LoginKeyUtil.getAsYouke();
            nickName = LoginKeyUtil.getAsYouke();
        }
        httpRequest.httpGetActyNews( contentid, appUser, nickName, userId, responseObj);
    }

    /**
     * Adds deviceType only and sends through httpRequest. The message text, recipients and any
     * sender fields must come in map from the caller.
     */
    public void sendMessage( HashMap<String, String> map,
                             final ResponsStringData reponseJsonObject) {
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/opinion-monitor/api/message/send";
        httpRequest.httpRequest(url, map, reponseJsonObject);
    }

    /**
     * Writes mobile, the type "10000" and deviceType into the caller's map, then requests the code
     * as a GET. The map parameter is final, but its contents can still be changed, and are.
     */
    public void sendSmsCode(String mobile,int type, final HashMap<String, String> map,
                            final ResponsStringData responseJsonObject) {
        map.put("mobile", mobile);
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8031/api/user/sendSmsCode";
        httpRequest.httpRequestGet(url, map, responseJsonObject);
    }
    /**
     * Sends through httpRequest11, which takes a single string instead of a parameter map, and the
     * mobile number itself is that string. No deviceType or other field travels with it.
     */
    public void newSendSmsCode(String mobile, final ResponsStringData responseJsonObject) {
        String url = "https://portal.example:8031/api/user/sendSmsCodeWithImgCode";
        httpRequest.httpRequest11(url, mobile, responseJsonObject);
    }
    /**
     * Same string-body call as newSendSmsCode, aimed at a different host's image-code path; the
     * mobile number is again the whole payload.
     */
    public void newSendSmsCodeWZ(String mobile, final ResponsStringData responseJsonObject) {
        String url = "https://prize.example:8075/prize/a/KoDp/sendSmsCodeWithImgCode";
        httpRequest.httpRequest11(url, mobile, responseJsonObject);
    }

    /**
     * Login with a code. mobile goes in twice, as "mobile" and as "userAccount". deviceToken is
     * App.getImei() read at call time, so a device without that value sends whatever the getter
     * returns.
     */
    public void login(String mobile, String code, HashMap<String, String> map,
                      ResponsStringData responseJsonObject) {
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("type", "10000");
        map.put("userAccount", mobile);
        map.put("deviceToken", App.getImei());
        map.put("deviceType", "1");
        String url = "https://portal.example:8031/api/user/regist";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }

    /**
     * Quick-register path. The map must already hold the account details, because only type,
     * deviceToken and deviceType are added before the send through httpRequest.
     */
    public void login(final HashMap<String, String> map,
                      final ResponsStringData responseJsonObject) {

        map.put("type", "10000");
        map.put("deviceToken", App.getImei());
        map.put("deviceType", "1");
        String url = "https://portal.example:8031/api/user/quickRegist";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }

    /**
     * Adds the third-party identity, profile and device fields, then sends through httpRequest.
     * loginType is dereferenced with equals, so a null loginType throws before any request is
     * made.
     */
    public void threeLogin(String openId,String loginType,String userName, String headUrl,String threeToken,
                           HashMap<String, String> map, ResponsStringData responseJsonObject) {
        map.put("openId", openId);
        map.put("loginType", loginType);
        // Maps the login type to a label: "2" gives "WX", "3" gives "QQ" and "4" gives "WB". Any
        // other value adds no type, so a type the caller already put stays in place.
        if(loginType.equals("2"))
            map.put("type","WX");
        else if(loginType.equals("3"))
            map.put("type","QQ");
        else if(loginType.equals("4"))
            map.put("type","WB");
        map.put("userName", userName);
        map.put("headUrl", headUrl);
        map.put("deviceType", "1");
        map.put("platform", "1");
        map.put("deviceToken", App.getImei());
        map.put("threeToken", threeToken);
        String url = "https://portal.example:8031/api/user/threeLogin";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }
    /**
     * Adds deviceType only and sends through httpRequest; the source and target user fields come
     * entirely from the caller's map.
     */
    public void cloneUser(HashMap<String, String> map,
                          ResponsStringData responseJsonObject) {
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/api/user/cloneUser";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }
    /**
     * Refresh is sent as a GET. The current token must already be in map, since only deviceType is
     * added.
     */
    public void refreshLoginToken(HashMap<String, String> map,
                        ResponsStringData responseJsonObject) {
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/api/user/refreshLoginToken";
        httpRequest.httpRequestGet(url, map, responseJsonObject);
    }
    /**
     * Starts from a new map, so no stale caller keys go out. The stored business user id names the
     * account that mobile and code are bound to.
     */
    public void bindMobile(String mobile, String code,
                            ResponsStringData responseJsonObject) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("deviceType", "1");
        map.put("userId", LoginKeyUtil.getBizUserId());
        String url = "https://portal.example:8073/a/userApi/bindMobileMultiple";
        httpRequest.httpRequestGet(url, map, responseJsonObject);
    }
    /*
    * 获取版本号
     */
    public void checkVersion( ResponsStringData responseObj){
        // Builds the version check from a fresh map. The local version is sent under both
        // versionCode and version, turned into text by concatenation with an empty string, so 57
        // becomes "57". Longitude and latitude are whatever LocationUtils holds at that moment,
        // converted with String.valueOf.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        map.put("appType", "1");
        map.put("longitude", String.valueOf(LocationUtils.longitudeValue));
        map.put("latitude", String.valueOf(LocationUtils.latitudeValue));
        map.put("versionCode", VersionUtil.getLocalVersion(App.getInstance().getBaseContext())+"");
        map.put("version", VersionUtil.getLocalVersion(App.getInstance().getBaseContext())+"");
        map.put("appName", VersionUtil.getAppName(App.getInstance().getBaseContext()));
        String url = "https://portal.example:8073/a/versionApi/checkVersion";
        httpRequest.httpRequestGet(url, map, responseObj);
    }
    /**
     * Looks up the device's user record by device token and also sends HttpRequest.getParam().
     * That value is read once for the map and read again for the error-level log line tagged
     * loadUserOnlyId.
     */
    public void loadUserOnlyId(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceToken", App.getImei());
        map.put("deviceType", "1");
        map.put("param", HttpRequest.getParam());
        Log.e("loadUserOnlyId",HttpRequest.getParam());
        String url = "https://portal.example:8073/api/user/newCheckByDeviceToken";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /*
    广告列表
     */
    public void getAPPADs( final ResponsStringData responsObj){
        // Builds a new map on each call, so callers cannot add fields. appId "2" and deviceType
        // "1" are fixed, and the ad list is fetched as a GET.
        HashMap<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))){
            map.put("centerId", "23");
        }else{
            map.put("centerId", "23");
        }
        map.put("appId", "2");
        map.put("deviceType", "1");
        String url = "http://media.example/a/appAdvetiseInfo/findListByPosition";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Nothing is added; the caller's map goes out as given, and the reply is parsed as
     * TrafficMenuBean.
     */
    public void loadMenu(HashMap<String, String> map, final ResponsJsonObjectData<TrafficMenuBean> responseObj){
        String url = "https://portal.example:8073/a/appLiveBack/findPageByLiveId";
        httpRequest.httpRequestGet(url, map, responseObj);
    }
    /**
     * 新闻首页数据加载
     * @param responsObj
     */

    public void loadHomeListNew(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        // Home list request. userId, type and deviceType are added to the caller's paging fields,
        // and the map is sent as a GET to the contents path with a RootNew callback.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/contents";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * 新闻首页数据加载
     * @param responsObj
     */

    public void loadHomeList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){

        // Puts the same three keys and uses the same address as loadHomeListNew and
        // loadChainContent. For equal input maps, the three methods send identical requests.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/contents";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * 新闻首页数据加载
     * @param map
     * @param responsObj
     */

    public void loadChainContent(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        // A third copy of the contents request. Only the keys the caller has placed in map make
        // its results differ from the home list.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/contents";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Column list with the stored business id and deviceType. No type key is added here, unlike
     * the content-list calls around it.
     */
    public void loadZhengSheng(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/Comuln/findList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    //获取正声栏目 主持人及留言位信息
    public void loadZhengShengPosition(HashMap<String, String> map, final ResponsStringData responsObj){
        // areaId comes from the static HttpRequest.getAreaId() rather than from the caller or the
        // session, so it follows whichever area HttpRequest reports at call time.
        map.put("areaId", HttpRequest.getAreaId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/admin/columnPerson/findPositionList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Question list. type and deviceType are added but no userId, so the request is the same for
     * every user given the same map.
     */
    public void loadQuestionList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/findQuestionList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Hot list using the usual trio of userId, type and deviceType on a GET; paging keys come from
     * the caller.
     */
    public void loadHotList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/findHotList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

    /**
     * A newer hot list on a separate path. Its callback takes a string, so the caller parses the
     * reply itself, unlike loadHotList's RootNew callback.
     */
    public void loadNewHotList(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/hot/getHotList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    // 获取当前周期
    public void findWeekNumber(HashMap<String, String> map, final ResponsStringData responsObj){
        // Asks the hot service for the current period number, with the same three added keys; the
        // answer comes back as a raw string.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/hot/getWeekNumber";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

    /**
     * Newest-content list with the same three added keys as loadHotList, parsed as RootNew.
     */
    public void loadNewList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/findNewList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Hot-content ranking returned as a raw string. Any ranking window comes from the caller's
     * map.
     */
    public void loadHotRankList(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/hotContentRank";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    // 获取排行榜配置
    public void getHotRankConfig(HashMap<String, String> map, final ResponsStringData responsObj){
        // Ranking configuration with the same three added keys, read as a raw string.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/getHotRankConfig";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    //获取按天数的排行
    public void getHotRankList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        // Ranking over a number of days that must be in the caller's map; the reply is parsed as
        // RootNew.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/getHotRankInDays";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * 获取栏目推荐标签
     * @param map
     * @param responsObj
     */
    public void findLoveRecommend(HashMap<String, String> map, final ResponsStringData responsObj){
        // Recommended tags for a column. The column id must be in map; the session id, type and
        // deviceType are added.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/coreRecommendTag/getByColumnId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Question banner. Only type and deviceType are added, with no user id, and the request is a
     * GET.
     */
    public void loadQuestionBanner(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/getBanner";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /*
     *获取不喜欢列表
     */
    public void loadDislikeList( final ResponsStringData responsObj){
        // No map here. HttpRequest.httpGetDislikes builds the whole dislike-list request by
        // itself.
        httpRequest.httpGetDislikes(responsObj);
    }
    /**
     * Records a dislike through httpRequest with the stored business user id; the content id has
     * to be in map.
     */
    public void setDislike(HashMap<String, String> map,final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/save/dislike";
        httpRequest.httpRequest(url, map, responsObj);
    }
    /**
     * Base-URL variant sent through httpRequest_1, with the dislike path appended to url. Unlike
     * the fixed overload it adds no userId, so the caller must put one in.
     */
    public void setDislike(String url,HashMap<String, String> map,final ResponsStringData responsObj){

        map.put("deviceType", "1");
        url +="/a/contentApi/save/dislike";
        httpRequest.httpRequest_1(url, map, responsObj);
    }

    /**
     * 获取图片列表
     * @param map
     * @param responsObj
     */
    public void setFindImagesList(HashMap<String, String> map,final ResponsStringData responsObj){

        // Image list for a content item, with the business id and deviceType, sent as a GET.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/content/findImgsList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }


    /**
     * Live list with type, the session business id and deviceType, sent as a GET.
     */
    public void loadZhiboList(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/live/findList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /*
    添加订阅
     */
    public void loadZhiboFllowAdd(HashMap<String, String> map, final ResponsStringData responsObj){
        // Follows a live item and sends two session ids: userId from getBizUserId() and appUser
        // from getUserID(). These are separate LoginKeyUtil reads and need not hold the same
        // value.
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("appUser", LoginKeyUtil.getUserID());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/live/addLiveFlolow";
        httpRequest.httpRequest(url, map, responsObj);
    }
    /**
     * Reverses loadZhiboFllowAdd with the same four added keys, sent to the delete path through
     * httpRequest.
     */
    public void loadZhiboFllowDel(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("appUser", LoginKeyUtil.getUserID());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/live/deleteLiveFlolow";
        httpRequest.httpRequest(url, map, responsObj);
    }
    /**
     * Praise from a logged-in user carries the business user id, and praise from a visitor carries
     * getLoginOnlyId(), so some id is sent either way. appUser is the business user name whatever
     * the login state.
     */
    public void newsPraise(HashMap<String, String> map,final ResponsStringData responsObj){
        if(LoginKeyUtil.isLogin()) {
            map.put("userId", LoginKeyUtil.getBizUserId());
        }else{
            map.put("userId", LoginKeyUtil.getLoginOnlyId());
        }
        map.put("appUser", LoginKeyUtil.getBizUserName());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/praise";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

    /**
     * 新闻点赞
     * @param url
     * @param userId
     * @param map
     * @param responsObj
     */
    public void newsPraise(String url, String userId, HashMap<String, String> map,final ResponsStringData responsObj){
        // Base-URL praise. The caller's userId is used without the login check of the fixed
        // overload, appUser is not added, and the send goes through httpRequest_1.
        map.put("userId", userId);
        map.put("deviceType", "1");
        url +="/a/contentApi/praise";
        httpRequest.httpRequest_1(url, map, responsObj);
    }
    /**
     * 新闻收藏
     * @param map
     * @param responsObj
     */

    public void collectNews(HashMap<String, String> map,final ResponsStringData responsObj){
        // Collect request sent as a GET. When StringUtils.isEmpty reports the stored name empty,
        // appUser falls back to the literal 匿名用户 (anonymous user); otherwise the stored name is
        // sent.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        map.put("appUser", StringUtils.isEmpty(LoginKeyUtil.getBizUserName())? "匿名用户":LoginKeyUtil.getBizUserName() );
        String url = "https://portal.example:8073/a/contentApi/save/collection";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * 按指定服务地址进行新闻收藏
     * @param url
     * @param map
     * @param responsObj
     */
    public void collectNews(String url,HashMap<String, String> map,final ResponsStringData responsObj){

        // Base-URL collect through httpRequest_1. appUser uses the same anonymous fallback, but no
        // userId is added, so the caller's map has to hold it.
        map.put("deviceType", "1");
        map.put("appUser", StringUtils.isEmpty(LoginKeyUtil.getBizUserName())? "匿名用户":LoginKeyUtil.getBizUserName() );
        url +="/a/contentApi/save/collection";
        httpRequest.httpRequest_1(url, map, responsObj);
    }
    /**
     * 取消收藏
     * @param map
     * @param responsObj
     */
    public void cancleCollectNews(HashMap<String, String> map,final ResponsStringData responsObj){
        // Mirrors collectNews: the same three added keys and the same anonymous fallback, sent as
        // a GET to the cancel path.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        map.put("appUser", StringUtils.isEmpty(LoginKeyUtil.getBizUserName())? "匿名用户":LoginKeyUtil.getBizUserName());
        String url = "https://portal.example:8073/a/contentApi/cancle/collection";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /*
     * 上传文件
     */
    public void uploadFile(String url, File f, final ResponsStringData responsObj){
        // Forwards the single file and its url to HttpRequest.uploadFile; no parameter map
        // accompanies the file from this method.
        httpRequest.uploadFile(url, f, responsObj);
    }
    /**
     * Builds its own map. The localityId argument goes under the key "type", not under a locality
     * key. versionCode is the local version turned into text by concatenation, so 57 becomes "57".
     */
    public void httpGetColums(String localityId, final ResponsStringData responsObj){
        String userId = LoginKeyUtil.getBizUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", localityId);
        map.put("deviceType", "1");
        map.put("versionCode", VersionUtil.getLocalVersion(App.getInstance().getBaseContext())+"");
        String url = "https://portal.example:8073/a/Comuln/sortListByUser";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Columns for a grouping. The grouping id comes from the caller; only deviceType is added.
     */
    public void findColumnGroup(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/Comuln/findColumnListByGroupMannerId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Saves the user's column order. columnIds and likeClumn are sent exactly as given under
     * columnSort and likeColumnId, together with the stored business id, through httpRequest.
     */
    public void httpSaveColums(String columnIds,String likeClumn, final ResponsStringData responsObj){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("columnSort", columnIds);
        map.put("likeColumnId", likeClumn);
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/userApi/saveColumnSort";
        httpRequest.httpRequest(url, map, responsObj);
    }
    /**
     * Saves a log entry. ip is added only when LocationUtils.getIp returns a non-empty value, and
     * it is looked up twice, once to test and once to store. Photo and nickname become empty
     * strings when missing. The address is HttpRequest.getServiceUrl() followed directly by port
     * digits and a path, so the result is well formed only if that service URL ends where a port
     * belongs.
     */
    public void saveColumsLog(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        if(!TextUtils.isEmpty(LocationUtils.getIp(App.getInstance()))) {
            map.put("ip", LocationUtils.getIp(App.getInstance()));
        }
        map.put("userPhoto", StringUtils.isEmpty(LoginKeyUtil.getUserPhoto()) ? "":LoginKeyUtil.getUserPhoto());
        map.put("nickName", StringUtils.isEmpty(LoginKeyUtil.getBizUserName()) ? "":LoginKeyUtil.getBizUserName());
        String url = HttpRequest.getServiceUrl() + "8060/demo/Log/saveLog";
        httpRequest.httpRequest(url, map, responsObj);
    }
    /**
     * Reads logs as a GET from the same service base as saveColumsLog, but on a different port and
     * path. Photo and nickname use the same empty-string fallback, and no ip is sent.
     */
    public void findColumsLog(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        map.put("userPhoto", StringUtils.isEmpty(LoginKeyUtil.getUserPhoto()) ? "" : LoginKeyUtil.getUserPhoto());
        map.put("nickName", StringUtils.isEmpty(LoginKeyUtil.getBizUserName()) ? "" : LoginKeyUtil.getBizUserName());
        String url = HttpRequest.getServiceUrl() + "8043/app-show/Log/getLog";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * User list from the same base and port as findColumsLog, with identical added fields and a
     * different path.
     */
    public void findColumsUser(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        map.put("userPhoto", StringUtils.isEmpty(LoginKeyUtil.getUserPhoto()) ? "" : LoginKeyUtil.getUserPhoto());
        map.put("nickName", StringUtils.isEmpty(LoginKeyUtil.getBizUserName()) ? "" : LoginKeyUtil.getBizUserName());
        String url = HttpRequest.getServiceUrl() + "8043/app-show/Log/getUserList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Fresh map with only the session business id and deviceType, so the liked columns returned
     * belong to the stored user.
     */
    public void loadColumnLike(final ResponsStringData responsObj){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/appUserColumnLike/findListByUserId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Columns the user may publish to. The user id must be in map; only deviceType is added.
     */
    public void getPublishColums(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/Comuln/findRoleColunmByUserId";
        httpRequest.httpRequestGet(url, map, responsObj);

    }
    /**
     * Fresh map holding only the business id, with no deviceType, asking which publishing
     * platforms the user has.
     */
    public void getPublishOneKeyReleasePlatfrom(final ResponsStringData responsObj){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        String url = "https://portal.example:8073/a/appSystem/getSystemByUserId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /**
     * Column types on the report host, sent as a GET; any filter comes from the caller.
     */
    public void getPublishBaoliaoColums(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        String url = "https://report.example:8089/prize/a/KoApp/getType";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

    /**
     * 加载发布栏目树
     *
     * @param params
     * @param responsDataString
     */
    public void getPublishWenZhengColums(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Same type lookup as getPublishBaoliaoColums, sent to the petition host instead.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://wz.news-portal.example:8075/prize/a/KoApp/getType", params, responsDataString);
    }

    /**
     * 反馈
     *
     * @param params
     * @param responsDataString
     */
    public void feedback(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Feedback post. userId from the session and centerId fixed at "23" replace any caller
        // values under those keys; the feedback text itself comes from params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/customerOnlineService/addComments", params, responsDataString);
    }

    /**
     * Fetches feedback replies for the stored user, from a fresh map with the same fixed centerId
     * as feedback.
     */
    public void replyback(ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/customerOnlineService/findReplyList", params,responsDataString);
    }
    /**
     * Full-text question search on the knowledge-base host. key is sent as searchStr, and the
     * other keys are fixed, so callers cannot add filters.
     */
    public void searchQuestion(String key, ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("searchStr",key);
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/searchFullText", params,responsDataString);
    }

    /**
     * Increments an entry's search count. The counter and chat calls in this group each build a
     * fresh map with the session id, deviceType and centerId "23".
     */
    public void searchCountAdd(String id, ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("id",id);
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/addSearchCount", params,responsDataString);
    }
    /**
     * Same map as searchCountAdd, sent to the hit-count path.
     */
    public void hintCountAdd(String id, ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("id",id);
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/addHitCount", params,responsDataString);
    }
    /**
     * Sends one chat message. content is passed exactly as given, so any trimming has to happen
     * before the call.
     */
    public void humanChat(String content,ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("content", content);
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/chat", params,responsDataString);
    }
    /**
     * Newest chat log for the stored user, through httpRequest.
     */
    public void chatLogNew(ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/getNewChatLog", params,responsDataString);
    }

    /**
     * Asks the knowledge base for the name tied to the fixed centerId.
     */
    public void customerName(ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/getJgUserNameByCenterId", params,responsDataString);
    }
    /**
     * 找到今日对应服务人员的对接Id
     *
     * @param centerId
     * @param responsDataString
     */
    public void findPersonServiceId(String centerId, ResponsStringData responsDataString) {
        // The centerId argument is sent as systemId, while areaId and centerId are both fixed at
        // "23". The address is HttpUrl.URL_CHAT_SERVICE_FIND_USERID and the call goes through
        // httpRequest.
        HashMap<String, String> params= new HashMap<>();
        params.put("areaId", "23");
        params.put("centerId", "23");
        params.put("systemId",centerId);
        httpRequest.httpRequest(HttpUrl.URL_CHAT_SERVICE_FIND_USERID, params,responsDataString);
    }

    /**
     * 查询问题推荐列表
     *
     * @param centerId
     * @param responsDataString
     */
    public void findRecommendQuestion(String centerId, ResponsStringData responsDataString) {
        // Same three keys as findPersonServiceId, but sent as a GET to the recommended-question
        // constant.
        HashMap<String, String> params = new HashMap<>();
        params.put("areaId","23");
        params.put("centerId", "23");
        params.put("systemId",centerId);
        httpRequest.httpRequestGet(HttpUrl.URL_CHAT_SERVICE_FIND_QUESTION, params, responsDataString);
    }

    /**
     * App内搜索列表
     */

    public void loadSearch(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Search-list lookup by a code in params; only deviceType is added.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/appBasicInfo/getListByCode", params, responsDataString);
    }

    /**
     * App内搜索界面公告位列表
     *
     * @param params
     * @param responsDataString
     */
    public void loadSearchAd(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Ad slots for the search screen, fetched as a GET.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/appAdvetiseInfo/getAdveInfoByConId", params, responsDataString);
    }

    /**
     * App内搜索界面公告位列表
     *
     * @param params
     * @param responsDataString
     */
    public void loadSearchAd(String pre, HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Base-URL variant: pre followed by the ad path is sent through httpRequest_1 with the
        // same single added key.
        params.put("deviceType","1");
        httpRequest.httpRequest_1(pre + "/a/appAdvetiseInfo/getAdveInfoByConId", params, responsDataString);
    }

    /**
     * App内容页分享界面公告位列表
     *
     * @param params
     * @param responsDataString
     */
    public void loadShareAd(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Ad slots for the share screen, by position, fetched as a GET.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/appAdvetiseInfo/getAdvetiseByPosition", params, responsDataString);
    }

    /**
     * app分享渠道获取
     *
     * @param params
     * @param responsDataString
     */
    public void getShareMenu(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Share channel list; any filter comes from the caller.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/appShareMenu/findAll", params, responsDataString);
    }

    /**
     * 投稿
     *
     * @param params
     * @param responsDataString
     */
    public void uploadArtical(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // Article upload fields. userId is the business id and appUser is the plain user id, two
        // separate reads from LoginKeyUtil.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getUserID());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/mediaAssets/uploadArtical", params, responsDataString);
    }

    /**
     * 投稿界面用户信息
     *
     * @param responsDataString
     */
    public void loadProfile(ResponsStringData responsDataString) {
        // Builds its own map containing only the two ids and deviceType, so nothing from a caller
        // goes along.
        HashMap<String, String> params=new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getUserID());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/mediaAssets/uploadArtical", params, responsDataString);
    }

    /**
     * 根据代码查询活动内容列表
     * @param params
     * @param httpResult
     */
    public void loadHuodongList(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        // Activity list parsed as RootNew, with type, the business id and deviceType added.
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/activityApi/findList", params, httpResult);
    }


    /**
     * Service list with the same three added keys as loadHuodongList, returned as a raw string.
     */
    public void loadServiceList(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/life/getServiceList", params, responsDataString);
    }


    /**
     * 主站 再走中文
     *
     * @param params
     * @param httpResult
     */
    public void sendCommentForNews(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Posts a news comment and sends the session in several forms: userId is the business id,
        // commentUserId the user id, token the login token, and the user name appears under both
        // user and userName.
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("commentUserId", LoginKeyUtil.getUserID());
        params.put("user", LoginKeyUtil.getUserName());
        params.put("token", LoginKeyUtil.getLoginToken());
        params.put("userName", LoginKeyUtil.getUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/contentApi/save/comment", params, httpResult);
    }

    /**
     * 主站 再走中文
     *
     * @param params
     * @param httpResult
     */
    public void sendCommentForNews_1(String pre, HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Same fields as sendCommentForNews except userId, posted through httpRequest_1 to pre
        // followed by the comment path. Any userId has to be in params already.
        params.put("type", "10000");
        params.put("commentUserId", LoginKeyUtil.getUserID());
        params.put("user", LoginKeyUtil.getUserName());
        params.put("token", LoginKeyUtil.getLoginToken());
        params.put("userName", LoginKeyUtil.getUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest_1(pre + "/a/contentApi/save/comment", params, httpResult);
    }

    /**
     * 发送直播评论
     * @param params
     * @param httpResult
     */
    public void sendCommentForLive(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Live comment with the sendCommentForNews fields plus appUser, which also holds the user
        // name.
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("commentUserId", LoginKeyUtil.getUserID());
        params.put("user", LoginKeyUtil.getUserName());
        params.put("token", LoginKeyUtil.getLoginToken());
        params.put("userName", LoginKeyUtil.getUserName());
        params.put("appUser", LoginKeyUtil.getUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/live/addLiveComment",
                params, httpResult);
    }

    /**
     * 获取用户头像和用户名
     * @param params
     * @param httpResult
     */
    public void loadUserInfo(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Profile lookup sent as a GET, carrying the login token along with the business id and
        // user name.
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("token", LoginKeyUtil.getLoginToken());
        params.put("user", LoginKeyUtil.getUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/userApi/getUserInfo",
                params, httpResult);
    }

    /**
     * 获取该文章的评论列表
     */
    public void httpGetNewsComments(String id, String channelId
            , ResponsJsonObjectData<NewComents> httpResult) {
        // Passes HttpRequest.httpGetNewsComments an empty first argument, then the article id, the
        // stored user name, the business id and the channel, in that order.
        httpRequest.httpGetNewsComments("",id, LoginKeyUtil.getBizUserName(),
                LoginKeyUtil.getBizUserId(), channelId, httpResult);
    }

    /**
     * 获取该文章的评论列表
     */
    public void httpGetNewsComments(String id, String channelId, String url
            , ResponsJsonObjectData<NewComents> httpResult) {
        // Same call with the url argument added after the channel, so the comment list can come
        // from another address.
        httpRequest.httpGetNewsComments("", id, LoginKeyUtil.getBizUserName(),
                LoginKeyUtil.getBizUserId(), channelId,
                url, httpResult);
    }

    /**
     * 获取该评论
     */
    public void httpGetNewsComments(String pre, String id
            , HashMap<String, String> params, ResponsJsonObjectData<NewComents> httpResult) {
        // Fetches one comment from pre, followed by the comment path and then id, through
        // httpRequest_1; params go out unchanged.
        httpRequest.httpRequest_1(pre + "/a/contentApi/comment/" + id, params, httpResult);
    }

    /**
     * 点赞 再走中文
     */
    public void zanComment(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Comment like. When logged in, userId is the business id; otherwise it is
        // getLoginOnlyId(). The user key carries the business id even for a visitor, and appUser
        // carries the business user name.
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getBizUserId());
        } else {
            params.put("userId", LoginKeyUtil.getLoginOnlyId());
        }
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/contentApi/zanComment",
                params, httpResult);
    }

    /**
     * 点赞 再走中文
     */
    public void zanComment(String pre, HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Base-URL like through httpRequest_1 that adds only appUser, user and deviceType. The
        // login-based userId choice of the other overload does not happen here.
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest_1(pre + "/a/contentApi/zanComment", params, httpResult);
    }

    /**
     * 获取直播信息
     * @param params
     * @param httpResult
     */
    public void getLivingInfo(HashMap<String, String> params,
                              ResponsJsonObjectData<LiveDetail> httpResult) {
        // Live detail through httpRequest with a LiveDetail callback. The business user name fills
        // appUser, user and userName.
        params.put("deviceType","1");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/live/get", params, httpResult);
    }

    /**
     * 关注我们
     */
    public void followMe(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Follow request sent as a GET with the session id, and the user name under three keys.
        // The user being followed must be in params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/userApi/attentionUser", params, httpResult);
    }

    /**
     * 关注我们
     */
    public void followMe(String pre, HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Base-URL follow through httpRequest_1 without userId; the name still fills appUser, user
        // and userName.
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest_1(pre + "/a/userApi/attentionUser", params, httpResult);
    }

    /**
     * 加载直播信息
     *
     * @param params
     * @param httpResult
     */
    public void loadLiveInfo(HashMap<String, String> params
            , ResponsJsonObjectData<Live> httpResult) {
        // Same live address as getLivingInfo, but sent as a GET with a Live callback, so the two
        // methods differ in both the send call and the result type.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/live/get", params, httpResult);
    }


    /**
     * 加载直播评论
     *
     * @param params
     * @param httpResult
     */
    public void loadLiveCommnets(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Live comment list as a GET with the same four identity keys as loadLiveInfo.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/live/findLiveCommentList", params, httpResult);
    }

    /**
     * 点赞直播评论
     *
     * @param params
     * @param httpResult
     */
    public void zanLive(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Agree or disagree on a live comment through httpRequest; which of the two is meant has
        // to be in params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/live/addLiveAgreeOrDisagree", params, httpResult);
    }

    /**
     * 搜索界面
     *
     * @param params
     * @param username
     * @param responsDataString
     */
    public void search(HashMap<String, String> params, String username
            , ResponsStringData responsDataString) {
        // The username argument is sent under "key" as the search text; all other keys are the
        // caller's.
        params.put("key", username);
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/searchHighlight", params, responsDataString);
    }

    /**
     * 按标签取内容
     */
    public void searchTag(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        // Same contents address as loadHomeList, but adds only deviceType. No userId or type goes
        // out unless the caller sets them.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/contents", params, httpResult);
    }

    /**
     * 标签新增到栏目
     */
    public void tagAddColumn(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Adds a tag to a column through httpRequest; the tag and column ids come from params.
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/coreTagToColumn/tagToColumn", params, httpResult);
    }

    /**
     * 大家喜欢搜
     *
     * @param responsDataString
     */
    public void loadGuess(ResponsStringData responsDataString) {
        // Popular searches. userId is included only when LoginKeyUtil.isLogin() is true, so a
        // visitor's request carries deviceType alone.
        HashMap<String, String> params = new HashMap<String, String>();
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getBizUserId());
        }
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/getSearchHot", params, responsDataString);
    }

    /**
     * Collection list parsed as RootNew, with the business id and the user name under appUser,
     * user and userName.
     */
    public void loadCollection(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/collection/findList", params, httpResult);
    }

    /**
     * History list. The user key holds the business id here, where loadCollection puts the user
     * name.
     */
    public void loadHistory(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserId());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/history/content", params, httpResult);
    }

    /**
     * Clears viewing history for the business id, sent as a GET; params decide which items are
     * cleared.
     */
    public void deleteHistory(HashMap<String, String> params, ResponsStringData httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/deleteHistroySee", params, httpResult);
    }

    /**
     * 取消收藏
     */


    public void deleteCollect(String pre, HashMap<String, String> params, ResponsStringData httpResult) {
        // Base-URL cancel-collect through httpRequest_1 that adds only deviceType.
        params.put("deviceType","1");
        httpRequest.httpRequest_1(pre + "/a/contentApi/cancle/collection", params, httpResult);
    }

    /**
     * Fixed-address cancel-collect sent as a GET with the business id. cancleCollectNews sends to
     * the same path but also adds appUser.
     */
    public void deleteCollect(HashMap<String, String> params, ResponsStringData httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/cancle/collection", params, httpResult);
    }

    /**
     * 敏感词过滤
     *
     * @param params
     * @param httpResult
     */
    public void sensitiveCheck(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Posts text to HttpUrl.SENSITIVE_CHECK_URL; the text to check must be in params.
        params.put("deviceType","1");
        httpRequest.httpRequest(HttpUrl.SENSITIVE_CHECK_URL, params, httpResult);
    }

    /**
     * 修改个人资料
     *
     * @param params
     * @param httpResult
     */
    public void editUserInfo(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Profile edit through httpRequest with the four identity keys.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/userApi/user/editUserInfo", params, httpResult);
    }

    /**
     * 修改个人肖像
     *
     * @param params
     * @param httpResult
     */
    public void editPortrait(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // Portrait edit with the same identity keys as editUserInfo; the image reference must be
        // in params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/userApi/user/editPortrait", params, httpResult);
    }

    /**
     * 我走中文退出登录
     *
     * @param httpResult
     */
    public void logout(ResponsStringData httpResult) {
        // Logout on the content service, built from a fresh map with the business id and name.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/userApi/user/logout", params, httpResult);
    }

    /**
     * 主站退出登录
     *
     * @param httpResult
     */
    public void userLogout(ResponsStringData httpResult) {
        // Same fresh map as logout, sent to the user service's logout path instead; a full
        // sign-out may call both.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8031/api/user/logOut", params, httpResult);
    }

    /**
     * 发布内容（图集等）
     *
     * @param params
     * @param files
     * @param responsDataString
     */
    public void publishSth(HashMap<String, String> params
            , HashMap<String, File> files, ResponsStringData responsDataString) {
        // Publishes through the httpRequest overload that also takes a files map, which is passed
        // on as given.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/content/save", params, files, responsDataString);
    }

    /**
     * 发布图文内容
     *
     * @param params
     * @param files
     * @param responsDataString
     */
    public void publishTuwen(HashMap<String, String> params
            , HashMap<String, File> files, ResponsStringData responsDataString) {
        // Image-and-text publish with the same identity keys and files handling as publishSth, on
        // another path.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/contentApi/publish/publishTuwen", params,
                files, responsDataString);
    }

    /**
     * 发布图文内容2 WithEdit
     */
    public void publishTuwen2WithEdit(HashMap<String, String> params
            , HashMap<String, File> files,
            CountingRequestBody.ProgressListener progressLiseter,
            ResponsStringData responsDataString) {
        // Edit upload in which the business id goes under createById, not userId. The string
        // "files" is passed as the second argument of httpRequestWithProgress, and progressLiseter
        // receives the progress calls.
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://app.news-portal.example:8073/a/content/appEdit", "files",
                params, files, progressLiseter, responsDataString);
    }

    /**
     * 发布图文内容2 WithProgress
     */
    public void publishTuwen2WithProgress(HashMap<String, String> params
            , HashMap<String, File> files,
            CountingRequestBody.ProgressListener progressLiseter,
            ResponsStringData responsDataString) {
        // Same fields as publishTuwen2WithEdit, sent to the save path with progress reporting.
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://app.news-portal.example:8073/a/content/save",
                "files", params, files, progressLiseter, responsDataString);
    }

    /**
     * 发布图文内容2
     *
     * @param params
     * @param files
     * @param responsDataString
     */
    public void publishTuwen2(HashMap<String, String> params
            , HashMap<String, File> files, ResponsStringData responsDataString) {
        // Save without progress, through the plain files overload. The identity keys match the
        // WithProgress variant.
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/content/save", params,
                files, responsDataString);
    }

    /**
     * 发布爆料
     *
     * @param params
     * @param files
     */
    public void publishBaoliao(HashMap<String, String> params
            , HashMap<String, File> files, ResponsStringData responsDataString) {
        // Report publish on the tips host, with createById, the name fields and the files map.
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://tips.news-portal.example:8089/prize/a/KoApp/addKoAdsApp", params, files, responsDataString);
    }

    /**
     * 发文
     *
     * @param hashMap
     * @param responsStringData
     */
    public void publishWenZheng(HashMap<String, String> hashMap, HashMap<String, File> files, ResponsStringData
            responsStringData) {
        // Same field set as publishBaoliao, sent to the petition host.
        hashMap.put("createById", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/KoApp/addKoAdsApp";
        httpRequest.httpRequest(URL, hashMap, files, responsStringData);
    }

    public void getUserByComuln(ResponsStringData responsStringData) {
        // Fresh map with the identity keys, asking for the columns the user's role allows.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/Comuln/findRoleColunmByUserId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 发布问政 投票 征集 问卷
     *
     * @param hashMap
     * @param files
     * @param responsStringData
     */
    public void publishAsk(HashMap<String, String> hashMap, HashMap<String, File> files, ResponsStringData
            responsStringData) {
        // Publishes a question, vote, collection or survey with userId (not createById) and the
        // files map.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/contentApi/publish/publishAsk";
        httpRequest.httpRequest(URL, hashMap, files, responsStringData);
    }

    /**
     * 发布视频
     *
     * @param hashMap           视频的描述信息
     * @param files             key为files,file 为value
     * @param progressListener  进度回调
     * @param responsStringData 结果回调
     */
    public void publishVideoWithProgress(HashMap<String, String> hashMap, HashMap<String, File> files,
                                         CountingRequestBody.ProgressListener progressListener, ResponsStringData
                                                 responsStringData) {
        // Video publish with progress. "files" is passed as the second argument here, while
        // uploadFiles and the media uploads further down pass "file".
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/contentApi/publish/publishVideo";
        httpRequest.httpRequestWithProgress(URL, "files", hashMap, files, progressListener, responsStringData);
    }

    /**
     * 编辑视频
     *
     * @param hashMap
     * @param files
     * @param progressListener
     * @param responsStringData
     */
    public void publishVideoEdit(HashMap<String, String> hashMap, HashMap<String, File> files,
                                 CountingRequestBody.ProgressListener progressListener, ResponsStringData responsStringData) {
        // Video edit with progress on the edit path, with the same fields as
        // publishVideoWithProgress.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/content/appEdit";
        httpRequest.httpRequestWithProgress(URL, "files", hashMap, files, progressListener, responsStringData);
    }

    /**
     * Video publish without progress, through the plain files overload.
     */
    public void publishVideo(HashMap<String, String> hashMap, HashMap<String, File> files, ResponsStringData
            responsStringData) {
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/contentApi/publish/publishVideo";
        httpRequest.httpRequest(URL, hashMap, files, responsStringData);
    }

    /**
     * 发布活动评论
     *
     * @param hashMap           请求参数
     * @param files             key为files,file 为value
     * @param responsStringData 结果回调
     */
    public void publishActy(HashMap<String, String> hashMap, HashMap<String, File> files, ResponsStringData
            responsStringData) {
        // Activity comment publish with the files map and the four identity keys.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/contentApi/publish/publishActy";
        httpRequest.httpRequest(URL, hashMap, files, responsStringData);
    }

    /**
     * 查询推荐段
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findRecommend(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Recommended section without userId; the user name fills appUser, user and userName.
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/contentApi/findRecommend";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 查询推荐端
     *
     * @param baseurl
     * @param hashMap
     * @param responsStringData
     */
    public void findRecommend(String baseurl, HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Base-URL variant: baseurl followed by the recommend path, through httpRequest_1, with
        // the same added keys.
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = baseurl + "/a/contentApi/findRecommend";
        httpRequest.httpRequest_1(URL, hashMap, responsStringData);
    }

    /**
     * 打赏配置接口
     *
     * @param hashMap           请求参数
     * @param responsStringData 回调
     */

    public void getRewardConfig(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Reward configuration read as a GET from HttpUrl.FIND_REWARD_CONFIG.
        hashMap.put("deviceType", "1");
        String URL = HttpUrl.FIND_REWARD_CONFIG;
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 打赏 数量
     *
     * @param hashMap
     * @param responsStringData
     */
    public void rewardCount(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Reward count read from HttpUrl.REWARD_COUNT_URL; the target id must be in params.
        hashMap.put("deviceType", "1");
        String URL = HttpUrl.REWARD_COUNT_URL;
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 打赏主持人
     *
     * @param hashMap
     * @param responsStringData
     */
    public void rewardHosts(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Host reward list read as a GET from HttpUrl.REWARD_HOSTS.
        hashMap.put("deviceType", "1");
        String URL = HttpUrl.REWARD_HOSTS;
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 参加活动
     *
     * @param hashMap           请求参数
     * @param responsStringData 回调
     */

    public void joinActy(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Joins an activity through httpRequest with the four identity keys.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/activityApi/joinActy";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 我的页面轮播
     *
     * @param responsStringData
     * @param followType
     */
    public void loadBizBanner(String followType, ResponsStringData responsStringData) {
        // Fresh map holding the identity keys plus followType exactly as given; the reply comes
        // from the all-followed path.
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        hashMap.put("followType", followType);
        String URL = "https://api.portal.example:8073/a/userApi/getAllFolloweds";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 关注 列表
     *
     * @param followType
     * @param responsStringData
     */
    public void loadFollow(String followType, ResponsStringData responsStringData) {
        // Same map as loadBizBanner, sent to the follower-list path.
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        hashMap.put("followType", followType);
        String URL = "https://api.portal.example:8073/a/userApi/getFollowerList";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 关注 被 关注  列表 信息
     *
     * @param hashMap
     * @param responsJsonObjectData
     */
    public void loadFollowAndFans(HashMap<String, String> hashMap, ResponsJsonObjectData<FollowAndFansBean>
            responsJsonObjectData) {
        // Nothing is added. params go straight to the follow-state list, parsed as
        // FollowAndFansBean.
        String URL = "https://api.portal.example:8073/a/userApi/getFollowerListWithFollowState";
        httpRequest.httpRequestGet(URL, hashMap, responsJsonObjectData);
    }

    /**
     * 获取 关注 被 关注  列表
     *
     * @param followType
     * @param userId
     * @param userName
     * @param responsStringData
     */
    public void loadFollowAuthor(String followType, String userId, String userName, ResponsStringData
            responsStringData) {
        // Like loadFollow, but for any user: the userId and userName arguments fill the identity
        // keys in place of the session values.
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("userId", userId);
        hashMap.put("appUser", userName);
        hashMap.put("user", userName);
        hashMap.put("userName", userName);
        hashMap.put("deviceType", "1");
        hashMap.put("followType", followType);
        String URL = "https://api.portal.example:8073/a/userApi/getFollowerList";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 我的页面 菜单
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findMyMenu(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Menu types for the profile page, with the business id added.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appMenuManage/findMenuType";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 统计启动接口
     *
     * @param responsStringData
     */
    public void statisticAppStart(ResponsStringData responsStringData) {
        // Start statistics with snake-case keys (create_by_id, source_type, app_name), unlike the
        // camel-case keys elsewhere. app_name comes from the app_name string resource. version is
        // the version name from VersionUtil.getLocalVersionName, not the numeric version that
        // checkVersion sends.
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("create_by_id", LoginKeyUtil.getBizUserId());
        hashMap.put("source_type", "1");
        hashMap.put("app_name", App.getInstance().getResources().getString(R.string.app_name));
        hashMap.put("deviceType", "1");
        hashMap.put("version", VersionUtil.getLocalVersionName(App.getInstance()));
        String URL = "http://203.0.113.10:8071/a/AppStatics/start";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 添加服务调用数量
     *
     * @param hashMap
     * @param responsStringData
     */
    public void addServiceCount(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Adds the same five keys as statisticAppStart to the caller's map and sends to the
        // service-count path on the same host.
        hashMap.put("create_by_id", LoginKeyUtil.getBizUserId());
        hashMap.put("source_type", "1");
        hashMap.put("app_name", App.getInstance().getResources().getString(R.string.app_name));
        hashMap.put("deviceType", "1");
        hashMap.put("version", VersionUtil.getLocalVersionName(App.getInstance()));
        String URL = "http://203.0.113.10:8071/a/life/addServiceCount";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    public void reportAction(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Headline log. centerId here is "2", not "23". Each optional value (IMEI, user id, phone,
        // ip) is added only when TextUtils.isEmpty reports it non-empty, so missing data drops the
        // key rather than sending an empty value.
        hashMap.put("centerId", "2");
        if (!TextUtils.isEmpty(App.getImei()))
            hashMap.put("imei", App.getImei());
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserID()))
            hashMap.put("userId", LoginKeyUtil.getUserID());
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserMobile()))
            hashMap.put("phone", LoginKeyUtil.getUserMobile());
        // Joins brand, model and OS release with dashes: brand A, model B and release 10 give
        // "A-B-10".
        hashMap.put("phoneName", "" + Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE);
        // region is set only when the street value passes this check. province, city and district
        // also need a non-null LocationUtils.address, and each comes from the matching Address
        // getter, which can itself return null.
        if (!TextUtils.isEmpty(LocationUtils.street) && LocationUtils.street != "-1") {
            hashMap.put("region", LocationUtils.street);
            if (LocationUtils.address != null) {
                hashMap.put("province", LocationUtils.address.getAdminArea());
                hashMap.put("city", LocationUtils.address.getLocality());
                hashMap.put("district", LocationUtils.address.getSubLocality());
            }
        }
        // The ip is looked up twice. The value sent is prefixed with an empty string, which only
        // turns the result into text.
        if (!TextUtils.isEmpty(LocationUtils.getIp(App.getInstance())))
            hashMap.put("ip", "" + LocationUtils.getIp(App.getInstance()));
        hashMap.put("deviceType", "1");

        String URL = "https://api.portal.example:8073/a/appHeadlineLog/add";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 获取 直播列表
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getLivingProgramList(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Live programme list by column, sent as a GET.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/programme/selectListComuln";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 滚动通知
     *
     * @param columnId
     * @param responsStringData
     */
    public void getGetGongGao(String columnId, ResponsStringData responsStringData) {
        // Rolling notice. columnId is passed as given, areaId comes from HttpRequest.getAreaId(),
        // and pageSize is fixed at "1".
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("columnId", columnId);
        hashMap.put("areaId", HttpRequest.getAreaId());
        hashMap.put("pageSize", "1");
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/coreNoticeAppHead/page";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 小程序配置
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getGetServiceSmallProgram(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Small-program menu by column, sent as a GET with a string callback.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appMenuFunction/getSmallMenuByColumnId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 小程序配置
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getGetServiceSmallProgram(HashMap<String, String> hashMap, ResponsJsonObjectData responsStringData) {
        // Same address as the other getGetServiceSmallProgram. Passing a raw ResponsJsonObjectData
        // selects this overload, which sends through httpRequest instead of httpRequestGet.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appMenuFunction/getSmallMenuByColumnId";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 获取 小程序配置
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getGetSmallProgram(HashMap<String, String> hashMap, ResponsJsonObjectData
            responsStringData) {
        // Small-program slot configuration through httpRequest with a raw JSON callback.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/coreSmallPositionConfig/getSmall";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * Same slot address as getGetSmallProgram, sent as a GET with a string callback.
     */
    public void coreSmallPositionConfig(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/coreSmallPositionConfig/getSmall";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 tag 列表
     *
     * @param hashMap
     * @param responsStringData
     */
    public void loadTagsList(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Tag list from HttpUrl.URL_GET_TAG_LIST with deviceType and the business id.
        hashMap.put("deviceType", "1");
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.URL_GET_TAG_LIST, hashMap, responsStringData);
    }

    /**
     * 获取 直播 节目列表 及 播放 地址
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getLivingProgramUrl(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Programme list with play addresses, sent through httpRequest; the live id comes from the
        // caller.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/programme/findList";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 获取 直播 地址
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getLivingProgramUrl_S(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Play address only, sent as a GET.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/live/url";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 新的 直播列表
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getNewLivingProgramUrl(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Live list from HttpUrl.URL_GET_LIVING, with deviceType added.
        hashMap.put("deviceType", "1");
        String URL = HttpUrl.URL_GET_LIVING;
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 新的 直播列表
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getNCNewLivingProgramUrl(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Same shape as getNewLivingProgramUrl, against HttpUrl.URL_GET_LIVING_NEW.
        hashMap.put("deviceType", "1");
        String URL = HttpUrl.URL_GET_LIVING_NEW;
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 节目 列表 id
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findTypeListId(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Replay type ids for a live item, sent as a GET.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appLiveBackType/getTypeByLiveId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 按 类型 获取 频道 列表
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getChannelListByType(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // The TV-service calls from here to countSeeLogAdd each add deviceType and send params as
        // a GET. Channel, column, album, type and paging keys all come from the caller.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/tv/channel/getChannelListByType";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 栏目 分页
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getColumnType(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Column page; page number and size are the caller's.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/column/getColumnPage";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 内容 分页
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getContentPage(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Content page for a column given in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/content/getContentPage";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 按 专辑 获取 内容 分页
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getContentPageByAlbum(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Content page limited to the album id in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/content/getContentPageByAlbum";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 电视 片段 分页
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findPage(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Fragment page for a channel.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/tv/fragment/findPage";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 按 专辑 id 获取 内容
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getContentByAlbumId(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Content of the album whose id is in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/content/getContentByAlbumId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 公告信息
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getNoticeByChannelId(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Notices for the channel id in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/notice/getNoticeByChannelId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 节目预告
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getProgramList(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Programme guide by type and time, both taken from params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/tv/playbill/getListByTypeAndTime";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }
    /**
     * 统计
     *
     * @param hashMap
     * @param responsStringData
     */
    public void countSeeLogAdd(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // View log sent as a GET; the viewed item must be in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/tv/api/behavior/seeLog";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }
    /**
     * 按 类型 获取 回放 列表
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findTypeListBack(HashMap<String, String> hashMap, ResponsJsonObjectData responsStringData) {
        // Replays by type, sent as a GET with a raw JSON callback.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appLiveBack/getBackByTypeId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 节目单
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getPlayBill(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Programme bill from HttpUrl.URL_GET_LIVING_BILL.
        hashMap.put("deviceType", "1");
        String URL = HttpUrl.URL_GET_LIVING_BILL;
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取天气
     *
     * @param hashMap
     * @param responsStringData
     */
    public void loadWeather(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Weather by city; the city must be in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/weather/getByCity";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取活动信息
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getKnockBonus(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Prize totals without paging, from the tip-off host.
        hashMap.put("deviceType", "1");
        String URL = "https://tipoff.portal.example:8089/prize/a/totalLog/findListNoPage";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 判断用户 是否 是黑名单用户
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findUserBlack(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Blacklist check on the petition host; the user to check comes from params.
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/koBlackList/checkBlack";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * list for user black list
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findUserBlackList(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Paged blacklist on the same petition host.
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/koBlackList/page";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * addAppeal
     *
     * @param hashMap
     * @param responsStringData
     */
    public void addAppeal(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Appeal sent through httpRequest on the petition host.
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/koBlackAppeal/appeal";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * findDepartmentList_bl
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findDepartmentList_bl(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Department list on the tip-off host; findDepartmentList_wz requests the same path on the
        // petition host.
        hashMap.put("deviceType", "1");
        String URL = "https://tipoff.portal.example:8089/prize/a/KoDepartemntAds/selectKoDepartemnts";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * findDepartmentList_wz
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findDepartmentList_wz(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Petition-host twin of findDepartmentList_bl, with the same single added key.
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/KoDepartemntAds/selectKoDepartemnts";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * tvComment
     *
     * @param hashMap
     * @param responsStringData
     */
    public void tvComment(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // TV comment through httpRequest, with the business id as commentUserId.
        hashMap.put("commentUserId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appLive/save/TVcomment";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * getTvComment
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getTvComment(HashMap<String, String> hashMap, String id, ResponsStringData responsStringData) {
        // id is appended to the comments path before deviceType is added to the map; the map
        // change does not affect the address already built.
        String URL = "https://api.portal.example:8073/a/appLive/tvCommentcomments/" + id;
        hashMap.put("deviceType", "1");
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 获取 直播 人气
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getLivingProgramRenqi(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Popularity count by tab id, sent as a GET.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appHeadlineLog/getCountByTabId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 新增视频 评论
     *
     * @param hashMap
     * @param responsStringData
     */
    public void programmeCommentsAdd(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Programme comment through httpRequest; the commenter and text come from params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/programmeComments/add";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 新增认证
     *
     * @param hashMap
     * @param responsStringData
     */
    public void setRealName(HashMap<String, String> hashMap, HashMap<String, File> files, ResponsStringData
            responsStringData) {
        // Real-name submission goes through HttpRequest.encryptDataRealName with the files map,
        // not through the plain httpRequest used elsewhere. userId and deviceType are added first.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appUserReal/add";
        httpRequest.encryptDataRealName(URL, hashMap, files, responsStringData);
    }

    /**
     * 是否 已经 认证
     *
     * @param responsStringData
     */
    public void getIsRealName(ResponsStringData responsStringData) {
        // Fresh map; asks whether the stored user has a real-name record.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appUserReal/findList";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 是否 已经 认证
     *
     * @param responsStringData
     */
    public void getVerifyRealName(ResponsStringData responsStringData) {
        // Sends realName and idNo as empty strings, together with the business id, as a GET.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("realName", "");
        hashMap.put("idNo", "");
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appUserReal/verifyRealName";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 热门 服务
     *
     * @param responsStringData
     */
    public void getHotService(ResponsStringData responsStringData) {
        // Top services for the stored user, from a fresh map.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/life/getTopService";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 服务类型
     *
     * @param responsStringData
     */
    public void getNewServiceType(ResponsStringData responsStringData) {
        // Service types for the stored user, from a fresh map.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/life/getNewServiceType";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 获取 新版 服务接口
     *
     * @param responsStringData
     */
    public void findNewServiceConfig(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Service configuration by module; the module comes from the caller, and the business id
        // is added.
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appConfigColumn/findListByModule";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 常用服务
     *
     * @param responsStringData
     */
    public void getUsedService(ResponsStringData responsStringData) {
        // Recently used services for the stored user.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/life/latestUsedService";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 添加服务
     *
     * @param hashMap
     * @param responsStringData
     */
    public void addUsedService(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Counts one service use through httpRequest; the service id must be in params.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/life/addServiceCount";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * 统计信息
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getCreaterInfor(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Author statistics as a GET with a string callback. The overload below takes a raw JSON
        // callback, which selects it.
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/userRelation/getStatisticsByUserId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    // 获取作者统计信息
    public void getCreaterInfor(HashMap<String, String> params, ResponsJsonObjectData listener) {
        // Raw ResponsJsonObjectData overload of getCreaterInfor, sent to a different host.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/userRelation/getStatisticsByUserId", params, listener);
    }

    /**
     * 获取活动作者信息
     */
    public void getCreaterInfor(String baseUrl, HashMap<String, String> params, ResponsStringData listener) {
        // Base-URL overload that sends through httpRequest_1.
        params.put("deviceType", "1");
        httpRequest.httpRequest_1(baseUrl + "/a/userRelation/getStatisticsByUserId", params, listener);
    }

    /**
     * 获取精选作者相关栏目
     */
    public void getAuthorColums(HashMap<String, String> params, ResponsStringData listener) {
        // Columns belonging to the author id in params.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/Comuln/findByUserId", params, listener);
    }

    /**
     * 获取美丽乡村栏目
     */
    public void getCountryColums(HashMap<String, String> params, ResponsStringData listener) {
        // Parent channels on the village service.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/channel/findParentList", params, listener);
    }

    // 获取作者发布得文章、且分页
    public void loadAuthorList(HashMap<String, String> params, ResponsJsonObjectData<RootNew> listener) {
        // An author's articles, paged, parsed as RootNew.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/contentApi/findListCreateByMe", params, listener);
    }

    // 判断频道是否有显示权限
    public void getShowLimit(HashMap<String, String> params, ResponsStringData listener) {
        // Permission check for showing a channel.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/contentApi/showLimit", params, listener);
    }

    // 美丽乡村  文明礼赞 排行
    public void getCountryGoodRank(HashMap<String, String> params, ResponsJsonObjectData<goodRankEntity> listener) {
        // Good-deed ranking parsed as goodRankEntity.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/deed/rank/list", params, listener);
    }

    // 美丽乡村  文明礼赞 列表
    public void getCountryGoodList(HashMap<String, String> params, ResponsJsonObjectData<RootNew> listener) {
        // Good-deed page parsed as RootNew.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/deed/page", params, listener);
    }

    // 获取美丽乡村个人信息
    public void getCountryInfor(HashMap<String, String> params, ResponsJsonObjectData<CountryEntity> listener) {
        // Village profile. The viewer's business id goes under visiterId, so the profile owner has
        // to be named in params.
        params.put("visiterId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/countryUser/userInfo", params, listener);
    }

    // 获取 创新 创造 创美 信息
    public void getCountryCQCMInfor(HashMap<String, String> params, ResponsStringData listener) {
        // Village statistics as a raw string.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/countryUser/countryData", params, listener);
    }

    // 资产资源列表 服务商品/农产品
    public void getCountryZCZXList(HashMap<String, String> params, ResponsStringData listener) {
        // Goods list sent through httpRequest, while the village list and rank reads next to it
        // use GET.
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/shop/goods/userList", params, listener);
    }

    // 资产资源排行 服务商品/农产品
    public void getCountryZCZXRank(HashMap<String, String> params, ResponsStringData listener) {
        // Goods ranking sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/shop/rankList", params, listener);
    }

    // 获取存智列表
    public void getCountryCunZhiList(HashMap<String, String> params, ResponsStringData listener) {
        // Note page sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/note/page", params, listener);
    }

    // 拉取最新聊天记录
    public void getfind_Users_LastestMsg(HashMap<String, String> params, ResponsStringData listener) {
        // Latest messages per conversation, as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMsg/findUsersLastestMsg", params, listener);
    }

    // 崩溃日志：只打印上传地址，不发送请求
    public void addErrorLog(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        params.put("deviceType", "1");
        String url = "https://api.newsapp.example:9100/message-platform/api/appHeadlineLog/addErrorLog";
        String deg = "url = " + url;
        Log.i("deg", deg);
    }

    // 发送聊天消息
    public void push_Users_Msg(HashMap<String, String> params, ResponsStringData listener) {
        // Sends a chat message through httpRequest; sender, receiver and text come from params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/appUserMsg/addAndPush", params, listener);
    }

    // 获取私聊信息
    public void loadPrivateChat(HashMap<String, String> params, ResponsStringData listener) {
        // Private chat list, sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMsg/chatList", params, listener);
    }

    // 获取历史的聊天消息
    public void find_Users_history_Msg(HashMap<String, String> params, ResponsStringData listener) {
        // Message history, sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMsg/findList", params, listener);
    }

    // 分享成功以后   调用  改变分享数量
    public void set_share_count(HashMap<String, String> params, ResponsStringData listener) {
        // Share counter. appUser holds the business id here, where other methods mostly put a user
        // name under that key.
        params.put("appUser", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/contentApi/share", params, listener);
    }

    // 存村有喜事   列表
    public void getCountryCunYouXiShi(HashMap<String, String> params, ResponsStringData listener) {
        // Village event page, sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/event/page", params, listener);
    }

    /********************************************************************************
     **************************************************************美丽乡村 专用
     ********************************************************************************
     */

    /**
     * 获取结对列表
     */
    public void getCountryUnionList(HashMap<String, String> params, ResponsJsonObjectData<CountryAllEntity> listener) {
        // Pairing list with the viewer under currentUserId, parsed as CountryAllEntity.
        params.put("currentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/union/list", params, listener);
    }

    /**
     * 获取美丽乡村子菜单
     */
    public void getCountryChildMenu(HashMap<String, String> params, ResponsStringData listener) {
        // Child channels on the village service.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/channel/findList", params, listener);
    }

    /**
     * 获取美丽乡村服务商底部按钮
     */
    public void getCountryButtomMenu(HashMap<String, String> params, ResponsStringData listener) {
        // Bottom menu for service providers.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMenu/findList", params, listener);
    }

    /**
     * 获取用户关注相关推荐 人和频道
     */
    public void getRecommendFollow(ResponsJsonObjectData<RecommendEntity> listener) {
        // Fresh map; asks for recommended people and channels to follow.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/userApi/newUserRecommend", params, listener);
    }

    /**
     * 获取用户关注后的 内容列表  包括作者的  频道的
     */
    public void getRecommendFollowContentList(HashMap<String, String> params, ResponsJsonObjectData<RootNew> listener) {
        // Content from followed authors and channels, parsed as RootNew.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/contentApi/findFollowedContents", params, listener);
    }

    /**
     * 获取存有喜事 详情
     */
    public void getCountryXishiDetail(String id, ResponsJsonObjectData<CountryNewsDetail> listener) {
        // Builds the event detail address by appending id to the path; the viewer goes under
        // currentUserId.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("currentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        String url = "http://village.newsapp.example/a/event/info/" + id;
        httpRequest.httpRequestGet(url, params, listener);
    }


    /**
     * 获取 文明礼赞 详情
     */
    public void getCountryGoodDetail(String id, ResponsJsonObjectData<CountryNewsDetail> listener) {
        // Good-deed detail built the same way as getCountryXishiDetail, on the deed path.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("currentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        String url = "http://village.newsapp.example/a/deed/info/" + id;
        httpRequest.httpRequestGet(url, params, listener);
    }


    /**
     * 结对点赞
     */
    public void countryDianZan(HashMap<String, String> params, ResponsStringData listener) {
        // Like sent through httpRequest; the liked item comes from params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/likeApi/like", params, listener);
    }

    /**
     * 结对取消点赞
     */
    public void countryUnDianZan(HashMap<String, String> params, ResponsStringData listener) {
        // Unlike, mirroring countryDianZan.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/likeApi/unlike", params, listener);
    }

    /**
     * 发布文明礼赞
     */
    public void publishCountryGood(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        // Good-deed publish with files; the author goes under publishUserId.
        params.put("publishUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/deed/publish", params, files, listener);
    }

    /**
     * 本社区所有乡村
     */
    public void countryUserGroup(HashMap<String, String> params, ResponsJsonObjectData<CountryGroupEntity> listener) {
        // Village group list through httpRequest, parsed as CountryGroupEntity.
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/countryUser/group", params, listener);
    }

    /**
     * 发布活动
     */
    public void publishCountryEvent(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        // Event publish with files and publishUserId.
        params.put("publishUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/event/publish", params, files, listener);
    }

    /**
     *
     * 服务商提交发布商品
     * @param params 参数 集合
     * @param files 图片参数 集合
     * @param listener 监听
     */
    public void publishCountryProduct(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        // Goods publish. The author goes under userId here, not publishUserId as in the two
        // publish methods above.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/shop/goods/publish", params, files, listener);
    }

    /**
     * 存智提交内容
     */
    public void publishCountryCunZhi(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        // Note save with files and userId.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/note/save", params, files, listener);
    }

    /**
     * 结对评论
     */
    public void countryAddComment(HashMap<String, String> params, ResponsStringData listener) {
        // Comment save with userId.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/commentApi/save", params, listener);
    }

    /**
     * 结对活动报名
     */
    public void countryEventBaoming(HashMap<String, String> params, ResponsStringData listener) {
        // Event sign-up with userId.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/signup/save", params, listener);
    }

    /**
     * 结对报名列表
     */
    public void countryBaoMingList(HashMap<String, String> params, ResponsJsonObjectData<BaoMingEntity> listener) {
        // Sign-up page through httpRequest, parsed as BaoMingEntity.
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/signup/page", params, listener);
    }

    // 获取存智详情
    public void getCountryCunZhiDetail(String id, ResponsJsonObjectData<CountryNewsDetail> listener) {
        // Note detail with id in the path, sent through httpRequest, while the event and deed
        // detail lookups use GET.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserId", LoginKeyUtil.getBizUserId());
        String url = "http://village.newsapp.example/a/note/info/" + id;
        params.put("deviceType", "1");
        httpRequest.httpRequest(url, params, listener);
    }

    /********************************************************************************
     ******************************************************************** 直播
     ********************************************************************************/

    /**
     * 获取直播房间
     */
    public void getLiveRoomID(HashMap<String, String> params, ResponsStringData listener) {
        // Room id lookup for a live article.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLiveArticle/getRoomId", params, listener);
    }

    /**
     * 获取直播列表数据
     * @param params 参数集合
     * @param listener 监听
     */
    public void getLiveList(HashMap<String, String> params, ResponsStringData listener) {
        // Live list as a raw string.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLive/liveList", params, listener);
    }

    /**
     * 获取直播详情
     */
    public void getLiveDetail(String id, ResponsStringData listener) {
        // Live detail with id appended to the info path and the business id as userId.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        String url = "https://api.newsapp.example:8073/a/appLive/info/" + id;
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(url, params, listener);
    }

    /**
     * 获取直播 下边列表  活动|互动
     */
    public void getLiveArticleList(HashMap<String, String> params, ResponsJsonObjectData<LiveArticleEntity> listener) {
        // Articles under a live item, parsed as LiveArticleEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLiveArticle/page", params, listener);
    }

    /**
     * 城市列表
     * @param params 网络请求参数
     * @param listener 监听
     */
    public void getCityList(HashMap<String, String> params, ResponsJsonObjectData<CityChangeBean> listener) {
        // City list with the typed CityChangeBean callback. The overload below sends the same
        // request with a string callback.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_CITY_CHANGE, params, listener);
    }

    /**
     * 城市列表
     * @param params 请求参数 HashMap 类型
     * @param listener 监听
     */
    public void getCityList(HashMap<String, String> params, ResponsStringData listener) {
        // String-callback twin of getCityList, with identical parameters and address.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_CITY_CHANGE, params, listener);
    }

    /**
     * 直播记录播放次数
     * @param id String 类型  模块ID
     * @param listener 监听
     */
    public void liveClickCount(String id, ResponsStringData listener) {
        // Click count for one live module id, sent as a GET.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("id", id);
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLive/addClickCount", params, listener);
    }

    /**
     * 直播评论
     */
    public void liveComment(HashMap<String, String> params, ResponsStringData listener) {
        // Live comment with the business id as commentUserId.
        params.put("commentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/appLive/save/comment", params, listener);
    }

    /**
     * 慢直播  提交留言
     */
    public void slowLiveComment(HashMap<String, String> params, ResponsStringData listener) {
        // Slow-live comment on a separate live path, with the same added keys as liveComment.
        params.put("commentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/live/a/appLive/save/comment", params, listener);
    }

    /********************************************************************************
     ********************************************************************** 积分返利
     *********************************************************************************/

    // 获取问政 积分列表
    public void getIntegrationRankWZ(ResponsStringData listener) {
        // Points ranking on the inquiry host, keyed by the stored mobile under koPhone as well as
        // by the business id.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("koPhone", LoginKeyUtil.getUserMobile());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://inquiry.newsapp.example:8075/prize/a/KoApp/selectIntegralRankingList", params, listener);
    }

    // 获取曝料 积分列表
    public void getIntegrationRankBL(ResponsStringData listener) {
        // Same map as getIntegrationRankWZ, sent to the tips host.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("koPhone", LoginKeyUtil.getUserMobile());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://tips.newsapp.example:8089/prize/a/KoApp/selectIntegralRankingList", params, listener);
    }

    /**
     * 获取曝料统计
     */
    public void getBaoLiaoCount(ResponsStringData listener) {
        // Report statistics keyed only by the stored mobile.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("koPhone", LoginKeyUtil.getUserMobile());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://tips.newsapp.example:8089/prize/a/KoApp/selectKoAdsStatisticsApp", params, listener);
    }

    /**
     * 获取我的曝料列表
     */
    public void getMyBaoLiaoList(HashMap<String, String> params, ResponsStringData listener) {
        // The user's reports on the tips host, by business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://tips.newsapp.example:8089/prize/a/KoApp/selectKoAdsMyApp", params, listener);
    }

    /**
     * 获取 我的问政列表
     */
    public void getMyWenZhengList(HashMap<String, String> params, ResponsStringData listener) {
        // Inquiry-host twin of getMyBaoLiaoList.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://inquiry.newsapp.example:8075/prize/a/KoApp/selectKoAdsMyApp", params, listener);
    }

    /**
     * 拉取二维码  的  地址
     */
    public void getLoadCodeUrl(HashMap<String, String> params, ResponsStringData listener) {
        // Looks up the QR page address.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/guide/pageUrl", params, listener);
    }

    /**
     * 用户填写邀请码
     */
    public void submitCode(HashMap<String, String> params, ResponsStringData listener) {
        // Submits an invitation code as a GET; the code comes from params.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appShareLog/save/shareCode", params, listener);
    }

    /**
     * 获取我的推荐人员列表
     */
    public void getSendPerson(HashMap<String, String> params, ResponsStringData listener) {
        // Sent through httpRequest to the share-log save path, with only deviceType added.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/appShareLog/save", params, listener);
    }

    /**
     * 获取农服列表数据
     */
    public void getPhoneList(HashMap<String, String> params, ResponsStringData listener) {
        // The phone-directory calls from here to searchTel add only deviceType and send params as
        // a GET. Grouping, paging and search text come from the caller.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/findList", params, listener);
    }

    /**
     * 获取农服首页列表
     */
    public void getPhoneGroups(HashMap<String, String> params, ResponsStringData listener) {
        // Directory groups for the first page.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/getPhoneGroups", params, listener);
    }

    /**
     * 获取农服最热
     */
    public void getPhoneHottest(HashMap<String, String> params, ResponsStringData listener) {
        // Most viewed entries.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/hottest", params, listener);
    }

    /**
     * 获取农服最新
     */
    public void getPhoneNewtest(HashMap<String, String> params, ResponsStringData listener) {
        // Newest entries.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/newest", params, listener);
    }

    /**
     * 获取农服首页推荐
     */
    public void getPhoneRecommend(HashMap<String, String> params, ResponsStringData listener) {
        // Recommended entries.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/recommend", params, listener);
    }

    /**
     * 根据一级分类查询电话
     */
    public void getPhoneByGroup(HashMap<String, String> params, ResponsStringData listener) {
        // Entries under the first-level group in params.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/corePhoneByGroup", params, listener);
    }


    /**
     * 继续搜索 农服信息
     */
    public void searchTel(HashMap<String, String> params, ResponsStringData listener) {
        // Search using the text in params.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/search", params, listener);
    }

    /**
     * 添加农服浏览次数
     */

    public void addRecord(HashMap<String, String> params, ResponsStringData listener) {
        // Directory view count, sent through httpRequest.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/corePhone/addRecord", params, listener);
    }

    /**
     * 获取媒体号首页底部菜单
     */
    public void getBottomMenu(HashMap<String, String> params, ResponsStringData listener) {
        // Bottom menu from the media service.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://media.newsapp.example/ydmedia/ydmedia/menu/getMenu", params, listener);
    }

    /**
     * 媒体号点击菜单
     */
    public void clickMenu(HashMap<String, String> params, ResponsStringData listener) {
        // Menu click sent through httpRequest to the media service.
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://media.newsapp.example/ydmedia/ydmedia/menu/click", params, listener);
    }

    /**
     * 获取农服首页分类菜单
     */
    public void getServiceMenu(ResponsStringData listener) {
        // Fresh map containing only deviceType.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/life/getServiceType", params, listener);
    }

    /**
     * 获取农服一二级分类
     */
    public void getServicetType(HashMap<String, String> params, ResponsStringData listener) {
        // Second-level service types for a first-level type given in params.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/life/getServiceListByType1", params, listener);
    }

    /**
     * 从服务器上删除
     */
    public void deleteUserData(HashMap<String, String> params, ResponsStringData listener) {
        // Deletes content through httpRequest; the content id must be in params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/contentApi/deleteContent", params, listener);
    }

    /**
     * 统计用户操作数据
     */
    public void countUserOper(HashMap<String, String> params, ResponsStringData listener) {
        // Behaviour counter with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/contentApi/updateBehaviorCount", params, listener);
    }

    /**
     * 统计用户操作数据
     */
    public void countUserOper(String baseUrl, HashMap<String, String> params, ResponsStringData listener) {
        // Base-URL behaviour counter through httpRequest_1, without userId.
        params.put("deviceType", "1");
        httpRequest.httpRequest_1(baseUrl + "/a/contentApi/updateBehaviorCount", params, listener);
    }

    /****************************************************************
     *******************************************************发送推荐日志
     ****************************************************************/
    public void addRecommendLog(Rows model, ResponsStringData listener) {
        // Logs a click on a recommended item. The map is built fresh and sent through httpRequest,
        // with serviceName carried in the address's query string.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("centerId", "23");
        params.put("deviceType", "1");
        params.put("testId", "0");
        // clickTime is the current time formatted with the yyyy-MM-dd HH:mm:ss pattern, in the
        // device's default time zone, at the moment of the call.
        params.put("clickTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        // userId is the plain user id whether logged in or not; account and headPic are added only
        // when logged in.
        params.put("userId", LoginKeyUtil.getUserID());
        if (LoginKeyUtil.isLogin()) {
            params.put("account", LoginKeyUtil.getUserAccount());
            params.put("headPic", LoginKeyUtil.getUserPhoto());
        }
        params.put("userType", "1");
        // recommType is the file type as text, so 2001 becomes "2001".
        params.put("recommType", TextUtils.isEmpty("" + model.getFileType()) ? "" : "" + model.getFileType());// 推荐类型
        params.put("recommContentId", TextUtils.isEmpty(model.getId()) ? "" : model.getId());// 推荐的内容id
        // For file types 2001 to 2008, 10, 7001, 7002, 8001, 8002 and 9001, the title comes from
        // the advertise content, or "" when that is null; any other type uses the item's own
        // title. Type 2003 without advertise content gives "", and type 1 gives model.getTitle().
        String recommContentTitle = model.getFileType() == 2001||model.getFileType() == 2002||model.getFileType() == 2003||model.getFileType() == 2004||model.getFileType() == 2005||model.getFileType() == 2006||model.getFileType()==2007||model.getFileType()==2008 || model.getFileType() == 10 || model.getFileType() == 7001 || model.getFileType() == 7002 || model.getFileType() == 9001 || model.getFileType() == 8001 || model.getFileType() == 8002   ? (model.getAdvetiseContent() != null ? model.getAdvetiseContent().getTitle() : "") : model.getTitle();
        // The link follows the same type list: listed types take the advertise link, and all
        // others send "". Keep this list and the one above in step, or titles and links will come
        // from different sources.
        String recommContentUrl = model.getFileType() == 2001||model.getFileType() == 2002||model.getFileType() == 2003||model.getFileType() == 2004||model.getFileType() == 2005||model.getFileType() == 2006||model.getFileType()==2007 ||model.getFileType()==2008|| model.getFileType() == 10 || model.getFileType() == 7001 || model.getFileType() == 7002 || model.getFileType() == 9001 || model.getFileType() == 8001 || model.getFileType() == 8002  ? (model.getAdvetiseContent() != null ? model.getAdvetiseContent().getLinkUrl() : "") : "";
        // A null or empty title or link becomes "", so both keys are present in every log.
        params.put("recommContentTitle", TextUtils.isEmpty(recommContentTitle) ? "" : recommContentTitle);// 推荐的内容标题
        params.put("recommContentUrl", TextUtils.isEmpty(recommContentUrl) ? "" : recommContentUrl);// 推荐的内容链接
        httpRequest.httpRequest("https://api.newsapp.example:8073/appBack-web/interfacebus?serviceName=addRecommLog", params, listener);
    }

    /**
     * 上传文件
     * @param params
     * @param filesMap
     * @param resData
     */
    public void uploadFiles(HashMap<String,String> params, HashMap<String, File> filesMap, CountingRequestBody.ProgressListener progressListener, ResponsStringData resData) {
        // Media upload with progress; "file" is the second argument passed to
        // httpRequestWithProgress here.
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/fileUpload","file",params,filesMap,progressListener,resData);
    }


    public void getAppNDSIp(ResponsStringData resData) {
        // Clears the cached "##dns" entry and the spare base URL by setting both to empty strings,
        // then asks the IP list; the caller sets the spare URL from the answer.
        CacheManager.getInstance().saveNewByPageFlag("##dns","");
        App.getInstance().setSpareUrl("");
        // A new empty map is passed, so this request carries no parameters, not even deviceType.
        httpRequest.httpRequestGet(HttpUrl.URL_DNS_IP, new HashMap<String, String>(), resData);
    }

    /**
     * Tab list from the fixed host, sent as a GET.
     */
    public void getTab(HashMap<String,String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/columnType/findNewAllList",params,resData);
    }
    /**
     * point is a base address. The tab path is appended and sent through httpRequest_2, a
     * different send call from the _1 variants.
     */
    public void getTab(String point,HashMap<String,String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest.httpRequest_2(point+"/a/columnType/findNewAllList",params,resData);
    }

    /**
     * 获取发布按钮
     * @param params
     * @param resData
     */
    public void getPublishMenus(HashMap<String,String> params, ResponsStringData resData) {
        // Publish buttons for the column in params.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/appBtnFunction/getMenuByColumnId",params,resData);
    }


    /**
     * Same request as getTab(point, ...), with the base named url.
     */
    public void getTestTab(String url,HashMap<String,String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest.httpRequest_2(url+"/a/columnType/findNewAllList",params,resData);
    }


    /**
     * liveId is appended to the comments path; userId and deviceType are added to params.
     */
    public void getLiveComment(HashMap<String,String> params, String liveId, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        String URL_ATTENTION = "https://api.example:8073/a/appLive/comments/"+liveId;
        params.put("deviceType","1");
        httpRequest.httpRequestGet(URL_ATTENTION,params,resData);
    }

    /**
     * 上传文件
     * @param params
     * @param filesMap
     * @param resData
     */
    public void uploadImages(HashMap<String,String> params, HashMap<String, File> filesMap, CountingRequestBody.ProgressListener progressListener, ResponsStringData resData) {
        // Image upload with progress. This overload takes a HashMap of files.
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/pic/save","file",params,filesMap,progressListener,resData);
    }
    /**
     * 上传文件
     * @param params
     * @param filesMap
     * @param resData
     */
    public void uploadImages(HashMap<String,String> params, Map<String, File> filesMap, CountingRequestBody.ProgressListener progressListener, ResponsStringData resData) {
        // Map overload of uploadImages. A HashMap argument still selects the HashMap version
        // above, because Java picks the most specific parameter type, so this one runs only for
        // other Map types. Both overloads send to the same address.
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/pic/save","file",params,filesMap,progressListener,resData);
    }

    /**
     * 上传文件
     * @param params
     * @param filesMap
     * @param resData
     */
    public void uploadVideos(HashMap<String,String> params, HashMap<String, File> filesMap, CountingRequestBody.ProgressListener progressListener, ResponsStringData resData) {
        // Video upload with progress, using the same "file" argument as the image upload.
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/video/upload","file",params,filesMap,progressListener,resData);
    }
    /**
     * 上传文件
     * @param params
     * @param filesMap
     * @param resData
     */
    public void uploadAudio(HashMap<String,String> params, HashMap<String, File> filesMap, CountingRequestBody.ProgressListener progressListener, ResponsStringData resData) {
        // Audio upload with progress.
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/audio/upload","file",params,filesMap,progressListener,resData);
    }

    /**
     * 获取邀请排行榜
     * @param params
     * @param resData
     */
    public void getInviteRank(HashMap<String,String> params, ResponsJsonObjectData<InviteEntity> resData) {
        // Invite ranking parsed as InviteEntity, with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/appShareLog/rank",params,resData);
    }

    /**
     * 获取邀请记录
     * @param params
     * @param resData
     */
    public void getInvitelogs(HashMap<String,String> params, ResponsJsonObjectData<LogsEntity> resData) {
        // Invite logs parsed as LogsEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/appShareLog/logs",params,resData);
    }

    /**
     * 获取关注列表
     */
    public void often(ResponsStringData resData) {
        // Followed list with pageSize fixed at "50" and no page number, so only the first page is
        // requested.
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("pageSize","50");
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/getFollowedList",params,resData);
    }
    /**
     * 获取推荐列表
     * @param params
     * @param resData
     */
    public void recommendList(HashMap<String,String> params, ResponsStringData resData) {
        // Recommended users for the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/userRecommend",params,resData);
    }
    /**
     * 其他角色列表
     */
    public void otherList(ResponsStringData resData) {
        // Recommendations grouped by role, from a fresh map.
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/userRecommendGroupByRoleId",params,resData);
    }

    /**
     * 猜你喜欢
     *
     */
    public void gussLike(ResponsStringData resData) {
        // Recommendations based on user labels, from a fresh map.
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/userLabelRecommend",params,resData);
    }
    /**
     * 搜索用户
     * @param params
     * @param resData
     */
    public void searchList(HashMap<String,String> params, ResponsStringData resData) {
        // User search; the search text comes from params.
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/userSearch",params,resData);
    }
    /**
     * 分享码.
     * @param params
     * @param resData
     */
    public void getInvitation(HashMap<String,String> params, ResponsStringData resData) {
        // Share code for the user id in params.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/shareCode/getByUserId",params,resData);
    }

    /**删除擂台*/
    public void  deleteKnock(HashMap<String, String> params, ResponsStringData resData) {
        // Removes a report on the report host; deleteKnockWZ sends the same map to the inquiry
        // host. In the BL and WZ pairs below, the suffix alone picks the host.
        params.put("deviceType","1");
        httpRequest. httpRequest("https://report.example:8089/prize/a/KoApp/removeKoAds",params,resData);
    }

    /**
     * Inquiry-host twin of deleteKnock.
     */
    public void deleteKnockWZ(HashMap<String, String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest. httpRequest("https://inquiry.example:8075/prize/a/KoApp/removeKoAds",params,resData);
    }


    /**获取擂台详情
     * @param params
     * @param resData*/
    public void detialKnockBL(HashMap<String,String> params, ResponsJsonObjectData<BaseEntity> resData) {
        // Report detail parsed as BaseEntity, with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://report.example:8089/prize/a/KoApp/selectKoAdsDetailsApp",params,resData);
    }


    /**
     * Inquiry-host twin of detialKnockBL.
     */
    public void detialKnockWZ(HashMap<String,String> params, ResponsJsonObjectData<BaseEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://inquiry.example:8075/prize/a/KoApp/selectKoAdsDetailsApp",params,resData);
    }

    /**获取擂台满意度评价列表
     * @param params
     * @param resData*/
    public void findSatisfactionList( HashMap<String,String> params, ResponsStringData resData) {
        // Satisfaction appraisals on the report host.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://report.example:8089/prize/a/KoApp/getSatisfactionAppraise",params,resData);
    }


    /**获取擂台记录列表
     * @param params
     * @param resData*/
    public void recordListBL(HashMap<String,String> params, ResponsStringData resData) {
        // Record list on the report host; recordListWZ requests the inquiry host instead.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://report.example:8089/prize/a/koRecord/findRecordList",params,resData);
    }

    /**
     * Inquiry-host twin of recordListBL.
     */
    public void recordListWZ(HashMap<String,String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://inquiry.example:8075/prize/a/koRecord/findRecordList",params,resData);
    }
    /**发送评价*/
    public void  sendEvaluateBL(HashMap<String, String> params, ResponsStringData resData) {
        // Appraisal through httpRequest on the report host.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://report.example:8089/prize/a/KoAds/appraise",params,resData);
    }

    /**
     * Inquiry-host twin of sendEvaluateBL.
     */
    public void sendEvaluateWZ(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://inquiry.example:8075/prize/a/KoAds/appraise",params,resData);
    }

    /**获取事件数据，未缓存地区时默认地区 23*/
    public void rmhEvent(HashMap<String, String> params, ResponsStringData resData) {
        // area is the cached localityCenterId when StringUtils.isEmpty says one is stored, and
        // "23" otherwise; on the cached path the cache is read twice. The request goes through
        // httpRequest.
        if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))){
            params.put("area","23");
        }else{
            params.put("area",CacheManager.getInstance().readNewByPageFlag("localityCenterId"));
        }
        params.put("deviceType","1");
        httpRequest. httpRequest("http://platform.example/api/event/app",params,resData);
    }
    /**获取易达号数据*/
    public void rmhCheck(ResponsStringData resData,HashMap<String, String> params) {
        // In this signature the parameters come after the callback, the reverse of the order used
        // by the other methods here.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userList/checkYidahao",params,resData);
    }

    public void rmhOpen(ResponsStringData resData) {
        // Applies for the account through httpRequest, from a fresh map.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://api.example:8073/a/userList/applyYidahao",params,resData);
    }

    public void  rmhBind(String mobile,ResponsStringData resData) {
        // Binds mobile to the stored business id.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("mobile", mobile);
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/userList/bindPhone",params,resData);
    }
    /**
     * 获取活动消息
     */
    public void getActivityMessage(ResponsStringData resData) {
        // Latest available activity page, with only deviceType sent.
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/sendMsg/getLastAvailableActivityHtml",params,resData);
    }
    /**
     * 获取投票列表
     *
     */
    public void getVote(HashMap<String, String> params, ResponsJsonObjectData<BaseVoteEntity> resData) {
        // Vote list parsed as BaseVoteEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("http://platform.example/ydmedia/ydmedia/vote/findAppList",params,resData);
    }

    public void getStopVote(HashMap<String, String> params, ResponsStringData resData) {
        // Edits a vote with the business id under createBy.
        params.put("createBy", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("http://platform.example/ydmedia/ydmedia/vote/editVote",params,resData);
    }


    public void getDeleteVote(HashMap<String, String> params, ResponsStringData resData) {
        // Deletes a vote for the business id, through httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("http://platform.example/ydmedia/ydmedia/vote/delete",params,resData);
    }

    public void getTaskNumber(HashMap<String, String> params, ResponsStringData resData) {
        // Sent as a GET to the online-time path with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/upOnLineTime",params,resData);
    }

    /**热门擂台详情*/
    public void hotKnock(HashMap<String,String> params, ResponsJsonObjectData<RootNew> resData) {
        // Hot report list parsed as RootNew; only deviceType is added.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAllHotKoAds",params,resData);
    }
    /**获取任务列表里的数据*/
    public void getMineTask(HashMap<String, String> params, ResponsJsonObjectData<BaseTaskEntity> resData) {
        // Daily task points parsed as BaseTaskEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/findUserEveryDayOpPoints",params,resData);
    }


    /*================用户签章=================*/
    public void signatureSave(HashMap<String, String> params, ResponsStringData resData) {
        // Signature save through httpRequest.
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://api.example:8073/a/appUserPromise/save",params,resData);
    }
    /**获取顶栏下额栏目*/
    public void getTopMenu(HashMap<String, String> params, ResponsStringData resData) {
        // When StringUtils.isEmpty reports no business id, userId "1" is sent in its place, so a
        // request is still made for a visitor.
        if (StringUtils.isEmpty(LoginKeyUtil.getBizUserId())){
            params.put("userId", "1");
        }else{
            params.put("userId",LoginKeyUtil.getBizUserId());
        }
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/appMenuFunction/getMenuByColumnType1",params,resData);
    }


    /**保存提交问题*/
    public void saveQuestion(HashMap<String, String> params, ResponsStringData resData) {
        // Saves a question with the business id under createById.
        params.put("createById",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/saveQuestion",params,resData);
    }

    /**获取问题详情*/
    public void getQuestion(HashMap<String, String> params, ResponsJsonObjectData<NewDetail> resData) {
        // Question detail parsed as NewDetail.
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/getQuestion",params,resData);
    }

    /**回答详情*/
    public void findAnswer(HashMap<String, String> params, ResponsStringData resData) {
        // Answer list returned as a string.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAnswerList",params,resData);
    }

    public void findAnswer1(HashMap<String,String> params, ResponsJsonObjectData<RootNew> resData){
        // Same address as findAnswer, parsed as RootNew.
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAnswerList",params,resData);
    }
    /**获取报题头部信息
     * @param params
     * @param resData*/
    public void getQuesHead(HashMap<String,String> params, ResponsJsonObjectData<MineQuesHeadEntity> resData) {
        // Header figures parsed as MineQuesHeadEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/getAnswerData",params,resData);
    }
    /** 获取报题 - 我的收藏
     * @param params
     * @param resData*/
    public void getQuesCollect(HashMap<String,String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Collected questions parsed as BaseQuestionEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findQuestionCollections",params,resData);

    }
    /**获取报题列表数据*/
    public void getQuesList(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Sends the business id under both userId and createById.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("createById",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findQuestionList",params,resData);
    }

    /**获取回答列表*/
    public void getAnswerList(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Same id pair as getQuesList, on the answer-list path.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("createById",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAnswerList",params,resData);
    }

    /**获取筛选来访*/
    public void getAnswerVisit(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Invited questions for the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/invitedQuestions",params,resData);
    }

    /**获取筛选推荐*/
    public void  getAnswerCommend( HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Recommended questions for the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/recommendQuetions",params,resData);
    }

    /**获取筛选搜索*/
    public void   getAnswerSearch(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Search through the highlight path, parsed as BaseQuestionEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/searchHighlight",params,resData);
    }

    /**获提交回答*/
    public void commitQues(HashMap<String, String> params, ResponsJsonObjectData<BaseCommitEntity> resData) {
        // Answer save with a BaseCommitEntity callback. The ResponsStringData overload below sends
        // the same request, and the callback type alone selects between them.
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/saveAnswer",params,resData);
    }
    public void commitQues(HashMap<String, String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/saveAnswer",params,resData);
    }

    /**邀请回答*/
    public void inviteAnswer( HashMap<String, String> params, ResponsStringData resData) {
        // Invites someone to answer, as a GET.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/invite",params,resData);
    }


    /**邀请回答列表数据推荐*/
    public void recommendAnswerList( HashMap<String, String> params, ResponsStringData resData) {
        // Users suggested for answering.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findUserToAnwser",params,resData);
    }

    /**邀请回答列表数据搜索*/
    public void searchAnswerList(HashMap<String, String> params, ResponsStringData resData) {
        // Search for users to invite to answer.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/searchUserToAnswer",params,resData);
    }

    /**广告*/
    public void answerBanner(HashMap<String, String> params, ResponsJsonObjectData<BaseBannerEntity> resData) {
        // Banner parsed as BaseBannerEntity, with the same path and keys as loadQuestionBanner.
        params.put("type", "10000");
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/getBanner",params,resData);
    }

    /**忽略来访*/
    public void ignoreVisit(HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // The business id goes under invitedUserId.
        params.put("invitedUserId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/ignoreInvite",params,resData);
    }


    /**提交帮助建议*/
    public void commitService( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // Help suggestion through httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://api.example:8073/a/appHelpSuggest/save",params,resData);
    }
    /**提交转发*/
    public void commitForward( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // Writes the business id to the info log under the tag follow before sending, so the id is
        // read twice.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        Log.i("follow","userId = "+LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest("https://api.example:8073/a/contentRelayAPI/saveRelay",params,resData);
    }
    /**求助*/
    public void commitHelp( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // Help request sent to HttpUrl.URL_HELP.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest(HttpUrl.URL_HELP,params,resData);
    }
    /**转发详情*/
    public void frowardDetail( HashMap<String, String> params, ResponsJsonObjectData<ForwardDetailEntity> resData) {
        // Forward detail through httpRequest, parsed as ForwardDetailEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentRelayAPI/getRelay",params,resData);
    }
    /**转发评论*/
    public void commitForward_( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // Comment on a forward with the same fields as sendCommentForNews, parsed as
        // BaseNullEntity.
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("commentUserId", LoginKeyUtil.getUserID());
        params.put("user", LoginKeyUtil.getUserName());
        params.put("token", LoginKeyUtil.getLoginToken());
        params.put("userName", LoginKeyUtil.getUserName());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/save/comment",params,resData);
    }

    /**
     * 取消/添加收藏
     *
     */
    public void baseCollect(HashMap<String, String> params, ResponsJsonObjectData<BottomEntity> resData) {
        // Collect sent as a GET and parsed as BottomEntity. appUser has no anonymous fallback
        // here, unlike collectNews.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/save/collection",params,resData);
    }

    /**
     * 取消收藏
     */
    public void baseCollecnCancel(HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> responsCode) {

        // Cancel-collect through httpRequest, parsed as BaseNullEntity.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/contentApi/cancle/collection", params, responsCode);
    }

    /**
     * 点赞
     */
    public void baseAgree(HashMap<String, String> params, ResponsJsonObjectData<BottomEntity> responsCode) {
        // Like with the same login-based userId choice as newsPraise, through httpRequest, parsed
        // as BottomEntity.
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getBizUserId());
        } else {
            params.put("userId", LoginKeyUtil.getLoginOnlyId());
        }
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/contentApi/praise", params, responsCode);
    }

    /**
     * 反对
     */
    public void baseAgreeCancel(HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> responsCode) {

        // Sends to the dislike path with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/contentApi/save/dislike", params, responsCode);
    }


    public void setUserSilence(HashMap<String, String> params, ResponsStringData responsCode) {

        // Toggles silence for a group member as a GET; the group and target come from params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/silence", params, responsCode);
    }


    /**
     * 移除群成员
     */
    public void removeMember(HashMap<String, String> params, ResponsStringData responsCode) {
        // Removes a member; group and member come from params.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/removeMember", params, responsCode);
    }

    /**
     * 加入群 不需要审核的群聊直接加入
     *
     * @param groupId
     */
    public void joinGroup(String groupId, ResponsStringData responsCode) {
        // Fresh map; joins a group that needs no review.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("groupId", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/joinGroup", params, responsCode);
    }

    /**
     * 加入群申请
     *
     * @param params
     */
    public void joinApply(HashMap<String, String> params, ResponsStringData responsCode) {
        // Join application for groups that need review.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/joinApply", params, responsCode);
    }

    /**
     * 查询我的所在群聊列表
     *
     * @param responsCode
     */
    public void findMyGroups(ResponsStringData responsCode) {
        // Fresh map; lists the user's groups.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findMyGroups", params, responsCode);
    }

    /**
     * 查询群成员
     */
    public void findMembers(HashMap<String, String> params, ResponsStringData responsCode) {
        // Members of the group in params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findMembers", params, responsCode);
    }

    /**
     * 查询该群的文件列表
     *
     * @param params
     * @param responsCode
     */
    public void findFileList(HashMap<String, String> params, ResponsStringData responsCode) {
        // Files of the group in params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupfile/findList", params, responsCode);
    }

    /**
     * 保存群文件
     *
     * @param fileName
     * @param responsCode
     */
    public void saveFile(String fileName, ResponsStringData responsCode) {
        // The file name string is the whole httpRequest11 payload.
        httpRequest.httpRequest11("https://api.newsportal.example:8073/a/chatGroupfile/saveFiles", fileName, responsCode);
    }

    /**
     * 删除群文件
     *
     * @param params
     * @param responsCode
     */
    public void deleteFile(HashMap<String, String> params, ResponsStringData responsCode) {
        // Removes a group file through httpRequest.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupfile/removeFile", params, responsCode);
    }


    public void findAlbumList(HashMap<String, String> params, ResponsStringData responsCode) {
        // Album page for a group, with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/findAlbumPage", params, responsCode);
    }

    public void createAlbum(HashMap<String, String> params, ResponsStringData responsCode) {
        // Creates an album as a GET.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/createAlbum", params, responsCode);
    }

    /**
     * 查询该相册详情
     */
    public void albumInfo(HashMap<String, String> params, ResponsStringData responsCode) {
        // Album detail.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/albumInfo", params, responsCode);
    }

    /**
     * 编辑相册
     */
    public void editAlbum(HashMap<String, String> params, ResponsStringData responsCode) {
        // Album edit through httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/editAlbum", params, responsCode);
    }

    /**
     * 删除相册
     */
    public void deleteAlbum(HashMap<String, String> params, ResponsStringData responsCode) {
        // Album delete through httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/deleteAlbum", params, responsCode);
    }

    /**
     * 查询该相册所有照片
     */
    public void findPhotoList(HashMap<String, String> params, ResponsStringData responsCode) {
        // Photos in an album, paged by date.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/findPhotoPageByDate", params, responsCode);
    }

    /**
     * 删除相册照片
     */
    public void deletePhoto(HashMap<String, String> params, ResponsStringData responsCode) {
        // Photo delete through httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/deletePhoto", params, responsCode);
    }

    /**
     * 上传图片
     */
    public void uploadPhoto(HashMap<String, String> params, ResponsStringData responsCode) {
        // Adds a photo record. No files map is passed here, only params.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/addPhoto", params, responsCode);
    }

    /**
     * 查询我加入的所有群集合
     *
     * @param responsCode
     */
    public void findJoinedGroups(ResponsStringData responsCode) {
        // Fresh map; lists joined groups.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findJoinedGroups", params, responsCode);
    }

    /**
     * 查询全部群
     *
     * @param params
     * @param responsCode
     */
    public void findAllGroups(HashMap<String, String> params, ResponsStringData responsCode) {
        // All groups; only deviceType is added.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findAllGroups", params, responsCode);
    }

    /**
     * 更新群设置
     *
     * @param params
     */
    public void groupEdit(HashMap<String, String> params, ResponsStringData responsCode) {
        // Group settings update with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/edit", params, responsCode);
    }

    /**
     * 创建群聊
     *
     * @param params
     */
    public void groupCreate(HashMap<String, String> params, ResponsStringData responsCode) {
        // Both userId and createById carry the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/create", params, responsCode);
    }

    /**
     * 获取所有标签
     *
     * @param params
     * @param responsCode
     */
    public void getAllTag(HashMap<String, String> params,
                          ResponsJsonObjectData<TagEntity> responsCode) {
        // All tags, parsed as TagEntity.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findAllTags", params,
                responsCode);
    }

    /**
     * 添加群成员
     *
     * @param params
     */
    public void addMembers(HashMap<String, String> params, ResponsStringData responsCode) {
        // Adds members named in params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/addMembers", params, responsCode);
    }

    /**
     * 添加管理员
     *
     * @param params
     */
    public void addManagers(HashMap<String, String> params, ResponsStringData responsCode) {
        // Adds admins named in params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAdmin/addAdmin", params, responsCode);
    }

    /**
     * 删除管理员
     *
     * @param params
     */
    public void delManagers(HashMap<String, String> params, ResponsStringData responsCode) {
        // Removes admins named in params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAdmin/removeAdmin", params, responsCode);
    }

    /**
     * 退出群聊
     *
     * @param groupId
     */
    public void exitGroup(String groupId, ResponsStringData responsCode) {
        // Fresh map; leaves the group.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("groupId", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/exitGroup", params, responsCode);
    }

    /**
     * 群主转让
     *
     * @param params
     */
    public void createrExitGroup(HashMap<String, String> params, ResponsStringData responsCode) {
        // Only deviceType is added; the new owner must be named in params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/createrExitGroup", params,
                responsCode);
    }

    /**
     * 查看标签
     *
     * @param groupId
     * @param responsCode
     */
    public void findTags(String groupId, ResponsStringData responsCode) {
        // Tags for one group, from a fresh map.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("groupId", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findTags", params, responsCode);
    }

    /**
     * 编辑标签
     *
     * @param groupId
     * @param tags
     * @param responsCode
     */
    public void editTags(String groupId, String tags, ResponsStringData responsCode) {
        // tags is one string, sent as given.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("groupId", groupId);
        params.put("tags", tags);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/editTags", params, responsCode);
    }

    /**
     * 获取设置数据
     *
     * @param responsCode
     */
    public void getEditName(ResponsStringData responsCode) {
        // Fresh map with only deviceType, sent through httpRequest.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/littleAuthor/getSettingData", params, responsCode);
    }

    /**
     * 解散群聊
     *
     * @param groupId
     */
    public void disbandGroup(String groupId, ResponsStringData responsCode) {
        // Fresh map; disbands the group.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("groupId", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/disbandGroup", params, responsCode);
    }

    /**
     * 检查群主或管理员
     *
     * @param groupId
     */
    public void checkAdmin(String groupId, ResponsStringData responsCode) {
        // Checks the owner or admin role of the stored user in a group.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("groupId", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAdmin/checkAdmin", params, responsCode);
    }

    /**
     * 获取群聊信息
     *
     * @param groupId
     * @param responsCode
     */
    public void groupInfo(String groupId, ResponsStringData responsCode) {
        // The group id goes under "id", not "groupId".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("id", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/info", params, responsCode);
    }

    /**
     * 获取群成员信息
     *
     * @param groupId     组id
     * @param userId      用户id
     * @param responsCode
     */
    public void memberInfo(String groupId, String userId, ResponsStringData responsCode) {
        // The userId argument, not the session, names the member.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("groupId", groupId);
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/memberInfo", params, responsCode);
    }

    /**
     * 赞赏列表
     *
     * @param params
     * @param responseCode
     */
    public void getAgreeList(HashMap<String, String> params, ResponsJsonObjectData<AgreeEntity> responseCode) {
        // Appreciation list parsed as AgreeEntity.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/contentAgreeWithApi/getRelay", params, responseCode);
    }

    /**
     * 专栏管理
     *
     * @param params
     * @param responseCode
     */
    public void getColums(HashMap<String, String> params, ResponsStringData responseCode) {
        // Columns for the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/Comuln/get", params, responseCode);
    }

    /**
     * 寻找房产
     *
     * @param params
     * @param responsStringData
     */
    public void findInfo(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Sent through httpRequest to HttpUrl.FAND_ESTATE with the business id.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.FAND_ESTATE, params, responsStringData);
    }

    /**
     * 寻找所有房产
     *
     * @param params
     * @param responsStringData
     */
    public void findAllBusiness(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Sent through httpRequest to HttpUrl.FAND_ALL_Business.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.FAND_ALL_Business, params, responsStringData);
    }

    /**
     * 房产中介类型
     *
     * @param params
     * @param responsStringData
     */
    public void findOrderType(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.FAND_ALL_Business, params, responsStringData);
    }
    /**
     * 提交房产信息
     *
     * @param params
     * @param responsStringData
     */
    public void commitOrderInfo(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Submits order details to HttpUrl.COMMIT_ORDER_INFO.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.COMMIT_ORDER_INFO, params, responsStringData);
    }

    /**
     * 我的创建任务
     *
     * @param params
     * @param responsStringData
     */
    public void getNewTask(HashMap<String, String> params, ResponsStringData responsStringData) {
        // The social-task calls from here to saveTaskContent all send userId and deviceType to
        // HttpUrl.URL_SOCIALIZE. Because each adds the same keys, anything that tells them apart
        // has to be in params. getNewTask and receiveTask use GET; the rest use httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 我的接受任务
     *
     * @param params
     * @param responsStringData
     */
    public void receiveTask(HashMap<String, String> params, ResponsStringData responsStringData) {
        // GET twin of getNewTask with the same keys.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 发布社交任务
     *
     * @param params
     * @param responsStringData
     */
    public void publishTask(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Same keys as the other social-task calls, sent through httpRequest.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 发布任务身份类型
     *
     * @param params
     * @param responsStringData
     */
    public void findUserType(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 热门任务
     *
     * @param params
     * @param responsStringData
     */
    public void getHotTask(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 任务类型
     *
     * @param params
     * @param responsStringData
     */
    public void findTaskType(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 所有楼任务列表
     *
     * @param params
     * @param responsStringData
     */
    public void findMyTaskList(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 文章列表
     *
     * @param params
     * @param responsStringData
     */
    public void findContentList(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 添加个人用户
     *
     * @param params
     * @param responsStringData
     */
    public void addAppUser(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 修改个人用户
     *
     * @param params
     * @param responsStringData
     */
    public void UpAppUser(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 申请任务
     *
     * @param params
     * @param responsStringData
     */
    public void saveTaskContent(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SOCIALIZE, params, responsStringData);
    }

    /**
     * 积分首页
     *
     * @param params
     * @param responsStringData
     */
    public void getUserTotalScore(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Total points, keyed by opAccount, which holds the business id.
        params.put("opAccount", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_getUserTotalScore, params, responsStringData);
    }

    /**
     * 积分详情列表
     *
     * @param params
     * @param responseCode
     */
    public void getScoreDetailed(HashMap<String, String> params, ResponsJsonObjectData<ScoreBean> responseCode) {
        // Points detail parsed as ScoreBean.
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_JIFEN_Detailed, params, responseCode);
    }

    /**
     * 积分排行榜
     *
     * @param params
     * @param responseCode
     */
    public void getScoreRank(HashMap<String, String> params, ResponsStringData responseCode) {
        // Points ranking from HttpUrl.URL_JIFEN_RANK.
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_JIFEN_RANK, params, responseCode);
    }
    /**
     * 用户排行榜
     *
     * @param params
     * @param responseCode
     */
    public void getUserRanking(HashMap<String, String> params, ResponsStringData responseCode) {
        // User ranking from HttpUrl.URL_USER_RANK.
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_USER_RANK, params, responseCode);
    }

    /**
     * 发表咨询帮助
     *
     * @param params
     * @param responsStringData
     */
    public void loadSeekHelp(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Help question with type "10000".
        params.put("type", "10000");
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_SEEK_HELP, params, responsStringData);
    }

    /**
     * 咨询帮助历史记录
     *
     * @param params
     * @param responsStringData
     */
    public void loadHelpHistory(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Help history with the same two added keys, through httpRequest.
        params.put("type", "10000");
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/appHelpSuggest/findListByUserId", params, responsStringData);
    }
    /**
     * 添加好友
     * @param params
     * @param responsStringData
     */
    public void addFriend(HashMap<String, String> params, ResponsStringData responsStringData) {
        // The friend calls from here to judgeIsFriend add only deviceType and send through
        // httpRequest; both parties' ids come from params.
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.Url_addFriend, params, responsStringData);
    }

    /**
     * 删除好友
     * @param params
     * @param responsStringData
     */
    public void deleteFriend(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.Url_deleteFriends, params, responsStringData);
    }

    /**
     * 获取好友列表
     * @param params
     * @param responsStringData
     */
    public void getFriendsList(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.Url_getFriendsList, params, responsStringData);
    }
    /**
     * 同意添加好友
     * @param params
     * @param responsStringData
     */
    public void agreeFriendrequest(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.Url_requestFriendsAgree, params, responsStringData);
    }
    /**
     * 拒接添加好友
     * @param params
     * @param responsStringData
     */
    public void refuseFriendrequest(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.Url_requestFriendsRefuse, params, responsStringData);
    }

    /**
     * 判断是否为好友
     * @param params
     * @param responsStringData
     */
    public void judgeIsFriend(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.Url_judgeIsFriend, params, responsStringData);
    }

    /**
     * 浏览痕迹
     * @param params
     * @param responsStringData
     */
    public void visitSave(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Records a visit through httpRequest.
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_VISIT_SAVE, params, responsStringData);
    }
    /**
     * 浏览痕迹
     * @param params
     * @param responsStringData
     */
    public void loadVisitRecord(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Visit records, sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_VISIT_RECORD, params, responsStringData);
    }

    /**
     * 获取推荐文章
     * @param params
     * @param responsStringData
     */
    public void getRecommendSmalls(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Recommended articles, sent as a GET.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/contentApi/getRecommendSmalls", params, responsStringData);
    }

    /**
     * 获取新增的推荐文章（空实现）
     * @param largeStyleId
     * @param pageNo
     * @param pageSize
     * @param responsStringData
     */
    public void getNewRecommendSmalls(String largeStyleId, String pageNo, String pageSize, ResponsStringData responsStringData) {
    }

    /**
     * 获取推荐文章
     * @param serverPath
     * @param params
     * @param responsStringData
     */
    public void getRecommendSmalls(String serverPath, HashMap<String, String> params, ResponsStringData responsStringData) {
        // Base-URL variant: serverPath followed by the path, through httpRequest_1.
        params.put("deviceType", "1");
        httpRequest.httpRequest_1(serverPath + "/a/contentApi/getRecommendSmalls", params, responsStringData);
    }

    /**
     * 获取首页推荐
     *
     * @param params
     * @param responsStringData
     */
    public void getHomeRecommendSmalls(HashMap<String, String> params, ResponsStringData responsStringData) {
        // Items shown on the home page.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/contentApi/findShowInHomePage", params, responsStringData);
    }


    /**
     * 好友请求验证
     *
     * @param responseCode
     */
    public void friendRequest(ResponsJsonObjectData
                                      responseCode) {
        // Sends the business id alone to HttpUrl.FRIEND_REQUEST, without deviceType, with a raw
        // JSON callback.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest(HttpUrl.FRIEND_REQUEST, params, responseCode);
    }

    /**
     * 群成员
     *
     * @param groupId     群ID
     * @param pageNo      第几页
     * @param pageSize    一页尺寸
     * @param responseCode
     */
    public void groupMembers(String groupId, String pageNo, String pageSize,
                             ResponsStringData responseCode) {
        // Paging values are sent as the caller's strings, with no defaults.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceType", "1");
        params.put("groupId", groupId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        httpRequest.httpRequest(HttpUrl.GROUP_MEMBERS, params, responseCode);
    }

    /**
     * 我的群
     *
     * @param responseCode
     */
    public void myGroups(ResponsStringData responseCode) {
        // The business id alone, without deviceType.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest(HttpUrl.MY_GROUPS, params, responseCode);
    }


    /**
     * 群组加入处理
     *
     * @param randomNumber
     * @param responseCode
     */
    public void addFaceGroup(String randomNumber, ResponsStringData responseCode) {
        // The random number is sent as randomNum, with the business id.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("randomNum", randomNumber);
        httpRequest.httpRequest(HttpUrl.ADD_FACE_GROUP, params, responseCode);
    }

    /**
     * 面对面建群 面对面加群 查询群ID
     *
     * @param randomNumber
     * @param responseCode
     */
    public void findFaceGroup(String randomNumber, ResponsJsonObjectData
            responseCode) {
        // Only randomNum is sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("randomNum", randomNumber);
        httpRequest.httpRequest(HttpUrl.FIND_FACE_GROUP, params, responseCode);
    }

    /**
     * 面对面建群 根据随机码建群
     *
     * @param randomNumber 随机数
     * @param responseCode 返回参数
     */
    public void faceGroupCreate(String randomNumber, ResponsStringData responseCode) {
        // The creator is getUserID(), the plain user id, not the business id.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("randomNum", randomNumber);
        params.put("userId", LoginKeyUtil.getUserID());
        httpRequest.httpRequest(HttpUrl.FACE_GROUP_CREATE, params, responseCode);
    }
    

    /**
     * 查询某个人的所有标签
     **/
    public void findTagsByUser(String userId, String tagUserId, ResponsStringData data) {
        // The contact-tag calls here take userId as an argument instead of reading the session,
        // and add no deviceType.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("tagUserId", tagUserId);
        httpRequest.httpRequest(HttpUrl.FIND_USER_TAGS, map, data);
    }

    /**
     * 查询所有的标签
     **/
    public void getTags(String userId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        httpRequest.httpRequest(HttpUrl.FIND_TAGS, map, data);
    }

    /**
     * 删除人的某个标签
     **/
    public void deleteTag(String userId, String tagUserId, String tag, ResponsStringData data) {
        // Both deleteTag overloads take only Strings, so the argument count decides: three values
        // remove one person's tag, and two remove the whole tag.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("tagUserId", tagUserId);
        map.put("tag", tag);
        httpRequest.httpRequest(HttpUrl.DELETE_USER_TAG, map, data);
    }

    /**
     * 删除整个标签
     **/
    public void deleteTag(String userId, String tag, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("tag", tag);
        httpRequest.httpRequest(HttpUrl.DELETE_TAG, map, data);
    }

    /**
     * 查询某个标签的所有人
     **/
    public void getTagUser(String userId, String tag, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("tag", tag);
        httpRequest.httpRequest(HttpUrl.FIND_TAG_USER, map, data);
    }

    /**
     * 添加人的一个标签
     **/
    public void saveRelations(String userId, String tagUserIds, String tag, ResponsStringData data) {
        // tagUserIds is a single string; any list format inside it is up to the caller.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("tagUserIds", tagUserIds);
        map.put("tag", tag);
        httpRequest.httpRequest(HttpUrl.SAVE_USER_TAG, map, data);
    }

    /**
     * 检查通讯录里的人，查看在平台上是否存在
     **/
    public void checkExistByMobile(String userId, String mobiles, ResponsStringData data) {
        // mobiles is a single string, sent as given.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("mobiles", mobiles);
        httpRequest.httpRequest(HttpUrl.FIND_USER_CONTACTS, map, data);
    }

    /**
     * 添加人的多个标签
     **/
    public void saveTagRelations(String userId, String tagUserId, String tags, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("tagUserId", tagUserId);
        map.put("tags", tags);
        httpRequest.httpRequest(HttpUrl.SAVE_USER_TAGS, map, data);
    }

    /**
     * 收藏某个人
     **/
    public void saveStar(String userId, String starUserId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("starUserId", starUserId);
        httpRequest.httpRequest(HttpUrl.SAVE_STAR_USER, map, data);
    }

    /**
     * 取消收藏某个人
     **/
    public void cancelStar(String userId, String starUserId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("starUserId", starUserId);
        httpRequest.httpRequest(HttpUrl.DELETE_STAR_USER, map, data);
    }

    /**
     * 修改人的备注
     **/
    public void saveRemark(String userId, String remarkUserId, String remark, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("remarkUserId", remarkUserId);
        map.put("remark", remark);
        httpRequest.httpRequest(HttpUrl.SAVE_TAG_REMARK, map, data);
    }

    /**
     * 获取人的备注
     **/
    public void getRemark(String userId, String remarkUserId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("remarkUserId", remarkUserId);
        httpRequest.httpRequest(HttpUrl.FIND_TAG_REMARK, map, data);
    }

    /**
     * 专题添加
     */
    public void subjectAdd(String name, String coverPath, ResponsStringData data) {
        // createById is getUserID().
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("coverPath", coverPath);
        map.put("createById", LoginKeyUtil.getUserID());
        httpRequest.httpRequest(HttpUrl.SUBJECT_ADD, map, data);
    }

    /**
     * 专题列表
     */
    public void subjectList(String hot, String name, String pageNo, String pageSize, ResponsJsonObjectData data) {
        // hot is added only when TextUtils.isEmpty reports it non-empty. name, pageNo and pageSize
        // are added even when null, because HashMap accepts null values.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(hot))
            map.put("hot", hot);
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.SUBJECT_LIST, map, data);
    }

    /**
     * 专题详情
     */
    public void subjectDetail(HashMap<String, String> map, ResponsJsonObjectData data) {
        // No keys are added.
        httpRequest.httpRequestGet(HttpUrl.SUBJECT_DETAIL, map, data);
    }

    /**
     * 内容关联专题
     */
    public void contentSubject(String coreContentId, String tIds, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreContentId", coreContentId);
        map.put("tIds", tIds);
        httpRequest.httpRequest(HttpUrl.CONTENT_SUBJECT, map, data);
    }

    /**
     * 评论关联专题
     */
    public void commentSubject(String coreCommentContentId, String tIds, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreCommentContentId", coreCommentContentId);
        map.put("tIds", tIds);
        httpRequest.httpRequest(HttpUrl.COMMENT_SUBJECT, map, data);
    }

    public void findTypeSubject(ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Empty map, sent as a GET.
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_TYPE, map, data);
    }

    public void addSubject(HashMap<String, String> map, ResponsStringData data) {
        // Caller's map sent as given through httpRequest.
        httpRequest.httpRequest(HttpUrl.ADD_SUBJECT_URL, map, data);
    }

    public void findSubjectList(String topicTypeId, String title, String page, String pageSize, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("topicTypeId", topicTypeId);
        // A title that StringUtils.isEmpty treats as empty is sent as "", so the key is always
        // present.
        map.put("title", StringUtils.isEmpty(title) ? "" : title);
        map.put("page", page);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_TYPE_LIST, map, data);
    }

    public void findSubjectFollowList(String page, String pageSize, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Followed subjects for the business id, with page keys.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("page", page);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_FOLLOW_LIST, map, data);
    }

    public void findSubjectFollowState(String topicId, String IsFocus, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The key IsFocus starts with a capital letter, exactly as sent.
        map.put("topicId", topicId);
        map.put("IsFocus", IsFocus);
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_FOLLOW_STATE, map, data);
    }

    public void findSubjectDetails(String title, String newsId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Subject details by title and news id, with the business id.
        map.put("title", title);
        map.put("newsId", newsId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_DETAILS, map, data);
    }

    public void findSubjectDetailsList(String topicTitle, String type, String page, String pageSize, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends topicTitle, type and the session business id.
        map.put("topicTitle", topicTitle);
        map.put("type", type);
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_DETAILS_LIST, map, data);
    }

    /*****************************************
     * 查看假条
     ************************************/
    public void leaveDetail(String id, ResponsStringData data) {
        // The detail lookups in this block share one pattern. The token is read from CacheManager
        // under "23_check_login" at call time, appType is "3", and centerId comes from
        // HttpRequest.getCenterId(). A lookup made before the token is cached sends whatever the
        // cache returns for a missing entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequestGet(HttpUrl.LEAVE_DETAIL, map, data);
    }

    /*****************************************
     * 提交假条
     ************************************/
    public void submitLeave(String leaveVo, ResponsStringData data) {
        // The cached token is appended directly to HttpUrl.SUBMIT_LEAVE, so that constant must end
        // where the token belongs. The leaveVo string is the body handed to httpRequest11.
        HashMap<String, String> map = new HashMap<>();
        map.put("leaveVo", leaveVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_LEAVE + CacheManager.getInstance().readNewByPageFlag("23_check_login"), leaveVo, data);
    }

    /*****************************************
     * 查看外出
     ************************************/
    public void outDetail(String id, ResponsStringData data) {
        // Same keys as leaveDetail, but sent through httpRequest instead of httpRequestGet.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest(HttpUrl.OUT_DETAIL, map, data);
    }

    /*****************************************
     * 提交外出
     ************************************/
    public void submitOut(String reqOutWorkVo, ResponsStringData data) {
        // Same token-in-address pattern as submitLeave, with reqOutWorkVo as the body.
        HashMap<String, String> map = new HashMap<>();
        map.put("reqOutWorkVo", reqOutWorkVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_OUT + CacheManager.getInstance().readNewByPageFlag("23_check_login"), reqOutWorkVo, data);
    }

    /*****************************************
     * 查看盖章
     ************************************/
    public void stampDetail(String id, ResponsStringData data) {
        // Stamp detail, using the same cached-token pattern.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequestGet(HttpUrl.STAMP_DETAIL, map, data);
    }

    /*****************************************
     * 提交盖章
     ************************************/
    public void submitStamp(String stampVo, ResponsStringData data) {
        // Same pattern as submitLeave, with stampVo as the body.
        HashMap<String, String> map = new HashMap<>();
        map.put("stampVo", stampVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_STAMP + CacheManager.getInstance().readNewByPageFlag("23_check_login"), stampVo, data);
    }

    /*****************************************
     * 查看出差
     ************************************/
    public void tripDetail(String id, ResponsStringData data) {
        // Trip detail, using the same cached-token pattern.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequestGet(HttpUrl.TRIP_DETAIL, map, data);
    }

    /*****************************************
     * 提交出差
     ************************************/
    public void submitTrip(String reqTripWorkVo, ResponsStringData data) {
        // Same pattern as submitLeave, with reqTripWorkVo as the body.
        HashMap<String, String> map = new HashMap<>();
        map.put("reqTripWorkVo", reqTripWorkVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_TRIP + CacheManager.getInstance().readNewByPageFlag("23_check_login"), reqTripWorkVo, data);
    }

    /*****************************************
     * 查看用车
     ************************************/
    public void carDetail(String id, ResponsStringData data) {
        // Car-use detail, using the same cached-token pattern.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequestGet(HttpUrl.CAR_DETAIL, map, data);
    }

    /*****************************************
     * 提交用车
     ************************************/
    public void submitCar(String reqUseCarVo, ResponsStringData data) {
        // Same pattern as submitLeave, with reqUseCarVo as the body.
        HashMap<String, String> map = new HashMap<>();
        map.put("reqUseCarVo", reqUseCarVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_CAR + CacheManager.getInstance().readNewByPageFlag("23_check_login"), reqUseCarVo, data);
    }

    /*****************************************
     * 查看列表
     ************************************/
    public void checkList(HashMap<String, String> map, ResponsStringData data) {
        // Adds the token, appType and centerId to the caller's filters.
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequestGet(HttpUrl.CHECK_LIST, map, data);
    }

    /*****************************************
     * 审核
     ************************************/
    public void submitCheck(String checkInfo, ResponsStringData data) {
        // The token is appended to HttpUrl.SUBMIT_CHECK, and checkInfo is the body.
        httpRequest.httpRequest11(HttpUrl.SUBMIT_CHECK + CacheManager.getInstance().readNewByPageFlag("23_check_login"), checkInfo, data);
    }

    /*****************************************
     * 催办
     ************************************/
    public void submitUrgent(HashMap<String, String> map, ResponsStringData data) {
        // Reminder with the same three added keys, sent through httpRequest.
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest(HttpUrl.SUBMIT_URGENT, map, data);
    }

    /*****************************************
     * 登录查询
     ************************************/
    public void checkLogin(String phone, ResponsStringData data) {
        // Looks up by phone with centerId and appType; no token is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("centerId", HttpRequest.getCenterId());
        map.put("appType", "3");
        httpRequest.httpRequest(HttpUrl.CHECK_LOGIN, map, data);
    }

    /*****************************************
     * 推荐用户
     ************************************/
    public void recommendUser(String contentId, ResponsStringData data) {
        // Users recommended for a content id.
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        httpRequest.httpRequestGet(HttpUrl.RECOMMEND_USER, map, data);
    }

    /*****************************************
     * 商城首页信息
     ************************************/
    public void mallHomePage(String pageNum, String pageSize, String name, ResponsJsonObjectData data) {
        // Paging and name strings are passed as given; null values stay in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("name", name);
        httpRequest.httpRequestGet(HttpUrl.MALL_HOME_PAGE, map, data);
    }

    /*****************************************
     * 商品分类信息
     ************************************/
    public void mallGoodsType(ResponsJsonObjectData data) {
        // Empty map.
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.MALL_GOODS_TYPE, map, data);
    }

    /*****************************************
     * 商品详情
     ************************************/
    public void mallGoodsDetail(String pageNum, String pageSize, String parentCode, ResponsJsonObjectData data) {
        // Goods under parentCode, paged.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("parentCode", parentCode);
        httpRequest.httpRequestGet(HttpUrl.MALL_GOODS_DETAIL, map, data);
    }

    /*****************************************
     * 商品列表--筛选
     ************************************/
    public void mallGoodsList(String pageNum, String pageSize, String sortType, String pointRange,
                              String tradeType, String name, ResponsJsonObjectData data) {
        // The six filter strings are passed as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("sortType", sortType);
        map.put("pointRange", pointRange);
        map.put("tradeType", tradeType);
        map.put("name", name);
        httpRequest.httpRequestGet(HttpUrl.MALL_GOODS_LIST, map, data);
    }

    /*****************************************
     * 商品详情---直接购买
     ************************************/
    public void mallGoodsInfo(String id, ResponsJsonObjectData data) {
        // Goods info by id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.MALL_GOODS_INFO, map, data);
    }

    /*****************************************
     * 下单
     ************************************/
    public void mallOrderSave(String exCount, String exAddress, String goodsId, String userName,
                              String mobile, ResponsStringData data) {
        // New order. userId is getUserID(), and every other field is the caller's string.
        HashMap<String, String> map = new HashMap<>();
        map.put("exCount", exCount);
        map.put("exAddress", exAddress);
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("goodsId", goodsId);
        map.put("userName", userName);
        map.put("mobile", mobile);
        httpRequest.httpRequest(HttpUrl.MALL_ORDER_SAVE, map, data);
    }

    /*****************************************
     * 修改订单
     ************************************/
    public void mallOrderSave(int exStatus, String id, String exCount, String exAddress, String goodsId, String userName,
                              String mobile, ResponsStringData data) {
        // The leading int selects this overload. exStatus becomes text, so 3 gives "3", and id is
        // added, so the same save address receives an existing order.
        HashMap<String, String> map = new HashMap<>();
        map.put("exCount", exCount);
        map.put("exAddress", exAddress);
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("goodsId", goodsId);
        map.put("userName", userName);
        map.put("mobile", mobile);
        map.put("exStatus", exStatus + "");
        map.put("id", id);
        httpRequest.httpRequest(HttpUrl.MALL_ORDER_SAVE, map, data);
    }

    /*****************************************
     * 订单详情
     ************************************/
    public void mallOrderInfo(String id, ResponsJsonObjectData data) {
        // Order info by id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.MALL_ORDER_INFO, map, data);
    }

    /*****************************************
     * 活动专区--商品列表
     ************************************/
    public void mallActivityInfo(String pageNum, String pageSize, String id, ResponsJsonObjectData data) {
        // Activity goods, paged.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.MALL_ACTIVITY_INFO, map, data);
    }

    /*****************************************
     * 订单列表查询
     ************************************/
    public void mallOrderRecord(String pageNum, String pageSize, String name, String yearMonth, ResponsJsonObjectData data) {
        // Order records filtered by name and yearMonth.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("name", name);
        map.put("yearMonth", yearMonth);
        httpRequest.httpRequestGet(HttpUrl.MALL_ORDER_RECORD, map, data);
    }

    /*****************************************
     * 商家商城首页
     ************************************/
    public void mallSellerHome(ResponsStringData data) {
        // Empty map.
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.MALL_SELLER_HOME, map, data);
    }

    /*****************************************
     * 积分兑换的商品---活动专区
     ************************************/
    public void mallActivityGoods(String pageNum, String pageSize, ResponsJsonObjectData data) {
        // Activity goods, paged.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.MALL_ACTIVITY_GOODS, map, data);
    }

    /*****************************************
     * 获取活动列表
     ************************************/
    public void mallActivityType(ResponsJsonObjectData data) {
        // Empty map.
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.MALL_ACTIVITY_TYPE, map, data);
    }

    /*****************************************
     * 活动详情
     ************************************/
    public void mallActivityDetail(String pageNum, String pageSize, String parentCode, ResponsJsonObjectData data) {
        // Activity detail under parentCode, paged.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("parentCode", parentCode);
        httpRequest.httpRequestGet(HttpUrl.MALL_ACTIVITY_DETAIL, map, data);
    }

    /*****************************************
     * 查询所有没有过下架时间的商品
     ************************************/
    public void mallAllGoods(String pageNum, String pageSize, ResponsJsonObjectData data) {
        // All goods that are still listed, paged.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.MALL_ALL_GOODS, map, data);
    }

    /*****************************************
     * 获取该栏目下的商品
     ************************************/
    public void getGoodsByColumnId(String id, String pageNum, String pageSize, ResponsJsonObjectData<SellerGoods> data) {
        // Goods under a column, parsed as SellerGoods.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.MALL_COLUMN_GOODS, params, data);
    }

    /*****************************************
     * 发起洽谈
     ************************************/
    public void workSendMessage(String appId, String targetAppId, String cpWorkInfoId,
                                String userType, ResponsJsonObjectData data) {
        // Starts a talk between two app ids about a work item.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("targetAppId", targetAppId);
        map.put("cpWorkInfoId", cpWorkInfoId);
        map.put("userType", userType);
        httpRequest.httpRequest(HttpUrl.WORK_SEND_MESSAGE, map, data);
    }

    /*****************************************
     * 获取洽谈信息
     ************************************/
    public void workSendStatus(String comWorkInfoId, String status, String userType, ResponsJsonObjectData data) {
        // Talk status for a work item.
        HashMap<String, String> map = new HashMap<>();
        map.put("comWorkInfoId", comWorkInfoId);
        map.put("status", status);
        map.put("userType", userType);
        httpRequest.httpRequest(HttpUrl.WORK_SEND_STATUS, map, data);
    }

    /*****************************************
     * 简历
     ************************************/
    public void sendWorkResume(HashMap<String, String> map, ResponsStringData data) {
        // Resume map sent as given.
        httpRequest.httpRequest(HttpUrl.SEND_WORK_RESUME, map, data);
    }

    /*****************************************
     * 单位详情
     ************************************/
    public void workCPInfo(String appId, String id, String userType, ResponsJsonObjectData data) {
        // Company detail.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("id", id);
        map.put("userType", userType);
        httpRequest.httpRequest(HttpUrl.WORK_CP_INFO, map, data);
    }

    /*****************************************
     * 人员详情
     ************************************/
    public void workUserInfo(String appId, String userType, ResponsJsonObjectData data) {
        // Person detail.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("userType", userType);
        httpRequest.httpRequest(HttpUrl.WORK_USER_INFO, map, data);
    }

    /*****************************************
     * 获取报纸列表
     ************************************/
    public void getNewspaperList(HashMap<String, String> params, ResponsStringData data) {
        // No keys are added.
        httpRequest.httpRequestGet(HttpUrl.READ_NEWSPAPER_URL, params, data);
    }

    public void getMediaList(HashMap<String, String> params, ResponsStringData data) {
        // No keys are added.
        httpRequest.httpRequestGet(HttpUrl.GRT_MEDIA_LIST_URL, params, data);

    }

    public void saveNewYear(HashMap<String, String> params, ResponsStringData data) {
        // Sent as a GET with the caller's map.
        httpRequest.httpRequestGet(HttpUrl.NEW_YEAR_SAVE_URL, params, data);

    }

    public void getAllReadList(HashMap<String, String> params, ResponsStringData data) {
        // Sent as a GET with the caller's map.
        httpRequest.httpRequestGet(HttpUrl.NEW_YEAR_UN_READ_LIST_URL, params, data);

    }

    public void saveCollection(String articleId, String type, ResponsStringData data) {
        // Sends collectionId and collectionType, with getUserID() as the user.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("collectionId", articleId);
        map.put("collectionType", type);
        httpRequest.httpRequest(HttpUrl.COLLECT_ADD_APPLET, map, data);
    }

    public void cancelCollection(String articleId, ResponsStringData data) {
        // Removes by collectionId.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("collectionId", articleId);
        httpRequest.httpRequest(HttpUrl.COLLECT_REMOVE_APPLET, map, data);
    }

    public Observable<AppletBean> getCollectList() {
        // Returns the Observable from HttpRequest.getCollectList instead of taking a callback. The
        // third-party login token is passed as a separate argument, outside the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        return httpRequest.getCollectList(LoginKeyUtil.getLoginThreeToken(), HttpUrl.COLLECT_FIND_ALL_APPLET, map);
    }

    public Observable<AppletTopicBean> getServiceByToken() {
        // Same shape as getCollectList, for topics.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        return httpRequest.getServiceByToken(LoginKeyUtil.getLoginThreeToken(), HttpUrl.COLLECT_FIND_TOPIC_APPLET, map);
    }


    public void updataRead(HashMap<String, String> map, ResponsStringData data) {
        // Read-state update through httpRequest.
        httpRequest.httpRequest(HttpUrl.NEW_YEAR_UPDATE_READ_URL, map, data);
    }

    //保存推送TOKEN
    public void savePushToken(HashMap<String, String> map, ResponsStringData data) {
        // The push token must be in map.
        map.put("deviceType","1");
        httpRequest.httpRequest(HttpUrl.SAVE_PUSH_TOKEN, map, data);
    }

    public void tvToLogin(String srt, ResponsStringData data) {
        // srt is sent as random, alongside the business id under appUserId.
        HashMap<String, String> map = new HashMap<>();
        map.put("appUserId", LoginKeyUtil.getBizUserId());
        map.put("random", srt);
        httpRequest.httpRequest("http://203.0.113.10:8056/interface-bus-web/tvUser/appUserLogin", map, data);
    }
    public void tvSendFile(HashMap<String, String> map, ResponsStringData data){
        // Adds appUserId to the caller's file fields.
        map.put("appUserId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest("http://203.0.113.10:8056/interface-bus-web/tvUser/addTvFile",map,data);
    }

    public void ScanCodeToValue(String app_token, ResponsStringData callback){
        // app_token is the whole httpRequest11 payload.
        httpRequest.httpRequest11(HttpUrl.Scan_code_to_http_URL,app_token,callback);
    }

	/**
	 * 内容点赞用户列表
	 */
	public void contentLikeUsers(String id, ResponsStringData responsStringData){
		// Users who liked a content id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		httpRequest.httpRequestGet(HttpUrl.CONTENT_LIKE_USERS, hashMap, responsStringData);
	}

	/**
	 * 意见反馈
	 */
	public void suggestBack(String collection1, String collection2, String collection3, String imgUrl, ResponsStringData responsStringData){
		// Sends three feedback fields, the image url, the business id as createById and the static
		// area id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("collection1", collection1);
		hashMap.put("collection2", collection2);
		hashMap.put("collection3", collection3);
		hashMap.put("createById", LoginKeyUtil.getBizUserId());
		hashMap.put("areaId", HttpRequest.getAreaId());
		hashMap.put("imgUrl", imgUrl);

		httpRequest.httpRequest(HttpUrl.SUGGEST_BACK, hashMap, responsStringData);
	}

	/**
	 * 获取政策专家解读列表
	 */
	public void fetchPolicyAdvisoryList(String pageNo, String pageSize, ResponsStringData responsStringData){
		// Paged list.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequestGet(HttpUrl.ADVISORY_DATA_LIST, hashMap, responsStringData);
	}

	/**
	 * 市民发布政策提问
	 */
	public void publishPolicyAdvisory(String koPolicyId, String content, ResponsStringData responsStringData){
		// Sends user id and name with the policy id and content, as a GET.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("userName", LoginKeyUtil.getUserName());
		hashMap.put("koPolicyId", koPolicyId);
		hashMap.put("content", content);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_USER_PUBLISH, hashMap, responsStringData);
	}

	/**
	 * 用户发布的政策专家解读
	 */
	public void userPublishAdvisory(String pageNo, String pageSize, ResponsStringData responsStringData){
		// The user's own questions, paged.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_USER_PUBLISH_HISTORY, hashMap, responsStringData);
	}

	/**
	 * 政策专家解读详情
	 */
	public void policyAdvisoryDetail(String id, ResponsStringData responsStringData){
		// Detail by id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_DETAIL, hashMap, responsStringData);
	}

	/**
	 * 政策解读电视列表
	 */
	public void advisoryTelevisionList(ResponsStringData responsStringData){
		// Empty map.
		HashMap<String, String> hashMap = new HashMap<>();

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_LIST, hashMap, responsStringData);
	}

	/**
	 * 政策解读电视详情
	 */
	public void advisoryTelevisionDetail(String id, ResponsStringData responsStringData){
		// Detail by id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_DETAIL, hashMap, responsStringData);
	}

	/**
	 * 直播下提交评论
	 */
	public void advisoryTelevisionComment(String koLiveId, String commentContent, ResponsStringData responsStringData){
		// commentUserId is getUserID(), and the comment text travels as a GET parameter.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("commentUserId", LoginKeyUtil.getUserID());
		hashMap.put("userName", LoginKeyUtil.getUserName());
		hashMap.put("koLiveId", koLiveId);
		hashMap.put("commentContent", commentContent);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_COMMENT, hashMap, responsStringData);
	}

	/**
	 * 直播下获取所有评论
	 */
	public void advisoryTelevisionAllComment(String koLiveId, String pageNo, String pageSize, ResponsStringData responsStringData){
		// Paged comments for a live id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("koLiveId", koLiveId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_COMMENT_PULL, hashMap, responsStringData);
	}

	/**
	 * 政策直播-提交满意度
	 */
	public void advisoryTelevisionVote(String koLiveId, String isSatisfy, ResponsStringData responsStringData){
		// isSatisfy is passed through as the caller's string.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("voteUserId", LoginKeyUtil.getUserID());
		hashMap.put("userName", LoginKeyUtil.getUserName());
		hashMap.put("koLiveId", koLiveId);
		hashMap.put("isSatisfy", isSatisfy);

		httpRequest.httpRequestGet(HttpUrl.ADVISORY_TELEVISION_COMMENT_VOTE, hashMap, responsStringData);
	}

	/**
	 * 发送邮箱验证
	 */
	public void sendEmailCode(String email, ResponsStringData responsStringData){
		// Email code request for the user id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("email", email);

		httpRequest.httpRequestGet(HttpUrl.URL_SEND_EMAIL_CODE, hashMap, responsStringData);
	}

	/**
	 * 发送手机验证码
	 */
	public void sendSmsCode(String loginInfo, ResponsStringData responsStringData){
		// Single-argument overload of sendSmsCode. It takes a loginInfo string and uses
		// HttpUrl.URL_SEND_SMS_CODE, sharing nothing with the mobile-and-type version above.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("userId", LoginKeyUtil.getUserID());
		hashMap.put("loginInfo", loginInfo);

		httpRequest.httpRequestGet(HttpUrl.URL_SEND_SMS_CODE, hashMap, responsStringData);
	}


	//======================找人================================

	/**
	 * 获取从业经历列表
	 */
	public void findPractitioners(String appId, ResponsStringData responsStringData) {
		// The lookup calls here that take appId send it as the whole httpRequest11 payload, not as
		// a map key.
		httpRequest.httpRequest11(HttpUrl.FIND_PRACTITIONERS_URL, appId, responsStringData);
	}

	/**
	 * 获取学历列表
	 */
	public void findEducation(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_EDUCATION_URL, appId, responsStringData);
	}

	/**
	 * 获取学校列表
	 */
	public void findSchool(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_SCHOOL_URL, appId, responsStringData);
	}

	/**
	 * 获取政治面貌列表
	 */
	public void findPolitics(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_POLITICS_URL, appId, responsStringData);
	}

	/**
	 * 获取民族名称列表
	 */
	public void findNation(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_NATION_URL, appId, responsStringData);
	}

	/**
	 * 获取岗位置类型列表
	 */
	public void findService(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_SERVICE_URL, appId, responsStringData);
	}

	/**
	 * 获取专属技能列表
	 */
	public void findSkill(ResponsStringData responsStringData) {
		// Empty map through httpRequest.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.FIND_SKILL_URL, hashMap, responsStringData);
	}

	/**
	 * 获去人才标签列表
	 */
	public void findNotRepeatId(ResponsStringData responsStringData) {
		// Empty map through httpRequest.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.FIND_NOT_REPEAT_ID_URL, hashMap, responsStringData);
	}

	/**
	 * 获去服务领域类型列表
	 */
	public void findServiceField(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_SERVICE_FIELD_URL, appId, responsStringData);
	}

	/**
	 * 获取市区默认列表
	 */
	public void findRegionList(HashMap<String, String> hashMap, ResponsStringData responsStringData){
		// Caller's map sent as given.
		httpRequest.httpRequest(HttpUrl.FIND_REGION_URL, hashMap, responsStringData);
	}

	/**
	 * 获去社会组织类型列表
	 */
	public void findAllSocialOrganizationType(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_ORGANIZATION_TYPE_URL, appId, responsStringData);
	}

	/**
	 * 查询企业性质接口
	 */
	public void findCompanyType(String appId, ResponsStringData responsStringData) {
		httpRequest.httpRequest11(HttpUrl.FIND_COMPANY_TYPE_URL, appId, responsStringData);
	}


	/**
	 *  获取民生配置地区列表
	 */
	public void findAreaName(ResponsJsonObjectData responsJsonObjectData){
		// Empty map with a raw JSON callback.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.URL_AREA_NAME, hashMap, responsJsonObjectData);
	}

	/**
	 *  获取需求订单硬件类型
	 */
	public void findHardTypeList(ResponsStringData responsStringData){
		// Empty map through httpRequest.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		httpRequest.httpRequest(HttpUrl.FIND_ORDER_HARD_TYPE_URL, hashMap, responsStringData);
	}

	// #########################志愿者接口 start
	
	/**
	 * 添加志愿者
	 */
	public void saveVolunteer(HashMap hashMap, ResponsStringData responsStringData){
		// Raw HashMap parameter, so the compiler does not check its key and value types; it is
		// forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.URL_VOLUNTEER, hashMap, responsStringData);
	}
	
	/**
	 * 添加志愿者团队
	 */
	public void saveVolunteerGroup(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.URL_VOLUNTEER_GROUP, hashMap, responsStringData);
	}

	/**
	 * 保存志愿者活动
	 */
	public void volunteerAddActivity(String body, ResponsStringData responsStringData) {
		// body is the whole httpRequest11 payload.
		httpRequest.httpRequest11(HttpUrl.VOLUNTEER_ACTIVITY_ADD, body, responsStringData);
	}
	
	// #########################志愿者接口 end

	// #########################需求单接口 start

	/**
	 * 发起需求订单
	 */
	public void problemHelpAdd(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_ADD, hashMap, responsStringData);
	}

	/**
	 * 注册发起人
	 */
	public void problemHelpRegist(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_REGIST, hashMap, responsStringData);
	}


	// #########################需求单接口 end

	// #########################心愿墙接口 start
	public void wishWallAdd(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.WISH_WALL_ADD, hashMap, responsStringData);
	}
	// #########################心愿墙接口 end

	// #########################心愿桥接口 start
	public void wishBridgeHelp(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_HELP, hashMap, responsStringData);
	}
	// #########################心愿桥接口 end
	
	// #########################服务团接口 start
	/**
	 * 心愿桥完成
	 */
	public void wishBridgeComplete(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_COMPLETE, hashMap, responsStringData);
	}
	/**
	 * 加入志愿者团队
	 */
	public void volunteerTeamAdd(HashMap hashMap, ResponsStringData responsStringData){
		// Raw map forwarded unchanged.
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_ADD, hashMap, responsStringData);
	}
	/**
	 * 退出志愿者团队
	 */
	public void volunteerTeamExit(String appId, String volunteerTeamId, ResponsStringData responsStringData){
		// Fresh map with the app id and team id.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", appId);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_EXIT, hashMap, responsStringData);
	}
	/**
	 * 判断用户在团队中状态
	 */
	public void isUserInTeam(String appId, String volunteerTeamId, ResponsStringData responsStringData){
		// Same two keys as volunteerTeamExit, sent to the status check.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", appId);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		httpRequest.httpRequest(HttpUrl.IS_USER_IN_TEAM, hashMap, responsStringData);
	}
	
	/**
	 * 团队更新审核状态
	 */
	public void teamUpdateCheck(int id, String checkStatus, String joinDate, String exitCheckStatus, String exitDate,
	        ResponsStringData responsStringData) {
		// id becomes text, so 7 gives "7". Each of the four optional fields is added only when
		// StringUtils.isEmpty says it has content, so an empty argument leaves that key out of the
		// request.
		HashMap hashMap = new HashMap();
		hashMap.put("id", id+"");
		if (!StringUtils.isEmpty(checkStatus)) {
			hashMap.put("checkStatus", checkStatus);
		}
		if (!StringUtils.isEmpty(joinDate)) {
			hashMap.put("joinDate", joinDate);
		}
		if(!StringUtils.isEmpty(exitCheckStatus)) {
			hashMap.put("exitCheckStatus", exitCheckStatus);
		}
		if(!StringUtils.isEmpty(exitDate)) {
			hashMap.put("exitDate", exitDate);
		}
		
		httpRequest.httpRequest(HttpUrl.TEAM_UPDATE_CHECK, hashMap, responsStringData);
	}
	
	public void problemHelpList(String pageNo, String pageSize,String searchName, ResponsJsonObjectData responsJsonObjectData){
		// searchName is optional; the paging keys are always sent.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		if(!StringUtils.isEmpty(searchName)){
			hashMap.put("searchName",searchName);
		}
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 发布人定订单列表
	 */
	public void peopleOrderList(String page, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// The paging keys here are page and pageSize, not pageNo.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("page", page);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.FIND_PEOPLE_ORDER_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 定单资源详情
	 */
	public void peopleOrderInfo(String id, ResponsStringData responsStringData){
		// appId is the business id.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		httpRequest.httpRequest(HttpUrl.FIND_PEOPLE_ORDER_INFO, hashMap, responsStringData);
	}

	/**
	 * 点赞定单资源
	 */
	public void peopleOrderZan(HashMap<String, String> hashMap, ResponsStringData responsStringData){
		// Caller's map sent as given.
		httpRequest.httpRequest(HttpUrl.SAVE_PEOPLE_ORDER_ZAN, hashMap, responsStringData);
	}

	/**
	 * 心愿桥列表
	 */
	public void wishBridgeList(String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// Paged list.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 我的心愿列表
	 */
	public void myWishList(String searchName, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// searchName is included even when empty.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		hashMap.put("searchName", searchName);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.MY_WISH_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 志愿者团队列表
	 */
	public void volunteerTeamList(String pageNo, String pageSize, String name, ResponsJsonObjectData responsJsonObjectData){
		// name is added only when non-empty.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		if(!StringUtils.isEmpty(name)){
			hashMap.put("name",name);
		}
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_LIST, hashMap, responsJsonObjectData);
	}


	/**
	 * 需求单列表
	 */
	public void problemHistoryList(String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// helpAppId carries the business id.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("helpAppId", LoginKeyUtil.getBizUserId());
		httpRequest.httpRequest(HttpUrl.PROBLEM_HISTROTY_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 团队动态列表
	 */
	public void teamActivityList(String pageNo, String pageSize,String volunteerTeamId, ResponsJsonObjectData responsJsonObjectData){
		// Paged list for one team.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		httpRequest.httpRequest(HttpUrl.TEAM_ACTIVITY_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 需求单评价
	 */
	public void problemHelpCommont(String star, String content, String imgUrls, String activityId, String type, ResponsStringData responsStringData){
		// Evaluation with the business id as appId, the user name as nikeName and the photo as
		// header; star is included only when non-empty.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		hashMap.put("nikeName", LoginKeyUtil.getUserName());
		hashMap.put("header", LoginKeyUtil.getUserPhoto());
		if(!TextUtils.isEmpty(star)){
			hashMap.put("star", star);
		}
		hashMap.put("content", content);
		// imgUrls is split on commas and joined again with commas, then the last comma is removed.
		// "a,b" gives "a,b", and "a,b," also gives "a,b" because split discards trailing empty
		// parts.
		if(!StringUtils.isEmpty(imgUrls)){
			StringBuffer sb = new StringBuffer();
			String[] strings = imgUrls.split(",");
			for(int i = 0; i < strings.length; i++){
				sb.append(strings[i]).append(",");
			}
			hashMap.put("imgUrl", sb.substring(0, sb.length()-1));
		}
		hashMap.put("content", content);
		hashMap.put("activityId", activityId);
		hashMap.put("type", type);
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_COMMONT, hashMap, responsStringData);
	}
	/**
	 * 需求公开评价列表
	 */
	public void problemPublicCommonList(String pageNo, String pageSize, String  coreHelpOrderId, String star, ResponsJsonObjectData responsJsonObjectData){
		// The star filter is optional.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("coreHelpOrderId", coreHelpOrderId);
		if(!TextUtils.isEmpty(star)){
			hashMap.put("star", star);
		}
		httpRequest.httpRequest(HttpUrl.PROBLEM_PUBLIC_COMMONT_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 发布人订单公开评价列表
	 */
	public void peoplePublicCommonList(String pageNo, String pageSize, String  coreOrderId, String star, ResponsJsonObjectData responsJsonObjectData){
		// Same as problemPublicCommonList, keyed by coreOrderId.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		hashMap.put("coreOrderId", coreOrderId);
		if(!TextUtils.isEmpty(star)){
			hashMap.put("star", star);
		}
		httpRequest.httpRequest(HttpUrl.PEOPLE_PUBLIC_COMMONT_LIST, hashMap, responsJsonObjectData);
	}

	/**
	 * 团队最新活动
	 */
	public void volunteerTeamActivity(String teamId, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// Paged activities for one team.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("teamId", teamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_ACTIVITY, hashMap, responsJsonObjectData);
	}
	/**
	 * 团队成员
	 */
	public void volunteerTeamMembers(String name, String id, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// Paged members, optionally filtered by name.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("name", name);
		hashMap.put("id", id);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_MEMBERS, hashMap, responsJsonObjectData);
	}
	/**
	 * 团队审核列表
	 */
	public void teamCheckList(String name, String type, String volunteerTeamId, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		// The check and history lists send the same five keys and differ only by address.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("name", name);
		hashMap.put("type", type);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.TEAM_CHECK_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 团队审核历史列表
	 */
	public void teamHistoryList(String name, String type, String volunteerTeamId, String pageNo, String pageSize, ResponsJsonObjectData responsJsonObjectData){
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("name", name);
		hashMap.put("type", type);
		hashMap.put("volunteerTeamId", volunteerTeamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequest(HttpUrl.TEAM_HISTORY_LIST, hashMap, responsJsonObjectData);
	}
	/**
	 * 心愿桥详情
	 */
	public void wishBridgeDetail(String id, ResponsJsonObjectData responsJsonObjectData){
		// Detail by id.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		httpRequest.httpRequest(HttpUrl.WISH_BRIDGE_DETAIL, hashMap, responsJsonObjectData);
	}
	/**
	 * 志愿者团队详情
	 */
	public void volunteerTeamDetail(String id, ResponsJsonObjectData responsJsonObjectData){
		// Detail by id.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		httpRequest.httpRequest(HttpUrl.VOLUNTEER_TEAM_DETAIL, hashMap, responsJsonObjectData);
	}
	/**
	 * 需求单详情
	 */
	public void problemHelpDetail(String id, ResponsJsonObjectData responsJsonObjectData){
		// Detail by id.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_DETAIL, hashMap, responsJsonObjectData);
	}
	/**
	 * 志愿者接单
	 */
	public void problemHelpSave(String helpOrderId, ResponsStringData responsStringData){
		// Taking an order. name and nickName both hold the user name, head holds the photo, and
		// centerId is "23".
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("name", LoginKeyUtil.getUserName());
		hashMap.put("nickName", LoginKeyUtil.getUserName());
		hashMap.put("head", LoginKeyUtil.getUserPhoto());
		hashMap.put("helpOrderId", helpOrderId);
		hashMap.put("centerId", "23");
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_SAVE, hashMap, responsStringData);
	}
	/**
	 * 志愿者完成
	 */
	public void problemCompleteSave(String id, ResponsStringData responsStringData){
		// Completion sets receiveStatus to "4". The four-argument overload sends "2" instead, with
		// voucher fields.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		hashMap.put("centerId", "23");
		hashMap.put("nickName", LoginKeyUtil.getUserName());
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		hashMap.put("receiveStatus", "4");
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_COMPLETE, hashMap, responsStringData);
	}
	/**
	 * 志愿者申诉
	 */
	public void problemCompleteSave(String id, String voucherImg, String voucherDescription, ResponsStringData responsStringData){
		// The argument count selects this overload, which adds voucherImg and voucherDescription.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("id", id);
		hashMap.put("centerId", "23");
		hashMap.put("nickName", LoginKeyUtil.getUserName());
		hashMap.put("appId", LoginKeyUtil.getBizUserId());
		hashMap.put("receiveStatus", "2");
		hashMap.put("voucherImg", voucherImg);
		hashMap.put("voucherDescription", voucherDescription);
		httpRequest.httpRequest(HttpUrl.PROBLEM_HELP_COMPLETE, hashMap, responsStringData);
	}

	/**
	 * 根据类型代码获取类型列表
	 */
	public void findTypeBy(String code, ResponsStringData responsStringData){
		// Types listed by code.
		HashMap<String, String> hashMap = new HashMap();
		hashMap.put("code", code);
		httpRequest.httpRequestGet(HttpUrl.FIND_TYPE_BY, hashMap, responsStringData);
	}
	
	
	// #########################服务团接口 end

	/**
	 * 找公益组织服务
	 * @param responsData
	 */
	public void findOrganization(HashMap<String, String> hashMap, ResponsStringData responsData){
		// Only deviceType is added.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_ORGANIZATION_URL, hashMap, responsData);
	}
	
	/**
	 * 分页查询可承接的任务
	 * @param newMap
	 * @param responsStringData
	 */
	public void findAcceptTask(HashMap<String, String> newMap, ResponsStringData responsStringData) {
		// Only deviceType is added.
		newMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_ACCEPT_TASK_URL, newMap, responsStringData);
	}

	/**
	 * 分页查询提供的任务
	 */
	
	public void findPublishTask(HashMap<String, String> newMap, ResponsStringData responsStringData) {
		// Only deviceType is added.
		newMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_PUBLISH_TASK_URL, newMap, responsStringData);
		
	}
	/**
	 * 找志愿者服务（只设置设备类型，不发起请求）
	 * @param responsData
	 */
	public void findVolunteer(HashMap<String, String> hashMap, ResponsStringData responsData){
		hashMap.put("deviceType", "1");
	}
	/**
	 * 找志愿者团队(名称)
	 * @param responsData
	 */
	public void findVolunteerGroup(HashMap<String, String> hashMap, ResponsStringData responsData){
		// Team search by name in the caller's map.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_GROUP_INFO_URL, hashMap, responsData);
	}
	
	/**
	 * 找人才(人数)
	 */
	public void findNumberList(HashMap<String, String> hashMap, ResponsJsonObjectData responsData){
		// Raw JSON callback, sent as a GET.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_NUMBER_URL, hashMap, responsData);
	}
	
	/**
	 * 找人才
	 */
	public void findVolunteerUser(HashMap<String, String> hashMap, ResponsStringData responsData){
		// Only deviceType is added.
		hashMap.put("deviceType", "1");
		httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_USER, hashMap, responsData);
	}
	
	/**
	 * 获取本社区队列表
	 */
	public void findServiceTeamPageList(String stationId, String pageNo, String pageSize, ResponsStringData responsData) {
		// Paged teams for a station.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("stationId", stationId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_LIST, hashMap, responsData);
	}
	
	/**
	 * 分页获取服务队成员列表
	 */
	public void findServiceTeamMemberPageList(String coreServiceTeamId, String pageNo, String pageSize, ResponsStringData responsData) {
		// Paged members of a team.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("coreServiceTeamId", coreServiceTeamId);
		hashMap.put("pageNo", pageNo);
		hashMap.put("pageSize", pageSize);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_MEMBER_LIST, hashMap, responsData);
	}
	
	
	/**
	 * 获取所有服务队成员
	 */
	public void findServiceTeamMemberAllList(String coreServiceTeamId, ResponsStringData responsData) {
		// All members of a team, without paging.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("coreServiceTeamId", coreServiceTeamId);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_MEMBER_ALL_LIST, hashMap, responsData);
	}
	
	/**
	 * 服务队详情
	 */
	public void findServiceTeamById(String id, ResponsStringData responsData) {
		// Detail by id.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_TEAM_DETAIL_BY_ID, hashMap, responsData);
	}
	
	/**
	 * 保存队服务需求
	 */
	public void saveCoreServiceTeamTask(String name, String phone, String description, String purposePersonId, String serviceTime, String appId, String orgId,
			String serviceTeamId, ResponsStringData responsData) {
		
		// All eight values are passed as given; no session values are read.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("name", name);
		hashMap.put("phone", phone);
		hashMap.put("description", description);
		hashMap.put("purposePersonId", purposePersonId);
		hashMap.put("serviceTime", serviceTime);
		hashMap.put("appId", appId);
		hashMap.put("orgId", orgId);
		hashMap.put("serviceTeamId", serviceTeamId);
		httpRequest.httpRequest(HttpUrl.SAVE_CORE_SERVICE_TEAM_TASK, hashMap, responsData);
	
	}
	

    /**
     * 更新服务状态并发送消息 updateAndSendMessage
     */
    public void updateAndSendMessage(String id, String serviceStatus, ResponsStringData responseData) {
        // id and serviceStatus, sent through httpRequest.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("serviceStatus", serviceStatus);
        httpRequest.httpRequest(HttpUrl.FIND_SERVICE_TEAM_UPDATE_AND_SEND, map, responseData);
    }

    /**
     * 查询用户的服务类型
     */
    public void findAppUserType(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_APP_USER_POWER, map, responseData);
    }
    /**
     * 日拍内容保存 saveInstaShotContent
     */
    public void saveInstaShotContent(HashMap<String, String> map, ResponsStringData responseData) {
        // Caller's map sent as given.
        httpRequest.httpRequest(HttpUrl.URL_INSTA_SHOT, map, responseData);
    }

    /**
     *  按名字分页查询志愿团体 findVolunteerTeamByNamePageList
     */
    public void findVolunteerTeamByNamePageList(String name , String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        // Name search without an organization.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TEAM_LIST_BY_NAME, map, responseData);
    }
    public void findVolunteerTeamByNamePageList(String name, String orgId,String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        // Adds orgId. With four String values before the callback, this overload is chosen over
        // the three-value one.
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TEAM_LIST_BY_NAME, map, responseData);
    }

    /**
     * 实践岗 findPracticeNameList
     */
    public void findPracticeNameList(String name , String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        // Name search without an organization.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_PRACTICE_POSITION_LIST_BY_NAME, map, responseData);
    }
    public void findPracticeNameList(String name, String orgId,String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        // Adds orgId; the argument count picks this overload.
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_PRACTICE_POSITION_LIST_BY_NAME, map, responseData);
    }

    /**
     *  找所有乡镇 findAllTown
     */
    public void findAllTown(ResponsStringData responseData) {
        // Empty map.
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_ALL_TOWN, map, responseData);
    }

    /**
     *  根据名字查询默认图片 searchDefaultImgByName
     */
    public void searchDefaultImgByName(String moduleName, ResponsStringData responseData) {
        // Sent through httpRequest.
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleName", moduleName);
        httpRequest.httpRequest(HttpUrl.SEARCH_DEFAULT_IMAGE_BY_NAME, map, responseData);
    }

    /**
     *  志愿通告列表 findOrganizationTaskList
     */
    public void findOrganizationTaskList(String title, String pageNo,
                                            String pageSize, ResponsStringData responseData) {
        // Paged list filtered by title.
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_ORGANIZATION_TASK_LIST, map, responseData);
    }


    /**
     *  志愿通告详情 findOrganizationTaskDetail
     */
    public void findOrganizationTaskDetail(String id, ResponsStringData responseData) {
        // Detail by id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_ORGANIZATION_TASK_DETAIL, map, responseData);
    }

    /**
     *   志愿动态列表 findVolunteerNewsList
     */
    public void findVolunteerNewsList(String pageNo,
                                         String pageSize, ResponsStringData responseData) {
        // Paged list.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_NEWS_LIST, map, responseData);
    }


    /**
     *  志愿动态详情 findVolunteerNewsDetail
     */
    public void findVolunteerNewsDetail(String id, ResponsStringData responseData) {
        // Detail by id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_NEWS_DETAIL, map, responseData);
    }

    /**
     *   时间银行列表 findTimeBankPageList
     */
    public void findTimeBankPageList(String pageNo,
                                     String pageSize, ResponsStringData responseData) {
        // Paged list.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_TIME_BANK_LIST, map, responseData);
    }

    /**
     * 互助详情接口（findDetailHelpOrderById）
     */
    public void findDetailHelpOrderById(String id,  ResponsStringData responseData){
        // Detail by id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_TIME_BANK_DETAIL, map, responseData);
    }

    /**
     * 评论接口(findHelpOrderCommentPageList)，star 为空时不传
     */
    public void findHelpOrderCommentPageList(String timeBankId, String pageNo, String pageSize, String star, ResponsStringData responseData){
        // star is included only when TextUtils.isEmpty reports it non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("timeBankId", timeBankId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(star)) {
            map.put("star", star);
        }
        httpRequest.httpRequestGet(HttpUrl.FIND_TIME_BANK_COMMENT_LIST, map, responseData);
    }


    /**
     * 时间银行保存（saveTimeBank）
     */
    public void saveTimeBank(HashMap map, ResponsStringData responseData){
        // Raw map forwarded unchanged.
        httpRequest.httpRequest(HttpUrl.SAVE_TIME_BANK, map, responseData);
    }

    /**
     * 领取抢单(saveTimeBankRecord)，带上当前登录用户的信息
     */
    public void saveTimeBankRecord(String timeBankId,  ResponsStringData responseData){
        // Claims an order with the user name under name and nickName, the photo as head, centerId
        // "23" and the business id as appId.
        HashMap<String, String> map = new HashMap<>();
        map.put("name",LoginKeyUtil.getUserName());
        map.put("nickName",LoginKeyUtil.getUserName());
        map.put("head",LoginKeyUtil.getUserPhoto());
        map.put("timeBankId", timeBankId);
        map.put("centerId", "23");
        map.put("appId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest(HttpUrl.SAVE_TIME_BANK_RECORD, map, responseData);
    }

    /**
     * 查询志愿者服务时长（findVolunteerServiceTime）
     */
    public void findVolunteerServiceTime(String appId, ResponsStringData responseData){
        // Service time for an app id.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_SERVICE_TIME, map, responseData);
    }

    /**
     * 更新互助订单状态(updateTimeBankMessage)，receiveStatus 固定为 4
     */
    public void updateTimeBankMessage(String id,  ResponsStringData responseData){
        // receiveStatus "4". Same keys as problemCompleteSave, sent to
        // HttpUrl.UPDATE_TIME_BANK_MESSAGE.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("centerId", "23");
        map.put("nickName", LoginKeyUtil.getUserName());
        map.put("appId", LoginKeyUtil.getBizUserId());
        map.put("receiveStatus", "4");
        httpRequest.httpRequest(HttpUrl.UPDATE_TIME_BANK_MESSAGE, map, responseData);
    }

    /**
     * 更新互助订单状态(updateTimeBankMessage)，receiveStatus 固定为 2，附带凭证图片和说明
     */
    public void updateTimeBankMessage(String id, String voucherImg, String voucherDescription, ResponsStringData
            responseData){
        // receiveStatus "2", plus the voucher fields.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("centerId", "23");
        map.put("nickName", LoginKeyUtil.getUserName());
        map.put("appId", LoginKeyUtil.getBizUserId());
        map.put("receiveStatus", "2");
        map.put("voucherImg", voucherImg);
        map.put("voucherDescription", voucherDescription);
        httpRequest.httpRequest(HttpUrl.UPDATE_TIME_BANK_MESSAGE, map, responseData);
    }

    /**
     * 志愿标题（findVolunteerTitle）
     * @param type 类型
     */
    public void findVolunteerTitle(String type, ResponsStringData responseData){
        // Titles by type.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TITLE, map, responseData);
    }

    /**
     * 查看加入的志愿组织（findByAppIdAllCoreActivityTeam）
     */
    public void findByAppIdAllCoreActivityTeam(String appId,  String pageNo,
                                               String pageSize, ResponsStringData responseData){
        // Paged teams the app id has joined.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_MY_JOINED_TEAM, map, responseData);
    }

    /**
     *  根据开放区域获取cityName 接口
     */
    public void findCityNameByCenterIdAndAreaId( HashMap<String, String> map, ResponsStringData responseData){
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_CITY_BY_CENTER_AND_AREAID, map, responseData);
    }


    /**
     *  活动详情 findActivityDetail
     */
    public void findActivityDetail(String id, ResponsStringData responseData) {
        // Detail by id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_DETAIL_ACTIVITY_URL, map, responseData);
    }

    /**
     * 参与活动的用户添加
     */
    public void findUserAdd(HashMap<String, String> map, ResponsStringData responseData) {
        // Adds a participant as a GET.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_ADD_ACTIVITY_URL, map, responseData);
    }

    /**
     * 参与活动的用户列表（findUserList）
     */
    public void findUserList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_LIST_ACTIVITY_URL, map, responseData);
    }

    /**
     * 最近活动列表（findTaskList）
     */
    public void findTaskList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_ACTIVITY_URL, map, responseData);
    }




    /**
     *  志愿团体 findVolunteerTeamList
     */
    public void findVolunteerTeamList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TEAM_URL, map, responseData);
    }

    /**
     * 注册机构查询（findAllRegistrationAuthority）
     */
    public void findAllRegistrationAuthority(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_AUTHORITY_URL, map, responseData);
    }

    /**
     * 服务活动（findServiceActivityList）
     */
    public void findServiceActivityList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_ACTIVITY_URL, map, responseData);
    }

    /**
     * 岗位列表（findPositionList）
     * @param map  参数
     * @param responseData  返回的字符串
     */
    public void findPositionList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_URL, map, responseData);
    }
    /**
     * 岗位详情(findPositionDetails)
     *          @param map  参数
     */
    public void findPositionDetails(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_DETAILS_URL, map, responseData);
    }

    /**
     * 获取岗位活动详情
     * @param map
     * @param responseData
     */
    public void findPositionActivityInfo(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_INFO_URL, map, responseData);
    }


    /**
     * 参与岗位活动
     * @param map
     * @param responseData
     */
    public void findPositionActivityJoin(HashMap<String, String> map, ResponsStringData responseData) {
        // Joins as a GET.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_JOIN_URL, map, responseData);
    }



    /**
     * 获取岗位活动列表
     */
    public void findPositionActivityList(HashMap<String, String> map, ResponsStringData responseData) {
        // Uses the same constant as findPositionActivityList_New, so the two methods send
        // identical requests.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_LIST_URL_NEW, map, responseData);
    }


    /**
     * 获取岗位活动列表
     * @param map 参数
     * @param responseData  返回的字符串
     */
    public void findPositionActivityList_New(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_LIST_URL_NEW, map, responseData);

    }

    /**
     * 根据推荐查询活动列表（findRecommendActivity）
     */
    public void findRecommendActivity(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_ACTIVITY, map, responseData);
    }



    /**
     * 推荐实践（findRecommendPractice）
     */
    public void findRecommendPractice(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_PRACTICE, map, responseData);
    }

    /**
     * 推荐志愿者（findRecommendVolunteer）
     */
    public void findRecommendVolunteer(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_VOLUNTEER, map, responseData);
    }

    /**
     * 推荐志愿团体（findRecommendVolunteerTeam）
     */
    public void findRecommendVolunteerTeam(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_VOLUNTEER_TEAM, map, responseData);
    }

    /**
     * 关注志愿队伍（followVolunteer）
     * @param map
     */
    public void followVolunteer(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // Follow is sent as a GET, while unFollowVolunteer uses httpRequest.
        httpRequest.httpRequestGet(HttpUrl.FOLLOW_VOLUNTEER_TEAM, map, responseData);
    }

    /**
     * 取消关注志愿队伍（unFollowVolunteer）
     */
    public void unFollowVolunteer(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
       httpRequest.httpRequest(HttpUrl.FOLLOW_UN_VOLUNTEER_TEAM, map, responseData);
    }

    /**
     * 志愿 banner 图片信息 volunteerBanner
     */
    public void volunteerBanner( ResponsJsonObjectData responsJsonObjectData) {
        // Empty map with a raw JSON callback.
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.VOLUNTEER_BANNER, map, responsJsonObjectData);
    }

    /**
     * 推荐专栏
     */
    public void findRecommendColumn(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_COLUMN, map, responseData);
    }

    /**
     * 查询最新作者 findNewAuthor
     */
    public void findNewAuthor(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_NEW_AUTHORS, map, responseData);
    }

    /**
     * 查询热门作者  findHotAuthor
     */
    public void findHotAuthor(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_HOT_AUTHORS, map, responseData);
    }

    /**
     * 查询推荐小视频 findRecommendSmall
     */
    public void findRecommendSmall(HashMap<String, String> map, ResponsStringData responseData) {
        // String-callback version, sent as a GET.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_SMALL, map, responseData);
    }

    public void findRecommendSmall(HashMap<String, String> map, ResponsJsonObjectData<TrafficSmallBean> responseData) {
        // Typed TrafficSmallBean overload at the same address, sent through httpRequest instead of
        // a GET.
        map.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.FIND_RECOMMEND_SMALL, map, responseData);
    }

    /**
     * 查询推荐广告 findRecommendAds
     */
    public void findRecommendAds(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_ADS, map, responseData);
    }

    /**
     * 查询推荐视频 findRecommendVideo
     */
    public void findRecommendVideo(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_VIDEO, map, responseData);
    }

    /**
     * 产品列表 findProductList
     */
    public void findProductList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_RECOMMEND_PRODUCT, map, responseData);
    }

    /**
     * 直播回放 findWZLiveBackList
     */
    public void findWZLiveBackList(HashMap<String, String> map, ResponsStringData responseData) {
        // Fixed address on another host.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet("https://app.example:8073/a/contentApi/findWenzPlayBack", map, responseData);
    }

    /**查询锦囊热点列表
     */
    public void findCloudHotList(String specialId, String dateType, ResponsStringData responseData){
        // Arguments come as specialId then dateType, while findCloudNewThing takes dateType first.
        HashMap<String, String> map = new HashMap<>();
        map.put("specialId", specialId);
        map.put("dateType", dateType);
        httpRequest.httpRequestGet(HttpUrl.CLOUD_FIND_HOT_LIST, map, responseData);
    }

    /**查询新的锦囊列表
     */
    public void findCloudNewThing(String dateType,String specialId, ResponsStringData responseData){
        // dateType comes first here, the reverse of findCloudHotList.
        HashMap<String, String> map = new HashMap<>();
        map.put("dateType", dateType);
        map.put("specialId", specialId);
        httpRequest.httpRequestGet(HttpUrl.CLOUD_FIND_NEW_THING, map, responseData);
    }

    /**
     * 推荐页面查询标签
     */
    public void findRecommendTitleConfig(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_RECOMMEND_CONFIG, map, responseData);
    }


    /**
     * 最近热点查询接口（findRecentHot）
     */
    public void findRecentHot(HashMap<String, String> map, ResponsStringData responseData) {
        // String-callback read of HttpUrl.FIND_RECENT_HOT.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_HOT, map, responseData);
    }

    /**
     * 专栏分组
     */
    public void findSpecialGroupByColumn(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_SPECIAL_GROUP, map, responseData);
    }

    /**
     *  最近热点接口 近3天
     */
    public void findThreeHot(HashMap<String, String> map, ResponsJsonObjectData<RootNew> responseData) {
        // Same HttpUrl.FIND_RECENT_HOT as findRecentHot, but with a RootNew callback.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_HOT, map, responseData);
    }

    /**
     *  最近热点接口 近七天
     */
    public void findSevenHot(HashMap<String, String> map, ResponsJsonObjectData<RootNew> responseData) {
        // Reads from HttpUrl.FIND_SEVEN_HOT.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_SEVEN_HOT, map, responseData);
    }

    /**最近最新接口（findRecentNew）
     */
    public void findRecentNew(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_NEW, map, responseData);
    }


    /**
     * 行为新闻 findBehaviors
     */
    public void findBehaviors(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_BEHAVIORS, map, responseData);
    }

    /**
     * 观点列表 findViewpointList
     */
    public void findViewpointList(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_VIEW_LIST, map, responseData);
    }

    /**
     * 查找评论 findViewComment
     */
    public void findViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_VIEW_COMMENT, map, responseData);
    }

    /**
     * 发送评论 sendViewComment，参数以 JSON 字符串提交
     */
    public void sendViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        // After deviceType is added, the whole map is turned into a JSON object string by fastjson
        // and sent as the httpRequest11 body. A map holding content x becomes an object with
        // "content":"x" and "deviceType":"1", in whatever key order fastjson produces.
        map.put("deviceType", "1");
        httpRequest.httpRequest11(HttpUrl.URL_SEND_VIEW_COMMENT, JSON.toJSONString(map), responseData);
    }

    /**
     * 赞成评论 agreeViewComment
     */
    public void agreeViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        // Sent through httpRequest.
        map.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_AGREE_COMMENT, map, responseData);
    }

    /**
     * 不赞成评论 noAgreeViewComment
     */
    public void noAgreeViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        // Sent through httpRequest, to the opposite endpoint from agreeViewComment.
        map.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_NO_AGREE_COMMENT, map, responseData);
    }

    /**
     * findSchoolCode
     */
    public void findSchoolCode(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_CSHOOL_CODE, map, responseData);
    }

    /**
     * findEducationCode
     */
    public void findEducationCode(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_EDUCATION_CODE, map, responseData);
    }

    /**
     * findRuralCode
     */
    public void findRuralCode(HashMap<String, String> map, ResponsStringData responseData) {
        // Only deviceType is added.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RURAL_CODE, map, responseData);
    }

    /**
     * 弹窗
     */
    public void findTipsWindow(HashMap<String, String> map, ResponsStringData responseData) {
        // The address is HttpRequest.getServiceUrl() plus the popup constant, and
        // deviceVersionType is "Android".
        map.put("deviceType", "1");
        map.put("deviceVersionType", "Android");
        httpRequest.httpRequestGet(HttpRequest.getServiceUrl() + HttpUrl.URL_TIPS_POPWINDOW, map, responseData);
    }



    public void getShareConfig(HashMap<String, String> map, ResponsStringData responseData) {
        // Built from the service URL plus a constant, like findTipsWindow.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpRequest.getServiceUrl() + HttpUrl.URL_SHARE_CONFIG, map, responseData);
    }

    /**
     * 保存转载的次数  saveReprint
     */
    public void saveReprint(HashMap<String, String> map, ResponsStringData responseData) {
        // A fixed host string plus HttpUrl.URL_SAVE_REPRINT, sent through httpRequest_1.
        map.put("deviceType", "1");
        httpRequest.httpRequest_1("https://app.example:8073" + HttpUrl.URL_SAVE_REPRINT, map, responseData);
    }

    /**
     * 查询积分链接地址 findIntegralUrl
     */
    public void findIntegralUrl(HashMap<String, String> map, ResponsStringData responseData) {
        // Sent through httpRequest_1.
        map.put("deviceType", "1");
        httpRequest.httpRequest_1(HttpUrl.URL_GET_INTEGRAL_URL, map, responseData);
    }

    /**
     * 获取区块链数据
     */
    public void findChainData(HashMap<String, String> map, String url, ResponsStringData responseData) {
        // The caller's url plus HttpUrl.GET_CHAIN_DATA, sent through httpRequest_1.
        map.put("deviceType", "1");
        httpRequest.httpRequest_1(url + HttpUrl.GET_CHAIN_DATA, map, responseData);
    }

    /**
     * 区块链标签 findChainTagList
     */
    public void findChainTagList(HashMap<String, String> map, ResponsStringData responseData) {
        // Sent through httpRequest_1.
        map.put("deviceType", "1");
        httpRequest.httpRequest_1(HttpUrl.GET_CHAIN_TAG_LIST, map, responseData);
    }


    /**
     * 获取属性数据，参数为 JSON 字符串
     */
    public void getProperty(String json, ResponsStringData responseData) {
        // json is the whole body.
        httpRequest.httpRequest11(HttpUrl.PROPERTY_URL, json, responseData);
    }

    /**
     * 查询当前用户的主题配置
     */
    public void findThemeConfig(HashMap<String, String> map, ResponsStringData responseData) {
        // Only userId is added, with no deviceType.
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.URL_THEME, map, responseData);
    }

    /**
     * 获取我的圈子
     *
     * @param userId
     * @param pageNo
     * @param pageSize
     * @param responseData
     */
    public void userMyCircle(String userId, String pageNo, String pageSize, ResponsStringData responseData) {
        // pageNo is sent under the key index.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("index", pageNo);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_MY_CIRCLE, param, responseData);
    }

    public void userCircleList(String userId, String businessId, String pageNo, String pageSize, ResponsJsonObjectData responseData) {
        // businessId goes under id, and pageNo under index.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("id", businessId);
        param.put("index", pageNo);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_LIST, param, responseData);
    }

    public void columnCircleList(String columnIds, ResponsStringData responseData) {
        // Same address as userCircleList, asked with columnIds only.
        HashMap<String, String> param = new HashMap<>();
        param.put("columnIds", columnIds);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_LIST, param, responseData);
    }

    public void fetchCircleTypeList(ResponsStringData responseData) {
        // Empty map.
        HashMap<String, String> param = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_TYPE_LIST, param, responseData);
    }

    /**
     * 获取更多圈子，参数为空时不传
     * @param source
     * @param typeId
     * @param responseData
     */
    public void fetchCircleMore(String source, String typeId, ResponsStringData responseData){
        // source and typeId are each added only when non-empty; with both empty, the request has
        // no parameters.
        HashMap<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(source)){
            map.put("source", source);
        }
        if(!TextUtils.isEmpty(typeId)){
            map.put("typeId", typeId);
        }
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_MORE,map,responseData);
    }


    /**
     * 文海（其他自媒体）  fetchWenHaiData
     *
     * @param page： 页码
     */
    public void fetchWenHaiData(String page, String type, ResponsJsonObjectData<WenHaiData> responseData) {
        // page goes under pageNo, and type under searchFormula.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("searchFormula",type);
        httpRequest.httpRequestGet(HttpUrl.URL_OTHER_MEDIA, map, responseData);
    }

    /**
     * 微信数据 findNeologism
     * @param page： 页码
     * @param type： 检索条件
     */
    public void findNeologism(String page, String type, ResponsStringData responseData) {

        // Same keys as fetchWenHaiData, on HttpUrl.URL_WEIXIN.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("searchFormula",type);
        httpRequest.httpRequestGet(HttpUrl.URL_WEIXIN, map, responseData);
    }

    /**
     * 获取志愿者排行
     *
     * @param pageNo
     * @param pageSize
     * @param responsData
     */
    public void getAllScoreByVolunteer(String pageNo, String pageSize, ResponsJsonObjectData<VolunteerRank> responsData) {
        // Typed VolunteerRank overload on HttpUrl.URL_RANK_LIST; the map overload below uses
        // URL_NEW_RANK_LIST.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_RANK_LIST, param, responsData);
    }
    /**
     * The map is sent as given.
     */
    public void getAllScoreByVolunteer(HashMap<String, String> param, ResponsStringData responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_NEW_RANK_LIST, param, responsData);
    }
    public void findAllCoreHonorRankingType(HashMap<String, String> param, ResponsJsonObjectData<VolunteerRankTypeBean> responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_NEW_RANK_TYPE_LIST, param, responsData);
    }

    /**
     * The good-person, love-remit, study-hall and partner calls follow one pattern: a typed label
     * list, a list filtered by the label in the caller's map, and a detail built from a fresh map
     * holding only id.
     */
    public void findAllGoodPersonLabel(HashMap<String, String> param, ResponsJsonObjectData<GoodPeopleTypeBean> responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_GOOD_PEOPLE_RANK_TYPE_LIST, param, responsData);
    }

    public void findAllGoodPersonByLabelId(HashMap<String, String> param, ResponsStringData responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_GOOD_PEOPLE_RANK_LIST, param, responsData);
    }

    public void findAllGoodPersonDetail(String id, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.URL_GOOD_PEOPLE_RANK_DETAIL, param, responsData);
    }
    public void findAllLoveRemitLabel(HashMap<String, String> param, ResponsJsonObjectData<GoodPeopleTypeBean> responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_LOVE_REMIT_TYPE_LIST, param, responsData);
    }

    public void findAllLoveRemitByLabelId(HashMap<String, String> param, ResponsStringData responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_LOVE_REMIT_LIST, param, responsData);
    }

    public void findAllLoveRemitDetail(String id, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.URL_LOVE_REMIT_DETAIL, param, responsData);
    }
    public void findAllStudyHallLabel(HashMap<String, String> param, ResponsJsonObjectData<GoodPeopleTypeBean> responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_STUDY_HALL_TYPE_LIST, param, responsData);
    }

    public void findAllStudyHallByLabelId(HashMap<String, String> param, ResponsStringData responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_STUDY_HALL_LIST, param, responsData);
    }

    public void findAllStudyHallDetail(String id, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.URL_STUDY_HALL_DETAIL, param, responsData);
    }
    //合作商家
    public void findAllBusinessPartnerList(HashMap<String, String> param, ResponsStringData responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_BUSINESS_PARTNER_LIST, param, responsData);
    }

    public void findAllBusinessPartnerDetail(String id, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.URL_BUSINESS_PARTNER_DETAIL, param, responsData);
    }
    //加入圈子
    public void joinNewCircle(String id, String userId, ResponsStringData responsData) {
        // circleId is added only when non-empty; userId is always added.
        HashMap<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            param.put("circleId", id);
        param.put("userId", userId);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_JOIN, param, responsData);
    }
    //退出圈子
    public void exitJoinedCircle(String id, String userId, ResponsStringData responsData) {
        // Both ids are sent as given.
        HashMap<String, String> param = new HashMap<>();
        param.put("circleId", id);
        param.put("userId", userId);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_EXIT, param, responsData);
    }
    //圈子详情
    public void fetchCircleDetail(String id, String userId, ResponsStringData responsData) {
        // id and the userId argument.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", userId);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_DETAIL, param, responsData);
    }
    //评论圈子
    public void saveCircleComment(String id, String circleId, String userId, String commentContent, float commentLevel, String tags, ResponsStringData responsData) {
        // id is included only when non-empty. commentLevel is turned into text with
        // String.valueOf, so 4.5f gives "4.5" and 4f gives "4.0".
        HashMap<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            param.put("id", id);
        param.put("circleId", circleId);
        param.put("userId", userId);
        param.put("commentContent", commentContent);
        param.put("commentLevel", String.valueOf(commentLevel));
        param.put("tags", tags);
        httpRequest.httpRequest(HttpUrl.URL_CIRCLE_SAVE_COMMENT, param, responsData);
    }
    //删除圈子评论
    public void deleteCircleComment(String id, ResponsStringData responsData) {
        // id only.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        httpRequest.httpRequest(HttpUrl.URL_CIRCLE_DELETE_COMMENT, param, responsData);
    }
    //加载圈子评论列表
    public void findCommentList(String circleId, String index, String pageSize, ResponsStringData responsData) {
        // Paging under index and pageSize.
        HashMap<String, String> param = new HashMap<>();
        param.put("circleId", circleId);
        param.put("index", index);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_COMMENT_LIST, param, responsData);
    }
    //修改圈子接收推送
    public void updateCircleReceive(String circleId, String userId, String recevice, ResponsStringData responsData) {
        // The key is spelled recevice, exactly as the code sends it.
        HashMap<String, String> param = new HashMap<>();
        param.put("circleId", circleId);
        param.put("userId", userId);
        param.put("recevice", recevice);
        httpRequest.httpRequest(HttpUrl.URL_CIRCLE_UPDATE_RECEIVE, param, responsData);
    }
    //签到
    public void repastSignIn(String url, ResponsStringData responsData) {
        // Only the url goes to encryptDataGet; no map is built.
        httpRequest.encryptDataGet(url, responsData);
    }
    //加载专栏投票
    public void findColumnVote(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.URL_TWO_SLIDES_VOTE_LIST, parms, dataResultCallBack);
    }
    //添加专栏投票
    public void addLssueVote(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Sent through httpRequest.
        httpRequest.httpRequest(HttpUrl.URL_TWO_SLIDES_USER_VOTE, parms, dataResultCallBack);
    }
    //获取投票详情
    public void findLssueVote(String userId, String lssueId, ResponsStringData dataResultCallBack) {
        // userId and lssueId.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("lssueId", lssueId);
        httpRequest.httpRequestGet(HttpUrl.URL_TWO_SLIDES_USER_VOTE_DETAIL, params, dataResultCallBack);
    }
    //软件提交反馈和投票功能
    public void addVoteCommnent(String userId, String lssueId, String viewType, String content, ResponsStringData dataResultCallBack) {
        // areaId comes from HttpRequest.getAreaId().
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("lssueId", lssueId);
        params.put("viewType", viewType);
        params.put("content", content);
        params.put("areaId", HttpRequest.getAreaId());
        httpRequest.httpRequest(HttpUrl.URL_TWO_SLIDES_USER_VOTE_DETAIL_COMMENT, params, dataResultCallBack);
    }
    //获取投票评论列表
    public void findVoteCommentList(String userId, String id, String voteType, String page, String limit, ResponsStringData dataResultCallBack) {
        // Uses the keys page and limit.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        params.put("voteType", voteType);
        params.put("page", page);
        params.put("limit", limit);
        httpRequest.httpRequestGet(HttpUrl.URL_TWO_SLIDES_USER_VOTE_DETAIL_COMMENT_LIST, params, dataResultCallBack);
    }
    public void getUserAccountInfo(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_ACCOUNT_INFO, parms, dataResultCallBack);
    }

    public void saveCashApply(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Sent through httpRequest.
        httpRequest.httpRequest(HttpUrl.SAVE_CASH_APPLY, parms, dataResultCallBack);
    }

    //提现记录
    public void findAccountRecord(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_ACCOUNT_RECORD, parms, dataResultCallBack);
    }

    //帐户流水记录
    public void findAccountLog(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_ACCOUNT_LOG, parms, dataResultCallBack);
    }

    //我的积分
    public void findUserPointsInfo(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_POINTS_INFO, parms, dataResultCallBack);
    }

    public void findBadgeList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_BADGE_LIST, parms, dataResultCallBack);
    }

    //用户荣誉，仅中心3和9请求
    public void findAppbackHonor(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Sends only when HttpRequest.getCenterId() is "3" or "9". For any other center, such as
        // "5", nothing is sent and this method does not call dataResultCallBack. The address is
        // the service URL plus a constant.
        if ("3".equals(HttpRequest.getCenterId()) || "9".equals(HttpRequest.getCenterId())) {
            httpRequest.httpRequestGet(HttpRequest.getServiceUrl() + HttpUrl.FIND_APP_BACK_HONOR, parms, dataResultCallBack);
        }
    }

    //积分免单
    public void findAdvertiseList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_ADVERTISE_LIST, parms, dataResultCallBack);
    }

    public void findDetailList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_INTEGRAL_DETAILED_LIST, parms, dataResultCallBack);
    }

    public void findUserCouponInfo(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_COUPON_INFO, parms, dataResultCallBack);
    }

    public void findUserCouponUse(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_COUPON_USE, parms, dataResultCallBack);
    }
    //互动交友获取推送消息热门
    public void findHotPushMessage(HashMap<String, String> params, ResponsJsonObjectData<RootNew> dataResultCallBack) {
        // Parsed as RootNew.
        httpRequest.httpRequestGet(HttpUrl.URL_HOT_PUSH_MESSAGE, params, dataResultCallBack);
    }
    //互动交友获取推送消息
    public void findPushMessage(HashMap<String, String> params, ResponsJsonObjectData<RootNew> dataResultCallBack) {
        // Parsed as RootNew.
        httpRequest.httpRequestGet(HttpUrl.URL_PUSH_MESSAGE, params, dataResultCallBack);
    }
    //互动交友获取推送消息详情
    public void findPushMessageInfo(HashMap<String, String> params, ResponsJsonObjectData<NewDetail> dataResultCallBack) {
        // Parsed as NewDetail.
        httpRequest.httpRequestGet(HttpUrl.URL_PUSH_MESSAGE_INFO, params, dataResultCallBack);
    }

    //内容标签
    public void getAllContentTags(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        // The map is sent as given.
        httpRequest.httpRequestGet(HttpUrl.URL_ALL_CONTENT_TAGS, params, dataResultCallBack);
    }

    //实况
    //类型列表
    public void findTypeList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The live-group calls from here to findLiveList add deviceType and send params as a GET
        // to the media portal.
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/live/a/appLiveGroup/getTypeList", parms, dataResultCallBack);
    }

    //主播列表
    public void findAnchorList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/a/appLiveBack/getHosterByLiveId", parms, dataResultCallBack);
    }

    //轮播+锦囊
    public void findMoveList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/a/contentApi/getColumnBanner", parms, dataResultCallBack);
    }

    //栏目直播分组
    public void findLiveData(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/live/a/appLiveGroup/getGroupsByColumnId", parms, dataResultCallBack);
    }

    //热点
    public void findLiveRecommendData(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/a/contentApi/getRecommendData", parms, dataResultCallBack);
    }

    //直播回看
    public void findLiveLookBack(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/a/live/getLiveBackMp4List", parms, dataResultCallBack);
    }

    //类型数据
    public void findLiveTypeData(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/live/a/appLiveGroup/getLivesByType", parms, dataResultCallBack);
    }

    //直播列表
    public void findLiveList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/live/a/appLiveGroup/getDetailAndSubLives", parms, dataResultCallBack);
    }

    //日志
    public void saveUserLogs(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Behaviour log. After these fields are added, the whole map is serialised to JSON by
        // fastjson and sent as the httpRequest11 body.
        parms.put("userId", LoginKeyUtil.getBizUserId());//用户ID
        parms.put("loginToken", LoginKeyUtil.getLoginThreeToken());//Token
        parms.put("machineCode", App.getImei());//设备标识
        parms.put("testType", "1");//是否为测试数据
        parms.put("deviceVersionType", "android");//设备系统信息
        parms.put("versionCodeGlobal", VersionUtil.getLocalVersion(App.getInstance().getBaseContext()) + "");//app版本
        parms.put("centerId", HttpRequest.getCenterId());//用户中心id
        parms.put("areaId", HttpRequest.getAreaId());//地区id
        parms.put("appCenterId", "23");//app中心id
        parms.put("appAreaId", "23");//app地区id
        parms.put("userPhoto", (StringUtils.isEmpty(LoginKeyUtil.getUserPhoto())) ? "" : LoginKeyUtil.getUserPhoto());//用户照片url
        parms.put("nickName", (StringUtils.isEmpty(LoginKeyUtil.getBizUserName())) ? "" : LoginKeyUtil.getBizUserName());//用户昵称
        parms.put("systemVersion", VersionUtil.getSystemVersion());//设备系统版本
        parms.put("logType", "appBehaviorLog");//日志类型
        // ts is the current time in epoch milliseconds.
        parms.put("ts", String.valueOf(System.currentTimeMillis()));//系统时间戳
        // The address is HttpRequest.getServiceUrl() followed by a port and the log path, the same
        // port-suffix pattern as saveColumsLog.
        String url = HttpRequest.getServiceUrl() + "8060" + "/input/log/app";
        httpRequest.httpRequest11(url, JSON.toJSONString(parms), dataResultCallBack);
    }
    //VR基本信息
    public void findVRInfo(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        // The VR calls from here down to findArInfo add nothing and send params to HttpUrl
        // constants. They are GETs, except the two comment calls, which use httpRequest.
        httpRequest.httpRequestGet(HttpUrl.URL_VR_INFO, params, dataResultCallBack);
    }
    //VR小部件
    public void findVRWidget(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_VR_WIDGET, params, dataResultCallBack);
    }
    //VR场景
    public void findVRScene(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_VR_SCENE, params, dataResultCallBack);
    }
    //VR地图
    public void findVRNavigation(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_VR_NAVIGATION, params, dataResultCallBack);
    }
    //VR背景音乐
    public void findVRMusic(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_VR_SCENE_MUSIC, params, dataResultCallBack);
    }
    //热点事件
    public void findVRHot(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_VR_HOT_EVENT, params, dataResultCallBack);
    }
    //公告
    public void findVRNotice(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_VR_NOTICE, params, dataResultCallBack);
    }
    //VR步数保存
    public void saveStepCount(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_STEP_COUNT, params, dataResultCallBack);
    }
    //评论保存
    public void saveVRComment(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequest(HttpUrl.URL_VR_SAVE_COMMENT, params, dataResultCallBack);
    }
        //评论列表
    public void saveVRCommentList(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequest(HttpUrl.URL_VR_SAVE_COMMENT_LIST, params, dataResultCallBack);
    }

    //AR内容查询
    public void findArInfo(String id,ResponsStringData dataResultCallBack) {
        // Passes the AR address constant and id to HttpRequest.findArInfo.
        httpRequest.findArInfo(HttpUrl.URL_AR_FIND,id, dataResultCallBack);
    }

    //用户定位，用于调用附近的接口
    public void findNearSite(String url,ResponsStringData dataResultCallBack) {
        // Appends areaId and the business id. A url that already contains ? gets them after &, so
        // x?a=1 becomes x?a=1&areaId=A&userId=U; a url without ? gets one first. The values are
        // concatenated as they are, then sent through encryptDataGet.
        if (url.contains("?")) {
            url += "&areaId=" + HttpRequest.getAreaId() + "&userId=" + LoginKeyUtil.getBizUserId();
        } else {
            url += "?areaId=" + HttpRequest.getAreaId() + "&userId=" + LoginKeyUtil.getBizUserId();
        }
        httpRequest.encryptDataGet(url,dataResultCallBack);
    }

    //上传************************************************************************************
    //只用于校验MD5是否存在
    public void checkFileUploaded(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // The chunked-upload checks share HttpRequest.trunkCheak, and the status value (md5Check
        // here) tells the calls apart. The file's md5 must already be in parms.
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("status", "md5Check");
        httpRequest.trunkCheak(parms, dataResultCallBack);
    }

    //只用于校验文件片段是否存在
    public void checkChunkUploaded(UploadFile fileUpload, String length, ResponsStringData dataResultCallBack) {
        // Raw HashMap. status is chunkCheck; chunk is fixed at "0" while chunkIndex carries the
        // file's current chunk index. size is the length string passed in, and source is "2".
        HashMap parms = new HashMap<>();
        parms.put("status", "chunkCheck");
        parms.put("chunks", (fileUpload.getChunks()) + "");
        parms.put("chunk", "0");
        parms.put("name", fileUpload.getFileName());
        parms.put("chunkIndex", fileUpload.getChunkIndex() + "");
        parms.put("size", length);
        parms.put("source", "2");
        parms.put("md5", fileUpload.getMd5());
        parms.put("userId", LoginKeyUtil.getBizUserId());
        // Logs the md5 under the tag upload== before sending.
        Logger.d("upload==", fileUpload.getMd5());
        httpRequest.trunkCheak(parms, dataResultCallBack);
    }

    //合并文件
    public void mergeFileUploaded(UploadFile fileUpload, ResponsStringData dataResultCallBack) {
        // status is chunksMerge, with the md5, the chunk count, size from getFileLen() and ext
        // from getFileType(); userName is added only when non-empty.
        HashMap parms = new HashMap<>();
        parms.put("status", "chunksMerge");
        parms.put("md5", fileUpload.getMd5());
        parms.put("chunks", (fileUpload.getChunks()) + "");
        parms.put("source", "2");
        parms.put("size", fileUpload.getFileLen());
        parms.put("ext", fileUpload.getFileType());
        parms.put("userId", LoginKeyUtil.getBizUserId());
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserName())){
            parms.put("userName", LoginKeyUtil.getUserName());
        }
        Logger.d("upload==", fileUpload.getMd5());
        httpRequest.trunkCheak(parms, dataResultCallBack);
    }

    //上传文件
    public void uploadFile(UploadFile fileUpload, ArraySegment arraySegment, ResponsStringData dataResultCallBack) {
        // chunkIndex is fixed at "0" while chunk carries the file's current chunk index, and
        // lastModifiedDate comes from the file. The segment and file name go to uploadFile1 along
        // with the map.
        HashMap parms = new HashMap<>();
        parms.put("chunks", (fileUpload.getChunks()) + "");
        parms.put("name", fileUpload.getFileName());
        parms.put("chunkIndex", "0");
        parms.put("chunk", fileUpload.getChunkIndex() + "");
        parms.put("size", fileUpload.getFileLen());
        parms.put("lastModifiedDate", fileUpload.getFileDate());
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("source", "2");
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserName())){
            parms.put("userName", LoginKeyUtil.getUserName());
        }
        parms.put("md5", fileUpload.getMd5());
        Logger.d("upload==", fileUpload.getMd5());
        httpRequest.uploadFile1(parms, fileUpload.getFileName(), arraySegment, dataResultCallBack);
    }

    public void findListByColumnId(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Only deviceType is added.
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/a/contentApi/findListByColumnId", parms, dataResultCallBack);
    }

    public void getAudioDetail(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Only deviceType is added.
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_AUDIO_DETAIL, parms, dataResultCallBack);
    }

    public void getLabels(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Only deviceType is added, through httpRequest.
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_GET_LABELS, parms, dataResultCallBack);
    }

    public void bindLabels(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Adds the business id, which getLabels does not.
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_BIND_LABELS, parms, dataResultCallBack);
    }

    public void getFriendsSteps(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Adds the business id.
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_FRIENDS_STEPS, parms, dataResultCallBack);
    }

    public void getUserSteps(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Adds only deviceType, so the user must already be in parms, unlike getFriendsSteps,
        // which adds userId.
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_USER_STEPS, parms, dataResultCallBack);
    }
}
