/*
 * Followed-account entry for a multi-type list. Its row type is fileType, returned by getItemType,
 * so the caller must call setFileType before the list uses it, because the int defaults to 0.
 * Author data (user id, name, photo, identify info) and service data (icon, name) sit side by
 * side, and the only setters are for the name, the photo and fileType.
 */
package com.galmera.dailynews.follow;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * 我关注的号（作者或服务）；fileType 为列表的条目类型
 */
public class Follow implements HomeMultiItemEntity, Serializable {

    private String followeduserid;
    private String followedusername;
    private String followedUserPhoto;
    private String identifyInfo;
    private String serviceIcon;
    private String serviceName;
    private String title;
    /**
     * There is no getter by this name; it is read only through getItemType.
     */
    private int fileType;

    public String getFolloweduserid() {
        return followeduserid;
    }

    public String getFollowedusername() {
        return followedusername;
    }

    public void setFollowedusername(String followedusername) {
        this.followedusername = followedusername;
    }

    public String getFollowedUserPhoto() {
        return followedUserPhoto;
    }

    public void setFollowedUserPhoto(String followedUserPhoto) {
        this.followedUserPhoto = followedUserPhoto;
    }

    public String getIdentifyInfo() {
        return identifyInfo;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTitle() {
        return title;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public int getItemType() {
        return fileType;
    }
}
