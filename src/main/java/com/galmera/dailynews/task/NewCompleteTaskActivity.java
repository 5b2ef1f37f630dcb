/*
 * Shows two task lists as swipeable tabs: tasks received and tasks published. Each page is a
 * NewCompleteTaskFragment built from a parallel pair of title and id, and the TabLayout takes its
 * titles from the pager adapter. Pressing back_can simply closes the screen.
 */
package com.galmera.dailynews.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.fragment.NewCompleteTaskFragment;

/**
 * 我的任务：“我接收的任务”（"0"）与“我发布的任务”（"1"）两个列表。
 */
public class NewCompleteTaskActivity extends BasicActivity {

    private static final String[] NAMES = {"我接收的任务", "我发布的任务"};
    /**
     * Parallel to NAMES: index i pairs NAMES[i] with IDS[i], so both arrays must keep the same
     * length and order.
     */
    private static final String[] IDS = {"0", "1"};

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, NewCompleteTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_task);
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager view_pager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        // Both fragments are created once here, and the adapter hands back these same instances on
        // every getItem call instead of making new ones.
        final NewCompleteTaskFragment[] fragments = new NewCompleteTaskFragment[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            fragments[i] = NewCompleteTaskFragment.newInstance(NAMES[i], IDS[i]);
        }
        view_pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The page count follows the array length, so adding a tab means extending both
                // NAMES and IDS.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return NAMES[position];
            }
        });
        // Called after setAdapter, so the tabs are built from getPageTitle and follow page swipes.
        tab_layout.setupWithViewPager(view_pager);
    }
}
