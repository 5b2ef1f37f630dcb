// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): only what the app calls.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Draws the pictures of the picker; the app hands in its own (Glide based) engine. */
public interface ImageEngine {

    /** A square thumbnail of resize x resize pixels in the grid. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** A still picture, scaled to resizeX x resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
