/*
 * Shows the user's download QR code and lets the user share its link. On create it may first
 * adjust screen brightness against a cached threshold. It then shows any QR image saved earlier
 * for the business user id while it asks the server for the download link. A "200" reply gets the
 * user id and tracking parameters added to that link, which is stored in shareUrl, drawn as a
 * fresh QR code with a round launcher-icon logo in the middle, and written to external storage for
 * the next visit. The share button does nothing until shareUrl has been filled.
 */
package com.galmera.dailynews.spread;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.util.BrightnessUtils;
import com.galmera.dailynews.util.IntroductionUtils;
import com.galmera.dailynews.util.QRCodeUtil;
import com.galmera.dailynews.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 推广
 */

public class SpreadActivity extends BasicActivity {
    private LinearLayout sv_phone_spread, ll_share;
    private ImageView img_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        setBackClick();

        // The brightness step runs only when a threshold is cached under screenBrightness23, and
        // the cached text must parse as an int or parseInt throws.
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("screenBrightness23"))) {
            int bightness = Integer.parseInt(CacheManager.getInstance().readNewByPageFlag("screenBrightness23"));
            //获取当前亮度
            if (BrightnessUtils.getScreenBrightness(this) <= bightness) {
                BrightnessUtils.setScreenBrightness(this, 80);
                BrightnessUtils.closeAutoBrightness(this);
            } else {
                BrightnessUtils.setScreenBrightness(this, 10);
                BrightnessUtils.openAutoBrightness(this);
            }
        }

        img_code = (ImageView) findViewById(R.id.img_code);
        sv_phone_spread = (LinearLayout) findViewById(R.id.sv_phone_spread);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);

        // The phone-list entry is hidden here, and no code in this class makes it visible again.
        sv_phone_spread.setVisibility(View.GONE);

        getCodeUrl();

        sv_phone_spread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startPhoneListActivity(SpreadActivity.this);
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });
    }

    /**
     * Stays empty until a "200" reply to the code request arrives; showSharedDlg checks it, so a
     * tap on share before then is ignored.
     */
    String shareUrl = "";

    /**
     * 显示分享弹窗
     */
    private void showSharedDlg() {
        if (!StringUtils.isEmpty(shareUrl)) {
            String content = IntroductionUtils.getIntroduction();
            // shareUrl already carries the user id, so it is shared as the QR code holds it.
            initSharedDlg(HttpUrl.byCitygetAppName() + "在等你下载", content, shareUrl);
        }
    }

    /**
     * The dialog is created on the first share and reused, so later shares only replace its data;
     * mShareListener is likewise built once and keeps the URL passed on that first call.
     */
    ShareDialog shareDialog;

    /**
     * 显示
     *
     * @param title
     * @param content
     * @param shareUrl
     */
    protected void initSharedDlg(String title, final String content, String shareUrl) {
        Log.e("share_url", shareUrl);
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this, "", "", shareUrl);
        }

        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }

        shareDialog.setShareData("", title, content, shareUrl, "", mShareListener);
        shareDialog.show();
    }

    private void getCodeUrl() {

        // Looks for the image that saveFile wrote as QRCodeUtil/app<bizUserId>.jpg, so a saved
        // code can appear before the network replies.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/QRCodeUtil/app" + LoginKeyUtil.getBizUserId() + ".jpg");
        if (file.exists()) {

            Uri outputFileUri = null;
            if (Build.VERSION.SDK_INT >= 24) {
                outputFileUri = FileProvider.getUriForFile(ContextUtil.getContext(), App.fileProvider, file);
            } else {
                outputFileUri = Uri.fromFile(file);
            }
            try {
                int width = getResources().getDimensionPixelSize(R.dimen.textsiz_8px);
                // The saved file is written from the bitmap before addLogo is applied, so the logo
                // is overlaid again here after reading it back.
                Bitmap code = MediaStore.Images.Media.getBitmap(getContentResolver(), outputFileUri);
                Bitmap logo = QRCodeUtil.getCircleBitmapByShader(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), width);
                img_code.setImageBitmap(QRCodeUtil.addLogo(code, logo));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        ResponsStringData o = new ResponsStringData() {
            @Override
            public void success(String obj) {
                try {
                    // The raw reply is cached under spreadcode23 before its status is checked, so
                    // replies other than "200" are cached too.
                    CacheManager.getInstance().saveNewByPageFlag("spreadcode23", obj);
                    JSONObject object = new JSONObject(obj);
                    String status = object.getString("status");
                    String url = object.getString("data");
                    if (status.equals("200")) {
                        if (url != null) {
                            String id = "";
                            // Logged-in users are identified by the business user id and everyone
                            // else by the getAsYouke value; this id goes into both the link and
                            // the saved file name.
                            if (LoginKeyUtil.isLogin()) {
                                id = LoginKeyUtil.getBizUserId();
                            } else {
                                id = LoginKeyUtil.getAsYouke();
                            }
                            // The separator depends on whether the link already has a query; e.g.
                            // a link ending in /d becomes
                            // /d?userId=7&QRCodeType=download&downloadOrigin=appQrcode, while
                            // /d?a=1 gets &userId=7 appended instead.
                            String url2 = url + ((url.contains("?")) ? "&" : "?") + "userId=" + id + "&QRCodeType=download&downloadOrigin=appQrcode";
                            Log.e("url", url2);
                            shareUrl = url2;
                            int width = getResources().getDisplayMetrics().widthPixels;
                            int width2 = getResources().getDimensionPixelSize(R.dimen.textsiz_8px);
                            int size = getResources().getDimensionPixelSize(R.dimen.width_100px);
                            // The code is square: the screen width minus the width_100px
                            // dimension, e.g. a 1080px screen with a 100px dimension gives 980 by
                            // 980.
                            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url2, width - size, width - size);
                            saveFile(bitmap, "app" + id + ".jpg");
                            Bitmap logo = QRCodeUtil.getCircleBitmapByShader(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), width2);
                            img_code.setImageBitmap(QRCodeUtil.addLogo(bitmap, logo));
                        }

                    }
                } catch (Exception e) {
                    // Any exception, including a missing status or data key, is only printed, and
                    // the earlier image, if one was shown, stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // The failure text is shown to the user as a toast.
                ToastUtil.show(error);
            }
        };
        // The map is empty, so this class sends no parameters with the request.
        HashMap<String, String> map = new HashMap<>();
        httpProxy.getLoadCodeUrl(map, o);


    }

    /**
     * 存储图片到本地
     */
    public void saveFile(Bitmap bm, String fileName) {
        try {
            // The directory is created on first use, and any failure while writing lands in the
            // empty catch, so a failed save only means no cached image on the next visit.
            File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/QRCodeUtil");
            //检测文件夹是否存在
            if (!dirFile.exists()) {
                // 文件夹不存在
                dirFile.mkdirs(); // 创建文件夹
            }
            File myCaptureFile = new File(dirFile.getAbsolutePath() + File.separator + fileName);

            int quality = getResources().getDimensionPixelSize(R.dimen.width_100px);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.PNG, quality, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
        }
    }


}
