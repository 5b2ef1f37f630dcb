package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.http.HttpRequest;
import com.ellalin.manager.PersonRes;
import com.ellalin.manager.UploadVideoManager;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.service.IntegralService;
import com.galmera.dailynews.service.UploadVideoService;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.NotificationSetUtil;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StepsUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity implements View.OnClickListener,
        WebViewIntent.PopInterface, WebViewIntent.ScanInterface, IMainView, MessageInterface,
        BasicPagerFragment.OnChangedToLiving, OrientationWatchDog.OnOrientationListener,
        XCollapsingToolbarLayout.OnScrimsListener {
    private List<String> anList;
    private List<String> showList;
    private IntegralService.IntegralServiceBinder downloadBinder;
    private boolean isLogin;
    private TextView tv_work, left_notify, net_error_refresh, back_city;
    private View view_right;
    private ImageView image_left, image_right, image_right1, img_sao;
    private ImageView img_back;
    private LinearLayout ll_right, ll_center1, ll_center0, ll_center_search, ll_center2, ll_top_padding;
    private LinearLayout ll_centre1;
    private LinearLayout ll_announcement;
    private TextView tv_announcement;
    private RelativeLayout rl_center0, rl_center1, rl_center2, tv_refrash, rl_headview, rl_head;
    private ConstraintLayout layout_error, layout_center;
    private Toolbar tb_home_title;
    private RelativeLayout toolbar;
    private ImageView img_search, img_center0, img_center1, img_center2, img_banner, img_toolbar;
    private TextView tv_center0, tv_center1, tv_center2, tv_right;
    private VerticalTextview search_text;
    private CircleImageView image_portrait;
    private BottomLayout bottom_menu;
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private MainPresenter mainPresenter;
    private StepsUtils stepsUtils;
    /**
     * Holds 0 until onCreate records the creation time in milliseconds.
     */
    private Long onCreateTime = 0l;
    private tabBean tabNew;
    int leftImage = 0;
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    private Boolean canAnnouncement = false;
    private BroadcastReceiver newYearreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("NewYearMsg", "NewYearMsgcontext");
            // The broadcast is turned into a handler message so the work runs on the handler's
            // thread. Code 130 identifies this source.
            Message message = Message.obtain();
            message.what = 130;
            handler.sendMessage(message);
        }
    };

    /**
     * 设置沉浸式状态栏及标题栏背景图
     */
    private void setTitlebarBg(String logo_url) {
        // From Lollipop on, the layout flags let content draw under a transparent status bar. That
        // is why the toolbar below is made taller and padded by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //获取状态栏的高度
        int statusBarHeight = getResources().getDimensionPixelSize(getResources()
                .getIdentifier("status_bar_height", "dimen", "android"));

        //设置bar的高度等于statusBarHeight + actionBarHeight = statusBarHeight + Toolbar的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The toolbar must cover both the status bar and its own height. For example, a 168 px
        // toolbar_height plus a 72 px status bar gives 240 px.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.toolbar_height) + statusBarHeight;

        //Toolbar设置paddingTop等于statusBarHeight 所以Toolbar就到指定位置了
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // The padding keeps toolbar content below the status bar. Without it, the icons would sit
        // under the system icons.
        toolbar.setLayoutParams(layoutParams);

        //设置背景
        GlideApp.with(this)
                .asBitmap()
                .load(UriUtil.checkUri(logo_url))
                .error(R.mipmap.def_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                              // The downloaded image is used as the toolbar background. On error
                              // the def_bg image is loaded instead.
                              BitmapDrawable drawable = new BitmapDrawable(resource);
                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                  toolbar.setBackground(drawable);
                              }
                          }
                      }

                );

        // leftImage indexes into tabNew's data, so tabNew must already be loaded and the index
        // must be in range before this runs. Only types "9" and "11" show the top padding row.
        if (tabNew.getData().get(leftImage).getType().equals("9") || tabNew.getData().get(leftImage).getType().equals("11")) {
            ll_top_padding.setVisibility(View.VISIBLE);
            Logger.d("ll_top_padding", "1******");
        } else {
            Logger.d("ll_top_padding", "1******1");
            ll_top_padding.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);

        // Only ACTION_VIEW intents are treated as deep links. Anything else, including a null
        // intent, is ignored.
        if (paramIntent == null || !Intent.ACTION_VIEW.equals(paramIntent.getAction())) {
            return;
        }
        Uri localUri = paramIntent.getData();
        if (localUri != null) {
            String from = localUri.getQueryParameter("FROM");
            String id = localUri.getQueryParameter("ID");
            String fileType = localUri.getQueryParameter("fileType");
            Log.d("ACTION_VIEW", localUri.toString());
            // A detail page opens only when ID is present and non-empty. FROM and fileType are
            // passed through even when absent.
            if (!StringUtils.isEmpty(id)) {
                UiNavigateUtil.startDetailActivity(this, fileType, from, id);
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        setSwipeBackEnable(false);
        EventBus.getDefault().register(this);
        mainPresenter = new MainPresenter(this);
        mainPresenter.setActivity(this);
        updateTheme();
        AppStyleManager.getInstance().settingSyle();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.no_data_style);
        ImageView view = (ImageView) findViewById(R.id.animation_top_left);
        view.startAnimation(animation);
        //检查通知权限
        if (!Common.isIgnore(this)) {
            NotificationSetUtil.OpenNotificationSetting(this);
        }
        //启动视频上传任务
        UploadVideoManager.getInstance().startUploadTask();

        //查询数据库是否有未上传完的视频，重新开启上传任务
        if (LoginKeyUtil.isLogin()) {
            //获取未上传完的本地视频路径
            List<PersonRes> list = new UploadVideoModel().getPersonResByType(2,
                    LoginKeyUtil.getBizUserId());
            // Resumes interrupted uploads stored for the current user under type 2. A record whose
            // file no longer exists, or whose saved parameters lack "path" or "fromVideo", is
            // deleted so it is not retried on the next launch.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    PersonRes personRes = list.get(i);
                    File file = new File(personRes.filePath);
                    if (file != null && file.exists()) {
                        Logger.d("upload==u==","有未上传完的视频："+personRes.filePath);
                        // res_content holds the upload parameters as a JSON string map. The same
                        // string is also handed to the service unchanged as "videoParams".
                        HashMap<String, String> map = new Gson().fromJson(personRes.res_content, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        if (map != null && map.containsKey("path") && map.containsKey("fromVideo")) {
                            Intent mIntent = new Intent(this, UploadVideoService.class);
                            mIntent.putExtra("videoParams", personRes.res_content);
                            // Missing or empty values are sent as "" rather than null. The boolean
                            // extras are true only when the stored value is exactly "1".
                            mIntent.putExtra("path", StringUtils.isEmpty(map.get("path")) ? "" : map.get("path"));
                            mIntent.putExtra("taskId", StringUtils.isEmpty(map.get("taskId")) ? "" : map.get("taskId"));
                            mIntent.putExtra("fromVideo", "1".equals(map.get("fromVideo")));
                            mIntent.putExtra("isEdit", "1".equals(map.get("isEdit")));
                            mIntent.putExtra("parentContentId", StringUtils.isEmpty(map.get("parentContentId")) ? "" : map.get("parentContentId"));
                            startService(mIntent);
                        } else {
                            new UploadVideoModel().deleteByKes(personRes.filePath, LoginKeyUtil.getBizUserId());
                        }
                    } else {
                        new UploadVideoModel().deleteByKes(personRes.filePath, LoginKeyUtil.getBizUserId());
                    }
                }
            }
        }

        Intent localIntent = getIntent();
        String action = localIntent.getAction();

        Common.setDbName(true);
        onCreateTime = System.currentTimeMillis();

        // Location updates start here with address information requested, so results reach
        // myListener as early as possible.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

        // Handles the deep link that launched the activity. Later deep links to the running
        // instance arrive through onNewIntent with the same rules.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri localUri = localIntent.getData();
            if (localUri != null) {
                String from = localUri.getQueryParameter("FROM");
                String id = localUri.getQueryParameter("ID");
                String fileType = localUri.getQueryParameter("fileType");
                Log.d("ACTION_VIEW", localUri.toString());
                if (!StringUtils.isEmpty(id)) {
                    UiNavigateUtil.startDetailActivity(this, fileType, from, id);
                }
            }
        }
        // The service is both bound and started. Binding supplies downloadBinder through
        // connection, and starting keeps the service running independently of the binding.
        Intent downloadIntent = new Intent(this, IntegralService.class);
        bindService(downloadIntent, connection, BIND_AUTO_CREATE);
        startService(downloadIntent);

        tv_refrash = findViewById(R.id.tv_refrash);
        view_right = findViewById(R.id.view_right);
        ll_center_search = findViewById(R.id.ll_center_search);
        ll_centre1 = findViewById(R.id.ll_centre1);
        ll_center0 = findViewById(R.id.ll_center0);
        ll_center1 = findViewById(R.id.ll_center1);
        ll_center2 = findViewById(R.id.ll_center2);
        img_search = findViewById(R.id.img_search);
        img_center0 = findViewById(R.id.img_center0);
        img_center1 = findViewById(R.id.img_center1);
        img_center2 = findViewById(R.id.img_center2);
        tv_center0 = findViewById(R.id.tv_center0);
        tv_center1 = findViewById(R.id.tv_center1);
        tv_center2 = findViewById(R.id.tv_center2);
        rl_center0 = findViewById(R.id.rl_center0);
        rl_center1 = findViewById(R.id.rl_center1);
        rl_center2 = findViewById(R.id.rl_center2);
        layout_error = findViewById(R.id.layout_error);
        net_error_refresh = findViewById(R.id.net_error_refresh);
        back_city = findViewById(R.id.back_city);
        bottom_menu = findViewById(R.id.bottom_menu);
        image_left = findViewById(R.id.image_left);
        image_right = findViewById(R.id.image_right);
        ll_right = findViewById(R.id.ll_right);
        tv_right = findViewById(R.id.tv_right);
        image_right1 = findViewById(R.id.image_right1);
        img_sao = findViewById(R.id.img_sao);
        image_portrait = findViewById(R.id.image_portrait);
        tv_work = findViewById(R.id.tv_work);
        search_text = findViewById(R.id.search_text);
        toolbar = findViewById(R.id.toolbar);
        rl_headview = findViewById(R.id.rl_headview);
        layout_center = findViewById(R.id.layout_center);
        left_notify = findViewById(R.id.text_msg_volume);
        ll_top_padding = findViewById(R.id.ll_top_padding);
        img_banner = findViewById(R.id.img_banner);
        img_toolbar = findViewById(R.id.img_toolbar);
        rl_head = findViewById(R.id.rl_head);
        tb_home_title = findViewById(R.id.tb_home_title);
        mCollapsingToolbarLayout = (XCollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        //滚动到一定位置时显示顶部栏图片，隐藏banner
        AppBarLayout appbar = findViewById(R.id.app_bar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and grows more negative as it
                // collapses. Once it reaches the point where only about the title bar's height of
                // banner remains, plus 5 px of slack, the toolbar image replaces the banner. For
                // example, with a title bar of 150 px and a banner of 600 px the threshold is 150
                // - 600 + 5 = -445, so any offset of -445 or lower triggers the swap. Nothing in
                // this listener switches them back on expand.
                if (verticalOffset <= tb_home_title.getHeight() - img_banner.getHeight() + 5) {
                    img_toolbar.setVisibility(View.VISIBLE);
                    img_banner.setVisibility(View.GONE);
                }
                Logger.d("onOffsetChanged", verticalOffset + "  " + tb_home_title.getHeight() + "  " + img_banner.getHeight() + "  " + (tb_home_title.getHeight() - img_banner.getHeight() + 5));
            }
        });

        mCollapsingToolbarLayout.setOnScrimsListener(this);
        initViewEvent();
        // Configures the rotating search hint: 16px text, 5 px padding, hint color, 7000 ms per
        // entry and a 500 ms transition.
        search_text.setText(getResources().getDimensionPixelSize(R.dimen.textsiz_16px), 5, R.color.SearchHint);
        search_text.setTextStillTime(7000);
        search_text.setAnimTime(500);
        tv_refrash.setVisibility(View.VISIBLE);
        // Stops any video still playing from a previous screen before the feed is built.
        GSYVideoManager.releaseAllVideos();
        newUserView();
        initTab("");
        //延迟加载搜索、提示、版本等数据
        bottom_menu.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainPresenter.loadSearch();
                mainPresenter.loadCommentTips();
                mainPresenter.checkVersion();
                mainPresenter.getPublishMenus();
                mainPresenter.getActivityMessage(MainActivity.this);
            }
        }, 500);
        initPublishData();

        int version = Build.VERSION.SDK_INT;

        // Below Android M the storage check counts as granted, so the else branch runs. In both
        // branches a user who is not logged in gets an anonymous id loaded.
        if ((version >= Build.VERSION_CODES.M ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) : PackageManager.PERMISSION_GRANTED) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                            , Manifest.permission.WRITE_SETTINGS},
                    1012);
            if (!LoginKeyUtil.isLogin()) {
                mainPresenter.loadUserOnlyId();
            }
        } else {
            PermissionUtils.requestMultiPermissions(this, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(int requestCode) {

                }
            });
            if (!LoginKeyUtil.isLogin()) {
                mainPresenter.loadUserOnlyId();
            }
        }
        // Live handling depends on the current area id. It is recomputed on every create, so an
        // area change takes effect only after the activity is recreated.
        if (("23").equals(HttpRequest.getAreaId())) {
            App.getInstance().setLiveNC(true);
        } else {
            App.getInstance().setLiveNC(false);
        }

        IntentFilter intentFilter = new IntentFilter("com.ellalin.push.newyear");
        // Broadcasts are accepted only from senders holding the app's broadcast permission.
        registerReceiver(newYearreceiver, intentFilter, App.BROADCAST_PERMISSION_DISC, null);
        Log.e("NewYearMsg", "NewYearMsg");

        if (LoginKeyUtil.isLogin()) {
        }

        // The prompt is shown on every create while location services are off. "Cancel" just
        // dismisses it.
        if (!LocationUtils.isLocationEnabled_(this)) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("手机定位服务未开启，无法获取到您的准确位置信息，是否前往开启？")
                    .setNegativeButton("取消", null).setPositiveButton("去开启",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LocationUtils.openGpsSettings(MainActivity.this);
                        }
                    }
            ).show();
        }
        IntentFilter intentFilterhuawei = new IntentFilter("com.huawei.codelabpush.action");
        // Uses the same permission restriction as the other receiver.
        registerReceiver(receiverHuawei, intentFilterhuawei, App.BROADCAST_PERMISSION_DISC, null);


        stepsUtils = new StepsUtils();
        stepsUtils.onCreate(this);

        ll_announcement = findViewById(R.id.ll_announcement);
        tv_announcement = findViewById(R.id.tv_announcement);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAnnouncement();
            }
        });
        // These lists are empty when created. They are filled only after onCreate has finished.
        anList = new ArrayList();
        showList = new ArrayList();
    }

    public void setAnnouncementFlag(String notMsg, Boolean canAnn) {
        canAnnouncement = canAnn;
        // Requires the service connection to have already delivered the binder, since the flag is
        // forwarded to the bound service.
        downloadBinder.gerService().setAnnouncementFlag(notMsg, canAnn);
    }

    private BroadcastReceiver receiverHuawei = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取通知的消息
            Message message = Message.obtain();
            // Code 140 identifies this receiver's messages. obj carries the "msg" extra, which is
            // null when the extra is absent.
            message.what = 140;
            message.obj = intent.getStringExtra("msg");
            handler.sendMessage(message);
        }
    };
}
