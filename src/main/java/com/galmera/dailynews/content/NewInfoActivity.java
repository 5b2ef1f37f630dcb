/*
 * Loads one article through NewDetailPresenter and shows it in a RecyclerView. The header view
 * holds the article, and the rows in homeNews below it are the like bar, the related articles and
 * the comments. onCreate reads the extras, builds the views and asks only for the detail.
 * loadDetailSuccess fills the header and resets homeNews to the bar alone, and only then requests
 * the related articles and the first comment page, so both of those callbacks find the bar already
 * in place. The bottom buttons and the list share bar and newDetail, so liking and sharing do
 * nothing until the detail has loaded.
 */
package com.galmera.dailynews.content;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.INewDetailView;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.NewDetailPresenter;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a news article (extras "ID", "FROM", "AREAID"). The header holds the title, the
 * author or source, the publish time and the body in a WebView; under it come the like bar, up to
 * three related articles and the comments. The bottom bar opens the comments, collects, likes and
 * shares.
 */
public class NewInfoActivity extends BasicActivity implements INewDetailView {

    /**
     * Taken from "ID", or from "taskId" when that is empty; every presenter call, the comment
     * page, collecting and liking use this id.
     */
    protected String newId;
    protected String tabId;
    /**
     * Passed with detailUrl to every presenter request for this article.
     */
    protected String areaId;
    /**
     * The detail address of an outside system ("detailUrl"); empty for the app's own backend.
     */
    private String detailUrl;
    /**
     * Opened to read the comments ("CHAT" or "scroll"): the list scrolls to them once they arrive.
     */
    private boolean scrollToComment;
    /**
     * Requests the detail, the related articles and the comments; it answers through the
     * INewDetailView callbacks below.
     */
    private NewDetailPresenter presenter;
    /**
     * Used for following the author and handed to onCommentChildClick for comment row actions.
     */
    private CommonPresenter commonPresenter;
    /**
     * Null until loadDetailSuccess; agree and share return early while it is null.
     */
    private NewDetail newDetail;

    private RecyclerView recycler_view;
    private View progress_view;
    private TextView text_comment_volume;
    private ImageView image_collect;
    private ImageView image_zan;
    private TextView news_title;
    private ImageView image_portrait_2;
    private TextView text_source_2;
    private TextView text_fans_volume_2;
    private TextView btn_follow_2;
    private WebView webView;

