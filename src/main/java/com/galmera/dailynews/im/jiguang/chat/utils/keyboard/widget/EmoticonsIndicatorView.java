/*
 * Row of page dots for the current emoticon group. The dots are rebuilt only when the group's page
 * count differs from the current number of dots, and the current page is painted dark and the rest
 * light. playTo and playBy do the same work, and playBy ignores oldPosition.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;

/**
 * 表情组内的页码圆点
 */
public class EmoticonsIndicatorView extends LinearLayout {

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        updateCount(pageSetEntity);
        select(position);
    }

    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        updateCount(pageSetEntity);
        select(newPosition);
    }

    private void updateCount(PageSetEntity pageSetEntity) {
        int count = pageSetEntity.getPageCount();
        // When the count is unchanged, the existing dots are kept, e.g. when switching between two
        // groups with the same number of pages.
        if (getChildCount() == count) {
            return;
        }
        removeAllViews();
        // Dots are 6dp square with half a dot of margin on each side, giving a 6dp gap between
        // neighbours.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        // A single-page group hides the row; INVISIBLE still keeps its space in the layout.
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new oval drawable is set on every dot on each call. A position outside the range
            // leaves all dots light.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(d);
        }
    }
}
