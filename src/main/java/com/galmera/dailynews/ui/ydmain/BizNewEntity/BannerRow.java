/*
 * Holds Rows items shown together as one home list entry. It reports item type 13 unless
 * setFileType changes it, and its list starts empty and is filled through the reference getList
 * returns.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerRow implements HomeMultiItemEntity {

    private List<Rows> list = new ArrayList<>();
    private String tabName;
    private String tabId;
    private int fileType = 13;

    public List<Rows> getList() {
        return list;
    }

    /**
     * Changes the value getItemType returns, so the same holder can be drawn as another row kind.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public int getItemType() {
        return fileType;
    }


    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


}
