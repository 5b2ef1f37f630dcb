/*
 * Supplies tab fragments and their titles to a ViewPager from two parallel collections, so that
 * the title at index i labels the fragment at index i. The page count comes from the titles alone.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TeamMienPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index-aligned with fragments: TAB_TITLES[i] is the tab text for fragments.get(i).
     */
    private final String[] TAB_TITLES;
    private final List<Fragment> fragments;

    public TeamMienPagerAdapter(String[] titles, List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        TAB_TITLES = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        // The count follows the titles. If fragments has fewer entries, getItem throws
        // IndexOutOfBoundsException for the missing pages.
        return TAB_TITLES.length;
    }

}
