/*
 * Runs a live-stream screen: it plays the stream named in a detail record, pages program articles
 * into a pull-to-refresh list, and shows a chat-room comment tab. onCreate wires the views and the
 * comment dialog, then sends the detail request and the request for article page 1. The detail
 * response sets roomID, which checkComment, onDestroy and the chat login chain all read. Incoming
 * chat-room messages arrive through onEventMainThread and, like comments sent from the dialog, are
 * appended to the shared comments list that backs the comment adapter.
 */
package com.galmera.dailynews.video;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CommentListAdapter;
import com.galmera.dailynews.adapter.VideoLiveAdapter;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.video.entity.LiveArticleEntity;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

/**
 * Acts as the refresh listener for both lists, but the comment list's mode is DISABLED, so the
 * pull callbacks in practice page the article list only.
 */
public class VideoLiveActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private RelativeLayout rl_no_content_hudong;
    private LiveEntity newDetail;
    private PullToRefreshRecyclerView recyclerView_program_hour;
    private PullToRefreshRecyclerView recycle_program_comment;
    private VideoLiveAdapter articleAdapter;
    private CommentListAdapter commentListAdapter;
    private String newId;
    private RelativeLayout rl_program;
    private RelativeLayout rl_program_comment;
    private TextView text_program_frag;
    private TextView text_hudong_frag;
    private TextView text_huodong_frag;
    private View line_program;
    private View line_hudong;
    private List<HomeMultiItemEntity> homeNews;
    /**
     * Holds the last requested article page. It is incremented before a pull-up request and reset
     * to the page index when that page succeeds.
     */
    private int pageCount = 1;
    List<HomeMultiItemEntity> articles;
    List<HomeMultiItemEntity> comments;
    DanmakuView danmakuView;
    private BottomDialog bottomDialog;
    LinearLayout layout_comment;

    /**
     * Stays 0 until a response carrying data arrives, so a pull-up before that finds 1 >= 0 and
     * reports that everything is loaded.
     */
    private int pageTotal;

    private EditText bottom_bar_edit_text;
    private TextView btn_release;
    private uiStandardGSYVideoPlayer video_player;
    private View bottom_bar_editable_ex;
    private LinearLayout ll_remark;
    private TextView txt_zhankai;
    private TextView txt_renqi;
    private TextView txt_remark;
    private TextView txt_date;
    private View line_huodong;
    private String url;
    private String title;
    /**
     * Stays 0 until the detail response parses imRoomId; onDestroy and checkComment use whatever
     * value it holds at that moment.
     */
    private long roomID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // The id from the "ID" extra is the key for the detail request and for the liveInfoId
        // parameter in getRoomId.
        newId = getIntent().getStringExtra("ID");
        homeNews = new ArrayList<>();
        articles = new ArrayList<>();
        comments = new ArrayList<>();

        // 绑定控件
        initView();
        // Runs before initViewEvent so the dialog already exists when the comment bar's click
        // handler calls showBottomDialog.
        initDialog();

        //绑定事件
        initViewEvent();

        // The detail and article requests are independent, and their responses may arrive in
        // either order.
        loadDetail(newId);

        getLiveArticle(1);

        // 注册接收消息事件
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onPause() {
        // Pauses playback together with the activity; onResume resumes it.
        video_player.onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        video_player.onVideoResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback ignores the status, so a failed leave, or roomID still 0 because the detail
        // never loaded, goes unnoticed.
        ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
            }
        });
        // Pairs with the registration in onCreate, so this activity stops getting
        // ChatRoomMessageEvent callbacks once destroyed.
        JMessageClient.unRegisterEventReceiver(this);
    }

    private void initView() {
        ll_remark = findViewById(R.id.ll_remark);
        txt_zhankai = findViewById(R.id.txt_zhankai);
        txt_renqi = findViewById(R.id.txt_renqi);
        txt_remark = findViewById(R.id.txt_remark);
        txt_date = findViewById(R.id.txt_date);
        rl_program = findViewById(R.id.rl_program);
        rl_program_comment = findViewById(R.id.rl_program_comment);
        text_program_frag = findViewById(R.id.text_program_frag);
        text_hudong_frag = findViewById(R.id.text_hudong_frag);
        text_huodong_frag = findViewById(R.id.text_huodong_frag);
        line_program = findViewById(R.id.line_program);
        line_hudong = findViewById(R.id.line_hudong);
        line_huodong = findViewById(R.id.line_huodong);
        layout_comment = findViewById(R.id.layout_comment);
        rl_no_content_hudong = findViewById(R.id.rl_no_content_hudong);

        video_player = (uiStandardGSYVideoPlayer) findViewById(R.id.video_player);
        video_player.setIsTouchWiget(false);
        danmakuView = new DanmakuView(ContextUtil.getContext());
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the player's default fullscreen handler with one that opens fullscreen
                // from this activity.
                video_player.startWindowFullscreen(VideoLiveActivity.this, true, true);
            }
        });
        video_player.hideProgress();

        // The adapter is bound to the articles list itself; getLiveArticle clears and fills that
        // same list and then notifies, so the field must not be reassigned.
        articleAdapter = new VideoLiveAdapter(articles);
        articleAdapter.setActivity(this);
        recyclerView_program_hour = (PullToRefreshRecyclerView) findViewById(R.id.recycle_program_hour);
        recyclerView_program_hour.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView_program_hour.getRefreshableView().setAdapter(articleAdapter);
        recyclerView_program_hour.setScrollingWhileRefreshingEnabled(true);
        // BOTH lets a pull down reload page 1 and a pull up request the next page through the
        // listener methods below.
        recyclerView_program_hour.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView_program_hour.setOnRefreshListener(this);

        commentListAdapter = new CommentListAdapter(comments);
        recycle_program_comment = (PullToRefreshRecyclerView) findViewById(R.id.recycle_program_comment);
        recycle_program_comment.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_program_comment.setScrollingWhileRefreshingEnabled(true);
        // The comment list has no pull gestures; it only grows from sent and received messages.
        recycle_program_comment.setMode(PullToRefreshBase.Mode.DISABLED);
        recycle_program_comment.setOnRefreshListener(this);
        recycle_program_comment.getRefreshableView().setAdapter(commentListAdapter);
        commentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on this file adding only LiveVideoCommentBean objects to
                // comments; a null item, as for a position out of range, opens nothing.
                LiveVideoCommentBean entity = (LiveVideoCommentBean) commentListAdapter.getItem(position);
                if (entity != null) {
                    UiNavigateUtil.startAuthorActivity(VideoLiveActivity.this, entity.getUserId(), entity.getTitle());
                }
            }
        });

    }

    private void initViewEvent() {
        txt_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the intro section; the label and the arrow icon follow the new
                // visibility.
                if (ll_remark.getVisibility() == View.VISIBLE) {
                    txt_zhankai.setText("展开简介");
                    Drawable drawable = getResources().getDrawable(R.mipmap.zhankai);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                    // icon is sized to 44 by 44 pixels first.
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                    ll_remark.setVisibility(View.GONE);
                } else {
                    txt_zhankai.setText("收起简介");
                    Drawable drawable = getResources().getDrawable(R.mipmap.shouqi);
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                    ll_remark.setVisibility(View.VISIBLE);
                }
            }
        });
        text_program_frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the program tab and shows its container and underline; both tab
                // handlers hide the third tab's underline.
                text_program_frag.setTextColor(getResources().getColor(R.color.color_living_renqi));
                text_hudong_frag.setTextColor(getResources().getColor(R.color.textTitle));

                rl_program.setVisibility(View.VISIBLE);
                rl_program_comment.setVisibility(View.GONE);
                line_program.setVisibility(View.VISIBLE);
                line_hudong.setVisibility(View.GONE);
                line_huodong.setVisibility(View.GONE);

            }
        });
        text_hudong_frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_program_frag.setTextColor(getResources().getColor(R.color.textTitle));
                text_hudong_frag.setTextColor(getResources().getColor(R.color.color_living_renqi));

                rl_program.setVisibility(View.GONE);
                rl_program_comment.setVisibility(View.VISIBLE);
                line_program.setVisibility(View.GONE);
                line_hudong.setVisibility(View.VISIBLE);
                line_huodong.setVisibility(View.GONE);
            }
        });
        text_huodong_frag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab only shows a toast and never switches the visible container.
                ToastUtil.show("敬请期待");
            }
        });
        layout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog("跟大家聊聊");
            }
        });
    }

    private void initDialog() {
        // The null check means the dialog, its edit text and the send button are created once and
        // reused for every showBottomDialog call.
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            //发送软键盘上方的评论按钮
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    public void showBottomDialog(String hintText) {
        bottomDialog.show();
        // The hint "添加评论" leaves the current hint untouched; any other hint replaces it with a
        // trailing space, and it stays until the next replacement.
        if (!"添加评论".equals(hintText))
            bottom_bar_edit_text.setHint(hintText + " ");
        // The keyboard request is posted 50 ms later so it runs after the dialog has been shown.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    private void checkComment() {
        // Sending passes three gates in order: a login, then a user name that is neither empty nor
        // the literal text "null", then non-empty input.
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(VideoLiveActivity.this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(VideoLiveActivity.this);
        } else {
            if (bottom_bar_edit_text != null) {
                String commentText = bottom_bar_edit_text.getText().toString();
                if (TextUtils.isEmpty(commentText)) {
                    ToastUtil.show("说点什么呢？");
                } else {
                    // 发送聊天室消息
                    Conversation conversation = JMessageClient.getChatRoomConversation(roomID);
                    // When no conversation is found for roomID, nothing goes to the chat room, yet
                    // the comment below is still appended locally.
                    if (conversation != null) {
                        Message message = conversation.createSendTextMessage(commentText);
                        message.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                            }
                        });
                        JMessageClient.sendMessage(message);
                    }
                    // The local entry is built from the account's stored name, photo and id, so it
                    // appears at once without waiting for any chat-room event.
                    LiveVideoCommentBean bean = new LiveVideoCommentBean();
                    bean.setTitle(LoginKeyUtil.getBizUserName());
                    bean.setStartTimeStr(commentText);
                    bean.setHeadUrl(LoginKeyUtil.getUserPhoto());
                    bean.setCreateDate(DateUtil.getMiddle());
                    bean.setUserId(LoginKeyUtil.getUserID());
                    // File type 1 is the value onEventMainThread also sets for received text
                    // messages.
                    bean.setFileType(1);
                    comments.add(bean);
                    rl_no_content_hudong.setVisibility(View.GONE);
                    commentListAdapter.notifyDataSetChanged();
                    // The list holds at least the entry just added, so the last index is 0 or
                    // more.
                    recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);

                    dismissBottomDialog();

                }
            }
        }
    }

    public void dismissBottomDialog() {
        // Closes the soft keyboard before dismissing so it does not stay open over the activity.
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    private void loadDetail(String newId) {
        ResponsStringData loadDetailCallback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // A missing or non-object "data" field throws here and ends in the catch
                    // below, leaving the earlier screen state unchanged.
                    JSONObject obj = new JSONObject(response);
                    if (obj.getJSONObject("data") != null) {
                        LiveEntity entity = new Gson().fromJson(obj.getJSONObject("data").toString(), new TypeToken<LiveEntity>() {
                        }.getType());
                        newDetail = entity;
                        // A room id that is null or not numeric throws NumberFormatException; the
                        // catch then skips playback, the text fields and the chat login.
                        roomID = Long.parseLong(entity.getImRoomId());
                        title = entity.getTitle();
                        url = entity.getM3u8Url();
                        // Playback starts only for a non-empty URL and only when the player is not
                        // already playing, so a repeated detail load does not restart the stream.
                        if (!TextUtils.isEmpty(url) && !video_player.isInPlayingState()) {
                            video_player.setUp(url, true, title);
                            video_player.startPlayLogic();
                        }
                        txt_remark.setText(entity.getRemarks());
                        txt_date.setText(DateUtil.getTimestampString(entity.getUpdateDate()));
                        txt_renqi.setText(CountUtil.judge(entity.getOnlineNum()));

                        // 退出房间
                        ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                            }
                        });
                        // The guest path registers with the device id as both user name and
                        // password, logs in, and then enters the room; each step starts inside the
                        // previous callback without checking its status code.
                        if (!LoginKeyUtil.isLogin()) {
                            String deviceId = MessageUtil.getDeviceId(VideoLiveActivity.this);
                            JMessageClient.register(deviceId, deviceId, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    // The login runs even when registration fails, for example
                                    // because the device id is already registered, since the
                                    // status i is never read.
                                    JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int statusCode, String responseMessage, Conversation conversation) {
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            // The business user id with its dashes removed serves as both user
                            // name and password; for example "ab-12" becomes "ab12".
                            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                        @Override
                                        public void gotResult(int statusCode, String responseMessage, Conversation conversation) {
                                        }
                                    });
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; no message is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {

            }
        };
        // The request goes through httpProxy, which comes from BasicActivity.
        httpProxy.getLiveDetail(newId, loadDetailCallback);
    }

    /**
     * pageIndex is final so the callback can compare it with 1 and store it in pageCount.
     */
    private void getLiveArticle(final int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", pageIndex + "");

        ResponsJsonObjectData<LiveArticleEntity> dataCallback = new ResponsJsonObjectData<LiveArticleEntity>() {

            @Override
            public void success(LiveArticleEntity root) {
                // Only status 500 counts as an error here. The refresh indicator is completed on
                // that path too.
                if (root.getStatus() == 500) {
                    ToastUtil.show(root.getMessage());
                    recyclerView_program_hour.onRefreshComplete();
                } else {
                    // pageCount changes only on a response that is not status 500; after a failure
                    // it keeps the value set in onPullUpToRefresh.
                    pageCount = pageIndex;
                    // The total is taken only when the response carries data.
                    if (root.getData() != null) {
                        pageTotal = root.getData().getTotal();
                    }
                    // Page 1 replaces the list, as on a pull down; any later page is appended
                    // after the existing rows.
                    if (pageIndex == 1) {
                        articles.clear();
                    }
                    if (root.getData() != null && root.getData().getRows() != null && root.getData().getRows().size() > 0) {
                        for (LiveArticleEntity.LiveArticle a : root.getData().getRows()) {
                            String titleFilePath = a.getTitleFilePath();
                            // The file type counts comma-separated paths: empty gives 0, "a.jpg"
                            // gives 1, "a.jpg,b.jpg" gives 2. "a.jpg," also gives 1, because split
                            // drops trailing empty strings.
                            if (TextUtils.isEmpty(titleFilePath)) {
                                a.setFileType(0);
                            } else {
                                int length = titleFilePath.split(",").length;
                                a.setFileType(1);
                                if (length > 1) {
                                    a.setFileType(2);
                                }
                            }
                        }
                        articles.addAll(root.getData().getRows());
                    }
                    // The adapter is notified even when no rows arrive, so a cleared page 1 shows
                    // as an empty list.
                    articleAdapter.notifyDataSetChanged();
                    recyclerView_program_hour.onRefreshComplete();
                }

            }

            @Override
            public void failure(String msg) {
                // A failed request only ends the refresh indicator and leaves the list and
                // pageCount unchanged.
                recyclerView_program_hour.onRefreshComplete();
            }
        };
        httpProxy.getLiveArticleList(params, dataCallback);
    }

    /**
     * Fetches the chat room id for newId, writes it to roomID and enters that room, replacing any
     * id taken from the detail response.
     */
    private void getRoomId() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveInfoId", newId);

        ResponsStringData dataCallback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString and getLong throw when "data" is missing, or when getLong cannot
                    // read it as a number; the catch below then leaves roomID unchanged.
                    if (obj.getString("data") != null) {
                        roomID = obj.getLong("data");
                        // 进入房间
                        ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                            @Override
                            public void gotResult(int statusCode, String responseMessage, Conversation conversation) {
                            }
                        });
                        // The returned conversation is not used here; checkComment looks it up
                        // again when sending.
                        JMessageClient.getChatRoomConversation(roomID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {

            }
        };
        httpProxy.getLiveRoomID(params, dataCallback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Both pull handlers must call onRefreshComplete on the offline path, or the refresh
        // indicator keeps spinning.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            getLiveArticle(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // With pageTotal 3, a pageCount of 3 shows the "all loaded" toast, while a pageCount
            // of 2 moves to 3 and requests page 3.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部内容");
                refreshView.onRefreshComplete();
            } else if (pageCount < pageTotal) {
                pageCount++;
                getLiveArticle(pageCount);
            }
        }
    }

    /**
     * JMessageClient calls this method on the main thread for each ChatRoomMessageEvent after the
     * registration in onCreate, so touching views here is allowed.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        List<Message> messages = event.getMessages();
        for (Message message : messages) {
            LiveVideoCommentBean bean = new LiveVideoCommentBean();
            // Sender name, avatar and user id come from the sender's nickname and its "imgurl" and
            // "userid" extras, filled in before the content type is checked.
            bean.setTitle(message.getFromUser().getNickname());
            bean.setCreateDate(DateUtil.getMiddleDateTime(message.getCreateTime()));
            bean.setHeadUrl(message.getFromUser().getExtra("imgurl"));
            bean.setUserId(message.getFromUser().getExtra("userid"));
            // Only text messages are shown. Any other content type is skipped.
            if (!(message.getContent() instanceof TextContent)) {
                continue;
            }
            bean.setStartTimeStr(((TextContent) message.getContent()).getText());
            bean.setFileType(1);
            comments.add(bean);
        }
        // The placeholder is hidden and the list scrolled to its end on every event, even when
        // every message in it was skipped.
        rl_no_content_hudong.setVisibility(View.GONE);
        commentListAdapter.notifyDataSetChanged();
        recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);
    }

}
