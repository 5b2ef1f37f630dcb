/*
 * Lists the kinds of ranking, each with an int id, a name and a separate rankingName.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * The kinds of ranking.
 */
public class VolunteerRankTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Kept apart from name; nothing here links the two or falls back from one to the other.
         */
        private String rankingName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRankingName() {
            return rankingName;
        }
    }
}
