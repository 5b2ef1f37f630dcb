/*
 * Adds spacing around the rows of a BaseQuickAdapter list: start on the left and right and as the
 * gap between rows, top above the first row and below the last, and no offset for header views.
 */
package com.galmera.dailynews.volunteer.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VolunteerRankDecoration extends RecyclerView.ItemDecoration {
    //item左右间距
    private int start;
    //item上下间距
    private int top;

    public VolunteerRankDecoration(int start, int top) {
        this.start = start;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a BaseQuickAdapter gets offsets; with any other adapter, outRect is left as passed
        // in.
        RecyclerView.Adapter mAdapter = parent.getAdapter();
        if (mAdapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = ((BaseQuickAdapter) mAdapter);
            int headCount = adapter.getHeaderLayoutCount();
            int position = parent.getChildAdapterPosition(view);
            int allCount = adapter.getItemCount();
            // Header rows get no offset; a detached view reports position -1 and also returns
            // here, because headCount is never negative.
            if (position < headCount) {
                return;
            }
            //空布局时
            if (allCount == headCount + 1) {
                outRect.left = start;
                outRect.right = start;
                outRect.top = top;
                outRect.bottom = top;
                return;
            }
            //第一个item
            if (position == headCount) {
                outRect.left = start;
                outRect.right = start;
                outRect.top = top;
                outRect.bottom = 0;
                return;
            }
            //最后一个item
            if (position == allCount - 1) {
                outRect.left = start;
                outRect.right = start;
                outRect.top = start;
                outRect.bottom = top;
                return;
            }

            // 普通itme
            outRect.left = start;
            outRect.right = start;
            outRect.top = start;
            outRect.bottom = 0;
        }
    }
}
