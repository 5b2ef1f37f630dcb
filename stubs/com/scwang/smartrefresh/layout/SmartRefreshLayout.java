// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): only what the
// app calls. Pull-to-refresh is the support library's SwipeRefreshLayout; while it refreshes, the header
// from the default header creator shows at the top. When the content is scrolled or dragged past its
// end the next page is asked for, and the footer from the default footer creator shows at the bottom
// until finishLoadmore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Unlike the library's SmartRefreshLayout, which is its own ViewGroup and moves the header down
 * with the content, here the pull is SwipeRefreshLayout's spinner, and the header only appears
 * over the content once the refresh has started.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mLoading;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View scrollable = findScrollable(SmartRefreshLayout.this);
            if (scrollable != null && scrollable.canScrollVertically(-1) && !scrollable.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
    }

    /** The maker of the header that shows while any refresh layout refreshes. */
    public static void setDefaultRefreshHeaderCreater(@NonNull DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    /** The maker of the footer that shows while any refresh layout loads the next page. */
    public static void setDefaultRefreshFooterCreater(@NonNull DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        // setEnabled(false) also stops SwipeRefreshLayout from taking nested scrolls, so with
        // refresh off a drag past the end never reaches onNestedScroll and only the scroll
        // listener asks for the next page; in the library, turning refresh off leaves load more as
        // it was.
        setEnabled(enable);
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /** true: there is no next page; no more load-more requests. */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        // This only stops further requests and never tells the footer, where the library lets the
        // footer show that everything is loaded.
        mLoadmoreFinished = finished;
        return this;
    }

    private void startRefresh() {
        if (mHeader == null && sHeaderCreater != null) {
            mHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
            addOverlay(mHeader.getView());
        }
        if (mHeader != null) {
            mHeader.onStateChanged(this, RefreshState.None, RefreshState.Refreshing);
            mHeader.onStartAnimator(this, mHeader.getView().getMeasuredHeight(), 0);
            showOverlay(mHeader.getView(), mHideHeader);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        if (mHeader != null && mHeader.getView().getVisibility() == VISIBLE) {
            postDelayed(mHideHeader, Math.max(0, mHeader.onFinish(this, true)));
        }
        return this;
    }

    private void startLoadmore() {
        if (mLoading || !mEnableLoadmore || mLoadmoreFinished || mLoadmoreListener == null || isRefreshing()) {
            return;
        }
        mLoading = true;
        if (mFooter == null && sFooterCreater != null) {
            mFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            addOverlay(mFooter.getView());
        }
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooter.getView().getMeasuredHeight(), 0);
            showOverlay(mFooter.getView(), mHideFooter);
        }
        mLoadmoreListener.onLoadmore(this);
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        if (mFooter != null && mFooter.getView().getVisibility() == VISIBLE) {
            postDelayed(mHideFooter, Math.max(0, mFooter.onFinish(this, true)));
        }
        return this;
    }

    /** Added after the content, so SwipeRefreshLayout keeps the content as the view it moves. */
    private void addOverlay(View view) {
        view.setVisibility(GONE);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the header or footer; hide is the task that would hide it later. */
    private void showOverlay(View view, Runnable hide) {
        removeCallbacks(hide);
        view.setVisibility(VISIBLE);
        view.bringToFront();
    }

    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            mHeader.getView().setVisibility(GONE);
        }
    };

    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            mFooter.getView().setVisibility(GONE);
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        if (mHeader != null) {
            mHeader.getView().measure(width, height);
        }
        if (mFooter != null) {
            mFooter.getView().measure(width, height);
        }
    }

    /** The header over the top of the content, the footer over its bottom. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(0, 0, width, header.getMeasuredHeight());
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(0, height - footer.getMeasuredHeight(), width, height);
        }
    }

    /** A drag past the end of the content (a short list too) asks for the next page. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0) {
            startLoadmore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    /** The first scrolling view in the content (the list that the app put in this layout). */
    private View findScrollable(View view) {
        if (isOverlay(view)) {
            return null;
        }
        if (view != this && (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isOverlay(View view) {
        return (mHeader != null && view == mHeader.getView()) || (mFooter != null && view == mFooter.getView());
    }
}
