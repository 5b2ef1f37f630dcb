/*
 * Takes the picker's result Intent and hands each picked file that still exists on disk to the
 * callback, one call per file, all with the same original flag.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.utils;

import android.content.Context;
import android.content.Intent;

import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PhotoInfo;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PickerContract;

import java.io.File;

/**
 * 把选图页选中的图片逐张交给发送方
 */
public class SendImageHelper {

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        boolean isOrig = PickerContract.isOriginal(data);
        for (PhotoInfo photo : PickerContract.getPhotos(data)) {
            File file = new File(photo.getAbsolutePath());
            // Paths whose file is gone are skipped without notice, so the callback may get fewer
            // files than were picked.
            if (file.exists()) {
                callback.sendImage(file, isOrig);
            }
        }
    }
}
