/*
 * File helpers that resolve a Uri to a filesystem path, map extensions to numeric type codes,
 * format byte counts, open a file in another app and name a new photo file. Path resolution tries
 * UriUtil first, then the file scheme, then the MediaStore DATA column, and returns null when all
 * of them fail. Opening builds a FileProvider Uri on Android 7 and later, where plain file Uris
 * cannot be passed to other apps, and shows a toast when no app handles the type.
 */
package com.ellalin.BaseUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.galmera.dailynews.App;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具：Uri 转路径、文件类型、大小显示、打开文件、拍照路径
 */
public class FileUtil {

    /**
     * 由 Uri 得到文件的真实路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // UriUtil.getPath is tried only on KitKat and later; a null result falls through to the
        // older lookups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = UriUtil.getPath(context, uri);
            if (path != null) {
                return path;
            }
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Some providers lack the DATA column or leave it null; a query error is logged, and null
        // is returned.
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 按扩展名分类：1 文档 2 zip 3 rar 4 图片 5 视频 6 pdf 7 html 8 txt 9 doc 10 表格 11 psd 12 ppt 13 音频，其它 0
     */
    public static int getFileType(String fileName) {
        // Null, or a name with no dot, is type 0; a name ending in a dot gives an empty extension,
        // which is also 0.
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return 0;
        }
        // Only the text after the last dot counts, and case is ignored: "a.tar.GZ" looks up "gz"
        // and returns 0, while "Photo.JPG" gives 4.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "docx":
            case "wps":
                return 1;
            case "zip":
                return 2;
            case "rar":
                return 3;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return 4;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
            case "mkv":
            case "flv":
            case "wmv":
                return 5;
            case "pdf":
                return 6;
            case "html":
            case "htm":
                return 7;
            case "txt":
                return 8;
            case "doc":
                return 9;
            case "xls":
            case "xlsx":
                return 10;
            case "psd":
                return 11;
            case "ppt":
            case "pptx":
                return 12;
            case "mp3":
            case "wav":
            case "amr":
            case "aac":
            case "m4a":
                return 13;
            default:
                return 0;
        }
    }

    /**
     * 文件大小显示为 B、KB、MB、GB
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is handled separately because the "#.00" pattern would print it as ".00".
        if (fileS == 0) {
            return "0B";
        }
        // The thresholds are powers of 1024, with two decimals each time: 1536 gives "1.50KB" and
        // 5242880 gives "5.00MB".
        if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * 用系统中能处理该类型的应用打开文件
     */
    public static void openAndroidFile(Context context, String filePath) {
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // App.fileProvider must match a declared provider authority, and the file must lie
            // under one of that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, App.fileProvider, file);
        } else {
            uri = Uri.fromFile(file);
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the Context may not be an Activity; the read grant lets the
        // receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开该文件的应用");
        }
    }

    /**
     * 拍照保存路径
     */
    public static String generatePhotoFilePath() {
        // Prefers the app's external Pictures folder and falls back to internal files when
        // external storage is unavailable; only a path is returned, and no file is created.
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = App.getInstance().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names have one-second precision, so two calls within the same second return the same
        // path.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        return new File(dir, name).getAbsolutePath();
    }
}
