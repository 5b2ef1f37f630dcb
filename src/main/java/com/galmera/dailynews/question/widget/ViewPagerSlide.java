/*
 * Adds no behaviour of its own: both constructors only pass through to ViewPager, and the second
 * is the one used when the view is inflated from XML.
 */
package com.galmera.dailynews.question.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 回答详情页左右切换回答用的 ViewPager。
 */
public class ViewPagerSlide extends ViewPager {

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
