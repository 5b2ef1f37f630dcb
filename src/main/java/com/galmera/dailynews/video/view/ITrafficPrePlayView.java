/*
 * Success hands over the full comments response; failure passes only a message.
 */
package com.galmera.dailynews.video.view;

import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

/**
 * What TrafficPrePlayPresenter reports to the programme replay screen.
 */
public interface ITrafficPrePlayView {

    void loadCommentSuccess(NewComents coments);

    void loadCommentFail(String failMsg);
}
