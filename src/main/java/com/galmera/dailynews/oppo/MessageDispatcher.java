/*
 * Turns a push payload into a notification whose title is the app name and whose text is the
 * payload's "title" value. The full payload is passed along for the later tap.
 */
package com.galmera.dailynews.oppo;

import android.content.Context;

import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.R;
import com.galmera.dailynews.huawei.PushNotification;
import com.galmera.dailynews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OPPO 推送消息分发: 消息内容以通知栏消息显示, 点击后由 OPPOPushMessageActivity 按内容跳转
 */
public class MessageDispatcher {

    public static void dispatch(Context context, String content) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        String title = "";
        try {
            // Content that is not valid JSON leaves the title empty, but the notification is still
            // sent. A missing key also gives "" through optString.
            title = new JSONObject(content).optString("title");
        } catch (JSONException e) {
            Logger.i("PushDemoLog", e.getMessage());
        }
        new PushNotification(context).sendNotify(context.getString(R.string.app_name), title, content);
    }
}
