/*
 * Hosts two tabs, discover new circles and my joined circles, in a ViewPager that
 * CircleCatalogPagerAdapter fills and a TabLayout is linked to. The starting tab comes from the
 * "position" extra that getInstance writes. A tab listener restyles each title whenever its tab is
 * selected, unselected or reselected. As a result, the selected tab reads larger and bold while
 * the others stay plain.
 */
package com.galmera.dailynews.circle.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.galmera.dailynews.R;

/**
 * 圈子目录：我加入的圈子、发现新的圈子
 */
public class CircleCatalogActivity extends AppCompatActivity {
    /**
     * Index order must match CircleCatalogPagerAdapter, where position 0 is discover and 1 is my
     * joined circles. setTabTitle looks titles up by tab position.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
        R.string.found_new_circle, R.string.my_joined_circle
    };

    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_catalog);
        // Defaults to 0, the discover tab, when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        CircleCatalogPagerAdapter circleCatalogPagerAdapter = new CircleCatalogPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(circleCatalogPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Added before setupWithViewPager and setCurrentItem, so the selection changes they cause
        // also pass through setTabTitle.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabTitle(tab);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the tabs are linked, so the matching tab is selected together with the page.
        viewPager.setCurrentItem(position);
    }

    /**
     * 设置 Tab Title
     * @param tab
     */
    private void setTabTitle(TabLayout.Tab tab) {
        // A selected title gets two spans over its full length: 1.1 times the size, and bold. An
        // unselected tab gets the plain string, which drops the spans from an earlier selection.
        if (null != tab) {
            String text = getString(TAB_TITLES[tab.getPosition()]);
            if (tab.isSelected()) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(1.1F), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableStringBuilder);
            } else {
                tab.setText(text);
            }
        }
    }

    /**
     * 打开圈子目录页
     * @param _activity _activity
     * @param position position
     */
    public static void getInstance(Context _activity, @IntRange(from = 0, to = 1) int position) {
        // Callers pass 0 to open discover or 1 for my joined circles. The value is stored in the
        // "position" extra that onCreate reads.
        Intent intent = new Intent(_activity, CircleCatalogActivity.class);
        intent.putExtra("position", position);
        _activity.startActivity(intent);
    }
}
