package com.ellalin.http;
import android.util.Log;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.baoliao.BaseEntity;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.entity.BottomEntity;
import com.galmera.dailynews.content.entity.ForwardDetailEntity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.promotionlist.entity.InviteEntity;
import com.galmera.dailynews.promotionlist.entity.LogsEntity;
import com.galmera.dailynews.question.entity.BaseBannerEntity;
import com.galmera.dailynews.question.entity.BaseCommitEntity;
import com.galmera.dailynews.question.entity.BaseQuestionEntity;
import com.galmera.dailynews.question.entity.MineQuesHeadEntity;
import com.galmera.dailynews.task.entity.BaseTaskEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.vote.entity.BaseVoteEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求类封装
 */
public class HttpProxy {
    /**
     * One HttpRequest is created per HttpProxy and shared by all methods of that instance.
     */
    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 上传文件
     * @param params
     * @param filesMap
     * @param resData
     */
    public void uploadFiles(HashMap<String,String> params, HashMap<String, File> filesMap, CountingRequestBody.ProgressListener progressListener, ResponsStringData resData) {
        // Every method here writes deviceType "1" into the map it is given; since the map is
        // mutated in place, a caller reusing one map across calls will see this key (and any
        // userId added) already present.
        params.put("deviceType","1");
        // The part name "file" is used for every entry of filesMap; progressListener receives
        // upload progress through CountingRequestBody.
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/fileUpload","file",params,filesMap,progressListener,resData);
    }


    public void getAppNDSIp(ResponsStringData resData) {
        // Clears the cached "##dns" entry and the spare base URL by setting both to empty strings;
        // no request is sent and resData is never called back, so a caller waiting on it gets no
        // response.
        CacheManager.getInstance().saveNewByPageFlag("##dns","");
        App.getInstance().setSpareUrl("");
    }

