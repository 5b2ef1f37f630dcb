/*
 * Builds a pull-to-refresh header for a SmartRefreshLayout out of a small animated progress bar
 * with a fixed caption beneath it. Every constructor ends in initView, so the children exist
 * however the view is inflated or created. The header keeps no drag or refresh state: its
 * callbacks are empty, and the bar animates by itself because it is indeterminate.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galmera.dailynews.R;

public class TodayHeader extends RelativeLayout implements RefreshHeader {

    private ProgressBar mProgressBar;
    private TextView mTextView;

    public TodayHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public TodayHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TodayHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TodayHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * The bar needs an id before it is added, because the caption's BELOW rule points at that id.
     * Without it the caption would overlap the bar at the top left.
     */
    private void initView(Context context, AttributeSet attrs) {
        DensityUtil du = new DensityUtil();
        mProgressBar = new ProgressBar(context);
        mProgressBar.setId(R.id.mProgressBar);
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.refresh_load_animation));
        // DensityUtil.dip2px turns 20 dp into pixels for the current screen density, so the bar is
        // the same physical size on every device.
        LayoutParams lpProgress = new LayoutParams(du.dip2px(20), du.dip2px(20));
        addView(mProgressBar, lpProgress);

        mTextView = new TextView(context);
        mTextView.setText("推荐中");
        LayoutParams lpText = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.addRule(RelativeLayout.BELOW, R.id.mProgressBar);
        addView(mTextView, lpText);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * The header's colours are fixed by its drawable and text, so theme colours passed in by the
     * refresh layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    /**
     * The returned value is the delay the refresh layout waits before it closes the header, so 0
     * means it closes as soon as loading ends.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Translate makes the header slide down together with the content instead of staying fixed
     * behind it.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }
}
