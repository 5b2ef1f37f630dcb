/*
 * Full-screen activity that plays either a live stream or a playback video, picked by the "ID" and
 * "liveType" extras, beside a chat-room comment list. onCreate builds the comment dialog and
 * views, then calls loadDetail for type 1 or loadPlayBackDetail otherwise. Each loader fetches the
 * details, starts the player if it is idle, fills the header, logs into JMessage and then leaves
 * and re-enters the room held in roomID. The shared comments list grows in two ways: checkComment
 * sends the user's own text and appends it, and onEventMainThread appends incoming room text
 * messages. onDestroy leaves the room and unregisters the receiver that onCreate registered.
 */
package com.galmera.dailynews.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.SuperLikeLayout;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CommentListAdapter;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class VideoLiveFullActivity extends BasicActivity implements View.OnClickListener {
    CircleImageView image_portrait;
    TextView text_source, live_title;
    ImageView image_zan, image_share;
    private PullToRefreshRecyclerView recycle_program_comment;
    /**
     * Item id from the launching intent. It is reused for the detail request, the click count,
     * comment posting and the share link.
     */
    String newId;
    uiStandardGSYVideoPlayer videoPlayer;
    /**
     * Set only by loadDetail. showSharedDlg returns early while this is null, so sharing does
     * nothing in playback mode, where only playBackDetail is filled.
     */
    LiveEntity newDetail;
    private NewDetail playBackDetail;
    LinearLayout layout_comment;
    SuperLikeLayout super_like_layout_comment;
    private BottomDialog bottomDialog;
    private EditText bottom_bar_edit_text;
    private View bottom_bar_editable_ex;
    private TextView btn_release;
    /**
     * 1 selects the live path (loadDetail); any other value selects the playback path
     * (loadPlayBackDetail).
     */
    private int liveType;

    /**
     * Backing list handed to commentListAdapter. Every item added in this class is a
     * LiveVideoCommentBean, which the item-click cast relies on.
     */
    List<HomeMultiItemEntity> comments = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    private CommonPresenter commonPresenter;
    /**
     * Chat-room id parsed from the detail response. It stays null when the response has no room
     * id, and onDestroy leaves a room only when it is non-null.
     */
    Long roomID;
    String url, title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video);
        // Hides the status bar for the full-screen player.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        newId = getIntent().getStringExtra("ID");
        // A missing extra defaults to 1, so the live path is taken.
        liveType = getIntent().getIntExtra("liveType", 1);

        // The dialog and its EditText must exist before any comment click, because
        // showBottomDialog and checkComment use them without null checks on the dialog.
        initDialog();
        initView();
        initViewEvent();
        commonPresenter = new CommonPresenter(this);
        // Reports a view of this item to the server through the presenter.
        commonPresenter.liveClickCount(newId);
        // Subscribes this activity to JMessage events so that onEventMainThread receives chat-room
        // messages. It is paired with the unregister call in onDestroy.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onResume() {
        // Resumes the player before the base class. The null check covers a resume that arrives
        // before initView has run.
        if (videoPlayer != null)
            videoPlayer.onVideoResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (videoPlayer != null)
            videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the room only if a detail response supplied a room id. The result callback is
        // ignored.
        if (roomID != null) {
            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        }
        JMessageClient.unRegisterEventReceiver(this);
    }

    private void initViewEvent() {
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds the views, sets up a comment list with pull-to-refresh turned off, and starts the
     * detail load that matches liveType.
     */
    private void initView() {
        videoPlayer = (uiStandardGSYVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.hideBottomProgress();
        image_portrait = (CircleImageView) findViewById(R.id.image_portrait);
        text_source = (TextView) findViewById(R.id.text_source);
        recycle_program_comment = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview_comments);
        live_title = (TextView) findViewById(R.id.live_title);
        image_zan = (ImageView) findViewById(R.id.image_zan);
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        image_share = (ImageView) findViewById(R.id.image_share);
        super_like_layout_comment = (SuperLikeLayout) findViewById(R.id.super_like_layout_comment);

        image_zan.setOnClickListener(this);
        layout_comment.setOnClickListener(this);
        image_share.setOnClickListener(this);

        commentListAdapter = new CommentListAdapter(comments);
        recycle_program_comment.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_program_comment.setScrollingWhileRefreshingEnabled(true);
        // DISABLED mode turns off pull gestures, so the list only changes when comments are
        // appended.
        recycle_program_comment.setMode(PullToRefreshBase.Mode.DISABLED);
        recycle_program_comment.getRefreshableView().setAdapter(commentListAdapter);

        commentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment opens the author page with the bean's userId and its title,
                // which holds the sender's nickname.
                LiveVideoCommentBean bean = (LiveVideoCommentBean) commentListAdapter.getItem(position);
                if (bean != null) {
                    UiNavigateUtil.startAuthorActivity(VideoLiveFullActivity.this, bean.getUserId(), bean.getTitle());
                }
            }
        });

        if (liveType == 1) {
            loadDetail(newId);
        } else {
            loadPlayBackDetail(newId);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the comment bar and the share button are handled here. The comment bar opens the
        // input dialog with the given hint text.
        switch (v.getId()) {
            case R.id.layout_comment:
                showBottomDialog("请输入您的评论!");
                break;
            case R.id.image_share:
                showSharedDlg();
                break;
        }
    }

    /**
     * Fetches the live detail as a raw string and parses it by hand. Any parse, cast or number
     * error is caught below and only printed, which leaves the screen unfilled.
     */
    private void loadDetail(String newId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.getJSONObject("data") == null) {
                        ToastUtil.show(object.getString("message"));
                    } else {
                        Type listtype = new TypeToken<LiveEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Gson maps the "data" object onto LiveEntity through the TypeToken's
                        // type.
                        LiveEntity newDetail = gson.fromJson(object.getJSONObject("data").toString(), listtype);
                        // Any status other than 1 shows a non-cancelable dialog whose button
                        // closes the activity. The setup below still runs while the dialog is
                        // shown.
                        if (newDetail.getStatus() != 1) {
                            new AlertDialog.Builder(VideoLiveFullActivity.this).setMessage("抱歉，直播已结束！")
                                    .setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                        }
                        VideoLiveFullActivity.this.newDetail = newDetail;
                        if (!StringUtils.isEmpty(newDetail.getImRoomId())) {
                            // A non-numeric room id throws NumberFormatException, which the outer
                            // catch absorbs.
                            VideoLiveFullActivity.this.roomID = Long.parseLong(newDetail.getImRoomId());
                        }
                        VideoLiveFullActivity.this.title = newDetail.getTitle();
                        VideoLiveFullActivity.this.url = newDetail.getM3u8Url();
                        // Playback is set up only when a URL is present and the player is not
                        // already playing, so a repeated response does not restart the stream.
                        if (!TextUtils.isEmpty(url) && !videoPlayer.isInPlayingState()) {
                            videoPlayer.setUp(url, true, "");
                            videoPlayer.startPlayLogic();
                        }
                        live_title.setText(title);
                        GlideUtil.with(UriUtil.checkUri(newDetail.getHeadImageUrl()), image_portrait);
                        text_source.setText(CountUtil.judge(newDetail.getOnlineNum()) + "人气");
                        // A guest uses the device id as both JMessage username and password. It
                        // registers first, then logs in whatever the register result code is, then
                        // leaves and enters the room.
                        if (!LoginKeyUtil.isLogin()) {
                            final String deviceId = MessageUtil.getDeviceId(VideoLiveFullActivity.this);
                            JMessageClient.register(deviceId, deviceId, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            // Leaving before entering runs on every login, so the
                                            // room is entered from a clean state even if an
                                            // earlier session left this account in it.
                                            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            // A logged-in user's JMessage username and password are both the
                            // business user id with every "-" removed. For example, "ab-12-cd"
                            // becomes "ab1212cd"... more precisely "ab12cd".
                            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""),
                                    new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorString) {
            }
        };
        // httpProxy comes from BasicActivity. The failure callback is empty, so a failed request
        // leaves the header and player untouched.
        httpProxy.getLiveDetail(newId, responsStringData);
    }

    /**
     * Playback counterpart of loadDetail. The response arrives already typed as NewDetail, and
     * nothing happens when its data part is null.
     */
    private void loadPlayBackDetail(String newsId) {
        ResponsJsonObjectData responsData = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail newDetail) {
                try {
                    playBackDetail = newDetail;
                    if (newDetail.getData() != null) {
                        if (!StringUtils.isEmpty(newDetail.getData().getImRoomId())) {
                            roomID = Long.parseLong(newDetail.getData().getImRoomId());
                        }
                        title = newDetail.getData().getTitle();
                        // The video URL for playback is taken from the title file path rather than
                        // an m3u8 field.
                        url = newDetail.getData().getTitleFilePath();
                        if (!TextUtils.isEmpty(url) && !videoPlayer.isInPlayingState()) {
                            videoPlayer.setUp(url, true, "");
                            videoPlayer.startPlayLogic();
                        }
                        live_title.setText(title);
                        // Unlike the live path, the photo URL is passed to Glide without
                        // UriUtil.checkUri.
                        GlideUtil.with(newDetail.getData().getCreateUserPhoto(), image_portrait);
                        // Popularity here is the live click count, whereas the live path shows the
                        // online number.
                        text_source.setText(CountUtil.judge(newDetail.getData().getLiveClickCount()) + "人气");
                        if (!LoginKeyUtil.isLogin()) {
                            final String deviceId = MessageUtil.getDeviceId(VideoLiveFullActivity.this);
                            JMessageClient.register(deviceId, deviceId, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""),
                                    new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            ChatRoomManager.leaveChatRoom(roomID, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(roomID, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorString) {
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // Sent with the request as removeVideoTag=false.
        params.put("removeVideoTag", "false");
        httpProxy.httpGetNews(LoginKeyUtil.getBizUserId(), newsId, params, responsData);
    }

    /**
     * 检查评论
     */
    private void checkComment() {
        // The comment goes through three gates in order: logged in, a user name that is neither
        // empty nor the literal text "null", and non-empty input. Each failure shows a prompt or a
        // screen instead of posting.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
        } else {
            if (bottom_bar_edit_text != null) {
                String commentContent = bottom_bar_edit_text.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtil.show("说点什么呢？");
                    return;
                } else {
                    // The comment is sent to the room only when a local conversation exists for
                    // roomID. The local append and the server post below happen either way.
                    Conversation conversation = JMessageClient.getChatRoomConversation(roomID);
                    if (conversation != null) {
                        Message msg = conversation.createSendTextMessage(commentContent);
                        msg.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                            }
                        });
                        JMessageClient.sendMessage(msg);
                    }

                    LiveVideoCommentBean bean = new LiveVideoCommentBean();
                    bean.setTitle(LoginKeyUtil.getBizUserName());
                    // The comment text goes into startTimeStr, the same field that
                    // onEventMainThread fills for incoming messages, so both kinds render alike.
                    bean.setStartTimeStr(commentContent);
                    bean.setHeadUrl(LoginKeyUtil.getUserPhoto());
                    bean.setCreateDate(DateUtil.getMiddle());
                    bean.setUserId(LoginKeyUtil.getUserID());
                    bean.setFullLiving(true);
                    bean.setFileType(0);
                    comments.add(bean);
                    // Besides the room message, the comment is posted to the server for this item
                    // through the presenter.
                    commonPresenter.liveComment(newId, commentContent);
                    commentListAdapter.notifyDataSetChanged();
                    // Scrolls to the last index, which is count minus 1, so the new comment is
                    // visible.
                    recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);
                    // Closing the dialog also clears the input, which stops a second tap from
                    // resending the same text.
                    dismissBottomDialog();
                }
            }
        }
    }

    /**
     * The null guard makes this idempotent, so the inflated view, EditText and release button are
     * created once per activity.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(this, true);
            bottomDialog.setContentView(bottom_bar_editable_ex);

            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The release button is the only path that submits a comment.
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        }
    }

    public void showBottomDialog(String hintText) {
        bottomDialog.show();
        // Any hint other than that one literal replaces the EditText hint, with a trailing space
        // appended.
        if (!"添加评论".equals(hintText)) {
            bottom_bar_edit_text.setHint(hintText + " ");
        }
        // The keyboard request is posted 50 ms later on the dialog's content view, so it runs
        // after show() has taken effect.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    public void dismissBottomDialog() {
        // Clearing the text here means the dialog always reopens with empty input.
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottom_bar_edit_text.setText("");
        bottomDialog.dismiss();
    }

    /**
     * JMessage delivers chat-room messages here on the main thread because the activity registered
     * in onCreate. Each text message becomes a comment bean built from the sender's nickname, its
     * "imgurl" and "userid" extras, and its creation time.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        List<Message> list = event.getMessages();
        for (Message message : list) {
            LiveVideoCommentBean bean = new LiveVideoCommentBean();
            bean.setTitle(message.getFromUser().getNickname());
            bean.setCreateDate(DateUtil.getMiddleDateTime(message.getCreateTime()));
            bean.setHeadUrl(message.getFromUser().getExtra("imgurl"));
            bean.setUserId(message.getFromUser().getExtra("userid"));
            // Only text messages are taken. Any other content type is skipped.
            if (!(message.getContent() instanceof TextContent)) {
                continue;
            }
            bean.setStartTimeStr(((TextContent) message.getContent()).getText());
            bean.setFullLiving(true);
            bean.setFileType(0);
            comments.add(bean);
        }
        // The adapter refreshes and scrolls to the end even when the batch held no text messages.
        commentListAdapter.notifyDataSetChanged();
        recycle_program_comment.getRefreshableView().scrollToPosition(commentListAdapter.getItemCount() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so that it can complete share flows
        // that returned to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享对话框
     */
    private void showSharedDlg() {
        if (newDetail == null) {
            return;
        }
        if (newDetail == null) {
            return;
        }
        // Builds a summary from the stream name and a link from newId and the business user id,
        // then opens the share dialog.
        String content = "";
        String summary = newDetail.getStreamName();
        if (TextUtils.isEmpty(summary)) {
            summary = "";
        } else {
            // HTML is converted to text, then the regex removes every whitespace character. For
            // example, "<p>Live  now</p>" becomes "Live  now" and then "Livenow".
            summary = StringUtils.Html2Text(summary);
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(summary);
            summary = m.replaceAll("");
            // The summary is cut to its first 50 characters. A 60-character summary keeps indexes
            // 0 to 49.
            if (summary.length() > 50) {
                summary = summary.substring(0, 50);
            }
        }
        String urlStr = "https://share.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s";
        // The three %s slots take newId, the business user id and the fixed value "0".
        content = String.format(urlStr, newId, LoginKeyUtil.getBizUserId(), "0");

        initSharedDlg(newId, "1", newDetail.getTitle(), summary, "", content);
    }
}
