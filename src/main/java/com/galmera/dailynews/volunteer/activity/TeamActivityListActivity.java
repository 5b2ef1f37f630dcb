/*
 * Shows a paged, pull-to-refresh list of activities for the id passed in the launching intent, and
 * plays a row's video inline when its play image is tapped. onCreate reads the id, builds the list
 * and fetches page 1; pull-down sets pageNo back to 1 and reloads, while pull-up moves to the next
 * page unless the last response set lastPage. pageNo and lastPage are shared between the two pull
 * callbacks and the response handler. A single uiSuperPlayerView is moved into whichever row is
 * tapped, taken out of a row when that row leaves the window, and paused, resumed and released
 * along with the activity.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.FullscreenActivity_;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.NetWorkUtil.NetworkType;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.adapter.TeamActivityListAdapter;
import com.galmera.dailynews.volunteer.bean.TeamActivityList;
import com.galmera.dailynews.volunteer.bean.TeamActivityList.DataBean;
import com.galmera.dailynews.volunteer.bean.TeamActivityList.DataBean.ListBean;

import java.util.List;

public class TeamActivityListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Back button container; the generated binding fills it and sends its clicks to onViewClicked.
     */
    @BindView(R.id.back_can)
    LinearLayout backCan;

    /**
     * Static launcher; onCreate reads the id back under the same "id" key, so the two keys must
     * stay equal.
     */
    public static void getInstance(Context context, String id){
        Intent intent = new Intent(context,TeamActivityListActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRefreshReylerView;
    /**
     * Created in initRecylerView before loadDatas runs, because the response handler writes into
     * it.
     */
    private TeamActivityListAdapter teamListAdapter;

    /**
     * 1-based page index sent to the server; for example, two pull-ups after the first load
     * request pages 2 and 3.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private String id;
    /**
     * Copied from the latest response that carried data; while it is true, pull-up sends no
     * request, and only pull-down sets it back to false.
     */
    private boolean lastPage;

    /**
     * The one shared inline player; it is moved from row to row rather than created for each row.
     */
    private uiSuperPlayerView super_player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_activity_list);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        setSwipeBackEnable(false);

        // Binding must come before initRecylerView, or mRefreshReylerView is still null when it is
        // used.
        ButterKnife.bind(this);

        if (getIntent() != null){
            id = getIntent().getStringExtra("id");
        }

        initRecylerView();
        loadDatas();
    }

    /**
     * Requests page pageNo. The list is touched only when status is 200 and the data holds a
     * non-null list; on failure or another status a later page steps pageNo back.
     */
    private void loadDatas() {
        show(this);
        httpProxy.teamActivityList(pageNo + "", pageSize + "", id, new ResponsJsonObjectData<TeamActivityList>() {
            @Override
            public void success(TeamActivityList teamActivityList) {
                // cancel() hides the progress that show(this) opened, before the result is read.
                cancel();
                try {
                    if (teamActivityList != null && teamActivityList.getStatus() == 200) {
                        DataBean dataBean = teamActivityList.getData();

                        if (dataBean != null) {
                            lastPage = dataBean.isIsLastPage();

                            List<ListBean> teamArticleList = dataBean.getList();
                            if (teamArticleList != null) {
                                // Clearing only for page 1 makes a pull-down replace the list,
                                // while later pages are appended after the rows already shown.
                                if (pageNo == 1) {
                                    teamListAdapter.getData().clear();
                                    teamListAdapter.notifyDataSetChanged();
                                }
                                teamListAdapter.addData(teamArticleList);
                                // The pull handlers have already ended the pull indicator before
                                // calling loadDatas, so this call only repeats that.
                                mRefreshReylerView.onRefreshComplete();
                            }
                        }

                    } else if (pageNo > 1) {
                        pageNo--;
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is only printed, and the list stays
                    // as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                cancel();
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void initRecylerView() {
        // BOTH turns on pull-down, which reloads, and pull-up, which loads the next page; each
        // goes to its own callback below.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);

        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        // One span lays the rows out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        RecyclerView recyclerView = mRefreshReylerView.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data, so the empty view shows until the first page is added.
        teamListAdapter = new TeamActivityListAdapter(null);
        teamListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        recyclerView.setAdapter(teamListAdapter);

        super_player = new uiSuperPlayerView(this);

        teamListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped view's id decides the action, and only the play image is handled.
                ListBean listBean = (ListBean) adapter.getItem(position);

                int id = view.getId();
                try {
                    if (id == R.id.image_play) {
                        final ImageView play = (ImageView) view;
                        String videoPath = listBean.getVideoPath();
                        final SuperPlayerModel model = new SuperPlayerModel();
                        // If the video path is empty, url and title stay unset on the model, and
                        // only the cover can be filled in.
                        if (!TextUtils.isEmpty(videoPath)) {
                            model.url = videoPath;
                            model.title = Html.fromHtml(listBean.getTitle() == null ? "" : listBean.getTitle()).toString();
                        }
                        if (!StringUtils.isEmpty(listBean.getVideoCoverUrl())) {
                            model.imgUrl = listBean.getVideoCoverUrl();
                        }

                        // A view can have just one parent, so the player is first taken out of the
                        // row that last held it before it is added to the new row.
                        ViewParent parent = super_player.getParent();
                        if (parent != null) {
                            ViewGroup group = (ViewGroup) parent;
                            group.removeView(super_player);
                        }

                        // The player is attached only when the play image sits directly inside a
                        // RelativeLayout; otherwise it is left with no row.
                        if (play.getParent() instanceof RelativeLayout) {
                            RelativeLayout rl_player = (RelativeLayout) play.getParent();
                            rl_player.addView(super_player);
                        }
                        // release and resetPlayer stop whatever the previous row was playing
                        // before the new model starts.
                        super_player.release();
                        super_player.resetPlayer();
                        super_player.playWithModel(model);
                        super_player.setSmallBackShow(false);//false显示界面，true隐藏界面
                        // Each tap sets a new listener on the small controller, replacing the
                        // previous one.
                        super_player.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                            // 根据是否持续播放来决定继续加载动图及背景颜色
                            @Override
                            public void onPlay(boolean isPlaying) {
                                super_player.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                                super_player.mVodControllerSmall.showSmallBackground(isPlaying);
                            }
                        });

                        // 展示全屏
                        ImageView mIvFullScreen = (ImageView) super_player.findViewById(R.id.iv_fullscreen);
                        // The fullscreen button reuses this tap's model and passes 0.0F, an empty
                        // Rows and false to FullscreenActivity_.
                        mIvFullScreen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FullscreenActivity_.getInstance(TeamActivityListActivity.this, 0.0F, model, new Rows(), false);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });

        // Only detaching matters here; attaching does nothing.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    // When a row leaves the window, any player inside its rl_player is removed and
                    // reset, so video does not keep playing in a row that is off screen.
                    RelativeLayout rl_player = (RelativeLayout) view.findViewById(R.id.rl_player);

                    if (rl_player != null) {
                        int childCount = rl_player.getChildCount();

                        for (int i = 0; i < childCount; i++) {
                            if (rl_player.getChildAt(i) instanceof uiSuperPlayerView) {
                                uiSuperPlayerView smallSuperView = (uiSuperPlayerView) rl_player.getChildAt(i);

                                ViewParent parent = smallSuperView.getParent();

                                if (parent != null) {
                                    ViewGroup group = (ViewGroup) parent;
                                    group.removeView(smallSuperView);
                                }
                                smallSuperView.resetPlayer();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only the back container is bound to this handler, and it finishes the activity.
     */
    @OnClick(R.id.back_can)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network the pull is ended and a toast is shown, with no request sent, so pageNo
        // and lastPage stay as they were.
        NetworkType type = NetWorkUtil.getNetStatus(this);
        if (type == NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // The pull indicator is ended right away rather than when the response comes back.
            refreshView.onRefreshComplete();
            lastPage = false;
            pageNo = 1;
            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        NetworkType type = NetWorkUtil.getNetStatus(this);
        if (type == NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();

            // On the last page the pull simply ends; otherwise pageNo is raised first so loadDatas
            // asks for the next page, and a failed request lowers it again.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player follows the activity's lifecycle, so playback pauses and resumes with the
        // screen.
        super_player.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        super_player.onPause();
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears the activity down.
        super_player.release();
        super.onDestroy();
    }

}
