/*
 * Builds a task hub screen with two horizontal strips for current and hot tasks, a tab bar over a
 * pager of DayTaskFragment pages, and a button that opens NewCompleteTaskActivity. onCreate
 * creates the lists, initView wires the views, adapters and listeners, and only then does initData
 * fire the network requests. Their callbacks fill listNew, listHot and typeList and refresh the
 * matching adapter. Item clicks read back from listNew and listHot by position. Depending on the
 * area id, the user type lookup runs directly or only after a real-name check.
 */
package com.galmera.dailynews.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.adapter.MyTaskAdapter;
import com.galmera.dailynews.task.adapter.TaskTypePagerAdapter;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.task.entity.TaskTypeBean;
import com.galmera.dailynews.task.fragment.DayTaskFragment;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskActivity extends BasicActivity {

    private RecyclerView recycler_new,recycler_hot;

    private TextView tv_right1,tv_right2,tv_left1,tv_left2;
    private TextView tv_no_newtask,tv_no_hottask;

    /**
     * These hold the rows of the last successful current and hot responses. The click handlers
     * index into them with the adapter position, so they are refilled together with the adapters.
     */
    private ArrayList<NewTaskBean> listNew,listHot;

    private MyTaskAdapter newAdapter,hotAdapter;

    private TabLayout mTabLayout ;
    private ViewPager view_pager ;
    private TaskTypePagerAdapter adapter ;
    private ArrayList<DayTaskFragment> fragments;
    /**
     * Tab types. After any non-empty response body that parses, index 0 is the fixed daily entry
     * with id "00".
     */
    private ArrayList<TaskTypeBean> typeList ;
    private ToFragmentListener listener;

    private LinearLayout back_can,ll_send;

    public static final int CLICK_DAY = 1;
    public static final int CLICK_SPREAD = 2;
    public static final int CLICK_PRODUCE= 3;

    public static void getInstance(Context context){
        Intent intent = new Intent(context,MyTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        this.setSwipeBackEnable(false);

        // The lists are created before initView and initData, so the listeners and callbacks set
        // up there never find them null.
        listNew = new ArrayList<>();
        listHot = new ArrayList<>();
        initView();
        initData();
    }

    /**
     * Gives both strips horizontal linear layouts and their own MyTaskAdapter, attaches the pager
     * adapter and installs every listener. It runs before initData, whose callbacks touch these
     * views and adapters.
     */
    private void initView() {
        typeList = new ArrayList<>();
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_no_newtask = (TextView) findViewById(R.id.tv_no_newtask);
        tv_no_hottask = (TextView) findViewById(R.id.tv_no_hottask);

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        recycler_new = (RecyclerView) findViewById(R.id.recycler_new);
        recycler_hot = (RecyclerView) findViewById(R.id.recycler_hot);
        ll_send= (LinearLayout) findViewById(R.id.ll_send);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tv_right1 = (TextView) findViewById(R.id.tv_right1);
        tv_right2 = (TextView) findViewById(R.id.tv_right2);
        tv_left1 = (TextView) findViewById(R.id.tv_left1);
        tv_left2 = (TextView) findViewById(R.id.tv_left2);
        LinearLayoutManager layoutManagerNew = new LinearLayoutManager(this);
        layoutManagerNew.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManagerHot = new LinearLayoutManager(this);
        layoutManagerHot.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_new.setLayoutManager(layoutManagerNew);
        recycler_hot.setLayoutManager(layoutManagerHot);
        // The two adapters differ only by their first argument: 1 for the current strip and 2 for
        // the hot strip.
        newAdapter = new MyTaskAdapter(1, this);
        hotAdapter = new MyTaskAdapter(2, this);

        recycler_new.setAdapter(newAdapter);
        recycler_hot.setAdapter(hotAdapter);
        fragments = new ArrayList<>();
        // The pager adapter receives fragments and typeList while both are still empty;
        // initColoumFragment fills them later and then notifies it.
        adapter = new TaskTypePagerAdapter(getSupportFragmentManager() ,fragments,typeList);
        // With autoRefresh set to true, the tab layout follows the adapter set on the next line
        // and rebuilds its tabs whenever that adapter reports a change, which initColoumFragment
        // relies on.
        mTabLayout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);


        recycler_new.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                //RecyclerView可见项的可见子项
                if (manager != null && manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();

                    // The edge hints toggle on the last fully or partly visible position. When
                    // position 4, the fifth item, is the last one shown, the right hint hides and
                    // the left one shows; any other value flips them back. For example, with six
                    // items scrolled so positions 2 to 5 are shown, last is 5 and the right hint
                    // is visible again.
                    if (last == 4){
                        tv_right1.setVisibility(View.GONE);
                        tv_left1.setVisibility(View.VISIBLE);
                    }else {
                        tv_right1.setVisibility(View.VISIBLE);
                        tv_left1.setVisibility(View.GONE);
                    }
                }
            }
        });

        recycler_hot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                //RecyclerView可见项的可见子项
                if (manager != null && manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();

                    // Same rule as the current strip, applied to the hot strip's hints.
                    if (last == 4){
                        tv_right2.setVisibility(View.GONE);
                        tv_left2.setVisibility(View.VISIBLE);
                    }else {
                        tv_right2.setVisibility(View.VISIBLE);
                        tv_left2.setVisibility(View.GONE);
                    }
                }
            }
        });

        newAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object itemData) {
                // The clicked row's task id and type name are read from listNew by position, not
                // from itemData, and passed to AcceptTaskActivity as the extras taskId and
                // typeName.
                Intent intent = new Intent(MyTaskActivity.this, AcceptTaskActivity.class);
                if ("生活任务".equals(listNew.get(position).getType_name())){
                    intent.putExtra("taskId", listNew.get(position).getId());

                }else {
                    intent.putExtra("taskId", listNew.get(position).getId());
                }
                intent.putExtra("typeName", listNew.get(position).getType_name());
                startActivity(intent);
            }
        });

        hotAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object itemData) {
                Intent intent = new Intent(MyTaskActivity.this, AcceptTaskActivity.class);
                intent.putExtra("taskId", listHot.get(position).getId());
                intent.putExtra("typeName", listHot.get(position).getType_name());
                startActivity(intent);
            }
        });

        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewCompleteTaskActivity.getInstance(MyTaskActivity.this);
            }
        });

        // Restyles tabs as the selection changes: the selected tab gets bold text and the select
        // colour, and the unselected one is reset. A tab without a custom view yields a holder
        // whose text view is null, which the checks skip.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Starts independent requests whose callbacks may finish in any order, since each touches only
     * its own views and lists.
     */
    private void initData() {
        newTask();
        hotTask();
        findTaskType();
        // When the area id is "23", the user type is looked up at once under the login user name.
        // Otherwise the real-name check runs first and passes on the name it returns.
        if ("23".equals(HttpRequest.getAreaId())){
            findUserType(LoginKeyUtil.getUserName());
        }else{
            loadIsRealName();
        }
    }

    private void findUserType(final String realName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceName", "getUserType");
        params.put("userId",LoginKeyUtil.getBizUserId());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    // A non-empty body with status "200", a non-empty data array and register_type
                    // "100" stops here. An empty body, another status, an empty array or another
                    // register type all reach saveAppUser; for example, status "500" calls it. A
                    // missing key throws and skips saveAppUser.
                    if (!StringUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        if ("200".equals(status) && jsonArray.length() > 0) {
                            JSONObject object = (JSONObject) jsonArray.get(0);
                            String registerType = object.getString("register_type");
                            if (registerType.equals("100")) {
                                return;
                            }
                        }
                    }
                    saveAppUser(realName);
                } catch (Exception e) {}
            }

            @Override
            public void failure(String error) {

            }
        };

        httpProxy.findUserType(params,callback);
    }

    /**
     * Reads the real-name verification result. Only status "200" with auditStatus "1" leads on to
     * findUserType, using the realName from the response. Any other result or a JSON error ends
     * here, and a request failure is shown as a toast.
     */
    private void loadIsRealName() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String data = jsonObject.getString("data");
                    if ("200".equals(status)){
                        JSONObject jsonObject1 = new JSONObject(data);
                        String auditStatus = jsonObject1.getString("auditStatus");
                        String realName = jsonObject1.getString("realName");
                        if ("1".equals(auditStatus)){
                            findUserType(realName);
                        }
                    }
                } catch (JSONException e) {}
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        };

        httpProxy.getVerifyRealName(callback);
    }


    /**
     * Registers the app user with the profile values read from LoginKeyUtil plus the given real
     * name. Gender is turned into a string by concatenation, and a request failure is shown as a
     * toast.
     */
    private void saveAppUser(String realName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceName", "addAppUser");
        params.put("nickName", LoginKeyUtil.getUserName());
        params.put("gender", "" + LoginKeyUtil.getGender());
        params.put("mobile", LoginKeyUtil.getUserMobile());
        params.put("photo", LoginKeyUtil.getUserPhoto());
        params.put("realName", realName);
        params.put("userId",LoginKeyUtil.getBizUserId());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.optInt("status");
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        };
        httpProxy.addAppUser(params,callback);
    }

    /**
     * Loads the task types. Either status rebuilds typeList with the fixed daily entry (id "00")
     * first, and status "200" appends the server types after it; for example, two server types
     * give three tabs with the daily one at index 0. An empty body leaves the tabs unchanged.
     */
    private void findTaskType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceName","findTaskTypeList");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    if (!StringUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)){
                            // A malformed data value throws here, before typeList is cleared, so
                            // the existing tabs stay as they were.
                            ArrayList<TaskTypeBean> listResult = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<TaskTypeBean>>() {
                            }.getType());
                            typeList.clear();
                            TaskTypeBean taskTypeBean = new TaskTypeBean();
                            taskTypeBean.setType_name("每日任务");
                            taskTypeBean.setId("00");
                            typeList.add(taskTypeBean);

                            typeList.addAll(listResult);
                            initColoumFragment(typeList);
                        }else{
                            typeList.clear();
                            TaskTypeBean taskTypeBean = new TaskTypeBean();
                            taskTypeBean.setType_name("每日任务");
                            taskTypeBean.setId("00");
                            typeList.add(taskTypeBean);

                            initColoumFragment(typeList);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };

        httpProxy.findTaskType(params,callback);
    }


    /**
     * Loads the current tasks. Status "200" shows the strip, replaces listNew and the adapter data
     * with the parsed list and redraws. Any other status, an exception or a request failure hides
     * the strip and shows the empty-task text, while an empty body changes nothing.
     */
    private void newTask() {
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceName","findCurrentTaskList");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    if (!StringUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)){
                            tv_no_newtask.setVisibility(View.GONE);
                            recycler_new.setVisibility(View.VISIBLE);
                            ArrayList<NewTaskBean> listResult = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<NewTaskBean>>() {
                            }.getType());
                            // listNew is cleared and refilled before the adapter, so click
                            // positions line up with the rows the adapter shows.
                            listNew.clear();
                            listNew.addAll(listResult);
                            newAdapter.clearDatas();
                            newAdapter.addDatas(listNew);
                            newAdapter.notifyDataSetChanged();
                        }else{
                            tv_no_newtask.setVisibility(View.VISIBLE);
                            recycler_new.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    tv_no_newtask.setVisibility(View.VISIBLE);
                    recycler_new.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String error) {
                tv_no_newtask.setVisibility(View.VISIBLE);
                recycler_new.setVisibility(View.GONE);
            }
        };

        httpProxy.getNewTask(params, callback);
    }


    /**
     * Follows the same flow as newTask for the hot strip, filling listHot and hotAdapter and
     * toggling tv_no_hottask.
     */
    private void hotTask() {
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceName","findHotTaskList");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    if (!StringUtils.isEmpty(s)){
                        JSONObject jsonObject = new JSONObject(s);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)){
                            tv_no_hottask.setVisibility(View.GONE);
                            recycler_hot.setVisibility(View.VISIBLE);
                            ArrayList<NewTaskBean> listResult = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<NewTaskBean>>() {
                            }.getType());
                            listHot.clear();
                            listHot.addAll(listResult);
                            hotAdapter.clearDatas();
                            hotAdapter.addDatas(listHot);
                            hotAdapter.notifyDataSetChanged();
                        }else{
                            tv_no_hottask.setVisibility(View.VISIBLE);
                            recycler_hot.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    tv_no_hottask.setVisibility(View.VISIBLE);
                    recycler_hot.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String error) {
                tv_no_hottask.setVisibility(View.VISIBLE);
                recycler_hot.setVisibility(View.GONE);
            }
        };

        httpProxy.getHotTask(params, callback);
    }

    /**
     * Creates one DayTaskFragment per type, in typeList order, then notifies the pager adapter so
     * the tab layout recreates its tabs before the loop below reads them by index.
     */
    private void initColoumFragment(ArrayList<TaskTypeBean> typeList) {
        fragments.clear();
        for(TaskTypeBean bean:typeList){
            DayTaskFragment dayTaskFragment = DayTaskFragment.newInstance(bean.getId(),bean.getType_name());
            fragments.add(dayTaskFragment);
        }
        adapter.notifyDataSetChanged();
        // With more than one tab, selecting tab 0 is posted on the tab layout to run 100 ms later,
        // after this method has finished styling the tabs.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTabLayout.getTabAt(0).select();
                }
            }, 100);

        }
        // Gives each tab the custom layout and its type name, then styles index 0 as selected and
        // the rest as unselected, matching what the tab listeners apply later. getTabAt(i) relies
        // on the tab count equalling typeList.size() after the notify above.
        for (int i = 0; i < typeList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(typeList.get(i).getType_name()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * This holder is reused for every tab being styled and holds only the text view of the tab
     * handled last.
     */
    ViewHolder holder;

    /**
     * Wraps a tab's custom view. With a null view, tab_item_text stays null, which the tab
     * listeners check for.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }

    public interface ToFragmentListener {
        void onTypeClick(String typeName);
    }
}
