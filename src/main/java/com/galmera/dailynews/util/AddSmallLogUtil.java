/*
 * Assembles the parameter map for an addSmallLog service request. The map records a mini-program
 * visit with the current user, device type, location and app version. It also defines a response
 * callback that logs the returned string on success.
 */
package com.galmera.dailynews.util;

import android.util.Log;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;

import java.util.HashMap;
import java.util.Map;

public class AddSmallLogUtil {
    private HttpProxy httpProxy = new HttpProxy();
    public AddSmallLogUtil(){};

    /**
     *
     * @param smallProgramId  小程序ID
     * @param smallProgramName 小程序名称
     * @param columnId    栏目ID
     * @param contentId   内容ID
     * @param sourceType  进入来源
     * @param recommendType  来源类型
     */
    public void addSmallLog(String smallProgramId, String smallProgramName, String columnId, String contentId,  String sourceType, String recommendType) {
        // User fields come from LoginKeyUtil and coordinates from LocationUtils static values as
        // they stand at the moment of the call, so an early call records whatever those fields
        // hold then.
        Map<String, Object> maps = new HashMap<>();
        maps.put("serviceName", "addSmallLog");
        maps.put("smallProgramId", smallProgramId);
        maps.put("smallProgramName", smallProgramName);
        maps.put("columnId", columnId);
        maps.put("contentId", contentId);
        maps.put("userType", LoginKeyUtil.getLoginUserType());
        maps.put("nickname", LoginKeyUtil.getUserName());
        // Always "1"; remarks, menuId and currentCreaterId are likewise set to empty strings.
        maps.put("deviceType", "1");
        maps.put("longitude", String.valueOf(LocationUtils.longitudeValue));
        maps.put("latitude", String.valueOf(LocationUtils.latitudeValue));
        maps.put("version", VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()));
        maps.put("sourceType", sourceType);
        maps.put("recommendType", recommendType);
        maps.put("remarks", "");
        maps.put("createById", LoginKeyUtil.getBizUserId());

        maps.put("menuId", "");
        maps.put("currentCreaterId", "");

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void failure(String error) {
            }

            // Success only logs the response body at error level, and failure does nothing.
            @Override
            public void success(String object) {
                Log.e("addSmallLog", object);
            }
        };

    }
}
