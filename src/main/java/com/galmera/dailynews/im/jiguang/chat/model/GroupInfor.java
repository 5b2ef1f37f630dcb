package com.galmera.dailynews.im.jiguang.chat.model;

import java.io.Serializable;

/**
 * 服务端的群信息
 */
public class GroupInfor implements Serializable {

    private long gid;
    private String name;

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }
}
