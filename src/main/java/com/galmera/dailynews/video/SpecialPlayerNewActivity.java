/*
 * Shows one special-topic article: a header with a video player, the article body rendered as HTML
 * in a WebView, and below it one RecyclerView list of ad rows, recommendations and paged comments.
 * onCreate reads the article id and display fields from saved state or the intent, builds the
 * views, and shows any cached detail at once. It then asks NewDetailPresenter for the detail,
 * recommendations, mini-program icons, an ad and the share config. The INewDetailView callbacks
 * that answer splice their sections into the shared homeNews list behind a single adapter. A
 * second player, videoPlayer, takes over playback when the header scrolls off screen and hands it
 * back when the header returns. Like, collect, comment, dislike and forward actions update local
 * state at once, then report through CommonPresenter, the statistics SDK and saveUserLogs.
 */
package com.galmera.dailynews.video;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.SwitchVideoUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.ellalin.widget.popmenu.utils.DisLikePopupWindow;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.content.CallUserActivity;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.INewDetailView;
import com.galmera.dailynews.interfaces.MJavascriptInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.NewDetailPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.SubjectSelectActivity;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.search.AdBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.CommentPopWindow;
import com.galmera.dailynews.view.MarqueeTextView;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 特殊视频布局
 */

public class SpecialPlayerNewActivity extends BasicActivity implements WebViewIntent.ScanInterface, PullToRefreshBase.OnRefreshListener2, INewDetailView, CommentPopWindow.CommentCallBack {

    /**
     * Tag passed to Logger by anaimateZan.
     */
    private static final String TAG = "SpecialPlayerNewActivity";
    /**
     * istop and isbottom record which side of the scroll threshold the header was on at the last
     * scroll event, so the playback hand-off between the two players runs once per crossing rather
     * than on every event; isVideo turns true only when the header start button succeeds in
     * starting playback.
     */
    private boolean istop;
    private boolean isbottom;
    private boolean isVideo;
    /**
     * Four floating mini-program icons, filled in slot order by getRecommendSmallsSuccess; each is
     * paired with the close button of the same number declared below.
     */
    private ImageView image_small1, image_small2, image_small3, image_small4;
    /**
     * Back button drawn over the floating player; it is shown and hidden together with videoPlayer
     * while scrolling.
     */
    private ImageView image_left1;
    private ImageView close1, close2, close3, close4;


    /**
     * These display fields come from the intent or from saved instance state and are written back
     * in onSaveInstanceState, so they survive recreation; createDate fills text_time, and imageUrl
     * may hold several comma-separated URLs, of which the first is the fallback cover when there
     * is no video cover.
     */
    private String title = ""; //标题
    private String createUserName = ""; // 用户名称
    private String userIcon = ""; // 用户icon
    private String createDate = ""; // 日期
    private int isFoll = 0; // 是否关注
    private String mvpUrl = ""; // 视频url
    private String imageUrl; // 图片url

    //bottom_bar控件
    private ImageView image_share;
    /**
     * Bottom-bar like icon; its selected state mirrors barRow's like flag through refreshTitleInfo
     * and zanClick.
     */
    private ImageView image_zan;
    private ImageView image_collect;
    ImageView image_comment;
    private TextView btn_release;
    /**
     * Comment count badge, set from the records field of a comments response and shown only when
     * that count is non-zero.
     */
    private TextView text_comment_volume;
    /**
     * Like count badge, hidden whenever the count is 0.
     */
    private TextView text_zan;
    private TextView text_share_volume;
    /**
     * Overlay that plays the emoji burst launched by anaimateZan; its bitmap provider is built in
     * initLike.
     */
    private SuperLikeLayout super_like_layout_comment;
    private BitmapProvider.Provider superLikeProvider;
    private LinearLayout layout_comment;
    /**
     * zan_count, news_title, text_time and text_dian live inside the list header item_news_webview
     * rather than the activity layout.
     */
    private TextView zan_count;
    private TextView news_title;
    private TextView text_time;
    private TextView text_dian;

    /**
     * Hint text read from the "commentTips" cache entry in initView and passed into every
     * CommentPopWindow.
     */
    MarqueeTextView textview_comment_desc;

    private EditText edit_text;
    /**
     * Text box inside bottomDialog; it stays null until initDialog inflates the dialog content.
     */
    private EditText bottom_bar_edit_text;

    /**
     * Article id used as the key for every request, cache entry, log and report in this screen.
     */
    private String newId;
    private int filetype;
    /**
     * Passed to initSharedDlg when the share dialog is built; read from the intent only, never
     * from saved state.
     */
    private String taskId;

    CircleImageView image_float_service;

    /**
     * Inflated content of bottomDialog; also used to post the delayed keyboard request in
     * showBottomDialog.
     */
    private View bottom_bar_editable_ex;

    private BottomDialog bottomDialog;

    /**
     * Screen width in pixels minus 50dp; for example, a 1080px-wide screen at density 3 gives 1080
     * − 150 = 930. screenWidth caps mini-program icons at a quarter of the screen.
     */
    int pic_max_width;
    int screenWidth;

    private NewDetailPresenter newDetailPresenter;
    private List<Follow> follows;
    /**
     * Source tab that opened the page, sent with every ReportActionUtils event and to
     * SmallIntentUtils along with columnId.
     */
    private String tabId;//打开本页面的来源
    private String columnId;

    private PopupWindow mPopupWindow;
    /**
     * Content label sent with every detail report from this screen.
     */
    private String contentType = "专题详情";

    //RecyclerView的adapter
    private NewsDetailAdapter adapter;
    //PullToRefreshRecyclerView
    private PullToRefreshRecyclerView recycler_view;
    //行bean
    private Rows barRow;
    private CommonPresenter commonPresenter;

    /**
     * App-wide handler notified by zanClick with message code 10000 whenever the article like
     * state changes.
     */
    private BizListFragment.MyHandler mHandler = null;

    /**
     * videoPlayer is the floating player from the activity layout; video_player sits inside the
     * list header. refreshUserOper points both at the same source so playback state can be copied
     * between them.
     */
    private uiStandardGSYVideoPlayer videoPlayer, video_player;

    private ImageView image_player, img_laba;

    /**
     * Stays false through the first onResume, so only later resumes reload the detail.
     */
    boolean isload = false;
    private View progress_view;

    /**
     * Set when the intent carries "scroll"; loadCommentsSuccess then scrolls to the comments.
     */
    private boolean isScrollToComment = false;//自动滑到评论

    //评论条数
    private int pageCount = 1;
    /**
     * pageCount is the last comment page loaded and pageTotal the total reported by the server;
     * paging stops once pageCount reaches pageTotal.
     */
    private int pageTotal;
    /**
     * Makes the read-to-bottom log, report and read count fire once per activity instance.
     */
    Boolean isRead = false;

    /**
     * Ad chosen at random in getAdInfoSuccess; findRecommendSuccess keeps it at the front of the
     * recommendations.
     */
    private AdBean beans; // 广告bean
    /**
     * Image URLs taken from the rendered HTML and handed to MJavascriptInterface so a tapped image
     * can be browsed with its siblings.
     */
    private String imageUrls[];//新闻图片集
    /**
     * Set by the "mySelf" extra; it hides the bottom bar and selects the adapter variant built in
     * onCreate.
     */
    private boolean fromMySelf = false;

    private WebView webView;
    /**
     * Becomes true after the first onPageFinished; until then scrolling never triggers the reward
     * check.
     */
    private boolean webFinish = false;
    /**
     * Footer spinner, removed once recommendations or a successful comment page arrive.
     */
    private View head_progress;
    /**
     * Latest article detail; null until the cache or the server supplies one, which is why most
     * click handlers check it first.
     */
    private NewDetail newDetail; // 新闻详情
    /**
     * homeNews is the adapter's backing list. commnets, recommends and advRows hold its sections,
     * and each section is removed from homeNews by object identity before it is re-added, so a
     * refresh never duplicates rows. The resulting order is barRow, ad rows, recommendations, then
     * comments or the noCommet placeholder.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
    private List<NewDetailMultiItemEntity> recommends = new ArrayList<>();
    private List<Rows> advRows = new ArrayList<>();

    /**
     * Placeholder row shown at the end of the list when there are no comments.
     */
    private NewComents.NoCommet noCommet = new NewComents.NoCommet();
    private View item_news_webview;
    /**
     * Most recently opened comment popup; activity results are forwarded to it.
     */
    private CommentPopWindow popWindow;
    /**
     * Share overrides from getShareConfig; null until that callback runs, in which case
     * showSharedDlg falls back to the article's own fields.
     */
    private InfoShareConfigBean configBean;
    /**
     * URL pulled from a vote iframe in the article; when set, the WebView loads it directly and
     * the share URL gains a vote flag.
     */
    private String path_vote;
    /**
     * Request code for CallUserActivity.
     */
    public static final int RESULT_CODE = 1100;
    /**
     * Raw dislike-reason JSON from the first successful load, reused by later dislike taps without
     * a network call.
     */
    private String jsonDataStr = null;

