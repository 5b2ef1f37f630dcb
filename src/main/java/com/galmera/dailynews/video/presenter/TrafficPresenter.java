/*
 * Serves a traffic screen with three requests: a page of news for a column and tag, the live
 * banner for a channel, and recommended mini programs. Each request reports its typed reply or
 * failure message to the ITrafficView given at construction. The recommendation request gathers
 * user, location and app version from static helpers at the moment it is called.
 */
package com.galmera.dailynews.video.presenter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.video.view.ITrafficView;

import java.util.HashMap;

public class TrafficPresenter {

    private HttpProxy httpProxy = new HttpProxy();

    private ITrafficView mITrafficView;

    public TrafficPresenter(ITrafficView trafficView) {
        mITrafficView = trafficView;
    }

    /**
     * A tagId that StringUtils.isEmpty reports empty is sent as an empty string. Besides a
     * transport failure, both server error hooks run their base handling through super and then
     * call loadNewsFail, so every failure path reaches the view the same way.
     */
    public void loadNews(int page, String columnId, String tagId) {
        Log.i("tag", "columnId = " + columnId);
        HashMap map = new HashMap();
        map.put("columnId", columnId);
        map.put("tagId", StringUtils.isEmpty(tagId) ? "" : tagId);
        map.put("page", "" + page);
        ResponsJsonObjectData callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(RootNew newInces) {
                mITrafficView.loadNewsSuccess(newInces);
            }

            @Override
            public void failure(String errorMessage) {
                mITrafficView.loadNewsFail(errorMessage);
            }

            @Override
            public void errorResponsDataTwo(int code, String errorMessage) {
                super.errorResponsDataTwo(code, errorMessage);
                mITrafficView.loadNewsFail(errorMessage);
            }

            @Override
            public void errorResponsData(int code, String errorMessage) {
                super.errorResponsData(code, errorMessage);
                mITrafficView.loadNewsFail(errorMessage);
            }
        };
        httpProxy.loadHomeListNew(map, callback);
    }

    public void getLiveBanner(String channelId) {
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<TrafficBean>() {
            @Override
            public void success(TrafficBean trafficBean) {
                mITrafficView.loadTrafficBannnerSuccess(trafficBean);
            }

            @Override
            public void failure(String errorMessage) {
                mITrafficView.loadTrafficBannnerFail(errorMessage);
            }
        };
        httpProxy.getLiveBanner(channelId, responsJsonObjectData);
    }

    public void findRecommendSmall(String serviceId) {
        HashMap<String,String> map = new HashMap<>();
        // A user type that StringUtils.isEmpty treats as empty is replaced by "0", so the userType
        // key never carries an empty value.
        if(StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())){
            map.put("userType", "0");
        }else{
            map.put("userType", LoginKeyUtil.getLoginUserType());
        }
        // Coordinates are read from LocationUtils' static fields at call time, so they hold
        // whatever was last stored there. String.valueOf turns them into text.
        map.put("latitude", String.valueOf(LocationUtils.latitudeValue));
        map.put("longitude", String.valueOf(LocationUtils.longitudeValue));
        // contentId is always empty and deviceType is fixed at "1". The serviceId argument goes
        // under the columnId key.
        map.put("contentId", "");
        map.put("deviceType", "1");
        map.put("columnId", serviceId);
        // The version name is looked up from the application's base context on every call.
        map.put("version", VersionUtil.getLocalVersionName( App.getInstance().getBaseContext()));
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("nickname", LoginKeyUtil.getUserName());
        ResponsJsonObjectData callback = new ResponsJsonObjectData<TrafficSmallBean>() {
            @Override
            public void success(TrafficSmallBean newComents) {
                mITrafficView.loadTrafficSmallSuccess(newComents);
            }

            @Override
            public void failure(String errorMessage) {
                mITrafficView.loadTrafficSmallFail(errorMessage);
            }
        };
        httpProxy.getGetServiceSmallProgram(map, callback);
    }
}
