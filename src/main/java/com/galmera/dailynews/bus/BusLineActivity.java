/*
 * Shows one bus route: a list of its stops with the nearest stop and approaching buses marked,
 * plus the route drawn on a Baidu map. getInstance starts it with the route id, display name and
 * parent name as extras; onCreate reads them, wires the views and starts location. The first
 * location fix builds the forward-direction request URL from the route id and coordinates and
 * calls initData. initData parses the reply, flags the stops and fills BusInfoAdapter and the map.
 * Later loads come from the change and refresh buttons, which read the last location from the map,
 * pick the URL by isReverse, clear the map and restart location before loading.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusLineActivity extends BasicActivity {
    /**
     * False selects the forward route URL. The direction button flips it, and refresh reads it, so
     * a refresh keeps the direction now on screen.
     */
    boolean isReverse;
    private RelativeLayout rl_back, rl_right, rl_map;
    private TextView tv_title, tv_name, tv_remarks, tv_start, tv_end;
    private LinearLayout ll_change, ll_refresh;
    private RecyclerView recycler;
    private BusInfoAdapter adapter;
    private String id, name, parentName;
    private MapView mapView;
    private BaiduMap mBaiduMap;
    private ImageButton img_location, img_zoom;
    private LocationClient mLocationClient;

    /**
     * Starts the screen from any context; the three extra keys must match the ones read back in
     * onCreate.
     */
    public static void getInstance(Context context, String id, String name, String parentName) {
        Intent intent = new Intent(context, BusLineActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("parentName", parentName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_bus);
        setSwipeBackEnable(false); // 关闭滑动返回。
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        parentName = getIntent().getStringExtra("parentName");
        initView();
        // initView must run first because initMap reads the mapView field it assigns.
        initMap();
    }

    /**
     * Sets up the map layer and starts a location client with a one-second scan span. The listener
     * stops the client after its first fix, so each call yields one location update. This runs
     * again on each change or refresh and builds a new client each time.
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //隐藏缩放控件
        mapView.showZoomControls(false);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 百度经纬度坐标
        option.setScanSpan(1000); // 1秒
        mLocationClient.setLocOption(option);
        // 声明定位监听类
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // On its first fix the listener also starts the initial data load; see isFirst.
        mLocationClient.start();
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_remarks = (TextView) findViewById(R.id.tv_remarks);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);

        ll_change = (LinearLayout) findViewById(R.id.ll_change);
        ll_refresh = (LinearLayout) findViewById(R.id.ll_refresh);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        mapView = (MapView) findViewById(R.id.mapView);
        img_location = (ImageButton) findViewById(R.id.img_location);
        img_zoom = (ImageButton) findViewById(R.id.img_zoom);
        rl_map = (RelativeLayout) findViewById(R.id.rl_map);

        // The adapter is attached empty; rows arrive in initData.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BusInfoAdapter(this);
        recycler.setAdapter(adapter);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a progress dialog that initData closes on both success and failure.
                initPopDialog("换向中...");
                // Stays 0,0 when the map has no location data yet, so the request still goes out,
                // with zero coordinates.
                double lat = 0;
                double lng = 0;
                MyLocationData locationData = mBaiduMap.getLocationData();
                if (locationData != null) {
                    lat = locationData.latitude;
                    lng = locationData.longitude;
                }
                String url;
                // Flips the direction and builds the URL for the new one: forward to reverse uses
                // FIND_BUS_INFO_REVERSE, reverse back to forward uses FIND_BUS_INFO. The URL is
                // the base, route id, longitude and latitude joined by slashes.
                if (isReverse) {
                    isReverse = false;
                    url = HttpUrl.FIND_BUS_INFO + id + "/" + lng + "/" + lat;
                } else {
                    isReverse = true;
                    url = HttpUrl.FIND_BUS_INFO_REVERSE + id + "/" + lng + "/" + lat;
                }
                // Old markers and the polyline are removed before the reply draws the route again,
                // and initMap restarts location so the position layer is refreshed. Because
                // isFirst is already set, that restart loads no data, so initData is called
                // directly here.
                mapView.getOverlay().clear();
                mBaiduMap.clear();
                initMap();
                initData(url);
            }
        });

        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopDialog("刷新中...");
                double lat = 0;
                double lng = 0;
                MyLocationData locationData = mBaiduMap.getLocationData();
                if (locationData != null) {
                    lat = locationData.latitude;
                    lng = locationData.longitude;
                }
                String url;
                // Builds the URL for the current direction without flipping isReverse.
                if (isReverse) {
                    url = HttpUrl.FIND_BUS_INFO_REVERSE + id + "/" + lng + "/" + lat;
                } else {
                    url = HttpUrl.FIND_BUS_INFO + id + "/" + lng + "/" + lat;
                }
                mapView.getOverlay().clear();
                mBaiduMap.clear();
                initMap();
                initData(url);
            }
        });

        img_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnBack();
            }
        });

        img_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the stop list between shown and gone.
                if (recycler.getVisibility() == View.VISIBLE) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData(String url) {
        // The title comes from the launch extra, not from the reply.
        tv_title.setText(name);
        new HttpProxy().findNearSite(url, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // The dialog is closed before parsing, so it also closes when parsing throws.
                    cancleDialog();
                    Logger.d("findNearSite", data);
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("code");
                    // The code is read as a string and compared with "200"; any other code leaves
                    // the screen unchanged and shows no message.
                    if ("200".equals(code)) {
                        BusInfoBean busInfoBean = new Gson().fromJson(jsonObject.getString("data"), BusInfoBean.class);
                        if (busInfoBean != null) {
                            tv_name.setText(busInfoBean.getRouteName());
                            tv_remarks.setText(busInfoBean.getFirstSiteName() + " --> " + busInfoBean.getLastSiteName());
                            tv_start.setText(busInfoBean.getFirstTime());
                            tv_end.setText(busInfoBean.getLastTime());
                            adapter.setParentName(parentName);
                            adapter.setNearSiteId(busInfoBean.getNearSiteId());
                            // Old rows are removed so that a reload replaces the list instead of
                            // appending to it.
                            adapter.clearDatas();
                            List<BusInfoBean.BusInfoSitesBean> sites = busInfoBean.getSites();
                            List<BusInfoBean.BusInfoBusesBean> buses = busInfoBean.getBuses();
                            List<BusInfoBean.BusInfoBusesBean> existBuses = new ArrayList<>();
                            // Only buses with a positive time are kept for matching to stops.
                            for (int i = 0; i < buses.size(); i++) {
                                if (buses.get(i).getTime() > 0) {
                                    existBuses.add(buses.get(i));
                                }
                            }
                            // Flags the stop whose id equals nearSiteId; the adapter colours that
                            // stop's dot.
                            for (int i = 0; i < sites.size(); i++) {
                                if (sites.get(i).getId().equals(busInfoBean.getNearSiteId())) {
                                    sites.get(i).setLocation(true);
                                }
                            }
                            // A stop gets a bus when a kept bus's lastSiteId equals the stop's id;
                            // if two buses share one lastSiteId, the later bus in the list
                            // overwrites the earlier one.
                            for (int i = 0; i < sites.size(); i++) {
                                for (int j = 0; j < existBuses.size(); j++) {
                                    if (sites.get(i).getId().equals(existBuses.get(j).getLastSiteId())) {
                                        sites.get(i).setBus(true);
                                        sites.get(i).setBusBean(existBuses.get(j));
                                    }
                                }
                            }
                            // The cast relies on Gson creating an ArrayList for a List field,
                            // which is its default.
                            adapter.addDatas((ArrayList<BusInfoBean.BusInfoSitesBean>) sites);
                            // Draws the route from the same site list that fills the rows.
                            polyLine(busInfoBean.getSites());
                        }
                    }
                } catch (Exception e) {
                    // Any parse error or missing field is only logged; whatever the screen held at
                    // that point stays.
                    Logger.e("findNearSite_e", e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                // On failure only the dialog closes; the screen keeps its previous content.
                cancleDialog();
            }
        });
    }

    /**
     * 百度地图定位
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Handles one fix. Stopping the client at once turns the periodic scan into a single
         * update, and the location layer and camera are set before the first-load check.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //停止定位。
            mLocationClient.stop();
            //获取纬度信息
            double latitude = bdLocation.getLatitude();
            //获取经度信息
            double longitude = bdLocation.getLongitude();
            //构造地图当前显示的经度和纬度
            LatLng latLng = new LatLng(latitude, longitude);

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            //设置定位图层,显示
            mBaiduMap.setMyLocationData(locData);
            //地图向定位转动
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // isFirst starts false, so only the first fix of the activity loads data, using the
            // forward URL; fixes from later initMap calls only move the map.
            if (!isFirst) {
                isFirst = true;
                String url = HttpUrl.FIND_BUS_INFO + id + "/" + longitude + "/" + latitude;
                initData(url);
            }
        }
    }

    /**
     * Set by the first location fix and never reset.
     */
    private boolean isFirst;

    /**
     * Draws the route: each site becomes a polyline point in list order, with a start marker on
     * the first site and a stop marker on the last. A list with one site gets both markers on the
     * same point.
     */
    public void polyLine(List<BusInfoBean.BusInfoSitesBean> sites) {
        List<LatLng> polyLineList = new ArrayList<>();
        for (int i = 0; i < sites.size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(sites.get(i).getLatitude()), Double.valueOf(sites.get(i).getLongitude()));
            polyLineList.add(latLng);
            if (i == 0) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_bus_map_start);
                //mark设置
                OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
                mBaiduMap.addOverlay(option);
            }
            if (i == sites.size() - 1) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_bus_map_stop);
                //mark设置
                OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
                mBaiduMap.addOverlay(option);
            }
        }
        // The polyline is added after the loop, once all points have been collected.
        OverlayOptions option = new PolylineOptions().width(10).color(0xAA00BFFF).points(polyLineList);
        mBaiduMap.addOverlay(option);
    }

    /**
     * Moves the camera back to the last known location; it does nothing before the first fix.
     */
    public void turnBack() {
        MyLocationData locationData = mBaiduMap.getLocationData();
        if (locationData != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(locationData.latitude, locationData.longitude));
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            mBaiduMap.clear();
        }
    }
}
