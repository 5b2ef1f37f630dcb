/*
 * Shows the topic categories as tabs, each page listing topics, and returns the topic the user
 * picks to the screen that started this one. onCreate binds the views and calls findAllTopicTitle.
 * The tabs appear only if that request returns a non-empty list: showTabLayout then builds the
 * pager from the shared titles list. A pick can come from two places, and both end with
 * setResult(RESULT_OK) and finish(). The first is a page fragment calling selectTopic. The second
 * is the search screen, whose result intent is passed on unchanged.
 */
package com.galmera.dailynews.topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.topic.bean.SubjectBean;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.topic.fragment.SelectTopicFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * desc      : 选择一个话题
 */
public class SelectTopicActivity extends AppCompatActivity implements SelectTopicFragment.OnSelectTopicListener {

    /**
     * Request code used both to start the search screen and to recognise its answer in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_TOPIC = 200;

    private ViewPager viewPager;
    private TabLayout tabs;
    private TextView searchTopic;
    /**
     * Category list that is filled once by findAllTopicTitle and handed by reference to the pager
     * adapter.
     */
    private List<SubjectBean> titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_topic);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchTopic = (TextView) findViewById(R.id.search_input);
        searchTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SelectTopicActivity.this, SearchTopicActivity.class);
                // Starting the search for a result lets a topic chosen there flow back through
                // onActivityResult to this screen's caller.
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_TOPIC);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabs = (TabLayout) findViewById(R.id.tab_layout);
        // Must exist before findAllTopicTitle runs, because the success callback adds into it.
        titles = new ArrayList<>();

        findAllTopicTitle();
    }

    /**
     * 获得全部话题类型
     */
    private void findAllTopicTitle() {
        // A response is used only when "status" is "200": "data" is parsed as an object and its
        // "list" array is read into SubjectBean items by Gson. Any other status shows the server's
        // "message" as a toast. A parse exception is routed to failure, which does nothing, so the
        // tabs stay empty.
        new HttpProxy().findTypeSubject(new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.i("success", response);
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        String data = object.getString("data");
                        JSONObject obj = new JSONObject(data);
                        List<SubjectBean> bean = new Gson().fromJson(obj.getString("list"), new TypeToken<ArrayList<SubjectBean>>() {
                        }.getType());
                        // A null or empty list leaves the pager without an adapter.
                        if (bean != null && bean.size() > 0) {
                            titles.addAll(bean);
                            showTabLayout();
                        }
                    } else {
                        ToastUtil.show(object.getString("message"));
                    }
                } catch (Exception e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    /**
     * 初始化tabLayout
     */
    private void showTabLayout() {
        // This activity is passed as the listener, so every page fragment reports its pick to
        // selectTopic.
        SelectTopicPagerAdapter adapter = new SelectTopicPagerAdapter(SelectTopicActivity.this, titles, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Runs after the adapter is set, so the tabs are built from getPageTitle, one per
        // category.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold; otherwise the screen stays open.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_CHOOSE_TOPIC) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void selectTopic(SubjectListBean.DataBean.ListBean bean) {
        Intent intent = new Intent();
        intent.putExtra("SelectTopic", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One page per category; the count and titles are read live from the list passed in.
     */
    public static class SelectTopicPagerAdapter extends FragmentPagerAdapter {

        private SelectTopicFragment.OnSelectTopicListener listener;

        private List<SubjectBean> titles;

        public SelectTopicPagerAdapter(SelectTopicFragment.OnSelectTopicListener listener, List<SubjectBean> titles, FragmentManager fm) {
            super(fm);
            this.listener = listener;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its category id and gets the shared listener attached right after
            // creation.
            SelectTopicFragment selectTopicFragment = SelectTopicFragment.newInstance(titles.get(position).getId());
            selectTopicFragment.setListener(listener);
            return selectTopicFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getTopicTypeName();
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }
}
