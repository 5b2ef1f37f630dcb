/*
 * Runs one live TV or radio channel page: it plays a stream, shows the channel's comments as a
 * list and as scrolling danmaku, and offers replay tabs, a program guide and a comment input
 * popup. Arguments from newInstance are read in onCreate, and onViewCreated binds the views.
 * initSuperPlayer is then triggered directly, through the handler's message 0 or from the
 * event-bus and lifecycle callbacks. It either plays the given audioUrl or fetches a stream URL
 * asynchronously, then joins the chat room roomID and loads comments. Incoming chat-room traffic
 * reloads or appends to comments, while visibility and lifecycle callbacks pause, reset or release
 * the shared player instance. Playback state lives in the fields model, playUrl, isnum, isStart
 * and isVisibleToUser, which the asynchronous callbacks read when they complete.
 */
package com.galmera.dailynews.live;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.popmenu.utils.DensityUtils;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.sj.emoji.EmojiBean;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BasicPagerAdapter;
import com.galmera.dailynews.adapter.CommentListAdapter;
import com.galmera.dailynews.adapter.DateListAdapter;
import com.galmera.dailynews.adapter.HourListAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsFuncView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsIndicatorView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsToolBarView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.live.entity.LiveVideoProgramBean;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.LivingDateEntity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.TipsPopWindow;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HighlightColors;

/**
 * Fragment that is also the listener for its own clicks, the comment list's pull-to-refresh, the
 * emoticon panel's paging and toolbar, and incoming messages via MessageInterface.onReceive.
 */
public class VideoProgramFragment extends BizListFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<RecyclerView> , EmoticonsFuncView.OnEmoticonsPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, MessageInterface {
    /**
     * Bundle keys for newInstance and onCreate. Each key is tied to one field in onCreate, not to
     * a factory parameter position; the second factory reorders its arguments onto these keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";

    /**
     * mParam1 is passed as the title to the statistics call and to both title arguments of the
     * share dialog.
     */
    private String mParam1;
    private String columId;
    private String tabId;
    private String mannerId;
    private String index;
    private String audioUrl;
    /**
     * roomId is the chat-room id as a string from the arguments. It is parsed into roomID only
     * when audioUrl is given.
     */
    private String roomId;
    /**
     * Preformatted popularity text from the arguments, shown as-is when audioUrl is given;
     * otherwise loadRenqi builds the text.
     */
    private String renQi;

    /**
     * Never assigned in the code shown; onDetach only clears it.
     */
    private VideoProgramFragment.OnFragmentInteractionListener mListener;

    RelativeLayout rl_program;
    RelativeLayout rl_program_comment;
    private RelativeLayout rl_no_content_hudong;//无评论视图
    TextView txt_renqi;//人气
    TextView text_program_frag;
    TextView text_hudong_frag;
    TextView text_huodong_frag;
    View line_program;
    View line_hudong;
    View line_huodong;
    DanmakuView danmakuView;
    LinearLayout layout_comment;
    uiSuperPlayerView super_player;


    /*选集*/
    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * fragments and colums are the backing lists of adapterProgram. initData and
     * initColoumFragment clear and refill these same instances instead of replacing them, so the
     * adapter keeps seeing the current data.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<Colum> colums ;
    private String tagId;
    /**
     * Reused scratch holder; each tab callback overwrites it with a fresh ViewHolder for the tab
     * it is handling.
     */
    private ViewHolder holder;
    private BasicPagerAdapter adapterProgram;

    private DateListAdapter dateAdapter;
    private HourListAdapter hourAdapter;
    private CommentListAdapter commentListAdapter;
    private PopupWindow popupWindow;
    private HttpProxy httpProxy;
    private EditText edit_text;
    /**
     * Guard for handler message 0: while true, further messages do not rerun initSuperPlayer.
     * Callers clear it right before sending the message to force a re-initialisation.
     */
    private boolean isnum;
    /**
     * Current stream URL. loadLiveURL keeps a previous non-empty value if the server returns an
     * empty liveUrl.
     */
    String playUrl = null;
    private CommonPresenter commonPresenter;
    /**
     * State of the emoji toggle in the comment popup. It is a field, so its value carries over
     * into the next popup that is opened.
     */
    private boolean isClick;
    private LinearLayout back_can;
    ImageView image_bg_play;
    LinearLayout ll_viewpager_title;
    RelativeLayout ll_diantai;
    /**
     * Set once danmakuView has been added to a parent. The view can have only one parent, so it
     * must not be added again. onViewCreated resets it because it creates a new DanmakuView.
     */
    boolean isAdd;
    Banner banner;
    /**
     * Target of a long jump in smoothMoveToPosition, recorded together with mShouldScroll when the
     * target lies below the visible range.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Index in dates of the day marked as chosen; starts at 5, which is today in the eleven-day
     * strip.
     */
    int chosePosition;

