/*
 * Data holder for one ranking row, filled by Gson from the "list" array of the ranking response.
 * Gson matches fields to JSON keys by name, so a renamed field stops being filled. koMoney is text
 * and is displayed as sent, while rank is an int that stays 0 when its key is absent.
 */
package com.galmera.dailynews.baoliao;

public class RankEntity {
    private String koPerson;
    private String koPhone;
    private String koMoney;
    private String koUrl;
    private String userId;
    private int rank;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKoPerson() {
        return koPerson;
    }

    public void setKoPerson(String koPerson) {
        this.koPerson = koPerson;
    }

    public String getKoPhone() {
        return koPhone;
    }

    public void setKoPhone(String koPhone) {
        this.koPhone = koPhone;
    }

    public String getKoMoney() {
        return koMoney;
    }

    public void setKoMoney(String koMoney) {
        this.koMoney = koMoney;
    }

    public String getKoUrl() {
        return koUrl;
    }

    public void setKoUrl(String koUrl) {
        this.koUrl = koUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
