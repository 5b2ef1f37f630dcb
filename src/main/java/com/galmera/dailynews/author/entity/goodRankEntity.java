/*
 * Wraps the praise ranking response. The wrapper's Data holds the top list and the viewer's own
 * total and rank. Each goodRank entry holds a name, an avatar and a praise count.
 */
package com.galmera.dailynews.author.entity;

import java.util.List;

/**
 * The praise ranking of a county account: the top people and the viewer's own count and rank.
 */
public class goodRankEntity {

    /**
     * Null when absent, so callers must check it before reading the ranking.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<goodRank> rankList;

        /**
         * myTotal and myRank are primitives, so missing values read as 0 rather than null.
         */
        private int myTotal;

        private int myRank;

        public List<goodRank> getRankList() {
            return rankList;
        }

        public int getMyTotal() {
            return myTotal;
        }

        public int getMyRank() {
            return myRank;
        }
    }

    /**
     * One person of the ranking and how many times they were praised.
     */
    public static class goodRank {

        private String name;

        private String headImgUrl;

        /**
         * The number of praises, kept as an int.
         */
        private int total;

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getTotal() {
            return total;
        }
    }
}
