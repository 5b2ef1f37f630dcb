/*
 * Shows a single live broadcast: the live id from the intent extra "ID" drives one detail request,
 * which starts the HLS player and fills the title and source, and one comment request, which fills
 * a RecyclerView. Users can add comments through a bottom dialog, like or unlike the broadcast,
 * like individual comments, and bookmark the item; each action sends a request through the shared
 * HttpProxy. onCreate must look up and wire every view before the two loads start, because the
 * async callbacks write straight into those views. Back handling leaves fullscreen first, and only
 * then releases the player and closes the screen.
 */
package com.galmera.dailynews.live;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.live.entity.Live;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.ui.ydmain.BizEntity.LiveDetail;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HighlightColors;

/**
 * 直播详情
 */
public class LiveActivity extends BasicActivity {
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    public static final String TRANSITION = "TRANSITION";

    /**
     * Read only by onBackPressed: when true on API 21+, back uses the default handling; otherwise
     * the screen finishes after a delay.
     */
    private boolean isTransition;
    private Transition transition;
    /**
     * Live id taken from the intent extra "ID"; it is sent as coreLiveId, coreContentId or id
     * depending on the request, and is null if the extra is absent.
     */
    private String newId;
    private HttpProxy httpProxy;


    private StandardGSYVideoPlayer video_player;
    private View layout_comment;
    private TextView text_source;
    private TextView text_comment_volume;
    private ImageView image_collect;
    private ImageView zan;
    private ImageView image_portrait;
    private TextView text_fans_volume;
    private TextView btn_follow;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private TextView btn_release;
    private EditText bottom_bar_edit_text;
    private View bottom_bar_editable_ex;


    private RecyclerView recycler_view;
    private NewsDetailAdapter adapter;
    /**
     * The same list instance given to the adapter, so every update mutates it in place and then
     * notifies the adapter; replacing the reference would detach it from the list on screen.
     */
    private List<NewDetailMultiItemEntity> commnets;

    /**
     * Built once in initLike and handed to super_like_layout_comment, which draws the like burst
     * from its drawables.
     */
    private BitmapProvider.Provider superLikeProvider;
    private SuperLikeLayout super_like_layout_comment;
    private View like_like;
    private View like_unlike;
    /**
     * Tracks the player's screen type; onBackPressed checks it to decide whether back leaves
     * fullscreen or leaves the screen.
     */
    private OrientationUtils orientationUtils;
    /**
     * Created lazily by initDialog; showBottomDialog and dismissBottomDialog assume it already
     * exists.
     */
    private BottomDialog bottomDialog;
    private String TAG = "NewsPlayerActivity";
    /**
     * Filled by loadDetail's success callback; null until that response arrives.
     */
    private Live live;
    private TextView live_title;
    private MarqueeTextView textview_comment_desc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        newId = getIntent().getStringExtra("ID");
        httpProxy = new HttpProxy();

