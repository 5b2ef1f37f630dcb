/*
 * Lists document files from the media store's external Files collection, matched by file suffix.
 */
package com.galmera.dailynews.group.fragment;

import android.net.Uri;
import android.provider.MediaStore;

import com.galmera.dailynews.im.jiguang.chat.entity.FileType;

/**
 * 上传文件页：文档（pdf、Word、Excel、PPT、txt）
 */
public class DocumentFragment extends FileListFragment {

    @Override
    protected FileType getFileType() {
        return FileType.document;
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected String getSelection() {
        // Produces "_data LIKE '%.pdf' OR ..." with one clause per suffix. SQLite LIKE ignores
        // ASCII case, so "REPORT.PDF" also matches.
        return suffixSelection("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");
    }
}
