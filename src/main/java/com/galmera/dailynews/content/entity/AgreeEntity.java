/*
 * Read-only reply model: a status code and a list of users who liked the item, each with an id,
 * nick name and photo address. All fields have getters only.
 */
package com.galmera.dailynews.content.entity;

import java.util.List;

/**
 * The users who agreed with (liked) a content item.
 */
public class AgreeEntity {
    private int status;
    private List<AgreeBean> data;

    public int getStatus() {
        return status;
    }

    public List<AgreeBean> getData() {
        return data;
    }

    public static class AgreeBean {
        private String id;
        private String nickName;
        private String photo;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
