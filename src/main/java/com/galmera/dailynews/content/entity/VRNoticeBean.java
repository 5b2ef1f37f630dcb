/*
 * Read-only holder of one notice's text.
 */
package com.galmera.dailynews.content.entity;

/**
 * A notice shown over a VR content item.
 */
public class VRNoticeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
