/*
 * Shows the teams matching a name as a two-column grid, with pull-to-refresh and paged loading of
 * 10 items per request. onActivityCreated builds the adapter and wires load-more, item taps and
 * the refresh listener, then calls onRefresh to fetch page 1. loadData sends the request. Its
 * callback replaces the rows for page 1 or appends them for later pages, then tells the adapter
 * whether more pages exist. The field pageNo tracks the last page asked for: onRefresh resets it
 * to 1, load-more raises it, and loadListDataFail lowers it again after a later page fails.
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
import com.galmera.dailynews.volunteer.activity.TeamDetailActivity;
import com.galmera.dailynews.volunteer.adapter.TeamMienLargeAdapter;
import com.galmera.dailynews.volunteer.bean.TeamMienBean;

import java.util.ArrayList;
import java.util.List;

public class TeamMienMiddleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private String name;
    private HttpProxy httpProxy;
    private Gson gson;
    private View emptyView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Collects every row loaded since the last refresh. The adapter is handed this same list on
     * each update.
     */
    private List<TeamMienBean.DataBean.ListBean> listBeans;
    /**
     * Last page requested. The value 1 means the grid is being rebuilt from scratch.
     */
    private int pageNo = 1;
    private TeamMienLargeAdapter teamMienLargeAdapter;

    public static TeamMienMiddleFragment newInstance(String name) {

        Bundle args = new Bundle();
        args.putString("name", name);
        TeamMienMiddleFragment fragment = new TeamMienMiddleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_circle, container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Inflated against the grid's parent so its layout params suit that container, but not
        // attached to it. The adapter is given this view when a page-1 load comes back empty or
        // fails.
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        teamMienLargeAdapter = new TeamMienLargeAdapter();
        //设置recycleView为grid布局
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // A spacing value of 48 is passed with the column count 2, which matches the two spans of
        // the GridLayoutManager.
        int space = 48;
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, space));
        recyclerView.setAdapter(teamMienLargeAdapter);
        // Fires when the user scrolls to the end of the grid. For example, after page 1 has
        // loaded, the field becomes 2 and page 2 is requested.
        teamMienLargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo = pageNo + 1;
                loadData(pageNo);
            }
        }, recyclerView);
        teamMienLargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips taps that yield no item. Otherwise the tapped team's id
                // goes to TeamDetailActivity.getInstance.
                TeamMienBean.DataBean.ListBean item = (TeamMienBean.DataBean.ListBean) adapter.getItem(position);
                if (null != item) {
                    TeamDetailActivity.getInstance(requireContext(), item.getId());
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);
        // The spinner's end offset is 24 dp converted to pixels, so on a screen with density 2 it
        // is 48 px.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Starts the first load. It must run after the adapter and listeners are set, because the
        // callback uses the adapter.
        onRefresh();
    }

    /**
     * Creates the proxy, the parser and the row list before any request, since loadData and its
     * callback use all three.
     */
    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        name = getArguments().getString("name");
    }

    /**
     * The parameter pageNo shadows the field. The request and callback use the page this call was
     * made for, while loadListDataFail reads the field. Only page 1 shows the pull-to-refresh
     * spinner; later pages rely on the adapter's load-more footer.
     */
    private void loadData(final int pageNo) {
        if (null != mSwipeRefreshLayout) {
            if (pageNo == 1) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        httpProxy.findVolunteerTeamByNamePageList(name, String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String responsString) {
                // The spinner is stopped before parsing, so it ends even if parsing throws.
                if (null != mSwipeRefreshLayout) {
                    if (pageNo == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                try {
                    TeamMienBean teamMienBean = gson.fromJson(responsString, new TypeToken<TeamMienBean>() {
                    }.getType());
                    if (null != teamMienBean) {
                        if (null != teamMienBean.getData() && null != teamMienBean.getData().getList()) {
                            if (teamMienBean.getData().getList().size() > 0) {
                                // Page 1 clears the list first, so a refresh replaces the earlier
                                // rows. Later pages append: for example, 10 rows plus a second
                                // page of 10 gives 20.
                                if (pageNo == 1) {
                                    listBeans.clear();
                                    listBeans.addAll(teamMienBean.getData().getList());
                                    teamMienLargeAdapter.setNewData(listBeans);
                                } else {
                                    listBeans.addAll(teamMienBean.getData().getList());
                                    teamMienLargeAdapter.setNewData(listBeans);
                                }
                                // When the server flags the last page, loadMoreEnd(true) ends
                                // paging and hides the footer. Otherwise loadMoreComplete lets the
                                // next scroll to the end request another page.
                                if (teamMienBean.getData().isIsLastPage()) {
                                    teamMienLargeAdapter.loadMoreEnd(true);
                                } else {
                                    teamMienLargeAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty page 1 clears the grid and shows the empty view. An
                                // empty later page only ends paging.
                                if (pageNo == 1) {
                                    listBeans.clear();
                                    teamMienLargeAdapter.setNewData(listBeans);
                                    teamMienLargeAdapter.setEmptyView(emptyView);
                                } else {
                                    teamMienLargeAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A response with no data or no list is treated like an empty page.
                            if (pageNo == 1) {
                                listBeans.clear();
                                teamMienLargeAdapter.setNewData(listBeans);
                                teamMienLargeAdapter.setEmptyView(emptyView);
                            } else {
                                teamMienLargeAdapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // Gson returns null for an empty body, and that case is also treated as an
                        // empty page.
                        if (pageNo == 1) {
                            listBeans.clear();
                            teamMienLargeAdapter.setNewData(listBeans);
                            teamMienLargeAdapter.setEmptyView(emptyView);
                        } else {
                            teamMienLargeAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON takes the same path as a network failure.
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String error) {
                if (null != mSwipeRefreshLayout) {
                    if (pageNo == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                // The page-1 spinner is stopped before the shared failure handling.
                loadListDataFail();
            }
        });
    }


    /**
     * Reads the field pageNo. On page 1 it sets the empty view and keeps any earlier rows. On
     * later pages it steps the counter back so the next load-more retries the same page: a failed
     * page 3 leaves the field at 2, and the next scroll asks for 3 again. loadMoreFail lets the
     * footer show the failure.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            teamMienLargeAdapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            teamMienLargeAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo);
    }
}
