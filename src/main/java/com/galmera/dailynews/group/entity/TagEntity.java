/*
 * Maps a tag-list response: an int status and a list of TagBean, each holding an id and its
 * remarks text.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 群标签列表接口的返回
 */
public class TagEntity implements Serializable {

    private int status;
    /**
     * data is null when the response carries no list.
     */
    private List<TagBean> data;

    public int getStatus() {
        return status;
    }

    public List<TagBean> getData() {
        return data;
    }

    public static class TagBean implements Serializable {
        private String id;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
