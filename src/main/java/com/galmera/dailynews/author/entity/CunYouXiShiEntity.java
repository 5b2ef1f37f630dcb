/*
 * Wraps a page of village happy events. The outer class is not a list row itself; only its Rows
 * are, each with fixed type 30. The like count and the liked flag are the only values a caller can
 * change, so a like can be shown on a row in place while every other field stays as received.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

/**
 * The happy events (村有喜事) of a village.
 */
public class CunYouXiShiEntity {

    /**
     * Stays null unless filled, so check it before iterating.
     */
    private List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * One event; its row type is always 30.
     */
    public static class Rows implements HomeMultiItemEntity {

        private String id;

        private String title;

        private String content;

        private String headImgUrl;

        private String createUserPhoto;

        private String eventDate;

        private String address;

        /**
         * The comment count is text while the like count is an int, so only likeNo can be used
         * directly in arithmetic.
         */
        private String commentNo;

        private int likeNo;

        /**
         * Any value other than 1 counts as not liked.
         */
        private int hasLiked;//1 已点赞

        private List<String> likeNames;

        /**
         * Uses the same comment type as the news detail list.
         */
        private List<commentsEntity> comments;

        /**
         * Fixed at 30 because there is no setter.
         */
        private int itemType = 30;

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getCreateUserPhoto() {
            return createUserPhoto;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getAddress() {
            return address;
        }

        public String getCommentNo() {
            return commentNo;
        }

        public int getLikeNo() {
            return likeNo;
        }

        /**
         * Nothing here keeps likeNo, hasLiked and likeNames consistent with each other. A caller
         * that toggles a like must update the count and the flag together, for example moving 4 to
         * 5 and 0 to 1.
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

        public List<String> getLikeNames() {
            return likeNames;
        }

        public List<commentsEntity> getComments() {
            return comments;
        }
    }
}
