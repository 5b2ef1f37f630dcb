/*
 * One album in a group, holding its name, cover, item count and creator id. It has getters only,
 * so its values come from deserialization.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * 群相册
 */
public class AlbumBean implements HomeMultiItemEntity, Serializable {

    private String id;
    private String name;
    /**
     * fileNum is an int count, unlike the String fields around it.
     */
    private int fileNum;
    private String coverPath;
    private String remarks;
    private String createById;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getFileNum() {
        return fileNum;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateById() {
        return createById;
    }

    @Override
    public int getItemType() {
        // All albums report item type 1.
        return 1;
    }
}
