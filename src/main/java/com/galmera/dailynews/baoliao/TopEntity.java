/*
 * Holds one ranking entry as plain get/set fields (a rank number, a user id and the ko person,
 * phone, money and url strings) for a home list that mixes item types through HomeMultiItemEntity.
 */
package com.galmera.dailynews.baoliao;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * 排名
 */


public class TopEntity implements HomeMultiItemEntity {
    private int rank;
    private String userId;
    private String koPerson;
    private String koPhone;
    private String koMoney;
    private String koUrl;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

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

    @Override
    public int getItemType() {
        return 23;
    }
}
