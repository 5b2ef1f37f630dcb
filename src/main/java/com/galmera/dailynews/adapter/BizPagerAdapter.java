/*
 * Supplies BizListFragment pages to a ViewPager, with tab titles from a parallel column list read
 * at the same index. Getters and setters let the owner reach the concrete fragments or swap either
 * list. The fragment list's size sets the page count.
 */
package com.galmera.dailynews.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;

import java.util.ArrayList;

public class BizPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Typed as BizListFragment so that getColums returns the concrete fragments without casts.
     */
    private ArrayList<BizListFragment> colums;
    private ArrayList<Colum> columsName;

    public BizPagerAdapter(FragmentManager fm, ArrayList<BizListFragment> colums, ArrayList<Colum> columsName) {
        super(fm);
        this.colums = colums;
        this.columsName = columsName;
    }

    public ArrayList<BizListFragment> getColums() {
        return colums;
    }

    public ArrayList<Colum> getColumsName() {
        return columsName;
    }

    /**
     * Setting a new list does not notify the pager; notifyDataSetChanged has to be called
     * afterwards.
     */
    public void setColums(ArrayList<BizListFragment> colums) {
        this.colums = colums;
    }

    public void setColumsName(ArrayList<Colum> columsName) {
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
        // Reads the column at the same position as the page, so both lists need matching lengths
        // and order.
        return columsName.get(position).getName();
    }
}
