/*
 * A FragmentStatePagerAdapter backed by a list of fragments supplied by the caller: getItem
 * returns the list entry at a position and getCount returns the list size. The instantiateItem and
 * destroyItem overrides only delegate to the superclass.
 */
package com.galmera.dailynews.question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class SlidingAnswerPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> list;

    public SlidingAnswerPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> list) {
        super(fragmentManager);
        this.list = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it holds no fragment for the position, and it gets back
        // the list's own instance rather than a new one.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
