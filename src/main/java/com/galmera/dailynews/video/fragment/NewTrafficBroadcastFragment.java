/*
 * Builds a radio-channel page with a swipeable channel banner, a live audio player over a blurred
 * cover, host avatars, expandable remarks, an ad banner, announcements, program columns and a
 * paged grid of service shortcuts. On view creation it creates its lists and presenter, asks
 * LivePresenter for channels and draws every section once with empty data. Presenter callbacks and
 * the loadPrograms request then refill the shared lists and call the matching refresh method.
 * currentChannel indexes liveBeans and picks the channel that every follow-up request and the
 * player use; choosing another banner page changes it and repeats those requests. One player view
 * is created lazily and reused: currentModel holds the stream to replay, and nullModel is played
 * to silence it.
 */
package com.galmera.dailynews.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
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
import com.galmera.dailynews.live.entity.LiveProgranBean;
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
import com.galmera.dailynews.video.TvTrafficHostListAdapter;
import com.galmera.dailynews.video.adapter.TrafficAdapter;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.video.presenter.LivePresenter;
import com.galmera.dailynews.video.view.LiveView;
import com.galmera.dailynews.view.IndicatorView;
import com.galmera.dailynews.view.MyAdBannerView;
import com.galmera.dailynews.view.MyTextBannerView;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.view.NewTrafficBottomDialogFragment;
import com.galmera.dailynews.view.trafficSuperPlayerView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Overrides BizListFragment.onRefreshing to react to bus events, and implements LiveView so
 * LivePresenter can hand back each response through the load...Success and load...Fail callbacks
 * below.
 */
public class NewTrafficBroadcastFragment extends BizListFragment implements LiveView {

    /**
     * Bundle keys for the arguments. ARG_PARAM1 and ARG_PARAM2 carry strings; ARG_PARAM carries
     * the serialized Colum whose id is sent with service clicks, logs and web URLs.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM = "param";
    @BindView(R.id.rl_bar)
    LinearLayout rl_bar;
    @BindView(R.id.banner_ad)
    MyAdBannerView banner_ad;
    @BindView(R.id.iv_news)
    IndicatorView iv_news;
    @BindView(R.id.vp_news)
    NestViewPager vp_news;
    @BindView(R.id.iv_traffic_shaky)
    ImageView iv_traffic_shaky;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_traffic_top_host)
    TextView tv_traffic_top_host;
    @BindView(R.id.tv_traffic_top_name)
    TextView tv_traffic_top_name;
    @BindView(R.id.tv_traffic_top_title)
    TextView tv_traffic_top_title;
    @BindView(R.id.iv_traffic_top_play)
    ImageView iv_traffic_top_play;
    @BindView(R.id.item_superplayer)
    RelativeLayout item_superplayer;
    @BindView(R.id.banner_channel)
    MyTextBannerView banner_channel;
    @BindView(R.id.recycler_channel)
    RecyclerView recycler_channel;
    @BindView(R.id.recycler_host)
    RecyclerView recycler_host;
    /**
     * Created on the first non-empty refreshHost and then kept. It is built on hostList itself, so
     * later updates refill that list in place and only notify.
     */
    private TvTrafficHostListAdapter hostListAdapter;
    /**
     * Filled by refreshHead from the current channel's host list; it is cleared first, so it never
     * mixes hosts of two channels.
     */
    private List<NewLiveBean.Host> hostList;
    @BindView(R.id.iv_traffic_interaction)
    ImageView iv_traffic_interaction;
    @BindView(R.id.iv_traffic_program)
    ImageView iv_traffic_program;
    @BindView(R.id.tv_traffic_remark)
    TextView tv_traffic_remark;
    @BindView(R.id.tv_traffic_remark_span)
    TextView tv_traffic_remark_span;
    @BindView(R.id.tv_traffic_remark_title)
    TextView tv_traffic_remark_title;
    @BindView(R.id.iv_traffic_remark_icn)
    ImageView iv_traffic_remark_icn;

