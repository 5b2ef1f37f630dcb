/*
 * Searches a group's files by keyword, lists the results, and opens a tapped file locally or
 * routes it to a preview or download screen. Each text change cancels any pending Timer and starts
 * a new one-second one; when it fires, the handler runs initFileData(1), which requests page 1 of
 * 20 rows for groupId and the current text and replaces the list. Pulling up requests the next
 * page while pageCount is below pageTotal and appends rows. On a tap, openFile checks the per-user
 * list of name-and-path entries saved after downloads: a matching name opens the stored path,
 * otherwise type 4 goes to the image downloader and other types go to OnlinePreviewActivity or
 * OnlineFileActivity.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.ImageListAdapter;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.group.controller.SendFileController;
import com.galmera.dailynews.group.entity.FileInfoBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件搜索
 */
public class SearchFileActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>{

    private TextView text_search,tv_nodata;
    private EditText edit_search;
    private ImageView image_cancle;
    private RelativeLayout rl_no_data;
    private PullToRefreshRecyclerView mRecycleView;

    private ImageListAdapter adapter;
    private String groupId;
    /**
     * Backing list shared with the adapter: page 1 and clearing empty it, later pages append, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<HomeMultiItemEntity> list_date = new ArrayList<>();
    /**
     * Starts this screen for one group; groupId is sent with every search request.
     */
    public static void getInstance(Context context,String groupId) {
        Intent intent = new Intent(context, SearchFileActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_file);

        groupId = getIntent().getStringExtra("groupId");
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        text_search = (TextView) findViewById(R.id.text_search);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        edit_search = (EditText) findViewById(R.id.edit_search);
        image_cancle = (ImageView) findViewById(R.id.image_cancle);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        mRecycleView = (PullToRefreshRecyclerView) findViewById(R.id.mRecycleView);
        text_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers afterTextChanged, which schedules a search that
                // finds the field empty and clears the list again.
                edit_search.setText("");
                list_date.clear();
                mRecycleView.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new ImageListAdapter(list_date);
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        // Only pull-up is enabled, so onPullDownToRefresh is never the way rows load.
        mRecycleView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mRecycleView.getRefreshableView().setAdapter(adapter);
        mRecycleView.setOnRefreshListener(this);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        adapter.setActivity(this);

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("before",s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onText",s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("after",s.toString());
                if (timer != null){
                    timer.cancel();
                }
                // Cancelling first and then scheduling gives debounce: typing "a" then "b" within
                // a second cancels the first timer, so only one search for "ab" runs.
                searchData(s);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfoBean fileInfoBean = (FileInfoBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_file:
                        openFile(fileInfoBean, adapter);
                        break;
                }
            }
        });
    }
    /**
     * openFile matches by exact file name against the part of each saved entry before FILETAG, so
     * the first entry with the same name wins even if another path was saved later.
     */
    public void openFile(FileInfoBean file, BaseQuickAdapter adapter) {
        try {
            int fileType = -1;
            List<String> list = PreferenceHelper.getList("sendfilelist"+ LoginKeyUtil.getBizUserId());
            fileType = FileUtil.getFileType(file.getFileName());
            // Type 4 goes through the image viewer or DonwloadSaveImg rather than the system file
            // opener.
            if (fileType == 4) {
                //判断文件存不存在
                if (list != null && list.size() > 0) {
                    //遍历文件列表
                    for (int i = 0; i < list.size(); i++) {
                        //根据文件名判断文件是否存在
                        if (file.getFileName() != null && file.getFileName().equals(list.get(i).split(SendFileController.FILETAG)[0])) {
                            //文件路径是否存在
                            openImage(list.get(i), file, true);
                            return;
                        }
                    }
                    // No saved entry matched, so the image is downloaded through DonwloadSaveImg.
                    openImage("", file, false);
                } else {
                    //第一次打开
                    DonwloadSaveImg.donwloadImg(file.getUrl(), file.getFileName(), SearchFileActivity.this);
                }
                // Only the type 4 branch marks the item loaded and reaches the refresh below;
                // every branch that opens a saved file returns before refreshing.
                file.setLoad(true);
            } else if (fileType == 5 || fileType == 13) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (file.getFileName() != null && file.getFileName().equals(list.get(i).split(SendFileController.FILETAG)[0])) {
                            // Index 1 of the split is the local path written when the download
                            // succeeded.
                            FileUtil.openAndroidFile(this, list.get(i).split(SendFileController.FILETAG)[1]);
                            return;
                        }
                    }
                    //文件未下载
                    loadVideo(file);
                } else {
                    loadVideo(file);
                }
            } else {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (file.getFileName() != null && file.getFileName().equals(list.get(i).split(SendFileController.FILETAG)[0])) {
                            FileUtil.openAndroidFile(this, list.get(i).split(SendFileController.FILETAG)[1]);
                            return;
                        }
                    }
                    //文件未下载
                    loadFile(file);
                } else {
                    loadFile(file);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    /**
     * Request code 555 matches the result code OnlinePreviewActivity sets after a successful
     * download.
     */
    public void loadFile(FileInfoBean file) {
        Intent intent = new Intent(SearchFileActivity.this, OnlineFileActivity.class);
        intent.putExtra("name", file.getFileName());
        intent.putExtra("size", FileUtil.FormetFileSize(file.getFileSize()));
        intent.putExtra("url", file.getUrl());
        intent.putExtra("id", file.getId());
        startActivityForResult(intent, 555);
    }
    public void loadVideo(FileInfoBean file) {
        Intent intent = new Intent(SearchFileActivity.this, OnlinePreviewActivity.class);
        intent.putExtra("name", file.getFileName());
        intent.putExtra("size", FileUtil.FormetFileSize(file.getFileSize()));
        intent.putExtra("url", file.getUrl());
        intent.putExtra("id", file.getId());
        startActivityForResult(intent, 555);
    }
    public void openImage(String path, FileInfoBean fileInfoBean, boolean isLoad) {
        if (isLoad) {
            //文件路径如果存在打开文件
            if (path.split(SendFileController.FILETAG).length > 1) {
                openImage(path.split(SendFileController.FILETAG)[1]);
            } else {
                openImage(fileInfoBean.getUrl());
            }
        } else {
            DonwloadSaveImg.donwloadImg(fileInfoBean.getUrl(), fileInfoBean.getFileName(), SearchFileActivity.this);
        }
    }
    /**
     * PhotoBrowserActivity always receives a one-element array with an empty current URL.
     */
    public void openImage(String path) {
        String[] urls;
        urls = new String[]{path};
        Intent i = new Intent();
        i.putExtra("imageUrls", urls);
        i.putExtra("curImageUrl", "");
        i.setClass(SearchFileActivity.this, PhotoBrowserActivity.class);
        startActivity(i);
    }
    /**
     * Holds only the latest debounce timer; afterTextChanged and onDestroy cancel it.
     */
    Timer timer;
    // 延迟1秒后触发一次搜索
    private void searchData(final Editable s) {
        timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                Message msg = Message.obtain();
                handler.sendMessage(msg);
                // Cancelling from inside the task makes the one-second period unused: each timer
                // fires exactly once.
                timer.cancel();
            }
        };
        timer.schedule(task,1000,1000);
    }
    /**
     * The timer thread only posts here, so initFileData reads the EditText and updates views on
     * the handler's thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initFileData(1);
        }
    };

    /**
     * pageCount is the last page requested or loaded; pageTotal is the "total" from the latest
     * successful response.
     */
    private int pageCount = 1;
    private int pageTotal;
    private void initFileData(final int pageIndex) {
        Log.e("handler",edit_search.getText().toString());
        // An empty query clears results and hides both the list and the no-data panel without a
        // request.
        if (StringUtils.isEmpty(edit_search.getText().toString())){
            rl_no_data.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.GONE);
            list_date.clear();
            adapter.notifyDataSetChanged();
        }else {
            // The no-data message is prepared before the request so it names the query that
            // produced an empty result.
            tv_nodata.setText("很抱歉，没有找到“" + edit_search.getText().toString() + "”相关文件");
            HashMap map = new HashMap();
            map.put("groupId", groupId);
            map.put("key", edit_search.getText().toString());
            map.put("pageNo", pageIndex + "");
            map.put("pageSize", "20");
            ResponsStringData o = new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        String status = json.getString("status");
                        JSONObject data0 = json.optJSONObject("data");
                        if ("200".equals(status)) {
                            pageTotal = data0.getInt("total");
                            // pageCount follows the page that actually loaded, so a late page 1
                            // response resets paging to 1.
                            pageCount = pageIndex;
                            JSONArray list = data0.optJSONArray("rows");
                            if (list != null) {
                                ArrayList<FileInfoBean> group_arr =
                                        new Gson().fromJson(list.toString(), new TypeToken<ArrayList<FileInfoBean>>() {
                                        }.getType());
                                // Page 1 replaces earlier results; later pages append to them.
                                if (pageIndex == 1) {
                                    list_date.clear();
                                }
                                list_date.addAll(group_arr);
                                // An empty result on page 1 shows the no-data panel; a missing
                                // rows array hides both views instead.
                                if (list_date.size()>0){
                                    mRecycleView.setVisibility(View.VISIBLE);
                                    rl_no_data.setVisibility(View.GONE);
                                }else {
                                    mRecycleView.setVisibility(View.GONE);
                                    rl_no_data.setVisibility(View.VISIBLE);
                                }

                            } else {
                                mRecycleView.setVisibility(View.GONE);
                                rl_no_data.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            mRecycleView.onRefreshComplete();
                        } else {
                            // A status other than "200" is handled like a transport failure,
                            // passing the status as the reason.
                            failure(status);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String why) {
                    // Rolls back the increment from onPullUpToRefresh: pageCount 3 failing on page
                    // 3 returns to 2, so the next pull retries page 3; page 1 failures leave it
                    // unchanged.
                    if (pageIndex > 1 && pageCount == pageIndex) {
                        pageCount = pageIndex - 1;
                    }
                    mRecycleView.onRefreshComplete();
                    ToastUtil.show("加载失败");
                }
            };
            httpProxy.findFileList(map, o);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network the spinner is stopped at once and no request is made.
        if (NetWorkUtil.getNetStatus(SearchFileActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部");
            mRecycleView.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            // pageCount is incremented before the request; failure() undoes it if that page does
            // not load.
            pageCount++;
            initFileData(pageCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending search from firing after the screen is destroyed.
        if (timer != null){
            timer.cancel();
        }

    }
}
