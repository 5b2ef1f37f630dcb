/*
 * Handles notification clicks from the push SDK. It parses the skip content as JSON and appends a
 * record of the message to a per-user list kept in preferences. It then sends a permission-limited
 * broadcast and opens OPPOPushMessageActivity with the raw content. An empty skip content does
 * nothing, and a JSON failure is logged and ends the handling. Registration ids are only logged.
 */
package com.galmera.dailynews.vivo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.galmera.dailynews.App;
import com.galmera.dailynews.oppo.OPPOPushMessageActivity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    public static final String TAG = "VivoPushMessageReceiver";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        String customContent = msg.getSkipContent();
        Log.d(TAG, "通知点击 msgId " + msg.getMsgId() +" ;customContent="+customContent+" ;UPSNotificationMessage="+msg.toString());

        try {

            String content = msg.getSkipContent();

            // Every step below depends on the skip content, so an empty payload skips storage,
            // broadcast and navigation alike.
            if (!StringUtils.isEmpty(content)) {// 跳转对应的项目

                Log.i(TAG, content);

                JSONObject jsb = new JSONObject(content);
                // Prefers serviceId and falls back to id when serviceId is absent or empty;
                // optString yields an empty string for a missing key, so absent fields never
                // throw.
                final String serviceId = TextUtils.isEmpty(jsb.optString("serviceId")) ? jsb
                        .optString("id") : jsb.optString("serviceId");
                final String title = jsb.optString("title");
                final String desimage = jsb.optString("columnId");
                final String logId = DateUtil.getCurrent();
                final String serviceTypeId = jsb.optString("serviceType");// 稿件类型
                final String userId = jsb.optString("userId");
                final String userName = jsb.optString("userName");
                // Same fallback pattern as serviceId: the lowercase msgType key wins, otherwise
                // MsgType is read; msgSubType and SubMsgType follow it below.
                final String MsgType = StringUtils
                        .isEmpty(jsb.optString("msgType")) ? jsb
                        .optString("MsgType") : jsb.optString("msgType");// 消息类型
                final String SubMsgType = StringUtils
                        .isEmpty(jsb.optString("msgSubType")) ? jsb
                        .optString("SubMsgType") : jsb.optString("msgSubType");// 消息子类型
                final String columnId = jsb.optString("fileType");
                String url = jsb.optString("url");
                final String typeName = jsb.optString("filePath");
                final String messageId = jsb.optString("logId");

                if (!StringUtils.isEmpty(url)) {

                    // Chooses the separator so logId joins existing query parameters: a url ending
                    // in ?a=1 gets &logId=..., a url with no query gets ?logId=...; an empty url
                    // stays empty.
                    if (url.contains("?")) {
                        url += "&logId=" + messageId;
                    } else {
                        url += "?logId=" + messageId;
                    }
                }


                // The key is pushmsg followed by the logged-in business user id, or by the payload
                // userId when that id is empty; the write below rebuilds the same key so the list
                // is read and saved under one entry.
                List<String> list = PreferenceHelper
                        .getList("pushmsg"
                                + (StringUtils
                                .isEmpty(LoginKeyUtil
                                        .getBizUserId()) ? userId
                                : LoginKeyUtil.getBizUserId()));
                // Each stored entry keeps the whole raw content under both alert and newid,
                // alongside the receive time and title.
                JSONObject json = new JSONObject();
                json.put("alert", content);
                json.put("time", DateUtil.getCurrent());
                json.put("title", jsb.optString("title"));
                json.put("newid", content);
                list.add(json.toString());
                PreferenceHelper.setList(
                        "pushmsg"
                                + (StringUtils
                                .isEmpty(LoginKeyUtil
                                        .getBizUserId()) ? userId
                                : LoginKeyUtil.getBizUserId()), list);

                // Only receivers holding App.BROADCAST_PERMISSION_DISC get this action, sent after
                // the list is saved.
                Intent localIntent= new Intent();
                localIntent.setAction("com.ellalin.refersh.msg");
                App.getInstance().sendBroadcast(localIntent, App.BROADCAST_PERMISSION_DISC);
                Intent intent = new Intent(context, OPPOPushMessageActivity.class);
                intent.putExtra("data", content);
                // A new task is required to start an activity from a context that may not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (JSONException e) {

            // Parse or put failures land here; any later step, including the list save, broadcast
            // and navigation, is then skipped.
            Logger.i("PushDemoLog", e.getMessage());
            e.printStackTrace();

        }
    }

    /**
     * The registration id is only logged here, not stored or forwarded.
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.d(TAG, "onReceiveRegId regId = " + regId);
    }
}
