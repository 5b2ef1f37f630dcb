/*
 * Switches images, text colours and backgrounds between a gray mode and a normal mode. Gray mode
 * applies when App.getInstance().getIsGrayColor() returns 1. The setImage methods turn a drawable
 * resource into a Bitmap through getBitmapImmutableCopy and getBitmap, then gray it with
 * ImageUtils (rounding it first in the round variant). In normal mode they set the resource
 * directly. getGrayBitmap instead loads the resource through Glide with a grayscale
 * transformation. Exceptions in the image paths are logged, and either the view is left unchanged
 * or null is returned.
 */
package com.galmera.dailynews.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * 换肤
 */
public class ImageUtil {

    public static Bitmap getGrayBitmap(int drawableRes) {

        Bitmap bitmap;
        try {
            // If the load fails, Glide substitutes def_bg, so the result is a grayed default image
            // rather than an error.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);

            // submit().get() blocks until the bitmap is ready, so this must run off the main
            // thread; Glide rejects a blocking get on the main thread, which here lands in the
            // catch and returns null.
            bitmap =
                    Glide.with(App.getInstance().getActivity())
                            .asBitmap()
                            .load(drawableRes)
                            .apply(requestOptions)
                            .submit()
                            .get();
        } catch (Exception e) {
            bitmap = null;
            Logger.e("ImageToGray_e", e.getMessage());
        }
        return bitmap;
    }


    public static void setImageToGray(ImageView imageView, Resources resources, int drawableRes) {
        try {
            if (App.getInstance().getIsGrayColor() == 1) {
                // When the resource is not a BitmapDrawable, getBitmapImmutableCopy yields null;
                // any exception from the chain is caught and logged, and the image is left as it
                // was.
                imageView.setImageBitmap(ImageUtils.toGray(ImageUtil.getBitmapImmutableCopy(resources, drawableRes)));
            } else {
                imageView.setImageResource(drawableRes);
            }
        } catch (Exception e) {
            Logger.e("ImageToGray_e", e.getMessage());
        }
    }

    public static void setImageRoundToGray(ImageView imageView, Resources resources, int drawableRes) {

        try {
            if (App.getInstance().getIsGrayColor() == 1) {
                // The bitmap is cut to a round shape first, and the round result is then grayed.
                imageView.setImageBitmap(ImageUtils.toGray(ImageUtils.toRound(ImageUtil.getBitmapImmutableCopy(resources, drawableRes))));
            } else {
                imageView.setImageResource(drawableRes);
            }
        } catch (Exception e) {
            Logger.e("ImageToGray_e", e.getMessage());
        }
    }

    /**
     * Returns the bitmap held by the resource's drawable, and no copy is made here; the result is
     * null when the drawable is not a BitmapDrawable.
     */
    public static final Bitmap getBitmapImmutableCopy(Resources resources, int drawableRes) {
        Drawable drawable = resources.getDrawable(drawableRes);
        Bitmap bitmap = getBitmap(drawable);
        return bitmap;
    }

    public static final Bitmap getBitmap(Drawable d) {
        Bitmap b = null;
        if (d != null && d instanceof BitmapDrawable) {
            b = ((BitmapDrawable) d).getBitmap();
        }
        return b;
    }


    /**
     * Gray mode uses R.color.gray, and normal mode always uses R.color.colorPrimary.
     */
    public static void setTextGrayColor(TextView textView) {
        if (App.getInstance().getIsGrayColor() == 1) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.colorPrimary));
        }
    }

    public static void setTextGrayColor(TextView textView, int id) {
        if (App.getInstance().getIsGrayColor() == 1) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
        } else {
            // In normal mode, an id of 0 leaves the colour untouched. Otherwise a non-empty theme
            // colour string takes priority over id and is parsed by Color.parseColor, e.g.
            // "#FF0000". A string it cannot parse throws, and nothing here catches it.
            if (id != 0) {
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    textView.setTextColor(textView.getResources().getColor(id));
                } else {
                    textView.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                }
            }
        }
    }


    /**
     * The first colour resource is used in normal mode and the second in gray mode.
     */
    public static void setViewGrayBackground(View view, int textResurceColorId, int grayResurceColorId) {
        if (App.getInstance().getIsGrayColor() == 1) {
            view.setBackgroundResource(grayResurceColorId);
        } else {
            view.setBackgroundResource(textResurceColorId);
        }
    }


}
