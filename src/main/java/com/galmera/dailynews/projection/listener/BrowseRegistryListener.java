/*
 * Receives registry events from the UPnP library through DefaultRegistryListener. Each device is
 * wrapped in a new ClingDevice and forwarded to the one listener the screen sets. With no listener
 * set, events are dropped.
 */
package com.galmera.dailynews.projection.listener;

import com.galmera.dailynews.projection.entity.ClingDevice;
import com.galmera.dailynews.projection.service.manager.ClingManager;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Passes renderers that the registry adds or removes on to the screen's listener. Only devices
 * offering AV transport (renderers that can play a url) are passed on.
 */
public class BrowseRegistryListener extends DefaultRegistryListener {

    private DeviceListChangedListener mOnDeviceListChangedListener;

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        this.mOnDeviceListChangedListener = listener;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // On add, devices without AVTransport are skipped.
        if (mOnDeviceListChangedListener != null
                && device.findService(ClingManager.AV_TRANSPORT_SERVICE) != null) {
            mOnDeviceListChangedListener.onDeviceAdded(new ClingDevice(device));
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        // Removals are not filtered by service, so onDeviceRemoved can receive a device that was
        // never added. The new wrapper matches an earlier one through ClingDevice.equals.
        if (mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceRemoved(new ClingDevice(device));
        }
    }
}
