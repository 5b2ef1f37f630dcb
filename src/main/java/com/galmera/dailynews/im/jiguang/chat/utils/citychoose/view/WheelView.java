/*
 * Shows a vertical window of adapter items centred on currentItem. rebuild recreates that window
 * from scratch whenever the adapter, the visible count, the cyclic flag or the current item
 * changes. Vertical drags turn into whole-item steps through setCurrentItem, which wraps or
 * rejects indices that are out of range and notifies listeners. onLayout records the centre row's
 * height; that height sets the drag step and the height of blank rows on later rebuilds, and
 * onDraw marks the centre row with two lines.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.citychoose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galmera.dailynews.im.jiguang.chat.utils.citychoose.adapter.WheelViewAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.citychoose.view.myinterface.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖排显示当前项与上下各几项，上下拖动换项，中间一行为选中项（有上下分隔线）
 */
public class WheelView extends LinearLayout {

    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /**
     * rebuild shows currentItem-half through currentItem+half. So 5 gives 5 rows, and 4 also gives
     * 5 rows.
     */
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem;
    private boolean isCyclic;
    /**
     * The Y position of the last drag point that has been consumed into whole steps.
     */
    private float lastY;
    /**
     * Measured height of the centre row; it stays 0 until the first layout.
     */
    private int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Without items there is nothing to select, so the call is ignored.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps into range even for negative values. Index -1 with 10 items gives ((-1 % 10) +
            // 10) % 10 = 9.
            index = ((index % count) + count) % count;
        }
        // Listeners fire only on a real change, after the view has been rebuilt, and receive the
        // old and the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        // Every child is discarded and recreated on each call, so adapter views are never reused.
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // In cyclic mode positions wrap. With 3 items, current item 0 and five visible rows,
            // the rows show items 1, 2, 0, 1, 2.
            int index = isCyclic && count > 0 ? ((i % count) + count) % count : i;
            View item;
            if (index >= 0 && index < count) {
                item = viewAdapter.getItem(index, null, this);
                // Only the centre row is fully opaque; its neighbours are dimmed to 0.4.
                item.setAlpha(i == currentItem ? 1f : 0.4f);
            } else {
                // 非循环时两端补空行，选中项总在中间
                item = new View(getContext());
                // itemHeight is 0 before the first layout, so blank rows built then have no
                // minimum height.
                item.setMinimumHeight(itemHeight);
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // The middle child is the current item, so its height is taken as the row height for
            // drag steps and blank rows.
            itemHeight = getChildAt(getChildCount() / 2).getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() > 0) {
            View center = getChildAt(getChildCount() / 2);
            // The two lines sit on the top and bottom edges of the centre child.
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), linePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parent views from intercepting the drag while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Avoids dividing by zero before the first layout; until then each pixel counts as
                // one step.
                int step = itemHeight > 0 ? itemHeight : 1;
                // Dragging upward moves to later items. With 40px rows, a 90px upward move gives 2
                // steps.
                int moved = (int) ((lastY - event.getY()) / step);
                if (moved != 0) {
                    // In non-cyclic mode, a step past either end is ignored, but lastY still
                    // advances.
                    setCurrentItem(currentItem + moved);
                    // Only the consumed distance is removed, so in the example above the 10px
                    // remainder carries into the next move.
                    lastY -= moved * step;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands interception back to the parent when the finger lifts or the gesture is
                // cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
