/*
 * Supplies the bitmaps for the like animation from three arrays of drawable resource ids: a pool
 * picked from at random, one image per digit indexed by that digit, and level images indexed by
 * level. The builder keeps the application context and passes the arrays to a private provider.
 * That provider decodes each id on first request and caches it for later calls. Missing arrays
 * become empty ones, so lookups return null instead of throwing.
 */
package com.ellalin.widget.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.util.Random;

/**
 * 点赞动画用到的图片：表情、连击数字、连击等级文字
 */
public class BitmapProvider {

    public interface Provider {
        //随机一个表情
        Bitmap getRandomBitmap();

        //数字 0-9 的图片
        Bitmap getNumberBitmap(int number);

        //等级文字图片，level 从 0 开始，超出时取最高一级
        Bitmap getLevelBitmap(int level);
    }

    public static class Builder {
        private final Context context;
        private int[] drawableArray;
        private int[] numberDrawableArray;
        private int[] levelDrawableArray;

        public Builder(Context context) {
            // The application context is held, so a long-lived provider does not keep an activity
            // alive.
            this.context = context.getApplicationContext();
        }

        public Builder setDrawableArray(int[] drawableArray) {
            this.drawableArray = drawableArray;
            return this;
        }

        public Builder setNumberDrawableArray(int[] numberDrawableArray) {
            this.numberDrawableArray = numberDrawableArray;
            return this;
        }

        public Builder setLevelDrawableArray(int[] levelDrawableArray) {
            this.levelDrawableArray = levelDrawableArray;
            return this;
        }

        public Provider build() {
            return new DefaultProvider(context, drawableArray, numberDrawableArray, levelDrawableArray);
        }
    }

    private static class DefaultProvider implements Provider {
        private final Context context;
        private final int[] drawables;
        private final int[] numbers;
        private final int[] levels;
        /**
         * Decoded bitmaps keyed by resource id; entries are never removed, so each distinct image
         * is decoded once and held as long as the provider lives.
         */
        private final SparseArray<Bitmap> cache = new SparseArray<>();
        private final Random random = new Random();

        DefaultProvider(Context context, int[] drawables, int[] numbers, int[] levels) {
            this.context = context;
            this.drawables = drawables == null ? new int[0] : drawables;
            this.numbers = numbers == null ? new int[0] : numbers;
            this.levels = levels == null ? new int[0] : levels;
        }

        private Bitmap load(int resId) {
            Bitmap bitmap = cache.get(resId);
            // A failed decode is not cached, so it is tried again on the next request.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                if (bitmap != null) {
                    cache.put(resId, bitmap);
                }
            }
            return bitmap;
        }

        @Override
        public Bitmap getRandomBitmap() {
            if (drawables.length == 0) {
                return null;
            }
            return load(drawables[random.nextInt(drawables.length)]);
        }

        @Override
        public Bitmap getNumberBitmap(int number) {
            // The array index is the digit itself, so numbers[3] must be the image for 3.
            if (number < 0 || number >= numbers.length) {
                return null;
            }
            return load(numbers[number]);
        }

        @Override
        public Bitmap getLevelBitmap(int level) {
            if (levels.length == 0) {
                return null;
            }
            // Clamps to the array: with three level images, level 5 uses index 2 and a negative
            // level uses index 0.
            return load(levels[Math.max(0, Math.min(level, levels.length - 1))]);
        }
    }
}
