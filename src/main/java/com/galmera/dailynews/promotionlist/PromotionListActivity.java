/*
 * Shows the user's invitation ranking and a paged log of invited users inside a
 * SmartRefreshLayout. onCreate binds the views, builds both adapters and fires the two network
 * requests. getHeadBody rebuilds the three-row header, and getFootBody appends a page of log rows,
 * re-sorts them newest first and toggles the empty view. Both callbacks change lists the adapters
 * hold, and the responses can return in either order. Pull-to-refresh clears both lists and
 * restarts at page 1; later pages come through the foot adapter's lazyRefresh.
 */
package com.galmera.dailynews.promotionlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.promotionlist.entity.FootBody;
import com.galmera.dailynews.promotionlist.entity.HeadBody;
import com.galmera.dailynews.promotionlist.entity.InviteEntity;
import com.galmera.dailynews.promotionlist.entity.LogsEntity;
import com.galmera.dailynews.promotionlist.entity.RowsEntity;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

//推广记录
public class PromotionListActivity extends BasicActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;

    @BindView(R.id.footRecyclerView)
    RecyclerView footRecyclerView;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;


    private HeadAdapter headAdapter;

    private FootAdapter footAdapter;

    /**
     * These list instances are handed to the adapters, so the callbacks change them in place and
     * then notify. footBodies keeps the same instance because invertOrderList returns the list it
     * was given.
     */
    private List<HeadBody> headBodies = new ArrayList<>();
    private List<FootBody> footBodies = new ArrayList<>();

    /**
     * Page numbers start at 1. The last requested page is compared against pageTotal, the total
     * reported by the server.
     */
    private int pageCount = 1;
    /**
     * Overwritten by every successful log response. lazyRefresh requests another page, and
     * onLoadmore treats more as remaining, only while pageCount is below it.
     */
    private int pageTotal = 0;

    static {
        //设置全局默认样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setEnableLastTime(false);//指定为经典Header
            }
        });
        // These creators are set statically on SmartRefreshLayout, so they apply to refresh
        // layouts built later in the process, not only to this screen's.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //全局设置默认刷新样式
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.REFRESH_FOOTER_LOADING = "正在加载中...";
                footer.setFinishDuration(200);
                return footer;//指定为经典Footer
            }
        });
    }


    @OnClick(R.id.imageView_back)
    void back(View view) {
        finish();
    }

    @OnClick(R.id.rl_spreading)
    void spread(View view) {
        UiNavigateUtil.startSpreadActivity(this);
    }

    /**
     * ButterKnife.bind must run before initRecycleView, which uses the bound views.
     * initRecycleView must run before the requests, because their callbacks call
     * notifyDataSetChanged on the adapters it creates. The progress shown here is dismissed by
     * whichever callback runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_list);
        ButterKnife.bind(this);
        initRecycleView();
        showProgress();
        getHeadBody();
        getFootBody(pageCount);
    }


    private void getHeadBody() {
        HashMap<String, String> param = new HashMap<>();
        ResponsJsonObjectData response = new ResponsJsonObjectData<InviteEntity>() {
            @Override
            public void success(InviteEntity data) {
                dismissProgress();
                // Only a 200 status updates the header; any other status leaves the lists and
                // views as they were.
                if (data.getStatus() == 200) {
                    headBodies.clear();
                    InviteEntity.InviteBody obj = data.getData();

                    // In either branch the empty view depends on footBodies alone. If log rows
                    // have already arrived the list is shown; otherwise the empty view replaces
                    // it, as things stand when this response lands.
                    if (obj.getTotal().getNum() <= 0) {
                        Log.d("rl_no_data", "0");
                        if (footBodies.size() != 0) {
                            rl_no_data.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            Log.d("rl_no_data", "0   GONE");
                        } else {
                            rl_no_data.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            Log.d("rl_no_data", "0   VISIBLE");
                        }

                    } else {
                        Log.d("rl_no_data", "1");
                        if (footBodies.size() != 0) {
                            rl_no_data.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            Log.d("rl_no_data", "1   GONE");
                        } else {
                            rl_no_data.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            Log.d("rl_no_data", "1   VISIBLE");
                        }
                    }

                    cancleDialog();
                    // The three rows are built in a fixed order: ranks, then counts, then gaps to
                    // the next rank. HeadAdapter treats position 0 as the medal row and position 2
                    // as the gap row.
                    headBodies.add(new HeadBody("总排名", "" + obj.getTotal().getRank(),
                            "本月排名", "" + obj.getMonth().getRank(),
                            "本周排名", "" + obj.getWeek().getRank()));
                    headBodies.add(new HeadBody("总人数", "" + obj.getTotal().getNum(),
                            "本月人数", "" + obj.getMonth().getNum(),
                            "本周人数", "" + obj.getWeek().getNum()));
                    headBodies.add(new HeadBody("离上一名还差", "" + obj.getTotal().getDiffNum(),
                            "离上一名还差", "" + obj.getMonth().getDiffNum(),
                            "离上一名还差", "" + obj.getWeek().getDiffNum()));
                    headAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    dismissProgress();
                }
            }

            @Override
            public void failure(String error) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                cancleDialog();
                dismissProgress();
            }
        };

        httpProxy.getInviteRank(param,response);


    }

    private void getFootBody(int pageNo) {

        HashMap<String, String> param = new HashMap<>();
        param.put("pageNo", pageNo + "");
        ResponsJsonObjectData response = new ResponsJsonObjectData<LogsEntity>() {
            @Override
            public void success(LogsEntity data) {
                dismissProgress();
                if (data.getStatus() == 200) {
                    pageTotal = data.getData().getTotal();
                    List<RowsEntity> list = data.getData().getRows();
                    // A non-empty page shows the list and hides the empty view. An empty page only
                    // hides linearLayout and leaves earlier rows and the refresh layout as they
                    // were.
                    if (list.size() > 0) {
                        linearLayout.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // Rows are appended to the accumulated list and the whole list is
                        // re-sorted, so rows from all loaded pages end up newest day first rather
                        // than page by page.
                        for (int i = 0; i < list.size(); i++) {
                            // The type arrives as a string and is parsed, so non-integer text
                            // throws NumberFormatException inside the callback.
                            footBodies.add(new FootBody(list.get(i).getCreateDate(), list.get(i).getSharedUserName(), Integer.parseInt( list.get(i).getType())));
                        }
                        footBodies = invertOrderList(footBodies);
                    } else {
                        linearLayout.setVisibility(View.GONE);

                    }
                    footAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    dismissProgress();
                }
            }

            @Override
            public void failure(String error) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                dismissProgress();
            }
        };

        httpProxy.getInvitelogs(param, response);

    }

    /**
     * Both lists use a LinearLayoutManager whose canScrollVertically returns false, so neither
     * RecyclerView scrolls vertically by itself. The header always holds three rows, so its
     * lazyRefresh does nothing.
     */
    private void initRecycleView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        headAdapter = new HeadAdapter(this, headBodies) {
            @Override
            public void lazyRefresh() {
            }
        };
        headRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        headRecyclerView.setAdapter(headAdapter);


        footAdapter = new FootAdapter(this, footBodies) {
            @Override
            public void lazyRefresh() {
                // pageCount is incremented and then requested, so each page number is
                // requested once through this path.
                if (pageCount < pageTotal)
                    getFootBody(++pageCount);
            }
        };
        footRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        footRecyclerView.setAdapter(footAdapter);
    }


    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (!(pageCount < pageTotal)) {
            ToastUtil.show("数据已全部加载");
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.setLoadmoreFinished(true);

        } else {
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.setLoadmoreFinished(true);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both lists are cleared before the requests, so the header is rebuilt and page 1 starts
        // on an empty log. The adapters are notified only when the responses arrive.
        headBodies.clear();
        footBodies.clear();
        getHeadBody();
        // pageCount goes back to 1 before getFootBody uses it, and setLoadmoreFinished(false)
        // undoes the finished flag that onLoadmore sets.
        pageCount = 1;
        smartRefreshLayout.setLoadmoreFinished(false);
        initPopDialog("加载中...");
        getFootBody(pageCount);

    }

    // 按日期倒序排列
    private List<FootBody> invertOrderList(List<FootBody> footBodyList) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        FootBody dateJson = new FootBody();
        for (int i = 0; i < footBodyList.size() - 1; i++)                //最多做arrary.length-1趟排序
        {
            for (int j = i + 1; j < footBodyList.size(); j++)            //较新的日期排到前面
            {
                // Each comparison parses both dates afresh from a new ParsePosition at 0. Only the
                // leading yyyy-MM-dd part is read, so any time of day after it does not affect the
                // order, and two rows from the same day are not swapped with each other.
                ParsePosition pos1 = new ParsePosition(0);
                ParsePosition pos2 = new ParsePosition(0);
                Date valuDate1 = dateFormat.parse(footBodyList.get(i).getCreateDate(), pos1);
                Date valuDate2 = dateFormat.parse(footBodyList.get(j).getCreateDate(), pos2);
                if (valuDate1.before(valuDate2)) {    //交换值
                    dateJson = footBodyList.get(i);
                    footBodyList.set(i, footBodyList.get(j));
                    footBodyList.set(j, dateJson);
                }
            }
        }
        return footBodyList;
    }
}
