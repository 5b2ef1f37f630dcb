/*
 * Wraps the GSY standard player with its own layout, extra labels for play count and duration, a
 * rotate button and a mobile-data prompt. init binds the extra views once the parent has built the
 * layout from getLayoutId. The changeUiTo overrides run after each parent state change and, driven
 * by the showTime and showBottom flags, re-hide or re-show those labels and the bottom bar.
 * Playback goes through a CustomManager looked up by getKey, so each play tag gets its own
 * manager. saveState and cloneState copy parameters to and from a detached player, and
 * showWifiDialog decides whether playback starts at once or waits for confirmation.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.galmera.dailynews.R;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import moe.codeest.enviews.ENPlayView;

public class uiStandardGSYVideoPlayer extends StandardGSYVideoPlayer {
    private static final String TAG = "uiStandardGSYVideoPlayer";
    ImageView  mCoverImage;
    TextView title;
    TextView text_play_counts;
    TextView text_times;
    TextView text_play_counts_bottom;
    /**
     * rotate turns the video texture in init; image_barrage and imageRight are only handed out
     * through their getters.
     */
    ImageView rotate,image_barrage,imageRight;
    private LinearLayout ll_progress ;
    private RelativeLayout rl_tipswifi ;
    private TextView tv_commit ;
    private TextView tv_cancle ;
    /**
     * When true, the duration and bottom play-count labels are shown only in the normal state and
     * made GONE in the other states the overrides handle; setTimeLen sets it.
     */
    boolean showTime = true ;
    boolean showRotate = false ;
    /**
     * Cleared by hideProgress, and startWindowFullscreen copies the cleared state to the
     * full-screen player.
     */
    boolean showProgress = true ;
    /**
     * Cleared by hideBottomProgress, after which each show-state override sets the bottom
     * container invisible again once the parent has updated it.
     */
    boolean showBottom = true ;

    public uiStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public uiStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public uiStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // super.init inflates the layout named by getLayoutId, so the lookups below can only find
        // their views after it.
        super.init(context);
         rl_tipswifi = (RelativeLayout) findViewById(R.id. rl_tipswifi);
         tv_commit = (TextView)findViewById(R.id. tv_commit);
         tv_cancle = (TextView) findViewById(R.id. tv_cancle);
        title = (TextView) findViewById(R.id.title);
        mCoverImage = (ImageView)findViewById(R.id.thumbImage);
        text_play_counts = (TextView)findViewById(R.id.text_play_counts);
        text_times = (TextView)findViewById(R.id.text_times);
        text_play_counts_bottom = (TextView)findViewById(R.id.text_play_counts_bottom);
        rotate = (ImageView)findViewById(R.id.rotate);
        image_barrage = (ImageView)findViewById(R.id.image_barrage);
        imageRight = (ImageView)findViewById(R.id.image_right);
        ll_progress = (LinearLayout) findViewById(R.id.ll_progress);

        // The thumbnail layout is made visible before playback (state -1 or normal) and after an
        // error, so the cover image can show in those states.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        findViewById(R.id.rotate).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the video has played do nothing. Rotation steps 90 degrees at a time
                // from mRotate and wraps after three steps: with mRotate 0 the texture goes 0, 90,
                // 180, 270 and then back to 0.
                if (mHadPlay) {
                    if (mTextureView.getRotation() - mRotate == 270) {
                        mTextureView.setRotation(mRotate);
                        mTextureView.requestLayout();
                    } else {
                        mTextureView.setRotation(mTextureView.getRotation() + 90);
                        mTextureView.requestLayout();
                    }
                }
            }
        });
    }

    public void showRotate(){
        showRotate = true ;
    }
    //设置封面图
    public void loadCoverImage(String url) {
        // Loads the url into the thumbnail image through GlideUtil; it needs init to have bound
        // mCoverImage.
        GlideUtil.with(url,mCoverImage);
    }

    //隐藏进度条
    public void hideProgress() {
        // Hides the time labels and the seek bar, and records this in showProgress so a
        // full-screen copy hides them too.
        mCurrentTimeTextView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mTotalTimeTextView.setVisibility(INVISIBLE);
        showProgress = false ;
    }
    //底部进度
    public void hideBottomProgress() {
        // Recorded in showBottom so that the show-state overrides below set the container
        // invisible again after each parent update.
        mBottomContainer.setVisibility(INVISIBLE);
        showBottom = false ;
    }

    //进度LinearLayout的显示和隐藏
    public void setShowProgress(boolean show){
        // Does nothing until init has found ll_progress. Hiding uses INVISIBLE, so the space is
        // kept.
        if (ll_progress != null){
            if (show){
                ll_progress.setVisibility(VISIBLE);
            }else{
                ll_progress.setVisibility(INVISIBLE);
            }
        }
    }
    public ImageView getImgBarrage(){
        return image_barrage ;
    }
    public ImageView getImageRight(){
        return imageRight ;
    }

    /**
     * An empty count hides the label, but the text is set either way.
     */
    public void setPlayCounts(String playCounts){
        if (StringUtils.isEmpty(playCounts)){
            text_play_counts.setVisibility(View.GONE);
        }else{
            text_play_counts.setVisibility(View.VISIBLE);
        }
        text_play_counts.setText(playCounts);
    }

    /**
     * Stores showTime for the state overrides even when timelen is empty and the label is hidden.
     */
    public void setTimeLen(String timelen,boolean showTime){
        this.showTime = showTime ;
        if (!StringUtils.isEmpty(timelen)){
            text_times.setVisibility(View.VISIBLE);
            text_times.setText(timelen);
        }else{
            text_times.setVisibility(View.GONE);
        }

    }
    public void showTimeLen(boolean b){
        if (b){
            text_times.setVisibility(View.VISIBLE);
        }else{
            text_times.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题及其字号
     * @param title
     * @param hasTwoLine 标题字号
     */
    public void setTitle(Spanned title, int hasTwoLine){
        // The int is used as the text size, which TextView.setTextSize(float) reads in scaled
        // pixels.
        this.title.setTextSize(hasTwoLine);
        this.title.setText(title);
    }

    public void setPlayCountBottom(String s) {
        text_play_counts_bottom.setText(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard1;
    }

    /**
     * ENPlayView animates to play only while playing and to pause in error and every other state.
     * A plain ImageView instead gets the pause, error or play selector drawable.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector1);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector1);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector1);
            }
        }

    }
    /**
     * Each override lets the parent update first and then adjusts the extra labels, so their
     * visibility is decided last.
     */
    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
    }
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        // The play-count and duration labels are made invisible whatever the flags say. With
        // showTime set, the duration and bottom count are then made GONE, which frees their space.
        setViewShowState(text_play_counts, View.INVISIBLE);
        setViewShowState(text_times, View.INVISIBLE);

        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
    }
    /**
     * Normal is the only state in which showTime brings the duration and bottom count back.
     */
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        if (showTime){
            setViewShowState(text_times, VISIBLE);
            setViewShowState(text_play_counts_bottom, VISIBLE);
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
        // The same bottom-container rule appears in every show-state override. The clear and error
        // overrides leave the container to the parent.
        if (!showBottom)
            setViewShowState(mBottomContainer,INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
        if (!showBottom)
            setViewShowState(mBottomContainer,INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
        if (!showBottom)
            setViewShowState(mBottomContainer,INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
         }
        if (!showBottom)
            setViewShowState(mBottomContainer,INVISIBLE);
    }
    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
         }
        if (!showBottom)
            setViewShowState(mBottomContainer,INVISIBLE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (showTime){
            setViewShowState(text_times, GONE);
            setViewShowState(text_play_counts_bottom, GONE);
        }
    }
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The flags are cleared after the parent's logic has run, so whatever that logic decided
        // for this move is overridden.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    /**
     * The returned player is cast to this class. Only the hidden-progress setting is carried over
     * to it, and a null result is passed back unchanged.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer goSmall = super.startWindowFullscreen(context, actionBar, statusBar);
        if (goSmall != null) {
            uiStandardGSYVideoPlayer fullPlayer = (uiStandardGSYVideoPlayer) goSmall;
            if (showProgress){
            }else{
                fullPlayer.hideProgress();
            }
        }
        return goSmall;
    }

    /**
     * Both branches forward the same click. The result is true only when the player was in the
     * normal state before it, and the play-count label is hidden either way.
     */
    public boolean clickStart() {
            text_play_counts.setVisibility(View.GONE);
            boolean play ;
            if (mCurrentState == CURRENT_STATE_NORMAL){
                clickStartIcon();
                play = true ;
            }else{
                clickStartIcon();
                play = false ;
            }
        return play;
    }
    /**
     * Setting mUrl and mOriginUrl together keeps the two in step for the next play.
     */
    public void setSwitchUrl(String mUrl){
        this.mUrl = mUrl;
        mOriginUrl = mUrl;
    }
    public void setSwitchCache(boolean cache){
        mCache = cache;
    }
    public void setSwitchTitle(String title){
        mTitle = title;
    }

    /**
     * Copies this player's parameters into a fresh, unattached instance through cloneParams so
     * they can be restored later with cloneState.
     */
    public uiStandardGSYVideoPlayer saveState() {
        uiStandardGSYVideoPlayer player = new uiStandardGSYVideoPlayer(getContext());
        cloneParams(this, player);
        return player;
    }

    /**
     * A null player is ignored, and otherwise its parameters overwrite this player's.
     */
    public void cloneState(uiStandardGSYVideoPlayer player) {
        if(player != null){
            cloneParams(player, this);
        }
    }

    /**
     * 添加播放的view
     */
    public void setSurfaceToPlay() {
        // The texture view is added first, then the keyed manager's listener is pointed at this
        // view, and only then is the state checked again.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    /**
     * Players that share a play tag share a key and therefore one CustomManager.
     */
    public String getKey() {
        return TAG + mPlayTag;
    }

    /**
     * Each call looks up the keyed manager and gives it the application context before returning
     * it.
     */
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        CustomManager.getCustomManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getCustomManager(getKey());
    }

    /**
     * Releases only the videos under this player's key, leaving other keys' managers alone.
     */
    @Override
    public void releaseVideos() {
        CustomManager.releaseAllVideos(getKey());
    }
    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }
    /**
     * On Wi-Fi, playback starts at once. On other networks the tip overlay is shown until a
     * confirmation has been stored under the cache flag. Confirming starts playback and stores the
     * flag, so later calls off Wi-Fi start directly.
     */
    @Override
    public void showWifiDialog() {

        if(NetWorkUtil.getNetStatus(getContext()) == NetWorkUtil.NetworkType.WIFI){
            startPlayLogic();
        }else if (StringUtils.isEmpty( CacheManager.getInstance().readNewByPageFlag("23"+"network"))){
            rl_tipswifi.setVisibility(View.VISIBLE);
            // Cancel only hides the overlay and stores nothing, so the prompt appears again on the
            // next call.
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rl_tipswifi.setVisibility(View.GONE);
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPlayLogic();
                    rl_tipswifi.setVisibility(View.GONE);
                    // Once this non-empty value is saved, the isEmpty check above takes the last
                    // branch from then on.
                    CacheManager.getInstance().saveNewByPageFlag("23"+"network","network");
                }
            });
        }else{
            startPlayLogic();
            rl_tipswifi.setVisibility(View.GONE);
        }

    }
}
