/*
 * Shows a paged, pull-to-refresh list of topics for the type given to newInstance and passes a
 * tapped topic to an OnSelectTopicListener. onActivityCreated builds the adapter and starts the
 * first load through onRefresh. Both refresh and load-more go through loadData, which asks
 * HttpProxy.findSubjectList for 10 entries per page and merges the parsed SubjectListBean into
 * listBeans, the one list that backs the adapter. pageNo is shared by the load-more callback,
 * onRefresh and loadListDataFail, which rolls it back when a later page fails.
 */
package com.galmera.dailynews.topic.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.adapter.SelectTopicAdapter;
import com.galmera.dailynews.topic.bean.SubjectListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shown when the first page is empty or fails; it is inflated against the RecyclerView's
     * parent so it gets matching layout params.
     */
    private View emptyView;
    private String type;
    private String name;
    private RecyclerView recyclerView;
    /**
     * Page most recently requested; 1 means a fresh load that replaces the list.
     */
    private int pageNo = 1;
    private SelectTopicAdapter selectTopicAdapter;
    /**
     * Holds every page loaded so far; the same instance is passed to setNewData each time, so
     * adapter positions match indexes here.
     */
    private List<SubjectListBean.DataBean.ListBean> listBeans;
    private HttpProxy httpProxy;
    private Gson gson;
    private OnSelectTopicListener listener;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Keeping type in the arguments lets it survive fragment recreation; initData reads it back.
     */
    public static SelectTopicFragment newInstance(String type) {
        SelectTopicFragment selectTopicFragment = new SelectTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        selectTopicFragment.setArguments(bundle);
        return selectTopicFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_circle, container, false);
        mSwipeRefreshLayout = inflate.findViewById(R.id.swipeRefreshLayout);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first, because loadData uses httpProxy, gson, listBeans and type.
        initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        selectTopicAdapter = new SelectTopicAdapter();
        recyclerView.setAdapter(selectTopicAdapter);
        selectTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request; a failed page is rolled back, so a retry
                // asks for the same page.
                pageNo++;
                loadData(pageNo);
            }
        }, recyclerView);
        selectTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectListBean.DataBean.ListBean item = (SubjectListBean.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    // listener is called without a null check, so setListener must be called
                    // before the user can tap a row.
                    listener.selectTopic(item);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // Moves the spinner's end position 24dp down, converted to pixels for the current display
        // density.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Triggers the first load of page 1 as soon as the list is set up.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        type = getArguments().getString("type");
    }

    /**
     * The parameter shadows the field: the callbacks below test the page this request was made
     * for, while loadListDataFail reads the field.
     */
    private void loadData(final int pageNo){
        // Only page 1 drives the pull-to-refresh spinner; later pages rely on the adapter's
        // load-more footer instead.
        if (mSwipeRefreshLayout != null){
            if (pageNo == 1){
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        // Page size is fixed at 10; both numbers are sent as strings.
        httpProxy.findSubjectList(type, name, String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String s) {
                if (mSwipeRefreshLayout != null){
                    if (pageNo == 1){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                try {
                    SubjectListBean subjectListBean = gson.fromJson(s, new TypeToken<SubjectListBean>(){}.getType());
                    // A null body, missing data or an empty list are all handled as a page with no
                    // items.
                    if (subjectListBean != null && subjectListBean.getData() != null && subjectListBean.getData().getList() != null && subjectListBean.getData().getList().size() > 0) {
                        if (pageNo == 1){
                            // Page 1 replaces earlier rows; later pages append, so page 3 after
                            // two full pages gives 30 rows.
                            listBeans.clear();
                            listBeans.addAll(subjectListBean.getData().getList());
                            selectTopicAdapter.setNewData(listBeans);
                        }else{
                            listBeans.addAll(subjectListBean.getData().getList());
                            selectTopicAdapter.setNewData(listBeans);
                        }
                        //是否是最后一页
                        if (subjectListBean.getData().isIsLastPage()){
                            selectTopicAdapter.loadMoreEnd(true);
                        }else{
                            selectTopicAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page clears old rows and shows the empty view; an empty
                        // later page just ends load-more.
                        if (pageNo == 1){
                            listBeans.clear();
                            selectTopicAdapter.setNewData(listBeans);
                            selectTopicAdapter.setEmptyView(emptyView);
                        }else{
                            selectTopicAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Unparsable JSON is handled the same way as a failed request.
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String s) {
                // The spinner is stopped before the failure handling so it never keeps spinning
                // after an error.
                if (mSwipeRefreshLayout != null){
                    if (pageNo == 1){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                loadListDataFail();
            }
        });
    }

    /**
     * Example: a failing request for page 3 lowers pageNo to 2, so the next load-more asks for
     * page 3 again.
     */
    private void loadListDataFail(){
        if (pageNo == 1){
            // A failed first page only sets the empty view; rows that listBeans already holds are
            // not cleared.
            selectTopicAdapter.setEmptyView(emptyView);
        }else{
            pageNo--;
            selectTopicAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadData replace the list, and the next load-more asks for page 2.
        pageNo = 1;
        loadData(pageNo);
    }

    public void setListener(OnSelectTopicListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to receive the topic the user tapped.
     */
    public interface OnSelectTopicListener {
        void selectTopic(SubjectListBean.DataBean.ListBean listBean);
    }

}
