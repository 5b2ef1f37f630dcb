/*
 * Response carrying four int limits under data, with status alongside. A limit the response omits
 * reads as 0, which callers cannot tell apart from a real zero.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;

public class showLimitBean implements Serializable {
    /**
     * Null when the response has no data, so callers must check it before reading the limits.
     */
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        private int publishMinute;
        private int commentNumber;
        private int likeNumber;
        private int qaNumber;

        public int getPublishMinute() {
            return publishMinute;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getQaNumber() {
            return qaNumber;
        }
    }
}