    public void getTab(HashMap<String,String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/columnType/findNewAllList",params,resData);
    }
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
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/appBtnFunction/getMenuByColumnId",params,resData);
    }


    /**
     * Same as getTab(String, ...) with the base URL passed as url; the same no-trailing-slash rule
     * applies.
     */
    public void getTestTab(String url,HashMap<String,String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest.httpRequest_2(url+"/a/columnType/findNewAllList",params,resData);
    }


    public void getLiveComment(HashMap<String,String> params, String liveId, ResponsStringData resData) {
        // userId is put before deviceType, but the map is a HashMap, so the order of puts does not
        // fix the order of parameters sent.
        params.put("userId", LoginKeyUtil.getBizUserId());
        // liveId is appended to the path as is; a null liveId becomes the text "null" in the URL.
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
        params.put("deviceType","1");
        httpRequest.httpRequestWithProgress("https://media.example:8064/a/material/audio/upload","file",params,filesMap,progressListener,resData);
    }

    /**
     * 获取邀请排行榜
     * @param params
     * @param resData
     */
    public void getInviteRank(HashMap<String,String> params, ResponsJsonObjectData<InviteEntity> resData) {
        // userId is overwritten with the current business user id, so any userId the caller put in
        // params is replaced.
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/appShareLog/logs",params,resData);
    }

    /**
     * 获取关注列表
     */
    public void often(ResponsStringData resData) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",LoginKeyUtil.getBizUserId());
        // The followed list is limited to the first 50 entries; no page number is sent.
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/userRecommend",params,resData);
    }
    /**
     * 其他角色列表
     */
    public void otherList(ResponsStringData resData) {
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
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/shareCode/getByUserId",params,resData);
    }

    /**删除擂台*/
    public void  deleteKnock(HashMap<String, String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        // Removals go through httpRequest rather than httpRequestGet; the BL variant targets the
        // report host on port 8089, the WZ variant below the inquiry host on port 8075, both with
        // the same path.
        httpRequest. httpRequest("https://report.example:8089/prize/a/KoApp/removeKoAds",params,resData);
    }

    /**
     * Same path as deleteKnock but on the inquiry host; keep the BL and WZ pairs in step when a
     * path changes.
     */
    public void deleteKnockWZ(HashMap<String, String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest. httpRequest("https://inquiry.example:8075/prize/a/KoApp/removeKoAds",params,resData);
    }


    /**获取擂台详情
     * @param params
     * @param resData*/
    public void detialKnockBL(HashMap<String,String> params, ResponsJsonObjectData<BaseEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://report.example:8089/prize/a/KoApp/selectKoAdsDetailsApp",params,resData);
    }


    /**
     * Counterpart of detialKnockBL on the inquiry host; only the host differs.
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://report.example:8089/prize/a/KoApp/getSatisfactionAppraise",params,resData);
    }


    /**获取擂台记录列表
     * @param params
     * @param resData*/
    public void recordListBL(HashMap<String,String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://report.example:8089/prize/a/koRecord/findRecordList",params,resData);
    }

    /**
     * Counterpart of recordListBL on the inquiry host.
     */
    public void recordListWZ(HashMap<String,String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://inquiry.example:8075/prize/a/koRecord/findRecordList",params,resData);
    }
    /**发送评价*/
    public void  sendEvaluateBL(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://report.example:8089/prize/a/KoAds/appraise",params,resData);
    }

    /**
     * Counterpart of sendEvaluateBL on the inquiry host.
     */
    public void sendEvaluateWZ(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://inquiry.example:8075/prize/a/KoAds/appraise",params,resData);
    }

    /**获取事件数据，未缓存地区时默认地区 23*/
    public void rmhEvent(HashMap<String, String> params, ResponsStringData resData) {
        // Uses the cached localityCenterId as the area when one is stored; when it is null or
        // empty (per StringUtils.isEmpty) the area falls back to "23", as the method comment
        // states.
        if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))){
            params.put("area","23");
        }else{
            // The cache is read a second time here rather than reusing the value tested above, so
            // if the entry changes between the two reads the value sent is the one from this read.
            params.put("area",CacheManager.getInstance().readNewByPageFlag("localityCenterId"));
        }
        params.put("deviceType","1");
        // This endpoint is plain http on a separate platform host, unlike most calls here.
        httpRequest. httpRequest("http://platform.example/api/event/app",params,resData);
    }
    /**获取易达号数据*/
    public void rmhCheck(ResponsStringData resData,HashMap<String, String> params) {
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userList/checkYidahao",params,resData);
    }

    public void rmhOpen(ResponsStringData resData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://api.example:8073/a/userList/applyYidahao",params,resData);
    }

    public void  rmhBind(String mobile,ResponsStringData resData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        // mobile is sent as given, with no check in this method; a null value is put into the map
        // as null.
        params.put("mobile", mobile);
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/userList/bindPhone",params,resData);
    }
    /**
     * 获取活动消息
     */
    public void getActivityMessage(ResponsStringData resData) {
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/sendMsg/getLastAvailableActivityHtml",params,resData);
    }
    /**
     * 获取投票列表
     *
     */
    public void getVote(HashMap<String, String> params, ResponsJsonObjectData<BaseVoteEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        // The vote endpoints use plain http on the platform host.
        httpRequest.httpRequestGet("http://platform.example/ydmedia/ydmedia/vote/findAppList",params,resData);
    }

    public void getStopVote(HashMap<String, String> params, ResponsStringData resData) {
        // The current user is sent as createBy, not userId, for this endpoint.
        params.put("createBy", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("http://platform.example/ydmedia/ydmedia/vote/editVote",params,resData);
    }


    public void getDeleteVote(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("http://platform.example/ydmedia/ydmedia/vote/delete",params,resData);
    }

    public void getTaskNumber(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        // Although named getTaskNumber, this calls the online-time endpoint upOnLineTime.
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/upOnLineTime",params,resData);
    }

    /**热门擂台详情*/
    public void hotKnock(HashMap<String,String> params, ResponsJsonObjectData<RootNew> resData) {
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAllHotKoAds",params,resData);
    }
    /**获取任务列表里的数据*/
    public void getMineTask(HashMap<String, String> params, ResponsJsonObjectData<BaseTaskEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/userApi/findUserEveryDayOpPoints",params,resData);
    }


    /*================用户签章=================*/
    public void signatureSave(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://api.example:8073/a/appUserPromise/save",params,resData);
    }
    /**获取顶栏下额栏目*/
    public void getTopMenu(HashMap<String, String> params, ResponsStringData resData) {
        // A missing or empty business user id is replaced by "1", so this menu request always
        // carries a userId; callers that are not logged in still get a menu, requested under that
        // id.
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
        // The question author is sent as createById; no userId is added.
        params.put("createById",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/saveQuestion",params,resData);
    }

    /**获取问题详情*/
    public void getQuestion(HashMap<String, String> params, ResponsJsonObjectData<NewDetail> resData) {
        params.put("userId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/getQuestion",params,resData);
    }

    /**回答详情*/
    public void findAnswer(HashMap<String, String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAnswerList",params,resData);
    }

    /**
     * Same endpoint as findAnswer; only the callback type differs, parsing the reply into RootNew
     * instead of handing back the string.
     */
    public void findAnswer1(HashMap<String,String> params, ResponsJsonObjectData<RootNew> resData){
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAnswerList",params,resData);
    }
    /**获取报题头部信息
     * @param params
     * @param resData*/
    public void getQuesHead(HashMap<String,String> params, ResponsJsonObjectData<MineQuesHeadEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/getAnswerData",params,resData);
    }
    /** 获取报题 - 我的收藏
     * @param params
     * @param resData*/
    public void getQuesCollect(HashMap<String,String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findQuestionCollections",params,resData);

    }
    /**获取报题列表数据*/
    public void getQuesList(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // The same user id is sent both as userId and as createById.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("createById",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findQuestionList",params,resData);
    }

    /**获取回答列表*/
    public void getAnswerList(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        // Hits the same findAnswerList endpoint as findAnswer, but adds userId and createById for
        // the current user.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("createById",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findAnswerList",params,resData);
    }

    /**获取筛选来访*/
    public void getAnswerVisit(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/invitedQuestions",params,resData);
    }

    /**获取筛选推荐*/
    public void  getAnswerCommend( HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/recommendQuetions",params,resData);
    }

    /**获取筛选搜索*/
    public void   getAnswerSearch(HashMap<String, String> params, ResponsJsonObjectData<BaseQuestionEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/searchHighlight",params,resData);
    }

    /**获提交回答*/
    public void commitQues(HashMap<String, String> params, ResponsJsonObjectData<BaseCommitEntity> resData) {
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/saveAnswer",params,resData);
    }
    public void commitQues(HashMap<String, String> params, ResponsStringData resData) {
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/saveAnswer",params,resData);
    }

    /**邀请回答*/
    public void inviteAnswer( HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/invite",params,resData);
    }


    /**邀请回答列表数据推荐*/
    public void recommendAnswerList( HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/findUserToAnwser",params,resData);
    }

    /**邀请回答列表数据搜索*/
    public void searchAnswerList(HashMap<String, String> params, ResponsStringData resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/searchUserToAnswer",params,resData);
    }

    /**广告*/
    public void answerBanner(HashMap<String, String> params, ResponsJsonObjectData<BaseBannerEntity> resData) {
        // A fixed type of "10000" is sent; any type the caller put in params is overwritten.
        params.put("type", "10000");
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/getBanner",params,resData);
    }

    /**忽略来访*/
    public void ignoreVisit(HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // The current user is sent as invitedUserId, the person who received the invite.
        params.put("invitedUserId",LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentApi/ignoreInvite",params,resData);
    }


    /**提交帮助建议*/
    public void commitService( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest.httpRequest("https://api.example:8073/a/appHelpSuggest/save",params,resData);
    }
    /**提交转发*/
    public void commitForward( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        // Logs the business user id under the "follow" tag each time a forward is sent.
        Log.i("follow","userId = "+LoginKeyUtil.getBizUserId());
        httpRequest.httpRequest("https://api.example:8073/a/contentRelayAPI/saveRelay",params,resData);
    }
    /**求助*/
    public void commitHelp( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        // Unlike the other methods, the address comes from the HttpUrl.URL_HELP constant instead
        // of a literal.
        httpRequest.httpRequest(HttpUrl.URL_HELP,params,resData);
    }
    /**转发详情*/
    public void frowardDetail( HashMap<String, String> params, ResponsJsonObjectData<ForwardDetailEntity> resData) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType","1");
        httpRequest. httpRequest("https://api.example:8073/a/contentRelayAPI/getRelay",params,resData);
    }
    /**转发评论*/
    public void commitForward_( HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> resData) {
        // Besides the business user id, this sends the login user id as commentUserId, the user
        // name twice (as user and as userName) and the login token, and fixes type to "10000".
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        // Adds the business user name as appUser alongside userId; add and remove share this one
        // request, sent as a GET.
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("deviceType","1");
        httpRequest.httpRequestGet("https://api.example:8073/a/contentApi/save/collection",params,resData);
    }



}
