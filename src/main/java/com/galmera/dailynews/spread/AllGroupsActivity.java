/*
 * Lists the groups the current user has joined, read only from the local cache with no network
 * request. The cached JSON is parsed into GroupInfoEntity, its names fill a plain ListView, and a
 * tap opens the group chat by name and id. The closeAfterPick extra decides whether this screen
 * stays open underneath the chat.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加入的群（取自缓存的群列表），点一个进入群聊
 */
public class AllGroupsActivity extends BasicActivity {

    private boolean closeAfterPick;

    /**
     * @param closeAfterPick 选了群后是否关闭本页
     */
    public static void getInstance(Context context, boolean closeAfterPick) {
        Intent intent = new Intent(context, AllGroupsActivity.class);
        intent.putExtra("closeAfterPick", closeAfterPick);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to staying open when the extra is missing.
        closeAfterPick = getIntent().getBooleanExtra("closeAfterPick", false);
        final List<GroupInfoEntity.GroupData> groups = new ArrayList<>();
        // The cache key includes the user id, so each user reads only the list stored under their
        // own id.
        String cached = CacheManager.getInstance().readNewByPageFlag("JoinedGroups" + LoginKeyUtil.getBizUserId());
        GroupInfoEntity entity = GsonUtils.josnToModule(cached, GroupInfoEntity.class);
        // A parse result that is null or has no data leaves groups empty, giving a blank list
        // instead of a crash.
        if (entity != null && entity.getData() != null) {
            groups.addAll(entity.getData());
        }
        // names is built in the same order as groups, so a clicked position indexes both lists.
        List<String> names = new ArrayList<>();
        for (GroupInfoEntity.GroupData group : groups) {
            names.add(group.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupInfoEntity.GroupData group = groups.get(position);
                ChatActivity.getInstance(AllGroupsActivity.this, group.getName(), group.getId());
                if (closeAfterPick) {
                    finish();
                }
            }
        });
        // The ListView itself is the content view; no layout file is used.
        setContentView(listView);
    }
}
