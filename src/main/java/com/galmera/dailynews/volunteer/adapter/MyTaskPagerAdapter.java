/*
 * Supplies a ViewPager's pages from a fixed fragment list and takes each tab title from the
 * MyTaskBean at the same index in a parallel list. The page count comes from the fragment list
 * alone, so the name list needs at least as many entries as there are fragments. Both lists are
 * held by reference, not copied.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.volunteer.bean.MyTaskBean;

import java.util.ArrayList;

public class  MyTaskPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> colums;
    private final ArrayList<MyTaskBean> columsName;

    public MyTaskPagerAdapter(FragmentManager fm, ArrayList<Fragment> colums,
                              ArrayList<MyTaskBean> columsName) {
        super(fm);
        this.colums = colums;
        this.columsName = columsName;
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
        return columsName.get(position).getName();
    }
}
