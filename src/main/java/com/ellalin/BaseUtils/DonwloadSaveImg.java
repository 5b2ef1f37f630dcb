/*
 * Wraps DownloadUtil to fetch images and files into fixed folders, and saves Bitmaps as JPEG into
 * the public Pictures directory. Saves meant for the gallery end by broadcasting a media-scanner
 * request for the new file, so it appears in gallery apps. Download outcomes go to LogListener,
 * which only logs; the big-image variant extends it to trigger that scan once the download
 * succeeds. Download calls return at once, and the files are written on a background thread.
 */
package com.ellalin.BaseUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载图片/文件并保存
 */
public class DonwloadSaveImg {

    //主题图片目录
    private static final String THEME_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.themeimage";
    //切换城市图片目录（完整路径）
    public static final String cityChangeUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.citychangeimage/";
    //启动页图片目录（外部存储下的相对路径）
    public static final String startappUrl = "/.startappimage/";

    /**
     * 下载主题图片到主题图片目录
     */
    public static void donwloadImg(String url, String name) {
        // Passes a null Context, which DownloadUtil's directory-based download does not use; the
        // target folder is created if it is missing.
        DownloadUtil.get().downloadImg(null, url, name, THEME_DIR, new LogListener());
    }

    /**
     * 下载文件到应用的下载目录
     */
    public static void donwloadImg(String url, String name, Context context) {
        // The file goes to DownloadUtil's app download folder, replacing any existing file of the
        // same name.
        DownloadUtil.get().download(context, url, name, new LogListener());
    }

    /**
     * 下载大图到相册目录，并通知媒体库
     */
    public static void donwloadBigImg(String url, String name, final Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        DownloadUtil.get().downloadImg(context, url, name, dir.getAbsolutePath(), new LogListener() {
            @Override
            public void onDownloadSuccess(String path) {
                super.onDownloadSuccess(path);
                // Runs on the download's background thread after the file has been written; the
                // broadcast asks the media scanner to index it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            }
        });
    }

    /**
     * 把图片存到相册目录并通知媒体库
     */
    public static void saveFileUp(Bitmap bitmap, String fileName, Context context) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Throws when the folder is missing and cannot be created, so no write is attempted.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Any existing file with the same name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 100. The broadcast below is sent whatever compress returns; only a stream
            // exception stops it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 把截图存到相册目录，以当前时间命名
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        // The file is named by milliseconds since the epoch, so two saves in the same millisecond
        // write to the same file.
        saveFileUp(bitmap, String.valueOf(System.currentTimeMillis()), context);
    }

    /**
     * The default listener logs the saved path or the failure message and ignores progress.
     */
    private static class LogListener implements DownloadUtil.OnDownloadListener {
        @Override
        public void onDownloadSuccess(String path) {
            Logger.d("DonwloadSaveImg", "saved " + path);
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed(Exception e) {
            Logger.e("DonwloadSaveImg", "" + (e == null ? "" : e.getMessage()));
        }
    }
}
