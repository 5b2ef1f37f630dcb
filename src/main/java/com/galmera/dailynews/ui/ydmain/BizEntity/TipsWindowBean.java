/*
 * Holds one pop-up tip record as plain String fields, filled through setters and read back through
 * getters with no logic in between. Sizes, time and flags such as msgWidth, msgHeight, time,
 * isButton and isClose are all kept as text. A reader must parse or compare them as strings and
 * must handle null, since every field starts null.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

public class TipsWindowBean {
    private String id;
    private String tacticsFunc;
    private String tacticsName;
    private String keyId;
    private String msgUserType;
    private String msgLinkUrl;
    private String msgContent;
    /**
     * msgWidth and msgHeight arrive as text. A width of "300" must be parsed to an int before it
     * can serve as a size, and Integer.parseInt throws NumberFormatException on a non-numeric
     * value or null.
     */
    private String msgWidth;
    private String msgHeight;
    private String msgImg;
    private String isButton;
    private String isSpecial;
    private String status;
    /**
     * time is stored exactly as given, with no format or range check.
     */
    private String time;
    private String urlType;
    private String style;
    /**
     * isClose here is a String, unlike the int isClose in SmallEntiry. Code that reads both must
     * convert one before comparing them.
     */
    private String isClose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTacticsFunc() {
        return tacticsFunc;
    }

    public void setTacticsFunc(String tacticsFunc) {
        this.tacticsFunc = tacticsFunc;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getMsgUserType() {
        return msgUserType;
    }

    public void setMsgUserType(String msgUserType) {
        this.msgUserType = msgUserType;
    }

    public String getMsgLinkUrl() {
        return msgLinkUrl;
    }

    public void setMsgLinkUrl(String msgLinkUrl) {
        this.msgLinkUrl = msgLinkUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgWidth() {
        return msgWidth;
    }

    public void setMsgWidth(String msgWidth) {
        this.msgWidth = msgWidth;
    }

    public String getMsgHeight() {
        return msgHeight;
    }

    public void setMsgHeight(String msgHeight) {
        this.msgHeight = msgHeight;
    }

    public String getMsgImg() {
        return msgImg;
    }

    public void setMsgImg(String msgImg) {
        this.msgImg = msgImg;
    }

    public String getIsButton() {
        return isButton;
    }

    public void setIsButton(String isButton) {
        this.isButton = isButton;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }
}
