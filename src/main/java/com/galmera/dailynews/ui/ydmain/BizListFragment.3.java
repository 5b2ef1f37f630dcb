package com.galmera.dailynews.ui.ydmain;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.ServiceBottomAdapter;
import com.galmera.dailynews.advisory.activity.AdvisoryTelevisionActivity;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.content.NewInfoActivity_;
import com.galmera.dailynews.content.NewsVRActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.AnswerQuesActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RowsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TwoSlidesVoteBean;
import com.galmera.dailynews.ui.ydmain.viewpoint.ViewpointActivity;
import com.galmera.dailynews.ui.ydmain.viewpoint.VoteDetailActivity;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.video.TvDemandListActivity;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.video.entity.TvDemandBean;
import com.galmera.dailynews.view.RecycleViewDivider;
import com.galmera.dailynews.view.ScrollSpeedLinearLayoutManger;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.activity.PeopleOrderDetailActivity;
import com.galmera.dailynews.volunteer.activity.ProblemDetailActivity;
import com.galmera.dailynews.volunteer.activity.ServiceActivityDetails;
import com.galmera.dailynews.volunteer.activity.WishBridgeDetailActivity;
import com.galmera.dailynews.volunteer.activity.WishWallDetailActivity_;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.galmera.dailynews.wenhai.WenHaiData;
import com.galmera.dailynews.wenhai.WenhaiDataActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.greenrobot.eventbus.EventBus;

public class BizListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface, NormalMsgInterface, BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {

    private String mParam1;

    Rows mRows;

    private PullToRefreshRecyclerView recyclerView;
    private View no_data;
    private View network_error;
    private ListAdapter adapter;
    private int pageVideo = 1;
    private int pageCount = 1;
    private int ll_height = 0;
    private boolean lastPage = false;
    private boolean isSmallShowIndex = false;
    private Colum mParam;
    private String mannerId;
    private String banner;
    private boolean model = false;
    private CommonPresenter commonPresenter;
    private BizListFragmentPresenter bizPresenter;
    View mView;

