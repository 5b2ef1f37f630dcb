/*
 * Hosts two fragments in one frame layout and switches between them with show and hide rather than
 * replace, so both keep their state and views. onCreate reuses the fragments the fragment manager
 * restored by tag, or else adds both with the invite page hidden. selectTab then keeps the tab
 * selection and the visible fragment in step, and both tab clicks go through it.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.fragment.AnswerCommendFragment;
import com.galmera.dailynews.question.fragment.AnswerVisitFragment;

/**
 * 写回答：两页，"推荐"给我的问题和"邀请"我回答的问题；有邀请时"邀请"页签上显示红点。
 */
public class AnswerActivity extends BasicActivity implements View.OnClickListener {

    private TextView mCommendTab, mVisitTab;
    private View mVisitPoint;
    private Fragment commendFragment, visitFragment;

    /**
     * Starts this activity from the given context with no extras; it returns nothing.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, AnswerActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        setBackClick();
        mCommendTab = findViewById(R.id.mCommendTab);
        mVisitTab = findViewById(R.id.mVisitTab);
        mVisitPoint = findViewById(R.id.mVisitPoint);
        mCommendTab.setOnClickListener(this);
        mVisitTab.setOnClickListener(this);

        // After a configuration change the fragment manager already holds the tagged fragments, so
        // looking them up first avoids stacking a second copy of each in the frame.
        commendFragment = getSupportFragmentManager().findFragmentByTag("commend");
        visitFragment = getSupportFragmentManager().findFragmentByTag("visit");
        // If either one is missing, both are created again and added together, with the invite
        // page hidden at first.
        if (commendFragment == null || visitFragment == null) {
            commendFragment = new AnswerCommendFragment();
            visitFragment = new AnswerVisitFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mFrameLayout, commendFragment, "commend")
                    .add(R.id.mFrameLayout, visitFragment, "visit")
                    .hide(visitFragment)
                    .commit();
        }
        // Always opens on the recommend page, even when the restored state had the invite page
        // showing.
        selectTab(true);
    }

    /** 显示或隐藏"邀请"页签上的红点 */
    public void displayPoint(boolean show) {
        mVisitPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mCommendTab) {
            selectTab(true);
        } else if (v.getId() == R.id.mVisitTab) {
            selectTab(false);
        }
    }

    /**
     * commend true selects the recommend tab, shows its fragment and hides the invite fragment;
     * false does the opposite, so exactly one tab is selected after each call.
     */
    private void selectTab(boolean commend) {
        mCommendTab.setSelected(commend);
        mVisitTab.setSelected(!commend);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (commend) {
            transaction.show(commendFragment).hide(visitFragment);
        } else {
            transaction.show(visitFragment).hide(commendFragment);
        }
        transaction.commit();
    }
}
