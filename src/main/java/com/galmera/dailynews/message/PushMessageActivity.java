/*
 * Shows a paged list of push messages, either platform messages or announcements depending on the
 * "name" extra, which is also the title. Each page is requested through httpProxy.findPushMessage.
 * The rows in each response are given a file type based on their title file path and cover URL,
 * then appended to homeList, which the HotMessageAdapter shares. Only pull-up refresh is enabled:
 * it advances pageNo and requests the next page. Tapping a row opens a video screen for item type
 * 3 and an info screen for any other type.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushMessageActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    private LinearLayout back_can;
    private TextView tv_title;
    private PullToRefreshRecyclerView recyclerPush;
    private HotMessageAdapter adapter;
    private String name;

    /**
     * The given type becomes the "name" extra, which is used as the title and also selects the
     * pushType of each request.
     */
    public static void getInstance(Context ctx, String type) {
        Intent cIntent = new Intent(ctx, PushMessageActivity.class);
        cIntent.putExtra("name", type);
        ctx.startActivity(cIntent);
    }

    /**
     * The adapter holds this same list, and the list is only ever appended to, so pages add up in
     * load order.
     */
    private List<HomeMultiItemEntity> homeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);
        setSwipeBackEnable(false);
        name = getIntent().getStringExtra("name");
        adapter = new HotMessageAdapter(homeList);
        adapter.setContext(this);
        tv_title = findViewById(R.id.tv_title);
        back_can = findViewById(R.id.back_can);

        recyclerPush = findViewById(R.id.recyclerPush);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerPush.getRefreshableView().setLayoutManager(manager);
        recyclerPush.getRefreshableView().setAdapter(adapter);
        // Only pull-up is active, which is why onPullDownToRefresh is left empty.
        recyclerPush.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);//禁用下拉刷新
        recyclerPush.setOnRefreshListener(this);

        tv_title.setText(name);

        // The field initialiser has already set pageNo to 1 by the time onCreate runs, so this
        // loads the first page.
        initData(pageNo);

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Rows rows = (Rows) adapter.getItem(position);
                if (rows != null) {
                    // Item type 3 opens the video screen with the cover and title file path; any
                    // other type opens the info screen with the text content.
                    if (rows.getItemType() == 3) {
                        PushMessageVideoActivity.getInstance(PushMessageActivity.this,
                                rows.getId(), rows.getTitle(), rows.getCoverUrl(), rows.getTitleFilePath());
                    } else {
                        PushMessageInfoActivity.getInstance(PushMessageActivity.this,
                                rows.getId(), rows.getTitle(), rows.getContent());
                    }
                }
            }
        });
    }

    /**
     * Holds the highest page requested so far. A pull increments it before the request, and a
     * failure decrements it.
     */
    private int pageNo = 1;

    /**
     * The parameter shadows the field, and the callbacks below use the parameter, that is, the
     * page this request asked for.
     */
    private void initData(int pageNo) {
        ResponsJsonObjectData<RootNew> data = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = 24)
            @Override
            public void success(RootNew object) {
                try {
                    if (object != null) {
                        if (object.getData() != null && object.getData().getRows() != null) {
                            List<Rows> rows = object.getData().getRows();
                            for (int i = 0; i < rows.size(); i++) {
                                // File type rule: no title file path gives 1; a path with an empty
                                // cover gives 3 if the path contains ".mp4" and 2 otherwise; a
                                // path with a cover gives 3. For example, path "a.mp4" with an
                                // empty cover gives 3, and "a.jpg" gives 2.
                                if (StringUtils.isEmpty(rows.get(i).getTitleFilePath())) {
                                    rows.get(i).setFileType(1);
                                } else if (StringUtils.isEmpty(rows.get(i).getCoverUrl())) {
                                    if (rows.get(i).getTitleFilePath().contains(".mp4")) {
                                        rows.get(i).setFileType(3);
                                    } else {
                                        rows.get(i).setFileType(2);
                                    }
                                } else {
                                    rows.get(i).setFileType(3);
                                }
                            }
                            homeList.addAll(rows);
                        }
                    }
                    // The list is refreshed even when the response has no object or no rows.
                    // Exceptions thrown while handling the data are only logged.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logger.e("HotMessageActivity", e.getMessage());
                }
                // Runs after the try block on every success, so the pull-up indicator stops even
                // if handling failed.
                recyclerPush.onRefreshComplete();
            }

            @Override
            public void failure(String msg) {
                // The field is set relative to the page of this request; for example, a failed
                // request for page 3 leaves the field at 2.
                PushMessageActivity.this.pageNo = pageNo - 1;
                recyclerPush.onRefreshComplete();
            }
        };
        HashMap<String, String> map = new HashMap<>();
        // The page goes out as a decimal string. A name that is exactly "平台消息" selects
        // PLATFORM_PUSH; any other name, including a missing one, selects ANNOUNCEMENTS.
        map.put("pageNo", "" + pageNo);
        if ("平台消息".equals(name)) {
            map.put("pushType", "PLATFORM_PUSH");//平台消息
        } else {
            map.put("pushType", "ANNOUNCEMENTS");//公告消息
        }
        httpProxy.findPushMessage(map, data);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no network, the pull ends at once and pageNo is left unchanged, so the next pull
        // asks for the same page.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerPush.onRefreshComplete();
        } else {
            // The page number is advanced before the request and rolled back on failure, so
            // a failed page is requested again on the next pull.
            pageNo++;
            initData(pageNo);
        }
    }

}
