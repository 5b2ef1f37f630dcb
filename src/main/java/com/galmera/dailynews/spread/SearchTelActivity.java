/*
 * Searches merchants by the keyword typed in the box and shows the results a page at a time in a
 * pull-to-refresh list. A tap on the search area or a pull down requests page 1, which replaces
 * the list, and a pull up requests pageCount + 1 until pageCount reaches pageTotal, which appends
 * rows. Every reply goes through one callback that keeps persons, the adapter and the two page
 * fields in step. The not-found panel, filled with the keyword, appears when a reply has no rows,
 * a status other than "200", unparsable JSON or a network failure.
 */
package com.galmera.dailynews.spread;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索商家界面
 */
public class SearchTelActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    private LinearLayout back_can;

    /**
     * These hold the last page loaded and the total the server reported; both start at 1, so a
     * pull up before any search only closes the refresh.
     */
    private int pageCount =1;
    private int pageTotal=1;

    private RelativeLayout rl_search,rl_null;

    private TextView tv_search_body,tv_searchstr;
    private EditText et_search;

    private TelClassifyAdapter telListAdapter;
    /**
     * Holds every row fetched so far for the current keyword; the adapter is refilled from this
     * list after each page.
     */
    private ArrayList<Person> persons;
    private PullToRefreshRecyclerView recycle_view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_author);
        initview();
    }

    private void initview() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        et_search = (EditText) findViewById(R.id.et_search);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_null = (RelativeLayout) findViewById(R.id.rl_null);
        recycle_view = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);
        tv_search_body = (TextView) findViewById(R.id.tv_search_body);
        tv_searchstr = (TextView) findViewById(R.id.tv_searchstr);
        persons = new ArrayList<>();
        telListAdapter = new TelClassifyAdapter(this);
        recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_view.getRefreshableView().setAdapter(telListAdapter);
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        // BOTH turns on pull down, which reloads the first page, and pull up, which loads the next
        // page; both gestures arrive in the OnRefreshListener2 methods below.
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycle_view.setOnRefreshListener(this);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap always restarts at page 1, so a new keyword replaces the old results.
                searchTel(1);
            }
        });
    }

    /**
     * 商家搜索
     *
     * @param pageIndex
     */
    public void searchTel(final int pageIndex) {

        // An empty box sends no request, and the refresh indicator is still cleared so a pull
        // gesture does not keep spinning.
        if (StringUtils.isEmpty(et_search.getText().toString())) {
            ToastUtil.show("请输入商家名字");
            recycle_view.onRefreshComplete();
        } else {
            // This dialog is closed by cancleDialog in both the success and failure callbacks.
            initPopDialog("搜索中...");
            HashMap<String, String> map = new HashMap<>();
            map.put("key", et_search.getText().toString());
            // The page goes as a decimal string, e.g. pageIndex 3 is sent as "3".
            map.put("page", pageIndex + "");
            ResponsStringData o = new ResponsStringData() {
                @Override
                public void success(String obj) {
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        // getString throws JSONException when status is missing, which sends the
                        // reply to the catch block and the not-found panel.
                        String status = jsonObject.getString("status");
                        Gson gson = new Gson();
                        SearchTelBean searchTelBean = gson.fromJson(obj, SearchTelBean.class);
                        if ("200".equals(status)) {
                            pageCount=pageIndex;
                            // Later pull ups stop once pageCount reaches this value; e.g. a total
                            // of 3 allows pages 2 and 3 after the first.
                            pageTotal=searchTelBean.getData().getTotal();
                            // A first-page reply drops the old rows from both persons and the
                            // adapter, so a new search or a pull down never mixes with earlier
                            // results.
                            if (pageIndex == 1) {
                                persons.clear();
                                telListAdapter.clearDatas();
                                telListAdapter.notifyDataSetChanged();
                            }
                            // An empty page adds no rows; the pull indicator is cleared once the
                            // reply has been handled.
                            if (searchTelBean.getData().getRows().size() > 0) {
                                rl_null.setVisibility(View.GONE);
                                persons.addAll(searchTelBean.getData().getRows());
                                recycle_view.onRefreshComplete();
                                // The adapter is cleared and reloaded with all of persons rather
                                // than only the new page; e.g. after two pages of 10 rows each it
                                // holds all 20.
                                telListAdapter.clearDatas();
                                telListAdapter.addDatas(persons);
                                telListAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page still shows the not-found panel, even though
                                // earlier rows remain in the list.
                                rl_null.setVisibility(View.VISIBLE);
                                showNoData();
                            }
                        } else {
                            rl_null.setVisibility(View.VISIBLE);
                            showNoData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        rl_null.setVisibility(View.VISIBLE);
                        showNoData();
                    }
                    // Reached after the normal path and the JSONException path alike, so the
                    // dialog and the pull indicator are released in both.
                    cancleDialog();
                    recycle_view.onRefreshComplete();
                }

                @Override
                public void failure(String error) {
                    cancleDialog();
                    recycle_view.onRefreshComplete();
                    rl_null.setVisibility(View.VISIBLE);
                    showNoData();
                }
            };
            httpProxy.searchTel(map, o);
            // The keyword and the user's mobile are logged for statistics as soon as the request
            // is sent, whatever the reply turns out to be.
            StatisticsMainInit.searchLog(LoginKeyUtil.getUserMobile(), et_search.getText().toString());
        }
    }
    public void showNoData() {
        // Html.fromHtml renders the font tag so the keyword shows in the accent colour; the text
        // comes from the box at the moment the panel is shown.
        tv_searchstr.setText(Html.fromHtml("抱歉，未找到<font color= '#ff4e50'>" + et_search.getText().toString() + "</font> 相关商家"));
        tv_search_body.setText(Html.fromHtml("去全网搜索:<font color= '#ff4e50'>" + et_search.getText().toString() + "</font> "));
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network at all nothing is sent, and the pull is closed at once so the indicator
        // does not hang.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            searchTel(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            // Once the last page is loaded a pull up only closes; e.g. pageCount 3 with pageTotal
            // 3 makes no request.
            if (pageCount>=pageTotal){
                recycle_view.onRefreshComplete();
            }else if (pageCount<pageTotal){
                // The next page is requested; pageCount is set only on a "200" reply.
                searchTel(pageCount + 1);
            }
        }
    }
}
