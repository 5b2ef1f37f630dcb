/*
 * Maps a group-creation response: an int status, a message, and a data object whose only field is
 * the new groupId.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;

/**
 * 建群接口的返回
 */
public class CreatGroupEntity implements Serializable {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * data is null when the response carries none, so check it before calling getGroupId.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String groupId;

        public String getGroupId() {
            return groupId;
        }
    }
}
