/*
 * Holds a single int, set once in the constructor, that tells subscribers which entry point the
 * stale draft came from.
 */
package com.galmera.dailynews.publish.event;

/**
 * 视频草稿的文件已不在时发出，要求重新发布。type 1：草稿来自拍摄/选视频，2：来自其他入口。
 */
public class RePublishVideoEvent {

    private int type;

    public RePublishVideoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
