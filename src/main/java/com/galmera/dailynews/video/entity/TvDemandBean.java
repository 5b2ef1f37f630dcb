/*
 * Row model for an on-demand programme whose item type is always the fixed ITEM_TV_DEMAND
 * constant, unlike the entities that take their type from a settable field.
 */
package com.galmera.dailynews.video.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * A programme of the on-demand theatre shown at the head of a TV list.
 */
public class TvDemandBean implements HomeMultiItemEntity, Serializable {
    private String id;
    private String title;
    private String logUrl;

    @Override
    public int getItemType() {
        return ITEM_TV_DEMAND;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogUrl() {
        return logUrl;
    }
}
