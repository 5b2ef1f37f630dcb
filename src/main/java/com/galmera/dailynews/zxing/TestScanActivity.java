/*
 * Reads a QR code, either from the camera or from an image picked in the gallery, and hands the
 * decoded text back to the caller. onStart starts the camera and scanning, and onStop stops the
 * camera, so scanning runs only while the screen is visible. The top-right button opens a
 * single-image picker, and onActivityResult passes the chosen path to decodeQRCode.
 * onScanQRCodeSuccess returns the text under the "codedContent" extra with RESULT_OK and closes
 * the screen. The lamp row toggles the flashlight and keeps its label and icon in step with it.
 */
package com.galmera.dailynews.zxing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class TestScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private static final String TAG = TestScanActivity.class.getSimpleName();
    /**
     * Lets onActivityResult tell the picker's result apart from any other result.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    private ZXingView mZXingView;
    private TextView tv_right, tv_title;

    private LinearLayout ll_lamp;
    private ImageView img_lamp;
    private TextView tv_lamp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setText("相册");
        tv_title.setText("扫一扫");

        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        // The activity itself receives scan results, camera errors and brightness changes through
        // the delegate callbacks below.
        mZXingView.setDelegate(this);

        findViewById(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to images and to one selection, so the result list holds a
                // single path.
                Matisse.from(TestScanActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())   // for glide-V4
                        .forResult(REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
            }
        });

        ll_lamp = (LinearLayout) findViewById(R.id.ll_lamp);
        img_lamp = (ImageView) findViewById(R.id.img_lamp);
        tv_lamp = (TextView) findViewById(R.id.tv_lamp);

        ll_lamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the flashlight state. While it shows the "turn on"
                // text the light is off, so this branch turns the light on and switches the label
                // and icon to the "turn off" form, and the else branch does the reverse.
                if ("打开闪光灯".equals(tv_lamp.getText().toString())) {
                    tv_lamp.setText("关闭闪光灯");
                    img_lamp.setImageResource(R.mipmap.icon_lamp_open);
                    mZXingView.openFlashlight();//开启闪光灯
                } else {
                    tv_lamp.setText("打开闪光灯");
                    img_lamp.setImageResource(R.mipmap.icon_lamp_close);
                    mZXingView.closeFlashlight();//关闭闪光灯
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mZXingView.startCamera();

        // Starts recognizing preview frames and draws the scan box over the preview.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();// 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();// 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String val) {
        Logger.d("onActivityResult2", val);
        vibrate();

        //代表成功
        Intent intent = new Intent();
        // The caller reads the decoded text from this extra, and the finish right after setResult
        // delivers it.
        intent.putExtra("codedContent", val);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // This suffix is appended to the scan box tip while the scene is dark. The contains checks
        // keep it from being added twice or removed when it is absent. For example, a tip "X"
        // becomes "X" plus the suffix when it turns dark, and cutting at the suffix's index
        // restores "X" once it is light again.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts on every return here, including a cancelled pick and results for other
        // request codes.
        mZXingView.startSpotAndShowRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // Only the first path is taken, since the picker allows at most one image.
            String path = Matisse.obtainPathResult(data).get(0);
            Logger.d("onActivityResult", path);
            Logger.d("onActivityResult1", data.getStringExtra("codedContent"));
            mZXingView.decodeQRCode(path);
        }
    }
}
