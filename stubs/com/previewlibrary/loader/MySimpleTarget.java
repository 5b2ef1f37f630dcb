// Stand-in for GPreview (com.previewlibrary.loader.MySimpleTarget): only what the app calls. The app's
// loader tells the preview through it when a picture is shown or could not be loaded.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
