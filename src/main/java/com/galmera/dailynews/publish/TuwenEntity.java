/*
 * Holds one cell of the picture-and-text publish grid: a file path, a state value, the view type
 * used by the multi-type adapter, and an optional Uri. Only the path, state and type take part in
 * the draft JSON; the Uri is excluded from both fastjson and Java serialization.
 */
package com.galmera.dailynews.publish;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 图文发布里的一格图片。itemType 0/4 是"添加"按钮（路径为空），1/3 是选中的图片。
 * 草稿里整张列表以 JSON 存库（Level_Converter）。
 */
public class TuwenEntity implements MultiItemEntity, Serializable {

    private String filePath;
    private int state;
    /**
     * Defaults to 1 when built with the no-argument constructor, such as when it is read from a
     * draft without a type.
     */
    private int itemType = 1;//默认是图文
    /**
     * Transient, so Java serialization drops it too; after any round trip only filePath is left to
     * find the image.
     */
    private transient Uri uri;

    /** fastjson 从草稿里读回时用 */
    public TuwenEntity() {
    }

    public TuwenEntity(String filePath, int state, int itemType) {
        this.filePath = filePath;
        this.state = state;
        this.itemType = itemType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Uri 不进 JSON，草稿里只存路径 */
    @JSONField(serialize = false, deserialize = false)
    public Uri getUri() {
        return uri;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
