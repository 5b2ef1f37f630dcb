/*
 * Shows the volunteer team list with paging. onCreate sets up the toolbar, turns on both pull
 * directions and loads page 1. loadDatas requests pageNo with pageSize 10, replaces the rows on
 * page 1 and appends them on later pages, and sets lastPage once the rows held reach the server's
 * total. Pull-down resets to page 1. Pull-up advances pageNo unless lastPage is set. A failed or
 * rejected page steps pageNo back, so the same page is requested again. A row tap opens
 * TeamDetailActivity with that row's id.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.adapter.TeamListAdapter;
import com.galmera.dailynews.volunteer.bean.TeamList;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿团队列表：a tap opens the team's detail.
 */
public class TeamListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    private PullToRefreshRecyclerView mRecycleView;
    private TeamListAdapter teamListAdapter;
    private HttpProxy httpProxy;
    /**
     * 1-based page last requested; it is advanced before a pull-up request and stepped back when
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * True once the adapter holds at least total rows; it blocks further pull-up requests until a
     * pull-down resets it.
     */
    private boolean lastPage;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, TeamListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("志愿团队");
        httpProxy = new HttpProxy();
        mRecycleView = (PullToRefreshRecyclerView) findViewById(R.id.mRecycleView);
        // BOTH lets this one listener receive pull-down refresh as well as pull-up load-more.
        mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecycleView.setOnRefreshListener(this);
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        teamListAdapter = new TeamListAdapter(new ArrayList<TeamList.DataBean.ListBean>());
        mRecycleView.getRefreshableView().setAdapter(teamListAdapter);
        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is skipped, so a detail screen is never opened without an id.
                TeamList.DataBean.ListBean bean = (TeamList.DataBean.ListBean) adapter.getItem(position);
                if (bean != null) {
                    TeamDetailActivity.getInstance(TeamListActivity.this, bean.getId());
                }
            }
        });
        loadDatas();
    }

    private void loadDatas() {
        // Every path out of both callbacks calls cancel() to match this show(this).
        show(this);
        // Page number and size are sent as strings; the third argument is passed as null.
        httpProxy.volunteerTeamList(pageNo + "", pageSize + "", null, new ResponsJsonObjectData<TeamList>() {
            @Override
            public void success(TeamList teamList) {
                cancel();
                // The pull gesture is completed on every response, including ones that carry no
                // rows.
                mRecycleView.onRefreshComplete();
                if (teamList != null && teamList.getStatus() == 200 && teamList.getData() != null) {
                    TeamList.DataBean data = teamList.getData();
                    List<TeamList.DataBean.ListBean> list = data.getList();
                    // Page 1 replaces the rows, later pages append to them.
                    if (pageNo == 1) {
                        teamListAdapter.getData().clear();
                    }
                    if (list != null) {
                        teamListAdapter.addData(list);
                    }
                    teamListAdapter.notifyDataSetChanged();
                    // For example, with a total of 23 and pageSize 10, pages 1 and 2 leave 20 rows
                    // and lastPage false, and page 3 brings the count to 23 and sets it true.
                    lastPage = teamListAdapter.getData().size() >= data.getTotal();
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void failure(String message) {
                cancel();
                mRecycleView.onRefreshComplete();
                ToastUtil.show(message);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Resetting lastPage here is what reopens pull-up after the list has been exhausted.
        pageNo = 1;
        lastPage = false;
        loadDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (lastPage) {
            // Nothing is requested, but the pull is still completed so the gesture ends.
            pullToRefreshBase.onRefreshComplete();
        } else {
            pageNo++;
            loadDatas();
        }
    }
}
