/*
 * Shows a Baidu map with a marker for every practice point the server returns and opens a detail
 * screen from a marker's info window. After the activity is created, the arguments are read, the
 * map and location client are set up, and then the point list is requested; this order matters
 * because the reply handler draws on the map. Each marker carries a Bundle with its point's name,
 * id and the fragment's type name, and the click listener reads it back. The map's lifecycle
 * follows the fragment's through onResume, onPause and onDestroyView.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.PracticePositionSmallActivity;
import com.galmera.dailynews.volunteer.bean.TeamMienTown;

/**
 * 文明实践点分Fragment
 */

public class PracticePositionSmallFragment extends Fragment {

    private int pageNo = 1;
    private int pageSize = 10;
    private Gson gson;
    private HttpProxy httpProxy;

    /**
     * Set in onCreateView and then driven through the fragment's resume, pause and destroy
     * callbacks, because the map view needs those lifecycle calls forwarded.
     */
    private MapView mMapView;
    /**
     * 类型名称，随标记传给详情页
     */
    private String name;
    /**
     * 百度地图相关变量
     */
    private BaiduMap mBaiduMap;
    /**
     * Created and started in initBaiduMap, stopped in onDestroyView; both depend on initBaiduMap
     * having run first.
     */
    private LocationClient mLocationClient;

    /**
     * The name is stored under "name", which initData reads back; it later goes into every
     * marker's bundle as "typeName".
     */
    public static PracticePositionSmallFragment newInstance(String name) {

        PracticePositionSmallFragment fragment = new PracticePositionSmallFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_team_mien_small, container, false);

        mMapView = view.findViewById(R.id.mapView);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause, mirroring onResume, where super runs first and
        // the map resumes after it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: location updates stop, the my-location layer is turned off,
        // then the map is destroyed. These fields are only set in onActivityCreated, so this
        // assumes that step ran.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must come first because loadData uses httpProxy and gson. initBaiduMap must
        // come before loadData because the reply handler uses mBaiduMap.
        initData();

        initBaiduMap();

        loadData();
    }

    private void initData() {

        httpProxy = new HttpProxy();
        gson = new Gson();

        // Assumes the fragment was built by newInstance; without arguments getArguments() returns
        // null and this line throws.
        name = getArguments().getString("name");
    }

    private void loadData() {

        // The request is asynchronous, so the map is already set up when success runs; the whole
        // list arrives in one reply.
        httpProxy.findAllTown(new ResponsStringData() {

            @Override
            public void success(String data) {
                // The map is destroyed with the view, so a reply arriving after that is dropped.
                if (getView() == null) {
                    return;
                }
                try {

                    TeamMienTown teamMienTown = gson.fromJson(data,
                            new TypeToken<TeamMienTown>() {
                            }.getType());
                    // A null body, null list or empty list leaves the map with no markers and the
                    // camera unmoved.
                    if (teamMienTown != null && teamMienTown.getData() != null && teamMienTown.getData().size() > 0) {

                        // 定位到第一个实践所的位置
                        TeamMienTown.DataBean dataBean = teamMienTown.getData().get(0);
                        // Only the first entry positions the camera. If it lacks a latitude or
                        // longitude, the camera stays where it was, even when later entries have
                        // coordinates.
                        if (!TextUtils.isEmpty(dataBean.getLat()) && !TextUtils.isEmpty(dataBean.getLng())) {
                            // Coordinates arrive as strings and are parsed here; for example,
                            // "31.5" gives 31.5.
                            double latitude = Double.valueOf(dataBean.getLat());
                            double longitude = Double.valueOf(dataBean.getLng());
                            LatLng latLng = new LatLng(latitude, longitude);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // Zoom level 12.0 is applied with an animated camera move to the first
                            // point.
                            builder.target(latLng).zoom(12.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        }

                        // 批量添加文明实践点
                        for (int i = 0; i < teamMienTown.getData().size(); i++) {

                            // Every entry is visited, including the first one used for the camera,
                            // so that point gets a marker too.
                            TeamMienTown.DataBean dataBean2 = teamMienTown.getData().get(i);
                            // Entries missing either coordinate are skipped, so there can be fewer
                            // markers than list entries.
                            if (!TextUtils.isEmpty(dataBean2.getLat()) && !TextUtils.isEmpty(dataBean2.getLng())) {

                                // 在实践所的位置添加标记
                                double latitude2 = Double.valueOf(dataBean2.getLat());
                                double longitude2 = Double.valueOf(dataBean2.getLng());
                                LatLng latLng2 = new LatLng(latitude2, longitude2);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_civilization_palandmark);
                                // The markers are draggable and flat, and drawn at half opacity
                                // (alpha 0.5).
                                MarkerOptions option = new MarkerOptions()
                                        .position(latLng2)
                                        .icon(bitmap)
                                        .draggable(true)
                                        .flat(true)
                                        .alpha(0.5f);

                                // addOverlay returns an Overlay; the cast is valid because
                                // MarkerOptions always produces a Marker.
                                Marker marker = (Marker)mBaiduMap.addOverlay(option);

                                // These three keys are exactly what onMarkerClick reads. The id is
                                // turned into a String so it can be read back with getString.
                                Bundle bundle = new Bundle();
                                bundle.putString("name", dataBean2.getName());
                                bundle.putString("id", String.valueOf(dataBean2.getId()));
                                bundle.putString("typeName", name);
                                marker.setExtraInfo(bundle);
                            }
                        }

                    }
                } catch (JsonSyntaxException e) {
                }
            }

            // Failures are ignored; the map simply stays without practice-point markers.
            @Override
            public void failure(String error) {
            }
        });
    }

    private void initBaiduMap() {

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Turns on the my-location layer; onDestroyView turns it off again.
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(requireContext());

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms asks the client for a fresh location about once per second until
        // stop() is called.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        // 开启定位
        mLocationClient.start();

        // Only markers added in loadData exist on this map, so every clicked marker carries the
        // extra-info bundle read below.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {

                // 隐藏已经显示的InfoWindow
                mBaiduMap.hideInfoWindow();

                Bundle bundle = marker.getExtraInfo();
                String name = bundle.getString("name");
                String id = bundle.getString("id");
                String typeName = bundle.getString("typeName");
                // 构造信息窗口需要前3个参数
                View view = getLayoutInflater().inflate(R.layout.pop_team_mien_small_location, null);
                TextView mTitle1Tv = view.findViewById(R.id.mTitle1Tv);
                mTitle1Tv.setText(name);
                // The third argument is a vertical offset relative to the marker's position.
                InfoWindow mInfoWindow = new InfoWindow(view, marker.getPosition(), -200);
                // 显示信息窗口
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Tapping the title opens the detail activity with the values from this marker's
                // bundle.
                mTitle1Tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PracticePositionSmallActivity.getInstance(requireContext(), name, id, typeName);
                    }
                });

                // Returning true consumes the click, so the map's default marker handling does not
                // also run.
                return true;
            }
        });
    }
}
