/*
 * Builds three parallel arrays of tab labels, title-bar action buttons and fragments, where index
 * i of each refers to the same page, and drives them from one ViewPager. A tab click only moves
 * the pager; the pager's page change then calls select, which is the one place where tab selection
 * and button visibility change. The question id from the intent is handed to each fragment
 * factory.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.fragment.TxtPicFragment;
import com.galmera.dailynews.question.fragment.VideoSendFragment;
import com.galmera.dailynews.question.fragment.VideoTakeFragment;

/**
 * 回答问题：三页，图文回答、上传本地视频、拍摄视频。每页的提交/下一步按钮在本页标题栏上，
 * 由各自的 Fragment 设置点击；只显示当前页的那个按钮。翻到拍摄页时（setUserVisibleHint）打开相机。
 */
public class AnswerQuesActivity extends BasicActivity implements View.OnClickListener {

    private TextView[] tabs;
    private View[] actions;
    private Fragment[] fragments;
    private ViewPager mViewPager;

    /**
     * The id is read back in onCreate under the same "questionId" key; a null id is passed on as
     * it is.
     */
    public static void getInstance(Context context, String questionId) {
        Intent intent = new Intent(context, AnswerQuesActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_ques);
        setBackClick();
        String questionId = getIntent().getStringExtra("questionId");

        // The order here must match actions and fragments: index 0 is image and text, 1 is the
        // video upload, 2 is shooting.
        tabs = new TextView[]{findViewById(R.id.mTxtpicTab), findViewById(R.id.mSendTab), findViewById(R.id.mTakeTab)};
        actions = new View[]{findViewById(R.id.mTxtpicCommit), findViewById(R.id.mSendNext), findViewById(R.id.mTakeNext)};
        fragments = new Fragment[]{TxtPicFragment.getInstance(questionId), VideoSendFragment.getInstance(questionId),
                VideoTakeFragment.getInstance(questionId)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // setOffscreenPageLimit below gets 3 - 1 = 2, which keeps both other pages attached from
        // any position.
        mViewPager = findViewById(R.id.mViewPager);
        // 三页都留在内存里，各页的按钮点击在页面建好时就已设好
        mViewPager.setOffscreenPageLimit(fragments.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // onPageSelected fires for swipes and for setCurrentItem from onClick, so select runs on
        // both paths.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The listener does not fire for the page shown first, so page 0 is selected by hand here.
        select(0);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity; a click on the current tab leaves the pager where
        // it is, and no onPageSelected follows.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Loops over fragments.length but also indexes tabs and actions, so all three arrays must have
     * the same length. For example, index 1 selects the upload tab, shows mSendNext and hides the
     * other two buttons.
     */
    private void select(int index) {
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            actions[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }
}
