package com.ellalin.http;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.content.entity.AgreeEntity;
import com.galmera.dailynews.content.entity.BottomEntity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.group.entity.TagEntity;
import com.galmera.dailynews.score.bean.ScoreBean;
import java.util.HashMap;

/**
 * 网络请求代理类
 */

public class HttpProxy {

    /**
     * One instance is shared by every method here, so all requests from a given HttpProxy go
     * through the same HttpRequest.
     */
    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 取消收藏
     */
    public void baseCollecnCancel(HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> responsCode) {

        // Every method that takes a params map writes into the caller's map rather than a copy, so
        // keys such as userId and deviceType overwrite whatever the caller put there and stay in
        // the map after the call.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/contentApi/cancle/collection", params, responsCode);
    }

    /**
     * 点赞
     */
    public void baseAgree(HashMap<String, String> params, ResponsJsonObjectData<BottomEntity> responsCode) {
        // A logged-in user is identified by the business user id. A visitor falls back to the
        // login-only id, so a like can still be sent without an account.
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getBizUserId());
        } else {
            params.put("userId", LoginKeyUtil.getLoginOnlyId());
        }
        // appUser is sent in both branches, so a visitor's request carries whatever
        // getBizUserName() returns when no one is logged in.
        params.put("appUser", LoginKeyUtil.getBizUserName());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/contentApi/praise", params, responsCode);
    }

    /**
     * 反对
     */
    public void baseAgreeCancel(HashMap<String, String> params, ResponsJsonObjectData<BaseNullEntity> responsCode) {

        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/contentApi/save/dislike", params, responsCode);
    }


    /**
     * This sends the current user's id as userId. The target member and the group must come from
     * the caller's params.
     */
    public void setUserSilence(HashMap<String, String> params, ResponsStringData responsCode) {

        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/silence", params, responsCode);
    }


    /**
     * 移除群成员
     */
    public void removeMember(HashMap<String, String> params, ResponsStringData responsCode) {
        // No userId is added here, so the caller's params must name the member to remove and the
        // group.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/removeMember", params, responsCode);
    }

    /**
     * 加入群 不需要审核的群聊直接加入
     *
     * @param groupId
     */
    public void joinGroup(String groupId, ResponsStringData responsCode) {
        // A fresh map is built, so this call sends exactly userId, groupId and deviceType and
        // nothing from the caller.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findMyGroups", params, responsCode);
    }

    /**
     * 查询群成员
     */
    public void findMembers(HashMap<String, String> params, ResponsStringData responsCode) {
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
        // Only a file name string is handed to httpRequest11, and no deviceType or userId is
        // added. Whatever the server needs must already be inside fileName.
        httpRequest.httpRequest11("https://api.newsportal.example:8073/a/chatGroupfile/saveFiles", fileName, responsCode);
    }

    /**
     * 删除群文件
     *
     * @param params
     * @param responsCode
     */
    public void deleteFile(HashMap<String, String> params, ResponsStringData responsCode) {
        // No userId is added, so which file is removed, and who removes it, depends only on the
        // caller's params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupfile/removeFile", params, responsCode);
    }


    public void findAlbumList(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/findAlbumPage", params, responsCode);
    }

    public void createAlbum(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        // This goes through the Get variant, even though it creates an album, so every field
        // travels the same way as the other query calls.
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/createAlbum", params, responsCode);
    }

    /**
     * 查询该相册详情
     */
    public void albumInfo(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/albumInfo", params, responsCode);
    }

    /**
     * 编辑相册
     */
    public void editAlbum(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/editAlbum", params, responsCode);
    }

    /**
     * 删除相册
     */
    public void deleteAlbum(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/deleteAlbum", params, responsCode);
    }

    /**
     * 查询该相册所有照片
     */
    public void findPhotoList(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroupAlbum/findPhotoPageByDate", params, responsCode);
    }

    /**
     * 删除相册照片
     */
    public void deletePhoto(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAlbum/deletePhoto", params, responsCode);
    }

    /**
     * 上传图片
     */
    public void uploadPhoto(HashMap<String, String> params, ResponsStringData responsCode) {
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
        // No userId is sent, so the list does not depend on the logged-in user unless the caller
        // adds one.
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsportal.example:8073/a/chatGroup/findAllGroups", params, responsCode);
    }

    /**
     * 更新群设置
     *
     * @param params
     */
    public void groupEdit(HashMap<String, String> params, ResponsStringData responsCode) {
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        // The creator and the requesting user are both set to the logged-in business id, so the
        // new group is always owned by the current user.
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
        // Like addManagers and delManagers below, only deviceType is added. The group id and the
        // member or admin ids must be in the caller's params.
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroup/addMembers", params, responsCode);
    }

    /**
     * 添加管理员
     *
     * @param params
     */
    public void addManagers(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAdmin/addAdmin", params, responsCode);
    }

    /**
     * 删除管理员
     *
     * @param params
     */
    public void delManagers(HashMap<String, String> params, ResponsStringData responsCode) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/chatGroupAdmin/removeAdmin", params, responsCode);
    }

    /**
     * 退出群聊
     *
     * @param groupId
     */
    public void exitGroup(String groupId, ResponsStringData responsCode) {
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
        // For an ownership transfer the caller must supply the group and the new owner. No current
        // user id is added here.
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
        // tags is passed through as one string value. Any joining of several tags must be done by
        // the caller in the form the server expects.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceType", "1");
        // Only deviceType is sent, so the result does not depend on the logged-in user.
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/littleAuthor/getSettingData", params, responsCode);
    }

    /**
     * 解散群聊
     *
     * @param groupId
     */
    public void disbandGroup(String groupId, ResponsStringData responsCode) {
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        // The group id goes under the key "id" here, not "groupId" as in the other group calls.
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
        HashMap<String, String> params = new HashMap<String, String>();
        // userId is the member being looked up, taken from the argument, not the logged-in user.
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
        // findInfo, findAllBusiness and findOrderType send the same two added keys.
        // findAllBusiness and findOrderType also post to the same HttpUrl.FAND_ALL_Business
        // address, so only the caller's params can make their results differ.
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
        // All the task, content and app-user methods down to saveTaskContent send to the one
        // HttpUrl.URL_SOCIALIZE address and add the same userId and deviceType. Any distinction
        // between them has to come from keys the caller puts in params. getNewTask and receiveTask
        // use the Get variant and the rest do not.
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
        // This endpoint identifies the user by opAccount, not userId. A userId the caller set is
        // left as it is and not overwritten.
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
        // No user id is added for score details, rank or user ranking, so the caller decides whose
        // data is asked for.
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
        // type is forced to "10000" for both the help post and the history lookup, so a type set
        // by the caller is always replaced.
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
        params.put("type", "10000");
        params.put("deviceType", "1");
        // This path is called findListByUserId, but no userId is added here. The caller's params
        // must carry it.
        httpRequest.httpRequest("https://api.newsportal.example:8073/a/appHelpSuggest/findListByUserId", params, responsStringData);
    }
    /**
     * 添加好友
     * @param params
     * @param responsStringData
     */
    public void addFriend(HashMap<String, String> params, ResponsStringData responsStringData) {
        // The friend calls below add only deviceType. Both sides of the friendship must be named
        // by the caller.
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
        // visitSave and loadVisitRecord share a doc title. The first records a visit through
        // httpRequest, and the second reads the records through the Get variant.
        params.put("deviceType", "1");
        httpRequest.httpRequest(HttpUrl.URL_VISIT_SAVE, params, responsStringData);
    }
    /**
     * 浏览痕迹
     * @param params
     * @param responsStringData
     */
    public void loadVisitRecord(HashMap<String, String> params, ResponsStringData responsStringData) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet(HttpUrl.URL_VISIT_RECORD, params, responsStringData);
    }

    /**
     * 获取推荐文章
     * @param params
     * @param responsStringData
     */
    public void getRecommendSmalls(HashMap<String, String> params, ResponsStringData responsStringData) {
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
        // Unlike most calls, this one and the group and face-group methods below send no
        // deviceType.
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
        // pageNo and pageSize are sent as given strings with no defaults, so a null argument is
        // put into the map as null.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        // The random number is sent under the key "randomNum". findFaceGroup and faceGroupCreate
        // use the same key, so one code can join, find and create the same face-to-face group.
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
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the code is sent. Looking a group up does not depend on who is logged in.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("randomNum", randomNumber);
        // This sends LoginKeyUtil.getUserID(), whereas the other methods here use getBizUserId()
        // for userId.
        params.put("userId", LoginKeyUtil.getUserID());
        httpRequest.httpRequest(HttpUrl.FACE_GROUP_CREATE, params, responseCode);
    }
    
}
