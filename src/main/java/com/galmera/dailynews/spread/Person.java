/*
 * Phone-book contact held in both the phone-book list reply and the search reply. It stores a
 * name, its pinyin, a mobile number, an avatar URL and a check flag; every field starts as null,
 * false or 0.
 */
package com.galmera.dailynews.spread;

import java.io.Serializable;

/**
 * 电话簿里的联系人
 */
public class Person implements Serializable {

    private String id;
    private String name;
    private String pinyin;
    private String mobile;
    private String url;
    private String telNum;
    private int totalNum;
    private boolean check;

    public String getId() {
        return id;
    }

    /**
     * Most fields have setters so a Person can also be built in code; telNum has only a getter,
     * and check only a setter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTelNum() {
        return telNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
