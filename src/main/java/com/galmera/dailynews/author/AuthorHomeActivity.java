/*
 * Shows an author's profile page: a header picked from several layouts, the author's counts and
 * badges, a strip of recent visitors, tabs of the author's columns, and quick-entry menus built
 * from server data. onCreate reads userId and userName, building the tab pager, then starts
 * several requests that run on their own. loadCreater fills the header and then calls loadColumn;
 * checkRMH leads to getMenu and the top, floating and bottom menus; loadVisitRecord fills the
 * visitor strip; loadMessage prepares the chat conversation; http_judgeIsFriend sets the friend
 * state for logged-in users. The callbacks share fields such as yidahaoId, photoUrl, isFriend and
 * the header view references, and addTopView rebinds those references each time it runs. Header
 * buttons go through onClick, the overflow menu fragment calls back into the click*View methods,
 * and a local "refreshUser" broadcast or onReceive reloads the author data.
 */
package com.galmera.dailynews.author;

import android.animation.Animator;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.github.fastshape.MyLinearLayout;
import com.github.fastshape.MyTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BizPagerAdapter;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.author.adapter.AuthorItemAdapter;
import com.galmera.dailynews.author.bean.AuthorBean;
import com.galmera.dailynews.author.bean.SmallEntiry;
import com.galmera.dailynews.author.entity.MenuEntity;
import com.galmera.dailynews.author.entity.VisitRecordBean;
import com.galmera.dailynews.content.DetailsSmallAdapter;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.follow.FollowAndFansActivity;
import com.galmera.dailynews.group.EditRemarkActivity;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.message.DirectMessageBean;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.poplist.PopListAdapter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.util.AnimationUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.view.MarqueeTextView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HighlightColors;

/**
 * The activity is also the callback target of the overflow menu fragment, the column fragments,
 * the small-item adapter and the message interface, so those components call straight back into
 * its methods.
 */
