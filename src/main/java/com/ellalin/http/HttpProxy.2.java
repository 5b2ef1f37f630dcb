package com.ellalin.http;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.live.entity.Live;
import com.galmera.dailynews.ui.ydmain.BizEntity.LiveDetail;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;

import java.io.File;
import java.util.HashMap;

/**
 * Facade over HttpRequest: each method adds the session and device fields its endpoint expects,
 * then sends the request. Methods that take a params map write into the caller's map, so keys the
 * caller set under the same names are overwritten.
 */
public class HttpProxy {

    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 加载发布栏目树
     *
     * @param params
     * @param responsDataString
     */
    public void getPublishWenZhengColums(HashMap<String, String> params
            , ResponsStringData responsDataString) {
        // deviceType "1" is added to every request in this class, so all calls report the same
        // device type.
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        // centerId "23" is sent with every customer-service and knowledge-base call. It must stay
        // the same across them so they refer to the same center.
        params.put("centerId","23");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/customerOnlineService/addComments", params, responsDataString);
    }

    public void replyback(ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/customerOnlineService/findReplyList", params,responsDataString);
    }
    public void searchQuestion(String key, ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("searchStr",key);
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/searchFullText", params,responsDataString);
    }

    public void searchCountAdd(String id, ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("id",id);
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/addSearchCount", params,responsDataString);
    }
    public void hintCountAdd(String id, ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("id",id);
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/addHitCount", params,responsDataString);
    }
    public void humanChat(String content,ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("content", content);
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/chat", params,responsDataString);
    }
    public void chatLogNew(ResponsStringData responsDataString){
        HashMap<String, String> params= new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        params.put("centerId","23");
        httpRequest.httpRequest("https://kb.news-portal.example/knowledgeBase/getNewChatLog", params,responsDataString);
    }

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
        HashMap<String, String> params= new HashMap<>();
        // areaId and centerId are fixed at "23", and the caller's centerId argument is sent as
        // systemId instead.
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
        HashMap<String, String> params = new HashMap<>();
        // As in findPersonServiceId, the centerId argument is sent as systemId and both area and
        // center are fixed.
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        // appUser carries getUserID() here, whereas most methods put the business user name under
        // appUser.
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
        // This is the same endpoint and the same fields as uploadArtical, but with a fresh map. No
        // article fields are sent, only user identity.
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
        // type "10000" is sent by the activity list, service list, comment and user-info calls
        // alike.
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/activityApi/findList", params, httpResult);
    }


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
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        // commentUserId uses getUserID(), not the business id put under userId, so the two ids are
        // distinct and both are sent.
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
        // Unlike sendCommentForNews, this overload never sets userId, so the caller must supply it
        // in params when needed.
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
        params.put("type", "10000");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("commentUserId", LoginKeyUtil.getUserID());
        params.put("user", LoginKeyUtil.getUserName());
        params.put("token", LoginKeyUtil.getLoginToken());
        params.put("userName", LoginKeyUtil.getUserName());
        // appUser is set to the login user name here. Other methods use the business user name for
        // that key.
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
        // The empty first argument is handed to HttpRequest unchanged, and identity is passed as
        // explicit arguments rather than through a params map.
        httpRequest.httpGetNewsComments("",id, LoginKeyUtil.getBizUserName(),
                LoginKeyUtil.getBizUserId(), channelId, httpResult);
    }

    /**
     * 获取该文章的评论列表
     */
    public void httpGetNewsComments(String id, String channelId, String url
            , ResponsJsonObjectData<NewComents> httpResult) {
        httpRequest.httpGetNewsComments("", id, LoginKeyUtil.getBizUserName(),
                LoginKeyUtil.getBizUserId(), channelId,
                url, httpResult);
    }

    /**
     * 获取该评论
     */
    public void httpGetNewsComments(String pre, String id
            , HashMap<String, String> params, ResponsJsonObjectData<NewComents> httpResult) {
        // The comment id is appended to the path unencoded, so it must already be a valid URL path
        // segment.
        httpRequest.httpRequest_1(pre + "/a/contentApi/comment/" + id, params, httpResult);
    }

    /**
     * 点赞 再走中文
     */
    public void zanComment(HashMap<String, String> params
            , ResponsStringData httpResult) {
        // A logged-in user is identified by the business user id; a guest falls back to
        // LoginKeyUtil.getLoginOnlyId(), so likes can be sent without an account.
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getBizUserId());
        } else {
            params.put("userId", LoginKeyUtil.getLoginOnlyId());
        }
        params.put("appUser", LoginKeyUtil.getBizUserName());
        // "user" carries the business user id in both zanComment overloads.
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
        // Unlike the no-prefix overload, this one never sets userId. The caller must put it into
        // params if the endpoint needs it.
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
        params.put("deviceType","1");
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        // getLivingInfo and loadLiveInfo call the same live/get endpoint. This one uses
        // httpRequest and parses into LiveDetail, while loadLiveInfo uses httpRequestGet and
        // parses into Live.
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/live/get", params, httpResult);
    }

    /**
     * 关注我们
     */
    public void followMe(HashMap<String, String> params
            , ResponsStringData httpResult) {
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
        // The prefixed overload leaves userId out; only the caller's params can carry it.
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
        // The username argument is sent as the search key, replacing any "key" already in params.
        params.put("key", username);
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/searchHighlight", params, responsDataString);
    }

    /**
     * 按标签取内容
     */
    public void searchTag(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/contents", params, httpResult);
    }

    /**
     * 标签新增到栏目
     */
    public void tagAddColumn(HashMap<String, String> params
            , ResponsStringData httpResult) {
        params.put("deviceType","1");
        httpRequest.httpRequest("https://app.news-portal.example:8073/a/coreTagToColumn/tagToColumn", params, httpResult);
    }

    /**
     * 大家喜欢搜
     *
     * @param responsDataString
     */
    public void loadGuess(ResponsStringData responsDataString) {
        HashMap<String, String> params = new HashMap<String, String>();
        // For guests userId is left out entirely, so the server receives only deviceType.
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getBizUserId());
        }
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/getSearchHot", params, responsDataString);
    }

    public void loadCollection(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/collection/findList", params, httpResult);
    }

    public void loadHistory(HashMap<String, String> params
            , ResponsJsonObjectData<RootNew> httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        // Here "user" carries the business user id, while most other calls send the business user
        // name under that key.
        params.put("user", LoginKeyUtil.getBizUserId());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/history/content", params, httpResult);
    }

    public void deleteHistory(HashMap<String, String> params, ResponsStringData httpResult) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://app.news-portal.example:8073/a/contentApi/deleteHistroySee", params, httpResult);
    }

    /**
     * 取消收藏
     */


    public void deleteCollect(String pre, HashMap<String, String> params, ResponsStringData httpResult) {
        // No userId is added here, unlike the overload without pre, so params must already
        // identify the user.
        params.put("deviceType","1");
        httpRequest.httpRequest_1(pre + "/a/contentApi/cancle/collection", params, httpResult);
    }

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
        params.put("deviceType","1");
        // The target address comes from HttpUrl rather than being written inline here.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        // This logout goes to a different service and port (8031) from logout(), which calls the
        // 8073 app service.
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
        // These publish endpoints take the author as createById rather than userId.
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        // "files" is passed as the multipart field name that every entry of the files map is
        // uploaded under.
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
        params.put("createById", LoginKeyUtil.getBizUserId());
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("user", LoginKeyUtil.getBizUserName());
        params.put("userName", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://tips.news-portal.example:8089/prize/a/KoApp/addKoAdsApp", params, files, responsDataString);
    }
}
