/*
 * Adds a pull-to-zoom effect to an AppBarLayout inside a CoordinatorLayout. After each layout it
 * records the bar height and the header image. While a touch scroll pulls down with the bar fully
 * expanded, it stretches the bar's bottom, and past 400 pixels of pull it also scales the image.
 * When the nested scroll stops, it restores scale 1 and the original bottom, animated over 220 ms
 * unless a fling above 100 cleared isAnimate.
 */
package com.galmera.dailynews.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galmera.dailynews.R;

/**
 * 实现 对AppBarlayout的下拉的缩放效果
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {

    /**
     * Pull cap in pixels; at the cap the bar stretches by half the image height.
     */
    private final static float MAX_ZOOM_HEIGHT =1000;
    private int mImageViewHeight;
    private int mAppbarHeight;
    private ImageView mImageView;
    private float mTotalDy;
    private float mScaleValue;
    private int last_dy = 0;
    private boolean isAnimate;

    ValueAnimator valueAnimator;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {

        boolean result=super.onLayoutChild(parent, abl, layoutDirection);
        Log.d("------","onLayoutChild -----"+result);
        init(abl);
        return result;
    }

    private int mLastBottom;

    /**
     * Runs on every layout, so mAppbarHeight is the laid-out height. Turning clipping off lets the
     * scaled image draw beyond the bar's bounds.
     */
    private void init(AppBarLayout abl) {
        abl.setClipChildren(false);
        mAppbarHeight = abl.getHeight();
        mImageView = (ImageView) abl.findViewById(R.id.img_head_bg);
        if (mImageView != null) {
            mImageViewHeight = mImageView.getHeight();
        }
        Log.d("------","init -----");
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        isAnimate = true;   //开始滑动时，开启动画
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Pulling down (dy < 0) at or beyond full height zooms the header. Pushing up while still
        // stretched consumes all of dy, so the scrolling child stays put and the stretch shrinks
        // instead. Only touch scrolls qualify.
        if (mImageView != null && child.getBottom() >= mAppbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            zoomHeaderImageView(child, dy);
        }else if (mImageView != null && child.getBottom() > mAppbarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            consumed[1] = dy;
            zoomHeaderImageView(child, dy);
        } else {
            // While the restore animation runs, scrolls are not passed to the base behavior, so
            // the bar doesn't move under the animation.
            if (valueAnimator != null &&valueAnimator.isRunning()) { //动画运行中，不处理
            } else { //没有动画运行

                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }
    }

    private void zoomHeaderImageView(AppBarLayout abl, int dy) {
        if (abl.getLocalVisibleRect(new Rect())) {
            // A large step is clamped, so a fast pull grows the zoom by at most 30 per step.
            if (dy < -100) {
                dy = -30;
            } //加速处理，超过一定范围后，强制转化为 -30
            mTotalDy += -dy;
            mTotalDy = Math.min(mTotalDy, MAX_ZOOM_HEIGHT);
            // Example with image height 600: a total pull of 200 gives scale 1.2 and a bottom 300
            // * 0.2 = 60 below the bar height. At a pull of 600 the bottom grows by 180, and
            // mScaleValue is overwritten with (600-400)/1000+1 = 1.2; recovery later animates from
            // that value.
            mScaleValue = Math.max(1f, mTotalDy / MAX_ZOOM_HEIGHT + 1f);
            mLastBottom = mAppbarHeight + (int) ((mImageViewHeight/2) * (mScaleValue - 1f));
            if (mTotalDy > 400) { //偏移量为400
                mScaleValue = Math.max(1f, (mTotalDy - 400) / MAX_ZOOM_HEIGHT + 1f);
                ViewCompat.setScaleX(mImageView, mScaleValue);
                ViewCompat.setScaleY(mImageView, mScaleValue);
            }
            abl.setBottom(mLastBottom);
            Log.d("------","animate  dy: "+ dy + "   last_dy:"+ last_dy + "     "+mImageViewHeight +"   lastbottom:"+mLastBottom);
        }

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        if (velocityY > 100) {
            // A fling this fast makes the next recovery snap back instead of animating.
            isAnimate = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        recovery(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void recovery(final AppBarLayout abl) {
        if (abl.getLocalVisibleRect(new Rect())) {
            // mTotalDy is reset before any animation, so a new pull starts from 0.
            if (mTotalDy > 0) {
                mTotalDy = 0;
                if (isAnimate) { //是否存在动画
                    valueAnimator = ValueAnimator.ofFloat(mScaleValue, 1f).setDuration(220);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            Log.d("------","animate  value "+ value + "   " +mImageViewHeight );
                            ViewCompat.setScaleX(mImageView, value);
                            ViewCompat.setScaleY(mImageView, value);
                            // The bottom moves linearly from mLastBottom to mAppbarHeight by the
                            // animation fraction, while the image scale runs from the last
                            // mScaleValue to 1.
                            abl.setBottom((int) (mLastBottom  - (mLastBottom - mAppbarHeight) *  animation.getAnimatedFraction()));
                        }
                    });
                    valueAnimator.start();
                } else {
                    Log.d("------","no  animate  ");
                    ViewCompat.setScaleX(mImageView, 1f);
                    ViewCompat.setScaleY(mImageView, 1f);
                    abl.setBottom(mAppbarHeight);
                }

            }
        }
    }
}
