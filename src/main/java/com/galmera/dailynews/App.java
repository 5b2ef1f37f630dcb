/*
 * Application subclass that starts the app process and then serves as a shared state holder.
 * attachBaseContext prepares class loading. onCreate stores the singleton, reads keys from a
 * properties file through initConfig, and starts storage, map, crash, push, IM, image,
 * browser-kernel, download and database libraries in a fixed order. Other classes reach theme
 * colours, the spare URL, screen flags and the current activity through getInstance(). IM login is
 * driven by loginCheck, which runs at startup and again whenever a login-state event arrives
 * without a user. Static helpers return cached device identifiers, brand, model and whether any
 * activity is started.
 */
package com.galmera.dailynews;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.android.camera.util.CameraUtil;
import com.android.camera.util.UsageStatistics;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ellalin.BaseUtils.CrashHandler;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ProperUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.message.MessageUtil;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushAdapter;
import com.heytap.mcssdk.callback.PushCallback;
import com.heytap.mcssdk.mode.SubscribeResult;
import com.heytap.mcssdk.utils.LogUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.galmera.dailynews.entity.AppThemBean;
import com.galmera.dailynews.entity.RecommendTitleBean;
import com.galmera.dailynews.entity.ThemeConfigBean;
import com.galmera.dailynews.im.jiguang.chat.application.JGApplication;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.SharePreferenceManager;
import com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.GlideImageLoader;
import com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.ImagePicker;
import com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.view.CropImageView;
import com.galmera.dailynews.message.NotificationClickEventReceiver;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.service.AppLifeCycle;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.util.AppDeviceUtils;
import com.galmera.dailynews.util.RomUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.dao.DaoManager;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;

public class App extends Application {

    /**
     * Assigned at the start of onCreate, not in the constructor, so getInstance() and every static
     * helper that uses it see null until onCreate has begun.
     */
    private static App instance;
    /**
     * 默认图片
     */
    public static final int DEFAULT_IMAGE_TYPE = 1;
    public static final String CONV_TITLE = "conv_title";

    private static final String TAG = "App";

    /**
     * Written by the lifecycle callbacks registered in onCreate on every create and resume.
     * Volatile so that a read from another thread sees the latest activity.
     */
    private volatile Activity mActivity;

    public uiSuperPlayerView superPlayerView;

    public ThemeConfigBean configBean;
    public String themeColor;
    public String topColor;
    /**
     * Kept as an int flag with default 0. Only the getter and setter below touch it.
     */
    public int isGrayColor = 0;
    public String status="";
    public    String SpareUrl;

    public AppThemBean appThemBean;

    private List<RecommendTitleBean> recommendTitleBeanList;
    private BizListFragment.MyHandler myHandler=null;
    /**
     * Starts true, so an update check is allowed until some caller clears it through
     * setUpdataCheck.
     */
    private boolean updataCheck = true;//检查更新

    //标记是否进入工作台或者工作台子item，
    // true为进入工作台及其子item，此时fragment为工作台，则设置不显示tabBottom ；
    // 如果fragment不是工作台，则设置显示tabBottom
    //  false为进入非工作台及其子item,显示tabBottom
    private boolean isWorkDesktop = false;
    public boolean isOpen = true;
    public boolean isDraft = false;
    public boolean isSubject = false;
    public boolean isLiveNC = true;//true为是公司新闻

    public void setLiveNC(boolean liveNC) {
        isLiveNC = liveNC;
    }

    public  BizListFragment.MyHandler getMyHandler() {
        return myHandler;
    }

    public void setMyHandler(BizListFragment.MyHandler myHandler) {
        this.myHandler = myHandler;
    }

    public boolean isUpdataCheck() {
        return updataCheck;
    }

    public void setUpdataCheck(boolean updataCheck) {
        this.updataCheck = updataCheck;
    }

    public boolean isWorkDesktop() {
        return isWorkDesktop;
    }

