/*
 * Mirrors the nested shape of a programme-list page: data holds rows, and each row is one
 * programme with its logo, replay address, air date, time slot and sort value. There are only
 * getters, so every value comes from deserialization.
 */
package com.galmera.dailynews.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a traffic radio channel's programme list.
 */
public class TrafficMenuBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null if the page carried no rows; no empty list is put in its place.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String id;
            private String title;
            private String content;
            private String logUrl;
            private String backUrl;
            private String liveDate;
            private String startTime;
            private String endTime;
            /**
             * Kept as received; nothing here sorts rows by it, so they stay in the order the list
             * arrived.
             */
            private int sortNum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLogUrl() {
                return logUrl;
            }

            public String getBackUrl() {
                return backUrl;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getSortNum() {
                return sortNum;
            }
        }
    }
}
