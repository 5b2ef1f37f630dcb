package com.ellalin.http;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.wenhai.WenHaiData;
import java.util.HashMap;

public class HttpProxy {
    /**
     * Every method of this proxy sends through this one HttpRequest instance; it is created with
     * the proxy and never replaced.
     */
    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 更新服务状态并发送消息 updateAndSendMessage
     */
    public void updateAndSendMessage(String id, String serviceStatus, ResponsStringData responseData) {
        // The id and new serviceStatus are sent through httpRequest, not the GET variant used by
        // the list queries.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("serviceStatus", serviceStatus);
        httpRequest.httpRequest(HttpUrl.FIND_SERVICE_TEAM_UPDATE_AND_SEND, map, responseData);
    }

    /**
     * 查询用户的服务类型（只补充参数，不发请求）
     */
    public void findAppUserType(HashMap<String, String> map, ResponsStringData responseData) {
        // Like the other map-taking methods here, this writes into the caller's own map, so the
        // caller still sees deviceType in it afterwards and it carries over if that map is reused.
        map.put("deviceType", "1");
    }
    /**
     * 日拍内容保存 saveInstaShotContent
     */
    public void saveInstaShotContent(HashMap<String, String> map, ResponsStringData responseData) {
        httpRequest.httpRequest(HttpUrl.URL_INSTA_SHOT, map, responseData);
    }

