/*
 * Six loads, each with a success and a failure callback: channels, columns, adverts, small
 * services, album content and announcements. The screen must parse every result itself except
 * small services.
 */
package com.galmera.dailynews.video.view;

import com.galmera.dailynews.video.bean.TrafficSmallBean;

/**
 * What LivePresenter reports to the live screen: raw response strings, or the parsed small-service bean.
 */
public interface LiveView {

    void loadChannelesSuccess(String result);

    void loadChannelesFail(String message);

    void loadColumnesSuccess(String result);

    void loadColumnesFail(String message);

    void loadAdveSuccess(String result);

    void loadAdveFail(String message);

    void loadSmallSuccess(TrafficSmallBean trafficSmallBean);

    void loadSmallFail(String message);

    void loadAlbumContentSuccess(String result);

    void loadAlbumContentFail(String message);

    void loadAnnouncementSuccess(String result);

    void loadAnnouncementFail(String message);
}
