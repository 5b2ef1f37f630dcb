/*
 * Carries one private chat record for a multi-type list. getItemType returns itemType, which
 * selects between a time row, an own message and the other side's message. Only the name, remarks,
 * date, time flag and item type have setters here.
 */
package com.galmera.dailynews.im.jiguang.chat.database;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * 私聊记录里的一条：itemType 0 为时间提示，1 为自己发的，2 为对方发的
 */
public class PrivateChatListBean implements HomeMultiItemEntity, Serializable {

    private String userId;
    private String userName;
    private String userPhoto;
    private String remarks;
    private String createDate;
    private String type;
    private boolean time;
    /**
     * Holds 0, 1 or 2 as described above. It stays 0 until setItemType is called.
     */
    private int itemType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getType() {
        return type;
    }

    public boolean isTime() {
        return time;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
