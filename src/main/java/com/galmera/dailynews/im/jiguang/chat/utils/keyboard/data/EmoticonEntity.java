/*
 * Holds one emoticon as an icon URI plus the text it carries; Serializable, and it has no setters,
 * so its values are fixed at construction.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data;

import java.io.Serializable;

/**
 * 一个表情：显示用的图片地址与插入输入框的文字
 */
public class EmoticonEntity implements Serializable {

    private String iconUri;
    private String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
