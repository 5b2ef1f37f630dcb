/*
 * Runs a chat screen on the JMessageClient IM library, in either one-to-one mode (a target id or
 * interviewer id arrives in the intent) or group mode (a server group id is resolved to an IM
 * group id), with an optional job button bar. The static launchers pack extras into an Intent.
 * onCreate binds views and calls initData, which reads those extras, picks the mode, opens or
 * creates the Conversation and attaches a ChattingListAdapter to the ChatView. Text, image, video,
 * location, approval, share and job messages are built with string extras, sent with read receipts
 * and added to that adapter, and IM events for new, offline, retracted and receipt messages update
 * the same adapter. Shared fields such as mConv, mChatAdapter, mGroupId and mIsSingle are read by
 * nearly every send path, so they must be set before a send can take effect.
 */
package com.galmera.dailynews.newswork;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.sj.emoji.EmojiBean;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.audit.AddCheck;
import com.galmera.dailynews.audit.addEvectionOrOutActivity;
import com.galmera.dailynews.audit.addLeaveActivity;
import com.galmera.dailynews.audit.addUseCarActivity;
import com.galmera.dailynews.audit.addUseSealActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.BaseActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatDetailActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChooseAtMemberActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.GroupSetActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.SearchFriendInfoActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.SelectFriendActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.SendFileActivity;
import com.galmera.dailynews.im.jiguang.chat.adapter.ChattingListAdapter;
import com.galmera.dailynews.im.jiguang.chat.application.JGApplication;
import com.galmera.dailynews.im.jiguang.chat.controller.GroupPresenter;
import com.galmera.dailynews.im.jiguang.chat.controller.IGroupView;
import com.galmera.dailynews.im.jiguang.chat.entity.Event;
import com.galmera.dailynews.im.jiguang.chat.entity.EventType;
import com.galmera.dailynews.im.jiguang.chat.location.activity.MapPickerActivity;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.model.GroupInfor;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.PickImageActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.SendImageHelper;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageType;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageUtil;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.IdHelper;
import com.galmera.dailynews.im.jiguang.chat.utils.SharePreferenceManager;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.ToastUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.event.ImageEvent;
import com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.bean.ImageItem;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.CameraActivity;
import com.galmera.dailynews.im.jiguang.chat.view.ChatView;
import com.galmera.dailynews.im.jiguang.chat.view.SimpleAppsGridView;
import com.galmera.dailynews.im.jiguang.chat.view.TipItem;
import com.galmera.dailynews.im.jiguang.chat.view.TipView;
import com.galmera.dailynews.im.jiguang.chat.view.listview.DropDownListView;
import com.galmera.dailynews.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatWorkActivity extends BaseActivity implements View.OnClickListener, WebViewIntent.ScanInterface, ChattingListAdapter.ContentClickListener, IGroupView, FuncLayout.OnFuncKeyBoardListener {

    /**
     * Intent extra key for draft text; when the extra is present and non-empty it is put back into
     * the input box in both the single and group set-up paths.
     */
    private static final String DRAFT = "draft";
    /**
     * Bundle keys used to carry the group name and member count inside handler messages built by
     * refreshGroupNum; MEMBERS_COUNT is also read from intents and results.
     */
    private static final String GROUP_NAME = "groupName";
    private static final String MEMBERS_COUNT = "membersCount";
    /**
     * Extra key for the group id: the launchers put a String server id under it, while
     * startChatDetailActivity and the map and file pickers put the long IM id under the same key.
     */
    private static final String GROUP_ID = "groupId";
    /**
     * Request code for SelectFriendActivity; a result with code 15 and a "groupId" extra makes
     * this screen open the new group chat and finish.
     */
    public static final int Create_group_call = 12345;
    /**
     * Message codes handled by UIHandler: title refresh, loading an older page after pull-down,
     * and title refresh with or without a group name.
     */
    private static final int REFRESH_CHAT_TITLE = 4132;
    private static final int REFRESH_LAST_PAGE = 4131;
    private static final int REFRESH_GROUP_NUM = 4134;
    private static final int REFRESH_GROUP_NAME = 4133;
    /**
     * Result extra key holding an int array of message ids; result code 27 passes each id to
     * handleSendMsg.
     */
    private static String MsgIDs = "msgIDs";
    public final static int REQUEST_CODE_SELECT = 100;

    /**
     * Request code for GroupSetActivity; when data comes back for it, the title is reset to the
     * returned "name" with the current member count.
     */
    public static final int EDIT_GROUP_NAME = 10001;

    /**
     * Suffix for the random temp file name built by tempFile for the image picker.
     */
    public static final String JPG = ".jpg";

    /**
     * Intent keys for the single-chat peer; the same keys are reused in result intents, for
     * example to find a chosen @ member.
     */
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";

    /**
     * Input bar with text box, emoji panel, send and voice buttons; bound by ButterKnife in
     * onCreate, so it is null before bind runs.
     */
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    /**
     * Message list whose background is set to the watermark drawable in initData and whose scroll
     * state collapses the input panels.
     */
    @BindView(R.id.lv_chat)
    DropDownListView lvChat;


    /**
     * Numeric IM group id taken from the server's group info; it stays 0 until getGroupInfo
     * succeeds, and several paths skip group work while it is 0.
     */
    private long mGroupId;
    private UserInfo mMyInfo;
    /**
     * Fresh group info from JMessageClient.getGroupInfo; UIHandler reads it to decide between a
     * member title and a plain title.
     */
    private GroupInfo mGroupInfo;
    private Dialog mDialog;

    /**
     * Guards dismissSoftInput: the keyboard is hidden, and the 200 ms wait happens, only while
     * this is true.
     */
    private boolean mShowSoftInput = false;
    private List<UserInfo> forDel = new ArrayList<UserInfo>();
    /**
     * The open IM conversation; null until initData (single) or initGroup (group) sets it, and
     * every send path checks it first.
     */
    private Conversation mConv;

    private String mTargetId;
    private String mTargetAppKey;
    /**
     * Local message id of the message that mentioned the user, or -1 when the intent has none;
     * with mUnreadMsgCnt it drives the jump-to-mention button.
     */
    private int mAtMsgId;
    private int mAtAllMsgId;
    private String mTitle;
    /**
     * True while a mention was inserted by code (results 31 and 32), so the text watcher does not
     * reopen the member chooser; it is cleared by the next non-empty edit.
     */
    private boolean mLongClick = false;
    /**
     * Unread count captured when opening a group chat with a mention; used to compute the jump
     * position.
     */
    private int mUnreadMsgCnt;
    /**
     * Starts true; initData sets it false when no target id is found, and onResume, event handlers
     * and result code 15 branch on it.
     */
    private boolean mIsSingle = true;
    /**
     * Users picked for @ mentions in the current draft; created lazily on result 31, pruned by the
     * text watcher and cleared after a send.
     */
    private List<UserInfo> mAtList;
    private ChattingListAdapter mChatAdapter;
    /**
     * Server group id string from the "groupId" extra; it is attached to outgoing messages as the
     * "gid" extra and passed to the approval forms.
     */
    private String id;
    int maxImgCount = 9;
    /**
     * Job record returned by workSendMessage; workSendStatus sends its data id, or an empty string
     * when it is missing.
     */
    private WorkInfo workInfo;
    private ArrayList<ImageItem> selImageList;
    /**
     * Client for the app server calls: group info, member role, friend check and resume sending.
     */
    protected HttpProxy httpProxy;
    private String interviewerId;
    private CustomInfo customInfo;
    @BindView(R.id.mInterViewTv)
    TextView mInterViewTv;
    @BindView(R.id.mJianliTv)
    TextView mJianliTv;
    @BindView(R.id.mNotIntresTv)
    TextView mNotIntresTv;
    @BindView(R.id.mPhonNumTv)
    TextView mPhonNumTv;
    /**
     * Job context read from the intent in initData and copied as string extras onto text,
     * location, image and card messages.
     */
    private String positionId;
    private String resumeId;
    private String interviewName;
    private String question;
    private String joberType;
    private String jdSource;
    /**
     * Fields of a news item to share; initGroup sends them once as a type "2" custom card and then
     * clears new_id.
     */
    private String new_title;
    private String new_desc;
    private String new_img;
    private String new_id;
    private int fileType;
    Window mWindow;
    InputMethodManager mImm;
    /**
     * Company, job and user details passed in by the second single-chat launcher; it supplies
     * sender name, avatar and phone for job messages when present.
     */
    private CpWorkInfo cpWorkInfo;
    private Activity mContext;

    /**
     * Created on the main thread with the activity, so queued title and paging refreshes run on
     * the main thread; it holds only a weak reference to the activity.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    /**
     * True after the "all members" mention is chosen; it stays true only while the input still
     * contains that tag and is reset after one send.
     */
    private boolean mAtAll = false;
    /**
     * Loading view shown until a conversation is set up; hidden on the single path in initData and
     * at the start of initGroup.
     */
    private View progress_view;
    private ChatView mChatView;
    GroupPresenter presenter;
    /**
     * Sensitive words loaded from assets; each match in outgoing text is masked with stars. It is
     * empty until getAllKeyWord runs at the end of onCreate.
     */
    private Set<String> set_keyword = new HashSet<>();

    /**
     * Handles taps in the emoji panel: the delete key removes from the input, a big-image emoticon
     * is sent at once as an image, and an emoji or text emoticon is inserted into the input.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object obj, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (obj == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (obj instanceof EmoticonEntity) {
                        // Big-image emoticons are sent as pictures; OnSendImage drops the first
                        // seven characters of the icon URI and uses the rest as a file path.
                        OnSendImage(((EmoticonEntity) obj).getIconUri());
                    }
                } else {
                    String content = null;
                    if (obj instanceof EmojiBean) {
                        content = ((EmojiBean) obj).emoji;
                    } else if (obj instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) obj).getContent();
                    }
                    // Objects that are neither EmojiBean nor EmoticonEntity, or that carry empty
                    // text, are ignored.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserting at the selection start puts the emoji at the cursor instead of at
                    // the end of the text.
                    int index = ekBar.getEtChat().getSelectionStart();
                    ekBar.getEtChat().getText().insert(index, content);
                }
            }
        }
    };

    /**
     * Holds the activity through a WeakReference so a delayed message, such as the one-second page
     * load, does not keep a finished screen alive; messages that arrive after the activity is
     * collected are dropped.
     */
    static class UIHandler extends Handler {
        private final WeakReference<ChatWorkActivity> mActivity;

        public UIHandler(ChatWorkActivity activity) {
            mActivity = new WeakReference<ChatWorkActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            ChatWorkActivity theActivity = mActivity.get();
            if (null != theActivity) {
                switch (msg.what) {
                    case REFRESH_CHAT_TITLE:
                        // Re-reads the own user because it may still have been null when the
                        // screen was built, before the IM login finished.
                        theActivity.mMyInfo = JMessageClient.getMyInfo();
                        if (theActivity.mGroupInfo != null && theActivity.mMyInfo != null && theActivity.mMyInfo.getUserName() != null && theActivity.mMyInfo.getAppKey() != null) {
                            // Membership test: a non-null member entry for the own name and app
                            // key means the user is still in the group, so the title shows the
                            // member count and the settings button is shown.
                            UserInfo info = theActivity.mGroupInfo.getGroupMemberInfo(theActivity.mMyInfo.getUserName(),
                                    theActivity.mMyInfo.getAppKey());
                            if (!TextUtils.isEmpty(theActivity.mGroupInfo.getGroupName())) {
                                if (info != null) {
                                    theActivity.mChatView.setChatTitle(theActivity.mTitle,
                                            theActivity.mGroupInfo.getGroupMembers().size());
                                    theActivity.mChatView.showRightBtn();
                                } else {
                                    // For a non-member only the title is shown and the settings
                                    // button is hidden. Nothing changes when the group has no
                                    // name.
                                    theActivity.mChatView.setChatTitle(theActivity.mTitle);
                                    theActivity.mChatView.dismissRightBtn();
                                }
                            }
                        }
                        break;
                    case REFRESH_LAST_PAGE:
                        // Loads the older page into the adapter, then ends the pull-down animation
                        // before repositioning.
                        theActivity.mChatAdapter.dropDownToRefresh();
                        theActivity.mChatView.getListView().onDropDownComplete();
                        // When there is an older page, the list keeps its place by selecting the
                        // adapter offset, with the header height as the top gap on API 21 and
                        // later; otherwise it jumps to item 0.
                        if (theActivity.mChatAdapter.isHasLastPage()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                theActivity.mChatView.getListView().setSelectionFromTop(theActivity.mChatAdapter.getOffset(), theActivity.mChatView.getListView().getHeaderHeight());
                            } else {
                                theActivity.mChatView.getListView().setSelection(theActivity.mChatAdapter.getOffset());
                            }
                            theActivity.mChatAdapter.refreshStartPosition();
                        } else {
                            theActivity.mChatView.getListView().setSelection(0);
                        }
                        // Passes the same offset back to the list view after either branch.
                        theActivity.mChatView.getListView().setOffset(theActivity.mChatAdapter.getOffset());
                        break;
                    case REFRESH_GROUP_NAME:
                        if (theActivity.mConv != null) {
                            // Both values come from the bundle built by refreshGroupNum, so the
                            // title matches the group state at the moment the event arrived.
                            int num = msg.getData().getInt(MEMBERS_COUNT);
                            String groupName = msg.getData().getString(GROUP_NAME);
                            theActivity.mChatView.setChatTitle(groupName, num);
                        }
                        break;
                    case REFRESH_GROUP_NUM:
                        int num = msg.getData().getInt(MEMBERS_COUNT);
                        // Used when the group has no name: the title falls back to the generic
                        // group string with the member count.
                        theActivity.mChatView.setChatTitle(R.string.group, num);
                        break;
                }
            }
        }
    }

    /*-----------------------------------------------群聊-----------------------------------------------------*/
    public static void getInstance(Context mContext, String conv_title, String groupId) {
        // Opens a group chat: there is no target id extra, so initData takes the group path and
        // resolves the "groupId" string through the server.
        Intent intent = new Intent(mContext, ChatWorkActivity.class);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra(GROUP_ID, groupId);
        mContext.startActivity(intent);
    }

    public static void getSingleInstance(Context mContext, String interviewerId, String joberType, String positionId, String resumeId, String interviewName, String jdSource) {
        // Opens a job chat with an interviewer: with no TARGET_ID, initData uses interviewerId as
        // the single-chat target and interviewName as the title. A jdSource of "0" makes initData
        // send an automatic greeting.
        Intent intent = new Intent(mContext, ChatWorkActivity.class);
        intent.putExtra("interviewerId", interviewerId);
        intent.putExtra("joberType", joberType);
        intent.putExtra("positionId", positionId);
        intent.putExtra("resumeId", resumeId);

        intent.putExtra("interviewName", interviewName);
        intent.putExtra("jdSource", jdSource);
        mContext.startActivity(intent);
    }

    public static void getSingleInstance(Context mContext, String conv_title, String targetId, String joberType, String positionId, CpWorkInfo cpWorkInfo) {
        // Opens a single job chat by target id; the target app key comes from App, and cpWorkInfo
        // travels as a Serializable extra that initData casts back.
        Intent intent = new Intent(mContext, ChatWorkActivity.class);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra("joberType", joberType);
        intent.putExtra("positionId", positionId);
        intent.putExtra("cpWorkInfo", cpWorkInfo);
        intent.putExtra(TARGET_APP_KEY, App.mTargetAppKey);
        mContext.startActivity(intent);
    }

    public static void getSendInvestInstance(Context mContext, String address, String companyName, String interviewTime, String positionName, String phone, String interviewId, String joberType) {
        // Starts the screen with interview detail extras and a joberType; the joberType extra
        // alone makes the job button bar visible.
        Intent intent = new Intent(mContext, ChatWorkActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("companyName", companyName);
        intent.putExtra("interviewTime", interviewTime);
        intent.putExtra("positionName", positionName);
        intent.putExtra("phone", phone);
        intent.putExtra("interViewId", interviewId);
        intent.putExtra("joberType", joberType);
        mContext.startActivity(intent);
    }

    public static void getShareInstance(Context mContext, String conv_title, String groupId, String new_title, String new_desc, String new_img, String new_id, int fileType) {
        // Opens a group chat that also carries a news item; once the group conversation exists,
        // initGroup sends it as a custom card.
        Intent intent = new Intent(mContext, ChatWorkActivity.class);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra("new_title", new_title);
        intent.putExtra("new_desc", new_desc);
        intent.putExtra("new_img", new_img);
        intent.putExtra("new_id", new_id);
        intent.putExtra("fileType", fileType);
        mContext.startActivity(intent);
    }

    /**
     * The order matters here: ButterKnife.bind must run before initData, which uses ekBar, lvChat
     * and the job buttons; initView must run after initData because it reads mIsSingle, mTitle and
     * the adapter that initData sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base class sees swiping turned off while it sets
        // up.
        isSwipe = false;
        super.onCreate(savedInstanceState);
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            finish();
        }
        mContext = this;
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // EventBus posts only in between.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_work_chat);
        httpProxy = new HttpProxy();
        mChatView = (ChatView) findViewById(R.id.chat_view);
        // The density values are passed in so the chat view can scale its layout.
        mChatView.initModule(mDensity, mDensityDpi);
        progress_view = findViewById(R.id.progress_view);
        mWindow = getWindow();
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Routes ChatView button clicks (back, share or settings, jump to mention) to onClick in
        // this class.
        mChatView.setListeners_(this);
        ButterKnife.bind(this);
        presenter = new GroupPresenter(this);
        initData();
        initView();
        // Loaded last, so text sent before this returns is not masked.
        getAllKeyWord();
    }

    public void getGroupInfo(String groupId) {
        // Reads "status" with optInt, so a missing status becomes "0" and is treated as a failure.
        // On "200", the "data" object is parsed into GroupInfor, which supplies the IM group id
        // and, if the intent gave none, the title. Any other status, a JSON error or a failure
        // callback leaves initGroup uncalled and the progress view visible.
        ResponsStringData respons = new ResponsStringData() {
            @Override
            public void success(String result) {
                String status = "";
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    status = jsonObject.optInt("status") + "";
                    if ("200".equals(status)) {
                        jsonObject = jsonObject.getJSONObject("data");
                        if (jsonObject != null) {
                            GroupInfor info = new Gson().
                                    fromJson(jsonObject.toString(), new TypeToken<GroupInfor>() {
                                    }.getType());
                            mGroupId = info.getGid();
                            // A title from the intent takes priority; the server name only fills
                            // an empty one.
                            if (StringUtils.isEmpty(mTitle)) {
                                mTitle = info.getName();
                            }
                            initGroup();
                        }
                    }
                } catch (JSONException e) {
                }

            }

            @Override
            public void failure(String msg) {

            }
        };
        httpProxy.groupInfo(groupId, respons);
    }

    private void getAllKeyWord() {
        // Reads the assets file line by line, one word per line; duplicates collapse in the set.
        Set<String> mkeyword = new HashSet<>();
        try {
            InputStream stream = getAssets().open("SensitiveWord.txt");
            if (stream != null) {
                InputStreamReader streamReader = new InputStreamReader(stream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                String conten = "";
                while ((conten = bufferedReader.readLine()) != null) {
                    mkeyword.add(conten);
                }

                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Assigned in finally, so whatever lines were read before an IOException still take
            // effect.
            set_keyword = mkeyword;
            if (set_keyword.size() > 0) {

            }
        }
    }

    private void initGroup() {
        // Two set-up routes: with the "fromGroup" extra, the title and count come straight from
        // the intent; otherwise mention ids are read, the conversation is found or created, and a
        // fresh group info request updates the title later. Both end by attaching the adapter to
        // the chat view. Exceptions are caught for the whole method.
        try {
            progress_view.setVisibility(View.GONE);
            if (getIntent().getBooleanExtra("fromGroup", false)) {
                mChatView.setChatTitle(mTitle, getIntent().getIntExtra(MEMBERS_COUNT, 0));
                mConv = JMessageClient.getGroupConversation(mGroupId);
                mChatAdapter = new ChattingListAdapter(mContext, mConv, longClickListener, id);
            } else {
                // -1 means the intent did not come from a mention notification.
                mAtMsgId = getIntent().getIntExtra("atMsgId", -1);
                mAtAllMsgId = getIntent().getIntExtra("atAllMsgId", -1);
                mConv = JMessageClient.getGroupConversation(mGroupId);
                if (mConv != null) {
                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                    // The same membership test as in UIHandler: for a member, the title shows the
                    // member count and the settings button is shown.
                    if (groupInfo.getGroupMemberInfo(mMyInfo.getUserName(), mMyInfo.getAppKey()) != null) {
                        if (!TextUtils.isEmpty(groupInfo.getGroupName())) {
                            mChatView.setChatTitle(mTitle, groupInfo.getGroupMembers().size());
                        } else {
                            mChatView.setChatTitle(mTitle, groupInfo.getGroupMembers().size());
                        }
                        mChatView.showRightBtn();
                    } else {
                        if (!TextUtils.isEmpty(mTitle)) {
                            mChatView.setChatTitle(mTitle);
                        } else {
                            mChatView.setChatTitle(R.string.group);
                        }
                        mChatView.dismissRightBtn();
                    }
                } else {
                    // No local conversation yet, so one is created; the title then waits for the
                    // getGroupInfo callback below.
                    mConv = Conversation.createGroupConversation(mGroupId);
                }
                // A result code of 0 means success; the new info goes to the handler, which
                // applies the title on the main thread.
                JMessageClient.getGroupInfo(mGroupId, new GetGroupInfoCallback(false) {
                    @Override
                    public void gotResult(int i, String s, GroupInfo groupInfo) {
                        if (i == 0) {
                            mGroupInfo = groupInfo;
                            mUIHandler.sendEmptyMessage(REFRESH_CHAT_TITLE);
                        }
                    }
                });

                if (mAtMsgId != -1) {
                    // Mention jump set-up: the button appears when the mention is at least eight
                    // ids older than the latest message. For example, with mention id 100, a
                    // latest id of 110 passes (108 ≤ 110) and a latest id of 105 does not.
                    mUnreadMsgCnt = mConv.getUnReadMsgCnt();
                    if ((mAtMsgId + 8) <= mConv.getLatestMessage().getId()) {
                        mChatView.showAtMeButton();
                    }
                    // This adapter variant also takes the mention id.
                    mChatAdapter = new ChattingListAdapter(mContext, mConv, longClickListener, mAtMsgId, id);
                } else {
                    mChatAdapter = new ChattingListAdapter(mContext, mConv, longClickListener, id);
                }
            }
            mChatAdapter.setmClickListener(this);
            mChatView.setGroupIcon();
            String draft = getIntent().getStringExtra(DRAFT);
            if (null != draft && !TextUtils.isEmpty(draft)) {
                ekBar.getEtChat().setText(draft);
            }
            mChatView.setChatListAdapter(mChatAdapter);
            // A pull-down schedules REFRESH_LAST_PAGE one second later instead of loading straight
            // away.
            mChatView.getListView().setOnDropDownListener(new DropDownListView.OnDropDownListener() {
                @Override
                public void onDropDown() {
                    mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);
                }
            });
            mChatView.setToBottom();
            mChatView.setConversation(mConv);

            // Clears this group's @-me and @-all flags and marks the group as the open
            // conversation; onPause and returnBtn call exitConversation to undo this.
            if (mGroupId != 0) {
                JGApplication.isAtMe.put(mGroupId, false);
                JGApplication.isAtall.put(mGroupId, false);
                /** 极光api-设置当前会话为群聊会话 */
                JMessageClient.enterGroupConversation(mGroupId);
            }
            if (!StringUtils.isEmpty(new_id)) {
                if (mConv == null) return;
                // The extra is removed and new_id is nulled so later runs of initData or
                // initGroup, for example from onResume, do not send the card again.
                getIntent().removeExtra("new_id");
                Map<String, String> map = new HashMap<>();
                map.put("type", "2");
                map.put("gid", id);
                map.put("imgurl", LoginKeyUtil.getUserPhoto());
                map.put("imgUrl", new_img);
                map.put("title", new_title);
                map.put("remarks", new_desc);
                map.put("newId", new_id);
                map.put("fileType", fileType + "");
                // The same fields go into the custom message map and into the content's string
                // extras, so both copies carry the card data.
                Message nMessage = mConv.createSendCustomMessage(map);
                CustomContent customContent = (CustomContent) nMessage.getContent();
                customContent.setStringExtra("type", "2");
                customContent.setStringExtra("gid", id);
                customContent.setStringExtra("imgurl", LoginKeyUtil.getUserPhoto());
                customContent.setStringExtra("imgUrl", new_img);
                customContent.setStringExtra("title", new_title);
                customContent.setStringExtra("remarks", new_desc);
                customContent.setStringExtra("newId", new_id);
                customContent.setStringExtra("fileType", fileType + "");
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(nMessage, options);
                // The sent message is added to the list right away; its read state is updated
                // later by receipt events.
                mChatAdapter.addMsgFromReceiptToList(nMessage);
                new_id = null;
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Logs into IM again if there is no current user, then marks the chat as the open conversation
     * again, because onPause exited it.
     */
    @Override
    public void onResume() {
        if (JMessageClient.getMyInfo() == null) {
            loginJG();
        }
        String targetId = getIntent().getStringExtra(TARGET_ID);
        if (mIsSingle) {
            if (null != targetId) {
                JMessageClient.enterSingleConversation(targetId, getIntent().getStringExtra(TARGET_APP_KEY));
            }

        } else {
            if (mGroupId != 0) {
                JGApplication.isAtMe.put(mGroupId, false);
                JGApplication.isAtall.put(mGroupId, false);
                /** 极光api-设置当前会话为群聊会话 */
                JMessageClient.enterGroupConversation(mGroupId);
            }
        }
        if ((mChatAdapter != null)) {
            // Messages listed in JGApplication.ids are removed from the visible list before
            // redrawing.
            if (JGApplication.ids != null && JGApplication.ids.size() > 0) {
                for (Message ms : JGApplication.ids) {
                    mChatAdapter.removeMessage(ms);
                }
                mChatAdapter.notifyDataSetChanged();
            }
            // A stored flag asks for a full reload; it is cleared straight after, so the reload
            // runs once.
            if (SharePreferenceManager.getIsOpen()) {
                initData();
                SharePreferenceManager.setIsOpen(false);
            }
        }
        super.onResume();
    }

    private void loginJG() {
        // The biz user id with hyphens removed is used as both user name and password, so "ab-12"
        // logs in as "ab12". initData runs again whatever result code comes back.
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""),
                LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        Log.e("login", "登录极光" + i + "  : " + s);
                        initData();
                    }
                });
    }

    private void initData() {
        // Can run many times: from onCreate, after loginJG, from onResume on the reload flag, from
        // the send button when there is no conversation, and from oninitDataListener. Each
        // single-chat run builds a new adapter. Exceptions are caught for the whole method.
        try {
            SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
            Intent intent = getIntent();
            new_title = intent.getStringExtra("new_title");
            new_desc = intent.getStringExtra("new_desc");
            new_img = intent.getStringExtra("new_img");
            new_id = intent.getStringExtra("new_id");
            question = intent.getStringExtra("question");
            joberType = intent.getStringExtra("joberType");
            // joberType "1" labels the buttons "send resume" and "not suitable"; any other value
            // labels them "invite to interview" and "not interested".
            mJianliTv.setText(TextUtils.equals("1", joberType) ? "发简历" : "邀面试");
            mNotIntresTv.setText(TextUtils.equals("1", joberType) ? "不合适" : "不感兴趣");
            // Only the job screens pass "joberType"; a plain chat shows no job button bar.
            ((View) mJianliTv.getParent()).setVisibility(intent.hasExtra("joberType") ? View.VISIBLE : View.GONE);
            positionId = intent.getStringExtra("positionId");
            resumeId = intent.getStringExtra("resumeId");
            interviewerId = intent.getStringExtra("interviewerId");
            interviewName = intent.getStringExtra("interviewName");
            jdSource = intent.getStringExtra("jdSource");
            cpWorkInfo = (CpWorkInfo) intent.getSerializableExtra("cpWorkInfo");
            fileType = intent.getIntExtra("fileType", 0);
            mTargetId = intent.getStringExtra(TARGET_ID);
            // The app key comes from App, not from the intent, even when TARGET_APP_KEY was
            // passed.
            mTargetAppKey = App.mTargetAppKey;
            mTitle = intent.getStringExtra("conv_title");
            // A non-empty interviewName replaces the title passed in the intent.
            if (!StringUtils.isEmpty(interviewName)) {
                mTitle = interviewName;
            }
            mMyInfo = JMessageClient.getMyInfo();
            // Repaints the watermark on every call, at the current window size.
            lvChat.setBackground(CreateBackGroundDrawble());
            // Interviewer launches have no TARGET_ID, so the interviewer id becomes the peer. A
            // non-empty result chooses single mode.
            if (StringUtils.isEmpty(mTargetId) && !StringUtils.isEmpty(interviewerId)) {
                mTargetId = interviewerId;
            }
            if (!TextUtils.isEmpty(mTargetId)) {
                // The friend check runs in the background; dismissRightBtn below sets the first
                // state, and the response may show the button again.
                http_judgeIsFriend();
                mIsSingle = true;
                progress_view.setVisibility(View.GONE);
                mChatView.setChatTitle(mTitle);
                mChatView.dismissRightBtn();
                // The conversation is found or created locally, so a first chat with a peer still
                // gets a Conversation object.
                mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
                if (mConv == null) {
                    mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
                }
                // The single-chat adapter gets an empty string where the group variant gets the
                // group id.
                mChatAdapter = new ChattingListAdapter(mContext, mConv, longClickListener, "");
                mChatAdapter.setmClickListener(this);
                String draft = intent.getStringExtra(DRAFT);
                if (null != draft && !TextUtils.isEmpty(draft)) {
                    ekBar.getEtChat().setText(draft);
                }
                mChatView.setChatListAdapter(mChatAdapter);
                mChatView.getListView().setOnDropDownListener(new DropDownListView.OnDropDownListener() {
                    @Override
                    public void onDropDown() {
                        mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);
                    }
                });
                mChatView.setToBottom();
                mChatView.setConversation(mConv);
            } else {
                mIsSingle = false;
                // Group mode: the server group id goes to getGroupInfo, which calls initGroup once
                // it has the IM id, while loadCurrent fetches the user's role in the group.
                id = intent.getStringExtra("groupId");
                if (!TextUtils.isEmpty(mTitle)) {
                    mChatView.setChatTitle(mTitle);
                }
                if (mConv == null) {
                    //判断极光用户信息是否为空
                    if (JMessageClient.getMyInfo() == null) {
                        loginJG();
                    }
                }
                getGroupInfo(id);
                loadCurrent();
            }
            // Sends a preset question as the first text message. On the group path mConv is only
            // set later by initGroup, so the question is skipped here unless a conversation
            // already exists.
            if (!StringUtils.isEmpty(question) && mConv != null) {
                TextContent content = new TextContent(question);
                Message message = mConv.createSendMessage(content);
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(message, options);
                mChatAdapter.addMsgFromReceiptToList(message);
            }
            // An automatic greeting is sent only when jdSource is "0": a plain hello for joberType
            // "0", and a note of interest in the position for joberType "1".
            if (!StringUtils.isEmpty(joberType) && !StringUtils.isEmpty(jdSource) && ("0".equals(jdSource))) {
                if ("0".equals(joberType)) {
                    addWorkCustomMessage("您好！");
                } else if ("1".equals(joberType)) {
                    addWorkCustomMessage("我对贵公司发布的职位很感兴趣，希望可以深聊，谢谢！");
                }
            }
        } catch (Exception e) {
        }
    }

    private void workSendMessage() {
        // Asks the server to record a job message for this user, peer, position and role; success
        // keeps the returned WorkInfo, and failure shows its message as a toast.
        new HttpProxy().workSendMessage(LoginKeyUtil.getUserID(), mTargetId, positionId, joberType,
                new ResponsJsonObjectData<WorkInfo>() {
                    @Override
                    public void success(WorkInfo info) {
                        try {
                            workInfo = info;
                        } catch (Exception e) {
                            failure("数据异常");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.shortToast(ChatWorkActivity.this, msg);
                    }
                }
        );

    }

    private void initView() {
        // Builds the input bar first and then the list, then adds the watcher that handles @
        // mentions.
        initEmoticonsKeyBoardBar();
        initListView();
        ekBar.getEtChat().addTextChangedListener(new TextWatcher() {
            private CharSequence temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
                // Only the first inserted character is checked, so typing "@" or pasting text that
                // starts with "@" opens the member chooser. This happens only in group
                // conversations and only when the text was not inserted by code.
                if (s.length() > 0) {
                    // 输入了@时，群聊中打开选择@成员的页面
                    if (count >= 1 && s.subSequence(start, start + 1).charAt(0) == '@') {
                        if (!mLongClick && null != mConv && mConv.getType() == ConversationType.group) {
                            ChooseAtMemberActivity.show_(ChatWorkActivity.this, ekBar.getEtChat(),
                                    mConv.getTargetId());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text clears mLongClick, so the edit after a coded mention counts
                // as normal typing again.
                if (temp.length() > 0) {
                    mLongClick = false;
                }

                // A mention is kept only while "@" plus its display name plus a trailing space is
                // still in the text. Deleting "@Li " down to "@L" puts Li in forDel and removes Li
                // from mAtList.
                if (null != mAtList && mAtList.size() > 0) {
                    for (UserInfo info : mAtList) {
                        String displayName = info.getDisplayName();
                        if (!s.toString().contains("@" + displayName + " ")) {
                            forDel.add(info);
                        }
                    }
                    mAtList.removeAll(forDel);
                }

                // The all-members flag survives only while its tag, with a trailing space, is
                // still in the text.
                if (!s.toString().contains("@所有成员 ")) {
                    mAtAll = false;
                }
            }
        });
    }


    /**
     * 生成带用户名和应用名水印的聊天背景
     */
    private BitmapDrawable CreateBackGroundDrawble() {
        // Draws a screen-sized bitmap filled with a pale blue-grey and covered in faint diagonal
        // rows of the user name and the app name. It is returned as a repeat-tiled drawable used
        // as the message list background.
        DisplayMetrics dm = new DisplayMetrics();
//取得窗口尺寸
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int witdh = dm.widthPixels;
        int height = dm.heightPixels;
//创建一个与窗口同尺寸的背景图片对象
        Bitmap icon = Bitmap.createBitmap(witdh, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(Color.WHITE);
//创建一个抗锯齿的水印画笔
        Paint p = new Paint();
        p.setColor(Color.GRAY);
        // Alpha 50 out of 255 keeps the gray text faint over the fill.
        p.setAlpha(50);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(40);
//填充背景颜色
        canvas.drawColor(Color.parseColor("#E8EDF3"));

        String userName = "";
        if (StringUtils.isEmpty(LoginKeyUtil.getUserName())) {
            // A fixed anonymous label is used when no user name is stored.
            userName = "匿名用户";
        } else {
            userName = LoginKeyUtil.getUserName();
        }
        canvas.save();
        // The canvas is rotated -30 degrees about its origin, so rows start at minus the width to
        // cover the area that rotates into view.
        canvas.rotate(-30);
        //水印文字间距
        float space = p.measureText(userName) > p.measureText(HttpUrl.getAppName(HttpRequest.getCenterId())) ? p.measureText(userName) : (float) (p.measureText(HttpUrl.getAppName(HttpRequest.getCenterId())) / 1.2);
        // The spacing is the user name width when that is larger; otherwise it is the app name
        // width divided by 1.2. Widths of 120 and 200 give 200 / 1.2 ≈ 166.7.
        int turn = 0;
        // Rows start at a tenth of the height and step by a tenth plus 80 px; a height of 1920
        // gives rows at 192, 464, 736 and so on up to 1920. Odd rows shift right by one spacing
        // and items repeat every two spacings, so rows are staggered.
        for (int y = height / 10; y <= height; y += height / 10 + 80) {
            for (float x = -witdh + (turn % 2) * space; x < witdh; x += 2 * space) {
                canvas.drawText(userName, x, y + 10, p);
                canvas.drawText(HttpUrl.getAppName(HttpRequest.getCenterId()), x, y + 60, p);
            }
            turn++;
        }
        // Undoes the rotation before the bitmap is wrapped.
        canvas.restore();
        //通过Bitmap的构造函数来创建一个BitmapDrawable对象
        BitmapDrawable rbmpen = new BitmapDrawable(getResources(), icon);
        //设置背景的填充方式
        rbmpen.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Dithering smooths the faint text when the bitmap is drawn at lower color depth.
        rbmpen.setDither(true);
        return rbmpen;
    }

    private void initEmoticonsKeyBoardBar() {
        // Emoji panel adapter plus this activity as listener for the function panel opening and
        // closing.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        // The apps grid gets the chat mode and a flag that is true only when the title equals one
        // of two fixed service titles.
        SimpleAppsGridView ly = new SimpleAppsGridView(this, mIsSingle, !StringUtils.isEmpty(mTitle) && (mTitle.equals("人工客服") || mTitle.equals("直通小编")) ? true : false, null);
        ekBar.addFuncView(ly);
        // A resize of the input box, such as a new line, scrolls the list to the bottom.
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            // Sending needs a conversation; without one, the code logs in again if needed and
            // reruns initData instead of sending.
            @Override
            public void onClick(View v) {
                try {
                    if (null != mConv) {
                        String content = ekBar.getEtChat().getText().toString();
                        // 敏感词替换为同长度的*
                        Iterator<String> it = set_keyword.iterator();
                        // Each sensitive word is replaced with the same number of stars: "abc" in
                        // "xabcx" gives "x***x". Words are applied in set order, so the result for
                        // overlapping words depends on that order.
                        while (it.hasNext()) {
                            String str = it.next();
                            int length = str.length();
                            String coverstr = "";
                            for (int i = 0; i < length; i++) {
                                coverstr += "*";
                            }
                            content = content.replace(str, coverstr);
                        }
                        scrollToBottom();
                        // Checked after masking; empty text sends nothing and leaves the input as
                        // it is.
                        if (StringUtils.isEmpty(content)) return;
                        TextContent textContent = new TextContent(content);
                        // Job fields travel as string extras on every text message so the other
                        // side can show job context; the "isJob" mark only in a job chat.
                        if (getIntent().hasExtra("joberType")) textContent.setStringExtra("isJob", "isJob");
                        textContent.setStringExtra("positionId", positionId);
                        textContent.setStringExtra("joberType", joberType);
                        textContent.setStringExtra("gid", id);
                        textContent.setStringExtra("interviewerId", interviewerId);

                        // Sender name and avatar come from the company user when cpWorkInfo has
                        // one; otherwise the interview name is used with an empty avatar.
                        if (cpWorkInfo != null && cpWorkInfo.getData() != null && cpWorkInfo.getData().getCpUserInfo() != null) {
                            textContent.setStringExtra("name", cpWorkInfo.getData().getCpUserInfo().getName());
                            textContent.setStringExtra("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());
                        } else {
                            textContent.setStringExtra("name", interviewName);
                            textContent.setStringExtra("imgurl", "");
                        }
                        Message nMessage;
                        // Message kind chosen by mention state: all members first, then the picked
                        // member list, then a plain message. The all-members flag is reset once
                        // used.
                        if (mAtAll) {
                            nMessage = mConv.createSendMessageAtAllMember(textContent, null);
                            mAtAll = false;
                        } else if (null != mAtList) {
                            nMessage = mConv.createSendMessage(textContent, mAtList, null);
                        } else {
                            nMessage = mConv.createSendMessage(textContent);
                        }

                        // A null message means the conversation could not create one; the code
                        // only logs in again if there is no IM user, and the text stays in the
                        // input.
                        if (nMessage == null) {
                            if (JMessageClient.getMyInfo() == null) {
                                loginJG();
                            }
                        } else {
                            MessageSendingOptions options = new MessageSendingOptions();
                            options.setNeedReadReceipt(true);
                            // Read receipts are requested; receipt events update the count later.
                            JMessageClient.sendMessage(nMessage, options);
                            mChatAdapter.addMsgFromReceiptToList(nMessage);
                            // The input and both mention lists are cleared only after a successful
                            // send.
                            ekBar.getEtChat().setText("");
                            if (null != mAtList) {
                                mAtList.clear();
                            }

                            if (null != forDel) {
                                forDel.clear();
                            }
                        }
                    } else {
                        if (JMessageClient.getMyInfo() == null) {
                            loginJG();
                        }
                        initData();
                    }
                } catch (Exception e) {

                }
            }
        });

        //语音/文字切换按钮的点击事件
        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            // Only the voice toggle with a live conversation reaches this point; the recorder gets
            // the conversation, adapter and view so recordings go into this chat.
            @Override
            public void onClick(View v) {
                if (null == mConv || v.getId() != R.id.btn_voice_or_text)
                    return;
                ekBar.setVideoText();
                ekBar.getBtnVoice().initConv(mConv, mChatAdapter, mChatView);
            }
        });
    }

    /**
     * Handles ChatView buttons: back, share or settings, and jump to mention.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jmui_return_btn:
                returnBtn();
                break;
            case R.id.ll_share:
                // Single chat opens friend selection, which can lead to a new group. Group chat
                // opens group settings, but only after the IM group id is known.
                if (!TextUtils.isEmpty(mTargetId)) {
                    //单聊：选择好友
                    Intent intent = new Intent(this, SelectFriendActivity.class);
                    intent.putExtra("id", "");
                    startActivityForResult(intent, Create_group_call);
                } else {
                    //群聊：进入群设置页面
                    if (mGroupId != 0) {
                        Intent in = new Intent(this, GroupSetActivity.class);
                        in.putExtra("id", id);
                        in.putExtra("mGroupId", mGroupId);
                        startActivityForResult(in, EDIT_GROUP_NAME);
                    }
                }
                break;
            case R.id.jmui_at_me_btn:
                // Jump position from the mention id, relative to the latest id: with mention 100
                // and latest 110, fewer than 18 unread gives 100 + 18 − 110 = 8, and 30 unread
                // gives 100 + 30 − 110 = 20.
                if (mUnreadMsgCnt < 18) {
                    int position = (mAtMsgId + 18) - mConv.getLatestMessage().getId();
                    mChatView.setToPosition(position);
                } else {
                    mChatView.setToPosition((mAtMsgId + mUnreadMsgCnt) - mConv.getLatestMessage().getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Default back handling runs first, then returnBtn saves the draft and leaves the
     * conversation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnBtn();
    }

    private void returnBtn() {
        // With a conversation, the unread count is reset, the keyboard hidden and the conversation
        // exited before the draft event is posted. The event carries the current input so other
        // screens can show the draft. finish runs either way.
        if (mConv != null) {
            mConv.resetUnreadCount();
            dismissSoftInput();
            JMessageClient.exitConversation();
            EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.draft)
                    .setConversation(mConv)
                    .setDraft(ekBar.getEtChat().getText().toString())
                    .build());
        }
        finish();
    }

    private void dismissSoftInput() {
        // Does nothing unless mShowSoftInput is set; otherwise it hides the keyboard and then
        // blocks the calling thread for 200 ms.
        if (mShowSoftInput) {
            if (null != mImm) {
                mImm.hideSoftInputFromWindow(ekBar.getEtChat().getWindowToken(), 0);
                mShowSoftInput = false;
            }

            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void startChatDetailActivity(String targetId, String targetAppKey, long groupId) {
        // Opens the chat detail screen with request code 14, passing the group id as a long extra.
        Intent intent = new Intent();
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TARGET_APP_KEY, targetAppKey);
        intent.putExtra(GROUP_ID, groupId);
        intent.setClass(ChatWorkActivity.this, ChatDetailActivity.class);
        startActivityForResult(intent, 14);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // In full-screen mode the input bar sees key events first and consumes them when it
        // returns true; all other events go to the default dispatch.
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            handled = ekBar.dispatchKeyEventInFullScreen(event);
            if (handled) {
                return true;
            } else
                return super.dispatchKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    private void initListView() {
        // This runs from initView, so the list gets whatever adapter initData had set by then; in
        // group mode the adapter is set later through ChatView.
        lvChat.setAdapter(mChatAdapter);

        lvChat.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Starting a touch scroll collapses the keyboard and the panels.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        ekBar.reset();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    /**
     * Handles a new IM message. For group event notifications about this group it updates the
     * member count and the settings button. Then, on the main thread, it adds the message to the
     * list if it belongs to the open conversation.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();

        if (message.getContentType() == ContentType.eventNotification) {
            GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
            long groupId = groupInfo.getGroupID();
            EventNotificationContent.EventNotificationType type =
                    ((EventNotificationContent) message.getContent()).getEventNotificationType();
            if (groupId == mGroupId) {
                switch (type) {
                    case group_member_added:
                        List<String> userNames = ((EventNotificationContent) message.getContent()).getUserNames();
                        //刷新标题栏中的群成员人数
                        refreshGroupNum();
                        // The own user counts as added if the name list holds either the nickname
                        // or the user name; the button change is posted to the UI thread.
                        if (userNames.contains(mMyInfo.getNickname()) || userNames.contains(mMyInfo.getUserName())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mChatView.showRightBtn();
                                }
                            });
                        }
                        break;
                    case group_member_removed:
                        userNames = ((EventNotificationContent) message.getContent()).getUserNames();
                        // If someone else was removed, only the count is refreshed; if the user
                        // was removed, the settings button and count are hidden and the title
                        // becomes the group name, or the generic group string.
                        if (!userNames.contains(mMyInfo.getNickname()) && !userNames.contains(mMyInfo.getUserName())) {
                            refreshGroupNum();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //自己被移出群聊
                                    mChatView.dismissRightBtn();
                                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                                    String groupName = groupInfo.getGroupName();
                                    if (TextUtils.isEmpty(groupName)) {
                                        mChatView.setChatTitle(R.string.group);
                                    } else {
                                        //否则的话显示群名字
                                        mChatView.setChatTitle(groupName);
                                    }
                                    mChatView.dismissGroupNum();
                                }
                            });
                        }
                        break;
                    case group_member_exit:
                        userNames = ((EventNotificationContent) message.getContent()).getUserNames();
                        // If the user left, the list is redrawn; if another member left, the count
                        // is refreshed.
                        if (userNames.contains(JMessageClient.getMyInfo().getUserName())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mChatAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            refreshGroupNum();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // List and view changes run on the UI thread because this handler may be called on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo userInfo = (UserInfo) message.getTargetInfo();
                    String targetId = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    // A single-chat message counts only in single mode and only when both the user
                    // name and the app key match the open peer.
                    if (mIsSingle && targetId.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        Message lastMsg = mChatAdapter.getLastMsg();
                        // If the incoming id equals the adapter's last message, the list is only
                        // redrawn, so the same message is not added twice.
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                } else {
                    GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
                    long groupId = groupInfo.getGroupID();
                    if (groupId == mGroupId) {
                        Message lastMsg = mChatAdapter.getLastMsg();
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                }
            }
        });
    }

    public void onEventMainThread(MessageRetractEvent event) {
        // The adapter swaps the retracted message for its retracted form.
        Message retractedMessage = event.getRetractedMessage();
        mChatAdapter.delMsgRetract(retractedMessage);
    }

    /**
     * 收离线消息
     *
     * @param event 离线消息事件
     */
    public void onEvent(final OfflineMessageEvent event) {
        // Offline messages arrive as a batch per conversation; only the batch for the open peer or
        // group is added, after scrolling to the bottom, and empty batches are skipped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Conversation conversation = event.getConversation();
                if (conversation.getType().equals(ConversationType.single)) {
                    UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
                    String targetId = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if (mIsSingle && targetId.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        List<Message> newMessageList = event.getOfflineMessageList(); //获取此次离线期间会话收到的新消息列表

                        if (null != newMessageList && newMessageList.size() > 0) {
                            mChatView.setToBottom();
                            mChatAdapter.addMsgListToList(newMessageList);
                        }
                    }
                } else {
                    GroupInfo groupInfo = (GroupInfo) conversation.getTargetInfo();
                    if (groupInfo.getGroupID() == mGroupId) {
                        List<Message> newMessageList = event.getOfflineMessageList(); //获取此次离线期间会话收到的新消息列表

                        if (null != newMessageList && newMessageList.size() > 0) {
                            mChatView.setToBottom();
                            mChatAdapter.addMsgListToList(newMessageList);
                        }
                    }
                }
            }
        });
    }

    private void refreshGroupNum() {
        // Reads the group from the local conversation and sends name and count through the
        // handler, so it can be called from an event thread. A group with a non-empty name uses
        // REFRESH_GROUP_NAME; one without a name uses REFRESH_GROUP_NUM with just the count.
        GroupInfo groupInfo = (GroupInfo) JMessageClient.getGroupConversation(mGroupId).getTargetInfo();
        String groupName = groupInfo.getGroupName();
        if (!TextUtils.isEmpty(groupName)) {
            android.os.Message message = mUIHandler.obtainMessage();
            message.what = REFRESH_GROUP_NAME;
            Bundle bundle = new Bundle();
            bundle.putString(GROUP_NAME, groupInfo.getGroupName());
            bundle.putInt(MEMBERS_COUNT, groupInfo.getGroupMembers().size());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            android.os.Message message = mUIHandler.obtainMessage();
            message.what = REFRESH_GROUP_NUM;
            Bundle bundle = new Bundle();
            bundle.putInt(MEMBERS_COUNT, groupInfo.getGroupMembers().size());
            message.setData(bundle);
            message.sendToTarget();
        }
    }


    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // Each receipt entry pairs a server message id with its count of members who have not yet
        // read it; the adapter updates that message.
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : event.getMessageReceiptMetas()) {
            long serverMsgId = meta.getServerMsgId();
            int unReceiptCnt = meta.getUnReceiptCnt();
            mChatAdapter.setUpdateReceiptCount(serverMsgId, unReceiptCnt);

        }
    }

    /**
     * ScanInterface callbacks that this screen leaves empty; the web popup's calls to them have no
     * effect here.
     */
    @Override
    public void scanCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void cancleActivity() {

    }


    private void scrollToBottom() {
        // The selection is posted so it runs after the requested layout pass, when the list knows
        // its new size.
        lvChat.requestLayout();
        lvChat.post(new Runnable() {
            @Override
            public void run() {
                lvChat.setSelection(lvChat.getBottom());
            }
        });
    }

    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {

    }



    @Override
    public void onPause() {
        super.onPause();
        JMessageClient.exitConversation();
        ekBar.reset();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EDIT_GROUP_NAME && data != null && mConv != null) {
            GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
            String name = data.getStringExtra("name");
            if (groupInfo != null) {
                mChatView.setChatTitle(name, groupInfo.getGroupMembers().size());
            }
        }
        switch (requestCode) {
            case 4:
                // Request 4 is the code passed to PickImageActivity, so picker results go to
                // onPickImageActivityResult.
                onPickImageActivityResult(requestCode, data);
                break;
            default:
                break;
        }
        //选择好友建群后，打开新的群聊
        if (requestCode == Create_group_call && resultCode == 15 && data != null) {
            // Reached only for Create_group_call with result 15 and data: the new group chat is
            // opened and this screen finishes.
            String targetId = data.getStringExtra("groupId");
            String groupName = data.getStringExtra("groupName");
            if (!TextUtils.isEmpty(targetId)) {
                getInstance(this, groupName, targetId);
                finish();
            }
        }
        switch (resultCode) {
            case 15:
                // Result 15 from detail or settings screens: group members get the title with the
                // returned count, non-members get a title without count; single chats just take
                // the title. A "deleteMsg" flag clears the list.
                String title = data.getStringExtra("conv_title");
                if (!mIsSingle) {
                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                    UserInfo info = groupInfo.getGroupMemberInfo(mMyInfo.getUserName(), mMyInfo.getAppKey());
                    if (info != null) {
                        if (TextUtils.isEmpty(title)) {
                            mChatView.setChatTitle(IdHelper.getString(
                                    mContext, "group"), data.getIntExtra(MEMBERS_COUNT, 0));
                        } else {
                            mChatView.setChatTitle(title, data.getIntExtra(MEMBERS_COUNT, 0));
                        }
                    } else {
                        if (TextUtils.isEmpty(title)) {
                            mChatView.setChatTitle(IdHelper.getString(mContext, "group"));
                        } else {
                            mChatView.setChatTitle(title);
                        }
                        mChatView.dismissGroupNum();
                    }
                } else {
                    mChatView.setChatTitle(title);
                }
                if (data.getBooleanExtra("deleteMsg", false)) {
                    mChatAdapter.clearMsgList();
                }
                break;
            case 25:
                // Result 25 from the map picker: builds a location message from the coordinates,
                // zoom and street text, adds the map image path and job extras, and sends it with
                // receipts.
                double longitude;
                double latitude;
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                int zoomLevel = data.getIntExtra("mapview", 0);
                String locDesc = data.getStringExtra("street");
                String path = data.getStringExtra("path");
                LocationContent locationContent = new LocationContent(latitude, longitude, zoomLevel, locDesc);
                locationContent.setStringExtra("path", path);
                locationContent.setStringExtra("gid", id);
                if (getIntent().hasExtra("joberType")) locationContent.setStringExtra("isJob", "isJob");
                locationContent.setStringExtra("positionId", positionId);
                locationContent.setStringExtra("joberType", joberType);
                locationContent.setStringExtra("gid", id);
                locationContent.setStringExtra("interviewerId", interviewerId);
                if (cpWorkInfo != null && cpWorkInfo.getData() != null && cpWorkInfo.getData().getCpUserInfo() != null) {
                    locationContent.setStringExtra("name", cpWorkInfo.getData().getCpUserInfo().getName());
                    locationContent.setStringExtra("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());
                } else {
                    locationContent.setStringExtra("name", interviewName);
                    locationContent.setStringExtra("imgurl", "");
                }

                Message nMessage = mConv.createSendMessage(locationContent);
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(nMessage, options);
                mChatAdapter.addMsgFromReceiptToList(nMessage);
                // The picker may also return a custom message id; that message is fetched from the
                // conversation and shown too.
                int customMsgId = data.getIntExtra("customMsg", -1);
                if (-1 != customMsgId) {
                    Message customMessage = mConv.getMessage(customMsgId);
                    mChatAdapter.addMsgToList(customMessage);
                }
                mChatView.setToBottom();
                break;
            case 27:
                // Each id in the returned array is handed to handleSendMsg and shown in the list.
                int[] ids = data.getIntArrayExtra(MsgIDs);
                for (int id1 : ids) {
                    handleSendMsg(id1);
                }
                break;
            case 31:
                // Result 31 from the member chooser, in groups only: the member is added to
                // mAtList, and mLongClick is set first so appending "@name" does not open the
                // chooser again. The cursor moves to the end.
                if (!mIsSingle) {
                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                    UserInfo info1 = groupInfo.getGroupMemberInfo(data.getStringExtra(TARGET_ID), data.getStringExtra(TARGET_APP_KEY));
                    if (null == mAtList) {
                        mAtList = new ArrayList<UserInfo>();
                    }
                    mAtList.add(info1);
                    mLongClick = true;
                    ekBar.getEtChat().appendMention(data.getStringExtra("name"));
                    ekBar.getEtChat().setSelection(ekBar.getEtChat().getText().length());
                }
                break;
            case 32:
                // Result 32 appends the all-members word after the typed "@", making the tag that
                // afterTextChanged checks. mLongClick is set before setText so the rewrite does
                // not reopen the chooser.
                mAtAll = data.getBooleanExtra("atall", false);
                mLongClick = true;
                if (mAtAll) {
                    ekBar.getEtChat().setText(ekBar.getEtChat().getText().toString() + "所有成员 ");
                    ekBar.getEtChat().setSelection(ekBar.getEtChat().getText().length());
                }
                break;
            case 88:
                // Result 88: makes a micro thumbnail from the recorded file, wraps file and
                // thumbnail in video content, creates the message and hands its id to
                // handleSendMsg. Errors are only printed.
                if (data != null) {
                    String videoPath = data.getStringExtra("video");
                    Log.d("video path", videoPath);
                    try {
                        Bitmap thumbnail =
                                ThumbnailUtils.createVideoThumbnail(videoPath,
                                        MediaStore.Video.Thumbnails.MICRO_KIND);
                        File video = new File(videoPath);
                        Log.d("video path 11", video.getAbsolutePath());
                        VideoContent videoContent = new VideoContent(thumbnail, null,
                                video, video.getName(), 10);
                        videoContent.setStringExtra("video", "mp4");
                        videoContent.setStringExtra("gid", id);
                        nMessage = mConv.createSendMessage(videoContent);
                        handleSendMsg(nMessage.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 99:
                // Result 99 from CameraActivity: decodes the saved photo and rotates a landscape
                // photo by 90 degrees, so a 4000×3000 image becomes 3000×4000. If the rotation
                // fails, the bitmap is set to null.
                if (data != null) {
                    String fileName = data.getStringExtra("take_photo");
                    Bitmap bmp = BitmapFactory.decodeFile(fileName);
                    if (bmp.getWidth() > bmp.getHeight()) {
                        try {
                            // 横向照片旋转90度
                            Matrix matrix = new Matrix();
                            matrix.setRotate(90);
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            bmp = null;
                        }
                    }
                    // Image content is built asynchronously; only result code 0 creates a message,
                    // tagged with the group id, and hands it to handleSendMsg.
                    ImageContent.createImageContentAsync(bmp, new ImageContent.CreateImageContentCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, ImageContent imageContent) {
                            if (responseCode == 0) {
                                imageContent.setStringExtra("gid", id);
                                Message nMessage = mConv.createSendMessage(imageContent);
                                handleSendMsg(nMessage.getId());
                            }
                        }
                    });
                }
                break;
            case 999:
                // Result 999 carries an approval record, which addCheck sends as a type "1" card.
                AddCheck bubbleGo = (AddCheck) data.getSerializableExtra("addCheck");
                if (bubbleGo != null) {
                    addCheck(bubbleGo);
                }
                break;
            default:
                break;
        }

    }

    private String tempFile() {
        // A random 32-character name plus ".jpg" in temp storage, given to the image picker as its
        // output path.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
    }

    private File saveFile(Bitmap bm, String fileName) throws IOException {
        // Writes the bitmap as JPEG at quality 100 under SAVE_REAL_PATH, creating directories and
        // the file as needed, then broadcasts a media scan for the file.
        String path = SAVE_REAL_PATH;
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(path, fileName);
        String filename = myCaptureFile.getPath();
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        Intent scannerIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(myCaptureFile));
        sendBroadcast(scannerIntent);
        return myCaptureFile;
    }


    /**
     * External storage root when it is mounted, otherwise a fixed fallback path.
     */
    private String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(
            Environment.MEDIA_MOUNTED) ? Environment
            .getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    /**
     * Built from SAVE_PIC_PATH, so it must stay declared after it; instance initializers run in
     * text order.
     */
    private String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic";//保存的确切位置

    private void onPickImageActivityResult(int requestCode, Intent data) {
        // 本地相册
        if (data != null && data.getBooleanExtra("from_local", false)) {
            // Only results marked "from_local" are handled; any other picker result is ignored.
            sendImageAfterSelfImagePicker(data);
            return;
        }
    }

    // 自带相册的处理
    private void sendImageAfterSelfImagePicker(Intent data) {
        // The helper calls back once per chosen file; each file becomes image content
        // asynchronously and then a message passed to handleSendMsg.
        SendImageHelper.sendImageAfterSelfImagePicker(this, data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File imgFile, boolean isOrig) {
                ImageContent.createImageContentAsync(imgFile, new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, ImageContent imageContent) {
                        if (responseCode == 0) {
                            imageContent.setStringExtra("gid", id);
                            Message nMessage = mConv.createSendMessage(imageContent);
                            handleSendMsg(nMessage.getId());
                        }
                    }
                });
            }
        });
    }


    private void OnSendImage(String image) {
        // Only result code 0 yields a message; other codes show the response message as a toast.
        // The image carries the "jiguang" extra with value "xiong" besides gid.
        String filePath = image.substring(7);
        ImageContent.createImageContentAsync(new File(filePath), new ImageContent.CreateImageContentCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, ImageContent imageContent) {
                if (responseCode == 0) {
                    imageContent.setStringExtra("jiguang", "xiong");
                    imageContent.setStringExtra("gid", id);
                    Message nMessage = mConv.createSendMessage(imageContent);
                    handleSendMsg(nMessage.getId());
                } else {
                    ToastUtil.shortToast(mContext, responseMessage);
                }
            }
        });
    }

    private void handleSendMsg(int id) {
        // Hands the created message id to the adapter's setSendMsgs and scrolls down; this path
        // does not call JMessageClient.sendMessage itself.
        mChatAdapter.setSendMsgs(id);
        mChatView.setToBottom();
    }


    /**
     * The user's role in the group from loadCurrent; "creater" and "admin" open the member info
     * screen when an avatar is tapped, and anything else opens the author page.
     */
    String operRole;

    private void loadCurrent() {
        // Reads "status" as a string, so only the exact string "200" with a data object sets
        // operRole; otherwise the role stays null and avatar taps go to the author page.
        ResponsStringData respons = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    jsonObject = jsonObject.optJSONObject("data");
                    if ("200".equals(status) && jsonObject != null) {
                        Member member = new Gson().fromJson(jsonObject.toString(), new TypeToken<Member>() {
                        }.getType());
                        operRole = member.getRole();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String msg) {

            }
        };
        httpProxy.memberInfo(id, LoginKeyUtil.getUserID(), respons);
    }


    /**
     * Shows a popup menu when a message is held. Plain text, meaning text without a "businessCard"
     * extra, offers copy and delete when received, and copy, retract and delete when sent. Other
     * messages offer delete when received, and retract and delete when sent. The id in each click
     * callback is the item's position in the order added.
     */
    private ChattingListAdapter.ContentLongClickListener longClickListener = new ChattingListAdapter.ContentLongClickListener() {
        @Override
        public void onContentLongClick(final int position, View view) {

            final Message msg = mChatAdapter.getMessage(position);
            if (null == msg) {
                return;
            }

            // Text with a businessCard extra is treated like non-text, so it offers no copy item.
            if (msg.getContentType() == ContentType.text && ((TextContent)msg.getContent()).getStringExtra("businessCard") == null) {
                if (msg.getDirect() == MessageDirect.receive) {
                    int location[] = new int[2];
                    view.getLocationOnScreen(location);

                    float originY = location[1];
                    float originX = location[0];

                    int screenHeight = view.getHeight();
                    int screenWidth = view.getWidth();
                    // The popup is anchored at the bottom centre of the held view: left 40, width
                    // 600, top 900 and height 120 give (340, 1020).
                    new TipView.Builder(ChatWorkActivity.this, mChatView, (int) originX + screenWidth / 2, (int) originY + screenHeight)
                            .addItem(new TipItem("复制"))
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    //判断是否是文本信息
                                    if (id == 0) {
                                        if (msg.getContentType() == ContentType.text) {

                                            String text = ((TextContent) msg.getContent()).getText();
                                            // On API levels above Honeycomb the text goes to the
                                            // content ClipboardManager as plain ClipData.
                                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                                                android.content.ClipboardManager clip = (android.content.ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                                                clip.setPrimaryClip(ClipData.newPlainText("Simple text", text));
                                            } else {
                                                android.text.ClipboardManager clip = (android.text.ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                                                if (clip.hasText()) {
                                                    clip.getText();
                                                }
                                            }
                                            Toast.makeText(ChatWorkActivity.this, "已复制", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ChatWorkActivity.this, "只支持复制文字", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (id == 1) {
                                        // Deleted from local storage first, then from the visible
                                        // list.
                                        mConv.deleteMessage(msg.getId());
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            })
                            .create();
                } else {
                    int location[] = new int[2];
                    view.getLocationOnScreen(location);

                    float originY = location[1];
                    float originX = location[0];

                    int screenHeight = view.getHeight();
                    int screenWidth = view.getWidth();

                    new TipView.Builder(ChatWorkActivity.this, mChatView, (int) originX + screenWidth / 2, (int) originY + screenHeight)
                            .addItem(new TipItem("复制"))
                            .addItem(new TipItem("撤回"))
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    if (id == 0) {
                                        if (msg.getContentType() == ContentType.text) {
                                            String text = ((TextContent) msg.getContent()).getText();
                                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                                                android.content.ClipboardManager clip = (android.content.ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                                                clip.setPrimaryClip(ClipData.newPlainText("Simple text", text));
                                            } else {
                                                android.text.ClipboardManager clip = (android.text.ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                                                if (clip.hasText()) {
                                                    clip.getText();
                                                }
                                            }
                                            Toast.makeText(ChatWorkActivity.this, "已复制", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ChatWorkActivity.this, "只支持复制文字", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (id == 1) {
                                        // Retraction is asynchronous: code 0 swaps the message for
                                        // its retracted form, 855001 shows a toast that too much
                                        // time has passed since sending, and other codes do
                                        // nothing.
                                        mConv.retractMessage(msg, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                                if (i == 855001) {
                                                    Toast.makeText(ChatWorkActivity.this, "发送时间过长，不能撤回", Toast.LENGTH_SHORT).show();
                                                } else if (i == 0) {
                                                    mChatAdapter.delMsgRetract(msg);
                                                }
                                            }
                                        });
                                    } else {
                                        // Index 2, the third item, is delete.
                                        mConv.deleteMessage(msg.getId());//删除消息
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            })
                            .create();
                }
            } else {
                if (msg.getDirect() == MessageDirect.receive) {
                    int location[] = new int[2];
                    view.getLocationOnScreen(location);

                    float originY = location[1];
                    float originX = location[0];

                    int screenHeight = view.getHeight();
                    int screenWidth = view.getWidth();
                    new TipView.Builder(ChatWorkActivity.this, mChatView, (int) originX + screenWidth / 2, (int) originY + screenHeight)
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    // The only item here is delete, at index 0.
                                    if (id == 0) {
                                        mConv.deleteMessage(msg.getId());
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            })
                            .create();
                } else {
                    int location[] = new int[2];
                    view.getLocationOnScreen(location);

                    float originY = location[1];
                    float originX = location[0];

                    int screenHeight = view.getHeight();
                    int screenWidth = view.getWidth();

                    new TipView.Builder(ChatWorkActivity.this, mChatView, (int) originX + screenWidth / 2, (int) originY + screenHeight)
                            .addItem(new TipItem("撤回"))
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    // Without a copy item, index 0 is retract and anything else
                                    // deletes.
                                    if (id == 0) {
                                        mConv.retractMessage(msg, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                                if (i == 855001) {
                                                    Toast.makeText(ChatWorkActivity.this, "发送时间过长，不能撤回", Toast.LENGTH_SHORT).show();
                                                } else if (i == 0) {
                                                    mChatAdapter.delMsgRetract(msg);
                                                }
                                            }
                                        });
                                    } else {
                                        mConv.deleteMessage(msg.getId());//删除消息
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            })
                            .create();
                }
            }

        }
    };

    /**
     * Avatar taps do nothing in a chat titled as the customer service chat or on the user's own
     * messages. With a non-empty group target, the role chooses between member info and the author
     * page. In a single chat the author page opens with the sender's "userid" extra.
     */
    @Override
    public void onClickListener(final Message message, final String targetId) {
        if (!mTitle.equals("人工客服")) {
            if (message.getDirect() != MessageDirect.send) {
                if (!StringUtil.isEmpty(targetId)) {
                    UserInfo userinfo = message.getFromUser();
                    if (userinfo != null) {
                        if (StringUtils.isEmpty(operRole)) {
                            UiNavigateUtil.startAuthorActivity(this, userinfo.getExtra("userid"), userinfo.getNickname());
                        } else {
                            if (operRole.equals("creater")) {
                                SearchFriendInfoActivity.getInstance(mContext, targetId, userinfo.getExtra("userid"), operRole);
                            } else if (operRole.equals("admin")) {
                                SearchFriendInfoActivity.getInstance(mContext, targetId, userinfo.getExtra("userid"), operRole);
                            } else {
                                UiNavigateUtil.startAuthorActivity(this, userinfo.getExtra("userid"), userinfo.getNickname());
                            }
                        }
                    }
                } else {
                    //单聊点击头像
                    UserInfo userinfo = message.getFromUser();
                    if (userinfo != null) {
                        UiNavigateUtil.startAuthorActivity(this, userinfo.getExtra("userid"), userinfo.getNickname());
                    }
                }
            }
        }
    }

    /**
     * Adapter callback that reruns the full initData set-up.
     */
    @Override
    public void oninitDataListener() {
        initData();
    }

    @OnClick({R.id.mInterViewTv, R.id.mNotIntresTv, R.id.mJianliTv, R.id.mPhonNumTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mInterViewTv:
                if (joberType.equals("1")) {
                    addWorkCustomMessage("请问您这边什么时候方便安排面试呢?");
                } else {
                    addWorkCustomMessage("请问您这边什么时候方便安排面试呢?");
                }

                break;
            case R.id.mJianliTv:
                if (joberType.equals("1")) {
                    addWorkCustomMessageImage();
                } else {
                    showWebviewPop(recruiterUrl + interviewerId, "");
                }

                break;
            case R.id.mNotIntresTv:
                if (joberType.equals("1")) {
                    addWorkCustomMessage("不好意思，您的职位和我们不太匹配,谢谢您的关注!");
                } else {
                    addWorkCustomMessage("不好意思，贵公司和我的求职意愿不太匹配,谢谢您的关注!");
                }

                break;
            case R.id.mPhonNumTv:
                if (TextUtils.equals("1", joberType)) {
                    if (cpWorkInfo != null && cpWorkInfo.getCode() == 200) {
                        addWorkCustomMessage("我的电话号码是：" + cpWorkInfo.getData().getCpUserInfo().getPhone());
                    }
                } else {
                    if (customInfo != null && customInfo.getCode() == 200) {
                        addWorkCustomMessage("我的电话号码是：" + customInfo.getData().getRsInfo().getPhone());
                    }
                }
                break;
        }
    }

    /**
     * Full-screen web popup opened from the job bar; kept in a field so the close paths can
     * dismiss it.
     */
    PopupWindow popWebView;
    /**
     * Base page addresses: the resume card link adds resumeId to the first, and the invitation
     * popup adds interviewerId to the second.
     */
    private String applicationUrl = "https://h5.jobs.example/html/seekJob/enterprise/resumeDetails.html?id=";
    private String recruiterUrl = "https://h5.jobs.example/html/seekJob/enterprise/invitation.html?appId=";

    private void showWebviewPop(String url, String json) {
        // Builds a focusable full-screen popup with a WebView, exposes a WebViewIntent to page
        // scripts as "androidIntent" and shows the popup at the bottom of the window.
        Logger.d("showWebviewPop", url);
        View mAddingPop = LayoutInflater.from(this).inflate(R.layout.pop_webview, null);
        popWebView = new PopupWindow(mAddingPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWebView.setContentView(mAddingPop);
        WebView webview = (WebView) mAddingPop.findViewById(R.id.webView);
        WebViewSettingUtil.WebViewSetting(this, webview);
        // 关闭弹窗的按钮
        View close_view = mAddingPop.findViewById(R.id.close_view);
        webview.loadUrl(url);
        final WebViewIntent webViewIntent = new WebViewIntent(this, this, json);
        webview.addJavascriptInterface(webViewIntent, "androidIntent");
        webViewIntent.setPopInterface(new WebViewIntent.PopInterface() {
            @Override
            public void canclePopWindow() {
                // Calls from page scripts arrive on a non-UI thread, so dismissal is posted to the
                // UI thread.
                ChatWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (popWebView != null) {
                            popWebView.dismiss();
                        }
                    }
                });
            }
        });
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (popWebView != null) {
                            popWebView.dismiss();
                        }
                    }
                });
            }
        });
        popWebView.showAtLocation(mJianliTv, Gravity.BOTTOM, 0, 0);
    }

    private void workSendStatus(String status) {
        // Sends a status for the stored job record; the id is an empty string when workSendMessage
        // has not stored one. On success, all three records, customInfo, the reply and cpWorkInfo,
        // must have code 200, or the toast "data error" is shown. Then a ChatWorker card is filled
        // and sent through chatWork. Any exception is shown as a toast.
        new HttpProxy().workSendStatus(workInfo != null && workInfo.getData() != null ? workInfo.getData().getId() + "" : "", status, joberType, new ResponsJsonObjectData<WorkInfo>() {
            @Override
            public void success(WorkInfo info) {
                try {
                    if (customInfo == null || customInfo.getCode() != 200 || info == null || info.getCode() != 200 || cpWorkInfo == null || cpWorkInfo.getCode() != 200) {
                        failure("数据异常");
                        return;
                    }
                    CustomInfo.DataBean caller = customInfo.getData();
                    CustomInfo.DataBean.RsInfoBean rsInfoBean = caller.getRsInfo();
                    CustomInfo.DataBean.JobExpectBean jobExpectBean = caller.getJobExpect();

                    ChatWorker worker = new ChatWorker();

                    CpWorkInfo.DataBean dataBeanX = cpWorkInfo.getData();
                    CpWorkInfo.DataBean.CpInfoBean cpInfoBean = dataBeanX.getCpInfo();
                    CpWorkInfo.DataBean.CpWorkInfoBean cpWorkInfoBean = dataBeanX.getCpWorkInfo();
                    CpWorkInfo.DataBean.CpUserInfoBean cpUserInfoBean = dataBeanX.getCpUserInfo();

                    // For joberType "1", name and avatar come from the company user and sex, age
                    // and work state are left blank; otherwise they come from the resume info.
                    worker.setHeadImg(joberType.equals("1") ? cpUserInfoBean.getHeadImage() : rsInfoBean.getHeadImage());
                    worker.setName(joberType.equals("1") ? cpUserInfoBean.getName() : rsInfoBean.getName());
                    worker.setJoberType(joberType);
                    // A sex value equal to "1", ignoring case, maps to male; any other value maps
                    // to female.
                    worker.setSex(joberType.equals("1") ? "" : StringUtils.equalsIgnoreCase("1", rsInfoBean.getSex()) ? "男" : "女");
                    worker.setJob(jobExpectBean.getJobTypeName());
                    worker.setSalary(jobExpectBean.getSalaryName());
                    worker.setJobSalary(cpWorkInfoBean.getSalaryName());
                    worker.setWorkAge(rsInfoBean.getWorkTime());
                    worker.setDegree(rsInfoBean.getEducationBackgroud());
                    worker.setAge(joberType.equals("1") ? "" : rsInfoBean.getAge() + "");

                    String relationShip = "";
                    // Job status 0 to 3 maps to four availability labels, from left and free to
                    // start through not looking; any other value leaves the label empty.
                    switch (rsInfoBean.getJobStatus() + "") {
                        case "0":
                            relationShip = "离职-随时到岗";
                            break;
                        case "1":
                            relationShip = "在职-月内到岗";
                            break;
                        case "2":
                            relationShip = "在职-考虑机会";
                            break;
                        case "3":
                            relationShip = "在职-暂不考虑";
                            break;
                    }

                    worker.setWorkState(joberType.equals("1") ? "" : relationShip);
                    worker.setDetail(rsInfoBean.getPslStrength());
                    worker.setStartTime(rsInfoBean.getCreateDate());
                    worker.setCompany(cpInfoBean.getCompanyName());
                    worker.setTradeTypeName(cpWorkInfoBean.getJobTypeName());
                    worker.setWorkArea(info.getData().getWorkAddres() + "");
                    worker.setJobRequirements(cpWorkInfoBean.getJobTitle());
                    if (joberType.equals("1")) {
                        // For joberType "1", a duty id of 0 gives "HR" and any other value gives
                        // "CEO"; otherwise the job type name is used.
                        worker.setJobName(cpUserInfoBean.getCpDutyId() == 0 ? "HR" : "CEO");
                    } else {
                        worker.setJobName(cpWorkInfoBean.getJobTypeName());
                    }
                    chatWork(worker);
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.shortToast(ChatWorkActivity.this, msg);
            }
        });
    }

    /**
     * When the login state changes and the event has no user info, the IM login runs again.
     */
    @Subscribe
    public void onEvent(LoginStateChangeEvent event) {
        if (event.getMyInfo() == null) {
            loginJG();
        }
    }


    @Override
    public void onDestroy() {
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Actions from the function panel, keyed by flag. Flags 1 and 4 need storage permission and
     * show a toast without it. Flags 2 and 3 request camera or location permission with code 3.
     * Once allowed, each action opens its picker with the request code onActivityResult expects.
     * Flags 8 to 12 open approval forms for this group.
     */
    @Subscribe
    public void onEventMainThread(ImageEvent event) {
        switch (event.getFlag()) {
            case 1://相册
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Request code 4 routes the result to onPickImageActivityResult, and tempFile
                    // gives the output path.
                    PickImageActivity.start(this, 4, 1,
                            tempFile(), true, 9, true, false,
                            0, 0);
                }
                break;
            case 2:// 相机
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
                } else {
                    Intent intent = new Intent(this, CameraActivity.class);
                    // Request 99 matches the photo branch in onActivityResult.
                    startActivityForResult(intent, 99);
                }
                break;
            case 3:// 位置
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            3);
                } else {
                    Intent intent = new Intent(mContext, MapPickerActivity.class);
                    intent.putExtra(TARGET_ID, mTargetId);
                    intent.putExtra(TARGET_APP_KEY, mTargetAppKey);
                    intent.putExtra(GROUP_ID, mGroupId);
                    intent.putExtra("sendLocation", true);
                    // The map picker starts with request 24 and gets the peer, app key and group
                    // id; its location result is handled under result code 25.
                    startActivityForResult(intent, 24);
                }
                break;
            case 4:// 文件
                if (ContextCompat.checkSelfPermission(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！",
                            Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(mContext, SendFileActivity.class);
                    intent.putExtra(TARGET_ID, mTargetId);
                    intent.putExtra(TARGET_APP_KEY, mTargetAppKey);
                    intent.putExtra(GROUP_ID, mGroupId);
                    // The file screen starts with request 26 and gets the same peer, app key and
                    // group id.
                    startActivityForResult(intent, 26);
                }
                break;
            case 5:
                ToastUtil.shortToast(mContext, "该功能正在添加中");
                break;
            case 6:
                ToastUtil.shortToast(mContext, "该功能正在添加中");

                break;
            case 8: //请假
                addLeaveActivity.newInstance(this, null, id);
                break;
            case 9: //出差
                addEvectionOrOutActivity.newInstance(this, addEvectionOrOutActivity.Type.Evection, null, id);
                break;
            case 10: //外出
                addEvectionOrOutActivity.newInstance(this, addEvectionOrOutActivity.Type.GoOut, null, id);
                break;
            case 11: //用车
                addUseCarActivity.newInstance(this, null, id);
                break;
            case 12: //用印
                addUseSealActivity.newInstance(this, null, id);
                break;
            default:
                break;
        }
    }

    private void http_judgeIsFriend() {
        // Asks the server whether the peer is a friend: status 200 shows the single-chat icon and
        // right button, and any other status hides the button. A failure or an empty target
        // changes nothing.
        HashMap<String, String> params = new HashMap<String, String>();
        if (!StringUtils.isEmpty(mTargetId)) {
            params.put("friendId", mTargetId);
            params.put("userId", LoginKeyUtil.getUserID());

            ResponsStringData respone = new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        Logger.d("judgeIsFriend", result);
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optInt("status") + "";
                        if ("200".equals(status)) {
                            mChatView.setSingleIcon();
                            mChatView.showRightBtn();
                        } else {
                            mChatView.dismissRightBtn();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String msg) {

                }
            };
            httpProxy.judgeIsFriend(params, respone);
        }
    }

    public void addCheck(AddCheck addCheck) {
        // Builds a type "1" approval card with title, type and times, puts the fields in both the
        // map and the string extras, sends it with receipts and shows it. Without a conversation
        // or adapter it does nothing.
        if (mConv == null || mChatAdapter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("title", addCheck.getTitle());
        map.put("checkType", addCheck.getCheckType());
        map.put("createTime", addCheck.getCreateTime());
        map.put("beginTime", addCheck.getBeginTime());
        map.put("endTime", addCheck.getEndTime());
        Message nMessage = mConv.createSendCustomMessage(map);
        CustomContent customContent = (CustomContent) nMessage.getContent();
        customContent.setStringExtra("type", "1");
        customContent.setStringExtra("title", addCheck.getTitle());
        customContent.setStringExtra("checkType", addCheck.getCheckType());
        customContent.setStringExtra("createTime", addCheck.getCreateTime());
        customContent.setStringExtra("beginTime", addCheck.getBeginTime());
        customContent.setStringExtra("endTime", addCheck.getEndTime());
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(nMessage, options);
        mChatAdapter.addMsgFromReceiptToList(nMessage);
    }


    @Override
    public void setTitle(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String address = jsonObject.optString("address");
            String companyName = jsonObject.optString("companyName");
            String interviewTime = jsonObject.optString("interviewTime");
            String positionName = jsonObject.optString("positionName");
            String phone = jsonObject.optString("phone");
            String interViewId = jsonObject.optString("interviewerId");
            if (mConv == null || mChatAdapter == null) {
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("type", "5");
            map.put("joberType", "0");
            map.put("address", address);
            map.put("companyName", companyName);
            map.put("interviewTime", interviewTime);
            map.put("positionName", positionName);
            map.put("phone", phone);
            map.put("interViewId", interViewId);
            map.put("imgurl", LoginKeyUtil.getUserPhoto());
            Message nMessage = mConv.createSendCustomMessage(map);
            CustomContent customContent = (CustomContent) nMessage.getContent();
            customContent.setStringExtra("type", "5");
            customContent.setStringExtra("joberType", "0");
            customContent.setStringExtra("address", address);
            customContent.setStringExtra("imgurl", LoginKeyUtil.getUserPhoto());
            customContent.setStringExtra("companyName", companyName);
            customContent.setStringExtra("interviewTime", interviewTime);
            customContent.setStringExtra("positionName", positionName);
            customContent.setStringExtra("phone", phone);
            customContent.setStringExtra("interViewId", interViewId);
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(nMessage, options);
            mChatAdapter.addMsgFromReceiptToList(nMessage);
        } catch (Exception e) {
            Logger.d("", e.getMessage());
        }

    }

    public void chatWork(ChatWorker chatWorker) {
        // Sends a type "3" job card with all ChatWorker fields, the job mark and the position id,
        // in both map and extras. The avatar comes from cpWorkInfo, so it must have data and a
        // company user.
        if (mConv == null || mChatAdapter == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("joberType", chatWorker.getJoberType());
        map.put("headImg", chatWorker.getHeadImg());
        map.put("sex", chatWorker.getSex());
        map.put("name", chatWorker.getName());
        map.put("job", chatWorker.getJob());
        map.put("jobName", chatWorker.getJobName());
        map.put("salary", chatWorker.getSalary());
        map.put("jobSalary", chatWorker.getJobSalary());
        map.put("workAge", chatWorker.getWorkAge());
        map.put("degree", chatWorker.getDegree());
        map.put("age", chatWorker.getAge());
        map.put("workState", chatWorker.getWorkState());
        map.put("detail", chatWorker.getDetail());
        map.put("startTime", chatWorker.getStartTime());
        map.put("company", chatWorker.getCompany());
        map.put("tradeTypeName", chatWorker.getTradeTypeName());
        map.put("workArea", chatWorker.getWorkArea());
        map.put("jobRequirements", chatWorker.getJobRequirements());
        map.put("isJob", "isJob");
        map.put("positionId", positionId);
        map.put("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());
        Message nMessage = mConv.createSendCustomMessage(map);
        CustomContent customContent = (CustomContent) nMessage.getContent();
        customContent.setStringExtra("type", "3");
        customContent.setStringExtra("joberType", chatWorker.getJoberType());
        customContent.setStringExtra("headImg", chatWorker.getHeadImg());
        customContent.setStringExtra("sex", chatWorker.getSex());
        customContent.setStringExtra("name", chatWorker.getName());
        customContent.setStringExtra("job", chatWorker.getJob());
        customContent.setStringExtra("jobName", chatWorker.getJobName());
        customContent.setStringExtra("salary", chatWorker.getSalary());
        customContent.setStringExtra("jobSalary", chatWorker.getJobSalary());
        customContent.setStringExtra("workAge", chatWorker.getWorkAge());
        customContent.setStringExtra("degree", chatWorker.getDegree());
        customContent.setStringExtra("age", chatWorker.getAge());
        customContent.setStringExtra("workState", chatWorker.getWorkState());
        customContent.setStringExtra("detail", chatWorker.getDetail());
        customContent.setStringExtra("startTime", chatWorker.getStartTime());
        customContent.setStringExtra("company", chatWorker.getCompany());
        customContent.setStringExtra("tradeTypeName", chatWorker.getTradeTypeName());
        customContent.setStringExtra("workArea", chatWorker.getWorkArea());
        customContent.setStringExtra("jobRequirements", chatWorker.getJobRequirements());
        customContent.setStringExtra("isJob", "isJob");
        customContent.setStringExtra("positionId", positionId);
        customContent.setStringExtra("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(nMessage, options);
        mChatAdapter.addMsgFromReceiptToList(nMessage);
    }

    public void addWorkMessage(ChatWorker chatWorker) {
        // Builds the same type "3" card but flips the role ("1" becomes "0", anything else "1")
        // and only adds it to the list without sending. It then stores a true flag under
        // "userId-positionId-joberType", for example "u1-p9-1".
        if (mConv == null || mChatAdapter == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("joberType", TextUtils.equals("1", chatWorker.getJoberType()) ? "0" : "1");
        map.put("headImg", chatWorker.getHeadImg());
        map.put("sex", chatWorker.getSex());
        map.put("name", chatWorker.getName());
        map.put("job", chatWorker.getJob());
        map.put("jobName", chatWorker.getJobName());
        map.put("salary", chatWorker.getSalary());
        map.put("jobSalary", chatWorker.getJobSalary());
        map.put("workAge", chatWorker.getWorkAge());
        map.put("degree", chatWorker.getDegree());
        map.put("age", chatWorker.getAge());
        map.put("workState", chatWorker.getWorkState());
        map.put("detail", chatWorker.getDetail());
        map.put("startTime", chatWorker.getStartTime());
        map.put("company", chatWorker.getCompany());
        map.put("tradeTypeName", chatWorker.getTradeTypeName());
        map.put("workArea", chatWorker.getWorkArea());
        map.put("jobRequirements", chatWorker.getJobRequirements());
        map.put("isJob", "isJob");
        map.put("positionId", positionId);
        map.put("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());
        Message nMessage = mConv.createSendCustomMessage(map);
        CustomContent customContent = (CustomContent) nMessage.getContent();
        customContent.setStringExtra("type", "3");
        customContent.setStringExtra("joberType", TextUtils.equals("1", chatWorker.getJoberType()) ? "0" : "1");
        customContent.setStringExtra("headImg", chatWorker.getHeadImg());
        customContent.setStringExtra("sex", chatWorker.getSex());
        customContent.setStringExtra("name", chatWorker.getName());
        customContent.setStringExtra("job", chatWorker.getJob());
        customContent.setStringExtra("jobName", chatWorker.getJobName());
        customContent.setStringExtra("salary", chatWorker.getSalary());
        customContent.setStringExtra("jobSalary", chatWorker.getJobSalary());
        customContent.setStringExtra("workAge", chatWorker.getWorkAge());
        customContent.setStringExtra("degree", chatWorker.getDegree());
        customContent.setStringExtra("age", chatWorker.getAge());
        customContent.setStringExtra("workState", chatWorker.getWorkState());
        customContent.setStringExtra("detail", chatWorker.getDetail());
        customContent.setStringExtra("startTime", chatWorker.getStartTime());
        customContent.setStringExtra("company", chatWorker.getCompany());
        customContent.setStringExtra("tradeTypeName", chatWorker.getTradeTypeName());
        customContent.setStringExtra("workArea", chatWorker.getWorkArea());
        customContent.setStringExtra("jobRequirements", chatWorker.getJobRequirements());
        customContent.setStringExtra("isJob", "isJob");
        customContent.setStringExtra("positionId", positionId);
        customContent.setStringExtra("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());

        mChatAdapter.addMsgToList(nMessage);
        SpUtil.saveBooleanToSP(this, LoginKeyUtil.getUserID() + "-" + positionId + "-" + joberType, true);
    }

    /**
     * Sends a text message with the job extras and resumeId. Name and avatar come from the company
     * user when present, otherwise the interview name with an empty avatar. Without a conversation
     * or adapter it does nothing.
     */
    public void addWorkCustomMessage(String questionText) {
        if (mConv == null || mChatAdapter == null) {
            return;
        }

        TextContent nContent = new TextContent(questionText);
        nContent.setStringExtra("isJob", "isJob");
        nContent.setStringExtra("positionId", positionId);
        nContent.setStringExtra("joberType", joberType);
        nContent.setStringExtra("interviewerId", interviewerId);
        nContent.setStringExtra("resumeId", resumeId);

        if (cpWorkInfo != null && cpWorkInfo.getData() != null && cpWorkInfo.getData().getCpUserInfo() != null) {
            nContent.setStringExtra("name", cpWorkInfo.getData().getCpUserInfo().getName());
            nContent.setStringExtra("imgurl", cpWorkInfo.getData().getCpUserInfo().getHeadImage());
        } else {
            nContent.setStringExtra("name", interviewName);
            nContent.setStringExtra("imgurl", "");
        }

        Message nMessage = mConv.createSendMessage(nContent);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(nMessage, options);
        mChatAdapter.addMsgFromReceiptToList(nMessage);
    }

    public void addWorkCustomMessageImage() {
        // Turns the bundled resume icon into image content asynchronously and sets a link extra
        // from the resume address base plus resumeId. Result 0 passes the message to
        // handleSendMsg; other codes show the message as a toast.
        if (mConv != null && mChatAdapter != null) {
            ImageContent.createImageContentAsync(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.icon_personal_resume, null), new ImageContent.CreateImageContentCallback() {
                @Override
                public void gotResult(int i, String s, ImageContent imageContent) {
                    if (i == 0) {
                        imageContent.setStringExtra("isJob", "isJob");
                        imageContent.setStringExtra("positionId", positionId);
                        imageContent.setStringExtra("url", applicationUrl + resumeId);
                        imageContent.setStringExtra("joberType", joberType);
                        imageContent.setStringExtra("interviewerId", interviewerId);
                        imageContent.setStringExtra("resumeId", resumeId);
                        Message nMessage = mConv.createSendMessage(imageContent);
                        handleSendMsg(nMessage.getId());
                    } else {
                        ToastUtil.shortToast(mContext, s);
                    }
                }
            });
        }
        // Runs outside the conversation check, so the server call happens even when no card can be
        // sent.
        sendResumeWork();
    }

    private void sendResumeWork() {
        // Posts the position and resume id (as "appId") to the server; the reply is only logged.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("positionId", positionId);
        params.put("appId", resumeId);
        ResponsStringData respone = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Logger.d("judgeIsFriend", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {

            }
        };
        httpProxy.sendWorkResume(params, respone);
    }
}
