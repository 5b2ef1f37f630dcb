/*
 * Shows a refreshable, load-more list of news rows requested ten per page through
 * httpProxy.hotKnock, and plays or opens items when tapped. onCreate binds the views, registers
 * with EventBus, takes the uiSuperPlayerView from App and points it at this activity, sets up the
 * adapter over homeNews and requests page 1. The page field is raised by load-more, reset by
 * refresh and lowered again on failure; each reply clears homeNews on page 1 and otherwise appends
 * rows. setSuperPlayer, the adapter's player callback, tracks which row holds the player.
 * isFullscreen and oldPosition decide what onPause does, and an EventBus start message resumes
 * playback at a given position.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.FullscreenActivity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotKnockActivity extends BasicActivity implements BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadmoreListener, ListAdapter.SuperPlayerInterface {
    @BindView(value = R.id.tv_title)
    TextView tv_title;
    @BindView(value = R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(value = R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    protected HttpProxy httpProxy = new HttpProxy();
    /**
     * Passed to the adapter constructor and afterward only changed in place by loadData, followed
     * by notifyDataSetChanged; onItemClick reads positions from this list directly.
     */
    private List<HomeMultiItemEntity> homeNews = new ArrayList<HomeMultiItemEntity>();
    /**
     * Index of the last page requested, not of the last page received; onLoadmore raises it before
     * the request, and failure lowers it again.
     */
    private int page = 1;
    private uiSuperPlayerView super_player;
    private ListAdapter adapter;
    /**
     * -1 means no row is recorded as holding the player. setSuperPlayer records a row here, and
     * onPause sets it back to -1 unless the screen is going full screen.
     */
    private int oldPosition = -1;//旧位置
    /**
     * Set true by setFullscreen and false by the EventBus start message; while it is true, onPause
     * neither resets oldPosition nor pauses the player.
     */
    private boolean isFullscreen;
    SuperPlayerModel playerModel;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setEnableLastTime(false);
                return classicsHeader;//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
                classicsFooter.setFinishDuration(200);
                return classicsFooter;
            }
        });
    }

    /**
     * 返回
     *
     * @param v
     */
    @OnClick(value = R.id.back_can)
    void back(View v) {
        finish();
    }

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, HotKnockActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock_hot);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onRefreshing keeps receiving events
        // for the whole life of the activity, including while it is paused.
        EventBus.getDefault().register(this);
        tv_title.setText("热门爆料");
        // The player view comes from App rather than from this layout, and the following four
        // calls point it at this activity and set its display options.
        super_player = App.getInstance().getSuperPlayerView();
        super_player.isShowFullScreen(true);
        super_player.setActivity(HotKnockActivity.this);
        super_player.setContext(HotKnockActivity.this);
        super_player.setSmallBackShow(false);
        initRecycleView();
        // Every branch of the loadData callbacks calls dismissProgress, so this spinner closes
        // whether the first load succeeds, fails or is past the total.
        showProgress();
        loadData(1);
    }

    private void initRecycleView() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HotKnockActivity.this));
        // Anonymous subclass whose only change is an empty lazyRefresh.
        adapter = new ListAdapter(homeNews, false, "", null) {
            @Override
            public void lazyRefresh() {
            }
        };
        adapter.setOnItemClickListener(this);
        adapter.setActivity(HotKnockActivity.this);
        adapter.setSuperPlayerInterface(HotKnockActivity.this);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadData(final int pageIndex) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNo", pageIndex + "");
        map.put("pageSize", "10");
        ResponsJsonObjectData back = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                // When the requested page is above the returned total, nothing is added and
                // load-more is switched off until onRefresh turns it back on. For example, with a
                // total of 3, a load-more for page 4 leaves homeNews as it was.
                int total = rn.getData().getTotal();
                if (pageIndex > total) {
                    mSmartRefreshLayout.setLoadmoreFinished(true);
                    dismissProgress();
                    mSmartRefreshLayout.finishLoadmore();
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    List<Rows> rows = rn.getData().getRows();
                    if (pageIndex == 1) {
                        homeNews.clear();
                    }
                    //以下是解决加载更多出现重复元素的问题
                    Set<String> set = new LinkedHashSet<>();
                    // A null or empty rows list adds nothing, but the progress, adapter refresh
                    // and finish calls below still run.
                    if (rows != null && rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            Rows rows1 = rows.get(i);
                            String key = rows1.getId() + rows1.getCreateDate() + rows1.getTitle();
                            boolean result = set.add(key);
                            if (result) {
                                homeNews.add(rows.get(i));
                            }
                        }
                    }
                    // The progress, refresh and load-more states are ended on both branches and
                    // in failure.
                    dismissProgress();
                    adapter.notifyDataSetChanged();
                    mSmartRefreshLayout.finishLoadmore();
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void failure(String msg) {
                // Rolls back the increment made by onLoadmore: a failed request for page 3 sets
                // page back to 2, so the next load-more asks for page 3 again. A failed page-1
                // request leaves page at 1.
                if (pageIndex > 1) {
                    page = pageIndex - 1;
                }
                dismissProgress();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
        };
        httpProxy.hotKnock(map, back);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is raised before the request and lowered again if the request fails.
        page += 1;
        loadData(page);
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Re-enables load-more, which loadData may have switched off once the requested page
        // passed the total.
        mSmartRefreshLayout.setLoadmoreFinished(false);
        loadData(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // loadData adds only Rows to homeNews, so this cast holds for every item that this screen
        // adds.
        Rows rows = (Rows) homeNews.get(position);
        // Item types 3, 14, 15 and 18 open NewsPlayerActivity with a SuperPlayerModel built from
        // the row's title and titleFilePath; every other type goes to
        // UiNavigateUtil.startDetailActivity.
        if (rows.getItemType() == 3 || rows.getItemType() == 14 || rows.getItemType() == 15
                || rows.getItemType() == 18) {
            uiSuperPlayerView mSuperPlayerView = super_player;
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = rows.getTitle();
            model.url = rows.getTitleFilePath();
            // The shared player is given the row and its list position before the player activity
            // starts.
            mSuperPlayerView.setPosition(position);
            mSuperPlayerView.setRows(rows);
            Intent intent = new Intent(HotKnockActivity.this, NewsPlayerActivity.class);
            intent.putExtra("FROM", "");
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            intent.putExtra("tabId", "");
            // Playback in the player activity is passed a start time of 0.
            intent.putExtra("CurrentPlaybackTime", 0.0f);
            intent.putExtra("SuperPlayerModel", model);
            if (rows != null) {
                // Only types 14 and 18 also receive a title extra; the other extras below are
                // added for all four player types.
                if (rows.getItemType() == 14 || rows.getItemType() == 18) {
                    intent.putExtra("title", rows.getTitle());
                }
                intent.putExtra("createUserName", rows.getCreateUser());
                intent.putExtra("userIcon", rows.getCreateUserPhoto());
                intent.putExtra("createDate", rows.getCreateDate());
                intent.putExtra("isFoll", rows.getFollowNumber());
                intent.putExtra("url", rows.getTitleFilePath());
            }
            startActivity(intent);
            //已读标记缓存
            CacheManager.getInstance().saveNewDetail(rows.getId());
            rows.setReaded(true);
            adapter.notifyItemChanged(position);
        } else {
            UiNavigateUtil.startDetailActivity(HotKnockActivity.this, rows, null);
        }
    }

    /**
     * 从全屏切换后，调用APP页面中断状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(EventBussBean eventBussBean) {
        // Only the start state is handled. The message is cast to a float, which needs getMessage
        // to hold a Float object.
        if (eventBussBean.getState() == EventBussBean.ACTIVITY_MSG_START) { //跳转过来后直接恢复播放
            if (super_player != null) {
                Log.e("isFullscreen", "START");
                isFullscreen = false;
                float position = (float) eventBussBean.getMessage();
                super_player.seekPlay(position);
            }
        }
    }

    /**
     * 先设置的oldPosition数据 再点击的oldPosition数据
     *
     * @param uiSuperPlayerView
     * @param oldPosition
     */
    @Override
    public void setSuperPlayer(uiSuperPlayerView uiSuperPlayerView, Rows rows, int oldPosition) {
        // The player reference is replaced on every call, so later calls to onPause, onDestroy and
        // onRefreshing act on the view passed here.
        super_player = uiSuperPlayerView;

        // On the first call the field is -1, so the position is only recorded. After that, a
        // different position sets the old row's flag to "1" and redraws it, while the same
        // position sets "2" without a redraw. For example, with the field at 2, a call with 5
        // marks item 2 and sets the field to 5.
        if (this.oldPosition != -1) {//是否是第一次
            //同一个adapter
            if (this.oldPosition != oldPosition && adapter.getItem(this.oldPosition) instanceof Rows) {//下面避免数据错乱
                ((Rows) adapter.getItem(this.oldPosition)).setSuperPlayer("1");
                adapter.notifyItemChanged(this.oldPosition);
            } else if (adapter.getItem(this.oldPosition) instanceof Rows) {
                ((Rows) adapter.getItem(this.oldPosition)).setSuperPlayer("2");
            }
        }
        this.oldPosition = oldPosition;
    }

    @Override
    public void volunteerFollow(String followNum, int position, int isFollow) {

    }

    /**
     * Uses the player's current model and playback time when the player has a model, and otherwise
     * builds a model from the row with time 0. Both are read before resetPlayer runs, so
     * FullscreenActivity receives the values from before the reset. isFullscreen is set true so
     * that the onPause that follows keeps oldPosition and does not pause the player.
     */
    public void setFullscreen(uiSuperPlayerView uiSuperPlayerView, Rows rowsList, int oldPosition) {
        super_player = uiSuperPlayerView;
        isFullscreen = true;//用于判断是否是从全屏跳转过来的
        Log.e("isFullscreen", "isFullscreen");
        float CurrentPlaybackTime = 0.0f;
        if (super_player != null && super_player.getModelV3() != null) {
            playerModel = super_player.getModelV3();
            CurrentPlaybackTime = super_player.getCurrentPlaybackTime();
        } else {
            playerModel = new SuperPlayerModel();
            playerModel.title = rowsList.getTitle();
            playerModel.url = rowsList.getTitleFilePath();
        }
        super_player.resetPlayer();
        FullscreenActivity.getInstance(HotKnockActivity.this, CurrentPlaybackTime, playerModel, rowsList, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On an ordinary pause, the recorded row is cleared and the player is paused; neither
        // happens while switching to full screen.
        if (!isFullscreen) {
            oldPosition = -1;
            if (super_player != null)
                super_player.onPause();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the player view taken from App and ends the EventBus registration made in
        // onCreate.
        super.onDestroy();
        if (super_player != null)
            super_player.release();
        EventBus.getDefault().unregister(this);
    }
}
