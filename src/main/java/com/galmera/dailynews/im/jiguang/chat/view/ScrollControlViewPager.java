/*
 * ViewPager whose swipe handling can be switched off. While setScroll(false) is in effect, both
 * touch hooks return false without reaching ViewPager, so the pager neither takes touches from its
 * pages nor follows a drag. The pages still receive their own touches.
 */
package com.galmera.dailynews.im.jiguang.chat.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager
 */
public class ScrollControlViewPager extends ViewPager {

    private boolean mScrollable = true;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scrollable) {
        this.mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, ViewPager never sees the events of a drag while scrolling is
        // disabled, not even to track it.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
