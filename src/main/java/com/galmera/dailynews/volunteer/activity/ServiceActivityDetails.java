/*
 * Shows one volunteer service activity, named by the ServiceActBean in the launching Intent, and
 * lets the user join it. onCreate reads the extras, binds the views and starts two requests
 * through httpProxy. findActivityDetail fills the text fields and then sets up the map, its marker
 * and an info window. findUserList stores the participants and shows two of them until tv_more
 * expands the list. A tap on tv_join runs through several checks and then shows a picker whose
 * choice drives addService. The info window can dial the contact or open a bottom dialog that
 * passes the address to a map app. activityDetail is shared state: it is set only when the detail
 * reply arrives, so the click and map handlers test it for null.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.ActivityDetail;
import com.galmera.dailynews.volunteer.bean.ActivityUser;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that back_can, tv_more and tv_join share the single switch in
 * onClick.
 */
public class ServiceActivityDetails extends BasicActivity implements View.OnClickListener {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    //定位相关
    private LocationClient mLocationClient;
    //ActivityDetail 转换
    private ActivityDetail activityDetail;

    private LinearLayout back_can, ll_condition, ll_add, ll_add_user, bonus_points_layout;
    private TextView tv_title, tv_type, tv_address, tv_num1, tv_num2, tv_service_type, tv_service_obj, tv_range, tv_time, tv_sign;
    private TextView tv_contacts, tv_phone, tv_enroll, tv_activity_time, tv_activity_address, tv_introduce, tv_demeanor, tv_condition;
    private TextView tv_more, tv_join, bonus_points, tv_remind;
    /**
     * Options for the join picker. onClick rebuilds the list on each tap, and the index the picker
     * returns is read back from it.
     */
    private ArrayList<VolunteerServiceBean> serviceBeanArrayList = new ArrayList<>();
    /**
     * The bean from the launching Intent; its id keys every request. If the extra is absent, bean
     * is null and the first request throws inside initData's try, so neither the detail nor the
     * user list loads.
     */
    private ServiceActBean bean;
    /**
     * Any non-empty value marks the user as already joined. It is set only through the
     * three-argument getInstance.
     */
    private String res;
    /**
     * Stays null until findUserList gets a successful reply; tv_more relies on it to expand the
     * list.
     */
    private ArrayList<ActivityUser.DataBean> activityUsers;


    /**
     * Starts the screen without res, so the join button keeps its normal state and onClick runs
     * its full join checks.
     */
    public static void getInstance(Context context, ServiceActBean serviceActBean) {
        Intent intent = new Intent(context, ServiceActivityDetails.class);
        intent.putExtra("serviceActBean", serviceActBean);
        context.startActivity(intent);
    }

    /**
     * The extra res is passed through unchanged. A non-empty value relabels tv_join in onCreate
     * and short-circuits the tv_join tap in onClick.
     */
    public static void getInstance(Context context, ServiceActBean serviceActBean, String res) {
        Intent intent = new Intent(context, ServiceActivityDetails.class);
        intent.putExtra("serviceActBean", serviceActBean);
        intent.putExtra("res", res);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        //禁用返回滑动
        setSwipeBackEnable(false);
        final int color = getResources().getColor(R.color.white);
        StatusBarUtil.setColor(this, color);

        // The extras are read before initView and initData because both requests use bean.getId().
        bean = (ServiceActBean) getIntent().getSerializableExtra("serviceActBean");
        res = getIntent().getStringExtra("res");
        initView();
        initData();
        // The detail callback also sets tv_join's text for stateType "3" and "5", so whichever of
        // the two runs last decides the label.
        if (!StringUtils.isEmpty(res)) {
            tv_join.setBackgroundResource(R.mipmap.icon_zan_ok_bg);
            tv_join.setText("已参加");
        }
    }

