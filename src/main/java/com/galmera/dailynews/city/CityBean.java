/*
 * Plain holder filled by deserialization. Most values, counts and times included, are kept as
 * Strings exactly as sent. The two int switch flags have opposite meanings, per their comments: 0
 * blocks for isAreaShow, while 1 blocks for isGrade. province, region and paramJson have only
 * getters, so they keep their parsed values. getItemType returns whatever setItemType last stored.
 */
package com.galmera.dailynews.city;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * A city of the city list ("city_list"), as the server sends it and as the city page shows it.
 * itemType, remarks and pinyin are set by the page (row layout, section title, index letter).
 */
public class CityBean implements HomeMultiItemEntity {
    private String name;
    private String cityName;
    private String appName;
    private String code;
    private String centerId;
    private String areaId;
    private String province;
    private String region;
    private String img;//城市图标
    /**
     * One string holds every welcome image, so "a.jpg;b.jpg" means two images and splitting is
     * left to the reader.
     */
    private String wimg;//欢迎图，多张以;分隔
    private String welcome;
    private String personNum;//用户数
    /**
     * An int that was never filled reads 0, which here means not switchable.
     */
    private int isAreaShow;//0：不可切换
    /**
     * An unset isGrade also reads 0, but here 0 means switchable, so the two flags cannot be
     * tested the same way.
     */
    private int isGrade;//1：不可切换
    private String paramJson;
    /**
     * Because the format has fixed-width fields from largest to smallest unit, comparing these
     * strings alphabetically gives the same order as comparing the times.
     */
    private String date;//加入历史的时间 yyyy-MM-dd HH:mm:ss
    /**
     * remarks is a section title and pinyin an index letter, both set by the page after parsing,
     * so both are null on a freshly parsed city.
     */
    private String remarks;
    private String pinyin;
    /**
     * Defaults to 0 until the page calls setItemType; the list's row layout follows this value.
     */
    private int itemType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWimg() {
        return wimg;
    }

    public void setWimg(String wimg) {
        this.wimg = wimg;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public int getIsAreaShow() {
        return isAreaShow;
    }

    public void setIsAreaShow(int isAreaShow) {
        this.isAreaShow = isAreaShow;
    }

    public int getIsGrade() {
        return isGrade;
    }

    public void setIsGrade(int isGrade) {
        this.isGrade = isGrade;
    }

    public String getParamJson() {
        return paramJson;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
