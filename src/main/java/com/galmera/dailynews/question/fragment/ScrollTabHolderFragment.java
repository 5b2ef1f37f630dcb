/*
 * Base fragment that gives empty bodies for every ScrollTabListener callback, so a subclass
 * overrides only the ones it uses. On attach it keeps the host as mScrollTabHolder when the host
 * implements ScrollTabListener, and clears it on detach.
 */
package com.galmera.dailynews.question.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.question.listener.ScrollTabListener;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

public class ScrollTabHolderFragment extends Fragment implements ScrollTabListener {

	protected ScrollTabListener mScrollTabHolder;

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// A host that does not implement the interface is ignored: the cast exception is
		// swallowed, and mScrollTabHolder stays null.
		try {
			mScrollTabHolder = (ScrollTabListener) activity;
		} catch (ClassCastException e) {
		}
	}

	@Override
	public void onDetach() {
		mScrollTabHolder = null;
		super.onDetach();
	}

	@Override
	public void adjustScroll(int scrollHeight,int curPage) {
		
	}

	@Override
	public void onListViewScroll(RecyclerView view, int firstVisibleItem) {
	}

	@Override
	public void onHeaderView(int headerViewHeight) {

	}

	@Override
	public void setZanNum(int offset) {

	}

	@Override
	public void setPinlunNum(int offset) {

	}

	@Override
	public void setPinlun(NewComents.Rows rows) {

	}

	@Override
	public void checkNext(boolean isNext, String txt, NewDetail detail) {

	}

	@Override
	public void checkNextData(boolean isNext, String txt) {

	}

	@Override
	public void showComment() {

	}

	@Override
	public void isFollow(int state) {

	}

	@Override
	public void onActivity(int requestCode, int resultCode, @Nullable Intent data) {

	}
}
