/*
 * Models a page of comments for a detail screen and the items of its multi-type list. The outer
 * object carries a status and a record count around Data, whose rows are Rows comments. Each Rows
 * can point to its parentComment and hold a replyCommentList, so a comment and its replies form a
 * tree of one type. NoCommet is a separate list item holding two int counters. Both item classes
 * report their kind through getItemType.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class NewComents implements Serializable {
    private int status;
    private Data data;
    /**
     * records exists both here and inside Data. The two are separate fields, and nothing keeps
     * them equal.
     */
    private int records;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public int getRecords() {
        return records;
    }

    public static class Rows implements NewDetailMultiItemEntity, Serializable {
        private int like;
        private String id;
        private String userName;
        /**
         * Same type as this class, so one Rows reaches others through parentComment and
         * replyCommentList. Serialization writes everything reachable this way.
         */
        private Rows parentComment;
        private String commentContent;
        private String userIdentifyInfo;
        private String titleFilePath;
        private String commentDate;
        /**
         * isAgreeByme and agreeWithCount each have a setter, so both can be updated in place. They
         * are independent, and changing one does not change the other.
         */
        private int isAgreeByme;
        private int agreeWithCount;
        private String topParentId;
        /**
         * A stored number, not derived from the size of replyCommentList, so the two can differ,
         * and the list can be null.
         */
        private int replyCount;
        private List<Rows> replyCommentList;
        private String userPortrait;
        private String userId;
        private String coreContentId;
        private String commentUserId;

        /**
         * Starts as COMMENT and has no setter, so within this class every Rows reports COMMENT.
         */
        private int itemType = COMMENT;

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Rows getParentComment() {
            return parentComment;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getUserIdentifyInfo() {
            return userIdentifyInfo;
        }

        public void setUserIdentifyInfo(String userIdentifyInfo) {
            this.userIdentifyInfo = userIdentifyInfo;
        }

        public String getTitleFilePath() {
            return titleFilePath;
        }

        public void setTitleFilePath(String titleFilePath) {
            this.titleFilePath = titleFilePath;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public int getIsAgreeByme() {
            return isAgreeByme;
        }

        public void setIsAgreeByme(int isAgreeByme) {
            this.isAgreeByme = isAgreeByme;
        }

        public int getAgreeWithCount() {
            return agreeWithCount;
        }

        public void setAgreeWithCount(int agreeWithCount) {
            this.agreeWithCount = agreeWithCount;
        }

        public String getTopParentId() {
            return topParentId;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public List<Rows> getReplyCommentList() {
            return replyCommentList;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public void setUserPortrait(String userPortrait) {
            this.userPortrait = userPortrait;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCoreContentId() {
            return coreContentId;
        }

        public String getCommentUserId() {
            return commentUserId;
        }
    }

    public static class NoCommet implements NewDetailMultiItemEntity, Serializable {
        /**
         * pinlun and zan are ints that default to 0, each with its own setter.
         */
        private int pinlun;
        private int zan;

        @Override
        public int getItemType() {
            // Always NO_COMMENT, independent of the two counters.
            return NO_COMMENT;
        }

        public int getPinlun() {
            return pinlun;
        }

        public void setPinlun(int pinlun) {
            this.pinlun = pinlun;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }
    }

    /**
     * page, total and records arrive alongside rows, but nothing here checks them against
     * rows.size(), and getRows can return null.
     */
    public static class Data implements Serializable {
        private int records;
        private int page;
        private List<Rows> rows;
        private int total;

        public int getRecords() {
            return records;
        }

        public int getPage() {
            return page;
        }

        public List<Rows> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }
    }
}
