/*
 * A singleton that passes a URL through UriUtil.checkUri and then hands it, with the target view,
 * to GlideUtil for display.
 */
package com.ellalin.BaseUtils;

import android.widget.ImageView;

/**
 * 图片加载（交给 GlideUtil）
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void disPlayImage(ImageView imageView, String url) {
        GlideUtil.with(UriUtil.checkUri(url), imageView);
    }
}
