/*
 * One row of the label editing list; the row kind equals its type field.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * 编辑标签页的一项：type 0、1 为操作项，2 为用户
 */
public class EditLabelUser implements HomeMultiItemEntity, Serializable {

    private String id;
    private String name;
    private String icon;
    private int type;

    /**
     * Used for rows with no user behind them; id, name and icon stay null.
     */
    public EditLabelUser(int type) {
        this.type = type;
    }

    public EditLabelUser(String id, String name, String icon, int type) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // Returns the same value as getType, so the constructor argument alone picks the row kind.
        return type;
    }
}
