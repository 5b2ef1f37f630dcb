/*
 * Shows the signed-in user's one-to-one JMessage conversations whose latest message carries job
 * data as rows in a RecyclerView, and opens ChatWorkActivity for a tapped row. onCreateView binds
 * the views, initRecycleView wraps mJoinEntitys in a WorkChatAdapter, and loadConver then refills
 * that same list. loadConver reads job fields from each latest message's JSON, builds one
 * GroupData per matching conversation and hands it to getConver, which derives the row's subtitle
 * and red-dot flag. onResume and onHiddenChanged reload the list, starting a JMessage login first
 * when there is no current user. initRecycleView must run before loadConver, because loadConver
 * notifies mGroupAdapter.
 */
package com.galmera.dailynews.newswork;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.im.jiguang.chat.application.JGApplication;
import com.galmera.dailynews.im.jiguang.chat.utils.TimeFormat;
import com.galmera.dailynews.message.SortConvList;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkChatFragment_ extends Fragment {


    @BindView(R.id.mNullView)
    TextView mNullView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mTitleRL)
    RelativeLayout mTitleRL;

    private WorkChatAdapter mGroupAdapter;

    /**
     * Backing list shared with WorkChatAdapter: loadConver clears and refills it in place so the
     * adapter sees every change, and the item click listener indexes it by adapter position.
     */
    private List<GroupInfoEntity.GroupData> mJoinEntitys = new ArrayList<>();
    /**
     * Read from the arguments in onCreate and passed unchanged to ChatWorkActivity on every row
     * click.
     */
    private String resumeId;
    /**
     * Conversations whose message joberType equals this value as a string are left out of the
     * list; onCreate falls back to 1 when the argument is absent.
     */
    private int jobType;


    public static WorkChatFragment_ getInstance() {
        WorkChatFragment_ newsChatFragment = new WorkChatFragment_();

        return newsChatFragment;
    }


    /**
     * Puts both values into the arguments bundle under the keys that onCreate reads back, so they
     * are restored when the framework recreates the fragment.
     */
    public static WorkChatFragment_ getInstance(String resumeId, int jobType) {
        WorkChatFragment_ newsChatFragment = new WorkChatFragment_();
        Bundle bundle = new Bundle();
        bundle.putString("resumeId", resumeId);
        bundle.putInt("jobType", jobType);
        newsChatFragment.setArguments(bundle);

        return newsChatFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering makes this fragment a JMessage event receiver so that onEventMainThread is
        // called; onDestroy removes the registration.
        JMessageClient.registerEventReceiver(this);

        this.resumeId = getArguments().getString("resumeId");
        this.jobType = getArguments().getInt("jobType", 1);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must come before initRecycleView, because mRecycleView is only assigned
        // during binding.
        View view = inflater.inflate(R.layout.fragment_work_chat, null);
        ButterKnife.bind(this, view);
        initRecycleView();
        // When the user is not logged in the list stays empty until onResume or onHiddenChanged
        // reloads it.
        if (LoginKeyUtil.isLogin()) {
            loadConver();
        }
        return view;
    }


    private void loadConver() {
        // Clearing and notifying first means conversations that no longer qualify disappear even
        // when no row is added in this pass.
        mJoinEntitys.clear();
        mGroupAdapter.notifyDataSetChanged();
        List<Conversation> list = JMessageClient.getConversationList();

        if (list != null && list.size() > 0) {

            // Rows are appended in loop order, so the list shows conversations in the order
            // SortConvList gives them.
            Collections.sort(list, new SortConvList());
            for (int i = 0; i < list.size(); i++) {
                // Keeps single conversations only, and skips the one whose target id equals the
                // value cached under the "direct_edition" flag.
                if (list.get(i).getType() == ConversationType.single && !list.get(i).getTargetId().equals(CacheManager.getInstance().readNewByPageFlag("direct_edition"))) {
                    Message message = list.get(i).getLatestMessage();
                    if (message != null) {
                        String isJob = null;
                        String positionId = null;
                        String joberType = null;
                        String interviewerId = null;
                        try {
                            // The job fields are looked up in two places inside the message's
                            // "content" object: "extras" and "contentStringMap".
                            JSONObject json = new JSONObject(message.toJson());
                            JSONObject json1 = json.optJSONObject("content");
                            JSONObject jsonObject1 = json1.optJSONObject("extras");
                            JSONObject jsonObject = json1.optJSONObject("contentStringMap");

                            if (jsonObject1 != null) {
                                isJob = jsonObject1.optString("isJob");
                                positionId = jsonObject1.optString("positionId");
                                joberType = jsonObject1.optString("joberType");
                                interviewerId = jsonObject1.optString("interviewerId");


                            }

                            // contentStringMap is read after extras, so its values replace theirs,
                            // and optString yields "" for a missing key. For example, extras with
                            // isJob "1" plus a contentStringMap without isJob leaves isJob as "",
                            // and the message is skipped. interviewerId is read only from extras.
                            if (jsonObject != null) {
                                isJob = jsonObject.optString("isJob");
                                positionId = jsonObject.optString("positionId");
                                joberType = jsonObject.optString("joberType");


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("zzzzz000", message + ":loadConver: isJob," + isJob);

                        // Only conversations whose latest message has a non-empty isJob value
                        // become rows.
                        if (!StringUtils.isEmpty(isJob)) {
                            Log.d("zzzzz111", "loadConver: " + message);
                            UserInfo mUserInfo = (UserInfo) list.get(i).getTargetInfo();

                            Log.d("zzzzz222", "loadConver: " + mUserInfo);


                            if (null != message) {
                                    /* 个人聊天*/
                                if (mUserInfo == null) {
                                    mUserInfo = message.getFromUser();


                                    Log.d("zzzzz3333", "loadConver: " + mUserInfo);
                                }

                                if (null != mUserInfo) {
                                    // The row's photo comes from the user's "imgurl" extra.
                                    String photoUrl = mUserInfo.getExtra("imgurl");
                                    Log.d("zzzzz444", "loadConver: " + photoUrl);
                                    mUserInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Bitmap bitmap) {

                                        }
                                    });

                                    // With jobType 1, a message joberType of "2" produces a row
                                    // and "1" does not.
                                    if (!joberType.equals("" + jobType)) {
                                        GroupInfoEntity.GroupData mEntity = new GroupInfoEntity.GroupData();
                                        mEntity.setType(2);
                                        mEntity.setmTitle(mUserInfo.getNickname());
                                        mEntity.setName(mUserInfo.getNickname());
                                        mEntity.setId(mUserInfo.getUserName());
                                        // getConver replaces this value with TimeFormat text
                                        // before the row is shown.
                                        mEntity.setLastTime(DateUtil.date2yyyyMMddHHmmss(new Date(message.getCreateTime())));

                                        mEntity.setUserInfo(mUserInfo);
                                        mEntity.setPhoto(photoUrl);
                                        mEntity.setConversation(list.get(i));
                                        mEntity.setChatType("private");
                                        mEntity.setSortTime(message.getCreateTime());
                                        mEntity.setPositionId(positionId);
                                        // The row stores this fragment's jobType, not the
                                        // message's joberType; that stored value is the one the
                                        // click handler forwards.
                                        mEntity.setJoberType("" + jobType);
                                        mEntity.setInterviewerId(interviewerId);

                                        // Runs before the row is added, so the subtitle and red
                                        // flag are set by the time the adapter is notified.
                                        getConver(mEntity);

                                        mJoinEntitys.add(mEntity);

                                        mGroupAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Builds a row's subtitle from its conversation's latest message. It first maps the content
     * type to a label or the message text, then adds an @-all, @-me, sender-name or read/unread
     * prefix, and sets the red flag when an unread @ still applies. Nothing is set when the
     * conversation or its latest message is null.
     */
    private void getConver(final GroupInfoEntity.GroupData item) {

        Conversation conv = item.getConversation();

        if (conv != null) {
            Message msg = conv.getLatestMessage();

            if (msg != null) {
                String text = "";
                String content = "";
                item.setLastTime(new TimeFormat(getActivity(), msg.getCreateTime()).getTime());

                // Both switches cover the same content types; the first uses the activity's
                // resources, and the second is used when the fragment is detached, with fixed
                // literals and App resources.
                if (getActivity() != null) {
                    switch (msg.getContentType()) {
                        case location:
                            content = getActivity().getString(R.string.type_location);
                            break;
                        case image:
                            content = getActivity().getString(R.string.type_picture);
                            break;
                        case voice:
                            content = getActivity().getString(R.string.type_voice);
                            break;
                        case video:
                            content = getActivity().getString(R.string.type_video);
                            break;
                        // A file message with a non-empty "video" string extra is labelled as a
                        // small video, and any other file as a file.
                        case file:
                            /*小视频是特殊的文件*/
                            String strVideo = msg.getContent().getStringExtra("video");
                            if (!TextUtils.isEmpty(strVideo)) {
                                content = getActivity().getString(R.string.type_smallvideo);
                            } else {
                                content = getActivity().getString(R.string.type_file);
                            }
                            break;
                        case eventNotification:
                            content = getActivity().getString(R.string.group_notification);
                            break;
                        case custom:
                            // Custom content flagged "blackList" shows the
                            // R.string.jmui_server_803008 text; otherwise a "type" value of "1"
                            // selects type_custom_check and anything else type_custom.
                            Boolean isBlackListHint = ((CustomContent) msg.getContent()).getBooleanValue("blackList");
                            if (isBlackListHint != null && isBlackListHint) {
                                content = getActivity().getString(R.string.jmui_server_803008);
                            } else {
                                String customConvertTitle;
                                Map<String, String> map = ((CustomContent) msg.getContent()).getAllStringValues();
                                if (TextUtils.equals("1", map.get("type"))) {
                                    customConvertTitle = getActivity().getString(R.string.type_custom_check);
                                } else {
                                    customConvertTitle = getActivity().getString(R.string.type_custom);
                                }
                                content = customConvertTitle;
                            }
                            break;
                        case prompt:
                            content = ((PromptContent) msg.getContent()).getPromptText();
                            break;
                        // Every content type not listed above is treated as TextContent and shows
                        // its text.
                        default:
                            content = ((TextContent) msg.getContent()).getText();
                    }
                } else {
                    switch (msg.getContentType()) {
                        case location:
                            content = "[位置]";
                            break;
                        case image:
                            content = "[图片]";
                            break;
                        case voice:
                            content = "[语音]";
                            break;
                        case video:
                            content = "[视频]";
                            break;
                        case file:
                            /*小视频是特殊的文件*/
                            String strVideo = msg.getContent().getStringExtra("video");
                            if (!TextUtils.isEmpty(strVideo)) {
                                content = "[小视频]";
                            } else {
                                content = "[文件]";
                            }
                            break;
                        case eventNotification:
                            content = "[群组消息]";
                            break;
                        case custom:
                            Boolean isBlackListHint = ((CustomContent) msg.getContent()).getBooleanValue("blackList");
                            if (isBlackListHint != null && isBlackListHint) {
                                content = "消息已发出，但被对方拒收了。";
                            } else {
                                String customConvertTitle;
                                Map<String, String> map = ((CustomContent) msg.getContent()).getAllStringValues();
                                if (TextUtils.equals("1", map.get("type"))) {
                                    customConvertTitle = App.getInstance().getString(R.string.type_custom_check);
                                } else {
                                    customConvertTitle = App.getInstance().getString(R.string.type_custom);
                                }
                                content = customConvertTitle;
                            }
                            break;
                        case prompt:
                            content = ((PromptContent) msg.getContent()).getPromptText();
                            break;
                        default:
                            content = ((TextContent) msg.getContent()).getText();
                    }

                }
                // targetId is parsed only for group conversations, so every single conversation
                // uses key 0 in the shared JGApplication.isAtMe and isAtall maps.
                long targetId = 0;
                MessageContent messageContent = msg.getContent();
                Boolean isRead = messageContent.getBooleanExtra("isRead");
                Boolean isReadAtAll = messageContent.getBooleanExtra("isReadAtAll");

                if (conv.getType().equals(ConversationType.group)) {
                    targetId = Long.parseLong(conv.getTargetId());
                }
                boolean isNeedAtMe = false;
                boolean isNeedAtAll = false;
                // An @-me counts as pending unless the content's "isRead" extra is true; when the
                // message is not an @-me, the shared flag for this target is reset to false.
                if (msg.isAtMe()) {

                    if (!(isRead != null && isRead)) {
                        isNeedAtMe = true;
                    }
                } else {

                    JGApplication.isAtMe.put(targetId, false);
                }
                if (msg.isAtAll()) {
                    if (!(isReadAtAll != null && isReadAtAll)) {
                        isNeedAtAll = true;
                    }
                } else {

                    JGApplication.isAtall.put(targetId, false);
                }

                // 红点设置
                item.setRed(false);
                // The red flag needs both the pending state from this message and a true entry in
                // the shared map. For example, an @-all message with no isReadAtAll extra while
                // isAtall.get(targetId) is null produces no @-all prefix and no red dot.
                if (isNeedAtAll && (JGApplication.isAtall.get(targetId) != null) && JGApplication.isAtall.get(targetId)) {
                    text = "[@所有人] " + msg.getFromUser().getDisplayName() + ": " + content;
                    item.setRed(true);
                } else if (isNeedAtMe && (JGApplication.isAtMe.get(targetId) != null) && JGApplication.isAtMe.get(targetId)) {
                    String name = msg.getFromUser().getDisplayName();
                    text = getActivity().getString(R.string.somebody_at_me) + name + ": " + content;
                    item.setRed(true);
                } else {
                    // Group path: a fixed member-change text is excluded from it. Because
                    // loadConver passes only single conversations, its rows take the else branch
                    // below.
                    if (msg.getTargetType() == ConversationType.group && !content.equals("[群成员变动]")) {
                        UserInfo fromUser = msg.getFromUser();

                        if (fromUser != null) {
                            String displayName = fromUser.getDisplayName();
                            if (JGApplication.isAtall.get(targetId) != null && JGApplication.isAtall.get(targetId)) {
                                text = "[@所有人] " + displayName + ": " + content;


                            } else if (JGApplication.isAtMe.get(targetId) != null && JGApplication.isAtMe.get(targetId)) {
                                text = "[有人@我] " + displayName + ": " + content;

                            } else {
                                if (messageContent.getContentType() == ContentType.prompt) {
                                    text = content;
                                } else if (fromUser.getUserName() != null && fromUser.getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                                    text = content;
                                } else {
                                    text = displayName + ": " + content;
                                }

                            }
                        } else {
                            text = content;
                        }
                    } else {
                        if (JGApplication.isAtall.get(targetId) != null && JGApplication.isAtall.get(targetId)) {
                            text = "[@所有人] " + content;
                        } else if (JGApplication.isAtMe.get(targetId) != null && JGApplication.isAtMe.get(targetId)) {
                            text = "[有人@我] " + content;

                        } else {
                            // An unreceipted count of 0 puts the read prefix on messages this user
                            // sent to someone else; a nonzero count puts the unread prefix on
                            // them. Every other message shows the content alone.
                            if (msg.getUnreceiptCnt() == 0) {
                                if (msg.getTargetType().equals(ConversationType.single) && msg.getDirect().equals(MessageDirect.send) && !msg.getContentType().equals(ContentType.prompt) && !((UserInfo) msg.getTargetInfo()).getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                                    text = "[已读]" + content;

                                } else {
                                    text = content;
                                }
                            } else {
                                if (msg.getTargetType().equals(ConversationType.single) && msg.getDirect().equals(MessageDirect.send) && !msg.getContentType().equals(ContentType.prompt) && ((UserInfo) msg.getTargetInfo()).getUserName() != null && !((UserInfo) msg.getTargetInfo()).getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                                    text = "[未读]" + content;
                                    if (getActivity() != null) {
                                        // The span covers indexes 0 to 4, which is exactly the
                                        // four-character bracketed prefix, and uses the
                                        // R.color.line_normal colour.
                                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                                        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.line_normal));
                                        builder.setSpan(yellowSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        text = builder.toString();
                                    } else {
                                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                                        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.line_normal));
                                        builder.setSpan(yellowSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        text = builder.toString();
                                    }
                                } else {
                                    text = content;
                                }
                            }
                        }

                    }
                }

                // The subtitle is only set on this path, so a row whose conversation or latest
                // message is null keeps its previous subtitle.
                item.setSubTitle(text);
            }
        }

    }

    public void clickGroup(int permission) {

    }

    /**
     * 接收到消息
     *
     * @param event
     */
    public void onEventMainThread(MessageEvent event) {
        event.getMessage().getTargetType();
    }


    /**
     * Must run before any loadConver call, because it creates mGroupAdapter over the shared
     * mJoinEntitys list.
     */
    private void initRecycleView() {
        mGroupAdapter = new WorkChatAdapter(mJoinEntitys);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mGroupAdapter);
        mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GroupInfoEntity.GroupData mEntity = mJoinEntitys.get(position);

                // Opens the chat with the row's interviewerId, stored joberType, positionId and
                // name, together with this fragment's resumeId and the fixed value "1".
                ChatWorkActivity.getSingleInstance(getActivity(), mEntity.getInterviewerId(), mEntity.getJoberType(), mEntity.getPositionId(), resumeId, mEntity.getName(), "1");

            }
        });

    }


    /**
     * Logs in with the business user id, hyphens removed, as both user name and password, and
     * reloads the list whatever result code comes back.
     */
    private void loginJG() {
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.e("login", "登录极光" + i + "  : " + s);
                loadConver();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Login runs asynchronously while loadConver also runs straight away; loadConver clears
        // the list first, so the second load from the login callback replaces rows rather than
        // duplicating them.
        if (JMessageClient.getMyInfo() == null) {
            loginJG();
        }
        loadConver();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, using the same login-then-load order as
        // onResume.
        if (!hidden) {
            if (JMessageClient.getMyInfo() == null) {
                loginJG();
            }
            loadConver();
        }

    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further JMessage events from reaching this
        // fragment.
        JMessageClient.unRegisterEventReceiver(this);

        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When CAMERA is not granted for this request code and the system reports that no
        // rationale is due, a dialog explains that the feature needs camera access; both of its
        // buttons just dismiss it.
        if (requestCode == CODE_FOR_AUDIO_PERMISSION) {
            if (permissions[0].equals(Manifest.permission.CAMERA)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale
                        (getActivity(), Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(getActivity()).setMessage("该功能需要赋予访问摄像头的权限，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create()
                            .show();
                }
            }
        }
    }

    /**
     * Request code compared in onRequestPermissionsResult.
     */
    public static final int CODE_FOR_AUDIO_PERMISSION = 1014;


    @OnClick(R.id.mBackLL)
    public void onViewClicked() {
        getActivity().finish();
    }


}
