/*
 * Lists all of the user's coupons in one request and reloads them on pull-down. onCreate wires a
 * shared list into the adapter and fires the first load. initData posts the user and area ids, and
 * its callback clears and refills that same list, then notifies the adapter. Both callbacks end
 * the pull-to-refresh indicator, so it stops once a response arrives.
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
import com.galmera.dailynews.wallet.bean.UserCouponInfoBean;
import com.galmera.dailynews.wallet.bean.WalletCouponBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多优惠券：用户的全部优惠券，一次加载，下拉刷新。
 */
public class CouponMoreListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private PullToRefreshRecyclerView recycler;
    private WalletCouponAdapter adapter;
    /**
     * The same list object the adapter was built with, so changing it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private List<WalletCouponBean> list;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, CouponMoreListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        setBackClick();
        setBizTitle("更多优惠券");

        recycler = (PullToRefreshRecyclerView) findViewById(R.id.recycler);
        list = new ArrayList<>();
        adapter = new WalletCouponAdapter(list);
        adapter.setContext(this);
        // Shown by the adapter when the list is empty, for example after a response with no
        // coupons.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler.getRefreshableView().setAdapter(adapter);
        recycler.setScrollingWhileRefreshingEnabled(true);
        // Only pull-down is enabled, since this screen has no paging.
        recycler.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        recycler.setOnRefreshListener(this);

        initData();
    }

    private void initData() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // An empty response changes nothing but still ends the refresh below.
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        if ("200".equals(object.getString("status"))) {
                            // Cleared only after status 200, so a refresh that returns an error
                            // status keeps the coupons already shown.
                            list.clear();
                            // A missing data key makes getString throw JSONException, which jumps
                            // to the catch.
                            if (!StringUtils.isEmpty(object.getString("data"))) {
                                UserCouponInfoBean bean = new Gson().fromJson(object.getString("data"), UserCouponInfoBean.class);
                                if (bean != null && bean.getCoupons() != null) {
                                    for (WalletCouponBean walletCouponBean : bean.getCoupons()) {
                                        // Item type 2 is the row of the more-coupons list.
                                        walletCouponBean.setItemType(2);
                                        list.add(walletCouponBean);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(object.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success, an error status and JSON errors alike.
                recycler.onRefreshComplete();
            }

            @Override
            public void failure(String errmsg) {
                // A failed request keeps the current list.
                recycler.onRefreshComplete();
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.findUserCouponInfo(map, callback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network no request is sent, and the indicator is closed at once.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
        } else {
            initData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With the mode set to pull-down only, this just ends any refresh state.
        recycler.onRefreshComplete();
    }
}
