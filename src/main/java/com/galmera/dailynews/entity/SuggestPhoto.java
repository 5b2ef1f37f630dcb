/*
 * Entry for a multi-type list through MultiItemEntity. itemType has no setter and no constructor,
 * so it stays 0 unless deserialization sets it.
 */
package com.galmera.dailynews.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class SuggestPhoto implements MultiItemEntity, Serializable {
    private int itemType;
    /**
     * Separate from itemType and settable, so changing it never changes which view kind the list
     * picks.
     */
    private int type;
    private String headImgUrl;

    public int getItemType() {
        return itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
