/*
 * Mutable bean for one row of the forward detail lists, with a getter and setter for every field
 * so a row can be parsed, built or edited in place. The row kind lives in type, so code that
 * renders or branches on a row must read getType first.
 */
package com.galmera.dailynews.content.entity;

/**
 * One row of the forward detail lists. type tells the row: 1001 a forward, 1002 a comment,
 * 1003 an agree (like).
 */
public class ForwardEntity {
    private int type;
    private String id;
    private String nickName;
    private String userPhoto;
    private String filePath;
    private String relayComment;
    /**
     * Kept as the raw string received; nothing here parses or formats the date.
     */
    private String createDate;
    /**
     * An int flag rather than a boolean, so callers compare it to a number.
     */
    private int isAgreeByme;
    /**
     * Independent of isAgreeByme: nothing here keeps the count in step with the flag, so code that
     * changes one must also set the other.
     */
    private int agreeWithCount;
    /**
     * A separate id from id, carried as a plain string; the two are never compared or linked here.
     */
    private String coreContentId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRelayComment() {
        return relayComment;
    }

    public void setRelayComment(String relayComment) {
        this.relayComment = relayComment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getIsAgreeByme() {
        return isAgreeByme;
    }

    public void setIsAgreeByme(int isAgreeByme) {
        this.isAgreeByme = isAgreeByme;
    }

    public int getAgreeWithCount() {
        return agreeWithCount;
    }

    public void setAgreeWithCount(int agreeWithCount) {
        this.agreeWithCount = agreeWithCount;
    }

    public String getCoreContentId() {
        return coreContentId;
    }

    public void setCoreContentId(String coreContentId) {
        this.coreContentId = coreContentId;
    }
}
