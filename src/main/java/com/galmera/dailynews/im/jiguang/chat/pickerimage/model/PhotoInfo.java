/*
 * Holds the absolute path of one picked picture; being Serializable lets a list of these travel as
 * an Intent extra.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.model;

import java.io.Serializable;

/**
 * 选中的一张图片
 */
public class PhotoInfo implements Serializable {

    private String absolutePath;

    public PhotoInfo(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }
}
