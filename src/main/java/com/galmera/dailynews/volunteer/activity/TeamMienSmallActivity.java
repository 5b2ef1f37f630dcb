/*
 * Shows a two-column, paged, pull-to-refresh grid of team entries for the id and toolbar title
 * passed in the launching intent. onCreate finds the views, reads the extras through initData,
 * builds the adapter and then calls onRefresh, which resets pageNo to 1 and calls loadData.
 * Reaching the end of the list asks the adapter for the next page. loadData sends the fixed name,
 * the id, the page and a page size of 10, parses the reply into TeamMienBean, and either replaces
 * (page 1) or extends listBeans before handing it to the adapter. Failures go through
 * loadListDataFail, and tapping an item opens TeamDetailActivity with that item's id.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.SpaceItemDecoration;
import com.galmera.dailynews.volunteer.adapter.TeamMienLargeAdapter;
import com.galmera.dailynews.volunteer.bean.TeamMienBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者风采
 */

public class TeamMienSmallActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private View       emptyView;
    private String     id;
    private Toolbar    toolbar;
    private TextView   toolbarTitle;
    private TeamMienLargeAdapter           teamMienLargeAdapter;
    /**
     * Rows gathered across pages; cleared only when page 1 answers, and passed whole to setNewData
     * after every reply.
     */
    private List<TeamMienBean.DataBean.ListBean> listBeans;
    /**
     * Page last asked for, starting at 1; loadListDataFail reads this field, not the page the
     * failed request carried.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Fixed in initData and sent as the first request parameter.
     */
    private String name;

    private Gson gson;

    private HttpProxy httpProxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_mien_small);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarTitle = findViewById(R.id.toolbar_title);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // attaches it through setEmptyView.
        emptyView   = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);

        // toolbarTitle must already be found, since initData writes the intent's title into it;
        // httpProxy and gson created here are needed before onRefresh runs.
        initData();

        teamMienLargeAdapter = new TeamMienLargeAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 48));
        recyclerView.setAdapter(teamMienLargeAdapter);

        teamMienLargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request and rolled back on failure, so a
                // retry after loadMoreFail asks for the same page.
                pageNo++;
                loadData(pageNo);
            }
        }, recyclerView);

        teamMienLargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamMienBean.DataBean.ListBean item = (TeamMienBean.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    TeamDetailActivity.getInstance(TeamMienSmallActivity.this, item.getId());
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary);
        // Converts 24dp to pixels for this screen; at a density of 3.0 this gives 72 pixels, where
        // the refresh spinner stops.
        int distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());

        mSwipeRefreshLayout.setProgressViewOffset(false, 0, distance);
        // The first load takes the same page-1 path as a pull-to-refresh.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();

        listBeans = new ArrayList<>();
        name = "小队";

        Intent intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra("id");
            String mToolbarTitle = intent.getStringExtra("name");
            toolbarTitle.setText(mToolbarTitle);
        }


    }

    private void loadData(final int pageNo) {
        // Only page 1 drives the swipe spinner; later pages show progress through the adapter's
        // load-more footer.
        if (mSwipeRefreshLayout != null && pageNo == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        // The callbacks use the final parameter, so a refresh that resets the field meanwhile does
        // not change how this reply is handled.
        httpProxy.findVolunteerTeamByNamePageList(name, id, String.valueOf(pageNo), String.valueOf(pageSize), new ResponsStringData() {
            @Override
            public void success(String response) {
                if (mSwipeRefreshLayout != null && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                try {
                    // Only JsonSyntaxException is caught here; it is treated like a network
                    // failure.
                    TeamMienBean teamMienBean = gson.fromJson(response, new TypeToken<TeamMienBean>() {}.getType());
                    // A reply counts as data only when data and a non-empty list are present.
                    if (teamMienBean != null && teamMienBean.getData() != null && teamMienBean.getData().getList() != null && teamMienBean.getData().getList().size() > 0) {
                        if (pageNo == 1) {
                            listBeans.clear();
                            listBeans.addAll(teamMienBean.getData().getList());
                            teamMienLargeAdapter.setNewData(listBeans);
                        } else {
                            listBeans.addAll(teamMienBean.getData().getList());
                            teamMienLargeAdapter.setNewData(listBeans);
                        }

                        // The server's last-page flag ends paging; otherwise the footer is reset
                        // so the next scroll to the end asks again.
                        if (teamMienBean.getData().isIsLastPage()) {
                            teamMienLargeAdapter.loadMoreEnd(true);
                        } else {
                            teamMienLargeAdapter.loadMoreComplete();
                        }

                    }else {
                        // An empty reply on page 1 clears the grid and shows the empty view; on a
                        // later page it just means there is nothing more.
                        if (pageNo == 1) {
                            listBeans.clear();
                            teamMienLargeAdapter.setNewData(listBeans);
                            teamMienLargeAdapter.setEmptyView(emptyView);
                        }else {
                            teamMienLargeAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    loadListDataFail();
                }

            }

            @Override
            public void failure(String message) {
                if (mSwipeRefreshLayout != null && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                loadListDataFail();
            }
        });
    }

    private void loadListDataFail() {
        // On page 1 the rows already shown stay in place and only the empty view is set.
        if (pageNo == 1) {
            teamMienLargeAdapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            teamMienLargeAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Both the pull gesture and the first load in onCreate reset to page 1 here.
        pageNo = 1;
        loadData(pageNo);
    }


    /**
     * Starts this screen; "name" becomes the toolbar title and "id" is sent with every page
     * request.
     */
    public static void getInstance(Context context, String mToolbarTitle, String id){
        Intent intent = new Intent(context, TeamMienSmallActivity.class);
        intent.putExtra("name", mToolbarTitle);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
