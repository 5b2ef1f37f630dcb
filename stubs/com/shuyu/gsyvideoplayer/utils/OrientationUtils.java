// Stand-in for GSYVideoPlayer (not served): turns the activity between portrait and landscape when
// the player's full-screen control asks for it.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    /** 0 portrait, 1 landscape */
    private int mScreenType = 0;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.mActivity = activity;
        this.mVideoPlayer = videoPlayer;
    }

    public void resolveByClick() {
        if (mScreenType == 0) {
            mScreenType = 1;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mScreenType = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int getScreenType() {
        return mScreenType;
    }

    /** Turns only on a click here, with no sensor listener to release. */
    public void releaseListener() {
    }
}
