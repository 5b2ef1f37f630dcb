/*
 * Extends the DLNA manager contract with setters for the UPnP service and device manager, and
 * exposes the Cling registry.
 */
package com.galmera.dailynews.projection.service.manager;

import com.galmera.dailynews.projection.service.ClingUpnpService;

import org.fourthline.cling.registry.Registry;

public interface IClingManager extends IDLNAManager {
    void setUpnpService(ClingUpnpService upnpService);

    void setDeviceManager(IDeviceManager deviceManager);

    Registry getRegistry();
}
