// Stand-in for Matisse (com.zhihu.matisse.filter.Filter): only what the app calls.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

/** Says whether a file in the picker may be chosen. */
public abstract class Filter {

    /** 1 KB; sizes are given as n * K * K bytes. */
    public static final int K = 1024;

    /**
     * @param uri the file's content uri
     * @param mimeType its mime type, e.g. "image/gif"
     * @param size its size in bytes
     * @return why the file cannot be chosen (shown to the user), or null when it can
     */
    public abstract String filter(Context context, Uri uri, String mimeType, long size);
}
