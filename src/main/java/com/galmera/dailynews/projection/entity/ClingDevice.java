/*
 * Wraps a library Device for the device list and carries a selection flag set by the screen.
 * Equality and hash go by the identity of the wrapped Device, so two wrappers made for the same
 * object match, for example when removing from a list.
 */
package com.galmera.dailynews.projection.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found on the network, and whether it is the one chosen to cast to.
 */
public class ClingDevice implements IDevice<Device> {

    private Device mDevice;
    /**
     * False until setSelected is called; it is not part of equality.
     */
    private boolean isSelected;

    public ClingDevice(Device device) {
        this.mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The same renderer: the registry reports a removed device with the object it added.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ClingDevice && ((ClingDevice) o).mDevice == mDevice;
    }

    @Override
    public int hashCode() {
        // The identity hash matches the identity comparison in equals.
        return System.identityHashCode(mDevice);
    }
}
