/*
 * Holds the reply for one wish: a code and, under data, the wish's text, contact fields, status
 * and comments. The comments reuse WishBridgeList.CommentList, so the list and the detail share
 * one comment type.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The detail reply of one wish: code 200 means success.
 */
public class WishBridgeDetail {
    /**
     * The detail reply uses 200 for success while WishBridgeList uses 0, so each check must
     * compare against the constant of its own class.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String describes;
        private String address;
        private String imgUrl;
        private String videoUrl;
        private String linkman;
        /**
         * score and status are strings here, so comparing them is a text comparison.
         */
        private String score;
        private String status;
        private String telephone;
        private List<WishBridgeList.CommentList> commentList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescribes() {
            return describes;
        }

        public String getAddress() {
            return address;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }

        public String getTelephone() {
            return telephone;
        }

        public List<WishBridgeList.CommentList> getCommentList() {
            return commentList;
        }
    }
}
