/*
 * Extends the library's Android service and returns its own binder. A bound client thus gets this
 * service object and, through it, the registry and control point of the running upnpService.
 */
package com.galmera.dailynews.projection.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The UPnP stack as a bound service: screens bind to it and reach its registry and control point
 * through the LocalBinder.
 */
public class ClingUpnpService extends AndroidUpnpServiceImpl {

    /**
     * One binder exists per service instance and is returned for every bind.
     */
    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Both getters read upnpService on each call rather than keeping a copy.
     */
    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
