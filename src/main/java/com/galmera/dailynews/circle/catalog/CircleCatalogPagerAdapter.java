/*
 * Supplies the two catalog pages and their titles to the ViewPager in CircleCatalogActivity. The
 * page count comes from TAB_TITLES, and getItem maps positions to fragments in the same order, so
 * the two must change together.
 */
package com.galmera.dailynews.circle.catalog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galmera.dailynews.R;

/**
 * 圈子目录：我加入的圈子、发现新的圈子
 */
public class CircleCatalogPagerAdapter extends FragmentPagerAdapter {
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
        R.string.found_new_circle, R.string.my_joined_circle
    };

    private final Context mContext;

    CircleCatalogPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 builds the discover page. With getCount at 2, the only other position, 1,
        // builds the joined-circles page.
        if (position == 0) {
            return DiscoverCircleFragment.newInstance();
        } else {
            return MyJoinedCircleFragment.newInstance();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
