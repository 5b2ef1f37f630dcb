/*
 * Plays one video answer to a question and shows the answer's text and author. The opener leaves
 * the answer in the static newDetail before starting this screen, and the title comes from the
 * "title" extra. Playback pauses in onPause and stops in onDestroy.
 */
package com.galmera.dailynews.question;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.util.StringUtils;

/**
 * 视频回答：播放问题下的一条视频回答。回答由打开者放在 newDetail 里；
 * 关闭时把它作为 "videoDetail" 交回，问题页据此刷新点赞、关注和评论数。
 */
public class AnswerVideoActivity extends BasicActivity {

    /** 要播放的回答，打开本页前设置 */
    public static NewDetail.Data newDetail;

    private VideoView mVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_video);
        setBackClick();
        TextView mTitleTv = findViewById(R.id.mTitleTv);
        TextView mContentTv = findViewById(R.id.mContentTv);
        TextView mAuthorTv = findViewById(R.id.mAuthorTv);
        mVideoView = findViewById(R.id.mVideoView);

        mTitleTv.setText(getIntent().getStringExtra("title"));
        // Without newDetail, only the title is shown and nothing plays.
        if (newDetail != null) {
            mContentTv.setText(newDetail.getContent());
            mAuthorTv.setText(newDetail.getCreateUser());
            // 视频回答的视频地址在 titleFilePath 里
            if (!StringUtils.isEmpty(newDetail.getTitleFilePath())) {
                // Attaches on-screen play, pause and seek controls to the video.
                mVideoView.setMediaController(new MediaController(this));
                mVideoView.setVideoURI(Uri.parse(UriUtil.checkUri(newDetail.getTitleFilePath())));
                mVideoView.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void finish() {
        if (newDetail != null) {
            Intent data = new Intent();
            data.putExtra("videoDetail", newDetail);
            // With no answer, no result is set, so the caller receives the default
            // RESULT_CANCELED.
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
        // 旋转等重建时保留回答，页面关闭时才清掉
        if (isFinishing()) {
            // finish() runs before onDestroy, so the result already holds the answer by the time
            // it is cleared here.
            newDetail = null;
        }
    }
}
