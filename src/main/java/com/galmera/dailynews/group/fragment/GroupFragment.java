/*
 * Builds the messages tab: one RecyclerView list that mixes locally built rows with chat rows from
 * the instant-messaging SDK and the app server. Local rows are notices, private messages,
 * direct-to-editor chat, audits, platform messages, announcements, hot news and a small-service
 * card. onCreateView creates the rows (initHead), binds the adapter and fills the list from the
 * cached joined-group JSON. onResume then refetches groups, which clears and rebuilds the list:
 * server groups, cached audit rows, then every local row, sorted by sortTime. Async callbacks, the
 * SDK MessageEvent and clicks all edit the shared mJoinEntitys list and then call
 * notifyDataSetChanged.
 */
package com.galmera.dailynews.group.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.audit.AboutMeActivity;
import com.galmera.dailynews.audit.AuditInfoBean;
import com.galmera.dailynews.audit.BaseBean;
import com.galmera.dailynews.audit.MyAuditActivity;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.group.adapter.GroupAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.application.JGApplication;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.TimeFormat;
import com.galmera.dailynews.message.HbbMessage;
import com.galmera.dailynews.message.HotMessageActivity;
import com.galmera.dailynews.message.PushMessageActivity;
import com.galmera.dailynews.message.SortConvList;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.spread.SearchAllActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.PrivateChatBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.StringUtils;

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
 * 消息
 */

public class GroupFragment extends BizListFragment implements GroupAdapter.ClickGroupListener{

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * Made visible only when the server or cached group list gives no entries; local rows added
     * later do not hide it again.
     */
    @BindView(R.id.mNullView)
    TextView mNullView;
    /**
     * Backing list handed to GroupAdapter by reference, so every add, remove or sort here is what
     * the adapter draws after notifyDataSetChanged.
     */
    private List<GroupInfoEntity.GroupData> mJoinEntitys=new ArrayList<>();
    private GroupAdapter mGroupAdapter;
    /**
     * Parallel to mLocalIcon: index i of both describes the same local row, and clickLocal
     * dispatches by comparing a clicked title to these entries. Entry 8 has the city name fixed in
     * when the fragment is constructed.
     */
    private String[] mLocalTitle={"我的私信","消息通知","直通小编","我的审批","已提交的审批","差旅报销","平台消息","通知公告", HttpUrl.getCityName()+"热点"};
    private int[] mLocalIcon={R.mipmap.icon_group_mine,R.mipmap.icon_group_message,R.mipmap.icon_group_meditor_new,R.mipmap.my_check,R.mipmap.checked,R.mipmap.icon_group_baoxiao,R.mipmap.icon_group_ptxx,R.mipmap.icon_group_tzgg,R.mipmap.icon_group_rd};
    /**
     * Local rows are held in fields so async callbacks can update the same object that already
     * sits in mJoinEntitys instead of inserting a new row.
     */
    private GroupInfoEntity.GroupData messageNoticeGroup;
    private GroupInfoEntity.GroupData privateChatGroup;
    private GroupInfoEntity.GroupData pendingAuditGroup;
    private GroupInfoEntity.GroupData submittedAuditGroup;
    private GroupInfoEntity.GroupData expenseGroup;
    private GroupInfoEntity.GroupData platformMsgGroup;
    private GroupInfoEntity.GroupData announcementGroup;
    private GroupInfoEntity.GroupData directEditorGroup;
    private GroupInfoEntity.GroupData hotMsgGroup;
    /**
     * Type 4 row with no title or icon; it is shown only after a SmallServiceEntity is attached to
     * it.
     */
    private GroupInfoEntity.GroupData smallServiceGroup;
    /**
     * Page opened in a web view for the expense row (title index 5).
     */
    private String url="http://h5.newsportal.example/html/witProject/index.html";
    /**
     * Newest pending and submitted audit items from http_getAuditList; clickLocal uses their
     * createDate to store the read marker for that audit row.
     */
    private AuditInfoBean auditPendBean;
    private AuditInfoBean auditSubmitBean;
    private HttpProxy httpProxy;
    @BindView(R.id.et_search)
    TextView et_search;
    /**
     * Request code passed when asking for RECORD_AUDIO and matched in onRequestPermissionsResult.
     */
    public static final int CODE_FOR_AUDIO_PERMISSION = 1014;

    public static GroupFragment getInstance(){
        GroupFragment fragment = new GroupFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for SDK events so onEventMainThread receives new messages; onDestroy
        // unregisters with the same instance.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view= inflater.inflate(R.layout.fragment_msg_group,null);
        ButterKnife.bind(this,view);
        httpProxy = new HttpProxy();
        // Order matters: initHead creates the row objects, initRecycleView creates mGroupAdapter,
        // and only then can initLocalData add rows and call notifyDataSetChanged without a null
        // adapter.
        initHead();
        initRecycleView();
        initLocalData();
        return view;
    }

    /**
     * 获取栏目小服务
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created; every successful response inserts smallServiceGroup
        // at position 0 again.
        loadProgramSmallService();//栏目小服务
    }

    /**
     * Creates every local row object with type 1 (type 4 for the small service) and its title and
     * icon from the same array index. Some rows are filled right away: direct-editor from its SDK
     * conversation, notices from loadMsg, and platform, announcement and hot rows from their
     * stored push lists.
     */
    private void initHead(){
        directEditorGroup = new GroupInfoEntity.GroupData();
        directEditorGroup.setType(1);
        directEditorGroup.setmTitle(mLocalTitle[2]);
        directEditorGroup.setmIcon(mLocalIcon[2]);
        // The direct-editor chat is a single conversation whose target id is read from the cache
        // under "direct_edition"; a null result leaves the row without conversation, subtitle or
        // sort time.
        Conversation mConversation = JMessageClient.getSingleConversation(CacheManager.getInstance().readNewByPageFlag("direct_edition"),App.mTargetAppKey);
        if (mConversation != null) {
            directEditorGroup.setConversation(mConversation);
            // Only ever sets unread here; a zero count does not clear a flag that is already set.
            if (mConversation.getUnReadMsgCnt() > 0) {
                directEditorGroup.setUnRead(true);
            }
            directEditorGroup.setSortTime(mConversation.getLastMsgDate());
            getConver(directEditorGroup);
        }
        messageNoticeGroup=new GroupInfoEntity.GroupData();
        messageNoticeGroup.setType(1);
        messageNoticeGroup.setmTitle(mLocalTitle[1]);
        messageNoticeGroup.setmIcon(mLocalIcon[1]);
        // Must come after messageNoticeGroup is created, because loadMsg writes into that field.
        loadMsg();//消息通知
        privateChatGroup=new GroupInfoEntity.GroupData();
        privateChatGroup.setType(1);
        privateChatGroup.setmTitle(mLocalTitle[0]);
        privateChatGroup.setmIcon(mLocalIcon[0]);
        pendingAuditGroup=new GroupInfoEntity.GroupData();//我的审批
        pendingAuditGroup.setType(1);
        pendingAuditGroup.setmTitle(mLocalTitle[3]);
        pendingAuditGroup.setmIcon(mLocalIcon[3]);
        submittedAuditGroup=new GroupInfoEntity.GroupData();//已提交的审批
        submittedAuditGroup.setType(1);
        submittedAuditGroup.setmTitle(mLocalTitle[4]);
        submittedAuditGroup.setmIcon(mLocalIcon[4]);
        smallServiceGroup=new GroupInfoEntity.GroupData();//小服务
        // Type 4 tells the adapter this row is the small-service card rather than a titled local
        // row.
        smallServiceGroup.setType(4);
        expenseGroup=new GroupInfoEntity.GroupData();
        expenseGroup.setType(1);
        expenseGroup.setmTitle(mLocalTitle[5]);
        expenseGroup.setmIcon(mLocalIcon[5]);
        platformMsgGroup=new GroupInfoEntity.GroupData();
        platformMsgGroup.setType(1);
        platformMsgGroup.setmTitle(mLocalTitle[6]);
        platformMsgGroup.setmIcon(mLocalIcon[6]);
        // Each stored list holds one JSON string per push message; setMessageData turns it into
        // the row's unread flag, subtitle and times.
        setMessageData(PreferenceHelper.getList("pushplatformmsg"),platformMsgGroup);//平台消息
        announcementGroup=new GroupInfoEntity.GroupData();
        announcementGroup.setType(1);
        announcementGroup.setmTitle(mLocalTitle[7]);
        announcementGroup.setmIcon(mLocalIcon[7]);
        setMessageData(PreferenceHelper.getList("pushannouncementsmsg"),announcementGroup);//通知公告
        hotMsgGroup=new GroupInfoEntity.GroupData();
        hotMsgGroup.setType(1);
        hotMsgGroup.setmTitle(mLocalTitle[8]);
        hotMsgGroup.setmIcon(mLocalIcon[8]);
        setMessageData(PreferenceHelper.getList("pushhotmsg"),hotMsgGroup);//本地热点
    }


