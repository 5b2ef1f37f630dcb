// Stand-in for GSYVideoPlayer (not served): the base of the player views. It takes a URL and a title,
// keeps its play state (normal, preparing, playing, paused, ...), shows its controls for that state
// and calls the app's callbacks; it does not decode: a source counts as prepared as soon as it is
// started, and it never ends on its own. Full screen puts a copy of the view over the activity.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENPlayView;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Id of the full-screen copy in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final int TOUCH_THRESHOLD = 80;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mAutoFullWithSize;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation = true;
    protected boolean mShowPauseCover = true;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected int mDismissControlTime = 2500;
    protected float mRotate;

    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mTextureViewContainer;
    protected View mTextureView;
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    /** The small player a full-screen copy stands for. */
    private GSYBaseVideoPlayer mSmallPlayer;
    private int mBottomViews;
    private float mDownX, mDownY;
    private boolean mMoved;
    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                hideAllWidget();
            }
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        // The library finds these views in its inflated layout; here each one is looked up by its
        // id name and built in code instead when the layout lacks it or when getLayoutId is 0.
        mTextureViewContainer = widget("surface_container", new FrameLayout(context), Gravity.NO_GRAVITY);
        mThumbImageViewLayout = widget("thumb", new RelativeLayout(context), Gravity.NO_GRAVITY);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mTopContainer = widget("layout_top", top, Gravity.TOP);
        mBackButton = child("back", icon(context, android.R.drawable.ic_menu_revert), top);
        mTitleTextView = child("title", new TextView(context), top);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer = widget("layout_bottom", bottom, Gravity.BOTTOM);
        mCurrentTimeTextView = child("current", new TextView(context), bottom);
        mProgressBar = child("progress", new SeekBar(context), bottom);
        mTotalTimeTextView = child("total", new TextView(context), bottom);
        mFullscreenButton = child("fullscreen", icon(context, android.R.drawable.ic_menu_crop), bottom);
        if (mCurrentTimeTextView.getText().length() == 0) {
            mCurrentTimeTextView.setText("00:00");
        }
        if (mTotalTimeTextView.getText().length() == 0) {
            mTotalTimeTextView.setText("00:00");
        }

        mStartButton = widget("start", (View) new ENPlayView(context), Gravity.CENTER);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                        || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, GSYBaseVideoPlayer.this);
                    }
                    clickStartIcon();
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    onBackFullscreen();
                }
            }
        });
        mTextureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchSurface(event);
            }
        });
    }

    private static ImageView icon(Context context, int image) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(image);
        return icon;
    }

    /** The view of the layout with the library's id name, else the given one added to this view. */
    @SuppressWarnings("unchecked")
    private <T extends View> T widget(String idName, T fallback, int gravity) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (found != null && ("start".equals(idName) || fallback.getClass().isInstance(found))) {
            return (T) found;
        }
        if (id != 0) {
            fallback.setId(id);
        }
        boolean fill = gravity == Gravity.NO_GRAVITY || gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        LayoutParams params = new LayoutParams(fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity == Gravity.NO_GRAVITY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        if (gravity == Gravity.NO_GRAVITY) {
            // the picture and the cover go under the views of the layout, the bars and the button over them
            addView(fallback, mBottomViews++, params);
        } else {
            addView(fallback, params);
        }
        return fallback;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T child(String idName, T fallback, ViewGroup parent) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (found != null && fallback.getClass().isInstance(found)) {
            return (T) found;
        }
        if (id != 0) {
            fallback.setId(id);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (fallback instanceof SeekBar || "title".equals(idName)) {
            params.width = 0;
            params.weight = 1;
        }
        parent.addView(fallback, params);
        return fallback;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYMediaPlayerListener playing = getGSYVideoManager().listener();
        if (playing != null && playing != this) {
            playing.onCompletion();
        }
        getGSYVideoManager().setListener(this);
        addTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // nothing is decoded: the source counts as prepared at once
        onPrepared();
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (!mUrl.startsWith("file") && !mUrl.startsWith("android.resource") && !isWifi() && mNeedShowWifiTip) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    private void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
        }
        prepareVideo();
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Asks before playing on a network other than Wi-Fi. */
    protected void showWifiDialog() {
        new android.app.AlertDialog.Builder(getContext())
                .setMessage("当前非wifi网络，是否继续播放？")
                .setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mDismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                postDelayed(mDismissControlTask, mDismissControlTime);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    protected abstract void updateStartImage();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToClear();

    protected abstract void changeUiToPrepareingClear();

    protected abstract void changeUiToPlayingBufferingClear();

    protected abstract void changeUiToCompleteClear();

    protected abstract void hideAllWidget();

    /** A tap on the picture shows the controls for the state, or hides them when shown. */
    private boolean touchSurface(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float absDeltaX = Math.abs(event.getX() - mDownX);
                float absDeltaY = Math.abs(event.getY() - mDownY);
                if (!mMoved && (absDeltaX > TOUCH_THRESHOLD || absDeltaY > TOUCH_THRESHOLD)) {
                    mMoved = true;
                    if (mIfCurrentIsFullscreen || mIsTouchWiget) {
                        touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (mVideoAllCallBack != null) {
                        if (mIfCurrentIsFullscreen) {
                            mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                        } else {
                            mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                        }
                    }
                    toggleControls();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void toggleControls() {
        removeCallbacks(mDismissControlTask);
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (shown) {
                changeUiToClear();
            } else {
                changeUiToPlayingShow();
                postDelayed(mDismissControlTask, mDismissControlTime);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (shown) changeUiToClear(); else changeUiToPauseShow();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
        }
    }

    /** Decides what a swipe changes: the position (across), else brightness (left half) or volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Only a flag is set here, once, when the threshold is first passed; the library's player
        // goes on to change the position, volume or brightness as the finger moves and shows a
        // dialog for it, which this one never does.
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void addTextureView() {
        if (mTextureView == null) {
            // A plain TextureView that nothing draws into, unlike the library's render view, which
            // shows the decoded frames, so the picture area stays empty.
            mTextureView = new TextureView(getContext());
            mTextureView.setRotation(mRotate);
        }
        if (mTextureView.getParent() != null) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        mTextureViewContainer.addView(mTextureView, 0, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void checkoutState() {
        setStateAndUi(mCurrentState);
    }

    /**
     * Empty here, while the library's standard player closes its seek dialog; no such dialog is
     * ever shown by this player.
     */
    protected void dismissProgressDialog() {
    }

    // GSYMediaPlayerListener

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTextureView != null && mTextureView.getParent() != null) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Closes this full-screen copy and hands the play state back to the small player. */
    @Override
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        removeCallbacks(mDismissControlTask);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small != null) {
            cloneParams(this, small);
            if (manager.listener() == this) {
                manager.setListener(small);
            }
            if (small.mCurrentState == CURRENT_STATE_PLAYING || small.mCurrentState == CURRENT_STATE_PAUSE) {
                small.addTextureView();
            }
        }
        manager.setLastListener(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /**
     * actionBar and statusBar are ignored here, whereas the library hides the action bar and the
     * status bar according to them.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            return null;
        }
        full.setId(FULLSCREEN_ID);
        full.mSmallPlayer = this;
        full.setBackgroundColor(0xff000000);
        content.addView(full, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(full);
        }
        manager.setLastListener(this);
        if (full.mCurrentState == CURRENT_STATE_PLAYING || full.mCurrentState == CURRENT_STATE_PAUSE) {
            full.addTextureView();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Copies the source, settings and play state of one player view into another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mPlayTag = from.mPlayTag;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mRotate = from.mRotate;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mLockLand = from.mLockLand;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        if (to.mTitleTextView != null && from.mTitle != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.setStateAndUi(from.mCurrentState);
    }

    /** The player on screen: this one's full-screen copy while it shows, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        View full = getRootView().findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).mSmallPlayer == this) {
            return (GSYBaseVideoPlayer) full;
        }
        return this;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public void release() {
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null);
        }
        onCompletion();
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.mVideoAllCallBack = videoAllCallBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.mNeedShowWifiTip = needShowWifiTip;
    }

    public void setLooping(boolean looping) {
        this.mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        this.mPlayTag = playTag;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.mAutoFullWithSize = autoFullWithSize;
    }

    public void setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        this.mShowPauseCover = showPauseCover;
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.mDismissControlTime = dismissControlTime;
    }
}
