/*
 * A read-only record of one content row: source icon, title, publish time, column, ids and the
 * linked ContentBehavior.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class RowsBean implements Serializable {
    private String dataSourceIcon;
    private String title;
    /**
     * Kept as a String, so any parsing into a time is left to the caller.
     */
    private String publishTime;
    /**
     * This type has no setters or constructor, so the value is null unless it is filled from
     * outside.
     */
    private ContentBehavior contentBehavior;
    private String columnId;
    private String id;
    private String createById;

    public String getDataSourceIcon() {
        return dataSourceIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public ContentBehavior getContentBehavior() {
        return contentBehavior;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getId() {
        return id;
    }

    public String getCreateById() {
        return createById;
    }
}
