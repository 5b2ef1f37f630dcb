/*
 * Hosts one FollowAndFansFragment in a FrameLayout built in code, choosing fans or follows from
 * the launching intent.
 */
package com.galmera.dailynews.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.ui.BasicActivity;

/**
 * 关注列表或粉丝列表（from 为“我的粉丝”时）。userId 为其人，缺省为当前用户
 */
public class FollowActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the fragment transaction can place the fragment in it.
        container.setId(View.generateViewId());
        setContentView(container);
        String userId = getIntent().getStringExtra("userId");
        if (userId == null) {
            userId = LoginKeyUtil.getBizUserId();
        }
        // Only the exact string "我的粉丝" selects fans; any other or missing value shows follows.
        boolean fans = "我的粉丝".equals(getIntent().getStringExtra("from"));
        setTitle(fans ? "粉丝" : "关注");
        // On recreation the fragment manager restores its fragments, so adding only on a first
        // start avoids a second copy.
        if (savedInstanceState == null) {
            // "0" for fans and "1" for follows match the followType values defined in
            // FollowAndFansActivity.
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), FollowAndFansFragment.newInstance(userId, fans ? "0" : "1"))
                    .commit();
        }
    }
}
