/*
 * Read-only widget switch with a string typeid and an int isOpen.
 */
package com.galmera.dailynews.content.entity;

/**
 * A widget switch of a VR content item: typeid tells the widget, isOpen 1 shows it.
 */
public class VRWidgetBean {
    private String typeid;
    /**
     * Compared as an int, so any value other than 1, including a missing value read as 0, leaves
     * the widget hidden.
     */
    private int isOpen;

    public String getTypeid() {
        return typeid;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
