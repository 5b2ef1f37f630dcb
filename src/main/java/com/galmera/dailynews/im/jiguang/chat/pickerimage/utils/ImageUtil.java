/*
 * Shrinks a bitmap by halving its sides until it fits inside the given width and height.
 */
package com.galmera.dailynews.im.jiguang.chat.pickerimage.utils;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 按 2 的倍数缩小图片，直到不超过给定的宽高
     *
     * @param recycle 是否回收原图
     */
    public static Bitmap compressBySampleSize(Bitmap src, int maxWidth, int maxHeight, boolean recycle) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the divisor until both sides fit. For example, 1000x600 into 400x400 tries 1, 2
        // and then 4, giving 250x150.
        while (src.getWidth() / sampleSize > maxWidth || src.getHeight() / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        if (sampleSize == 1) {
            return src;
        }
        Bitmap ret = Bitmap.createScaledBitmap(src, src.getWidth() / sampleSize, src.getHeight() / sampleSize, true);
        // The source is recycled only when asked and only when scaling produced a different
        // bitmap, so the returned bitmap is never the recycled one.
        if (recycle && !src.isRecycled() && ret != src) {
            src.recycle();
        }
        return ret;
    }
}
