/*
 * Holds the text of one menu entry, which TipView shows as a tappable cell.
 */
package com.galmera.dailynews.im.jiguang.chat.view;

/**
 * 长按消息弹出的菜单里的一项
 */
public class TipItem {

    private String title;

    public TipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
