/*
 * Supplies three detail-page tabs to a ViewPager. Each position maps to a caller-supplied fragment
 * and to a fixed title resource, in the order dynamic, brief, comment.
 */
package com.galmera.dailynews.circle.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galmera.dailynews.R;

import java.util.List;

public class CircleDetailPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.circle_detail_dynamic, R.string.circle_detail_brief, R.string.circle_detail_comment};
    private final Context mContext;
    private final List<Fragment> fragments;

    public CircleDetailPagerAdapter(Context context, List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mContext = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The count comes from the title array, not the list. The fragments list must therefore
        // hold at least three entries in that tab order, or getItem throws
        // IndexOutOfBoundsException.
        return TAB_TITLES.length;
    }
}
