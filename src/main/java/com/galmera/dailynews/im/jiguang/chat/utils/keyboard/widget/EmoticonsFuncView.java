/*
 * A ViewPager over a PageSetAdapter that turns page selections into group-level events. When the
 * new page belongs to a different group from the previous one, it reports playTo and
 * emoticonSetChanged; otherwise it reports playBy with page indices local to the group.
 * mCurrentPagePosition holds the last selected global position. setOnIndicatorListener must be
 * called before setAdapter for the first group's initial events to fire.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;

/**
 * 表情翻页：翻到另一组表情时通知 emoticonSetChanged，组内翻页时通知指示器
 */
public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter mPageSetAdapter;
    private OnEmoticonsPageViewListener mListener;
    /**
     * Last selected global page; reset to 0 by setAdapter.
     */
    private int mCurrentPagePosition;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Compares against the old position first and only then records the new one, since
        // checkPageChange needs the previous value.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
                mCurrentPagePosition = position;
            }
        });
    }

    /**
     * Keeps a typed reference to the adapter. If a listener exists and there is at least one
     * group, it announces the first group at local page 0.
     */
    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        mPageSetAdapter = adapter;
        mCurrentPagePosition = 0;
        if (adapter != null && mListener != null && !adapter.getPageSetEntityList().isEmpty()) {
            PageSetEntity first = adapter.getPageSetEntityList().get(0);
            mListener.playTo(0, first);
            mListener.emoticonSetChanged(first);
        }
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.mListener = listener;
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        // Ignored when there is no adapter or no pages.
        if (mPageSetAdapter == null || mPageSetAdapter.getCount() <= 0) {
            return;
        }
        // Jumps to the group's first page; an unknown group maps to position 0.
        setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    private void checkPageChange(int position) {
        if (mPageSetAdapter == null || mListener == null) {
            return;
        }
        PageSetEntity newSet = mPageSetAdapter.getPageSet(position);
        // The group of the page being left, found from the position recorded before this change.
        PageSetEntity oldSet = mPageSetAdapter.getPageSet(mCurrentPagePosition);
        if (newSet == null) {
            return;
        }
        // Index of the new page within its own group.
        int newInSet = position - mPageSetAdapter.getPageSetStartPosition(newSet);
        if (newSet != oldSet) {
            mListener.playTo(newInSet, newSet);
            mListener.emoticonSetChanged(newSet);
        } else {
            // E.g. a group starting at 3, moving from global page 4 to 5, gives playBy(1, 2).
            int oldInSet = mCurrentPagePosition - mPageSetAdapter.getPageSetStartPosition(oldSet);
            mListener.playBy(oldInSet, newInSet, newSet);
        }
    }
}
