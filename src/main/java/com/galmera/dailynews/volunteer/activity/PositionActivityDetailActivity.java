/*
 * Shows one practice-position activity, found by the id passed in the launching Intent, and lets a
 * logged-in user join it. onCreate binds the views and calls findActivityInfo, which requests the
 * activity by that id and passes the parsed bean to fillView. joinActivity posts the current
 * user's identity with the same id and, when the server accepts, runs findActivityInfo again so
 * the page shows the new join. The id field is the shared state that both requests read.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ActivityUser;
import com.galmera.dailynews.volunteer.bean.PositionActivityBean;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * 阵地活动详情：the activity of a practice position, the people who joined it, and joining it.
 */
public class PositionActivityDetailActivity extends BasicActivity implements View.OnClickListener {

    private TextView tv_title, tv_type, tv_address, tv_num1, tv_num2, tv_contacts, tv_phone,
            tv_activity_time, tv_activity_address, tv_introduce, tv_join;
    private LinearLayout ll_add;
    private String id;
    private HttpProxy httpProxy;

    /**
     * The id must travel under the "id" extra, because onCreate reads it back by that key.
     */
    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, PositionActivityDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        setSwipeBackEnable(false);
        id = getIntent().getStringExtra("id");
        httpProxy = new HttpProxy();
        findViewById(R.id.back_can).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_type = findViewById(R.id.tv_type);
        tv_address = findViewById(R.id.tv_address);
        tv_num1 = findViewById(R.id.tv_num1);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_contacts = findViewById(R.id.tv_contacts);
        tv_phone = findViewById(R.id.tv_phone);
        tv_activity_time = findViewById(R.id.tv_activity_time);
        tv_activity_address = findViewById(R.id.tv_activity_address);
        tv_introduce = findViewById(R.id.tv_introduce);
        tv_join = findViewById(R.id.tv_join);
        ll_add = findViewById(R.id.ll_add);
        // The layout's bonus-points row has no use on this screen, so it is hidden.
        findViewById(R.id.bonus_points_layout).setVisibility(View.GONE);
        tv_join.setOnClickListener(this);
        findActivityInfo();
    }

    private void findActivityInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Both callbacks call cancel() first, so whatever show(this) starts is ended on every
        // reply.
        show(this);
        httpProxy.findPositionActivityInfo(map, new ResponsStringData() {
            @Override
            public void success(String json) {
                cancel();
                try {
                    JSONObject object = new JSONObject(json);
                    // status is read as an int; a missing or non-numeric status throws and is
                    // reported by the catch below as the exception's message.
                    if (200 == object.getInt("status")) {
                        PositionActivityBean bean = new Gson().fromJson(object.getString("data"), PositionActivityBean.class);
                        // Gson yields null when data is JSON null, and in that case the views keep
                        // their previous text.
                        if (bean != null) {
                            fillView(bean);
                        }
                    } else {
                        ToastUtil.show(object.getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                cancel();
                ToastUtil.show(error);
            }
        });
    }

    private void fillView(PositionActivityBean bean) {
        tv_title.setText(bean.getTitle());
        // stateType "2" is an activity that has ended.
        tv_type.setText("2".equals(bean.getStateType()) ? "已结束" : "进行中");
        // Hiding the join button for ended activities means joinActivity can only be reached while
        // the activity is in progress.
        tv_join.setVisibility("2".equals(bean.getStateType()) ? View.GONE : View.VISIBLE);
        tv_address.setText(bean.getPracticeName());
        tv_num1.setText(bean.getJoinNumber());
        // The two counters read together, for example "3" followed by "/10".
        tv_num2.setText("/" + bean.getTargetNumber());
        tv_contacts.setText(bean.getLinkmanName());
        tv_phone.setText(bean.getLinkmanPhone());
        tv_activity_time.setText(DateUtil.getyyyyMMddHHmmDateTime(bean.getBeginTime()) + " - " + DateUtil.getyyyyMMddHHmmDateTime(bean.getEndTime()));
        tv_activity_address.setText(bean.getAddress());
        tv_introduce.setText(bean.getContentDescription());
        // Rows are cleared first because fillView runs again after each successful join; without
        // this, every participant would be listed twice.
        ll_add.removeAllViews();
        List<ActivityUser.DataBean> joins = bean.getPositionActivityJoins();
        if (joins != null) {
            for (ActivityUser.DataBean join : joins) {
                // Inflating with the parent but attachToRoot false gives the row its layout params
                // from ll_add; it is added explicitly below.
                View v = LayoutInflater.from(this).inflate(R.layout.item_user_add_service_activity, ll_add, false);
                ((TextView) v.findViewById(R.id.tv_name)).setText(join.getNikeName());
                ((TextView) v.findViewById(R.id.tv_time)).setText(DateUtil.secondToTimeDaysAndHours(join.getServiceTime() * 60000L));
                GlideUtil.with(join.getHeader(), (ImageView) v.findViewById(R.id.img_photo));
                ll_add.addView(v);
            }
        }
    }

    private void joinActivity() {
        // Without a login, the user is sent to log in and no request is made.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", id);
        // The server receives the user's id, volunteer name and photo straight from the stored
        // login state.
        map.put("appId", LoginKeyUtil.getBizUserId());
        map.put("nickName", LoginKeyUtil.getVolunteerName());
        map.put("header", LoginKeyUtil.getUserPhoto());
        // Unlike the lookup, this request shows no wait indicator.
        httpProxy.findPositionActivityJoin(map, new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // The server message is toasted whatever the status, so refusals are explained
                    // too.
                    ToastUtil.show(object.getString("message"));
                    if (200 == object.getInt("status")) {
                        // The join count and the people list are read again from the server.
                        findActivityInfo();
                    }
                } catch (Exception e) {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the join button are registered in onCreate, so no other id
        // reaches this switch.
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.tv_join:
                joinActivity();
                break;
        }
    }
}
