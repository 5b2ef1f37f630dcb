/*
 * Home list item holding two lists of the package-level ServiceEntity.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class ServiceBean implements HomeMultiItemEntity, Serializable {
    private List<ServiceEntity> mServiceNearList;
    private List<ServiceEntity> mServiceHostList;

    @Override
    public int getItemType() {
        // Always ITEM_0, so an instance fills one view type whatever its lists hold.
        return ITEM_0;
    }

    public List<ServiceEntity> getmServiceNearList() {
        return mServiceNearList;
    }

    public List<ServiceEntity> getmServiceHostList() {
        return mServiceHostList;
    }
}
