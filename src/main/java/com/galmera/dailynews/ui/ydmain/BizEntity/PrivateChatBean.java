/*
 * Read-only serializable pair of a create_date string and a remarks string.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class PrivateChatBean implements Serializable {
    private String create_date;
    private String remarks;

    public String getCreate_date() {
        return create_date;
    }

    public String getRemarks() {
        return remarks;
    }
}
