// Stand-in for the LiteAV SuperPlayer demo (not served): the controls of a player view in its
// window: a picture and a background, a top bar (back, title), a middle play button and loading
// bar, a bottom bar (pause, time, duration, rotate, full screen).
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TCVodControllerSmall extends TCVodControllerBase {

    public ImageView smallImageView;
    public ImageView smallBackground;
    public ImageView iv_back;
    public TextView mTvTitle;
    public ImageView image_play;
    public ProgressBar pb_live;
    public ImageView mIvPause;
    public TextView mTvCurrent;
    public TextView mTvDuration;
    public ImageView mIvRotate;
    public ImageView mIvFullScreen;
    LinearLayout mLayoutTop;
    LinearLayout mLayoutBottom;

    public TCVodControllerSmall(Context context) {
        super(context);
        smallImageView = new ImageView(context);
        smallImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        smallImageView.setVisibility(GONE);
        addView(smallImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smallBackground = new ImageView(context);
        smallBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        smallBackground.setVisibility(GONE);
        addView(smallBackground, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLayoutTop = Controls.bar(context, this, ALIGN_PARENT_TOP);
        iv_back = Controls.icon(context, mLayoutTop, android.R.drawable.ic_menu_revert, null);
        iv_back.setVisibility(GONE);
        mTvTitle = Controls.text(context, mLayoutTop, 1);

        image_play = new ImageView(context);
        image_play.setImageResource(android.R.drawable.ic_media_play);
        image_play.setVisibility(GONE);
        LayoutParams center = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(image_play, center);
        pb_live = new ProgressBar(context);
        pb_live.setId(Controls.idOf(context, "pb_live"));
        pb_live.setVisibility(GONE);
        addView(pb_live, new LayoutParams(center));

        mLayoutBottom = Controls.bar(context, this, ALIGN_PARENT_BOTTOM);
        mIvPause = Controls.icon(context, mLayoutBottom, android.R.drawable.ic_media_play, null);
        mTvCurrent = Controls.text(context, mLayoutBottom, 0);
        mTvCurrent.setText("00:00");
        mTvDuration = Controls.text(context, mLayoutBottom, 1);
        mTvDuration.setGravity(Gravity.END);
        mIvRotate = Controls.icon(context, mLayoutBottom, android.R.drawable.ic_menu_rotate, null);
        mIvFullScreen = Controls.icon(context, mLayoutBottom, android.R.drawable.ic_menu_crop, "iv_fullscreen");

        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                changePlayState();
            }
        };
        mIvPause.setOnClickListener(toggle);
        image_play.setOnClickListener(toggle);
    }

    /** Shows or hides the background picture. */
    public void showSmallBackground(boolean show) {
        visible(smallBackground, show);
    }

    @Override
    protected void onPlayStateChanged(boolean isPlaying) {
        mIvPause.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onShowChanged(boolean show) {
        visible(mLayoutTop, show);
        visible(mLayoutBottom, show);
    }
}
