/*
 * A RecyclerView that, once setIntercept(true) is called, asks its parent on every dispatched
 * touch event not to intercept, so drags inside it are not taken over by an enclosing scroller.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView base of the app's swiping strips: with intercept set, the parents leave every touch
 * on it to it (ReizeRecyclerView keeps its own flag for this).
 */
public class MySwipeRecyclerView extends RecyclerView {
    public MySwipeRecyclerView(Context context) {
        super(context);
    }

    public MySwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Off by default; while false, touch dispatch is that of a plain RecyclerView.
     */
    private boolean intercept;

    public void setIntercept(boolean isIntercept) {
        this.intercept = isIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercept && getParent() != null) {
            // The request is repeated on each event because the framework resets it when a new
            // gesture starts; it is never set back to false here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
