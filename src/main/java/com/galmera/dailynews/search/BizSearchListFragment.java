/*
 * Shows paged search results in a RecyclerView and plays videos inline with one shared player
 * view. The JSON query comes from the fragment arguments or later from an EventBus message, and
 * search(page) sends it through HttpProxy with a page number and a search type derived from the
 * TYPE argument. Page 1 replaces the list, and later pages, requested by the adapter's load-more
 * callback, are appended. Item taps route by file and item type to web, question, video or detail
 * screens. A single uiSuperPlayerView held by the App singleton is moved between rows, handed to a
 * fullscreen activity and paused, released or reset as the lifecycle moves.
 */
package com.galmera.dailynews.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Data;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.FullscreenActivity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A {@link Fragment} that shows search results.
 * Use the {@link BizSearchListFragment#newInstance} factory methods to
 * create an instance of this fragment.
 */
public class BizSearchListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ListAdapter.SuperPlayerInterface {

    /**
     * Argument keys; onActivityCreated reads only TYPE and ARG_PARAM4, so the values stored under
     * param1 to param3 are kept in the bundle but not used by this fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String TAG = "BizSearchListFragment";
    private static final String ARG_PARAM4 = "jsondata";
    private HttpProxy httpProxy = new HttpProxy();
    private String columId;
    private String tabId;
    /**
     * Query body passed unchanged to HttpProxy.search; replaced whenever an ONLINE_SERVICE_MSG
     * event arrives.
     */
    private String jsonData;
    private int pageCount;
    private int pageTotal;
    private String mParam1;
    /**
     * True from setFullscreen until the ACTIVITY_MSG_START event; while true, onPause leaves the
     * shared player playing.
     */
    private boolean isFullscreen;
    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private List<HomeMultiItemEntity> homeNews;
    private ArrayList<Fragment> fragments;
    private CommonPresenter commonPresenter;
    private RelativeLayout rl_no_data;
    private TextView tv_backhome;
    private static final String TYPE = "TYPE";
    /**
     * Read from the TYPE argument, so it is 0 when the fragment was built without one; 1 searches
     * titles, 3 adds the searchGS flag, and anything else searches content.
     */
    private int type;


    /**
     * Sent when the fullscreen screen hands playback back: clears isFullscreen and resumes the
     * shared player at the position carried in the message, which must unbox to a float.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(EventBussBean eventBusBean) {
        if (eventBusBean.getState() == EventBussBean.ACTIVITY_MSG_START) {
            if (super_player != null) {
                Log.e("isFullscreen","START");
                isFullscreen = false;
                super_player.seekPlay((float) eventBusBean.getMessage());
            }
        }
    }

    /**
     * Starts a new search from page 1 with the String message as the query JSON, showing the
     * loading dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSearch(EventBussBean eventBusBean) {
        if (eventBusBean.getState() == EventBussBean.ONLINE_SERVICE_MSG) {
            jsonData = (String) eventBusBean.getMessage();
            initPopDialog("搜索中...");
            search(1);
        }
    }

    public BizSearchListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment BizSearchListFragment.
     */
    public static BizSearchListFragment newInstance(String param1, String param2, String param3) {
        // Stores the literal key text as the query, so an instance made here searches with that
        // text unless a later event replaces jsonData.
        BizSearchListFragment fragment = new BizSearchListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, "jsondata");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No TYPE is stored here, so type reads as 0 and the search runs against content.
     */
    public static BizSearchListFragment newInstance(String param1) {
        BizSearchListFragment fragment = new BizSearchListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM4, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public static BizSearchListFragment newInstance(int TYPE, String param1) {
        BizSearchListFragment fragment = new BizSearchListFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", TYPE);
        args.putString(ARG_PARAM4, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_biz_search_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        tv_backhome = view.findViewById(R.id.tv_backhome);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because onActivityCreated can run again for the same instance, and registering
        // twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // This first search can start before the adapter and list below are built; it relies on
        // the response arriving after this method finishes.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            jsonData = getArguments().getString(ARG_PARAM4);
            search(1);
        }

        commonPresenter = new CommonPresenter(getActivity());

        //初始化刷新控件
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary);
        // Offsets the refresh spinner 24dp down from the top, converted to pixels for the current
        // screen density.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));


        // homeNews is the single backing list; search() later passes the same instance to
        // setNewData, so clearing or appending here and there stays in step.
        homeNews = new ArrayList<>();
        adapter = new ListAdapter(homeNews, BasicPagerFragment.model, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        // Advances pageIndex before asking for the next page; search() sets it back by one if that
        // page fails, so the next load-more retries the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                search(pageIndex);
            }
        }, recyclerView);
        adapter.setSearch(true);
        adapter.setActivity(requireActivity());
        adapter.setSuperPlayerInterface(this);
        adapter.setSearchType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The player view is shared app-wide through the App singleton and created only when none
        // exists yet, so every list reuses one instance.
        super_player = App.getInstance().getSuperPlayerView();
        if (super_player == null) {
            super_player = new uiSuperPlayerView(getActivity());
            App.getInstance().setSuperPlayerView(super_player);
        }
        super_player.isShowFullScreen(true);
        super_player.setActivity(getActivity());
        super_player.setContext(getActivity());
        super_player.setSmallBackShow(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Rows rows = (Rows) adapter.getItem(position);
                if (rows != null) {
                    // Web-type items, file type 100, open in the web activity. The branches below
                    // are skipped for them.
                    if (rows.getFileType() == 100) {//网页类型的单独处理
                        UiNavigateUtil.startWebActivity(getActivity(), rows.getTitle(), rows.getUrl(), "5", rows.getId(), "");
                    }
                    else if (rows.getFileType() >= 3001 && rows.getFileType() < 3102) {
                        // File types 3001 through 3101 open the question detail screen with the
                        // item id.
                        QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                    } else {
                        // Item types 3, 14, 15 and 18 are opened in NewsPlayerActivity; every
                        // other type goes to the generic detail screen.
                        if (rows.getItemType() == 3 || rows.getItemType() == 14 || rows.getItemType() == 15 || rows.getItemType() == 18) {
                            float f1 = 0;
                            SuperPlayerModel playerModel;
                            // If the shared player is already on this row at this position, its
                            // current model and playback time are passed on so the player screen
                            // resumes where inline playback stopped; otherwise f1 stays 0 and a
                            // fresh model is built.
                            if (super_player.getPosition() == position && super_player.getRows() == rows) {
                                playerModel = super_player.getModelV3();
                                f1 = super_player.getCurrentPlaybackTime();
                            } else {
                                super_player.resetPlayer();
                                playerModel = new SuperPlayerModel();
                                // Titles may contain HTML markup, so they are converted to plain
                                // text before use as the player title.
                                playerModel.title = Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()).toString();
                                playerModel.url = rows.getTitleFilePath();
                                playerModel.imgUrl = rows.getVideoCover();
                            }
                            // Recording position and row lets the next tap on the same item take
                            // the resume branch above.
                            super_player.setPosition(position);
                            super_player.setRows(rows);
                            Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                            intent.putExtra("FROM", tabId);
                            intent.putExtra("ID", rows.getId());
                            intent.putExtra("COLUMNID", rows.getColumnId());
                            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
                            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                            intent.putExtra("SLOGAN", rows.getSlogan());
                            intent.putExtra("CENTERID", rows.getCenterId());
                            intent.putExtra("AREAID", rows.getAreaId());
                            // The whole row is passed as an extra as well as the single fields
                            // above, so Rows must be Parcelable or Serializable for this to work.
                            intent.putExtra("rows", rows);
                            intent.putExtra("tabId", tabId);
                            intent.putExtra("CurrentPlaybackTime", f1);
                            intent.putExtra("SuperPlayerModel", playerModel);
                            if (rows != null) {
                                if (rows.getItemType() == 14 || rows.getItemType() == 18) {
                                    intent.putExtra("title", rows.getTitle());
                                }
                                intent.putExtra("createUserName", rows.getCreateUser());
                                intent.putExtra("userIcon", rows.getCreateUserPhoto());
                                intent.putExtra("createDate", rows.getCreateDate());
                                intent.putExtra("isFoll", rows.getFollowNumber());
                                intent.putExtra("url", rows.getTitleFilePath());
                            }
                            getActivity().startActivity(intent);
                            // The id is cached and the row flagged as read only after the video
                            // screen starts; notifyItemChanged below redraws the row with its read
                            // state.
                            CacheManager.getInstance().saveNewDetail(rows.getId());
                            rows.setReaded(true);
                        } else {
                            UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                        }
                    }
                    // Runs for every routed type, including web and question items, followed by a
                    // click log entry.
                    adapter.notifyItemChanged(position);
                    SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(), "click");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks share one handler; the view id decides which action runs.
                Rows news = (Rows) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.text_source:
                    case R.id.image_source:
                        // Opens the author screen only when the item carries a creator id; that
                        // path returns early, so no click log entry is written for it.
                        String createById = news.getCreateById();
                        String createUser = news.getCreateUser();
                        if (createById != null) {
                            UiNavigateUtil.startAuthorActivity(getActivity(), createById, createUser);
                            return;
                        }
                        break;
                    case R.id.image_share:
                        // An isShare value of 1 marks content that may not be shared, so only a
                        // toast is shown.
                        if (news.getIsShare() == 1) {
                            ToastUtil.show("抱歉，该内容不支持转发");
                        } else {
                            String title = news.getTitle();
                            if (TextUtils.isEmpty(title)) {
                                title = "";
                            } else {
                                // Title and content are each converted from HTML to text, stripped
                                // of all whitespace and cut to 50 characters; for example, an
                                // 80-character title keeps its first 50 characters.
                                title = StringUtils.Html2Text(title);
                                title = Pattern.compile("\\s*|\t|\r|\n").matcher(title).replaceAll("");
                                if (title.length() > 50) {
                                    title = title.substring(0, 50);
                                }
                            }

                            String contentStr = news.getContent();
                            if (TextUtils.isEmpty(contentStr)) {
                                contentStr = "";
                            } else {
                                contentStr = StringUtils.Html2Text(contentStr);
                                contentStr = Pattern.compile("\\s*|\t|\r|\n").matcher(contentStr).replaceAll("");
                                if (contentStr.length() > 50) {
                                    contentStr = contentStr.substring(0, 50);
                                }
                            }
                            // The share link is built from the item id and the logged-in business
                            // user id, and showShareLocal is called after the dialog has been set
                            // up with it.
                            commonPresenter.initSharedDlg(getActivity(),
                                    news.getId(), "1", title, contentStr,
                                    String.format("https://share.example/html/hotnews/code/details.html?id=%s&userId=%s", news.getId(), LoginKeyUtil.getBizUserId()));

                            commonPresenter.showShareLocal(news);
                        }
                        break;
                    case R.id.image_play: {
                        try {
                            Log.d("xyp","bizsearchListfragment");
                            // Remembers which row now holds the player so setSuperPlayer can
                            // update that row's state later.
                            oldPosition = position;
                            ImageView iv_pic_play = (ImageView) view;
                            String url = news.getTitleFilePath();
                            SuperPlayerModel playerModel = new SuperPlayerModel();
                            if (!TextUtils.isEmpty(url)) {
                                playerModel.url = url;
                                playerModel.title = Html.fromHtml(news.getTitle() == null ? "" : news.getTitle()).toString();
                            }

                            // The cover is set only when present; when the url is empty the model
                            // stays without url and title.
                            if (!StringUtils.isEmpty(news.getVideoCover())) {
                                playerModel.imgUrl = news.getVideoCover();
                            }
                            // File type 215 sets imgBg to 1 on the player model.
                            if (news.getFileType() == 215) {
                                playerModel.imgBg = 1;
                            }
                            uiSuperPlayerView player_view = super_player;

                            ViewParent viewParent = player_view.getParent();

                            // A View can have only one parent and addView throws if it already has
                            // one, so the shared player is detached from its previous row first.
                            if (viewParent != null) {
                                ViewGroup viewGroup = (ViewGroup) viewParent;
                                viewGroup.removeView(player_view);
                            }

                            // The player is attached only when the play icon sits directly in a
                            // RelativeLayout; with any other parent it is detached but not shown.
                            if (iv_pic_play.getParent() instanceof RelativeLayout) {
                                RelativeLayout relParent = (RelativeLayout) (iv_pic_play.getParent());
                                relParent.addView(player_view);
                            }

                            // Starting a different row seeks to zero so the new video does not
                            // start at the previous row's offset.
                            if (player_view.getPosition() != position) {
                                player_view.seekPlay(0);
                            }

                            player_view.setRows(news);
                            player_view.setPosition(position);
                            // Release and reset clear the previous stream before playWithModel
                            // loads the new one.
                            player_view.release();
                            player_view.resetPlayer();
                            player_view.playWithModel(playerModel);
                            // Shows the live progress bar and the small-controller background only
                            // while playing.
                            player_view.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {

                                @Override
                                public void onPlay(boolean isPlaying) {
                                    player_view.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                                    player_view.mVodControllerSmall.showSmallBackground(isPlaying);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                    break;
                }
                // Logs a click for the play and share actions and for source taps without a
                // creator id.
                SaveLogsPresenter.getInstance().saveUserLogs(news.getId(), "click");
            }
        });

        tv_backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // When a row scrolls off screen, any player inside its rl_player container is detached and
        // reset, so a recycled row view never carries the shared player to another item.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    RelativeLayout player_view = view.findViewById(R.id.rl_player);
                    if (player_view != null) {
                        // The child count is read once before the loop, but removing a child
                        // shifts later children down and shortens the list; this works because at
                        // most one player sits in the container.
                        for (int index = 0, count = player_view.getChildCount(); index < count; index++) {
                            if (player_view.getChildAt(index) instanceof uiSuperPlayerView) {
                                uiSuperPlayerView child = (uiSuperPlayerView) (player_view.getChildAt(index));
                                ViewParent parent = child.getParent();
                                if (parent != null) {
                                    ViewGroup viewGroup = (ViewGroup) parent;
                                    viewGroup.removeView(child);
                                }
                                child.resetPlayer();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Runs on every activity creation, after the adapter and listeners are set up, whether or
        // not arguments were present.
        initPopDialog("搜索中...");
        search(1);
    }

    /**
     * Chooses a loader by tabId: 1 and 2 load news, 3 loads activity data, and any other value
     * loads nothing.
     */
    private void loadData(int pageCount) {
        if ("1".equalsIgnoreCase(tabId)) {
            loadNews(pageCount);
        } else if ("2".equalsIgnoreCase(tabId)) {
            loadNews(pageCount);
        } else if ("3".equalsIgnoreCase(tabId)) {
            loadHuodong(pageCount);
        }
    }


    /**
     * Position of the row currently holding the player, or -1 when none does.
     */
    public int oldPosition = -1;
    /**
     * Last requested page, starting at 1; search() sets it to the page that succeeded.
     */
    private int pageIndex = 1;
    private SearchAuthorAdapter authorAdapter;
    private CircleImageView img_search;
    private TextView tv_name;
    private TextView tv_fans;
    private RecyclerView rv_author;
    private RelativeLayout rl_author;
    private ListAdapter adapter;
    /**
     * Total count reported by the last successful search response.
     */
    private int pageMax = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public uiSuperPlayerView super_player;

    /**
     * 新闻列表
     */
    private void loadNews(int currentPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", columId);
        params.put("page", "" + currentPage);
        ResponsJsonObjectData responsData = new ResponsJsonObjectData<RootNew>() {

            @Override
            public void success(RootNew data) {

                // Appends this page's rows and records the page and total; failures are ignored,
                // so the list is left as it was.
                List<Rows> rows = data.getData().getRows();
                pageCount = currentPage;
                pageTotal = data.getData().getTotal();
                homeNews.addAll(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg) {

            }
        };
        httpProxy.loadHomeList(params, responsData);
    }

    /**
     * 新闻列表直播
     */
    private void loadLive(int currentPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", columId);
        ResponsJsonObjectData responsData = new ResponsJsonObjectData<RootNew>() {

            @Override
            public void success(RootNew data) {

                List<Rows> rows = data.getData().getRows();
                pageCount = currentPage;
                pageTotal = data.getData().getTotal();
                homeNews.addAll(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg) {

            }
        };

        // This callback receives a bare JSON array of rows rather than a paged envelope.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                List<Rows> rows = gson.fromJson(data, new TypeToken<List<Rows>>() {
                }.getType());
                // Every live row is given file type 8, and the page and total are fixed at 1
                // because the list comes back in one piece.
                for (Rows row : rows) {
                    row.setFileType(8);
                }
                pageCount = 1;
                pageTotal = 1;
                homeNews.addAll(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg) {

            }
        };
        httpProxy.loadZhiboList(params, responsStringData);
    }

    /**
     * 获活动数据列表
     */
    private void loadHuodong(int currentPage) {
        // Same request shape as loadNews, with columnId and page, sent to the activity list
        // endpoint.
        HashMap<String, String> params = new HashMap<>();

        params.put("columnId", columId);
        params.put("page", "" + currentPage);

        ResponsJsonObjectData responsData = new ResponsJsonObjectData<RootNew>() {

            @Override
            public void success(RootNew data) {

                List<Rows> rows = data.getData().getRows();
                pageCount = currentPage;
                pageTotal = data.getData().getTotal();
                homeNews.addAll(rows);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failure(String msg) {

            }
        };
        httpProxy.loadHuodongList(params, responsData);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing the fragment clears every row's player flag and forgets the player
        // position, so no row still counts as holding the player.
        oldPosition = -1;
        for (int i = 0; i < homeNews.size(); i++) {
            if (homeNews.get(i) instanceof Rows) {
                Rows row = (Rows) (homeNews.get(i));
                row.setSuperPlayer("");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All players under CustomManager are paused; the shared player is paused only when it has
        // not been handed to the fullscreen screen.
        CustomManager.onPauseAll();
        if (!isFullscreen) {
            oldPosition = -1;
            if(super_player != null)
                super_player.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onActivityCreated, so no events arrive
        // after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(super_player == null) return;
        // Clears the cover of the model last sent to fullscreen, then releases and resets the
        // shared player, which stays stored in App.
        if (playerModel != null) {
            playerModel.imgUrl = "";
        }
        super_player.release();
        super_player.resetPlayer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // With no network the spinner is stopped and the list left intact; otherwise the list is
        // emptied and page 1 is fetched again.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            homeNews.clear();
            adapter.notifyDataSetChanged();
            initPopDialog("搜索中...");
            search(1);
        }
    }

    /**
     * Callback from ListAdapter when a row creates its own player: the old player is reset and
     * replaced.
     */
    @Override
    public void setSuperPlayer(uiSuperPlayerView player_view, Rows row, int position) {
        if (super_player != null) {
            super_player.resetPlayer();
        }
        super_player = player_view;
        // The previous row is flagged "1" and redrawn when another row took the player, or flagged
        // "2" without redraw when the same row did.
        if (oldPosition != -1) {
            if (oldPosition != position && adapter.getItem(oldPosition) instanceof Rows) {
                Rows rows = (Rows) (adapter.getItem(oldPosition));
                rows.setSuperPlayer("1");
                adapter.notifyItemChanged(oldPosition);
            } else if (adapter.getItem(oldPosition) instanceof Rows) {
                Rows rows = (Rows) (adapter.getItem(oldPosition));
                rows.setSuperPlayer("2");
            }
        }
        oldPosition = position;
    }

    @Override
    public void volunteerFollow(String id, int state, int position) {
    }


    /**
     * Model last handed to FullscreenActivity; onDestroy clears its cover url.
     */
    SuperPlayerModel playerModel;

    /**
     * Hands the inline video to FullscreenActivity, reusing the player's model and current time
     * when it has one, or else building a model from the row at time 0.
     */
    public void setFullscreen(uiSuperPlayerView player_view, Rows row, int position) {
        super_player = player_view;
        isFullscreen = true;
        Log.e("isFullscreen","isFullscreen");
        float f1 = 0;
        if (super_player != null && super_player.getModelV3() != null) {
            playerModel = super_player.getModelV3();
            f1 = super_player.getCurrentPlaybackTime();
        } else {
            playerModel = new SuperPlayerModel();
            playerModel.title = row.getTitle();
            playerModel.url = row.getTitleFilePath();
        }

        // The inline player is reset before fullscreen starts, and the fullscreen screen later
        // resumes through the ACTIVITY_MSG_START event.
        player_view.resetPlayer();
        FullscreenActivity.getInstance(getActivity(), f1, playerModel, row, false);
    }

    /**
     * Builds the author header shown above results when the response names a data source.
     */
    private View searchAuthor(Data data) {
        View head = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_search_author_head, null);
        rl_author = head.findViewById(R.id.rl_author);
        img_search = head.findViewById(R.id.img_search);
        tv_name = head.findViewById(R.id.tv_name);
        tv_fans = head.findViewById(R.id.tv_fans);
        rv_author = head.findViewById(R.id.rv_author);
        if (!StringUtils.isEmpty(data.getUserDataSourceIcon())) {
            GlideUtil.with(UriUtil.checkUri(data.getUserDataSourceIcon()), img_search);
        }
        // The author name uses the user's saved font size preference.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        tv_name.setTextSize(fontSize);
        String userDataSource = data.getUserDataSource();
        tv_name.setText(Html.fromHtml(userDataSource == null ? "" : userDataSource));
        rl_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startAuthorActivity(getContext(), data.getUserDataSourceId(), tv_name.getText().toString());
            }
        });
        authorAdapter = new SearchAuthorAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_author.setLayoutManager(layoutManager);
        authorAdapter.clearDatas();
        ArrayList<Rows> list = new ArrayList<>();
        // Up to 10 content items are taken, followed by a trailing Rows that holds only the author
        // id and name; for example, 15 items give 11 entries, and no items give an empty list with
        // no trailing entry.
        if (data.getUserContent().size() > 0) {
            if (data.getUserContent().size() > 10) {
                for (int x = 0; x < 10; x++) {
                    list.add(data.getUserContent().get(x));
                }
            } else {
                list.addAll(data.getUserContent());
            }
            Rows rows = new Rows();
            rows.setCreateById(data.getUserDataSourceId());
            rows.setCreateUser(data.getUserDataSource());
            list.add(rows);
        }
        authorAdapter.addDatas(list);
        rv_author.setAdapter(authorAdapter);
        return head;
    }

    /**
     * Only page 1 shows the pull-to-refresh spinner; later pages use the adapter's load-more
     * footer.
     */
    private void search(int page) {
        if (mSwipeRefreshLayout != null && page == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // Dismisses any loading dialog that is showing before the request is sent; the success
        // path does not call it again.
        cancleDialog();
        Log.i("tag", "" + page);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        if (type == 3) {
            params.put("searchGS", "true");
        }
        // type 1 searches titles and any other value searches content; type 3 also sends searchGS.
        params.put("searchType", type == 1 ? "title" : "content");

        httpProxy.search(params, jsonData, new ResponsStringData() {
            @Override
            public void success(String data) {
                if (mSwipeRefreshLayout != null && page == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                try {
                    // pageIndex is updated before parsing, so a page that arrives but fails to
                    // parse still counts as loaded.
                    pageIndex = page;
                    Log.e("jsonData",data);
                    Gson gson = new Gson();
                    RootNew searchRootNew = gson.fromJson(data, RootNew.class);
                    // A null body or missing data ends the callback with the list and load-more
                    // footer unchanged.
                    if (searchRootNew == null || searchRootNew.getData() == null)
                        return;
                    pageMax = searchRootNew.getData().getTotal();
                    // The author header is rebuilt whenever the response carries a data-source id,
                    // replacing any earlier header.
                    if (!StringUtils.isEmpty(searchRootNew.getData().getUserDataSourceId())) {
                        adapter.removeAllHeaderView();
                        adapter.addHeaderView(searchAuthor(searchRootNew.getData()));
                    }
                    // Page 1 replaces the list contents and later pages append; either way the
                    // same list instance goes back to the adapter.
                    if (page == 1) {
                        homeNews.clear();
                        homeNews.addAll(searchRootNew.getData().getRows());
                    } else {
                        homeNews.addAll(searchRootNew.getData().getRows());
                    }
                    adapter.setNewData(homeNews);
                    // An empty page ends load-more, so the adapter stops requesting further pages.
                    if (searchRootNew.getData().getRows().size() > 0) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    // The empty-state view follows the total list size, not just this page.
                    if (homeNews.size() > 0) {
                        rl_no_data.setVisibility(View.GONE);
                    } else {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(String msg) {
                if (mSwipeRefreshLayout != null && page == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed later page rolls pageIndex back and shows the load-more failure state;
                // for example, a failure on page 4 leaves pageIndex at 3.
                if (page > 1) {
                    pageIndex = page - 1;
                    adapter.loadMoreFail();
                }
                cancleDialog();
            }
        });
    }

    protected LadingDialog ladingDialog;

    /**
     * A new dialog is created on each call and shown only while the host activity is alive; the
     * context is cast to Activity, so the fragment must be attached to one.
     */
    protected void initPopDialog(String content) {
        ladingDialog = new LadingDialog(getContext(), R.style.progress_dialog,
                content);
        ladingDialog.setCanceledOnTouchOutside(false);
        if (!isDestroy((Activity) getContext()))
            ladingDialog.show();
    }

    /**
     * Dismisses the most recent dialog only when the host activity is alive and the dialog is
     * showing.
     */
    protected void cancleDialog() {
        if (!isDestroy((Activity) getContext())) {
            if (ladingDialog != null) {
                if (ladingDialog.isShowing()) {
                    ladingDialog.dismiss();
                }
            }
        }
    }

    public static boolean isDestroy(Activity mActivity) {
        // A null, finishing or destroyed activity counts as destroyed; isDestroyed is checked only
        // from API 17, where that method exists.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callback for interaction events raised by this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
