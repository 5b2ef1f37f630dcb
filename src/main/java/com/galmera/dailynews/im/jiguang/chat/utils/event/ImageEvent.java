/*
 * Immutable event that carries one int flag telling receivers which panel item was picked.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.event;

/**
 * 功能面板里某项被点击：1 相册，2 拍照，3 位置，4 文件，5 视频…
 */
public class ImageEvent {

    private final int flag;

    public ImageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
