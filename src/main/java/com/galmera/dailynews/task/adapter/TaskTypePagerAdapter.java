/*
 * Serves pre-built day-task fragments to a ViewPager, titling each page with the type name of the
 * TaskTypeBean at the same index.
 */
package com.galmera.dailynews.task.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galmera.dailynews.task.entity.TaskTypeBean;
import com.galmera.dailynews.task.fragment.DayTaskFragment;

import java.util.ArrayList;

public class TaskTypePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed in parallel with columsName; the page count comes only from this list.
     */
    private final ArrayList<DayTaskFragment> colums;
    private final ArrayList<TaskTypeBean> columsName;


    public TaskTypePagerAdapter(FragmentManager supportFragmentManager, ArrayList<DayTaskFragment> colums, ArrayList<TaskTypeBean> columsName) {
        super(supportFragmentManager);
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
        // A shorter columsName list makes this throw for the trailing pages.
        return columsName.get(position).getType_name();
    }
}
