/*
 * Loads the path with Glide, tied to the Activity's lifecycle. The width and height arguments are
 * ignored, so Glide sizes the image to the ImageView.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 显示图片选择器里的图片
 */
public class GlideImageLoader implements ImagePicker.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).into(imageView);
    }
}
