/*
 * Shows the user's votes under two tabs, each backed by its own VoteFragment (type 1 and type 2)
 * in one container. switchVote hides every fragment that already exists, then shows the chosen
 * one, or adds it on first use, all in one transaction, and recolours the two tab labels to match.
 * onCreate looks the fragments up by tag before the first switch, so fragments restored by the
 * FragmentManager are reused instead of added twice. The back view finishes the screen, and the
 * create row opens a WebActivity page for the current user.
 */
package com.galmera.dailynews.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.WebActivity;

import unnamed.HighlightColors;

public class VoteActivity extends BasicActivity {
	
	private FragmentManager manager;
	private VoteFragment voteFragment, voteFragment_in;//voteFragment 我发起的 voteFragment_in 我参与的
	
	/**
	 * switchVote compares only against CLICK_LAUNCH, so any other value selects the second tab.
	 */
	private int CLICK_LAUNCH = 1, CLICK_IN = 2;
	
	/**
	 * Starts this screen from the given context without passing any extras.
	 */
	public static void getInstance(Context context) {
		context.startActivity(new Intent(context, VoteActivity.class));
	}
	
	@BindView(R.id.tv_vote_launch)
	TextView tv_vote_launch;
	@BindView(R.id.tv_vote_in)
	TextView tv_vote_in;
	
	/**
	 * Both views are routed here and told apart by view id; the create case adds the user id from
	 * LoginKeyUtil to the page's query string.
	 */
	@OnClick({ R.id.mBack, R.id.rl_vote_creat })
	void back(View v) {
		switch (v.getId()) {
			case R.id.mBack:
				finish();
				break;
			case R.id.rl_vote_creat:
				WebActivity.getInstance(this, "https://h5.news.example/html/hotnews/activity/code/creatTemplate.html?userId=" + LoginKeyUtil.getBizUserId());
		}
		
	}
	
	@OnClick({ R.id.tv_vote_launch, R.id.tv_vote_in })
	void click(View v) {
		switch (v.getId()) {
			case R.id.tv_vote_launch:
				switchVote(CLICK_LAUNCH);
				
				break;
			case R.id.tv_vote_in:
				switchVote(CLICK_IN);
				
				break;
		}
	}

	/**
	 * Hiding first keeps just one fragment visible. The tags "vote_launch" and "vote_in" must
	 * match the lookups in onCreate, or a recreated activity would add duplicate fragments.
	 */
	private void switchVote(int num) {
		FragmentTransaction transaction = manager.beginTransaction();
		hideFragment(transaction);
		if(num == CLICK_LAUNCH){
			tv_vote_launch.setBackgroundResource(HighlightColors.currentThemeColor);
			tv_vote_launch.setTextColor(getResources().getColor(R.color.item_white));
			tv_vote_in.setBackgroundResource(R.color.color_gray);
			tv_vote_in.setTextColor(getResources().getColor(R.color.textTitle));
			if(voteFragment == null){
				voteFragment = VoteFragment.getInstance(1);
				transaction.add(R.id.mFrameLayout, voteFragment, "vote_launch");
			}else {
				transaction.show(voteFragment);
			}
		}else {
			tv_vote_launch.setBackgroundResource(R.color.color_gray);
			tv_vote_launch.setTextColor(getResources().getColor(R.color.textTitle));
			tv_vote_in.setBackgroundResource(HighlightColors.currentThemeColor);
			tv_vote_in.setTextColor(getResources().getColor(R.color.item_white));
			if(voteFragment_in == null){
				voteFragment_in = VoteFragment.getInstance(2);
				transaction.add(R.id.mFrameLayout, voteFragment_in, "vote_in");
			}else{
				transaction.show(voteFragment_in);
			}
		}
		transaction.commit();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote);
		ButterKnife.bind(this);
		manager = getSupportFragmentManager();
		// After recreation these return the fragments the FragmentManager restored; on a fresh
		// start both are null.
		voteFragment = (VoteFragment) manager.findFragmentByTag("vote_launch");
		voteFragment_in = (VoteFragment) manager.findFragmentByTag("vote_in");
		// Opens on the launched tab, which creates and adds the first fragment unless it was restored.
		switchVote(CLICK_LAUNCH);
	}

	/**
	 * Each fragment is created only when its tab is first chosen, so either field may still be
	 * null here.
	 */
	private void hideFragment(FragmentTransaction transaction) {
		if (voteFragment != null) {
			transaction.hide(voteFragment);
		}
		if(voteFragment_in != null){
			transaction.hide(voteFragment_in);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
}
