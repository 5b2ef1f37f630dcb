/*
 * Plain mutable record for one distribution platform, with a getter and setter for each field and
 * no other logic. Fields typed Object hold whatever value is put in, without conversion, so
 * callers must check the type before casting. The String fields and testFlag have fixed types.
 */
package com.galmera.dailynews.publish.bean;

/**
 * 一键分发
 */

public class OneKeyReleasePlatfromBean {

    private String id;
    /**
     * Object fields start as null, and readers cannot tell a number from a string without
     * checking.
     */
    private Object areaId;
    private Object isTest;
    private Object versionCodeGlobal;
    private Object deviceVersionType;
    private Object testUser;
    private Object remarks;
    private Object createDate;
    private Object updateDate;
    private String delFlag;
    private String systemName;
    private String systemAreaId;
    private String centerId;
    private String url;
    private Object createById;
    private Object updateById;
    /**
     * A primitive, so it reads 0 when never set, unlike the Object and String fields, which read
     * null.
     */
    private int testFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public Object getIsTest() {
        return isTest;
    }

    public void setIsTest(Object isTest) {
        this.isTest = isTest;
    }

    public Object getVersionCodeGlobal() {
        return versionCodeGlobal;
    }

    public void setVersionCodeGlobal(Object versionCodeGlobal) {
        this.versionCodeGlobal = versionCodeGlobal;
    }

    public Object getDeviceVersionType() {
        return deviceVersionType;
    }

    public void setDeviceVersionType(Object deviceVersionType) {
        this.deviceVersionType = deviceVersionType;
    }

    public Object getTestUser() {
        return testUser;
    }

    public void setTestUser(Object testUser) {
        this.testUser = testUser;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemAreaId() {
        return systemAreaId;
    }

    public void setSystemAreaId(String systemAreaId) {
        this.systemAreaId = systemAreaId;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getCreateById() {
        return createById;
    }

    public void setCreateById(Object createById) {
        this.createById = createById;
    }

    public Object getUpdateById() {
        return updateById;
    }

    public void setUpdateById(Object updateById) {
        this.updateById = updateById;
    }

    public int getTestFlag() {
        return testFlag;
    }

    public void setTestFlag(int testFlag) {
        this.testFlag = testFlag;
    }
}
