/*
 * Home list item with one list of ServiceEntity and an item type chosen by the caller.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class ServiceEntityList implements HomeMultiItemEntity, Serializable {
    private List<ServiceEntity> mServiceNearList;
    private int itemType;

    public List<ServiceEntity> getmServiceNearList() {
        return mServiceNearList;
    }

    @Override
    public int getItemType() {
        // Returns 0 until setItemType is called.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
