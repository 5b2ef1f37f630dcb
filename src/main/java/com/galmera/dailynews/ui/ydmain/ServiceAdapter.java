/*
 * Binds the three sections of the services home list: recently used services and recommended
 * services as horizontal rows, and all services grouped into tabbed pages. convert picks the
 * section by item type and casts each item to ServiceEntityList, whose service list feeds that
 * section. Clicking a service in either row opens it in a web page and reports the tap. It also
 * sends usage and count requests through one lazily created HttpProxy, and moves the service to
 * the end of the recent list kept in preferences. The host must call setActivity, and setFragment
 * for the paged section, before items are bound.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntityList;
import com.galmera.dailynews.util.ReportActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务首页adapter
 */
public class ServiceAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    /**
     * Context used for layout managers, colors and navigation. It is null until setActivity is
     * called.
     */
    private Activity activity;
    Fragment fragment;
    /**
     * Shared by the tab listeners of every bound type-2 section. Each callback overwrites it
     * before reading it.
     */
    ServiceFragment.ViewHolder holder ;
    /**
     * Created on first use by setUseService or sendStaticsToServer and reused after that.
     */
    HttpProxy httpProxy;

    /**
     * Item types 0, 1 and 2 map to the recent row, the recommended row and the tabbed all-services
     * section.
     */
    public ServiceAdapter(ArrayList<HomeMultiItemEntity> list) {
        super(list);
        addItemType(0, R.layout.item_service_all_nearlist);
        addItemType(1, R.layout.item_service_all_hot);
        addItemType(2, R.layout.item_service_all_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeMultiItemEntity item) {
        // All three types are cast to ServiceEntityList. Any other item type is left unbound.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (ServiceEntityList)item);
                break;
            case 1:
                fillItem1(helper, (ServiceEntityList)item);
                break;
            case 2:
                fillItem2(helper, (ServiceEntityList)item);

                break;
        }
    }

    //最近服务
    private void fillItem0(BaseViewHolder helper, final ServiceEntityList item) {
        // Each bind creates a new horizontal layout manager and NearServiceAdapter for the row,
        // replacing whatever a recycled holder showed before.
        RecyclerView recyclerView = helper.getView(R.id.id_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is filled with item's list, and the click handler reads positions from that
        // same list, so both line up.
        NearServiceAdapter nearServiceAdapter = new NearServiceAdapter(item.getmServiceNearList());
        recyclerView.setAdapter(nearServiceAdapter);
        nearServiceAdapter.setOnItemClickListener(new NearServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the service page with its name, URL, id and pay URL plus the fixed
                // argument "5". The activity is cast, so it must be a FragmentActivity.
                UiNavigateUtil.startWebActivity((FragmentActivity) activity,item.getmServiceNearList().get(position).getServiceName(),item.getmServiceNearList().get(position).getServiceUrl(),
                        "5",item.getmServiceNearList().get(position).getServiceId(),item.getmServiceNearList().get(position).getPayUrl());
                ReportActionUtils.gotoService(item.getmServiceNearList().get(position).getServiceName(),item.getmServiceNearList().get(position).getServiceUrl());
                // The two server calls ignore their replies. saveData then updates the local
                // recent list.
                sendStaticsToServer(item.getmServiceNearList().get(position));
                setUseService(item.getmServiceNearList().get(position));
                saveData(item.getmServiceNearList().get(position));
            }
        });

    }
    //推荐服务
    private void fillItem1(BaseViewHolder helper,final ServiceEntityList item) {
        // Same binding as fillItem0, but on the recommended row's RecyclerView and with the same
        // click handling.
        RecyclerView recyclerView = helper.getView(R.id.id_recycler_view_hot_2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        NearServiceAdapter nearServiceAdapter = new NearServiceAdapter(item.getmServiceNearList());
        recyclerView.setAdapter(nearServiceAdapter);
        nearServiceAdapter.setOnItemClickListener(new NearServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UiNavigateUtil.startWebActivity((FragmentActivity) activity,item.getmServiceNearList().get(position).getServiceName(),item.getmServiceNearList().get(position).getServiceUrl(),
                        "5",item.getmServiceNearList().get(position).getServiceId(),item.getmServiceNearList().get(position).getPayUrl());
                ReportActionUtils.gotoService(item.getmServiceNearList().get(position).getServiceName(),item.getmServiceNearList().get(position).getServiceUrl());
                sendStaticsToServer(item.getmServiceNearList().get(position));
                setUseService(item.getmServiceNearList().get(position));
                saveData(item.getmServiceNearList().get(position));
            }
        });



    }

    /**
     * Records that the service was used. The userId is the login id when logged in, otherwise the
     * device IMEI if it is non-empty; when neither applies, no userId is sent.
     */
    private void setUseService(ServiceEntity serviceEntity){
        if(httpProxy == null){
            httpProxy = new HttpProxy();
        }
        HashMap<String,String > paramMap = new HashMap<>();
        paramMap.put("coreServiceId",serviceEntity.getServiceId());
        if(LoginKeyUtil.isLogin()){
            paramMap.put("userId",LoginKeyUtil.getUserID());
        }else {
            if(!TextUtils.isEmpty(App.getImei())){
                paramMap.put("userId",App.getImei());
            }
        }
        // Both callbacks are empty, so the request's outcome is never read.
        ResponsStringData getListStringData = new ResponsStringData() {
            @Override
            public void success(String data) {

            }
            @Override
            public void failure(String ex) {

            }
        };
        httpProxy.addUsedService(paramMap,getListStringData);
    }

    /**
     * Sends a usage count for the tapped service, tagged with usedObj "APP" and the service's id,
     * name, URL and type.
     */
    private void sendStaticsToServer(ServiceEntity serviceEntity) {
        if(httpProxy == null){
            httpProxy = new HttpProxy();
        }
        HashMap<String,String > paramMap = new HashMap<>();
        paramMap.put("coreServiceId",serviceEntity.getServiceId());
        paramMap.put("usedObj","APP");
        paramMap.put("fwstate",serviceEntity.getServiceName());
        paramMap.put("usedUrl",serviceEntity.getServiceUrl());
        paramMap.put("serviceType",serviceEntity.getServiceType());
        ResponsStringData getListStringData = new ResponsStringData() {
            @Override
            public void success(String data) {

            }
            @Override
            public void failure(String ex) {

            }
        };
        httpProxy.addServiceCount(paramMap,getListStringData);
    }



    /**
     * Keeps a preference list of JSON strings under "recentService", at most one entry per service
     * id, with the most recently opened service last. For example, [a, b, c] becomes [a, c, b]
     * after opening b. Listeners are notified afterwards.
     */
    public void saveData(ServiceEntity serviceEntity) {
        // init runs on every save, with the application instance, before the list is read.
        PreferenceHelper.init(App.getInstance());
        List<String> recentData = PreferenceHelper.getList("recentService");

        /******** 先判断是否保存过(根据 serviceId ) ，有的话先删除，再往集合中添加***********/
        Iterator<String> iterator = recentData.iterator();
        // Removing through the list rather than the iterator only works because the loop breaks
        // right after. Continuing to iterate would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            String data = iterator.next();
            try {
                String serviceId = new JSONObject(data).optString("serviceId");
                if (serviceId.equals(serviceEntity.getServiceId())) {
                    recentData.remove(data);
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceId", serviceEntity.getServiceId());
            jsonObject.put("serviceName", serviceEntity.getServiceName());
            jsonObject.put("serviceUrl", serviceEntity.getServiceUrl());
            jsonObject.put("serviceType", serviceEntity.getServiceType());
            jsonObject.put("serviceIcon", serviceEntity.getServiceIcon());
            jsonObject.put("date", DateUtil.getCurrent2());
            recentData.add(jsonObject.toString());
            // The list is written back only once the new entry has been built. A JSONException
            // leaves the stored list unchanged.
            PreferenceHelper.setList("recentService", recentData);
            ListenerManager.getInstance().recentServiceChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //全部服务底部viewpager
    private void fillItem2(BaseViewHolder helper, ServiceEntityList item) {
        //底部交互组件
        TabLayout tab_all_bottom = helper.getView(R.id.tab_layout);
        ViewPager viewPager_all_bottom = helper.getView(R.id.viewpager_bottom);
        // Both lists are still empty when the pager adapter is created. They are filled below and
        // then announced with notifyDataSetChanged.
        ArrayList<ServiceFragment_bottom> fragmentList = new ArrayList<>();
        ArrayList<ServiceEntity> titles = new ArrayList<>();
        ServiceFragment.BottomPagerAdapter tabAdapter = new ServiceFragment.BottomPagerAdapter(fragment.getChildFragmentManager(), fragmentList, titles);
        viewPager_all_bottom.setOffscreenPageLimit(2);
        // With autoRefresh set to true, the TabLayout rebuilds its tabs when the pager's adapter
        // is set or changes. This creates the tabs that the loop below styles.
        tab_all_bottom.setupWithViewPager(viewPager_all_bottom, true);
        viewPager_all_bottom.setAdapter(tabAdapter);

        List<ServiceEntity> selecetRecentServiceList = new ArrayList<>();
        // A LinkedHashMap keeps service types in the order first seen, which sets the tab order.
        // For example, types A, B, A give tab A with two services and tab B with one.
        Map<String, ArrayList<ServiceEntity>> divideMap = new LinkedHashMap<>();
        for (ServiceEntity ser : item.getmServiceNearList()) {
            List<ServiceEntity> tempList = divideMap.get(ser.getServiceType());
            // Each service is marked item type 1, while the title entries built below use type 0.
            ser.setItemType(1);
            if (tempList == null) {
                tempList = new ArrayList<>();
                divideMap.put(ser.getServiceType(), (ArrayList<ServiceEntity>) tempList);
            }
            tempList.add(ser);
        }

        Set<Map.Entry<String, ArrayList<ServiceEntity>>> entrySet = divideMap.entrySet();
        int count = 0;
        for (Map.Entry<String, ArrayList<ServiceEntity>> entry : entrySet) {
            String key = entry.getKey();
            ArrayList list = entry.getValue();
            ServiceEntity services = new ServiceEntity();
            services.setTitle(key);
            services.setItemType(0);
            titles.add(services);
            selecetRecentServiceList.addAll(list);
            // Each service type gets its own page fragment, which receives that type's services
            // and its tab index in count.
            fragmentList.add(ServiceFragment_bottom.newInstance(list, null, count, 1));
            count++;
        }

        tabAdapter.notifyDataSetChanged();
        // If at least one type exists, the first tab is selected after a 100 ms delay.
        if (tab_all_bottom.getTabCount() > 0) {
            tab_all_bottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_all_bottom.getTabAt(0).select();
                }
            }, 100);
        }

        // Each tab gets the custom title layout. Only tab 0 starts styled as selected, with large
        // bold text.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tab_all_bottom.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            ServiceFragment.ViewHolder holder = new ServiceFragment.ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(titles.get(i).getTitle()));
            holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.tab_font_color));
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextAppearance(activity, R.style.MyTabLayoutTextAppearance_service);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                // Themes 0 to 3 choose primary, blue, green or orange for both the indicator and
                // tab 0's text. Any other value keeps the default tab font color set just above.
                if (PreferenceHelper.getInt("theme",0) == 0) {
                    tab.parent.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.colorPrimary_text));
                    holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.colorPrimary_text));

                } else if (PreferenceHelper.getInt("theme",0) == 1) {
                    tab.parent.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.color_theme_blue_text));
                    holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.color_theme_blue_text));
                } else if (PreferenceHelper.getInt("theme",0) == 2) {
                    tab.parent.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.color_theme_green_text));
                    holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.color_theme_green_text));
                } else if (PreferenceHelper.getInt("theme",0) == 3) {
                    tab.parent.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.color_theme_orange_text));
                    holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.color_theme_orange_text));
                }

            }  // end if
        }//end for
        // Later selection changes restyle the tab text. The selected tab gets the large bold style
        // in the theme color, and the unselected one gets the small plain style in the default
        // color.
        tab_all_bottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                 holder = new ServiceFragment.ViewHolder(tab.getCustomView());
                // Styling is skipped when the holder finds no title text view in the tab's custom
                // view.
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.setTextAppearance(activity, R.style.MyTabLayoutTextAppearance_service);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    if (PreferenceHelper.getInt("theme",0) == 0) {
                        holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.colorPrimary_text));
                    } else if (PreferenceHelper.getInt("theme",0) == 1) {
                        holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.color_theme_blue_text));
                    } else if (PreferenceHelper.getInt("theme",0) == 2) {
                        holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.color_theme_green_text));
                    } else if (PreferenceHelper.getInt("theme",0) == 3) {
                        holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.color_theme_orange_text));
                    }


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ServiceFragment.ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextAppearance(activity, R.style.MyTabLayoutTextAppearance_service_small);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(activity.getResources().getColor(R.color.tab_font_color));
                }
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

    }

    /**
     * Must be called before any item is bound, because every section reads this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Needed only by the type-2 section, which takes this fragment's child fragment manager for
     * its pages.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
