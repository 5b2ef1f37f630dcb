/*
 * Holds one text, a role id and an item type, all fixed at construction; getItemType hands back
 * the type it was built with, and Serializable lets instances be passed in a Bundle or Intent.
 */
package com.galmera.dailynews.view;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import java.io.Serializable;

public class StringText implements HomeMultiItemEntity, Serializable {
    private String info;
    private int roleId;
    private int itemType;

    public StringText(int roleId, String info, int itemType) {
        this.roleId = roleId;
        this.info = info;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getInfo() {
        return info;
    }

    public int getRoleId() {
        return roleId;
    }
}
