/*
 * Saves camera photos and shrinks images for upload. getUploadPhotoFile hands out a fresh
 * timestamped path in the app cache. savePhoto writes the camera's JPEG bytes to a path, mirroring
 * front-camera shots. compresFileByQuality re-encodes a file on a new thread into a sibling file
 * prefixed "compress_" and reports the outcome to OnFileCompressListener on the main thread. The
 * methods share no state beyond the size limit constant.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照/选图后的文件处理
 */
public class FileUtils {

    /** 压缩后的图片不超过这个字节数 */
    private static final int MAX_COMPRESS_BYTES = 500 * 1024;

    /**
     * Both callbacks arrive on the main looper, and each call to compresFileByQuality produces
     * exactly one of them.
     */
    public interface OnFileCompressListener {
        void onFileSuccess(String filePath);

        void onFileFail(String errorMsg);
    }

    /**
     * 新拍照片的保存路径（应用缓存目录下，按时间命名）
     */
    public static String getUploadPhotoFile(Context context) {
        // Prefers the external cache directory and falls back to the internal cache when
        // getExternalCacheDir returns null.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File photoDir = new File(dir, "photo");
        if (!photoDir.exists()) {
            // Creates the folder and its parents on first use, so the returned path can be written
            // to directly.
            photoDir.mkdirs();
        }
        // The name comes from the current time in milliseconds, so two calls within the same
        // millisecond return the same path.
        return new File(photoDir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 把相机的 JPEG 数据存为文件；前置摄像头拍的照片左右翻转回来
     */
    public static boolean savePhoto(String path, byte[] data, boolean isFrontFacing) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            if (isFrontFacing) {
                // Mirroring needs a decoded Bitmap; null here means the bytes are not a decodable
                // image.
                Bitmap src = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (src == null) {
                    return false;
                }
                Matrix matrix = new Matrix();
                // Scaling x by -1 flips left to right, and createBitmap with filtering re-renders
                // the whole image through that matrix.
                matrix.postScale(-1, 1);
                Bitmap flipped = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                // Front-camera files are re-encoded at quality 90 and so differ from the camera
                // bytes, while the back-camera branch writes the bytes unchanged.
                flipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(data);
            }
            return true;
        } catch (IOException e) {
            // Any write failure is reported as false, and the finally block still closes the
            // stream.
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 在后台把图片按质量压缩到不超过 500KB，结果在主线程回调
     */
    public static void compresFileByQuality(final String filePath, final OnFileCompressListener listener) {
        // The handler is bound to the main looper, so the listener runs on the UI thread whichever
        // thread called this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File src = new File(filePath);
                // Loads the full-size bitmap; a missing or unreadable file gives null and ends in
                // onFileFail.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                if (bitmap == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFileFail("无法读取图片：" + filePath);
                        }
                    });
                    return;
                }
                int quality = 90;
                // The output sits next to the source and is overwritten on each pass and on each
                // call, e.g. /x/IMG_1.jpg becomes /x/compress_IMG_1.jpg.
                File out = new File(src.getParentFile(), "compress_" + src.getName());
                try {
                    // Passes run at quality 90, 80, ... down to 20. The loop stops as soon as the
                    // file is within the limit, or after the pass at 20, when quality drops to 10.
                    // At least one pass always runs, so even a small image is re-encoded at 90.
                    do {
                        FileOutputStream fos = new FileOutputStream(out);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                        fos.close();
                        quality -= 10;
                    } while (out.length() > MAX_COMPRESS_BYTES && quality > 10);
                    // If quality 20 was still too large, the file can exceed the limit, and
                    // success is reported anyway.
                    final String result = out.getAbsolutePath();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFileSuccess(result);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFileFail(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
