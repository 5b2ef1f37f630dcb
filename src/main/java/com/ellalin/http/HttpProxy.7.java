package com.ellalin.http;
import android.text.TextUtils;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.mall.SellerGoods;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.util.StringUtils;
import java.util.HashMap;

import unnamed.gu;

public class HttpProxy {

    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 查询某个人的所有标签
     **/
    public void findTagsByUser(String userId, String tagUserId, ResponsStringData data) {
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
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_TYPE, map, data);
    }

    public void addSubject(HashMap<String, String> map, ResponsStringData data) {
        httpRequest.httpRequest(HttpUrl.ADD_SUBJECT_URL, map, data);
    }

    public void findSubjectList(String topicTypeId, String title, String page, String pageSize, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("topicTypeId", topicTypeId);
        map.put("title", StringUtils.isEmpty(title) ? "" : title);
        map.put("page", page);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_TYPE_LIST, map, data);
    }

    public void findSubjectFollowList(String page, String pageSize, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("page", page);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_FOLLOW_LIST, map, data);
    }

    public void findSubjectFollowState(String topicId, String IsFocus, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("topicId", topicId);
        map.put("IsFocus", IsFocus);
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_FOLLOW_STATE, map, data);
    }

    public void findSubjectDetails(String title, String newsId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", title);
        map.put("newsId", newsId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_DETAILS, map, data);
    }

    public void findSubjectDetailsList(String topicTitle, String type, String page, String pageSize, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("topicTitle", topicTitle);
        map.put("type", type);
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequestGet(HttpUrl.FIND_SUBJECT_DETAILS_LIST, map, data);
    }

    /*****************************************
     * 查看假条
     ************************************/
    public void leaveDetail(String id, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("leaveVo", leaveVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_LEAVE, leaveVo, data);
    }

    /*****************************************
     * 查看外出
     ************************************/
    public void outDetail(String id, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("reqOutWorkVo", reqOutWorkVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_OUT, reqOutWorkVo, data);
    }

    /*****************************************
     * 查看盖章
     ************************************/
    public void stampDetail(String id, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("stampVo", stampVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_STAMP, stampVo, data);
    }

    /*****************************************
     * 查看出差
     ************************************/
    public void tripDetail(String id, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("reqTripWorkVo", reqTripWorkVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_TRIP, reqTripWorkVo, data);
    }

    /*****************************************
     * 查看用车
     ************************************/
    public void carDetail(String id, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("reqUseCarVo", reqUseCarVo);
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest11(HttpUrl.SUBMIT_CAR, reqUseCarVo, data);
    }

    /*****************************************
     * 查看列表
     ************************************/
    public void checkList(HashMap<String, String> map, ResponsStringData data) {
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequestGet(HttpUrl.CHECK_LIST, map, data);
    }

    /*****************************************
     * 审核
     ************************************/
    public void submitCheck(String checkInfo, ResponsStringData data) {
        httpRequest.httpRequest11(HttpUrl.SUBMIT_CHECK, checkInfo, data);
    }

    /*****************************************
     * 催办
     ************************************/
    public void submitUrgent(HashMap<String, String> map, ResponsStringData data) {
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        map.put("appType", "3");
        map.put("centerId", HttpRequest.getCenterId());
        httpRequest.httpRequest(HttpUrl.SUBMIT_URGENT, map, data);
    }

    /*****************************************
     * 登录查询
     ************************************/
    public void checkLogin(String phone, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        httpRequest.httpRequestGet(HttpUrl.RECOMMEND_USER, map, data);
    }

    /*****************************************
     * 商城首页信息
     ************************************/
    public void mallHomePage(String pageNum, String pageSize, String name, ResponsJsonObjectData data) {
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
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.MALL_GOODS_TYPE, map, data);
    }

    /*****************************************
     * 商品详情
     ************************************/
    public void mallGoodsDetail(String pageNum, String pageSize, String parentCode, ResponsJsonObjectData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.MALL_GOODS_INFO, map, data);
    }

    /*****************************************
     * 下单
     ************************************/
    public void mallOrderSave(String exCount, String exAddress, String goodsId, String userName,
                              String mobile, ResponsStringData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpRequest.httpRequestGet(HttpUrl.MALL_ORDER_INFO, map, data);
    }

    /*****************************************
     * 活动专区--商品列表
     ************************************/
    public void mallActivityInfo(String pageNum, String pageSize, String id, ResponsJsonObjectData data) {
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
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.MALL_SELLER_HOME, map, data);
    }

    /*****************************************
     * 积分兑换的商品---活动专区
     ************************************/
    public void mallActivityGoods(String pageNum, String pageSize, ResponsJsonObjectData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.MALL_ACTIVITY_GOODS, map, data);
    }

    /*****************************************
     * 获取活动列表
     ************************************/
    public void mallActivityType(ResponsJsonObjectData data) {
        HashMap<String, String> map = new HashMap<>();
        httpRequest.httpRequestGet(HttpUrl.MALL_ACTIVITY_TYPE, map, data);
    }

    /*****************************************
     * 活动详情
     ************************************/
    public void mallActivityDetail(String pageNum, String pageSize, String parentCode, ResponsJsonObjectData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.MALL_ALL_GOODS, map, data);
    }

    /*****************************************
     * 获取该栏目下的商品
     ************************************/
    public void getGoodsByColumnId(String id, String pageNum, String pageSize, ResponsJsonObjectData<SellerGoods> data) {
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
        httpRequest.httpRequest(HttpUrl.SEND_WORK_RESUME, map, data);
    }

    /*****************************************
     * 单位详情
     ************************************/
    public void workCPInfo(String appId, String id, String userType, ResponsJsonObjectData data) {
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
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("userType", userType);
        httpRequest.httpRequest(HttpUrl.WORK_USER_INFO, map, data);
    }

    /*****************************************
     * 获取报纸列表
     ************************************/
    public void getNewspaperList(HashMap<String, String> params, ResponsStringData data) {
        httpRequest.httpRequestGet(HttpUrl.READ_NEWSPAPER_URL, params, data);
    }

    public void getMediaList(HashMap<String, String> params, ResponsStringData data) {
        httpRequest.httpRequestGet(HttpUrl.GRT_MEDIA_LIST_URL, params, data);

    }

    public void saveNewYear(HashMap<String, String> params, ResponsStringData data) {
        httpRequest.httpRequestGet(HttpUrl.NEW_YEAR_SAVE_URL, params, data);

    }

    public void getAllReadList(HashMap<String, String> params, ResponsStringData data) {
        httpRequest.httpRequestGet(HttpUrl.NEW_YEAR_UN_READ_LIST_URL, params, data);

    }

    public void saveCollection(String articleId, String type, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("collectionId", articleId);
        map.put("collectionType", type);
        httpRequest.httpRequest(HttpUrl.COLLECT_ADD_APPLET, map, data);
    }

    public void cancelCollection(String articleId, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("collectionId", articleId);
        httpRequest.httpRequest(HttpUrl.COLLECT_REMOVE_APPLET, map, data);
    }

    public gu<AppletBean> getCollectList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        return httpRequest.getCollectList(LoginKeyUtil.getLoginThreeToken(), HttpUrl.COLLECT_FIND_ALL_APPLET, map);
    }

    public gu<AppletTopicBean> getServiceByToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        return httpRequest.getServiceByToken(LoginKeyUtil.getLoginThreeToken(), HttpUrl.COLLECT_FIND_TOPIC_APPLET, map);
    }


    public void updataRead(HashMap<String, String> map, ResponsStringData data) {
        httpRequest.httpRequest(HttpUrl.NEW_YEAR_UPDATE_READ_URL, map, data);
    }

    //保存推送TOKEN
    public void savePushToken(HashMap<String, String> map, ResponsStringData data) {
        map.put("deviceType","1");
        httpRequest.httpRequest(HttpUrl.SAVE_PUSH_TOKEN, map, data);
    }

    public void tvToLogin(String srt, ResponsStringData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appUserId", LoginKeyUtil.getBizUserId());
        map.put("random", srt);
        httpRequest.httpRequest("http://203.0.113.10:8056/interface-bus-web/tvUser/appUserLogin", map, data);
    }
    public void tvSendFile(HashMap<String, String> map, ResponsStringData data){
        map.put("appUserId", LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest("http://203.0.113.10:8056/interface-bus-web/tvUser/addTvFile",map,data);
    }

    public void ScanCodeToValue(String app_token, ResponsStringData callback){
        httpRequest.httpRequest11(HttpUrl.Scan_code_to_http_URL,app_token,callback);
    }
}
