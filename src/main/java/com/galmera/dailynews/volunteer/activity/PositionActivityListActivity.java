/*
 * Lists position activities in a searchable, paged pull-to-refresh list backed by
 * httpProxy.findPositionActivityList_New. ButterKnife binds the views; onCreate builds the list,
 * calls show(this) and requests page 1. Each request sends the search text as title, plus the page
 * and a pageSize of 10. The response JSON supplies a status, a data array that Gson parses into
 * PositionActivityBean rows, and a count used as the total. Searching and pull-down both reload
 * from page 1, while pull-up asks for the page after pageCount until the shown rows reach the
 * total. Tapping a row opens the detail screen by the bean's id.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ScrollSpeedLinearLayoutManger;
import com.galmera.dailynews.volunteer.adapter.PositionInfoAdapter;
import com.galmera.dailynews.volunteer.bean.PositionActivityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class PositionActivityListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    /**
     * The list handed to the adapter; the response callback clears and fills this list directly,
     * then notifies the adapter.
     */
    private List<HomeMultiItemEntity> homeNews;
    private PositionInfoAdapter adapter;
    @BindView(R.id.back_can)
    LinearLayout back_can;
    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recycleView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mSearchTv)
    TextView mSearchTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Search text sent as the title parameter; it is empty until a search, and it stays in effect
     * for later pull-down and pull-up requests.
     */
    private String name = "";
    /**
     * Count from the last successful response; it is 0 until one arrives, so a pull-up before then
     * reports that everything is loaded.
     */
    private int total = 0;
    /**
     * Last page that loaded successfully; it is set only in the success path, and pull-up
     * requests the page after it.
     */
    private int pageCount = 1; //当前页数

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PositionActivityListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_list);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
        // Paired with cancel(), which both response callbacks call first.
        show(this);
        initData(1);
    }


    private void initView() {
        recycleView.getRefreshableView().setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        homeNews = new ArrayList<>();
        adapter = new PositionInfoAdapter(homeNews);
        adapter.setActivity(this);
        recycleView.getRefreshableView().setAdapter(adapter);
        recycleView.setScrollingWhileRefreshingEnabled(true);
        recycleView.setMode(PullToRefreshBase.Mode.BOTH);
        recycleView.setOnRefreshListener(this);
        //设置监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are typed as HomeMultiItemEntity, so only PositionActivityBean rows open
                // the detail screen; a tap on any other item does nothing.
                if (adapter.getItem(position) instanceof PositionActivityBean) {
                    PositionActivityBean bean = (PositionActivityBean) adapter.getItem(position);
                    PositionActivityDetailActivity.getInstance(PositionActivityListActivity.this, bean.getId());
                }
            }
        });
    }

    private void initData(int page) {
        findActivityList(page);
    }


    @OnClick({R.id.back_can, R.id.mSearchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mSearchTv:
                // Reads the search text, then reuses the pull-down path, so a search keeps the
                // network check and restarts from page 1.
                name = mEditText.getText().toString();
                onPullDownToRefresh(recycleView);
                break;
        }
    }


    private void findActivityList(final int page) {
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("title",name);
        datas.put("page", page + "");//当前的页数
        datas.put("pageSize", 10 + ""); //每次搜索返回的条数

        httpProxy.findPositionActivityList_New(datas, new ResponsStringData() {
            @Override
            public void success(String json) {
                cancel();
                try {
                    if (!StringUtils.isEmpty(json)) {
                        JSONObject object = new JSONObject(json);
                        // Only status 200 changes the rows; another status or an empty body leaves
                        // the list as it was.
                        if (200 == object.getInt("status")) {
                            String data = object.getString("data");
                            Gson gson = new Gson();
                            ArrayList<PositionActivityBean> positionList = gson.fromJson(data, new TypeToken<ArrayList<PositionActivityBean>>() {
                            }.getType());
                            total = object.getInt("count");
                            if (page == 1) {
                                homeNews.clear();
                            }
                            // Because of this, a pull-up whose request fails, throws or is
                            // rejected retries the same page the next time.
                            pageCount = page;
                            homeNews.addAll(positionList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the refresh indicator ends even when parsing throws or
                // the status is not 200.
                recycleView.onRefreshComplete();
            }

            @Override
            public void failure(String msg) {
                cancel();
                recycleView.onRefreshComplete();
            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycleView.onRefreshComplete();
        } else {
            initData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycleView.onRefreshComplete();
        } else if (adapter.getItemCount() >= total) {
            ToastUtil.show("已加载全部活动");
            recycleView.onRefreshComplete();
        } else if (total > adapter.getItemCount()) {
            //有未加载完
            initData(pageCount + 1);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
