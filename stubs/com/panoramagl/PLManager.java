// Stand-in for PanoramaGL (not served): the panorama view. It keeps the scene, its camera and
// its settings; it does not render the sphere or cube: it shows the scene's picture (the front
// face of a cube) flat in the content view, so no hotspot is ever tapped.
package com.panoramagl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

public class PLManager implements PLIView {

    private final Context context;
    private ViewGroup contentView;
    private ImageView imageView;
    private PLIPanorama panorama = new PLSphericalPanorama();
    private PLViewListener listener;
    private boolean accelerometerEnabled;
    private boolean inertiaEnabled;
    private boolean zoomEnabled = true;
    private boolean sensorialRotation;

    public PLManager(Context context) {
        this.context = context;
    }

    public void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
    }

    public void onCreate() {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (contentView != null) {
            contentView.addView(imageView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPanorama();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (contentView != null && imageView != null) {
            contentView.removeView(imageView);
        }
        imageView = null;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never handled, so dragging and pinching do nothing. PanoramaGL's manager
        // turns them into camera rotation and zoom.
        return false;
    }

    public void setListener(PLViewListener listener) {
        this.listener = listener;
    }

    public PLIPanorama getPanorama() {
        return panorama;
    }

    public void setPanorama(PLIPanorama panorama) {
        this.panorama = panorama;
        showPanorama();
    }

    private void showPanorama() {
        if (imageView == null) {
            return;
        }
        PLImage image = panorama instanceof PLPanoramaBase ? ((PLPanoramaBase) panorama).getPreviewImage() : null;
        imageView.setImageBitmap(image == null ? null : image.getBitmap());
    }

    public void setAccelerometerEnabled(boolean enabled) {
        accelerometerEnabled = enabled;
    }

    public void setInertiaEnabled(boolean enabled) {
        inertiaEnabled = enabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void startSensorialRotation() {
        // This only records the flag and no sensor is read, unlike PanoramaGL, where the device's
        // motion turns the camera.
        sensorialRotation = true;
    }

    public void stopSensorialRotation() {
        sensorialRotation = false;
    }
}
