/*
 * Shows one video full screen, reusing the single player view held by App and wrapping it with
 * author, agree, comment and share controls for the Rows item passed in. getInstance packs the
 * start position, player model, item and mode flag into the intent. onCreate reads them, detaches
 * the shared player from its previous parent, and posts fillItem22 so the overlay is wired and the
 * player added once the layout has run. Taps, double taps and upward swipes on two cover views,
 * plus the player's own double-tap hook, all update the same currentRow and call CommonPresenter.
 * onPause broadcasts the reached position over EventBus, and onDestroy restores the shared
 * player's flags and releases it.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.dialog.CommentDialog;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CommentDialog.RefreshComment so the comment dialog can push a new comment count back,
 * and View.OnClickListener so the overlay buttons registered in fillItem22 all route to one
 * onClick by view id.
 */
public class FullscreenActivity_ extends AppCompatActivity implements View.OnClickListener, CommentDialog.RefreshComment {


    /**
     * Not owned by this activity: it is the instance held by App, created here only when App has
     * none, so its flags and parent carry over between screens.
     */
    private uiSuperPlayerView video_superplayer;

    private RelativeLayout video_fullscreen;

    /**
     * Item being shown; its agree, follow and count fields are changed in place as the user acts,
     * and its title file path supplies the play URL.
     */
    private Rows currentRow;

    private CommonPresenter commonPresenter;
    /**
     * Mode flag from the intent; when true the follow button uses two-line labels and keeps its
     * layout-defined background and, in some branches, its text color.
     */
    private boolean model;

    private BitmapProvider.Provider superLikeProvider;

    /**
     * Gesture state shared by both cover views' touch listeners and both double-tap checks: start
     * point from ACTION_DOWN, last point from ACTION_MOVE, and the times of the last two clicks.
     */
    float mPosX = 0;
    float mPosY = 0;
    float mCurPosX = 0;
    float mCurPosY = 0;
    long mLastTime = 0;
    long mCurTime = 0;


    /**
     * Starts the activity; the model and rows must be Serializable because onCreate reads them
     * back with getSerializableExtra, and a missing position falls back to 0.
     */
    public static void getInstance(Context context, float CurrentPlaybackTime, SuperPlayerModel SuperPlayerModel, Rows rows, boolean model) {
        Intent intent = new Intent(context, FullscreenActivity_.class);
        /**
         * 指定播放位置
         */
        intent.putExtra("CurrentPlaybackTime", CurrentPlaybackTime);

        /**
         * 指定播放的视频
         */
        intent.putExtra("SuperPlayerModel", SuperPlayerModel);

        intent.putExtra("rows", rows);

        /**
         * 当前页面模式 true 视频总页面  false 正常模式
         */
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 隐藏status bar
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Read before the layout is built; defaults to false when the caller omits it.
        model =  getIntent().getBooleanExtra("model",false);


        /**
         * 设置全屏显示视频布局
         */
        setContentView(R.layout.activity_fullscreen2);

        currentRow = (Rows) getIntent().getSerializableExtra("rows");

        /**
         * 接收播放地址
         */
        modelV3 = (SuperPlayerModel) getIntent().getSerializableExtra("SuperPlayerModel");

        /**
         * 接收播放时间点
         */
        currentPlaybackTime = getIntent().getFloatExtra("CurrentPlaybackTime", 0);

        video_fullscreen = (RelativeLayout) findViewById(R.id.video_fullscreen);

        // 初始化播放器
        video_superplayer = App.getInstance().getSuperPlayerView();

        // The player view is shared through App so the same instance moves between screens; a new
        // one is created and registered only when App has none yet.
        if (video_superplayer == null) {
            video_superplayer = new uiSuperPlayerView(FullscreenActivity_.this);
            App.getInstance().setSuperPlayerView(video_superplayer);
        }

        // These flags configure the shared view for this screen; onDestroy sets them back before
        // releasing it.
        video_superplayer.setTopBottomViewShow(true);

        video_superplayer.setMiddlePauseStartShow(true);

        video_superplayer.isShowFullScreen(false);

        video_superplayer.setSmallBackShow(false);

        Log.e("isFullscreen", "FullscreenActivity");
        // Seeks only when a model with a URL arrived; this runs before fillItem22 calls
        // playWithModel.
        if (modelV3 != null && !TextUtils.isEmpty(modelV3.url)) {
            //从保存的进度开始播放
            video_superplayer.seekPlay(currentPlaybackTime);
        }
        commonPresenter = new CommonPresenter(this);


        /**
         * 获得播放器的父布局
         */
        ViewParent parent = video_superplayer.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            /**
             * 从父布局移除View
             */
            viewGroup.removeView(video_superplayer);
        }

