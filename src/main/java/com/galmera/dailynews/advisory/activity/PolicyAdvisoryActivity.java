/*
 * Shows a pull-to-refresh, paged list of policy advisory entries fetched with
 * HttpProxy.fetchPolicyAdvisoryList, ten per page. Tapping an entry hands the whole entry to
 * PolicyAdvisoryDetailActivity, and the toolbar action opens MyPublishAdvisoryActivity. onCreate
 * builds the views and adapter and ends with onRefresh, which loads page 1. Load-more raises
 * pageNo and loads the next page. Each reply is parsed into PolicyAdvisoryBean and merged into
 * listBeans, the one list given to the adapter. The pageNo field is shared between the load-more
 * callback, onRefresh and loadListDataFail.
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
import com.galmera.dailynews.advisory.adapter.PolicyAdvisoryAdapter;
import com.galmera.dailynews.advisory.bean.PolicyAdvisoryBean;

import java.util.ArrayList;
import java.util.List;

public class PolicyAdvisoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private MultiStateView multiStateView;
    private PolicyAdvisoryAdapter adapter;
    /**
     * Rows shown by the adapter: replaced on page 1, extended on later pages, and re-set on the
     * adapter after every change.
     */
    private List<PolicyAdvisoryBean.DataBean.ListBean> listBeans;
    private Gson gson;
    /**
     * Current page, starting at 1. loadData's own parameter shadows it in the callbacks, while
     * loadListDataFail uses this field.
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
        TextView toolbar_action = findViewById(R.id.toolbar_action);
        // The action item is the route from this list to MyPublishAdvisoryActivity.
        toolbar_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPublishAdvisoryActivity.getInstance(PolicyAdvisoryActivity.this);
            }
        });

        ImageView loading_icon = findViewById(R.id.loading_icon);
        Glide.with(this)
                .asGif()
                .load(R.drawable.no_data)
                .into(loading_icon);

        multiStateView = findViewById(R.id.multiStateView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // The spinner's end offset is 24 dp converted to pixels with the display metrics.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));

        // Must come before onRefresh, because loadData relies on httpProxy, gson and listBeans.
        initData();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new PolicyAdvisoryAdapter();
        // attachToRoot false gives the empty view the parent's layout params without adding it
        // there. The adapter displays it while its data is empty.
        View inflate = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request and lowered again if the request fails.
                // Only a refresh puts it back to 1.
                pageNo++;
                loadData(pageNo);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PolicyAdvisoryBean.DataBean.ListBean o = (PolicyAdvisoryBean.DataBean.ListBean) adapter.getItem(position);
                if (o != null) {
                    // Passes the full entry, so the detail screen shows it without a request and
                    // shows its submit button.
                    PolicyAdvisoryDetailActivity.getInstance(PolicyAdvisoryActivity.this, o);
                }
            }
        });

        // Last step of onCreate, since loading needs the adapter, swipeRefreshLayout and
        // multiStateView in place.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
    }

    private void loadData(final int pageNo) {
        // Each page, not just the first, puts multiStateView into its loading state until a
        // callback returns it to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        httpProxy.fetchPolicyAdvisoryList(String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String message) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // Only page-1 loads start from a refresh, so only they end the spinner.
                if (swipeRefreshLayout != null && pageNo == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                try {
                    PolicyAdvisoryBean policyAdvisoryBean = gson.fromJson(message, new TypeToken<PolicyAdvisoryBean>() {}.getType());
                    // Data is used only when the bean, its data and a non-empty rows list are all
                    // present.
                    if (policyAdvisoryBean != null && policyAdvisoryBean.getData() != null && policyAdvisoryBean.getData().getRows() != null && policyAdvisoryBean.getData().getRows().size() > 0) {
                        if (pageNo == 1) {
                            listBeans.clear();
                            listBeans.addAll(policyAdvisoryBean.getData().getRows());
                            adapter.setNewData(listBeans);
                        } else {
                            listBeans.addAll(policyAdvisoryBean.getData().getRows());
                            adapter.setNewData(listBeans);
                        }
                        // Load-more ends once the list holds at least getRecords entries. For
                        // example, with 10 records the first page already holds 10 and ends it at
                        // once; with 15, page 1 calls loadMoreComplete and page 2 reaches 15 and
                        // ends it.
                        if (listBeans.size() >= policyAdvisoryBean.getData().getRecords()) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // With no rows, page 1 shows the empty view and a later page ends
                        // load-more; pageNo is not lowered here.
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
     * Page 1: the list is emptied. Later pages: pageNo is stepped back and the adapter shows its
     * load-more failure state, so a retry requests the same page.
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
     * Launches this screen from any Context; no extras are needed.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PolicyAdvisoryActivity.class);
        context.startActivity(intent);
    }

}
