/*
 * Groups Rows items into one home list entry of fixed item type 18. The list starts empty, and
 * callers add to the reference getList returns.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVideoRow implements HomeMultiItemEntity {
    private List<Rows> list = new ArrayList<>();
    private int fileType = 18;

    public List<Rows> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return fileType;
    }

}
