/*
 * Holds a special group and its banner pages as read-only data. Only fileType can be set from
 * code, and it is returned as the row's item type through HomeMultiItemEntity.
 */
package com.galmera.dailynews.special;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A group of specials of a column, shown in the news list as one banner row. Its list item type
 * is fileType.
 */
public class SpecialGroupBean implements HomeMultiItemEntity {
    private String greoupName;
    private String remarks;
    private List<GroupListBean> specialHashList;
    private int fileType;

    public String getGreoupName() {
        return greoupName;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<GroupListBean> getSpecialHashList() {
        return specialHashList;
    }

    /**
     * Must be set before the bean is shown, since nothing else here assigns it; until then
     * getItemType returns the default 0.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public int getItemType() {
        return fileType;
    }

    /**
     * One special of the group: a banner page.
     */
    public static class GroupListBean {
        private String id;
        private String contentTitle;
        private String titleFilePath;

        public String getId() {
            return id;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }
    }
}
