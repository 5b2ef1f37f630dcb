/*
 * Read-only row with four private fields and getters; the credit total arrives as a String, while
 * the ranking place is an int.
 */
package com.galmera.dailynews.score.bean;

/**
 * A row of the points ranking; accountLevel is the place in the ranking.
 */
public class ScoreRankingBean {
    private String accountName;
    private String totalCredit;
    private int accountLevel;
    private String cloudId;

    public String getAccountName() {
        return accountName;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public int getAccountLevel() {
        return accountLevel;
    }

    public String getCloudId() {
        return cloudId;
    }
}