    public void setWorkDesktop(boolean workDesktop) {
        isWorkDesktop = workDesktop;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public App() {
    }

    public AppThemBean getAppThemBean() {
        return appThemBean;
    }

    public void setAppThemBean(AppThemBean appThemBean) {
        this.appThemBean = appThemBean;
    }

    public ThemeConfigBean getThemeConfigBean() {
        return configBean;
    }

    public void setThemeConfigBean(ThemeConfigBean appTheme) {
        this.configBean = appTheme;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
    public String getTopColor() {
        return topColor;
    }

    public void setTopColor(String topColor) {
        this.topColor = topColor;
    }

    public int getIsGrayColor() {
        return isGrayColor;
    }

    public void setIsGrayColor(int isGrayColor) {
        this.isGrayColor = isGrayColor;
    }

    public uiSuperPlayerView getSuperPlayerView() {
        return superPlayerView;
    }

    public void setSuperPlayerView(uiSuperPlayerView superPlayerView) {
        this.superPlayerView = superPlayerView;
    }

    public String getSpareUrl() {
        // If StringUtils.isEmpty reports the value empty, it is returned unchanged and contains()
        // never runs on it.
        if (StringUtils.isEmpty(SpareUrl)){
            return SpareUrl;
         }else
        if (SpareUrl.contains(":80731")){
           return SpareUrl.replaceFirst(":80731", ":8073");
        }else {
            return SpareUrl;
        }
    }

    public void setSpareUrl(String spareUrl) {
        SpareUrl = spareUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RecommendTitleBean> getRecommendTitleBeanList() {
        return recommendTitleBeanList;
    }

    public void setRecommendTitleBeanList(List<RecommendTitleBean> recommendTitleBeanList) {
        this.recommendTitleBeanList = recommendTitleBeanList;
    }

    /**
     * 保存vivo、oppo推送注册id
     */
    public String vivoId="";
    public String oppoId="";
    /**
     * Static, so this map and the list below are shared by the whole process and outlive any
     * single activity. Nothing in this class reads or writes them after creation.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static List<Message> ids = new ArrayList<>();



    /**
     * Created in onCreate. isAppBackground dereferences it, so that helper must not run before
     * onCreate.
     */
    private static AppLifeCycle mAppLifeCycle;
    public   static String BROADCAST_PERMISSION_DISC = "";
    public   static String mTargetAppKey="";
    public static String fileProvider="";
    /**
     * initConfig overwrites this with the WeixinKey property. Until then it holds the initializer
     * text.
     */
    public static String WEIXIN_ID="YOUR_WEIXIN_APP_ID";
    public static String tts_appId="";
    public static String tts_appKey="";
    public static String tts_secretKey="";
    public static   final String MCH_ID ="YOUR_WEIXIN_APP_ID";


    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install must run here, before onCreate, so classes outside the primary dex can
        // load when the later initialisers touch them.
        super.attachBaseContext(base);
        MultiDex.install(base);
        // Installed after multidex, and still before onCreate, so the hot-fix loader can apply its
        // patch before application code runs.
        Beta.installTinker();
    }

    /**
     * 初始化config   包括各种第三方图的key
     */
    private void initConfig(){
        // Properties.getProperty returns null for a missing key, so every value below can be null.
        // Each SDK receives exactly what the file holds.
        Properties properties = ProperUtil.getProperties(getApplicationContext());
        fileProvider= properties.getProperty("fileProvider");
        PlatformConfig.setSinaWeibo(properties.getProperty("SinaWeiboKey"), properties.getProperty("SinaWeiboSecret"), "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(properties.getProperty("QQZoneKey"), properties.getProperty("QQZoneSecret"));
        PlatformConfig.setWeixin(properties.getProperty("WeixinKey"), properties.getProperty("WeixinSecret"));
        WEIXIN_ID=properties.getProperty("WeixinKey");

        // Bugly is initialised here with the key read above. Its hot-fix hook was already
        // installed in attachBaseContext.
        Bugly.init(this, properties.getProperty("Bugly"), false);
        CCBWXPayAPI.getInstance().init(this.getApplicationContext(), properties.getProperty("WeixinKey"));
        Log.d(TAG, "initConfig: "+properties.getProperty("Bugly"));
        String tag = properties.getProperty("UMConfigure");
        // The Umeng tag comes from the UMConfigure property and is passed as the app key. The
        // channel is always "umeng".
        UMConfigure.init(this,tag,"umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        /**语音相关api信息*/
        tts_appId= properties.getProperty("tts_appId");
        tts_appKey=properties.getProperty("tts_appKey");
        tts_secretKey=properties.getProperty("tts_secretKey");
        mTargetAppKey= properties.getProperty("JiGuangKey");
        //融合推送
        BROADCAST_PERMISSION_DISC=properties.getProperty("fileProvider") + ".permissions.MY_BROADCAST";


        // One catch wraps all vendor push setup. An exception in any vendor block silently skips
        // the blocks after it, and vivoId and oppoId stay empty.
        try {
            //小米推送
            if (RomUtil.isMiui()) {
                // Registration runs only in the main process, because Application.onCreate runs
                // again in every extra process of the app. The logger below is set in every
                // process.
                if(shouldInit()) {
                    MiPushClient.registerPush(this, properties.getProperty("XiaoMiAppId"), properties.getProperty("XiaoMiAppKey"));
                }
                // Routes the Xiaomi push SDK's log lines into the platform log under this class's
                // TAG. setTag is deliberately ignored.
                Logger.setLogger(this, new LoggerInterface() {
                    @Override
                    public void log(String content, Throwable t) {
                        Log.d(TAG, content, t);
                    }
                    @Override
                    public void log(String content) {
                        Log.d(TAG, content);
                    }

                    @Override
                    public void setTag(String tag) {

                    }
                });

            }
            //oppo 推送
              if (RomUtil.isOppo()&&PushManager.isSupportPush(this)) {
                  PushManager.getInstance().register(this, properties.getProperty("OppoAppKey"), properties.getProperty("OppoAppSecret"), mPushCallback);
                  PushManager.getInstance().requestNotificationPermission();
                  // The channel is created after registration is requested. Posting to it needs
                  // API 26 or higher.
                  notifyChannel(this);
              }

            // vivo 推送
            if (RomUtil.isVivo()) {
                // turnOnPush only logs its result. Token registration below is requested straight
                // away and does not wait for it.
                VUpsManager.getInstance().turnOnPush(this, new UPSTurnCallback() {
                    @Override
                    public void onResult(CodeResult codeResult) {
                        //0代表成功，非0代表出错
                        if (codeResult.getReturnCode() == 0) {
                            Log.d(TAG, "初始化成功");
                        } else {
                            Log.d(TAG, "初始化失败");
                        }
                    }
                });
                //注册接口
                VUpsManager.getInstance().registerToken(this, properties.getProperty("vivoAppId"), properties.getProperty("vivoMiAppKey"), properties.getProperty("vivoAppSecret"), new UPSRegisterCallback() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                        if (tokenResult.getReturnCode() == 0) {
                            //注册成功
                            Log.d(TAG, "注册成功 regID = " + tokenResult.getToken());
                            // Set from the SDK callback, so vivoId stays "" until the token
                            // arrives and stays "" if registration fails.
                            vivoId = tokenResult.getToken();
                        } else {
                            Log.d(TAG, "注册失败" + tokenResult.getReturnCode());
                        }

                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * 小米推送：是否为主进程
     * @return
     */
    private  boolean shouldInit() {
        // Returns true only when some running-process entry has this process's pid and the
        // application's main process name.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * oppo推送通道
     * @param app
     */
    private static void notifyChannel(Application app) {
        // Channels exist only from Android O. On older versions the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "Default_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("this is default channel!");
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
    /**
     * oppo
     */
    private PushCallback mPushCallback = new PushAdapter() {
        @Override
        public void onRegister(int responseCode, String registerID) {
            // Code 0 is the only success case. Only successful registration stores the id; every
            // other callback just logs.
            if (responseCode == 0) {
                showResult("注册成功", "registerId:" + registerID);
                oppoId=registerID;
            } else {
                showResult("注册失败", "code=" + responseCode + ",msg=" + registerID);
            }
        }

        @Override
        public void onUnRegister(int responseCode) {
            if (responseCode == 0) {
                showResult("注销成功", "code=" + responseCode);
            } else {
                showResult("注销失败", "code=" + responseCode);
            }
        }

        @Override
        public void onGetAliases(int responseCode, List<SubscribeResult> appSdkTags) {
            if (responseCode == 0) {
                showResult("获取别名成功", "code=" + responseCode + ",msg=" + Arrays.toString(appSdkTags.toArray()));
            } else {
                showResult("获取别名失败", "code=" + responseCode);
            }
        }

        @Override
        public void onSetAliases(int responseCode, List<SubscribeResult> appSdkTags) {
            if (responseCode == 0) {
                showResult("设置别名成功", "code=" + responseCode + ",msg=" + Arrays.toString(appSdkTags.toArray()));
            } else {
                showResult("设置别名失败", "code=" + responseCode);
            }
        }

        @Override
        public void onUnsetAliases(int responseCode, List<SubscribeResult> appSdkTags) {
            if (responseCode == 0) {
                showResult("取消别名成功", "code=" + responseCode + ",msg=" + Arrays.toString(appSdkTags.toArray()));
            } else {
                showResult("取消别名失败", "code=" + responseCode);
            }
        }

        @Override
        public void onSetTags(int responseCode, List<SubscribeResult> appSdkTags) {
            if (responseCode == 0) {
                showResult("设置标签成功", "code=" + responseCode + ",msg=" + Arrays.toString(appSdkTags.toArray()));
            } else {
                showResult("设置标签失败", "code=" + responseCode);
            }
        }

        @Override
        public void onUnsetTags(int responseCode, List<SubscribeResult> appSdkTags) {
            if (responseCode == 0) {
                showResult("取消标签成功", "code=" + responseCode + ",msg=" + Arrays.toString(appSdkTags.toArray()));
            } else {
                showResult("取消标签失败", "code=" + responseCode);

            }
        }

        @Override
        public void onGetTags(int responseCode, List<SubscribeResult> appSdkTags) {
            if (responseCode == 0) {
                showResult("获取标签成功", "code=" + responseCode + ",msg=" + Arrays.toString(appSdkTags.toArray()));
            } else {
                showResult("获取标签失败", "code=" + responseCode);
            }
        }

        @Override
        public void onGetPushStatus(final int responseCode, int status) {
            // Both the response code and the status must be 0 for the normal branch. Any other
            // pair is logged as an error.
            if (responseCode == 0 && status == 0) {
                showResult("Push状态正常", "code=" + responseCode + ",status=" + status);
            } else {
                showResult("Push状态错误", "code=" + responseCode + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int responseCode, final int status) {
            if (responseCode == 0 && status == 0) {
                showResult("通知状态正常", "code=" + responseCode + ",status=" + status);
            } else {
                showResult("通知状态错误", "code=" + responseCode + ",status=" + status);
            }
        }

        @Override
        public void onSetPushTime(final int code, final String result) {
            showResult("SetPushTime", "code=" + code + ",result:" + result);
        }
    };

    /**
     * 输出推送回调结果日志
     *
     * @param result
     * @param msg
     */
    private void showResult(@Nullable String result, @NonNull String msg) {
        // Joins the two parts with a colon, so ("SetPushTime", "code=0,result:ok") logs
        // "SetPushTime:code=0,result:ok" through the OPPO SDK logger.
        LogUtil.d(result + ":" + msg);
    }


    /**
     * 设置图片选择器参数
     */
    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings apply to every picker screen opened later.
        // Calling this again simply overwrites them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // The selection limit is taken from JGApplication.maxImgCount when this method runs.
        imagePicker.setSelectLimit(JGApplication.maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    /**
     * Delivered because onCreate passes this object to JMessageClient.registerEventReceiver.
     */
    @Subscribe
    public void onEvent(LoginStateChangeEvent event) {
        UserInfo myInfo = event.getMyInfo();
        // A login-state event without a current user triggers a fresh loginCheck. Events that
        // carry a user are ignored.
        if (null == myInfo) {
            loginCheck();
            return;
        }
    }

    private static final String JCHAT_CONFIGS = "JChat_configs";

    /**
     * 获取当前进程名
     * @param context
     * @return
     */

    private String getProcessName(Context context) {
        // Scans running processes for the current pid. It returns null when the context is null or
        // no entry matches.
        if (context != null) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }

            }
        }
        return null;
    }
    /**
     * 极光登录状态校验
     */
    private void loginCheck() {
        // All IM work below is asynchronous, and any exception thrown while starting it is
        // swallowed, so failures only show in the log lines.
        try {
            if (LoginKeyUtil.isLogin()) {
                Log.e("login", "登录应用");
                // The business user id with every hyphen removed is used as both the IM user name
                // and password, so "ab-12-cd" becomes "ab12cd" for each.
                JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        Log.e("login", "登录极光" + i + "  : " + s);
                        if (i == 0) {
                            UserInfo userInfo = JMessageClient.getMyInfo();
                            Map<String, String> extrasMap = new HashMap<>();
                            extrasMap.put("userid", LoginKeyUtil.getBizUserId());
                            extrasMap.put("imgurl", LoginKeyUtil.getUserPhoto());
                            if (userInfo != null) {
                                // The nickname is pushed only when it differs from
                                // getBizUserName(). Extras are always rewritten below, keeping the
                                // unstripped user id and the photo URL.
                                if (!LoginKeyUtil.getBizUserName().equals(userInfo.getNickname())) {
                                    userInfo.setNickname(LoginKeyUtil.getBizUserName());
                                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {

                                        }
                                    });
                                }
                                userInfo.setUserExtras(extrasMap);
                                    JMessageClient.updateMyInfo(UserInfo.Field.extras, userInfo, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                        }
                                    });
                            }

                        } else if (i == 801003) {
                            RegisterOptionalUserInfo options = new RegisterOptionalUserInfo();
                            // Registration takes its nickname from getUserName(), while the
                            // success path above compares against getBizUserName().
                            options.setNickname(LoginKeyUtil.getUserName());
                            options.setAvatar(LoginKeyUtil.getUserPhoto());
                            Map<String, String> extrasMap = new HashMap<>();
                            extrasMap.put("userid", LoginKeyUtil.getBizUserId());
                            extrasMap.put("imgurl", LoginKeyUtil.getUserPhoto());
                            options.setExtras(extrasMap);
                            JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), options, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    // The follow-up login runs whatever code registration
                                    // returned, so an account that already exists still gets a
                                    // login attempt.
                                    JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {

                                        }
                                    });
                                }
                            });
                        }
                    }
                });

            } else {
                Log.e("login", "未登录");
                // Without an app login the device id acts as IM user name and password. Register
                // is tried first, and login follows regardless of the register result.
                String deviceId = MessageUtil.getDeviceId(getApplicationContext());
                JMessageClient.register(deviceId, deviceId, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                            }
                        });
                    }
                });
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Everything in this try shares one empty catch. A failure in any step skips the steps
        // after it inside the block, while the lifecycle callbacks, downloader, image picker and
        // launch log below still run.
        try {
            String processName = "";
            // Set before initConfig and the other initialisers, so code they reach through
            // getInstance() already finds this object.
            instance = this;
            initConfig();

            // Preference and storage helpers are initialised before the IM and login steps that
            // read stored values.
            PreferenceHelper.init(this.getApplicationContext());
            StorageUtil.init(this.getApplicationContext(), null);
            SharePreferenceManager.init(this.getApplicationContext(), JCHAT_CONFIGS);

            SDKInitializer.initialize(getApplicationContext());
            // Map coordinates are set to BD09LL for the whole process right after the map SDK
            // starts.
            SDKInitializer.setCoordType(CoordType.BD09LL);

            httpProxy = new HttpProxy();

            mAppLifeCycle = new AppLifeCycle();
            // isAppBackground reads the start count kept by this tracker.
            registerActivityLifecycleCallbacks(mAppLifeCycle);

            UsageStatistics.initialize(this);
            // install crash log
            CrashHandler.getInstance().init(this.getApplicationContext());

            CameraUtil.initialize(this);

            // Push and IM debug logging is switched on unconditionally here.
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);

            HttpRequest.HttpInit();
            //初始化Fresco!
            Fresco.initialize(this);
            JMessageClient.init(getApplicationContext(), true);
            JMessageClient.setDebugMode(true);
            // Registration must precede loginCheck, so login-state events caused by that login
            // reach onEvent.
            JMessageClient.registerEventReceiver(this);//注册

            // Runs after JMessageClient.init, because the IM calls inside it need an initialised
            // client.
            loginCheck();
            initGreenDao();
            QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    // x5內核初始化完成的回调，为true表示x5内核加载成功
                    Log.e("my", " onViewInitFinished is " + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(getApplicationContext(), callback);
            // From Android P a WebView data directory cannot be shared between processes, so every
            // non-main process gets its own suffix, its process name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = getProcessName(this);
                String packageName = getPackageName();
                if (!packageName.equals(processName)) {
                    //设置WebView每个进程之前的目录隔开
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
        }
        NotificationClickEventReceiver notificationClickEventReceiver = new NotificationClickEventReceiver(getApplicationContext());
        // Tracks the foreground activity for getActivity(). Nothing here clears it on pause or
        // destroy, so the returned activity may already be finishing.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                setActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // 初始化FileDownloader
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
        .commit();
        initImagePicker();
        // Brand and model are joined with no separator, so "Xiaomi" and "MI 8" log as "XiaomiMI
        // 8".
        Log.e("手机厂商",getDeviceBrand()+getSystemModel());
        /**
         * 记录用户启动行为
         */
        saveUserLogs("app启动");
    }
    private void initGreenDao() {
       DaoManager.getInstance().init(this);
    }
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
       super.onTerminate();
    }


    private static String gImei2 ="";

    /**
     * Overwrites the cached value, so later getImei2 calls return it unless it is empty.
     */
    public static void setgImei2(String IMei) {
        App.gImei2 = IMei;
    }

    public static String getImei2() {
        // The cached value is reused once set. A lookup happens only while it is empty and the
        // application instance exists.
        if (TextUtils.isEmpty(gImei2)&&instance!=null) {
            if (ActivityCompat.checkSelfPermission(instance, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Without READ_PHONE_STATE this returns the still-empty cache at once and never
                // reaches the ANDROID_ID fallback below.
                return gImei2;
            }
            gImei2 = ((TelephonyManager)
                    instance.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        // When the telephony id is empty, the ANDROID_ID from getUUID is used and cached instead.
        if (StringUtils.isEmpty(gImei2)){
            gImei2=  getUUID();
        }
          return gImei2 ;
    }
    private static String gImei = "";

    public static String getImei() {
        // The result is cached in gImei after the first non-empty lookup. ANDROID_ID is tried
        // first, then AppDeviceUtils.getDeviceId.
        if (TextUtils.isEmpty(gImei)) {
            if (instance != null) {
                gImei = Settings.System.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(gImei)) {
                    gImei = AppDeviceUtils.getDeviceId(getInstance());
                }
            } else {
                gImei = Settings.System.getString(getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(gImei)) {
                    gImei = AppDeviceUtils.getDeviceId(getInstance());
                }
            }
        }

        Log.d("IMEI",gImei);
        return gImei;
    }
    public static String getUUID() {
       // Reads ANDROID_ID through the static instance, so it needs onCreate to have run first.
       return Settings.System.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    private HttpProxy httpProxy;

    public static boolean isAppBackground() {
        // Returns true when the lifecycle tracker's start count is zero.
        return mAppLifeCycle.getStartCount() == 0;
    }

    /***
     * 获取设备品牌
     * @return
     */
    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }
    /**
     * 获取手机信息--型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Each reflection step has its own try, so a failure in the first block does not stop the
     * second. Failures are only printed.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver. The returned
            // object is the one whose warning flag is set to true below.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void saveUserLogs(String positionId){
        // A new thread keeps the presenter call off the caller's thread, which is the main thread
        // when onCreate calls this.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("positionId",positionId);
                // The behaviour type is always "launch". Only the position id varies with the
                // argument.
                map.put("behaviorType","launch");
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        }).start();
    }
}
