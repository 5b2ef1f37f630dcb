/*
 * Holds a status code and the list of a team's activities, each carrying only a content
 * description.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The activities of a team: status 200 means success.
 */
public class TeamActivity {
    private int status;
    /**
     * A bare list directly under data, not wrapped in a page object as in TeamActivityList.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String contentDescription;

        public String getContentDescription() {
            return contentDescription;
        }
    }
}
