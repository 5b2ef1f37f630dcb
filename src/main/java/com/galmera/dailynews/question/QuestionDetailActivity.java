/*
 * Shows one question with its asker, title, description, images and answer and collection counts
 * in a list header, and below it a paged list of answers. onCreate reads newId, builds the header
 * and the list, wires the listeners, then asks QuestionDetailPresenter for the question and for
 * answer page 1. The presenter reports back through the IQuestionDetailView callbacks:
 * loadDetailSuccess stores newDetail and fills the header, and loadQuestionAnswerSuccess fills
 * homeNews, the list the adapter shows. Most click handlers read newDetail and change it or
 * homeNews in place, and answers opened for a result are merged back in onActivityResult. User
 * actions are logged through saveUserLogs on a background thread.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.IQuestionDetailView;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.QuestionDetailPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.adapter.QuestionAnswerListAdapter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.RecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the pull-to-refresh listener for the answer list and as the view that
 * QuestionDetailPresenter calls back with the question and answer pages.
 */
public class QuestionDetailActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, IQuestionDetailView {

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.title_contain1)
    ConstraintLayout title_contain1;
    @BindView(R.id.title_contain2)
    ConstraintLayout title_contain2;
    @BindView(R.id.text_shoucang)
    TextView text_shoucang;
    @BindView(R.id.text_ask)
    TextView text_ask;
    @BindView(R.id.text_write)
    TextView text_write;

    @BindView(R.id.progress_view)
    View progress_view;
    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recycler_view;

    /**
     * These header views live in the inflated question_head layout, not in the activity layout, so
     * ButterKnife cannot bind them; initView looks each one up by hand after inflating the header.
     */
    TextView txt_que_title;
    LinearLayout layout_img;
    ImageView image_view1;
    ImageView image_view2;
    ImageView image_view3;
    TextView txt_zhankai;
    TextView txt_remark_short;

    TextView txt_remark;
    TextView txt_num;

    CircleImageView image_source;

    TextView txt_author;
    TextView txt_follow;
    TextView txt_yaoqing;
    LinearLayout ll_yaoqing;
    ImageView img_v;
    TextView text_tag;
    /**
     * Question id, taken from saved state if there is one and from the launching intent otherwise;
     * it is used for every presenter load, for collect and uncollect, and for the share and log
     * calls.
     */
    private String newId;
    private static final int PHONE_LOGIN_CODE = 1000;
    /**
     * Used as the request code when opening AnswerDetailsActivity and matched in onActivityResult;
     * inside this class the name refers to this field, not to Activity.RESULT_OK.
     */
    public static int RESULT_OK = 1100;
    /**
     * Request code for AnswerVideoActivity, which onActivityResult handles separately from
     * RESULT_OK.
     */
    public static int RESULT_VIDEO_OK = 1200;

    /**
     * Header view holding the question; it is added to the adapter, so it scrolls with the answers
     * and takes adapter position 0.
     */
    private View item_news_Header;

    private QuestionAnswerListAdapter adapter;
    /**
     * Backing list handed to the adapter, which works on this same instance, so the loads and
     * merges change it in place and then notify the adapter; every item here is a NewDetail.Data,
     * which is why the handlers cast.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * Last answer page loaded, starting at 1 because onCreate always asks for page 1 first.
     */
    private int pageCount = 1;
    /**
     * Page count from the last successful answer load; it stays 0 until then, so an early pull-up
     * sees 1 >= 0 and shows the "all loaded" toast.
     */
    private int pageTotal;
    private QuestionDetailPresenter presenter;
    /**
     * Question title cached by refreshHead for the visit log in onDestroy; it is still null if the
     * detail never loaded.
     */
    private String title;

    /**
     * Starts this screen for the given question id; onCreate reads it back under the same "newId"
     * key.
     */
    public static void getInstance(Context context, String newId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("newId", newId);
        context.startActivity(intent);
    }

    /**
     * Order matters: ButterKnife.bind must run before initView, which uses image_right and
     * recycler_view, and initView must run before initViewEvent, which attaches listeners to the
     * adapter and the header views it creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);

        ButterKnife.bind(this);
        Intent intent = getIntent();

        // After a recreate, the id saved by onSaveInstanceState is used in place of the intent
        // extra.
        if (savedInstanceState != null) {
            newId = savedInstanceState.getString("newId");
        } else {
            newId = intent.getStringExtra("newId");
        }
        presenter = new QuestionDetailPresenter(this, this);
        commonPresenter=new CommonPresenter(this);
        initView();
        initViewEvent();
        // The detail and the first answer page are requested together, and their callbacks can
        // arrive in either order; list handlers read the question through newDetail, so they
        // depend on the detail having loaded.
        presenter.loadDetail(newId);
        presenter.loadQuestionAnswer(1, newId);
        presenter.tipsPopShow(this, newId, recycler_view);

    }

    private CommonPresenter commonPresenter;

    /**
     * Inflates the header with no parent and collects its views, then builds the answer list: a
     * linear layout, 10-unit dividers, the adapter with the header, and pull-to-refresh only from
     * the end.
     */
    private void initView() {
        item_news_Header = LayoutInflater.from(this).inflate(R.layout.question_head, null);
        image_source = (CircleImageView) item_news_Header.findViewById(R.id.image_source);
        img_v = (ImageView) item_news_Header.findViewById(R.id.img_v);
        txt_author = (TextView) item_news_Header.findViewById(R.id.txt_author);
        txt_follow = (TextView) item_news_Header.findViewById(R.id.follow);
        text_tag = (TextView) item_news_Header.findViewById(R.id.text_tag);

        txt_que_title = (TextView) item_news_Header.findViewById(R.id.txt_que_title);

        txt_remark_short = (TextView) item_news_Header.findViewById(R.id.txt_remark_short);
        txt_zhankai = (TextView) item_news_Header.findViewById(R.id.txt_zhankai);
        txt_remark = (TextView) item_news_Header.findViewById(R.id.txt_remark);
        layout_img = (LinearLayout) item_news_Header.findViewById(R.id.layout_img);

        image_view1 = (ImageView) item_news_Header.findViewById(R.id.image_view1);
        image_view2 = (ImageView) item_news_Header.findViewById(R.id.image_view2);
        image_view3 = (ImageView) item_news_Header.findViewById(R.id.image_view3);

        txt_num = (TextView) item_news_Header.findViewById(R.id.txt_num);
        txt_yaoqing = (TextView) item_news_Header.findViewById(R.id.txt_yaoqing);
        ll_yaoqing = (LinearLayout) item_news_Header.findViewById(R.id.ll_yaoqing);
        // The share button stays hidden here and again in refreshHead, so its click listener in
        // initViewEvent is only reached if the view is shown some other way.
        image_right.setVisibility(View.INVISIBLE);

        adapter = new QuestionAnswerListAdapter(homeNews);
        // Because the header sits at adapter position 0, adapter.getItem(position) indexes
        // homeNews directly, while notifyItemChanged needs position + 1 to reach the same row.
        adapter.addHeaderView(item_news_Header);
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler_view.getRefreshableView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, this.getResources().getColor(R.color.color_r_line)));
        recycler_view.getRefreshableView().setAdapter(adapter);
        // PULL_FROM_END means only the pull-up gesture fires, which drives paging in
        // onPullUpToRefresh; the pull-down callback is left empty.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recycler_view.setOnRefreshListener(this);
    }

    /**
     * Comma-split image paths from the question's titleFilePath, set in refreshHead; it stays null
     * until a detail with images loads, and openImage indexes it.
     */
    private String[] imageUrls;

    /**
     * Attaches every click and scroll listener; the question header handlers read newDetail, which
     * the presenter fills after this runs.
     */
    private void initViewEvent() {
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sharing is refused when isShare is 1, allowed when isPublish is 1, and refused with a
        // different toast otherwise; nothing happens before the detail has loaded.
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newDetail != null && newDetail.getData() != null) {
                    if (newDetail.getData().getIsShare() == 1) {
                        ToastUtil.show("抱歉，该文章不支持分享");
                    } else {
                        if (newDetail.getData().getIsPublish() == 1) {
                            showSharedDlg();
                        } else {
                            ToastUtil.show("本文章不支持转发");
                        }
                    }
                }
            }
        });


        // Opens the question creator's author page and logs a click on the creator's id; the
        // author name does the same below.
        image_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startAuthorActivity(QuestionDetailActivity.this, newDetail.getData().getCreateById(), newDetail.getData().getCreateUser());
                saveUserLogs(newDetail.getData().getCreateById(), "click");
            }
        });

        txt_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startAuthorActivity(QuestionDetailActivity.this, newDetail.getData().getCreateById(), newDetail.getData().getCreateUser());
                saveUserLogs(newDetail.getData().getCreateById(), "click");
            }
        });


        // Toggles the header between collapsed and expanded. The selected state of txt_que_title
        // is the flag: selected means collapsed, with the title at 2 lines and an end ellipsis and
        // the label 展开; not selected means up to 100 lines and the label 收起. The image row is
        // toggled only when the question has images.
        txt_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!StringUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                    if (layout_img.getVisibility() == View.VISIBLE) {
                        layout_img.setVisibility(View.GONE);
                    } else {
                        layout_img.setVisibility(View.VISIBLE);
                    }
                }
                if (txt_remark_short.getVisibility() == View.VISIBLE) {
                    txt_remark_short.setVisibility(View.GONE);
                } else {
                    txt_remark_short.setVisibility(View.GONE);
                }

                // The full description is shown and hidden in step with the title expansion.
                if (txt_remark.getVisibility() == View.VISIBLE) {
                    txt_remark.setVisibility(View.GONE);
                } else {
                    txt_remark.setVisibility(View.VISIBLE);
                }

                if (txt_que_title.isSelected()) {
                    txt_que_title.setSelected(false);
                    txt_que_title.setMaxLines(100);
                    txt_que_title.setEllipsize(null);
                    txt_zhankai.setText("收起");
                } else {
                    txt_que_title.setSelected(true);
                    txt_que_title.setMaxLines(2);
                    txt_que_title.setEllipsize(TextUtils.TruncateAt.END);
                    txt_zhankai.setText("展开");
                }
            }
        });

        // Handles taps on views inside an answer row; the local newDetail here is the tapped
        // answer and shadows the question field, which the code reaches as
        // QuestionDetailActivity.this.newDetail.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final NewDetail.Data newDetail = (NewDetail.Data) adapter.getItem(position);
                switch (view.getId()) {
                    // A like is refused when the answer's isAgree is 1 and needs a login; the
                    // request is sent, then the local state is toggled without waiting for a
                    // reply. isAgreeByMe 1 means liked and 2 means not liked; for example, 5 likes
                    // and not yet liked becomes isAgreeByMe 1 with 6 likes.
                    case R.id.text_dianzan:
                        if (newDetail.getIsAgree() == 1) {
                            ToastUtil.show("抱歉，该内容不支持点赞");
                            return;
                        }
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
                            return;
                        }

                        presenter.clickZan(newDetail.getId(), "1");
                        if (newDetail.getIsAgreeByMe() != 1) {
                            newDetail.setIsAgreeByMe(1);
                            newDetail.getContentBehavior().setAgreeWithCount(newDetail.getContentBehavior().getAgreeWithCount() + 1);

                            saveUserLogs(newDetail.getId(), "thumbsUp");
                        } else {
                            newDetail.setIsAgreeByMe(2);

                            newDetail.getContentBehavior().setAgreeWithCount(newDetail.getContentBehavior().getAgreeWithCount() - 1);
                            saveUserLogs(newDetail.getId(), "cancelThumbsUp");
                        }


                        // position + 1 accounts for the header view
                        adapter.notifyItemChanged(position + 1);
                        break;
                    // Sharing an answer is refused when its isShare is 1; otherwise the title is
                    // the answerer's name plus 回答了 plus the question title, and the page address
                    // carries both the question id and the answer id.
                    case R.id.text_zhuanfa:
                    case R.id.image_right:
                        if (newDetail.getIsShare() == 1) {
                            ToastUtil.show("抱歉，该内容不支持转发");
                        } else {
                            // The share image is picked in this order: the video cover if set,
                            // then the first of the answer's comma-separated images, then the
                            // answerer's photo, and the data source icon only when that photo is
                            // empty.
                            if (!TextUtils.isEmpty(newDetail.getVideoCover())) {
                                commonPresenter.initSharedDlg(QuestionDetailActivity.this, newDetail.getId(), "1", newDetail.getCreateUser() + "回答了" + QuestionDetailActivity.this.newDetail.getData().getTitle(), newDetail.getContent(), UriUtil.checkUri(newDetail.getVideoCover()), String.format("https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s", newId, newDetail.getId()));
                            } else if (!TextUtils.isEmpty(newDetail.getTitleFilePath())) {
                                // For "a.jpg,b.jpg" images[0] is "a.jpg"; a string of commas only,
                                // such as ",", splits to an empty array, so the call without an
                                // image below is used.
                                String[] images = newDetail.getTitleFilePath().split(",");
                                if (images.length > 0) {
                                    commonPresenter.initSharedDlg(QuestionDetailActivity.this, newDetail.getId(), "1", newDetail.getCreateUser() + "回答了" + QuestionDetailActivity.this.newDetail.getData().getTitle(), newDetail.getContent(), UriUtil.checkUri(images[0]), String.format("https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s", newId, newDetail.getId()));
                                } else {
                                    commonPresenter.initSharedDlg(QuestionDetailActivity.this, newDetail.getId(), "1", newDetail.getCreateUser() + "回答了" + QuestionDetailActivity.this.newDetail.getData().getTitle(), newDetail.getContent(), String.format("https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s", newId, newDetail.getId()));
                                }

                            } else if (StringUtils.isEmpty(newDetail.getCreateUserPhoto())) {
                                commonPresenter.initSharedDlg(QuestionDetailActivity.this, newDetail.getId(), "1", newDetail.getCreateUser() + "回答了" + QuestionDetailActivity.this.newDetail.getData().getTitle(), newDetail.getContent(), newDetail.getDataSourceIcon(), String.format("https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s", newId, newDetail.getId()));
                            } else {
                                commonPresenter.initSharedDlg(QuestionDetailActivity.this, newDetail.getId(), "1", newDetail.getCreateUser() + "回答了" + QuestionDetailActivity.this.newDetail.getData().getTitle(), newDetail.getContent(), newDetail.getCreateUserPhoto(), String.format("https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s", newId, newDetail.getId()));
                            }
                        }
                        break;
                    case R.id.image_portrait:
                        saveUserLogs(newDetail.getCreateById(), "click");
                        UiNavigateUtil.startAuthorActivity(QuestionDetailActivity.this, newDetail.getCreateById(), newDetail.getCreateUser());
                        break;
                    // Following an answerer needs a login; followedByMe is flipped between 1
                    // (followed) and 2 (not followed) before the request returns, the success
                    // callbacks do nothing, and the row is redrawn at once.
                    case R.id.follow:
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
                            return;
                        }
                        if (newDetail != null) {
                            if (newDetail.getFollowedByMe() == 1) {
                                newDetail.setFollowedByMe(2);
                                commonPresenter.unFollowMe(newDetail.getCreateById(), newDetail.getCreateUser(), new HttpResponeInterface() {
                                    @Override
                                    public void success() {

                                    }
                                });
                                saveUserLogs(newDetail.getId(), "cancelAttention");
                            } else {
                                newDetail.setFollowedByMe(1);
                                commonPresenter.followMe(newDetail.getCreateById(), newDetail.getCreateUser(), new HttpResponeInterface() {
                                    @Override
                                    public void success() {

                                    }
                                });
                                saveUserLogs(newDetail.getId(), "attention");
                            }
                            adapter.notifyItemChanged(position + 1);
                        }
                        break;
                    case R.id.txt_zanfirst:
                    case R.id.txt_zansecend:
                        // the tag holds the id of the user who liked the answer
                        String id = view.getTag().toString();
                        saveUserLogs(id, "click");
                        UiNavigateUtil.startAuthorActivity(QuestionDetailActivity.this, id, "");
                        break;
                    // Opening comments takes the same route as tapping the row, but the non-video
                    // path also passes the "pinlun" extra for AnswerDetailsActivity to read.
                    case R.id.text_pinglun: {
                        // Answers with fileType 3011 open AnswerVideoActivity, which gets the
                        // answer through its static newDetail field instead of the intent; all
                        // others open AnswerDetailsActivity with extras, and both use
                        // startActivityForResult so onActivityResult can merge changes back.
                        if (newDetail.getFileType() == 3011) {
                            AnswerVideoActivity.newDetail = newDetail;

                            Intent intent = new Intent(QuestionDetailActivity.this, AnswerVideoActivity.class);
                            intent.putExtra("title", QuestionDetailActivity.this.newDetail.getData().getTitle());
                            intent.putExtra("questionId", QuestionDetailActivity.this.newDetail.getData().getId());
                            startActivityForResult(intent, RESULT_VIDEO_OK);
                        } else {
                            Intent intent = new Intent(QuestionDetailActivity.this, AnswerDetailsActivity.class);
                            intent.putExtra("title", QuestionDetailActivity.this.newDetail.getData().getTitle());
                            intent.putExtra("answer", QuestionDetailActivity.this.newDetail.getData().getSubContentCount());
                            intent.putExtra("questionId", QuestionDetailActivity.this.newDetail.getData().getId());
                            intent.putExtra("zanNum", newDetail.getContentBehavior().getAgreeWithCount());
                            intent.putExtra("id", newDetail.getId());
                            intent.putExtra("pinlun", "pinlun");
                            startActivityForResult(intent, RESULT_OK);
                        }
                        saveUserLogs(newDetail.getId(), "click");
                    }
                    break;
                }
            }
        });

        // Tapping an answer row opens it the same way as the comment button, without the "pinlun"
        // extra, and logs a click on the answer id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewDetail.Data newDetail = (NewDetail.Data) adapter.getItem(position);

                if (newDetail.getFileType() == 3011) {
                    AnswerVideoActivity.newDetail = newDetail;

                    Intent intent = new Intent(QuestionDetailActivity.this, AnswerVideoActivity.class);
                    intent.putExtra("title", QuestionDetailActivity.this.newDetail.getData().getTitle());
                    intent.putExtra("questionId", QuestionDetailActivity.this.newDetail.getData().getId());
                    startActivityForResult(intent, RESULT_VIDEO_OK);
                } else {
                    Intent intent = new Intent(QuestionDetailActivity.this, AnswerDetailsActivity.class);
                    intent.putExtra("title", QuestionDetailActivity.this.newDetail.getData().getTitle());
                    intent.putExtra("answer", QuestionDetailActivity.this.newDetail.getData().getSubContentCount());
                    intent.putExtra("questionId", QuestionDetailActivity.this.newDetail.getData().getId());
                    intent.putExtra("zanNum", newDetail.getContentBehavior().getAgreeWithCount());
                    intent.putExtra("id", newDetail.getId());
                    startActivityForResult(intent, RESULT_OK);
                }
                saveUserLogs(newDetail.getId(), "click");
            }
        });

        // Collecting the question is refused when isConnection is 1 and needs a login;
        // isCollection 0 means not collected. The request, the stored flag, the icon, the label
        // and the count line all change at once, without waiting for a server reply.
        text_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newDetail == null || newDetail.getData() == null) return;
                if (newDetail.getData().getIsConnection() == 1) {
                    ToastUtil.show("抱歉，该问答不支持收藏");
                    return;
                }
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
                    return;
                }

                if (newDetail.getData().getIsCollection() == 0) {
                    commonPresenter.collectNews(newId);
                    newDetail.getData().setIsCollection(1);
                    Drawable drawable = getResources().getDrawable(R.mipmap.que_guanzhu_yellow);
                    text_shoucang.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    text_shoucang.setText("已收藏");
                    // With a stored count of 3 the line shows 4 and the stored count becomes 4;
                    // with no contentBehavior nothing is stored and the line shows 1.
                    int collectionCount = 0;
                    if (newDetail.getData().getContentBehavior() != null) {
                        collectionCount = newDetail.getData().getContentBehavior().getCollectionCount();
                        newDetail.getData().getContentBehavior().setCollectionCount(collectionCount + 1);
                    }

                    txt_num.setText(newDetail.getData().getSubContentCount() + "个回答." + (collectionCount + 1) + "人收藏");
                    saveUserLogs(newId, "collect");
                } else {
                    commonPresenter.unCollectNews(newId);
                    newDetail.getData().setIsCollection(0);
                    Drawable drawable = getResources().getDrawable(R.mipmap.que_guanzhu);
                    text_shoucang.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    text_shoucang.setText("收藏");

                    // Uncollecting never takes the count below zero: a stored 3 shows 2, and a
                    // stored 0 stays 0 and shows 0.
                    int collectionCount = 0;
                    if (newDetail.getData().getContentBehavior() != null) {
                        collectionCount = newDetail.getData().getContentBehavior().getCollectionCount();
                        if (collectionCount > 0) {
                            newDetail.getData().getContentBehavior().setCollectionCount(collectionCount - 1);
                        }
                    }
                    txt_num.setText(newDetail.getData().getSubContentCount() + "个回答." + (collectionCount > 0 ? collectionCount - 1 : collectionCount) + "人收藏");
                    saveUserLogs(newId, "uncollect");
                }
            }
        });

        recycler_view.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // switch to the compact title bar once the question title has scrolled out of view
                if (-(txt_que_title.getTop() + txt_que_title.getHeight()) > adapter.getHeaderLayout().getTop()) {
                    // The adapter's header layout top goes negative as the header scrolls up; for
                    // example, a title at top 40 with height 60 and a header top of -120 gives
                    // -100 > -120, so the title's bottom is above the list and the compact bar
                    // replaces the full one.
                    title_contain2.setVisibility(View.VISIBLE);
                    title_contain1.setVisibility(View.GONE);
                } else {
                    title_contain2.setVisibility(View.GONE);
                    title_contain1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Follows or unfollows the question's creator through followOper.
        txt_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followOper();
            }
        });

        // Inviting others to answer is refused when the question's isComment is 1 and needs a
        // login, but the invitation log entry is written whether or not the user is logged in.
        ll_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newDetail.getData().getIsComment() == 1) {
                    ToastUtil.show("抱歉，该问答不支持回答");
                    return;
                }
                if (LoginKeyUtil.isLogin()) {
                    RecommdAnswerActivity.getInstance(QuestionDetailActivity.this, newId);
                } else {
                    UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
                }
                saveUserLogs(newId, "invitationAanswer");
            }
        });

        // Each header image opens the photo browser at its own index; refreshHead makes image n
        // visible only when there are more than n images.
        image_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(0);
            }
        });

        image_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(1);
            }

        });
        image_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(2);
            }
        });

        // Writing an answer checks the login before isComment, and logs only when the answer
        // screen is actually opened.
        text_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
                    return;
                }
                if (newDetail.getData().getIsComment() == 1) {
                    ToastUtil.show("抱歉，该问答不支持回答");
                    return;
                }
                AnswerQuesActivity.getInstance(QuestionDetailActivity.this, newId);
                saveUserLogs(newId, "writeAanswer");
            }
        });

        // Asking a new question needs only a login and does not depend on the current question.
        text_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
                    return;
                }
                CreateQuestionActivity.getInstance(QuestionDetailActivity.this);
            }
        });

    }

    /**
     * Passes the whole image list and the tapped URL to the photo browser; imageUrls must be
     * non-null and index must be below its length.
     */
    private void openImage(int index) {
        UiNavigateUtil.startPhotoBrowserActivity(QuestionDetailActivity.this, imageUrls, imageUrls[index]);
    }

    /**
     * The follow label changes at once through setFollowView, while the stored followedByMe
     * changes only when the request's success callback runs; the next tap reads that stored flag
     * to choose between follow and unfollow.
     */
    private void followOper() {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(QuestionDetailActivity.this);
            return;
        }
        if (newDetail != null) {
            if (newDetail.getData().getFollowedByMe() == 1) {
                commonPresenter.unFollowMe(newDetail.getData().getCreateById(), newDetail.getData().getCreateUser(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        newDetail.getData().setFollowedByMe(2);
                    }

                });
                setFollowView(false);
                saveUserLogs(newDetail.getData().getCreateById(), "cancelAttention");
            } else {
                commonPresenter.followMe(newDetail.getData().getCreateById(), newDetail.getData().getCreateUser(), new HttpResponeInterface() {
                    @Override
                    public void success() {
                        newDetail.getData().setFollowedByMe(1);
                    }
                });
                setFollowView(true);
                saveUserLogs(newDetail.getData().getCreateById(), "attention");
            }
        }
    }

    private void showCollectPop(boolean isCollect) {
        // "收藏成功" / "取消收藏" popup, dismissed after two seconds
        View popContent = LayoutInflater.from(QuestionDetailActivity.this).inflate(R.layout.pop_collection, null);
        final PopupWindow mPop = new PopupWindow(popContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPop.setContentView(popContent);
        TextView tvCollection = (TextView) popContent.findViewById(R.id.tv_collection);

        if (isCollect) {
            tvCollection.setText("收藏成功");
        } else {
            tvCollection.setText("取消收藏");
        }
        mPop.showAsDropDown(text_shoucang);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPop.dismiss();
            }
        }, 2000);
    }

    /**
     * Builds the question share card: the description as plain text with all whitespace removed
     * and cut to 50 characters, or the title when that leaves nothing, plus the question's image
     * path or the data source icon. It then opens the share dialog.
     */
    private void showSharedDlg() {
        if (newDetail != null && newDetail.getData() != null) {
            String content = newDetail.getData().getContent();

            if (TextUtils.isEmpty(content)) {
                content = "";
            } else {
                content = StringUtils.Html2Text(content);
                // The pattern removes every whitespace character, so "a b\nc" becomes "abc"; the
                // empty matches of \s* are replaced with nothing and change nothing.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(content);
                content = m.replaceAll("");

                if (content.length() > 50) {
                    content = content.substring(0, 50);
                }
            }

            // Question shares leave the answer id empty, unlike answer shares, which fill it in.
            String url = String.format("https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s", newDetail.getData()
                    .getId(), "");
            if (StringUtils.isEmpty(content)) {
                content = newDetail.getData().getTitle();
            }
            String title = newDetail.getData().getTitle();
            String type = "1";

            // The whole titleFilePath string is passed as the image here, not only its first entry
            // as in the answer share.
            if (StringUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                initSharedDlg(newDetail.getData().getId(), type, title, content,
                        newDetail.getData().getDataSourceIcon(), url);
            } else {
                initSharedDlg(newDetail.getData().getId(), type, title, content,
                        newDetail.getData().getTitleFilePath(), url);
            }
            Common.setUser_list(6003, new ArrayList<>());
            showShareLocal();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Loads the next answer page unless the network is down or the last page is reached. For
     * example, pageCount 2 and pageTotal 3 requests page 3; the success and failure callbacks end
     * the refresh animation in that case.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部内容");
            recycler_view.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            // pageCount is raised before the request, and loadQuestionAnswerSuccess then
            // overwrites it with the page number the server reports.
            pageCount += 1;
            presenter.loadQuestionAnswer(pageCount, newId);
        }
    }

    /**
     * The loaded question; it is null until loadDetailSuccess receives status 200, and the header
     * handlers that use it without a null check depend on that having happened.
     */
    private NewDetail newDetail;

    @Override
    public void loadDetailSuccess(NewDetail newDetail) {
        progress_view.setVisibility(View.GONE);
        // Any status other than 200 shows the server's message and closes the screen, so the
        // handlers never see a failed detail.
        if (newDetail.getStatus() == 200) {
            this.newDetail = newDetail;
            refreshHead();
        } else {
            ToastUtil.show(newDetail.getMessage());
            finish();
        }
    }

    @Override
    public void loadDetailFail() {
        progress_view.setVisibility(View.GONE);
    }

    /**
     * Page 1 replaces the list and later pages append to it; for example, 10 answers on page 1 and
     * then 10 on page 2 give 20 rows.
     */
    @Override
    public void loadQuestionAnswerSuccess(int pageCount, int pageTotal, List<NewDetail.Data> list) {
        if (pageCount == 1) {
            homeNews.clear();
        }

        homeNews.addAll(list);

        // The server's page numbers replace the local ones, so later pull-ups are checked against
        // what was actually loaded.
        this.pageCount = pageCount;
        this.pageTotal = pageTotal;
        adapter.notifyDataSetChanged();
        recycler_view.onRefreshComplete();
    }

    @Override
    public void loadQuestionAnswerFail() {
        recycler_view.onRefreshComplete();
    }


    /**
     * Fills the header from newDetail; nothing changes when the data is null, which leaves the
     * header views as they were.
     */
    private void refreshHead() {
        if (newDetail.getData() != null) {

            image_right.setVisibility(View.INVISIBLE);

            String createById = newDetail.getData().getCreateById();
            String createUser = newDetail.getData().getCreateUser();
            String photoUrl = newDetail.getData().getCreateUserPhoto();

            // The asker's photo falls back to the data source icon when it is empty.
            if (TextUtils.isEmpty(photoUrl)) {
                photoUrl = newDetail.getData().getDataSourceIcon();
            }
            GlideUtil.with(UriUtil.checkUri(photoUrl), image_source);
            txt_author.setText(createUser);

            if (newDetail.getData().getFollowedByMe() == 1) {
                setFollowView(true);
            } else {
                setFollowView(false);
            }

            // identifyInfo drives both the badge icon and the tag text: both are hidden when it is
            // empty and shown otherwise.
            if (StringUtils.isEmpty(newDetail.getData().getIdentifyInfo())) {
                img_v.setVisibility(View.GONE);
            } else {
                img_v.setVisibility(View.VISIBLE);
            }

            // no follow button on the user's own question
            if (!StringUtils.isEmpty(createById) && LoginKeyUtil.isLogin() && createById.equals(LoginKeyUtil.getUserID())) {
                txt_follow.setVisibility(View.INVISIBLE);
            }
            if (StringUtils.isEmpty(newDetail.getData().getIdentifyInfo())) {
                text_tag.setVisibility(View.GONE);
            } else {
                text_tag.setText(newDetail.getData().getIdentifyInfo());
                text_tag.setVisibility(View.VISIBLE);
            }

            // The title goes to both the header and the compact bar that the scroll listener
            // switches to.
            txt_que_title.setText(newDetail.getData().getTitle());
            text_title.setText(newDetail.getData().getTitle());
            title = newDetail.getData().getTitle();
            if (newDetail.getData().getIsCollection() == 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.que_guanzhu);
                text_shoucang.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                text_shoucang.setText("收藏");
            } else {
                text_shoucang.setText("已收藏");
                Drawable drawable = getResources().getDrawable(R.mipmap.que_guanzhu_yellow);
                text_shoucang.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            // A missing contentBehavior shows 0 collections.
            int collectionCount = 0;
            if (newDetail.getData().getContentBehavior() != null) {
                collectionCount = newDetail.getData().getContentBehavior().getCollectionCount();

            }

            txt_num.setText(newDetail.getData().getSubContentCount() + "个回答." + collectionCount + "人收藏");

            // With neither images nor a description, only the title can be expanded, so the
            // expander is shown only when the title runs over two lines.
            if (StringUtils.isEmpty(newDetail.getData().getTitleFilePath()) && StringUtils.isEmpty(newDetail.getData().getContent())) {
                txt_remark_short.setVisibility(View.GONE);
                txt_remark.setVisibility(View.GONE);
                layout_img.setVisibility(View.GONE);
                if (txt_que_title.getLineCount() > 2) {
                    txt_zhankai.setVisibility(View.VISIBLE);
                } else {
                    txt_zhankai.setVisibility(View.GONE);
                }

            } else {
                // The description is cleaned the same way as for sharing but is not shortened;
                // both description views get it, the short one is hidden and the expander is
                // shown.
                String content = newDetail.getData().getContent();

                if (TextUtils.isEmpty(content)) {
                    content = "";
                } else {
                    content = StringUtils.Html2Text(content);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(content);
                    content = m.replaceAll("");
                }

                txt_remark_short.setText(content);
                txt_remark.setText(content);
                txt_remark_short.setVisibility(View.GONE);
                txt_zhankai.setVisibility(View.VISIBLE);

                // Images are comma-separated paths, such as "u1,u2": each view first gets the
                // placeholder, then view 1 and view 2 load u1 and u2 and view 3 is left as it was;
                // paths past the third have no view but stay in imageUrls for the browser.
                if (!StringUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                    String[] images = newDetail.getData().getTitleFilePath().split(",");
                    int imageCount = images.length;
                    this.imageUrls = images;
                    if (imageCount != 0) {
                        image_view1.setImageResource(R.mipmap.def_bg);
                        image_view2.setImageResource(R.mipmap.def_bg);
                        image_view3.setImageResource(R.mipmap.def_bg);

                        if (imageCount > 0) {
                            image_view1.setVisibility(View.VISIBLE);
                            GlideUtil.with(UriUtil.checkUri(images[0]), image_view1);
                        }
                        if (imageCount > 1) {
                            image_view2.setVisibility(View.VISIBLE);
                            GlideUtil.with(UriUtil.checkUri(images[1]), image_view2);
                        }
                        if (imageCount > 2) {
                            image_view3.setVisibility(View.VISIBLE);
                            GlideUtil.with(UriUtil.checkUri(images[2]), image_view3);
                        }
                    }

                    Drawable drawable = getResources().getDrawable(R.mipmap.que_zhankai);
                    txt_zhankai.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                } else {
                    // Without images, the expander appears only when the last laid-out line of the
                    // title is ellipsized, meaning the title was cut short.
                    int count = txt_que_title.getLayout().getEllipsisCount(txt_que_title.getLineCount() - 1);
                    if (count > 0) {
                        txt_zhankai.setVisibility(View.VISIBLE);
                    } else {
                        txt_zhankai.setVisibility(View.GONE);
                    }

                }
            }

        }

    }

    /**
     * Sets only the label and colour; the stored followedByMe is changed by the callers.
     */
    private void setFollowView(boolean isFollow) {
        if (isFollow) {
            txt_follow.setText("已关注");
            txt_follow.setTextColor(getResources().getColor(R.color.gray));
        } else {
            txt_follow.setText("关注");
            txt_follow.setTextColor(getResources().getColor(R.color.tab_font_color_select));
        }
    }


    /**
     * Matches on the request code only, not on resultCode; each branch finds the answers in
     * homeNews with the returned id and copies their follow, like and comment state in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // AnswerDetailsActivity returns a list of Rows under "barRow"; rows with an empty id
            // are skipped.
            List<Rows> barRow = (List<Rows>) data.getSerializableExtra("barRow");
            if (barRow != null && barRow.size() > 0) {
                for (Rows rows : barRow) {
                    if ("".equals(rows.getId())) {
                        continue;
                    }
                    if (adapter == null) {
                        continue;
                    }
                    for (int i = 0; i < homeNews.size(); i++) {
                        if (((NewDetail.Data) homeNews.get(i)).getId().equals(rows.getId())) {
                            int isAgreeByMe = rows.getIsAgreeByMe();
                            int agreeNacount = rows.getAgreeCount();
                            int followedByMe = rows.getFollowedByMe();
                            int commentNumber = rows.getCommentNumber();
                            // A negative like count or comment count leaves the stored value
                            // unchanged; the follow and like flags are copied only together with a
                            // non-negative like count.
                            if (agreeNacount >= 0) {
                                ((NewDetail.Data) homeNews.get(i)).setFollowedByMe(followedByMe);
                                ((NewDetail.Data) homeNews.get(i)).setIsAgreeByMe(isAgreeByMe);
                                ((NewDetail.Data) homeNews.get(i)).getContentBehavior().setAgreeWithCount(agreeNacount);
                            }
                            if (commentNumber >= 0) {
                                ((NewDetail.Data) homeNews.get(i)).getContentBehavior().setCommentCount(commentNumber);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (requestCode == RESULT_VIDEO_OK) {
            if (data == null) {
                return;
            }
            // AnswerVideoActivity returns a single answer under "videoDetail", with the counts
            // read from its contentBehavior.
            NewDetail.Data videoDetail = (NewDetail.Data) data.getSerializableExtra("videoDetail");

            if (videoDetail == null) {
                return;
            }
            if ("".equals(videoDetail.getId())) {
                return;
            }

            if (adapter == null) {
                return;
            }

            for (int i = 0; i < homeNews.size(); i++) {
                if (((NewDetail.Data) homeNews.get(i)).getId().equals(videoDetail.getId())) {
                    int isAgreeByMe = videoDetail.getIsAgreeByMe();
                    int agreeNacount = videoDetail.getContentBehavior().getAgreeWithCount();
                    int followedByMe = videoDetail.getFollowedByMe();
                    int commentNumber = videoDetail.getContentBehavior().getCommentCount();
                    if (agreeNacount >= 0) {
                        ((NewDetail.Data) homeNews.get(i)).setFollowedByMe(followedByMe);
                        ((NewDetail.Data) homeNews.get(i)).setIsAgreeByMe(isAgreeByMe);
                        ((NewDetail.Data) homeNews.get(i)).getContentBehavior().setAgreeWithCount(agreeNacount);
                    }
                    if (commentNumber >= 0) {
                        ((NewDetail.Data) homeNews.get(i)).getContentBehavior().setCommentCount(commentNumber);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the question id so that onCreate can reload the same question after a recreate.
        outState.putString("newId", newId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Each call gets its own single-thread executor, so the log calls run off the UI thread;
     * shutdown after execute still lets the queued task finish.
     */
    private void saveUserLogs(final String id, final String behavior) {
        final ExecutorService singleThread = Executors.newSingleThreadExecutor();
        singleThread.execute(new Runnable() {
            @Override
            public void run() {
                // Collect and like events also go to StatisticsMainInit with the question's title;
                // thumbsUpLog receives 1 for a like and 2 for an unlike.
                if ("collect".equals(behavior)) {
                    StatisticsMainInit.newsInfoCollect(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), "0");
                }
                if ("thumbsUp".equals(behavior) && newDetail != null && newDetail.getData() != null) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), 1);
                }
                if ("cancelThumbsUp".equals(behavior) && newDetail != null && newDetail.getData() != null) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), 2);
                }
                // Every behavior, including those above, is also sent to SaveLogsPresenter as a
                // positionId and behaviorType pair.
                HashMap<String, String> map = new HashMap<>();
                map.put("positionId", id);
                map.put("behaviorType", behavior);
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        });

        // 逐步关闭线程池并不接受新任务提交
        singleThread.shutdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Logs the visit with an empty title when the detail never loaded.
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), newId, TextUtils.isEmpty(title) ? "" : title, "问答", "1");
    }
}
