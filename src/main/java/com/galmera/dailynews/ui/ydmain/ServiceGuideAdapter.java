/*
 * Multi-type RecyclerView adapter that binds two kinds of row, each holding its own horizontal
 * RecyclerView backed by a new NearServiceAdapter. The host passes in its activity and fragment
 * through setters, and the activity is the context given to the nested layout managers, so
 * setActivity belongs before the first bind. The class also holds helpers that post a service's
 * use to the server through an HttpProxy created on first use. A further helper keeps the
 * recent-services list in preferences, mirroring the steps ServiceFragment_bottom runs on a tap.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceGuideBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceGuideAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    private Activity activity;
    Fragment fragment;

    ServiceFragment.ViewHolder holder;

    /**
     * Type 0 rows use the near-list layout and type 1 rows use the hot layout.
     */
    public ServiceGuideAdapter(ArrayList<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_service_all_nearlist);
        addItemType(1, R.layout.item_service_all_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Rows of types 0 and 1 must be ServiceGuideBean.ServiceEntity instances, or the cast
        // throws ClassCastException; any other type matches no case and nothing is bound.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper,(ServiceGuideBean.ServiceEntity)item);
                break;
            case 1:
                fillItem1(helper, (ServiceGuideBean.ServiceEntity)item);
                break;
        }
    }

    /**
     * Each bind builds a new horizontal layout manager and a new NearServiceAdapter for the nested
     * list, so a recycled row drops whatever adapter it showed before.
     */
    private void fillItem0(BaseViewHolder helper, ServiceGuideBean.ServiceEntity item) {
        RecyclerView recyclerView0 = helper.getView(R.id.id_recycler_view);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(activity);
        layoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView0.setLayoutManager(layoutManager0);
        NearServiceAdapter nearAdapter = new NearServiceAdapter(null);
        recyclerView0.setAdapter(nearAdapter);
        nearAdapter.setOnItemClickListener(new NearServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

            }
        });
    }

    /**
     * Works the same way as fillItem0 but targets the nested list with id id_recycler_view_hot_2
     * in the hot layout.
     */
    private void fillItem1(BaseViewHolder helper, ServiceGuideBean.ServiceEntity item) {
        RecyclerView recyclerView1 = helper.getView(R.id.id_recycler_view_hot_2);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(layoutManager1);
        NearServiceAdapter hotAdapter = new NearServiceAdapter(null);
        recyclerView1.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new NearServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

            }
        });
    }

    /**
     * Created on first use by either reporting helper and then shared by both.
     */
    HttpProxy httpProxy;
    /**
     * userId is the logged-in user's id, or else the device IMEI when that is not empty; otherwise
     * only coreServiceId is sent. The empty callbacks discard the response.
     */
    private void setUseService(ServiceEntity service) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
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
     * Posts the service id, name, URL and type, with usedObj "APP", to the server's usage count
     * and ignores the result.
     */
    private void sendStaticsToServer(ServiceEntity service) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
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
     * Reorders the stored "recentService" list so this service comes last. The first entry with
     * the same serviceId is removed, and then a new JSON entry stamped with DateUtil.getCurrent2
     * is appended. For example, [A, B] plus a tap on A gives [B, A], and a new C gives [A, B, C].
     * Entries that cannot be parsed are logged and kept, and listeners receive
     * recentServiceChanged after the save.
     */
    public void saveData(ServiceEntity noticeEntity) {
        PreferenceHelper.init(App.getInstance());
        List<String> localList = PreferenceHelper.getList("recentService");
        for (String str : localList) {
            JSONObject object = null;
            try {
                object = new JSONObject(str);
                if (object.optString("serviceId").equals(noticeEntity.getServiceId())) {
                    // The break ends iteration immediately after the removal, so the loop never
                    // steps over the list it just changed.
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
            PreferenceHelper.setList("recentService", localList);
            ListenerManager.getInstance().recentServiceChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the context used by the nested layout managers that are built during binding.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
