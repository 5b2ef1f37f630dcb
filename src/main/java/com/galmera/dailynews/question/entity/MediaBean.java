/*
 * Value fixed once in the constructor; of its six fields only path and duration can be read back.
 */
package com.galmera.dailynews.question.entity;

/**
 * One local video found in the media store: type, path, thumbnail path, duration in ms, size in
 * KB and display name.
 */
public class MediaBean {

    private int type;
    private String path;
    private String thumbPath;
    /**
     * Milliseconds in an int, which reaches about 24.8 days before it overflows.
     */
    private int duration;
    /**
     * Size is a long in KB; type, thumbPath and displayName have no getters.
     */
    private long size;
    private String displayName;

    public MediaBean(int type, String path, String thumbPath, int duration, long size, String displayName) {
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.size = size;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
