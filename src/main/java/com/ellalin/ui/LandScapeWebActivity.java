/*
 * Hosts a full-screen web page inside a pull-to-refresh WebView and connects that page to native
 * features. onCreate reads the title, URL and share settings from the saved bundle or the launch
 * intent, adds userId, orgId and isLogin query parameters, and then loads the page. The page calls
 * back through three JavaScript bridges, which can open the share dialog through the handler,
 * refresh a login token, toggle pull-to-refresh or start QR scanning. Navigation is recorded in
 * the urls list, which back presses replay instead of WebView history. File inputs go through a
 * permission check, a picker popup and onActivityResult, which hands the chosen Uri to the pending
 * ValueCallback; onDestroy clears cookies and cache, destroys the WebView and unregisters the
 * payment receiver.
 */
package com.ellalin.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.ccb.llbt.ccbgovpaylibrary.SDKWebViewActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.SimpleDialog;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshWebView;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetailActivity;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.CameraActivity;
import com.galmera.dailynews.interfaces.JavascriptJumpInterface;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.TipsPopWindow;
import com.galmera.dailynews.zxing.TestScanActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import android.ccb.llbt.ccbgovpaylibrary.SDKWebViewListener;

/**
 * Acts as the listener for the SDK web view (registered statically in onCreate), as the scan
 * callback that WebViewIntent invokes, and as the pull-to-refresh listener. httpProxy and
 * setSwipeBackEnable are inherited from BasicActivity.
 */
