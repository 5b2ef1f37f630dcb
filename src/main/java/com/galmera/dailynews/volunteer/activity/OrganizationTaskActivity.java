/*
 * Shows a searchable, paged list of organization tasks fetched from the server. onCreate builds a
 * list header that holds a search box, then wires refresh, load-more, search and item clicks; each
 * of these sets pageNo and title and calls loadData. loadData asks for ten items per page. Its
 * callback replaces the list on page 1 and appends on later pages, always handing listBeans to the
 * adapter. Failures go through loadListDataFail, which steps pageNo back on later pages. Tapping
 * an item opens the detail screen with that item's id.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.adapter.OrganizationTaskAdapter;
import com.galmera.dailynews.volunteer.bean.OrganizationTaskBean;
import com.galmera.dailynews.volunteer.utils.VolunteerRankDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrganizationTaskActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OrganizationTaskAdapter adapter;
    private Gson gson;
    private List<OrganizationTaskBean.DataBean.ListBean> listBeans;
    private HttpProxy httpProxy;
    private EditText inputContent;
    /**
     * Search keyword sent with every request; it is an empty string whenever no search is active.
     */
    private String title;
    /**
     * Page last requested. It starts at 1, load-more raises it before each request, and search,
     * refresh and clearing the box reset it to 1.
     */
    private int pageNo = 1;
    /**
     * True only after a search was submitted, so that clearing the box reloads the unfiltered list
     * once instead of on every edit that leaves it empty.
     */
    private boolean startSearch = false;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_task);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        View headView = getLayoutInflater().inflate(R.layout.header_organization_task,(ViewGroup) recyclerView.getParent(),false);
        inputContent = (EditText) headView.findViewById(R.id.organization_task_input);
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box after a search drops the keyword and reloads page 1. Without
                // the startSearch check, any edit ending empty would reload even when nothing was
                // filtered.
                if(TextUtils.isEmpty(inputContent.getText()) && startSearch){
                    startSearch = false;
                    title = "";
                    pageNo = 1;
                    loadData(pageNo);
                }
            }
        });
        TextView submit = (TextView) headView.findViewById(R.id.organization_task_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on the untrimmed text, so input of only spaces passes it and is
                // sent as an empty title after trim.
                if(TextUtils.isEmpty(inputContent.getText())){
                    ToastUtil.show("请输入搜索内容");
                }else{
                    startSearch = true;
                    title = inputContent.getText().toString().trim();
                    pageNo = 1;
                    loadData(pageNo);
                }
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        // initData must run before onRefresh at the end, since loadData and its callback use
        // httpProxy, gson and listBeans.
        initData();
        adapter = new OrganizationTaskAdapter();
        // Keeps the search header on screen together with the empty view when the list has no
        // items.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(headView);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new VolunteerRankDecoration(40, 40));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and loadListDataFail lowers it again on
                // failure so the next load-more asks for the same page. Example: page 3 fails,
                // pageNo falls back to 2, and the next load-more requests 3 again.
                pageNo++;
                loadData(pageNo);
            }
        },recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrganizationTaskBean.DataBean.ListBean bean = (OrganizationTaskBean.DataBean.ListBean) adapter.getItem(position);
                if(bean != null){
                    // The numeric id is passed on as a string.
                    OrganizationTaskDetailActivity.getInstance(OrganizationTaskActivity.this, String.valueOf(bean.getId()));
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The first load starts only after the adapter is attached, because the response callback
        // writes to it.
        onRefresh();
    }

    private void initData(){
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        title = "";
    }

    /**
     * The parameter shadows the field pageNo, and the callback below uses the parameter, the page
     * this request was for. Only page 1 shows the pull-to-refresh spinner.
     */
    private void loadData(final int pageNo){
        if(mSwipeRefreshLayout != null && pageNo == 1){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // Ten items per page.
        httpProxy.findOrganizationTaskList(title,String.valueOf(pageNo),String.valueOf(10),new ResponsStringData(){
            @Override
            public void success(String data) {
                if(mSwipeRefreshLayout != null && pageNo == 1){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try{
                    OrganizationTaskBean bean = gson.fromJson(data,new TypeToken<OrganizationTaskBean>(){}.getType());
                    // Only a response with data and a non-empty list adds items; anything else is
                    // treated as an empty page.
                    if(bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0){
                        // Page 1 replaces the items gathered so far, as after a refresh or a new
                        // search. Later pages append to them.
                        if(pageNo == 1){
                            listBeans.clear();
                            listBeans.addAll(bean.getData().getList());
                            adapter.setNewData(listBeans);
                        }else{
                            listBeans.addAll(bean.getData().getList());
                            adapter.setNewData(listBeans);
                        }
                        // On the last page load-more is ended so no further page is requested.
                        // Otherwise the adapter may ask for the next one.
                        if(bean.getData().isIsLastPage()){
                            adapter.loadMoreEnd(true);
                        }else{
                            adapter.loadMoreComplete();
                        }
                    }else{
                        // An empty page 1 clears the list and leaves the empty view. An empty
                        // later page ends load-more.
                        if(pageNo == 1){
                            listBeans.clear();
                            adapter.setNewData(listBeans);
                        }else{
                            adapter.loadMoreEnd(true);
                        }
                    }
                }catch (JsonSyntaxException jsonSyntaxException){
                    // Malformed JSON is handled the same way as a failed request.
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String data) {
                if(mSwipeRefreshLayout != null && pageNo == 1){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadListDataFail();
            }
        });
    }

    /**
     * Reads the field pageNo, not the page of the request that failed. Page 1 clears the list. A
     * later page is stepped back so load-more retries it.
     */
    private void loadListDataFail(){
        if(pageNo == 1){
            listBeans.clear();
            adapter.setNewData(listBeans);
        }else{
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // The current title is kept, so refreshing during a search reloads the filtered results.
        pageNo = 1;
        loadData(pageNo);
    }

    /**
     * Starts this screen; it needs no extras.
     */
    public static void getInstance(Context context){
        Intent intent = new Intent(context,OrganizationTaskActivity.class);
        context.startActivity(intent);
    }
}
