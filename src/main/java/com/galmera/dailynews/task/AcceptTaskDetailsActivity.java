/*
 * Shows one task's title, description and reward rules, then lets the user take the task. onCreate
 * reads the task fields passed in the Intent, builds the views and calls findTaskInfo, whose
 * response can replace name, remark, fileType and contentId and fill the rule grid. Tapping the
 * accept button runs findUserType, which opens a progress dialog and checks the current user's
 * registration. Only a user whose first record has register_type "100" and status "1" gets
 * further. A "传播任务" task then opens the linked content page without calling the server, while
 * every other type goes through receiveTask, which routes by typeName and closes this screen.
 */
package com.galmera.dailynews.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetailActivity;
import com.galmera.dailynews.task.adapter.TaskIntegralRuleAdapter;
import com.galmera.dailynews.task.entity.IntegralRuleBean;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcceptTaskDetailsActivity extends BasicActivity {

    private LinearLayout back_can;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_accept;
    private RecyclerView recycler_head;
    /**
     * Initial values come from Intent extras. findTaskInfo may overwrite name, remark, contentId
     * and fileType with the server copy, and receiveTask and findUserType read whichever value is
     * current when they run.
     */
    private String taskId;
    private String name;
    private String remark;
    private String typeName;
    private String contentId;
    /**
     * Defaults to 1 when the Intent has no extra. findUserType compares it only against 3, to pick
     * NewsPlayerActivity over NewDetailActivity.
     */
    private int fileType = 1;//3-视频

    private TaskIntegralRuleAdapter headAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_task_details);

        taskId = getIntent().getStringExtra("taskId");
        name = getIntent().getStringExtra("name");
        remark = getIntent().getStringExtra("remark");
        typeName = getIntent().getStringExtra("typeName");
        contentId = getIntent().getStringExtra("contentId");
        fileType = getIntent().getIntExtra("fileType", 1);

        // initView must run before findTaskInfo, because the response callback writes into
        // tv_title, tv_content and headAdapter.
        initView();
        findTaskInfo();
    }

    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcceptTaskDetailsActivity.this.finish();
            }
        });

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_accept = (TextView) findViewById(R.id.tv_accept);
        tv_accept.setText("接受任务");
        recycler_head = (RecyclerView) findViewById(R.id.recycler_head);
        // With two columns, the reward rule items are laid out two to a row.
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recycler_head.setLayoutManager(layoutManager);
        headAdapter = new TaskIntegralRuleAdapter();//奖励积分适配器
        recycler_head.setAdapter(headAdapter);

        // The accept button does not call receiveTask directly. findUserType checks the user first
        // and then either opens the content or calls receiveTask.
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findUserType();
            }
        });
    }

    /***
     * 获取任务详情
     */
    private void findTaskInfo(){
        // Asks the getTaskInfo service for the task with this id. The callback below accepts two
        // response shapes.
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "getTaskInfo");
        map.put("id", taskId);

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String param) {
                try {
                    if (!StringUtils.isEmpty(param)) {
                        JSONObject jsonObject = new JSONObject(param);
                        String status = jsonObject.getString("status");
                        String data = jsonObject.getString("data");
                        // Chooses the shape by a substring test on the raw data text. If it
                        // mentions ruleDetail, data is an object holding a task array and a
                        // ruleDetail array. Otherwise data is itself the task array and no rules
                        // are shown.
                        if(data.contains("ruleDetail")){
                            JSONObject jsonData = new JSONObject(data);
                            // Status is checked only after getString("data") has succeeded, so a
                            // response without data throws and lands in the empty catch with the
                            // views unchanged.
                            if ("200".equals(status)) {
                                Gson gson = new Gson();
                                ArrayList<NewTaskBean> listBean = gson.fromJson(jsonData.getString("task"), new TypeToken<ArrayList<NewTaskBean>>() {
                                }.getType());
                                ArrayList<IntegralRuleBean> headBean = gson.fromJson(jsonData.getString("ruleDetail"), new TypeToken<ArrayList<IntegralRuleBean>>() {
                                }.getType());
                                // Only the first task is used. An empty task list leaves the text
                                // views and the rule grid untouched.
                                if (listBean.size() > 0) {
                                    remark = listBean.get(0).getRemarks();
                                    name = listBean.get(0).getTask_name();
                                    tv_title.setText(name);
                                    tv_content.setText(remark);
                                    // These overwrite the Intent values, so findUserType later
                                    // uses the server's fileType and contentId.
                                    fileType = listBean.get(0).getFileType();
                                    contentId = listBean.get(0).getContentId();

                                    // Clearing before adding makes a repeated load replace the
                                    // rules instead of appending to them.
                                    headAdapter.clearDatas();
                                    headAdapter.addDatas(headBean);
                                    headAdapter.notifyDataSetChanged();
                                }
                            }
                        }else{
                            // This shape carries no rules, so only the title and description
                            // change; fileType and contentId keep their Intent values.
                            if ("200".equals(status)) {
                                Gson gson = new Gson();
                                ArrayList<NewTaskBean> listBean = gson.fromJson(data, new TypeToken<ArrayList<NewTaskBean>>() {
                                }.getType());
                                if (listBean.size() > 0) {
                                    remark = listBean.get(0).getRemarks();
                                    name = listBean.get(0).getTask_name();
                                    tv_title.setText(name);
                                    tv_content.setText(remark);
                                }
                            }
                        }
                    }
                } catch (Exception e) {}
            }

            // Network failure is ignored, so the screen keeps whatever the layout shows.
            @Override
            public void failure(String errMsg) {

            }
        };
        httpProxy.getNewTask(map, data);
    }

    /***
     * 接受任务
     */
    private void receiveTask(){
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "receiveTask");
        map.put("taskId", taskId);
        // remarks is always sent empty from this screen.
        map.put("remarks", "");

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String param) {
                try {
                    if (!StringUtils.isEmpty(param)) {
                        JSONObject jsonObject = new JSONObject(param);
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            // On success the next screen depends on typeName. The first type opens
                            // nothing further, and the second opens NewTaskDetailsActivity with
                            // "0", "0". Any other type opens ToFinishTaskActivity with the task's
                            // id, remark, name and typeName.
                            if(typeName.equals("传播任务")){
                                // no follow-up page for this task type
                            }else if(typeName.equals("生活任务")){
                                NewTaskDetailsActivity.getInstance(AcceptTaskDetailsActivity.this, taskId, "0", "0");
                            }else{
                                Intent intent = new Intent(AcceptTaskDetailsActivity.this, ToFinishTaskActivity.class);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("remark", remark);
                                intent.putExtra("name", name);
                                intent.putExtra("typeName", typeName);
                                startActivity(intent);
                            }
                            // This screen closes on every successful receive, whichever branch
                            // ran.
                            AcceptTaskDetailsActivity.this.finish();
                        } else {
                            String message = jsonObject.getString("message");
                            ToastUtil.show(message);
                        }
                        // Dismisses the progress dialog opened by findUserType. The failure and
                        // catch paths below do the same, so the dialog is not left on screen.
                        cancleDialog();
                    }
                } catch (Exception e) {
                    cancleDialog();
                }
            }

            @Override
            public void failure(String errMsg) {
                cancleDialog();
            }
        };
        httpProxy.receiveTask(map, data);
    }

    /**
     * Checks the logged-in user's type before the task can be taken, and keeps the progress dialog
     * up until a branch finishes.
     */
    private void findUserType(){
        initPopDialog("请稍等...");

        HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "getUserType");
        map.put("userId", LoginKeyUtil.getBizUserId());

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String param) {
                try {
                    if (!StringUtils.isEmpty(param)) {
                        JSONObject jsonObject = new JSONObject(param);
                        String status = jsonObject.getString("status");
                        String data = jsonObject.getString("data");
                        // data is parsed as an array before status is checked. A response whose
                        // data is not an array goes to the catch and shows the certification
                        // prompt.
                        JSONArray jsonArray=new JSONArray(data);
                        if ("200".equals(status)) {
                            // An empty array means there is no user record, which shows the
                            // certification-or-promoter prompt.
                            if(jsonArray.length()>0){
                                JSONObject object=jsonArray.getJSONObject(0);
                                String register_type=object.getString("register_type");
                                String userStatus=object.getString("status");
                                // Both values must match exactly. Any other combination shows
                                // "请先成为宣传员" instead.
                                if(register_type.equals("100")&&userStatus.equals("1")){
                                    // For this type no server receive call is made here. The user
                                    // is sent straight to the linked content with the taskId.
                                    if(typeName.equals("传播任务")){
                                        // Without a contentId there is nothing to open, so it
                                        // closes the dialog and returns without a message.
                                        if(StringUtils.isEmpty(contentId)){
                                            cancleDialog();
                                            return;
                                        }
                                        // A cached value equal to taskId, under the key made of
                                        // taskId followed by "23", marks the task as already
                                        // taken. For example, taskId "57" reads key "5723" and
                                        // stops here if that entry holds "57".
                                        if(CacheManager.getInstance().readNewByPageFlag(taskId+"23").equals(taskId)){
                                            ToastUtil.show("您已领取该任务啦！");
                                            cancleDialog();
                                            return;
                                        }
                                        // fileType 3 opens the player, and any other value,
                                        // including the default 1, opens the article detail page.
                                        // Both pages get the content id as "ID" plus the taskId.
                                        if(fileType==3){
                                            Intent intent = new Intent(AcceptTaskDetailsActivity.this, NewsPlayerActivity.class);
                                            intent.putExtra("ID", contentId);
                                            intent.putExtra("taskId", taskId);
                                            startActivity(intent);
                                        }else{
                                            Intent intent = new Intent(AcceptTaskDetailsActivity.this, NewDetailActivity.class);
                                            intent.putExtra("ID", contentId);
                                            intent.putExtra("taskId", taskId);
                                            startActivity(intent);
                                        }
                                    }else{
                                        // Other task types go to the server receive call, which
                                        // reports its own result and closes this screen on
                                        // success.
                                        receiveTask();
                                    }
                                }else{
                                    ToastUtil.show("请先成为宣传员");
                                }
                            }else{
                                ToastUtil.show("请先实名认证或成为宣传员");
                            }
                        } else {
                            ToastUtil.show("请先实名认证或成为宣传员");
                            cancleDialog();
                        }
                        // Closes the dialog for every branch above that did not return early.
                        cancleDialog();
                    }
                } catch (Exception e) {
                    // Any parse error, missing key or null typeName ends here and is shown as the
                    // same certification prompt.
                    ToastUtil.show("请先实名认证或成为宣传员");
                    cancleDialog();
                }
            }

            @Override
            public void failure(String errMsg) {
                // A network failure shows the same prompt as a rejected user, so the toast alone
                // cannot tell the two apart.
                ToastUtil.show("请先实名认证或成为宣传员");
                cancleDialog();
            }
        };
        httpProxy.findUserType(map, data);
    }
}
