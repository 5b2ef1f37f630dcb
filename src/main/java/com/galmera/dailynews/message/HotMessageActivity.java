/*
 * Shows a paged list of hot push messages. The title comes from the "name" intent extra, and page
 * 1 loads on create. Each successful response with a non-empty rows list is wrapped into one Rows
 * item (fileType 0) and appended to homeList, so each loaded page becomes one entry for
 * HotMessageAdapter. The pageNo field is shared by both refresh handlers and passed into initData:
 * a pull-down clears the list and restarts at 1, and a pull-up increments it before requesting.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * OnRefreshListener2 gives separate pull-down and pull-up callbacks, handled at the end of this
 * class.
 */
public class HotMessageActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2{

    private PullToRefreshRecyclerView recycler_view;
    /**
     * Passed to HotMessageAdapter at creation; success() appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<HomeMultiItemEntity> homeList = new ArrayList<>();
    private HotMessageAdapter adapter;
    private LinearLayout back_can;
    private TextView tv_title;
    private int pageNo = 1;

    /**
     * Starts this activity with the given name as the "name" extra, which onCreate shows as the
     * title.
     */
    public static void getInstance(Context mContext,String name){
        Intent intent = new Intent(mContext, HotMessageActivity.class);
        intent.putExtra("name",name);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_message);
        setSwipeBackEnable(false);
        adapter = new HotMessageAdapter(homeList);
        adapter.setContext(this);
        tv_title =(TextView)findViewById(R.id.tv_title);
        back_can = (LinearLayout) findViewById(R.id.back_can);
        recycler_view = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.getRefreshableView().setLayoutManager(linearLayoutManager);
        recycler_view.getRefreshableView().setAdapter(adapter);
        // Sets pull-up as the refresh mode; the pull-up gesture leads to onPullUpToRefresh, which
        // loads the next page.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);
        tv_title.setText(getIntent().getStringExtra("name"));
        initData(pageNo);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The pageNo parameter shadows the field, so the request uses the value passed in. The result
     * arrives through the callback's success or failure methods.
     */
    private void initData(int pageNo) {
        ResponsJsonObjectData callback = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew object) {
                try {
                    // A null response or empty rows adds nothing, but the adapter is still
                    // notified and the refresh still completes. Example: if page 3 comes back
                    // empty, homeList is unchanged and pageNo stays 3, so the next pull-up asks
                    // for page 4.
                    if(object!=null){
                        if(object.getData()!=null){
                            if(object.getData().getRows()!=null){
                                if(object.getData().getRows().size()>0){
                                    // The whole page becomes a single Rows entry, so after pages 1
                                    // and 2 load, homeList holds two entries.
                                    Rows rows  = new Rows();
                                    rows.setFileType(0);
                                    rows.setShowList(object.getData().getRows());
                                    homeList.add(rows);
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // The exception is logged and not rethrown, so the refresh-complete call below
                    // still runs.
                    Logger.e("HotMessageActivity",e.getMessage());
                }

                // Outside the try, so the refresh indicator stops even when processing throws.
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                // Ends the refresh indicator without changing homeList or pageNo. After a failed
                // pull-up, pageNo keeps the value already incremented in onPullUpToRefresh.
                recycler_view.onRefreshComplete();
            }

            // This override and the ones below only delegate to the base callback; none of them
            // calls onRefreshComplete here.
            @Override
            public void failure(int errorCode, String s) {
                super.failure(errorCode, s);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int code, String msg) {
                super.errorResponsDataTwo(code, msg);
            }

            @Override
            public void errorResponsData(int code, String msg) {
                super.errorResponsData(code, msg);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as a decimal string, for example "2".
        params.put("pageNo", pageNo + "");
        httpProxy.findHotPushMessage(params, callback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, a toast is shown and the indicator stops. No request is made, so the
        // list and pageNo are unchanged.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else {
            // Clears the list and resets to page 1, so the next success starts the list again from
            // the first page.
            homeList.clear();
            pageNo = 1;
            initData(pageNo);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else {
            // Incremented before the request, so the next page is requested; for example, pageNo
            // goes from 1 to 2 and page 2 is requested.
            pageNo++;
            initData(pageNo);
        }
    }
}
