/*
 * Describes one group file: name, URL, size, video cover, upload date and uploader, plus a local
 * load flag. Name, URL, size, cover and load have setters, so an instance can also be built or
 * changed in code. The id, date and uploader fields come only from deserialization.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * 群文件
 */
public class FileInfoBean implements HomeMultiItemEntity, Serializable {

    private String id;
    private String fileName;
    private String url;
    private long fileSize;
    private String videoCover;
    private String createDate;
    private String nickName;
    private String createById;
    /**
     * load starts false and changes only through setLoad.
     */
    private boolean load;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateById() {
        return createById;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    @Override
    public int getItemType() {
        // Every file reports item type 0.
        return 0;
    }
}
