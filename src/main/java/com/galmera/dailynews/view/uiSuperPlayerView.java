/*
 * Extends the Tencent SuperPlayerView so the app can follow its playback and move it into
 * FullscreenActivity. initView adds a listener that posts each play state as an event and binds
 * the full-screen button to setFullscreen, which a MainActivityShowVideoFullOrNotEvent can also
 * trigger. Full screen uses state set from outside: the context, the rows entity and the model
 * flag. The last model it built is kept in playerModel. Before playback, playWithModel chooses the
 * small background image and audio mode from the model.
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
import com.tencent.liteav.demo.play.SuperPlayerView;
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

public class uiSuperPlayerView extends SuperPlayerView {

    /**
     * Used by setFullscreen to start FullscreenActivity; when it is null there, the application
     * context is stored here and kept.
     */
    public Context context;
    /**
     * Forwarded as ibJumpToFullScreenActivity each time full screen is opened by the button, the
     * event or a caller.
     */
    private boolean model;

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

    public int position;

    /**
     * 实体类rows的内容
     */
    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    /**
     * Source for the full-screen title and file path when no V3 model is loaded; null is allowed.
     */
    public Rows rows;

    public uiSuperPlayerView(Context context) {
        super(context);
    }

    public uiSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public uiSuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on the main thread, and it opens full screen only when showFull equals 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainActivityShowVideoFullOrNotEvent event) {
        Log.e("xyp" , "uisuper");
        if (event.getShowFull() == 1) {
            setFullscreen(getRows(), isModel());
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded because EventBus refuses a second registration of the same subscriber; the view
        // is registered only if it is not subscribed yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering comes before the parent's detach, so no event reaches the view after it
        // leaves the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // Registered on every initView. The view stays subscribed until it is detached from the
        // window.
        EventBus.getDefault().register(this);
        // Each state change is posted as PlayerViewPlayStateEvent, so listeners elsewhere can
        // track playback without holding this view.
        setOnPlayStateListenerr(new OnPlayStateListener() {
            @Override
            public void onPlayState(int state) {
                Log.e("uiSuperPlayerView" , state + "");
                EventBus.getDefault().post(new PlayerViewPlayStateEvent(state));
            }
        });
        // 全屏播放
        findViewById(R.id.iv_fullscreen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullscreen(getRows(), isModel());
            }
        });
    }
    /**
     * If a V3 model is loaded, it is reused and its current playback time is passed on, for
     * example 30.0 seconds into it gives time 30.0. Otherwise, with a row present, a new model is
     * filled from the row's title and file path and the time stays 0.
     */
    public void setFullscreen(Rows mRowsL , boolean ibJumpToFullScreenActivity) {
        if(context == null){
            context = App.getInstance().getApplicationContext();
        }
        Log.e("isFullscreen" , "isFullscreen");
        float time = 0  ;
        if (getModelV3() != null){
            playerModel = getModelV3();
            time = getCurrentPlaybackTime();
        }else if (mRowsL != null){
            playerModel = new SuperPlayerModel();
            playerModel.title = mRowsL.getTitle();
            playerModel.url = mRowsL.getTitleFilePath();
        }
        FullscreenActivity.getInstance(context , time,playerModel , mRowsL ,ibJumpToFullScreenActivity);
   }
    /**
     * Model most recently passed to FullscreenActivity; it is reused when no new source is found.
     */
    SuperPlayerModel playerModel ;
    /**
     * imgUrl is checked first. When it is empty and imgBg is above 0, a fixed picture is shown and
     * audio mode is turned on, and otherwise the small background is hidden. Exceptions from these
     * steps or the parent call are caught and dropped, so a failure before the parent call means
     * the parent is never reached.
     */
    @Override
    public void playWithModel(SuperPlayerModel model) {
        try{
            if (!StringUtils.isEmpty(model.imgUrl)){
                Logger.e("playWithModel" , "=======111======" + model.imgUrl);
                GlideUtil.with(model.imgUrl,mVodControllerSmall.smallBackground);
                setAudio(false);
            }else if (model.imgBg > 0){
                Logger.e("playWithModel" , "=======222======" + model.imgBg );
                Glide.with(App.getInstance().getApplicationContext()).load(R.mipmap.timg).into(mVodControllerSmall.smallBackground);
                setAudio(true);
            }else{
                Logger.e("playWithModel" , "=======333======");
                mVodControllerSmall.smallBackground.setVisibility(View.GONE);
                setAudio(false);
            }
            super.playWithModel(model);
        } catch(Exception e){
        }
    }

    @Override
    public void setLargeBackShow(boolean show) {
        super.setLargeBackShow(show);
    }
    @Override
    public void setSmallBackShow(boolean show) {
        super.setSmallBackShow(show);
    }

    /**
     * Whatever the caller passes, the parent receives false.
     */
    @Override
    public void setTopSetting(boolean show) {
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
     * Sets the top and bottom bars of both the large and the small controller to the same
     * visibility.
     */
    public void setTopBottomViewShow(boolean show) {
        setLargeTopBottomShow(show);
        setSmallTopBottomShow(show);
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
    public void setMiddlePauseStartShow(boolean show) {
        super.setMiddlePauseStartShow(show);
    }
}
