/*
 * Value object for one day's steps, the points earned for them, and a display rank. Only rank is
 * writable; everything else is read-only here.
 */
package com.galmera.dailynews.sport;

import java.io.Serializable;

/**
 * One user's steps of a day (friends' step list and a user's step history). It goes to the
 * history screen as a Serializable extra; the natural order puts more steps first, so the
 * sorted list gives the rank (set by the list screen).
 */
public class SportBean implements Serializable, Comparable<SportBean> {
    private String userId;
    private String nickName;
    private String photo;
    private int steps;
    private int score;//当天步数所得积分
    private String createDate;
    /**
     * Nothing here computes it; it stays 0 until setRank is called.
     */
    private int rank;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSteps() {
        return steps;
    }

    public int getScore() {
        return score;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int compareTo(SportBean o) {
        return Integer.compare(o.steps, steps);
    }
}
