/*
 * Fetches three tab titles and then builds a three-page pager of team fragments linked to a
 * TabLayout. loadData asks for titles of type "1", sorts them by their sort value and takes the
 * first three. If the reply has fewer than three entries or parsing throws, failure shows a toast
 * and fills in three fixed titles. Either path ends in showTabLayout, which creates the three
 * fragments, gives each its title and attaches the adapter and tabs. initData must run before
 * loadData, because both callbacks write into the title array.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.NoScrollViewPager;
import com.galmera.dailynews.volunteer.adapter.TeamMienPagerAdapter;
import com.galmera.dailynews.volunteer.bean.VolunteerTittleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 队伍风采
 */
public class TeamMienFragment extends Fragment {
    private TabLayout tabs;
    private NoScrollViewPager viewPager;
    private List<Fragment> fragments;
    private TeamMienPagerAdapter adapter;
    /**
     * Fixed at three entries; entry i is both the tab title and the argument of the fragment on
     * page i.
     */
    private String[] TAB_TITLES;

    public static TeamMienFragment newInstance() {
        return new TeamMienFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team_mien, container, false);
        viewPager = (NoScrollViewPager) rootView.findViewById(R.id.viewPager);
        viewPager.setNoScroll(true);
        tabs = (TabLayout) rootView.findViewById(R.id.tabLayout);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // Runs after initData so the title array and fragment list exist when the reply arrives.
        loadData();
    }

    private void initData() {
        fragments = new ArrayList<>();
        TAB_TITLES = new String[3];
    }

    private void loadData() {
        HttpProxy httpProxy = new HttpProxy();
        String type = "1";
        httpProxy.findVolunteerTitle(type, new ResponsStringData() {
            @Override
            public void success(String data) {
                // Parse or runtime errors are sent to failure, so the fixed titles are still
                // shown.
                try {
                    Gson gson = new Gson();
                    VolunteerTittleBean beans = gson.fromJson(data, new TypeToken<VolunteerTittleBean>() {
                    }.getType());
                    // At least three entries are needed, because exactly three tabs are filled.
                    if (beans != null && beans.getData() != null && beans.getData().size() >= 3) {
                        Collections.sort(beans.getData(), new Comparator<VolunteerTittleBean.ListBean>() {
                            @Override
                            public int compare(VolunteerTittleBean.ListBean o1, VolunteerTittleBean.ListBean o2) {
                                // Sorts in ascending order, so sort values 5, 1 and 3 come out as
                                // 1, 3 and 5.
                                return o1.getSort() - o2.getSort();
                            }
                        });
                        // Only the three lowest-sorted entries are used; any others are ignored.
                        for (int i = 0; i < 3; i++) {
                            VolunteerTittleBean.ListBean bean = beans.getData().get(i);
                            TAB_TITLES[i] = bean.getName();
                        }
                        showTabLayout();
                    } else {
                        failure("");
                    }
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                // The toast text is either empty or the caught exception's message.
                ToastUtil.show(message);
                // Fixed fallback titles replace whatever the array held before.
                TAB_TITLES[0] = "总队";
                TAB_TITLES[1] = "大队";
                TAB_TITLES[2] = "中队";
                showTabLayout();
            }
        });
    }

    /**
     * Adds three fragments to the list each time it runs; it runs once per loadData reply.
     */
    private void showTabLayout() {
        TeamMienLargeFragment fragment1 = TeamMienLargeFragment.newInstance(TAB_TITLES[0]);
        TeamMienMiddleFragment fragment2 = TeamMienMiddleFragment.newInstance(TAB_TITLES[1]);
        TeamMienSmallFragment fragment3 = TeamMienSmallFragment.newInstance(TAB_TITLES[2]);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Child fragment manager is used because the pages are nested inside this fragment.
        adapter = new TeamMienPagerAdapter(TAB_TITLES, fragments, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The tabs are built from the adapter's page titles and stay in step with the current
        // page.
        tabs.setupWithViewPager(viewPager);
    }
}
