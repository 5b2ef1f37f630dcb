/*
 * Lets pages in an Android WebView drive the native app. The page calls the JavascriptInterface
 * methods to open native screens, read login and device data as JSON strings, start a location fix
 * or join a group chat. intentActivity also lets native code route a WebViewBaseBean to a screen
 * through FunctionEnum. Every method opens screens through the shared context field, and
 * intentActivity overwrites that field. Methods that call scanInterface or httpProxy need an
 * instance built with the three-argument constructor, because getInstance uses the empty
 * constructor and leaves those fields null. Login-gated methods show a toast and open nothing when
 * LoginKeyUtil.isLogin() is false.
 */
package com.ellalin.BaseUtils;

import android.Manifest;
import android.app.Activity;
import android.ccb.llbt.ccbgovpaylibrary.SDKWebViewActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.AboutWebActivity;
import com.ellalin.ui.InterfaceConfigActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.baoliao.KnockActivity;
import com.galmera.dailynews.content.ImagesBrowserActivity;
import com.galmera.dailynews.content.NewDetailActivity;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.entity.FunctionEnum;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.event.AppLocationEvent;
import com.galmera.dailynews.follow.FollowAndFansActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.ChatWorkActivity;
import com.galmera.dailynews.newswork.NewsWorkMessageActivity;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.score.UserScoreActivity;
import com.galmera.dailynews.serviceintent.ServiceHelpActivity;
import com.galmera.dailynews.setting.IntroduceActivity;
import com.galmera.dailynews.task.MineTaskActivity;
import com.galmera.dailynews.topic.activity.TopicDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizFragmentActivity;
import com.galmera.dailynews.ui.ydmain.OrderBusinessTypeActivity;
import com.galmera.dailynews.ui.ydmain.UserInfoQueryActivity;
import com.galmera.dailynews.ui.ydmain.WebVideoActivity;
import com.galmera.dailynews.ui.ydmain.ZxingActivity;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.IntenetUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.NotificationSetUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.volunteer.activity.PeopleOrderDetailActivity;
import com.galmera.dailynews.volunteer.activity.ServiceActivityDetails;
import com.galmera.dailynews.volunteer.activity.WishBridgeDetailActivity;
import com.galmera.dailynews.volunteer.activity.WishWallActivity;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.galmera.dailynews.vote.VoteActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class WebViewIntent {
    /**
     * A new client is made on each getAppLocation call, and MyLocationListener stops it after the
     * first non-null fix.
     */
    private LocationClient mLocationClient;
    /**
     * Set only by the three-argument constructor, and used by refreshLoginToken and joinGroup to
     * send their requests.
     */
    private HttpProxy httpProxy;
    /**
     * The context every navigation call starts activities from. Several methods cast it to
     * Activity or FragmentActivity, so those calls fail unless it is one.
     */
    private Context context;
    /**
     * Holds the most recent dialog built by showLocalAlert, so cancleAlert and the delayed timer
     * task dismiss that one only.
     */
    private MaterialDialog clearDlg2;
    /**
     * Fixed at construction. intentSubjectInfo, intentOnlineHelp and intentOnlineAdvice read this
     * field, not a value passed by the page.
     */
    private String contentId;

    public static final int TAKE_PHOTO_REQUEST_CODE = 3;
    public static final int REQUEST_CODE_SCAN = 2;

    public static WebViewIntent viewIntent;

    /**
     * Builds the instance lazily with the empty constructor, so scanInterface, httpProxy and
     * contentId stay null on it. Synchronization makes concurrent first calls share one object.
     */
    public static synchronized WebViewIntent getInstance() {
        if (viewIntent == null) {
            viewIntent = new WebViewIntent();
        }
        return viewIntent;
    }

    /**
     * Checks the bean, keeps the Activity as the shared context, then maps interfaceType to a
     * FunctionEnum and opens the matching screen. Any enum value without its own case falls to
     * default, which opens a generic web page titled contentName with primaryParam and
     * secondaryParam.
     */
    public void intentActivity(Activity context, WebViewBaseBean webViewBaseBean) {
        // An absent bean or an empty interfaceType shows the "意图不明确！" toast and opens nothing.
        if (webViewBaseBean == null || StringUtils.isEmpty(webViewBaseBean.interfaceType)) {
            ToastUtil.show("意图不明确！");
            return;
        }

        FunctionEnum functionEnum;
        // Must be set before the switch, because helpers such as intentlogin, intentFans and
        // intentCertification read this.context and not the parameter.
        this.context = context;
        functionEnum = FunctionEnum.getEnum(webViewBaseBean.interfaceType);

        switch (functionEnum) {
            // The three list types share one destination, and BizFragmentActivity gets null in
            // place of specific data.
            case f_zhuanti:
            case f_tuji:
            case f_xinwenliu:
                BizFragmentActivity.getInstance(context, null);
                break;
            case f_dianshi:
                VideoProgramActivity.getInstance(context, "", "", "");
                break;
            case f_newsDetail:
            case f_hotDetail:
            case f_policyDetail:
                // Requires the Activity to be a FragmentActivity, or the cast throws
                // ClassCastException.
                UiNavigateUtil.startDetailActivity((FragmentActivity) context, null, "");
                break;
            case f_videoDetail:
                // Only the content id travels as real data. Title, url and image url are empty
                // strings, and Progress is fixed at 1.
                SuperPlayerModel model = new SuperPlayerModel();
                model.title = "";
                model.url = "";
                model.imgUrl = "";
                Intent intent = new Intent(context, NewsPlayerActivity.class);
                intent.putExtra("Progress", 1);
                intent.putExtra("ID", webViewBaseBean.contentId);
                intent.putExtra("SuperPlayerModel", model);
                context.startActivity(intent);
                break;
            case f_questionDetail:
                QuestionDetailActivity.getInstance(context, webViewBaseBean.contentId);
                break;
            case f_answerDetail:   //回答详情
                // Only the answer id is filled in. Title, answer text, question id and like count
                // are sent as empty strings.
                Intent intentAnswer = new Intent(context, AnswerDetailsActivity.class);
                intentAnswer.putExtra("title", "");
                intentAnswer.putExtra("answer", "");
                intentAnswer.putExtra("questionId", "");
                intentAnswer.putExtra("zanNum", ""); //点赞数量
                intentAnswer.putExtra("id", webViewBaseBean.contentId); //回答的id
                // Uses startActivityForResult, which needs an Activity, with
                // QuestionDetailActivity.RESULT_OK as the request code.
                context.startActivityForResult(intentAnswer, QuestionDetailActivity.RESULT_OK);
                break;
            case f_imageSetDetail: //图集详情
                // Opens the image set screen with no extras, so contentId is not passed on.
                Intent imagesBrowserIntent = new Intent(context, ImagesBrowserActivity.class);
                context.startActivity(imagesBrowserIntent);
                break;
            case f_mineMenu:
                // The "mine" menu opens the user center through the same path as the JS method
                // intentlogin.
                intentlogin();
                break;
            case f_convenient: //便民通知
            case f_searchBus: //实时公交
                InterfaceConfigActivity.getInstance(context, webViewBaseBean);
                break;
            case f_contacYellowPage: //黄页轻讯
                intentTelephone();
                break;
            case f_userInformation: //用户信息
                // Passes contentId and contentName, and skips the login check that intentAuthor
                // performs.
                intentAuthorInfo(webViewBaseBean.contentId, webViewBaseBean.contentName);
                break;
            case f_fansList: //粉丝列表
                intentFans();
                break;
            case f_followList: //关注列表
                intentFollow();
                break;
            // Both customer-service types are matched on purpose so they open nothing and skip the
            // default web page.
            case f_onlineCustomerService:
            case f_intelligentCustomerService:
                break;
            case f_scoreDetail: //积分界面
                context.startActivity(new Intent(context, UserScoreActivity.class));
                break;
            case f_collectionList:
                intentCollection();
                break;
            case f_historyList:
                intentHistory();
                break;
            case f_taskList:
                intentMyTask();
                break;
            case f_myQRCode:
                intentQRcode();
                break;
            case f_realNameAuth:
                intentCertification();
                break;
            case f_importantAsking: //我要爆料
                UiNavigateUtil.startPulbishBaoLiaoActivity(this.context, webViewBaseBean.contentName);
                break;
            case f_contactEditor: //联系小编
                // Chat with the editor needs a login. Without one, the toast is shown and the
                // switch is left.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，您还没有登录哟~");
                    break;
                }
                // Starts at 0, which equals PERMISSION_GRANTED. Below API 23 no check runs, so the
                // permission counts as granted and no request is made.
                int hasPermission = 0;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    hasPermission = this.context.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                }
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    // Asks for RECORD_AUDIO with request code 1014 and does not wait for the
                    // answer. The chat below opens at once either way.
                    ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.RECORD_AUDIO}, 1014);
                }
                // Opens the editor chat using the value cached under the page flag
                // "direct_edition" from CacheManager.
                ChatActivity.getSingleInstance(this.context, "直通小编",
                        CacheManager.getInstance().readNewByPageFlag("direct_edition"));
                break;
            default:
                // Fallback for every other interface type. The "4" and the empty and zero
                // arguments are fixed values for this generic web entry.
                UiNavigateUtil.startWebActivity((FragmentActivity) this.context, webViewBaseBean.contentName, webViewBaseBean.primaryParam, "4", "", 0, webViewBaseBean.secondaryParam, "");
                break;
        }
    }

    private PopInterface popInterface;

    /**
     * Must be called before the page calls canclePopWindow, since that method forwards to this
     * field without a null check.
     */
    public void setPopInterface(PopInterface popInterface) {
        this.popInterface = popInterface;
    }

    public interface PopInterface {
        void canclePopWindow();
    }

    @JavascriptInterface
    public void canclePopWindow() {
        // Forwards the page's request to close a popup to whatever PopInterface the host
        // registered.
        popInterface.canclePopWindow();
    }

    private ScanInterface scanInterface;

    /**
     * Callbacks into the hosting screen for actions only that screen can perform: scanning,
     * recording short video, setting the title, finishing, and creating a vote.
     */
    public static interface ScanInterface {
        void scanCallBack();

        void smallVideoCallBack();

        void setTitle(String title);

        void cancleActivity();

        void createVoteCallBack();
    }

    /**
     * Used by getInstance. An instance built this way has no scanInterface, httpProxy or
     * contentId.
     */
    public WebViewIntent() {

    }

    /**
     * Constructor for a WebView host. It supplies the callbacks, the network proxy and the
     * contentId used by the help and topic methods.
     */
    public WebViewIntent(Context context, ScanInterface scanInterface, String contentId) {
        this.context = context;
        this.scanInterface = scanInterface;
        httpProxy = new HttpProxy();
        this.contentId = contentId;
    }

    @JavascriptInterface
    public void closeActivity() {
        // Both closeActivity and backToRoot end in the same cancleActivity callback, so the host
        // decides what closing means.
        scanInterface.cancleActivity();
    }

    @JavascriptInterface
    public void backToRoot() {
        scanInterface.cancleActivity();
    }

    @JavascriptInterface
    public void intentJobMessage(String content) {
        try {
            Logger.d("JobMessage_param", content);
            // The page sends one JSON string. optString returns "" for any missing key, so absent
            // fields reach ChatWorkActivity as empty strings, not null.
            JSONObject jsonObject = new JSONObject(content);

            String interviewerId = jsonObject.optString("interviewerId");
            String joberType = jsonObject.optString("joberType");
            String positionId = jsonObject.optString("positionId");
            String resumeId = jsonObject.optString("resumeId");
            String interviewName = jsonObject.optString("interviewName");
            // An empty or missing positionId becomes "0". For example,
            // {"interviewerId":"7","positionId":""} opens the chat with positionId "0".
            if (StringUtils.isEmpty(positionId)){
                positionId="0";
            }
            ChatWorkActivity.getSingleInstance(context, interviewerId, joberType, positionId, resumeId, interviewName, "0");
        } catch (JSONException msg) {
            Logger.e("JobMessage_e", msg.getMessage());
            return;
        }
    }

    @JavascriptInterface
    public void intentSendInvestMessage(String content) {
        Logger.d("SendInvestMessage_param", content);
        // Passes the raw string straight to the host as its title, just as intentSetTitle does.
        scanInterface.setTitle(content);
    }

    //--------------------------传统招聘start-----------------------------

    /**
     * /工作招聘/求职者/发送求职简历意图
     */
    @JavascriptInterface
    public void intentJobMessageAgain(String content) {
        // Opens the message screen with type 1 for a job seeker sending a resume.
        // intentInterviewMessageAgain uses type 0 with the same resumeId handling.
        try {
            Logger.d("JobMessage_param", content);
            JSONObject jsonObject = new JSONObject(content);
            String resumeId = jsonObject.optString("resumeId");

            NewsWorkMessageActivity.getInstance(context, 1, resumeId);
        } catch (JSONException msg) {
            Logger.e("JobMessage_e", msg.getMessage());
            return;
        }
    }

    @JavascriptInterface
    public void intentInterviewMessageAgain(String content) {
        try {
            Logger.d("JobMessage_param", content);
            JSONObject jsonObject = new JSONObject(content);
            String resumeId = jsonObject.optString("resumeId");

            // Type 0 is the interview side of the same message screen that intentJobMessageAgain
            // opens with type 1.
            NewsWorkMessageActivity.getInstance(context, 0, resumeId);
        } catch (JSONException msg) {
            Logger.e("JobMessage_e", msg.getMessage());
            return;
        }
    }

    @JavascriptInterface
    public void intentInterviewMessageAgain() {
        // Overload with no JSON argument. It opens the type 0 message screen without a resume id.
        NewsWorkMessageActivity.getInstance(context, 0);
    }

    //-----------------------传统招聘end--------------------------------------

    @JavascriptInterface
    public void intentCollection() {
        // Collection and history share one screen. The second argument selects the tab: 0 here, 1
        // in intentHistory.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startCollectionActivity(context, 0);
        }
    }

    @JavascriptInterface
    public void intentHistory() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startCollectionActivity(context, 1);
        }
    }

    @JavascriptInterface
    public void intentFollow() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            // Follow and fans open the same activity with both tab titles. Only type differs: 0
            // shows follows, 1 shows fans. Both use the logged-in user's business id.
            Intent intent = new Intent(context, FollowAndFansActivity.class);
            intent.putExtra("follow", "我的关注");
            intent.putExtra("fans", "我的粉丝");
            intent.putExtra("type", 0);
            intent.putExtra("userId", LoginKeyUtil.getBizUserId());
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void intentFans() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            Intent intent = new Intent(context, FollowAndFansActivity.class);
            intent.putExtra("follow", "我的关注");
            intent.putExtra("fans", "我的粉丝");
            intent.putExtra("type", 1);
            intent.putExtra("userId", LoginKeyUtil.getBizUserId());
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void intentAuthor() {
        // Opens the logged-in user's own author page. intentAuthorInfo below opens any author by
        // the id the page gives, with no login check.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startAuthorActivity(context, LoginKeyUtil.getUserID(), LoginKeyUtil.getUserName());
        }
    }

    @JavascriptInterface
    public void intentAuthorInfo(String id, String name) {
        UiNavigateUtil.startAuthorActivity(context, id, name);
    }

    @JavascriptInterface
    public void intentSubjectInfo(String id, String name) {
        // Starts from App.getInstance().getActivity(), not the context field, and passes the name
        // argument together with this instance's contentId.
        TopicDetailActivity.getInstance(App.getInstance().getActivity(), name, contentId);
    }

    @JavascriptInterface
    public void intentQRcode() {
        // The QR code screen opens without a login check, unlike most user features here.
        Intent mIntent = new Intent(context, ZxingActivity.class);
        context.startActivity(mIntent);
    }

    @JavascriptInterface
    public void intentMyTask() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            Intent mIntent = new Intent(context, MineTaskActivity.class);
            context.startActivity(mIntent);
        }
    }

    @JavascriptInterface
    public void intentPrivateLetter() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startDirectMsgActivity(context);
        }
    }

    @JavascriptInterface
    public void intentMyBaoLiao() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            // Opens the user's own reports, gated by login. Sending a new report goes through
            // intentSendBaoliao.
            Intent mIntent = new Intent(context, KnockActivity.class);
            context.startActivity(mIntent);
        }
    }

    @JavascriptInterface
    public void intentMyVote() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            Intent mIntent = new Intent(context, VoteActivity.class);
            context.startActivity(mIntent);
        }
    }

    @JavascriptInterface
    public void intentCertification() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startRealNameActivity(context);
        }
    }

    @JavascriptInterface
    public void intentNotification() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startMessageListActivity(context);
        }
    }

    @JavascriptInterface
    public void intentOnlineService() {
        // The two overloads and intelligentCustomerService all reach the same feedback screen. The
        // no-argument form passes an empty id.
        UiNavigateUtil.startFeedbackActivity(context, "");
    }

    @JavascriptInterface
    public void intentOnlineService(String id) {
        UiNavigateUtil.startFeedbackActivity(context, id);
    }

    @JavascriptInterface
    public void intelligentCustomerService(String id) {
        UiNavigateUtil.startFeedbackActivity(context, id);
    }

    @JavascriptInterface
    public void intentPromotionList() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else {
            UiNavigateUtil.startInviteDetailActivity(context);
        }
    }

    @JavascriptInterface
    public void intentThemeSetting() {
        // Casts context to Activity, so a non-Activity context throws here.
        UiNavigateUtil.startThemeSettingActivity((Activity) context);
    }

    @JavascriptInterface
    public void intentAppSpread() {
        UiNavigateUtil.startSpreadActivity(context);
    }

    @JavascriptInterface
    public void intentInvitationCode() {
        UiNavigateUtil.startInviteCodeActivity(context);
    }

    @JavascriptInterface
    public void intentSystenSetting(String isLogin) {
        // An empty or null flag uses the (context, false, "") overload. Any other string is passed
        // as-is to the string overload.
        if (StringUtils.isEmpty(isLogin)) {
            UiNavigateUtil.startSettingActivity(context, false, "");
        } else {
            UiNavigateUtil.startSettingActivity(context, isLogin);
        }
    }

    @JavascriptInterface
    public void intentAbout() {
        Intent mIntent = new Intent(context, IntroduceActivity.class);
        context.startActivity(mIntent);
    }

    @JavascriptInterface
    public void intentTelephone() {
        UiNavigateUtil.startTelListActivity(context);
    }

    @JavascriptInterface
    public void intentScan() {
        // Scanning is delegated to the host, which owns the camera flow and its result.
        scanInterface.scanCallBack();
    }

    @JavascriptInterface
    public void intentSearch(String id) {
        UiNavigateUtil.startSearchActivity(context, id);
    }

    @JavascriptInterface
    public void intentlogin() {
        UiNavigateUtil.startUserCenterActivity(context);
    }

    @JavascriptInterface
    public void intentNewDetail(String from, String id, String columnId) {
        // Carries FROM and COLUMNID as well as ID. intentNewsDetail sends only ID.
        Intent mIntentDetails = new Intent(context, NewDetailActivity.class);
        mIntentDetails.putExtra("FROM", from);
        mIntentDetails.putExtra("ID", id);
        mIntentDetails.putExtra("COLUMNID", columnId);
        context.startActivity(mIntentDetails);
    }

    @JavascriptInterface
    public void intentNewsDetail(String newsId) {
        Intent mIntentDetails = new Intent(context, NewDetailActivity.class);
        mIntentDetails.putExtra("ID", newsId);
        context.startActivity(mIntentDetails);
    }

    @JavascriptInterface
    public void intentNewsPlayer(String from, String id, String columnId) {
        // Same three extras as intentNewDetail, but opens the video player instead of the article
        // screen.
        Intent mIntentDetails = new Intent(context, NewsPlayerActivity.class);
        mIntentDetails.putExtra("FROM", from);
        mIntentDetails.putExtra("ID", id);
        mIntentDetails.putExtra("COLUMNID", columnId);
        context.startActivity(mIntentDetails);
    }

    @JavascriptInterface
    public void intentUserInfo() {
        UiNavigateUtil.startUserCenterActivity(context);
    }

    @JavascriptInterface
    public void intentSendTuWen() {
        UiNavigateUtil.startPulbishAskActivity(context);
    }

    @JavascriptInterface
    public void intentSendVideo() {
        // Opens a Matisse picker for a single video only. The result goes to the hosting
        // Activity's onActivityResult with request code 125, so context must be an Activity.
        Matisse.from((Activity) context)
                .choose(MimeType.ofVideo())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 314572800))
                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(125);
    }

    @JavascriptInterface
    public void intentSendSmallVideo() {
        // Short-video recording is delegated to the host through the ScanInterface callback.
        scanInterface.smallVideoCallBack();
    }

    @JavascriptInterface
    public void intentSendBaoliao() {
        // Always passes "我要爆料" as the title. intentActivity instead passes the bean's contentName
        // for the same screen.
        UiNavigateUtil.startPulbishBaoLiaoActivity(context, "我要爆料");
    }

    @JavascriptInterface
    public void intentCreateVote() {
        // Vote creation is handed to the host through createVoteCallBack.
        scanInterface.createVoteCallBack();
    }

    @JavascriptInterface
    public void intentRecommendUser() {
        UiNavigateUtil.startRecommendFollowActivity(context);
    }

    @JavascriptInterface
    public void intentOnlineHelp() {
        // Help and advice share one screen with this instance's contentId. The mode is 1 here and
        // 2 in intentOnlineAdvice.
        ServiceHelpActivity.getInstance(context, contentId, 1);
    }

    @JavascriptInterface
    public void intentOnlineAdvice() {
        ServiceHelpActivity.getInstance(context, contentId, 2);
    }

    @JavascriptInterface
    public void intentChat(String username, String userId) {
        Logger.d("intentChat", username + " - " + userId);
        // The argument order is swapped on the way: the page sends (username, userId), and the
        // navigator receives userId first.
        UiNavigateUtil.startMsgChatActivity(context, userId, username, "", "");
    }

    /**
     * 加入群聊并进入聊天室
     */
    @JavascriptInterface
    public void intentJoinGroupWithChat(String groupId) {
        // Joining is asynchronous. The chat room opens later, only if the server reports the user
        // as joined.
        Logger.d("intentChat", groupId);
        joinGroup(groupId);
    }

    @JavascriptInterface
    public void intentSetTitle(String title) {
        // Forwards the title to the host screen through the ScanInterface callback.
        scanInterface.setTitle(title);
    }

    @JavascriptInterface
    public void intentAtlas(String result) {
        // A null or empty string opens nothing.
        if (!StringUtils.isEmpty(result)) {
            // Splits a comma-separated URL list. For example, "a.jpg,b.jpg" gives two entries and
            // the browser gets an empty current URL.
            String[] urls = result.split(",");
            Intent intent = new Intent();
            if (urls.length > 0) {
                //传递图片的URL
                intent.putExtra("imageUrls", urls);
                //当前显示的图
                intent.putExtra("curImageUrl", "");
                intent.setClass(context, PhotoBrowserActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 设备上已录入的用户数据
     */
    @JavascriptInterface
    public void intentEstateQueryInfo() {
        // Opens the locally stored user data without any login check.
        UserInfoQueryActivity.getInstance(context);
    }

    @JavascriptInterface
    public void intentEstateMakeAppointment(String type) {
        // Unlike other gated methods, a missing login also opens the user center after the toast,
        // so the user can sign in.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(context);
        } else {
            // The page's type string is passed on unchanged to choose the appointment business
            // type.
            OrderBusinessTypeActivity.getInstance(context, type);
        }
    }

    @JavascriptInterface
    public void intentCityChange() {
        UiNavigateUtil.startCityChangeActivity(context);
    }

    @JavascriptInterface
    public void intentCityChange(String params) {
        // The params argument is not read, so this behaves like the no-argument overload.
        UiNavigateUtil.startCityChangeActivity(context);
    }

    @JavascriptInterface
    public void intentSDKWebViewActivity(String url) {
        // Opens the given URL in the payment SDK's own WebView activity.
        Intent intent = new Intent(context, SDKWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void intentWebViewActivity(String url, String title) {
        // Opens a plain in-app web page with the URL and title the page supplies.
        Intent intent = new Intent(context, AboutWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //-------------------------JS即时通讯start-------------------------------

    @JavascriptInterface
    public String getHtmlMd5() {
        // Hashes the business user id through MD5.getHtmlMd5 and returns it to the page as a
        // string.
        return MD5.getHtmlMd5(LoginKeyUtil.getBizUserId());
    }

    @JavascriptInterface
    public int getIsLogin() {
        // Returns an int so JavaScript can test it directly: 1 when logged in, 0 otherwise.
        int isLogin = 0;
        if (LoginKeyUtil.isLogin()) {
            isLogin = 1;
        }
        return isLogin;
    }

    @JavascriptInterface
    public void intentBindMobilePhone() {
        // Casts context to Activity before opening the phone-binding screen.
        UiNavigateUtil.startBindMobileActivity((Activity) context);
    }

    @JavascriptInterface
    public void intentCallPhone(String phone) {
        // Without CALL_PHONE, only a request with code 201 is made and nothing is dialed. The page
        // has to call again after the grant. With the permission, ACTION_CALL dials the number at
        // once.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 201);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));//设置要拨打的电话号码
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void MicroAspirationDetail(String id) {
        // Three gates in order: login, then a bound mobile number (opening the binding screen if
        // none), then App.isOpen, which picks the wish detail or the wish wall.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            ToastUtil.show("请绑定手机号");
            UiNavigateUtil.startBindMobileActivity((Activity) context);
        } else {
            if (App.getInstance().isOpen) {
                WishBridgeDetailActivity.getInstance(context, id);
            } else {
                WishWallActivity.getInstance(context);
            }
        }
    }

    @JavascriptInterface
    public void peopleOrderDetail(String id) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            ToastUtil.show("请绑定手机号");
            UiNavigateUtil.startBindMobileActivity((Activity) context);
        } else {
            // The detail screen gets a bean with only its id set, so the other fields keep their
            // defaults.
            PeopleOrderList.DataBean dataBean = new PeopleOrderList.DataBean();
            dataBean.setId(id);
            PeopleOrderDetailActivity.getInstance(context, dataBean);
        }
    }

    @JavascriptInterface
    public void ServiceActivityDetail(String id) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
        } else if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            ToastUtil.show("请绑定手机号");
            UiNavigateUtil.startBindMobileActivity((Activity) context);
        } else {
            // Same login and phone gates as peopleOrderDetail. Only the id is set on the bean
            // passed on.
            ServiceActBean serviceActBean = new ServiceActBean();
            serviceActBean.setId(id);
            ServiceActivityDetails.getInstance(context, serviceActBean);
        }
    }

    @JavascriptInterface
    public void showLocalAlert(String cont) {
        try {
            // Builds a dialog titled "提示" showing the page's text. Both button callbacks are
            // empty, so tapping either does nothing extra.
            clearDlg2 = new MaterialDialog.Builder(context)
                    .title("提示")
                    .content(cont)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).build();
            if (!clearDlg2.isShowing() && clearDlg2 != null) {
                clearDlg2.show();
            }
            // Each call creates its own Timer, which dismisses clearDlg2 1000 ms later. A newer
            // call may have replaced the field by then.
            java.util.Timer timer = new java.util.Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    clearDlg2.dismiss();
                }
            }, 1000);// 1000毫秒后关闭

        } catch (Exception e) {
        }
    }

    /**
     * 隐藏对话框
     */
    public void cancleAlert() {
        // Not exposed to JavaScript. Native code calls it to dismiss the most recent alert early,
        // and a null field is skipped.
        if (clearDlg2 != null) {
            clearDlg2.dismiss();
        }
    }

    @JavascriptInterface
    public String getBasicInfo() {
        // Takes a fresh snapshot of login, device, network, location and permission state on each
        // call. A JSONException only prints, so the page may receive the keys added before the
        // failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("centerId", HttpRequest.getCenterId());
            jsonObject.put("appCenterId", "23");
            jsonObject.put("appAreaId", "23");
            jsonObject.put("areaId", HttpRequest.getAreaId());
            jsonObject.put("areaId", HttpRequest.getAreaId());
            jsonObject.put("paramJson", HttpRequest.getParamJson());
            jsonObject.put("userId", LoginKeyUtil.getBizUserId());
            jsonObject.put("deviceType", "1");
            jsonObject.put("nickname", LoginKeyUtil.getUserName());
            jsonObject.put("locationDetailAddress", SpUtil.getStringSP(App.getInstance().getApplicationContext(), "locationDetailAddress", ""));
            // An empty login user type is reported as "0".
            jsonObject.put("userType", StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType());
            // Coordinates come from the values MyLocationListener saves, and default to "0" before
            // any fix. Call getAppLocation first to fill them.
            jsonObject.put("longitude", SpUtil.getStringSP(App.getInstance().getApplicationContext(), "local_longitude", "0"));
            jsonObject.put("latitude", SpUtil.getStringSP(App.getInstance().getApplicationContext(), "local_latitude", "0"));
            jsonObject.put("version", VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()));
            jsonObject.put("userPhone", LoginKeyUtil.getUserMobile());
            jsonObject.put("userPhoto", LoginKeyUtil.getUserPhoto());
            jsonObject.put("imei", App.getImei());
            jsonObject.put("loginType", LoginKeyUtil.getLoginType());
            jsonObject.put("loginToken", LoginKeyUtil.getLoginThreeToken());
            jsonObject.put("deviceVersionType", "andriod");
            jsonObject.put("deviceModel", App.getSystemModel());
            jsonObject.put("systemVersion", VersionUtil.getSystemVersion());
            jsonObject.put("machineCode", App.getImei());
            jsonObject.put("ip", LocationUtils.getIPAddress(App.getInstance().getBaseContext()));
            jsonObject.put("networkType", IntenetUtil.getNetName());
            jsonObject.put("networkProvider", NetWorkUtil.getOperatorTypeWeb(App.getInstance().getBaseContext()));
            jsonObject.put("testType", "0");
            jsonObject.put("versionCodeGlobal", VersionUtil.getLocalVersion(App.getInstance().getBaseContext()));
            if (LoginKeyUtil.isLogin()) {
                jsonObject.put("getIsLogin", "1");
            } else {
                jsonObject.put("getIsLogin", "0");
            }

            //判断是否有定位服务
            if (PermissionUtils.lacksPermissions(App.getInstance().getBaseContext(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
                // The flags below follow lacksPermissions: "1" when it reports any listed
                // permission missing, "0" otherwise.
                jsonObject.put("locationAuthority", "1");
            } else {
                jsonObject.put("locationAuthority", "0");
            }
            //判断是否有本地存储
            if (PermissionUtils.lacksPermissions(App.getInstance().getBaseContext(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                jsonObject.put("folderAuthority", "1");
            } else {
                jsonObject.put("folderAuthority", "0");
            }
            //判断是否有打电话的权限
            if (PermissionUtils.lacksPermissions(App.getInstance().getBaseContext(),
                    new String[]{Manifest.permission.CALL_PHONE})) {
                jsonObject.put("phoneAuthority", "1");
            } else {
                jsonObject.put("phoneAuthority", "0");
            }

            //判断是否有相机的权限
            if (PermissionUtils.lacksPermissions(App.getInstance().getBaseContext(),
                    new String[]{Manifest.permission.CAMERA})) {
                jsonObject.put("cameraAuthority", "1");
            } else {
                jsonObject.put("cameraAuthority", "0");
            }

            // Always "0". The address book and album flags further down are always "1".
            jsonObject.put("messageAuthority", "0");

            // The microphone flag checks storage permissions too, so missing storage access alone
            // also yields "1".
            if (PermissionUtils.lacksPermissions(App.getInstance().getBaseContext(),
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                jsonObject.put("microphoneAuthority", "1");
            } else {
                jsonObject.put("microphoneAuthority", "0");
            }

            jsonObject.put("addressBookAuthority", "1");
            jsonObject.put("albumAuthority", "1");
            // Unlike the permission flags, "1" here means notifications are enabled.
            if (NotificationSetUtil.isNotificationEnabled(App.getInstance().getBaseContext())) {
                jsonObject.put("noticeAuthority", "1");
            } else {
                jsonObject.put("noticeAuthority", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public String getLoginToken() {
        // A smaller payload than getBasicInfo. Login type, third-party token and a string isLogin
        // flag are read at call time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginType", LoginKeyUtil.getLoginType());
            jsonObject.put("loginToken", LoginKeyUtil.getLoginThreeToken());
            if (LoginKeyUtil.isLogin()) {
                jsonObject.put("isLogin", "1");
            } else {
                jsonObject.put("isLogin", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 刷新H5登录token
     */
    @JavascriptInterface
    public void refreshLoginToken() {
        // The response is parsed for status, but nothing is stored or returned, and failures are
        // ignored. Any new token reaches the app only through getRefreshLoginTokenFromH5.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    mJsonObject.optInt("status");
                } catch (JSONException mE) {

                }
            }

            @Override
            public void failure(String error) {
            }
        };
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", LoginKeyUtil.getBizUserId());
        paramMap.put("token", LoginKeyUtil.getLoginThreeToken());
        // Needs httpProxy from the three-argument constructor. On the getInstance singleton it is
        // null.
        httpProxy.refreshLoginToken(paramMap, responsStringData);
    }

    /**
     * 获取H5刷新后的token
     */
    @JavascriptInterface
    public void getRefreshLoginTokenFromH5(String token) {
        // Replaces the stored third-party login token with whatever the page sends, with no
        // checks.
        LoginKeyUtil.saveLoginThreeToken(token);
    }

    @JavascriptInterface
    public void intentFullScreenVideo(String url) {
        WebVideoActivity.getInstance(context, url);
    }

    //-------------------------JS即时通讯end---------------------------------

    @JavascriptInterface
    public void intentJobMessageList(int position) {
        // The page's position is passed on unchanged to choose which list of the job message
        // screen opens.
        NewsWorkMessageActivity.getInstance(context, position);
    }

    @JavascriptInterface
    public void openWXApplets(String url) {
        try {
            Logger.d("wx_param", url);
            // The argument is a JSON string, not a URL, and must hold wxId and wxPath. Missing
            // keys become empty strings, and malformed JSON is only logged.
            JSONObject jsonObject = new JSONObject(url);

            String wxId = jsonObject.optString("wxId");
            String wxPath = jsonObject.optString("wxPath");

            WXAppletsUtils.openWXApplets((Activity) context, wxId, wxPath);
        } catch (JSONException msg) {
            Logger.e("wx_e", msg.getMessage());
            return;
        }
    }

    /**
     * 加入群聊
     */
    public void joinGroup(String groupId) {
        // Runs when the server responds. The chat opens only when status is 200 and data equals
        // "joined". Any other value opens nothing, and a missing data key throws JSONException,
        // which is swallowed.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    int status = mJsonObject.optInt("status");
                    if (status == 200) {
                        String relation = mJsonObject.getString("data");
                        if (relation.equals("joined")) {
                            // Captured groupId and the context field are read when the response
                            // arrives, so a context replaced in between is the one used.
                            ChatActivity.getInstance(context, "", groupId);
                        }
                    }

                } catch (JSONException mE) {

                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.joinGroup(groupId, responsStringData);
    }

    /**
     * 获取app定位信息
     */
    @JavascriptInterface
    public void getAppLocation() {
        // Each call makes and starts a new client and replaces the field, so the listener stops
        // whichever client the field holds when a fix arrives.
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests bd09ll coordinates with address details and a 1000 ms scan interval. The
        // listener stops the client after the first non-null result, so updates do not keep
        // coming.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        //赋值
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Ignores null results, so location stays running until a real fix arrives.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (mLocationClient != null) {
                    //获取到定位信息后就停止定位
                    mLocationClient.stop();
                }
                //获取纬度信息
                double latitude = location.getLatitude();
                //获取经度信息
                double longitude = location.getLongitude();
                Logger.d("getAppLocation", latitude + " " + longitude);
                if (context != null) {
                    // Saves coordinates as strings under the keys getBasicInfo reads, so 30.5 is
                    // stored as "30.5". Nothing is saved or posted when context is null.
                    SpUtil.saveStringToSP(context, "local_latitude", latitude + "");
                    SpUtil.saveStringToSP(context, "local_longitude", longitude + "");
                    AppLocationEvent appLocationEvent = new AppLocationEvent();
                    appLocationEvent.latitude = latitude + "";
                    appLocationEvent.longitude = longitude + "";
                    appLocationEvent.status = 200;
                    // Posts the fix with status 200 on the default EventBus. Subscribers elsewhere
                    // receive the coordinates, since this method returns nothing to the page.
                    EventBus.getDefault().post(appLocationEvent);
                }

            }
        }
    }
}
