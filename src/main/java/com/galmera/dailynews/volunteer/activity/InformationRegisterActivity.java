/*
 * Shows the information-registration menu and routes each tapped entry to its screen. onCreate
 * picks the header image from HttpRequest.getAreaId(). Area "17" gets the service header and a
 * visible, clickable activity-recruit entry; other areas hide that entry and give it no listener.
 * onClick switches on the view id. LoginKeyUtil.getVolunteerPower() gates the volunteer and
 * group-apply entries in opposite directions.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

/**
 * 信息登记界面
 */
public class InformationRegisterActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_register);
        ImageView backImg = (ImageView) findViewById(R.id.information_register_back);
        FrameLayout volunteerLayout = (FrameLayout) findViewById(R.id.information_register_volunteer_layout);
        FrameLayout groupApplyLayout = (FrameLayout) findViewById(R.id.information_register_group_apply_layout);
        FrameLayout groupRegisterLayout = (FrameLayout) findViewById(R.id.information_register_group_register_layout);
        FrameLayout activityRecruitLayout = (FrameLayout) findViewById(R.id.information_register_activity_recruit_layout);

        ImageView header_image = (ImageView) findViewById(R.id.information_register_header);

        // The area id is compared by calling equals on it, so getAreaId must return a non-null
        // value here.
        if (HttpRequest.getAreaId().equals("17")) {
            header_image.setImageResource(R.mipmap.information_register_service_header);
            activityRecruitLayout.setVisibility(View.VISIBLE);
            activityRecruitLayout.setOnClickListener(this);
        }else{
            header_image.setImageResource(R.mipmap.information_register_header);
            activityRecruitLayout.setVisibility(View.GONE);
        }
        // The back button and the other three entries get listeners in every area.
        backImg.setOnClickListener(this);
        volunteerLayout.setOnClickListener(this);
        groupApplyLayout.setOnClickListener(this);
        groupRegisterLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_register_back://返回
                finish();
                break;
            case R.id.information_register_volunteer_layout://志愿者登记
                String volunteerPower = LoginKeyUtil.getVolunteerPower();// 为1时已是志愿者
                // A power of "1" marks an existing volunteer, who only sees a toast; any other
                // value, including empty, opens volunteer registration.
                if (!StringUtils.isEmpty(volunteerPower) && TextUtils.equals(volunteerPower, "1")) {
                    ToastUtil.show("您已是志愿者啦");
                } else {
                    VolunteerRegisterActivity.getInstance(this);
                }
                break;
            case R.id.information_register_group_apply_layout://团队登记
                String volunteerPowers = LoginKeyUtil.getVolunteerPower();// 为1时已是志愿者
                // The reverse gate: group registration opens only for existing volunteers, others
                // are told to register first.
                if (!StringUtils.isEmpty(volunteerPowers) && TextUtils.equals(volunteerPowers, "1")) {
                    VolunteerGroupRegisterActivity.getInstance(this);
                } else {
                    ToastUtil.show("请先成为志愿者！");
                }
                break;
            case R.id.information_register_group_register_layout://团队登记
                // This entry has no volunteer check and always opens the team request screen.
                TeamRequestActivity.getInstance(this);
                break;
            case R.id.information_register_activity_recruit_layout://志愿服务活动招募
                //跳转志愿服务招募活动列表
                ServiceActivityList.getInstance(this);
                break;
        }
    }

    /**
     * 提供外部跳转地址
     *
     * @param context
     */
    public static void getInstance(Context context) {
        // Starts this screen from the given context with no extras.
        Intent intent = new Intent(context, InformationRegisterActivity.class);
        context.startActivity(intent);
    }
}
