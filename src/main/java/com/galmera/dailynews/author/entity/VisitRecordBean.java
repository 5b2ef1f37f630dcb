/*
 * Models one page of visitors to a user's page. It holds the page count and the VisitRecord rows.
 * Each record identifies the visitor and carries a follow flag, which is the only value a caller
 * can change here, so a follow or unfollow can be reflected on the row.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * A page of the visitors of a user's page.
 */
public class VisitRecordBean {

    private int total;//总页数

    /**
     * Stays null unless filled; check it before iterating.
     */
    private List<VisitRecord> rows;

    public int getTotal() {
        return total;
    }

    public List<VisitRecord> getRows() {
        return rows;
    }

    /**
     * One visit: the visitor and whether the viewer follows them ("1").
     */
    public static class VisitRecord {

        private String id;

        private String visitUser;//访客id

        private String nickName;

        private String photo;

        private String identifyInfo;

        /**
         * A text flag where "1" means followed; compare it as a string.
         */
        private String follow;

        private String updateDate;

        public String getId() {
            return id;
        }

        public String getVisitUser() {
            return visitUser;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getIdentifyInfo() {
            return identifyInfo;
        }

        public String getFollow() {
            return follow;
        }

        /**
         * The only setter in the record, used to flip the follow state locally, for example from
         * "0" to "1".
         */
        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
