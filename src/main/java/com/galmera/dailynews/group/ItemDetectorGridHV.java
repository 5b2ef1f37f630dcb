/*
 * Gives every grid cell a margin of half the space on each side, so two neighbouring cells end up
 * separated by the full space.
 */
package com.galmera.dailynews.group;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格的横竖间距：每格四周留 space 的一半，includeEdge 时最外一圈也留半格
 */
public class ItemDetectorGridHV extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public ItemDetectorGridHV(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops any odd pixel: a space of 5 gives 2 per side and gaps of 4.
        int half = space / 2;
        outRect.set(half, half, half, half);
        if (!includeEdge && parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
                return;
            }
            // The column is taken as position % spanCount, which assumes each item takes one span.
            // With 3 spans, position 2 loses its right and top halves and position 3 loses its
            // left half. Bottom halves are never removed.
            if (position % spanCount == 0) {
                outRect.left = 0;
            }
            if (position % spanCount == spanCount - 1) {
                outRect.right = 0;
            }
            if (position < spanCount) {
                outRect.top = 0;
            }
        }
    }
}
