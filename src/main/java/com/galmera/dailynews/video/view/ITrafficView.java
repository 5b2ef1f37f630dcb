/*
 * Three independent loads (news, banner and small services), each reported through its own pair of
 * callbacks: a parsed bean on success and a message on failure.
 */
package com.galmera.dailynews.video.view;

import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.bean.TrafficSmallBean;

/**
 * What TrafficPresenter reports to the traffic broadcast screen.
 */
public interface ITrafficView {

    void loadNewsSuccess(RootNew rootNew);

    void loadNewsFail(String message);

    void loadTrafficBannnerSuccess(TrafficBean trafficBean);

    void loadTrafficBannnerFail(String message);

    void loadTrafficSmallSuccess(TrafficSmallBean smallBean);

    void loadTrafficSmallFail(String errorMsg);
}
