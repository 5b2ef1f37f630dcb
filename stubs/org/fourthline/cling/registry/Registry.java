// Stand-in for Cling UPnP (not served): the registry of the cast targets found, which tells its
// listeners when one is added or removed.
package org.fourthline.cling.registry;

import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

public interface Registry {
    Collection<Device> getDevices();

    void addListener(RegistryListener listener);
}
