/*
 * Holds the detail of one county post. status sits beside data at the top level. Data carries the
 * post's text, author, dates, place, likes, pictures and comments. userName is the only field that
 * can be changed after the detail arrives.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * The detail of a county post (news or event) with its pictures and comments.
 */
public class CountryNewsDetail {

    private int status;

    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The post's id, as a string.
         */
        private String id;

        private String title;

        private String content;

        /**
         * The publisher's id, kept apart from the shown userName and headImgUrl.
         */
        private String publishUserId;

        private String userName;

        private String headImgUrl;

        private String createDate;

        private String eventDate;//活动时间

        private String address;//活动地点

        private int likeNo;

        private int hasLiked;//1 已点赞

        /**
         * The pictures as a list, unlike the comma-separated titlefilepath of a list row.
         */
        private List<String> titlefilepathJson;

        /**
         * Uses the same comment type as the list rows.
         */
        private List<commentsEntity> comments;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishUserId() {
            return publishUserId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The only setter in the detail, so the shown author name can be replaced in place.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getAddress() {
            return address;
        }

        public int getLikeNo() {
            return likeNo;
        }

        public int getHasLiked() {
            return hasLiked;
        }

        public List<String> getTitlefilepathJson() {
            return titlefilepathJson;
        }

        public List<commentsEntity> getComments() {
            return comments;
        }
    }

    /**
     * The social state (likes, follows) of the post.
     */
    public static class NewSocial {
    }
}
