package com.galmera.dailynews.im.jiguang.chat.model;

/**
 * 聊天模块的常量
 */
public class Constants {

    /** 点击的是插入文字的表情 */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** 点击的是大图表情 */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
