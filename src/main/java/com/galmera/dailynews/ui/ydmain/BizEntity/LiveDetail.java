/*
 * Holds one live broadcast's details as a plain bean whose fields are declared next to their
 * accessors. The three counter getters for dislikes, comments and follows never return an empty
 * value: each turns null or an empty string into "0", as TextUtils.isEmpty treats both as empty.
 * They differ in one way: getDisThumbsUpNumber writes the "0" back into its field, while
 * getCommentNumber and getFollowNumber leave their fields untouched. toString prints most fields
 * but none of those three counters.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import android.text.TextUtils;

public class LiveDetail {
    /**
     * Declared as int, so an unset count reads as 0 with no empty-string case to handle, unlike
     * the String counters below.
     */
    private int viewingNumber;//观看人数

    /**
     * Unlike the other counter getters, this one has a side effect. After a call on an empty
     * value, the field itself holds "0" until setDisThumbsUpNumber replaces it, and setting null
     * or "" again just repeats the replacement on the next read.
     */
    public String getDisThumbsUpNumber() {
        //为空时默认为"0"
        if(TextUtils.isEmpty(disThumbsUpNumber)){
            disThumbsUpNumber = "0";
        }
        return disThumbsUpNumber;
    }

    public void setDisThumbsUpNumber(String disThumbsUpNumber) {
        this.disThumbsUpNumber = disThumbsUpNumber;
    }

    private String  id;          //唯一标识


    private String  commentNumber;
    private String disThumbsUpNumber;

    public String getCommentNumber() {
        // Returns "0" for null or "" without storing it, so commentNumber stays empty and each
        // call re-checks it. A value such as "12" is returned as is, with no check that it is
        // numeric.
        return TextUtils.isEmpty(commentNumber)?"0":commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getFollowNumber() {
        // Follows the same rule as getCommentNumber: an empty followNumber yields "0" and is not
        // overwritten.
        return TextUtils.isEmpty(followNumber)?"0":followNumber;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    private String followNumber;
    public void setId(String id){this.id = id;}
    public String getId(){return this.id;}

    /**
     * This boolean is read through getIsNewRecord rather than an is-prefixed getter, and it is
     * false until set.
     */
    private boolean isNewRecord;//是否为新记录

    public void setIsNewRecord(boolean isNewRecord){this.isNewRecord = isNewRecord;}
    public boolean getIsNewRecord(){return this.isNewRecord;}

    private String    remarks;

    public void setRemarks(String remarks){this.remarks = remarks;}
    public String getRemarks(){return this.remarks;}

    private String    createDate;
    public void setCreateDate(String createDate){this.createDate = createDate;}
    public String getCreateDate(){return this.createDate;}

    private String updateDate;
    public void setUpdateDate(String updateDate){this.updateDate = updateDate;}
    public String getUpdateDate(){return this.updateDate;}

    private String title;
    public void setTitle(String title){this.title = title;}
    public String getTitle(){return this.title;}

    /**
     * Held as a String code here, while New keeps a field of the same name as an int.
     */
    private String    liveUnitType;           //直播机构类型  广播：0 电视：1
    public void setLiveUnitType(String liveUnitType){this.liveUnitType = liveUnitType;}
    public String getLiveUnitType(){return this.liveUnitType;}

    private String  liveUnit;        //取决于直播机构类型 所以个str
    public void setLiveUnit(String liveUnit){this.liveUnit = liveUnit;}
    public String getLiveUnit(){return this.liveUnit;}

    private String    coverUrl;
    public void setCoverUrl(String coverUrl){this.coverUrl = coverUrl;}
    public String getCoverUrl(){return this.coverUrl;}

    private String  m3u8Url;
    public void setM3u8Url(String m3u8Url){this.m3u8Url = m3u8Url;}
    public String getM3u8Url(){return this.m3u8Url;}

    private String    flvUrl;
    public void setFlvUrl(String flvUrl){this.flvUrl = flvUrl;}
    public String getFlvUrl(){return this.flvUrl;}

    private String  rtmpUrl;

    public void setRtmpUrl(String rtmpUrl){this.rtmpUrl = rtmpUrl;}
    public String getRtmpUrl(){return this.rtmpUrl;}

    private String    pushUrl;
    public void setPushUrl(String pushUrl){this.pushUrl = pushUrl;}
    public String getPushUrl(){return this.pushUrl;}

    private String    roomId;
    public void setRoomId(String roomId){this.roomId = roomId;}
    public String getRoomId(){return this.roomId;}

    private String  briefIntroduction;//简介
    public void setBriefIntroduction(String briefIntroduction){this.briefIntroduction = briefIntroduction;}
    public String getBriefIntroduction(){return this.briefIntroduction;}

    private String    liveDate;
    public void setLiveDate(String liveDate){this.liveDate = liveDate;}
    public String getLiveDate(){return this.liveDate;}

    private int liveFrequency;  //直播频率
    public void setLiveFrequency(int liveFrequency){this.liveFrequency = liveFrequency;}
    public int getLiveFrequency(){return this.liveFrequency;}

    private String isLive;//是否直播
    public void setIsLive(String isLive){this.isLive = isLive;}
    public String getIsLive(){return this.isLive;}
    /**
     * Likes are stored as a long here, while the dislike count is a String, so code that compares
     * the two must convert one of them.
     */
    private long thumbsUpNumber;
    public void setThumbsUpNumber(long thumbsUpNumber){this.thumbsUpNumber = thumbsUpNumber;}
    public long getThumbsUpNumber(){return this.thumbsUpNumber;}
    public void setViewingNumber(int viewingNumber){this.viewingNumber = viewingNumber;}
    public int getViewingNumber(){return this.viewingNumber;}

    @Override
    public String toString() {
        // Reads fields directly and leaves out commentNumber, followNumber and disThumbsUpNumber,
        // so none of the "0" defaults from their getters appear here.
        return "LiveDetail{" +
                "id='" + id + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", title='" + title + '\'' +
                ", liveUnitType='" + liveUnitType + '\'' +
                ", liveUnit='" + liveUnit + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", m3u8Url='" + m3u8Url + '\'' +
                ", flvUrl='" + flvUrl + '\'' +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", roomId='" + roomId + '\'' +
                ", briefIntroduction='" + briefIntroduction + '\'' +
                ", liveDate='" + liveDate + '\'' +
                ", liveFrequency=" + liveFrequency +
                ", isLive='" + isLive + '\'' +
                ", thumbsUpNumber=" + thumbsUpNumber +
                ", viewingNumber=" + viewingNumber +
                '}';
    }
}
