/*
 * One invite record row with its date, the invited user's name and the invite kind, all kept as
 * raw text.
 */
package com.galmera.dailynews.promotionlist.entity;

/**
 * One invite record: when, whom, and the kind of invite (a number as text).
 */
public class RowsEntity {
    private String createDate;
    private String sharedUserName;
    private String type;

    public String getCreateDate() {
        return createDate;
    }

    public String getSharedUserName() {
        return sharedUserName;
    }

    public String getType() {
        return type;
    }
}
