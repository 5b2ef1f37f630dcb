/*
 * Stacks a header label, a subclass-built scrolling view and a footer label vertically, and turns
 * an overscroll drag into a refresh. onInterceptTouchEvent watches a gesture until it passes the
 * touch slop in an allowed direction while the inner view is at that edge, then claims it.
 * onTouchEvent grows the header or footer by half the drag and switches between the pull and
 * release labels. Releasing past the trigger height starts a refresh and calls the listener;
 * otherwise the label collapses. The caller must call onRefreshComplete to leave REFRESHING, and
 * until then no new pull can start.
 */
package com.ellalin.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;

/**
 * 下拉刷新/上拉加载的容器：头部、可刷新的视图、底部纵向排列
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which edges may be pulled; the two legacy names are aliases of existing constants, so they
     * compare equal to them.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        //旧名称
        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean canPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The drag distance is divided by this, so a label grows at half the finger's speed.
     */
    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    /**
     * 56 dp: pulling past this arms a refresh, and the label is held at this height while
     * refreshing.
     */
    private final int mTriggerHeight;

    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    /**
     * When false, every touch is consumed during a refresh, so the inner view cannot scroll.
     */
    private boolean mScrollingWhileRefreshingEnabled = false;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    private float mInitialY;
    private float mLastY;
    /**
     * Set once interception claims a gesture; onTouchEvent resizes labels and starts refreshes
     * only while it is true.
     */
    private boolean mIsBeingDragged;
    //true 为下拉（头部），false 为上拉（底部）
    private boolean mPullingDown;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mPullLabel = context.getString(R.string.pull_to_refresh_pull_label);
        mRefreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        mReleaseLabel = context.getString(R.string.pull_to_refresh_release_label);

        mHeader = createLabel(context);
        mFooter = createLabel(context);
        // Called from this constructor, so a subclass override runs before the subclass's own
        // fields are initialised and must not rely on them.
        mRefreshableView = createRefreshableView(context, attrs);
        // Header and footer start at zero height; the inner view's weight of 1 gives it all the
        // remaining space.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    //可刷新的视图是否在顶部
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false when the view cannot scroll further up, that is, when
        // it shows its top.
        return !mRefreshableView.canScrollVertically(-1);
    }

    //可刷新的视图是否在底部
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final State getState() {
        return mState;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    /**
     * The two listener types exclude each other: setting one clears the other.
     */
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    /**
     * 刷新结束，收起头部/底部
     */
    public final void onRefreshComplete() {
        // Also used to collapse a pull released too early; both labels return to zero height.
        mState = State.RESET;
        setLabelHeight(mHeader, 0);
        setLabelHeight(mFooter, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        if (isRefreshing()) {
            // While refreshing, gestures are not tracked: with scrolling disabled, all events are
            // taken from the inner view; otherwise all are left to it.
            return !mScrollingWhileRefreshingEnabled;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // Distance is measured from the down point, and nothing is decided inside the
                // slop. A drag in a disallowed direction, or one not at the edge, leaves dragging
                // false so the child keeps scrolling.
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mMode.canPullDown() && isReadyForPullStart()) {
                        mPullingDown = true;
                        mIsBeingDragged = true;
                        // Stops ancestors from taking the gesture back once the pull has started.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (dy < 0 && mMode.canPullUp() && isReadyForPullEnd()) {
                        mPullingDown = false;
                        mIsBeingDragged = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        if (isRefreshing()) {
            return !mScrollingWhileRefreshingEnabled;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                // Taking the down event keeps the rest of the gesture coming here when no child
                // consumes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastY = event.getY();
                    // Distance from the start point, halved: a 150 px drag gives a 75 px label; at
                    // density 2 the 112 px trigger needs a 224 px drag.
                    int distance = (int) (Math.abs(mLastY - mInitialY) / FRICTION);
                    // The direction was fixed when dragging began; because the distance is
                    // absolute, dragging back past the start still grows the same label.
                    TextView label = mPullingDown ? mHeader : mFooter;
                    setLabelHeight(label, distance);
                    if (distance >= mTriggerHeight) {
                        mState = State.RELEASE_TO_REFRESH;
                        label.setText(mReleaseLabel);
                    } else {
                        mState = State.PULL_TO_REFRESH;
                        label.setText(mPullLabel);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == State.RELEASE_TO_REFRESH) {
                        // Releasing past the trigger starts a refresh; releasing early collapses
                        // the label through onRefreshComplete.
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startRefreshing() {
        mState = State.REFRESHING;
        TextView label = mPullingDown ? mHeader : mFooter;
        label.setText(mRefreshingLabel);
        setLabelHeight(label, mTriggerHeight);
        // Only one listener can be set; OnRefreshListener gets no direction, while
        // OnRefreshListener2 is told which end was pulled.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mPullingDown) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static void setLabelHeight(TextView label, int height) {
        LayoutParams params = (LayoutParams) label.getLayoutParams();
        // Skips setLayoutParams when the height is unchanged, avoiding a relayout on moves that
        // keep the same height.
        if (params.height != height) {
            params.height = height;
            label.setLayoutParams(params);
        }
    }
}
