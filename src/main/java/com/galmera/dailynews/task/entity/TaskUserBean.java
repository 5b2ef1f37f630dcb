/*
 * Holds one content that a user made for a task, as Gson parses it.
 */
package com.galmera.dailynews.task.entity;

/**
 * A content that a user made for a task (findContentListByTaskId). total is the overall count,
 * carried on every row.
 */
public class TaskUserBean {
    private String id;
    private String title;
    private String userId;
    private String userNickName;
    private int file_type;//3-视频
    /**
     * Lets the page compare the rows loaded so far with the overall count.
     */
    private int total;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getFile_type() {
        return file_type;
    }

    public int getTotal() {
        return total;
    }
}
