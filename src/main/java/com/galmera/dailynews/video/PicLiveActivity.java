/*
 * Shows the detail page of a live broadcast: either an HLS video player (modality 0) or a cover
 * image over a blurred copy of it, a paged list of live articles, and a comment feed driven by a
 * JMessage chat room. onCreate reads the intent extras, builds the views and starts two
 * independent requests. loadDetail fills the header, starts playback, parses two chat room ids and
 * logs into JMessage, then enters both rooms. getLiveArticle loads pages of articles. Incoming
 * chat room events arrive in onEventMainThread: messages from the article room reload page 1, and
 * text messages from elsewhere become comments and, when recent, danmaku overlays. A comment the
 * user posts is sent to the chat room and to the backend, and is also appended locally at once.
 */
package com.galmera.dailynews.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.popmenu.utils.DensityUtils;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CommentListAdapter;
import com.galmera.dailynews.adapter.VideoLiveAdapter;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveArticleEntity;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 视频直播详情
 */
public class PicLiveActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    /**
     * Hidden whenever modality is not 0, yet loadDetail still sets it up and starts it when a
     * stream address arrives.
     */
    private uiStandardGSYVideoPlayer video_player;
    /**
     * Live id from the "ID" extra; it keys the detail, article list, click count, like, comment
     * and share requests.
     */
    private String newId;
    /**
     * Read with a default of 1, so a missing extra shows the cover image; only 0 shows the video
     * player.
     */
    private int modality;
    /**
     * Parsed from the detail; messages from this room reload the article list instead of becoming
     * comments.
     */
    private long articleImRoomId;
    /**
     * Chat room for comments and danmaku; it stays 0 until loadDetail parses the detail's room id.
     */
    private long roomID;
    /**
     * Starts as the "url" extra and is used for the cover images in initView; loadDetail later
     * overwrites it with the m3u8 stream address.
     */
    private String url;
    /**
     * Null until the detail request succeeds; zanClick and showSharedDlg do nothing while it is
     * null.
     */
    private LiveEntity newDetail;
    private RelativeLayout ll_head;
    private LinearLayout ll_living;
    private TextView text_title;

    private LinearLayout ll_remark;
    private TextView txt_zhankai;
    private ImageView image_zan;
    private TextView txt_renqi;
    private TextView txt_remark;
    private TextView txt_date;
    private ImageView image_share;
    private String title;

    private TextView text_program_frag;//直播节目的控件
    private TextView text_hudong_frag;//互动
    private TextView text_huodong_frag;//活动
    private View line_program;//横线
    private View line_hudong;
    private View line_huodong;

    private RelativeLayout rl_program;//节目内容
    private RelativeLayout rl_program_comment;//互动

    /**
     * Placeholder for an empty comment list; it is hidden as soon as a comment is added or an
     * event arrives, and nothing here shows it again.
     */
    private RelativeLayout rl_no_content_hudong;

    private PullToRefreshRecyclerView recyclerView_program_hour;
    private VideoLiveAdapter articleAdapter;
    /**
     * The same list instance the article adapter wraps: page 1 replaces its contents and later
     * pages append to it.
     */
    List<HomeMultiItemEntity> articles;

    private PullToRefreshRecyclerView recycle_program_comment;
    private CommentListAdapter commentListAdapter;

    /**
     * The comment adapter's backing list; entries are only ever appended, from local posts and
     * chat room events.
     */
    List<HomeMultiItemEntity> comments;

    private ImageView img_cover;
    private ImageView img_cover_bg;

    /**
     * Built once in initDialog and reused for every comment entry.
     */
    private BottomDialog bottomDialog;
    private View bottom_bar_editable_ex;
    private EditText bottom_bar_edit_text;
    private TextView btn_release;

    private CommonPresenter commonPresenter;

    /**
     * Holds the split image list of the article whose image was last tapped.
     */
    private String[] imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lists must exist before initView because the adapters are built over these exact
        // instances, and initViewEvent uses views that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_live);
        newId = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        modality = getIntent().getIntExtra("modality", 1);

        commonPresenter = new CommonPresenter(this);

        articles = new ArrayList<>();
        comments = new ArrayList<>();

        initView();
        initDialog();
        initViewEvent();

        // Asynchronous: newDetail, roomID and articleImRoomId are filled in only when this request
        // returns.
        loadDetail(newId);

        // Loads the first article page alongside the detail request; it does not wait for it.
        getLiveArticle(1);

        commonPresenter.liveClickCount(newId);

        // Subscribes this activity to JMessage events, so ChatRoomMessageEvent reaches
        // onEventMainThread; it is unsubscribed in onDestroy.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onPause() {
        // Pauses and resumes the shared GSY player together with the activity.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves both rooms that loadDetail entered and ignores the results; if the detail never
        // loaded, both ids are still 0.
        ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
        ChatRoomManager.leaveChatRoom(articleImRoomId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
        JMessageClient.unRegisterEventReceiver(this);
    }

    private void initView(){
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_living = (LinearLayout) findViewById(R.id.ll_living);

        video_player = (uiStandardGSYVideoPlayer)findViewById(R.id.video_player);
        // Turns off the player's touch gesture handling.
        video_player.setIsTouchWiget(false);
        // Replaces the default fullscreen action with a window fullscreen on this activity;
        // onBackPressed leaves it first through backFromWindowFull.
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                video_player.startWindowFullscreen(PicLiveActivity.this, true, true);
            }
        });
        video_player.hideProgress();
        text_title = (TextView) findViewById(R.id.text_title);
        ll_head = (RelativeLayout) findViewById(R.id.ll_head);
        ll_remark = (LinearLayout) findViewById(R.id.ll_remark);
        txt_zhankai = (TextView) findViewById(R.id.txt_zhankai);
        txt_renqi = (TextView) findViewById(R.id.txt_renqi);
        txt_remark = (TextView) findViewById(R.id.txt_remark);
        txt_date = (TextView) findViewById(R.id.txt_date);
        rl_program = (RelativeLayout) findViewById(R.id.rl_program);
        rl_program_comment = (RelativeLayout) findViewById(R.id.rl_program_comment);
        text_program_frag = (TextView) findViewById(R.id.text_program_frag);
        text_hudong_frag = (TextView) findViewById(R.id.text_hudong_frag);
        text_huodong_frag = (TextView) findViewById(R.id.text_huodong_frag);
        line_program = findViewById(R.id.line_program);
        line_hudong = findViewById(R.id.line_hudong);
        line_huodong = findViewById(R.id.line_huodong);

        // Tapping this bar opens the comment input dialog (see initViewEvent).
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);

        rl_no_content_hudong = (RelativeLayout) findViewById(R.id.rl_no_content_hudong);

        img_cover = (ImageView) findViewById(R.id.img_cover);
        img_cover_bg = (ImageView) findViewById(R.id.img_cover_bg);

        //点赞
        image_zan = (ImageView)findViewById(R.id.image_zan);
        // Toggles the like state through zanClick, which ignores taps until the detail has loaded.
        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zanClick(v);
            }
        });

        //分享
        image_share = (ImageView)findViewById(R.id.image_share);
        image_share.setVisibility(View.VISIBLE);
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });

        // The danmaku view is created in code with the application context from Umeng's
        // ContextUtil rather than inflated, and is attached to the header later.
        danmakuView = new DanmakuView(ContextUtil.getContext());
        danmakuView.setVisibility(View.VISIBLE);

        danmakuView.enableDanmakuDrawingCache(true);
        // prepared() starts drawing; addDanmaku callers check isPrepared, so text posted before
        // this point is not shown as danmaku.
        danmakuView.setCallback(new DrawHandler.Callback() {

            @Override
            public void prepared() {
                showDanmaku = true;
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {

            }
        });
        // Default danmaku settings; the parser is a field initializer, so it already exists here,
        // and it yields an empty set, so items only come from addDanmaku.
        danmakuContext = DanmakuContext.create();
        danmakuView.prepare(parser, danmakuContext);


        //直播文章列表
        articleAdapter = new VideoLiveAdapter(articles);
        articleAdapter.setActivity(this);
        // Mode.BOTH lets pull-down reload page 1 and pull-up fetch the next page through this
        // activity's OnRefreshListener2 methods.
        recyclerView_program_hour = (PullToRefreshRecyclerView) findViewById(R.id.recycle_program_hour);
        recyclerView_program_hour.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView_program_hour.getRefreshableView().setAdapter(articleAdapter);
        recyclerView_program_hour.setScrollingWhileRefreshingEnabled(true);
        recyclerView_program_hour.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView_program_hour.setOnRefreshListener(this);
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the list holding only LiveArticle rows, which is all
                // getLiveArticle adds.
                LiveArticleEntity.LiveArticle info = (LiveArticleEntity.LiveArticle) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_follow:
                        // The follow flag is flipped locally for every article by the same author
                        // right after the request is sent; both success callbacks are empty. For
                        // example, three posts by one author all switch their follow button on a
                        // single tap.
                        if (info.getFollowedByMe() == 1) {
                            //取消关注我
                            commonPresenter.unFollowMe(info.getCreateById(), info.getCreateById(), new HttpResponeInterface() {
                                @Override
                                public void success() {

                                }
                            });
                            for (HomeMultiItemEntity item : articles) {
                                LiveArticleEntity.LiveArticle article = (LiveArticleEntity.LiveArticle) item;
                                if (article.getCreateById().equals(info.getCreateById())) {
                                    article.setFollowedByMe(0);
                                }
                            }
                            articleAdapter.notifyDataSetChanged();
                        } else {
                            //关注我
                            commonPresenter.followMe(info.getCreateById(), info.getCreateById(), new HttpResponeInterface() {
                                @Override
                                public void success() {

                                }
                            });
                            for (HomeMultiItemEntity item : articles) {
                                LiveArticleEntity.LiveArticle article = (LiveArticleEntity.LiveArticle) item;
                                if (article.getCreateById().equals(info.getCreateById())) {
                                    article.setFollowedByMe(1);
                                }
                            }
                            articleAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Each image cell splits the comma-separated titleFilePath and opens the photo
                    // browser at the matching index: img1 at 0, img2 at 1, img3 at 2. img2 and
                    // img3 therefore need at least two and three entries.
                    case R.id.img1:
                        String[] urls = null;
                        String fileurl = info.getTitleFilePath();
                        if (!TextUtils.isEmpty(fileurl)) {
                            urls = fileurl.split(",");
                            imageUrls = urls;
                            UiNavigateUtil.startPhotoBrowserActivity(PicLiveActivity.this, urls, urls[0]);
                        }
                        break;
                    case R.id.img2:
                        String[] urls1 = null;
                        String fileurl1 = info.getTitleFilePath();
                        if (!TextUtils.isEmpty(fileurl1)) {
                            urls1 = fileurl1.split(",");
                            imageUrls = urls1;
                            UiNavigateUtil.startPhotoBrowserActivity(PicLiveActivity.this, urls1, urls1[1]);
                        }
                        break;
                    case R.id.img3:
                        String[] urls2 = null;
                        String fileurl2 = info.getTitleFilePath();
                        if (!TextUtils.isEmpty(fileurl2)) {
                            urls2 = fileurl2.split(",");
                            imageUrls = urls2;
                            UiNavigateUtil.startPhotoBrowserActivity(PicLiveActivity.this, urls2, urls2[2]);
                        }
                        break;
                }
            }
        });

        //评论
        commentListAdapter = new CommentListAdapter(comments);
        recycle_program_comment = (PullToRefreshRecyclerView) findViewById(R.id.recycle_program_comment);
        recycle_program_comment.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_program_comment.setScrollingWhileRefreshingEnabled(true);
        recycle_program_comment.setMode(PullToRefreshBase.Mode.DISABLED);
        recycle_program_comment.setOnRefreshListener(this);
        recycle_program_comment.getRefreshableView().setAdapter(commentListAdapter);
        // Opens the commenter's author page; the commenter's name is stored in the bean's title
        // field.
        commentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveVideoCommentBean commentBean = (LiveVideoCommentBean) commentListAdapter.getItem(position);
                if(commentBean != null){
                    UiNavigateUtil.startAuthorActivity(PicLiveActivity.this,commentBean.getUserId(),commentBean.getTitle());
                }
            }
        });

        //文章标题
        text_title.setText(title);

        // Modality 0 shows the player and the live badge; any other value shows the cover image
        // and its blurred background instead.
        if (modality == 0) {
            img_cover.setVisibility(View.GONE);
            img_cover_bg.setVisibility(View.GONE);
            video_player.setVisibility(View.VISIBLE);
            ll_living.setVisibility(View.VISIBLE);
        } else {
            img_cover.setVisibility(View.VISIBLE);
            img_cover_bg.setVisibility(View.VISIBLE);
            // Uses the url extra; loadDetail replaces url only after this runs.
            GlideUtil.with(url, img_cover);
            GlideUtil.withBlur(url, img_cover_bg);
            video_player.setVisibility(View.GONE);
            ll_living.setVisibility(View.GONE);
        }

        // Attaches the danmaku view after a 100 ms delay; because it is added last, it draws over
        // the header's other children.
        ll_head.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_head.addView(danmakuView);
            }
        }, 100);

    }

    /**
     * 点赞
     * @param view
     */
    private void zanClick(View view) {
        // Ignores taps until the detail has loaded, because the toggle reads newDetail.
        if (newDetail == null) {
            return;
        }
        // Sends the request first, then flips the local flag and icon without waiting for the
        // response; the popularity count is not changed.
        commonPresenter.clickZan(newId, "1");
        if (newDetail.getIsAgreeByMe() == 0) {
            newDetail.setIsAgreeByMe(1);
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            newDetail.setIsAgreeByMe(0);
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to Umeng's share API so that share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //实现分享
    private void showSharedDlg() {
        if (newDetail == null) {
            return;
        }

        if (newDetail == null) {
            return;
        }

        // The share description comes from the stream name with HTML stripped, all whitespace
        // removed and a cap of 50 chars. For example, "<p>Morning  news</p>" becomes
        // "Morningnews".
        String content = newDetail.getStreamName();
        content = TextUtils.isEmpty(content) ? "" : StringUtils.Html2Text(content);
        // \s already covers tab, CR and LF, so this pattern deletes every whitespace run,
        // including the spaces between words.
        Pattern p1 = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m1 = p1.matcher(content);
        content = m1.replaceAll("");
        // Truncates by UTF-16 char count, not by display width.
        if (content.length() > 50) {
            content = content.substring(0, 50);
        }

        // The share link carries the live id and the current business user id, and always passes
        // modality "1" whatever the field holds.
        String shareUrl = String.format("https://news.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s",
                newId, LoginKeyUtil.getBizUserId(), "1");
        // Passes an empty string in the image slot.
        initSharedDlg(newId, "1", newDetail.getTitle(), content, "", shareUrl);
    }

    private void initViewEvent() {
        // Toggles the intro panel and swaps the label and its 44×44 px right-hand arrow to match.
        txt_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_remark.getVisibility() == View.VISIBLE) {
                    txt_zhankai.setText("展开简介");
                    Drawable drawable = getResources()
                            .getDrawable(R.mipmap.zhankai);
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                    ll_remark.setVisibility(View.GONE);
                } else {
                    txt_zhankai.setText("收起简介");
                    Drawable drawable = getResources()
                            .getDrawable(R.mipmap.shouqi);
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                    ll_remark.setVisibility(View.VISIBLE);
                }
            }
        });
        // Program tab: highlights its label, shows the program panel and moves the underline to
        // it.
        text_program_frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_program_frag.setTextColor(getResources().getColor(R.color.color_living_renqi));
                text_hudong_frag.setTextColor(getResources().getColor(R.color.textTitle));
                rl_program.setVisibility(View.VISIBLE);
                rl_program_comment.setVisibility(View.GONE);

                line_program.setVisibility(View.VISIBLE);
                line_hudong.setVisibility(View.GONE);
                line_huodong.setVisibility(View.GONE);
            }
        });

        // Interaction tab: shows the comment panel, hides the program panel and moves the
        // underline.
        text_hudong_frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_program_frag.setTextColor(getResources().getColor(R.color.textTitle));
                text_hudong_frag.setTextColor(getResources().getColor(R.color.color_living_renqi));
                rl_program.setVisibility(View.GONE);
                rl_program_comment.setVisibility(View.VISIBLE);

                line_program.setVisibility(View.GONE);
                line_hudong.setVisibility(View.VISIBLE);
                line_huodong.setVisibility(View.GONE);
            }
        });

        // The third tab only shows a "coming soon" toast; it has no panel.
        text_huodong_frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show("敬请期待");
            }
        });


        layout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog("跟大家聊聊");
            }
        });
    }

    /**
     * The null check makes this idempotent; the dialog and its views are created once and reused.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);

            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);

            //发表评论
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkComment();
                }
            });

            // The dismiss listener does nothing, so the typed text is cleared only through
            // dismissBottomDialog.
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

    /**
     * 底部软键盘
     *
     * @param hint
     */
    public void showBottomDialog(String hint) {
        bottomDialog.show();
        // Only a hint other than "添加评论" replaces the field's hint, with a trailing space appended.
        if (!"添加评论".equals(hint)) {
            bottom_bar_edit_text.setHint(hint + " ");
        }

        // The keyboard is requested 50 ms after show() so that the dialog is on screen first.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                //打开键盘
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    /**
     * Requires a login and a username that is neither empty nor the literal "null"; only then does
     * it post non-empty text.
     */
    private void checkComment(){
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName())||"null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
        } else {
            if (bottom_bar_edit_text != null) {
                final String content = bottom_bar_edit_text.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("说点什么呢？");
                    // An empty or whitespace-only entry returns here, so the dialog stays open.
                    return;
                } else {
                    // The conversation can be null, for example while roomID is still 0 or the
                    // room has not been entered; the message is then skipped, but the local
                    // comment and backend call below still happen.
                    Conversation conv = JMessageClient.getChatRoomConversation(roomID);
                    if (conv != null) {
                        Message msg = conv.createSendTextMessage(content);
                        msg.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String s) {
                                // A danmaku is added only when the send succeeds (code 0) and the
                                // view is ready.
                                if (responseCode == 0) {
                                    if (danmakuView.isPrepared()) {
                                        addDanmaku(content, false);
                                    }
                                }
                            }
                        });
                        JMessageClient.sendMessage(msg);
                    }


                    // The local comment mirrors the beans built from chat events: the name goes in
                    // title, the text in startTimeStr, and fileType is 1.
                    LiveVideoCommentBean comment = new LiveVideoCommentBean();
                    comment.setTitle(LoginKeyUtil.getBizUserName());
                    comment.setStartTimeStr(content);
                    comment.setHeadUrl(LoginKeyUtil.getUserPhoto());
                    comment.setCreateDate(DateUtil.getMiddle());
                    comment.setUserId(LoginKeyUtil.getUserID());
                    comment.setFileType(1);
                    comments.add(comment);

                    rl_no_content_hudong.setVisibility(View.GONE);
                    // Stores the comment on the backend separately from the chat room message.
                    commonPresenter.liveComment(newId, content);
                    commentListAdapter.notifyDataSetChanged();

                    // The scroll is delayed 50 ms so the new row exists before scrolling to the
                    // last index.
                    recycle_program_comment.getRefreshableView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recycle_program_comment.getRefreshableView().scrollToPosition(comments.size()-1);
                        }
                    }, 50);
                }
                dismissBottomDialog();
            }
        }
    }

    /**
     * Closes the keyboard, clears the text so the next opening starts empty, then hides the
     * dialog.
     */
    public void dismissBottomDialog() {
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottom_bar_edit_text.setText("");
        bottomDialog.dismiss();
    }

    /**
     * 获得详情
     */
    private void loadDetail(final String newId) {


        // Parses the raw body with org.json and Gson; any exception is printed and leaves the
        // screen as it was, and failure() does nothing.
        ResponsStringData jsonObjectData = new ResponsStringData() {
            @Override
            public void success(String entity) {
                try {
                    JSONObject jsonObject = new JSONObject(entity);
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        ToastUtil.show(jsonObject.getString("message"));
                    } else {
                        LiveEntity entity1 = (LiveEntity) new Gson().fromJson(jsonObject.getJSONObject("data").toString(), new TypeToken<LiveEntity>() {
                        }.getType());
                        // From here on, like and share work.
                        newDetail = entity1;
                        txt_remark.setText(entity1.getRemarks());
                        txt_date.setText(DateUtil.getTimestampString(entity1.getUpdateDate()));
                        txt_renqi.setText(CountUtil.judge(entity1.getClickCount()));
                        if (newDetail.getIsAgreeByMe() == 1) {
                            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                        } else {
                            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                        }

                        // The stream address replaces the cover url; playback starts only if it is
                        // non-empty and the player is not already playing, so a second load does
                        // not restart it.
                        url = entity1.getM3u8Url();
                        if (!TextUtils.isEmpty(url)) {
                            if (!video_player.isInPlayingState()) {
                                video_player.setUp(url, true, "");
                                video_player.startPlayLogic();
                            }
                        }

                        // A non-numeric room id makes parseLong throw; the outer catch then skips
                        // the JMessage login and room entry below.
                        if (!StringUtils.isEmpty(entity1.getImRoomId())) {
                            roomID = Long.parseLong(entity1.getImRoomId());
                        }

                        if (!StringUtils.isEmpty(entity1.getArticleImRoomId())) {
                            articleImRoomId = Long.parseLong(entity1.getArticleImRoomId());
                        }

                        // Guests use the device id as both JMessage username and password; login
                        // runs inside the register callback whatever register returned, so an
                        // already registered device still logs in.
                        if (!LoginKeyUtil.isLogin()) {
                            final String deviceId = MessageUtil.getDeviceId(PicLiveActivity.this);
                            JMessageClient.register(deviceId, deviceId, new BasicCallback() {  //用户注册
                                @Override
                                public void gotResult(int responseCode, final String s) {
                                    JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String s) {
                                            // After login the guest leaves both rooms and then
                                            // enters both; the results are ignored.
                                            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {

                                                }
                                            });
                                            ChatRoomManager.leaveChatRoom(articleImRoomId, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(articleImRoomId, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {

                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            // A logged-in user's business id with dashes removed serves as both
                            // JMessage username and password; each room is left and then entered.
                            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {

                                        }
                                    });
                                    ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                        @Override
                                        public void gotResult(int i, String s, Conversation conversation) {

                                        }
                                    });
                                    ChatRoomManager.leaveChatRoom(articleImRoomId, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {

                                        }
                                    });
                                    ChatRoomManager.enterChatRoom(articleImRoomId, new RequestCallback<Conversation>() {
                                        @Override
                                        public void gotResult(int i, String s, Conversation conversation) {

                                        }
                                    });
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
            }

        };
        // The request goes through httpProxy; only success() acts on the result.
        httpProxy.getLiveDetail(newId, jsonObjectData);

    }

    /**
     * Requests one page of articles for this live id; page 1 replaces the list and other pages
     * append to it.
     */
    private void getLiveArticle(final int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageIndex);
        params.put("liveInfoId", newId);

        ResponsJsonObjectData<LiveArticleEntity> jsonObjectData = new ResponsJsonObjectData<LiveArticleEntity>() {

            @Override
            public void success(LiveArticleEntity entity) {
                if (entity.getStatus() == 200) {
                    // pageCount and pageTotal change only on status 200; onPullUpToRefresh
                    // compares them to decide whether another page exists.
                    pageCount = pageIndex;
                    if (entity.getData() != null) {
                        pageTotal = entity.getData().getTotal();
                    }
                    if (pageIndex == 1) {
                        articles.clear();
                    }

                    if (entity.getData() != null && entity.getData().getRows() != null && entity.getData().getRows().size() > 0) {
                        for (LiveArticleEntity.LiveArticle article : entity.getData().getRows()) {
                            // Sets the layout type: fileNum 3 gives 3; otherwise an empty path
                            // gives 0, one url gives 1 and two or more give 2. For example,
                            // "a.jpg,b.jpg" gives 2.
                            if (article.getFileNum() == 3) {
                                article.setFileType(3);
                            } else {
                                String imagePath = article.getTitleFilePath();

                                if (TextUtils.isEmpty(imagePath)) {
                                    article.setFileType(0);
                                } else {
                                    String[] urls = imagePath.split(",");
                                    int length = urls.length;
                                    article.setFileType(1);
                                    if (length > 1) {
                                        article.setFileType(2);
                                    }
                                }
                            }
                        }

                        articles.addAll(entity.getData().getRows());
                    }
                    articleAdapter.notifyDataSetChanged();
                }
                // The refresh spinner is stopped on any response, including a non-200 status.
                recyclerView_program_hour.onRefreshComplete();
            }

            @Override
            public void failure(String message) {
                recyclerView_program_hour.onRefreshComplete();
            }
        };

        httpProxy.getLiveArticleList(params, jsonObjectData);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network it shows a toast and stops the spinner without sending a request.
        NetWorkUtil.NetworkType type = NetWorkUtil.getNetStatus(this);
        if (type == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        getLiveArticle(1);
    }

    /**
     * pageCount is the last page requested; pageTotal is 0 until the first successful response.
     */
    private int pageCount = 1;
    private int pageTotal;

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        NetWorkUtil.NetworkType type = NetWorkUtil.getNetStatus(this);
        if (type == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }

        // For example, pageCount 2 with pageTotal 2 shows "all loaded". Before any response,
        // pageTotal is 0 and also stops here.
        if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部内容");
            refreshView.onRefreshComplete();
            return;
        } else if (pageCount < pageTotal) {
            pageCount = pageCount + 1;
            getLiveArticle(pageCount);
        }
    }

    /**
     * 添加弹幕
     */
    private void addDanmaku(String text, boolean withBorder) {
        // Type 1 is the library's right-to-left scrolling danmaku.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        danmaku.text = text;
        danmaku.padding = 5;
        // A 30sp size converted to pixels; the text is white, with a green border only when
        // withBorder is true.
        danmaku.textSize = DensityUtils.sp2px(30f);
        danmaku.textColor = Color.WHITE;
        // Stamped with the view's current time so the item appears at once rather than being
        // scheduled.
        danmaku.setTime(danmakuView.getCurrentTime());
        if (withBorder) {
            danmaku.borderColor = Color.GREEN;
        }
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Set to true when the danmaku view reports prepared.
     */
    boolean showDanmaku = false;
    DanmakuView danmakuView;
    DanmakuContext danmakuContext;
    LinearLayout layout_comment;


    /**
     * An empty danmaku source, so the view starts with nothing and shows only live additions.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };


    /**
     * JMessage calls this on the main thread for chat room messages while the activity is
     * registered; several messages can arrive in one event.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {

        for (Message msg : event.getMessages()) {
            // Each message from the article room reloads page 1, so a batch of N such messages
            // sends N reloads.
            if (msg.getTargetInfo() instanceof ChatRoomInfo && ((ChatRoomInfo) msg.getTargetInfo()).getRoomID() == articleImRoomId) {
                getLiveArticle(1);
            } else if (msg.getContent() instanceof TextContent) {
                // Only messages whose creation time DateUtil.getIsOneMinite accepts become
                // danmaku, but every text message is still added as a comment.
                if (DateUtil.getIsOneMinite(msg.getCreateTime())) {
                    if (danmakuView.isPrepared()) {
                        addDanmaku(((TextContent) msg.getContent()).getText(), false);
                    }
                }

                LiveVideoCommentBean comment = new LiveVideoCommentBean();
                comment.setTitle(msg.getFromUser().getNickname());
                comment.setCreateDate(DateUtil.getMiddleDateTime(msg.getCreateTime()));
                // The avatar and user id come from the sender's "imgurl" and "userid" extras.
                comment.setHeadUrl(msg.getFromUser().getExtra("imgurl"));
                comment.setUserId(msg.getFromUser().getExtra("userid"));
                comment.setStartTimeStr(((TextContent) msg.getContent()).getText());
                comment.setFileType(1);
                comments.add(comment);
            }
        }
        // Runs even when the event held only article-room messages, which hides the placeholder
        // and scrolls the comment list anyway.
        rl_no_content_hudong.setVisibility(View.GONE);
        commentListAdapter.notifyDataSetChanged();

        recycle_program_comment.getRefreshableView().postDelayed(new Runnable() {
            @Override
            public void run() {
                recycle_program_comment.getRefreshableView().scrollToPosition(comments.size()-1);
            }
        }, 50);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves window fullscreen if the player is in it; only otherwise does the
        // activity close.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

}
