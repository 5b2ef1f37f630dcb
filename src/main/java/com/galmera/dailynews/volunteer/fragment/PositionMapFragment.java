/*
 * Fetches positions once and shows them as Baidu map markers. onActivityCreated first registers
 * the marker click listener, then loads the data. Each marker stores the position's name and id in
 * a Bundle as extra info, which the click handler reads back to build an info window. The MapView
 * follows the fragment's resume, pause and destroy-view callbacks.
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
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.PositionInfoActivity;
import com.galmera.dailynews.volunteer.bean.PositionListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 实践阵地地图：every position with coordinates is a marker; a marker shows the position's name,
 * and a tap on the name opens the position.
 */
public class PositionMapFragment extends Fragment {

    /**
     * Set in onCreateView; everything else uses it afterwards, so it must not be touched before
     * the view exists.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private HttpProxy httpProxy;
    private Gson gson;

    public static PositionMapFragment newInstance() {
        return new PositionMapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_mien_small, container, false);
        mMapView = view.findViewById(R.id.mapView);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpProxy = new HttpProxy();
        gson = new Gson();
        // The listener is in place before loading, so markers are clickable as soon as the
        // response adds them.
        initBaiduMap();
        loadData();
    }

    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Closes any window already open, so only the tapped marker's window remains.
                mBaiduMap.hideInfoWindow();
                Bundle bundle = marker.getExtraInfo();
                // Copied into a final local so the inner click listener can use it. The Bundle was
                // attached in loadData under the keys name and id.
                final String id = bundle.getString("id");
                View view = getLayoutInflater().inflate(R.layout.pop_team_mien_small_location, null);
                TextView mTitle1Tv = view.findViewById(R.id.mTitle1Tv);
                mTitle1Tv.setText(bundle.getString("name"));
                mTitle1Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PositionInfoActivity.getInstance(requireContext(), id);
                    }
                });
                // The third argument is the window's vertical offset from the marker's position.
                mBaiduMap.showInfoWindow(new InfoWindow(view, marker.getPosition(), -200));
                return true;
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 with a size of 100 is requested, and no later page, so any positions past
        // the first 100 returned get no marker.
        params.put("page", "1");
        params.put("pageSize", "100");
        params.put("name", "");
        httpProxy.findPositionList(params, new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A nonzero code ends the callback quietly: no markers are drawn and no
                    // message is shown.
                    if (jsonObject.getInt("code") != 0) {
                        return;
                    }
                    // getString gives data's JSON text whether it is an object or a quoted string,
                    // so both forms parse here; list is passed on to Gson as raw text too.
                    String list = new JSONObject(jsonObject.getString("data")).getString("list");
                    ArrayList<PositionListBean> beans = gson.fromJson(list, new TypeToken<ArrayList<PositionListBean>>() {
                    }.getType());
                    // Gson yields null for a JSON null list; this keeps the loop from running on
                    // it.
                    if (beans == null) {
                        return;
                    }
                    boolean centered = false;
                    for (PositionListBean bean : beans) {
                        // Positions missing either coordinate are skipped. A non-numeric value
                        // instead makes parseDouble throw, and the catch below then stops the
                        // remaining markers.
                        if (TextUtils.isEmpty(bean.getAddressLat()) || TextUtils.isEmpty(bean.getAddressLng())) {
                            continue;
                        }
                        LatLng latLng = new LatLng(Double.parseDouble(bean.getAddressLat()), Double.parseDouble(bean.getAddressLng()));
                        // The map opens on the first position that has coordinates.
                        if (!centered) {
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // Zoom 12 on the first point only; later points don't move the camera,
                            // so some may lie off screen.
                            builder.target(latLng).zoom(12.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            centered = true;
                        }
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_civilization_palandmark);
                        Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(bitmap));
                        Bundle bundle = new Bundle();
                        bundle.putString("name", bean.getName());
                        bundle.putString("id", bean.getId());
                        // onMarkerClick reads this Bundle, so the keys here must match name and id
                        // there.
                        marker.setExtraInfo(bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map's rendering follows the fragment's visibility.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed along with the fragment's view, matching its creation in
        // onCreateView; mMapView still holds the reference afterwards.
        mMapView.onDestroy();
    }
}
