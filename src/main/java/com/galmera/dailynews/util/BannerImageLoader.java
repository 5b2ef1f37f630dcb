/*
 * Loads each banner slide's image with Glide, cropped to fill the slide.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: a path is an image url, a file path or a drawable resource id, loaded by Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // CENTER_CROP scales the image to cover the view and trims the overflow, keeping the
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
