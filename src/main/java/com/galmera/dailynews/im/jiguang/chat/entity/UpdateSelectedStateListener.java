/*
 * Callbacks that carry a file's path, size and category whenever it is selected or deselected in a
 * list.
 */
package com.galmera.dailynews.im.jiguang.chat.entity;

/**
 * 文件列表里选中或取消选中了一个文件
 */
public interface UpdateSelectedStateListener {

    void onSelected(String path, long dataSize, FileType type);

    void onUnselected(String path, long dataSize, FileType type);
}
