/*
 * Shows a pull-to-refresh list of hot news rows, optionally filtered by week, and opens a tapped
 * row in NewsPlayerActivity or a detail screen. onViewCreated builds the views and adapters. A
 * pull-down refresh, or a matching EventBus refresh event, calls initData, which fills the shared
 * homeNews list, and then findWeekNumber, which stores the server's week count in week. Tapping
 * tv_week builds a picker of that many weeks, and a pick reloads the list for that week. Item taps
 * on video types reuse the player view held by App so that playback can resume.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.publish.ChainTagListAdapter;
import com.galmera.dailynews.publish.bean.ChainTagBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that implements the pull-to-refresh callbacks itself, so recycle_view reports pull
 * gestures back to this instance.
 */
public class NewHotFragment extends BizListFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Key for the Colum argument. onCreate reads it into mParam, and initView needs it to be
     * non-null.
     */
    private static final String ARG_PARAM3 = "mParam";
    private String mParam1;
    private String mParam2;
    private Colum mParam;
    /**
     * Never assigned in this class, so it keeps false. It is still passed to the adapter, the
     * player view and each clicked row.
     */
    private boolean model;

    private PullToRefreshRecyclerView recycle_view;
    private ListAdapter adapter;
    /**
     * Backing list that the adapter holds. initData clears and refills this same instance rather
     * than replacing it, so notifyDataSetChanged is enough to redraw.
     */
    private List<HomeMultiItemEntity> homeNews;
    private View no_data;
    private View network_error;
    private LinearLayout mNoDataLL;
    private ImageView mNoDataImg;
    /**
     * Player view shared through App. It remembers the last position and row it was bound to,
     * which decides whether a tap resumes playback.
     */
    private uiSuperPlayerView super_player;
    private TextView tv_week;
    private RecyclerView recycler_week;
    private ChainTagListAdapter weekAdapter;
    /**
     * Number of the latest week, taken from the first element of findWeekNumber's response. It
     * stays 0 until that response arrives, so both the picker and the week sent by a refresh
     * depend on it.
     */
    private int week=0;
    private OnFragmentInteractionListener mListener;

    public NewHotFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NewHotFragment.
     */
    public static NewHotFragment newInstance(String param1, String param2, Colum type) {
        NewHotFragment fragment = new NewHotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新页面事件
     *
     * @param msg 消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(EventBussBean msg) {
        // Only the refresh-state event is handled, and only when its message text equals mParam2.
        // Each tab instance reacts only to its own name, even though all instances receive the
        // same event.
        if (msg.getState() == EventBussBean.FRAGMENT_MSG_Refreshing) {/*判断为哪个Fragment*/
            if (msg.getMessage().toString().equals(mParam2)) {
                if (recycle_view != null) {
                    setRefreshing();
                }
            }/*进行处理*/
        }
    }

    @Override
    public void setRefreshing() {
        // Runs the pull-down refresh path directly, without a gesture. It does nothing until
        // initView has set recycle_view.
        if (recycle_view != null) {
            onPullDownToRefresh(recycle_view);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam = (Colum)getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_hot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initView because the adapter built there keeps this reference.
        homeNews = new ArrayList<>();
        initView(view);
    }

    private void initView(View view) {
        tv_week = (TextView) view.findViewById(R.id.tv_week);
        recycler_week = (RecyclerView) view.findViewById(R.id.recycler_week);
        recycle_view = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        mNoDataLL = (LinearLayout) view.findViewById(R.id.mNoDataLL);
        mNoDataImg = (ImageView) view.findViewById(R.id.mNoDataImg);
        no_data = view.findViewById(R.id.no_data);
        network_error = view.findViewById(R.id.network_error);
        // Starts with the no-data area shown. It is hidden on the first successful response from
        // initData.
        mNoDataLL.setVisibility(View.VISIBLE);
        recycle_view.setPullLabel(getString(R.string.pull_to_refresh_pull_label));
        recycle_view.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
        recycle_view.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.getRefreshableView().setLayoutManager(manager);
        recycle_view.setOnRefreshListener(this);
        /*Adapter*/
        adapter = new ListAdapter(homeNews,model,mParam.getCssTemplateName(),mParam) {
            @Override
            public void lazyRefresh() {

            }
        };
        adapter.setActivity(getActivity());
        adapter.setColum(mParam);
        recycle_view.getRefreshableView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Any tap on the list collapses the week picker if it is open.
                if(recycler_week!=null){
                    recycler_week.setVisibility(View.GONE);
                }
                if (adapter.getItem(position) instanceof Rows) {
                    final Rows rows = (Rows) adapter.getItem(position);
                    // The row's file type is set to the hot type saved in initData while it is
                    // being opened. It is set back to -2100 after the switch, the same value
                    // initData gives every row.
                    rows.setFileType(rows.getHotType());
                    // The item types listed below open in NewsPlayerActivity; every other type
                    // goes to the detail screen through UiNavigateUtil.
                    switch (rows.getItemType()) {
                        case 3:
                        case 14:
                        case 15:
                        case 18:
                        case 215:
                        case -2002:
                        case -2003:
                        case -2004:
                        case -2100:
                            /*以下类型使用播放器打开*/
                            uiSuperPlayerView superPlayerView = super_player;
                            SuperPlayerModel superPlayerModel = null;
                            float CurrentPlaybackTime = 0;
                            // Tapping a different item starts fresh at 0 seconds; tapping the item
                            // already bound to the shared player (this row at this position)
                            // resumes its model and playback time.
                            if(superPlayerView.getPosition()!=position || superPlayerView.getRows()!=rows){
                                superPlayerView.resetPlayer();
                                superPlayerModel = new SuperPlayerModel();
                                superPlayerModel.title = rows.getTitle();
                                superPlayerModel.url = rows.getTitleFilePath();
                                superPlayerModel.imgUrl = rows.getVideoCover();
                            }else {
                                superPlayerModel = superPlayerView.getModelV3();
                                CurrentPlaybackTime = superPlayerView.getCurrentPlaybackTime();
                            }
                            superPlayerView.setPosition(position);
                            superPlayerView.setRows(rows);
                            // Binds the shared player to this tap, so the next tap on the same row
                            // at the same position takes the resume branch above.
                            superPlayerView.setModel(model);

                            Intent intent_video_play =null;
                            intent_video_play = new Intent(getActivity(), NewsPlayerActivity.class);
                            intent_video_play.putExtra("FROM", mParam.getColumTab());
                            intent_video_play.putExtra("ID", rows.getId());
                            intent_video_play.putExtra("COLUMNID", rows.getColumnId());
                            intent_video_play.putExtra("SPECIALTYPE", rows.getSpecialType());
                            intent_video_play.putExtra("PUBLISHTIME", rows.getPublishTime());
                            intent_video_play.putExtra("SLOGAN", rows.getSlogan());
                            intent_video_play.putExtra("CENTERID", rows.getCenterId());
                            intent_video_play.putExtra("AREAID", rows.getAreaId());
                            /*需要把Rows传过去*/
                            intent_video_play.putExtra("rows", rows);
                            intent_video_play.putExtra("tabId", mParam.getColumTab());
                            /*播放进度*/
                            intent_video_play.putExtra("CurrentPlaybackTime", CurrentPlaybackTime);
                            intent_video_play.putExtra("SuperPlayerModel", superPlayerModel);
                            intent_video_play.putExtra("position", position);
                            if (rows != null) {
                                // Only item types 14 and 18 get a title extra.
                                if (rows.getItemType() == 14 || rows.getItemType() == 18) {
                                    intent_video_play.putExtra("title", rows.getTitle());
                                }
                                intent_video_play.putExtra("createUserName", rows.getCreateUser());
                                intent_video_play.putExtra("userIcon", rows.getCreateUserPhoto());
                                intent_video_play.putExtra("createDate", rows.getCreateDate());
                                intent_video_play.putExtra("isFoll", rows.getFollowNumber());
                                intent_video_play.putExtra("url", rows.getTitleFilePath());
                            }
                            getActivity().startActivity(intent_video_play);
                            // Clears the row's player reference after the launch.
                            rows.setSuperPlayer("");
                            break;
                        default:
                            rows.setModel(model);
                            UiNavigateUtil.startDetailActivity(getActivity(), rows, mParam.getColumTab());
                            break;
                    }
                    rows.setFileType(-2100);
                    // The log key is mParam1 joined directly to the row id. For example, "hot" and
                    // id "42" give "hot42".
                    SaveLogsPresenter.getInstance().saveUserLogs(mParam1+rows.getId(), "click");
                    // Notifies the whole list because the clicked row's file type was changed and
                    // restored.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Falls back to a new player view when App holds none; a fresh view has no position or row
        // bound, so the first tap starts at 0.
        super_player = App.getInstance().getSuperPlayerView();
        if(super_player==null){
            super_player = new uiSuperPlayerView(getActivity());
        }
        /*3.无数据衬底*/
        Glide.with(getActivity()).asGif().load(R.drawable.no_data).into(mNoDataImg);


        recycler_week.setLayoutManager(new LinearLayoutManager(getActivity()));
        weekAdapter = new ChainTagListAdapter(getActivity(),"");
        recycler_week.setAdapter(weekAdapter);
        weekAdapter.setListener(new ChainTagListAdapter.ItemClickListener() {
            @Override
            public void onClick(ChainTagBean bean) {
                // Shows the picked week's name and reloads the list with its id. The week field is
                // not changed, so a later pull-down refresh again sends the latest week number.
                tv_week.setText(bean.getName());
                recycler_week.setVisibility(View.GONE);
                initData(bean.getId());
            }
        });

        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each tap from the current week value. For example, with
                // week = 3 it holds ids "1", "2" and "3", named 第1周 to 第3周. With week = 0 it is
                // empty but still toggles.
                List<ChainTagBean> list = new ArrayList<>();
                for (int i=0;i<week;i++){
                    ChainTagBean chainTagBean = new ChainTagBean();
                    chainTagBean.setId((i+1)+"");
                    chainTagBean.setName("第"+(i+1)+"周");
                    chainTagBean.setRemarks("第"+(i+1)+"周");
                    list.add(chainTagBean);
                }
                weekAdapter.setList(list);
                weekAdapter.notifyDataSetChanged();
                // The same tap opens the picker when it is hidden and closes it when it is shown.
                if(recycler_week.getVisibility()==View.VISIBLE){
                    recycler_week.setVisibility(View.GONE);
                }else {
                    recycler_week.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads the hot list for the given week, or with an empty week parameter, using the current
     * area id.
     */
    private void initData(String week) {
        HashMap<String, String> paramsKey = new HashMap<String, String>();
        paramsKey.put("week", week);
        paramsKey.put("areaId", HttpRequest.getAreaId());
        new HttpProxy().loadNewHotList(paramsKey, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("NewHotList", data);
                    // Any success response first clears the list. If the status is not "200", or
                    // parsing fails partway, the list stays empty or partly filled and the no-data
                    // view decides what shows.
                    homeNews.clear();
                    mNoDataLL.setVisibility(View.GONE);
                    JSONObject js = new JSONObject(data);
                    String status = js.getString("status");
                    if ("200".equals(status)) {
                        String rows = js.getString("data");
                        Gson gson = new Gson();
                        List<Rows> homeBeanList = gson.fromJson(rows,
                                new TypeToken<List<Rows>>() {
                                }.getType());
                        if (homeBeanList != null && homeBeanList.size() > 0) {
                            for (int i = 0; i < homeBeanList.size(); i++) {
                                Rows rows1 = homeBeanList.get(i);
                                // The server's item type is saved as the hot type, which the click
                                // handler copies into the file type when the row is opened.
                                rows1.setHotType(rows1.getItemType());
                                rows1.setFileType(-2100);
                                homeNews.add(rows1);
                            }
                        }
                    }
                }catch (Exception e){
                    Logger.e("NewHotList_e",e.getMessage());
                }
                // Runs after the try/catch, so the empty state, adapter refresh and refresh
                // completion happen even when parsing throws.
                if (homeNews.size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                recycle_view.onRefreshComplete();
            }

            // On failure the list is left as it is; only the refresh indicator is completed.
            @Override
            public void failure(String data) {
                recycle_view.onRefreshComplete();
            }
        });
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // Forwards to the host only when onAttach found that the host implements the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, only a toast is shown and the refresh indicator is closed, so the
        // spinner does not hang.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            // The first refresh sends an empty week because week is still 0. findWeekNumber is
            // started after initData, so its result only affects later refreshes and the picker.
            if(week>0){
                initData(week+"");
            }else {
                initData("");
            }
            findWeekNumber();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Fetches the week count for the current area and keeps the first element of the returned
     * string list.
     */
    private void findWeekNumber() {
        HashMap<String, String> paramsKey = new HashMap<String, String>();
        paramsKey.put("areaId", HttpRequest.getAreaId());
        new HttpProxy().findWeekNumber(paramsKey, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("findWeekNumber", data);
                    JSONObject js = new JSONObject(data);
                    String status = js.getString("status");
                    if ("200".equals(status)) {
                        String rows = js.getString("data");
                        Gson gson = new Gson();
                        List<String> homeBeanList = gson.fromJson(rows,
                                new TypeToken<List<String>>() {
                                }.getType());
                        if (homeBeanList != null && homeBeanList.size() > 0) {
                            // A value that is not a number throws, and the catch below logs it,
                            // leaving week unchanged. An empty list also leaves week as it was.
                            week = Integer.parseInt(homeBeanList.get(0));
                        }
                    }
                }catch (Exception e){
                    Logger.e("findWeekNumber_e",e.getMessage());
                }
            }

            @Override
            public void failure(String data) {

            }
        });
    }

    /**
     * Optional callback for the activity hosting this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
