/*
 * Shows one category of services in a pull-to-refresh grid, and the first fragment argument picks
 * the category. For "推荐" it fills a header of recently used services (the stored "recentService"
 * list, then the server's list) above a hot-services grid (cache "hotservice", then the server).
 * Any other value loads that category's guide, first from the cache under "typeservices1" plus the
 * category and then from the server, and the server reply replaces the cached view. Each item
 * click runs the same chain: log the click, call locationMode, navigate in the app, then report
 * the use and, in most handlers, save the item to the recent list. Pull-down refresh and onResume
 * run the loads again.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.openAppUtils;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceGuideBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener2 so id_recycler_2 can call onPullDownToRefresh. Every setup path
 * sets PULL_DOWN_TO_REFRESH, so only the pull-down callback does any work.
 */
public class ServiceTypeFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Category name. It is compared with "推荐" to choose the layout, sent as serviceType, appended
     * to the category cache key and shown as the grid's title.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Root returned by onCreateView. onViewCreated looks up views through its own parameter, which
     * is this same root.
     */
    private View view;
    /**
     * Indicator that startAnimantion animates when the recent list holds four or more entries, and
     * that cancelAnimation hides when the header grid is scrolled to its last item.
     */
    private ImageView mBoundLeftView;
    /**
     * Main grid. loadHotData or guideView replaces its layout manager, refresh mode, listener and
     * adapter each time one of them runs.
     */
    PullToRefreshRecyclerView id_recycler_2;
    /**
     * Row inside the recent-services header. It is hidden while hisList is empty and shown
     * otherwise.
     */
    private LinearLayout ll_lately;
    private RecyclerView id_recycler_1;
    private TextView tv_service_title, tv_service_name;
    /**
     * Recently used services for the header grid. This list is passed to tjNearServiceAdapter's
     * constructor, and the code only changes it in place and then notifies that adapter. Click
     * positions index it directly.
     */
    private ArrayList<ServiceEntity> hisList = new ArrayList<>();
    /**
     * Hot services. tjHostServiceAdapter is refilled from this list through clearDatas and
     * addDatas, and the hot grid's click positions index this list.
     */
    private ArrayList<ServiceEntity> tjHostList = new ArrayList<>();
    /**
     * Passed to nearServiceAdapter's constructor. onResume notifies that adapter along with the
     * others.
     */
    private ArrayList<ServiceGuideBean.ServiceEntity> latelyList = new ArrayList<>();
    /**
     * Items of the category grid: mService1 in guide mode and mService2 otherwise. Both click
     * handlers set up in guideView index it by position.
     */
    private ArrayList<ServiceGuideBean.ServiceEntity> hostList = new ArrayList<>();

    GuideServiceAdapter guideServiceAdapter;
    HostServiceAdapter hostServiceAdapter;
    NearServiceAdapter nearServiceAdapter;

    TuiJianHostServiceAdapter_ tjHostServiceAdapter;
    TuiJianNearServiceAdapter tjNearServiceAdapter;
    private Banner service_banner;
    private OnFragmentInteractionListener mListener;

    /**
     * Created in onCreate. The report helpers create a new one if it is null.
     */
    HttpProxy httpProxy;

    /**
     * Tile backgrounds for guide items, chosen by item index modulo the array length. With these
     * eight entries, item 2 gets icon_service4 and item 9 wraps round to index 1, icon_service2.
     */
    private int[] backgrounds = {
            R.mipmap.icon_service1,
            R.mipmap.icon_service2,
            R.mipmap.icon_service4,
            R.mipmap.icon_service3,
            R.mipmap.icon_service5,
            R.mipmap.icon_service6,
            R.mipmap.icon_service7,
            R.mipmap.icon_service8};

    /**
     * The framework recreates fragments through this no-argument constructor and restores the
     * arguments Bundle. Parameters therefore travel through newInstance and not through a
     * constructor.
     */
    public ServiceTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment.
     */
    public static ServiceTypeFragment newInstance(String param1, String param2) {
        ServiceTypeFragment fragment = new ServiceTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments must be set before the fragment is attached. onCreate reads them back
        // under the same keys.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameters stay null. The "推荐" checks then fail, and
        // loadServiceData runs with a null category, giving the cache key "typeservices1null".
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created here so the requests started in onViewCreated, which runs later, have a proxy.
        httpProxy = new HttpProxy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_service_type, container, false);

        // Child views are looked up in onViewCreated, which receives this same root.
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBoundLeftView = (ImageView) view.findViewById(R.id.mBoundLeftView);
        id_recycler_2 = (PullToRefreshRecyclerView) view.findViewById(R.id.id_recycler_2);
        tv_service_title = (TextView) view.findViewById(R.id.tv_service_title);
        tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
        service_banner = (Banner) view.findViewById(R.id.service_banner);
        // All five adapters are created whatever the mode, because onResume notifies each of them
        // without a null check.
        guideServiceAdapter = new GuideServiceAdapter();
        hostServiceAdapter = new HostServiceAdapter(hostList);
        nearServiceAdapter = new NearServiceAdapter(latelyList);
        tjHostServiceAdapter = new TuiJianHostServiceAdapter_();
        tjNearServiceAdapter = new TuiJianNearServiceAdapter(hisList);


        // Header that holds the recent-services grid. It is inflated with no parent, and only the
        // "推荐" branch attaches it, as the header of the hot grid's adapter.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_service_near_head, null);
        ll_lately = (LinearLayout) headView.findViewById(R.id.ll_lately);
        id_recycler_1 = (RecyclerView) headView.findViewById(R.id.id_recycler_1);
        // Chooses the layout once per view creation. Every later refresh checks the same value
        // again.
        if ("推荐".equals(mParam1)) {
            tjHostServiceAdapter.setHeaderView(headView);

            // Three columns for recent services. The scroll listener below reads this manager to
            // find the last visible item.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            id_recycler_1.setLayoutManager(layoutManager);
            tjNearServiceAdapter.setOnItemClickListener(new TuiJianNearServiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Every click handler follows this order: log the click, let locationMode hand
                    // the item to a WeChat applet or another app, and navigate in the app only
                    // when it returns true.
                    SaveLogsPresenter.getInstance().saveUserLogs(hisList.get(position).getServiceId(), "click");
                    boolean normal = locationMode(hisList.get(position).getLocationUrl(), hisList.get(position).getLocationParam(), hisList.get(position).getLocationParamMap());
                    if (normal) {
                        if (hisList.get(position).getServiceUrl().contains("location://pocketBus")) {
                            WebViewBaseBean entity = new WebViewBaseBean();
                            entity.contentId = "";
                            entity.contentName = hisList.get(position).getServiceName();
                            entity.interfaceType = "searchBus";
                            entity.showNavigation = "1";
                            WebViewIntent.getInstance().intentActivity(getActivity(), entity);
                        } else {
                            // The locationUrl is passed in two argument slots. When
                            // getServiceNameIntent returns false, the service URL with addParams'
                            // query string opens in a web page, with "5" passed as the page type.
                            boolean ret = UiNavigateUtil.getServiceNameIntent(getActivity(), hisList.get(position).getLocationUrl(), hisList.get(position).getServiceId(), hisList.get(position).getLocationUrl(), "", "", "");
                            if (!ret) {
                                String url = addParams(hisList.get(position).getServiceUrl());
                                UiNavigateUtil.startWebActivity(getActivity(), hisList.get(position).getServiceName(), url, "5", hisList.get(position).getServiceId(), hisList.get(position).getPayUrl());
                            }
                        }
                        // Only this recent-list handler also calls ReportActionUtils.gotoService.
                        // After it, the use is counted, recorded for the user and saved again to
                        // the recent list with the current time.
                        ReportActionUtils.gotoService(hisList.get(position).getServiceName(), hisList.get(position).getServiceUrl());
                        sendStaticsToServer(hisList.get(position));
                        setUseService(hisList.get(position));
                        saveData(hisList.get(position));
                    }
                }
            });
            // The adapter is set after the click listener is registered, so the first clicks
            // already reach the handler above.
            id_recycler_1.setAdapter(tjNearServiceAdapter);
            id_recycler_1.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Fires once the last recent item is fully visible. With 5 items, the check
                    // passes when position 4 is completely on screen, and the indicator is then
                    // hidden.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        cancelAnimation();
                    }
                }
            });
            // loadHotData installs the adapter that holds headView on id_recycler_2, and
            // initNearData then fills the grid inside that header.
            loadHotData();
            initNearData();
        } else {
            // For any other category, id_recycler_2 gets its layout manager and adapter only
            // through guideView. guideView runs only once cached data or a server reply has
            // parsed.
            loadServiceData(mParam1);
        }
        // The banner is set up in both modes and again on every pull-down refresh.
        loadBannner(mParam1);
    }

    private void loadBannner(String param1) {
        // The banner is hidden before it is configured and started. It stays out of view unless
        // something else makes it visible.
        service_banner.setVisibility(View.GONE);
        List<String> list = new ArrayList<>();

        list.add("http://203.0.113.10:38064/pic/other/202118/c54754cf-7fb4-406a-84e0-874970b27744_s.jpg");
        list.add("http://203.0.113.10:38064/pic/other/202118/77152fb1-44ae-4536-9a3a-e847790adff3_s.jpg");

        // BannerImageLoader loads each image URL, and 2000 is passed as the delay between pages.
        service_banner.setImageLoader(new BannerImageLoader());
        service_banner.setImages(list);
        //设置动画
        service_banner.setDelayTime(2000);
        service_banner.setBannerAnimation(Transformer.Tablet);
        service_banner.setBannerStyle(1);

        service_banner.setIndicatorGravity(6);
        service_banner.start();

        // A banner click only logs the position.
        service_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Logger.d("banner_click", position + "");
            }
        });

    }

    /**
     * 取消动画
     */
    private void cancelAnimation() {
        // Hides the indicator and stops its animation. initNearData calls it for fewer than four
        // recent items, and the scroll listener calls it at the end of the grid.
        Log.i("hisList", "cancelAnimation");
        mBoundLeftView.setVisibility(View.GONE);
        mBoundLeftView.clearAnimation();
    }

    /**
     * 开启动画
     */
    private void startAnimantion() {
        // Loads R.anim.inuptodown through getContext() and starts it on the indicator. The
        // fragment must still be attached when a late server reply calls this.
        Log.i("hisList", "startAnimantion");
        mBoundLeftView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.inuptodown);
        mBoundLeftView.startAnimation(animation);
    }

    /**
     * Appends the app's query string to a service URL. The separator is '&' if the URL already
     * contains '?', '?' otherwise, and nothing when StringUtils.isEmpty reports the URL empty. For
     * example, "svc/page" gives "svc/page?open=app&userId=…", while "svc/page?a=1" gives
     * "svc/page?a=1&open=app&…".
     */
    private String addParams(String serviceUrl) {
        StringBuilder serviceBuilder = new StringBuilder();
        serviceBuilder.append(serviceUrl);
        if (!StringUtils.isEmpty(serviceUrl)) {
            if (serviceUrl.contains("?")) {
                serviceBuilder.append("&");
            } else {
                serviceBuilder.append("?");
            }
        }
        // The values are read at call time: longitude and latitude from the static LocationUtils
        // fields, and center, area and paramJson from HttpRequest. columId and contentId are
        // always empty, deviceType is always "1", and userType falls back to "0" when the login
        // type is empty.
        serviceBuilder
                .append("open=app").append("&")
                .append("userId=").append(LoginKeyUtil.getBizUserId()).append("&")
                .append("version=").append(VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())).append("&")
                .append("columId=").append("").append("&")
                .append("deviceType=").append("1").append("&")
                .append("contentId=").append("").append("&")
                .append("longitude=").append(String.valueOf(LocationUtils.longitudeValue)).append("&")
                .append("latitude=").append(String.valueOf(LocationUtils.latitudeValue)).append("&")
                .append("userType=").append(StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()).append("&")
                .append("nickname=").append(LoginKeyUtil.getUserName()).append("&")
                .append("userPhone=").append(LoginKeyUtil.getUserMobile()).append("&")
                .append("centerId=").append(HttpRequest.getCenterId()).append("&")
                .append("areaId=").append(HttpRequest.getAreaId()).append("&")
                .append("paramJson=").append(HttpRequest.getParamJson())
        ;

        Log.e("serverUrl", serviceBuilder.toString());
        return serviceBuilder.toString();
    }

    /**
     * Sets up id_recycler_2 for a category. true gives the two-column guide grid and sets both
     * labels, false gives the three-column grid backed by hostServiceAdapter. Each call installs
     * this fragment as the refresh listener and registers the click handler again, and both cache
     * and server loads call it.
     */
    private void guideView(boolean b) {
        if (b) {
            tv_service_title.setText(mParam1);
            tv_service_name.setText(mParam1);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            id_recycler_2.getRefreshableView().setLayoutManager(manager);
            id_recycler_2.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            id_recycler_2.setOnRefreshListener(this);
            id_recycler_2.getRefreshableView().setAdapter(guideServiceAdapter);

            // Positions index hostList, which loadServiceData fills with mService1 in this mode.
            // Unlike the three-column handler, this one reports and records the use but does not
            // call saveData.
            guideServiceAdapter.setOnItemClickListener(new GuideServiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    SaveLogsPresenter.getInstance().saveUserLogs(hostList.get(position).getServiceId(), "click");
                    boolean normal = locationMode(hostList.get(position).getLocationUrl(), hostList.get(position).getLocationParam(), hostList.get(position).getLocationParamMap());
                    if (normal) {
                        if (hostList.get(position).getServiceUrl().contains("location://pocketBus")) {
                            WebViewBaseBean entity = new WebViewBaseBean();
                            entity.contentId = "";
                            entity.contentName = hostList.get(position).getServiceName();
                            entity.interfaceType = "searchBus";
                            entity.showNavigation = "1";
                            WebViewIntent.getInstance().intentActivity(getActivity(), entity);
                        } else {
                            boolean ret = UiNavigateUtil.getServiceNameIntent(getActivity(), hostList.get(position).getLocationUrl(), hostList.get(position).getServiceId(), hostList.get(position).getLocationUrl(), "", "", "");
                            if (!ret) {
                                String url = addParams(hostList.get(position).getServiceUrl());
                                UiNavigateUtil.startWebActivity(getActivity(), hostList.get(position).getServiceName(), url, "5", hostList.get(position).getServiceId(), hostList.get(position).getPayUrl());
                            }
                        }
                        sendStaticsToServer(hostList.get(position));
                        setUseService(hostList.get(position));
                    }
                }
            });
        } else {
            // Only the name label changes, and tv_service_title keeps whatever it already shows.
            tv_service_name.setText(mParam1);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            id_recycler_2.getRefreshableView().setLayoutManager(manager);
            id_recycler_2.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            id_recycler_2.setOnRefreshListener(this);
            // hostServiceAdapter was constructed with hostList. loadServiceData refreshes it by
            // replacing hostList's contents and calling notifyDataSetChanged, not through
            // addDatas.
            id_recycler_2.getRefreshableView().setAdapter(hostServiceAdapter);

            hostServiceAdapter.setOnItemClickListener(new HostServiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    SaveLogsPresenter.getInstance().saveUserLogs(hostList.get(position).getServiceId(), "click");
                    boolean normal = locationMode(hostList.get(position).getLocationUrl(), hostList.get(position).getLocationParam(), hostList.get(position).getLocationParamMap());
                    if (normal) {
                        if (hostList.get(position).getServiceUrl().contains("location://pocketBus")) {
                            WebViewBaseBean entity = new WebViewBaseBean();
                            entity.contentId = "";
                            entity.contentName = hostList.get(position).getServiceName();
                            entity.interfaceType = "searchBus";
                            entity.showNavigation = "1";
                            WebViewIntent.getInstance().intentActivity(getActivity(), entity);
                        } else {
                            boolean ret = UiNavigateUtil.getServiceNameIntent(getActivity(), hostList.get(position).getLocationUrl(), hostList.get(position).getServiceId(), hostList.get(position).getLocationUrl(), "", "", "");
                            if (!ret) {
                                String url = addParams(hostList.get(position).getServiceUrl());
                                UiNavigateUtil.startWebActivity(getActivity(), hostList.get(position).getServiceName(), url, "5", hostList.get(position).getServiceId(), hostList.get(position).getPayUrl());
                            }
                        }
                        sendStaticsToServer(hostList.get(position));
                        setUseService(hostList.get(position));
                        saveData(hostList.get(position));
                    }
                }
            });

        }
    }

    /**
     * Builds hisList from the stored recent list, newest first, shows it, and then asks the server
     * for the used-service list. A non-empty server reply replaces hisList. The server list is not
     * sorted here and its item types are not set.
     */
    private void initNearData() {
        // Cleared first because onResume and pull-to-refresh call this again on the same list.
        hisList.clear();
        List<String> list = PreferenceHelper.getList("recentService");
        for (String item : list) {
            try {
                JSONObject jo = new JSONObject(item);
                ServiceEntity serviceEntity = new ServiceEntity();
                serviceEntity.setServiceId(jo.optString("serviceId"));
                serviceEntity.setServiceIcon(jo.optString("serviceIcon"));
                serviceEntity.setServiceName(jo.optString("serviceName"));
                serviceEntity.setServiceType(jo.optString("serviceType"));
                serviceEntity.setServiceUrl(jo.optString("serviceUrl"));
                serviceEntity.setDate(jo.optString("date"));
                serviceEntity.setPayUrl(jo.optString("payUrl"));
                // Local entries get type 0. Fields that saveData does not store, such as the
                // location data, stay unset here.
                serviceEntity.setItemType(0);
                hisList.add(serviceEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // ListSort puts the latest date first, so the service used last leads the grid.
        ListSort(hisList);

        Log.i("hisList", "" + hisList.size());
        // Four or more entries start the indicator animation. For example, 3 stored entries cancel
        // it.
        if (hisList.size() >= 4) {
            startAnimantion();
        } else {
            cancelAnimation();
        }
        tjNearServiceAdapter.notifyDataSetChanged();

        // With no recent entries, both the header row and the name label are hidden.
        if (hisList.size() == 0) {
            ll_lately.setVisibility(View.GONE);
            tv_service_name.setVisibility(View.GONE);
        } else {
            ll_lately.setVisibility(View.VISIBLE);
            tv_service_name.setVisibility(View.VISIBLE);
        }

        // The reply comes back after the local list is already on screen. The server list then
        // replaces what was just drawn.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Logger.e("initNearData", "-----111--------" + jsonData);
                try {
                    List<ServiceEntity> data = new Gson().fromJson(jsonData, new TypeToken<List<ServiceEntity>>() {
                    }.getType());
                    // A null or empty reply returns here and keeps the local list on screen.
                    if (data == null || data.size() == 0) {
                        return;
                    }

                    // The server list replaces the local one in place, so the adapter sees it on
                    // the notify below.
                    hisList.clear();
                    hisList.addAll(data);
                    if (hisList.size() >= 4) {
                        startAnimantion();
                    } else {
                        cancelAnimation();
                    }
                    tjNearServiceAdapter.notifyDataSetChanged();

                    if (hisList.size() == 0) {
                        ll_lately.setVisibility(View.GONE);
                        tv_service_name.setVisibility(View.GONE);
                    } else {
                        ll_lately.setVisibility(View.VISIBLE);
                        tv_service_name.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Logger.e("initNearData", "-----222--------" + jsonData);
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // On failure only a log line is written, and the local list stays.
                Logger.e("initNearData", "-----333--------" + msg);
            }
        };
        httpProxy.getUsedService(callback);
    }

    /**
     * Shows the cached hot services at once, then replaces them with the server list. The refresh
     * indicator is cleared when the reply arrives, whether it succeeds or fails.
     */
    private void loadHotData() {
        // Setup is repeated on every call, so a pull-to-refresh installs the same adapter and
        // click handler again.
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        id_recycler_2.getRefreshableView().setLayoutManager(manager1);
        id_recycler_2.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        id_recycler_2.setOnRefreshListener(this);
        id_recycler_2.getRefreshableView().setAdapter(tjHostServiceAdapter);

        // Positions index tjHostList, the list the adapter was last filled from.
        tjHostServiceAdapter.setOnItemClickListener(new TuiJianHostServiceAdapter_.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SaveLogsPresenter.getInstance().saveUserLogs(tjHostList.get(position).getServiceId(), "click");
                boolean normal = locationMode(tjHostList.get(position).getLocationUrl(), tjHostList.get(position).getLocationParam(), tjHostList.get(position).getLocationParamMap());
                if (normal) {
                    if (tjHostList.get(position).getServiceUrl().contains("location://pocketBus")) {
                        WebViewBaseBean entity = new WebViewBaseBean();
                        entity.contentId = "";
                        entity.contentName = tjHostList.get(position).getServiceName();
                        entity.interfaceType = "searchBus";
                        entity.showNavigation = "1";
                        WebViewIntent.getInstance().intentActivity(getActivity(), entity);
                    } else {
                        boolean ret = UiNavigateUtil.getServiceNameIntent(getActivity(), tjHostList.get(position).getLocationUrl(), tjHostList.get(position).getServiceId(), tjHostList.get(position).getLocationUrl(), "", "", "");
                        if (!ret) {
                            String url = addParams(tjHostList.get(position).getServiceUrl());
                            UiNavigateUtil.startWebActivity(getActivity(), tjHostList.get(position).getServiceName(), url, "5", tjHostList.get(position).getServiceId(), tjHostList.get(position).getPayUrl());
                        }
                    }
                    sendStaticsToServer(tjHostList.get(position));
                    setUseService(tjHostList.get(position));
                    saveData(tjHostList.get(position));
                }
            }
        });

        //即时加载缓存数据
        try {
            // The cached reply is shown before the request goes out. An empty cache skips this
            // step, and a cache that fails to parse only logs the exception.
            String cacheData = CacheManager.getInstance().readNewByPageFlag("hotservice");
            if (!TextUtils.isEmpty(cacheData)) {
                List<ServiceEntity> data = new Gson().fromJson(cacheData, new TypeToken<List<ServiceEntity>>() {
                }.getType());
                // Each cached item gets type 0 before display, as the server branch does.
                for (ServiceEntity i : data) {
                    i.setItemType(0);
                }
                tjHostList.clear();
                tjHostList.addAll(data);
                tjHostServiceAdapter.clearDatas();
                tjHostServiceAdapter.addDatas(tjHostList);
                tjHostServiceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.e("hotservice_e", e.getMessage());
        }

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    // The raw reply is cached only after it parses, as ServiceFragment reads the
                    // same key without a catch.
                    List<ServiceEntity> data = new Gson().fromJson(jsonData, new TypeToken<List<ServiceEntity>>() {
                    }.getType());
                    CacheManager.getInstance().saveNewByPageFlag("hotservice", jsonData);
                    // A null or empty list has already overwritten the cache above, but the grid
                    // is left unchanged.
                    if (data != null && data.size() > 0) {
                        for (int index = 0; index < data.size(); index++) {
                            data.get(index).setItemType(0);

                        }
                        tjHostList.clear();
                        tjHostList.addAll(data);
                        tjHostServiceAdapter.clearDatas();
                        tjHostServiceAdapter.addDatas(tjHostList);
                        tjHostServiceAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.e("hotservice_e", e.getMessage());
                }
                // Reached after success and after a caught parse error alike, so the refresh
                // indicator always stops once a reply arrives.
                id_recycler_2.onRefreshComplete();
            }

            @Override
            public void failure(String msg) {
                // A failed request only stops the indicator, and the cached hot list stays
                // visible.
                id_recycler_2.onRefreshComplete();
            }
        };
        httpProxy.getHotService(callback);
    }

    /**
     * Loads one category's ServiceGuideBean, first from the cache and then from getServicetType.
     * If mService1 has items, they fill the two-column guide grid and a non-empty mService2
     * becomes a three-column header above it. Otherwise mService2 fills the three-column grid. The
     * cache branch and the server branch run the same steps.
     */
    private void loadServiceData(final String sever) {

        //即时加载缓存数据
        try {
            // The cache key combines "typeservices1" with the category, so each category keeps its
            // own cached reply.
            String cacheData = CacheManager.getInstance().readNewByPageFlag("typeservices1" + sever);
            if (!TextUtils.isEmpty(cacheData)) {
                ServiceGuideBean data = new Gson().fromJson(cacheData, new TypeToken<ServiceGuideBean>() {
                }.getType());
                // getmService1 is read without a null check. A missing list throws, and the catch
                // below then skips the cached display while the request still runs.
                if (data.getmService1().size() > 0) {
                    for (int index = 0; index < data.getmService1().size(); index++) {
                        // Guide tiles get type 3 and a background from backgrounds by index, which
                        // wraps after eight.
                        data.getmService1().get(index).setItemType(3);

                        //设置背景
                        data.getmService1().get(index).setBackground(backgrounds[index % backgrounds.length]);
                    }
                    if (data.getmService2().size() > 0) {
                        // The header grid for mService2 is built fresh on each load, with its own
                        // adapter and a click handler over that list. setHeaderView then puts it
                        // on guideServiceAdapter.
                        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_service_head, null);
                        RecyclerView recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView);
                        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
                        recyclerView.setLayoutManager(manager1);
                        ArrayList<ServiceGuideBean.ServiceEntity> serviceList = data.getmService2();
                        // This local adapter shadows the field of the same name, so the field
                        // keeps its hostList-backed instance.
                        HostServiceAdapter hostServiceAdapter = new HostServiceAdapter(data.getmService2());
                        recyclerView.setAdapter(hostServiceAdapter);
                        // Positions index serviceList, the mService2 list of this load. Clicks
                        // therefore use the data shown in the header, not hostList.
                        hostServiceAdapter.setOnItemClickListener(new HostServiceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                SaveLogsPresenter.getInstance().saveUserLogs(serviceList.get(position).getServiceId(), "click");
                                boolean normal = locationMode(serviceList.get(position).getLocationUrl(), serviceList.get(position).getLocationParam(), serviceList.get(position).getLocationParamMap());
                                if (normal) {
                                    if (serviceList.get(position).getServiceUrl().contains("location://pocketBus")) {
                                        WebViewBaseBean entity = new WebViewBaseBean();
                                        entity.contentId = "";
                                        entity.contentName = serviceList.get(position).getServiceName();
                                        entity.interfaceType = "searchBus";
                                        entity.showNavigation = "1";
                                        WebViewIntent.getInstance().intentActivity(getActivity(), entity);
                                    } else {
                                        boolean ret = UiNavigateUtil.getServiceNameIntent(getActivity(), serviceList.get(position).getLocationUrl(), serviceList.get(position).getServiceId(), serviceList.get(position).getLocationUrl(), "", "", "");
                                        if (!ret) {
                                            String url = addParams(serviceList.get(position).getServiceUrl());
                                            UiNavigateUtil.startWebActivity(getActivity(), serviceList.get(position).getServiceName(), url, "5", serviceList.get(position).getServiceId(), serviceList.get(position).getPayUrl());
                                        }
                                    }
                                    sendStaticsToServer(serviceList.get(position));
                                    setUseService(serviceList.get(position));
                                    saveData(serviceList.get(position));
                                }
                            }
                        });
                        guideServiceAdapter.setHeaderView(headerView);
                    }
                    // guideView sets the layout and click handler. hostList is then replaced and
                    // handed to guideServiceAdapter through clearDatas and addDatas before the
                    // notify.
                    guideView(true);
                    hostList.clear();
                    hostList.addAll(data.getmService1());
                    guideServiceAdapter.clearDatas();
                    guideServiceAdapter.addDatas(hostList);
                    guideServiceAdapter.notifyDataSetChanged();
                    id_recycler_2.onRefreshComplete();
                } else {
                    // With no guide tiles, the mService2 items get type 1 and fill the
                    // three-column grid through hostList.
                    for (ServiceGuideBean.ServiceEntity i : data.getmService2()) {
                        i.setItemType(1);
                    }
                    guideView(false);
                    hostList.clear();
                    hostList.addAll(data.getmService2());
                    hostServiceAdapter.notifyDataSetChanged();
                    id_recycler_2.onRefreshComplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The category goes to the server as the only request parameter, serviceType.
        HashMap<String, String> urlParams = new HashMap<>();

        urlParams.put("serviceType", sever);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Log.e("jsonData", jsonData);
                try {
                    // The cache is written before parsing; only this class reads this key, and
                    // it reads it inside a catch.
                    CacheManager.getInstance().saveNewByPageFlag("typeservices1" + sever, jsonData);
                    ServiceGuideBean data = new Gson().fromJson(jsonData, new TypeToken<ServiceGuideBean>() {
                    }.getType());
                    // Same steps as the cached branch above, run on the fresh reply. A successful
                    // parse replaces what the cache showed.
                    if (data.getmService1().size() > 0) {
                        for (int index = 0; index < data.getmService1().size(); index++) {
                            data.getmService1().get(index).setItemType(3);
                            //设置背景
                            data.getmService1().get(index).setBackground(backgrounds[index % backgrounds.length]);
                        }
                        if (data.getmService2().size() > 0) {
                            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_service_head, null);
                            RecyclerView recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView);
                            GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
                            recyclerView.setLayoutManager(manager1);
                            ArrayList<ServiceGuideBean.ServiceEntity> serviceList = data.getmService2();
                            HostServiceAdapter hostServiceAdapter = new HostServiceAdapter(data.getmService2());
                            recyclerView.setAdapter(hostServiceAdapter);
                            hostServiceAdapter.setOnItemClickListener(new HostServiceAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    SaveLogsPresenter.getInstance().saveUserLogs(serviceList.get(position).getServiceId(), "click");
                                    boolean normal = locationMode(serviceList.get(position).getLocationUrl(), serviceList.get(position).getLocationParam(), serviceList.get(position).getLocationParamMap());
                                    if (normal) {
                                        if (serviceList.get(position).getServiceUrl().contains("location://pocketBus")) {
                                            WebViewBaseBean entity = new WebViewBaseBean();
                                            entity.contentId = "";
                                            entity.contentName = serviceList.get(position).getServiceName();
                                            entity.interfaceType = "searchBus";
                                            entity.showNavigation = "1";
                                            WebViewIntent.getInstance().intentActivity(getActivity(), entity);
                                        } else {
                                            boolean ret = UiNavigateUtil.getServiceNameIntent(getActivity(), serviceList.get(position).getLocationUrl(), serviceList.get(position).getServiceId(), serviceList.get(position).getLocationUrl(), "", "", "");
                                            if (!ret) {
                                                String url = addParams(serviceList.get(position).getServiceUrl());
                                                UiNavigateUtil.startWebActivity(getActivity(), serviceList.get(position).getServiceName(), url, "5", serviceList.get(position).getServiceId(), serviceList.get(position).getPayUrl());
                                            }
                                        }
                                        sendStaticsToServer(serviceList.get(position));
                                        setUseService(serviceList.get(position));
                                        saveData(serviceList.get(position));
                                    }
                                }
                            });
                            guideServiceAdapter.setHeaderView(headerView);
                        }
                        guideView(true);
                        hostList.clear();
                        hostList.addAll(data.getmService1());
                        guideServiceAdapter.clearDatas();
                        guideServiceAdapter.addDatas(hostList);
                        guideServiceAdapter.notifyDataSetChanged();
                        id_recycler_2.onRefreshComplete();
                    } else {
                        for (ServiceGuideBean.ServiceEntity i : data.getmService2()) {
                            i.setItemType(1);
                        }
                        guideView(false);
                        hostList.clear();
                        hostList.addAll(data.getmService2());
                        hostServiceAdapter.notifyDataSetChanged();
                        id_recycler_2.onRefreshComplete();
                    }
                } catch (Exception e) {
                    // Any parse or data error is only logged, and what the cache showed stays on
                    // screen.
                    Log.e("Exception", e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                // A failed request only stops the refresh indicator, and the cached content stays.
                id_recycler_2.onRefreshComplete();
            }
        };
        httpProxy.getServicetType(urlParams, callback);
    }

    /**
     * 从大到小排序
     */
    private void ListSort(ArrayList<ServiceEntity> list) {
        // Sorts newest first: when o1's time is later, compare returns -1 and o1 goes ahead. When
        // either date fails to parse with the pattern, flag stays 0 and the pair counts as equal.
        Collections.sort(list, new Comparator<ServiceEntity>() {

            @Override
            public int compare(ServiceEntity o1, ServiceEntity o2) {

                int flag = 0;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date d1 = simpleDateFormat.parse(o1.getDate());
                    Date d2 = simpleDateFormat.parse(o2.getDate());

                    if (d1.getTime() > d2.getTime()) {
                        flag = -1;
                    } else if (d1.getTime() < d2.getTime()) {
                        flag = 1;
                    }

                } catch (Exception e) {
                    // A parse failure is only printed, so a bad date never stops the sort.
                    e.printStackTrace();
                }

                return flag;
            }
        });
    }

    /**
     * Returns false when it has handed the click outside the app. A non-empty wxId opens that
     * WeChat applet, with an empty path when none is set, and takes priority over locationUrl.
     * Otherwise a locationUrl of "three_app" with a non-empty Android URL launches that app. In
     * every other case it returns true and the caller navigates in the app; for example,
     * "three_app" with an empty Android URL returns true.
     */
    public boolean locationMode(String locationUrl, String locationParam, SmallServiceEntity.SmallIntentEntiry locationParamMap) {
        boolean normal = true;
        if (locationParamMap != null && !StringUtils.isEmpty(locationParamMap.getWxId())) {
            WXAppletsUtils.openWXApplets(getActivity(), locationParamMap.getWxId(), StringUtils.isEmpty(locationParamMap.getWxPath()) ? "" : locationParamMap.getWxPath());
            normal = false;
        } else {
            if ("three_app".equals(locationUrl)) {
                if (locationParamMap != null && !StringUtils.isEmpty(locationParamMap.getThreeUrlForAndroid())) {
                    openAppUtils.launchapp(getActivity(), locationParamMap.getThreeUrlForAndroid());
                    normal = false;
                }
            }
        }
        return normal;
    }

    /**
     * Forwards the Uri only while an attached host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the "推荐" mode the recent list reloads on every resume, so a service saved by a click
        // shows when the user comes back.
        if ("推荐".equals(mParam1)) {
            initNearData();
        }
        // All five adapters are notified, including the ones the current mode does not show.
        guideServiceAdapter.notifyDataSetChanged();
        hostServiceAdapter.notifyDataSetChanged();
        nearServiceAdapter.notifyDataSetChanged();
        tjHostServiceAdapter.notifyDataSetChanged();
        tjNearServiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the host it has left.
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, a toast is shown and the indicator stopped, and no cache or server
        // load runs.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            id_recycler_2.onRefreshComplete();
        } else {
            // Here only loadHotData's reply stops the refresh indicator, because initNearData
            // never touches it.
            if ("推荐".equals(mParam1)) {
                initNearData();
                loadHotData();
            } else {
                // For a category, the indicator stops when the cached data shows or the request
                // answers.
                loadServiceData(mParam1);
            }
            loadBannner(mParam1);
        }
    }

    /**
     * Left empty because every mode sets pull-down-only refresh.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Reports one use of a guide item to addServiceCount, with its id, name, URL and type and
     * usedObj set to APP. The reply is ignored.
     */
    private void sendStaticsToServer(ServiceGuideBean.ServiceEntity serviceEntity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("coreServiceId", serviceEntity.getServiceId());
        urlParams.put("usedObj", "APP");
        urlParams.put("fwstate", serviceEntity.getServiceName());
        urlParams.put("usedUrl", serviceEntity.getServiceUrl());
        urlParams.put("serviceType", serviceEntity.getServiceType());

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {

            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.addServiceCount(urlParams, callback);
    }

    /**
     * Same report for a ServiceEntity. The hot, recent and header handlers call this overload.
     */
    private void sendStaticsToServer(ServiceEntity serviceEntity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("coreServiceId", serviceEntity.getServiceId());
        urlParams.put("usedObj", "APP");
        urlParams.put("fwstate", serviceEntity.getServiceName());
        urlParams.put("usedUrl", serviceEntity.getServiceUrl());
        urlParams.put("serviceType", serviceEntity.getServiceType());

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {

            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.addServiceCount(urlParams, callback);
    }

    /**
     * Records the service for the current user. The userId is the login user ID when logged in,
     * else the IMEI when it is non-empty; otherwise no userId is sent. The reply is ignored.
     */
    private void setUseService(ServiceEntity serviceEntity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("coreServiceId", serviceEntity.getServiceId());
        if (LoginKeyUtil.isLogin()) {
            urlParams.put("userId", LoginKeyUtil.getUserID());
        } else if (!TextUtils.isEmpty(App.getImei())) {
            urlParams.put("userId", App.getImei());
        }
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {

            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.addUsedService(urlParams, callback);
    }

    /**
     * Same record for a guide item, with the same choice of user ID.
     */
    private void setUseService(ServiceGuideBean.ServiceEntity serviceEntity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("coreServiceId", serviceEntity.getServiceId());
        if (LoginKeyUtil.isLogin()) {
            urlParams.put("userId", LoginKeyUtil.getUserID());
        } else if (!TextUtils.isEmpty(App.getImei())) {
            urlParams.put("userId", App.getImei());
        }
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {

            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.addUsedService(urlParams, callback);
    }


    /**
     * 存储到sp内
     *
     * @param serviceEntity
     */
    public void saveData(ServiceEntity serviceEntity) {
        // Moves the service to the end of the stored recent list. An older entry with the same
        // serviceId is removed, a new entry stamped with the current time is appended, and then
        // listeners are told. initNearData's sort by that date puts the new entry first, and the
        // stored list is not trimmed.
        PreferenceHelper.init(App.getInstance());
        List<String> hisList = PreferenceHelper.getList("recentService");

        //去重
        for (String item : hisList) {
            try {
                JSONObject jo = new JSONObject(item);
                if (jo.optString("serviceId").equals(serviceEntity.getServiceId())) {
                    // Breaking right after the removal keeps the for-each loop from using its
                    // iterator after the list has changed. Only the first matching entry is
                    // removed.
                    hisList.remove(item);
                    break;
                }
            } catch (JSONException e) {
                // An entry that is not valid JSON stays in the list untouched.
                e.printStackTrace();
            }
        }

        //拼接json字符串
        JSONObject jo = new JSONObject();

        try {
            jo.put("serviceId", serviceEntity.getServiceId());
            jo.put("serviceName", serviceEntity.getServiceName());
            jo.put("serviceUrl", serviceEntity.getServiceUrl());
            jo.put("serviceType", serviceEntity.getServiceType());
            jo.put("serviceIcon", serviceEntity.getServiceIcon());
            jo.put("payUrl", serviceEntity.getPayUrl());
            // ListSort later parses this time with the pattern yyyy-MM-dd HH:mm:ss. An entry whose
            // date does not parse compares as equal to the others.
            jo.put("date", DateUtil.getCurrent2());
            hisList.add(jo.toString());

            PreferenceHelper.setList("recentService", hisList);
            ListenerManager.getInstance().recentServiceChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储到sp内
     *
     * @param serviceEntity
     */
    public void saveData(ServiceGuideBean.ServiceEntity serviceEntity) {
        // Same as the ServiceEntity overload, for guide items.
        PreferenceHelper.init(App.getInstance());
        List<String> hisList = PreferenceHelper.getList("recentService");

        //去重
        for (String item : hisList) {
            try {
                JSONObject jo = new JSONObject(item);
                if (jo.optString("serviceId").equals(serviceEntity.getServiceId())) {
                    hisList.remove(item);
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //拼接json字符串
        JSONObject jo = new JSONObject();

        try {
            jo.put("serviceId", serviceEntity.getServiceId());
            jo.put("serviceName", serviceEntity.getServiceName());
            jo.put("serviceUrl", serviceEntity.getServiceUrl());
            jo.put("serviceType", serviceEntity.getServiceType());
            jo.put("serviceIcon", serviceEntity.getServiceIcon());
            jo.put("payUrl", serviceEntity.getPayUrl());
            jo.put("date", DateUtil.getCurrent2());
            hisList.add(jo.toString());

            PreferenceHelper.setList("recentService", hisList);
            ListenerManager.getInstance().recentServiceChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储到小程序列表
     *
     * @param serviceEntity
     */
    private void saveAppletLast(ServiceGuideBean.ServiceEntity serviceEntity) {
        // Keeps a per-user list under "AppletLatest" plus the user ID, in preferences opened with
        // mode 0 (MODE_PRIVATE). It drops entries with the same id, cuts the list to its first
        // nine and appends the new item, so at most ten are stored. For example, twelve stored
        // entries with no match become nine, and the new one makes ten.
        SharedPreferences appletLatest = requireActivity().getSharedPreferences("AppletLatest", 0);
        Gson gson = new Gson();
        String appletLatestJson = appletLatest.getString("AppletLatest" + LoginKeyUtil.getUserID(), "");
        List<AppletTopicBean.DataBean> appletLatestList;
        if (TextUtils.isEmpty(appletLatestJson)) {
            appletLatestList = new ArrayList<>();
        } else {
            appletLatestList = gson.fromJson(appletLatestJson, new TypeToken<List<AppletTopicBean.DataBean>>() {
            }.getType());
            Iterator<AppletTopicBean.DataBean> iterator = appletLatestList.iterator();
            while (iterator.hasNext()) {
                AppletTopicBean.DataBean dataBean = iterator.next();
                //去重
                if (TextUtils.equals(dataBean.getId(), serviceEntity.getServiceId())) {
                    iterator.remove();
                }
            }
            //限制十个以内
            int tenIndexOfList = 9;
            // subList keeps items 0 to 8, and the later add and toJson work on that view.
            if (appletLatestList.size() > tenIndexOfList)
                appletLatestList = appletLatestList.subList(0, tenIndexOfList);
        }
        //包装
        AppletTopicBean.DataBean dataBean = new AppletTopicBean.DataBean();
        dataBean.setIconUrl(serviceEntity.getServiceIcon());
        dataBean.setTitle(serviceEntity.getServiceName());
        dataBean.setH5Url(serviceEntity.getServiceUrl());
        dataBean.setId(serviceEntity.getServiceId());
        // The newest item goes to the end, after the nine kept older entries.
        appletLatestList.add(dataBean);

        //存储
        String json = gson.toJson(appletLatestList);
        appletLatest.edit().putString("AppletLatest" + LoginKeyUtil.getUserID(), json).apply();
    }

    /**
     * 存储到小程序列表
     *
     * @param serviceEntity
     */
    private void saveAppletLast(ServiceEntity serviceEntity) {
        // Same as the overload above, for a ServiceEntity.
        SharedPreferences appletLatest = requireActivity().getSharedPreferences("AppletLatest", 0);
        Gson gson = new Gson();
        String appletLatestJson = appletLatest.getString("AppletLatest" + LoginKeyUtil.getUserID(), "");
        List<AppletTopicBean.DataBean> appletLatestList;
        if (TextUtils.isEmpty(appletLatestJson)) {
            appletLatestList = new ArrayList<>();
        } else {
            appletLatestList = gson.fromJson(appletLatestJson, new TypeToken<List<AppletTopicBean.DataBean>>() {
            }.getType());
            Iterator<AppletTopicBean.DataBean> iterator = appletLatestList.iterator();
            while (iterator.hasNext()) {
                AppletTopicBean.DataBean dataBean = iterator.next();
                //去重
                if (TextUtils.equals(dataBean.getId(), serviceEntity.getServiceId())) {
                    iterator.remove();
                }
            }
            //限制十个以内
            int tenIndexOfList = 9;
            if (appletLatestList.size() > tenIndexOfList)
                appletLatestList = appletLatestList.subList(0, tenIndexOfList);
        }
        //包装
        AppletTopicBean.DataBean dataBean = new AppletTopicBean.DataBean();
        dataBean.setIconUrl(serviceEntity.getServiceIcon());
        dataBean.setTitle(serviceEntity.getServiceName());
        dataBean.setH5Url(serviceEntity.getServiceUrl());
        dataBean.setId(serviceEntity.getServiceId());
        appletLatestList.add(dataBean);

        //存储
        String json = gson.toJson(appletLatestList);
        appletLatest.edit().putString("AppletLatest" + LoginKeyUtil.getUserID(), json).apply();
    }

    /**
     * A host activity implements this to receive the Uris passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
