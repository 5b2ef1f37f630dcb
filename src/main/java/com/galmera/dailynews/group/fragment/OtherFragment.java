/*
 * Lists archive, package and audio files from the external Files collection, matched by suffix.
 */
package com.galmera.dailynews.group.fragment;

import android.net.Uri;
import android.provider.MediaStore;

import com.galmera.dailynews.im.jiguang.chat.entity.FileType;

/**
 * 上传文件页：其他文件（压缩包、安装包、音频）
 */
public class OtherFragment extends FileListFragment {

    @Override
    protected FileType getFileType() {
        return FileType.other;
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected String getSelection() {
        // A file whose suffix is not in this list does not appear on this page.
        return suffixSelection("zip", "rar", "7z", "apk", "mp3", "wav", "amr");
    }
}
