/*
 * Shows the sign-up list of one event as a list that grows a page at a time. onCreate reads the
 * event id, builds the adapter over the list field and starts the first load. Each later page is
 * requested by the adapter's load-more callback, which calls the same loadBaoMing. pageNo and list
 * are the state both paths share: a successful, non-empty page is appended to list and moves
 * pageNo on.
 */
package com.galmera.dailynews.author;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.BaoMingEntity;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动报名名单：the people who signed up for the event of the "newId" extra, a page of 15 at a
 * time, each shown as a follow row (type 14) of the detail adapter.
 */
public class BaoMingActivity extends BasicActivity {

    /**
     * Sent as pageSize, and also used to tell a full page from the last one.
     */
    private static final int PAGE_SIZE = 15;

    private String newId;
    /**
     * Pages start at 1. The number only moves on after a non-empty page arrives.
     */
    private int pageNo = 1;
    /**
     * Backs the adapter. Rows are only ever appended here, never cleared.
     */
    private List<NewDetailMultiItemEntity> list = new ArrayList<>();
    private NewsDetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_ming);
        newId = getIntent().getStringExtra("newId");
        ((TextView) findViewById(R.id.tv_title)).setText("报名名单");
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsDetailAdapter(list, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadBaoMing();
            }
        }, recyclerView);
        // The first page is loaded directly; later pages come through the load-more listener set
        // just above.
        loadBaoMing();
    }

    /**
     * Loads page pageNo and appends it; a page shorter than PAGE_SIZE is the last.
     */
    private void loadBaoMing() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", PAGE_SIZE + "");
        map.put("eventId", newId);
        httpProxy.countryBaoMingList(map, new ResponsJsonObjectData<BaoMingEntity>() {
            @Override
            public void success(BaoMingEntity baoMingEntity) {
                List<BaoMingEntity.Rows> rows = baoMingEntity == null || baoMingEntity.getData() == null
                        ? null : baoMingEntity.getData().getRows();
                // A null body, null data or empty rows all end loading without moving pageNo.
                if (rows == null || rows.size() == 0) {
                    adapter.loadMoreEnd();
                    return;
                }
                for (BaoMingEntity.Rows row : rows) {
                    // Tagged here so the adapter draws each row as a follow row, whatever fileType
                    // it arrived with.
                    row.setFileType(14);
                }
                // list is the instance handed to the adapter in onCreate, so adding to it here and
                // notifying the adapter shows the new rows.
                list.addAll(rows);
                adapter.notifyDataSetChanged();
                pageNo++;
                // Example: 15 rows give loadMoreComplete, and the next request asks for page 2. 7
                // rows mean there are no more pages, so loadMoreEnd is called.
                if (rows.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
                // pageNo is left unchanged, so the adapter's retry asks for the same page again.
                adapter.loadMoreFail();
            }
        });
    }
}
