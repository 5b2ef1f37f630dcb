/*
 * Wraps a status and one page of membership requests; the page carries an isLastPage flag and a
 * row list. Each row keeps a type marker and join and exit check statuses, all with setters, so a
 * screen can update a row in place after a decision without reloading the page.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The join and exit requests of a team: status 200 means success.
 */
public class MemberNew {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false when never assigned, so an absent flag reads as more pages remaining.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One request. type is set by the list: "0" for the recent block, "1" for the history block;
         * a decision taken on a row sets it to "1".
         */
        public static class ListBean {
            private int id;
            private String name;
            private String head;
            /**
             * type is a String, so comparisons against "0" and "1" must use equals, not ==.
             */
            private String type;
            /**
             * Both check statuses are strings with setters, which lets the row record a decision
             * locally.
             */
            private String joinCheckStatus;
            private String exitCheckStatus;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getJoinCheckStatus() {
                return joinCheckStatus;
            }

            public void setJoinCheckStatus(String joinCheckStatus) {
                this.joinCheckStatus = joinCheckStatus;
            }

            public String getExitCheckStatus() {
                return exitCheckStatus;
            }

            public void setExitCheckStatus(String exitCheckStatus) {
                this.exitCheckStatus = exitCheckStatus;
            }
        }
    }
}
