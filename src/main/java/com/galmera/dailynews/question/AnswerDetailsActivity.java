/*
 * Shows answers to one question one at a time in a horizontal pager, with a shared header that
 * slides up as the current page's list scrolls and a bottom bar for like, collect, share and
 * comment. Pages are added one by one: each AnswerDetailsFragment reports back through the
 * ScrollTabListener callbacks (checkNext, setPinlunNum, isFollow, onListViewScroll). When the user
 * is on the last page and the fragment reports a further answer, another fragment is appended.
 * barRow holds the like, comment and follow state of the answer on screen, and listRows holds the
 * rows of pages already left. On leaving, those rows go back to the caller as the activity result.
 * newDetail, set by checkNext, holds the server data whose flags the click handlers test before
 * acting.
 */
package com.galmera.dailynews.question;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.adapter.SlidingAnswerAdapter;
import com.galmera.dailynews.question.fragment.AnswerDetailsFragment;
import com.galmera.dailynews.question.listener.ScrollTabListener;
import com.galmera.dailynews.question.widget.ViewPagerSlide;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.CommentDialogFragment;
import com.galmera.dailynews.view.MarqueeTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 回答详情页
 */

public class AnswerDetailsActivity extends BasicActivity implements View.OnClickListener, ScrollTabListener {
    /**
     * Share link pattern with two placeholders, filled with the question id and the answer id in
     * the share handlers; String.format ignores the further user id argument those calls pass.
     */
    private static final String SHARE_URL = "https://h5.news.example/html/hotnews/code/QA.html?id=%s&answerId=%s";
    private List<Fragment> mFragments;
    private SlidingAnswerAdapter mAdapter;
    private ViewPagerSlide mViewPager;
    /**
     * Set once from the header's laid-out height in the post() in initView; it is 0 until that
     * runnable runs.
     */
    private int mMinHeaderHeight;
    /**
     * Same value as mMinHeaderHeight, handed to every AnswerDetailsFragment and added into
     * getScrollY once the list's first item has scrolled away.
     */
    private int mHeaderHeight;
    /**
     * Negative header height, the furthest scrollHeader moves the header up; a 300 px header gives
     * -300, so the header can slide fully out of view.
     */
    private int mMinHeaderTranslation;
    private LinearLayout mHeader;
    /**
     * Number of fragments created up front by setupAdapter; initValues sets it to 1, and later
     * pages are appended by checkNext.
     */
    private int mNumFragments;
    /**
     * Index of the page last selected; used to find the current fragment's listener, as the insert
     * index into listRows, and to decide whether checkNext appends a page.
     */
    private int pagePosition = 0;
    private ImageView image_left, image_right, image_share, image_collect, image_comment, image_zan;
    private TextView tv_question, tv_reply;
    private TextView text_source;
    private ConstraintLayout title_contain;
    private ConstraintLayout title_contain1;
    private SuperLikeLayout super_like_layout_comment;
    private PopupWindow mPopupWindow;
    private CommonPresenter commonPresenter;
    private LinearLayout layout_comment;
    private BottomDialog bottomDialog;
    private TextView btn_follow;
    private TextView btn_release;
    private EditText bottom_bar_edit_text;
    private TextView text_fans_volume;
    private TextView text_comment_volume;
    private View bottom_bar_editable_ex;
    private MarqueeTextView textview_comment_desc;
    /**
     * Taken from the launch extras; when non-empty, every comment count report makes setPinlunNum
     * forward setPinlunNum(0) to the current fragment.
     */
    private String pinlun;
    private int answer;
    private String title;
    /**
     * Answer id the activity was opened with; it seeds the first fragment and the first barRow,
     * and is the id for the visit statistics and comment dialog.
     */
    private String id;
    private String questionId;
    /**
     * Latest detail reported by checkNext for the current page; null until the first page has
     * loaded.
     */
    private NewDetail newDetail;
    /**
     * Like count last pushed to the current fragment by zanClick.
     */
    private int zanNum;
    private BitmapProvider.Provider superLikeProvider;
    private CommentDialogFragment fragment;
    /**
     * True while the "next" button must wait for a page's detail; checkNext clears it, and
     * onPageSelected sets it again whenever the user moves forward.
     */
    private boolean isNext = true;
    /**
     * Rows of pages the user has left, kept in page order so onPageSelected can take a row back
     * out by page index.
     */
    private List<Rows> listRows;
    /**
     * State row of the answer currently shown; onBackPressed and the back arrow append it to
     * listRows before returning the list as the result.
     */
    private Rows barRow;
    /**
     * Id handed back by the comment dialog callback and passed to sendComment.
     */
    private String userId;
    private TextView tv_next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_details);
        Logger.d("tag", "answerdetail");
        // A recreated activity reads the same five keys that onSaveInstanceState wrote; a fresh
        // start reads them from the launching intent, with answer defaulting to 0.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            id = savedInstanceState.getString("id");
            questionId = savedInstanceState.getString("questionId");
            pinlun = savedInstanceState.getString("pinlun");
            answer = savedInstanceState.getInt("answer", 0);
        } else {
            title = this.getIntent().getStringExtra("title");
            id = this.getIntent().getStringExtra("id");
            questionId = this.getIntent().getStringExtra("questionId");
            pinlun = this.getIntent().getStringExtra("pinlun");
            answer = this.getIntent().getIntExtra("answer", 0);
        }
        // The presenter and listRows must exist before initView, whose listeners and deferred
        // adapter setup use them.
        commonPresenter = new CommonPresenter(this);
        listRows = new ArrayList<>();

        initView();
        setSwipeBackEnable(false);
        // Visit log with flag "0" on open; onDestroy sends the same record with "1", so the two
        // calls pair up.
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), id, title, "问答详情", "0");
    }


    private void initView() {
        // Looked up first because initLike sets the bitmap provider on this layout.
        super_like_layout_comment = (SuperLikeLayout) findViewById(R.id.super_like_layout_comment);
        initLike();
        initDialog();

        image_left = (ImageView) findViewById(R.id.image_left);
        image_right = (ImageView) findViewById(R.id.image_right);
        image_share = (ImageView) findViewById(R.id.image_share);
        image_share.setImageResource(AppStyleManager.SHARE);
        image_collect = (ImageView) findViewById(R.id.image_collect);
        image_comment = (ImageView) findViewById(R.id.image_comment);
        image_comment.setImageResource(AppStyleManager.COMMENT);
        image_zan = (ImageView) findViewById(R.id.image_zan);
        mViewPager = (ViewPagerSlide) findViewById(R.id.view_pager);
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        mHeader = (LinearLayout) findViewById(R.id.header);
        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        tv_next = (TextView) findViewById(R.id.tv_next);
        text_source = (TextView) findViewById(R.id.text_source);
        text_fans_volume = (TextView) findViewById(R.id.text_fans_volume);
        btn_follow = (TextView) findViewById(R.id.btn_follow);
        text_comment_volume = (TextView) findViewById(R.id.text_comment_volume);
        textview_comment_desc = (MarqueeTextView) findViewById(R.id.textview_comment_desc);
        // The hint text for the comment bar comes from the cache entry stored under "commentTips".
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));
        title_contain1 = (ConstraintLayout) findViewById(R.id.title_contain1);
        title_contain = (ConstraintLayout) findViewById(R.id.title_contain);
        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result handling as onBackPressed: the current row is appended and the whole
                // list returned; when barRow is already null no result is set.
                if (barRow != null) {
                    listRows.add(barRow);
                    barRow = null;
                    Intent intent = new Intent();
                    intent.putExtra("barRow", (Serializable) listRows);
                    setResult(QuestionDetailActivity.RESULT_OK, intent);
                }
                finish();
            }
        });
        // Measuring with unspecified specs gives a provisional size; the real height is only read
        // after layout in the posted runnable.
        mHeader.measure(0, 0);
        mHeader.post(new Runnable() {
            @Override
            public void run() {
                // post() runs after the header has been laid out, so getHeight returns its real
                // height; the adapter is built only here because every fragment needs that height.
                mMinHeaderHeight = mHeader.getHeight();
                initValues();
                setupAdapter();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocked while isNext is true, which lasts until checkNext reports the current
                // page; on the last page a toast is shown, otherwise the pager scrolls smoothly,
                // which fires onPageSelected.
                if (isNext) {
                    ToastUtil.show("请稍等...");
                } else {
                    if (pagePosition == mFragments.size() - 1) {
                        ToastUtil.show("已经是最后一个回答");
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                }


            }
        });
        // The question title and answer count fill both the collapsed title bar and the header.
        text_source.setText(title);
        text_fans_volume.setText(answer + "个回答");
        tv_question.setText(title);
        tv_reply.setText(answer + "个回答");
        btn_follow.setOnClickListener(this);
        image_right.setOnClickListener(this);
        image_share.setOnClickListener(this);
        image_collect.setOnClickListener(this);
        image_comment.setOnClickListener(this);
        image_zan.setOnClickListener(this);
        layout_comment.setOnClickListener(this);
    }

    private void initDialog() {
        // Built once; the dialog holds the editable comment bar, its release button goes through
        // checkComment(), and dismissing it always closes the soft keyboard.
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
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
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }

    private void initLike() {
        // The provider built from these emoji, number and level image sets is what the like
        // animation draws; it has to be set before anaimateZan calls launch.
        BitmapProvider.Builder builder = new BitmapProvider.Builder(this);
        builder.setDrawableArray(new int[]{R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8, R.mipmap.emoji_10, R.mipmap.emoji_11, R.mipmap.emoji_18, R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});
        builder.setNumberDrawableArray(new int[]{R.mipmap.multi_digg_num_0, R.mipmap.multi_digg_num_1, R.mipmap.multi_digg_num_2, R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4, R.mipmap.multi_digg_num_5, R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7, R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9});
        builder.setLevelDrawableArray(new int[]{R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3});
        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }

    /**
     * The header height read after layout drives both the fragment padding value and the
     * translation limit.
     */
    private void initValues() {
        mHeaderHeight = mMinHeaderHeight;
        mMinHeaderTranslation = -mMinHeaderHeight;
        mNumFragments = 1;
    }

    /**
     * Creates the first fragment with the final flag true; fragments appended later in checkNext
     * pass false.
     */
    private void setupAdapter() {
        mFragments = new ArrayList<Fragment>();
        for (int i = 0; i < mNumFragments; i++) {
            mFragments.add(AnswerDetailsFragment.newInstance(i, mHeaderHeight, id, true));
        }
        mAdapter = new SlidingAnswerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // Looks up the holder registered for the current page; the load request and barRow
        // placeholder are only set up when that holder is present.
        ScrollTabListener scrollTabListener = mAdapter.getScrollTabHolders().valueAt(pagePosition);
        if (scrollTabListener != null) {
            // Asks the first page to load; the placeholder row carries the opening answer id, file
            // type 401 and -1 counts until checkNext and the count callbacks fill it in.
            scrollTabListener.checkNextData(true, "");
            barRow = new Rows();
            barRow.setFileType(401);
            barRow.setId(id);
            barRow.setAgreeCount(-1);
            barRow.setCommentNumber(-1);
        }
        // Keeps one page on each side alive, so the neighbouring fragment's holder can be found
        // while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, the incoming page is position when swiping back (position below
                // the current item) and position + 1 when swiping forward; it is aligned to the
                // visible header, e.g. a 300 px header moved by -120 leaves 180 px.
                int currentPosition = mViewPager.getCurrentItem();
                if (positionOffsetPixels > 0) {
                    SparseArrayCompat<ScrollTabListener> scrollTabHolders = mAdapter.getScrollTabHolders();
                    ScrollTabListener scrollTabListener;
                    if (position < currentPosition) {
                        scrollTabListener = scrollTabHolders.valueAt(position);
                    } else {
                        scrollTabListener = scrollTabHolders.valueAt(position + 1);
                    }
                    if (scrollTabListener == null)
                        return;
                    scrollTabListener.adjustScroll((int) (mHeader.getHeight() + mHeader.getTranslationY()), mHeader.getHeight());
                }
            }

            // listRows records the answers already left behind, indexed by page. On every page
            // change the current barRow is stored back at its page's index, and the new page's
            // row is taken back out of the list if it exists. Otherwise a fresh placeholder with
            // -1 counts is started for the new page.
            @Override
            public void onPageSelected(int position) {
                SparseArrayCompat<ScrollTabListener> scrollTabHolders = mAdapter.getScrollTabHolders();
                if (null == scrollTabHolders) {
                    return;
                }
                ScrollTabListener scrollTabListener = scrollTabHolders.valueAt(position);
                if (null != scrollTabListener) {
                    scrollTabListener.adjustScroll((int) (mHeader.getHeight() + mHeader.getTranslationY()), mHeader.getHeight());
                    // Moving forward makes tv_next wait for the new page's checkNext; moving back
                    // leaves tv_next usable at once.
                    if (position > pagePosition) {
                        isNext = true;
                    } else {
                        isNext = false;
                    }
                    //下一个请求结果，开始处理历史评论展示
                    if (barRow != null) {
                        // Math.min keeps the insert index within the list; with pagePosition 3 and
                        // two stored rows the row goes in at index 2 rather than failing.
                        listRows.add(Math.min(pagePosition, listRows.size()), barRow);
                        barRow = null;
                    }
                    // Example: stored rows [r0, r1] and a move to page 1 make r1 the current row
                    // and leave [r0] in the list.
                    if (listRows.size() > position) {
                        //当前后面有历史信息
                        barRow = listRows.remove(position);
                    } else {
                        //没有历史信息
                        barRow = new Rows();
                        barRow.setFileType(401);
                        barRow.setAgreeCount(-1);
                        barRow.setCommentNumber(-1);
                    }

                    // The first page asks with an empty string, every later page with "1".
                    if (position < 1) {
                        scrollTabListener.checkNextData(true, "");
                    } else {
                        scrollTabListener.checkNextData(true, "1");
                    }
                }
                // Updated last because the block above still needs the old page index as the
                // insert position.
                pagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onListViewScroll(RecyclerView view, int position) {
        // Only the page on screen moves the header; scroll reports from the kept-alive neighbour
        // page are ignored.
        if (mViewPager.getCurrentItem() == position) {
            scrollHeader(getScrollY(view));
        }
    }

    /**
     * Part of ScrollTabListener that the activity does not act on; the fragments are the ones that
     * receive these calls.
     */
    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {

    }

    @Override
    public void onHeaderView(int position) {

    }

    @Override
    public void setZanNum(int zan) {

    }

    /**
     * Called by the current fragment with its comment count; the count is stored in barRow and the
     * badge is shown only for counts above 0.
     */
    @Override
    public void setPinlunNum(int pinlun) {
        barRow.setCommentNumber(pinlun);
        if (pinlun > 0) {
            text_comment_volume.setText("" + pinlun);
            text_comment_volume.setVisibility(View.VISIBLE);
        } else {
            text_comment_volume.setVisibility(View.GONE);

        }
        // When launched with a pinlun extra, each report also makes the current fragment run
        // setPinlunNum(0), the same call the comment icon makes.
        if (!StringUtils.isEmpty(this.pinlun)) {
            mAdapter.getScrollTabHolders().valueAt(pagePosition).setPinlunNum(0);
        }
    }

    @Override
    public void setPinlun(NewComents.Rows rows) {

    }

    /**
     * Called when a page's detail has loaded: stores it, unblocks tv_next, refreshes like state
     * and the collect icon, and stamps the row with the answer id. The parameter isNext shadows
     * the field: the field is cleared here, while the append test below reads the parameter.
     */
    @Override
    public void checkNext(boolean isNext, String id, NewDetail newDetail) {
        this.newDetail = newDetail;
        this.isNext = false;
        refreshZan(newDetail);//赞信息刷新
        barRow.setId(id);

        // An isCollection of 0 means not yet collected; any other value shows the selected icon.
        if (newDetail.getData().getIsCollection() == 0) {
            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
        } else {
            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
        }
        // Only the last page can grow the pager; with one fragment the new one gets index 1 and is
        // built from the id passed in, then the current holder is called with false.
        if (pagePosition == (mFragments.size() - 1)) {
            if (isNext) {
                mFragments.add(AnswerDetailsFragment.newInstance(mFragments.size(), mHeaderHeight, id, false));
                mAdapter.notifyDataSetChanged();
                ScrollTabListener scrollTabListener = mAdapter.getScrollTabHolders().valueAt(pagePosition);
                if (scrollTabListener != null) {
                    scrollTabListener.checkNextData(false, "");
                }
            } else {
                ToastUtil.show("已经是最后一个回答");
            }
        }
    }

    @Override
    public void checkNextData(boolean isNext, String id) {

    }

    @Override
    public void showComment() {
        // An isComment flag of 1 blocks commenting; otherwise the input popup opens with the
        // current hint text.
        if (newDetail != null && newDetail.getData() != null && newDetail.getData().getIsComment() == 1) {
            ToastUtil.show("抱歉，该文章不支持评论");
        } else {
            showInputPop(textview_comment_desc.getText().toString());
        }
    }

    @Override
    public void isFollow(int isfollow) {
        // The follow state goes only into barRow, so it travels back to the caller with the
        // result.
        barRow.setFollowedByMe(isfollow);
    }

    @Override
    public void onActivity(int requestCode, int resultCode, @Nullable Intent data) {

    }

    private void scrollHeader(int scrollY) {
        // Once the scroll passes the header's bottom edge the compact title bar replaces the full
        // one.
        if (scrollY >= (mHeader.getTop() + mHeader.getHeight())) {
            title_contain.setVisibility(View.VISIBLE);
            title_contain1.setVisibility(View.INVISIBLE);
        } else {
            title_contain.setVisibility(View.INVISIBLE);
            title_contain1.setVisibility(View.VISIBLE);
        }
        // Follows the scroll up to the limit: with a 300 px header, scrollY 120 gives -120 and
        // scrollY 500 is held at -300.
        float newTranslationY = Math.max(-scrollY, mMinHeaderTranslation);
        mHeader.setTranslationY(newTranslationY);
    }

    /**
     * Estimates the list offset from the first laid-out child, assuming all items share that
     * child's height; any layout manager other than LinearLayoutManager gives 0.
     */
    private int getScrollY(RecyclerView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = 0;
        int top = c.getTop();
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            return 0;
        }
        int headerHeight = 0;
        // Example: child height 200, first visible index 2 and top -50 give 50 + 400 + 300 = 750
        // with a 300 px header; index 0 adds no header height.
        if (firstVisiblePosition >= 1) {
            headerHeight = mHeaderHeight;
        }
        return -top + firstVisiblePosition * c.getHeight() + headerHeight;
    }

    /**
     * Most actions check the server flag first (a value of 1 means the action is not allowed) and
     * then check login.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Login is tested before the flag here; an isComment flag of 1 also blocks answering,
            // otherwise the answer editor opens for questionId and the action is logged.
            case R.id.btn_follow:
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(this);
                } else {
                    //回答
                    boolean isShowQuestionAnswer = newDetail != null && newDetail.getData() != null && newDetail.getData().getIsComment() == 1 ? true : false;
                    if (isShowQuestionAnswer) {
                        ToastUtil.show("抱歉，该问答不支持回答");
                    } else {
                        AnswerQuesActivity.getInstance(this, questionId);
                        saveUserLogs(questionId, "writeAanswer");
                    }
                }
                break;
            // Blocked when isConnection is 1; the local flag, icon, report and popup change right
            // after the request call, not from a server reply, and collectNews and unCollectNews
            // check login again.
            case R.id.image_collect:
                //收藏监听
                if (newDetail != null && newDetail.getData() != null && newDetail.getData().getIsConnection() == 1) {
                    ToastUtil.show("抱歉，该文章不支持收藏");
                } else if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(this);
                } else {
                    if (newDetail != null && newDetail.getData() != null) {
                        if (newDetail.getData().getIsCollection() == 0) {
                            //未收藏.收藏
                            collectNews(newDetail.getData().getId());
                            newDetail.getData().setIsCollection(1);
                            image_collect.setImageResource(AppStyleManager.COLLECT_SELECT);
                            ReportActionUtils.reportNewDetail("", questionId, newDetail.getData().getId(), "收藏");
                            showCollectPop(true);
                            //用户行为统计ng
                            saveUserLogs(newDetail.getData().getId(), "collect");
                        } else {
                            //取消收藏
                            unCollectNews(newDetail.getData().getId());
                            newDetail.getData().setIsCollection(0);
                            image_collect.setImageResource(AppStyleManager.COLLECT_NORMAL);
                            ReportActionUtils.reportNewDetail("", questionId, newDetail.getData().getId(), "取消收藏");
                            showCollectPop(false);
                            //用户行为统计ng
                            saveUserLogs(newDetail.getData().getId(), "uncollect");
                        }
                    }
                }
                break;
            // Forwards setPinlunNum(0) to the current page's listener.
            case R.id.image_comment:
                mAdapter.getScrollTabHolders().valueAt(pagePosition).setPinlunNum(0);
                break;
            case R.id.image_right:
                //转发回答
                if (newDetail != null) {
                    if (newDetail.getData().getIsShare() == 1) {
                        ToastUtil.show("抱歉，该问答不支持转发");
                    } else {
                        if (newDetail.getData().getIsPublish() == 1) {
                            String content = newDetail.getData().getContent();
                            String summary;
                            if (TextUtils.isEmpty(content)) {
                                summary = "";
                            } else {
                                summary = StringUtils.Html2Text(content);
                                // The summary is the HTML turned into text with every whitespace
                                // run removed and cut to 50 characters, e.g. "a b\nc" becomes
                                // "abc".
                                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                                Matcher m = p.matcher(summary);
                                summary = m.replaceAll("");
                                if (summary.length() > 50) {
                                    summary = summary.substring(0, 50);
                                }
                            }
                            // The share image is chosen in order: video cover, first
                            // comma-separated title image, author photo, none; the video branch
                            // sends the detail's own title and full content instead of the page
                            // title and summary.
                            if (!TextUtils.isEmpty(newDetail.getData().getVideoCover())) {
                                commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + newDetail.getData().getTitle(), newDetail.getData().getContent(), UriUtil.checkUri(newDetail.getData().getVideoCover()), String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                            } else if (!TextUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                                String[] fileArr = newDetail.getData().getTitleFilePath().split(",");
                                // split drops trailing empty strings, so a path made only of
                                // commas gives an empty array and the call without an image is
                                // used.
                                if (fileArr.length > 0) {
                                    commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, UriUtil.checkUri(fileArr[0]), String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                                } else {
                                    commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                                }
                            } else if (StringUtils.isEmpty(newDetail.getData().getCreateUserPhoto())) {
                                commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                            } else {
                                commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, newDetail.getData().getCreateUserPhoto(), String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                            }
                        } else {
                            ToastUtil.show("本文章不支持转发");
                        }
                    }

                } else {
                    ToastUtil.show("抱歉，该内容不支持转发");
                }
                break;
            // Same flow as image_right; only the toast text for an isShare flag of 1 differs.
            case R.id.image_share:
                if (newDetail != null) {
                    if (newDetail.getData().getIsShare() == 1) {
                        ToastUtil.show("抱歉，该内容不支持转发");
                    } else {
                        if (newDetail.getData().getIsPublish() == 1) {
                            String content = newDetail.getData().getContent();
                            String summary;
                            if (TextUtils.isEmpty(content)) {
                                summary = "";
                            } else {
                                summary = StringUtils.Html2Text(content);
                                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                                Matcher m = p.matcher(summary);
                                summary = m.replaceAll("");
                                if (summary.length() > 50) {
                                    summary = summary.substring(0, 50);
                                }
                            }
                            if (!TextUtils.isEmpty(newDetail.getData().getVideoCover())) {
                                commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + newDetail.getData().getTitle(), newDetail.getData().getContent(), UriUtil.checkUri(newDetail.getData().getVideoCover()), String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                            } else if (!TextUtils.isEmpty(newDetail.getData().getTitleFilePath())) {
                                String[] fileArr = newDetail.getData().getTitleFilePath().split(",");
                                if (fileArr.length > 0) {
                                    commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, UriUtil.checkUri(fileArr[0]), String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                                } else {
                                    commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                                }
                            } else if (StringUtils.isEmpty(newDetail.getData().getCreateUserPhoto())) {
                                commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                            } else {
                                commonPresenter.initSharedDlg(AnswerDetailsActivity.this, newDetail.getData().getId(), "1", newDetail.getData().getCreateUser() + "回答了" + title, summary, newDetail.getData().getCreateUserPhoto(), String.format(SHARE_URL, questionId, newDetail.getData().getId(), LoginKeyUtil.getBizUserId()));
                            }
                        } else {
                            ToastUtil.show("本文章不支持转发");
                        }
                    }

                } else {
                    ToastUtil.show("抱歉，该内容不支持转发");
                }
                break;
            case R.id.image_zan:
                // An isAgree flag of 1 blocks liking and login is required; the animation is
                // anchored on the comment icon's position.
                if (newDetail != null && newDetail.getData() != null && newDetail.getData().getIsAgree() == 1) {
                    ToastUtil.show("抱歉，该文章不支持点赞");
                } else if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(this);
                } else {
                    zanClick(image_comment);
                }
                break;
            case R.id.layout_comment:
                // Blocked when isComment is 1; otherwise the comment dialog opens with the hint
                // and answer id, and its callback stores the returned id in userId before
                // submitting through commitForwardFinal.
                if (newDetail != null && newDetail.getData() != null && newDetail.getData().getIsComment() == 1) {
                    ToastUtil.show("抱歉，该文章不支持评论");
                } else {
                    //用户行为统计ng
                    saveUserLogs(id, "comment");
                    fragment = CommentDialogFragment.newInstance(textview_comment_desc.getText().toString(), id);
                    fragment.show(getSupportFragmentManager(), "comment");
                    if (fragment != null) {
                        fragment.setCommentCallBack(new CommentDialogFragment.DialogCommentCallBack() {
                            @Override
                            public void sendCallBack(String content, boolean isForwarding, Uri uri, String id) {
                                userId = id;
                                commitForwardFinal(content, uri, isForwarding);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Shows a full-screen focusable popup anchored at the bottom of the comment bar, with the
     * given text as hint; tapping the mask area dismisses it.
     */
    private void showInputPop(String hint) {
        TDevice.showSoftKeyboard(findViewById(R.id.layout_comment));
        View maskview;
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_input, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(view);
        maskview = view.findViewById(R.id.update_view);
        EditText edit_text = (EditText) view.findViewById(R.id.edit_text);
        edit_text.setHint(hint);
        TextView btn_release = (TextView) view.findViewById(R.id.btn_release);
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TDevice.showSoftKeyboard(findViewById(R.id.layout_comment));
            }
        });
        maskview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // setOnClickListener keeps only the last listener, so this replaces the keyboard listener
        // set above and the release button just dismisses the popup.
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showAtLocation((View) findViewById(R.id.layout_comment), Gravity.BOTTOM, 0, 0);
    }

    private void checkComment() {
        // Requires login and a user name; the literal "null" is treated as unset and leads to the
        // profile screen.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
        } else {
            if (bottom_bar_edit_text != null) {
                // The trimmed text is HTML-escaped before the empty check and before sending; this
                // path sends no file, and reads newDetail, so it relies on checkNext having run.
                String commentContent = TextUtils.htmlEncode(bottom_bar_edit_text.getText().toString().trim());
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtil.show("评论点什么呢？");
                } else {
                    StatisticsMainInit.commentaryLog(LoginKeyUtil.getUserMobile(), newDetail.getData().getId(), newDetail.getData().getTitle(), commentContent);
                    commonPresenter.sendComment(newDetail.getData().getId(), commentContent, "", userId, new HttpResponeInterface() {
                        @Override
                        public void success() {
                            dismissBottomDialog();
                        }
                    });
                }
            }
        }
    }

    /**
     * Same checks as checkComment() but without escaping; on success a local comment row with the
     * current user, time and file path goes to the current page, so the new comment appears
     * without a reload.
     */
    private void checkComment(final String path, final String commentContent) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
        } else {
            if (TextUtils.isEmpty(commentContent)) {
                ToastUtil.show("评论点什么呢？");
            } else {
                commonPresenter.sendComment(newDetail.getData().getId(), commentContent, path, userId, new HttpResponeInterface() {
                    @Override
                    public void success() {
                        dismissBottomDialog();
                        NewComents.Rows rows = new NewComents.Rows();
                        rows.setUserName(LoginKeyUtil.getUserName());
                        rows.setUserIdentifyInfo(LoginKeyUtil.getLoginUserIdentifyInfo());
                        rows.setUserPortrait(LoginKeyUtil.getUserPhoto());
                        rows.setCommentContent(commentContent);
                        rows.setCommentDate(DateUtil.getCurrent2());
                        rows.setTitleFilePath(path);
                        mAdapter.getScrollTabHolders().valueAt(pagePosition).setPinlun(rows);
                    }
                });
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void dismissBottomDialog() {
        // Closes the keyboard on the input field, then the bottom dialog.
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    /**
     * 刷新赞信息
     *
     * @param newDetail
     */
    private void refreshZan(NewDetail newDetail) {
        //赞信息刷新
        barRow.setIsAgreeByMe(newDetail.getData().getIsAgreeByMe());
        ContentBehavior contentBehavior = newDetail.getData().getContentBehavior();
        if (contentBehavior != null) {
            barRow.setAgreeCount(contentBehavior.getAgreeWithCount());
        } else {
            barRow.setAgreeCount(0);
        }
        if (barRow.getIsAgreeByMe() == 1) {
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
    }

    private void zanClick(View view) {
        if (newDetail == null || newDetail.getData() == null) {
            return;
        }
        // While the like animation is still running, a tap only adds another burst and sends no
        // request.
        if (super_like_layout_comment.hasAnimation()) {
            anaimateZan(view);
        } else {
            commonPresenter.clickZan(newDetail.getData().getId(), "1");
            // Toggles from the local row: an unlike lowers the count but never below 0 (1 becomes
            // 0, 0 stays 0), a like raises it by 1; the new count is then pushed to the current
            // fragment.
            if (barRow.getIsAgreeByMe() == 1) {
                //取消点赞
                int zan = barRow.getAgreeCount() - 1 == -1 ? 0 : barRow.getAgreeCount() - 1;
                barRow.setAgreeCount(zan);
                barRow.setIsAgreeByMe(0);
                image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                zanNum = zan;
                saveUserLogs(newDetail.getData().getId(), "cancelThumbsUp");
            } else {
                //点赞
                anaimateZan(view);
                int zan = barRow.getAgreeCount() + 1;
                barRow.setAgreeCount(zan);
                barRow.setIsAgreeByMe(1);
                image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                zanNum = barRow.getAgreeCount();
                saveUserLogs(newDetail.getData().getId(), "thumbsUp");
            }
            ScrollTabListener scrollTabListener = mAdapter.getScrollTabHolders().valueAt(pagePosition);
            scrollTabListener.setZanNum(zanNum);
        }
    }

    private void anaimateZan(View view) {
        View parentView = (View) view.getParent();
        // Launch point is the view's horizontal centre and top edge, taken in the coordinates of
        // its parent's parent.
        super_like_layout_comment.launch((int) (parentView.getX() + view.getX() + view.getWidth() * 0.5f), (int) (parentView.getY() + view.getY()));
    }


    /**
     * Sends the request only for a logged-in user; otherwise the login screen is offered.
     */
    private void collectNews(String id) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else {
            commonPresenter.collectNews(id);
        }
    }

    private void unCollectNews(String id) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else {
            commonPresenter.unCollectNews(id);
        }
    }

    /**
     * Shows the collect or uncollect message below the collect icon and dismisses it after 2000 ms
     * through a Handler on the main thread.
     */
    private void showCollectPop(boolean isSelect) {
        View popMenuView = LayoutInflater.from(this).inflate(R.layout.pop_collection, null);
        final PopupWindow popCol = new PopupWindow(popMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popCol.setContentView(popMenuView);
        TextView tv_collection = (TextView) popMenuView.findViewById(R.id.tv_collection);
        if (isSelect) {
            tv_collection.setText("收藏成功");
        } else {
            tv_collection.setText("取消收藏");
        }
        popCol.showAsDropDown(image_collect);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popCol.dismiss();
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Returns the whole list of rows, current one last, so the caller can refresh counts for
        // every answer viewed.
        if (barRow != null) {
            listRows.add(barRow);
            barRow = null;
            Intent intent = new Intent();
            intent.putExtra("barRow", (Serializable) listRows);
            setResult(QuestionDetailActivity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing half of the visit pair started in onCreate, sent with flag "1".
        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), id, title, "问答详情", "1");

        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.dismissDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreate.
        outState.putString("title", title);
        outState.putString("id", id);
        outState.putString("questionId", questionId);
        outState.putString("pinlun", pinlun);
        outState.putInt("answer", answer);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the comment dialog first, when one has been opened, and then to the
        // current page's listener.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        ScrollTabListener scrollTabListener = mAdapter.getScrollTabHolders().valueAt(pagePosition);
        if (scrollTabListener != null) {
            scrollTabListener.onActivity(requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the picked image first when a uri is given; a missing file leaves the map empty but
     * the upload is still called. The returned path, or an empty one, then goes to the comment,
     * preceded by a forward when isForwarding is set.
     */
    public void commitForwardFinal(final String content, Uri uri, final boolean isForwarding) {
        if (uri != null) {
            HashMap<String, File> hashMap = new HashMap<>();
            String imagePath = FileUtil.getRealPathFromUri(this, uri);
            File file = new File(imagePath);
            if (file.exists()) {
                hashMap.put("file", file);
            }
            UploadUtil uploadUtil = new UploadUtil(this);
            uploadUtil.getPicPath(hashMap, new UploadUtil.PathCallBack() {
                @Override
                public void success(String path) {
                    if (isForwarding) {
                        commitForward(path, content);
                        checkComment(path, content);
                    } else {
                        checkComment(path, content);
                    }
                }

                @Override
                public void failure(String msg) {
                    ToastUtil.show("失败!");
                }
            });
        } else {
            if (isForwarding) {
                commitForward("", content);
                checkComment("", content);
            } else {
                checkComment("", content);
            }
        }
    }

    /**
     * 转发文章
     */
    private void commitForward(String imageUrl, String comment) {
        // The forward request names the answer and comment, adds filePath only for a non-empty
        // image url, and uses a fixed contentStyle value.
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", "" + newDetail.getData().getId());
        params.put("comment", comment);
        if (!StringUtil.isEmpty(imageUrl)) {
            params.put("filePath", imageUrl);
        }
        params.put("contentStyle", "6003");
        Log.i("follow", "contentId = " + newDetail.getData().getId());
        Log.i("follow", "comment = " + comment);
        Log.i("follow", "filePath = " + imageUrl);
        Log.i("follow", "contentStyle = 6003");
        new HttpProxy().commitForward(params, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override
            public void success(BaseNullEntity success) {
                // Status 200 counts as success; any other status shows the server's message.
                if (success.getStatus() == 200) {
                    ToastUtil.show("转发成功!");
                } else {
                    ToastUtil.show(success.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("网络不给力!");
            }
        });
    }

    /**
     * 上传用户行为
     */
    private void saveUserLogs(final String id, final String behavior) {
        // Runs on a new single-thread executor that shutdown lets finish the queued task and then
        // stop; collect, thumbsUp and cancelThumbsUp also send a statistics record (like 1, unlike
        // 2) reading newDetail's title, and every behaviour is saved through SaveLogsPresenter.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //用户行为统计ng 收藏
                if ("collect".equals(behavior)) {
                    StatisticsMainInit.newsInfoCollect(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), "0");
                }
                //用户行为统计ng 点赞
                if ("thumbsUp".equals(behavior)) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), 1);

                }
                if ("cancelThumbsUp".equals(behavior)) {
                    StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), id, newDetail.getData().getTitle(), 2);
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("positionId", id);
                hashMap.put("behaviorType", behavior);
                SaveLogsPresenter.getInstance().saveUserLogs(hashMap);
            }
        });
        executor.shutdown();
    }
}
