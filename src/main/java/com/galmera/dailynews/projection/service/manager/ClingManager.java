/*
 * A lazily created singleton that holds the bound ClingUpnpService and an IDeviceManager, both set
 * from outside. Registry access, search and renderer listing go to the service; selection and
 * registration go to the device manager. setUpnpService must precede getRegistry, and
 * setDeviceManager must precede setSelectedDevice and the register methods, since these call
 * through without a null check. destroy tears down the device manager and clears the instance, so
 * the next getInstance starts empty.
 */
package com.galmera.dailynews.projection.service.manager;

import android.content.Context;

import com.galmera.dailynews.projection.entity.ClingDevice;
import com.galmera.dailynews.projection.entity.IControlPoint;
import com.galmera.dailynews.projection.entity.IDevice;
import com.galmera.dailynews.projection.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one entry to casting: the bound UPnP service, the search for renderers and the chosen
 * renderer.
 */
public class ClingManager implements IClingManager {

    /**
     * Renderers are recognised by this service type, UPnP AVTransport version 1, which is the
     * service that plays a url.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new ServiceType("schemas-upnp-org", "AVTransport", 1);

    /**
     * Created on the first getInstance and dropped by destroy.
     */
    private static ClingManager INSTANCE = null;

    private ClingUpnpService mUpnpService;
    private IDeviceManager mDeviceManager;

    private ClingManager() {
    }

    public static ClingManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingManager();
        }
        return INSTANCE;
    }

    @Override
    public void setUpnpService(ClingUpnpService upnpService) {
        mUpnpService = upnpService;
    }

    @Override
    public void setDeviceManager(IDeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    @Override
    public Registry getRegistry() {
        return mUpnpService.getRegistry();
    }

    @Override
    public void registerAVTransport(Context context) {
        mDeviceManager.registerAVTransport(context);
    }

    @Override
    public void registerRenderingControl(Context context) {
        mDeviceManager.registerRenderingControl(context);
    }

    @Override
    public IControlPoint getControlPoint() {
        // Returns null while no service is set; otherwise a new wrapper around the control point
        // as it is at this call.
        if (mUpnpService == null) {
            return null;
        }
        final ControlPoint controlPoint = mUpnpService.getControlPoint();
        return new IControlPoint<ControlPoint>() {
            @Override
            public ControlPoint getControlPoint() {
                return controlPoint;
            }
        };
    }

    /**
     * The renderers (devices with AV transport) now in the registry, or null without the service.
     */
    @Override
    public List<ClingDevice> getDmrDevices() {
        if (mUpnpService == null) {
            return null;
        }
        List<ClingDevice> devices = new ArrayList<>();
        // Each call builds a new list of new wrappers from the registry as it is now, so devices
        // found later need another call.
        for (Device device : mUpnpService.getRegistry().getDevices()) {
            if (device.findService(AV_TRANSPORT_SERVICE) != null) {
                devices.add(new ClingDevice(device));
            }
        }
        return devices;
    }

    @Override
    public void setSelectedDevice(IDevice device) {
        mDeviceManager.setSelectedDevice(device);
    }

    @Override
    public IDevice getSelectedDevice() {
        // Returns null when no device manager is set.
        return mDeviceManager == null ? null : mDeviceManager.getSelectedDevice();
    }

    @Override
    public void searchDevices() {
        if (mUpnpService != null) {
            // Sends a search on the network; answers arrive later as registry events, not as a
            // return value.
            mUpnpService.getControlPoint().search();
        }
    }

    @Override
    public void cleanSelectedDevice() {
        if (mDeviceManager != null) {
            mDeviceManager.cleanSelectedDevice();
        }
    }

    @Override
    public void destroy() {
        if (mDeviceManager != null) {
            mDeviceManager.destroy();
        }
        // Only the references are dropped; no unbinding happens here.
        mUpnpService = null;
        mDeviceManager = null;
        INSTANCE = null;
    }
}
