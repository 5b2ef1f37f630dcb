/*
 * A serializable schedule entry that a multi-type list adapter can show directly, because it
 * implements HomeMultiItemEntity and always reports row type 1. Most fields are read-only. Only
 * status and isClick can change after loading, so a screen can update a programme's state and
 * selection in place and then refresh its row.
 */
package com.galmera.dailynews.live.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One programme of a channel's schedule with its status; isClick marks
 * the programme being played.
 */
public class LiveProgranBean implements HomeMultiItemEntity, Serializable {
    private String name;
    private String title;
    private String url;
    private String recordUrl;
    private String liveDate;
    private String startTime;
    private String endTime;
    private List<String> hostNames;
    /**
     * An integer status kept as received. No status values are defined in this class.
     */
    private int status;
    private boolean isClick;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getHostNames() {
        return hostNames;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getIsClick() {
        return isClick;
    }

    /**
     * Marks a single row. Nothing here clears the flag on a previously chosen programme, so that
     * is left to the caller.
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * Row type 1 of the programme hour lists.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
