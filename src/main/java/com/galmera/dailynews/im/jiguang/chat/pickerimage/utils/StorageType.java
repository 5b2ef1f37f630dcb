/*
 * Each constant carries a subdirectory name ending in a slash, which StorageUtil appends to its
 * root path.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.utils;

/**
 * 存储目录的种类，每种对应根目录下的一个子目录
 */
public enum StorageType {
    TYPE_TEMP("temp/");

    private final String storageDirectoryPath;

    StorageType(String storageDirectoryPath) {
        this.storageDirectoryPath = storageDirectoryPath;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
