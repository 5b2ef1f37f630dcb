// Stand-in for Cling UPnP (not served): a control point with no network behind it: a search finds
// no cast target, so the registry stays empty.
package org.fourthline.cling.controlpoint;

public class ControlPointImpl implements ControlPoint {

    @Override
    public void search() {
    }
}
