/*
 * A date together with the photos uploaded at that time; photoList may be null if absent.
 */
package com.galmera.dailynews.group.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 相册里同一时间上传的一组照片
 */
public class PhotoBaseBean implements Serializable {

    private String date;
    private List<PhotoBean> photoList;

    public String getDate() {
        return date;
    }

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }
}
