/*
 * Shows one organization task, loaded by the id passed in the ID extra, and places its location on
 * a Baidu map. onCreate finds the views, starts the map and location client, reads the id and then
 * loads the detail. The response fills the text views and builds one image view per
 * comma-separated image URL. When coordinates are present, it also centers the map, adds a marker
 * and shows an info window. The info window's button passes the task's location text to goToMap,
 * which opens Baidu Maps or Amap if either is installed. Lifecycle calls are forwarded to the
 * MapView, and onDestroy stops the location client started in initBaiduMap.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.OrganizationTaskBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OrganizationTaskDetailActivity extends AppCompatActivity {
    private TextView toolbarTitle;
    private TextView taskTitle;
    private TextView taskStartTime;
    private TextView taskEndTime;
    private TextView taskName;
    private TextView taskAddress;
    private TextView taskContent;
    private LinearLayout imageLayout;
    /**
     * Task id read from the ID extra and sent unchanged to the detail request; it is null if the
     * extra is absent.
     */
    private String id;
    private HttpProxy httpProxy;
    private Gson gson;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    //声明LocationClient类
    private LocationClient mLocationClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_task_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        taskTitle = (TextView) findViewById(R.id.organization_task_title);
        taskStartTime = (TextView) findViewById(R.id.organization_task_start_time);
        taskEndTime = (TextView) findViewById(R.id.organization_task_end_time);
        taskName = (TextView) findViewById(R.id.organization_task_team);
        taskAddress = (TextView) findViewById(R.id.organization_task_address);
        taskContent = (TextView) findViewById(R.id.organization_task_content);
        mMapView = (MapView) findViewById(R.id.mMapView);
        imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
        // initBaiduMap needs mMapView found above. initData must run before loadData because it
        // sets id and httpProxy.
        initBaiduMap();
        initData();
        loadData(id);
    }

    private void initData(){
        id = getIntent().getStringExtra("ID");
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    private void initBaiduMap(){
        //获取地图控件引用
        mBaiduMap = mMapView.getMap();

        // 开启地图的定位图层
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a location every 1000 ms. The client keeps running until onDestroy stops it.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * The response is a wrapper whose status must be 200. Its data member holds a single task in
     * the same shape as one list item and is parsed with Gson. Any other status shows the server's
     * message as a toast.
     */
    private void loadData(String id){
        httpProxy.findOrganizationTaskDetail(id,new ResponsStringData(){
            @Override
            public void success(String data) {
                // The catch below turns any failure in this block into a toast of the exception
                // message, including malformed JSON or a coordinate that parseDouble rejects.
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    if(200 == jsonObject.getInt("status")){
                        String result = jsonObject.getString("data");
                        OrganizationTaskBean.DataBean.ListBean bean = gson.fromJson(result,new TypeToken<OrganizationTaskBean.DataBean.ListBean>(){}.getType());
                        if(bean != null){
                            toolbarTitle.setText(bean.getTitle());
                            taskTitle.setText(bean.getTitle());
                            taskStartTime.setText(bean.getStartDate());
                            taskEndTime.setText(bean.getEndDate());
                            taskName.setText(bean.getCoreVolunteerTeamName());
                            taskAddress.setText(bean.getEventLocation());
                            taskContent.setText(bean.getEventContent());
                            if(StringUtils.isEmpty(bean.getImgUrl())){
                                imageLayout.setVisibility(View.GONE);
                            }else{
                                imageLayout.setVisibility(View.VISIBLE);
                                // Old image views are removed first, so a repeated load does not
                                // show the images twice.
                                imageLayout.removeAllViews();
                                List<String> images = new ArrayList<>();
                                // imgUrl is a comma-separated list. Example: "a.jpg,b.jpg" gives
                                // two image views, and a value without a comma gives one. split
                                // drops trailing empty parts, so "a.jpg," also gives one.
                                if(!bean.getImgUrl().contains(",")){
                                    images.add(bean.getImgUrl());
                                }else{
                                    String[] imgArray = bean.getImgUrl().split(",");
                                    if(imgArray.length > 0) {
                                        for (int i=0; i < imgArray.length; i++) {
                                            images.add(imgArray[i]);
                                        }
                                    }
                                }
                                if(images.size() > 0)
                                    for (int i=0 ; i < images.size(); i++){
                                        ImageView imageView = new ImageView(OrganizationTaskDetailActivity.this);
                                        // Each image fills the width and takes its height from
                                        // width_200dp. It has a width_12dp margin on the left, top
                                        // and right, and none at the bottom.
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.width_200dp));
                                        params.setMargins(getResources().getDimensionPixelSize(R.dimen.width_12dp),getResources().getDimensionPixelSize(R.dimen.width_12dp),getResources().getDimensionPixelSize(R.dimen.width_12dp),0);
                                        imageView.setLayoutParams(params);
                                        GlideUtil.with(images.get(i),imageView);
                                        imageLayout.addView(imageView);
                                    }
                            }
                            // Both coordinates must be present. A non-numeric value throws in
                            // parseDouble and ends in the catch, after the text and images have
                            // already been set.
                            if(!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())){
                                double lat = Double.parseDouble(bean.getLatitude());
                                double lon = Double.parseDouble(bean.getLongitude());
                                LatLng latLng = new LatLng(lat, lon);
                                MapStatus.Builder builder2 = new MapStatus.Builder();
                                // Centers on the task at zoom level 14.5, animated.
                                builder2.target(latLng).zoom(14.5f);
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
                                //添加一个覆盖物
                                MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.organization_task_end)).zIndex(9).draggable(true);
                                // The marker has z-index 9 and can be dragged by the user.
                                mBaiduMap.addOverlay(options);
                                //在地图上方显示一个弹出窗
                                View popView = getLayoutInflater().inflate(R.layout.pop_organization_task_small_location, null);
                                TextView titleTV = (TextView)popView.findViewById(R.id.mTitleTv);
                                titleTV.setText(bean.getCoreVolunteerTeamName());
                                TextView addressTV = (TextView)popView.findViewById(R.id.mContentTv);
                                addressTV.setText("地址："+bean.getEventLocation());
                                TextView goToTV = (TextView)popView.findViewById(R.id.mButtonTv);
                                goToTV.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The button hands the task's location text, not its
                                        // coordinates, to goToMap.
                                        goToMap(bean.getEventLocation());
                                    }
                                });
                                // Shown at the task's position with a y offset of -50.
                                InfoWindow infoWindow = new InfoWindow(popView,latLng,-50);
                                mBaiduMap.showInfoWindow(infoWindow);
                            }
                        }
                    }else{
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                }catch (Exception e){
                    ToastUtil.show(e.getMessage());
                }

            }

            @Override
            public void failure(String data) {
                // The failure text is shown as it is.
                ToastUtil.show(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is given the activity's resume and pause calls, as the Baidu map SDK
        // requires.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Location updates and the location layer are stopped before the map view is destroyed.
        // mMapView is then set to null, so nothing may use it after this point.
        if(mLocationClient != null){
            mLocationClient.stop();
        }
        if(mBaiduMap != null){
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Prefers Baidu Maps over Amap. With neither installed, it shows a toast and returns without
     * opening anything.
     */
    private void goToMap(String address) {
        String type = null;
        if (isInstalled("com.baidu.BaiduMap")) {
            type = "baidu";
        } else if (isInstalled("com.autonavi.minimap")) {
            type = "gaode";
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }
        // Keeps the text after the first '='. With no '=', indexOf gives -1, so the whole address
        // is kept. Example: "x=Main St" gives "Main St".
        String data = address.substring(address.indexOf("=") + 1, address.length());
        String currentAddressStr = "";
        try {
            // A malformed escape keeps the raw text as the address. Plus signs are kept as they are.
            currentAddressStr = URLDecoder.decode(data.replace("+", "%2B"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If this branch is reached, the address stays empty.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            currentAddressStr = data;
        }
        // The external map opens unless the decoded text equals "mo".
        if (!"mo".equals(currentAddressStr)) {
            Intent intent = new Intent();
            Uri uri = null;
            if ("baidu".equals(type)) {
                // The decoded address is appended to the URI as it is, without being encoded
                // again.
                uri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + currentAddressStr);
            } else if ("gaode".equals(type)) {
                uri = Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + currentAddressStr + "&dev=0");
            }
            // Only "baidu" or "gaode" can reach this point, so uri is always set here.
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Scans every installed package for an exact name match. A null list counts as not installed.
     */
    private boolean isInstalled(String packageName) {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String name = packageInfos.get(i).packageName;
                if (name.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Starts the detail screen with the id stored under the ID key that initData reads.
     */
    public static void getInstance(Context context,String id){
        Intent intent = new Intent(context,OrganizationTaskDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}