    /**
     * 设置栏目消息数据
     * @param mList
     */
    public void setMessageData(List<String> mList,GroupInfoEntity.GroupData mGroupdata){
        // Turns stored push-message JSON strings into one row's summary. isRead ends up true when
        // any entry has isRead false, meaning the row is unread. Entries are then sorted newest
        // first by their "time" string, and the newest gives subtitle, display time and sortTime.
        // A missing "isRead" or "time" key throws JSONException, which abandons the method before
        // the row is changed.
        try {
            boolean isRead = false;
            ArrayList<HbbMessage> messages = new ArrayList<>();
            // A null or empty list leaves the row untouched, including any unread flag set
            // earlier.
            if (mList != null && mList.size()>0){
                for (String str : mList) {
                    JSONObject obj = new JSONObject(str);
                    // getBoolean requires the key; one bad entry stops the whole list from being
                    // applied.
                    if (!obj.getBoolean("isRead")) {
                        isRead = true;
                    }
                    HbbMessage msg = new HbbMessage();
                    msg.setMsg_title(obj.optString("title"));
                    msg.setChatTime(obj.getString("time"));
                    messages.add(msg);
                }
                mGroupdata.setUnRead(isRead);
                // Sorts by parsing chatTime with the yyyy-MM-dd HH:mm:ss pattern; entries that
                // fail to parse compare as equal.
                ListSort(messages);
                if (messages.size() > 0) {
                    mGroupdata.setSubTitle(messages.get(0).getMsg_title());
                    // The same time string feeds both the displayed text and the numeric sortTime
                    // used by ListSortAll.
                    mGroupdata.setLastTime(DateUtil.getTimestampString(messages.get(0).getChatTime()));
                    mGroupdata.setSortTime(DateUtil.stringToLong(messages.get(0).getChatTime()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the list at view creation from the cached joined-group response for the current user,
     * so the screen has content before the network refresh in onResume finishes.
     */
    private void initLocalData(){
        // The cache key includes the business user id, so each account gets its own cached group
        // list.
        String mData=CacheManager.getInstance().readNewByPageFlag("JoinedGroups"+LoginKeyUtil.getBizUserId());
        if (StringUtil.isEmpty(mData)) {
            //添加本地消息
            initLocalView();
        } else {
            GroupInfoEntity mGroupInfo = GsonUtils.josnToModule(mData, GroupInfoEntity.class);
            if (mGroupInfo != null) {
                // Only a cached response with status 200 is used; any other status, unparsable
                // JSON or no cache falls back to local rows only.
                if (mGroupInfo.getStatus() == 200) {
                    initRecycleViewData(mGroupInfo);
                } else {
                    initLocalView();
                }
            } else {
                //添加本地消息
                initLocalView();
            }
        }
    }

    /**
     * Adds the local rows to mJoinEntitys, starts the login-only async loads and sorts the list.
     * It is called both on its own and at the end of initRecycleViewData, which has just cleared
     * the list.
     */
    private void initLocalView() {
        loadMsg();//消息通知
        if(LoginKeyUtil.isLogin()){
            loadConver();//私信
            loadPrivate();//私信
            // 加载审批信息
            if (!TextUtils.isEmpty(LoginKeyUtil.getUserMobile()) && "3".equals(HttpRequest.getAreaId())) {//如果用户手机号为空，就不请求审批了
                http_getAuditList(MyAuditActivity.AuditType.pending);
                http_getAuditList(MyAuditActivity.AuditType.submited);
            }
            http_getFriendList();
        }

        // Re-applied here because push lists may have changed, for example after clickLocal marked
        // them read, since initHead last ran.
        setMessageData(PreferenceHelper.getList("pushplatformmsg"),platformMsgGroup);//平台消息
        setMessageData(PreferenceHelper.getList("pushannouncementsmsg"),announcementGroup);//通知公告
        setMessageData(PreferenceHelper.getList("pushhotmsg"),hotMsgGroup);//本地热点
        // Each row is inserted at index 0, so they end up in reverse call order: platform,
        // announcement, private, direct editor, notice, hot. They sit ahead of the group rows that
        // were already there.
        mJoinEntitys.add(0,hotMsgGroup);//本地热点
        mJoinEntitys.add(0,messageNoticeGroup);//消息通知
        mJoinEntitys.add(0,directEditorGroup);//直通小编
        mJoinEntitys.add(0,privateChatGroup);//我的私信
        mJoinEntitys.add(0,announcementGroup);//通知公告
        mJoinEntitys.add(0,platformMsgGroup);//平台消息
        // Stable descending sort on sortTime, so rows with equal times keep the insertion order
        // above. Example: sortTimes 300, 100 and 200 end up as 300, 200, 100.
        ListSortAll(mJoinEntitys);
        // Added after sorting so the small-service card, once configured, always sits at the top.
        if (smallServiceGroup.getSmallServiceEntity()!=null){
            mJoinEntitys.add(0,smallServiceGroup);//栏目小服务
        }
        // When logged in, the async callbacks (loadPrivate, audit requests) refresh the adapter,
        // so it is refreshed here only for guests.
        if(!LoginKeyUtil.isLogin()) mGroupAdapter.notifyDataSetChanged();//已登录时不在此刷新adapter，由请求数据完成后刷新
    }

    @Override
    public void onResume() {
        super.onResume();

        // getMyInfo returning null is treated as not logged in to the IM service, so a login is
        // started on every resume until it succeeds.
        if(JMessageClient.getMyInfo() == null){
            loginJG();
        }

        // Same refresh as in initHead, so the direct-editor row picks up messages that arrived
        // while the fragment was paused.
        Conversation mConversation = JMessageClient.getSingleConversation(CacheManager.getInstance().readNewByPageFlag("direct_edition"),App.mTargetAppKey);
        if (mConversation != null) {
            directEditorGroup.setConversation(mConversation);
            if (mConversation.getUnReadMsgCnt() > 0) {
                directEditorGroup.setUnRead(true);
            }
            directEditorGroup.setSortTime(mConversation.getLastMsgDate());
            getConver(directEditorGroup);
        }

        // The network refresh rebuilds the whole list through initRecycleViewData when it
        // succeeds.
        initDataInfo();//刷新已加群聊数据
    }

    /**
     * 加载私信
     */
    private void loadConver() {
        // Turns each single conversation except the direct-editor chat into its own type 2
        // "private" row appended to mJoinEntitys. Conversations whose latest message carries an
        // "isJob" value are skipped, as are those with no latest message or no resolvable user.
        final List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations != null && conversations.size() > 0) {
            Collections.sort(conversations, new SortConvList());
            for (int i = 0; i < conversations.size(); i++) {
                // The direct-editor target is excluded because that chat already has its own fixed
                // row.
                if (conversations.get(i).getType()==ConversationType.single&&!conversations.get(i).getTargetId().equals(CacheManager.getInstance().readNewByPageFlag("direct_edition"))){
                    Message lastMsg = conversations.get(i).getLatestMessage();
                    Log.d("zzzzz111", "loadConver: "+lastMsg);
                    UserInfo userInfo= (UserInfo) conversations.get(i).getTargetInfo();
                    Log.d("zzzzz222", "loadConver: "+userInfo);
                    if (lastMsg!=null){
                    String isJob=null;
                    try {
                        // The message JSON is inspected for "isJob" in both "extras" and
                        // "contentStringMap"; when both exist, the second value wins.
                        JSONObject json= new JSONObject(lastMsg.toJson()).optJSONObject("content");
                        JSONObject extras =json.optJSONObject("extras");
                        JSONObject contentStringMap = json.optJSONObject("contentStringMap");
                        if(extras!=null){
                            isJob=extras.optString("isJob");
                        }
                        if(contentStringMap!=null){
                            isJob=contentStringMap.optString("isJob");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                        Log.d("zzzzz000", lastMsg+":loadConver: isJob,"+isJob+"--"+isJob);
                        // Only conversations whose last message has no "isJob" value become rows.
                        if (StringUtils.isEmpty(isJob)){
                            // When the conversation has no target info, the sender of the last
                            // message is used, so the row shows that user's nickname and id.
                            if (userInfo == null) {
                                userInfo = lastMsg.getFromUser();
                                Log.d("zzzzz3333", "loadConver: "+userInfo);
                            }
                         if(userInfo!=null){
                             // The avatar URL comes from the user's "imgurl" extra, not from the
                             // SDK avatar, and is stored as the row photo for clickGroup.
                             String imgurl=userInfo.getExtra("imgurl");
                             Log.d("zzzzz444", "loadConver: "+imgurl);
                             userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                 @Override
                                 public void gotResult(int i, String s, Bitmap bitmap) {

                                 }
                             });
                            // chatType "private" is what clickGroup checks to open the one-to-one
                            // chat screen with id, name and photo.
                            GroupInfoEntity.GroupData privateMsgGroup=new GroupInfoEntity.GroupData();//我的私信
                            privateMsgGroup.setType(2);
                             privateMsgGroup.setmTitle(userInfo.getNickname());
                             privateMsgGroup.setName(userInfo.getNickname());
                             privateMsgGroup.setId(userInfo.getUserName());
                             privateMsgGroup.setLastTime(DateUtil.date2yyyyMMddHHmmss(new Date(lastMsg.getCreateTime())));
                             privateMsgGroup.setUserInfo(userInfo);
                             privateMsgGroup.setPhoto(imgurl);
                             privateMsgGroup.setConversation(conversations.get(i));
                             privateMsgGroup.setChatType("private");
                             privateMsgGroup.setSortTime(lastMsg.getCreateTime());
                             getConver(privateMsgGroup);
                             // Appended at the end; the ListSortAll call in initLocalView then
                             // places it by sortTime, which is the message creation time.
                             mJoinEntitys.add(privateMsgGroup);
                         }
                        }

                    }
                }
            }
        }
    }
    private void loginJG() {
        // The business user id with all hyphens removed is used as both the IM user name and
        // password; the result is only logged.
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-","") ,LoginKeyUtil.getBizUserId().replace("-",""), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.e("login","登录极光"+i+"  : "+s);
            }
        });

    }
    private void initDataInfo(){
        if(LoginKeyUtil.isLogin()){
            // Only logged-in users fetch joined groups; on status 200 the raw response is cached
            // for initLocalData and the list is rebuilt. Failures leave the current list as it is.
            httpProxy.findJoinedGroups(new ResponsStringData() {
                @Override
                public void success(String s) {
                    GroupInfoEntity mGroupInfoEntity= GsonUtils.josnToModule(s,GroupInfoEntity.class);
                    if(mGroupInfoEntity!=null&&mGroupInfoEntity.getStatus()==200){
                        CacheManager.getInstance().saveNewByPageFlag("JoinedGroups"+LoginKeyUtil.getBizUserId(),s);
                        initRecycleViewData(mGroupInfoEntity);
                    }
                }

                @Override
                public void failure(String e) {

                }
            });

        }
    }

    private void initRecycleViewData(GroupInfoEntity mGroupInfo){
        // Clearing drops every row, local ones included; initLocalView at the end adds the local
        // rows back.
        mJoinEntitys.clear();
        List<GroupInfoEntity.GroupData> mGroupEntity=mGroupInfo.getData();
        if(mGroupEntity!=null&&mGroupEntity.size()>0){
            for (GroupInfoEntity.GroupData g:mGroupEntity){
                // Attaches each group's SDK conversation so it gets a subtitle and a sortTime from
                // the last message date.
                getGroupConver(g);
            }
            mJoinEntitys.addAll(mGroupEntity);
        }

        // At this point the list holds only server groups, so the empty view and the type 2
        // marking cover just them.
        if(mJoinEntitys.size()>0){
            mNullView.setVisibility(View.GONE);
            for (GroupInfoEntity.GroupData mList:mJoinEntitys){
                // Type 2 marks chat rows; onEventMainThread looks only at type 2 rows when
                // matching an incoming group message.
                mList.setType(2);
            }
        }else{
            mNullView.setVisibility(View.VISIBLE);
        }
        //添加待审核、已提交审核队列
        GroupInfoEntity.GroupData submitAudit = (GroupInfoEntity.GroupData) SpUtil.getBean(getActivity(), "23_checkList_0");
        if (submitAudit != null) {
            submittedAuditGroup = submitAudit;
            mJoinEntitys.add(0, submittedAuditGroup);
        }

        GroupInfoEntity.GroupData pendingAudit = (GroupInfoEntity.GroupData) SpUtil.getBean(getActivity(), "23_checkList_1");
        if (pendingAudit != null) {
            pendingAuditGroup = pendingAudit;
            mJoinEntitys.add(0, pendingAuditGroup);
        }
        // Orders rows with a conversation by last message date, newest first, ahead of rows
        // without one.
        ListSort(mJoinEntitys);
        // Local rows are appended and the whole list is re-sorted by sortTime inside
        // initLocalView.
        initLocalView();
    }

    private void initRecycleView(){
        // The adapter keeps a reference to mJoinEntitys, which is why later edits of that list
        // only need notifyDataSetChanged.
        mGroupAdapter=new GroupAdapter(getActivity(),mJoinEntitys);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mGroupAdapter);
        mGroupAdapter.setClickGroupListener(this);
    }
    /**
     * 加载群聊会话
     */
    private void getGroupConver(GroupInfoEntity.GroupData groupData) {
        // Looks up the SDK group conversation by gid; with no conversation the row keeps the
        // server data and no sortTime is set from messages.
        final Conversation conversation = JMessageClient.getGroupConversation(groupData.getGid());
         if (conversation != null) {
            groupData.setConversation(conversation);
            groupData.setSortTime(conversation.getLastMsgDate());
             getConver(groupData);
        }
    }
    /**
     * Builds a chat row's subtitle and time from its conversation's latest message. The content
     * type is first mapped to a label (or the text itself), and at-mention or read-receipt
     * prefixes are then added from the JGApplication isAtMe and isAtall maps. Rows with no
     * conversation or no latest message are left untouched.
     */
    private void getConver(GroupInfoEntity.GroupData groupdata){
        Conversation conversation=groupdata.getConversation();
        if (conversation != null) {
            final Message latestMessage = conversation.getLatestMessage();
            // Messages carrying an "isJob" string extra are skipped entirely, so the row keeps its
            // previous subtitle and time.
            if (latestMessage != null && StringUtils.isEmpty(latestMessage.getContent().getStringExtra("isJob"))) {
                groupdata.setLastTime(new TimeFormat(getActivity(), latestMessage.getCreateTime()).getTime());
                String str = "";//其他
                // With an attached activity, labels come from string resources; when detached, the
                // else branch uses literal text or App resources so the summary can still be built
                // from background callbacks.
                if (getActivity() != null) {
                    switch (latestMessage.getContentType()) {
                        case image:
                            str = getActivity().getString(R.string.type_picture);
                            break;
                        case voice:
                            str = getActivity().getString(R.string.type_voice);
                            break;
                        case location:
                            str = getActivity().getString(R.string.type_location);
                            break;
                        case file:
                            // A file message with a "video" extra is shown as a short video, any
                            // other file as a plain file.
                            if (!TextUtils.isEmpty(latestMessage.getContent().getStringExtra("video"))) {
                                str = getActivity().getString(R.string.type_smallvideo);
                            } else {
                                str = getActivity().getString(R.string.type_file);
                            }
                            break;
                        case video:
                            str = getActivity().getString(R.string.type_video);
                            break;
                        case eventNotification:
                            str = getActivity().getString(R.string.group_notification);
                            break;
                        case custom:
                            // A custom message flagged "blackList" shows the rejected-delivery
                            // text; otherwise its "type" value picks the label: "1" for check,
                            // AuthorHomeActivity.cardType for an author card, anything else
                            // generic.
                            Boolean isBlackListHint = ((CustomContent) latestMessage.getContent()).getBooleanValue("blackList");
                            if (isBlackListHint != null && isBlackListHint) {
                                String tip = getActivity().getString(R.string.jmui_server_803008);
                                str = tip;
                            } else {
                                String isJobStr = ((CustomContent) latestMessage.getContent()).getAllStringValues().get("type");
                                if (TextUtils.equals("1", isJobStr)) {
                                    str = getActivity().getString(R.string.type_custom_check);
                                } else if (TextUtils.equals(AuthorHomeActivity.cardType + "", isJobStr)) {//作者名片
                                    str = getActivity().getString(R.string.type_custom_card);
                                } else {
                                    str = getActivity().getString(R.string.type_custom);
                                }
                            }
                            break;
                        case prompt:
                            str = ((PromptContent) latestMessage.getContent()).getPromptText();
                            break;
                        default:
                            // Every type not listed above is read as TextContent.
                            str = ((TextContent) latestMessage.getContent()).getText();
                            break;
                    }
                } else {
                    // Same mapping as above without an activity context, used after the fragment
                    // is detached.
                    switch (latestMessage.getContentType()) {
                        case image:
                            str = "[图片]";
                            break;
                        case voice:
                            str = "[语音]";
                            break;
                        case location:
                            str = "[位置]";
                            break;
                        case file:
                            if (!TextUtils.isEmpty(latestMessage.getContent().getStringExtra("video"))) {
                                str = "[小视频]";
                            } else {
                                str = "[文件]";
                            }
                            break;
                        case video:
                            str = "[视频]";
                            break;
                        case eventNotification:
                            str = "[群组消息]";
                            break;
                        case custom:
                            Boolean isBlackListHint = ((CustomContent) latestMessage.getContent()).getBooleanValue("blackList");
                            if (isBlackListHint != null && isBlackListHint) {
                                String tip = "消息已发出，但被对方拒收了。";
                                str = tip;
                            } else {
                                String isJobStr = ((CustomContent) latestMessage.getContent()).getAllStringValues().get("type");
                                if (TextUtils.equals("1", isJobStr)) {
                                    str = App.getInstance().getResources().getString(R.string.type_custom_check);
                                } else if (TextUtils.equals(AuthorHomeActivity.cardType + "", isJobStr)) {//作者名片
                                    str = App.getInstance().getResources().getString(R.string.type_custom_card);
                                } else {
                                    str = App.getInstance().getResources().getString(R.string.type_custom);
                                }

                            }
                            break;
                        case prompt:
                            str = ((PromptContent) latestMessage.getContent()).getPromptText();
                            break;
                        default:
                            str = ((TextContent) latestMessage.getContent()).getText();
                            break;
                    }
                }

                // The at-read flags are stored as extras on the message content; a missing flag
                // counts as unread.
                MessageContent mContent = latestMessage.getContent();
                Boolean isReadatMe = mContent.getBooleanExtra("isRead");
                Boolean isReadAtAll = mContent.getBooleanExtra("isReadAtAll");
                boolean atMeUnread = false;
                boolean atAllUnread = false;
                // gid stays 0 for single chats, so their reads and writes of the shared at-maps
                // all use key 0.
                long gid = 0;
                if (conversation.getType().equals(ConversationType.group)) {
                    gid = Long.parseLong(conversation.getTargetId());
                }

                // A latest message that does not mention the user clears this group's flag in the
                // shared map; onEventMainThread sets it again when a mention arrives.
                if (latestMessage.isAtMe()) {
                    if (isReadatMe == null || !isReadatMe) {
                        atMeUnread = true;
                    }
                } else {
                    JGApplication.isAtMe.put(gid, false);
                }

                if (latestMessage.isAtAll()) {
                    if (isReadAtAll == null || !isReadAtAll) {
                        atAllUnread = true;
                    }
                } else {
                    JGApplication.isAtall.put(gid, false);
                }
                String atHintStr = "[有人@我]";
                // The red state is recomputed on every call, so it is true only while an unread
                // mention is the latest message.
                groupdata.setRed(false);
                // Both the message flag and the shared map must agree. Example: an @-all message
                // whose isReadAtAll extra is absent, with the map set, gives "[@所有人] Name: text"
                // and a red row.
                if (atAllUnread && JGApplication.isAtall.get(gid) != null && JGApplication.isAtall.get(gid)) {
                    String atAllHintStr = "[@所有人] ";
                    String name = latestMessage.getFromUser().getDisplayName();
                    str = atAllHintStr + name + ": " + str;
                    groupdata.setRed(true);
                } else if (atMeUnread && JGApplication.isAtMe.get(gid) != null && JGApplication.isAtMe.get(gid)) {
                    String name = latestMessage.getFromUser().getDisplayName();
                    atHintStr = getActivity().getString(R.string.somebody_at_me);
                    str = atHintStr + name + ": " + str;
                    groupdata.setRed(true);
                } else {
                    // Group messages get the sender name as prefix, except the member-change
                    // summary; prompts and the user's own messages get no name.
                    if (latestMessage.getTargetType() == ConversationType.group && !str.equals("[群成员变动]")) {
                        UserInfo userInfo = latestMessage.getFromUser();
                        if (userInfo != null) {
                            String displayName = userInfo.getDisplayName();
                            if (JGApplication.isAtall.get(gid) != null && JGApplication.isAtall.get(gid)) {
                                String atAllHintStr = "[@所有人] ";

                                str = atAllHintStr + displayName + ": " + str;
                            } else if (JGApplication.isAtMe.get(gid) != null && JGApplication.isAtMe.get(gid)) {
                                String atMeHintStr = "[有人@我] ";

                                str = atMeHintStr + displayName + ": " + str;
                            } else {
                                // Plain case: shows "sender: text" only when the message is not a
                                // prompt and not sent by the logged-in user.
                                if (!(mContent.getContentType() == ContentType.prompt) && !(userInfo.getUserName() != null && userInfo.getUserName().equals(JMessageClient.getMyInfo().getUserName()))) {
                                    str = displayName + ": " + str;
                                }
                            }
                        }
                    } else {
                        // Single chats and the member-change summary: mention prefixes are applied
                        // without a sender name, otherwise read-receipt prefixes for messages the
                        // user sent.
                        if (JGApplication.isAtall.get(gid) != null && JGApplication.isAtall.get(gid)) {
                            String atAllHintStr = "[@所有人] ";
                            str = atAllHintStr + str;
                        } else if (JGApplication.isAtMe.get(gid) != null && JGApplication.isAtMe.get(gid)) {
                            String atMeHintStr = "[有人@我] ";
                            str = atMeHintStr + str;
                        } else {
                            // An unreceipt count of 0 means every recipient has read the message,
                            // so a sent single-chat message gets the read prefix.
                            if (latestMessage.getUnreceiptCnt() == 0) {
                                if (latestMessage.getTargetType().equals(ConversationType.single)) {
                                    if (latestMessage.getDirect().equals(MessageDirect.send)) {
                                        if (!latestMessage.getContentType().equals(ContentType.prompt) && !((UserInfo) latestMessage.getTargetInfo()).getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                                            str = "[已读]" + str;
                                        }
                                    }
                                }
                            } else {
                                // A positive count means the recipient has not read it yet, so the
                                // unread prefix is used instead.
                                if (latestMessage.getTargetType().equals(ConversationType.single)) {
                                    if (latestMessage.getDirect().equals(MessageDirect.send)) {
                                        if (!latestMessage.getContentType().equals(ContentType.prompt) && ((UserInfo) latestMessage.getTargetInfo()).getUserName() != null && !((UserInfo) latestMessage.getTargetInfo()).getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                                            String unReadStr = "[未读]";
                                            String s = unReadStr + str;
                                            SpannableStringBuilder builder = new SpannableStringBuilder(s);
                                            if (getActivity() != null) {
                                                ForegroundColorSpan span = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.line_normal));
                                                builder.setSpan(span, 0, unReadStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                str = builder.toString();
                                            } else {
                                                ForegroundColorSpan span = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.line_normal));
                                                builder.setSpan(span, 0, unReadStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                str = builder.toString();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                groupdata.setSubTitle(str);
            }
        }
    }

    /**
     * 获取单聊消息
     */
    private void getSingleConver(){
        // Points privateChatGroup at the newest single conversation other than the direct-editor
        // chat, then sets the row unread when any such conversation has unread messages. An empty
        // or null conversation list returns before the second scan.
        List<Conversation> list = JMessageClient.getConversationList();
        if(list!=null && list.size() >= 1){
            Collections.sort(list, new SortConvList());
            for (int i = 0; i < list.size(); i++){
                //判断是否个人的单聊消息
                if (list.get(i).getType()==ConversationType.single && !list.get(i).getTargetId().equals(CacheManager.getInstance().readNewByPageFlag("direct_edition"))){
                    privateChatGroup.setConversation(list.get(i));
                    privateChatGroup.setSortTime(list.get(i).getLastMsgDate());
                    getConver(privateChatGroup);
                    break;
                }
            }
        }else {
            return;
        }

        // The second scan covers all conversations, not just the first match, so any unread
        // private chat marks the row.
        for (int i = 0; i < list.size(); i++){
            //判断是否个人的单聊消息
            if (list.get(i).getType()==ConversationType.single && !list.get(i).getTargetId().equals(CacheManager.getInstance().readNewByPageFlag("direct_edition"))){
                if (list.get(i).getUnReadMsgCnt() > 0) {
                    privateChatGroup.setUnRead(true);
                    break;
                }
            }
        }
    }

    @Override
    public void clickGroup(int postion) {
        // Rows tagged "private" (from loadConver) open the one-to-one chat with id, name and
        // photo; every other chat row opens the group chat by name and id. The row id is then
        // logged as a click.
        if (!StringUtils.isEmpty(mJoinEntitys.get(postion).getChatType())&&mJoinEntitys.get(postion).getChatType().equals("private")){
            UiNavigateUtil.startMsgChatActivity(getActivity(),mJoinEntitys.get(postion).getId(), mJoinEntitys.get(postion).getName(), mJoinEntitys.get(postion).getPhoto(),"");
        }else{
            ChatActivity.getInstance(getActivity(),mJoinEntitys.get(postion).getName(),mJoinEntitys.get(postion).getId());
        }
        //保存用户点击的栏目id
        SaveLogsPresenter.getInstance().saveUserLogs(mJoinEntitys.get(postion).getId(),"click");
    }

    @Override
    public void clickLocal(String title) {
        // Local rows are told apart only by title text, so a title change in mLocalTitle changes
        // which branch runs. A null title does nothing; every matched or unmatched title is logged
        // as a click.
        if(title!=null){
            // Private messages and direct editor need a login; for guests a toast is shown and the
            // method returns before logging.
            if(title.equals(mLocalTitle[0])){
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，您还没有登录哟~");
                    return;
                } else {
                    UiNavigateUtil.startDirectMsgActivity(getActivity());
                }
            }else if(title.equals(mLocalTitle[1])){
                UiNavigateUtil.startMessageListActivity(getActivity(), title);
            }else if(title.equals(mLocalTitle[6])){
                //平台消息
                PreferenceHelper.setList("pushplatformmsg", getList(PreferenceHelper.getList("pushplatformmsg")));
                // The stored list was rewritten with every entry marked read, so the next
                // setMessageData call clears this row's unread flag.
                PushMessageActivity.getInstance(getActivity(),title);
            }else if(title.equals(mLocalTitle[7])){
                //通知公告
                PreferenceHelper.setList("pushannouncementsmsg", getList(PreferenceHelper.getList("pushannouncementsmsg")));
                PushMessageActivity.getInstance(getActivity(),title);
            }else if(title.equals(mLocalTitle[8])){
                // Same read-marking for the hot-news list before opening its own screen.
                PreferenceHelper.setList("pushhotmsg", getList(PreferenceHelper.getList("pushhotmsg")));
                HotMessageActivity.getInstance(getActivity(),title);
            }else if(title.equals(mLocalTitle[2])){
                //直通小编
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，您还没有登录哟~");
                    return;
                } else {
                    // On API 23 and above the audio permission is requested when missing, but the
                    // chat screen opens at once without waiting for the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int mPermission = getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                        if (mPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, CODE_FOR_AUDIO_PERMISSION);
                        }
                    }
                    // Opens the direct-editor single chat using the target id cached under
                    // "direct_edition".
                    ChatActivity.getSingleInstance(getActivity(), "直通小编", CacheManager.getInstance().readNewByPageFlag("direct_edition"));
                }

            }else if(title.equals(mLocalTitle[3])){
                //我的审批列表 (增加事件处理)
                if (auditPendBean != null) {
                    // Saves the read marker under the same createDate plus "_pending" key that
                    // http_getAuditList checks, so the row stays read after the next refresh.
                    CacheManager.getInstance().saveNewDetail(auditPendBean.getCreateDate() + "_pending");
                    pendingAuditGroup.setUnRead(false);
                    mGroupAdapter.notifyDataSetChanged();
                }
                Intent mAuditIntent = new Intent(getActivity(), MyAuditActivity.class);
                startActivity(mAuditIntent);
            }else if(title.equals(mLocalTitle[4])){
                //已提交的审批列表 (增加事件处理)
                if (auditSubmitBean != null) {
                    CacheManager.getInstance().saveNewDetail(auditSubmitBean.getCreateDate() + "_submited");
                    submittedAuditGroup.setUnRead(false);
                    mGroupAdapter.notifyDataSetChanged();
                }
                Intent mAuditIntent = new Intent(getActivity(), AboutMeActivity.class);
                startActivity(mAuditIntent);
            }else if(mLocalTitle[5].equals(title)){
                //差旅报销
                UiNavigateUtil.startSimpleWebActivity(getActivity(),title,url);
            }
            // Logged for every non-null title, including titles that match no branch.
            SaveLogsPresenter.getInstance().saveUserLogs(title,"click");
        }
    }

    //取出来的原数据全部标记为已读
    private List<String> getList(List<String> list){
        // Returns copies of the stored JSON strings with "isRead" forced to true. A null or empty
        // input gives an empty list; if an entry fails to parse, the entries converted so far are
        // returned and the rest are dropped.
        List<String> getlist =  new ArrayList<>();
        if ( list != null ){
            try {
                if( list.size() > 0){
                    for (int i=0; i < list.size(); i++){

                        JSONObject obj = new JSONObject(list.get(i));
                        obj.put("isRead", true);
                        getlist.add(obj.toString());
                    }
                }
            }catch (Exception e){
                Logger.d("message_Exception",e.getMessage());
            }
        }
        return getlist;
    }

    /**
     * JIM SDK调用onEvent来传递消息
     * 先确保MessageEvent所在的类已注册
     * @param event 消息事件
     */
    public void onEventMainThread(MessageEvent event){
        // Called by the IM SDK on the main thread for new messages. Only group messages are
        // handled: the mention maps are set for that group, and the matching type 2 row gets a new
        // subtitle and moves to the top.
        Message msg = event.getMessage();
        if(msg.getTargetType() == ConversationType.group){
            GroupInfo mGroup= (GroupInfo) msg.getTargetInfo();
            long groupId=mGroup.getGroupID();
            // Flags are set only, never cleared here; getConver clears them when the latest
            // message no longer mentions the user.
            if(msg.isAtMe()){
                JGApplication.isAtMe.put(groupId, true);
            }
            if(msg.isAtAll()){
                JGApplication.isAtall.put(groupId, true);
            }
            // Matches rows by gid; local rows and private rows are skipped by the type check or by
            // their gid.
            for (GroupInfoEntity.GroupData mList:mJoinEntitys){
                if(mList.getType()==2&&mList.getGid()==groupId){
                    getConver(mList);
                    // Removing during the for-each is followed by break, so iteration never
                    // continues on the modified list.
                    mJoinEntitys.remove(mList);
                    mJoinEntitys.add(0,mList);
                    mGroupAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Sorts rows with a conversation before rows without one, newest last message first. Example:
     * A at 500, B at 700 and C with no conversation give B, A, C.
     */
    private void ListSort(List<GroupInfoEntity.GroupData> messages){
        Collections.sort(messages, new Comparator<GroupInfoEntity.GroupData>() {
            @Override
            public int compare(GroupInfoEntity.GroupData o1, GroupInfoEntity.GroupData o2) {
                if (o1.getConversation() != null && o2.getConversation() != null) {
                    if (o1.getConversation().getLastMsgDate() > o2.getConversation().getLastMsgDate()) {
                        return -1;
                    } else if (o1.getConversation().getLastMsgDate() < o2.getConversation().getLastMsgDate()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
                // Exactly one side has a conversation: that side sorts first.
                if (o1.getConversation() != null) {
                    return -1;
                }
                if (o2.getConversation() != null) {
                    return 1;
                }
                return 0;
            }
        });
    }
    private void ListSortAll(List<GroupInfoEntity.GroupData> messages) {
        Collections.sort(messages, new Comparator<GroupInfoEntity.GroupData>() {
            @Override
            public int compare(GroupInfoEntity.GroupData o1, GroupInfoEntity.GroupData o2) {
                // Larger sortTime comes first; rows that never got a sortTime keep their default
                // value and sort by it.
                if (o1.getSortTime() > o2.getSortTime()) {
                    return -1;
                } else if (o1.getSortTime() < o2.getSortTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no MessageEvent reaches a destroyed fragment.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 加载消息通知
     */
    private void loadMsg() {
        // Builds the notice row from the push list stored for the current user. Each entry's
        // "time" is both its sort time and, with "_xx" appended, its read-marker key. The newest
        // entry supplies subtitle, display time and sortTime.
        String id = LoginKeyUtil.getBizUserId();
        // The storage key includes the user id, so notices are kept separately per account.
        List<String> list = PreferenceHelper.getList("pushmsg"+id);
        ArrayList<HbbMessage> messages = new ArrayList<>();
        for (String str : list) {
            try {
                JSONObject obj = new JSONObject(str);
                String newTime= obj.optString("time");
                Log.e("newTime", PreferenceHelper.get(newTime+"_xx"));
                // The flag is set per entry in list order, so after the loop it reflects the read
                // marker of the last stored entry.
                if (!CacheManager.getInstance().isDetailRead(newTime + "_xx")) {
                    messageNoticeGroup.setUnRead(true);
                } else {
                    messageNoticeGroup.setUnRead(false);
                }

                HbbMessage msg = new HbbMessage();
                msg.setMsg_title(obj.optString("title"));
                msg.setChatTime(newTime);
                messages.add(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Newest first, so index 0 is the most recent notice; an empty list leaves the row's
        // previous subtitle and times.
        ListSort(messages);

        if (messages.size() > 0) {
            messageNoticeGroup.setSubTitle(messages.get(0).getMsg_title());
            messageNoticeGroup.setLastTime(DateUtil.getTimestampString(messages.get(0).getChatTime()));
            messageNoticeGroup.setSortTime(DateUtil.stringToLong(messages.get(0).getChatTime()));
        }
    }

    /**
     * 加载私信列表
     */
    private void loadPrivate() {
        // Fetches the server's private-message list for the current user. It sets the private
        // row's unread flag from per-item read markers (the item's create time formatted, plus
        // "_private"), and the first item gives subtitle and times. Any parse error is caught, and
        // the adapter is not refreshed in that case.
        ResponsStringData mPriChat = new ResponsStringData() {
            @Override
            public void success(String msg) {
                Log.e("jsonData", msg);
                try {
                    JSONObject mJsonPri = new JSONObject(msg);
                    String mStatus = mJsonPri.getString("status");
                    String mData = mJsonPri.getString("data");
                    // status and data are read with getString, so a response missing either key
                    // goes to the catch block.
                    if (mStatus.equals("200")) {
                        List<PrivateChatBean> thumblist = new Gson().fromJson(mData, new TypeToken<List<PrivateChatBean>>() {
                        }.getType());
                        if (thumblist != null && thumblist.size() > 0) {
                            for (int i = 0; i < thumblist.size(); i++) {
                                // create_date is parsed as a long timestamp; the flag is
                                // overwritten per item, so the last item's marker decides.
                                if (!CacheManager.getInstance().isDetailRead(DateUtil.getStringDateTime(Long.parseLong(thumblist.get(i).getCreate_date())) + "_private")) {
                                    privateChatGroup.setUnRead(true);
                                } else {
                                    privateChatGroup.setUnRead(false);
                                }
                                Log.e("new_time", DateUtil.getStringDateTime(Long.parseLong(thumblist.get(i).getCreate_date())));
                            }
                            // The first item of the server list supplies the row summary; the
                            // one-element sort leaves it unchanged.
                            PrivateChatBean mData_pri = thumblist.get(0);

                            ArrayList<HbbMessage> messages = new ArrayList<>();
                            HbbMessage msg_ = new HbbMessage();
                            msg_.setMsg_title(mData_pri.getRemarks());
                            msg_.setChatTime(DateUtil.getStringDateTime(Long.parseLong(mData_pri.getCreate_date())));
                            messages.add(msg_);
                            ListSort(messages);
                            if (messages.size() > 0) {
                                privateChatGroup.setSubTitle(messages.get(0).getMsg_title());
                                privateChatGroup.setLastTime(DateUtil.getTimestampString(messages.get(0).getChatTime()));
                                privateChatGroup.setSortTime(DateUtil.stringToLong(messages.get(0).getChatTime()));
                            }
                        }
                    }
                    // Runs for any status as long as parsing succeeded, which also refreshes rows
                    // changed by other calls.
                    mGroupAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String e) {

            }
        };
        HashMap<String, String> mapcom = new HashMap<>();
        // The only request parameter is the business user id.
        mapcom.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.loadPrivateChat(mapcom, mPriChat);
    }

    /**
     * Sorts HbbMessage entries newest first by parsing chatTime as yyyy-MM-dd HH:mm:ss. A new
     * formatter is built per comparison, and a parse failure makes the pair compare as equal.
     */
    private void ListSort(ArrayList<HbbMessage> messages) {
        Collections.sort(messages, new Comparator<HbbMessage>() {
            @Override
            public int compare(HbbMessage o1, HbbMessage o2) {
                int a = 0;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = sdf.parse(o1.getChatTime());
                    Date date2 = sdf.parse(o2.getChatTime());
                    if (date1.getTime() > date2.getTime()) {
                        a = -1;
                    } else if (date1.getTime() < date2.getTime()) {
                        a = 1;
                    } else {
                        a = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // a stays 0 when either time fails to parse, leaving that pair in its current
                // order.
                return a;
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for CODE_FOR_AUDIO_PERMISSION are handled; other codes just go to super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_FOR_AUDIO_PERMISSION) {
            // The dialog path runs when the first result is not a granted CAMERA permission and
            // the system would not show a rationale.
            if (!(permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    //被永久拒绝
                    AlertDialog mDia = new AlertDialog.Builder(getActivity())
                            .setMessage("该功能需要赋予访问摄像头的权限，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();
                    // Both buttons have empty listeners, so either one just closes the dialog.
                    mDia.show();
                }
            }
        }
    }
    /**
     * Fetches pending or submitted audits and keeps the matching row in step with the result. A
     * non-empty list replaces the row with one built from its first item. An empty list removes
     * the row, and empty data or a non-200 status changes nothing. The list is then re-sorted and
     * the adapter refreshed.
     */
    private void http_getAuditList(final MyAuditActivity.AuditType type) {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", LoginKeyUtil.getUserID());
        hashMap.put("type", type.getCode() + "");
        // Both audit types are requested back to back from initLocalView, so either callback can
        // run first; each touches only its own row.
        httpProxy.checkList(hashMap, new ResponsStringData() {
            @Override
            public void success(String msg) {
                Logger.d("getAuditList333", type.getCode() + msg);
                // Parsed with fastjson; baseBean.data is itself a JSON array string, parsed again
                // below.
                BaseBean baseBean = JSON.parseObject(msg, BaseBean.class);
                if (baseBean.status == 200) {
                    if (!TextUtils.isEmpty(baseBean.data)) {
                        List<AuditInfoBean> list = JSON.parseArray(baseBean.data, AuditInfoBean.class);
                        // The row is removed before being re-added so repeated refreshes never
                        // leave two copies of the same row object.
                        if (list != null && list.size() > 0) {
                            //移除数据
                            mJoinEntitys.remove(type == MyAuditActivity.AuditType.submited ? submittedAuditGroup : pendingAuditGroup);
                            switch (type) {
                                case submited:
                                    auditSubmitBean = list.get(0);
                                    // Read state comes from a marker keyed by createDate plus the
                                    // type suffix; clickLocal writes that marker, so a newer audit
                                    // with a new createDate shows as unread again.
                                    if (!CacheManager.getInstance().isDetailRead(auditSubmitBean.getCreateDate() + "_submited")) {
                                        submittedAuditGroup.setUnRead(true);
                                    } else {
                                        submittedAuditGroup.setUnRead(false);
                                    }
                                    submittedAuditGroup.setSubTitle(auditSubmitBean.getName());
                                    submittedAuditGroup.setLastTime(DateUtil.getTimestampString_(auditSubmitBean.getCreateDate()));
                                    submittedAuditGroup.setSortTime(DateUtil.stringToLong(auditSubmitBean.getCreateDate()));
                                    mJoinEntitys.add(submittedAuditGroup);
                                    break;
                                case pending:
                                    auditPendBean = list.get(0);
                                    if (!CacheManager.getInstance().isDetailRead(auditPendBean.getCreateDate() + "_pending")) {
                                        pendingAuditGroup.setUnRead(true);
                                    } else {
                                        pendingAuditGroup.setUnRead(false);
                                    }
                                    pendingAuditGroup.setSubTitle(auditPendBean.getName());
                                    pendingAuditGroup.setLastTime(DateUtil.getTimestampString_(auditPendBean.getCreateDate()));
                                    pendingAuditGroup.setSortTime(DateUtil.stringToLong(auditPendBean.getCreateDate()));
                                    mJoinEntitys.add(pendingAuditGroup);
                                    break;
                            }
                            // The key suffix is the type code, and a code of 0 saves the submitted
                            // row, otherwise the pending row, matching the keys
                            // initRecycleViewData reads back.
                            SpUtil.saveBean(getActivity(), "23_checkList_" + type.getCode(), type.getCode() == 0 ? submittedAuditGroup : pendingAuditGroup);
                        } else {
                            //没审批队列,移除列表数据
                            switch (type) {
                                case submited:
                                    mJoinEntitys.remove(submittedAuditGroup);
                                    break;
                                case pending:
                                    mJoinEntitys.remove(pendingAuditGroup);
                                    break;
                            }
                        }
                        // Sorted by sortTime, the audit createDate converted to a long, like the
                        // other local rows.
                        ListSortAll(mJoinEntitys);
                        mGroupAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(String e) {
                Logger.d("getAuditList444", type.getCode() + e);
            }
        });
    }
    /**
     * 获取好友列表
     */
    private void http_getFriendList() {
        // Caches every friend id from data.rows, both as key suffix and as value, under
        // "23_friend_" plus the id. Errors, including a null rows list, are caught and only
        // printed.
        if (LoginKeyUtil.isLogin()) {//防止未登录的时候请求接口
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", LoginKeyUtil.getUserID());
            ResponsStringData friendCallback = new ResponsStringData() {
                @Override
                public void success(String msg) {
                    Logger.d("getFriendList", msg);
                    try {
                        JSONObject friend = new JSONObject(msg);
                        if (friend.optInt("status") == 200) {
                            String mData = friend.optString("data");
                            if (!StringUtils.isEmpty(mData)) {
                                JSONObject mRow = new JSONObject(mData);
                                String mFriendLis = mRow.optString("rows");
                                // "rows" is nested inside the "data" JSON string, so the response
                                // is parsed in two steps.
                                List<AddressInfoBean> thumblist = new Gson().fromJson(mFriendLis, new TypeToken<List<AddressInfoBean>>(){}.getType());
                                for (int i = 0; i < thumblist.size(); i++) {
                                    AddressInfoBean mAddressInfo = thumblist.get(i);
                                    //保存缓存的好友列表
                                    CacheManager.getInstance().saveNewByPageFlag("23_friend_" + mAddressInfo.getFriendId(), mAddressInfo.getFriendId());
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String e) {

                }
            };
            httpProxy.getFriendsList(map, friendCallback);
        }
    }

    @OnClick({R.id.et_search})
    public void onViewClicked(View view) {
        // The search box acts as a button: guests see a login toast, logged-in users open the
        // search screen.
        switch (view.getId()) {
            case R.id.et_search:
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    SearchAllActivity.getInstance(getActivity());
                }
                break;
        }
    }
    /**
     * 获取栏目小服务配置
     */
    public void loadProgramSmallService() {
        // Requests the small-service config for the "chat" position with an empty service id. On
        // status 200 with a non-empty data array, the whole response is parsed into a
        // SmallServiceEntity and the small-service row goes to the top.
        HashMap<String,String> map=new HashMap<>();
        map.put("positionId","chat");
        map.put("serviceId","");
        ResponsStringData cb=new ResponsStringData() {
            @Override
            public void success(String msg) {
                try {
                    JSONObject job=new JSONObject(msg);
                    String statues=job.getString("status");
                    if("200".equals(statues)){
                        JSONArray arr=job.getJSONArray("data");
                        // getJSONArray throws on a missing or non-array "data" instead of
                        // returning null, so those cases end in the catch block.
                        if(arr==null|| arr.length()==0){
                            return;
                        }
                        // The full response object, not just the data array, is mapped into the
                        // entity.
                        SmallServiceEntity mSmallServiceEntity= new Gson().fromJson(job.toString(),new TypeToken<SmallServiceEntity>(){}.getType());
                        smallServiceGroup.setSmallServiceEntity(mSmallServiceEntity);
                        // Inserted again on every success, and initLocalView also inserts the same
                        // row once an entity is attached.
                        mJoinEntitys.add(0,smallServiceGroup);
                        mGroupAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String e) {

            }
        };
        httpProxy.coreSmallPositionConfig(map,cb);
    }
}
