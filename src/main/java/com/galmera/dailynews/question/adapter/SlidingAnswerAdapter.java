/*
 * A pager adapter over a fixed list of fragments that records each page it instantiates as a
 * ScrollTabListener, keyed by position, so callers can reach the page behind a tab. Every fragment
 * in the list must implement ScrollTabListener, or instantiateItem throws ClassCastException.
 */
package com.galmera.dailynews.question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import com.galmera.dailynews.question.listener.ScrollTabListener;

import java.util.List;

public class SlidingAnswerAdapter extends SlidingAnswerPagerAdapter {

    private SparseArrayCompat<ScrollTabListener> mScrollTabHolders = new SparseArrayCompat<>();

    public SlidingAnswerAdapter(FragmentManager fragmentManager, List<? extends Fragment> list) {
        super(fragmentManager, list);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // An entry is overwritten when its position is instantiated again.
        mScrollTabHolders.put(position, (ScrollTabListener) fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public SparseArrayCompat<ScrollTabListener> getScrollTabHolders() {
        return mScrollTabHolders;
    }
}
