/*
 * Shows one time bank help order: it loads the order by the id passed in the intent, fills the
 * text fields, up to three photos and a colored status badge, then centers a Baidu map on the
 * order's coordinates with a marker and an info window. A second request loads the first page of
 * comments into a card that stays hidden when there are none. The info window offers a phone call,
 * guarded by the CALL_PHONE permission and a confirm dialog, and navigation through the Baidu or
 * Gaode map client. The enter button submits a time bank record, posts a refresh event and closes
 * the page.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.volunteer.adapter.ProblemCommentAdapter;
import com.galmera.dailynews.volunteer.bean.ProblemCommon;
import com.galmera.dailynews.volunteer.bean.ProblemHistory;
import com.zhihu.matisse.Matisse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间银行详情页面
 */


public class TimeBankDetailActivity extends BasicActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bonus_points)
    TextView tvPoints;
    @BindView(R.id.mHelpTitle)
    TextView mHelpTitle;
    @BindView(R.id.mHelpType)
    TextView mHelpType;
    @BindView(R.id.mContactName)
    TextView mContactName;
    @BindView(R.id.mContactPhone)
    TextView mContactPhone;
    @BindView(R.id.mAreaName)
    TextView mAreaName;
    @BindView(R.id.mDetailAddr)
    TextView mDetailAddr;
    @BindView(R.id.mDetailTv)
    TextView mDetailTv;
    @BindView(R.id.mStatusTv)
    TextView mStatusTv;
    @BindView(R.id.mEnterTv)
    TextView mEnterTv;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mImage1)
    ImageView mImage1;
    @BindView(R.id.mImage2)
    ImageView mImage2;
    @BindView(R.id.mImage3)
    ImageView mImage3;


    /**
     * Order shown on the page; null until the detail request succeeds with a parseable body, which
     * is why the map listeners and the permission callback check it before use.
     */
    private ProblemHistory.DataBean.ListBean dataBean;
    /**
     * Created in loadDatas rather than here, so problemCommon and problemHelpSave depend on
     * loadDatas having run first.
     */
    private HttpProxy httpProxy;
    private BaiduMap mBaiduMap;
    /**
     * Started in initBaiduMap and stopped in onDestroy; it stays null if the detail never loads,
     * hence the null check there.
     */
    private LocationClient mLocationClient;
    /**
     * Order id from the launch intent; null when the extra is missing, and passed unchanged to
     * both requests.
     */
    private String id;
    private Gson gson;


    /**
     * Starts the page rather than returning an instance; the "id" extra is the key onCreate reads
     * back.
     */
    public static void getInstance(Context context, String id){
        Intent intent = new Intent(context,TimeBankDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_bank_detail);
        // Binding here also fills recyclerView and mCommentCV, which are declared further down but
        // bound the same way.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeBankDetailActivity.this.finish();
            }
        });
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // The list is wired up before any request so the comment callback can hand its data to an
        // attached adapter.
        problemCommentAdapter =new ProblemCommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(problemCommentAdapter);
        // loadDatas must run before problemCommon because it creates httpProxy and gson, which the
        // comment request and its parser use.
        loadDatas();
        problemCommon();
    }


    @BindView(R.id.mCommontRecyler)
    RecyclerView recyclerView;
    @BindView(R.id.mCommentCV)
    CardView mCommentCV;
    private ProblemCommentAdapter problemCommentAdapter;
    /**
     * Requests page 1 with page size 10 of this order's comments. The card becomes visible on any
     * success and is hidden again by calling failure when the body does not parse, has no data or
     * has an empty list, so an order without comments shows no card.
     */
    private void problemCommon() {
        httpProxy.findHelpOrderCommentPageList(id, "1", "10" ,null,new ResponsStringData() {
            @Override
            public void success(String response) {
                mCommentCV.setVisibility(View.VISIBLE);
                try {
                    // The whole response is parsed into ProblemCommon; the TypeToken gives Gson
                    // the full target type.
                    ProblemCommon problemCommon = gson.fromJson(response, new TypeToken<ProblemCommon>() {
                    }.getType());
                    if (null != problemCommon && null != problemCommon.getData()) {
                        if (problemCommon.getData().getList() != null && problemCommon.getData().getList().size() > 0) {
                            problemCommentAdapter.addData(problemCommon.getData().getList());
                            problemCommentAdapter.notifyDataSetChanged();
                        } else {
                            failure("");
                        }
                    } else {
                        failure("");
                    }
                }catch (Exception e){
                    failure("");
                }
            }

            @Override
            public void failure(String message) {
                mCommentCV.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a loading indicator, fetches the order detail and cancels the indicator on both
     * outcomes. Only a JSON body with status 200 and a parseable data object fills the page; any
     * other status leaves the views as laid out. An exception while parsing or filling is printed
     * and stops filling at that point, so initBaiduMap runs only after every field above it is
     * set.
     */
    private void loadDatas() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        show(this);
        httpProxy.findDetailHelpOrderById(id, new ResponsStringData() {
            @Override
            public void success(String response) {
                cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (200 == status) {
                        String data = jsonObject.getString("data");
                        // Unlike the comment call, only the data member is parsed, and only after
                        // the status on the wrapper is checked.
                        ProblemHistory.DataBean.ListBean temp = gson.fromJson(data, new TypeToken<ProblemHistory.DataBean.ListBean>() {
                        }.getType());
                        if (temp != null) {
                            // Stored in the field so the map listeners, the submit request and the
                            // permission callback all read the same order.
                            dataBean = temp;
                            mHelpTitle.setText(dataBean.getTitle());
                            String words;//显示接口返回的服务时长,若为null或为空则显示0小时

                            if (!TextUtils.isEmpty(dataBean.getServiceTime())&&!TextUtils.equals(dataBean.getServiceTime(),"null")){
                                words=dataBean.getServiceTime();
                            }else{
                                words="0";
                            }
                            tvPoints.setText(words+"小时");

                            mContactName.setText("联系人:  " + dataBean.getName());
                            mHelpType.setText("类型：  " + dataBean.getHardTypeName());
                            mContactPhone.setText("联系电话:  " + dataBean.getPhone());
                            mAreaName.setText("所属区域:  " + dataBean.getOrgName());
                            mDetailAddr.setText("详细地址:  " + dataBean.getAddress());
                            mDetailTv.setText(dataBean.getHardDescription());

                            String imgUrl = dataBean.getImgUrl();
                            if (!StringUtils.isEmpty(imgUrl)) {
                                // The URLs are comma separated and only the first three are used;
                                // for "a.jpg,b.jpg" the first two image views are shown and the
                                // third keeps its layout visibility.
                                String[] imgUrls = imgUrl.split(",");
                                if (imgUrls.length > 0) {
                                    mImage1.setVisibility(View.VISIBLE);
                                    GlideUtil.with(imgUrls[0], mImage1);
                                }
                                if (imgUrls.length > 1) {
                                    mImage2.setVisibility(View.VISIBLE);
                                    GlideUtil.with(imgUrls[1], mImage2);
                                }
                                if (imgUrls.length > 2) {
                                    mImage3.setVisibility(View.VISIBLE);
                                    GlideUtil.with(imgUrls[2], mImage3);
                                }
                            }

                            String receiveStatus = dataBean.getReceiveStatus();
                            // Blue is set first as the default so statuses "0" to "2" share it;
                            // "3" switches to red and "4" to orange, and any other code keeps blue
                            // with the status text unchanged.
                            mStatusTv.setBackground(getResources().getDrawable(R.drawable.shape_volunter_blue));
                            mStatusTv.setTextColor(getResources().getColor(R.color.blue_day));
                            switch (receiveStatus) {
                                case "0":
                                    mStatusTv.setText("待接单");
                                    break;
                                case "1":
                                    mStatusTv.setText("已接单");
                                    break;
                                case "2":
                                    mStatusTv.setText("待确认");
                                    break;
                                case "3":
                                    mStatusTv.setText("已完成");
                                    mStatusTv.setBackground(getResources().getDrawable(R.drawable.shape_volunter_red));
                                    mStatusTv.setTextColor(getResources().getColor(R.color.red));
                                    break;
                                case "4":
                                    mStatusTv.setText("进行中");
                                    mStatusTv.setBackground(getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                                    mStatusTv.setTextColor(getResources().getColor(R.color.color_ff7930));
                                    break;
                            }
                            // The enter button stays only for an order still waiting (status "0")
                            // that was not posted by the logged-in user; for example status "1",
                            // or status "0" with helpAppId equal to the user id, hides it.
                            if (!TextUtils.equals(receiveStatus, "0")||TextUtils.equals(dataBean.getHelpAppId(), LoginKeyUtil.getUserID())) {
                                mEnterTv.setVisibility(View.GONE);
                            }
                            // Called only here, after dataBean is set, so the map setup always
                            // sees the loaded order.
                            initBaiduMap();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                cancel();
            }
        });
    }

    /**
     * Turns on the normal map with the location layer and starts a location client. When the order
     * has both coordinates it animates the camera to them at zoom 18, adds a marker and opens an
     * info window at once; then it registers marker and map click handlers that rebuild the same
     * window on demand.
     */
    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//显示普通地图
        mBaiduMap.setMyLocationEnabled(true);//开启定位图层

        mLocationClient = new LocationClient(this);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");//设置坐标类型
        locationClientOption.setScanSpan(1000);//设置定位的间隔时间为1s
        locationClientOption.setIsNeedAddress(true);//设置返回结果包含地址信息
        locationClientOption.setAddrType("all");
        mLocationClient.setLocOption(locationClientOption);
        // The client starts before the coordinate check, so it runs even for orders without
        // coordinates.
        mLocationClient.start();

        if (dataBean != null && !TextUtils.isEmpty(dataBean.getAddressLat()) && !TextUtils.isEmpty(dataBean.getAddressLng())) {
            // parseDouble throws NumberFormatException for a non numeric coordinate; that
            // exception reaches the catch in the loadDatas success callback.
            double lat = Double.parseDouble(dataBean.getAddressLat());
            double lng = Double.parseDouble(dataBean.getAddressLng());
            LatLng latLng = new LatLng(lat, lng);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            LatLng point = new LatLng(lat, lng);
            // The marker sits on the same parsed coordinates that the click handlers below compare
            // against.
            MarkerOptions markerOptions = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.problem_location)).zIndex(9).draggable(true);
            mBaiduMap.addOverlay(markerOptions);

            //弹泡窗口view
            View view = LayoutInflater.from(this).inflate(R.layout.pop_problem_location, null);
            ((TextView) view.findViewById(R.id.mTitle1Tv)).setText(dataBean.getName());
            ((TextView) view.findViewById(R.id.mAddressTv)).setText("地址：" + dataBean.getAddress());
            ((TextView) view.findViewById(R.id.mContactTv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaiduMap.hideInfoWindow();
                    // Without CALL_PHONE the permission is requested with code 201 and
                    // onRequestPermissionsResult opens the call dialog once it is granted; with
                    // it, the dialog opens at once.
                    if (ContextCompat.checkSelfPermission(TimeBankDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(TimeBankDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE}, 201);
                    } else {
                        callPhone(dataBean.getPhone());
                    }
                }
            });
            ((TextView) view.findViewById(R.id.mGoHereTv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address text goes to the navigation sheet; goToMap keeps only what
                    // follows the first "=" in it.
                    showBottomDialog(dataBean.getAddress());
                    mBaiduMap.hideInfoWindow();
                }
            });
            //创建一个infowindow信息窗口对象
            InfoWindow mInfoWindow = new InfoWindow(view, latLng, -30);
            // The window was built with a y offset of -30 so it sits above the marker rather than
            // on it.
            mBaiduMap.showInfoWindow(mInfoWindow);
        }

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false when no order is loaded leaves the click to the map's default
                // handling.
                if (dataBean == null) return false;
                double lat = Double.parseDouble(dataBean.getAddressLat());
                double lng = Double.parseDouble(dataBean.getAddressLng());
                // Any marker other than the order's consumes the click without a window; the check
                // is an exact double comparison against the parsed coordinates.
                if (lat != marker.getPosition().latitude || lng != marker.getPosition().longitude) return true;
                //弹泡窗口view
                View view = LayoutInflater.from(TimeBankDetailActivity.this).inflate(R.layout.pop_problem_location, null);
                ((TextView) view.findViewById(R.id.mTitle1Tv)).setText(dataBean.getTitle());
                ((TextView) view.findViewById(R.id.mAddressTv)).setText("地址：" + dataBean.getAddress());
                ((TextView) view.findViewById(R.id.mContactTv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                        if (ContextCompat.checkSelfPermission(TimeBankDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TimeBankDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE}, 201);
                        } else {
                            callPhone(dataBean.getPhone());
                        }
                    }
                });
                ((TextView) view.findViewById(R.id.mGoHereTv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottomDialog(dataBean.getAddress());
                        mBaiduMap.hideInfoWindow();
                    }
                });
                //创建一个infowindow信息窗口对象
                InfoWindow mInfoWindow = new InfoWindow(view, marker.getPosition(), -30);
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;//返回true表示点击事件已处理
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (dataBean == null) return;
                if (TextUtils.isEmpty(dataBean.getAddressLat()) || TextUtils.isEmpty(dataBean.getAddressLng())) return;
                double lat = Double.parseDouble(dataBean.getAddressLat());
                double lng = Double.parseDouble(dataBean.getAddressLng());
                // A plain map tap opens the window only when the tapped point equals the order's
                // coordinates exactly and is ignored otherwise; unlike the marker handler this one
                // also returns early when either coordinate is empty.
                if (lat != latLng.latitude || lng != latLng.longitude) return;

                //弹泡窗口view
                View view = LayoutInflater.from(TimeBankDetailActivity.this).inflate(R.layout.pop_problem_location, null);
                ((TextView) view.findViewById(R.id.mTitle1Tv)).setText(dataBean.getTitle());
                ((TextView) view.findViewById(R.id.mAddressTv)).setText("地址：" + dataBean.getAddress());
                ((TextView) view.findViewById(R.id.mContactTv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaiduMap.hideInfoWindow();
                        if (ContextCompat.checkSelfPermission(TimeBankDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(TimeBankDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE}, 201);
                        } else {
                            callPhone(dataBean.getPhone());
                        }
                    }
                });
                ((TextView) view.findViewById(R.id.mGoHereTv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottomDialog(dataBean.getAddress());
                        mBaiduMap.hideInfoWindow();
                    }
                });
                //创建一个infowindow信息窗口对象
                InfoWindow mInfoWindow = new InfoWindow(view, latLng, -30);
                mBaiduMap.showInfoWindow(mInfoWindow);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps to the map's default handling.
                return false;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle, so resume and pause are forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick({R.id.mEnterTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterTv:
                // Submitting a record is this button's only action; loadDatas hides the button
                // when submitting does not apply.
                problemHelpSave();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 125 carries the Matisse picker result; the picked paths become type 2
        // photos placed at the front of the shared list in PopWindowUtil, and when that list then
        // holds more than three entries its suggestPhoto entry is removed before the adapter is
        // refreshed.
        if (requestCode == 125 && resultCode == Activity.RESULT_OK) {
            List<String> path = Matisse.obtainPathResult(data);
            List<SuggestPhoto> temp = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String pathStr = path.get(i);
                SuggestPhoto suggestPhoto = new SuggestPhoto();
                suggestPhoto.setType(2);
                suggestPhoto.setHeadImgUrl(pathStr);
                temp.add(suggestPhoto);
            }
            // Inserting at index 0 puts new picks ahead of earlier ones; for example two picks
            // into a list of one entry give three entries, which is not above three, so nothing is
            // removed.
            PopWindowUtil.datas.addAll(0, temp);
            if (PopWindowUtil.datas.size() > 3) {
                PopWindowUtil.datas.remove(PopWindowUtil.suggestPhoto);
            }
            PopWindowUtil.adapter.notifyDataSetChanged();
        }
    }


    /**
     * 提交时间银行记录
     */
    private void problemHelpSave() {
        // Requires a logged-in user with a bound mobile number, redirecting to login or to binding
        // otherwise, then sends the order id. On status 200 it posts TIME_BANK_REFRESH and
        // finishes; the server message is toasted for every parsed response, and a parse error is
        // routed to failure with the exception message.
        try {
            if (!LoginKeyUtil.isLogin()) {
                UiNavigateUtil.toastLoginActivity(TimeBankDetailActivity.this);
                return;
            }
            if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                ToastUtil.show("请绑定手机号");
                UiNavigateUtil.startBindMobileActivity(this);
                return;
            }

            // Concatenating with "" sends the id as a string whatever its declared type.
            httpProxy.saveTimeBankRecord(dataBean.getId()+"", new ResponsStringData() {
                @Override
                public void success(String response) {
                    cancel();
                    try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (200 == status) {
                        // Listeners of TIME_BANK_REFRESH are told before the page closes, so a
                        // list behind it can reload.
                        EventBus.getDefault().post(new EventBussBean(EventBussBean.TIME_BANK_REFRESH));
                        TimeBankDetailActivity.this.finish();
                    }
                    String message = jsonObject.getString("message");
                    ToastUtil.show(message);
                    }catch (Exception e){
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String message) {
                    cancel();
                    ToastUtil.show(message);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        //退出时销毁定位
        if (mLocationClient != null) {
            // Teardown runs in order: the location client stops, the location layer is turned off
            // while the map still exists, then the MapView is destroyed before super.onDestroy and
            // the field is cleared.
            mLocationClient.stop();
        }
        //关闭定位图层
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }


    /**
     * Opens a full width sheet at the bottom with a custom animation and three choices: Baidu,
     * Gaode or cancel. Each map choice calls goToMap with the same text and then dismisses the
     * sheet.
     */
    private void showBottomDialog(final String url) {
        final Dialog bottomDialog = new Dialog(this, R.style.DialogThemeDitu);
        View contentView = View.inflate(this, R.layout.dialog_custom_layout, null);
        bottomDialog.setContentView(contentView);

        final Window window = bottomDialog.getWindow();
        // The window is configured after setContentView; MATCH_PARENT width with WRAP_CONTENT
        // height makes the sheet span the screen and only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

        bottomDialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMap(url, "baidu");
                bottomDialog.dismiss();
            }
        });

        bottomDialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMap(url, "gaode");
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 用百度或高德地图客户端搜索地址
     */
    private void goToMap(String url, String mapName) {

        boolean isInstallApk = false;

        // The client check runs before anything else, so a missing app shows its toast even when
        // the address is empty, and an unknown map name also stops here.
        if ("baidu".equals(mapName)) {
            isInstallApk = isInstalled("com.baidu.BaiduMap");
            if (!isInstallApk) {
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        } else if ("gaode".equals(mapName)) {
            isInstallApk = isInstalled("com.autonavi.minimap");
            if (!isInstallApk) {
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }

        if (StringUtils.isEmpty(url)) return;

        // Keeps the text after the first "=" and URL-decodes it as UTF-8. For example,
        // "q=%E5%8C%97" becomes "北". With no "=", indexOf gives -1, so the whole string is used.
        // Plus signs are kept as they are, and a malformed escape keeps the raw text as the address.
        String encodedAddress = url.substring(url.indexOf("=") + 1, url.length());
        String address = "";
        try {
            address = URLDecoder.decode(encodedAddress.replace("+", "%2B"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            address = encodedAddress;
        }

        if ("mo".equals(address)) return;

        Intent intent = new Intent();
        Uri mUri = null;
        // The decoded address is appended to the deep link without further encoding; the Baidu
        // link asks its geocoder for the address and the Gaode link searches it as a POI keyword.
        if ("baidu".equals(mapName)) {
            mUri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + address);
        } else if ("gaode".equals(mapName)) {
            mUri = Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + address + "&dev=0");
        }
        intent.setData(mUri);
        // With only a data URI set, the system resolves the scheme to the client whose package
        // isInstalled has just found.
        startActivity(intent);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName 指定应用的包名
     * @return 安装则返回true，否则返回false
     */
    private boolean isInstalled(String packageName) {
        // Scans every installed package with flags 0 and compares names exactly; a null list
        // counts as not installed.
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (PackageInfo pi : packageInfoList) {
                if (pi.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 201:
                // Only the first grant result is read, which is CALL_PHONE here; when it is
                // granted and the order is loaded, the confirm dialog opens as if the contact
                // button had been tapped again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (dataBean != null) {//点击拨打电话
                        callPhone(dataBean.getPhone());
                    }
                } else {
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(final String phoneNum) {
        // ACTION_CALL dials without the dialer screen and needs CALL_PHONE, which every caller
        // checks or has just been granted before getting here. The number is dialed only after the
        // user confirms, and an empty number closes the dialog without dialing.
        new MaterialDialog.Builder(TimeBankDetailActivity.this)
                .title("拨打电话")
                .content("是否需要给团队负责人拨打电话?")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (TextUtils.isEmpty(phoneNum)) return;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

}
