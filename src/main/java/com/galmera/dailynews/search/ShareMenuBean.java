/*
 * Read-only entry with five private fields, filled from the response and read through getters;
 * type and position are ints, and the other three are strings, the icon included.
 */
package com.galmera.dailynews.search;

/**
 * One entry of the configured share menu; position 2 puts it in the share dialog.
 */
public class ShareMenuBean {
    private String id;
    private String name;
    private String icon;
    private int type;
    private int position;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
