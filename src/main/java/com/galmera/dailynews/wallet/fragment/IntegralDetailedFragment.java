/*
 * Shows a paged, pull-to-refresh list of point detail records for the type given as the first
 * argument, plus a button whose label and action depend on that type. onViewCreated builds the
 * adapter over a shared list and asks for page 1. initData sends the paging request, and its
 * callback clears or appends to that list, updates the total count and ends the refresh. Pull-down
 * resets to page 1, pull-up asks for the next page only while fewer items are shown than the
 * server's total, and rollbackPage steps pageNo back when a later page fails.
 */
package com.galmera.dailynews.wallet.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.mall.MallMainActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.adapter.IntegralDetailedAdapter;
import com.galmera.dailynews.wallet.bean.IntegralDetailedBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of point details.
 * Use the {@link IntegralDetailedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntegralDetailedFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private TextView tv_ok;
    private PullToRefreshRecyclerView recyclerView;
    private IntegralDetailedAdapter adapter;
    private List<IntegralDetailedBean> list;
    /**
     * Tracks the next page to request; it starts at 1 and is moved only by the refresh handlers
     * and rollbackPage.
     */
    private int pageNo = 1;
    /**
     * Total record count from the last response's "count" field; pull-up loading stops once the
     * adapter holds at least this many items.
     */
    private int allSize;
    HttpProxy httpProxy;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Record type, sent as "type" and given to the adapter; it is also compared with "1" to choose
     * the button's text and whether the button opens the mall.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public IntegralDetailedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IntegralDetailedFragment.
     */
    public static IntegralDetailedFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle so they survive the fragment being recreated by the
        // system, which uses the empty constructor.
        IntegralDetailedFragment fragment = new IntegralDetailedFragment();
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
        return inflater.inflate(R.layout.fragment_integral_detailed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy = new HttpProxy();
        tv_ok = view.findViewById(R.id.tv_ok);
        recyclerView = view.findViewById(R.id.recyclerView);

        list = new ArrayList<>();
        // The adapter keeps a reference to this list, so initData's clear and addAll, followed by
        // notifyDataSetChanged, are what update the screen.
        adapter = new IntegralDetailedAdapter(list, mParam1);
        adapter.setContext(getContext());
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null));

        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down refresh and pull-up loading, which arrive at the two
        // OnRefreshListener2 methods below.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);

        if ("1".equals(mParam1)) {
            tv_ok.setText("前往获取");
        } else {
            tv_ok.setText("前往兑换");
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //类型不为 1 时跳转商城
                if (!"1".equals(mParam1)) {
                    Intent intent = new Intent(getActivity(), MallMainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // First load; pageNo is already 1, so a later pull-up asks for page 2.
        initData(1);
    }

    /**
     * The parameter shadows the field. The callback captures the page actually requested, so
     * rollbackPage can tell whether the field still points at that page when the answer arrives.
     */
    private void initData(final int pageNo) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("status");
                        // Read before the status check; an error response with no "count"
                        // keeps the previous total.
                        allSize = object.optInt("count", allSize);
                        if ("200".equals(status)) {
                            // Page 1 replaces the list so a pull-down refresh does not duplicate
                            // rows; other pages append.
                            if (pageNo == 1) {
                                list.clear();
                            }
                            if (!StringUtils.isEmpty(object.getString("data"))) {
                                List<IntegralDetailedBean> beanList = new Gson().fromJson(object.getString("data"), new TypeToken<List<IntegralDetailedBean>>() {
                                }.getType());
                                if (beanList != null && beanList.size() > 0) {
                                    list.addAll(beanList);
                                }
                            }
                        } else {
                            rollbackPage(pageNo);
                            ToastUtil.show(object.getString("message"));
                        }

                        // Both calls run only when the response text is non-empty; a JSONException
                        // from a missing "status", "data" or "message" skips them as well.
                        adapter.notifyDataSetChanged();
                        recyclerView.onRefreshComplete();
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String errmsg) {
                // A transport failure steps the page back just as a non-200 answer does, so the
                // next pull-up repeats the same page.
                rollbackPage(pageNo);
                ToastUtil.show(errmsg);
                recyclerView.onRefreshComplete();
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("type", mParam1);
        map.put("areaId", HttpRequest.getAreaId());
        // The page number is sent as text in "index", with a fixed page size of 20.
        map.put("index", pageNo + "");
        map.put("pageSize", "20");
        httpProxy.findDetailList(map, callback);
    }

    /**
     * Steps back only when a page after the first failed and no newer request has moved pageNo.
     * For example, page 3 failing while pageNo is 3 sets it to 2. A failure of page 1, or of page
     * 3 after a pull-down reset pageNo to 1, changes nothing.
     */
    private void rollbackPage(int failedNo) {
        if (failedNo > 1 && pageNo == failedNo) {
            pageNo = failedNo - 1;
        }
    }

    /**
     * Forwards to the hosting activity only when onAttach found that it implements the listener;
     * otherwise nothing happens.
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
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {//判断有无网络
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // Reset before the call so later pull-ups continue from page 2.
            pageNo = 1;
            initData(pageNo);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {//判断有无网络
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else if (adapter.getItemCount() >= allSize) {
            ToastUtil.show("已加载全部内容");
            recyclerView.onRefreshComplete();
        } else if (allSize > adapter.getItemCount()) {
            // Incremented before the request; a failed page is stepped back, so it is asked again.
            pageNo += 1;
            initData(pageNo);
        }
    }

    /**
     * Optional callback for a hosting activity; it is picked up in
     * {@link #onAttach(Context)} when the context implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
