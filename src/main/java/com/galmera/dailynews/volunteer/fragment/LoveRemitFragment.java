/*
 * Shows a paged, pull-to-refresh list whose source is chosen by a horizontal row of label tabs.
 * After the label request succeeds, one extra tab with id 0 is appended, and the first label is
 * selected and loaded. Every load goes through onRefresh or load-more, which send id "0" to the
 * business partner endpoint and any other id to the label endpoint with that id; both overloads of
 * loadData fill the same row list, so the list can hold either bean type. Replies are matched
 * against the current typeId rather than a request number, and the page counter index is shared by
 * both endpoints.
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
import com.galmera.dailynews.volunteer.bean.BusinessPartnerBean;
import com.galmera.dailynews.volunteer.bean.GoodPeopleTypeBean;
import com.galmera.dailynews.volunteer.bean.StudyHallBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoveRemitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, GoodPeopleTabAdapter.OnCircleInfoItemClickListener {

    private RecyclerView recyclerView;
    private RecyclerView tabRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;

    /**
     * Tab labels from the server, followed by the one added tab with id 0.
     */
    private List<GoodPeopleTypeBean.DataBean> dataBeanList;
    /**
     * Rows for the adapter, typed as HomeMultiItemEntity so it can hold either partner rows or
     * label rows; it is cleared or appended to in place and handed to every setNewData call.
     */
    private List<HomeMultiItemEntity> dataBeans;
    private Gson gson;
    private StudyHallAdapter myTeamAdapter;
    private LinearLayoutManager linearLayoutManager;
    private HttpProxy httpProxy;
    /**
     * Page last requested, counted from 1, for whichever endpoint the current tab uses.
     */
    private int index = 1;
    /**
     * Rows asked for per page, and also the bar for a full page: a reply with fewer rows ends
     * paging.
     */
    private int pageSize = 10;
    private GoodPeopleTabAdapter tabAdapter;
    /**
     * Selected tab id as a string; "0" selects the business partner list. It is null until the
     * label request succeeds or a tab is tapped.
     */
    private String typeId;

    public static LoveRemitFragment newInstance() {
        LoveRemitFragment goodPeopleFragment = new LoveRemitFragment();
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
        // This callback changes the loaded source through onItemClick(dataBean); the plain
        // item-click listener below only moves the tab highlight.
        tabAdapter.setOnCircleInfoItemClickListener(this);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.setSelectPosition(position);
            }
        });

        myTeamAdapter = new StudyHallAdapter(dataBeans);
        myTeamAdapter.setEmptyView(emptyView);
        linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myTeamAdapter);
        myTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request and rolled back on failure, so a failed page is
                // asked for again by the next load-more.
                index++;
                // Load-more picks the endpoint the same way onRefresh does, so later pages come
                // from the same source as page 1.
                if (TextUtils.equals(typeId, "0")) {
                    loadData(index, pageSize);
                } else {
                    loadData(typeId, index, pageSize);
                }
            }
        }, recyclerView);

        myTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast follows the item's own type, so items left from the previous tab
                // still open correctly; the title passed also depends on that type.
                if (adapter.getItem(position) instanceof BusinessPartnerBean.DataBean.ListBean) {
                    BusinessPartnerBean.DataBean.ListBean item = (BusinessPartnerBean.DataBean.ListBean) adapter.getItem(position);
                    if (item != null) {
                        StudyHallDetailActivity.getInstance(requireContext(), String.valueOf(item.getId()), item.getName(), "合作商家");
                    }
                } else {
                    StudyHallBean.DataBean.ListBean item = (StudyHallBean.DataBean.ListBean) adapter.getItem(position);
                    if (item != null) {
                        StudyHallDetailActivity.getInstance(requireContext(), String.valueOf(item.getId()), item.getName(), "爱心汇");
                    }
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        HashMap<String, String> mapData = new HashMap<>();
        httpProxy.findAllLoveRemitLabel(mapData, new ResponsJsonObjectData<GoodPeopleTypeBean>() {
            @Override
            public void success(GoodPeopleTypeBean o) {
                if (o != null && o.getData() != null && o.getData().size() > 0) {
                    dataBeanList.clear();
                    dataBeanList.addAll(o.getData());

                    // A synthetic tab with id 0 and a fixed name is appended after the server
                    // labels; String.valueOf(0) gives "0", the value onRefresh and load-more test
                    // for. Because it is added only when at least one server label exists,
                    // position 0 is always a server label and the first load uses the label
                    // endpoint.
                    GoodPeopleTypeBean.DataBean  dataBean1 = new GoodPeopleTypeBean.DataBean();
                    dataBean1.setId(0);
                    dataBean1.setLabelName("合作商家");
                    dataBeanList.add(dataBean1);

                    tabAdapter.setNewData(dataBeanList);
                    tabAdapter.notifyDataSetChanged();

                    typeId = String.valueOf(dataBeanList.get(0).getId());
                    onRefresh();
                } else {
                    // A null body, null data or an empty label list is handled as a failure with
                    // an empty message, so only a toast is shown, no tabs appear and no list load
                    // starts.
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

    /**
     * Loads a page of the business partner list; no label id is sent, only the page number and
     * size.
     */
    private void loadData(int index, int pageSize) {
        if (mSwipeRefreshLayout != null && index == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("pageNo", String.valueOf(index));
        mapData.put("pageSize", String.valueOf(pageSize));
        httpProxy.findAllBusinessPartnerList(mapData, new ResponsStringData() {
            @Override
            public void success(String o) {
                // A partner reply is applied only while the partner tab is still selected; after a
                // switch to a label tab it is dropped without touching the spinner or the rows.
                if (!TextUtils.equals(typeId, "0")) {
                    return;
                }
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                BusinessPartnerBean bean = gson.fromJson(o, new TypeToken<BusinessPartnerBean>() {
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
                    // reply of 4 rows ends paging.
                    if (bean.getData().getList().size() >= pageSize) {
                        myTeamAdapter.loadMoreComplete();
                    } else {
                        myTeamAdapter.loadMoreEnd(true);
                    }
                    myTeamAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page clears the rows so the empty view appears; an empty
                    // later page only ends paging.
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
                if (!TextUtils.equals(typeId, "0")) {
                    return;
                }
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed first page clears the rows, so rows from the previously selected tab do
                // not stay under the partner tab.
                if (index == 1) {
                    dataBeans.clear();
                    myTeamAdapter.setNewData(dataBeans);
                } else {
                    // The counter is rolled back only if no other load has moved it since this
                    // request, so the next load-more asks for this same page again.
                    if (LoveRemitFragment.this.index == index) {
                        LoveRemitFragment.this.index--;
                    }
                    myTeamAdapter.loadMoreFail();
                }
                myTeamAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads a page for one label. The parameter typeId shadows the field: it holds the id this
     * request was sent for, which the reply handlers compare with the field.
     */
    private void loadData(String typeId, int index, int pageSize) {
        if (mSwipeRefreshLayout != null && index == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("id", typeId);
        mapData.put("pageNo", String.valueOf(index));
        mapData.put("pageSize", String.valueOf(pageSize));
        httpProxy.findAllLoveRemitByLabelId(mapData, new ResponsStringData() {
            @Override
            public void success(String o) {
                // Replies are matched by label id, not by request: a reply for a label that is no
                // longer selected is dropped, and any reply for the selected label is applied.
                if (!TextUtils.equals(typeId, LoveRemitFragment.this.typeId)) {
                    return;
                }
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // Label rows are parsed as StudyHallBean, which is why the item-click fallback
                // casts to its ListBean.
                StudyHallBean bean = gson.fromJson(o, new TypeToken<StudyHallBean>() {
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

                    // A full page of pageSize rows keeps load-more open; a shorter page marks the
                    // end of this label's list.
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
                if (!TextUtils.equals(typeId, LoveRemitFragment.this.typeId)) {
                    return;
                }
                if (mSwipeRefreshLayout != null && index == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed first page clears the rows, so the empty view replaces rows from the
                // previous tab.
                if (index == 1) {
                    dataBeans.clear();
                    myTeamAdapter.setNewData(dataBeans);
                } else {
                    // Rolled back only if the counter still equals the failed page, so the next
                    // load-more retries that page.
                    if (LoveRemitFragment.this.index == index) {
                        LoveRemitFragment.this.index--;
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
        // index is set to 1 before the endpoint is chosen, so either overload sees page 1, shows
        // the spinner and replaces the rows.
        index = 1;
        if (TextUtils.equals(typeId, "0")) {
            loadData(index, pageSize);
        } else {
            loadData(typeId, index, pageSize);
        }
    }

    @Override
    public void onItemClick(GoodPeopleTypeBean.DataBean dataBean) {
        // A tab with id 0 gives typeId "0", routing the reload to the partner list; any other id
        // goes to the label endpoint with that id.
        typeId = String.valueOf(dataBean.getId());
        onRefresh();
    }
}
