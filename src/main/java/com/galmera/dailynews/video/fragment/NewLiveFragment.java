/*
 * Runs a live-TV page. It asks LivePresenter for channels, and the LiveView callbacks then parse
 * each JSON reply into shared lists and call the matching refresh method for the header player,
 * column list, "like" records, ad banner, scrolling notices or quick-service pager. A single
 * uiSuperPlayerView is reused for every channel. Each switch releases and resets it, then plays
 * either currentModel (a stream or playback url) or the blank picModel held paused.
 * loadChannelesSuccess is the hub: it keeps up to three channels, rebuilds the header and fires
 * the column, ad, scrolling and quick-service requests for currentChannel, and tapping a channel
 * repeats that chain. initVariable must run before initData because the lists, picModel and
 * presenter are created there.
 */
package com.galmera.dailynews.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.live.entity.ColumnBean;
import com.galmera.dailynews.live.entity.NewLiveBean;
import com.galmera.dailynews.live.entity.RecordBean;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.search.AdBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.LiveListAdapter;
import com.galmera.dailynews.ui.ydmain.NewHotListActivity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.video.TvAlbumLikeListAdapter;
import com.galmera.dailynews.video.TvChatListAdapter;
import com.galmera.dailynews.video.adapter.TrafficAdapter;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.video.presenter.LivePresenter;
import com.galmera.dailynews.video.view.LiveView;
import com.galmera.dailynews.view.IndicatorView;
import com.galmera.dailynews.view.MyAdBannerView;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.view.NewTVProgramDialogFragment;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets its data only through the LiveView callbacks that LivePresenter invokes with raw reply
 * strings or beans. Every list field is cleared and refilled in place, so adapters built once keep
 * working across refreshes.
 */
public class NewLiveFragment extends BizListFragment implements LiveView {

