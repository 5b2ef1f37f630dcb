/*
 * Cleans image address strings and resolves an Android Uri to a file system path. getPath sorts
 * the Uri by document authority or by scheme and, for content addresses, asks the content resolver
 * for the media data column through getDataColumn; every case it cannot resolve ends in null.
 */
package com.ellalin.BaseUtils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * 地址处理：图片地址整理、取多张中的第一张、由 Uri 得到文件路径
 */
public class UriUtil {

    /**
     * 整理图片地址：null 为空串，去掉首尾空白，"//" 开头补协议
     */
    public static String checkUri(String uri) {
        if (uri == null) {
            return "";
        }
        String url = uri.trim();
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        return url;
    }

    /**
     * 逗号分隔的多个地址取第一个
     */
    public static String getSingleUri(String uris) {
        if (TextUtils.isEmpty(uris)) {
            return "";
        }
        // Parts are not trimmed; "a,b" gives "a" and ",b" gives an empty string.
        return uris.split(",")[0];
    }

    /**
     * 由 Uri 得到文件路径（文档、媒体库、file 与 content 地址）
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The document id has the form volume:relative path, and only the primary volume
                // is mapped, so other volumes fall through to null. split always yields at least
                // one element, so split[0] is always present.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // A non-numeric document id cannot serve as a row id and yields null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                // For an id such as "image:42" this queries the images table for row 42 and
                // returns its data column.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row counts; a missing data column throws from
                // getColumnIndexOrThrow, is caught, and gives null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Runs on every path, including the early return above, so the cursor is always
                // closed.
                cursor.close();
            }
        }
        return null;
    }
}
