/*
 * Represents one comment in the detail multi-type list. Its layout comes from fileType, which a
 * caller must set through setFileType before the comment is added to an adapter. The author,
 * content and avatar can be set locally, which allows a new comment to be built on the device,
 * while the date, auth text and replied-to name are read-only.
 */
package com.galmera.dailynews.author.entity;

import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

/**
 * A comment on a county (village) post. fileType is the row type in the detail list (403).
 */
public class commentsEntity implements NewDetailMultiItemEntity {

    private String userId;

    private String userName;

    private String headImgUrl;

    private String userAuth;//认证信息

    private String content;

    private String commentDate;

    /**
     * Stays null for a top-level comment unless filled; callers check it to choose between the
     * reply and plain formats.
     */
    private String parentUserName;//被回复人

    /**
     * Returned as the row type, so it stays 0 until set.
     */
    private int fileType;

    @Override
    public int getItemType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * A write-only field: nothing in this class reads userId back.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getParentUserName() {
        return parentUserName;
    }
}
