/*
 * Shows a searchable, paged list of help requests to users whose problem-helper flag is "1", and
 * sends everyone else to the add-problem screen. onCreate binds the views, registers with
 * EventBus, builds the list with a search header, fetches page 1 and loads a background image.
 * loadDatas and every refresh path share searchName, pageNo and lastPage. Pull-down, both search
 * buttons and a PROBLEM_LIST_REFRESH event restart at page 1, while pull-up moves ahead one page
 * until the server reports the last one. Tapping an address opens a bottom dialog that passes the
 * address to an installed map app. onDestroy removes the EventBus registration made in onCreate.
 */
package com.galmera.dailynews.volunteer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.ProblemListAdapter;
import com.galmera.dailynews.volunteer.bean.ProblemList;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ClickableChildView so the adapter can report address taps through clickAddView.
 */
public class ProblemListActivity extends BasicActivity implements
        PullToRefreshBase.OnRefreshListener2, ProblemListAdapter.ClickableChildView {
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mRightTv)
    TextView mRightTv;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRefreshReylerView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mSearchTv)
    TextView mSearchTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.mBgView)
    ImageView mBgView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    private ProblemListAdapter problemListAdapter;
    /**
     * Starts at 1. Every reload sets it back to 1, pull-up increments it and a failed later page
     * decrements it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Copied from the server's last-page flag on each successful response. When it is true,
     * pull-up sends no request.
     */
    private boolean lastPage;
    /**
     * Stays null until a search button is pressed, and is sent with every request, so paging stays
     * inside the current search. An empty search box sends "".
     */
    private String searchName;
    /**
     * The list given to the adapter when it is built. It starts empty.
     */
    private List<ProblemList.DataBean.ListBean> datas = new ArrayList<>();


    /**
     * Only the exact value "1" opens the list. A null, empty or any other value opens
     * ProblemAddActivity with 0 instead.
     */
    public static void getInstance(Context context) {
        String problemHelper = LoginKeyUtil.getProblemHelper();
        Logger.e("problemHelper", problemHelper);
        if (!StringUtils.isEmpty(problemHelper) && problemHelper.equals("1")) {
            Intent intent = new Intent(context, ProblemListActivity.class);
            context.startActivity(intent);
        } else {
            ProblemAddActivity.getInstance(context, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_list);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initRecylerView();
        loadDatas();
        // The category name is sent as written to the server lookup that picks the background
        // image.
        searchDefaultImgByName("困难求助");
    }

    /**
     * MAIN delivery runs the refresh on the UI thread. Events of any other state are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityRefreshing(EventBussBean eventTrg) {
        int state = eventTrg.getState();
        if (state == EventBussBean.PROBLEM_LIST_REFRESH) {
            onPullDownToRefresh(mRefreshReylerView);
        }
    }

    private void loadDatas() {
        show(this);
        httpProxy.problemHelpList("" + pageNo, "" + pageSize, searchName, new ResponsJsonObjectData<ProblemList>() {
            @Override
            public void success(ProblemList problemList) {
                ProblemListActivity.this.cancel();
                if (problemList == null) {
                    return;
                }
                try {
                    if (problemList.getStatus() == 200) {
                        if (problemList.getData() != null) {
                            ProblemList.DataBean dataBean = problemList.getData();
                            // The flag is stored before the list is checked for null, so a
                            // response with a null list still updates it.
                            lastPage = dataBean.isIsLastPage();
                            List<ProblemList.DataBean.ListBean> list = dataBean.getList();
                            if (list != null) {
                                if (pageNo == 1) {
                                    problemListAdapter.getData().clear();//下拉刷新会清除数据
                                    problemListAdapter.notifyDataSetChanged();
                                }
                                problemListAdapter.addData(list);//下拉刷新会添加数据
                                mRefreshReylerView.onRefreshComplete();//加载数据完成刷新完成
                                // Pulling becomes possible only after the first successful page
                                // that has a list, because initRecylerView starts the view in
                                // DISABLED mode.
                                mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // A failed later page rolls pageNo back, so the next pull-up asks for the same
                // page again. Page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                ProblemListActivity.this.cancel();
            }
        });
    }

    /**
     * Every failure path, whether a non-200 status, an error reading the JSON or a network
     * failure, shows the bundled problem_help image. On status 200, urlPath is loaded with that
     * same image set as both the fallback and the error image.
     */
    private void searchDefaultImgByName(String categoryName) {
        httpProxy.searchDefaultImgByName(categoryName, new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String urlPath = data.getString("urlPath");
                        /**glideImage框架**/
                        RequestOptions requestOptions = new RequestOptions()
                                .fallback(R.mipmap.problem_help)//url为空的时候,显示的图片
                                .error(R.mipmap.problem_help);//失败时显示的图片
                        // The application context ties this Glide request to the application
                        // instead of to this activity.
                        Glide.with(App.getInstance().getApplicationContext())
                                .load(urlPath)
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(mBgView);
                    } else {
                        mBgView.setImageResource(R.mipmap.problem_help);
                    }
                } catch (Exception e) {
                    mBgView.setImageResource(R.mipmap.problem_help);
                }
            }

            @Override
            public void failure(String error) {
                mBgView.setImageResource(R.mipmap.problem_help);
            }
        });
    }

    //   下拉列表数据适配器
    private void initRecylerView() {
        // Starts with pulling turned off; loadDatas turns on BOTH after the first page has loaded.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRefreshReylerView.getRefreshableView().setLayoutManager(manager);

        problemListAdapter = new ProblemListAdapter(datas);
        problemListAdapter.setChildView(this);

        // The search layout is inflated again as the adapter header. Its EditText and search
        // button are separate views from the bound mEditText and mSearchTv fields.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_volunteer_search_, null);
        EditText mEditText = headView.findViewById(R.id.mEditText);
        mEditText.setHint("搜索名称");
        TextView searchView = headView.findViewById(R.id.mSearchTv);

        problemListAdapter.addHeaderView(headView);
        mRefreshReylerView.getRefreshableView().setAdapter(problemListAdapter);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the header's own search box, not the bound mEditText field.
                searchName = mEditText.getText().toString();
                onPullDownToRefresh(mRefreshReylerView);
            }
        });

        problemListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProblemList.DataBean.ListBean problem = (ProblemList.DataBean.ListBean) adapter.getItem(position);
                if (problem != null) {
                    // When the helper id matches the current user, the id is passed twice. Anyone
                    // else's request opens with the id alone.
                    if (!TextUtils.equals(problem.getHelpAppId(), LoginKeyUtil.getUserID())) {
                        ProblemDetailActivity.getInstance(ProblemListActivity.this, problem.getId());
                    } else {//不能参与自己的求助
                        ProblemDetailActivity.getInstance(ProblemListActivity.this,
                                problem.getId(), problem.getId());
                    }
                }
            }
        });
        problemListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only mLocationTv taps are handled here, and each one opens the map dialog
                    // for that row's address.
                    case R.id.mLocationTv:
                        ProblemList.DataBean.ListBean item = (ProblemList.DataBean.ListBean) adapter.getItem(position);
                        showBottomDialog(item.getAddress());
                        break;
                }
            }
        });
        //添加 recyclerView的滚动事件
        mRefreshReylerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener(){
            // The running sum of vertical scroll deltas since the listener was added. Scrolling
            // down adds to it and scrolling up subtracts.
            private int dys = 0;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                dys = dys + dy;
                Logger.e("onScrolled", dy + "=====111====" + dys);
                // The pinned search bar is shown once the total reaches 150 dp in pixels and
                // hidden below that. For example, scrolling 200 dp down and then 100 dp back
                // leaves 100 dp, so the bar is hidden.
                if (dys >= DensityUtils.dip2px(ProblemListActivity.this, 150)) {
                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    llSearch.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * mSearchTv here is the bound button in the activity layout, which reads the bound mEditText.
     * The header's button is wired separately in initRecylerView.
     */
    @OnClick({R.id.back_can, R.id.mRightTv, R.id.mSearchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mRightTv:
                ProblemAddActivity.getInstance(this, 0);
                break;
            case R.id.mSearchTv:
                searchName = mEditText.getText().toString();
                onPullDownToRefresh(mRefreshReylerView);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without a network, the gesture is ended with a toast and the current rows, page and
        // search are left unchanged.
        NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(this);
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        refreshView.onRefreshComplete();
        // Clearing lastPage and setting pageNo to 1 makes loadDatas replace the rows instead of
        // appending to them.
        lastPage = false;//重置
        pageNo = 1;//重置
        loadDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(this);
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        refreshView.onRefreshComplete();
        // lastPage holds the server's flag from the most recent successful page.
        if (!lastPage) {
            pageNo++;
            loadDatas();
        }
    }

    /**
     * Called by the adapter with a row's address, and opens the same map dialog as mLocationTv
     * taps.
     */
    @Override
    public void clickAddView(String url) {
        showBottomDialog(url);
    }


    /**
     * 底部弹出地图选择框
     */
    private void showBottomDialog(String url) {
        // A full-width dialog anchored to the bottom of the screen. Each map choice calls goToMap
        // with the captured address and then dismisses the dialog.
        final Dialog dialog = new Dialog(this, R.style.DialogThemeDitu);
        View inflate = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        //设置弹出的效果
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        //设置监听
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "baidu");
                dialog.dismiss();
            }
        });
        //设置监听
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "gaode");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 用百度或高德地图客户端查找地址
     */
    private void goToMap(final String url, String mapType) {
        //设备是否安装对应的地图客户端
        if ("baidu".equals(mapType)) {
            // Each mapType checks for its own client package. If that package is missing, a toast
            // is shown and nothing is opened.
            if (!isInstalled("com.baidu.BaiduMap")) {
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        } else if ("gaode".equals(mapType)) {
            if (!isInstalled("com.autonavi.minimap")) {
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }
        //解析当前地址，得到对应相关的地址属性
        if (!StringUtils.isEmpty(url)) {
            // The address is everything after the first '='. For example, "x?address=Main%20St"
            // gives "Main%20St", which decodes to "Main St". With no '=', indexOf returns -1, so
            // the whole string is used.
            String str = url.substring(url.indexOf("=") + 1, url.length());
            String finallyUrl = "";
            try {
                // A malformed escape keeps the raw text as the address. Plus signs are kept as
                // they are.
                finallyUrl = URLDecoder.decode(str.replace("+", "%2B"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                finallyUrl = str;
            }
            // When the decoded value is exactly "mo", no intent is started.
            if (!"mo".equals(finallyUrl)) {
                Intent intent = new Intent();
                Uri uri = null;
                if ("baidu".equals(mapType)) {
                    // The decoded address is appended to the client's URI scheme as it is, and
                    // startActivity then hands the URI to that map app.
                    uri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + finallyUrl);
                } else if ("gaode".equals(mapType)) {
                    uri = Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + finallyUrl + "&dev=0");
                }
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     * @return
     */
    private boolean isInstalled(String packageName) {
        PackageManager manager = getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
        if (null == installedPackages) {
            return false;
        }
        for (PackageInfo info : installedPackages) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery, so a later PROBLEM_LIST_REFRESH no longer
        // reaches this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
