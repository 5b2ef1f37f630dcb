// Stand-in for CombineBitmap (com.othershe.combinebitmap.CombineBitmap): only what the app calls. Loads the
// pictures of the given urls (with Glide, off the main thread) and shows them combined in one picture,
// as a group's avatar; the placeholder shows until then and when nothing loads.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.ILayoutManager;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CombineBitmap {

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        /** The urls each view was last asked to show (a recycled row may show other urls by now). */
        private static final Map<ImageView, String> SHOWING = new WeakHashMap<>();

        private final Context context;
        private ILayoutManager layoutManager;
        private int size;
        private int gap;
        private int gapColor;
        private int placeholder;
        private String[] urls = new String[0];
        private ImageView imageView;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** The combined picture's width and height, in px. */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls == null ? new String[0] : urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public void build() {
            if (imageView == null || layoutManager == null || size <= 0) {
                return;
            }
            if (placeholder != 0) {
                imageView.setImageResource(placeholder);
            }
            final String key = Arrays.toString(urls);
            SHOWING.put(imageView, key);
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap[] bitmaps = new Bitmap[Math.min(urls.length, 9)];
                    boolean any = false;
                    for (int i = 0; i < bitmaps.length; i++) {
                        try {
                            bitmaps[i] = Glide.with(context).asBitmap().load(urls[i]).submit(size, size).get();
                            any = true;
                        } catch (Exception e) {
                            bitmaps[i] = null;
                        }
                    }
                    if (!any) {
                        return;
                    }
                    final Bitmap combined = layoutManager.combineBitmap(size, gap, gapColor, bitmaps);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (key.equals(SHOWING.get(imageView))) {
                                imageView.setImageBitmap(combined);
                            }
                        }
                    });
                }
            });
        }
    }
}
