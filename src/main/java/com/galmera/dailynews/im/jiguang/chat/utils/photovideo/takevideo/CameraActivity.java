/*
 * Photo capture screen built in code: a full-size TextureView preview with a button at the bottom.
 * The shared CameraManager is set to the back camera and opened when a surface is available,
 * either from onSurfaceTextureAvailable or from onResume if the surface already exists. It is
 * closed in onPause and when the surface is destroyed. One tap takes a picture, saves it through
 * FileUtils, and finishes with result code 99 and the path under take_photo; if saving fails, it
 * finishes without setting a result.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.camera.CameraManager;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.FileUtils;

/**
 * 拍照：预览相机画面，点“拍照”后保存照片，以结果码 99 带回照片路径（take_photo）
 */
public class CameraActivity extends BasicActivity implements TextureView.SurfaceTextureListener {

    /**
     * Result code the caller checks for, used instead of RESULT_OK.
     */
    private static final int RESULT_TAKE_PHOTO = 99;

    private CameraManager cameraManager;
    private TextureView textureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = CameraManager.getInstance(getApplication());
        // 0 selects the back camera. It is set on every creation because the manager is shared and
        // keeps its last type.
        cameraManager.setCameraType(0);
        FrameLayout root = new FrameLayout(this);
        textureView = new TextureView(this);
        textureView.setSurfaceTextureListener(this);
        root.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button takeButton = new Button(this);
        takeButton.setText("拍照");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32dp above the bottom edge.
        lp.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(takeButton, lp);
        setContentView(root);
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so further taps cannot start another capture. It is never re-enabled,
                // because both outcomes finish the activity.
                v.setEnabled(false);
                cameraManager.takePhoto(new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        String path = FileUtils.getUploadPhotoFile(CameraActivity.this);
                        // Passes whether the current camera is front-facing along with the JPEG
                        // bytes.
                        if (FileUtils.savePhoto(path, data, cameraManager.isCameraFrontFacing())) {
                            Intent result = new Intent();
                            result.putExtra("take_photo", path);
                            setResult(RESULT_TAKE_PHOTO, result);
                        } else {
                            Toast.makeText(CameraActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the surface is usually not ready yet, and opening waits for
        // onSurfaceTextureAvailable; when resuming after a pause, the surface may already exist.
        if (textureView.isAvailable()) {
            cameraManager.openCamera(this, textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the activity leaves the foreground; onResume opens it
        // again.
        cameraManager.closeCamera();
        super.onPause();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        cameraManager.openCamera(this, surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraManager.closeCamera();
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
