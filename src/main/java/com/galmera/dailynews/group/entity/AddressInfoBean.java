/*
 * One friend entry with the friend's id, name, photo, remark and a star flag, filled by
 * deserialization and read through getters only.
 */
package com.galmera.dailynews.group.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * 好友
 */
public class AddressInfoBean implements Serializable, HomeMultiItemEntity {

    private String id;
    private String friendId;
    private String friendName;
    private String friendPhoto;
    private String remarks;
    /**
     * star has no setter, so it keeps its deserialized value.
     */
    private boolean star;

    public String getId() {
        return id;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendPhoto() {
        return friendPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStar() {
        return star;
    }

    /**
     * 邀请回答列表里的通讯录好友行
     */
    @Override
    public int getItemType() {
        // Every instance reports this fixed constant, so all friends share one row kind.
        return 28;
    }
}
