/*
 * Callback contract with one success method per request and a shared fail that carries the
 * request's type code, so the screen can react to each failure separately.
 */
package com.galmera.dailynews.video.view;

import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.video.bean.AudioDetailBean;

import java.util.List;

/**
 * What AudioDetailPresenter reports to the audio detail screen. fail(type): 1 detail, 2 comments,
 * 3 comment like, 4 sending a comment.
 */
public interface AudioDetailView {

    void getAudioDetailSuccess(List<AudioDetailBean> audioEntity);

    void getCommentsSuccess(NewComents.Data data);

    void commentLikeSuccess();

    void sendCommentSuccess();

    void fail(int type);
}
