/*
 * Shows the detail screen for one position as a pull-to-refresh list. The first row holds the
 * position's details; when the center/area check passes, pages of its activities follow, then
 * pages of service teams. Page 1 starts with findPositionDetails. Its success starts
 * findActivityList, clears the list and puts the detail row at index 0. Once every activity is in,
 * findServiceTeamPageList appends teams. Pull-down resets the paging counters and reloads, while
 * pull-up compares the row count, less the detail row, with the reported totals to choose the next
 * request. One shared video player is moved into whichever row's play button is tapped.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.FullscreenActivity_;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ScrollSpeedLinearLayoutManger;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.adapter.PositionInfoAdapter;
import com.galmera.dailynews.volunteer.bean.PositionActivityBean;
import com.galmera.dailynews.volunteer.bean.PositionListBean;
import com.galmera.dailynews.volunteer.bean.ServiceTeamBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing OnRefreshListener2 lets recycleView deliver pull-down and pull-up here. The
 * activity is registered on EventBus in onCreate and unregistered in onDestroy.
 */
public class PositionInfoActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>{
    /**
     * Filled by ButterKnife.bind in onCreate, so it stays null until that call; initView needs it
     * bound first.
     */
    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recycleView;
    /**
     * One request code shared by the bottom-bar call button and the row call button.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Position id from the launching intent. It is sent to every request: details, activities and
     * teams.
     */
    private String id;
    /**
     * Null when the activity was started through the one-argument-id getInstance overload. It
     * still goes into the details request map and to the adapter.
     */
    private String name;
    private static final int pageSize = 10;
    /**
     * Activity count taken from the "count" field of an activity page. It stays 0 until the first
     * page arrives, so pull-up treats the activities as fully loaded until then.
     */
    private int total = 0;
    /**
     * Number of the last activity page stored by a successful response; the next pull-up asks for
     * pageCount + 1.
     */
    private int pageCount = 1;
    /**
     * Team total from a team page that held at least one team. While it is 0, pull-up never asks
     * for more teams.
     */
    private int teamTotal = 0;
    /**
     * Last team page requested. Pull-up increments it before the request, and a successful
     * response stores it again.
     */
    private int teamPage = 1;
    /**
     * Same list instance the adapter renders, so changes plus notifyDataSetChanged update the
     * screen. Order: detail row at index 0, then activities, then teams.
     */
    private List<HomeMultiItemEntity> homeNews;
    private PositionInfoAdapter adapter;
    private Toolbar toolbar;
    private ImageView back;
    /**
     * Set when the details response parses. The bottom-bar buttons ignore taps while it is null.
     */
    private PositionListBean bean;
    private LinearLayout bottomLayout;
    private FrameLayout goHere;
    private FrameLayout contactUs;
    /**
     * Single player moved from row to row. onPause, onDestroy and the fullscreen return all act on
     * it.
     */
    private uiSuperPlayerView playerView;
    /**
     * Starts the screen without a name extra.
     */
    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, PositionInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void getInstance(Context context, String id, String name) {
        Intent intent = new Intent(context, PositionInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread and handles only ACTIVITY_MSG_START. The message must be a Float or
     * the cast throws. For example, a message of 12.5f seeks the player to 12.5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(EventBussBean bean) {
        if (bean.getState() == EventBussBean.ACTIVITY_MSG_START) {
            if (playerView != null) {
                Log.e("isFullscreen","START");
                playerView.seekPlay((Float) bean.getMessage());
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind must run before initView, which uses recycleView.
        // The id and name extras must be read before initView, which hands name to the adapter,
        // and before initData(1), which sends id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_info);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back = (ImageView) findViewById(R.id.back);
        // The back image is hidden, so the toolbar navigation icon is the visible way to close the
        // screen.
        back.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        // The same center/area check recurs throughout. Here it shows the bottom bar; elsewhere it
        // decides whether activities and teams are loaded at all.
        if (HttpRequest.getCenterId().equals("12") || HttpRequest.getAreaId().equals("8809")) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        goHere = (FrameLayout) bottomLayout.findViewById(R.id.go_here);
        goHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=bean){
                    showBottomDialog(bean.getAddress());
                }
            }
        });
        contactUs = (FrameLayout) bottomLayout.findViewById(R.id.contact_us);
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null!=bean) {
                    // Without CALL_PHONE the tap only asks for the permission and places no call,
                    // so the user has to tap again after granting it.
                    if (ActivityCompat
                            .checkSelfPermission(PositionInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(PositionInfoActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL_PHONE_PERMISSION);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The administrator phone is appended directly to a tel: URI. ACTION_CALL
                        // dials it without a confirmation step.
                        Uri data = Uri.parse("tel:" + bean.getAdministratorPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
            }
        });
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        initView();
        initData(1);
    }