    /**
     * Sets up views and the adapter, then shows cached data immediately and requests fresh data;
     * the network results arrive later through the INewDetailView callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_special_player_new);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        commonPresenter = new CommonPresenter(this);
        newDetailPresenter = new NewDetailPresenter(this);
        screenWidth = CommonUtil.getScreenWidth(this);
        // For example, with a 1080px screen at density 3 this gives 1080 − 150 = 930.
        pic_max_width = CommonUtil.getScreenWidth(this) - DensityUtils.dip2px(this, 50);
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        // Saved state wins only when it holds a non-empty ID; otherwise every field comes from the
        // intent. chat is read only in the intent branch and is never saved, so after recreation
        // it stays null and comment loads no longer auto-scroll for it.
        if (savedInstanceState != null && !StringUtils.isEmpty(savedInstanceState.getString("ID"))) {
            newId = savedInstanceState.getString("ID");
            tabId = savedInstanceState.getString("FROM");
            columnId = savedInstanceState.getString("COLUMNID");
            filetype = savedInstanceState.getInt("filetype", 0);
            title = savedInstanceState.getString("title");
            createUserName = savedInstanceState.getString("createUserName");
            userIcon = savedInstanceState.getString("userIcon");
            createDate = savedInstanceState.getString("createDate");
            isFoll = savedInstanceState.getInt("isFoll", 0);
            mvpUrl = savedInstanceState.getString("url");
            imageUrl = savedInstanceState.getString("imageUrl");
        } else {
            chat = intent.getStringExtra("CHAT");
            newId = intent.getStringExtra("ID");
            tabId = intent.getStringExtra("FROM");
            columnId = intent.getStringExtra("COLUMNID");
            filetype = getIntent().getIntExtra("filetype", 0);
            title = getIntent().getStringExtra("title");
            createUserName = getIntent().getStringExtra("createUserName");
            userIcon = getIntent().getStringExtra("userIcon");
            createDate = getIntent().getStringExtra("createDate");
            isFoll = getIntent().getIntExtra("isFoll", 0);
            mvpUrl = getIntent().getStringExtra("url");
            imageUrl = getIntent().getStringExtra("imageUrl");
        }

        // Only the presence of these extras matters; their values are ignored.
        if (intent.hasExtra("scroll")) {
            isScrollToComment = true;
        }
        if (intent.hasExtra("mySelf")) {
            findViewById(R.id.bottom_bar).setVisibility(View.GONE);
            fromMySelf = true;
        }
        follows = new ArrayList<>();
        // initView must run before initViewEvent, because the listeners attach to views that
        // initView finds or inflates, including the header item_news_webview.
        initView();
        initViewEvent();

        mHandler = App.getInstance().getMyHandler();
        homeNews.clear();

        // barRow is the header bar placeholder (file type 401) kept at index 0 of homeNews. It
        // carries the article like flag and count that zanClick mutates, so it must exist before
        // any refreshUserOper call inserts it.
        barRow = new Rows();
        barRow.setFileType(401);

        // adapter renders homeNews; the two constructors select different item layouts for the
        // "mySelf" case.
        if (fromMySelf) {
            adapter = new NewsDetailAdapter(homeNews, true, false);
        } else {
            adapter = new NewsDetailAdapter(homeNews, false);
        }
        adapter.setActivity(this);

        // WebView settings are applied here, before the cached detail is rendered further down.
        WebViewSettingUtil.WebViewSetting(getApplicationContext(), webView);
        webView.setBackgroundColor(getResources().getColor(R.color.item_white));
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.requestFocus(View.FOCUS_DOWN);

        // These overwrite the defaults declared further down. fontSize takes the integer part of
        // the stored size, so a stored 18.5 becomes "18px".
        color = getResources().getString(R.string.webview_color);
        txt_color = getResources().getString(R.string.webview_txt_color);

        fontSize = (int) PreferenceHelper.getFontSize(getApplicationContext()) + "px";

        // The header holds the player, title and WebView; the footer is the loading spinner. Both
        // are added before the adapter is attached.
        adapter.addHeaderView(item_news_webview);
        adapter.addFooterView(head_progress);

        recycler_view.getRefreshableView().setAdapter(adapter);
        // BOTH lets a pull-down reload everything and a pull-up request the next comment page.
        recycler_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycler_view.setOnRefreshListener(this);

        recycler_view.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the last onScrolled moved downward (dy > 0); the idle handler loads more
            // comments only after a downward fling.
            boolean isSlidingToLastTen = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                video_player.getHeight();
                // The top of the header relative to the list; once it drops below −1, the header
                // has scrolled up by at least 2px.
                int top = adapter.getHeaderLayout().getTop();
                // The hand-off runs only after the user has started the header video through its
                // start button.
                if (isVideo) {
                    // Header leaving the screen: show the floating player and, if the header is
                    // playing, save its state, make it the manager's last listener, clone the
                    // state into videoPlayer and continue on that surface. istop keeps this to one
                    // run per crossing.
                    if (-1 > top) {
                        isbottom = false;
                        if (!istop) {
                            videoPlayer.setVisibility(View.VISIBLE);
                            image_left1.setVisibility(View.VISIBLE);
                            if (video_player != null && video_player.isInPlayingState()) {
                                SwitchVideoUtil.savePlayState(video_player);
                                GSYVideoManager.instance().setLastListener(video_player);
                                SwitchVideoUtil.clonePlayState(videoPlayer);
                                videoPlayer.setSurfaceToPlay();
                                videoPlayer.clickStart();
                                videoPlayer.clickStart();
                            }
                        }
                        istop = true;
                    } else {
                        istop = false;
                        if (!isbottom) {

                            videoPlayer.setVisibility(View.GONE);
                            image_left1.setVisibility(View.GONE);
                            if (videoPlayer != null && videoPlayer.isInPlayingState()) {
                                SwitchVideoUtil.savePlayState(videoPlayer);
                                GSYVideoManager.instance().setLastListener(videoPlayer);
                                SwitchVideoUtil.clonePlayState(video_player);
                                video_player.setSurfaceToPlay();
                                video_player.clickStart();
                                video_player.clickStart();
                            }
                        }
                        isbottom = true;
                    }
                }
                // Once the page has finished loading, every scroll event that reaches the bottom
                // asks Common.integralDialog about the TASK_READ reward; whether a prompt appears
                // is decided there.
                if (webFinish) {
                    if (Common.isSlideToBottom(recyclerView)) {
                        Log.i("tag", "-----------------");
                        Common.integralDialog(videoPlayer, SpecialPlayerNewActivity.this, "TASK_READ");
                    }
                }
                // canScrollVertically(1) is false at the end of the list. isRead ensures the read
                // log, report and readCount request are sent once.
                if (!recyclerView.canScrollVertically(1) && !isRead) {
                    saveUserLogs(newId, "read");
                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "读到底部");
                    isRead = true;
                    commonPresenter.readCount(newId);
                }
                if (dy > 0) {
                    isSlidingToLastTen = true;
                } else {
                    isSlidingToLastTen = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // On idle, this preloads the next comment page when the last fully visible item is
                // within ten of the end after a downward scroll. For example, with 25 items the
                // threshold is 15, so a last visible position of 16 triggers onPullUpToRefresh.
                // Lists of 10 items or fewer never trigger it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (totalItemCount > 10) {
                        int scrollToNum = totalItemCount - 10;
                        if (lastVisibleItem >= scrollToNum && isSlidingToLastTen) {
                            // 加载更多功能的代码
                            if (pageCount >= pageTotal) {
                                return;
                            }
                            onPullUpToRefresh(recycler_view);

                        }

                    }

                }
            }
        });
        // Child-view clicks inside list rows; positions are adapter data positions, which exclude
        // the header.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Article like from the header bar row. An isAgree of 1 means likes are
                    // disabled for this article. position + 1 offsets for the single header view
                    // when refreshing the row.
                    case R.id.like_like:
                        if (newDetail == null || newDetail.getData() == null) {
                            return;
                        }
                        int isAgree = newDetail.getData().getIsAgree();
                        if (isAgree == 1) {
                            ToastUtil.show("抱歉，该文章不支持点赞");
                            return;
                        }
                        zanClick(image_comment);
                        adapter.notifyItemChanged(position + 1);
                        break;
                    case R.id.like_unlike:
                        initPopup(view, newId, tabId, position);
                        break;
                    // Comment like toggles isAgreeByme between 1 (liked) and 2. For example, a
                    // liked row with 5 likes becomes state 2 with 4 likes and logs cancelThumbsUp.
                    // The server call carries the new state.
                    case R.id.like_click:
                        Object obj = adapter.getItem(position);
                        if (obj instanceof NewComents.Rows) {
                            NewComents.Rows row = (NewComents.Rows) obj;
                            row.setIsAgreeByme(row.getIsAgreeByme() == 1 ? 2 : 1);
                            commonPresenter.zanAndcai(newId, row.getIsAgreeByme(), row.getId());
                            if (row.getIsAgreeByme() == 1) {
                                row.setAgreeWithCount(row.getAgreeWithCount() + 1);
                                saveUserLogs(newId, "thumbsUp");
                            } else {
                                row.setAgreeWithCount(row.getAgreeWithCount() - 1);
                                saveUserLogs(newId, "cancelThumbsUp");
                            }
                            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                        }
                        break;
                    // Opens the comment's single attached image in the photo browser.
                    case R.id.img_comment:
                        Object object = adapter.getItem(position);
                        if (object instanceof NewComents.Rows) {
                            NewComents.Rows row = (NewComents.Rows) object;
                            String[] urls = new String[1];
                            urls[0] = row.getTitleFilePath();
                            Intent intent12 = new Intent();
                            intent12.putExtra("imageUrls", urls);
                            intent12.putExtra("curImageUrl", "");
                            intent12.setClass(SpecialPlayerNewActivity.this, PhotoBrowserActivity.class);
                            startActivity(intent12);
                        }
                        break;
                    // An isComment of 1 disables comments; otherwise this opens the same comment
                    // popup as the bottom bar.
                    case R.id.tv_send_pinglun:
                        if (newDetail == null || newDetail.getData() == null) {
                            return;
                        }
                        int isComment = newDetail.getData().getIsComment();
                        if (isComment == 1) {
                            ToastUtil.show("抱歉，该文章不支持评论");
                            return;
                        }
                        popWindow = new CommentPopWindow(SpecialPlayerNewActivity.this, textview_comment_desc.getText().toString(), layout_comment);
                        popWindow.setCommentCallBack(SpecialPlayerNewActivity.this);
                        popWindow.setNewsId(newId);
                        popWindow.showPop(layout_comment);
                        break;
                    case R.id.ll_comment_reply:
                        if (adapter.getItem(position) instanceof NewComents.Rows) {
                            NewComents.Rows comments = (NewComents.Rows) adapter.getItem(position);
                            showReplyDialog(comments, adapter);
                        }

                        break;
                    // Requests another set of recommendations; findRecommendSuccess swaps them in
                    // place.
                    case R.id.ll_change:
                        newDetailPresenter.findRecommend("", "", "", newId);
                        break;
                }
            }
        });

        // Article and ad rows count a "down see" and open their own detail or ad page; comment
        // rows open the reply dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof HomeMultiItemEntity) {
                    commonPresenter.downSeeCount(newId);
                    if (adapter.getItem(position) instanceof Rows) {
                        saveUserLogs(((Rows) adapter.getItem(position)).getId(), "click");
                        UiNavigateUtil.startDetailActivityFromDetail(SpecialPlayerNewActivity.this, (Rows) adapter.getItem(position), "");
                    } else if (adapter.getItem(position) instanceof AdBean) {
                        saveUserLogs(((AdBean) adapter.getItem(position)).getId(), "click");
                        UiNavigateUtil.startAdActivity(SpecialPlayerNewActivity.this, (AdBean) adapter.getItem(position));
                    }
                } else if (adapter.getItem(position) instanceof NewComents.Rows) {
                    NewComents.Rows comments = (NewComents.Rows) adapter.getItem(position);
                    showReplyDialog(comments, adapter);
                }
            }
        });
        // When page script opens a new window, a throwaway WebView is handed back. Its first
        // navigation is sent to SimpleWebActivity, with share extras taken from newDetail, instead
        // of loading in place.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, final boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.e("shouldOverrideUrl", url);
                        Intent intent = new Intent(SpecialPlayerNewActivity.this, SimpleWebActivity.class);
                        intent.putExtra("title", newDetail.getData().getTitle());
                        intent.putExtra("url", url);
                        intent.putExtra("shareUrl", url);
                        intent.putExtra("shareTitle", newDetail.getData().getTitle());
                        intent.putExtra("isShareClose", 0);
                        intent.putExtra("shareImgUrl", newDetail.getData().getTitleFilePath());
                        intent.putExtra("type", "1");
                        intent.putExtra("contentId", newDetail.getData().getId());
                        startActivity(intent);
                        return true;
                    }
                });
                // The transport message must be sent back, or the WebView never receives the new
                // window.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Hides the spinner, turns on JavaScript and image loading so the injected scripts can
        // run, then shows any cached comments under the article.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress_view.setVisibility(View.GONE);
                view.getSettings().setJavaScriptEnabled(true);
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
                addImageClickListener(view);
                webFinish = true;
                // The cache key is "details" + newId + "23"; for example, id abc reads
                // "detailsabc23". Parse errors are swallowed and the list stays as it was.
                String commentsJson = CacheManager.getInstance().readNewByPageFlag("details" + newId + "23");
                if (StringUtils.isEmpty(commentsJson)) {
                    return;
                }
                try {
                    NewComents comments = new Gson().fromJson(commentsJson, NewComents.class);
                    if (comments.getStatus() == 200) {
                        int records = comments.getData().getRecords();
                        if (records != 0) {
                            text_comment_volume.setText(records + "");
                            text_comment_volume.setVisibility(View.VISIBLE);
                        }
                        // Same replace logic as loadCommentsSuccess: drop the old comment rows,
                        // reset on page 1 or append for later pages, then add them back at the
                        // end.
                        homeNews.removeAll(commnets);
                        if (comments.getData().getPage() == 1) {
                            commnets.clear();
                            commnets.addAll(comments.getData().getRows());
                        } else {
                            commnets.addAll(comments.getData().getRows());
                        }
                        homeNews.addAll(commnets);
                    }
                    recycler_view.getRefreshableView().scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            // The first script restores the real URL from alt on every image still showing
            // def_loading.gif; refreshWebView moved those URLs there. The second makes each image
            // call imagelistener.openImage, the interface registered in refreshWebView.
            private void addImageClickListener(WebView webView) {
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{     " +
                        "if(objs[i].src.indexOf(\"def_loading.gif\")<0) {     " +
                        "} else {" +
                        "         objs[i].src = objs[i].alt;     " +
                        "}" +
                        "}" +
                        "})()");

                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    " +
                        "objs[i].onclick=function()     " +
                        " {          " +
                        "window.imagelistener.openImage(this.src);      " +
                        "}  " +
                        "}" +
                        "})()");
            }

            // Delegates to the default WebViewClient, which cancels the load on an SSL error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

            }

        });

        // This key is the one loadDetailSuccess writes. Gson returns null for a missing entry, so
        // the first visit skips the immediate render.
        String resultJson = CacheManager.getInstance().readNewByPageFlag(newId + "_NewDetail");
        newDetail = new Gson().fromJson(resultJson, NewDetail.class);
        if (newDetail != null) {
            refreshWebView();
            refreshUserOper();
        }

        // These requests run independently; each callback edits only its own section of homeNews,
        // so they can finish in any order.
        loadDetail(newId, false);
        newDetailPresenter.findRecommend("", "", "", newId);
        newDetailPresenter.getRecommendSmalls("", "", "", newId);
        newDetailPresenter.getAdInfo("", "", "");
        newDetailPresenter.tipsPopShow(SpecialPlayerNewActivity.this, newId, recycler_view);
        newDetailPresenter.getShareConfig(newId);
        image_small1 = (ImageView) findViewById(R.id.image_small1);
        image_small2 = (ImageView) findViewById(R.id.image_small2);
        image_small3 = (ImageView) findViewById(R.id.image_small3);
        image_small4 = (ImageView) findViewById(R.id.image_small4);
        close1 = (ImageView) findViewById(R.id.close1);
        close2 = (ImageView) findViewById(R.id.close2);
        close3 = (ImageView) findViewById(R.id.close3);
        close4 = (ImageView) findViewById(R.id.close4);
        // Each close button hides itself and its icon; nothing brings them back during this
        // activity.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close1.setVisibility(View.GONE);
                image_small1.setVisibility(View.GONE);
            }
        });
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close2.setVisibility(View.GONE);
                image_small2.setVisibility(View.GONE);

            }
        });
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close3.setVisibility(View.GONE);
                image_small3.setVisibility(View.GONE);

            }
        });
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close4.setVisibility(View.GONE);
                image_small4.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 小程序
     *
     * @param imageView
     */
    private void showSmall(final ImageView imageView, final SmallServiceEntity.SmallEntiry small, final ImageView close) {

        // The icon becomes visible at once. Its close button appears after getTimingShowCloseBtn
        // seconds when that is non-zero, or immediately when it is zero and isClose is 1. The
        // CountDownTimer ticks every 10ms, but only onFinish does anything.
        imageView.setVisibility(View.VISIBLE);
        if (small.getTimingShowCloseBtn() != 0) {
            new CountDownTimer(small.getTimingShowCloseBtn() * 1000, 10) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    close.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            if (small.getIsClose() == 1) {
                close.setVisibility(View.VISIBLE);
            }
        }

        // Loads the icon as a bitmap and caps its width at a quarter of the screen, keeping the
        // aspect ratio. For example, on a 1080px screen a 540×300 bitmap gives scale2 = 2160/1080
        // = 2.0, so it is shown at 270×150.
        GlideApp.with(imageView.getContext()).asBitmap().load(UriUtil.checkUri(small.getIconUrl())).error(R.mipmap.def_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                if (width > screenWidth / 4) {
                    float scale2 = (float) (width * 4) / screenWidth;
                    width = screenWidth / 4;
                    height = (int) (height / scale2);
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.width = width;
                params.height = height;
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(resource);
                AnimUtils animUtils = new AnimUtils(imageView, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After the entrance animation, a non-zero getTimingSmallProgramClose
                        // hides the icon and its close button after that many seconds.
                        if (small.getTimingSmallProgramClose() != 0) {
                            new CountDownTimer(small.getTimingSmallProgramClose() * 1000, 10) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    close.setVisibility(View.GONE);
                                    imageView.setVisibility(View.GONE);
                                }
                            }.start();

                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animUtils.startAnim();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the icon opens the mini program together with this page's column and tab
                // ids.
                SmallIntentUtils.gotoSmall(SpecialPlayerNewActivity.this, columnId, tabId, small);
            }
        });
    }


    /**
     * 不喜欢弹出框
     *
     * @param v
     * @param newId
     * @param tabId
     * @param position
     */
    private void initPopup(final View v, final String newId, final String tabId, final int position) {
        // Shows the dislike-reason popup. It uses the JSON held from an earlier load when present;
        // if that no longer parses, it clears the field and calls itself again, which takes the
        // network branch. Any chosen reason sends the same sendUnlike request and a 不喜欢 report.
        if (!TextUtils.isEmpty(jsonDataStr)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonDataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                jsonDataStr = null;
                initPopup(v, newId, tabId, position);
                return;
            }
            JSONArray data = jsonObject.optJSONArray("data");
            if (data != null) {
                CacheManager.getInstance().saveNewByPageFlag("dislike", jsonDataStr);
                final ArrayList<DislikeRow> dislikeRows = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                }.getType());
                DisLikePopupWindow popupWindow = new DisLikePopupWindow(SpecialPlayerNewActivity.this, dislikeRows);
                popupWindow.setCallback(new DisLikePopupWindow.DialogCallback() {
                    @Override
                    public void callBack(int id) {
                        commonPresenter.sendUnlike(newId, "1", "3");
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "不喜欢");
                    }
                });
                popupWindow.showPop(v);
            }
        } else {
            // Network path: a successful reply is kept in jsonDataStr for later taps and in the
            // "dislike" cache; a failed request falls back to that cache and shows nothing when
            // the cache does not parse.
            ResponsStringData responsJsonObjectData = new ResponsStringData() {
                @Override
                public void success(String s) {
                    try {
                        jsonDataStr = s;
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray data = jsonObject.optJSONArray("data");
                        if (data != null) {
                            CacheManager.getInstance().saveNewByPageFlag("dislike", s);
                            final ArrayList<DislikeRow> dislikeRows = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                            }.getType());
                            DisLikePopupWindow popupWindow = new DisLikePopupWindow(SpecialPlayerNewActivity.this, dislikeRows);
                            popupWindow.setCallback(new DisLikePopupWindow.DialogCallback() {
                                @Override
                                public void callBack(int id) {
                                    commonPresenter.sendUnlike(newId, "1", "3");
                                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "不喜欢");

                                }
                            });
                            if (dislikeRows.size() * 65 >= 0) {
                                popupWindow.showPop(v);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String msg) {
                    String cacheInfo = CacheManager.getInstance().readNewByPageFlag("dislike");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(cacheInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 没有可用的缓存
                    if (jsonObject == null) {
                        return;
                    }
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data != null) {
                        CacheManager.getInstance().saveNewByPageFlag("dislike", cacheInfo);
                        final ArrayList<DislikeRow> dislikeRows = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                        }.getType());
                        DisLikePopupWindow popupWindow = new DisLikePopupWindow(SpecialPlayerNewActivity.this, dislikeRows);
                        popupWindow.setCallback(new DisLikePopupWindow.DialogCallback() {
                            @Override
                            public void callBack(int id) {
                                commonPresenter.sendUnlike(newId, "1", "3");
                                ReportActionUtils.reportNewDetail(tabId, contentType, newId, "不喜欢");

                            }
                        });
                        if (dislikeRows.size() * 65 >= 0) {
                            popupWindow.showPop(v);
                        }

                    }
                }
            };
            httpProxy.loadDislikeList(responsJsonObjectData);
        }

    }


    /**
     * Sends logged-out users to the login screen.
     */
    private void followOper() {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        }
    }

    /**
     * Launches the burst from the horizontal centre and top edge of the tapped view, offset by its
     * parent's position. For example, parent x 600, view x 20 and width 48 give x = 644.
     */
    private void anaimateZan(View view) {
        View adds = (View) view.getParent();
        Logger.d(TAG, "X === " + (adds.getX() + view.getX()) + "==== Y = " + (adds.getY() + view.getY()));
        super_like_layout_comment.launch((int) (adds.getX() + view.getX() + view.getWidth() * 0.5f), (int) (adds.getY() + view.getY()));
    }

    /**
     * Results go to the share SDK and to the open comment popup, which handles the picker screens
     * it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (popWindow != null) {
            popWindow.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void collectNews(String newId) {
        commonPresenter.collectNews(newId);
    }

    private void unCollectNews(String newId) {
        commonPresenter.unCollectNews(newId);
    }

    /**
     * Builds the bottom comment dialog once; later calls reuse it. Dismissing it always closes the
     * keyboard.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }

    /**
     * Requires a login and a user name that is neither empty nor the literal "null". The text is
     * trimmed and HTML-escaped before sending, so "<b>" goes out as "&lt;b&gt;". newDetail must
     * already be loaded, because its title goes to the statistics log.
     */
    private void checkComment() {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            return;
        }
        if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
            return;
        }
        if (bottom_bar_edit_text != null) {
            String tempComment = TextUtils.htmlEncode(bottom_bar_edit_text.getText().toString().trim());
            if (TextUtils.isEmpty(tempComment)) {
                ToastUtil.show("评论点什么呢？");
            } else {
                saveUserLogs(newId, "comment");
                StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(), newId, newDetail.getData().getTitle(), tempComment);
                commonPresenter.sendComment(newId, tempComment, "", userId, new HttpResponeInterface() {
                    @Override
                    public void success() {
                        dismissBottomDialog();
                    }
                });
                ReportActionUtils.reportNewDetail(tabId, contentType, newId, "评论", tempComment);
            }
        }

    }

    /**
     * Variant used by the comment popup: either text or an uploaded image path is enough, the text
     * is sent unescaped, and userId from sendCallBack travels with it.
     */
    private void checkComment(String url, String content) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            return;
        }
        if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
            return;
        }
        if (TextUtils.isEmpty(content) && StringUtils.isEmpty(url)) {
            ToastUtil.show("评论点什么呢？");
        } else {
            saveUserLogs(newId, "comment");
            StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(), newId, newDetail.getData().getTitle(), content);
            commonPresenter.sendComment(newId, content, url, userId, new HttpResponeInterface() {
                @Override
                public void success() {
                    dismissBottomDialog();
                }
            });
            ReportActionUtils.reportNewDetail(tabId, contentType, newId, "评论", content);
        }

    }

    /**
     * Needs initDialog to have run. The hint changes unless the label is the default 添加评论. The
     * keyboard is requested 50ms later so the dialog is attached first.
     */
    public void showBottomDialog(String text) {
        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(text)) {
            bottom_bar_edit_text.setHint(text + " ");

        }
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    public void dismissBottomDialog() {
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    /**
     * The dialog cannot be dismissed by touching outside; its only button closes the activity.
     */
    private void showUpdateDlg(String msg) {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content(msg + ",请刷新页面")
                .positiveText("确定")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * With no detail at all, the WebView is first loaded with an empty page. onPageFinished still
     * fires, which hides the spinner and shows cached comments before the detail arrives.
     */
    private void loadDetail(String newId, boolean isRefresh) {
        if (newDetail == null) {
            refreshWebView();
        }
        newDetailPresenter.loadDetail("", "", "", newId, isRefresh);
    }

    /**
     * Builds the article HTML and loads it. When deviceType is "1" and there is a title image, the
     * raw content is wrapped in a styled paragraph. Otherwise it is cleaned, and either a vote URL
     * is extracted or the content is wrapped with body styles. Any exception is swallowed and the
     * WebView keeps its old page.
     */
    private void refreshWebView() {
        try {
            if (webView == null) {
                return;
            }
            StringBuilder content = new StringBuilder();
            String imgUrls = null;
            if (newDetail != null && newDetail.getData().getDeviceType() != null && newDetail.getData().getDeviceType().equals("1")) {
                imgUrls = newDetail.getData().getTitleFilePath();
            }
            if (TextUtils.isEmpty(imgUrls)) {
                if (newDetail != null) {

                    String str = newDetail.getData().getContent();
                    if (!StringUtils.isEmpty(str)) {
                        // Opening p and span tags that carry attributes become line breaks, while
                        // a bare "<p>" is left alone because the pattern needs a space. For
                        // example, "<p style='font-size:16px'>Hi</p>" becomes "\r\nHi</p>".
                        if (str.contains("font-size:")) {
                            str = str.replaceAll("<p .*?>", "\r\n");
                            str = str.replaceAll("<span .*?>", "\r\n");
                        }

                        if (str.contains("line-height:2em")) str = str.replaceAll("line-height:2em", "line-height:2px");

                        // A vote iframe makes the page load the first web URL found after the last
                        // "src=" in the content, instead of rendering the HTML.
                        if (str.contains("iframe-vote-secretballot")) {
                            String url = str.substring(str.lastIndexOf("src="));
                            Matcher m = Patterns.WEB_URL.matcher(url);
                            if (m.find()) {
                                path_vote = m.group(0);
                            }
                        } else {
                            // Videos get the first comma-separated title image as their poster.
                            if (!StringUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                                String[] images = newDetail.getData().getTitleFilePath().split(",");
                                if (images.length > 0 && str.contains("<video"))
                                    str = str.replaceAll("<video", "<video poster='" + images[0] + "'");
                            }
                            content.append("<html><head><style type='text/css'> body {margin:10;color:" + txt_color + ";font-size:" + fontSize + " !important; word-wrap: break-word;text-align: justify;} "
                                    + ".content img{ height:auto !important;width:100% !important;} "
                                    + "video{max-width: 100%;}"
                                    + "audio{clear:both;display:block;margin:auto;max-width: 100%;}"
                                    + "iframe{height: 180px !important; }"
                                    + "</style> </head>");
                            content.append("<body><div class='content'>");
                            content.append(str);
                            content.append("</div></body></html>");
                        }
                    }
                }
            } else {

                if (newDetail != null) {
                    imgUrls.split(",");
                    content.append("<html><body>");
                    content.append("<style type='text/css'>img {height:auto !important;width:100% !important;}body{color:" + txt_color + ";font-size:" + fontSize + " !important;color:"
                            + color + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}</style>");
                    content.append("<p>");
                    content.append(newDetail.getData().getContent());
                    content.append("</p>");
                    content.append("</body></html>");
                }
            }

            Log.i("html", content.toString());
            String htmlStr = content.toString();

            // Both JavaScript interfaces are registered before the content loads, so the page
            // scripts can reach them.
            imageUrls = StringUtils.returnImageUrlsFromHtml(htmlStr);
            webView.addJavascriptInterface(new MJavascriptInterface(SpecialPlayerNewActivity.this, imageUrls), "imagelistener");
            WebViewIntent scanJson = new WebViewIntent(SpecialPlayerNewActivity.this, this, newId);
            webView.addJavascriptInterface(scanJson, "androidIntent");
            if (StringUtils.isEmpty(path_vote)) {
                // jsoup解析，除第一张外的图片先显示占位图
                Document doc = Jsoup.parse(htmlStr);
                // Every image after the first gets full width, its real URL moved into alt and a
                // local loading GIF as src. With three images, only the first loads immediately;
                // the scripts injected in onPageFinished restore the rest.
                Elements links = doc.getElementsByTag("img");
                int count = 0;
                for (Element link : links) {
                    if (count > 0) {
                        link.attr("width", "100%").attr("height", "auto");
                        link.attr("alt", link.attr("src"));
                        link.attr("src", "file:///android_asset/def_loading.gif");
                    }
                    count++;
                }

                // With no network, the WebView prefers cached resources.
                if (NetWorkUtil.getNetworkState(this) == 0) {
                    //无网络时优先使用缓存
                    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                } else {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                }

                // With a null base URL, relative links in the content have nothing to resolve
                // against.
                webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "utf-8", null);
            } else {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(path_vote);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the counters, title, date, click count and collect icon from newDetail, which must be
     * non-null here. The share badge is only ever shown, never hidden again, while the like badge
     * is hidden at 0.
     */
    private void refreshView() {
        if (isFinishing()) {
            return;
        }
        if (newDetail.getData().getContentBehavior() != null) {
            zan_count.setText("" + newDetail.getData().getContentBehavior().getAgreeWithCount());
            if (newDetail.getData().getContentBehavior().getAgreeWithCount() > 0) {
                text_zan.setText("" + newDetail.getData().getContentBehavior().getAgreeWithCount());
                text_zan.setVisibility(View.VISIBLE);
            } else {
                text_zan.setVisibility(View.GONE);
            }
            if (newDetail.getData().getContentBehavior().getShareCount() > 0) {
                text_share_volume.setText("" + newDetail.getData().getContentBehavior().getShareCount());
                text_share_volume.setVisibility(View.VISIBLE);
            }
        }
        if (news_title != null) {
            news_title.setText(newDetail.getData().getTitle());
            text_time.setText(createDate);
            if (newDetail.getData().getContentBehavior() != null) {
                text_dian.setText(("点击量:" + newDetail.getData().getContentBehavior().getSeeCount()));
            }
        }
        newDetail.getData().getCreateById();
        newDetail.getData().getCreateUser();
        if (TextUtils.isEmpty(newDetail.getData().getCreateUserPhoto())) {
            newDetail.getData().getDataSourceIcon();
        }
        // Asks the presenter for the author's info; its answer goes to loadCreaterSuccess.
        newDetailPresenter.loadCreater("", "", "", newDetail);

        if (newDetail.getData().getIsCollection() == 0) {
            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
        } else {
            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);

        }
    }

    /**
     * Applies a loaded detail to the whole screen. This makes the bottom bar visible even when the
     * "mySelf" extra hid it in onCreate.
     */
    private void refreshUserOper() {
        findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
        refreshView();
        refreshTitleInfo(newDetail);
        refreshAdv(newDetail);
        // 第一项固定为barRow
        if (!homeNews.contains(barRow)) {
            // On the first call, refreshAdv has already inserted the ads at index 0 (barRow was
            // absent), and barRow now goes in front of them; on later calls barRow stays at 0.
            homeNews.add(0, barRow);
            adapter.notifyDataSetChanged();
        }
        // A video cover means both players get the same source and the header starts playing.
        // isVideo stays false here, so the scroll hand-off begins only after the user presses the
        // start button.
        if (!StringUtils.isEmpty(newDetail.getData().getVideoCover())) {
            video_player.setVisibility(View.VISIBLE);
            image_player.setVisibility(View.GONE);

            setVideoUrl(video_player);
            setVideoUrl(videoPlayer);
            video_player.clickStart();
        } else {
            video_player.setVisibility(View.GONE);
            // Without a video, the first comma-separated image becomes the header cover.
            if (!StringUtils.isEmpty(imageUrl) && imageUrl.split(",").length > 0) {
                GlideUtil.with(imageUrl.split(",")[0], image_player);
            } else {
                GlideUtil.with(imageUrl, image_player);
                image_player.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 广告集合
     *
     * @param detail
     */
    private void refreshAdv(NewDetail detail) {
        // Returns early when the detail has no ad list, keeping any ad rows already shown.
        // Otherwise it replaces the previous ad rows with fresh ones of file type 10, placed right
        // after barRow; when barRow is absent, indexOf gives −1 and they go in at index 0.
        List<NewDetail.Contents> contents = detail.getData().getAdvertisements();
        if (contents == null) {
            return;
        }
        homeNews.removeAll(advRows);
        List<Rows> rows = new ArrayList<>();
        for (NewDetail.Contents content : contents) {
            Rows newRow = new Rows();
            newRow.setTitleFilePath(content.getTitleFilePath());
            newRow.setFileType(10);
            newRow.setUrl(content.getUrl());
            newRow.setTitle(content.getTitle());
            rows.add(newRow);
        }
        homeNews.addAll(homeNews.indexOf(barRow) + 1, rows);
        advRows = rows;
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the article like flag and count into barRow; a missing behaviour block counts as 0
     * likes.
     */
    private void refreshTitleInfo(NewDetail newDetail) {
        barRow.setIsAgreeByMe(newDetail.getData().getIsAgreeByMe());
        //getContentBehavior是否为null要做一下判断
        if (newDetail.getData().getContentBehavior() != null) {
            barRow.setAgreeCount(newDetail.getData().getContentBehavior().getAgreeWithCount());
        } else {
            barRow.setAgreeCount(0);
        }
        if (barRow.getIsAgreeByMe() == 1) {
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
    }

    /**
     * Each call runs on its own single-thread executor. shutdown lets the submitted task finish
     * and then ends the thread. For collect and thumbs events the task reads newDetail's title on
     * that thread, so newDetail must be loaded.
     */
    private void saveUserLogs(final String id, final String behaviorType) {
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                if ("collect".equals(behaviorType)) {
                    StatisticsMainInit.newsInfoCollect(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), "0");
                }
                if ("thumbsUp".equals(behaviorType)) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), 1);
                }
                if ("cancelThumbsUp".equals(behaviorType)) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), 2);
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", id);
                params.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        threadPool.shutdown();
    }

    /**
     * The first resume only loads comments, because onCreate already requested the detail. Later
     * resumes reload the detail with isRefresh true, which leaves the WebView page as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isload) {
            loadDetail(newId, true);
        }
        isload = true;
        newDetailPresenter.loadComments("", "", "", newId, 1);
    }

    /**
     * Releases both players, handing the manager back its previous listener, tears down the
     * WebView and its cookies, and logs the visit. The whole WebView and statistics block is
     * wrapped so a failure there is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放播放器
        if (video_player != null) {
            video_player.getGSYVideoManager().setListener(video_player.getGSYVideoManager().lastListener());
            video_player.getGSYVideoManager().setLastListener(null);
            video_player.releaseVideos();
            SwitchVideoUtil.release();
        }

        // 释放播放器
        if (videoPlayer != null) {
            videoPlayer.getGSYVideoManager().setListener(videoPlayer.getGSYVideoManager().lastListener());
            videoPlayer.getGSYVideoManager().setLastListener(null);
            videoPlayer.releaseVideos();
            SwitchVideoUtil.release();
        }

        try {
            if (webView != null) {
                webView.destroy();
                // The legacy CookieSyncManager must be created before getInstance is called.
                // removeAllCookie clears the app's WebView cookies, not only this page's.
                CookieSyncManager.createInstance(SpecialPlayerNewActivity.this);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearCache(true);
                // 移除系统注入的JS接口
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                // Also drops the JavaScript bridges that older WebView versions expose by default.
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
            String title = newDetail.getData().getTitle();
            StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), newId, title, "专题", "1");
        } catch (Exception e) {
        }
    }

    /**
     * Pull-down reloads the detail with isRefresh false, so the WebView is rebuilt, together with
     * the recommendations and comment page 1.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        }else {
            loadDetail(newId, false);
            newDetailPresenter.findRecommend("", "", "", newId);
            newDetailPresenter.loadComments("", "", "", newId, 1);
        }
    }

    /**
     * Requests the next comment page. For example, with pageCount 2 and pageTotal 3 it asks for
     * page 3; once they are equal it shows a toast and stops.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        }else {
            if (pageCount >= pageTotal) {
                ToastUtil.show("暂无更多评论数据");
                recycler_view.onRefreshComplete();
                return;
            }
            if (pageCount < pageTotal) {
                pageCount++;
                newDetailPresenter.loadComments("", "", "", newId, pageCount);
            }
        }
    }

    /**
     * Keeps at most the first three recommendations, with the chosen ad moved to the front, and
     * places them ahead of the comments. Because containsAll is true for an empty comment list,
     * the else branch also runs before any comments arrive.
     */
    @Override
    public void findRecommendSuccess(ArrayList<Rows> rows) {
        homeNews.removeAll(recommends);
        recommends.clear();
        if (rows.size() > 3) {
            recommends.add(rows.get(0));
            recommends.add(rows.get(1));
            recommends.add(rows.get(2));
        } else {
            recommends.addAll(rows);
        }
        if (beans != null) {
            recommends.remove(beans);
            recommends.add(0, beans);
        }

        if (!homeNews.containsAll(commnets)) {
            homeNews.addAll(recommends);
        } else {
            homeNews.removeAll(commnets);
            homeNews.addAll(recommends);
            homeNews.addAll(commnets);
        }
        int commentSiz = commnets.size();
        // noCommet is removed and, when there are no comments, appended at the end, since size − 0
        // is the last position.
        homeNews.remove(noCommet);
        if (commentSiz == 0) {
            homeNews.add(homeNews.size() - commentSiz, noCommet);
        }
        adapter.notifyDataSetChanged();
        adapter.removeFooterView(head_progress);

    }

    @Override
    public void loadCreaterSuccess(int type) {

    }

    /**
     * Status 200 stores and caches the detail; status 500 shows the refresh dialog and removes the
     * header. getPoints must be a decimal integer string, or Integer.parseInt throws before the
     * detail is cached or shown.
     */
    @Override
    public void loadDetailSuccess(boolean isRefresh, NewDetail newDetail) {
        int status = newDetail.getStatus();
        if (status == 200) {
            this.newDetail = newDetail;
            Common.task_number_read = Integer.parseInt(newDetail.getData().getPoints());
            CacheManager.getInstance().saveNewByPageFlag(newId + "_NewDetail", new Gson().toJson(newDetail));
            // A refresh leaves the current WebView page as it is and only updates the counters and
            // list.
            if (!isRefresh) {
                refreshWebView();
            }
            refreshUserOper();
            ReportActionUtils.reportNewDetail(tabId, contentType, newId, "进入观看");
        } else if (status == 500) {
            showUpdateDlg("服务器错误");
            adapter.removeAllHeaderView();
        }
    }

    /**
     * The message "1" marks a parse failure, which also removes the header; the spinner is hidden
     * on every failure.
     */
    @Override
    public void loadDetailFail(String msg) {
        if ("1".equals(msg)) {
            Toast.makeText(SpecialPlayerNewActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
            adapter.removeAllHeaderView();
        }
        progress_view.setVisibility(View.GONE);
    }

    @Override
    public void loadShareConfig(InfoShareConfigBean config) {
        this.configBean = config;
    }

    /**
     * pageCount follows the page the server confirmed, so a failed request does not advance
     * paging.
     */
    @Override
    public void loadCommentsSuccess(int page, NewComents comments) {
        if (comments.getStatus() == 200) {
            pageCount = page;
            pageTotal = comments.getData().getTotal();
            int records = comments.getData().getRecords();
            if (records != 0) {
                text_comment_volume.setText(records + "");
                text_comment_volume.setVisibility(View.VISIBLE);
            }
            homeNews.removeAll(commnets);
            if (comments.getData().getPage() == 1) {
                commnets.clear();
                commnets.addAll(comments.getData().getRows());
            } else {
                commnets.addAll(comments.getData().getRows());
            }
            homeNews.addAll(commnets);
            int commentSiz = commnets.size();
            homeNews.remove(noCommet);
            if (commentSiz == 0) {
                homeNews.add(homeNews.size() - commentSiz, noCommet);
            }
            adapter.notifyDataSetChanged();
            adapter.removeFooterView(head_progress);
        }

        recycler_view.onRefreshComplete();
        // The scroll waits 500ms so the list has laid out the new rows. It repeats after every
        // successful comment load while the "scroll" extra or chat is present.
        if (isScrollToComment) {
            image_comment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srcolltoComment();
                }
            }, 500);
        }
        if (!StringUtils.isEmpty(chat)) {
            image_comment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srcolltoComment();
                }
            }, 500);
        }
    }

    @Override
    public void loadCommentsFail() {
        recycler_view.onRefreshComplete();
    }

    /**
     * Picks one ad at random: with 3 ads, nextInt returns 0, 1 or 2. The ad reaches homeNews only
     * through findRecommendSuccess, which re-inserts it at the front of the recommendations.
     */
    @Override
    public void getAdInfoSuccess(AdBaseBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                List<AdBean> beans1 = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    beans1.add(bean.getData().get(i));
                }
                if (beans1.size() > 0) {
                    beans = beans1.get(new Random().nextInt(beans1.size()));
                    recommends.add(0, beans);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists of 1 to 3 entries fill the icon slots in order; empty lists and lists of four or more
     * show nothing. Exceptions are swallowed.
     */
    @Override
    public void getRecommendSmallsSuccess(SmallServiceEntity entity) {
        try {

            if (entity.getData() != null && entity.getData().size() > 0 && entity.getData().size() < 4) {
                int index = 0;
                for (SmallServiceEntity.SmallEntiry info : entity.getData()) {
                    info.getPosition();
                    index++;
                    if (index == 1) {
                        showSmall(image_small1, info, close1);
                    } else if (index == 2) {
                        showSmall(image_small2, info, close2);
                    } else if (index == 3) {
                        showSmall(image_small3, info, close3);
                    } else if (index == 4) {
                        showSmall(image_small4, info, close4);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Appends each lit badge name with a trailing space to the date line, for example "date · A B
     * ".
     */
    @Override
    public void findBadgeList(List<BadgeListBean> badgeListBeans) {
        StringBuilder badgeName = new StringBuilder();
        if (badgeListBeans != null && badgeListBeans.size() > 0) {
            for (BadgeListBean badge : badgeListBeans) {
                if (badge.getIsLight() != 0) {
                    badgeName.append(badge.getBadgeName() + " ");
                }
            }
        }
        if (!StringUtils.isEmpty(badgeName)) {
            String temp = text_time.getText().toString();
            text_time.setText(temp + " · " + badgeName.toString());
        }
    }

    @Override
    public void findIntegralUrl(String url) {

    }

    /**
     * Defaults for the page styles; onCreate replaces all three from resources and font
     * preferences before any page is built.
     */
    String txt_color = "#222222";

    // webView 赋值
    String fontSize = "20px";
    String color = "#000000";


    /**
     * Keys match what onCreate restores; chat, taskId and the scroll flag are not saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("FROM", tabId);
        outState.putString("ID", newId);
        outState.putString("COLUMNID", columnId);
        outState.putInt("filetype", filetype);
        outState.putString("title", title);
        outState.putString("createUserName", createUserName);
        outState.putString("userIcon", userIcon);
        outState.putString("createDate", createDate);
        outState.putInt("isFoll", isFoll);
        outState.putString("url", mvpUrl);
        outState.putString("imageUrl", imageUrl);
        super.onSaveInstanceState(outState);
    }

    private boolean isSpeek = false;

    @Override
    public void scanCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * Taken from the "CHAT" extra; when non-empty, comment loads scroll to the comments.
     */
    private String chat;

    /**
     * Called by CommentPopWindow with the text, an optional image, whether to forward as well, and
     * the contact id to attach.
     */
    @Override
    public void sendCallBack(String str, boolean isAllArtic, Uri uri, String userId) {
        this.userId = userId; // 暂存评论的联系人id，发送评论时需要使用
        commitForwardFinal(str, uri, isAllArtic);
    }

    /**
     * Request code 1200; its result reaches the popup through onActivityResult.
     */
    @Override
    public void subjectCallBack() {
        startActivityForResult(new Intent(this, SubjectSelectActivity.class), 1200);

    }

    @Override
    public void emojiCallBack() {

    }

    @Override
    public void callCallBack() {
        startActivityForResult(new Intent(this, CallUserActivity.class), RESULT_CODE);
    }


    @Override
    public void picCallBack() {

    }

    private boolean isPause = false;

    /**
     * Pauses both players, whichever one is currently playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        video_player.onVideoPause();
        videoPlayer.onVideoPause();
    }

    /**
     * Clearing the callbacks before releasing all videos keeps player events from reaching this
     * activity while it finishes.
     */
    @Override
    public void onBackPressed() {
        //释放所有
        video_player.setVideoAllCallBack(null);
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    /**
     * Contact id from the last sendCallBack, sent with comments; null until the popup supplies
     * one.
     */
    private String userId;


    /**
     * Finds and sizes the views; initDialog runs first so the dialog exists before anything can
     * open it. Both players are set to half the screen width in height, so 1080px gives 540px, and
     * the header cover shares the same params object.
     */
    private void initView() {
        initDialog();
        videoPlayer = (uiStandardGSYVideoPlayer) findViewById(R.id.videoPlayer);
        image_left1 = (ImageView) findViewById(R.id.image_left1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = getResources().getDisplayMetrics().widthPixels / 2;
        videoPlayer.setLayoutParams(layoutParams);
        img_laba = (ImageView) findViewById(R.id.img_laba);
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        super_like_layout_comment = (SuperLikeLayout) findViewById(R.id.super_like_layout_comment);
        initLike();
        recycler_view = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));

        // The landing animator runs adds, removes, moves and changes over 1000ms each.
        recycler_view.getRefreshableView().setItemAnimator(new LandingAnimator(new OvershootInterpolator(1)));
        recycler_view.getRefreshableView().getItemAnimator().setAddDuration(1000);
        recycler_view.getRefreshableView().getItemAnimator().setRemoveDuration(1000);
        recycler_view.getRefreshableView().getItemAnimator().setMoveDuration(1000);
        recycler_view.getRefreshableView().getItemAnimator().setChangeDuration(1000);
        text_comment_volume = (TextView) findViewById(R.id.text_comment_volume);
        text_zan = (TextView) findViewById(R.id.text_zan);
        text_share_volume = (TextView) findViewById(R.id.text_share_volume);
        image_comment = (ImageView) findViewById(R.id.image_comment);
        image_comment.setImageResource(AppStyleManager.COMMENT);

        progress_view = findViewById(R.id.progress_view);
        image_collect = (ImageView) findViewById(R.id.image_collect);
        image_zan = (ImageView) findViewById(R.id.image_zan);
        image_share = (ImageView) findViewById(R.id.image_share);
        image_share.setImageResource(AppStyleManager.SHARE);

        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));


        head_progress = LayoutInflater.from(this).inflate(R.layout.head_progress_view, null);

        item_news_webview = LayoutInflater.from(this).inflate(R.layout.item_special_player_webview, null);
        video_player = (uiStandardGSYVideoPlayer) item_news_webview.findViewById(R.id.video_player);
        image_player = (ImageView) item_news_webview.findViewById(R.id.image_player);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_player.getLayoutParams();
        params.height = getResources().getDisplayMetrics().widthPixels / 2;
        video_player.setLayoutParams(params);
        image_player.setLayoutParams(params);

        zan_count = (TextView) item_news_webview.findViewById(R.id.zan_count);

        video_player.showTimeLen(false);
        news_title = (TextView) item_news_webview.findViewById(R.id.news_title);
        text_time = (TextView) item_news_webview.findViewById(R.id.text_time);
        text_dian = (TextView) item_news_webview.findViewById(R.id.text_dian);
        webView = (WebView) item_news_webview.findViewById(R.id.webView);
        textview_comment_desc = (MarqueeTextView) findViewById(R.id.textview_comment_desc);
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));

    }

    /**
     * Comments are the tail of homeNews, so the item count minus the comment count is the first
     * comment; with no comments, the last item is used. For example, 20 items and 5 comments
     * scroll to position 15.
     */
    private void srcolltoComment() {
        if (commnets.size() > 0) {
            recycler_view.getRefreshableView().scrollToPosition(adapter.getItemCount() - commnets.size());
        } else {
            recycler_view.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    /**
     * Wires the header and bottom-bar buttons. Both share buttons apply the same rules: isShare 1
     * blocks sharing, and only isPublish 1 opens the dialog.
     */
    private void initViewEvent() {
        item_news_webview.findViewById(R.id.image_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newDetail == null || newDetail.getData() == null) {
                    ToastUtil.show("本文章不支持转发");
                    return;
                }
                if (newDetail.getData().getIsShare() == 1) {
                    ToastUtil.show("抱歉，该文章不支持分享");
                } else {
                    if (newDetail.getData().getIsPublish() == 1) {
                        showSharedDlg();
                    } else {
                        ToastUtil.show("本文章不支持转发");
                    }
                }

            }
        });
        item_news_webview.findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        image_left1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newDetail == null || newDetail.getData() == null) {
                    return;
                }
                int isComment = newDetail.getData().getIsComment();
                if (isComment == 1) {
                    ToastUtil.show("抱歉，该文章不支持评论");
                    return;
                }
                popWindow = new CommentPopWindow(SpecialPlayerNewActivity.this, textview_comment_desc.getText().toString(), layout_comment);
                popWindow.setCommentCallBack(SpecialPlayerNewActivity.this);
                popWindow.setNewsId(newId);
                popWindow.showPop(layout_comment);
            }
        });

        // isConnection 1 disables collecting. Otherwise the icon, the local flag and the request
        // flip at once, without waiting for the server.
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newDetail != null && newDetail.getData() != null && newDetail.getData().getIsConnection() == 1) {
                    ToastUtil.show("抱歉，该文章不支持收藏");
                    return;
                }
                if (newDetail != null && newDetail.getData() != null) {
                    if (newDetail.getData().getIsCollection() == 0) {
                        collectNews(newId);
                        saveUserLogs(newId, "collect");
                        newDetail.getData().setIsCollection(1);
                        image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "收藏");
                        showCollectPop(true);
                    } else {
                        unCollectNews(newId);
                        saveUserLogs(newId, "uncollect");
                        newDetail.getData().setIsCollection(0);
                        image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "取消收藏");
                        showCollectPop(false);
                    }
                }
            }
        });

        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newDetail != null && newDetail.getData() != null) {
                    int isAgree = newDetail.getData().getIsAgree();
                    if (isAgree == 1) {
                        ToastUtil.show("抱歉，该文章不支持点赞");
                        return;
                    }
                    zanClick(image_comment);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newDetail == null || newDetail.getData() == null) {
                    ToastUtil.show("本文章不支持转发");
                    return;
                }
                if (newDetail.getData().getIsShare() == 1) {
                    ToastUtil.show("抱歉，该文章不支持分享");
                } else {
                    if (newDetail.getData().getIsPublish() == 1) {
                        showSharedDlg();
                    } else {
                        ToastUtil.show("本文章不支持转发");
                    }
                }

            }
        });
        text_comment_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (commnets.size() > 0) {
                    recycler_view.getRefreshableView().scrollToPosition(adapter.getItemCount() - commnets.size());
                } else {
                    recycler_view.getRefreshableView().scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
        image_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srcolltoComment();
            }
        });
        // Replaces the default start handling; only a successful clickStart enables the scroll
        // hand-off.
        video_player.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (video_player.clickStart()) {
                    isVideo = true;
                }
            }
        });
    }


    /**
     * 点赞
     *
     * @param view
     */
    private void zanClick(View view) {
        // While a burst is still running, a tap only adds to it and changes nothing else.
        // Otherwise it toggles the like: unliking lowers the count but never below 0 (1 becomes 0
        // and hides the badge), and liking animates and raises it. The same clickZan request goes
        // out either way, and the app handler gets the new state, count and id.
        if (super_like_layout_comment.hasAnimation()) {
            anaimateZan(view);
        } else {
            Message msg = Message.obtain();
            msg.what = 10000;
            ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");
            commonPresenter.clickZan(newId, "2");
            if (barRow.getIsAgreeByMe() == 1) {
                int agreeCount = barRow.getAgreeCount() - 1 == -1 ? 0 : barRow.getAgreeCount() - 1;
                barRow.setAgreeCount(agreeCount);
                barRow.setIsAgreeByMe(0);
                image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                if (agreeCount == 0) {
                    text_zan.setVisibility(View.GONE);
                } else {
                    text_zan.setVisibility(View.VISIBLE);
                }
                text_zan.setText("" + agreeCount);
                msg.arg2 = agreeCount;
                saveUserLogs(newId, "cancelThumbsUp");
            } else {
                anaimateZan(view);
                barRow.setAgreeCount(barRow.getAgreeCount() + 1);
                barRow.setIsAgreeByMe(1);
                image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                if (barRow.getAgreeCount() > 0) {
                    text_zan.setVisibility(View.VISIBLE);
                }
                text_zan.setText("" + barRow.getAgreeCount());
                msg.arg2 = barRow.getAgreeCount();
                saveUserLogs(newId, "thumbsUp");
            }
            msg.arg1 = barRow.getIsAgreeByMe();
            msg.obj = newId;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }
    }


    /**
     * A full-size focusable popup anchored below the collect icon; it closes itself after 2
     * seconds.
     */
    private void showCollectPop(boolean isCollect) {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_collection, null);
        final PopupWindow popupwindow = new PopupWindow(v, -1, -1, true);
        popupwindow.setContentView(v);
        TextView tv_col = (TextView) v.findViewById(R.id.tv_collection);
        if (isCollect) {
            tv_col.setText("收藏成功");
        } else {
            tv_col.setText("取消收藏");
        }
        popupwindow.showAsDropDown(image_collect);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupwindow.dismiss();
            }
        }, 2000);
    }


    /**
     * Resets the given player and points it at the article's title file path, with caching on, the
     * cover image, and the duration of the first video info entry when there is one.
     */
    private void setVideoUrl(final uiStandardGSYVideoPlayer videoPlayer) {

        //增加封面
        videoPlayer.release();
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.loadCoverImage(newDetail.getData().getVideoCover());
        videoPlayer.setUp(newDetail.getData().getTitleFilePath(), true, "");
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setPlayCounts("");
        if (newDetail.getData().getContentVideoInfo() != null && newDetail.getData().getContentVideoInfo().size() > 0) {
            DateUtil.setTimeLen(videoPlayer, newDetail.getData().getContentVideoInfo().get(0).getTimeLen());
        }
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.startWindowFullscreen(SpecialPlayerNewActivity.this, true, true);
            }
        });
    }

    /**
     * 初始化资源
     */
    private void initLike() {
        // The emoji images are the burst pool, the ten digit images are listed 0 to 9 so each
        // index matches its digit, and the three level images label combo levels.
        BitmapProvider.Builder builder = new BitmapProvider.Builder(this);
        builder.setDrawableArray(new int[]{R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8, R.mipmap.emoji_10,
                R.mipmap.emoji_11, R.mipmap.emoji_18, R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});//drawable数组
        builder.setNumberDrawableArray(new int[]{R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1,
                R.mipmap.multi_digg_num_2, R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4,
                R.mipmap.multi_digg_num_5, R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7,
                R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9});//数字图片
        builder.setLevelDrawableArray(new int[]{R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3});//三个级别的文字图片
        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }

    /**
     * The share text is the article as plain text with all whitespace removed, cut to 50
     * characters; for example, "Hello world\n" becomes "Helloworld". Config values win when
     * present, and the article title, that text and the title image (or the author's photo when
     * there is none) fill the gaps. A file type of 0 is sent as 3.
     */
    private void showSharedDlg() {
        if (newDetail == null || newDetail.getData() == null) return;
        String content = newDetail.getData().getContent();

        String shareContent = "";
        if (TextUtils.isEmpty(content)) {
            shareContent = "";
        } else {
            String regex = "\\s*|\t|\r|\n";
            shareContent = StringUtils.Html2Text(content);
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(shareContent);
            shareContent = m.replaceAll("");
            int maxLength = 50;
            if (shareContent.length() > maxLength) {
                shareContent = shareContent.substring(0, maxLength);
            }
        }
        // The share link carries the article id and the current user id; a vote article also gets
        // shareVote=1.
        String shareUrl = String.format("https://share.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", newDetail.getData().getId(), LoginKeyUtil.getBizUserId());
        if (!StringUtils.isEmpty(path_vote)) {
            shareUrl = shareUrl + "&shareVote=1";
        }
        if (newDetail.getData().getFileType() == 0) {
            newDetail.getData().setFileType(3);
        }
        String shareTitle = "";
        String configcontext = "";
        String configimg = "";
        if (configBean != null) {
            shareTitle = configBean.getShareTitle();
            configcontext = configBean.getShareContext();
            configimg = configBean.getShareImg();
            if (StringUtils.isEmpty(shareTitle)) {
                shareTitle = newDetail.getData().getTitle();
            }
            if (StringUtils.isEmpty(configcontext)) {
                configcontext = shareContent;
            }
            if (StringUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                String shareImgUrl = "";
                if (StringUtils.isEmpty(configimg)) {
                    shareImgUrl = newDetail.getData().getCreateUserPhoto();
                } else {
                    shareImgUrl = configimg;
                }
                initSharedDlg(newDetail.getData().getId(), "2", shareTitle, configcontext, shareImgUrl, shareUrl, taskId, newDetail.getData().getFileType());
            } else {
                String shareImgUrl = "";
                if (StringUtils.isEmpty(configimg)) {
                    shareImgUrl = newDetail.getData().getTitleFilePath();
                } else {
                    shareImgUrl = configimg;
                }
                initSharedDlg(newDetail.getData().getId(), "2", shareTitle, configcontext, shareImgUrl, shareUrl, taskId, newDetail.getData().getFileType());
            }

        } else {
            if (StringUtils.isEmpty(shareTitle)) {
                shareTitle = newDetail.getData().getTitle();
            }
            if (StringUtils.isEmpty(configcontext)) {
                configcontext = shareContent;
            }
            if (StringUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                String shareImgUrl = "";
                if (StringUtils.isEmpty(configimg)) {
                    shareImgUrl = newDetail.getData().getCreateUserPhoto();
                } else {
                    shareImgUrl = configimg;
                }
                initSharedDlg(newDetail.getData().getId(), "2", shareTitle, configcontext, shareImgUrl, shareUrl, taskId, newDetail.getData().getFileType());
            } else {
                String shareImgUrl = "";
                if (StringUtils.isEmpty(configimg)) {
                    shareImgUrl = newDetail.getData().getTitleFilePath();
                } else {
                    shareImgUrl = configimg;
                }
                initSharedDlg(newDetail.getData().getId(), "2", shareTitle, configcontext, shareImgUrl, shareUrl, taskId, newDetail.getData().getFileType());
            }
        }
        // Resets the forward-target list under the same 6001 style that commitForward sends,
        // before the local share options open.
        Common.setUser_list(6001, new ArrayList<>());
        showShareLocal();
    }

    /**
     * 转发
     *
     * @param comment
     */
    public void commitForwardFinal(final String comment, final Uri uri, final boolean isSelect) {
        // With an image, its real path is uploaded first; a missing file leaves the map empty.
        // Only after a successful upload are the forward (when selected) and the comment sent with
        // the returned path. Without an image, both use an empty path.
        if (uri != null) {
            HashMap<String, File> fileHashMap = new HashMap<>();
            String filePath = FileUtil.getRealPathFromUri(this, uri);
            File fileImage = new File(filePath);
            if (fileImage.exists()) {
                fileHashMap.put("file", fileImage);
            }
            new UploadUtil(this).getPicPath(fileHashMap, new UploadUtil.PathCallBack() {
                @Override
                public void success(String path) {
                    // 发表评论
                    if (isSelect) { //选中时同时转发
                        commitForward(path, comment);
                    }
                    checkComment(path, comment);
                }

                @Override
                public void failure(String msg) {
                    ToastUtil.show("失败!");

                }
            });
        } else {
            if (isSelect) { //选中时同时转发
                commitForward("", comment);
            }
            checkComment("", comment);
        }

    }

    /**
     * Posts the forward with style 6001, adding filePath only when an image was uploaded, and logs
     * a share behaviour; a non-200 reply shows the server's message.
     */
    private void commitForward(String path, String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", newId + "");
        params.put("comment", comment);
        if (!StringUtil.isEmpty(path)) {
            params.put("filePath", path);
        }
        params.put("contentStyle", "6001");
        Log.i("follow", "contentId = " + newId);
        Log.i("follow", "comment = " + comment);
        Log.i("follow", "filePath = " + path);
        Log.i("follow", "contentStyle = 6001");
        saveUserLogs(newId, "share");
        new HttpProxy().commitForward(params, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override
            public void success(BaseNullEntity returnData) {
                if (returnData.getStatus() == 200) {
                    ToastUtil.show("转发成功!");
                } else {
                    ToastUtil.show(returnData.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show("网络不给力!");
            }
        });
    }
}
