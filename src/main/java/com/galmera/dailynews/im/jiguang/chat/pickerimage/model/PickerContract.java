/*
 * Packs the picker's result into an Intent and reads it back. makeDataIntent writes the photo list
 * and the original flag, and getPhotos and isOriginal read them with defaults when the Intent or
 * the extra is absent.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.model;

import android.content.Intent;

import java.util.ArrayList;

/**
 * 选图页返回的数据：选中的图片列表、是否发原图
 */
public class PickerContract {

    private static final String EXTRA_PHOTO_LISTS = "photo_list";
    private static final String EXTRA_IS_ORIGINAL = "is_original";
    public static final String EXTRA_FROM_LOCAL = "from_local";

    public static Intent makeDataIntent(ArrayList<PhotoInfo> photos, boolean isOrig) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTO_LISTS, photos);
        intent.putExtra(EXTRA_IS_ORIGINAL, isOrig);
        // This key is always set to true here, and it is the only public key.
        intent.putExtra(EXTRA_FROM_LOCAL, true);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<PhotoInfo> getPhotos(Intent intent) {
        ArrayList<PhotoInfo> photos = intent == null ? null : (ArrayList<PhotoInfo>) intent.getSerializableExtra(EXTRA_PHOTO_LISTS);
        // Never returns null: a null Intent or a missing extra gives an empty list, so callers can
        // loop over the result directly.
        return photos == null ? new ArrayList<PhotoInfo>() : photos;
    }

    public static boolean isOriginal(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_IS_ORIGINAL, false);
    }
}
