/*
 * Holds Rows items shown together as one home list entry with fixed item type 17. The list starts
 * empty and is filled through the reference getList returns.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FourPlaceRow implements HomeMultiItemEntity {
    private String tabName;
    private String tabId;
    private int fileType = 17;
    private List<Rows> list = new ArrayList<>();

    public List<Rows> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return fileType;
    }
}
