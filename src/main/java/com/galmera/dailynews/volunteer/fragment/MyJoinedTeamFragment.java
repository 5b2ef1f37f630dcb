/*
 * Shows the signed-in user's teams as a paged list with pull-to-refresh and load-more, and opens a
 * team's detail screen when a row is tapped. onActivityCreated builds the helpers, adapter and
 * listeners, then calls onRefresh to load page 1. Both refresh and load-more go through loadData,
 * which fetches one page for the current user ID. Its callbacks either replace the shared
 * dataBeans list (page 1) or append to it (later pages), and tell the adapter whether more pages
 * may follow. The index field holds the page the next load-more continues from.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.TeamDetailActivity;
import com.galmera.dailynews.volunteer.adapter.MyTeamAdapter;
import com.galmera.dailynews.volunteer.bean.TeamList;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: MyJoinedTeamFragment
 * Profile: 我加入的团队
 */
public class MyJoinedTeamFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * One-based page number: onRefresh resets it to 1 and each load-more request increments it.
     */
    private int index = 1;
    /**
     * Page size sent to the server, also used as the threshold for deciding whether another page
     * may exist.
     */
    private int pageSize = 10;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView     recyclerView;
    private MyTeamAdapter    myTeamAdapter;
    /**
     * Single backing list handed to the adapter on every update, so appended pages accumulate
     * here.
     */
    private List<TeamList.DataBean.ListBean> dataBeans;
    private  HttpProxy  httpProxy ;
    private Gson gson;
    private View     emptyView    ;

    public static MyJoinedTeamFragment newInstance() {
        return new MyJoinedTeamFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_circle, container, false);
        recyclerView =  view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The parent is passed only so the empty view gets matching layout params; attachToRoot is
        // false, so nothing is added until the adapter shows it.
        emptyView = inflater.inflate(R.layout.item_empty,(ViewGroup) recyclerView.getParent(),false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before onRefresh below, because loadData uses httpProxy, gson and dataBeans.
        initData();
        myTeamAdapter = new MyTeamAdapter();
        myTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's team id opens its detail screen.
                TeamList.DataBean.ListBean item = (TeamList.DataBean.ListBean) adapter.getItem(position);
                if (item!=null){
                    TeamDetailActivity.getInstance(requireContext(),item.getId());
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(myTeamAdapter);
        myTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request; a failed load-more moves index back, so
                // the retry asks for this page again.
                index++;
                loadData(index,pageSize);
            }
        },recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        // Sets the spinner's end offset to 24dp, converted to pixels for the current screen
        // density.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        // Starts the first load, so the list fills as soon as the view is ready.
        onRefresh();
    }

    private void initData() {
        dataBeans = new ArrayList<>();
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    private void loadData(final int index, int pageSize) {
        // Only the first page shows the pull-to-refresh spinner; later pages rely on the adapter's
        // load-more footer.
        if (mSwipeRefreshLayout!=null&&index==1){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.findByAppIdAllCoreActivityTeam(LoginKeyUtil.getUserID(), String.valueOf(index), String.valueOf(pageSize), new ResponsStringData() {
            @Override
            public void success(String response) {
                // The index parameter here is the page that was requested, not the live field,
                // which may have changed since.
                if (mSwipeRefreshLayout!=null&&index==1){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                TeamList TeamList = gson.fromJson(response, new TypeToken<TeamList>() {
                }.getType());
                if (TeamList != null && TeamList.getData() != null && TeamList.getData().getList() != null
                        && TeamList.getData().getList().size() > 0) {
                    if (index == 1) {
                        dataBeans.clear();
                        dataBeans.addAll(TeamList.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    } else {
                        dataBeans.addAll(TeamList.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    }

                    // A full page means more may follow. With pageSize 10, 10 rows keep load-more
                    // enabled, while 7 rows end it.
                    if (TeamList.getData().getList().size() >= pageSize) {
                        myTeamAdapter.loadMoreComplete();
                    } else {
                        myTeamAdapter.loadMoreEnd();
                    }
                    myTeamAdapter.notifyDataSetChanged();
                } else {
                    /*list数据为null*/
                    if (index == 1) {
                        dataBeans.clear();
                        myTeamAdapter.setNewData(dataBeans);
                        myTeamAdapter.setEmptyView(emptyView);
                    } else {
                        myTeamAdapter.loadMoreEnd();
                    }
                    myTeamAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String message) {
                if (mSwipeRefreshLayout!=null&&index==1){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (index == 1) {
                    myTeamAdapter.setEmptyView(emptyView);
                } else {
                    // Rolls back only if no newer request has moved the page. A refresh that reset
                    // index to 1 while page 3 was loading is not undone when page 3 fails.
                    if (MyJoinedTeamFragment.this.index == index) {
                        MyJoinedTeamFragment.this.index--;
                    }
                    myTeamAdapter.loadMoreFail();
                }
                myTeamAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index, pageSize);
    }
    
}
