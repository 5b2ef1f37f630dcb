/*
 * Requests one page of a live programme menu for a date and channel. The typed TrafficMenuBean
 * reply, or the failure message, goes to the ITrafficMenuView given at construction.
 */
package com.galmera.dailynews.video.presenter;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.video.bean.TrafficMenuBean;
import com.galmera.dailynews.video.view.ITrafficMenuView;

import java.util.HashMap;

public class TrafficMenuPresenter {

    private HttpProxy httpProxy = new HttpProxy();

    private ITrafficMenuView mITrafficMenuView;

    public TrafficMenuPresenter(ITrafficMenuView trafficMenuView) {
        mITrafficMenuView = trafficMenuView;
    }

    public void loadMenu(int page,String date,String  channelId) {
        HashMap map = new HashMap();
        // The int page becomes text by concatenation, e.g. 2 becomes "2". The channel id is sent
        // under the liveId key.
        map.put("pageNo", "" + page);
        map.put("liveDate", date);
        map.put("liveId", channelId);
        ResponsJsonObjectData callback = new ResponsJsonObjectData<TrafficMenuBean>() {
            @Override
            public void success(TrafficMenuBean newInces) {
                mITrafficMenuView.loadMenuSuccess(newInces);
            }

            @Override
            public void failure(String errorMessage) {
                mITrafficMenuView.loadMenuFail(errorMessage);
            }
        };
        httpProxy.loadMenu(map, callback);
    }
}
