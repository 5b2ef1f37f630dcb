/*
 * Shows the details of one volunteer position fetched by id: a background request fills the text
 * views, a Baidu map with a marker and a contact/navigate popup, a stack of images and an optional
 * video player. getInstance starts the screen with the id extra. onCreate binds views in initView
 * and then calls initData, whose success callback stores the parsed bean in dataBean and then
 * drives initBaiduMap and initPlayer. The bottom call and navigate buttons check that field for
 * null, and the map popups exist only once it is set. Both actions end in ACTION_CALL or goToMap,
 * and the lifecycle callbacks forward resume, pause and destroy to the map view and the player.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DisplayUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.bean.PositionListBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 岗位详情
 */
public class PositionDetailsActivity extends BasicActivity {

    private LinearLayout back_can;
    private RelativeLayout rl_lianxi;
    private RelativeLayout rl_go;
    /**
     * Position id from the launching intent, sent as the only request parameter in initData; null
     * when the extra is absent.
     */
    private String id;
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_desc;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Created only in initBaiduMap, so it stays null if the details never load, which is why
     * onDestroy checks it.
     */
    private LocationClient mLocationClient;

    private RelativeLayout rlVideoParam;
    /**
     * Mobile-data prompt overlay, shown by the play button when not on WiFi and no earlier consent
     * is cached.
     */
    private RelativeLayout rlTipswifi;
    private ImageView imageVideoBg;
    private ImageView image_play;
    private uiSuperPlayerView videoSuperplayer;
    private TextView tvCommit;
    private TextView tvCancle;
    private ProgressBar pb_live_;

