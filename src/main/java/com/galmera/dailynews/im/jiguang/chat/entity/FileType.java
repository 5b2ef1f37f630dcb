/*
 * Categories a selected file can fall into, passed along with each selection change.
 */
package com.galmera.dailynews.im.jiguang.chat.entity;

/**
 * 要发送的文件的种类
 */
public enum FileType {
    image, video, audio, document, other
}
