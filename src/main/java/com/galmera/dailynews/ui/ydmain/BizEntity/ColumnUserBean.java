/*
 * Serializable holder for a single userPhoto string, exposed read-only.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class ColumnUserBean implements Serializable {
    private String userPhoto;

    public String getUserPhoto() {
        return userPhoto;
    }
}
