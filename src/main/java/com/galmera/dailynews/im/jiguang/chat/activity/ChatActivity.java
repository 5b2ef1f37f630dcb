/*
 * Launchers for the chat screen: each builds an Intent for ChatActivity, puts the extras for one
 * mode and starts it from the given Context. Group entry uses the "groupId" extra, while single
 * entry uses the TARGET_ID and TARGET_APP_KEY keys inherited from ChatWorkActivity.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Context;
import android.content.Intent;

import com.galmera.dailynews.App;
import com.galmera.dailynews.newswork.ChatWorkActivity;

/**
 * 聊天页（群聊或单聊）。会话、输入和消息列表都与 ChatWorkActivity 相同，这里只提供进入本页的方式
 */
public class ChatActivity extends ChatWorkActivity {

    /**
     * 群聊
     */
    public static void getInstance(Context mContext, String conv_title, String groupId) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        // conv_title is set by every entry point.
        intent.putExtra("conv_title", conv_title);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);
    }

    /**
     * 单聊
     */
    public static void getSingleInstance(Context mContext, String conv_title, String targetId) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra(TARGET_ID, targetId);
        // The target app key comes from App.mTargetAppKey, not from the caller.
        intent.putExtra(TARGET_APP_KEY, App.mTargetAppKey);
        mContext.startActivity(intent);
    }

    /**
     * 单聊，进入后先把 question 作为第一条消息发出（如转人工客服时带上用户的问题）
     */
    public static void getSingleInstance_(Context mContext, String conv_title, String targetId, String question) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TARGET_APP_KEY, App.mTargetAppKey);
        // "question" is the only extra that distinguishes this entry from getSingleInstance.
        intent.putExtra("question", question);
        mContext.startActivity(intent);
    }

    /**
     * 进入群聊并把一条新闻分享到群里
     */
    public static void getShareInstance(Context mContext, String conv_title, String groupId, String new_title, String new_desc, String new_img, String new_id, int fileType) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra("groupId", groupId);
        intent.putExtra("new_title", new_title);
        intent.putExtra("new_desc", new_desc);
        intent.putExtra("new_img", new_img);
        intent.putExtra("new_id", new_id);
        // Same as group entry plus the news fields; fileType is stored as an int extra, so it must
        // be read back with getIntExtra.
        intent.putExtra("fileType", fileType);
        mContext.startActivity(intent);
    }
}
