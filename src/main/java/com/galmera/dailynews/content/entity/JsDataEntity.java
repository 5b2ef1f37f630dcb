/*
 * Write-only holder: it has setters and no getters, so callers fill it one field at a time. Its
 * values leave the object only through reflection-based serialization.
 */
package com.galmera.dailynews.content.entity;

/**
 * The data of the article page that its script asks for: content, column, user and client.
 */
public class JsDataEntity {
    private String contentId;
    /**
     * The names cloumnId and platfrom are used as they stand. A serializer that takes keys from
     * field names emits exactly these spellings, so renaming either changes the output.
     */
    private String cloumnId;
    private String subjectId;
    private String userId;
    private String userName;
    private String tel;
    private String platfrom;
    private String position;
    private String client;
    /**
     * A single String, not a list, so any joining of several ids is the caller's job.
     */
    private String questionIdList;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCloumnId(String cloumnId) {
        this.cloumnId = cloumnId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setQuestionIdList(String questionIdList) {
        this.questionIdList = questionIdList;
    }
}
