/*
 * Builds two fresh translate animations, each lasting 500 ms, that mirror each other on the Y axis
 * while X stays put.
 */
package com.galmera.dailynews.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for bottom bars: out below the view's own bottom, and in from there.
 */
public class AnimationUtil {
    /**
     * Shared length in milliseconds for both animations.
     */
    private static final long DURATION = 500;

    /**
     * 从控件所在位置移动到控件的底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y moves from 0 to 1.0 of the view's own height, so a 120 px bar ends 120 px lower;
        // fillAfter isn't set, so the view is drawn back in place at the end unless the caller
        // hides it.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(DURATION);
        return mHiddenAction;
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static TranslateAnimation moveToViewLocation() {
        // The reverse: Y starts one view-height down and ends at 0.
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(DURATION);
        return mShowAction;
    }
}
