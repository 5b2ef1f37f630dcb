// Stand-in for Cling UPnP (not served): the UPnP stack. There is no network search here: its
// registry stays empty and a search finds no cast target.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

public class UpnpServiceImpl implements UpnpService {

    protected final Registry registry = new RegistryImpl();
    protected final ControlPoint controlPoint = new ControlPointImpl();

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }
}
