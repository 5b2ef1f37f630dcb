/*
 * Holds one points-history entry as text fields read through getters; getItemType hands the list
 * adapter the row layout id, which nothing here sets, so it stays 0 unless the filling code
 * supplies it.
 */
package com.galmera.dailynews.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One points entry of the points detail list.
 */
public class IntegralDetailedBean implements MultiItemEntity {
    private String remarks;
    private String typeName;
    private String count;
    private String createTime;
    private int itemType;

    public String getRemarks() {
        return remarks;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
