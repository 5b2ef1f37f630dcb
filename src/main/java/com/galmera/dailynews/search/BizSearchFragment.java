/*
 * Search screen with a row of tabs over a pager of BizSearchListFragment pages, all fed the same
 * search data. newInstance puts that data into the fragment arguments, and onCreateView only
 * inflates the layout and finds the tab bar and pager. onActivityCreated, which runs after it,
 * reads the data back, builds the pages and wires pager and tabs together. A stored string setting
 * named publishNotice decides between two pages and three.
 */
package com.galmera.dailynews.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索
 */

public class BizSearchFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onActivityCreated; both must use the same key for the
     * data to arrive.
     */
    private static final String ARG_PARAM4 = "jsondata";
    /**
     * Stays null if the fragment was created without arguments, and is passed on as it is to every
     * page.
     */
    private String data;
    private BizSearchAdapter adapter;
    private List<Fragment> fragments;
    private String[] TAB_TITLES;


    /**
     * The string goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static BizSearchFragment newInstance(String jsondata) {
        BizSearchFragment fragment = new BizSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM4, jsondata);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_biz_search, container, false);

        tabs = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (NoScrollViewPager) view.findViewById(R.id.viewPager);

        return view;
    }

    private TabLayout tabs;
    private NoScrollViewPager viewPager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getString(ARG_PARAM4);
        }

        viewPager.setNoScroll(true);
        fragments = new ArrayList<>();

        // An unset publishNotice setting, read with an empty-string default, gives two tabs backed
        // by list types 1 and 2; any other value gives three tabs and adds type 3.
        if(StringUtils.isEmpty(SpUtil.getStringSP(getActivity(), "publishNotice", ""))){
            TAB_TITLES = new String[]{"按标题搜索",
                    "按内容搜索"
            };
            BizSearchListFragment searchListFragment2 = BizSearchListFragment.newInstance(1,data);
            BizSearchListFragment searchListFragment3 = BizSearchListFragment.newInstance(2,data);

            fragments.add(searchListFragment2);
            fragments.add(searchListFragment3);
        }else{
            TAB_TITLES = new String[]{"搜索标题",
                    "搜索内容",
                    "搜索公示"
            };
            BizSearchListFragment searchListFragment1 = BizSearchListFragment.newInstance(1,data);
            BizSearchListFragment searchListFragment2 = BizSearchListFragment.newInstance(2,data);
            BizSearchListFragment searchListFragment3 = BizSearchListFragment.newInstance(3,data);

            fragments.add(searchListFragment1);
            fragments.add(searchListFragment2);
            fragments.add(searchListFragment3);
        }


        // Titles and fragments must keep the same length and order, because getCount uses the
        // titles' length while getItem indexes the fragment list. The child fragment manager is
        // used because the pages live inside this fragment.
        adapter = new BizSearchAdapter(TAB_TITLES,fragments,getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tab bar picks up the pages and their titles from the
        // adapter.
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);//第一个显示
    }

    /**
     * Static nested class, so it keeps no hidden reference to the enclosing fragment.
     */
    public static class BizSearchAdapter extends FragmentPagerAdapter {
        private final String[] TAB_TITLES;
        private final List<Fragment> fragments;

        public BizSearchAdapter(String[] titles, List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            this.TAB_TITLES = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return TAB_TITLES[position];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
