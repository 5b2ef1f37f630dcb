/*
 * Declares the operations used to drive DLNA projection: registering AV transport and rendering
 * control with a Context, searching for renderer devices, tracking a selected device, and
 * teardown.
 */
package com.galmera.dailynews.projection.service.manager;

import android.content.Context;

import com.galmera.dailynews.projection.entity.IControlPoint;
import com.galmera.dailynews.projection.entity.IDevice;

import java.util.List;

public interface IDLNAManager {
    void registerAVTransport(Context context);

    void registerRenderingControl(Context context);

    IControlPoint getControlPoint();

    List<? extends IDevice> getDmrDevices();

    void setSelectedDevice(IDevice device);

    IDevice getSelectedDevice();

    void searchDevices();

    void destroy();

    void cleanSelectedDevice();
}
