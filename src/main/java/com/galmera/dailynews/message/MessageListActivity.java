/*
 * Shows the current user's stored push messages as a list and opens a matching screen when one is
 * tapped. loadMsg reads the per-user preference list stored under "pushmsg" plus the business user
 * id and parses each JSON entry into an HbbMessage. It puts unread items before read ones, each
 * group sorted newest first, and runs on create and on every refresh broadcast. A tap marks the
 * item read in CacheManager, then routes by message type and subtype to chat, content, question,
 * web, activity or friend-request handling. Edit mode lets the user select items through the
 * adapter's chosedList and delete them, or clear everything; deleteMsg rewrites the stored list so
 * deleted entries and handled friend requests stay out of the next load.
 */
package com.galmera.dailynews.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.baoliao.KnockDetialActivity;
import com.galmera.dailynews.baoliao.MyPoliticsDatailsActivity;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.PrivateChatActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表
 */
public class MessageListActivity extends BasicActivity implements MsgAdapter.CallBackSize {

    /**
     * The rows on screen: unread messages first, then read ones, as loadMsg builds them. Each
     * change to this list in this class is followed by adapter.notifyDataSetChanged.
     */
    private ArrayList<HbbMessage> msgs = new ArrayList<HbbMessage>();
    private RecyclerView recycler_view;

    private RelativeLayout rl_no_data;
    private MsgAdapter adapter;

