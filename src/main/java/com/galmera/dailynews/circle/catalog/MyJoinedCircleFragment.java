/*
 * Lists the circles the current user has joined, loaded page by page. onRefresh resets the page
 * index to 1 and loads that page, and the adapter's load-more listener advances the index and
 * loads the next one. Both go through loadData: page 1 replaces the rows and drives the swipe
 * spinner, while later pages append. The size of each response decides whether more pages may
 * follow. The first load starts when onActivityCreated ends by calling onRefresh.
 */
package com.galmera.dailynews.circle.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.bean.MyCircle;
import com.galmera.dailynews.circle.detail.CircleDetailActivity;

/**
 * 我加入的圈子
 */
public class MyJoinedCircleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;

    private HttpProxy httpProxy;
    private Gson gson;

    private MyCircleAdapter circleDetailAdapter;

    /**
     * 1-based number of the last page requested. Refresh, load-more and the failure rollback all
     * share it.
     */
    private int index = 1;
    /**
     * Rows per page. A response with at least this many rows means another page may exist.
     */
    private int pageSize = 10;

    public static MyJoinedCircleFragment newInstance() {
        return new MyJoinedCircleFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_circle, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup)recyclerView.getParent(), false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        circleDetailAdapter = new MyCircleAdapter();
        circleDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCircle.DataBean dataBean = (MyCircle.DataBean)adapter.getItem(position);
                // A position with no item yields null, and the tap then does nothing.
                if (null != dataBean) {
                    Intent intent = new Intent(requireContext(), CircleDetailActivity.class);
                    intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                    intent.putExtra("circleId", dataBean.getId());
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(circleDetailAdapter);

        circleDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request; a failed page is rolled back, so a
                // retry asks for the same page.
                index++;
                loadData(index, pageSize);
            }
        }, recyclerView);

        // The spinner uses the primary color for all four animation steps. It animates from offset
        // 0 to 24 dp, converted to pixels for the current screen.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置进度动画的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        //设置整个SwipeRefreshLayout开始时的偏移，是它从0 位置开始动画
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Triggers the first load of page 1, with the spinner showing.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    /**
     * 获取我加入的圈子
     * @param pageNum pageNum
     * @param pageSize pageSize
     */
    private void loadData(final int pageNum, final int pageSize) {
        // Only page 1 shows the spinner, so a load-more request does not pull down the refresh
        // indicator.
        if (null != mSwipeRefreshLayout && pageNum == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.userMyCircle(LoginKeyUtil.getBizUserId(), String.valueOf(pageNum),
            String.valueOf(pageSize), new ResponsStringData() {
                @Override
                public void success(String data) {
                    if (null != mSwipeRefreshLayout && pageNum == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    MyCircle myCircle = gson.fromJson(data, new TypeToken<MyCircle>(){}.getType());
                    // Example with pageSize 10: page 1 returning 10 rows replaces the list and
                    // calls loadMoreComplete, so scrolling to the end asks for page 2. If page 2
                    // then returns 4 rows, they are appended and loadMoreEnd stops further
                    // requests.
                    if (null != myCircle && null != myCircle.getData() && myCircle.getData().size() > 0) {
                        if (pageNum == 1) {
                            circleDetailAdapter.replaceData(myCircle.getData());
                        } else {
                            circleDetailAdapter.addData(myCircle.getData());
                        }
                        if (myCircle.getData().size() >= pageSize) {
                            circleDetailAdapter.loadMoreComplete();
                        } else {
                            circleDetailAdapter.loadMoreEnd();
                        }
                        circleDetailAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears the rows in place and shows the empty view.
                        // An empty later page only ends load-more.
                        if (pageNum == 1) {
                            circleDetailAdapter.getData().clear();
                            circleDetailAdapter.setEmptyView(emptyView);
                        } else {
                            circleDetailAdapter.loadMoreEnd();
                        }
                        circleDetailAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void failure(String msg) {
                    if (null != mSwipeRefreshLayout && pageNum == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    if (pageNum == 1) {
                        circleDetailAdapter.setEmptyView(emptyView);
                    } else {
                        // The rollback applies only while index still points at the failed page.
                        // If a refresh reset index to 1 in the meantime, a late failure of page 3
                        // leaves index at 1.
                        if (index == pageNum) {
                            index--;
                        }
                        circleDetailAdapter.loadMoreFail();
                    }
                    circleDetailAdapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public void onRefresh() {

        //这里一般都会从网络重新获取数据
        index = 1;
        // Page 1 replaces rather than appends, so a pull-to-refresh drops the rows from earlier
        // pages.
        loadData(index, pageSize);
    }
}
