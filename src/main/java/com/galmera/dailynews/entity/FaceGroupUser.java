/*
 * User list response: status plus a list of users, each with a nick name, id and photo. Every
 * level is read-only and Serializable, so the whole list can be serialized together with its
 * container.
 */
package com.galmera.dailynews.entity;

import java.io.Serializable;
import java.util.List;

public class FaceGroupUser implements Serializable {
    private int status;
    /**
     * Not defaulted to an empty list, so it is null when the response has no data.
     */
    private List<FaceGroupUser.DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<FaceGroupUser.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String nickName;
        private String id;
        private String photo;

        public String getNickName() {
            return nickName;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
