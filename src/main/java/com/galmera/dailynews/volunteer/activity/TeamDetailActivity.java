/*
 * Shows a volunteer team's detail screen and lets the user join, leave, chat with or phone the
 * team's contact person. onCreate starts five independent requests through httpProxy: team detail,
 * recent activities, members, membership check and background image. Each callback fills only its
 * own views, so they can finish in any order. The detail callback stores dataBean and the manager
 * flag, which the click handler later reads for calling, chatting and member management. Phoning
 * goes through a runtime CALL_PHONE permission request and then a confirmation dialog.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.TeamActivity;
import com.galmera.dailynews.volunteer.bean.TeamDetail;
import com.galmera.dailynews.volunteer.bean.TeamMember;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @Class:TeamDetailActivity
 * @Description:志愿者服务-团队详情
 */
public class TeamDetailActivity extends BasicActivity {

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mServiceTime)
    TextView  mServiceTime;
    @BindView(R.id.mAreaName)
    TextView  mAreaName;
    @BindView(R.id.mTeamAddress)
    TextView  mTeamAddress;
    @BindView(R.id.mTeamType)
    TextView  mTeamType;
    @BindView(R.id.mBuildTime)
    TextView  mBuildTime;
    @BindView(R.id.mAttachTo)
    TextView  mAttachTo;
    @BindView(R.id.mContentTv)
    TextView  mContentTv;
    @BindView(R.id.mTeamMember)
    TextView  mTeamMember;
    @BindView(R.id.mActivityNum)
    TextView  mActivityNum;
    @BindView(R.id.mContactName)
    TextView  mContactName;
    @BindView(R.id.mContactPhone)
    TextView  mContactPhone;
    @BindView(R.id.mHeadImg)
    ImageView mHeadImg;
    @BindView(R.id.mImageBg)
    ImageView mImageBg;
    @BindView(R.id.mTeamDetail)
    TextView  mTeamDetail;
    @BindView(R.id.mLookMore)
    ImageView mLookMore;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.mMemberLL)
    LinearLayout mMemberLL;
    @BindView(R.id.toolbar)
    Toolbar     toolbar;
    @BindView(R.id.mMemberMore)
    TextView    mMemberMore;
    @BindView(R.id.mActivityMore)
    TextView    mActivityMore;
    @BindView(R.id.mTeamActivity)
    TextView    mTeamActivity;

    /**
     * Request code that onRequestPermissionsResult matches to resume the phone call after the user
     * answers the permission prompt.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Team id from the "id" extra. It is sent in requests as id + "", so a missing extra is sent
     * as the text "null".
     */
    private String                                  id;
    /**
     * True when the logged-in user's id equals the team's duty app id, ignoring case. It stays
     * false until the detail request succeeds, so member management opened earlier receives false.
     */
    private boolean                                 manager;
    /**
     * Detail record, set only by a successful detail response with status 200. The call and chat
     * paths check it for null before use.
     */
    private TeamDetail.DataBean                     dataBean;
    /**
     * Activities returned for the team; only the first three are written into the summary text.
     */
    private List<TeamActivity.DataBean>             teamActivityData;
    /**
     * Members returned by the member request; only the first two are rendered in mMemberLL.
     */
    private List<TeamMember.DataBean.ListBean> memberDataList;

    /**
     * Entry point for other screens. A logged-out user is sent to login instead, and no detail
     * screen is started.
     */
    public static void getInstance(Context context, String id) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(context);
        } else {
            Intent intent = new Intent(context, TeamDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        // Binding must run after setContentView and before any @BindView field is used, including
        // the toolbar just below and every request callback.
        ButterKnife.bind(this);
        //设置沉浸式状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Swipe-back is turned off; the toolbar arrow and the system back key still close the
        // screen.
        setSwipeBackEnable(false);//屏蔽滑动返回
        //左箭头返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without an intent, id stays null and every request below sends "null" as the team id.
        if (getIntent() != null) {
            //团队ID
            id = getIntent().getStringExtra("id");
        }
        //加载数据
        loadDatas();
        //加载活动
        loadTeamActivites();
        //加载成员列表
        findUserList();
        //判断是不是团队成员
        judgeIsInTeam();
        // The background image request does not depend on the team id and runs in parallel with
        // the other four.
        searchDefaultImgByName();
    }

    /**
     * description:判断是不是团队成员
     *
     * @return void
     */
    private void judgeIsInTeam() {
        // Asks the server whether the current user belongs to this team. Any failure, including a
        // parse error routed to the empty failure method, leaves ll4 and ll5 in their layout
        // state.
        httpProxy.isUserInTeam(LoginKeyUtil.getBizUserId(), id + "", new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject          object = new JSONObject(result);
                    int       status = object.getInt("status");
                    if (status == 200) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        boolean    isMember   = jsonObject.getBoolean("isTeamMember");
                        // ll4 (leave) is shown and ll5 (join) hidden for members, and the reverse
                        // for others. loadDatas also hides ll4 for a manager, and whichever of the
                        // two callbacks runs last decides ll4's final state.
                        ll4.setVisibility(isMember ? View.VISIBLE : View.GONE);
                        ll5.setVisibility(isMember ? View.GONE : View.VISIBLE);
                    }
                } catch (Exception e) {
                    this.failure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
            }
        });
    }

    /**
     * description:获取背景图
     *
     * @return void
     */
    private void searchDefaultImgByName() {
        // Fetches a background image by a fixed name. Every path ends with an image: status other
        // than 200, a parse exception, request failure, and Glide's fallback or error for a null
        // or failed URL all use icon_volunteer_detail.
        httpProxy.searchDefaultImgByName("团队风采", new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int       status = object.getInt("status");
                    if (status == 200) {
                        JSONObject data    = object.getJSONObject("data");
                        String     urlPath = data.getString("urlPath");
                        RequestOptions options = new RequestOptions()
                                .fallback(R.mipmap.icon_volunteer_detail)
                                .error(R.mipmap.icon_volunteer_detail);
                        // The application context is passed to Glide, so this load is not tied to
                        // the activity's lifecycle.
                        Glide.with(App.getInstance().getApplicationContext())
                                .load(urlPath)
                                .apply(options)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(mImageBg);
                    } else {
                        mImageBg.setImageResource(R.mipmap.icon_volunteer_detail);
                    }
                } catch (Exception e) {
                    mImageBg.setImageResource(R.mipmap.icon_volunteer_detail);
                }
            }

            @Override
            public void failure(String errorMsg) {
                mImageBg.setImageResource(R.mipmap.icon_volunteer_detail);
            }
        });
    }

    /**
     * description:加载团队成员-最多两个
     *
     * @return void
     */
    private void findUserList() {
        // Fetches the team's members; only up to two are shown here, and the full list is reached
        // through mMemberMore.
        httpProxy.volunteerTeamMembers("", id + "", "0", "10", new ResponsJsonObjectData<TeamMember>() {
            @Override
            public void success(TeamMember data) {
                Logger.e("findUserList", "--111---" + data);
                try {
                    if (null != data) {
                        if (200 == data.getStatus()) {
                            TeamMember.DataBean bean = data.getData();
                            if (null != bean && null != bean.getList()) {
                                memberDataList = bean.getList();
                                int size = memberDataList.size();

                                // Caps the rows at two. For example, 7 members give count 2 and 1
                                // member gives count 1. With 0 members the container is hidden,
                                // and loadVolunteers just clears it.
                                int count = size > 2 ? 2 : size;
                                if (count == 0) {
                                    mMemberLL.setVisibility(View.GONE);
                                }
                                //加载成员列表
                                loadVolunteers(memberDataList, count);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or view work are passed to failure, which only logs
                    // them.
                    this.failure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                Logger.e("findUserList", "---222--" + errorMsg);
            }
        });
    }

    /**
     * description:加载团队成员
     *
     * @return void
     */
    private void loadVolunteers(List<TeamMember.DataBean.ListBean> data, int count) {
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        mMemberLL.removeAllViews();
        for (int i = 0; i < count; i++) {
            TeamMember.DataBean.ListBean bean = data.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The item is inflated without a parent, so its layout params are set by hand just
            // above before it is added.
            View item = LayoutInflater.from(this).inflate(R.layout.item_user_add_service_activity, null, false);
            item.setLayoutParams(params);

            CircleImageView img_photo  = (CircleImageView) item.findViewById(R.id.img_photo);
            TextView       tv_name     = (TextView) item.findViewById(R.id.tv_name);
            TextView       tv_time     = (TextView) item.findViewById(R.id.tv_time);

            // Concatenating with "" turns a null name into the text "null" rather than throwing.
            tv_name.setText(bean.getName() + "");
            // Service time is shown with the hours suffix "小时", for example 12 becomes "12小时".
            tv_time.setText(bean.getServiceTime() + "小时");
            mMemberLL.addView(item);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.def_user)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.def_user);
            // The head value is concatenated with "" before the check, so only an empty string
            // takes the else branch. Any other value, including a null head, is handed to Glide,
            // whose error drawable is also def_user.
            if (!StringUtils.isEmpty(bean.getHead() + "")) {
                Glide.with(this).load(bean.getHead() + "")
                        .apply(options)
                        .into(img_photo);
            } else {
                img_photo.setImageResource(R.mipmap.def_user);
            }
        }
    }

    /**
     * description:加载团队活动
     *
     * @return void
     */
    private void loadTeamActivites() {
        // Fetches the team's activities and writes a numbered summary of at most three of them
        // into mTeamActivity.
        httpProxy.volunteerTeamActivity(id + "", "", "20", new ResponsJsonObjectData<TeamActivity>() {
            @Override
            public void success(TeamActivity data) {
                if (null != data) {
                    if (data.getStatus() == 200) {
                        teamActivityData = data.getData();
                        if (null != teamActivityData && teamActivityData.size() > 0) {
                            // Caps the summary at three entries. For example, 5 activities give
                            // count 3.
                            int    count = teamActivityData.size() > 3 ? 3 : teamActivityData.size();
                            String val   = "";
                            for (int i = 0; i < count; i++) {
                                // For two activities A and B the result is "1.A；\n2.B。". Entries
                                // are separated by a full-width semicolon and newline, and the
                                // last entry ends with a full-width period. An empty list leaves
                                // the layout text in place.
                                val += (i + 1) + "." + teamActivityData.get(i).getContentDescription() + (i == (count - 1) ? "。" : "；") + (i == (count - 1) ? "" : "\n");
                            }
                            mTeamActivity.setText(val);
                        }
                    }
                }
            }

            @Override
            public void failure(String errorMsg) {
            }
        });
    }

    /**
     * description:加载数据
     *
     * @return void
     */
    private void loadDatas() {
        // 显示加载框
        show(this);
        // Shows a loading dialog. Both callbacks cancel it, so the dialog closes whether the
        // request succeeds or fails.
        httpProxy.volunteerTeamDetail(id + "", new ResponsJsonObjectData<TeamDetail>() {
            @Override
            public void success(TeamDetail data) {
                // 隐藏加载框
                cancel();
                try {
                    if (null != data) {
                        Logger.e("volunteerTeamDetail", "--111---" + data.toString());
                        if (data.getStatus() == 200) {
                            dataBean = data.getData();
                            if (null != dataBean) {
                                mTitleTv.setText(dataBean.getName());
                                // An empty team service time is shown as "0小时" instead of a blank
                                // value.
                                mServiceTime.setText("服务时长： " + (StringUtils.isEmpty(dataBean.getTeamServiceTime()) ? "0小时" : dataBean.getTeamServiceTime()));
                                mAreaName.setText("所在地区： " + dataBean.getArea());
                                mTeamAddress.setText(dataBean.getDetailAddress() + "");
                                // Only registration status "1" and "3" set a label; any other
                                // value leaves mTeamType with its layout text.
                                switch (dataBean.getRegistrationStatus()) {
                                    case "1":
                                        mTeamType.setText("法人组织");
                                        break;
                                    case "3":
                                        mTeamType.setText("未登记志愿者服务组织");
                                        break;
                                }
                                mBuildTime.setText(StringUtils.isEmpty(dataBean.getEstablishmentTime() + "") ? "" : dataBean.getEstablishmentTime() + "");
                                // An empty contact team name is shown as "无".
                                mAttachTo.setText(StringUtils.isEmpty(dataBean.getContactTeamName()) ? "无" : dataBean.getContactTeamName());
                                mContentTv.setText(dataBean.getServiceType() + "");
                                mTeamMember.setText(dataBean.getTeamNum() + "");
                                mActivityNum.setText(dataBean.getPublishActivityNum() + "");
                                mContactName.setText(dataBean.getDutyName());
                                mContactPhone.setText(dataBean.getDutyPhone());
                                mTeamDetail.setText(StringUtils.isEmpty(dataBean.getIntroduction() + "") ? "" : dataBean.getIntroduction() + "");
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_image)
                                        .transform(new RoundedCorners(5))
                                        .error(R.mipmap.default_image);
                                // The logo may hold several URLs separated by commas; only the
                                // first is loaded. For example, "a.png,b.png" loads a.png, and an
                                // empty value shows ahg.
                                String s = dataBean.getTeamLogo() + "";
                                if (!TextUtils.isEmpty(s)) {
                                    if (s.contains(",")) {
                                        String[] ss = s.split(",");
                                        Glide.with(TeamDetailActivity.this).load(ss[0]).apply(options).into(mHeadImg);
                                    } else {
                                        Glide.with(TeamDetailActivity.this).load(s).apply(options).into(mHeadImg);
                                    }
                                } else {
                                    mHeadImg.setImageResource(R.mipmap.ahg);
                                }
                                //判断是否是发布者-管理员
                                manager = StringUtils.equalsIgnoreCase(LoginKeyUtil.getBizUserId(), dataBean.getDutyAppId());
                                ll1.setVisibility(manager ? View.VISIBLE : View.GONE);
                                ll2.setVisibility(manager ? View.VISIBLE : View.GONE);
                                if (manager) {
                                    ll4.setVisibility(View.GONE);
                                }
                                // The "more members" entry appears only after a successful detail
                                // response.
                                mMemberMore.setVisibility(View.VISIBLE);
                                Logger.e("volunteerTeamDetail", LoginKeyUtil.getBizUserId() + "---" + dataBean.getDutyAppId() + "--222---" + manager);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The loading dialog was already cancelled at the top of success, so an
                    // exception here only leaves some views unfilled.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                // 隐藏加载框
                cancel();
            }
        });
    }

    /**
     * dataBean is null until the detail request succeeds; the call and chat buttons do nothing
     * until then.
     */
    @OnClick({R.id.mLookMore, R.id.mMemberMore, R.id.mActivityMore, R.id.send_message, R.id.contact_us, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.img_phone})
    public void onViewClicked(View view) {
        // Each case handles one tap. Taps made before the detail response see a null dataBean and
        // a false manager flag.
        switch (view.getId()) {
            //联系我们
            case R.id.contact_us:
            // Both the contact button and the phone icon share the call path. Without permission,
            // the call resumes in onRequestPermissionsResult after the prompt. With permission but
            // no detail yet, the tap does nothing.
            case R.id.img_phone:
                // 给团队负责人打电话
                // 检查是否获得了权限 （Android6.0运行时权限）
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有获得授权，申请授权
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE_PERMISSION);
                } else if (dataBean != null) {
                    callPhone(dataBean.getDutyPhone());
                }
                break;
            //查看更多
            case R.id.mLookMore:
                // Expanding is one-way: the arrow is hidden and nothing in this class shows it
                // again.
                mLookMore.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            //更多成员
            case R.id.mMemberMore:
                //成员管理
                MemberMannagActivity.getInstance(this, id, manager);
                // Opens member management with the current manager flag, which the member screen
                // receives as-is.
                break;
            //活动
            case R.id.mActivityMore:
                //团队活动列表
                TeamActivityListActivity.getInstance(this, id);
                break;
            //发布活动
            case R.id.ll_1:
                //发布活动
                PublicAddNewActivity.getInstance(this);
                break;
            //成员管理
            case R.id.ll_2:
                //成员管理
                MemberMannagActivity.getInstance(this, id, manager);
                break;
            //在线咨询
            case R.id.send_message:
                //跳转到聊天界面
                if (dataBean != null) {
                    // Chats with the team's duty user, passing the duty app id and duty name, and
                    // empty strings for the last two arguments.
                    UiNavigateUtil.startMsgChatActivity(this, dataBean.getDutyAppId(), dataBean.getDutyName(), "", "");
                }
                break;
            //退出该组织
            case R.id.ll_4:
                //退出该组织
                volunteerTeamExit();
                break;
            //加入该组织
            case R.id.ll_5:
                //加入该组织
                volunteerTeamAdd();
                break;
        }
    }

    /**
     * description:退出该组织
     *
     * @return void
     */
    private void volunteerTeamExit() {
        // Sends the leave request and shows the server's "message" field as a toast. The join and
        // leave rows are not updated here; only judgeIsInTeam sets them.
        try {
            //显示加载框
            show(this);
            httpProxy.volunteerTeamExit(LoginKeyUtil.getBizUserId(), id + "", new ResponsStringData() {
                @Override
                public void success(String result) {
                    cancel();
                    try {
                        Logger.e("problemHelpAdd", result);
                        JSONObject object = new JSONObject(result);
                        String message = object.getString("message");
                        ToastUtil.show(message);
                    } catch (Exception e) {
                        // A response without a "message" field, or one that is not JSON, goes to
                        // failure, which cancels the dialog and toasts the exception text.
                        this.failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String errorMsg) {
                    cancel();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * description:加入该组织
     *
     * @return void
     */
    private void volunteerTeamAdd() {
        // Joining needs a logged-in user and a bound mobile number; each missing requirement
        // redirects and stops before any request is sent.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(TeamDetailActivity.this);
            return;
        }
        //判断是否绑定了手机
        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            ToastUtil.show("请绑定手机号");
            UiNavigateUtil.startBindMobileActivity(this);
            return;
        }
        try {
            HashMap<String, String> volunteerTeamMap = new HashMap<String, String>();
            // Uses the volunteer name when it is set, and otherwise the account user name.
            volunteerTeamMap.put("name", StringUtils.isEmpty(LoginKeyUtil.getVolunteerName()) ? LoginKeyUtil.getUserName() : LoginKeyUtil.getVolunteerName());//姓名
            // Gender code 2 maps to "女"; every other code, including 0 or 1, maps to "男".
            volunteerTeamMap.put("sex", LoginKeyUtil.getGender() == 2 ? "女" : "男");//性别
            volunteerTeamMap.put("phone", LoginKeyUtil.getUserMobile());//联系电话
            volunteerTeamMap.put("volunteerTeamId", id + "");//团队ID
            volunteerTeamMap.put("appId", LoginKeyUtil.getBizUserId());//用户ID
            volunteerTeamMap.put("head", LoginKeyUtil.getUserPhoto());//头像

            //显示加载框
            show(TeamDetailActivity.this);
            // Like leaving, the result is shown only as the server message toast, and the join and
            // leave rows keep their current visibility.
            httpProxy.volunteerTeamAdd(volunteerTeamMap, new ResponsStringData() {
                @Override
                public void success(String result) {
                    cancel();
                    try {
                        Logger.e("problemHelpAdd", result);
                        JSONObject object = new JSONObject(result);
                        String message = object.getString("message");
                        ToastUtil.show(message);
                    } catch (Exception e) {
                        this.failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String errorMsg) {
                    cancel();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the call flow started in onViewClicked once the user answers the CALL_PHONE
        // prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                // 请求被中断时结果数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission can be granted before the detail request returns; in that case no
                    // call is made, and the user must tap again.
                    if (dataBean != null) {
                        callPhone(dataBean.getDutyPhone());
                    }
                } else {
                    // Any denial, including an interrupted request with an empty result array,
                    // shows this toast.
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
            default:
                break;
        }
    }

    /**
     * description:拨打电话
     *
     * @param phoneNum
     * @return void
     */
    private void callPhone(final String phoneNum) {
        //显示提示框
        new MaterialDialog.Builder(TeamDetailActivity.this)
                .title("拨打电话")
                .content("是否需要给团队负责人拨打电话?")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //隐藏提示框
                        dialog.dismiss();
                        //拨打电话
                        if (!TextUtils.isEmpty(phoneNum)) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri    data   = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // Cancelling only dismisses the dialog; no call is made.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //隐藏提示框
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
