package com.galmera.dailynews.projection.util;

import android.support.annotation.Nullable;

import com.galmera.dailynews.projection.entity.IControlPoint;
import com.galmera.dailynews.projection.entity.IDevice;
import com.galmera.dailynews.projection.service.manager.ClingManager;

import unnamed.cot;
import unnamed.ctb;
import unnamed.ctn;
import unnamed.cve;

/**
 * Helpers that reach the device and control point currently held by ClingManager; each returns
 * null when nothing is held.
 */
public class ClingUtils {

    @Nullable
    public static ctn findServiceFromSelectedDevice(cve serviceType) {
        ctn service = null;
        IDevice device = ClingManager.getInstance().getSelectedDevice();
        // With no selected device there is nothing to search, so the method returns null instead
        // of casting.
        if ( ! Utils.isNull(device) ) {
            // The wrapped device object is cast to ctb, so IDevice implementations must hold a ctb
            // here.
            service = ( (ctb) device.getDevice() ).c(serviceType);
        }
        return service;
    }

    @Nullable
    public static ctn findAVTServiceByDevice(ctb device) {
        return device.c(ClingManager.AV_TRANSPORT_SERVICE);
    }

    @Nullable
    public static cot getControlPoint() {
        cot controlPoint = null;
        IControlPoint IControlPoint = ClingManager.getInstance().getControlPoint();
        if ( ! Utils.isNull(IControlPoint) ) {
            // The wrapped control point must be a cot or this cast throws ClassCastException.
            controlPoint = (cot) IControlPoint.getControlPoint();
        }
        return controlPoint;
    }
}
