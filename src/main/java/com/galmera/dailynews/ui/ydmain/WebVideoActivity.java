/*
 * Plays one video full screen: the URL given to getInstance is wrapped in a SuperPlayerModel and
 * played in a SuperPlayerView built in code and added to rl_video. The player's pause and resume
 * follow the activity's, and onDestroy tears the player down before the activity itself.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.galmera.dailynews.R;

public class WebVideoActivity extends BasicActivity {

    private ImageView img_back;

    private String videoUrl;
    private RelativeLayout rl_video;
    private SuperPlayerView video_superplayer;
    public SuperPlayerModel modelV3;
    private int playMode = 1;

    public static void getInstance(Context context, String url) {
        Intent intent = new Intent(context, WebVideoActivity.class);
        intent.putExtra("videoUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全屏
        setContentView(R.layout.activity_web_video);
        videoUrl = getIntent().getStringExtra("videoUrl");
        initView();
        initData();
    }

    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
    }

    private void initData() {
        modelV3 =  new SuperPlayerModel();
        //普通的点播
        String fileid = videoUrl;
        modelV3.url = fileid;
        // The player exists only once initData has run, so onResume, onPause and onDestroy rely on
        // onCreate reaching it.
        video_superplayer = new SuperPlayerView(this);
        //手动防止重复添加
        ViewParent parent = video_superplayer.getParent();
        // Removes the view from any parent it already has, so the addView below does not fail.
        if (parent != null){
            ((ViewGroup)parent).removeView(video_superplayer);
        }
        //加载播放器
        video_superplayer.playWithModel(modelV3);

        // Adding the view is posted to rl_video's queue and runs after onCreate returns, while
        // playback starts at once.
        rl_video.post(new Runnable() {
            @Override
            public void run() {
                rl_video.addView(video_superplayer);
            }
        });



    }
    @Override
    public void onResume() {
        super.onResume();
        video_superplayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        video_superplayer.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Release and reset run before super.onDestroy, while the player view still exists.
        video_superplayer.setMiddlePauseStartShow(false);
        video_superplayer.isShowFullScreen(true);
        video_superplayer.release();
        video_superplayer.resetPlayer();
        video_superplayer.setSmallBackShow(false);
        super.onDestroy();
    }
}
