/*
 * Static navigation helpers that each build an explicit Intent to one screen, copy arguments into
 * named extras and start it from the caller's Context or Activity. Most methods are one-step
 * launches. A few use startActivityForResult, so the calling Activity's onActivityResult must
 * recognise request codes 144, 1001, 2 or 125, or the caller's own code. The startDetailActivity
 * overloads and startDetailActivityFromDetail route a Rows item by its numeric item type.
 * getServiceNameIntent routes a service entry by its name or url label, behind login and
 * phone-binding checks, and reports whether it handled it. Login state, area id and App flags are
 * read at call time.
 */
package com.ellalin.BaseUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.android.camera.CameraActivity;
import com.google.gson.Gson;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.AboutWebActivity;
import com.ellalin.ui.AdvertWebViewActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.ui.WelcomeActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.SearchActivity;
import com.galmera.dailynews.anwser.ActivityAnwser;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.author.BaoMingActivity;
import com.galmera.dailynews.author.CountryActDetailActivity;
import com.galmera.dailynews.author.CountryHomeActivity;
import com.galmera.dailynews.author.CountryNewDetailActivity;
import com.galmera.dailynews.author.add.AddCountryActActivity;
import com.galmera.dailynews.author.add.AddCunZhiActivity;
import com.galmera.dailynews.author.add.AddGoodActivity;
import com.galmera.dailynews.author.add.AddProductActivity;
import com.galmera.dailynews.baoliao.BaoLiaoListActivity;
import com.galmera.dailynews.baoliao.HotKnockActivity;
import com.galmera.dailynews.baoliao.KnockActivity;
import com.galmera.dailynews.baoliao.KnockRankActivity;
import com.galmera.dailynews.baoliao.MyBaoliaoActivity;
import com.galmera.dailynews.baoliao.SatisfactionListActivity;
import com.galmera.dailynews.baoliao.SeekHelpActivity;
import com.galmera.dailynews.baoliao.TopActivity;
import com.galmera.dailynews.city.CityChangeWithFragmentActivity;
import com.galmera.dailynews.collection.CollectionActivity;
import com.galmera.dailynews.content.ADLanuchDetailActivity;
import com.galmera.dailynews.content.ActyDetailActivity;
import com.galmera.dailynews.content.CommentActivity;
import com.galmera.dailynews.content.ImagesBrowserActivity;
import com.galmera.dailynews.content.ImagesBrowserActivity_;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.content.NewInfoActivity_;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.feedback.OnlineServiceActivity;
import com.galmera.dailynews.follow.FollowActivity;
import com.galmera.dailynews.follow.FollowAndFansActivity;
import com.galmera.dailynews.follow.RecommendFollowActivity;
import com.galmera.dailynews.group.GroupChatActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.invite.InviteCodeActivity;
import com.galmera.dailynews.live.LiveActivity;
import com.galmera.dailynews.mall.MallMainActivity;
import com.galmera.dailynews.message.MessageListActivity;
import com.galmera.dailynews.promotionlist.PromotionListActivity;
import com.galmera.dailynews.publish.BaoliaoXuZhiActivity;
import com.galmera.dailynews.publish.DraftActivity;
import com.galmera.dailynews.publish.NewYearActivity;
import com.galmera.dailynews.publish.PublishActyActivity;
import com.galmera.dailynews.publish.PublishAskActivity;
import com.galmera.dailynews.publish.PublishBaoLiaoActivity;
import com.galmera.dailynews.publish.PublishProgressActivity;
import com.galmera.dailynews.publish.PublishTuwenActivity;
import com.galmera.dailynews.publish.PublishVideoActivity;
import com.galmera.dailynews.publish.PublishVideoActivity2;
import com.galmera.dailynews.question.AnswerActivity;
import com.galmera.dailynews.question.CreateQuestionActivity;
import com.galmera.dailynews.question.MineQuestionActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.search.AdBean;
import com.galmera.dailynews.serviceintent.ServiceHelpActivity;
import com.galmera.dailynews.setting.AboutActivity;
import com.galmera.dailynews.setting.IntroduceActivity;
import com.galmera.dailynews.setting.SettingActivity;
import com.galmera.dailynews.setting.SettingThemeActivity;
import com.galmera.dailynews.setting.SuggestBackActivity;
import com.galmera.dailynews.setting.WoMenActivity;
import com.galmera.dailynews.special.NewSpecialActivity;
import com.galmera.dailynews.spread.PhoneListActivity;
import com.galmera.dailynews.spread.SpreadActivity;
import com.galmera.dailynews.spread.TelListActivity;
import com.galmera.dailynews.task.MineTaskActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizFragmentActivity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.ConnectTvActivity;
import com.galmera.dailynews.ui.ydmain.DirectMsgActivity;
import com.galmera.dailynews.ui.ydmain.HotColumnActivity;
import com.galmera.dailynews.ui.ydmain.HotListActivity;
import com.galmera.dailynews.ui.ydmain.OrderBusinessTypeActivity;
import com.galmera.dailynews.ui.ydmain.SelectLabelActivity;
import com.galmera.dailynews.ui.ydmain.UserInfoQueryActivity;
import com.galmera.dailynews.ui.ydmain.ZxingActivity;
import com.galmera.dailynews.usercenter.BindMobileActivity;
import com.galmera.dailynews.usercenter.LoginActivity;
import com.galmera.dailynews.usercenter.ProfileActivity;
import com.galmera.dailynews.usercenter.RealNameActivity;
import com.galmera.dailynews.usercenter.UserCenterActivity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.video.LiveAlbumActivity;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.video.PicLiveActivity;
import com.galmera.dailynews.video.RecommendVideoActivity;
import com.galmera.dailynews.video.ScrollingPicLiveActivity;
import com.galmera.dailynews.video.SpecialPlayerNewActivity;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.video.VideoLiveActivity;
import com.galmera.dailynews.video.VideoLiveFullActivity;
import com.galmera.dailynews.video.activity.AudioDetailActivity;
import com.galmera.dailynews.video.activity.TrafficActivity;
import com.galmera.dailynews.volunteer.activity.InformationRegisterActivity;
import com.galmera.dailynews.volunteer.activity.LoveRemitActivity;
import com.galmera.dailynews.volunteer.activity.OrganizationTaskActivity;
import com.galmera.dailynews.volunteer.activity.PeopleOrderActivity;
import com.galmera.dailynews.volunteer.activity.PositionActivity;
import com.galmera.dailynews.volunteer.activity.PositionActivityListActivity;
import com.galmera.dailynews.volunteer.activity.PracticeMyActivity;
import com.galmera.dailynews.volunteer.activity.PracticePositionActivity;
import com.galmera.dailynews.volunteer.activity.ProblemListActivity;
import com.galmera.dailynews.volunteer.activity.PublicWelfareActivity;
import com.galmera.dailynews.volunteer.activity.ServiceActivityList;
import com.galmera.dailynews.volunteer.activity.StudyHallActivity;
import com.galmera.dailynews.volunteer.activity.TeamListActivity;
import com.galmera.dailynews.volunteer.activity.TeamMienActivity;
import com.galmera.dailynews.volunteer.activity.TeamRequestActivity;
import com.galmera.dailynews.volunteer.activity.TimeBankActivity;
import com.galmera.dailynews.volunteer.activity.VolunteerNewsActivity;
import com.galmera.dailynews.volunteer.activity.VolunteerPeopleRankActivity;
import com.galmera.dailynews.volunteer.activity.VolunteerRankActivity;
import com.galmera.dailynews.volunteer.activity.VolunteerRegisterActivity;
import com.galmera.dailynews.volunteer.activity.WishBridgeListActivity;
import com.galmera.dailynews.volunteer.activity.WishWallActivity;
import com.galmera.dailynews.vote.VoteActivity;
import com.galmera.dailynews.zxing.TestScanActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

public class UiNavigateUtil {

    /**
     * Request code for the settings and theme screens. startSettingActivity and
     * startThemeSettingActivity pass it to startActivityForResult, so the launching Activity sees
     * 144 in onActivityResult when either screen finishes.
     */
    public static final int CHANGE_THEME = 144;

    /**
     * 从内部跳转到欢迎页
     */
    public static void startWelcomeFromInnerActivity(Context context) {
        // The only extra is from = "inner", which marks this launch as coming from inside the app
        // rather than a normal start.
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("from", "inner");
        context.startActivity(intent);
    }

    public static void starMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入新闻评论
     *
     * @param context
     * @param newId
     */
    public static void starCommentActivity(Context context, String newId) {
        // The news id travels under the key "newId", the same key startBaoMingActivity uses for
        // its id.
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("newId", newId);
        context.startActivity(intent);
    }