        /**
         * 将播放器添加进全屏的布局
         */
        video_fullscreen.post(new Runnable() {
            @Override
            public void run() {
                fillItem22();
                video_fullscreen.addView(video_superplayer);
            }
        });

    }

    private SuperLikeLayout super_like_layout_comment;

    /**
     * Wires the overlay views, picks the play URL and cover from the item and starts playback;
     * called once from the runnable posted in onCreate.
     */
    private void fillItem22() {
        super_like_layout_comment = findViewById(R.id.super_like_layout_comment);
        initLike(super_like_layout_comment);
        CircleImageView image_portrait = findViewById(R.id.image_portrait);
        TextView text_source = findViewById(R.id.text_source);
        TextView btn_follow = findViewById(R.id.btn_follow);
        TextView live_title = findViewById(R.id.live_title);

        TextView txt_zan = findViewById(R.id.txt_zan);
        TextView txt_pinglun = findViewById(R.id.txt_pinglun);
        TextView txt_zhuanfa = findViewById(R.id.txt_zhuanfa);

        TextView txt_write_pl = findViewById(R.id.txt_write_pl);

        View coverView = findViewById(R.id.coverView);
        View coverView1 = findViewById(R.id.coverView2);
        View img_back = findViewById(R.id.img_back);

        String commentTips = CacheManager.getInstance().readNewByPageFlag("commentTips");
        txt_write_pl.setText(commentTips);

        image_portrait.setOnClickListener(this);
        btn_follow.setOnClickListener(this);
        txt_zan.setOnClickListener(this);
        txt_pinglun.setOnClickListener(this);
        txt_write_pl.setOnClickListener(this);
        txt_zhuanfa.setOnClickListener(this);
        img_back.setOnClickListener(this);

        // Double-tap detector: each click shifts mCurTime into mLastTime, and two clicks within
        // 500 ms count. Both are then reset to 0 so a third quick click starts over: clicks at
        // 1000 and 1300 ms trigger (300 < 500), and a click right after compares against 0 and
        // does not. Because the fields are shared, a click on coverView followed by one on
        // coverView1 also counts.
        coverView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 500) {
                    mCurTime = 0;
                    mLastTime = 0;
                    // Acts only when not already agreed: plays the burst at coverView1, sends the
                    // request, marks the item agreed and raises the count by one (5 becomes 6),
                    // then paints the label red with the new count, or a placeholder without
                    // behavior counts. Unlike coverView's listener this one does not check login
                    // first.
                    if (currentRow.getIsAgreeByMe() != 1) {
                        anaimateZan(coverView1, super_like_layout_comment);
                        commonPresenter.clickZan(currentRow.getId(), "2");
                        currentRow.setIsAgreeByMe(1);
                        if (currentRow.getContentBehavior() != null)
                            currentRow.getContentBehavior().setAgreeWithCount(currentRow.getContentBehavior().getAgreeWithCount() + 1);
                        Drawable nav_up = getResources().getDrawable(R.mipmap.zan_red);
                        txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                        txt_zan.setTextColor(Color.parseColor("#ed4040"));
                        txt_zan.setText(currentRow.getContentBehavior() != null ? currentRow.getContentBehavior().getAgreeWithCount() + "" : "点赞");

                    }
                }
            }
        });


        // Upward swipe opens comments: on ACTION_UP the last move point must be more than 100 px
        // above the down point with under 50 px sideways drift, e.g. down at y 800 and last move
        // at y 650 with 20 px drift opens it. Returning false leaves the event unconsumed, so the
        // click listener above still receives taps.
        coverView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if ((mCurPosY - mPosY) < 0
                                && (Math.abs(mCurPosY - mPosY) > 100)
                                && Math.abs(mCurPosX - mPosX) < 50) {
                            showCommentDialog(txt_write_pl, currentRow.getId(), currentRow);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    default:break;
                }
                return false;
            }
        });

        // Same swipe rule as coverView1, reading and writing the same start and current point
        // fields.
        coverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if ((mCurPosY - mPosY) < 0
                                && (Math.abs(mCurPosY - mPosY) > 100)
                                && Math.abs(mCurPosX - mPosX) < 50) {
                            showCommentDialog(txt_write_pl, currentRow.getId(), currentRow);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                }
                return false;
            }
        });


        // Same 500 ms double-tap rule and shared timestamps as coverView1, but a user who is not
        // logged in gets a toast and is sent to the user center instead of agreeing.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 500) {
                    mCurTime = 0;
                    mLastTime = 0;
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("亲，请先登录哟~");
                        UiNavigateUtil.startUserCenterActivity(FullscreenActivity_.this);
                    } else {
                        if (currentRow.getIsAgreeByMe() != 1) {
                            anaimateZan(coverView1, super_like_layout_comment);
                            commonPresenter.clickZan(currentRow.getId(), "2");
                            currentRow.setIsAgreeByMe(1);
                            if (currentRow.getContentBehavior() != null)
                                currentRow.getContentBehavior().setAgreeWithCount(currentRow.getContentBehavior().getAgreeWithCount() + 1);
                            Drawable nav_up = getResources().getDrawable(R.mipmap.zan_red);
                            txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                            txt_zan.setTextColor(Color.parseColor("#ed4040"));
                            txt_zan.setText(currentRow.getContentBehavior() != null ? currentRow.getContentBehavior().getAgreeWithCount() + "" : "点赞");
                        }
                    }
                }
            }
        });

        // Title falls back to empty when there is no item or no title.
        if (currentRow != null && currentRow.getTitle() != null) {
            live_title.setText(currentRow.getTitle());
        } else {
            live_title.setText("");
        }

        // Without an item the model is played as received; with one, the URL and cover are first
        // taken from the item.
        if (currentRow == null) {
            video_superplayer.playWithModel(modelV3);
        } else {
            /*
             * 设置顶部栏标题
             */
            modelV3.title = "";
            if (!TextUtils.isEmpty(currentRow.getTitleFilePath())) {
            }
            // The title file path holds comma-separated entries: the first is the play URL and the
            // second, if present, the cover, so "v.mp4,c.jpg" gives URL v.mp4 and cover c.jpg,
            // each passed through UriUtil.checkUri. Only this branch sets the model's imgUrl,
            // using the stored cover as it was before that overwrite.
            if (!TextUtils.isEmpty(currentRow.getVideoCover())) {
                modelV3.imgUrl = currentRow.getVideoCover();
                if (!TextUtils.isEmpty(currentRow.getTitleFilePath())) {
                    String string = currentRow.getTitleFilePath();
                    String[] strings = string.split(",");
                    if (strings.length > 1) {
                        currentRow.setVideoCover(UriUtil.checkUri(strings[1]));
                        modelV3.url = UriUtil.checkUri(strings[0]);
                    } else {
                        modelV3.url = UriUtil.checkUri(strings[0]);
                    }
                }
            } else {
                // No stored cover: the same split applies, so a second entry becomes the item's
                // cover while imgUrl stays as the model arrived.
                if (!TextUtils.isEmpty(currentRow.getTitleFilePath())) {
                    String string = currentRow.getTitleFilePath();
                    String[] strings = string.split(",");
                    if (strings.length > 1) {
                        currentRow.setVideoCover(UriUtil.checkUri(strings[1]));
                        modelV3.url = UriUtil.checkUri(strings[0]);
                    } else {
                        modelV3.url = UriUtil.checkUri(strings[0]);
                    }
                }
            }
            video_superplayer.playWithModel(modelV3);  //开始播放
            // Shows the pb_live view and the small background while visibility is true and hides
            // them otherwise, as the controller reports play state.
            video_superplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                @Override
                public void onPlay(boolean visibility) {
                    video_superplayer.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(visibility ? View.VISIBLE : View.GONE);
                    video_superplayer.mVodControllerSmall.showSmallBackground(visibility);
                }
            });


            // Player double tap: when not yet agreed it sends the request and marks the item
            // agreed, updating the label only when behavior counts exist; when already agreed it
            // only plays the burst animation.
            if (video_superplayer.mVodControllerSmall != null) {
                video_superplayer.mVodControllerSmall.setOnDoubleTapListener(new TCVodControllerBase.OnDoubleTapListener() {
                    @Override
                    public void onDoubleTap() {
                        if (currentRow.getIsAgreeByMe() != 1) {
                            commonPresenter.clickZan(currentRow.getId(), "2");
                            currentRow.setIsAgreeByMe(1);
                            if (currentRow.getContentBehavior() != null) {
                                currentRow.getContentBehavior().setAgreeWithCount(currentRow.getContentBehavior().getAgreeWithCount() + 1);
                                Drawable nav_up = getResources().getDrawable(R.mipmap.zan_red);
                                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                                txt_zan.setTextColor(Color.parseColor("#ed4040"));
                                txt_zan.setText(currentRow.getContentBehavior() != null ? currentRow.getContentBehavior().getAgreeWithCount() + "" : "点赞");
                            }
                        } else {
                            anaimateZan(coverView1, super_like_layout_comment);
                        }
                    }
                });
            }

            // The follow button is visible only for a known author who is not the logged-in user;
            // INVISIBLE keeps its space in the layout. The author name is shown either way.
            String createById = currentRow.getCreateById();
            if (!TextUtils.isEmpty(createById) && !createById.equals(LoginKeyUtil.getBizUserId())) {
                btn_follow.setVisibility(View.VISIBLE);
                text_source.setText(currentRow.getCreateUser());
            } else {
                btn_follow.setVisibility(View.INVISIBLE);
                text_source.setText(currentRow.getCreateUser());
            }

            // Night mode picks the text colors: followed is white at night and black by day,
            // unfollowed is black at night and white by day. When model is true the black cases
            // and both backgrounds are skipped, leaving the layout's values.
            final UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

            if (1 == currentRow.getFollowedByMe()) {
                if(model){
                    btn_follow.setText("已关注\n作者");
                }else {
                    btn_follow.setText("已关注");
                }
                if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                    btn_follow.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if(!model) {
                        btn_follow.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                if(!model){
                    btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));

                }
            } else {
                if(model){
                    btn_follow.setText("关注\n作者");
                }else {
                    btn_follow.setText("关注");
                }
                if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                    if(!model) {
                        btn_follow.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    btn_follow.setTextColor(getResources().getColor(R.color.white));
                }
                if(!model) {
                    btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                }
            }
            // Initial agree state: red icon and color when getIsAgreeByMe is 1, white otherwise;
            // the label shows the agree count, or a placeholder without behavior counts.
            if (currentRow.getIsAgreeByMe() == 1) {
                Drawable nav_up = getResources().getDrawable(R.mipmap.zan_red);
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                txt_zan.setTextColor(Color.parseColor("#ed4040"));
            } else {
                Drawable nav_up = getResources().getDrawable(R.mipmap.zan_white);
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                txt_zan.setTextColor(Color.parseColor("#ffffff"));
            }
            txt_zan.setText(currentRow.getContentBehavior() != null ? currentRow.getContentBehavior().getAgreeWithCount() + "" : "点赞");

            String createUserPhoto = currentRow.getCreateUserPhoto();

            // Portrait falls back to the data source icon when the author has no photo.
            if (TextUtils.isEmpty(createUserPhoto)) {
                createUserPhoto = currentRow.getDataSourceIcon();
            }

            GlideUtil.with(UriUtil.checkUri(createUserPhoto), image_portrait);

            // Comment label shows the comment count, or a placeholder when behavior counts are
            // absent; RefreshComment overwrites it later.
            txt_pinglun.setText(currentRow.getContentBehavior() != null ? currentRow.getContentBehavior().getCommentCount() + "" : "评论");
        }

    }


    /**
     * Builds the provider that SuperLikeLayout draws bursts from: nine emoji images, digit images
     * ordered 0 to 9 and three level images, all mipmap resource ids.
     */
    private void initLike(SuperLikeLayout view) {

        BitmapProvider.Builder builder = new BitmapProvider.Builder(this);
        //点赞的图标
        int[] like = new int[]{
                R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8, R.mipmap.emoji_10,
                R.mipmap.emoji_11, R.mipmap.emoji_18, R.mipmap.emoji_21,
                R.mipmap.emoji_24, R.mipmap.emoji_28
        };

        //数字图标
        int[] num = new int[]{
                R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1, R.mipmap.multi_digg_num_2,
                R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4, R.mipmap.multi_digg_num_5,
                R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7, R.mipmap.multi_digg_num_8,
                R.mipmap.multi_digg_num_9
        };

        //等级图标
        int[] levelPic = new int[]{
                R.mipmap.multi_digg_word_level_1,
                R.mipmap.multi_digg_word_level_2,
                R.mipmap.multi_digg_word_level_3,
        };
        builder.setDrawableArray(like);
        builder.setNumberDrawableArray(num);
        builder.setLevelDrawableArray(levelPic);
        superLikeProvider = builder.build();
        view.setProvider(superLikeProvider);

    }


    private CommentDialog commentDialog;
    /**
     * Accumulates comment rows across loads; cleared when a page 1 response arrives and handed to
     * the dialog as its argument list.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();

    /**
     * Launches the burst from the horizontal center and top edge of v, offset by its parent's
     * position so the point is in the grandparent's coordinates: parent at x 0 and v at x 300 with
     * width 100 gives x 350.
     */
    private void anaimateZan(final View v, SuperLikeLayout layout) {
        View rl_parent = (View) v.getParent();
        Logger.d("anaimateZan", "X === " + (rl_parent.getX() + v.getX()) + "====" + " Y = " + (rl_parent.getY() + v.getY()));
        layout.launch(
                (int) (rl_parent.getX() + v.getX() + v.getWidth() * 0.5f),
                (int) (rl_parent.getY() + v.getY()));
    }


    /**
     * 当前播放时间
     */
    public float currentPlaybackTime;

    /**
     * Model received from the intent; fillItem22 rewrites its title, url and imgUrl before playing
     * it.
     */
    public SuperPlayerModel modelV3;


    @Override
    public void onResume() {
        super.onResume();
        video_superplayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("isFullscreen", "onPause1");
        // The reached position is read before pausing and posted as an ACTIVITY_MSG_START EventBus
        // message, so a subscriber elsewhere can continue from the same point; it is also kept in
        // currentPlaybackTime.
        currentPlaybackTime = video_superplayer.getCurrentPlaybackTime();
        EventBussBean msg = new EventBussBean(EventBussBean.ACTIVITY_MSG_START);
        msg.setMessage(currentPlaybackTime);
        EventBus.getDefault().post(msg);
        video_superplayer.onPause();
        video_superplayer.mVodControllerSmall.image_play.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets middle pause and the full-screen button back to the opposite of onCreate's values
        // before releasing, because the same view instance stays in App for the next screen.
        video_superplayer.setTopBottomViewShow(true);

        video_superplayer.setMiddlePauseStartShow(false);

        video_superplayer.isShowFullScreen(true);

        video_superplayer.release();

        video_superplayer.setSmallBackShow(false);
        Log.e("isFullscreen", "onDestroy1");
    }

    /**
     * Created on the first successful comment load and reused for every later dialog.
     */
    private CommentDialog.IClose CloseLisener;

    @Override
    public void onClick(View v) {
        // Every overlay button acts on currentRow; nothing here checks that it is non-null.
        int id = v.getId();
        Rows rows = currentRow;

        if (id == R.id.txt_zhuanfa) {
            // Share image preference: the stored cover, else the second entry of the title file
            // path, else the dialog is built without an image. The share link always carries the
            // item id and the logged-in user's id.
            if (!TextUtils.isEmpty(rows.getVideoCover())) {
                commonPresenter.initSharedDlg(this, rows.getId(), "1", rows.getTitle(), rows.getTitle(), UriUtil.checkUri(rows.getVideoCover()), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
            } else {
                if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
                    String string = rows.getTitleFilePath();
                    String[] strings = string.split(",");
                    if (strings.length > 1) {
                        commonPresenter.initSharedDlg(this, rows.getId(), "1", rows.getTitle(), rows.getTitle(), UriUtil.checkUri(strings[1]), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    } else {
                        commonPresenter.initSharedDlg(this, rows.getId(), "1", rows.getTitle(), rows.getTitle(), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    }

                } else {
                    commonPresenter.initSharedDlg(this, rows.getId(), "1", rows.getTitle(), rows.getTitle(), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                }
            }
            // Runs after the share dialog is prepared, on every share path.
            commonPresenter.showShareLocal(rows);
        } else if (id == R.id.txt_zan) {
            TextView txt_zan = (TextView) v;
            // The request is sent on every tap, in both directions. Local state toggles between 1
            // (agreed) and 2 (not agreed) and the count moves by one, e.g. 5 rises to 6 on the
            // first tap and drops back on the next.
            commonPresenter.clickZan(rows.getId(), "2");
            if (rows.getIsAgreeByMe() != 1) {
                // One-argument overload, which launches on super_like_layout_comment as set in
                // fillItem22.
                anaimateZan(txt_zan);
                rows.setIsAgreeByMe(1);
                if (rows.getContentBehavior() != null)
                    rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + 1 : 1);
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.zan_red), null, null);
                txt_zan.setTextColor(Color.parseColor("#ed4040"));
            } else {
                rows.setIsAgreeByMe(2);
                if (rows.getContentBehavior() != null)
                    rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior() != null ? (rows.getContentBehavior().getAgreeWithCount() - 1) : 0);
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.zan_white), null, null);
                txt_zan.setTextColor(Color.parseColor("#ffffff"));
            }
            txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");

        } else if (id == R.id.txt_write_pl) {
            showCommentDialog(v, rows.getId(), rows);

        } else if (id == R.id.txt_pinglun) {
            showCommentDialog(v, rows.getId(), rows);

        } else if (id == R.id.image_portrait) {
            // Register type "8" opens the country home page for the author id; every other type
            // opens the author page with the name.
            String createById1 = rows.getCreateById();
            if ("8".equals(rows.getRegisterType())) {
                UiNavigateUtil.startCountryHomeActivity(this, createById1);
            } else {
                UiNavigateUtil.startAuthorActivity(this, createById1, rows.getCreateUser());
            }

        } else if (id == R.id.btn_follow) {
            // Not logged in: a toast and a jump to the user center; follow state is left
            // unchanged.
            if (!LoginKeyUtil.isLogin()) {
                ToastUtil.show("亲，请先登录哟~");
                UiNavigateUtil.startUserCenterActivity(FullscreenActivity_.this);
            } else {
                // Following toggles between 1 and 2, and the label, color and background update
                // right away without waiting for the server, since the success callbacks are
                // empty. Night and day use inverse colors, and backgrounds are left alone when
                // model is true.
                final UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                TextView text = (TextView) v;
                if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                    if (rows.getFollowedByMe() == 1) {
                        commonPresenter.unFollowMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                            @Override
                            public void success() {

                            }
                        });
                        rows.setFollowedByMe(2);
                        text.setText("关注");
                        text.setTextColor(getResources().getColor(R.color.black));

                        if(!model) {
                            text.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                        }

                    } else {
                        commonPresenter.followMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                            @Override
                            public void success() {

                            }
                        });
                        rows.setFollowedByMe(1);
                        text.setText("已关注");
                        text.setTextColor(getResources().getColor(R.color.white));

                        if(!model) {
                            text.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                        }
                    }

                } else {
                    if (rows.getFollowedByMe() == 1) {
                        commonPresenter.unFollowMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                            @Override
                            public void success() {

                            }
                        });
                        rows.setFollowedByMe(2);
                        text.setText("关注");

                        text.setTextColor(getResources().getColor(R.color.white));

                        if(!model) {
                            text.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                        }
                        // Copies the new state onto the player's own Rows object so its controls
                        // match this button.
                        video_superplayer.getRows().setFollowedByMe(rows.getFollowedByMe());
                    } else {
                        commonPresenter.followMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                            @Override
                            public void success() {

                            }
                        });
                        rows.setFollowedByMe(1);
                        text.setText("已关注");
                        text.setTextColor(getResources().getColor(R.color.black));

                        if(!model) {
                            text.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                        }
                    }
                    video_superplayer.getRows().setFollowedByMe(rows.getFollowedByMe());
                }


            }
        } else if (id == R.id.img_back) {
            finish();
        }
    }

    /**
     * Fetches the first page of comments and opens the dialog when it arrives; v is the view whose
     * label the dialog may update.
     */
    public void showCommentDialog(View v, String id, Rows rows) {

        loadComments(v, id, rows);
    }

    /**
     * Always requests page "1" through a fresh HttpProxy; the dialog opens only from the success
     * callback.
     */
    private void loadComments(final View view, final String newId, final Rows row) {
        ResponsJsonObjectData<NewComents> callBack = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents coments) {
                // Ignored if the activity is finishing or the status is not 200. Page 1 replaces
                // the list and any other page appends; since only page 1 is requested here, each
                // load starts the list afresh.
                if (!isFinishing() && coments.getStatus() == 200) {
                    int page = coments.getData().getPage();
                    if (page == 1) {
                        commnets.clear();
                        commnets.addAll(coments.getData().getRows());
                    } else {
                        commnets.addAll(coments.getData().getRows());
                    }
                    // One dialog instance is reused; its refresh target is reset to this call's
                    // view each time.
                    if (commentDialog == null)
                        commentDialog = new CommentDialog();
                    commentDialog.setRefreshComment(FullscreenActivity_.this, view);
                    // Built only once, so it keeps the view from the first load; on close it
                    // copies commentNum onto that view when it is the comment count label.
                    if (CloseLisener == null) {
                        CloseLisener = new CommentDialog.IClose() {
                            @Override
                            public void RefreshData() {
                                if (!StringUtils.isEmpty(commentNum) && view.getId() == R.id.txt_pinglun) {
                                    ((TextView) view).setText(commentNum);
                                }
                            }
                        };
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param1", (Serializable) commnets);
                    bundle.putString("newId", newId);
                    // Comment count falls back to 0 without behavior counts.
                    bundle.putInt("commentNum", row.getContentBehavior() != null ? row.getContentBehavior().getCommentCount() : 0);

                    // If the dialog is already showing, the new arguments are not applied and
                    // nothing else happens.
                    if (!commentDialog.isAdded()) {
                        commentDialog.setArguments(bundle);
                        commentDialog.show(getSupportFragmentManager(), "reply dialog");
                        commentDialog.setClosListenser(CloseLisener);
                    }

                }
            }

            @Override
            public void failure(String msg) {

            }
        };
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.httpGetNewsComments(newId, "1", callBack);
    }

    /**
     * Same launch point as the two-argument overload, always on super_like_layout_comment, which
     * is null until fillItem22 has run.
     */
    private void anaimateZan(View v) {
        View rl_parent = (View) v.getParent();
        super_like_layout_comment.launch(
                (int) (rl_parent.getX() + v.getX() + v.getWidth() * 0.5f),
                (int) (rl_parent.getY() + v.getY()));
    }

    /**
     * Latest comment count string from the dialog, read by both CloseLisener and RefreshComment.
     */
    String commentNum;

    /**
     * Callback from CommentDialog: stores the count and writes it only when the target view is the
     * comment count label, so the write box keeps its hint.
     */
    @Override
    public void RefreshComment(String s, View view, String commentId) {
        commentNum = s;
        if (!StringUtils.isEmpty(commentNum) && view.getId() == R.id.txt_pinglun) {
            ((TextView) view).setText(commentNum);
        }
    }
}
