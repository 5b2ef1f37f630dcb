/*
 * Read-only serializable record of three share values (title, text and image), each null until
 * filled.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class InfoShareConfigBean implements Serializable {
    private String shareTitle;
    private String shareContext;
    private String shareImg;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContext() {
        return shareContext;
    }

    public String getShareImg() {
        return shareImg;
    }
}
