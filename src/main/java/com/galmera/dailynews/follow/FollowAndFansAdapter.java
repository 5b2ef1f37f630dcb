/*
 * Reuses CallUserAdapter unchanged, passing the context and list straight to it, so all row
 * binding and click handling live in that parent.
 */
package com.galmera.dailynews.follow;

import android.content.Context;

import com.galmera.dailynews.content.CallUserAdapter;

import java.util.List;

/**
 * 关注/粉丝列表：与 @ 用户列表同样的一行（头像、名字、粉丝数与简介、认证标），点一行回调用户 id 与名字
 */
public class FollowAndFansAdapter extends CallUserAdapter {

    public FollowAndFansAdapter(Context mContext, List<FollowBean> follows) {
        super(mContext, follows);
    }
}