    private void initView() {
        back_can = findViewById(R.id.back_can);
        ll_condition = findViewById(R.id.ll_condition);
        ll_add = findViewById(R.id.ll_add);
        ll_add_user = findViewById(R.id.ll_add_user);

        mMapView = (MapView) findViewById(R.id.mMapView);

        tv_title = findViewById(R.id.tv_title);
        tv_type = findViewById(R.id.tv_type);
        tv_address = findViewById(R.id.tv_address);
        tv_num1 = findViewById(R.id.tv_num1);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_service_type = findViewById(R.id.tv_service_type);
        tv_service_obj = findViewById(R.id.tv_service_obj);
        tv_range = findViewById(R.id.tv_range);
        tv_time = findViewById(R.id.tv_time);
        tv_sign = findViewById(R.id.tv_sign);
        tv_contacts = findViewById(R.id.tv_contacts);
        tv_phone = findViewById(R.id.tv_phone);
        tv_enroll = findViewById(R.id.tv_enroll);
        tv_activity_time = findViewById(R.id.tv_activity_time);
        tv_activity_address = findViewById(R.id.tv_activity_address);
        tv_introduce = findViewById(R.id.tv_introduce);
        tv_demeanor = findViewById(R.id.tv_demeanor);
        tv_condition = findViewById(R.id.tv_condition);
        tv_more = findViewById(R.id.tv_more);
        tv_join = findViewById(R.id.tv_join);
        bonus_points = findViewById(R.id.bonus_points);
        tv_remind = findViewById(R.id.tv_remind);


        bonus_points_layout = findViewById(R.id.bonus_points_layout);
        // Nothing in this class makes this layout visible again, so the score text set from the
        // detail stays hidden.
        bonus_points_layout.setVisibility(View.GONE);

        back_can.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_join.setOnClickListener(this);
    }

    /**
     * Both requests start one after the other. An exception thrown while starting them is
     * swallowed, and if findActivityDetail throws, findUserList is never reached.
     */
    private void initData() {
        try {
            findActivityDetail();
            findUserList();
        } catch (Exception e) {

        }
    }

