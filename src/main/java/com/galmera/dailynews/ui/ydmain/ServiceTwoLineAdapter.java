/*
 * Binds a multi-type list of ServiceBean rows, each holding nested RecyclerViews of services, and
 * turns a tap on any nested service into a page launch plus usage bookkeeping. convert chooses a
 * fill method by item type. The fill methods build fresh nested adapters on every bind. Every
 * click handler runs the same chain on the tapped ServiceEntity: startWebActivity,
 * ReportActionUtils.gotoService, sendStaticsToServer, setUseService and saveData. The two network
 * calls share one lazily created HttpProxy. saveData keeps a deduplicated "recentService" list in
 * preferences and then notifies ListenerManager.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.util.ReportActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTwoLineAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Used as the Context for every layout manager and cast to FragmentActivity in each click
     * handler, so setActivity must supply a FragmentActivity before the first bind or click.
     */
    private Activity activity;
    Fragment fragment;
    /**
     * Created on first use by setUseService or sendStaticsToServer and reused for later calls.
     */
    HttpProxy httpProxy;


    public ServiceTwoLineAdapter(ArrayList<HomeMultiItemEntity> data) {
        super(data);
        // Types 0 and 2 inflate the same layout and differ only in how fillItem0 fills its second
        // grid.
        addItemType(0, R.layout.item_sevice_recommend);
        addItemType(1, R.layout.item_service_all_type);
        addItemType(2, R.layout.item_sevice_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Every item is cast to ServiceBean, and a type other than 0, 1 or 2 binds nothing.
        switch (item.getItemType()) {
            case 0:
                // 找附近
                fillItem0(helper, (ServiceBean) item, 0);
                break;
            case 1:
                // 全部分类
                fillItem1(helper, (ServiceBean) item);
                break;
            case 2:
                // 医院医保
                fillItem0(helper, (ServiceBean) item, 2);
                break;
        }
    }

    /**
     * Fills two nested lists: a horizontal row from the near list and a grid from the host list.
     * Any type other than 0 falls to the 2-column MedicalServiceAdapter branch, which convert
     * reaches only with 2. Because new adapters and listeners are attached on each bind, a
     * recycled row always reflects the ServiceBean it was bound to last.
     */
    private void fillItem0(BaseViewHolder helper, final ServiceBean item, int type) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.id_recycler_1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // This adapter is built with item.getmServiceNearList(), and clicks index it by the row
        // position.
        final NearServiceAdapter adapter = new NearServiceAdapter(item.getmServiceNearList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NearServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The steps run in a fixed order: open the page, report the action, post the usage
                // count, record recent use on the server, then save locally. A failure in an
                // earlier synchronous step would skip the later ones.
                UiNavigateUtil.startWebActivity((FragmentActivity) activity,
                        item.getmServiceNearList().get(position).getServiceName(),
                        item.getmServiceNearList().get(position).getServiceUrl(), "5", item.getmServiceNearList().get(position).getServiceId(), item.getmServiceNearList().get(position).getPayUrl());
                ReportActionUtils.gotoService(item.getmServiceNearList().get(position).getServiceName(), item.getmServiceNearList().get(position).getServiceUrl());
                sendStaticsToServer(item.getmServiceNearList().get(position));
                setUseService(item.getmServiceNearList().get(position));
                saveData(item.getmServiceNearList().get(position));
            }
        });
        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.id_recycler_2);
        // Type 0 yields a 3-column HostServiceAdapter grid. The else branch yields a 2-column
        // MedicalServiceAdapter grid over the same host list.
        if (type == 0) {
            recyclerView2.setLayoutManager(new GridLayoutManager(activity, 3));
            // Built with item.getmServiceHostList(), and clicks read it at the clicked
            // position.
            final HostServiceAdapter adapter2 = new HostServiceAdapter(item.getmServiceHostList());
            recyclerView2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new HostServiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    UiNavigateUtil.startWebActivity((FragmentActivity) activity,
                            item.getmServiceHostList().get(position).getServiceName(),
                            item.getmServiceHostList().get(position).getServiceUrl(), "5", item.getmServiceHostList().get(position).getServiceId(), item.getmServiceHostList().get(position).getPayUrl());
                    ReportActionUtils.gotoService(item.getmServiceHostList().get(position).getServiceName(), item.getmServiceHostList().get(position).getServiceUrl());
                    sendStaticsToServer(item.getmServiceHostList().get(position));
                    setUseService(item.getmServiceHostList().get(position));
                    saveData(item.getmServiceHostList().get(position));
                }
            });
        } else {
            recyclerView2.setLayoutManager(new GridLayoutManager(activity, 2));
            // Like the type 0 branch, this grid is given the host list directly.
            final MedicalServiceAdapter adapter2 = new MedicalServiceAdapter(item.getmServiceHostList());
            recyclerView2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new MedicalServiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    UiNavigateUtil.startWebActivity((FragmentActivity) activity,
                            item.getmServiceHostList().get(position).getServiceName(),
                            item.getmServiceHostList().get(position).getServiceUrl(), "5", item.getmServiceHostList().get(position).getServiceId(), item.getmServiceHostList().get(position).getPayUrl());
                    ReportActionUtils.gotoService(item.getmServiceHostList().get(position).getServiceName(), item.getmServiceHostList().get(position).getServiceUrl());
                    sendStaticsToServer(item.getmServiceHostList().get(position));
                    setUseService(item.getmServiceHostList().get(position));
                    saveData(item.getmServiceHostList().get(position));
                }
            });
        }
    }

    /**
     * The all-categories row has only one nested grid, a 3-column HostServiceAdapter over the host
     * list. Its clicks run the same five-step chain as fillItem0.
     */
    private void fillItem1(BaseViewHolder helper, final ServiceBean item) {
        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.id_recycler_view);
        recyclerView2.setLayoutManager(new GridLayoutManager(activity, 3));
        final HostServiceAdapter adapter2 = new HostServiceAdapter(item.getmServiceHostList());
        recyclerView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new HostServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UiNavigateUtil.startWebActivity((FragmentActivity) activity,
                        item.getmServiceHostList().get(position).getServiceName(),
                        item.getmServiceHostList().get(position).getServiceUrl(), "5", item.getmServiceHostList().get(position).getServiceId(), item.getmServiceHostList().get(position).getPayUrl());
                ReportActionUtils.gotoService(item.getmServiceHostList().get(position).getServiceName(), item.getmServiceHostList().get(position).getServiceUrl());
                // 统计
                sendStaticsToServer(item.getmServiceHostList().get(position));
                setUseService(item.getmServiceHostList().get(position));
                saveData(item.getmServiceHostList().get(position));
            }
        });
    }

    /**
     * 设置最近使用
     *
     * @param entity
     */
    private void setUseService(ServiceEntity entity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        // Sends coreServiceId always, and userId only when one is available.
        HashMap<String, String> args = new HashMap<>();
        args.put("coreServiceId", entity.getServiceId());
        // Prefers the logged-in user ID. When there is no login it falls back to the device IMEI,
        // and it omits userId entirely when the IMEI is empty.
        if (LoginKeyUtil.isLogin()) {
            args.put("userId", LoginKeyUtil.getUserID());
        } else if (!TextUtils.isEmpty(App.getImei())) {
            args.put("userId", App.getImei());
        }
        // Both callbacks are empty, so the response and any error are ignored and nothing in the
        // UI depends on this request.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String responseBody) {
            }

            @Override
            public void failure(String error) {
            }
        };

        httpProxy.addUsedService(args, callback);
    }

    /**
     * Posts a usage count for the tapped service through addServiceCount. The service name goes
     * under the "fwstate" key and usedObj is fixed to "APP".
     */
    private void sendStaticsToServer(ServiceEntity entity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        HashMap<String, String> args = new HashMap<>();
        args.put("coreServiceId", entity.getServiceId());
        args.put("usedObj", "APP");
        args.put("fwstate", entity.getServiceName());
        args.put("usedUrl", entity.getServiceUrl());
        args.put("serviceType", entity.getServiceType());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String responseBody) {
            }

            @Override
            public void failure(String error) {
            }
        };

        httpProxy.addServiceCount(args, callback);
    }

    /**
     * Moves the tapped service to the end of the "recentService" preference list. Each entry is a
     * JSON string, and an existing entry with the same serviceId is dropped first, so a service
     * appears at most once after a save.
     */
    public void saveData(ServiceEntity entity) {
        // Initialized with the application instance on every call before the list is read or
        // written.
        PreferenceHelper.init(App.getInstance());
        List<String> list = PreferenceHelper.getList("recentService");
        Iterator<String> sListIterator = list.iterator();
        // Only the first entry whose serviceId matches is removed.
        while (sListIterator.hasNext()) {
            {
                String e = sListIterator.next();
                try {
                    JSONObject jsonObject = new JSONObject(e);
                    if (jsonObject.optString("serviceId").equals(entity.getServiceId())) {
                        // The break right after list.remove matters: the iterator is never
                        // advanced again after the list has been modified.
                        list.remove(e);
                        break;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceId", entity.getServiceId());
            jsonObject.put("serviceName", entity.getServiceName());
            jsonObject.put("serviceUrl", entity.getServiceUrl());
            jsonObject.put("serviceType", entity.getServiceType());
            jsonObject.put("serviceIcon", entity.getServiceIcon());
            jsonObject.put("date", DateUtil.getCurrent2());
            // Example: with stored ids [a, b, c], tapping b removes b and appends a fresh b with
            // the current date, giving [a, c, b], so the newest use is last.
            list.add(jsonObject.toString());
            PreferenceHelper.setList("recentService", list);
            // Listeners are told only after setList has stored the updated list, and only if every
            // put succeeded.
            ListenerManager.getInstance().recentServiceChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before binding or clicks, because the layout managers and click casts read
     * this field.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
