/*
 * Shows a paged list of cloud hot items. onRefresh loads page 1, and reaching the end of the list
 * loads the next page; each response's content array is parsed into CloudBean objects, which are
 * appended to allList for the adapter to display. The shared index field tracks the last requested
 * page: load-more increments it before each request, and a failed later page decrements it so the
 * same page is requested again. Tapping a row opens NewInfoActivity with that item's id, publish
 * time, area id and detail URL.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.entity.CloudBean;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 云上热点列表
 */
public class CloudHotActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private ListAdapter adapter;
    /**
     * This is the adapter's backing list. Rows are only ever added as CloudBean, which the click
     * handler relies on when it casts them.
     */
    private List<HomeMultiItemEntity> allList;
    /**
     * This is the last page requested and starts at 1. Page 1 means a refresh, and higher pages
     * come from load-more.
     */
    private int index = 1;
    private RelativeLayout rl_back;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout rl_right;
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, CloudHotActivity.class));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_hot);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView(){
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        allList = new ArrayList<>();
        adapter = new ListAdapter(allList, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter.setSearch(true);
        adapter.setActivity(this);
        adapter.setSearchType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // 加载更多事件
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent; a failed request moves it back.
                index++;
                initdata(index);
            }
        }, recyclerView);

        // 点击条目事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudBean bean = (CloudBean) allList.get(position);
                Intent intent = new Intent(CloudHotActivity.this, NewInfoActivity.class);
                intent.putExtra("FROM", "");
                intent.putExtra("ID", bean.getContentId());
                intent.putExtra("PUBLISHTIME", bean.getPublishTime());
                intent.putExtra("AREAID", bean.getAreaId());
                intent.putExtra("detailUrl",bean.getDetailUrl());
                startActivity(intent);
            }
        });
        /**添加下拉刷新事件*/
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置下拉时的转圈的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,
                R.color.colorPrimary,R.color.colorPrimary);
        //设置转圈圈的位置
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The first load runs last, after the adapter and every listener are in place.
        onRefresh();
    }
    /**
     * The parameter shadows the field, and the callbacks capture the parameter. This is why
     * failure can compare the requested page with the current field value.
     */
    private void initdata(final int index) {
        // 开启刷新
        if (mSwipeRefreshLayout != null && index == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                Logger.d("findCloudHot",response);
                try {
                    // 如果是刷新
                    if (mSwipeRefreshLayout != null && index == 1) {
                        // Old rows are cleared only when the page-1 reply arrives, so they stay
                        // visible during the request. They are cleared even if the body later
                        // turns out to be empty or unparsable.
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "content" key throws JSONException, which is caught below
                        // along with any other parse error.
                        String content = jsonObject.getString("content");

                        // The content string is parsed once here to check its length, and then
                        // parsed again by Gson into beans.
                        JSONArray jsonArray = new JSONArray(content);
                        // An empty array skips both the adapter update and the load-more status
                        // call.
                        if (jsonArray != null && jsonArray.length() > 0) {

                            List<CloudBean> response_list = new Gson().fromJson(content,
                                    new TypeToken<List<CloudBean>>() {
                                    }.getType());
                            if(response_list!=null&&response_list.size()>0){
                                allList.addAll(response_list);
                            }

                            // Passing allList again refreshes the whole adapter with every
                            // accumulated row rather than inserting only the new page.
                            adapter.setNewData(allList);
                            // 没有更多数据时结束加载更多
                            boolean more = jsonObject.getBoolean("more");
                            if (!more) {
                                // loadMoreEnd stops further load-more requests, while
                                // loadMoreComplete lets the next one fire.
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger.e("findCloudHot_Exception",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // A failed refresh only stops the spinner; rows already shown are kept.
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                } else if (index > 1) {
                    adapter.loadMoreFail();
                    // The page is rolled back only if no newer request has changed the field. For
                    // example, if the page-3 request fails, the field goes from 3 to 2, and the
                    // next load-more asks for page 3 again. If a refresh has reset the field to 1
                    // in the meantime, it is left alone.
                    if (CloudHotActivity.this.index == index) {
                        CloudHotActivity.this.index--;
                    }
                }
            }
        };
        // The page number and page size are sent as strings, with 10 items per page.
        httpProxy.findCloudHotList(index + "", "10", responsStringData);
    }


    @Override
    public void onRefresh() {
        // With no network, only a toast is shown. The spinner is stopped and the page number
        // is not reset.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            mSwipeRefreshLayout.setRefreshing(false);
        }else {
            // The page is reset before loading, so the next load-more after a refresh asks for
            // page 2.
            index = 1;
            initdata(index);
        }

    }
}
