/*
 * Holds a list of volunteer rows, each with a display name, a header image string and a service
 * time, and every getter returns the stored value unchanged.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The volunteers who joined an activity.
 */
public class ActivityUser {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nikeName;
        private String header;
        /**
         * serviceTime is a primitive int, so a row that never had it assigned reads as zero time.
         */
        private int serviceTime;

        public String getNikeName() {
            return nikeName;
        }

        public String getHeader() {
            return header;
        }

        public int getServiceTime() {
            return serviceTime;
        }
    }
}
