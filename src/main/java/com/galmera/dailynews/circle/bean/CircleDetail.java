/*
 * Holds the circle detail answer after deserialization, with the whole payload under data. Every
 * value, counts and flags included, is kept as a String, so callers parse numbers themselves. Only
 * ifJoin and isPromotion have setters, so they are the only values that can change on a parsed
 * object; the rest stay as received.
 */
package com.galmera.dailynews.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子详情
 */
public class CircleDetail implements Serializable {

    /**
     * No setter exists, so only deserialization fills this; it stays null if nothing does.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String logo;
        private String mainName;
        private String noticeContext;
        private String remarks;
        private String createDate;
        private String updateDate;
        /**
         * Counts are strings such as "12"; Integer.parseInt throws on an empty or non-numeric
         * value, so callers must guard the parse.
         */
        private String essenceCount;
        private String userCount;
        private String ifJoin;
        private String isPromotion;
        private List<String> userLogos;
        private UserCommentBean userComment;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMainName() {
            return mainName;
        }

        public String getNoticeContext() {
            return noticeContext;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getEssenceCount() {
            return essenceCount;
        }

        public String getUserCount() {
            return userCount;
        }

        public String getIfJoin() {
            return ifJoin;
        }

        public void setIfJoin(String ifJoin) {
            this.ifJoin = ifJoin;
        }

        public String getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(String isPromotion) {
            this.isPromotion = isPromotion;
        }

        public List<String> getUserLogos() {
            return userLogos;
        }

        public UserCommentBean getUserComment() {
            return userComment;
        }

        /**
         * Carries only an id; getUserComment returns null if no such object was filled in.
         */
        public static class UserCommentBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
