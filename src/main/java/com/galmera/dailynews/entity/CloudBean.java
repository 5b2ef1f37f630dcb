/*
 * Home-list item whose row type is fixed. getItemType always returns ITEM_CLOUD from
 * HomeMultiItemEntity, whatever the data holds, so every CloudBean is drawn with the same view
 * kind.
 */
package com.galmera.dailynews.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class CloudBean implements HomeMultiItemEntity, Serializable {
    private String title;
    /**
     * heatTotal and publishTime are strings, so any number or date handling happens outside this
     * class.
     */
    private String heatTotal;
    private String publishTime;
    private String areaId;
    private String detailUrl;
    /**
     * Carried alongside detailUrl; nothing here checks that the two refer to the same item.
     */
    private String contentId;

    @Override
    public int getItemType() {
        return ITEM_CLOUD;
    }

    public String getTitle() {
        return title;
    }

    public String getHeatTotal() {
        return heatTotal;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getContentId() {
        return contentId;
    }
}