    /**
     * True while the remarks are expanded to 40 lines. Both the text and the label listeners flip
     * this one flag, so a tap on either one keeps them in step.
     */
    private boolean isRemark;
    /**
     * Replaced by a new dialog on each tap of the interaction, shaky or program button.
     */
    private NewTrafficBottomDialogFragment dialogFragment;
    /**
     * Set to this in onCreate. The button listeners check it and show the dialog through its child
     * fragment manager.
     */
    private Fragment fragment;
    @BindView(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;
    @BindView(R.id.ll_head_small)
    LinearLayout ll_head_small;
    @BindView(R.id.recycler_column)
    RecyclerView recycler_column;
    /**
     * Created on the first refreshFoot; later calls pass it new data and notify it.
     */
    private LiveListAdapter liveListAdapter;

    private String mParam1;
    private String mParam2;
    private Colum mParam;
    private LivePresenter livePresenter;
    /**
     * Index into liveBeans of the selected channel, starting at 0. onPageSelected changes it;
     * refreshHead falls back to index 0 when it lies past the end of the list.
     */
    private int currentChannel;
    private List<ColumnBean> columnBeans;
    /**
     * One LiveEntity per kept column, in the same order as columnBeans, so position n in this list
     * describes columnBeans[n].
     */
    private List<MultiItemEntity> columnEntities;
    /**
     * The single player, created in refreshHead on the first channel that has a stream and moved
     * into item_superplayer. refreshAn and onRefreshing do nothing with it while it is null.
     */
    private trafficSuperPlayerView uiSuperPlayerView;
    private List<NewLiveBean> liveBeans;
    /**
     * The stream that the play button and the delayed replays start. It is set in onPageSelected
     * and again, after 500 ms, by refreshHead.
     */
    private SuperPlayerModel currentModel;
    private List<AdBean.AdListBean> adList;
    private AdBaseBean adBaseBean;
    /**
     * An empty model. It is played just before pauseV to stop any running stream while keeping the
     * player in a valid state.
     */
    private SuperPlayerModel nullModel;
    /**
     * Each entry is "title:remarks". Of the three lists, only the first entry of playAnList is
     * ever shown, by refreshAn.
     */
    private List<String> topAnList;
    private List<String> playAnList;
    private List<String> activeAnList;
    /**
     * Formats the current time in loadPrograms. Program start and end times are built in the same
     * layout, so plain string comparison orders them by time.
     */
    private SimpleDateFormat sdf;
    /**
     * The first stream's title, passed to the player's overlay by refreshAn.
     */
    private String radioName;
    /**
     * Names of the hosts whose program is on air now, each followed by three spaces, as rebuilt by
     * loadPrograms.
     */
    private String radioHost;
    /**
     * Every player added by refreshHead; each is reset at the start of the next refreshHead call.
     */
    private List<trafficSuperPlayerView> playerViewsList;
    int currentX = 0;

    /**
     * Sets only ARG_PARAM, so mParam1 and mParam2 stay null after onCreate.
     */
    public static NewTrafficBroadcastFragment newInstance(Colum mParam) {
        NewTrafficBroadcastFragment fragment = new NewTrafficBroadcastFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, mParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets all three arguments. onRefreshing checks mParam2 against the event message to decide
     * whether this page should resume playing.
     */
    public static NewTrafficBroadcastFragment newInstance(String param1, String param2, Colum mParam) {
        NewTrafficBroadcastFragment fragment = new NewTrafficBroadcastFragment();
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
        if (getArguments() != null) {
            // The strings were stored with putString but are read with getSerializable. This works
            // because String is Serializable and both calls use the same key.
            mParam1 = (String) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = (String) getArguments().getSerializable(ARG_PARAM2);
            mParam = (Colum) getArguments().getSerializable(ARG_PARAM);
        }
        // Keeps a reference to this fragment for the dialog listeners set up in refreshHead.
        fragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds every @BindView field to the inflated view; the view is returned to
        // the framework without being attached here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_home_traffic_broadcast_new, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVariable must run first, because initData's refresh methods read the lists, sdf and
        // livePresenter that it creates.
        initVariable();
        initView();
        initData();
    }

    private void initVariable() {
        playerViewsList = new ArrayList<>();
        liveBeans = new ArrayList<>();
        hostList = new ArrayList<>();
        columnBeans = new ArrayList<>();
        columnEntities = new ArrayList<>();
        adList = new ArrayList<>();
        topAnList = new ArrayList<>();
        playAnList = new ArrayList<>();
        activeAnList = new ArrayList<>();
        radioName = "";
        radioHost = "";
        currentChannel = 0;
        isRemark = false;
        nullModel = new SuperPlayerModel();
        livePresenter = new LivePresenter(this);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private void initView() {

    }

    /**
     * refreshData only starts an asynchronous request. refreshUI runs at once with empty lists, so
     * it hides the ad banner and host row, builds an empty column adapter, and returns early from
     * refreshHead. The real content arrives later through the callbacks.
     */
    private void initData() {
        refreshData();
        refreshUI();
    }

    private void refreshData() {
        // Asks for channels of type "radio" in the current area; the response arrives in
        // loadChannelesSuccess.
        livePresenter.loadChanneles(HttpRequest.getAreaId(), "radio");
    }

    /**
     * Each refresh method reads only its own list and returns early or hides its view when that
     * list is empty, so the order here only matters for refreshAn. refreshAn needs the player that
     * refreshHead may create.
     */
    private void refreshUI() {
        refreshHead();
        refreshFoot();
        refreshAD();
        refreshAn();
        refreshHost();
    }

    /**
     * Event state 3 stops playback and clears the announcement flag. State 18 releases the player
     * and resumes or stops it, depending on whether the event message contains mParam2. Every
     * other state only reaches the super call.
     */
    @Override
    public void onRefreshing(EventBussBean event) {
        if (event.getState() == 3) {
            // With no player yet, a state 3 event leaves the announcement untouched as well.
            if (uiSuperPlayerView != null) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                uiSuperPlayerView.playWithModel(nullModel);
                uiSuperPlayerView.pauseV();
                ((MainActivity) getActivity()).hideAnnouncement();
                ((MainActivity) getActivity()).setAnnouncementFlag("", false);
            }
        } else if (event.getState() == 18) {
            if (uiSuperPlayerView != null) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                // toString on the message and contains(mParam2) both expect non-null values.
                // Reading autoPlay then relies on liveBeans holding an entry at currentChannel.
                if (event.getMessage().toString().contains(mParam2)) {
                    if("true".equals(liveBeans.get(currentChannel).getAutoPlay())){
                        // Replays currentModel 100 ms after the release and reset above. The delay
                        // lets the reset finish before a new stream starts.
                        uiSuperPlayerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uiSuperPlayerView.playWithModel(currentModel);
                                uiSuperPlayerView.showV();
                            }
                        }, 100);
                    }else{
                        uiSuperPlayerView.playWithModel(nullModel);
                        uiSuperPlayerView.pauseV();
                    }
                    ((MainActivity) getActivity()).hideAnnouncement();
                    ((MainActivity) getActivity()).setAnnouncementFlag(liveBeans.get(currentChannel).getId(), true);
                } else {
                    // The message does not name this page, so any sound is stopped.
                    uiSuperPlayerView.playWithModel(nullModel);
                    uiSuperPlayerView.pauseV();
                }
            }
        }
        // The base class handles the event after the player has been dealt with.
        super.onRefreshing(event);
    }

    /**
     * Builds the channel banner from liveBeans and wires page selection to the channel switch.
     * With no channels it does nothing; with one channel it hides the banner and sets no
     * listeners.
     */
    private void refreshChannel() {
        if (liveBeans == null || liveBeans.size() == 0) {
            return;
        }
        if (liveBeans != null && liveBeans.size() > 1) {
            banner_channel.setVisibility(View.VISIBLE);
        } else {
            banner_channel.setVisibility(View.GONE);
            return;
        }
        // Each page is bound by BannerChannelViewHolder, which shows only the channel title.
        banner_channel.setPages(liveBeans, new MZHolderCreator<BannerChannelViewHolder>() {
            @Override
            public BannerChannelViewHolder createViewHolder() {
                return new BannerChannelViewHolder();
            }
        });
        banner_channel.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Acts only when the page really changes, so settling on the current page does not
                // reload anything.
                if (currentChannel != position) {
                    currentChannel = position;
                    SuperPlayerModel model = new SuperPlayerModel();
                    // Guards the index before use. currentChannel has already been updated, so an
                    // out-of-range page still changes the stored index.
                    if (liveBeans == null || liveBeans.size() == 0 || currentChannel >= liveBeans.size()) {
                        return;
                    }
                    NewLiveBean liveBean = liveBeans.get(currentChannel);
                    if (liveBean != null && liveBean.getStreamList() != null && liveBean.getStreamList().size() > 0) {
                        // Uses the first stream's play URL; a channel without streams gets an
                        // empty URL.
                        model.url = liveBean.getStreamList().get(0).getPlayUrl();
                    } else {
                        model.url = "";
                    }
                    model.imgUrl = "";
                    currentModel = model;
                    // Stops the old stream before the new model is chosen, so two streams never
                    // overlap.
                    uiSuperPlayerView.release();
                    uiSuperPlayerView.resetPlayer();
                    uiSuperPlayerView.pauseVideo();
                    // Timing with autoPlay "true": the stream plays at once. Then refreshHead's
                    // 500 ms task plays nullModel and pauses. At 1000 ms this runnable plays
                    // currentModel again, which that task has by then set to the same stream, so
                    // playback ends up running.
                    if("true".equals(liveBean.getAutoPlay())){
                        uiSuperPlayerView.playWithModel(model);
                        uiSuperPlayerView.showV();
                        uiSuperPlayerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uiSuperPlayerView.playWithModel(currentModel);
                                uiSuperPlayerView.showV();
                            }
                        }, 1000);
                    }else{
                        uiSuperPlayerView.playWithModel(nullModel);
                        uiSuperPlayerView.pauseV();
                    }
                    // Rebuilds the cover, remarks, hosts and player for the new channel.
                    refreshHead();
                    // Old columns are dropped before the request, but the list on screen is only
                    // refreshed when loadColumnesSuccess calls refreshFoot.
                    columnBeans.clear();
                    // The same five follow-up requests that loadChannelesSuccess makes, here for
                    // the newly selected channel.
                    livePresenter.loadColumnes(HttpRequest.getAreaId(), liveBeans.get(currentChannel).getId());
                    livePresenter.getAdInfo("", LoginKeyUtil.getUserID(), HttpRequest.getAreaId(), liveBean.getAdvertPositionId());
                    livePresenter.getAnInfo(HttpRequest.getAreaId(), liveBean.getId());
                    livePresenter.findSmall("radio_position", liveBean.getId());
                    loadPrograms(liveBean.getId());
                    ((MainActivity) getActivity()).hideAnnouncement();
                    ((MainActivity) getActivity()).setAnnouncementFlag(liveBean.getId(), true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner_channel.setBannerPageClickListener(new MyTextBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        // Looping is turned on only when there is more than one page.
        if (liveBeans.size() == 1) {
            banner_channel.setCanLoop(false);
        } else {
            banner_channel.setCanLoop(true);
        }
        // The banner's own indicator is hidden, and start begins its paging.
        banner_channel.setIndicatorVisible(false);
        banner_channel.start();
    }

    /**
     * Shows the selected channel's cover, remarks, hosts and player, and binds the three
     * bottom-dialog buttons to it. If the channel has no stream, it stops after the hosts and
     * leaves the player and buttons as the previous call set them.
     */
    private void refreshHead() {
        if (liveBeans == null || liveBeans.size() == 0) {
            return;
        }
        NewLiveBean liveBean;
        // Falls back to the first channel when the stored index is past the end of the list, for
        // example after a shorter channel list arrives.
        if (currentChannel < liveBeans.size()) {
            liveBean = liveBeans.get(currentChannel);
        } else {
            liveBean = liveBeans.get(0);
        }
        // Posted so the load starts after item_superplayer is attached. Glide blurs the cover with
        // BlurTransformation(10, 10) and sets the result as the view's background, not as an image
        // source.
        item_superplayer.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(new BlurTransformation(10, 10));
                Glide.with(getActivity()).load(liveBean.getCoverUrl()).apply(options).into(new ViewTarget(item_superplayer) {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        view.setBackground((Drawable) resource);
                    }
                });
            }
        });
        tv_traffic_remark_title.setText(getActivity().getResources().getString(R.string.text_traffic_remark_title));
        // GlideUtil loads the channel logo into the small icon beside the remarks title.
        GlideUtil.with(liveBean.getLogoUrl(), iv_traffic_remark_icn);
        tv_traffic_remark.setText(liveBean.getRemarks());
        // Tapping the text switches between 4 and 40 visible lines and swaps the label text, then
        // flips isRemark.
        tv_traffic_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRemark) {
                    ((TextView) v).setMaxLines(4);
                    tv_traffic_remark_span.setText("展开");
                } else {
                    ((TextView) v).setMaxLines(40);
                    tv_traffic_remark_span.setText("收起");
                }
                isRemark = !isRemark;
            }
        });
        // The expand label is shown only when the remarks take more than 4 lines. getLineCount() is
        // read right after setText, so it reflects the layout the TextView has at that moment, and
        // is 0 before the first layout pass.
        if (tv_traffic_remark.getLineCount() > 4) {
            tv_traffic_remark_span.setVisibility(View.VISIBLE);
        } else {
            tv_traffic_remark_span.setVisibility(View.INVISIBLE);
        }
        // Does the same toggle as tapping the text itself, through the shared isRemark flag.
        tv_traffic_remark_span.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRemark) {
                    tv_traffic_remark.setMaxLines(4);
                    tv_traffic_remark_span.setText("展开");
                } else {
                    tv_traffic_remark.setMaxLines(40);
                    tv_traffic_remark_span.setText("收起");
                }
                isRemark = !isRemark;
            }
        });
        // hostList is refilled in place because hostListAdapter holds this same list.
        hostList.clear();
        if (liveBean != null && liveBean.getHostList() != null && liveBean.getHostList().size() > 0) {
            hostList.addAll(liveBean.getHostList());
        }
        refreshHost();
        // With no stream, radioName, the player and the three dialog buttons are left as they
        // were.
        if (liveBean == null || liveBean.getStreamList() == null || liveBean.getStreamList().size() <= 0) {
            return;
        }
        NewLiveBean.Stream stream = liveBean.getStreamList().get(0);
        // On the first call the player does not exist yet, so this refreshAn does nothing; a later
        // announcement or program response shows the name.
        radioName = stream.getTitle();
        refreshAn();
        SuperPlayerModel model = new SuperPlayerModel();
        model.imgUrl = "";
        model.url = stream.getPlayUrl();
        // The player is created only once and reused for every channel.
        if (uiSuperPlayerView == null) {
            uiSuperPlayerView = new trafficSuperPlayerView(getActivity());
        }
        // Resets every player added by earlier calls before the shared one is set up again.
        if (playerViewsList != null && playerViewsList.size() > 0) {
            for (int i = 0; i < playerViewsList.size(); i++) {
                playerViewsList.get(i).resetPlayer();
            }
        }
        uiSuperPlayerView.setTopBottomViewShow(false);
        uiSuperPlayerView.isShowFullScreen(false);
        // The shared instance is appended on each call.
        playerViewsList.add(uiSuperPlayerView);
        uiSuperPlayerView.setActivity(getActivity());
        uiSuperPlayerView.setContext(getActivity());
        uiSuperPlayerView.resetPlayer();
        // tvRows carries the channel id, the record days as publish time, the channel title, the
        // stream title and the play URL. The player gets it through setRows, and the dialogs use
        // its id.
        Rows tvRows = new Rows();
        tvRows.setId(liveBean.getId());
        tvRows.setPublishTime(liveBean.getRecordDays());
        tvRows.setTitle(liveBean.getTitle());
        tvRows.setContent(stream.getTitle());
        tvRows.setTitleFilePath(stream.getPlayUrl());
        // The play button restarts from a fresh state: if the player reports playing, it is
        // silenced with nullModel; otherwise currentModel starts.
        uiSuperPlayerView.setPlayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiSuperPlayerView.release();
                uiSuperPlayerView.resetPlayer();
                if (uiSuperPlayerView.getIsPlay()) {
                    uiSuperPlayerView.playWithModel(nullModel);
                    uiSuperPlayerView.pauseV();
                } else {
                    uiSuperPlayerView.playWithModel(currentModel);
                    uiSuperPlayerView.showV();
                }
            }
        });
        // The 500 ms delay runs after the posted cover load. The player is detached from any
        // earlier parent, because a view with a parent cannot be added again. Then it is placed in
        // item_superplayer, gets tvRows, sets currentModel to this stream and is left paused.
        item_superplayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = uiSuperPlayerView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(uiSuperPlayerView);
                }
                item_superplayer.removeAllViews();
                item_superplayer.addView(uiSuperPlayerView);
                uiSuperPlayerView.setRows(tvRows);
                currentModel = model;
                uiSuperPlayerView.playWithModel(nullModel);
                uiSuperPlayerView.pauseV();
            }
        }, 500);
        // Opens the bottom dialog in mode 0, sized to the space below the channel banner. For
        // example, a screen height of 2000 and a banner top at y = 600 give a dialog height of
        // 1400.
        iv_traffic_interaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    int[] location = getLocation(banner_channel);
                    dialogFragment = NewTrafficBottomDialogFragment.newInstance(tvRows.getId(), liveBean.getActivityHtmlUrl(), liveBean.getRecordDays(), liveBean.getGuideDays(),
                            ScreenUtils.getScreenHeight(getActivity()) - location[1], 0);
                    // A look-back entry plays its URL directly without changing currentModel, so a
                    // later tap on play returns to the live stream.
                    dialogFragment.setLookingBackListener(new NewTrafficBottomDialogFragment.LookingBackListener() {
                        @Override
                        public void lookingBack(String url) {
                            SuperPlayerModel model = new SuperPlayerModel();
                            model.url = url;
                            uiSuperPlayerView.release();
                            uiSuperPlayerView.resetPlayer();
                            uiSuperPlayerView.playWithModel(model);
                            uiSuperPlayerView.showV();
                        }
                    });
                    dialogFragment.show(fragment.getChildFragmentManager(), "program");
                }
            }
        });
        // Same dialog in mode 1, made 10 pixels shorter than the space below the banner (1390 in
        // the example above).
        iv_traffic_shaky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    int[] location = getLocation(banner_channel);
                    dialogFragment = NewTrafficBottomDialogFragment.newInstance(tvRows.getId(), liveBean.getActivityHtmlUrl(), liveBean.getRecordDays(), liveBean.getGuideDays(),
                            ScreenUtils.getScreenHeight(getActivity()) - location[1] - 10, 1);
                    dialogFragment.setLookingBackListener(new NewTrafficBottomDialogFragment.LookingBackListener() {
                        @Override
                        public void lookingBack(String url) {
                            SuperPlayerModel model = new SuperPlayerModel();
                            model.url = url;
                            uiSuperPlayerView.release();
                            uiSuperPlayerView.resetPlayer();
                            uiSuperPlayerView.playWithModel(model);
                            uiSuperPlayerView.showV();
                        }
                    });
                    dialogFragment.show(fragment.getChildFragmentManager(), "program");
                }
            }
        });
        // Same dialog in mode 2, with the full height below the banner.
        iv_traffic_program.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    int[] location = getLocation(banner_channel);
                    dialogFragment = NewTrafficBottomDialogFragment.newInstance(tvRows.getId(), liveBean.getActivityHtmlUrl(), liveBean.getRecordDays(), liveBean.getGuideDays(),
                            ScreenUtils.getScreenHeight(getActivity()) - location[1], 2);
                    dialogFragment.setLookingBackListener(new NewTrafficBottomDialogFragment.LookingBackListener() {
                        @Override
                        public void lookingBack(String url) {
                            SuperPlayerModel model = new SuperPlayerModel();
                            model.url = url;
                            uiSuperPlayerView.release();
                            uiSuperPlayerView.resetPlayer();
                            uiSuperPlayerView.playWithModel(model);
                            uiSuperPlayerView.showV();
                        }
                    });
                    dialogFragment.show(fragment.getChildFragmentManager(), "program");
                }
            }
        });
    }

    /**
     * Shows the kept program columns. The first call builds the adapter and a non-scrolling list.
     * Later calls pass new data and set the list height to the first row's height times the column
     * count.
     */
    private void refreshFoot() {
        if (columnBeans == null) {
            return;
        }
        if (liveListAdapter == null) {
            // The adapter gets columnEntities for item types and columnBeans as data; both lists
            // are filled together in loadColumnesSuccess.
            liveListAdapter = new LiveListAdapter(columnEntities);
            liveListAdapter.setData(columnBeans);
            liveListAdapter.setItemClickListener(new LiveListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(ColumnBean columnBean, ColumnBean.Album album) {
                    // A tap on a column header without an album does nothing; an album opens the
                    // audio detail screen for the current area.
                    if (album != null) {
                        UiNavigateUtil.startAudioDetailActivity(getActivity(), HttpRequest.getAreaId(), album.getId());
                    }
                }
            });
            // Vertical scrolling is switched off so the outer page scrolls instead; the height is
            // therefore set explicitly below.
            recycler_column.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recycler_column.setAdapter(liveListAdapter);
        } else {
            liveListAdapter.setData(columnBeans);
            // RecyclerView throws IllegalStateException when notified during a layout pass, so the
            // notify is posted instead. In that branch the height is not recalculated.
            if (recycler_column.isComputingLayout()) {
                recycler_column.post(new Runnable() {
                    @Override
                    public void run() {
                        liveListAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                liveListAdapter.notifyDataSetChanged();
                // The height is only recalculated when there are columns, so an empty update keeps
                // the previous height.
                if (columnBeans.size() > 0) {
                    ViewGroup.LayoutParams layoutParams = recycler_column.getLayoutParams();
                    int itemHeight = 452;
                    // If no row has been laid out yet, getChildAt(0) is null, the exception is
                    // caught, and the fallback of 452 is used.
                    try {
                        itemHeight = recycler_column.getChildAt(0).getHeight();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // For example, 3 columns with a first row 300 pixels high give a height of
                    // 900.
                    layoutParams.height = itemHeight * columnBeans.size();
                    recycler_column.setLayoutParams(layoutParams);
                    recycler_column.invalidate();
                }
            }
        }

    }

    /**
     * Hides the ad banner when there are no ads; otherwise shows it and fills it through
     * BannerViewHolder. Looping is enabled only for two or more ads.
     */
    private void refreshAD() {
        if (adList == null || adList.size() == 0) {
            banner_ad.setVisibility(View.GONE);
            return;
        } else {
            banner_ad.setVisibility(View.VISIBLE);
        }
        if (adList.size() == 1) {
            banner_ad.setCanLoop(false);
        } else {
            banner_ad.setCanLoop(true);
        }
        banner_ad.setPages(adList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner_ad.addPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        banner_ad.setBannerPageClickListener(new MyAdBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        banner_ad.setIndicatorVisible(false);
        banner_ad.start();
    }

    /**
     * Shows the first playing announcement, or an empty string when there is none, in the top
     * title and in the player overlay with the station name and hosts. Nothing happens until the
     * player exists.
     */
    private void refreshAn() {
        if (uiSuperPlayerView != null) {
            String anString = "";
            if (playAnList != null && playAnList.size() > 0) {
                anString = playAnList.get(0);
            }
            tv_traffic_top_title.setText(anString);
            uiSuperPlayerView.setUi(anString, radioName, radioHost);
        }
    }

    /**
     * Hides the host row when the channel has no hosts. The first non-empty call builds the
     * adapter; later calls only notify it, because it shares hostList.
     */
    private void refreshHost() {
        if (hostList == null || hostList.size() == 0) {
            recycler_host.setVisibility(View.GONE);
            return;
        }
        recycler_host.setVisibility(View.VISIBLE);
        if (hostListAdapter == null) {
            hostListAdapter = new TvTrafficHostListAdapter(getActivity(), hostList);
            hostListAdapter.setListener(new TvTrafficHostListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(ImageView view, RecordBean bean, int position) {

                }
            });

            // A horizontal row; returning false from canScrollVertically stops it from taking
            // vertical drags from the page.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            recycler_host.setLayoutManager(layoutManager);
            recycler_host.setAdapter(hostListAdapter);
        } else {
            // A notify during a layout pass would throw, so it is posted in that case.
            if (recycler_host.isComputingLayout()) {
                recycler_host.post(new Runnable() {
                    @Override
                    public void run() {
                        hostListAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                hostListAdapter.notifyDataSetChanged();
            }
            // Brings a new channel's host list back to its first host.
            recycler_host.scrollToPosition(0);
        }
    }

    /**
     * Parses the channel list. Only a status of "200" is used; a null or empty list keeps the
     * previous channels. Parse errors are logged and leave the state as it was.
     */
    @Override
    public void loadChannelesSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            String status = jsonObject.optString("status");
            if ("200".equals(status)) {
                Gson gson = new Gson();
                List<NewLiveBean> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<NewLiveBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    liveBeans.clear();
                    liveBeans.addAll(list);
                    // refreshChannel runs before refreshHead so the banner shows before the head
                    // reads currentChannel.
                    refreshChannel();
                    refreshHead();
                    // Loads columns, ads, announcements, service shortcuts and today's programs
                    // for the selected channel, then marks it as the announcement owner.
                    if (currentChannel < liveBeans.size()) {
                        NewLiveBean liveBean = liveBeans.get(currentChannel);
                        livePresenter.loadColumnes(HttpRequest.getAreaId(), liveBean.getId());
                        livePresenter.getAdInfo("", LoginKeyUtil.getUserID(), HttpRequest.getAreaId(), liveBean.getAdvertPositionId());
                        livePresenter.getAnInfo(HttpRequest.getAreaId(), liveBean.getId());
                        livePresenter.findSmall("radio_position", liveBean.getId());
                        loadPrograms(liveBean.getId());
                        ((MainActivity) getActivity()).hideAnnouncement();
                        ((MainActivity) getActivity()).setAnnouncementFlag(liveBean.getId(), true);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    @Override
    public void loadChannelesFail(String err) {

    }

    /**
     * Rebuilds the column lists from the response, keeping only columns that have albums and whose
     * type is not "like". The lists are cleared before filtering, so an empty result empties the
     * list on screen.
     */
    @Override
    public void loadColumnesSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            String status = jsonObject.optString("status");
            if ("200".equals(status)) {
                Gson gson = new Gson();
                List<ColumnBean> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<ColumnBean>>() {
                }.getType());
                columnBeans.clear();
                columnEntities.clear();
                if (list != null && list.size() > 0) {
                    int position = 0;
                    for (int i = 0; i < list.size(); i++) {
                        ColumnBean bean = list.get(i);
                        // Example: columns A (albums), B (no albums), C ("like") and D (albums)
                        // keep A at position 0 and D at position 1.
                        if (bean != null && bean.getAlbumList() != null && bean.getAlbumList().size() > 0) {
                            if (bean.getColumnType() != null && "like".equals(bean.getColumnType())) {
                                continue;
                            }
                            columnBeans.add(bean);
                            // Every kept column uses item type 3; position is the index among kept
                            // columns, not among the response's columns.
                            columnEntities.add(new LiveEntity(position, 3));
                            position++;
                        }
                    }
                }
                refreshFoot();
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    @Override
    public void loadColumnesFail(String err) {

    }

    /**
     * A list row for LiveListAdapter: its position among the kept columns and the item type that
     * the adapter selects its layout by.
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
         * The adapter asks this for the view type, so it must equal type.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Parses the whole response into AdBaseBean and shows the ad list of its first entry. Only
     * JSONException is caught here, while the other handlers catch Exception.
     */
    @Override
    public void loadAdveSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            String status = jsonObject.optString("status");
            if ("200".equals(status)) {
                Gson gson = new Gson();
                // Cleared before parsing, so a "200" response without ads hides the banner through
                // refreshAD.
                adList.clear();
                adBaseBean = gson.fromJson(t, AdBaseBean.class);
                if (adBaseBean != null && adBaseBean.getData() != null && adBaseBean.getData().size() > 0) {
                    // Only the first AdBean is used; any further entries are ignored.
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
    public void loadAdveFail(String err) {

    }

    /**
     * Fills the service shortcut pages from the response's data list; smallBean itself must not be
     * null.
     */
    @Override
    public void loadSmallSuccess(TrafficSmallBean smallBean) {
        refreshSmall(smallBean.getData());
    }

    /**
     * Splits the shortcuts into pages of a three-column grid inside vp_news. Each tap is routed by
     * location URL, then by keyword, then by mini-program id, then by service name, and finally by
     * an app-parameterized web page. An empty or null list hides the whole block.
     */
    private void refreshSmall(List<SmallServiceEntity.SmallEntiry> data) {
        if (data != null && data.size() > 0) {
            // Pages of 3 items: 7 shortcuts give ceil(7 / 3) = 3 pages, and 3 shortcuts give 1
            // page.
            int pageSize = (int) Math.ceil(data.size() * 1.0 / 3);
            if (pageSize > 1) {
                viewPagerIndicator.setVisibility(View.VISIBLE);
            } else {
                viewPagerIndicator.setVisibility(View.GONE);
            }
            List<View> views = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                // Inflated with vp_news as the parent so layout params apply, but not attached;
                // the pager adapter adds the view later.
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_entrance_vp, vp_news, false);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                // Every page's adapter gets the full list plus its page index i and 3;
                // TrafficAdapter decides which items that page shows.
                TrafficAdapter adapter = new TrafficAdapter(getActivity(), data, i, 3);
                recyclerView.setAdapter(adapter);
                views.add(recyclerView);
                adapter.setOnItemClickListener(new TrafficAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(SmallServiceEntity.SmallEntiry data) {
                        Log.i("tag","url = "+(data.toString()));
                        // A non-empty location URL wins over every other rule, and such taps skip
                        // the click log below.
                        if (!StringUtils.isEmpty(data.getLocationUrl())) {
                            smallStartIntent(data);
                        } else {
                            //添加用户日志
                            saveUserLogs(data.getId(), "click");

                            // Keyword rules run in order and the first match wins: the first three
                            // require an exact keyword, the next two accept a keyword that only
                            // contains one of the listed words.
                            if (!StringUtils.isEmpty(data.getKeyWords()) && data.getKeyWords().equals("查公交")) {
                                WebViewBaseBean bean = new WebViewBaseBean();
                                bean.contentId = "";
                                bean.contentName = "查公交";
                                bean.interfaceType = "searchBus";
                                bean.showNavigation = "1";
                                WebViewIntent.getInstance().intentActivity(getActivity(), bean);
                            } else if (!StringUtils.isEmpty(data.getKeyWords()) && data.getKeyWords().equals("热榜")) {
                                // Opens the hot list with the column id from mParam, so mParam
                                // must have been passed in the arguments.
                                NewHotListActivity.getInstance(getActivity(), mParam.getId(), data.getTitle());
                            } else if (!StringUtils.isEmpty(data.getKeyWords()) && (data.getKeyWords().equals("电台") || data.getKeyWords().equals("电视"))) {
                                VideoProgramActivity.getInstance(getActivity(), data.getShareUrl(), data.getTitle(), data.getKeyWords());
                            } else if (data.getKeyWords() != null && (data.getKeyWords().contains("司法") || data.getKeyWords().contains("条款") || data.getKeyWords().contains("法律"))) {
                                NewsWorkMainActivity_.getInstance(getActivity());
                            } else if (data.getKeyWords() != null && (data.getKeyWords().contains("项目") || data.getKeyWords().contains("机会"))) {
                                NewsWorkMainActivity.getInstance(getActivity());
                            } else if (data.getLocationParamMap() != null && !StringUtils.isEmpty(data.getLocationParamMap().getWxId())) {
                                WXAppletsUtils.openWXApplets(getActivity(), data.getLocationParamMap().getWxId(), data.getLocationParamMap().getWxPath());
                            } else {
                                // getServiceNameIntent is tried first. When it returns true, it
                                // has handled the tap and nothing more happens here.
                                boolean intentName = UiNavigateUtil.getServiceNameIntent(getActivity(), data.getH5Url(), "" + data.getId(), data.getTitle(), mParam.getId(), data.getLocationParamMap() != null ? data.getLocationParamMap().getManaerId() : "", "");

                                if (!intentName) {
                                    String authorityType = data.getAuthorityType();
                                    // Only authority type "2" opens the web page; any other type
                                    // that getServiceNameIntent did not handle does nothing.
                                    if ("2".equals(authorityType)) {
                                        String openUrl = data.getH5Url();

                                        if (!StringUtils.isEmpty(openUrl)) {
                                            if (openUrl.contains("?")) {
                                                openUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + mParam.getId() + "&deviceType=1&contentId="
                                                        + data.getId()
                                                        + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue
                                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName()
                                                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId()
                                                        + "&areaId=" + HttpRequest.getAreaId()
                                                        + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                openUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + mParam.getId()
                                                        + "&deviceType=1&contentId=" + data.getId()
                                                        + "&longitude=" + LocationUtils.longitudeValue
                                                        + "&latitude=" + LocationUtils.latitudeValue
                                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName()
                                                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId()
                                                        + "&areaId=" + HttpRequest.getAreaId()
                                                        + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }

                                        // The share url gets the same parameters except the
                                        // user's name, phone and location.
                                        String hareUrl = data.getShareUrl();
                                        if (!StringUtils.isEmpty(hareUrl)) {
                                            if (hareUrl.contains("?")) {
                                                hareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + mParam.getId() + "&deviceType=1&contentId="
                                                        + data.getId()
                                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&centerId=" + HttpRequest.getCenterId()
                                                        + "&areaId=" + HttpRequest.getAreaId()
                                                        + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                hareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + mParam.getId() + "&deviceType=1&contentId="
                                                        + data.getId()
                                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&centerId=" + HttpRequest.getCenterId()
                                                        + "&areaId=" + HttpRequest.getAreaId()
                                                        + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }
                                        // A stored schoolId is appended to both URLs with "&".
                                        String regId = SpUtil.getStringSP(getActivity(),"schoolId","");
                                        if(!StringUtils.isEmpty(regId)){
                                            openUrl += "&schoolId="+regId;
                                            hareUrl += "&schoolId="+regId;
                                        }
                                        // Records the shortcut open with the column id and the
                                        // fixed values "4" and "1" before the page starts.
                                        AddSmallLogUtil addLog = new AddSmallLogUtil();
                                        addLog.addSmallLog(data.getId(), data.getTitle(), mParam.getId(), "", "4", "1");
                                        // SimpleWebActivity gets the built URL, the share URL and
                                        // title, the share image, whether sharing is closed, type
                                        // "4", the content id and the pay URL as the referer.
                                        Intent intent3 = new Intent(getActivity(), SimpleWebActivity.class);
                                        intent3.putExtra("title", data.getTitle());
                                        intent3.putExtra("url", openUrl);
                                        intent3.putExtra("shareUrl", hareUrl);
                                        intent3.putExtra("shareTitle",data.getShareTitle());
                                        intent3.putExtra("isShareClose",data.getIsShareClose());
                                        intent3.putExtra("shareImgUrl",data.getShareImgUrl());
                                        intent3.putExtra("type","4");
                                        intent3.putExtra("contentId", data.getId());
                                        intent3.putExtra("referer",data.getPayUrl());
                                        startActivity(intent3);
                                        // Reports the visit with the title and the original H5
                                        // URL, not the parameterized one.
                                        ReportActionUtils.gotoService(data.getTitle(), data.getH5Url());
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Each grid becomes one page of vp_news.
            CagegoryViewPagerAdapter adapter = new CagegoryViewPagerAdapter(views);
            vp_news.setAdapter(adapter);

            ll_head_small.setVisibility(View.VISIBLE);
            // Binds the indicator to the pager with the pager's page count.
            viewPagerIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);

            // This final rule depends on more than 10 shortcuts and overrides the page-count
            // choice above. For example, 7 shortcuts on 3 pages make the indicator visible first
            // and then hide it here.
            viewPagerIndicator.setVisibility(data.size() > 10 ? View.VISIBLE
                    : View.GONE);
        } else {
            // No shortcuts: the whole shortcut block is hidden.
            ll_head_small.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSmallFail(String err) {

    }

    @Override
    public void loadAlbumContentSuccess(String t) {

    }

    @Override
    public void loadAlbumContentFail(String err) {

    }

    /**
     * Rebuilds the three announcement lists, each entry formed as "title:remarks". Top entries are
     * also pushed to MainActivity, and the player title is refreshed. The lists are cleared first,
     * so a response with no arrays empties them.
     */
    @Override
    public void loadAnnouncementSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            String status = jsonObject.optString("status");
            if ("200".equals(status)) {
                topAnList.clear();
                playAnList.clear();
                activeAnList.clear();
                // A missing data object makes the next line throw; the outer catch logs it after
                // the lists have already been cleared.
                JSONObject data = jsonObject.optJSONObject("data");
                JSONArray topArray = data.optJSONArray("topList");
                if (topArray != null && topArray.length() > 0) {
                    for (int i = 0; i < topArray.length(); i++) {
                        // A non-object element throws ClassCastException, which ends the whole
                        // parse at that point.
                        JSONObject object = (JSONObject) topArray.get(i);
                        String title = object.optString("title");
                        String remarks = object.optString("remarks");
                        // Each top entry is passed to MainActivity.showAnnouncement with 30000 as
                        // it is read, one call per entry in order.
                        String anString = title + ":" + remarks;
                        ((MainActivity) getActivity()).showAnnouncement(anString, 30000);
                        topAnList.add(anString);
                    }
                }
                JSONArray playArray = data.optJSONArray("playList");
                if (playArray != null && playArray.length() > 0) {
                    for (int i = 0; i < playArray.length(); i++) {
                        JSONObject object = (JSONObject) playArray.get(i);
                        String title = object.optString("title");
                        String remarks = object.optString("remarks");
                        String anString = title + ":" + remarks;
                        playAnList.add(anString);
                    }
                }
                JSONArray activityArray = data.optJSONArray("activityList");
                if (activityArray != null && activityArray.length() > 0) {
                    for (int i = 0; i < activityArray.length(); i++) {
                        JSONObject object = (JSONObject) activityArray.get(i);
                        String title = object.optString("title");
                        String remarks = object.optString("remarks");
                        String anString = title + ":" + remarks;
                        activeAnList.add(anString);
                    }
                }
                // Shows the first playing announcement now that the lists are filled.
                refreshAn();
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    @Override
    public void loadAnnouncementFail(String err) {

    }

    /**
     * 加载节目
     */
    public void loadPrograms(String channelId) {
        // Fetches today's schedule for channelId and builds radioHost from the hosts of every
        // program on air at the current time. Then it refreshes the player overlay.
        ResponsStringData stringData = new ResponsStringData() {

            @Override
            public void success(String responseBody) {
                Logger.e("VideoProgramFragment", responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // getString throws when status is missing, unlike the optString calls
                    // elsewhere; the outer catch logs that at debug level.
                    String status = jsonObject.getString("status");

                    if ("200".equals(status)) {
                        // Reset before the scan, so hosts from an earlier call or channel do not
                        // pile up.
                        radioHost = "";
                        Gson gson = new Gson();
                        List<LiveProgranBean> list = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<LiveProgranBean>>() {
                        }.getType());

                        if (list != null && list.size() > 0) {
                            // The current time in sdf's "yyyy-MM-dd HH:mm:ss" layout, to compare
                            // as a string.
                            String currentTime = sdf.format(new Date());
                            for (LiveProgranBean bean : list) {
                                try {
                                    // Takes liveDate's first 11 characters (date and separator)
                                    // and adds "HH:mm" plus ":00". For example, start "08:00" and
                                    // end "09:30" give "... 08:00:00" and "... 09:30:00". A
                                    // liveDate shorter than 11 characters throws, and the inner
                                    // catch skips just that program.
                                    String startTime = bean.getLiveDate().substring(0, 11) + bean.getStartTime() + ":00";
                                    String endTime = bean.getLiveDate().substring(0, 11) + bean.getEndTime() + ":00";

                                    // Both ends are inclusive, so a program ending exactly now
                                    // still counts. Overlapping programs all add their hosts.
                                    if (currentTime.compareTo(startTime) >= 0 && currentTime.compareTo(endTime) <= 0) {
                                        if (bean.getHostNames() != null && bean.getHostNames().size() > 0) {
                                            for (String str : bean.getHostNames()) {
                                                // Each host name is followed by three spaces, so the
                                                // string keeps a trailing gap.
                                                radioHost = radioHost + str + "   ";
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs only on status "200", including when no program is on air and
                        // radioHost stays empty.
                        refreshAn();
                    }

                } catch (Exception e) {
                    Logger.d("Exception", e.getMessage());

                }
            }

            @Override
            public void failure(String error) {

            }
        };

        // The request carries the channel id and today's date as "yyyy-MM-dd".
        HashMap<String, String> record = new HashMap<>();
        record.put("channelId", channelId);
        record.put("liveDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        HttpProxy proxy = new HttpProxy();
        proxy.getProgramList(record, stringData);
    }

    /**
     * Sends a behavior log for a shortcut id off the main thread. Each call makes its own
     * single-thread executor. shutdown lets the one queued task finish and then lets the thread
     * end.
     */
    private void saveUserLogs(String id, String behavior) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", id);
                params.put("behaviorType", behavior);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        executorService.shutdown();
    }

    /**
     * Hands shortcuts that have a location URL to SmallIntentUtils with an empty string as the
     * second argument.
     */
    private void smallStartIntent(SmallServiceEntity.SmallEntiry data) {
        if (getActivity() != null) {
            SmallIntentUtils.smallStartIntent(getActivity(), "", data);
        } else {
            SmallIntentUtils.smallStartIntent(getActivity(), "", data);
        }
    }

    /**
     * Draws one channel page of the channel banner as a title text. createView runs before onBind
     * and stores the text view that onBind fills.
     */
    public static class BannerChannelViewHolder implements MZViewHolder<NewLiveBean> {
        private TextView text_view;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_traffic_channel_list, null);
            text_view = (TextView) view.findViewById(R.id.text_view);
            return view;
        }

        @Override
        public void onBind(Context context, int position, NewLiveBean bean) {
            String title = bean.getTitle();
            text_view.setText(title);
        }
    }

    /**
     * Draws one ad page of the ad banner. An empty image path leaves the image view as it is.
     */
    public static class BannerViewHolder implements MZViewHolder<AdBean.AdListBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mz_live_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdBean.AdListBean data) {
            String imgUrl = data.getTitleFilePath();
            if (!StringUtils.isEmpty(imgUrl)) {
                // A comma-separated path holds several images; only the first is loaded, after
                // UriUtil.checkUri.
                if (imgUrl.contains(",")) {
                    String[] split = imgUrl.split(",");
                    GlideUtil.with(UriUtil.checkUri(split[0]), mImageView);
                } else {
                    GlideUtil.with(UriUtil.checkUri(imgUrl), mImageView);
                }
            }
        }
    }

    /**
     * Returns {x, y, width, height}: the view's position on screen and the size it measures to
     * with no limits. Measuring with UNSPECIFIED and 0 lets the view report its wanted size. The
     * dialog listeners use only loc[1].
     */
    public int[] getLocation(View v) {
        int[] loc = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        loc[0] = location[0];
        loc[1] = location[1];
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        loc[2] = v.getMeasuredWidth();
        loc[3] = v.getMeasuredHeight();
        return loc;
    }
}
