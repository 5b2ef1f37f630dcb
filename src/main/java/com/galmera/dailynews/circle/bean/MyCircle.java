/*
 * Puts the joined circles into the home multi-type list as one row. The outer object always
 * reports ITEM_CIRCLE_HEADER, and data holds the circles drawn inside that row. Each DataBean is
 * itself a HomeMultiItemEntity, so the inner list can mix circle cells with the entry cell.
 * addMyCircle is a plain flag with a getter and setter; nothing in this class reads it.
 */
package com.galmera.dailynews.circle.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我加入的圈子；整体作为列表里的圈子头部一项
 */
public class MyCircle implements HomeMultiItemEntity, Serializable {

    private List<DataBean> data;
    private boolean addMyCircle;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isAddMyCircle() {
        return addMyCircle;
    }

    public void setAddMyCircle(boolean addMyCircle) {
        this.addMyCircle = addMyCircle;
    }

    @Override
    public int getItemType() {
        return ITEM_CIRCLE_HEADER;
    }

    /**
     * 一个圈子；itemType 默认为圈子头部里的圈子，0 为“发现圈子”入口
     */
    public static class DataBean implements HomeMultiItemEntity, Serializable {
        /**
         * The field initializer gives every new DataBean the circle-cell type, and setItemType is
         * the only way to change it. getItemType returns this field, so the inner adapter picks
         * its layout from it.
         */
        private int itemType = ITEM_CIRCLE_HEADER;
        private String id;
        private String name;
        private String logo;
        private String mainName;
        /**
         * The member count is a String as sent, so callers parse it before doing arithmetic.
         */
        private String userCount;
        private String noticeContext;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        public String getNoticeContext() {
            return noticeContext;
        }

        public void setNoticeContext(String noticeContext) {
            this.noticeContext = noticeContext;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Calling this with 0 turns the bean into the entry cell. Its name, logo and other fields
         * are then whatever the caller set, possibly null.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
