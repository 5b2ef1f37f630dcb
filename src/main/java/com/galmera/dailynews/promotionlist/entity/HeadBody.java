/*
 * Holds three title and number pairs for total, month and week. All six values are strings,
 * including the numbers, and are stored as given with no parsing or checks. The six-argument
 * constructor is the only way to create one, and each value can be read or replaced later.
 */
package com.galmera.dailynews.promotionlist.entity;

public class HeadBody {

    private String totleTitle;
    private String totleNumber;
    private String mouthTitle;
    private String mouthNumber;
    private String weekTitle;
    private String weekNumber;

    /**
     * There is no no-argument constructor, so callers must supply all six values, in pairs: total
     * title and number, then month, then week.
     */
    public HeadBody(String totleTitle, String totleNumber, String mouthTitle, String mouthNumber, String weekTitle, String weekNumber) {
        this.totleTitle = totleTitle;
        this.totleNumber = totleNumber;
        this.mouthTitle = mouthTitle;
        this.mouthNumber = mouthNumber;
        this.weekTitle = weekTitle;
        this.weekNumber = weekNumber;
    }

    public String getTotleTitle() {
        return totleTitle;
    }

    public void setTotleTitle(String totleTitle) {
        this.totleTitle = totleTitle;
    }

    public String getTotleNumber() {
        return totleNumber;
    }

    public void setTotleNumber(String totleNumber) {
        this.totleNumber = totleNumber;
    }

    public String getMouthTitle() {
        return mouthTitle;
    }

    public void setMouthTitle(String mouthTitle) {
        this.mouthTitle = mouthTitle;
    }

    public String getMouthNumber() {
        return mouthNumber;
    }

    public void setMouthNumber(String mouthNumber) {
        this.mouthNumber = mouthNumber;
    }

    public String getWeekTitle() {
        return weekTitle;
    }

    public void setWeekTitle(String weekTitle) {
        this.weekTitle = weekTitle;
    }

    public String getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(String weekNumber) {
        this.weekNumber = weekNumber;
    }
}
