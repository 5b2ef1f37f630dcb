package com.ellalin.http;

import android.os.Build;
import android.text.TextUtils;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.vivo.push.R;
import com.galmera.dailynews.App;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FollowAndFansBean;
import com.galmera.dailynews.util.LocationUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Thin wrapper over one shared HttpRequest. Each method adds the standard parameters to a map and
 * hands it to the sender with a fixed endpoint. Methods that take a HashMap change the caller's
 * map in place, so any key set here replaces a value the caller already put under the same key.
 * Reusing a map across calls carries these keys into the next call.
 */
public class HttpProxy {
    private HttpRequest httpRequest = new HttpRequest();

    /**
     * 发文
     *
     * @param hashMap
     * @param responsStringData
     */
    public void publishWenZheng(HashMap<String, String> hashMap, HashMap<String, File> files, ResponsStringData
            responsStringData) {
        // The author field goes under "createById", not the "userId" key used by the other publish
        // methods. This endpoint is on the petition host, not the api host.
        hashMap.put("createById", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/KoApp/addKoAdsApp";
        httpRequest.httpRequest(URL, hashMap, files, responsStringData);
    }

    /**
     * Builds its own map. The logged-in user's id and name are the only inputs.
     */
    public void getUserByComuln(ResponsStringData responsStringData) {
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
        // Identity fields overwrite any the caller set. The same publishAsk path is used for the
        // question, vote, collection and questionnaire types named above.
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
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/contentApi/publish/publishVideo";
        // "files" is the form field name passed to the sender for the uploaded parts. The progress
        // listener receives upload progress from the counting request body.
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
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("appUser", LoginKeyUtil.getBizUserName());
        hashMap.put("user", LoginKeyUtil.getBizUserName());
        hashMap.put("userName", LoginKeyUtil.getBizUserName());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/content/appEdit";
        // Same sender and "files" field name as the publish call, but it posts to the content edit
        // path.
        httpRequest.httpRequestWithProgress(URL, "files", hashMap, files, progressListener, responsStringData);
    }

    /**
     * Same endpoint as publishVideoWithProgress, sent without a progress listener.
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
        // Files go to the same general multipart sender as publishAsk.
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
        // Unlike most content calls, no userId is added here. Only the name fields and deviceType
        // are sent.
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
        // Only deviceType is added. The URL comes from HttpUrl, so changing the endpoint is done
        // there.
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
        // Join is a non-GET request carrying the logged-in user's identity fields.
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
        // Builds a fresh map, so the caller cannot add extra parameters. followType is sent as
        // given.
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
        // No parameters are added here, not even deviceType. The caller must supply every field
        // the endpoint needs. The result comes back through a typed JSON callback for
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
        HashMap<String, String> hashMap = new HashMap<>();

        // The id and name given by the caller are sent in place of the logged-in user's. This lets
        // the same follower-list endpoint as loadFollow return another user's list.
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
        // Only userId and deviceType are added. No name fields are sent.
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
        HashMap<String, String> hashMap = new HashMap<>();

        // The statistics endpoint uses snake_case keys ("create_by_id", "source_type",
        // "app_name"), unlike the camelCase keys sent to the api host. It goes over plain http to
        // a separate host on port 8071.
        hashMap.put("create_by_id", LoginKeyUtil.getBizUserId());
        hashMap.put("source_type", "1");
        // The app name comes from the string resource and the version from the installed package.
        // Both are read from the App instance, so it must already exist when this is called.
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
        // Same extra fields as statisticAppStart. They are merged into the caller's map before
        // sending.
        hashMap.put("create_by_id", LoginKeyUtil.getBizUserId());
        hashMap.put("source_type", "1");
        hashMap.put("app_name", App.getInstance().getResources().getString(R.string.app_name));
        hashMap.put("deviceType", "1");
        hashMap.put("version", VersionUtil.getLocalVersionName(App.getInstance()));
        String URL = "http://203.0.113.10:8071/a/life/addServiceCount";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    public void reportAction(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Each optional field is added only when its source is non-empty. When there is no data
        // the key is left out of the request, not sent as an empty value. This method uses
        // getUserID and getUserMobile, not the Biz user id that the other methods send.
        hashMap.put("centerId", "2");
        if (!TextUtils.isEmpty(App.getImei()))
            hashMap.put("imei", App.getImei());
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserID()))
            hashMap.put("userId", LoginKeyUtil.getUserID());
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserMobile()))
            hashMap.put("phone", LoginKeyUtil.getUserMobile());
        // Joins brand, model and OS release with hyphens. For example, brand "Google", model
        // "Pixel 7" and release "14" give "Google-Pixel 7-14". The leading "" makes the expression
        // a string concatenation.
        hashMap.put("phoneName", "" + Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE);
        // Province, city and district are sent only when the street value passes this check and an
        // address object is present. Without a street, none of the four location fields are sent.
        if (!TextUtils.isEmpty(LocationUtils.street) && LocationUtils.street != "-1") {
            hashMap.put("region", LocationUtils.street);
            if (LocationUtils.address != null) {
                // These getters can return null for parts the address does not have. HashMap
                // accepts null values, so the key may be present with a null value.
                hashMap.put("province", LocationUtils.address.getAdminArea());
                hashMap.put("city", LocationUtils.address.getLocality());
                hashMap.put("district", LocationUtils.address.getSubLocality());
            }
        }
        // getIp is called twice: once for the check and once for the value. The "" prefix turns
        // the result into a string.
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
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("columnId", columnId);
        // The area id comes from HttpRequest's static accessor, not from the caller.
        hashMap.put("areaId", HttpRequest.getAreaId());
        // Requests a page size of one, so at most one notice comes back for the column and area.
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
        // This overload differs from the one above only by callback type. It sends through
        // httpRequest instead of httpRequestGet to the same URL.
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
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/coreSmallPositionConfig/getSmall";
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * Same endpoint as getGetSmallProgram, but sent through httpRequestGet with a string callback
     * instead of httpRequest with a JSON callback.
     */
    public void coreSmallPositionConfig(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/coreSmallPositionConfig/getSmall";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

    /**
     * 填充 tag 列表 请求参数（不发请求）
     *
     * @param hashMap
     * @param responsStringData
     */
    public void loadTagsList(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        // Only adds deviceType and userId to the map. The caller must send the request itself.
        hashMap.put("deviceType", "1");
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
    }

    /**
     * 获取 直播 节目列表 及 播放 地址
     *
     * @param hashMap
     * @param responsStringData
     */
    public void getLivingProgramUrl(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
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
        hashMap.put("deviceType", "1");
        // The tv/api paths share the api host and port but use a different path prefix from the
        // /a/ endpoints.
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
        hashMap.put("deviceType", "1");
        // This counting call uses httpRequestGet even though it records an event.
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
        hashMap.put("deviceType", "1");
        // Uses a JSON callback instead of a string one.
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
        hashMap.put("deviceType", "1");
        // The URL is taken from HttpUrl, like the other live list methods.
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
        hashMap.put("deviceType", "1");
        // Sent to the tip-off host on port 8089, not the api host.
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
        hashMap.put("deviceType", "1");
        // Sent to the petition host. The caller supplies the user fields to check.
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
        hashMap.put("deviceType", "1");
        String URL = "https://petition.portal.example:8075/prize/a/koBlackAppeal/appeal";
        // The appeal is sent through httpRequest, not a GET, on the petition host.
        httpRequest.httpRequest(URL, hashMap, responsStringData);
    }

    /**
     * findDepartmentList_bl
     *
     * @param hashMap
     * @param responsStringData
     */
    public void findDepartmentList_bl(HashMap<String, String> hashMap, ResponsStringData responsStringData) {
        hashMap.put("deviceType", "1");
        // The same department path is served by two hosts. This one uses the tip-off host on port
        // 8089, and findDepartmentList_wz uses the petition host on port 8075.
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
        // The commenter is sent as "commentUserId". No name fields are added.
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
        // id is appended to the path as given, with no encoding. A null id becomes the text "null"
        // in the URL.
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
        hashMap.put("deviceType", "1");
        // Popularity is read by tab id through a GET. The caller supplies the id.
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
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/programmeComments/add";
        // No user fields are added, so the caller must include the commenter.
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
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        hashMap.put("deviceType", "1");
        String URL = "https://api.portal.example:8073/a/appUserReal/add";
        // Uses encryptDataRealName instead of the general sender, so the verification fields and
        // files go through that path. Only userId and deviceType are added here.
        httpRequest.encryptDataRealName(URL, hashMap, files, responsStringData);
    }

    /**
     * 是否 已经 认证
     *
     * @param responsStringData
     */
    public void getIsRealName(ResponsStringData responsStringData) {
        // Builds its own map, so the only parameters are the logged-in userId and deviceType.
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
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", LoginKeyUtil.getBizUserId());
        // realName and idNo are always sent as empty strings. This call only passes the logged-in
        // userId with placeholder identity fields.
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
        HashMap<String, String> hashMap = new HashMap<>();
        // Fresh map holding the logged-in userId. If no user is logged in, the value is whatever
        // getBizUserId returns.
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
        // Module selection comes from the caller's map. userId and deviceType are added to it.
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
        hashMap.put("deviceType", "1");
        // Same path as addServiceCount but on the api host. No identity, app name or version
        // fields are added, so the caller provides them.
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
        hashMap.put("deviceType", "1");
        // The target user id comes from the caller. The logged-in user is not added.
        String URL = "https://api.portal.example:8073/a/userRelation/getStatisticsByUserId";
        httpRequest.httpRequestGet(URL, hashMap, responsStringData);
    }

}
