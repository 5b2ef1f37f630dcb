package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import com.android.camera.CameraActivity;
import com.baidu.location.LocationClient;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.UploadVideoManager;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.ThemeConfigBean;
import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.IntentSetUtils;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StepsUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.CityChangePopWindow;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import com.galmera.dailynews.zxing.TestScanActivity;
import com.galmera.floatingview.FloatingView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent
        .PopInterface,
        WebViewIntent.ScanInterface, IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving,
        OrientationWatchDog.OnOrientationListener,XCollapsingToolbarLayout.OnScrimsListener {


    private Long onCreateTime = 0L;
    private Long finalTime = 0L;

    View click_view;
    FrameLayout bg_gesture_guide;
    int currGestureIndex = 0;

    public LocationClient mLocationClient = null;//定位
    private boolean isEventbuss = false;
    private long firstTime = 0;
    private ConstraintLayout layout_error;
    private RelativeLayout tv_refrash;
    private StepsUtils stepsUtils;
    private VerticalTextview search_text;
    private ImageView image_right;
    private CityChangePopWindow popWindow;
    private TextView back_city;
    private TextView left_notify;
    private TopMenuBean topMenu;
    private BottomLayout.OnTabSelectListener tabClick;
    private tabBean tabNew;
    private RelativeLayout toolbar;
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private BottomLayout bottom_menu;
    private ThemeConfigBean.ThemeBean newThemeConfig;
    private MainPresenter mainPresenter;
    private int currentShowFragment;
    private int lastShowFragment;

    private boolean isConnected;

    @SuppressLint("ResourceType")
    private void initBottom(final BottomLayout bottomLayout, tabBean tabBean) {
        try {
            tabClick = new BottomLayout.OnTabSelectListener() {
                @Override
                public void onTabSelected(BottomLayout.Tab tab) {
                    if (tabNew != null && tab.getPosition() <= tabNew.getData().size()) {
                        currentShowFragment = tab.getPosition();
                        saveUserLogs("首页-" + tabNew.getData().get(tab.getPosition()).getName());

                        if("publishMenus".equals(tabNew.getData().get(tab.getPosition()).getBtnType())){
                            publishMenus(tab);
                        } else if("intoThirdApp".equals(tabNew.getData().get(tab.getPosition()).getBtnType())){
                            intoThirdApp(tabNew.getData().get(tab.getPosition()).getParaUrl());
                        } else {
                            if (isEventbuss) {
                                if (!tabNew.getData().get(tab.getPosition()).getType().equals("8") || !tabNew.getData().get(tab.getPosition()).getType().equals("9")) {
                                    EventBussBean bean = new EventBussBean(EventBussBean.ACTIVITY_MSG_Refreshing);
                                    bean.setMessage(tab.getText().toString() + ";" + CacheManager
                                            .getInstance().readNewByPageFlag("eventbuss" + tab.getText().toString()));
                                    Logger.e("eventbuss", tab.getText().toString() + ";" +
                                            CacheManager.getInstance().readNewByPageFlag("eventbuss" + tab.getText().toString()));
                                    EventBus.getDefault().post(bean);
                                }

                            } else {
                                isEventbuss = true;
                            }
                            int position = tab.getPosition();
                            if (position == 0) {
                                switchFrament(lastShowFragment, position);
                                lastShowFragment = position;
                            } else if (position != lastShowFragment) {

                                switchFrament(lastShowFragment, position);
                                lastShowFragment = position;
                            }
                        }

                    }
                }
            };
            if (tabBean.getData().get(lastShowFragment).getSubMenus() == null || topMenu ==
                    null) {


                initTopMenu(tabNew);
            }

            int size = tabBean.getData().size();
            if (size > 6) {
                size = 6;
            }

            int themeType = PreferenceHelper.getInt("theme", 0);
            for (int i = 0; i < size; i++) {
                tabBean.Data data = tabBean.getData().get(i);

                int packSize = data.getSubjects().size();

                String localPath2 = "";
                String url2 = "";
                for (int j = 0; j < packSize; j++) {
                    tabBean.subjectsBean dataOther = data.getSubjects().get(j);
                    if (dataOther.getType() == themeType) {
                        localPath2 = dataOther.getLocalFilePath();
                        url2 = dataOther.getSubjectImgUrl();
                        break;
                    }
                }

                if (newThemeConfig != null) {
                    List<ThemeConfigBean.ThemeColumnBean> appThemeColumnList =
                            newThemeConfig.getAppThemeColumnList();
                    if (appThemeColumnList != null && appThemeColumnList.size() > 0) {

                        for (int j = 0; j < appThemeColumnList.size(); j++) {
                            ThemeConfigBean.ThemeColumnBean bean = appThemeColumnList.get(j);
                            if (bean != null && bean.getName().equals(data.getName())) {
                                data.setImgUrl(bean.getBeforeClickImg());
                                url2 = bean.getAfterClickImg();
                                localPath2 = "";
                            }
                        }

                    }
                }


                String themeColor = "";
                if (!StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    themeColor = App.getInstance().getThemeColor();
                    Logger.d("xxxx", "color：" + currThemeColor);
                }
                if (!StringUtils.isEmpty(data.getLocalFilePath()) && !StringUtils.isEmpty
                        (localPath2)) {
                    File file = new File(data.getLocalFilePath());
                    File file2 = new File(localPath2);
                    if (file.exists() && file2.exists()) {
                        Logger.d("xxxx", "2");
                        bottomLayout.addTab(new BottomLayout.Tab(data.getName(), 0, data
                                .getLocalFilePath(), localPath2, R.color.bottomBarHint, currThemeColor, data.getCsstype(), data
                                .getHideText(), themeColor));
                    } else {
                        Logger.d("xxxx", "3");
                        bottomLayout.addTab(new BottomLayout.Tab(data.getName(), 1, data.getImgUrl(), url2, R.color.bottomBarHint, currThemeColor, data
                                .getCsstype(), data
                                .getHideText(), themeColor));
                    }
                } else {
                    bottomLayout.addTab(new BottomLayout.Tab(data.getName(), 1, data.getImgUrl
                            (), url2, R.color.bottomBarHint, currThemeColor, data.getCsstype(), data
                            .getHideText(), themeColor));
                    Logger.d("xxxx", "1");
                }
            }

            bottomLayout.setOnTabSelectListener(tabClick);

            int position;
            if (StringUtils.isEmpty(SPUtils.get(MainActivity.this, "defaultIdx", "0")
                    .toString()))
                position = 0;
            else
                position = Integer.parseInt(SPUtils.get(MainActivity.this, "defaultIdx", "0")
                        .toString());
            bottomLayout.setUp(position);

            Logger.d("initBottom", "initBottom: " + bottomLayout.getTabsCount());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("initBottom", "initBottom: " + e.getMessage());
        }
        tv_refrash.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        //先退出全屏
        if (!GSYVideoManager.backFromWindowFull(this)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                ToastUtil.show("再按一次退出");
                firstTime = secondTime;
            } else {
                super.onBackPressed();
                //to clear process
                ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        search_text.stopAutoScroll();
        stepsUtils.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            unbindService(connection);
            LocationUtils.unregister();
            if (mLocationClient != null && mLocationClient.isStarted())
                mLocationClient.stop();

            if (isConnected)
                unbindService(serviceConnection);
            ListenerManager.getInstance().unRegisterMessageInterfaceListener(this);
            //取消消息监听
            JMessageClient.unRegisterEventReceiver(this);

            unregisterReceiver(receiver);
            unregisterReceiver(receiverAcyivity);
            unregisterReceiver(newYearreceiver);
            unregisterReceiver(receiverHuawei);

            if(FloatingView.get() != null && FloatingView.get().getView() != null){
                FloatingView.get().getView().playerStop();
            }

            if (popWindow != null) {
                popWindow.dismiss();
            }

            UploadVideoManager.getInstance().stopUploadTask();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("onCreate", "onStop");
        App.getInstance();
        if (App.isAppBackground()) {
            Common.setIntegralTime(this, (finalTime - onCreateTime));
            handler.removeCallbacksAndMessages(null);
            Common.setExitDate(this);
        }
    }

    private void getTaskNumber(final String passTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    getHttpTask(passTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void getHttpTask(String passTime) {
        HttpProxy task = new HttpProxy();
        HashMap<String, String> map = new HashMap<>();
        map.put("min", "" + passTime);
        task.getTaskNumber(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Common.task_number_time = Integer.parseInt(jsonObject.getString("points"));
                    Common.integralDialog(image_right, MainActivity.this, "TASK_TIME");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String data) {

            }
        });
    }

    @Override
    public void changed(boolean isZhibo) {
        if(isZhibo) {
            toolbar.setVisibility(View.VISIBLE);

            mCollapsingToolbarLayout.setVisibility(View.VISIBLE);
            if (newThemeConfig != null) {
                if (!StringUtils.isEmpty(newThemeConfig.getTopImg())) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getWindow();

                        //设置全屏
                        window.getDecorView().setSystemUiVisibility(View
                                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                        //设置系统UI颜色
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }

                } else {
                    setStatusBarColor(App.getInstance().getTopColor());
                }
            }
        } else {
            toolbar.setVisibility(View.GONE);
            mCollapsingToolbarLayout.setVisibility(View.GONE);
            setStatusBarColor(App.getInstance().getThemeColor());
        }
    }

    public int getLastShowFragment() {
        return lastShowFragment;
    }

    // 未开启通知监听权限时打开设置页
    public void openSetting() {
        if (!isEnabled()) {
            startActivity(new Intent("android.settings" +
                    ".ACTION_NOTIFICATION_LISTENER_SETTINGS"));


        } else {
            Toast.makeText(this, "已开启服务权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 判断是否开启监听权限
     */
    private boolean isEnabled() {
        // 获取已开启监听通知权限的应用集合
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    @Override
    public void onReceive(String broadcastName, String param) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_view:
                // 逐步切换手势引导图
                if (currGestureIndex == 4) {
                    bg_gesture_guide.setVisibility(View.GONE);
                    if (tabNew == null) {
                        layout_error.setVisibility(View.VISIBLE);
                    }
                }
                currGestureIndex++;
                if (currGestureIndex == 1) {
                    bg_gesture_guide.setBackgroundResource(R.mipmap.guide_tv2);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) click_view.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dip2px(this, 250);
                    click_view.setLayoutParams(layoutParams);
                } else if (currGestureIndex == 2) {
                    bg_gesture_guide.setBackgroundResource(R.mipmap.guide_tv3);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) click_view.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dip2px(this, 450);
                    click_view.setLayoutParams(layoutParams);
                } else if (currGestureIndex == 3) {
                    bg_gesture_guide.setBackgroundResource(R.mipmap.guide_tv4);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) click_view.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dip2px(this, 450);
                    click_view.setLayoutParams(layoutParams);
                } else if (currGestureIndex == 4) {
                    bg_gesture_guide.setBackgroundResource(R.mipmap.guide_tv5);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) click_view.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dip2px(this, 450);
                    click_view.setLayoutParams(layoutParams);
                }
                click_view.requestLayout();
                break;
            default:
                break;
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.what = 110;
            handler.sendMessage(msg);
        }
    };

    private BroadcastReceiver newYearreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("NewYearMsg", "NewYearMsgcontext");
            Message msg = Message.obtain();
            msg.what = 130;
            handler.sendMessage(msg);
        }
    };


    private BroadcastReceiver receiverAcyivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.what = 120;
            handler.sendMessage(msg);
        }
    };


    private BroadcastReceiver receiverHuawei = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.what = 140;
            msg.obj = intent.getStringExtra("msg");
            handler.sendMessage(msg);
        }
    };


    public void showLastMsgFlag(boolean show) {
        if (LoginKeyUtil.isLogin()) {
            if (show) {
                left_notify.setBackgroundResource(R.mipmap.icon_red_tag);
            } else {
                left_notify.setBackgroundResource(0);
            }
        } else {
            bottom_menu.showTip(false);
            left_notify.setBackgroundResource(0);
        }
    }

    public void onEventMainThread(MessageEvent event) {
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        if (msg != null && msg.getTargetType() == ConversationType.single && mainPresenter.loadConver()) {
                showLastMsgFlag(true);
        }
    }

    @Override
    public void scanCallBack() {
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission
                .CAMERA) == PackageManager.PERMISSION_GRANTED) {//用户已经同意该权限
            startActivityForResult(new Intent(MainActivity.this, TestScanActivity.class), 2);
        } else {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest
                    .permission.CAMERA}, 3);
        }
    }

    @Override
    public void smallVideoCallBack() {
        if (IntentSetUtils.isHuaWei(MainActivity.this)) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //设置视频录制的质量
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);//限制录像的时长为20秒
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(MainActivity.this, CameraActivity.class);
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);//限制录像的时长为20秒
            startActivityForResult(intent, 333);

        }
    }

    @Override
    public void createVoteCallBack() {
        if (LoginKeyUtil.isLogin()) {
            mainPresenter.checkRMH();
        } else {
            ToastUtil.show("请登录");
        }
    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void canclePopWindow() {
        Message msg = Message.obtain();
        msg.what = 100;
        handler.sendMessage(msg);
    }

    @Override
    public void showDialog() {
        initPopDialog("");
    }

    @Override
    public void hideDialog() {
        cancleDialog();
    }


    @Override
    public void checkVersionSuccess(final String verName, final String desp, final String
            downloadUri, final String forceUpdate) {
        image_right.post(new Runnable() {
            @Override
            public void run() {
                if (App.getInstance().isUpdataCheck()) {
                    showUpdateDlgPop(verName, desp, downloadUri, forceUpdate);
                }
            }
        });
    }

    @Override
    public void getTabSuccess(tabBean tabNew) {
        try {

            cancleDialog();
            this.tabNew = tabNew;
            if (tabNew.getStatus() == 200 && tabNew.getData() != null && tabNew.getData().size
                    () >= 1) {
                layout_error.setVisibility(View.GONE);
                if (bottom_menu != null)
                    bottom_menu.removeAllViews();

                mainPresenter.initTabData(this.tabNew);

                initFragments(tabNew);
                initTopMenu(tabNew);
                initBottom(bottom_menu, tabNew);

            } else {
                layout_error.setVisibility(View.VISIBLE);
                back_city.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
