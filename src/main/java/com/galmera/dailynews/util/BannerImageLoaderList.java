/*
 * Fills a banner slide for banners inside lists, using Glide with a default picture for loading
 * and errors.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmera.dailynews.R;

/**
 * Banner image loader for banners inside lists: the image is cropped to fill the slide and an empty
 * or failing url shows the default picture.
 */
public class BannerImageLoaderList extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The view's scale type and Glide's centerCrop both crop, so the shown image covers the
        // slide however Glide sizes it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same default picture shows while loading (placeholder) and after a failed load
        // (error).
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
