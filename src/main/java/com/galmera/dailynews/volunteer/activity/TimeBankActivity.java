/*
 * Shows a paged, pull-to-refresh list of time bank entries fetched through HttpProxy 10 at a time,
 * plus a background image looked up by the name "时间银行". onCreate builds the views, starts the
 * image lookup from initData, wires the adapter's load-more and item clicks, and ends by calling
 * onRefresh, which loads page 1. Each page's rows land in listBeans, which page 1 clears and later
 * pages append to, and the list is then handed back to the adapter. pageNo is shared by the
 * load-more listener, onRefresh and loadListDataFail. An EventBus event with TIME_BANK_REFRESH
 * reloads page 1, and the adapter's clickAddView callback opens a bottom dialog that starts Baidu
 * or Gaode maps.
 */
package com.galmera.dailynews.volunteer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.TimeBankAdapter;
import com.galmera.dailynews.volunteer.bean.ProblemHistory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 时间银行
 */
public class TimeBankActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,TimeBankAdapter.ClickableChildView{
    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * Backing list for the adapter. The same instance goes to setNewData after every update, so
     * page 1 must clear it before adding and later pages only append.
     */
    private List<ProblemHistory.DataBean.ListBean> listBeans;
    /**
     * Current page, 1-based. Refresh resets it to 1 and each load-more adds 1. A failed load-more
     * steps it back, so a retry requests the same page again.
     */
    private int pageNo = 1;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TimeBankAdapter adapter;
    /**
     * Empty-state view, inflated once against the RecyclerView's parent without attaching it. It
     * is set on the adapter when page 1 comes back empty or fails.
     */
    private View emptyView;
    private ImageView mBgImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_bank);
        // Registered here and unregistered in onDestroy, so onActivityRefreshing gets refresh
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText("时间银行");
        TextView mActionBtn = findViewById(R.id.toolbar_action);
        mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String volunteerPower = LoginKeyUtil.getVolunteerPower();
                // Only a stored power of exactly "1" opens the add screen. An empty or any other
                // value shows a toast asking the user to become a volunteer first.
                if(!StringUtils.isEmpty(volunteerPower) && TextUtils.equals(volunteerPower,"1")){
                    ProblemAddActivity.getInstance(TimeBankActivity.this,2);
                }else{
                    ToastUtil.show("请先成为志愿者！");
                }
            }
        });
        mBgImg = findViewById(R.id.mBgView);
        mSwipeRefreshLayout = this.findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Passing the parent with attachToRoot false gives the empty view layout params without
        // adding it to the parent.
        emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        // Must run before the adapter is built and onRefresh is called, because it creates
        // httpProxy and listBeans, which loadData uses. It also starts the background request that
        // later writes to mBgImg, found just above.
        initData();
        adapter = new TimeBankAdapter();
        adapter.setChildView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request and goes back in loadListDataFail()
                // if the page fails, so a retry asks for the same page.
                pageNo += 1;
                loadData(pageNo);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, so a click on such a
                // row opens nothing.
                ProblemHistory.DataBean.ListBean item = (ProblemHistory.DataBean.ListBean)adapter.getItem(position);
                if(item != null){
                    TimeBankDetailActivity.getInstance(TimeBankActivity.this,String.valueOf(item.getId()));
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimary,R.color.colorPrimary,R.color.colorPrimary);
        // Moves the refresh spinner's end position to 24dp converted for this screen, e.g. 72
        // pixels at a density of 3.0.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        // Loads page 1 as soon as the screen is built, with the spinner shown.
        onRefresh();
    }

    private void initData(){
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        searchDefaultImgByName("时间银行");
    }

    /**
     * Requests one page of 10 entries. The parameter shadows the field, so the callbacks test the
     * page this request asked for, while loadListDataFail reads the field. The spinner is shown
     * and hidden only for page 1, and later pages rely on the adapter's load-more footer.
     */
    private void loadData(final int pageNo) {
        if (null != mSwipeRefreshLayout && pageNo == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        httpProxy.findTimeBankPageList(String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String responseInfo) {
                if (null != mSwipeRefreshLayout && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try {
                    ProblemHistory problemBean = gson.fromJson(responseInfo, new TypeToken<ProblemHistory>() {}.getType());
                    // A null body, missing data, a null list and an empty list all go to the else
                    // branch.
                    if (problemBean != null &&
                            problemBean.getData() != null &&
                            problemBean.getData().getList() != null &&
                            problemBean.getData().getList().size() > 0) {
                        if(pageNo == 1){
                            listBeans.clear();
                            listBeans.addAll(problemBean.getData().getList());
                            adapter.setNewData(listBeans);
                        }else{
                            listBeans.addAll(problemBean.getData().getList());
                            adapter.setNewData(listBeans);
                        }
                        // The server's last-page flag decides whether load-more ends for good or
                        // stays ready for the next page.
                        if(problemBean.getData().isIsLastPage()){
                            adapter.loadMoreEnd(true);
                        }else{
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page drops old rows and shows the empty view. An empty
                        // later page only ends load-more and does not step pageNo back.
                        if(pageNo==1){
                            listBeans.clear();
                            adapter.setNewData(listBeans);
                            adapter.setEmptyView(emptyView);
                        }else{
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String errorInfo) {
                if (null != mSwipeRefreshLayout && pageNo == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadListDataFail();
            }
        });
    }

    /**
     * Reads the field pageNo, not a callback's page. Page 1 shows the empty view, and any other
     * page steps pageNo back and shows the retry footer.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            adapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Events with any other state are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityRefreshing(EventBussBean eventBussBean) {
        if(eventBussBean.getState() == EventBussBean.TIME_BANK_REFRESH){
            onRefresh();
        }
    }

    /**
     * Sets the header background. Only status 200 with data.urlPath loads a remote image through
     * Glide, using the application context. Any other status, a JSON error or a failed request
     * shows the bundled icon, and Glide also uses that icon as its fallback and error image.
     */
    private void searchDefaultImgByName(String name){
        httpProxy.searchDefaultImgByName(name, new ResponsStringData() {
            @Override
            public void success(String responseInfo) {
                try{
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int status = jsonObject.getInt("status");
                    if(status == 200){
                        String urlPath = jsonObject.getJSONObject("data").getString("urlPath");
                        RequestOptions requestOptions = new RequestOptions()
                                .fallback(R.mipmap.icon_volunteer_detail)
                                .error(R.mipmap.icon_volunteer_detail);
                        Glide.with(App.getInstance().getApplicationContext())
                                .load(urlPath)
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(mBgImg);
                    }else{
                        mBgImg.setImageResource(R.mipmap.icon_volunteer_detail);
                    }
                }catch (Exception e){
                    mBgImg.setImageResource(R.mipmap.icon_volunteer_detail);
                }
            }

            @Override
            public void failure(String errorInfo) {
                mBgImg.setImageResource(R.mipmap.icon_volunteer_detail);
            }
        });
    }

    // 点击地址后请求百度还是高德地图
    @Override
    public void clickAddView(String url) {
        showBottomDialog(url);
    }

    /**
     * Shows a full-width dialog at the bottom of the window. Each map option calls goToMap with
     * the same url and then closes the dialog. Cancel only closes it.
     */
    private void showBottomDialog(final String url){
        final Dialog dialog = new Dialog(this,R.style.DialogThemeDitu);
        dialog.setContentView(View.inflate(this,R.layout.dialog_custom_layout,null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMap(url,"baidu");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMap(url,"gaode");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a toast and returns if the chosen map app is missing. Otherwise it takes everything
     * after the first '=' of url as the address: for "a=b%20c" the address is "b c". With no '='
     * at all, indexOf gives -1, so the whole url is used. An empty url does nothing.
     */
    private void goToMap(String url,String mapType){
        if("baidu".equals(mapType)){
            if(!isInstalled("com.baidu.BaiduMap")){
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        }else if("gaode".equals(mapType)){
            if(!isInstalled("com.autonavi.minimap")){
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        }else{
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }
        if(!StringUtils.isEmpty(url)){
            String encodedAddress = url.substring(url.indexOf("=")+1,url.length());
            String address = "";
            try {
                // A malformed escape keeps the raw text as the address. Plus signs are kept as
                // they are.
                address = URLDecoder.decode(encodedAddress.replace("+", "%2B"),"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                address = encodedAddress;
            }
            // A decoded address equal to "mo" ends here without starting any map.
            if("mo".equals(address)){
                return;
            }
            Intent intent = new Intent();
            // By this point mapType is "baidu" or "gaode", because the first block returns for
            // anything else. The address goes into the chosen app's URI as decoded text.
            intent.setData("baidu".equals(mapType) ? Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address="+address):"gaode".equals(mapType) ? Uri.parse("androidamap://poi?sourceApplication=softname&keywords="+address+"&dev=0"):null);
            startActivity(intent);
        }
    }

    /**
     * Scans all installed packages for an exact package-name match. Returns false when the list is
     * null or no name matches.
     */
    private boolean isInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if(packages != null){
            for (PackageInfo packageInfo : packages) {
                if(packageInfo.packageName.equals(uri))
                    return true;
            }
        }
        return installed;
    }

    /**
     * Starts this screen from any Context without extras.
     */
    public static void getInstance(Context mContext){
        Intent intent = new Intent(mContext,TimeBankActivity.class);
        mContext.startActivity(intent);
    }
}
