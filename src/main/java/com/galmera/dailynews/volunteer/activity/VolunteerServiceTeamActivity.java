/*
 * Shows one service team's details and a paged list of its members, starting from the team id
 * passed in the launching intent. onCreate builds the views and sends the detail request. Only
 * when that response parses with non-null data does it fill the title, introduction and banner and
 * then call onRefresh, so members are never requested before the team itself loads. After that,
 * pull-to-refresh resets to page 1 and the adapter's load-more listener asks for the next page,
 * with loadData and loadListDataFail sharing the pageNo field. The banner's autoplay follows
 * onStart and onStop, and the banner is released in onDestroy.
 */
package com.galmera.dailynews.volunteer.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceTeamAdapter;
import com.galmera.dailynews.volunteer.bean.ServiceTeamDetailBean;
import com.galmera.dailynews.volunteer.bean.ServiceTeamPageBean;
import com.galmera.dailynews.volunteer.fragment.ServiceTeamApplyFragment;
import com.galmera.dailynews.volunteer.utils.ExpandableTextView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：服务队详情主页
 */
public class VolunteerServiceTeamActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Holds the member rows, with headerView as a fixed header and emptyView shown when page 1 has
     * nothing to show.
     */
    private VolunteerServiceTeamAdapter volunteerServiceTeamAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;
    private View headerView;
    private Banner banner;
    private ExpandableTextView expandableTextView;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView teamApply;
    private ServiceTeamApplyFragment serviceTeamApplyFragment;
    /**
     * Stays null until the detail request succeeds, so tapping the apply button before then does
     * nothing.
     */
    private ServiceTeamDetailBean serviceTeamDetailBean;
    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * Read from the intent extra in initData and sent with both the detail request and every
     * member-page request.
     */
    private String coreServiceTeamId;
    /**
     * The next or current 1-based member page. onRefresh sets it to 1, the load-more listener
     * raises it, and loadListDataFail lowers it again after a failed later page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Passes the id under the same "coreServiceTeamId" key that initData reads back.
     */
    public static void getInstance(Context context, String coreServiceTeamId){
        Intent intent = new Intent(context,VolunteerServiceTeamActivity.class);
        intent.putExtra("coreServiceTeamId",coreServiceTeamId);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_service_team);
        // Must run before findServiceTeamById below, because it sets httpProxy, gson and
        // coreServiceTeamId, which that request uses.
        initData();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        teamApply = (TextView) findViewById(R.id.volunteer_service_team_apply);
        teamApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceTeamDetailBean!=null&&serviceTeamDetailBean.getData()!=null){
                    // The dialog gets both the organisation id and the team id from the loaded
                    // details, not from the intent.
                    serviceTeamApplyFragment = ServiceTeamApplyFragment.newInstance(serviceTeamDetailBean.getData().getOrgId(),serviceTeamDetailBean.getData().getId());
                    serviceTeamApplyFragment.show(getSupportFragmentManager(),"ServiceTeamApplyFragment");
                }
            }
        });

        recyclerView= (RecyclerView)findViewById(R.id.recyclerView);
        mSwipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Passing the parent with attachToRoot false resolves the layout params without adding the
        // view, because the adapter adds it as a header.
        headerView = getLayoutInflater().inflate(R.layout.header_volunteer_service_team, (ViewGroup) recyclerView.getParent(), false);
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        banner = (Banner) headerView.findViewById(R.id.banner);
        expandableTextView = (ExpandableTextView) headerView.findViewById(R.id.expandTextView);

        volunteerServiceTeamAdapter=new VolunteerServiceTeamAdapter();
        volunteerServiceTeamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is advanced before the request and rolled back on failure, so a
                // retried load-more asks for the same page again.
                pageNo++;
                loadData(pageNo,pageSize);
            }
        },recyclerView);
        // Keeps the team header visible when the empty view is shown, so an empty member list
        // still shows the banner and introduction.
        volunteerServiceTeamAdapter.setHeaderAndEmpty(true);
        volunteerServiceTeamAdapter.addHeaderView(headerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(volunteerServiceTeamAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        // The 24 dp end offset for the refresh spinner is converted to pixels for the current
        // screen density.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only the details are requested here. The first member page is loaded from this request's
        // success callback.
        findServiceTeamById(coreServiceTeamId);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo,pageSize);
    }

    private void initData(){
        coreServiceTeamId = getIntent().getStringExtra("coreServiceTeamId");
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    private void findServiceTeamById(String coreServiceTeamId){
        httpProxy.findServiceTeamById(coreServiceTeamId, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // Parses the whole response body. Malformed JSON lands in the catch below and
                    // shows the same failure toast as a network error.
                    serviceTeamDetailBean = gson.fromJson(data,new TypeToken<ServiceTeamDetailBean>(){}.getType());
                    if (serviceTeamDetailBean!=null&&serviceTeamDetailBean.getData()!=null){
                        toolbarTitle.setText(serviceTeamDetailBean.getData().getName());
                        expandableTextView.setText("简介："+serviceTeamDetailBean.getData().getIntroduction());
                        String rotationBanner = serviceTeamDetailBean.getData().getRotationBanner();
                        if (!TextUtils.isEmpty(rotationBanner)){
                            List<String> stringList = new ArrayList<String>();
                            // Image URLs are comma-separated. For example, "a.jpg,b.jpg" becomes
                            // two banner pages and a string with no comma becomes one. An empty
                            // string skips banner setup entirely.
                            if(rotationBanner.contains(",")){
                                stringList.addAll(Arrays.asList(rotationBanner.split(",")));
                            }else{
                                stringList.add(rotationBanner);
                            }
                            banner.setImageLoader(new BannerImageLoader());
                            banner.setImages(stringList);
                            banner.setDelayTime(3000);
                            banner.setBannerAnimation(Transformer.Default);
                            banner.setBannerStyle(1);
                            banner.start();
                        }
                        // Starts member loading only after the details parsed with non-null data.
                        // The else branch, the catch and failure all leave the list unrequested.
                        onRefresh();
                    }else {
                        ToastUtil.show("查询服务队详情失败");
                    }
                }catch (JsonSyntaxException e){
                    ToastUtil.show("查询服务队详情失败");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("查询服务队详情失败");
            }
        });
    }

    /**
     * The parameters shadow the fields, so the callbacks check the page this request asked for.
     * loadListDataFail reads the field instead.
     */
    private void loadData(final int pageNo, final int pageSize){
        // The swipe spinner is used only for page 1, because later pages show progress in the
        // adapter's load-more footer.
        if (mSwipeRefreshLayout != null && pageNo==1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.findServiceTeamMemberPageList(coreServiceTeamId,String.valueOf(pageNo),String.valueOf(pageSize),new ResponsStringData() {
            @Override
            public void success(String data) {
                if (mSwipeRefreshLayout != null && pageNo==1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    // The status is compared as the string "200". Only then is the nested "data"
                    // string parsed into the page bean.
                    if ("200".equals(jsonObject.getString("status"))){
                        ServiceTeamPageBean serviceTeamPageBean = gson.fromJson(jsonObject.getString("data"),new TypeToken<ServiceTeamPageBean>(){}.getType());
                        if (serviceTeamPageBean!=null&&serviceTeamPageBean.getList()!=null&&serviceTeamPageBean.getList().size()>0){
                            // Page 1 replaces the rows, so a refresh discards earlier pages. Later
                            // pages append.
                            if (pageNo==1){
                                volunteerServiceTeamAdapter.replaceData(serviceTeamPageBean.getList());
                            }else {
                                volunteerServiceTeamAdapter.addData(serviceTeamPageBean.getList());
                            }
                            // The server's last-page flag stops further load-more requests.
                            // Otherwise the footer is reset for the next page.
                            if(serviceTeamPageBean.isLastPage()){
                                volunteerServiceTeamAdapter.loadMoreEnd(true);
                            }else {
                                volunteerServiceTeamAdapter.loadMoreComplete();
                            }
                        }else {
                            // An empty page 1 clears old rows and shows the empty view. An empty
                            // later page is treated as the end of the list.
                            if (pageNo==1){
                                volunteerServiceTeamAdapter.replaceData(new ArrayList<>());
                                volunteerServiceTeamAdapter.setEmptyView(emptyView);
                            }else {
                                volunteerServiceTeamAdapter.loadMoreEnd(true);
                            }
                        }
                    }else {
                        // A non-200 status, either parse exception or a network failure all end in
                        // loadListDataFail.
                        loadListDataFail();
                    }
                }catch (JsonSyntaxException e){
                    loadListDataFail();
                } catch (JSONException e) {
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String error) {
                if (mSwipeRefreshLayout != null && pageNo==1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadListDataFail();
            }
        });
    }

    /**
     * On page 1 it sets the empty view. On a later page it steps the field back before marking
     * load-more as failed. For example, if going from page 2 to page 3 fails, pageNo returns to 2,
     * so the next retry raises it to 3 again.
     */
    private void loadListDataFail(){
        if (pageNo==1){
            volunteerServiceTeamAdapter.setEmptyView(emptyView);
        }else {
            pageNo--;
            volunteerServiceTeamAdapter.loadMoreFail();
        }
    }

    @Override
    public void onStart() {
        // Autoplay resumes each time the screen becomes visible and is stopped in onStop, so the
        // banner does not rotate while hidden.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        // The banner is released here because its autoplay is only stopped, not released, in
        // onStop.
        super.onDestroy();
        //释放资源
        banner.releaseBanner();
    }

}
