/*
 * Shows a city picker in two views: a letter-indexed list of cities from the server, and a map
 * page in a WebView. It also carries out the full switch to another city. initDate loads and sorts
 * the server cities into cyList, merges recent picks from findData into cityList, and builds the
 * province and region filters. A tap on a list, search or region result, or a call from the map
 * page, goes through byLocalityGetUrl, which resolves the city's backend systems, shows
 * CityChangePopWindow and probes the new backend with testInitTab. Only when that probe answers
 * 200 does logoutFromServer wipe local state while keeping selected settings, store the new
 * endpoints, log in again and reload data in getAllData, whose top-menu callback restarts
 * MainActivity. The isClick and firstTime flags guard this chain against repeated taps.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.db.bean.BasicsBean;
import com.ellalin.db.model.UserModel;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.UploadVideoManager;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ellalin.widget.util.CodeUtils;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityAdapter;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.city.CityChangeBean;
import com.galmera.dailynews.city.CityChangeWithFragmentActivity;
import com.galmera.dailynews.city.RegionCityBean;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.entity.AppThemBean;
import com.galmera.dailynews.entity.LocalityEntity;
import com.galmera.dailynews.entity.ThemeConfigBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.search.ShareMenuBaseBean;
import com.galmera.dailynews.spread.IndexWord;
import com.galmera.dailynews.spread.PinYinUtils;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewConvenienceConfig;
import com.galmera.dailynews.util.IntenetUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.MyYAnimation;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.CityChangePopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CityChangeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CityChangeFragment extends Fragment  implements WebViewIntent.ScanInterface {
    /**
     * Argument keys. onCreate stores param1 and param2. initView checks only whether param3 is
     * present, and when it is, shows the toolbar with a back button that finishes the host
     * activity.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;
    /**
     * mSearchRecylerView shows searchCityList and takes the place of recyclerview_city whenever
     * the search box or a region filter has matches. The pull-to-refresh list shows cityList.
     */
    private RecyclerView mSearchRecylerView;
    private PullToRefreshRecyclerView recyclerview_city;

    private OnFragmentInteractionListener mListener;
    private WebView wb_map;
    /**
     * True while the list is showing and the toggle offers the map. The toggle click and the
     * map-change event flip it and swap the visibility of rl_list and rl_map.
     */
    private boolean mapMode = true;
    private ImageView img_map;
    private IndexWord mWordView;
    private TextView image_right;
    private RelativeLayout rl_map_list;
    private RelativeLayout rl_map, rl_list;
    private CityAdapter adapter, searchAdapter;
    /**
     * Switch mode handed to byLocalityGetUrl. With "1", the popup and the probe start directly
     * from the network callback. Any other value routes through showLocalityPop, which is posted
     * to the UI thread.
     */
    private String change = "";
    private LinearLayout simple_toolbar;
    private ImageView image_left;
    private int currThemeColor = R.color.colorPrimary_text;
    private EditText mSearchET;
    /**
     * Taken from the last cached city whose name matched in byLocalityGetUrl, and written to the
     * cache as localityParamJson during the switch.
     */
    private String paramJson="";
    /**
     * Time in ms of the last accepted map/list toggle. Both the toggle button and the EventBus
     * event accept a new toggle only 1000 ms or more after this. For example, taps at 0, 400 and
     * 1100 ms toggle only at 0 and 1100.
     */
    private long firstTime=0;
    /**
     * Set on the first failed probe in testInitTab so that probe is retried once. Nothing in this
     * class clears it again.
     */
    private boolean isSpareUrl=false;
    protected LadingDialog ladingDialog;
    private int pageCount = 1;
    private int pageTotal;

    /**
     * cyList holds the server cities after sorting and labelling, with the located city repeated
     * at the front when there is one. cityHis holds recent picks rebuilt by findData. cityList,
     * the main adapter's data, is cityHis followed by cyList. searchCityList holds copies produced
     * by the search box and the region filters.
     */
    List<CityBean> cyList, cityHis;
    List<HomeMultiItemEntity> cityList, searchCityList;
    private CityChangePopWindow popWindow;
    protected HttpProxy httpProxy;
    /**
     * Set when a main-list tap starts a switch, and cleared on every early exit or failed step.
     * While it is set, further main-list taps are ignored.
     */
    public boolean isClick;
    /**
     * Interface URL of the entry with system id 4 from the most recent locality lookup.
     * testInitTab probes it. When it is empty, the probe and the whole switch are skipped.
     */
    private String serviceUrl;
    private boolean isLogin;
    private PopupWindow popupWindow;
    private RelativeLayout rl_province, rl_region;
    private TextView tv_province, tv_region;
    private ImageView img_province, img_region;
    private View idView;
    private RecyclerView recycler1, recycler2;
    private CityAdapter regionAdapter1, regionAdapter2;
    /**
     * regionList holds the province entries, with the all-entry at index 0. regionAll holds every
     * distinct region. region holds the regions shown in the second column for the chosen
     * province.
     */
    private List<HomeMultiItemEntity> regionList = new ArrayList<>();
    private List<HomeMultiItemEntity> regionAll = new ArrayList<>();
    private List<HomeMultiItemEntity> region = new ArrayList<>();
    private RelativeLayout rl_window;
    /**
     * The all-entry shown first in the province column. initDate gives it the collected regions
     * and marks it selected.
     */
    private RegionCityBean cityBean;

    public CityChangeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CityChangeFragment.
     */
    public static CityChangeFragment newInstance() {
        CityChangeFragment fragment = new CityChangeFragment();
        return fragment;
    }


    /**
     * Only the presence of param3 is checked later, so any non-null value turns on the toolbar and
     * its back button.
     */
    public static CityChangeFragment newInstance(String param3) {
        CityChangeFragment fragment = new CityChangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public static CityChangeFragment newInstance(String param1, String param2) {
        CityChangeFragment fragment = new CityChangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the map-change event sent from elsewhere in the app. Message "1" switches to the
     * map; any other message switches to the list. The event shares firstTime with the toggle
     * button, so an event within a second of a button toggle is ignored, and the other way round.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityRefreshing(EventBussBean bean) {
        if (bean.getState() == EventBussBean.CITY_MAP_CHANGE) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - firstTime >= 1000) {//不允许1秒内连续点击
                firstTime = currentTime;
                if ("1".equals(bean.getMessage())) {
                    mapMode = false;
                    rl_list.setVisibility(View.GONE);
                    rl_map.setVisibility(View.VISIBLE);
                    image_right.setText("列表");
                    img_map.setImageResource(R.mipmap.list_white);
                    rl_map.startAnimation(new MyYAnimation(rl_map));
                    // Loading is posted onto the WebView's queue so it runs after the current UI
                    // pass. The appname parameter is the cached city23 name when one is stored,
                    // otherwise HttpUrl.getCityName(), and the app version is appended.
                    wb_map.post(new Runnable() {
                        @Override
                        public void run() {

                            if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("city23"))) {
                                String cityUrl = "http://h5.map-site.example/html/map/index.html?appname=" + HttpUrl.getCityName() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext());
                                Logger.d("cityUrl", cityUrl);
                                wb_map.loadUrl(cityUrl);
                            } else {
                                String cityUrl = "http://h5.map-site.example/html/map/index.html?appname=" + CacheManager.getInstance().readNewByPageFlag("city23") + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext());
                                Logger.d("cityUrl", cityUrl);
                                wb_map.loadUrl(cityUrl);
                            }
                        }
                    });
                } else {
                    mapMode = true;
                    rl_list.setVisibility(View.VISIBLE);
                    rl_map.setVisibility(View.GONE);
                    image_right.setText("地图");
                    img_map.setImageResource(R.mipmap.map_white);
                    // The list is rebuilt from cyList and the saved history instead of being kept.
                    // This way, history entries saved since the last build appear in the recent
                    // group.
                    cityList.clear();
                    findData();
                    adapter.notifyDataSetChanged();
                    rl_list.startAnimation(new MyYAnimation(rl_list));
                }

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only param1 and param2 are read here; param3 is read in initView.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_city_change, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The proxy must exist before initDate sends the city request. The EventBus registration
        // made here is undone in onDestroy.
        httpProxy = new HttpProxy();
        EventBus.getDefault().register(this);
        Logger.d("devlog", "city_fragment");
        initView(view);
        initDate(1);

        rl_map_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTime=System.currentTimeMillis();
                if(currentTime-firstTime >= 1000){//不允许1秒内连续点击
                    firstTime=currentTime;
                    // mapMode true means the list is visible, so this branch shows the map and
                    // reloads its page. The else branch clears and rebuilds the list.
                    if (mapMode) {
                        mapMode = false;
                        rl_list.setVisibility(View.GONE);
                        rl_map.setVisibility(View.VISIBLE);
                        image_right.setText("列表");
                        img_map.setImageResource(R.mipmap.list_white);
                        rl_map.startAnimation(new MyYAnimation(rl_map));
                        wb_map.post(new Runnable() {
                            @Override
                            public void run() {
                                if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("city23"))) {
                                    String cityUrl = "http://h5.map-site.example/html/map/index.html?appname=" + HttpUrl.getCityName() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext());
                                    Logger.d("cityUrl", cityUrl);
                                    wb_map.loadUrl(cityUrl);
                                } else {
                                    String cityUrl = "http://h5.map-site.example/html/map/index.html?appname=" + CacheManager.getInstance().readNewByPageFlag("city23") + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext());
                                    Logger.d("cityUrl", cityUrl);
                                    wb_map.loadUrl(cityUrl);
                                }
                            }
                        });
                    } else {
                        mapMode = true;
                        rl_list.setVisibility(View.VISIBLE);
                        rl_map.setVisibility(View.GONE);
                        image_right.setText("地图");
                        img_map.setImageResource(R.mipmap.map_white);
                        cityList.clear();
                        findData();
                        adapter.notifyDataSetChanged();
                        rl_list.startAnimation(new MyYAnimation(rl_list));
                    }
                }
            }
        });

    }

    /**
     * The data lists are created first and the adapters are built on those same list objects. From
     * here on the code only clears and refills them, so notifyDataSetChanged always refers to what
     * the adapters display.
     */
    private void initView(View view) {
        cityList = new ArrayList<>();
        searchCityList = new ArrayList<>();
        cityHis = new ArrayList<>();
        cyList = new ArrayList<>();
        noChoseList = new ArrayList<>();

        adapter = new CityAdapter(cityList);
        searchAdapter = new CityAdapter(searchCityList);
        adapter.setActivity(getActivity());
        simple_toolbar = (LinearLayout) view.findViewById(R.id.simple_toolbar);
        image_left = (ImageView) view.findViewById(R.id.image_left);
        rl_map_list = (RelativeLayout) view.findViewById(R.id.rl_map_list);
        img_map = (ImageView) view.findViewById(R.id.img_map);
        image_right = (TextView) view.findViewById(R.id.image_right);
        wb_map = (WebView) view.findViewById(R.id.wb_map);
        rl_map = (RelativeLayout) view.findViewById(R.id.rl_map);
        rl_list = (RelativeLayout) view.findViewById(R.id.rl_list);
        mSearchET=(EditText) view.findViewById(R.id.mSearchET);
        mSearchRecylerView=(RecyclerView) view.findViewById(R.id.mSearchRecylerView);

        mSearchRecylerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mSearchRecylerView.setAdapter(searchAdapter);
        WebViewSettingUtil.WebViewSetting(getActivity(), wb_map);
        recyclerview_city = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview_city);
        recyclerview_city.getRefreshableView().setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerview_city.getRefreshableView().setAdapter(adapter);
        recyclerview_city.setScrollingWhileRefreshingEnabled(true);
        // Pull-to-refresh is switched off. The widget serves as a container, and the
        // onRefreshComplete calls in initDate only end any refresh state.
        recyclerview_city.setMode(PullToRefreshBase.Mode.DISABLED);
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (!isClick) {
                        // The position indexes cityList directly because the main adapter was
                        // built on it. The tap is rejected for cities remarked as unavailable,
                        // hidden (isAreaShow 0) or graded (isGrade 1).
                        CityBean item = (CityBean) cityList.get(position);
                        if ("暂不可用城市".equals(item.getRemarks())||item.getIsAreaShow()==0||item.getIsGrade()==1) {
                            ToastUtil.show("当前城市不能切换");
                            return;
                        }

                        // The switch goes ahead when a locality system id is already cached, or
                        // when the tapped city has an app name other than this app's name.
                        // Otherwise the tap is treated as the current city and refused.
                        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localitySystemId")) || !item.getAppName().equals(getResources().getString(R.string.app_name))) {
                            isClick = true;
                            byLocalityGetUrl(item, item.getName(), change);
                            // The tapped city is stored as JSON under #MySelectCity right away.
                            // byLocalityGetUrl overwrites it with the matching cached entry.
                            SpUtil.saveStringToSP(getActivity(), "#MySelectCity", new Gson().toJson(item));
                         } else {
                            ToastUtil.show("已是当前城市，不能切换");
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Links on the map host load inside the WebView. Any other link goes to an external
        // ACTION_VIEW activity, and exceptions such as a missing handler are caught. Because the
        // method always returns true, the WebView never navigates on its own.
        wb_map.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("h5.map-site.example".equals(uri.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

        });

        // The map page loads when the view is created even though the list is shown first, so the
        // map is already in place when toggled.
        wb_map.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("city23"))) {
                    String cityUrl = "http://h5.map-site.example/html/map/index.html?appname=" + HttpUrl.getCityName() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext());
                    Logger.d("cityUrl", cityUrl);
                    wb_map.loadUrl(cityUrl);
                } else {
                    String cityUrl = "http://h5.map-site.example/html/map/index.html?appname=" + CacheManager.getInstance().readNewByPageFlag("city23") + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext());
                    Logger.d("cityUrl", cityUrl);
                    wb_map.loadUrl(cityUrl);
                }
            }
        });
        // Two JavaScript bridges are installed. androidWebView exposes the city-change calls of
        // WebViewInterface. androidIntent exposes WebViewIntent, whose callbacks this fragment
        // implements as empty methods.
        wb_map.addJavascriptInterface(new WebViewInterface(getActivity()), "androidWebView");
        //传参跳转
        wb_map.addJavascriptInterface(new WebViewIntent(getActivity(), this, HttpRequest.getCenterId()), "androidIntent");
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Results are rebuilt from scratch on every edit. A blank query matches nothing,
                // so the main list comes back. A city matches when its name or app name contains
                // the query; hidden or graded cities are left out. Every edit also sends the query
                // to the statistics log.
                String condition = mSearchET.getText().toString().trim();
                searchCityList.clear();
                for(int i=0;i<cyList.size();i++){
                    if (cyList.get(i) instanceof CityBean){
                        CityBean cityBean=cyList.get(i);

                        Logger.e("afterTextChanged",condition+"----"+cityBean.getName());
                        if(!StringUtils.isEmpty(condition)&&!StringUtils.isEmpty(cityBean.getName())&&(cityBean.getName().contains(condition)||cityBean.getAppName().contains(condition))){
                            if(cityBean.getIsGrade()!=1&&cityBean.getIsAreaShow()!=0) {
                                // A new bean is built instead of reusing the original, so that
                                // setting itemType 1 does not change the entry that cyList and the
                                // main list share.
                                CityBean cit=new CityBean();
                                cit.setName(cityBean.getName());
                                cit.setCode(cityBean.getCode());
                                cit.setCenterId(cityBean.getCenterId());
                                cit.setAreaId(cityBean.getAreaId());
                                cit.setDate(cityBean.getDate());
                                cit.setImg(cityBean.getImg());
                                cit.setWelcome(cityBean.getWelcome());
                                cit.setWimg(cityBean.getWimg());
                                cit.setCityName(cityBean.getCityName());
                                cit.setAppName(cityBean.getAppName());
                                cit.setItemType(1);
                                cit.setIsGrade(cityBean.getIsGrade());
                                cit.setIsAreaShow(cityBean.getIsAreaShow());
                                searchCityList.add(cit);
                                searchAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // The search list and the main list are shown alternately: any match hides the
                // main list, and no match shows it again.
                mSearchRecylerView.setVisibility(searchCityList.size()>0?View.VISIBLE:View.GONE);
                recyclerview_city.setVisibility(searchCityList.size()>0?View.GONE:View.VISIBLE);
                //用户行为
                StatisticsMainInit.searchLog(LoginKeyUtil.getUserMobile(), condition);
            }
        });
        // Search results bypass the isClick guard and the current-city check used by the main
        // list. The pick is saved to history before the lookup starts.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 saveData((CityBean) searchCityList.get(position));
                byLocalityGetUrl((CityBean) searchCityList.get(position), ((CityBean) searchCityList.get(position)).getName(), change);
            }
        });

        //切换城市弹框相关代码
        rl_province = (RelativeLayout) view.findViewById(R.id.rl_province);
        rl_region = (RelativeLayout) view.findViewById(R.id.rl_region);
        rl_window = (RelativeLayout) view.findViewById(R.id.rl_window);
        tv_province = (TextView) view.findViewById(R.id.tv_province);
        tv_region = (TextView) view.findViewById(R.id.tv_region);
        idView = view.findViewById(R.id.idView);
        img_province = (ImageView) view.findViewById(R.id.img_province);
        img_region = (ImageView) view.findViewById(R.id.img_region);
        recycler1 = (RecyclerView) view.findViewById(R.id.recycler1);
        recycler2 = (RecyclerView) view.findViewById(R.id.recycler2);
        mWordView=(IndexWord) view.findViewById(R.id.mWordView);

        regionAdapter1 = new CityAdapter(regionList);
        regionAdapter2 = new CityAdapter(region);

        regionAdapter1.setActivity(getActivity());
        regionAdapter2.setActivity(getActivity());

        // The all-entry is added before any data arrives, so the province column holds only that
        // item until initDate rebuilds it.
        cityBean=new RegionCityBean();
        cityBean.name = "全部";
        regionList.add(0,cityBean);

        recycler1.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recycler1.setAdapter(regionAdapter1);
        recycler2.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recycler2.setAdapter(regionAdapter2);

        // Both header cells open the same panel, and a tap on the backdrop idView closes it.
        rl_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showWindow();
            }
        });
        rl_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showWindow();
            }
        });
        idView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_window.setVisibility(View.GONE);
            }
        });

        //省份列表点击事件
        regionAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Marks only the tapped province as selected; adapter here is the callback
                    // parameter, the province adapter. Position 0 fills the region column with
                    // every region, and any other position uses that province's list from
                    // initDate. Cities whose province equals the tapped name are then copied into
                    // the search list, using the same skip rules as the search box. Exceptions are
                    // swallowed.
                    if (position < regionList.size()) {
                        for (int i = 0; i < regionList.size(); i++) {
                            ((RegionCityBean) regionList.get(i)).isClick = false;
                        }
                        ((RegionCityBean) regionList.get(position)).isClick = true;
                        adapter.notifyDataSetChanged();
                        region.clear();
                        if(position==0){
                            region.addAll(regionAll);
                        }else {
                            region.addAll(((RegionCityBean) regionList.get(position)).list);
                        }
                        regionAdapter2.notifyDataSetChanged();
                        String condition =((RegionCityBean) regionList.get(position)).name;
                        searchCityList.clear();
                        for(int i=0;i<cyList.size();i++){
                            if (cyList.get(i) instanceof CityBean){
                                CityBean cityBean=cyList.get(i) ;

                                Logger.e("afterTextChanged",condition+"----"+cityBean.getName());
                                if(!StringUtils.isEmpty(condition)&&!StringUtils.isEmpty(cityBean.getProvince())&&cityBean.getProvince().equals(condition)){
                                    if(cityBean.getIsGrade()!=1&&cityBean.getIsAreaShow()!=0) {
                                        CityBean cit=new CityBean();
                                        cit.setName(cityBean.getName());
                                        cit.setCode(cityBean.getCode());
                                        cit.setCenterId(cityBean.getCenterId());
                                        cit.setAreaId(cityBean.getAreaId());
                                        cit.setDate(cityBean.getDate());
                                        cit.setImg(cityBean.getImg());
                                        cit.setWelcome(cityBean.getWelcome());
                                        cit.setWimg(cityBean.getWimg());
                                        cit.setCityName(cityBean.getCityName());
                                        cit.setAppName(cityBean.getAppName());
                                        cit.setItemType(1);
                                        cit.setIsGrade(cityBean.getIsGrade());
                                        cit.setIsAreaShow(cityBean.getIsAreaShow());
                                        searchCityList.add(cit);
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        mSearchRecylerView.setVisibility(searchCityList.size()>0?View.VISIBLE:View.GONE);
                        recyclerview_city.setVisibility(searchCityList.size()>0?View.GONE:View.VISIBLE);

                    }
                }catch (Exception e){

                }

            }
        });
        regionAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (position < region.size()) {
                        for (int i = 0; i < region.size(); i++) {
                            ((RegionCityBean) region.get(i)).isClick = false;
                        }
                        ((RegionCityBean) region.get(position)).isClick = true;
                        // adapter is the callback parameter, the region adapter. Choosing a region
                        // closes the panel and filters cities whose region equals the tapped name,
                        // using the same copy and skip rules as the province filter.
                        adapter.notifyDataSetChanged();

                        String condition =((RegionCityBean) region.get(position)).name;
                        rl_window.setVisibility(View.GONE);
                        searchCityList.clear();
                        for(int i=0;i<cyList.size();i++){
                            if (cyList.get(i) instanceof CityBean){
                                CityBean cityBean=cyList.get(i) ;

                                Logger.e("afterTextChanged",condition+"----"+cityBean.getName());
                                if(!StringUtils.isEmpty(condition)&&!StringUtils.isEmpty(cityBean.getRegion())&&cityBean.getRegion().equals(condition)){
                                    if(cityBean.getIsGrade()!=1&&cityBean.getIsAreaShow()!=0) {
                                        CityBean cit=new CityBean();
                                        cit.setName(cityBean.getName());
                                        cit.setCode(cityBean.getCode());
                                        cit.setCenterId(cityBean.getCenterId());
                                        cit.setAreaId(cityBean.getAreaId());
                                        cit.setDate(cityBean.getDate());
                                        cit.setImg(cityBean.getImg());
                                        cit.setWelcome(cityBean.getWelcome());
                                        cit.setWimg(cityBean.getWimg());
                                        cit.setCityName(cityBean.getCityName());
                                        cit.setAppName(cityBean.getAppName());
                                        cit.setItemType(1);
                                        cit.setIsGrade(cityBean.getIsGrade());
                                        cit.setIsAreaShow(cityBean.getIsAreaShow());
                                        searchCityList.add(cit);
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        mSearchRecylerView.setVisibility(searchCityList.size()>0?View.VISIBLE:View.GONE);
                        recyclerview_city.setVisibility(searchCityList.size()>0?View.GONE:View.VISIBLE);
                    }
                }catch (Exception e){

                }

            }
        });


        // Applies only when param3 was given. The back handler casts the host to
        // CityChangeWithFragmentActivity before finishing it.
        if (getArguments() != null&&getArguments().getString(ARG_PARAM3)!=null){
            simple_toolbar.setVisibility(View.VISIBLE);
            image_left.setVisibility(View.VISIBLE);
            image_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        ((CityChangeWithFragmentActivity) getActivity()).finish();
                }
            });
        }

    }

    /**
     * Opens the panel with every region in the second column. In each column, an entry is marked
     * selected only when its name equals the current header text; with no match, nothing is
     * marked.
     */
    private void showWindow(){
        rl_window.setVisibility(View.VISIBLE);
        region.clear();
        region.addAll(regionAll);
        for(int i=0;i<regionList.size();i++){
            if(TextUtils.equals(tv_province.getText(),((RegionCityBean) regionList.get(i)).name)){
                ((RegionCityBean) regionList.get(i)).isClick=true;
            }else {
                ((RegionCityBean) regionList.get(i)).isClick=false;
            }
        }
        for(int i=0;i<region.size();i++){
            if(TextUtils.equals(tv_region.getText(),((RegionCityBean) region.get(i)).name)){
                ((RegionCityBean) region.get(i)).isClick=true;
            }else {
                ((RegionCityBean) region.get(i)).isClick=false;
            }
        }
        regionAdapter1.notifyDataSetChanged();
        regionAdapter2.notifyDataSetChanged();
    }

    /**
     * Forwards to the host only when onAttach found that the host implements
     * OnFragmentInteractionListener; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    /**
     * The WebViewIntent callbacks are accepted but do nothing in this fragment.
     */
    @Override
    public void scanCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void cancleActivity() {

    }
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Dismisses a switch popup that is still showing and ends the EventBus subscription started in
     * onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popWindow != null) {
            popWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The theme is reapplied both when the fragment becomes visible again and on resume, so a
     * theme changed elsewhere shows up in the toolbar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateTheme();
    }
    @Override
    public void onResume() {
        super.onResume();
        updateTheme();
    }

    /**
     * Maps the stored theme values 0 to 3 to a toolbar colour. Any other value keeps the colour
     * from the previous call, which starts as colorPrimary_text.
     */
    public void updateTheme() {
        if (PreferenceHelper.getInt("theme", 0) == 0) {
            currThemeColor = R.color.colorPrimary;
        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
            currThemeColor = R.color.color_theme_blue_text;
        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
            currThemeColor = R.color.color_theme_green_text;
        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
            currThemeColor = R.color.color_theme_orange_text;
        }
        simple_toolbar.setBackgroundColor(getActivity().getResources().getColor(currThemeColor));
    }

    /**
     * Appends history followed by cyList to cityList without clearing it first. The toggle clears
     * cityList before calling, and initDate relies on it still being empty at that point.
     */
    public void findData() {
        //组装历史城市数据
        List<String> localCityList = PreferenceHelper.getList("history_city");
        cityHis.clear();
        // Each stored history entry is forced visible and ungraded, and remarked as a frequently
        // used city. It takes the person count from the cyList city with the same app name and
        // area id. Entries that fail to parse are skipped.
        for (int i = 0; i < localCityList.size(); i++) {
            try {
                CityBean cityBean = new Gson().fromJson(localCityList.get(i), CityBean.class);
                cityBean.setIsGrade(0);
                cityBean.setIsAreaShow(1);
                cityBean.setRemarks("常用城市");

                if(cyList.size()>0) {
                    for (CityBean user : cyList) {
                        if(user.getAppName().equals(cityBean.getAppName())&&user.getAreaId().equals(cityBean.getAreaId())){
                           cityBean.setPersonNum(user.getPersonNum());
                        }

                    }
                }
                cityHis.add(cityBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // History is deduplicated by app name, keeping the first entry, and sorted newest first.
        // The newest entry gets itemType 0 and the rest get 1.
        List<CityBean> cityBeans = new ArrayList<>(distinct(cityHis));
        cityHis.clear();
        cityHis.addAll(cityBeans);
        ListSort(cityHis);
        for (int i = 0; i < cityHis.size(); i++) {
            if (i == 0) {
                cityHis.get(i).setItemType(0);
                CityBean cityBean = new CityBean();
                cityBean.setItemType(0);
                cityBean.setRemarks("选中的地方");
                cityBean.setName(cityHis.get(i).getName());
                cityBean.setCode(cityHis.get(i).getCode());
                cityBean.setCenterId(cityHis.get(i).getCenterId());
                cityBean.setAreaId(cityHis.get(i).getAreaId());
                cityBean.setDate(cityHis.get(i).getDate());
                cityBean.setImg(cityHis.get(i).getImg());
                cityBean.setWimg(cityHis.get(i).getWimg());
                cityBean.setCityName(cityHis.get(i).getCityName());
                cityBean.setWelcome(cityHis.get(i).getWelcome());
            } else {
                cityHis.get(i).setItemType(1);
            }
        }

        // History rows come first, so cyList entries sit in the main list at their cyList index
        // plus the number of history rows.
        cityList.addAll(cityHis);
        cityList.addAll(cyList);


    }

    /**
     * Keeps at most five recent cities, newest first, one per app name. For example, with
     * A,B,C,D,E stored, picking C again gives C,A,B,D,E. Picking a new F then gives F,A,B,C,D,E,
     * and the oldest, E, is dropped.
     */
    public void saveData(CityBean cityBean) {
        if (cityBean != null) {
            PreferenceHelper.init(App.getInstance());
            List<String> localCityList = PreferenceHelper.getList("history_city");

            for (String localCity : localCityList) {
                try {
                    if (new JSONObject(localCity).optString("appName").equals(cityBean.getAppName())) {
                        // The element is removed inside the for-each loop and break follows at
                        // once, so the iterator is not used again after the list has changed.
                        localCityList.remove(localCity);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {

                // The fresh timestamp makes this city the newest when ListSort runs in findData.
                cityBean.setDate(DateUtil.getCurrent2());
                localCityList.add(0, JSON.toJSONString(cityBean));
                if (localCityList.size() > 5) {
                    localCityList.remove(localCityList.size() - 1);
                }
                PreferenceHelper.setList("history_city", localCityList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Removes, in place, later entries whose app name repeats an earlier one, and returns the same
     * list. j steps back after each removal so the element that slid into slot j is checked too.
     * Example: app names a,b,a,a give a,b, because i=0 removes index 2 and then rechecks index 2,
     * which now holds the last a.
     */
    public static List<CityBean> distinct(List<CityBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CityBean systemBean = list.get(i);
                for (int j = i + 1; j < list.size(); j++) {
                    CityBean pojo = list.get(j);

                    if (systemBean.getAppName().equals(pojo.getAppName())) {
                        list.remove(j);
                        j--;
                    }

                }
            }
        }
        return list;
    }

    /**
     * 排序
     */
    private void ListSort(List<CityBean> list) {
        // Sorts newest date first. If either date fails to parse as yyyy-MM-dd HH:mm:ss, the pair
        // compares as equal and keeps its order.
        Collections.sort(list, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean o1, CityBean o2) {

                int result = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date d1 = format.parse(o1.getDate());
                    Date d2 = format.parse(o2.getDate());
                    if (d1.getTime() > d2.getTime()) {
                        result = -1;
                    } else if (d1.getTime() < d2.getTime()) {
                        result = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }
        });
    }

    /**
     * Sends the city list request. All list, letter-index and region building happens in the
     * success handler. The request sends an empty parameter map.
     */
    private void initDate(int pageCount) {
        HashMap<String, String> params = new HashMap<>();

        ResponsJsonObjectData callback = new ResponsJsonObjectData<CityChangeBean>() {
            @Override
            public void success(CityChangeBean cityChangeBean) {
                if (cityChangeBean.getStatus() == 200) {

                    List<CityBean> list = cityChangeBean.getData();
                    if (list != null && list.size() > 0) {
                        // The unsorted list is cached as city_list. byLocalityGetUrl reads this
                        // cache, not cyList.
                        CacheManager.getInstance().saveNewByPageFlag("city_list", new Gson().toJson(list));
                        Set<String> keys = new HashSet<>();
                        List<CityBean> storeList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            CityBean cityBean = list.get(i);
                            // The index letter is the first letter of the pinyin of the first
                            // character of cityName. The distinct letters collected in keys become
                            // the side index.
                            cityBean.setPinyin(PinYinUtils.getPinYin(cityBean.getCityName().substring(0, 1)).substring(0, 1));
                            keys.add(cityBean.getPinyin());
                          // Hidden or graded cities have their person count cleared so none is
                          // displayed.
                          if(cityBean.getIsAreaShow()==0||cityBean.getIsGrade()==1){
                              cityBean.setPersonNum("");
                          }

                            storeList.add(cityBean);
                        }
                        List<String> list2 = new ArrayList<>(keys);
                        Collections.sort(list2, new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                // "#" always sorts last and other letters follow string order; for
                                // example, c,#,a becomes a,c,#.
                                return o1.equals("#") ? 1 : o2.equals("#") ? -1 : o1.compareTo(o2);
                            }
                        });
                        mWordView.initpaint(list2);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWordView.getLayoutParams();
                        // The index height is letters × view width / 1.8. For example, 20 letters
                        // on a view 36 px wide gives 400 px. getWidth returns 0 before layout,
                        // which would make the height 0.
                        params.height = (int) (list2.size() * mWordView.getWidth() / 1.8);
                        mWordView.setLayoutParams(params);
                        mWordView.invalidate();
                        mWordView.setIndexPressWord(new IndexWord.IndexPressWord() {
                            @Override
                            public void setIndexPressWord(String word) {
                                getWord(word);
                            }
                        });

                        // Cities are ordered by index letter with "#" last. Collections.sort is
                        // stable, so cities sharing a letter keep their server order.
                        Collections.sort(storeList, new Comparator<CityBean>() {
                            @Override
                            public int compare(CityBean o1, CityBean o2) {
                                if (o1.getPinyin().equals("#") && !o2.getPinyin().equals("#"))
                                    return 1;
                                else if (!o1.getPinyin().equals("#") && o2.getPinyin().equals("#"))
                                    return -1;
                                else
                                    return o1.getPinyin().compareTo(o2.getPinyin());
                            }
                        });
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The response list is refilled with the sorted cities, so the labelling
                        // and region loops below see the sorted order.
                        list.clear();
                        list.addAll(storeList);

                        // The first city gets itemType 0 and the rest get 1, and every city is
                        // remarked as a parallel city.
                        for (int i = 0; i < list.size(); i++) {
                            CityBean cityBean = list.get(i);
                            if (i == 0) {
                                cityBean.setItemType(0);
                            } else {
                                cityBean.setItemType(1);
                            }
                            cityBean.setRemarks("并联城市");

                          // When the cached located district name is part of a city's name, that
                          // same object is also inserted at the front of cyList and remarked as
                          // located. It therefore appears twice in cyList, at the front and in its
                          // sorted place.
                          if(!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("location_district23")) && cityBean.getName().contains(CacheManager.getInstance().readNewByPageFlag("location_district23"))){
                                cityBean.setItemType(0);
                                cityBean.setRemarks("定位城市");
                                cyList.add(0, cityBean);
                            }
                            cyList.add(cityBean);
                        }

                        findData();
                        // Walks the finished cityList and counts entries remarked as located. The
                        // second one found is remarked as parallel again.
                        int j = 0;
                        for (int i = 0; i < cityList.size(); i++) {
                        if(((CityBean) cityList.get(i)).getRemarks().equals("定位城市")){
                             j++;
                            if(j==2) {
                                ((CityBean) cityList.get(i)).setRemarks("并联城市");
                            }
                        }
                        }
                        adapter.notifyDataSetChanged();

                        try {
                            // The all-entry is cleared out together with regionList and put back
                            // at index 0 further down.
                            regionAll.clear();
                            regionList.clear();
                            // 省份与地区共用同一个去重集合
                            Set<String> ones = new HashSet<String>();
                            for (int i = 0; i < list.size(); i++) {
                                CityBean bean = list.get(i);
                                RegionCityBean regionCityBean = new RegionCityBean();
                                // Provinces are collected first; each new name becomes a province
                                // entry. The "" + prefix turns a null province into the key
                                // "null", so null provinces collapse into a single entry.
                                if (!ones.contains("" + bean.getProvince())) {
                                    ones.add("" + bean.getProvince());
                                    regionCityBean.name = bean.getProvince();
                                    regionList.add(regionCityBean);
                                }

                            }

                            List<RegionCityBean> subRegions=new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                CityBean bean = list.get(i);
                                RegionCityBean regionCityBean = new RegionCityBean();


                                // Regions are checked against the same set. A region named like a
                                // province or like an earlier region is therefore skipped. Each
                                // region that is kept records its province.
                                if (!ones.contains("" + bean.getRegion())) {
                                    ones.add("" + bean.getRegion());
                                    regionCityBean.name = bean.getRegion();
                                    regionCityBean.province = bean.getProvince();
                                    regionAll.add(regionCityBean);

                                    subRegions.add(regionCityBean);
                                }

                            }
                            // cityBean here is the fragment's all-entry field, because the loop
                            // variable of the same name is out of scope at this point.
                            cityBean.list=subRegions;

                            cityBean.isClick = true;

                            regionList.add(0, cityBean);

                            // Gives every province entry its regions by matching each region's
                            // province against the entry's name. This also replaces the
                            // all-entry's list, so for position 0 the province click uses
                            // regionAll instead.
                            for(int i=0;i<regionList.size();i++){
                                RegionCityBean regionCityBean1=(RegionCityBean) regionList.get(i);
                                List<RegionCityBean> listTemp=new ArrayList<>();
                                for(int j1=0;j1<regionAll.size();j1++){
                                    RegionCityBean regionCity=(RegionCityBean) regionAll.get(j1);
                                    if(regionCityBean1.name.equals(regionCity.province)){
                                        listTemp.add(regionCity);
                                    }
                                }
                                regionCityBean1.list=listTemp;
                            }
                        }catch (Exception e){
                            Logger.e("city_Exception",e.getMessage());
                        }

                    }
                    // Runs for any 200 status, including an empty list. Responses with another
                    // status skip it, while network failures reach it through failure.
                    recyclerview_city.onRefreshComplete();
                }
            }

            @Override
            public void failure(String s) {
                recyclerview_city.onRefreshComplete();
            }
        };

        httpProxy.getCityList(params, callback);
    }


    /**
     * Finds the first city in cyList whose index letter equals the pressed letter, and scrolls the
     * main list to that cyList index. When nothing matches, the list stays where it is.
     */
    private void getWord(String word) {

        for (int i = 0; i < cyList.size(); i++) {
            CityBean cityBean = cyList.get(i);
            if (cityBean.getPinyin().substring(0, 1).equals(word)) {

                if (cyList.size() < i) {
                } else {

                    MoveToPosition((LinearLayoutManager) recyclerview_city.getRefreshableView().getLayoutManager(), recyclerview_city.getRefreshableView(), i);


                }
                break;
            }
        }

    }

    //滑到指定位置
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // A target inside the visible range is scrolled by its child's top, so it lines up with
        // the top edge. For example, with first=10 and n=15, child 5 is used. Targets above or
        // below the visible range use scrollToPosition, which only brings them into view.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            View child = mRecyclerView.getChildAt(n - firstItem);
            if (child != null) {
                mRecyclerView.scrollBy(0, child.getTop());
            }
        } else {
            mRecyclerView.scrollToPosition(n);

        }
    }

    /***
     * 获取城市列表并缓存
     */
    public void getCityList() {
        // Caches the raw data string under city_list, the key that byLocalityGetUrl parses. A
        // non-200 status shows an error toast and leaves the old cache in place; parse errors only
        // log.
        HashMap<String, String> params = new HashMap<>();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    if ("200".equals(j.getString("status"))) {
                        CacheManager.getInstance().saveNewByPageFlag("city_list", j.getString("data"));
                    } else {
                        ToastUtil.show("城市列表获取错误！");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.getCityList(params, callback);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public class WebViewInterface {
        private Context context;

        public WebViewInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void intentCityChange(String cityName) {
            byLocalityGetUrl(null, cityName, "");
        }
        /**
         *
         * @param param JSON，包含 cityName 与 change
         */
        @JavascriptInterface
        public void intentCityChangeNew(String param) {
            try {
                Log.e("param",param);
                JSONObject jsonObject=new JSONObject(param);
                // optString returns "" for a missing key, so a missing change behaves like
                // intentCityChange, while "1" takes the immediate path. Malformed JSON is only
                // logged.
                String cityName = jsonObject.optString("cityName");
                String change = jsonObject.optString("change");
                byLocalityGetUrl(null, cityName,change);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows a loading dialog that a touch outside cannot close. Exceptions while creating or
     * showing it are swallowed.
     */
    protected void initPopDialog(String msg) {
        try {
            ladingDialog = new LadingDialog(getActivity(), R.style.progress_dialog, msg);
            ladingDialog.setCanceledOnTouchOutside(false);
            ladingDialog.show();
        } catch (Exception e) {

        }

    }

    protected void cancleDialog() {
        if (ladingDialog != null && ladingDialog.isShowing()) {
            ladingDialog.dismiss();
        }
    }

    List<CityBean> noChoseList;

    /**
     * Resolves a city name to its backend systems and starts the switch. Without a cached city
     * list, it fetches one, clears isClick and returns, so the user must try again once the list
     * is cached.
     */
    private void byLocalityGetUrl(CityBean item, String countyName, String change) {
        this.change = change;
        String areaId = "";
        String localityCityList = CacheManager.getInstance().readNewByPageFlag("city_list");
        List<CityBean> cityBeans = new Gson().fromJson(localityCityList, new TypeToken<ArrayList<CityBean>>() {
        }.getType());
        if (cityBeans == null) {
            getCityList();
            isClick = false;
            return;
        }
        CityBean cityBean1=item;
        // Visits every cached city whose name contains countyName. The last match sets areaId,
        // paramJson and #MySelectCity. The first match fills cityBean1 when no item was passed in.
        // With no match, areaId stays empty and cityBean1 may stay null.
        for (int i = 0; i < cityBeans.size(); i++) {

            if (cityBeans.get(i).getName().contains(countyName)) {
                areaId = cityBeans.get(i).getAreaId();
                paramJson = cityBeans.get(i).getParamJson();
                SpUtil.saveStringToSP(getActivity(), "#MySelectCity", new Gson().toJson(cityBeans.get(i)));


                if(cityBean1==null) {
                    cityBean1=cityBeans.get(i);
                }
            }
        }

        // Each check drops the last character when the name is longer than two characters and
        // contains that suffix anywhere. For example, 海淀区 becomes 海淀. The three checks run in turn
        // on the shortened name.
        if (countyName.length() > 2 && countyName.contains("县")) {
            countyName = countyName.substring(0, countyName.length() - 1);
        }
        if (countyName.length() > 2 && countyName.contains("区")) {
            countyName = countyName.substring(0, countyName.length() - 1);
        }
        if (countyName.length() > 2 && countyName.contains("市")) {
            countyName = countyName.substring(0, countyName.length() - 1);
        }
        Log.e("city",countyName);
        // The trimmed name is compared with the cached current city. If they are equal, the switch
        // ends with a toast.
        if(countyName.equals(CacheManager.getInstance().readNewByPageFlag("city23"))){
            isClick = false;
            ToastUtil.show("已是当前城市");
           return;
        }

        CityBean cityBean = cityBean1;
        String finalAreaId = areaId;
        String finalCityName = countyName;
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                // A non-200 status, null data or an empty list ends the attempt by clearing
                // isClick, with no message shown.
                LocalityEntity localityEntity = new Gson().fromJson(s, LocalityEntity.class);
                if (localityEntity.getStatus() != 200) {
                    isClick = false;
                } else if (localityEntity.getData() == null) {
                    isClick = false;
                } else {
                    // There is one entry per backend system. systemId collects ids as id plus a
                    // comma; for example, ids 1 and 4 give "1,4,". listUrl keeps their interface
                    // URLs in the same order, and logoutFromServer pairs the two by index.
                    // centerId comes from the last non-null entry.
                    int systemSize = localityEntity.getData().size();
                    if (systemSize == 0) {
                        isClick = false;
                    } else {
                        String systemId = "";
                        String centerId = "";
                        List<String> listUrl = new ArrayList();
                        boolean isNo = false;
                        for (int i = 0; i < systemSize; i++) {
                            LocalityEntity.Locality locality = localityEntity.getData().get(i);
                            // A null entry marks the lookup as unusable. A later entry whose
                            // interface URL is a substring of the fixed admin address clears that
                            // mark again.
                            if (locality == null) {
                                isNo = true;
                            } else {
                                centerId = locality.getCenterId();
                                listUrl.add(locality.getInterfaceUrl());
                                systemId = systemId + locality.getSystemId() + ",";
                                if ("https://admin.city-site.example:8073".contains(locality.getInterfaceUrl())) {
                                    isNo = false;
                                }

                            }
                            // The system with id 4 supplies serviceUrl, the probe target of
                            // testInitTab. If no entry has id 4, the value from an earlier lookup
                            // stays in place.
                            if (locality != null && locality.getSystemId() == 4) {
                                serviceUrl = locality.getInterfaceUrl();
                            }

                        }

                        if (!isNo) {
                            // With change "1", the popup and the probe start from this callback.
                            // Otherwise they are posted to the UI thread through image_left and
                            // run in showLocalityPop, which also clears isClick.
                            if (CityChangeFragment.this.change.equals("1")) {
                                if (getActivity() == null || Common.isDestroy(getActivity())) {

                                } else {
                                    popWindow = new CityChangePopWindow(getActivity(), finalCityName, cityBean);
                                    popWindow.showPop(image_left);
                                }

                                // On this path the city is saved to history only when a service
                                // URL exists. The popup above is skipped when the activity is
                                // gone.
                                if (!StringUtils.isEmpty(serviceUrl)) {
                                    saveData(cityBean);
                                    testInitTab(finalCityName, systemId, centerId, listUrl, finalAreaId);
                                }
                            } else {
                                String finalCenterId = centerId;
                                String finalSystemId = systemId;
                                CityBean finalCityBean = cityBean;
                                image_left.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLocalityPop("是否切换为当前城市-" + finalCityName, finalCityName, finalSystemId, finalCenterId, listUrl, finalAreaId, finalCityBean);
                                    }
                                });
                            }
                            // Logged for both paths once the lookup is usable, before the probe
                            // result is known.
                            SaveLogsPresenter.getInstance().saveUserLogs(finalCityName + ":" + finalAreaId, "click");
                        } else {
                            isClick = false;
                        }
                    }
                }
            }

            @Override
            public void failure(String s) {
                isClick = false;
            }
        };

        // Sends the trimmed name, type 1, and the area id of the last cached name match, which may
        // be empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("countyName", countyName);
        params.put("type", "1");
        params.put("targetAreaId", areaId);

        httpProxy.byLocalityGetUrl(params, callback);


    }
    /**
     * Ends the tap guard, records the city in history, shows the switch popup while the activity
     * is alive, and then probes the new backend when a service URL is known.
     */
    private void showLocalityPop(String content, String finalCityName, String finalSystemId, String finalCenterId, List<String> listUrl, String finalAreaId, CityBean cityBean) {
        isClick = false;
        saveData(cityBean);
        if (getActivity() == null || Common.isDestroy(getActivity())) {

        } else {
            popWindow = new CityChangePopWindow(getActivity(), finalCityName, cityBean);
            popWindow.showPop(image_left);
        }

        if (!StringUtils.isEmpty(serviceUrl)) {
            testInitTab(finalCityName, finalSystemId, finalCenterId, listUrl, finalAreaId);
        }


    }

    /**
     * Performs the actual switch: it tells the server to log out, stops uploads and wipes all
     * preferences. Credentials, roles, font, theme, history and two cache values are read before
     * PreferenceHelper.clearAllCache and written back afterwards. Every value that must survive
     * has to be read before that clear.
     */
    private void logoutFromServer(String finalCityName, String systemId, String centerId, List<String> listUrl, String areaId) {
        // The joined-groups cache is emptied for the current user before the user data is cleared,
        // while the user id can still be read.
        CacheManager.getInstance().saveNewByPageFlag("JoinedGroups" + LoginKeyUtil.getBizUserId(), "");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
            }

            @Override
            public void failure(String s) {
            }
        };

        httpProxy.logout(callback);
        UploadVideoManager.getInstance().stopUploadTask();
        String deviceToken = PreferenceHelper.get("LOGIN_DEVICE_TOKEN");
        String threeLoginToken = PreferenceHelper.get("LOGIN_THREE_TOKEN");
        String openId = PreferenceHelper.get("LOGIN_OPEN_ID");
        String mobile = PreferenceHelper.get("LOGIN_USER_MOBILE");
        String nickname = PreferenceHelper.get("LOGIN_USER_NAME");
        String photo = PreferenceHelper.get("LOGIN_USER_PHOTO");

        String userRoles = PreferenceHelper.get("23-userRoles");
        int font = PreferenceHelper.getInt("font", 0);
        List<String> localCityList = PreferenceHelper.getList("history_city");
        String network = CacheManager.getInstance().readNewByPageFlag("23network");
        String tips = CacheManager.getInstance().readNewByPageFlag("tips23");
        isLogin = LoginKeyUtil.isLogin();
        // isLogin is captured before the user info is cleared, so the relogin decision below uses
        // the state from before the wipe.
        LoginKeyUtil.clearUserSpInfo();
        int theme = PreferenceHelper.getInt("theme", 0);
        PreferenceHelper.clearAllCache();
        CacheManager.getInstance().saveNewByPageFlag("city23", finalCityName);
        // The trailing comma is removed before splitting. For example, "1,4," gives systemId_1 and
        // systemId_4, holding the first and second URLs. systemId must be non-empty, and listUrl
        // must have at least as many entries as there are ids.
        String[] systemIds = systemId.substring(0, systemId.length() - 1).split(",");
        for (int i = 0; i < systemIds.length; i++) {
            CacheManager.getInstance().saveNewByPageFlag("systemId_" + systemIds[i], listUrl.get(i));
        }
        CacheManager.getInstance().saveNewByPageFlag("localityCenterId", centerId);
        CacheManager.getInstance().saveNewByPageFlag("localityAreaId", areaId);
        CacheManager.getInstance().saveNewByPageFlag("localityParamJson", paramJson);
        CacheManager.getInstance().saveNewByPageFlag("localitySystemId", systemId.substring(0, systemId.length() - 1));
        CacheManager.getInstance().saveNewByPageFlag("tips23", tips);
        CacheManager.getInstance().saveNewByPageFlag("23network", network);

        PreferenceHelper.setParam("23-userRoles", userRoles);
        PreferenceHelper.setIntParam("welcome", 1);//判断是否切换城市
        PreferenceHelper.setIntParam("theme", theme);
        PreferenceHelper.setList("history_city", localCityList);
        PreferenceHelper.setIntParam("font", font);

        // Resets the hidden-column setting and the app-wide theme fields, so the configuration
        // fetched for the new city in getAllData takes effect. HttpRequest.HttpInit runs only
        // after the new locality values are written.
        SPUtils.put(getActivity(),"HiddenGuanZhuColunmn","");
        App.getInstance().setThemeColor("");
        App.getInstance().setTopColor("");
        App.getInstance().setThemeConfigBean(null);
        App.getInstance().setAppThemBean(null);
        App.getInstance().setIsGrayColor(0);
        HttpRequest.HttpInit();
        // Only a user who was logged in before the wipe is logged in again on the new city's
        // server.
        if (isLogin) {
            cloneUser(threeLoginToken, deviceToken, openId, mobile, nickname, photo);
        }


        // getAllData runs on a new thread. One of the requests it starts, initTopMenu, restarts
        // MainActivity from its callback.
        new Thread(new Runnable() {
            public void run() {
                getAllData();
            }
        }).start();
        SaveLogsPresenter.getInstance().saveUserLogs(areaId, "changeCity");
        // The statistics SDK is reinitialised with the app code, device id, app name, IP address
        // and network type, which is "1" for wifi and "2" otherwise.
        StatisticsMainInit.SDKInit(CodeUtils.getAppCode(), App.getImei(), VersionUtil.getAppName(getActivity()), LocationUtils.getIPAddress(getActivity()), IntenetUtil.getNetName().equals("wifi") ? "1" : "2");

    }

    /**
     * Probes the new city's service at serviceUrl with its center and area ids. Only a 200 answer
     * leads to logoutFromServer. A failed probe dismisses the popup and leaves the old city in
     * use, apart from any history entry saved earlier.
     */
    private void testInitTab(String finalCityName, String systemId, String centerId, List<String> listUrl, String areaId) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                tabBean bean = new Gson().fromJson(s, tabBean.class);
                if (bean == null || bean.getStatus() != 200) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    ToastUtil.show(finalCityName + "后台正在升级中，请10分钟之后再试...");
                } else {


                    logoutFromServer(finalCityName, systemId, centerId, listUrl, areaId);
                }

            }

            @Override
            public void failure(String s) {
                Log.d("mainTab222", "failure: " + s);
                // The first failure retries once. isSpareUrl is never cleared, so within the same
                // fragment instance every later failure goes straight to the toast.
                if (!isSpareUrl) {
                    isSpareUrl = true;
                    testInitTab(finalCityName, systemId, centerId, listUrl, areaId);

                } else {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    ToastUtil.show(finalCityName + "后台正在升级中，请10分钟之后再试...");
                }
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("centerId", centerId);
        map.put("areaId", areaId);
        httpProxy.getTestTab(serviceUrl, map, callback);

    }

    /***
     * 通行证免密登录
     */
    public void cloneUser(final String threeLoginToken, final String deviceToken, final String openId, final String mobile, final String nickname, final String photo) {

        // Logs the previous user in again on the new city's server using the credentials kept from
        // before the wipe. It then stores the user info and re-registers push and chat for that
        // user.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {

                try {
                    // A response carrying both token markers means the token must be refreshed.
                    // The same call is then repeated with the same arguments, with no limit on
                    // repeats.
                    if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(s);
                        cloneUser(threeLoginToken, deviceToken, openId, mobile, nickname, photo);
                    } else {

                        Log.e("城市切换登录", s);
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optInt("status") == 200) {
                            JSONObject j = jsonObject.optJSONObject("data");
                            if (j != null) {
                                // A locally stored user record whose key equals the current area
                                // id takes precedence over the user data in the response.
                                BasicsBean bean = new UserModel().getUserBeanBykeys(HttpRequest.getAreaId());
                                if (bean == null || StringUtils.isEmpty(bean.key) || !bean.key.equals(HttpRequest.getAreaId())) {
                                    LoginKeyUtil.saveUserSpInfo(j, "");
                                } else {
                                    Logger.d("mydb_userinfo_1", bean.value);
                                    LoginKeyUtil.saveUserSpInfo(new JSONObject(bean.value), "");
                                }
                                // The push alias and the chat account both use the business user
                                // id without dashes. The chat client logs out, registers that id
                                // and then logs in whatever the register result was. After a
                                // successful login, the nickname is updated only when it differs,
                                // while the extras are always updated.
                                JPushInterface.setAlias(App.getInstance().getApplicationContext(), 0, LoginKeyUtil.getBizUserId().replace("-", ""));
                                JMessageClient.logout();
                                RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
                                info.setNickname(LoginKeyUtil.getUserName());
                                info.setAvatar(LoginKeyUtil.getUserPhoto());
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("userid", LoginKeyUtil.getBizUserId());
                                map.put("imgurl", LoginKeyUtil.getUserPhoto());
                                info.setExtras(map);
                                JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), info, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {

                                            @Override
                                            public void gotResult(int i, String s) {

                                                if (i == 0) {
                                                    UserInfo userInfo = JMessageClient.getMyInfo();
                                                    Map<String, String> map = new HashMap<String, String>();
                                                    map.put("userid", LoginKeyUtil.getBizUserId());
                                                    map.put("imgurl", LoginKeyUtil.getUserPhoto());
                                                    if (userInfo != null) {
                                                        if (!LoginKeyUtil.getBizUserName().equals(userInfo.getNickname())) {
                                                            userInfo.setNickname(LoginKeyUtil.getBizUserName());
                                                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                                                                @Override
                                                                public void gotResult(int i, String s) {

                                                                }
                                                            });
                                                        }
                                                        userInfo.setUserExtras(map);
                                                        JMessageClient.updateMyInfo(UserInfo.Field.extras, userInfo, new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int i, String s) {

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                                ReportActionUtils.userLoginT(LoginKeyUtil.getBizUserName());
                            }
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.show("登录失败");
                }
            }

            @Override
            public void failure(String s) {
                ToastUtil.show("登录失败");
            }
        };
        // Parameters start from TokenUtils.getParams. Empty values are sent as "", and a missing
        // device token falls back to the IMEI.
        HashMap<String, String> map = TokenUtils.getParams();
        map.put("fromCenterId", "23");
        map.put("openId", StringUtils.isEmpty(openId) ? "" : openId);
        map.put("mobile", StringUtils.isEmpty(mobile) ? "" : mobile);
        map.put("nickname", StringUtils.isEmpty(nickname) ? "" : nickname);
        map.put("photo", StringUtils.isEmpty(photo) ? "" : photo);
        map.put("deviceToken", StringUtils.isEmpty(deviceToken) ? App.getImei() : deviceToken);
        map.put("loginToken", threeLoginToken);
        httpProxy.cloneUser(map, callback);
    }

    /**
     * Starts every data request for the new city in order. Each callback stores its result in
     * caches or app state independently. initTopMenu restarts MainActivity on success or failure
     * without waiting for the other requests.
     */
    public void getAllData() {
        getCityList();
        loadUserOnlyId();
        getAppNDSIp();
        initTab();
        initTopMenu();
        getShareAd();
        getShareMenu();
        findThemeConfig();
        getTab();
        loadColumn("1");
        findCustomTheme();
        findNewServiceConfig();
    }

    /***
     * 获取主题配置
     */
    private void findThemeConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", HttpRequest.getAreaId());
        // The theme config is stored on the App only when the status is 200 and the data is
        // non-empty. Parse errors are only logged.
        httpProxy.findThemeConfig(map, new ResponsStringData() {
            @Override
            public void success(String s) {
                Logger.d("findThemeConfig", s);
                try {
                    JSONObject j = new JSONObject(s);
                    if ("200".equals(j.getString("status"))) {
                      if(!StringUtils.isEmpty(j.getString("data"))) {
                        ThemeConfigBean themeConfigBean = new Gson().fromJson(j.getString("data"), ThemeConfigBean.class);
                        if(themeConfigBean!=null){
                            App.getInstance().setThemeConfigBean(themeConfigBean);
                        }
                      }

                    }
                } catch (Exception e) {
                    Logger.d("findThemeConfig_e", e.getMessage());
                }
            }

            @Override
            public void failure(String s) {

            }
        });

    }


    private void findCustomTheme() {
        try {
            // Builds a query with propName CustomTheme and one condition, areaName = current city
            // name. The first returned item becomes the app theme. An empty array or a parse error
            // leaves the theme unset.
            JSONObject jsonObject=new JSONObject();
            JSONArray jsonArray=new JSONArray();
            JSONObject json=new JSONObject();
            json.put("key","areaName");
            json.put("value",HttpUrl.getCityName());
            json.put("contrast","=");
            jsonArray.put(json);
            jsonObject.put("propName","CustomTheme");
            jsonObject.put("conditions",jsonArray);
            httpProxy.getProperty( jsonObject.toString(), new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        Logger.e("PushDemoLog", response);
                        if (!StringUtils.isEmpty(response)) {
                            JSONObject jsonObject = new JSONObject(response);
                            if("200".equals(jsonObject.getString("status"))){
                                String data=jsonObject.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObject1 = (JSONObject) array.get(0);
                                    if (jsonObject1 != null) {
                                        AppThemBean themBean = JSON.parseObject(array.getString(0), AppThemBean.class);
                                        App.getInstance().setAppThemBean(themBean);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String s) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取首页下部导航
     */
    public void getTab() {
        // A non-empty tab list is cached as ##mianTab and the app style is reapplied. Empty or
        // failed answers leave the cache unchanged. initTab caches the same key from its own
        // request.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                tabBean bean = new Gson().fromJson(s, tabBean.class);
                if (bean == null || bean.getStatus() != 200 || bean.getData() == null || bean.getData().size() < 1) {
                    return;
                }
                CacheManager.getInstance().saveNewByPageFlag("##mianTab", s);
                AppStyleManager.getInstance().settingSyle();
            }

            @Override
            public void failure(String s) {

            }
        };

        HashMap<String, String> params = new HashMap<>();
        httpProxy.getTab(params, callback);

    }

    /***
     * 获取游客用户ID并以游客身份登录
     */
    private void loadUserOnlyId() {
        // Performs a guest login. Token markers trigger a token refresh and a repeat of the call.
        // A 200 answer logs in as a guest with the returned id, and any other status shows the
        // server message.
        HashMap<String, String> params = TokenUtils.getParams();
        params.put("deviceType", "1");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                Log.e("jsonData********", "loadUserOnlyId===" + s);
                try {

                    if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(s);
                        loadUserOnlyId();
                    } else {
                        JSONObject j = new JSONObject(s);
                        if ("200".equals(j.getString("status"))) {
                            String data = j.getString("data");
                            LoginKeyUtil.lgoinAsYouke(new JSONObject(data).getString("id"));
                        } else {
                            Toast.makeText(getActivity(), j.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void failure(String s) {
                Log.e("jsonData********", "s_______" + s);
            }
        };

        httpProxy.loadUserOnlyId(params, callback);
    }

    /***
     * 域名解析IP
     */
    private void getAppNDSIp() {
        Log.e("运营商", NetWorkUtil.getOperatorName(getActivity()));
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONArray array = new JSONArray(s);
                    for(int i=0;i<array.length();i++){
                        JSONObject json= (JSONObject) array.get(i);
                        String domainName=json.getString("domainName");
                        String dnsName=json.getString("dnsName");
                        int status=json.getInt("status");
                        int type=json.getInt("type");
                        Log.e("dns","ip:"+domainName+",name:"+dnsName+",status:"+status+",type:"+type);
                        if(type==NetWorkUtil.getOperatorType(getActivity())){
                             String ips="http://"+domainName+":";
                            Log.e("dnsIp",ips);
                             App.getInstance().setSpareUrl(ips);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String s) {

            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("centerId", HttpRequest.getCenterId());
        httpProxy.getAppNDSIp(callback);
    }

    /***
     * 获取首页tab栏目并下载图标
     */
    private void initTab() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                Log.d("mainTab111", "success: " + s);
                tabBean bean = new Gson().fromJson(s, tabBean.class);
                if (bean == null || bean.getStatus() != 200 || bean.getData() == null || bean.getData().size() < 1) {
                    return;
                }
                CacheManager.getInstance().saveNewByPageFlag("##mianTab", s);
                for (tabBean.Data data : bean.getData()) {
                    if (data.getSubjects() == null || data.getSubjects().size() <= 0) {
                        continue;
                    }
                    int subjectsSize = data.getSubjects().size();
                    // Icons are saved under the part of the URL after the last "/"; for example, a
                    // URL ending in /img/home.png is saved as home.png. Tabs without subjects are
                    // skipped, including their own icon.
                    String columnName = data.getImgUrl().substring(data.getImgUrl().lastIndexOf("/") + 1);
                    DonwloadSaveImg.donwloadImg(data.getImgUrl(), columnName);
                    for (int i = 0; i < subjectsSize; i++) {
                        tabBean.subjectsBean subjectsBean = data.getSubjects().get(i);
                        columnName = subjectsBean.getSubjectImgUrl().substring(subjectsBean.getSubjectImgUrl().lastIndexOf("/") + 1);
                        DonwloadSaveImg.donwloadImg(subjectsBean.getSubjectImgUrl(), columnName);
                    }
                }

            }

            @Override
            public void failure(String s) {
                Log.d("mainTab222", "failure: " + s);
            }
        };

        HashMap<String, String> params = new HashMap<>();
        httpProxy.getTab(params, callback);
    }

    /***
     * 首页上部菜单
     */
    private void initTopMenu() {
        // Caches the top menu, then starts MainActivity in a new task that clears the old one,
        // which ends this screen. On failure the restart still happens, only without caching.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                Log.e("String11111111", s);
                CacheManager.getInstance().saveNewByPageFlag("##newTopMenu", s);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void failure(String s) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                Log.e("String", s);
                getActivity().finish();
            }
        };

        HashMap<String, String> params = new HashMap<>();
        httpProxy.getTopMenu(params, callback);
    }

    /***
     * 获取分享广告
     */
    private void getShareAd() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    if ("200".equals(j.getString("status"))) {
                        // The cache is emptied before the data is checked, so a 200 answer with no
                        // ads removes an old ad instead of keeping it.
                        CacheManager.getInstance().saveNewByPageFlag("shareAD", "");
                        AdBaseBean bean = new Gson().fromJson(s, AdBaseBean.class);
                        if (bean.getData() == null || bean.getData().size() < 1) {
                            return;
                        }
                        CacheManager.getInstance().saveNewByPageFlag("shareAD", s);
                    }

                } catch (JSONException e) {

                }

            }

            @Override
            public void failure(String s) {

            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("positionId", "16");//广告位ID
        httpProxy.loadShareAd(params, callback);
    }

    /***
     * 获取分享开关与图标
     */
    private void getShareMenu() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    if ("200".equals(j.getString("status"))) {
                        // As with the share ad, a 200 answer with an empty list clears the cached
                        // menu.
                        CacheManager.getInstance().saveNewByPageFlag("shareMenu", "");
                        ShareMenuBaseBean bean = new Gson().fromJson(s, ShareMenuBaseBean.class);
                        if (bean.getData() == null || bean.getData().size() < 1) {
                            return;
                        }
                        CacheManager.getInstance().saveNewByPageFlag("shareMenu", s);
                    }
                } catch (JSONException e) {

                }

            }

            @Override
            public void failure(String s) {

            }
        };

        HashMap<String, String> params = new HashMap<>();
        httpProxy.getShareMenu(params, callback);

    }

    /****
     * 获取分类列表
     *
     */
    private void loadColumn(final String columTab) {
        Log.i("loadColumn", "Activity   loadColumn   " + columTab);
        final ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(final String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject != null) {
                        String data = jsonObject.getString("data");
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            if (!StringUtils.isEmpty(data)) {
                                // Stored under ##columTab plus the tab key, for example
                                // ##columTab1 for the call from getAllData. Empty data leaves the
                                // old value.
                                CacheManager.getInstance().saveNewByPageFlag("##columTab" + columTab, data);
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String s) {
            }
        };
        httpProxy.httpGetColums(columTab, callback);
    }

    /**
     * Saves the style values for the service page and the my page from the config entries with
     * matching names; entries with other names are ignored. On a non-200 status, a parse error or
     * a request failure, area 23 gets "New" for both values and any other area gets "".
     */
    private void findNewServiceConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", HttpRequest.getAreaId());
        map.put("module", "appStyle");
        final ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    Log.i("findNewServiceConfig", "findNewServiceConfig :" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("status"))) {
                        List<NewConvenienceConfig> newConvenienceConfigBeanList = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<NewConvenienceConfig>>() {
                        }.getType());

                        if (newConvenienceConfigBeanList != null && newConvenienceConfigBeanList.size() > 0) {
                            for (NewConvenienceConfig configBean : newConvenienceConfigBeanList) {
                                if ("生活服务新旧样式".equals(configBean.getName())) {
                                    SpUtil.saveStringToSP(getActivity(), "newServiceType", configBean.getValue());
                                } else if ("我的新旧样式".equals(configBean.getName())) {
                                    SpUtil.saveStringToSP(getActivity(), "newMyType", configBean.getValue());
                                }
                            }
                        }
                    } else {

                        if ("23".equals(HttpRequest.getAreaId())){
                            SpUtil.saveStringToSP(getActivity(), "newServiceType", "New");
                            SpUtil.saveStringToSP(getActivity(), "newMyType", "New");
                        }else {
                            SpUtil.saveStringToSP(getActivity(), "newServiceType", "");
                            SpUtil.saveStringToSP(getActivity(), "newMyType", "");
                        }

                    }
                } catch (JSONException ex) {
                    Log.i("findNewServiceConfig", "findNewServiceConfig :" + ex.getMessage());

                    if ("23".equals(HttpRequest.getAreaId())){
                        SpUtil.saveStringToSP(getActivity(), "newServiceType", "New");
                        SpUtil.saveStringToSP(getActivity(), "newMyType", "New");
                    }else {
                        SpUtil.saveStringToSP(getActivity(), "newServiceType", "");
                        SpUtil.saveStringToSP(getActivity(), "newMyType", "");
                    }
                }

            }

            @Override
            public void failure(String s) {
                Log.d("findNewServiceConfig", s);

                if ("23".equals(HttpRequest.getAreaId())){
                    SpUtil.saveStringToSP(getActivity(), "newServiceType", "New");
                    SpUtil.saveStringToSP(getActivity(), "newMyType", "New");
                }else {
                    SpUtil.saveStringToSP(getActivity(), "newServiceType", "");
                    SpUtil.saveStringToSP(getActivity(), "newMyType", "");
                }
            }
        };


        httpProxy.findNewServiceConfig(map, responsStringData);
    }

}
