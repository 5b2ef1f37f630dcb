/*
 * Shows the signed-in user's problem history as a paged list in a pull-to-refresh RecyclerView,
 * fetched from the server 10 items at a time. getInstance lets only logged-in users in, and
 * onCreate binds the views, builds the list and fetches page 1. Pull-down sets pageNo back to 1
 * and clears lastPage before calling loadDatas. Pull-up advances pageNo unless lastPage is set.
 * loadDatas clears the adapter on page 1, appends the rows it receives and recomputes lastPage
 * from the server's total, so pageNo and lastPage are the state that links these calls.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.volunteer.adapter.ProblemHistoryAdapter;
import com.galmera.dailynews.volunteer.bean.ProblemHistory;

import java.util.List;

/**
 * Acts as its own refresh listener, so the list's pull gestures arrive at onPullDownToRefresh and
 * onPullUpToRefresh below.
 */
public class ProblemHistoryActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {


    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRefreshReylerView;
    private ProblemHistoryAdapter historyAdapter;
    /**
     * The page index starts at 1 and is sent with every request. Pull-down sets it to 1, pull-up
     * increments it and a failed later page decrements it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Becomes true once the adapter holds at least the server's total. While it is true, pull-up
     * sends no request, until a pull-down clears it.
     */
    private boolean lastPage;

    /**
     * Opens this screen only for a logged-in user. Anyone else gets the login prompt and no
     * activity is started.
     */
    public static void getInstance(Context context) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(context);
            return;
        }
        Intent intent = new Intent(context, ProblemHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_problem);
        // Binding has to run before initRecylerView, which uses mRefreshReylerView.
        ButterKnife.bind(this);
        initRecylerView();
        loadDatas();
    }


    private void loadDatas() {
        // Shows a loading indicator, which both callbacks below dismiss through cancel().
        show(this);
        // The page number and size go out as decimal strings; for example, the second pull-up
        // sends "3" and "10".
        httpProxy.problemHistoryList("" + pageNo, "" + pageSize, new ResponsJsonObjectData<ProblemHistory>() {
            @Override
            public void success(ProblemHistory problemHistory) {
                ProblemHistoryActivity.this.cancel();
                if (problemHistory == null) {
                    return;
                }
                try {
                    if (problemHistory.getStatus() == 200) {
                        if (problemHistory.getData() != null) {
                            ProblemHistory.DataBean dataBean = problemHistory.getData();
                            List<ProblemHistory.DataBean.ListBean> list = dataBean.getList();
                            if (list != null) {
                                // Page 1 means a fresh load, so the old rows are dropped before
                                // the new ones are appended. Later pages only append.
                                if (pageNo == 1) {
                                    historyAdapter.getData().clear();//下拉刷新会清除数据
                                    historyAdapter.notifyDataSetChanged();
                                }
                                historyAdapter.addData(list);//下拉刷新会添加数据
                                mRefreshReylerView.onRefreshComplete();//加载数据完成刷新完成
                                // Worked example with a server total of 23: after page 1 the
                                // adapter holds 10 and 10 < 23, so lastPage is false. After page 3
                                // it holds 23 and 23 >= 23, so lastPage becomes true and later
                                // pull-ups stop.
                                lastPage = historyAdapter.getData().size() >= dataBean.getTotal() ? true : false;//是否是最后一页
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while reading the response are only printed, and the list
                    // keeps whatever it already showed.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // On failure pageNo steps back, so the next pull-up requests the page that
                // failed again.
                if (pageNo > 1) {
                    pageNo--;
                }
                ProblemHistoryActivity.this.cancel();
            }
        });
    }

    //  初始化历史列表
    private void initRecylerView() {
        // BOTH turns on both gestures: pull-down to reload and pull-up for the next page.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRefreshReylerView.getRefreshableView().setLayoutManager(manager);

        // The adapter starts with no data, so the empty view is shown until rows arrive.
        historyAdapter = new ProblemHistoryAdapter(null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        historyAdapter.setEmptyView(emptyView);

        // A blank header, as wide as the screen and 15 dp tall, leaves a gap above the first row.
        View headView = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        layoutParams.height = DensityUtils.dip2px(this, 15);
        headView.setLayoutParams(layoutParams);
        historyAdapter.addHeaderView(headView);
        mRefreshReylerView.getRefreshableView().setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProblemHistory.DataBean.ListBean problem = (ProblemHistory.DataBean.ListBean) adapter.getItem(position);
                // Only a row whose receiveStatus is "0" and whose helper is someone other than the
                // current user opens the detail screen with the id alone. Every other row passes
                // the id twice.
                if (TextUtils.equals(problem.getReceiveStatus(), "0") &&
                        !TextUtils.equals(problem.getHelpAppId(), LoginKeyUtil.getUserID())) {
                    ProblemDetailActivity.getInstance(ProblemHistoryActivity.this, problem.getId());
                } else {
                    ProblemDetailActivity.getInstance(ProblemHistoryActivity.this, problem.getId(), problem.getId());
                }
            }
        });
    }

    @OnClick({R.id.back_can})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(this);
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        // The gesture indicator is finished at once, and the loading indicator raised by loadDatas
        // shows progress from here on.
        refreshView.onRefreshComplete();
        lastPage = false;//重置
        pageNo = 1;//重置
        loadDatas();
    }

    // 上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(this);
        // With no network the pull is finished and no page is requested.
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        refreshView.onRefreshComplete();
        // Once the last page has been reached, the pull just ends and no request is sent.
        if (!lastPage) {
            pageNo++;
            loadDatas();
        }
    }
}
