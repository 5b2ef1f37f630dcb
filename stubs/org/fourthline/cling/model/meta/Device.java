// Stand-in for Cling UPnP (not served): a cast target. It offers no services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public abstract class Device {

    /** The service of that type, or null when the device has none. */
    public Service findService(ServiceType serviceType) {
        return null;
    }
}
