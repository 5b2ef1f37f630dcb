// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, by URL, bitmap or
// resource id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, int resourceId) {
        this.source = resourceId;
    }
}
