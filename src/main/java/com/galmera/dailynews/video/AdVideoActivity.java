/*
 * Plays an ad stream followed by the main video in a SampleADVideoPlayer. onCreate inflates the
 * layout and builds the player and its two-entry playlist in initVariable's counterpart
 * initVideoPlayer, then wires the next button to playNext. The player and the OrientationUtils
 * made from it are kept as fields so onDestroy can release both.
 */
package com.galmera.dailynews.video;

import android.os.Bundle;
import android.view.View;

import com.ellalin.ui.BasicActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.SampleADVideoPlayer;

import java.util.ArrayList;

public class AdVideoActivity extends BasicActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_video);
        initVideoPlayer();

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on within the playlist handed to setAdUp.
                video_player.playNext();
            }
        });
    }

    private static final String OPTION_VIEW = "view";
    SampleADVideoPlayer video_player;
    private OrientationUtils orientationUtils;
    private String urlAd = "http://stream.example:8091/live/xwzh.m3u8";
    private String url = "http://video.example/VIDEO/2018/11/22/ae0645396048_hls_time10.m3u8";
    int progress = 1;

    private void initVideoPlayer() {
        video_player = findViewById(R.id.video_player);
        orientationUtils = new OrientationUtils(this, video_player);

        // Order matters here: the ad entry is added first and the normal entry second, so the ad
        // comes before the main video.
        ArrayList<SampleADVideoPlayer.GSYADVideoModel> list = new ArrayList<>();

        list.add(new SampleADVideoPlayer.GSYADVideoModel(urlAd, "", SampleADVideoPlayer.GSYADVideoModel.TYPE_AD));
        list.add(new SampleADVideoPlayer.GSYADVideoModel("http://video.example/VIDEO/2018/11/22/ae0645396048_hls_time10.m3u8", "正片1标题", SampleADVideoPlayer.GSYADVideoModel.TYPE_NORMAL));

        video_player.setIsTouchWiget(true);

        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_player.startWindowFullscreen(AdVideoActivity.this, true, true);
            }
        });

        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The playlist is set before startPlayLogic begins playback.
        video_player.setAdUp(list, true, 0);
        video_player.startPlayLogic();

        if (getIntent().hasExtra("Progress")){
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (video_player != null) {
            // getCurrentPlayer is used rather than video_player itself, so the player actually in
            // use is released, including after a switch to fullscreen.
            video_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


}