    /**
     * dates is the day strip, allHours is the last program list fetched for a date, hours is the
     * subset of allHours shown by hourAdapter, and comments backs the comment list.
     */
    List<HomeMultiItemEntity> dates = new ArrayList<>();
    List<HomeMultiItemEntity> hours = new ArrayList<>();
    List<HomeMultiItemEntity> allHours = new ArrayList<>();
    List<HomeMultiItemEntity> comments = new ArrayList<>();
    /**
     * Sunday-first so that Calendar.DAY_OF_WEEK minus one (Sunday 1 becomes 0, Saturday 7 becomes
     * 6) indexes it directly.
     */
    String[] weekDays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Event-bus handler, delivered on the main thread, for the page's play and replay commands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshing(EventBussBean bussBean) {
        // For a refresh event, message "9" or "10" schedules a fresh player start; any other
        // message marks the page stopped and resets the player.
        if (bussBean.getState() == EventBussBean.FRAGMENT_VIDEO_Refreshing) {
            if (("9".equals(bussBean.getMessage().toString()))||("10".equals(bussBean.getMessage().toString()))){
                Logger.e("VideoProgramFragment", bussBean.getMessage().toString());
                // Cleared first so that the message 0 sent below is not ignored by the handler's
                // isnum guard.
                isnum = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility is checked when the delayed runnable runs, not when the event
                        // arrives, so a page hidden during the 500 ms does not start playing.
                        if (isVisibleToUser){
                            isStart = true;
                            Message msg = Message.obtain();//消息对象
                            msg.what = 0;//消息标识
                            handler.sendMessage(msg);
                        }
                    }
                }, 500);
            }else {
                isStart = false;
                if (super_player != null) {
                    super_player.resetPlayer();
                }
            }
        }else {
            // Replay event: the message text is used as the stream URL. model is created on demand
            // because this can arrive before initSuperPlayer has ever run.
            if (bussBean.getState() == EventBussBean.TV_LIVE_Looking_back) {
                if (super_player != null) {
                    if (model == null){
                        model = new SuperPlayerModel();
                    }
                    model.url = bussBean.getMessage()+"";
                    model.imgUrl = "";
                    model.title = "";
                    // The player is reset before playWithModel so the replay replaces whatever
                    // stream was playing.
                    super_player.resetPlayer();
                    super_player.playWithModel(model);
                }
            }else {
                if (super_player != null) {
                    super_player.resetPlayer();
                }
            }
        }
    }

    SuperPlayerModel model;
    /**
     * Main-thread handler. Message 0 is the single entry for (re)starting the player, debounced by
     * isnum: the first message runs initSuperPlayer and sets isnum, and later ones do nothing
     * until isnum is cleared again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//重写消息处理的方法
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!isnum) {
                        initSuperPlayer();
                        isnum = true;
                    }
                    break;
            }
        }
    };

    /**
     * Factory without stream data: audioUrl, roomId and renQi stay null, so initSuperPlayer
     * fetches the stream URL and popularity from the server. param3 fills tabId.
     */
    public static VideoProgramFragment newInstance(String param1, String param2, String param3, String param4, String param5,String param9) {
        VideoProgramFragment fragment = new VideoProgramFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        args.putString(ARG_PARAM9, param9);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Factory with stream data, mapped out of order. For example param2 becomes audioUrl, param3
     * becomes columId, param5 becomes roomId, param6 becomes renQi, param7 becomes index and
     * param8 becomes tagId; nothing is stored under ARG_PARAM3, so tabId stays null.
     */
    public static VideoProgramFragment newInstance(String param1, String param2, String param3
            , String param4, String param5,String param6
            ,String param7,String param8) {
        VideoProgramFragment fragment = new VideoProgramFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param3);
        args.putString(ARG_PARAM6, param2);
        args.putString(ARG_PARAM7, param5);
        args.putString(ARG_PARAM8, param6);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param7);
        args.putString(ARG_PARAM9, param8);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parser that yields an empty collection, so the danmaku view starts with nothing and every
     * item comes from addDanmaku.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };

    public VideoProgramFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any argument left out by the factory used reads back as null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            columId = getArguments().getString(ARG_PARAM2);
            tabId = getArguments().getString(ARG_PARAM3);
            mannerId = getArguments().getString(ARG_PARAM4);
            index = getArguments().getString(ARG_PARAM5);
            audioUrl = getArguments().getString(ARG_PARAM6);
            roomId = getArguments().getString(ARG_PARAM7);
            renQi = getArguments().getString(ARG_PARAM8);
            tagId = getArguments().getString(ARG_PARAM9);
        }
        httpProxy = new HttpProxy();
        commonPresenter = new CommonPresenter(getActivity());
        // Registers for chat-room events delivered to onEventMainThread; onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this);//消息监听
        // Guarded because registering the same subscriber twice with the event bus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.item_main_home_videoplayer, container, false);
        return inflate;
    }

    /**
     * Chat-room id used for leave and enter calls. It keeps this default until roomId from the
     * arguments or the server response overrides it.
     */
    private long roomID = 17549871L;

    /**
     * Builds or reuses the player view, resets it, and picks one of two start paths. With no
     * audioUrl, the stream URL and popularity are fetched and playback starts in the callbacks.
     * With an audioUrl, it plays at once and joins the chat room given in the arguments. Both
     * paths then load comments, attach the danmaku layer and request the tips popup.
     */
    private void initSuperPlayer() {

        // A new model on every call; the asynchronous URL callbacks fill in this instance, so they
        // must run after it is created here.
        model = new SuperPlayerModel();

        model.imgUrl = "";
        if (super_player == null) {
            super_player = new uiSuperPlayerView(getActivity());
        }
        // A view can have only one parent, so the reused player is detached before it is added to
        // rl_superPlayer again; addView would otherwise throw.
        ViewParent viewParent = super_player.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(super_player);
        }
        // Release and reset clear any previous stream before the controls are reconfigured for the
        // embedded layout.
        super_player.release();
        super_player.resetPlayer();
        super_player.setSmallBackShow(false);
        super_player.setTopBottomViewShow(false);
        super_player.setMiddlePauseStartShow(true);

        super_player.mVodControllerSmall.mTvDuration.setVisibility(View.GONE);

        super_player.findViewById(R.id.iv_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) {
                    // The fullscreen screen receives the same model, tagged with columId as its
                    // id.
                    model.id = columId;
                    FullscreenLiveActivity.getInstance(getActivity(), model);
                }
            }
        });
        if (StringUtils.isEmpty(audioUrl)) {
            // Center id "17" uses the newer URL endpoint, which also supplies the replay day count
            // for the tabs.
            if ("17".equals(HttpRequest.getCenterId())){
                loadNewLiveURL();
            }else {
                loadLiveURL();
            }
            loadRenqi();
        }else {
            playUrl = audioUrl;
            model.imgUrl = "";
            if (!StringUtils.isEmpty(playUrl)) {
                model.url = playUrl;
            }
            // Playback starts automatically only when index is "open"; otherwise the player is
            // only prepared with the URL.
            if ("open".equals(index)) {
                super_player.playWithModel(model);
            }
            // Long.parseLong throws NumberFormatException on non-numeric text; there is no catch
            // here, unlike the server callback path.
            if (!StringUtils.isEmpty(roomId)){
                roomID = Long.parseLong(roomId);
            }
            txt_renqi.setText(renQi);
            // Leaves before entering, and ignores the leave result, so a stale membership from an
            // earlier start does not block rejoining.
            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    // 不管是否离开聊天室都继续进入聊天室

                }
            });
            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                @Override
                public void gotResult(int i, String s, Conversation conversation) {
                }
            });
            rl_superPlayer.removeAllViews();
            rl_superPlayer.addView(super_player);
        }
        // Always loads page 1, whichever start path ran.
        loadComment(1);


        // The danmaku layer goes over the player for manner "9" and over ll_diantai for manner
        // "10"; for any other manner it is not added. The 100 ms delay lets the target view be
        // laid out first, and isAdd stops a second add.
        if ("9".equals(mannerId)){
            super_player.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdd){
                        super_player.addView(danmakuView);
                        isAdd = true;
                    }
                }
            },100);
        }else {
            if ("10".equals(mannerId)) {
                ll_diantai.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdd) {
                            ll_diantai.addView(danmakuView);
                            isAdd = true;
                        }
                    }
                }, 100);
            }
        }
        tipsPopShow(getActivity(),columId,rl_superPlayer);
    }

    /**
     * Binds views, builds the eleven-day date strip and the danmaku view, chooses the initial pane
     * from the center id, and sets up the replay tabs. When tagId is "source" it starts playback
     * directly, without waiting for a visibility or event-bus trigger.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        back_can = (LinearLayout) view.findViewById(R.id.back_can);
        image_bg_play = (ImageView) view.findViewById(R.id.image_bg_play);
        ll_diantai = (RelativeLayout) view.findViewById(R.id.ll_diantai);
        rl_superPlayer = (RelativeLayout) view.findViewById(R.id.rl_superPlayer);
        banner = (Banner) view.findViewById(R.id.banner);
        view.findViewById(R.id.back).setVisibility(View.GONE);
        // A new DanmakuView for each view creation, so isAdd is reset with it.
        danmakuView = new DanmakuView(getContext());
        isAdd = false;
        if ("9".equals(mannerId)){
            image_bg_play.setVisibility(View.GONE);
        }else {
            if ("10".equals(mannerId)) {
                GlideUtil.withGif(R.mipmap.timg, image_bg_play);
                image_bg_play.setVisibility(View.VISIBLE);
            }
        }

        text_program_frag = (TextView) view.findViewById(R.id.text_program_frag);
        text_hudong_frag = (TextView) view.findViewById(R.id.text_hudong_frag);
        text_huodong_frag = (TextView) view.findViewById(R.id.text_huodong_frag);
        line_program = view.findViewById(R.id.line_program);
        line_hudong = view.findViewById(R.id.line_hudong);
        line_huodong = view.findViewById(R.id.line_huodong);
        // Must run after the three tab texts and their underline views are bound, because it
        // colours them.
        updateTheme();
        txt_renqi = (TextView) view.findViewById(R.id.txt_renqi);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        layout_comment = (LinearLayout) view.findViewById(R.id.layout_comment);
        layout_comment.setOnClickListener(this);
        rl_program = (RelativeLayout) view.findViewById(R.id.rl_program);
        rl_program_comment = (RelativeLayout) view.findViewById(R.id.rl_program_comment);
        ll_viewpager_title = (LinearLayout) view.findViewById(R.id.ll_viewpager_title);
        rl_no_content_hudong = (RelativeLayout) view.findViewById(R.id.rl_no_content_hudong);
        mSelectEmoji = (ImageView) view.findViewById(R.id.mSelectEmoji);
        mSelectEmoji.setOnClickListener(this);

        recycle_program_comment = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_program_comment);
        RecyclerView recyclerView = recycle_program_comment.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recycle_program_comment
                .setScrollingWhileRefreshingEnabled(true);
        recycle_program_comment.setMode(PullToRefreshBase.Mode.DISABLED);
        recycle_program_comment
                .setOnRefreshListener(this);
        text_program_frag.setOnClickListener(this);
        text_hudong_frag.setOnClickListener(this);
        text_huodong_frag.setOnClickListener(this);
        dateAdapter= new DateListAdapter(dates);
        dateAdapter.setActivity(getActivity());
        hourAdapter= new HourListAdapter(hours);
        hourAdapter.setActivity(getActivity());
        commentListAdapter= new CommentListAdapter(comments);
        recycle_program_comment.getRefreshableView().setAdapter(commentListAdapter);


        // Today is truncated to midnight by formatting and reparsing, then moved back 6 days. The
        // loop below advances one day before each entry.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String ss = sdf.format(new Date());
        try {
            calendar.setTime(sdf.parse(ss));
            calendar.add(calendar.DATE, -6); //整数往后推,负数往前移动
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Eleven entries from today minus 5 to today plus 5. For i = 0 the calendar goes from -6
        // to -5 days; at i = 5 it reaches today, which is marked chosen.
        for (int i=0;i<11;i++){
            LivingDateEntity time = new LivingDateEntity();
            if(i == 5){
                time.setChose(true);
                chosePosition = i;
            }
            calendar.add(calendar.DATE, 1);
            int week_index = calendar.get(Calendar.DAY_OF_WEEK)-1;
            time.setWeekday(weekDays[week_index]);
            time.setDate(sdf.format(calendar.getTime()));
            dates.add(time);
        }
        // Tapping a different day moves the chosen flag and reloads the program list for that day;
        // tapping the already chosen day does nothing.
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(chosePosition != position){
                    ((LivingDateEntity)dates.get(chosePosition)).setChose(false);
                    ((LivingDateEntity)dates.get(position)).setChose(true);
                    dateAdapter.notifyDataSetChanged();
                    chosePosition = position;
                    loadLiveProgram((LivingDateEntity)dates.get(chosePosition));
                }
            }
        });


        danmakuView.setVisibility(View.VISIBLE);
        danmakuView.enableDanmakuDrawingCache(true);
        // When the view reports it is prepared, drawing starts and showDanmaku is set; onReceive
        // adds items only after isPrepared is true.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                showDanmaku = true;
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        danmakuContext = DanmakuContext.create();
        danmakuView.prepare(parser, danmakuContext);

        // Center id "17" opens on the program pane with its tab titles; every other center opens
        // on the comment pane and hides those titles.
        if ("17".equals(HttpRequest.getCenterId())){
            rl_program_comment.setVisibility(View.GONE);
            rl_program.setVisibility(View.VISIBLE);
            ll_viewpager_title.setVisibility(View.VISIBLE);
        }else {
            rl_program_comment.setVisibility(View.VISIBLE);
            rl_program.setVisibility(View.GONE);
            ll_viewpager_title.setVisibility(View.GONE);
        }


        // Opened with tagId "source": shows the back button and forces visibility true, so the
        // start path and later callbacks treat the page as on screen.
        if ((!StringUtils.isEmpty(tagId))&&(("source").equals(tagId))) {
            back_can.setVisibility(View.VISIBLE);
            isStart = false;
            isVisibleToUser = true;
            initSuperPlayer();
        }

        fragments = new ArrayList<>();
        colums = new ArrayList<>();
        adapterProgram = new BasicPagerAdapter(getChildFragmentManager(), fragments,colums);
        // setupWithViewPager is called with autoRefresh true, so tabs are rebuilt whenever
        // adapterProgram changes; initColoumFragment relies on this before it styles the tabs.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapterProgram);

        // Selection styling lives in each tab's custom view. ViewHolder leaves both fields null
        // when the tab has no custom view, hence the null checks.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if(holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
                if(holder.tab_time != null) {
                    holder.tab_time.setSelected(true);
                    holder.tab_time.getPaint().setFakeBoldText(true);
                    holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if(holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
                if(holder.tab_time != null) {
                    holder.tab_time.setSelected(false);
                    holder.tab_time.getPaint().setFakeBoldText(false);
                    holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null){
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds one column per past day for the replay tabs. videoDays is the day count from the
     * server; when it is empty or not an integer, a single day (today) is used.
     */
    private void initData(String videoDays,String channelId) {
        // colums is cleared and refilled in place because adapterProgram holds this list instance.
        colums.clear();
        int days = 1;
        // A value like "3" gives today, yesterday and the day before as column names. A
        // non-numeric value keeps the default of 1; "0" or a negative number produces no columns.
        if (!StringUtils.isEmpty(videoDays)){
            if (StringUtils.isInteger(videoDays)){
                days =  Integer.parseInt(videoDays);
            }
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i=0;i<days;i++){
            String  current_time;
            if(i == 0){
                // The first column is today unchanged; each later column steps the same calendar
                // back one day.
                calendar.add(calendar.DATE, 0);
                current_time = sdf.format(calendar.getTime());
            }else {
                calendar.add(calendar.DATE, -1);
                current_time = sdf.format(calendar.getTime());
            }
            Colum colum = new Colum();
            colum.setName(current_time);
            colums.add(colum);
        }
        initColoumFragment(colums, channelId);
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        LinearLayoutManager  layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Three cases. A target above the visible range or below it uses smoothScrollToPosition. A
        // target already on screen scrolls by its child's top offset, which brings it to the top.
        // For example, with items 4 to 9 visible and target 6, the child at index 2 is used.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Only the below-range case records the target and sets mShouldScroll.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * showDanmaku is set when the danmaku view reports prepared. danmakuContext is created in
     * onViewCreated and supplies the factory used by addDanmaku.
     */
    boolean showDanmaku;
    DanmakuContext danmakuContext;

    /**
     * Builds one danmaku at the view's current time, so it shows at once. Padding 5 and the 30sp size
     * are the values this page uses for every danmaku.
     */
    private void addDanmaku(String content, boolean withBorder) {
        // Type 1 is the library's right-to-left scrolling type.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.textSize = DensityUtils.sp2px(30);
        danmaku.textColor = Color.WHITE;
        // Timed at the view's current clock so it is due immediately; a border is drawn only when
        // withBorder is true.
        danmaku.setTime(danmakuView.getCurrentTime() );
        if (withBorder) {
            danmaku.borderColor = Color.GREEN;
        }
        danmakuView.addDanmaku(danmaku);

    }

    /*加载直播节目单按日期查询的数据*/
    private void loadLiveProgram(LivingDateEntity event) {
        // Skipped when mannerId is empty. The column id is sent under the key "comulnId", and the
        // date comes from the tapped entry.
        if (!TextUtils.isEmpty(mannerId)){
            HashMap<String, String > params = new HashMap<>();
            params.put("comulnId"   , columId);
            params.put("date"   , event.getDate());
            ResponsStringData response = new ResponsStringData() {
                @Override
                public void success(String str) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // Cleared before the status check, so a non-200 response empties the
                        // program list instead of keeping the old day's items.
                        allHours.clear();
                        String code = jsonObject.getString("status");
                        if("200".equals(code)){
                            JSONArray mJSONArray = jsonObject.getJSONArray("data");
                            List<LiveVideoProgramBean> date_tems = new Gson().fromJson(mJSONArray.toString(),new TypeToken<List<LiveVideoProgramBean>>() {}.getType());
                            allHours.addAll(date_tems);
                        }
                        // Filters by the date chosen when the response arrives, read from dates
                        // and chosePosition, not by the date that was requested.
                        String currentDate = ((LivingDateEntity)dates.get(chosePosition)).getDate();
                        dealDate(currentDate);
                        hourAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String str) {

                }
            };
            httpProxy.getLivingProgramList(params, response);
        }

    }

    /**
     * Fetches the stream URL and chat-room id for columId, then joins the room, mounts the player
     * and plays or pauses it according to index and visibility. Any parse error, including a
     * missing key or a non-numeric roomId, is caught and leaves the player unmounted.
     */
    private void loadLiveURL() {
        if (!TextUtils.isEmpty(columId)){
            HashMap<String, String > params = new HashMap<>();
            params.put("comulnId"   , columId);
            Logger.e("VideoProgramFragment",columId);
            ResponsStringData response = new ResponsStringData() {
                @Override
                public void success(String str) {
                    Logger.e("VideoProgramFragment",str);
                    try {
                        JSONObject json = new JSONObject(str);
                        JSONObject jsonData = json.getJSONObject("data");
                        // A previous playUrl is replaced only by a non-empty liveUrl, so an empty
                        // server value does not wipe a known stream.
                        if(StringUtils.isEmpty(playUrl)){
                            playUrl = jsonData.getString("liveUrl");
                        }else {
                            if (!StringUtils.isEmpty(jsonData.getString("liveUrl"))) {
                                playUrl = jsonData.getString("liveUrl");
                            }
                        }
                        if (!StringUtils.isEmpty(playUrl)) {
                            model.imgUrl = "";
                            model.title = "";
                            model.url = playUrl;
                            // Keeps the current roomID when the server sends an empty roomId.
                            if (!StringUtils.isEmpty(jsonData.getString("roomId"))) {
                                roomID = Long.parseLong(jsonData.getString("roomId"));
                            }
                            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    // 不管是否离开聊天室都继续进入聊天室


                                }
                            });
                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                @Override
                                public void gotResult(int i, String s, Conversation conversation) {
                                }
                            });
                            rl_superPlayer.removeAllViews();
                            rl_superPlayer.addView(super_player);
                            if ("open".equals(index)) {
                                super_player.playWithModel(model);
                            }

                            // Reports a play event with a fixed value of 60 together with the
                            // user, column and title.
                            StatisticsMainInit.tvPlay(LoginKeyUtil.getUserMobile(), columId, mParam1, 60);

                            // The response can arrive after the page was swiped away, so
                            // visibility at arrival decides between resume and pause.
                            if(isVisibleToUser){
                                super_player.onResume();
                            }else {
                                super_player.onPause();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String str) {

                }
            };
            httpProxy.getLivingProgramUrl_S(params, response);
        }

    }

    /**
     * Newer stream lookup, keyed by styleId and with a "code" status field. Besides the URL it
     * supplies the replay day count and channel id used to build the replay tabs.
     */
    private void loadNewLiveURL() {
        if (!TextUtils.isEmpty(columId)){
            HashMap<String, String > params = new HashMap<>();
            params.put("styleId"   , columId);

            ResponsStringData response = new ResponsStringData() {
                @Override
                public void success(String str) {
                    Logger.e("VideoProgramFragment",str);
                    try {
                        JSONObject json = new JSONObject(str);
                        String code = json.getString("code");
                        if ("200".equals(code)) {
                            LiveBean live = new Gson().fromJson(json.getString("data"),
                                    new TypeToken<LiveBean>() {
                                    }.getType());
                            // The pull address wins when present; the plain url is the fallback.
                            if(StringUtils.isEmpty(live.getPullAddress())){
                                playUrl = live.getUrl();
                            }else {
                                playUrl = live.getPullAddress();
                            }

                            if (!StringUtils.isEmpty(playUrl)) {
                                model.imgUrl = "";
                                model.title = "";
                                model.url = playUrl;
                                // Mounting and playback are deferred 300 ms on the main handler.
                                // onDestroy's removeCallbacksAndMessages(null) cancels the
                                // runnable if the page is destroyed first.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_superPlayer.removeAllViews();
                                        rl_superPlayer.addView(super_player);
                                        if ("open".equals(index)) {
                                            super_player.playWithModel(model);
                                        }
                                        if(isVisibleToUser){
                                            super_player.onResume();

                                        }else {
                                            super_player.onPause();
                                        }
                                    }
                                }, 300);


                                //播放往期更新
                                initData(live.getVideoDays(),live.getId());
                            }
                        }
                    } catch (Exception e) {
                        Logger.d("Exception",e.getMessage());
                    }
                }

                @Override
                public void failure(String str) {

                }
            };
            httpProxy.getNewLivingProgramUrl(params, response);
        }
    }

    /**
     * Fetches the popularity count for columId and writes it into txt_renqi.
     */
    private void loadRenqi() {
        HashMap<String, String > params = new HashMap<>();
        params.put("tabId"   , columId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                try{
                    JSONObject jsonObject = new JSONObject(str);
                    int data = jsonObject.getInt("data");//人气
                    String renqi;
                    // Counts above 10000 are shown in units of ten thousand with no rounding. For
                    // example 25000 gives "人气2.5万" and 12345 gives "人气1.2345万"; exactly 10000
                    // stays "人气10000".
                    if (data > 10000) {
                        renqi = "人气" + data / 10000.0 + "万";
                    } else {
                        renqi = "人气" + data;
                    }
                    txt_renqi.setText(renqi);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String str) {

            }
        };
        httpProxy.getLivingProgramRenqi(params, responsStringData );
    }

    /*加载评论*/
    private void loadComment(int index) {
        HashMap<String, String> paramsTemp = new HashMap<>();
        paramsTemp.put("pageNo", ""+ index);
        paramsTemp.put("pageSize", "200");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try{
                    // Cleared before parsing, so a non-200 status or a parse error partway leaves
                    // an empty or partial list.
                    comments.clear();
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("status");
                    if("200".equals(code)){
                        LiveVideoCommentBean entity;
                        String str = jsonObject.getString("data");
                        JSONObject data = new JSONObject(str);
                        String rows = data.getString("rows");
                        JSONArray mJSONArray = new JSONArray(rows);
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject json = (JSONObject) mJSONArray.get(i);
                            entity = new LiveVideoCommentBean();
                            // The comment text is stored in the startTimeStr field; onReceive uses
                            // the same field, and addDanmaku reads from it.
                            entity.setStartTimeStr(json.getString("commentContent"));
                            entity.setCreateDate(DateUtil.getTimestampString(json.getString("commentDate")));
                            entity.setHeadUrl(json.getString("userPortrait"));
                            entity.setUserId(json.getString("commentUserId"));
                            entity.setTitle(json.getString("userName"));
                            entity.setFileType(1);
                            comments.add(entity);
                        }
                    }
                    if (comments.size() > 0) {
                        rl_no_content_hudong.setVisibility(View.GONE);
                    }
                    commentListAdapter.notifyDataSetChanged();
                    recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.getTvComment(paramsTemp,columId,responsStringData);
    }


    /**
     * 处理按照日期展示的频道，判断与选中日期不同则替换内容
     */
    public void dealDate(String selectDate) {
        hours.clear();
        for (int i = 0; i < allHours.size(); i++) {
            if (((LiveVideoProgramBean)allHours.get(i)).getDate() != null){
                if((((LiveVideoProgramBean)allHours.get(i)).getDate()).contains(selectDate)){
                    LiveVideoProgramBean item = (LiveVideoProgramBean) allHours.get(i);
                    hours.add(item);
                }
            }
        }
        hourAdapter.notifyDataSetChanged();
    }

    /**
     * Comment list with refreshing turned off (Mode.DISABLED); both refresh callbacks just
     * complete at once.
     */
    PullToRefreshRecyclerView recycle_program_comment;
    private RelativeLayout rl_superPlayer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Ends the refresh immediately; no data is loaded here.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        refreshView.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_collect:
                v.setSelected(true);
                collectNews(columId);//收藏并显示效果
                break;
            case R.id.text_program_frag:
                // Switches to the program pane: highlight colour and 20px size on its title,
                // default colour and 16px on the comment title.
                text_program_frag.setTextColor(getResources().getColor(HighlightColors.currentTextColor));
                text_hudong_frag.setTextColor(getResources().getColor(R.color.textTitle));
                rl_program.setVisibility(View.VISIBLE);
                rl_program_comment.setVisibility(View.GONE);
                text_program_frag.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                text_hudong_frag.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_16px));

                break;
            case R.id.text_hudong_frag:
                // Switching to the comment pane first jumps the list to its last item so the
                // newest comment is in view.
                recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);
                text_program_frag.setTextColor(getResources().getColor(R.color.textTitle));
                text_hudong_frag.setTextColor(getResources().getColor(HighlightColors.currentTextColor));
                rl_program.setVisibility(View.GONE);
                rl_program_comment.setVisibility(View.VISIBLE);
                text_hudong_frag.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_20px));
                text_program_frag.setTextSize(getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_16px));

                break;
            case R.id.text_huodong_frag:
                ToastUtil.show("敬请期待");
                break;
            case R.id.image_share://分享
                showSharedDlg();
                break;
            case R.id.image_zan://点赞
                zanClick(v);
                break;
            case R.id.layout_comment://评论
                // Opens the comment input popup with the given hint text.
                showBottomPopWin("跟大家聊聊");
                break;
        }
    }

    //收藏新闻
    private void collectNews(String contentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", contentId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {

            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.collectNews(params, responsStringData);
    }

    //点赞
    private void zanClick(View view) {
        commonPresenter.clickZan(columId, "1");
        view.setSelected(true);
    }

    //分享
    private void showSharedDlg() {
        String contentId = columId;
        String type = "1";
        // Content type "1"; mParam1 is used as both title and description, with an empty image
        // argument and a share page URL built from the content id and the user id.
        initSharedDlg(contentId, type, mParam1,mParam1,"",String.format("https://h5.news.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s", contentId, LoginKeyUtil.getBizUserId(), 1));
        Common.setUser_list(6002, new ArrayList<>());//清空用户信息缓存
    }


    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * Keys of the panels inside FuncLayout: the emoticon panel is -1 and the apps panel is -2.
     * toggleFuncView picks the panel height from the key.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    private ImageView mSelectEmoji;

    /**
     * 底部评论输入弹窗
     *
     * @param title 输入框提示文字
     */
    private void showBottomPopWin(String title) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_content_bottom_editable_pop, null);
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(rootView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View close_view = rootView.findViewById(R.id.close_view);
        edit_text = (EditText) rootView.findViewById(R.id.edit_text);
        TextView btn_release = (TextView) rootView.findViewById(R.id.btn_release);

        ImageView mEmoji = (ImageView) rootView.findViewById(R.id.mEmoji);
        final FuncLayout mLyKvml = (FuncLayout) rootView.findViewById(R.id.mLyKvml);
        edit_text.setHint(title);
        // The keyboard is requested 50 ms later, after the popup has been shown and its field can
        // take focus.
        edit_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(edit_text);
            }
        }, 50);

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户登录检查
                checkComment(edit_text.getText().toString());
                edit_text.setText("");
            }
        });


        // Anchored to layout_comment, whose only role here is to provide a window token.
        popupWindow.showAtLocation(layout_comment, Gravity.BOTTOM, 0, 0);

        // The emoticon views must exist before setAdapter, which writes into mEmoticonsToolBarView
        // and mEmoticonsFuncView.
        initEmoticonFuncView(mLyKvml);
        setAdapter(SimpleCommonUtils.getCommonAdapter1(getActivity(), emoticonClickListener));
        edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field hides the emoticon panel and restores the smile icon, but
                // it does not reset isClick.
                mLyKvml.setVisibility(View.GONE);
                mEmoji.setImageResource(R.mipmap.ic_smile_black);
            }
        });

        mEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles between the emoticon panel and the keyboard icon, based on the isClick
                // field.
                if (isClick) {
                    isClick = false;
                    mLyKvml.setVisibility(View.GONE);
                    mEmoji.setImageResource(R.mipmap.ic_smile_black);
                } else {
                    isClick = true;
                    mLyKvml.setVisibility(View.VISIBLE);
                    mEmoji.setImageResource(R.drawable.btn_voice_or_text_keyboard);
                    toggleFuncView(FUNC_TYPE_EMOTION, mLyKvml, edit_text);
                }
            }
        });
    }

    /**
     * Applies the current highlight colour to the program title and all three underlines; the
     * comment title gets the default title colour.
     */
    public void updateTheme() {
        text_program_frag.setTextColor(getResources().getColor(HighlightColors.currentTextColor));
        text_hudong_frag.setTextColor(getResources().getColor(R.color.textTitle));
        line_program.setBackgroundColor(getResources().getColor(HighlightColors.currentTextColor));
        line_hudong.setBackgroundColor(getResources().getColor(HighlightColors.currentTextColor));
        line_huodong.setBackgroundColor(getResources().getColor(HighlightColors.currentTextColor));
    }

    /**
     * Handles one incoming message: id is JSON carrying nickName, and s is the text. The text
     * becomes a danmaku only once the view is prepared, and it is always appended to the list.
     */
    @Override
    public void onReceive(String id, String s) {
        try {
            JSONObject o = new JSONObject(id);
            String nickName = o.getString("nickName");
            LiveVideoCommentBean entity = new LiveVideoCommentBean();
            entity.setStartTimeStr(s);
            entity.setTitle(nickName);
            if (danmakuView.isPrepared()) {
                addDanmaku(entity.getStartTimeStr(), false);
            }
            // Drops the oldest entry once the list holds more than 100. A list of 101 stays at 101
            // after the add; a 200-item page from loadComment stays at 200.
            if (comments.size() > 100) {
                comments.remove(0);
            }
            comments.add(entity);
            if (comments.size() > 0) {
                rl_no_content_hudong.setVisibility(View.GONE);
            } else {
                rl_no_content_hudong.setVisibility(View.VISIBLE);
            }
            commentListAdapter.notifyDataSetChanged();
            recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * 用户登录检查,进入评论
     */
    private void checkComment(String content){
        if (!LoginKeyUtil.isLogin()) {//判断是否有登录
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(getActivity());
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            //判断用户是否有昵称
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(getActivity());
        } else if(TextUtils.isEmpty(content)){
            ToastUtil.show("评论点什么呢？");
        }else {
            StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(),columId, "", content);
            commonPresenter.tvComment(columId, content);
        }
    }

    /*check isVisibleToUser.*/
    private boolean isVisibleToUser;
    private boolean isStart;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // On hide: stops danmu delivery, leaves the chat room and resets the player. On show:
        // re-enters the room, re-registers for danmu and resumes the player. The room is joined
        // only while the page is visible.
        if (!isVisibleToUser) {//fragment不可见
             /*清除监听*/
            ListenerManager.getInstance().unRegisterDanmuListener(this);
            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
            //关闭播放
            if (super_player != null) {
                super_player.resetPlayer();
            }
        } else {//fragment可见
            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                @Override
                public void gotResult(int i, String s, Conversation conversation) {
                }
            });
            ListenerManager.getInstance().registerDanmuListener(this);
            if (super_player != null) {

                super_player.onResume();

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e("VideoProgramFragment", "onHiddenChanged");
        // Runs on both hide and show: the player is paused, released and reset either way. Only
        // hiding also pauses the danmaku view.
        if (super_player != null ) {
            //关闭播放
            super_player.onPause();
            super_player.release();
            super_player.resetPlayer();
        }

        if (hidden && danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("VideoProgramFragment", "onPause");
        if (super_player != null ) {
            super_player.onPause();
        }

        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.e("VideoProgramFragment", "onResume");
        // Restarts the player 500 ms after resume, but only if a start was requested and the page
        // is visible; isnum is cleared so the handler accepts the message.
        if(isStart && super_player != null && isVisibleToUser){
            Logger.e("VideoProgramFragment1", ""+isStart);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isnum = false;
                    Message msg = Message.obtain();//消息对象
                    msg.what = 0;//消息标识
                    handler.sendMessage(msg);
                }
            }, 500);
        }

        // The danmaku view is resumed only if it is prepared and was paused by onPause or
        // onHiddenChanged.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
        // Without an audioUrl only the popularity is refreshed. With one, the player is
        // re-initialised after 500 ms whenever it exists.
        if (StringUtils.isEmpty(audioUrl)) {
            loadRenqi();
        }else {
            if (super_player != null ) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnum = false;
                        Message msg = Message.obtain();//消息对象
                        msg.what = 0;//消息标识
                        handler.sendMessage(msg);
                    }
                }, 500);
            }
        }
    }


    /**
     * Asks the server for a tips window for id and shows it anchored to view only when its status
     * is "1". Errors and failures are only logged.
     */
    public void tipsPopShow(final Context context, String id, final View view){
        HashMap<String, String > params = new HashMap<>();
        params.put("keyId",id);
        ResponsStringData responseData = new ResponsStringData() {
            @Override
            public void success(String str) {
                Log.e("tipsPopShow", str);
                try{
                    if(!StringUtils.isEmpty(str)){
                        JSONObject json = new JSONObject(str);
                        String code = json.getString("code");
                        if("200".equals(code)) {
                            JSONObject data = new JSONObject(json.getString("data"));
                            TipsWindowBean entity = new Gson().fromJson(
                                    json.getString("data"),
                                    new TypeToken<TipsWindowBean>() {
                                    }.getType());
                            if ("1".equals(entity.getStatus())) {
                                new TipsPopWindow(context, entity).showPop(view);
                            }
                        }
                    }
                }catch (Exception e){
                    Logger.e("findTipsWindow", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String str) {
                Logger.e("findTipsWindow", str);
            }
        };
        httpProxy.findTipsWindow(params,responseData);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the player's default controls (top and bottom bars, fullscreen button, no
        // middle play button) and then releases and resets it when the page stops.
        if (super_player != null){
            super_player.setTopBottomViewShow(true);
            super_player.setMiddlePauseStartShow(false);
            super_player.isShowFullScreen(true);
            super_player.release();
            super_player.resetPlayer();
            super_player.setSmallBackShow(false);
        }
    }

    @Override
    public void onDestroy() {
        if (super_player != null){
            super_player.setTopBottomViewShow(true);
            super_player.setMiddlePauseStartShow(false);
            super_player.isShowFullScreen(true);
            super_player.release();
            super_player.resetPlayer();
            super_player.setSmallBackShow(false);
        }
        // removeCallbacksAndMessages(null) also cancels the delayed runnables posted by onResume,
        // onVideoRefreshing and loadNewLiveURL, so none of them touch the player after
        // destruction.
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
        ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
            }
        });

        // Unregisters both receivers that onCreate registered.
        JMessageClient.unRegisterEventReceiver(this);	//清除监听；
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Plays the current model on the existing player; it does nothing when the player was never
     * created.
     */
    public void beginPlay(){
        if (super_player != null ) {
            super_player.playWithModel(model);

        }
    }

    /**
     * Chat-room event callback: every message from this room, or from a target that is not a chat
     * room, triggers a full reload of comment page 1. A batch with three such messages causes
     * three reloads.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        List<cn.jpush.im.android.api.model.Message> msgs = event.getMessages();
        for (cn.jpush.im.android.api.model.Message msg : msgs) {
            if (msg.getTargetInfo() instanceof ChatRoomInfo) {
                ChatRoomInfo chatRoomInfo = ((ChatRoomInfo) msg.getTargetInfo());
                if (chatRoomInfo.getRoomID() != roomID) {
                    continue;
                }
            }

            loadComment(1);
        }
    }

    /**
     * Registers the emoticon view as panel FUNC_TYPE_EMOTION in the popup's FuncLayout and wires
     * its paging, indicator and toolbar callbacks to this fragment.
     */
    protected void initEmoticonFuncView(FuncLayout mLyKvml) {
        View view = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
        mEmoticonsFuncView = (EmoticonsFuncView) view.findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) view.findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) view.findViewById(R.id.view_etv);

        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }

    protected View inflateFunc() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_func_emoticon, null);
    }

    /**
     * The apps panel is 140 dp tall and the emoticon panel 280 dp; the panel is then toggled
     * against the text field, which takes the keyboard's place.
     */
    protected void toggleFuncView(int key, FuncLayout ly_kvml, EditText mEtChat) {
        if (key == FUNC_TYPE_APPPS) {
            ly_kvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 140f));
        } else {
            ly_kvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 280f));
        }
        ly_kvml.toggleFuncView(key, true, mEtChat);
    }

    /**
     * Delete taps remove from edit_text. Big-image emoticons are ignored. Any other emoji or
     * emoticon text is inserted at the cursor; empty content is skipped.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(edit_text);
            } else {
                if (o == null) {
                    return;
                }

                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The text goes in at the selection start, so selected text is not replaced.
                    int index = edit_text.getSelectionStart();
                    Editable editable = edit_text.getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Converts dp to whole pixels, rounding to nearest. For example 280 dp at density 3.0 is
     * 840.5, truncated to 840; 140 dp at 2.75 is 385.5, truncated to 385.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only the first page set gets a toolbar button, and the whole adapter goes to the paging
     * view. initEmoticonFuncView must have run first.
     */
    public void setAdapter(PageSetAdapter adapter) {
        if (adapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                mEmoticonsToolBarView.addToolItemView(pageSetEntities.get(0));
            }
        }
        mEmoticonsFuncView.setAdapter(adapter);

    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onFuncChange(int i) {

    }

    /**
     * One ProgramListFragment per date column, all on the same channel. notifyDataSetChanged makes
     * the linked TabLayout rebuild its tabs, so the loop below finds one tab per column.
     */
    private void initColoumFragment(ArrayList<Colum> colums,String channelId) {
        fragments.clear();
        for (Colum tab : colums) {
            ProgramListFragment programListFragment = ProgramListFragment.newInstance(tab.getName(), channelId);
            fragments.add(programListFragment);
        }
        adapterProgram.notifyDataSetChanged();

        // With more than one tab, the first is selected after 100 ms, once the rebuilt tabs are
        // attached.
        if(tab_layout.getTabCount()>1){
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }

        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_program_layout);
            holder = new ViewHolder(tab.getCustomView());
            // Each tab shows the weekday and the month-day of its "yyyy-MM-dd" name. Tab 0, today,
            // starts styled as selected.
            holder.tab_item_text.setText(DateUtil.dateToWeek(String.valueOf(colums.get(i).getName())));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            holder.tab_time.setText(DateUtil.dateToMMdd(String.valueOf(colums.get(i).getName())));
            holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                holder.tab_time.setSelected(true);
                holder.tab_time.getPaint().setFakeBoldText(true);
                holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            }  else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                holder.tab_time.setSelected(false);
                holder.tab_time.getPaint().setFakeBoldText(false);
                holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * Looks up the weekday and date text views in a tab's custom view; both stay null when the
     * view is null.
     */
    class ViewHolder {
        TextView tab_item_text,tab_time;

        ViewHolder(View view) {
            if(view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_week);
                tab_time = (TextView) view.findViewById(R.id.tab_time);
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
