/*
 * Screen with two text tabs that swap two fragments inside the single container R.id.mFrameLayout.
 * Each tap, and onCreate, goes through switchVote. It hides whatever fragments exist and recolours
 * both tabs so the chosen one gets the theme colour. It then shows the chosen fragment, or creates
 * and adds it on first use. The tags "content" and "pinlun" let a recreated activity find the
 * fragments the fragment manager restored, so they are shown again instead of added twice.
 */
package com.galmera.dailynews.examine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import unnamed.HighlightColors;

public class ExamineActivity extends BasicActivity implements View.OnClickListener {

    private TextView tv_content, tv_pinlun;
    private FragmentManager manager;
    private RelativeLayout back_can;
    //内容，评论
    private ExamineFragment contentFragment;
    private ExamineCommentFragment pinlunFragment;

    /**
     * Only launches this screen; no instance is returned.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, ExamineActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        manager = getSupportFragmentManager();
        tv_content = ((TextView) findViewById(R.id.tv_content));
        tv_pinlun = ((TextView) findViewById(R.id.tv_pinlun));
        back_can = ((RelativeLayout) findViewById(R.id.back_can));
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_content.setOnClickListener(this);
        tv_pinlun.setOnClickListener(this);
        // After recreation the manager has already re-added the earlier fragments, so they are
        // looked up by tag; leaving the fields null would make switchVote add a second copy into
        // the same container.
        if (savedInstanceState != null) {
            contentFragment = (ExamineFragment) manager.findFragmentByTag("content");
            pinlunFragment = (ExamineCommentFragment) manager.findFragmentByTag("pinlun");
        }
        // Always opens on the first tab, including after recreation.
        switchVote(1);
    }

    /**
     * Index 1 selects the content tab and any other value selects the second, so onClick passes 2.
     * Hiding first keeps at most one fragment visible.
     */
    private void switchVote(int index) {
        FragmentTransaction trans = manager.beginTransaction();
        hideFragment(trans);
        if (index == 1) {
            // currentThemeColor is used as a background resource id, highlighting the chosen tab
            // while the other falls back to color_gray.
            tv_content.setBackgroundResource(HighlightColors.currentThemeColor);
            tv_content.setTextColor(getResources().getColor(R.color.item_white));
            tv_pinlun.setBackgroundResource(R.color.color_gray);
            tv_pinlun.setTextColor(getResources().getColor(R.color.textTitle));
            if (null == contentFragment) {
                contentFragment = ExamineFragment.getInstance(1);
                trans.add(R.id.mFrameLayout, contentFragment, "content");
            } else {
                trans.show(contentFragment);
            }
        } else {
            tv_content.setBackgroundResource(R.color.color_gray);
            tv_content.setTextColor(getResources().getColor(R.color.textTitle));
            tv_pinlun.setBackgroundResource(HighlightColors.currentThemeColor);
            tv_pinlun.setTextColor(getResources().getColor(R.color.item_white));
            if (null == pinlunFragment) {
                pinlunFragment = ExamineCommentFragment.getInstance(2);
                trans.add(R.id.mFrameLayout, pinlunFragment, "pinlun");
            } else {
                trans.show(pinlunFragment);
            }
        }
        // commit schedules the hide, show and add steps together as one transaction.
        trans.commit();
    }


    private void hideFragment(FragmentTransaction transaction) {
        if (contentFragment != null) {
            transaction.hide(contentFragment);
        }
        if (pinlunFragment != null) {
            transaction.hide(pinlunFragment);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content:
                switchVote(1);
                break;
            case R.id.tv_pinlun:
                switchVote(2);
                break;
        }
    }
}
