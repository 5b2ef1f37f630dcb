// Stand-in for GSYVideoPlayer (not served): the player events a video manager passes to the player
// view that is playing. There is no decoder behind it, so only the calls below are made.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    void onBackFullscreen();
}
