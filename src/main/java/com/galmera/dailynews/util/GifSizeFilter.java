/*
 * Decides per picked file whether Matisse accepts it: anything that is not a GIF passes at once,
 * and a GIF's pixel size is read from its header through the content resolver before being checked
 * against the three limits set in the constructor. A returned string is the refusal shown to the
 * user, and null accepts the file.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;

/**
 * Matisse filter for GIFs: a picked GIF narrower or lower than the minimum, or larger than the
 * maximum size in bytes, is refused with a message. Other files pass.
 */
public class GifSizeFilter extends Filter {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri, String mimeType, long size) {
        // The MIME type is compared with the text form of MimeType.GIF, so only files reported as
        // GIF are measured.
        if (!MimeType.GIF.toString().equals(mimeType)) {
            return null;
        }
        Point bound = getBitmapBound(context, uri);
        // Any one failed limit refuses the GIF; a GIF whose bounds could not be read comes back as
        // 0x0, which fails whenever either minimum is positive.
        if (bound.x < mMinWidth || bound.y < mMinHeight || size > mMaxSize) {
            // The limit is shown divided by K twice in integer arithmetic, so any fraction is
            // dropped from the number in the message.
            return "GIF图片尺寸不能小于" + mMinWidth + "x" + mMinHeight + "，大小不能超过" + (mMaxSize / K / K) + "M";
        }
        return null;
    }

    private static Point getBitmapBound(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded: outWidth and outHeight are filled in, and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            // An unopenable or unreadable uri reports zero size instead of throwing out of the
            // filter; the finally block still closes any stream that was opened.
            return new Point(0, 0);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return new Point(options.outWidth, options.outHeight);
    }
}
