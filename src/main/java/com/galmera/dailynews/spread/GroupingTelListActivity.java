/*
 * Shows the contacts of one phone group one page at a time. onCreate reads the group id from the
 * intent, opens the loading dialog, sets up the views and requests page 1. Each successful
 * response either resets (page 1) or extends (later pages) the persons list, and the adapter is
 * then refilled from that whole list. Pulling down reloads page 1. Pulling up asks for the page
 * after pageCount only while pageCount is below pageTotal. Every response path, and the offline
 * checks, end the pull spinner with onRefreshComplete.
 */
package com.galmera.dailynews.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupingTelListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2{
    private LinearLayout back_can;
    private EditText et_search;
    private PullToRefreshRecyclerView rvMain;
    private TextView tv_nodata;
    private ArrayList<Person> persons;
    private TelClassifyAdapter telListAdapter;
    private int type;
    String phoneGroupId;
    /**
     * The last page index that came back with a "200" status. It starts at 1 to match the first
     * request.
     */
    private int pageCount = 1;
    /**
     * The total value from the last successful response, compared against pageCount. Its starting
     * value of 1 makes a pull-up before any response stop at once.
     */
    private int pageTotal = 1;
    private RelativeLayout rl_no_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        type = getIntent().getIntExtra("type",0);
        phoneGroupId = getIntent().getStringExtra("phoneGroupId");
        // The dialog is set up before the first request and closed in its callback. Later pulls
        // call initData without reopening it.
        initPopDialog("加载中...");
        initview();
        initData(1);
    }

    private void initview() {
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        back_can = (LinearLayout) findViewById(R.id.back_can);
        rvMain = (PullToRefreshRecyclerView) findViewById(R.id.rv_main);
        rvMain.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        persons = new ArrayList<>();
        telListAdapter = new TelClassifyAdapter(this);
        rvMain.getRefreshableView().setAdapter(telListAdapter);
        rvMain.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up, which the widget dispatches to the two
        // OnRefreshListener2 methods below.
        rvMain.setMode(PullToRefreshBase.Mode.BOTH);
        rvMain.setOnRefreshListener(this);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupingTelListActivity.this,SearchTelActivity.class);
                startActivity(intent);
            }
        });
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupingTelListActivity.this.finish();
            }
        });

    }

    private void initData(final int pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        // The page index is sent as a decimal string, for example "3".
        map.put("page", pageIndex+"");
        ResponsStringData companyData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("status");
                    Gson gson = new Gson();
                    // The whole response is read twice: JSONObject supplies the status, and Gson
                    // maps the same text into SearchTelBean for rows and total. A missing status
                    // makes getString throw JSONException, which the catch below handles.
                    SearchTelBean searchTelBean = gson.fromJson(json, SearchTelBean.class);
                    if ("200".equals(code)){
                        // The empty-state decision uses only this response's rows, not the
                        // accumulated list.
                        if (searchTelBean.getData().getRows().size() == 0){
                            rl_no_data.setVisibility(View.VISIBLE);
                        }else
                            rl_no_data.setVisibility(View.GONE);
                        pageCount = pageIndex;
                        pageTotal = searchTelBean.getData().getTotal();
                        // Page 1 replaces the list and later pages append. For example, 20 rows on
                        // page 1 and then 15 on page 2 leave 35 persons.
                        if (pageIndex == 1) {
                            persons.clear();
                        }
                        persons.addAll(searchTelBean.getData().getRows());
                        rvMain.onRefreshComplete();
                        // The adapter is emptied and given the full accumulated list each time,
                        // rather than only the new rows.
                        telListAdapter.clearDatas();
                        telListAdapter.addDatas(persons);
                        telListAdapter.notifyDataSetChanged();
                    }else {
                        rl_no_data.setVisibility(View.VISIBLE);
                        rvMain.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    // On bad JSON and failure the spinner set by a pull is stopped along with
                    // the dialog.
                    e.printStackTrace();
                    rl_no_data.setVisibility(View.VISIBLE);
                    rvMain.onRefreshComplete();
                }
                cancleDialog();
            }
            @Override
            public void failure(String errMsg) {
                cancleDialog();
                rvMain.onRefreshComplete();
                rl_no_data.setVisibility(View.VISIBLE);
            }
        };
        // The group id is added before the request is sent, so every request carries both page and
        // phoneGroupId.
        map.put("phoneGroupId",phoneGroupId);
        httpProxy.getPhoneByGroup(map,companyData);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, no request is made, so the spinner must be stopped here because no
        // callback will stop it.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
        }else
            initData(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
        }else {
            // With pageCount 2 and pageTotal 2, the spinner just stops. With pageCount 1 and
            // pageTotal 3, page 2 is requested.
            if (pageCount >= pageTotal) {
                rvMain.onRefreshComplete();
            } else if (pageCount < pageTotal) {
                // The next page is requested; the count is set from pageIndex only on success.
                initData(pageCount + 1);
            }
        }
    }
}
