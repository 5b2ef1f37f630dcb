/*
 * Holds one page of accepted tasks as read from a response. list carries the page's tasks and
 * total the count across all pages, so a caller can compare the rows it holds with total to tell
 * when paging ends. The fields have getters only, so their values come from whatever parses the
 * response into this class.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of the tasks the user took.
 */
public class AcceptTaskBean {
    /**
     * Has no initializer, so it stays null, not empty, when the parsed response lacks it.
     */
    private List<TaskBean> list;
    private int total;

    public List<TaskBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One task. type: 1 wish, 2 order, 3 help request, 4 volunteer activity.
     */
    public static class TaskBean {
        private String activityId;
        private String activityName;
        private String name;
        private String address;
        private String addressDetail;
        private String createDate;
        private String status;
        /**
         * Kept as a string although its values are the numbers 1 to 4 listed above, so it must be
         * compared as text, for example "1".
         */
        private String type;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
