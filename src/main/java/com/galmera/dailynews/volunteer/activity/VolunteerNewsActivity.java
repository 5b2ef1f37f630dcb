/*
 * Shows a paged, pull-to-refresh list of activity news fetched through HttpProxy 10 per page, and
 * opens VolunteerNewsDetailActivity with the tapped item's id. onCreate creates the proxy, parser
 * and listBeans in initData, builds the adapter over listBeans, and ends by calling onRefresh to
 * load page 1. The load-more listener, onRefresh and loadListDataFail share pageNo. Load-more adds
 * 1 before requesting, and a failed later page subtracts it again, so a retry asks for the same
 * page. The end of the data is judged by page size rather than by a flag from the server.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.adapter.VolunteerNewsAdapter;
import com.galmera.dailynews.volunteer.bean.VolunteerNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 活动动态
 */
public class VolunteerNewsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private HttpProxy httpProxy;
    private Gson gson;
    private List<VolunteerNewsBean.DataBean.ListBean> listBeans;
    /**
     * Current page, 1-based. onRefresh resets it to 1.
     */
    private int pageNo = 1;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private VolunteerNewsAdapter adapter;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_task);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText("活动动态");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshLayout = this.findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Inflated with the parent for layout params but not attached. It is shown when page 1 is
        // empty or fails.
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        // Must run before the adapter is built, because the adapter is given listBeans, and before
        // onRefresh, which needs httpProxy.
        initData();
        adapter = new VolunteerNewsAdapter(this, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo += 1;
                loadData(pageNo);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VolunteerNewsBean.DataBean.ListBean item = (VolunteerNewsBean.DataBean.ListBean)adapter.getItem(position);
                if(item != null){
                    VolunteerNewsDetailActivity.getInstance(VolunteerNewsActivity.this,String.valueOf(item.getId()));
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        onRefresh();
    }

    private void initData(){
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
    }

    /**
     * The parameter shadows the field. The callbacks act on the page this request asked for, while
     * loadListDataFail reads the field.
     */
    private void loadData(final int pageNo) {
        if (null != mSwipeRefreshLayout && pageNo == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.findVolunteerNewsList(String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String responseInfo) {
                if (null != mSwipeRefreshLayout && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                try {
                    VolunteerNewsBean problemBean = gson.fromJson(responseInfo, new TypeToken<VolunteerNewsBean>() {}.getType());
                    if (problemBean != null &&
                            problemBean.getData() != null &&
                            problemBean.getData().getList() != null &&
                            problemBean.getData().getList().size() > 0) {
                        if(pageNo == 1){
                            listBeans.clear();
                            listBeans.addAll(problemBean.getData().getList());
                            adapter.setNewData(listBeans);
                        }else{
                            listBeans.addAll(problemBean.getData().getList());
                            adapter.setNewData(listBeans);
                        }
                        // A page shorter than 10 rows counts as the last: 7 rows end load-more. A
                        // full page of 10 keeps it open, and if nothing follows, the next, empty
                        // page ends it through the else branch.
                        if(problemBean.getData().getList().size() < 10){
                            adapter.loadMoreEnd(true);
                        }else{
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page clears old rows and shows the empty view. An empty
                        // later page ends load-more and keeps pageNo where it is.
                        if(pageNo==1){
                            listBeans.clear();
                            adapter.setNewData(listBeans);
                            adapter.setEmptyView(emptyView);
                        }else{
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String errorInfo) {
                if (null != mSwipeRefreshLayout && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadListDataFail();
            }
        });
    }

    /**
     * A failed page 1 shows the empty view with no retry footer. A failed later page steps pageNo
     * back and shows the footer's retry state.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            adapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo);
    }

    /**
     * Starts this screen from any Context without extras.
     */
    public static void getInstance(Context mContext){
        Intent intent = new Intent(mContext,VolunteerNewsActivity.class);
        mContext.startActivity(intent);
    }

}
