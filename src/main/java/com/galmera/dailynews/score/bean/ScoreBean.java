/*
 * Nested holder: data wraps the detail rows in follows together with a total count, all filled
 * from the response and read through getters.
 */
package com.galmera.dailynews.score.bean;

import java.util.List;

/**
 * A page of the user's points details.
 */
public class ScoreBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ScoreDetailedBean> follows;
        private int total;

        public List<ScoreDetailedBean> getFollows() {
            return follows;
        }

        public int getTotal() {
            return total;
        }
    }
}