    /**
     * 活动详情
     */
    private void findActivityDetail() {
        // The reply is expected as JSON with "status" and "data". The views are filled only for
        // status 200 with a non-null parsed detail. Parse errors are logged, and the fields keep
        // their layout defaults.
        ResponsStringData detail = new ResponsStringData() {
            @Override
            public void success(String string) {
                Logger.e("findActivityDetail", "===findActivityDetail000===" + string);
                try {
                    if (!StringUtils.isEmpty(string)) {
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.getInt("status");

                        if (200 == status) {

                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            // This assigns the shared activityDetail. From here on, tv_join taps
                            // get past the null check and the map listeners can build popups.
                            activityDetail = gson.fromJson(data, new TypeToken<ActivityDetail>() {
                            }.getType());
                            if (activityDetail != null) {
                                tv_title.setText(activityDetail.getTitle());
                                String type = activityDetail.getStateType();
                                // The badge is first reset to a hidden blue style, so an empty or
                                // unknown stateType leaves it hidden. For example "4" shows "进行中"
                                // in blue, while "3" and "5" switch to red and also restyle
                                // tv_join.
                                tv_type.setBackground(getResources().getDrawable(R.drawable.shape_volunter_blue));
                                tv_type.setTextColor(getResources().getColor(R.color.blue_day));
                                tv_type.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(type)) {
                                    switch (type) {
                                        case "2":
                                            tv_type.setVisibility(View.VISIBLE);
                                            tv_type.setText("招募中");
                                            break;
                                        case "3":
                                            tv_type.setVisibility(View.VISIBLE);
                                            tv_type.setText("停止招募");
                                            tv_type.setBackground(getResources().getDrawable(R.drawable.shape_volunter_red));
                                            tv_type.setTextColor(getResources().getColor(R.color.red));
                                            tv_join.setBackgroundResource(R.mipmap.icon_zan_ok_bg);
                                            tv_join.setText("参  加");
                                            break;
                                        case "4":
                                            tv_type.setVisibility(View.VISIBLE);
                                            tv_type.setText("进行中");
                                            break;
                                        case "5":
                                            tv_type.setVisibility(View.VISIBLE);
                                            tv_type.setText("已结束");
                                            tv_type.setBackground(getResources().getDrawable(R.drawable.shape_volunter_red));
                                            tv_type.setTextColor(getResources().getColor(R.color.red));
                                            tv_join.setBackgroundResource(R.mipmap.icon_zan_ok_bg);
                                            tv_join.setText("已结束");
                                            break;
                                    }
                                }
                                // Appending "" turns the value into text; a null becomes the text
                                // "null".
                                tv_address.setText(activityDetail.getArea() + "");
                                // The counts read as "joined/target" across two views; for example
                                // 3 and 10 show "3" and "/10".
                                tv_num1.setText(activityDetail.getJoinNumber() + "");
                                tv_num2.setText("/" + activityDetail.getTargetNumber());
                                tv_service_type.setText(activityDetail.getServiceType());
                                tv_service_obj.setText(activityDetail.getServiceTarget());
                                tv_range.setText(activityDetail.getRecruitTarget());
                                tv_time.setText(activityDetail.getServiceTime() + "小时");
                                tv_sign.setText("定位签到");
                                tv_contacts.setText(activityDetail.getLinkmanName());
                                tv_phone.setText(activityDetail.getLinkmanMobile());
                                // Both time ranges are formatted by DateUtil as "start - end",
                                // first the recruit window and then the activity window.
                                tv_enroll.setText(DateUtil.getyyyyMMddHHmmDateTime(activityDetail.getRecruitTime()) + " - " + DateUtil.getyyyyMMddHHmmDateTime(activityDetail.getRecruitEndTime() + ""));
                                tv_activity_time.setText(DateUtil.getyyyyMMddHHmmDateTime(activityDetail.getBeginTime()) + " - " + DateUtil.getyyyyMMddHHmmDateTime(activityDetail.getEndTime()));
                                tv_activity_address.setText(activityDetail.getAddress());
                                tv_introduce.setText(activityDetail.getContentDescription());
                                tv_demeanor.setText(activityDetail.getRegistrationProblem());
                                tv_condition.setText(activityDetail.getRecruitTarget());
                                // The score goes into a view whose parent layout initView hid.
                                bonus_points.setText(activityDetail.getServiceScore());
                                tv_remind.setText(activityDetail.getAttention());
                                //加载地图
                                initBaiduMap();
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findActivityDetail", "===findActivityDetail111===" + e.getMessage());
                }
            }

            @Override
            public void failure(String string) {
                Logger.e("findActivityDetail", "===findActivityDetail222===" + string);
            }
        };
        // The detail is requested by the id of the activity passed in the Intent.
        httpProxy.findActivityDetail(bean.getId(), detail);
    }

    /**
     * 参与人员
     */
    private void findUserList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        ResponsStringData addUser = new ResponsStringData() {
            // Caps how many participants are shown at first; tv_more later lifts the cap.
            private int maxCount = 2;

            @Override
            public void success(String string) {
                try {
                    if (!StringUtils.isEmpty(string)) {
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.getInt("status");
                        if (200 == status) {
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            // A successful reply replaces the whole list. If "data" parses to
                            // null, size() throws and the empty catch leaves the participant
                            // section as it was.
                            activityUsers = gson.fromJson(data, new TypeToken<ArrayList<ActivityUser.DataBean>>() {
                            }.getType());
                            // The shown count is min(size, maxCount). For example, 5 users give 2
                            // and 1 user gives 1. With 0 users the section is hidden and
                            // loadVolunteers only clears ll_add.
                            int len = activityUsers.size();
                            if (activityUsers.size() > maxCount) {
                                len = maxCount;
                            }
                            if (len == 0) {
                                ll_add_user.setVisibility(View.GONE);
                            }
                            //加载参与活动的用户 默认只显示两条
                            loadVolunteers(activityUsers, len);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String string) {

            }
        };

        httpProxy.findUserList(params, addUser);
    }

    /**
     * Rebuilds ll_add from the first count users, so count must not exceed users.size(). Clearing
     * first lets tv_more replace the two rows with the full list rather than append to them.
     */
    private void loadVolunteers(ArrayList<ActivityUser.DataBean> users, int count) {
        ll_add.removeAllViews();
        for (int i = 0; i < count; i++) {
            ActivityUser.DataBean data = users.get(i);
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The row is inflated with no parent, so the explicit LayoutParams set next supply its
            // width and height.
            View v = LayoutInflater.from(this).inflate(R.layout.item_user_add_service_activity, null, false);
            v.setLayoutParams(tp);

            CircleImageView img_photo = v.findViewById(R.id.img_photo);
            TextView tv_name = v.findViewById(R.id.tv_name);
            TextView tv_time = v.findViewById(R.id.tv_time);

            tv_name.setText(data.getNikeName());
            // getServiceTime is in minutes and goes in as milliseconds, for example 90 gives
            // 5400000 ms ("1小时").
            tv_time.setText(DateUtil.secondToTimeDaysAndHours(data.getServiceTime() * 60000L));
            ll_add.addView(v);
            // Both the placeholder and the error image are def_user, so a slow or failed load
            // still shows a default avatar. The corners are rounded with a radius of 5.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.def_user)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.def_user);

            // An empty header URL skips Glide and sets the default image directly.
            if (!StringUtils.isEmpty(data.getHeader())) {
                Glide.with(this).load(data.getHeader()).apply(options).into(img_photo);
            } else {
                img_photo.setImageResource(R.mipmap.def_user);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.tv_more:
                // Expands to the full list only after findUserList has stored activityUsers; before
                // that, or when the list is empty, the tap does nothing and tv_more stays visible.
                if (activityUsers != null && activityUsers.size() > 0) {
                    tv_more.setVisibility(View.GONE);
                    loadVolunteers(activityUsers, activityUsers.size());
                }
                break;
            case R.id.tv_join:
                // The joined flag is checked before any state, so a passed res wins even over
                // ended activities.
                if (!StringUtils.isEmpty(res)) {
                    ToastUtil.show("已参加啦！");
                    return;
                }
                // A tap before the detail loads, or after it failed, does nothing.
                if (activityDetail == null) {
                    return;
                }
                // For recruitState "1", the current time is compared with the parsed end times,
                // activity end first. If both have passed, the user sees the activity-ended
                // message; if only the recruit end has passed, the recruit-ended one. State "2"
                // stops the tap, and any other state goes on.
                if ("1".equals(activityDetail.getRecruitState())) {
                    long endTime = DateUtil.stringToLong_(activityDetail.getEndTime() + "");
                    long recruitEndTime = DateUtil.stringToLong_(activityDetail.getRecruitEndTime() + "");
                    if (System.currentTimeMillis() >= endTime) {
                        ToastUtil.show("活动已结束啦！");
                        return;
                    } else if (System.currentTimeMillis() >= recruitEndTime) {
                        ToastUtil.show("招募已结束啦！");
                        return;
                    }
                } else if ("2".equals(activityDetail.getRecruitState())) {
                    ToastUtil.show("活动已完成啦！");
                    return;
                }

                // Login is required. The capacity check then stops only when joinNumber exceeds
                // targetNumber; for example 11 of 10 stops, while 10 of 10 goes on.
                if (LoginKeyUtil.isLogin()) {
                    if (activityDetail.getJoinNumber() > activityDetail.getTargetNumber()) {
                        ToastUtil.show("招募人数已满啦！");
                        return;
                    }
                    // The options are cleared first so that repeated taps do not stack duplicate
                    // picker entries.
                    serviceBeanArrayList.clear();
                    String state = LoginKeyUtil.getVolunteerPower();
                    LoginKeyUtil.getVolunteerTeamPower();
                    // Only volunteer power "1" adds an option, so the list ends with zero or one
                    // entry, "志愿者". Any other power leaves it empty and leads to the register
                    // toast.
                    if (!StringUtils.isEmpty(state)) {
                        if ("1".equals(state)) {
                            VolunteerServiceBean servicePerson = new VolunteerServiceBean();
                            servicePerson.setItemName("志愿者");
                            serviceBeanArrayList.add(servicePerson);
                        }
                    }
                    // The mobile binding is checked before the options. A user with no mobile is
                    // sent to the binding screen even when no option would exist.
                    if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                        ToastUtil.show("请绑定手机号");
                        UiNavigateUtil.startBindMobileActivity(this);
                    } else {
                        if (serviceBeanArrayList.size() > 0) {
                            showChoiceView();
                        } else {
                            ToastUtil.show("请先注册志愿者或者团队...");
                        }
                    }
                } else {
                    ToastUtil.show("亲，请先登录哟~");
                }
                break;
            default:

                break;
        }
    }

    /**
     * Opens a one-level picker over serviceBeanArrayList. The chosen item's name maps to
     * appUserType "1" for "志愿者" and "2" for anything else, and that value is passed to addService.
     */
    private void showChoiceView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // This local bean hides the field of the same name. addService reads the field, so
                // the activity id it sends is unaffected.
                VolunteerServiceBean bean = serviceBeanArrayList.get(options1);
                String filter = bean.getItemName();
                String appUserType = "";
                if (filter.equals("志愿者")) {
                    appUserType = "1";
                } else {
                    appUserType = "2";
                }
                addService(appUserType);
            }
        })
                .setDividerColor(Color.BLACK)//设置分隔线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))//设置滚轮文字大小
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        // The data is attached after build() and before show(), so the picker opens with the
        // current options.
        pvOptions.setPicker(serviceBeanArrayList);//一级选择器
        pvOptions.show();
    }

