/*
 * Feeds a ViewPager with ready-made subject detail fragments and their tab titles, taken from two
 * parallel lists. Position n uses the nth fragment and the name of the nth column. The page count
 * comes only from the fragment list, so the name list must be at least as long.
 */
package com.galmera.dailynews.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.question.SubjectDetailFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class SubjectPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<SubjectDetailFragment> colums;
    private final ArrayList<Colum> columsName;

    public SubjectPagerAdapter(FragmentManager fm, ArrayList<SubjectDetailFragment> colum, ArrayList<Colum> name) {
        super(fm);
        this.colums = colum;
        this.columsName = name;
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
