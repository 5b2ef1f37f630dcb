// Stand-in for Cling UPnP (not served): the control point that searches for and drives cast
// targets.
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
    /** Searches the network for UPnP devices; what answers is added to the registry. */
    void search();
}
