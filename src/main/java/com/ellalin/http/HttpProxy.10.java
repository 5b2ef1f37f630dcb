package com.ellalin.http;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.manager.ArraySegment;
import com.ellalin.manager.UploadFile;
import com.galmera.dailynews.App;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.GoodPeopleTypeBean;
import com.galmera.dailynews.volunteer.bean.VolunteerRank;
import com.galmera.dailynews.volunteer.bean.VolunteerRankTypeBean;
import java.util.HashMap;

public class HttpProxy {

    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 获取志愿者排行
     *
     * @param pageNo
     * @param pageSize
     * @param responsData
     */
    public void getAllScoreByVolunteer(String pageNo, String pageSize, ResponsJsonObjectData<VolunteerRank> responsData) {
        // The page number and page size are sent as the caller gives them, with no checks on them
        // here.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_RANK_LIST, param, responsData);
    }
    /**
     * This overload sends to a different URL from the paged version above, so the two are not
     * interchangeable.
     */
    public void getAllScoreByVolunteer(HashMap<String, String> param, ResponsStringData responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_NEW_RANK_LIST, param, responsData);
    }
    public void findAllCoreHonorRankingType(HashMap<String, String> param, ResponsJsonObjectData<VolunteerRankTypeBean> responsData) {
        httpRequest.httpRequestGet(HttpUrl.URL_NEW_RANK_TYPE_LIST, param, responsData);
    }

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
        HashMap<String, String> param = new HashMap<>();
        // circleId is sent only when id is non-empty, while userId is always put, even when it is
        // null.
        if (!TextUtils.isEmpty(id))
            param.put("circleId", id);
        param.put("userId", userId);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_JOIN, param, responsData);
    }
    //退出圈子
    public void exitJoinedCircle(String id, String userId, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("circleId", id);
        param.put("userId", userId);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_EXIT, param, responsData);
    }
    //圈子详情
    public void fetchCircleDetail(String id, String userId, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("userId", userId);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_DETAIL, param, responsData);
    }
    //评论圈子
    public void saveCircleComment(String id, String circleId, String userId, String commentContent, float commentLevel, String tags, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        // An empty id leaves the "id" key out, while a non-empty id is sent with the other fields.
        if (!TextUtils.isEmpty(id))
            param.put("id", id);
        param.put("circleId", circleId);
        param.put("userId", userId);
        param.put("commentContent", commentContent);
        // The float is sent in its String.valueOf form, for example 4.0f becomes "4.0".
        param.put("commentLevel", String.valueOf(commentLevel));
        param.put("tags", tags);
        httpRequest.httpRequest(HttpUrl.URL_CIRCLE_SAVE_COMMENT, param, responsData);
    }
    //删除圈子评论
    public void deleteCircleComment(String id, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        httpRequest.httpRequest(HttpUrl.URL_CIRCLE_DELETE_COMMENT, param, responsData);
    }
    //加载圈子评论列表
    public void findCommentList(String circleId, String index, String pageSize, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("circleId", circleId);
        param.put("index", index);
        param.put("pageSize", pageSize);
        httpRequest.httpRequestGet(HttpUrl.URL_CIRCLE_COMMENT_LIST, param, responsData);
    }
    //修改圈子接收推送
    public void updateCircleReceive(String circleId, String userId, String recevice, ResponsStringData responsData) {
        HashMap<String, String> param = new HashMap<>();
        param.put("circleId", circleId);
        param.put("userId", userId);
        param.put("recevice", recevice);
        httpRequest.httpRequest(HttpUrl.URL_CIRCLE_UPDATE_RECEIVE, param, responsData);
    }
    //签到
    public void repastSignIn(String url, ResponsStringData responsData) {
        // The caller passes a complete URL; no parameters are added here.
        httpRequest.encryptDataGet(url, responsData);
    }
    //加载专栏投票
    public void findColumnVote(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {

    }
    //添加专栏投票
    public void addLssueVote(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequest(HttpUrl.URL_TWO_SLIDES_USER_VOTE, parms, dataResultCallBack);
    }
    //获取投票详情
    public void findLssueVote(String userId, String lssueId, ResponsStringData dataResultCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("lssueId", lssueId);
        httpRequest.httpRequestGet(HttpUrl.URL_TWO_SLIDES_USER_VOTE_DETAIL, params, dataResultCallBack);
    }
    //软件提交反馈和投票功能
    public void addVoteCommnent(String userId, String lssueId, String viewType, String content, ResponsStringData dataResultCallBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("lssueId", lssueId);
        params.put("viewType", viewType);
        params.put("content", content);
        // areaId is taken from the current session, not from the caller.
        params.put("areaId", HttpRequest.getAreaId());
        httpRequest.httpRequest(HttpUrl.URL_TWO_SLIDES_USER_VOTE_DETAIL_COMMENT, params, dataResultCallBack);
    }
    //获取投票评论列表
    public void findVoteCommentList(String userId, String id, String voteType, String page, String limit, ResponsStringData dataResultCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        params.put("voteType", voteType);
        params.put("page", page);
        params.put("limit", limit);
        httpRequest.httpRequestGet(HttpUrl.URL_TWO_SLIDES_USER_VOTE_DETAIL_COMMENT_LIST, params, dataResultCallBack);
    }
    public void getUserAccountInfo(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_ACCOUNT_INFO, parms, dataResultCallBack);
    }

    public void saveCashApply(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequest(HttpUrl.SAVE_CASH_APPLY, parms, dataResultCallBack);
    }

    //提现记录
    public void findAccountRecord(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_ACCOUNT_RECORD, parms, dataResultCallBack);
    }

    //帐户流水记录
    public void findAccountLog(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_ACCOUNT_LOG, parms, dataResultCallBack);
    }

    //我的积分
    public void findUserPointsInfo(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_POINTS_INFO, parms, dataResultCallBack);
    }

    public void findBadgeList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_BADGE_LIST, parms, dataResultCallBack);
    }

    //用户荣誉，仅中心3和9请求
    public void findAppbackHonor(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Only sessions whose center id is "3" or "9" send this request; for any other center the
        // method returns without calling the server, so the callback is never invoked and callers
        // must not wait on it.
        if ("3".equals(HttpRequest.getCenterId()) || "9".equals(HttpRequest.getCenterId())) {
            // Unlike most methods here, this URL is built at call time by prefixing the service
            // base URL, so a change of base URL takes effect on the next call.
            httpRequest.httpRequestGet(HttpRequest.getServiceUrl() + HttpUrl.FIND_APP_BACK_HONOR, parms, dataResultCallBack);
        }
    }

    //积分免单
    public void findAdvertiseList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_ADVERTISE_LIST, parms, dataResultCallBack);
    }

    public void findDetailList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_INTEGRAL_DETAILED_LIST, parms, dataResultCallBack);
    }

    public void findUserCouponInfo(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_COUPON_INFO, parms, dataResultCallBack);
    }

    public void findUserCouponUse(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.FIND_USER_COUPON_USE, parms, dataResultCallBack);
    }
    //互动交友获取推送消息热门
    public void findHotPushMessage(HashMap<String, String> params, ResponsJsonObjectData<RootNew> dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_HOT_PUSH_MESSAGE, params, dataResultCallBack);
    }
    //互动交友获取推送消息
    public void findPushMessage(HashMap<String, String> params, ResponsJsonObjectData<RootNew> dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_PUSH_MESSAGE, params, dataResultCallBack);
    }
    //互动交友获取推送消息详情
    public void findPushMessageInfo(HashMap<String, String> params, ResponsJsonObjectData<NewDetail> dataResultCallBack) {
        httpRequest.httpRequestGet(HttpUrl.URL_PUSH_MESSAGE_INFO, params, dataResultCallBack);
    }

    //内容标签，未发起请求
    public void getAllContentTags(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
    }

    //实况
    //类型列表
    public void findTypeList(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Each of these live methods writes deviceType "1" into the caller's map before sending,
        // replacing any value the caller had set.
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
        // Writes into the caller's map, so any existing values for these keys are overwritten and
        // the caller's map keeps the added entries after the call.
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
        // An empty or missing photo is sent as "", so the key is always present in the JSON body.
        parms.put("userPhoto", (StringUtils.isEmpty(LoginKeyUtil.getUserPhoto())) ? "" : LoginKeyUtil.getUserPhoto());//用户照片url
        parms.put("nickName", (StringUtils.isEmpty(LoginKeyUtil.getBizUserName())) ? "" : LoginKeyUtil.getBizUserName());//用户昵称
        parms.put("systemVersion", VersionUtil.getSystemVersion());//设备系统版本
        parms.put("logType", "appBehaviorLog");//日志类型
        // Milliseconds since the epoch, taken when the request is built.
        parms.put("ts", String.valueOf(System.currentTimeMillis()));//系统时间戳
        // The port "8060" is appended directly after the base URL, so getServiceUrl() must end
        // with the host and a colon for the result to form a valid address.
        String url = HttpRequest.getServiceUrl() + "8060" + "/input/log/app";
        // The whole parameter map, including the fields added above, is serialized as a single
        // JSON string, so every entry goes into one body rather than being sent as separate form
        // fields.
        httpRequest.httpRequest11(url, JSON.toJSONString(parms), dataResultCallBack);
    }
    //VR基本信息
    public void findVRInfo(HashMap<String, String> params, ResponsStringData dataResultCallBack) {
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
        // This save is sent as a GET request, unlike the other saves here, which use httpRequest.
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
        httpRequest.findArInfo(HttpUrl.URL_AR_FIND,id, dataResultCallBack);
    }

    //用户定位，用于调用附近的接口
    public void findNearSite(String url,ResponsStringData dataResultCallBack) {
        // If the URL already has a query string, the extra parameters are joined with "&";
        // otherwise "?" starts the query. For example, "a?x=1" becomes
        // "a?x=1&areaId=...&userId=...".
        if (url.contains("?")) {
            url += "&areaId=" + HttpRequest.getAreaId() + "&userId=" + LoginKeyUtil.getBizUserId();
        } else {
            url += "?areaId=" + HttpRequest.getAreaId() + "&userId=" + LoginKeyUtil.getBizUserId();
        }
        // The query values are appended without URL encoding.
        httpRequest.encryptDataGet(url,dataResultCallBack);
    }

    //上传************************************************************************************
    //只用于校验MD5是否存在
    public void checkFileUploaded(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        // Writes the current user id and the "md5Check" status into the caller's map before
        // sending, replacing any values the caller had set for those keys.
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("status", "md5Check");
        httpRequest.trunkCheak(parms, dataResultCallBack);
    }

    //只用于校验文件片段是否存在
    public void checkChunkUploaded(UploadFile fileUpload, String length, ResponsStringData dataResultCallBack) {
        // A raw HashMap is used here, so the compiler does not check the key or value types.
        HashMap parms = new HashMap<>();
        parms.put("status", "chunkCheck");
        parms.put("chunks", (fileUpload.getChunks()) + "");
        // The chunk and chunkIndex values here are the reverse of those in uploadFile: here
        // "chunk" is fixed at "0" and "chunkIndex" carries the file's chunk index. Keep each
        // method's mapping as it is.
        parms.put("chunk", "0");
        parms.put("name", fileUpload.getFileName());
        parms.put("chunkIndex", fileUpload.getChunkIndex() + "");
        // Unlike mergeFileUploaded and uploadFile, the size here is the length argument passed by
        // the caller, not fileUpload.getFileLen().
        parms.put("size", length);
        parms.put("source", "2");
        parms.put("md5", fileUpload.getMd5());
        parms.put("userId", LoginKeyUtil.getBizUserId());
        Logger.d("upload==", fileUpload.getMd5());
        httpRequest.trunkCheak(parms, dataResultCallBack);
    }

    //合并文件
    public void mergeFileUploaded(UploadFile fileUpload, ResponsStringData dataResultCallBack) {
        HashMap parms = new HashMap<>();
        parms.put("status", "chunksMerge");
        parms.put("md5", fileUpload.getMd5());
        parms.put("chunks", (fileUpload.getChunks()) + "");
        parms.put("source", "2");
        parms.put("size", fileUpload.getFileLen());
        parms.put("ext", fileUpload.getFileType());
        parms.put("userId", LoginKeyUtil.getBizUserId());
        // userName is sent only when it is non-empty.
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserName())){
            parms.put("userName", LoginKeyUtil.getUserName());
        }
        Logger.d("upload==", fileUpload.getMd5());
        httpRequest.trunkCheak(parms, dataResultCallBack);
    }

    //上传文件
    public void uploadFile(UploadFile fileUpload, ArraySegment arraySegment, ResponsStringData dataResultCallBack) {
        HashMap parms = new HashMap<>();
        parms.put("chunks", (fileUpload.getChunks()) + "");
        parms.put("name", fileUpload.getFileName());
        // Here "chunkIndex" is fixed at "0" and "chunk" carries the file's chunk index, the
        // reverse of checkChunkUploaded.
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
        // The file name is passed both inside the parameters and as its own argument, and
        // arraySegment provides the bytes for this chunk.
        httpRequest.uploadFile1(parms, fileUpload.getFileName(), arraySegment, dataResultCallBack);
    }

    public void findListByColumnId(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet("https://media-portal.example:8073/a/contentApi/findListByColumnId", parms, dataResultCallBack);
    }

    public void getAudioDetail(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_AUDIO_DETAIL, parms, dataResultCallBack);
    }

    public void getLabels(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_GET_LABELS, parms, dataResultCallBack);
    }

    public void bindLabels(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_BIND_LABELS, parms, dataResultCallBack);
    }

    public void getFriendsSteps(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("userId", LoginKeyUtil.getBizUserId());
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_FRIENDS_STEPS, parms, dataResultCallBack);
    }

    public void getUserSteps(HashMap<String, String> parms, ResponsStringData dataResultCallBack) {
        parms.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_USER_STEPS, parms, dataResultCallBack);
    }

}
