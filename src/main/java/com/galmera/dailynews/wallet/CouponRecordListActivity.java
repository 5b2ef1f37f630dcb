/*
 * Pages through the user's used and expired coupons ten at a time. pageIndex is the page last
 * asked for, and pageCount is the total the server reports. Pull-down resets to page 1, and
 * pull-up asks for the next page unless the list already holds pageCount rows. initData's callback
 * replaces the list for page 1 and appends to it otherwise, and rollbackPage steps pageIndex back
 * when a later page fails, so the same page is asked for again.
 */
package com.galmera.dailynews.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.adapter.WalletCouponAdapter;
import com.galmera.dailynews.wallet.bean.WalletCouponBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券使用记录：已使用、已过期的优惠券，分页加载。
 */
public class CouponRecordListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private PullToRefreshRecyclerView recycler;
    private WalletCouponAdapter adapter;
    private List<WalletCouponBean> list;
    /**
     * Advanced before the request is sent; rollbackPage undoes that on failure.
     */
    private int pageIndex;
    /**
     * Total number of records from the count field; it stays 0 until the first successful
     * response.
     */
    private int pageCount;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, CouponRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        setBackClick();
        setBizTitle("使用记录");

        recycler = (PullToRefreshRecyclerView) findViewById(R.id.recycler);
        list = new ArrayList<>();
        adapter = new WalletCouponAdapter(list);
        adapter.setContext(this);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler.getRefreshableView().setAdapter(adapter);
        recycler.setScrollingWhileRefreshingEnabled(true);
        recycler.setMode(PullToRefreshBase.Mode.BOTH);
        recycler.setOnRefreshListener(this);

        // Sets the field and passes the same value, so the request and the field agree.
        initData(pageIndex = 1);
    }

    /**
     * The parameter shadows the field. The callback captures this copy, so it knows which page it
     * asked for even if pull-down has reset the field in the meantime.
     */
    private void initData(final int pageIndex) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        if ("200".equals(object.getString("status"))) {
                            // Page 1 means a refresh, so the old rows are dropped; later pages add
                            // to the end.
                            if (pageIndex == 1) list.clear();
                            // optInt yields 0 when count is absent, which makes the next pull-up
                            // report that everything is loaded.
                            pageCount = object.optInt("count");
                            if (!StringUtils.isEmpty(object.getString("data"))) {
                                List<WalletCouponBean> tempList = new Gson().fromJson(object.getString("data"),
                                        new TypeToken<List<WalletCouponBean>>() {
                                        }.getType());
                                if (tempList != null) {
                                    for (WalletCouponBean bean : tempList) {
                                        // Item type 1 is the used/expired coupon row.
                                        bean.setItemType(1);
                                        list.add(bean);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An error status rolls the page back just as a network failure does.
                            rollbackPage(pageIndex);
                            ToastUtil.show(object.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Ends the indicator after success, an error status and JSON errors alike.
                recycler.onRefreshComplete();
            }

            @Override
            public void failure(String errmsg) {
                rollbackPage(pageIndex);
                recycler.onRefreshComplete();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("areaId", HttpRequest.getAreaId());
        params.put("index", pageIndex + "");
        params.put("pageSize", "10");
        httpProxy.findUserCouponUse(params, callback);
    }

    /**
     * Only a failed page above 1 that is still the current one is undone: if page 3 is asked for
     * and fails, pageIndex goes back to 2 and the next pull-up asks for 3 again. A stale failure
     * that arrives after a reset to 1 leaves pageIndex alone.
     */
    private void rollbackPage(int failedIndex) {
        if (failedIndex > 1 && pageIndex == failedIndex) {
            pageIndex = failedIndex - 1;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
        } else {
            initData(pageIndex = 1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
        } else if (list.size() >= pageCount) {
            ToastUtil.show("已加载全部内容");
            recycler.onRefreshComplete();
        } else {
            // The pre-increment moves both the field and the request to the next page.
            initData(++pageIndex);
        }
    }
}
