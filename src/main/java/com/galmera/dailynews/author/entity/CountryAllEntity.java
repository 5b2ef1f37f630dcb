/*
 * Holds one page of a county account's post list. Data gives the total and the rows. Each row
 * carries the post's text, pictures, author, like and comment state, plus an itemType that picks
 * the row layout. itemType, likeNo and hasLiked are the only fields that can change after the rows
 * arrive.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * A page of all the posts of a county account.
 */
public class CountryAllEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The count across all pages, whereas rows holds just one page.
         */
        private int total;

        private List<Rows> rows;

        public int getTotal() {
            return total;
        }

        public List<Rows> getRows() {
            return rows;
        }
    }

    /**
     * One post. type "2" is an event; fileType "1" a post with pictures. itemType is the row type
     * the list shows it with, set on the device.
     */
    public static class Rows implements HomeMultiItemEntity {

        private String id;

        private String type;

        /**
         * A string code, compared as text and not as a number.
         */
        private String fileType;

        private String title;

        private String titlefilepath;//图片地址，逗号分隔

        private String userName;

        private String headImgUrl;

        private String createDate;

        private int likeNo;

        private int hasLiked;//1 已点赞

        private int commentNo;

        /**
         * The names of those who liked the post, kept separate from the likeNo count.
         */
        private List<String> likeNames;

        private List<commentsEntity> comments;

        private List<RelayUserList> relayUserList;

        /**
         * Stays 0 until setItemType is called.
         */
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Lets the list choose the layout per row after parsing, whatever the server sent.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getFileType() {
            return fileType;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlefilepath() {
            return titlefilepath;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getLikeNo() {
            return likeNo;
        }

        /**
         * Together with setHasLiked, lets a row's like count and like state change in place
         * without reloading the page.
         */
        public void setLikeNo(int likeNo) {
            this.likeNo = likeNo;
        }

        public int getHasLiked() {
            return hasLiked;
        }

        public void setHasLiked(int hasLiked) {
            this.hasLiked = hasLiked;
        }

        public int getCommentNo() {
            return commentNo;
        }

        public List<String> getLikeNames() {
            return likeNames;
        }

        public List<commentsEntity> getComments() {
            return comments;
        }

        public List<RelayUserList> getRelayUserList() {
            return relayUserList;
        }
    }
}
