/*
 * Holds one page of ranking entries, each with an int rank and score plus name, volunteer_name and
 * title strings.
 */
package com.galmera.dailynews.volunteer.bean;

import java.util.List;

/**
 * A page of a ranking.
 */
public class VolunteerRank {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Stored as received, not worked out from score or list position, so the two may
             * disagree.
             */
            private int rank;
            private String name;
            /**
             * Unlike name, this field keeps an underscore, and its getter follows it as
             * getVolunteer_name.
             */
            private String volunteer_name;
            private String title;
            private int score;

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getVolunteer_name() {
                return volunteer_name;
            }

            public String getTitle() {
                return title;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
