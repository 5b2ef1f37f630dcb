/*
 * Searches the user's joined groups, friends and single-chat text messages as they type. onCreate
 * fills two source lists: groups read from the cache and, once the friend-list request returns,
 * friends go into the first; text messages from every single conversation go into the second. Each
 * text change clears the previous results, matches the first list by name and the second by
 * getPinyin, wraps the non-empty result lists as sections for the adapter, and switches between
 * the result area and the empty view. Pull-to-refresh is switched off, so its callbacks stay
 * empty.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.SearchAllEntity;
import com.galmera.dailynews.group.adapter.SearchAllAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchAllActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    @BindView(R.id.back_search_left)
    ImageView backSearchLeft;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.image_cancle)
    ImageView imageCancle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.mLLView)
    LinearLayout mLLView;
    @BindView(R.id.mNullView)
    TextView mNullView;

    private SearchAllAdapter searchAllAdapter;
    private ArrayList<Contacts> contactsArrayList1 = new ArrayList<>();//群聊和好友
    private ArrayList<Contacts> contactsArrayList2 = new ArrayList<>();//私聊
    private ArrayList<Contacts> contactsArrayList3 = new ArrayList<>();//群聊和好友搜索结果
    private ArrayList<Contacts> contactsArrayList4 = new ArrayList<>();//私聊搜索结果
    private ArrayList<SearchAllEntity> searchAllEntities = new ArrayList<>();//结果集合
    /**
     * Starts this screen from the given context; nothing is returned.
     */
    public static void getInstance(Context contexts) {
        Intent intent = new Intent(contexts, SearchAllActivity.class);
        contexts.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // bind must come before initSearch and initRecylerView, which both use the bound views.
        ButterKnife.bind(this);
        // The watcher only fires on later text changes, by which time initRecylerView has created
        // the adapter it uses.
        initSearch();
        initRecylerView();
        mTitleTv.setVisibility(View.GONE);
        // The cache key is per business user; the stored JSON is parsed into GroupInfoEntity, and
        // a null result leaves groups out of the search.
        String fans = CacheManager.getInstance().readNewByPageFlag("JoinedGroups" + LoginKeyUtil.getBizUserId());
        GroupInfoEntity groupInfoEntity=GsonUtils.josnToModule(fans,GroupInfoEntity.class);
        if (groupInfoEntity!=null){
            List<GroupInfoEntity.GroupData> groupDatas=groupInfoEntity.getData();
            if (groupDatas!=null&&groupDatas.size()>0) {
                for (GroupInfoEntity.GroupData bean:groupDatas) {
                    String id=bean.getId()+"";
                    String uid = "";
                    String name=bean.getName();
                    String photo=bean.getPhoto();
                    // Groups get an empty uid, carry their icons and are tagged "Groups"; they
                    // share contactsArrayList1 with friends, so both are matched by name.
                    Contacts contacts = new Contacts(id, uid, name, photo, bean.getIcons(), "Groups");
                        contactsArrayList1.add(contacts);

                }
            }
        }
        // Adds one entry per text message in single chats, with the message text stored in the uid
        // slot. Sent messages use the target id and name, received ones the sender id and name.
        List<Conversation> conversationList = JMessageClient.getConversationList();
        // A null conversation list adds no message entries; only single conversations and text
        // messages are taken.
        if(conversationList != null){
            for (int i = 0; i < conversationList.size(); i++) {
                Conversation conversation = conversationList.get(i);
                if(conversation.getType()==ConversationType.single){
                    List<Message> mliMessages=conversation.getAllMessage();
                    for (int j = 0; j < mliMessages.size(); j++) {
                        Message message = mliMessages.get(j);
                        if (message.getContentType()==ContentType.text){
                            Log.d("message",message.toJson());
                            // The avatar comes from the content's "imgurl" extra, not from a user
                            // profile.
                            if (message.getDirect()==MessageDirect.send){
                                String targetID="" + message.getTargetID();
                                String text = ((TextContent) message.getContent()).getText();
                                String targetName = message.getTargetName();
                                String imgUrl = message.getContent().getStringExtra("imgurl");
                                Contacts contacts = new Contacts(targetID, text, targetName, imgUrl, null, "");
                                contactsArrayList2.add(contacts);
                            }else {
                                String fromID="" + message.getFromID();
                                String text = ((TextContent) message.getContent()).getText();
                                String fromName = message.getFromName();
                                String imgUrl = message.getContent().getStringExtra("imgurl");
                                Contacts contacts = new Contacts(fromID, text, fromName, imgUrl, null, "");
                                contactsArrayList2.add(contacts);
                            }
                        }
                    }
                }
            }
        }
        // The friend request runs last; until it answers, searches see only groups and messages.
        http_getFriendList();
    }
    private void http_getFriendList() {
        HashMap<String, String> map = new HashMap<>();
        // Friends are requested by user id, while the group cache key above uses getBizUserId.
        map.put("userId", LoginKeyUtil.getUserID());
        showProgress();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                // The progress dialog is dismissed on both success and failure.
                dismissProgress();
                Logger.d("getFriendList", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    // Expects status 200 and a data object whose rows field is a JSON array of
                    // friends; any other status adds nothing, and a parse error is caught below.
                    if (status == 200) {
                        String dataA = jsonObject.optString("data");
                        if (!TextUtils.isEmpty(dataA)) {
                            JSONObject jsonObjectdataA = new JSONObject(dataA);
                            String rows = jsonObjectdataA.optString("rows");
                            List<AddressInfoBean> addressInfoBeanList = new Gson().fromJson(rows, new TypeToken<List<AddressInfoBean>>() {
                            }.getType());
                            for (int i = 0; i < addressInfoBeanList.size(); i++) {
                                AddressInfoBean bean = addressInfoBeanList.get(i);
                                // Friends put their remarks in the uid slot and are kept only when
                                // they have a name or a photo, so a row with only remarks set is
                                // dropped.
                                Contacts contacts = new Contacts(bean.getFriendId(), bean.getRemarks(), bean.getFriendName(), bean.getFriendPhoto(), null,"");
                                if (!TextUtils.isEmpty(bean.getFriendName())||!TextUtils.isEmpty(bean.getFriendPhoto())){
                                contactsArrayList1.add(contacts); }
                            }
                            Log.d("searchAllAdapter", "success: "+searchAllAdapter.getmDatas().size());
                        }
                    }
                } catch (Exception e) {
                    Log.d("searchAllAdapter", "Exception: "+searchAllAdapter.getmDatas().size());
                    e.printStackTrace();
                }
                // The keyboard opens after any successful response, whatever its status or parse
                // result, but not after a failure.
                TDevice.showSoftKeyboard(editSearch);
            }

            @Override
            public void failure(String msg) {
                dismissProgress();
            }
        };
        httpProxy.getFriendsList(map, callback);
    }
    /**
     * 初始化列表
     */
    private void initRecylerView() {
        // The layout manager and adapter go on the inner RecyclerView; the pull-to-refresh wrapper
        // only hosts it.
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAllAdapter = new SearchAllAdapter(this);
        mRecycleView.getRefreshableView().setAdapter(searchAllAdapter);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);//刷新的时候允许列表继续滚动
        // DISABLED turns off the pull gestures, which is why both refresh callbacks are empty.
        mRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecycleView.setOnRefreshListener(this);
    }

    /**
     * 初始化输入监听
     */
    private void initSearch() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                // The text is trimmed, so spaces alone count as empty and hide the clear icon.
                String enter = editSearch.getText().toString().trim();
                if (StringUtils.isEmpty(enter)) {
                    imageCancle.setVisibility(View.GONE);
                } else {
                    imageCancle.setVisibility(View.VISIBLE);
                }
                // All result lists and the adapter are emptied before matching, so each keystroke
                // starts from nothing.
                contactsArrayList3.clear();
                contactsArrayList4.clear();
                searchAllEntities.clear();
                searchAllAdapter.clearDatas( );
                searchAllAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(enter)) {
                    // Matching is a case-sensitive substring test with String.contains, e.g. "王"
                    // matches both "小王" and "王者群".
                    for (int i = 0; i < contactsArrayList1.size(); i++) {
                        Contacts contacts = contactsArrayList1.get(i);
                        if (contacts.getName().contains(enter)) {
                            contactsArrayList3.add(contacts);
                        }
                    }
                    for (int i = 0; i < contactsArrayList2.size(); i++) {
                        Contacts contacts = contactsArrayList2.get(i);
                        if (contacts.getPinyin().contains(enter)) {
                            contactsArrayList4.add(contacts);
                        }
                    }
                    // Sections are added only when non-empty, tagged 1 for group and friend hits
                    // and 2 for message hits, so the adapter gets zero, one or two entries.
                    if (contactsArrayList3.size()>0){
                        searchAllEntities.add(new SearchAllEntity(1,contactsArrayList3));
                    }
                    if (contactsArrayList4.size()>0){
                        searchAllEntities.add(new SearchAllEntity(2,contactsArrayList4));
                    }
                    searchAllAdapter.addDatas(searchAllEntities);
                    // Hits show mLLView; a non-empty query with no hits shows mNullView instead;
                    // an empty query hides both.
                    if (searchAllEntities != null && searchAllEntities.size() > 0) {
                        mLLView.setVisibility(View.VISIBLE);
                        mNullView.setVisibility(View.GONE);
                    } else {
                        mLLView.setVisibility(View.GONE);
                        mNullView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLLView.setVisibility(View.GONE);
                    mNullView.setVisibility(View.GONE);
                }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @OnClick({R.id.back_search_left, R.id.image_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_search_left:
                // Hides the keyboard, then closes the screen.
                TDevice.hideSoftKey(this);
                finish();
                break;
            case R.id.image_cancle:
                // Clearing the text fires afterTextChanged, which hides this icon and both result
                // views.
                editSearch.setText("");
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
