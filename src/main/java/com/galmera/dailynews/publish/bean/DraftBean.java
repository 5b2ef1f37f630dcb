/*
 * Holds one publish draft that DraftBeanDao maps column by column into a table. The DAO reads and
 * writes only through these getters and setters, so renaming one means changing the DAO to match.
 * Of the fields, the id, the time and the two flags are the ones whose types the table schema
 * depends on.
 */
package com.galmera.dailynews.publish.bean;

import com.galmera.dailynews.publish.TuwenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 发布草稿（图文 fileType 1/2/4，视频 fileType 3），存在 greenDAO 的 DRAFT_BEAN 表里。
 */
public class DraftBean implements Serializable {

    /**
     * Null until the draft is first inserted; the DAO then stores the new row id here, and later
     * saves update that row.
     */
    private Long _id;
    private String fileType;
    private String title;
    private String content;
    private String taskId;
    private String circleId;
    private String columnId;
    private String columnType;
    private String ifReward;
    private String ifPublishHome;
    private String syncAppSystems;
    private String tIds;
    /**
     * Stored in a NOT NULL column, so it is always written; unset it is 0.
     */
    private long time;
    /**
     * Stored as 1 or 0, and any non-zero value reads back as true.
     */
    private boolean isSelect;
    /**
     * Also kept as 1 or 0 in a NOT NULL column.
     */
    private boolean fromVideo;
    private String parentContentId;
    private String path;
    /**
     * Saved as one text column through the converter; null is stored as NULL and read back as
     * null, not as an empty list.
     */
    private List<TuwenEntity> tuwenEntityList;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getIfReward() {
        return ifReward;
    }

    public void setIfReward(String ifReward) {
        this.ifReward = ifReward;
    }

    public String getIfPublishHome() {
        return ifPublishHome;
    }

    public void setIfPublishHome(String ifPublishHome) {
        this.ifPublishHome = ifPublishHome;
    }

    public String getSyncAppSystems() {
        return syncAppSystems;
    }

    public void setSyncAppSystems(String syncAppSystems) {
        this.syncAppSystems = syncAppSystems;
    }

    public String getTIds() {
        return tIds;
    }

    public void setTIds(String tIds) {
        this.tIds = tIds;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getFromVideo() {
        return fromVideo;
    }

    public void setFromVideo(boolean fromVideo) {
        this.fromVideo = fromVideo;
    }

    public String getParentContentId() {
        return parentContentId;
    }

    public void setParentContentId(String parentContentId) {
        this.parentContentId = parentContentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TuwenEntity> getTuwenEntityList() {
        return tuwenEntityList;
    }

    public void setTuwenEntityList(List<TuwenEntity> tuwenEntityList) {
        this.tuwenEntityList = tuwenEntityList;
    }
}
