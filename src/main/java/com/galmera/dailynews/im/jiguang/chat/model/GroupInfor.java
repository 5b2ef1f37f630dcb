/*
 * A serializable holder for a group's server-side fields: numeric gid, name, remarks, photo and an
 * icons array, with getters only.
 */
package com.galmera.dailynews.im.jiguang.chat.model;

import java.io.Serializable;

/**
 * 服务端的群信息
 */
public class GroupInfor implements Serializable {

    private long gid;
    private String name;
    private String remarks;
    private String photo;
    private String[] icons;

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the stored array itself, so changes made by a caller alter this object.
     */
    public String[] getIcons() {
        return icons;
    }
}
