/*
 * Splits touch handling between interception and the list's own touch path. A down event picks the
 * row under the finger and measures its menu. A mostly horizontal move past the touch slop makes
 * this view take the gesture, after which onTouchEvent scrolls that row directly. On release the
 * Scroller animates the row fully open or shut, and computeScroll applies the animation's
 * positions during drawing. flingView, menuWidth, the finger positions and the sliding flag are
 * shared by all these methods.
 */
package com.galmera.dailynews.vote;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A RecyclerView whose rows slide left to show a menu. The menu is the last child of the row's
 * root layout, laid out past the right edge; a horizontal drag scrolls the row by up to the menu's
 * width, and on release the row snaps open or shut.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Release speed in pixels per second above which the fling's direction decides open or shut,
     * whatever the row's position.
     */
    private static final int SNAP_VELOCITY = 600;

    /**
     * Smallest movement the system counts as a drag; shorter moves are left to the list.
     */
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Created on the first slid event and recycled on release, so it exists only during a slide.
     */
    private VelocityTracker velocityTracker;
    /**
     * The row being slid (or left open) and the width of its menu.
     */
    private ViewGroup flingView;
    private int menuWidth;
    /**
     * firstX and firstY are the down position, used to judge the drag's direction; lastX follows
     * the finger for incremental scrolling.
     */
    private float firstX, firstY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap where it is, so the row does not keep moving
                // under the finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View child = findChildViewUnder(x, y);
                // Touching another row closes the one left open.
                if (flingView != null && flingView != child) {
                    closeMenu();
                }
                flingView = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A row with fewer than two children has no menu; menuWidth 0 then blocks sliding
                // in the move check.
                menuWidth = flingView != null && flingView.getChildCount() > 1
                        ? flingView.getChildAt(flingView.getChildCount() - 1).getWidth() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                // Example: with a slop of 16, a move of dx -30 and dy 10 starts a slide, while dx
                // -30 and dy 40 stays a vertical list scroll.
                if (flingView != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    // Resetting lastX here means the distance covered before interception is not
                    // applied to the row.
                    lastX = x;
                    // Returning true sends the rest of the gesture to onTouchEvent instead of to
                    // the row's children.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || flingView == null) {
            return super.onTouchEvent(e);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes lastX - x positive and raises scrollX, uncovering the
                // menu. The result is clamped: with menuWidth 200 and scrollX 150, an 80 px
                // leftward move gives 230, which is stored as 200.
                int target = flingView.getScrollX() + (int) (lastX - x);
                flingView.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Passing 1000 gives the velocity in pixels per second, matching SNAP_VELOCITY.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                int scrollX = flingView.getScrollX();
                boolean open;
                // A negative velocity is a leftward fling, which opens the row. A slow release
                // falls back to position: with menuWidth 200, scrollX 100 opens and 99 shuts.
                if (velocity < -SNAP_VELOCITY) {
                    open = true;
                } else if (velocity > SNAP_VELOCITY) {
                    open = false;
                } else {
                    open = scrollX >= menuWidth / 2;
                }
                // Animates from the current offset to 0 or to menuWidth; invalidate starts the
                // redraws that run computeScroll.
                scroller.startScroll(scrollX, 0, (open ? menuWidth : 0) - scrollX, 0);
                invalidate();
                // Cleared so the next gesture goes through interception again.
                sliding = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called during drawing; each step moves the row and asks for another frame until the
        // scroller finishes.
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * Shuts the row whose menu is open, at once.
     */
    public void closeMenu() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // flingView is kept after closing, so a later down on the same row does not call this
        // again.
        if (flingView != null && flingView.getScrollX() != 0) {
            flingView.scrollTo(0, 0);
        }
    }
}
