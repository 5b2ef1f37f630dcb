/*
 * Lists every image in the external Images collection and reports each as an image file.
 */
package com.galmera.dailynews.group.fragment;

import android.net.Uri;
import android.provider.MediaStore;

import com.galmera.dailynews.im.jiguang.chat.entity.FileType;

/**
 * 上传文件页：本地图片
 */
public class ImageFragment extends FileListFragment {

    @Override
    protected FileType getFileType() {
        return FileType.image;
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String getSelection() {
        // A null selection applies no filter, so every image in that collection is listed.
        return null;
    }
}
