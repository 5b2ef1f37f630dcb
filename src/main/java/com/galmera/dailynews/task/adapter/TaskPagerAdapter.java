/*
 * Serves pre-built task fragments to a ViewPager by position, with each page title taken from the
 * Colum entry at the same index.
 */
package com.galmera.dailynews.task.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.task.fragment.CompleteTaskFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class TaskPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists are indexed by the same position, so columsName needs at least as many entries as
     * colums or getPageTitle fails.
     */
    private final ArrayList<CompleteTaskFragment> colums;
    private final ArrayList<Colum> columsName;


    public TaskPagerAdapter(FragmentManager supportFragmentManager, ArrayList<CompleteTaskFragment> colums, ArrayList<Colum> columsName) {
        super(supportFragmentManager);
        this.colums = colums;
        this.columsName = columsName;
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the held instance rather than creating one, so the list owns the fragments.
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
