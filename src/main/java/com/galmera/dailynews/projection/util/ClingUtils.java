/*
 * Resolves Cling objects from the ClingManager singleton: the services of the currently selected
 * device and the control point. Each is unwrapped from the project's IDevice or IControlPoint
 * wrapper by a cast to the Cling type. The two lookups through the manager return null when the
 * manager holds no selection or no control point.
 */
package com.galmera.dailynews.projection.util;

import android.support.annotation.Nullable;

import com.galmera.dailynews.projection.entity.IControlPoint;
import com.galmera.dailynews.projection.entity.IDevice;
import com.galmera.dailynews.projection.service.manager.ClingManager;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class ClingUtils {

    /**
     * Returns null when no device is selected, or whatever findService yields for a service type
     * the device lacks.
     */
    @Nullable
    public static Service findServiceFromSelectedDevice(ServiceType serviceType) {
        Service service = null;
        IDevice device = ClingManager.getInstance().getSelectedDevice();
        if ( ! Utils.isNull(device) ) {
            // The wrapped device object is cast to Device, so IDevice implementations must hold a Device
            // here.
            service = ( (Device) device.getDevice() ).findService(serviceType);
        }
        return service;
    }

    @Nullable
    public static Service findAVTServiceByDevice(Device device) {
        return device.findService(ClingManager.AV_TRANSPORT_SERVICE);
    }

    /**
     * Returns null when the manager has no control point.
     */
    @Nullable
    public static ControlPoint getControlPoint() {
        ControlPoint controlPoint = null;
        IControlPoint IControlPoint = ClingManager.getInstance().getControlPoint();
        if ( ! Utils.isNull(IControlPoint) ) {
            // The wrapped control point must be a ControlPoint or this cast throws ClassCastException.
            controlPoint = (ControlPoint) IControlPoint.getControlPoint();
        }
        return controlPoint;
    }
}
