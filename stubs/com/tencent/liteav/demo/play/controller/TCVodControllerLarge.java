// Stand-in for the LiteAV SuperPlayer demo (not served): the controls of a player view in full
// screen: a top bar (back, title, settings), a middle play button, a bottom bar (pause, time).
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TCVodControllerLarge extends TCVodControllerBase {

    public ImageView iv_back;
    public TextView mTvTitle;
    public ImageView mIvMore;
    public ImageView image_play;
    public ImageView mIvPause;
    public TextView mTvCurrent;
    LinearLayout mLayoutTop;
    LinearLayout mLayoutBottom;

    public TCVodControllerLarge(Context context) {
        super(context);
        mLayoutTop = Controls.bar(context, this, ALIGN_PARENT_TOP);
        iv_back = Controls.icon(context, mLayoutTop, android.R.drawable.ic_menu_revert, null);
        mTvTitle = Controls.text(context, mLayoutTop, 1);
        mIvMore = Controls.icon(context, mLayoutTop, android.R.drawable.ic_menu_more, null);

        image_play = new ImageView(context);
        image_play.setImageResource(android.R.drawable.ic_media_play);
        image_play.setVisibility(GONE);
        LayoutParams center = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(image_play, center);

        mLayoutBottom = Controls.bar(context, this, ALIGN_PARENT_BOTTOM);
        mIvPause = Controls.icon(context, mLayoutBottom, android.R.drawable.ic_media_play, null);
        // The text reads "00:00" here, and resetPlayer sets it back to that, but nothing advances
        // it during playback. The bar also has no seek bar, unlike the real full-screen controls,
        // which show progress and let the user seek.
        mTvCurrent = Controls.text(context, mLayoutBottom, 1);
        mTvCurrent.setText("00:00");

        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                changePlayState();
            }
        };
        mIvPause.setOnClickListener(toggle);
        image_play.setOnClickListener(toggle);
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
