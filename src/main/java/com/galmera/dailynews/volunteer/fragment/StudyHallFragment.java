/*
 * Shows study hall items in a paged, pull-to-refresh list filtered by a horizontal row of label
 * tabs. onActivityCreated builds both lists and then requests the labels; on success the first
 * label becomes typeId and onRefresh loads page 1. Choosing a tab changes typeId and reloads from
 * page 1, and reaching the list's end asks for the next page. The page counter, the current typeId
 * and the list backing the adapter are shared by all of these paths. Replies for a label that is
 * no longer current are dropped. Tapping an item opens its detail screen.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.volunteer.activity.StudyHallDetailActivity;
import com.galmera.dailynews.volunteer.adapter.GoodPeopleTabAdapter;
import com.galmera.dailynews.volunteer.adapter.StudyHallAdapter;
import com.galmera.dailynews.volunteer.bean.GoodPeopleTypeBean;
import com.galmera.dailynews.volunteer.bean.StudyHallBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学习堂
 */

public class StudyHallFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, GoodPeopleTabAdapter.OnCircleInfoItemClickListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView tabRecyclerView;
    private View emptyView;
    private GoodPeopleTabAdapter tabAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Gson gson;
    /**
     * Label entries shown in the tab row; cleared and refilled when the label request succeeds.
     */
    private List<GoodPeopleTypeBean.DataBean> dataBeanList;
    private StudyHallAdapter myTeamAdapter;
    /**
     * The same list object is handed to the adapter and then mutated in place: replaced for page
     * 1, appended to for later pages.
     */
    private List<HomeMultiItemEntity> dataBeans;
    private HttpProxy httpProxy;
    /**
     * One-based page number; load-more raises it, onRefresh resets it to 1, and a failed later
     * page lowers it again.
     */
    private int index = 1;
    /**
     * A page returning this many items means more may follow; fewer ends load-more.
     */
    private int pageSize = 10;
    /**
     * Null until the label request succeeds; every page request is made for this label.
     */
    private String typeId;


    public static StudyHallFragment newInstance() {
        return new StudyHallFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_good_people, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tabRecyclerView = rootView.findViewById(R.id.tabRecyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // Inflated against the list's parent so its layout parameters resolve, but not attached;
        // the adapter shows it when there are no items.
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first, because dataBeans, dataBeanList and httpProxy are used by the adapters
        // and the requests below.
        initData();

        tabAdapter = new GoodPeopleTabAdapter();
        tabAdapter.setOnCircleInfoItemClickListener(this);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(tabAdapter);
        // This click only moves the highlighted tab; switching the label is handled by
        // onItemClick(DataBean) below, which is registered as the circle-info listener.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.setSelectPosition(position);
            }
        });

        myTeamAdapter = new StudyHallAdapter(dataBeans);
        myTeamAdapter.setEmptyView(emptyView);
        linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myTeamAdapter);
        myTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; the failure callback lowers it so
                // the same page can be asked for again.
                index++;
                loadData(typeId, index, pageSize);
            }
        }, recyclerView);
        myTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list holds ListBean entries, so the item is cast to that type; id, name and
                // a fixed section label are passed to the detail screen.
                StudyHallBean.DataBean.ListBean data = (StudyHallBean.DataBean.ListBean) adapter.getItem(position);
                if (data != null) {
                    StudyHallDetailActivity.getInstance(requireContext(), String.valueOf(data.getId()),data.getName(),"学习堂");
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        //设置下拉偏移量
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.getResources().getDisplayMetrics()));
        // Labels are requested with no parameters; nothing loads until a label arrives.
        HashMap<String, String> map1 = new HashMap<>();
        httpProxy.findAllStudyHallLabel(map1, new ResponsJsonObjectData<GoodPeopleTypeBean>() {
            @Override
            public void success(GoodPeopleTypeBean data) {
                // An empty or missing label list goes to failure with an empty message, which
                // leaves typeId null and loads no items.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(data.getData());
                    tabAdapter.setNewData(dataBeanList);
                    tabAdapter.notifyDataSetChanged();

                    // The first label is selected by default.
                    typeId = String.valueOf(dataBeanList.get(0).getId());
                    onRefresh();
                } else {
                    failure("");
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void initData() {
        gson = new Gson();
        dataBeanList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        httpProxy = new HttpProxy();
    }

    /**
     * The typeId and index parameters are captured per request, so the callbacks can compare them
     * with the fragment's current fields.
     */
    private void loadData(final String typeId, final int index, int pageSize) {
        // The pull-down spinner is shown only for the first page; later pages use the adapter's
        // load-more footer.
        if(mSwipeRefreshLayout != null && index == 1){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", typeId);
        map.put("pageNo", String.valueOf(index));
        map.put("pageSize", String.valueOf(pageSize));
        httpProxy.findAllStudyHallByLabelId(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                // The spinner is stopped before the stale check, so a discarded page-1 reply still
                // clears it.
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // If the user switched labels while this request was running, its reply is
                // ignored.
                if (!TextUtils.equals(typeId, StudyHallFragment.this.typeId)) {
                    return;
                }
                StudyHallBean beans = gson.fromJson(data, new TypeToken<StudyHallBean>() {
                }.getType());
                if (beans != null && beans.getData() != null && beans.getData().getList() != null && beans.getData().getList().size() > 0) {
                    // Page 1 replaces the list contents; later pages are appended to them.
                    if (index == 1) {
                        dataBeans.clear();
                        dataBeans.addAll(beans.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    } else {
                        dataBeans.addAll(beans.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    }
                    // With pageSize 10, a reply of 10 items keeps load-more open, while 7 items
                    // marks the end.
                    if (beans.getData().getList().size() >= pageSize) {
                        myTeamAdapter.loadMoreComplete();
                    } else {
                        myTeamAdapter.loadMoreEnd(true);
                    }
                    myTeamAdapter.notifyDataSetChanged();
                } else {
                    // An empty page 1 clears the list so the empty view appears; an empty later
                    // page ends load-more.
                    if (index == 1) {
                        dataBeans.clear();
                        myTeamAdapter.setNewData(dataBeans);
                    } else {
                        myTeamAdapter.loadMoreEnd();
                    }
                    myTeamAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String message) {
                if (mSwipeRefreshLayout != null  && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (!TextUtils.equals(typeId, StudyHallFragment.this.typeId)) {
                    return;
                }
                // A failed page 1 clears the list; a failed later page keeps the items already
                // shown.
                if (index == 1) {
                    dataBeans.clear();
                    myTeamAdapter.setNewData(dataBeans);
                } else {
                    // The counter is lowered only if no newer load has moved it; after page 3
                    // fails it returns to 2, so the next load-more asks for page 3 again.
                    if (StudyHallFragment.this.index == index) {
                        StudyHallFragment.this.index--;
                    }
                    myTeamAdapter.loadMoreFail();
                }
                myTeamAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Jumps to the top and restarts at page 1 for the current label; this is also used for tab
        // switches and the first load.
        linearLayoutManager.scrollToPosition(0);
        index = 1;
        loadData(typeId, index, pageSize);
    }

    @Override
    public void onItemClick(GoodPeopleTypeBean.DataBean data) {
        // Switching tabs reloads from page 1 for the chosen label.
        typeId = String.valueOf(data.getId());
        onRefresh();
    }
}
