/*
 * A home list item that is fully settable: the SmallServiceEntity, mannerId, image, name and item
 * type are all written by the caller.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class NewsPracticeBean implements HomeMultiItemEntity, Serializable {
    private SmallServiceEntity smallServiceEntity;
    private String mannerId;
    private String imgUrl;
    private String name;
    /**
     * getItemType returns 0 unless setItemType was called first, so the caller must set it before
     * the item is used as a list entry.
     */
    private int itemType;

    public SmallServiceEntity getSmallServiceEntity() {
        return smallServiceEntity;
    }

    public void setSmallServiceEntity(SmallServiceEntity smallServiceEntity) {
        this.smallServiceEntity = smallServiceEntity;
    }

    public String getMannerId() {
        return mannerId;
    }

    public void setMannerId(String mannerId) {
        this.mannerId = mannerId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
