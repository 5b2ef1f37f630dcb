/*
 * Shows a single chat fragment for a logged-in user, choosing between two chat fragment types by
 * the jobType extra and passing it an optional resume id. The launch helpers put these extras into
 * the Intent, and onCreate reads them before building the fragment. switchFrament then attaches
 * that fragment unless one was already restored into the container, and the back area finishes the
 * activity.
 */
package com.galmera.dailynews.newswork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

public class NewsWorkMessageActivity extends BasicActivity {

	private LinearLayout back_can;
	private Fragment fragment;
	private String resumeId;
	private int jobType; // 0 shows WorkChatFragment, any other value WorkChatFragment_

    public static void getInstance(Context context, int jobType) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(context);
        } else {
            Intent intent = new Intent(context, NewsWorkMessageActivity.class);
            intent.putExtra("jobType",jobType);
            context.startActivity(intent);
        }
    }

	/**
	 * Same as the two-argument launcher but also passes a resume id; without it, onCreate reads
	 * resumeId as null.
	 */
	public static void getInstance(Context context, int jobType,String resumeId) {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(context);
        } else {
            Intent intent = new Intent(context, NewsWorkMessageActivity.class);
            intent.putExtra("jobType",jobType);
			intent.putExtra("resumeId",resumeId);
            context.startActivity(intent);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_work_message);
		// A missing extra defaults to 0, which selects WorkChatFragment.
		jobType = getIntent().getIntExtra("jobType",0);
		resumeId = getIntent().getStringExtra("resumeId");
		setSwipeBackEnable(false);
		back_can = (LinearLayout) findViewById(R.id.back_can);
        if(jobType == 0){
            fragment =  WorkChatFragment.getInstance(resumeId,jobType);
        }else {
            fragment =  WorkChatFragment_.getInstance(resumeId,jobType);
        }
		switchFrament();
		back_can.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	public void switchFrament() {
		try {
			// After recreation, a fragment may already have been restored into the container;
			// reusing it avoids stacking a second one on top.
			Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (existing != null) {
				fragment = existing;
				return;
			}
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			// The fragment is added only when none was restored into the container on recreation.
			ft.add(R.id.fragment_container , fragment);
			ft.show(fragment).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
