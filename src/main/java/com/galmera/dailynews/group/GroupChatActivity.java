/*
 * Shows a list of chat groups, either for browsing one section or for sharing an article into a
 * group, and opens or joins a group when a row is tapped. onCreate and onResume first fill the
 * list from cached JSON. initDataInfo then fetches fresh rows: the user's joined groups in share
 * mode (newId set), or all groups for smallProgramId filtered by the search text. Every load goes
 * through initRecycleViewData, which attaches each group's local JMessage conversation, builds a
 * subtitle from its latest message and sorts by last message time into mJoinEntitys, the list the
 * adapter shows. Incoming group messages update the matching row and move it to the top, and the
 * activity logs into JMessage whenever no user is signed in.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.group.adapter.GroupChatAdapter;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.TimeFormat;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the pull-to-refresh listener: pulling down reloads page 1, and pulling up loads the
 * next page while pageIndex is below pageTotal.
 */
public class GroupChatActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    @BindView(R.id.mNullView)
    TextView mNullView;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    @BindView(R.id.progress_view)
    View progress_view;

    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_search_group)
    TextView tv_search_group;

    /**
     * Adapter over mJoinEntitys; it holds that same list instance, so every change to mJoinEntitys
     * must be followed by notifyDataSetChanged.
     */
    private GroupChatAdapter mGroupAdapter;
    /**
     * Rows on screen; initRecycleViewData only ever adds GroupInfoEntity.GroupData, which the
     * click handler and the message handler rely on when they cast.
     */
    private List<HomeMultiItemEntity> mJoinEntitys = new ArrayList<>();
    /**
     * Last page number loaded through findAllGroups; pull-up stops once it reaches pageTotal.
     */
    private int pageIndex;
    /**
     * The total value from the last findAllGroups response, compared against pageIndex.
     */
    private int pageTotal;
    /**
     * Article id from getShareInstance; when non-empty the screen is in share mode: search is
     * hidden, only joined groups load, and a tap opens the chat with the article attached.
     */
    String newId;
    /**
     * Passed on to ChatActivity.getShareInstance; defaults to 0 when the intent lacks it.
     */
    int fileType;

    /**
     * Sent as a request parameter to findAllGroups; stays null when started through
     * getShareInstance.
     */
    String smallProgramId;
    /**
     * Screen title, and it also decides whether currentUserId is sent: initDataInfo leaves that
     * parameter out for two specific names.
     */
    String smallProgramName;

    /**
     * Starts browse mode: newId stays null, so the search bar shows and all groups of the given
     * section load.
     */
    public static void getInstance(Context context, String smallProgramId, String smallProgramName) {
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("smallProgramId", smallProgramId);
        intent.putExtra("smallProgramName", smallProgramName);
        context.startActivity(intent);
    }

    //分享文章到群聊


    public static void getShareInstance(Context context, String newId, String title, String desc, String imageUrl, int fileType) {

        // Share mode launcher; title, desc and imageUrl are not read in this class but are
        // forwarded from the intent to ChatActivity when a joined group is tapped.
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra("newId", newId);
        intent.putExtra("desc", desc);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("title", title);
        intent.putExtra("fileType", fileType);
        context.startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_group);
        ButterKnife.bind(this);
        // Registers for JMessage events so that onEventMainThread and onEvent receive messages and
        // login changes; paired with unRegisterEventReceiver in onDestroy.
        JMessageClient.registerEventReceiver(this);
        newId = getIntent().getStringExtra("newId");
        fileType = getIntent().getIntExtra("fileType", 0);


        smallProgramId = getIntent().getStringExtra("smallProgramId");
        smallProgramName = getIntent().getStringExtra("smallProgramName");

        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_title.setText(smallProgramName);

        // Must run before the cache load below, because initRecycleViewData uses mGroupAdapter,
        // which is created here.
        initRecycleView();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard search action triggers a reload; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = et_search.getText().toString();
                    initDataInfo(1, content);
                    flag = true;
                }
                return flag;
            }
        });

        // Per-user cache written by a successful findAllGroups call, so the last known list shows
        // before the network answers.
        String newsUserList = CacheManager.getInstance().readNewByPageFlag("useraddGroups" + LoginKeyUtil.getBizUserId());
        if (!StringUtils.isEmpty(newsUserList)) {
            List<GroupInfoEntity.GroupData> newsList = new Gson().fromJson(newsUserList, new TypeToken<List<GroupInfoEntity.GroupData>>() {
            }.getType());
            this.initRecycleViewData(newsList);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no JMessage user signed in, conversations and message events are unavailable, so a
        // login is started.
        if (JMessageClient.getMyInfo() == null) {
            loginJG();
        }
        try {
            // Last rows saved by findAllGroups under a key shared by every user of the device;
            // malformed JSON throws and is only logged, leaving the list as it was.
            String allGroups = PreferenceHelper.get("23_allGroups");
            List<GroupInfoEntity.GroupData> rows = new Gson().fromJson(allGroups, new TypeToken<List<GroupInfoEntity.GroupData>>() {
            }.getType());


            initRecycleViewData(rows);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String content = et_search.getText().toString();
        // Refetches page 1 with the current search text every time the screen returns to the
        // foreground.
        initDataInfo(1, content);


    }

    private void initRecycleView() {
        mGroupAdapter = new GroupChatAdapter(mJoinEntitys);
        mGroupAdapter.setContext(this);
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        // Pull gestures are turned off; the refresh listener is still attached so the callbacks
        // below exist.
        mRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        mRecycleView.setOnRefreshListener(this);
        mRecycleView.getRefreshableView().setAdapter(mGroupAdapter);

        mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because mJoinEntitys only ever receives GroupData rows.
                GroupInfoEntity.GroupData groupData = (GroupInfoEntity.GroupData) mJoinEntitys.get(position);
                // A hasJoined value of 1 opens the chat; any other value asks the server to join
                // first.
                if (groupData.getHasJoined() == 1) {
                    if (StringUtils.isEmpty(newId)) {
                        ChatActivity.getInstance(GroupChatActivity.this, groupData.getName(), groupData.getId());
                    } else {
                        ChatActivity.getShareInstance(GroupChatActivity.this, groupData.getName(), groupData.getId(), getIntent().getStringExtra("title"), getIntent().getStringExtra("desc"), getIntent().getStringExtra("imageUrl"), getIntent().getStringExtra("newId"), fileType);
                    }
                } else {
                    joinGroup(groupData.getId());
                }

            }
        });

        // Search only applies when browsing all groups; share mode lists joined groups and ignores
        // the key.
        if (StringUtils.isEmpty(newId)) {
            ll_search.setVisibility(View.VISIBLE);
        } else {
            ll_search.setVisibility(View.GONE);
        }

        tv_search_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_search.getText().toString();
                initDataInfo(1, content);
            }
        });


    }


    /**
     * Loads groups and replaces the whole list with the result; pageNo and key are only used in
     * browse mode. Both branches hide the progress view and end the refresh on success and on
     * failure, and a non-200 status leaves the list unchanged.
     */
    private void initDataInfo(final int pageNo, String key) {
        if (!StringUtils.isEmpty(newId)) {
            // Share mode: the response data is already a list of GroupData, and it is not cached.
            httpProxy.findJoinedGroups(new ResponsStringData() {
                @Override
                public void success(String info) {
                    progress_view.setVisibility(View.GONE);
                    try {
                        JSONObject object = new JSONObject(info);
                        if ("200".equalsIgnoreCase(object.optString("status"))) {
                            GroupInfoEntity groupInfoEntity = GsonUtils.josnToModule(info, GroupInfoEntity.class);
                            List<GroupInfoEntity.GroupData> rows = groupInfoEntity.getData();
                            initRecycleViewData(rows);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mRecycleView.onRefreshComplete();
                }

                @Override
                public void failure(String ret) {
                    progress_view.setVisibility(View.GONE);
                    mRecycleView.onRefreshComplete();
                }
            });
        } else {
            HashMap<String, String> params = new HashMap<>();

            params.put("smallProgramId", smallProgramId);
            // For these two section names the request omits currentUserId.
            if (!"找老乡".equals(smallProgramName) &&
                    !"找组织".equals(smallProgramName)) {
                params.put("currentUserId", LoginKeyUtil.getBizUserId());
            }

            // Requests up to 300 groups per page.
            params.put("pageSize", "" + 300);
            params.put("pageNo", "" + pageNo);
            params.put("key", key);
            httpProxy.findAllGroups(params, new ResponsStringData() {
                @Override
                public void success(String info) {
                    progress_view.setVisibility(View.GONE);
                    try {

                        JSONObject object = new JSONObject(info);
                        if ("200".equalsIgnoreCase(object.optString("status"))) {
                            JSONObject dataJson = object.optJSONObject("data");
                            // A missing data total throws JSONException before any state changes;
                            // the exception is caught below.
                            pageTotal = dataJson.getInt("total");
                            pageIndex = pageNo;
                            JSONArray rowsArray = dataJson.getJSONArray("rows");

                            if (rowsArray != null) {
                                // The rows are stored twice: under 23_allGroups for onResume and,
                                // further down, under the per-user cache key for onCreate. Each
                                // page overwrites both with only its own rows.
                                PreferenceHelper.setParam("23_allGroups", rowsArray.toString());

                                List<GroupInfoEntity.GroupData> rows = new Gson().fromJson(rowsArray.toString(), new TypeToken<List<GroupInfoEntity.GroupData>>() {
                                }.getType());
                                initRecycleViewData(rows);
                                CacheManager.getInstance().saveNewByPageFlag("useraddGroups" + LoginKeyUtil.getBizUserId(), rowsArray.toString());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mRecycleView.onRefreshComplete();
                }

                @Override
                public void failure(String info) {
                    progress_view.setVisibility(View.GONE);
                    mRecycleView.onRefreshComplete();

                }
            });
        }

    }


    /**
     * Looks up the local conversation by gid; a group without one keeps a null conversation and no
     * subtitle, and sorts last.
     */
    private void getGroupConver(GroupInfoEntity.GroupData params) {
        Conversation con = JMessageClient.getGroupConversation(params.getGid());
        if (con != null) {
            params.setConversation(con);
            params.setSortTime(con.getLastMsgDate());
            this.getConver(params);
        }
    }


    /**
     * Fills lastTime and the subtitle from the conversation's latest message; it does nothing when
     * there is no conversation or no latest message.
     */
    private void getConver(GroupInfoEntity.GroupData params) {

        Conversation con = params.getConversation();
        if (null == con) {
            return;
        }

        String content = "";
        String contentType = "";
        Message message = con.getLatestMessage();
        if (message != null) {
            long time = message.getCreateTime();
            params.setLastTime(new TimeFormat(GroupChatActivity.this, time).getTime());
            // Non-text types get a fixed label from string resources instead of their content; for
            // example, an image message yields the type_picture text.
            switch (message.getContentType()) {
                case prompt:
                    content = ((PromptContent) message.getContent()).getPromptText();
                    break;
                case image:
                    contentType = getString(R.string.type_picture);
                    content = contentType;
                    break;
                case voice:
                    contentType = getString(R.string.type_voice);
                    content = contentType;
                    break;
                case location:
                    contentType = getString(R.string.type_location);
                    content = contentType;
                    break;
                case file:
                    // File messages that carry a video extra are labelled as small video; all
                    // other files are labelled as files.
                    String extra = message.getContent().getStringExtra("video");
                    if (!TextUtils.isEmpty(extra)) {
                        contentType = getString(R.string.type_smallvideo);
                        content = contentType;
                    } else {
                        contentType = getString(R.string.type_file);
                        content = contentType;
                    }
                    break;
                case video:
                    contentType = getString(R.string.type_video);
                    content = contentType;
                    break;
                case eventNotification:
                    contentType = getString(R.string.group_notification);
                    content = contentType;
                    break;
                case custom:
                    // A blackList flag takes precedence over the custom type value.
                    Boolean isBlackListHint = ((CustomContent) message.getContent()).getBooleanValue("blackList");
                    if (isBlackListHint != null && isBlackListHint) {
                        contentType = getString(R.string.jmui_server_803008);
                        content = contentType;
                    } else {
                        Map<String, String> extras = ((CustomContent) message.getContent()).getAllStringValues();
                        String type = extras.get("type");
                        // A type of 1, or the value of AuthorHomeActivity.cardType, picks a
                        // specific label; any other or absent type gets the generic custom label.
                        if (TextUtils.equals("1", type)) {
                            contentType = getString(R.string.type_custom_check);
                            content = contentType;
                        } else if (TextUtils.equals("" + AuthorHomeActivity.cardType, type)) {
                            contentType = getString(R.string.type_custom_card);
                            content = contentType;
                        } else {
                            contentType = getString(R.string.type_custom);
                            content = contentType;
                        }
                    }
                    break;
                default:
                    // Every remaining content type is treated as text; the cast assumes nothing
                    // else reaches this branch.
                    content = ((TextContent) message.getContent()).getText();
            }

            // Member-change notices are shown without a sender prefix.
            if (!content.equals("[群成员变动]")) {
                UserInfo info = message.getFromUser();
                String displayName = info.getDisplayName();
                // Prefix precedence: a mention of me first, then a mention of all, then the sender
                // name for messages from others; my own messages stay bare. Example: text hi from
                // sender A that mentions everyone becomes [@所有人] A: hi.
                if (message.isAtMe()) {
                    content = "[有人@我] " + displayName + ": " + content;
                } else if (message.isAtAll()) {
                    content = "[@所有人] " + displayName + ": " + content;
                } else if (!info.getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                    //自己发的消息，不用加上昵称
                    content = displayName + ": " + content;
                }
            }

            params.setSubTitle(content);
        }
    }

    /**
     * Clears mJoinEntitys, attaches conversations, sorts, then adds the rows. A null or empty
     * input shows mNullView, and the adapter is refreshed in every case.
     */
    private void initRecycleViewData(List<GroupInfoEntity.GroupData> rows) {
        mJoinEntitys.clear();
        if (rows != null && rows.size() > 0) {
            for (GroupInfoEntity.GroupData mJoinEntity : rows) {
                getGroupConver(mJoinEntity);
            }
            // Sorting reads the conversations attached by getGroupConver, so it must come after
            // the loop.
            ListSort(rows);
            mJoinEntitys.addAll(rows);
        }

        if (mJoinEntitys.size() > 0) {
            mNullView.setVisibility(View.GONE);
        } else {
            mNullView.setVisibility(View.VISIBLE);
        }
        mGroupAdapter.notifyDataSetChanged();

    }

    private void ListSort(List<GroupInfoEntity.GroupData> msg_list) {
        // Newest last message first; groups with a conversation come before those without, and
        // ties keep their order because Collections.sort is stable. Example: dates 5, none, 9 sort
        // to 9, 5, none.
        Collections.sort(msg_list, new Comparator<GroupInfoEntity.GroupData>() {
            @Override
            public int compare(GroupInfoEntity.GroupData obj1, GroupInfoEntity.GroupData obj2) {
                if (obj1.getConversation() != null && obj2.getConversation() != null) {
                    // Compares the long dates instead of subtracting them, so no cast to int can
                    // overflow the result.
                    if (obj1.getConversation().getLastMsgDate() > obj2.getConversation().getLastMsgDate())
                        return -1;
                    else if (obj1.getConversation().getLastMsgDate() < obj2.getConversation().getLastMsgDate())
                        return 1;
                    else
                        return 0;
                }
                if (obj1.getConversation() != null)
                    return -1;
                if (obj2.getConversation() != null)
                    return 1;
                return 0;
            }
        });
    }


    /**
     * 加入群组
     */
    public void joinGroup(final String groupId) {
        // On status 200, the data string decides: joined opens the chat with an empty title, and
        // anything else shows a private-group toast. Other statuses show the server message.
        ResponsStringData groupData = new ResponsStringData() {
            @Override
            public void success(String result) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    if (object.optInt("status") == 200) {
                        if (object.getString("data").equals("joined")) {
                            ChatActivity.getInstance(GroupChatActivity.this, "", groupId);
                        } else {
                            ToastUtil.show("对不起，该群为私有群");
                        }
                    } else {
                        ToastUtil.show(object.getString("message"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String ret) {
            }
        };

        httpProxy.joinGroup(groupId, groupData);
    }


    /**
     * JMessage event callback, delivered on the main thread through the receiver registered in
     * onCreate; only group messages are handled.
     */
    public void onEventMainThread(MessageEvent event) {

        Message message = event.getMessage();
        if (message.getTargetType() == ConversationType.group) {
            long groupId = ((GroupInfo) message.getTargetInfo()).getGroupID();
            for (HomeMultiItemEntity activitie : mJoinEntitys) {
                GroupInfoEntity.GroupData hotactivity = (GroupInfoEntity.GroupData) activitie;
                // Only rows of type 2 are matched against the incoming group id.
                if (hotactivity.getType() == 2 && hotactivity.getGid() == groupId) {
                    getConver(hotactivity);
                    // Moves the row to the top instead of sorting again; the break ends the loop
                    // right after the list is changed, which the for-each iterator requires.
                    mJoinEntitys.remove(hotactivity);
                    mJoinEntitys.add(0, hotactivity);
                    mGroupAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    /**
     * When the event carries no user info, meaning the session is gone, the activity signs in
     * again.
     */
    @Subscribe
    public void onEvent(LoginStateChangeEvent event) {
        if (event.getMyInfo() == null) {
            loginJG();
        }
    }

    private void loginJG() {
        // The business user id with hyphens removed serves as both user name and password; the
        // result is only logged.
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""),
                LoginKeyUtil.getBizUserId().replace("-", ""),
                new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String loginDesc) {
                        Log.e("login", "登录极光" + responseCode + "  : " + loginDesc);
                    }
                });
    }

    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, the spinner stops at once and no request is made.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else {
            String content = et_search.getText().toString();
            initDataInfo(1, content);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mRecycleView.onRefreshComplete();
        } else if (pageIndex >= pageTotal) {
            ToastUtil.show("已加载全部内容");
            mRecycleView.onRefreshComplete();
        } else {
            // pageIndex advances before the request; the success handler then sets it to the same
            // pageNo.
            pageIndex++;
            String content = et_search.getText().toString();
            initDataInfo(pageIndex, content);
        }
    }

}
