package com.galmera.dailynews.entity;

import java.io.Serializable;

public class showLimitBean implements Serializable {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        private String publishMinute;
        private String commentNumber;
        private String likeNumber;
        private String qaNumber;

        public String getPublishMinute() {
            return publishMinute;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public String getLikeNumber() {
            return likeNumber;
        }

        public String getQaNumber() {
            return qaNumber;
        }
    }
}
