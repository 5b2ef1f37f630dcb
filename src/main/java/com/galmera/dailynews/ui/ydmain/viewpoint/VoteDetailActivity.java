/*
 * Shows one two-sided vote topic, lets the user vote for the red or blue side, and lists each
 * side's comments page by page. The TwoSlidesVoteBean from the launch intent is the shared state.
 * onCreate reads it, and findLssueVote draws either the voting buttons or the result bars from its
 * counts and voteType. A successful vote changes the bean in place and redraws the result bars.
 * Comments load through findVoteCommentList: page 0 for each side in onCreate, then further pages
 * from each adapter's load-more callback, with status 1 picking the red list and status 0 the blue
 * list. Posting a comment needs text and a vote already cast, and sends the bean's voteType as the
 * side.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TwoSlidesVoteBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VoteDetailActivity extends BasicActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vote_detail_title)
    TextView voteDetailTitle;
    @BindView(R.id.vote_detail_picture)
    ImageView voteDetailPicture;
    @BindView(R.id.vote_detail_content)
    TextView voteDetailContent;
    @BindView(R.id.voted_layout)
    ConstraintLayout voted_layout;
    @BindView(R.id.voted_red_view)
    TextView voted_red_view;
    @BindView(R.id.voted_red_ratio)
    TextView voted_red_ratio;
    @BindView(R.id.voted_blue_view)
    TextView voted_blue_view;
    @BindView(R.id.vote_blue_ratio)
    TextView vote_blue_ratio;
    @BindView(R.id.voted_blue_progress)
    View voted_blue_progress;
    @BindView(R.id.voted_red_progress)
    View voted_red_progress;
    @BindView(R.id.vote_layout)
    ConstraintLayout vote_layout;
    @BindView(R.id.vote_red_view)
    TextView vote_red_view;
    @BindView(R.id.vote_blue_view)
    TextView vote_blue_view;
    @BindView(R.id.vote_total_number)
    TextView vote_total_number;
    @BindView(R.id.vote_detail_red)
    RecyclerView vote_detail_red;
    @BindView(R.id.vote_detail_blue)
    RecyclerView vote_detail_blue;
    @BindView(R.id.reply_content)
    EditText reply_content;
    /**
     * Vote topic read from the launch intent. Its vote counts and voteType are changed in place
     * after a successful vote, so a comment posted later in the same screen uses the side just
     * chosen.
     */
    private TwoSlidesVoteBean voteBean;
    private CommonPresenter commonPresenter;
    /**
     * Topic id as a string, sent with every comment-list request and every comment post.
     */
    private String lssueId;
    private Gson gson;

    /**
     * Puts the bean in the intent as a serializable extra. The key must match the one onCreate
     * reads back, or the screen gets no bean.
     */
    public static void getInstance(Context context, TwoSlidesVoteBean voteBean) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra("TwoSlidesVoteBean", voteBean);
        context.startActivity(intent);
    }

    /**
     * Zero-based page indexes, one per side. Each load-more callback adds one before it requests,
     * so after the initial page 0 the next request asks for page 1.
     */
    private int redPage = 0;
    private int bluePage = 0;
    /**
     * Page size for both sides. A returned page shorter than this marks that side as fully loaded.
     */
    private int limit = 10;
    private String userId;
    /**
     * Backing lists handed to each adapter through setNewData. Page 0 clears and refills a list;
     * later pages append to it, so the adapter always shows the running total.
     */
    private List<VoteDetailCommentBean.DataBean> redList;
    private VoteDetailCommentAdapter redAdapter;
    private List<VoteDetailCommentBean.DataBean> blueList;
    private VoteDetailCommentAdapter blueAdapter;

    /**
     * Vote side codes are 0 for blue and 1 for red, the same values findVoteCommentList uses as
     * status. The views change only inside the success callbacks, so a failed vote leaves the
     * voting buttons on screen.
     */
    @OnClick({R.id.vote_red_view, R.id.vote_blue_view, R.id.mReplyTv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.vote_blue_view:
                if (voteBean != null)
                    commonPresenter.addLssueVote(voteBean, 0, new HttpResponeInterface() {
                        @Override
                        public void success() {
                            voted_layout.setVisibility(View.VISIBLE);
                            vote_layout.setVisibility(View.GONE);
                            voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ?
                                    "正方观点" : voteBean.getRedView());
                            voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ?
                                    "反方观点" : voteBean.getBlueView());
                            // Records the vote locally as blue (0) and adds one to the blue count,
                            // so the result bars include this vote without fetching the topic
                            // again.
                            voteBean.setVoteType(0);
                            voteBean.setBlueViewVote(voteBean.getBlueViewVote() + 1);
                            int vote_red = voteBean.getRedViewVote();
                            int vote_blue = voteBean.getBlueViewVote();
                            vote_total_number.setText((vote_red + vote_blue) + "人已投票");
                            // 计算比例
                            int red_ratio = (vote_red * 100) / (vote_red + vote_blue);
                            // 给红色的进度比例赋值
                            voted_red_ratio.setText(red_ratio + "%");
                            // The cast assumes the progress view's parent is a LinearLayout. The
                            // two weights always sum to 100, so the bars split the width by ratio.
                            // Example: red 3 and blue 1 after this vote gives red_ratio 300 / 4 =
                            // 75 and blue 25. Integer division truncates and blue takes the
                            // remainder, so red 1 and blue 2 gives 33 and 67.
                            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
                            param1.weight = red_ratio;
                            voted_red_progress.setLayoutParams(param1);
                            // 给蓝色的进度比例赋值
                            vote_blue_ratio.setText((100 - red_ratio) + "%");
                            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
                            param2.weight = 100 - red_ratio;
                            voted_blue_progress.setLayoutParams(param2);
                        }
                    });
                break;
            case R.id.vote_red_view:
                if (voteBean != null)
                    commonPresenter.addLssueVote(voteBean, 1, new HttpResponeInterface() {
                        @Override
                        public void success() {
                            voted_layout.setVisibility(View.VISIBLE);
                            vote_layout.setVisibility(View.GONE);
                            voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ?
                                    "正方观点" : voteBean.getRedView());
                            voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ?
                                    "反方观点" : voteBean.getBlueView());
                            // Same steps as the blue branch, except it records side 1 and
                            // increments the red count before working out the ratio.
                            voteBean.setVoteType(1);
                            voteBean.setRedViewVote(voteBean.getRedViewVote() + 1);
                            int vote_red = voteBean.getRedViewVote();
                            int vote_blue = voteBean.getBlueViewVote();
                            vote_total_number.setText((vote_red + vote_blue) + "人已投票");
                            // 计算比例
                            int red_ratio = (vote_red * 100) / (vote_red + vote_blue);
                            // 给红色的进度比例赋值
                            voted_red_ratio.setText(red_ratio + "%");
                            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
                            param1.weight = red_ratio;
                            voted_red_progress.setLayoutParams(param1);
                            // 给蓝色的进度比例赋值
                            vote_blue_ratio.setText((100 - red_ratio) + "%");
                            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
                            param2.weight = 100 - red_ratio;
                            voted_blue_progress.setLayoutParams(param2);
                        }
                    });
                break;
            case R.id.mReplyTv:
                // Checks run in order: empty text first, then the not-voted state, and only then
                // the request.
                if (voteBean != null) {
                    if (TextUtils.isEmpty(reply_content.getText())) {
                        ToastUtil.show("请输入评论内容");
                    } else {
                        // Once a vote succeeds in this screen, voteType holds 0 or 1, so
                        // commenting unlocks without reloading the topic.
                        if (voteBean.getVoteType() == 3) {
                            // 3 未投票
                            ToastUtil.show("你还未投票，无法进行评论");
                        } else {
                            // The bean's voteType is sent as the comment's side, so the side is
                            // always the one the user voted for. The new comment is not inserted
                            // into either list here.
                            httpProxy.addVoteCommnent(userId, lssueId, String.valueOf(voteBean.getVoteType()),
                                    reply_content.getText().toString(), new ResponsStringData() {
                                        @Override
                                        public void success(String data) {
                                            try {
                                                // Only code 200 hides the keyboard and clears the
                                                // input. Any other code shows the response's msg
                                                // field. A body that is not JSON, or lacks code or
                                                // msg, lands in the catch and shows the exception
                                                // message.
                                                JSONObject jsonObject = new JSONObject(data);
                                                int code = jsonObject.getInt("code");
                                                if (200 == code) {
                                                    TDevice.hideSoftKeyboard(reply_content);
                                                    reply_content.setText(null);
                                                    ToastUtil.show("提交成功，等待审核");
                                                } else {
                                                    ToastUtil.show(jsonObject.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                ToastUtil.show(e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void failure(String error) {
                                            ToastUtil.show(error);
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Order matters here. Views exist only after setContentView and bind. voteBean, lssueId and
     * userId must be set before the comment requests at the end, because those requests read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_detail);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is required: getId is called on the bean right away. getInstance always
        // supplies it.
        voteBean = (TwoSlidesVoteBean) getIntent().getSerializableExtra("TwoSlidesVoteBean");
        lssueId = String.valueOf(voteBean.getId());
        userId = LoginKeyUtil.getBizUserId();
        commonPresenter = new CommonPresenter(this);
        gson = new Gson();
        redList = new ArrayList<>();
        blueList = new ArrayList<>();
        // Each side gets its own adapter, empty view and titled header. setHeaderAndEmpty(true)
        // keeps the side's header visible while the empty view is shown.
        View redEmptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        redAdapter = new VoteDetailCommentAdapter();
        // Load-more is attached to the red RecyclerView and requests status 1, the red comments.
        redAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                redPage+=1;
                findVoteCommentList(1, redPage, limit);
            }
        }, vote_detail_red);
        View redHeaderView = getLayoutInflater().inflate(R.layout.header_vote_detail_comment, null);
        TextView redView = redHeaderView.findViewById(R.id.title);
        redView.setText("正方观点");
        redAdapter.addHeaderView(redHeaderView);
        redAdapter.setHeaderAndEmpty(true);
        redAdapter.setEmptyView(redEmptyView);
        vote_detail_red.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vote_detail_red.setAdapter(redAdapter);

        View blueEmptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        blueAdapter = new VoteDetailCommentAdapter();
        // Blue mirror of the red setup: load-more on the blue RecyclerView requests status 0 and
        // advances bluePage.
        blueAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                bluePage+=1;
                findVoteCommentList(0, bluePage, limit);
            }
        }, vote_detail_blue);
        View headerView = getLayoutInflater().inflate(R.layout.header_vote_detail_comment, null);
        TextView blueView = headerView.findViewById(R.id.title);
        blueView.setText("反方观点");
        blueAdapter.addHeaderView(headerView);
        blueAdapter.setHeaderAndEmpty(true);
        blueAdapter.setEmptyView(blueEmptyView);
        vote_detail_blue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vote_detail_blue.setAdapter(blueAdapter);

        // findLssueVote fills the topic views from the bean alone, with no network call. The two
        // calls after it fetch page 0 for blue (status 0) and red (status 1).
        findLssueVote();
        findVoteCommentList(0,redPage,limit);
        findVoteCommentList(1,bluePage,limit);
    }

    /**
     * Does nothing when the bean is null. Any voteType other than 3 counts as voted and shows the
     * result bars; 3 shows the voting buttons. Empty side names fall back to fixed default labels
     * in both layouts.
     */
    private void findLssueVote() {
        if (voteBean != null) {
            voteDetailTitle.setText(voteBean.getTitle());
            voteDetailContent.setText(voteBean.getContent());
            GlideUtil.with(UriUtil.checkUri(voteBean.getImgUrl()), voteDetailPicture);
            // 获取两边的投票人数
            int vote_blue = voteBean.getBlueViewVote();
            int vote_red = voteBean.getRedViewVote();
            vote_total_number.setText((vote_blue + vote_red) + "人已投票");
            // 根据是否已经投过票 选择显示已投票或者未投票状态的页面
            if (voteBean.getVoteType() != 3) {
                // 已经投票 显示投票后的总结布局
                voted_layout.setVisibility(View.VISIBLE);
                vote_layout.setVisibility(View.GONE);
                // 写入正反双方的观点名字
                voted_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ?
                        "正方观点" : voteBean.getRedView());
                voted_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ?
                        "反方观点" : voteBean.getBlueView());
                // 计算比例
                int red_ratio = (vote_red * 100) / (vote_blue + vote_red);
                // 给红色的进度比例赋值
                voted_red_ratio.setText(red_ratio + "%");
                // Same ratio logic as the vote callbacks. With 2 red and 6 blue votes, red_ratio
                // is 200 / 8 = 25 and blue gets 100 - 25 = 75.
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) voted_red_progress.getLayoutParams();
                param1.weight = red_ratio;
                voted_red_progress.setLayoutParams(param1);
                // 给蓝色的进度比例赋值
                vote_blue_ratio.setText((100 - red_ratio) + "%");
                LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) voted_blue_progress.getLayoutParams();
                param2.weight = 100 - red_ratio;
                voted_blue_progress.setLayoutParams(param2);
            } else {
                // 尚未投票 显示让投票的布局
                voted_layout.setVisibility(View.GONE);
                vote_layout.setVisibility(View.VISIBLE);
                // 写入正反双方的观点名字
                vote_red_view.setText(TextUtils.isEmpty(voteBean.getRedView()) ?
                        "正方观点" : voteBean.getRedView());
                vote_blue_view.setText(TextUtils.isEmpty(voteBean.getBlueView()) ?
                        "反方观点" : voteBean.getBlueView());
            }
        }
    }

    /**
     * Requests one page of comments and merges it into one side. A status of 1 targets the red
     * list and adapter; any other value targets the blue ones. A pageIndex of 0 replaces the list,
     * and a higher one appends. Each response is handled on its own, so red and blue requests may
     * finish in any order.
     */
    private void findVoteCommentList(int status, int pageIndex, int pageSize) {
        httpProxy.findVoteCommentList(userId, lssueId, String.valueOf(status),
                String.valueOf(pageIndex), String.valueOf(pageSize),
                new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        try {
                            // Gson parses the whole body. Only a non-null data array with at least
                            // one item counts as a page with content.
                            VoteDetailCommentBean detailCommentBean =
                                    gson.fromJson(data, new TypeToken<VoteDetailCommentBean>(){}.getType());
                            if (detailCommentBean != null && detailCommentBean.getData() != null
                                    && detailCommentBean.getData().size() > 0) {
                                if (pageIndex == 0) {
                                    if (status == 1) {
                                        redList.clear();
                                        redList.addAll(detailCommentBean.getData());
                                        redAdapter.setNewData(redList);
                                        redAdapter.notifyDataSetChanged();
                                    } else {
                                        blueList.clear();
                                        blueList.addAll(detailCommentBean.getData());
                                        blueAdapter.setNewData(blueList);
                                        blueAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (status == 1) {
                                        redList.addAll(detailCommentBean.getData());
                                        redAdapter.setNewData(redList);
                                        redAdapter.notifyDataSetChanged();
                                    } else {
                                        blueList.addAll(detailCommentBean.getData());
                                        blueAdapter.setNewData(blueList);
                                        blueAdapter.notifyDataSetChanged();
                                    }
                                }
                                // A page shorter than pageSize ends load-more for that side. A
                                // full page calls loadMoreComplete so the next scroll can ask for
                                // more. Example: with limit 10, a page of 7 stops paging and a
                                // page of 10 allows another request.
                                if (detailCommentBean.getData().size() < pageSize) {
                                    if (status == 1) {
                                        redAdapter.loadMoreEnd(true);
                                    } else {
                                        blueAdapter.loadMoreEnd(true);
                                    }
                                } else {
                                    if (status == 1) {
                                        redAdapter.loadMoreComplete();
                                    } else {
                                        blueAdapter.loadMoreComplete();
                                    }
                                }
                            } else {
                                // An empty or missing first page clears that side's list and shows
                                // the empty view. An empty later page ends loading for that side.
                                if (status == 1) {
                                    if (pageIndex == 0) {
                                        redList.clear();
                                        redAdapter.setNewData(redList);
                                        redAdapter.notifyDataSetChanged();
                                    } else {
                                        redAdapter.loadMoreEnd(true);
                                    }
                                } else {
                                    if (pageIndex == 0) {
                                        blueList.clear();
                                        blueAdapter.setNewData(blueList);
                                        blueAdapter.notifyDataSetChanged();
                                    } else {
                                        blueAdapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures and other exceptions in this handler show their
                            // message as a toast. The lists stay as they were.
                            ToastUtil.show(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String error) {
                        ToastUtil.show(error);
                    }
                });
    }
}
