/*
 * Handles a tapped push notification by reading the "newid", "types" and "data" extras, parsing
 * "data" as a JSON payload and opening the screen that matches its message type and subtype.
 * Before routing, the payload is appended to a per-user message history kept in preferences,
 * unless the same raw payload is already stored, and a refresh broadcast is sent. The screen only
 * passes control on: once the matching activity is started, getIntentData finishes it on most
 * paths. onCreate and onNewIntent both feed their intent into getIntentData, and any exception
 * thrown during handling is caught and closes the screen.
 */
package com.galmera.dailynews.huawei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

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
import com.galmera.dailynews.R;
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

import org.json.JSONObject;

/**
 * 华为消息推送点击打开
 */

public class DeeplinkActivity extends AppCompatActivity {
    /**
     * Tag shared by the Log.i and Log.d calls below; the Logger.i call in the history loop uses
     * its own tag.
     */
    private static final String TAG = "PushDemoLog";

    /**
     * Inflates the layout and then passes the launching intent to getIntentData, which decides
     * where to go and usually finishes this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);

        getIntentData(getIntent());
    }

    /**
     * 获取传递的数据
     *
     * @param intent
     */
    private void getIntentData(Intent intent) {
        // The single outer try catches everything that can fail while handling: null or malformed
        // "data" (JSONException), a non-numeric fileType (NumberFormatException), a history entry
        // without "alert", and similar. All of these end in the catch, which finishes the screen.
        // A null intent skips every step and leaves the screen open.
        try {
            if (null != intent) {
                String newId = intent.getStringExtra("newid");
                String types = intent.getStringExtra("types");
                String data = intent.getStringExtra("data");
                Log.i(TAG, newId + "   " + types + "  " + data);

                // Without a news id the payload is not processed at all. The screen closes and
                // nothing is stored or opened.
                if (StringUtils.isEmpty(newId)) {
                    finish();//关闭当前页面
                } else {
                    // The "data" extra must be a JSON object string. If it is null or not valid
                    // JSON, the constructor throws and control jumps to the outer catch.
                    JSONObject dataJson = new JSONObject(data);

                    String title = dataJson.optString("title");
                    String columnId = dataJson.optString("columnId");
                    // infoTime is the time of the tap, not of the push. It also forms the
                    // read-cache key below.
                    String infoTime = DateUtil.getCurrent();//当前时间
                    String serviceType = dataJson.optString("serviceType");
                    String userId = dataJson.optString("userId");
                    String userName = dataJson.optString("userName");
                    String msgType = dataJson.optString("msgType");
                    // Two key spellings are accepted. optString returns "" for a missing key, so
                    // "MsgType" is read only when "msgType" is absent or empty. The same applies
                    // to "msgSubType" and "SubMsgType".
                    if ((StringUtils.isEmpty(msgType))) {
                        msgType = dataJson.optString("MsgType");
                    }
                    String msgSubType = dataJson.optString("msgSubType");
                    if ((StringUtils.isEmpty(msgSubType))) {
                        msgSubType = dataJson.optString("SubMsgType");
                    }
                    String fileType = dataJson.optString("fileType");
                    String url = dataJson.optString("url");
                    String filePath = dataJson.optString("filePath");
                    String logId = dataJson.optString("logId");

                    // Appends logId as a query parameter with the right separator. For example,
                    // "page" with logId 7 becomes "page?logId=7", and "page?x=1" becomes
                    // "page?x=1&logId=7". A missing logId still appends the parameter, with an
                    // empty value.
                    if (!StringUtils.isEmpty(url)) {
                        if (url.contains("?")) {
                            url += "&logId=" + logId;
                        } else {
                            url += "?logId=" + logId;
                        }
                    }


                    // The cache key is the current time plus the fixed suffix "_xx". isRead
                    // becomes 1 only if the cache reports that key as read.
                    int isRead = CacheManager.getInstance().isDetailRead(infoTime + "_" + "xx") ? 1
                            : 0;

                    // The message object carries the parsed fields. The routing further down reads
                    // from its getters rather than from the locals, except for url, title and
                    // remarks.
                    HbbMessage hbbMessage = new HbbMessage(data, title, infoTime, newId, columnId, isRead, serviceType, userId,
                            null, userName, msgType, msgSubType, fileType, url, filePath);

                    // The history key is "pushmsg" plus the logged-in biz user id, or plus the
                    // payload's userId when no biz id is set. A null list skips the whole history
                    // and broadcast step.
                    List<String> list = PreferenceHelper.getList("pushmsg" + (StringUtils.isEmpty(LoginKeyUtil.getBizUserId()) ? userId : LoginKeyUtil.getBizUserId()));
                    if (null != list) {
                        boolean b = false;
                        // Every stored entry is parsed; the loop does not stop at the first match.
                        // An entry counts as a duplicate when its "alert" equals the raw data
                        // string exactly. An entry lacking "alert" makes getString throw and
                        // aborts handling.
                        for (String string : list) {
                            JSONObject jsonObject = new JSONObject(string);
                            String jo = jsonObject.getString("alert");

                            Logger.i("PushDemoLog_click1", jo);
                            if (jo.equals(data)) {
                                b = true;
                            }
                        }

                        // Only a payload not yet stored is appended. The raw data is stored under
                        // both "alert" and "newid", along with the current time and the title. The
                        // key is rebuilt with the condition reversed, which yields the same string
                        // as the lookup above.
                        if (b == false) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("alert", data);
                            jsonObject.put("time", DateUtil.getCurrent());
                            jsonObject.put("title", title);
                            jsonObject.put("newid", data);
                            list.add(jsonObject.toString());
                            PreferenceHelper.setList("pushmsg" + (!StringUtils.isEmpty(LoginKeyUtil.getBizUserId()) ? LoginKeyUtil.getBizUserId() : userId), list);

                            //广播
                            Intent refreshIntent = new Intent();
                            // Other screens listening for this action can reload their message
                            // lists. Because a receiver permission is passed, only receivers
                            // holding App.BROADCAST_PERMISSION_DISC get the broadcast.
                            refreshIntent.setAction("com.ellalin.refersh.msg");
                            App.getInstance().sendBroadcast(refreshIntent, App.BROADCAST_PERMISSION_DISC);

                        }
                    }

                    // Routing happens only when both the type and the subtype are non-empty.
                    // Otherwise nothing is opened and the screen just finishes. The non-empty
                    // check also keeps the string switches below from receiving null.
                    String msgType1 = null;
                    String msgSubType1 = null;
                    String remarks = null;

                    if (!StringUtils.isEmpty(hbbMessage.getMsgType()) && !StringUtils.isEmpty(hbbMessage.getMsgSubType())) {
                        msgType1 = hbbMessage.getMsgType();
                        msgSubType1 = hbbMessage.getMsgSubType();

                        // Chat-related pushes open a screen chosen by subtype. A subtype not
                        // listed opens nothing.
                        if (msgType1.equals("CHAT")) {
                            switch (msgSubType1) {
                                case "PRIVATE":
                                    // Private chat requires login. When logged out, the user gets
                                    // a toast and the user centre. The return here skips the
                                    // finish() further down, so this screen stays open in that
                                    // case.
                                    if (LoginKeyUtil.isLogin()) {
                                        PrivateChatActivity.getInstance(this, hbbMessage.getUserName(), hbbMessage.getUserId());
                                    } else {
                                        ToastUtil.show("亲，请先登录哟~");
                                        UiNavigateUtil.startUserCenterActivity(this);
                                        return;
                                    }
                                    break;
                                case "QUESTION_COMMENT_AT_MSG":
                                    QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    break;
                                case "FOLLOW":
                                    Intent intent1 = new Intent(this, AuthorHomeActivity.class);
                                    intent1.putExtra("userId", hbbMessage.getUserId());
                                    intent1.putExtra("userName", hbbMessage.getUserName());
                                    startActivity(intent1);
                                    break;
                                case "CONTENT_LIKE":
                                case "COMMENT_LIKE":
                                case "COMMENT":
                                case "ACTIVITY_COMMENT":
                                case "ACTIVITY_COMMENT_REPLY":
                                case "COMMENT_REPLY_MSG":


                                    // A numeric fileType from 3001 to 3101 inclusive opens
                                    // question detail; for example, "3050" does, while "3102" does
                                    // not. Otherwise "3" opens the video player with a newly
                                    // constructed player model, and any other value, including "",
                                    // opens NewInfoActivity with the column id as "FROM". A
                                    // non-numeric fileType throws and lands in the outer catch.
                                    if (!StringUtils.isEmpty(hbbMessage.getFileType()) && Integer.parseInt(hbbMessage.getFileType()) > 3000 && Integer.parseInt(hbbMessage.getFileType()) < 3102) {
                                        QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    } else {
                                        Intent intent2 = null;
                                        if (hbbMessage.getFileType().equals("3")) {
                                            intent2 = new Intent(this, NewsPlayerActivity.class);
                                            SuperPlayerModel playerModel = new SuperPlayerModel();
                                            intent2.putExtra("SuperPlayerModel", playerModel);
                                        } else {
                                            intent2 = new Intent(this, NewInfoActivity.class);
                                            intent2.putExtra("FROM", hbbMessage.getColumnId());
                                        }
                                        intent2.putExtra("ID", hbbMessage.getNewid());
                                        startActivity(intent2);
                                    }
                                    break;
                                // This branch follows the same fileType dispatch as the comment
                                // cases above, but additionally passes the "CHAT" extra to the
                                // opened screen.
                                case "COMMENT_AT_MSG":
                                    if (!StringUtils.isEmpty(hbbMessage.getFileType()) && Integer.parseInt(hbbMessage.getFileType()) > 3000 && Integer.parseInt(hbbMessage.getFileType()) < 3102) {
                                        QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    } else {
                                        Intent intent2 = null;
                                        if (hbbMessage.getFileType().equals("3")) {
                                            intent2 = new Intent(this, NewsPlayerActivity.class);
                                            SuperPlayerModel playerModel = new SuperPlayerModel();
                                            intent2.putExtra("SuperPlayerModel", playerModel);
                                        } else {
                                            intent2 = new Intent(this, NewInfoActivity.class);
                                            intent2.putExtra("FROM", hbbMessage.getColumnId());
                                        }
                                        intent2.putExtra("ID", hbbMessage.getNewid());
                                        intent2.putExtra("CHAT", "CHAT");
                                        startActivity(intent2);
                                    }
                                    break;
                                case "RELAY_AT_MSG":
                                    // Forwarded-post mentions open the forward detail screen,
                                    // passing 1 together with the news id.
                                    ForwardDetailActivity.getInstance(this, 1, hbbMessage.getNewid());
                                    break;
                                case "QUESTION_CONTENT_LIKE":
                                    QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    break;
                                case "QUESTION_INVITE":
                                    QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    break;
                            }
                        } else if (msgType1.equals("URGENCY")) {
                            // Only TOPIC and SYSTEM_UPDATE act here. DETAIL and
                            // FORCE_SYSTEM_UPDATE open nothing, so the tap only closes this
                            // screen.
                            switch (msgSubType1) {
                                case "DETAIL":
                                    break;
                                case "TOPIC":
                                    // Opens the special home screen with all three arguments
                                    // empty, so no specific topic from the payload is passed.
                                    UiNavigateUtil.startSpecialHomeActivity(this, "", "", "");
                                    break;
                                case "SYSTEM_UPDATE":
                                    Common.setDisplay(this, true);
                                    break;
                                case "FORCE_SYSTEM_UPDATE":
                                    break;
                            }
                        } else if (msgType1.equals("ACTIVITY")) {
                            switch (msgSubType1) {
                                case "ACTIVITY_HTML_MSG":
                                    // The web page is opened with the activity name as title, the
                                    // payload filePath as the page, the fixed type "3" and the
                                    // activity id.
                                    UiNavigateUtil.startWebActivity(this,
                                            hbbMessage.getActivity_name(),
                                            hbbMessage.getFilePath(),
                                            "3",
                                            hbbMessage.getActivity_id(), "");
                                    break;
                                case "BAOLIAO_PUBLISH":
                                    // remarks is read straight from the payload rather than from
                                    // the message object. Only an exact match with the literal
                                    // compared here opens the politics details screen; any other
                                    // value, including "", opens the knock detail screen.
                                    remarks = dataJson.optString("remarks");
                                    if (remarks.equals("问政")) {

                                        MyPoliticsDatailsActivity.getInstance(this, "", hbbMessage.getNewid(), "问政", 0);
                                    } else {
                                        KnockDetialActivity.getInstance(this, "", hbbMessage.getNewid(), "爆料", 0);
                                    }
                                    break;
                                // The dialog box and float button subtypes open nothing, so the
                                // tap only closes the screen.
                                case "DIALOG_BOX":
                                    break;
                                case "FLOAT_BUTTON":
                                    break;
                            }
                        } else if (msgType1.equals("FRIENDSUBTYPE")) {
                            // All three friend subtypes behave the same way: logged-in users get
                            // the message list. Unlike PRIVATE chat, the logged-out path only
                            // shows a toast and still reaches finish().
                            switch (msgSubType1) {
                                case "ADDFRIEND":
                                    if (LoginKeyUtil.isLogin()) {
                                        UiNavigateUtil.startMessageListActivity(this);
                                    } else {
                                        ToastUtil.show("亲，请先登录哟~");
                                    }
                                    break;
                                case "AGREEFRIEND":
                                    if (LoginKeyUtil.isLogin()) {
                                        UiNavigateUtil.startMessageListActivity(this);
                                    } else {
                                        ToastUtil.show("亲，请先登录哟~");
                                    }
                                    break;
                                case "ANAGREEFRIEND":
                                    if (LoginKeyUtil.isLogin()) {
                                        UiNavigateUtil.startMessageListActivity(this);
                                    } else {
                                        ToastUtil.show("亲，请先登录哟~");
                                    }
                                    break;
                            }
                        } else {
                            // Any other message type, including an unknown one, is routed by its
                            // subtype alone.
                            switch (msgSubType1) {
                                case "CONTENT_PUBLISH":
                                    // This inner try catches a bad fileType here itself, so the
                                    // error is printed and the screen still finishes normally
                                    // instead of via the outer catch. The dispatch matches the
                                    // comment cases, plus a "deeplink" extra carrying the news id.
                                    try {
                                        if (!StringUtils.isEmpty(hbbMessage.getFileType()) && Integer.parseInt(hbbMessage.getFileType()) > 3000 && Integer.parseInt(hbbMessage.getFileType()) < 3102) {
                                            QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                        } else {
                                            Intent contentIntent = null;
                                            if (hbbMessage.getFileType().equals("3")) {
                                                contentIntent = new Intent(this, NewsPlayerActivity.class);
                                                SuperPlayerModel playerModel = new SuperPlayerModel();
                                                contentIntent.putExtra("SuperPlayerModel", playerModel);
                                            } else {
                                                contentIntent = new Intent(this, NewInfoActivity.class);
                                                contentIntent.putExtra("FROM", hbbMessage.getColumnId());
                                            }

                                            contentIntent.putExtra("deeplink", hbbMessage.getNewid());
                                            contentIntent.putExtra("ID", hbbMessage.getNewid());
                                            startActivity(contentIntent);


                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "NEWSEDUCATION":
                                    // The check reads "url" with getString, which throws when the
                                    // key is absent and so ends in the outer catch. The opened
                                    // page receives the local url, which already has logId
                                    // appended.
                                    if (!StringUtils.isEmpty(dataJson.getString("url"))) {
                                        Intent webIntent = new Intent(this, SimpleWebActivity.class);
                                        webIntent.putExtra("url", url);
                                        webIntent.putExtra("title", title);
                                        startActivity(webIntent);
                                    }
                                    break;
                                // Question likes and question mentions both open the question
                                // detail for the news id, as they do under CHAT.
                                case "QUESTION_CONTENT_LIKE":
                                    QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    break;
                                case "QUESTION_COMMENT_AT_MSG":
                                    QuestionDetailActivity.getInstance(this, hbbMessage.getNewid());
                                    break;
                            }
                        }


                    }
                    // Closes this pass-through screen once routing is done. Any activity started
                    // above stays on the stack.
                    finish();//关闭当前页面
                }
            }
        } catch (Exception e) {
            // On any failure the screen is closed rather than left showing an empty layout, and
            // the exception is logged under TAG.
            finish();//关闭当前页面
            Log.d(TAG, "UnsupportedOperationException," + e);
        }
    }

    /**
     * A new push tap delivered to an existing instance is handled the same way. setIntent is not
     * called, so getIntent() still returns the earlier intent, and only the intent passed in here
     * is read.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getIntentData(intent);
    }

}