    /**
     * Built by createAdapter so subclasses can swap the row adapter; its data list is homeNews
     * itself.
     */
    private BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder> adapter;
    /**
     * The adapter's own data list: changing it and then calling notifyDataSetChanged updates the
     * screen. Its order is always bar, then related articles, then comments.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * These keep the rows each callback added, so a later answer can take exactly those rows out
     * with removeAll before putting the new ones back.
     */
    private List<NewDetailMultiItemEntity> recommends = new ArrayList<>();
    private List<NewDetailMultiItemEntity> comments = new ArrayList<>();
    /**
     * The like bar under the header; its like count and liked flag are the page's copy.
     */
    private Rows bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_info);
        newId = getIntent().getStringExtra("ID");
        // A scanned "openNews" code passes the news id only as "taskId".
        if (StringUtils.isEmpty(newId)) {
            newId = getIntent().getStringExtra("taskId");
        }
        tabId = getIntent().getStringExtra("FROM");
        areaId = getIntent().getStringExtra("AREAID");
        detailUrl = getIntent().getStringExtra("detailUrl");
        // True when "CHAT" is non-empty or "scroll" is true; loadCommentsSuccess reads it once and
        // then clears it.
        scrollToComment = !StringUtils.isEmpty(getIntent().getStringExtra("CHAT"))
                || getIntent().getBooleanExtra("scroll", false);
        presenter = new NewDetailPresenter(this);
        commonPresenter = new CommonPresenter(this);
        initView();
        // Only the detail is requested here; the related articles and comments wait for
        // loadDetailSuccess, which needs the bar row in the list first.
        presenter.loadDetail(detailUrl, "", areaId, newId, false);
    }

    private void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        progress_view = findViewById(R.id.progress_view);
        text_comment_volume = findViewById(R.id.text_comment_volume);
        image_collect = findViewById(R.id.image_collect);
        image_zan = findViewById(R.id.image_zan);
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        findViewById(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.starCommentActivity(NewInfoActivity.this, newId);
            }
        });
        image_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting needs a login; a guest gets a toast and the user centre, and the
                // button's state stays unchanged.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    UiNavigateUtil.startUserCenterActivity(NewInfoActivity.this);
                    return;
                }
                // The button's selected state is the page's only record of whether the article is
                // collected; loadDetailSuccess set it from isCollection.
                new BottomeUtil(NewInfoActivity.this).clickCollect(image_collect.isSelected(), newId, image_collect);
            }
        });
        image_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });

        // The header is added to the adapter as a header view, so it sits above every row of
        // homeNews and counts in the adapter's positions.
        View header = LayoutInflater.from(this).inflate(R.layout.item_news_webview, null);
        news_title = header.findViewById(R.id.news_title);
        image_portrait_2 = header.findViewById(R.id.image_portrait_2);
        text_source_2 = header.findViewById(R.id.text_source_2);
        text_fans_volume_2 = header.findViewById(R.id.text_fans_volume_2);
        btn_follow_2 = header.findViewById(R.id.btn_follow_2);
        webView = header.findViewById(R.id.webView);
        // The article HTML is shown with JavaScript and DOM storage on, at the font size the user
        // chose in preferences.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultFontSize((int) PreferenceHelper.getFontSize(getApplicationContext()));

        // One Rows object lasts for the page's lifetime; the click handler tells it apart by
        // identity (item != bar), and agree updates it in place.
        bar = new Rows();
        bar.setFileType(401);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter(homeNews);
        adapter.addHeaderView(header);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a like view inside the bar likes the article the same way as the bottom
                // button does.
                if (view.getId() == R.id.like_like || view.getId() == R.id.ll_zan) {
                    agree();
                }
                // Every child click, like taps included, is then also passed to
                // onCommentChildClick.
                onCommentChildClick(commonPresenter, newId, adapter, view, position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Related articles open their own detail; the like bar is a row too, but not one.
                // Comment rows open the reply dialog.
                Object item = adapter.getItem(position);
                // The cast to Rows assumes that every HomeMultiItemEntity row other than the bar
                // is a related article.
                if (item != bar && item instanceof HomeMultiItemEntity) {
                    UiNavigateUtil.startDetailActivityFromDetail(NewInfoActivity.this, (Rows) adapter.getItem(position), "");
                } else if (item instanceof NewComents.Rows) {
                    showReplyDialog((NewComents.Rows) item, adapter);
                }
            }
        });
    }

    /**
     * The list under the header: the detail adapter with this activity, which its comment rows
     * read.
     */
    protected BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder> createAdapter(List<NewDetailMultiItemEntity> data) {
        NewsDetailAdapter detailAdapter = new NewsDetailAdapter(data, false);
        detailAdapter.setActivity(this);
        return detailAdapter;
    }

    /**
     * Likes the article, or takes the like back, and updates the bar and the bottom button.
     */
    private void agree() {
        // Without a loaded detail the bar has no id or state yet, so the tap is ignored.
        if (newDetail == null) {
            return;
        }
        // The current state comes from bar, not from the button. On success, a bar at liked 0 with
        // 5 likes becomes 1 and 6, and at liked 1 with 6 likes it becomes 0 and 5. On failure the
        // bar is left as it was.
        final boolean agreed = bar.getIsAgreeByMe() == 1;
        new BottomeUtil(this).clickAgree(agreed, newId, "1", image_zan, new BottomeUtil.BaseListener() {
            @Override
            public void success() {
                bar.setIsAgreeByMe(agreed ? 0 : 1);
                bar.setAgreeCount(bar.getAgreeCount() + (agreed ? -1 : 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void share() {
        if (newDetail == null || newDetail.getData() == null) {
            return;
        }
        NewDetail.Data data = newDetail.getData();
        // The share summary is the plain text of the HTML body cut to its first 50 characters; an
        // empty body gives "".
        String summary = StringUtils.isEmpty(data.getContent()) ? "" : StringUtils.Html2Text(data.getContent());
        if (summary.length() > 50) {
            summary = summary.substring(0, 50);
        }
        // The dialog is set up first with the id, title, summary and a page address built from the
        // article id and the current user's id, and only then shown.
        initSharedDlg(data.getId(), "1", data.getTitle(), summary,
                String.format("https://h5.example/html/hotnews/code/details.html?id=%s&userId=%s",
                        data.getId(), LoginKeyUtil.getBizUserId()), false);
        showShareLocal();
    }

    @Override
    public void loadDetailSuccess(boolean isNetUrl, NewDetail detail) {
        // The spinner is hidden before any field is read, so it also goes away if the detail turns
        // out to be incomplete.
        progress_view.setVisibility(View.GONE);
        newDetail = detail;
        final NewDetail.Data data = detail.getData();
        news_title.setText(data.getTitle());
        // The publish time goes in the line under the author name.
        text_fans_volume_2.setText(DateUtil.getTimestampString(data.getPublishTime()));
        final String createById = data.getCreateById();
        // The author and the follow button show only for an author who is not the current user;
        // otherwise the source is shown.
        if (!TextUtils.isEmpty(createById) && !createById.equals(LoginKeyUtil.getBizUserId())) {
            text_source_2.setText(data.getCreateUser());
            image_portrait_2.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(data.getCreateUserPhoto()), image_portrait_2);
            btn_follow_2.setVisibility(View.VISIBLE);
            btn_follow_2.setText(data.getFollowedByMe() == 1 ? "已关注" : "关注");
            btn_follow_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label changes only after followMe reports success; each tap calls
                    // followMe, whatever the label shows.
                    commonPresenter.followMe(createById, data.getCreateUser(), new HttpResponeInterface() {
                        @Override
                        public void success() {
                            btn_follow_2.setText("已关注");
                        }
                    });
                }
            });
        } else {
            text_source_2.setText(data.getDataSource());
            image_portrait_2.setVisibility(View.GONE);
            btn_follow_2.setVisibility(View.GONE);
        }
        // The wrapper caps images and videos at the page width, forces the theme's text colour and
        // wraps long words so the body never scrolls sideways.
        String color = getResources().getString(R.string.webview_color);
        String html = "<html><body><style type='text/css'>img {max-width: 100%; }body{color:" + color
                + "!important;word-wrap:break-word;font-family:Arial}video{max-width: 100%;}</style>"
                + data.getContent() + "</body></html>";
        // With a null base URL, links and images in the content load only from absolute addresses.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // The bottom buttons start from the detail's collected and liked flags; agree and the
        // collect button change them afterwards.
        image_collect.setSelected(data.getIsCollection() == 1);
        image_zan.setSelected(data.getIsAgreeByMe() == 1);
        bar.setId(data.getId());
        bar.setIsAgreeByMe(data.getIsAgreeByMe());
        // When the detail has no behaviour counts, the bar starts at 0 likes.
        bar.setAgreeCount(data.getContentBehavior() != null ? data.getContentBehavior().getAgreeWithCount() : 0);
        // Resetting to the bar alone drops rows from any earlier load; the related articles and
        // comments come back through their callbacks.
        homeNews.clear();
        homeNews.add(bar);
        adapter.notifyDataSetChanged();
        // The comments start at page 1, which makes loadCommentsSuccess replace any earlier
        // comment rows.
        presenter.findRecommend(detailUrl, "", areaId, newId);
        presenter.loadComments(detailUrl, "", areaId, newId, 1);
    }

    @Override
    public void loadDetailFail(String message) {
        progress_view.setVisibility(View.GONE);
        ToastUtil.show(StringUtils.isEmpty(message) ? "网络不给力!" : message);
    }

    @Override
    public void loadCreaterSuccess(int RequestId) {
    }

    @Override
    public void loadCommentsSuccess(int RequestId, NewComents data) {
        // A reply with a status other than 200 leaves the list and the count as they were.
        if (data.getStatus() != 200) {
            return;
        }
        // A count of 0 leaves the comment badge as it was, so it shows only once there is a
        // comment.
        int records = data.getData().getRecords();
        if (records != 0) {
            text_comment_volume.setText("" + records);
            text_comment_volume.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the kept comments and later pages append to them. Either way, the whole
        // comment block is taken out and put back at the end, after the related articles.
        homeNews.removeAll(comments);
        if (data.getData().getPage() == 1) {
            comments.clear();
        }
        comments.addAll(data.getData().getRows());
        homeNews.addAll(comments);
        adapter.notifyDataSetChanged();
        // The flag is cleared first, so only the first comment page scrolls.
        if (scrollToComment) {
            scrollToComment = false;
            // getItemCount includes the header. With the header, the bar, 3 related articles and 4
            // comments it is 9, and 9 - 4 = 5 is the first comment. With no comments, max(0, 1)
            // makes it the last row.
            recycler_view.scrollToPosition(adapter.getItemCount() - Math.max(comments.size(), 1));
        }
    }

    @Override
    public void loadCommentsFail() {
    }

    @Override
    public void loadShareConfig(InfoShareConfigBean data) {
    }

    @Override
    public void findRecommendSuccess(ArrayList<Rows> data) {
        // The old related rows are removed before the list is refilled, so a second answer
        // replaces them rather than adding to them.
        homeNews.removeAll(recommends);
        recommends.clear();
        // Only the first three are kept: with 5 rows, indexes 0 to 2.
        recommends.addAll(data.size() > 3 ? data.subList(0, 3) : data);
        // Related articles go between the like bar and the comments.
        homeNews.removeAll(comments);
        homeNews.addAll(recommends);
        homeNews.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendSmallsSuccess(SmallServiceEntity data) {
    }

    @Override
    public void getAdInfoSuccess(AdBaseBean data) {
    }

    @Override
    public void findIntegralUrl(String url) {
    }

    @Override
    public void findBadgeList(List<BadgeListBean> data) {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown so it releases the article
        // page.
        webView.destroy();
        super.onDestroy();
    }
}
