/*
 * Shows the user's tasks in two swipeable tabs, one for waiting tasks and one for completed tasks.
 * Each tab is backed by a CompleteTaskFragment built from a Colum's name and id. onCreate reads
 * which tab to open from the type extra; initView wires the pager, adapter and tab colouring
 * listener; initData builds the two columns and calls initColoumFragment. That method fills the
 * fragment list and lets the TabLayout rebuild its tabs from the adapter. It then gives each tab a
 * custom text view styled by whether its index equals type, and selects the tab for type shortly
 * afterwards.
 */
package com.galmera.dailynews.task;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.adapter.TaskPagerAdapter;
import com.galmera.dailynews.task.fragment.CompleteTaskFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class CompleteTaskActivity extends BasicActivity {

    private LinearLayout back_can;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private TaskPagerAdapter adapter;
    private ViewHolder holder;
    private int type;
    private ArrayList<Colum> colums;
    private ArrayList<CompleteTaskFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_task);
        // type is a tab index. 0 opens the waiting tab and 1 the completed one, matching the order
        // in which initData adds the columns.
        type = getIntent().getIntExtra("type", 0);

        initView();
        initData();
    }

    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompleteTaskActivity.this.finish();
            }
        });

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        colums = new ArrayList<Colum>();
        fragments = new ArrayList<CompleteTaskFragment>();
        adapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments, colums);

        // With autoRefresh set to true, the TabLayout rebuilds its tabs whenever the adapter
        // reports a change, and initColoumFragment relies on this.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener only recolours the tab's custom view. A tab without one yields a
                // holder whose text view is null, and that tab is skipped.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData(){
        Colum waitComplete = new Colum();
        // The ids "0" and "1" are passed on to each fragment, and the order of the list fixes the
        // order of the tabs.
        waitComplete.setId("0");
        waitComplete.setName("等待完成的任务");

        Colum complete = new Colum();
        complete.setId("1");
        complete.setName("已完成的任务");

        colums.add(waitComplete);
        colums.add(complete);

        initColoumFragment(colums);
    }

    /***
     * 加载fragment
     * @param colums
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        // Clearing first means a second call replaces the fragments rather than adding a second
        // set.
        fragments.clear();
        for (Colum colum : colums) {
            CompleteTaskFragment newsListFragment = CompleteTaskFragment.newInstance(colum.getName(), colum.getId());
            fragments.add(newsListFragment);
        }
        // After this notify the TabLayout holds one tab per column, so getTabAt in the loop below
        // returns real tabs.
        adapter.notifyDataSetChanged();

        // The selection is posted 100 ms later, after the loop below has installed the custom
        // views. With fewer than two tabs, no tab is selected this way.
        if (tab_layout.getTabCount() > 1) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(type).select();
                }
            }, 100);
        }

        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            // Custom views can only be set once the tabs exist. A later adapter change would
            // rebuild the tabs and drop these views.
            tab.setCustomView(R.layout.item_complete_task);

            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            // The initial colour and selected state follow type rather than the TabLayout's own
            // selection, which the delayed select above then brings into line.
            if (i == type) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * Wraps a tab's custom view. tab_item_text stays null when the tab has no custom view, which
     * the tab listener checks for.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }
}
