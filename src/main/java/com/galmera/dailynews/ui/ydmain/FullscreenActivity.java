/*
 * Plays a video full screen, reusing the app-wide player view, and shows the article's author,
 * title, like, comment and share controls over it. The static launcher packs the playback
 * position, player model, article row and layout flag into an Intent, and onCreate unpacks them.
 * onCreate moves the shared player into this screen's container and fills the overlay. A sensor
 * listener posts tilt angles to a Handler that sets the screen orientation. The mutable article
 * row is shared state that the like, follow and comment handlers change directly. onPause
 * publishes the playback position on EventBus, and onStop sets the shared player back to its
 * non-fullscreen controls and releases it.
 */
package com.galmera.dailynews.ui.ydmain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.event.FinishFullScreenActivityEvent;
import com.galmera.dailynews.event.MainActivityShowVideoFullOrNotEvent;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.OrientationSensorListener;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FullscreenActivity extends AppCompatActivity implements View.OnClickListener, CommentDialog.RefreshComment {

    /**
     * Player source; it must be non-null whenever an article row is passed, because fillItem22
     * writes its title, url and imgUrl fields.
     */
    public SuperPlayerModel modelV3;
    private uiSuperPlayerView video_superplayer;
    /**
     * Seek position read from the Intent in onCreate and refreshed from the player in onPause
     * before it is broadcast.
     */
    public float currentPlaybackTime;
    private RelativeLayout video_fullscreen;
    private Rows mRows;
    private SensorManager sm;
    private OrientationSensorListener listener;
    private Sensor sensor;
    private SuperLikeLayout super_like_layout_comment;
    private BitmapProvider.Provider superLikeProvider;
    private CommentDialog commentDialog;
    /**
     * One list backs every opening of the comment dialog; page 1 replaces its contents and later
     * pages append to it.
     */
    private List<NewDetailMultiItemEntity> Commnets = new ArrayList<>();
    /**
     * Latest comment count reported by the dialog through RefreshComment, kept so the close
     * listener can write it into the comment-count view.
     */
    String commentNum;
    private CommentDialog.IClose CloseLisener;
    /**
     * Chooses between the two fullscreen layouts; it also sets the follow button's wording and
     * whether its colour and background are restyled.
     */
    private boolean model;
    /**
     * Touch positions shared by both cover views' swipe detectors: the down point and the latest
     * move point.
     */
    float mPosX = 0, mPosY = 0, mCurPosX = 0, mCurPosY = 0;
    /**
     * Times of the last two taps, shared by both cover views' double-tap detectors; 0 means no
     * pending tap.
     */
    long mLastTime = 0;
    long mCurTime = 0;
    /**
     * Starts the activity rather than returning an instance. A null context falls back to the
     * application context. Starting from a context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK. The extra keys must match the ones onCreate reads, and both model
     * and rows travel as Serializable extras.
     */
    public static void getInstance(Context context, float currentPlaybackTime, SuperPlayerModel superPlayerModel, Rows rows,boolean model) {
        if (context==null){
            context = App.getInstance().getApplicationContext();
        }
        Intent intent = new Intent(context, FullscreenActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("CurrentPlaybackTime", currentPlaybackTime);
        intent.putExtra("SuperPlayerModel", superPlayerModel);
        intent.putExtra("rows", rows);
        intent.putExtra("model", model);
        context.startActivity(intent);

    }

    /**
     * Closes this screen whenever another component posts FinishFullScreenActivityEvent; delivery
     * is on the main thread, so finish() is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishFullScreenActivityEvent msg) {
        finish();
    }

    /**
     * Receives tilt angles from OrientationSensorListener as message 888 with the angle in arg1.
     * It is created in onCreate and cleared in onStop.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be paired with the unregister call in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is chosen before any findViewById, because both layouts are expected to
        // supply the same view ids used in fillItem22.
        model = getIntent().getBooleanExtra("model",false);
        if (model){
            setContentView(R.layout.activity_fullscreen_);
        }else {
            setContentView(R.layout.activity_fullscreen);
        }


        mRows = (Rows) getIntent().getSerializableExtra("rows");
        modelV3 = (SuperPlayerModel) getIntent().getSerializableExtra("SuperPlayerModel");
        currentPlaybackTime = getIntent().getFloatExtra("CurrentPlaybackTime", 0);
        video_fullscreen = (RelativeLayout) findViewById(R.id.video_fullscreen);
        // A single player view is kept on App so that playback carries over between screens; it is
        // created and stored only if none exists yet.
        video_superplayer = App.getInstance().getSuperPlayerView();
        if (video_superplayer == null) {
            video_superplayer = new uiSuperPlayerView(this);
            App.getInstance().setSuperPlayerView(video_superplayer);
        }
        // Hides the rotate icon and the fullscreen toggle while the player is here; onStop shows
        // them again for the non-fullscreen screen.
        video_superplayer.mVodControllerSmall.mIvRotate.setVisibility(View.GONE);
        video_superplayer.setMiddlePauseStartShow(true);
        video_superplayer.isShowFullScreen(false);
        Log.e("isFullscreen", "FullscreenActivity");
        // Seeks to the handed-over position only when the passed model has a URL; otherwise
        // playback starts from wherever playWithModel begins.
        if (modelV3 != null && !TextUtils.isEmpty(modelV3.url)) {
            video_superplayer.seekPlay(currentPlaybackTime);
        }

        commonPresenter = new CommonPresenter(this);

        // A View can belong to only one parent, so the shared player must be detached from its
        // previous container before addView below, which would otherwise throw
        // IllegalStateException.
        ViewParent tmpParent = video_superplayer.getParent();
        if (null != tmpParent) {
            ((ViewGroup) tmpParent).removeView(video_superplayer);
        }


        // The overlay setup and the attach run as a posted task, so they happen on the main thread
        // after onCreate has returned and the container is attached. fillItem22 runs first, so
        // playWithModel is called before the player enters this container.
        video_fullscreen.post(new Runnable() {
            @Override
            public void run() {
                fillItem22();
                video_fullscreen.addView(video_superplayer);
            }
        });

        handler = new Handler() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 888:
                        int degress = msg.arg1;
                        // Angles of exactly 45, 135, 225 or 315, and 0 or 360, match no branch and
                        // leave the orientation as it is. For example, 100 takes the first branch
                        // and 270 the third.
                        if (degress > 45 && degress < 135) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE | ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            Log.d("mylog", "横屏翻转: ");
                        } else if (degress > 135 && degress < 225) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                            Log.d("mylog", "竖屏翻转: ");
                        } else if (degress > 225 && degress < 315) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            // 跳转横屏
                            Log.d("mylog", "横屏: ");
                        } else if ((degress > 315 && degress < 360) || (degress > 0 && degress < 45)) {
                            // Angles between 315 and 360 or between 0 and 45, for example 10, lock
                            // the screen to portrait.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            // 跳转竖屏
                            Log.d("mylog", "竖屏: ");
                        }
                        break;

                }
                super.handleMessage(msg);
            }
        };

        // Uses the accelerometer at UI rate; the listener is unregistered in onPause and
        // registered again in onResume.
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(handler);
        // 注册listener，第三个参数是采样频率
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    private CommonPresenter commonPresenter;

    /**
     * Looks up the overlay views and wires their listeners, then configures playback and the
     * overlay from mRows. With no row, it only plays the passed model and leaves the author, like
     * and comment views at their layout defaults.
     */
    private void fillItem22() {
        super_like_layout_comment = findViewById(R.id.super_like_layout_comment);
        initLike(super_like_layout_comment);
        View image_portrait = findViewById(R.id.image_portrait);
        TextView text_source = findViewById(R.id.text_source);
        TextView btn_follow = findViewById(R.id.btn_follow);
        TextView live_title = findViewById(R.id.live_title);
        TextView txt_zhuanfa = findViewById(R.id.txt_zhuanfa);
        TextView txt_zan = findViewById(R.id.txt_zan);
        TextView txt_pinglun = findViewById(R.id.txt_pinglun);
        TextView txt_write_pl = findViewById(R.id.txt_write_pl);
        View coverView = findViewById(R.id.coverView);
        View coverView2 = findViewById(R.id.coverView2);
        View img_back = findViewById(R.id.img_back);

        // The comment box's hint text comes from cached page data under the key commentTips.
        txt_write_pl.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));
        image_portrait.setOnClickListener(this);
        btn_follow.setOnClickListener(this);
        txt_zan.setOnClickListener(this);
        txt_pinglun.setOnClickListener(this);
        txt_write_pl.setOnClickListener(this);
        txt_zhuanfa.setOnClickListener(this);
        img_back.setOnClickListener(this);


        // Two taps less than 500 ms apart count as a double tap. Example: taps at 1000 and 1300 ms
        // give 300 < 500, so the like fires. Both times are then reset to 0, so a third quick tap
        // starts a new pair instead of liking again.
        coverView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 500 && mRows != null) {
                    mCurTime = 0;
                    mLastTime = 0;
                    // A double tap only ever adds a like; if the row is already liked, nothing
                    // changes. The counter is bumped locally rather than reloaded from the server.
                    if (mRows.getIsAgreeByMe() != 1) {
                        anaimateZan(coverView2, super_like_layout_comment);//点赞动画
                        commonPresenter.clickZan(mRows.getId(), "2");
                        mRows.setIsAgreeByMe(1);
                        if(mRows.getContentBehavior()!=null)
                            mRows.getContentBehavior().setAgreeWithCount(mRows.getContentBehavior().getAgreeWithCount() + 1);
                        Drawable myImgred = getResources().getDrawable(R.mipmap.zan_red);
                        txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, myImgred, null, null);
                        txt_zan.setTextColor(Color.parseColor("#ed4040"));
                        txt_zan.setText((mRows.getContentBehavior()!=null  ? mRows.getContentBehavior().getAgreeWithCount()+"": "点赞"));
                    }
                }
            }
        });
        // Returning false lets View's own handling of the event run too, so the click listener
        // above still fires; the swipe test runs on ACTION_UP.
        coverView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        // Opens comments on an upward swipe longer than 100 px that drifts less
                        // than 50 px sideways. Example: down at (200, 800) and last move at (220,
                        // 650) gives dy = -150 and |dx| = 20, so the dialog opens.
                        if (mRows != null && mCurPosY - mPosY < 0 && Math.abs(mCurPosY - mPosY) > 100 && (Math.abs(mCurPosX - mPosX) < 50)) {
                            showCommentDialog(txt_write_pl, mRows.getId(), mRows);
                        }
                        break;
                }

                return false;
            }
        });
        // Same double-tap like as coverView2, except that a logged-out user gets a toast and is
        // sent to the user center instead. The animation still launches from coverView2's
        // position.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 500 && mRows != null) {
                    mCurTime = 0;
                    mLastTime = 0;
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("亲，请先登录哟~");
                        UiNavigateUtil.startUserCenterActivity(FullscreenActivity.this);
                        return;
                    }
                    if (mRows.getIsAgreeByMe() != 1) {
                        anaimateZan(coverView2, super_like_layout_comment);//点赞动画
                        commonPresenter.clickZan(mRows.getId(), "2");
                        mRows.setIsAgreeByMe(1);
                        if (mRows.getContentBehavior() != null)
                            mRows.getContentBehavior().setAgreeWithCount(mRows.getContentBehavior().getAgreeWithCount() + 1);
                        Drawable myImgred = getResources().getDrawable(R.mipmap.zan_red);
                        txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, myImgred, null, null);
                        txt_zan.setTextColor(Color.parseColor("#ed4040"));
                        txt_zan.setText((mRows.getContentBehavior() != null ? mRows.getContentBehavior().getAgreeWithCount()+"" : "点赞"));
                    }
                }
            }
        });

        // Same upward-swipe detector as on coverView2, sharing the same position fields.
        coverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:


                        if (mRows != null && mCurPosY - mPosY < 0 && Math.abs(mCurPosY - mPosY) > 100 && (Math.abs(mCurPosX - mPosX) < 50)) {
                            showCommentDialog(txt_write_pl, mRows.getId(), mRows);
                        }
                        break;
                }

                return false;
            }
        });

        // The title has HTML tags removed before display; a missing row or title shows an empty
        // string.
        if (mRows != null && mRows.getTitle() != null) {
            live_title.setText(ShareDialog.delHTMLTag(mRows.getTitle()));
        } else {
            live_title.setText("");
        }
        if (mRows == null) {
            video_superplayer.playWithModel(modelV3);
        } else {
            // Clears the player title so only the overlay title is shown. The model's url comes
            // from the row's comma-separated file path, with the first part as the video and an
            // optional second part as the cover.
            modelV3.title = "";
            mRows.getTitleFilePath();

            // When the row has a cover, it goes into imgUrl first. If the file path also has a
            // second part, the row's cover is replaced afterwards, but imgUrl keeps the earlier
            // value. Example: "v.mp4,c.jpg" gives url v.mp4 and row cover c.jpg.
            if (!TextUtils.isEmpty(mRows.getVideoCover())) {
                modelV3.imgUrl = mRows.getVideoCover();
                if (!TextUtils.isEmpty(mRows.getTitleFilePath())) {
                    String[] arr = mRows.getTitleFilePath().split(",");
                    if (arr.length > 1) {
                        mRows.setVideoCover(UriUtil.checkUri(arr[1]));
                        modelV3.url = UriUtil.checkUri(arr[0]);
                    } else {
                        modelV3.url = UriUtil.checkUri(arr[0]);
                    }

                }
            } else if (!TextUtils.isEmpty(mRows.getTitleFilePath())) {
                // With no stored cover, a path such as "v.mp4" gives url v.mp4 and no cover, while
                // "v.mp4,c.jpg" also sets the row's cover to c.jpg.
                String[] arr = mRows.getTitleFilePath().split(",");
                if (arr.length > 1) {
                    mRows.setVideoCover(UriUtil.checkUri(arr[1]));
                    modelV3.url = UriUtil.checkUri(arr[0]);
                } else {
                    modelV3.url = UriUtil.checkUri(arr[0]);
                }
            }

            video_superplayer.playWithModel(modelV3);
            // Shows the loading indicator and the small background while the controller reports
            // that playing is in progress, and hides them otherwise.
            video_superplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                @Override
                public void onPlay(boolean state) {
                    video_superplayer.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(state ? View.VISIBLE : View.GONE);
                    video_superplayer.mVodControllerSmall.showSmallBackground(state);
                }
            });
            String attentionId = mRows.getCreateById();

            // The follow button is shown only when the author id is known and differs from the
            // logged-in user's id; it is made INVISIBLE rather than GONE, so the layout keeps its
            // space.
            if (!TextUtils.isEmpty(attentionId) && !attentionId.equals(LoginKeyUtil.getBizUserId())) {
                btn_follow.setVisibility(View.VISIBLE);
                text_source.setText(ShareDialog.delHTMLTag(mRows.getCreateUser()));
            } else {
                btn_follow.setVisibility(View.INVISIBLE);
                text_source.setText(ShareDialog.delHTMLTag(mRows.getCreateUser()));
            }
            UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            // A value of 1 means the user already follows the author. In the alternate layout the
            // label has two lines, and the text colour and background are only restyled in the
            // default layout, apart from the unfollowed day-mode text colour.
            if (1 == mRows.getFollowedByMe()) {
                if(model){
                    btn_follow.setText("已关注\n作者");
                }else {
                    btn_follow.setText("已关注");
                }
                if (uiModeManager.getNightMode()==UiModeManager.MODE_NIGHT_YES) {
                    btn_follow.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if (!model){
                        btn_follow.setTextColor(getResources().getColor(R.color.black));
                    }

                }
                if (!model){
                    btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                }

            } else {
                if(model){
                    btn_follow.setText("关注\n作者");
                }else {
                    btn_follow.setText("关注");
                }
                if (uiModeManager.getNightMode()== UiModeManager.MODE_NIGHT_YES) {
                    if (!model){
                        btn_follow.setTextColor(getResources().getColor(R.color.black));
                    }

                } else {
                    btn_follow.setTextColor(getResources().getColor(R.color.white));
                }
                if (!model){
                    btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                }

            }
            // The like icon and colour reflect whether the row is liked; the number shown is the
            // like count, or a placeholder label when the row has no behaviour data.
            if (mRows.getIsAgreeByMe() == 1) {
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.zan_red), null, null);
                txt_zan.setTextColor(Color.parseColor("#ed4040"));
            } else {
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.zan_white), null, null);
                txt_zan.setTextColor(Color.parseColor("#ffffff"));
            }
            txt_zan.setText((mRows.getContentBehavior() != null ? mRows.getContentBehavior().getAgreeWithCount()+"" : "点赞"));
            // 加载头像
            String createUserPhoto = mRows.getCreateUserPhoto();
            // Falls back to the data source's icon when the author has no photo; image_portrait
            // must be a CircleImageView in both layouts for this cast.
            GlideUtil.with(UriUtil.checkUri(TextUtils.isEmpty(createUserPhoto) ? mRows.getDataSourceIcon() : createUserPhoto), ((CircleImageView) image_portrait));
            txt_pinglun.setText( (mRows.getContentBehavior() != null ? mRows.getContentBehavior().getCommentCount() +"" : "评论"));

        }



    }

    /**
     * Gives the like layout three drawable sets: nine emoji images, ten number images and three
     * level images. It must run before any anaimateZan call, because launch uses this provider.
     */
    private void initLike(SuperLikeLayout bigHeartLayout) {
        BitmapProvider.Builder provideBuilder = new BitmapProvider.Builder(this);
        provideBuilder.setDrawableArray(new int[]{R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8, R.mipmap.emoji_10, R.mipmap.emoji_11, R.mipmap.emoji_18, R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});
        provideBuilder.setNumberDrawableArray(new int[]{R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1, R.mipmap.multi_digg_num_2, R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4, R.mipmap.multi_digg_num_5, R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7, R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9});
        provideBuilder.setLevelDrawableArray(new int[]{R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3});
        superLikeProvider = provideBuilder.build();
        bigHeartLayout.setProvider(superLikeProvider);
    }


    /**
     * Launches the like burst at the horizontal centre and top edge of view, measured in the
     * coordinates of view's parent's parent. Example: parent x 0, view x 300 and width 120 give x
     * = 360.
     */
    private void anaimateZan(View view, SuperLikeLayout super_like_layout) {

        View view1 = (View) view.getParent();
        Logger.d("anaimateZan", "X === " + (view1.getX() + view.getX()) + "==== Y = " + (view1.getY() + view.getY()));

        super_like_layout.launch((int) (view1.getX() + view.getX() + view.getWidth() * 0.5F), (int) (view1.getY() + view.getY()));
    }

    /**
     * Resumes the shared player and re-registers the tilt listener that onPause removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        video_superplayer.onResume();
        sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("isFullscreen", "onPause1");
        // Reads the position before the player is paused and published, so the receiver of the
        // EventBus message can continue from the same point.
        currentPlaybackTime = video_superplayer.getCurrentPlaybackTime();
        EventBussBean eventBussBean = new EventBussBean(EventBussBean.ACTIVITY_MSG_START);
        eventBussBean.setMessage(currentPlaybackTime);
        EventBus.getDefault().post(eventBussBean);
        video_superplayer.onPause();
        video_superplayer.mVodControllerSmall.image_play.setVisibility(View.GONE);
        // Stops tilt updates while the screen is not in the foreground, so the handler gets no
        // orientation changes in the background.
        sm.unregisterListener(listener);


    }

    /**
     * Puts the shared player's controls back for the non-fullscreen screen, with the rotate icon,
     * top and bottom bars and fullscreen toggle shown and the middle pause button hidden. It then
     * releases playback and drops the handler.
     */
    @Override
    public void onStop() {
        super.onStop();
        video_superplayer.mVodControllerSmall.mIvRotate.setVisibility(View.VISIBLE);
        video_superplayer.setTopBottomViewShow(true);
        video_superplayer.setMiddlePauseStartShow(false);
        video_superplayer.isShowFullScreen(true);
        video_superplayer.release();
        video_superplayer.setSmallBackShow(false);
        handler.removeMessages(0);
        handler = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        Log.e("isFullscreen", "onDestroy1");
    }

    /**
     * Handles the overlay buttons. Everything except the back button needs an article row, so a
     * missing row makes other taps do nothing. The like and follow changes update the row and the
     * UI immediately, without waiting for the server reply.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        final Rows rows = mRows;
        if (rows == null && id != R.id.img_back) {
            return;
        }

        // The share image is picked in order: the row's cover, then the second part of the file
        // path, and otherwise none, using the overload without an image. Every variant shares the
        // same details link built from the article id and the current user id.
        if (id == R.id.txt_zhuanfa) {// 转发

            if (!TextUtils.isEmpty(rows.getVideoCover())) {
                commonPresenter.initSharedDlg(
                        this,
                        rows.getId(),
                        "1",
                        rows.getTitle(),
                        rows.getTitle(),
                        UriUtil.checkUri(rows.getVideoCover()),
                        String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
            }else if(!TextUtils.isEmpty(rows.getTitleFilePath())){
                String[] arr= rows.getTitleFilePath().split(",");
                if (arr.length >1){
                    commonPresenter.initSharedDlg(
                            this,
                            rows.getId(),
                            "1",
                            rows.getTitle(),
                            rows.getTitle(),
                            UriUtil.checkUri(arr[1]),
                            String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                }else {
                    commonPresenter.initSharedDlg(
                            this,
                            rows.getId(),
                            "1",
                            rows.getTitle(),
                            rows.getTitle(),
                            String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                }
            } else {
                commonPresenter.initSharedDlg(
                        this,
                        rows.getId(),
                        "1",
                        rows.getTitle(),
                        rows.getTitle(),

                        String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
            }

            // Called after the share dialog has been set up, whichever branch set it up.
            commonPresenter.showShareLocal(rows);
        } else if (id == R.id.txt_zan) {
            TextView txt_zan = (TextView) v;
            // The same request is sent for both like and unlike; the local state then toggles.
            // Liking sets 1 and adds one to the count, and unliking sets 2 and subtracts one.
            commonPresenter.clickZan(rows.getId(), "2");

            if (rows.getIsAgreeByMe() != 1) {
                // The one-argument overload launches the burst from the like button on the shared
                // super_like_layout_comment.
                anaimateZan(txt_zan);//点赞动画
                rows.setIsAgreeByMe(1);
                if (rows.getContentBehavior() != null)
                    rows.getContentBehavior().setAgreeWithCount((rows.getContentBehavior()!=null?rows.getContentBehavior().getAgreeWithCount() +1:1));
                Drawable myImgred = getResources().getDrawable(R.mipmap.zan_red);
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, myImgred, null, null);
                txt_zan.setTextColor(Color.parseColor("#ed4040"));
            }else {
                rows.setIsAgreeByMe(2);
                if (rows.getContentBehavior() != null)
                rows.getContentBehavior().setAgreeWithCount((rows.getContentBehavior()!=null ? rows.getContentBehavior().getAgreeWithCount() - 1 : 0));
                Drawable myImgred = getResources().getDrawable(R.mipmap.zan_white);
                txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, myImgred, null, null);
                txt_zan.setTextColor(Color.parseColor("#ffffff"));

            }
            // Shows the updated count, or a placeholder label when the row has no behaviour data.
            txt_zan.setText((rows.getContentBehavior() != null  ?  ("" + rows.getContentBehavior().getAgreeWithCount()) : "点赞"));
        } else if (id == R.id.txt_write_pl) {
            showCommentDialog(v, rows.getId(), rows);
        } else if (id == R.id.txt_pinglun) {
            showCommentDialog(v, rows.getId(), rows);
        } else if (id == R.id.image_portrait) {
            // 点击头像，跳转区县频道还是个人主页
            String userId = rows.getCreateById();
            // A register type of "8" opens the county channel home for the author id; any other
            // value opens the author page with the author's id and name.
            if ("8".equals(rows.getRegisterType())) {
                //跳转区县频道
                UiNavigateUtil.startCountryHomeActivity(this, userId);
            } else {
                //跳转个人主页
                UiNavigateUtil.startAuthorActivity(this, userId, rows.getCreateUser());
            }


        } else if (id == R.id.btn_follow) {//关注
            // Following needs a logged-in user; otherwise a toast is shown and the user center
            // opens.
            if (!LoginKeyUtil.isLogin()) {//没有登录
                ToastUtil.show("亲，请先登录哟~");
                UiNavigateUtil.startUserCenterActivity(this);
                return;
            }

            // The toggle logic is the same in both modes: state 1 means followed, and unfollowing
            // sets 2. Only the colours differ between night and day mode, and the request's
            // success callback is empty, so the UI changes right away.
            UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            TextView btn_attention = (TextView) v;
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                if (rows.getFollowedByMe() == 1) {
                    commonPresenter.unFollowMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                        @Override
                        public void success() {

                        }
                    });
                    rows.setFollowedByMe(2);
                    btn_attention.setText("关注");
                    btn_attention.setTextColor(getResources().getColor(R.color.black));
                    if (!model){
                        btn_attention.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                    }
                } else {
                    commonPresenter.followMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                        @Override
                        public void success() {

                        }
                    });
                    rows.setFollowedByMe(1);
                    btn_attention.setText("已关注");
                    btn_attention.setTextColor(getResources().getColor(R.color.white));
                    if (!model){
                        btn_attention.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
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
                    btn_attention.setText("关注");
                    btn_attention.setTextColor(getResources().getColor(R.color.white));
                    if (!model){
                        btn_attention.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                    }
                    // In day mode the new follow state is also copied onto the shared player's
                    // row, so the player's own view of the article matches.
                    video_superplayer.getRows().setFollowedByMe(rows.getFollowedByMe());

                } else {
                    commonPresenter.followMe(rows.getCreateById(), rows.getCreateUser(), new HttpResponeInterface() {
                        @Override
                        public void success() {

                        }
                    });
                    rows.setFollowedByMe(1);
                    btn_attention.setText("已关注");
                    btn_attention.setTextColor(getResources().getColor(R.color.black));
                    if (!model){
                        btn_attention.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                    }
                }
                video_superplayer.getRows().setFollowedByMe(rows.getFollowedByMe());

            }
        } else if (id == R.id.img_back) {//返回按钮
            // Tells the main screen to leave fullscreen mode before closing; onBackPressed does
            // the same.
            EventBus.getDefault().post(new MainActivityShowVideoFullOrNotEvent(0));
            finish();
        }
    }

    /**
     * Both the comment box and the comment count open the dialog through here; the source view
     * decides whether the count is updated later.
     */
    public void showCommentDialog(View source, String newsId, final Rows rows) {
        loadComments(source, newsId, rows);
    }

    /**
     * Fetches the first page of comments and opens the dialog only after a successful reply. A
     * failed request leaves the screen unchanged, because failure() does nothing.
     */
    private void loadComments(final View source, final String newsId, final Rows rows) {

        // Only page 1 is ever requested from here, so the list is always replaced rather than
        // appended on this path.
        String pageIndex = "1";
        ResponsJsonObjectData<NewComents> callback = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents newComents) {
                // The reply may arrive after the screen has begun finishing; showing a dialog
                // fragment then is skipped.
                if (isFinishing()) {
                    return;
                }
                // Only status 200 opens the dialog; any other status is ignored.
                if (newComents.getStatus() == 200) {
                    if (newComents.getData().getPage() == 1) {
                        Commnets.clear();
                        Commnets.addAll(newComents.getData().getRows());
                    } else {
                        Commnets.addAll(newComents.getData().getRows());
                    }
                    // One dialog and one close listener are created on first use and then reused
                    // for later openings.
                    if (commentDialog == null)
                        commentDialog = new CommentDialog();
                    commentDialog.setRefreshComment(FullscreenActivity.this, source);

                    if (CloseLisener == null) {
                        CloseLisener = new CommentDialog.IClose() {
                            @Override
                            public void RefreshData() {
                                if (!StringUtils.isEmpty(commentNum) && source.getId() == R.id.txt_pinglun) {
                                    ((TextView) source).setText(commentNum);
                                }

                            }
                        };
                    }
                    Bundle data = new Bundle();

                    // The shared list is passed as the dialog's argument along with the article id
                    // and comment count; a row without behaviour data gives a count of 0.
                    data.putSerializable("param1", (Serializable) Commnets);
                    data.putString("newId", newsId);
                    data.putInt("commentNum", rows.getContentBehavior() != null ? rows.getContentBehavior().getCommentCount() : 0);
                    // Skips showing if the dialog is already on screen, because showing an added
                    // fragment again throws IllegalStateException.
                    if (!commentDialog.isAdded()) {
                        commentDialog.setArguments(data);
                        commentDialog.show(getSupportFragmentManager(), "reply dialog");
                        commentDialog.setClosListenser(CloseLisener);
                    }

                }
            }

            @Override
            public void failure(String errorEvent) {

            }
        };
        // The request is asynchronous, and the callback above runs when the reply arrives.
        new HttpProxy().httpGetNewsComments(newsId, pageIndex, callback);

    }

    /**
     * Same launch-point rule as the two-argument overload, always on super_like_layout_comment, so
     * initLike must have run first.
     */
    private void anaimateZan(View view) {
        View view1 = (View) view.getParent();
        super_like_layout_comment.launch((int) (view1.getX() + view.getX() + view.getWidth() * 0.5F), (int) (view1.getY() + view.getY()));
    }

    /**
     * Called by the comment dialog with the new count. The count is stored for the close listener
     * and written at once only when the dialog was opened from the comment-count view, not from
     * the comment box.
     */
    @Override
    public void RefreshComment(String commentNum, View v, String newsId) {
        this.commentNum = commentNum;
        if (!StringUtils.isEmpty(this.commentNum) && v.getId() == R.id.txt_pinglun) {
            ((TextView) v).setText(this.commentNum);
        }
    }

    /**
     * Back is handled like the back button: the main screen is told to leave fullscreen, then the
     * activity finishes.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        Log.e("fslog", "Fullactivity -  onBackPressed");
        EventBus.getDefault().post(new MainActivityShowVideoFullOrNotEvent(0));
        finish();


    }
}