public class AuthorHomeActivity extends BasicActivity
        implements View.OnClickListener, AuthorHomeMenuFragment.ClickableChildView, CountryAllFragment.OnFragmentInteractionListener, DetailsSmallAdapter.OnItemClickListener, MessageInterface {
    /**
     * Passed as the card type to ShareDialog.setShareData in initSharedDlg; being static, a change
     * here affects every instance of this page.
     */
    public static int cardType = 10;
    private TextView txt_userName;
    private MyTextView btn_follow;
    private TextView gz_bottom;
    /**
     * Count labels rebound by addTopView whenever a header layout is inflated; txt_fsnum holds the
     * fan count that changeFansCount reads back and parses as an integer.
     */
    private TextView txt_fsnum, txt_ttnum, txt_gznum, txt_hznum;
    private MarqueeTextView txt_jianjie;
    private TextViewDrawable txt_renzheng;
    private CircleImageView icon_head, icon_head1;
    private MyLinearLayout ll_followme, ll_fans;
    private LinearLayout linearlayout, ll_bottom_menu, ll_menu, ll_bottom_input;
    /**
     * Author shown on this page; restored from saved state before the intent, sent as the key of
     * most requests, and stripped of '-' characters when used as the chat user name.
     */
    private String userId;
    private String userName;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private LinearLayout ll_other, ll_personl;
    /**
     * The same list object is held by BizPagerAdapter, so loadColumn clears and refills it in
     * place instead of assigning a new list.
     */
    private ArrayList<Colum> colums;
    private BizPagerAdapter adapter;
    private ArrayList<BizListFragment> fragments;
    private CommonPresenter commonPresenter;
    /**
     * Certification text from the author data, passed to each CountryAllFragment when the tabs are
     * built; it stays an empty string until loadCreater sets it.
     */
    private String identifyInfo = "";
    /**
     * Progress dialog for sendMessage; showProgress1 and dismissProgress1 both check it for null
     * and do nothing while it is null.
     */
    protected MaterialDialog pdialog;
    private EditText edit_text;
    private TextView btn_release;
    private View line1;
    private TextView txt_empty;
    private ImageView img_more;
    /**
     * Single chat conversation with the author, set by loadMessage; sendMessage refuses to send
     * while it is null and onResume calls loadMessage again in that case.
     */
    private Conversation mConv;
    private RelativeLayout rl_visit;
    private LinearLayout ll_visit;
    private MyTextView btn_msg;
    private LinearLayout backIcon;
    ImageView lv_author_2;
    private TextView btn_friend;
    private ImageView img_isFriend;
    private ImageView img_input;
    private TextView btn_renzheng, btn_edit;
    protected ImmersionBar mImmersionBar;
    private int toutiao;

    /**
     * Scratch wrapper for a tab's custom view; each tab callback and initColoumFragment replace
     * it, so it carries no state between calls.
     */
    ViewHolder holder;
    private ViewPagerIndicator indicator;
    private int screenWidth;
    private LayoutInflater mLayountInflater;
    private DetailsSmallAdapter smallAdapter;
    String photoUrl = "";
    String[] imageUrls = new String[1];
    private ImageView img_v;
    /**
     * Armed in onCreate only when the intent has a "follow" extra and the user is logged in;
     * loadCreater then follows an unfollowed author automatically and http_judgeIsFriend sends a
     * friend request to a non-friend.
     */
    private boolean isFollow = false;
    /**
     * Copied from the author data only when true, then handed to EditRemarkActivity by
     * clickSettingView.
     */
    private boolean isStarFriend = false;
    /**
     * Author's account id set by loadCreater; when it is non-empty, follow, menu clicks, entering
     * and leaving the page are also reported through commonPresenter. checkRMH reads the id into a
     * local variable of the same name and leaves this field untouched.
     */
    private String yidahaoId = "";
    ShareDialog shareDialog;
    private ViewPager vp_news;
    private LinearLayout ll_small_service;
    private FrameLayout ll_top_new;
    private ImageView image_small1, image_small2, image_small3, image_small4;
    private ImageView image_small1_r, image_small2_r, image_small3_r, image_small4_r;
    /**
     * Milliseconds the floating quick-entry slots stay shown before the shared timer animates them
     * out; the timers built from it tick every 10 ms and do nothing on each tick.
     */
    private int smallTime = 4000;
    private RelativeLayout rl_small_1, rl_small_2, rl_small_3, rl_small_4;
    /**
     * True while the floating slots are shown after a click or smallAnimShow; it stops the handler
     * from replaying the show animation and stops the per-slot timer in showSmall from hiding a
     * slot.
     */
    private boolean isSmallShow;
    private ImageView close1, close2, close3, close4;
    /**
     * Shared countdown started by slot clicks and smallAnimShow; when it ends it clears
     * isSmallShow and runs the hide animation on all four slot containers.
     */
    CountDownTimer timer = new CountDownTimer(smallTime, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            isSmallShow = false;
            animHide(rl_small_1);
            animHide(rl_small_2);
            animHide(rl_small_3);
            animHide(rl_small_4);

        }
    };
    /**
     * Top and floating entries collected by getMenu; entries are only ever appended, so a second
     * getMenu response adds to those already held rather than replacing them.
     */
    private List<SmallEntiry> smallsTopList = new ArrayList<>();
    private List<SmallEntiry> smallsFloatList = new ArrayList<>();
    /**
     * Message code that handler answers by animating the four slot containers in, but only while
     * isSmallShow is false.
     */
    private static final int HANDLER_ANIM = 1111;
    private static final int REQUEST_CODE_SCAN = 1;
    /**
     * Created during construction with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that creates the activity; smallAnimShow posts HANDLER_ANIM to it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_ANIM:
                    if (!isSmallShow) {
                        animShow(rl_small_1);
                        animShow(rl_small_2);
                        animShow(rl_small_3);
                        animShow(rl_small_4);
                    }
                    break;
            }
        }

    };
    /**
     * Friend state from http_judgeIsFriend, set false by http_deleteFriend; clickSettingView and
     * clickBlackListView refuse to act while it is false.
     */
    private boolean isFriend = false;

    /**
     * 动画显示
     */
    private void animShow(View view) {
        // Runs AnimUtils.inAnim on the view with a listener that ignores every event, so nothing
        // changes when the animation ends and callers keep isSmallShow themselves.
        AnimUtils inAnim = new AnimUtils(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        inAnim.inAnim();
    }

    /**
     * 动画隐藏
     */
    private void animHide(View view) {
        // Runs AnimUtils.outAnim with a listener that ignores every event; visibility and
        // isSmallShow are left to the caller, which for the shared timer clears isSmallShow before
        // calling this.
        AnimUtils outAnim = new AnimUtils(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        outAnim.outAnim();
    }

    /**
     * Handler of the iv_zxing button, which only header style 0 binds; it opens the code dialog.
     */
    private void getZxing() {
        initDialog();
    }

    /**
     * 二维码弹窗
     */
    private void initDialog() {
        // Builds the dialog from base_dialog_zxing with the BaseDialog style, lets back or outside
        // touches cancel it, and shows it; a new dialog is created on every click.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.base_dialog_zxing, null);
        builder.setView(layout);

        AlertDialog mDialog = builder.create();
        mDialog.setCancelable(true);

        ImageView iv_image = (ImageView) layout.findViewById(R.id.iv_image_zxing);
        TextView tv_zxing = (TextView) layout.findViewById(R.id.tv_zxing);

        tv_zxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mDialog.show();


    }


    /**
     * Set-up order matters: identity first, then the tab pager, then views, then the requests
     * whose callbacks write into those views and the shared lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class already sees false while its own
        // onCreate runs.
        isSwipe = false;
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window shifts to keep the focused bottom input visible instead of
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Logger.d("xyp", "authorhome");
        setContentView(R.layout.activity_author_home);
        ButterKnife.bind(this);
        mLayountInflater = LayoutInflater.from(this);
        commonPresenter = new CommonPresenter(this);
        screenWidth = CommonUtil.getScreenWidth(this);
        Intent intent = getIntent();
        // Saved state wins over the intent so a recreated activity keeps the author it was
        // showing; onSaveInstanceState writes the same two keys.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            userName = savedInstanceState.getString("userName");
        } else {
            userId = intent.getStringExtra("userId");
            userName = intent.getStringExtra("userName");
        }

        // A "follow" extra arms auto-follow only for logged-in users; for others it only shows a
        // login hint and isFollow stays false.
        if (intent.hasExtra("follow")) {
            if (LoginKeyUtil.isLogin()) {
                isFollow = true;
            } else {
                ToastUtil.show("亲，请先登录哟~");
            }
        }
        colums = new ArrayList<>();
        menuEntity = new ArrayList<>();
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        // The adapter starts with the empty fragments and colums lists; initColoumFragment and
        // loadColumn fill those same lists later and notify the adapter.
        adapter = new BizPagerAdapter(getSupportFragmentManager(), fragments, colums);
        // With autoRefresh true, the tab layout rebuilds its tabs whenever the pager adapter's
        // data changes, which initColoumFragment depends on when it styles each tab right after
        // notifyDataSetChanged.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        // initView must run before the requests below because their callbacks use the views it
        // binds; several of those references are replaced once loadCreater inflates a header.
        initView();
        loadCreater();
        checkRMH();
        loadVisitRecord();
        loadMessage();
        // The friend check needs a logged-in user; otherwise isFriend stays false and the friend
        // and message buttons keep the header layout's defaults.
        if (LoginKeyUtil.isLogin()) {
            http_judgeIsFriend();
        }

        // Reports the page visit with "0"; onDestroy sends the same report with "1".
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), userId, userName, "作者详情", "0");
        // Registered here and unregistered in onDestroy, so every created activity holds one
        // registration.
        registerReceiver();
    }

    /**
     * Binds the views of the activity layout that do not depend on the header style and wires the
     * bottom input swap, the tab styling and the floating close buttons. icon_head, txt_userName,
     * txt_renzheng and txt_jianjie are bound here first and replaced by addTopView.
     */
    private void initView() {
        rl_visit = (RelativeLayout) findViewById(R.id.rl_visit);
        ll_visit = (LinearLayout) findViewById(R.id.ll_visit);
        img_more = (ImageView) findViewById(R.id.img_more);
        txt_userName = (TextView) findViewById(R.id.txt_userName);
        txt_renzheng = (TextViewDrawable) findViewById(R.id.txt_renzheng);
        txt_jianjie = (MarqueeTextView) findViewById(R.id.txt_jianjie);
        icon_head = (CircleImageView) findViewById(R.id.icon_head);
        icon_head1 = (CircleImageView) findViewById(R.id.icon_head1);
        gz_bottom = (TextView) findViewById(R.id.gz_bottom);
        line1 = findViewById(R.id.line1);
        txt_empty = (TextView) findViewById(R.id.txt_empty);
        img_input = (ImageView) findViewById(R.id.img_input);
        ll_bottom_input = (LinearLayout) findViewById(R.id.ll_bottom_input);
        ll_bottom_menu = (LinearLayout) findViewById(R.id.ll_bottom_menu);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);
        btn_release = (TextView) findViewById(R.id.btn_release);
        edit_text = (EditText) findViewById(R.id.edit_text);
        img_isFriend = (ImageView) findViewById(R.id.img_isfriend);
        ll_small_service = findViewById(R.id.ll_small_service);
        vp_news = findViewById(R.id.vp_news);
        indicator = findViewById(R.id.viewPagerIndicator);
        ll_top_new = findViewById(R.id.ll_top_new);
        // Swaps the message input bar back to the bottom menu bar; the opposite swap is done by
        // the chat icon that addBottomMenu adds.
        img_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_bottom_input.setVisibility(View.GONE);
                ll_bottom_input.setAnimation(AnimationUtil.moveToViewBottom());
                ll_bottom_menu.setVisibility(View.VISIBLE);
                ll_bottom_menu.setAnimation(AnimationUtil.moveToViewLocation());
            }
        });

        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending a private message needs a login; a logged-out user is sent to the user
                // center with a hint instead.
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.startUserCenterActivity(AuthorHomeActivity.this);
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    sendMessage();
                }
            }
        });
        // Restyles tab titles on selection changes; a tab without the custom title view gives a
        // null tab_item_text and is skipped, which is the case until initColoumFragment sets the
        // custom views.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_18px));
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    // currThemeColor is the text color picked by updateTheme for the current
                    // theme; unselected tabs go back to tab_font_color.
                    holder.tab_item_text.setTextColor(getResources().getColor(currThemeColor));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //快捷入口图片
        image_small1 = findViewById(R.id.image_small1);
        // The four image slots, their refresh overlays and their containers are indexed 1-4 and
        // addressed in that order by addFloatMenu.
        image_small2 = findViewById(R.id.image_small2);
        image_small3 = findViewById(R.id.image_small3);
        image_small4 = findViewById(R.id.image_small4);

        image_small1_r = findViewById(R.id.image_small1_r);
        image_small2_r = findViewById(R.id.image_small2_r);
        image_small3_r = findViewById(R.id.image_small3_r);
        image_small4_r = findViewById(R.id.image_small4_r);

        rl_small_1 = findViewById(R.id.rl_small_1);
        rl_small_2 = findViewById(R.id.rl_small_2);
        rl_small_3 = findViewById(R.id.rl_small_3);
        rl_small_4 = findViewById(R.id.rl_small_4);

        //小图标关闭按钮
        close1 = findViewById(R.id.close1);
        close2 = findViewById(R.id.close2);
        close3 = findViewById(R.id.close3);
        close4 = findViewById(R.id.close4);
        // Each close button hides only its own slot container and itself; showSmall sets the
        // container visible again whenever it runs for that slot.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close1.setVisibility(View.GONE);
                rl_small_1.setVisibility(View.GONE);
            }
        });
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close2.setVisibility(View.GONE);
                rl_small_2.setVisibility(View.GONE);
            }
        });
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close3.setVisibility(View.GONE);
                rl_small_3.setVisibility(View.GONE);
            }
        });
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close4.setVisibility(View.GONE);
                rl_small_4.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inflates one of seven header layouts by style 0-6 into ll_top_new and points the header
     * fields at that layout's views. Only style 0 binds img_v, btn_friend, ll_right and iv_zxing
     * and calls getdefault; only style 2 binds lv_author_2; style 3 does not rebind txt_jianjie;
     * styles 4-6 attach the click listener to a local btn_msg view and leave the btn_msg field as
     * it was.
     */
    public void addTopView(int style) {
        LinearLayout authorView = null;
        switch (style) {
            case 0:
                // Inflated with a null parent, so the layout root's own layout_* attributes are
                // dropped and ll_top_new applies its default layout params when the view is added.
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_zero, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                authorView.findViewById(R.id.ll_right).setOnClickListener(this);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                txt_jianjie = (MarqueeTextView) authorView.findViewById(R.id.txt_jianjie);
                img_v = (ImageView) authorView.findViewById(R.id.img_v);
                btn_msg = (MyTextView) authorView.findViewById(R.id.btn_msg);
                btn_msg.setOnClickListener(this);
                btn_friend = (TextView) authorView.findViewById(R.id.btn_friend);
                btn_friend.setOnClickListener(this);
                authorView.findViewById(R.id.iv_zxing).setOnClickListener(this);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                // getdefault needs ll_personl, ll_other and btn_renzheng, which are all bound just
                // above in this case.
                getdefault();
                break;
            case 1:
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_one, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                txt_jianjie = (MarqueeTextView) authorView.findViewById(R.id.txt_jianjie);
                btn_msg = (MyTextView) authorView.findViewById(R.id.btn_msg);
                btn_msg.setOnClickListener(this);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                break;
            case 2:
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_two, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                lv_author_2 = (ImageView) authorView.findViewById(R.id.lv_author_2);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                txt_jianjie = (MarqueeTextView) authorView.findViewById(R.id.txt_jianjie);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                break;
            case 3:
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_three, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                break;
            case 4:
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_four, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                txt_jianjie = (MarqueeTextView) authorView.findViewById(R.id.txt_jianjie);
                ImageView tx_msg_4 = (ImageView) authorView.findViewById(R.id.btn_msg);
                tx_msg_4.setOnClickListener(this);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                break;
            case 5:
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_five, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                txt_jianjie = (MarqueeTextView) authorView.findViewById(R.id.txt_jianjie);
                TextView tx_msg_5 = (TextView) authorView.findViewById(R.id.btn_msg);
                tx_msg_5.setOnClickListener(this);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                break;
            case 6:
                authorView = (LinearLayout) mLayountInflater.inflate(R.layout.layout_author_style_six, null);
                icon_head = (CircleImageView) authorView.findViewById(R.id.icon_head);
                icon_head.setOnClickListener(this);
                txt_renzheng = (TextViewDrawable) authorView.findViewById(R.id.txt_renzheng);
                btn_follow = (MyTextView) authorView.findViewById(R.id.btn_follow);
                btn_follow.setOnClickListener(this);
                txt_ttnum = (TextView) authorView.findViewById(R.id.txt_ttnum);
                txt_fsnum = (TextView) authorView.findViewById(R.id.txt_fsnum);
                txt_gznum = (TextView) authorView.findViewById(R.id.txt_gznum);
                txt_hznum = (TextView) authorView.findViewById(R.id.txt_hznum);
                ll_followme = (MyLinearLayout) authorView.findViewById(R.id.ll_followme);
                ll_followme.setOnClickListener(this);
                ll_fans = (MyLinearLayout) authorView.findViewById(R.id.ll_fans);
                ll_fans.setOnClickListener(this);
                txt_userName = (TextView) authorView.findViewById(R.id.txt_userName);
                txt_jianjie = (MarqueeTextView) authorView.findViewById(R.id.txt_jianjie);
                TextView tx_msg_6 = (TextView) authorView.findViewById(R.id.btn_msg);
                tx_msg_6.setOnClickListener(this);
                ll_personl = (LinearLayout) authorView.findViewById(R.id.ll_personl);
                ll_other = (LinearLayout) authorView.findViewById(R.id.ll_other);
                btn_edit = (TextView) authorView.findViewById(R.id.btn_edit);
                btn_edit.setOnClickListener(this);
                btn_renzheng = (TextView) authorView.findViewById(R.id.btn_renzheng);
                btn_renzheng.setOnClickListener(this);
                backIcon = (LinearLayout) authorView.findViewById(R.id.back_can);
                backIcon.setOnClickListener(this);
                break;


        }
        // Clearing first makes a reload, from the refresh broadcast or onReceive, replace the old
        // header instead of adding a second one; a style outside 0-6 leaves authorView null, and
        // ViewGroup.addView throws for a null child.
        ll_top_new.removeAllViews();
        ll_top_new.addView(authorView);
    }


    /**
     * 个人默认样式
     */
    private void getdefault() {

        // Sets the name from the current userName, picks the own-profile panel or the visitor
        // panel by comparing userId with the logged-in business id (a null userId counts as
        // someone else), records a visit for other viewers, and refreshes the certification
        // button.
        if (StringUtils.isEmpty(userName)) {
            txt_userName.setText("未知");
        } else {
            txt_userName.setText(userName);
        }

        Log.d("xyp", "========default=========");
        if (userId != null && userId.equals(LoginKeyUtil.getBizUserId())) {
            ll_personl.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.GONE);
        } else {
            ll_personl.setVisibility(View.GONE);
            ll_other.setVisibility(View.VISIBLE);
            // Only a visit by somebody other than the author is recorded, and only when header
            // style 0 is built.
            visitSave();
        }

        loadIsRealName();

    }


    /**
     * Asks the server for the real-name status, with no author id in the request, and styles
     * btn_renzheng from it.
     */
    private void loadIsRealName() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                Log.i("realname===", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Status "200" shows a non-clickable "已认证" badge; any other status, a JSON
                    // error or a failed request shows a clickable "申请认证" button, which onClick
                    // routes to the verification screen.
                    if ("200".equals(jsonObject.getString("status"))) {
                        btn_renzheng.setBackgroundResource(R.drawable.shape_renzheng_bg);
                        btn_renzheng.setText("已认证");
                        btn_renzheng.setClickable(false);
                    } else {
                        btn_renzheng.setText("申请认证");
                        btn_renzheng.setBackgroundResource(R.drawable.shape_4_radius_red);
                        btn_renzheng.setClickable(true);
                    }
                } catch (JSONException e) {
                    btn_renzheng.setText("申请认证");
                    btn_renzheng.setBackgroundResource(R.drawable.shape_4_radius_red);
                    btn_renzheng.setClickable(true);
                }


            }

            @Override
            public void failure(String error) {
                btn_renzheng.setText("申请认证");
                btn_renzheng.setBackgroundResource(R.drawable.shape_4_radius_red);
                btn_renzheng.setClickable(true);
            }
        };
        httpProxy.getVerifyRealName(callback);
    }

    //获取快捷入口列表
    public void getRecommendSmalls(String userId) {
        // Requests recommended quick entries for the given user; a "200" response is parsed into a
        // SmallServiceEntity inside the callback, and failures and JSON errors are passed over
        // silently.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if ("200".equals(json.getString("status"))) {
                        Gson gson = new Gson();
                        SmallServiceEntity com = gson.fromJson(result, SmallServiceEntity.class);
                    }
                } catch (JSONException e) {

                }

            }

            @Override
            public void failure(String error) {

            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        httpProxy.getHomeRecommendSmalls(map, callback);
    }

    /**
     * Maps entries onto the four floating slots in list order; sign counts from 1, so a fifth or
     * later entry matches no branch. Example: six entries fill slots 1-4 and skip entries 5 and 6.
     * An exception from one slot is swallowed and also stops the slots after it from being filled.
     */
    private void addFloatMenu(List<SmallEntiry> list) {
        try {
            int sign = 0;
            for (SmallEntiry small : list) {
                sign++;
                if (sign == 1) {
                    showSmall(image_small1, small, close1, rl_small_1, image_small1_r);
                } else if (sign == 2) {
                    showSmall(image_small2, small, close2, rl_small_2, image_small2_r);
                } else if (sign == 3) {
                    showSmall(image_small3, small, close3, rl_small_3, image_small3_r);
                } else if (sign == 4) {
                    showSmall(image_small4, small, close4, rl_small_4, image_small4_r);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows one floating slot: the container becomes visible, the close button is scheduled or
     * shown, and the icon bitmap is loaded with Glide. Once the bitmap is ready the entry
     * animation runs; when it ends the close button reappears and either a per-entry timer removes
     * the icon or the slot is scheduled to animate out after smallTime while a refresh animation
     * plays.
     */
    private void showSmall(ImageView imageView, SmallEntiry small, ImageView close, RelativeLayout rl_small, ImageView refresh) {
        rl_small.setVisibility(View.VISIBLE);
        // getTimingShowCloseBtn counts seconds, multiplied by 1000 for the timer: 3 gives a 3000
        // ms delay before the close button appears. With zero, isClose == 1 shows the button at
        // once and any other value leaves it as it was.
        if (small.getTimingShowCloseBtn() != 0) {
            CountDownTimer timer1 = new CountDownTimer(small.getTimingShowCloseBtn() * 1000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    close.setVisibility(View.VISIBLE);
                }
            };
            timer1.start();
        } else if (small.getIsClose() == 1) {
            close.setVisibility(View.VISIBLE);
        }
        // Only a successful load reaches onResourceReady, so a slot whose icon fails to load gets
        // no bitmap from here and never runs the entry animation or the hide timers below.
        GlideApp.with(imageView.getContext())
                .asBitmap()
                .load(UriUtil.checkUri(small.getIconUrl()))
                .error(R.mipmap.def_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                imageView.setVisibility(View.VISIBLE);
                                rl_small.setVisibility(View.VISIBLE);
                                // The close and refresh overlays are hidden while the icon
                                // animates in, even if the close-button timer above already showed
                                // the close button.
                                close.setVisibility(View.GONE);
                                refresh.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                close.setVisibility(View.VISIBLE);
                                // A non-zero getTimingSmallProgramClose, also in seconds, hides
                                // the icon and its close button after that delay; 5 hides them
                                // 5000 ms after the entry animation. The container itself stays
                                // visible in this case.
                                if (small.getTimingSmallProgramClose() != 0) {
                                    CountDownTimer timer = new CountDownTimer(small.getTimingSmallProgramClose() * 1000, 10) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            close.setVisibility(View.GONE);
                                            imageView.setVisibility(View.GONE);
                                        }
                                    };
                                    timer.start();
                                } else if (rl_small != null) {
                                    isSmallShow = false;
                                    CountDownTimer timer = new CountDownTimer(smallTime, 10) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            if (!isSmallShow) {
                                                animHide(rl_small);
                                            }
                                        }
                                    };
                                    timer.start();
                                    // The refresh overlay is shown and animated while the hide
                                    // countdown runs; its listener ignores every event.
                                    refresh.setVisibility(View.VISIBLE);
                                    Animator.AnimatorListener listener1 = new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    };
                                    new AnimUtils(refresh, listener1).refreshAnim();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        };
                        new AnimUtils(imageView, listener).startAnim();
                    }
                });

        // A click animates this slot in, marks the slots as shown, starts the shared timer so they
        // hide again after smallTime, and opens the entry through SmallIntentUtils.gotoSmall.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animShow(rl_small);
                isSmallShow = true;
                timer.start();
                SmallIntentUtils.gotoSmall(AuthorHomeActivity.this, "", "", small);
            }
        });
    }

    /**
     * Records that the logged-in business user visited this author's page; the response is only
     * logged and failures are ignored.
     */
    private void visitSave() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                Log.e("loadVisitRecord", result);
            }

            @Override
            public void failure(String error) {

            }
        };
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("homeUser", userId);
        parameterMap.put("visitUser", LoginKeyUtil.getBizUserId());
        httpProxy.visitSave(parameterMap, callback);
    }

    /**
     * Fetches the first page of visitors to this author's page and hands the rows to addVisitView;
     * any exception, including a missing "data" field or null rows, is caught and printed, leaving
     * the strip as it was.
     */
    private void loadVisitRecord() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                Log.e("loadVisitRecord", result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("status").equals("200")) {
                        String mList = json.getString("data");
                        Gson gson = new Gson();
                        VisitRecordBean visitRecordBean = gson.fromJson(mList, VisitRecordBean.class);
                        addVisitView(visitRecordBean.getRows());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("homeUser", userId);
        parameterMap.put("userId", LoginKeyUtil.getBizUserId());
        parameterMap.put("page", "1");
        httpProxy.loadVisitRecord(parameterMap, callback);
    }

    /**
     * Rebuilds the visitor strip. An empty list hides it; otherwise it shows up to nine round
     * avatars, each 30dp square with a 5dp gap before all but the first, and each opening that
     * visitor's author page. The first branch covers 1-9 visitors; 10 or more are cut to the first
     * nine, so 12 visitors draw items 0-8.
     */
    public void addVisitView(List<VisitRecordBean.VisitRecord> mList) {
        if (mList.size() == 0) {
            rl_visit.setVisibility(View.GONE);

        } else {
            rl_visit.setVisibility(View.VISIBLE);
            ll_visit.removeAllViews();
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_30dp);
            int margin1 = getResources().getDimensionPixelSize(R.dimen.margin_5dp);


            // A trailing text view is appended after the avatars, styled black with the
            // textsiz_14px size; no text is set on it here.
            TextView views = new TextView(this);
            if (mList.size() < 10) {
                for (int i = 0; i < mList.size(); i++) {
                    VisitRecordBean.VisitRecord visitRecord = mList.get(i);
                    CircleImageView view = (CircleImageView) View.inflate(this, R.layout.itme_visit_image, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(margin, margin);
                    if (i != 0) {
                        params.leftMargin = margin1;
                    }
                    GlideUtil.with(visitRecord.getPhoto(), view);
                    view.setLayoutParams(params);
                    ll_visit.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiNavigateUtil.startAuthorActivity(AuthorHomeActivity.this, visitRecord.getVisitUser(), visitRecord.getNickName());
                        }
                    });
                }
            } else {
                for (int i = 0; i < 9; i++) {
                    VisitRecordBean.VisitRecord visitRecord = mList.get(i);
                    CircleImageView view = (CircleImageView) View.inflate(this, R.layout.itme_visit_image, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(margin, margin);
                    if (i != 0) {
                        params.leftMargin = margin1;
                    }

                    GlideUtil.with(visitRecord.getPhoto(), view);
                    view.setLayoutParams(params);
                    ll_visit.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiNavigateUtil.startAuthorActivity(AuthorHomeActivity.this, visitRecord.getVisitUser(), visitRecord.getNickName());
                        }
                    });
                }
            }

            views.setTextColor(getResources().getColor(R.color.black));
            views.setTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px));
            ll_visit.addView(views);
            // The strip and the more arrow both open VisitRecordActivity for this author and log a
            // click; these listeners are only attached when at least one visitor was returned.
            ll_visit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AuthorHomeActivity.this, VisitRecordActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    SaveLogsPresenter.getInstance().saveUserLogs(userId, "click");
                }
            });
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AuthorHomeActivity.this, VisitRecordActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    SaveLogsPresenter.getInstance().saveUserLogs(userId, "click");
                }
            });
        }

    }


    //切换主题
    @Override
    public void updateTheme() {
        // Maps the stored "theme" preference (default 0) to one of four styles for both the
        // application and this activity and picks the matching text color for selected tabs; any
        // value outside 0-3 leaves the theme and currThemeColor unchanged, and the color is only
        // changed on API 21 or later. setTheme does not restyle views already inflated, so
        // HighlightColors.applyThemeRecursively is run over the decor view with the new theme.
        int themeValue = PreferenceHelper.getInt("theme", 0);
        if (themeValue == 0) {
            getApplication().setTheme(R.style.AppTheme);
            setTheme(R.style.AppTheme);
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    currThemeColor = R.color.colorPrimary_text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (themeValue == 1) {
            getApplication().setTheme(R.style.AppTheme_blue);
            setTheme(R.style.AppTheme_blue);
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    currThemeColor = R.color.color_theme_blue_text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (themeValue == 2) {
            getApplication().setTheme(R.style.AppTheme_green);
            setTheme(R.style.AppTheme_green);
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    currThemeColor = R.color.color_theme_green_text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (themeValue == 3) {
            getApplication().setTheme(R.style.AppTheme_orange);
            setTheme(R.style.AppTheme_orange);
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    currThemeColor = R.color.color_theme_orange_text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HighlightColors.applyThemeRecursively(getWindow().getDecorView(), getTheme());
    }

    /**
     * Gets or creates the single conversation with the author under App.mTargetAppKey; the chat
     * user name is userId with every '-' removed (for example "a-b-c" becomes "abc"), the same
     * form onClick passes to startMsgChatActivity. A null userId leaves mConv null.
     */
    private void loadMessage() {
        if (userId != null) {
            Log.e("userId----", userId.replace("-", ""));
            mConv = JMessageClient.getSingleConversation(userId.replace("-", ""), App.mTargetAppKey);
            if (mConv == null) {
                mConv = Conversation.createSingleConversation(userId.replace("-", ""), App.mTargetAppKey);
            }
        }
    }

    /**
     * 查询一打号信息，返回的一打号Id不为空时，据此获取用户快捷菜单列表
     */
    public void checkRMH() {
        // The request is keyed by the author's userId; the account id it returns then keys the
        // menu request.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userId", userId);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONObject throws JSONException rather than returning null when "data" is
                    // missing or not an object, so that case ends in the catch below.
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        String yidahaoId = data.getString("yidahaoId");
                        // The id is cached under the "yidahaoId" page flag before the empty check,
                        // so an empty value is cached too, while only a non-empty id goes on to
                        // request the menus.
                        CacheManager.getInstance().saveNewByPageFlag("yidahaoId", yidahaoId);

                        if (!StringUtils.isEmpty(yidahaoId)) {
                            getMenu(yidahaoId);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.rmhCheck(callback, parameterMap);
    }

    private ArrayList<MenuEntity> menuEntity;

    //获取快捷菜单
    public void getMenu(String userId) {
        // Fetches the menu entries for an account id, sent as userId together with position "0"
        // and the fixed centerId "2323", and sorts them by position: 2 becomes a top quick entry,
        // 1 a floating entry, 3 a bottom-bar item, and any other position is dropped. Top and
        // floating entries are copied into SmallEntiry with the menu name used as both title and
        // keywords, so addTopMenu's keyword routing works on menu names.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userId", userId);
        parameterMap.put("position", "0");
        parameterMap.put("centerId", "2323");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    JSONArray data = jsonObject.optJSONArray("data");
                    // data comes from optJSONArray and may be null. A missing array is handled
                    // like a non-200 response.
                    Log.d("xyp,", "getMenu=" + data);
                    if ("200".equals(status) && data != null) {
                        ArrayList<MenuEntity.OneMenu> entiryBanner = new Gson().fromJson(data.toString(),
                                new TypeToken<ArrayList<MenuEntity.OneMenu>>() {
                                }.getType());
                        // Position-3 entries are kept as the original OneMenu objects so their
                        // ids, urls and sub-menu lists reach addBottomMenu.
                        ArrayList<MenuEntity.OneMenu> 底部菜单 = new ArrayList<>();
                        // An empty array changes nothing, not even the bottom bar's visibility;
                        // only a non-200 status or a missing array takes the branch that hides it.
                        if (entiryBanner.size() > 0) {
                            for (int i = 0; i < entiryBanner.size(); i++) {
                                if (entiryBanner.get(i).getPosition() == 2) {//顶部
                                    SmallEntiry smallEntiry = new SmallEntiry();
                                    smallEntiry.setIconUrl(entiryBanner.get(i).getIcon());
                                    smallEntiry.setTitle(entiryBanner.get(i).getName());
                                    smallEntiry.setH5Url(entiryBanner.get(i).getUrl());
                                    smallEntiry.setKeyWords(entiryBanner.get(i).getName());
                                    smallsTopList.add(smallEntiry);
                                } else if (entiryBanner.get(i).getPosition() == 1) {//浮动
                                    SmallEntiry smallEntiry = new SmallEntiry();
                                    smallEntiry.setIconUrl(entiryBanner.get(i).getIcon());
                                    smallEntiry.setTitle(entiryBanner.get(i).getName());
                                    smallEntiry.setH5Url(entiryBanner.get(i).getUrl());
                                    smallEntiry.setKeyWords(entiryBanner.get(i).getName());
                                    smallsFloatList.add(smallEntiry);
                                } else if (entiryBanner.get(i).getPosition() == 3) {//底部菜单
                                    底部菜单.add(entiryBanner.get(i));

                                }
                            }
                            //处理顶部快捷菜单显示
                            if (smallsTopList.size() > 0) {
                                ll_small_service.setVisibility(View.VISIBLE);
                                // ll_small_service is only ever made visible here; with no top
                                // entries it keeps the layout's default visibility.
                                addTopMenu(smallsTopList);
                            }
                            //处理浮动快捷菜单显示
                            if (smallsFloatList.size() > 0) {
                                addFloatMenu(smallsFloatList);
                            }
                            // 处理底部菜单显示
                            if (底部菜单.size() > 0) {
                                addBottomMenu(底部菜单);
                            }


                        }
                    } else {
                        ll_bottom_menu.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.getBottomMenu(parameterMap, callback);
    }

    /**
     * 顶部快捷入口
     */
    public void addTopMenu(List<SmallEntiry> list) {

        // Splits the entries into pages of eight, each page a RecyclerView grid in vp_news:
        // pageCount = ceil(size / 8), so 11 entries make 2 pages and 8 make 1. Every page's
        // AuthorItemAdapter gets the whole list plus its page index and page size, and the grid
        // uses min(size, 4) columns.
        int pageSize = 8;//每页显示数量
        int pageCount = (int) Math.ceil(list.size() * 1.0 / pageSize);
        List<View> viewPages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getApplicationContext()).
                    inflate(R.layout.item_home_entrance_vp, vp_news, false);
            // The column count uses the whole list size, not the page's share: 3 entries give a
            // 3-column grid, while 11 entries give 4 columns on both pages even though the second
            // holds only 3.
            if (list.size() < 4) {
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), list.size()));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            }
            AuthorItemAdapter adapter = new AuthorItemAdapter(getApplicationContext(), list, i, pageSize);
            recyclerView.setAdapter(adapter);
            viewPages.add(recyclerView);

            adapter.setOnItemClickListener(new AuthorItemAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(SmallEntiry url) {
                    Log.i("tag", "url = " + url.toString());
                    // Only entries whose locationUrl is empty are routed by this listener; an
                    // entry with a locationUrl does nothing here.
                    if (StringUtils.isEmpty(url.getLocationUrl()))
                    {
                        // The later contains checks are skipped when keywords are null.
                        if (!StringUtils.isEmpty(url.getKeyWords()) && (url.getKeyWords().equals("电台") || url.getKeyWords().equals("电视"))) {
                            // 电台电视
                            VideoProgramActivity.getInstance(getApplicationContext(), url.getShareUrl(), url.getTitle(), url.getKeyWords());
                        } else if (url.getKeyWords() != null && (url.getKeyWords().contains("司法") || url.getKeyWords().contains("条款") || url.getKeyWords().contains("法律"))) {
                            // Exact keywords "电台" or "电视" are checked first and open
                            // VideoProgramActivity; keywords containing "司法", "条款" or "法律" open
                            // NewsWorkMainActivity_, and those containing "项目" or "机会" open
                            // NewsWorkMainActivity.
                            NewsWorkMainActivity_.getInstance(getApplicationContext());
                        } else if (url.getKeyWords() != null && (url.getKeyWords().contains("项目") || url.getKeyWords().contains("机会"))) {
                            //项目机会
                            NewsWorkMainActivity.getInstance(getApplicationContext());
                        } else {
                            // 非以上,走小程序或SimpleActivity
                            if (url.getLocationParamMap()!=null&&!StringUtils.isEmpty(url.getLocationParamMap().getWxId())) {
                                // A mini-program id in locationParamMap takes priority over any
                                // web page; wxPath is passed on as given, even when empty.
                                WXAppletsUtils.openWXApplets(AuthorHomeActivity.this, url.getLocationParamMap().getWxId(), url.getLocationParamMap().getWxPath());
                            } else {
                                // Only when getServiceNameIntent returns false does the entry open
                                // as a web page; the manager id comes from locationParamMap when
                                // present, else an empty string.
                                if (!UiNavigateUtil.getServiceNameIntent(getApplicationContext(), url.getH5Url(), url.getId() + "", url.getTitle(), "",
                                        url.getLocationParamMap()!=null ? url.getLocationParamMap().getManaerId() : "", "")) {
                                    if (!url.getH5Url().equals("")) {
                                        String shareUrl = url.getShareUrl();

                                        if (!StringUtils.isEmpty(shareUrl)) {
                                            // The query is appended with '&' when the share url
                                            // already has a '?', otherwise with '?': "page?x=1"
                                            // becomes "page?x=1&open=app&userId=…", while "page"
                                            // becomes "page?open=app&userId=…". userType falls
                                            // back to "0" when the login type is empty, and an
                                            // empty share url is passed on unchanged.
                                            if (shareUrl.contains("?")) {//包含
                                                shareUrl = shareUrl + "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=&deviceType=1&contentId=" + url.getId()
                                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&centerId=" + HttpRequest.getCenterId()
                                                        + "&areaId=" + HttpRequest.getAreaId()
                                                        + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {//不包含
                                                shareUrl = shareUrl + "?open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=&deviceType=1&contentId=" + url.getId()
                                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&centerId=" + HttpRequest.getCenterId()
                                                        + "&areaId=" + HttpRequest.getAreaId()
                                                        + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }
                                        // The web screen loads the plain h5 url; only shareUrl
                                        // carries the appended parameters, and type "4" and the
                                        // payUrl as referer are passed as given.
                                        Intent intent = new Intent(AuthorHomeActivity.this, SimpleWebActivity.class);
                                        intent.putExtra("title", url.getTitle());
                                        intent.putExtra("url", url.getH5Url());
                                        intent.putExtra("shareUrl", shareUrl);
                                        intent.putExtra("shareTitle", url.getShareTitle());
                                        intent.putExtra("isShareClose", url.getIsShareClose());
                                        intent.putExtra("shareImgUrl", url.getShareImgUrl());
                                        intent.putExtra("type", "4");
                                        intent.putExtra("contentId", url.getId());
                                        intent.putExtra("referer", url.getPayUrl());
                                        startActivity(intent);
                                        //上报数据
                                        ReportActionUtils.gotoService(url.getTitle(), url.getH5Url());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        // The pager adapter and indicator are replaced on every call; the indicator shows only for
        // more than 10 entries, so 9 or 10 entries spread over two pages show no dots.
        CagegoryViewPagerAdapter adapter = new CagegoryViewPagerAdapter(viewPages);
        vp_news.setAdapter(adapter);
        indicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
        this.indicator.setVisibility(list.size() > 10 ? View.VISIBLE : View.GONE);

    }

    /**
     * 底部菜单
     */
    private void addBottomMenu(ArrayList<MenuEntity.OneMenu> entiryBottom) {
        // Builds the bottom bar: a chat icon first, then for each entry a 1dp divider with 8dp top
        // and bottom margins followed by a weighted item that opens its sub-menu or page. ll_menu
        // is not cleared, so a second call appends another icon and another set of items after the
        // first.
        ll_bottom_menu.setVisibility(View.VISIBLE);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_14dp);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.margin_46dp),
                getResources().getDimensionPixelSize(R.dimen.margin_46dp)));
        imageView.setImageResource(R.mipmap.liaotian);
        int padding1 = getResources().getDimensionPixelSize(R.dimen.margin_8dp);
        int padding10 = getResources().getDimensionPixelSize(R.dimen.margin_8dp);
        int width = getResources().getDimensionPixelSize(R.dimen.height_1dp);
        int height = getResources().getDimensionPixelSize(R.dimen.margin_10dp);
        imageView.setPadding(padding1, padding1, padding1, padding1);
        ll_menu.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat icon swaps to the message input only on someone else's page; on the
                // author's own page (userId equal to the business id) the click does nothing.
                if (userId == null || !userId.equals(LoginKeyUtil.getBizUserId())) {
                    ll_bottom_menu.setVisibility(View.GONE);
                    ll_bottom_menu.setAnimation(AnimationUtil.moveToViewBottom());
                    ll_bottom_input.setVisibility(View.VISIBLE);
                    ll_bottom_input.setAnimation(AnimationUtil.moveToViewLocation());
                }
            }
        });
        for (int i = 0; i < entiryBottom.size(); i++) {
            View viewItem = getLayoutInflater().inflate(R.layout.item_author_home_menu, ll_menu, false);
            TextView textView = viewItem.findViewById(R.id.text);
            textView.setText(entiryBottom.get(i).getName());
            viewItem.setLayoutParams(new LinearLayout.
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, padding10, 0, padding10);
            View view = new View(this);
            view.setBackgroundColor(getResources().getColor(R.color.color_r_line));
            view.setLayoutParams(params);
            ll_menu.addView(view);
            ll_menu.addView(viewItem);
            // These values are captured per item for the listener, which opens the item through
            // getBottomTwoMenu and, when yidahaoId is known, also reports the click through
            // commonPresenter.
            String parentId = entiryBottom.get(i).getId();
            String url = entiryBottom.get(i).getUrl();
            String name = entiryBottom.get(i).getName();
            List<MenuEntity.OneMenu> subMenuList = entiryBottom.get(i).getSubMenuList();
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getBottomTwoMenu(textView, parentId, name, url, subMenuList);

                    if (!StringUtils.isEmpty(yidahaoId)) {
                        commonPresenter.rmhClickMenu(yidahaoId, LoginKeyUtil.getBizUserId());
                    }
                }
            });
        }
    }


    /**
     * 触发底部2层菜单
     */
    private void getBottomTwoMenu(TextView itemView, String id, String itemName, String itemUrl, List<MenuEntity.OneMenu> subMenuList) {
        // Requires a non-empty userId and a non-null subMenuList. Items with sub-menus open the
        // popup list; items without them go through getServiceNameIntent and, when that returns
        // false, open as a web page with a logged click. Either way the click is reported with the
        // business user id, the cached "localityCenterId" (or "23" when none is cached) and the
        // menu id.
        if (!StringUtils.isEmpty(userId)) {
            if (subMenuList.size() > 0) {
                showPopupWindow(itemView, subMenuList);
            } else {
                if (!UiNavigateUtil.getServiceNameIntent(this, itemName, id, itemName, "", "", "")) {
                    UiNavigateUtil.startAboutWebActivity(this, itemName, itemUrl, "");
                    SaveLogsPresenter.getInstance().saveUserLogs(itemUrl, "click");
                }
            }
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("userId", LoginKeyUtil.getBizUserId());
            if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
                parameterMap.put("centerId", "23");
            } else {
                parameterMap.put("centerId", CacheManager.getInstance().readNewByPageFlag("localityCenterId"));
            }
            parameterMap.put("menuId", id);
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {

                }

                @Override
                public void failure(String error) {
                }
            };
            httpProxy.clickMenu(parameterMap, callback);

        }
    }

    /**
     * 私信popwindows
     */
    private void showInputPop(String title) {
        // Opens a full-screen input popup anchored at the bottom of ll_bottom_menu with the given
        // hint; the second setOnClickListener on btn_release replaces the first, so pressing it
        // only dismisses the popup.
        TDevice.showSoftKeyboard(findViewById(R.id.layout_comment));
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_input, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        contentView.findViewById(R.id.update_view).setVisibility(View.GONE);
        ((EditText) contentView.findViewById(R.id.edit_text)).setHint(title);
        TextView btn_release = contentView.findViewById(R.id.btn_release);
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TDevice.showSoftKeyboard(findViewById(R.id.layout_comment));
            }
        });
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showAtLocation(ll_bottom_menu, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 底部二级菜单弹窗
     */
    private void showPopupWindow(TextView itemView, List<MenuEntity.OneMenu> mlist) {

        // Shows the sub-menu as a 100dp-wide modal ListPopupWindow anchored to the item and
        // centred on it: the offset is half the item width minus half the popup width, so a 300px
        // item with a 200px popup gives 150 - 100 = 50px. Gravity 17 is Gravity.CENTER.
        int width = itemView.getWidth();

        int postion = width / 2;
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        PopListAdapter popadapter = new PopListAdapter(mlist, this);
        popupWindow.setAdapter(popadapter);
        popupWindow.setWidth((int) TDevice.dp2px(100));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(itemView);
        popupWindow.setHorizontalOffset(postion - (popupWindow.getWidth() / 2));
        popupWindow.setDropDownGravity(17);
        popupWindow.setModal(true);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked entry is opened and reported to clickMenu exactly as first-level items
                // are in getBottomTwoMenu, after which the popup closes.
                if (!UiNavigateUtil.getServiceNameIntent(AuthorHomeActivity.this, mlist.get(position).getName(), mlist.get(position).getId(), mlist.get(position).getName(), "", "", "")) {
                    UiNavigateUtil.startWebActivity(AuthorHomeActivity.this,
                            mlist.get(position).getName(),
                            mlist.get(position).getUrl(), "1", mlist.get(position).getId(), "");
                    SaveLogsPresenter.getInstance().saveUserLogs(mlist.get(position).getUrl(), "click");
                }
                HashMap<String, String> parameterMap = new HashMap<>();
                parameterMap.put("userId", LoginKeyUtil.getBizUserId());
                if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
                    parameterMap.put("centerId", "23");
                } else {
                    parameterMap.put("centerId", CacheManager.getInstance().readNewByPageFlag("localityCenterId"));
                }
                parameterMap.put("menuId", mlist.get(position).getId());
                ResponsStringData callback = new ResponsStringData() {
                    @Override
                    public void success(String result) {
                    }

                    @Override
                    public void failure(String error) {

                    }
                };
                httpProxy.clickMenu(parameterMap, callback);
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * Retries loadMessage whenever mConv is still null on resume; with a null userId it stays
     * null.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("userId", "onResume = onResume");
        if (mConv == null) {
            loadMessage();

        }
    }

    /**
     * Sends the friend request at once through http_addFriend, with no confirmation step.
     */
    private void showIsFriendDialog() {

        http_addFriend();


    }

    /**
     * Shows pdialog only when it exists and is hidden; dismissProgress1 closes it from
     * sendMessage's completion callback.
     */
    protected void showProgress1() {
        if (pdialog != null && !pdialog.isShowing()) {
            pdialog.show();
        }
    }

    protected void dismissProgress1() {
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }
    }

    /**
     * Sends the trimmed input as a text message in mConv. Empty text or a missing conversation
     * only shows a toast; otherwise the progress dialog opens and the completion callback toasts
     * the result (code 0 is success, any other code is shown with the failure text), clears the
     * input only on success, passes the outcome to saveData and closes the dialog. Exceptions are
     * swallowed, so a failure before sending gives no feedback.
     */
    private void sendMessage() {
        final String text;
        try {
            text = edit_text.getText().toString().trim();
            if (StringUtils.isEmpty(text)) {
                ToastUtil.show("写点吧！");
            } else if (mConv == null) {
                ToastUtil.show("消息发送失败！");
            } else {
                showProgress1();
                TextContent content = new TextContent(text);
                final cn.jpush.im.android.api.model.Message message = mConv.createSendMessage(content);
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int code, String content) {
                        if (code == 0) {
                            ToastUtil.show("发送成功");
                            edit_text.setText("");
                            saveData(text, true);
                        } else {
                            ToastUtil.show(code + "消息发送失败");
                            saveData(text, false);
                        }
                        dismissProgress1();
                    }
                });
                JMessageClient.sendMessage(message);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills a DirectMessageBean for a sent message: sender "我", current time from
     * DateUtil.getCurrent2, the text, marked as outgoing, the success flag and the user's own
     * photo.
     */
    public void saveData(String text, boolean issuccess) {
        DirectMessageBean bean = new DirectMessageBean();
        bean.setUserName("我");
        bean.setUpdateDate(DateUtil.getCurrent2());
        bean.setRemarks(text);
        bean.setComMeg(false);
        bean.setIssuccess(issuccess);
        bean.setUserPhoto(LoginKeyUtil.getUserPhoto());

    }

    /**
     * Any message notification reloads the author data through loadCreater; str and badge are not
     * read.
     */
    @Override
    public void onReceive(String str, String badge) {
        loadCreater();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Interface callback that reloads only the column tabs, not the header.
     */
    @Override
    public void updateUserData() {
        loadColumn();
    }

    @Override
    public void onItemClick(int pos) {
    }

    /**
     * Dispatches header and visitor-area clicks by view id; the header listeners come from
     * addTopView, so which cases can fire depends on the header style in use.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zxing:
                getZxing();
                break;
            case R.id.btn_renzheng:
                UiNavigateUtil.startRealNameActivity(this);
                SaveLogsPresenter.getInstance().saveUserLogs("申请认证", "click");
                break;
            case R.id.btn_edit:
                UiNavigateUtil.startProfileActivity(this);
                SaveLogsPresenter.getInstance().saveUserLogs("编辑资料", "click");
                break;
            case R.id.back_can:
                finish();
                break;
            case R.id.ll_right:
                showMenuPop();
                break;
            case R.id.ll_followme:
                // Empty ids and names are normalised to "" before the intent is built; the follow
                // and fans entries open the same screen with type 0 and 2, titled "我的…" on one's
                // own page and "TA的…" otherwise.
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }
                if (TextUtils.isEmpty(userName)) {
                    userName = "";
                }
                Intent intent = new Intent(this, FollowAndFansActivity.class);
                if (userId != null && userId.equals(LoginKeyUtil.getBizUserId())) {
                    intent.putExtra("follow", "我的关注");
                    intent.putExtra("fans", "我的粉丝");
                } else {
                    intent.putExtra("follow", "TA的关注");
                    intent.putExtra("fans", "TA的粉丝");
                }
                intent.putExtra("userId", userId);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_fans:
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }
                if (TextUtils.isEmpty(userName)) {
                    userName = "";
                }
                Intent intent1 = new Intent(this, FollowAndFansActivity.class);
                if (userId != null && userId.equals(LoginKeyUtil.getBizUserId())) {
                    intent1.putExtra("follow", "我的关注");
                    intent1.putExtra("fans", "我的粉丝");
                } else {
                    intent1.putExtra("follow", "TA的关注");
                    intent1.putExtra("fans", "TA的粉丝");
                }
                intent1.putExtra("userId", userId);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.btn_follow:
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    UiNavigateUtil.startUserCenterActivity(this);
                    return;
                }
                // The current label decides the action: "+关注" sends attentType "1" (follow), any
                // other label sends "2" (unfollow); followMe changes the label only after the
                // server answers, so a second tap before then repeats the same action.
                if (btn_follow.getText().toString().equals("+关注")) {
                    followMe(userId, userName, "1");
                    if (!StringUtils.isEmpty(yidahaoId)) {
                        commonPresenter.rmhFollow(yidahaoId, LoginKeyUtil.getBizUserId());
                    }
                    SaveLogsPresenter.getInstance().saveUserLogs(userId, "attention");
                } else {
                    followMe(userId, userName, "2");
                    if (!StringUtils.isEmpty(yidahaoId)) {
                        commonPresenter.rmhUnFollow(yidahaoId, LoginKeyUtil.getBizUserId());
                    }
                    SaveLogsPresenter.getInstance().saveUserLogs(userId, "cancelAttention");
                }
                break;
            case R.id.btn_friend:
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.startUserCenterActivity(this);
                    ToastUtil.show("亲，请先登录哟~");
                    return;
                }
                showIsFriendDialog();
                SaveLogsPresenter.getInstance().saveUserLogs("添加好友", "click");
                break;
            case R.id.btn_msg:
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    UiNavigateUtil.startUserCenterActivity(this);
                    return;
                }
                // The chat screen gets the author's id stripped of '-', the same form loadMessage
                // uses, plus the photo and account id from loadCreater; userId must be non-null
                // here.
                UiNavigateUtil.startMsgChatActivity(this, userId.replace("-", ""), userName, photoUrl, yidahaoId);
                break;
            case R.id.icon_head:
                // The avatar opens PhotoBrowserActivity with the one-element imageUrls array,
                // whose single slot is overwritten on each click; without a photo url only a toast
                // is shown.
                if (!StringUtils.isEmpty(photoUrl)) {
                    imageUrls[0] = photoUrl;
                    Intent intent3 = new Intent();
                    intent3.putExtra("imageUrls", imageUrls);
                    intent3.putExtra("curImageUrl", "");
                    intent3.setClass(this, PhotoBrowserActivity.class);
                    startActivity(intent3);
                } else {
                    ToastUtil.show("暂无头像");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Loads the author's profile and counts for userId, with the logged-in user id as
     * currentUserId, then rebuilds and fills the header. Every call re-inflates the header and
     * reloads the columns, so the refresh broadcast and onReceive redo the whole top of the page.
     */
    private void loadCreater() {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userId", userId);
        parameterMap.put("currentUserId", LoginKeyUtil.getUserID());
        ResponsJsonObjectData callback = new ResponsJsonObjectData<AuthorBean>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(AuthorBean result) {
                // The badge request starts before the checks below, so it runs even when the
                // activity is finishing or the response has no data.
                findBadgeList(userId);

                if (AuthorHomeActivity.this.isFinishing() || result.getData() == null) {
                    return;
                }

                result.getData().getAppUser().getUserRoles();
                Log.d("xyp", "userType" + "1000");
                // The switch value is the literal "1000", so style 0 is the one inflated; the
                // other cases map codes to styles 2, 3, 1, 4, 5 and 6. Style 0 also runs
                // getdefault, which records a visit and queries the real-name status again on
                // every reload.
                switch ("1000") {
                    case "1000": {
                        addTopView(0);
                    }
                    break;
                    case "1001": {
                        addTopView(2);
                    }
                    break;
                    case "1002": {
                        addTopView(3);
                    }
                    break;
                    case "1003": {
                        addTopView(1);
                    }
                    break;
                    case "1004": {
                        addTopView(4);
                    }
                    break;
                    case "1006": {
                        addTopView(5);
                    }
                    break;
                    case "1007": {
                        addTopView(6);
                    }
                    break;
                }
                // Columns are requested before the appUser null check, so the tabs still load when
                // the response has no user block.
                loadColumn();


                if (result.getData().getAppUser() == null || isFinishing()) {
                    return;
                }
                // The server's nickname, account id and photo replace the intent values, so later
                // follows, shares, chats and saved state use them.
                userName = result.getData().getAppUser().getNickName();
                yidahaoId = result.getData().getAppUser().getYidahaoId();
                photoUrl = result.getData().getAppUser().getPhoto();
                if (!StringUtils.isEmpty(yidahaoId)) {
                    commonPresenter.rmhComeAuthor(yidahaoId, LoginKeyUtil.getBizUserId());
                    commonPresenter.rmhUpAddress(yidahaoId, LoginKeyUtil.getBizUserId());
                }

                if (StringUtils.isEmpty(userName)) {
                    txt_userName.setText("未知");
                } else {
                    txt_userName.setText(userName);
                }
                // icon_head now refers to the header's avatar, while icon_head1 still refers to
                // the one bound in initView.
                GlideUtil.with(photoUrl, icon_head);
                GlideUtil.with(photoUrl, icon_head1);

                if (lv_author_2 != null) {
                    GlideUtil.with(photoUrl, lv_author_2);
                }


                if (txt_jianjie != null) {
                    // Remarks are concatenated with "", so a null value becomes the text "null",
                    // which the second check catches; both null and empty remarks show the
                    // placeholder.
                    if (TextUtils.isEmpty(result.getData().getAppUser().getRemarks() + "") || "null".equals(result.getData().getAppUser().getRemarks() + "")) {
                        txt_jianjie.setText("这家伙很懒!什么都没留下!");
                    } else {
                        txt_jianjie.setText(result.getData().getAppUser().getRemarks() + "");
                        // A TextView marquee only scrolls while the view is selected; selection is
                        // set 1000 ms after the new text.
                        txt_jianjie.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                txt_jianjie.setSelected(true);
                            }
                        }, 1000);

                    }
                }
                if (btn_follow != null) {
                    btn_follow.setVisibility(View.VISIBLE);
                }


                // CountUtil.judge formats each count for display; changeFansCount later parses
                // txt_fsnum back, which only succeeds while the formatted text is a plain integer.
                String toutiao = CountUtil.judge(result.getData().getToutiao());
                String fans = CountUtil.judge(result.getData().getFans());
                String focus = CountUtil.judge(result.getData().getFocus());
                txt_fsnum.setText(fans);
                txt_ttnum.setText(toutiao);
                txt_gznum.setText(focus);

                if (!StringUtils.isEmpty(result.getData().getLike() + "")) {
                    String like = CountUtil.judge(result.getData().getLike());
                    txt_hznum.setText(like);
                } else {
                    txt_hznum.setText("0");
                }

                // Only a true value is copied, so a later reload never resets isStarFriend to
                // false.
                if (result.getData().getAppUser().isStar()) {
                    isStarFriend = result.getData().getAppUser().isStar();
                }
                UiModeManager mode = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                Log.i("userId", "isFollow = " + isFollow);
                // Night and day branches differ only in the unfollowed button's text color
                // (white_day versus color_white). In both, "1" from getFollowedByMe means already
                // followed; isFollow stays set for the activity's life, so each reload that finds
                // the author unfollowed sends another follow.
                if (mode.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                    if (result.getData().getAppUser().getFollowedByMe().equals("1")) {
                        btn_follow.setText("已关注");
                        gz_bottom.setText("已关注");
                        btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                        btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                    } else {
                        btn_follow.setText("+关注");
                        gz_bottom.setText("+关注");
                        btn_follow.setTextColor(getResources().getColor(R.color.white_day));
                        btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                        if (isFollow) {
                            Log.i("userId", "isFollow = " + txt_fsnum.getText().toString());
                            followMe(userId, userName, "1");
                        }
                    }
                } else {
                    if (result.getData().getAppUser().getFollowedByMe().equals("1")) {
                        btn_follow.setText("已关注");
                        gz_bottom.setText("已关注");
                        btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                        btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                    } else {
                        btn_follow.setText("+关注");
                        gz_bottom.setText("+关注");
                        btn_follow.setTextColor(getResources().getColor(R.color.color_white));
                        btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                        if (isFollow) {
                            Log.i("userId", "isFollow = " + txt_fsnum.getText().toString());
                            followMe(userId, userName, "1");
                        }
                    }
                }

                // A non-empty certification text is shown and the V mark appears, which exists
                // only in header style 0; findBadgeList may overwrite txt_renzheng with badge
                // titles, depending on which response arrives last.
                identifyInfo = result.getData().getAppUser().getIdentifyInfo();
                if (StringUtils.isEmpty(identifyInfo)) {
                    txt_renzheng.setText("未认证");
                } else {


                    txt_renzheng.setText("认证：" + identifyInfo);
                    if (img_v != null) {
                        img_v.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void failure(String error) {

            }
        };

        httpProxy.getCreaterInfor(parameterMap, callback);
    }

    /**
     * Fetches the author's badges for the current area and, when there is at least one, shows
     * their names in txt_renzheng, each followed by a space: badges A and B give "头衔：A B ". A
     * non-200 status shows the server's message as a toast, and JSON errors and failed requests
     * are passed over silently.
     */
    public void findBadgeList(String userId) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        Logger.e("findAccountLog", result);
                        JSONObject json = new JSONObject(result);
                        if ("200".equals(json.getString("status"))) {
                            if (!StringUtils.isEmpty(json.getString("data"))) {
                                List<BadgeListBean> mList = new Gson().fromJson(json.getString("data"), new TypeToken<List<BadgeListBean>>() {
                                }.getType());
                                if (mList != null && mList.size() > 0) {
                                    StringBuilder honorName = new StringBuilder();
                                    if (mList != null && mList.size() > 0) {
                                        for (BadgeListBean badgeListBean : mList) {
                                            honorName.append(badgeListBean.getHonorname() + " ");
                                        }
                                    }
                                    if (!StringUtils.isEmpty(honorName)) {
                                        txt_renzheng.setText("头衔：" + honorName);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(json.getString("message"));
                        }
                    }
                } catch (JSONException e1) {
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("areaId", HttpRequest.getAreaId());
        httpProxy.findAppbackHonor(param, callback);
    }

    /**
     * Builds one CountryAllFragment per column, each given the column id, the author's identity
     * and the total column count, then notifies the adapter so the tab layout rebuilds its tabs.
     * Each tab then gets the custom title view, styled unselected except index 1; index 0 is the
     * "全部" column loadColumn prepends, so the first real column is the one preselected, 100 ms
     * later, when there are at least two tabs.
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (Colum colum : colums) {
            CountryAllFragment fragment = CountryAllFragment.newInstance("作者", colum.getId(), userId,identifyInfo,colums.size(),userName);
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        if (tab_layout.getTabCount() > 1) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = tab_layout.getTabAt(1);
                    tab.select();
                }
            }, 100);

        }
        // getTabAt(i) relies on the tabs already matching colums after notifyDataSetChanged, which
        // the auto-refresh set up by setupWithViewPager in onCreate provides.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            if (i == 1) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_18px));
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(currThemeColor));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * Looks up tab_item_text in a tab's custom view; a null view leaves the field null, which the
     * tab listener checks before styling.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (null != view) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }


    /**
     * Requests the author's columns; nothing happens for an empty userId, and a failed request
     * shows the error as a toast. colums is cleared and refilled in place because the pager
     * adapter holds the same list.
     */
    private void loadColumn() {
        HashMap<String, String> parameterMap = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            parameterMap.put("userId", userId);
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        JSONArray mList = json.optJSONArray("data");
                        if (mList != null) {
                            ArrayList<Colum> colums1 = new Gson().fromJson(mList.toString(), new TypeToken<ArrayList<Colum>>() {
                            }.getType());
                            colums.clear();
                            colums.addAll(colums1);
                            // With at least one column, a "全部" column with id "作者全部" is inserted
                            // at index 0 and the tabs are built; an empty or missing array hides
                            // the tabs and shows txt_empty instead.
                            if (colums.size() > 0) {

                                line1.setVisibility(View.VISIBLE);
                                tab_layout.setVisibility(View.VISIBLE);
                                view_pager.setVisibility(View.VISIBLE);
                                txt_empty.setVisibility(View.GONE);
                                Colum emptyColmn = new Colum();
                                emptyColmn.setId("作者全部");
                                emptyColmn.setName("全部");
                                colums.add(0, emptyColmn);

                                initColoumFragment(colums);
                            } else {
                                line1.setVisibility(View.GONE);
                                tab_layout.setVisibility(View.INVISIBLE);
                                view_pager.setVisibility(View.INVISIBLE);
                                txt_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            line1.setVisibility(View.GONE);
                            tab_layout.setVisibility(View.INVISIBLE);
                            view_pager.setVisibility(View.INVISIBLE);
                            txt_empty.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                    ToastUtil.show(error);
                }
            };
            httpProxy.getAuthorColums(parameterMap, callback);
        }
    }


    /**
     * Sends a friend request from the logged-in user to the author; status 200 hides btn_friend,
     * while any other status or a failed request shows a failure toast. cancleDialog is called on
     * both outcomes, and an empty userId sends nothing.
     */
    private void http_addFriend() {
        HashMap<String, String> parameterMap = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            parameterMap.put("friendId", userId);
            parameterMap.put("userId", LoginKeyUtil.getUserID());
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        AuthorHomeActivity.this.cancleDialog();
                        Logger.d("addFriend", result);
                        JSONObject bean = new JSONObject(result);

                        if (bean.optInt("status") == 200) {
                            ToastUtil.show("已发送添加请求");
                            btn_friend.setVisibility(View.GONE);
                        } else {
                            ToastUtil.show("添加好友请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                    AuthorHomeActivity.this.cancleDialog();
                    ToastUtil.show("添加好友请求失败");
                }
            };
            httpProxy.addFriend(parameterMap, callback);
        }
    }

    private void http_deleteFriend() {
        // Shows the "处理中" progress dialog before the request; the callback closes it with
        // cancleDialog on both outcomes. On status 200 the add-friend icon is shown and isFriend
        // is cleared.
        initPopDialog("处理中");
        HashMap<String, String> parameterMap = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            parameterMap.put("friendId", userId);
            parameterMap.put("userId", LoginKeyUtil.getUserID());
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        AuthorHomeActivity.this.cancleDialog();
                        Logger.d("addFriend", result);
                        JSONObject bean = new JSONObject(result);
                        if (bean.optInt("status") == 200) {
                            ToastUtil.show("已删除");
                            img_isFriend.setVisibility(View.VISIBLE);
                            img_isFriend.setImageResource(R.drawable.icon_add_friend_img);
                            isFriend = false;
                        } else {
                            ToastUtil.show("删除好友失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                    AuthorHomeActivity.this.cancleDialog();
                    ToastUtil.show("删除好友失败");
                }
            };
            httpProxy.deleteFriend(parameterMap, callback);
        }
    }

    /**
     * Status 200 means the author is already a friend: the friend button hides and the message
     * button shows. Any other status shows the friend button and, when isFollow is armed, sends a
     * friend request at once. If the header has not yet bound btn_friend or btn_msg, the resulting
     * exception is caught and printed.
     */
    private void http_judgeIsFriend() {
        HashMap<String, String> parameterMap = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            parameterMap.put("friendId", userId);
            parameterMap.put("userId", LoginKeyUtil.getUserID());
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        Logger.d("judgeIsFriend", result);
                        JSONObject bean = new JSONObject(result);
                        if (bean.optInt("status") == 200) {
                            isFriend = true;
                            btn_friend.setVisibility(View.GONE);
                            btn_msg.setVisibility(View.VISIBLE);

                        } else {
                            isFriend = false;
                            btn_friend.setVisibility(View.VISIBLE);
                            btn_msg.setVisibility(View.GONE);
                            if (isFollow) {
                                http_addFriend();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                }
            };
            httpProxy.judgeIsFriend(parameterMap, callback);
        }
    }

    /**
     * Removes any fragment found under the "AuthorHomeMenuFragment" tag before showing a new menu
     * fragment; nothing is shown while the activity is finishing.
     */
    private void showMenuPop() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AuthorHomeMenuFragment menuFragment = (AuthorHomeMenuFragment) fragmentManager.findFragmentByTag("AuthorHomeMenuFragment");
        if (menuFragment != null) {
            fragmentManager.beginTransaction().remove(menuFragment).commit();
        }
        menuFragment = AuthorHomeMenuFragment.newInstance();
        if (!isFinishing()) {
            menuFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds the business-card share link by putting userId into the fixed page address's single
     * %s, then opens the share dialog with userName as both title and text.
     */
    private void showSharedDlg() {
        final String shareUrl = String.format("https://h5.newsportal.example/html/hotnews/code/shareBusinessCard.html?id=%s",
                userId, LoginKeyUtil.getBizUserId());
        initSharedDlg(userName, userName, shareUrl);
    }

    /**
     * The share listener and dialog are each created only when null and then reused; the listener
     * keeps the shareUrl of its first creation, while setShareData passes the current url, photo
     * and cardType on every call before the dialog and its share card are shown.
     */
    protected void initSharedDlg(String title, String content, String shareUrl) {
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this, "", "", shareUrl);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareData(userId,
                title,
                content,
                shareUrl,
                photoUrl, cardType, mShareListener);
        shareDialog.show();
        shareDialog.showShareCard();
    }

    /**
     * Sends a follow ("1") or unfollow ("2") for the author. Any response reaching success updates
     * the button and moves the fan count by one, without checking the response status; only the
     * day-mode branch also updates gz_bottom. A failed request leaves everything as it was.
     */
    private void followMe(String userId, String userName, String type) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("attentUserId", userId);
        parameterMap.put("attentUserName", userName == null ? "" : userName);
        parameterMap.put("attentType", type);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {

                UiModeManager mode = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                try {
                    if (mode.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                        if (type.equals("1")) {
                            // The current fan count is read back from the label and parsed. A
                            // label that does not parse, such as one already shortened by
                            // CountUtil.judge, leaves the count as it is; the button is still updated.
                            Log.i("userId", "txt_fsnum.getText().toString() = " + txt_fsnum.getText().toString());
                            changeFansCount(1);
                            btn_follow.setText("已关注");
                            btn_follow.setTextColor(getResources().getColor(R.color.white));
                            btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                        } else {
                            // A label that does not parse leaves the count as it is, while the
                            // button is still updated. Counts are adjusted locally and are not
                            // re-read from the server.
                            changeFansCount(-1);
                            btn_follow.setText("+关注");
                            btn_follow.setTextColor(getResources().getColor(R.color.black_));
                            btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                        }
                    } else {
                        if (type.equals("1")) {
                            changeFansCount(1);
                            btn_follow.setText("已关注");
                            gz_bottom.setText("已关注");
                            btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                            btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                        } else {
                            changeFansCount(-1);
                            btn_follow.setText("+关注");
                            gz_bottom.setText("+关注");
                            btn_follow.setTextColor(getResources().getColor(R.color.color_white));
                            btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.followMe(parameterMap, callback);
    }

    /**
     * Adds delta to the integer shown in txt_fsnum and reformats it: "12" with delta 1 becomes
     * CountUtil.judge(13), and "12" with delta -1 becomes CountUtil.judge(11).
     */
    private void changeFansCount(int delta) {
        try {
            int count_fsnum = Integer.parseInt(txt_fsnum.getText().toString()) + delta;
            txt_fsnum.setText(CountUtil.judge(count_fsnum));
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void clickSettingView() {
        // isFriend is the friend state reported by the friend check.
        if (isFriend) {
            // A friend still cannot set a remark on their own page: userId equal to the business
            // id shows a toast instead of opening EditRemarkActivity with isStarFriend.
            if (TextUtils.equals(userId, LoginKeyUtil.getBizUserId())) {
                ToastUtil.show("无法为自己设置备注");
            } else {
                EditRemarkActivity.getInstance(this, userId, isStarFriend);
            }
        } else {
            ToastUtil.show("无法为非好友设置备注");
        }
    }

    /**
     * Opens the business-card share dialog through showSharedDlg.
     */
    @Override
    public void clickShareView() {
        showSharedDlg();
    }

    /**
     * For friends, shows a confirm-and-cancel dialog about blacklisting whose two buttons each
     * dismiss it; non-friends get a toast instead.
     */
    @Override
    public void clickBlackListView() {
        if (isFriend) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .title("加入黑名单")
                    .content("加入黑名单，你将不再收到对方的消息，并且你们互相看不到对方朋友圈的更新")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
            MaterialDialog dialog = builder.build();
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            ToastUtil.show("无法为非好友设置黑名单");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Common.follow_list is a shared static list: it is cleared and then holds just this author's
     * id when the follow button reads "已关注". Leaving the page is reported after super.onPause, and
     * only when the account id is known.
     */
    @Override
    public void onPause() {
        Common.follow_list.clear();
        if (btn_follow != null && btn_follow.getText().toString().equals("已关注")) {
            Common.follow_list.add("" + userId);
        }
        Log.i("size", "size = " + Common.follow_list.size());
        super.onPause();
        if (!StringUtils.isEmpty(yidahaoId)) {
            commonPresenter.rmhLeaveAuthor(yidahaoId, LoginKeyUtil.getBizUserId());
        }
    }

    /**
     * Animates the four slots in directly and also posts HANDLER_ANIM. Called on the main thread,
     * the message is handled after this method returns, when isSmallShow is already true, so the
     * handler skips a second animation. The shared timer then animates them out after smallTime.
     */
    public void smallAnimShow() {
        Message message = Message.obtain();
        message.what = HANDLER_ANIM;
        handler.sendMessage(message);
        if (!isSmallShow) {
            animShow(rl_small_1);
            animShow(rl_small_2);
            animShow(rl_small_3);
            animShow(rl_small_4);
        }
        isSmallShow = true;
        timer.start();
    }

    /**
     * Saves the two keys onCreate restores; userName may by then hold the nickname from
     * loadCreater rather than the intent value.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("userId", userId);
        outState.putString("userName", userName);
        super.onSaveInstanceState(outState);
    }

    /**
     * Unregisters the receiver registered in onCreate and reports leaving the page with "1", the
     * counterpart of the "0" report in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(refreshUserReceiver);
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), userId, userName, "作者详情", "1");
    }

    /**
     * Set in registerReceiver; onDestroy uses it to unregister, so registerReceiver must have run
     * first.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Registers on the in-process LocalBroadcastManager for the "refreshUser" action only.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intent = new IntentFilter();
        intent.addAction("refreshUser");
        localBroadcastManager.registerReceiver(refreshUserReceiver, intent);
    }

    /**
     * Each "refreshUser" broadcast reloads the author data and, through loadCreater, the header
     * and the column tabs.
     */
    private BroadcastReceiver refreshUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCreater();
        }
    };
}
