/*
 * Shows a paged, pull-to-refresh list of video rows for the type id given in the launching intent,
 * fetched from the server ten at a time. loadData is the only fetch path. initView calls it for
 * page 1, the adapter's lazyRefresh calls it for later pages, and pull-down calls it to start
 * again at page 1. Each response replaces homeNews on page 1 and appends to it otherwise, then the
 * adapter is notified. Clicks on rows and child views lead to detail, author, forward, dial,
 * download or dislike-popup actions. Pull-up and lazy loading coordinate through the shared fields
 * lastPage, pageCount and pageTotal.
 */
package com.galmera.dailynews.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpBackInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * Implementing OnRefreshListener2 routes both pull-down and pull-up gestures of the list to the
 * two callbacks at the end of this class.
 */
public class TvDemandListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>
{
    private PullToRefreshRecyclerView recycle_view;
    private ListAdapter adapter;
    /**
     * Backing list shared by reference with the adapter: loadData mutates it and then calls
     * notifyDataSetChanged, so it must stay the same instance that was passed to ListAdapter.
     */
    private List<HomeMultiItemEntity> homeNews;
    /**
     * Set true when a page returns fewer than ten rows; while it is true, lazyRefresh stops
     * requesting further pages.
     */
    private boolean lastPage = false;
    /**
     * Page number of the last requested page: lazyRefresh increments it before fetching, and
     * pull-down resets it to 1.
     */
    private int pageCount = 1;
    /**
     * Overwritten by the total from every successful response; pull-up compares pageCount against
     * it, so the initial 10 matters only before the first response arrives.
     */
    private int pageTotal = 10;
    private TextView mTitleTv;
    private String title;
    private String typeId;
    private LinearLayout back_can;
    private CommonPresenter commonPresenter;
    /**
     * Dislike-reason JSON, null until the first popup request loads it; once it is non-empty,
     * later popups reuse it without another fetch.
     */
    private String jsonDataStr = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv_demand_list);
        this.setSwipeBackEnable(false);

        mTitleTv = findViewById(R.id.tv_name);
        title = getIntent().getStringExtra("title");
        // Falls back to a fixed title when the intent carries no "title" extra or an empty one.
        mTitleTv.setText(TextUtils.isEmpty(title) ? "精彩小视频" : title);
        // May be null if the extra is absent; it is sent unchanged as "typeId" in every page
        // request.
        this.typeId = getIntent().getStringExtra("typeId");

        homeNews = new ArrayList<HomeMultiItemEntity>();

        commonPresenter = new CommonPresenter(this);

        initPopDialog("请稍等...");
        initView();
    }

    private void initView()
    {
        back_can = (LinearLayout)findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        recycle_view = findViewById(R.id.recycle_view);
        // The anonymous subclass hooks lazyRefresh to paging: while lastPage is false, each call
        // advances pageCount and fetches that page. For example, after page 1 returns 10 rows, the
        // next call requests page 2.
        adapter =  new ListAdapter(homeNews, false, "", null)
        {
            @Override
            public void lazyRefresh()
            {
                if (lastPage == false)
                {
                    pageCount++;
                    loadData(pageCount);
                }
            }
        };
        adapter.setActivity(this);
        recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_view.getRefreshableView().setAdapter(adapter);
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up; both gestures reach this activity through the
        // listener set on the next line.
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycle_view.setOnRefreshListener(this);
        // Initial fetch of page 1, which matches pageCount's starting value.
        loadData(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Object entityM = adapter.getItem(position);
                // Only Rows items react to a row click; other entity types are ignored. The row is
                // flagged with setTvDemandList before navigation, and any exception thrown while
                // navigating is swallowed.
                if (entityM instanceof Rows)
                {

                    Rows data = (Rows) adapter.getItem(position);

                    try
                    {
                        if (data!=null){
                            data.setTvDemandList(true);
                            UiNavigateUtil.startDetailActivity(TvDemandListActivity.this,data, "");
                        }
                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position)
            {
                // Casts without a type check, so every item whose child view is clicked is assumed
                // to be a Rows.
                Rows data = (Rows)adapter.getItem(position);
                int id = view.getId();
                if (id==R.id.mBodyInfo)
                {
                    // Rows with file type 6003 open the question detail screen by id instead of
                    // the general detail screen.
                    if (data.getFileType() == 6003){
                        QuestionDetailActivity.getInstance(TvDemandListActivity.this, data.getId());
                        return;
                    }
                    UiNavigateUtil.startDetailActivity(TvDemandListActivity.this, data, "");
                }
                else {
                    // For these item types, a click on the source text or image opens the author
                    // page when the creator id is non-null, and a click on fllowView does nothing.
                    // With a null creator id, control falls through to the checks below.
                    if (data.getItemType() == 14
                            || data.getItemType() == 15
                            || data.getItemType() == 3
                            || data.getItemType() == 16
                            || data.getItemType() == 3007){
                        if (id == R.id.text_source || id == R.id.image_source){
                            //点击文本进入作者页
                            String userId = data.getCreateById();
                            String name = data.getCreateUser();
                            if (userId != null){
                                UiNavigateUtil.startAuthorActivity(TvDemandListActivity.this,userId,name);
                                return;
                            }
                        } else if (id == R.id.fllowView){
                            return;
                        }
                    }
                    if(id== R.id.text_zhuanfa||id== R.id.mFollow)//转发
                    {
                        // The forward view only shows a toast when isShare equals 1; for any other
                        // value this click does nothing.
                        if (data.getIsShare() == 1){
                            ToastUtil.show("抱歉，该内容不支持转发");
                        }

                    } else if (id == R.id.mComment){
                        // Opens forward detail only when the row has relayed content with a
                        // non-empty id; that id is passed as a string.
                        if (data.getContentRelay() != null && !StringUtil.isEmpty(data.getContentRelay().getId()))
                        {
                            ForwardDetailActivity.getInstance(TvDemandListActivity.this,1,""+data.getContentRelay().getId());

                        }
                    }
                    else if (id == R.id.text_dianzan || id == R.id.mAgree)//点赞
                    {
                    }
                    else if (id == R.id.text_pinglun || id == R.id.image_share)
                    {
                    }
                    else if (id == R.id.text_download)
                    {
                        // Opens the advertisement's external value as a URI with a VIEW intent,
                        // letting the system pick a handler such as a browser.
                        AdvetiseContent content = data.getAdvetiseContent();
                        Intent intent= new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(content.getExternal());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                    else if (id == R.id.text_callTel)
                    {
                        AdvetiseContent content = data.getAdvetiseContent();
                        // ACTION_CALL needs the call permission. When startActivity throws
                        // SecurityException, the same tel: URI is sent as ACTION_DIAL instead,
                        // which opens the dialer without placing the call.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + content.getExternal()));// 设置协议和数据
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                        }
                    }
                    else if (id == R.id.rl_answer)
                    {
                        return;
                    }else if (id == R.id.image_play){ //点击播放直接进入详情页
                        // The play button uses the detail overload that also takes a true flag and
                        // the row position.
                        UiNavigateUtil.startDetailActivity(TvDemandListActivity.this, data,true, position);
                    }
                    else
                    {
                        // Any other child view opens the dislike popup for this row with an empty
                        // tab id.
                        showPopupMenu(view, data.getId(), "", position);
                    }
                }
            }
        });
    }

    /**
     * Requests one page of ten rows for typeId and the current area id, and merges the result into
     * homeNews in the callback. pageIndex is final so the callback can decide between replacing
     * and appending.
     */
    private void loadData(final int pageIndex)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeId", this.typeId);
        map.put("pageNo", pageIndex + "");
        // The fixed size of 10 must match the threshold used in success to set lastPage.
        map.put("pageSize", "10");
        map.put("areaId", HttpRequest.getAreaId());

        HttpProxy proxy = new HttpProxy();
        proxy.findTypeListBack(map, new ResponsJsonObjectData<RootNew>()
        {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(RootNew response)
            {
                try
                {
                    TvDemandListActivity.this.cancel();

                    List<Rows> datas = response.getData().getRows();

                    // Fewer than ten rows marks the end. For example, page 3 returning 4 rows sets
                    // lastPage true and lazyRefresh stops. Exactly 10 rows keeps it false, so one
                    // more request may come back empty.
                    if (datas.size() < 10)
                    {
                        lastPage = true;
                    }
                    else
                    {
                        lastPage = false;
                    }

                    pageTotal = response.getData().getTotal();

                    Log.i("deg", "pageIndex = " + pageIndex);
                    Log.i("deg", "pageTotal = " + pageTotal);

                    // Page 1 replaces the list, so a pull-down refresh does not duplicate rows;
                    // every later page appends.
                    if (pageIndex == 1)
                    {
                        homeNews.clear();
                    }

                    for (int i = 0; i < datas.size(); i++)
                    {
                        Rows model = datas.get(i);
                        // Each row is remapped before the adapter renders it: the video cover
                        // comes from logUrl, the title file path comes from backUrl, and the file
                        // type is set to 15.
                        model.setVideoCover(model.getLogUrl());
                        model.setTitleFilePath(model.getBackUrl());
                        model.setFileType(15);
                        homeNews.add(model);
                    }

                }
                catch (Exception e)
                {
                    // Any exception while reading the response, such as missing data, clears the
                    // whole list, so the adapter shows nothing rather than a partial page.
                    homeNews.clear();
                }
                // These steps run after both the normal and the exception path, so the wait dialog
                // and the refresh indicator are finished either way.
                cancleDialog();
                adapter.notifyDataSetChanged();
                recycle_view.onRefreshComplete();
            }

            @Override
            public void failure(String error)
            {
                // This failure only completes the refresh indicator; it leaves homeNews and the
                // paging fields unchanged.
                recycle_view.onRefreshComplete();
            }

            // This and the following overrides only delegate to ResponsJsonObjectData.
            @Override
            public void failure(int status, String error)
            {
                super.failure(status, error);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int status, String error)
            {
                super.errorResponsDataTwo(status, error);
            }

            @Override
            public void errorResponsData(int status, String error)
            {
                super.errorResponsData(status, error);
            }
        });
    }

    private void showPopupMenu(final View view, final String id,final String tabId, final int position)
    {
        // Uses the cached reasons when they are present. Otherwise it asks commonPresenter to load
        // them, and the callback reads the "dislike" entry from CacheManager rather than the
        // jsonstr argument. If that entry is empty, initPopup shows nothing and the next click
        // tries again.
        if (!TextUtils.isEmpty(jsonDataStr))
        {
            initPopup(view, id, tabId,position);
        }
        else
        {
            commonPresenter.loadDislikeList(new HttpBackInterface()
            {
                @Override
                public void getResponsStringData(String jsonstr)
                {
                    String s = CacheManager.getInstance().readNewByPageFlag("dislike");
                    jsonDataStr = s;
                    initPopup(view, id, tabId,position);
                }
            });
        }
    }

    /**
     * Parses the data array into DislikeRow objects only to size the popup, whose height is count
     * × 55 + 9; for example, 4 reasons give 229. FitPopupUtil itself receives the raw JSON string.
     */
    private void initPopup(final View view, final String id, final String tabId, final int position)
    {
        if (!TextUtils.isEmpty(jsonDataStr))
        {
            JSONObject object = null;
            try
            {
                object = new JSONObject(jsonDataStr);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            // If the cached string is not valid JSON, object stays null and no popup is shown.
            JSONArray data = object == null ? null : object.optJSONArray("data");
            if (data != null)
            {
                int leng = 55;
                Gson gson = new Gson();
                ArrayList<DislikeRow> subInfolist = gson.fromJson(data.toString(), new TypeToken<ArrayList<DislikeRow>>()
                {
                }.getType());
                int height = subInfolist.size() * leng;
                if (height >= 0)
                {
                    height += 9;
                    FitPopupUtil fitPopupUtil = new FitPopupUtil(this, jsonDataStr);
                    fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener()
                    {
                        @Override
                        public void onClick(int postion)
                        {

                            // position is the captured row index and is removed from the adapter,
                            // while postion is the index of the chosen reason and is sent with the
                            // row id and tab id.
                            adapter.remove(position);

                            commonPresenter.sendUnlike(id, tabId, postion + "");
                        }
                    });
                    fitPopupUtil.showPopup(view, height);
                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView)
    {
        // Pull-down resets the paging state before fetching page 1, so lazy loading can resume
        // even after the end was reached.
        lastPage = false;
        pageCount = 1;
        // Without a network, only the indicator is stopped and the current list is kept.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE)
        {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        }
        else
        {
            loadData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView)
    {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE)
        {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        }
        else
        {
            // Pull-up never loads anything itself, since loading comes from lazyRefresh. It only
            // shows the end-of-data toast when the last page was reached and pageCount is at least
            // pageTotal; otherwise it clears lastPage so lazy loading can resume. The refresh
            // indicator is completed in every case.
            if (lastPage == true)
            {
                if (pageCount >= pageTotal)
                {
                    ToastUtil.show("暂无更多新闻数据");
                }
                else {
                    lastPage = false;
                }
            }
            recycle_view.onRefreshComplete();
        }
    }
}
