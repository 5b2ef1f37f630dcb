/*
 * A fragment that shows a title bar and a WebView that loads the URL it was given. It also
 * connects a JavaScript bridge and lets web pages upload a photo from the album or the camera. The
 * WebChromeClient stores the page's upload callback in uploadMessageAboveL or uploadMessage.
 * openImageChooserActivity then checks the storage and camera permissions, and showPhotoDlg opens
 * a popup whose dismiss listener answers that callback with null if nothing is chosen. Both photo
 * choices start activities on the hosting Activity, so results arrive there with ALBLUM_REQUEST or
 * CAMERA_REQUEST; the public getters expose the pending callbacks, FILE_PATH and the WebView. The
 * back arrow steps back through WebView history until the start page, then finishes the Activity.
 */
package com.galmera.dailynews.newswork;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebHistoryItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;

import java.io.File;

/**
 * 工作圈左侧集成webview
 * Use the {@link WebviewFragment_#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WebviewFragment_ extends Fragment implements View.OnClickListener, WebViewIntent.ScanInterface {
    /**
     * Bundle keys for the two arguments: initView shows the first as the title text and loads the
     * second as the starting URL.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request codes for startActivityForResult, which is called on the hosting Activity, so that
     * Activity receives the album or camera result, not this fragment.
     */
    public static final int ALBLUM_REQUEST = 0x9c3;
    public static final int CAMERA_REQUEST = 0x9c4;

    private String mParam1;
    private String mParam2;
    private WebView webView;
    private ImageView image_left;
    private TextView text_title;
    private PopupWindow mPopWindow;
    /**
     * Result of the page's returnCurrentUrl script. It is set asynchronously and stays null until
     * that callback runs; onClick compares the WebView URL against it.
     */
    private String firstUrl;
    /**
     * Target path for the camera photo; a new path is generated each time the camera option is
     * tapped.
     */
    private String FILE_PATH;
    /**
     * Pending upload callbacks from the WebView. Each is set to null after it is answered, so it
     * is never called twice.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;

    public String getFirstUrl() {
        return firstUrl;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }


    public ValueCallback<Uri[]> getUploadMessageAboveL() {
        return uploadMessageAboveL;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebviewFragment_() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WebviewFragment_.
     */
    public static WebviewFragment_ newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields, because Android restores
        // fragment arguments when it recreates the fragment.
        WebviewFragment_ fragment = new WebviewFragment_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly; mParam1 and mParam2
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_webview_, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so findViewById in initView finds the layout's views.
        initView(view);
    }

    @SuppressLint("JavascriptInterface")
    private void initView(View view) {
        image_left = (ImageView) view.findViewById(R.id.image_left);
        text_title = (TextView) view.findViewById(R.id.text_title);
        webView = (WebView) view.findViewById(R.id.webView);

        text_title.setText(mParam1);
        webView.loadUrl(mParam2);
        image_left.setOnClickListener(this);
        WebViewSettingUtil.WebViewSetting(getActivity(), webView);

        //首次进入页面的url用于判断,返回键值，
        webView.evaluateJavascript("javascript:returnCurrentUrl()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e("javascript", value);
                firstUrl = value;

            }
        });
        //设置web中交互的监听方法
        webView.addJavascriptInterface(new WebViewIntent(getActivity(), this, HttpRequest.getCenterId()), "androidIntent");
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the URL is loaded here and true is returned; from 26 on, false lets
                // the WebView load it. Either way, links stay inside this WebView instead of
                // opening a browser.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // file upload callback (public method)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the chooser is handled, and the WebView
                // then waits until this stored callback is answered.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // file upload callback for older WebViews (hidden method)
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                uploadMessage = filePathCallback;
                openImageChooserActivity();
            }
        });

    }

    private void openImageChooserActivity() {
        int permission = 0;
        // A value of 0 is PackageManager.PERMISSION_GRANTED, and before API M there are no runtime
        // checks, so 0 is assumed. Storage is checked first, and camera only once storage is
        // granted; if either is missing, only that one is requested and no dialog opens, so the
        // upload callback stays pending.
        permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") : 0;
        if (permission != 0) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0X3f4);
        } else {
            permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    getActivity().checkSelfPermission("android.permission.CAMERA") : 0;
            if (permission != 0) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 0X3f5);
            } else {
                showPhotoDlg();
            }
        }
    }


    /**
     * 选择图片对话框
     */
    private void showPhotoDlg() {
        // Uses this fragment's own request codes and its Activity as the launching context.
        showPhotoDlg(getActivity(), ALBLUM_REQUEST, CAMERA_REQUEST);
    }


    public void showPhotoDlg(final Activity context, final int albumRequestCode, final int cameraRequestCode) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_picture_choose, null);
        // The final true makes the popup focusable, so touching outside or pressing back dismisses
        // it and fires the listener below.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        // Closing the popup without a choice answers the pending callback with null; the WebView
        // needs an answer before it will open another chooser.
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
        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        view.findViewById(R.id.choose_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is removed before dismissing, so the pending upload callback is not
                // answered with null; it must survive until the camera result comes back.
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
                // The grant callback is empty, and the camera intent below starts without waiting
                // for the permission outcome.
                PermissionUtils.requestMultiPermissions(getActivity(), new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {

                    }
                });
                FILE_PATH = FileUtil.generatePhotoFilePath();
                Intent intent = new Intent();
                // 指定开启系统相机的Action
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri photoUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(context, App.fileProvider, new File(FILE_PATH));
                } else {
                    photoUri = Uri.fromFile(new File(FILE_PATH));
                }
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The camera writes the photo to FILE_PATH, and the result goes to the Activity
                // under cameraRequestCode.
                context.startActivityForResult(intent, cameraRequestCode);

            }
        });
        view.findViewById(R.id.choose_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the camera case: the dismiss listener is dropped so the callback stays
                // pending for the album result.
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent, albumRequestCode);
            }
        });
        // The anchor view only supplies the window token; the popup fills the screen and is placed
        // with bottom gravity.
        mPopWindow.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void scanCallBack() {
        //扫码回调
    }

    @Override
    public void smallVideoCallBack() {
        //小视频回调
    }

    @Override
    public void createVoteCallBack() {
        //创建投票回调

    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String title) {
        // ScanInterface callback that replaces the title first set from mParam1.
        text_title.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                WebHistoryItem currentItem = webView.copyBackForwardList().getCurrentItem();
                // The current history item is null while the back-forward list is empty.
                String currentUrl = currentItem != null ? currentItem.getOriginalUrl() : null;
                // Finishes instead of going back when there is no history, when the current
                // entry's original URL is the start URL X or X + "/index", or when the WebView URL
                // equals firstUrl. For example, with X loaded and the page now at X + "/index",
                // the Activity finishes; at any other page with history, goBack runs.
                if (!webView.canGoBack() || mParam2.equals(currentUrl) || (mParam2 + "/index").equals(currentUrl) || firstUrl.equals(webView.getUrl())) {
                    getActivity().finish();

                } else {
                    webView.goBack();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // createInstance must come before CookieSyncManager.getInstance, which otherwise
            // throws; removeAllCookie clears cookies for every WebView in the app, not just this
            // one.
            CookieSyncManager.createInstance(getActivity());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeJavascriptInterface("androidIntent");
            webView = null;
        }
    }


}
