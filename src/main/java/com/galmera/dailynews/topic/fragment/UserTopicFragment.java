/*
 * Shows a paged, pull-to-refresh list of the topics the user follows and lets each row's follow
 * button change its state. onActivityCreated builds the adapter and calls onRefresh; loadData asks
 * findSubjectFollowList for 10 entries per page and merges them into listBeans, the list backing
 * the adapter. loadListDataFail rolls pageNo back after a failed later page. A button tap flips
 * isFocus in listBeans right away, redraws that row and sends the new value through followState,
 * whose reply is only shown as a toast.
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
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.adapter.UserTopicAdapter;
import com.galmera.dailynews.topic.bean.SubjectFollowListBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserTopicFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated against the RecyclerView's parent and set on the adapter up front, so it shows
     * whenever the list has no rows.
     */
    private View emptyView;
    private int type;
    private RecyclerView recyclerView;
    /**
     * Page most recently requested; 1 means a fresh load that replaces the list.
     */
    private int pageNo = 1;
    private UserTopicAdapter userTopicAdapter;
    /**
     * The same instance is passed to setNewData, so adapter positions index straight into this
     * list in the click handler.
     */
    private List<SubjectFollowListBean.DataBean.ListBean> listBeans;
    private HttpProxy httpProxy;
    private Gson gson;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public static UserTopicFragment newInstance(int type) {
        UserTopicFragment userTopicFragment = new UserTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        userTopicFragment.setArguments(bundle);
        return userTopicFragment;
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
        // Must run first, because loadData and the click handler use httpProxy, gson and
        // listBeans.
        initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        userTopicAdapter = new UserTopicAdapter();
        // Must come before any row is bound, because the adapter reads button colors through this
        // activity.
        userTopicAdapter.setActivity(getActivity());
        recyclerView.setAdapter(userTopicAdapter);
        // Set before the first load, so an empty list shows the empty view even while page 1 is
        // loading.
        userTopicAdapter.setEmptyView(emptyView);
        userTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo grows before the request and is lowered again if the request fails.
                pageNo++;
                loadData(pageNo);
            }
        }, recyclerView);
        userTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        userTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.mTopicAttention) {
                    // Ignores positions outside listBeans, for example a tap that arrives while a
                    // refresh has just emptied the list.
                    if (listBeans == null || listBeans.size() <= 0 || listBeans.size() <= position) {
                        return;
                    }
                    // toggle the follow flag locally and report the new state
                    if (listBeans.get(position).getIsFocus() == 0) {
                        listBeans.get(position).setIsFocus(1);
                        followState(listBeans.get(position).getId(), 1);
                    } else {
                        listBeans.get(position).setIsFocus(0);
                        followState(listBeans.get(position).getId(), 0);
                    }
                    // Redraws only this row, so the button label and colors follow the new flag
                    // without rebinding the rest of the list.
                    userTopicAdapter.notifyItemChanged(position);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Triggers the first load of page 1 once setup is done.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        type = getArguments().getInt("type");
    }

    /**
     * The parameter shadows the field: the callbacks test the page this request was made for,
     * while loadListDataFail reads the field.
     */
    private void loadData(final int pageNo) {
        if (mSwipeRefreshLayout != null) {
            if (pageNo == 1) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        // Only the page number and a fixed size of 10 are sent; no type or name filter.
        httpProxy.findSubjectFollowList(String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String s) {
                if (mSwipeRefreshLayout != null) {
                    if (pageNo == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                try {
                    SubjectFollowListBean subjectFollowListBean = gson.fromJson(s, new TypeToken<SubjectFollowListBean>() {
                    }.getType());
                    // A null body, missing data or an empty list are all handled as a page with no
                    // items.
                    if (subjectFollowListBean != null && subjectFollowListBean.getData() != null && subjectFollowListBean.getData().getList() != null && subjectFollowListBean.getData().getList().size() > 0) {
                        // Page 1 replaces earlier rows and later pages append; replacing also
                        // drops any follow toggles made on the old rows.
                        if (pageNo == 1) {
                            listBeans.clear();
                            listBeans.addAll(subjectFollowListBean.getData().getList());
                            userTopicAdapter.setNewData(listBeans);
                        } else {
                            listBeans.addAll(subjectFollowListBean.getData().getList());
                            userTopicAdapter.setNewData(listBeans);
                        }
                        //是否是最后一页
                        if (subjectFollowListBean.getData().isIsLastPage()) {
                            userTopicAdapter.loadMoreEnd(true);
                        } else {
                            userTopicAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page clears old rows, which brings back the empty view;
                        // an empty later page just ends load-more.
                        if (pageNo == 1) {
                            listBeans.clear();
                            userTopicAdapter.setNewData(listBeans);
                        } else {
                            userTopicAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Unparsable JSON is handled the same way as a failed request.
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String s) {
                if (mSwipeRefreshLayout != null) {
                    if (pageNo == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                loadListDataFail();
            }
        });
    }

    /**
     * Sends the topic id and the new follow value as strings. On a reply, it shows the reply's
     * "message" whatever "state" says. A missing key makes getString throw JSONException, which is
     * only logged. Neither callback changes listBeans.
     */
    private void followState(String subjectId, int state) {
        httpProxy.findSubjectFollowState(subjectId, String.valueOf(state), new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    if (!StringUtils.isEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        String stateStr = jsonObject.getString("state");
                        if ("200".equals(stateStr)) {
                        }
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception exception) {
                    Logger.i("Exception", exception.getMessage());
                }
            }

            @Override
            public void failure(String s) {
                // A failed request shows a fixed toast; the row keeps the toggled flag.
                ToastUtil.show("关注失败");
            }
        });
    }

    /**
     * Example: a failing request for page 4 lowers pageNo to 3, so the next load-more asks for
     * page 4 again; a failed page 1 only shows the empty view.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            userTopicAdapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            userTopicAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
            // Resetting to 1 makes loadData replace the list, and the next load-more asks for page
            // 2.
            pageNo = 1;
            loadData(pageNo);
    }
}
