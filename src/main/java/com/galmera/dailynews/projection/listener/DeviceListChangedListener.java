/*
 * Receivers get IDevice wrappers; a removed wrapper may be a new object that is equal to the one
 * added.
 */
package com.galmera.dailynews.projection.listener;

import com.galmera.dailynews.projection.entity.IDevice;

/**
 * Told when a renderer appears on or leaves the network.
 */
public interface DeviceListChangedListener {

    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
