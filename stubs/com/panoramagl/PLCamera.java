// Stand-in for PanoramaGL (not served): the camera of a panorama; it keeps where it looks and its zoom.
package com.panoramagl;

public class PLCamera implements PLICamera {

    private float pitch;
    private float yaw;
    private float zoomFactor = 1.0f;

    @Override
    public float getPitch() {
        return pitch;
    }

    @Override
    public float getYaw() {
        return yaw;
    }

    @Override
    public float getZoomFactor() {
        return zoomFactor;
    }

    @Override
    public void lookAtAndZoomFactor(float pitch, float yaw, float zoomFactor, boolean animated) {
        // The animated flag is ignored and the values take effect at once, where PanoramaGL's
        // camera moves there gradually.
        this.pitch = pitch;
        this.yaw = yaw;
        this.zoomFactor = zoomFactor;
    }
}