    /**
     *  按名字分页查询志愿团体 findVolunteerTeamByNamePageList
     */
    public void findVolunteerTeamByNamePageList(String name , String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TEAM_LIST_BY_NAME, map, responseData);
    }
    public void findVolunteerTeamByNamePageList(String name, String orgId,String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        // Key order does not matter because HashMap is unordered; this overload differs from the
        // one above only by adding orgId.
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
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_PRACTICE_POSITION_LIST_BY_NAME, map, responseData);
    }
    public void findPracticeNameList(String name, String orgId,String pageNo,
                                                String pageSize, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        // Adds orgId on top of the name-only overload; both overloads hit the same URL.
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
        HashMap<String, String> map = new HashMap<>();
        // An empty map is still passed because httpRequestGet takes a parameter map; the request
        // carries no query parameters.
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_ALL_TOWN, map, responseData);
    }

    /**
     *  根据名字查询默认图片 searchDefaultImgByName
     */
    public void searchDefaultImgByName(String moduleName, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleName", moduleName);
        httpRequest.httpRequest(HttpUrl.SEARCH_DEFAULT_IMAGE_BY_NAME, map, responseData);
    }

    /**
     *  志愿通告列表 findOrganizationTaskList
     */
    public void findOrganizationTaskList(String title, String pageNo,
                                            String pageSize, ResponsStringData responseData) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_ORGANIZATION_TASK_DETAIL, map, responseData);
    }

    /**
     *   志愿动态列表 findVolunteerNewsList
     */
    public void findVolunteerNewsList(String pageNo,
                                         String pageSize, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_NEWS_LIST, map, responseData);
    }


    /**
     *  志愿动态详情 findVolunteerNewsDetail
     */
    public void findVolunteerNewsDetail(String id, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_NEWS_DETAIL, map, responseData);
    }

    /**
     *   时间银行列表 findTimeBankPageList
     */
    public void findTimeBankPageList(String pageNo,
                                     String pageSize, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_TIME_BANK_LIST, map, responseData);
    }

    /**
     * 互助详情接口（findDetailHelpOrderById）
     */
    public void findDetailHelpOrderById(String id,  ResponsStringData responseData){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_TIME_BANK_DETAIL, map, responseData);
    }

    /**
     * 评论接口(findHelpOrderCommentPageList)，star 为空时不传
     */
    public void findHelpOrderCommentPageList(String timeBankId, String pageNo, String pageSize, String star, ResponsStringData responseData){
        HashMap<String, String> map = new HashMap<>();
        map.put("timeBankId", timeBankId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for both null and "", so in either case the star key is left
        // out entirely rather than sent empty, and the server sees no star filter.
        if(!TextUtils.isEmpty(star)) {
            map.put("star", star);
        }
        httpRequest.httpRequestGet(HttpUrl.FIND_TIME_BANK_COMMENT_LIST, map, responseData);
    }


    /**
     * 时间银行保存（saveTimeBank）
     */
    public void saveTimeBank(HashMap map, ResponsStringData responseData){
        httpRequest.httpRequest(HttpUrl.SAVE_TIME_BANK, map, responseData);
    }

    /**
     * 领取抢单(saveTimeBankRecord)，带上当前登录用户的信息
     */
    public void saveTimeBankRecord(String timeBankId,  ResponsStringData responseData){
        HashMap<String, String> map = new HashMap<>();
        // name and nickName both carry the login user name; the user fields and appId are read
        // from LoginKeyUtil on every call, so they follow whichever user is logged in at that
        // moment.
        map.put("name",LoginKeyUtil.getUserName());
        map.put("nickName",LoginKeyUtil.getUserName());
        map.put("head",LoginKeyUtil.getUserPhoto());
        map.put("timeBankId", timeBankId);
        // centerId is the same literal here and in both updateTimeBankMessage overloads; change
        // all of them together.
        map.put("centerId", "23");
        map.put("appId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest(HttpUrl.SAVE_TIME_BANK_RECORD, map, responseData);
    }

    /**
     * 查询志愿者服务时长（findVolunteerServiceTime）
     */
    public void findVolunteerServiceTime(String appId, ResponsStringData responseData){
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_SERVICE_TIME, map, responseData);
    }

    /**
     * 更新互助订单状态(updateTimeBankMessage)，receiveStatus 固定为 4
     */
    public void updateTimeBankMessage(String id,  ResponsStringData responseData){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("centerId", "23");
        map.put("nickName", LoginKeyUtil.getUserName());
        map.put("appId", LoginKeyUtil.getBizUserId());
        // This overload always sends receiveStatus 4 and no voucher fields; the three-argument
        // overload below sends 2 with voucher data. Callers choose the status by choosing the
        // overload.
        map.put("receiveStatus", "4");
        httpRequest.httpRequest(HttpUrl.UPDATE_TIME_BANK_MESSAGE, map, responseData);
    }

    /**
     * 更新互助订单状态(updateTimeBankMessage)，receiveStatus 固定为 2，附带凭证图片和说明
     */
    public void updateTimeBankMessage(String id, String voucherImg, String voucherDescription, ResponsStringData
            responseData){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("centerId", "23");
        map.put("nickName", LoginKeyUtil.getUserName());
        map.put("appId", LoginKeyUtil.getBizUserId());
        // Status 2 is sent together with voucherImg and voucherDescription, which are put even
        // when null, unlike the optional filters elsewhere in this class.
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
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TITLE, map, responseData);
    }

    /**
     * 查看加入的志愿组织（findByAppIdAllCoreActivityTeam）
     */
    public void findByAppIdAllCoreActivityTeam(String appId,  String pageNo,
                                               String pageSize, ResponsStringData responseData){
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
        // The caller's map is modified in place. A second call with the same map simply overwrites
        // deviceType with the same value, so repeating the call is harmless.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_CITY_BY_CENTER_AND_AREAID, map, responseData);
    }


    /**
     *  活动详情 findActivityDetail
     */
    public void findActivityDetail(String id, ResponsStringData responseData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.FIND_DETAIL_ACTIVITY_URL, map, responseData);
    }

    /**
     * 参与活动的用户添加
     */
    public void findUserAdd(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_ADD_ACTIVITY_URL, map, responseData);
    }

    /**
     * 参与活动的用户列表（findUserList）
     */
    public void findUserList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_LIST_ACTIVITY_URL, map, responseData);
    }

    /**
     * 最近活动列表（findTaskList）
     */
    public void findTaskList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_ACTIVITY_URL, map, responseData);
    }




    /**
     *  志愿团体 findVolunteerTeamList
     */
    public void findVolunteerTeamList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_VOLUNTEER_TEAM_URL, map, responseData);
    }

    /**
     * 注册机构查询（findAllRegistrationAuthority）
     */
    public void findAllRegistrationAuthority(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_AUTHORITY_URL, map, responseData);
    }

    /**
     * 服务活动（findServiceActivityList）
     */
    public void findServiceActivityList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_SERVICE_ACTIVITY_URL, map, responseData);
    }

    /**
     * 岗位列表（findPositionList）
     * @param map  参数
     * @param responseData  返回的字符串
     */
    public void findPositionList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_URL, map, responseData);
    }
    /**
     * 岗位详情(findPositionDetails)
     *          @param map  参数
     */
    public void findPositionDetails(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_DETAILS_URL, map, responseData);
    }

    /**
     * 获取岗位活动详情
     * @param map
     * @param responseData
     */
    public void findPositionActivityInfo(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_INFO_URL, map, responseData);
    }


    /**
     * 参与岗位活动
     * @param map
     * @param responseData
     */
    public void findPositionActivityJoin(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_POSITION_ACTIVITY_JOIN_URL, map, responseData);
    }



    /**
     * 获取岗位活动列表
     */
    public void findPositionActivityList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // Uses the same URL as findPositionActivityList_New, so the two methods currently send
        // identical requests.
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
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_ACTIVITY, map, responseData);
    }



    /**
     * 推荐实践（findRecommendPractice）
     */
    public void findRecommendPractice(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_PRACTICE, map, responseData);
    }

    /**
     * 推荐志愿者（findRecommendVolunteer）
     */
    public void findRecommendVolunteer(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_VOLUNTEER, map, responseData);
    }

    /**
     * 推荐志愿团体（findRecommendVolunteerTeam）
     */
    public void findRecommendVolunteerTeam(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_VOLUNTEER_TEAM, map, responseData);
    }

    /**
     * 关注志愿队伍（followVolunteer）
     * @param map
     */
    public void followVolunteer(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FOLLOW_VOLUNTEER_TEAM, map, responseData);
    }

    /**
     * 取消关注志愿队伍（unFollowVolunteer）
     */
    public void unFollowVolunteer(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
       // Unlike followVolunteer, which uses httpRequestGet, unfollowing goes through httpRequest,
       // so the two calls are not symmetric in how they are sent.
       httpRequest.httpRequest(HttpUrl.FOLLOW_UN_VOLUNTEER_TEAM, map, responseData);
    }

    /**
     * 志愿 banner 图片信息 volunteerBanner
     */
    public void volunteerBanner( ResponsJsonObjectData responsJsonObjectData) {
        // No parameters; the reply is delivered to a JSON-object callback rather than a String
        // one.
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.VOLUNTEER_BANNER, map, responsJsonObjectData);
    }

    /**
     * 推荐专栏
     */
    public void findRecommendColumn(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_COLUMN, map, responseData);
    }

    /**
     * 查询最新作者 findNewAuthor
     */
    public void findNewAuthor(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_NEW_AUTHORS, map, responseData);
    }

    /**
     * 查询热门作者  findHotAuthor
     */
    public void findHotAuthor(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_HOT_AUTHORS, map, responseData);
    }

    /**
     * 查询推荐小视频 findRecommendSmall
     */
    public void findRecommendSmall(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_SMALL, map, responseData);
    }

    /**
     * Same endpoint as the overload above, but this one goes through httpRequest instead of
     * httpRequestGet and hands the reply to a typed TrafficSmallBean callback; the overload is
     * picked by the callback type.
     */
    public void findRecommendSmall(HashMap<String, String> map, ResponsJsonObjectData<TrafficSmallBean> responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.FIND_RECOMMEND_SMALL, map, responseData);
    }

    /**
     * 查询推荐广告 findRecommendAds
     */
    public void findRecommendAds(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_ADS, map, responseData);
    }

    /**
     * 查询推荐视频 findRecommendVideo
     */
    public void findRecommendVideo(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECOMMEND_VIDEO, map, responseData);
    }

    /**
     * 产品列表 findProductList（只补充参数，不发请求）
     */
    public void findProductList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
    }

    /**
     * 直播回放 findWZLiveBackList
     */
    public void findWZLiveBackList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // This request goes to a full address given inline instead of an HttpUrl constant, so
        // changing the base URLs in HttpUrl does not affect it.
        httpRequest.httpRequestGet("https://app.example:8073/a/contentApi/findWenzPlayBack", map, responseData);
    }

    /**查询锦囊热点列表（空实现）
     */
    public void findCloudHotList(String specialId, String dateType, ResponsStringData responseData){

    }

    /**查询新的锦囊列表（空实现）
     */
    public void findCloudNewThing(String dateType,String specialId, ResponsStringData responseData){

    }

    /**
     * 推荐页面查询标签
     */
    public void findRecommendTitleConfig(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_RECOMMEND_CONFIG, map, responseData);
    }


    /**
     * 最近热点查询接口（findRecentHot）
     */
    public void findRecentHot(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_HOT, map, responseData);
    }

    /**
     * 专栏分组
     */
    public void findSpecialGroupByColumn(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_SPECIAL_GROUP, map, responseData);
    }

    /**
     *  最近热点接口 近3天
     */
    public void findThreeHot(HashMap<String, String> map, ResponsJsonObjectData<RootNew> responseData) {
        // Shares FIND_RECENT_HOT with findRecentHot; the only differences are the typed RootNew
        // callback and whatever the caller puts in the map.
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_HOT, map, responseData);
    }

    /**
     *  最近热点接口 近七天
     */
    public void findSevenHot(HashMap<String, String> map, ResponsJsonObjectData<RootNew> responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_SEVEN_HOT, map, responseData);
    }

    /**最近最新接口（findRecentNew）
     */
    public void findRecentNew(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RECENT_NEW, map, responseData);
    }


    /**
     * 行为新闻 findBehaviors
     */
    public void findBehaviors(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_BEHAVIORS, map, responseData);
    }

    /**
     * 观点列表 findViewpointList（只补充参数，不发请求）
     */
    public void findViewpointList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
    }

    /**
     * 查找评论 findViewComment
     */
    public void findViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_VIEW_COMMENT, map, responseData);
    }

    /**
     * 发送评论 sendViewComment，参数以 JSON 字符串提交
     */
    public void sendViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        // deviceType must be put before the map is serialized, because the JSON string is built
        // from the map as it stands at this moment; anything added later is not sent.
        map.put("deviceType", "1");
        // This endpoint takes the whole parameter set as one JSON string through httpRequest11
        // instead of a form or query map, so a caller's map of {"a":"1"} goes out as
        // {"a":"1","deviceType":"1"}.
        httpRequest.httpRequest11(HttpUrl.URL_SEND_VIEW_COMMENT, JSON.toJSONString(map), responseData);
    }

    /**
     * 赞成评论 agreeViewComment
     */
    public void agreeViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_AGREE_COMMENT, map, responseData);
    }

    /**
     * 不赞成评论 noAgreeViewComment
     */
    public void noAgreeViewComment(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_NO_AGREE_COMMENT, map, responseData);
    }

    /**
     * findSchoolCode
     */
    public void findSchoolCode(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_CSHOOL_CODE, map, responseData);
    }

    /**
     * findEducationCode
     */
    public void findEducationCode(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_EDUCATION_CODE, map, responseData);
    }

    /**
     * findRuralCode
     */
    public void findRuralCode(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.FIND_RURAL_CODE, map, responseData);
    }

    /**
     * 弹窗（只补充参数，不发请求）
     */
    public void findTipsWindow(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // Both device fields are written into the caller's map, which is left for the caller to
        // send.
        map.put("deviceVersionType", "Android");
    }



    public void getShareConfig(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // The service base from HttpRequest.getServiceUrl() is joined to the path by plain string
        // concatenation, so exactly one of the two parts must supply the separating slash.
        httpRequest.httpRequestGet(HttpRequest.getServiceUrl() + HttpUrl.URL_SHARE_CONFIG, map, responseData);
    }

    /**
     * 保存转载的次数  saveReprint
     */
    public void saveReprint(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // The host is prefixed to the path here; the other httpRequest_1 calls pass HttpUrl
        // constants as they are.
        httpRequest.httpRequest_1("https://app.example:8073" + HttpUrl.URL_SAVE_REPRINT, map, responseData);
    }

    /**
     * 查询积分链接地址 findIntegralUrl
     */
    public void findIntegralUrl(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequest_1(HttpUrl.URL_GET_INTEGRAL_URL, map, responseData);
    }

    /**
     * 获取区块链数据
     */
    public void findChainData(HashMap<String, String> map, String url, ResponsStringData responseData) {
        map.put("deviceType", "1");
        // The caller-supplied url is a base that GET_CHAIN_DATA is appended to directly; an empty
        // url leaves only the bare path.
        httpRequest.httpRequest_1(url + HttpUrl.GET_CHAIN_DATA, map, responseData);
    }

    /**
     * 区块链标签 findChainTagList
     */
    public void findChainTagList(HashMap<String, String> map, ResponsStringData responseData) {
        map.put("deviceType", "1");
        httpRequest.httpRequest_1(HttpUrl.GET_CHAIN_TAG_LIST, map, responseData);
    }


    /**
     * 获取属性数据，参数为 JSON 字符串
     */
    public void getProperty(String json, ResponsStringData responseData) {
        // The json argument is sent as given, so the caller is responsible for building a complete
        // JSON string.
        httpRequest.httpRequest11(HttpUrl.PROPERTY_URL, json, responseData);
    }

    /**
     * 查询当前用户的主题配置
     */
    public void findThemeConfig(HashMap<String, String> map, ResponsStringData responseData) {
        // Any userId the caller already put in the map is replaced by the current login's business
        // user id, which is read when the call is made, not when the map was built.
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
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        // The page number is sent under the key index, not pageNo as in most other list calls
        // here.
        param.put("index", pageNo);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_MY_CIRCLE, param, responseData);
    }

    public void userCircleList(String userId, String businessId, String pageNo, String pageSize, ResponsJsonObjectData responseData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        // businessId goes out under the key id, and pageNo again under index.
        param.put("id", businessId);
        param.put("index", pageNo);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_LIST, param, responseData);
    }

    /**
     * Same URL as userCircleList but filtered only by columnIds, with a String callback instead of
     * a JSON-object one.
     */
    public void columnCircleList(String columnIds, ResponsStringData responseData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("columnIds", columnIds);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_LIST, param, responseData);
    }

    public void fetchCircleTypeList(ResponsStringData responseData) {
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
        HashMap<String, String> map = new HashMap<>();
        // Each filter is added only when it is non-null and non-empty; with both empty the request
        // goes out with no parameters at all.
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
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        // The type argument is sent as searchFormula, so it is a search expression rather than a
        // category code.
        map.put("searchFormula",type);
        httpRequest.httpRequestGet(HttpUrl.URL_OTHER_MEDIA, map, responseData);
    }

    /**
     * 微信数据 findNeologism
     * @param page： 页码
     * @param type： 检索条件
     */
    public void findNeologism(String page, String type, ResponsStringData responseData) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        // Same parameter layout as fetchWenHaiData: page as pageNo and type as searchFormula, but
        // sent to URL_WEIXIN with a plain String callback.
        map.put("searchFormula",type);
        httpRequest.httpRequestGet(HttpUrl.URL_WEIXIN, map, responseData);
    }



}
