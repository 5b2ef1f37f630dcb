/*
 * Read-only serializable record with a title, a remark, an int type, an uploadUrl and a cover.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class ScanArBean implements Serializable {
    private String title;
    private String remark;
    /**
     * An int that defaults to 0 when never set.
     */
    private int type;
    private String uploadUrl;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getCover() {
        return cover;
    }
}
