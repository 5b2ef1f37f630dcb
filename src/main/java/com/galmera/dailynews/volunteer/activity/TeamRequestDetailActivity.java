/*
 * Shows one team's detail, fetched by the id from the launching intent, and lets a logged-in user
 * with a bound mobile number ask to join it. onCreate binds the views through ButterKnife, picks
 * the contact label wording by area id, and calls loadDatas, which fills the text and logo views
 * when the reply's status is 200. The join button is hidden when the logged-in business user id
 * matches the team's duty app id. onViewClicked either finishes or calls volunteerTeamAdd, which
 * posts the user's profile with the team id and closes the page when the server answers status
 * 200.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.TeamDetail;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 认领详情页面
 */

public class TeamRequestDetailActivity extends BasicActivity {
    /**
     * Read once in onCreate and used by both the detail request and the join request.
     */
    private String id;
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mImageBg)
    ImageView    mImageBg;
    @BindView(R.id.mHeadImg)
    ImageView    mHeadImg;
    @BindView(R.id.mTitleTv)
    TextView     mTitleTv;
    @BindView(R.id.mTeamNember)
    TextView     mTeamNember;
    @BindView(R.id.mServiceTime)
    TextView     mServiceTime;
    @BindView(R.id.mContactName)
    TextView     mContactName;
    @BindView(R.id.mContactPhone)
    TextView     mContactPhone;
    @BindView(R.id.mBuildTime)
    TextView     mBuildTime;
    @BindView(R.id.mContactTeam)
    TextView     mContactTeam;
    @BindView(R.id.mRequestTv)
    TextView     mRequestTv;
    @BindView(R.id.mContactNameTitle)
    TextView     mContactNameTitle;
    @BindView(R.id.mContactPhoneTitle)
    TextView     mContactPhoneTitle;

    /**
     * True when the current user is the team's duty person; it only decides whether the join
     * button shows.
     */
    private boolean manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_request_details);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Must come after setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            id =getIntent().getStringExtra("id");
        }
        // Area 17 labels the contact as 联系人, every other area as 负责人.
        if (HttpRequest.getAreaId().equals("17")) {
            mContactNameTitle.setText("联系人：");
            mContactPhoneTitle.setText("联系人电话：");
        }else {
            mContactNameTitle.setText("负责人：");
            mContactPhoneTitle.setText("负责人电话：");
        }
        loadDatas();
    }

    private void loadDatas() {
        // Each callback of this request calls cancel() first, pairing it with this show(this).
        show(this);
        httpProxy.volunteerTeamDetail("" + id, new ResponsJsonObjectData<TeamDetail>() {
            @Override
            public void success(TeamDetail teamDetail) {
                cancel();
                try {

                    if (null != teamDetail) {
                        int status = teamDetail.getStatus();

                        // The status checked is the one inside the reply body; any other value
                        // leaves the page as laid out.
                        if (status == 200) {
                            TeamDetail.DataBean detailData = teamDetail.getData();
                            if (detailData != null) {
                                mTitleTv.setText(detailData.getName());
                                mTeamNember.setText(detailData.getTeamNum() + "人");
                                // An empty service time is shown as 0小时.
                                mServiceTime.setText(StringUtils.isEmpty(detailData.getServiceTime()) ? "0小时":detailData.getServiceTime());
                                // The empty-string prefix turns the value into text before
                                // setText.
                                mContactName.setText(""+detailData.getDutyName());
                                mContactPhone.setText(""+detailData.getDutyPhone());
                                mBuildTime.setText(detailData.getCreateDate());
                                mContactTeam.setText(""+detailData.getContactTeamName());
                                // The placeholder shows while loading and the same image on error;
                                // corners are rounded with a 5-pixel radius.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_image)
                                        .transform(new RoundedCorners(5))
                                        .error(R.mipmap.default_image);
                                String teamImg = "" + detailData.getTeamLogo();
                                if (!StringUtils.isEmpty(teamImg)) {
                                    Glide.with(TeamRequestDetailActivity.this).load(teamImg).apply(options).into(mHeadImg);
                                }else {
                                    mHeadImg.setImageResource(R.mipmap.default_image);
                                }

                                // Compared without regard to case.
                                manager = StringUtils.equalsIgnoreCase(LoginKeyUtil.getBizUserId(),detailData.getDutyAppId());
                                mRequestTv.setVisibility(manager ? View.GONE:View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                cancel();
            }
        });
    }

    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, TeamRequestDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick({2131296473, 2131298585})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id: the back view closes the page, the join
        // text starts the request.
        switch (view.getId()) {
            case R.id.back_can://返回键
                finish();
                break;
            case R.id.mRequestTv://我要认领
                volunteerTeamAdd();
                break;
        }
    }

    private void volunteerTeamAdd() {
        // The checks run in order: login first, then a bound mobile, and only then the request.
        if (!LoginKeyUtil.isLogin()) { //判断是否登录
            UiNavigateUtil.toastLoginActivity(this);
        } else if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) { //判断是否需要绑定手机号
            ToastUtil.show("请绑定手机号");
            UiNavigateUtil.startBindMobileActivity(this);
        }else {
            try {
                HashMap<String, String> paramsMap = new HashMap<>();
                // Falls back to the user name when no volunteer name is stored.
                paramsMap.put("name",StringUtils.isEmpty(LoginKeyUtil.getVolunteerName()) ? LoginKeyUtil.getUserName():LoginKeyUtil.getVolunteerName());
                // Gender 2 maps to 女; any other value maps to 男.
                paramsMap.put("sex",LoginKeyUtil.getGender() == 2 ? "女":"男");
                paramsMap.put("phone",LoginKeyUtil.getUserMobile());
                paramsMap.put("volunteerTeamId",""+id);
                paramsMap.put("appId",LoginKeyUtil.getBizUserId());
                paramsMap.put("head",LoginKeyUtil.getUserPhoto());

                show(this);
                httpProxy.volunteerTeamAdd(paramsMap, new ResponsStringData() {
                    @Override
                    public void success(String response) {
                        cancel();
                        try {
                            Logger.e("problemHelpAdd",response);
                            // The server's message is shown whatever the status, but only status
                            // 200 closes the page.
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtil.show(jsonObject.getString("message"));
                            if (200 == jsonObject.getInt("status")) {
                                finish();
                            }
                        } catch (Exception e) {
                            // A reply that isn't JSON or lacks the expected keys goes to failure,
                            // which shows the exception message.
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String message) {
                        cancel();
                        ToastUtil.show(message);
                    }
                });
            } catch (Exception e) {}
        }
    }
}
