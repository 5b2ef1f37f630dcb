// Stand-in for Cling UPnP (not served): the registry of the cast targets found. None is ever found,
// so it stays empty and its listeners are never called.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class RegistryImpl implements Registry {

    private final List<Device> devices = new ArrayList<>();
    private final List<RegistryListener> listeners = new ArrayList<>();

    @Override
    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    @Override
    public synchronized void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
