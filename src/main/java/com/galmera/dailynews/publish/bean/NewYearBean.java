/*
 * Holds one New Year greeting with its id, text content, video path and a status number.
 */
package com.galmera.dailynews.publish.bean;

/**
 * 一条新年祝福：文字或视频；status 为 0 的是尚未看过的。
 */
public class NewYearBean {

    private String id;
    private String content;
    private String videoPath;
    private int status;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getStatus() {
        return status;
    }
}
