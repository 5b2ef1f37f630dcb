/*
 * Player view on top of SuperTrafficPlayerView that links playback to the app's EventBus. Each
 * play state change is posted as a PlayerViewPlayStateEvent. A MainActivityShowVideoFullOrNotEvent
 * with value 1, or a tap on the fullscreen icon, opens FullscreenActivity. That activity receives
 * the current model and position, or a model built from the rows set on this view. Before playback
 * starts, playWithModel chooses the background image and audio mode. The view registers with the
 * bus in initView and on attach and unregisters on detach, so events reach it only while it is
 * attached or freshly initialised.
 */
package com.galmera.dailynews.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.view.SuperTrafficPlayerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.event.MainActivityShowVideoFullOrNotEvent;
import com.galmera.dailynews.event.PlayerViewPlayStateEvent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.FullscreenActivity;
import com.galmera.dailynews.util.StringUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class radioSuperPlayerView extends SuperTrafficPlayerView {
    /**
     * Flag handed to FullscreenActivity unchanged, alongside rows, whenever fullscreen is opened.
     */
    private boolean model;
    public Context context;
    public int position;
    public Rows rows;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    public radioSuperPlayerView(Context context) {
        super(context);
    }

    public radioSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public radioSuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainActivityShowVideoFullOrNotEvent event) {
        Log.e("xyp", "uisuper");
        // Only a value of 1 opens fullscreen; this view ignores any other value.
        if (event.getShowFull() == 1) {
            setFullscreen(getRows(), isModel());
        }
    }

    /**
     * 必要信息初始化
     */
    @Override
    public void initView(Context context) {
        super.initView(context);

        // onAttachedToWindow registers again only if not already registered, so a view that is
        // detached and reattached receives events again.
        EventBus.getDefault().register(this);
        setOnPlayStateListenerr(new OnPlayStateListener() {

            @Override
            public void onPlayState(int state) {
                Log.e("uiSuperPlayerView", state + "");
                // Rebroadcasting lets other components follow playback without holding a reference
                // to this view.
                EventBus.getDefault().post(new PlayerViewPlayStateEvent(state));
            }
        });
        findViewById(R.id.iv_fullscreen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullscreen(getRows(), isModel());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setTopSetting(boolean toShow) {
        // Always passes false, so the top setting area stays hidden whatever the caller asks for.
        super.setTopSetting(false);
    }

    @Override
    public void setLargeTopBottomShow(boolean show) {
        super.setLargeTopBottomShow(show);
    }

    @Override
    public void setSmallTopBottomShow(boolean show) {
        super.setSmallTopBottomShow(show);
    }

    @Override
    public int getPlayState() {
        return super.getPlayState();
    }

    /**
     * Applies the same visibility to both the large and the small control bars.
     */
    public void setTopBottomViewShow(boolean toShow) {
        setLargeTopBottomShow(toShow);
        setSmallTopBottomShow(toShow);
    }

    /**
     * Reused across setFullscreen calls. If neither a current model nor rows is available, it
     * keeps its previous value, which may be null.
     */
    SuperPlayerModel playerModel;

    /**
     * 跳转到全屏播放
     */
    public void setFullscreen(Rows rows, boolean model) {
        // Falls back to the application context when no context was set on this view.
        if (context == null)
            context = App.getInstance().getApplicationContext();
        Log.e("isFullscreen", "isFullscreen");
        float playTime = 0;
        // With a model already loaded, fullscreen resumes at the current playback time. Otherwise
        // a model is built from rows and starts at 0. For example, rows with title T and file path
        // P give title T, url P and playTime 0.
        if (getModelV3() != null) {
            playerModel = getModelV3();
            playTime = getCurrentPlaybackTime();
        } else if (rows != null) {
            playerModel = new SuperPlayerModel();
            playerModel.title = rows.getTitle();
            playerModel.url = rows.getTitleFilePath();
        }
        FullscreenActivity.getInstance(context, playTime, playerModel, rows, model);
    }

    @Override
    public ImageView getSmallImageView() {
        return super.getSmallImageView();
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
    }

    @Override
    public void playWithModel(SuperPlayerModel playerModel) {
        try {
            // Picks the background and audio mode. A non-empty imgUrl loads that image with audio
            // off. Otherwise a positive imgBg shows the bundled timg image with audio on.
            // Otherwise the background is hidden and audio is off. For example, an empty imgUrl
            // with imgBg 3 takes the second branch.
            if (!StringUtils.isEmpty(playerModel.imgUrl)) {
                Logger.e("playWithModel", "=======111======" + playerModel.imgUrl);
                GlideUtil.with(playerModel.imgUrl, mVodControllerSmall.smallBackground);
                setAudio(false);
            } else {
                if (playerModel.imgBg > 0) {
                    Logger.e("playWithModel", "=======222======" + playerModel.imgBg);
                    Glide.with(App.getInstance().getApplicationContext())
                            .load(R.mipmap.timg)
                            .into(mVodControllerSmall.smallBackground);
                    setAudio(true);
                } else {
                    Logger.e("playWithModel", "=======333======");
                    mVodControllerSmall.smallBackground.setVisibility(GONE);
                    setAudio(false);
                }
            }
            // Because this call is inside the try, an exception during background setup stops
            // playback from starting, and nothing is logged.
            super.playWithModel(playerModel);
        } catch (Exception e) {
        }
    }

    @Override
    public void setMiddlePauseStartShow(boolean isShow) {
        super.setMiddlePauseStartShow(isShow);
    }

    @Override
    public void setLargeBackShow(boolean show) {
        super.setLargeBackShow(show);
    }

    @Override
    public void setSmallBackShow(boolean show) {
        super.setSmallBackShow(show);
    }


}