    /**
     * 参加
     */
    private void addService(String appUserType) {
        // Login is checked again. A logged-out user is routed to login and no request is sent.
        if (!LoginKeyUtil.isLogin()) {
            //提示登录
            UiNavigateUtil.toastLoginActivity(ServiceActivityDetails.this);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The user fields come from values stored in LoginKeyUtil; the activity id comes from the
        // Intent's bean.
        params.put("appId", LoginKeyUtil.getBizUserId());
        params.put("activityId", bean.getId());
        params.put("nickName", LoginKeyUtil.getVolunteerName());
        params.put("header", LoginKeyUtil.getUserPhoto());
        params.put("appUserType", appUserType);
        if (appUserType.equals("2")) {
        }

        ResponsStringData add = new ResponsStringData() {
            @Override
            public void success(String string) {
                try {
                    if (!StringUtils.isEmpty(string)) {
                        JSONObject jsonObject = new JSONObject(string);
                        // Here the status is read as a string and compared with "200". getString
                        // also turns a numeric 200 into "200".
                        String status = jsonObject.getString("status");
                        if ("200".equals(status)) {
                            // Status 200 closes the screen. The server's message is shown as a
                            // toast whether or not the join succeeded.
                            finish();
                        }
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String string) {

            }
        };
        httpProxy.findUserAdd(params, add);
    }


    /**
     * Shows the normal map, starts location updates in bd09ll coordinates, and centres on the
     * activity at zoom 18. It adds a marker and opens the info window at once. The marker and map
     * click listeners rebuild the same popup, with its dial and route actions, when a tap lands
     * exactly on the activity's coordinates.
     */
    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        //设置地图的显示模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位
        mBaiduMap.setMyLocationEnabled(true);
        //定位初始化
        mLocationClient = new LocationClient(this);
        LocationClientOption loptions = new LocationClientOption();
        loptions.setOpenGps(true);
        loptions.setCoorType("bd09ll");
        // A scan span of 1000 ms asks for a location about once a second until onDestroy stops the
        // client.
        loptions.setScanSpan(1000);
        mLocationClient.setLocOption(loptions);
        mLocationClient.start();

        if (activityDetail != null) {
            // parseDouble throws on a null or non-numeric value. Because this runs inside the
            // detail callback's try, that exception is logged and the marker, popup and listeners
            // are skipped, while the location client has already started.
            double latitude = Double.parseDouble(activityDetail.getAddressLat());
            double longitude = Double.parseDouble(activityDetail.getAddressLng());

            //定位
            LatLng point = new LatLng(latitude, longitude);
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(point).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));//动画方式更新位置
            //位置坐标
            LatLng point2 = new LatLng(latitude, longitude);
            //设置标注
            OverlayOptions option2 = new MarkerOptions()
                    .position(point2)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.problem_location))
                    .zIndex(9)
                    .draggable(true);
            mBaiduMap.addOverlay(option2);

