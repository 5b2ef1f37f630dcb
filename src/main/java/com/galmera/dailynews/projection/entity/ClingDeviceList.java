/*
 * A lazily created single instance holding a renderer list, which setClingDeviceList replaces as a
 * whole.
 */
package com.galmera.dailynews.projection.entity;

import java.util.List;

/**
 * The renderers last listed, shared by the screens of one casting session.
 */
public class ClingDeviceList {

    private static ClingDeviceList INSTANCE = null;
    private List<ClingDevice> mClingDeviceList;

    private ClingDeviceList() {
    }

    public static ClingDeviceList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingDeviceList();
        }
        return INSTANCE;
    }

    public void setClingDeviceList(List<ClingDevice> list) {
        mClingDeviceList = list;
    }

    /**
     * Clears the list and drops the instance, so the next getInstance creates a fresh, empty one.
     */
    public void destroy() {
        mClingDeviceList = null;
        INSTANCE = null;
    }
}
