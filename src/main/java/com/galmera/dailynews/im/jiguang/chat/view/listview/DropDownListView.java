/*
 * ListView that loads older entries when the user rests at the top. It adds a non-selectable
 * header holding a hidden progress spinner and listens to its own scroll events. When scrolling
 * stops with the header as the first visible row, it shows the spinner and calls onDropDown once,
 * ignoring further triggers until the caller calls onDropDownComplete. Scroll events are passed on
 * to any listener set with setOnScrollListener.
 */
package com.galmera.dailynews.im.jiguang.chat.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 下拉加载更早消息的列表：滚到顶部时显示头部的进度圈并回调 onDropDown，加载完后调用 onDropDownComplete
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnDropDownListener {
        void onDropDown();
    }

    private final FrameLayout mHeader;
    private final ProgressBar mProgress;
    private OnDropDownListener mOnDropDownListener;
    /**
     * The outside listener is kept separately because the list itself must stay the registered
     * scroll listener.
     */
    private OnScrollListener mOnScrollListener;
    /**
     * True from a trigger until onDropDownComplete; while true, reaching the top again does not
     * call onDropDown.
     */
    private boolean mIsDropDowning;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int mOffset;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new FrameLayout(context);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        // The spinner is 32dp square, e.g. 64 px at density 2.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        mHeader.addView(mProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // A non-selectable header with null data can't be clicked, and it occupies list position
        // 0, so adapter positions are one higher in the list.
        addHeaderView(mHeader, null, false);
        // super is used because the override below only stores its argument; registering this
        // keeps the top detection working while outside listeners are forwarded.
        super.setOnScrollListener(this);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        this.mOnDropDownListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Replaces only the forwarded listener; the list's own top detection stays in place.
        this.mOnScrollListener = l;
    }

    /** 加载完成：收起进度圈 */
    public void onDropDownComplete() {
        mIsDropDowning = false;
        mProgress.setVisibility(GONE);
    }

    public int getHeaderHeight() {
        // Returns 0 until the header has been laid out.
        return mHeader.getHeight();
    }

    /** 本次加载进来的条数 */
    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling comes to rest, not mid-fling. A first visible position of 0
        // means the header row is on screen, and getChildCount() > 0 skips the case before any
        // layout.
        if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() == 0 && getChildCount() > 0
                && !mIsDropDowning && mOnDropDownListener != null) {
            mIsDropDowning = true;
            mProgress.setVisibility(View.VISIBLE);
            mOnDropDownListener.onDropDown();
        }
        // Forwarding happens on every state change, whether or not a load was triggered.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
