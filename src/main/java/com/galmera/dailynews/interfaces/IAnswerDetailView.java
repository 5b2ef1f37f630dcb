package com.galmera.dailynews.interfaces;

import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

/**
 * View contract for an answer detail screen: it receives the loaded answer, flagged by isNetUrl,
 * or a failure message, plus comment pages tagged with a RequestId.
 */
public interface IAnswerDetailView {

    void loadAnswerDetailSuccess(boolean isNetUrl, NewDetail data);

    void loadAnswerDetailFail(String message);

    void loadCommentsSuccess(int RequestId, NewComents newComents);

    void loadCommentsFail();
}
