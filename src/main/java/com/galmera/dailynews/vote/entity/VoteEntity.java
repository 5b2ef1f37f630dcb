/*
 * Maps one vote record from JSON by field name; the fields are read only through the getters and
 * are never set in code.
 */
package com.galmera.dailynews.vote.entity;

/**
 * One vote: its title, click and vote counts, period and status text (e.g. "已结束").
 */
public class VoteEntity {
    private String id;
    private String title;
    /**
     * clickCount and personCount stay 0 when the JSON lacks them.
     */
    private int clickCount;
    private int personCount;
    private String startDate;
    private String endDate;
    private String strStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getPersonCount() {
        return personCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStrStatus() {
        return strStatus;
    }
}
