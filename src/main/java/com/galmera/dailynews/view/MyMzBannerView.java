/*
 * Carries no logic of its own: each constructor forwards to MZBannerView, and the page data type T
 * is fixed by whoever declares the view.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * The banner of MZBanner (pages from view holders, dots, turning by itself while started) as used
 * by the live and traffic screens.
 */
public class MyMzBannerView<T> extends MZBannerView<T> {
    public MyMzBannerView(Context context) {
        super(context);
    }

    public MyMzBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
