// Stand-in for PanoramaGL (not served): a picture of a panorama or a hotspot.
package com.panoramagl;

import android.graphics.Bitmap;

public class PLImage {

    private final Bitmap bitmap;

    public PLImage(Bitmap bitmap) {
        this(bitmap, true);
    }

    /** copy: whether to keep a copy of the bitmap rather than the bitmap itself */
    public PLImage(Bitmap bitmap, boolean copy) {
        this.bitmap = copy && bitmap != null ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
