/*
 * Lays avatars out in one row, with each child after the first overlapping the one before it.
 * onMeasure sums the children's widths using the overlap and takes the tallest child's height.
 * onLayout then places each child at a running x that advances by two-thirds of a width. Because
 * children draw in their own order, a later avatar covers the right third of the earlier one.
 */
package com.galmera.dailynews.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像叠放：子 View 横向排开，后一个压住前一个的三分之一
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild applies padding but not margins, so margins on the children are
            // ignored.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first child counts in full and each later one counts two-thirds, with integer
            // division. For example, three children 30 px wide give 30 + 20 + 20 = 70, plus
            // padding.
            width += i == 0 ? w : w * 2 / 3;
            // The row is as tall as its tallest child.
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize keeps within the parent's limits, so an EXACTLY or AT_MOST spec can clip the
        // overlap row.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Every child sits at the top padding; shorter ones are not centred vertically.
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            // Advancing by two-thirds of this child's width makes the next one cover its last
            // third. With a width of 31, x moves 20.
            x += w * 2 / 3;
        }
    }
}
