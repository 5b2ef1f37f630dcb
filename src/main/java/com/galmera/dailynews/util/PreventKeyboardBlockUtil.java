/*
 * Adds a layout listener to the activity's decor view that compares the window's visible frame
 * with the full root height on every layout pass. The difference moves the button and is passed to
 * the listener. getInstance swaps the shared instance when the activity changes, register and
 * unRegister attach and detach the listener, and the setters must be called again after an
 * instance is replaced.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a button above the soft keyboard: while the keyboard is up the button is lifted by the
 * keyboard's height, and the listener is told the height difference (0 when the keyboard goes).
 * One instance serves the most recent activity; register and unRegister follow its life.
 */
public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private Activity mActivity;
    private View mRootView;
    private View mBtnView;
    private registerSoftInputChangedListener mListener;
    /**
     * Starts at -1, so the first layout pass is always reported, even when no keyboard is up
     * (difference 0).
     */
    private int lastHeightDifference = -1;
    private boolean isRegistered;

    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = mRootView.getRootView().getHeight();
            // Screen 2000 px with visible bottom 1100 gives 900, so the button is lifted by 900
            // px; visible bottom 1880 gives 120, below 2000/5 = 400, which counts as 0.
            int heightDifference = screenHeight - r.bottom;
            // small differences are the navigation bar, not a keyboard
            if (heightDifference < screenHeight / 5) {
                heightDifference = 0;
            }
            // Layout passes are frequent; an unchanged height moves nothing and is not reported
            // again.
            if (heightDifference == lastHeightDifference) {
                return;
            }
            lastHeightDifference = heightDifference;
            if (mBtnView != null) {
                mBtnView.setTranslationY(-heightDifference);
            }
            if (mListener != null) {
                mListener.onSoftInputChanged(heightDifference);
            }
        }
    };

    private PreventKeyboardBlockUtil(Activity activity) {
        mActivity = activity;
        mRootView = activity.getWindow().getDecorView();
    }

    /**
     * A different activity unregisters the old instance first, which also resets its button's
     * translation, so the old decor view no longer holds the listener.
     */
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.mActivity != activity) {
            if (instance != null) {
                instance.unRegister();
            }
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        mBtnView = btnView;
        return this;
    }

    public PreventKeyboardBlockUtil setListener(registerSoftInputChangedListener listener) {
        mListener = listener;
        return this;
    }

    public void register() {
        if (!isRegistered) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            isRegistered = true;
        }
    }

    /**
     * Safe to call more than once; it always puts the button back, and clears the shared instance
     * so the next getInstance builds a new one.
     */
    public void unRegister() {
        if (isRegistered) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            isRegistered = false;
        }
        if (mBtnView != null) {
            mBtnView.setTranslationY(0);
        }
        // The check keeps an old instance, unregistered inside getInstance, from clearing a newer
        // one.
        if (instance == this) {
            instance = null;
        }
    }

    public interface registerSoftInputChangedListener {
        void onSoftInputChanged(int heightDifference);
    }
}
