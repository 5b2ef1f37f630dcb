/*
 * Builds one non-scrolling list of service sections inside a pull-to-refresh wrapper. serviceList
 * holds ServiceEntityList sections with item type 0 for recent services, 1 for hot services and 2
 * for all services, and ServiceAdapter renders them. The hot and all sections are filled first
 * from cached JSON and then from network responses, which are cached only after they parse. The
 * recent section is built from JSON strings stored in preferences under recentService and sorted
 * newest first on each resume, and it is inserted at the top only once it has entries. The
 * fragment registers with ListenerManager in onCreate and unregisters in onDetach, so
 * recentServiceChange callbacks reach it only while it is attached.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.RecentServiceInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntityList;
import com.galmera.dailynews.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment may implement the
 * {@link ServiceFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ServiceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, RecentServiceInterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created in onCreate and shared by the hot-list and all-list requests.
     */
    private HttpProxy httpProxy;
    private NearServiceAdapter hotServiceAdapter;
    private NearServiceAdapter nearServiceAdapter;

    private String mParam1;
    private String mParam2;
    BottomPagerAdapter adapter;
    private ArrayList<ServiceFragment_bottom> fragments;
    private ArrayList<ServiceFragment_bottom> nearfragment;
    private ArrayList<ServiceEntity> hotserviceItems = new ArrayList<>();//热门服务列表
    /**
     * Rebuilt by recentServiceChange and handed to the first near page.
     */
    private ArrayList<MultiItemEntity> nearserviceItems = new ArrayList<>();//最近服务列表
    private ArrayList<ServiceEntity> mServiceNearList = new ArrayList<>();//最近服务列表

    /**
     * Order matters to the adapter: the recent section goes in at index 0 when it exists, and hot
     * and all follow.
     */
    private ArrayList<HomeMultiItemEntity> serviceList = new ArrayList<>();//全部服务列表

    ServiceAdapter serviceAdapter;

    PullToRefreshRecyclerView main_RecyclerView;

    /**
     * The sections are created once and then refilled in place, so the adapter keeps drawing the
     * same objects it was given.
     */
    ServiceEntityList serviceEntityList0;//最近服务列表
    ServiceEntityList serviceEntityList1;//热门服务列表
    ServiceEntityList serviceEntityList2;//全部服务列表


    private OnFragmentInteractionListener mListener;

    public ServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ServiceFragment.
     */
    public static ServiceFragment newInstance(String param1, String param2) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        httpProxy = new HttpProxy();
        // Registers early so changes to the recent list made elsewhere can call
        // recentServiceChange.
        ListenerManager.getInstance().setRecentServiceChangeListenner(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        main_RecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.main_RecyclerView);
        // The inner list cannot scroll vertically, so vertical drags are not used up by the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            //重写能否滑动的方法
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        main_RecyclerView.getRefreshableView().setLayoutManager(layoutManager);
        main_RecyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(
                getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_r_line)));
        main_RecyclerView.setScrollingWhileRefreshingEnabled(true);
        //设置拖动刷新模式为下拉刷新
        main_RecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置刷新的监听器
        main_RecyclerView.setOnRefreshListener(this);

        serviceAdapter = new ServiceAdapter(serviceList);
        serviceAdapter.setActivity(getActivity());
        serviceAdapter.setFragment(this);
        main_RecyclerView.getRefreshableView().setAdapter(serviceAdapter);

        // The section fields outlive a recreated view, so this guard keeps the hot and all
        // sections from being added to serviceList a second time.
        if (serviceEntityList1 == null) {
            serviceEntityList1 = new ServiceEntityList();
            serviceEntityList1.setItemType(1);
            serviceList.add(serviceEntityList1);
            serviceEntityList2 = new ServiceEntityList();
            serviceEntityList2.setItemType(2);
            serviceList.add(serviceEntityList2);
        }

        // Must come after the sections exist: both loads write straight into serviceEntityList1
        // and serviceEntityList2.
        initService();
        loadHotData();
    }

    /**
     * Rebuilds the recent list from stored JSON strings. A string that is not valid JSON is
     * skipped, and missing fields become empty text through optString.
     */
    private void initNearData() {
        mServiceNearList.clear();
        List<String> list = PreferenceHelper.getList("recentService");
        for (String serviceJson : list) {
            ServiceEntity serviceEntity = null;
            try {
                JSONObject object = new JSONObject(serviceJson);
                serviceEntity = new ServiceEntity();
                serviceEntity.setServiceId(object.optString("serviceId"));
                serviceEntity.setServiceIcon(object.optString("serviceIcon"));
                serviceEntity.setServiceName(object.optString("serviceName"));
                serviceEntity.setServiceType(object.optString("serviceType"));
                serviceEntity.setServiceUrl(object.optString("serviceUrl"));
                serviceEntity.setDate(object.optString("date"));
                serviceEntity.setItemType(2);
                mServiceNearList.add(serviceEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ListSort(mServiceNearList);
        // When no entries parse, the section is left unchanged and the adapter is not notified.
        if (mServiceNearList.size() > 0) {
            // Inserted at index 0 only the first time, which moves the hot and all sections down
            // to positions 1 and 2.
            if (serviceEntityList0 == null) {
                serviceEntityList0 = new ServiceEntityList();
                serviceEntityList0.setItemType(0);
                serviceList.add(0,serviceEntityList0);
            }
            serviceEntityList0.getmServiceNearList().clear();
            serviceEntityList0.getmServiceNearList().addAll(mServiceNearList);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    private void initService() {
        // Cached text fills the all section before the network replies; loadData then always sends
        // the request.
        String responseString = CacheManager.getInstance().readNewByPageFlag("service");
        if (!TextUtils.isEmpty(responseString))
            convertData(responseString, new Gson());
        loadData();
    }

    /**
     * 加载热门服务
     */
    private void loadHotData() {
        // Cleared before the cache read, so a missing cache entry leaves hotserviceItems empty
        // until the response arrives.
        hotserviceItems.clear();
        String responseString = CacheManager.getInstance().readNewByPageFlag("hotservice");
        if (!TextUtils.isEmpty(responseString)) {
            Gson gson = new Gson();
            List<ServiceEntity> serviceEntityList = gson.fromJson(responseString,
                    new TypeToken<List<ServiceEntity>>() {
                    }.getType());
            for (ServiceEntity serviceEntity : serviceEntityList) {
                // Every entity gets item type 2, the same value initNearData sets on recent
                // entries.
                serviceEntity.setItemType(2);
            }
            hotserviceItems.addAll(serviceEntityList);
            serviceEntityList1.getmServiceNearList().clear();
            serviceEntityList1.getmServiceNearList().addAll(serviceEntityList);
            serviceAdapter.notifyDataSetChanged();
        }
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                // The raw response is cached only after it parses into a list.
                Gson gson = new Gson();
                List<ServiceEntity> serviceEntityList;
                try {
                    serviceEntityList = gson.fromJson(response,
                            new TypeToken<List<ServiceEntity>>() {
                            }.getType());
                } catch (JsonParseException e) {
                    return;
                }
                // Gson returns null for an empty body. In that case the method returns before the
                // cache or the section is touched.
                if (serviceEntityList == null) {
                    return;
                }
                CacheManager.getInstance().saveNewByPageFlag("hotservice", response);
                hotserviceItems.clear();
                for (ServiceEntity serviceEntity : serviceEntityList) {
                    serviceEntity.setItemType(2);
                }
                hotserviceItems.addAll(serviceEntityList);
                serviceEntityList1.getmServiceNearList().clear();
                serviceEntityList1.getmServiceNearList().addAll(serviceEntityList);
                serviceAdapter.notifyDataSetChanged();
            }

            // On failure, the data already shown from the cache stays in place.
            @Override
            public void failure(String err) {
            }
        };
        httpProxy.getHotService(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored recent list each time the fragment resumes, so entries added while
        // it was hidden appear.
        initNearData();
    }

    /**
     * 加载全部服务
     */
    private void loadData() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> hashMap = new HashMap<>();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                // Same order as the hot list: parse through convertData first, then cache.
                Gson gson = new Gson();
                try {
                    // A malformed body makes convertData throw JsonParseException; returning here
                    // skips saving that body to the cache.
                    convertData(response, gson);
                } catch (JsonParseException e) {
                    return;
                }
                CacheManager.getInstance().saveNewByPageFlag("service", response);
            }

            @Override
            public void failure(String err) {

            }
        };
        httpProxy.loadServiceList(hashMap, callback);

    }

    /**
     * Each adapter is refreshed only if it has been set. The page loop calls every entry in
     * fragments without a null check.
     */
    public void notifyDataSetChanged() {
        //更新最近服务数据
        if (nearServiceAdapter != null) {
            nearServiceAdapter.notifyDataSetChanged();
        }
        //更新热门服务数据
        if (hotServiceAdapter != null) {
            hotServiceAdapter.notifyDataSetChanged();
        }
        //更新全部服务数据
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                ServiceFragment_bottom serviceFragment_bottom = fragments.get(i);
                serviceFragment_bottom.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The indicator closes after a fixed 500 ms, whether or not either request has finished.
        main_RecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载完毕后调用
                main_RecyclerView.onRefreshComplete();
            }
        }, 500);
        // Both loads run again. loadHotData reloads its cache before the request; loadData goes
        // straight to the network.
        loadData();
        loadHotData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    //转换服务数据
    private void convertData(String responseString, Gson gson) {
        // Malformed text throws JsonParseException out to the caller; loadData catches it.
        List<ServiceEntity> headerItemList = gson.fromJson(responseString,
                new TypeToken<List<ServiceEntity>>() {
                }.getType());
        // A null result from an empty body leaves the all section with its previous items.
        if (headerItemList == null) {
            return;
        }
        serviceEntityList2.getmServiceNearList().clear();
        serviceEntityList2.getmServiceNearList().addAll(headerItemList);
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * getPageTitle reads columsName at the same position as the page, so both lists must be in the
     * same order and columsName must be at least as long.
     */
    public static class BottomPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<ServiceFragment_bottom> colums;
        private final ArrayList<ServiceEntity> columsName;

        public BottomPagerAdapter(FragmentManager fm, ArrayList<ServiceFragment_bottom> colums, ArrayList<ServiceEntity> columsName) {
            super(fm);
            this.colums = colums;
            this.columsName = columsName;
        }

        @Override
        public Fragment getItem(int position) {
            return colums.get(position);
        }

        @Override
        public int getCount() {
            return colums.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return columsName.get(position).getTitle();
        }

        /**
         * The empty override never calls the superclass, so pages that scroll out of range are not
         * removed and their state is not saved.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }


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


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        ListenerManager.getInstance().setRecentServiceChangeListenner(null);
    }


    static class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View v) {
            // The lookup is skipped for a null view, which leaves tab_item_text null.
            if (v != null) {
                tab_item_text = (TextView) v.findViewById(R.id.tab_item_text);
            }
        }
    }

    @Override
    public void recentServiceChange() {

        // Does nothing unless near pages exist, because the result is delivered only to the first
        // of them.
        if (nearfragment != null && nearfragment.size() > 0) {
            nearserviceItems.clear();
            List<String> list = PreferenceHelper.getList("recentService");
            ArrayList<ServiceEntity> serviceEntities = new ArrayList<>();
            for (String serviceJson : list) {
                ServiceEntity serviceEntity = null;
                try {
                    JSONObject object = new JSONObject(serviceJson);
                    serviceEntity = new ServiceEntity();
                    serviceEntity.setServiceId(object.optString("serviceId"));
                    serviceEntity.setServiceIcon(object.optString("serviceIcon"));
                    serviceEntity.setServiceName(object.optString("serviceName"));
                    serviceEntity.setServiceType(object.optString("serviceType"));
                    serviceEntity.setServiceUrl(object.optString("serviceUrl"));
                    serviceEntity.setItemType(2);
                    serviceEntity.setDate(object.optString("date"));
                    serviceEntities.add(serviceEntity);
                } catch (JSONException e) {
                }
            }
            // Sorted newest first, so index 6 is the seventh most recent entry.
            ListSort(serviceEntities);
            //只保留6个值
            if (serviceEntities.size() > 6) {
                ServiceEntity serviceEntity = serviceEntities.get(6);
                String serviceId = serviceEntity.getServiceId();
                for (String serviceJson : list) {
                    try {
                        JSONObject object = new JSONObject(serviceJson);
                        String oldId = object.optString("serviceId");
                        if (serviceId.equals(oldId)) {
                            // The break right after remove ends the for-each loop before its
                            // iterator advances over the changed list.
                            list.remove(serviceJson);
                            break;
                        }
                    } catch (JSONException e) {
                    }
                }
                PreferenceHelper.setList("recentService", list);
            }
            nearserviceItems.addAll(serviceEntities);
            nearfragment.get(0).notifyNearChanged(nearserviceItems);
        }
    }

    /**
     * Sorts in place, newest date first. Collections.sort is stable, so entries that compare equal
     * keep their stored order.
     */
    private void ListSort(ArrayList<ServiceEntity> serviceEntities) {
        Collections.sort(serviceEntities, new Comparator<ServiceEntity>() {
            @Override
            public int compare(ServiceEntity entity1, ServiceEntity entity2) {
                int result = 0;
                // A new formatter is made on every compare; dates must match the pattern exactly
                // to parse.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date startdate = format.parse(entity1.getDate());
                    Date enddate = format.parse(entity2.getDate());
                    // A later timestamp returns -1 and so sorts ahead of an earlier one.
                    if (startdate.getTime() > enddate.getTime()) {
                        result = -1;
                    } else if (startdate.getTime() < enddate.getTime()) {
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
     * Optionally implemented by the host activity to receive
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
