/*
 * Wraps each live-screen request in a callback that passes the raw response straight to the
 * LiveView given at construction. The requests cover channels, columns, ads, mini programs, album
 * content, notices and view counting. Most replies are the unparsed string, so reading them is
 * left to the view. The HttpProxy is created with the presenter and reused for every request. Each
 * request has its own success and failure pair on the view, so callers tell replies apart by
 * method rather than by a shared code.
 */
package com.galmera.dailynews.video.presenter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.video.view.LiveView;

import java.util.HashMap;

public class LivePresenter {

    private HttpProxy httpProxy = new HttpProxy();

    private LiveView mLiveView;

    public LivePresenter(LiveView liveView) {
        mLiveView = liveView;
    }

    /**
     * Three paths end in loadChannelesFail: a transport failure and both server error hooks. Each
     * hook first runs the base class handling through super and then reports the message.
     */
    public void loadChanneles(String regionCode,String channelType) {
        Log.i("tag", "channelType = "+ channelType);
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", regionCode);
        map.put("channelType", channelType);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(String str) {
                // The body is passed on unparsed; the view extracts the channels from it.
                mLiveView.loadChannelesSuccess(str);
            }

            @Override
            public void failure(String errorMessage) {
                mLiveView.loadChannelesFail(errorMessage);
            }

            @Override
            public void errorResponsDataTwo(int code, String errorMessage) {
                super.errorResponsDataTwo(code, errorMessage);
                mLiveView.loadChannelesFail(errorMessage);
            }

            @Override
            public void errorResponsData(int code, String errorMessage) {
                super.errorResponsData(code, errorMessage);
                mLiveView.loadChannelesFail(errorMessage);
            }
        };
        httpProxy.getChannelListByType(map, responsStringData);
    }

    /**
     * When StringUtils.isEmpty reports channelId empty, an empty string is sent instead, so the
     * channelId key is always present. Errors follow the same three paths as loadChanneles, and
     * all of them end in loadColumnesFail.
     */
    public void loadColumnes(String areaId, String channelId) {
        Log.i("tag", "channelId = "+ channelId);
        HashMap<String, String> columnesMap = new HashMap<>();
        columnesMap.put("areaId", areaId);
        columnesMap.put("channelId", StringUtils.isEmpty(channelId) ? "" : channelId);
        ResponsStringData responsStringData1 = new ResponsStringData() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(String str) {
                mLiveView.loadColumnesSuccess(str);

            }

            @Override
            public void failure(String errorMessage) {
                mLiveView.loadColumnesFail(errorMessage);

            }

            @Override
            public void errorResponsDataTwo(int code, String errorMessage) {
                super.errorResponsDataTwo(code, errorMessage);
                mLiveView.loadColumnesFail(errorMessage);
            }

            @Override
            public void errorResponsData(int code, String errorMessage) {
                super.errorResponsData(code, errorMessage);
                mLiveView.loadColumnesFail(errorMessage);
            }
        };
        httpProxy.getColumnType(columnesMap, responsStringData1);
    }

    /**
     * Both branches share one callback and one map holding positionId and areaId. A non-empty adId
     * selects the overload that also takes the ad id.
     */
    public void getAdInfo(String adId,String baseUrl,String areaId,String positionId) {

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String str) {
                mLiveView.loadAdveSuccess(str);
            }

            @Override
            public void failure(String errorMessage) {
                mLiveView.loadAdveFail(errorMessage);
            }
        };
        HashMap<String,String> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("areaId", areaId);
        if (StringUtils.isEmpty(adId)){
            httpProxy.loadSearchAd(map, callback);
        }else{
            httpProxy.loadSearchAd(adId, map, callback);
        }
    }


    /**
     * The deviceType argument is sent under the positionId key and id under serviceId. The typed
     * TrafficSmallBean reply is passed on as it arrives.
     */
    public void findSmall(String deviceType,String id) {
        HashMap<String,String> map = new HashMap<>();
        map.put("positionId", deviceType);
        map.put("serviceId", id);
        ResponsJsonObjectData callback = new ResponsJsonObjectData<TrafficSmallBean>() {
            @Override
            public void success(TrafficSmallBean newComents) {
                mLiveView.loadSmallSuccess(newComents);
            }

            @Override
            public void failure(String errorMessage) {
                mLiveView.loadSmallFail(errorMessage);
            }
        };
        httpProxy.getGetSmallProgram(map, callback);

    }

    /**
     * 获取直播内容列表
     * @param areaId
     * @param column_id
     */
    public void getAlbumContent(String areaId,String column_id) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String str) {
                mLiveView.loadAlbumContentSuccess(str);
            }

            @Override
            public void failure(String errorMessage) {
                mLiveView.loadAlbumContentFail(errorMessage);
            }
        };

        // Always requests the first page with 10 items; no parameter selects a later page.
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("columnId", column_id);
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        httpProxy.getContentPage(map, callback);
    }

    /**
     * anId is sent under the areaId key and id under channelId.
     */
    public void getAnInfo(String anId,String id) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String str) {
                mLiveView.loadAnnouncementSuccess(str);
            }

            @Override
            public void failure(String errorMessage) {
                mLiveView.loadAnnouncementFail(errorMessage);
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", anId);
        map.put("channelId", id);
        httpProxy.getNoticeByChannelId(map, callback);

    }

    /**
     * Records a view for regionCode, which is sent under the id key. Both callbacks are empty, so
     * neither the result nor an error reaches the view.
     */
    public void countSeeLogAdd(String regionCode) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String str) {
            }
            @Override
            public void failure(String errorMessage) {
            }
        };
        HashMap<String,String> map = new HashMap<>();
        map.put("id", regionCode);
        httpProxy.countSeeLogAdd(map, callback);

    }

}
