// Stand-in for CombineBitmap (com.othershe.combinebitmap.layout.ILayoutManager): how the small pictures
// are placed in the combined one.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;

public interface ILayoutManager {

    /** The size x size picture made of the given pictures, gap pixels apart on a gapColor ground. */
    Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps);
}
