/*
 * Lays out a grid of spanCount columns with spacing pixels between columns and between rows.
 * RecyclerView calls getItemOffsets for each child during layout. The offsets depend only on the
 * adapter position, so no state is kept between calls.
 */
package com.galmera.dailynews.circle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：spanCount 列，列与列、行与行之间各隔 spacing 像素，四周不留边
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public SpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) comes for views that are being removed or are not bound yet; these keep
        // zero offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // 每列分得的左右间距之和相等，列宽因此一致
        outRect.left = column * spacing / spanCount;
        // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, column 2 gets 20 and 0. Each gap between columns is then 30 and the
        // outer edges get 0.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions below spanCount form the first row, so only later rows get a top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
