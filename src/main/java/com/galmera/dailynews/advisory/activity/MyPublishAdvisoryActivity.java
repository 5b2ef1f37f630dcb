/*
 * Shows a pull-to-refresh, paged list of advisory entries fetched with
 * HttpProxy.userPublishAdvisory, ten per page, and opens PolicyAdvisoryDetailActivity by id when
 * an entry is tapped. onCreate wires the views and adapter, then calls onRefresh, which resets
 * pageNo to 1 and calls loadData. The adapter's load-more callback raises pageNo and calls
 * loadData for the next page. loadData parses each reply into UserAdvisoryBean and either replaces
 * or extends listBeans, the one list the adapter is always handed. The field pageNo is shared
 * state: loadListDataFail reads it to tell a first-page failure from a later-page one.
 */
package com.galmera.dailynews.advisory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.kennyc.view.MultiStateView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.adapter.UserAdvisoryAdapter;
import com.galmera.dailynews.advisory.bean.UserAdvisoryBean;
import com.galmera.dailynews.volunteer.utils.VolunteerRankDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyPublishAdvisoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private MultiStateView multiStateView;
    private UserAdvisoryAdapter adapter;
    /**
     * Backing list for the adapter: cleared and refilled on page-1 replies, appended to for later
     * pages, and passed to setNewData after each change.
     */
    private List<UserAdvisoryBean.DataBean.ListBean> listBeans;
    private Gson gson;
    /**
     * Last page requested, starting at 1. Inside loadData the parameter of the same name hides
     * this field, while loadListDataFail reads the field itself.
     */
    private int pageNo = 1;//页码
    private HttpProxy httpProxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_advisory);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("我的咨询");
        TextView toolbar_action = findViewById(R.id.toolbar_action);
        // The action item is hidden on this screen. PolicyAdvisoryActivity uses the same layout
        // and makes this item open this screen.
        toolbar_action.setVisibility(View.GONE);

        multiStateView = findViewById(R.id.multiStateView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // Converts 24 dp to pixels for the current display and uses it as the end offset of the
        // refresh spinner.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));

        ImageView loading_icon = findViewById(R.id.loading_icon);
        Glide.with(this)
                .asGif()
                .load(R.drawable.no_data)
                .into(loading_icon);

        // Must run before onRefresh at the end of onCreate, since loadData uses httpProxy, gson
        // and listBeans.
        initData();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new VolunteerRankDecoration(30, 30));
        adapter = new UserAdvisoryAdapter();
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it. The adapter shows it when its data is
        // empty.
        View inflate = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request and rolled back in loadListDataFail() on
                // failure, so a retry asks for the same page again.
                pageNo++;
                loadData(pageNo);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAdvisoryBean.DataBean.ListBean o = (UserAdvisoryBean.DataBean.ListBean) adapter.getItem(position);
                if (o != null) {
                    // Passes only the id, so the detail screen fetches the entry from the server
                    // and shows its author, time and reply status.
                    PolicyAdvisoryDetailActivity.getInstance(MyPublishAdvisoryActivity.this, o.getId());
                }
            }
        });

        // Called last because loadData needs multiStateView, swipeRefreshLayout and adapter to be
        // set already.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
    }

    private void loadData(final int pageNo) {
        // Every request, including load-more pages, switches to the loading state; both callbacks
        // switch back to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        httpProxy.userPublishAdvisory(String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String message) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // Only page-1 requests come from onRefresh, so only those stop the refresh
                // spinner.
                if (swipeRefreshLayout != null && pageNo == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                try {
                    UserAdvisoryBean userAdvisoryBean = gson.fromJson(message, new TypeToken<UserAdvisoryBean>() {}.getType());
                    // A reply counts as data only when the parsed bean, its data and its rows are
                    // all non-null and rows is not empty.
                    if (userAdvisoryBean != null && userAdvisoryBean.getData() != null && userAdvisoryBean.getData().getRows() != null && userAdvisoryBean.getData().getRows().size() > 0) {
                        if (pageNo == 1) {
                            listBeans.clear();
                            listBeans.addAll(userAdvisoryBean.getData().getRows());
                            adapter.setNewData(listBeans);
                        } else {
                            listBeans.addAll(userAdvisoryBean.getData().getRows());
                            adapter.setNewData(listBeans);
                        }
                        // getRecords is used as the total count. With 23 records and pages of 10,
                        // the list grows to 10, 20, then 23. The first two replies call
                        // loadMoreComplete; the third reaches 23 and ends load-more.
                        if (listBeans.size() >= userAdvisoryBean.getData().getRecords()) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page clears the list so the empty view shows. An empty
                        // later page ends load-more and leaves pageNo where it is.
                        if (pageNo == 1) {
                            listBeans.clear();
                            adapter.setNewData(listBeans);
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String message) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                if (swipeRefreshLayout != null && pageNo == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                loadListDataFail();
            }
        });
    }

    /**
     * A page-1 failure empties the list. On a later page, pageNo goes back by one and the adapter
     * shows its load-more failure state, so the next request asks for the same page.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            listBeans.clear();
            adapter.setNewData(listBeans);
        } else {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo);
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, MyPublishAdvisoryActivity.class);
        context.startActivity(intent);
    }

}
