/*
 * A WebView that tells its grandparent view when it may take over a gesture. A single-finger touch
 * is kept from the grandparent at the start, and during a move it is released only after the last
 * over-scroll hit a horizontal edge. When the gesture ends it is released again. Multi-finger
 * touches always stay with the WebView.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MineWebView extends WebView {

    /**
     * Set from onOverScrolled and reset on each ACTION_DOWN, so only a horizontal edge hit during
     * the current gesture lets the grandparent intercept.
     */
    private boolean isScrollX = false;

    public MineWebView(Context context) {
        super(context);
    }

    public MineWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (MotionEventCompat.getPointerCount(ev) == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScrollX = false;
                    // The call goes to the parent's parent, so the view must sit at least two
                    // levels deep or getParent() returns null here.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                    break;

                default:
                    // Up, cancel and any other action hand interception back to the grandparent.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX is true when horizontal scrolling was stopped at the content's left or right
        // edge.
        isScrollX = clampedX;
    }
}
