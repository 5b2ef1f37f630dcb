/*
 * Pages through a list of fragments, one per column, and titles each page with the name of the
 * Colum at the same index.
 */
package com.galmera.dailynews.newspaper.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class ReadNewsPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> colums;
    private final ArrayList<Colum> columsName;


    public ReadNewsPagerAdapter(FragmentManager fm, ArrayList<Fragment> colums, ArrayList<Colum> columsName) {
        super(fm);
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from colums alone, so columsName needs at least as many entries in
        // the same order, or this throws IndexOutOfBoundsException.
        return columsName.get(position).getName();
    }
}
