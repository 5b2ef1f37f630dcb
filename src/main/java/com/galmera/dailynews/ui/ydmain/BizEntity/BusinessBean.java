/*
 * A serializable value object whose num, name and background can be changed in place, while id and
 * b_url are read-only.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class BusinessBean implements Serializable {
    private int num;
    private String b_name;
    private String id;
    /**
     * Stored as an int, not a string like the other descriptive fields, and it stays 0 until
     * setBackground is called.
     */
    private int background;
    private String b_url;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getB_name() {
        return b_name;
    }

    public void setB_name(String b_name) {
        this.b_name = b_name;
    }

    public String getId() {
        return id;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getB_url() {
        return b_url;
    }
}
