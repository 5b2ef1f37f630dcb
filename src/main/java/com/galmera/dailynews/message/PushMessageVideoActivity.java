/*
 * Plays the video attached to a push message. onCreate reads the launch extras, binds the views
 * and calls initData, which fetches the message detail by id. On success, initPlayer builds a
 * SuperPlayerModel from the returned video path and cover, shows the cover, and wires the play,
 * confirmation and fullscreen buttons. On Wi-Fi a tap plays at once; otherwise a mobile-data
 * prompt appears until the user confirms once, and the cache flag saved then lets later taps skip
 * it. onResume, onPause and onDestroy forward the lifecycle to the player.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.HashMap;
import java.util.Map;

public class PushMessageVideoActivity extends BasicActivity {
    private TextView news_title;
    private TextView txt_title;
    private ImageView image_left;
    /**
     * Player view; it also supplies the small cover image and the small controller that reports
     * play state.
     */
    private uiSuperPlayerView videoSuperplayer;
    private ImageView imageVideoBg, image_play;
    //    新视频播放器
    private RelativeLayout rlVideoParam;
    private ProgressBar pb_live_;
    private RelativeLayout rlTipswifi;
    private TextView tvCommit;
    private TextView tvCancle;
    private String name;
    private String url;
    private String imageUrl;
    private String id;

    /**
     * Returns nothing; it starts the activity, and playback later uses the path and cover from the
     * detail response rather than the url and imageUrl extras.
     */
    public static void getInstance(Context context, String id, String name, String imageUrl, String url) {
        Intent intent = new Intent(context, PushMessageVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_video);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageUrl");
        videoSuperplayer = findViewById(R.id.video_superplayer);
        imageVideoBg = findViewById(R.id.image_video_bg);
        image_play = findViewById(R.id.image_play);
        //        新视频播放器
        rlVideoParam = findViewById(R.id.rl_video_param);
        pb_live_ = findViewById(R.id.pb_live_);
        rlTipswifi = findViewById(R.id.rl_tipswifi);
        tvCommit = findViewById(R.id.tv_commit);
        tvCancle = findViewById(R.id.tv_cancle);
        news_title = findViewById(R.id.news_title);
        txt_title = findViewById(R.id.txt_title);
        image_left = findViewById(R.id.image_left);
        txt_title.setText(HttpUrl.byCitygetAppName());
        news_title.setText(name);
        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }
    private void initData() {
        ResponsJsonObjectData<NewDetail> responsJsonObjectData = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail entity) {
                // Without a video path initPlayer is never called, so the play and fullscreen
                // buttons get no listeners.
                if (null == entity || null == entity.getData() || null == entity.getData().getTitleFilePath())
                    return;
                initPlayer(entity.getData().getTitleFilePath(), entity.getData().getVideoCover());
            }

            @Override
            public void failure(String errorMsg) {

            }
        };
        HashMap<String, String> subMap = new HashMap<>();
        subMap.put("id", id);
        httpProxy.findPushMessageInfo(subMap, responsJsonObjectData);
    }
    private void initPlayer(String playUrl, String imageUrls) {
        // 将视频 View 和当前 Activity 绑定
        videoSuperplayer.setActivity(this);
        // 播放地址
        final SuperPlayerModel model = new SuperPlayerModel();
        model.url = playUrl;
        model.title = "";
        model.imgUrl = imageUrls;
        // Both the page background and the player's small image view get the cover; in the
        // no-cover branch any exception from GlideUtil is swallowed.
        if (StringUtils.isEmpty(imageUrls)) {
            try {
                GlideUtil.with("", imageVideoBg);
                GlideUtil.with("", videoSuperplayer.getSmallImageView());
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(imageUrls, imageVideoBg);
            GlideUtil.with(imageUrls, videoSuperplayer.getSmallImageView());
        }
        // Playing hides the play button and shows the progress bar, the parameter layout, the
        // small background and the small image; stopping reverses each of these.
        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlaying) {
                image_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                rlVideoParam.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlaying);
                videoSuperplayer.getSmallImageView().setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            }
        });
        image_play.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetWorkUtil.getNetStatus(PushMessageVideoActivity.this) == NetWorkUtil.NetworkType.WIFI) {
                            videoSuperplayer.playWithModel(model);
                        } else {
                            // No saved flag means mobile playback was never confirmed, so the
                            // prompt is shown and its buttons are wired instead of playing.
                            if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23" + "network"))) {
                                rlTipswifi.setVisibility(View.VISIBLE);
                                // Cancel restores the parameter layout that the end of the
                                // play-button handler hides.
                                tvCancle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rlTipswifi.setVisibility(View.GONE);
                                        rlVideoParam.setVisibility(View.VISIBLE);
                                    }
                                });
                                tvCommit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        videoSuperplayer.playWithModel(model);
                                        rlTipswifi.setVisibility(View.GONE);
                                        // Saving the flag makes later taps on mobile data go
                                        // straight to the else branch and play.
                                        CacheManager.getInstance().saveNewByPageFlag("23" + "network", "network");
                                    }
                                });
                            } else {
                                // Confirmation is already on record, so this plays at once and
                                // saves the flag again.
                                videoSuperplayer.playWithModel(model);
                                rlTipswifi.setVisibility(View.GONE);
                                CacheManager.getInstance().saveNewByPageFlag("23" + "network", "network");
                            }
                        }
                        // Runs in every branch, including when only the prompt was shown and
                        // nothing is playing yet.
                        videoSuperplayer.setSmallBackShow(false);
                        rlVideoParam.setVisibility(View.GONE);
                    }
                });
        // The fullscreen button lives inside the player layout and opens FullscreenLiveActivity
        // with the same model.
        ImageView iv_fullscreen = videoSuperplayer.findViewById(R.id.iv_fullscreen);
        iv_fullscreen.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FullscreenLiveActivity.getInstance(PushMessageVideoActivity.this, model);
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the player pause and resume its own playback with the
        // activity.
        if (videoSuperplayer != null) {
            videoSuperplayer.onResume();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        if (videoSuperplayer != null) {
            videoSuperplayer.onPause();
        }
    }
    @Override
    public void onDestroy() {
        if (videoSuperplayer != null) {
            // The player is released before super.onDestroy so its resources are freed while the
            // activity is still tearing down.
            videoSuperplayer.release();
        }

        super.onDestroy();
    }
}
