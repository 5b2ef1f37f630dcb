/*
 * Holds a parsed invite-ranking response: a status code and one RankBean each for the all-time,
 * monthly and weekly rankings.
 */
package com.galmera.dailynews.promotionlist.entity;

/**
 * The user's invite ranking: total, this month and this week.
 */
public class InviteEntity {
    /**
     * Has no setter, so a reflective JSON parser fills it and the name must match the response
     * key; a missing key leaves it 0.
     */
    private int status;
    private InviteBody data;

    public int getStatus() {
        return status;
    }

    public InviteBody getData() {
        return data;
    }

    public static class InviteBody {
        /**
         * Each of the three can be null when the response omits it, so callers should check before
         * reading rank fields.
         */
        private RankBean total;
        private RankBean month;
        private RankBean week;

        public RankBean getTotal() {
            return total;
        }

        public RankBean getMonth() {
            return month;
        }

        public RankBean getWeek() {
            return week;
        }
    }

    /**
     * Rank, number of invited users and the distance to the one above.
     */
    public static class RankBean {
        private int rank;
        private int num;
        private int diffNum;

        public int getRank() {
            return rank;
        }

        public int getNum() {
            return num;
        }

        public int getDiffNum() {
            return diffNum;
        }
    }
}
