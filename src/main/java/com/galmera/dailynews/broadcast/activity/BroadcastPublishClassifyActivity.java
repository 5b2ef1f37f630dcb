/*
 * Shows broadcast channel groups in a pull-to-refresh list, with a header naming the channel the
 * user picked. onCreate inflates the header and empty views, runs initData, attaches the adapter
 * and then calls onRefresh for the first load. The groups are built in memory by loadData from
 * fixed lists rather than from a request. The adapter reports picks through onItemClick, which
 * rewrites the header text.
 */
package com.galmera.dailynews.broadcast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.R;
import com.galmera.dailynews.broadcast.adapter.BroadcastPublishClassifyAdapter;
import com.galmera.dailynews.volunteer.utils.VolunteerRankDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BroadcastPublishClassifyActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BroadcastPublishClassifyAdapter.OnTypeItemClickListener {

    private HttpProxy httpProxy;
    private Gson gson;
    private List<ClassifyDataBean> listBeans;
    private String title;
    private String dataBean;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BroadcastPublishClassifyAdapter adapter;
    /**
     * Every caller sets this to 1, which loadData treats as a reset.
     */
    private int pageNo = 1;
    private TextView publishClassifySelect;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_publish_classify);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // Inflated against the RecyclerView's parent for layout params but not attached, since the
        // adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.header_broadcast_publish_classify, (ViewGroup) recyclerView.getParent(), false);
        publishClassifySelect = headerView.findViewById(R.id.header_broadcast_publish_classify_select);

        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        // Must run before onRefresh, because loadData adds into listBeans, which initData creates.
        initData();
        adapter = new BroadcastPublishClassifyAdapter();
        adapter.setOnTypeItemClickListener(this);
        adapter.addHeaderView(headerView);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VolunteerRankDecoration(45, 45));
        recyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //md风格中点击圆圈处出现的动画的颜色就是setColorSchemeResources设置的不同颜色参数
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        //设置刷新显示的位置
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Called directly for the first load; the adapter must already exist because loadData
        // passes data to it.
        onRefresh();
    }

    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();

        listBeans = new ArrayList<>();
        title = "";
    }

    /**
     * Builds seven groups synchronously. Page 1 clears the list first; any other page would append
     * another seven, so a call with 2 after a first load gives fourteen groups.
     */
    private void loadData(int pageNo) {
        if (pageNo == 1) {
            listBeans.clear();
        }
        // Arrays.asList gives fixed-size lists, so adding to or removing from a group's rows
        // throws UnsupportedOperationException.
        listBeans.add(new ClassifyDataBean("卫视", Arrays.asList("湖南卫视", "江苏卫视", "浙江卫视", "东方卫视", "北京卫视", "安徽卫视", "山东卫视", "深圳卫视", "江西卫视", "黑龙江台", "广东卫视", "天津卫视", "湖北卫视", "河北卫视", "重庆卫视", "东南卫视", "甘肃卫视", "广西卫视", "贵州卫视", "河南卫视", "吉林卫视", "辽宁卫视", "旅游卫视", "内蒙古台", "宁夏卫视", "青海卫视", "四川卫视", "陕西卫视", "山西卫视", "新疆卫视", "西藏卫视", "云南卫视", "南方卫视", "香港卫视", "凤凰中文", "凤凰资讯")));
        listBeans.add(new ClassifyDataBean("CCTV", Arrays.asList("CCTV1", "CCTV2", "CCTV3", "CCTV4", "CCTV5", "CCTV5+", "CCTV6", "CCTV7", "CCTV8", "CCTV9", "CCTV10", "CCTV11", "CCTV12", "CCTV13", "CCTV14", "CCTV15", "央视音乐", "央视军事", "央视新闻", "央视少儿")));
        listBeans.add(new ClassifyDataBean("广州", Arrays.asList("广州新闻", "广州经济", "广州少儿", "广州综合", "广东新闻", "南方卫视", "南方经济", "广东珠江", "南方影视", "南方综艺", "深圳都市", "深圳公共", "金华公共", "温州经济", "温州都市", "嘉兴综合")));
        listBeans.add(new ClassifyDataBean("中央", Arrays.asList("CCTV5", "CCTV5+", "广东体育", "五星体育", "北京体育", "风云足球", "广州竞赛", "欧洲足球")));
        listBeans.add(new ClassifyDataBean("音乐", Arrays.asList("华龙直播", "经典串烧", "伤感男人", "发烧慢摇", "汽车大碟", "酒吧慢摇", "激情舞曲", "电音舞曲")));
        listBeans.add(new ClassifyDataBean("类型", Arrays.asList("央视电影", "家庭剧场", "喜剧电影", "动作电影", "经典剧场", "热播电视", "都市剧场", "经典大片")));
        listBeans.add(new ClassifyDataBean("动画", Arrays.asList("嘉佳卡通", "北京卡酷", "金鹰卡通", "炫动卡通")));

        // The same listBeans instance is handed over on every refresh.
        adapter.setNewData(listBeans);
        adapter.notifyDataSetChanged();
        // The load is synchronous, so the spinner is stopped as soon as the data is set.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo);
    }


    @Override
    public void onItemClick(String item) {
        // Null or empty shows the label with no channel name.
        if (TextUtils.isEmpty(item)) {
            publishClassifySelect.setText("当前直播分类:  ");
        } else {
            publishClassifySelect.setText("当前直播分类:  " + item);
        }
    }


    /**
     * Starts the screen with no extras and returns nothing.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, BroadcastPublishClassifyActivity.class);
        context.startActivity(intent);
    }


    /**
     * Pairs a group title with its channel names, and carries two pieces of per-group list state:
     * the expand flag and the selected position.
     */
    public static class ClassifyDataBean {

        private String type;
        private List<String> rows;
        private boolean expand;
        private int selectPosition;

        public ClassifyDataBean(String type, List<String> rows) {
            this.type = type;
            this.rows = rows;
            // expand starts false; selectPosition is not set here and keeps Java's default of 0.
            this.expand = false;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getRows() {
            return rows;
        }

        public void setRows(List<String> rows) {
            this.rows = rows;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public int getSelectPosition() {
            return selectPosition;
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
        }

    }
}
