/*
 * Shows the volunteer's own record and, when a group lookup succeeds, a second team tab, as pages
 * in a NoScrollViewPager with a TabLayout on top. The flow is a chain: onCreate reads appId,
 * initView wires empty fragment and type lists to the adapter, then findVolunteer requests the
 * volunteer data. On status "200", findVolunteerGroup fetches group data and fills typeList with
 * one or two MyTaskBean entries, and initColoumFragment turns each entry into a VolunteerFragment
 * with a custom tab view. onActivityResult also passes image-picker results on, either into
 * PopWindowUtil's shared static list or out as a local broadcast.
 */
package com.galmera.dailynews.volunteer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.NoScrollViewPager;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.volunteer.adapter.MyTaskPagerAdapter;
import com.galmera.dailynews.volunteer.bean.MyTaskBean;
import com.galmera.dailynews.volunteer.fragment.VolunteerFragment;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PracticeMyActivity extends BasicActivity {

    private ArrayList<Fragment> fragments;
    private NoScrollViewPager view_pager;
    private TabLayout tab_title;
    private MyTaskPagerAdapter adapter;
    private ArrayList<MyTaskBean> typeList;

    ViewHolder holder;
    private String appId;
    private RelativeLayout no_data;
    private LinearLayout back_can;

    /**
     * When the user is not logged in, this only shows the login prompt and does not start the
     * activity. Otherwise appId goes in as an extra; it may be null or empty, and both requests
     * then use the logged-in user's business id instead.
     */
    public static void getInstance(Context context, String appId) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(context);
        } else {
            Intent intent = new Intent(context, PracticeMyActivity.class);
            intent.putExtra("appId", appId);
            context.startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_my);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Read before initView and initData because both requests build their parameters from
        // appId.
        appId = getIntent().getStringExtra("appId");
        initView();
        initData();
    }


    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        no_data = (RelativeLayout) findViewById(R.id.no_data);
        tab_title = (TabLayout) findViewById(R.id.tab_title);
        view_pager = (NoScrollViewPager) findViewById(R.id.view_pager);
        view_pager.setNoScroll(true);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //绑定顶部tab
        fragments = new ArrayList<>();
        typeList = new ArrayList<>();
        // These list instances are later cleared or appended to and then signalled with
        // notifyDataSetChanged, so the fields must keep pointing at the same lists the adapter
        // received.
        adapter = new MyTaskPagerAdapter(getSupportFragmentManager(), fragments, typeList);
        // autoRefresh is true and the adapter is set afterwards, so the TabLayout rebuilds its
        // tabs from the adapter whenever notifyDataSetChanged is called.
        tab_title.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);

        tab_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The shared holder field is overwritten on each callback. ViewHolder accepts a
                // tab with no custom view yet, which leaves tab_item_text null, and the null check
                // then skips styling.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    // Both states use black text, so selection shows only through the selected
                    // flag and fake bold.
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        findVolunteer();
    }

    /**
     * 查询志愿者组织
     */
    private void findVolunteerGroup(final String volunteerData) {
        // Always ends in initColoumFragment unless the result string is empty. On status "200" it
        // appends two entries: the personal one with id "1" holding volunteerData, and "团队" with
        // id "2" holding the raw "data" string. On a non-200 status, a parse exception or a
        // request failure, it adds the personal entry and builds the tabs.
        HashMap<String, String> paramsView = new HashMap<>();
        // Falls back to the logged-in business user id when no appId was passed; findVolunteer
        // uses the same rule.
        if (StringUtils.isEmpty(appId)) {
            paramsView.put("appId", LoginKeyUtil.getBizUserId());
        } else {
            paramsView.put("appId", appId);
        }
        ResponsStringData responseHandler = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject jb = new JSONObject(result);
                        String status = jb.getString("status");
                        if ("200".equals(status)) {

                            MyTaskBean bean = new MyTaskBean();
                            // The personal tab's label depends only on whether the area id equals
                            // "8809".
                            if ("8809".equals(HttpRequest.getAreaId())) {
                                bean.setName("个人中心");
                            } else {
                                bean.setName("我的");
                            }
                            bean.setId("1");
                            bean.setData(volunteerData);
                            typeList.add(bean);

                            MyTaskBean team = new MyTaskBean();
                            team.setName("团队");
                            team.setId("2");
                            team.setData(jb.getString("data"));
                            typeList.add(team);
                            initColoumFragment(typeList);
                        } else {
                            MyTaskBean bean = new MyTaskBean();
                            if ("8809".equals(HttpRequest.getAreaId())) {
                                bean.setName("个人中心");
                            } else {
                                bean.setName("我的");
                            }
                            bean.setId("1");
                            typeList.add(bean);
                            bean.setData(volunteerData);
                            initColoumFragment(typeList);
                        }
                    }
                } catch (Exception e) {
                    MyTaskBean bean = new MyTaskBean();
                    if ("8809".equals(HttpRequest.getAreaId())) {
                        bean.setName("个人中心");
                    } else {
                        bean.setName("我的");
                    }
                    bean.setId("1");
                    bean.setData(volunteerData);
                    typeList.add(bean);
                    initColoumFragment(typeList);
                }
            }

            @Override
            public void failure(String error) {
                MyTaskBean bean = new MyTaskBean();
                if ("8809".equals(HttpRequest.getAreaId())) {
                    bean.setName("个人中心");
                } else {
                    bean.setName("我的");
                }
                bean.setId("1");
                bean.setData(volunteerData);
                typeList.add(bean);
                initColoumFragment(typeList);
            }
        };
        httpProxy.findVolunteerGroup(paramsView, responseHandler);
    }

    /**
     * 查询志愿者信息
     */
    private void findVolunteer() {
        // Shows the progress indicator; both callbacks call cancel.
        show(PracticeMyActivity.this);
        HashMap<String, String> paramsView = new HashMap<>();
        if (StringUtils.isEmpty(appId)) {
            paramsView.put("appId", LoginKeyUtil.getBizUserId());
        } else {
            paramsView.put("appId", appId);
        }
        ResponsStringData responseHandler = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    // cancel runs before parsing so the indicator closes even if the JSON parsing
                    // below throws.
                    cancel();
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject jb = new JSONObject(result);
                        String status = jb.getString("status");
                        if ("200".equals(status)) {
                            // The group request starts only after this one returns "200", and it
                            // carries this response's "data" string along. no_data becomes visible
                            // on a non-200 status, an exception or a failure. An empty result
                            // leaves it unchanged and builds no tabs.
                            no_data.setVisibility(View.GONE);
                            findVolunteerGroup(jb.getString("data"));
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(String error) {
                cancel();
                no_data.setVisibility(View.VISIBLE);
            }
        };
        httpProxy.findVolunteer(paramsView, responseHandler);
    }

    /**
     * Rebuilds fragments from list in order; list index i maps to page and tab i. The indicator is
     * red with two or more entries and white with one.
     */
    private void initColoumFragment(ArrayList<MyTaskBean> list) {
        fragments.clear();
        if (list.size() > 1) {
            tab_title.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
        } else {
            tab_title.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        }

        for (MyTaskBean type : list) {
            VolunteerFragment fragment = VolunteerFragment.newInstance(type.getId(), type.getName(), type.getData(), appId);
            fragments.add(fragment);
        }
        // This makes the auto-refreshing TabLayout recreate one tab per fragment, which the loop
        // below relies on when it calls getTabAt(i) for every list index.
        adapter.notifyDataSetChanged();

        if (tab_title.getTabCount() > 1) {
            // When there are several tabs, the first is selected 100 ms later through a posted
            // Runnable on the UI thread rather than right away.
            tab_title.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = tab_title.getTabAt(0);
                    tab.select();
                }
            }, 100);
        }

        // Installs item_volunteer_layout as each tab's custom view and sets its label. The first
        // tab is styled selected and bold and the rest plain, matching what the selection listener
        // applies later.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tab_title.getTabAt(i);
            tab.setCustomView(R.layout.item_volunteer_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(list.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Holds the tab label view; tab_item_text stays null when constructed with a null view.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        Logger.e("onActivityResult", "0000");
        super.onActivityResult(i, i1, intent);
        Logger.e("onActivityResult", "1111");
        if (i == 125 && i1 == Activity.RESULT_OK) {
            Logger.e("onActivityResult", "2222");
            // Each path becomes a SuggestPhoto of type 2, inserted in order at the front of the
            // static PopWindowUtil.datas. If the list then holds more than three entries, the
            // PopWindowUtil.suggestPhoto entry is removed. Example: datas holds only suggestPhoto
            // and two images are picked; the size becomes 3, so it stays. With three images picked
            // the size becomes 4 and suggestPhoto is removed, leaving 3.
            List<String> mSelected = Matisse.obtainPathResult(intent);
            List<SuggestPhoto> photos = new ArrayList<>();
            for (int j = 0; j < mSelected.size(); j++) {
                String url = mSelected.get(j);
                SuggestPhoto suggestPhoto = new SuggestPhoto();
                suggestPhoto.setType(2);
                suggestPhoto.setHeadImgUrl(url);
                photos.add(suggestPhoto);
            }
            PopWindowUtil.datas.addAll(0, photos);
            if (PopWindowUtil.datas.size() > 3) {
                PopWindowUtil.datas.remove(PopWindowUtil.suggestPhoto);
            }
            PopWindowUtil.adapter.notifyDataSetChanged();
            Logger.e("onActivityResult", "3333");
        } else if (i == 121 && i1 == Activity.RESULT_OK) {
            // Sends only the first two paths, as extras "uri0" and "uri1" on a local broadcast
            // with action "PracticeMyActivity.UploadImage". A missing path is sent as "", so one
            // picked image gives uri0 = its path and uri1 = "".
            List<String> mSelected = Matisse.obtainPathResult(intent);
            Intent uploadIntent = new Intent();
            uploadIntent.setAction("PracticeMyActivity.UploadImage");
            String uri0 = mSelected.size() > 0 ? mSelected.get(0) : "";
            String uri1 = mSelected.size() > 1 ? mSelected.get(1) : "";
            uploadIntent.putExtra("uri0", uri0);
            uploadIntent.putExtra("uri1", uri1);
            LocalBroadcastManager.getInstance(PracticeMyActivity.this).sendBroadcast(uploadIntent);
        }
    }

}
