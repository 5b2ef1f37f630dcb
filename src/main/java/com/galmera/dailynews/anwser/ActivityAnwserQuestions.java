/*
 * A screen with two fixed tabs, each backed by an AnwserFragment, and a back button that closes
 * it. The tab strip, the pager and BizPagerAdapter share the colums and fragments lists. onResume
 * clears and refills those lists, and the adapter change makes the tabs rebuild and reselect the
 * first one.
 */
package com.galmera.dailynews.anwser;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BizPagerAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;

import java.util.ArrayList;

public class ActivityAnwserQuestions extends BasicActivity {
    private TabLayout tab_layout;
    private ArrayList<Colum> colums;
    private ViewPager view_pager;
    private BizPagerAdapter adapter;
    private ArrayList<BizListFragment> fragments;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isSwipe = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anwser_question_list);

        getIntent();

        colums = new ArrayList<>();
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        // The adapter keeps these list instances, and later code changes them only in place.
        adapter = new BizPagerAdapter(getSupportFragmentManager(), fragments, colums);
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        initViewEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Running on every resume rebuilds the fragments each time the screen returns.
        loadColumn();

    }

    private void initViewEvent(){
        findViewById(R.id.back_can).setOnClickListener(v -> {
            ActivityAnwserQuestions.this.finish();
        });

    }

    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (Colum colum : colums) {
            AnwserFragment fragment = AnwserFragment.newInstance(colum.getName(), colum.getName(), "");
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        // Selects the first tab 100 ms after the refresh, once the rebuilt tabs exist.
        if (tab_layout.getTabCount() > 0) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }
    }

    /**
     * These names must match the strings AnwserFragment checks for, or its list stays empty.
     */
    private void loadColumn() {
        colums.clear();
        Colum colums1=new Colum();
        colums1.setName("邀请");
        colums1.setId("1");
        colums.add(colums1);

        Colum colums11=new Colum();
        colums11.setName("推荐");
        colums11.setId("2");
        colums.add(colums11);


        initColoumFragment(colums);
    }
}
