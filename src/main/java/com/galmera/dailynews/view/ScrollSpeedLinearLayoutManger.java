/*
 * Overrides only smoothScrollToPosition, building a LinearSmoothScroller whose time per pixel
 * comes from MILLISECONDS_PER_INCH and the screen density; instant scrolls and layout stay
 * LinearLayoutManager's own.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Vertical LinearLayoutManager whose smooth scroll runs slower than the default, so a jump to a
 * position can be followed by eye.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Read in calculateSpeedPerPixel, where it is divided by density: at density 2 each pixel
     * takes 0.15 ms, so a 1000 px scroll lasts about 150 ms.
     */
    private float MILLISECONDS_PER_INCH = 0.3f;
    private Context contxt;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.contxt = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegating to the layout manager gives the direction to scroll when the target
                // is not yet laid out.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        // A new scroller is built for each call, so a later call replaces the running scroll.
        startSmoothScroll(linearSmoothScroller);
    }
}
