/*
 * Starts WeChat through its package launch intent. 500 ms later, on the UI thread, it asks the
 * WeChat SDK to open the mini program with the given id, at the given page path when one is
 * supplied.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.ellalin.BaseUtils.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galmera.dailynews.App;

/**
 * 微信小程序唤起工具类
 */
public class WXAppletsUtils {

    /**
     * 唤起小程序入口
     * @param activity
     * @param wxId 可从小程序中获取
     * @param wxPath 可从小程序中获取（可为空字符串）
     */
    public static void openWXApplets(Activity activity, final String wxId, final String wxPath) {
        Logger.d("openWXApplets", "wxId: " + wxId + ",wxPath: " + wxPath);
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        activity.startActivity(intent);

        // The SDK request runs 500 ms after WeChat is started, on the UI thread. It registers with
        // App.WEIXIN_ID using the activity from App.getInstance().getActivity(), not the activity
        // argument.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                final String _wxId = wxId;
                String APP_ID = App.WEIXIN_ID;
                IWXAPI api = WXAPIFactory.createWXAPI(App.getInstance().getActivity(), APP_ID, true);
                api.registerApp(APP_ID);

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = _wxId; // 填小程序原始id

                if (!StringUtils.isEmpty(wxPath)) {
                    req.path = wxPath;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        }, 500);
    }
}
