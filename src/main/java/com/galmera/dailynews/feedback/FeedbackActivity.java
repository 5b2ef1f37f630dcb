/*
 * Runs a chat-style feedback screen whose history lives in a preference list of JSON strings with
 * name, date, text and isComMsg fields, keyed by "feedback" plus the user id. onCreate loads
 * either the whole history or, when the intent has a "privite" extra, only the user's own
 * messages. Both loaders sort by date, bind mDataArrays to a ChatMsgViewAdapter and start the
 * reply poller. Sending posts the text as "remarks" and, on a 200 status, saves and shows it. Each
 * polled reply is saved and shown the same way, and polling continues until onDestroy clears
 * isLive.
 */
package com.galmera.dailynews.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.message.ChatMsgEntity;
import com.galmera.dailynews.message.ChatMsgViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BasicActivity {

    private EditText info;
    /**
     * Shared by the adapter and every writer: the loaders clear and refill it, and saveData and
     * saveReply append to it.
     */
    private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
    private ChatMsgViewAdapter mAdapter;
    private ListView mListView;
    private TextView text_title;
    /**
     * Loop flag for the polling thread; onDestroy is the only place that sets it false.
     */
    private boolean isLive=true;
    protected MaterialDialog pdialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        info = (EditText)findViewById(R.id.info);
        mListView = (ListView) findViewById(R.id.listview);
        text_title = (TextView) findViewById(R.id.text_title);
        // Indeterminate progress dialog shown while a send is in flight.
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
        findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
        // With "privite", the title comes from the "name" extra and only the user's own messages
        // are listed.
        if (getIntent().hasExtra("privite")) {
            text_title.setText(getIntent().getStringExtra("name"));
            loadPrivateData();
        } else {
            loadData();
        }
    }

    protected void showProgress1() {
        if (pdialog != null && !pdialog.isShowing()) {
            pdialog.show();
        }
    }

    protected void dismissProgress1() {
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }
    }

    /**
     * Trims the input and rejects empty text. The message is saved locally only after the server
     * answers with status 200, so a failed send leaves the text in the box.
     */
    private void feedback() {
        String text = info.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("写点吧！");
            return;
        }
        showProgress1();
        HashMap<String, String> params = new HashMap<>();
        params.put("remarks", text);
        ResponsStringData listener1 = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // optInt reads a missing status as 0, so any body without status 200 counts as
                    // a failed send, and a body that is not JSON reaches the same toast through
                    // the catch.
                    if (json.optInt("status") == 200) {
                        info.setText("");
                        saveData(text);
                    } else {
                        ToastUtil.show("发送失败");
                    }
                } catch (JSONException e) {
                    ToastUtil.show("发送失败");
                }
                // Runs after whichever parsing branch ran, so the dialog closes on both outcomes.
                dismissProgress1();
            }

            @Override
            public void failure(String msg) {
                dismissProgress1();
                ToastUtil.show(msg);
            }
        };
        httpProxy.feedback(params, listener1);
    }

    // Polls for replies every 10 seconds while the activity is alive
    private void replyback() {
        // The thread checks isLive only between passes, so after onDestroy it can finish the
        // current sleep of up to 10 seconds before it exits.
        new Thread() {
            @Override
            public void run() {
                while (isLive) {
                    ResponsStringData listener1 = new ResponsStringData() {
                        @Override
                        public void success(String s) {
                            try {
                                JSONObject json = new JSONObject(s);
                                JSONArray data = json.optJSONArray("data");
                                if (data != null) {
                                    // The "data" array is mapped onto FeedBackEntity objects,
                                    // whose updateDate and remarks become the date and text of
                                    // each reply; a body without "data" is ignored.
                                    ArrayList<FeedBackEntity> gks = new Gson().fromJson(data.toString(), new TypeToken<List<FeedBackEntity>>() {}.getType());
                                    saveReply(gks);
                                }
                            } catch (JSONException e) {}
                        }

                        @Override
                        public void failure(String msg) {}
                    };
                    httpProxy.replyback(listener1);
                    try {
                        Thread.sleep(1000 * 10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Works like loadData, except that entries with isComMsg true are dropped and no welcome
     * message is added.
     */
    private void loadPrivateData() {
        List<String> lists = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        ArrayList<ChatMsgEntity> mData = new ArrayList<>();
        for (String s : lists) {
            try {
                JSONObject json = new JSONObject(s);
                if(!json.optBoolean("isComMsg")){
                    ChatMsgEntity entity = new ChatMsgEntity(json.optString("name"), json.optString("date"), json.optString("text"), null, json.optBoolean("isComMsg"), false);
                    mData.add(entity);
                }
            } catch (JSONException e) {}
        }
        ListSort(mData);
        mDataArrays.clear();
        mDataArrays.addAll(mData);
        mAdapter = new ChatMsgViewAdapter(this, mDataArrays);
        mListView.setAdapter(mAdapter);
        scrollMyListViewToBottom();
        replyback();
    }

    private void loadData() {
        List<String> lists = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        ArrayList<ChatMsgEntity> mData = new ArrayList<>();
        for (String s : lists) {
            try {
                // Stored entries that are not valid JSON are skipped without notice.
                JSONObject json = new JSONObject(s);
                ChatMsgEntity entity = new ChatMsgEntity(json.optString("name"), json.optString("date"), json.optString("text"), null, json.optBoolean("isComMsg"), false);
                mData.add(entity);
            } catch (JSONException e) {}
        }
        ListSort(mData);
        mDataArrays.clear();
        mDataArrays.addAll(mData);
         // On an empty history a welcome message is shown and also persisted through addFirst, so
         // the next load finds it stored and does not add another.
         if(mData.size()<1){
             ChatMsgEntity entity1 = new ChatMsgEntity("客服", DateUtil.format2.format(new Date()), "欢迎您反馈APP的改进建议。", null, true, false);
             addFirst();
             mDataArrays.add(entity1);
        }
        mAdapter = new ChatMsgViewAdapter(this, mDataArrays);
        mListView.setAdapter(mAdapter);
        scrollMyListViewToBottom();
        replyback();
    }

    /**
     * Posting defers the selection until the ListView has handled the new adapter or data change;
     * the target is the last index, size minus 1.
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
     * Sorts in place by the date field parsed as yyyy-MM-dd HH:mm:ss. For example, a message at
     * 09:00 comes before one at 10:30 the same day because compare returns -1. A date that fails
     * to parse makes the pair compare as 0.
     */
    private void ListSort(ArrayList<ChatMsgEntity> mData) {
        Collections.sort(mData, new Comparator<ChatMsgEntity>() {

            @Override
            public int compare(ChatMsgEntity da, ChatMsgEntity db) {
                int result = 0;
                SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date dda = simpleformat.parse(da.getDate());
                    Date ddb = simpleformat.parse(db.getDate());
                    if (dda.getTime() > ddb.getTime()) { result = 1;
                    } else if (dda.getTime() < ddb.getTime()) { result = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    /**
     * Appends the welcome entry to the stored history; like the other writers, it reads the whole
     * list, adds to it and writes it back.
     */
    public void addFirst() {
        PreferenceHelper.init(App.getInstance());
        List<String> lists = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        JSONObject data = new JSONObject();
        try {
            data.put("name", "客服");
            data.put("date", DateUtil.getCurrent2());
            data.put("text", "欢迎您反馈APP的改进建议。");
            data.put("isComMsg", true);
            lists.add(data.toString());
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), lists);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the sent text as a user entry with isComMsg false, then appends a matching entry to
     * the visible list and scrolls to it.
     */
    public void saveData(String text) {
        PreferenceHelper.init(App.getInstance());
        List<String> lists = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        JSONObject data = new JSONObject();
        try {
            data.put("name", "我");
            data.put("date", DateUtil.getCurrent2());
            data.put("text", text);
            data.put("isComMsg", false);
            lists.add(data.toString());
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), lists);
            ChatMsgEntity entity = new ChatMsgEntity("我", DateUtil.getCurrent2(), text, null, false, false);
            mDataArrays.add(entity);
            mAdapter.notifyDataSetChanged();
            scrollMyListViewToBottom();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each reply both to the stored list and to mDataArrays. The stored list is then
     * written once and the view refreshed once for the whole batch, and an empty batch rewrites
     * the list unchanged.
     */
    public void saveReply(ArrayList<FeedBackEntity> mData) {
        PreferenceHelper.init(App.getInstance());
        List<String> lists = PreferenceHelper.getList("feedback" + LoginKeyUtil.getBizUserId());
        JSONObject data;
        try {
            for (int i = 0; i < mData.size(); i++) {
                data = new JSONObject();
                data.put("name", "客服");
                data.put("date", mData.get(i).getUpdateDate());
                data.put("text", mData.get(i).getRemarks());
                data.put("isComMsg", true);
                lists.add(data.toString());
                ChatMsgEntity entity1 = new ChatMsgEntity("客服", mData.get(i).getUpdateDate(), mData.get(i).getRemarks(), null, true, false);
                mDataArrays.add(entity1);
            }
            PreferenceHelper.setList("feedback" + LoginKeyUtil.getBizUserId(), lists);
            mAdapter.notifyDataSetChanged();
            scrollMyListViewToBottom();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop at its next check.
        isLive=false;
    }

}
