/*
 * Holds a list of Rows, a style type string and an item type for a multi-item home list. Only the
 * item type can be changed after the object is built.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CzNewsBean implements HomeMultiItemEntity, Serializable {
    private List<Rows> contents;
    private String styleType;
    private int itemType;

    public List<Rows> getContents() {
        return contents;
    }

    public String getStyleType() {
        return styleType;
    }

    /**
     * Returns whatever setItemType stored, or zero if it was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
