/*
 * Data for one row of the viewpoint list: getItemType tells a multi-type list which layout to use,
 * and the remaining fields fill a comment row. Only item type, name, agree count and agree flag
 * have setters, so a title row can be built in code and a comment row's agree count and flag can
 * be changed in place.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * One viewpoint comment, or a section title row (itemType 1) that carries only its name.
 */
public class ViewpointBean implements HomeMultiItemEntity {
    private int itemType;
    private String id;
    private String name;
    private String headUrl;
    private String content;
    /**
     * Kept as text, so a count changed in place must be turned back into a String before it is
     * passed to setAgreeNumber.
     */
    private String agreeNumber;
    private String createDate;
    /**
     * An int flag rather than a boolean; getIsAgree and setIsAgree pass it through unchanged.
     */
    private int isAgree;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getContent() {
        return content;
    }

    public String getAgreeNumber() {
        return agreeNumber;
    }

    public void setAgreeNumber(String agreeNumber) {
        this.agreeNumber = agreeNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }
}
