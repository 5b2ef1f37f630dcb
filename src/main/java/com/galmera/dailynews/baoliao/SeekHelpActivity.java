/*
 * Shows a paged, pull-to-refresh list of help requests under a header that offers login, a new
 * request and the request history. onCreate reads the title and id extras, then initView builds
 * the list, draws any cached response saved under "seek_help23" and asks the server for page 1.
 * loadData's callback rewrites that cache on each status-200 reply, replaces the rows on page 1
 * and appends them on later pages. It also records pageCount and pageTotal, which
 * onPullUpToRefresh checks before asking for the next page. Tapping a row opens
 * SeekHelpDetailsActivity with that row's fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.serviceintent.ServiceHelpActivity;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 求助
 */
public class SeekHelpActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private TextView tv_name;
    private LinearLayout back_can;
    private PullToRefreshRecyclerView recycle_view;
    private SeekHelpAdapter adapter;
    /**
     * Rows loaded so far across all pages; after each load the adapter is cleared and refilled
     * from this list, so the list fixes the order shown.
     */
    private ArrayList<SeekHelpRows> list;
    private String smallId;
    private String name;
    private boolean lastPage = false;
    /**
     * Last page number that loaded; starting at 1 makes the first pull-up request page 2.
     */
    private int pageCount = 1;
    /**
     * Bound checked against pageCount before a pull-up; every successful load replaces it with the
     * server's total.
     */
    private int pageTotal = 10;
    /**
     * Starts this screen with the id under "smallProgramId" and the title under "name"; onCreate
     * reads both back with these exact keys.
     */
    public static void getInstance(Context mContext, String id, String name) {
        Intent intent = new Intent(mContext, SeekHelpActivity.class);
        intent.putExtra("smallProgramId", id);
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_help);
        // Both extras are read before initView, which puts name into the title view at once.
        name = getIntent().getStringExtra("name");
        smallId = getIntent().getStringExtra("smallProgramId");
        initView();
    }

    private void initView() {
        list = new ArrayList<SeekHelpRows>();
        tv_name = (TextView) findViewById(R.id.tv_name);
        back_can = (LinearLayout) findViewById(R.id.back_can);
        recycle_view = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_name.setText(name);
        // The adapter must exist before initHeader, which attaches the header view to it.
        adapter = new SeekHelpAdapter();
        initHeader();
        recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_view.getRefreshableView().setAdapter(adapter);
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page;
        // both callbacks come to this activity through the next line.
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycle_view.setOnRefreshListener(SeekHelpActivity.this);
        // cancleDialog closes this dialog, either after a cached render below or in loadData's
        // callbacks.
        initPopDialog("加载中...");
        // Raw response from the last successful load, stored by loadData under the same key, so
        // rows can appear before the network answers.
        String cacheStr = CacheManager.getInstance().readNewByPageFlag("seek_help23");
        if (!StringUtils.isEmpty(cacheStr)) {
            try {
                JSONObject json = new JSONObject(cacheStr);
                String status = json.getString("status");
                String data = json.getString("data");
                // Only status "200" fills the list; other statuses still end the refresh, and a
                // parse exception skips that step but the dialog is still closed below.
                if (status.equals("200")) {
                    Gson gs = new Gson();
                    SeekHelpBean bean = gs.fromJson(data, new TypeToken<SeekHelpBean>() {
                    }.getType());
                    list.clear();
                    list.addAll(bean.getRows());
                    adapter.clearDatas();
                    adapter.addDatas(list);
                }
                adapter.notifyDataSetChanged();
                recycle_view.onRefreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cancleDialog();
        }
        // The network load runs even after a cached render, and its page-1 result replaces the
        // cached rows.
        loadData(1);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SeekHelpRows>() {
            @Override
            public void onItemClick(int position, SeekHelpRows rows) {

                // The detail screen gets only these four strings, not the row object.
                SeekHelpDetailsActivity.getInstance(SeekHelpActivity.this, rows.getContent(), rows.getFilePath(), rows.getLinkPhone(), rows.getReplyContent());

            }
        });
    }

    /**
     * Reuses a shared header layout and relabels two of its slots as "我要求助" and "求助记录" with their
     * icons. Login state is read once, when the header is built, so the header shows the state at
     * the time this screen opened.
     */
    private void initHeader() {
        View headerView = View.inflate(SeekHelpActivity.this, R.layout.item_main_home_list_qaa_author, null);
        RelativeLayout rl_login = (RelativeLayout) headerView.findViewById(R.id.rl_login);
        RelativeLayout rl_user = (RelativeLayout) headerView.findViewById(R.id.rl_user);
        RelativeLayout rl_dati = (RelativeLayout) headerView.findViewById(R.id.rl_dati);
        RelativeLayout rl_tiwen = (RelativeLayout) headerView.findViewById(R.id.rl_tiwen);
        CircleImageView image_source = (CircleImageView) headerView.findViewById(R.id.image_source);
        TextView tv_userName = (TextView) headerView.findViewById(R.id.tv_userName);
        TextView readInvite = (TextView) headerView.findViewById(R.id.readInvite);
        TextView tv_login = (TextView) headerView.findViewById(R.id.tv_login);
        TextView tv_dati = (TextView) headerView.findViewById(R.id.tv_dati);
        TextView tv_tiwen = (TextView) headerView.findViewById(R.id.tv_tiwen);
        ImageView img_dati = (ImageView) headerView.findViewById(R.id.img_dati);
        ImageView img_tiwen = (ImageView) headerView.findViewById(R.id.img_tiwen);
        img_dati.setImageResource(R.mipmap.my_help);
        img_tiwen.setImageResource(R.mipmap.help_history);
        tv_dati.setText("我要求助");
        tv_tiwen.setText("求助记录");
        if (LoginKeyUtil.isLogin()) {
            rl_login.setVisibility(View.GONE);
            rl_user.setVisibility(View.VISIBLE);
            GlideUtil.with(LoginKeyUtil.getUserPhoto(), image_source);
            tv_userName.setText(LoginKeyUtil.getUserName());
        } else {
            rl_login.setVisibility(View.VISIBLE);
            rl_user.setVisibility(View.GONE);
            readInvite.setVisibility(View.GONE);
        }
        rl_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Concatenating with "" passes the id as a String, which becomes "null" if the
                // extra was absent; 1 is the fixed type argument.
                ServiceHelpActivity.getInstance(SeekHelpActivity.this, smallId + "", 1);

            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startUserCenterActivity(SeekHelpActivity.this);
            }
        });
        rl_tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history needs a logged-in user; otherwise the tap goes to the user center
                // instead.
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.startUserCenterActivity(SeekHelpActivity.this);
                } else {
                    HelpHistoryActivity.getInstance(SeekHelpActivity.this, "求助记录");
                }
            }
        });
        rl_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.setHeaderView(headerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        int count = adapter.getItemCount();
        if (count > 0) {

        }
    }

    /**
     * page is final so the callback can record which page came back. Each request asks for 10 rows
     * of publishStatus 1.
     */
    private void loadData(final int page) {
        HashMap<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("page", "" + page);
        nameValuePairs.put("publishStatus", "1");
        nameValuePairs.put("rows", "10");
        ResponsStringData res = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Log.e("jsonData", jsonData);
                try {
                    JSONObject json = new JSONObject(jsonData);
                    String status = json.getString("status");
                    String data = json.getString("data");
                    if (status.equals("200")) {
                        // The cache is written only on status 200, so it always holds the last
                        // successful raw reply.
                        CacheManager.getInstance().saveNewByPageFlag("seek_help23", jsonData);
                        Gson gs = new Gson();
                        SeekHelpBean bean = gs.fromJson(data, new TypeToken<SeekHelpBean>() {
                        }.getType());
                        // pageCount is set only on success; if a pull-up request fails, the next
                        // pull asks for the same page again.
                        pageCount = page;
                        pageTotal = bean.getTotal();
                        // Page 1 comes from the first load or a pull-down, so it drops earlier
                        // rows; later pages append, e.g. 10 rows plus a page 2 of 10 gives 20.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(bean.getRows());
                        // The adapter is cleared and refilled with the whole list rather than
                        // given only the new rows.
                        adapter.clearDatas();
                        adapter.addDatas(list);
                    }
                    // Notifying and ending the refresh happen for any status, so the pull
                    // indicator never stays open after a reply.
                    adapter.notifyDataSetChanged();
                    recycle_view.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                cancleDialog();
            }

            @Override
            public void failure(String message) {
                // On failure the rows, pageCount and the cache stay as they were; only the dialog
                // and the refresh indicator are closed.
                cancleDialog();
                recycle_view.onRefreshComplete();
            }
        };
        httpProxy.loadSeekHelp(nameValuePairs, res);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, the indicator is closed and no request is sent, so the current rows
        // stay.
        if (NetWorkUtil.getNetStatus(SeekHelpActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
            dismissProgress();
        } else {
            loadData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(SeekHelpActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            // E.g. pageCount 2 and pageTotal 5 loads page 3; pageCount 5 and pageTotal 5 only
            // shows the all-loaded toast.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部新闻内容");
                recycle_view.onRefreshComplete();
            } else {
                if (pageCount < pageTotal) {
                    loadData(pageCount + 1);
                }
            }
        }
    }
}
