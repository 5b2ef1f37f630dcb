/*
 * Shows one circle's posts in a paged, pull-to-refresh list and handles the row actions the
 * adapter reports. onActivityCreated reads the arguments, wires the refresh layout and the
 * adapter's load-more callback, then calls onRefresh, which resets the page index to 1. Load-more
 * increments that index, and both paths go through loadData, whose callback replaces the rows for
 * page 1 and appends them for later pages. The shared index field is rolled back when a later page
 * fails, so paging can retry. Row clicks open the author page, the forward screen or the article
 * screen, and follow clicks toggle the author's follow state on the server and redraw that row.
 */
package com.galmera.dailynews.circle.detail;

import android.content.Intent;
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
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.CircleList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleRealtimeFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, CircleRealtimeAdapter.OnCircleRealtimeItemClickListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;

    private HttpProxy httpProxy;
    private CircleRealtimeAdapter circleRealtimeAdapter;
    /**
     * Page number of the most recent request; 1 means the first page and is set by onRefresh.
     */
    private int index = 1;

    private String circleId;

    /**
     * Rows requested per page; each request sends it as a string together with the page number.
     */
    private int pageSize = 10;
    private String userId;

    /**
     * Stores both ids in the arguments bundle so that initData can read them back, including when
     * the system recreates the fragment.
     */
    public static CircleRealtimeFragment newInstance(String circleId, String userId) {

        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        args.putString("userId", userId);
        CircleRealtimeFragment fragment = new CircleRealtimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_circle, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Inflated against the list's parent only to get matching layout params (attachToRoot
        // false); loadData hands it to the adapter when page 1 has no rows or fails.
        emptyView = inflater.inflate(R.layout.item_empty,
                (ViewGroup) recyclerView.getParent(), false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first so that circleId and httpProxy are set before the onRefresh call at the
        // end triggers the first request.
        initData();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        circleRealtimeAdapter = new CircleRealtimeAdapter();
        BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is advanced before the request and rolled back on failure, so a retry
                // after loadMoreFail asks for the same page again.
                index++;
                loadData(index, pageSize);
            }
        };
        circleRealtimeAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        circleRealtimeAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(circleRealtimeAdapter);
        // Called last because loadData's callbacks use circleRealtimeAdapter, which must already
        // exist and be attached to the list.
        onRefresh();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            circleId = bundle.getString("circleId");
            userId = bundle.getString("userId");
        }
        httpProxy = new HttpProxy();
    }


    /**
     * The index parameter is the page being fetched and is captured by the callbacks; it can
     * differ from the index field if a refresh or another load-more runs before the reply arrives.
     */
    private void loadData(final int index, final int pageSize) {
        //进入加载
        if (mSwipeRefreshLayout != null && index == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.userCircleList(LoginKeyUtil.getBizUserId(),
                circleId, String.valueOf(index), String.valueOf(pageSize)
                , new ResponsJsonObjectData<CircleList>() {
                    @Override
                    public void success(CircleList circleList) {
                        int innerIndex = index;
                        if (mSwipeRefreshLayout != null && innerIndex == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A null body, null data, null rows or an empty row list all take the
                        // empty branch below.
                        if (circleList != null && circleList.getData() != null && circleList.getData().getRows() != null && circleList.getData().getRows().size() > 0) {
                            // Page 1 replaces the list, so a refresh drops earlier pages; for
                            // example, with pageSize 10, loading pages 1 to 3 shows 30 rows, and a
                            // refresh brings it back to 10.
                            if (innerIndex == 1) {
                                circleRealtimeAdapter.replaceData(circleList.getData().getRows());
                            } else {
                                circleRealtimeAdapter.addData(circleList.getData().getRows());
                            }
                            // loadMoreEnd stops further load-more requests; loadMoreComplete lets
                            // the next scroll to the bottom call onLoadMoreRequested again.
                            if (circleList.getData().isLastPage()) {
                                circleRealtimeAdapter.loadMoreEnd();
                            } else {
                                circleRealtimeAdapter.loadMoreComplete();
                            }
                            circleRealtimeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page clears the old rows and shows the empty view; an
                            // empty later page only ends paging.
                            if (innerIndex == 1) {
                                circleRealtimeAdapter.getData().clear();
                                circleRealtimeAdapter.setEmptyView(emptyView);
                            } else {
                                circleRealtimeAdapter.loadMoreEnd();
                            }
                            circleRealtimeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(String error) {
                        int innerIndex = index;
                        if (mSwipeRefreshLayout != null && innerIndex == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (innerIndex == 1) {
                            circleRealtimeAdapter.setEmptyView(emptyView);
                        } else {
                            // Rolled back only if no newer request has changed the field. For
                            // example, if page 3 fails while the field is still 3, it becomes 2
                            // and the retry asks for page 3 again; if a refresh has already set it
                            // to 1, it is left alone.
                            if (CircleRealtimeFragment.this.index == innerIndex) {
                                CircleRealtimeFragment.this.index = innerIndex - 1;
                            }
                            circleRealtimeAdapter.loadMoreFail();
                        }
                        circleRealtimeAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index, pageSize);
    }

    @Override
    public void onUserClick(Rows rows) {
        // Opens the author's page using the post creator's id and name.
        UiNavigateUtil.startAuthorActivity(requireContext(), rows.getCreateById(), rows.getCreateByName());
    }

    @Override
    public void onFollowClick(final Rows detail, final int position) {
        // A followedByMe value of 1 means the user already follows the author, so the request
        // unfollows (attentType 2); any other value follows (attentType 1).
        final boolean isFollow = detail.getFollowedByMe() == 1;
        HashMap<String, String> params = new HashMap<>();
        if (isFollow) {
            params.put("attentType", "2");
        } else {
            params.put("attentType", "1");
        }
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("200".equals(object.getString("status"))) {
                        ToastUtil.show(isFollow ? "取消关注成功" : "关注成功");
                        // The local flag changes only after a 200 status: it becomes 2 after an
                        // unfollow and 1 after a follow, and only this row is redrawn.
                        detail.setFollowedByMe(isFollow ? 2 : 1);
                        circleRealtimeAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtil.show(isFollow ? "取消关注失败" : "关注失败");
                    }
                } catch (JSONException e) {
                    ToastUtil.show(isFollow ? "取消关注失败" : "关注失败");
                }
            }

            @Override
            public void failure(String errMsg) {
                ToastUtil.show(isFollow ? "取消关注失败" : "关注失败");
            }
        };
        // Posts without an outside-system URL use the default follow endpoint; the others are sent
        // to that URL with the outside user id and area id added, and the area id is sent as an
        // empty string when it is missing.
        if (StringUtils.isEmpty(detail.getOutsideSystemUrl())) {
            params.put("attentUserId", detail.getCreateById());
            params.put("attentUserName", detail.getCreateByName());
            httpProxy.followMe(params, responsStringData);
        } else {
            params.put("attentUserId", detail.getCreateById());
            params.put("attentUserName", detail.getCreateByName());
            params.put("userId", detail.getOutsideSystemUserId());
            params.put("areaId", StringUtils.isEmpty(detail.getOutsideSystemAreaId()) ? "" :detail.getOutsideSystemAreaId());
            httpProxy.followMe(detail.getOutsideSystemUrl(), params, responsStringData);
        }
    }

    @Override
    public void onTransmitClick(Rows rows) {
        // Passes the post id, title image path and title to the forward screen.
        ForwardActivity.getInstance(getActivity(), rows.getId(), rows.getTitleFilePath(), rows.getTitle());
    }

    @Override
    public void onCommentClick(Rows rows) {
        // Passes the post's fields as separate extras and also the whole Rows object, which
        // putExtra accepts only as a Parcelable or Serializable.
        Intent intent = new Intent(getActivity(), NewInfoActivity.class);
        intent.putExtra("ID", rows.getId());
        intent.putExtra("COLUMNID", rows.getColumnId());
        intent.putExtra("SPECIALTYPE", rows.getSpecialType());
        intent.putExtra("PUBLISHTIME", rows.getPublishTime());
        intent.putExtra("SLOGAN", rows.getSlogan());
        intent.putExtra("CENTERID", rows.getCenterId());
        intent.putExtra("AREAID", rows.getAreaId());
        intent.putExtra("rows", rows);
        getActivity().startActivity(intent);
    }

}
