/*
 * Shows a TV news tab in one of two layouts, chosen by the second argument. For "首页" it builds a
 * live stream player, a scrolling notice bar, a vertical news list and a horizontal video strip,
 * each filled by its own HttpProxy request. Otherwise it builds a two-column grid that loads
 * through BizListFragmentPresenter and receives rows back in loadNewsSuccess. Network callbacks
 * append pages to the shared lists homeNews and homeVideo and notify the adapters. Both layouts
 * share pageCount, pageTotal and lastPage, which drive paging from the adapters' lazyRefresh and
 * the pull callbacks. Tapping a row hides the list and loads a detail page into the WebView, and
 * lifecycle callbacks pause or resume the player.
 */
package com.galmera.dailynews.tvnews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.tencent.mm.opensdk.utils.Log;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.showLimitBean;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.tvnews.adapter.TvNewsAdapter;
import com.galmera.dailynews.tvnews.adapter.TvVideoAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * {@link Fragment} subclass.
 * Use the {@link TvNewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TvNewsFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>
        , BizListFragmentInterface {
    /**
     * Bundle keys for the five string arguments: newInstance writes them and onCreate reads them
     * back, with ARG_PARAM5 landing in mannerId rather than an mParam field.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * mParam1 is used as the column id for presenter calls and as the prefix of every cache key in
     * this class, for example the page-1 cache and the "##showLimit" entry.
     */
    private String mParam1;//栏目id
    /**
     * Column name that steers everything: "首页" selects the home layout and the home loaders, "问答"
     * sends loadData to loadQuestion, and any other value goes to loadNews.
     */
    private String mParam2;
    private String mParam3;
    private String mParam4;
    /**
     * Only the value "50" (compared case-insensitively) has an effect: dealData then gives every
     * Rows item file type 50 and marks the first row of page 1 as read.
     */
    private String mannerId;

    /**
     * but_back, ll_list and the home-only views are bound only by initViewHome; back and rl_list
     * are bound only by initView.
     */
    private Button but_back; //声屏头的返回按钮
    private Button back;
    /**
     * ll_back and webView are bound in both layouts, so the item-click and back handlers of either
     * layout can toggle the same detail panel.
     */
    private LinearLayout ll_back;
    private LinearLayout ll_list;
    private RelativeLayout rl_list;
    private WebView webView;
    /**
     * Bound only by initView, from the same R.id.recycle_view id that initViewHome stores in
     * recycle_view. Refresh completion must therefore pick the field that matches mParam2, or it
     * touches a null field.
     */
    private PullToRefreshRecyclerView recyclerView;
    //声屏的组件
    private TextView tv_service;
    /**
     * Set only in the home layout and null in the grid layout, which is why every use below is
     * null-checked.
     */
    private uiStandardGSYVideoPlayer video_player;
    private PullToRefreshRecyclerView recycle_view;
    private PullToRefreshRecyclerView recycler_view;
    private VerticalTextview search_text;//通知的消息

    private OnFragmentInteractionListener mListener;
    /**
     * Filled by loadLiveURL from the response's data.liveUrl and handed to the player only when
     * non-empty.
     */
    private String playUrl = null;
    private TvNewsAdapter adapter; //电视新闻列表
    private TvVideoAdapter videoAdapter;//电视视频列表
    /**
     * Backs adapter in both layouts. The adapters wrap these exact list instances, so callbacks
     * must clear and add to them, never reassign them.
     */
    private List<HomeMultiItemEntity> homeNews; //电视新闻
    private List<HomeMultiItemEntity> homeVideo; //视频集
    private HttpProxy httpProxy;


    private BizListFragmentPresenter bizPresenter;

    /**
     * One-based page index: lazyRefresh advances it and onPullDownToRefresh resets it to 1. It is
     * shared by every list in the fragment.
     */
    private int pageCount = 1;
    /**
     * Overwritten with getTotal() from each successful response; 10 is only the value before the
     * first response. onPullUpToRefresh compares pageCount against it.
     */
    private int pageTotal = 10;
    /**
     * Becomes true only when a page comes back with zero rows and the server reports isLastPage.
     * While it is true, lazyRefresh requests nothing.
     */
    private boolean lastPage = false;

    /**
     * Messages for the vertical notice scroller; initViewHome adds the placeholder "暂无通知" when the
     * list is empty, so the scroller never starts with no text.
     */
    ArrayList<String> titleList = new ArrayList<>();


    /**
     * Stores the five values under the ARG keys. param2 must be non-null, because onCreateView and
     * onViewCreated call equals on it directly.
     */
    public static TvNewsFragment newInstance(String param1, String param2
            , String param3, String param4, String param5) {
        TvNewsFragment fragment = new TvNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When arguments are present, it copies them into fields. It always creates the HttpProxy and
     * a presenter that reports back through this fragment's BizListFragmentInterface methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
            mannerId = getArguments().getString(ARG_PARAM5);
            Log.i("TvNewsFragment", "columId=" + mParam1 + "   name=" + mParam2);
        }
        httpProxy = new HttpProxy();
        bizPresenter = new BizListFragmentPresenter(this);

    }

    /**
     * Inflates fragment_tv_home_news for "首页" and fragment_tv_news for anything else. The matching
     * init method expects the ids of that layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return mParam2.equals("首页") ? inflater.inflate(R.layout.fragment_tv_home_news, container, false) : inflater.inflate(R.layout.fragment_tv_news, container, false);
    }

    /**
     * The home layout starts its own requests inside initViewHome. The grid layout has to be bound
     * first and then loads page 1 here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mParam2.equals("首页")) {
            initViewHome(view);
        } else {
            initView(view);
            loadData(1);
        }
    }

    /**
     * 声屏的组件
     *
     * @param root
     */
    private void initViewHome(View root) {
        // Binds the home layout views; each id must exist in fragment_tv_home_news or the casts
        // below yield null fields.
        but_back = (Button) root.findViewById(R.id.but_back);
        ll_back = (LinearLayout) root.findViewById(R.id.ll_back);
        ll_list = (LinearLayout) root.findViewById(R.id.ll_list);
        webView = (WebView) root.findViewById(R.id.webView);
        video_player = (uiStandardGSYVideoPlayer) root.findViewById(R.id.video_player);
        recycle_view = (PullToRefreshRecyclerView) root.findViewById(R.id.recycle_view);
        recycler_view = (PullToRefreshRecyclerView) root.findViewById(R.id.recycler_view);
        search_text = (VerticalTextview) root.findViewById(R.id.search_text);
        tv_service = (TextView) root.findViewById(R.id.tv_service);

        // WebView settings are applied before any item click can call loadUrl on it.
        WebViewSettingUtil.WebViewSetting(getActivity(), webView);
        //滚动的通知
        search_text.setText(getResources().getDimensionPixelSize(R.dimen.textsiz_14px), 5,
                getResources().getColor(R.color.c_ff9900));//设置属性
        search_text.setTextStillTime(7000);//设置停留时长间隔
        search_text.setAnimTime(500);//设置进入和退出的时间间隔
        // Fresh lists are created each time the view is built, so rows from a previous view are
        // dropped and the adapters below wrap the new instances.
        homeNews = new ArrayList<>();
        homeVideo = new ArrayList<>();
        // Guarantees at least one entry before setTextList, so the scroller always has text to
        // show.
        if (titleList.size() == 0) {
            titleList.add("暂无通知");
        }
        search_text.setTextList(titleList);
        search_text.startAutoScroll();

        /**
         * 电视新闻
         */
        adapter = new TvNewsAdapter(homeNews) {
            // Paging hook of TvNewsAdapter. When lastPage is false it increments pageCount and
            // requests that page. In this layout mParam2 is always "首页", so the request goes to
            // loadHotList; for example, pageCount 2 becomes 3 and loadHotList(3) runs.
            @Override
            public void lazyRefresh() {
                if (!lastPage) {
                    pageCount++;
                    if (mParam2.equals("首页")) {
                        loadHotList(pageCount);
                    }else {
                        loadData(pageCount);
                    }
                }
            }
        };
        /**
         * 首页视频列表
         */

        videoAdapter = new TvVideoAdapter(homeVideo) {
            // Left empty, so the horizontal video strip never loads beyond the page requested in
            // initViewHome.
            @Override
            public void lazyRefresh() {

            }
        };

        // Vertical news list, pullable in both directions, with this fragment receiving both pull
        // callbacks.
        recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.getRefreshableView().setAdapter(adapter);
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycle_view.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.getRefreshableView().setLayoutManager(manager);
        recycler_view.getRefreshableView().setAdapter(videoAdapter);
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        // DISABLED turns off both pulls on the video strip, so the listener set just below does
        // not receive pulls from the strip.
        recycler_view.setMode(PullToRefreshBase.Mode.DISABLED);
        recycler_view.setOnRefreshListener(this);
        //直播时视频的组件
        video_player.setIsTouchWiget(false);
        // The player is configured for a live stream: touch gestures are off, the back button is
        // hidden, and the bottom progress bar is hidden.
        video_player.setShowFullAnimation(true);
        video_player.setAutoFullWithSize(true);
        video_player.getBackButton().setVisibility(View.GONE);
        //隐藏底部的播放进度
        video_player.hideProgress();
        video_player.setPlayTag("dianshi");
        // The live URL, news page 1 and video page 1 are requested one after another without
        // waiting. Each callback updates only its own list and view.
        loadLiveURL();
        loadHotList(1);
        loadVideoList(1);

        // Shows the detail panel, hides the list and pauses the live player; the pause happens
        // before the type check below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ll_back.setVisibility(View.VISIBLE);
                ll_list.setVisibility(View.GONE);
                if (video_player != null) {
                    video_player.onVideoPause();
                }
                if (!(adapter.getItem(position) instanceof Rows)) {
                    return;
                }

                // position is used both as the adapter position and as the index into homeNews.
                Rows rows = (Rows) adapter.getItem(position);
                if (rows != null) {
                    Log.i("tvDatails", rows.getId());
                    // The detail page address is built by appending the row's id as the id query
                    // parameter.
                    webView.loadUrl("http://h5.tv-news.example/html/television/index.html?id=" + rows.getId());
                    //标记当前条目为已读
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            if (i == position) {
                                ((Rows) homeNews.get(i)).setReaded(true);
                            } else {
                                ((Rows) homeNews.get(i)).setReaded(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Same panel swap and detail load as a news tap, but no read flags are changed in
        // homeVideo.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ll_back.setVisibility(View.VISIBLE);
                ll_list.setVisibility(View.GONE);
                if (video_player != null) {
                    video_player.onVideoPause();
                }
                if (!(adapter.getItem(position) instanceof Rows)) {
                    return;
                }
                Rows rows = (Rows) adapter.getItem(position);
                if (rows != null) {
                    Log.i("tvDatails", rows.getId());
                    webView.loadUrl("http://h5.tv-news.example/html/television/index.html?id=" + rows.getId());
                }
            }
        });

        // Reacts only when the tapped child has the id R.id.video_player, and then opens that
        // row's detail page like a whole-row tap.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.video_player) {

                    ll_back.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.GONE);
                    if (video_player != null) {
                        video_player.onVideoPause();
                    }
                    if (!(adapter.getItem(position) instanceof Rows)) {
                        return;
                    }
                    Rows rows = (Rows) adapter.getItem(position);
                    if (rows != null) {
                        Log.i("tvDatails", rows.getId());
                        webView.loadUrl("http://h5.tv-news.example/html/television/index.html?id=" + rows.getId());
                    }
                }
            }
        });

        //声屏的返回
        but_back.setOnClickListener(new View.OnClickListener() {
            // Swaps the panels back. The live player stays paused until a lifecycle resume
            // restarts it.
            @Override
            public void onClick(View view) {
                ll_back.setVisibility(View.GONE);
                ll_list.setVisibility(View.VISIBLE);
            }
        });
        //多频道的链接
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TvServiceActivity with no extras.
                Intent intent = new Intent(getActivity(),TvServiceActivity.class);
                startActivity(intent);
            }
        });

    }

    //加载首页电视视频列表
    private void loadVideoList(int pageIndex) {
        // Requests the video strip for a fixed column id, ten rows per page.
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", "c05c5500-471c-4322-81d6-e5f212f663fa");
        map.put("page", pageIndex + "");
        map.put("pageSize", "10");
        // Callback that receives the response parsed into RootNew. success handles data, and
        // several failure paths only finish the refresh indicator.
        ResponsJsonObjectData responsPersonalClassify = new ResponsJsonObjectData<RootNew>(){
            @Override
            @RequiresApi(api = 24)
            public void success(RootNew RootTable) {
                try {
                    List<Rows> homeNewsBanner = RootTable.getData().getRows();
                    // lastPage changes only on an empty page. For example, page 4 returning no
                    // rows with isLastPage true sets lastPage and stops lazyRefresh.
                    if (homeNewsBanner.size() == 0) {
                        lastPage = RootTable.getData().isLastPage();
                    }
                    pageTotal = RootTable.getData().getTotal();
                    // Page 1 replaces the list instead of appending, and its JSON is cached under
                    // mParam1 followed by the page number, for example "abc1" for column "abc".
                    if (pageIndex == 1) {
                        homeVideo.clear();
                        //缓存第一页
                        CacheManager.getInstance().saveNewByPageFlag(mParam1 + pageIndex, new Gson().toJson(RootTable).toString());
                    }

                    if (homeNewsBanner != null && homeNewsBanner.size() > 0) {
                        // The rows of one page are passed through a LinkedHashSet, which drops rows
                        // that are equal by Rows.equals and keeps the server order; rows already
                        // in homeVideo from earlier pages are not checked.
                        Set set = new LinkedHashSet();
                        List list = new ArrayList();
                        set.addAll(homeNewsBanner);
                        list.addAll(set);
                        homeVideo.addAll(list);
                    }
                    //设置列表项的显示类型
                    for (int i = 0; i < homeVideo.size(); i++) {
                        if (homeVideo.get(i) instanceof Rows) {
                            ((Rows) homeVideo.get(i)).setFileType(52);
                        }
                    }
                } catch (Exception e) {
                    homeVideo.clear();
                }
                videoAdapter.notifyDataSetChanged();
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(String message) {
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(int status, String message) {
                super.failure(status, message);
                recycler_view.onRefreshComplete();
            }

            // These overrides only delegate to the base class and do not call onRefreshComplete,
            // unlike the failure and errorResponsData paths.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int status, String message) {
                super.errorResponsDataTwo(status, message);
            }

            @Override
            public void errorResponsData(int status, String message) {
                super.errorResponsData(status, message);
                recycler_view.onRefreshComplete();
            }
        };
        // loadHomeList takes the query map and the callback, so this method returns before any
        // data arrives.
        httpProxy.loadHomeList(map, responsPersonalClassify);
    }

    //加载首页电视新闻列表
    private void loadHotList(int pageIndex) {
        // Requests the home news list for a fixed column id, twenty rows per page; pageIndex is
        // the value that lazyRefresh advanced or 1 from a pull-down.
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", "681951cf-6244-4698-9afb-181834d0f42a");
        map.put("page", pageIndex + "");
        map.put("pageSize", "20");
        ResponsJsonObjectData responsPersonalClassify = new ResponsJsonObjectData<RootNew>(){
            @Override
            @RequiresApi(api = 24)
            public void success(RootNew RootTable) {
                try {
                    List<Rows> homeNewsBanner = RootTable.getData().getRows();
                    if (homeNewsBanner.size() == 0) {
                        lastPage = RootTable.getData().isLastPage();
                    }
                    pageTotal = RootTable.getData().getTotal();
                    if (pageIndex == 1) {
                        homeNews.clear();
                        //缓存第一页
                        CacheManager.getInstance().saveNewByPageFlag(mParam1 + pageIndex, new Gson().toJson(RootTable).toString());
                    }

                    if (homeNewsBanner != null && homeNewsBanner.size() > 0) {
                        // Rows from this page go through a LinkedHashSet, which drops duplicates within
                        // the page by Rows.equals and keeps the server order; rows repeated from
                        // earlier pages are still appended.
                        Set set = new LinkedHashSet();
                        List list = new ArrayList();
                        set.addAll(homeNewsBanner);
                        list.addAll(set);
                        homeNews.addAll(list);
                    }
                    //设置列表项的显示类型
                    for (int i = 0; i < homeNews.size(); i++) {
                        // Each Rows item gets file type 51. Only index 0 on a page-1 load is
                        // forced read, and other flags are left alone, so a read mark set by a tap
                        // survives later pages.
                        if (homeNews.get(i) instanceof Rows) {
                            if (i == 0 && pageIndex == 1) {
                                //首页的第一条设置已读
                                ((Rows) homeNews.get(i)).setReaded(true);
                            }
                            ((Rows) homeNews.get(i)).setFileType(51);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure empties the news list rather than keeping partial rows.
                    homeNews.clear();
                }
                adapter.notifyDataSetChanged();
                recycle_view.onRefreshComplete();
            }

            @Override
            public void failure(String message) {
                recycle_view.onRefreshComplete();
            }

            @Override
            public void failure(int status, String message) {
                super.failure(status, message);
                recycle_view.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int status, String message) {
                super.errorResponsDataTwo(status, message);
            }

            @Override
            public void errorResponsData(int status, String message) {
                super.errorResponsData(status, message);
                recycle_view.onRefreshComplete();
            }
        };
        // Answers arrive in the callback above, which finishes recycle_view's indicator itself.
        httpProxy.loadHomeList(map, responsPersonalClassify);
    }
    //获取电视现场直播的URL
    private void loadLiveURL() {
        // Asks for the live stream address of a fixed column; the request key is sent exactly as
        // written.
        HashMap<String, String> map = new HashMap<>();
        map.put("comulnId", "0d5b55b4-829f-430e-b0ae-d7a45514a8b3");
        ResponsStringData responsLiveURL = new ResponsStringData(){
            @Override
            public void success(String resoult) {
                try {
                    // Reads data.liveUrl from the raw string. When the URL is non-empty, the
                    // player is set up without caching and started; a malformed body only logs the
                    // stack trace.
                    JSONObject jsonObject = new JSONObject(resoult);
                    JSONObject data = jsonObject.getJSONObject("data");
                    playUrl = data.getString("liveUrl");
                    if (!TextUtils.isEmpty(playUrl)) {
                        video_player.setUp(playUrl, false, "");
                        video_player.startPlayLogic();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves playUrl null and the player idle.
            @Override
            public void failure(String s) {

            }
        };

        httpProxy.getLivingProgramUrl_S(map,responsLiveURL);
    }
    /**
     * Binds the grid layout. video_player and search_text stay null here, which the null checks in
     * the click handler and lifecycle methods rely on.
     */
    private void initView(View root) {
        back = (Button) root.findViewById(R.id.back);
        ll_back = (LinearLayout) root.findViewById(R.id.ll_back);
        rl_list = (RelativeLayout) root.findViewById(R.id.rl_list);
        webView = (WebView) root.findViewById(R.id.webView);
        recyclerView = (PullToRefreshRecyclerView) root.findViewById(R.id.recycle_view);

        WebViewSettingUtil.WebViewSetting(getActivity(), webView);
        homeNews = new ArrayList<>();
        // When lastPage is false it advances pageCount and calls loadData, which routes by mParam2
        // to questions or news.
        adapter = new TvNewsAdapter(homeNews) {
            @Override
            public void lazyRefresh() {
                if (!lastPage) {
                    pageCount++;
                    loadData(pageCount);
                }
            }
        };
        // Two-column grid; lazyRefresh above supplies the paging.
        recyclerView.getRefreshableView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);

        // Same read-marking flow as the home list, but it hides rl_list. In this layout
        // video_player is null, so the pause is skipped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ll_back.setVisibility(View.VISIBLE);
                rl_list.setVisibility(View.GONE);
                if (video_player != null) {
                    video_player.onVideoPause();
                }
                if (!(adapter.getItem(position) instanceof Rows)) {
                    return;
                }

                Rows rows = (Rows) adapter.getItem(position);
                if (rows != null) {
                    Log.i("tvDatails", rows.getId());
                    webView.loadUrl("http://h5.tv-news.example/html/television/index.html?id=" + rows.getId());
                    //标记当前条目为已读
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (homeNews.get(i) instanceof Rows) {
                            if (i == position) {
                                ((Rows) homeNews.get(i)).setReaded(true);
                            } else {
                                ((Rows) homeNews.get(i)).setReaded(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Restores the grid and hides the detail panel without clearing the WebView.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_back.setVisibility(View.GONE);
                rl_list.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Routes by column name. The "首页" branch sends no request, because home data comes from
     * loadHotList instead.
     */
    private void loadData(int pageIndex) {
        if ("首页".equals(mParam2)) {
            if (homeNews.size() > 0) {

            }
        } else if ("问答".equals(mParam2)) {
            this.loadQuestion(pageIndex);
        } else {
            this.loadNews(pageIndex);
        }
    }

    /**
     * Page 1 also requests the question banner and the column's show limits, and every page
     * requests questions. Results return through this fragment's interface callbacks.
     */
    private void loadQuestion(int pageIndex) {
        if (pageIndex == 1) {
            bizPresenter.loadQuestionBanner("1");
            bizPresenter.loadShowLimit(mParam1);
        }
        bizPresenter.loadQuestion(pageIndex);
    }

    /**
     * Page 1 also requests show limits for the column, and dealData later reads a cached
     * show-limit entry keyed by the same column id.
     */
    private void loadNews(int pageIndex) {
        if (pageIndex == 1) {
            bizPresenter.loadShowLimit(mParam1);
        }
        bizPresenter.loadNews(pageIndex, mParam1, "");
    }

    /**
     * Inside MainActivity, playback resumes only when the fragment is visible and
     * getLastShowFragment() returns 1. In any other host, visibility alone is enough. In the grid
     * layout video_player is null and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
          if (getActivity() instanceof MainActivity) {
            if (video_player != null && getUserVisibleHint() && ((MainActivity) getActivity()).getLastShowFragment() == 1) {
                video_player.onVideoResume();
                video_player.startPlayLogic();
            }
        } else {
            if (video_player != null && getUserVisibleHint()) {
                video_player.onVideoResume();
                video_player.startPlayLogic();
            }
        }
    }

    /**
     * Hiding pauses this player and every player known to CustomManager. Showing the fragment
     * again does not resume playback here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) { //hidden true 代表 不显示
            if (video_player != null) {
                video_player.onVideoPause();
            }
            CustomManager.onPauseAll();
        }
    }

    /**
     * Pauses all players and stops the notice scroller; search_text is null in the grid layout,
     * hence the check.
     */
    @Override
    public void onPause() {
        super.onPause();
        CustomManager.onPauseAll();
        if (video_player != null) {
            video_player.onVideoPause();
        }
        if (search_text != null) {
            search_text.stopAutoScroll();
        }
    }

    /**
     * Pauses once more on stop, which also covers a stop that is not preceded by a hide.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (video_player != null) {
            video_player.onVideoPause();
        }
    }

    /**
     * Forwards the Uri only while a listener is attached; it is null before onAttach, after
     * onDetach, or when the host does not implement the interface.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is taken as the listener only when it implements
        // OnFragmentInteractionListener; otherwise mListener stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Fills each row's showLimit label. The cached showLimitBean under mParam1 plus "##showLimit"
     * supplies the thresholds, and the default label is the publish timestamp.
     */
    private void dealData(int pageIndex) {
        try {
        String showLimitStr = CacheManager.getInstance().readNewByPageFlag(mParam1+ "##showLimit");
        showLimitBean showLimitBaens = new Gson().fromJson(showLimitStr, showLimitBean.class);
        if (showLimitBaens != null) {
            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows) {
                    Rows items = (Rows) homeNews.get(i);
                    String showLimit = DateUtil.getTimestampString(items.getPublishTime());
                    // A count label replaces the timestamp only when the row has behavior data and
                    // DateUtil.isLess is false for its publish time against getPublishMinute().
                    if (items.getContentBehavior() != null &&
                            !(DateUtil.isLess(items.getPublishTime(), showLimitBaens.getData().getPublishMinute()))) {
                        // Comments win first, then likes, then any non-zero views. For example,
                        // with commentNumber 10 and likeNumber 50, 12 comments gives a comment
                        // label; 3 comments and 60 likes gives a like label; 3 comments, 5 likes
                        // and 100 views gives a view label.
                        if (items.getContentBehavior().getCommentCount() >= showLimitBaens.getData().getCommentNumber()) {
                            showLimit = CountUtil.judge(items.getContentBehavior().getCommentCount()) +
                                    "评论" + "  " + DateUtil.getTimestampString(items.getPublishTime());

                        } else if (items.getContentBehavior().getAgreeWithCount() >= showLimitBaens.getData().getLikeNumber()) {
                            showLimit = CountUtil.judge(items.getContentBehavior().getAgreeWithCount()) +
                                    "点赞" + "  " + DateUtil.getTimestampString(items.getPublishTime());
                        } else if (items.getContentBehavior().getPageViewCount() != 0) {
                            showLimit = CountUtil.judge(items.getContentBehavior().getPageViewCount()) +
                                    "浏览" + "  " + DateUtil.getTimestampString(items.getPublishTime());
                        }
                    }
                    items.setShowLimit(showLimit);//处理评论的显示
                }
            }
        }
        // With mannerId "50", every Rows item gets file type 50 and the first row of page 1 is
        // marked read, matching the handling loadHotList gives to type 51.
        if (!TextUtils.isEmpty(mannerId) && "50".equalsIgnoreCase(mannerId)) {
            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows) {
                    if (i == 0 && pageIndex == 1) {
                        //首页的第一条设置已读
                        ((Rows) homeNews.get(i)).setReaded(true);
                    }
                    ((Rows) homeNews.get(i)).setFileType(50);
                }
            }
        }
    }catch (Exception e){}
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host activity to receive the Uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * A pull-down resets paging before anything else, so a later lazyRefresh starts again from
     * page 2.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        lastPage = false;
        pageCount = 1;
        // When offline, it shows a toast and finishes the indicator of the list that matches the
        // current layout, leaving the current rows in place.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            if (mParam2.equals("首页")) {
                recycle_view.onRefreshComplete();
            }else {
                recyclerView.onRefreshComplete();
            }
            if (homeNews.size() > 0) {

            }
        } else if (mParam2.equals("首页")) {
            // A home pull-down reloads only the news list; the video strip and the live URL are
            // not requested again.
            loadHotList(1);
        } else {
            loadData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull-up sends no request; lazyRefresh in the adapter does the loading. Here the
        // pull-up only reports the end or resets lastPage when pageCount is still below pageTotal,
        // and closes the footer in every case.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
        } else if (lastPage) {
            // For example, with lastPage true, pageCount 3 and pageTotal 40, lastPage is cleared
            // so lazyRefresh can request again. With pageCount 40 and pageTotal 40, only the
            // end-of-list toast is shown.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部新闻内容");
            } else {
                lastPage = false;
            }
        }
        if (mParam2.equals("首页")) {
            recycle_view.onRefreshComplete();
        }else {
            recyclerView.onRefreshComplete();
        }
    }


    /**
     * Of the BizListFragmentInterface callbacks in this class, only loadNewsSuccess has a body;
     * the others, including the failure and question callbacks, ignore their results.
     */
    @Override
    public void loadFollowSuccess(List<Follow> followList) {

    }

    @Override
    public void loadFollowFail() {

    }

    @Override
    public void loadFollowNewsSuccess(int pageIndex, RootNew root) {

    }

    @Override
    public void loadFollowNewsFail(int pageIndex) {

    }

    @Override
    public void loadSmallServiceSuccess(SmallServiceEntity entity) {

    }

    @Override
    public void loadColumnCircleSuccess(String uuid) {

    }

    @Override
    public void loadTagsListSuccess(TagEntity entity) {

    }
    /**
     * Receives a page of news rows for the grid layout. The flow mirrors loadHotList, and the rows
     * are then handed to dealData for labels and file types.
     */
    @Override
    public void loadNewsSuccess(int pageIndex, RootNew rootTable) {
        try {
            List<Rows> homeNewsList = rootTable.getData().getRows();
            //判断是否是最后一页
            if (homeNewsList.size() == 0) {
                // As in the home loaders, lastPage is set only when a page comes back empty.
                lastPage = rootTable.getData().isLastPage();
            }
            pageTotal = rootTable.getData().getTotal();
            android.util.Log.i("deg", "pageIndex = " + pageIndex);
            android.util.Log.i("deg", "pageTotal = " + pageTotal);

            // Page 1 replaces the list and caches the raw page under mParam1 plus "1".
            if (pageIndex == 1) {
                homeNews.clear();
                //缓存第一页
                CacheManager.getInstance().saveNewByPageFlag(mParam1 + pageIndex, new Gson().toJson(rootTable).toString());
            }

            //去重
            if (homeNewsList != null && homeNewsList.size() > 0) {
                // Duplicates are only removed within this page, and the LinkedHashSet keeps the
                // server order of the remaining rows inside a page.
                Set set = new LinkedHashSet();
                List list = new ArrayList();
                set.addAll(homeNewsList);
                list.addAll(set);
                homeNews.addAll(list);
            }
            //处理数据
            dealData(pageIndex);
        } catch (Exception e) {
            homeNews.clear();
        }
        adapter.notifyDataSetChanged();
        // recyclerView is bound only by initView, which is why this callback belongs to the grid
        // layout.
        recyclerView.onRefreshComplete();


    }

    @Override
    public void loadNewsFail(int pageIndex, String message) {

    }

    @Override
    public void loadWeather(WeatherBean weatherBean) {

    }

    @Override
    public void getKnockBonus(String playloadStatus) {

    }

    @Override
    public void loadQuestionBannerSuccess(BannerEntity entity) {

    }

    @Override
    public void loadQuestionBannerFail(String message) {

    }

    @Override
    public void findRecommendActivity(CivilizationPracticeBean rootTable, int pageIndex) {

    }

    @Override
    public void findRecommendVolunteer(CivilizationPracticeVolunteerBean rootTable, int pageIndex) {

    }

    @Override
    public void findRecommendColumn(Rows rootData) {

    }

    @Override
    public void findHotAuthor(Rows rootData) {

    }

    @Override
    public void findNewAuthor(Rows rootData) {

    }

    @Override
    public void findSpecial(HomeMultiItemEntity entity) {

    }

    @Override
    public void findRecommendAll(List<Rows> entity) {

    }

    @Override
    public void findBehaviors(List<ContentBehavior> entity, int pageIndex) {

    }
}