@SuppressLint("Registered")
public class LandScapeWebActivity extends BasicActivity implements SDKWebViewListener, WebViewIntent.ScanInterface,
        PullToRefreshBase.OnRefreshListener {

    /**
     * Refreshable view taken out of pullToRefreshWebView in initWebSeting. It is set to null in
     * onDestroy after destroy(), so it exists only between those two calls.
     */
    protected WebView webView;

    /**
     * Page address. After onCreate it holds the appended userId and orgId parameters but not
     * isLogin, and this is the value onSaveInstanceState stores.
     */
    protected String url;
    private PullToRefreshWebView pullToRefreshWebView;
    private View progressBar;
    /**
     * Explicit bar title from the intent or the bundle. While it is empty, page titles fill the
     * bar (onPageFinished), and showSharedDlg falls back to the bar's current text.
     */
    private String topbarTitle;

    /**
     * Pending file-chooser callback from the legacy openFileChooser entry point. Like
     * uploadMessageAboveL, it is answered and then nulled, either in onActivityResult or in the
     * popup's dismiss listener.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. It receives an array of Uris, or null when the user
     * cancels.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    ImageView img_close,image_right;
    LinearLayout iv_edit_back;
    LinearLayout right_layout;
    private View view_share;
    private String shareTitle;
    private String shareUrl;
    /**
     * Content type and id are handed to initSharedDlg. contentId is also used for visit
     * statistics, the tips popup and the androidIntent bridge.
     */
    private String type;
    private Dialog dialog;
    private boolean checkClick = false;
    private String contentId;
    /**
     * 1 (the default when the extra is missing) shows the share button. Any other value hides the
     * share and close buttons and shows the back button.
     */
    private int isShareClose;
    private String shareImgUrl;
    /**
     * Request codes for album and camera results. onActivityResult tells them apart from 2, the
     * code used for the QR scanner.
     */
    private static final int ALBLUM_REQUEST = 0x09c3;
    private static final int CAMERA_REQUEST = 0x09c4;
    private PopupWindow mPopWindow;
    private String mCurrentPhotoPath;
    private SimpleDialog photoDlg;
    private String titleStringID;
    /**
     * Path of the last captured photo or video, read from the camera result's "take_photo" extra
     * or, failing that, its "video" extra. Because it is static, all instances share it.
     */
    private static String FILE_PATH;
    /**
     * Value sent as the Referer header on links this activity re-issues itself. The
     * intentSetReferer bridge and the "referer" extra replace it only with non-empty strings, and
     * it survives recreation through the saved bundle.
     */
    private String  referer="https://shop.example" ;
    private TextView tv;

    /**
     * Keys used both for intent extras and for the saved-state bundle.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    /**
     * Result of the page's returnCurrentUrl() script, set asynchronously in loadUrl.
     * onPageFinished hides the back button when the current URL equals it.
     */
    private String firstUrl="";

    /**
     * Created on the activity's thread, so handleMessage runs on the UI thread. shareWebView is
     * called on the JavaScript bridge thread and posts what=10 here, so that the dialog is built
     * on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    showSharedDlg();
                    break;

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Strips HTML tags from the titles and, when there is no explicit title, uses the bar text. It
     * then picks one of two initSharedDlg overloads, depending on whether an image URL is known.
     * Example: shareTitle empty, topbarTitle "News", shareUrl null and no image: the title and
     * description are both "News", the link is url, and the party-center flag is passed.
     */
    private void showSharedDlg(){
        if (!StringUtils.isEmpty(shareTitle)) {
            shareTitle = ShareDialog.delHTMLTag(shareTitle);
        }
        if (!StringUtils.isEmpty(topbarTitle)) {
            topbarTitle = ShareDialog.delHTMLTag(topbarTitle);
        } else {
            topbarTitle = tv.getText().toString();
        }
        // The single & evaluates both null checks. Neither check has side effects, so the result
        // is the same as with &&.
        if (topbarTitle!=null&url!=null){
            if (StringUtils.isEmpty(shareImgUrl)) {
                // True only when the center id equals the string "3". The flag goes only to the
                // overload that has no image.
                boolean isPartyCenter = TextUtils.equals(HttpRequest.getCenterId(), "3");
                initSharedDlg(contentId, type,
                        StringUtils.isEmpty(shareTitle) ? topbarTitle : shareTitle,
                        StringUtils.isEmpty(shareTitle) ? topbarTitle : shareTitle,
                        StringUtils.isEmpty(shareUrl) ? url : shareUrl, isPartyCenter);
            }else {
                initSharedDlg(contentId, type,
                        StringUtils.isEmpty(shareTitle) ? topbarTitle : shareTitle,
                        StringUtils.isEmpty(shareTitle) ? topbarTitle : shareTitle,
                        StringUtils.isEmpty(shareImgUrl) ? "" : shareImgUrl,
                        StringUtils.isEmpty(shareUrl) ? url : shareUrl);
            }
        }

    }

    /**
     * Opens the video player or the article detail screen. Both receive the id under the "ID"
     * extra.
     */
    public void startDetailActivity(String id, boolean isVideo) {
        if (isVideo) {
            Intent intent = new Intent(this, NewsPlayerActivity.class);
            intent.putExtra("ID", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewDetailActivity.class);
            intent.putExtra("ID", id);
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public class WebViewShareInterface {
        private Context context;

        public WebViewShareInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void intentSetReferer(String url){
            if (!StringUtils.isEmpty(url)){
                referer = url;
            }
        }

        @JavascriptInterface
        public void shareWebView(String shareJson) {
            JSONObject shareObj = null;
            try {
                shareObj = new JSONObject(shareJson);
                String title = shareObj.getString("title");
                String img = shareObj.getString("icon");
                String descript = shareObj.getString("descript");
                String shareJsonUrl = shareObj.getString("shareUrl");
                if (!StringUtils.isEmpty(shareJsonUrl)){
                    // The separator depends on whether the link already has a query string. The
                    // values are appended as they are.
                    if (shareJsonUrl.contains("?")) {
                        shareJsonUrl = shareJsonUrl + "&" + "title=" + title +"&"+ "icon=" + img
                                +"&"+"descript="+descript;
                    } else {
                        shareJsonUrl = shareJsonUrl + "?" + "title=" + title +"&"+ "icon=" + img
                                +"&"+"descript="+descript;
                    }
                    shareUrl = shareJsonUrl;
                }
                // Message.obtain reuses a pooled Message. what=10 is the only case the handler
                // acts on.
                Message msg = Message.obtain();
                msg.what = 10;
                handler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void loginWebView() {
            UiNavigateUtil.startUserCenterActivity(LandScapeWebActivity.this );
        }

        @JavascriptInterface
        public void swipeBackEnable() {
            setSwipeBackEnable(false);
        }
        @JavascriptInterface
        public void hiddenTurnBackAction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iv_edit_back.setVisibility(View.GONE);
                }
            });
        }
        @JavascriptInterface
        public void closeHeaderUpdate() {
            if(pullToRefreshWebView != null){
                pullToRefreshWebView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
        @JavascriptInterface
        public void openHeaderUpdate(){
            if(pullToRefreshWebView != null){
                pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }

        @JavascriptInterface
        public void refreshThreeLoginToken(){
            ResponsStringData callbackData = new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        Logger.d("refreshThreeLoginToken",data);
                        JSONObject json = new JSONObject(data);
                        int status = json.optInt("status");
                        // Only status 200 passes the new token on: it goes to the page's
                        // jsTokenCallback and is then saved locally under LOGIN_THREE_TOKEN.
                        if (status == 200) {
                            JSONObject jsonObject = json.optJSONObject("data");
                            String newToken = jsonObject.optString("threeLoginToken");

                            // JSONObject.quote wraps the token in quotes and escapes it, so that
                            // it forms a valid JS string literal. For example, ab"c becomes
                            // "ab\"c".
                            webView.loadUrl("javascript:jsTokenCallback("+JSONObject.quote(newToken) +")");

                            //存到本地
                            PreferenceHelper.setParam("LOGIN_THREE_TOKEN", newToken);

                        }
                    } catch (JSONException e) {

                    }
                }

                @Override
                public void failure(String errorMsg) {
                }
            };
            HashMap<String, String> params = new HashMap<>();
            params.put("userId",LoginKeyUtil.getBizUserId());
            params.put("token", LoginKeyUtil.getLoginThreeToken());
            httpProxy.refreshLoginToken(params,callbackData);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_landscape_simple_web);
        setSwipeBackEnable(false);
        // Registers this activity with the SDK web view through a static setter, so SDK events
        // arrive in cancleActivity, setTitle and getSDKResult below.
        SDKWebViewActivity.setListener(LandScapeWebActivity.this);
        progressBar = findViewById(R.id.progressBar);
        view_share = findViewById(R.id.view_share);
        image_right = findViewById(R.id.image_right);
        iv_edit_back = findViewById(R.id.iv_edit_back);
        img_close = findViewById(R.id.img_close);
        right_layout = findViewById(R.id.right_layout);
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_edit_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Recreation path: everything is read back from the keys written in onSaveInstanceState.
        // isShareClose again defaults to 1.
        if (savedInstanceState != null) {
            titleStringID = savedInstanceState.getString(TITLE);
            url = savedInstanceState.getString(URL);
            setTopbarTitle(titleStringID);
            isShareClose = savedInstanceState.getInt("isShareClose",1);
            shareTitle = savedInstanceState.getString("shareTitle");
            shareUrl = savedInstanceState.getString("shareUrl");
            shareImgUrl = savedInstanceState.getString("shareImgUrl");
            type = savedInstanceState.getString("type");
            contentId = savedInstanceState.getString("contentId");
            if (!StringUtils.isEmpty(savedInstanceState.getString("referer"))){
                referer = savedInstanceState.getString("referer");
            }
        } else {
            setTitleInfoAndUrl(getIntent());
        }
        // Runs after the fields are filled, so the androidIntent bridge it creates receives the
        // current contentId.
        initWebSeting(getIntent());
        // A null url becomes "", so the contains() checks below cannot throw. With "" the result
        // is "?userId=…".
        if (StringUtils.isEmpty(url)) {
            url = "";
        }
        if (!url.contains("userId")){
            if (url.contains("?")) {
                url = url + "&userId=" + LoginKeyUtil.getBizUserId();
            } else {
                url = url + "?userId=" + LoginKeyUtil.getBizUserId();
            }
        }
        /**对区有公共参数orgId**/
        String orgId = SpUtil.getStringSP( this, "ruralId", "");
        // orgId is appended with "&", since the userId step normally leaves a query string. For
        // shareUrl the separator is chosen by checking for "?".
        if (!StringUtils.isEmpty(orgId)){
            url = url +"&"+ "orgId="+ orgId;
            shareUrl = shareUrl +(shareUrl != null && shareUrl.contains("?") ? "&" : "?")+  "orgId="+ orgId;
        }
        Logger.d("SimpleWebActivity", url);
        Logger.d("SimpleWebActivity", shareUrl);
        // isLogin is added only to the string that is loaded, never to url. The saved url
        // therefore does not carry the flag, and the next start recomputes it.
        if (LoginKeyUtil.isLogin()) {
            if (url.contains("?")) {
                loadUrl(url + "&isLogin=1");
            } else {
                loadUrl(url + "?isLogin=1");
            }
        } else {
            if (url.contains("?")) {
                loadUrl(url + "&isLogin=0");
            } else {
                loadUrl(url + "?isLogin=0");
            }
        }
        // Only in the visible case does the share icon open the dialog. In the hidden case the
        // back button takes the place of the close button.
        if (isShareClose==1){
            right_layout.setVisibility(View.VISIBLE);
            image_right.setVisibility(View.VISIBLE);
            view_share.setVisibility(View.VISIBLE);
            image_right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSharedDlg();
                }
            });
        }else {
            right_layout.setVisibility(View.INVISIBLE);
            image_right.setVisibility(View.INVISIBLE);
            view_share.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
            iv_edit_back.setVisibility(View.VISIBLE);
        }
        //注册广播  在详情页面付款成功  需要通过广播来更新状态
        IntentFilter filter = new IntentFilter("com.ellalin.push.pay");
        // Passing a broadcastPermission means only senders holding App.BROADCAST_PERMISSION_DISC
        // can deliver "com.ellalin.push.pay" here. onDestroy must unregister the receiver.
        registerReceiver(receiver,filter,App.BROADCAST_PERMISSION_DISC,null);
        // Records that an H5 page was opened, with the final url as the position id. The tips
        // request is keyed by contentId and anchors its popup to the WebView.
        saveUserLogs(url,"loadH5Url");
        tipsPopShow(this,contentId,webView);
    }

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    private void initWebSeting(Intent intent) {
        pullToRefreshWebView = findViewById(R.id.webView);
        pullToRefreshWebView.setOnRefreshListener(this);
        webView = pullToRefreshWebView.getRefreshableView();
        WebSettings myWebSettings = webView.getSettings();
        myWebSettings.setDefaultFontSize(16);
        // Mixed-content mode exists only from API 21. Compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        myWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        myWebSettings.setJavaScriptEnabled(true);
        myWebSettings.setDomStorageEnabled(true);
        myWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        myWebSettings.setSavePassword(false);
        myWebSettings.setUseWideViewPort(true);
        myWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        myWebSettings.setLoadWithOverviewMode(true);
        myWebSettings.setSupportZoom(true);
        myWebSettings.setBuiltInZoomControls(true);
        myWebSettings.setDisplayZoomControls(false);
        myWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 接受js中的alert的返回值
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // 接受js 中的confirm 的返回值
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // 接受js 中的 prompt
                return super.onJsPrompt(view, url, message, message, result);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // For Android > 4.1.1
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType, String capture) {
                uploadMessage = uploadFile;
                openImageChooserActivity();
            }

            // ------- 辅助功能 --------
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null && StringUtils.isEmpty(topbarTitle) && !title.startsWith("http")) {
                    topbarTitle = title;
                    tv.setText(title);
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500")
                        || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开"))) {
                    webView.setVisibility(View.GONE);
                }
            }
        });
        // Handles the file choosers, error-title detection and JavaScript dialogs (see
        // MyWebChromeClient).
        webView.setWebChromeClient(new MyWebChromeClient());

        // Decides how each link the page navigates to is handled: it hands off payment-app schemes
        // and phone calls, and re-issues other links with the Referer header.
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边。
             * 默认true
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handledSuccess = true;
                // Every intercepted URL joins the back history, including ones that are handed to
                // other apps.
                urls.add(url);
                try {
                    // The two payment-app schemes are passed to the system. The second is parsed
                    // as an intent URI and restricted to browsable activities with no explicit
                    // component, so the URI cannot pick the activity that starts. Any exception,
                    // such as no app to handle it or a parse error, returns false and lets the
                    // WebView deal with the URL.
                    if(url.startsWith("weixin://wap/pay?")) {
                    	Intent intent = new Intent();
            			intent.setAction(Intent.ACTION_VIEW);
            			Uri uri = Uri.parse(url);
            			intent.setData(uri);
                        startActivity(intent);
                        return true;
                    } else if(url.startsWith("alipays://platformapi/startapp?")
                            || url.startsWith("alipays://platformapi/startApp")){
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // The number is the text after the last "/". Example: "tel:123" has no "/", so
                // lastIndexOf gives -1 and the whole "tel:123" is used. Without CALL_PHONE
                // permission, the permission is requested with code 1 and no call is placed.
                if (url.startsWith("tel:")){
                    String phone = url.substring(url.lastIndexOf("/") + 1);
                    if (TextUtils.isEmpty(phone)) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent("android.intent.action.CALL");
                        intent.setData(Uri.parse(phone));
                        int permissioncheck = ActivityCompat.checkSelfPermission(LandScapeWebActivity.this,
                                Manifest.permission.CALL_PHONE);
                        if (permissioncheck == PackageManager.PERMISSION_GRANTED) {
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                handledSuccess = false;
                            }
                        } else {
                            ActivityCompat.requestPermissions(LandScapeWebActivity.this,
                                    new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        }
                    }
                } else {
                    // Links containing "map" and "yida_alipay" are reloaded with the Referer
                    // header and show the back button. Other "map" links load plainly. All
                    // remaining links get the Referer header (when it is set) and show back.
                    if (url.contains("map")){
                        if (url.contains("yida_alipay")){
                            if (StringUtils.isEmpty(referer)){
                                view.loadUrl(url );
                            }else {
                                Map<String, String> map = new HashMap<>();
                                map.put("Referer", referer);
                                view.loadUrl(url, map);
                                iv_edit_back.setVisibility(View.VISIBLE);
                            }
                        }else {
                            Log.i("url",url) ;
                            view.loadUrl(url);
                        }
                    }else {
                        if (StringUtils.isEmpty(referer)){
                            view.loadUrl(url );
                        }else {
                            Map<String, String> map = new HashMap<>();
                            map.put("Referer", referer);
                            view.loadUrl(url ,map);
                        }
                        iv_edit_back.setVisibility(View.VISIBLE);
                    }
                    // Below API 26 the URL is loaded once more without headers and the method
                    // returns true. From API 26 it returns false, which also lets the WebView
                    // carry on with the navigation itself.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                        view.loadUrl(url );
                    }else {
                        handledSuccess = false;
                    }
                }
                return handledSuccess;
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar!=null){
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            // Hides back on the page recorded as firstUrl, ends any pull-refresh and shows the
            // page title unless an explicit title exists or the title looks like a URL.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String fhUrl=  webView.getUrl();
                if (firstUrl.equals(fhUrl)){
                    iv_edit_back.setVisibility(View.GONE);
                }
                if (progressBar!=null){
                    progressBar.setVisibility(View.INVISIBLE);
                }
                	pullToRefreshWebView.onRefreshComplete();
                String webTitle = view.getTitle();
                if (webTitle != null ) { //获取网页title
                    if (StringUtils.isEmpty(topbarTitle)&& !webTitle.startsWith("http")) {
                        tv.setText(webTitle);
                    }
                }
            }
        });
        /**
         * addJavascriptInterface方法,用于native代码和h5交互
         * 可以从h5端调用到native端实现的逻辑
         * jumpDetail为给H5定义的方法名
         */
        webView.addJavascriptInterface(new JavascriptJumpInterface(this), "jumpDetail");
        /**
         * H5给原生代码定义的方法名
         */
        webView.addJavascriptInterface(new WebViewShareInterface(this), "androidShare");
        // Exposed as "androidIntent". This activity is its ScanInterface, so page requests end up
        // in scanCallBack, smallVideoCallBack or createVoteCallBack.
        webView.addJavascriptInterface(new WebViewIntent(this,this,contentId), "androidIntent");
    }

    /**
     * Chrome client that is actually installed on webView. Returning true from onShowFileChooser
     * promises the WebView that filePathCallback will be answered later, either in
     * onActivityResult or on popup dismissal.
     */
    final class MyWebChromeClient extends WebChromeClient {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        // For Android > 4.1.1
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void openFileChooser(ValueCallback<Uri> uploadFile,
                                    String acceptType, String capture) {
            uploadMessage = uploadFile;
            openImageChooserActivity();
        }

        // ------- 辅助功能 --------
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500")
                    || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开"))) {
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // 接受js中的alert的返回值
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // 接受js 中的confirm 的返回值
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // 接受js 中的 prompt
            return super.onJsPrompt(view, url, message, message, result);
        }
    }

    /**
     * Below API 23 both values stay 0, which equals PERMISSION_GRANTED, so the picker opens at
     * once. Otherwise storage permission is asked for first (code 1012) and then camera (code
     * 1013). Each request returns without showing the picker.
     */
    private void openImageChooserActivity() {
        int read = 0;
        int camera  = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            read = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            camera = checkSelfPermission(Manifest.permission.CAMERA);
        }
        if (read != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LandScapeWebActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1012);
            return;
        } else if (camera  !=  PackageManager.PERMISSION_GRANTED){
            ActivityCompat. requestPermissions(LandScapeWebActivity. this, new String[]{
                    Manifest.permission.CAMERA }, 1013);
            return;
        }else {
            showPhotoDlg();
        }
    }


    /**
     * 弹出底部框
     */
    private void showPhotoDlg() {
        showPhotoDlg(this,ALBLUM_REQUEST,CAMERA_REQUEST);
    }

    /**
     * 拍照与相册
     */
    public void showPhotoDlg(final Activity context,final int albumRequest,final int cameraRequest) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_picture_choose, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.setContentView(view);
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
        /**关闭**/
        View viewById = view.findViewById(R.id.close_view);
        viewById.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        View viewById1 = view.findViewById(R.id.choose_camera);
        viewById1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
                // The grant callback is empty, and CameraActivity starts right away whether or not
                // the permissions are granted.
                PermissionUtils.requestMultiPermissions(LandScapeWebActivity.this,
                        new PermissionUtils.PermissionGrant() {
                            @Override
                            public void onPermissionGranted(int requestCode) {
                            }
                        });

                Intent intent = new Intent(LandScapeWebActivity.this, CameraActivity.class);
                startActivityForResult(intent,cameraRequest);
            }
        });

        View viewById2 = view.findViewById(R.id.choose_album);
        viewById2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
                // ACTION_PICK on external images, started from the supplied activity so that the
                // result arrives with albumRequest.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent,albumRequest);
            }
        });

        // image_right only supplies the window token. Gravity.BOTTOM with zero offsets places the
        // popup at the bottom of the window.
        mPopWindow.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void scanCallBack() {
        int permissioncheck = ContextCompat.checkSelfPermission(LandScapeWebActivity.this,
                Manifest.permission.CAMERA);
        if (permissioncheck == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, TestScanActivity.class), 2);
        }else {
            ActivityCompat.requestPermissions(LandScapeWebActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
        }
    }

    @Override
    public void smallVideoCallBack() {
    }

    @Override
    public void createVoteCallBack() {
    }

    @Override
    public void cancleActivity() {
        finish();
    }

    @Override
    public void setTitle(String title) {
        if (!StringUtils.isEmpty(title)){
            tv.setText(ShareDialog.delHTMLTag(title));
        }
    }

    @Override
    public void getSDKResult(String result) {
        ToastUtil.show(result);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        webView.reload();
        pullToRefreshWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshWebView.onRefreshComplete();
            }
        }, 1000);
    }
    /**
     * 加入群
     */
    public void joinGroup(final String groupId){
        ResponsStringData callbackData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status=jsonObject.optInt("status");
                    if(status==200){
                        if (jsonObject.getString("data").equals("joined")){
                            //如果入群成功
                            ChatActivity.getInstance(LandScapeWebActivity.this, "", groupId);
                        }else{
                            ToastUtil.show("对不起，该群为私有群");
                        }
                    }else{
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                }catch (JSONException e) {

                }
            }

            @Override
            public void failure(String errorMsg) {

            }
        };
        httpProxy.joinGroup(groupId, callbackData);
    }
    /**
     * 餐签到
     */
    public void repastSignIn(String url){
        ResponsStringData callbackData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("canteen",data);
                    JSONObject jsonObject = new JSONObject(data);
                    int status=jsonObject.optInt("code");
                    if(status==200){
                        if (!StringUtils.isEmpty(jsonObject.getString("data")))
                            UiNavigateUtil.startAboutWebActivity(LandScapeWebActivity.this,"",jsonObject.getString("data"),"");
                    }else{
                        ToastUtil.show(jsonObject.getString("msg"));
                    }
                }catch (JSONException e) {

                }
            }

            @Override
            public void failure(String errorMsg) {

            }
        };
        httpProxy.repastSignIn(url, callbackData);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==2) {
            if(resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    Log.i("content", "content = " + content);
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.show("扫描数据为空");
                    } else if (content.startsWith("canteen")) {
                        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                            if (LoginKeyUtil.isLogin()){
                                ToastUtil.show("请绑定手机");
                            }else {
                                ToastUtil.show("请手机登陆");
                            }
                        } else {
                            String temp = content.replaceFirst("canteen", "http");
                            String url = "";
                            if (temp.contains("?")) {
                               url =temp+"&phone=" + LoginKeyUtil.getUserMobile();
                            } else {
                                url =temp+"?phone=" + LoginKeyUtil.getUserMobile();
                            }
                            repastSignIn(url);
                        }
                    } else if (content.contains("shareBusinessCard.html?id=") || content.contains("QRCodeType" +
                    "=homepage")) {
                        // The user id is the text after "?id=", cut at the first "&" when
                        // addFriend=1 is present. Example:
                        // "…shareBusinessCard.html?id=7&addFriend=1" gives "7".
                        String substring = content.replace("&QRCodeType=homepage", "");
                        int indexId = substring.indexOf("?id=");
                        int l = indexId + 4;
                        String substring2 = substring.substring(l, substring.length());
                        if (substring2.contains("&addFriend=1")) {
                            substring2 =  substring2.split("&")[0];
                        }
                        Log.i("userId",substring2) ;
                        UiNavigateUtil.startAuthorActivity(this, substring2, "", "follow");
                    }else if(content.startsWith("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.")
                            ||content.contains("companyUserLogin")){
                        // The prefix is removed and the rest is sent as the scan-login token. For
                        // companyUserLogin codes, which have no prefix, the whole content is sent.
                        content =  content.replace("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.","");
                        http_code_to_value(content);
                    } else if (content.contains("?groupId=") ||content.contains("QRCodeType" +
                    "=joinGroup")) {
                        String substring = content.replace("&QRCodeType=joinGroup", "");
                        if (!LoginKeyUtil.isLogin()){
                            ToastUtil.show("亲，请先登录哟~");
                        }else {
                            // Example: "…?groupId=55&QRCodeType=joinGroup" has its suffix removed,
                            // and splitting on "groupId=" leaves "55". Joining requires login.
                            String[] split = substring.split("groupId=");
                            if (split.length > 1) {
                                joinGroup(split[1]);
                            }
                        }
                    }  else {
                        // Any other content opens in a new instance with sharing hidden. Addresses
                        // that start with the given host also get a lowercase userid parameter.
                        if (content.startsWith("http://news.example:8082/")){
                            if (content.contains("?")) {
                                content = content +"&userid="+LoginKeyUtil.getBizUserId();
                            }else {
                                content = content + "?"+"userid="+LoginKeyUtil.getBizUserId();
                            }
                        }
                        Intent intent = new Intent(this, LandScapeWebActivity.class);
                        intent.putExtra(LandScapeWebActivity.URL, content);
                        intent.putExtra("isShareClose", 0);
                        startActivity(intent);
                    }
                }
            }
        } else if(requestCode==ALBLUM_REQUEST || requestCode ==CAMERA_REQUEST) {
            Uri[] results = null;
            Uri uri = null;
            // Null data means the user cancelled, so both callbacks receive null. Either way, each
            // non-null callback is answered once and then cleared, so the WebView can accept the
            // next chooser.
            if (data != null) {
                switch (requestCode) {
                    case ALBLUM_REQUEST :
                        if (data != null) {
                            uri = data.getData();
                        }
                        break;
                    case CAMERA_REQUEST:
                        // The camera screen returns a photo path, or a video path when there is no
                        // photo. The media-scanner broadcast makes the new file visible in the
                        // gallery.
                        FILE_PATH = data.getStringExtra("take_photo");
                        if (StringUtils.isEmpty(FILE_PATH)) {
                            FILE_PATH = data.getStringExtra("video");
                        }
                        Log.d("file_path", String.valueOf(FILE_PATH));
                        if (!TextUtils.isEmpty(FILE_PATH)) {
                            File file = new File(FILE_PATH);
                            uri = Uri.fromFile(file);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
                            uri = Uri.fromFile(file);
                        }
                        break;
                    default:
                        break;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    // The newer API expects an array, so the single Uri is wrapped in a
                    // one-element array.
                    results = new Uri[] { uri };
                    uploadMessageAboveL.onReceiveValue(results);
                    uploadMessageAboveL = null;
                }
            } else {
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

    private void goToMap(String url,final String type) {

        if ("baidu".equals(type)){
            if (!isInstalled("com.baidu.BaiduMap")){
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        }else if ("gaode".equals(type)){
            if(!isInstalled("com.autonavi.minimap")){
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        }
        int indexId = url.indexOf("=");
        int l = indexId + 1;
        String substring = url.substring(l,url.length());
        String address = "";
        try {
            address = URLDecoder.decode(substring, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!"mo".equals(address)){
            Intent intent = new Intent();
            if ("baidu".equals(type)){
                intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address="+address));
            }else if ("gaode".equals(type)){
                intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords="+address+"&dev=0"));
            }
            startActivity(intent);
        }
    }
    private boolean isInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                String strPackageName = packageInfo.packageName;
                if (strPackageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * This is where tv is looked up, so it has to run (through setTitleInfoAndUrl or the restore
     * branch) before any other use of tv. It also reports a visit start with flag "0", and
     * onDestroy reports "1".
     */
    public void setTopbarTitle(String title) {
        topbarTitle = title;
        tv = (TextView)findViewById(R.id.title);
        tv.setText(ShareDialog.delHTMLTag(title));
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), contentId, tv.getText().toString(),
                "小程序", "0");
    }

    /**
     * Makes the WebView visible again, since an error title may have hidden it, loads the address
     * and adds it to the back history. The value returned by evaluateJavascript is JSON-encoded,
     * so a string result arrives wrapped in quotes.
     */
    private void loadUrl(String url) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        urls.add(url);

        webView.evaluateJavascript("javascript:returnCurrentUrl()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e("javascript", value);
                firstUrl = value;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed only when the activity is not finishing.
        if (this != null && dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // CookieManager is shared across the process, so this removes cookies for every WebView in
        // the app, not only this one.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        // Removes interface names that some older platform versions add on their own.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");  // 谷歌安全漏洞
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // 解除
        webView.destroy();
        webView = null;
        // Pairs with the registerReceiver in onCreate; unregistering twice or without registering
        // would throw IllegalArgumentException.
        unregisterReceiver(receiver);
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), contentId, tv.getText().toString(),
                "小程序", "1");
        new WebViewIntent().cancleAlert();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setTitleInfoAndUrl(intent);
        super.onNewIntent(intent);
    }

    /**
     * Fills the same fields the restore branch fills, with isShareClose defaulting to 1. Referer
     * is replaced only by a non-empty extra, and one specific login page turns swipe-back off.
     */
    private void setTitleInfoAndUrl(Intent intent) {
        String title = intent.getStringExtra(TITLE);
        url = intent.getStringExtra(URL);
        setTopbarTitle(title);
        isShareClose = intent.getIntExtra("isShareClose", 1);
        shareTitle = intent.getStringExtra("shareTitle");
        shareUrl = intent.getStringExtra("shareUrl");
        shareImgUrl = intent.getStringExtra("shareImgUrl");
        type = intent.getStringExtra("type");
        contentId = intent.getStringExtra("contentId");
        if (!StringUtils.isEmpty(intent.getStringExtra("referer"))){
            referer = intent.getStringExtra("referer");
        }
        if (url!=null&&url.contains("http://scbm.cltt.org/pscw/login.html")){
            setSwipeBackEnable(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (!canGoBack()) {
            super.onBackPressed();
        }
    }

    /**
     * On the pay broadcast it reads the cached URL stored under "pay" plus the user id. It loads
     * that URL only when the user is logged in and the current page is the payment-notes page.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = CacheManager.getInstance().readNewByPageFlag("pay" + LoginKeyUtil.getBizUserId());
            if (!StringUtils.isEmpty(s) && LoginKeyUtil.isLogin() && webView.getUrl().contains("/h5/paymentNotes.html")){
                webView.loadUrl(s);
            }
        }
    };

    /**
     * Back history appended by loadUrl and shouldOverrideUrlLoading and shortened by canGoBack.
     * Reloads do not reset it.
     */
    private ArrayList<String> urls = new ArrayList<String>();
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri u = Uri.parse(url);
                    intent.setData(u);
                    startActivity(intent);
                    return true;
                } else if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("baidumap://")
                        && !url.startsWith("amapuri://")) {
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * 加载页面中
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 页面加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            String webTitle = view.getTitle();
            if (webTitle != null) { //获取网页title
                if (StringUtils.isEmpty(topbarTitle) && !webTitle.startsWith("http")) {
                    tv.setText(webTitle);
                }
            }
        }

    };
    /**
     * 按记录的url列表返回上一页
     **/
    public boolean canGoBack() {
        String url1;
        if (urls.size() < 2) {
            return false;
        } else {
            url1 = urls.get(urls.size() - 2);
        }
        webView.loadUrl(url1);
        urls.remove(urls.size() - 1);
        return true;
    }

    private void showBottomDialog(final String url) {
        checkClick = true;
        dialog = new Dialog(this, R.style.DialogThemeDitu);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        //百度
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "baidu");
                dialog.dismiss();
                checkClick = false;
            }
        });
        //高德
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "gaode");
                dialog.dismiss();
                checkClick = false;
            }
        });
        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkClick = true;
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TITLE, titleStringID);
        outState.putString(URL, url);
        outState.putString("type", type);
        outState.putString("contentId", contentId);
        outState.putString("shareImgUrl", shareImgUrl);
        outState.putString("shareUrl", shareUrl);
        outState.putString("shareTitle", shareTitle);
        outState.putInt("isShareClose", isShareClose);
        outState.putString("referer", referer);
        super.onSaveInstanceState(outState);
    }

    /**
     * 扫码登录：提交token与用户id
     **/
    public void http_code_to_value(String token) {
        ResponsStringData callbackData = new ResponsStringData() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        ToastUtil.show("登录成功");
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String data) {
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("tokenString", token);
        String params = JSON.toJSONString(map);
        httpProxy.ScanCodeToValue(params, callbackData);
    }

    /**
     * 保存用户行为
     * @param  id ID
     * @param behaviorType  behaviorType
     *
     */
    private void saveUserLogs(final String id,final String behaviorType ) {
        ExecutorService cacheThreadPool = Executors.newSingleThreadExecutor();
        cacheThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId",id);
                params.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        cacheThreadPool.shutdown();
    }

    /**
     * Asks the server for a tips window keyed by keyId. The popup is shown on the given view only
     * when code is "200" and the bean status is "1". getString converts a numeric 200 to the
     * string "200", so both forms match.
     */
    public void tipsPopShow( final Context context, String keyId ,final View view ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyId",keyId);
        ResponsStringData callbackData = new ResponsStringData() {
            @Override
            public void success(String data) {

                TipsPopWindow tipsPopWindow;
                Log.e("tipsPopShow",data);
                try {
                    if (StringUtils.isEmpty(data)){
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("code"))){
                        TipsWindowBean tipsWindowBean =  new Gson().fromJson(jsonObject.getString("data"),
                                new TypeToken<TipsWindowBean>() {}.getType());
                        if ("1".equals(tipsWindowBean.getStatus())){
                            tipsPopWindow = new TipsPopWindow(context,tipsWindowBean);
                            tipsPopWindow.showPop(view);
                        }
                    }
                }catch(Exception e) {
                    Logger.e("findTipsWindow",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                Logger.e("findTipsWindow",errorMsg);
            }
        };
        httpProxy.findTipsWindow(params, callbackData);
    }
}