    /**
     * 进入爆料须知
     *
     * @param context
     */
    public static void starBaoliaoXuZhiActivity(Context context) {
        Intent intent = new Intent(context, BaoliaoXuZhiActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the same BaoliaoXuZhiActivity as starBaoliaoXuZhiActivity, but adds remark and name
     * extras. The no-argument variant sends neither, so the screen gets null for both keys there.
     */
    public static void starWenZhengXuZhiActivity(Context context, String remark,String name) {
        Intent intent = new Intent(context, BaoliaoXuZhiActivity.class);
        intent.putExtra("remark", remark);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    /**
     * 进入新闻详情Web
     */
    public static void startWebActivity(FragmentActivity context, String title, String url, String type, String contentId,String referer) {
        // Both startWebActivity overloads target SimpleWebActivity. This one omits isShareClose
        // and shareImgUrl, so the screen falls back to its defaults for those keys. Because the
        // context is an Activity, no new-task flag is needed.
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("contentId", contentId);
        intent.putExtra("referer",referer);
        context.startActivity(intent);
    }
    /**
     * 进入新闻详情Web
     */
    public static void startWebActivity(FragmentActivity context, String title, String url, String type, String contentId,int isShareClose,String shareImgUrl,String referer) {
        // Adds isShareClose (an int) and shareImgUrl to the five extras of the shorter overload.
        // The keys and value types must match what SimpleWebActivity reads.
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("contentId", contentId);
        intent.putExtra("isShareClose", isShareClose);
        intent.putExtra("shareImgUrl", shareImgUrl);
        intent.putExtra("referer", referer);
        context.startActivity(intent);
    }

    /**
     * 进入关于我们
     */
    public static void startAboutWebActivity(Activity context, String title, String url, String contentId) {
        // An empty url means there is nothing to show, so the method returns without starting
        // anything. startDetailActivity calls this only with a non-empty link.
        if(StringUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context, AboutWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    /**
     * 提醒进入登陆界面
     *
     * @param context
     */
    public static void toastLoginActivity(Context context) {
        // Shows the login hint and then opens UserCenterActivity, not LoginActivity. Callers that
        // need a result back should use startLoginActivity instead.
        ToastUtil.show("亲，请先登录哟~");
        startUserCenterActivity(context);
    }

    /**
     * 进入用户中心界面
     *
     * @param context
     */
    public static void startUserCenterActivity(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    public static void startCityChangeActivity(Context context) {
        Intent intent = new Intent(context, CityChangeWithFragmentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Colum goes into a Bundle through putSerializable, so the class must implement Serializable
     * for this call to compile and marshal.
     */
    public static void startTrafficActivity(Context context, Colum colum) {
        Intent intent = new Intent(context, TrafficActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Colum", colum);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startSeekHelpActivity(Context context) {
        Intent intent = new Intent(context, SeekHelpActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入登陆界面
     *
     * @param activity
     */
    public static void startLoginActivity(Activity activity, int requestCode) {
        // Opens LoginActivity for a result under the caller's own request code, so the caller's
        // onActivityResult must test that same code.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入绑定手机号界面
     *
     * @param activity
     */
    public static void startBindMobileActivity(Activity activity) {
        // Plain launch with no result expected. The phone-binding prompts in getServiceNameIntent
        // use this overload after casting their Context.
        Intent intent = new Intent(activity, BindMobileActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 进入绑定手机号界面
     *
     * @param activity
     */
    public static void startBindMobileActivity(Activity activity, boolean isClose) {
        // Unlike the one-argument overload, this waits for a result under the fixed request code
        // 1001 and passes isClose to BindMobileActivity.
        Intent intent = new Intent(activity, BindMobileActivity.class);
        intent.putExtra("isClose", isClose);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * 进入电话簿
     *
     * @param context
     */
    public static void startTelListActivity(Context context) {
        // Reached from getServiceNameIntent for the "便民黄页" entry.
        Intent intent = new Intent(context, TelListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入设置
     *
     * @param context
     * @param check
     */
    public static void startSettingActivity(Context context, boolean check, String url) {
        // The Context is cast to Activity to reach startActivityForResult, so passing an
        // Application or Service context throws ClassCastException. The result arrives under
        // CHANGE_THEME (144). check is sent as "flag" and url as "downloadUri".
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("flag", check);
        intent.putExtra("downloadUri", url);
        ((Activity) context).startActivityForResult(intent, CHANGE_THEME);
    }

    /**
     * Same as the three-argument overload plus verName. All three settings launchers share request
     * code 144, so one onActivityResult branch handles them.
     */
    public static void startSettingActivity(Context context, boolean check, String verName, String url) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("flag", check);
        intent.putExtra("downloadUri", url);
        intent.putExtra("verName", verName);
        ((Activity) context).startActivityForResult(intent, CHANGE_THEME);
    }
    /**
     * Sends only "autodownload", as a String rather than a boolean. "flag" and "downloadUri" are
     * absent from this intent.
     */
    public static void startSettingActivity(Context context, String isAutoDownload) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("autodownload", isAutoDownload);
        ((Activity) context).startActivityForResult(intent, CHANGE_THEME);
    }

    /**
     * 进入主题设置
     *
     * @param activity
     */
    public static void startThemeSettingActivity(Activity activity) {
        // Theme changes come back through CHANGE_THEME. getServiceNameIntent reaches this for the
        // "主题设置" entry, with a Context it casts to Activity.
        Intent intent = new Intent(activity, SettingThemeActivity.class);
        activity.startActivityForResult(intent, CHANGE_THEME);
    }

    /**
     * 进入关于我们
     */
    public static void startAboutActivity(Context context) {
        // The "关于我们" entry in getServiceNameIntent opens IntroduceActivity instead, not this
        // screen.
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * 意见反馈
     */
    public static void startFeedbackActivity(Context context, String systemId) {
        // Delegates to OnlineServiceActivity.getInstance. getServiceNameIntent passes "" for
        // "在线客服" and "10" for "政策咨询". For a customer-service url it passes that url's systemId
        // query parameter, which is null when the url has no such parameter.
        OnlineServiceActivity.getInstance(context, systemId);

    }

    /**
     * 进入消息列表
     *
     * @param context
     */
    public static void startMessageListActivity(Context context) {
        // Reached from getServiceNameIntent for "消息通知" once the user is logged in.
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    public static void startMessageListActivity(Context context, int flag) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // setFlags replaces every flag on the intent with the given value instead of adding to
        // them. A caller starting from a non-Activity context must include FLAG_ACTIVITY_NEW_TASK
        // in the value it passes.
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    public static void startMessageListActivity(Context context, String flag) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // The String argument is sent as the screen title under "title", not as a flag.
        intent.putExtra("title", flag);
        context.startActivity(intent);
    }

    /**
     * 进入关注
     *
     * @param context
     */
    public static void startFllowListActivity(Context context) {
        // Opens FollowActivity with no "from" extra, unlike the fans and follows launchers below,
        // which label the list.
        Intent intent = new Intent(context, FollowActivity.class);
        context.startActivity(intent);
    }

    /**
     * 推广榜单
     */
    public static void startSpreadActivity(Context context) {
        // Reached from getServiceNameIntent for the "APP推广" entry, with no login check.
        Intent intent = new Intent(context, SpreadActivity.class);
        context.startActivity(intent);
    }

    /**
     * 邀请码
     */
    public static void startInviteCodeActivity(Context context) {
        // Reached from getServiceNameIntent for the "邀请码" entry, with no login check.
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 手机号码列表
     */
    public static void startPhoneListActivity(Context context) {
        Intent intent = new Intent(context, PhoneListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入私信列表
     *
     * @param context
     */
    public static void startDirectMsgActivity(Context context) {
        // Reached from getServiceNameIntent for "我的私信" once the user is logged in.
        Intent intent = new Intent(context, DirectMsgActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入我的粉丝列表
     *
     * @param context
     */
    public static void startFansMeListActivity(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        // The "from" extra carries the label "我的粉丝". This label is the only thing that tells
        // FollowActivity to show fans rather than follows.
        intent.putExtra("from", "我的粉丝");
        context.startActivity(intent);
    }
    public static void startFansMeListActivity(Context context,String id,String name) {
        // For another user's fans: isMe is set to false, and the target user's id and name are
        // added. The no-argument overload leaves isMe unset.
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("from", "我的粉丝");
        intent.putExtra("isMe",false);
        intent.putExtra("userId",id);
        intent.putExtra("userName",name);
        context.startActivity(intent);
    }

    /**
     * 进入我的关注列表
     *
     * @param context
     */
    public static void startFllowMeListActivity(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        // Same FollowActivity as the fans list, told apart only by the "from" label "我的关注".
        intent.putExtra("from", "我的关注");
        context.startActivity(intent);
    }
    public static void startFllowMeListActivity(Context context, String id,String name) {
        // Another user's follow list. It mirrors the fans overload, using the same isMe, userId
        // and userName keys.
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("from", "我的关注");
        intent.putExtra("isMe",false);
        intent.putExtra("userId",id);
        intent.putExtra("userName",name);
        context.startActivity(intent);
    }

    /**
     * @param context
     */
    public static void startCollectionActivity(Context context, int type) {
        Intent intent = new Intent(context, CollectionActivity.class);
        // TYPE selects which list is shown. getServiceNameIntent passes 0 for "收藏" and 1 for "历史".
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    /**
     * @param context
     */
    public static void startProfileActivity(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到专辑
     *
     * @param context
     */
    public static void startLiveAlbumActivity(Context context, String columnId, Rows rows) {
        // columnId goes as a plain extra, while rows goes through a Bundle as a Serializable. Both
        // keys are lower-case, unlike the upper-case keys of the detail launchers.
        Intent intent = new Intent(context, LiveAlbumActivity.class);
        intent.putExtra("columnId", columnId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("rows", rows);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 进入音频详情
     *
     * @param context
     */
    public static void startAudioDetailActivity(Context context, String audioId, String columnId) {
        // The audio id is sent under the key "areaId" and the column id under "albumId".
        // AudioDetailActivity must read these keys, not keys named after the parameters.
        Intent intent = new Intent(context, AudioDetailActivity.class);
        intent.putExtra("areaId", audioId);
        intent.putExtra("albumId", columnId);
        context.startActivity(intent);
    }

    /**
     * 根据类型跳转到对应的New详情
     *
     * @param activity
     * @param from
     */
    public static void startDetailActivity(Activity activity, Rows rows, String from) {
        // Routes one feed item to its detail screen. Item type 10000 is ignored. Any item with a
        // contentNetLink opens that link in a web screen and stops. Otherwise the content is
        // cleared and the item type picks a branch. Most branches send the whole Rows under "rows"
        // plus FROM, ID, COLUMNID, SPECIALTYPE, PUBLISHTIME, SLOGAN, CENTERID and AREAID. Example:
        // type 1 with isModel() true and no net link opens NewInfoActivity_ with those nine
        // extras.
        int type = rows.getItemType();
        Logger.e("NewInfoActivity",  type);
        Logger.e("NewInfoActivity", System.currentTimeMillis());
        // 10000 returns before any other check, so such items never open anything, even when they
        // carry a link.
        if (type == 10000) {
            return;
        }
        // A non-empty contentNetLink wins over the item type: the link is shown in a web screen
        // and the method returns.
        if (!StringUtils.isEmpty(rows.getContentNetLink())) {
            // Area ids "9" and "18" use SimpleWebActivity with only title and url. Every other
            // area uses AboutWebActivity, which also gets the item id as contentId.
            if ("9".equals(HttpRequest.getAreaId()) || "18".equals(HttpRequest.getAreaId())) {
                startSimpleWebActivity(activity, rows.getTitle(), rows.getContentNetLink());
            } else {
                startAboutWebActivity(activity, rows.getTitle(), rows.getContentNetLink(), rows.getId());
            }
            return;
        } else {
            // Clears the body text on the caller's own Rows object before it is put into the
            // intent under "rows". The detail screen receives an empty content field, and the
            // caller's list item stays cleared afterwards.
            rows.setContent("");
        }
        // For type 0, from "3" goes to ActyDetailActivity with only FROM and ID. Any other from
        // value, including null, goes to the news screen chosen by isModel().
        if (type == 0) {   //图文详情
            Intent intent = null;
            //判断是否使用新模板进行加载
            if (rows.isModel()) {
                intent = new Intent(activity, NewInfoActivity_.class);
            } else {
                intent = new Intent(activity, NewInfoActivity.class);
            }
            if (!"3".equalsIgnoreCase(from)) {
                intent.putExtra("FROM", from);
                intent.putExtra("ID", rows.getId());
                intent.putExtra("COLUMNID", rows.getColumnId());
                intent.putExtra("SPECIALTYPE", rows.getSpecialType());
                intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                intent.putExtra("SLOGAN", rows.getSlogan());
                intent.putExtra("CENTERID", rows.getCenterId());
                intent.putExtra("AREAID", rows.getAreaId());
                intent.putExtra("rows", rows);
                activity.startActivity(intent);
            } else {
                // Replaces the news intent built just above. ActyDetailActivity gets only FROM and
                // ID, not the Rows object.
                intent = new Intent(activity, ActyDetailActivity.class);
                intent.putExtra("FROM", from);
                intent.putExtra("ID", rows.getId());
                activity.startActivity(intent);
            }
        } else if (type == 1 || type ==6001) {
            Logger.e("NewInfoActivity", System.currentTimeMillis());
            // Types 1 and 6001 always get the full nine extras, whatever the from value; type 0
            // above branches on from.
            Intent intent  = null;
            //判断是否使用新模板进行加载
            if (rows.isModel()) {
                intent = new Intent(activity, NewInfoActivity_.class);
            } else {
                intent = new Intent(activity, NewInfoActivity.class);
            }
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            activity.startActivity(intent);
            Logger.e("NewInfoActivity", System.currentTimeMillis());
        } else if (type == 2 || type == 4) {
            // Types 2 and 4 build exactly the same intent as types 1 and 6001.
            Intent intent;
            if (rows.isModel()) {
                intent = new Intent(activity, NewInfoActivity_.class);
            } else {
                intent = new Intent(activity, NewInfoActivity.class);
            }
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            activity.startActivity(intent);
        } else if (type == 3 || type == 14 || type == 18 || type ==6002) {   //视频详情
            // For video types 3, 14, 18 and 6002, a SuperPlayerModel is filled from title,
            // titleFilePath and videoCover. It is handed to NewsPlayerActivity together with the
            // usual nine extras and a "tabId" copy of from.
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = rows.getTitle();
            model.url = rows.getTitleFilePath();
            model.imgUrl = rows.getVideoCover();
            Intent intent = new Intent(activity, NewsPlayerActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            intent.putExtra("tabId", from);
            intent.putExtra("SuperPlayerModel", model);
            // Every launch from this branch sends Progress 1 and CurrentPlaybackTime 0.
            intent.putExtra("Progress", 1);
            intent.putExtra("CurrentPlaybackTime", 0);
            if (rows != null) {
                // Only types 14 and 18 add "title". All four video types add the creator name,
                // creator photo, create date, follow number, and titleFilePath again under "url".
                if (type == 14 || type == 18) {
                    intent.putExtra("title", rows.getTitle());
                }
                intent.putExtra("createUserName", rows.getCreateUser());
                intent.putExtra("userIcon", rows.getCreateUserPhoto());
                intent.putExtra("createDate", rows.getCreateDate());
                intent.putExtra("isFoll", rows.getFollowNumber());
                intent.putExtra("url", rows.getTitleFilePath());
            }
            activity.startActivity(intent);
        } else if (type == 5 || type == 6 || type == 7) {
            //不跳转
        } else if (type == 8) {   //直播详情
            // Type 8 opens LiveActivity with the standard nine extras. Types 5, 6 and 7 (the
            // branch above) and type 9 (the branch below) start nothing.
            Intent intent = new Intent(activity, LiveActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            activity.startActivity(intent);
        } else if (type == 9) {
            //不跳转
        } else if (type == 10) {   //活动Web详情
            // Type 10 opens the item's url field in SimpleWebActivity; contentNetLink is already
            // known to be empty at this point.
            Intent intent = new Intent(activity, SimpleWebActivity.class);
            intent.putExtra("title", rows.getTitle());
            intent.putExtra("url", rows.getUrl());
            activity.startActivity(intent);
        } else if (type==32) {
            // Type 32 sends title and url the same way, but to ActivityAnwser.
            Intent intent = new Intent(activity, ActivityAnwser.class);
            intent.putExtra("title", rows.getTitle());
            intent.putExtra("url", rows.getUrl());
            activity.startActivity(intent);
        } else if (type == 39 || type == 7001 || type ==6004 || type ==217) {
            // Gallery types 39, 7001, 6004 and 217 pass the item under "row" (singular), unlike
            // the "rows" key used elsewhere. isModel() again chooses the underscore variant.
            Intent intent = new Intent(activity, rows.isModel() ? ImagesBrowserActivity_.class : ImagesBrowserActivity.class);
            intent.putExtra("row",rows);
            activity.startActivity(intent);
        } else if (type == 2001 || type == 2002 || type == 2003 || type == 2004 || type == 2005 || type == 2006 || type == 2007 || type == 2008) {   //品牌广告
            // For brand ads 2001 to 2008, contentType 2 opens the ad's linkUrl in
            // SimpleWebActivity. Any other contentType opens the ad's content in
            // AdvertWebViewActivity, but only when that content is non-empty. Both paths send type
            // "6" and the ad id as contentId.
            if (rows.getAdvetiseContent().getContentType() == 2) {
                Intent intent = new Intent(activity, SimpleWebActivity.class);
                intent.putExtra("title", rows.getAdvetiseContent().getTitle());
                intent.putExtra("url", rows.getAdvetiseContent().getLinkUrl());
                intent.putExtra("type", "6");
                intent.putExtra("contentId", rows.getAdvetiseContent().getId());
                // getTitleFilepath() is asked for its size, so the ad must carry a non-null list.
                // An empty list simply leaves out shareImgUrl.
                if (rows.getAdvetiseContent().getTitleFilepath().size() > 0) {
                    intent.putExtra("shareImgUrl", rows.getAdvetiseContent().getTitleFilepath().get(0));
                }
                activity.startActivity(intent);
            } else {
                if (!StringUtils.isEmpty(rows.getAdvetiseContent().getContent())) {
                    Intent intent = new Intent(activity, AdvertWebViewActivity.class);
                    intent.putExtra("title", rows.getAdvetiseContent().getTitle());
                    intent.putExtra("url", rows.getAdvetiseContent().getContent());
                    // The AdvertWebView path also sends isShare "0", which the SimpleWebActivity
                    // path does not.
                    intent.putExtra("isShare","0");
                    intent.putExtra("type", "6");
                    intent.putExtra("contentId", rows.getAdvetiseContent().getId());
                    if (rows.getAdvetiseContent().getTitleFilepath().size() > 0) {
                        intent.putExtra("shareImgUrl", rows.getAdvetiseContent().getTitleFilepath().get(0));
                    }
                    activity.startActivity(intent);
                }
            }
        } else if(rows.getItemType() >= 3001 && rows.getItemType() < 3102){
            // Item types 3001 through 3101 open a question detail by id; 3102 itself is excluded
            // by the strict bound.
            QuestionDetailActivity.getInstance(activity, rows.getId());
        } else if (rows.getItemType() == 3 || rows.getItemType() == 14 || rows.getItemType() == 15 || rows.getItemType() == 18) {   //视频详情
            // Branch order settles overlaps: types 3, 14 and 18 were already taken by the video
            // branch above, so only type 15 arrives here. This variant sends no FROM, title or
            // creator extras.
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = rows.getTitle();
            model.url = rows.getTitleFilePath();
            model.imgUrl = rows.getVideoCover();
            Intent intent = new Intent(activity, NewsPlayerActivity.class);
            intent.putExtra("Progress", 1);
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("ID", rows.getId());
            intent.putExtra("rows",rows);
            intent.putExtra("SuperPlayerModel", model);
            activity.startActivity(intent);
        } else if (rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() == 0) {   //直播详情
            // Any item type not matched earlier whose liveType is 0, 1 or 2 opens the scrolling
            // live screen with ten fields. Because this test comes first, types 7002, 8001, 8002,
            // 9001 and 8003 reach their own branches only when liveType is outside 0 to 2.
            UiNavigateUtil.startScrollingPicLiveActivity(activity, rows.getId(), rows.getTitle(), rows.getVideoCover(), rows.getModality(),rows.getImRoomId(),rows.getArticleImRoomId(),rows.getLiveType(),
                    rows.getRemarks(),rows.getCreateUserPhoto(),rows.getCreateUser());
        } else if (rows.getItemType() ==7001 ||rows.getItemType() ==7002|| rows.getItemType() ==8001|| rows.getItemType() ==8002||rows.getItemType() ==9001) { //跳转广告
                // Types 7002, 8001, 8002 and 9001 open only when advertise content exists and has
                // a non-empty linkUrl; otherwise the tap does nothing. Type 7001 was already
                // caught by the gallery branch.
                if(rows.getAdvetiseContent()!=null&&!StringUtils.isEmpty(rows.getAdvetiseContent().getLinkUrl())){
                    //统计广告
                    new AddSmallLogUtil().addSmallLog(rows.getId(), rows.getTitle(), rows.getColumnId(), "", "2", "1");

                    // AddSmallLogUtil receives the item's id, title and column id, with fixed
                    // trailing arguments, before the link opens in SimpleWebActivity with just
                    // title and url.
                    Intent intent = new Intent(activity, SimpleWebActivity.class);
                    intent.putExtra("title", rows.getTitle());
                    intent.putExtra("url", rows.getAdvetiseContent().getLinkUrl());
                    activity.startActivity(intent);
                }

        }else if(rows.getItemType() ==8003){
            //微信小程序跳转
            WXAppletsUtils.openWXApplets(activity,rows.getThirdpartyId(),"");
        } else { //图文等
            // Every remaining type, including unknown ones, opens the news screen with the
            // standard nine extras. Type 8003 just above instead hands its third-party id to
            // WXAppletsUtils.openWXApplets.
            Intent intent;
            if (rows.isModel()) {
                intent = new Intent(activity, NewInfoActivity_.class);
            } else {
                intent = new Intent(activity, NewInfoActivity.class);
            }
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            activity.startActivity(intent);
        }
    }

    /**
     * 根据下标跳转到广告详情
     *
     * @param activity
     * @param bean
     */
    public static void startAdActivity(Activity activity, AdBean bean) {
        // Same brand-ad routing as the 2001 to 2008 branch of startDetailActivity, but read from
        // an AdBean. Any other item type is ignored and nothing opens.
        int type = bean.getItemType();
        if (type == 2001 || type == 2002 || type == 2003 || type == 2004 || type == 2005 || type == 2006 || type == 2007 || type == 2008) {
            //品牌广告
            if (bean.getContentType() == 2) {
                Intent intent = new Intent(activity, SimpleWebActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", bean.getLinkUrl());
                intent.putExtra("type", "6");
                intent.putExtra("contentId", bean.getId());
                if (bean.getTitleFilepath().size() > 0) {
                    intent.putExtra("shareImgUrl", bean.getTitleFilepath().get(0));
                }
                activity.startActivity(intent);
            } else {
                if (!StringUtils.isEmpty(bean.getContent())) {
                    Intent intent = new Intent(activity, AdvertWebViewActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("url", bean.getContent());
                    intent.putExtra("type", "6");
                    intent.putExtra("contentId", bean.getId());
                    if (bean.getTitleFilepath().size() > 0) {
                        intent.putExtra("shareImgUrl", bean.getTitleFilepath().get(0));
                    }
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * 根据类型跳转到直播的视频详情
     *
     * @param activity
     * @param from
     */
    public static void startSpecialActivity(FragmentActivity activity, Rows rows, String from) {
        // from is sent twice, as "FROM" and as "tabId". titleFilePath is also sent twice, under
        // "url" and "imageUrl", next to its fileType as "filetype".
        Intent intent = new Intent(activity, SpecialPlayerNewActivity.class);
        intent.putExtra("FROM", from);
        intent.putExtra("ID", rows.getId());

        if (rows != null) {

            intent.putExtra("title", rows.getTitle());
            intent.putExtra("tabId", from);
            intent.putExtra("createUserName", rows.getCreateUser());
            intent.putExtra("userIcon", rows.getCreateUserPhoto());
            intent.putExtra("createDate", rows.getCreateDate());
            intent.putExtra("isFoll", rows.getFollowNumber());
            intent.putExtra("url", rows.getTitleFilePath());
            intent.putExtra("filetype", rows.getFileType());
            intent.putExtra("imageUrl", rows.getTitleFilePath());
        }
        activity.startActivity(intent);
    }

    /**
     * 根据类型跳转到对应的New详情
     *
     * @param activity
     * @param isScoll
     * @param position
     */
    public static void startDetailActivity(FragmentActivity activity, Rows rows, boolean isScoll, int position) {
        // Type 26 is the only video type this overload handles. Every other type opens the news
        // screen with just ID and the optional scroll flag, none of the other extras.
        if (rows.getItemType() == 26) {   //视频详情
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = rows.getTitle();
            model.url = rows.getTitleFilePath();
            model.imgUrl = rows.getVideoCover();
            Intent intent = new Intent(activity, NewsPlayerActivity.class);
            // "scroll" is added only when isScoll is true. Otherwise the key is missing from the
            // intent rather than set to false.
            if (isScoll) {
                intent.putExtra("scroll", true);
            }
            intent.putExtra("Progress", 1);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            intent.putExtra("CurrentPlaybackTime", 0);
            intent.putExtra("SuperPlayerModel", model);
            // position carries the caller's list index to the player unchanged.
            intent.putExtra("position", position);
            activity.startActivity(intent);
        } else { //图文等
            Intent intent;
            if (rows.isModel()) {
                intent = new Intent(activity, NewInfoActivity_.class);
            } else {
                intent = new Intent(activity, NewInfoActivity.class);
            }
            intent.putExtra("ID", rows.getId());
            if (isScoll) {
                intent.putExtra("scroll", true);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转搜索界面
     *
     * @param context
     */
    public static void startSearchActivity(Context context, String content) {
        // content is the search text. getServiceNameIntent passes the hint string "请输入搜索关键字" here.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPublisTuwenActivity(Context context) {
        // Publishing needs a login. A logged-out user is sent to UserCenterActivity, and this call
        // does not open the publish screen afterwards.
        if (!LoginKeyUtil.isLogin()) {
            startUserCenterActivity(context);
        } else {
            Intent intent = new Intent(context, PublishTuwenActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 进入草稿箱
     *
     * @param context
     */
    public static void startDraftActivity(Context context) {
        // Same login gate as startPublisTuwenActivity, in front of the drafts screen.
        if (!LoginKeyUtil.isLogin()) {
            startUserCenterActivity(context);
        } else {
            Intent intent = new Intent(context, DraftActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPublisTuwenActivity(Context context, String headName) {
        // After the same login gate, headName becomes a PublishTuwenActivity extra under
        // "headName".
        if (!LoginKeyUtil.isLogin()) {
            startUserCenterActivity(context);
        } else {
            Intent intent = new Intent(context, PublishTuwenActivity.class);
            intent.putExtra("headName", headName);
            context.startActivity(intent);
        }
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPublisTuwenActivitySubject(Context context, String headName) {
        // No login check here, unlike the two gated PublishTuwenActivity launchers above. The
        // argument is sent as "subjectName".
        Intent intent = new Intent(context, PublishTuwenActivity.class);
        intent.putExtra("subjectName", headName);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPublisTuwenActivity(Context context, Rows rows) {
        // Hands an existing Rows to PublishTuwenActivity under "rows", with no login check.
        Intent intent = new Intent(context, PublishTuwenActivity.class);
        intent.putExtra("rows", rows);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startTaskPublisTuwenActivity(Context context, String type) {
        // The argument, although named type, is sent under "taskId".
        Intent intent = new Intent(context, PublishTuwenActivity.class);
        intent.putExtra("taskId", type);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startTaskPulbishVideoActivity(Context context, String headName, String type,String taskId) {
        // Sends from = "shortvideo", the type argument under "path", and the task id.
        // startTaskPulbishVideoActivity2 below builds an identical intent.
        Intent intent = new Intent(context, PublishVideoActivity2.class);
        intent.putExtra("from", "shortvideo");
        intent.putExtra("path", type);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }
    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startTaskPulbishVideoActivity2(Context context, String headName, String type,String taskId) {
        Intent intent = new Intent(context, PublishVideoActivity2.class);
        intent.putExtra("from", "shortvideo");
        intent.putExtra("path", type);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPulbishVideoActivity(Context context) {
        // Opens PublishVideoActivity with no extras; the other video launchers target
        // PublishVideoActivity2.
        Intent intent = new Intent(context, PublishVideoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPulbishVideoActivity2(Context context, String headName, String type) {
        // from is fixed to "shortvideo" and type is sent as "path". The two overloads below add
        // rows or subjectName to the same intent.
        Intent intent = new Intent(context, PublishVideoActivity2.class);
        intent.putExtra("from", "shortvideo");
        intent.putExtra("path", type);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPulbishVideoActivity2(Context context, String headName, String type, Rows rows) {
        Intent intent = new Intent(context, PublishVideoActivity2.class);
        intent.putExtra("from", "shortvideo");
        intent.putExtra("path", type);
        intent.putExtra("rows", rows);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPulbishVideoActivity2(Context context, String headName, String type, String subjectName) {
        Intent intent = new Intent(context, PublishVideoActivity2.class);
        intent.putExtra("from", "shortvideo");
        intent.putExtra("path", type);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * 进入视频发布界面
     *
     */
    public static void releaseVideo(Context context, String from, String path, String id) {
        // Unlike the shortvideo launchers, the caller chooses the from value. id becomes
        // "parentContentId", the same key startSpecialHomeActivity uses for its news id.
        Intent intent = new Intent(context, PublishVideoActivity2.class);
        intent.putExtra("from", from);
        intent.putExtra("path", path);
        intent.putExtra("parentContentId",id);
        context.startActivity(intent);
    }

    /**
     * 进入发布界面
     *
     * @param context
     */
    public static void startPulbishAskActivity(Context context) {
        Intent intent = new Intent(context, PublishAskActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入发布活动界面
     *
     * @param context
     */
    public static void startPulbishActyActivity(Context context) {
        Intent intent = new Intent(context, PublishActyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入爆料提问
     *
     * @param context
     */
    public static void startPulbishBaoLiaoActivity(Context context,String type) {
        // The label passed in goes as "name". getServiceNameIntent passes "我要爆料" or "我要问政".
        Intent intent = new Intent(context, PublishBaoLiaoActivity.class);
        intent.putExtra("name", type);
        context.startActivity(intent);
    }

    public static void startNewYearActivity(Context context,String type) {
        // Same single "name" extra as startPulbishBaoLiaoActivity, but sent to NewYearActivity.
        Intent intent = new Intent(context, NewYearActivity.class);
        intent.putExtra("name", type);
        context.startActivity(intent);
    }

    /**
     * 根据类型跳转到对应的New详情
     *
     * @param context
     * @param from
     */
    public static void startDetailActivityFromDetail(Context context, Rows rows, String from) {
        // A narrower router: it always targets NewInfoActivity (no isModel() choice), ignores
        // contentNetLink, and sends the full extras only for type 2. Types 0 and 1 depend on from.
        // Empty, "1" or "2" opens the news screen; "3" opens the activity detail; any other value
        // opens nothing.
        int type = rows.getItemType();
        if (type == 0) {   //图文详情
            // TextUtils.isEmpty treats null and "" alike, so a missing from takes the news path.
            // Example: from "5" matches neither test, and the tap is silently dropped; type 1
            // below repeats this rule.
            if (TextUtils.isEmpty(from) || "1".equalsIgnoreCase(from) || "2".equalsIgnoreCase(from)) {
                Intent intent = new Intent(context, NewInfoActivity.class);
                intent.putExtra("FROM", from);
                intent.putExtra("ID", rows.getId());
                context.startActivity(intent);
            } else if("3".equalsIgnoreCase(from)){
                Intent intent = new Intent(context, ActyDetailActivity.class);
                intent.putExtra("FROM", from);
                intent.putExtra("ID", rows.getId());
                context.startActivity(intent);
            }
        } else if (type == 1) {   //图文详情
            if (TextUtils.isEmpty(from) || "1".equalsIgnoreCase(from) || "2".equalsIgnoreCase(from)) {
                Intent intent = new Intent(context, NewInfoActivity.class);
                intent.putExtra("FROM", from);
                intent.putExtra("ID", rows.getId());
                context.startActivity(intent);
            } else if("3".equalsIgnoreCase(from)){
                Intent intent = new Intent(context, ActyDetailActivity.class);
                intent.putExtra("FROM", from);
                intent.putExtra("ID", rows.getId());
                context.startActivity(intent);
            }
        } else if (type == 2) {   //纯文详情
            // Type 2 is the only news type here that sends the Rows object and its eight companion
            // extras.
            Intent intent = new Intent(context, NewInfoActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            context.startActivity(intent);
        } else if (type == 3) {   //视频详情
            // The type 3 video uses the same player model as startDetailActivity, but sends no
            // COLUMNID and no creator extras.
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = rows.getTitle();
            model.url = rows.getTitleFilePath();
            model.imgUrl = rows.getVideoCover();
            Intent intent = new Intent(context, NewsPlayerActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("Progress", 1);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            intent.putExtra("CurrentPlaybackTime", 0);
            intent.putExtra("SuperPlayerModel", model);
            context.startActivity(intent);
        } else if (type == 4) {   //纯图详情
            // Type 4 gets only FROM and ID. Types 5, 6, 7 and 9 do nothing; 8 opens LiveActivity
            // with FROM and ID; 10 opens the item url.
            Intent intent = new Intent(context, NewInfoActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            context.startActivity(intent);
        } else if (type == 5 || type == 6 || type == 7) { //图集详情页
            //没有图集详情
        } else if (type == 8) {   //直播详情
            Intent intent = new Intent(context, LiveActivity.class);
            intent.putExtra("FROM", from);
            intent.putExtra("ID", rows.getId());
            context.startActivity(intent);
        } else if (type == 9) {
        } else if (type == 10) {   //活动Web详情
            Intent intent = new Intent(context, SimpleWebActivity.class);
            intent.putExtra("title", rows.getTitle());
            intent.putExtra("url", rows.getUrl());
            context.startActivity(intent);
        }
    }

    /**
     * 进入发布小视频界面
     *
     * @param context
     */
    public static void startPulbishShortVideoActivity(Context context) {
        // Opens CameraActivity directly with no extras.
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入实名认证界面
     *
     * @param context
     */
    public static void startRealNameActivity(Context context) {
        // Reached from the "实名认证" entry and from loadIsRealName whenever verification is not
        // confirmed.
        Intent intent = new Intent(context, RealNameActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入自媒体界面
     *
     * @param context
     */
    public static void startCountryHomeActivity(Context context, String userId) {
        // userId is the only extra.
        Intent intent = new Intent(context, CountryHomeActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 进入自媒体界面
     *
     * @param context
     */
    public static void startAuthorActivity(Context context, String userId, String userName) {
        // Both startAuthorActivity overloads log the userId through Log.i before launching. The
        // four-argument form also adds "follow".
        Intent intent = new Intent(context, AuthorHomeActivity.class);
        intent.putExtra("userId", userId);
        Log.i("userId","userId = "+userId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }
    /**
     * 进入自媒体界面
     *
     * @param context
     */
    public static void startAuthorActivity(Context context, String userId, String userName,String follow) {
        Intent intent = new Intent(context, AuthorHomeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        Log.i("userId","userId = "+userId);
        intent.putExtra("follow", follow);
        context.startActivity(intent);
    }
    /**
     * 进入推荐关注
     *
     * @param context
     */
    public static void startRecommendFollowActivity(Context context) {
        // Reached from getServiceNameIntent for "推荐用户", with no login check.
        Intent intent = new Intent(context, RecommendFollowActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入发布特产
     *
     * @param context
     */
    public static void startAddGoodActivity(Context context, String userId) {
        Intent intent = new Intent(context, AddGoodActivity.class);
        // AddGoodActivity and AddProductActivity each get only userId.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 进入发布文化活动
     *
     * @param context
     */
    public static void startAddCountryActActivity(Context context, String userId, String actId) {
        Intent intent = new Intent(context, AddCountryActActivity.class);
        intent.putExtra("userId", userId);
        // The second argument is sent under "type", not under a key named after the parameter.
        intent.putExtra("type", actId);
        context.startActivity(intent);
    }

    /**
     * 进入发布特产
     *
     * @param context
     */
    public static void startAddProductActivity(Context context, String userId) {
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 进入发布文化挺秀
     *
     * @param context
     */
    public static void startAddCunZhiActivity(Context context, String userId) {
        Intent intent = new Intent(context, AddCunZhiActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 进入文化活动的详情
     *
     * @param context
     */
    public static void startCountryActDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, CountryActDetailActivity.class);
        // The activity id is sent as "ID", like the news detail launchers.
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    /**
     * 进入文化活动报名界面
     *
     * @param context
     */
    public static void startBaoMingActivity(Context context, String id) {
        Intent intent = new Intent(context, BaoMingActivity.class);
        // The id travels as "newId", the same key starCommentActivity uses.
        intent.putExtra("newId", id);
        context.startActivity(intent);
    }

    /**
     * 进入自媒体新闻详情界面
     *
     * @param context
     */
    public static void startCountryNewDetailActivity(Context context, String id, String newType) {
        Intent intent = new Intent(context, CountryNewDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("newType", newType);
        context.startActivity(intent);
    }

    /**
     * 进入专题详情界面
     *
     * @param context
     * @param columnId
     */
    public static void startSpecialHomeActivity(Context context, String columnId, String newId, String title) {
        Intent intent = new Intent(context, NewSpecialActivity.class);
        // Sends the column id, the parent news id as "parentContentId", and the title as
        // "specialName".
        intent.putExtra("columnId", columnId);
        intent.putExtra("parentContentId", newId);
        intent.putExtra("specialName", title);
        context.startActivity(intent);
    }

    /**
     * 进入小视频播放页面界面
     *
     * @param context
     * @param id      小视频新闻（详情）id
     */
    public static void startVideoActivity(Context context, String id, boolean
            isAdd, int videoPlayPoistion, int pageNumValue, String columId) {
        //跳转视频
        Intent intent = new Intent(context, VideoActivity.class);
        // isAdd is sent under the key "model". The play position and page number go as "position"
        // and "pageVideo", and the column id as "columId".
        intent.putExtra("ID", id);
        intent.putExtra("position", videoPlayPoistion);
        intent.putExtra("pageVideo", pageNumValue);
        intent.putExtra("columId", columId);
        intent.putExtra("model", isAdd);
        context.startActivity(intent);
    }

    /**
     * 进入推荐页面界面
     *
     * @param context
     */
    public static void startRecommendVideoActivity(Context context, String columId, int type, String title) {
        //跳转推荐视频
        Intent intent = new Intent(context, RecommendVideoActivity.class);
        // The column id key here is "columnId", while startVideoActivity spells it "columId".
        intent.putExtra("columnId", columId);
        intent.putExtra("videoType", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 进入问政详情界面
     *
     * @param context
     * @param id      问政id
     */
    public static void startQuestionDetailActivity(Context context, String id) {
        // Opens QuestionDetailActivity with an explicit "ID" extra; startDetailActivity reaches
        // the same screen through QuestionDetailActivity.getInstance instead.
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    /**
     * 进入小视频直播页面界面
     *
     * @param context
     * @param id      视频新闻（详情）id
     */
    public static void startVideoLiveActivity(Context context, String id) {
        //跳转视频
        Intent intent = new Intent(context, VideoLiveActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    /**
     * 进入全屏直播播放页面
     * @param context
     * @param id
     */
    public static void startFullVideoLiveActivity(Context context,String id,int liveType){
        //跳转视频
        Intent intent = new Intent(context, VideoLiveFullActivity.class);
        intent.putExtra("ID", id);
        // liveType travels with the id to the full-screen player.
        intent.putExtra("liveType", liveType);
        context.startActivity(intent);
    }

    public static void startTopActivity(Context context) {
        Intent intent = new Intent(context, TopActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入我的爆料界面
     *
     * @param context
     */
    public static void startMyBaoliaoActivity(Context context) {
        Intent intent = new Intent(context, MyBaoliaoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入直播界面
     *
     * @param context
     */
    public static void startPicLiveActivity(Context context, String id, String title, String url,int modality) {
        // modality is sent as an int extra. startScrollingPicLiveActivity sends the same four
        // values plus room ids and creator details.
        Intent intent = new Intent(context, PicLiveActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("modality", modality);
        context.startActivity(intent);
    }

    /**
     * 进入滚动直播界面
     *
     * @param context
     * @param id      滚动直播id
     */
    public static void startScrollingPicLiveActivity(Context context, String id, String title, String url,int modality,String imRoomId,String articleImRoomId,int liveType,
                                                     String remarks,String userPhoto,String createUser) {
        // Passes ten fields straight through. startDetailActivity fills them from a Rows item,
        // with imRoomId and articleImRoomId as two separate room ids.
        Intent intent = new Intent(context, ScrollingPicLiveActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("modality", modality);
        intent.putExtra("imRoomId", imRoomId);
        intent.putExtra("articleImRoomId", articleImRoomId);
        intent.putExtra("liveType", liveType);
        intent.putExtra("remarks", remarks);
        intent.putExtra("userPhoto", userPhoto);
        intent.putExtra("createUser", createUser);
        context.startActivity(intent);
    }

    /**
     * 浏览大图
     *
     * @param context
     * @param imageUrls     需要浏览的图片url的列表
     * @param curImageUrl   当前显示图片url
     */
    public static void startPhotoBrowserActivity(Context context, String[] imageUrls, String curImageUrl) {
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", curImageUrl);
        context.startActivity(intent);
    }

    /**
     * 根据类型跳转到
     *
     * @param context
     * @param from
     */
    public static void startNewDetailActivity(Context context, String from, String id) {
        // Always targets NewInfoActivity, never the isModel() variant.
        Intent intent = new Intent(context, NewInfoActivity.class);
        intent.putExtra("FROM", from);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    /**
     * 根据类型跳转到
     *
     * @param context
     * @param type
     */
    public static void startDetailActivity(Context context, String type, String fromType, String id) {
        // Only type "3" opens the player; null or any other type falls through to the news screen.
        // The player model has empty title, url and image, so the id is the only real value sent.
        if (type != null && type.equals("3")) {   //视频详情
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = "";
            model.url = "";
            model.imgUrl = "";
            Intent intent = new Intent(context, NewsPlayerActivity.class);
            intent.putExtra("ID", id);
            intent.putExtra("SuperPlayerModel", model);
            context.startActivity(intent);
        } else { //图文等
            Intent intent = new Intent(context, NewInfoActivity.class);
            intent.putExtra("FROM", fromType);
            intent.putExtra("ID", id);
            context.startActivity(intent);
        }
    }

    /**
     * 我们
     *
     * @param context
     */
    public static void startWoMenActivity(Context context) {
        Intent intent = new Intent(context, WoMenActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入推广榜单
     *
     * @param context
     */
    public static void startInviteDetailActivity(Context context) {
        // Reached from getServiceNameIntent for "推广榜单" once the user is logged in.
        Intent intent = new Intent(context, PromotionListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 私信聊天
     *
     * @param context
     */
    public static void startMsgChatActivity(Context context, String personId, String personName, String msgType, String userMobile) {
        // A null getMyInfo() means there is no IM session. The method logs in first, and the chat
        // opens only later, from the asynchronous callback.
        if (JMessageClient.getMyInfo() == null) {
            // The business user id with every hyphen removed is passed as both login arguments.
            // Example: "ab-12-cd" becomes "ab12cd" for each.
            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                @Override
                public void gotResult(int code, String msg) {
                    // Code 0 is success. Any other code only shows a toast, and no chat opens.
                    if (code == 0) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("conv_title", personName);
                        intent.putExtra("targetId", personId);
                        // Both paths take targetAppKey from App.mTargetAppKey. personId becomes
                        // the chat target and personName the conversation title.
                        intent.putExtra("targetAppKey", App.mTargetAppKey);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.show("用户im系统登录失败");
                    }
                }
            });
        } else {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("conv_title", personName);
            intent.putExtra("targetId", personId);
            intent.putExtra("targetAppKey", App.mTargetAppKey);
            context.startActivity(intent);
        }
    }

    /**
     * 进入新闻详情Web
     */
    public static void startSimpleWebActivity(Context context, String title, String url) {
        // The shortest SimpleWebActivity launch: title and url only, with no type, contentId or
        // share data.
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * 进入广告落地页详情Web
     */
    public static void startADLanuchDetailActivity(Context context, String url) {
        // Only the url is sent to the ad landing screen.
        Intent intent = new Intent(context, ADLanuchDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * Maps one service entry to a screen. Returns true when the entry was consumed: a screen
     * opened, a login or phone-binding toast shown, or a label swallowed on purpose. Returns false
     * when nothing matched, so the caller can fall back. Most labels are matched against both name
     * and url, and the first matching branch wins.
     */
    public static boolean getServiceNameIntent(Context context, String url, String serviceId, String name, String columnId, String mannerId, String tab) {
        // Starts false. Each named-label branch sets it to true; only the early returns and the
        // final column fallback can leave it false.
        boolean isPass = false;
        Logger.e("smallStartIntent666", name+"---"+tab);
        // A null or empty url becomes "", so the url.equals and url.contains checks below cannot
        // throw.
        if (StringUtils.isEmpty(url)) {
            url = "";
        }
        // Without a name nothing can match, so the method reports the entry as not handled.
        if (StringUtils.isEmpty(name)) {
            return isPass;
        }
        //外部链接且不包含服务名时不处理
        if (!StringUtils.isEmpty(url) && url.startsWith("http") && !url.contains(name)) {
            // An http url that does not contain the name text is left to the caller. Example: such
            // a url with name "扫一扫" returns false here, even though "扫一扫" is a known label.
            return isPass;
        }
        if (!StringUtils.isEmpty(url) && url.contains("intelligentCustomerService")) {
            //客服
            if (!LoginKeyUtil.isLogin()) {
                // For customer-service urls, a logged-out user only gets the toast; no login
                // screen opens. A user with no mobile number is sent to phone binding, with the
                // Context cast to Activity.
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                    ToastUtil.show("请绑定手机号");
                    startBindMobileActivity((Activity) context);
                    isPass = true;
                    return isPass;
                }
                // systemId comes from the url's query string. Uri.getQueryParameter returns null
                // when the parameter is absent, and that null is passed on to
                // OnlineServiceActivity.
                Uri fullUri = Uri.parse(url);
                String systemId = fullUri.getQueryParameter("systemId"); //获取参数
                startFeedbackActivity(context, systemId);
                isPass = true;
            }
        } else if (name.equals("我的") || url.equals("我的")) {
            // "我的" and "个人中心" share a three-step gate: login, then a bound mobile, then
            // PracticeMyActivity for the business user id. The same gate recurs in many volunteer
            // entries below.
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                PracticeMyActivity.getInstance(context, LoginKeyUtil.getBizUserId());
                isPass = true;
            }
        } else if (name.equals("个人中心") || url.equals("个人中心")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                PracticeMyActivity.getInstance(context, LoginKeyUtil.getBizUserId());
                isPass = true;
            }
        } else if (name.equals("热门爆料")) {
            // "热门爆料" through "爆料须知" match on name only, never url, and need no login. "排行榜" passes
            // "2" to KnockRankActivity.
            HotKnockActivity.getInstance(context);
            isPass = true;
        } else if (name.equals("排行榜")) {
            KnockRankActivity.getInstance(context,"2");
            isPass = true;
        } else if (name.equals("我的爆料")) {
            // KnockActivity serves both "我的爆料" and "我的问政" and is told which by the label passed to
            // it.
            KnockActivity.getInstance(context, "我的爆料");
            isPass = true;
        } else if (name.equals("我的问政")) {
            KnockActivity.getInstance(context, "我的问政");
            isPass = true;
        } else if (name.equals("爆料须知")) {
            starBaoliaoXuZhiActivity(context);
            isPass = true;
        } else if (name.equals("收藏")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // A login-only gate with no mobile check, as with "历史", "关注" and the other
                // personal lists that follow.
                startCollectionActivity(context, 0);
                isPass = true;
            }
        } else if (name.equals("历史")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                startCollectionActivity(context, 1);
                isPass = true;
            }
        } else if (name.equals("关注")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // "关注" and "粉丝" open the same FollowAndFansActivity with both labels and the
                // logged-in business user id. type is 0 here and 1 for "粉丝".
                Intent intent = new Intent(context, FollowAndFansActivity.class);
                intent.putExtra("follow", "我的关注");
                intent.putExtra("fans", "我的粉丝");
                intent.putExtra("type", 0);
                intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                context.startActivity(intent);
                isPass = true;
            }
        } else if (name.equals("粉丝")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                Intent intent = new Intent(context, FollowAndFansActivity.class);
                intent.putExtra("follow", "我的关注");
                intent.putExtra("fans", "我的粉丝");
                intent.putExtra("type", 1);
                intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                context.startActivity(intent);
                isPass = true;
            }
        } else if (name.equals("作者详情")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // Uses getUserID and getUserName, not the business user id used by the other
                // personal entries.
                UiNavigateUtil.startAuthorActivity(context, LoginKeyUtil.getUserID(), LoginKeyUtil.getUserName());
                isPass = true;
            }
        } else if (name.equals("我的二维码") || name.equals("二维码")) {
            // Both QR labels open ZxingActivity with no login check.
            context.startActivity(new Intent(context, ZxingActivity.class));
            isPass = true;
        }else if (name.equals("我的任务")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                context.startActivity(new Intent(context, MineTaskActivity.class));
                isPass = true;
            }
        } else if (name.equals("我的私信")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                startDirectMsgActivity(context);
                isPass = true;
            }
        } else if (name.equals("我的投票")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                context.startActivity(new Intent(context, VoteActivity.class));
                isPass = true;
            }
        } else if (name.equals("实名认证") || url.equals("实名认证")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                startRealNameActivity(context);
                isPass = true;
            }
        } else if (name.equals("消息通知") || url.equals("消息通知")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                startMessageListActivity(context);
                isPass = true;
            }
        } else if (name.equals("在线客服") || url.equals("在线客服")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                startFeedbackActivity(context,"");
                isPass = true;
            }
        } else if (name.equals("推广榜单") || url.equals("推广榜单")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                startInviteDetailActivity(context);
                isPass = true;
            }
        } else if (name.equals("主题设置") || url.equals("主题设置")) {
            // Casts the Context to Activity so the theme screen can report back under
            // CHANGE_THEME.
            startThemeSettingActivity((Activity) context);
            isPass = true;
        } else if (name.equals("查公交") || url.equals("查公交")) {
            // The bus lookup is a web page described by a WebViewBaseBean: interfaceType
            // "searchBus", an empty content id, and showNavigation "1". It is opened through
            // WebViewIntent.
            WebViewBaseBean webViewBaseBean = new WebViewBaseBean();
            webViewBaseBean.contentId = "";
            webViewBaseBean.contentName = "查公交";
            webViewBaseBean.interfaceType = "searchBus";
            webViewBaseBean.showNavigation = "1";
            WebViewIntent.getInstance().intentActivity((Activity) context,webViewBaseBean);
            isPass =true;
        } else if (name.equals("APP推广") || url.equals("APP推广")) {
            startSpreadActivity(context);
            isPass = true;
        } else if (name.equals("邀请码") || url.equals("邀请码")) {
            startInviteCodeActivity(context);
            isPass = true;
        } else if (name.equals("系统设置") || url.equals("系统设置")) {
            // Uses the three-argument settings overload with flag false and an empty downloadUri;
            // the result comes back under 144.
            startSettingActivity(context, false, "");
            isPass = true;
        } else if (name.equals("关于我们") || url.equals("关于我们")) {
            context.startActivity(new Intent(context, IntroduceActivity.class));
            isPass = true;
        } else if (name.equals("语音设置") || url.equals("语音设置")) {
            // "语音设置", "新闻详情", "拍小视频" and "创建投票" return true without opening anything, so the
            // caller treats them as handled.
            isPass = true;
        } else if (name.equals("便民黄页") || url.equals("便民黄页")) {
            startTelListActivity(context);
            isPass = true;
        } else if (name.equals("扫一扫") || url.equals("扫一扫")) {
            // Camera permission gates the scanner. If granted, TestScanActivity opens for result
            // code 2. Otherwise the permission is requested with code 3, and this call does not
            // open the scanner, so onRequestPermissionsResult sees 3.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(context, TestScanActivity.class);
                ((Activity)context).startActivityForResult(intent, 2);
            } else {
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.CAMERA}, 3);
            }
            isPass = true;
        } else if (name.equals("搜索页") || url.equals("搜索页")) {
            startSearchActivity(context, "请输入搜索关键字");
            isPass = true;
        } else if (name.equals("登录页") || url.equals("登录页")) {
            startUserCenterActivity(context);
            isPass = true;
        } else if (name.equals("新闻详情") || url.equals("新闻详情")) {
            isPass = true;
        } else if (name.equals("个人信息") || url.equals("个人信息")) {
            startUserCenterActivity(context);
            isPass = true;
        } else if (name.equals("发图文") || url.equals("发图文")) {
            // "发图文" opens PublishAskActivity through startPulbishAskActivity.
            startPulbishAskActivity(context);
            isPass = true;
        } else if (name.equals("发视频") || url.equals("发视频")) {
            // Opens the Matisse picker for a single video only. GifSizeFilter gets 320 by 320 and
            // 300 * 1024 * 1024 = 314572800 bytes. The chosen item returns to the Activity under
            // request code 125.
            Matisse.from((Activity) context)
                    .choose(MimeType.ofVideo())
                    .countable(true)
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))
                    .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .forResult(125);
            isPass = true;
        } else if (name.equals("拍小视频") || url.equals("拍小视频")) {
            isPass = true;
        } else if (name.equals("我要爆料"))  {
            // "我要爆料" and "我要问政" match on name only and pass their own label on as the "name"
            // extra.
            startPulbishBaoLiaoActivity(context,"我要爆料");
            isPass = true;
        } else if (name.equals("我要问政")) {
            startPulbishBaoLiaoActivity(context,"我要问政");
            isPass = true;
        } else if (name.equals("政策咨询") || url.equals("政策咨询")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // "政策咨询" needs a login and opens online service with system id "10"; "在线客服" above
                // uses "".
                startFeedbackActivity(context,"10");
                isPass = true;
            }
        } else if (name.equals("创建投票") || url.equals("创建投票")) {
            isPass = true;
        } else if (name.equals("推荐用户") || url.equals("推荐用户")) {
            startRecommendFollowActivity(context);
            isPass = true;
        } else if (name.equals("在线帮助") || url.equals("在线帮助")) {
            // "" + serviceId turns a null id into the text "null". The call also passes the
            // matched name and a fixed id string.
            BaoLiaoListActivity.getInstance(context, "" + serviceId, name, "6d46137b-28b0-4e13-8fc4-c7777e141dae", "");
            isPass = true;
        } else if (name.equals("在线建议") || url.equals("在线建议")) {
            // "在线建议" and "我的帮助" both open ServiceHelpActivity with 2 as the last argument; "我要帮助"
            // uses 1.
            ServiceHelpActivity.getInstance(context,"" + serviceId,2);
            isPass = true;
        } else if (name.equals("群组") || url.equals("群组")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // "群组", "群组列表" and "找组织" open the group chat with serviceId and url after a login
                // check. "找老乡" passes a fixed id string instead of serviceId.
                GroupChatActivity.getInstance(context, serviceId, url);
                isPass = true;
            }
        } else if (name.equals("群组列表") || url.equals("群组列表")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                GroupChatActivity.getInstance(context, serviceId, url);
                isPass = true;
            }
        } else if (name.equals("聚聚") || url.equals("聚聚")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // The class is written out in full because android.support.v4.app.FragmentActivity
                // is imported under the same simple name.
                com.galmera.FragmentActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("我要帮助") || url.equals("我要帮助")) {
            ServiceHelpActivity.getInstance(context,"" + serviceId,1);
            isPass = true;
        } else if (name.equals("我的帮助") || url.equals("我的帮助")) {
            ServiceHelpActivity.getInstance(context,"" + serviceId,2);
            isPass = true;
        } else if (name.equals("查询") || url.equals("查询")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                // "查询" and "预约" need only a login; OrderBusinessTypeActivity gets an empty
                // argument.
                UserInfoQueryActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("预约") || url.equals("预约")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                OrderBusinessTypeActivity.getInstance(context, "");
                isPass = true;
            }
        } else if (name.equals("我的问答") || url.equals("我的问答")) {
            // "我的问答" and "答题" open with no login check. "提问" below sends a logged-out user to
            // UserCenterActivity instead of showing a toast.
            MineQuestionActivity.getInstance(context);
            isPass = true;
        } else if (name.equals("答题") || url.equals("答题")) {
            AnswerActivity.getInstance(context);
            isPass = true;
        } else if (name.equals("提问") || url.equals("提问")) {
            if (!LoginKeyUtil.isLogin()) {
                startUserCenterActivity(context);
                isPass = true;
            } else {
                CreateQuestionActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("城市切换") || url.equals("城市切换")) {
            startCityChangeActivity(context);
            isPass = true;
        } else if (name.equals("求帮助") || url.equals("求帮助")) {
            // serviceId is converted to text with "" +, so a null id arrives as "null", and the
            // url goes along unchanged.
            SeekHelpActivity.getInstance(context,"" + serviceId,url);
            isPass = true;
        } else if (name.equals("栏目最新") || url.equals("栏目最新")) {
            // "栏目最新" passes "1" and "栏目最热" passes "0" to HotColumnActivity, along with the column
            // id and url.
            HotColumnActivity.getInstance(context,columnId,url,"1");
            isPass = true;
        } else if (name.equals("栏目最热") || url.equals("栏目最热")) {
            HotColumnActivity.getInstance(context,columnId,url,"0");
            isPass = true;
        } else if (name.equals("热榜") || url.equals("热榜")) {
            // The hot list gets the column id and the matched name as extras.
            Intent intent = new Intent(context, HotListActivity.class);
            intent.putExtra("columnId",columnId);
            intent.putExtra("name",name);
            context.startActivity(intent);
            isPass = true;
        } else if (name.equals("找老乡") || url.equals("找老乡")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                GroupChatActivity.getInstance(context, "1e394c47-17cb-4c25-b508-843d3935ea55", url);
                isPass = true;
            }
        } else if (name.equals("找组织") || url.equals("找组织")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                GroupChatActivity.getInstance(context, serviceId, url);
                isPass = true;
            }
        } else if (name.equals("连电视") || url.equals("连电视")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                context.startActivity(new Intent(context, ConnectTvActivity.class));
                isPass = true;
            }
        } else if (name.equals("积分商城") || url.equals("积分商城")) {
            // "积分商城", "绑定手机" and "意见反馈" open directly, with no login check.
            context.startActivity(new Intent(context, MallMainActivity.class));
            isPass = true;
        } else if (name.equals("绑定手机") || url.equals("绑定手机")) {
            context.startActivity(new Intent(context, BindMobileActivity.class));
            isPass = true;
        } else if (name.equals("意见反馈") || url.equals("意见反馈")) {
            context.startActivity(new Intent(context, SuggestBackActivity.class));
            isPass = true;
        } else if (name.equals("志愿者申请") || url.equals("志愿者申请")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                // Volunteer power "1" shows only the toast "您已是志愿者啦". An empty or any other value
                // opens registration; for example, vp "0" opens VolunteerRegisterActivity.
                String vp = LoginKeyUtil.getVolunteerPower();
                if (StringUtils.isEmpty(vp) || !vp.equals("1")) {
                    VolunteerRegisterActivity.getInstance(context);
                    isPass = true;
                } else {
                    ToastUtil.show("您已是志愿者啦");
                    isPass = true;
                }
            }
        } else if (name.equals("团队申请") || url.equals("团队申请")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                TeamRequestActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("公益活动") || url.equals("公益活动")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else {
                PublicWelfareActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("困难求助") || url.equals("困难求助")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                ProblemListActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("百姓点单") || url.equals("百姓点单")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                PeopleOrderActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("微心愿") || url.equals("微心愿")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                // App.getInstance().isOpen chooses WishBridgeListActivity over WishWallActivity;
                // "连心桥" below makes the same choice.
                if(App.getInstance().isOpen){
                    WishBridgeListActivity.getInstance(context);
                }else {
                    WishWallActivity.getInstance(context);
                }
                isPass = true;
            }
        } else if (name.equals("连心桥") || url.equals("连心桥")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                if(App.getInstance().isOpen){
                    WishBridgeListActivity.getInstance(context);
                }else {
                    WishWallActivity.getInstance(context);
                }
                isPass = true;
            }
        } else if (name.equals("志愿活动") || url.equals("志愿活动")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                ServiceActivityList.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("团队风采") || url.equals("团队风采")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                // Area "8809" opens TeamMienActivity, area "17" opens TeamRequestActivity, and any
                // other area opens TeamListActivity. getAreaId() has equals called on it, so it
                // must not be null here.
                if(HttpRequest.getAreaId().equals("8809")){
                    TeamMienActivity.getInstance(context);
                }else if(HttpRequest.getAreaId().equals("17")){
                    TeamRequestActivity.getInstance(context);
                }else {
                    TeamListActivity.getInstance(context);
                }
                isPass = true;
            }
        } else if (name.equals("荣耀排行") || url.equals("荣耀排行")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                VolunteerPeopleRankActivity.getInstance(context);
                isPass = true;
            }
        } else if ("16".equals(mannerId) && (name.equals("好人榜") || url.equals("好人榜"))) {
            // "好人榜" is handled only when mannerId is "16". With any other mannerId the label skips
            // this branch and can reach the column fallback at the end; "爱心汇" follows the same
            // rule.
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                VolunteerRankActivity.getInstance(context);
                isPass = true;
            }
        }else if(name.equals("学习堂") || url.equals("学习堂")){
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else{
                StudyHallActivity.getInstance(context);
                isPass=true;
            }
        } else if ("16".equals(mannerId) && (name.equals("爱心汇") || url.equals("爱心汇"))) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                LoveRemitActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("信息注册") || url.equals("信息注册")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                // "信息注册" and "志愿服务" both open InformationRegisterActivity behind the login and
                // mobile gate.
                InformationRegisterActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("志愿服务") || url.equals("志愿服务")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                InformationRegisterActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("组织派单") || url.equals("组织派单")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                OrganizationTaskActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("时间银行") || url.equals("时间银行")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                TimeBankActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("实践阵地") || url.equals("实践阵地")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                //部分地区使用不同的阵地页面
                if(HttpRequest.getAreaId().equals("17") || HttpRequest.getAreaId().equals("8809")){
                    // Areas "17" and "8809" use PracticePositionActivity; every other area uses
                    // PositionActivity.
                    PracticePositionActivity.getInstance(context);
                }else{
                    PositionActivity.getInstance(context);
                }
                isPass = true;
            }
        } else if (name.equals("活动动态") || url.equals("活动动态")) {
            // "活动动态" needs no login or mobile.
            VolunteerNewsActivity.getInstance(context);
            isPass = true;
        } else if (name.equals("阵地活动") || url.equals("阵地活动")) {
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                isPass = true;
            } else if(StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){
                ToastUtil.show("请绑定手机号");
                startBindMobileActivity((Activity) context);
                isPass = true;
            }else {
                PositionActivityListActivity.getInstance(context);
                isPass = true;
            }
        } else if (name.equals("满意度统计") || url.equals("满意度统计")) {
            // "满意度统计" and "发布进度" open with no gate at all.
            SatisfactionListActivity.getInstance(context);
            isPass = true;
        } else if (name.equals("发布进度") || url.equals("发布进度")) {
            PublishProgressActivity.getInstance(context);
            isPass = true;
        } else {
            // For unmatched labels: with a column id, the entry opens as a small-program column in
            // BizFragmentActivity and counts as handled. Without a column id, the method returns
            // false.
            Logger.e("smallStartIntent444", columnId+"---"+mannerId);
            //存在栏目ID
            if (!StringUtils.isEmpty(columnId)) {
                //小程序栏目
                Colum colum=new Colum();
                // The column id fills both id and columnId. tab, mannerId and name come from the
                // arguments, and setSmallProgram(true) marks the column.
                colum.setId(columnId);
                colum.setColumTab(tab);
                colum.setColumnId(columnId);
                colum.setMannerId(mannerId);
                colum.setName(name);
                colum.setSmallProgram(true);
                try {
                    // The url is tried as JSON for banner, info-button and service-button
                    // settings. If a plain-text url makes Gson throw, the exception is caught and
                    // ignored, so the column opens without them. The null check covers input that
                    // parses to nothing.
                    SmallServiceEntity.SmallIntentEntiry smallIntentEntiry =new Gson().fromJson(url, SmallServiceEntity.SmallIntentEntiry.class);
                    if(smallIntentEntiry!=null){
                        colum.setBanner(smallIntentEntiry.getBanner());
                        colum.setInfoButton(smallIntentEntiry.getInfoButton());
                        colum.setServiceButton(smallIntentEntiry.getServiceButton());
                    }
                }catch (Exception e){

                }
                BizFragmentActivity.getInstance(context,colum);

                isPass = true;
            }
        }
        return isPass;
    }

    /**
     * Asks the server, through HttpProxy.getVerifyRealName, about real-name status. A status other
     * than "200", a JSON parse error, or a request failure all show the hint and open
     * RealNameActivity. Only a "200" status does nothing.
     */
    private static void loadIsRealName(final Context context){
        ResponsStringData callback=new ResponsStringData() {
            @Override
            public void success(String data) {
                Log.i("realname===",data);
                //判断是否已实名
                try {
                    JSONObject json=new JSONObject(data);
                    // getString throws JSONException when "status" is missing, which lands in the
                    // same catch as a malformed body.
                    if(!"200".equals(json.getString("status"))){
                        ToastUtil.show("请先实名认证");
                        startRealNameActivity(context);
                    }
                } catch (JSONException e) {
                    ToastUtil.show("请先实名认证");
                    startRealNameActivity(context);
                }
            }
            @Override
            public void failure(String data) {
                ToastUtil.show("请先实名认证");
                startRealNameActivity(context);
            }
        };
        new HttpProxy().getVerifyRealName(callback);
    }

    /**
     * 进入修改标签界面
     *
     * @param activity
     */
    public static void startBindTagActivity(Activity activity) {
        Intent intent = new Intent(activity, SelectLabelActivity.class);
        // The area id is fixed at "23" instead of being taken from HttpRequest.getAreaId().
        intent.putExtra("areaId","23");
        activity.startActivity(intent);
    }
}
