/*
 * Read-only comment record holding a user name and the comment text, both filled only by
 * deserialization.
 */
package com.galmera.dailynews.content.entity;

/**
 * One comment on a VR content item.
 */
public class VRCommentBean {
    private String userName;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
