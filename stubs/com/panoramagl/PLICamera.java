// Stand-in for PanoramaGL (not served): the camera of a panorama: where it looks (pitch, yaw) and its zoom.
package com.panoramagl;

public interface PLICamera {
    float getPitch();

    float getYaw();

    float getZoomFactor();

    void lookAtAndZoomFactor(float pitch, float yaw, float zoomFactor, boolean animated);
}
