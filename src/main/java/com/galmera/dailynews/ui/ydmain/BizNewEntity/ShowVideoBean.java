package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class ShowVideoBean implements HomeMultiItemEntity, Serializable {
    private String title;
    private String videoCover;
    private int itemType;

    public String getTitle() {
        return title;
    }

    public String getVideoCover() {
        return videoCover;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
