/*
 * Opens when the user taps an OPPO push notification: it reads the JSON string in the "data"
 * extra, builds an HbbMessage from it, and keeps a per-user list of received pushes in
 * preferences. It then routes on the message type and subtype to a chat, article, video, question,
 * disclosure, web or message-list screen. Everything runs once in onCreate. The activity finishes
 * itself after routing, or on empty data, missing type fields or any parse failure, so it never
 * stays on screen as a page of its own.
 */
package com.galmera.dailynews.oppo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
 * Has no layout and no fields beyond the log tag; its only job is to decode one intent's payload
 * and forward it to another screen.
 */
public class OPPOPushMessageActivity extends AppCompatActivity  {

    private static final String TAG = "OPPOPushMessageActivity";
    /**
     * Order matters here: the notification channel is registered first, then the payload is
     * parsed, stored, and dispatched. Any exception thrown inside the outer try, such as a
     * JSONException or a NumberFormatException from parsing fileType, lands in the final catch,
     * which finishes the activity without opening a target screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyChannel(this);
        Intent intent = this.getIntent();
        // With no extras the method returns before finish() is called.
        if (intent.getExtras() == null) {
            return;
        }
        Intent intent1=null;
        Bundle content = intent.getExtras();
        Log.d(TAG, String.valueOf(content.getString("data")));
        String conStr = content.getString("data");
        // A missing or empty "data" payload gives nothing to route, so the activity closes at
        // once.
        if(StringUtils.isEmpty(conStr)){
            finish();
            return;
        }
        try {
            Logger.i("PushDemoLog_data", conStr);
            JSONObject object = new JSONObject(conStr);

            // The payload may carry its identifier as "serviceId" or "id"; optString returns an
            // empty string for a missing key, so the fallback is read only when the first key is
            // absent or empty.
            String serviceId = object.optString("serviceId");
            if (TextUtils.isEmpty(serviceId)) {
                serviceId = object.optString("id");
            }
            String title = object.optString("title");
            String newsColumnId = object.optString("columnId");
            String time = DateUtil.getCurrent();
            String serviceType = object.optString("serviceType");
            String UserId = object.optString("userId");
            String UserName = object.optString("userName");
            String MsgType = object.optString("msgType");
            // Type and subtype each accept two key spellings, "msgType"/"MsgType" and
            // "msgSubType"/"SubMsgType", trying the first spelling first.
            if (StringUtils.isEmpty(MsgType)) {
                MsgType = object.optString("MsgType");
            }

            String SubType = object.optString("msgSubType");
            if (StringUtils.isEmpty(SubType)) {
                SubType = object.optString("SubMsgType");
            }
            String fileType = object.optString("fileType");

           String url = object.optString("url");
            String filePath = object.optString("filePath");
            String logId=object.optString("logId");
            // Appends the logId as a query parameter, choosing the separator by whether a query
            // already exists. With logId "7", "news/a" becomes "news/a?logId=7" and "news/a?x=1"
            // becomes "news/a?x=1&logId=7". An empty logId still appends "logId=" with no value.
            if(!StringUtils.isEmpty(url)){
                if(url.contains("?")){
                    url=url+"&logId="+logId;
                }else{
                    url=url+"?logId="+logId;
                }
            }


            // The read state is looked up under the current time string plus "_xx" and is passed
            // to HbbMessage as 1 for read and 0 for unread.
            boolean isRead= CacheManager.getInstance().isDetailRead(time+"_xx");
            int R=0;
            if(isRead){
                R=1;
            }

            HbbMessage message = new HbbMessage(conStr, title, time, serviceId, newsColumnId, R, serviceType, UserId, null, UserName,
                    MsgType, SubType, fileType, url, filePath);

            // Stored pushes are kept as a list of JSON strings under a key ending in the userId.
            // The list is only updated when a list already exists for that key.
            List<String> list = PreferenceHelper.getList("pushmsg" +UserId);
            if (list != null) {
                boolean isHasMessage=false;
                // A payload counts as a duplicate when its raw string equals an entry's "alert"
                // field. getString throws if any stored entry lacks "alert", which aborts the
                // whole handler through the outer catch.
                for (String s : list) {
                    JSONObject object2 = new JSONObject(s);
                    String old = object2.getString("alert");
                    Logger.i("PushDemoLog_click1", old);
                    if (old.equals(conStr)) {
                        isHasMessage = true;
                    }
                }
                // A new payload is stored with the raw payload as both "alert" and "newid". A
                // broadcast then lets listeners refresh their message list; sendBroadcast with a
                // permission delivers it only to receivers that hold that permission.
                if(!isHasMessage) {
                    JSONObject object2 = new JSONObject();
                    object2.put("alert", conStr);
                    object2.put("time", DateUtil.getCurrent());
                    object2.put("title", title);
                    object2.put("newid", conStr);
                    list.add(object2.toString());

                    PreferenceHelper.setList("pushmsg" + UserId, list);
                    Intent arg2 = new Intent();
                    arg2.setAction("com.ellalin.refersh.msg");
                    App.getInstance().sendBroadcast(arg2, App.BROADCAST_PERMISSION_DISC);
                }
            }
            // Both type and subtype are needed for routing; if either is empty the activity just
            // closes.
            if(StringUtils.isEmpty(message.getMsgType())||StringUtils.isEmpty(message.getMsgSubType())){
                finish();
                return;
            }
            String MType= message.getMsgType();
            String SType= message.getMsgSubType();
            // CHAT messages are social notifications. Most of them open the content, question or
            // profile that the message refers to.
            if (MType.equals("CHAT")) {
                switch (SType) {
                    case "PRIVATE":
                        // Private chat requires a logged-in user; otherwise a login prompt toast
                        // is shown, the user center opens, and the method returns at this point.
                        if (!LoginKeyUtil.isLogin()) {
                            ToastUtil.show("亲，请先登录哟~");
                            UiNavigateUtil.startUserCenterActivity(this);
                            return;
                        }
                        PrivateChatActivity.getInstance(this, message.getUserName(), message.getUserId());
                        break;
                    case "FOLLOW":
                        intent1= new Intent(this, AuthorHomeActivity.class);
                        intent1.putExtra("userId", message.getUserId());
                        intent1.putExtra("userName", message.getUserName());
                        startActivity(intent1);

                        break;
                    case "COMMENT_AT_MSG":
                        // fileType values 3001 to 3101 inclusive are treated as questions; for
                        // example "3050" opens QuestionDetailActivity. A non-numeric non-empty
                        // fileType makes parseInt throw, which ends in the outer catch.
                        if(!StringUtils.isEmpty(message.getFileType())&&Integer.parseInt(message.getFileType())>3000&&Integer.parseInt(message.getFileType())<3102){
                            QuestionDetailActivity.getInstance(this, message.getNewid());
                            break;
                        }
                        // fileType "3" opens the video player with an empty SuperPlayerModel; any
                        // other value, including the empty string optString returns for a missing
                        // key, opens the article screen with the column id as "FROM". The "CHAT"
                        // extra is set only on this at-mention path.
                        if(message.getFileType().equals("3")){
                            intent1=new Intent(this, NewsPlayerActivity.class);
                            intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                        }else {
                            intent1=new Intent(this, NewInfoActivity.class);
                            intent1.putExtra("FROM", message.getColumnId());
                        }
                        intent1.putExtra("ID",message.getNewid());
                        intent1.putExtra("CHAT","CHAT");
                        startActivity(intent1);
                        break;
                    case "CONTENT_LIKE":
                    case "COMMENT_LIKE":
                    case "COMMENT":
                    case "ACTIVITY_COMMENT":
                    case "ACTIVITY_COMMENT_REPLY":
                    case "COMMENT_REPLY_MSG":
                        // Same fileType routing as the at-mention case above, minus the "CHAT"
                        // extra.
                        if(!StringUtils.isEmpty(message.getFileType())){
                            if(Integer.parseInt(message.getFileType())>3000&&Integer.parseInt(message.getFileType())<3102){
                                QuestionDetailActivity.getInstance(this, message.getNewid());
                                break;
                            }
                        }
                        if(message.getFileType().equals("3")){
                            intent1=new Intent(this, NewsPlayerActivity.class);
                            intent1.putExtra("SuperPlayerModel", new SuperPlayerModel());
                        }else {
                            intent1=new Intent(this, NewInfoActivity.class);
                            intent1.putExtra("FROM", message.getColumnId());
                        }
                        intent1.putExtra("ID",message.getNewid());
                        startActivity(intent1);
                        break;
                    case "RELAY_AT_MSG":
                        ForwardDetailActivity.getInstance(this, 1, message.getNewid());
                        break;
                    case "QUESTION_INVITE":
                        QuestionDetailActivity.getInstance(this, message.getNewid());
                        break;
                    case "QUESTION_CONTENT_LIKE":

                        QuestionDetailActivity.getInstance(this, message.getNewid());
                        break;
                    case "QUESTION_COMMENT_AT_MSG":
                        QuestionDetailActivity.getInstance(this, message.getNewid());
                        break;
                }

            } else if (MType.equals("URGENCY")) {
                switch (SType) {
                    case "DETAIL":
                        break;
                    case "TOPIC":
                        UiNavigateUtil.startSpecialHomeActivity(this, "", "", "");
                        break;

                    case "SYSTEM_UPDATE":
                        Common.setDisplay(this, true);
                        break;
                    case "FORCE_SYSTEM_UPDATE":
                        break;
                }
            } else if (MType.equals("ACTIVITY")) {
                switch (SType) {
                    case "BAOLIAO_PUBLISH":
                        // The "remarks" field picks the disclosure screen: the exact text "问政"
                        // opens the politics detail screen, and anything else, including a missing
                        // field, opens the general disclosure detail.
                        String name= object.optString("remarks");
                        if(name.equals("问政")){
                            MyPoliticsDatailsActivity.getInstance(this,"",message.getNewid(),"问政",0);
                        }else{
                            KnockDetialActivity.getInstance(this, "", message.getNewid(), "爆料", 0);
                        }
                        break;
                    case "DIALOG_BOX":
                    case "FLOAT_BUTTON":
                        break;
                    case "ACTIVITY_HTML_MSG":

                        // The web page is opened from the message's filePath, not from the
                        // logId-tagged url built above.
                        UiNavigateUtil.startWebActivity(this, message.getActivity_name(), message.getFilePath(), "3", message.getActivity_id(), "");
                        break;

                }
            } else if (MType.equals("FRIENDSUBTYPE")) {
                // All three friend subtypes lead to the message list for logged-in users and only
                // show a login toast otherwise; unlike private chat, no login screen is opened.
                switch (SType) {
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
                // Any other message type, including an empty-type fallback, is routed on subtype
                // alone.
                switch (SType) {

                    case "CONTENT_PUBLISH":
                        // This inner try catches failures of the content-publish routing, such as
                        // a bad fileType, so the method still reaches the finish() below instead
                        // of the outer catch.
                        try {
                            if(!StringUtils.isEmpty(message.getFileType())){
                                if(Integer.parseInt(message.getFileType())>3000&&Integer.parseInt(message.getFileType())<3102){
                                    QuestionDetailActivity.getInstance(this, message.getNewid());
                                    // This break leaves the switch from inside the try, so the
                                    // article/video intent below is skipped.
                                    break;
                                }
                            }
                            Intent intent11;
                            if(message.getFileType().equals("3")){
                                 intent11=new Intent(this, NewsPlayerActivity.class);
                                intent11.putExtra("SuperPlayerModel", new SuperPlayerModel());
                            }else {
                                 intent11=new Intent(this, NewInfoActivity.class);
                                intent11.putExtra("FROM", message.getColumnId());

                            }
                            // Only this path passes the raw serviceId as "deeplink" to the target
                            // screen.
                            intent11.putExtra("deeplink",serviceId);
                            intent11.putExtra("ID",message.getNewid());
                            startActivity(intent11);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "QUESTION_CONTENT_LIKE":

                        QuestionDetailActivity.getInstance(this, message.getNewid());
                        break;
                    case "QUESTION_COMMENT_AT_MSG":
                        QuestionDetailActivity.getInstance(this, message.getNewid());
                        break;

                    case "NEWSEDUCATION":
                        // getString throws when "url" is absent, unlike optString, so a missing
                        // key ends in the outer catch. The check reads the raw field, but the
                        // intent receives the url with the logId already appended.
                        if(!StringUtils.isEmpty(object.getString("url"))){
                            intent1=new Intent(this, SimpleWebActivity.class);
                            intent1.putExtra("url",url);
                            intent1.putExtra("title",title);
                            startActivity(intent1);
                        }
                        break;
                }
            }
            // Reached after every routed branch, closing this pass-through activity so the back
            // stack returns to the opened screen.
            finish();

        } catch (Exception e) {
            finish();
            Log.d(TAG,"UnsupportedOperationException," + e);
        }
    }

    /**
     * Android 8.0 and later only show notifications posted to a registered channel, so a "default"
     * channel at default importance is created on each launch; creating a channel whose id already
     * exists is permitted by the platform.
     */
    private static void notifyChannel(OPPOPushMessageActivity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            String channelName = "Default_Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel defChannel = new NotificationChannel(channelId, channelName, importance);
            defChannel.setDescription("this is default channel!");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(defChannel);
        }
    }


}
