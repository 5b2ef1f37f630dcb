/*
 * Holds the fields of a topic's detail page, filled by Gson from the matching JSON keys.
 */
package com.galmera.dailynews.topic.bean;

/**
 * The detail of one topic (subject); isFocus 0 means the user follows it.
 */
public class SubjectDetailsBean {
    private String id;
    private String title;
    private String content;
    private String createUser;
    private String headImg;
    private String backImg;
    /**
     * readNum and talkNum are plain counters shown as numbers.
     */
    private int readNum;
    private int talkNum;
    /**
     * An int flag and not a boolean: 0 means followed.
     */
    private int isFocus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getTalkNum() {
        return talkNum;
    }

    public int getIsFocus() {
        return isFocus;
    }

    /**
     * The only setter, so the page can flip the follow state in place after a follow request
     * instead of reloading the detail.
     */
    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }
}
