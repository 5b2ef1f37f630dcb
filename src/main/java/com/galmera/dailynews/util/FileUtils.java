/*
 * savePhoto writes a bitmap as a JPEG into a folder named after the package under the public
 * Pictures directory, then asks the media scanner to index it. The work runs on a new thread, so
 * both SaveResultCallback methods are called off the main thread and any UI update there must be
 * posted back.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a picture to the phone's picture folder on a background thread and adds it to the
 * gallery; the callback reports the outcome from that thread.
 */
public class FileUtils {

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }

    public static void savePhoto(final Context context, final Bitmap bmp, final SaveResultCallback saveResultCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        context.getPackageName());
                // Fails when the folder is missing and can't be created.
                if (!appDir.exists() && !appDir.mkdirs()) {
                    saveResultCallback.onSavedFailed();
                    return;
                }
                // The file is named by the current time in milliseconds plus .jpg.
                File file = new File(appDir, System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (Exception e) {
                    // A write error reports failure, and finally still closes the stream before
                    // the return takes effect.
                    e.printStackTrace();
                    saveResultCallback.onSavedFailed();
                    return;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The scan broadcast lets the gallery list the new file; success is reported after
                // it is sent.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                saveResultCallback.onSavedSuccess();
            }
        }).start();
    }
}
