/*
 * Holds one question or answer row as the server sends it: title and content text, author details,
 * a link to a parent question, and a BehaviorEntity with agree and view counts. Most text fields
 * start as empty strings, and counts are kept as strings. After loading, AnswerCommendFragment
 * sets type to QUES_TYPE_TEXT when titleFilePath is empty and to QUES_TYPE_TEXTIMAGE otherwise.
 */
package com.galmera.dailynews.question.entity;

public class BaseRowEntity {

    public static final int QUES_TYPE_TEXT = 1;   //纯文本
    public static final int QUES_TYPE_TEXTIMAGE = 2;   //图文

    /**
     * Starts at 1 and changes only through setFragmentMenu.
     */
    private int fragmentMenu = 1;
    private String id;              //问题id
    private String title = "";      //问题标题
    private String parentTitle = "";//问题标题   = 父节点标题
    private String content = "";    //问题内容
    private String createUserPhoto; //头像
    private String fileType;        //文件类型
    /**
     * Kept as text with the default "0", so a reader that needs a number must parse it.
     */
    private String subContentCount = "0";//回答数
    /**
     * May hold several paths joined by commas; AnswerCommendFragment keeps only the first, so
     * "a.jpg,b.jpg" becomes "a.jpg".
     */
    private String titleFilePath = "";  //图片路径
    private String createUser;      //提问人
    private String createDate = ""; //日期
    private String createById = ""; //创建人id
    private String url;              //html地址
    private String parentContentId;     //父节点id
    private String dataSourceIcon;     //来源Icon
    /**
     * Stays null until it is set, unlike the string fields that have defaults, so any code that
     * reads the counts must check it first.
     */
    private BehaviorEntity contentBehavior;           //文章行为（赞同，观看）
    /**
     * Stays 0 until it is set, a value that matches neither QUES_TYPE constant.
     */
    private int type;               //回答类型 ，图文还是纯文字

    public String getDataSourceIcon() {
        return dataSourceIcon;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public void setDataSourceIcon(String dataSourceIcon) {
        this.dataSourceIcon = dataSourceIcon;
    }

    public String getParentContentId() {
        return parentContentId;
    }

    public void setParentContentId(String parentContentId) {
        this.parentContentId = parentContentId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserPhoto() {
        return createUserPhoto;
    }

    public void setCreateUserPhoto(String createUserPhoto) {
        this.createUserPhoto = createUserPhoto;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public BehaviorEntity getContentBehavior() {
        return contentBehavior;
    }

    public void setContentBehavior(BehaviorEntity contentBehavior) {
        this.contentBehavior = contentBehavior;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }

    public void setTitleFilePath(String titleFilePath) {
        this.titleFilePath = titleFilePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSubContentCount() {
        return subContentCount;
    }

    public void setSubContentCount(String subContentCount) {
        this.subContentCount = subContentCount;
    }

    public int getFragmentMenu() {
        return fragmentMenu;
    }

    public void setFragmentMenu(int fragmentMenu) {
        this.fragmentMenu = fragmentMenu;
    }
}
