/*
 * Gives every RecyclerView item the same space on each side: the horizontal spacing left and
 * right, the vertical spacing top and bottom.
 */
package com.ellalin.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    /**
     * The vertical spacing comes first here, before the horizontal one.
     */
    public SpaceItemDecoration(int verticalSpacing, int horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring items add up. With a vertical spacing of 8, adjacent rows are 16
        // apart, while the first and last rows get 8 at the outer edge.
        outRect.left = mHorizontalSpacing;
        outRect.right = mHorizontalSpacing;
        outRect.bottom = mVerticalSpacing;
        outRect.top = mVerticalSpacing;
    }

}
