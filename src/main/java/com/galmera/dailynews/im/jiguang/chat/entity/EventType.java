package com.galmera.dailynews.im.jiguang.chat.entity;

/**
 * 会话事件的种类
 */
public enum EventType {
    /** 会话的草稿变了 */
    draft
}
