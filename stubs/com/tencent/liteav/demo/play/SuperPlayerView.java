// Stand-in for the LiteAV SuperPlayer demo (not served): the player view. It takes a model (URL,
// title, pictures), keeps its play state (playing, paused, loading, ended) and the play time, shows
// its controls for them and tells the app's listeners; it does not decode: a model with a URL
// counts as playing at once, one without ends at once.
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.controller.TCVodControllerLarge;
import com.tencent.liteav.demo.play.controller.TCVodControllerSmall;

public class SuperPlayerView extends RelativeLayout {

    public static final int PLAYSTATE_PLAY = 1;
    public static final int PLAYSTATE_PAUSE = 2;
    public static final int PLAYSTATE_LOADING = 3;
    public static final int PLAYSTATE_END = 4;

    public interface OnPlayStateListener {
        void onPlayState(int state);
    }

    public interface OnRePlayListener {
        void onRePlay();
    }

    public TCVodControllerSmall mVodControllerSmall;
    public TCVodControllerLarge mVodControllerLarge;
    public TCVodControllerBase.VodController mVodController;

    protected Activity mActivity;
    protected SuperPlayerModel mCurrentModel;
    protected int mPlayState = PLAYSTATE_END;
    protected boolean mAudio;
    protected boolean mLoop;
    protected boolean mMiddlePauseStartShow;
    private OnPlayStateListener mOnPlayStateListener;
    private OnRePlayListener mOnRePlayListener;
    /** play time before the last start, in ms */
    private long mPlayedMs;
    /** when playing last started, in uptime ms */
    private long mStartedAt;
    /** paused by onPause, to be resumed by onResume */
    private boolean mPausedByLifecycle;