    private TextView tv_title;
    /**
     * Optional "title" intent extra. When it is empty, the header falls back to the default notice
     * title.
     */
    private String title;
    TextView onekey_delete;
    TextView delete;
    /**
     * The friend-request item the user last agreed to or refused. It is set in the dialog
     * callbacks before the request is sent, so the response handlers and deleteMsg can find it.
     * Nothing in this class resets it to null.
     */
    private HbbMessage Opreate_item = null;
    /**
     * The confirm dialog for clearing all messages. A new one is built on every click of the
     * one-key delete button.
     */
    private MaterialDialog keyDeleteDialog;
    /**
     * Header label whose text, "编辑" or "取消", also holds the edit-mode state that the top editor
     * click reads. Its colour is grey when the list is empty and white otherwise.
     */
    private TextView textview_editer;
    LinearLayout ll_bottom_delete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        title = getIntent().getStringExtra("title");
        setBackClick();
        initProgressDialog();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_title = (TextView) findViewById(R.id.tv_title);
        textview_editer = (TextView) findViewById(R.id.textview_editer);
        ll_bottom_delete = (LinearLayout) findViewById(R.id.ll_bottom_delete);
        onekey_delete = (TextView) findViewById(R.id.onekey_delete);
        delete = (TextView) findViewById(R.id.delete);
        initViewEvent();
        tv_title.setText(StringUtils.isEmpty(title) ? "消息通知" : title);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives msgs and reports the number of selected items back through
        // CallBackSize, which updates the delete button label.
        adapter = new MsgAdapter(msgs, 0);
        adapter.setCallBackSize(this);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final HbbMessage item) {
                // Marks the item read on screen at once. The cache key saved next is the chat time
                // plus "_xx". loadMsg tests that same key form with isDetailRead, so on the next
                // load the item moves into the read group.
                item.setReadState(1);
                adapter.notifyDataSetChanged();
                CacheManager.getInstance().saveNewDetail(item.getChatTime() + "_xx");
                Log.e("newTime", item.getChatTime());
                // A message without both a type and a subtype cannot be routed, so the tap only
                // marks it read.
                if (StringUtils.isEmpty(item.getMsgType()) || StringUtils.isEmpty(item.getMsgSubType())) {
                    return;
                }
                final String msgType = item.getMsgType();
                String msgSubType = item.getMsgSubType();
                // Player model for the video path. Only the title is filled in, and it is used
                // only when fileType is "3".
                SuperPlayerModel model = new SuperPlayerModel();
                model.imgUrl = "";
                model.title = item.getMsg_title();
                model.url = "";
                // CHAT subtypes are first mapped to an integer code and then dispatched on that
                // code. For example, "COMMENT_LIKE" becomes 4 and shares the content routing of
                // codes 3 to 8. An unknown subtype stays at -1 and opens nothing.
                if (msgType.equals("CHAT")) {
                    int type = -1;
                    switch (msgSubType) {
                        case "FOLLOW":
                            type = 9;
                            break;
                        case "PRIVATE":
                            type = 0;
                            break;
                        case "COMMENT_AT_MSG":
                            type = 1;
                            break;
                        case "RELAY_AT_MSG":
                            type = 2;
                            break;
                        case "CONTENT_LIKE"://内容点赞
                            type = 3;
                            break;
                        case "COMMENT_LIKE"://评论点赞
                            type = 4;
                            break;
                        case "COMMENT"://评论
                            type = 5;
                            break;
                        case "ACTIVITY_COMMENT"://活动评论
                            type = 6;
                            break;
                        case "ACTIVITY_COMMENT_REPLY"://回复活动评论
                            type = 7;
                            break;
                        case "COMMENT_REPLY_MSG"://回复评论
                            type = 8;
                            break;
                        case "QUESTION_INVITE":
                            type = 10;
                            break;
                        case "QUESTION_CONTENT_LIKE":
                            type = 11;
                            break;
                        case "QUESTION_COMMENT_AT_MSG": //圈子AT消息
                            type = 12;
                            break;
                        default:
                            break;
                    }
                    switch (type) {
                        case 0://私信
                            // A private message opens the chat only for a logged-in user.
                            // Otherwise the user sees a toast and is sent to the user centre.
                            if (LoginKeyUtil.isLogin()) {
                                //单聊发送信息
                                PrivateChatActivity.getInstance(MessageListActivity.this, item.getUserName(), item.getUserId());
                            } else {
                                ToastUtil.show("亲，请先登录哟~");
                                UiNavigateUtil.startUserCenterActivity(MessageListActivity.this);
                            }
                            return;
                        case 1://有人在评论AT我
                            // fileType values strictly between 3000 and 3102 open the question
                            // detail. Any other value, a non-numeric one such as "null" too, opens
                            // video or article detail by fileType.
                            if (!StringUtils.isEmpty(item.getFileType()) && TextUtils.isDigitsOnly(item.getFileType()) && Integer.parseInt(item.getFileType()) > 3000 && Integer.parseInt(item.getFileType()) < 3102)
                                QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            else {
                                Intent intent = null;
                                if (item.getFileType().equals("3")) {
                                    intent = new Intent(MessageListActivity.this, NewsPlayerActivity.class);
                                    intent.putExtra("SuperPlayerModel", model);
                                } else {
                                    intent = new Intent(MessageListActivity.this, NewInfoActivity.class);
                                    intent.putExtra("FROM", item.getColumnId());
                                }
                                intent.putExtra("ID", item.getNewid());
                                // Only the AT-comment path adds the "CHAT" extra. Codes 3 to 8
                                // open the same screens without it.
                                intent.putExtra("CHAT", "CHAT");
                                startActivity(intent);
                            }
                            return;
                        case 2://有人在转发评论
                            // A forwarded-comment message opens the forward detail for the item's
                            // newid, with a fixed mode argument of 1.
                            ForwardDetailActivity.getInstance(MessageListActivity.this, 1, item.getNewid());
                            break;
                        case 3://点赞
                        case 4://评论点赞
                        case 5://评论
                        case 6://活动评论
                        case 7: //回复活动评论
                        case 8://回复评论
                            // Same fileType routing as code 1. For example, "3050" opens the
                            // question detail, "3" opens the player with the model, and "1" opens
                            // the article screen with the columnId as "FROM".
                            if (!StringUtils.isEmpty(item.getFileType()) && TextUtils.isDigitsOnly(item.getFileType()) && Integer.parseInt(item.getFileType()) > 3000 && Integer.parseInt(item.getFileType()) < 3102) {
                                QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            } else {
                                Intent intent = null;
                                if (item.getFileType().equals("3")) {
                                    intent = new Intent(MessageListActivity.this, NewsPlayerActivity.class);
                                    intent.putExtra("SuperPlayerModel", model);
                                } else {
                                    intent = new Intent(MessageListActivity.this, NewInfoActivity.class);
                                    intent.putExtra("FROM", item.getColumnId());
                                }
                                intent.putExtra("ID", item.getNewid());
                                startActivity(intent);
                            }
                            break;
                        case 9:
                            // A follow message opens the follower's author home page, keyed by
                            // their userId and userName.
                            Intent home = new Intent(MessageListActivity.this, AuthorHomeActivity.class);
                            home.putExtra("userId", item.getUserId());
                            home.putExtra("userName", item.getUserName());
                            startActivity(home);
                            return;
                        case 10:
                            // Codes 10, 11 and 12 (question invite, question like and question AT)
                            // all open the question detail for the item's newid.
                            QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            break;
                        case 11:
                            QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            break;
                        case 12:
                            QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            break;
                        default:
                            break;
                    }
                } else if (msgType.equals("URGENCY")) {
                    // URGENCY subtypes map to codes 0 to 3, but only TOPIC (code 3) leads to an
                    // action.
                    int vtype = -1;
                    switch (msgSubType) { //紧急
                        case "FORCE_SYSTEM_UPDATE": //强制升级
                            vtype = 1;
                            break;
                        case "SYSTEM_UPDATE": //APP升级
                            vtype = 2;
                            break;
                        case "TOPIC": //专题
                            vtype = 3;
                            break;
                        case "DETAIL": //跳转到正文
                            vtype = 0;
                            break;
                        default:
                            break;
                    }
                    switch (vtype) {
                        case 3:
                            // Opens the special home screen with three empty arguments, so no
                            // particular topic is chosen from the message.
                            UiNavigateUtil.startSpecialHomeActivity(MessageListActivity.this, "", "", "");
                            break;
                        default:
                            break;
                    }
                } else if (msgType.equals("ACTIVITY")) { // 活动
                    // ACTIVITY subtypes: DIALOG_BOX and FLOAT_BUTTON get codes but no action. Only
                    // BAOLIAO_PUBLISH and ACTIVITY_HTML_MSG open a screen.
                    int act = -1;
                    switch (msgSubType) {
                        case "DIALOG_BOX":
                            act = 0;
                            break;
                        case "FLOAT_BUTTON":
                            act = 1;
                            break;
                        case "BAOLIAO_PUBLISH": //爆料
                            act = 2;
                            break;
                        case "ACTIVITY_HTML_MSG": //跳转到二级页面
                            act = 3;
                            break;
                        default:
                            break;
                    }
                    switch (act) {
                        case 2:
                            try {
                                // The item's jsonStr is parsed again to read "remarks". "问政" opens
                                // the politics detail and any other value opens the report detail.
                                // If the text fails to parse, the error is logged and nothing
                                // opens.
                                JSONObject jsonObject = new JSONObject(item.getJsonStr());
                                if (jsonObject.optString("remarks").equals("问政")) {
                                    MyPoliticsDatailsActivity.getInstance(MessageListActivity.this, "", item.getNewid(), "问政", 0);
                                } else {
                                    KnockDetialActivity.getInstance(MessageListActivity.this, "", item.getNewid(), "爆料", 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3://跳转到二级页面
                            // Opens the item's filePath in the web screen, titled with the
                            // activity name and passing the activity id with a fixed type argument
                            // of "3".
                            UiNavigateUtil.startWebActivity(MessageListActivity.this, item.getActivity_name(), item.getFilePath(), "3", item.getActivity_id(), "");
                            break;
                        default:
                            break;
                    }
                } else if (msgType.equals("FRIENDSUBTYPE")) { //好友关系类型
                    //0:加好友，1:已同意加好友，2:已拒绝加好友
                    int frienty = -1;
                    // This switch has no default, so an unknown friend subtype leaves the code at
                    // -1 and nothing happens. Only ADDFRIEND (0) leads to an action.
                    switch (msgSubType) {
                        case "ADDFRIEND":
                            frienty = 0;
                            break;
                        case "AGREEFRIEND":
                            frienty = 1;
                            break;
                        case "ANAGREEFRIEND":
                            frienty = 2;
                            break;

                    }
                    switch (frienty) {
                        case 0://加好友
                            // Lets the user answer a friend request. Either button stores the item
                            // in Opreate_item, sends the matching request, and closes the dialog.
                            // The result is handled in the response callbacks.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(MessageListActivity.this);
                            builder.title("提示");
                            builder.content(item.getUserName() + "请求添加您为好友,是否同意?");
                            builder.positiveText("同意");
                            builder.negativeText("拒绝");
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Opreate_item = item;
                                    //同意
                                    http_agreeAddFriend(item.getUserId());
                                    dialog.dismiss();
                                }
                            });
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Opreate_item = item;
                                    //拒绝
                                    http_refuseAddFriend(item.getUserId());
                                    dialog.dismiss();

                                }
                            });
                            builder.build().show();
                            break;
                        case 1://对方同意加好友
                            break;
                        case 2://对方拒绝加好友
                            break;
                    }
                } else {
                    // Any other non-empty msgType lands here and is routed by subtype alone. An
                    // unknown subtype stays at -1 and opens nothing.
                    int type = -1;
                    switch (msgSubType) {
                        case "NEWSEDUCATION":
                            type = 1;
                            break;
                        case "CONTENT_PUBLISH":
                            type = 0;
                            break;
                        case "QUESTION_CONTENT_LIKE"://圈子内容点赞
                            type = 2;
                            break;
                        case "QUESTION_COMMENT_AT_MSG"://圈子AT消息
                            type = 3;
                            break;
                        default:
                            break;
                    }
                    // Subtype CONTENT_PUBLISH uses the same fileType routing as the CHAT cases,
                    // but without their digits check and inside a catch, so a non-numeric fileType
                    // is logged instead of thrown and opens nothing.
                    // NEWSEDUCATION opens the web page only when a url is present.
                    switch (type) {
                        case 0:
                            try {
                                if (!StringUtils.isEmpty(item.getFileType()) && Integer.parseInt(item.getFileType()) > 3000 && Integer.parseInt(item.getFileType()) < 3102) {
                                    QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                                } else {
                                    Intent intent = null;
                                    if (item.getFileType().equals("3")) {
                                        intent = new Intent(MessageListActivity.this, NewsPlayerActivity.class);
                                        intent.putExtra("SuperPlayerModel", model);
                                    } else {
                                        intent = new Intent(MessageListActivity.this, NewInfoActivity.class);
                                        intent.putExtra("FROM", item.getColumnId());
                                    }
                                    intent.putExtra("ID", item.getNewid());
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        case 1:
                            if (!StringUtils.isEmpty(item.getUrl())) {
                                Intent i = new Intent(MessageListActivity.this, SimpleWebActivity.class);
                                // This url already carries the logId parameter that loadMsg
                                // appended.
                                i.putExtra("url", item.getUrl());
                                i.putExtra("title", item.getMsg_title());
                                startActivity(i);
                            }
                            break;
                        case 2:
                            // Codes 2 and 3 (question content like and question AT) both open the
                            // question detail for the item's newid.
                            QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            break;
                        case 3:
                            QuestionDetailActivity.getInstance(MessageListActivity.this, item.getNewid());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // First fill of the list, done after the adapter and click listener are set so that
        // notifyDataSetChanged reaches a live adapter.
        loadMsg();
        // The list reloads on every "com.ellalin.refersh.msg" broadcast. Only senders holding
        // App.BROADCAST_PERMISSION_DISC are delivered. The receiver is registered after the
        // adapter exists, because onReceive calls loadMsg, which touches the adapter.
        IntentFilter intentFilter = new IntentFilter("com.ellalin.refersh.msg");
        registerReceiver(receiver, intentFilter, App.BROADCAST_PERMISSION_DISC, null);
    }

    /**
     * Switches the adapter's edit display on or off and redraws every row. Selections are not
     * cleared here.
     */
    public void showEditor(boolean show) {
        if (show) {
            adapter.setShowState(true);
        } else {
            adapter.setShowState(false);

        }
        adapter.notifyDataSetChanged();
    }

    private void initViewEvent() {
        // Toggles edit mode by reading the header label: "编辑" switches to "取消" and shows the
        // editor, and any other text switches back.
        findViewById(R.id.ll_top_editor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textview_editer.getText().toString().equals("编辑")) {
                    textview_editer.setText("取消");
                    showEditor(true);
                } else {
                    textview_editer.setText("编辑");
                    showEditor(false);
                }
            }
        });
        onekey_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier selection is dropped first, so a later deleteMsg does not act on a
                // stale selection.
                adapter.chosedList.clear();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(MessageListActivity.this);
                builder.title("请问您确认要清除所有的消息通知吗？");
                builder.titleGravity(GravityEnum.START);
                builder.titleColor(Color.parseColor("#000000"));
                // With autoDismiss off, the dialog stays open after a button press, so each
                // callback dismisses it itself.
                builder.autoDismiss(false);
                builder.widgetColor(Color.RED);
                builder.positiveText("是的");
                builder.negativeText("取消");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                });
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears the screen list and shows the empty view. An empty message list
                        // only gets a toast, and the stored list is not touched.
                        if (msgs.size() > 0) {
                            msgs.clear();
                            adapter.notifyDataSetChanged();
                            rl_no_data.setVisibility(View.VISIBLE);
                            textview_editer.setTextColor(MessageListActivity.this.getResources().getColor(R.color.gray));
                            List<String> list = new ArrayList<String>();
                            // An empty list is written under the user's key, so the cleared
                            // messages do not come back on the next load or broadcast.
                            PreferenceHelper.setList("pushmsg" + LoginKeyUtil.getBizUserId(), list);
                            ToastUtil.show("删除成功");
                            delete.setText("删除");
                            delete.setTextColor(MessageListActivity.this.getResources().getColor(R.color.textHint));
                        } else {
                            ToastUtil.show("还没数据!");
                        }
                        dialog.dismiss();
                    }
                });
                // Because the dialog is built fresh, isShowing is checked on the new dialog, not
                // on one shown earlier.
                keyDeleteDialog = builder.build();
                if (!keyDeleteDialog.isShowing()) {
                    keyDeleteDialog.show();
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs at least one selected item. An empty selection only gets a toast.
                if (adapter.chosedList.size() > 0) {
                    for (int i = 0; i < msgs.size(); i++) {
                        for (int j = 0; j < adapter.chosedList.size(); j++) {
                            // Items are matched on jsonStr equality. After a removal, i is stepped
                            // back so the item that shifted into slot i is checked next. For
                            // example, with msgs [A, B, C] and B selected, B is removed at i = 1,
                            // i drops to 0, and the loop goes on to check C at index 1.
                            if (msgs.get(i).getJsonStr().equals(adapter.chosedList.get(j).getJsonStr())) {
                                msgs.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    // deleteMsg reads adapter.chosedList, so it must run before the selection is
                    // cleared on the next line.
                    deleteMsg();
                    adapter.chosedList.clear();
                    adapter.notifyDataSetChanged();
                    // Unlike loadMsg, this path also shows the empty view when nothing is left.
                    if (msgs.size() > 0) {
                        rl_no_data.setVisibility(View.GONE);
                        textview_editer.setTextColor(MessageListActivity.this.getResources().getColor(R.color.white));
                    } else {
                        rl_no_data.setVisibility(View.VISIBLE);
                        textview_editer.setTextColor(MessageListActivity.this.getResources().getColor(R.color.gray));
                    }
                    ToastUtil.show("删除成功");
                    delete.setText("删除");
                    delete.setTextColor(MessageListActivity.this.getResources().getColor(R.color.textHint));
                } else {
                    ToastUtil.show("还没选择!");
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Created with the activity, so it already exists when onCreate registers it. Each refresh
     * broadcast rebuilds the list from storage through loadMsg.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadMsg();
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. Without it, the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Rewrites the stored list, dropping any entry whose "newid" text contains the jsonStr of a
     * selected item. This relies on adapter.chosedList still being filled, so callers must run it
     * before clearing the selection. The entry of the friend request last agreed to or refused
     * (Opreate_item) is dropped too. On any parse failure the stored list is left unchanged.
     */
    private void deleteMsg() {
        try {
            List<String> list = new ArrayList<String>();
            List<String> pushmsgList = PreferenceHelper.getList("pushmsg" + LoginKeyUtil.getBizUserId());
            for (String str : pushmsgList) {
                boolean add = true;
                JSONObject jo = new JSONObject(str);
                // An entry whose newid equals Opreate_item's jsonStr is dropped at once. This
                // equality test is exact, while the selection test below uses contains.
                if (Opreate_item == null || !jo.optString("newid").equals(Opreate_item.getJsonStr())) {
                    for (int j = 0; j < adapter.chosedList.size(); j++) {
                        // A selected item's jsonStr matching anywhere inside the stored newid text
                        // marks the entry for removal.
                        if (jo.optString("newid").contains(adapter.chosedList.get(j).getJsonStr())) {
                            add = false;
                        }
                    }
                    if (add) {
                        list.add(str);
                    }
                }
            }
            // The filtered list replaces the stored one only after every entry has parsed, because
            // an exception jumps past this write.
            PreferenceHelper.setList("pushmsg" + LoginKeyUtil.getBizUserId(), list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMsg() {
        // Each stored string is a JSON object with "title", "time", and "newid". The "newid" value
        // is itself JSON text that holds the message fields, and that text becomes the item's
        // first constructor argument.
        List<String> pushmsgList = PreferenceHelper.getList("pushmsg" + LoginKeyUtil.getBizUserId());
        ArrayList<HbbMessage> temp = new ArrayList<HbbMessage>();
        ArrayList<HbbMessage> temp1 = new ArrayList<HbbMessage>();
        for (String str : pushmsgList) {
            try {
                JSONObject jo = new JSONObject(str);
                String newid = jo.optString("newid");
                // The inner try skips an entry whose newid is not valid JSON, and the outer one
                // skips an entry that is not valid JSON itself. Either way, the other entries
                // still load.
                try {
                    JSONObject t = new JSONObject(newid);
                    // serviceId falls back to "id" when missing or empty.
                    String serviceId = t.optString("serviceId");
                    if (TextUtils.isEmpty(serviceId)) {
                        serviceId = t.optString("id");
                    }
                    String columnId = t.optString("columnId");
                    String timeStr = jo.optString("time");
                    String serviceType = t.optString("serviceType");
                    String userId = t.optString("userId");
                    String userName = t.optString("userName");
                    String msgType = t.optString("msgType");
                    // Two key spellings are accepted: msgType falls back to "MsgType", and
                    // msgSubType falls back to "SubMsgType".
                    if (StringUtils.isEmpty(msgType)) {
                        msgType = t.optString("MsgType");
                    }
                    String msgSubType = t.optString("msgSubType");
                    if (StringUtils.isEmpty(msgSubType)) {
                        msgSubType = t.optString("SubMsgType");
                    }
                    String fileType = t.optString("fileType");
                    String url = t.optString("url");
                    String filePath = t.optString("filePath");
                    String logId = t.optString("logId");
                    // A non-empty url gets the logId appended. With a "?" already present it adds
                    // "&logId=" plus the logId, otherwise "?logId=" plus the logId. A missing
                    // logId yields an empty value, because optString returns an empty string.
                    if (!StringUtils.isEmpty(url)) {
                        if (url.contains("?")) {
                            url += "&logId=" + logId;
                        } else {
                            url += "?logId=" + logId;
                        }
                    }
                    // Entries whose time plus "_xx" is cached as read go to temp1 with read state
                    // 1. All others go to temp with read state 0. Both get item type 0.
                    if (CacheManager.getInstance().isDetailRead(timeStr + "_xx")) {
                        HbbMessage item = new HbbMessage(newid, jo.optString("title"), timeStr, serviceId, columnId, 1, serviceType, userId, null, userName, msgType, msgSubType, fileType, url, filePath);
                        item.setItemType(0);
                        temp1.add(item);
                    } else {
                        HbbMessage newItem = new HbbMessage(newid, jo.optString("title"), timeStr, serviceId, columnId, 0, serviceType, userId, null, userName, msgType, msgSubType, fileType, url, filePath);
                        newItem.setItemType(0);
                        temp.add(newItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each group is sorted newest first, then unread (temp) is placed before read (temp1). For
        // example, an unread older message still shows above a read newer one.
        ListSort(temp);
        ListSort(temp1);
        msgs.clear();
        msgs.addAll(temp);
        msgs.addAll(temp1);
        adapter.notifyDataSetChanged();
        // The empty view is only hidden here. With no messages it keeps whatever visibility it
        // had, and only the header label turns grey.
        if (msgs.size() > 0) {
            rl_no_data.setVisibility(View.GONE);
            textview_editer.setTextColor(MessageListActivity.this.getResources().getColor(R.color.white));
        } else {
            textview_editer.setTextColor(MessageListActivity.this.getResources().getColor(R.color.gray));
        }
    }

    /**
     * 按时间从新到旧排序
     */
    private void ListSort(ArrayList<HbbMessage> changes) {
        // Sorts descending by chat time: when lhs is later it returns -1, so lhs comes first.
        Collections.sort(changes, new Comparator<HbbMessage>() {
            @Override
            public int compare(HbbMessage lhs, HbbMessage rhs) {
                int result = 0;
                // Times must match "yyyy-MM-dd HH:mm:ss". A new formatter is created for each
                // comparison.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date rhsTime = sdf.parse(rhs.getChatTime());
                    Date lhsTime = sdf.parse(lhs.getChatTime());
                    if (lhsTime.getTime() > rhsTime.getTime())
                        result = -1;
                    else if (lhsTime.getTime() < rhsTime.getTime())
                        result = 1;
                } catch (Exception e) {
                    // If either time fails to parse, the result stays 0 and the pair counts as
                    // equal.
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    //同意添加好友
    private void http_agreeAddFriend(String friendId) {
        // Shows a blocking "处理中" dialog until the request succeeds or fails. The request sends the
        // friend's id and the current user id from getUserID, not the business user id that keys
        // the stored list.
        initPopDialog("处理中");
        HashMap<String, String> map = new HashMap<>();
        map.put("friendId", friendId);
        map.put("userId", LoginKeyUtil.getUserID());
        ResponsStringData agreefriendRespons = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    cancleDialog();
                    Logger.d("addFriend", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // A success reply counts only when "status" is 200. On agree, the item stays
                    // in msgs and deleteMsg drops its stored entry.
                    if (jsonObject.optInt("status") == 200) {
                        ToastUtil.show("已同意");
                        if (Opreate_item != null) {
                            deleteMsg();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-200 status, the server's "message" is shown. If that key is
                        // absent, getString throws and the catch only logs it.
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                // A transport failure closes the dialog and shows a generic failure toast. The
                // stored list is not changed.
                cancleDialog();
                ToastUtil.show("操作失败");
            }
        };
        httpProxy.agreeFriendrequest(map, agreefriendRespons);
    }

    //拒绝添加好友
    private void http_refuseAddFriend(String friendId) {
        // Same request shape as the agree call, sent to the refuse endpoint.
        initPopDialog("处理中");
        HashMap<String, String> map = new HashMap<>();
        map.put("friendId", friendId);
        map.put("userId", LoginKeyUtil.getUserID());
        ResponsStringData agreeRespons = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    cancleDialog();
                    Logger.d("addFriend", result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("status") == 200) {
                        ToastUtil.show("已拒绝");
                        if (Opreate_item != null) {
                            // Unlike agree, a refusal also takes the item off the screen before
                            // its stored entry is removed.
                            msgs.remove(Opreate_item);
                            deleteMsg();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any non-200 status shows a fixed failure text, not the server message.
                        ToastUtil.show("操作失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show("操作失败");
                cancleDialog();
            }
        };
        httpProxy.refuseFriendrequest(map, agreeRespons);
    }


    @Override
    public void CallBackSize(int size) {
        // Called by the adapter with the current selection count. A positive count shows it in
        // red, for example "删除(3)". Zero restores the plain hint-coloured label.
        if (size > 0) {
            delete.setText("删除(" + size + ")");
            delete.setTextColor(getResources().getColor(R.color.red));
        } else {
            delete.setText("删除");
            delete.setTextColor(getResources().getColor(R.color.textHint));
        }
    }
}
