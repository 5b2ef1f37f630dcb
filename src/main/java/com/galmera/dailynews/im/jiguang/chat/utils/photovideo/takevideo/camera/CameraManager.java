/*
 * Process-wide wrapper around the legacy android.hardware.Camera API that holds at most one open
 * camera. openCamera always closes any previous camera first, picks the first camera whose facing
 * matches mCameraType, sets the display orientation from the activity's rotation and starts
 * preview on the given texture. takePhoto, restartPreview and closeCamera do nothing when no
 * camera is open.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import java.io.IOException;

/**
 * 相机：打开（后置 0 / 前置 1）、预览、拍照、关闭
 */
public class CameraManager {

    private static CameraManager sInstance;

    private Camera mCamera;
    private int mCameraType;

    /**
     * Lazily created, and synchronized so that concurrent first calls share one instance; the
     * context argument is not used.
     */
    public static synchronized CameraManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CameraManager();
        }
        return sInstance;
    }

    /**
     * @param cameraType 0 后置，1 前置
     */
    public void setCameraType(int cameraType) {
        // Any value other than 1 is treated as the back camera.
        this.mCameraType = cameraType;
    }

    public boolean isCameraFrontFacing() {
        return mCameraType == 1;
    }

    public void openCamera(Activity activity, SurfaceTexture surfaceTexture, int width, int height) {
        closeCamera();
        try {
            int facing = isCameraFrontFacing() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            // If no camera has the wanted facing, camera 0 is used.
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    id = i;
                    break;
                }
            }
            mCamera = Camera.open(id);
            if (mCamera == null) {
                return;
            }
            mCamera.setDisplayOrientation(displayOrientation(activity, id));
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
        }
    }

    /**
     * E.g. a back camera mounted at 90 on a screen at ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
     * A front camera mounted at 270 with rotation 0 gives (360 - 270) % 360 = 90.
     */
    private static int displayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public void takePhoto(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // Only the JPEG callback is passed. After takePicture the preview stops until
            // restartPreview is called.
            mCamera.takePicture(null, null, callback);
        }
    }

    public void restartPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            // Preview is stopped before release, and the field is cleared so later calls see no
            // camera.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
