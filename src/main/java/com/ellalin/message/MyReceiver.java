/*
 * Handles JPush broadcast intents by switching on the intent action string. A custom message whose
 * type is programmeComments goes to the danmu listener. A received notification is first stored as
 * a small JSON record in per-user or global lists in PreferenceHelper, with in-app broadcasts that
 * tell other screens to refresh, and is then passed to ListenerManager by type. An opened
 * notification becomes an HbbMessage and is routed to a detail, chat, web or message-list screen,
 * and getList marks stored records read before a message list opens. An exception that escapes a
 * branch is swallowed by the catch around all of onReceive, so a failed step silently ends
 * handling of that intent.
 */
package com.ellalin.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.baoliao.KnockDetialActivity;
import com.galmera.dailynews.baoliao.MyPoliticsDatailsActivity;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.activity.PrivateChatActivity;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.message.HbbMessage;
import com.galmera.dailynews.message.HotMessageActivity;
import com.galmera.dailynews.message.PushMessageActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag shared by the Logger calls in this class; the raw extra dump in the notification branch
     * logs under a separate tag.
     */
    private static final String TAG = "JIGUANG-Example";

    /**
     * Entry point for each JPush broadcast; only the notification-received and notification-opened
     * branches change stored state or open UI, and nothing thrown inside reaches the framework.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras returns null when the intent has no extras; printBundle then throws on the
            // next line and the outer catch ends the call, so such an intent is ignored in every
            // branch, the connection branch included.
            Bundle bundle = intent.getExtras();
            // printBundle is evaluated for each broadcast even though its result only goes to the
            // debug log, so its JSON parsing runs before any branch is chosen.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged; nothing in this class stores it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Only the extra JSON decides the routing; the message body is handed on to the
                // listener untouched.
                String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
                // 仅限弹幕
                JSONObject jsonObject = new JSONObject(msgExtra);
                // getString throws JSONException when the extra has no type key, and the
                // constructor above throws when the extra is not valid JSON; either way the outer
                // catch silently drops the message.
                String msgType = jsonObject.getString("type");
                if (msgType != null && msgType.equals("programmeComments")) {
                    // The listener gets both the raw extra string and the message text; no other
                    // custom message type is acted on.
                    ListenerManager.getInstance().notifyDanmu(msgExtra, bundle.getString("cn.jpush.android.MESSAGE"));
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知" + bundle.toString());

                // Fired with empty arguments before any parsing, so listeners hear of each
                // notification that gets this far even when the steps below fail.
                ListenerManager.getInstance().notifyMsg("", "");

                // getInt returns 0 when the id key is absent; the id is only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
                Log.e("tuisong", msgExtra);
                // ALERT and CONTENT_TITLE become the alert and title fields of each record saved
                // below.
                String msgMessage = bundle.getString("cn.jpush.android.ALERT");
                String msgTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

                // Storage is skipped for an empty extra or one that is exactly an empty JSON
                // object. Each record saved in this block holds alert, time from
                // DateUtil.getCurrent, title and newid, where newid carries the whole extra string
                // rather than a single id.
                if (!TextUtils.isEmpty(msgExtra)&&!"{}".equals(msgExtra)){
                    //保存提示消息
                    PreferenceHelper.init(App.getInstance());
                    // optString returns an empty string for a missing key, so a payload without
                    // msgType or msgSubType falls through every equals check below without a
                    // null-pointer exception.
                    JSONObject jsonObject=new JSONObject(msgExtra);
                    String msgType = jsonObject.optString("msgType");
                    String msgSubType = jsonObject.optString("msgSubType");

                    if (msgType.equals("ACTIVITY")) {//活动提醒
                        if (msgSubType.equals("ACTIVITY_HTML_MSG")){
                            // Per-user list: the key ends with LoginKeyUtil.getBizUserId, so each
                            // account keeps its own activity reminders; the record is appended at
                            // the end, unlike the global lists further down.
                            List<String> list=PreferenceHelper.getList("pushActivity"+ LoginKeyUtil.getBizUserId());
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("newid",msgExtra);
                            list.add(jsonObject1.toString());
                            PreferenceHelper.setList("pushActivity"+ LoginKeyUtil.getBizUserId(),list);
                            // The list is written back before the broadcast goes out, so a
                            // receiver that reloads on this action reads the new record; passing
                            // App.BROADCAST_PERMISSION_DISC limits delivery to receivers holding
                            // that permission.
                            Intent intent1=new Intent();
                            intent1.setAction("com.ellalin.push.activity");
                            App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                        }
                    }else if (msgType.equals("URGENCY")) {//紧急提醒
                        if (msgSubType.equals("SYSTEM_UPDATE")){
                            // For URGENCY with SYSTEM_UPDATE the display flag is set here and
                            // again in the listener dispatch further down, so it is set twice per
                            // delivery.
                            Common.setDisplay(context,true);
                        }
                    } else if (msgType.equals("NORMAL")) {//普通提醒
                        //系统通知
                        if(msgSubType.equals("NEWSEDUCATION")){
                            if (!TextUtils.isEmpty(msgExtra)&&msgExtra.contains("helpOrder")){
                                JSONObject jsonObject2 = new JSONObject(msgExtra);
                                String helpOrder = jsonObject2.optString("helpOrder");
                                if (helpOrder.contains("aps")){
                                    JSONObject jsonObject1 = new JSONObject(helpOrder);
                                    String aps = jsonObject1.getString("aps");
                                    if(aps.contains("alert")){

                                    }
                                }
                            }
                            // NEWSEDUCATION records go to the per-user general list, like the
                            // fallback NORMAL case below, followed by the refresh broadcast.
                            List<String> list=PreferenceHelper.getList("pushmsg"+ LoginKeyUtil.getBizUserId());
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("newid",msgExtra);
                            list.add(jsonObject1.toString());
                            PreferenceHelper.setList("pushmsg"+ LoginKeyUtil.getBizUserId(),list);
                            Intent intent1=new Intent();
                            intent1.setAction("com.ellalin.refersh.msg");
                            App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                            // getString throws when the payload has no url; the outer catch then
                            // ends onReceive, so the pay broadcast and the listener dispatch after
                            // this block are skipped, while the pushmsg record and refresh
                            // broadcast above have already happened. With a url, it is cached
                            // under "pay" plus the user id before the pay broadcast fires.
                            CacheManager.getInstance().saveNewByPageFlag("pay"+ LoginKeyUtil.getBizUserId(),jsonObject.getString("url"));
                            Intent payIntent=new Intent();
                            payIntent.setAction("com.ellalin.push.pay");
                            App.getInstance().sendBroadcast(payIntent,App.BROADCAST_PERMISSION_DISC);
                        }else if (msgSubType.equals("YEAR_CALL_PUBLISH")){
                            // YEAR_CALL_PUBLISH stores nothing in this branch; the fallback block
                            // after the fromFollow check appends it to pushmsg when fromFollow is
                            // absent.
                            Intent intent1=new Intent();
                            intent1.setAction("com.ellalin.push.newyear");
                            App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                        }else if (msgSubType.equals("CONTENT_HOT_PUSH")){
                            //热点
                            List<String> list=PreferenceHelper.getList("pushhotmsg");
                            // Hot-push records go to a global list with no user suffix, are
                            // inserted at index 0 so the newest comes first, and carry isRead
                            // false, which getList flips when the hot list is opened; no broadcast
                            // is sent for this list.
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("isRead",false);
                            jsonObject1.put("newid",msgExtra);
                            list.add(0,jsonObject1.toString());
                            PreferenceHelper.setList("pushhotmsg",list);
                        }else if (msgSubType.equals("PLATFORM_PUSH")){
                            //平台
                            List<String> list=PreferenceHelper.getList("pushplatformmsg");
                            // Same newest-first, unread layout as the hot list, under the platform
                            // key shared by all accounts.
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("isRead",false);
                            jsonObject1.put("newid",msgExtra);
                            list.add(0,jsonObject1.toString());
                            PreferenceHelper.setList("pushplatformmsg",list);
                        }else if (msgSubType.equals("ANNOUNCEMENTS")){
                            //通知公告
                            List<String> list=PreferenceHelper.getList("pushannouncementsmsg");
                            // Announcement records follow the same newest-first, unread layout
                            // under their own global key.
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("newid",msgExtra);
                            jsonObject1.put("isRead",false);
                            list.add(0,jsonObject1.toString());
                            PreferenceHelper.setList("pushannouncementsmsg",list);
                        }else {
                            // Any other NORMAL subtype, an empty one included, is appended to the
                            // per-user general list and triggers the refresh broadcast.
                            List<String> list=PreferenceHelper.getList("pushmsg"+ LoginKeyUtil.getBizUserId());
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("newid",msgExtra);
                            list.add(jsonObject1.toString());
                            PreferenceHelper.setList("pushmsg"+ LoginKeyUtil.getBizUserId(),list);
                            Intent intent1=new Intent();
                            intent1.setAction("com.ellalin.refersh.msg");
                            App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                        }
                    }

                    // Checked whatever the msgType is, so an invite record is saved here on top of
                    // any record the type branches above already wrote for the same message.
                    if (msgSubType.equals("QUESTION_INVITE")) {//答问邀请
                        List<String> list=PreferenceHelper.getList("pushInvite"+ LoginKeyUtil.getBizUserId());
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("alert",msgMessage);
                        jsonObject1.put("time", DateUtil.getCurrent());
                        jsonObject1.put("title",msgTitle);
                        jsonObject1.put("newid",msgExtra);
                        list.add(jsonObject1.toString());
                        PreferenceHelper.setList("pushInvite"+ LoginKeyUtil.getBizUserId(),list);
                        Intent intent1 = new Intent();
                        intent1.setAction("com.ellalin.push.invite");
                        App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                    }
                    // has only tests that the key is present; its value decides whether the
                    // message is also copied to the general list. Every message with the key is
                    // appended to the per-user follow list and sends the follow broadcast,
                    // whatever its type.
                    if(jsonObject.has("fromFollow")){
                        if ("0".equals(jsonObject.getString("fromFollow"))){
                            List<String> list=PreferenceHelper.getList("pushmsg"+ LoginKeyUtil.getBizUserId());
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("newid",msgExtra);
                            list.add(jsonObject1.toString());
                            PreferenceHelper.setList("pushmsg"+ LoginKeyUtil.getBizUserId(),list);
                            Intent intent1=new Intent();
                            intent1.setAction("com.ellalin.refersh.msg");
                            App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                        }
                        List<String> list=PreferenceHelper.getList("pushfollow"+ LoginKeyUtil.getBizUserId());
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("alert",msgMessage);
                        jsonObject1.put("time", DateUtil.getCurrent());
                        jsonObject1.put("title",msgTitle);
                        jsonObject1.put("newid",msgExtra);
                        list.add(jsonObject1.toString());
                        PreferenceHelper.setList("pushfollow"+ LoginKeyUtil.getBizUserId(),list);
                        Intent intent1 = new Intent();
                        intent1.setAction("com.ellalin.push.follow");
                        App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                    }else {
                        // These three subtypes are left out because they were already saved to
                        // their own global lists above, and NORMAL messages other than
                        // YEAR_CALL_PUBLISH are left out because the NORMAL branch already saved
                        // them. All other messages without "fromFollow" are appended to the
                        // per-user pushmsg list.
                        if (msgSubType.equals("ANNOUNCEMENTS")||msgSubType.equals("PLATFORM_PUSH")||msgSubType.equals("CONTENT_HOT_PUSH")
                                ||(msgType.equals("NORMAL")&&!msgSubType.equals("YEAR_CALL_PUBLISH")))
                        {}
                        else {
                            // Reached by each message without fromFollow whose type is not NORMAL,
                            // apart from the three global subtypes, and by NORMAL with
                            // YEAR_CALL_PUBLISH. Example: ACTIVITY with ACTIVITY_HTML_MSG is
                            // stored both in pushActivity above and here in pushmsg.
                            List<String> list=PreferenceHelper.getList("pushmsg"+ LoginKeyUtil.getBizUserId());
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("alert",msgMessage);
                            jsonObject1.put("time", DateUtil.getCurrent());
                            jsonObject1.put("title",msgTitle);
                            jsonObject1.put("newid",msgExtra);
                            list.add(jsonObject1.toString());
                            PreferenceHelper.setList("pushmsg"+ LoginKeyUtil.getBizUserId(),list);
                            Intent intent1=new Intent();
                            intent1.setAction("com.ellalin.refersh.msg");
                            App.getInstance().sendBroadcast(intent1,App.BROADCAST_PERMISSION_DISC);
                        }
                    }
//                类型：URGENCY(紧急)-紧急提醒；NORMAL(正常)-普通提醒；CHAT(聊天)-聊天提醒；
// ACTIVITY(活动推送)-活动提醒；FRIENDSUBTYPE(添加好友)-添加好友提醒
//            大类：URGENCY(紧急)-紧急提醒；NORMAL(正常)-普通提醒
//            小类：DETAIL(详情)-详情提醒；TOPIC(专题)-专题提醒；SYSTEM_UPDATE(系统更新)-系统更新；
//            FORCE_SYSTEM_UPDATE(强制系统更新)-强制系统更新
                }

                // Parsed again outside the storage block, so this also runs for an empty or "{}"
                // extra: an empty string makes the constructor throw and the outer catch ends the
                // call, while "{}" yields empty type strings and returns at the check below.
                JSONObject json = new JSONObject(msgExtra);
                String msgType = json.optString("msgType");
                String msgSubType = json.optString("msgSubType");
                //类型为空时不处理
                if (StringUtils.isEmpty(msgType) || StringUtils.isEmpty(msgSubType)) {
                    return;
                }

                // CHAT notifications have already been stored above but get no listener callback;
                // they are acted on only when opened.
                if (msgType.equals("CHAT")) {
                    return;
                }

                // 紧急提醒
                if (msgType.equals("URGENCY")) {
                    // Only TOPIC and SYSTEM_UPDATE act; DETAIL and FORCE_SYSTEM_UPDATE are matched
                    // with no effect, and an unlisted subtype matches no case.
                    switch (msgSubType) {
                        case "DETAIL":
                            break;
                        case "TOPIC":
                            ListenerManager.getInstance().notifyEmergentMsg(msgExtra, msgMessage);
                            break;
                        case "SYSTEM_UPDATE":
                            Common.setDisplay(context, true);
                            break;
                        case "FORCE_SYSTEM_UPDATE":
                            break;
                    }
                } else if (msgType.equals("ACTIVITY")) {
                    // Both listed ACTIVITY subtypes are no-ops on receipt.
                    switch (msgSubType) {
                        case "DIALOG_BOX":
                            break;
                        case "FLOAT_BUTTON":
                            break;
                    }
                } else {
                    // Covers NORMAL, FRIENDSUBTYPE and any other non-empty type; only a subtype
                    // exactly equal to NORMAL reaches the normal-message listener, with the raw
                    // extra and the alert text.
                    switch (msgSubType) {
                        case "NORMAL":
                            ListenerManager.getInstance().notifyNormalMsg(msgExtra, msgMessage);
                            break;
                    }
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // Only the extra and the notification title are read; the title becomes the
                // HbbMessage text and the web page title in the NEWSEDUCATION route.
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                String MESSAGE = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                // This inner try catches only JSONException; a NumberFormatException or a failed
                // cast below passes to the outer catch instead, which ends the call just as
                // silently.
                try {
                    JSONObject j = new JSONObject(extras);

                    // The content id comes from serviceId, falling back to id when serviceId is
                    // missing or empty.
                    String newid = j.optString("serviceId");
                    if (TextUtils.isEmpty(newid)) {
                        newid = j.optString("id");
                    }
                    String columnId = j.optString("columnId");
                    String time = DateUtil.getCurrent();
                    String serviceType = j.optString("serviceType");
                    String userId = j.optString("userId");
                    String userName = j.optString("userName");
                    // Type and subtype each accept two spellings, msgType or MsgType and
                    // msgSubType or SubMsgType, and the first spelling wins when both are set.
                    String pushMsgType = j.optString("msgType");
                    if (StringUtils.isEmpty(pushMsgType)) {
                        pushMsgType = j.optString("MsgType");
                    }
                    String pushMsgSubType = j.optString("msgSubType");
                    if (StringUtils.isEmpty(pushMsgSubType)) {
                        pushMsgSubType = j.optString("SubMsgType");
                    }
                    String fileType = j.optString("fileType"); //内容文件类型
                    String url = j.optString("url");
                    String activity_html = j.optString("filePath");
                    String logId = j.optString("logId");

                    // logId is appended as a query parameter, with the separator chosen by whether
                    // a query already exists: "a/page?x=1" with logId "7" becomes
                    // "a/page?x=1&logId=7", and "a/page" becomes "a/page?logId=7". A missing logId
                    // still appends an empty value, giving "a/page?logId=".
                    if (!StringUtils.isEmpty(url)) {
                        if (url.contains("?")) {
                            url = url + "&logId=" + logId;
                        } else {
                            url = url + "?logId=" + logId;
                        }
                    }

                    // The read flag is looked up under the timestamp just taken plus "_xx" and is
                    // passed on as 1 for read or 0 for unread.
                    boolean isRead = CacheManager.getInstance().isDetailRead(time + "_xx");

                    // The HbbMessage gathers the parsed fields, and the routing below reads them
                    // back through its getters, though a few checks still use j or the local url
                    // directly.
                    HbbMessage hbbMessage = new HbbMessage(extras, MESSAGE, time, newid,
                            columnId, isRead ? 1 : 0, serviceType, userId, null,
                            userName, pushMsgType, pushMsgSubType, fileType, url, activity_html);


                    // A message that still lacks a type or subtype after both spellings are tried
                    // opens nothing.
                    if (StringUtils.isEmpty(hbbMessage.getMsgType()) || StringUtils.isEmpty(hbbMessage.getMsgSubType())) {
                        return;
                    }

                    String msgType = hbbMessage.getMsgType();
                    String msgSubType = hbbMessage.getMsgSubType();
                    // Routing uses the same type and subtype names as the receive branch, but
                    // opens screens through the activity returned by
                    // App.getInstance().getActivity() rather than the receiver context.
                    if (msgType.equals("URGENCY")) {
                        switch (msgSubType) {
                            case "DETAIL":
                                break;
                            case "TOPIC":
                                // TOPIC opens the special home screen with three empty arguments;
                                // nothing from the payload is passed.
                                UiNavigateUtil.startSpecialHomeActivity(App.getInstance().getActivity(), "", "", "");
                                break;
                            case "SYSTEM_UPDATE":
                                Common.setDisplay(App.getInstance().getActivity(), true);
                                break;
                            case "FORCE_SYSTEM_UPDATE":
                                break;
                        }
                    } else if (msgType.equals("ACTIVITY")) {
                        switch (msgSubType) {
                            case "DIALOG_BOX":
                                break;
                            case "FLOAT_BUTTON":
                                break;
                            case "ACTIVITY_HTML_MSG":
                                // The cast needs the current activity to be a FragmentActivity;
                                // otherwise a ClassCastException reaches the outer catch and
                                // nothing opens. The fourth argument is the fixed string "3".
                                UiNavigateUtil.startWebActivity((FragmentActivity) App.getInstance().getActivity(),
                                        hbbMessage.getActivity_name(), hbbMessage.getFilePath(), "3", hbbMessage.getActivity_id(),"");
                                break;
                            case "BAOLIAO_PUBLISH":
                                // optString yields an empty string when remarks is missing, so
                                // such a message takes the KnockDetialActivity branch; only the
                                // exact remarks value 问政 selects MyPoliticsDatailsActivity.
                                if (j.optString("remarks").equals("问政")) {
                                    MyPoliticsDatailsActivity.getInstance(App.getInstance().getActivity(), "", hbbMessage.getNewid(), "问政",0);
                                } else {
                                    KnockDetialActivity.getInstance(App.getInstance().getActivity(), "", hbbMessage.getNewid(), "爆料",0);
                                }
                                break;
                        }
                    } else if (msgType.equals("FRIENDSUBTYPE")) {//添加好友消息
                        // The three friend subtypes behave alike: a logged-in user goes to the
                        // message list, anyone else only sees the login toast.
                        switch (msgSubType) {
                            case "ADDFRIEND": // 添加好友
                                if (LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startMessageListActivity(App.getInstance().getActivity());
                                } else {
                                    ToastUtil.show("亲，请先登录哟~");
                                }
                                break;
                            case "AGREEFRIEND": // 同意好友申请-添加好友
                                if (LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startMessageListActivity(App.getInstance().getActivity());
                                } else {
                                    ToastUtil.show("亲，请先登录哟~");
                                }
                                break;
                            case "ANAGREEFRIEND": // 不同意好友申请
                                if (LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startMessageListActivity(App.getInstance().getActivity());
                                } else {
                                    ToastUtil.show("亲，请先登录哟~");
                                }
                                break;
                        }
                    } else if (msgType.equals("CHAT")) {
                        switch (msgSubType) {
                            case "PRIVATE":
                                // Without a login the user is sent to the user center after the
                                // toast; with one, the chat opens with the sender's name and id
                                // from the payload.
                                if (!LoginKeyUtil.isLogin()) {
                                    ToastUtil.show("亲，请先登录哟~");
                                    UiNavigateUtil.startUserCenterActivity(App.getInstance().getActivity());
                                } else {
                                    PrivateChatActivity.getInstance(App.getInstance().getActivity(),
                                            hbbMessage.getUserName(), hbbMessage.getUserId());
                                }
                                break;
                            case "FOLLOW":  //关注
                            {
                                // Follow notifications open the sender's author page with the
                                // userId and userName extras.
                                Intent intent1 = new Intent(App.getInstance().getActivity(), AuthorHomeActivity.class);
                                intent1.putExtra("userId", hbbMessage.getUserId());
                                intent1.putExtra("userName", hbbMessage.getUserName());
                                App.getInstance().getActivity().startActivity(intent1);
                            }
                            break;
                            case "COMMENT_AT_MSG": //评论@消息
                                // An empty fileType is checked first; parseInt throws
                                // NumberFormatException on a non-numeric fileType. Only
                                // JSONException is caught inside, so the outer catch ends the call
                                // and nothing opens.
                                if (!StringUtils.isEmpty(hbbMessage.getFileType()) && Integer.parseInt(hbbMessage.getFileType()) > 3000 && Integer.parseInt(hbbMessage.getFileType()) < 3102) {
                                    QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                } else {
                                    Intent intent1 = new Intent();
                                    // In this branch fileType "3" opens the video player with an
                                    // empty SuperPlayerModel, and any other value, empty included,
                                    // opens NewInfoActivity with the column id as FROM. Example:
                                    // "3050" went to the question screen above, "3" comes here to
                                    // the player, "12" goes to NewInfoActivity.
                                    if (hbbMessage.getFileType().equals("3")) {
                                        intent1 = new Intent(App.getInstance().getActivity(), NewsPlayerActivity.class);
                                        intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                                    } else {
                                        intent1 = new Intent(App.getInstance().getActivity(), NewInfoActivity.class);
                                        intent1.putExtra("FROM", hbbMessage.getColumnId());
                                    }
                                    intent1.putExtra("ID", hbbMessage.getNewid());
                                    // Only the @-comment route adds the CHAT extra; the like and
                                    // comment routes below open the same screens without it.
                                    intent1.putExtra("CHAT", "CHAT");
                                    App.getInstance().getActivity().startActivity(intent1);
                                }
                                break;
                            case "RELAY_AT_MSG":    //转发@消息
                            {
                                // Relay @-messages open the forward detail with a fixed first
                                // argument of 1 and the content id.
                                ForwardDetailActivity.getInstance(App.getInstance().getActivity(), 1, hbbMessage.getNewid());
                            }
                            break;

                            // These six subtypes share one block by fall-through and use the same
                            // fileType rule as the @-comment case: 3001 to 3101 opens the question
                            // screen, "3" the player, anything else NewInfoActivity.
                            case "CONTENT_LIKE":    //内容点赞消息
                            case "COMMENT_LIKE":    //评论点赞
                            case "COMMENT":    //评论
                            case "ACTIVITY_COMMENT":    //活动评论消息
                            case "ACTIVITY_COMMENT_REPLY":    //活动评论回复消息
                            case "COMMENT_REPLY_MSG":   //评论回复消息
                            {
                                // A non-empty, non-numeric fileType makes parseInt throw here;
                                // this block has no catch of its own, so the outer catch ends the
                                // call.
                                if (!StringUtils.isEmpty(hbbMessage.getFileType()) && Integer.parseInt(hbbMessage.getFileType()) > 3000 && Integer.parseInt(hbbMessage.getFileType()) < 3102) {
                                    QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                } else {
                                    Intent intent1 = null;
                                    if (hbbMessage.getFileType().equals("3")) {
                                        intent1 = new Intent(App.getInstance().getActivity(), NewsPlayerActivity.class);
                                        intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                                    } else {
                                        intent1 = new Intent(App.getInstance().getActivity(), NewInfoActivity.class);
                                        intent1.putExtra("FROM", hbbMessage.getColumnId());
                                    }

                                    intent1.putExtra("ID", hbbMessage.getNewid());
                                    App.getInstance().getActivity().startActivity(intent1);
                                }
                            }
                            break;

                            // Question subtypes skip the fileType check and always open the
                            // question detail with the content id.
                            case "QUESTION_COMMENT_AT_MSG":
                                QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                break;

                            case "QUESTION_INVITE":
                                QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                break;

                            case "QUESTION_CONTENT_LIKE":
                                QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                break;
                        }
                    } else {
                        // All remaining types, NORMAL included, are routed by subtype alone.
                        switch (msgSubType) {
                            case "CONTENT_PUBLISH":
                                // Unlike the CHAT routes, this case catches every exception
                                // itself, so a bad fileType only prints a stack trace and the
                                // receiver returns normally.
                                try {
                                    if (!StringUtils.isEmpty(hbbMessage.getFileType()) && Integer.parseInt(hbbMessage.getFileType()) > 3000 && Integer.parseInt(hbbMessage.getFileType()) < 3102) {
                                        QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                    } else {
                                        Intent intent1 = new Intent();
                                        if (hbbMessage.getFileType().equals("3")) {
                                            intent1 = new Intent(App.getInstance().getActivity(), NewsPlayerActivity.class);
                                            intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                                        } else {
                                            intent1 = new Intent(App.getInstance().getActivity(), NewInfoActivity.class);
                                            intent1.putExtra("FROM", hbbMessage.getColumnId());
                                        }
                                        // Only this route sets FLAG_ACTIVITY_NEW_TASK on the
                                        // detail intent.
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.putExtra("ID", hbbMessage.getNewid());
                                        App.getInstance().getActivity().startActivity(intent1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "CONTENT_HOT_PUSH":

                                // Before the hot-message screen opens, each record stored under
                                // pushhotmsg is rewritten with isRead true; the screen title is
                                // the city name followed by 热点.
                                PreferenceHelper.setList("pushhotmsg",getList(PreferenceHelper.getList("pushhotmsg")));

                                HotMessageActivity.getInstance(App.getInstance().getActivity(), HttpUrl.getCityName() + "热点");
                                break;
                            case "NEWSEDUCATION":

                                // getString throws when url is absent, landing in the
                                // JSONException catch below, and an empty url opens nothing. The
                                // page gets the url with logId appended, not the raw value that
                                // was checked.
                                if (!StringUtils.isEmpty(j.getString("url"))){
                                    Intent intent1=new Intent(App.getInstance().getActivity(), SimpleWebActivity.class);
                                    intent1.putExtra("url",url);
                                    intent1.putExtra("title",MESSAGE);
                                    App.getInstance().getActivity().startActivity(intent1);
                                }

                                break;
                            case "PLATFORM_PUSH":
                                // Platform and announcement lists are marked read the same way
                                // before PushMessageActivity opens with the matching title.
                                PreferenceHelper.setList("pushplatformmsg",getList(PreferenceHelper.getList("pushplatformmsg")));

                                PushMessageActivity.getInstance(App.getInstance().getActivity(), "平台消息");
                                break;
                            case "ANNOUNCEMENTS":
                                PreferenceHelper.setList("pushannouncementsmsg",getList(PreferenceHelper.getList("pushannouncementsmsg")));
                                PushMessageActivity.getInstance(App.getInstance().getActivity(), "通知公告");
                                break;
                            // The question subtypes repeat here so they also open the question
                            // screen when sent under a non-CHAT type.
                            case "QUESTION_COMMENT_AT_MSG":
                                QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                break;

                            case "QUESTION_CONTENT_LIKE":
                                QuestionDetailActivity.getInstance(App.getInstance().getActivity(), hbbMessage.getNewid());
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // Only JSON errors are caught here; they print a stack trace and leave the UI
                    // unchanged.
                    e.printStackTrace();

                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                // Rich push callbacks are only logged.
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is absent; the state is only logged,
                // at warning level.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is logged and otherwise ignored.
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }
    }

    /**
     * 将原来的消息列表改为已读
     */
    private List<String> getList(List<String> list) {
        // Builds a new list instead of editing the input, putting isRead true into each stored
        // JSON record and keeping the order; null or empty input yields an empty list. If a record
        // fails to parse, the catch logs it and returns the records converted so far, and the
        // callers write that result straight back to preferences. Example: three records whose
        // second is unparseable come back as just the first.
        List<String> list1=new ArrayList<>();
        try {

        if (list!=null) {
            if (list.size() > 0) {
                for (int i=0;i<list.size();i++) {
                    // The stored strings are the records written in the notification branch; put
                    // replaces an existing isRead false or adds the key when it is absent.
                    JSONObject jsonObject = new JSONObject(list.get(i));
                    jsonObject.put("isRead",true);
                    list1.add(jsonObject.toString());
                }



            }

        }

        }catch (Exception e){
            Logger.d("message_Exception",e.getMessage());

        }

        return list1;

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a multi-line dump with one line per key, or one per field for the extra JSON; a
        // null bundle throws at keySet, and the caller's outer catch absorbs it.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is stored as an int and the connection flag as a boolean, so
            // they are read with typed getters.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra adds no line and only logs that nothing was attached.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each field of the extra gets its own line prefixed with the bundle key, as
                    // in "key:cn.jpush.android.EXTRA, value: [msgType - NORMAL]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra logs an error and the dump goes on with the remaining
                    // keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is printed through the generic get, using the value's string form.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
