/*
 * Builds the screen in code: a TabLayout above a ViewPager with two FollowAndFansFragment pages
 * for the same user, follows first and fans second. The page order in fragments matches the title
 * order in titles, and the type extra picks the starting page.
 */
package com.galmera.dailynews.follow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

/**
 * 某人的关注与粉丝两页。参数：follow、fans 为两页标题，userId 为其人，type 为 1 时先显示粉丝页
 */
public class FollowAndFansActivity extends BasicActivity {

    /** 接口的 followType：1 关注的人，0 粉丝 */
    private static final String FOLLOW_TYPE_FOLLOWS = "1";
    private static final String FOLLOW_TYPE_FANS = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is missing. It is passed unchanged to both pages, whereas
        // FollowActivity falls back to the current user.
        String userId = getIntent().getStringExtra("userId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(this);
        ViewPager viewPager = new ViewPager(this);
        // The ViewPager needs an id so its adapter can attach the page fragments.
        viewPager.setId(View.generateViewId());
        root.addView(tabs);
        // Height 0 with weight 1 makes the pager fill all the space below the tabs.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(FollowAndFansFragment.newInstance(userId, FOLLOW_TYPE_FOLLOWS));
        fragments.add(FollowAndFansFragment.newInstance(userId, FOLLOW_TYPE_FANS));
        // Titles must stay in the same order as fragments: index 0 is follows and index 1 is fans.
        ArrayList<Colum> titles = new ArrayList<>();
        titles.add(new Colum(getIntent().getStringExtra("follow")));
        titles.add(new Colum(getIntent().getStringExtra("fans")));
        viewPager.setAdapter(new FollowPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabs.setupWithViewPager(viewPager);
        // Only type 1 opens the fans page. A missing extra reads as 0, and any other value shows
        // follows.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0) == 1 ? 1 : 0);
    }
}
