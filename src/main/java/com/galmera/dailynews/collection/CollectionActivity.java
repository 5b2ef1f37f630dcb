/*
 * Shows the user's collected items or browsing history in a pager that holds one
 * BizCollectionListFragment, picked by the integer TYPE extra: 0 for collect, any other value for
 * history. The activity creates the fragment, registers itself as its CollectInterface, and hands
 * the one-entry list to a FragmentStatePagerAdapter. An edit toggle in the top bar switches the
 * first fragment between normal and editing mode. The toggle's label text is the only place that
 * mode is kept.
 */
package com.galmera.dailynews.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import java.util.ArrayList;

/**
 * 个人中心-收藏列表
 */
public class CollectionActivity extends BasicActivity implements View.OnClickListener, BizCollectionListFragment.CollectInterface {
    /**
     * Pager index and list kind read from the intent; 0 selects collect and is also the default
     * when the extra is absent.
     */
    private int currentType = 0;
    public static final String BIZ_TYPE_KEY = "TYPE";

    private ViewPager view_pager;
    LinearLayout ll_top_editor;
    TextView textview_editer;


    private BizColloectPagerAdapter adapter;
    private ArrayList<BizCollectionListFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setBackClick();
        currentType = getIntent().getIntExtra(BIZ_TYPE_KEY, 0);
        // The list is created before the fragment is added, and the adapter keeps this same list
        // instance as its pages.
        fragments = new ArrayList<>();
        // initView must run before the adapter is set because it assigns view_pager, which is null
        // until then.
        initView();
        if (currentType == 0) {
            setBizTitle("收藏");
            BizCollectionListFragment fragment = BizCollectionListFragment.newInstance("collect", "0", "collect");
            fragment.setCollectInterface(this);
            fragments.add(fragment);
        } else {
            setBizTitle("历史");
            BizCollectionListFragment fragment = BizCollectionListFragment.newInstance("history", "1", "history");
            fragment.setCollectInterface(this);
            fragments.add(fragment);
        }
        adapter = new BizColloectPagerAdapter(getSupportFragmentManager(), fragments,this);
        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(currentType);
        // Keeps the title in step with the selected page: index 0 shows 收藏 and any other index
        // shows 历史, matching getPageTitle.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    setBizTitle("收藏");
                } else {
                    setBizTitle("历史");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Pages come straight from the list passed in, so getItem and getCount follow that list's
     * contents and size.
     */
    public static class BizColloectPagerAdapter extends FragmentStatePagerAdapter {


        private final ArrayList<BizCollectionListFragment> colums;
        CollectionActivity activity;

        public BizColloectPagerAdapter(FragmentManager fm, ArrayList<BizCollectionListFragment> colums,CollectionActivity activity) {
            super(fm);
            this.colums = colums;
            this.activity=activity;
        }

        @Override
        public Fragment getItem(int position) {
            return colums.get(position);
        }

        @Override
        public int getCount() {
            return colums.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are fixed by position rather than read from the fragment, so position 0 is
            // always 收藏.
            return position == 0 ? "收藏" : "历史";
        }
    }

    private void initView() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        ll_top_editor = (LinearLayout) findViewById(R.id.ll_top_editor);
        textview_editer = (TextView) findViewById(R.id.textview_editer);
        ll_top_editor.setOnClickListener(this);
        textview_editer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Container and label share one branch, so a tap on either toggles editing.
        switch (view.getId()) {
            case R.id.ll_top_editor:
            case R.id.textview_editer:
                // The label doubles as the edit state: 编辑 means not editing, so a tap switches it
                // to 取消 and turns editing on in the first fragment, the only one the activity
                // adds; a second tap reverses both.
                if (textview_editer.getText().toString().equals("编辑")) {
                    textview_editer.setText("取消");
                    fragments.get(0).showEditor(true);
                } else {
                    textview_editer.setText("编辑");
                    fragments.get(0).showEditor(false);
                }
                break;
        }

    }

    /**
     * Colors the edit label white when isShow is true and gray otherwise; the click handler does
     * not read this color.
     */
    public void hasDataShow(boolean isShow) {
        if (isShow) {
            textview_editer.setTextColor(getResources().getColor(R.color.white));
        } else {
            textview_editer.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    boolean isNull=false;

    @Override
    public void isNull(boolean isNull) {
        this.isNull=isNull;
    }
}
