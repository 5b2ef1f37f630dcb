/*
 * Shows the user's coupon summary: a count text, a pull-down refreshable list of coupons, and two
 * rows that open the coupon record and more-coupons screens. onViewCreated wires the views and
 * adapter over a shared list and calls initData. initData fetches the count and coupons together
 * and replaces the list on a 200 answer. Only pull-down refresh is enabled, and it simply repeats
 * initData; there is no paging.
 */
package com.galmera.dailynews.wallet.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.CouponMoreListActivity;
import com.galmera.dailynews.wallet.CouponRecordListActivity;
import com.galmera.dailynews.wallet.adapter.WalletCouponAdapter;
import com.galmera.dailynews.wallet.bean.UserCouponInfoBean;
import com.galmera.dailynews.wallet.bean.WalletCouponBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coupon overview of the wallet.
 * Use the {@link WalletCouponFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WalletCouponFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    /**
     * Shows the coupon count string as received from the server.
     */
    private TextView tv_number;
    private LinearLayout rl_record;
    private LinearLayout rl_more;
    private PullToRefreshRecyclerView recyclerView;
    private WalletCouponAdapter adapter;
    /**
     * Backing list shared with the adapter; initData changes it in place and then notifies the
     * adapter.
     */
    private List<WalletCouponBean> list;

    HttpProxy httpProxy;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; the requests below do not send it.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public WalletCouponFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WalletCouponFragment.
     */
    public static WalletCouponFragment newInstance(String param1, String param2) {
        // Both strings are kept in the argument Bundle and read back in onCreate.
        WalletCouponFragment fragment = new WalletCouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wallet_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy = new HttpProxy();
        tv_number = view.findViewById(R.id.tv_number);
        rl_record = view.findViewById(R.id.rl_record);
        rl_more = view.findViewById(R.id.rl_more);
        recyclerView = view.findViewById(R.id.recycler);

        list = new ArrayList<>();
        adapter = new WalletCouponAdapter(list);
        adapter.setContext(getContext());
        // Given to the adapter as its empty view; it is inflated with a null parent, so no layout
        // params from a container are applied.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));

        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // Pull-down only, matching the empty onPullUpToRefresh: the whole summary comes back in
        // one response with no paging.
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        recyclerView.setOnRefreshListener(this);

        // Loads once when the view is created; later loads come only from pull-down refresh.
        initData();

        rl_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows hand the hosting activity to a static getInstance launcher rather than
                // building an Intent here.
                CouponRecordListActivity.getInstance(getActivity());
            }
        });
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponMoreListActivity.getInstance(getActivity());
            }
        });
    }

    /**
     * Fetches the coupon count and coupon list in one call; a 200 answer replaces the list.
     */
    private void initData() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("status");
                        if ("200".equals(status)) {
                            // Cleared only on a 200 answer and before parsing, so a success with
                            // empty data empties the list, while an error status keeps the old
                            // coupons on screen.
                            list.clear();
                            if (!StringUtils.isEmpty(object.getString("data"))) {
                                UserCouponInfoBean bean = new Gson().fromJson(object.getString("data"), UserCouponInfoBean.class);
                                // If parsing yields null, the count text keeps its previous value.
                                if (bean != null) {
                                    tv_number.setText(bean.getCouponCount());
                                }

                                if (bean != null && bean.getCoupons() != null) {
                                    for (WalletCouponBean walletCouponBean : bean.getCoupons()) {
                                        // Every coupon is forced to row type 0 before it is added,
                                        // so the adapter treats them all as one kind of row.
                                        walletCouponBean.setItemType(0);
                                        list.add(walletCouponBean);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(object.getString("message"));
                        }

                        // Notifying the adapter and completing the refresh happen only for a
                        // non-empty response that parsed; a JSONException skips both.
                        adapter.notifyDataSetChanged();
                        recyclerView.onRefreshComplete();
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String errmsg) {
                // On failure only the refresh indicator is stopped; no message is shown, and the
                // list and count stay as they were.
                recyclerView.onRefreshComplete();
            }
        };
        HashMap<String, String> map = new HashMap<>();
        // No paging fields are sent; the server's answer holds the whole summary.
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.findUserCouponInfo(map, callback);
    }

    /**
     * Reaches the host only while it is attached and implements the listener; mListener is cleared
     * in onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The offline check comes first so no request is sent, but the spinner must still be
        // stopped by onRefreshComplete.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {//判断有无网络
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            initData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Optional callback for a hosting activity; it is picked up in
     * {@link #onAttach(Context)} when the context implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
