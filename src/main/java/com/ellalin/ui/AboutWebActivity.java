/*
 * Hosts a full-screen WebView page whose URL, title and source come from the launching Intent, and
 * adds Java bridges so the page's scripts can ask for sharing, login, token refresh, a new Referer
 * value and file picks. onCreate reads the extras, sets up the WebView, appends an orgId query
 * parameter when a stored ruralId exists, then loads the page and fires a usage log and a
 * tips-popup query. The bridges, WebView clients, photo popup and onActivityResult share state
 * through shareUrl, referer and the two pending upload callbacks. Lifecycle methods and an
 * EventBus subscriber push login status, visit statistics and location into the page's JavaScript.
 */
package com.ellalin.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galmera.dailynews.event.AppLocationEvent;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.ImageUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.CameraActivity;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.TipsPopWindow;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements WebViewIntent.ScanInterface so the androidIntent bridge can call back into the
 * activity: the scan, small-video and vote callbacks do nothing here, cancleActivity finishes and
 * setTitle only changes the header text.
 */
public class AboutWebActivity extends BasicActivity implements WebViewIntent.ScanInterface {
    /**
     * Intent extra keys read by setTitleInfoAndUrl, which both onCreate and onNewIntent go
     * through.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SOURCE = "source";
    protected WebView webView;
    private String topbarTitle;
    protected String url;
    private TextView tv;
    protected String source;
    private TextView tv_save;
    private PopupWindow mPopWindow;
    ImageView image_right;
    private View progressBar;
    private String shareUrl;
    /**
     * Sent as the Referer header on every http(s) navigation that shouldOverrideUrlLoading
     * handles; intentSetReferer replaces it only with a non-empty value, so it never becomes empty
     * through that path.
     */
    private String referer = "https://mall.example";
    /**
     * Pending file-chooser callbacks: the legacy openFileChooser fills uploadMessage and
     * onShowFileChooser fills uploadMessageAboveL. Each is answered once, with a URI or null, and
     * then cleared, either by the popup's dismiss listener or by onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request codes that onActivityResult matches to tell an album pick from a CameraActivity
     * result.
     */
    private final static int ALBLUM_REQUEST = 2499;
    private final static int CAMERA_REQUEST = 2500;
    /**
     * Static, so it holds the last camera or video path from any instance; onActivityResult
     * overwrites it on every camera result.
     */
    private static String FILE_PATH;
    /**
     * Static and overwritten by each onCreate from the "contentId" extra (null when absent); used
     * as the tips-popup key and in both visit statistics calls.
     */
    public static String contentId;
    /**
     * A non-empty value shows the save text and share icon, and makes showSharedDlg use
     * share2Other instead of the titled dialog.
     */
    private String preservation;//是否可以保存

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.galmera.dailynews.R.layout.activity_about_web);
        // Registration is needed for onMessageEvent to receive AppLocationEvent; onDestroy
        // unregisters before the WebView is released.
        EventBus.getDefault().register(this);
        contentId = getIntent().getStringExtra("contentId");
        preservation = getIntent().getStringExtra("preservation");
        tv = (TextView) findViewById(com.galmera.dailynews.R.id.title);
        tv_save = (TextView) findViewById(com.galmera.dailynews.R.id.tv_save);
        progressBar = findViewById(com.galmera.dailynews.R.id.progressBar);
        image_right = (ImageView) findViewById(com.galmera.dailynews.R.id.image_right);
        findViewById(com.galmera.dailynews.R.id.iv_edit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed: with no source the page just closes, otherwise the
                // main activity is started before finishing.
                if (StringUtils.isEmpty(source)) {
                    finish();
                } else {
                    UiNavigateUtil.starMainActivity(AboutWebActivity.this);
                    finish();
                }
            }
        });
        // Must run after tv is found, because setTopbarTitle writes to it, and before loadUrl,
        // because url is null until the extras are read.
        setTitleInfoAndUrl(getIntent());
        initWebSeting(getIntent());

        if (!StringUtils.isEmpty(source)) {//如果是push推送进来的
            setSwipeBackEnable(false);
        }
        String ruralId = SpUtil.getStringSP(this, "ruralId", "");
        if (!StringUtils.isEmpty(ruralId)) {
            url = url + (url != null && url.contains("?") ? "&" : "?") + "orgId=" + ruralId;
        }
        Logger.d("AboutWebActivity", url);
        setSwipeBackEnable(false);
        loadUrl(url);

        image_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSharedDlg();
            }
        });
        // Page scripts reach these objects as window.androidIntent, window.androidReferer and
        // window.androidShare; the last two expose the same shareWebView and
        // refreshThreeLoginToken behaviour under different names.
        webView.addJavascriptInterface(new WebViewIntent(this, this, HttpRequest.getCenterId()), "androidIntent");
        webView.addJavascriptInterface(new WebViewShareInterface(this), "androidReferer");
        webView.addJavascriptInterface(new WebViewRefreshThreeLoginToken(this), "androidShare");
        // Logs the final URL, including any orgId suffix, as positionId with behaviour "loadH5Url"
        // on a worker thread.
        saveUserLogs(url, "loadH5Url");
        tipsPopShow(this, contentId, webView);
        // Without preservation there is neither a save action nor a share icon, so showSharedDlg
        // is only reachable through the page's shareWebView bridge calls.
        if (StringUtils.isEmpty(preservation)) {
            tv_save.setVisibility(View.GONE);
            image_right.setVisibility(View.GONE);
        } else {
            tv_save.setVisibility(View.VISIBLE);
            image_right.setVisibility(View.VISIBLE);
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!StringUtils.isEmpty(url)) {
                            // Loads the page URL itself as an image through Glide, with disk
                            // caching of all variants; the result arrives in onResourceReady,
                            // which is where the save happens.
                            Glide.with(AboutWebActivity.this).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    try {
                                        // Casting to BitmapDrawable, scaling through
                                        // compressBySampleSize with 2048 by 2048 bounds, or saving
                                        // can each throw; any of these shows the failure toast
                                        // instead of success.
                                        DonwloadSaveImg.saveFileUp(ImageUtil.compressBySampleSize(((BitmapDrawable) resource).getBitmap(), 2048, 2048, false), "证书", AboutWebActivity.this);
                                        ToastUtil.show("下载成功");
                                    } catch (Exception e) {
                                        ToastUtil.show("下载失败");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.show("下载失败");
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    private void showSharedDlg() {
        // Nothing is shown unless both topbarTitle and url are non-null.
        boolean isThird = topbarTitle != null & url != null;
        if (isThird) {
            // True only when the center id is exactly "3"; initSharedDlg receives it as its last
            // argument.
            boolean isThirdCenter = TextUtils.equals(HttpRequest.getCenterId(), "3");
            if (StringUtils.isEmpty(preservation)) {
                // Title is used for both title and description; the link is the page-supplied
                // shareUrl if shareWebView set one, else the loaded url.
                initSharedDlg("", "", topbarTitle, topbarTitle, StringUtils.isEmpty(shareUrl) ? url : shareUrl, isThirdCenter);
            } else {
                // With preservation set, shares only the current url, through share2Other.
                share2Other(url);
            }
        }
    }

    /**
     * 以空回调分享链接
     */
    private void share2Other(String url) {
        // Every share callback is empty, so start, success, error and cancel results are ignored.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
        initSharedDlg(listener, url);
    }


    public void finish() {
        super.finish();
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Any scheme other than http or https is handed to the system with ACTION_VIEW; if
                // startActivity throws, for example because no app handles the scheme, the
                // exception is swallowed and true still stops the WebView from loading it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // http(s) links load in this WebView; returning true tells it the load was done here,
            // which is how the Referer header can be attached.
            if (StringUtils.isEmpty(referer)) {
                view.loadUrl(url);
            } else {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The progress view is shown on page start and hidden on finish; the null checks cover
            // a missing view in the layout.
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);
            String title = view.getTitle();
            // The page title only fills the header when no title extra was given and it does not
            // look like a URL, that is, does not start with "http".
            if (title != null && StringUtils.isEmpty(topbarTitle) && (!title.startsWith("http"))) {
                tv.setText(title);
            }
        }
    };

    private void initWebSeting(Intent data) {
        webView = (WebView) findViewById(com.galmera.dailynews.R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);
        webView.setWebViewClient(client);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets an https page load some plain http
            // content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cached copies are used whenever present, even if stale, so a changed page may only show
        // after the cache is cleared; onDestroy clears it.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Same title rule as onPageFinished, applied as soon as the title arrives.
                if (title != null && StringUtils.isEmpty(topbarTitle) && (!title.startsWith("http"))) {
                    tv.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits this code to answer filePathCallback later, through the
                // popup's dismiss listener or onActivityResult.
                AboutWebActivity.this.uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // Has no @Override; older WebView versions look this signature up by name for file
            // inputs, and it feeds the same popup path with the single-URI callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                AboutWebActivity.this.uploadMessage = uploadMsg;
                openImageChooserActivity();

            }
        });
    }

    private void openImageChooserActivity() {
        // On API 23 and above, storage permission is checked first, then camera; if either is
        // missing only the permission request is made, with code 1012 or 1013, and the popup is
        // not shown on this call.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteStoragePermission = 0;
            if (Build.VERSION.SDK_INT >= 23) {
                hasWriteStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1012);
            } else {
                int cameraPermission = 0;
                if (Build.VERSION.SDK_INT >= 23) {
                    cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                }
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1013);
                } else {
                    showPhotoDlg();
                }
            }
        } else
            showPhotoDlg();
    }

    private void showPhotoDlg() {
        // Uses the fixed album and camera request codes that onActivityResult expects.
        showPhotoDlg(this, ALBLUM_REQUEST, CAMERA_REQUEST);
    }


    /**
     * @param albumRequestCode 相册请求码
     * @param cameraRequestCode 拍照请求码
     */
    public void showPhotoDlg(final Activity activity, int albumRequestCode, int cameraRequestCode) {
        final int albumRequest = albumRequestCode;
        final int cameraRequest = cameraRequestCode;
        View view = LayoutInflater.from(this).inflate(com.galmera.dailynews.R.layout.pop_picture_choose,
                null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        // Closing the popup without choosing answers any pending callback with null and clears it,
        // so the page's file input is released.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        });
        view.findViewById(com.galmera.dailynews.R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        view.findViewById(com.galmera.dailynews.R.id.choose_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the dismiss listener before dismissing keeps the pending callbacks
                // alive until onActivityResult answers them.
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
                // The grant callback is empty, so the camera check below runs at once regardless
                // of this request's outcome.
                PermissionUtils.requestMultiPermissions(AboutWebActivity.this, new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {

                    }
                });
                //判断是否有相机权限
                if (ContextCompat.checkSelfPermission(AboutWebActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //没有权限的时候去请求权限
                    ActivityCompat.requestPermissions(AboutWebActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                } else {
                    Intent intent = new Intent(AboutWebActivity.this, CameraActivity.class);
                    // CameraActivity returns the file path in a "take_photo" or "video" extra,
                    // read in onActivityResult.
                    startActivityForResult(intent, cameraRequest);
                }
            }
        });
        view.findViewById(com.galmera.dailynews.R.id.choose_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Started from the activity argument, which here is this activity, so the result
                // returns to onActivityResult.
                activity.startActivityForResult(intent, albumRequest);
            }
        });
        // Shown full screen, placed at the bottom and anchored through the share icon's window.
        mPopWindow.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each call, including the ones from onCreate and onNewIntent, reports a visit with state "0";
     * onDestroy reports state "1" with whatever header text is current then.
     */
    public void setTopbarTitle(String topbarTitle) {
        this.topbarTitle = topbarTitle;
        tv.setText(topbarTitle);
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), contentId, tv.getText().toString(), "小程序", "0");
    }

    private void loadUrl(String url) {
        // Makes the WebView visible and loads without a Referer header; only links followed inside
        // the page get one.
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album and camera request codes are handled; other results are left to the
        // superclass.
        switch (requestCode) {
            case ALBLUM_REQUEST:
            case CAMERA_REQUEST: {
                if (data != null) {
                    Uri result = null;
                    switch (requestCode) {
                        case ALBLUM_REQUEST:
                            if (data != null) {
                                result = data.getData();
                            }
                            break;
                        case CAMERA_REQUEST:
                            FILE_PATH = data.getStringExtra("take_photo");
                            if (StringUtils.isEmpty(FILE_PATH)) {
                                FILE_PATH = data.getStringExtra("video");
                            }
                            Log.d("file_path", String.valueOf(FILE_PATH));
                            if (!TextUtils.isEmpty(FILE_PATH)) {
                                //把文件插入到系统图库
                                File file = new File(FILE_PATH);
                                Uri uri = Uri.fromFile(file);
                                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                result = Uri.fromFile(new File(FILE_PATH));
                            }
                            break;
                    }
                    // Whichever callback is pending gets the result and is cleared; the older form
                    // receives a single URI, the newer one a one-element array.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }

                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                        uploadMessageAboveL = null;
                    }
                } else {
                    // No result Intent, as when the picker or camera is cancelled, answers both
                    // pending callbacks with null.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }

                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }

            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Re-reads title, url and source from the new Intent, which also reports a new visit, then
        // reloads; onCreate's ruralId suffix is not applied on this path.
        setTitleInfoAndUrl(intent);
        super.onNewIntent(intent);
        loadUrl(url);
    }

    private void setTitleInfoAndUrl(Intent data) {
        String title = data.getStringExtra(TITLE);
        url = data.getStringExtra(URL);
        source = data.getStringExtra(SOURCE);
        setTopbarTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Without a source, Back walks the WebView history before leaving; with one, it opens the
        // main activity and finishes, matching the header's back arrow.
        if (StringUtils.isEmpty(source)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            UiNavigateUtil.starMainActivity(AboutWebActivity.this);
            finish();
        }
    }

    @Override
    public void scanCallBack() {
        //扫码
    }

    @Override
    public void smallVideoCallBack() {
        //小视频
    }

    @Override
    public void createVoteCallBack() {
        //创建投票的回调
    }

    @Override
    public void cancleActivity() {
        // Lets the androidIntent bridge close this page.
        finish();
    }

    @Override
    public void setTitle(String title) {
        // Changes only the header text; topbarTitle is untouched, so with no title extra a later
        // page title can still replace it.
        tv.setText(title);
    }

    /**
     * js交互分享
     */
    public class WebViewShareInterface {
        private Context context;

        /**
         * 构造函数
         *
         * @param context 上下文
         */
        public WebViewShareInterface(Context context) {
            this.context = context;
        }

        /**
         * 分享链接
         *
         * @param data 地址
         */
        @JavascriptInterface
        public void shareWebView(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String title = jsonObject.getString("title");
                String icon = jsonObject.getString("icon");
                String descript = jsonObject.getString("descript");
                String shareUrl = jsonObject.getString("shareUrl");
                if (!StringUtils.isEmpty(shareUrl)) {
                    if (shareUrl.contains("?")) {
                        shareUrl = shareUrl + "&title=" + title + "&icon=" + icon + "&descript=" + descript;
                    } else {
                        shareUrl = shareUrl + "?title=" + title + "&icon=" + icon + "&descript=" + descript;
                    }
                    AboutWebActivity.this.shareUrl = shareUrl;
                }
                // Message 10 is posted even when shareUrl was empty, in which case showSharedDlg
                // falls back to the loaded url; the handler runs it on the main thread rather than
                // the bridge thread.
                Message message = Message.obtain();
                message.what = 10;
                handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置referer
         *
         * @param url 地址
         */
        @JavascriptInterface
        public void intentSetReferer(String url) {
            if (!StringUtils.isEmpty(url)) {
                // An empty value leaves the previous referer in place.
                referer = url;
            }
        }

        /**
         * Login
         */
        @JavascriptInterface
        public void loginWebView() {
            UiNavigateUtil.startUserCenterActivity(AboutWebActivity.this);
        }

        @JavascriptInterface
        public void swipeBackEnable() {
            // Whatever its name suggests, this only ever disables swipe-back.
            setSwipeBackEnable(false);
        }

        @JavascriptInterface
        public void refreshThreeLoginToken() {
            // Sends the user id and current token; on status 200 the new token from
            // data.threeLoginToken goes to the page's jsTokenCallback and is saved under
            // LOGIN_THREE_TOKEN. JSONObject.quote escapes it into a valid JavaScript string
            // literal.
            ResponsStringData responseData = new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optInt yields 0 when status is missing, so only an explicit 200 updates
                        // the token.
                        int status = jsonObject.optInt("status");
                        Logger.d("refreshThreeLoginToken", "status=" + status);
                        if (status == 200) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            String threeLoginToken = jsonObject1.optString("threeLoginToken");
                            webView.loadUrl("javascript:jsTokenCallback(" + JSONObject.quote(threeLoginToken) + ")");
                            PreferenceHelper.setParam("LOGIN_THREE_TOKEN", threeLoginToken);
                        }
                    } catch (JSONException e) {

                    }

                }

                @Override
                public void failure(String data) {

                }

            };
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", LoginKeyUtil.getBizUserId());
            params.put("token", LoginKeyUtil.getLoginThreeToken());
            httpProxy.refreshLoginToken(params, responseData);
        }
    }

    /**
     * js交互分享
     */
    public class WebViewRefreshThreeLoginToken {
        private Context context;

        /**
         * 构造函数
         *
         * @param context 上下文
         */
        public WebViewRefreshThreeLoginToken(Context context) {
            this.context = context;
        }

        /**
         * Same request and handling as refreshThreeLoginToken in WebViewShareInterface, exposed
         * under the androidShare name.
         */
        @JavascriptInterface
        public void refreshThreeLoginToken() {
            ResponsStringData responseData = new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int status = jsonObject.optInt("status");
                        Logger.d("refreshThreeLoginToken", "status=" + status);
                        if (status == 200) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            String threeLoginToken = jsonObject1.optString("threeLoginToken");
                            webView.loadUrl("javascript:jsTokenCallback(" + JSONObject.quote(threeLoginToken) + ")");
                            PreferenceHelper.setParam("LOGIN_THREE_TOKEN", threeLoginToken);
                        }
                    } catch (JSONException e) {

                    }
                }

                @Override
                public void failure(String data) {

                }

            };
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", LoginKeyUtil.getBizUserId());
            params.put("token", LoginKeyUtil.getLoginThreeToken());
            httpProxy.refreshLoginToken(params, responseData);
        }

        /**
         * 分享链接
         *
         * @param data 地址
         */
        @JavascriptInterface
        public void shareWebView(String data) {
            // Same parsing, URL building and message 10 as shareWebView in WebViewShareInterface.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String title = jsonObject.getString("title");
                String icon = jsonObject.getString("icon");
                String descript = jsonObject.getString("descript");
                String shareUrl = jsonObject.getString("shareUrl");
                if (!StringUtils.isEmpty(shareUrl)) {
                    if (shareUrl.contains("?")) {
                        shareUrl = shareUrl + "&title=" + title + "&icon=" + icon + "&descript=" + descript;
                    } else {
                        shareUrl = shareUrl + "?title=" + title + "&icon=" + icon + "&descript=" + descript;
                    }
                    AboutWebActivity.this.shareUrl = shareUrl;
                }
                Message message = Message.obtain();
                message.what = 10;
                handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存用户行为日志
     */
    private void saveUserLogs(final String positionId, final String behaviorType) {
        // Each call makes its own single-thread executor; shutdown right after execute lets the
        // queued log task finish and then the thread ends.
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> logParams = new HashMap<>();
                logParams.put("positionId", positionId);
                logParams.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(logParams);
            }
        });
        threadPool.shutdown();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * only message 10 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                showSharedDlg();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (LoginKeyUtil.isLogin()) {
            // Tells the page on every resume whether the user is logged in, as jsLoginCallback(1)
            // or jsLoginCallback(0).
            webView.loadUrl("javascript:jsLoginCallback(" + 1 + ")");
        } else {
            webView.loadUrl("javascript:jsLoginCallback(" + 0 + ")");
        }
        // Paired with webView.onPause so the WebView pauses and resumes with the activity.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before webView is set to null stops onMessageEvent from reaching a
        // released WebView.
        EventBus.getDefault().unregister(this);
        // 清除webview内cookie
        CookieSyncManager.createInstance(AboutWebActivity.this);
        // CookieManager is process-wide, so this removes cookies for every WebView in the app, not
        // only this page.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Clients are detached and JavaScript turned off before destroy; these three bridge names
        // are removed as well.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.destroy();
        webView = null;
        // Closes the visit opened in setTopbarTitle with state "1", using the header text shown at
        // this point.
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), contentId, tv.getText().toString(), "小程序", "1");
    }

    /**
     * 查询提示弹窗，状态为1时显示
     */
    public void tipsPopShow(final Context activity, String keyId, View view) {
        // Shows a TipsPopWindow anchored to view only when the response's code is "200" and data's
        // status is "1"; parse errors, including a missing data object, are logged and nothing is
        // shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("keyId", keyId);
        ResponsStringData responseData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Log.e("tipsPopShow", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            Gson gson = new Gson();
                            TipsWindowBean tipsWindowBean = gson.fromJson(jsonObject.getString("data"), new TypeToken<TipsWindowBean>() {
                            }.getType());
                            if ("1".equals(tipsWindowBean.getStatus())) {
                                TipsPopWindow tipsPopWindow = new TipsPopWindow(activity, tipsWindowBean);
                                tipsPopWindow.showPop(view);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findTipsWindow", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String data) {
                Logger.e("findTipsWindow", data);
            }

        };
        httpProxy.findTipsWindow(params, responseData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppLocationEvent event) {
        // Runs on the main thread and only for status 200. With numeric values 30.5 and 114.3, the
        // page receives jsAppLocationCallback({"latitude":30.5,"longitude":114.3}) as an object
        // literal.
        if (event != null && event.status == 200) {
            try {
                final JSONObject data = new JSONObject();
                data.put("latitude", event.latitude);
                data.put("longitude", event.longitude);
                Logger.d("getAppLocation", data.toString());
                webView.loadUrl("javascript:jsAppLocationCallback(" + data.toString() + ")");
            } catch (Exception e) {
            }
        }
    }

}
