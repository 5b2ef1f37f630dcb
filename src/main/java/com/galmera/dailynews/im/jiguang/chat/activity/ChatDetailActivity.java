/*
 * Detail page for a one-to-one conversation, found from the targetId and targetAppKey extras and
 * shown in a layout built in code: the display name plus a clear button. Clearing asks for
 * confirmation, deletes every message of the conversation one at a time, then returns the title
 * and a deleteMsg flag and closes.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 单聊详情：显示对方，可清空聊天记录（清空后以结果码 15 返回 conv_title 与 deleteMsg）
 */
public class ChatDetailActivity extends BasicActivity {

    /**
     * A custom result code rather than RESULT_OK, so the caller must compare against 15.
     */
    private static final int RESULT_CHAT_DETAIL = 15;

    private Conversation mConv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no matching single conversation exists; every later use checks for that.
        mConv = JMessageClient.getSingleConversation(getIntent().getStringExtra("targetId"),
                getIntent().getStringExtra("targetAppKey"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp padding, e.g. 48px at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        name.setText(title());
        Button clear = new Button(this);
        clear.setText("清空聊天记录");
        root.addView(name);
        root.addView(clear);
        setContentView(root);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ChatDetailActivity.this)
                        .setMessage("确定清空聊天记录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("清空", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With no conversation nothing is deleted, but the result is still
                                // returned.
                                if (mConv != null) {
                                    for (Message msg : mConv.getAllMessage()) {
                                        mConv.deleteMessage(msg.getId());
                                    }
                                }
                                Intent data = new Intent();
                                data.putExtra("conv_title", title());
                                data.putExtra("deleteMsg", true);
                                setResult(RESULT_CHAT_DETAIL, data);
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    private String title() {
        // Prefers the other user's display name; falls back to the conversation title, and to an
        // empty string when there is no conversation.
        if (mConv != null && mConv.getTargetInfo() instanceof UserInfo) {
            return ((UserInfo) mConv.getTargetInfo()).getDisplayName();
        }
        return mConv == null ? "" : mConv.getTitle();
    }
}