    /**
     * Details parsed from the response, null until the request succeeds; the bottom call and
     * navigate buttons and initPlayer read this field.
     */
    private PositionListBean dataBean;
    /**
     * Container of the video area, made visible only when the details carry a video URL.
     */
    private View item_superplayer;
    /**
     * Vertical list that receives one ImageView per image URL in the response.
     */
    private LinearLayout ll_img;

    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, PositionDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_details);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white));

        // Read before initData, which sends it to the server.
        id = getIntent().getStringExtra("id");

        // Views must be bound before initData, because the response callback writes into them and
        // into ll_img.
        initView();

        initData();
    }

    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_lianxi = (RelativeLayout) findViewById(R.id.rl_lianxi);
        rl_go = (RelativeLayout) findViewById(R.id.rl_go);
        // Both permissions must be granted. If either is missing, this tap only requests both with
        // code 201 and places no call, so a call happens only on a tap made once both are granted.
        rl_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                if (ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //进入到这里代表没有权限.
                    ActivityCompat.requestPermissions(PositionDetailsActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 201);

                } else if (dataBean != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // dataBean is null until the details request succeeds, so a tap before then
                    // does nothing, like the navigation button, which checks first.
                    intent.setData(Uri.parse("tel:" + dataBean.getAdministratorPhone()));
                    startActivity(intent);
                }
            }
        });
        // Navigates only when the details are loaded and carry a non-empty address.
        rl_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导航
                if (dataBean != null && !StringUtils.isEmpty(dataBean.getAddress()))
                    goToMap(dataBean.getAddress());
            }
        });

        mMapView = (MapView) findViewById(R.id.mMapView);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        item_superplayer = findViewById(R.id.mSuperPlayRL);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);


        // Player widgets are looked up here but wired in initPlayer, which runs only when a video
        // URL is present.
        videoSuperplayer = (uiSuperPlayerView) findViewById(R.id.video_superplayer);
        imageVideoBg = (ImageView) findViewById(R.id.image_video_bg);
        image_play = (ImageView) findViewById(R.id.image_play);
        rlVideoParam = (RelativeLayout) findViewById(R.id.rl_video_param);
        pb_live_ = (ProgressBar) findViewById(R.id.pb_live_);
        rlTipswifi = (RelativeLayout) findViewById(R.id.rl_tipswifi);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
    }

    /**
     * Fetches the position by id and fills the screen from the response. show is paired with
     * cancel, which both callbacks call first. Only a JSON body whose code is 200 is used. An
     * empty body, any other code or a failure leaves the screen as laid out, and any exception
     * while parsing or filling views is caught and printed.
     */
    private void initData() {
        show(PositionDetailsActivity.this);

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        httpProxy.findPositionDetails(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                PositionDetailsActivity.this.cancel();
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject object = new JSONObject(data);
                        if (200 == object.getInt("code")) {
                            // The data field is read as a string and then parsed by Gson into a
                            // PositionListBean.
                            String list = object.getString("data");

                            Gson gson = new Gson();
                            PositionListBean listBean = gson.fromJson(list, new TypeToken<PositionListBean>() {
                            }.getType());

                            // Stored before initPlayer runs, because initPlayer reads the field
                            // rather than this local.
                            dataBean = listBean;

                            // Runs before the text views are set. If it throws, for example when
                            // Double.parseDouble meets a missing or non-numeric latitude, the
                            // catch below skips the name, address, description, images and video.
                            initBaiduMap(listBean);

                            tv_name.setText(listBean.getName());
                            tv_address.setText(listBean.getAddress());
                            tv_desc.setText(listBean.getDescription());

                            if (!StringUtils.isEmpty(listBean.getImgUrl())) {
                                // For "a.jpg,b.jpg" this adds two ImageViews, each full width and
                                // 200 dp tall with a 10 px top margin, since setMargins takes
                                // pixels. The length check matters for input such as ",", whose
                                // split yields an empty array because trailing empty strings are
                                // dropped.
                                String[] img = listBean.getImgUrl().split(",");
                                if (img.length > 0) {
                                    for (int i = 0; i < img.length; i++) {
                                        ImageView imageView = new ImageView(PositionDetailsActivity.this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(PositionDetailsActivity.this, 200));
                                        layoutParams.setMargins(0, 10, 0, 0);
                                        imageView.setLayoutParams(layoutParams);
                                        GlideUtil.with(img[i], imageView);

                                        ll_img.addView(imageView);
                                    }
                                }
                            }

                            // The video area shows only for a non-empty video URL; initPlayer then
                            // reads the URL and the cover from dataBean.
                            if (!StringUtils.isEmpty(listBean.getVideoUrl())) {
                                item_superplayer.setVisibility(View.VISIBLE);
                                initPlayer();
                            } else {
                                item_superplayer.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                PositionDetailsActivity.this.cancel();
            }
        });
    }

    /**
     * Sets up the map for the loaded position. It turns on the location layer and starts a
     * location client, animates to the position at zoom 18, adds one marker and opens its popup at
     * once without any tap. It also installs marker-tap and map-tap listeners that reopen the
     * popup. The parameter shadows the field of the same name, so the listeners here capture the
     * parameter and its null checks test that.
     */
    private void initBaiduMap(PositionListBean dataBean) {
        mBaiduMap = mMapView.getMap();

        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Coordinates are requested in bd09ll with a 1000 ms scan span; no location listener is
        // registered in this method.
        option.setScanSpan(1000);
        // 设置locationClientOption
        mLocationClient.setLocOption(option);
        // 开启定位
        mLocationClient.start();

        if (dataBean != null) {
            // Latitude and longitude arrive as strings. Double.parseDouble throws on null or
            // non-numeric text, which ends this method and is caught in initData.
            double lat = Double.parseDouble(dataBean.getAddressLat());
            double lon = Double.parseDouble(dataBean.getAddressLng());

            LatLng target = new LatLng(lat, lon);
            MapStatus.Builder builder = new MapStatus.Builder();
            // The camera animates to the position rather than jumping there.
            builder.target(target).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            //在地图上标注一个位置
            LatLng point = new LatLng(lat, lon);
            //构建Marker图标
            BitmapDescriptor bitMap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.problem_location);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option1 = new MarkerOptions()
                    .position(point)
                    .icon(bitMap)
                    .zIndex(9)
                    .draggable(true);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option1);

            // Inflated with a null parent because the InfoWindow hosts the view.
            final View popupView = LayoutInflater.from(this).inflate(R.layout.pop_problem_location, null);

            TextView tab_name = (TextView) popupView.findViewById(R.id.mTitle1Tv);
            tab_name.setText(dataBean.getName());
            TextView tab_address = (TextView) popupView.findViewById(R.id.mAddressTv);
            tab_address.setText(dataBean.getAddress());

            TextView tab_contact = (TextView) popupView.findViewById(R.id.mContactTv);//联系
            TextView tab_go = (TextView) popupView.findViewById(R.id.mGoHereTv);//导航

            // -30 is the y offset of the popup relative to target.
            InfoWindow infoWindow = new InfoWindow(popupView, target, -30);
            //显示InfoWindow
            mBaiduMap.showInfoWindow(infoWindow);

            // Same permission check as the bottom call button. The popup is hidden after the tap
            // whether a call was placed or only permission was requested.
            tab_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拨打电话
                    if (ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //进入到这里代表没有权限.
                        ActivityCompat.requestPermissions(PositionDetailsActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 201);

                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + dataBean.getAdministratorPhone()));
                        startActivity(intent);
                    }

                    mBaiduMap.hideInfoWindow();
                }
            });
            // Passes the address straight to goToMap, then closes the popup.
            tab_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //导航
                    goToMap(dataBean.getAddress());

                    mBaiduMap.hideInfoWindow();
                }
            });
        }

        // Rebuilds the same popup when the tapped marker's position exactly equals the coordinates
        // parsed again from the bean. Returns true whenever details exist, so the tap counts as
        // handled even for a marker that does not match, and returns false when there are none.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (dataBean == null) return false;
                double lat1 = Double.parseDouble(dataBean.getAddressLat());
                double lon1 = Double.parseDouble(dataBean.getAddressLng());

                if (lat1 == marker.getPosition().latitude && lon1 == marker.getPosition().longitude) {

                    final View popupView = LayoutInflater.from(PositionDetailsActivity.this).inflate(R.layout.pop_problem_location, null);

                    TextView tab_name = (TextView) popupView.findViewById(R.id.mTitle1Tv);
                    tab_name.setText(dataBean.getName());
                    TextView tab_address = (TextView) popupView.findViewById(R.id.mAddressTv);
                    tab_address.setText(dataBean.getAddress());

                    TextView tab_contact = (TextView) popupView.findViewById(R.id.mContactTv);//联系
                    TextView tab_go = (TextView) popupView.findViewById(R.id.mGoHereTv);//导航

                    // Anchored at the tapped marker's own position.
                    InfoWindow infoWindow = new InfoWindow(popupView, marker.getPosition(), -30);
                    //显示InfoWindow
                    mBaiduMap.showInfoWindow(infoWindow);

                    tab_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //拨打电话
                            if (ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                //进入到这里代表没有权限.
                                ActivityCompat.requestPermissions(PositionDetailsActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 201);

                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + dataBean.getAdministratorPhone()));
                                startActivity(intent);
                            }

                            mBaiduMap.hideInfoWindow();
                        }
                    });
                    tab_go.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //导航
                            goToMap(dataBean.getAddress());

                            mBaiduMap.hideInfoWindow();
                        }
                    });
                }
                return true;
            }
        });

        // Map taps are logged, and the popup reopens only for a tap whose latitude and longitude
        // exactly equal the stored coordinates, compared as doubles.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Logger.e("onMapClick", latLng.latitude + "-----latitude--333--longitude-----" + latLng.longitude);

                if (dataBean != null) {
                    double lat1 = Double.parseDouble(dataBean.getAddressLat());
                    double lon1 = Double.parseDouble(dataBean.getAddressLng());

                    if (lat1 == latLng.latitude && lon1 == latLng.longitude) {
                        final View popupView = LayoutInflater.from(PositionDetailsActivity.this).inflate(R.layout.pop_problem_location, null);

                        TextView tab_name = (TextView) popupView.findViewById(R.id.mTitle1Tv);
                        tab_name.setText(dataBean.getName());
                        TextView tab_address = (TextView) popupView.findViewById(R.id.mAddressTv);
                        tab_address.setText(dataBean.getAddress());

                        TextView tab_contact = (TextView) popupView.findViewById(R.id.mContactTv);//联系
                        TextView tab_go = (TextView) popupView.findViewById(R.id.mGoHereTv);//导航

                        InfoWindow infoWindow = new InfoWindow(popupView, latLng, -30);
                        //显示InfoWindow
                        mBaiduMap.showInfoWindow(infoWindow);

                        tab_contact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拨打电话
                                if (ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(PositionDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    //进入到这里代表没有权限.
                                    ActivityCompat.requestPermissions(PositionDetailsActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 201);

                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + dataBean.getAdministratorPhone()));
                                    startActivity(intent);
                                }

                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        tab_go.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //导航
                                goToMap(dataBean.getAddress());

                                mBaiduMap.hideInfoWindow();
                            }
                        });
                    }

                }
            }

            // POI taps are not handled here and return false.
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Wires the video player for the loaded bean. It builds one SuperPlayerModel from dataBean's
     * video URL and cover, loads the cover into the background and small-player images, and keeps
     * the overlay widgets in step with the play state. Playback needs WiFi or a cached consent
     * flag. dataBean must already be set, which initData does before calling this.
     */
    private void initPlayer() {
        videoSuperplayer.setActivity(PositionDetailsActivity.this);

        final SuperPlayerModel model = new SuperPlayerModel();
        model.url = dataBean.getVideoUrl();
        model.title = "";
        model.imgUrl = dataBean.getVideoUrlImg();

        // Without a cover URL, GlideUtil is still called, with an empty string, inside a try that
        // swallows any exception.
        if (StringUtils.isEmpty(dataBean.getVideoUrlImg())) {
            try {
                GlideUtil.with("", imageVideoBg);
                GlideUtil.with("", videoSuperplayer.getSmallImageView());
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(dataBean.getVideoUrlImg(), imageVideoBg);
            GlideUtil.with(dataBean.getVideoUrlImg(), videoSuperplayer.getSmallImageView());
        }

        // Each play-state change flips the play button against the progress bar, the parameter
        // overlay, the small background and the small image. Playing hides the button and shows
        // the others; stopped does the reverse.
        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean play) {
                image_play.setVisibility(play ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(play ? View.VISIBLE : View.GONE);
                rlVideoParam.setVisibility(play ? View.VISIBLE : View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(play);
                videoSuperplayer.getSmallImageView().setVisibility(play ? View.VISIBLE : View.GONE);
            }
        });

        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On WiFi, playback starts at once with no prompt.
                if (NetWorkUtil.getNetStatus(PositionDetailsActivity.this) == NetWorkUtil.NetworkType.WIFI) {
                    //WiFi网络
                    videoSuperplayer.playWithModel(model);
                } else {
                    //其他网络提示
                    String data = CacheManager.getInstance().readNewByPageFlag("23network");
                    // An empty cache entry under this flag means no earlier consent, so the
                    // mobile-data prompt is shown and its buttons decide. Any stored value skips
                    // the prompt and plays directly.
                    if (StringUtils.isEmpty(data)) {
                        rlTipswifi.setVisibility(View.VISIBLE);
                        // Cancel closes the prompt and brings back the parameter overlay that the
                        // lines after this branch hide.
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rlTipswifi.setVisibility(View.GONE);
                                rlVideoParam.setVisibility(View.VISIBLE);
                            }
                        });
                        // Confirm plays, closes the prompt and stores the flag, so later non-WiFi
                        // taps skip the prompt.
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoSuperplayer.playWithModel(model);
                                rlTipswifi.setVisibility(View.GONE);
                                CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                            }
                        });
                    } else {
                        videoSuperplayer.playWithModel(model);
                        rlTipswifi.setVisibility(View.GONE);
                        CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                    }
                }

                // Runs on every tap, including when the prompt has just been shown and nothing is
                // playing yet.
                videoSuperplayer.setSmallBackShow(false);
                rlVideoParam.setVisibility(View.GONE);
            }
        });

        // The full-screen button inside the player's layout opens FullscreenLiveActivity with the
        // same model.
        ImageView ivFullScreen = (ImageView) videoSuperplayer.findViewById(R.id.iv_fullscreen);
        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullscreenLiveActivity.getInstance(PositionDetailsActivity.this, model);
            }
        });
    }

    /**
     * Forwards resume to the map view and the player; both are bound in initView whether or not
     * the details loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();

        videoSuperplayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();

        videoSuperplayer.onPause();
    }

    /**
     * Location is stopped and the location layer disabled only if initBaiduMap ran, since both
     * references stay null otherwise. The map view is then destroyed and cleared, and the player
     * released, all before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null)
            mLocationClient.stop();
        // 关闭定位图层
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        mMapView = null;

        videoSuperplayer.release();

        super.onDestroy();
    }

    /**
     * Opens an external map app on the given address. Baidu Map is preferred over the AutoNavi
     * (Gaode) app, and when neither is installed a toast is shown and nothing else happens. The
     * chosen app is started through its own URI scheme with the decoded address appended. The
     * intent names no component, so the system resolves it from the URI.
     */
    private void goToMap(String address) {
        String mapPackageName = ""; // 地图包名

        // 选择可用的地图app
        if (isInstalled("com.baidu.BaiduMap")) {
            mapPackageName = "baidu";
        } else if (isInstalled("com.autonavi.minimap")) {
            mapPackageName = "gaode";
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }

        // 应用隐式意图，调取app
        Intent intent = new Intent();
        Uri uri = null;

        // Keeps only the text after the first "=", then URL-decodes it. With no "=" indexOf
        // returns -1, so the whole address is used; e.g. "a=b%20c" gives "b c". Plus signs are kept
        // as they are, and a malformed escape keeps the raw text as the address.
        String tranStr = address.substring(address.indexOf("=")+1, address.length());
        String endStr = "";
        try {
            endStr = URLDecoder.decode(tranStr.replace("+", "%2B"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            endStr = tranStr;
        }
        // When the decoded text is exactly "mo", nothing is launched; any other text, including an
        // empty one, is sent.
        if (!"mo".equals(endStr)){
            if ("baidu".equals(mapPackageName)) {
                // The decoded text is appended to the URI as it is, without being encoded again.
                uri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + endStr);
            } else if ("gaode".equals(mapPackageName)) {
                uri = Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + endStr + "&dev=0");
            }
            // uri is always set by one of the two branches above, because mapPackageName can only
            // be baidu or gaode at this point.
            intent.setData(uri);
            // 调起
            startActivity(intent);
        }
    }

    /**
     * Scans every installed package, queried with flags 0, and returns true on the first exact
     * name match. Returns false when nothing matches or the list is null.
     */
    private boolean isInstalled(String packageName) {
        boolean isInstalled = false;

        // 获取所有的app
        List<PackageInfo> packages = this.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(packageName)) {
                    isInstalled = true;
                    break;
                } else {
                    isInstalled = false;
                }
            }
        }
        return isInstalled;
    }
}
