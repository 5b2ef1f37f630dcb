/*
 * Declares AV transport and rendering control registration, selected-device tracking and teardown,
 * a subset of the DLNA manager operations.
 */
package com.galmera.dailynews.projection.service.manager;

import android.content.Context;

import com.galmera.dailynews.projection.entity.IDevice;

public interface IDeviceManager {
    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);

    void setSelectedDevice(IDevice device);

    IDevice getSelectedDevice();

    void destroy();

    void cleanSelectedDevice();
}
