// Stand-in for Banner 1.4 (youth) (com.youth.banner.loader.ImageLoader): only what the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever the app passed to setImages) into its ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
