/*
 * Success hands over the whole page bean; failure passes only a message string.
 */
package com.galmera.dailynews.video.view;

import com.galmera.dailynews.video.bean.TrafficMenuBean;

/**
 * What TrafficMenuPresenter reports to the programme menu screen.
 */
public interface ITrafficMenuView {

    void loadMenuSuccess(TrafficMenuBean bean);

    void loadMenuFail(String msg);
}
