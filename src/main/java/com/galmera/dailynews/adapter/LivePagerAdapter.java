/*
 * Serves a fixed list of LiveFragment pages to a ViewPager. Tab titles are taken by the same
 * position from a parallel Colum list, so columsName needs at least as many entries as the
 * fragment list. The page count comes from the fragment list alone.
 */
package com.galmera.dailynews.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.video.LiveFragment;

import java.util.ArrayList;

public class LivePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<LiveFragment> colums;
    private final ArrayList<Colum> columsName;

    public LivePagerAdapter(FragmentManager fm, ArrayList<LiveFragment> list, ArrayList<Colum> columsName) {
        super(fm);
        this.colums = list;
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
