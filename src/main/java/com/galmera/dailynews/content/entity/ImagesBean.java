/*
 * Read-only gallery picture filled only by deserialization: a title string and the path of its
 * image file.
 */
package com.galmera.dailynews.content.entity;

/**
 * One picture of a gallery: its title and file path.
 */
public class ImagesBean {
    private String title;
    private String titleFilePath;

    public String getTitle() {
        return title;
    }

    public String getTitleFilePath() {
        return titleFilePath;
    }
}
