/*
 * Full-screen TV news screen with tabs of columns over a ViewPager. onCreate creates the column
 * and fragment lists, and initView hands the same list objects to TvPagerAdapter and links the
 * TabLayout to the pager. loadColumn fetches the columns over HTTP, fills the lists and calls
 * initColoumFragment. That method builds one TvNewsFragment per column, refreshes the adapter,
 * then dresses every tab with a custom view. The tab listener swaps the tab_bg background onto the
 * selected tab's text and clears it from the one left.
 */
package com.galmera.dailynews.tvnews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TvNewsActivity extends BasicActivity {

    private ImageView img_icon;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private TvPagerAdapter adapter;
    private ArrayList<TvNewsFragment> fragments;
    /**
     * colums feeds the tabs and the adapter's titles; columsAll holds the same entries and is read
     * by index alongside it when fragments are built.
     */
    private ArrayList<Colum> colums;
    private ArrayList<Colum> columsAll;
    private Tab tabMore;
    private LinearLayout head;
    /**
     * Shared scratch holder, overwritten by every tab callback and by the tab setup loop.
     */
    ViewHolder holder;

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        // Window flags are set before super.onCreate and setContentView so the layout is laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   // 去除通知栏
        super.onCreate(arg0);
        setContentView(R.layout.activity_tv_news);
        setSwipeBackEnable(false);
        httpProxy = new HttpProxy();
        colums = new ArrayList<>();
        columsAll = new ArrayList<>();
        fragments = new ArrayList<>();
        initView();
        loadColumn();
    }

    private void initView() {
        img_icon = (ImageView) findViewById(R.id.img_icon);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        head = (LinearLayout) findViewById(R.id.head);

        // The adapter keeps references to fragments and colums, so later changes to these lists
        // reach the pager only after notifyDataSetChanged.
        adapter = new TvPagerAdapter(getSupportFragmentManager(), fragments, colums);
        // With auto-refresh on, TabLayout watches the adapter and rebuilds its tabs from
        // getPageTitle whenever the adapter's data changes.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getText().toString().equals("更多")) {
                    tabMore = tab;
                }
                // Tabs without a custom view give a holder whose tab_item_text is null, hence the
                // null checks before styling.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
                    holder.tab_item_text.setBackgroundResource(R.mipmap.tab_bg);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
                    holder.tab_item_text.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        if (tabMore != null)
            tabMore.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(tabMore.getText().toString());
                }
            });
    }

    private void loadColumn() {
        ResponsStringData data = new ResponsStringData() {

            @Override
            public void success(String json) {
                try {
                    Log.e("jsonData",json);
                    final JSONObject obj = new JSONObject(json);
                    if (obj != null) {
                        String jsonData = obj.getString("data");
                        Integer status = obj.getInt("status");//成功后服务器返回200
                        // A status other than 200 or an empty data field leaves the lists and tabs
                        // as they were.
                        if (status != 200 || StringUtils.isEmpty(jsonData)) {
                            return;
                        }
                        Gson gson = new Gson();
                        ArrayList<Colum> newColum = gson.fromJson(jsonData,
                                new TypeToken<ArrayList<Colum>>() {
                                }.getType());
                        colums.clear();
                        // With two or more columns a local "首页" column with id "9999" is prepended
                        // to both lists, so the server's first column becomes tab 1; fewer columns
                        // are shown as returned.
                        if (newColum != null && newColum.size() >= 2) {
                            Colum colum = new Colum();
                            colum.setId("9999");
                            colum.setName("首页");
                            colums.add(colum);
                            colums.addAll(newColum);
                            columsAll.add(colum);
                            columsAll.addAll(newColum);
                        } else {
                            colums.addAll(newColum);
                            columsAll.addAll(newColum);
                        }
                    }
                    initColoumFragment(colums);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        };
        httpProxy.httpGetColums("1", data);

    }

    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (int i = 0; i < colums.size(); i++) {
            // Index i is read from both lists, so columsAll must be at least as long as colums.
            fragments.add(TvNewsFragment.newInstance(colums.get(i).getId(), colums.get(i).getName(),
                    columsAll.get(i).getId(), columsAll.get(i).getName(), "50"));
        }
        // This rebuilds the tabs through the auto-refresh link, which is why custom views are
        // attached only afterwards in the loop below.
        adapter.notifyDataSetChanged();

        // The post runs after this method returns, so tab 0 is selected only once every tab
        // already has its custom view.
        if (tab_layout.getTabCount() > 1) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }
        for (int i = 0; i < colums.size(); i++) {
            // Relies on the tab count matching colums.size() after the refresh above; a missing
            // tab would make tabAt null.
            Tab tabAt = tab_layout.getTabAt(i);
            tabAt.setCustomView(R.layout.item_tv_layout);
            holder = new ViewHolder(tabAt.getCustomView());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
            // Tab 0 starts styled as selected and every other tab transparent, matching what the
            // listener applies on later changes.
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
                holder.tab_item_text.setBackgroundResource(R.mipmap.tab_bg);
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.white_));
                holder.tab_item_text.setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * Looks up tab_item_text in a tab's custom view and leaves it null when the view is null.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = view.findViewById(R.id.tab_item_text);
            }
        }
    }

}
