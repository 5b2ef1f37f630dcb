/*
 * Shows a pull-to-refresh vertical list of service categories fetched from the server, and opens a
 * service when one of its items is clicked. onViewCreated creates the HTTP proxy and the datas
 * list and wires the adapter. initData then turns the spinner on and requests the categories, and
 * the success callback appends them and refreshes the adapter. A refresh clears datas and repeats
 * that request. A click logs the visit, navigates through a special-service intent or a web page,
 * then reports a click count and a used-service record to the server.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewConvenienceBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewConvenienceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private HttpProxy httpProxy;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private NewConvenienceAdapter adapter;
    /**
     * Backing list for the adapter: created in onViewCreated, appended to by the load callbacks
     * and cleared on refresh, so it is null before onViewCreated runs.
     */
    private List<NewConvenienceBean> datas;

    private OnFragmentInteractionListener mListener;

    public NewConvenienceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewConvenienceFragment.
     */
    public static NewConvenienceFragment newInstance(String param1, String param2) {
        NewConvenienceFragment fragment = new NewConvenienceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; with the bare
        // constructor both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_convenience, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both must exist before initView and initData, since the adapter is handed datas and the
        // first request goes through httpProxy.
        httpProxy = new HttpProxy();
        datas = new ArrayList<>();

        initView(view);
        initData();
    }

    private void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);

        // Places the spinner's end position 24dp below the top; applyDimension converts dp to
        // pixels for this screen, e.g. 72px at density 3.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
        adapter = new NewConvenienceAdapter(getActivity());
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewConvenienceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ServiceEntity serviceEntity) {
                //保存用户访问行为日志
                SaveLogsPresenter.getInstance().saveUserLogs(serviceEntity.getServiceId(), "click");
                // When this returns true the service was handled as a special case; only otherwise
                // is the service url, with the common query parameters appended, opened in the web
                // activity.
                boolean specialService = UiNavigateUtil.getServiceNameIntent(getActivity(), serviceEntity.getLocationUrl(),
                        serviceEntity.getServiceId(), serviceEntity.getLocationUrl(), "", "", "");
                if (!specialService) {
                    UiNavigateUtil.startWebActivity(getActivity(), serviceEntity.getServiceName(),
                            addParams(serviceEntity.getServiceUrl()), "5", serviceEntity.getServiceId(),
                            serviceEntity.getPayUrl());
                }

                // Both server reports run after navigation whichever branch was taken, and neither
                // response is acted on.
                sendStaticsToServer(serviceEntity);
                setUseService(serviceEntity);
            }
        });
    }

    private void initData() {
        // The spinner is switched off again by whichever callback, success or failure, answers
        // findHotService.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        findHotService();
    }

    /**
     * 查询最近使用
     */
    private void findNearService() {
        // Reads the response as a bare JSON array of services and, if it is non-empty, wraps them
        // in one bean titled as recently used, inserted at index 0 so it sits above any categories
        // already in datas.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                Logger.e("initNearData", "-----111--------" + response);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try {
                    List<ServiceEntity> entityList = new Gson().fromJson(response, new TypeToken<List<ServiceEntity>>() {
                    }.getType());
                    if (entityList != null && entityList.size() > 0) {
                        NewConvenienceBean bean = new NewConvenienceBean();
                        bean.setServiceType("最近使用");
                        NewConvenienceBean.ListServiceEntity listServiceEntity = new NewConvenienceBean.ListServiceEntity();
                        listServiceEntity.setServices2(entityList);
                        bean.setServiceTypeList(listServiceEntity);
                        datas.add(0, bean);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        };
        httpProxy.getUsedService(callback);
    }

    /**
     * 查询全部分类服务
     */
    private void findHotService() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                try {
                    // Expects an envelope whose status is 200 and whose data field holds the
                    // category array; any other status leaves datas unchanged but still refreshes
                    // the adapter.
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("status"))) {
                        String servicetypes = object.getString("data");
                        List<NewConvenienceBean> entityList = new Gson().fromJson(servicetypes, new TypeToken<List<NewConvenienceBean>>() {
                        }.getType());
                        if (entityList != null && entityList.size() > 0) {
                            // Appended rather than replaced; onRefresh clears datas first, so a
                            // reload does not duplicate categories.
                            datas.addAll(entityList);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Parse failures, including a missing status or data key, are only logged and
                    // the list keeps what it had.
                    Logger.e("Exception", e.getMessage());
                }
            }

            @Override
            public void failure(String response) {
                // On failure only the spinner stops; datas keeps what it held, which after a
                // refresh is empty.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        };
        httpProxy.getNewServiceType(callback);
    }

    /**
     * @param info 常用服务
     */
    private void setUseService(final ServiceEntity info) {

        // Guards against httpProxy not having been created yet.
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("coreServiceId", info.getServiceId());
        // Logged-in users are identified by their user ID, others by the device IMEI; when neither
        // is available the request goes out without userId.
        if (LoginKeyUtil.isLogin()) {
            params.put("userId", LoginKeyUtil.getUserID());
        } else {
            if (!TextUtils.isEmpty(App.getImei())) {
                params.put("userId", App.getImei());
            }
        }

        // Empty callbacks: the outcome of recording the used service is not acted on.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.addUsedService(params, callback);
    }

    /**
     * 记录常用服务点击量
     */
    private void sendStaticsToServer(ServiceEntity serviceEntity) {
        if (httpProxy == null) {
            httpProxy = new HttpProxy();
        }
        // usedObj is fixed to APP and fwstate carries the service name, sent with the service's
        // url and type.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreServiceId", serviceEntity.getServiceId());
        params.put("usedObj", "APP");
        params.put("fwstate", serviceEntity.getServiceName());
        params.put("usedUrl", serviceEntity.getServiceUrl());
        params.put("serviceType", serviceEntity.getServiceType());

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.addServiceCount(params, callback);
    }

    /**
     * Appends the app's common query parameters to the given service url.
     */
    private String addParams(String actionUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(actionUrl);
        if (!StringUtils.isEmpty(actionUrl)) {
            if (actionUrl.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
        }
        sb.append("open=app");
        sb.append("&");
        sb.append("userId=");
        sb.append(LoginKeyUtil.getBizUserId());
        sb.append("&");
        sb.append("version=");
        sb.append(VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()));
        sb.append("&");
        // columId and contentId are always sent with empty values.
        sb.append("columId=");
        sb.append("");
        sb.append("&");
        sb.append("deviceType=1");
        sb.append("&");
        sb.append("contentId=");
        sb.append("");
        sb.append("&");
        sb.append("longitude=");
        sb.append(String.valueOf(LocationUtils.longitudeValue));//经度
        sb.append("&");
        sb.append("latitude=");
        sb.append(String.valueOf(LocationUtils.latitudeValue));//纬度
        sb.append("&");
        sb.append("userType=");
        // userType falls back to 0 when the login user type is empty.
        sb.append(StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType());
        sb.append("&");
        sb.append("nickname=");
        sb.append(LoginKeyUtil.getUserName());
        sb.append("&");
        sb.append("userPhone=");
        sb.append(LoginKeyUtil.getUserMobile());
        sb.append("&");
        sb.append("centerId=");
        sb.append(HttpRequest.getCenterId());
        sb.append("&");
        sb.append("areaId=");
        sb.append(HttpRequest.getAreaId());//公参
        sb.append("&");
        sb.append("paramJson=");
        sb.append(HttpRequest.getParamJson());//公参
        Log.e("serverUrl", sb.toString());
        return sb.toString();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used as the listener only if it implements the interface; otherwise
        // mListener stays null and onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the activity it has left.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // With no network the current list is kept and the spinner is stopped.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // Clearing and notifying before reloading empties the visible list while the new
            // categories are fetched.
            datas.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    /**
     * Optionally implemented by the hosting activity to receive interactions
     * from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
