/*
 * A serializable row of a live room's comment list that a multi-type adapter can use through
 * HomeMultiItemEntity. Unlike the programme beans, its row type is not fixed. It is held in
 * itemType, which stays 0 until setFileType is called, so callers must map the text fileType to a
 * number before the list is bound. A few fields (title, user id, head url, times and fullLiving)
 * have setters, so a screen can build or adjust an entry locally.
 */
package com.galmera.dailynews.live.entity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * A comment or post in a live room. fileType is the server's kind ("video", "audio", "photo");
 * setFileType sets the row type the list shows it with.
 */
public class LiveVideoCommentBean implements HomeMultiItemEntity, Serializable {
    private String title;
    private String userId;
    private String userName;
    private String userPortrait;
    private String headUrl;
    private String startTimeStr;
    private String createDate;
    private String commentContent;
    private String commentDate;
    private String titleFilePath;
    private String timeLen;
    private String fileType;
    /**
     * Stays 0 until setFileType runs. Whatever value getItemType returns picks the row layout.
     */
    private int itemType;
    /**
     * Read and written only through isFullLiving and setFullLiving. No other code in this class
     * uses it.
     */
    private boolean fullLiving;

    /**
     * Despite its name, this writes itemType and leaves the fileType string untouched, so
     * getFileType keeps returning the value that was loaded.
     */
    public void setFileType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public String getFileType() {
        return fileType;
    }

    public boolean isFullLiving() {
        return fullLiving;
    }

    public void setFullLiving(boolean fullLiving) {
        this.fullLiving = fullLiving;
    }
}
