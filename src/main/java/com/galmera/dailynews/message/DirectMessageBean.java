/*
 * Holds one private message. Setters fill it, and getItemType turns the comMeg flag into a row
 * type for a HomeMultiItemEntity list, so messages from each side can use a different layout. It
 * is Serializable, so it can travel with serialized data.
 */
package com.galmera.dailynews.message;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * 私信里的一条消息：comMeg 为对方发来
 */
public class DirectMessageBean implements HomeMultiItemEntity, Serializable {

    private String userName;
    private String userPhoto;
    private String updateDate;
    private String remarks;
    private boolean comMeg;
    /**
     * A plain flag that the setter changes. Nothing here reads it to make a decision.
     */
    private boolean issuccess;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isComMeg() {
        return comMeg;
    }

    public void setComMeg(boolean comMeg) {
        this.comMeg = comMeg;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    @Override
    public int getItemType() {
        // 0 for a message from the other side and 1 for one's own. The adapter showing these must
        // register layouts under these same two values.
        return comMeg ? 0 : 1;
    }
}
