/*
 * Writes a Bitmap to a path as JPEG, creating any missing parent directories first, and reports
 * success as a boolean.
 */
package com.ellalin.BaseUtils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图保存
 */
public class BitmapUtil {

    /**
     * 以 JPEG 写入文件，quality 为压缩质量（0-100）
     */
    public static boolean bitmap2File(String filePath, int quality, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream below throws and false is returned.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result is compress's own success flag; the finally block closes the stream
            // whether compression succeeded or threw.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