        live_title = (TextView) findViewById(R.id.live_title);
        textview_comment_desc = (MarqueeTextView) findViewById(R.id.textview_comment_desc);
        // Marquee text comes from the cached value stored under the "commentTips" flag.
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));


        //按钮点击：评论，收藏，赞
        like_like = findViewById(R.id.like_like);
        super_like_layout_comment = (SuperLikeLayout) findViewById(R.id.super_like_layout_comment);

        // initLike sets the provider on super_like_layout_comment, so it must run after the lookup
        // above.
        initLike();
        Logger.e("tag", "LiveActivity");
        initVideoPlayer();
        initCommentUI();
        initFansTitle();
        initBottom();
        initDialog();
        // Both requests are asynchronous and their callbacks touch the player, title, source text,
        // comment list and adapter, so they are started last, after every init method has run.
        loadDetail(newId);
        loadComments(newId);
    }

    /**
     * Gives the like animation its bitmaps: nine emoji images, ten digit images and three
     * level-word images.
     */
    private void initLike() {
        BitmapProvider.Builder builder = new BitmapProvider.Builder(this);

        builder.setDrawableArray(new int[]{
                R.mipmap.emoji_1,
                R.mipmap.emoji_2,
                R.mipmap.emoji_3,
                R.mipmap.emoji_4,
                R.mipmap.emoji_5,
                R.mipmap.emoji_6,
                R.mipmap.emoji_7,
                R.mipmap.emoji_8,
                R.mipmap.emoji_9,
        });
        // Ordered so the array index equals the digit shown, from 0 to 9.
        builder.setNumberDrawableArray(new int[]{
                R.mipmap.multi_digg_num_0,
                R.mipmap.multi_digg_num_1,
                R.mipmap.multi_digg_num_2,
                R.mipmap.multi_digg_num_3,
                R.mipmap.multi_digg_num_4,
                R.mipmap.multi_digg_num_5,
                R.mipmap.multi_digg_num_6,
                R.mipmap.multi_digg_num_7,
                R.mipmap.multi_digg_num_8,
                R.mipmap.multi_digg_num_9,
        });
        builder.setLevelDrawableArray(new int[]{
                R.mipmap.multi_digg_word_level_1,
                R.mipmap.multi_digg_word_level_2,
                R.mipmap.multi_digg_word_level_3,
        });

        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);

    }

    /**
     * The null check makes repeat calls reuse the first dialog and its inflated view, so the edit
     * text and release button keep their listeners.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            // Inflated with no parent because the dialog, not the activity layout, becomes the
            // owner of the view.
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);

            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交评论
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Hides the keyboard on every dismissal, whether it comes from
                    // dismissBottomDialog or from the user closing the dialog.
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }

    }

    /**
     * Wires the comment entry bar and the bookmark icon; text_comment_volume stays hidden until
     * loadComments sets a count.
     */
    private void initBottom() {
        layout_comment = findViewById(R.id.layout_comment);
        text_comment_volume = (TextView) findViewById(R.id.text_comment_volume);
        image_collect = (ImageView) findViewById(R.id.image_collect);
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                collectNews(newId);
                // The icon switches to the selected style as soon as the click happens, without
                // waiting for the response.
                image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
            }
        });

        layout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog("添加评论");

            }
        });
    }

    /**
     * Opens the comment dialog; the hint changes only when name differs from the default prompt
     * string, so passing that prompt keeps whatever hint is already set.
     */
    public void showBottomDialog(String name) {
        bottomDialog.show();
        if (!"添加评论".equals(name)) {
            bottom_bar_edit_text.setHint(name + " ");
        }
        // Posted 50 ms later so the keyboard request runs after show() has put the dialog's
        // content on screen.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    public void dismissBottomDialog() {
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    /**
     * 收藏
     *
     * @param newId
     */
    private void collectNews(String newId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreContentId", newId);
        // Both callbacks are empty, so the result of the bookmark request is never shown.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.collectNews(map, responsStringData);
    }

    /**
     * 提交直播评论
     *
     * @param comment
     */
    private void sendComment(String comment) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreLiveId", newId);
        map.put("comment", comment);
        // On any successful reply the list is reloaded and the dialog closed; a body that cannot
        // be parsed is ignored silently, so the reload and dismissal still run.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 200 shows the success toast; any other status shows the server's
                    // "message" field.
                    if (200 == jsonObject.optInt("status")) {
                        ToastUtil.show("评论成功");
                    } else {
                        ToastUtil.show(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {

                }
                // The reload replaces the whole list, including the row checkComment inserted
                // locally, with the server's copy.
                loadComments(newId);
                dismissBottomDialog();
            }

            @Override
            public void failure(String error) {
                dismissBottomDialog();
                ToastUtil.show("网络不给例!");
            }
        };
        httpProxy.sendCommentForLive(map, responsStringData);

    }

    /**
     * 评论区域
     */
    private void initCommentUI() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        commnets = new ArrayList<>();

        // Built with the shared commnets list and false as its second flag; child-view clicks are
        // handled below.
        adapter = new NewsDetailAdapter(commnets, false);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (i == R.id.like_click) {
                    if (adapter.getItem(position) instanceof NewComents.Rows) {
                        NewComents.Rows rows = (NewComents.Rows) adapter.getItem(position);
                        // Toggles the like flag: 1 becomes 0, and 0 or any other value becomes 1.
                        rows.setLike(rows.getLike() == 1 ? 0 : 1);
                        if (rows.getLike() == 1) {

                        }
                        //点赞接口
                        zanAndcai(1, rows.getId());
                        // position counts data items only, so header rows are added to reach the
                        // adapter position; with one header, data item 3 is redrawn at adapter
                        // position 4.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }

                }

                // Reply clicks are handled only for comment rows, not for other multi-item types.
                if (adapter.getItem(position) instanceof NewComents.Rows) {
                    if (i == R.id.ll_comment_reply) {
                        NewComents.Rows item = (NewComents.Rows) adapter.getItem(position);
                        showReplyDialog(item, adapter);

                    }
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * 赞
     *
     * @param type      类型
     * @param commentId 评论id
     */
    private void zanAndcai(int type, String commentId) {
        // Posts a comment-like request; the response is only logged, and failures are ignored.
        String coreContentId = newId;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("coreContentId", coreContentId);
        map.put("coreContentCommentId", commentId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                Logger.i(TAG, response);
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.zanComment(map, responsStringData);
    }

    /**
     * 获取评论内容
     *
     * @param newId
     */
    private void loadComments(String newId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreLiveId", newId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                // An empty body leaves the current list and count untouched.
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    // The body is expected to be a JSON array of comment rows; Gson maps each
                    // element to NewComents.Rows.
                    List<NewComents.Rows> list = gson.fromJson(response, new TypeToken<List<NewComents.Rows>>() {
                    }.getType());

                    commnets.clear();
                    commnets.addAll(list);
                    // The badge shows the number of rows now held; for example, 12 parsed rows
                    // display "12".
                    text_comment_volume.setText("" + commnets.size());
                    text_comment_volume.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.loadLiveCommnets(map, responsStringData);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets up the player so it accepts swipe gestures, the fullscreen button rotates the screen,
     * and its back button behaves like the system back key.
     */
    private void initVideoPlayer() {
        video_player = (StandardGSYVideoPlayer) findViewById(R.id.video_player);
        orientationUtils = new OrientationUtils(this, video_player);
        //是否可以滑动调整
        video_player.setIsTouchWiget(true);

        //设置旋转
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets OrientationUtils switch between portrait and landscape; onBackPressed later
                // reads the screen type it records.
                orientationUtils.resolveByClick();
            }
        });

        //设置返回按键功能
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that in landscape the player leaves fullscreen
                // instead of closing the screen.
                onBackPressed();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; the layout is not changed here.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                Logger.e("LiveActivity", "竖屏");
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                Logger.e("LiveActivity", "横屏");
                break;
        }
    }

    /**
     * 评论前，检查是否登录
     */
    private void checkComment() {

        // Three gates in order: logged in, a user name set (empty or the literal "null" both count
        // as unset), then non-empty text; each failure shows a toast, and the first two also open
        // another screen.
        if (LoginKeyUtil.isLogin()) {
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                ToastUtil.show("亲，请先设置您的用户名哟~");
                UiNavigateUtil.startProfileActivity(this);
            } else {
                if (bottom_bar_edit_text != null) {
                    String s = bottom_bar_edit_text.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.show("评论点什么呢？");
                    } else {
                        NewComents.Rows rows = new NewComents.Rows();
                        rows.setUserName(LoginKeyUtil.getUserName());
                        rows.setUserId(LoginKeyUtil.getUserID());
                        rows.setCommentContent(s);
                        // Inserted at the top before the request is sent, so the comment appears
                        // at once; sendComment's reload later replaces it with the server's list.
                        commnets.add(0, rows);
                        adapter.notifyDataSetChanged();
                        sendComment(s);

                    }
                }
            }
        } else {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
        }
    }

    private void initFansTitle() {
        btn_follow = (TextView) findViewById(R.id.btn_follow);
        // The cast assumes the button's background is a shape drawable; any other background type
        // throws ClassCastException here.
        GradientDrawable btn_follow_bg = (GradientDrawable) btn_follow.getBackground();
        // Tints the button fill with the colour resource held in HighlightColors.currentTextColor.
        btn_follow_bg.setColor(getResources().getColor(HighlightColors.currentTextColor));
        // The follow button currently has an empty click handler.
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        image_portrait = (ImageView) findViewById(R.id.image_portrait);
        text_source = (TextView) findViewById(R.id.text_source);
        text_fans_volume = (TextView) findViewById(R.id.text_fans_volume);
        zan = (ImageView) findViewById(R.id.zan_img);

        like_unlike = findViewById(R.id.like_unlike);
        like_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickZUnlike(newId, v);
            }
        });

        like_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickZan(newId, v);
                // The liked icon and the burst animation start right away, independent of the
                // response from clickZan.
                zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                anaimateZan(like_like);
            }
        });


    }

    /**
     * 添加用户关注
     *
     * @param userId
     * @param userName
     */
    private void followMe(String userId, String userName) {
        // Sends attentType "1"; unFollowMe sends "2" to the same followMe endpoint, and both
        // ignore the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("attentUserId", userId);
        map.put("attentUserName", userName);
        map.put("attentType", "1");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.followMe(map, responsStringData);
    }

    private void unFollowMe(String userId, String userName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("attentUserId", userId);
        map.put("attentUserName", userName);
        map.put("attentType", "2");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.followMe(map, responsStringData);
    }


    /**
     * ResponsJsonObjectData is typed with Live, so success receives an already parsed Live;
     * failures are ignored.
     */
    private void loadDetail(String liveId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", liveId);
        ResponsJsonObjectData responsStringData = new ResponsJsonObjectData<Live>() {
            @Override
            public void success(Live live) {
                LiveActivity.this.live = live;
                live_title.setText(live.getTitle());
                String m3u8Url = live.getM3u8Url();
                if (!TextUtils.isEmpty(m3u8Url)) {
                    // Plays only when a stream URL is present, with the library's
                    // cache-while-playing flag on and an empty title.
                    video_player.setUp(m3u8Url, true, "");
                    video_player.startPlayLogic();
                }
                // The source text is replaced only when the live unit type is not "1"
                // (case-insensitive); otherwise it keeps its layout text.
                if (!"1".equalsIgnoreCase(live.getLiveUnitType()))
                    text_source.setText(live.getLiveUnit());

            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.loadLiveInfo(map, responsStringData);
    }

    /**
     * Launches the like burst at the horizontal centre of the view's top edge, in its parent's
     * parent coordinates; for example, parent x 100, view x 20 and width 40 give x 140, and parent
     * y 500 plus view y 10 give y 510.
     */
    private void anaimateZan(View view) {
        View parent = (View) view.getParent();

        Logger.d(TAG, "X === " + (parent.getX() + view.getX()) + "==== Y = " + (parent.getY() + view.getY()));
        super_like_layout_comment.launch((int) (parent.getX() + view.getX() + view.getWidth() * 0.5f), (int) (parent.getY() + view.getY()));


    }

    /**
     * Sends type 1 for the live and shows the server's "message" field as a toast; a body that
     * cannot be parsed is ignored.
     */
    private void clickZan(String newId, View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreLiveId", newId);
        map.put("type", "" + 1);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtil.show(jsonObject.optString("message"));
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.zanLive(map, responsStringData);
    }

    /**
     * Same request as clickZan with type 2, but the reply is not shown.
     */
    private void clickZUnlike(String newId, View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coreLiveId", newId);
        map.put("type", "" + 2);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.zanLive(map, responsStringData);
    }

    /**
     * 刷新来源信息
     */
    private void refreshFansTitle(LiveDetail liveDetail) {
        text_source.setText(liveDetail.getLiveUnit());
        text_fans_volume = (TextView) findViewById(R.id.text_fans_volume);
        btn_follow = (TextView) findViewById(R.id.btn_follow);

    }

    /**
     * Pauses playback while the screen is in the background; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        video_player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        video_player.onVideoResume();
    }


    @Override
    public void onBackPressed() {
        // In landscape, back acts as a tap on the fullscreen button, returning to portrait without
        // closing the screen.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            video_player.getFullscreenButton().performClick();
        } else {
            // Clears the callbacks before releasing all videos so no player callback fires while
            // the screen closes.
            video_player.setVideoAllCallBack(null);
            GSYVideoManager.releaseAllVideos();
            if (isTransition && Build.VERSION.SDK_INT >= 21) {
                super.onBackPressed();
            } else {

                // Runs on the main thread because the Handler is created there; it finishes the
                // screen after 500 ms with a fade in place of the default animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                }, 500);
            }
        }
    }

}
