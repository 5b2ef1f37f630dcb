// Stand-in for the LiteAV SuperPlayer demo (not served): the player view of a traffic radio
// channel, which adds a bar with the announcement, the channel and the host and a play button whose
// click the app handles. See SuperPlayerView: nothing is decoded.
package com.tencent.liteav.demo.play.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.SuperPlayerView;

public class SuperTrafficPlayerView extends SuperPlayerView {

    protected TextView mTvAnnouncement;
    protected TextView mTvRadioName;
    protected TextView mTvRadioHost;
    protected ImageView mIvPlay;

    public SuperTrafficPlayerView(Context context) {
        super(context);
    }

    public SuperTrafficPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTrafficPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER);
        mIvPlay = new ImageView(context);
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        info.addView(mIvPlay);
        mTvAnnouncement = label(context, info);
        mTvRadioName = label(context, info);
        mTvRadioHost = label(context, info);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(info, params);
    }

    private static TextView label(Context context, LinearLayout parent) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        parent.addView(text);
        return text;
    }

    /** Shows the announcement, the channel and the host. */
    public void setUi(String announcement, String radioName, String radioHost) {
        mTvAnnouncement.setText(announcement);
        mTvRadioName.setText(radioName);
        mTvRadioHost.setText(radioHost);
    }

    public void setPlayListener(OnClickListener listener) {
        mIvPlay.setOnClickListener(listener);
    }

    public boolean getIsPlay() {
        return getPlayState() == PLAYSTATE_PLAY;
    }

    @Override
    protected void setPlayState(int state) {
        super.setPlayState(state);
        if (mIvPlay != null) {
            mIvPlay.setImageResource(state == PLAYSTATE_PLAY
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
