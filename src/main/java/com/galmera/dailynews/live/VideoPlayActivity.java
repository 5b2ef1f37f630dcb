/*
 * Plays the video at the "url" intent extra in a VideoView with a standard MediaController and
 * shows a toast when playback completes. A self-rescheduling runnable on the main-thread handler
 * checks the player every 500 ms, showing progressBar2 while the video is not playing and hiding
 * it while it plays. onDestroy removes that runnable, and the return button finishes the activity.
 */
package com.galmera.dailynews.live;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

public class VideoPlayActivity extends BasicActivity {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.return_btn)
    ImageButton returnBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("url");
        Uri uri = Uri.parse(url);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);//为VideoView绑定了一个controller

        // The listener is attached before the URI is set and playback starts, so the completion
        // toast is in place before playback begins.
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.setVideoURI(uri);
        videoView.start();
        // A zero delay runs the first check right away; each run then posts the next one.
        handler.postDelayed(runnable,0);

        returnBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /* 实现一个OnCompletionListener接口  */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Toast.makeText(VideoPlayActivity.this, "播放完成了", Toast.LENGTH_SHORT).show();
        }
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only isPlaying is checked, so the bar also shows while the user has paused the video
            // or after it has finished.
            if(!videoView.isPlaying()){
                progressBar2.setVisibility(View.VISIBLE);
            }else{
                progressBar2.setVisibility(View.GONE);
            }
            //每隔0.5s循环执行run方法
            handler.postDelayed(runnable, 500);
        }
    };

    @Override
    public void onDestroy() {
        // Removes the pending run before teardown; otherwise the loop would keep posting itself
        // after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
