/*
 * Read-only serializable record of a name, a description, an id and an int count nums, which reads
 * 0 when never set.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class OrderTypeBean implements Serializable {
    private String data_name;
    private int nums;
    private String id;
    private String data_describe;

    public String getData_name() {
        return data_name;
    }

    public int getNums() {
        return nums;
    }

    public String getId() {
        return id;
    }

    public String getData_describe() {
        return data_describe;
    }
}
