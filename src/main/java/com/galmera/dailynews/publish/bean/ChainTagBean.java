/*
 * Holds one chain tag with an id, a display name, remarks and a nick name.
 */
package com.galmera.dailynews.publish.bean;

/**
 * 链上标签：发布时选的标签（id 作 labelId 提交），列表里显示名称和说明或发起人昵称。
 */
public class ChainTagBean {

    private String id;
    private String name;
    private String remarks;
    /**
     * Has no setter, so it only gets a value from parsing.
     */
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNickName() {
        return nickName;
    }
}
