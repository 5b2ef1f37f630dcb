package com.galmera.dailynews.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.message.ChatMsgEntity;
import com.galmera.dailynews.message.ChatMsgEntity.DataListBean;
import com.galmera.dailynews.message.OnlineServiceAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Chat screen that answers from locally matched or server-searched questions, can hand over to a
 * human agent, and keeps the whole history in preferences under "feedback" plus the biz user id.
 * Stored entries carry a type: 0 is a bot message with an optional question list, 1 is the user, 2
 * is a polled reply and 3 is a bot answer.
 */
public class OnlineServiceActivity extends BasicActivity {
    private ListView mListView;
    private OnlineServiceAdapter mAdapter;
    private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
    private EditText info;
    private boolean isLive = true;
    private String feedInfo = "";
    private List<DataListBean> dataList = new ArrayList<>();
    private String systemId;
    private TextView readflagkefu;
    protected MaterialDialog pdialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        JMessageClient.registerEventReceiver(this);
        systemId=getIntent().getStringExtra("SystemId");
        info = (EditText) findViewById(R.id.info);
        readflagkefu = (TextView) findViewById(R.id.readflagkefu_);
        mListView = (ListView) findViewById(R.id.listview);
        // A cancelable indeterminate progress dialog, shown and hidden through showProgress1 and
        // dismissProgress1.
        pdialog = new MaterialDialog.Builder(this)
                .content("请稍后")
                .progress(true, 100)
                .cancelable(true)
                .build();

        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readflagkefu.setVisibility(View.GONE);
                CacheManager.getInstance().saveNewByPageFlag("23_unRead", "");
                ChatActivity.getSingleInstance_(OnlineServiceActivity.this, "人工客服", CacheManager.getInstance().readNewByPageFlag("23_online_service"), feedInfo);
            }
        });
        findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.setFeedInfo(feedInfo);
                feedback();
            }
        });
        loadData();
        getCustomName();
    }
    /**
     * Caches the agent id under "23_online_service". The agent button and onEvent read it from
     * there, so neither works until this call succeeds.
     */
    private void getCustomName() {
        httpProxy.findPersonServiceId(systemId, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int status = json.optInt("status");
                    if (status == 200) {
                        String jsonArray = json.optString("data");
                        CacheManager.getInstance().saveNewByPageFlag("23_online_service",jsonArray);
                    } else {
                        ToastUtil.show(json.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        loginJG();
    }

    @Subscribe
    public void onEvent(MessageEvent event){
        Log.e("onEvent",event.getMessage().toJson());
        Message msg = event.getMessage();
        if (msg != null){
            String targetID =  msg.getTargetID();
            // Only single conversations whose target id equals the agent id cached by
            // getCustomName count as agent messages.
            if (msg.getTargetType() == ConversationType.single && targetID.equals(CacheManager.getInstance().readNewByPageFlag("23_online_service"))){
                // The event may arrive off the UI thread, so the view change is posted.
                readflagkefu.post(new Runnable() {
                    @Override
                    public void run() {
                        readflagkefu.setVisibility(View.VISIBLE);
                    }
                });
                // The unread flag is persisted so that loginJG can restore the badge on the next
                // resume. Opening the agent chat clears it.
                CacheManager.getInstance().saveNewByPageFlag("23_unRead","unRead");
                Log.e("login", "登录极光444"+ CacheManager.getInstance().readNewByPageFlag("23_unRead"));
            }
        }

    }

    private void loginJG() {
        // The biz user id with hyphens removed serves as both the username and the password.
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // This runs whatever the result code is, so the badge reflects the cached flag
                // even if the login failed.
                String readNewByPageFlag = CacheManager.getInstance().readNewByPageFlag("23_unRead");
                readflagkefu.post(new Runnable() {
                    @Override
                    public void run() {
                        readflagkefu.setVisibility(StringUtils.isEmpty(readNewByPageFlag) ? View.GONE : View.VISIBLE);
                    }
                });

                Log.e("login", readNewByPageFlag+"登录极光333" + i + "  : " + s);

            }
        });
    }

    private void loadData() {
        List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        ArrayList<ChatMsgEntity> msg = new ArrayList<>();
        for (String string : list) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(string);
                // Entries that are not valid JSON are skipped silently.
                msg.add(new ChatMsgEntity(jsonObject.optString("name"), jsonObject.optString("date"), jsonObject.optString("text"), jsonObject.optJSONArray("dataList"), jsonObject.optInt("type"), jsonObject.optBoolean("feed")));
            } catch (JSONException e) {
            }
        }
        // The list is sorted by date before display because stored order can differ from date
        // order after addFeedBack.
        ListSort(msg);
        mDataArrays.clear();
        mDataArrays.addAll(msg);
        mAdapter = new OnlineServiceAdapter(this, mDataArrays) {
            @Override
            public void onUserChat(DataListBean dataListBean) {
                if (dataListBean != null) {
                    askQuestion(1, dataListBean.getTitle());
                    saveData(dataListBean.getTitle(), dataListBean.getContent(), 1);
                }
            }
            @Override
            public void onFeedBack(ChatMsgEntity text, boolean isHelpful) {
                text.setFeed(true);
                mAdapter.notifyDataSetChanged();
                addFeedBack(text);
            }
        };
        mListView.setAdapter(mAdapter);
        scrollMyListViewToBottom();
        // The welcome message is requested only when there is no stored history.
        if (msg.size() < 1) {
            addFirst();
        }
    }

    /**
     * Finds the stored entry with the same text and date as the rated message. If several match,
     * the last one wins. It is removed and re-added at the end as type 3 with feed true and the
     * current date, so after the next sort it moves to the bottom. If nothing matches, the list is
     * written back unchanged.
     */
    private void addFeedBack(ChatMsgEntity text) {
        PreferenceHelper.init(App.getInstance());
        List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        try {
            int isMine = -1;
            for (int i = 0; i < list.size(); i++) {
                ChatMsgEntity data = new Gson().fromJson(list.get(i), new TypeToken<ChatMsgEntity>() {
                }.getType());
                if (TextUtils.equals(text.getText(), data.getText()) && TextUtils.equals(text.getDate(), data.getDate())) {
                    isMine = i;
                }
            }
            if (isMine != -1) {
                list.remove(isMine);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", "客服");
                jsonObject.put("date", DateUtil.getCurrent2());
                jsonObject.put("text", text.getText());
                jsonObject.put("type", 3);
                jsonObject.put("feed", true);
                list.add(jsonObject.toString());
            }
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addFirst() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A missing "data" object throws, and the catch drops the welcome message.
                    JSONArray dataList = json.optJSONObject("data").optJSONArray("dataList");
                    PreferenceHelper.init(App.getInstance());
                    List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", "客服");
                    jsonObject.put("date", DateUtil.getCurrent2());
                    // The wording depends only on whether dataList is null. An empty array still
                    // gets the "choose below" text.
                    jsonObject.put("text", dataList == null ? "您好，我是客服机器人小易。请直接输入您的问题：" : "您好，我是客服机器人小易。您是否要咨询以下问题呢？如果不是，请直接输入您的问题：");
                    jsonObject.put("dataList", dataList);
                    jsonObject.put("type", 0);
                    jsonObject.put("feed", false);
                    list.add(jsonObject.toString());
                    PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), list);
                    // The displayed date comes from DateUtil.format2, while the stored date comes
                    // from getCurrent2. The two may differ in format, and that would affect both
                    // sorting and addFeedBack matching.
                    ChatMsgEntity entity = new ChatMsgEntity("客服", DateUtil.format2.format(new Date()), dataList == null ? "您好，我是客服机器人小易。请直接输入您的问题：" : "您好，我是客服机器人小易。您是否要咨询以下问题呢？如果不是，请直接输入您的问题：", dataList, 0, false);
                    mDataArrays.add(entity);
                    mAdapter.notifyDataSetChanged();
                    scrollMyListViewToBottom();
                    // The recommended questions are kept in the field so that feedback() can match
                    // typed input against their titles.
                    if (dataList != null && !StringUtils.isEmpty(dataList.toString())) {
                        OnlineServiceActivity.this.dataList.clear();
                        List<DataListBean> dataListBeans = new Gson().fromJson(dataList.toString(), new TypeToken<List<DataListBean>>() {
                        }.getType());
                        OnlineServiceActivity.this.dataList.addAll(dataListBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
            }
        };
        httpProxy.findRecommendQuestion(systemId, responsStringData);
    }

    private void feedback() {
        feedInfo = info.getText().toString().trim();
        if (StringUtils.isEmpty(feedInfo)) {
            ToastUtil.show("写点吧！");
            return;
        }
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                DataListBean dataListBean = dataList.get(i);
                // Matching is substring in either direction. For example, the input "密码" matches
                // the title "修改密码", and so does the input "如何修改密码". The first matching title
                // answers locally and the server is never asked.
                if (dataListBean.getTitle().contains(feedInfo) || feedInfo.contains(dataListBean.getTitle())) {
                    askQuestion(1, feedInfo);
                    saveData(feedInfo, dataListBean.getContent(), 1);
                    return;
                }
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("remarks", feedInfo);
        final String text = feedInfo;
        // Status 0 stores the question without showing it, because the loading entity added below
        // is the displayed copy.
        askQuestion(0, text);
        final  ChatMsgEntity chatMsgEntity = new ChatMsgEntity("我", DateUtil.getCurrent2(), text, null, 1, false);
        chatMsgEntity.setLoading(true);
        mDataArrays.add(chatMsgEntity);
        mAdapter.notifyDataSetChanged();
        scrollMyListViewToBottom();

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("status");
                    if (code == 200) {
                        info.setText("");
                        chatMsgEntity.setLoading(false);
                        mAdapter.notifyDataSetChanged();
                        // The text is searched only after the server accepts it. On failure the
                        // entity stays in the loading state.
                        saveData(text, null, 0);
                    } else {
                        ToastUtil.show("发送失败");
                    }
                } catch (JSONException e) {
                    ToastUtil.show("发送失败");
                }

            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        };
        httpProxy.humanChat(text, responsStringData);
    }

    /**
     * Type 0 searches the server with the text, and type 1 shows the given content as the bot
     * answer. Either runs after a 1000 ms delay. An empty text or content does nothing.
     */
    public void saveData(final String text, final String content, final int type) {
        if (type == 0 && !TextUtils.isEmpty(text)) {
            // The Handler is created on the calling thread's looper, so this must be called from a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    answerList(text);
                }
            }, 1000);
        }
        if (type == 1 && !TextUtils.isEmpty(content)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        customAnswer(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * 保存用户的提问，status 为 1 时同时显示在列表中
     *
     * @param text
     */
    private void askQuestion(int status, String text) {
        try {
            PreferenceHelper.init(App.getInstance());
            List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "我");
            jsonObject.put("date", DateUtil.getCurrent2());
            jsonObject.put("text", text);
            jsonObject.put("type", 1);
            jsonObject.put("feed", false);
            list.add(jsonObject.toString());
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), list);
            if (status == 1) {
                mDataArrays.add(new ChatMsgEntity("我", DateUtil.getCurrent2(), text, null, 1, false));
                mAdapter.notifyDataSetChanged();
                scrollMyListViewToBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void customAnswer(String text) throws JSONException {
        try {
            PreferenceHelper.init(App.getInstance());
            List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "客服");
            jsonObject.put("date", DateUtil.getCurrent2());
            jsonObject.put("text", text);
            jsonObject.put("type", 3);
            jsonObject.put("feed", false);
            list.add(jsonObject.toString());
            mDataArrays.add(new ChatMsgEntity("客服", DateUtil.getCurrent2(), text, null, 3, false));
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), list);
            mAdapter.notifyDataSetChanged();
            scrollMyListViewToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void answerList(String text) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONArray dataList = json.optJSONObject("data").optJSONArray("dataList");
                    PreferenceHelper.init(App.getInstance());
                    List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", "客服");
                    jsonObject.put("date", DateUtil.getCurrent2());
                    // The "choose below" text is used only for a non-empty list. A null or empty
                    // list gets the refer-to-human text.
                    jsonObject.put("text", dataList != null && dataList.length() > 0 ? "若您想了解的是以下的问题，请点击：" : "对不起，暂时没有相关问题答案。请点击人工客服进行咨询。");
                    jsonObject.put("dataList", dataList);
                    jsonObject.put("type", 0);
                    jsonObject.put("feed", false);
                    list.add(jsonObject.toString());
                    PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), list);
                    ChatMsgEntity entity = new ChatMsgEntity("客服", DateUtil.format2.format(new Date()), dataList != null && dataList.length() > 0 ? "若您想了解的是以下的问题，请点击：" : "对不起，暂时没有相关问题答案。请点击人工客服进行咨询。", dataList, 0, false);
                    mDataArrays.add(entity);
                    mAdapter.notifyDataSetChanged();
                    scrollMyListViewToBottom();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
            }
        };
        httpProxy.searchQuestion(text, responsStringData);
    }

    /**
     * Polls chatLogNew every 10 seconds on a background thread for as long as isLive is true.
     */
    private void replyback() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                while (isLive) {
                    ResponsStringData responsStringData = new ResponsStringData() {
                        @Override
                        public void success(String result) {
                            try {
                                JSONObject json = new JSONObject(result);
                                JSONArray data = json.optJSONArray("data");
                                if (data != null && data.length() > 0) {
                                    ArrayList<FeedBackEntity> feedBackEntityArrayList = new Gson().fromJson(data.toString(), new TypeToken<List<FeedBackEntity>>() {
                                    }.getType());
                                    // Called from the response callback, this updates mDataArrays
                                    // and the adapter. That is only valid if the callback is
                                    // delivered on the UI thread.
                                    saveReply(feedBackEntityArrayList);
                                }
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void failure(String errorMsg) {
                        }
                    };
                    httpProxy.chatLogNew(responsStringData);
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Appends every reply as type 2 with feed true, dated now rather than with any time from the
     * server.
     */
    public void saveReply(ArrayList<FeedBackEntity> feedBackEntityArrayList) {
        PreferenceHelper.init(App.getInstance());
        List<String> list = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        try {
            for (int i = 0; i < feedBackEntityArrayList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", "客服");
                jsonObject.put("date", DateUtil.getCurrent2());
                jsonObject.put("text", feedBackEntityArrayList.get(i).getContent());
                jsonObject.put("type", 2);
                jsonObject.put("feed", true);
                list.add(jsonObject.toString());
                mDataArrays.add(new ChatMsgEntity("客服", DateUtil.getCurrent2(), feedBackEntityArrayList.get(i).getContent(), null, 2, true));
            }
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), list);
            mAdapter.notifyDataSetChanged();
            scrollMyListViewToBottom();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted so the selection is applied after the adapter change is laid out. With an empty list,
     * the index passed is -1.
     */
    private void scrollMyListViewToBottom() {
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mDataArrays.size() - 1);
            }
        });
    }


    /**
     * Sorts by the "yyyy-MM-dd HH:mm:ss" date string, oldest first. If either date fails to parse,
     * the pair compares as equal. Collections.sort is stable, so such entries keep their stored
     * order.
     */
    private void ListSort(ArrayList<ChatMsgEntity> sumlist) {
        Collections.sort(sumlist, new Comparator<ChatMsgEntity>() {
            @Override
            public int compare(ChatMsgEntity lhs, ChatMsgEntity rhs) {
                // A new formatter is built on each comparison, so no SimpleDateFormat instance is
                // shared.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date leftDate = null;
                Date rightDate = null;
                int result = 0;
                try {
                    leftDate = simpleDateFormat.parse(lhs.getDate());
                    rightDate = simpleDateFormat.parse(rhs.getDate());
                    if (leftDate.getTime() > rightDate.getTime()) {
                        result = 1;
                    } else if (leftDate.getTime() < rightDate.getTime()) {
                        result = -1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    protected void showProgress1() {
        //显示ProgressDialog
        if (pdialog != null && !pdialog.isShowing()) {
            pdialog.show();
        }
    }

    protected void dismissProgress1() {
        //隐藏ProgressDialog
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the polling loop, but only after the current 10-second sleep finishes.
        isLive = false;
        JMessageClient.unRegisterEventReceiver(this);

    }

    /**
     * The system id passed in is used by the agent lookup and by the recommended-question request.
     */
    public static void getInstance(Context context,String systemId) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        intent.putExtra("SystemId",systemId);
        context.startActivity(intent);
    }

}
