/*
 * Keeps one root directory, set by init, under which getWritePath builds paths for each storage
 * type. init must run before getWritePath, or the paths come back null.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 应用文件的存储位置：init 时定下根目录（未给时用应用的外部文件目录，没有则用内部文件目录）
 */
public class StorageUtil {

    /**
     * Null until init has been called.
     */
    private static String sRootPath;

    public static void init(Context context, String rootPath) {
        if (!TextUtils.isEmpty(rootPath)) {
            sRootPath = rootPath;
        } else {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            sRootPath = dir.getAbsolutePath();
        }
        // Ensures a trailing slash so the type subdirectory can be appended by plain
        // concatenation, as in root + "temp/".
        if (!sRootPath.endsWith("/")) {
            sRootPath += "/";
        }
    }

    /**
     * 该种类目录下文件的写入路径，目录不存在时创建
     */
    public static String getWritePath(String fileName, StorageType fileType) {
        if (sRootPath == null) {
            return null;
        }
        // The directory is created on demand here, so callers need not create it before writing.
        File dir = new File(sRootPath + fileType.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/" + fileName;
    }
}
