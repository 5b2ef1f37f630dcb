/*
 * Runs the app's launch screen: it shows a splash ad behind a countdown, then opens the main
 * screen, and meanwhile fetches remote settings that later screens read from local stores.
 * onCreate resets a few stored values and then either shows a no-network popup or calls initData.
 * initData first calls getAD, which shows what an earlier launch cached: a downloaded video, image
 * ads from the cached splashAD response, or the bundled bg_start_3 image. It then runs four
 * batches of requests on a four-thread pool, whose callbacks write into SPUtils, SpUtil,
 * CacheManager, LoginKeyUtil and the App singleton. getAdInfo refreshes the ad cache and ad files
 * for the next launch, and posts message 200 to handler when a video must be fetched. Navigation
 * is driven by a TimeRunnable posted for startTime ms, while TimeCountDownTimer only updates the
 * label; skipping, opening an ad link or destroying the activity cancels the timer and drops the
 * pending START_ACTIVITY message.
 */
package com.ellalin.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.DownloadUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.db.bean.BasicsBean;
import com.ellalin.db.model.UserModel;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.entity.AppThemBean;
import com.galmera.dailynews.entity.LocalityEntity;
import com.galmera.dailynews.entity.RecommendTitleBean;
import com.galmera.dailynews.entity.ThemeConfigBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.ITokenView;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.presenter.TokenPresenter;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.search.AdBean;
import com.galmera.dailynews.search.ShareMenuBaseBean;
import com.galmera.dailynews.service.DownloadImgIntentService;
import com.galmera.dailynews.service.DownloadService;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewConvenienceConfig;
import com.galmera.dailynews.util.APKInfoUtil;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.RomUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 闪屏页
 */
public class SplashActivity extends BasicActivity implements ITokenView {
    /**
     * Log tag shared by the property-request callbacks and the push-token code below, so one
     * filter shows all their raw responses.
     */
    private static final String TAG = "PushDemoLog";

    /**
     * CacheManager key holding the whole raw ad response saved by getAdInfo; getAD and the
     * empty-list cleanup in getAdInfo parse it back with Gson as an AdBaseBean.
     */
    public static final String splashAD = "splashAPPAD";
    /**
     * CacheManager key holding the local file path of a splash video. Only case 200 of handler
     * writes a non-empty path, and only after the local file size matched the server's; getAdInfo
     * clears it when no video ad remains.
     */
    public static final String splashADVideo = "splashAPPADVideo";
    /**
     * The what value used by TimeRunnable, by the skip click and by every removeMessages call.
     * Runnables posted with postDelayed also carry what 0, which is why
     * removeMessages(START_ACTIVITY) also drops a pending TimeRunnable.
     */
    private static final int START_ACTIVITY = 0;
    /**
     * Default splash length in milliseconds. getAD and reflashAD reset startTime to it, unless
     * reflashAD derives a length from the ad's display times.
     */
    private static int APP_START_TIME = 5000;
    private HttpProxy httpProxy;
    /**
     * Index into the current link list used by the rl_view click handler. Nothing in this class
     * assigns it after the initializer, so a tap on rl_view uses the first link.
     */
    int pos = 0;
    /**
     * Length of the current splash in ms. The same value sizes the countdown and delays
     * TimeRunnable, so it must be final before getAD creates tcd.
     */
    private int startTime = APP_START_TIME;
    /**
     * Countdown that only drives the time_text label. It is null until getAD runs, which is why
     * onDestroy checks it before cancelling.
     */
    TimeCountDownTimer tcd;
    private ImageView img_load;
    private RelativeLayout rl_load;
    private RelativeLayout rl_view;
    private CountDownTimer timer;
    private TokenPresenter presenter;
    private PopupWindow popupWindow;
    Banner image_ads;
    TextView time_text, txt_ad;
    /**
     * Copied from the chosen ad by reflashAD. When true, onTick never offers the skip text and the
     * label stays unclickable for the whole countdown.
     */
    private boolean isStartAutoIndex;
    private int time = 5;
    /**
     * Handler created during field initialization, so it is tied to the thread that builds the
     * activity, the main thread; its callbacks can touch views and start activities. It receives
     * START_ACTIVITY from TimeRunnable and the skip click, and message 200 from the video
     * size-check thread started in getAdInfo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_ACTIVITY:
                    // Opens the main screen first and finishes the splash afterwards, so the task
                    // is never left without an activity between the two steps.
                    UiNavigateUtil.starMainActivity(SplashActivity.this);
                    // time starts at 5 and is never changed in this class, so tcd is not cancelled
                    // here. The timer keeps ticking until onDestroy cancels it.
                    if (time == 0) {
                        tcd.cancel();
                    }
                    SplashActivity.this.finish();
                    break;
                // Message 200 carries downloadUrl and nameFile in its Bundle; arg1 is 0 when the
                // server's content length equals the local file length and 1 otherwise. Only the
                // branch where the file exists and arg1 is 0 stores the path; each other case
                // falls through to the download below.
                case 200: {
                    String downloadUrl = msg.getData().getString("downloadUrl");
                    String nameFile = msg.getData().getString("nameFile");
                    // A file that doesn't exist had length 0 in the size check. So if the server
                    // also reports 0, arg1 can be 0 while the file is missing: this test sends
                    // that case to the download as well.
                    if (DownloadUtil.get().isExistFile(nameFile)) {
                        Log.e(splashAD, "文件存在了,路径为：" + DownloadUtil.get().getFilePath(nameFile));
                        if (msg.arg1 == 0) {
                            // Storing the path here is what makes getAD play the video on a later
                            // launch; the current launch has already chosen its splash.
                            CacheManager.getInstance().saveNewByPageFlag(splashADVideo, DownloadUtil.get().getFilePath(nameFile));
                            break;
                        }
                        Log.e(splashAD, "文件没下载完，重新下载");
                    } else {
                        Log.e(splashAD, "文件不存在了");
                    }
                    // 重新下载广告视频
                    if (Build.VERSION.SDK_INT >= 26) {
                        // DownloadService gets the URL under downloadUrl and the target file name
                        // under name. The path isn't recorded here, so a new download is used only
                        // after a later launch's size check matches it.
                        Intent intent = new Intent(SplashActivity.this, DownloadService.class);
                        intent.putExtra("downloadUrl", downloadUrl);
                        intent.putExtra("name", nameFile);
                        startService(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, DownloadService.class);
                        intent.putExtra("downloadUrl", downloadUrl);
                        intent.putExtra("name", nameFile);
                        startService(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Number of banner pages last handed to image_ads, or -1 before any banner is set up. The page
     * listeners stop autoplay when the page index reaches linkUrls_size - 1.
     */
    private int linkUrls_size = -1;

    /**
     * Countdown whose ticks show the remaining whole seconds rounded up: millisUntilFinished /
     * 1000 + 1, so 4300 ms left shows "5s" and 300 ms shows "1s".
     */
    class TimeCountDownTimer extends CountDownTimer {

        public TimeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // With isStartAutoIndex set, endTime is left untouched and the skip text never
            // appears.
            if (isStartAutoIndex) {
                time_text.setText(millisUntilFinished / 1000 + 1 + "s");
                time_text.setClickable(false);
            } else {
                // endTime holds the skip text back for the first three ticks: the ticks at endTime
                // 3, 2 and 1 show seconds only, endTime reaches 0 after the third, and from the
                // fourth tick on, about 3 s in at a 1000 ms interval, "跳过" is added and the label
                // becomes clickable.
                if (endTime > 0) {
                    time_text.setText(millisUntilFinished / 1000 + 1 + "s");
                    time_text.setClickable(false);
                } else {
                    time_text.setText(millisUntilFinished / 1000 + 1 + "s " + "跳过");
                    time_text.setClickable(true);
                }
                endTime--;
            }
        }

