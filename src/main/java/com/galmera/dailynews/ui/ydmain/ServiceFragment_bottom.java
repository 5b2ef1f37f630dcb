/*
 * Shows a list of service entries in a pull-to-refresh RecyclerView, laid out either as a
 * three-column grid or as a horizontal strip, and reacts to taps on them. newInstance puts the
 * list and the layout style into the arguments bundle, onCreate reads them back, and onViewCreated
 * builds the adapter from that list. A tap opens the service's web page and then records the use
 * in four ways: a tracking tag, two HttpProxy requests and a locally stored list of recent
 * services. notifyNearChanged and notifyDataSetChanged let the host refresh the list; before
 * onViewCreated they only update the field or do nothing.
 */
package com.galmera.dailynews.ui.ydmain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.ServiceBottomAdapter;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment_bottom extends Fragment {

    public static final String SERVICE_LIST = "list";
    private ServiceBottomAdapter adapter;

    /**
     * Kept across view destruction so onCreateView can hand back the same inflated layout instead
     * of inflating it again.
     */
    View rootView;

    CustomViewPager vp;

    int fragmentID;

    ArrayList<MultiItemEntity> serviceItems;

    int type = 1;//默认是1，其他2表示列表样式

    private HttpProxy httpProxy;

    private PullToRefreshRecyclerView recyclerView;

    public ServiceFragment_bottom() {
        super();
    }

    /**
     * The framework recreates fragments through the no-arg constructor, so vp and fragmentID
     * fall back to null and 0 after recreation; the list and type survive, through the arguments
     * bundle.
     */
    @SuppressLint("ValidFragment")
    public ServiceFragment_bottom(CustomViewPager vp, int fragmentID,int type) {
        super();

        this.vp = vp;
        this.fragmentID = fragmentID;
        this.type = type;

    }

    /**
     * Stores the list and type in the arguments bundle, where they outlive recreation; the list is
     * put in as a Serializable, so its items must be serializable when the bundle is saved.
     */
    public static ServiceFragment_bottom newInstance(
            ArrayList<MultiItemEntity> serviceList, CustomViewPager vp, int fragmentID, int type) {
        ServiceFragment_bottom fragment = new ServiceFragment_bottom(vp,fragmentID,type);
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_LIST, serviceList);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serviceItems = (ArrayList<MultiItemEntity>) getArguments().getSerializable(SERVICE_LIST);
            // The field's current value is the fallback, so a bundle without "type" keeps the
            // constructor's value, or 1 for a fragment built through the no-arg constructor.
            type = getArguments().getInt("type", type);
        }

        // Created here, before any view exists, because the item click handler's reporting calls
        // depend on it.
        httpProxy = new HttpProxy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still sit in the container of an earlier view, so it is detached
        // first; adding a View that already has a parent throws IllegalStateException.
        if(rootView != null){
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null){
                parent.removeView(rootView);
            }
        }else {
            rootView = inflater.inflate(R.layout.fragment_service_bottom_list, container,false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the list present at this moment; a later notifyNearChanged replaces both
        // the field and the adapter's data.
        adapter = new ServiceBottomAdapter(serviceItems);
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        // Type 1 places three items per row, so 7 services fill rows of 3, 3 and 1. Any other type
        // gives a single row that scrolls horizontally.
        if(type == 1) {
            recyclerView.getRefreshableView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.getRefreshableView().setLayoutManager(layoutManager);
        }
        recyclerView.getRefreshableView().setAdapter(adapter);
        // Pull-to-refresh is switched off completely: the mode is DISABLED and scrolling during a
        // refresh is blocked, so no gesture here starts a reload.
        recyclerView.setScrollingWhileRefreshingEnabled(false);
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes serviceItems directly, and this matches the adapter's rows
                // because notifyNearChanged swaps both together. Each item must be a
                // ServiceEntity, or the cast throws. The steps run in this order: open the web
                // page, tag the use, post the usage count, record the used service, then save it
                // as recent.
                UiNavigateUtil.startWebActivity(getActivity(), ((ServiceEntity) serviceItems.get(i)).getServiceName(),
                        ((ServiceEntity) serviceItems.get(i)).getServiceUrl(),
                        "5",
                        ((ServiceEntity) serviceItems.get(i)).getServiceId(),
                        ((ServiceEntity)serviceItems.get(i)).getPayUrl());
                //使用服务打tag
                ReportActionUtils.gotoService(((ServiceEntity) serviceItems.get(i)).getServiceName(),
                        ((ServiceEntity) serviceItems.get(i)).getServiceUrl());
                //添加页面打点功能
                sendStaticsToServer(((ServiceEntity) serviceItems.get(i)));
                setUseService(((ServiceEntity) serviceItems.get(i)));
                //存入本地最近的数据
                saveData(((ServiceEntity) serviceItems.get(i)));
            }
        });
    }

    /**
     * Posts the tapped service's id, name, URL and type, with "APP" as usedObj, to the server's
     * usage count. Both callbacks are empty, so the result and any failure are ignored.
     */
    private void sendStaticsToServer(ServiceEntity service) {
        HashMap<String, String> tmp = new HashMap<>();
        tmp.put("coreServiceId", service.getServiceId());
        tmp.put("usedObj", "APP");
        tmp.put("fwstate", service.getServiceName());
        tmp.put("usedUrl", service.getServiceUrl());
        tmp.put("serviceType", service.getServiceType());
        ResponsStringData onArraySuccess = new ResponsStringData() {
            @Override
            public void success(String result) {
            }

            @Override
            public void failure(String failureMsg) {
            }
        };
        httpProxy.addServiceCount(tmp, onArraySuccess);
    }

    /**
     * The userId sent is the logged-in user's id, or else the device IMEI; when neither is
     * available the request carries only coreServiceId. The response is ignored.
     */
    private void setUseService(ServiceEntity service) {
        HashMap<String, String> tmp = new HashMap<>();
        tmp.put("coreServiceId", service.getServiceId());
        if (LoginKeyUtil.isLogin()) {
            tmp.put("userId", LoginKeyUtil.getUserID());
        } else {
            if (!TextUtils.isEmpty(App.getImei()))
                tmp.put("userId", App.getImei());
        }
        ResponsStringData onArraySuccess = new ResponsStringData() {
            @Override
            public void success(String result) {
            }

            @Override
            public void failure(String failureMsg) {
            }
        };
        httpProxy.addUsedService(tmp, onArraySuccess);
    }

    /**
     * Swaps the field and hands the same list to the adapter, which then refreshes.
     */
    public void notifyNearChanged(ArrayList<MultiItemEntity> noticeList) {
        this.serviceItems = noticeList;
        if (adapter != null) {
            adapter.setNewData(noticeList);
        }
    }

    /**
     * Moves the tapped service to the end of the stored "recentService" list. A stored entry with
     * the same serviceId is removed first, and then a fresh JSON entry with the current date is
     * appended. For example, stored ids [A, B, C] and a tap on B give [A, C, B]. ListenerManager's
     * recent-service listeners are notified after the save.
     */
    public void saveData(ServiceEntity noticeEntity) {
        PreferenceHelper.init(App.getInstance());
        List<String> localList = PreferenceHelper.getList("recentService");
        for (String str : localList) {
            JSONObject object = null;
            try {
                object = new JSONObject(str);
                // Only the first match is removed, and the break ends the loop right after the
                // removal, so iteration never continues over the changed list. An entry that is
                // not valid JSON is logged and stays in place.
                if (object.optString("serviceId").equals(noticeEntity.getServiceId())) {
                    localList.remove(str);
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("serviceId", noticeEntity.getServiceId());
            obj.put("serviceName", noticeEntity.getServiceName());
            obj.put("serviceUrl", noticeEntity.getServiceUrl());
            obj.put("serviceType", noticeEntity.getServiceType());
            obj.put("serviceIcon", noticeEntity.getServiceIcon());
            obj.put("date", DateUtil.getCurrent2());
            localList.add(obj.toString());
            // The whole list is written back, so the stored order is the order of last use, oldest
            // first.
            PreferenceHelper.setList("recentService", localList);
            ListenerManager.getInstance().recentServiceChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v,
                                    final ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Redraws the current rows without replacing the data; it does nothing until onViewCreated has
     * created the adapter.
     */
    public void notifyDataSetChanged() {
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
