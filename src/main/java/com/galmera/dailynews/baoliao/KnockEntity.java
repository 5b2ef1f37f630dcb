/*
 * Plain data holder for one list item: a numeric status, string fields for creator, person, phone,
 * title, title file path, file type, examine status name, comment count and creation date, plus
 * two boolean flags. It has no logic, so each getter returns the field as last set and each setter
 * overwrites it without checks.
 */
package com.galmera.dailynews.baoliao;

public class KnockEntity {
    /**
     * This is a primitive int, so it reads 0 until set, while the String fields below start as
     * null.
     */
    private int status;

    /**
     * All of these fields are text, including commentNum and createDate, so nothing here parses
     * numbers or dates.
     */
    private String createById;
    private String koPerson;
    private String commentNum;
    private String titleFilePath;
    private String koTitle;
    private String koPhone;
    private String id;
    private String koExamineStatusName;
    private String fileType;
    private String createDate;

    /**
     * Both flags start as false rather than null. Because they are boxed Booleans, a setter call
     * with null stores null and the getter then returns it, so a caller that unboxes the value
     * must allow for that.
     */
    private Boolean editAble = false;
    private Boolean checked = false;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public Boolean getEditAble() {
        return editAble;
    }

    public void setEditAble(Boolean editAble) {
        this.editAble = editAble;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getKoPerson() {
        return koPerson;
    }

    public void setKoPerson(String koPerson) {
        this.koPerson = koPerson;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }

    public void setTitleFilePath(String titleFilePath) {
        this.titleFilePath = titleFilePath;
    }

    public String getKoTitle() {
        return koTitle;
    }

    public void setKoTitle(String koTitle) {
        this.koTitle = koTitle;
    }

    public String getKoPhone() {
        return koPhone;
    }

    public void setKoPhone(String koPhone) {
        this.koPhone = koPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKoExamineStatusName() {
        return koExamineStatusName;
    }

    public void setKoExamineStatusName(String koExamineStatusName) {
        this.koExamineStatusName = koExamineStatusName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
