package com.galmera.dailynews.im.jiguang.chat.entity;

/**
 * 历史记录列表的选择监听
 */
public interface SelectedHistoryFileListener {
}
