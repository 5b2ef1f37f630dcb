/*
 * Shows the signed-in user's total score and a paged, pull-to-refresh list of score entries
 * filtered by a period picked in a spinner. The initial load and every pull request the total and
 * then a page of ten entries, while a spinner change reloads only the entries from page 1. Page 1
 * replaces the accumulated list and later pages append to it. pageCount and pageTotal, updated
 * from each page response, decide whether a pull-up asks for the next page or reports that
 * everything is loaded. Header rows open the ranking screen, hand off to MyTaskActivity, or close
 * the screen.
 */
package com.galmera.dailynews.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.score.adapter.ScoreAdapter;
import com.galmera.dailynews.score.bean.ScoreBean;
import com.galmera.dailynews.score.bean.ScoreDetailedBean;
import com.galmera.dailynews.task.MyTaskActivity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UserScoreActivity extends BasicActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {

    private TextView tv_current_jifen;
    private TextView tv_exchange_score;
    private TextView tv_detailed;
    private TextView tv_gain_score;
    private LinearLayout layoutBack;
    private TextView tvTitle;
    private TextView tvTotalScore;
    private TextView tvRanking;
    private LinearLayout layoutExchangeScore;
    private LinearLayout layoutGainScore;
    private LinearLayout layoutSelect;
    private Spinner tvSelect;
    private ScoreAdapter adapter;
    private TextView tv_no_data;
    /**
     * Created in onCreate; both the total and the entries requests go through it.
     */
    private HttpProxy httpProxy;

    /**
     * The page most recently requested or loaded; it starts at 1 to match the first load.
     */
    private int pageCount = 1;
    /**
     * Set from the total reported by each page response and compared with pageCount on pull-up; it
     * stays 0 until the first response arrives.
     */
    private int pageTotal;
    private PullToRefreshRecyclerView recyclerView;
    private String[] select_item = new String[]{"今天", "本月", "本年"};//选择
    private MaterialDialog dialog;
    /**
     * Entries from all loaded pages in load order, handed to the adapter again after every page.
     */
    private List<ScoreDetailedBean> list = new ArrayList<>();
    /**
     * Period filter sent as "type"; picking another period in the spinner reloads the list from
     * page 1.
     */
    private int type = 0;//时间选择
    private int lastSelectIndex = 0;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_self_scoreboard);
        // httpProxy must exist before initData sends its requests.
        httpProxy = new HttpProxy();
        initView();
        initRecy();
        initData(1);
    }

    private void initData(final int pageNo) {
        // The total request carries no parameters.
        HashMap<String, String> hash = new HashMap<>();
        ResponsStringData Callback = new ResponsStringData() {
            @Override
            public void success(final String response) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        // optString gives "" when POINTS is absent, so the label is blanked
                        // instead of an exception being thrown.
                        final String POINTS = object.optString("POINTS");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvTotalScore.setText(POINTS);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.getUserTotalScore(hash, Callback);
        // The entries request is sent right after the total request, without waiting for its
        // response.
        getDetailed(pageNo);
    }

    //获取积分明细
    private void getDetailed(final int pageNo) {
        HashMap<String, String> hash = new HashMap<>();
        hash.put("accountId", LoginKeyUtil.getBizUserId());
        hash.put("pageNo", "" + pageNo);
        // Pages hold ten entries, and type carries the current period filter.
        hash.put("pageSize", "10");
        hash.put("type", type + "");
        ResponsJsonObjectData callback = new ResponsJsonObjectData<ScoreBean>() {
            @Override
            public void success(ScoreBean response) {
                try {
                    List<ScoreDetailedBean> items = response.getData().getFollows();
                    // pageCount takes the page actually returned, which matches the increment made
                    // in onPullUpToRefresh once that page succeeds.
                    pageCount = pageNo;
                    pageTotal = response.getData().getTotal();
                    // Page 1 means a refresh or a new filter, so older entries are dropped before
                    // adding; any other page appends.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(items);
                    // The empty-state text replaces the list only when no entries are loaded at
                    // all, across every page.
                    if (list.size() > 0) {
                        tv_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    adapter.setmData(list);
                    recyclerView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // This runs on both paths, so the pull indicator always stops once a response has
                // been handled.
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                // A failed request also stops the pull indicator and shows the empty state in
                // place of the list.
                recyclerView.onRefreshComplete();
                tv_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        };
        httpProxy.getScoreDetailed(hash, callback);
    }

    private void initView() {
        tv_current_jifen = (TextView) findViewById(R.id.tv_current_jifen);
        tv_exchange_score = (TextView) findViewById(R.id.tv_exchange_score);
        tv_detailed = (TextView) findViewById(R.id.tv_detailed);
        tv_gain_score = (TextView) findViewById(R.id.tv_gain_score);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);

        layoutBack = (LinearLayout) findViewById(R.id.layout_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTotalScore = (TextView) findViewById(R.id.tv_total_score);
        tvRanking = (TextView) findViewById(R.id.tv_ranking);
        layoutExchangeScore = (LinearLayout) findViewById(R.id.layout_exchange_score);
        layoutGainScore = (LinearLayout) findViewById(R.id.layout_gain_score);
        layoutSelect = (LinearLayout) findViewById(R.id.layout_select);
        tvSelect = (Spinner) findViewById(R.id.tv_select);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recy);
        // Every label is built from the coin name that HttpUrl.getCoinString() returns.
        tv_no_data.setText("暂无" + HttpUrl.getCoinString() + "明细");
        tvTitle.setText(HttpUrl.getCoinString());
        tv_current_jifen.setText("当前" + HttpUrl.getCoinString());
        tvRanking.setText(HttpUrl.getCoinString() + "排名");
        tv_exchange_score.setText(HttpUrl.getCoinString() + "兑换大全");
        tv_gain_score.setText(HttpUrl.getCoinString() + "赚取指南");
        tv_detailed.setText(HttpUrl.getCoinString() + "明细");

        layoutBack.setOnClickListener(this);
        tvRanking.setOnClickListener(this);
        layoutExchangeScore.setOnClickListener(this);
        layoutGainScore.setOnClickListener(this);
        layoutSelect.setOnClickListener(this);
        tvSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner index becomes type directly. Comparing it with the current type
                // skips the reload when the selection is unchanged, including the initial index 0
                // that a Spinner reports after layout, which would otherwise repeat the page-1
                // load from onCreate.
                if (type != i) {
                    type = i;
                    getDetailed(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initRecy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        // The pull-to-refresh view wraps a RecyclerView, and getRefreshableView returns that inner
        // list, which takes the layout manager and the adapter.
        recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        adapter = new ScoreAdapter(this);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);// 允许在加载时滚动
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh through the listener set next.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setDividerPadding(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_ranking:
                startActivity(new Intent(this, ScoreRankingActivity.class));
                break;
            case R.id.layout_exchange_score:
                // The exchange row hands off through MyTaskActivity.getInstance.
                MyTaskActivity.getInstance(this);
                break;
            default:
                break;
        }
    }

    //弹出选择今天，本月，今年的弹窗
    private void showSelectDialog() {
        if (dialog == null) {
            // @formatter:off
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .title("选择")
                    .items(select_item)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            lastSelectIndex = which;
                            return false;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    });
            // @formatter:on
            dialog = builder.build();
        }
        if (!dialog.isShowing()) {
            dialog.setSelectedIndex(lastSelectIndex);
            dialog.show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without a network the request is skipped, but onRefreshComplete is still called so the
        // indicator does not keep spinning.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // This reloads both the total and page 1, which replaces the list.
            initData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // With pageCount 3 and pageTotal 3 the all-loaded toast shows; with pageCount 2 and
            // pageTotal 5, pageCount becomes 3 and page 3 is requested together with the total.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部新闻内容");
                recyclerView.onRefreshComplete();
            } else if (pageCount < pageTotal) {
                pageCount++;
                initData(pageCount);
            }
        }
    }
}
