/*
 * Shows the detail page for one help request: on creation it reads the request id from the
 * launching Intent, then fires three independent server calls, one for the request details and two
 * for comment lists that differ only in their fourth argument. The detail callback stores the
 * result in dataBean, the state shared by later handlers. It fills the text fields, status badge,
 * up to three images and an optional video player, then sets up the map in one of two ways
 * depending on the current area id. Map pop-ups lead to a phone call (behind a runtime permission
 * and a confirmation dialog) or to navigation in an installed Baidu or Gaode map app. The two
 * buttons on the page accept the request or post a comment, and the lifecycle overrides forward
 * events to the map view and the video player.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.adapter.ProblemCommentAdapter;
import com.galmera.dailynews.volunteer.bean.ProblemCommon;
import com.galmera.dailynews.volunteer.bean.ProblemDetail;
import com.zhihu.matisse.Matisse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class ProblemDetailActivity extends BasicActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mEnterTv)
    TextView mEnterTv;
    @BindView(R.id.mHelpTitle)
    TextView mHelpTitle;
    @BindView(R.id.bonus_points)
    TextView tvPoints;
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
    @BindView(R.id.mAttentionTv)
    TextView mAttentionTv;
    @BindView(R.id.reply_content)
    EditText mCommentInput;
    @BindView(R.id.mHelpLayout)
    CardView mHelpLayout;
    @BindView(R.id.mHelpNameTv)
    TextView mHelpNameTv;
    @BindView(R.id.mHelpPhoneTv)
    TextView mHelpPhoneTv;

    @BindView(R.id.mImage1)
    ImageView mImage1;
    @BindView(R.id.mImage2)
    ImageView mImage2;
    @BindView(R.id.mImage3)
    ImageView mImage3;
    //地图view
    @BindView(R.id.mMapView)
    MapView mMapView;
    //评论信息
    @BindView(R.id.mCommentCV)
    CardView mCommentCV;
    @BindView(R.id.mCommontRecyler)
    RecyclerView recyclerView;
    @BindView(R.id.mAttentionLayout)
    CardView mAttentionLayout;
    //公示信息
    @BindView(R.id.mPublicCommentCV)
    CardView mPublicCommentCV;
    @BindView(R.id.mPublicCommentRecyler)
    RecyclerView mPublicCommentRecyler;
    @BindView(R.id.mStatusTv)
    TextView mStatusTv;
    @BindView(R.id.mHelpType)
    TextView mHelpType;
    /**
     * Request id taken from the "id" extra; used as the key for the detail call, both comment-list
     * calls and posted comments.
     */
    private String id;
    /**
     * Value of the optional "res" extra; when it is non-empty the accept button is hidden from the
     * start.
     */
    private String res;
    /**
     * Created by initMap or initBaiduMap once details arrive, so it stays null if details never
     * load; onDestroy checks for that before stopping it.
     */
    private LocationClient mLocationClient;
    private BaiduMap mBaiduMap;
    /**
     * Last device position reported by the location listener, used only as the origin of the
     * distance shown when the request status is "4".
     */
    private LatLng nowLatLng;
    /**
     * Detail payload from loadDatas; null until that call succeeds, and read later by the player,
     * map listeners, accept action and permission callback.
     */
    private ProblemDetail.DataBean dataBean;
    /**
     * Adapter for the card filled by problemPublicCommonList (the call that passes "1" as its
     * fourth argument).
     */
    private ProblemCommentAdapter problemCommentAdapter;
    /**
     * Adapter for the card filled by problemCommon (the call that passes null as its fourth
     * argument).
     */
    private ProblemCommentAdapter problemPublicCommentAdapter;


    @BindView(R.id.mSuperPlayRL)
    RelativeLayout mSuperPlayRL;
    @BindView(R.id.rl_video_param)
    RelativeLayout rlVideoParam;
    @BindView(R.id.video_superplayer)
    uiSuperPlayerView videoSuperplayer;

    @BindView(R.id.image_video_bg)
    ImageView imageVideoBg;

    @BindView(R.id.image_play)
    ImageView image_play;
    @BindView(R.id.pb_live_)
    ProgressBar pb_live_;
    @BindView(R.id.rl_tipswifi)
    RelativeLayout rlTipswifi;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * Starts the page with only a request id, so "res" is absent and the accept button starts
     * visible.
     */
    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Starts the page with a request id and a "res" value; any non-empty res hides the accept
     * button in onCreate.
     */
    public static void getInstance(Context context, String id, String res) {
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("res", res);
        context.startActivity(intent);
    }

    /**
     * Order matters: the layout must be set and ButterKnife bound before any view field is
     * touched, and the adapters must be attached before the network calls whose callbacks fill
     * them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setSwipeBackEnable(false);  // 右滑不关闭activity
        // Both extras may be missing, leaving id or res null; a null res counts as empty in the
        // check below.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            res = getIntent().getStringExtra("res");
        }

        // Initial visibility only; loadDatas hides the button again whenever the loaded status is
        // anything other than "0".
        if (!StringUtils.isEmpty(res)) {
            mEnterTv.setVisibility(View.GONE);
        } else {
            mEnterTv.setVisibility(View.VISIBLE);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both lists use a vertical LinearLayoutManager and their own ProblemCommentAdapter
        // instance, so the two cards never share data.
        problemPublicCommentAdapter = new ProblemCommentAdapter();
        mPublicCommentRecyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPublicCommentRecyler.setAdapter(problemPublicCommentAdapter);

        problemCommentAdapter = new ProblemCommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(problemCommentAdapter);
        // The three requests are started back to back and complete in any order; each touches only
        // its own views, with dataBean written only by loadDatas.
        loadDatas();
        problemCommon();
        problemPublicCommonList();
    }

    /**
     * 公示列表
     */
    private void problemCommon() {
        // The card stays at its layout visibility unless this call returns a non-empty list. Apart
        // from the callback, this call and problemPublicCommonList pass the same arguments except
        // the fourth, which is null here.
        httpProxy.problemPublicCommonList("1", "100", id, null, new ResponsJsonObjectData<ProblemCommon>() {
            @Override
            public void success(ProblemCommon problemCommon) {
                try {

                    // Every empty or missing case routes to failure, which has an empty body, so
                    // no error is shown and the card is not made visible.
                    if (problemCommon != null) {
                        ProblemCommon.DataBean dataBean = problemCommon.getData();
                        // addData appends rather than replaces, so this method must run only once
                        // per page; a second call would duplicate the rows.
                        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                            mPublicCommentCV.setVisibility(View.VISIBLE);
                            problemPublicCommentAdapter.addData(dataBean.getList());
                            problemPublicCommentAdapter.notifyDataSetChanged();
                        } else {
                            // Calling failure here rather than returning keeps all the "nothing to
                            // show" paths in one place, even though that handler currently does
                            // nothing.
                            failure("");
                        }
                    } else {
                        failure("");
                    }
                } catch (Exception e) {
                    failure("");
                }
            }

            @Override
            public void failure(String result) {

            }
        });
    }

    /**
     * 评论列表
     */
    private void problemPublicCommonList() {
        // Same flow as problemCommon, but passes "1" as the fourth argument and fills the card
        // behind recyclerView.
        httpProxy.problemPublicCommonList("1", "100", id, "1", new ResponsJsonObjectData<ProblemCommon>() {
            @Override
            public void success(ProblemCommon problemCommon) {
                try {
                    if (problemCommon != null) {
                        ProblemCommon.DataBean dataBean = problemCommon.getData();
                        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                            mCommentCV.setVisibility(View.VISIBLE);
                            problemCommentAdapter.addData(dataBean.getList());
                            problemCommentAdapter.notifyDataSetChanged();
                        } else {
                            failure("");
                        }
                    } else {
                        failure("");
                    }
                } catch (Exception e) {
                    failure("");
                }
            }

            @Override
            public void failure(String result) {

            }
        });
    }

    /**
     * Fetches the request details and renders them. show(this) is paired with cancel() in both
     * callbacks, and the whole success body sits in a try whose catch only prints the stack trace,
     * so an exception part-way stops rendering at that point.
     */
    private void loadDatas() {
        show(this);
        httpProxy.problemHelpDetail(id, new ResponsJsonObjectData<ProblemDetail>() {
            @Override
            public void success(ProblemDetail problemDetail) {
                cancel();
                try {
                    // Views are filled only when the response status is 200 and the data is
                    // present; otherwise the page keeps its layout defaults.
                    if (null != problemDetail && problemDetail.getStatus() == 200) {
                        dataBean = problemDetail.getData();
                        if (null != dataBean) {
                            mHelpTitle.setText(dataBean.getTitle());
                            // A missing or empty score shows "0" instead of a blank field.
                            tvPoints.setText(!TextUtils.isEmpty(dataBean.getHardScore()) ? dataBean.getHardScore() : "0");
                            mContactName.setText("联系人:  " + dataBean.getName());
                            mContactPhone.setText("联系电话:  " + dataBean.getPhone());
                            mAreaName.setText("所属区域:  " + dataBean.getOrgName());
                            mDetailAddr.setText("详细地址:  " + dataBean.getAddress());
                            mDetailTv.setText(dataBean.getHardDescription());

                            // The attention card appears only when there is attention text; for
                            // example, "" or null hides it.
                            if (!TextUtils.isEmpty(dataBean.getAttention())) {
                                mAttentionLayout.setVisibility(View.VISIBLE);
                                mAttentionTv.setText(dataBean.getAttention());
                            } else {
                                mAttentionLayout.setVisibility(View.GONE);
                            }

                            // An empty video URL removes the whole player block; otherwise
                            // initPlayer reads the video fields from dataBean, which must already
                            // be set.
                            if (!StringUtils.isEmpty(dataBean.getVideoUrl())) {
                                initPlayer();
                            } else {
                                mSuperPlayRL.setVisibility(View.GONE);
                            }


                            // imgUrl is a comma-separated list and only its first three entries
                            // are shown. For example, "a.jpg,b.jpg" makes mImage1 and mImage2
                            // visible, while mImage3 keeps its layout visibility, and any fourth
                            // entry is ignored.
                            String url = dataBean.getImgUrl();
                            if (!StringUtils.isEmpty(url)) {
                                String[] arrays = url.split(",");
                                if (arrays.length > 0) {
                                    mImage1.setVisibility(View.VISIBLE);
                                    GlideUtil.with(arrays[0], mImage1);
                                }

                                if (arrays.length > 1) {
                                    mImage2.setVisibility(View.VISIBLE);
                                    GlideUtil.with(arrays[1], mImage2);
                                }

                                if (arrays.length > 2) {
                                    mImage3.setVisibility(View.VISIBLE);
                                    GlideUtil.with(arrays[2], mImage3);
                                }
                            }
                            // Status "4" is the only status that shows the helper card, filled
                            // from getCoreHelpOrderCrowd when present or with bare labels when it
                            // is null.
                            String receiveStatus = dataBean.getReceiveStatus();
                            if (!TextUtils.isEmpty(receiveStatus) && TextUtils.equals(receiveStatus, "4")) {
                                mHelpLayout.setVisibility(View.VISIBLE);
                                if (dataBean.getCoreHelpOrderCrowd() != null) {
                                    mHelpNameTv.setText("联系人:  " + dataBean.getCoreHelpOrderCrowd().getName());
                                    mHelpPhoneTv.setText("联系电话:  " + dataBean.getCoreHelpOrderCrowd().getPhone());
                                } else {
                                    mHelpNameTv.setText("联系人:  ");
                                    mHelpPhoneTv.setText("联系电话:  ");
                                }
                            } else {
                                mHelpLayout.setVisibility(View.GONE);
                            }

                            // The blue badge style is the default; only cases "3" and "4" switch
                            // to another style, and an unlisted status keeps blue with no text
                            // change.
                            mStatusTv.setBackground(getResources().getDrawable(R.drawable.shape_volunter_blue));
                            mStatusTv.setTextColor(getResources().getColor(R.color.blue_day));
                            switch (receiveStatus) {
                                case "0":
                                    //待接单
                                    mStatusTv.setText("待接单");
                                    break;
                                case "1":
                                    // For status "1" the label depends on the area id: area "8809"
                                    // uses the same label text as status "4", and all other areas
                                    // use a different one.
                                    if (HttpRequest.getAreaId().equals("8809")) {
                                        mStatusTv.setText("进行中");
                                    } else {
                                        mStatusTv.setText("已接单");
                                    }
                                    break;
                                case "2":
                                    //待确认
                                    mStatusTv.setText("待确认");
                                    break;
                                case "3":
                                    //已完成
                                    mStatusTv.setText("已完成");
                                    mStatusTv.setBackground(getResources().getDrawable(R.drawable.shape_volunter_red));
                                    mStatusTv.setTextColor(getResources().getColor(R.color.red));
                                    break;
                                case "4":
                                    //进行中
                                    mStatusTv.setText("进行中");
                                    mStatusTv.setBackground(getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                                    mStatusTv.setTextColor(getResources().getColor(R.color.color_ff7930));
                                    break;
                            }
                            // Only status "0" leaves the accept button untouched, so a request in
                            // any other state cannot be accepted from this page.
                            if (!TextUtils.equals(receiveStatus, "0")) {
                                mEnterTv.setVisibility(View.GONE);
                            }
                            mHelpType.setText("类型：  " + (TextUtils.isEmpty(dataBean.getHardTypeName()) ? "" : dataBean.getHardTypeName()));
                            // Area "8809" uses initBaiduMap, which marks the request at once and
                            // needs no location fix. Other areas use initMap, which waits for the
                            // first location fix through MyLocationListener.
                            if (HttpRequest.getAreaId().equals("8809")) {
                                initBaiduMap();
                            } else {
                                initMap();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                cancel();
            }
        });


    }

    /**
     * 播放视频
     */
    private void initPlayer() {
        // Builds one SuperPlayerModel from dataBean; the play button, the mobile-data confirmation
        // and the full-screen button all capture this same instance.
        videoSuperplayer.setActivity(this);
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.url = dataBean.getVideoUrl();
        superPlayerModel.title = dataBean.getTitle();
        superPlayerModel.imgUrl = dataBean.getVideoUrlImg();
        // With no cover URL, both cover views are loaded with an empty string inside a try whose
        // catch does nothing, so any exception from that load does not escape initPlayer.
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
        // Keeps the overlay views in step with playback: while playing, the play icon hides and
        // the progress bar, parameter bar and small cover show; pausing reverses all of them.
        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlay) {
                image_play.setVisibility(isPlay ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlay ? View.VISIBLE : View.GONE);
                rlVideoParam.setVisibility(isPlay ? View.VISIBLE : View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlay);
                videoSuperplayer.getSmallImageView().setVisibility(!isPlay ? View.GONE : View.VISIBLE);
            }
        });
        // Plays at once on WiFi. On other networks, the first time it shows the rlTipswifi prompt
        // instead of playing. Once the user confirms, the "23network" cache flag is saved, so
        // later taps on mobile data play straight away.
        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network type is read on each tap, not once at setup, so switching between
                // WiFi and mobile data while on the page is respected.
                NetWorkUtil.NetworkType networkType = NetWorkUtil.getNetStatus(ProblemDetailActivity.this);

                if (networkType == NetWorkUtil.NetworkType.WIFI){
                    videoSuperplayer.playWithModel(superPlayerModel);
                }else{
                    // An empty "23network" value means the user has not yet agreed to play without
                    // WiFi; the listeners are attached here, on the tap that shows the prompt.
                    if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))){
                        rlTipswifi.setVisibility(View.VISIBLE);
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rlTipswifi.setVisibility(View.GONE);
                                rlVideoParam.setVisibility(View.VISIBLE);
                            }
                        });


                        // Confirming plays the video, hides the prompt and stores the flag that
                        // skips the prompt next time.
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoSuperplayer.playWithModel(superPlayerModel);
                                rlTipswifi.setVisibility(View.GONE);
                                CacheManager.getInstance().saveNewByPageFlag("23network","network");
                            }
                        });
                    }else{
                        videoSuperplayer.playWithModel(superPlayerModel);
                        rlTipswifi.setVisibility(View.GONE);
                        CacheManager.getInstance().saveNewByPageFlag("23network","network");
                    }
                }

                // These two lines run on every tap, even when only the prompt was shown, which is
                // why the cancel handler sets rlVideoParam visible again.
                videoSuperplayer.setSmallBackShow(false);
                rlVideoParam.setVisibility(View.GONE);
            }
        });

        // The full-screen icon lives inside the player's own layout, so it is found through
        // videoSuperplayer rather than bound by ButterKnife.
        ImageView mFullScreenIV = (ImageView) videoSuperplayer.findViewById(R.id.iv_fullscreen);
        mFullScreenIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入全屏
                FullscreenLiveActivity.getInstance(ProblemDetailActivity.this, superPlayerModel);
            }
        });
    }


    /**
     * Map setup for areas other than "8809": it turns on the location layer and starts the
     * location client with the listener registered. The request marker is drawn only when
     * MyLocationListener receives its first fix.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        //在请求中打开GPS。
        option.setOpenGps(true);
        //BD09LL坐标系
        option.setCoorType("bd09ll");
        //定位间隔1000ms。
        option.setScanSpan(1000);
        //定位结果返回地址location。
        option.setIsNeedAddress(true);
        //调用LocationClient的getAddrStr()方法获取地址信息所需的权限。
        option.setAddrType("all");
        // The options must be set before start(); with a 1000 ms scan span the client would keep
        // reporting, which is why the listener stops it after the first result.
        mLocationClient.setLocOption(option);
        MyLocationListener locationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);
        // start() must come after registerLocationListener, otherwise the first fixes would arrive
        // with no listener attached.
        mLocationClient.start();
    }

    /**
     * Map setup for area "8809". It starts the location client without a listener, so no fix is
     * ever handled here, and instead draws the request marker and its info window straight from
     * the stored coordinates.
     */
    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        //在请求中打开GPS。
        option.setOpenGps(true);
        //BD09LL坐标系
        option.setCoorType("bd09ll");
        //定位间隔1000ms。
        option.setScanSpan(1000);
        //定位结果返回地址location。
        option.setIsNeedAddress(true);
        //调用LocationClient的getAddrStr()方法获取地址信息所需的权限。
        option.setAddrType("all");
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // The marker and pop-up are drawn only when dataBean has both coordinates as non-empty
        // strings; they are parsed with Double.parseDouble.
        if (null != dataBean && !TextUtils.isEmpty(dataBean.getAddressLat()) && !TextUtils.isEmpty(dataBean.getAddressLng())) {
            double lat = Double.parseDouble(dataBean.getAddressLat());
            double lng = Double.parseDouble(dataBean.getAddressLng());
            LatLng currentLatLng = new LatLng(lat, lng);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 18 here is closer than the 15 used by MyLocationListener on the other map path.
            builder.target(currentLatLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            LatLng latLng = new LatLng(lat, lng);
            MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.problem_location)).zIndex(9).draggable(true);
            mBaiduMap.addOverlay(options);

            // The pop-up view offers two actions: call the contact (through the CALL_PHONE
            // permission check) or choose a navigation app for the request address. Both actions
            // close the info window first.
            View view = LayoutInflater.from(this).inflate(R.layout.pop_problem_location, null);
            ((TextView) view.findViewById(R.id.mTitle1Tv)).setText(dataBean.getTitle());
            ((TextView) view.findViewById(R.id.mAddressTv)).setText("地址：" + dataBean.getAddress());
            ((TextView) view.findViewById(R.id.mContactTv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBaiduMap.hideInfoWindow();
                    // Request code 201 ties this permission request to the 201 case in
                    // onRequestPermissionsResult, which places the call once permission is
                    // granted.
                    int checkSelfPermission = ContextCompat.checkSelfPermission(ProblemDetailActivity.this, Manifest.permission.CALL_PHONE);
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ProblemDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE},
                                201);
                    } else {
                        callPhone(dataBean.getPhone());
                    }
                }
            });
            ((TextView) view.findViewById(R.id.mGoHereTv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBottomDialog(dataBean.getAddress());
                    mBaiduMap.hideInfoWindow();
                }
            });

            // The info window sits 30 pixels above the coordinates (a -30 y offset) so it does not
            // cover the marker icon, and it opens without any tap.
            InfoWindow window = new InfoWindow(view, currentLatLng, -30);
            mBaiduMap.showInfoWindow(window);
        }


        // This listener re-opens the same pop-up when the request marker is tapped, and returns
        // true so the map does not handle the tap itself.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (dataBean == null) {
                    return false;
                } else {
                    // Coordinates are parsed again on each tap rather than cached, so they always
                    // match the current dataBean.
                    double lat = Double.parseDouble(dataBean.getAddressLat());
                    double lng = Double.parseDouble(dataBean.getAddressLng());
                    LatLng mlatLng = marker.getPosition();
                    // Exact double equality against the marker position is used to recognise the
                    // request marker; markers at any other position get no pop-up, but the tap is
                    // still consumed.
                    if (lat == mlatLng.latitude && lng == mlatLng.longitude) {
                        //弹出信息窗口
                        View view = LayoutInflater.from(ProblemDetailActivity.this).
                                inflate(R.layout.pop_problem_location, null);
                        ((TextView) view.findViewById(R.id.mTitle1Tv)).setText(dataBean.getTitle());
                        ((TextView) view.findViewById(R.id.mAddressTv)).setText("地址：" + dataBean.getAddress());
                        ((TextView) view.findViewById(R.id.mContactTv)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBaiduMap.hideInfoWindow();
                                int checkSelfPermission = ContextCompat.checkSelfPermission(ProblemDetailActivity.this, Manifest.permission.CALL_PHONE);
                                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ProblemDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE},
                                            201);
                                } else {
                                    callPhone(dataBean.getPhone());
                                }
                            }
                        });
                        ((TextView) view.findViewById(R.id.mGoHereTv)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showBottomDialog(dataBean.getAddress());
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        //创建InfoWindow展示的view
                        InfoWindow mInfoWindow = new InfoWindow(view, marker.getPosition(), -30);
                        //显示InfoWindow
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
                // Returning true for any marker while dataBean is set means the tap is consumed;
                // false is returned only before details have loaded.
                return true;
            }
        });

        // The map-tap listener shows the pop-up only when the tapped point equals the stored
        // coordinates exactly; any other tap does nothing.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // Unlike the marker listener, this one checks that both coordinate strings are
                // non-empty before parsing them.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getAddressLat()) && !TextUtils.isEmpty(dataBean.getAddressLng())) {
                    double lat = Double.parseDouble(dataBean.getAddressLat());
                    double lng = Double.parseDouble(dataBean.getAddressLng());
                    if (lat == point.latitude && lng == point.longitude) {

                        //弹出信息窗口
                        View view = LayoutInflater.from(ProblemDetailActivity.this).
                                inflate(R.layout.pop_problem_location, null);
                        ((TextView) view.findViewById(R.id.mTitle1Tv)).setText(dataBean.getTitle());
                        ((TextView) view.findViewById(R.id.mAddressTv)).setText("地址：" + dataBean.getAddress());
                        ((TextView) view.findViewById(R.id.mContactTv)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBaiduMap.hideInfoWindow();
                                int checkSelfPermission = ContextCompat.checkSelfPermission(ProblemDetailActivity.this, Manifest.permission.CALL_PHONE);
                                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ProblemDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CALL_PHONE},
                                            201);
                                } else {
                                    callPhone(dataBean.getPhone());
                                }
                            }
                        });
                        ((TextView) view.findViewById(R.id.mGoHereTv)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showBottomDialog(dataBean.getAddress());
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        //创建InfoWindow展示的view
                        InfoWindow mInfoWindow = new InfoWindow(view, point, -30);
                        //显示InfoWindow
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param poi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // Returning false leaves POI taps to the map's default handling.
                return false;
            }
        });

    }

    /**
     * Handles the two bound buttons: accept the request, or send the typed comment for request id.
     */
    @OnClick({R.id.mEnterTv, R.id.mReplyTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterTv:
                problemHelpSave();
                break;
            case R.id.mReplyTv:
                // An empty input shows a prompt and sends nothing; text that is only spaces counts
                // as non-empty and is still sent.
                if (TextUtils.isEmpty(mCommentInput.getText())) {
                    ToastUtil.show("请输入评论内容");
                    return;
                }
                String content = mCommentInput.getText().toString();
                // The comment is posted with "0" as its fifth argument; it does not appear in the
                // list at once, because a successful reply only says the comment awaits review.
                httpProxy.problemHelpCommont(null, content, "", id, "0", new ResponsStringData() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // On status 200 the keyboard is hidden and the box cleared. Otherwise
                            // the server text is shown from the "message" field, then the "msg"
                            // field, and a generic failure text if neither field is present.
                            if (200 == jsonObject.getInt("status")) {
                                TDevice.hideSoftKeyboard(mCommentInput);
                                mCommentInput.setText(null);
                                ToastUtil.show("提交成功，等待审核");
                            } else {
                                if (jsonObject.has("message")) {
                                    ToastUtil.show(jsonObject.getString("message"));
                                } else if (jsonObject.has("msg")) {
                                    ToastUtil.show(jsonObject.getString("msg"));
                                } else {
                                    ToastUtil.show("提交失败，请重试");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String result) {
                        ToastUtil.show(result);
                    }
                });

                break;
        }
    }

    /**
     * Handles the image picker result under request code 125 by pushing the picked paths into the
     * shared photo list held by PopWindowUtil; other request codes only reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        Logger.e("onActivityResult", "000");
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("onActivityResult", "111");
        // Only a successful pick with request code 125 is handled here; a cancelled pick skips
        // everything below.
        if (requestCode == 125 && resultCode == RESULT_OK) {
            Logger.e("onActivityResult", "222");
            // Each picked path becomes a SuggestPhoto of type 2, and the whole batch is inserted
            // at the front of PopWindowUtil.datas in pick order.
            List<String> imgpaths = Matisse.obtainPathResult(data);
            List<SuggestPhoto> pixList = new ArrayList<>();
            for (int i = 0; i < imgpaths.size(); i++) {
                String path = imgpaths.get(i);
                SuggestPhoto suggestPhoto = new SuggestPhoto();
                suggestPhoto.setType(2);
                suggestPhoto.setHeadImgUrl(path);
                pixList.add(suggestPhoto);
            }
            //刷新数据
            PopWindowUtil.datas.addAll(0, pixList);
            // Once the shared list holds more than three entries, the PopWindowUtil.suggestPhoto
            // entry is removed from it; the adapter is then told to redraw.
            if (PopWindowUtil.datas.size() > 3) {
                PopWindowUtil.datas.remove(PopWindowUtil.suggestPhoto);
            }
            PopWindowUtil.adapter.notifyDataSetChanged();
            Logger.e("onActivityResult", "333");
        }
    }

    /**
     * Accepts the request for the current user. It needs a logged-in account and a bound phone
     * number, and each missing step sends the user to the matching screen instead.
     */
    private void problemHelpSave() {
        try {
            // The login check comes first, so a user who is logged out is never sent to the
            // phone-binding screen.
            if (!LoginKeyUtil.isLogin()) {
                UiNavigateUtil.toastLoginActivity(this);
                return;
            }

            if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                ToastUtil.show("请绑定手机号");
                UiNavigateUtil.startBindMobileActivity(this);
                return;
            }

            // Sends dataBean's id, not the id extra. The whole method runs in a try with an empty
            // catch, so an exception here, for example when details have not loaded yet, ends it
            // without a message.
            httpProxy.problemHelpSave("" + dataBean.getId(), new ResponsStringData() {
                @Override
                public void success(String result) {
                    cancel();
                    try {
                        Logger.e("problemHelpSave", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // A status of 200 posts PROBLEM_LIST_REFRESH on the default EventBus so
                        // list screens can reload, then closes this page. The server message is
                        // shown whether or not the status is 200.
                        if (200 == jsonObject.getInt("status")) {
                            EventBus.getDefault().post(new EventBussBean(EventBussBean.PROBLEM_LIST_REFRESH));
                            finish();
                        }
                        // A reply without a "message" field throws here, and the catch passes that
                        // exception text to failure, which shows it as a toast.
                        ToastUtil.show(jsonObject.getString("message"));
                    } catch (Exception e) {
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String result) {
                    cancel();
                    ToastUtil.show(result);
                }
            });

        } catch (Exception e) {
        }


    }

    /**
     * The map view and the video player do not follow the activity lifecycle by themselves, so
     * resume and pause are forwarded to both.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        videoSuperplayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        videoSuperplayer.onPause();
    }

    /**
     * Stops location updates and turns off the location layer before the map view is destroyed;
     * setting mMapView to null afterwards makes any late location callback return early.
     */
    @Override
    public void onDestroy() {
        // mLocationClient and mBaiduMap exist only after details have loaded, so both are checked
        // for null.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);//关闭定位图层
        }

        // super.onDestroy runs last, after the map and player have released their resources.
        mMapView.onDestroy();
        mMapView = null;
        videoSuperplayer.release();
        super.onDestroy();
    }

    /**
     * 底部弹出
     */
    private void showBottomDialog(String address) {
        // Bottom sheet with three choices: Baidu map, Gaode map or cancel. Both map choices pass
        // the same address to goToMap and then dismiss the sheet.
        final Dialog dialog = new Dialog(this, R.style.DialogThemeDitu);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity, the slide animation style and full-width layout must be set on the
        // dialog window for it to appear as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(address, "baidu");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(address, "gaode");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens navigation to address in the chosen map app. It stops with a toast when that app is
     * not installed, and an appName other than "baidu" or "gaode" is refused.
     */
    private void goToMap(String address, String appName) {
        boolean isInstalled = false;
        // Installation is checked by exact package name: com.baidu.BaiduMap for Baidu and
        // com.autonavi.minimap for Gaode.
        if ("baidu".equals(appName)) {
            isInstalled = isInstalled("com.baidu.BaiduMap");
            if (!isInstalled) {
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        } else if ("gaode".equals(appName)) {
            isInstalled = isInstalled("com.autonavi.minimap");
            if (!isInstalled) {
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }
        //截取“=”之后的地址，用于导航
        if (!StringUtils.isEmpty(address)) {
            // Only the text after the first "=" is used as the address. For example, "x=Main%20St"
            // becomes "Main%20St" and then "Main St" after decoding; with no "=", indexOf returns
            // -1, so start+1 is 0 and the whole string is used.
            int start = address.indexOf("=");
            int end = address.length();
            String addre = address.substring(start + 1, end);
            try {
                // The value is URL-decoded and later concatenated raw into the map URI. Plus signs
                // are kept as they are, and a malformed "%" escape keeps the raw text as the
                // address.
                addre = URLDecoder.decode(addre.replace("+", "%2B"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                addre = "";
            } catch (IllegalArgumentException e) {
            }
            // A decoded value of exactly "mo" stops here and opens nothing.
            if ("mo".equals(addre)) {
                return;
            }

            Intent intent = new Intent();
            Uri uri = null;
            // The decoded address is appended to each app's URI scheme as it is; the Baidu URI
            // uses it as the geocoder address and the Gaode URI as the POI keywords.
            if ("baidu".equals(appName)) {
                uri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + addre);
            } else if ("gaode".equals(appName)) {
                uri = Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + addre + "&dev=0");
            }
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Linear search through getInstalledPackages(0) for an exact package-name match; a null list
     * counts as not installed.
     */
    private boolean isInstalled(String packageName) {
        boolean installed = false;
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * Handles the answer to the CALL_PHONE request made with code 201 from the map pop-ups; other
     * request codes only go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 可以在这里通过requestCode来判断是否有权限请求的回调，避免一些不必要的判断和麻烦

        switch (requestCode) {
            // Only the first grant result is read; when it is granted and details are loaded, the
            // confirmation dialog for dataBean's phone opens.
            case 201:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用拨打电话权限
                    if (dataBean != null) {
                        callPhone(dataBean.getPhone());
                    }
                } else {
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
        }
    }

    /**
     * Asks for confirmation before dialling. The positive button starts ACTION_CALL with a "tel:"
     * URI, which dials straight away and is why CALL_PHONE is checked before this method is
     * reached.
     */
    private void callPhone(final String phoneNum) {
        new MaterialDialog.Builder(this)
                .title("拨打电话")
                .content("是否需要给团队负责人拨打电话?")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // An empty or null number closes the dialog without starting a call.
                        if (!TextUtils.isEmpty(phoneNum)) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            startActivity(intent);
                        }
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

    /**
     * Location callback used only by initMap. It handles a single fix: it centres the map on the
     * request, adds its marker, and for status "4" also shows the device position and its distance
     * from the request.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and so is a fix that arrives after onDestroy has set mMapView
            // to null.
            if (location == null || mMapView == null) {
                return;
            }
            // Stopping after the first result turns the 1000 ms repeating scan into a one-shot
            // fix, so the marker and pop-up are not added again every second.
            mLocationClient.stop();
            // With no stored coordinates nothing is drawn, even though location updates have
            // already been stopped.
            if (null != dataBean && !TextUtils.isEmpty(dataBean.getAddressLat()) && !TextUtils.isEmpty(dataBean.getAddressLng())) {
                double lat = Double.parseDouble(dataBean.getAddressLat());
                double lng = Double.parseDouble(dataBean.getAddressLng());
                LatLng latLng = new LatLng(lat, lng);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(15.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_walk_end)).zIndex(9).draggable(true);
                mBaiduMap.addOverlay(options);

                // Status "4" is also the status that shows the helper card; only then are the
                // device's position, accuracy and heading put on the location layer.
                if (TextUtils.equals(dataBean.getReceiveStatus(), "4")) {
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(location.getDirection()).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    mBaiduMap.setMyLocationData(locData);
                    nowLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The distance label rounds metres to tenths of a kilometre. For points 0.01
                    // degrees of latitude apart, Distance gives about 1111.95 m; /100 gives
                    // 11.1195, rint gives 11, and /10 gives 1.1, so the label reads 1.1 km.
                    View view = getLayoutInflater().inflate(R.layout.pop_probleam_detail_small_location, null);
                    ((TextView) view.findViewById(R.id.mTitleTv)).setText("距离" + Math.rint(Distance(lat, lng, nowLatLng.latitude, nowLatLng.longitude) / 100) / 10 + "公里");
                    InfoWindow window = new InfoWindow(view, nowLatLng, -30);
                    mBaiduMap.hideInfoWindow();
                    mBaiduMap.showInfoWindow(window);
                }
            }
        }
    }

    /**
     * 计算两点之间的距离，单位：米
     */
    public Double Distance(double lat1, double lng1, double lat2, double lng2) {
        // Earth radius in metres used by this flat approximation.
        Double longtitude = 6370996.81;
        Double x, y;
        // Treats the small area as flat. The longitude difference becomes metres via π·R/180 per
        // degree, scaled by the cosine of the mean latitude; the latitude difference uses π·R/180
        // alone, which is about 111195 m per degree.
        x = (lng2 - lng1) * Math.PI * longtitude * Math.cos((lat1 + lat2) / 2 * Math.PI / 180) / 180;
        y = (lat2 - lat1) * Math.PI * longtitude / 180;
        // Math.hypot avoids overflow in the squares; the result is in metres and is only accurate
        // for nearby points, where the flat approximation holds.
        return Math.hypot(x, y);//勾股定理求斜边长

    }

}
