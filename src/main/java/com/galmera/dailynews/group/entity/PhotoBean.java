/*
 * One album item with its media URL, video cover and uploader details, read-only after
 * deserialization.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;

/**
 * 相册里的一张照片或一段视频
 */
public class PhotoBean implements Serializable {

    private String id;
    private String url;
    private String videoCover;
    private String createById;
    private String headImg;
    /**
     * createById, headImg and nickName are stored on each item, so items from one uploader repeat
     * them.
     */
    private String nickName;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getCreateById() {
        return createById;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
