/*
 * Animates a tip view's layout height down to zero over DURATION milliseconds, asking the root to
 * lay out again on each frame. At the end it hides the tip and puts the saved height back. Nothing
 * happens when the tip is null or not visible.
 */
package com.galmera.dailynews.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds away the "N updates" tip at the top of a list: its height shrinks from tipViewHeight to 0
 * while the root view lays the list out again, then the tip is hidden with its height restored.
 */
public class TipViewAnimation {

    private static final long DURATION = 300;

    public static void startTipAnimation(final View tipView, final View rootView, final int tipViewHeight) {
        if (tipView == null || tipView.getVisibility() != View.VISIBLE) {
            return;
        }
        final ViewGroup.LayoutParams params = tipView.getLayoutParams();
        // Saved so the end listener can restore it. The same params object is changed on every
        // frame and passed back through setLayoutParams so the new height takes effect.
        final int originalHeight = params.height;
        ValueAnimator animator = ValueAnimator.ofInt(tipViewHeight, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                tipView.setLayoutParams(params);
                if (rootView != null) {
                    // Lets the views below the tip move up as it shrinks.
                    rootView.requestLayout();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tipView.setVisibility(View.GONE);
                // Restoring the height after GONE lets the tip appear at its normal height the
                // next time it is made visible.
                params.height = originalHeight;
                tipView.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
