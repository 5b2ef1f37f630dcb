/*
 * Holds a task row with an id, title, image and an int recruit state. Unlike the fixed-type rows
 * in this package, its item type is whatever setItemType last stored, 0 until set.
 */
package com.galmera.dailynews.volunteer.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One task row of the practice main page; the page sets the row type.
 */
public class PracticeMainBean implements HomeMultiItemEntity {
    private String id;
    private String title;
    private String imgUrl;
    private int recruitState;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRecruitState() {
        return recruitState;
    }

    /**
     * Set this before a list asks getItemType, which simply returns the stored value.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
