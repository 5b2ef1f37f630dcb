/*
 * Shows a tabbed list with four fixed columns, each backed by a CountryAppearanceFragment, plus a
 * back button that finishes the activity. onCreate gives the pager adapter empty column and
 * fragment lists. loadColumn then fills both lists locally without a request and notifies the
 * adapter, and the tab layout builds its tabs from the result.
 */
package com.galmera.dailynews.author;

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

public class CountryWorkActivity extends BasicActivity {
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private BizPagerAdapter adapter;
    private ArrayList<BizListFragment> fragments;
    private ArrayList<Colum> colums;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isSwipe=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_country);
        colums=new ArrayList<>();
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        fragments=new ArrayList<BizListFragment>();
        adapter = new BizPagerAdapter(getSupportFragmentManager(),fragments,colums);
        // With autoRefresh true, the tabs are rebuilt from the pager whenever the adapter is set
        // or its data changes.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        loadColumn();
        loadCountryInfor();
        initViewEvent();
    }
    private void initViewEvent() {
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadCountryInfor() {

    }

    /**
     * Builds the four columns with ids 1 to 4 in a fixed order. initColoumFragment creates its
     * fragments in the same order, so tab i pairs with column i.
     */
    private void loadColumn() {
        Colum d=new Colum();
        d.setName("全部");
        d.setId("1");
        colums.add(d);
        Colum d2=new Colum();
        d2.setName("个人求职");
        d2.setId("2");
        colums.add(d2);
        Colum d3=new Colum();
        d3.setName("企业招聘");
        d3.setId("3");
        colums.add(d3);
        Colum d4=new Colum();
        d4.setName("技能提供");
        d4.setId("4");
        colums.add(d4);
        initColoumFragment(colums);
    }

    /**
     * Each fragment gets its literal column name in both of its first two arguments and an empty
     * third argument. These names and their order must stay in step with the list built in
     * loadColumn.
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        CountryAppearanceFragment fragment = CountryAppearanceFragment.newInstance("全部","全部","");
        fragments.add(fragment);
        CountryAppearanceFragment fragment2 = CountryAppearanceFragment.newInstance("个人求职","个人求职","");
        fragments.add(fragment2);
        CountryAppearanceFragment fragment3 = CountryAppearanceFragment.newInstance("企业招聘","企业招聘","");
        fragments.add(fragment3);
        CountryAppearanceFragment fragment4 = CountryAppearanceFragment.newInstance("技能提供","技能提供","");
        fragments.add(fragment4);
        // After the notify, the tab layout rebuilds its tabs. If any exist, the first is selected
        // 100 ms later through the tab layout's message queue.
        adapter.notifyDataSetChanged();
        if(tab_layout.getTabCount()>0){
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            },100);
        }
    }
}
