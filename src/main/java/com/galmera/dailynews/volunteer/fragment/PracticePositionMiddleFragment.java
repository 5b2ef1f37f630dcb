/*
 * Lists practice positions for a given name in a two-column grid, with pull-to-refresh and paged
 * load-more. onRefresh and the load-more listener both go through loadData, which shows the
 * refresh spinner only for page 1. Its callback replaces or appends to the shared listBeans. The
 * pageNo field tracks the last requested page, and loadListDataFail steps it back when a later
 * page fails. Tapping an item opens the detail screen with the item's id and the name.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.galmera.dailynews.circle.SpaceItemDecoration;
import com.galmera.dailynews.volunteer.activity.PositionInfoActivity;
import com.galmera.dailynews.volunteer.adapter.PracticePositionAdapter;
import com.galmera.dailynews.volunteer.bean.PracticePositionBean;

import java.util.ArrayList;
import java.util.List;

public class PracticePositionMiddleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;

    private PracticePositionAdapter teamMienLargeAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private View emptyView;

    private HttpProxy httpProxy;

    private Gson gson;

    private String name;

    /**
     * The list shared with the adapter: cleared on page 1 and appended to on later pages.
     */
    private List<PracticePositionBean.DataBean.ListBean> listBeans;

    /**
     * The loadData parameter of the same name shadows pageNo, so the callback uses its own
     * request's page while loadListDataFail reads the field.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public static PracticePositionMiddleFragment newInstance(String name) {
        PracticePositionMiddleFragment fragment = new PracticePositionMiddleFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_circle, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        teamMienLargeAdapter = new PracticePositionAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 48));
        recyclerView.setAdapter(teamMienLargeAdapter);
        teamMienLargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is incremented before the request and rolled back on failure, so a
                // retry after loadMoreFail requests the same page.
                pageNo++;
                loadData(pageNo);
            }
        }, recyclerView);
        teamMienLargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PracticePositionBean.DataBean.ListBean bean = (PracticePositionBean.DataBean.ListBean) adapter.getItem(position);
                if (bean != null) {
                    // Passes the id as a string together with this fragment's name; a null item is
                    // ignored.
                    PositionInfoActivity.getInstance(requireContext(), String.valueOf(bean.getId()), name);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // Sets the spinner's end offset to 24 dp converted to pixels; for example, at a density of
        // 3.0 this is 72 px.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // onRefresh also serves as the initial load, so page 1 and the spinner start as soon as
        // setup finishes.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        name = getArguments().getString("name");
    }

    private void loadData(final int pageNo) {
        // The spinner is tied to first-page loads only; later pages rely on the adapter's
        // load-more footer.
        if (mSwipeRefreshLayout != null && pageNo == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.findPracticeNameList(name, String.valueOf(pageNo), String.valueOf(pageSize), new ResponsStringData() {
            @Override
            public void success(String json) {
                // The spinner is stopped before parsing, so it turns off even when parsing throws.
                if (mSwipeRefreshLayout != null && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try {
                    PracticePositionBean bean = gson.fromJson(json, new TypeToken<PracticePositionBean>() {
                    }.getType());
                    if (bean != null && bean.getData() != null
                            && bean.getData().getList() != null
                            && bean.getData().getList().size() > 0) {

                        if (pageNo == 1) {
                            listBeans.clear();
                            listBeans.addAll(bean.getData().getList());
                            teamMienLargeAdapter.setNewData(listBeans);
                        } else {
                            listBeans.addAll(bean.getData().getList());
                            teamMienLargeAdapter.setNewData(listBeans);
                        }
                        // The end of the data follows the server's isLastPage flag rather than the
                        // page size, so a full page marked as last still stops further requests.
                        if (bean.getData().isIsLastPage()) {
                            teamMienLargeAdapter.loadMoreEnd(true);
                        } else {
                            teamMienLargeAdapter.loadMoreComplete();
                        }
                    } else if (pageNo == 1) {
                        // An empty first page clears the grid, while an empty later page ends
                        // load-more.
                        listBeans.clear();
                        teamMienLargeAdapter.setNewData(listBeans);
                    } else {
                        teamMienLargeAdapter.loadMoreEnd(true);
                    }

                } catch (JsonSyntaxException e) {
                    // Only JSON syntax errors are caught here, and they are handled the same way
                    // as a request failure.
                    loadListDataFail();
                }

            }

            @Override
            public void failure(String s) {
                if (mSwipeRefreshLayout != null && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadListDataFail();
            }
        });
    }

    /**
     * A first-page failure clears the grid. A later-page failure steps pageNo back and marks the
     * adapter's load-more as failed.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            listBeans.clear();
            teamMienLargeAdapter.setNewData(listBeans);
        } else {
            pageNo--;
            teamMienLargeAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1, and that result replaces the whole list.
        pageNo = 1;
        loadData(pageNo);
    }
}