        /**
         * Left empty because opening the main screen is driven by the separately posted
         * TimeRunnable, not by the end of this timer.
         */
        @Override
        public void onFinish() {

        }
    }

    /**
     * Posted to handler with postDelayed(startTime), so run executes on the main thread; it
     * forwards to the START_ACTIVITY case so that all ways of leaving the splash share one code
     * path.
     */
    class TimeRunnable implements Runnable {

        @Override
        public void run() {
            handler.sendEmptyMessage(START_ACTIVITY);
        }

    }

    /**
     * Number of ticks during which skipping is not offered; see onTick. Not reset, so it counts
     * across the whole activity.
     */
    int endTime = 3;

    /**
     * Builds the screen, resets per-launch state and decides between the no-network popup and
     * initData. The view lookups must come before initData because getAD uses image_ads, player,
     * time_text and rl_load at once.
     */
    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the splash; initWindow then also lays content out behind the
        // system bars on API 21+.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        Common.setLoginDate(this);
        Common.setDbName(true);
        setSwipeBackEnable(false);
        // Clears the CacheManager entry audio23 and sets appBackstageTime to 0 on every launch, so
        // values from the previous run aren't read by later screens.
        CacheManager.getInstance().saveNewByPageFlag("audio23", "");
        PreferenceHelper.setLongParam("appBackstageTime", 0L);

        rl_view = (RelativeLayout) findViewById(R.id.rl_view);
        rl_load = (RelativeLayout) findViewById(R.id.rl_load);
        img_load = (ImageView) findViewById(R.id.img_load);
        image_ads = (Banner) findViewById(R.id.image_ads);
        time_text = (TextView) findViewById(R.id.time_text);
        player = (VideoView) findViewById(R.id.player);
        txt_ad = (TextView) findViewById(R.id.txt_ad);

        // TokenPresenter is given this activity as its ITokenView; getTokenSuccess and
        // getTokenFail are empty here, so its results have no effect on this screen.
        presenter = new TokenPresenter(this);

        initWindow();
        httpProxy = new HttpProxy();
        // No stored mobile number: user prefs are cleared and the volunteer, team and supplier
        // powers are set to "-1" and the volunteer name to "", so values left from an earlier
        // account aren't read later. findVolunteerUser may overwrite them for a logged-in user.
        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            LoginKeyUtil.clearUserSpInfo();
            LoginKeyUtil.saveVolunteerPower("-1");
            LoginKeyUtil.saveVolunteerName("");
            LoginKeyUtil.saveVolunteerTeamPower("-1");
            LoginKeyUtil.saveSupplierPower("-1");
        }
        // Creates the shared player view once per process and keeps it in App; later launches in
        // the same process reuse the existing one.
        if (App.getInstance().getSuperPlayerView() == null) {
            App.getInstance().setSuperPlayerView(new uiSuperPlayerView(this));
        }
        // No network: neither the splash ad nor the countdown starts. The popup decides: its close
        // button retries initData, and its settings button calls initData again via
        // onActivityResult.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            // Posting to image_ads delays the popup until the view is attached, because
            // showAtLocation needs the anchor's window token. The 500 ms sleep runs on the main
            // thread and blocks the UI for that time.
            image_ads.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        showWebviewPop("当前无网络，请设置网络。");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            initData();

        }


    }

    /**
     * Fetches per-column tag and text colours for the current city and stores them in SPUtils
     * under TagColorConfig_<column> and TextColorConfig_<column>, plus the list of column names
     * under TagcolumnName.
     */
    private void findTagColorConfig() {
        try {
            // The body is {"propName": "...", "conditions": [{"key": "areaName", "value": <city>,
            // "contrast": "="}]}; the other getProperty callers here send the same shape with
            // their own propName.
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "TagColorConfig");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            // org.json's getString turns a numeric status into text, so both "200"
                            // and 200 in the response pass the string comparison below.
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    String allColumn = "";
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObj = (JSONObject) array.get(i);
                                        String columnName = jsonObj.getString("columnName");
                                        String tagColor = jsonObj.getString("tagColor");
                                        String textColor = jsonObj.getString("textColor");
                                        SPUtils.put(SplashActivity.this, "TagColorConfig_" + columnName, tagColor);
                                        SPUtils.put(SplashActivity.this, "TextColorConfig_" + columnName, textColor);
                                        // Each name is put in front of the earlier ones, so rows A
                                        // then B produce "B,A,". The trailing comma is harmless
                                        // because String.split drops trailing empty strings.
                                        allColumn = columnName + "," + allColumn;
                                    }
                                    SPUtils.put(SplashActivity.this, "TagcolumnName", allColumn);
                                } else {
                                    // An empty result blanks the colours of every column stored
                                    // earlier but keeps TagcolumnName, so the same names are
                                    // blanked again on later failures.
                                    if (!StringUtils.isEmpty("" + SPUtils.get(SplashActivity.this, "TagcolumnName", ""))) {
                                        String columnName = "" + SPUtils.get(SplashActivity.this, "TagcolumnName", "");
                                        String[] split = columnName.split(",");
                                        if (split.length > 0) {
                                            for (String s : split) {
                                                SPUtils.put(SplashActivity.this, "TagColorConfig_" + s, "");
                                                SPUtils.put(SplashActivity.this, "TextColorConfig_" + s, "");
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (!StringUtils.isEmpty("" + SPUtils.get(SplashActivity.this, "TagcolumnName", ""))) {
                                    String columnName = "" + SPUtils.get(SplashActivity.this, "TagcolumnName", "");
                                    String[] split = columnName.split(",");
                                    if (split.length > 0) {
                                        for (String s : split) {
                                            SPUtils.put(SplashActivity.this, "TagColorConfig_" + s, "");
                                            SPUtils.put(SplashActivity.this, "TextColorConfig_" + s, "");
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse error or a missing field blanks the stored colours the same way
                        // as an empty result; colours already written for earlier rows in this
                        // response are blanked too.
                        if (!StringUtils.isEmpty("" + SPUtils.get(SplashActivity.this, "TagcolumnName", ""))) {
                            String columnName = "" + SPUtils.get(SplashActivity.this, "TagcolumnName", "");
                            String[] split = columnName.split(",");
                            if (split.length > 0) {
                                for (String s : split) {
                                    SPUtils.put(SplashActivity.this, "TagColorConfig_" + s, "");
                                    SPUtils.put(SplashActivity.this, "TextColorConfig_" + s, "");
                                }
                            }
                        }
                    }
                }

                @Override
                public void failure(String errorData) {
                    // Request failure also blanks the stored colours, so colours from an earlier
                    // launch are not kept when the server can't be reached.
                    if (!StringUtils.isEmpty("" + SPUtils.get(SplashActivity.this, "TagcolumnName", ""))) {
                        String columnName = "" + SPUtils.get(SplashActivity.this, "TagcolumnName", "");
                        String[] split = columnName.split(",");
                        if (split.length > 0) {
                            for (String s : split) {
                                SPUtils.put(SplashActivity.this, "TagColorConfig_" + s, "");
                                SPUtils.put(SplashActivity.this, "TextColorConfig_" + s, "");
                            }
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For a logged-in user, fetches role statuses by appId and stores them through LoginKeyUtil,
     * then requests the volunteer name.
     */
    private void findVolunteerUser() {

        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    if (StringUtils.isEmpty(jsonData)) return;
                    JSONObject object = new JSONObject(jsonData);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject jsonObject = new JSONObject(data);
                            // Any missing key throws here, the empty catch swallows it, and no
                            // role value is changed.
                            String status1 = jsonObject.getString("volunteerTeamStatus");
                            String status2 = jsonObject.getString("supplierStatus");
                            String volunteerStatus = jsonObject.getString("volunteerStatus");
                            String helperStatus = jsonObject.getString("helperStatus");


                            LoginKeyUtil.saveVolunteerPower(volunteerStatus);
                            LoginKeyUtil.saveVolunteerTeamPower(status1);
                            LoginKeyUtil.saveSupplierPower(status2);
                            LoginKeyUtil.saveProblemHelper(helperStatus);
                        } else {
                            // Empty data or a non-200 status resets only the volunteer and team
                            // powers to "-1"; supplier power and problem-helper status keep their
                            // previous values.
                            LoginKeyUtil.saveVolunteerPower("-1");
                            LoginKeyUtil.saveVolunteerTeamPower("-1");
                        }
                    } else {
                        LoginKeyUtil.saveVolunteerPower("-1");
                        LoginKeyUtil.saveVolunteerTeamPower("-1");
                    }
                } catch (Exception e) {
                }
            }


            @Override
            public void failure(String errorData) {
            }
        };
        httpProxy.findAppUserType(map, data);
        // Called right after the first request is handed to httpProxy, not from its callback, so
        // neither result depends on the other.
        findVolunteer();
    }

    /**
     * Fetches the volunteer name by appId. Every outcome other than a 200 with data, including
     * failure and parse errors, stores "", so a name from an earlier account doesn't remain.
     */
    private void findVolunteer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Logger.d("findVolunteer", jsonData);
                    if (StringUtils.isEmpty(jsonData)) return;
                    JSONObject object = new JSONObject(jsonData);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject jsonObject = new JSONObject(data);
                            String status1 = jsonObject.getString("volunteerName");
                            LoginKeyUtil.saveVolunteerName(status1);

                        } else {
                            LoginKeyUtil.saveVolunteerName("");
                        }
                    } else {
                        LoginKeyUtil.saveVolunteerName("");
                    }
                } catch (Exception e) {
                    LoginKeyUtil.saveVolunteerName("");
                }
            }


            @Override
            public void failure(String errorData) {
                LoginKeyUtil.saveVolunteerName("");
            }
        };
        httpProxy.findVolunteer(map, data);
    }

    /**
     * Reads the recommendConfig column property for the city and stores the first row's column
     * field under recommendColumnConfig.
     */
    private void findRecommendColumnConfig() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "recommendColumnConfig");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        // An empty body writes nothing and keeps the stored value; every other
                        // non-success path, including failure, stores "".
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        String column = jsonObj.getString("column");
                                        SPUtils.put(SplashActivity.this, "recommendColumnConfig", column);
                                    } else {
                                        SPUtils.put(SplashActivity.this, "recommendColumnConfig", "");
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "recommendColumnConfig", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "recommendColumnConfig", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "recommendColumnConfig", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "recommendColumnConfig", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as findRecommendColumnConfig for VolunteerConfig: the first row's columns field
     * goes to volunteerConfig, and any other outcome apart from an empty body stores "".
     */
    private void findVolunteerConfig() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "VolunteerConfig");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        String columns = jsonObj.getString("columns");
                                        SPUtils.put(SplashActivity.this, "volunteerConfig", columns);
                                    } else {
                                        SPUtils.put(SplashActivity.this, "volunteerConfig", "");
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "volunteerConfig", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "volunteerConfig", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "volunteerConfig", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "volunteerConfig", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the CustomTheme row for the city and puts it on App as an AppThemBean. Nothing is
     * reset on failure, so App keeps whatever theme it already holds in this process.
     */
    private void findCustomTheme() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "CustomTheme");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        // The first row is parsed again from its string form with
                                        // fastjson; the JSONObject above only serves the null
                                        // check.
                                        AppThemBean appThemBean = JSON.parseObject(array.getString(0), AppThemBean.class);
                                        App.getInstance().setAppThemBean(appThemBean);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the global list of area names allowed to share posters and stores it under areaNames
     * only when the current city appears in it.
     */
    private void allowEveryoneSharePosters() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataArray.put(dataObj);
            // The request sent is {"propName":"AllowEveryoneSharePosters"} with no conditions; the
            // city check happens on the client below.
            obj.put("propName", "AllowEveryoneSharePosters");

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        if (!StringUtils.isEmpty(jsonObj.getString("areaNames"))) {
                                            String areaNames = jsonObj.getString("areaNames");
                                            Logger.e(TAG, areaNames);
                                            // A plain substring test: areaNames "A,B" with city
                                            // "B" stores "A,B", and a city that is part of a
                                            // longer listed name also matches. Otherwise "" is
                                            // stored.
                                            if (!StringUtils.isEmpty(areaNames) && areaNames.contains(HttpUrl.getCityName())) {
                                                SPUtils.put(SplashActivity.this, "areaNames", areaNames);
                                            } else {
                                                SPUtils.put(SplashActivity.this, "areaNames", "");
                                            }
                                        } else {
                                            SPUtils.put(SplashActivity.this, "areaNames", "");
                                        }
                                    } else {
                                        SPUtils.put(SplashActivity.this, "areaNames", "");
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "areaNames", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "areaNames", "");
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves per-system interface URLs for the cached locality and stores each one in
     * CacheManager as systemId_<id>. Nothing happens until localityCenterId has been cached.
     */
    private void getServiceUrl() {
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))) {
            // When both the cached center id and the current area id are "23", the stored
            // localitySystemId is only logged and no request is made.
            if ("23".equals(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))
                    && "23".equals(HttpRequest.getAreaId())) {
                String authorityRegisterUrl = CacheManager.getInstance().readNewByPageFlag("localitySystemId");
                Logger.d(TAG, authorityRegisterUrl);
            } else {
                ResponsStringData d = new ResponsStringData() {
                    @Override
                    public void success(String jsonData) {
                        try {
                            LocalityEntity localityEntity = new Gson().fromJson(jsonData, LocalityEntity.class);
                            if (localityEntity == null)
                                return;
                            if (localityEntity.getStatus() == 200) {
                                if (localityEntity.getData() == null) return;
                                int size = localityEntity.getData().size();
                                if (size != 0) {
                                    List<String> list = new ArrayList<>();
                                    boolean isUrl = false;
                                    String systemId = "";
                                    // Traced: entries {systemId 5, url a} and {systemId 9, url b}
                                    // give list [a, b] and systemId "5,9,"; after the last comma
                                    // is cut, "5,9" splits to [5, 9], so j pairs systemId_5 with a
                                    // and systemId_9 with b.
                                    for (int i = 0; i < size; i++) {
                                        LocalityEntity.Locality locality = localityEntity.getData().get(i);
                                        if (locality != null) {
                                            list.add(locality.getInterfaceUrl());
                                            systemId = systemId + locality.getSystemId() + ",";

                                            String url = "https://media.example:8073";
                                            if (url.contains(locality.getInterfaceUrl())) {
                                                isUrl = false;
                                            }
                                        } else {
                                            // A null entry sets isUrl, which skips every write.
                                            // Null entries add nothing to list or systemId, so the
                                            // indices of the two stay aligned.
                                            isUrl = true;
                                        }

                                    }
                                    if (!isUrl) {
                                        systemId = systemId.substring(0, systemId.length() - 1);
                                        String[] split = systemId.split(",");

                                        for (int j = 0; j < split.length; j++) {
                                            CacheManager.getInstance().saveNewByPageFlag("systemId_" + split[j], list.get(j));
                                            Logger.d(TAG, list.get(j));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void failure(String errorData) {

                    }
                };

                HashMap<String, String> map = new HashMap<>();
                // countyName comes from the CacheManager entry city23, not from
                // HttpUrl.getCityName, and type is fixed at "0".
                map.put("countyName", CacheManager.getInstance().readNewByPageFlag("city23"));
                map.put("type", "0");

                httpProxy.byLocalityGetUrl(map, d);

            }
        }
    }

    /**
     * Stores the default selected column config for the city under columnIdx as a JSON object
     * string.
     */
    private void getDefaultSeletedColumn() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "defaultSeletedColumnIdx");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    // Each row overwrites columnIdx, so with three rows the third
                                    // row's JSON is what remains. Failure and parse errors leave
                                    // the earlier value.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObj = (JSONObject) array.get(i);
                                        if (jsonObj != null) {
                                            Logger.e(TAG, jsonObj.toString());
                                            SPUtils.put(SplashActivity.this, "columnIdx", jsonObj.toString());
                                        }
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "columnIdx", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "columnIdx", "");
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the notRefresh flag for the city. An empty list or non-200 status stores "0"; a
     * missing or empty notRefresh field, a parse error or a failure keeps the earlier value.
     */
    private void columnWillAppearNotRefresh() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "columnWillAppearNotRefresh");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {

                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        if (!StringUtils.isEmpty(jsonObj.getString("notRefresh"))) {
                                            String notRefresh = jsonObj.getString("notRefresh");
                                            Logger.e(TAG, notRefresh);
                                            SPUtils.put(SplashActivity.this, "notRefresh", notRefresh);
                                        }
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "notRefresh", "0");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "notRefresh", "0");
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the notRequest flag that t2 in initData reads to decide whether to fetch cities, ads,
     * share data and columns at startup. Defaults and failures behave as in
     * columnWillAppearNotRefresh.
     */
    private void getNotRequestColumnData() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "notRequestColumnDataAtStartup");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {

                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        if (!StringUtils.isEmpty(jsonObj.getString("notRequest"))) {
                                            String notRefresh = jsonObj.getString("notRequest");
                                            Logger.e(TAG, notRefresh);
                                            SPUtils.put(SplashActivity.this, "notRequest", notRefresh);
                                        }
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "notRequest", "0");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "notRequest", "0");
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the default selected menu index under defaultIdx, with "0" for an empty list or
     * non-200 status and the earlier value kept on failure.
     */
    private void getDefaultSeletedMenu() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "defaultSeletedMenuIdx");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {

                                    JSONObject jsonObj = (JSONObject) array.get(0);
                                    if (jsonObj != null) {
                                        if (!StringUtils.isEmpty(jsonObj.getString("defaultIdx"))) {
                                            String defaultIdx = jsonObj.getString("defaultIdx");
                                            Logger.e(TAG, defaultIdx);
                                            SPUtils.put(SplashActivity.this, "defaultIdx", defaultIdx);
                                        }
                                    }
                                } else {
                                    SPUtils.put(SplashActivity.this, "defaultIdx", "0");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "defaultIdx", "0");
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks HMS for a push token and reports it to the server as "HUAWEI". If the returned token is
     * empty, the one stored under huaweiToken in SpUtil is sent instead; when both are empty
     * nothing is sent.
     */
    private void getToken() {
        // create a thread for getting token，must call the method of getToken in a sub thread,because this method is an
        // synchronous method.
//        获取token前需要保证client/app_id已经配置在agconnect_service.json中，不然获取token失败.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(SplashActivity.this).getString("client/app_id");

                    String token = HmsInstanceId.getInstance(SplashActivity.this).getToken(appId, "HCM");
                    Log.i(TAG, "get token, empty: " + StringUtils.isEmpty(token));

                    // send token to your app server.
                    if (!StringUtils.isEmpty(token)) {
                        sendRegTokenToServer(token, "HUAWEI");
                    } else {
                        String token_local = SpUtil.getStringSP(App.getInstance().getApplicationContext(), "huaweiToken", "");
                        if (!StringUtils.isEmpty(token_local)) {
                            sendRegTokenToServer(token_local, "HUAWEI");
                        }
                    }
                } catch (ApiException e) {
                    // Only ApiException is caught; it is logged and no token is sent for this
                    // launch.
                    Log.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * Posts the user id, push token and a ROM label to savePushToken. The reply is only logged and
     * parsed; nothing is stored from it.
     */
    private void sendRegTokenToServer(String token, String type) {
        Log.i(TAG, "sending token to server.");
        // send the token to your app server.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("token", token);
        params.put("type", type);
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Log.i(TAG, "sendRegTokenToServer :" + jsonData);
                    JSONObject object = new JSONObject(jsonData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void failure(String errorData) {
                Log.d(TAG, errorData);
            }
        };
        httpProxy.savePushToken(params, data);
    }

    // delete token
    private void deleteToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(SplashActivity.this).getString("client/app_id");
                    HmsInstanceId.getInstance(SplashActivity.this).deleteToken(appId, "HCM");
                    Log.i(TAG, "deleteToken success.");
                } catch (ApiException e) {
                    Log.e(TAG, "deleteToken failed." + e);
                }
            }
        }.start();
    }

    /**
     * 查询城市列表
     */
    public void getCityList() {
        // For area "23" the selection is cleared before the request, so when the list has no match
        // for the app name no old selection remains.
        if ("23".equals(HttpRequest.getAreaId())) {
            SpUtil.saveStringToSP(SplashActivity.this
                    , "#MySelectCity", "");
        }

        HashMap<String, String> map = new HashMap<>();

        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    JSONObject object = new JSONObject(jsonData);
                    if ("200".equals(object.getString("status"))) {
                        CacheManager.getInstance().saveNewByPageFlag("city_list", object.getString("data"));
                        List<CityBean> datas = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<CityBean>>() {
                        }.getType());

                        for (int i = 0; i < datas.size(); i++) {
                            // Matches when the city's appName contains the app_name string
                            // resource; with several matches, the last one is what stays in
                            // #MySelectCity.
                            if (datas.get(i).getAppName().contains(SplashActivity.this.getResources().getString(R.string.app_name))) {
                                SpUtil.saveStringToSP(SplashActivity.this
                                        , "#MySelectCity", new Gson().toJson(datas.get(i)));
                            }

                            // wimg holds ";"-separated image URLs. Each file is named by the text
                            // after its last "/": two URLs ending in a.png and b.png are looked up
                            // as a.png and b.png under DonwloadSaveImg.cityChangeUrl.
                            if (!StringUtils.isEmpty(datas.get(i).getWimg()) && datas.get(i).getWimg().contains("http")) {
                                if (datas.get(i).getWimg().split(";").length > 0) {
                                    String[] split = datas.get(i).getWimg().split(";");
                                    for (int j = 0; j < split.length; j++) {
                                        String[] split1 = split[j].split("/");
                                        String path = split[j];
                                        if (split1.length > 0) {
                                            String path1 = DonwloadSaveImg.cityChangeUrl + split1[split1.length - 1];
                                            File imgFile = new File(path1);
                                            if (!imgFile.exists()) {
                                                // A missing file is handed to
                                                // DownloadImgIntentService with the URL, the file
                                                // name and the .citychangeimage folder on external
                                                // storage.
                                                DownloadImgIntentService.getInstance(SplashActivity.this
                                                        , split[j], split1[split1.length - 1], Environment.getExternalStorageDirectory().getAbsolutePath() + "/.citychangeimage/");
                                            } else {
                                                // 本地图片大小与服务器不一致时删除
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The server's content length is fetched off the
                                                        // main thread; a local file of different size is
                                                        // deleted, so the next launch finds it missing and
                                                        // downloads it again.
                                                        long fileSize_new = APKInfoUtil.getContentLength(path);
                                                        Logger.e("imgName4", fileSize_new + "   " + imgFile.length());
                                                        if (fileSize_new != imgFile.length()) {
                                                            imgFile.delete();
                                                        }
                                                    }
                                                }).start();


                                            }
                                        }
                                    }
                                }

                            }




                        }
                    } else {
                        // Shown only when the status isn't "200"; a request failure is silent.
                        ToastUtil.show("城市列表获取错误！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };

        httpProxy.getCityList(map, d);
    }

    /**
     * Starts the splash with getAD on the calling main thread, then runs four batches of requests
     * in parallel and wires the skip label. It can run more than once on one screen: from
     * onCreate, from the popup's close button and from onActivityResult.
     */
    private void initData() {
        getAD();

        // t1 to t4 are Thread objects used only as Runnables: the pool calls their run methods on
        // its own threads, and their own start() is never called.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {

                getDefaultSeletedColumn();
                getDefaultSeletedMenu();
                getNotRequestColumnData();
                columnWillAppearNotRefresh();
                allowEveryoneSharePosters(); //查询APP显示新闻分享背景功能
                findCustomTheme();//自定义主题
                findTagColorConfig();
                findVolunteerConfig();
                findRecommendColumnConfig();  //查询APP推荐列表默认栏目ID
                recommendConfig();  //查询APP推荐列表功能栏目
                findBehaviors();  //根据行为查询是否展示开关
                findTownsNameSwitch();  //查询镇是否显示定位开关
                findInvitationCodeConfig();
                findWorkDesktopConfigure();
                findHiddenGuanZhuColunmn();
                // After the role requests, the local DB row for this area is synced with
                // LoginKeyUtil's user data: an existing row with the area's key and different
                // stored data is updated, and if no such row is found a new one is inserted.
                if (LoginKeyUtil.isLogin()) {
                    findVolunteerUser();

                    BasicsBean basicsBean = new UserModel().getUserBeanBykeys(HttpRequest.getAreaId());
                    // getUserBeanBykeys is queried with the area id, and the key is checked again
                    // so that an unrelated row returned by the model is treated as missing and a
                    // new row is inserted.
                    if (basicsBean != null && !StringUtils.isEmpty(basicsBean.key) && basicsBean.key.equals(HttpRequest.getAreaId())) {
                        Logger.d("DB_BasicsBean", basicsBean.value);
                        if (!basicsBean.value.equals(LoginKeyUtil.getUserData())) {
                            BasicsBean basicsBean1 = new BasicsBean();
                            basicsBean1.id = LoginKeyUtil.getBizUserId();
                            basicsBean1.key = HttpRequest.getAreaId();
                            basicsBean1.value = LoginKeyUtil.getUserData();
                            basicsBean1.name = LoginKeyUtil.getUserName();
                            new UserModel().updateUser(basicsBean, basicsBean1);
                        }

                    } else {
                        BasicsBean basicsBean2 = new BasicsBean();
                        basicsBean2.id = LoginKeyUtil.getBizUserId();
                        basicsBean2.key = HttpRequest.getAreaId();
                        basicsBean2.value = LoginKeyUtil.getUserData();
                        basicsBean2.name = LoginKeyUtil.getUserName();
                        new UserModel().insertUser(basicsBean2);

                    }
                }
            }
        });
        // t2: anonymous user id, DNS mirror, tab and top-menu caches, then the startup content
        // that notRequest can turn off.
        Thread t2 = new Thread(new Runnable() {
            @Override
            public void run() {
                loadUserOnlyId();
                getAppNDSIp();
                initTab();
                initTopMenu();
                // Nothing orders this read after the write in t1's getNotRequestColumnData, so it
                // may see the value from an earlier launch; with nothing stored the default "0"
                // lets the requests run.
                if ("0".equals(SPUtils.get(SplashActivity.this, "notRequest", "0"))) {
                    getCityList();
                    getAdInfo();
                    getShareAd();
                    getShareMenu();
                    // Only column tab "1" is preloaded at startup; loadColumn caches it under
                    // ##columTab1.
                    loadColumn("1");
                }

            }
        });

        // t3: startup statistics, locality URLs, home-page texts and styles, a startApp behavior
        // log, and the push token for the detected ROM.
        Thread t3 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Statistics get the device brand and the stored detailed address, or "" when none
                // is stored.
                if (StringUtils.isEmpty(SpUtil.getStringSP(App.getInstance().getApplicationContext(), "locationDetailAddress", ""))) {
                    StatisticsMainInit.appStart(Build.BRAND, "");
                } else {
                    StatisticsMainInit.appStart(Build.BRAND, SpUtil.getStringSP(App.getInstance().getApplicationContext(), "locationDetailAddress", ""));
                }


                getServiceUrl();
                findRecommendTitleConfig();  //查询APP首页推荐文案对象
                findNewServiceConfig();  //查询APP新老样式
                HashMap<String, String> behaviorMap = new HashMap<>();
                behaviorMap.put("positionId", "startApp");
                behaviorMap.put("behaviorType", "startApp");
                SaveLogsPresenter.getInstance().saveUserLogs(behaviorMap);

                // Only the first matching ROM check applies. Only the HMS branch fetches a token;
                // the others send an id already held by MiPushClient or App and send nothing when
                // it is empty.
                if (RomUtil.isEmui()) {
                    getToken();
                } else if (RomUtil.isMiui()) {
                    if (!StringUtils.isEmpty(MiPushClient.getRegId(SplashActivity.this)))
                        sendRegTokenToServer(MiPushClient.getRegId(SplashActivity.this), "XIAOMI");
                } else if (RomUtil.isVivo()) {
                    if (!StringUtils.isEmpty(App.getInstance().vivoId))
                        sendRegTokenToServer(App.getInstance().vivoId, "VIVO");
                } else if (RomUtil.isOppo()) {
                    if (!StringUtils.isEmpty(App.getInstance().oppoId))
                        sendRegTokenToServer(App.getInstance().oppoId, "OPPO");
                }

            }
        });

        // t4 runs only the theme request, so no other request delays it.
        Thread t4 = new Thread(new Runnable() {
            @Override
            public void run() {
                findThemeConfig();
            }
        });

        // Four threads for four tasks, so every batch starts at once; shutdown lets the queued
        // tasks finish and the pool threads end afterwards.
        ExecutorService cachedThreadPool = Executors.newFixedThreadPool(4);
        cachedThreadPool.execute(t1);
        cachedThreadPool.execute(t2);
        cachedThreadPool.execute(t3);
        cachedThreadPool.execute(t4);
        cachedThreadPool.shutdown();

        // Skipping cancels the countdown and opens the main screen at once. The delayed
        // TimeRunnable is posted to handler as a message of what 0 (START_ACTIVITY), so
        // removeMessages drops it and it cannot open the main screen a second time.
        time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tcd.cancel();
                handler.removeMessages(START_ACTIVITY);
                handler.sendEmptyMessage(START_ACTIVITY);
            }
        });
    }

    /**
     * Fetches the theme config for the area and puts it on App. A non-200 status, empty data or
     * failure leaves App's current value in place.
     */
    private void findThemeConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaId", HttpRequest.getAreaId());
        httpProxy.findThemeConfig(params, new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Logger.d("findThemeConfig", jsonData);
                try {
                    JSONObject object = new JSONObject(jsonData);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        if (!StringUtils.isEmpty(object.getString("data"))) {
                            ThemeConfigBean themeConfigBean = new Gson().fromJson(object.getString("data"), ThemeConfigBean.class);

                            if (themeConfigBean != null) {
                                App.getInstance().setThemeConfigBean(themeConfigBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.d("findThemeConfig_e", e.getMessage());
                }

            }

            @Override
            public void failure(String errorData) {

            }
        });

    }

    /**
     * Fetches the home-page recommendation texts for the area; App's list is replaced only when a
     * non-empty list arrives.
     */
    private void findRecommendTitleConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Log.i(TAG, "findRecommendConfig :" + jsonData);
                    JSONObject object = new JSONObject(jsonData);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        List<RecommendTitleBean> titleBeanList =
                                new Gson().fromJson(data, new TypeToken<ArrayList<RecommendTitleBean>>() {
                                }.getType());
                        if (titleBeanList != null && titleBeanList.size() > 0) {
                            App.getInstance().setRecommendTitleBeanList(titleBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorData) {
                Log.d(TAG, errorData);
            }
        };
        httpProxy.findRecommendTitleConfig(map, data);
    }

    /**
     * Fetches the appStyle settings and stores the two style switches under newServiceType and
     * newMyType in SpUtil, matching each entry by its Chinese name.
     */
    private void findNewServiceConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", HttpRequest.getAreaId());
        map.put("module", "appStyle");

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Log.i(TAG, "findNewServiceConfig :" + jsonData);
                    JSONObject object = new JSONObject(jsonData);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        List<NewConvenienceConfig> titleBeanList =
                                new Gson().fromJson(data, new TypeToken<ArrayList<NewConvenienceConfig>>() {
                                }.getType());
                        // A 200 reply whose list is empty, or has neither name, writes nothing, so
                        // the values from an earlier launch stay.
                        if (titleBeanList != null && titleBeanList.size() > 0) {
                            for (NewConvenienceConfig newConvenienceConfig : titleBeanList) {
                                if ("生活服务新旧样式".equals(newConvenienceConfig.getName())) {
                                    SpUtil.saveStringToSP(SplashActivity.this
                                            , "newServiceType", newConvenienceConfig.getValue());
                                } else if ("我的新旧样式".equals(newConvenienceConfig.getName())) {
                                    SpUtil.saveStringToSP(SplashActivity.this
                                            , "newMyType", newConvenienceConfig.getValue());
                                }
                            }

                        }
                    } else {
                        // Fallback for a non-200 status, repeated below for parse errors and
                        // failure: area "23" gets "New" for both switches and every other area
                        // gets "".
                        if ("23".equals(HttpRequest.getAreaId())) {
                            SpUtil.saveStringToSP(SplashActivity.this
                                    , "newServiceType", "New");
                            SpUtil.saveStringToSP(SplashActivity.this
                                    , "newMyType", "New");
                        } else {
                            SpUtil.saveStringToSP(SplashActivity.this
                                    , "newServiceType", "");
                            SpUtil.saveStringToSP(SplashActivity.this
                                    , "newMyType", "");
                        }
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "findNewServiceConfig :" + e.getMessage());
                    if ("23".equals(HttpRequest.getAreaId())) {
                        SpUtil.saveStringToSP(SplashActivity.this
                                , "newServiceType", "New");
                        SpUtil.saveStringToSP(SplashActivity.this
                                , "newMyType", "New");
                    } else {
                        SpUtil.saveStringToSP(SplashActivity.this
                                , "newServiceType", "");
                        SpUtil.saveStringToSP(SplashActivity.this
                                , "newMyType", "");
                    }
                }
            }

            @Override
            public void failure(String errorData) {
                Log.d(TAG, errorData);
                if ("23".equals(HttpRequest.getAreaId())) {
                    SpUtil.saveStringToSP(SplashActivity.this
                            , "newServiceType", "New");
                    SpUtil.saveStringToSP(SplashActivity.this
                            , "newMyType", "New");
                } else {
                    SpUtil.saveStringToSP(SplashActivity.this
                            , "newServiceType", "");
                    SpUtil.saveStringToSP(SplashActivity.this
                            , "newMyType", "");
                }
            }
        };
        httpProxy.findNewServiceConfig(map, data);
    }

    /**
     * Asks for WorkDesktopConfigure with a fixed areaName literal instead of the current city, and
     * sets App's work-desktop flag to whether at least one row came back.
     */
    private void findWorkDesktopConfigure() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", "橙子融媒");
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "WorkDesktopConfigure");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG + "_WorkDesktop", jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    App.getInstance().setWorkDesktop(true);
                                } else {
                                    // Only a 200 reply changes the flag; a non-200 status, failure
                                    // or parse error leaves App's current value.
                                    App.getInstance().setWorkDesktop(false);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String errorData) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the first row's type field under HiddenGuanZhuColunmn. An empty list, a non-200
     * status, an error or a failure all store "", while an empty body keeps the earlier value.
     */
    private void findHiddenGuanZhuColunmn() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "HiddenGuanZhuColunmn");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG + "_HiddenGuanZhuColunmn", jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    String type = array.getJSONObject(0).getString("type");
                                    SPUtils.put(SplashActivity.this, "HiddenGuanZhuColunmn", type);
                                } else {
                                    SPUtils.put(SplashActivity.this, "HiddenGuanZhuColunmn", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "HiddenGuanZhuColunmn", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "HiddenGuanZhuColunmn", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "HiddenGuanZhuColunmn", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the first row's time field under InvitationCodeConfig, with "" for an empty list, a
     * non-200 status, a parse error or a failure.
     */
    private void findInvitationCodeConfig() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "InvitationCodeConfig");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObj = array.getJSONObject(0);
                                    String time = jsonObj.getString("time");
                                    SPUtils.put(SplashActivity.this, "InvitationCodeConfig", time);

                                } else {
                                    SPUtils.put(SplashActivity.this, "InvitationCodeConfig", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "InvitationCodeConfig", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "InvitationCodeConfig", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "InvitationCodeConfig", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the first row's column field under townsNameSwitch, with "" in the same non-success
     * cases as findInvitationCodeConfig.
     */
    private void findTownsNameSwitch() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "townsNameSwitch");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObject = array.getJSONObject(0);
                                    SPUtils.put(SplashActivity.this, "townsNameSwitch", jsonObject.getString("column"));
                                } else {
                                    SPUtils.put(SplashActivity.this, "townsNameSwitch", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "townsNameSwitch", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "townsNameSwitch", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "townsNameSwitch", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the first row's column field under whetherFindBehaviors, with "" in the same
     * non-success cases as findInvitationCodeConfig.
     */
    private void findBehaviors() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "findBehaviors");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObject = array.getJSONObject(0);
                                    String column = jsonObject.getString("column");
                                    SPUtils.put(SplashActivity.this, "whetherFindBehaviors", column);
                                } else {
                                    SPUtils.put(SplashActivity.this, "whetherFindBehaviors", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "whetherFindBehaviors", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "whetherFindBehaviors", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "whetherFindBehaviors", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the whole first row, as JSON text, under recommendConfig, so readers parse the fields
     * themselves; "" marks no config.
     */
    private void recommendConfig() {
        try {
            JSONObject obj = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONObject dataObj = new JSONObject();
            dataObj.put("key", "areaName");
            dataObj.put("value", HttpUrl.getCityName());
            dataObj.put("contrast", "=");
            dataArray.put(dataObj);
            obj.put("propName", "recommendConfig");
            obj.put("conditions", dataArray);

            httpProxy.getProperty(obj.toString(), new ResponsStringData() {
                @Override
                public void success(String jsonData) {
                    try {
                        Logger.e(TAG, jsonData);
                        if (!StringUtils.isEmpty(jsonData)) {
                            JSONObject object = new JSONObject(jsonData);
                            String status = object.getString("status");
                            if ("200".equals(status)) {
                                String data = object.getString("data");
                                JSONArray array = new JSONArray(data);
                                if (array != null && array.length() > 0) {
                                    JSONObject jsonObject = array.getJSONObject(0);
                                    SPUtils.put(SplashActivity.this, "recommendConfig", jsonObject.toString());
                                } else {
                                    SPUtils.put(SplashActivity.this, "recommendConfig", "");
                                }
                            } else {
                                SPUtils.put(SplashActivity.this, "recommendConfig", "");
                            }
                        }
                    } catch (Exception e) {
                        SPUtils.put(SplashActivity.this, "recommendConfig", "");
                    }
                }

                @Override
                public void failure(String errorData) {
                    SPUtils.put(SplashActivity.this, "recommendConfig", "");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the localities for the current city and makes the first one with systemId 41 and a
     * non-empty URL the App spare URL; getAppNDSIp writes the same App field.
     */
    private void getSpareUrl() {
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                LocalityEntity localityEntity = new Gson().fromJson(jsonData, LocalityEntity.class);
                if (localityEntity.getStatus() == 200) {
                    if (localityEntity.getData() == null) return;
                    int size = localityEntity.getData().size();
                    if (size != 0) {


                        for (int i = 0; i < size; i++) {
                            LocalityEntity.Locality locality = localityEntity.getData().get(i);
                            if (41 == locality.getSystemId()) {
                                if (!StringUtils.isEmpty(locality.getInterfaceUrl())) {
                                    App.getInstance().setSpareUrl(locality.getInterfaceUrl());
                                    return;
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("countyName", HttpUrl.getCityName());

        httpProxy.byLocalityGetUrl(map, d);
    }

    /**
     * 查询分享背景  分享ID固定16
     */
    private void getShareAd() {
        // A 200 reply first clears shareAD, so a reply with an empty list leaves no share
        // background cached; a non-empty list stores the full response text. Non-200 and failure
        // keep the old value.
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    JSONObject object = new JSONObject(jsonData);
                    if ("200".equals(object.getString("status"))) {
                        CacheManager.getInstance().saveNewByPageFlag("shareAD", "");
                        AdBaseBean adBaseBean = new Gson().fromJson(jsonData, AdBaseBean.class);
                        if (adBaseBean.getData() == null || adBaseBean.getData().size() < 1) {
                            return;
                        }
                        CacheManager.getInstance().saveNewByPageFlag("shareAD", jsonData);
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("positionId", "16");
        httpProxy.loadShareAd(map, d);
    }

    /**
     * 查询分享菜单
     */
    private void getShareMenu() {
        // Same flow as getShareAd for the share menu under shareMenu; the request carries no
        // parameters.
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    JSONObject object = new JSONObject(jsonData);
                    if ("200".equals(object.getString("status"))) {
                        CacheManager.getInstance().saveNewByPageFlag("shareMenu", "");
                        ShareMenuBaseBean adBaseBean = new Gson().fromJson(jsonData, ShareMenuBaseBean.class);
                        if (adBaseBean.getData() == null || adBaseBean.getData().size() < 1) {
                            return;
                        }
                        CacheManager.getInstance().saveNewByPageFlag("shareMenu", jsonData);
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };

        HashMap<String, String> map = new HashMap<>();

        httpProxy.getShareMenu(map, d);
    }

    /**
     * Shows a full-screen, focusable popup with the given message. Close retries initData even if
     * the network is still down; OK opens the system settings with request code 1000, and on
     * return onActivityResult calls initData.
     */
    private void showWebviewPop(String msg) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_network_tips, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        popupWindow.setContentView(view);
        view.findViewById(R.id.close_view);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                popupWindow.dismiss();

            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到手机原生设置页面
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 1000);
                popupWindow.dismiss();


            }
        });

        // time_text is only the anchor that provides the window token; with MATCH_PARENT in both
        // directions the popup covers the screen whatever the gravity.
        popupWindow.showAtLocation(time_text, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Request 1000 calls initData for any result code, because the settings screen returns no
     * result saying whether the network changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // 从设置页面返回后重新加载数据
                initData();
                break;
        }
    }

    private void getAppNDSIp() {


        Log.e("运营商", NetWorkUtil.getOperatorName(this));
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    if (!StringUtils.isEmpty(jsonData)) {
                        // Unlike the other replies, this body is a bare JSON array without a
                        // status wrapper. When several entries match the operator, the last one
                        // wins.
                        JSONArray array = new JSONArray(jsonData);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = (JSONObject) array.get(i);
                            String ip = obj.getString("domainName");
                            String name = obj.getString("dnsName");
                            int type = obj.getInt("type");

                            Logger.d("dns", "ip:" + ip + ",name:" + name + ",type:" + type + " - " + NetWorkUtil.getOperatorType(SplashActivity.this));
                            if (type == NetWorkUtil.getOperatorType(SplashActivity.this)) {
                                String s = "http://" + ip + ":";
                                Logger.d("dnsIp", s);
                                App.getInstance().setSpareUrl(s);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("centerId", HttpRequest.getCenterId());

        httpProxy.getAppNDSIp(d);
    }

    /**
     * When permission request 555 returns a single grant, the anonymous user id is requested
     * again.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // requestCode即所声明的权限获取码，在checkSelfPermission时传入
        switch (requestCode) {
            case 555:
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    loadUserOnlyId();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Caches the raw top-menu response under ##newTopMenu without checking its status, so readers
     * must handle error bodies themselves.
     */
    private void initTopMenu() {
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Log.e("String11111111", jsonData);

                CacheManager.getInstance().saveNewByPageFlag("##newTopMenu", jsonData);
            }

            @Override
            public void failure(String errorData) {

                Log.e("String", errorData);
            }
        };

        HashMap<String, String> map = new HashMap<>();
        httpProxy.getTopMenu(map, d);
    }

    /**
     * Caches the main tab config under ##mianTab and pre-downloads the tab and subject images it
     * names. Nothing is cached unless the status is 200 and at least one tab is present.
     */
    private void initTab() {
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Log.d("mainTab777", "success: " + jsonData);
                tabBean bean = new Gson().fromJson(jsonData, tabBean.class);
                if (bean == null)
                    return;
                if (bean.getStatus() != 200)
                    return;
                if (bean.getData() == null || bean.getData().size() < 1)
                    return;

                CacheManager.getInstance().saveNewByPageFlag("##mianTab", jsonData);
                String topImageUrl = "";
                String str = "";
                int size = bean.getData().size();
                for (int i = 0; i < size; i++) {
                    tabBean.Data data = bean.getData().get(i);
                    if (data.getSubjects() != null && data.getSubjects().size() > 0) {
                        int sSize = data.getSubjects().size();
                        if (!StringUtils.isEmpty(data.getImgUrl())) {
                            topImageUrl = data.getImgUrl();
                            int index = data.getImgUrl().lastIndexOf("/");
                            // The file name is the text after the last "/": a URL ending in
                            // top/banner.png gives "banner.png"; with no "/", lastIndexOf gives -1
                            // and the whole string is used.
                            str = data.getImgUrl().substring(index + 1);
                            DonwloadSaveImg.donwloadImg(topImageUrl, str);
                        }


                        String subjectUrl = "";
                        for (int j = 0; j < sSize; j++) {
                            tabBean.subjectsBean subjectsBean = data.getSubjects().get(j);
                            if (!StringUtils.isEmpty(subjectsBean.getSubjectImgUrl())) {
                                subjectUrl = subjectsBean.getSubjectImgUrl();
                                int index = subjectsBean.getSubjectImgUrl().lastIndexOf("/");
                                str = subjectsBean.getSubjectImgUrl().substring(index + 1);
                            }


                            DonwloadSaveImg.donwloadImg(subjectUrl, str);
                        }
                    }
                }
            }

            @Override
            public void failure(String errorData) {
                Log.d("mainTab8888", "failure: " + errorData);
            }
        };

        HashMap<String, String> map = new HashMap<>();
        httpProxy.getTab(map, d);
    }

    /**
     * Full-screen VideoView from the layout; getAD uses it only when a completed video path is
     * cached.
     */
    private VideoView player;

    /**
     * Stops the countdown and drops the posted TimeRunnable (START_ACTIVITY), so a splash closed
     * before the countdown ends, by back, opens no main screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (tcd != null) {
            tcd.cancel();
        }
        handler.removeMessages(START_ACTIVITY);
    }

    /**
     * 查询广告
     */
    private void getAdInfo() {
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Logger.e("getAdInfo", jsonData);
                    JSONObject object = new JSONObject(jsonData);
                    if ("200".equals(object.getString("status"))) {
                        Gson gson = new Gson();
                        AdBaseBean adBaseBean = gson.fromJson(jsonData, AdBaseBean.class);
                        // A reply without a data list returns early and leaves every cache and
                        // file as it is.
                        if (adBaseBean == null || adBaseBean.getData() == null)
                            return;
                        int size = adBaseBean.getData().size();
                        // An empty list deletes the image files named in the previously cached
                        // response and the cached video file, then clears both keys, so the next
                        // launch shows the bundled image.
                        if (size < 1) {
                            String localMediaUrl = CacheManager.getInstance().readNewByPageFlag(splashAD);
                            if (!StringUtils.isEmpty(localMediaUrl)) {
                                AdBaseBean bean = gson.fromJson(localMediaUrl, AdBaseBean.class);
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    AdBean mCodeInfoBean = bean.getData().get(i);
                                    List<String> ImageUrls = mCodeInfoBean.getTitleFilepath();
                                    for (int j = 0; j < ImageUrls.size(); j++) {
                                        String[] str = ImageUrls.get(j).split("/");

                                        if (!StringUtils.isEmpty(ImageUrls.get(j)) && ImageUrls.get(j).contains("http")) {
                                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + DonwloadSaveImg.startappUrl;
                                            File file = new File(path + str[str.length - 1]);
                                            if (file.exists() && file.isFile()) {
                                                file.delete();
                                            }
                                        }
                                    }
                                }
                            }

                            String fileName = CacheManager.getInstance().readNewByPageFlag(splashADVideo);
                            if (!StringUtils.isEmpty(fileName)) {
                                File videoFile = new File(fileName);
                                if (videoFile.exists()) {
                                    videoFile.delete();
                                }
                            }

                            CacheManager.getInstance().saveNewByPageFlag(splashAD, "");
                            CacheManager.getInstance().saveNewByPageFlag(splashADVideo, "");
                            return;
                        }
                        // splashAD is cleared before the work below and rewritten with the new
                        // response only at the end; if a JSON error is thrown in between, it stays
                        // empty.
                        CacheManager.getInstance().saveNewByPageFlag(splashAD, "");
                        for (int i = 0; i < size; i++) {
                            AdBean bean = adBaseBean.getData().get(i);
                            // The video file is named after the ad id: an ad with id 12 uses
                            // 12.mp4 in DownloadUtil's folder.
                            String nameFile = bean.getId() + ".mp4";
                            // Ads with file type 2007 or 2008 and at least one file path are
                            // checked as videos; for every other ad the video file with that id is
                            // deleted and splashADVideo cleared.
                            if (bean.getFileType() == 2007 ||
                                    bean.getFileType() == 2008) {
                                if (bean.getTitleFilepath().size() > 0) {
                                    String downloadUrl = bean.getTitleFilepath().get(0);

                                    // 比较本地视频与服务器文件大小，交给handler决定是否重新下载
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            long fileSize_new = APKInfoUtil.getContentLength(downloadUrl);
                                            File videoFile = new File(DownloadUtil.get().getFilePath(nameFile));

                                            long fileSize_old = 0;
                                            if (videoFile.exists()) {
                                                fileSize_old = videoFile.length();
                                            }
                                            Message message = Message.obtain();
                                            message.what = 200;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("downloadUrl", downloadUrl);
                                            bundle.putString("nameFile", nameFile);
                                            message.setData(bundle);
                                            if (fileSize_new == fileSize_old) {
                                                message.arg1 = 0;
                                            } else {
                                                message.arg1 = 1;
                                            }

                                            handler.sendMessage(message);
                                        }
                                    }).start();

                                } else {
                                    File videoFile = new File(DownloadUtil.get().getFilePath(nameFile));
                                    if (videoFile.exists()) {
                                        videoFile.delete();
                                    }
                                    CacheManager.getInstance().saveNewByPageFlag(splashADVideo, "");
                                }

                            } else {
                                File videoFile = new File(DownloadUtil.get().getFilePath(nameFile));
                                if (videoFile.exists()) {
                                    videoFile.delete();
                                }
                                CacheManager.getInstance().saveNewByPageFlag(splashADVideo, "");

                            }
                        }
                        for (int i = 0; i < adBaseBean.getData().size(); i++) {
                            AdBean mCodeInfoBean = adBaseBean.getData().get(i);
                            List<String> ImageUrls = mCodeInfoBean.getTitleFilepath();
                            for (int j = 0; j < ImageUrls.size(); j++) {
                                String[] str = ImageUrls.get(j).split("/");

                                // Each image is named by the last "/" segment of its URL under
                                // DonwloadSaveImg.startappUrl; missing files are downloaded, and
                                // files that exist are checked against the server size.
                                if (!StringUtils.isEmpty(ImageUrls.get(j)) && ImageUrls.get(j).contains("http")) {
                                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + DonwloadSaveImg.startappUrl;
                                    File file = new File(path + str[str.length - 1]);
                                    if (!file.exists()) {

                                        DownloadImgIntentService.getInstance(SplashActivity.this, ImageUrls.get(j), str[str.length - 1]
                                                , Environment.getExternalStorageDirectory().getAbsolutePath() + DonwloadSaveImg.startappUrl);
                                    } else {
                                        String url = ImageUrls.get(j);
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                long fileSize_new = APKInfoUtil.getContentLength(url);
                                                Logger.e("imgName4", fileSize_new + "   " + file.length());
                                                // A size mismatch deletes the local file, so the
                                                // next launch shows the remote URL and downloads the
                                                // image again.
                                                if (fileSize_new != file.length()) {
                                                    file.delete();
                                                }
                                            }
                                        }).start();


                                    }
                                }

                            }

                        }

                        // The new response is what getAD reads on the next launch; the current
                        // splash has already been chosen from the earlier one.
                        CacheManager.getInstance().saveNewByPageFlag(splashAD, jsonData);
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("positionId", "7");
        httpProxy.loadSearchAd(map, d);
    }

    /**
     * Sets up a GSY player for silent looping playback: no progress bar, start, back or fullscreen
     * buttons, no Wi-Fi prompt, locked to landscape in full screen.
     */
    private void setVideoUrl(uiStandardGSYVideoPlayer video, String videoUrl) {
        video.hideBottomProgress();
        video.setClickable(false);
        //设置是否有wifi的提示
        video.setNeedShowWifiTip(false);

        video.getStartButton().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);

        video.loadCoverImage(""); //加载封面
        video.setUp(videoUrl, true, "");
        //循环
        video.setLooping(true);
        //增加全屏功能
        video.setAutoFullWithSize(true);
        video.setNeedLockFull(true);
        video.setLockLand(true);
        video.setDismissControlTime(0);
        video.setShowPauseCover(false);
        video.clickStart();
        video.clickStart();
        video.getFullscreenButton().setVisibility(View.GONE);
        //添加播放量
        video.setPlayCounts("");
        //设置时长
        DateUtil.setTimeLen(video, "0");
    }

    /**
     * Sizes the VideoView to the display's full pixel size so the video fills the splash.
     */
    private void setVideo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;           //屏幕高 px
        int screenWidth = dm.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        params.addRule(RelativeLayout.ALIGN_TOP);

        player.setLayoutParams(params);
    }

    /**
     * 展示启动页广告
     */
    public void getAD() {

        String fileName = CacheManager.getInstance().readNewByPageFlag(splashADVideo);
        // A non-empty video path is only stored by the handler after the file size matched the
        // server, so playback here uses a complete file. The video is shown for APP_START_TIME
        // ms, with the same countdown and delayed navigation as the image ads.
        if (!StringUtils.isEmpty(fileName)) {
            startTime = APP_START_TIME;
            player.setVisibility(View.VISIBLE);
            image_ads.setVisibility(View.GONE);
            Log.e("videoUrl", fileName);
            setVideo();
            Uri uri = Uri.parse(fileName);
            player.setVideoURI(uri);
            player.start();
            tcd = new TimeCountDownTimer(startTime, 1000);
            tcd.start();
            handler.postDelayed(new TimeRunnable(), startTime);

        } else {


            // With no video, the cached ad response is parsed. The first ad in its date window
            // that is marked topShow is taken ahead of the first one in its window that isn't; ads
            // outside their window are ignored.
            String localMediaUrl = CacheManager.getInstance().readNewByPageFlag(splashAD);
            if (!StringUtils.isEmpty(localMediaUrl)) {
                AdBaseBean bean = new Gson().fromJson(localMediaUrl, AdBaseBean.class);
                int size = bean.getData().size();

                AdBean topBean = null;
                AdBean bottomBean = null;
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        AdBean adBean = bean.getData().get(i);
                        if (adBean == null)
                            continue;
                        // An ad counts as current when isThanTarget is false for its start date
                        // and true for its end date.
                        if (!DateUtil.isThanTarget(adBean.getStartDate())
                                && DateUtil.isThanTarget(adBean.getEndDate())) {

                            if (adBean.isTopShow()) {
                                if (topBean == null)
                                    topBean = adBean;
                            } else {
                                if (bottomBean == null)
                                    bottomBean = adBean;
                            }
                        }
                    }
                }

                if (topBean != null && !DateUtil.isThanTarget(topBean.getStartDate())
                        && DateUtil.isThanTarget(topBean.getEndDate())) {
                    // reflashAD runs before tcd is created because it can change startTime from
                    // the ad's display times; the countdown and the posted TimeRunnable must both
                    // use the new value.
                    reflashAD(topBean);
                    tcd = new TimeCountDownTimer(startTime, 1000);
                    tcd.start();
                    handler.postDelayed(new TimeRunnable(), startTime);
                    return;
                }
                if (bottomBean != null && !DateUtil.isThanTarget(bottomBean.getStartDate())
                        && DateUtil.isThanTarget(bottomBean.getEndDate())) {
                    reflashAD(bottomBean);
                    tcd = new TimeCountDownTimer(startTime, 1000);
                    tcd.start();
                    handler.postDelayed(new TimeRunnable(), startTime);
                    return;
                }


            }
            // Fallback when there is no cache or no current ad: the bundled bg_start_3 image for
            // APP_START_TIME ms.
            image_ads.setVisibility(View.VISIBLE);
            rl_load.setVisibility(View.GONE);
            List<Integer> mDrawable = new ArrayList<>();
            mDrawable.add(R.mipmap.bg_start_3);
            startTime = APP_START_TIME;
            linkUrls_size = mDrawable.size();
            image_ads.setImageLoader(new BannerImageLoader());
            image_ads.setImages(mDrawable);
            image_ads.setDelayTime(1500);
            image_ads.setBannerAnimation(Transformer.Default);
            image_ads.setBannerStyle(BannerConfig.NOT_INDICATOR);
            image_ads.start();
            image_ads.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Stops autoplay once the last page is reached, so the banner doesn't loop;
                    // with the single bundled image, linkUrls_size is 1 and page 0 stops it at
                    // once.
                    if (linkUrls_size != -1 && i == linkUrls_size - 1) {
                        image_ads.stopAutoPlay();
                    }
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            tcd = new TimeCountDownTimer(startTime, 1000);
            tcd.start();
            handler.postDelayed(new TimeRunnable(), startTime);
        }
    }

    /**
     * Shows one ad as a banner and sets startTime and the per-image delay from its display times.
     * Clicking an image with an http link opens that link in place of the main screen.
     */
    public void reflashAD(AdBean codeDataBean) {
        try {
            isStartAutoIndex = codeDataBean.isStartAutoIndex();
            // An ad without list content shows the bundled image for APP_START_TIME ms; this
            // branch sets no click handlers.
            if (codeDataBean.getListContent() == null || codeDataBean.getListContent().size() == 0) {

                List<Integer> mDrawable = new ArrayList<>();
                mDrawable.add(R.mipmap.bg_start_3);
                startTime = APP_START_TIME;
                linkUrls_size = mDrawable.size();
                image_ads.setImageLoader(new BannerImageLoader());
                image_ads.setImages(mDrawable);
                image_ads.setDelayTime(1500);
                image_ads.setBannerAnimation(Transformer.Default);
                image_ads.setBannerStyle(BannerConfig.NOT_INDICATOR);
                image_ads.start();
                image_ads.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        if (linkUrls_size != -1 && i == linkUrls_size - 1) {
                            image_ads.stopAutoPlay();
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                return;
            }
            image_ads.setVisibility(View.VISIBLE);
            rl_load.setVisibility(View.GONE);

            int delayTime = 1500;
            int listSize = codeDataBean.getListContent().size();
            if (listSize > 0) {
                int time_int = 0;
                // Display times are summed in seconds: entries "2" and "3" give 5, so startTime is
                // 5000 ms and each of the two images is shown for 5000 / 2 = 2500 ms. An entry
                // that is empty or not an integer sets the running total to 3.
                for (int i = 0; i < listSize; i++) {

                    if (!StringUtils.isEmpty(codeDataBean.getListContent().get(i).getStartDisplayTime())
                            && StringUtils.isInteger(codeDataBean.getListContent().get(i).getStartDisplayTime()))
                        time_int = time_int + Integer.parseInt(codeDataBean.getListContent().get(i).getStartDisplayTime());
                    else
                        time_int = 3;
                }
                startTime = time_int * 1000;
                delayTime = startTime / listSize;
                Logger.e("reflashAD", delayTime + " s  " + startTime);
            } else {
                startTime = APP_START_TIME;
            }

            List<String> mDrawable = new ArrayList<>();
            List<String> linkUrls = new ArrayList<>();

            int size = codeDataBean.getTitleFilepath().size();
            if (size > 0) {

                for (int i = 0; i < size; i++) {

                    // Only http paths are used, and each one adds to mDrawable and linkUrls
                    // together, so a banner position always has the link of the list entry at the
                    // same index.
                    if (!StringUtils.isEmpty(codeDataBean.getTitleFilepath().get(i)) && codeDataBean.getTitleFilepath().get(i).contains("http")) {
                        String[] str = codeDataBean.getTitleFilepath().get(i).split("/");
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + DonwloadSaveImg.startappUrl;
                        File file = new File(path + str[str.length - 1]);
                        Logger.e("imgName1", path + str[str.length - 1]);
                        if (file.exists()) {
                            Uri photoURI = null;
                            if (Build.VERSION.SDK_INT >= 24) {
                                photoURI = FileProvider.getUriForFile(this
                                        , App.fileProvider
                                        , file);
                            } else {
                                photoURI = Uri.fromFile(file);
                            }

                            Logger.e("imgName2", photoURI.toString());
                            mDrawable.add(photoURI.toString());

                            // Links come from getListContent at the same index as the title path,
                            // so the list content must be at least as long as the file paths; an
                            // index error is caught below and only logged, leaving the banner
                            // unset.
                            linkUrls.add(codeDataBean.getListContent().get(i).getStartAdLink());
                        } else {
                            mDrawable.add(codeDataBean.getTitleFilepath().get(i));
                            linkUrls.add(codeDataBean.getListContent().get(i).getStartAdLink());
                        }

                    }
                }
            }
            linkUrls_size = mDrawable.size();
            image_ads.setImageLoader(new BannerImageLoader());
            image_ads.setImages(mDrawable);
            image_ads.setDelayTime(delayTime);
            image_ads.setBannerAnimation(Transformer.Default);
            image_ads.setBannerStyle(BannerConfig.NOT_INDICATOR);
            image_ads.start();
            image_ads.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.e("adadadadad", position + "     " + linkUrls.get(position));
                    if (linkUrls.size() > position) {

                        String strUrl = linkUrls.get(position);
                        if (!StringUtils.isEmpty(strUrl) && strUrl.contains("http")) {

                            Intent intentStart = new Intent(SplashActivity.this, AboutWebActivity.class);
                            intentStart.putExtra("url", strUrl);
                            intentStart.putExtra("source", strUrl);
                            startActivity(intentStart);
                            // Leaving through an ad link cancels the countdown and drops the
                            // pending TimeRunnable before finishing, so the main screen isn't
                            // opened behind the web page.
                            tcd.cancel();
                            handler.removeMessages(START_ACTIVITY);
                            SplashActivity.this.finish();
                        }

                    }
                }
            });
            rl_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (linkUrls.size() > pos) {
                        Log.e("adadadadad", pos + "     " + linkUrls.get(pos));
                        String strUrl = linkUrls.get(pos);
                        if (!StringUtils.isEmpty(strUrl) && strUrl.contains("http")) {

                            Intent intentStart = new Intent(SplashActivity.this, AboutWebActivity.class);
                            intentStart.putExtra("url", strUrl);
                            intentStart.putExtra("source", strUrl);
                            startActivity(intentStart);
                            tcd.cancel();
                            handler.removeMessages(START_ACTIVITY);
                            SplashActivity.this.finish();
                        }

                    }
                }
            });
            image_ads.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // txt_ad is shown while the current page has an http link; pages without one
                    // hide it.
                    if (linkUrls.size() > i && !StringUtils.isEmpty(linkUrls.get(i)) && linkUrls.get(i).contains("http")) {
                        txt_ad.setVisibility(View.VISIBLE);
                    } else
                        txt_ad.setVisibility(View.GONE);
                    if (linkUrls_size != -1 && i == linkUrls_size - 1) {
                        image_ads.stopAutoPlay();
                    }
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    /**
     * Same display as reflashAD(AdBean) but from a raw response: timing and the auto-index flag
     * come from the first ad, while images and links are collected from every ad. An empty list
     * clears splashAD.
     */
    public void reflashAD(String jsonStr) {
        try {
            Logger.e("reflashAD", jsonStr);
            Gson gson = new Gson();
            AdBaseBean adBaseBean = gson.fromJson(jsonStr, AdBaseBean.class);
            int size = adBaseBean.getData().size();
            if (size < 1) {
                CacheManager.getInstance().saveNewByPageFlag(splashAD, "");
            } else {
                isStartAutoIndex = adBaseBean.getData().get(0).isStartAutoIndex();
                if (adBaseBean.getData().get(0).getListContent() == null || adBaseBean.getData().get(0).getListContent().size() == 0) {

                    List<Integer> mDrawable = new ArrayList<>();
                    mDrawable.add(R.mipmap.bg_start_3);
                    startTime = APP_START_TIME;
                    linkUrls_size = mDrawable.size();
                    image_ads.setImageLoader(new BannerImageLoader());
                    image_ads.setImages(mDrawable);
                    image_ads.setDelayTime(1500);
                    image_ads.setBannerAnimation(Transformer.Default);
                    image_ads.setBannerStyle(BannerConfig.NOT_INDICATOR);
                    image_ads.start();
                    image_ads.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            if (linkUrls_size != -1 && i == linkUrls_size - 1) {
                                image_ads.stopAutoPlay();
                            }
                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    return;
                }
                image_ads.setVisibility(View.VISIBLE);
                rl_load.setVisibility(View.GONE);

                int delayTime = 1500;
                int listSize = adBaseBean.getData().get(0).getListContent().size();
                if (listSize > 0) {
                    int time_int = 0;
                    for (int i = 0; i < listSize; i++) {
                        if (!StringUtils.isEmpty(adBaseBean.getData().get(0).getListContent().get(i).getStartDisplayTime())
                                && StringUtils.isInteger(adBaseBean.getData().get(0).getListContent().get(i).getStartDisplayTime()))
                            time_int = time_int + Integer.parseInt(adBaseBean.getData().get(0).getListContent().get(i).getStartDisplayTime());
                        else
                            time_int = 3;
                    }
                    startTime = time_int * 1000;
                    delayTime = startTime / listSize;
                    Logger.e("reflashAD", delayTime + " s  " + startTime);
                } else {
                    startTime = APP_START_TIME;
                }

                List<String> mDrawable = new ArrayList<>();
                List<String> linkUrls = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    AdBean adBean = adBaseBean.getData().get(i);
                    int size1 = adBean.getTitleFilepath().size();
                    if (size1 > 0) {
                        for (int j = 0; j < size1; j++) {

                            if (!StringUtils.isEmpty(adBean.getTitleFilepath().get(j)) && adBean.getTitleFilepath().get(j).contains("http")) {
                                String[] str = adBean.getTitleFilepath().get(j).split("/");
                                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + DonwloadSaveImg.startappUrl;
                                File file = new File(path + str[str.length - 1]);
                                Logger.e("imgName1", path + str[str.length - 1]);
                                if (file.exists()) {
                                    Uri photoURI = null;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        photoURI = FileProvider.getUriForFile(this
                                                , App.fileProvider
                                                , file);
                                    } else {
                                        photoURI = Uri.fromFile(file);
                                    }

                                    Logger.e("imgName2", photoURI.toString());

                                    mDrawable.add(photoURI.toString());
                                    // Links are taken from each ad's own list content at index j,
                                    // so each ad needs list content as long as its file paths;
                                    // otherwise the catch below logs and the banner isn't set.
                                    linkUrls.add(adBean.getListContent().get(j).getStartAdLink());
                                } else {
                                    mDrawable.add(adBean.getTitleFilepath().get(j));
                                    linkUrls.add(adBean.getListContent().get(j).getStartAdLink());
                                }
                            }

                        }
                    }
                }


                linkUrls_size = mDrawable.size();
                image_ads.setImageLoader(new BannerImageLoader());
                image_ads.setImages(mDrawable);
                image_ads.setDelayTime(delayTime);
                image_ads.setBannerAnimation(Transformer.Default);
                image_ads.setBannerStyle(BannerConfig.NOT_INDICATOR);
                image_ads.start();
                image_ads.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Log.e("adadadadad", position + "     " + linkUrls.get(position));
                        if (linkUrls.size() > position) {

                            String strUrl = linkUrls.get(position);
                            if (!StringUtils.isEmpty(strUrl) && strUrl.contains("http")) {

                                Intent intentStart = new Intent(SplashActivity.this, AboutWebActivity.class);
                                intentStart.putExtra("url", strUrl);
                                intentStart.putExtra("source", strUrl);
                                startActivity(intentStart);
                                tcd.cancel();
                                handler.removeMessages(START_ACTIVITY);
                                SplashActivity.this.finish();
                            }

                        }
                    }
                });
                rl_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (linkUrls.size() > pos) {
                            Log.e("adadadadad", pos + "     " + linkUrls.get(pos));
                            String strUrl = linkUrls.get(pos);
                            if (!StringUtils.isEmpty(strUrl) && strUrl.contains("http")) {

                                Intent intentStart = new Intent(SplashActivity.this, AboutWebActivity.class);
                                intentStart.putExtra("url", strUrl);
                                intentStart.putExtra("source", strUrl);
                                startActivity(intentStart);
                                tcd.cancel();
                                handler.removeMessages(START_ACTIVITY);
                                SplashActivity.this.finish();
                            }

                        }
                    }
                });
                image_ads.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        if (linkUrls.size() > i && !StringUtils.isEmpty(linkUrls.get(i)) && linkUrls.get(i).contains("http")) {
                            txt_ad.setVisibility(View.VISIBLE);
                        } else
                            txt_ad.setVisibility(View.GONE);
                        if (linkUrls_size != -1 && i == linkUrls_size - 1) {
                            image_ads.stopAutoPlay();
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    /**
     * 全屏
     */

    @Override
    protected void initWindow() {


        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Caches the column list for one tab under "##columTab" plus the tab id, for example
     * ##columTab1 for "1". Only a 200 status with non-empty data is stored.
     */
    private void loadColumn(String columTab) {
        Log.i("loadColumn", "Activity   loadColumn   " + columTab);
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    Logger.d("sortListByUser", jsonData);
                    int status;
                    JSONObject object = new JSONObject(jsonData);
                    if (object != null) {
                        String data = object.getString("data");
                        status = Integer.valueOf(object.getInt("status"));
                        if (status == 200) {
                            if (!StringUtils.isEmpty(data)) {
                                CacheManager.getInstance().saveNewByPageFlag("##columTab" + columTab, data);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorData) {

            }
        };
        httpProxy.httpGetColums(columTab, d);
    }

    /**
     * Requests an anonymous user id with TokenUtils' parameters plus deviceType "1", and on a 200
     * reply logs in as a guest with that id.
     */
    private void loadUserOnlyId() {
        HashMap<String, String> m = TokenUtils.getParams();
        m.put("deviceType", "1");
        ResponsStringData d = new ResponsStringData() {
            @Override
            public void success(String jsonData) {

                Log.e("jsonData********", "loadUserOnlyId===" + jsonData);
                try {
                    // A reply containing both TokenUtils markers is handed to TokenUtils.getToken
                    // and the request is sent again; each such reply triggers one more request.
                    if (jsonData.contains(TokenUtils.RESPSIGN) && jsonData.contains(TokenUtils.CODE)) {
                        // 先刷新token再重新请求
                        TokenUtils.getToken(jsonData);
                        loadUserOnlyId();
                    } else {
                        JSONObject object = new JSONObject(jsonData);
                        if ("200".equals(object.getString("status"))) {
                            String data = object.getString("data");
                            JSONObject jsonObject = new JSONObject(data);
                            String userId = jsonObject.getString("id");

                            LoginKeyUtil.lgoinAsYouke(userId);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorData) {
                Log.e("jsonData********", "s_______" + errorData);
            }
        };
        httpProxy.loadUserOnlyId(m, d);
    }

    /**
     * Reads the first signing signature of this package and shows it as a toast and in the log.
     */
    public void getSignature(Context context) {
        try {
            String PackageName = context.getPackageName();
//            获取包的信息对象
            PackageInfo packageInfo = getPackageManager().getPackageInfo(PackageName, PackageManager.GET_SIGNATURES);
            //signture签名集合
            Signature[] signatures_GOOGLE = packageInfo.signatures;
            Signature firstSignature = signatures_GOOGLE[0];
            String signatureStr_GOOGLE = firstSignature.toCharsString();

            ToastUtil.show(signatureStr_GOOGLE);
            Log.d("get signature", signatureStr_GOOGLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ITokenView callbacks are empty, so results from TokenPresenter change nothing on this
     * screen.
     */
    @Override
    public void getTokenSuccess(String jsonData) {
    }

    @Override
    public void getTokenFail(String msg) {

    }
}
