/*
 * An AppCompatImageView with only the two standard constructors. Its nested Style enum names the
 * crop frame shapes, rectangle or circle, that ImagePicker stores.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 裁剪图片的视图；Style 为裁剪框的形状
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
