/*
 * Shows an audio album: its programme list, a paged comment list, a comment box and a play toggle.
 * AudioDetailPresenter loads programmes and comments and reports back through the AudioDetailView
 * callbacks, and the lists held here are shared with their adapters. Choosing a programme stores
 * its file path for MusicService, and the play toggle starts or stops that service.
 */
package com.galmera.dailynews.video.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.databinding.ActivityAudioDetailBinding;
import com.galmera.dailynews.service.MusicService;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.video.adapter.AudioCommentAdapter;
import com.galmera.dailynews.video.adapter.AudioDetailAdapter;
import com.galmera.dailynews.video.bean.AudioDetailBean;
import com.galmera.dailynews.video.presenter.AudioDetailPresenter;
import com.galmera.dailynews.video.view.AudioDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频详情：an audio album's programmes and its comments. Extras: "albumId" (the album) and "areaId".
 */
public class AudioDetailActivity extends BasicActivity implements AudioDetailView,
        PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private ActivityAudioDetailBinding binding;
    private AudioDetailPresenter presenter;
    private String albumId;
    /**
     * The same list objects are handed to the adapters, so they are changed in place and followed
     * by notifyDataSetChanged. Replacing them would leave the adapters showing old data.
     */
    private final List<AudioDetailBean> programs = new ArrayList<>();
    private final List<NewComents.Rows> comments = new ArrayList<>();
    private AudioDetailAdapter programAdapter;
    private AudioCommentAdapter commentAdapter;
    /**
     * The last comment page the server reported; a pull up asks for the page after it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_detail);
        binding.titleLayout.backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        albumId = getIntent().getStringExtra("albumId");
        presenter = new AudioDetailPresenter(this);

        programAdapter = new AudioDetailAdapter(this, programs);
        programAdapter.setClickListener(new AudioDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                showProgram(programs.get(pos));
            }
        });
        binding.audioDetailPograms.setLayoutManager(new LinearLayoutManager(this));
        binding.audioDetailPograms.setAdapter(programAdapter);

        commentAdapter = new AudioCommentAdapter(this, comments);
        commentAdapter.setLikeClickListener(new AudioCommentAdapter.OnLikeClickListener() {
            @Override
            public void clickLick(int pos) {
                // The position indexes comments directly, so it must match what the adapter shows.
                presenter.clickZan(albumId, comments.get(pos).getId(), "1");
            }
        });
        RecyclerView commentList = binding.audioDetailComments.getRefreshableView();
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setAdapter(commentAdapter);
        // BOTH allows a pull down, which reloads page 1, and a pull up, which asks for the next
        // page.
        binding.audioDetailComments.setMode(PullToRefreshBase.Mode.BOTH);
        binding.audioDetailComments.setOnRefreshListener(this);

        binding.audioDetailSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = binding.audioDetailEdit.getText().toString().trim();
                // Blank or spaces-only input is refused with a toast, and nothing is sent.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show("请输入评论内容");
                    return;
                }
                presenter.sendComment(albumId, comment);
            }
        });

        // MusicService reports no progress: the bar and time show only the programme's length
        binding.audioDeatilPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent service = new Intent(AudioDetailActivity.this, MusicService.class);
                if (isChecked) {
                    startService(service);
                } else {
                    stopService(service);
                }
            }
        });

        presenter.getAudioDetails(albumId, getIntent().getStringExtra("areaId"));
        presenter.loadComments(albumId, "1");
    }

    private void showProgram(AudioDetailBean bean) {
        // A new programme stops the playing one, whatever the box shows; MusicService reads this address when it starts again
        binding.audioDeatilPlay.setChecked(false);
        stopService(new Intent(this, MusicService.class));
        CacheManager.getInstance().saveNewByPageFlag("audiourl23", bean.getTitleFilePath());
        binding.audioDetailNameTxt.setText(bean.getTitle());
        if (bean.getBehavior() != null) {
            // The listen count is set only when behaviour data exists; otherwise the previous
            // programme's count stays.
            binding.audioDetailListenNumTxt.setText(bean.getBehavior().getSeeCount() + "");
        }
        int seconds = bean.getTimeLen();
        // Minutes and seconds from a length in seconds: 125 gives "02:05", and 3725 gives "62:05"
        // because hours are not split out.
        binding.audioDetailTotalTimeTxt.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        // The bar's range is the programme length in seconds.
        binding.audioDetailSeekbar.setMax(seconds);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        presenter.loadComments(albumId, "1");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // For example, after page 2 has loaded, a pull up asks for page 3.
        presenter.loadComments(albumId, String.valueOf(page + 1));
    }

    @Override
    public void getAudioDetailSuccess(List<AudioDetailBean> audioEntity) {
        programs.clear();
        if (audioEntity != null) {
            programs.addAll(audioEntity);
        }
        programAdapter.notifyDataSetChanged();
        // The first programme is selected by default, and its title also heads the album.
        if (programs.size() > 0) {
            binding.audioDetailTitleTxt.setText(programs.get(0).getTitle());
            showProgram(programs.get(0));
        }
    }

    @Override
    public void getCommentsSuccess(NewComents.Data data) {
        // The refresh indicator stops first, even when data is null.
        binding.audioDetailComments.onRefreshComplete();
        if (data == null) {
            return;
        }
        page = data.getPage();
        // Page 1 or lower replaces the list and later pages append. A pull down, or a reload after
        // a like or a sent comment, therefore starts over from the top.
        if (page <= 1) {
            comments.clear();
        }
        if (data.getRows() != null) {
            comments.addAll(data.getRows());
        }
        commentAdapter.notifyDataSetChanged();
        binding.noCommentsData.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void commentLikeSuccess() {
        // After a like the list goes back to page 1 so that the new counts show.
        presenter.loadComments(albumId, "1");
    }

    @Override
    public void sendCommentSuccess() {
        binding.audioDetailEdit.setText("");
        presenter.loadComments(albumId, "1");
    }

    @Override
    public void fail(int type) {
        binding.audioDetailComments.onRefreshComplete();
        // Only failure type 2 with no comments shown brings up the empty view; other types only
        // end the refresh.
        if (type == 2 && comments.isEmpty()) {
            binding.noCommentsData.setVisibility(View.VISIBLE);
        }
    }
}
