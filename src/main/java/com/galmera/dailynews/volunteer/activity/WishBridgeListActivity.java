/*
 * Shows a paged two-column grid of wish items from the server, where pull-down reloads from page
 * one and pull-up appends the next page. onCreate sets up the list and starts the first load.
 * loadDatas requests page pageNo of size pageSize and either replaces the grid (page 1) or appends
 * to it. The pull handlers move pageNo before calling loadDatas, and the response handlers step it
 * back when a later page adds nothing, so pageNo matches the last page actually shown. lastPage is
 * derived from the server's total and stops further pull-ups.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.volunteer.adapter.WishListAdapter;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

import java.util.List;

public class WishBridgeListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {


    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRefreshReylerView;
    @BindView(R.id.mRActivityRule)
    TextView mRActivityRule;
    @BindView(R.id.image_right)
    ImageView imageRight;

    /**
     * One-based page number sent with each request. Pull-up advances it and pull-down resets it to
     * 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private WishListAdapter wishListAdapter;
    /**
     * Set once the adapter holds at least the server-reported total. It blocks pull-up loads until
     * a pull-down clears it.
     */
    private boolean lastPage;


    /**
     * Launches this screen from any context and passes no extras.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, WishBridgeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // so title removal and fullscreen come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.translucent);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_bridge_list);
        ButterKnife.bind(this);
        // The adapter must exist before loadDatas runs, because the response callback writes into
        // it.
        initRecylerView();
        loadDatas();
    }

    private void loadDatas() {
        show(this);
        httpProxy.wishBridgeList(pageNo + "", pageSize + "", new ResponsJsonObjectData<WishBridgeList>() {
            @Override
            public void success(WishBridgeList data) {
                cancel();
                // Stays false unless a non-empty list was added, so an error code, an empty list
                // or a thrown exception all leave it false.
                boolean loaded = false;
                try {
                    if (data != null && data.getCode() == 0) {
                        final List<WishBridgeList.DataBean> list = data.getData().getList();
                        boolean isnull = list != null && list.size() > 0;
                        if (isnull) {
                            // Page 1 replaces the grid instead of appending, so a pull-down reload
                            // does not duplicate items.
                            if (pageNo == 1) {
                                wishListAdapter.getData().clear();
                                wishListAdapter.notifyDataSetChanged();
                            }
                            wishListAdapter.addData(list);
                            loaded = true;
                            mRefreshReylerView.onRefreshComplete();
                            // Example: with total 23 and pageSize 10, after pages 1, 2 and 3 the
                            // adapter holds 23 items, so lastPage becomes true and pull-up stops
                            // sending requests.
                            lastPage = wishListAdapter.getData().size() >= data.getData().getTotal();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Undoes the increment made by onPullUpToRefresh, so the next pull-up asks for the
                // same page again. Page 1 is never decremented.
                if (!loaded && pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void failure(String msg) {
                cancel();
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    private void initRecylerView() {
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRefreshReylerView.getRefreshableView().setLayoutManager(gridLayoutManager);
        // Starts with no data; items arrive through addData in loadDatas. The inflated empty view
        // is shown while the adapter list is empty.
        wishListAdapter = new WishListAdapter(null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        wishListAdapter.setEmptyView(emptyView);
        mRefreshReylerView.getRefreshableView().setAdapter(wishListAdapter);
        wishListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // pos indexes the adapter's list, and the item's id opens its detail screen.
                WishBridgeList.DataBean item = (WishBridgeList.DataBean) adapter.getItem(pos);
                WishBridgeDetailActivity.getInstance(WishBridgeListActivity.this, item.getId());
            }
        });

    }


    @OnClick({R.id.back_can, R.id.image_right, R.id.mRActivityRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, the indicator is ended and nothing else changes, so pageNo and lastPage
        // keep their values.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        // The pull indicator is ended right away, and loadDatas calls show(this) and cancel()
        // around the request instead.
        refreshView.onRefreshComplete();
        // Both are reset before loading, so page 1 replaces the list and pull-up is allowed again.
        lastPage = false;
        pageNo = 1;
        loadDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        refreshView.onRefreshComplete();
        // When lastPage is set, no request is made and pageNo stays unchanged.
        if (!lastPage) {
            pageNo++;
            loadDatas();
        }
    }
}
