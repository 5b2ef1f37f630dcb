package com.ellalin.http;
import android.text.TextUtils;
import android.util.Log;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.author.entity.BaoMingEntity;
import com.galmera.dailynews.author.entity.CountryAllEntity;
import com.galmera.dailynews.author.entity.CountryEntity;
import com.galmera.dailynews.author.entity.CountryGroupEntity;
import com.galmera.dailynews.author.entity.CountryNewsDetail;
import com.galmera.dailynews.author.entity.goodRankEntity;
import com.galmera.dailynews.city.CityChangeBean;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.video.entity.LiveArticleEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class HttpProxy {

    private HttpRequest httpRequest = new HttpRequest();

    // 获取作者统计信息
    public void getCreaterInfor(HashMap<String, String> params, ResponsJsonObjectData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/userRelation/getStatisticsByUserId", params, listener);
    }

    /**
     * 获取活动作者信息
     */
    public void getCreaterInfor(String baseUrl, HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest_1(baseUrl + "/a/userRelation/getStatisticsByUserId", params, listener);
    }

    /**
     * 获取精选作者相关栏目
     */
    public void getAuthorColums(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/Comuln/findByUserId", params, listener);
    }

    /**
     * 获取美丽乡村栏目
     */
    public void getCountryColums(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/channel/findParentList", params, listener);
    }

    // 获取作者发布得文章、且分页
    public void loadAuthorList(HashMap<String, String> params, ResponsJsonObjectData<RootNew> listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/contentApi/findListCreateByMe", params, listener);
    }

    // 判断频道是否有显示权限
    public void getShowLimit(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/contentApi/showLimit", params, listener);
    }

    // 美丽乡村  文明礼赞 排行
    public void getCountryGoodRank(HashMap<String, String> params, ResponsJsonObjectData<goodRankEntity> listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/deed/rank/list", params, listener);
    }

    // 美丽乡村  文明礼赞 列表
    public void getCountryGoodList(HashMap<String, String> params, ResponsJsonObjectData<RootNew> listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/deed/page", params, listener);
    }

    // 获取美丽乡村个人信息
    public void getCountryInfor(HashMap<String, String> params, ResponsJsonObjectData<CountryEntity> listener) {
        params.put("visiterId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/countryUser/userInfo", params, listener);
    }

    // 获取 创新 创造 创美 信息
    public void getCountryCQCMInfor(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/countryUser/countryData", params, listener);
    }

    // 资产资源列表 服务商品/农产品
    public void getCountryZCZXList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/shop/goods/userList", params, listener);
    }

    // 资产资源排行 服务商品/农产品
    public void getCountryZCZXRank(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/shop/rankList", params, listener);
    }

    // 获取存智列表
    public void getCountryCunZhiList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/note/page", params, listener);
    }

    // 拉取最新聊天记录
    public void getfind_Users_LastestMsg(HashMap<String, String> params, ResponsStringData listener) {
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
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/appUserMsg/addAndPush", params, listener);
    }

    // 获取私聊信息
    public void loadPrivateChat(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMsg/chatList", params, listener);
    }

    // 获取历史的聊天消息
    public void find_Users_history_Msg(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMsg/findList", params, listener);
    }

    // 分享成功以后   调用  改变分享数量
    public void set_share_count(HashMap<String, String> params, ResponsStringData listener) {
        params.put("appUser", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/contentApi/share", params, listener);
    }

    // 存村有喜事   列表
    public void getCountryCunYouXiShi(HashMap<String, String> params, ResponsStringData listener) {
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
        params.put("currentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/union/list", params, listener);
    }

    /**
     * 获取美丽乡村子菜单
     */
    public void getCountryChildMenu(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://village.newsapp.example/a/channel/findList", params, listener);
    }

    /**
     * 获取美丽乡村服务商底部按钮
     */
    public void getCountryButtomMenu(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appUserMenu/findList", params, listener);
    }

    /**
     * 获取用户关注相关推荐 人和频道
     */
    public void getRecommendFollow(ResponsJsonObjectData<RecommendEntity> listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/userApi/newUserRecommend", params, listener);
    }

    /**
     * 获取用户关注后的 内容列表  包括作者的  频道的
     */
    public void getRecommendFollowContentList(HashMap<String, String> params, ResponsJsonObjectData<RootNew> listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/contentApi/findFollowedContents", params, listener);
    }

    /**
     * 获取存有喜事 详情
     */
    public void getCountryXishiDetail(String id, ResponsJsonObjectData<CountryNewsDetail> listener) {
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/likeApi/like", params, listener);
    }

    /**
     * 结对取消点赞
     */
    public void countryUnDianZan(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/likeApi/unlike", params, listener);
    }

    /**
     * 发布文明礼赞
     */
    public void publishCountryGood(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        params.put("publishUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/deed/publish", params, files, listener);
    }

    /**
     * 本社区所有乡村
     */
    public void countryUserGroup(HashMap<String, String> params, ResponsJsonObjectData<CountryGroupEntity> listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/countryUser/group", params, listener);
    }

    /**
     * 发布活动
     */
    public void publishCountryEvent(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/shop/goods/publish", params, files, listener);
    }

    /**
     * 存智提交内容
     */
    public void publishCountryCunZhi(HashMap<String, String> params, HashMap<String, File> files, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/note/save", params, files, listener);
    }

    /**
     * 结对评论
     */
    public void countryAddComment(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/commentApi/save", params, listener);
    }

    /**
     * 结对活动报名
     */
    public void countryEventBaoming(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/signup/save", params, listener);
    }

    /**
     * 结对报名列表
     */
    public void countryBaoMingList(HashMap<String, String> params, ResponsJsonObjectData<BaoMingEntity> listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://village.newsapp.example/a/signup/page", params, listener);
    }

    // 获取存智详情
    public void getCountryCunZhiDetail(String id, ResponsJsonObjectData<CountryNewsDetail> listener) {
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
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLiveArticle/getRoomId", params, listener);
    }

    /**
     * 获取直播列表数据
     * @param params 参数集合
     * @param listener 监听
     */
    public void getLiveList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLive/liveList", params, listener);
    }

    /**
     * 获取直播详情
     */
    public void getLiveDetail(String id, ResponsStringData listener) {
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
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appLiveArticle/page", params, listener);
    }

    /**
     * 城市列表：只填写请求参数，不发送请求
     * @param params 网络请求参数
     * @param listener 监听
     */
    public void getCityList(HashMap<String, String> params, ResponsJsonObjectData<CityChangeBean> listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
    }

    /**
     * 城市列表：只填写请求参数，不发送请求
     * @param params 请求参数 HashMap 类型
     * @param listener 监听
     */
    public void getCityList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
    }

    /**
     * 直播记录播放次数
     * @param id String 类型  模块ID
     * @param listener 监听
     */
    public void liveClickCount(String id, ResponsStringData listener) {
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
        params.put("commentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/appLive/save/comment", params, listener);
    }

    /**
     * 慢直播  提交留言
     */
    public void slowLiveComment(HashMap<String, String> params, ResponsStringData listener) {
        params.put("commentUserId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/live/a/appLive/save/comment", params, listener);
    }

    /********************************************************************************
     ********************************************************************** 积分返利
     *********************************************************************************/

    // 获取问政 积分列表
    public void getIntegrationRankWZ(ResponsStringData listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("koPhone", LoginKeyUtil.getUserMobile());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://inquiry.newsapp.example:8075/prize/a/KoApp/selectIntegralRankingList", params, listener);
    }

    // 获取曝料 积分列表
    public void getIntegrationRankBL(ResponsStringData listener) {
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("koPhone", LoginKeyUtil.getUserMobile());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://tips.newsapp.example:8089/prize/a/KoApp/selectKoAdsStatisticsApp", params, listener);
    }

    /**
     * 获取我的曝料列表
     */
    public void getMyBaoLiaoList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://tips.newsapp.example:8089/prize/a/KoApp/selectKoAdsMyApp", params, listener);
    }

    /**
     * 获取 我的问政列表
     */
    public void getMyWenZhengList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://inquiry.newsapp.example:8075/prize/a/KoApp/selectKoAdsMyApp", params, listener);
    }

    /**
     * 拉取二维码  的  地址
     */
    public void getLoadCodeUrl(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/guide/pageUrl", params, listener);
    }

    /**
     * 用户填写邀请码
     */
    public void submitCode(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/appShareLog/save/shareCode", params, listener);
    }

    /**
     * 获取我的推荐人员列表
     */
    public void getSendPerson(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/appShareLog/save", params, listener);
    }

    /**
     * 获取农服列表数据
     */
    public void getPhoneList(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/findList", params, listener);
    }

    /**
     * 获取农服首页列表
     */
    public void getPhoneGroups(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/getPhoneGroups", params, listener);
    }

    /**
     * 获取农服最热
     */
    public void getPhoneHottest(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/hottest", params, listener);
    }

    /**
     * 获取农服最新
     */
    public void getPhoneNewtest(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/newest", params, listener);
    }

    /**
     * 获取农服首页推荐
     */
    public void getPhoneRecommend(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/recommend", params, listener);
    }

    /**
     * 根据一级分类查询电话
     */
    public void getPhoneByGroup(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/corePhoneByGroup", params, listener);
    }


    /**
     * 继续搜索 农服信息
     */
    public void searchTel(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/corePhone/search", params, listener);
    }

    /**
     * 添加农服浏览次数
     */

    public void addRecord(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/corePhone/addRecord", params, listener);
    }

    /**
     * 获取媒体号首页底部菜单
     */
    public void getBottomMenu(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("http://media.newsapp.example/ydmedia/ydmedia/menu/getMenu", params, listener);
    }

    /**
     * 媒体号点击菜单
     */
    public void clickMenu(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("http://media.newsapp.example/ydmedia/ydmedia/menu/click", params, listener);
    }

    /**
     * 获取农服首页分类菜单
     */
    public void getServiceMenu(ResponsStringData listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/life/getServiceType", params, listener);
    }

    /**
     * 获取农服一二级分类
     */
    public void getServicetType(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequestGet("https://api.newsapp.example:8073/a/life/getServiceListByType1", params, listener);
    }

    /**
     * 从服务器上删除
     */
    public void deleteUserData(HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/contentApi/deleteContent", params, listener);
    }

    /**
     * 统计用户操作数据
     */
    public void countUserOper(HashMap<String, String> params, ResponsStringData listener) {
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("deviceType", "1");
        httpRequest.httpRequest("https://api.newsapp.example:8073/a/contentApi/updateBehaviorCount", params, listener);
    }

    /**
     * 统计用户操作数据
     */
    public void countUserOper(String baseUrl, HashMap<String, String> params, ResponsStringData listener) {
        params.put("deviceType", "1");
        httpRequest.httpRequest_1(baseUrl + "/a/contentApi/updateBehaviorCount", params, listener);
    }

    /****************************************************************
     *******************************************************发送推荐日志
     ****************************************************************/
    public void addRecommendLog(Rows model, ResponsStringData listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("centerId", "23");
        params.put("deviceType", "1");
        params.put("testId", "0");
        params.put("clickTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        params.put("userId", LoginKeyUtil.getUserID());
        if (LoginKeyUtil.isLogin()) {
            params.put("account", LoginKeyUtil.getUserAccount());
            params.put("headPic", LoginKeyUtil.getUserPhoto());
        }
        params.put("userType", "1");
        params.put("recommType", TextUtils.isEmpty("" + model.getFileType()) ? "" : "" + model.getFileType());// 推荐类型
        params.put("recommContentId", TextUtils.isEmpty(model.getId()) ? "" : model.getId());// 推荐的内容id
        String recommContentTitle = model.getFileType() == 2001||model.getFileType() == 2002||model.getFileType() == 2003||model.getFileType() == 2004||model.getFileType() == 2005||model.getFileType() == 2006||model.getFileType()==2007||model.getFileType()==2008 || model.getFileType() == 10 || model.getFileType() == 7001 || model.getFileType() == 7002 || model.getFileType() == 9001 || model.getFileType() == 8001 || model.getFileType() == 8002   ? (model.getAdvetiseContent() != null ? model.getAdvetiseContent().getTitle() : "") : model.getTitle();
        String recommContentUrl = model.getFileType() == 2001||model.getFileType() == 2002||model.getFileType() == 2003||model.getFileType() == 2004||model.getFileType() == 2005||model.getFileType() == 2006||model.getFileType()==2007 ||model.getFileType()==2008|| model.getFileType() == 10 || model.getFileType() == 7001 || model.getFileType() == 7002 || model.getFileType() == 9001 || model.getFileType() == 8001 || model.getFileType() == 8002  ? (model.getAdvetiseContent() != null ? model.getAdvetiseContent().getLinkUrl() : "") : "";
        params.put("recommContentTitle", TextUtils.isEmpty(recommContentTitle) ? "" : recommContentTitle);// 推荐的内容标题
        params.put("recommContentUrl", TextUtils.isEmpty(recommContentUrl) ? "" : recommContentUrl);// 推荐的内容链接
        httpRequest.httpRequest("https://api.newsapp.example:8073/appBack-web/interfacebus?serviceName=addRecommLog", params, listener);
    }

}
