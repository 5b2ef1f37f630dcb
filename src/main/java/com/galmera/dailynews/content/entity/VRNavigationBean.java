/*
 * Read-only holder of a single coordinate string, which is never parsed here.
 */
package com.galmera.dailynews.content.entity;

/**
 * The navigation of a VR content item; coordinate is the target point of the navigation dialog.
 */
public class VRNavigationBean {
    private String coordinate;

    public String getCoordinate() {
        return coordinate;
    }
}
