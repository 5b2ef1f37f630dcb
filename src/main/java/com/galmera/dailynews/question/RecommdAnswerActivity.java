/*
 * Shows answers for one question in two swipeable pages, a recommended list and a followed list,
 * under a tab bar whose custom labels turn bold and change color when selected. getInstance passes
 * the question id, which onCreate reads. initView then creates the shared lists and adapter,
 * initViewEvent attaches listeners, and initData fills the lists. The adapter holds the same list
 * objects, so initColoumFragment only has to fill them and call notifyDataSetChanged. The search
 * field opens SearchAnswerActivity for the same question.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.adapter.RecmdAnswerPagerAdapter;
import com.galmera.dailynews.question.fragment.RecommdAnswerFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class RecommdAnswerActivity extends BasicActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    private RecmdAnswerPagerAdapter adapter;
    private ArrayList<Colum> colums;
    private ArrayList<RecommdAnswerFragment> fragments;
    /**
     * Read once from the launching intent; it is null if the activity was started without the
     * extra.
     */
    String questionId;
    /**
     * Reused for whichever tab is being styled; it keeps no lasting state between calls.
     */
    ViewHolder holder;
    /**
     * Index of the tab that starts styled as active; 0 is the recommended page.
     */
    int type=0;

    public static void getInstance(Context context, String questionId){
        Intent intent = new Intent(context, RecommdAnswerActivity.class);
        intent.putExtra("questionId",questionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommd_answer);
        questionId = getIntent().getStringExtra("questionId");
        initView();
        initViewEvent();
        initData();
    }

    private void initData() {
        Colum recommend = new Colum();
        // The ids "0" and "1" are passed to each RecommdAnswerFragment as its column id, alongside
        // the question id.
        recommend.setId("0");
        recommend.setName("推荐");
        Colum follow = new Colum();
        follow.setId("1");
        follow.setName("我的关注");
        colums.add(recommend);
        colums.add(follow);
        initColoumFragment(colums);

    }

    /*
    设置分类名称
     */
    private void initColoumFragment(ArrayList<Colum> coloums) {
        // Clearing first makes a repeated call rebuild the pages instead of appending to them.
        fragments.clear();
        for (int i = 0; i < coloums.size(); i++) {
            Colum coloumtitle = coloums.get(i);
            RecommdAnswerFragment fragment = RecommdAnswerFragment.newInstance(questionId,coloumtitle.getId());
            fragments.add(fragment);
        }
        // With auto-refresh on, TabLayout rebuilds its tabs when the adapter reports a change, so
        // the tabs styled below exist only after this call.
        adapter.notifyDataSetChanged();
        if (tab_layout.getTabCount() > 1) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //设置默认值
                    tab_layout.getTabAt(type).select();
                }
            }, 100);

        }
        // Each tab gets its own custom label, and the one at index type starts bold in the
        // selected color. For example, with type 0 the "推荐" tab is highlighted and "我的关注" stays
        // plain.
        for (int i = 0; i < coloums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
            holder.tab_item_text.setText(String.valueOf(coloums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));

            if(i==type){
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            }else{
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }

        }
    }

    private void initView() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        colums = new ArrayList<>();
        fragments = new ArrayList<>();
        adapter = new RecmdAnswerPagerAdapter(getSupportFragmentManager(), fragments,colums);
        // Passing true makes the TabLayout follow later adapter changes, which initColoumFragment
        // relies on. The adapter set on the next line is still picked up.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
    }

    private void initViewEvent() {
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommdAnswerActivity.this.finish();
            }
        });
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view yields a null label, which these checks skip.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchAnswerActivity.getInstance(RecommdAnswerActivity.this,questionId);
            }
        });
    }

    /**
     * Wraps a tab's custom view; a null view leaves tab_item_text null.
     */
    class ViewHolder {
        TextView tab_item_text;
        ViewHolder(View v) {
            if (v != null) {
                tab_item_text = (TextView) v.findViewById(R.id.tab_item_text);
            }
        }
    }
}
