/*
 * Turns a RecyclerView into a pager that shows one item per page. A PagerSnapHelper snaps
 * scrolling to whole items, and the scroll overrides add each scroll delta into mDrift. When a
 * child view detaches, the sign of mDrift decides the direction, which is reported through
 * OnViewPagerListener.onPageRelease, and then mDrift is reset. When scrolling goes idle with a
 * single child laid out, the snapped position is reported through onPageSelected, together with
 * whether it is the last item. The snap helper and the child listener are wired up in
 * onAttachedToWindow, so no callbacks arrive before the manager is attached to a RecyclerView.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.interfaces.OnViewPagerListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private static final String TAG = "ViewPagerLayoutManager";
    /**
     * Running sum of the dx or dy values passed to the scroll methods since the last child detach.
     * Zero or positive counts as moving forward and negative as moving back, so a drag of -300
     * reports onPageRelease(false).
     */
    private int mDrift;//位移，用来判断移动方向
    private PagerSnapHelper mPagerSnapHelper;
    private RecyclerView mRecyclerView;
    private Context context;
    private OnViewPagerListener mOnViewPagerListener;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        init();
    }

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        this.context = context;
        init();
    }

    private void init() {
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The helper needs the RecyclerView, which is only known once the manager is attached, so
        // snapping starts here.
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires onInitComplete when the child count is exactly one after an attach, which is
            // when the first item appears. Later attaches that happen while other children are
            // present do not fire it.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            try {
                // After a backward release, isNext is set so that the following detach only clears
                // the flag and reports nothing. For example, a drift of -300 reports false, and
                // the next detach is silent.
                if (!isNext) {
                    if (mDrift >= 0) {
                        if (mOnViewPagerListener != null) {
                            mOnViewPagerListener.onPageRelease(true);
                            isNext = false;
                        }
                    } else {
                        if (mOnViewPagerListener != null) {
                            isNext = true;
                            mOnViewPagerListener.onPageRelease(false);
                        }
                    }
                } else {
                    isNext = false;
                }
                mDrift = 0;
            } catch (Exception e) {
                Logger.e(TAG ,e.getMessage());
            }
            mDrift = 0;
        }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG ,e.getMessage());
        }

    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            switch (state) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    View viewIdle = mPagerSnapHelper.findSnapView(this);
                    if (viewIdle != null) {
                        int positionIdle = getPosition(viewIdle);
                        // Needing exactly one child means the page is reported only when it has
                        // settled with no neighbour still partly laid out.
                        if (mOnViewPagerListener != null && getChildCount() == 1) {
                            mOnViewPagerListener.onPageSelected(positionIdle, positionIdle == getItemCount() - 1);
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    View viewDrag = mPagerSnapHelper.findSnapView(this);
                    if (viewDrag != null) {
                        getPosition(viewDrag);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    View viewSettling = mPagerSnapHelper.findSnapView(this);
                    if (viewSettling != null) {
                        getPosition(viewSettling);
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.e(TAG ,e.getMessage());
        }

    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift += dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift += dx;
        Logger.e("scrollHorizontallyBy" , dx + "-------scrollHorizontallyBy---------" + mDrift);
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }

    /**
     * Set by a backward release and cleared by the next detach, so backward moves report once for
     * two detaches.
     */
    private boolean isNext;

}
