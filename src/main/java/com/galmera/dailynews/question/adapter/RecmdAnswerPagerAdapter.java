/*
 * Serves a fixed set of RecommdAnswerFragment pages to a view pager and takes each page title from
 * a parallel list of Colum entries.
 */
package com.galmera.dailynews.question.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.question.fragment.RecommdAnswerFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class RecmdAnswerPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists are held by reference and read at the same index, so the title list needs at
     * least as many entries as the fragment list.
     */
    private final ArrayList<RecommdAnswerFragment> colums;
    private final ArrayList<Colum> columsName;

    @Override
    public Fragment getItem(int position) {
        return colums.get(position);
    }

    public RecmdAnswerPagerAdapter(FragmentManager fm, ArrayList<RecommdAnswerFragment> fragments, ArrayList<Colum> fragmentTitle) {
        super(fm);
        this.colums = fragments;
        this.columsName = fragmentTitle;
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
