/*
 * Handles a tap on a push notification whose payload arrives as a JSON string in the intent's
 * "data" extra. The payload is parsed into an HbbMessage and, unless an identical payload is
 * already stored, appended to a per-user list in preferences, after which a refresh broadcast is
 * sent. The message type and subtype then pick which screen to open, with some routes needing a
 * logged-in user. Everything runs synchronously inside onReceive, and JSON errors are logged
 * rather than rethrown.
 */
package com.galmera.dailynews.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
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
import com.galmera.dailynews.message.HbbMessage;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyClickReceiver extends BroadcastReceiver {

    /**
     * All work is delegated to cancelNotification, so the receiver does its parsing, storage and
     * navigation on the thread that delivers the broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        cancelNotification(context, intent);
    }

    /**
     * Parses the payload, records it, then routes by type. The notification itself is never
     * touched here despite the method name.
     */
    public void cancelNotification(Context context, Intent intent) {
        try {
            String string = intent.getStringExtra("data");
            Logger.i("PushDemoLog_click", string);
            JSONObject contentJson = new JSONObject(string);
            // Older and newer payload formats use different keys, so each field with an
            // alternative spelling falls back to the second key when the first is empty.
            String serviceId = contentJson.optString("serviceId");
            if (TextUtils.isEmpty(serviceId)) {
                serviceId = contentJson.optString("id");
            }
            String title = contentJson.optString("title");
            String columnId = contentJson.optString("columnId");
            // The stored time is the moment of the click, not a time taken from the payload.
            String time = DateUtil.getCurrent();
            String serviceType = contentJson.optString("serviceType");
            String userId = contentJson.optString("userId");
            String userName = contentJson.optString("userName");
            String msgType = contentJson.optString("msgType");
            if (StringUtils.isEmpty(msgType)) {
                msgType = contentJson.optString("MsgType");
            }
            String msgSubtype = contentJson.optString("msgSubType");
            if (StringUtils.isEmpty(msgSubtype)) {
                msgSubtype = contentJson.optString("SubMsgType");
            }
            // Read state is looked up under a key built from the current time plus a fixed suffix,
            // so it only matches an entry cached under that same time string.
            int isDetailRead = CacheManager.getInstance().isDetailRead(time + "_xx") ? 1 : 0;
            String fileType = contentJson.optString("fileType");
            String url = contentJson.optString("url");
            String activityHtml = contentJson.optString("filePath");
            String logId = contentJson.optString("logId");
            // The log id is appended as a query parameter, choosing the separator by whether a
            // query already exists. For example, "a/b" with logId 7 becomes "a/b?logId=7", and
            // "a/b?p=1" becomes "a/b?p=1&logId=7". A missing logId yields an empty value because
            // optString returns "".
            if (!StringUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url = url + "&logId=" + logId;
                } else {
                    url = url + "?logId=" + logId;
                }
            }
            HbbMessage msg = new HbbMessage(string, title, time, serviceId,
                    columnId, isDetailRead, serviceType, userId, null, userName,
                    msgType, msgSubtype, fileType, url, activityHtml);
            // The history key is "pushmsg" plus the logged-in business user id, or the payload's
            // userId when there is no login. The save on the later line builds the same key with
            // the condition inverted.
            List<String> list = PreferenceHelper.getList("pushmsg"
                    + (StringUtils.isEmpty(LoginKeyUtil.getBizUserId()) ? userId : LoginKeyUtil.getBizUserId()));
            // When no list exists for the key, nothing is stored and no refresh broadcast is sent,
            // but routing still proceeds.
            if (list != null) {
                boolean flag = false;
                // Duplicate detection compares the whole raw payload string with each stored
                // "alert". getString throws if a stored entry lacks that key, which ends the
                // handler in the outer catch before any navigation.
                for (String json : list) {
                    JSONObject jsonObject = new JSONObject(json);
                    String alert = jsonObject.getString("alert");
                    Logger.i("PushDemoLog_click1", alert);
                    if (alert.equals(string)) flag = true;
                }
                if (!flag) {
                    // The raw payload is stored twice, as "alert", which the duplicate check
                    // reads, and as "newid".
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("alert", string);
                    jsonObject.put("time", DateUtil.getCurrent());
                    jsonObject.put("title", title);
                    jsonObject.put("newid", string);
                    list.add(jsonObject.toString());

                    PreferenceHelper.setList("pushmsg"
                            + (!StringUtils.isEmpty(LoginKeyUtil.getBizUserId()) ? LoginKeyUtil.getBizUserId() : userId), list);
                    // The refresh broadcast is sent only when a new entry was added, and only
                    // receivers holding the app's permission get it.
                    Intent intent2 = new Intent();
                    intent2.setAction("com.ellalin.refersh.msg");
                    App.getInstance().sendBroadcast(intent2, App.BROADCAST_PERMISSION_DISC);
                }
            }

            // Messages without both a type and a subtype are still stored, but opening them leads
            // nowhere.
            if (StringUtils.isEmpty(msg.getMsgType()) || StringUtils.isEmpty(msg.getMsgSubType())) {
                return;
            }
            String msgType2 = msg.getMsgType();
            String msgSubType2 = msg.getMsgSubType();
            Intent intent1;
            // Routing is two-level: the type chooses a group and the subtype chooses the screen.
            // Unknown subtypes fall to empty defaults.
            if (msgType2.equals("CHAT")) {
                switch (msgSubType2) {
                    case "FOLLOW":
                        Intent intent4 = new Intent(context, AuthorHomeActivity.class);
                        intent4.putExtra("userId", msg.getUserId());
                        intent4.putExtra("userName", msg.getUserName());
                        // The flag is needed because the start comes from a receiver context
                        // rather than an activity, and Android refuses such starts without a new
                        // task.
                        intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent4);
                        break;

                    case "CONTENT_LIKE":
                    case "COMMENT_LIKE":
                    case "COMMENT":
                    case "ACTIVITY_COMMENT":
                    case "ACTIVITY_COMMENT_REPLY":
                    case "COMMENT_REPLY_MSG":
                        // A numeric fileType strictly between 3000 and 3102 (3001 through 3101)
                        // means a question. For example, "3050" opens the question detail, "3"
                        // opens the video player, and anything else, such as "1", opens the
                        // article screen with the column id. The isDigitsOnly check keeps parseInt
                        // from seeing non-digit text.
                        if (!StringUtils.isEmpty(msg.getFileType())
                                && TextUtils.isDigitsOnly(msg.getFileType())
                                && Integer.parseInt(msg.getFileType()) > 3000
                                && Integer.parseInt(msg.getFileType()) < 3102) {
                            //问答
                            QuestionDetailActivity.getInstance(context, msg.getNewid());
                            break;
                        }
                        if (msg.getFileType().equals("3")) {
                            intent1 = new Intent(context, NewsPlayerActivity.class);
                            intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                        } else {
                            intent1 = new Intent(context, NewInfoActivity.class);
                            intent1.putExtra("FROM", msg.getColumnId());
                        }
                        intent1.putExtra("ID", msg.getNewid());
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);

                        break;

                    // This is the same routing as the group above, except the article or video
                    // intent also carries a "CHAT" extra.
                    case "COMMENT_AT_MSG":
                        if (!StringUtils.isEmpty(msg.getFileType())
                                && TextUtils.isDigitsOnly(msg.getFileType())
                                && Integer.parseInt(msg.getFileType()) > 3000
                                && Integer.parseInt(msg.getFileType()) < 3102) {
                            //问答
                            QuestionDetailActivity.getInstance(context, msg.getNewid());
                            break;
                        }
                        if (msg.getFileType().equals("3")) {
                            intent1 = new Intent(context, NewsPlayerActivity.class);
                            intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                        } else {
                            intent1 = new Intent(context, NewInfoActivity.class);
                            intent1.putExtra("FROM", msg.getColumnId());
                        }
                        intent1.putExtra("ID", msg.getNewid());
                        intent1.putExtra("CHAT", "CHAT");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    // Private chat requires login; otherwise the user is told to log in and sent
                    // to the user center instead.
                    case "PRIVATE":
                        if (!LoginKeyUtil.isLogin()) {
                            ToastUtil.show("亲，请先登录哟~");
                            UiNavigateUtil.startUserCenterActivity(context);
                            break;
                        }
                        PrivateChatActivity.getInstance(context, msg.getUserName(), msg.getUserId());
                        break;
                    // These three question subtypes open the detail screen directly without
                    // checking fileType.
                    case "QUESTION_INVITE":
                        QuestionDetailActivity.getInstance(context, msg.getNewid());
                        break;
                    case "QUESTION_CONTENT_LIKE":
                        QuestionDetailActivity.getInstance(context, msg.getNewid());
                        break;
                    case "QUESTION_COMMENT_AT_MSG":
                        QuestionDetailActivity.getInstance(context, msg.getNewid());
                        break;
                    case "RELAY_AT_MSG":
                        // The forward detail screen is opened with a fixed first argument of 1.
                        ForwardDetailActivity.getInstance(context, 1, msg.getNewid());
                        break;
                    default:
                        break;
                }
            } else if (msgType2.equals("URGENCY")) {
                switch (msgSubType2) {
                    // A system-update click only passes true to Common.setDisplay. The DETAIL and
                    // FORCE_SYSTEM_UPDATE subtypes do nothing on click.
                    case "SYSTEM_UPDATE":
                        Common.setDisplay(context, true);
                        break;
                    case "DETAIL":
                        //详情页
                        break;
                    case "FORCE_SYSTEM_UPDATE":
                        //强制更新
                        break;
                    case "TOPIC":
                        //专题
                        UiNavigateUtil.startSpecialHomeActivity(context, "", "", "");
                        break;

                    default:
                }
                //紧急推送的点击逻辑
            } else if (msgType2.equals("ACTIVITY")) {
                switch (msgSubType2) {
                    case "BAOLIAO_PUBLISH":
                        // The raw payload's "remarks" field picks the screen: the exact text "问政"
                        // opens the politics detail, and any other value, including a missing one,
                        // opens the tip-off detail.
                        if (contentJson.optString("remarks").equals("问政"))
                            MyPoliticsDatailsActivity.getInstance(context, "", msg.getNewid(), "问政", 0);
                        else
                            KnockDetialActivity.getInstance(context, "", msg.getNewid(), "爆料", 0);
                        break;
                    case "DIALOG_BOX":
                        //对话框
                        break;
                    case "FLOAT_BUTTON":
                        //浮标
                        break;
                    case "ACTIVITY_HTML_MSG":
                        //h5活动消息
                        intent1 = new Intent(context, SimpleWebActivity.class);
                        intent1.putExtra("title", msg.getActivity_name());
                        intent1.putExtra("url", msg.getFilePath());
                        intent1.putExtra("type", "3");
                        intent1.putExtra("contentId", msg.getActivity_id());
                        intent1.putExtra("referer", "");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    default:

                }
                //活动推送的点击逻辑
            } else if (msgType2.equals("FRIENDSUBTYPE")) {
                switch (msgSubType2) {
                    // All three friend subtypes are handled identically, opening the message list
                    // when logged in and otherwise only showing a toast, with no redirect to
                    // login.
                    case "ADDFRIEND":
                        if (LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.startMessageListActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            ToastUtil.show("亲，请先登录哟~");
                        }
                        break;
                    case "AGREEFRIEND":
                        if (LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.startMessageListActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            ToastUtil.show("亲，请先登录哟~");
                        }
                        break;
                    case "ANAGREEFRIEND":
                        if (LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.startMessageListActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            ToastUtil.show("亲，请先登录哟~");
                        }
                        break;
                    default:
                }
                //好友消息的点击逻辑
            } else {
                // Any type not matched above, including unrecognised ones, is routed by subtype
                // alone.
                switch (msgSubType2) {
                    case "NEWSEDUCATION":
                        // getString throws when "url" is absent, which sends control to the outer
                        // catch. The page opened is the local url with logId already appended, not
                        // the raw value that was checked.
                        if (!StringUtils.isEmpty(contentJson.getString("url"))) {
                            intent1 = new Intent(context, SimpleWebActivity.class);
                            intent1.putExtra("url", url);
                            intent1.putExtra("title", title);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                        break;
                    case "CONTENT_PUBLISH":
                        // There is no isDigitsOnly guard here, so a non-numeric fileType makes
                        // parseInt throw NumberFormatException. This inner catch absorbs it, and
                        // the break then leaves the switch without navigating.
                        try {
                            if (!StringUtils.isEmpty(msg.getFileType())
                                    && Integer.parseInt(msg.getFileType()) > 3000
                                    && Integer.parseInt(msg.getFileType()) < 3102) {
                                //问答
                                QuestionDetailActivity.getInstance(context, msg.getNewid());
                                break;
                            }
                            if (msg.getFileType().equals("3")) {
                                intent1 = new Intent(context, NewsPlayerActivity.class);
                                intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                            } else {
                                intent1 = new Intent(context, NewInfoActivity.class);
                                intent1.putExtra("FROM", msg.getColumnId());
                            }
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("ID", msg.getNewid());
                            // The content id is passed twice, under "ID" and "deeplink".
                            intent1.putExtra("deeplink", msg.getNewid());
                            context.startActivity(intent1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "QUESTION_CONTENT_LIKE":
                        QuestionDetailActivity.getInstance(context, msg.getNewid());
                        break;
                    case "QUESTION_COMMENT_AT_MSG":
                        QuestionDetailActivity.getInstance(context, msg.getNewid());
                        break;
                    default:
                }
            }

        } catch (JSONException e) {
            Logger.i("PushDemoLog", e.getMessage());
            e.printStackTrace();
        }

    }

}
