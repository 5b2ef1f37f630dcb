/*
 * Wraps each touch of a ViewPager with a request to its parent: block interception while the
 * gesture runs, release it on up or cancel.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager placed inside a scrolling list: while the finger is on it, the parents do not take
 * the gesture away, so sideways swipes turn its pages.
 */
public class NestViewPager extends ViewPager {
    public NestViewPager(Context context) {
        super(context);
    }

    public NestViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            // True for down and move, false for up and cancel; a gesture that starts here stays
            // here until it ends, even a vertical one.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
