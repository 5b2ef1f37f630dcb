/*
 * Lists satisfaction entries in a pull-to-refresh recycler whose pull gestures are turned off.
 * onCreate builds the list and its adapter, then requests the data once. A successful response
 * with status 200 replaces the list contents and notifies the adapter. The two refresh callbacks
 * are registered but do nothing.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SatisfactionListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.recycler)
    PullToRefreshRecyclerView recycler;
    private SatisfactionListAdapter adapter;
    /**
     * This list is created in onCreate and handed to the adapter. The response clears and refills
     * this same instance, so the adapter keeps seeing the current rows.
     */
    private List<SatisfactionListBean> list;

    @OnClick({R.id.image_left})
    void click(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                finish();
                break;
            default:
                break;
        }
    }

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, SatisfactionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_list);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        list = new ArrayList<>();
        adapter = new SatisfactionListAdapter(list);
        // The adapter looks up colours through this context while binding rows, so it has to be
        // set before any row appears.
        adapter.setContext(this);
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler.getRefreshableView().setAdapter(adapter);
        recycler.setScrollingWhileRefreshingEnabled(true);
        // DISABLED mode turns off pull gestures, so the user cannot trigger the empty refresh
        // callbacks below.
        recycler.setMode(PullToRefreshBase.Mode.DISABLED);
        recycler.setOnRefreshListener(this);
        initData();
    }


    private void initData() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    String jsonData;
                    Log.e("jsonData-----", result);
                    JSONObject obj = new JSONObject(result);
                    if (obj != null) {
                        // getString throws if "data" is missing, and getInt throws if "status" is
                        // missing or not a number. Both land in the catch, which only prints the
                        // stack trace, so the user sees nothing. If "data" is an array, getString
                        // returns its JSON text, which Gson then parses.
                        jsonData = obj.getString("data");
                        Integer status = obj.getInt("status");
                        // Only a status of 200 with non-empty data changes the list. Any other
                        // status is ignored without a message, whereas a request failure shows a
                        // toast.
                        if (status == 200 && !StringUtils.isEmpty(jsonData)) {
                            Gson gson = new Gson();
                            List<SatisfactionListBean> allDatas = gson.fromJson(jsonData,
                                    new TypeToken<ArrayList<SatisfactionListBean>>() {
                                    }.getType());
                            // Clearing first means the new response replaces the rows instead of
                            // adding to them.
                            list.clear();
                            list.addAll(allDatas);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        };
        // The parameter map is empty, so the request carries no filters or paging.
        HashMap<String, String> map = new HashMap<>();
        httpProxy.findSatisfactionList(map, responsStringData);
    }

    /**
     * Both refresh callbacks are empty, so nothing is reloaded on refresh.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
