// Stand-in for Cling UPnP (not served): the UPnP stack: its registry of cast targets and its
// control point.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface UpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
