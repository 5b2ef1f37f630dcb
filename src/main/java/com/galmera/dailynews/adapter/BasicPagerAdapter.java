/*
 * Supplies pages from a fragment list and tab titles from a parallel column list, and lets the
 * owner read or swap either list. The fragment list's size sets the page count, and each position
 * reads the same index in both lists.
 */
package com.galmera.dailynews.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;

public class BasicPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> colums;
    private ArrayList<Colum> columsName;

    public BasicPagerAdapter(FragmentManager fm, ArrayList<Fragment> colums, ArrayList<Colum> columsName) {
        super(fm);
        this.colums = colums;
        this.columsName = columsName;
    }

    public ArrayList<Fragment> getColums() {
        return colums;
    }

    public ArrayList<Colum> getColumsName() {
        return columsName;
    }

    /**
     * Replacing a list only stores it; the owner must call notifyDataSetChanged for the pager to
     * show the new pages or titles.
     */
    public void setColums(ArrayList<Fragment> colums) {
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
        // Titles index the column list by page position, so after either list is swapped both must
        // still match in length and order.
        return columsName.get(position).getName();
    }
}
