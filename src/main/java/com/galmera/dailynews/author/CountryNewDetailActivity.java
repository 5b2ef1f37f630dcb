/*
 * Shows one country-news article. It reads the article id, source tab and type from the launching
 * Intent, fetches the detail from the endpoint for that type, and renders the HTML body in a
 * WebView that sits in the RecyclerView's header. It then fills the list below with a like bar, an
 * optional picture row and the comments. homeNews is the adapter's backing list, while commnets
 * and recommends are kept apart so comments can be pulled out and re-appended last, whichever
 * group arrives first. The single bar object is shared by the bottom like button and the list's
 * like row, so both read and change the same count and flag. Comments are added locally at once
 * through a bottom dialog, then sent through CommonPresenter, and most user actions are reported
 * with ReportActionUtils.
 */
package com.galmera.dailynews.author;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.CountryNewsDetail;
import com.galmera.dailynews.author.entity.commentsEntity;
import com.galmera.dailynews.content.NewsDetailAdapter;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.MJavascriptInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情页面
 */

public class CountryNewDetailActivity extends BasicActivity {
    private static final String TAG = "NewDetailActivity";
    private NewsDetailAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreate. Every add or remove here needs a notify call
     * before the list shows it.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * Comments currently on screen. They are kept separately so they can be removed from homeNews
     * and appended again after other rows, which keeps them at the end.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
    /**
     * Recommended rows filled by findRecommend. The list is cleared before each refill.
     */
    private List<NewDetailMultiItemEntity> recommends = new ArrayList<>();
    private View progress_view;
    private ImageView image_portrait;
    private ImageView image_right;
    private TextView text_source;
    private TextView text_fans_volume;
    private WebView webView;
    /**
     * Null until loadDetail gets a status 200 response, so handlers that read it check for null
     * first.
     */
    private CountryNewsDetail newDetail;
    private TextView btn_follow;
    private ImageView image_collect;
    ImageView image_comment;
    private View bottom_bar;
    private ImageView image_zan;
    private ImageView image_share;
    private TextView zan_count;
    /**
     * Like-bar row with fileType 404, added to homeNews once the detail arrives. Both like
     * handlers change its isAgreeByMe flag and agreeCount.
     */
    private Rows bar;
    /**
     * Picture row with fileType 12. loadPics adds it only when the detail has title image paths.
     */
    private Rows pics;
    private TextView news_title;
    private RecyclerView recycler_view;
    private TextView text_comment_volume;
    private View bottom_bar_editable_ex;
    private BottomDialog bottomDialog;
    private EditText bottom_bar_edit_text;
    private TextView btn_release;
    private CommonPresenter commonPresenter;
    private String newId;//新闻id
    /**
     * Taken from the Intent's "FROM" extra and passed to every report call.
     */
    private String tabId;
    private SuperLikeLayout super_like_layout_comment;
    /**
     * Header view inflated in initView. It holds the WebView, the title and the second author
     * block.
     */
    private View item_news_webview;
    private ImageView image_portrait_2;
    private TextView text_source_2;
    private TextView text_fans_volume_2;
    private TextView btn_follow_2;
    private ConstraintLayout newsInfoLayout;
    /**
     * Chooses the detail endpoint in loadDetail, from the values "1", "2" or "3".
     */
    private String newType;

    /**
     * Becomes true the first time the list cannot scroll further down, so the read-to-bottom
     * report is sent only once per activity.
     */
    Boolean isRead = false;
    private String contentType = "新闻";//当前内容类型
    private BitmapProvider.Provider superLikeProvider;
    /**
     * Replaced in onCreate by the stored font size as an integer string, which loadDetail inserts
     * into the page CSS.
     */
    String fontSize = "20px";
    /**
     * Set when the Intent carries a "scroll" extra. loadComments then scrolls to the comments 500
     * ms after filling them.
     */
    private boolean isScrollToComment = false;

    MarqueeTextView textview_comment_desc;

