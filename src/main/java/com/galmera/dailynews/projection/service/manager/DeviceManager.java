/*
 * Tracks which cast renderer is currently selected and keeps each device's own selected flag in
 * step with that choice. The two register methods do nothing, so selection is the only state this
 * manager holds. Clearing and destroying both go through setSelectedDevice with null, so the old
 * device is always unmarked the same way.
 */
package com.galmera.dailynews.projection.service.manager;

import android.content.Context;

import com.galmera.dailynews.projection.entity.ClingDevice;
import com.galmera.dailynews.projection.entity.IDevice;

/**
 * Keeps the renderer chosen to cast to; choosing one unmarks the one before.
 */
public class DeviceManager implements IDeviceManager {

    /**
     * Null means no renderer is chosen; it is the only device whose flag this class ever sets
     * true.
     */
    private ClingDevice mSelectedDevice;

    @Override
    public void registerAVTransport(Context context) {
        // no subscription control in this app: transport events are not subscribed
    }

    @Override
    public void registerRenderingControl(Context context) {
        // no subscription control in this app: rendering events are not subscribed
    }

    @Override
    public void setSelectedDevice(IDevice device) {
        if (mSelectedDevice != null) {
            mSelectedDevice.setSelected(false);
        }
        mSelectedDevice = (ClingDevice) device;
        if (mSelectedDevice != null) {
            mSelectedDevice.setSelected(true);
        }
    }

    @Override
    public IDevice getSelectedDevice() {
        return mSelectedDevice;
    }

    @Override
    public void cleanSelectedDevice() {
        setSelectedDevice(null);
    }

    @Override
    public void destroy() {
        cleanSelectedDevice();
    }
}
