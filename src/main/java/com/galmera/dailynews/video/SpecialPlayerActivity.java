/*
 * Shows one content item as a video player or a cover image, with an HTML body in a WebView and a
 * list of recommended items and comments below it. onCreate reads the item's fields from the
 * Intent, builds the views, then calls loadDetail. When that succeeds, it fills the WebView, the
 * like and collect state and the counters, then starts findRecommend and loadComments. Both of
 * those callbacks merge their results into the shared homeNews list behind the adapter, with
 * recommends kept ahead of comments. Like, collect and comment taps change local state and icons
 * at once and send requests through commonPresenter or httpProxy. Pause, resume, rotation and back
 * presses are passed to the GSY player and its OrientationUtils, so fullscreen is left before the
 * screen closes.
 */
package com.galmera.dailynews.video;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.interfaces.MJavascriptInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialPlayerActivity extends BasicActivity {

    private String TAG = SpecialPlayerActivity.class.getSimpleName();

    /**
     * Read only in onBackPressed, where true on Lollipop or later selects the default back
     * behaviour instead of the delayed finish.
     */
    private boolean isTransition;
    /**
     * Comes from the "filetype" extra and defaults to 0. The value 3 makes initVideoPlayer play
     * imageUrl as a video and makes showSharedDlg use the video cover as the share image.
     */
    private int filetype;
    /**
     * onCreate replaces both defaults, with the webview_color resource and with the stored font
     * size cut to an int (18.7 becomes "18"). refreshWebView puts both into its CSS.
     */
    String color = "#000000";
    String fontSize = "20px";

    /**
     * Start as Intent extras. loadDetail and refreshUserInfo later overwrite createUserName,
     * createDate and userIcon from the server detail.
     */
    private String newId, createUserName, userIcon, createDate, imageUrl;
    private String title = "";

    private CommonPresenter commonPresenter;
    private NewsDetailAdapter adapter;
    private RecyclerView recycler_view;
    ConstraintLayout bottom_bar;
    ConstraintLayout icon_tilte;

    private BottomDialog bottomDialog;
    private View bottom_bar_editable_ex;
    private EditText bottom_bar_edit_text;
    private View layout_comment;
    private TextView btn_release;
    ImageView image_player;
    private ImageView image_collect, image_zan, zan, image_right;
    private TextView special_title, text_time, text_zan;
    private SuperLikeLayout super_like_layout_comment;
    private TextView text_comment_volume;
    private View like_like, like_unlike;
    ImageView image_comment;
    private TextView zan_count;
    private BitmapProvider.Provider superLikeProvider;
    private uiStandardGSYVideoPlayer video_player;
    private String[] imageUrls;
    /**
     * Comments from loadComments. checkComment also inserts a local row at index 0 before the
     * server confirms it.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
    /**
     * The adapter's own backing list, not a copy. It holds the recommends first and then the
     * comments, so every change to it must be followed by a notify call.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * Recommended items from findRecommend. Both merge routines use it with containsAll and
     * removeAll to keep the recommends ahead of the comments in homeNews.
     */
    private List<NewDetailMultiItemEntity> recommends = new ArrayList<>();

    /**
     * Stays null until loadDetail succeeds. The share, like and collect handlers check it and do
     * nothing, or only send the request, until then.
     */
    private NewDetail newDetail;
    private LinearLayout rl_progress;
    private String tabId;
    /**
     * Label sent with every ReportActionUtils.reportNewDetail call from this screen.
     */
    private String contentType = "专题详情";
    private OrientationUtils orientationUtils;
    private int isFoll = 0;
    private String mvpUrl = "";
    WebView webView;

    /**
     * Builds the comment input dialog once; later calls find bottomDialog set and do nothing. It
     * must run before showBottomDialog, dismissBottomDialog or checkComment, because they use the
     * fields set here without null checks, except that checkComment checks the edit text.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The release button runs the login and empty-text checks, and only then adds
                    // and sends the comment.
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Closes the keyboard however the dialog is dismissed, including back or an
                    // outside tap, not only through dismissBottomDialog.
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("xyp", "special");
        setContentView(R.layout.activity_special_player);

        // Hides the status bar for the player screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        commonPresenter = new CommonPresenter(this);
        // Extras that are missing give null for strings and 0 for filetype and isFoll.
        newId = getIntent().getStringExtra("ID");
        filetype = getIntent().getIntExtra("filetype", 0);
        title = getIntent().getStringExtra("title");
        createUserName = getIntent().getStringExtra("createUserName");
        userIcon = getIntent().getStringExtra("userIcon");
        createDate = getIntent().getStringExtra("createDate");
        isFoll = getIntent().getIntExtra("isFoll", 0);
        mvpUrl = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("imageUrl");
        super_like_layout_comment = findViewById(R.id.super_like_layout_comment);
        rl_progress = findViewById(R.id.rl_progress);
        tabId = getIntent().getStringExtra("tabId");
        image_right = findViewById(R.id.image_right);
        image_comment = findViewById(R.id.image_comment);
        image_comment.setImageResource(AppStyleManager.COMMENT);
        webView = findViewById(R.id.webView);
        WebViewSettingUtil.WebViewSetting(getApplicationContext(), webView);
        webView.setBackgroundColor(getResources().getColor(R.color.item_white));
        // Replaces the "20px" default with a bare number and no unit, which is then written into
        // the body font-size rule.
        fontSize = (int) PreferenceHelper.getFontSize(getApplicationContext()) + "";
        //分享
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSharedDlg();
            }
        });
        color = getResources().getString(R.string.webview_color);
        // The order matters. initLike needs super_like_layout_comment, found above. initCommentUI
        // creates the adapter and finds zan, zan_count and the like views, which initFansTitle and
        // initBottom then use. initDialog must come before any comment tap. loadDetail comes last
        // because its callback touches all of these views.
        initLike();
        initVideoPlayer();
        initCommentUI();
        initFansTitle();
        initBottom();
        initDialog();
        loadDetail(newId);
        ReportActionUtils.newsVideoPlayer(newId);
        // The client is set after loadDetail only starts a request. The page itself is loaded
        // later by refreshWebView, so this client is already in place for that load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //html加载完成之后，添加监听图片的点击js函数
                addImageClickListener(view);

            }

            private void addImageClickListener(WebView view) {
                // Runs after every finished page load. It gives each img element an onclick that
                // passes its src to window.imagelistener.openImage, the MJavascriptInterface that
                // refreshWebView registers under that name before loading the HTML.
                view.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  "
                        + "{"
                        + "    objs[i].onclick=function()  "
                        + "    {  "
                        //    imagelistener 是通过 addJavascriptInterface 注入的对象
                        + "        window.imagelistener.openImage(this.src);  "
                        + "    }  "
                        + "}"
                        + "})()");
            }
        });
    }

    /**
     * Does nothing until loadDetail has stored a detail with data. The share image is the video
     * cover when filetype is 3 and the title file path otherwise.
     */
    private void showSharedDlg() {
        if (null != newDetail && null != newDetail.getData()) {
            String summary = "";
            String titleFilePath = filetype == 3 ? newDetail.getData().getVideoCover() : newDetail.getData().getTitleFilePath();
            String content = newDetail.getData().getContent();
            if (!TextUtils.isEmpty(content)) {
                content = StringUtils.Html2Text(content);
                // The \s* branch matches any run of whitespace, tabs and line breaks included, so
                // replaceAll removes all whitespace. For example "a b\nc" becomes "abc".
                Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
                Matcher matcher = pattern.matcher(content);
                summary = matcher.replaceAll("");
                // Keeps the first 50 characters, so an 80-character text becomes its first 50
                // characters.
                if (summary.length() > 50) summary = summary.substring(0, 50);
            }
            // Puts the item id and the current business user id into the share link's query
            // string.
            String url = String.format("https://share.example/html/hotnews/code/details.html?id=%s&userId=%s", newDetail.getData().getId(), LoginKeyUtil.getBizUserId());
            initSharedDlg(newDetail.getData().getId(),"2",newDetail.getData().getTitle(),summary,titleFilePath,url);
        }
    }

    /**
     * Posts the item id and turns the "data" array of the reply into Rows objects. The progress
     * view is hidden on success and on failure.
     */
    private void findRecommend(String newsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", newsId);
        ResponsStringData responseHandler = new ResponsStringData() {
            @Override
            public void success(String response) {
                rl_progress.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.optJSONArray("data");
                    Gson gson = new Gson();

                    // A reply with no "data" array is parsed as "[]". The empty list then clears
                    // recommends.
                    ArrayList<Rows> list = gson.fromJson(array == null ? "[]" : array.toString(), new TypeToken<List<Rows>>() {
                    }.getType());

                    recommends.clear();
                    recommends.addAll(list);
                    // If some comments are not yet in homeNews, the recommends are simply
                    // appended. Otherwise the comments are removed, the recommends appended and
                    // the comments re-appended, so homeNews [c1,c2] with recommends [r1] becomes
                    // [r1,c1,c2]. An empty commnets counts as fully contained and takes the second
                    // path.
                    if (!homeNews.containsAll(commnets)) {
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
                rl_progress.setVisibility(View.GONE);
            }
        };

        httpProxy.findRecommend(params, responseHandler);
    }

    /**
     * Starts the like burst over the tapped view. x is the parent's offset plus the view's offset
     * plus half its width; y is the top of the view. For example, a parent at x=100 and a view at
     * x=20 with width 40 give x=140. Only these two levels of offset are added.
     */
    private void anaimateZan(View view) {
        //屏幕坐标
        View parent = (View) view.getParent();
        Logger.d(TAG, "X === " + (parent.getX() + view.getX()) + "==== Y = " + (parent.getY() + view.getY()));
        super_like_layout_comment.launch((int) (parent.getX() + view.getX() + 0.5f * view.getWidth()), (int) (parent.getY() + view.getY()));
    }

    private void initBottom() {
        bottom_bar = findViewById(R.id.bottom_bar);
        icon_tilte = findViewById(R.id.icon_tilte);
        layout_comment = findViewById(R.id.layout_comment);
        text_comment_volume = findViewById(R.id.text_comment_volume);
        image_collect = findViewById(R.id.image_collect);
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect request is sent on every tap, even before the detail has loaded. The
                // flag and the icon flip straight away without waiting for the reply, which
                // collectNews ignores.
                collectNews(newId);
                if (newDetail != null && newDetail.getData() != null) {
                    if (newDetail.getData().getIsCollection() == 0) {
                        newDetail.getData().setIsCollection(1);
                        image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                        // Collecting and uncollecting are reported as separate actions to keep
                        // tracking in step with the toggled flag.
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "收藏");
                    } else {
                        newDetail.getData().setIsCollection(0);
                        image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "取消收藏");
                    }
                }
            }
        });
        layout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog("添加评论");
            }
        });
        image_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments are the last items, so the first comment is at itemCount minus the
                // comment count. For example, 12 items with 5 comments scroll to position 7. With
                // no comments, it scrolls to the last item.
                if (commnets.size() > 0)
                    recycler_view.scrollToPosition(adapter.getItemCount() - commnets.size());
                else recycler_view.scrollToPosition(adapter.getItemCount() - 1);
            }
        });


        image_zan = findViewById(R.id.image_zan);
        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == newDetail || null == newDetail.getData()) {
                    return;
                }
                // While a like animation is running, more taps only add bursts. They send no
                // request and leave the count and the like state unchanged.
                if (super_like_layout_comment.hasAnimation()) {
                    anaimateZan(image_zan);
                    return;
                }
                // The request is sent before the local toggle, for liking and for unliking alike.
                commonPresenter.clickZan(newId, "2");
                ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");
                // An existing like is undone by taking 1 from the shown count and clearing the
                // flag. Both the top icon zan and the bottom icon image_zan are reset, so they
                // stay in step with the like_like handler.
                if (null != newDetail && 1 == newDetail.getData().getIsAgreeByMe()) {
                    String zanCount = zan_count.getText().toString();
                    refreshAgree("" + (Integer.valueOf(zanCount) - 1));
                    newDetail.getData().setIsAgreeByMe(0);
                    image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                } else {
                    zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);

                    String zanCount = zan_count.getText().toString();
                    newDetail.getData().setIsAgreeByMe(1);
                    // The new count comes from the shown text: "12" becomes "13", and text that is
                    // not all digits is replaced with "1".
                    if (TextUtils.isDigitsOnly(zanCount)) {
                        refreshAgree("" + (Integer.valueOf(zanCount) + 1));
                    } else {
                        refreshAgree("1");
                    }
                    anaimateZan(image_zan);
                }
            }
        });
    }

    /**
     * Clears the input text on every show. The hint is changed only when it is not the plain
     * add-comment label, so the layout's own hint stays for new comments, and a reply hint gets a
     * trailing space.
     */
    public void showBottomDialog(final String hint) {
        bottomDialog.show();
        bottom_bar_edit_text.setText("");//在这里清空
        if (!"添加评论".equals(hint)) {
            bottom_bar_edit_text.setHint(hint + " ");
        }
        // The keyboard is asked for 50 ms later, after show() has had time to attach the dialog
        // window, so the edit text can take focus.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    public void dismissBottomDialog() {
        // Closes the keyboard before dismissing the dialog. The dismiss listener closes it again,
        // which does no harm.
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    /**
     * Sends the collect request. Both callbacks are empty, so the local collect state set by the
     * click handler stays as it is whatever the result.
     */
    private void collectNews(String newsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newsId);
        ResponsStringData responseHandler = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.collectNews(params, responseHandler);
    }

    /**
     * Posts the comment text for this item. On success, a status of 200 shows the success toast
     * and reports the comment; any other status shows the server's message.
     */
    private void sendComment(final String commentContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newId);
        params.put("commentContent", commentContent);
        ResponsStringData responseHandler = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (200 == object.optInt("status")) {
                        ToastUtil.show("评论成功");
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "评论", commentContent);
                    } else ToastUtil.show(object.optString("message"));
                } catch (JSONException e) {

                }
                // Reached for any successful reply, even a non-200 status or bad JSON. Reloading
                // page 1 replaces commnets, and with it the local row inserted by checkComment.
                loadComments(newId);
                dismissBottomDialog();
            }

            @Override
            public void failure(String error) {
                // On network failure the dialog closes and a toast appears. The local row inserted
                // by checkComment stays in commnets.
                dismissBottomDialog();
                ToastUtil.show("网络不给例!");
            }
        };

        httpProxy.sendCommentForNews(params, responseHandler);
    }

    private void initCommentUI() {
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps homeNews itself, so later changes to that list show after a notify
        // call.
        adapter = new NewsDetailAdapter(homeNews, false);
        special_title = findViewById(R.id.special_title);
        text_time = findViewById(R.id.text_time);
        text_zan = findViewById(R.id.text_zan);
        special_title.setText(title);
        text_time.setText(createDate);

        like_like = findViewById(R.id.like_like);
        zan = findViewById(R.id.zan_img);
        zan_count = findViewById(R.id.zan_count);
        like_unlike = findViewById(R.id.like_unlike);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A like_click on a comment row flips its like flag between 0 and 1 and sends
                // zanAndcai with the item id, a constant 1 and the comment id. The refreshed
                // position adds the header count because adapter positions include header views
                // and the listener's position does not.
                switch (view.getId()) {
                    case R.id.like_click:
                        // 点赞或踩
                        Object entity = adapter.getItem(position);
                        if (entity instanceof NewComents.Rows) {
                            NewComents.Rows row = (NewComents.Rows) entity;
                            row.setLike(row.getLike() == 1 ? 0 : 1);
                            commonPresenter.zanAndcai(newId, 1, row.getId());
                            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                        }
                        break;
                }

                switch (view.getId()) {
                    // Reply taps pass the comment row and the adapter to showReplyDialog. Rows of
                    // other types are ignored.
                    case R.id.ll_comment_reply:
                        //评论回复
                        if (adapter.getItem(position) instanceof NewComents.Rows) {
                            NewComents.Rows entity = (NewComents.Rows) adapter.getItem(position);
                            showReplyDialog(entity, adapter);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only recommended items (Rows) open a new detail screen. Each is marked as read,
                // both in CacheManager and on the row, and redrawn first. The position is used
                // directly as an index into homeNews.
                if (homeNews.get(position) instanceof Rows) {
                    Rows newData = (Rows) homeNews.get(position);
                    CacheManager.getInstance().saveNewDetail(newData.getId());
                    newData.setReaded(true);
                    adapter.notifyItemChanged(position);
                    UiNavigateUtil.startDetailActivity(SpecialPlayerActivity.this, newData, tabId);
                }
            }
        });
    }

    /**
     * Always asks for page "1". The code still copes with later pages, which append to the
     * comments instead of replacing them.
     */
    private void loadComments(String newsId) {
        ResponsJsonObjectData responseHandler = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents newComents) {

                int statusCode = newComents.getStatus();
                rl_progress.setVisibility(View.GONE);
                if (statusCode == 200) {
                    // The comment counter appears only when there are records. A count of zero
                    // leaves it in its previous state.
                    int size = newComents.getData().getRecords();
                    if (size > 0) {
                        text_comment_volume.setText(size + "");
                        text_comment_volume.setVisibility(View.VISIBLE);

                    }
                    // For page 1 the old comments leave homeNews before commnets is replaced.
                    // Otherwise removeAll would no longer find them, and the stale rows would stay
                    // shown.
                    if (newComents.getData().getPage() == 1) {
                        homeNews.removeAll(commnets);
                        commnets.clear();
                        commnets.addAll(newComents.getData().getRows());
                    } else commnets.addAll(newComents.getData().getRows());
                    // Same ordering rule as findRecommend. homeNews [r1,r2,c1] with new comments
                    // [c2,c3] becomes [r1,r2] after the removal, then [r1,r2,c2,c3]. If some
                    // recommends are missing from homeNews, the comments are just appended.
                    if (!homeNews.containsAll(recommends)) {
                        homeNews.addAll(commnets);
                    } else {
                        homeNews.removeAll(commnets);
                        homeNews.removeAll(recommends);
                        homeNews.addAll(recommends);
                        homeNews.addAll(commnets);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {
                // A failure hides the progress view and leaves the lists unchanged, as does a
                // non-200 status in success.
                rl_progress.setVisibility(View.GONE);
            }
        };

        httpProxy.httpGetNewsComments(newsId, "1", responseHandler);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initVideoPlayer() {
        image_player = findViewById(R.id.image_player);
        video_player = findViewById(R.id.video_player);
        // OrientationUtils rotates the activity for the player. onBackPressed reads its screen
        // type to decide whether to leave fullscreen first.
        orientationUtils = new OrientationUtils(this, video_player);
        video_player.setIsTouchWiget(true);
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        // The player's own back button goes through onBackPressed, so a tap in landscape rotates
        // back instead of closing.
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // For filetype 3, imageUrl holds the video address. It is played at once with caching on
        // and an empty title. Otherwise the cover image is shown and the player stays INVISIBLE,
        // keeping its space in the layout.
        if (filetype == 3) {
            image_player.setVisibility(View.GONE);
            video_player.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imageUrl)) {
                video_player.setUp(imageUrl, true, "");
                video_player.startPlayLogic();
            }
        } else {
            image_player.setVisibility(View.VISIBLE);
            video_player.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // A comma-separated imageUrl shows only its first entry, so "a.jpg,b.jpg" loads
                // a.jpg.
                if (imageUrl.contains(",")) {
                    String[] imgTrs = imageUrl.split(",");
                    GlideUtil.with(imgTrs[0], image_player);
                } else
                    GlideUtil.with(imageUrl, image_player);
            }
        }
    }

    private void checkComment() {
        // Checks in order: not logged in opens the user centre; an empty user name, or the literal
        // text "null", opens the profile; only then is the text checked and sent.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(SpecialPlayerActivity.this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(SpecialPlayerActivity.this);
        } else {
            if (bottom_bar_edit_text != null) {
                // The text is HTML-encoded before the empty check and before sending, so "a<b" is
                // sent as "a&lt;b".
                String content = TextUtils.htmlEncode(bottom_bar_edit_text.getText().toString());

                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("评论点什么呢？");
                } else {
                    // The local row goes into commnets only. homeNews, which the adapter shows,
                    // changes when loadComments rebuilds it after the send.
                    NewComents.Rows rows = new NewComents.Rows();
                    rows.setUserName(LoginKeyUtil.getUserName());
                    rows.setUserId(LoginKeyUtil.getUserID());
                    rows.setCommentContent(content);
                    commnets.add(0, rows);
                    adapter.notifyDataSetChanged();
                    sendComment(content);
                }
            }
        }
    }

    private void initFansTitle() {
        like_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlike button is only restyled and a toast is shown at once. sendUnlike's
                // result is not waited for, and there is no way to undo it here.
                like_unlike.setBackgroundResource(R.drawable.shape_20_gray_border_gray);
                commonPresenter.sendUnlike(newId, "1", "3");
                ToastUtil.show("提交成功!");
            }
        });

        // Same flow as the image_zan handler in initBottom. Both like buttons update the same
        // flag, counter and pair of icons, so either can undo the other.
        like_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == newDetail || null == newDetail.getData()) {
                    return;
                }
                if (super_like_layout_comment.hasAnimation()) {
                    anaimateZan(like_like);
                    return;
                }
                commonPresenter.clickZan(newId, "2");
                ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");
                if (null != newDetail && 1 == newDetail.getData().getIsAgreeByMe()) {
                    String zanCount = zan_count.getText().toString();
                    refreshAgree("" + (Integer.valueOf(zanCount) - 1));
                    newDetail.getData().setIsAgreeByMe(0);
                    zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                } else {
                    zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    String zanCount = zan_count.getText().toString();
                    newDetail.getData().setIsAgreeByMe(1);
                    if (TextUtils.isDigitsOnly(zanCount)) {
                        refreshAgree("" + (Integer.valueOf(zanCount) + 1));
                    } else {
                        refreshAgree("1");
                    }
                    anaimateZan(like_like);
                }
            }
        });
    }

    /**
     * Fetches the detail for the current business user, with removeVideoTag set to false. Replies
     * that arrive after the activity has started finishing are dropped.
     */
    private void loadDetail(String newId) {

        ResponsJsonObjectData response = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail newDetail) {
                if (!isFinishing()) {
                    try {
                        SpecialPlayerActivity.this.newDetail = newDetail;
                        if (newDetail.getData() != null) {
                            SpecialPlayerActivity.this.title = newDetail.getData().getTitle();
                        }
                        String titleFilePath = null;
                        if (newDetail.getData() != null) {
                            titleFilePath = newDetail.getData().getTitleFilePath();
                        }
                        // Plays the title file only if the player is not already playing. A video
                        // started from the Intent in initVideoPlayer therefore keeps playing.
                        if (!TextUtils.isEmpty(titleFilePath) && !video_player.isInPlayingState()) {
                            video_player.setUp(titleFilePath, true, "");
                            video_player.startPlayLogic();
                        }
                        // The try block covers every step. An exception, such as getData()
                        // returning null at getCreateById, is printed and skips all later updates,
                        // including the recommendation and comment loads.
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "进入观看");
                        String userId = newDetail.getData().getCreateById();
                        if (!TextUtils.isEmpty(userId) && !userId.equals(LoginKeyUtil.getBizUserId())) {
                            createUserName = newDetail.getData().getCreateUser();
                        } else {
                            createUserName = newDetail.getData().getCreateUser();
                        }
                        createDate = DateUtil.getTimestampString(newDetail.getData().getPublishTime());
                        if (newDetail.getData().getContentBehavior() != null) {
                            text_zan.setText("点击量:" + newDetail.getData().getContentBehavior().getSeeCount());
                        }
                        // Needs newDetail to be stored first, because refreshWebView reads the
                        // content and the device type from the field.
                        refreshWebView();
                        //点赞
                        if (1 == newDetail.getData().getIsAgreeByMe()) {
                            zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                        } else {
                            zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                        }
                        if (newDetail.getData().getIsCollection() == 0) {
                            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                        } else {
                            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                        }
                        refreshAgree(newDetail.getData().getContentBehavior() != null ? "" + newDetail.getData().getContentBehavior().getAgreeWithCount() : "0");
                        refreshUserInfo(newDetail);
                        // The two requests run side by side and may finish in either order. Each
                        // merge routine therefore handles whether the other list is already in
                        // homeNews.
                        findRecommend(newId);
                        loadComments(newId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String error) {
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("removeVideoTag", "false");
        httpProxy.httpGetNews(LoginKeyUtil.getBizUserId(), newId, params, response);
    }

    /**
     * Builds the HTML in one of two modes. With device type "1" and a title file path, the content
     * goes in a paragraph followed by one full-width image per path. Otherwise the content HTML is
     * wrapped with the shared CSS, and empty content gives an empty page.
     */
    private void refreshWebView() {
        if (webView != null) {
            StringBuilder builder = new StringBuilder();
            String titleFilePath = null;
            if (null != newDetail && null != newDetail.getData().getDeviceType() && newDetail.getData().getDeviceType().equals("1")) {
                titleFilePath = newDetail.getData().getTitleFilePath();
            }
            if (TextUtils.isEmpty(titleFilePath)) {
                String content = newDetail.getData().getContent();
                if (!StringUtils.isEmpty(content)) {
                    if (content.contains("font-size:")) {
                        // When the content has inline font sizes, every opening p tag that has
                        // attributes is replaced with CRLF; the lazy .*? stops at the first '>'.
                        // For example <p style="font-size:12px">hi</p> becomes \r\nhi</p>.
                        content = content.replaceAll("<p .*?>", "\r\n");
                    }
                    builder.append("<html><body><meta http-equiv=\\\"Content-Type\\\" content=\\\"text/html; charset=\\\">");
                    // The CSS caps images, video and audio at the view width and forces the body
                    // font size and colour with !important. It also widens the video controls
                    // panel by 32px.
                    builder.append("<style type='text/css'>img {max-width: 100%; }body{font-size:" + fontSize + " !important;color:" + color + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}</style>");
                    builder.append(content);
                    builder.append("</body></html>");
                }
            } else {
                String[] filePaths = titleFilePath.split(",");
                builder.append("<html><body>");
                builder.append("<style type='text/css'>img {max-width: 100%; }body{font-size:" + fontSize + " !important;color:" + color + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}</style>");
                builder.append("<p>");
                builder.append(newDetail.getData().getContent());
                builder.append("</p>");
                // "a.jpg,b.jpg" produces two paragraphs, each holding one auto-height image at
                // full width.
                for (String url : filePaths) {
                    builder.append("<p>");
                    builder.append("<img src='");
                    builder.append(url);
                    builder.append("' style='height:auto; margin:0px auto; width:100%' />");
                    builder.append("</p>");
                }
                builder.append("</body></html>");
            }

            String result = builder.toString();

            // Image URLs are taken from the final HTML, so the interface holds exactly the images
            // the injected click script can report. It is registered under the name that script
            // calls.
            imageUrls = StringUtils.returnImageUrlsFromHtml(result);
            webView.addJavascriptInterface(new MJavascriptInterface(this, imageUrls), "imagelistener");
            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        }


        // Runs even when webView is null, so the list is redrawn after every detail load.
        adapter.notifyDataSetChanged();
    }

    private void refreshUserInfo(NewDetail newDetail) {

        // Uses the creator's photo, falling back to the data source icon when the photo is empty.
        String id = newDetail.getData().getCreateUserPhoto();
        String createUserPhoto = TextUtils.isEmpty(id) ? newDetail.getData().getDataSourceIcon() : id;
        userIcon = createUserPhoto;
    }

    private void initLike() {
        BitmapProvider.Builder builder = new BitmapProvider.Builder(this);
        // Images drawn by the like burst. The ten digit images are listed 0 to 9, and there are
        // three level-word images.
        builder.setDrawableArray(new int[]{
                R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8,
                R.mipmap.emoji_10, R.mipmap.emoji_11, R.mipmap.emoji_18,
                R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});
        builder.setNumberDrawableArray(new int[]{
                R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1, R.mipmap.multi_digg_num_2, R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4, R.mipmap.multi_digg_num_5, R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7, R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9
        });
        builder.setLevelDrawableArray(new int[]{
                R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3
        });
        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }


    private void refreshAgree(String size) {
        // zan_count's text is also what the like handlers read back to work out the next count, so
        // only plain numbers should be written here.
        zan_count.setText("" + size);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground; onResume resumes it.
        video_player.onVideoPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape both bars are hidden and the player fills the layout (-1 means
        // MATCH_PARENT). In portrait they return and the player height is set to 9/16 of the
        // screen width, so 1080 gives 607 with integer division.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottom_bar.setVisibility(View.GONE);
            icon_tilte.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -1);
            video_player.setLayoutParams(params);
        } else {
            //如果是竖屏
            bottom_bar.setVisibility(View.VISIBLE);
            icon_tilte.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, CommonUtil.getScreenWidth(this) * 9 / 16);
            video_player.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        video_player.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, a click on the fullscreen button runs orientationUtils.resolveByClick
            // to rotate back. The screen stays open.
            video_player.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        video_player.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            // Without the transition, finish waits 500 ms and then uses fade animations.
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
