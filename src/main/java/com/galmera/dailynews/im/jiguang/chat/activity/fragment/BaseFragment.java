package com.galmera.dailynews.im.jiguang.chat.activity.fragment;

import android.support.v4.app.Fragment;

/**
 * 聊天模块页面里 Fragment 的基类
 */
public class BaseFragment extends Fragment {
}
