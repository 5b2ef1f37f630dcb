/*
 * Shows a paged two-column grid of practice positions loaded over HTTP, with pull-to-refresh and
 * load-more. onCreate wires the views and calls onRefresh, which sets pageNo to 1 and calls
 * loadData. Each response is parsed with Gson into listBeans, the one list the adapter holds: page
 * 1 replaces it and later pages append to it. The pageNo field is shared by the load-more
 * listener, onRefresh and loadListDataFail, which steps it back when a later page fails.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.galmera.dailynews.circle.SpaceItemDecoration;
import com.galmera.dailynews.volunteer.adapter.PracticePositionAdapter;
import com.galmera.dailynews.volunteer.bean.PracticePositionBean;

import java.util.ArrayList;
import java.util.List;

public class PracticePositionSmallActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;

    private PracticePositionAdapter teamMienLargeAdapter;
    /**
     * Backs the adapter for the whole screen; after three full pages of 10 it holds 30 items.
     */
    private List<PracticePositionBean.DataBean.ListBean> listBeans;

    private HttpProxy httpProxy;
    private Gson gson;

    private String name;
    private String id;
    /**
     * 1-based. loadListDataFail reads and decrements this field, not loadData's parameter.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private View emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_mien_small);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarTitle = findViewById(R.id.toolbar_title);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it when page 1 is empty or fails.
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);

        // Must follow the toolbarTitle lookup, since it sets the title, and come before the first
        // load, since it creates listBeans and httpProxy.
        initData();


        teamMienLargeAdapter = new PracticePositionAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2,48));
        recyclerView.setAdapter(teamMienLargeAdapter);

        teamMienLargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves forward before the request. A failed page is rolled back,
                // so the next load-more asks for it again.
                pageNo++;
                loadData(pageNo);

            }
        }, recyclerView);

        teamMienLargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PracticePositionBean.DataBean.ListBean listBean = (PracticePositionBean.DataBean.ListBean) adapter.getItem(position);

                if(listBean != null){
                    // Passes the item id as a string and the typeName extra held in name.
                    PositionInfoActivity.getInstance(PracticePositionSmallActivity.this,String.valueOf(listBean.getId()),name);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // The spinner's end offset is 24dp converted to pixels, e.g. 72 px at density 3.0.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        onRefresh();

    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();

        Intent intent = getIntent();

        if(intent != null){
            id= intent.getStringExtra("id");
            name = intent.getStringExtra("typeName");
            String tag = intent.getStringExtra("name");

            toolbarTitle.setText(tag);
        }


    }

    private void loadData(final int pageNo) {
        if(mSwipeRefreshLayout != null){
            // Only page 1 shows the refresh spinner; later pages use the adapter's load-more
            // footer.
            if(pageNo == 1){
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }

        // name holds the typeName extra; page and size go as strings, e.g. "2" and "10".
        httpProxy.findPracticeNameList(name,id,String.valueOf(pageNo),String.valueOf(pageSize), new ResponsStringData() {
            @Override
            public void success(String data) {
                if(mSwipeRefreshLayout != null){
                    if(pageNo == 1){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                try {

                    PracticePositionBean bean = gson.fromJson(data, new TypeToken<PracticePositionBean>() {
                    }.getType());

                    // A page counts only when bean, data and list are all non-null and the list
                    // has at least one item.
                    if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0){

                        if(pageNo == 1){
                            listBeans.clear();
                            listBeans.addAll(bean.getData().getList());
                            teamMienLargeAdapter.setNewData(listBeans);
                        }else{
                            listBeans.addAll(bean.getData().getList());
                            teamMienLargeAdapter.setNewData(listBeans);
                        }

                        // The last-page flag stops further load-more; otherwise the footer resets,
                        // so reaching the end again asks for the next page.
                        if(bean.getData().isIsLastPage()){
                            teamMienLargeAdapter.loadMoreEnd(true);
                        }else{
                            teamMienLargeAdapter.loadMoreComplete();
                        }

                    }else{
                        // An empty page 1 clears old items and shows the empty view; an empty
                        // later page just ends load-more.
                        if(pageNo == 1){
                            listBeans.clear();
                            teamMienLargeAdapter.setNewData(listBeans);
                            teamMienLargeAdapter.setEmptyView(emptyView);
                        }else{
                            teamMienLargeAdapter.loadMoreEnd(true);
                        }
                    }
                }catch (JsonSyntaxException e){
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String msg) {
                if(mSwipeRefreshLayout != null){
                    if(pageNo == 1){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                loadListDataFail();
            }
        });
    }

    private void loadListDataFail() {
        // Page 1 leaves listBeans as it was and sets the empty view. A later page undoes the
        // listener's increment and marks the footer failed, so that same page can be retried.
        if (pageNo == 1) {
            teamMienLargeAdapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            teamMienLargeAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadData replace listBeans instead of appending to it.
        pageNo = 1;
        loadData(pageNo);
    }

    /**
     * Parameter order is name, id, typeName: name becomes the toolbar title, while typeName and id
     * are sent with the list request.
     */
    public static void  getInstance (Context context, String name,String id,String typeName){
        Intent intent = new Intent(context,PracticePositionSmallActivity.class);

        intent.putExtra("name",name);
        intent.putExtra("id",id);
        intent.putExtra("typeName",typeName);

        context.startActivity(intent);

    }

}
