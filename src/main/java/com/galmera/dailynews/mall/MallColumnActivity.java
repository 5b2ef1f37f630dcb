/*
 * Shows a pull-to-refresh, paged list of goods for one mall column and opens the detail screen
 * when an item is tapped. The column id and title arrive as intent extras. A refresh or an
 * end-of-list scroll calls loadData, which asks HttpProxy for one page. The callback either
 * replaces or extends the shared listBeans list, then tells the adapter whether more pages remain.
 * The index field is the page number currently requested; refresh resets it to 1, load-more bumps
 * it, and a failed load-more rolls it back.
 */
package com.galmera.dailynews.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.R;

import java.util.ArrayList;

public class MallColumnActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    //商品服务
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private RecyclerView recyclerView;
    private MallColumnAdapter mallColumnAdapter;
    private ArrayList<SellerGoods.DataBean.ListBean> listBeans;
    private View emptyView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Current page, 1-based; page 1 always means a fresh load that replaces the list.
     */
    private int index = 1;
    private int pageSize = 10;

    private String columnId;
    private String title;
    private HttpProxy httpProxy;

    /**
     * The extra keys "columnId" and "title" must match the ones initData reads back.
     */
    public static void getInstance(Context context, String id, String title) {
        Intent intent = new Intent(context, MallColumnActivity.class);
        intent.putExtra("columnId", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_column);

        // Must run before the toolbar title is set, because title is only read from the intent
        // here.
        initData();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Inflated against the list's parent so it gets proper layout params, but not attached;
        // the adapter shows it when a first page fails or comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);
        // Moves the refresh spinner's resting position to 24dp below the top, converted to pixels
        // for the current screen density.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mallColumnAdapter = new MallColumnAdapter();
        mallColumnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request; a failed load rolls it back, so a
                // retry after loadMoreFail asks for the same page again.
                index++;
                loadData(index, pageSize);
            }
        }, recyclerView);
        mallColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without an id are ignored, so no detail screen opens for them.
                SellerGoods.DataBean.ListBean data = (SellerGoods.DataBean.ListBean) adapter.getItem(position);
                if (null != data && !TextUtils.isEmpty(data.getId())) {
                    MallDetailActivity.getInstance(MallColumnActivity.this, data.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mallColumnAdapter);
        // Runs only after the adapter is attached, so the first page lands in a ready list.
        onRefresh();
    }

    private void initData() {
        listBeans = new ArrayList<SellerGoods.DataBean.ListBean>();
        columnId = getIntent().getStringExtra("columnId");
        title = getIntent().getStringExtra("title");
        httpProxy = new HttpProxy();
    }

    /**
     * The index parameter shadows the field and is captured by the callback, so the response is
     * always handled for the page that was asked for, even if the field has moved on meanwhile.
     */
    private void loadData(final int index, int pageSize) {
        // Only a first-page load shows the swipe spinner; later pages rely on the adapter's
        // load-more footer instead.
        if (null != mSwipeRefreshLayout && index == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.getGoodsByColumnId(columnId, String.valueOf(index), String.valueOf(pageSize),
                new ResponsJsonObjectData<SellerGoods>() {
                    @Override
                    public void success(SellerGoods result) {
                        if (null != mSwipeRefreshLayout && index == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Any null level or an empty list falls through to the else branch, which
                        // treats the page as having no data.
                        if (null != result && null != result.getData() && null != result.getData().getList() && result.getData().getList().size() > 0) {
                            // Page 1 clears old rows before adding, so a refresh replaces the
                            // list; later pages append to the same list.
                            if (index == 1) {
                                listBeans.clear();
                                listBeans.addAll(result.getData().getList());
                                mallColumnAdapter.setNewData(listBeans);
                            } else {
                                listBeans.addAll(result.getData().getList());
                                mallColumnAdapter.setNewData(listBeans);
                            }
                            ////判断是否有更多数据
                            if (result.getData().isIsLastPage()) {
                                mallColumnAdapter.loadMoreEnd();
                            } else {
                                mallColumnAdapter.loadMoreComplete();
                            }
                            mallColumnAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty view, while an empty later page
                            // just ends paging.
                            if (index == 1) {
                                mallColumnAdapter.setEmptyView(emptyView);
                            } else {
                                mallColumnAdapter.loadMoreEnd();
                            }
                            mallColumnAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(String errmessage) {
                        if (null != mSwipeRefreshLayout && index == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (index == 1) {
                            mallColumnAdapter.setEmptyView(emptyView);
                        } else {
                            // The page is only rolled back if no refresh has reset it. Example:
                            // page 3 fails while the field is still 3, so it drops to 2 and the
                            // next retry bumps it back to 3; if a refresh set it to 1 first, it is
                            // left alone.
                            if (MallColumnActivity.this.index == index) {
                                MallColumnActivity.this.index--;
                            }
                            mallColumnAdapter.loadMoreFail();
                        }
                        mallColumnAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response clear the list and restarts load-more from page
        // 2.
        index = 1;
        loadData(index, pageSize);
    }
}
