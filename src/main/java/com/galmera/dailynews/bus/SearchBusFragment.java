/*
 * Shows a Baidu map centred on the user's position, with a list below it of bus routes near that
 * position or at one given station. onViewCreated binds the views and then starts the location
 * client. The listener accepts the first GPS, network or offline fix, stops the client, centres
 * the map and calls initData with the coordinates. initData picks its request from the fragment
 * arguments: with both a site id and a site name it asks for routes at that station, otherwise for
 * stations within 1000 metres. The locate button repeats the centring and loading from the
 * location stored on the map.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 查公交
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchBusFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchBusFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * mParam1 is passed on as the title of the search screen. mParam2 and mParam3 are used as a
     * site id and a site name, and when both are non-empty the fragment works in single-station
     * mode.
     */
    private String mParam1,mParam2,mParam3;
    private LinearLayout ll_search;//搜索栏属性
    private TextView tv_search;//搜索框
    private TextView tv_nearby;//附近公交
    private MapView map_bus;//定位地图
    private ImageButton img_location;//定位按钮
    private RecyclerView list_bus;//附近公交列表
    private NearbyBusAdapter adapter;

    private OnFragmentInteractionListener mListener;
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    /**
     * URL of the last request, rebuilt on every initData call.
     */
    private String url;

    public SearchBusFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment SearchBusFragment.
     */
    public static SearchBusFragment newInstance(String param1, String param2,String param3) {
        // The arguments go in a Bundle so they survive when the system recreates the fragment;
        // onCreate reads them back.
        SearchBusFragment fragment = new SearchBusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three params stay null, which puts the fragment in nearby mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_bus, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initMap reads map_bus, which initView assigns.
        initView(view);
        initMap();
    }

    private void initMap() {
        mBaiduMap = map_bus.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Turns on the my-location layer that the listener feeds with setMyLocationData and that
        // turnBack reads back.
        mBaiduMap.setMyLocationEnabled(true);

        map_bus.showZoomControls(false);
        //创建定位客户端
        mLocationClient = new LocationClient(getActivity());
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        //设置GPS
        option.setOpenGps(true);
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置定位时间间隔
        option.setScanSpan(1000);
        //给客户端设置定位参数
        mLocationClient.setLocOption(option);
        //给客户端注册定位监听
        MyLocationListener listener = new MyLocationListener();
        // The listener stops the client after its first accepted fix, so the 1000 ms scan interval
        // only matters until a usable fix arrives.
        mLocationClient.registerLocationListener(listener);
        //开启定位
        mLocationClient.start();
    }

    private void initView(View view) {
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_nearby = (TextView) view.findViewById(R.id.tv_nearby);
        map_bus = (MapView) view.findViewById(R.id.map_bus);
        img_location = (ImageButton) view.findViewById(R.id.img_location);
        list_bus = (RecyclerView) view.findViewById(R.id.list_bus);

        adapter = new NearbyBusAdapter(getActivity());
        list_bus.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_bus.setAdapter(adapter);
        // Route taps open the route-detail screen with the route's id and name and the site id
        // supplied by the adapter.
        adapter.setListener(new NearbyBusAdapter.OnChildClickListener() {
            @Override
            public void OnChildClick(NearbyBusBean.RouteVosBean routeVosBean,String siteId) {
                BusLineActivity.getInstance(getActivity(),routeVosBean.getId(),routeVosBean.getRouteName(),siteId);
            }
        });
        img_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnBack();
            }
        });

        // The search bar and its text both open the keyword search screen, titled with mParam1.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBusActivity.getInstance(getActivity(),mParam1);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBusActivity.getInstance(getActivity(),mParam1);
            }
        });
        // In single-station mode the search bar and the nearby label are hidden; otherwise both
        // are shown.
        if(!StringUtils.isEmpty(mParam2)&&!StringUtils.isEmpty(mParam3)){
            ll_search.setVisibility(View.GONE);
            tv_nearby.setVisibility(View.GONE);
        }else{
            ll_search.setVisibility(View.VISIBLE);
            tv_nearby.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes longitude before latitude. Both branches use a fixed radius of 1000 metres, and the
     * station branch also sends mParam2 as siteId.
     */
    private void initData(double longitude,double latitude) {
        if(!StringUtils.isEmpty(mParam2)&&!StringUtils.isEmpty(mParam3)){
            url = HttpUrl.FIND_BUS_POINT + "?longitude=" + longitude +
                    "&latitude=" + latitude + "&meter=" + 1000 + "&siteId=" +  mParam2;

            new HttpProxy().findNearSite(url, new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        Logger.d("findNearSite",response);
                        JSONObject obj = new JSONObject(response);
                        String code = obj.getString("code");
                        if ("200".equals(code)) {
                            // The station endpoint returns a bare list of routes. It is wrapped in
                            // one NearbyBusBean, with mParam3 as the station name, so the adapter
                            // gets the same list of NearbyBusBean as in the nearby branch.
                            ArrayList<NearbyBusBean.RouteVosBean> datas = new Gson().fromJson(obj.getString("data"), new TypeToken<ArrayList<NearbyBusBean.RouteVosBean>>() {}.getType());
                            // The adapter is cleared only when new data is at hand. An empty list,
                            // a non-200 code or a parse error leaves the earlier entries in place.
                            if(datas!=null&&datas.size()>0){
                                adapter.clearDatas();
                                ArrayList<NearbyBusBean> nearList = new ArrayList<>();

                                NearbyBusBean nearbyBusBean = new NearbyBusBean();
                                nearbyBusBean.setRouteVos(datas);
                                nearbyBusBean.setSiteName(mParam3);
                                nearList.add(nearbyBusBean);

                                adapter.addDatas(nearList);
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("findNearSite_e",e.getMessage());
                    }
                }

                @Override
                public void failure(String error) {
                }
            });
        }else{
            url = HttpUrl.FIND_NEARBY_SITE + "?longitude=" + longitude +
                    "&latitude=" + latitude + "&meter=" + 1000;

            new HttpProxy().findNearSite(url, new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        Logger.d("findNearSite",response);
                        JSONObject obj = new JSONObject(response);
                        String code = obj.getString("code");
                        if ("200".equals(code)) {
                            // Here the data field is already a list of stations, each carrying its
                            // routes, and it goes to the adapter unchanged.
                            ArrayList<NearbyBusBean> datas = new Gson().fromJson(obj.getString("data"), new TypeToken<ArrayList<NearbyBusBean>>() {}.getType());
                            if(datas!=null&&datas.size()>0){
                                adapter.clearDatas();
                                adapter.addDatas(datas);
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("findNearSite_e",e.getMessage());
                    }
                }
                @Override
                public void failure(String error) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView receives the host's lifecycle calls only through these forwards.
        map_bus.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_bus.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates in case no fix was ever accepted, then releases the map view.
        mLocationClient.stop();
        map_bus.onDestroy();
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing unless the host activity implements OnFragmentInteractionListener.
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

    public void turnBack() {
        MyLocationData data= mBaiduMap.getLocationData();
        // If the map holds no location data, the tap does nothing.
        if (data!=null){
            LatLng latLng = new LatLng(data.latitude, data.longitude);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(update);
            // Clears the map overlays, then reloads the list for the stored position.
            mBaiduMap.clear();
            LatLng point = new LatLng(data.latitude, data.longitude);
            initData(point.longitude,point.latitude);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Optional callback through which the hosting activity receives
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location maps to type 0, which matches none of the accepted types, so it is
            // dropped like any other failed fix.
            int locType = location == null ? 0 : location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            //获取纬度信息
            mLocationClient.stop();
            // The client is stopped before the work below, so the map is centred and the list
            // loaded once per start rather than every second.
            double latitude =  location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            //设置地图中心点以及缩放级别
            LatLng latLng = new LatLng(latitude, longitude);
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())// 设置定位数据的精度信息，单位：米
                    .latitude(location.getLatitude())  // 设置定位数据的纬度
                    .longitude(location.getLongitude()) // 设置定位数据的经度
                    .build();
            // Storing the fix on the map draws the location marker and lets turnBack reuse the
            // position later.
            mBaiduMap.setMyLocationData(locData);
            //以动画的方式更新位置
            MapStatus.Builder builder = new MapStatus.Builder();
            //MapStatus.Builder：地图状态构造器
            //设置构造状态中的屏幕中心点位置
            builder.target(latLng)
                    //设置地图的缩放级别
                    .zoom(18);
            //地图放大缩小是以动画的方式进行
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Loads the list for this fix; the arguments go longitude first, as initData expects.
            initData(longitude,latitude);
        }
    }
}
