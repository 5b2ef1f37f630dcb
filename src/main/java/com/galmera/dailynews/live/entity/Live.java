/*
 * Holds one live channel record as a plain bean. Every field is private and has a setter that
 * stores its argument and a getter that returns it unchanged, with no validation or derived
 * values. Unset fields keep Java defaults: null for strings, false for isNewRecord and zero for
 * the three numeric counters.
 */
package com.galmera.dailynews.live.entity;

public class Live {

    /**
     * Identifier of the record; nothing here enforces that it is unique or non-null.
     */
    private String id;
    /**
     * 是否是新纪录
     */
    private boolean isNewRecord;
    private String remarks;
    /**
     * Both timestamps, like liveDate below, are kept as raw strings. Nothing in this class parses
     * or checks their format, so whoever writes them and whoever reads them must agree on it.
     */
    private String createDate;	// 创建时间
    private String updateDate;	// 更新日期
    private String title;	// 頻道名
    private String liveUnitType;	// 直播單位類型
    private String liveUnit;	// 直播單位
    private String coverUrl;	// 封面图片
    /**
     * The three playback addresses and the push address are independent strings. Setting one never
     * fills or checks the others, so a record may carry any subset of them.
     */
    private String m3u8Url;	// 頻道m3u8流地址
    private String flvUrl;	// 頻道flv流地址
    private String rtmpUrl;	// 頻道rtmp流地址
    private String pushUrl;	// 頻道推流地址
    private String roomId;	//直播间ID
    /**
     * 简介
     */
    private String briefIntroduction;
    /**
     * 直播日期
     */
    private String liveDate;
    /**
     * 直播次
     */
    private int liveFrequency;
    /**
     * 是否是在线状态
     */
    private String isLive;
    /**
     * 点赞数
     */
    private long thumbsUpNumber;
    /**
     * 浏览人数
     */
    private int viewingNumber;



    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    /**
     * The getter is named getIsNewRecord rather than isNewRecord, so JavaBeans-style tools that
     * derive property names from accessors see a property called isNewRecord.
     */
    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLiveUnitType(String liveUnitType) {
        this.liveUnitType = liveUnitType;
    }

    public String getLiveUnitType() {
        return liveUnitType;
    }

    public void setLiveUnit(String liveUnit) {
        this.liveUnit = liveUnit;
    }

    public String getLiveUnit() {
        return liveUnit;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }
    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }
    public String getLiveDate() {
        return liveDate;
    }

    /**
     * Stored as a primitive int, so an unset value reads as 0 rather than null.
     */
    public void setLiveFrequency(int liveFrequency) {
        this.liveFrequency = liveFrequency;
    }

    public int getLiveFrequency() {
        return liveFrequency;
    }

    /**
     * The online flag is a String, not a boolean, so callers compare its text, and an unset value
     * is null.
     */
    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getIsLive() {
        return isLive;
    }

    /**
     * Likes are a long while the viewer count below is an int, so the viewer count tops out at
     * 2147483647 but likes can go far higher.
     */
    public void setThumbsUpNumber(long thumbsUpNumber) {
        this.thumbsUpNumber = thumbsUpNumber;
    }

    public long getThumbsUpNumber() {
        return thumbsUpNumber;
    }

    public void setViewingNumber(int viewingNumber) {
        this.viewingNumber = viewingNumber;
    }

    public int getViewingNumber() {
        return viewingNumber;
    }
}
