/*
 * Picker for an @ mention in a group chat. It loads the group's members from the local group
 * conversation, leaves out the current user, and shows them in a plain list headed by an
 * all-members row. The chosen row is returned as the activity result and the page closes; backing
 * out sets no result data.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ellalin.ui.BasicActivity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 群聊里输入 @ 后选择要 @ 的人：选“所有成员”时返回结果码 32（atall），选某个成员时返回 31（targetId、targetAppKey、name）
 */
public class ChooseAtMemberActivity extends BasicActivity {

    private static final int RESULT_AT_MEMBER = 31;
    private static final int RESULT_AT_ALL = 32;

    /**
     * @param groupId 聊天的群 id
     */
    public static void show_(Activity activity, EditText editText, String groupId) {
        Intent intent = new Intent(activity, ChooseAtMemberActivity.class);
        intent.putExtra("groupId", groupId);
        // Request code 31 equals RESULT_AT_MEMBER, so when one member is chosen the caller
        // receives 31 as both request and result code.
        activity.startActivityForResult(intent, RESULT_AT_MEMBER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<UserInfo> members = new ArrayList<>();
        try {
            // A missing or non-numeric groupId throws NumberFormatException, so the list then
            // holds only the all-members row.
            Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(getIntent().getStringExtra("groupId")));
            if (conv != null && conv.getTargetInfo() instanceof GroupInfo) {
                UserInfo me = JMessageClient.getMyInfo();
                for (UserInfo info : ((GroupInfo) conv.getTargetInfo()).getGroupMembers()) {
                    // Compared by user name; when getMyInfo() returns null nobody is excluded.
                    if (me == null || !me.getUserName().equals(info.getUserName())) {
                        members.add(info);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        List<String> names = new ArrayList<>();
        // Row 0 is this fixed entry, so the names list is shifted by one against members.
        names.add("所有成员");
        for (UserInfo info : members) {
            names.add(info.getDisplayName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                if (position == 0) {
                    data.putExtra("atall", true);
                    setResult(RESULT_AT_ALL, data);
                } else {
                    // Example: position 3 maps to members.get(2), the third member.
                    UserInfo info = members.get(position - 1);
                    // The user name serves as targetId for the mention.
                    data.putExtra("targetId", info.getUserName());
                    data.putExtra("targetAppKey", info.getAppKey());
                    data.putExtra("name", info.getDisplayName());
                    setResult(RESULT_AT_MEMBER, data);
                }
                finish();
            }
        });
        setContentView(listView);
    }
}
