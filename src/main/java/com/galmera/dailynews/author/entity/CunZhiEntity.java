/*
 * Models a year's village chronicle as one home-list row of type 13. That row holds its entries as
 * nested Rows of type 18, so one multi-type adapter can hold both the container and its children.
 * Both types are fixed and read-only.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * The village chronicle (村志) of a year; shown as one row of type 13 holding its entries.
 */
public class CunZhiEntity implements HomeMultiItemEntity {

    /**
     * Stays null unless filled; an empty chronicle may show up as either null or an empty list.
     */
    private List<Rows> rows;

    /**
     * Fixed at 13, which is the container row.
     */
    private int itemType = 13;

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * One chronicle entry; its row type is always 18.
     */
    public static class Rows implements HomeMultiItemEntity {

        private String id;

        private String content;

        private String createDate;

        /**
         * Fixed at 18, which is distinct from the container's 13 so that entries get their own
         * layout.
         */
        private int itemType = 18;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
