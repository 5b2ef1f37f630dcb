/*
 * Shows an order list that loads ten rows per page from httpProxy.peopleOrderList. onCreate builds
 * the toolbar and list, then requests page 1. Pull-down resets pageNo to 1 and reloads; pull-up
 * advances pageNo while fewer rows are shown than the server's total. Each response goes through
 * initData's callback, which replaces the rows for page 1, appends them for later pages and ends
 * the refresh indicator. pageNo, allSize and the adapter's rows are the state that the request
 * callback and the two pull handlers share.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.volunteer.adapter.PeopleOrderAdapter;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;

import java.util.List;

/**
 * 需求志愿者订单列表
 */
public class PeopleOrderActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    //需求方发布的订单列表
    private PullToRefreshRecyclerView mRecycleView;
    /**
     * Created with no data, so the empty layout shows until rows arrive; tapping a row opens the
     * detail screen with that row's DataBean.
     */
    private PeopleOrderAdapter adapter;
    /**
     * Page last requested: pull-down sets it to 1, pull-up increments it before requesting, and a
     * failed request for a later page steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total count from the last successful response that carried a list; it is 0 until one
     * arrives, so a pull-up before then takes the all-loaded branch.
     */
    private int allSize ;
    /**
     * Starts this screen with no extras; all its data comes from the network.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PeopleOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_order);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        initView();
        initRecylerView();
        initData(pageNo);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecycleView = findViewById(R.id.mRecycleView);
    }


    private void initRecylerView() {
        // BOTH enables pull-down and pull-up, which call onPullDownToRefresh and onPullUpToRefresh
        // on this activity.
        mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecycleView.setOnRefreshListener(this);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.getRefreshableView().setLayoutManager(layoutManager);
        adapter = new PeopleOrderAdapter(null);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        mRecycleView.getRefreshableView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PeopleOrderList.DataBean item = (PeopleOrderList.DataBean) adapter.getItem(position);
                PeopleOrderDetailActivity.getInstance(PeopleOrderActivity.this, item);
            }
        });
    }

    /**
     * The parameter shadows the field, so the callbacks compare and roll back using the page this
     * request was made for, and they write the field only through PeopleOrderActivity.this.
     */
    private void initData(final int pageNo) {
        httpProxy.peopleOrderList( pageNo+"", pageSize+"", new ResponsJsonObjectData<PeopleOrderList>() {
            @Override
            public void success(PeopleOrderList result) {
                if (result != null) {
                    try {
                        if (result.getStatus()==200) {
                            List<PeopleOrderList.DataBean> list = result.getData().getList();
                            if (list!=null){
                                // Refreshed on every successful page, so a total that changes on
                                // the server is picked up by the next response.
                                allSize = result.getData().getTotal();
                                // An empty first page clears the rows; the refresh indicator is
                                // ended on this path and on a non-200 status, but not on an exception.
                                // Only a first-page load replaces the rows; this is what a
                                // pull-down reset of pageNo to 1 relies on.
                                if (pageNo == 1) {
                                    //清除原有数据
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // Later pages append; for example, with a total of 23 and pageSize
                                // 10, pages 1, 2 and 3 leave 10, 20 and 23 rows.
                                if (list.size() > 0) {
                                    adapter.addData(list);
                                }
                                mRecycleView.onRefreshComplete();
                            }

                        } else {
                            ToastUtil.show(result.getMessage());
                            mRecycleView.onRefreshComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String msg) {
                // Ends the refresh indicator on network failure; pageNo is rolled back, so a
                // failed pull-up retries that page on the next attempt.
                if (pageNo > 1) {
                    PeopleOrderActivity.this.pageNo = pageNo - 1;
                }
                mRecycleView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else {
            pageNo = 1;
            initData(pageNo);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else if (adapter.getItemCount() >= allSize) {
            ToastUtil.show("已加载全部内容");
            mRecycleView.onRefreshComplete();
        } else if (allSize > adapter.getItemCount()) {
            pageNo++;
            initData(pageNo);
        }
    }
}
