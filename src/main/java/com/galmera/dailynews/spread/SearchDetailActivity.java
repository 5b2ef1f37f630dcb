/*
 * Shows the full result list for one kind of search, contacts or chat records, and refilters it as
 * the user types. The caller passes a SearchAllEntity whose type chooses the mode and whose data
 * list seeds the adapter. On create, every locally stored text message of each one-to-one chat is
 * copied into the chat-record list, and the friend list is requested from the server to fill the
 * contacts list. Each edit of the search box clears the shared result list, refills it from the
 * list that matches the mode, and hands it to the adapter. Tapping a row opens a chat with that
 * person unless it is the current user.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.SearchAllEntity;
import com.galmera.dailynews.group.adapter.SearchDetailAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索页面(查看更多聊天记录和联系人)
 */

public class SearchDetailActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    /**
     * Passed in by getInstance. Its type picks the search mode, and its data list is both the
     * first content of the adapter and the buffer each search refills.
     */
    private SearchAllEntity searchAllEntity;
    private SearchDetailAdapter searchDetailAdapter;
    private ArrayList<Contacts> contactsArrayList1 = new ArrayList<>();//联系人列表
    private ArrayList<Contacts> contactsArrayList2 = new ArrayList<>();//聊天记录列表


    /**
     * Starts this screen. The extra key must match the one onCreate reads back.
     */
    public static void getInstance(Context context, SearchAllEntity searchAllEntity) {
        Intent intent = new Intent(context, SearchDetailActivity.class);
        intent.putExtra("searchAllEntity", searchAllEntity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        ButterKnife.bind(this);
        // Read before initRecylerView, which calls getDatas() on it to fill the first list.
        searchAllEntity = (SearchAllEntity) getIntent().getSerializableExtra("searchAllEntity");
        if (searchAllEntity != null) {
            //1表示联系人搜索记录   其他表示聊天搜索记录
            mTitleTv.setText(searchAllEntity.getType() == 1 ? "联系人" : "聊天记录");
        }
        // initSearch runs before the adapter exists. That works because its watcher only fires on
        // later edits, and by then initRecylerView has set searchDetailAdapter.
        initSearch();
        initRecylerView();
        //将本地的会话列表得到
        List<Conversation> conversations = JMessageClient.getConversationList();
        // Only one-to-one conversations are scanned, and within them only text messages, so group
        // chats and non-text content never appear in chat-record results.
        for (int i = 0; i < conversations.size(); i++) {
            Conversation conversation = conversations.get(i);
            //是单聊会话
            if (conversation.getType() == ConversationType.single) {
                List<Message> messages = conversation.getAllMessage();
                for (int j = 0; j < messages.size(); j++) {
                    Message message = messages.get(j);
                    //取出文本消息
                    if (message.getContentType() == ContentType.text) {
                        //自己发的文本消息
                        if (message.getDirect() == MessageDirect.send) {
                            // Sent messages are stored with the chat partner's ID and name, the
                            // message text as the second field, and the "imgurl" extra of the
                            // content.
                            contactsArrayList2.add(new Contacts("" + message.getTargetID(),
                                    ((TextContent) message.getContent()).getText(),
                                    message.getTargetName(), message.getContent().
                                    getStringExtra("imgurl")));
                        } else {//收到的文本消息
                            // Received messages are keyed by the sender's ID and name instead, so
                            // in both directions the stored person is the other party of the chat.
                            contactsArrayList2.add(new Contacts("" + message.getFromID(),
                                    ((TextContent) message.getContent()).getText(),
                                    message.getFromName(), message.getContent().
                                    getStringExtra("imgurl")));
                        }
                    }
                }
            }
        }
        // contactsArrayList1 only gains entries when the success callback runs, so a contacts
        // search before then matches nothing.
        http_getFriendList();
    }


    /**
     * 好友列表数据接口
     */
    private void http_getFriendList() {
        // Sends the signed-in user's ID and shows a progress indicator, which both the success and
        // failure callbacks dismiss.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getUserID());
        showProgress();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                dismissProgress();
                Logger.d("getFriendList",result);
                try {
                    //获取status 200是成功
                    JSONObject object = new JSONObject(result);
                    // Any other status leaves contactsArrayList1 unchanged. The data field is
                    // itself parsed as JSON, and its rows array is mapped by Gson onto
                    // AddressInfoBean objects.
                    if (object.optInt("status") == 200) {
                        //取出rows
                        String data = object.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            String row = new JSONObject(data).optString("rows");
                            Gson gson = new Gson();
                            List<AddressInfoBean> list = gson.fromJson(row, new TypeToken<List<AddressInfoBean>>
                                    () {
                            }.getType());
                            for(int i=0;i<list.size();i++){
                                AddressInfoBean bean = list.get(i);
                                Contacts contacts = new Contacts(bean.getFriendId(), bean.getRemarks(),
                                        bean.getFriendName(), bean.getFriendPhoto());
                                // A friend is kept if it has a name or a photo. For example, one
                                // with an empty name but a photo URL is kept, while one with both
                                // empty is dropped. Each entry carries the remarks as its second
                                // field.
                                if(!TextUtils.isEmpty(bean.getFriendName())
                                        ||!TextUtils.isEmpty(bean.getFriendPhoto())){
                                    contactsArrayList1.add(contacts);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse error is only logged, and entries added before it stay in the list.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                dismissProgress();
            }
        };
        httpProxy.getFriendsList(params, callback);
    }


    private void initRecylerView() {
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        searchDetailAdapter = new SearchDetailAdapter(this);
        mRecycleView.getRefreshableView().setAdapter(searchDetailAdapter);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        // Pulling is disabled for this list, and the refresh listener set next has empty
        // callbacks.
        mRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecycleView.setOnRefreshListener(this);
        // Shows the results handed in by the caller until the first edit of the search box
        // replaces them.
        searchDetailAdapter.addDatas(searchAllEntity.getDatas());
        searchDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Contacts>() {
            @Override
            public void onItemClick(int position, Contacts entity) {
                // Rows for the signed-in user are ignored, so the user cannot open a chat with
                // themselves. Every other row opens ChatActivity with the title, target ID and app
                // key.
                if (!TextUtils.equals(entity.getId(), LoginKeyUtil.getUserID())) {
                    Intent i = new Intent(SearchDetailActivity.this, ChatActivity.class);
                    //对方在好友列表的显示名字
                    //conv_title便于会话界面显示会话标题
                    i.putExtra("conv_title", entity.getName());
                    //对方ID
                    i.putExtra("targetId", entity.getId());
                    //对方APPKEY
                    i.putExtra("targetAppKey", App.mTargetAppKey);
                    startActivity(i);
                }
            }
        });
    }

    private void initSearch() {
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box itself and trims it, so leading or trailing spaces do not affect
                // the match.
                String s1 = mSearchET.getText().toString().trim();
                // The shared result list and the adapter are emptied first, so an empty or
                // all-space query leaves the list blank.
                searchAllEntity.getDatas().clear();
                searchDetailAdapter.clearDatas();
                searchDetailAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(s1)) {
                    //联系人
                    if (searchAllEntity.getType() == 1) {
                        for (int i = 0; i < contactsArrayList1.size(); i++) {
                            Contacts contacts = contactsArrayList1.get(i);
                            // Matching uses case-sensitive String.contains, so the query "an"
                            // keeps a friend named "Joan" but not "ANN".
                            if (contacts.getName().contains(s1)) {
                                searchAllEntity.getDatas().add(contacts);
                            }
                        }
                    } else {//聊天记录
                        for (int i = 0; i < contactsArrayList2.size(); i++) {
                            Contacts contacts = contactsArrayList2.get(i);
                            // Chat-record mode matches against each entry's getPinyin() value
                            // instead of the name.
                            if (contacts.getPinyin().contains(s1)) {
                                searchAllEntity.getDatas().add(contacts);
                            }
                        }
                    }
                }
                // Hands the refilled list to the adapter. When nothing matched, that list is
                // empty.
                searchDetailAdapter.addDatas(searchAllEntity.getDatas());
            }
        });
    }


    /**
     * Both refresh callbacks are empty, so a refresh does no work on this screen.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @OnClick(R.id.mBackLL)
    public void onViewClicked(View view) {
        // Only the back row is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
        }
    }


}
