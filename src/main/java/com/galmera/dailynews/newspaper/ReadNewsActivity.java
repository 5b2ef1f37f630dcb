/*
 * Shows a three-tab screen whose pages are built from columns assembled in code. The first page is
 * a region list, and the other two are column news lists parameterised by the tvParam and bcParam
 * extras. onCreate creates the empty column and fragment lists, and initView wires the pager
 * adapter around those same list objects and hooks up the tab and page listeners. initData then
 * fills the lists and calls initColoumFragment, which notifies the adapter, gives each tab a
 * custom icon-and-text view and selects the tab given by the type extra. Tab styling goes through
 * the shared holder field, which is rebuilt for whichever tab is being styled.
 */
package com.galmera.dailynews.newspaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.adapter.ReadNewsPagerAdapter;
import com.galmera.dailynews.newspaper.fragment.RegionListFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;

import java.util.ArrayList;

public class ReadNewsActivity extends BasicActivity {
    private LinearLayout back_can;//返回按钮
    private LinearLayout ll_share;//分享按钮
    private TabLayout tab_layout;//顶部的系列管理
    private ViewPager view_pager;
    private ReadNewsPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<Colum> colums;
    /**
     * Index of the tab to open with, read from the "type" extra with default 0. It must be below
     * the tab count (three), because it is passed straight to getTabAt.
     */
    private int type;
    private String tvParam, bcParam;
    /**
     * Reused scratch holder: each tab callback and each pass of the styling loop overwrites it, so
     * it only refers to the tab touched last.
     */
    ViewHolder holder;

    /**
     * Starts this screen. type picks the initial tab in the order initData builds them (0 region
     * list, 1 the tvParam column, 2 the bcParam column), and the two strings become the column ids
     * of the two list pages.
     */
    public static void getInstance(Context context, int type, String tvParam, String bcParam){
        Intent intent = new Intent(context, ReadNewsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tvParam", tvParam);
        intent.putExtra("bcParam", bcParam);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_news);
        setSwipeBackEnable(false);// 停止侧边拉取效果
        //顶部你的title  tab切换
        colums = new ArrayList<>();
        // Both lists must exist before initView, because the adapter keeps these references and
        // initData later fills them in place.
        fragments = new ArrayList<>();
        initView();
        initData();
    }

    private void initView(){

        // Extras are read here, before initData, because initColoumFragment needs tvParam, bcParam
        // and type.
        type = getIntent().getIntExtra("type", 0);
        tvParam = getIntent().getStringExtra("tvParam");
        bcParam = getIntent().getStringExtra("bcParam");

        back_can = findViewById(R.id.back_can);
        ll_share = findViewById(R.id.ll_share);
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);

        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        adapter = new ReadNewsPagerAdapter(getSupportFragmentManager(),fragments,colums);
        // With autoRefresh true the tab layout follows the adapter, so tabs only appear once
        // initColoumFragment calls notifyDataSetChanged, not here while the lists are still empty.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        // A column's BizListFragment loads once it is the shown page and holds the visible hint
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (fragments.get(position) instanceof BizListFragment) {
                    ((BizListFragment) fragments.get(position)).prepareFetchData(false);
                }
            }
        });
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view yields a holder with null fields, which the check
                // below skips. A selected tab gets bold text and an icon at 0.7 alpha.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.img_read.setAlpha(0.7f);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected look: plain text and a fully opaque icon.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.img_read.setAlpha(1f);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Looks up the text and icon inside a tab's custom view; a null view leaves both fields null.
     */
    class ViewHolder {
        TextView tab_item_text;
        ImageView img_read;
        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = view.findViewById(R.id.tab_item_text);
                img_read = view.findViewById(R.id.img_read);
            }
        }
    }


    private void refreshUI(){

    }

    private void initData(){

        Colum colum1 = new Colum();
        colum1.setId("0");
        colum1.setName("读报纸");

        Colum colum2 = new Colum();
        colum2.setId("1");
        colum2.setName("看电视");

        Colum colum3 = new Colum();
        colum3.setId("2");
        colum3.setName("听广播");
        // The "theme" preference picks the icon set: 0 default, 1 blue, 2 purple, 3 yellow. A
        // missing preference reads as 0, and any value outside 0 to 3 also falls back to the
        // default icons.
        if(PreferenceHelper.getInt("theme", 0) == 0){
            colum1.setMipmap(R.mipmap.read_paper);
            colum2.setMipmap(R.mipmap.watch_tv);
            colum3.setMipmap(R.mipmap.listen_radio);
        }else if(PreferenceHelper.getInt("theme", 0) == 1){
            colum1.setMipmap(R.mipmap.read_paper_blue);
            colum2.setMipmap(R.mipmap.watch_tv_blue);
            colum3.setMipmap(R.mipmap.listen_radio_blue);
        }else if(PreferenceHelper.getInt("theme", 0) == 2){
            colum1.setMipmap(R.mipmap.read_paper_purple);
            colum2.setMipmap(R.mipmap.watch_tv_purple);
            colum3.setMipmap(R.mipmap.listen_radio_purple);
        }else if(PreferenceHelper.getInt("theme", 0) == 3){
            colum1.setMipmap(R.mipmap.read_paper_yellow);
            colum2.setMipmap(R.mipmap.watch_tv_yellow);
            colum3.setMipmap(R.mipmap.listen_radio_yellow);
        }else {
            colum1.setMipmap(R.mipmap.read_paper);
            colum2.setMipmap(R.mipmap.watch_tv);
            colum3.setMipmap(R.mipmap.listen_radio);}

        // The order added here fixes the tab order, so it is also what the type index counts
        // against.
        colums.add(colum1);
        colums.add(colum2);
        colums.add(colum3);

        initColoumFragment(colums);
    }
    /**
     * Turns each column into a page fragment in list order, then builds the tabs from the same
     * list.
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (Colum colum : colums) {
            // Id "0" becomes the region list; every other id is handled as a news column.
            if (colum.getId().equals("0")) {
                RegionListFragment fragment = RegionListFragment.newInstance("", "");
                fragments.add(fragment);
            } else {
                // The placeholder ids "1" and "2" are replaced by the caller's parameters, with
                // manner id "29" for the tvParam column and "28" for the other. After this pass
                // the ids no longer read "1" or "2", so this routing only matches columns fresh
                // from initData.
                if (colum.getId().equals("1")) {
                    colum.setColumnId(tvParam);
                    colum.setId(tvParam);
                    colum.setMannerId("29");
                }else {
                    colum.setColumnId(bcParam);
                    colum.setId(bcParam);
                    colum.setMannerId("28");
                }
                BizListFragment fragment = BizListFragment.newInstance(colum);
                fragments.add(fragment);
            }
        }
        // Makes the pager, and through setupWithViewPager the tab layout, rebuild their tabs now;
        // the loop below depends on this when it calls getTabAt(i).
        adapter.notifyDataSetChanged();
        // The initial tab is selected 100 ms after the tabs are built. getTabAt(type) returns null
        // when type is outside 0 to 2.
        if (tab_layout.getTabCount() > 1) {
            //延迟选中初始标签
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(type).select();
                }
            },100);
        }
        // Styles every tab up front. For type 0 the delayed select hits the first tab, which is
        // already selected and so only fires onTabReselected. That makes this loop what gives the
        // initial tab its selected look.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_read_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.img_read.setImageResource(colums.get(i).getMipmap());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
            if (i == type) {
                holder.tab_item_text.setSelected(true);
                holder.img_read.setAlpha(0.7f);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.img_read.setAlpha(1f);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
            }
        }
    }
}
