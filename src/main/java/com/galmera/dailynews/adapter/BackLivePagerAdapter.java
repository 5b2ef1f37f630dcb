/*
 * Supplies a fixed list of fragments to a ViewPager and titles each page from the matching
 * column's name. Both lists are kept by reference and read at the same position. The fragment
 * list's size sets the page count, so the column list must be at least that long.
 */
package com.galmera.dailynews.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class BackLivePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> colums;
    private final ArrayList<Colum> columsName;

    public BackLivePagerAdapter(FragmentManager fm, ArrayList<Fragment> colums, ArrayList<Colum> columsName) {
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
        // The title for page n is column n's name; a shorter column list throws
        // IndexOutOfBoundsException here.
        return columsName.get(position).getName();
    }
}
