// Stand-in for Cling UPnP (not served): the control point that searches for and drives cast
// targets. No cast target is ever found, so the app only holds and passes it.
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
}
