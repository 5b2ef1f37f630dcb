/*
 * Shows a paged, pull-to-refresh ranking list filtered by a horizontal row of label tabs. Once the
 * activity exists, the labels are fetched first; on success the first label becomes the selected
 * typeId and a page-1 load starts, and tapping a tab later does the same for that label. Each load
 * sends the label id, page number and page size, and its reply either replaces the rows (page 1)
 * or appends to them (later pages) in the one list the adapter was built on. The page counter
 * index and the request counter requestSeq are shared by refresh, load-more and the reply
 * handlers, so stale replies can be told apart.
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
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.StudyHallDetailActivity;
import com.galmera.dailynews.volunteer.adapter.GoodPeopleRankAdapter;
import com.galmera.dailynews.volunteer.adapter.GoodPeopleTabAdapter;
import com.galmera.dailynews.volunteer.bean.GoodPeopleBean;
import com.galmera.dailynews.volunteer.bean.GoodPeopleTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodRankPeopleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, GoodPeopleTabAdapter.OnCircleInfoItemClickListener {

    private RecyclerView recyclerView;
    private RecyclerView tabRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;

    /**
     * Tab labels from the label request; cleared and refilled on each successful label reply.
     */
    private List<GoodPeopleTypeBean.DataBean> dataBeanList;
    /**
     * Rows shown in the ranking list; the same list object is passed to the adapter and to every
     * setNewData call, so it is cleared or appended to in place rather than replaced.
     */
    private List<GoodPeopleBean.DataBean.ListBean> dataBeans;
    private Gson gson;
    private GoodPeopleRankAdapter myTeamAdapter;
    private LinearLayoutManager linearLayoutManager;
    private HttpProxy httpProxy;
    /**
     * Page last requested, counted from 1; set to 1 by onRefresh, raised by load-more, and lowered
     * again only when that page fails.
     */
    private int index = 1;
    /**
     * Rows asked for per page, and also the bar for a full page: a reply with fewer rows marks the
     * end of the list.
     */
    private int pageSize = 10;
    private GoodPeopleTabAdapter tabAdapter;
    /**
     * Id of the selected label as a string; it stays null until the label request succeeds or a
     * tab is tapped.
     */
    private String typeId;
    /** Incremented per page-1 request; a reply to a request sent before the latest one is dropped. */
    private int requestSeq;

    public static GoodRankPeopleFragment newInstance() {
        GoodRankPeopleFragment goodPeopleFragment = new GoodRankPeopleFragment();
        return goodPeopleFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_people, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tabRecyclerView = view.findViewById(R.id.tabRecyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The empty view is inflated against the list's parent only for its layout parameters and
        // is not attached here; the adapter is given it below to show when there are no rows.
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first: the lists, Gson and HttpProxy it creates are used by the
        // adapters and the label request below.
        initData();

        tabAdapter = new GoodPeopleTabAdapter();
        // Two click paths exist: this callback changes the loaded label through
        // onItemClick(dataBean), while the plain item-click listener below only moves the tab
        // highlight.
        tabAdapter.setOnCircleInfoItemClickListener(this);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.setSelectPosition(position);
            }
        });

        // The adapter is built on dataBeans, so it can only be created after initData has made
        // that list.
        myTeamAdapter = new GoodPeopleRankAdapter(dataBeans);
        myTeamAdapter.setEmptyView(emptyView);
        linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myTeamAdapter);
        myTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request and rolled back on failure, so a
                // failed page is asked for again on the next load-more.
                index++;
                loadData(typeId, index, pageSize);
            }
        }, recyclerView);

        myTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodPeopleBean.DataBean.ListBean item = (GoodPeopleBean.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    // The row id is sent as a string, together with the row name and a fixed title
                    // string, to open the detail screen.
                    StudyHallDetailActivity.getInstance(requireContext(), String.valueOf(item.getId()), item.getName(), "好人榜");
                }

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        HashMap<String, String> mapData = new HashMap<>();
        httpProxy.findAllGoodPersonLabel(mapData, new ResponsJsonObjectData<GoodPeopleTypeBean>() {
            @Override
            public void success(GoodPeopleTypeBean o) {
                // A null body, null data or an empty label list is handled as a failure with an
                // empty message, so only a toast is shown and no list load starts.
                if (o != null && o.getData() != null && o.getData().size() > 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(o.getData());
                    tabAdapter.setNewData(dataBeanList);
                    tabAdapter.notifyDataSetChanged();

                    // The first label is selected by default; onRefresh then loads page 1 for it.
                    typeId = String.valueOf(dataBeanList.get(0).getId());
                    onRefresh();
                } else {
                    failure("");
                }
            }

            @Override
            public void failure(String errorStr) {
                ToastUtil.show(errorStr);
            }
        });
    }

    private void initData() {
        gson = new Gson();
        dataBeanList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        httpProxy = new HttpProxy();
    }

    private void loadData(String typeId, int index, int pageSize) {
        // The spinner is driven only for page 1; load-more pages rely on the adapter's own footer.
        if (mSwipeRefreshLayout != null && index == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        // A page-1 load opens a new generation by raising requestSeq, while a load-more joins the
        // current one. Example: load-more for page 3 captures seq 4; if a refresh then raises
        // requestSeq to 5, the page-3 reply finds 4 != 5 and is ignored, so it cannot append to
        // the new page-1 rows.
        final int seq = index == 1 ? ++requestSeq : requestSeq;
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("id", typeId);
        mapData.put("pageNo", String.valueOf(index));
        mapData.put("pageSize", String.valueOf(pageSize));
        httpProxy.findAllGoodPersonByLabelId(mapData, new ResponsStringData() {
            @Override
            public void success(String o) {
                // Stale replies return before touching the spinner, so the spinner stays under the
                // control of the newer page-1 request.
                if (seq != requestSeq) {
                    return;
                }
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                GoodPeopleBean bean = gson.fromJson(o, new TypeToken<GoodPeopleBean>() {
                }.getType());

                if (bean != null
                        && bean.getData() != null
                        && bean.getData().getList() != null
                        && bean.getData().getList().size() > 0) {
                    if (index == 1) {
                        dataBeans.clear();
                        dataBeans.addAll(bean.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    } else {
                        dataBeans.addAll(bean.getData().getList());
                        myTeamAdapter.setNewData(dataBeans);
                    }

                    // With pageSize 10, a reply of 10 rows lets load-more fire again, while a
                    // reply of 7 rows ends paging.
                    if (bean.getData().getList().size() >= pageSize) {
                        myTeamAdapter.loadMoreComplete();
                    } else {
                        myTeamAdapter.loadMoreEnd(true);
                    }
                    myTeamAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page clears the rows so the empty view appears; an empty
                    // later page only ends paging and keeps the rows already shown.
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
            public void failure(String errorStr) {
                if (seq != requestSeq) {
                    return;
                }
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed first page also clears the rows, so the empty view replaces any rows
                // left from the previous label.
                if (index == 1) {
                    dataBeans.clear();
                    myTeamAdapter.setNewData(dataBeans);
                } else {
                    // The counter is rolled back only if no other load has moved it since this
                    // request, so the next load-more asks for this same page again.
                    if (GoodRankPeopleFragment.this.index == index) {
                        GoodRankPeopleFragment.this.index--;
                    }
                    myTeamAdapter.loadMoreFail();
                }
                myTeamAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Scrolls back to the top before page 1 is requested, since the rows are about to be
        // replaced.
        linearLayoutManager.scrollToPosition(0);
        index = 1;
        loadData(typeId, index, pageSize);
    }

    @Override
    public void onItemClick(GoodPeopleTypeBean.DataBean dataBean) {
        // Selecting a tab switches the label and reloads from page 1; the new page-1 request makes
        // any reply still pending for the old label stale.
        typeId = String.valueOf(dataBean.getId());
        onRefresh();
    }
}
