/*
 * Shows one task, with its name, remark and a two-column grid of points rules in a header above a
 * paged list of user entries, and lets the user accept the task. onCreate reads taskId and
 * typeName from the intent, builds the views, then initData requests the task info and, for every
 * type except the propagation type, the first content page. Accepting chains findUserType into
 * receiveTask, which routes by typeName using remark, name, fileType and contentId that
 * findTaskInfo stored earlier, so where it navigates depends on the task info having loaded.
 * Pulling either way reuses the same requests, and total and pageCount track paging.
 */
package com.galmera.dailynews.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.AuthorHomeActivity;
import com.galmera.dailynews.content.NewDetailActivity;
import com.galmera.dailynews.task.adapter.AcceptTaskAdapter;
import com.galmera.dailynews.task.adapter.TaskIntegralRuleAdapter;
import com.galmera.dailynews.task.entity.IntegralRuleBean;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.task.entity.TaskUserBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 所有任务的接受界面
 */

public class AcceptTaskActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private LinearLayout back_can;
    private PullToRefreshRecyclerView recycler;
    private View viewHead;
    private RecyclerView recycler_head;
    private TextView tv_task_name;
    private TextView tv_task_remark, tv_accept;
    private AcceptTaskAdapter adapter;
    private TaskIntegralRuleAdapter headAdapter;
    private String taskId;//任务Id
    /**
     * Filled from the first task bean by findTaskInfo and forwarded to ToFinishTaskActivity; they
     * stay null until a task response with at least one row arrives.
     */
    String remark;
    String name;
    String contentId;//任务内容Id
    String typeName;//任务类型
    private ArrayList<TaskUserBean> list = new ArrayList<>();
    /**
     * Stays 1 unless the task info comes in the format with rule details; receiveTask opens the
     * video player only when it is 3.
     */
    private int fileType = 1;//任务资讯内容类型
    /**
     * Server-reported row count read from the first row of the latest non-empty page; while it is
     * 0, pulling up always reports that everything is loaded.
     */
    private int total = 0;
    /**
     * Number of the last page that returned rows; a pull up asks for pageCount + 1.
     */
    private int pageCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_task);
        // initData calls typeName.equals, so the intent must supply "typeName"; "taskId" goes into
        // every request map.
        taskId = getIntent().getStringExtra("taskId");
        typeName = getIntent().getStringExtra("typeName");
        // initView must run first because the network callbacks write into the views and adapters
        // it creates.
        initView();
        initData();
    }

    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler = (PullToRefreshRecyclerView) findViewById(R.id.recycler);
        // Inflated with no parent and given to the adapter as its header, so the task name,
        // remark, rule grid and accept button scroll together with the list.
        viewHead = LayoutInflater.from(AcceptTaskActivity.this).inflate(R.layout.item_task_info_head, null);
        tv_task_name = (TextView) viewHead.findViewById(R.id.tv_task_name);
        tv_task_remark = (TextView) viewHead.findViewById(R.id.tv_task_remark);
        recycler_head = (RecyclerView) viewHead.findViewById(R.id.recycler_head);
        tv_accept = (TextView) viewHead.findViewById(R.id.tv_accept);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AcceptTaskActivity.this, 2);//默认正向排列
        recycler_head.setLayoutManager(gridLayoutManager);
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(AcceptTaskActivity.this, LinearLayout.VERTICAL, false));

        adapter = new AcceptTaskAdapter();
        headAdapter = new TaskIntegralRuleAdapter();
        recycler_head.setAdapter(headAdapter);
        adapter.setHeaderView(viewHead);
        recycler.getRefreshableView().setAdapter(adapter);
        // Mode.BOTH lets pull-down reach onPullDownToRefresh and pull-up reach onPullUpToRefresh
        // through the listener set next; the list can still scroll while a refresh is running.
        recycler.setScrollingWhileRefreshingEnabled(true);
        recycler.setMode(PullToRefreshBase.Mode.BOTH);
        recycler.setOnRefreshListener(this);


        // Accepting never calls receiveTask directly; it runs only after findUserType confirms the
        // user type.
        tv_accept.setOnClickListener((v) -> {
            findUserType();
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TaskUserBean>() {
            @Override
            public void onItemClick(int i, TaskUserBean taskUserBean) {
                // Rows with an empty id ignore taps; for file type 3 and every other type the tap
                // opens the author home page with the row's userId and nickname.
                if (!StringUtils.isEmpty(taskUserBean.getId())) {
                    if (taskUserBean.getFile_type() == 3) {
                        Intent intent = new Intent(AcceptTaskActivity.this, AuthorHomeActivity.class);
                        intent.putExtra("userId", taskUserBean.getUserId());
                        intent.putExtra("userName", taskUserBean.getUserNickName());
                        AcceptTaskActivity.this.startActivity(intent);
                    }  else {
                        Intent intent = new Intent(AcceptTaskActivity.this, AuthorHomeActivity.class);
                        intent.putExtra("userId", taskUserBean.getUserId());
                        intent.putExtra("userName", taskUserBean.getUserNickName());
                        AcceptTaskActivity.this.startActivity(intent);
                    }
                }
            }
        });
    }


    //判断是否是宣传员，是则接受任务
    private void findUserType() {
        // The progress dialog is closed by cancleDialog in the callbacks, after parsing, in the
        // catch block or on failure.
        initPopDialog("请稍等...");
        HashMap<String, String> mapParameter = new HashMap<>();
        mapParameter.put("serviceName", "getUserType");
        mapParameter.put("userId", LoginKeyUtil.getBizUserId());

        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("status");
                        String str = json.getString("data");
                        // data is parsed as an array before status is checked, so a non-array data
                        // value throws and ends in the catch block with the same prompt.
                        JSONArray jsonArray = new JSONArray(str);
                        if ("200".equals(status)) {
                            // Only the first record is checked; register type and status must both
                            // match for the task to be received.
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                                String register_type = jsonObject.getString("register_type");//100是宣传员
                                String is_status = jsonObject.getString("status");//1是有效
                                if (register_type.equals("100") && is_status.equals("1")) {
                                    receiveTask();
                                } else {
                                    ToastUtil.show("请先成为宣传员");
                                }
                            } else {
                                // An empty array means no record for this user; when the area id
                                // equals "23" only the shorter prompt is shown, otherwise the
                                // prompt also mentions real-name verification.
                                if ("23".equals(HttpRequest.getAreaId())) {
                                    ToastUtil.show("请先成为宣传员");
                                } else {
                                    ToastUtil.show("请先实名认证或成为宣传员");
                                }
                            }
                        } else {
                            if ("23".equals(HttpRequest.getAreaId())) {
                                ToastUtil.show("请先成为宣传员");
                            } else {
                                ToastUtil.show("请先实名认证或成为宣传员");
                            }
                            cancleDialog();
                        }
                        cancleDialog();
                    }
                } catch (Exception e) {
                    if ("23".equals(HttpRequest.getAreaId())) {
                        ToastUtil.show("请先成为宣传员");
                    } else {
                        ToastUtil.show("请先实名认证或成为宣传员");
                    }
                    cancleDialog();
                }
            }

            @Override
            public void failure(String response) {
                if ("23".equals(HttpRequest.getAreaId())) {
                    ToastUtil.show("请先成为宣传员");
                } else {
                    ToastUtil.show("请先实名认证或成为宣传员");
                }
                cancleDialog();
            }
        };
        httpProxy.findUserType(mapParameter, stringData);
    }

    //接受任务
    private void receiveTask() {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "receiveTask");
        map.put("taskId", taskId);
        // The task is accepted with an empty remarks value.
        map.put("remarks", "");
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String status = json.getString("status");
                        // On status "200" the screen routes by task type, then finish() removes it
                        // so Back does not return here.
                        if ("200".equals(status)) {
                            /**
                             * 1、如果是传播任务，则直接打开任务内容
                             * 2、如果是生活任务，则进入生活任务详情
                             * 3、其他任务，则进入完成任务界面
                             */
                            if (typeName.equals("传播任务")) {//传播任务
                                // contentId is set only by the rule-detail format of the task
                                // info; without it the method returns before navigating or calling
                                // finish(), so the user stays on this screen.
                                if (StringUtils.isEmpty(contentId)) {
                                    return;
                                }
                                // For example, fileType 3 with contentId "X" opens
                                // NewsPlayerActivity with "ID" = "X"; fileType 1 opens
                                // NewDetailActivity with the same extra.
                                if (fileType == 3) {
                                    Intent intent = new Intent(AcceptTaskActivity.this, NewsPlayerActivity.class);
                                    intent.putExtra("ID", contentId);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(AcceptTaskActivity.this, NewDetailActivity.class);
                                    intent.putExtra("ID", contentId);
                                    startActivity(intent);
                                }

                            } else if (typeName.equals("生活任务")) {
                                NewTaskDetailsActivity.getInstance(AcceptTaskActivity.this, taskId, "0", "0");
                            } else {
                                // remark and name are whatever findTaskInfo stored; they are null
                                // if the task info never loaded.
                                Intent intent = new Intent(AcceptTaskActivity.this, ToFinishTaskActivity.class);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("remark", remark);
                                intent.putExtra("name", name);
                                intent.putExtra("typeName", typeName);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            // A non-200 status shows the server's message and keeps this screen
                            // open.
                            ToastUtil.show(json.getString("message"));
                        }
                        cancleDialog();
                    }
                } catch (Exception e) {
                    cancleDialog();
                }
            }

            @Override
            public void failure(String response) {
                cancleDialog();
            }
        };
        httpProxy.receiveTask(map, stringData);
    }


    private void initData() {
        // Propagation tasks load only the header; pull-down calls this again, so it refetches page
        // 1 and the task info.
        if (!typeName.equals("传播任务")) {
            findContentList(1);
        }
        findTaskInfo();
    }


    //查询任务下的内容
    private void findContentList(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "findContentListByTaskId");
        map.put("taskId", taskId);
        // Pages are fixed at 10 rows; the page number goes as a string.
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            Gson gson = new Gson();
                            String json = jsonObject.getString("data");
                            ArrayList<TaskUserBean> list1 = gson.fromJson(json, new TypeToken<ArrayList<TaskUserBean>>() {
                            }.getType());
                            // An empty page leaves total and pageCount unchanged. Example: total
                            // 23, pages 1 and 2 loaded, pageCount 2; page 3 returns 3 rows, so
                            // pageCount becomes 3.
                            if (list1.size() > 0) {
                                total = list1.get(0).getTotal();
                                pageCount = page;
                            }
                            // Page 1 clears the accumulated rows, so a pull-down replaces the list
                            // instead of appending to it.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(list1);
                            // The adapter is refilled from the whole accumulated list each time,
                            // not just given the new page.
                            adapter.clearDatas();
                            adapter.addDatas(list);
                            adapter.notifyDataSetChanged();
                        }
                        // The refresh indicator is stopped on every path, including parse errors
                        // and request failure.
                        recycler.onRefreshComplete();
                    }
                } catch (Exception e) {
                    recycler.onRefreshComplete();
                }
                recycler.onRefreshComplete();
            }

            @Override
            public void failure(String response) {
                recycler.onRefreshComplete();
            }
        };
        httpProxy.findContentList(map, stringData);
    }


    //获取任务信息
    private void findTaskInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "getTaskInfo");
        map.put("id", taskId);
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        String json = jsonObject.getString("data");
                        // The two response formats are told apart by a substring check on the data
                        // text: with "ruleDetail", data is an object holding "task" and
                        // "ruleDetail" arrays; otherwise data is itself the task array.
                        if (json.contains("ruleDetail")) {//带积分规则的任务信息
                            JSONObject object1 = new JSONObject(json);
                            if ("200".equals(status)) {
                                Gson gson = new Gson();
                                ArrayList<NewTaskBean> list1 = gson.fromJson(object1.getString("task"), new TypeToken<ArrayList<NewTaskBean>>() {
                                }.getType());
                                ArrayList<IntegralRuleBean> list2 = gson.fromJson(object1.getString("ruleDetail"), new TypeToken<ArrayList<IntegralRuleBean>>() {
                                }.getType());
                                // Only this branch sets fileType, contentId and the rule grid; the
                                // plain format leaves fileType at 1 and contentId unset.
                                if (list1.size() > 0) {
                                    remark = list1.get(0).getRemarks();
                                    name = list1.get(0).getTask_name();
                                    tv_task_name.setText(list1.get(0).getTask_name());
                                    tv_task_remark.setText(list1.get(0).getRemarks());
                                    fileType = list1.get(0).getFileType();
                                    contentId = list1.get(0).getContentId();
                                    headAdapter.clearDatas();
                                    headAdapter.addDatas(list2);
                                    headAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {//普通的加载任务信息方式
                            if ("200".equals(status)) {
                                Gson gson = new Gson();
                                ArrayList<NewTaskBean> list1 = gson.fromJson(json, new TypeToken<ArrayList<NewTaskBean>>() {
                                }.getType());
                                if (list1.size() > 0) {
                                    remark = list1.get(0).getRemarks();
                                    name = list1.get(0).getTask_name();
                                    tv_task_name.setText(list1.get(0).getTask_name());
                                    tv_task_remark.setText(list1.get(0).getRemarks());
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // The task-info request also stops the indicator, since a pull-down triggers it
                // even when no content list is fetched.
                recycler.onRefreshComplete();
            }

            @Override
            public void failure(String response) {
                recycler.onRefreshComplete();
            }
        };
        httpProxy.getNewTask(map, stringData);
    }

    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network the pull ends at once and no request is sent.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
            return;
        }
        initData();
    }

    //上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler.onRefreshComplete();
            return;
        }
        // Compares the adapter's item count with the server total; for propagation tasks no list
        // is fetched, so total stays 0 and this branch always returns.
        if (adapter.getItemCount() >= total) {
            ToastUtil.show("已加载全部任务");
            recycler.onRefreshComplete();
            return;
        }
        if (total > adapter.getItemCount()) {
            // pageCount is set to the requested page only when that page returns rows, so it
            // follows the last page that had data.
            findContentList(pageCount + 1);
        }
    }
}
