/*
 * Adds only factory methods to WorkChatFragment_. They put resumeId and jobType into the argument
 * Bundle that the parent reads.
 */
package com.galmera.dailynews.newswork;

import android.os.Bundle;

/**
 * 求职聊天的会话列表。列表、加载和点击与 WorkChatFragment_ 相同，按 jobType 只列出对方身份的会话
 */
public class WorkChatFragment extends WorkChatFragment_ {

    /**
     * 不带参数：resumeId 为空，jobType 取默认值
     */
    public static WorkChatFragment getInstance() {
        WorkChatFragment fragment = new WorkChatFragment();
        // Always sets a Bundle, so getArguments is never null. getString then gives null for
        // resumeId and getInt gives 0 for jobType.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static WorkChatFragment getInstance(String resumeId, int jobType) {
        WorkChatFragment fragment = new WorkChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resumeId", resumeId);
        bundle.putInt("jobType", jobType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