    private void initView() {
        // Prefers the player held by App and falls back to a new player owned by this activity.
        playerView = App.getInstance().getSuperPlayerView();
        if (playerView == null) {
            playerView = new uiSuperPlayerView(this);
        }

        recycleView.getRefreshableView().setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        homeNews = new ArrayList<>();
        adapter = new PositionInfoAdapter(homeNews);
        adapter.setActivity(this);
        adapter.setName(name);
        recycleView.getRefreshableView().setAdapter(adapter);
        recycleView.setScrollingWhileRefreshingEnabled(true);
        // Mode BOTH enables both onPullDownToRefresh and onPullUpToRefresh.
        recycleView.setMode(PullToRefreshBase.Mode.BOTH);
        recycleView.setOnRefreshListener(this);
        // Dispatches on the row's class. Activity rows open the activity detail and team rows open
        // the team screen, using the row's id; the detail row (item type 0) does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof PositionListBean) {
                    if (((PositionListBean) adapter.getItem(position)).getItemType() == 0) {

                    }
                } else if (adapter.getItem(position) instanceof PositionActivityBean){
                    PositionActivityBean activityBean = (PositionActivityBean)adapter.getItem(position);
                    PositionActivityDetailActivity.getInstance(PositionInfoActivity.this, activityBean.getId());
                } else if (adapter.getItem(position) instanceof ServiceTeamBean.ServiceTeam){
                    ServiceTeamBean.ServiceTeam item = (ServiceTeamBean.ServiceTeam)adapter.getItem(position);
                    VolunteerServiceTeamActivity.getInstance(PositionInfoActivity.this, item.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click casts its row to PositionListBean. The cast sits outside the
                // try, so a child click on an activity or team row would throw here.
                PositionListBean bean = (PositionListBean) adapter.getItem(position);
                if(view.getId() == R.id.rl_go){
                    showBottomDialog(bean.getAddress());
                } else if(view.getId() == R.id.rl_lianxi){
                    if (ActivityCompat
                            .checkSelfPermission(PositionInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(PositionInfoActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL_PHONE_PERMISSION);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:"+bean.getAdministratorPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                } else if(view.getId() == R.id.image_play) {
                    try {
                        ImageView image = (ImageView) view;
                        String videoUrl = bean.getVideoUrl();
                        // The url and title are set only when the video url is non-empty, and the
                        // cover image only when one exists. Otherwise the model is played as
                        // created.
                        final SuperPlayerModel model = new SuperPlayerModel();
                        if (!TextUtils.isEmpty(videoUrl)) {
                            model.url = videoUrl;
                            model.title = "";
                        }

                        if (!StringUtils.isEmpty(bean.getVideoUrlImg())) {
                            model.imgUrl = bean.getVideoUrlImg();
                        }

                        // A view can have only one parent, so the player is detached from its
                        // previous row first. It is then added only when the tapped image sits in
                        // a RelativeLayout; otherwise it stays detached.
                        ViewParent parent = playerView.getParent();
                        if (parent != null) {
                            ViewGroup group = (ViewGroup) parent;
                            group.removeView(playerView);
                        }
                        if (image.getParent() instanceof RelativeLayout) {
                            ((RelativeLayout) image.getParent()).addView(playerView);
                        }
                        // A different row restarts at 0, while the same row keeps its last seek
                        // position. The stored position is updated afterwards so the next tap can
                        // compare against it.
                        if (playerView.getPosition() != position) {
                            playerView.seekPlay(0);
                        }
                        playerView.setPosition(position);

                        // Release and reset come before playWithModel so the previous stream is
                        // stopped before the new one loads.
                        playerView.release();
                        playerView.resetPlayer();
                        playerView.playWithModel(model);
                        // A final copy is needed so the anonymous listener can reach the player.
                        final uiSuperPlayerView finalPlayerView = playerView;
                        playerView.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener()
                        {
                            @Override
                            public void onPlay(boolean isPlaying)
                            {
                                // While playing, the pb_live view is shown and the
                                // small-controller background is switched on; both are hidden or
                                // switched off when playback stops.
                                finalPlayerView.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlaying ? View.VISIBLE: View.GONE);
                                finalPlayerView.mVodControllerSmall.showSmallBackground(isPlaying);
                            }
                        });

                        ImageView iv_fullscreen = (ImageView) playerView.findViewById(R.id.iv_fullscreen);
                        iv_fullscreen.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the playback time as the start point. Fullscreen sends the
                                // position back through ACTIVITY_MSG_START, which onRefreshing
                                // handles.
                                FullscreenActivity_.getInstance(PositionInfoActivity.this, playerView.getCurrentPlaybackTime(), model, new Rows(), false);
                            }
                        });
                    }catch (Exception e){
                    }
                }
            }
        });
    }

    private void initData(int page) {
        // Page 1 always starts from the details, which chain into activity page 1. Later pages go
        // straight to the activity list, and only when the center/area check passes.
        if (page == 1) {
            findPositionDetails(page);
        } else {
            if (HttpRequest.getCenterId().equals("12") || HttpRequest.getAreaId().equals("8809")){
                findActivityList(page);
            }
        }
    }

    /**
     * On success it parses the "data" array, stores "count" as total, records the page and appends
     * the rows. For example, with a count of 23 and page size 10, three pages leave 24 rows; 24 -
     * 1 >= 23 then triggers team page teamPage.
     */
    private void findActivityList(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("practiceId", id);
        map.put("page", page + "");
        map.put("pageSize", String.valueOf(pageSize));
        httpProxy.findPositionActivityList(map, new ResponsStringData(){
            @Override
            public void success(String s) {
                cancel();
                try{
                    if(!StringUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        // This response's status is compared as the integer 200. The details
                        // response uses "code" and the team response compares status as the string
                        // "200".
                        if(200 == jsonObject.getInt("status")){
                            String string = jsonObject.getString("data");
                            Gson gson = new Gson();
                            ArrayList<PositionActivityBean> bean = gson.fromJson(string, new TypeToken<ArrayList<PositionActivityBean>>() {}.getType());
                            total = jsonObject.getInt("count");
                            pageCount = page;
                            homeNews.addAll(bean);
                            adapter.notifyDataSetChanged();
                            if (HttpRequest.getCenterId().equals("12") || HttpRequest.getAreaId().equals("8809")) {
                                // Service teams are only requested once every activity is loaded,
                                // so teams always follow the activities. homeNews also holds the
                                // detail row, so it is left out of the count.
                                if (homeNews.size() - 1 >= total) {
                                    findServiceTeamPageList(id, teamPage);
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Reached on every success path, including a non-200 status or a parse error, so
                // the refresh indicator always stops.
                recycleView.onRefreshComplete();
            }

            @Override
            public void failure(String s) {
                cancel();
                recycleView.onRefreshComplete();
            }
        });
    }

    private void findPositionDetails(final int page) {
        // The progress dialog shown here is closed by cancel() in either callback.
        show(this);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("name", name);
        httpProxy.findPositionDetails(map, new ResponsStringData() {
            @Override
            public void success(String json) {
                cancel();
                try {
                    if (HttpRequest.getCenterId().equals("12") || HttpRequest.getAreaId().equals("8809")) {
                        // The activity request starts before the details are parsed, so activity
                        // page 1 is requested even when the details response is empty or
                        // malformed.
                        findActivityList(page);
                    }
                    if (!StringUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        if (200 == jsonObject.getInt("code")) {
                            String result = jsonObject.getString("data");
                            Gson gson = new Gson();
                            bean = gson.fromJson(result, new TypeToken<PositionListBean>() {
                            }.getType());
                            // Clearing before inserting drops all earlier rows on each page-1
                            // load. A pull-down depends on this to avoid duplicates.
                            homeNews.clear();
                            homeNews.add(0,bean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recycleView.onRefreshComplete();
            }

            @Override
            public void failure(String s) {
                cancel();
                recycleView.onRefreshComplete();
            }
        });
    }

    /**
     * The teamPage parameter shadows the field, so the field is written through
     * PositionInfoActivity.this. Rows and teamTotal change only when the page holds at least one
     * team. JSON errors are swallowed and the refresh indicator still stops.
     */
    private void findServiceTeamPageList(String practiceId,final int teamPage){
        final Gson gson = new Gson();
        httpProxy.findServiceTeamPageList(practiceId, teamPage+"", pageSize+"", new ResponsStringData() {
            @Override
            public void success(String s) {
                try{
                    JSONObject jsonObj = new JSONObject(s);
                    if ("200".equals(jsonObj.getString("status"))) {
                        ServiceTeamBean bean = gson.fromJson(jsonObj.getString("data"), new TypeToken<ServiceTeamBean>() {
                        }.getType());
                        PositionInfoActivity.this.teamPage = teamPage;
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            teamTotal = bean.getTotal();
                            homeNews.addAll(bean.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JsonSyntaxException e){

                } catch (JSONException e){

                }
                recycleView.onRefreshComplete();
            }

            @Override
            public void failure(String s) {
                recycleView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // Pauses the shared player so a video does not keep playing after the screen leaves the
        // foreground.
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases and resets the player, which may be the instance held by App, then unregisters
        // from EventBus to match the register call in onCreate.
        if (playerView != null) {
            playerView.release();
            playerView.resetPlayer();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下拉刷新(刷新最新数据)
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network the counters are left alone and only the indicator is stopped.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycleView.onRefreshComplete();
        } else {
            // The paging counters are reset because page 1 rebuilds the list from scratch through
            // findPositionDetails.
            total = 0;
            pageCount = 1;
            teamTotal = 0;
            teamPage = 1;
            initData(1);
        }
    }

    /**
     * 上拉加载(分页加载数据)
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycleView.onRefreshComplete();
        } else {
            // The item count includes the detail row, so one is taken off before comparing it
            // with the sum of activities and teams.
            if (adapter.getItemCount() - 1 >= (total+teamTotal)){
                // Every activity and team is on screen, so the pull-up only shows a message and
                // stops the indicator.
                ToastUtil.show("已全部加载完成");
                recycleView.onRefreshComplete();
            } else {
                // Activities remain while total exceeds the loaded rows minus the detail row. For
                // example, with a total of 23 and 11 rows, 10 activities are loaded, so page
                // pageCount + 1 is requested.
                if (total > adapter.getItemCount() - 1) {
                    initData(pageCount + 1);
                }
                if(HttpRequest.getCenterId().equals("12") || HttpRequest.getAreaId().equals("8809")) {
                    if (teamTotal > 0) {
                        // Loaded teams are counted as rows minus activities minus the detail row.
                        // For example, 30 rows with a total of 23 gives 6 teams; a teamTotal of 12
                        // then requests the next team page. This branch and the activity branch
                        // can both fire on one pull-up.
                        if (teamTotal > adapter.getItemCount() - total - 1) {
                            teamPage++;
                            findServiceTeamPageList(id, teamPage);
                        }
                    }
                }
            }
        }
    }

    /**
     * 底部弹出框
     */
    private void showBottomDialog(final String url){
        //自定义一个主题，进场动画和出场动画
        final Dialog dialog = new Dialog(this, R.style.DialogThemeDitu);
        // The dialog's view is inflated without a parent; its size and position are set through
        // the window below.
        View inflate = View.inflate(PositionInfoActivity.this, R.layout.dialog_custom_layout, null);
        //设置自定义的视图
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        //底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置进场和出场动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Both map choices pass the same url to goToMap and dismiss the dialog, whatever goToMap
        // does.
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "baidu");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "gaode");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The package for the chosen map type must be installed, and any other type is refused with a
     * message. Only then is the address taken from the url and opened through that app's URI
     * scheme.
     */
    private void goToMap(String url, String mapType) {
        if ("baidu".equals(mapType)) {
            if (!isInstalled("com.baidu.BaiduMap")) {
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        } else if ("gaode".equals(mapType)){
            if (!isInstalled("com.autonavi.minimap")) {
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }

        // An empty url ends the method silently after the install check.
        if(!StringUtils.isEmpty(url)){
            // 取 "=" 之后的部分并解码作为地址
            String result = url.substring(url.indexOf("=") + 1, url.length());
            // A malformed escape keeps the raw text as the address. Plus signs are kept as they are.
            String decode = "";
            try {
                decode = URLDecoder.decode(result.replace("+", "%2B"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                decode = result;
            }
            // A decoded value of exactly "mo" opens no map.
            if(!"mo".equals(decode)){
                Intent intent = new Intent();
                if ("baidu".equals(mapType)) {
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + decode));
                } else if ("gaode".equals(mapType)) {
                    intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname" + "&keywords=" + decode + "&dev=0"));
                }

                startActivity(intent);
            }
        }
    }

    /**
     * Scans all installed packages for an exact package-name match and returns false when the list
     * is null.
     */
    private boolean isInstalled(String pkgName)  {
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.equals(pkgName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
