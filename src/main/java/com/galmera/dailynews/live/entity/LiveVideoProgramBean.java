/*
 * A serializable, read-only entry of a live video's programme hour list. Its fixed row type 0 sets
 * it apart from LiveProgranBean rows, which are type 1, so both kinds can share one multi-type
 * adapter.
 */
package com.galmera.dailynews.live.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * One programme in a live video's hour list; play marks the one on air.
 */
public class LiveVideoProgramBean implements HomeMultiItemEntity, Serializable {
    private String date;
    private String startTimeStr;
    private String title;
    private boolean play;

    public String getDate() {
        return date;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlay() {
        return play;
    }

    /**
     * Row type 0 of the programme hour lists.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
