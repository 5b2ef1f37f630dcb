/*
 * Shows four volunteer position categories as tabs over a NoScrollViewPager. onCreate allocates
 * the four title slots and calls findVolunteerTitle. That method either takes titles from the
 * response, Gson-parsed and sorted by its sort value, or, on any invalid response or error, from
 * four string resources. showTabLayout then builds one fragment per title and binds the adapter
 * and the tabs, so the pages appear only after the request's callback has run.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.NoScrollViewPager;
import com.galmera.dailynews.volunteer.adapter.TeamMienPagerAdapter;
import com.galmera.dailynews.volunteer.bean.VolunteerTittleBean;
import com.galmera.dailynews.volunteer.fragment.PracticePositionLargeFragment;
import com.galmera.dailynews.volunteer.fragment.PracticePositionMiddleFragment;
import com.galmera.dailynews.volunteer.fragment.PracticePositionSmallFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PracticePositionActivity extends AppCompatActivity {
    private NoScrollViewPager viewPager;
    private TabLayout tabs;
    /**
     * Always four slots; slot i is both the title of tab i and the argument of fragment i.
     */
    private String[] TAB_TITLES = null;//tab标题
    private List<Fragment> fragments;//存放viewpager的item的内容

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PracticePositionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_position);
        //设置返回
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        viewPager.setNoScroll(true);
        tabs = (TabLayout) findViewById(R.id.tabLayout);
        fragments = new ArrayList<>();
        TAB_TITLES = new String[4];
        findVolunteerTitle();
    }

    /**
     * 查询志愿者岗位分类
     */
    private void findVolunteerTitle() {
        // A local HttpProxy is created just for this request.
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findVolunteerTitle("2", new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Gson gson = new Gson();
                    VolunteerTittleBean bean = gson.fromJson(result, new TypeToken<VolunteerTittleBean>() {
                    }.getType());
                   // Entries are sorted ascending by getSort before titles are taken. For example,
                   // sort values 3, 1, 2, 4 become 1, 2, 3, 4, and the names are read in that
                   // order.
                   if(bean !=null && bean.getData() !=null && bean.getData().size()>=3){
                       Collections.sort(bean.getData(), new Comparator<VolunteerTittleBean.ListBean>() {
                           @Override
                           public int compare(VolunteerTittleBean.ListBean o1, VolunteerTittleBean.ListBean o2) {
                               return o1.getSort()-o2.getSort();
                           }
                       });
                       for(int i=0;i<4;i++){
                           VolunteerTittleBean.ListBean listBean = bean.getData().get(i);
                           TAB_TITLES[i] = listBean.getName();
                       }
                       showTabLayout();
                   }else {
                       // An unusable response goes through failure, as does any exception below.
                       // failure writes all four slots, overwriting any titles the loop had
                       // already filled.
                       failure("");
                   }
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                TAB_TITLES[0] = getString(R.string.practice_position_large_team);
                TAB_TITLES[1] = getString(R.string.practice_position_middle_team);
                TAB_TITLES[2] = getString(R.string.practice_position_small_team);
                TAB_TITLES[3] = getString(R.string.practice_position_base_team);
                showTabLayout();
            }
        });
    }

    private void showTabLayout() {
        Fragment fragment1 = PracticePositionLargeFragment.newInstance(TAB_TITLES[0]);//大特派队
        Fragment fragment2 = PracticePositionMiddleFragment.newInstance(TAB_TITLES[1]);//中队
        // With area id "8809" the third tab reuses the middle fragment type instead of the small
        // one.
        Fragment fragment3 = "8809".equals(HttpRequest.getAreaId()) ? PracticePositionMiddleFragment.newInstance(TAB_TITLES[2])
                : PracticePositionSmallFragment.newInstance(TAB_TITLES[2]);//小队
        Fragment fragment4 = PracticePositionMiddleFragment.newInstance(TAB_TITLES[3]);//基层队
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        // The adapter receives the title array and the four fragments. setupWithViewPager runs
        // after setAdapter, so the tabs are built from this adapter.
        TeamMienPagerAdapter viewPagerAdapter = new TeamMienPagerAdapter(TAB_TITLES, fragments, getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);//给ViewPager设置适配器
        viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
        //绑定顶部tab
        tabs.setupWithViewPager(viewPager);
    }
}
