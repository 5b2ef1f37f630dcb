/*
 * Wraps a page of sign-ups for an event. The sign-up screen reads data.rows and gives each row the
 * row type it should be drawn with.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

import java.util.List;

/**
 * The sign-ups of a county event.
 */
public class BaoMingEntity {

    private BaomingData data;

    public BaomingData getData() {
        return data;
    }

    /**
     * The sign-up list as one row of the detail list; its item type is always 11.
     */
    public static class BaomingData implements NewDetailMultiItemEntity {

        private List<Rows> rows;

        private int fileType = 11;

        public List<Rows> getRows() {
            return rows;
        }

        @Override
        public int getItemType() {
            return fileType;
        }
    }

    /**
     * One person who signed up; fileType is the row type it is shown with (13 or 14).
     */
    public static class Rows implements NewDetailMultiItemEntity {

        private String userName;

        private String headImgUrl;

        /**
         * Stays 0 until setFileType is called. The sign-up screen sets 14 on every row it shows.
         */
        private int fileType;

        public String getUserName() {
            return userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        /**
         * The only setter here, so the row type is the one value the screen changes after parsing.
         */
        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        @Override
        public int getItemType() {
            return fileType;
        }
    }
}
