/*
 * Keeps one saved player state in a static field: savePlayState must run before clonePlayState,
 * and release drops the held reference once switching is done.
 */
package com.ellalin.BaseUtils;

import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

/**
 * 两个播放器之间切换播放：先保存正在播放的状态，再复制到另一个播放器
 */
public class SwitchVideoUtil {

    private static uiStandardGSYVideoPlayer sSwitchVideo;

    public static void savePlayState(uiStandardGSYVideoPlayer switchVideo) {
        sSwitchVideo = switchVideo.saveState();
    }

    public static void clonePlayState(uiStandardGSYVideoPlayer switchVideo) {
        switchVideo.cloneState(sSwitchVideo);
    }

    public static void release() {
        sSwitchVideo = null;
    }
}
