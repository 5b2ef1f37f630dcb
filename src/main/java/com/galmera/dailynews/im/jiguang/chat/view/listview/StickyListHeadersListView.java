/*
 * Grouped list whose adapter supplies both rows and group headers. setAdapter wraps that adapter
 * in a BaseAdapter that builds each row as a vertical LinearLayout, putting the header view above
 * the first row of each group, and forwards the adapter's data-change notifications to the
 * wrapper. After each normal draw, dispatchDraw paints the header of the first visible row's group
 * over the top of the list, sliding it up as the next group's first row reaches it. Groups are
 * found by comparing getHeaderId of neighbouring positions.
 */
package com.galmera.dailynews.im.jiguang.chat.view.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galmera.dailynews.im.jiguang.chat.adapter.StickyListHeadersAdapter;

/**
 * 分组列表：每组第一行上方显示组头，当前最上面一组的组头固定在列表顶部
 */
public class StickyListHeadersListView extends ListView {

    private StickyListHeadersAdapter mAdapter;
    /**
     * Passed back as convertView to getHeaderView on each draw; cleared in setAdapter because it
     * may come from the previous adapter.
     */
    private View mStickyHeader;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final StickyListHeadersAdapter adapter) {
        mAdapter = adapter;
        mStickyHeader = null;
        final BaseAdapter wrapper = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new container is built on every call and null is passed as convertView, so
                // rows are never recycled and each call creates fresh header and item views.
                LinearLayout item = new LinearLayout(parent.getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                if (isGroupStart(position)) {
                    item.addView(adapter.getHeaderView(position, null, item));
                }
                item.addView(adapter.getView(position, null, item));
                return item;
            }
        };
        // The ListView observes only the wrapper, so without this forwarding it would not redraw
        // when the wrapped adapter's data changes.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                wrapper.notifyDataSetInvalidated();
            }
        });
        super.setAdapter(wrapper);
    }

    private boolean isGroupStart(int position) {
        // With header ids 1, 1, 2, positions 0 and 2 start groups and position 1 does not. Only
        // neighbours are compared, so equal ids that aren't adjacent form separate groups.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || mAdapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        // The first visible list position is used directly as an adapter index and clamped to the
        // last item.
        int first = Math.min(getFirstVisiblePosition(), mAdapter.getCount() - 1);
        mStickyHeader = mAdapter.getHeaderView(first, mStickyHeader, this);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // The header gets exactly the list's inner width and whatever height it needs; it is laid
        // out at the origin and moved into place by the canvas translation.
        mStickyHeader.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mStickyHeader.layout(0, 0, mStickyHeader.getMeasuredWidth(), mStickyHeader.getMeasuredHeight());
        int top = 0;
        // 下一组的第一行推上来时，固定组头随之上移
        if (first + 1 < mAdapter.getCount() && isGroupStart(first + 1) && getChildCount() > 1) {
            // Child 1 is row first + 1, since child 0 is the first visible row. With a header
            // height of 40 and the next row's top at 25, top = min(0, 25 - 40) = -15, so the
            // header is drawn 15 px higher; at a top of 40 or more it stays at 0.
            int nextTop = getChildAt(1).getTop();
            top = Math.min(0, nextTop - mStickyHeader.getMeasuredHeight());
        }
        // save and restore keep the translation from affecting anything drawn afterwards.
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        mStickyHeader.draw(canvas);
        canvas.restore();
    }
}
