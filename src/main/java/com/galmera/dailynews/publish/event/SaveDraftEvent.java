package com.galmera.dailynews.publish.event;

/**
 * 应用退到后台时发出，正在编辑的发布页据此把内容存为草稿。
 */
public class SaveDraftEvent {
}
