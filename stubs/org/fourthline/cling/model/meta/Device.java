// Stand-in for Cling UPnP (not served): a cast target. It offers no services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public abstract class Device {

    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** The service of that type, or null when the device has none. */
    public Service findService(ServiceType serviceType) {
        return null;
    }
}
