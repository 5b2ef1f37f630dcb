/*
 * Shows a one-to-one chat screen: it reads the partner's name and id from the launching intent,
 * loads the message history from the server, turns it into list rows and shows them in a
 * pull-to-refresh list over a drawn watermark background. The list homeNews is shared with
 * PrivateChatAdapter, so every reload clears and refills that same list and then notifies the
 * adapter. Sending a message posts it and, on a "200" status, reloads the whole history through
 * initData. A broadcast with the refresh action triggers the same reload. The receiver registered
 * in onCreate is unregistered in onDestroy.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.database.PrivateChatListBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PrivateChatActivity extends BasicActivity {
    private LinearLayout back_can;
    private TextView title;
    private Button btn_send;
    private EditText editText;
    private PullToRefreshRecyclerView lvChat;
    private PrivateChatAdapter adapter;
    /**
     * Row data behind the adapter; the same list instance is handed to PrivateChatAdapter, so it
     * has to be changed in place rather than replaced.
     */
    private List<HomeMultiItemEntity> homeNews;

    private String chatName;
    private String chatId;

    /**
     * Created while the activity is constructed, so it runs on the main thread and may touch the
     * adapter; message 100 redraws the list and scrolls to its last row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                adapter.notifyDataSetChanged();
                RecyclerView refreshableView = lvChat.getRefreshableView();
                refreshableView.scrollToPosition(homeNews.size() - 1);
            }
        }
    };


    /**
     * Starts the activity with the two extras that onCreate reads back; it returns nothing.
     */
    public static void getInstance(Context context, String chatName, String chatId) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatId", chatId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_chat);
        chatName = getIntent().getStringExtra("chatName");
        chatId = getIntent().getStringExtra("chatId");

        // The list has to exist before initView, because the adapter is built on it there.
        homeNews = new ArrayList<HomeMultiItemEntity>();
        initView();
        // initData only issues the history request; the rows arrive later in its callback.
        initData();

        IntentFilter localIntentFilter = new IntentFilter("com.ellalin.refersh.msg");
        // Only broadcasts from senders holding App.BROADCAST_PERMISSION_DISC are delivered, and
        // each one re-runs initData.
        registerReceiver(receiver, localIntentFilter, App.BROADCAST_PERMISSION_DISC, null);
    }

    /**
     * Requests this pair's PRIVATE history and rebuilds homeNews from the reply: first a header
     * row of type 0, then one row per PRIVATE message, typed 1 for the current user's own messages
     * and 2 for the partner's.
     */
    private void initData() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Log.e("jsonData", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    String str = jsonObject.getString("data");
                    // Only status "200" rebuilds the list; any other status shows the server's
                    // message and leaves the old rows as they were.
                    if (status.equals("200")) {
                        // Clearing before the refill makes each reload replace the history rather
                        // than append to it.
                        homeNews.clear();
                        Gson gson = new Gson();
                        List<PrivateChatListBean> list = gson.fromJson(str, new TypeToken<List<PrivateChatListBean>>() {
                        }.getType());

                        PrivateChatListBean item0 = new PrivateChatListBean();
                        item0.setItemType(0);
                        // The header date is cached per partner under "23-" plus chatId, so the
                        // first time the chat is opened fixes the date and later reloads show that
                        // same date.
                        String responCache = CacheManager.getInstance().readNewByPageFlag("23-" + chatId);
                        if (!StringUtils.isEmpty(responCache)) {
                            item0.setCreateDate(responCache);
                        } else {
                            CacheManager.getInstance().saveNewByPageFlag("23-" + chatId, DateUtil.getCurrent());
                            item0.setCreateDate(DateUtil.getCurrent());
                        }
                        item0.setTime(true);
                        item0.setRemarks("你们可以一起聊天啦");
                        homeNews.add(item0);
                        // The index runs over the whole server list, so a preceding entry that is
                        // not PRIVATE still serves as the previous message when the time gap is
                        // computed.
                        for (int i = 0; i < list.size(); i++) {
                            PrivateChatListBean privateChatListBean = list.get(i);
                            if (privateChatListBean.getType().equals("PRIVATE")) {
                                long startTime = 0;
                                // For the first entry startTime stays 0, so the gap is that
                                // message's whole timestamp value.
                                if (i != 0) {
                                    PrivateChatListBean lastData = list.get(i - 1);
                                    startTime = DateUtil.stringToLong(lastData.getCreateDate());
                                }
                                long entTime = DateUtil.stringToLong(privateChatListBean.getCreateDate());
                                Log.e("startTime", startTime + "");
                                Log.e("startTime", entTime + "");
                                Log.e("startTime", (entTime - startTime) + "");
                                // 5 * 60 * 1000 = 300000 ms. For example, messages at 10:00:00 and
                                // 10:04:59 are 299000 ms apart and get no time label, while
                                // 10:05:01 is 301000 ms after 10:00:00 and gets one.
                                if ((entTime - startTime) > 5 * 60 * 1000) { //超过5分钟
                                    privateChatListBean.setTime(true);
                                } else {
                                    privateChatListBean.setTime(false);
                                }
                                // A missing name is replaced by a fixed placeholder before the
                                // comparison below, so equals is never called on a null name.
                                if (StringUtils.isEmpty(privateChatListBean.getUserName())) {
                                    privateChatListBean.setUserName("匿名用户");
                                }
                                String userName = LoginKeyUtil.getBizUserName();
                                // A row counts as the user's own when either the name or the user
                                // id matches the login; otherwise it is shown as received.
                                if (privateChatListBean.getUserName().equals(userName)) {
                                    privateChatListBean.setItemType(1);
                                } else {
                                    if (privateChatListBean.getUserId().equals(LoginKeyUtil.getBizUserId())) {
                                        privateChatListBean.setItemType(1);
                                    } else {
                                        privateChatListBean.setItemType(2);
                                    }
                                }
                                homeNews.add(privateChatListBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        String message = jsonObject.getString("message");
                        ToastUtil.show(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after a parse failure or a non-200 status as well, so in every success
                // callback the list is redrawn, scrolled to the newest row and the progress dialog
                // is closed.
                adapter.notifyDataSetChanged();
                RecyclerView refreshableView = lvChat.getRefreshableView();
                refreshableView.scrollToPosition(homeNews.size() - 1);
                cancleDialog();
            }

            @Override
            public void failure(String message) {
                cancleDialog();
            }


        };

        // The two ids identify the conversation, and only type PRIVATE is requested.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", LoginKeyUtil.getBizUserId());
        maps.put("receiveUserId", chatId);
        maps.put("type", "PRIVATE");
        httpProxy.find_Users_history_Msg(maps, responsStringData);

    }

    /**
     * Binds the views, wires the back, send and input-tap handlers and sets up the list; homeNews
     * must already exist when this runs.
     */
    private void initView() {
        back_can = findViewById(R.id.back_can);
        title = findViewById(R.id.title);
        lvChat = findViewById(R.id.lv_chat);
        editText = findViewById(R.id.et_chat);
        btn_send = findViewById(R.id.btn_send);

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (StringUtils.isEmpty(chatName)) {
            title.setText("匿名用户");
        } else {
            title.setText(chatName);
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty input shows a toast and sends nothing; otherwise the field is cleared
                // before the request goes out.
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.show("发送内容不能为空，请重新输入。");
                } else {
                    editText.setText("");
                    sendMessage(content);
                }
            }

        });

        adapter = new PrivateChatAdapter(homeNews);
        lvChat.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        lvChat.getRefreshableView().setAdapter(adapter);
        lvChat.setScrollingWhileRefreshingEnabled(true);
        // Pull gestures are switched off, so reloads come only from opening the screen, sending a
        // message or the broadcast.
        lvChat.setMode(PullToRefreshBase.Mode.DISABLED);
        lvChat.setBackground(CreateBackGroundDrawble());
        // Tapping the input waits 500 ms on a worker thread and then posts message 100, so the
        // redraw and the scroll to the newest row happen half a second later on the main thread.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Message msg = Message.obtain();
                            msg.what = 100;
                            handler.sendMessage(msg);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }


    /**
     * Posts the text to the partner with a notification title built from the login name. On
     * success initData reloads the full history, so the new message appears only once the server
     * returns it.
     */
    private void sendMessage(String content) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Log.e("jsonData", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if (status.equals("200")) {
                        initData();
                    } else {
                        String message = jsonObject.getString("message");
                        ToastUtil.show(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cancleDialog();
            }

            @Override
            public void failure(String message) {
                cancleDialog();
            }


        };
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", LoginKeyUtil.getBizUserId());
        maps.put("receiveUserId", chatId);
        maps.put("remarks", content);
        maps.put("title", LoginKeyUtil.getUserName() + "向你发送了一条消息");

        httpProxy.push_Users_Msg(maps, responsStringData);
    }


    /**
     * Draws a bitmap the size of the screen: a light fill with the user's name and the app name
     * repeated in rotated, staggered rows. It is returned as a tiling, dithered drawable.
     */
    private BitmapDrawable CreateBackGroundDrawble() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Bitmap watermarkBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  //创建和屏幕一样大小的位图
        Canvas canvas = new Canvas(watermarkBitmap);
        canvas.drawColor(0xffffffff);
        //加入文字
        Paint watermarkPaint = new Paint();
        watermarkPaint.setColor(Color.GRAY);
        watermarkPaint.setAlpha(50);
        watermarkPaint.setAntiAlias(true);
        watermarkPaint.setTextAlign(Paint.Align.LEFT);
        watermarkPaint.setTextSize(40);

        // This fill covers the whole bitmap, replacing the white drawn just before it.
        canvas.drawColor(Color.parseColor("#E8EDF3"));
        canvas.save();

        String name = "";
        if (StringUtils.isEmpty(LoginKeyUtil.getUserName())) {
            name = "匿名用户";
        } else {
            name = LoginKeyUtil.getUserName();
        }
        // The -30 degree rotation is about the origin. Rows therefore start at x = -width so that
        // the tilted rows still reach the left side.
        canvas.rotate(-30);

        int space = 80;

        int drawTopY = height / 10;
        int index = 0;
        float nameWidth = watermarkPaint.measureText(name);
        float pinpaiWidth = watermarkPaint.measureText(HttpUrl.getAppName(HttpRequest.getCenterId()));

        // gg is the horizontal step. It is the name width when the name is wider, otherwise the
        // app-name width divided by 1.2. For example, a 200 px name and a 240 px app name give gg
        // = 200, and a 300 px name gives gg = 300.
        float gg = nameWidth > pinpaiWidth ? watermarkPaint.measureText(name) : (float) (pinpaiWidth / 1.2);
        while (drawTopY <= height) {
            // Odd rows shift right by gg and texts in a row are 2 * gg apart, so rows alternate in
            // a brick pattern.
            float drawLeftX = -width + (index++ % 2) * gg; // 行间错位
            while (drawLeftX < width) {
                // The name sits 10 px and the app name 60 px below the row's y, so each pair of
                // texts is 50 px apart.
                canvas.drawText(name, drawLeftX, drawTopY + 10, watermarkPaint);
                canvas.drawText(HttpUrl.getAppName(HttpRequest.getCenterId()), drawLeftX, drawTopY + 60, watermarkPaint);
                drawLeftX += 2 * gg;
            }
            // Rows step down by a tenth of the height plus 80 px. On a 2000 px tall screen, rows
            // sit at y = 200, 480, 760 and so on up to 1880.
            drawTopY += height / 10 + space;
        }
        canvas.restore();

        BitmapDrawable drawable = new BitmapDrawable(getResources(), watermarkBitmap);
        // 平铺背景
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // 抗抖动  
        drawable.setDither(true);
        return drawable;
    }

    /**
     * Each matching broadcast reloads the whole history from the server.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate before teardown.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

}
