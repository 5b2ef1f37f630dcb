/*
 * Pager adapter that serves TvNewsFragment pages from one list and their tab titles from a
 * parallel list of columns. Both lists are stored by reference, so the owner edits them in place
 * and then calls notifyDataSetChanged. The page count comes from the fragment list, so the title
 * list must be at least as long and index-aligned with it.
 */
package com.galmera.dailynews.tvnews;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class TvPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<TvNewsFragment>colums;
    private final ArrayList<Colum>columsName;
    public TvPagerAdapter(FragmentManager fm, ArrayList<TvNewsFragment> colums,
                          ArrayList<Colum>columsName) {
        super(fm);
        this.colums=  colums;
        this.columsName = columsName;
    }

    @Override
    public Fragment getItem(int position) {
        return this.colums.get(position);
    }

    @Override
    public int getCount() {
        // Count follows the fragment list only, so getPageTitle fails for any position the column
        // list lacks.
        return this.colums.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return columsName.get(position).getName();
    }
}
