package com.ellalin.http;
import android.text.TextUtils;
import android.util.Log;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.bean.TrafficMenuBean;

import java.io.File;
import java.util.HashMap;

/**
 * Builds request parameters and endpoint addresses, then delegates sending to one HttpRequest
 * owned by this proxy. Most methods write into the caller's map, so the map is changed in place. A
 * key the caller set is replaced by the value put here, because HashMap.put overwrites it.
 */
public class HttpProxy {
    private HttpRequest httpRequest = new HttpRequest();
    /*
     * 获取新闻详情
     */
    public void httpGetNews( String versionCode, String contentId, HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        // Overwrites any caller-supplied "user" with the current business user id.
        map.put("user", LoginKeyUtil.getBizUserId());
        String url = "https://portal.example:8073/a/contentApi/getBy/"+contentId;
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    public void httpGetNews( String url,String userId, String contentId,HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        // The explicit userId overrides any "user" entry the caller already put in the map.
        map.put("user", userId);
        url += ("/a/contentApi/getBy/"+contentId);
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    public void httpGetNews(String url, HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        // The url is used unchanged and the map is sent without any added keys.
        httpRequest.httpRequestGet(url,map, responseObj);
    }
    public void loadPublicityDetail(String bizUserID, HashMap<String, String> map, ResponsJsonObjectData<NewDetail> responseObj){
        // Overwrites any caller-supplied "user" with the given id.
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
        map.put("deviceType", "1");
        String url = "http://10.143.132.247:8080/test-auth-web/test/getUser";
        httpRequest.httpRequest(url, map, reponseJsonObject);
    }
    public void byLocalityGetUrl( HashMap<String, String> map,
                                       final ResponsStringData reponseJsonObject) {
        map.put("deviceType", "1");
        map.put("sourceAreaId", "23");
        map.put("userId", LoginKeyUtil.getBizUserId());
    }
    public void httpGetAnwser(String replyid, String userId, final ResponsJsonObjectData<NewDetail> responseObj){
        // The current business user id is passed together with the given userId, so both
        // identities reach the request.
        httpRequest.httpGetAnwser(replyid, LoginKeyUtil.getBizUserId(), userId, responseObj);
    }

    public void getLiveBanner(String url, final ResponsJsonObjectData<TrafficBean> responseObj){
        httpRequest.httpGetLiveBanner(url, responseObj);
    }
    public void getRecommendSmall(String url, final ResponsJsonObjectData<TrafficBean> responseObj){
        // Uses the same request as getLiveBanner; only the url decides which data is returned.
        httpRequest.httpGetLiveBanner(url, responseObj);
    }
    public void httpGetCommentReply(String replyid, final ResponsStringData responseObj){
        // The reply is looked up on behalf of the current business user.
        httpRequest.httpGetCommentReply(replyid, LoginKeyUtil.getBizUserId(), responseObj);
    }
    public void httpGetActyNews( String contentid, final ResponsJsonObjectData<NewDetail> responseObj){
        String userId = LoginKeyUtil.getUserID();
        String appUser = LoginKeyUtil.getUserName();
        String nickName = LoginKeyUtil.getUserName();
        // When not logged in, the guest value replaces all three identities together, so the
        // request never mixes a real user id with a guest name.
        if(!LoginKeyUtil.isLogin()){
            userId = LoginKeyUtil.getAsYouke();
            appUser = LoginKeyUtil.getAsYouke();
            nickName = LoginKeyUtil.getAsYouke();
        }
        httpRequest.httpGetActyNews( contentid, appUser, nickName, userId, responseObj);
    }

    public void sendMessage( HashMap<String, String> map,
                             final ResponsStringData reponseJsonObject) {
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/opinion-monitor/api/message/send";
        httpRequest.httpRequest(url, map, reponseJsonObject);
    }

    public void sendSmsCode(String mobile,int type, final HashMap<String, String> map,
                            final ResponsStringData responseJsonObject) {
        map.put("mobile", mobile);
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8031/api/user/sendSmsCode";
        httpRequest.httpRequestGet(url, map, responseJsonObject);
    }
    public void newSendSmsCode(String mobile, final ResponsStringData responseJsonObject) {
        String url = "https://portal.example:8031/api/user/sendSmsCodeWithImgCode";
        // Only the mobile number is passed; HttpRequest builds the request body.
        httpRequest.httpRequest11(url, mobile, responseJsonObject);
    }
    public void newSendSmsCodeWZ(String mobile, final ResponsStringData responseJsonObject) {
        String url = "https://prize.example:8075/prize/a/KoDp/sendSmsCodeWithImgCode";
        httpRequest.httpRequest11(url, mobile, responseJsonObject);
    }

    public void login(String mobile, String code, HashMap<String, String> map,
                      ResponsStringData responseJsonObject) {
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("type", "10000");
        // The mobile number is also sent as the account name.
        map.put("userAccount", mobile);
        // The device identifier is sent as "deviceToken", tying the registration to this device.
        map.put("deviceToken", App.getImei());
        map.put("deviceType", "1");
        String url = "https://portal.example:8031/api/user/regist";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }

    public void login(final HashMap<String, String> map,
                      final ResponsStringData responseJsonObject) {

        map.put("type", "10000");
        // Quick registration relies on the caller having filled the remaining fields in the map.
        map.put("deviceToken", App.getImei());
        map.put("deviceType", "1");
        String url = "https://portal.example:8031/api/user/quickRegist";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }

    public void threeLogin(String openId,String loginType,String userName, String headUrl,String threeToken,
                           HashMap<String, String> map, ResponsStringData responseJsonObject) {
        map.put("openId", openId);
        map.put("loginType", loginType);
        // A null loginType throws here. Only "2", "3" and "4" set "type" to WX, QQ or WB. Any
        // other value leaves "type" unset, or keeps whatever the caller put in the map.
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
    public void cloneUser(HashMap<String, String> map,
                          ResponsStringData responseJsonObject) {
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/api/user/cloneUser";
        httpRequest.httpRequest(url, map, responseJsonObject);
    }
    public void refreshLoginToken(HashMap<String, String> map,
                        ResponsStringData responseJsonObject) {
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/api/user/refreshLoginToken";
        httpRequest.httpRequestGet(url, map, responseJsonObject);
    }
    public void bindMobile(String mobile, String code,
                            ResponsStringData responseJsonObject) {
        // A fresh map is built here, so nothing from the caller is sent besides mobile and code.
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
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        map.put("appType", "1");
        // Coordinates are read from the last values stored in LocationUtils at call time.
        map.put("longitude", String.valueOf(LocationUtils.longitudeValue));
        map.put("latitude", String.valueOf(LocationUtils.latitudeValue));
        // The same local version value is sent under both "versionCode" and "version".
        map.put("versionCode", VersionUtil.getLocalVersion(App.getInstance().getBaseContext())+"");
        map.put("version", VersionUtil.getLocalVersion(App.getInstance().getBaseContext())+"");
        map.put("appName", VersionUtil.getAppName(App.getInstance().getBaseContext()));
        String url = "https://portal.example:8073/a/versionApi/checkVersion";
        httpRequest.httpRequestGet(url, map, responseObj);
    }
    public void loadUserOnlyId(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceToken", App.getImei());
        map.put("deviceType", "1");
        // "param" is computed once and reused for the log line below.
        map.put("param", HttpRequest.getParam());
        Log.e("loadUserOnlyId",HttpRequest.getParam());
        String url = "https://portal.example:8073/api/user/newCheckByDeviceToken";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    /*
    广告列表
     */
    public void getAPPADs( final ResponsStringData responsObj){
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
    public void loadMenu(HashMap<String, String> map, final ResponsJsonObjectData<TrafficMenuBean> responseObj){
        // No keys are added here; the caller's map must hold every parameter the endpoint needs.
        String url = "https://portal.example:8073/a/appLiveBack/findPageByLiveId";
        httpRequest.httpRequestGet(url, map, responseObj);
    }
    /**
     * 新闻首页数据加载
     * @param responsObj
     */

    public void loadHomeListNew(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        // The home list, chain content and default list all hit the same contents endpoint with
        // identical fixed keys. Any difference between them comes only from the caller's map.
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
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/contents";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void loadZhengSheng(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/Comuln/findList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    //获取正声栏目 主持人及留言位信息
    public void loadZhengShengPosition(HashMap<String, String> map, final ResponsStringData responsObj){
        // The area id comes from HttpRequest rather than from the caller's map.
        map.put("areaId", HttpRequest.getAreaId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/admin/columnPerson/findPositionList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void loadQuestionList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/findQuestionList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void loadHotList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/findHotList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

    public void loadNewHotList(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/hot/getHotList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    // 获取当前周期
    public void findWeekNumber(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/hot/getWeekNumber";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

    public void loadNewList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/findNewList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void loadHotRankList(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/hotContentRank";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    // 获取排行榜配置
    public void getHotRankConfig(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/getHotRankConfig";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    //获取按天数的排行
    public void getHotRankList(HashMap<String, String> map, final ResponsJsonObjectData<RootNew> responsObj){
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
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", "10000");
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/coreRecommendTag/getByColumnId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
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
        // The dislike list request takes no parameters here; HttpRequest builds it.
        httpRequest.httpGetDislikes(responsObj);
    }
    public void setDislike(HashMap<String, String> map,final ResponsStringData responsObj){
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/contentApi/save/dislike";
        httpRequest.httpRequest(url, map, responsObj);
    }
    public void setDislike(String url,HashMap<String, String> map,final ResponsStringData responsObj){

        map.put("deviceType", "1");
        // The dislike path is appended to the given base url. "userId" is not added here, unlike
        // the fixed-address overload.
        url +="/a/contentApi/save/dislike";
        httpRequest.httpRequest_1(url, map, responsObj);
    }

    /**
     * 获取图片列表
     * @param map
     * @param responsObj
     */
    public void setFindImagesList(HashMap<String, String> map,final ResponsStringData responsObj){

        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/content/findImgsList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }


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
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        // Both the business user id and the login user id are sent, as "userId" and "appUser".
        map.put("appUser", LoginKeyUtil.getUserID());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/live/addLiveFlolow";
        httpRequest.httpRequest(url, map, responsObj);
    }
    public void loadZhiboFllowDel(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("type", "10000");
        map.put("userId", LoginKeyUtil.getBizUserId());
        // Deletion sends the same identity keys as the follow request, so the server can match the
        // existing follow.
        map.put("appUser", LoginKeyUtil.getUserID());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/live/deleteLiveFlolow";
        httpRequest.httpRequest(url, map, responsObj);
    }
    public void newsPraise(HashMap<String, String> map,final ResponsStringData responsObj){
        // A logged-in user is identified by the business user id. A guest is identified by the
        // login-only id, so anonymous praises are still attributed to a device.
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
        // The explicit userId replaces any "userId" already in the map. The praise path is
        // appended to the given base url.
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
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        // An empty business user name is sent as "匿名用户", so "appUser" is never empty.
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

        map.put("deviceType", "1");
        // This overload does not add "userId"; the caller must supply it in the map if the server
        // needs it.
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
        // The file is passed on as is; the upload target is fully decided by the given url.
        httpRequest.uploadFile(url, f, responsObj);
    }
    public void httpGetColums(String localityId, final ResponsStringData responsObj){
        String userId = LoginKeyUtil.getBizUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The locality id is sent under the key "type", not as a separate locality field.
        map.put("type", localityId);
        map.put("deviceType", "1");
        map.put("versionCode", VersionUtil.getLocalVersion(App.getInstance().getBaseContext())+"");
        String url = "https://portal.example:8073/a/Comuln/sortListByUser";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void findColumnGroup(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/Comuln/findColumnListByGroupMannerId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void httpSaveColums(String columnIds,String likeClumn, final ResponsStringData responsObj){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        // columnIds is sent as a single string; its format must match what the server expects for
        // the column order.
        map.put("columnSort", columnIds);
        map.put("likeColumnId", likeClumn);
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/userApi/saveColumnSort";
        httpRequest.httpRequest(url, map, responsObj);
    }
    public void saveColumsLog(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        // "ip" is added only when a non-empty address is found. Otherwise the key is left as the
        // caller set it, or absent.
        if(!TextUtils.isEmpty(LocationUtils.getIp(App.getInstance()))) {
            map.put("ip", LocationUtils.getIp(App.getInstance()));
        }
        // An empty photo or name is sent as "" rather than omitted, so these keys are always
        // present.
        map.put("userPhoto", StringUtils.isEmpty(LoginKeyUtil.getUserPhoto()) ? "":LoginKeyUtil.getUserPhoto());
        map.put("nickName", StringUtils.isEmpty(LoginKeyUtil.getBizUserName()) ? "":LoginKeyUtil.getBizUserName());
        String url = HttpRequest.getServiceUrl() + "8060/demo/Log/saveLog";
        httpRequest.httpRequest(url, map, responsObj);
    }
    public void findColumsLog(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        map.put("userPhoto", StringUtils.isEmpty(LoginKeyUtil.getUserPhoto()) ? "" : LoginKeyUtil.getUserPhoto());
        map.put("nickName", StringUtils.isEmpty(LoginKeyUtil.getBizUserName()) ? "" : LoginKeyUtil.getBizUserName());
        // Same joining rule as saveColumsLog: the service url must end where the port "8043"
        // begins.
        String url = HttpRequest.getServiceUrl() + "8043/app-show/Log/getLog";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void findColumsUser(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        map.put("userPhoto", StringUtils.isEmpty(LoginKeyUtil.getUserPhoto()) ? "" : LoginKeyUtil.getUserPhoto());
        map.put("nickName", StringUtils.isEmpty(LoginKeyUtil.getBizUserName()) ? "" : LoginKeyUtil.getBizUserName());
        // Same joining rule as saveColumsLog: the service url must end where the port "8043"
        // begins.
        String url = HttpRequest.getServiceUrl() + "8043/app-show/Log/getUserList";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void loadColumnLike(final ResponsStringData responsObj){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/appUserColumnLike/findListByUserId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void getPublishColums(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        String url = "https://portal.example:8073/a/Comuln/findRoleColunmByUserId";
        httpRequest.httpRequestGet(url, map, responsObj);

    }
    public void getPublishOneKeyReleasePlatfrom(final ResponsStringData responsObj){
        // This request carries only "userId"; unlike most calls, no "deviceType" is added.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        String url = "https://portal.example:8073/a/appSystem/getSystemByUserId";
        httpRequest.httpRequestGet(url, map, responsObj);
    }
    public void getPublishBaoliaoColums(HashMap<String, String> map, final ResponsStringData responsObj){
        map.put("deviceType", "1");
        String url = "https://report.example:8089/prize/a/KoApp/getType";
        httpRequest.httpRequestGet(url, map, responsObj);
    }

}
