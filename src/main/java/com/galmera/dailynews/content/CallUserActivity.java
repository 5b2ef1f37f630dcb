/*
 * Lets the user pick one followed account and returns it to the caller with result code 1100 and
 * userId and name extras. Leaving by the back arrow or the back key returns the same code with
 * empty strings. A cached first page is shown at once, then page 1 and later pages are requested
 * from loadFollowAndFans. The adapter shares the data list, so each change to data is followed by
 * notifyDataSetChanged.
 */
package com.galmera.dailynews.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FollowAndFansBean;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallUserActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, CallUserAdapter.OnItemClickListener {

    private ImageView image_left;
    private PullToRefreshRecyclerView recycler_view;
    private List<FollowBean> data;
    private CallUserAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_user);
        image_left = (ImageView) findViewById(R.id.image_left);
        // The back arrow sends the same empty result as onBackPressed, so the caller always
        // receives code 1100.
        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("userId", "");
                intent.putExtra("name", "");
                setResult(1100, intent);
                finish();
            }
        });
        data = new ArrayList<>();
        recycler_view = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        adapter = new CallUserAdapter(this, data);
        adapter.setOnItemClickListener(this);
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.getRefreshableView().setAdapter(adapter);
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        // Only pull-up is enabled; the first page is requested once in onCreate, never by
        // pull-down.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);
        recycler_view.setDividerPadding(0);

        initPopDialog("加载中...");
        // Cached JSON under this key, if any, is shown before the network response; loadData(1)
        // then clears and replaces it.
        String s = CacheManager.getInstance().readNewByPageFlag("followandfans023");
        if (!StringUtils.isEmpty(s)) {
            List<FollowBean> followBeanList = null;
            FollowAndFansBean followAndFansBean = new Gson().fromJson(s, FollowAndFansBean.class);
            followBeanList = followAndFansBean.getData().getFollows();
            data.clear();
            data.addAll(followBeanList);
            recycler_view.onRefreshComplete();
            adapter.notifyDataSetChanged();
        }
        loadData(1);
    }

    /**
     * pageCount is the last page loaded successfully and pageTotal the total from the latest
     * response; before any response pageTotal is 0.
     */
    private int pageCount = 1;
    private int pageTotal;

    private void loadData(final int pageIndex) {
        HashMap values = new HashMap<>();
        values.put("userId", LoginKeyUtil.getBizUserId());
        values.put("currentUserId", LoginKeyUtil.getBizUserId());
        // Requests the logged-in user's own follows: both user ids are that user, and followType
        // is 0.
        values.put("followType", "0");
        values.put("page", pageIndex + "");
        ResponsJsonObjectData responsData = new ResponsJsonObjectData<FollowAndFansBean>() {
            @Override
            public void success(FollowAndFansBean followBean) {
                List<FollowBean> follows = followBean.getData().getFollows();

                pageCount = pageIndex;
                pageTotal = followBean.getData().getTotal();
                // Page 1 replaces the list and later pages append. pageCount moves only here, so a
                // page that failed is requested again on the next pull-up.
                if (pageIndex == 1) {
                    data.clear();
                }
                data.addAll(follows);
                if (data.size() > 0) {

                }
                recycler_view.onRefreshComplete();
                adapter.notifyDataSetChanged();
                cancleDialog();
            }

            @Override
            public void failure(String msg) {
                // On failure the refresh ends and the message is shown; data and paging stay as
                // they were.
                recycler_view.onRefreshComplete();
                ToastUtil.show(msg);
                cancleDialog();
            }
        };
        httpProxy.loadFollowAndFans(values, responsData);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
            return;
        } else {
            // With pageCount 2 and pageTotal 2 the user sees 已加载全部内容 and no request is sent.
            // Before the first response pageTotal is still 0, so pull-up reports the same.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部内容");
                recycler_view.onRefreshComplete();
                return;
            }
            if (pageCount < pageTotal) {
                loadData(pageCount + 1);
            }
        }
    }

    @Override
    public void onItemClick(String userId, String name) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        setResult(1100, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("userId", "");
        intent.putExtra("name", "");
        setResult(1100, intent);
        super.onBackPressed();
    }
}