    /**
     * Lazy init flag
     */
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
    protected boolean isDataFollow;
    private String columId;
    private String tabId;
    private RelativeLayout rl_new;
    private RelativeLayout root;
    private TextView txt_new;
    private RelativeLayout tv_refrash;
    private TextView start_load;
    private ImageView img_pai;
    private LinearLayout ll_no;
    private LinearLayout mNoDataLL;
    private ImageView mNoDataImg;
    private ImageView mFreshImg;
    private RecyclerView recyclerView_followed;
    ServiceBottomAdapter followAdapter;
    List<MultiItemEntity> follows;
    private List<HomeMultiItemEntity> homeLive;
    private List<HomeMultiItemEntity> homeLook;
    private List<HomeMultiItemEntity> homeNews;
    private List<HomeMultiItemEntity> homeRows;
    private TextView btn_follow;
    Float currentPlaybackTime = 0.0f;
    private RelativeLayout rl_small_right, rl_small_top, rl_small_bottom;
    private boolean isSmallShow;
    private boolean isHideWeater;
    uiSuperPlayerView super_player;
    public MyHandler myHandler = null;
    private String liveTypeId = "";
    private List<Rows> list_all_zsPerson = new ArrayList<>();

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListenerManager.getInstance().registerNormalMsgListener(this);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.no_data_style);
        final ImageView animView = view.findViewById(R.id.animation_top_left);
        if (animView != null) {
            animView.startAnimation(animation);
            // The small side views are shown only when the center id is "12" or "23".
            if (HttpRequest.getCenterId().equals("12") || HttpRequest.getCenterId().equals("23")) {
                isSmallShowIndex = true;
            } else {
                isSmallShowIndex = false;
            }
            img_pai = view.findViewById(R.id.img_pai);
            GlideUtil.withMipmap(R.mipmap.icon_gz, img_pai);
            ll_no = view.findViewById(R.id.ll_no);
            mNoDataLL = view.findViewById(R.id.mNoDataLL);
            mNoDataImg = view.findViewById(R.id.mNoDataImg);
            mFreshImg = view.findViewById(R.id.mFreshImg);
            no_data = view.findViewById(R.id.no_data);

            network_error = view.findViewById(R.id.network_error);
            GlideUtil.withMipmap(R.mipmap.data_load_network_error,
                    (ImageView) network_error.findViewById(R.id.network_error_icon));
            GlideUtil.withMipmap(R.mipmap.column_data_load_failed,
                    (ImageView) no_data.findViewById(R.id.net_error_icon));
            start_load = view.findViewById(R.id.start_load);
            btn_follow = view.findViewById(R.id.btn_follow);

            recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

            // The alternate pull labels apply only when the column's special type contains
            // "recommend". A null or empty special type uses the default labels.
            boolean labelTopRefresh = mParam != null && !StringUtils.isEmpty(mParam.getSpeciaType()) &&
                    mParam.getSpeciaType().contains("recommend");

            recyclerView.setPullLabel(getString(labelTopRefresh ? R.string.pull_to_refresh_pull_label_ : R.string.pull_to_refresh_pull_label));
            recyclerView.setRefreshingLabel(getString(labelTopRefresh ? R.string.pull_to_refresh_refreshing_label_ : R.string.pull_to_refresh_refreshing_label));
            recyclerView.setReleaseLabel(getString(labelTopRefresh ? R.string.pull_to_refresh_release_label_ : R.string.pull_to_refresh_release_label));

            rl_new = view.findViewById(R.id.rl_new);
            // Measuring with UNSPECIFIED in both directions gives the banner's natural height
            // before layout, and ll_height keeps it for later use.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            rl_new.measure(w, h);
            ll_height = rl_new.getMeasuredHeight();
            root = view.findViewById(R.id.root);
            txt_new = view.findViewById(R.id.txt_new);
            tv_refrash = view.findViewById(R.id.tv_refrash);

            // The app-wide player view is reused when one exists, so playback state can carry
            // across screens. A new one is created only when none is held. Loop mode and
            // fullscreen are set on it every time this view is created.
            super_player = App.getInstance().getSuperPlayerView();
            if (super_player == null) {
                super_player = new uiSuperPlayerView(getActivity());
            }
            super_player.setLoop(true);
            super_player.isShowFullScreen(true);
            super_player.setActivity(getActivity());
            super_player.setContext(getActivity());
            super_player.setSmallBackShow(false);
            initSmallView(view);

            initViewEvent();
            // dealData(1) runs before the adapter is built. The adapter and the no-data check
            // below read homeNews and expect it to be filled by then.
            dealData(1);

            // The adapter subclass loads the next page when the list reaches its end, and only
            // while lastPage is false. pageCount is incremented before the load, so page 2 is the
            // first request made here. The follow column also loads the next page of followed news
            // with the same counter.
            adapter = new ListAdapter(homeNews, model, mParam.getCssTemplateName(), mParam) {
                @Override
                public void lazyRefresh() {
                    if (!lastPage) {
                        pageCount++;
                        saveUserLogs(mParam1 + "-页数-" + pageCount, "上拉加载");
                        loadData(pageCount);
                        if (followAdapter != null && "关注".equals(mParam1) && LoginKeyUtil.isLogin() && isDataFollow) {
                            loadFollowNews(pageCount);
                        }
                    }
                }
            };
            // Several mannerId checks are independent ifs, and only the last one has else
            // branches. For ids such as "34" or "23501", the final else still replaces the grid
            // with a linear layout manager.
            if (!TextUtils.isEmpty(mannerId) && "34".equalsIgnoreCase(mannerId)) {
                // 从第二个item开始设置Span为1
                final GridLayoutManager layout = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                // Position 0 spans all 3 columns and every later item takes 1 column, giving three
                // cards per row under a full-width first item.
                layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0) {
                            return layout.getSpanCount();
                        } else {
                            return 1;
                        }
                    }
                });
                recyclerView.getRefreshableView().setLayoutManager(layout);
            }
            if (!TextUtils.isEmpty(mannerId) && "23501".equalsIgnoreCase(mannerId)) {
                final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The size check guards against positions outside homeNews. Those
                        // positions, and anything that is not Rows, fall back to one span. The
                        // header position therefore takes one column in this layout.
                        if (homeNews.size() > position) {
                            HomeMultiItemEntity item = homeNews.get(position);
                            if (item instanceof Rows) {
                                Rows rows = (Rows) item;
                                if (rows.getFileType() == 9103 || rows.getFileType() == -2009) {
                                    return layout.getSpanCount();
                                } else if (rows.getFileType() == 1601 || rows.getFileType() == -2005) {
                                    return layout.getSpanCount();
                                } else if (rows.getFileType() == 999005) {
                                    return layout.getSpanCount();
                                }
                            }
                        }
                        return 1;
                    }
                });
                recyclerView.getRefreshableView().setLayoutManager(layout);
                recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.main_bg));
            }
            if (!TextUtils.isEmpty(mannerId) && "23502".equalsIgnoreCase(mannerId)) {
                final GridLayoutManager layout = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (homeNews.size() > position) {
                            HomeMultiItemEntity item = homeNews.get(position);
                            if (item instanceof Rows) {
                                Rows rows = (Rows) item;
                                if (rows.getFileType() == 9103 || rows.getFileType() == -2008) {
                                    return layout.getSpanCount();
                                } else if (rows.getFileType() == 1601 || rows.getFileType() == -2005) {
                                    return layout.getSpanCount();
                                } else if (rows.getFileType() == 999005) {
                                    return layout.getSpanCount();
                                }
                            }
                        }
                        return 1;
                    }
                });
                recyclerView.getRefreshableView().setLayoutManager(layout);
                recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.main_bg));
            }
            // Ids "5" and "11" get a 2-column grid with 10-unit white dividers in both directions.
            // The full-width file types are listed in the span lookup below.
            if (!TextUtils.isEmpty(mannerId) && ("5".equalsIgnoreCase(mannerId) || "11".equalsIgnoreCase(mannerId))) {
                final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (homeNews.size() > position) {
                            HomeMultiItemEntity item = homeNews.get(position);
                            if (item instanceof Rows) {
                                Rows rows = (Rows) item;
                                if (rows.getFileType() == 4001 || rows.getFileType() == 400101
                                        || rows.getFileType() == 4002) {
                                    return layout.getSpanCount();
                                } else if (rows.getFileType() == 999005) {
                                    return layout.getSpanCount();
                                }
                            }
                        }
                        return 1;
                    }
                });
                recyclerView.getRefreshableView().setLayoutManager(layout);
                recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.white)));
                recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white)));
            } else if (!TextUtils.isEmpty(mannerId) && ("23503".equalsIgnoreCase(mannerId) || "79".equals(mannerId))) {
                final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // In this layout the span is chosen by item type rather than file type, so
                        // non-Rows entries such as live items can also span the full width.
                        if (homeNews.size() > position) {
                            HomeMultiItemEntity item = homeNews.get(position);
                            final int itemType = item.getItemType();
                            if (itemType == -2006 || itemType == -2011
                                    || itemType == -2201 || itemType == -2001
                                    || itemType == -2200) {
                                return layout.getSpanCount();
                            } else if (itemType == 1601 || itemType == -2005) {
                                return layout.getSpanCount();
                            } else if (itemType == 999005) {
                                return layout.getSpanCount();
                            } else if (itemType == -2102) {
                                return layout.getSpanCount();
                            }
                        }
                        return 1;
                    }
                });
                recyclerView.getRefreshableView().setLayoutManager(layout);
                homeLive = new ArrayList<>();
                homeLook = new ArrayList<>();
            } else if ("关注".equals(mParam1)) {
                recyclerView.getRefreshableView().setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
                recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_r_line)));
            } else {
                recyclerView.getRefreshableView().setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
            }
            // With an empty list, the animated no-data image is shown and the error view stays
            // hidden.
            if (homeNews.size() > 0) {
                mNoDataLL.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
            } else {
                mNoDataLL.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                GlideUtil.withGif(R.drawable.no_data, mNoDataImg);
            }

            adapter.setBanner(banner);
            adapter.setActivity(getActivity());
            adapter.setFragment(this);
            adapter.setSuperPlayerInterface(this);
            adapter.setColumId(columId);
            adapter.setColumName(mParam1);
            adapter.setColum(mParam);
            adapter.setTabId(tabId);
            // The follow column adds a horizontal strip of followed accounts as a header, so
            // adapter positions for data rows are shifted by that header. Its pull mode is set to
            // DISABLED here but then reset to BOTH a few lines below.
            if ("关注".equals(mParam1)) {
                View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_followed_head, null);
                recyclerView_followed = headView.findViewById(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_followed.setLayoutManager(linearLayoutManager);
                follows = new ArrayList<>();
                followAdapter = new ServiceBottomAdapter(follows);
                recyclerView_followed.setAdapter(followAdapter);
                recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Follow follow = (Follow) followAdapter.getItem(position);
                        if (follow != null) {
                            // A follow entry with a null name means the account no longer exists.
                            // The entry named "关注更多" is a fixed link to the recommend-follow
                            // screen rather than a real account.
                            if (follow.getFollowedusername() == null) {
                                ToastUtil.show("当前用户不存在了");
                            } else if (follow.getFollowedusername().equals("关注更多")) {
                                UiNavigateUtil.startRecommendFollowActivity(BizListFragment.this.getActivity());
                            } else {
                                UiNavigateUtil.startAuthorActivity(BizListFragment.this.getActivity(),
                                        follow.getFolloweduserid(), follow.getFollowedusername());
                            }
                        }
                    }
                });
                adapter.addHeaderView(headView);
            }
            recyclerView.getRefreshableView().setAdapter(adapter);
            recyclerView.setScrollingWhileRefreshingEnabled(true);
            recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            recyclerView.setOnRefreshListener(this);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Taps in the TV-live and radio columns are ignored here; those items handle
                    // their own clicks.
                    if ("电视直播".equals(mParam1) || "广播电台".equals(mParam1)) {
                        return;
                    }
                    // The fragment's handler is registered app-wide before routing, so screens
                    // opened from this tap can send messages back to this list.
                    App.getInstance().setMyHandler(myHandler);
                    if (adapter.getItem(position) instanceof CivilizationPracticeBean) {
                        final CivilizationPracticeBean item = (CivilizationPracticeBean) adapter.getItem(position);
                        // Item types -3002 and -3003 are not clickable. Only type -3001 opens a
                        // screen, chosen by item.getType(). Type 1 opens one of two wish screens
                        // depending on App.isOpen, 2 opens people orders, 3 opens problems, and
                        // anything else opens service activities.
                        if (item != null && item.getItemType() != -3002 && item.getItemType() != -3003) {
                            if (item.getItemType() == -3001) {
                                if (item.getType() == 1) {
                                    if (App.getInstance().isOpen) {
                                        WishBridgeDetailActivity.getInstance(getActivity(), item.getActivityId());
                                    } else {
                                        WishWallDetailActivity_.getInstance(getActivity(), item.getActivityId());
                                    }
                                } else if (item.getType() == 2) {
                                    PeopleOrderList.DataBean dataBean = new PeopleOrderList.DataBean();
                                    dataBean.setId(item.getActivityId());
                                    dataBean.setImgUrl(item.getPicture());
                                    dataBean.setName(item.getActivityName());
                                    PeopleOrderDetailActivity.getInstance(getActivity(), dataBean);
                                } else if (item.getType() == 3) {
                                    ProblemDetailActivity.getInstance(getActivity(), item.getActivityId());
                                } else {
                                    ServiceActBean actBean = new ServiceActBean();
                                    actBean.setId(item.getActivityId());
                                    ServiceActivityDetails.getInstance(getActivity(), actBean);
                                }
                            }
                            saveUserLogs(item.getActivityId(), "click");
                        }
                    } else if (adapter.getItem(position) instanceof TvDemandBean) {
                        TvDemandBean tvDemandBean = (TvDemandBean) adapter.getItem(position);
                        Intent intent = new Intent(getActivity(), TvDemandListActivity.class);
                        intent.putExtra("title", tvDemandBean.getTitle());
                        intent.putExtra("typeId", tvDemandBean.getId());
                        getActivity().startActivity(intent);
                    } else if (adapter.getItem(position) instanceof Rows) {
                        final Rows row = (Rows) adapter.getItem(position);
                        // The tap position is written into the row as its hot ranking, together
                        // with the column's seven-day setting, before any routing. Every screen
                        // opened below receives the row with these values already set.
                        row.setHotRanking(position);
                        row.setSevenDays(mParam.getSevenDays());
                        if (row == null) {
                            return;
                        }
                        // Any exception thrown while routing a Rows click is only logged. A
                        // failure part-way through can therefore leave the screen unchanged with
                        // no message to the user.
                        try {
                            // Rows with these file types consume the click and open nothing here.
                            // Because of the early return, the delayed read-mark below is skipped
                            // for them as well.
                            if (row.getFileType() == 1001
                                    || row.getFileType() == 4001
                                    || row.getFileType() == 10000
                                    || row.getFileType() == -4001
                                    || row.getFileType() == -4002
                                    || row.getFileType() == -6205
                                    || row.getFileType() == 9100
                                    || row.getFileType() == 9101
                                    || row.getFileType() == -4004
                                    || row.getFileType() == 1601
                                    || row.getFileType() == 1602
                                    || row.getFileType() == -6201
                                    || row.getFileType() == 1605
                                    || row.getFileType() == -5001
                                    || row.getFileType() == -5002
                                    || row.getFileType() == 9104
                                    || row.getFileType() == 4101
                                    || row.getFileType() == -999
                                    || row.getFileType() == -888
                                    || row.getFileType() == 99903
                                    || row.getFileType() == 999005
                                    || row.getFileType() == 9103
                                    || row.getFileType() == -2008
                                    || row.getFileType() == -2009
                                    || row.getFileType() == -2200
                                    || row.getFileType() == -2001
                                    || row.getFileType() == -2102
                                    || row.getFileType() == -3333) {
                                return;
                            }
                            // File types 1211 and 1201 open the program screen labelled radio or
                            // TV. The view count is passed as a string, and it is empty when there
                            // is no behavior data.
                            if (row.getFileType() == 1211
                                    || row.getFileType() == 1201) {
                                String friendlyViews = "";
                                if (row.getContentBehavior() != null) {
                                    friendlyViews += row.getContentBehavior().getPageViewCount();
                                }
                                if (row.getFileType() == 1211) {
                                    VideoProgramActivity.getInstance(getActivity(), row.getId(), row.getTitleFilePath(),
                                            row.getTitle(), row.getImRoomId(), friendlyViews, "电台");
                                } else {
                                    VideoProgramActivity.getInstance(getActivity(), row.getId(), row.getTitleFilePath(),
                                            row.getTitle(), row.getImRoomId(), friendlyViews, "电视");
                                }
                                return;
                            }
                            if ("关注".equals(mParam1)) {
                                // In the follow column, file types 6001 to 6004 (strictly between
                                // 6000 and 6005) open the forward detail. They do so only when a
                                // relayed content id is present; otherwise the tap does nothing.
                                if (row.getFileType() > 6000 && row.getFileType() < 6005) {
                                    if (row.getContentRelay() != null && !StringUtil.isEmpty(row.getContentRelay().getId()))
                                        ForwardDetailActivity.getInstance(getActivity(), 0, "" + row.getContentRelay().getId());
                                } else if (row.getItemType() == 26) {
                                    // The player's reuse rule is as follows. If the shared player
                                    // is already bound to this position, its model is reused and
                                    // playback continues. Otherwise the player is reset and a new
                                    // model is built from the row. The detail player is opened
                                    // only when the playback time is above zero. With a 0 s time
                                    // the click falls through to the ordinary detail or question
                                    // screen.
                                    SuperPlayerModel superPlayerModelV3;
                                    float currentPlaybackTime;
                                    if (super_player.getPosition() != position) {
                                        super_player.resetPlayer();
                                        superPlayerModelV3 = new SuperPlayerModel();
                                        superPlayerModelV3.title = row.getTitle();
                                        superPlayerModelV3.url = row.getTitleFilePath();
                                        superPlayerModelV3.imgUrl = row.getVideoCover();
                                        currentPlaybackTime = super_player.getCurrentPlaybackTime();
                                    } else {
                                        superPlayerModelV3 = super_player.getModelV3();
                                        currentPlaybackTime = super_player.getCurrentPlaybackTime();
                                    }
                                    super_player.setPosition(position);
                                    super_player.setRows(row);
                                    super_player.setModel(model);
                                    if (currentPlaybackTime > 0) {
                                        Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                                        intent.putExtra("Progress", 1);
                                        intent.putExtra("ID", row.getId());
                                        intent.putExtra("SPECIALTYPE", row.getSpecialType());
                                        intent.putExtra("PUBLISHTIME", row.getPublishTime());
                                        intent.putExtra("SLOGAN", row.getSlogan());
                                        intent.putExtra("CENTERID", row.getCenterId());
                                        intent.putExtra("AREAID", row.getAreaId());
                                        intent.putExtra("rows", row);
                                        intent.putExtra("CurrentPlaybackTime", currentPlaybackTime);
                                        intent.putExtra("SuperPlayerModel", superPlayerModelV3);
                                        intent.putExtra("position", position);
                                        getActivity().startActivity(intent);
                                        // Clearing the row's super-player marker after the handoff
                                        // stops the list from treating this row as the one still
                                        // playing inline.
                                        row.setSuperPlayer("");
                                    } else {
                                        if (row.getContentType() != null && row.getContentType().equals("wenda")) {
                                            QuestionDetailActivity.getInstance(getActivity(), row.getId());
                                        } else {
                                            if (!StringUtils.isEmpty(row.getContentNetLink())) {
                                                UiNavigateUtil.startSimpleWebActivity(getActivity(), row.getTitle(), row.getContentNetLink());
                                                return;
                                            }
                                            UiNavigateUtil.startDetailActivity(getActivity(), row, false, position);
                                        }
                                    }
                                } else {
                                    if (row.getContentType() != null && row.getContentType().equals("wenda")) {
                                        QuestionDetailActivity.getInstance(getActivity(), row.getId());
                                    } else {
                                        if (!StringUtils.isEmpty(row.getContentNetLink())) {
                                            UiNavigateUtil.startSimpleWebActivity(getActivity(), row.getTitle(), row.getContentNetLink());
                                            return;
                                        }
                                        UiNavigateUtil.startDetailActivity(getActivity(), row, false, position);
                                    }
                                }
                            } else {
                                // This is the routing order for columns other than "关注". mannerId
                                // checks come first, then live type, then item and file types, and
                                // the first match wins. Reordering the branches changes which
                                // screen a row opens.
                                if ("11".equals(mannerId) || row.getItemType() == 9102 || row.getItemType() == 7101 || row.getItemType() == 7102) {
                                    UiNavigateUtil.startSpecialHomeActivity(getActivity(), columId, row.getId(), row.getTitle());
                                } else if ("5".equals(mannerId)) {
                                    // The video screen receives the rows from the tapped one to
                                    // the end of the list. It does so through the shared static
                                    // VideoActivity.homeRows, which is replaced by this fragment's
                                    // list. The cast assumes every entry from position onward is a
                                    // Rows. Pull-to-refresh is then limited to pulling up.
                                    homeRows.clear();
                                    VideoActivity.homeRows.clear();
                                    // With 10 items and a tap at position 3, rows 3 through 9 are
                                    // handed over, so the first video shown is the tapped one.
                                    for (int i = position; i < homeNews.size(); i++) {
                                        Rows row1 = (Rows) homeNews.get(i);
                                        homeRows.add(row1);
                                    }
                                    VideoActivity.homeRows = homeRows;
                                    UiNavigateUtil.startVideoActivity(getActivity(), row.getId(), model, 0,
                                            pageVideo, columId);
                                    recyclerView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                                } else if ("6".equals(mannerId)) {
                                    if (row.getFileType() == 3102) {
                                        return;
                                    }
                                    QuestionDetailActivity.getInstance(getActivity(), row.getId());
                                    StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), row.getId(), row.getTitle(), "问答", "0");
                                } else if (row.getLiveType() == 1 || row.getLiveType() == 2
                                        || row.getLiveType() == 0 || row.getFileType() == -2010
                                        || row.getFileType() == -2006) {
                                    // 图文直播
                                    UiNavigateUtil.startScrollingPicLiveActivity(getActivity(), row.getId(),
                                            row.getTitle(), row.getM3u8Url(), row.getModality(), row.getImRoomId(), row.getArticleImRoomId(),
                                            row.getLiveType(), row.getRemarks(), row.getCreateUserPhoto(), row.getCreateUser());
                                } else if (row.getItemType() == 218) {
                                    // For area ids "9" and "18" this row opens as a plain web
                                    // page. Every other area opens the about-us page, which also
                                    // receives the row id.
                                    if ("9".equals(HttpRequest.getAreaId()) || "18".equals(HttpRequest.getAreaId())) {
                                        UiNavigateUtil.startSimpleWebActivity(getActivity(), row.getTitle(), row.getContentNetLink());
                                    } else {
                                        // 关于我们
                                        UiNavigateUtil.startAboutWebActivity(getActivity(), row.getTitle(), row.getContentNetLink(), row.getId());
                                    }
                                } else if ("929".equals(mannerId)) {
                                    // contentList has no fixed type, so it is converted to JSON
                                    // and parsed again as a RowsBean list. Only the first entry is
                                    // opened, and a null or empty list opens nothing.
                                    Object contentList = row.getContentList();
                                    if (contentList != null) {
                                        Gson gson = new Gson();
                                        ArrayList<RowsBean> rowsBeans = gson.fromJson(gson.toJson(contentList),
                                                new TypeToken<ArrayList<RowsBean>>() {
                                                }.getType());
                                        if (rowsBeans != null && rowsBeans.size() > 0) {
                                            RowsBean rowsBean = rowsBeans.get(0);
                                            Intent intent = new Intent(getActivity(), NewInfoActivity_.class);
                                            intent.putExtra("FROM", tabId);
                                            intent.putExtra("ID", rowsBean.getId());
                                            intent.putExtra("COLUMNID", rowsBean.getColumnId());
                                            intent.putExtra("PUBLISHTIME", rowsBean.getPublishTime());
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                } else if (row.getFileType() == -100) {
                                    ViewpointActivity.getInstance(getActivity(), row);
                                } else if (row.getFileType() == 7301) {
                                    Logger.d("VR", "VR");
                                    NewsVRActivity.getInstance(getActivity(), row);
                                } else if (row.getItemType() == -5007) {
                                    Colum column = new Colum();
                                    column.setName("7天热榜");
                                    column.setSevenDays("7");
                                    column.setId(columId);
                                    column.setColumnId(columId);
                                    column.setSmallProgram(true);
                                    // 7天热榜
                                    BizFragmentActivity.getInstance(getActivity(), column);
                                } else if (row.getItemType() == -5003) {
                                    if ("4".equals("23")) {
                                        Colum column = new Colum();
                                        column.setName("每日热点");
                                        column.setSevenDays("3");
                                        column.setId(columId);
                                        column.setColumnId(columId);
                                        column.setSmallProgram(true);
                                        // 每日热点
                                        BizFragmentActivity.getInstance(getActivity(), column);
                                    }
                                } else if (row.getItemType() == 99902) {
                                    // 云热榜
                                    CloudHotActivity.getInstance(getActivity());
                                } else if (row.getFileType() == -514) {
                                    TwoSlidesVoteBean votesBean = row.getTwoSlidesVoteBean();
                                    if (votesBean != null) {
                                        VoteDetailActivity.getInstance(getActivity(), votesBean);
                                    }
                                } else if (row.getFileType() == 7305) {
                                    PolicyTelevisionBean.ListBean listBean = row.getPolicyTelevision();
                                    if (listBean != null) {
                                        AdvisoryTelevisionActivity.getInstance(getActivity(), listBean);
                                    }
                                } else if (row.getItemType() == 3 || row.getItemType() == 14 || row.getItemType() == 15 ||
                                        row.getItemType() == 18 || row.getItemType() == 215
                                        || row.getItemType() == -2002
                                        || row.getItemType() == -2003
                                        || row.getItemType() == -2004
                                        || row.getItemType() == -2100) {
                                    // Here the playback time stays at 0 unless the shared player
                                    // already holds this position. In that case its current time
                                    // is passed on, so NewsPlayerActivity can resume from that
                                    // point instead of starting over.
                                    SuperPlayerModel superPlayerModelV3;
                                    float currentPlaybackTime = 0.0F;
                                    if (super_player.getPosition() != position) {
                                        super_player.resetPlayer();
                                        superPlayerModelV3 = new SuperPlayerModel();
                                        superPlayerModelV3.title = row.getTitle();
                                        superPlayerModelV3.url = row.getTitleFilePath();
                                        superPlayerModelV3.imgUrl = row.getVideoCover();
                                    } else {
                                        superPlayerModelV3 = super_player.getModelV3();
                                        currentPlaybackTime = super_player.getCurrentPlaybackTime();
                                    }
                                    super_player.setPosition(position);
                                    super_player.setRows(row);
                                    super_player.setModel(model);
                                    Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                                    intent.putExtra("FROM", tabId);
                                    intent.putExtra("ID", row.getId());
                                    intent.putExtra("COLUMNID", row.getColumnId());
                                    intent.putExtra("SPECIALTYPE", row.getSpecialType());
                                    intent.putExtra("PUBLISHTIME", row.getPublishTime());
                                    intent.putExtra("SLOGAN", row.getSlogan());
                                    intent.putExtra("CENTERID", row.getCenterId());
                                    intent.putExtra("AREAID", row.getAreaId());
                                    intent.putExtra("rows", row);
                                    intent.putExtra("tabId", tabId);
                                    intent.putExtra("CurrentPlaybackTime", currentPlaybackTime);
                                    intent.putExtra("SuperPlayerModel", superPlayerModelV3);
                                    intent.putExtra("position", position);
                                    // A title extra is added only for item types 14 and 18. The
                                    // remaining extras are added for every video row.
                                    if (row != null) {
                                        if (row.getItemType() == 14 || row.getItemType() == 18) {
                                            intent.putExtra("title", row.getTitle());
                                        }
                                        intent.putExtra("createUserName", row.getCreateUser());
                                        intent.putExtra("userIcon", row.getCreateUserPhoto());
                                        intent.putExtra("createDate", row.getCreateDate());
                                        intent.putExtra("isFoll", row.getFollowNumber());
                                        intent.putExtra("url", row.getTitleFilePath());
                                    }
                                    getActivity().startActivity(intent);
                                    row.setSuperPlayer("");
                                } else if ((row.getItemType() == 24501)
                                        && row.getTitleFilePath().contains(".mp4")) {
                                    SuperPlayerModel superPlayerModelV3;
                                    float currentPlaybackTime = 0.0F;
                                    if (super_player.getPosition() != position) {
                                        super_player.resetPlayer();
                                        superPlayerModelV3 = new SuperPlayerModel();
                                        superPlayerModelV3.title = row.getTitle();
                                        superPlayerModelV3.url = row.getTitleFilePath();
                                        superPlayerModelV3.imgUrl = row.getVideoCover();
                                    } else {
                                        superPlayerModelV3 = super_player.getModelV3();
                                        currentPlaybackTime = super_player.getCurrentPlaybackTime();
                                    }
                                    super_player.setPosition(position);
                                    super_player.setRows(row);
                                    super_player.setModel(model);
                                    Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                                    intent.putExtra("FROM", tabId);
                                    intent.putExtra("ID", row.getId());
                                    intent.putExtra("COLUMNID", row.getColumnId());
                                    intent.putExtra("SPECIALTYPE", row.getSpecialType());
                                    intent.putExtra("PUBLISHTIME", row.getPublishTime());
                                    intent.putExtra("SLOGAN", row.getSlogan());
                                    intent.putExtra("CENTERID", row.getCenterId());
                                    intent.putExtra("AREAID", row.getAreaId());
                                    intent.putExtra("rows", row);
                                    intent.putExtra("tabId", tabId);
                                    intent.putExtra("CurrentPlaybackTime", currentPlaybackTime);
                                    intent.putExtra("SuperPlayerModel", superPlayerModelV3);
                                    intent.putExtra("position", position);
                                    if (row != null) {
                                        if (row.getItemType() == 14 || row.getItemType() == 18) {
                                            intent.putExtra("title", row.getTitle());
                                        }
                                        intent.putExtra("createUserName", row.getCreateUser());
                                        intent.putExtra("userIcon", row.getCreateUserPhoto());
                                        intent.putExtra("createDate", row.getCreateDate());
                                        intent.putExtra("isFoll", row.getFollowNumber());
                                        intent.putExtra("url", row.getTitleFilePath());
                                    }
                                    getActivity().startActivity(intent);
                                    row.setSuperPlayer("");
                                } else {
                                    row.setModel(model);
                                    UiNavigateUtil.startDetailActivity(getActivity(), row, tabId);
                                }
                            }
                            // The read-mark, list refresh and log are delayed by 500 ms so they
                            // run after the tapped detail screen has been started. Message 10001
                            // carries the tapped position in arg1. For position 0 the message is
                            // sent with what left at 0, so the handler gets a plain message
                            // without a position.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CacheManager.getInstance().saveNewDetail(row.getId());
                                    row.setReaded(true);
                                    row.setColumnId(columId);
                                    Message msg = Message.obtain();
                                    if (position > 0) {
                                        msg.what = 10001;
                                        msg.arg1 = position;
                                    }
                                    handler.sendMessage(msg);
                                    saveUserLogs(mParam1 + row.getId(), "click");
                                }
                            }, 500);
                        } catch (Exception e) {
                            Logger.i("Exception", e.getMessage());
                        }
                    } else if (adapter.getItem(position) instanceof WenHaiData.WenHaiRow) {
                        final WenHaiData.WenHaiRow row = (WenHaiData.WenHaiRow) adapter.getItem(position);
                        if (row != null) {
                            WenhaiDataActivity.getInstance(getActivity(), row.getSource(), row.getContent());
                            saveUserLogs("外媒看东坡-" + row.getPid(), "click");
                        }
                    } else if (adapter.getItem(position) instanceof LiveEntity) {
                        LiveEntity liveEntity = (LiveEntity) adapter.getItem(position);
                        if (liveEntity.getItemType() == -2006) {
                            UiNavigateUtil.startScrollingPicLiveActivity(getActivity(), liveEntity.getId(),
                                    liveEntity.getTitle(), liveEntity.getPushUrl(), 0, liveEntity.getImRoomId(),
                                    liveEntity.getArticleImRoomId(), 1, liveEntity.getRemarks(), "", "");
                        }
                    }
                }
            });
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    // Long-press does nothing for logged-out users. For Rows entries the
                    // cancel-publish popup appears only when the column's stored permission list,
                    // kept under "23-" plus the column id, contains "CANCLE_PUBLISH". A missing or
                    // malformed stored value only logs the JSON error.
                    if (!LoginKeyUtil.isLogin())
                        return false;

                    HomeMultiItemEntity homeMultiItemEntity = (HomeMultiItemEntity) adapter.getItem(position);
                    if (homeMultiItemEntity != null && homeMultiItemEntity instanceof Rows) {
                        if (LoginKeyUtil.isLogin()) {

                            Rows rows = (Rows) homeMultiItemEntity;
                            // These file types never offer the cancel popup, and neither do rows
                            // without a title or id.
                            if (rows.getFileType() == 1211 ||
                                    rows.getFileType() == 1201 ||
                                    rows.getFileType() == 9001 ||
                                    rows.getFileType() == 8001 ||
                                    rows.getFileType() == 8002 ||
                                    rows.getFileType() == 8003 ||
                                    rows.getFileType() == 7001 ||
                                    rows.getFileType() == 7002) {
                                return false;
                            }

                            if (StringUtils.isEmpty(rows.getTitle()) || StringUtils.isEmpty(rows.getId())) {
                                return false;
                            }

                            String values = PreferenceHelper.get("23-" + columId);
                            Log.d("aaabbb", rows.getId() + "==========values====" + values);
                            try {
                                JSONArray jsonArray = new JSONArray(values);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String value = (String) jsonArray.get(i);
                                    Log.d("aaabbb", "==========value====" + value);
                                    if (TextUtils.equals("CANCLE_PUBLISH", value)) {
                                        showCancelArticlePop(rows, position, view);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                    // Non-Rows entries still return true, so the long-press is consumed without
                    // any action.
                    return true;
                }
            });
            adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!LoginKeyUtil.isLogin())
                        return false;

                    // The child long-press path applies only to the video background of item types
                    // 14 and 3. Every other child returns false so normal handling continues.
                    Rows rows = (Rows) adapter.getItem(position);
                    final int id = view.getId();
                    if (rows.getItemType() == 14 || rows.getItemType() == 3) {
                        if (id == R.id.image_video_bg) {
                            if (StringUtils.isEmpty(rows.getTitle()) || StringUtils.isEmpty(rows.getId())) {
                                return false;
                            }

                            String values = PreferenceHelper.get("23-" + columId);
                            Log.d("aaabbb", rows.getId() + "==========values====" + values);
                            try {
                                JSONArray jsonArray = new JSONArray(values);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String value = (String) jsonArray.get(i);
                                    Log.d("aaabbb", "==========value====" + value);
                                    if (TextUtils.equals("CANCLE_PUBLISH", value)) {
                                        showCancelArticlePop(rows, position, view);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                    if (adapter.getItem(position) instanceof CivilizationPracticeBean) {
                        final CivilizationPracticeBean item = (CivilizationPracticeBean) adapter.getItem(position);
                    } else if (adapter.getItem(position) instanceof CivilizationPracticeVolunteerBean) {
                        final CivilizationPracticeVolunteerBean item = (CivilizationPracticeVolunteerBean) adapter.getItem(position);
                    } else if (adapter.getItem(position) instanceof NewsPracticeBean) {
                        // The location child opens the address search with request code 10044 and
                        // passes 10056 as the result code the search screen should return.
                        final int id = view.getId();
                        if (id == R.id.layout_location) {
                            Intent intent = new Intent(getActivity(), TownsAddrSearchActivity.class);
                            intent.putExtra("mannerId", mannerId);
                            intent.putExtra("groupMannerId", mParam.getGroupMannerId());
                            intent.putExtra("data", mParam);
                            intent.putExtra("result_code", 10056);
                            startActivityForResult(intent, 10044);
                            saveUserLogs(((NewsPracticeBean) adapter.getItem(position)).getName(), "click");
                        } else if (id == R.id.tv_more) {
                            if (!LoginKeyUtil.isLogin()) {
                                ToastUtil.show("亲，请先登录...");
                                return;
                            } else {
                                // 关注更多便民服务
                                UiNavigateUtil.startRecommendFollowActivity(getActivity());
                            }
                        }
                    } else if (adapter.getItem(position) instanceof LiveEntity) {
                        final LiveEntity liveEntity = (LiveEntity) adapter.getItem(position);
                        // The live-type popup lists each sub-channel. Picking one reloads the live
                        // data for that id, relabels the tapped view and closes the popup.
                        if (view.getId() == R.id.tv_live_type) {
                            View anchorView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_live_type, null);
                            final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                                    .setView(anchorView)
                                    .enableBackgroundDark(true)
                                    .setBgDarkAlpha(0.7f)
                                    .setFocusable(true)
                                    .setOutsideTouchable(true)
                                    .create()
                                    .showAsDropDown(view, 0, 10);
                            LinearLayout ll_add = (LinearLayout) anchorView.findViewById(R.id.ll_add);
                            if (liveEntity != null && liveEntity.getLiveTvs() != null) {
                                for (int i = 0; i < liveEntity.getLiveTvs().size(); i++) {
                                    View itemView = View.inflate(getActivity(), R.layout.list_pop_menu_item, null);
                                    TextView name = (TextView) itemView.findViewById(R.id.name);
                                    name.setText(((LiveEntity) liveEntity.getLiveTvs().get(i)).getName());
                                    ll_add.addView(itemView);
                                    final int finalI = i;
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            liveTypeId = ((LiveEntity) liveEntity.getLiveTvs().get(finalI)).getId();
                                            getLiveData(liveTypeId);
                                            TextView typeName = (TextView) view.findViewById(R.id.tv_live_type);
                                            typeName.setText(((LiveEntity) liveEntity.getLiveTvs().get(finalI)).getName());
                                            popWindow.dissmiss();
                                        }
                                    });
                                }

                            }
                        }
                    } else {
                        final Rows rows = (Rows) adapter.getItem(position);
                        final int id = view.getId();
                        // Tapping the body opens type 6003 as a question and everything else as a
                        // detail screen, then returns before any other child handling.
                        if (id == R.id.mBodyInfo) {
                            if (rows.getFileType() == 6003) {
                                QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                            } else {
                                rows.setModel(model);
                                UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                            }
                            saveUserLogs(rows.getId(), "click");
                            return;
                        }
                        // Item types 14, 15, 3, 16 and 3007 skip the VR handling and go to the
                        // follow and super-like branch. For all other types, only VR rows (7301)
                        // handle like, follow, comment and share here, and other ids fall through
                        // to the shared handling further down.
                        if (rows.getItemType() != 14 && rows.getItemType() != 15
                                && rows.getItemType() != 3 && rows.getItemType() != 16
                                && rows.getItemType() != 3007) {
                            if (rows.getFileType() == -4004) {
                                return;
                            }
                            if (rows.getFileType() == 7301) {
                                if (id == R.id.rl_vr_zan) {
                                    if (!LoginKeyUtil.isLogin()) {
                                        ToastUtil.show("亲，请先登录...");
                                        return;
                                    }
                                    ImageView iv = (ImageView) view.findViewById(R.id.image_zan_vr);
                                    TextView tv = (TextView) view.findViewById(R.id.text_zan_volume);
                                    ReportActionUtils.reportNewDetail(tabId, "vr", rows.getId(), "点赞");
                                    if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                        commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getId(), "1");
                                    } else {
                                        commonPresenter.clickZan(rows.getId(), "1");
                                    }
                                    if (rows.getIsAgreeByMe() == 1) {
                                        // The count is lowered by one but never below zero. For
                                        // example, 1 becomes 0 and 0 stays at 0. The label is
                                        // hidden at zero.
                                        int agreeCount = rows.getContentBehavior().getAgreeWithCount() - 1 == -1 ? 0 : rows.getContentBehavior().getAgreeWithCount() - 1;
                                        rows.getContentBehavior().setAgreeWithCount(agreeCount);
                                        rows.setIsAgreeByMe(0);
                                        // 未点赞
                                        iv.setImageResource(R.mipmap.icon_zan_normal_style1);
                                        if (agreeCount <= 0) {
                                            tv.setVisibility(View.GONE);
                                        } else {
                                            tv.setVisibility(View.VISIBLE);
                                            tv.setText(agreeCount + "");
                                        }
                                        saveUserLogs(rows.getId(), "cancelThumbsUp");
                                        return;
                                    }
                                    rows.getContentBehavior().setAgreeWithCount(
                                            rows.getContentBehavior().getAgreeWithCount() + 1);
                                    rows.setIsAgreeByMe(1);
                                    iv.setImageResource(R.mipmap.icon_zan_selected_style1);
                                    // 已点赞
                                    if (rows.getContentBehavior().getAgreeWithCount() > 0) {
                                        tv.setVisibility(View.VISIBLE);
                                        tv.setText(rows.getContentBehavior().getAgreeWithCount() + "");
                                    } else {
                                        tv.setVisibility(View.GONE);
                                    }
                                    saveUserLogs(rows.getId(), "thumbsUp");
                                    return;
                                }
                                if (id == R.id.fllowView) {
                                    if (!LoginKeyUtil.isLogin()) {
                                        UiNavigateUtil.toastLoginActivity(getActivity());
                                        return;
                                    }
                                    try {
                                        final String userId = rows.getCreateById();
                                        final String nickName = rows.getCreateUser();
                                        // Follow state is flipped only after the server reports
                                        // success. Every loaded row by the same author is then
                                        // updated, and their visible follow labels are redrawn.
                                        // Rows scrolled off screen are refreshed when they are
                                        // bound again. Rows that have an external system URL go
                                        // through the external API.
                                        if (rows.getFollowedByMe() == 1) {
                                            if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                                commonPresenter.unFollowMe(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(0);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (adapter.getItem(i) instanceof Rows) {
                                                                Rows data = (Rows) adapter.getItem(i);
                                                                if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                    data.setFollowedByMe(0);
                                                                    RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                    View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                    if (itemView != null) {
                                                                        TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                        if (fllowView != null) {
                                                                            fllowView.setText("关注");
                                                                            fllowView.setTextColor(getResources().getColor(R.color.colorPrimary_btm));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "cancelAttention");
                                                    }
                                                });
                                            } else {
                                                commonPresenter.unFollowMe(userId, nickName, new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(0);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (adapter.getItem(i) instanceof Rows) {
                                                                Rows data = (Rows) adapter.getItem(i);
                                                                if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                    data.setFollowedByMe(0);
                                                                    RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                    View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                    if (itemView != null) {
                                                                        TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                        if (fllowView != null) {
                                                                            fllowView.setText("关注");
                                                                            fllowView.setTextColor(getResources().getColor(R.color.colorPrimary_btm));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "cancelAttention");
                                                    }
                                                });
                                            }
                                        } else {
                                            if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                                commonPresenter.followMe(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(1);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (adapter.getItem(i) instanceof Rows) {
                                                                Rows data = (Rows) adapter.getItem(i);
                                                                if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                    data.setFollowedByMe(1);
                                                                    RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                    View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                    if (itemView != null) {
                                                                        TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                        if (fllowView != null) {
                                                                            fllowView.setText("已关注");
                                                                            fllowView.setTextColor(getResources().getColor(R.color.color_999999));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "attention");
                                                    }
                                                });
                                            } else {
                                                commonPresenter.followMe(userId, nickName, new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(1);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (adapter.getItem(i) instanceof Rows) {
                                                                Rows data = (Rows) adapter.getItem(i);
                                                                if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                    data.setFollowedByMe(1);
                                                                    RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                    View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                    if (itemView != null) {
                                                                        TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                        if (fllowView != null) {
                                                                            fllowView.setText("已关注");
                                                                            fllowView.setTextColor(getResources().getColor(R.color.color_999999));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "attention");
                                                    }
                                                });
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    return;
                                }
                                if (id == R.id.image_comment) {
                                    NewsVRActivity.getInstance(getActivity(), rows, true);
                                    saveUserLogs(rows.getId(), "click");
                                    return;
                                }
                                if (id == R.id.image_share) {
                                    String title = rows.getTitle();
                                    String content;
                                    if (TextUtils.isEmpty(title)) {
                                        content = "";
                                    } else {
                                        String text = StringUtils.Html2Text(title);
                                        // 去掉空白和换行，最多保留50个字符
                                        content = Pattern.compile("\\s*|\t|\r|\n").matcher(text).replaceAll("");
                                        if (content.length() > 50) {
                                            content = content.substring(0, 50);
                                        }
                                    }
                                    initSharedDlg(rows.getId(), "11", rows.getTitle(), content,
                                            rows.getTitleFilePath(),
                                            String.format(HttpUrl.URL_VR_SHARE, rows.getId()), 1);
                                    return;
                                }
                            }
                        } else if (id != R.id.text_source && id != R.id.image_source) {
                            if (id == R.id.fllowView) {
                                if (!LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.toastLoginActivity(getActivity());
                                    return;
                                }
                                try {
                                    final String userId = rows.getCreateById();
                                    final String nickName = rows.getCreateUser();
                                    if (rows.getFollowedByMe() == 1) {
                                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                            commonPresenter.unFollowMe(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                                                @Override
                                                public void success() {
                                                    rows.setFollowedByMe(0);
                                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                                        if (adapter.getItem(i) instanceof Rows) {
                                                            Rows data = (Rows) adapter.getItem(i);
                                                            if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                data.setFollowedByMe(0);
                                                                RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                if (itemView != null) {
                                                                    TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                    if (fllowView != null) {
                                                                        fllowView.setText("关注");
                                                                        fllowView.setTextColor(getResources().getColor(R.color.colorPrimary_btm));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    saveUserLogs(rows.getId(), "cancelAttention");
                                                }
                                            });
                                        } else {
                                            commonPresenter.unFollowMe(userId, nickName, new HttpResponeInterface() {
                                                @Override
                                                public void success() {
                                                    rows.setFollowedByMe(0);
                                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                                        if (adapter.getItem(i) instanceof Rows) {
                                                            Rows data = (Rows) adapter.getItem(i);
                                                            if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                data.setFollowedByMe(0);
                                                                RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                if (itemView != null) {
                                                                    TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                    if (fllowView != null) {
                                                                        fllowView.setText("关注");
                                                                        fllowView.setTextColor(getResources().getColor(R.color.colorPrimary_btm));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    saveUserLogs(rows.getId(), "cancelAttention");
                                                }
                                            });
                                        }
                                    } else {
                                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                            commonPresenter.followMe(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                                                @Override
                                                public void success() {
                                                    rows.setFollowedByMe(1);
                                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                                        if (adapter.getItem(i) instanceof Rows) {
                                                            Rows data = (Rows) adapter.getItem(i);
                                                            if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                data.setFollowedByMe(1);
                                                                RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                if (itemView != null) {
                                                                    TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                    if (fllowView != null) {
                                                                        fllowView.setText("已关注");
                                                                        fllowView.setTextColor(getResources().getColor(R.color.color_999999));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    saveUserLogs(rows.getId(), "attention");
                                                }
                                            });
                                        } else {
                                            commonPresenter.followMe(userId, nickName, new HttpResponeInterface() {
                                                @Override
                                                public void success() {
                                                    rows.setFollowedByMe(1);
                                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                                        if (adapter.getItem(i) instanceof Rows) {
                                                            Rows data = (Rows) adapter.getItem(i);
                                                            if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                                data.setFollowedByMe(1);
                                                                RecyclerView recyclerView1 = (RecyclerView) recyclerView.getRefreshableView();
                                                                View itemView = recyclerView1.getLayoutManager().findViewByPosition(i);
                                                                if (itemView != null) {
                                                                    TextView fllowView = (TextView) itemView.findViewById(R.id.fllowView);
                                                                    if (fllowView != null) {
                                                                        fllowView.setText("已关注");
                                                                        fllowView.setTextColor(getResources().getColor(R.color.color_999999));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    saveUserLogs(rows.getId(), "attention");
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                return;
                            }
                            // The super-like toggle updates the UI at once, without waiting for
                            // the server. A null behavior object leaves the count at 0, which
                            // hides the label.
                            if (id == R.id.rl_super_zan) {
                                ImageView iv = (ImageView) view.findViewById(R.id.image_zan_super);
                                TextView tvZan = (TextView) view.findViewById(R.id.text_zan_volume);
                                ReportActionUtils.reportNewDetail(tabId, "视频", rows.getId(), "点赞");
                                if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                    commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getId(), "1");
                                } else {
                                    commonPresenter.clickZan(rows.getId(), "1");
                                }
                                if (rows.getIsAgreeByMe() == 1) {
                                    int agreeCount = 0;
                                    if (rows.getContentBehavior() != null) {
                                        agreeCount = rows.getContentBehavior().getAgreeWithCount() - 1 == -1 ? 0 : rows.getContentBehavior().getAgreeWithCount() - 1;
                                        rows.getContentBehavior().setAgreeWithCount(agreeCount);
                                    }
                                    rows.setIsAgreeByMe(0);
                                    // 未点赞
                                    iv.setImageResource(AppStyleManager.PRAISE_NORMAL);
                                    if (agreeCount <= 0) {
                                        tvZan.setVisibility(View.GONE);
                                    } else {
                                        tvZan.setVisibility(View.VISIBLE);
                                        tvZan.setText(agreeCount + "");
                                    }
                                    saveUserLogs(rows.getId(), "cancelThumbsUp");
                                    return;
                                }
                                if (rows.getContentBehavior() != null) {
                                    rows.getContentBehavior().setAgreeWithCount(
                                            rows.getContentBehavior().getAgreeWithCount() + 1);
                                }
                                rows.setIsAgreeByMe(1);
                                iv.setImageResource(AppStyleManager.PRAISE_SELECT);
                                // 已点赞
                                if (rows.getContentBehavior() != null && rows.getContentBehavior().getAgreeWithCount() > 0) {
                                    tvZan.setVisibility(View.VISIBLE);
                                    tvZan.setText(rows.getContentBehavior().getAgreeWithCount() + "");
                                } else {
                                    tvZan.setVisibility(View.GONE);
                                }
                                saveUserLogs(rows.getId(), "thumbsUp");
                                return;
                            }
                        } else {
                            // 头像的点击事件
                            String userID = rows.getCreateById();
                            String userName = rows.getCreateUser();
                            if (userID != null) {
                                if (StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                    // 个人主页
                                    UiNavigateUtil.startAuthorActivity(getActivity(), userID, userName);
                                    saveUserLogs("用户信息", "click");
                                }
                                return;
                            }
                        }
                        if (id == R.id.text_zhuanfa || id == R.id.mFollow) { // 关注或者转发
                            if (rows.getIsShare() == 1) {
                                ToastUtil.show("抱歉，该内容不支持转发");
                            } else {
                                showSharedDlg(rows);
                            }
                        } else if (id == R.id.mComment) {
                            if (rows.getContentRelay() != null && !StringUtil.isEmpty(rows.getContentRelay().getId())) {
                                ForwardDetailActivity.getInstance(getActivity(), 1, "" + rows.getContentRelay().getId());
                                saveUserLogs(rows.getContentRelay().getId(), "click");
                            }
                        } else if (id == R.id.text_dianzan || id == R.id.mAgree) {
                            // When rows.getIsAgree() is 1, the row refuses likes. Item type 26
                            // sends like type "2" instead of "1".
                            if (rows.getIsAgree() == 1) {
                                ToastUtil.show("抱歉，该内容不支持点赞");
                            } else {
                                TextView tv = (TextView) view;
                                String type = "1";
                                if (rows.getItemType() == 26) {
                                    type = "2";
                                }
                                if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                    commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getId(), type);
                                } else {
                                    commonPresenter.clickZan(rows.getId(), type);
                                }
                                if (rows.getIsAgreeByMe() != 1) {
                                    //ICON变红
                                    Drawable img = getResources().getDrawable(R.mipmap.icon_zan_red);
                                    tv.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                    String num = tv.getText().toString();
                                    // The label shows "点赞" when the count is zero. A first like
                                    // turns it into "1", and any other label is parsed as a number
                                    // and increased by one. Unliking turns "1" back into "点赞" and
                                    // decreases any other number by one. The unliked state is
                                    // stored as 2, not 0.
                                    tv.setText(num.endsWith("点赞") ? "1" :
                                            Integer.valueOf(tv.getText().toString()) + 1 + "");
                                    rows.setIsAgreeByMe(1);
                                    rows.getContentBehavior().setAgreeWithCount(
                                            rows.getContentBehavior().getAgreeWithCount() + 1);
                                    saveUserLogs(rows.getId(), "thumbsUp");
                                } else {
                                    //ICON变灰
                                    Drawable img = getResources().getDrawable(R.mipmap.icon_zan);
                                    tv.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                    String num = tv.getText().toString();
                                    tv.setText(num.endsWith("1") ? "点赞" :
                                            Integer.valueOf(tv.getText().toString().equals("点赞") ? "1" :
                                                    tv.getText().toString()) - 1 + "");
                                    rows.setIsAgreeByMe(2);
                                    rows.getContentBehavior().setAgreeWithCount(
                                            rows.getContentBehavior().getAgreeWithCount() - 1);
                                    saveUserLogs(rows.getId(), "cancelThumbsUp");
                                }
                            }
                        } else if (id == R.id.text_pinglun) {
                            if (rows.getContentType() != null && rows.getContentType().equals("wenda")) {
                                Intent intent = new Intent(getContext(), AnswerDetailsActivity.class);
                                intent.putExtra("title", rows.getTitle());
                                intent.putExtra("answer", rows.getSubContentCount());
                                intent.putExtra("questionId", rows.getParentContentId());
                                intent.putExtra("zanNum", rows.getContentBehavior().getAgreeWithCount());
                                intent.putExtra("id", rows.getId());
                                intent.putExtra("pinlun", "pinlun");
                                getActivity().startActivity(intent);
                            } else {
                                UiNavigateUtil.startDetailActivity(getActivity(), rows, true, position);
                            }
                            saveUserLogs(rows.getId(), "click");
                        } else if (id == R.id.image_share) {
                            showSharedDlg(rows);
                        } else if (id == R.id.text_download) {
                            // The external field of the advert is used as a URL for download and
                            // as a phone number for calling.
                            AdvetiseContent advetiseContent = rows.getAdvetiseContent();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(advetiseContent.getExternal());
                            intent.setData(content_url);
                            startActivity(intent);
                            saveUserLogs(advetiseContent.getExternal(), "download");
                        } else if (id == R.id.text_callTel) {
                            AdvetiseContent advetiseContent = rows.getAdvetiseContent();
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + advetiseContent.getExternal()));
                            startActivity(intent);
                            saveUserLogs(advetiseContent.getExternal(), "phone");
                        } else if (id == R.id.rl_answer) {
                            if (!LoginKeyUtil.isLogin()) {
                                UiNavigateUtil.toastLoginActivity(getActivity());
                                return;
                            }
                            if (rows.getIsPublish() == 1) {
                                AnswerQuesActivity.getInstance(getActivity(), rows.getId());
                                saveUserLogs(rows.getId(), "click");
                            } else {
                                ToastUtil.show("抱歉，该文章不支持回答");
                            }
                        } else if (id == R.id.image_play) {
                            mRows = rows;
                            mView = view;
                            videoStartPlay(position, (ImageView) view, mRows);
                        } else if (rows.getFileType() != 1001
                                && rows.getFileType() != 4001
                                && rows.getFileType() != 7001
                                && rows.getFileType() != 7002
                                && rows.getFileType() != 8001
                                && rows.getFileType() != 8002
                                && rows.getFileType() != 9001
                                && (rows.getFileType() <= 2000 || rows.getFileType() > 2008)) {
                            showPopupMenu(view, rows.getId(), tabId, position);
                            saveUserLogs(mParam1 + rows.getId(), "click");
                        } else {
                            initPopupTj(view, rows.getId(), tabId, position);
                        }
                    }
                }
            });

            recyclerView.getRefreshableView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // When a row scrolls off screen, any player view inside it is detached from
                    // its parent and reset. A single player instance can then be attached to
                    // another row later.
                    try {
                        RelativeLayout rl_player = (RelativeLayout) view.findViewById(R.id.rl_player);
                        if (rl_player != null) {
                            int childCount = rl_player.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                if (rl_player.getChildAt(i) instanceof uiSuperPlayerView) {
                                    uiSuperPlayerView superPlayerViewV3 = (uiSuperPlayerView) rl_player.getChildAt(i);
                                    ViewParent parent = superPlayerViewV3.getParent();
                                    if (parent != null) {
                                        ((ViewGroup) parent).removeView(superPlayerViewV3);
                                    }
                                    superPlayerViewV3.resetPlayer();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });

            recyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    try {
                        // State 0 means scrolling has stopped. For linear lists, the first visible
                        // item decides two things. If it is weather, the weather timer starts;
                        // otherwise the timer is cancelled and the banner colour state is sent to
                        // other screens. The banner is shown only when both the first visible item
                        // and the first list entry have type -2300.
                        if (newState == 0) {
                            if (recyclerView.getLayoutManager() instanceof ScrollSpeedLinearLayoutManger) {
                                int firstVisibleItem = ((ScrollSpeedLinearLayoutManger) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                Logger.d("onScrolled", "===========" + firstVisibleItem);
                                HomeMultiItemEntity multiItemEntity = (HomeMultiItemEntity) adapter.getData().get(firstVisibleItem);
                                if (multiItemEntity instanceof WeatherBean) {
                                    isHideWeater = true;
                                    Logger.e("onScrolled", "======2222=====" + isHideWeater);
                                    timerWeahter.start();
                                } else {
                                    isHideWeater = false;
                                    timerWeahter.cancel();
                                    if (multiItemEntity.getItemType() == -2300 && homeNews.size() > 0 && homeNews.get(0).getItemType() == -2300) {
                                        EventBussBean message1 = new EventBussBean(EventBussBean.SEND_SHOW_BANNER);
                                        message1.setMessage(true);
                                        EventBus.getDefault().post(message1);
                                        adapter.setSendColor(false);
                                        Logger.d("onScrolled", "===========true");
                                    } else {
                                        EventBussBean message2 = new EventBussBean(EventBussBean.SEND_SHOW_BANNER);
                                        message2.setMessage(false);
                                        EventBus.getDefault().post(message2);
                                        adapter.setSendColor(true);
                                        Logger.d("onScrolled", "===========false");
                                    }
                                }
                            }
                            // Message 1100 goes to the handler after every stop. The small side
                            // views animate in only if they were hidden, and the timer then starts
                            // again.
                            Message msg1 = Message.obtain();
                            msg1.what = 1100;
                            handler.sendMessage(msg1);
                            if (!isSmallShow) {
                                animShow(rl_small_bottom);
                                animShow(rl_small_right);
                                animShow(rl_small_top);
                            }
                            isSmallShow = true;
                            timer.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
            // For mannerId "99" isDataInitiated is reset to false, so the prepareFetchData call at
            // the end of this method treats the data as not yet loaded. The label listener below
            // trims the list to its first two entries, then reloads content for the tapped
            // position tag.
            if (!StringUtils.isEmpty(mannerId) && mannerId.equals("99")) {
                isDataInitiated = false;
                adapter.setOnLabelClickListener(new ListAdapter.onLabelClickListener() {
                    @Override
                    public void onclick(HomeMultiItemEntity item, LinearLayout ll, View view) {
                        String id = (String) view.getTag();
                        // Entries 0 and 1 are kept and everything from index 2 onward is removed.
                        // The loop runs from the end so that removing an entry does not shift the
                        // ones still to be visited. For example, with 5 entries it removes indices
                        // 4, 3 and 2. With 2 or fewer entries nothing is removed.
                        if (homeNews.size() > 2) {
                            for (int i = homeNews.size() - 1; i > 1; i--) {
                                homeNews.remove(i);
                            }
                        }
                        // Every person whose position id equals the tapped tag is forced to
                        // fileType -4001 and loaded. Duplicate matches each trigger their own news
                        // and tag requests. Null or empty position ids never match.
                        for (int i = 0; i < list_all_zsPerson.size(); i++) {
                            if (!StringUtils.isEmpty(list_all_zsPerson.get(i).getPersonPositionId()) && list_all_zsPerson.get(i).getPersonPositionId().equals(id)) {
                                list_all_zsPerson.get(i).setFileType(-4001);
                                getZSForNews(list_all_zsPerson.get(i));
                                bizPresenter.loadTagsList(list_all_zsPerson.get(i).getId());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // This flag must be set before prepareFetchData runs, because that method decides
            // whether to load using the view and data flags together.
            isViewInitiated = true;
            prepareFetchData();
        }
    }

}
