// Stand-in for the LiteAV SuperPlayer demo (not served): the base of the controls laid over a
// player view. It asks the player (VodController) to pause or resume, shows and hides its bars on
// a tap and tells the app's listeners of a change of play state and of a double tap.
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class TCVodControllerBase extends RelativeLayout {

    /** What the controls ask of the player. */
    public interface VodController {
        boolean isPlaying();

        void pause();

        void resume();

        float getCurrentPlaybackTime();
    }

    public interface OnPlayListener {
        void onPlay(boolean isPlaying);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }

    protected VodController mVodController;
    protected OnPlayListener mOnPlayListener;
    protected OnDoubleTapListener mOnDoubleTapListener;
    protected boolean mShowing = true;
    private final GestureDetector mGestureDetector;

    public TCVodControllerBase(Context context) {
        super(context);
        // Only taps are recognised: a single tap toggles the bars, and a double tap goes to the
        // listener. Scrolls do nothing, and the bars never hide on a timer. The real demo controls
        // change volume, brightness or position on a slide and hide their bars again after a
        // delay.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleTapListener != null) {
                    mOnDoubleTapListener.onDoubleTap();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void setVodController(VodController vodController) {
        this.mVodController = vodController;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.mOnPlayListener = onPlayListener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.mOnDoubleTapListener = onDoubleTapListener;
    }

    /** Pauses a playing player, else resumes it. */
    public void changePlayState() {
        if (mVodController == null) {
            return;
        }
        if (mVodController.isPlaying()) {
            mVodController.pause();
        } else {
            mVodController.resume();
        }
    }

    /** Called by the player when it starts or stops playing. */
    public void updatePlayState(boolean isPlaying) {
        onPlayStateChanged(isPlaying);
        if (mOnPlayListener != null) {
            mOnPlayListener.onPlay(isPlaying);
        }
    }

    protected abstract void onPlayStateChanged(boolean isPlaying);

    protected abstract void onShowChanged(boolean show);

    public void show() {
        mShowing = true;
        onShowChanged(true);
    }

    public void hide() {
        mShowing = false;
        onShowChanged(false);
    }

    protected static void visible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
