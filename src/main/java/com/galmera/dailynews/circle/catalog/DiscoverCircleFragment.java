/*
 * Shows circle categories in a ListView and the circles of the chosen category in a RecyclerView.
 * On start it requests the category list, selects the first category and requests its circles.
 * Choosing another category through CircleInfoAdapter's listener requests that category's circles,
 * and tapping a circle opens CircleDetailActivity. The isFetching flag drops category clicks while
 * a circle request is pending. A shared empty view is attached to the circle adapter when a
 * request fails or returns no circles.
 */
package com.galmera.dailynews.circle.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.bean.CircleType;
import com.galmera.dailynews.circle.bean.MyCircle;
import com.galmera.dailynews.circle.detail.CircleDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现新的圈子
 */
public class DiscoverCircleFragment extends Fragment implements CircleInfoAdapter.OnCircleInfoItemClickListener {
    private RecyclerView recyclerView;
    private ListView listView;
    /**
     * Inflated against the RecyclerView's parent for its layout params, but not attached. The
     * detail adapter shows it when it has no rows.
     */
    private View emptyView;

    private HttpProxy httpProxy;
    private Gson gson;

    private CircleInfoAdapter circleInfoAdapter;
    private CircleDetailAdapter circleDetailAdapter;
    /**
     * Category list handed to CircleInfoAdapter; it is filled once the category request succeeds.
     */
    private List<CircleType.CircleTypeBean> circleTypeBeans;

    private LinearLayoutManager linearLayoutManager;
    /**
     * True from the start of fetchCircleMore until its success or failure callback runs.
     */
    private boolean isFetching = false;

    public static DiscoverCircleFragment newInstance() {
        return new DiscoverCircleFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discover_circle, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        listView = rootView.findViewById(R.id.listView);
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup)recyclerView.getParent(), false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapter is built, because circleTypeBeans stays null until initData
        // creates it.
        initData();
        circleInfoAdapter = new CircleInfoAdapter(requireContext(), circleTypeBeans);
        circleInfoAdapter.setOnItemClickListener(this);
        listView.setAdapter(circleInfoAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as the selected category and forces the list to redraw its
                // rows.
                circleInfoAdapter.setSelectPosition(position);
                circleInfoAdapter.notifyDataSetInvalidated();
            }
        });

        circleDetailAdapter = new CircleDetailAdapter();
        circleDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCircle.DataBean dataBean = (MyCircle.DataBean)adapter.getItem(position);
                Intent intent = new Intent(requireContext(), CircleDetailActivity.class);
                // The detail screen receives the current user's id and the tapped circle's id.
                intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                intent.putExtra("circleId", dataBean.getId());
                startActivity(intent);
            }
        });
        linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(circleDetailAdapter);

        // Started last, after both adapters exist, because the success callback writes into them.
        fetchCircleTypeList();
    }

    @Override
    public void onItemClick(CircleType.CircleTypeBean circleTypeBean) {
        // Clicks that arrive while a request is pending are ignored, so only one circle request is
        // in flight at a time. Otherwise the list scrolls to the top and the chosen category is
        // loaded with an empty circle name.
        if (!isFetching) {
            linearLayoutManager.scrollToPosition(0);
            fetchCircleMore("", circleTypeBean.getId());
        }
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        circleTypeBeans = new ArrayList<>();
    }

    /**
     * 获取圈子分类
     */
    private void fetchCircleTypeList() {
        httpProxy.fetchCircleTypeList(new ResponsStringData() {
            @Override
            public void success(String data) {
                CircleType circleType = gson.fromJson(data, new TypeToken<CircleType>(){}.getType());
                // An empty or missing category list does nothing, and failure is ignored too. In
                // both cases the circle list stays blank with no empty view set.
                if (null != circleType && null != circleType.getData() && circleType.getData().size() > 0) {
                    circleTypeBeans.addAll(circleType.getData());
                    // The first category is marked selected and its circles are loaded at once, so
                    // the page opens with content instead of waiting for a tap.
                    circleInfoAdapter.setSelectPosition(0);
                    circleInfoAdapter.notifyDataSetChanged();
                    CircleType.CircleTypeBean defaultBean = circleType.getData().get(0);
                    fetchCircleMore("", defaultBean.getId());
                }
            }

            @Override
            public void failure(String msg) {

            }
        });
    }

    /**
     * 获取圈子的列表
     * @param circleName
     * @param circleTypeId
     */
    private void fetchCircleMore(String circleName, String circleTypeId) {
        // Set before the request starts; both callbacks clear it again.
        isFetching = true;
        httpProxy.fetchCircleMore(circleName, circleTypeId, new ResponsStringData() {
            @Override
            public void success(String data) {
                isFetching = false;
                MyCircle myCircle = gson.fromJson(data, new TypeToken<MyCircle>(){}.getType());
                // There are three outcomes. A non-empty list replaces the rows. An empty list
                // clears the rows and sets the empty view. A response with no data keeps the
                // previous rows and only sets the empty view.
                if (null != myCircle && null != myCircle.getData() && myCircle.getData().size() > 0) {
                    circleDetailAdapter.replaceData(myCircle.getData());
                    circleDetailAdapter.notifyDataSetChanged();
                } else {
                    if (null != myCircle && null != myCircle.getData()) {
                        circleDetailAdapter.replaceData(myCircle.getData());
                        circleDetailAdapter.notifyDataSetChanged();
                    }
                    circleDetailAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void failure(String msg) {
                // A failed request keeps whatever rows were shown and sets the empty view.
                isFetching = false;
                circleDetailAdapter.setEmptyView(emptyView);
            }
        });
    }
}
