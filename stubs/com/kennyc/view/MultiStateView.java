// Stand-in for MultiStateView (com.kennyc.view.MultiStateView): only what the app calls. Shows either its
// content (the children from the layout) or a loading spinner in their place.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_LOADING = 3;

    private ProgressBar mLoadingView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewState(int state) {
        mViewState = state;
        if (state == VIEW_STATE_LOADING && mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean loading = child == mLoadingView;
            // Every state but loading, such as the real view's error (1) and empty (2), shows the
            // content here.
            child.setVisibility(loading == (mViewState == VIEW_STATE_LOADING) ? VISIBLE : GONE);
        }
    }
}
