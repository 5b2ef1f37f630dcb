/*
 * Shows the logged-in user's friends a page at a time and returns the chosen friend to the caller.
 * onCreate binds the adapter to the shared data list and requests page 1. Each successful response
 * adds its rows to data, records the server's page and total, and shows or hides the empty view.
 * Pulling up requests the next page until pageCount reaches pageTotal. The back image, the back
 * key and an item click each set result code 1100 with userId and name extras; these are empty
 * strings when no friend was picked.
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.AllFriendAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AllFriendActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, AllFriendAdapter.OnItemClickListener {

    private ImageView image_left;
    private PullToRefreshRecyclerView recycler_view;
    private TextView no_data;
    private AllFriendAdapter adapter;
    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged
     * without passing the list again.
     */
    private List<AddressInfoBean> data;
    /**
     * Starts at 1 and is then replaced by the "page" value of each successful response.
     */
    private int pageCount = 1;
    /**
     * Taken from the response's "total" and compared with pageCount to decide whether another page
     * can be requested.
     */
    private int pageTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_friend);

        image_left = findViewById(R.id.image_left);
        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Empty extras tell the caller that no friend was chosen while still giving result
                // code 1100.
                intent.putExtra("userId", "");
                intent.putExtra("name", "");
                setResult(1100, intent);
                finish();
            }
        });
        data = new ArrayList<>();

        recycler_view = findViewById(R.id.recycler_view);
        no_data = findViewById(R.id.no_data);

        adapter = new AllFriendAdapter(this, data);
        adapter.setOnItemClickListener(this);
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.getRefreshableView().setAdapter(adapter);
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        // Only pull-up is enabled, so the list grows by pages. onPullDownToRefresh is never
        // triggered and does nothing.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);
        recycler_view.setDividerPadding(0);

        initPopDialog("加载中...");
        loadData(1);
    }

    /**
     * Sends the user id and the page number as strings. The callback fills data and updates
     * pageCount and pageTotal only if the status is 200 and a non-empty "data" object is present.
     */
    private void loadData(int page) {
        HashMap<String, String> valuePairs = new HashMap<>();
        valuePairs.put("userId", LoginKeyUtil.getUserID());
        valuePairs.put("page", page + "");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                cancleDialog();
                // Stops the pull-up indicator if this response came from a pull rather than the
                // first load.
                if (recycler_view.isRefreshing()) {
                    recycler_view.onRefreshComplete();
                }
                Logger.d("getFriendList", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        String dataObjectString = jsonObject.optString("data");
                        // If "data" is missing or empty, nothing changes: the list, the counters
                        // and the empty view stay as they were.
                        if (!TextUtils.isEmpty(dataObjectString)) {
                            JSONObject dataObject = new JSONObject(dataObjectString);
                            String rows = dataObject.optString("rows");
                            pageCount = dataObject.optInt("page");
                            pageTotal = dataObject.optInt("total");
                            Gson gson = new Gson();
                            List<AddressInfoBean> listData = gson.fromJson(rows, new TypeToken<List<AddressInfoBean>>() {
                            }.getType());
                            // Rows are appended, not replaced, so each page adds to what is
                            // already shown. If the same page is loaded twice, its rows appear
                            // twice.
                            data.addAll(listData);
                            // For example, if the first page returns no rows, data stays empty and
                            // the no_data view is shown.
                            if (data.size() > 0) {
                                no_data.setVisibility(View.GONE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                            }
                            recycler_view.onRefreshComplete();
                            adapter.notifyDataSetChanged();
                            dismissProgress();
                        }
                    }
                } catch (Exception e) {
                    // A JSON or Gson parse error is only printed; the list and counters stay
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                // pageCount is not changed on failure, so the next pull-up asks for the same page
                // again.
                dismissProgress();
                if (recycler_view.isRefreshing()) {
                    recycler_view.onRefreshComplete();
                }
            }
        };
        httpProxy.getFriendsList(valuePairs, responsStringData);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no network, shows a toast and stops the indicator without sending a request.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else {
            // For example, after page 3 with total 3, the next pull shows "all loaded" and sends
            // no request.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部内容");
                recycler_view.onRefreshComplete();
            } else if (pageCount < pageTotal) {
                // The next page is requested; the counter is set only from a successful response.
                loadData(pageCount + 1);
            }
        }
    }

    /**
     * Returns the tapped friend's id and nickname under result code 1100, the same code used when
     * nothing is chosen.
     */
    @Override
    public void onItemClick(String id, String nickName) {
        Intent intent = new Intent();
        intent.putExtra("userId", id);
        intent.putExtra("name", nickName);
        setResult(1100, intent);
        finish();
    }

    /**
     * The result must be set before super.onBackPressed(), which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("userId", "");
        intent.putExtra("name", "");
        setResult(1100, intent);
        super.onBackPressed();
    }
}
