/*
 * Lets the user publish a new task with a title, description, end date and reward score. The views
 * and the single click handler are wired by ButterKnife in onCreate. Tapping the date view opens a
 * date-only picker limited to tomorrow onward. Submit checks the four fields in order before
 * posting them to the addLifeTask service. A successful post sets RESULT_OK and closes, which the
 * caller that started this screen through getInstance receives as its activity result.
 */
package com.galmera.dailynews.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/***
 * 发布任務
 * */
public class AddTaskActivity extends BasicActivity {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * One handler serves the back, date and submit views, and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back_can, R.id.tv_data, R.id.tv_submit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.tv_data:
                showTimeView();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    private void submitData(){
        // Fields are checked in the order title, description, end date, score. Only the first
        // empty one is reported, and nothing is sent until all four are filled.
        if(StringUtils.isEmpty(et_title.getText().toString())){
            ToastUtil.show("请输入任务标题");
        }else if(StringUtils.isEmpty(et_remark.getText().toString())){
            ToastUtil.show("请输入任务描述");
        } else if(StringUtils.isEmpty(tv_time.getText().toString())){
            ToastUtil.show("请选择任务结束时间");
        } else if(StringUtils.isEmpty(et_number.getText().toString())){
            ToastUtil.show("请输入赏金分值");
        }else{
            initPopDialog("提交中...");

            HashMap<String, String> map = new HashMap<>();
            map.put("serviceName", "addLifeTask");
            // The type id is fixed to "3" for every task published from this screen.
            map.put("taskTypeId", "3");
            map.put("taskName", et_title.getText().toString());
            map.put("score", et_number.getText().toString());
            // The picker only fills in a date, so the end time becomes the last second of that
            // day. For example, a picked date text D is sent as D followed by " 23:59:59".
            map.put("endDate", tv_time.getText().toString()+" 23:59:59");
            map.put("remarks", et_remark.getText().toString());
            map.put("userId", LoginKeyUtil.getBizUserId());
            map.put("areaId", HttpRequest.getAreaId());
            // Sends the user's current score as held by LoginKeyUtil, not a value typed on this
            // form.
            map.put("points", LoginKeyUtil.getUserScore());

            ResponsStringData data = new ResponsStringData() {
                @Override
                public void success(String param) {
                    try {
                        // The dialog is closed first on any reply, so a later parse error cannot
                        // leave it showing.
                        cancleDialog();
                        if (!StringUtils.isEmpty(param)) {
                            JSONObject jsonObject = new JSONObject(param);
                            String status = jsonObject.getString("status");
                            // On status 200 the server message is shown, RESULT_OK is set for the
                            // caller's request code 200, and the screen closes. Otherwise the
                            // message is shown and the form stays open for correction.
                            if ("200".equals(status)) {
                                ToastUtil.show(jsonObject.getString("message"));
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                            }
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
            httpProxy.publishTask(map, data);
        }
    }

    /**
     * Starts this screen for a result with request code 200, so the calling activity should handle
     * that code in onActivityResult.
     */
    public static void getInstance(BasicActivity activity) {
        Intent intent = new Intent(activity, AddTaskActivity.class);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    private void showTimeView(){
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The earliest selectable day is tomorrow. A day past the month's end rolls over in the
        // lenient Calendar, so day 31 plus 1 becomes the 1st of the next month.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE)+1);
        // Day 0 of January rolls back to the last day of the previous December, so the latest
        // selectable day is December 31 nine years ahead.
        endDate.set(selectedDate.get(Calendar.YEAR)+10, 0, 0);

        // Only year, month and day columns are shown, and the picker opens on the first allowed
        // day. Choosing a date writes it into tv_time and turns the text black.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(DateUtil.date2yyyy_MM_dd(date));
                tv_time.setTextColor(getResources().getColor(R.color.black));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.blue_task))
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate,endDate)
                .setDate(startDate)
                .build();
        pvTime.show();//弹出时间选择器
    }
}
