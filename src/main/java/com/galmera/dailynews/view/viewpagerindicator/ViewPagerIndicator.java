/*
 * Draws a centred row of filled circles, sized from the screen density, and tracks which circle is
 * highlighted. setViewPager stores the count and loop flag, turns the pager's current item into a
 * dot index, and registers a listener that updates that index and redraws on every page change.
 * onMeasure asks for just enough room for the row plus padding, and onDraw lays the dots out from
 * left to right.
 */
package com.galmera.dailynews.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is drawn in the selected
 * colour, the others in the default colour. With loop set, the pager's position is taken modulo
 * the dot count (for pagers that repeat their pages).
 */
public class ViewPagerIndicator extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDefault_color = Color.LTGRAY;
    private int mSelected_color = Color.RED;
    private int mCount;
    private int mSelected;
    private boolean mLoop;
    private float mRadius;
    private float mSpacing;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so clearing this flag is what makes the dots
        // appear at all.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius 3 and gap 6 are density-independent units turned into pixels, so on a density-2
        // screen a dot is 12px wide with 12px gaps.
        mRadius = 3 * density;
        mSpacing = 6 * density;
    }

    public void setViewPager(ViewPager viewPager, int count, boolean loop) {
        mCount = count;
        mLoop = loop;
        // mCount and mLoop are assigned first because position() reads both; a count of zero or
        // less always selects dot 0.
        mSelected = count > 0 ? position(viewPager.getCurrentItem()) : 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelected = position(position);
                invalidate();
            }
        });
        // Measured width depends on mCount, so a new count needs a new layout pass, not just a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setmDefault_color(int mDefault_color) {
        this.mDefault_color = mDefault_color;
        invalidate();
    }

    private int position(int pagerPosition) {
        if (mCount <= 0) {
            return 0;
        }
        // With loop and 3 dots, pager position 7 gives dot 1; without loop, position 5 is clamped
        // to the last dot, 2.
        return mLoop ? pagerPosition % mCount : Math.min(pagerPosition, mCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots, radius 6 and spacing 12 this is 36 + 24 = 60 plus side padding; resolveSize
        // lets the parent's constraint shrink or override it.
        int width = (int) (mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float total = mCount * mRadius * 2 + (mCount - 1) * mSpacing;
        // x starts at the centre of the first dot, with the row centred in the actual width, which
        // can differ from the measured one.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // One Paint is reused, so its colour is set again for every dot.
            mPaint.setColor(i == mSelected ? mSelected_color : mDefault_color);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += mRadius * 2 + mSpacing;
        }
    }
}