    /**
     * Container for the one shared player view. refreshHead's delayed runnable detaches the player
     * from any old parent and re-adds it here.
     */
    @BindView(R.id.item_superplayer)
    RelativeLayout item_superplayer;
    //轮播图
    @BindView(R.id.mZBannerView)
    MyAdBannerView banner;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_program)
    TextView tv_program;
    @BindView(R.id.recycler_channel)
    RecyclerView recycler_channel;
    @BindView(R.id.text_title_like)
    TextView text_title_like;
    @BindView(R.id.recycler_like)
    RecyclerView recycler_like;
    @BindView(R.id.recycler_column)
    RecyclerView recycler_column;
    @BindView(R.id.iv_news)
    IndicatorView iv_news;
    @BindView(R.id.ll_head_small)
    LinearLayout ll_head_small;
    @BindView(R.id.view1)
    View view1;
    /**
     * Only its on-screen top is used, to size the programme dialog opened from tv_program.
     */
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    /**
     * Built lazily on the first non-empty refreshLike over recordBeans; later refreshes only
     * notify it.
     */
    private TvAlbumLikeListAdapter tvAlbumLikeListAdapter;
    /**
     * Built on the first refreshFoot over columnEntities and columnBeans; after that only setData
     * and notify are used.
     */
    private LiveListAdapter liveListAdapter;
    /**
     * Page dots for vp_news, wired in refreshSmall.
     */
    @BindView(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;


    // Fragment初始化参数
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM = "param";
    private String mParam1;
    private String mParam2;
    //当前频道的ie
    private Colum mParam;
    /**
     * The single player reused for every channel, created on the first refreshHead that finds a
     * stream. It stays null until then, and onRefreshing checks for that.
     */
    private uiSuperPlayerView uiSuperPlayerView;
    private uiSuperPlayerView uiTVSuperPlayerView;
    /**
     * Holds one three-column grid page per three quick-service entries, built in refreshSmall.
     */
    @BindView(R.id.vp_news)
    NestViewPager vp_news;//可滑动viewPager
    /**
     * Set to this in onCreate; the programme dialog is shown through its child fragment manager.
     */
    private Fragment fragment;


    /**
     * refreshHead resets every entry here before adding the shared player again, so each call
     * resets all players added so far.
     */
    private List<uiSuperPlayerView> playerViewsList;// 播放器列表

    /**
     * Channels from the last successful channel reply, never more than three; position in this
     * list is what currentChannel indexes.
     */
    private List<NewLiveBean> liveBeans;// 直播频道列表
    /**
     * Records for the first "like" column, filled by loadAlbumContentSuccess and shown by
     * refreshLike.
     */
    private List<RecordBean> recordBeans;// 最近回看
    /**
     * Columns that have at least one album; index k here matches the LiveEntity whose position is
     * k.
     */
    private List<ColumnBean> columnBeans;// 分类
    /**
     * Parallel to columnBeans: one LiveEntity per kept column giving its index and item type (1, 2
     * or 9).
     */
    private List<MultiItemEntity> columnEntities;// 分类
    /**
     * Entries of the first AdBean in the last ad reply; empty hides the banner.
     */
    private List<AdBean.AdListBean> adList;//广告列表


    /**
     * Index into liveBeans. Readers check it against the list size, and refreshHead falls back to
     * entry 0 when it is out of range.
     */
    private int currentChannel;// 当前频道
    /**
     * A positive value is sought to once in onRefreshing and then cleared to 0.
     */
    private float currentPlaybackTime; // 加载回看时当前直播流已进行的时间

    /**
     * Id of the first "like" column; passed as the column id when a record in recycler_like is
     * opened.
     */
    private String likeColumnId;
    private LivePresenter livePresenter;

    /**
     * 初始化fragmnt
     */
    public static NewLiveFragment newInstance(Colum mParam) {
        // Stores only ARG_PARAM, so mParam1 and mParam2 stay null for fragments built this way.
        NewLiveFragment fragment = new NewLiveFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, mParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores two strings plus the column; onCreate reads all three back from the same keys.
     */
    public static NewLiveFragment newInstance(String param1, String param2, Colum mParam) {
        NewLiveFragment fragment = new NewLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM, mParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is constructed directly, in which case mParam
        // stays null.
        if (getArguments() != null) {
            // A Bundle value saved with putString can be read with getSerializable because String
            // implements Serializable; a missing key yields null.
            mParam1 = (String) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = (String) getArguments().getSerializable(ARG_PARAM2);
            mParam = (Colum) getArguments().getSerializable(ARG_PARAM);
        }
        fragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_home_tv_new, null);
        // Binds every @BindView field. It must happen here, before onViewCreated reaches
        // refreshHead or refreshSmall, which touch those views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initVariable creates the lists, picModel and presenter that initData and
        // every callback rely on.
        super.onViewCreated(view, savedInstanceState);
        initVariable();
        initView();
        initData();
    }

    /**
     * Reacts to bus events by number. States 3 and 6 swap the player to picModel, paused, and
     * clear the announcement flag. State 2, when its message contains the checked literal,
     * restarts the current channel's stream if that channel autoplays. super runs after this
     * handling.
     */
    @Override
    public void onRefreshing(EventBussBean bussBean) {
        // Only acts when the player already exists; before the first refreshHead nothing is reset.
        if (bussBean.getState()==3) {
            if (uiSuperPlayerView != null) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                uiSuperPlayerView.playWithModel(picModel);
                uiSuperPlayerView.pauseV();
                ((MainActivity) getActivity()).hideAnnouncement();
                ((MainActivity) getActivity()).setAnnouncementFlag("",false);
            }
     }else if(bussBean.getState() == 2 && bussBean.getMessage().toString().contains("橙live")){
            // Needs a player, a current model and an in-range channel; currentModel is first set
            // by refreshHead's delayed runnable, so events arriving earlier do nothing.
            if (uiSuperPlayerView != null && currentModel != null && liveBeans.size() > currentChannel) {
                // Seeks once and zeroes the stored time so later state-2 events do not seek again.
                if (currentPlaybackTime > 0) {
                    uiSuperPlayerView.seekPlay(currentPlaybackTime);
                    currentPlaybackTime = 0;
                }
                // Tears the player down before any replay; the same release then resetPlayer pair
                // precedes every playWithModel in this class.
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                // When the channel's autoPlay is not exactly "true", the player is left released
                // and reset with nothing new loaded.
                if ("true".equals(liveBeans.get(currentChannel).getAutoPlay())) {
                    uiSuperPlayerView.playWithModel(currentModel);
                    uiSuperPlayerView.showV();
                }
            }
        }else if(bussBean.getState() == 6){
            // Same handling as state 3: blank model, paused, announcement hidden and its flag
            // cleared with an empty id.
            if (uiSuperPlayerView != null) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                uiSuperPlayerView.playWithModel(picModel);
                uiSuperPlayerView.pauseV();
                ((MainActivity) getActivity()).hideAnnouncement();
                ((MainActivity) getActivity()).setAnnouncementFlag("",false);
            }
        }
        // Passes the event on to BizListFragment after the player has been dealt with.
        super.onRefreshing(bussBean);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Resets all page state; currentChannel starts at 0, so the first channel in the reply is the
     * one shown.
     */
    private void initVariable() {
        playerViewsList = new ArrayList<>();
        liveBeans = new ArrayList<>();
        recordBeans = new ArrayList<>();
        columnBeans = new ArrayList<>();
        columnEntities = new ArrayList<>();
        adList = new ArrayList<>();
        currentChannel = 0;
        currentPlaybackTime = 0;
        likeColumnId = "";
        // Created with no fields set here; the player plays it, then pauses, whenever a stream
        // must not run.
        picModel = new SuperPlayerModel();
        // The presenter reports back to this fragment through LiveView.
        livePresenter = new LivePresenter(this);
    }

    private void initView() {
    }

    /**
     * Requests data, then draws whatever the lists already hold.
     */
    private void initData() {
        refreshData();
        // If no callback has filled the lists yet, this hides the like section and banner, builds
        // an empty column adapter, and the header returns early.
        refreshUI();
    }

    /**
     * Asks for the area's channels with type "tv"; the reply lands in loadChannelesSuccess or
     * loadChannelesFail.
     */
    private void refreshData() {
        livePresenter.loadChanneles(HttpRequest.getAreaId(), "tv");
    }

    /**
     * Redraws each section from the shared lists; the callbacks also call these refresh methods
     * one at a time.
     */
    private void refreshUI() {
        refreshHead();
        refreshFoot();
        refreshLike();
        refreshAD();
    }

    //刷新顶部
    private void refreshHead() {
        // Nothing to show without channels; the header keeps its previous state.
        if (liveBeans == null || liveBeans.size() == 0) {
            return;
        }
        int curPostion = 0;
        NewLiveBean liveBean = null;
        // An out-of-range currentChannel falls back to entry 0 for display, but currentChannel
        // itself is left unchanged.
        if (currentChannel < liveBeans.size()) {
            curPostion = currentChannel;
            liveBean = liveBeans.get(curPostion);
        } else {
            liveBean = liveBeans.get(0);
        }

        // A channel with no streams leaves the header as it was and skips all listener wiring
        // below.
        if (liveBean == null || liveBean.getStreamList() == null || liveBean.getStreamList().size() <= 0) {
            return;
        }
        // Only the first stream of the channel is played and described.
        NewLiveBean.Stream stream = liveBean.getStreamList().get(0);
        tv_user_name.setText(liveBean.getTitle());
        // Local model for this channel; it becomes currentModel only when the delayed runnable
        // below runs.
        SuperPlayerModel model = new SuperPlayerModel();
        model.imgUrl = "";
        model.url = stream.getPlayUrl();

        // Created once; later calls reuse the same instance, so the listeners set below replace
        // the previous ones.
        if (uiSuperPlayerView == null) {
            uiSuperPlayerView = new uiSuperPlayerView(getActivity());
        }

        // Resets every player already in the list. Since the same instance is added again below on
        // each call, the list grows by one per refreshHead.
        if (playerViewsList != null && playerViewsList.size() > 0) {
            for (int i = 0; i < playerViewsList.size(); i++) {
                playerViewsList.get(i).resetPlayer();
            }
        }
        playerViewsList.add(uiSuperPlayerView);

        uiSuperPlayerView.setActivity(getActivity());
        uiSuperPlayerView.setContext(getActivity());

        uiSuperPlayerView.resetPlayer();
        // The back control is hidden because the player is embedded in the page.
        uiSuperPlayerView.mVodControllerSmall.iv_back.setVisibility(View.GONE);//隐藏返回监听

        // Carries the channel into the player for setRows and fullscreen and into the programme
        // dialog: id, recordDays as publish time, channel title, stream title as content, play url
        // as file path.
        Rows rows = new Rows();
        rows.setId(liveBean.getId());
        rows.setPublishTime(liveBean.getRecordDays());
        rows.setTitle(liveBean.getTitle());
        rows.setContent(stream.getTitle());
        rows.setTitleFilePath(stream.getPlayUrl());

        // Final copies so the anonymous listeners below can capture them.
        final Rows finalRows = rows;
        final NewLiveBean finalLiveBean = liveBean;
        // Runs 500 ms later on the UI thread through item_superplayer's handler. Until it fires,
        // currentModel still points at the previous channel.
        item_superplayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A View can have only one parent; adding it while attached elsewhere throws
                // IllegalStateException, so it is removed from its old parent first.
                ViewParent vp = uiSuperPlayerView.getParent();
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(uiSuperPlayerView);
                }
                item_superplayer.removeAllViews();
                item_superplayer.addView(uiSuperPlayerView);

                uiSuperPlayerView.setRows(finalRows);
                currentModel = model;
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                // Autoplay only on the exact string "true"; any other value, including null, shows
                // the blank model paused.
                if("true".equals(finalLiveBean.getAutoPlay())){
                    uiSuperPlayerView.playWithModel(model);
                    uiSuperPlayerView.showV();
                }else{
                    uiSuperPlayerView.playWithModel(picModel);
                    uiSuperPlayerView.pauseV();
                }

            }
        }, 500);

        // Horizontal strip of channel tabs.
        recycler_channel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The tab strip appears only with two or more channels; a single channel hides it.
        if (liveBeans != null && liveBeans.size() > 1) {
            recycler_channel.setVisibility(View.VISIBLE);
            TvChatListAdapter adapter = new TvChatListAdapter(getActivity(), liveBeans);
            recycler_channel.setAdapter(adapter);
            adapter.setListener(new TvChatListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(NewLiveBean bean, int position) {
                    // Builds a model from the tapped channel's first stream; a channel with no
                    // streams gets an empty url.
                    SuperPlayerModel model = new SuperPlayerModel();
                    if(bean != null && bean.getStreamList() != null && bean.getStreamList().size() > 0){
                        model.url = bean.getStreamList().get(0).getPlayUrl();
                    }else{
                        model.url = "";
                    }
                    model.imgUrl = "";
                    currentModel = model;

                    uiSuperPlayerView.release();
                    uiSuperPlayerView.resetPlayer();
                    // The immediate replay follows the autoPlay of finalLiveBean, the channel
                    // current when this listener was built. The refreshHead call below then
                    // schedules another replay 500 ms later using the tapped channel's own flag.
                    if("true".equals(finalLiveBean.getAutoPlay())){
                        uiSuperPlayerView.playWithModel(model);
                        uiSuperPlayerView.showV();
                    }else{
                        uiSuperPlayerView.playWithModel(picModel);
                        uiSuperPlayerView.pauseV();
                    }
                    // Falls back to remarks when the title is empty; refreshHead below sets the
                    // title again if the tapped channel has a stream.
                    tv_user_name.setText(StringUtils.isEmpty(bean.getTitle()) ? bean.getRemarks() : bean.getTitle());
                    // Must be set before refreshHead and loadColumnes, which both read
                    // currentChannel.
                    currentChannel = position;
                    refreshHead();

                    // Cleared in place so the column and record adapters do not show the previous
                    // channel's items while the new columns load.
                    columnBeans.clear();
                    recordBeans.clear();
                    // Reloads columns, then ad, scrolling info and quick services for the tapped
                    // channel, the same chain loadChannelesSuccess runs on first load.
                    livePresenter.loadColumnes(HttpRequest.getAreaId(), liveBeans.get(currentChannel).getId());

                    //刷新广告
                    livePresenter.getAdInfo("", LoginKeyUtil.getUserID(), HttpRequest.getAreaId(), bean.getAdvertPositionId());
                    //刷新滚动
                    livePresenter.getAnInfo(HttpRequest.getAreaId(), bean.getId());
                    // Quick services use the fixed position key "tv_position" and the channel id.
                    livePresenter.findSmall("tv_position", bean.getId());

                    ((MainActivity)getActivity()).hideAnnouncement();
                    ((MainActivity)getActivity()).setAnnouncementFlag(bean.getId(),true);
                }
            });
        } else {
            recycler_channel.setVisibility(View.GONE);
        }

        // Fullscreen uses the Rows of the channel current when refreshHead last ran.
        uiSuperPlayerView.mVodControllerSmall.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiSuperPlayerView.setFullscreen(finalRows, false);
            }
        });

        // Small-controller pause toggle. If image_play is visible, the tap restarts currentModel
        // and shows the video; otherwise it loads picModel and pauses.
        uiSuperPlayerView.mVodControllerSmall.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                if(uiSuperPlayerView.mVodControllerSmall.image_play.getVisibility() == View.VISIBLE){
                    uiSuperPlayerView.playWithModel(currentModel);
                    uiSuperPlayerView.showV();
                }else{
                    uiSuperPlayerView.playWithModel(picModel);
                    uiSuperPlayerView.pauseV();
                }
            }
        });

        // Tapping image_play always restarts currentModel from a fresh release and reset.
        uiSuperPlayerView.mVodControllerSmall.image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                uiSuperPlayerView.playWithModel(currentModel);
                uiSuperPlayerView.showV();
            }
        });


        // Same toggle as the small controller, but uses the large controller's image_play and the
        // Large show and pause calls.
        uiSuperPlayerView.mVodControllerLarge.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                if(uiSuperPlayerView.mVodControllerLarge.image_play.getVisibility() == View.VISIBLE){
                    uiSuperPlayerView.playWithModel(currentModel);
                    uiSuperPlayerView.showVLarge();
                }else{
                    uiSuperPlayerView.playWithModel(picModel);
                    uiSuperPlayerView.pauseVLarge();
                }
            }
        });

        // Large-controller counterpart of the image_play handler above.
        uiSuperPlayerView.mVodControllerLarge.image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                uiSuperPlayerView.playWithModel(currentModel);
                uiSuperPlayerView.showVLarge();
            }
        });

        // Captures the channel so the dialog receives its recordDays and guideDays.
        final NewLiveBean finalLiveBean1 = liveBean;
        tv_program.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取statusbar的高度
                int result = 0;
                // getIdentifier returns 0 when the resource is missing, leaving the status bar
                // height at 0.
                int resourceId = getActivity().getResources().getIdentifier("status_bar_height",
                        "dimen", "android");
                if (resourceId > 0) {
                    result = getActivity().getResources().getDimensionPixelSize(resourceId);
                }

                // view 顶部距离屏幕顶部的距离
                int[] location = getLocation(view2);
                Log.d("mylog", "result:" + result);
                // The dialog height is the status bar height plus the space from view2's top to
                // the screen bottom. With a 60 px bar, a 1920 px screen and view2 at y = 800, it
                // gets 60 + 1120 = 1180.
                if (fragment != null) {
                    NewTVProgramDialogFragment newTVProgramDialogFragment = NewTVProgramDialogFragment.newInstance(finalRows.getId(), finalLiveBean1.getRecordDays(),
                            finalLiveBean1.getGuideDays(), result + (ScreenUtils.getScreenHeight(getActivity()) - location[1]));
                    // Shown through the child fragment manager under the tag "program".
                    newTVProgramDialogFragment.show(fragment.getChildFragmentManager(), "program");
                    // A picked playback url becomes currentModel and plays at once, whatever the
                    // channel's autoPlay setting.
                    newTVProgramDialogFragment.setLookingBackListener(new NewTVProgramDialogFragment.LookingBackListener() {
                        @Override
                        public void lookingBack(String url) {
                            SuperPlayerModel playerModel = new SuperPlayerModel();
                            playerModel.url = url;
                            currentModel = playerModel;
                            uiSuperPlayerView.release();
                            uiSuperPlayerView.resetPlayer();
                            uiSuperPlayerView.playWithModel(playerModel);
                            uiSuperPlayerView.showV();
                        }
                    });
                }
            }
        });
    }

    //刷新底部
    private void refreshFoot() {
        if (columnBeans == null) {
            return;
        }

        // First call builds the adapter and layout manager; later calls only push new data.
        if (liveListAdapter == null) {
            liveListAdapter = new LiveListAdapter(columnEntities);
            liveListAdapter.setData(columnBeans);
            // Taps without an album are ignored; an album opens the album screen with type "1" and
            // the owning column's id.
            liveListAdapter.setItemClickListener(new LiveListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(ColumnBean columnBean, ColumnBean.Album albumBean) {
                    if (albumBean != null) {
                        Rows rows = new Rows();
                        rows.setTitle(albumBean.getTitle());
                        rows.setId(albumBean.getId());
                        rows.setVideoCover(albumBean.getCoverUrl());
                        rows.setType("1");
                        UiNavigateUtil.startLiveAlbumActivity(getActivity(), columnBean.getId(), rows);
                    }
                }
            });
            recycler_column.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recycler_column.setAdapter(liveListAdapter);
        } else {
            liveListAdapter.setData(columnBeans);
            // RecyclerView throws IllegalStateException on notifyDataSetChanged during a layout
            // pass, so the notify is posted until that pass ends.
            if (recycler_column.isComputingLayout()) {
                recycler_column.post(new Runnable() {
                    @Override
                    public void run() {
                        liveListAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                liveListAdapter.notifyDataSetChanged();
            }
        }
    }

    //刷新回看
    private void refreshLike() {
        // Both the like title and its list are hidden while recordBeans is empty, which includes
        // the window between loadColumnesSuccess clearing it and the records arriving.
        if (recordBeans == null || recordBeans.size() == 0) {
            text_title_like.setVisibility(View.GONE);
            recycler_like.setVisibility(View.GONE);
        } else {
            text_title_like.setVisibility(View.VISIBLE);
            recycler_like.setVisibility(View.VISIBLE);
            if (tvAlbumLikeListAdapter == null) {
                tvAlbumLikeListAdapter = new TvAlbumLikeListAdapter(getActivity(), recordBeans);
                // Taps open the album screen with type "9", the record's source url and
                // likeColumnId as the column.
                tvAlbumLikeListAdapter.setListener(new TvAlbumLikeListAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(ImageView imgUrl, RecordBean bean, int position) {
                        if (bean != null) {
                            Rows rows = new Rows();
                            rows.setTitleFilePath(bean.getSourceUrl());
                            rows.setTitle(bean.getTitle());
                            rows.setId(bean.getId());
                            rows.setVideoCover(bean.getCoverUrl());
                            rows.setType("9");
                            UiNavigateUtil.startLiveAlbumActivity(getActivity(), likeColumnId, rows);
                        }
                    }
                });
                // Vertical scrolling is turned off for this list, so it does not scroll on its
                // own.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycler_like.setLayoutManager(layoutManager);
                recycler_like.setAdapter(tvAlbumLikeListAdapter);
            } else {
                // Posts the notify when a layout pass is running, for the same reason as in
                // refreshFoot.
                if (recycler_like.isComputingLayout()) {
                    recycler_like.post(new Runnable() {
                        @Override
                        public void run() {
                            tvAlbumLikeListAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    tvAlbumLikeListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //刷新广告
    private void refreshAD() {
        // No ads hides the banner; the old pages stay set on it.
        if (adList == null || adList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Looping is off for a single page and on for two or more.
            if (adList.size() == 1) {
                banner.setCanLoop(false);
            } else {
                banner.setCanLoop(true);
            }
            // Each page is drawn by a fresh BannerViewHolder bound to one AdListBean.
            banner.setPages(adList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            //翻页监听
            banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            //点击监听
            banner.setBannerPageClickListener(new MyAdBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {

                }
            });
            // Page dots are hidden before the banner starts cycling.
            banner.setIndicatorVisible(false);
            banner.start();
        }
    }

    /**
     * Parses the channel reply and starts the per-channel requests. Failures inside, including a
     * non-MainActivity host, are logged and swallowed.
     */
    @Override
    public void loadChannelesSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString turns a numeric 200 into "200" as well, so either JSON type passes.
            if ("200".equals(jsonObject.optString("status"))) {
                Gson gson = new Gson();
                // The "data" field holds the channel array; Gson builds the list from the
                // TypeToken's generic type.
                List<NewLiveBean> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<NewLiveBean>>() {
                }.getType());
                // An empty or missing list leaves the previous channels in place.
                if (list != null && list.size() > 0) {
                    liveBeans.clear();
                    // At most three channels are kept: a reply of 2 keeps both, a reply of 5 keeps
                    // entries 0, 1 and 2.
                    if(list.size()<4){
                        liveBeans.addAll(list);
                    }else {
                        liveBeans.add(list.get(0));
                        liveBeans.add(list.get(1));
                        liveBeans.add(list.get(2));
                    }
                    // Rebuilds the header for the new list before the dependent requests go out.
                    refreshHead();
                    // Guards the case where the new, shorter list no longer reaches
                    // currentChannel; then no further requests are made.
                    if (currentChannel < liveBeans.size()) {
                        NewLiveBean bean = liveBeans.get(currentChannel);
                        // Columns, ad, scrolling info and quick services are all requested for the
                        // same channel id; each reply is handled by its own callback.
                        livePresenter.loadColumnes(HttpRequest.getAreaId(), bean.getId());
                        //刷新广告
                        livePresenter.getAdInfo("" , LoginKeyUtil.getUserID(), HttpRequest.getAreaId(), bean.getAdvertPositionId());
                        //刷新滚动
                        livePresenter.getAnInfo(HttpRequest.getAreaId(), bean.getId());
                        //刷新快捷服务
                        livePresenter.findSmall("tv_position", bean.getId());

                        ((MainActivity)getActivity()).hideAnnouncement();
                        ((MainActivity)getActivity()).setAnnouncementFlag(bean.getId(),true);
                    }
                }
            }
        } catch (Exception e) {
            // Logs only the message; the UI keeps its previous content.
            Logger.e("Exception", e.getMessage());
        }
    }

    @Override
    public void loadChannelesFail(String message) {

    }

    /**
     * Rebuilds the column lists. The first "like" column triggers an album request and is left out
     * of the list; the rest are kept only if they have albums. Example: like A, recommend B with
     * albums, normal C without albums, normal D with albums, like E with albums gives requests for
     * A, then B at 0 as type 1, D at 1 as type 2, and E at 2 as type 9.
     */
    @Override
    public void loadColumnesSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("200".equals(jsonObject.optString("status"))) {
                Gson gson = new Gson();
                List<ColumnBean> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<ColumnBean>>() {
                }.getType());
                // All three lists are cleared before parsing, so a reply with no data empties the
                // column list.
                columnBeans.clear();
                columnEntities.clear();
                recordBeans.clear();
                // Hides the like section right away; it comes back when loadAlbumContentSuccess
                // refills recordBeans.
                refreshLike();

                if (list != null && list.size() > 0) {
                    // Only the first "like" column gets this treatment; later ones fall through to
                    // the album check.
                    boolean isFirst = false;
                    int position = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ColumnBean bean = list.get(i);
                        if (bean != null && "like".equals(bean.getColumnType()) && !isFirst) {
                            text_title_like.setText(bean.getTitle());
                            likeColumnId = bean.getId();
                            livePresenter.getAlbumContent(HttpRequest.getAreaId(), bean.getId());
                            isFirst = true;
                            continue;
                        }
                        // Columns with a null or empty album list are dropped and do not consume a
                        // position.
                        if (bean != null && bean.getAlbumList() != null && bean.getAlbumList().size() > 0) {
                            columnBeans.add(bean);
                            // Item type by columnType: recommend 1, normal 2, like 9, anything
                            // else or null 1.
                            if (bean.getColumnType() != null && "recommend".equals(bean.getColumnType())) {
                                columnEntities.add(new LiveEntity(position, 1));
                            } else if (bean.getColumnType() != null && "normal".equals(bean.getColumnType())) {
                                columnEntities.add(new LiveEntity(position, 2));
                            } else if (bean.getColumnType() != null && "like".equals(bean.getColumnType())) {
                                columnEntities.add(new LiveEntity(position, 9));
                            } else {
                                columnEntities.add(new LiveEntity(position, 1));
                            }

                            // Advances only for kept columns, so each LiveEntity position indexes
                            // columnBeans exactly.
                            position++;
                        }
                    }
                }
                // Runs only on a "200" reply; other replies leave the lists untouched.
                refreshFoot();
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    @Override
    public void loadColumnesFail(String message) {

    }

    /**
     * Parses the ad reply. A "200" status clears adList and refills it from the first AdBean's
     * listContent, then redraws the banner.
     */
    @Override
    public void loadAdveSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("200".equals(jsonObject.optString("status"))) {
                Gson gson = new Gson();
                // Cleared only on success, so a failed or non-200 reply keeps the old ads.
                adList.clear();
                // The whole reply is parsed again as AdBaseBean; the JSONObject above is used only
                // for the status check.
                adBaseBean = gson.fromJson(result, AdBaseBean.class);
                if (adBaseBean != null && adBaseBean.getData() != null && adBaseBean.getData().size() > 0) {
                    // Only the first ad group is shown; any later groups in the reply are ignored.
                    AdBean adBean = adBaseBean.getData().get(0);
                    if (adBean != null && adBean.getListContent() != null && adBean.getListContent().size() > 0) {
                        adList.addAll(adBean.getListContent());
                    }
                }

                refreshAD();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAdveFail(String message) {
    }

    /**
     * Hands the service list straight to refreshSmall; a null list hides the section.
     */
    @Override
    public void loadSmallSuccess(TrafficSmallBean trafficSmallBean) {
        refreshSmall(trafficSmallBean.getData());
    }

    /**
     * Splits the service entries into pages of three shown in vp_news, and routes taps by location
     * url, keyword, mini-program id or generic service lookup, in that order.
     */
    private void refreshSmall(List<SmallServiceEntity.SmallEntiry> smallEntiries) {
        if (smallEntiries != null && smallEntiries.size() > 0) {
            // Pages are rounded up: 7 entries give ceil(7 / 3.0) = 3 pages, 3 entries give 1.
            int pageCount = (int) (Math.ceil(smallEntiries.size() * (1.0) / 3));

            if (pageCount > 1) {
                viewPagerIndicator.setVisibility(View.VISIBLE);
            } else {
                viewPagerIndicator.setVisibility(View.GONE);
            }

            // One inflated RecyclerView per page, collected for the pager adapter.
            List<View> list = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                // Inflated against vp_news for layout params but not attached; the pager adapter
                // adds it.
                RecyclerView rv_title = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_entrance_vp, vp_news, false);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                rv_title.setLayoutManager(layoutManager);
                // Each page's adapter gets the full list, its page index i and the value 3.
                TrafficAdapter adapterHead = new TrafficAdapter(getActivity(), smallEntiries, i, 3);
                rv_title.setAdapter(adapterHead);
                list.add(rv_title);
                adapterHead.setOnItemClickListener(new TrafficAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(SmallServiceEntity.SmallEntiry entiry) {
                        Log.i("tag", "url = " + entiry.toString());
                        // A non-empty location url takes priority over every keyword branch below,
                        // and that path does not call saveUserLogs.
                        if (!StringUtils.isEmpty(entiry.getLocationUrl())) {
                            smallStartIntent(entiry);
                        } else {
                            // Every tap without a location url logs a "click" for the entry id
                            // before routing.
                            saveUserLogs(entiry.getId(), "click");
                            // Branches are tried in order and the first match wins: two exact
                            // keyword literals, a pair of exact literals, then substring matches
                            // for two groups of keywords.
                            if (!StringUtils.isEmpty(entiry.getKeyWords()) && entiry.getKeyWords().equals("查公交")) {
                                WebViewBaseBean baseBean = new WebViewBaseBean();
                                baseBean.contentId = "";
                                baseBean.contentName = "查公交";
                                baseBean.interfaceType = "searchBus";
                                baseBean.showNavigation = "1";
                                WebViewIntent.getInstance().intentActivity(getActivity(), baseBean);
                            }else if (!StringUtils.isEmpty(entiry.getKeyWords()) && entiry.getKeyWords().equals("热榜")) {
                                // Opens the hot list with the page column's id and the entry
                                // title.
                                NewHotListActivity.getInstance(getActivity(),mParam.getId(),entiry.getTitle());
                            }else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台") || entiry.getKeyWords().equals("电视"))) {//电台电视
                                // Either of the two exact literals opens the programme screen with
                                // the entry's share url, title and keyword.
                                VideoProgramActivity.getInstance(getActivity(),entiry.getShareUrl(),entiry.getTitle(),entiry.getKeyWords());
                            }else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("司法")
                                    || entiry.getKeyWords().contains("条款")
                                    || entiry.getKeyWords().contains("法律"))) {//司法条款法律
                                // Any of the three substrings in the keyword opens
                                // NewsWorkMainActivity_; the next branch opens
                                // NewsWorkMainActivity.
                                NewsWorkMainActivity_.getInstance(getActivity());
                            }else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("项目")
                                    || entiry.getKeyWords().contains("机会")
                            )) {//项目机会
                                NewsWorkMainActivity.getInstance(getActivity());
                            } else if (entiry.getLocationParamMap() != null && !StringUtils.isEmpty(entiry.getLocationParamMap().getWxId())) {
                                //跳转到小程序
                                WXAppletsUtils.openWXApplets(getActivity(),entiry.getLocationParamMap().getWxId(),entiry.getLocationParamMap().getWxPath());
                            } else {
                                // Reached when no keyword matched and no wxId is set in the
                                // location params. The helper's boolean result decides whether the
                                // fallback below runs.
                                boolean flag = UiNavigateUtil.getServiceNameIntent(getActivity(), entiry.getH5Url(), entiry.getId() + "", entiry.getTitle(), mParam.getId(), entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", "");
                                // When the helper returns false and authorityType is anything
                                // other than "2", the tap does nothing further here.
                                if (!flag) {
                                    if ("2".equals(entiry.getAuthorityType())) {//授权打开
                                        String h5Url = entiry.getH5Url();
                                        if (!StringUtils.isEmpty(h5Url)) {
                                            // The separator depends on an existing query: "page"
                                            // becomes "page?open=app&…" and "page?a=1" becomes
                                            // "page?a=1&open=app&…". The appended parameters carry
                                            // user id, app version, column and content ids,
                                            // coordinates, user type, nickname, phone, centre,
                                            // area and param JSON.
                                            if (h5Url.contains("?")) {
                                                h5Url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + mParam.getId() + "&deviceType=1&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                h5Url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() +"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + mParam.getId() + "&deviceType=1&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }

                                        // shareUrl gets the same treatment as h5Url but without
                                        // coordinates, nickname and phone.
                                        String shareUrl = entiry.getShareUrl();
                                        if (!StringUtils.isEmpty(shareUrl)) {
                                            if (shareUrl.contains("?")) {
                                                shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + mParam.getId() + "&deviceType=1&contentId=" + entiry.getId() + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + mParam.getId() + "&deviceType=1&contentId=" + entiry.getId() + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }
                                        // A stored schoolId is appended with "&" to both urls
                                        // after the main parameters.
                                        String schoolId = SpUtil.getStringSP(getActivity(), "schoolId", "");
                                        if (!StringUtils.isEmpty(schoolId)) {
                                            h5Url = h5Url + "&schoolId=" + schoolId;
                                            shareUrl = shareUrl + "&schoolId=" + schoolId;
                                        }

                                        // Records the service open for this entry and page column
                                        // before the web screen starts.
                                        new AddSmallLogUtil().addSmallLog(entiry.getId(), entiry.getTitle(), mParam.getId(), "", "4", "1");

                                        // SimpleWebActivity receives both urls plus share details,
                                        // type "4", the content id and the entry's pay url as
                                        // "referer".
                                        Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
                                        intent.putExtra("title", entiry.getTitle());
                                        intent.putExtra("url", h5Url);
                                        intent.putExtra("shareUrl", shareUrl);
                                        intent.putExtra("shareTitle", entiry.getShareTitle());
                                        intent.putExtra("isShareClose", entiry.getIsShareClose());
                                        intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
                                        intent.putExtra("type", "4");
                                        intent.putExtra("contentId", entiry.getId());
                                        intent.putExtra("referer", entiry.getPayUrl());
                                        // Reporting runs after the start call with the entry's
                                        // original h5 url, not the parameterised one.
                                        startActivity(intent);
                                        ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // The pager adapter is built over the page views collected above.
            CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(list);
            vp_news.setAdapter(cagegoryViewPagerAdapter);
            ll_head_small.setVisibility(View.VISIBLE);
            // The indicator is told the page count taken from the adapter just set.
            viewPagerIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
            // This is the final visibility: the indicator shows only for more than 10 entries,
            // replacing the page-count choice made earlier.
            viewPagerIndicator.setVisibility(smallEntiries.size() > 10 ? View.VISIBLE : View.GONE);
        } else {
            // A null or empty service list hides the whole quick-service header.
            ll_head_small.setVisibility(View.GONE);
        }
    }



    /**
     * Sends a behaviour log off the calling thread with positionId and behaviorType.
     */
    private void saveUserLogs(final String positionId, final String actionType) {
        // A new single-thread executor is made per call.
        ExecutorService cachedExecutor = Executors.newSingleThreadExecutor();
        cachedExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("positionId", positionId);
                map.put("behaviorType", actionType);
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        });
        // shutdown lets the already queued task finish, then ends the thread; no new tasks are
        // accepted.
        cachedExecutor.shutdown();
    }



    @Override
    public void loadSmallFail(String message) {
    }

    /**
     * Fills recordBeans from data.records and redraws the like section; a reply without records
     * empties it.
     */
    @Override
    public void loadAlbumContentSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("200".equals(jsonObject.optString("status"))) {
                // optJSONObject returns null when "data" is absent or not an object.
                JSONObject jsonData = jsonObject.optJSONObject("data");
                Gson gson = new Gson();
                List<RecordBean> list = gson.fromJson(jsonData.optString("records"), new TypeToken<List<RecordBean>>() {
                }.getType());
                // Cleared in place so tvAlbumLikeListAdapter, built over this list object, is
                // notified about the same list.
                recordBeans.clear();
                if (list != null && list.size() > 0) {
                    recordBeans.addAll(list);
                }
                refreshLike();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAlbumContentFail(String message) {

    }
    /**
     * For a "200" reply, each topList item is passed to MainActivity.showAnnouncement in array
     * order.
     */
    @Override
    public void loadAnnouncementSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("200".equals(jsonObject.optString("status"))) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                // A missing or empty topList shows nothing.
                JSONArray array = jsonData.optJSONArray("topList");
                if(array != null && array.length() > 0){
                    for(int i = 0;i<array.length();i++){
                        JSONObject object = (JSONObject) array.get(i);
                        // Text is "title:remarks"; optString yields an empty string for a missing
                        // field, so an item with only a title gives "title:".
                        String content = object.optString("title")+ ":"+ object.optString("remarks");
                        ((MainActivity)getActivity()).showAnnouncement(content,30*1000L);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    /**
     * Row descriptor for the column list: position indexes columnBeans and type is the item type
     * (1, 2 or 9) set in loadColumnesSuccess.
     */
    public class LiveEntity implements MultiItemEntity {
        private int position;
        private int type;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public LiveEntity(int position, int type) {
            this.position = position;
            this.type = type;
        }

        /**
         * The adapter reads the item type through getItemType, which returns the same value as
         * getType.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    @Override
    public void loadAnnouncementFail(String message) {
    }

    /**
     * Banner page holder; createView runs before onBind, which loads into the ImageView found
     * there.
     */
    public static class BannerViewHolder implements MZViewHolder<AdBean.AdListBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.mz_live_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdBean.AdListBean data) {
            // An empty or null url leaves the image as it is.
            String url = data.getTitleFilePath();
            if (!StringUtils.isEmpty(url)) {
                // For a comma-separated list only the first part is loaded: "a.jpg,b.jpg" loads
                // "a.jpg".
                if (url.contains(",")) {
                    GlideUtil.with(UriUtil.checkUri(url.split(",")[0]), mImageView);
                } else {
                    GlideUtil.with(UriUtil.checkUri(url), mImageView);
                }
            }
        }
    }

    private void smallStartIntent(SmallServiceEntity.SmallEntiry entiry) {
        if(getActivity() != null){
            SmallIntentUtils.smallStartIntent(getActivity(), "", entiry);
        }else{
            SmallIntentUtils.smallStartIntent(getActivity(), "", entiry);
        }
    }

    /**
     * The last parsed ad reply, kept after loadAdveSuccess returns.
     */
    private AdBaseBean adBaseBean;
    /**
     * What play taps, the state-2 event and channel taps replay; set by refreshHead's runnable,
     * channel taps and playback picks.
     */
    private SuperPlayerModel currentModel;//当前播放link对象
    /**
     * Blank model played and then paused whenever the stream should not run.
     */
    private SuperPlayerModel picModel;//图片

    /**
     * 获取View在屏幕上的坐标及测量后的宽高
     * @param paramView 目标View
     * @return [x, y, 宽, 高]
     */
    public int[] getLocation(View paramView) {
        // Only index 1, the top edge on screen, is read by the tv_program handler.
        int[] arrayOfInt = new int[4];
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        paramView.getLocationOnScreen(location);
        arrayOfInt[0] = location[0];
        arrayOfInt[1] = location[1];
        //在控件上重新丈量一下
        paramView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Width and height come from a fresh UNSPECIFIED measure, so they are the view's wanted
        // size, which can differ from its laid-out size.
        arrayOfInt[2] = paramView.getMeasuredWidth();
        arrayOfInt[3] = paramView.getMeasuredHeight();
        return arrayOfInt;
    }

}
