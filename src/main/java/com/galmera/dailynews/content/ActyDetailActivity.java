/*
 * Shows the detail screen for one activity (event) identified by the "ID" intent extra, where the
 * user can join, like, collect, share and comment. The activity's HTML body is rendered in a
 * WebView inside a header view of a RecyclerView, and the list below it is backed by homeNews.
 * Once loadDetail succeeds, refreshFanUI sets the button states, the like-bar row bar is appended,
 * and loadComments appends the comments, so comments always sit at the end of homeNews. Likes,
 * collection and new comments change local state first and then send the request through
 * commonPresenter or httpProxy, and most user actions are also sent through ReportActionUtils with
 * tabId and contentType.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class ActyDetailActivity extends BasicActivity {

    private static final String TAG = "ActyDetailActivity";
    private ImageView image_portrait;
    private TextView news_title;
    private TextView text_source;
    private TextView text_fans_volume;
    private TextView btn_follow;
    private View progress_view;
    private View bottom_bar;
    private TextView text_comment_volume;
    private ImageView image_comment;
    private ImageView image_collect;
    private ImageView image_right;
    private ImageView image_zan;
    private WebView webView;
    private RecyclerView recycler_view;
    private NewsDetailAdapter adapter;
    /**
     * Content id from the "ID" extra; every request and report on this screen uses it.
     */
    private String newId;
    /**
     * Font size as text, embedded in the CSS built in loadDetail; the preference value is cast to
     * int first, so 18.0 becomes "18".
     */
    String fontSize;
    /**
     * List row holding the like state; isAgreeByMe and agreeCount are toggled locally on each like
     * tap and reset from the server in refreshFanUI.
     */
    private Rows bar;
    /**
     * Set true only in onPageFinished; until then the reading-task dialog is not offered when
     * scrolling to the bottom.
     */
    private boolean webFinish = false;
    /**
     * Null until loadDetail gets status 200; the collect and share handlers do nothing to it while
     * it is null.
     */
    private NewDetail newDetail;
    private BottomDialog bottomDialog;
    private EditText bottom_bar_edit_text;
    private TextView btn_release;
    private CommonPresenter commonPresenter;
    /**
     * Backing list of the adapter, which holds the header separately, so adapter position = index
     * here + 1.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * Loaded comments plus any posted locally; kept as a separate list so they can be removed from
     * and re-appended to the end of homeNews.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
    private List<NewDetailMultiItemEntity> recommends = new ArrayList<>();
    private View item_news_webview;
    /**
     * Guards the "read to bottom" report so it is sent once per screen instance.
     */
    Boolean isRead = false;
    private String tabId;
    private String contentType = "活动";
    /**
     * Overwritten in onCreate by the webview_color string resource before any content is rendered.
     */
    String color = "#000000";
    private TextView acty_start_date;
    private TextView acty_end_date;
    /**
     * Built lazily on first use in showJoinDlg and reused afterwards.
     */
    private MaterialDialog joinDlg;
    private TextView acty_address;
    private TextView acty_join;
    private SuperLikeLayout super_like_layout_comment;
    private BitmapProvider.Provider superLikeProvider;
    private View bottom_bar_editable_ex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_acty_detail);

        Logger.d("xyp_huanfu","ActyDetailActivity");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        commonPresenter = new CommonPresenter(this);
        Intent intent = getIntent();
        // "ID" selects the content and "FROM" is stored as tabId, which is passed to every report
        // call.
        newId = intent.getStringExtra("ID");
        tabId = intent.getStringExtra("FROM");
        // Must run before the RecyclerView calls below, because recycler_view, the like layout and
        // the bottom dialog are looked up or built there.
        initView();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        homeNews.clear();

        bar = new Rows();
        bar.setFileType(401);
        adapter = new NewsDetailAdapter(homeNews,false);
        // The header is inflated without a parent; its date, address, title and WebView views are
        // found inside it rather than in the activity layout.
        item_news_webview = LayoutInflater.from(this).inflate(R.layout.item_news_webview_acty,null);

        acty_start_date = item_news_webview.findViewById(R.id.acty_start_date);
        acty_end_date = item_news_webview.findViewById(R.id.acty_end_date);
        acty_address = item_news_webview.findViewById(R.id.acty_address);

        acty_join = item_news_webview.findViewById(R.id.acty_join);
        // The portrait is part of the activity layout, unlike the views found in the header just
        // above.
        image_portrait = (ImageView) findViewById(R.id.image_portrait);
        news_title = (TextView) item_news_webview.findViewById(R.id.news_title);
        webView = (WebView) item_news_webview.findViewById(R.id.webView);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36; dccPlan/1.5.8.30");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Both the CSS value and the WebView default font size come from the same stored
        // preference.
        fontSize = "" + (int) PreferenceHelper.getFontSize(getApplicationContext());
        webView.getSettings().setDefaultFontSize((int) PreferenceHelper.getFontSize(getApplicationContext()));
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.item_white));
        color = getResources().getString(R.string.webview_color);


        // Turned off so the RecyclerView does not take part in nested scrolling with its parent.
        recycler_view.setNestedScrollingEnabled(false);
        // Added before setAdapter so the header is already at adapter position 0 when the list
        // first binds.
        adapter.addHeaderView(item_news_webview);
        recycler_view.setAdapter(adapter);

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Checked on every scroll event once the page has finished loading, so the task
                // dialog can be requested again each time the list is at the bottom.
                if (webFinish && Common.isSlideToBottom(recyclerView)) {
                    Log.i("tag", "-----------------");
                    Common.integralDialog(image_right, ActyDetailActivity.this, "TASK_READ");

                }
                // canScrollVertically(1) is false when the list cannot move further down, i.e. the
                // reader has reached the end.
                if (!recyclerView.canScrollVertically(1) && !isRead) {
                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "读到底部");
                    isRead = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                int id = view.getId();
                // While a like animation is still running, a tap only adds another burst; the like
                // state is not toggled and no request is sent.
                if (id == R.id.like_like) {
                    if (super_like_layout_comment.hasAnimation()) {
                        anaimateZan(view);
                        return;
                    }
                    // The request is sent before the local toggle, with content type "3"; the
                    // toggle below flips bar between liked and not liked and changes the count by
                    // one.
                    commonPresenter.clickZan(newId, "3");
                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");
                    if (bar.getIsAgreeByMe() == 0) {
                        bar.setAgreeCount(bar.getAgreeCount() + 1);
                        bar.setIsAgreeByMe(1);
                        image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                        anaimateZan(view);
                    } else {
                        bar.setAgreeCount(bar.getAgreeCount() - 1);
                        bar.setIsAgreeByMe(0);
                        image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    }
                    // The +1 skips the header row, because position here is an index into the data
                    // list.
                    adapter.notifyItemChanged(position + 1);
                }
                // Marks the "unlike" chip as used and sends the dislike with the type codes "3",
                // "3".
                if (id == R.id.like_unlike) {
                    view.setBackgroundResource(R.drawable.shape_20_gray_border_gray);
                    commonPresenter.sendUnlike(newId, "3", "3");
                }
                // Called for every child click, including the like taps above, so the base class
                // can handle comment-row children.
                onCommentChildClick(commonPresenter, newId, adapter, view, position);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Content rows open another detail screen; comment rows open the reply dialog for
                // that comment.
                if (adapter.getItem(position) instanceof HomeMultiItemEntity) {
                    UiNavigateUtil.startDetailActivityFromDetail(ActyDetailActivity.this, (Rows) adapter.getItem(position), "");
                } else if(adapter.getItem(position) instanceof NewComents.Rows) {
                    NewComents.Rows item = (NewComents.Rows) adapter.getItem(position);
                    showReplyDialog(item, adapter);
                }
            }
        });
        loadDetail(newId);
    }

    /**
     * 是否滚动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // Treats the list as at the bottom when the visible extent plus the scroll offset reaches
        // the total range, e.g. extent 800 + offset 1200 >= range 2000.
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    private void showJoinDlg() {
        // The dialog is built only once; later calls reuse it and skip show() if it is already
        // visible.
        if(joinDlg == null) {
            joinDlg = new MaterialDialog.Builder(this)
                    .title("参加活动")
                    .positiveText("参加")
                    .negativeText("不参加")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only the positive button sends the join request; the negative
                            // callback does nothing.
                            joinActivity();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).build();
        }

        if(!joinDlg.isShowing()) {
            joinDlg.show();
        }
    }

    private void findRecommend(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The "data" array is parsed into Rows, which replace the previous
                    // recommendations.
                    List<Rows> rowsList = new Gson().fromJson(object.optJSONArray("data").toString(), new TypeToken<List<Rows>>(){}.getType());
                    recommends.clear();
                    recommends.addAll(rowsList);
                    // With comments already in the list, they are pulled out and re-added after
                    // the recommendations so comments stay last; an empty comment list also takes
                    // this branch, because containsAll of an empty list is true.
                    if(!homeNews.containsAll(commnets)) {
                        homeNews.addAll(recommends);
                    } else {
                        homeNews.removeAll(commnets);
                        homeNews.addAll(recommends);
                        homeNews.addAll(commnets);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.findRecommend(params, responsStringData);
    }

    private void anaimateZan(View view) {
        View parent = (View) view.getParent();
        Logger.d("ActyDetailActivity", "X === " + (parent.getX() + view.getX()) +"==== Y = " + (parent.getY() + view.getY()));
        // The burst starts at the horizontal center and top edge of the tapped view, measured in
        // its parent's coordinates: parent x 100, view x 40 and width 60 give x = 170.
        super_like_layout_comment.launch((int) (parent.getX() + view.getX() + view.getWidth() * 0.5f), (int) (parent.getY() + view.getY()));
    }

    private void joinActivity() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", newId);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.optInt("status");
                    // Only status 200 changes the button text to joined; other statuses and
                    // failures leave the screen as it was.
                    if(200 == status) {
                        btn_follow.setText("已参加");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.joinActy(params, callback);
    }

    private void loadComments(String newsId) {
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents newComents) {
                if (newComents.getStatus() == 200) {
                    // The comment count badge is shown only when the server reports at least one
                    // record.
                    int records = newComents.getData().getRecords();
                    if (records != 0) {
                        text_comment_volume.setText("" + records);
                        text_comment_volume.setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces the cached comments and later pages append to them; this
                    // method always requests page "1".
                    if (newComents.getData().getPage() == 1) {
                        commnets.clear();
                        commnets.addAll(newComents.getData().getRows());
                    } else {
                        commnets.addAll(newComents.getData().getRows());
                    }
                    // Assumes homeNews does not yet contain these comments; loadDetail calls this
                    // once, right after adding bar, so the comments follow the like bar.
                    homeNews.addAll(commnets);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.httpGetNewsComments(newsId, "1", responsJsonObjectData);
    }

    private void initView() {
        // The bottom comment dialog is built first so its edit text exists before any handler
        // below can open it.
        initDialog();

        super_like_layout_comment = (SuperLikeLayout) findViewById(R.id.super_like_layout_comment);
        // Needs super_like_layout_comment from the line above, because the provider is attached to
        // it.
        initLike();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        text_comment_volume = (TextView) findViewById(R.id.text_comment_volume);
        image_comment = (ImageView) findViewById(R.id.image_comment);
        image_comment.setImageResource(AppStyleManager.COMMENT);
        bottom_bar = findViewById(R.id.bottom_bar);
        progress_view = findViewById(R.id.progress_view);
        text_source = (TextView) findViewById(R.id.text_source);
        text_fans_volume = (TextView) findViewById(R.id.text_fans_volume);
        btn_follow = (TextView) findViewById(R.id.btn_follow);
        // Placeholder listener; refreshFanUI replaces it while the activity is running (state 2).
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog("添加评论");
            }
        });
        image_collect = (ImageView) findViewById(R.id.image_collect);
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectNews sends the request, or redirects to login when logged out; the icon
                // and isCollection flag below are then flipped locally, but only after the detail
                // has loaded.
                collectNews(newId);
                if (null != newDetail && null != newDetail.getData()) {
                    if (newDetail.getData().getIsCollection() == 0) {
                        newDetail.getData().setIsCollection(1);
                        image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "收藏");
                    } else {
                        newDetail.getData().setIsCollection(0);
                        image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "取消收藏");
                    }
                }
            }
        });
        image_right = (ImageView) findViewById(R.id.image_right);
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });

        image_zan = (ImageView) findViewById(R.id.image_zan);
        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the list's like handler, except that the animation starts before
                // the count changes and the whole list is refreshed instead of one row.
                if (super_like_layout_comment.hasAnimation()) {
                    anaimateZan(v);
                    return;
                }
                commonPresenter.clickZan(newId, "3");
                ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");
                if (bar.getIsAgreeByMe() == 0) {
                    anaimateZan(v);
                    bar.setAgreeCount(bar.getAgreeCount() + 1);
                    bar.setIsAgreeByMe(1);
                    image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                } else {
                    bar.setAgreeCount(bar.getAgreeCount() - 1);
                    bar.setIsAgreeByMe(0);
                    image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                }
                adapter.notifyDataSetChanged();
            }
        });

        text_comment_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commnets.size() > 0) {
                    // Scrolls to the first comment, since comments are the last items: header +
                    // bar + 3 comments gives 5 items, and 5 - 3 = 2 is the first comment's
                    // position.
                    recycler_view.scrollToPosition(adapter.getItemCount() - commnets.size());
                } else {
                    // With no comments loaded, it scrolls to the last row instead.
                    recycler_view.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });

        image_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commnets.size() > 0) {
                    recycler_view.scrollToPosition(adapter.getItemCount() - commnets.size());
                } else {
                    recycler_view.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    private void initLike() {
        final BitmapProvider.Builder builder = new BitmapProvider.Builder(this);
        // Emoji images launched by the like burst, while the digit images (index 0 to 9) and level
        // images draw the running tap count.
        builder.setDrawableArray(new int[]{R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8, R.mipmap.emoji_10,
                R.mipmap.emoji_11, R.mipmap.emoji_18, R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});
        builder.setNumberDrawableArray(new int[]{
                R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1,
                R.mipmap.multi_digg_num_2, R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4,
                R.mipmap.multi_digg_num_5, R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7,
                R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9});
        builder.setLevelDrawableArray(new int[]{R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3});
        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }

    private void collectNews(String newsId) {
        // Logged-out users get a toast and are sent to the user center, and no request is made.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
        } else {
            commonPresenter.collectNews(newsId);
        }
    }

    private void initDialog() {
        // Built at most once; the same dialog, edit text and release button are reused for every
        // comment.
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.
                    layout_content_bottom_editable, null, false);
            //点击空白区域能消失
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkComment();
                }
            });

            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the keyboard on every dismissal covers outside taps as well as
                    // dismissBottomDialog.
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }

    private void checkComment() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
        } else if (bottom_bar_edit_text != null) {
            // The input is HTML-escaped before the emptiness check, so the stored and sent text is
            // the escaped form.
            String content = TextUtils.htmlEncode(bottom_bar_edit_text.getText().toString());
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("评论点什么呢？");
            } else {
                // The new comment is shown at once, before the server answers, built from the
                // logged-in user's name, photo and id.
                NewComents.Rows rows = new NewComents.Rows();
                rows.setUserName(LoginKeyUtil.getBizUserName());
                rows.setUserPortrait(LoginKeyUtil.getUserPhoto());
                rows.setUserId(LoginKeyUtil.getBizUserId());
                rows.setCommentContent(content);
                // Comments are removed and re-appended so the new one appears at the top of the
                // comment block, which stays at the end of the list.
                homeNews.removeAll(commnets);
                commnets.add(0, rows);
                homeNews.addAll(commnets);
                adapter.notifyDataSetChanged();
                // The badge shows the local comment count (loaded comments plus this one), not the
                // server's record count.
                text_comment_volume.setText("" + commnets.size());
                text_comment_volume.setVisibility(View.VISIBLE);
                sendComment(content);
            }
        }
    }


    private void showSharedDlg() {
        if ((null != newDetail) && (null != newDetail.getData())) {
            String content = newDetail.getData().getContent();
            String summary;
            // The share summary is the content with HTML stripped and every whitespace character
            // removed, cut to 50 characters: "Hello world" becomes "Helloworld".
            if (TextUtils.isEmpty(content)) {
                summary = "";
            } else {
                content = StringUtils.Html2Text(content);
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(content);
                summary = m.replaceAll("");
                if (summary.length() > 50) {
                    summary = summary.substring(0, 50);
                }
            }
            // Shares with content type "3" and a page link built from the content id and the
            // current user id; nothing happens until the detail has loaded.
            initSharedDlg(newDetail.getData().getId(), "3",
                    newDetail.getData().getTitle(), summary,
                    String.format("https://h5.example/html/hotnews/code/details.html?id=%s&userId=%s",
                            newDetail.getData().getId(), LoginKeyUtil.getBizUserId()),false);
        }
    }

    private void sendComment(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newId);
        params.put("commentContent", content);
        params.put("commentType", "3");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.optInt("status");
                    if (200 == status) {
                        ToastUtil.show("评论成功");
                    } else {
                        ToastUtil.show(object.optString("message"));
                    }
                } catch (JSONException e) {
                }
                // The dialog is dismissed whatever the status, and also when the response is not
                // valid JSON.
                dismissBottomDialog();
            }

            @Override
            public void failure(String error) {
                dismissBottomDialog();
                ToastUtil.show("网络不给例!");
            }
        };
        httpProxy.sendCommentForNews(params, callback);
        // The report is sent as soon as the request is queued, before the server result is known.
        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "评论", content);
    }


    public void showBottomDialog(String hint) {
        bottomDialog.show();
        // The text is cleared on every opening; the hint is changed only for replies, since the
        // default "添加评论" keeps the layout's own hint.
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(hint)) {
            bottom_bar_edit_text.setHint(hint + " ");
        }
        // The keyboard is requested 50 ms later so it runs after show() has put the dialog on
        // screen.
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


    private void loadDetail(final String newId) {
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail result) {
                if (result.getStatus() == 200) {
                    newDetail = result;
                    //任务完成---------->>阅读次数
                    Common.task_number_read = Integer.parseInt(result.getData().getPoints());
                    refreshFanUI(result);
                    if (webView != null) {

                        // Wraps the body in CSS that limits images, video and audio to the page
                        // width and forces the stored font size and color on all text.
                        String text = "<html><body>" +
                                "<style type='text/css'>img {max-width: 100%; }" +
                                "body{font-size:"+fontSize+" !important;"+"color:"+color+"!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}" +
                                "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                                "</style>" + result.getData().getContent()
                                + "</body></html>";
                        NewDetail.NewSocial newSocial = new NewDetail.NewSocial();
                        text_source.setText(result.getData().getDataSource());
                        text_fans_volume.setVisibility(View.VISIBLE);
                        text_fans_volume.setText(DateUtil.getTimestampString(result.getData().getPublishTime()));
                        String createById = result.getData().getCreateById();
                        // For an activity created by someone else, the join button, portrait and
                        // creator name are shown; when the creator id is empty or is the current
                        // user's own id, they are hidden and the source text is cleared.
                        if (!TextUtils.isEmpty(createById) && !createById.equals(LoginKeyUtil.getBizUserId())) {
                            btn_follow.setVisibility(View.VISIBLE);
                            image_portrait.setVisibility(View.VISIBLE);

                            text_source.setText(result.getData().getCreateUser());
                            Glide.with(image_portrait.getContext()).load(UriUtil.checkUri(result.getData()
                                    .getCreateUserPhoto())).into(image_portrait);
                        } else {
                            btn_follow.setVisibility(View.INVISIBLE);
                            image_portrait.setVisibility(View.INVISIBLE);
                            text_source.setText("");
                        }
                        // Installed before loadDataWithBaseURL so the page-finished callback that
                        // sets webFinish is in place for this load.
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                webFinish = true;
                            }
                        });

                        acty_start_date.setText(result.getData().getStartTime());
                        acty_end_date.setText(result.getData().getEndTime());
                        acty_address.setText(result.getData().getAddress());
                        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                        progress_view.setVisibility(View.GONE);
                    }

                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "进入活动页");
                    // The like bar is added before loadComments so that the comments appended
                    // later follow it.
                    homeNews.add(bar);
                    loadComments(newId);
                    if (news_title != null) {
                        news_title.setText(result.getData().getTitle());
                    }
                    aniamteToolbar();
                } else {
                    progress_view.setVisibility(View.GONE);
                    aniamteToolbar();
                }
            }

            @Override
            public void failure(String error) {
                progress_view.setVisibility(View.GONE);
                aniamteToolbar();
            }
        };
        httpProxy.httpGetActyNews(newId, responsJsonObjectData);
    }

    private void refreshFanUI(NewDetail result) {
        // State 1 means not started and disables the button; state 2 allows joining, unless
        // joinState is 1; any other state is treated as ended.
        if(1 == result.getData().getActyState()) {
            btn_follow.setText("活动还未开始");
            btn_follow.setEnabled(false);
            btn_follow.setClickable(false);
        } else if(2 == result.getData().getActyState()) {
            btn_follow.setText("参加活动");
            if(1 == result.getData().getJoinState()) {
                btn_follow.setText("已参加");
                btn_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show("已参加!");
                    }
                });
            } else {
                btn_follow.setText("参加活动");
                btn_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showJoinDlg();
                    }
                });
            }
        } else {
            btn_follow.setText("活动已结束");
            // In the ended branch, only joinState 2 shows the "joined (ended)" text; the button
            // stays disabled either way.
            if(2 == result.getData().getJoinState()) {
                btn_follow.setText("已参加（已结束）");
            }

            btn_follow.setEnabled(false);
            btn_follow.setClickable(false);
        }

        if (result.getData().getIsCollection() == 0) {
            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
        } else {
            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
        }

        // Server like state replaces the local state; a missing ContentBehavior means a count of
        // 0.
        bar.setIsAgreeByMe(result.getData().getIsAgreeByMe());
        ContentBehavior contentBehavior = result.getData().getContentBehavior();
        if (contentBehavior != null) {
            bar.setAgreeCount(contentBehavior.getAgreeWithCount());
        } else {
            bar.setAgreeCount(0);
        }
        if (bar.getIsAgreeByMe() == 1) {
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
        adapter.notifyItemChanged(2);
    }
}
