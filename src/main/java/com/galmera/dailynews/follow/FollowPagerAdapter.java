/*
 * Feeds a ViewPager from two parallel lists: position i gives the fragment colums[i] and the tab
 * title columsName[i].getName(). getCount uses only the fragment list, so columsName needs at
 * least as many entries. getItem returns the stored instance rather than building a new fragment.
 */
package com.galmera.dailynews.follow;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class FollowPagerAdapter extends FragmentStatePagerAdapter{
    private final ArrayList<Colum> columsName;
    private final ArrayList<Fragment> colums;

    public FollowPagerAdapter(FragmentManager manager, ArrayList<Fragment> colums, ArrayList<Colum> columsName) {
        super(manager);
        this.colums = colums;
        this.columsName=columsName;
    }

    @Override
    public Fragment getItem(int position) {
        return colums.get(position);
    }

    @Override
    public int getCount() {
        return colums.size();
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        return columsName.get(position).getName();
    }
}
