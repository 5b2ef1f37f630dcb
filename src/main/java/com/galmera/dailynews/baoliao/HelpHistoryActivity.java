/*
 * Shows a pull-to-refresh list of entries created by the logged-in user id, requested ten rows per
 * page through httpProxy.loadSeekHelp, and opens SeekHelpDetailsActivity for a tapped row.
 * getInstance starts the screen with a name extra that becomes the header text, and onCreate
 * builds the views and requests page 1. Pulling down reloads page 1; pulling up asks for pageCount
 * + 1 until pageCount reaches pageTotal. Each successful reply is cached, added to the shared list
 * (cleared first on page 1), and the whole list is then handed to the adapter again.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 寻求帮助自己历史列表
 */
public class HelpHistoryActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private PullToRefreshRecyclerView recycle_view;
    private TextView tv_name;
    private LinearLayout back_can;
    private String name;
    private SeekHelpHistoryAdapter adapter;
    /**
     * Accumulates every page loaded since the last page-1 load; after each success its full
     * contents are copied into the adapter.
     */
    private ArrayList<SeekHelpRows> list;

    private boolean lastPage = false;
    /**
     * Index of the last page that loaded successfully; only the success callback changes it, so a
     * failed request leaves it where it was.
     */
    private int pageCount = 1;
    /**
     * Overwritten with bean.getTotal() on every successful reply, and used by pull-up as the bound
     * for pageCount. For example, pageCount 2 and pageTotal 5 request page 3, while pageCount 5
     * and pageTotal 5 only show the all-loaded toast.
     */
    private int pageTotal = 10;

    public static void getInstance(Context context, String name) {
        Intent intent = new Intent(context, HelpHistoryActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_history);
        name = getIntent().getStringExtra("name");
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        tv_name = findViewById(R.id.tv_name);
        back_can = findViewById(R.id.back_can);
        recycle_view = findViewById(R.id.recycle_view);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_name.setText(name);
        adapter = new SeekHelpHistoryAdapter();
        recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_view.getRefreshableView().setAdapter(adapter);
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up together; with this activity set as the listener,
        // they reach onPullDownToRefresh and onPullUpToRefresh.
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycle_view.setOnRefreshListener(this);
        //加载数据
        loadData(1);
        //设置点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SeekHelpRows>() {
            @Override
            public void onItemClick(int position, SeekHelpRows data) {
                //跳转详情
                SeekHelpDetailsActivity.getInstance(HelpHistoryActivity.this, data.getContent(),
                        data.getFilePath(), data.getLinkPhone(), "");
            }
        });
    }

    /**
     * Shows the loading dialog, then sends the creator id, the page index as a string, and the
     * fixed values publishStatus "3" and rows "10". The dialog and the refresh spinner are closed
     * in both the success and the failure callback.
     */
    private void loadData(final int pageIndex) {
        initPopDialog("加载中...");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("createUserId", LoginKeyUtil.getBizUserId());
        map.put("page", pageIndex + "");
        map.put("publishStatus", "3");
        map.put("rows", "10");

        ResponsStringData back = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Log.e("jsonData", jsonData);
                try {
                    JSONObject object = new JSONObject(jsonData);
                    // getString throws if status or data is missing, which skips straight to the
                    // catch; the refresh spinner and the dialog are still closed afterward.
                    String status = object.getString("status");
                    String data = object.getString("data");
                    // Status is compared as the string "200". Any other status changes no data,
                    // but notifyDataSetChanged still runs below.
                    if (status.equals("200")) {
                        //加入缓存
                        CacheManager.getInstance().saveNewByPageFlag("seek_help23", jsonData);
                        SeekHelpBean bean = new Gson().fromJson(data, new TypeToken<SeekHelpBean>() {
                        }.getType());
                        pageCount = pageIndex;
                        pageTotal = bean.getTotal();
                        // A page-1 reply replaces the list instead of appending. For example, with
                        // pages 1 and 2 loaded (20 rows), a pull-down leaves only the 10 rows of
                        // the new page 1.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(bean.getRows());
                        // The adapter is emptied and refilled from list, so after each success its
                        // contents match list exactly.
                        adapter.clearDatas();
                        adapter.addDatas(list);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the spinner stops and the dialog closes even when
                // parsing throws.
                recycle_view.onRefreshComplete();
                cancleDialog();
            }

            @Override
            public void failure(String msg) {
                // Failure leaves list and pageCount untouched, so the next pull-up requests the
                // same next page again.
                cancleDialog();
                recycle_view.onRefreshComplete();
            }

        };
        httpProxy.loadSeekHelp(map, back);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, no request is sent; the spinner is stopped here because loadData, which
        // would otherwise stop it, is never called.
        if (NetWorkUtil.getNetStatus(HelpHistoryActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
            dismissProgress();
        } else {
            loadData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(HelpHistoryActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部新闻内容");
            recycle_view.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            // The next page is requested; only a successful reply sets pageCount from
            // pageIndex.
            loadData(pageCount + 1);
        }
    }
}
