/*
 * Static helpers for the tests. One does a depth-first search of a view tree for a TextView whose
 * text matches, optionally skipping views that are not shown. The others send synthetic touch
 * gestures through an activity's dispatchTouchEvent at the centre of a view's visible rectangle,
 * so the whole window's touch dispatch handles them.
 */
package com.galmera.dailynews;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds a TextView by its text in a view tree, for the tests that read what a screen shows, and
 * drags a finger through a window.
 */
public final class TestViews {

    /**
     * Holds only static helpers; no instances.
     */
    private TestViews() {
    }

    /** The first TextView under view that holds text, or null. */
    public static TextView findText(View view, String text) {
        return find(view, text, false);
    }

    /** The first TextView under view that holds text and is shown, or null. */
    public static TextView findShownText(View view, String text) {
        return find(view, text, true);
    }

    /** A finger tap on the middle of view's shown part, through the activity's window. */
    public static void tap(Activity activity, View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect gives only the visible part, so the finger lands on what is shown
        // even when the view is partly clipped.
        view.getGlobalVisibleRect(shown);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart at the same point make a tap; metaState is 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
    }

    /** A finger dragged dy pixels from the middle of view's shown part, through the activity's window. */
    public static void drag(Activity activity, View view, int dy) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        // Ten MOVE events 10 ms apart, each a tenth further: for dy 200, y goes to centre+20, +40,
        // up to +200.
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    shown.centerX(), shown.centerY() + dy * i / 10f, 0));
        }
        // UP comes 10 ms after the last move, at the full offset.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY() + dy, 0));
    }

    private static TextView find(View view, String text, boolean shown) {
        // contentEquals compares characters of any CharSequence, so spanned text matches too.
        // isShown also requires every ancestor to be visible.
        if (view instanceof TextView && (!shown || view.isShown()) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, depth first, so the earliest match in the tree
            // wins; the method returns null when nothing matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
