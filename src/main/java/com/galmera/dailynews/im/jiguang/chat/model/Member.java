/*
 * A serializable group member that also acts as a list item. getItemType returns fileType, so the
 * same class can render both members and the add or delete action cells.
 */
package com.galmera.dailynews.im.jiguang.chat.model;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;

/**
 * 群成员；fileType 为列表的条目类型
 */
public class Member implements HomeMultiItemEntity, Serializable {

    private String id;
    private String nickName;
    private String photo;
    private String role;
    private String mobile;
    private int isSilence;
    private int fileType;

    public Member() {
    }

    /**
     * 成员格子里的操作项（id 为 add 或 del）
     */
    public Member(String id, int fileType) {
        // Action cells carry only an id and an item type. The other fields stay null or 0.
        this.id = id;
        this.fileType = fileType;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRole() {
        return role;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsSilence() {
        return isSilence;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public int getItemType() {
        return fileType;
    }
}
