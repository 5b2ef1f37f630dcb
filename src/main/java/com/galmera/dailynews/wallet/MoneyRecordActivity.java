/*
 * Shows account records ten at a time in a pull-to-refresh RecyclerView. Pulling down reloads page
 * 1 and replaces the list, and pulling up requests the next page until the adapter holds as many
 * items as the server's "count". pageIndex and pageCount are shared between the refresh handlers
 * and the response callbacks. The handlers advance pageIndex before a request, and the callbacks
 * step it back when that request fails, so the same page is asked for again. Each response,
 * successful or not, stops the refresh indicator.
 */
package com.galmera.dailynews.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.adapter.MoneyDetailedAdapter;
import com.galmera.dailynews.wallet.bean.MoneyDetailedBean;

import derson.com.multipletheme.colorUi.widget.ColorLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包记录
 */
public class MoneyRecordActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    @BindView(R.id.ll_top_padding)
    LinearLayout ll_top_padding;
    @BindView(R.id.toolbar)
    ColorLinearLayout toolbar;
    @BindView(R.id.recycler)
    PullToRefreshRecyclerView recycler;

    private MoneyDetailedAdapter adapter;
    /**
     * The adapter holds this same list instance, so rows are added and cleared in place, followed
     * by notifyDataSetChanged.
     */
    private List<HomeMultiItemEntity> list;

    /**
     * pageIndex is the 1-based page requested most recently.
     */
    private int pageIndex;
    /**
     * pageCount holds the server's "count" and is compared against the adapter's item count. It
     * stays 0 until the first response that carries it.
     */
    private int pageCount;

    @OnClick({R.id.back_can})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, MoneyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setTitlebarBg();

        list = new ArrayList<>();
        adapter = new MoneyDetailedAdapter(list);
        adapter.setContext(this);
        // The empty view is inflated with no parent, so the adapter decides where it is placed.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler.getRefreshableView().setAdapter(adapter);
        recycler.setScrollingWhileRefreshingEnabled(true);
        // BOTH turns on pull-down for a reload and pull-up for the next page.
        recycler.setMode(PullToRefreshBase.Mode.BOTH);
        recycler.setOnRefreshListener(this);

        // The loading dialog is set up once, before the first request, and the response callbacks
        // close it.
        initPopDialog("加载中...");
        // The assignment sets the field to 1 and also passes 1 as the page to load.
        initData(pageIndex = 1);
    }

    /**
     * The parameter hides the field. The callbacks read the page this request was made for and
     * change the field only through MoneyRecordActivity.this.
     */
    private void initData(int pageIndex) {
        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String successString) {
                try {
                    if (!StringUtils.isEmpty(successString)) {
                        Logger.e("findAccountRecord", successString);
                        JSONObject object = new JSONObject(successString);
                        String status = object.getString("status");
                        cancleDialog();
                        // A page 1 response clears the old rows before anything is added, so a
                        // pull-down replaces the list. This happens even when the status is not
                        // 200.
                        if (pageIndex == 1) { list.clear(); adapter.notifyDataSetChanged(); }
                        // count is read before status is checked; a non-200 response without
                        // count keeps the previous total.
                        pageCount = object.optInt("count", pageCount);
                        if ("200".equals(status)) {
                            if (!StringUtils.isEmpty(object.getString("data"))) {
                                List<MoneyDetailedBean> tempList = new Gson().fromJson(object.getString("data"),
                                        new TypeToken<List<MoneyDetailedBean>>() {
                                        }.getType());
                                if (tempList != null && tempList.size() > 0) {
                                    for (MoneyDetailedBean temp : tempList) {
                                        // Every record is given item type 1 before it is added.
                                        temp.setItemType(1);
                                        list.add(temp);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Example: a pull-up from page 2 sets the field to 3. If page 3 gets a
                            // non-200 reply, the field goes back to 2, and the next pull-up asks
                            // for page 3 again.
                            if (pageIndex > 1) MoneyRecordActivity.this.pageIndex = pageIndex - 1;
                            ToastUtil.show(object.getString("message"));
                        }
                        // Stops the refresh indicator after any parsed response; the failure path
                        // stops it as well.
                        recycler.onRefreshComplete();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String errorString) {
                cancleDialog();
                recycler.onRefreshComplete();
                ToastUtil.show("加载失败，请稍后重试");
                if (pageIndex > 1) MoneyRecordActivity.this.pageIndex = pageIndex - 1;
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("areaId", HttpRequest.getAreaId());
        // The page number is sent as text, and the page size is fixed at 10.
        params.put("index", pageIndex + "");
        params.put("pageSize", "10");
        httpProxy.findAccountRecord(params, responsData);
    }

    /**
     * 动态设置titlebar背景
     */
    private void setTitlebarBg() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        ll_top_padding.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) ll_top_padding.getLayoutParams();
        llParams.height = statusBarHeight;
        ll_top_padding.setLayoutParams(llParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.toolbar_height)+statusBarHeight;
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(params);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.mipmap.wallet_top_bar));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network no request is sent, and the indicator is stopped so the pull gesture
        // does not stay stuck.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
        } else {
            // Resetting to page 1 makes the success callback clear the list before adding the new
            // rows.
            initData(pageIndex = 1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
        } else {
            // Example: if count is 25 and 20 items are loaded, page 3 is requested; once 25 items
            // are loaded, "all loaded" is shown instead. A pull-up before any response carries a
            // count compares against 0 and shows the same message.
            if (adapter.getItemCount() >= pageCount) {
                ToastUtil.show("已加载全部内容");
                recycler.onRefreshComplete();
            } else if (pageCount > adapter.getItemCount()) {
                // The page index is advanced before the request; if the request fails, it is
                // stepped back so that page is requested again next time.
                initData(++pageIndex);
            }
        }
    }
}
