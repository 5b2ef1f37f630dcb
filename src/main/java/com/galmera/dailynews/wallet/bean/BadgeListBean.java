/*
 * Serializable data holder for one badge entry, with a name, two icon strings, remarks, an int
 * flag and an honor name. Each field is reached only through its getter and setter pair, and the
 * class has no logic of its own.
 */
package com.galmera.dailynews.wallet.bean;

import java.io.Serializable;

public class BadgeListBean implements Serializable {
    private String badgeName;
    private String iconGrey;
    private String iconLight;
    private String remarks;
    /**
     * Stored as an int rather than a boolean, so callers compare the raw value; it stays 0 until
     * set.
     */
    private int isLight;
    private String honorname;

    public String getHonorname() {
        return honorname;
    }

    public void setHonorname(String honorname) {
        this.honorname = honorname;
    }

    public int getIsLight() {
        return isLight;
    }

    public void setIsLight(int isLight) {
        this.isLight = isLight;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIconLight() {
        return iconLight;
    }

    public void setIconLight(String iconLight) {
        this.iconLight = iconLight;
    }

    public String getIconGrey() {
        return iconGrey;
    }

    public void setIconGrey(String iconGrey) {
        this.iconGrey = iconGrey;
    }
}
