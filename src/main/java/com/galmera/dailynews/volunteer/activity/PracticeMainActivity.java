/*
 * Shows the volunteer-practice home screen: a scrolling list of tasks under a header that holds
 * three count fields and ten entry buttons. onCreate builds the views and then sends two requests,
 * one that fills the counts and one that replaces the task list; pulling down sends both again
 * when a network is present. Each onResume asks again for the user's roles, saves them through
 * LoginKeyUtil and sets isVolunteer, which decides what two of the header buttons do. Tapping a
 * task opens its detail screen with only its id and title.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ScrollSpeedLinearLayoutManger;
import com.galmera.dailynews.volunteer.adapter.PracticeMainAdapter;
import com.galmera.dailynews.volunteer.bean.PracticeMainBean;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.galmera.dailynews.volunteer.bean.VolunteerBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click listener for the back button and all ten header buttons, and as the refresh
 * listener of the pull-to-refresh list, so one onClick switch and the refresh callbacks handle
 * every user action.
 */
public class PracticeMainActivity extends BasicActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private LinearLayout back_can;
    private PullToRefreshRecyclerView recycle_view;
    /**
     * The ten buttons live in the inflated header view, not in the activity layout, so they are
     * looked up on viewHead.
     */
    private LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9, ll_10;
    /**
     * Count fields in the header, written only by findNumberList and only when its reply carries a
     * count block.
     */
    private TextView vt_num, vt_group_num, vt_service_num;

    /**
     * Starts this screen from any Context; it passes no extras, so the screen loads everything
     * from the stored user id.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PracticeMainActivity.class);
        context.startActivity(intent);
    }

    private PracticeMainAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; findTaskList clears and refills it in
     * place before notifying the adapter.
     */
    private List<HomeMultiItemEntity> homeNews;
    private View viewHead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_main);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // initView must run before initData, because the request callbacks write to the adapter,
        // list and header fields that initView creates.
        initView();
        initData();
    }

    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        recycle_view = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);

        // The header is inflated with no parent and then attached through addHeaderView, so it
        // scrolls with the list as its first row.
        viewHead = LayoutInflater.from(this).inflate(R.layout.item_practice_main, null);
        ll_1 = (LinearLayout) viewHead.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) viewHead.findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) viewHead.findViewById(R.id.ll_3);
        ll_4 = (LinearLayout) viewHead.findViewById(R.id.ll_4);
        ll_5 = (LinearLayout) viewHead.findViewById(R.id.ll_5);
        ll_6 = (LinearLayout) viewHead.findViewById(R.id.ll_6);
        ll_7 = (LinearLayout) viewHead.findViewById(R.id.ll_7);
        ll_8 = (LinearLayout) viewHead.findViewById(R.id.ll_8);
        ll_9 = (LinearLayout) viewHead.findViewById(R.id.ll_9);
        ll_10 = (LinearLayout) viewHead.findViewById(R.id.ll_10);

        vt_num = (TextView) viewHead.findViewById(R.id.vt_num);
        vt_group_num = (TextView) viewHead.findViewById(R.id.vt_group_num);
        vt_service_num = (TextView) viewHead.findViewById(R.id.vt_service_num);

        recycle_view.getRefreshableView().setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        homeNews = new ArrayList<>();
        adapter = new PracticeMainAdapter(homeNews);
        adapter.setActivity(this);
        adapter.addHeaderView(viewHead);
        recycle_view.getRefreshableView().setAdapter(adapter);
        // Lets the user keep scrolling while a refresh runs; the mode below allows pull-down only,
        // which is why onPullUpToRefresh does nothing.
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        recycle_view.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        recycle_view.setOnRefreshListener(this);

        back_can.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        ll_7.setOnClickListener(this);
        ll_8.setOnClickListener(this);
        ll_9.setOnClickListener(this);
        ll_10.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The cast holds because findTaskList only ever puts PracticeMainBean objects into
                // homeNews. The detail screen gets a fresh ServiceActBean carrying only the id and
                // title, so no other field of the task is passed on.
                PracticeMainBean bean = (PracticeMainBean) quickAdapter.getItem(position);
                ServiceActBean actBean = new ServiceActBean();
                actBean.setId(bean.getId());
                actBean.setTitle(bean.getTitle());
                ServiceActivityDetails.getInstance(PracticeMainActivity.this, actBean);
            }
        });
    }

    /**
     * Called on create and on each pull-down when a network is present; it sends both requests one
     * after the other without waiting for either reply.
     */
    public void initData() {
        findNumberList();
        findTaskList();
    }

    private void findTaskList() {
        HashMap<String, String> map = new HashMap<>();
        // Every request in this class sends the stored business user id as appId.
        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData lsner = new ResponsStringData() {

            @Override
            public void success(String response) {
                try {
                    // Only a non-empty reply whose status field is the string 200 replaces the
                    // list; any other reply, or a parse error, leaves the current rows as they
                    // are.
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            Gson gson = new Gson();
                            String data = jsonObject.getString("data");
                            ArrayList<PracticeMainBean> list = gson.fromJson(data, new TypeToken<ArrayList<PracticeMainBean>>() {
                            }.getType());
                            for (PracticeMainBean bean : list) {
                                // Tags every bean with item type 1, so each row in the list
                                // carries that view type.
                                bean.setItemType(1);
                            }
                            homeNews.clear();
                            homeNews.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
                // Runs after the try block whatever the outcome, so the pull-down spinner stops
                // even when the reply is empty, not 200, or fails to parse.
                recycle_view.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                // A failed request also ends the refresh; without this the spinner would stay up.
                recycle_view.onRefreshComplete();
            }
        };

        httpProxy.findTaskList(map, lsner);
    }

    private void findNumberList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());

        // The type argument makes success receive an already parsed VolunteerBanner rather than
        // raw text.
        ResponsJsonObjectData listener = new ResponsJsonObjectData<VolunteerBanner>() {
            @Override
            public void success(VolunteerBanner response) {
                // This logs the reply before the null check below; a null response is logged as
                // "null" and then skipped by the null check.
                Logger.e("loadBanner111", String.valueOf(response));
                // The reply, its data and its count block are each checked for null before use, so
                // a partial reply leaves the three counts showing their earlier text. Each count
                // goes through CountUtil.judge before display.
                if (response != null) {
                    try {
                        if (response.getData() != null) {
                            VolunteerBanner.DataBean.CountBean bean = response.getData().getCount();
                            if (bean != null) {
                                vt_num.setText(CountUtil.judge(bean.getVolunteerNumber()));
                                vt_group_num.setText(CountUtil.judge(bean.getVolunteerTeamNumber()));
                                vt_service_num.setText(CountUtil.judge(bean.getActivityNumber()));
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("loadBanner222", e.getMessage());
                    }
                }
            }

            @Override
            public void failure(String error) {
                // On failure the counts are left alone, and the refresh spinner is not stopped
                // here; findTaskList's callbacks end the refresh.
                Logger.e("loadBanner333", error);
            }
        };
        //获取志愿者、队伍及活动数量
        httpProxy.findNumberList(map, listener);
    }

    /**
     * Starts false and is set only by a successful role reply in findVolunteerUser; until one
     * arrives, the header treats the user as not yet a volunteer.
     */
    private boolean isVolunteer;

    private void findVolunteerUser() {
        // Fetches the volunteer name as a separate request before asking for the roles; the two
        // replies are handled independently.
        findVolunteer();
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData listener = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            String data = jsonObject.getString("data");
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject object = new JSONObject(data);
                                String volunteerTeamStatus = object.getString("volunteerTeamStatus");
                                String supplierStatus = object.getString("supplierStatus");
                                String volunteerStatus = object.getString("volunteerStatus");
                                String helperStatus = object.getString("helperStatus");
                                // All four role strings are saved exactly as received, and then
                                // isVolunteer is derived from the volunteer status alone.
                                LoginKeyUtil.saveVolunteerPower(volunteerStatus);
                                LoginKeyUtil.saveVolunteerTeamPower(volunteerTeamStatus);
                                LoginKeyUtil.saveSupplierPower(supplierStatus);
                                LoginKeyUtil.saveProblemHelper(helperStatus);
                                // A status of "1" makes the user a volunteer and "0" does not; any
                                // value containing the character 1 counts.
                                if (volunteerStatus.contains("1")) {
                                    isVolunteer = true;
                                } else {
                                    isVolunteer = false;
                                }
                            } else {
                                // An empty data field clears the flag and stores -1 as the
                                // volunteer power.
                                isVolunteer = false;
                                LoginKeyUtil.saveVolunteerPower("-1");
                            }
                        } else {
                            // A non-200 status stores -1 but leaves isVolunteer at its previous
                            // value, and a parse error below does the same.
                            LoginKeyUtil.saveVolunteerPower("-1");
                        }
                    }
                } catch (Exception e) {
                    LoginKeyUtil.saveVolunteerPower("-1");
                }
            }

            // A failed request changes neither the stored roles nor isVolunteer.
            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findAppUserType(map, listener);
    }

    //获取并保存志愿者名称
    private void findVolunteer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData listener = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            String data = jsonObject.getString("data");
                            // Every path other than a reply with a name stores an empty name:
                            // empty data, a non-200 status, a parse error or a failed request. An
                            // empty reply body, however, stores nothing.
                            if (StringUtils.isEmpty(data)) {
                                LoginKeyUtil.saveVolunteerName("");
                            } else {
                                JSONObject jsonObjects = new JSONObject(data);
                                String name = jsonObjects.getString("volunteerName");
                                LoginKeyUtil.saveVolunteerName(name);
                            }
                        } else {
                            LoginKeyUtil.saveVolunteerName("");
                        }
                    }
                } catch (Exception e) {
                    LoginKeyUtil.saveVolunteerName("");
                }
            }

            @Override
            public void failure(String error) {
                LoginKeyUtil.saveVolunteerName("");
            }
        };
        httpProxy.findVolunteer(map, listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking again on each resume keeps isVolunteer current when the user comes back, for
        // example from the registration screen opened by the first button.
        findVolunteerUser();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        NetWorkUtil.NetworkType networkType = NetWorkUtil.getNetStatus(this);
        // With no network no request is sent, so a toast is shown and the refresh is ended at
        // once, since no callback would end it.
        if (networkType == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            initData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.ll_1:
                // The first button opens registration only for non-volunteers; a volunteer gets a
                // toast instead.
                if (!isVolunteer) {
                    VolunteerRegisterActivity.getInstance(PracticeMainActivity.this);
                } else {
                    ToastUtil.show("您已是志愿者啦");
                }
                break;
            case R.id.ll_2:
                TeamRequestListActivity.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_3:
                PublicWelfareActivity.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_4:
                ProblemListActivity.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_5:
                PeopleOrderActivity.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_6:
                // Which wish screen opens depends on the app-wide isOpen flag, read at the moment
                // of the tap.
                if (App.getInstance().isOpen) {
                    WishBridgeListActivity.getInstance(PracticeMainActivity.this);
                } else {
                    WishWallActivity.getInstance(PracticeMainActivity.this);
                }
                break;
            case R.id.ll_7:
                ServiceActivityList.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_8:
                TeamListActivity.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_9:
                PositionActivity.getInstance(PracticeMainActivity.this);
                break;
            case R.id.ll_10:
                // The last button opens the user's own page, keyed by the stored user id, and only
                // for volunteers; others get a toast asking them to become one first.
                if (isVolunteer) {
                    PracticeMyActivity.getInstance(PracticeMainActivity.this, LoginKeyUtil.getBizUserId());
                } else {
                    ToastUtil.show("请先成为志愿者！");
                }
                break;
        }
    }
}