            // 显示弹窗
            View popview = LayoutInflater.from(this).inflate(R.layout.pop_problem_location, null);
            TextView mTitle1Tv = (TextView) popview.findViewById(R.id.mTitle1Tv);
            mTitle1Tv.setText(activityDetail.getTitle());
            TextView mAddressTv = (TextView) popview.findViewById(R.id.mAddressTv);
            mAddressTv.setText("地址：" + activityDetail.getAddress());
            TextView mContactTv = (TextView) popview.findViewById(R.id.mContactTv);
            TextView mGoHereTv = (TextView) popview.findViewById(R.id.mGoHereTv);
            //创建InfoWindow
            InfoWindow mInfoWindow = new InfoWindow(popview, point, -30);
            mBaiduMap.showInfoWindow(mInfoWindow);

            // Without CALL_PHONE this tap only asks for the permission, with request code 201, and
            // places no call; the window is hidden in both branches.
            mContactTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //联系服务组织 拨打电话
                    if (ActivityCompat.checkSelfPermission(ServiceActivityDetails.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ServiceActivityDetails.this, new String[]{Manifest.permission.CALL_PHONE}, 201);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The dial target is the linkman mobile from the detail, sent as a tel:
                        // URI with ACTION_CALL.
                        Uri data = Uri.parse("tel:" + activityDetail.getLinkmanMobile());
                        intent.setData(data);
                        startActivity(intent);
                    }
                    //使InfoWindow失效
                    mBaiduMap.hideInfoWindow();
                }
            });
            mGoHereTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地图
                    showBottomDialog(activityDetail.getAddress());
                    //使InfoWindow失效
                    mBaiduMap.hideInfoWindow();
                }
            });
        }
        // The popup is rebuilt only for a marker exactly at the activity's coordinates, using
        // double equality. The click is consumed, by returning true, whenever the detail exists,
        // and handed on only when it is null.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (activityDetail != null) {
                    double latitude = Double.parseDouble(activityDetail.getAddressLat());
                    double longitude = Double.parseDouble(activityDetail.getAddressLng());
                    if (latitude == marker.getPosition().latitude && longitude == marker.getPosition().longitude) {
                        // 显示弹窗
                        View popview = LayoutInflater.from(ServiceActivityDetails.this).inflate(R.layout.pop_problem_location, null);
                        TextView mTitle1Tv = (TextView) popview.findViewById(R.id.mTitle1Tv);
                        mTitle1Tv.setText(activityDetail.getTitle());
                        TextView mAddressTv = (TextView) popview.findViewById(R.id.mAddressTv);
                        mAddressTv.setText("地址：" + activityDetail.getAddress());
                        TextView mContactTv = (TextView) popview.findViewById(R.id.mContactTv);
                        TextView mGoHereTv = (TextView) popview.findViewById(R.id.mGoHereTv);
                        //创建InfoWindow
                        InfoWindow mInfoWindow = new InfoWindow(popview, marker.getPosition(), -30);
                        mBaiduMap.showInfoWindow(mInfoWindow);

                        mContactTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //联系服务组织 拨打电话
                                if (ActivityCompat.checkSelfPermission(ServiceActivityDetails.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ServiceActivityDetails.this, new String[]{Manifest.permission.CALL_PHONE}, 201);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + activityDetail.getLinkmanMobile());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                                //使InfoWindow失效
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        mGoHereTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //地图
                                showBottomDialog(activityDetail.getAddress());
                                //使InfoWindow失效
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });

        // Any open window is hidden first. A new one opens only when the tapped point equals the
        // activity's coordinates exactly, so a tap anywhere else just closes it.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                Logger.e("onMapClick", latLng.latitude + "-----latitude--333--longitude-----" + latLng.longitude);
                if (activityDetail != null) {
                    mBaiduMap.hideInfoWindow();//先使之前弹出的失效
                    double latitude = Double.parseDouble(activityDetail.getAddressLat());
                    double longitude = Double.parseDouble(activityDetail.getAddressLng());
                    if (latitude == latLng.latitude && longitude == latLng.longitude) {
                        // 显示弹窗
                        View popview = LayoutInflater.from(ServiceActivityDetails.this).inflate(R.layout.pop_problem_location, null);
                        TextView mTitle1Tv = (TextView) popview.findViewById(R.id.mTitle1Tv);
                        mTitle1Tv.setText(activityDetail.getTitle());
                        TextView mAddressTv = (TextView) popview.findViewById(R.id.mAddressTv);
                        mAddressTv.setText("地址：" + activityDetail.getAddress());
                        TextView mContactTv = (TextView) popview.findViewById(R.id.mContactTv);
                        TextView mGoHereTv = (TextView) popview.findViewById(R.id.mGoHereTv);
                        //创建InfoWindow
                        InfoWindow mInfoWindow = new InfoWindow(popview, latLng, -30);
                        mBaiduMap.showInfoWindow(mInfoWindow);

                        mContactTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //联系服务组织 拨打电话
                                if (ActivityCompat.checkSelfPermission(ServiceActivityDetails.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ServiceActivityDetails.this, new String[]{Manifest.permission.CALL_PHONE}, 201);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + activityDetail.getLinkmanMobile());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                                //使InfoWindow失效
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                        mGoHereTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //地图
                                showBottomDialog(activityDetail.getAddress());
                                //使InfoWindow失效
                                mBaiduMap.hideInfoWindow();
                            }
                        });
                    }
                }
            }

            //地图内 Poi 单击事件回调函数
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps unhandled here.
                return false;
            }
        });

    }

    /**
     * 开始导航弹窗
     */
    private void showBottomDialog(String url) {
        // The url parameter carries the activity address. The dialog sits at the bottom at full
        // width, and each map option calls goToMap and then dismisses it.
        final Dialog dialog = new Dialog(this, R.style.DialogThemeDitu);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置对话框位置 屏幕底部
        window.setWindowAnimations(R.style.main_menu_animStyle);//设置窗口弹出动画
        // The size is set on the window after setContentView, so the content spans the screen
        // width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "baidu");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(url, "gaode");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 百度地图和高德地图  baidu  gaode
     *
     * @param mapType
     */
    private void goToMap(String url, String mapType) {
        // The map app's installation is checked before the address is parsed. Only "baidu" and
        // "gaode" are passed in from showBottomDialog; any other value shows a toast and returns.
        if ("baidu".equals(mapType)) {
            if (!isInstalled("com.baidu.BaiduMap")) {
                ToastUtil.show("请先安装百度地图客户端");
                return;
            }
        } else if ("gaode".equals(mapType)) {
            if (!isInstalled("com.autonavi.minimap")) {
                ToastUtil.show("请先安装高德地图客户端");
                return;
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
            return;
        }

        // With an empty address, no map app is launched.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Everything after the first '=' is taken as the address, then URL-decoded. With no '=',
        // indexOf gives -1 and substring(0) keeps the whole string; for example "abc" stays "abc",
        // and "q=a%20b" becomes "a b". Plus signs are kept as they are, and a malformed escape
        // keeps the raw text as the address.
        int i1 = url.indexOf("=");
        String add = url.substring(i1 + 1, url.length());
        try {
            add = URLDecoder.decode(add.replace("+", "%2B"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // With an unsupported encoding, the address becomes empty and the deep link carries no
            // address.
            add = "";
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
        }
        if ("mo".equals(add)) {
            return;
        }
        Intent intent = new Intent();
        if ("baidu".equals(mapType)) {
            // Builds a geocoder deep link with the decoded address appended to the query string.
            Uri baiduUri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + add);
            intent.setData(baiduUri);
        } else if ("gaode".equals(mapType)) {
            // For "gaode" the address goes in as the keywords of a poi search link.
            Uri gaodeUri = Uri.parse("androidamap://poi?sourceApplication=softname" + "&keywords=" + add + "&dev=0");
            intent.setData(gaodeUri);
        }
        // The intent carries only the data URI, so the installed app that handles the scheme picks
        // it up.
        startActivity(intent);
    }

    //判断是否安装目标应用
    private boolean isInstalled(String packageName) {
        // Scans every installed package for an exact name match. The result stays false when the
        // list is null or no name matches.
        PackageManager pm = this.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packinfos = pm.getInstalledPackages(0);
        if (packinfos != null) {
            for (PackageInfo packInfo : packinfos) {
                String packName = packInfo.packageName;
                if (packName.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    @Override
    public void onResume() {
        // The map view follows the activity's lifecycle so that it can resume rendering.
        super.onResume();
        //在activity执行onResume时mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the map view together with the activity.
        super.onPause();
        //在activity执行onPause时，执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        //停止定位
        if (mLocationClient != null) {
            // Location updates are stopped before the map view is destroyed. Both null checks
            // cover a detail reply that never arrived, because initBaiduMap creates these objects
            // only then.
            mLocationClient.stop();
        }
        //关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        //在activity执行onDestroy时，必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // The reference is cleared after the view is destroyed, so the destroyed map view is not
        // used again.
        mMapView = null;
        super.onDestroy();
    }

}
