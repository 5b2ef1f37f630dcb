/*
 * Full-screen player built in code: a VideoView centered on a black background plays the videoPath
 * extra straight away with standard playback controls.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ellalin.ui.BasicActivity;

/**
 * 播放一个视频（videoPath，本地路径或网址）
 */
public class PlayVideoActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        VideoView videoView = new VideoView(this);
        // Full width and content height, centered vertically by the gravity.
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        String path = getIntent().getStringExtra("videoPath");
        // Without the extra the screen stays black and nothing plays.
        if (path != null) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(path));
            videoView.start();
        }
    }
}
