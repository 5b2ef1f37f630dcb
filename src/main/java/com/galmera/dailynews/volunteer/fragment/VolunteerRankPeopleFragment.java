/*
 * Shows a volunteer ranking screen: a horizontal strip of ranking categories above a paged,
 * pull-to-refresh list of ranked entries with a header row and an empty view. onActivityCreated
 * wires both lists, then requests the categories; the first category fills typeId and the title,
 * and onRefresh loads its page 1. Picking another category (onItemClick) replaces typeId and
 * reloads from page 1, and scrolling to the end loads further pages through loadData. Responses
 * for a category that is no longer selected are dropped, so a slow reply cannot overwrite the list
 * of the current tab.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.adapter.VolunteerPeopleRankAdapter;
import com.galmera.dailynews.volunteer.adapter.VolunteerRankTabAdapter;
import com.galmera.dailynews.volunteer.bean.VolunteerRankBean;
import com.galmera.dailynews.volunteer.bean.VolunteerRankTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VolunteerRankPeopleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, VolunteerRankTabAdapter.OnCircleInfoItemClickListener{

    /**
     * Bundle key under which newInstance stores the ranking mode read back in initData.
     */
    private static final String TYPE = "TYPE";
    /**
     * index is the 1-based page last requested; it is shared by refresh, load-more and the failure
     * rollback, while pageSize also decides whether more pages exist.
     */
    private int index = 1, pageSize = 10;
    /**
     * Ranking mode: 1 sends type=1; 2 sends type=2 with teamType=1; any other value sends type=2
     * with teamType=2.
     */
    private int type = 1;
    private RecyclerView recyclerView, tabRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HttpProxy httpProxy;
    private Gson gson;
    private View headView, emptyView;
    private VolunteerPeopleRankAdapter myTeamAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing rows for myTeamAdapter; cleared on page 1 and appended to on later pages.
     */
    private List<VolunteerRankBean.DataBean.ListBean> dataBeans;
    private VolunteerRankTabAdapter tabAdapter;
    private List<VolunteerRankTypeBean.DataBean> dataBeanList;
    /**
     * Id of the selected category as a string; stays null until the category request succeeds or a
     * tab is clicked.
     */
    private String typeId;
    private TextView title;

    /**
     * Stores the mode in the arguments, so it is read back from the Bundle in initData rather than
     * passed to a constructor.
     */
    public static VolunteerRankPeopleFragment newInstance(int type) {
        VolunteerRankPeopleFragment fragment = new VolunteerRankPeopleFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer_rank, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tabRecyclerView = (RecyclerView) view.findViewById(R.id.tabRecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        title = (TextView) view.findViewById(R.id.volunteer_rank_title);
        // Both views are inflated against the list's parent only for their layout params and are
        // not attached; the adapter adds them itself.
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        headView = inflater.inflate(R.layout.header_volunteer_rank_people, (ViewGroup) recyclerView.getParent(), false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come first, because the adapter below takes dataBeans and the request further down
        // uses httpProxy and type.
        initData();
        tabAdapter = new VolunteerRankTabAdapter();
        tabAdapter.setOnCircleInfoItemClickListener(this);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(tabAdapter);
        // Only moves the tab highlight; loading the chosen category goes through onItemClick via
        // setOnCircleInfoItemClickListener.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.setSelectPosition(position);
            }
        });

        myTeamAdapter = new VolunteerPeopleRankAdapter(dataBeans);
        myTeamAdapter.setEmptyView(emptyView);
        myTeamAdapter.addHeaderView(headView);

        linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myTeamAdapter);
        myTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is bumped before the request, and a failed page rolls it back,
                // so a retry asks for the same page.
                index++;
                loadData(typeId, index, pageSize);
            }
        }, recyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // Lowers the refresh spinner's end position to 24dp, converted to pixels for the current
        // screen density.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.getResources().getDisplayMetrics()));

        HashMap<String, String> hashMap = new HashMap<>();
        // Same mode mapping as in loadData; for example, type 3 sends type=2 and teamType=2.
        if(type == 1) {
            hashMap.put("type", "1");
        } else {
            hashMap.put("type", "2");
            if(type == 2) {
                hashMap.put("teamType", "1");
            } else {
                hashMap.put("teamType", "2");
            }
        }
        httpProxy.findAllCoreHonorRankingType(hashMap, new ResponsJsonObjectData<VolunteerRankTypeBean>(){

            @Override
            public void success(VolunteerRankTypeBean data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(data.getData());
                    tabAdapter.setNewData(dataBeanList);
                    tabAdapter.notifyDataSetChanged();
                    // The first category becomes the active one, so the list shows it before any
                    // tab is tapped.
                    typeId = String.valueOf(dataBeanList.get(0).getId());
                    title.setText(dataBeanList.get(0).getRankingName());
                    onRefresh();
                } else {
                    // An empty category list goes through the failure path, which shows an empty
                    // toast message.
                    failure("");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }

    private void initData() {
        gson = new Gson();
        dataBeanList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        httpProxy = new HttpProxy();
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
    }

    /**
     * The parameters are captured by the callbacks, so each reply is checked against the typeId
     * and page it was sent for, not against the fields' later values.
     */
    private void loadData(final String typeId, int index, int pageSize) {
        // The spinner is driven only for page 1; later pages show the adapter's load-more footer
        // instead.
        if (mSwipeRefreshLayout != null && index == 1)
            mSwipeRefreshLayout.setRefreshing(true);

        HashMap<String, String> hashMap = new HashMap<>();
        if(type == 1) {
            hashMap.put("type", "1");
        } else {
            hashMap.put("type", "2");
            if(type == 2) {
                hashMap.put("teamType", "1");
            } else {
                hashMap.put("teamType", "2");
            }
        }
        hashMap.put("typeId", typeId);
        hashMap.put("pageNo", String.valueOf(index));
        hashMap.put("pageSize", String.valueOf(pageSize));

        httpProxy.getAllScoreByVolunteer(hashMap, new ResponsStringData() {

            @Override
            public void success(String content) {
                if (mSwipeRefreshLayout != null && index == 1)
                    mSwipeRefreshLayout.setRefreshing(false);
                // The spinner is stopped first, then the reply is dropped if the user has switched
                // category since the request was sent.
                if (!TextUtils.equals(typeId, VolunteerRankPeopleFragment.this.typeId))
                    return;

                VolunteerRankBean dataBean = gson.fromJson(content, new TypeToken<VolunteerRankBean>(){}.getType());
                if (dataBean != null && dataBean.getData() != null && dataBean.getData().getList() != null
                        && dataBean.getData().getList().size() > 0) {
                    if (index == 1) {
                        dataBeans.clear();
                        dataBeans.addAll(dataBean.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    } else {
                        dataBeans.addAll(dataBean.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    }
                    // A full page means more may follow; a short one ends paging, e.g. 7 rows with
                    // pageSize 10 calls loadMoreEnd(true).
                    if (dataBean.getData().getList().size() >= pageSize)
                        myTeamAdapter.loadMoreComplete();
                    else
                        myTeamAdapter.loadMoreEnd(true);
                    myTeamAdapter.notifyDataSetChanged();
                } else {
                    // An empty page 1 clears the old rows in dataBeans, so the empty view appears.
                    if (index == 1) {
                        dataBeans.clear();
                        myTeamAdapter.setNewData(dataBeans);
                        myTeamAdapter.setEmptyView(emptyView);
                    } else
                        myTeamAdapter.loadMoreEnd();
                    myTeamAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {
                if (mSwipeRefreshLayout != null && index == 1)
                    mSwipeRefreshLayout.setRefreshing(false);
                if (!TextUtils.equals(typeId, VolunteerRankPeopleFragment.this.typeId))
                    return;

                if (index == 1) {
                    // A failed first page keeps whatever rows dataBeans already holds; the empty
                    // view only shows if the list is empty.
                    myTeamAdapter.setEmptyView(emptyView);
                } else {
                    // The rollback applies only if no refresh or further load has changed the page
                    // since, so a reset to page 1 is not pushed back to 0.
                    if (VolunteerRankPeopleFragment.this.index == index) {
                        VolunteerRankPeopleFragment.this.index--;
                    }
                    myTeamAdapter.loadMoreFail();
                }
                myTeamAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Jumps to the top and restarts at page 1, so the next load replaces the rows instead of
        // appending to them.
        linearLayoutManager.scrollToPosition(0);
        index = 1;
        loadData(typeId, index, pageSize);
    }

    @Override
    public void onItemClick(VolunteerRankTypeBean.DataBean dataBean) {
        // Changing typeId here also makes replies still pending for the previous category fail the
        // stale check in loadData.
        typeId = String.valueOf(dataBean.getId());
        title.setText(dataBean.getRankingName());
        onRefresh();
    }
}