    private CountryNewsDetail.NewSocial newSocial;
    /**
     * Image URLs pulled from the built HTML and handed to the JavaScript interface that opens
     * tapped images.
     */
    private String[] imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pixel format is set before setContentView so it applies to the inflated
        // layout.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Logger.d("xyp_huanfu", "CountrynewDetailActivity");
        setContentView(R.layout.activity_country_new_detail);
        StatusBarUtil.setColor(CountryNewDetailActivity.this, getResources().getColor(R.color.white));
        commonPresenter = new CommonPresenter(CountryNewDetailActivity.this);
        Intent intent = getIntent();
        newId = intent.getStringExtra("ID");
        tabId = intent.getStringExtra("FROM");
        newType = intent.getStringExtra("newType");

        // Only the presence of the "scroll" extra counts; its value is never read.
        if (intent.hasExtra("scroll")) {
            isScrollToComment = true;
        }
        // initView must come first because initViewEvent attaches listeners to the views it finds.
        // It also inflates item_news_webview, which is added as the header below.
        initView();
        initViewEvent();
        homeNews.clear();
        // bar and pics are created before loadDetail starts, because its callback adds bar and
        // loadPics fills pics.
        bar = new Rows();
        bar.setFileType(404);
        pics = new Rows();
        pics.setFileType(12);
        // The adapter wraps homeNews itself, so later changes to that list are what it displays.
        adapter = new NewsDetailAdapter(homeNews, false);
        WebViewSettingUtil.WebViewSetting(getApplicationContext(), webView);
        // The font size is cast to int before becoming a string, which drops any fraction: 18.5
        // becomes "18".
        fontSize = (int) PreferenceHelper.getFontSize(getApplicationContext()) + "";
        recycler_view.setNestedScrollingEnabled(false);
        // The header is added before setAdapter. Adapter positions of data rows are therefore
        // offset by one header.
        adapter.addHeaderView(item_news_webview);
        recycler_view.setAdapter(adapter);
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) returns false once the list has reached its bottom edge.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isRead) {
                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "读到底部");
                        isRead = true;
                    }
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        // Child clicks are dispatched by view id, and the three ids are checked independently.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.like_like) {
                    // While a like animation is still running, another tap only replays the
                    // animation. It sends no request and changes no count, so rapid taps do not
                    // toggle back and forth.
                    if (super_like_layout_comment.hasAnimation()) {
                        anaimateZan(view);
                    } else {


                        ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");

                        // Toggles the like. With flag 0 it sends a like, adds 1 to the count and
                        // sets the flag to 1; otherwise it reverses each step. For example, count
                        // 5 with flag 0 becomes count 6 with flag 1.
                        if (bar.getIsAgreeByMe() == 0) {
                            commonPresenter.countryclickZan(newId, null);
                            bar.setAgreeCount(bar.getAgreeCount() + 1);
                            bar.setIsAgreeByMe(1);

                            // The bottom-bar icon is updated too, since that button shares the
                            // same bar state.
                            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                            anaimateZan(view);
                        } else {
                            commonPresenter.countryclickUnZan(newId);
                            bar.setAgreeCount(bar.getAgreeCount() - 1);
                            bar.setIsAgreeByMe(0);
                            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                        }

                        // The added 1 matches the single header view, turning a data position into
                        // an adapter position.
                        adapter.notifyItemChanged(position + 1);
                    }
                }

                //不喜欢
                if (id == R.id.like_unlike) {
                    // Dislike sends the same unlike request used to undo a like, and reports the
                    // action.
                    commonPresenter.countryclickUnZan(newId);
                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "不喜欢");
                }

                //评论中的点赞
                if (id == R.id.like_click) {
                    // Only rows of type NewComents.Rows are handled here; taps on other rows are
                    // ignored.
                    Object obj = adapter.getItem(position);
                    if(obj instanceof  NewComents.Rows){
                        NewComents.Rows entity = (NewComents.Rows) obj;
                        // The comment's like flag is flipped between 1 and 0 locally before the
                        // request goes out.
                        entity.setLike(entity.getLike() == 1? 0 : 1);
                        commonPresenter.zanAndcai(newId, 1, entity.getId());
                        anaimateZan(view);
                        // The header count is added to turn the data position into the adapter
                        // position to redraw.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                    }


                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recommendation rows open another detail screen, with the item passed on as a
                // Rows.
                if (adapter.getItem(position) instanceof HomeMultiItemEntity) { //相关推荐
                    UiNavigateUtil.startDetailActivityFromDetail(CountryNewDetailActivity.this, (Rows) adapter.getItem(position), "");
                } else if (adapter.getItem(position) instanceof NewComents.Rows) {         //评论
                    NewComents.Rows entity = (NewComents.Rows) adapter.getItem(position);

                    // Tapping a comment row passes the comment and the adapter to showReplyDialog.
                    showReplyDialog(entity, adapter);
                }
            }
        });

        //加载新闻详情
        loadDetail(newId);
    }

    private void followOper() {
    }

    /**
     * The top-bar and header follow buttons are always styled together. true shows the followed
     * text in black on a white border, false shows white text on red.
     */
    private void setFollowView(boolean state) {
        if (state) {
            btn_follow.setText("已关注");
            btn_follow_2.setText("已关注");

            btn_follow.setTextColor(getResources().getColor(R.color.black));
            btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));

            btn_follow_2.setTextColor(getResources().getColor(R.color.black));
            btn_follow_2.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));

        } else {
            btn_follow.setText("关注");
            btn_follow_2.setText("关注");

            btn_follow.setTextColor(getResources().getColor(R.color.white));
            btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));

            btn_follow_2.setTextColor(getResources().getColor(R.color.white));
            btn_follow_2.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
        }
    }

    /**
     * 动画点赞
     *
     * @param view
     */
    private void anaimateZan(View view) {
        // The launch point adds only the direct parent's offset. For parent x 100, view x 20 and
        // width 40, x is 100 + 20 + 20 = 140, and y is the top of the view.
        View parent = (View) view.getParent();
        Logger.d(TAG, "X === " + (parent.getX() + view.getX()) + "==== Y = " + (parent.getY() + view.getY()));
        super_like_layout_comment.launch((int) (parent.getX() + view.getX() + view.getWidth() * 0.5f), (int) (parent.getY() + view.getY()));
    }

    private void loadPics() {
        // The picture row is added only for a non-null, non-empty path list. It lands after bar
        // because loadDetail adds bar first.
        if (newDetail.getData().getTitlefilepathJson() != null && newDetail.getData().getTitlefilepathJson().size() > 0) {
            pics.setTitlefilepathJson(newDetail.getData().getTitlefilepathJson());
            homeNews.add(pics);
        }
    }

    private void loadComments() {
        // size() is called on the server's comment list directly, so this path needs that list to
        // be non-null.
        int commentCount = newDetail.getData().getComments().size();
        //处理评论数量
        if (commentCount != 0) {
            text_comment_volume.setText(commentCount + "");
            text_comment_volume.setVisibility(View.VISIBLE);
            // Fewer than 10 comments and 10 or more get different hint texts. Zero gets a third
            // hint and leaves the count label as it was.
            if (commentCount < 10) {
                textview_comment_desc.setText("快来抢沙发");
            } else {
                textview_comment_desc.setText("一大波评论已到，你的评论在哪里？");
            }
        } else {
            textview_comment_desc.setText("你抢到了沙发，快来发表你的观点");
        }
        // Comments are appended, not replaced, so each call adds the server comments again.
        commnets.addAll(newDetail.getData().getComments());

        for (int i = 0; i < commnets.size(); i++) {
            // Each comment is cast to commentsEntity and tagged with fileType 403 so the adapter
            // draws it as a comment row.
            commentsEntity entity = (commentsEntity) commnets.get(i);
            entity.setFileType(403);
        }
        // containsAll is also true when recommends is empty. In that case the comments are
        // removed, then recommends and comments are appended, so comments end up last.
        if (homeNews.containsAll(recommends)) {
            homeNews.removeAll(commnets);
            homeNews.addAll(recommends);
            homeNews.addAll(commnets);
        } else {
            homeNews.addAll(commnets);
        }
        adapter.notifyDataSetChanged();
        if (isScrollToComment) {
            // The scroll is posted 500 ms after notifyDataSetChanged so the list has laid out its
            // new rows first.
            image_comment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srcolltoComment();
                }
            }, 500);
        }
    }

    /**
     * 事件初始化
     */
    private void initViewEvent() {
        btn_follow_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followOper();
            }
        });
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followOper();
            }
        });
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the dialog with the default hint text, which showBottomDialog leaves unchanged.
        findViewById(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog("添加评论");
            }
        });
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectNews(newId);
            }
        });
        // Same toggle as the list's like row, but the animation runs before the counts change. A
        // full data refresh then redraws the bar row.
        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (super_like_layout_comment.hasAnimation()) {
                    anaimateZan(v);
                } else {
                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "点赞");

                    if (bar.getIsAgreeByMe() == 0) {
                        commonPresenter.countryclickZan(newId, null);
                        anaimateZan(v);
                        bar.setAgreeCount(bar.getAgreeCount() + 1);
                        bar.setIsAgreeByMe(1);

                        image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    } else {
                        commonPresenter.countryclickUnZan(newId);
                        bar.setAgreeCount(bar.getAgreeCount() - 1);
                        bar.setIsAgreeByMe(0);
                        image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    }


                    adapter.notifyDataSetChanged();
                }
            }
        });

        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });
        // Jumps to the first comment. For example, 1 header, bar, 3 recommendations and 4 comments
        // give 9 items, and 9 − 4 = 5, the first comment. With no comments it goes to the last
        // item.
        text_comment_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commnets.size() > 0) {
                    recycler_view.scrollToPosition(adapter.getItemCount() - commnets.size());
                } else {
                    recycler_view.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
        image_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srcolltoComment();
            }
        });
        // Opens the publisher's home page only after the detail has loaded.
        image_portrait_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newDetail != null) {
                    String id = newDetail.getData().getPublishUserId();
                    UiNavigateUtil.startCountryHomeActivity(CountryNewDetailActivity.this, id);
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // initDialog runs first so the dialog's edit text and send button exist before anything
        // uses them.
        initDialog();
        image_right = ((ImageView) findViewById(R.id.image_right));
        super_like_layout_comment = (SuperLikeLayout) findViewById(R.id.super_like_layout_comment);
        // initLike needs super_like_layout_comment, which is found on the line just above.
        initLike();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        text_comment_volume = ((TextView) findViewById(R.id.text_comment_volume));
        image_comment = ((ImageView) findViewById(R.id.image_comment));
        image_comment.setImageResource(AppStyleManager.COMMENT);
        bottom_bar = findViewById(R.id.bottom_bar);
        progress_view = findViewById(R.id.progress_view);
        text_source = ((TextView) findViewById(R.id.text_source));
        text_fans_volume = ((TextView) findViewById(R.id.text_fans_volume));
        btn_follow = ((TextView) findViewById(R.id.btn_follow));
        image_collect = ((ImageView) findViewById(R.id.image_collect));
        image_zan = ((ImageView) findViewById(R.id.image_zan));
        image_share = ((ImageView) findViewById(R.id.image_share));
        image_share.setImageResource(AppStyleManager.SHARE);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated with no parent. Its child views are therefore looked up on
        // item_news_webview, not through the activity.
        item_news_webview = LayoutInflater.from(this).inflate(R.layout.item_news_webview, null);

        zan_count = item_news_webview.findViewById(R.id.zan_count);
        // image_portrait comes from the activity layout, while the _2 views come from the header.
        image_portrait = ((ImageView) findViewById(R.id.image_portrait));
        newsInfoLayout = item_news_webview.findViewById(R.id.newsInfoLayout);
        image_portrait_2 = item_news_webview.findViewById(R.id.image_portrait_2);
        text_source_2 = item_news_webview.findViewById(R.id.text_source_2);
        text_fans_volume_2 = item_news_webview.findViewById(R.id.text_fans_volume_2);
        btn_follow_2 = item_news_webview.findViewById(R.id.btn_follow_2);

        news_title = ((TextView) item_news_webview.findViewById(R.id.news_title));
        webView = item_news_webview.findViewById(R.id.webView);
        textview_comment_desc = findViewById(R.id.textview_comment_desc);
        // The header's author block starts hidden, and nothing here shows it again.
        newsInfoLayout.setVisibility(View.GONE);
    }

    /**
     * 滑动到评论区
     */
    private void srcolltoComment() {
        // Uses the same arithmetic as the comment-count click: the item count minus the comment
        // count gives the first comment's position.
        if (commnets.size() > 0) {
            recycler_view.scrollToPosition(adapter.getItemCount() - commnets.size());
        } else {
            recycler_view.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 初始化点赞效果
     */
    private void initLike() {
        // The builder gets three resource arrays: emoji images, digit images indexed 0 to 9, and
        // three level-word images.
        BitmapProvider.Builder builder = new BitmapProvider.Builder(CountryNewDetailActivity.this);
        int[] drawableArr = {
                R.mipmap.emoji_1,
                R.mipmap.emoji_2,
                R.mipmap.emoji_8,
                R.mipmap.emoji_10,
                R.mipmap.emoji_11,
                R.mipmap.emoji_18,
                R.mipmap.emoji_21,
                R.mipmap.emoji_24,
                R.mipmap.emoji_28
        };
        builder.setDrawableArray(drawableArr);
        int[] numArr = {
                R.mipmap.multi_digg_num_0,
                R.mipmap.multi_digg_num_1,
                R.mipmap.multi_digg_num_2,
                R.mipmap.multi_digg_num_3,
                R.mipmap.multi_digg_num_4,
                R.mipmap.multi_digg_num_5,
                R.mipmap.multi_digg_num_6,
                R.mipmap.multi_digg_num_7,
                R.mipmap.multi_digg_num_8,
                R.mipmap.multi_digg_num_9
        };
        builder.setNumberDrawableArray(numArr);
        int[] levelArr = {
                R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3
        };
        builder.setLevelDrawableArray(levelArr);
        // The provider must be set on the layout before any launch call draws from it.
        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }

    /**
     * 显示分享dlg
     */
    private void showSharedDlg() {
        // Does nothing until the detail has loaded. It passes the article id, the title twice and
        // a share URL built from the article id and the current user id.
        if (newDetail != null && newDetail.getData() != null) {
            initSharedDlg(
                    newDetail.getData().getId()
                    , "1"
                    , newDetail.getData().getTitle()
                    , newDetail.getData().getTitle(), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", newDetail.getData().getId(), LoginKeyUtil.getBizUserId())
                    , false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so share flows started from the share
        // dialog get their results back.
        UMShareAPI.get(CountryNewDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    private void collectNews(String newsId) {
        // A user who is not logged in gets a toast and is sent to the user center instead of
        // collecting.
        if (LoginKeyUtil.isLogin()) {
            commonPresenter.collectNews(newsId);
        } else {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(CountryNewDetailActivity.this);
        }
    }


    /**
     * 初始化评论dialog
     */
    private void initDialog() {
        // The null check means the dialog and its views are built only once.
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(CountryNewDetailActivity.this)
                    .inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(CountryNewDetailActivity.this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkComment();
                }
            });
            // The keyboard is closed on every dismissal, including ones the user triggers.
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }

    /**
     * 检测评论
     */
    private void checkComment() {

        // Commenting requires a login and a user name that is neither empty nor the literal
        // "null". Either failure sends the user to the matching screen.
        if (LoginKeyUtil.isLogin()) {
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                ToastUtil.show("亲，请先设置您的用户名哟~");
                UiNavigateUtil.startProfileActivity(CountryNewDetailActivity.this);
                return;
            }
        } else {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(CountryNewDetailActivity.this);
            return;
        }

        if (bottom_bar_edit_text != null) {
            String comment = bottom_bar_edit_text.getText().toString();
            // isEmpty checks length only, so text made of spaces is accepted.
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.show("评论点什么呢？");
            } else {
                commentsEntity entity = new commentsEntity();
                entity.setUserName(LoginKeyUtil.getBizUserName());
                entity.setHeadImgUrl(LoginKeyUtil.getUserPhoto());
                entity.setUserId(LoginKeyUtil.getBizUserId());
                entity.setContent(comment);
                entity.setFileType(403);
                // New comments go to the front. All comments are removed from homeNews, the new
                // one is put at index 0 of commnets, and the list is re-appended, so it shows as
                // the first comment and comments stay last.
                homeNews.removeAll(commnets);
                commnets.add(0, entity);
                homeNews.addAll(commnets);
                adapter.notifyDataSetChanged();

                // The count label is taken from the local list, so it includes the new comment
                // before the server replies.
                text_comment_volume.setText(commnets.size() + "");
                text_comment_volume.setVisibility(View.VISIBLE);
                // The dialog is dismissed only in the success callback. The comment already added
                // locally stays whatever the request's outcome.
                commonPresenter.sendCountryComment(newId, comment, new HttpResponeInterface() {
                    @Override
                    public void success() {
                        dismissBottomDialog();
                    }
                });

                ReportActionUtils.reportNewDetail(tabId, contentType, newId, "评论", comment);

            }
        }
    }

    //加载推荐新闻
    private void findRecommend(String newId) {
        // The only request parameter is the article id, sent under the key "id".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", newId);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    Gson gson = new Gson();
                    // Gson turns the response's "data" array into Rows objects.
                    ArrayList<Rows> lists = gson.fromJson(jsonObject.optJSONArray("data").toString(), new TypeToken<List<Rows>>() {
                    }.getType());

                    recommends.clear();
                    recommends.addAll(lists);
                    // containsAll is true when commnets is empty. Either way, comments already in
                    // homeNews are removed and re-appended after the recommendations.
                    if (homeNews.containsAll(commnets)) {
                        homeNews.removeAll(commnets);
                        homeNews.addAll(recommends);
                        homeNews.addAll(commnets);
                    } else {
                        homeNews.addAll(recommends);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String msg) {
            }
        };
        httpProxy.findRecommend(map, callback);
    }


    /**
     * 显示评论dialog
     */
    public void showBottomDialog(String hint) {
        bottomDialog.show();
        // The default hint is left as it is; any other hint gets a trailing space.
        if (!"添加评论".equals(hint)) {
            bottom_bar_edit_text.setHint(hint + " ");
        }
        // The keyboard is shown 50 ms later, once the dialog is on screen.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    /**
     * 关闭评论dialog
     */
    public void dismissBottomDialog() {
        // The keyboard is closed before the dialog is dismissed.
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    /**
     * 加载详情
     */
    private void loadDetail(String type, String newId) {

        if (!type.equals("2")) {
            loadDetail(newId);
        }

    }


    //加载详情
    private void loadDetail(String newId) {
        ResponsJsonObjectData callback = new ResponsJsonObjectData<CountryNewsDetail>() {

            @Override
            public void success(CountryNewsDetail object) {
                // Only status 200 fills the page. Any other status just hides the progress view
                // and runs the toolbar animation.
                if (object.getStatus() == 200) {
                    newDetail = object;
                    //动态刷新WEBVIEW
                    if (webView != null) {

                        StringBuilder stringBuilder = new StringBuilder();
                        String content = object.getData().getContent();
                        if (!StringUtils.isEmpty(content)) {
                            // When the content has inline font sizes, every "<p " opening tag with
                            // attributes becomes a line break, so the body font-size rule applies.
                            // A bare "<p>" is left alone.
                            if (content.contains("font-size:")) {
                                content = content.replaceAll("<p .*?>", "\r\n");
                            }
                            stringBuilder.append("<html><body>");
                            stringBuilder.append("<meta http-equiv=\\\"Content-Type\\\" content=\\\"text/html; charset=\\\">");

                            // The CSS caps images, video and audio at the page width and forces
                            // the body font size from fontSize.
                            stringBuilder.append("<style type='text/css'>img {max-width: 100%; }" + "body{font-size:" + fontSize + " !important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}</style>");
                            stringBuilder.append(content);
                            stringBuilder.append("</body></html>");
                        }
                        // Empty content leaves the builder empty, so the WebView is given an empty
                        // page.
                        content = stringBuilder.toString();
                        newSocial = new CountryNewsDetail.NewSocial();
                        if (object.getData() != null) {
                            zan_count.setText("" + object.getData().getLikeNo());
                        }

                        // The client is set before loading so onPageFinished fires for this page.
                        // The injected script gives every img a click handler that calls
                        // imagelistener.openImage with the image's src.
                        webView.setWebViewClient(new WebViewClient() {

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                addImageClickListener(view);
                            }

                            private void addImageClickListener(WebView view) {
                                view.loadUrl("javascript:(function(){"
                                        + "var objs = document.getElementsByTagName(\"img\"); "
                                        + "for(var i=0;i<objs.length;i++)  " + "{"
                                        + "    objs[i].onclick=function()  " + "    {  "
                                        + "        window.imagelistener.openImage(this.src);  "//通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                                        + "    }  " + "}" + "})()");
                            }
                        });

                        imageUrls = StringUtils.returnImageUrlsFromHtml(content);
                        // The interface name "imagelistener" must match the window.imagelistener
                        // used in the injected script.
                        webView.addJavascriptInterface(new MJavascriptInterface(CountryNewDetailActivity.this, imageUrls), "imagelistener");

                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        progress_view.setVisibility(View.GONE);
                    }

                    if (news_title != null) {
                        news_title.setText(object.getData().getTitle());
                    }
                    ReportActionUtils.reportNewDetail(tabId, contentType, newId, "进入观看");
                    // refreshTitleInfo runs before bar is added. The list then gets bar, then
                    // pictures, then comments, in that order.
                    refreshTitleInfo(newDetail);


                    homeNews.add(bar);
                    adapter.notifyDataSetChanged();
                    loadPics();
                    loadComments();
                    aniamteToolbar();
                } else {
                    progress_view.setVisibility(View.GONE);
                    aniamteToolbar();
                }
            }

            @Override
            public void failure(String msg) {

                progress_view.setVisibility(View.GONE);
                aniamteToolbar();
            }
        };
        // Values "2", "1" and "3" pick separate endpoints. Any other value sends no request, so
        // the progress view stays visible.
        if (newType.equals("2")) {
            httpProxy.getCountryXishiDetail(newId, callback);
        } else if (newType.equals("1")) {
            httpProxy.getCountryGoodDetail(newId, callback);
        } else if (newType.equals("3")) {
            httpProxy.getCountryCunZhiDetail(newId, callback);
        }
    }

    /**
     * 刷新标题info
     */
    private void refreshTitleInfo(CountryNewsDetail obj) {
        // Skipped once the activity is finishing, so views are not updated on a screen that is
        // closing.
        if (!isFinishing()) {
            String userId = obj.getData().getPublishUserId();
            String userName = obj.getData().getUserName();
            String userPhoto = obj.getData().getHeadImgUrl();
            // state is true only when both the publisher id and the name are non-empty.
            boolean state = (!TextUtils.isEmpty(userId)) & (!TextUtils.isEmpty(userName));
            if (state) {
                image_portrait.setVisibility(View.VISIBLE);
                image_portrait_2.setVisibility(View.VISIBLE);
                // When the current user is the publisher, both follow buttons are made INVISIBLE,
                // which keeps their layout space.
                if (userId.equals(LoginKeyUtil.getBizUserId())) {
                    //如果当前用户是该新闻的发布者
                    btn_follow.setVisibility(View.INVISIBLE);
                    btn_follow_2.setVisibility(View.INVISIBLE);
                } else {
                    btn_follow.setVisibility(View.VISIBLE);
                    btn_follow_2.setVisibility(View.VISIBLE);
                }

                // userName was already read into a local, so the text views still show the value
                // read before this replacement.
                if ("null".equals(obj.getData().getUserName())) {
                    obj.getData().setUserName("");
                }
                GlideUtil.with(UriUtil.checkUri(userPhoto), image_portrait);
                text_source.setText(userName);
                GlideUtil.with(UriUtil.checkUri(userPhoto), image_portrait_2);
                text_source_2.setText(userName);
            } else {
                // Without an id or name, the follow buttons are hidden, but the portraits and name
                // are still loaded.
                btn_follow.setVisibility(View.INVISIBLE);
                image_portrait.setVisibility(View.VISIBLE);
                btn_follow_2.setVisibility(View.INVISIBLE);
                image_portrait_2.setVisibility(View.VISIBLE);
                GlideUtil.with(UriUtil.checkUri(userPhoto), image_portrait);
                text_source.setText(userName);
                GlideUtil.with(UriUtil.checkUri(userPhoto), image_portrait_2);
                text_source_2.setText(userName);
            }
            // Both date labels show the article's create date formatted by DateUtil.
            text_fans_volume_2.setText(DateUtil.getTimestampString(obj.getData().getCreateDate()));
            text_fans_volume.setText(DateUtil.getTimestampString(obj.getData().getCreateDate()));


            // bar takes its initial flag and count from the server's hasLiked and likeNo, and the
            // bottom icon is set to match.
            bar.setIsAgreeByMe(obj.getData().getHasLiked());
            bar.setAgreeCount(obj.getData().getLikeNo());
            if (bar.getIsAgreeByMe() == 1) {
                image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
            } else {
                image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
            }
            adapter.notifyItemChanged(2);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, if one was found.
        if (webView != null) {
            webView.destroy();
        }
    }
}