    public SuperPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        mVodController = new TCVodControllerBase.VodController() {
            @Override
            public boolean isPlaying() {
                return mPlayState == PLAYSTATE_PLAY;
            }

            @Override
            public void pause() {
                pausePlay();
            }

            @Override
            public void resume() {
                if (mPlayState == PLAYSTATE_END) {
                    rePlay();
                } else {
                    resumePlay();
                }
            }

            @Override
            public float getCurrentPlaybackTime() {
                return SuperPlayerView.this.getCurrentPlaybackTime();
            }
        };
        mVodControllerSmall = new TCVodControllerSmall(context);
        mVodControllerSmall.setVodController(mVodController);
        addView(mVodControllerSmall, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVodControllerLarge = new TCVodControllerLarge(context);
        mVodControllerLarge.setVodController(mVodController);
        mVodControllerLarge.setVisibility(GONE);
        addView(mVodControllerLarge, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xff000000);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnPlayStateListenerr(OnPlayStateListener listener) {
        this.mOnPlayStateListener = listener;
    }

    public void setOnRePlayListener(OnRePlayListener listener) {
        this.mOnRePlayListener = listener;
    }

    public void playWithModel(SuperPlayerModel model) {
        mCurrentModel = model;
        mVodControllerSmall.mTvTitle.setText(model.title);
        mVodControllerLarge.mTvTitle.setText(model.title);
        if (TextUtils.isEmpty(model.url)) {
            setPlayState(PLAYSTATE_END);
            return;
        }
        // No stream is opened or decoded. A non-empty URL goes straight to PLAYSTATE_PLAY with
        // only the uptime clock running, so PLAYSTATE_LOADING is never reached. The LiteAV player
        // instead loads the URL and reports its state as playback actually progresses.
        mStartedAt = SystemClock.uptimeMillis();
        setPlayState(PLAYSTATE_PLAY);
    }

    /** The model being played, or null. */
    public SuperPlayerModel getModelV3() {
        return mCurrentModel;
    }

    /** The play time in seconds. */
    public float getCurrentPlaybackTime() {
        long ms = mPlayedMs;
        if (mPlayState == PLAYSTATE_PLAY) {
            ms += SystemClock.uptimeMillis() - mStartedAt;
        }
        return ms / 1000f;
    }

    /** Goes to a play time in seconds. */
    public void seekPlay(float time) {
        // Only the stub's clock moves: mPlayedMs restarts from the given seconds and the play
        // state is left alone. For example, 12.5 becomes 12500 ms. A real player would seek its
        // media to that position.
        mPlayedMs = (long) (time * 1000);
        mStartedAt = SystemClock.uptimeMillis();
    }

    public int getPlayState() {
        return mPlayState;
    }

    public void onResume() {
        if (mPausedByLifecycle) {
            mPausedByLifecycle = false;
            resumePlay();
        }
    }

    public void onPause() {
        if (mPlayState == PLAYSTATE_PLAY) {
            pausePlay();
            mPausedByLifecycle = true;
        }
    }

    /** Stops playing. */
    public void release() {
        mPausedByLifecycle = false;
        if (mPlayState != PLAYSTATE_END) {
            mPlayedMs = (long) (getCurrentPlaybackTime() * 1000);
            setPlayState(PLAYSTATE_END);
        }
    }

    /** Forgets the model and the play time. */
    public void resetPlayer() {
        mPausedByLifecycle = false;
        mCurrentModel = null;
        mPlayedMs = 0;
        mStartedAt = SystemClock.uptimeMillis();
        mVodControllerSmall.mTvCurrent.setText("00:00");
        mVodControllerLarge.mTvCurrent.setText("00:00");
    }

    protected void pausePlay() {
        if (mPlayState == PLAYSTATE_PLAY) {
            mPlayedMs += SystemClock.uptimeMillis() - mStartedAt;
            setPlayState(PLAYSTATE_PAUSE);
        }
    }

    protected void resumePlay() {
        if (mPlayState == PLAYSTATE_PAUSE) {
            mStartedAt = SystemClock.uptimeMillis();
            setPlayState(PLAYSTATE_PLAY);
        }
    }

    private void rePlay() {
        if (mOnRePlayListener != null) {
            mOnRePlayListener.onRePlay();
        } else if (mCurrentModel != null) {
            mPlayedMs = 0;
            playWithModel(mCurrentModel);
        }
    }

    protected void setPlayState(int state) {
        mPlayState = state;
        boolean playing = state == PLAYSTATE_PLAY;
        if (playing) {
            mVodControllerSmall.image_play.setVisibility(GONE);
            mVodControllerLarge.image_play.setVisibility(GONE);
        } else if (mMiddlePauseStartShow || state == PLAYSTATE_END) {
            mVodControllerSmall.image_play.setVisibility(VISIBLE);
            mVodControllerLarge.image_play.setVisibility(VISIBLE);
        }
        mVodControllerSmall.updatePlayState(playing);
        mVodControllerLarge.updatePlayState(playing);
        onPlayState(state);
    }

    /** Tells the app's listener of a new play state. */
    protected void onPlayState(int state) {
        if (mOnPlayStateListener != null) {
            mOnPlayStateListener.onPlayState(state);
        }
    }

    /** The picture shown in the window. */
    public ImageView getSmallImageView() {
        return mVodControllerSmall.smallImageView;
    }

    /** Audio is played over the background picture. */
    public void setAudio(boolean audio) {
        this.mAudio = audio;
    }

    public void setLoop(boolean loop) {
        this.mLoop = loop;
    }

    public void setLoadingState(boolean loading) {
        mVodControllerSmall.pb_live.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setSmallBackShow(boolean show) {
        mVodControllerSmall.iv_back.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLargeBackShow(boolean show) {
        mVodControllerLarge.iv_back.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTopSetting(boolean show) {
        mVodControllerLarge.mIvMore.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSmallTopBottomShow(boolean show) {
        if (show) {
            mVodControllerSmall.show();
        } else {
            mVodControllerSmall.hide();
        }
    }

    public void setLargeTopBottomShow(boolean show) {
        if (show) {
            mVodControllerLarge.show();
        } else {
            mVodControllerLarge.hide();
        }
    }

    /** Whether the middle button shows while not playing. */
    public void setMiddlePauseStartShow(boolean show) {
        this.mMiddlePauseStartShow = show;
        if (mPlayState != PLAYSTATE_PLAY) {
            mVodControllerSmall.image_play.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** Shows or hides the full-screen button. */
    public void isShowFullScreen(boolean show) {
        mVodControllerSmall.mIvFullScreen.setVisibility(show ? VISIBLE : GONE);
    }

    public void pauseVideo() {
        pausePlay();
    }

    /** Shows the window as playing: hides the middle play button. */
    public void showV() {
        mVodControllerSmall.image_play.setVisibility(GONE);
    }

    /** Shows the window as stopped: pauses and shows the middle play button. */
    public void pauseV() {
        pausePlay();
        mVodControllerSmall.image_play.setVisibility(VISIBLE);
    }

    public void showVLarge() {
        mVodControllerLarge.image_play.setVisibility(GONE);
    }

    public void pauseVLarge() {
        pausePlay();
        mVodControllerLarge.image_play.setVisibility(VISIBLE);
    }
}
