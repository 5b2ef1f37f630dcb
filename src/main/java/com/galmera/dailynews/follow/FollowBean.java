/*
 * Holds one user row of a follow or fan list, filled by deserialization and read through getters.
 * Because it is Serializable, it can be passed between screens. Only id, nickName, photo and
 * hasInvited can be changed after creation.
 */
package com.galmera.dailynews.follow;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * 关注或粉丝列表里的用户
 */
public class FollowBean implements HomeMultiItemEntity, Serializable {

    private String id;
    private String nickName;
    private String photo;
    private String remarks;
    private String identifyInfo;
    /**
     * fansCount is kept as a String, not a number, so a caller has to parse it before doing any
     * arithmetic.
     */
    private String fansCount;
    private boolean hasInvited;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getIdentifyInfo() {
        return identifyInfo;
    }

    public String getFansCount() {
        return fansCount;
    }

    public boolean isHasInvited() {
        return hasInvited;
    }

    public void setHasInvited(boolean hasInvited) {
        this.hasInvited = hasInvited;
    }

    @Override
    public int getItemType() {
        // Every instance reports the same item type, 0.
        return 0;
    }
}
