/*
 * Shows one life task's name, remark and points rules, and lets the user mark it done. onCreate
 * reads taskId, status and type from the extras that getInstance puts in, sets up the views and
 * uses canConfirm to decide whether the button shows, then findTaskInfo loads the task in the
 * background. A click on the button runs confirmTask, which sends the finish request for a
 * received or a published task and hides the button when the server answers "200".
 */
package com.galmera.dailynews.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.adapter.TaskIntegralRuleAdapter;
import com.galmera.dailynews.task.entity.IntegralRuleBean;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 生活任务详情：任务信息与积分规则；可确认完成时显示“确认完成”。
 * type "0" is a received task (confirmable while its status is "0"), any other type a published
 * task (confirmable while its status is "4"), as in the task lists.
 */
public class NewTaskDetailsActivity extends BasicActivity {

    /**
     * Read once in onCreate: taskId goes into both requests, status only decides the button, and
     * type picks both the button rule and the finish service.
     */
    private String taskId;
    private String status;
    private String type;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_accept;
    private TaskIntegralRuleAdapter headAdapter;

    /**
     * The three extra keys must match the ones onCreate reads, or the page starts with null
     * values.
     */
    public static void getInstance(Context context, String taskId, String status, String type) {
        Intent intent = new Intent(context, NewTaskDetailsActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_task_details);
        taskId = getIntent().getStringExtra("taskId");
        status = getIntent().getStringExtra("status");
        type = getIntent().getStringExtra("type");

        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_accept = (TextView) findViewById(R.id.tv_accept);
        tv_accept.setText("确认完成");
        RecyclerView recycler_head = (RecyclerView) findViewById(R.id.recycler_head);
        // Lays out the points rules two per row.
        recycler_head.setLayoutManager(new GridLayoutManager(this, 2));
        headAdapter = new TaskIntegralRuleAdapter();
        recycler_head.setAdapter(headAdapter);
        // Visibility comes only from the intent values, so the button shows or hides before the
        // task info arrives.
        tv_accept.setVisibility(canConfirm() ? View.VISIBLE : View.GONE);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTask();
            }
        });

        findTaskInfo();
    }

    /**
     * Example: type "0" with status "0" gives true, type "1" with status "4" gives true, type "1"
     * with status "0" gives false. The literal is the receiver of equals, so a null type counts as
     * published and a null status gives false.
     */
    private boolean canConfirm() {
        return "0".equals(type) ? "0".equals(status) : "4".equals(status);
    }

    private void findTaskInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "getTaskInfo");
        map.put("id", taskId);
        httpProxy.getNewTask(map, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // For any status other than "200", the title, content and rules stay as
                        // the layout and earlier answers left them.
                        if (!"200".equals(jsonObject.getString("status"))) {
                            return;
                        }
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        String task = data;
                        // data comes in two shapes: either the task array itself, or an object
                        // holding "task" and "ruleDetail". A text search on the raw string picks
                        // which one to parse.
                        if (data.contains("ruleDetail")) {
                            JSONObject jsonData = new JSONObject(data);
                            task = jsonData.getString("task");
                            ArrayList<IntegralRuleBean> rules = gson.fromJson(jsonData.getString("ruleDetail"), new TypeToken<ArrayList<IntegralRuleBean>>() {
                            }.getType());
                            // The rules are cleared before they are added, so a repeated answer
                            // replaces the list instead of doubling it.
                            headAdapter.clearDatas();
                            headAdapter.addDatas(rules);
                        }
                        ArrayList<NewTaskBean> tasks = gson.fromJson(task, new TypeToken<ArrayList<NewTaskBean>>() {
                        }.getType());
                        // Only the first task in the array is shown; an empty or null array leaves
                        // the texts as they were.
                        if (tasks != null && tasks.size() > 0) {
                            tv_title.setText(tasks.get(0).getTask_name());
                            tv_content.setText(tasks.get(0).getRemarks());
                        }
                    }
                } catch (Exception e) {
                    // A parse error stops the update at that step; whatever was set before the
                    // error stays on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
            }
        });
    }

    private void confirmTask() {
        HashMap<String, String> map = new HashMap<>();
        // This uses the same type split as canConfirm: "0" finishes a received task, and any other
        // type finishes a published one.
        map.put("serviceName", "0".equals(type) ? "finishMyReceiveTask" : "finishMyPublishTask");
        map.put("taskId", taskId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.publishTask(map, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject object = new JSONObject(result);
                        // The server's message is shown for every answer, whether or not it
                        // succeeded.
                        ToastUtil.show(object.getString("message"));
                        if ("200".equals(object.getString("status"))) {
                            // Only a "200" answer hides the button. The status field is not
                            // changed.
                            tv_accept.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
                ToastUtil.show(result);
            }
        });
    }
}
