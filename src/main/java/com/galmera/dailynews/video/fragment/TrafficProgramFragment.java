/*
 * Shows a paged, pull-to-refresh list of program entries for one channel id and opens a pre-play
 * screen when an entry is tapped. newInstance packs a title and an id into arguments. Once the
 * view exists, initView derives a date string from the title, asks the presenter for page 1 and
 * wires the adapter to the shared data list. The presenter answers through loadMenuSuccess or
 * loadMenuFail, and the refresh flag set by onRefresh or onLoadmore decides whether results
 * replace or extend the list.
 */
package com.galmera.dailynews.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.ToastUtil;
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
import com.galmera.dailynews.video.activity.TrafficPrePlayActivity;
import com.galmera.dailynews.video.adapter.TrafficMenuAdapter;
import com.galmera.dailynews.video.bean.TrafficMenuBean;
import com.galmera.dailynews.video.presenter.TrafficMenuPresenter;
import com.galmera.dailynews.video.view.ITrafficMenuView;
import com.galmera.dailynews.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrafficProgramFragment extends Fragment implements OnRefreshLoadmoreListener, ITrafficMenuView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * True while the pending request is a refresh of page 1 and false while it is a load-more; the
     * callbacks read it to choose between replacing and appending.
     */
    private Boolean refresh = true;
    TrafficMenuAdapter trafficMenuAdapter;
    /**
     * Page number of the latest request, starting at 1.
     */
    int index = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<TrafficMenuBean.DataBean.RowsBean> data = new ArrayList<>();
    TrafficMenuPresenter trafficMenuPresenter;
    private String time;
    private String liveId;

    //设置默认的全局头
    static {
        //设置默认全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // This builder, installed for every SmartRefreshLayout in the process once this
                // class loads, makes the header hide its last-refresh time.
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setEnableLastTime(false);
                return classicsHeader;
            }
        });
        //设置默认全局 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                // Assigns a static field, so the loading text changes for every ClassicsFooter,
                // and it is reassigned each time a footer is created.
                ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
                classicsFooter.setFinishDuration(200);
                return classicsFooter;
            }
        });
    }


    public TrafficProgramFragment() {
    }

    /**
     * Creating the fragment through this method keeps the title and id in the arguments bundle,
     * where they survive recreation; initView reads them back under the keys "name" and "liveId".
     */
    public static TrafficProgramFragment newInstance(String title, String id) {
        Bundle args = new Bundle();
        args.putString("name", title);
        args.putString("liveId", id);
        TrafficProgramFragment fragment = new TrafficProgramFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view, and
        // ButterKnife fills the three bound fields from it.
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_traffic_program, null);
        //绑定控件
        ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void initView() {
        tvTitle.setText(getArguments().getString("name"));
        liveId = getArguments().getString("liveId");
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        trafficMenuPresenter = new TrafficMenuPresenter(this);
        // Yesterday is found by taking the current time and subtracting one calendar day, which
        // keeps month and year rollovers correct; both dates are then formatted as year-month-day.
        Date thisDate = new Date();
        new Date();
        //得到日历
        Calendar calendar = Calendar.getInstance();
        //依据今天的时间创建一个新的时间
        calendar.setTime(thisDate);
        calendar.add(Calendar.DATE, -1);
        Date tdate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String yesDay = simpleDateFormat.format(tdate);
        String nowDay = simpleDateFormat.format(thisDate);
        // The title chooses the query date: the today label gives today's date, the yesterday
        // label gives yesterday's, and any other title sends an empty string.
        if (tvTitle.getText().equals("今日节目")) {
            time = nowDay;
        } else if (tvTitle.getText().equals("昨日节目")) {
            time = yesDay;
        } else {
            time = "";
        }
        getData(index, time, liveId);
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenu.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.main_bg)));
        trafficMenuAdapter = new TrafficMenuAdapter(data);
        rvMenu.setAdapter(trafficMenuAdapter);
        // Tapping an entry passes its whole row bean as a Serializable extra under "data" to
        // TrafficPrePlayActivity.
        trafficMenuAdapter.setOnClickListener(new TrafficMenuAdapter.OnClickListener() {
            @Override
            public void onClick(TrafficMenuBean.DataBean.RowsBean bean) {
                Intent intent = new Intent(getActivity(), TrafficPrePlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void loadMenuSuccess(TrafficMenuBean bean) {
        if (refresh) {//刷新
            // A refresh empties the list first, so an empty or missing response leaves an empty
            // list on screen.
            data.clear();
            if (bean.getData() != null && bean.getData().getRows().size() > 0) {
                data.addAll(bean.getData().getRows());
                trafficMenuAdapter.notifyDataSetChanged();
            } else {
                trafficMenuAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
            // Both indicators are stopped after every refresh result, whatever the response held.
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            // A load-more that returns rows appends them after the existing ones; for example, a
            // page of ten rows grows a ten-row list to twenty.
            if (bean.getData() != null && bean.getData().getRows().size() > 0) {
                data.addAll(bean.getData().getRows());
                trafficMenuAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
            } else {
                ToastUtil.show("没有更多数据");
                // Marks load more as finished until a later refresh resets this flag.
                mSmartRefreshLayout.setLoadmoreFinished(true);
            }

        }
    }

    @Override
    public void loadMenuFail(String msg) {
        // A failed refresh already has index at 1, so only the load-more case needs undoing; both
        // indicators are stopped either way so the layout does not keep spinning.
        if (!refresh) {
            index--;
        }
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    //获取总列表
    public void getData(int index, String time, String id) {
        // Delegates to the presenter, whose result comes back through loadMenuSuccess or
        // loadMenuFail.
        trafficMenuPresenter.loadMenu(index, time, id);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number is raised before the request and rolled back in loadMenuFail if it fails,
        // so a retry asks for the same page.
        index++;
        refresh = false;
        getData(index, time, liveId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and turns load-more back on, since an earlier empty page may have
        // switched it off.
        index = 1;
        refresh = true;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        getData(index, time, liveId);
    }
}
