/*
 * Runs the volunteer-team registration form. On open, tHandler walks a chain of server lookups one
 * at a time through message codes 0 to 8: liaison teams, unit types, service categories, the
 * volunteer's e-mail, social-organization types, registration authorities and the current area. A
 * background image is also fetched at the start, outside the chain. The lookups fill the lists
 * that the pickers read later. Each picker or popup writes both the visible text and a hidden id
 * or type into fields, and saveVolunteerGroup reads both. Submitting runs testingData, then
 * uploads the chosen image, and only posts the form once the upload succeeds.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.volunteer.adapter.VolunteerRegionAdapter;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceAdapter;
import com.galmera.dailynews.volunteer.bean.AreaName;
import com.galmera.dailynews.volunteer.bean.RegionBean;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;
import com.galmera.dailynews.volunteer.utils.GetJsonDataUtil;
import com.galmera.dailynews.volunteer.utils.ThreePickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 志愿团队注册
 */
public class VolunteerGroupRegisterActivity extends BasicActivity implements View.OnClickListener, VolunteerRegionAdapter.OnItemClickListener, VolunteerServiceAdapter.OnItemClickListener {

    private Toolbar toolbar;
    private TextView toolbarAction;
    /**
     * showRegisterView swaps ll_organization and ll_unregister. showDepartmentView swaps ll_danwei
     * against ll_qt1 and ll_qt2, and any register-status choice hides ll_danwei again.
     */
    private LinearLayout ll_organization, ll_unregister, ll_danwei, ll_qt1, ll_qt2;
    /**
     * img_phone and img_mobile flip the openPhone and openMobile flags and the input type of their
     * fields. img_upload opens the image chooser and then shows the picked picture.
     */
    private ImageView img_phone, img_mobile, img_upload;
    /**
     * et_charge_img holds the person in charge's ID number: testingData checks it with isIDNumber
     * and saveVolunteerGroup sends it as dutyIdcardNum.
     */
    private EditText et_emailcode, et_name, et_group_number, et_organ_number, et_company_name, et_address_info, et_zipcode, et_number, et_contact_name, et_contact_phone, et_contact_mobile, et_contact_qq, et_charge_name, et_charge_phone, et_charge_mobile, et_charge_img;
    /**
     * et_email is a TextView rather than an EditText, filled by findVolunteer and read by
     * sendEmailCode. The countdown timer replaces send_sms's click listener while it runs and
     * again when it ends.
     */
    private TextView et_email, tv_register, tv_liaison, tv_company_type, tv_department, tv_office, tv_organ_type, tv_region, tv_establish, tv_service_type, tv_next, tv_org, tv_danwei, send_sms;
    private ContentLoadingProgressBar progress_loading_sms;
    /**
     * Starts at 18 but onCreate replaces it with the pixel size of the textsiz_18px dimension
     * before any picker is built, so every picker's content text uses that value.
     */
    private int textSize = 18;
    /**
     * Holds the type of the chosen registration status: 3 or 1, as set by showRegisterView. It
     * picks the branch in testingData and is sent as registrationStatus, so the default 3 matches
     * the first picker option.
     */
    private int registerType = 3;
    private int orgType;    //orgType 0 选择机构  1 选择地区
    /**
     * orgId is the id of the organization level last opened in showOrganView's popup, and orgIds
     * takes it when that popup's ok is pressed. areaCode takes regionCode when showPlaceView's ok
     * is pressed at the last level.
     */
    private String orgId, orgIds, areaCode;    //areaCode 地区code
    /**
     * teamBean is set by showLiaisonView and feeds contactTeam. officeBean is set by
     * showOfficeView and feeds registrationAuthority. Both stay null until a choice is made, and
     * saveVolunteerGroup then sends an empty string.
     */
    private ShengBean teamBean, officeBean, organizationBean, companyBean;
    /**
     * Filled by findAreaName at the end of the start-up chain. When present, its city and area ids
     * override the address ids taken from the region picker in saveVolunteerGroup.
     */
    private AreaName.DataBean areaData;
    /**
     * Each list starts empty in initData and is replaced by a successful lookup. The show*View
     * pickers fall back to bundled JSON assets when a list is still empty, except showOfficeView
     * and showLiaisonView.
     */
    private List<ShengBean> teamList, officeList, organizationList, companyList;
    /**
     * These three lists are indexed together by the option picker. options2Items.get(i) holds the
     * city names of province i, and options3Items.get(i).get(k) holds the area names of city k in
     * that province.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * orgList backs the organization drill-down popup and regionList backs the region drill-down.
     * Both are cleared each time their popup is built and refilled from findOrganization or
     * findRegionList.
     */
    private ArrayList<RegionBean> orgList;
    private ArrayList<RegionBean> regionList = new ArrayList<>();
    /**
     * The item tapped in the drill-down, stored by onRegionItemClick before the request. The
     * response handler uses it to extend tv_location and the id path, then sets it back to null so
     * a plain reload does not extend the path again.
     */
    private RegionBean orgBean, regionBean;
    /**
     * Comma-joined ids of each level chosen in showPlaceView. For example, picking ids 12 and then
     * 34 gives "12,34", and the popup's cancel button strips the last one.
     */
    private String regionCode;
    /**
     * Becomes true when the last drill-down query came back with status 200 and no children,
     * meaning the deepest level is reached. onRegionItemClick ignores taps while it is true, and
     * showPlaceView's ok accepts only then.
     */
    private boolean isNext;
    /**
     * The cancel and ok buttons of whichever drill-down popup was built last. They stay null until
     * showPlaceView or showOrganView runs, which is why the response handlers check ok for null.
     */
    private TextView cancle, ok;
    private Gson gson;
    /**
     * serviceBeanArrayList holds every service category shown in showPopView. arrayList holds the
     * chosen ones, at most four, in the order they were tapped.
     */
    private ArrayList<VolunteerServiceBean> serviceBeanArrayList, arrayList;
    private VolunteerServiceAdapter adapter;
    private VolunteerRegionAdapter regionAdapter;
    private TextView tv_location;
    /**
     * Reused by each popup builder, so it always refers to the popup built most recently. The
     * dismiss listeners act on that one.
     */
    private PopupWindow popView;
    /**
     * threePickerView2 is built on tv_region, and its getTv text is split into province, city and
     * area values in saveVolunteerGroup.
     */
    private ThreePickerView threePickerView1, threePickerView2;
    /**
     * Handler bound to hThread's looper, so every handleMessage case, including the JSON parsing
     * in case 1, runs on that background thread rather than the main thread.
     */
    private Handler tHandler;
    private HandlerThread hThread;
    private EditText mContentEt;
    private TextView mInputNum;
    /**
     * Local file paths chosen in onActivityResult. Each pick appends a path, and uploadImage sends
     * every path whose file still exists.
     */
    private ArrayList<String> images;
    private ImageView mBgImg;
    /**
     * Ids of the chosen social-organization type and unit type. They stay null until a picker sets
     * them and are sent as they are.
     */
    private String socialOrganizatioType, competentUnitType;

    //选择器
    private OptionsPickerView optionsPickerView;

    //是否打开了手机或电话
    private boolean openPhone, openMobile;
    /**
     * E-mail from the volunteer record in findVolunteer. When it is empty, saveVolunteerGroup
     * falls back to the stored volunteer e-mail.
     */
    private String email;

    /**
     * Opens the form only when the stored volunteer power is exactly "1". An empty value or any
     * other value shows a toast asking the user to register as a volunteer first.
     */
    public static void getInstance(Context mContext) {
        String volunteerPower = LoginKeyUtil.getVolunteerPower();   //为1时已注册志愿者
        if (!StringUtils.isEmpty(volunteerPower) && volunteerPower.equals("1")) {
            mContext.startActivity(new Intent(mContext, VolunteerGroupRegisterActivity.class));
        } else {
            ToastUtil.show("请先注册志愿者...");
        }
    }

    /**
     * Builds the adapters before initView and initData because the click listeners and the
     * start-up chain refer to them. The SMS timer is created after initData has already sent
     * message 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_group_register);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(VolunteerGroupRegisterActivity.this, getResources().getColor(R.color.white));
        // A pixel size from resources, passed later to each picker's setContentTextSize.
        textSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px);
        adapter = new VolunteerServiceAdapter(VolunteerGroupRegisterActivity.this);
        adapter.setOnItemClickListener(this);
        regionAdapter = new VolunteerRegionAdapter(VolunteerGroupRegisterActivity.this);
        regionAdapter.setOnItemClickListener(this);
        initView();
        initData();
        // Sixty seconds in one-second ticks. sendEmailCode starts it only after the server accepts
        // the code request.
        smsCountDownTimer = new CountDownTimer(1000 * 60, 1000 * 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so 59400 ms becomes 59400 / 1000 = 59 and
                // the button reads 59 seconds.
                send_sms.setText("重新发送(" + (int) millisUntilFinished / 1000 + "s)");
                // A no-op listener replaces the activity's own, so taps during the countdown send
                // nothing. The activity listener is never restored; onFinish installs its own
                // listener instead.
                send_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // to do nothing
                    }
                });
            }

            @Override
            public void onFinish() {
                send_sms.setText("重新发送");
                // After the countdown, this listener is the only path to a new code. It still
                // refuses to send while et_email is empty.
                send_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(et_email.getText().toString())) {
                            ToastUtil.show("请输入验证码");
                            return;
                        }
                        sendEmailCode();
                    }
                });
            }
        };
    }

    /**
     * 获取所在区域
     */
    private void findAreaName() {
        // Uses its own HttpProxy instance instead of the shared httpProxy. Only a status-200
        // answer with data changes areaData; otherwise the old value, possibly null, stays.
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findAreaName(new ResponsJsonObjectData<AreaName>() {
            @Override
            public void success(AreaName areaName) {
                if (areaName != null && areaName.getStatus() == 200) {
                    if (areaName.getData() != null) {
                        areaData = areaName.getData();
                    }
                }
                // Message 8 closes the dialog whatever the answer holds.
                tHandler.sendEmptyMessage(8);
            }

            @Override
            public void failure(String message) {
                tHandler.sendEmptyMessage(8);
            }
        });
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VolunteerGroupRegisterActivity.this.finish();
            }
        });
        ll_organization = (LinearLayout) findViewById(R.id.ll_organization);
        ll_unregister = (LinearLayout) findViewById(R.id.ll_unregister);
        ll_danwei = (LinearLayout) findViewById(R.id.ll_danwei);
        ll_qt1 = (LinearLayout) findViewById(R.id.ll_qt1);
        ll_qt2 = (LinearLayout) findViewById(R.id.ll_qt2);

        img_phone = (ImageView) findViewById(R.id.img_phone);
        img_mobile = (ImageView) findViewById(R.id.img_mobile);
        img_upload = (ImageView) findViewById(R.id.register_upload_picture);
        mBgImg = (ImageView) findViewById(R.id.mBgImg);

        et_email = (TextView) findViewById(R.id.et_email);
        et_emailcode= (EditText) findViewById(R.id.et_emailcode);
        send_sms = (TextView) findViewById(R.id.send_sms);
        progress_loading_sms = (ContentLoadingProgressBar) findViewById(R.id.progress_loading_sms);

        et_name = (EditText) findViewById(R.id.et_name);
        mContentEt = (EditText) findViewById(R.id.mContentEt);
        et_group_number = (EditText) findViewById(R.id.et_group_number);
        et_organ_number = (EditText) findViewById(R.id.et_organ_number);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        et_address_info = (EditText) findViewById(R.id.et_address_info);
        et_zipcode = (EditText) findViewById(R.id.et_zipcode);
        et_number = (EditText) findViewById(R.id.et_number);
        et_contact_name = (EditText) findViewById(R.id.et_contact_name);
        et_contact_phone = (EditText) findViewById(R.id.et_contact_phone);
        et_contact_mobile = (EditText) findViewById(R.id.et_contact_mobile);
        et_contact_qq = (EditText) findViewById(R.id.et_contact_qq);
        et_charge_name = (EditText) findViewById(R.id.et_charge_name);
        et_charge_phone = (EditText) findViewById(R.id.et_charge_phone);
        et_charge_mobile = (EditText) findViewById(R.id.et_charge_mobile);
        et_charge_img = (EditText) findViewById(R.id.et_charge_img);
        mInputNum = (TextView) findViewById(R.id.mInputNum);

        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_liaison = (TextView) findViewById(R.id.tv_liaison);
        tv_company_type = (TextView) findViewById(R.id.tv_company_type);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_office = (TextView) findViewById(R.id.tv_office);
        tv_organ_type = (TextView) findViewById(R.id.tv_organ_type);
        tv_region = (TextView) findViewById(R.id.tv_region);
        tv_establish = (TextView) findViewById(R.id.tv_establish);
        tv_service_type = (TextView) findViewById(R.id.tv_service_type);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_org = (TextView) findViewById(R.id.tv_org);
        tv_danwei = (TextView) findViewById(R.id.tv_danwei);
        toolbarAction = (TextView) findViewById(R.id.toolbar_action);

        img_upload.setOnClickListener(this);
        img_phone.setOnClickListener(this);
        img_mobile.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_liaison.setOnClickListener(this);
        tv_company_type.setOnClickListener(this);
        tv_department.setOnClickListener(this);
        tv_office.setOnClickListener(this);
        tv_organ_type.setOnClickListener(this);
        tv_region.setOnClickListener(this);
        tv_establish.setOnClickListener(this);
        tv_service_type.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_org.setOnClickListener(this);
        tv_danwei.setOnClickListener(this);
        send_sms.setOnClickListener(this);

        //输入内容
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = mContentEt.getText().toString();
                mInputNum.setText(inputText.length() + "/120");
            }
        });
    }

    /**
     * Creates the lists before the handler so that chain callbacks and pickers never see null
     * lists. It then starts the background thread and kicks off the lookup chain.
     */
    private void initData() {
        serviceBeanArrayList = new ArrayList<>();
        arrayList = new ArrayList<>();
        organizationList = new ArrayList<>();
        orgList = new ArrayList<>();
        companyList = new ArrayList<>();
        teamList = new ArrayList<>();
        officeList = new ArrayList<>();
        images = new ArrayList<>();
        gson = new Gson();

        // The thread must be started before getLooper is called, because getLooper waits for the
        // started thread to create its looper.
        hThread = new HandlerThread("HandlerThread");
        hThread.start();
        // Each successful lookup sends the next code: 0 → 1 → 2 → 3 → 4 → 5 → 6 → 7 → 8. Any
        // failure or non-200 status sends 8, which falls to the default case and ends the chain.
        tHandler = new Handler(hThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Two requests start here, but only the team-list callback continues the
                    // chain. The background image request sends no messages.
                    case 0:
                        searchDefaultImgByName("团队申请");
                        findVolunteerTeamList();
                        break;
                    case 1://查询志愿团队列表
                    {
                        // The raw response string arrives in msg.obj from findVolunteerTeamList,
                        // so this case does the parsing that the other lookups do in their own
                        // callbacks.
                        JSONObject jsonObject = JSON.parseObject((String) msg.obj);
                        // Only status "200" moves the chain on to message 2. Any other status
                        // shows the server message and sends 8 to close the dialog.
                        if ("200".equals(jsonObject.getString("status"))) {
                            teamList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                            }.getType());
                            tHandler.sendEmptyMessage(2);
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                            tHandler.sendEmptyMessage(8);
                        }
                    }
                    break;
                    // The cases are listed out of numeric order, but the chain runs 2 company
                    // types, 3 services, 4 volunteer, 5 organization types, 6 authorities, 7 area.
                    case 2://主管单位类型
                        findCompanyType();
                        break;
                    case 3://查询服务类别
                        findService();
                        break;
                    case 6://登记机关列表
                        findAllRegistrationAuthority();
                        break;
                    case 5://社会组织类型
                        findOrganizationType();
                        break;
                    case 4://志愿者信息
                        findVolunteer();
                        break;
                    case 7://区域列表集合
                        findAreaName();
                        break;
                    // Code 8, and any code without a case, closes the dialog by calling
                    // cancleDialog.
                    default:
                        cancleDialog();
                        break;
                }
            }
        };
        // The dialog is opened before the chain starts, and the chain's end at code 8 closes it.
        initPopDialog(" ");
        tHandler.sendEmptyMessage(0);
    }

    /**
     * 查询所有的服务类型
     */
    private void findService() {
        // Step 3 of the chain. On status 200 it replaces serviceBeanArrayList with the server list
        // and sends 4.
        httpProxy.findService("", new ResponsStringData() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                if ("200".equals(jsonObject.getString("status"))) {
                    // The new list replaces the old object entirely. showPopView loads the bundled
                    // asset only when this list is still empty.
                    serviceBeanArrayList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<VolunteerServiceBean>>() {
                    }.getType());
                    tHandler.sendEmptyMessage(4);
                } else {
                    ToastUtil.show(jsonObject.getString("message"));
                    tHandler.sendEmptyMessage(8);
                }
            }

            @Override
            public void failure(String message) {
                tHandler.sendEmptyMessage(8);
            }
        });
    }

    /**
     * 查询所有的社会组织类型
     */
    private void findOrganizationType() {
        // Step 5 of the chain: fills organizationList for showOrganTypeView, then sends 6.
        httpProxy.findAllSocialOrganizationType("", new ResponsStringData() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                if ("200".equals(jsonObject.getString("status"))) {
                    organizationList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                    }.getType());
                    tHandler.sendEmptyMessage(6);
                } else {
                    ToastUtil.show(jsonObject.getString("message"));
                    tHandler.sendEmptyMessage(8);
                }
            }

            @Override
            public void failure(String message) {
                tHandler.sendEmptyMessage(8);
            }
        });
    }

    /**
     * 查询志愿者信息，以便添加email到组织信息
     */
    private void findVolunteer() {
        // Step 4 of the chain, keyed by the user's appId.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // Shows the stored e-mail first, so the field has a value even when the body
                    // is empty or fails to parse.
                    et_email.setText(LoginKeyUtil.getVolunteerEmail());
                    // An empty body sends neither 5 nor 8, and a parse exception is swallowed
                    // after the stored e-mail is shown.
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                            // Code 5 is sent before the field is updated. A missing "email" key
                            // leaves email null, and saveVolunteerGroup then falls back to the
                            // stored e-mail.
                            email = jsonObject2.getString("email");
                            tHandler.sendEmptyMessage(5);
                            et_email.setText(email);
                        } else {
                            tHandler.sendEmptyMessage(8);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String message) {
                // On failure the stored volunteer name is cleared, the chain is ended with 8, and
                // the field falls back to the stored e-mail.
                LoginKeyUtil.saveVolunteerName("");
                tHandler.sendEmptyMessage(8);
                et_email.setText(LoginKeyUtil.getVolunteerEmail());
            }
        };
        httpProxy.findVolunteer(map, responsStringData);
    }

    /**
     * 查询组织机构
     */
    private void findOrganization(String id) {
        // Loads the children of organization id and, when onRegionItemClick stored an orgBean,
        // appends that level to the breadcrumb in tv_location.
        HashMap<String, String> map = new HashMap<>();
        map.put("pId", id);
        httpProxy.findOrganization(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // Closes the dialog opened by onRegionItemClick before any parsing, so a parse
                    // failure still leaves no dialog open.
                    cancleDialog();
                    Logger.e("findOrganization", data);
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        List<RegionBean> regionBeans = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<RegionBean>>() {
                        }.getType());
                        // Non-empty children replace orgList and the adapter's data. An empty list
                        // keeps the current items on screen and marks the last level with isNext.
                        if (regionBeans.size() > 0) {
                            orgList.clear();
                            orgList.addAll((ArrayList<RegionBean>) regionBeans);
                            regionAdapter.clearDatas();
                            regionAdapter.addDatas(orgList);
                            regionAdapter.notifyDataSetChanged();
                            isNext = false;
                        } else {
                            isNext = true;
                        }
                        // Here ok turns red after any status-200 reply, whether or not more levels
                        // follow; findRegionList does this only at the last level.
                        if (ok != null)
                            ok.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                    // orgBean is set only by a tap, so reloads from the cancel button, which clear
                    // it first, leave tv_location and orgId alone.
                    if (orgBean != null) {
                        tv_location.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(tv_location.getText().toString())) {
                            tv_location.setText(orgBean.getCityName());
                            // orgId is replaced by the tapped id rather than appended, so it holds
                            // one id, unlike regionCode.
                            orgId = orgBean.getId();
                        } else {
                            tv_location.setText(tv_location.getText().toString() + "-" + orgBean.getCityName());
                            orgId = orgBean.getId();
                        }
                        cancle.setText("上一级");
                        Logger.e("regionCode", orgId);
                        orgBean = null;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String message) {
                cancleDialog();
            }
        });
    }

    /**
     * 查询所有的单位类型
     */
    private void findCompanyType() {
        // Step 2 of the chain: fills companyList for both unit-type pickers, then sends 3.
        httpProxy.findCompanyType("", new ResponsStringData() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                if ("200".equals(jsonObject.getString("status"))) {
                    companyList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                    }.getType());
                    tHandler.sendEmptyMessage(3);
                } else {
                    ToastUtil.show(jsonObject.getString("message"));
                    tHandler.sendEmptyMessage(8);
                }
            }

            @Override
            public void failure(String message) {
                tHandler.sendEmptyMessage(8);
            }
        });
    }

    /**
     * 志愿团队列表
     */
    private void findVolunteerTeamList() {
        // Step 0's request takes no parameters. The callback only forwards the raw string, and
        // case 1 decides whether the chain goes on.
        HashMap map = new HashMap<>();
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = data;
                tHandler.sendMessage(msg);
            }

            @Override
            public void failure(String message) {
                tHandler.sendEmptyMessage(8);
            }
        };
        httpProxy.findVolunteerTeamList(map, responsStringData);
    }

    /**
     * 查询所有的登记机关
     */
    private void findAllRegistrationAuthority() {
        // Step 6 of the chain: fills officeList for showOfficeView, then sends 7.
        HashMap<String, String> map = new HashMap<>();
        map.put("centerId", "3");
        httpProxy.findAllRegistrationAuthority(map, new ResponsStringData() {
            @Override
            public void success(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                if ("200".equals(jsonObject.getString("status"))) {
                    officeList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                    }.getType());
                    tHandler.sendEmptyMessage(7);
                } else {
                    ToastUtil.show(jsonObject.getString("message"));
                    tHandler.sendEmptyMessage(8);
                }
            }

            @Override
            public void failure(String message) {
                tHandler.sendEmptyMessage(8);
            }
        });
    }

    /**
     * 查询地区列表
     */
    private void findRegionList(String cityName) {
        // The same drill-down as findOrganization, but keyed by the parent's name instead of its
        // id, and it builds regionCode as a comma-joined path.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("pName", cityName);
            httpProxy.findRegionList(map, new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        cancleDialog();
                        Logger.e("findRegionList", data);
                        org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            List<RegionBean> regionBeans = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<RegionBean>>() {
                            }.getType());
                            // A non-empty reply replaces the list shown. An empty reply means the
                            // tapped place has no lower level, so the current list stays and
                            // isNext becomes true.
                            if (regionBeans.size() > 0) {
                                regionList.clear();
                                regionList.addAll((ArrayList<RegionBean>) regionBeans);
                                regionAdapter.clearDatas();
                                regionAdapter.addDatas(regionList);
                                regionAdapter.notifyDataSetChanged();
                                isNext = false;
                            } else {
                                // Only reaching the last level turns ok red, which signals that
                                // the popup's ok will now accept the choice.
                                isNext = true;
                                if (ok != null)
                                    ok.setTextColor(getResources().getColor(R.color.red));
                            }
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                        }
                        // For example, tv_location "A" plus a tapped "B" with id 34 and regionCode
                        // "12" gives "A-B" and "12,34". An empty tv_location starts both afresh.
                        if (regionBean != null) {
                            tv_location.setVisibility(View.VISIBLE);
                            if (StringUtils.isEmpty(tv_location.getText().toString())) {
                                tv_location.setText(regionBean.getCityName());
                                regionCode = regionBean.getId();
                            } else {
                                tv_location.setText(tv_location.getText().toString() + "-" + regionBean.getCityName());
                                regionCode = regionCode + "," + regionBean.getId();
                            }
                            cancle.setText("上一级");
                            Logger.e("regionCode", regionCode);
                            regionBean = null;
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String message) {
                    cancleDialog();
                }
            });
        } catch (Exception e) {
            // Catches failures while building or sending the request. Without it the dialog opened
            // by onRegionItemClick would stay open.
            cancleDialog();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Toggles the tapped category. Deselecting removes the bean from arrayList with
        // List.remove(Object), which matches by equals, and clears its flag.
        if (serviceBeanArrayList.get(pos).isClick()) {
            serviceBeanArrayList.get(pos).setClick(false);
            arrayList.remove(serviceBeanArrayList.get(pos));
        } else {
            // With four already chosen, a fifth tap shows a toast and changes nothing. Tapping a
            // chosen item still works because that branch comes first.
            if (arrayList.size() >= 4) {
                ToastUtil.show("最多选择4项");
                return;
            }
            serviceBeanArrayList.get(pos).setClick(true);
            arrayList.add(serviceBeanArrayList.get(pos));
        }
        // The adapter holds the same bean objects, so redrawing it shows the changed click flags.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_mobile:   //手机
                // Each tap flips the flag and the icon. false gives a visible-password input type,
                // and true gives a text password type that masks the number.
                if (openMobile) {
                    openMobile = false;
                    img_mobile.setImageResource(R.mipmap.phone_open);
                    // The flag chosen here is sent as an open or closed value by
                    // saveVolunteerGroup: true maps to "0" and false to "1".
                    et_contact_mobile.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    openMobile = true;
                    img_mobile.setImageResource(R.mipmap.phone_un_open);
                    et_contact_mobile.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.img_phone:    //固定电话
                if (openPhone) {
                    openPhone = false;
                    img_phone.setImageResource(R.mipmap.phone_open);
                    et_contact_phone.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    openPhone = true;
                    img_phone.setImageResource(R.mipmap.phone_un_open);
                    et_contact_phone.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_register:  //登记状态
                showRegisterView();
                break;
            case R.id.tv_liaison:   //联络团体
                showLiaisonView();
                break;
            case R.id.tv_company_type:  //主管单位类型
                showCompanyTypeView();
                break;
            case R.id.tv_danwei:    //单位类型
                showDanWeiView();
                break;
            case R.id.tv_department:    //登记部门
                showDepartmentView();
                break;
            case R.id.tv_office:    //登记机关
                showOfficeView();
                break;
            case R.id.tv_organ_type:    //组织类型
                showOrganTypeView();
                break;
            case R.id.tv_establish: //成立日期
                showBirthView();
                break;
            case R.id.tv_service_type:  //服务类别
                showPopView();
                break;
            case 	R.id.send_sms://发送验证码
                // The first request must go through this case. After the timer has run, send_sms's
                // listener is the timer's own, not this method.
                if(TextUtils.isEmpty(et_email.getText().toString())) {
                    ToastUtil.show("请输入邮箱");
                    return;
                }
                sendEmailCode();
                break;
            case R.id.register_upload_picture://上传照片
                // Allows one image per pick. Request code 27 must match the check in
                // onActivityResult, or the chosen path is ignored.
                Matisse.from(VolunteerGroupRegisterActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 314572800))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())    //使用Glide4
                        .forResult(27);
                break;
            case R.id.tv_region:
                // threePickerView2 is the picker saveVolunteerGroup reads, so it is rebuilt on
                // every tap and the last one wins.
                threePickerView2 = new ThreePickerView(this, tv_region, 1);
                threePickerView2.findThreeRegionList(1, "1");
                break;
            case R.id.tv_next://下一步
                // Validation must pass before the dialog opens. The upload then runs, and only its
                // success leads to saveVolunteerGroup.
                if (testingData()) {
                    initPopDialog(" ");
                    uploadImage(images);
                }
                break;
            case R.id.tv_org:
                threePickerView1 = new ThreePickerView(VolunteerGroupRegisterActivity.this, tv_org, 1);
                threePickerView1.findThreeRegionList(1, "1");
                break;
        }
    }

    /**
     * 根据状态设置验证码即按钮操作
     *
     * @param irSending 是否发送验证码
     */
    private void refreshSmsUi(boolean irSending) {
        // Hides the send button while a request is in flight, so it cannot be tapped twice; the
        // progress bar takes its place.
        if (irSending) {
            // 正在发送短信
            send_sms.setVisibility(View.INVISIBLE);
            progress_loading_sms.setVisibility(View.VISIBLE);
        } else {
            send_sms.setVisibility(View.VISIBLE);
            progress_loading_sms.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Created in onCreate after initData, and set to null in onDestroy. sendEmailCode checks for
     * null because its reply can arrive after either point.
     */
    CountDownTimer smsCountDownTimer;
    /**
     * 发送email验证码
     */
    private void sendEmailCode() {
        // Sends whatever et_email shows, which findVolunteer filled.
        refreshSmsUi(true);
        httpProxy.sendEmailCode(et_email.getText().toString(), new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.e("sengEmailCode", data);
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        // Only an accepted request starts the countdown. A rejected one shows the
                        // server message and leaves the button usable.
                        if (smsCountDownTimer != null)
                            smsCountDownTimer.start();
                        if (et_email != null)
                            et_email.requestFocus();
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
                // Runs after every success path, including a swallowed parse exception, so the
                // button always comes back.
                refreshSmsUi(false);
            }

            @Override
            public void failure(String message) {
                refreshSmsUi(false);
            }
        });
    }

    /**
     * Called only from the upload callback with the uploaded image's URL. It posts every field and
     * finishes the activity on status 200.
     */
    private void saveVolunteerGroup(String imgUrl) {
        try {
            HashMap map = new HashMap<>();
            // Prefers the e-mail read in findVolunteer and falls back to the stored volunteer
            // e-mail when that is null or empty.
            map.put("email", TextUtils.isEmpty(email) ? LoginKeyUtil.getVolunteerEmail() : email);
            // The map mixes visible texts and hidden ids. registrationDepartment is "1" only when
            // the text is exactly the civil-affairs option and "2" for anything else, even the
            // placeholder. registrationAuthority and contactTeam are empty strings when no choice
            // was made.
            map.put("emailVerificationCode", et_emailcode.getText().toString());
            //团体名称
            map.put("name", et_name.getText().toString());
            //注册状态
            map.put("registrationStatus", registerType + "");
            //联络团体
            map.put("contactTeamName", tv_liaison.getText().toString());
            //联络团体编号--联络团体的id
            map.put("contactTeam", teamBean == null ? "" : teamBean.teamValueNum);
            //组织编号
            map.put("contactTeamNum", et_group_number.getText().toString());
            //单位类型--选择单位类型
            map.put("competentUnitType", competentUnitType);
            //登记部门
            map.put("registrationDepartment", "民政部门".equals(tv_department.getText().toString()) ? "1" : "2");
            //登记机关
            map.put("registrationAuthority", officeBean == null ? "" : officeBean.id);
            //组织机构代码
            map.put("organizationCode", et_organ_number.getText().toString());
            //社会组织类型
            map.put("socialOrganizatioType", socialOrganizatioType);
            //主管单位名称
            map.put("competentUnitName", et_company_name.getText().toString());
            //主管单位所在地区
            map.put("area", tv_region.getText().toString());
            //地区
            map.put("address", tv_region.getText().toString());
            // Needs at least three comma-separated parts. For example, "p,c,a" gives
            // houseProvinceVal p, houseCityVal c and houseAreaVal a; fewer parts leave these keys
            // out.
            if (threePickerView2 != null && !StringUtils.isEmpty(threePickerView2.getTv()) && threePickerView2.getTv().split(",").length > 2) {
                map.put("houseProvinceVal", threePickerView2.getTv().split(",")[0]);
                map.put("houseCityVal", threePickerView2.getTv().split(",")[1]);
                map.put("houseAreaVal", threePickerView2.getTv().split(",")[2]);
            }
            //详细地址
            map.put("detailAddress", et_address_info.getText().toString());
            //邮编
            map.put("zipCode", et_zipcode.getText().toString());
            //成立时间
            map.put("establishmentTime", "请选择成立日期".equals(tv_establish.getText().toString()) ? "" : tv_establish.getText().toString());
            //团队人数
            map.put("teamNum", et_number.getText().toString());
            //服务类别名称
            StringBuffer stringBuffer = new StringBuffer();
            // Both loops walk arrayList in the same order, so the nth name in serviceType matches
            // the nth id in serviceSortVal.
            for (int i = 0; i < arrayList.size(); i++) {
                stringBuffer.append(arrayList.get(i).getSortName()).append(",");
            }
            // The loop leaves a trailing comma, which this strips, for example "A,B," becomes
            // "A,B". testingData lets no empty arrayList through.
            String serviceType = stringBuffer.substring(0, stringBuffer.length() - 1);
            map.put("serviceType", serviceType);
            //服务类别
            StringBuffer stringBuffer2 = new StringBuffer();
            for (int i = 0; i < arrayList.size(); i++) {
                stringBuffer2.append(arrayList.get(i).getId()).append(",");
            }
            // Same trailing-comma strip as above: ids 3 and 7 give "3,7".
            String serviceTypeBack = stringBuffer2.substring(0, stringBuffer2.length() - 1);
            map.put("serviceSortVal", serviceTypeBack);
            //联系人姓名
            map.put("contactName", et_contact_name.getText().toString());
            //联系人电话
            map.put("contactTel", et_contact_phone.getText().toString());
            // A true flag sends "0" and a false one sends "1", so untouched flags send "1".
            map.put("contactPhoneIsOpen", openPhone ? "0" : "1");
            map.put("contactTelIsOpen", openMobile ? "0" : "1");
            //联系人手机
            map.put("contactPhone", et_contact_mobile.getText().toString());
            //联系人qq
            map.put("contactQq", et_contact_qq.getText().toString());
            //负责人姓名
            map.put("dutyName", et_charge_name.getText().toString());
            //负责人手机
            map.put("dutyPhone", et_charge_phone.getText().toString());
            //负责人电话
            map.put("dutyTel", et_charge_mobile.getText().toString());
            //负责人身份证号
            map.put("dutyIdcardNum", et_charge_img.getText().toString());
            //志愿团队简介
            map.put("introduction", mContentEt.getText().toString());
            //发布渠道
            map.put("centerId", "23");
            //服务区域
            if (threePickerView2 != null && !StringUtils.isEmpty(threePickerView2.getTv()))
                map.put("orgId", threePickerView2.getTv());
            //appId
            map.put("appId", LoginKeyUtil.getBizUserId());
            map.put("head", LoginKeyUtil.getUserPhoto());
            //团队照片
            map.put("teamLogo", imgUrl);

            //地区Code
            if (areaData != null) {
                // This block runs after the picker values, so areaData's ids overwrite
                // houseCityVal and houseAreaVal. area becomes "city name-" followed by the
                // tv_region text.
                if (areaData.getCity() != null) {
                    map.put("houseCityVal", areaData.getCity().getId());
                    map.put("serviceCityVal", areaData.getCity().getId());
                    //志愿团队所在区域
                    map.put("area", areaData.getCity().getName() + "-" + tv_region.getText().toString());
                }
                if (areaData.getArea() != null) {
                    map.put("houseAreaVal", areaData.getArea().getId());
                    map.put("serviceTownVal", areaData.getArea().getId());
                }
            }
            Logger.e("saveVolunteer", map.toString());
            // The dialog opened in onClick stays up until one of these callbacks calls
            // cancleDialog.
            httpProxy.saveVolunteerGroup(map, new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        cancleDialog();
                        Logger.e("saveVolunteer", data);
                        org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                        // On status 200 the team-power flag is stored as "0" and the form closes.
                        // The server message is shown whatever the status.
                        if ("200".equals(jsonObject.getString("status"))) {
                            LoginKeyUtil.saveVolunteerTeamPower("0");
                            finish();
                        }
                        ToastUtil.show(jsonObject.getString("message"));
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String message) {
                    cancleDialog();
                }
            });
        } catch (Exception e) {
            // Any exception while building the map, such as substring on an empty selection, ends
            // here. The dialog opened in onClick is closed so the form stays usable.
            e.printStackTrace();
            cancleDialog();
        }
    }


    /**
     * 验证数据是否正确
     *
     * @return
     */
    private boolean testingData() {
        // Checks the fields in screen order and stops at the first problem, showing its toast and
        // returning false. The result is true only when every check passes.
        String text = null;
        boolean isOk = false;
        if (StringUtils.isEmpty(et_name.getText().toString())) {
            text = "请输入志愿团体名称";
            ToastUtil.show(text);
        } else if (TextUtils.equals(tv_register.getText().toString(), "请选择登记状态")) {
            text = "请选择登记状态";
            ToastUtil.show(text);
        } else {
            // Only the branch for the current registerType runs; other values skip both branches.
            // Each early return leaves isOk false.
            if (registerType == 3) {
                if (TextUtils.equals(tv_liaison.getText().toString(), "请选择联络团体")) {
                    text = "请选择联络团体";
                    ToastUtil.show(text);
                    return isOk;
                } else if (StringUtils.isEmpty(et_group_number.getText().toString())) {
                    text = "请向联络团体申请编号";
                    ToastUtil.show(text);
                    return isOk;
                } else if (TextUtils.equals(tv_company_type.getText().toString(), "请选择主管单位类型")) {
                    text = "请选择主管单位类型";
                    ToastUtil.show(text);
                    return isOk;
                }
            } else if (registerType == 1) {
                if (TextUtils.equals(tv_department.getText().toString(), "请选择登记部门")) {
                    text = "请选择登记部门";
                    ToastUtil.show(text);
                    return isOk;
                } else if (TextUtils.equals(tv_office.getText().toString(), "请选择登记机关")) {
                    text = "请选择登记机关";
                    ToastUtil.show(text);
                    return isOk;
                } else if (StringUtils.isEmpty(et_organ_number.getText().toString())) {
                    text = "请输入组织机构代码";
                    ToastUtil.show(text);
                    return isOk;
                } else if (TextUtils.equals(tv_organ_type.getText().toString(), "请选择社会组织类型")) {
                    text = "请选择社会组织类型";
                    ToastUtil.show(text);
                    return isOk;
                }
            }
            // Checks shared by both registration types; the else-if chain leaves isOk false at the
            // first failure.
            if (StringUtils.isEmpty(et_company_name.getText().toString())) {
                text = "请输入主管单位名称";
                ToastUtil.show(text);
            } else if (TextUtils.equals(tv_region.getText().toString(), "请选择服务区域")) {
                text = "请选择服务区域";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_address_info.getText().toString())) {
                text = "请输入详细地址";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_zipcode.getText().toString())) {
                text = "请输入邮编";
                ToastUtil.show(text);
            } else if (TextUtils.equals(tv_establish.getText().toString(), "请选择成立日期")) {
                text = "请选择成立日期";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_number.getText().toString()) || et_number.getText().toString().substring(0, 1).equals("0")) {
                text = "请输入志愿者人数";
                ToastUtil.show(text);
            } else if (TextUtils.equals(tv_service_type.getText().toString(), "请选择服务类别") || arrayList.isEmpty()) {
                text = "请选择服务类别";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_contact_name.getText().toString())) {
                text = "请输入联系人姓名";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_contact_phone.getText().toString())) {
                text = "请输入联系人手机";
                ToastUtil.show(text);
            } else if (!StringUtils.isMobileNO(et_contact_phone.getText().toString())) {
                text = "请输入正确联系人手机号";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_contact_mobile.getText().toString())) {
                text = "请输入联系人电话";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_charge_name.getText().toString())) {
                text = "请输入负责人姓名";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_charge_phone.getText().toString())) {
                text = "请输入负责人手机";
                ToastUtil.show(text);
            } else if (!StringUtils.isMobileNO(et_charge_phone.getText().toString())) {
                text = "请输入正确负责人手机号";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_charge_mobile.getText().toString())) {
                text = "请输入负责人电话";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(et_charge_img.getText().toString())) {
                text = "请输入身份证号";
                ToastUtil.show(text);
            } else if (!StringUtils.isIDNumber(et_charge_img.getText().toString())) {
                text = "请输入正确身份证号";
                ToastUtil.show(text);
            } else if (StringUtils.isEmpty(mContentEt.getText().toString())) {
                text = "请输入团队简介";
                ToastUtil.show(text);
            } else if (images.size() == 0) {
                text = "请上传团队封面图片";
                ToastUtil.show(text);
            } else {
                isOk = true;
            }
        }
        return isOk;
    }

    /**
     * Builds the region drill-down popup over the shared regionAdapter. The popup starts empty
     * because regionList is cleared first.
     */
    private void showPlaceView() {
        if (regionList != null)
            regionList.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_volunteer_region, null);
        // Full-screen and focusable, so taps outside the content do not reach the form.
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);

        GridLayoutManager manager = new GridLayoutManager(VolunteerGroupRegisterActivity.this, 1);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        View close = view.findViewById(R.id.close_view);
        cancle = (TextView) view.findViewById(R.id.cancle);
        ok = (TextView) view.findViewById(R.id.ok);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(regionAdapter);
        regionAdapter.clearDatas();
        regionAdapter.addDatas(regionList);
        regionAdapter.notifyDataSetChanged();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        // With a breadcrumb, cancel goes up one level; with none, it closes the popup.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    popView.dismiss();
                } else {
                    // For example, "A-B-C" with regionCode "12,34,56" reloads children of "B" and
                    // leaves "A-B" and "12,34". A single segment reloads the top level and clears
                    // both.
                    String[] s = tv_location.getText().toString().split("-");
                    String cityName;
                    if (s.length > 1) {
                        cityName = s[s.length - 2];
                        findRegionList(cityName);
                        tv_location.setText(tv_location.getText().toString().replace("-" + s[s.length - 1], ""));
                        String[] regionIds = regionCode.split(",");
                        regionCode = regionCode.replace("," + regionIds[regionIds.length - 1], "");
                    } else {
                        findRegionList("中国");
                        tv_location.setText("");
                        regionCode = "";
                        tv_location.setVisibility(View.GONE);
                        cancle.setText("取消");
                    }
                    ok.setTextColor(getResources().getColor(R.color.gray));
                    regionBean = null;
                }
            }
        });

        // Accepts only after the deepest level is reached. Then tv_region gets the breadcrumb and
        // areaCode gets regionCode, and the popup state is reset for the next opening.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNext) {
                    if (StringUtils.isEmpty(tv_location.getText().toString())) {
                        tv_region.setText("请选择居住区域");
                        tv_region.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tv_region.setText(tv_location.getText().toString());
                        tv_region.setTextColor(getResources().getColor(R.color.black));
                        areaCode = regionCode;
                    }
                    tv_location.setText("");
                    tv_location.setVisibility(View.GONE);
                    regionCode = "";
                    regionBean = null;
                    popView.dismiss();
                } else {
                    ToastUtil.show("请选择市、区、街道");
                }
            }
        });
    }

    /**
     * 显示服务类别popWindow
     */
    private void showPopView() {
        // Uses the bundled service list only when the server list is still empty. The asset's
        // beans then become the list that onItemClick indexes into.
        if (serviceBeanArrayList.size() == 0) {
            GetJsonDataUtil util = new GetJsonDataUtil();
            String JsonData = util.getJson(VolunteerGroupRegisterActivity.this, "volunteerservice.json");
            serviceBeanArrayList = new Gson().fromJson(JsonData, new TypeToken<List<VolunteerServiceBean>>() {
            }.getType());
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);

        // Three columns. The adapter receives the same bean objects, so their click flags show
        // earlier choices.
        GridLayoutManager manager = new GridLayoutManager(VolunteerGroupRegisterActivity.this, 3);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        View close = view.findViewById(R.id.close_view);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView tv_last = (TextView) view.findViewById(R.id.tv_more);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.clearDatas();
        adapter.addDatas(serviceBeanArrayList);
        tv_last.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        // Cancel and close only dismiss. onItemClick has already changed arrayList, so choices
        // made before cancelling still count on submit.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the count of chosen items, for example "3项", or the placeholder that
                // testingData rejects.
                if (arrayList.size() == 0) {
                    tv_service_type.setText("请选择服务类别");
                    tv_service_type.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    tv_service_type.setText(arrayList.size() + "项");
                    tv_service_type.setTextColor(getResources().getColor(R.color.black));
                }
                popView.dismiss();
            }
        });
        // Shown at the bottom of the screen, anchored on the toolbar action view.
        popView.showAtLocation(toolbarAction, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示成立日期时间选择器
     */
    private void showBirthView() {
        // Date picker for the founding date. The chosen date replaces the placeholder text that
        // testingData and saveVolunteerGroup compare against.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December. The end of the range
        // is the last day of the year after the current one.
        startDate.set(1921, 0, 1);
        endDate.set(nowCalendar.get(Calendar.YEAR) + 1, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored only as text, and saveVolunteerGroup sends that text
                // as establishmentTime.
                String time = DateUtil.date2yyyy_MM_dd(date);
                tv_establish.setText(time);
                tv_establish.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }


    /**
     * Three-level province, city and area picker over the options lists. It needs parseData or
     * parseRegionData to have filled them in step first.
     */
    private void showRegionView() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String level_1 = options1Items.get(pos1).name;
                // Looks up the same indexes in the parallel lists. pos2 must be valid in province
                // pos1's city list.
                String level_2 = options2Items.get(pos1).get(pos2);
                String level_3 = options3Items.get(pos1).get(pos2).get(options3);
                String region = level_1 + "-" + level_2 + "-" + level_3;
                // More than 14 characters switches to the 14px size; otherwise the 16px size is
                // used.
                if (region.length() > 14) {
                    int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
                    tv_region.setTextSize(dimensionPixelSize);
                } else {
                    int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_16px);
                    tv_region.setTextSize(dimensionPixelSize);
                }
                tv_region.setText(region);
                tv_region.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        optionsPickerView.show();
    }

    /**
     * Same drill-down as showPlaceView but for organizations, keyed by id through
     * findOrganization.
     */
    private void showOrganView() {
        if (orgList != null)
            orgList.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_volunteer_region, null);
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);

        GridLayoutManager manager = new GridLayoutManager(VolunteerGroupRegisterActivity.this, 1);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        View close = view.findViewById(R.id.close_view);
        cancle = (TextView) view.findViewById(R.id.cancle);
        ok = (TextView) view.findViewById(R.id.ok);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        recycler.setLayoutManager(manager);
        // Replaces the shared regionAdapter field, so a later showPlaceView uses this adapter too.
        regionAdapter = new VolunteerRegionAdapter(this);
        regionAdapter.setOnItemClickListener(this);
        recycler.setAdapter(regionAdapter);
        regionAdapter.clearDatas();
        regionAdapter.addDatas(orgList);
        regionAdapter.notifyDataSetChanged();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    popView.dismiss();
                } else {
                    // With a breadcrumb, drops its last segment and the last comma part of orgId,
                    // then reloads children of the id that remains.
                    String[] s = tv_location.getText().toString().split("-");
                    String cityName;
                    if (s.length > 1) {
                        cityName = s[s.length - 2];
                        tv_location.setText(tv_location.getText().toString().replace("-" + s[s.length - 1], ""));
                        String[] regionIds = orgId.split(",");
                        orgId = orgId.replace("," + regionIds[regionIds.length - 1], "");
                        String[] regionIdBack = orgId.split(",");
                        findOrganization(regionIdBack[regionIdBack.length - 1]);
                    } else {
                        // With one segment, returns to the root query with parent id "1" and
                        // resets the breadcrumb.
                        findOrganization("1");
                        tv_location.setText("");
                        orgId = "";
                        tv_location.setVisibility(View.GONE);
                        cancle.setText("取消");
                    }
                    ok.setTextColor(getResources().getColor(R.color.gray));
                    orgBean = null;
                }
            }
        });

        // Unlike showPlaceView's ok, this accepts at any level; it does not check isNext.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    tv_org.setText("请选择组织区域");
                    tv_org.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    String s = tv_location.getText().toString();
                    // Breadcrumbs longer than 12 characters get the 14px size.
                    if (s.length() > 12) {
                        int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
                        tv_org.setTextSize(dimensionPixelSize);
                    } else {
                        int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_16px);
                        tv_org.setTextSize(dimensionPixelSize);
                    }
                    tv_org.setText(s);
                    tv_org.setTextColor(getResources().getColor(R.color.black));
                    // Only here does orgIds receive the chosen id. orgId is cleared right after.
                    orgIds = orgId;
                }
                tv_location.setText("");
                tv_location.setVisibility(View.GONE);
                orgId = "";
                orgBean = null;
                popView.dismiss();
            }
        });
        popView.showAtLocation(tv_org, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示社会组织类型选择器
     */
    private void showOrganTypeView() {
        // One-level picker for the social-organization type. It fills the shared options1Items
        // from organizationList.
        options1Items.clear();
        // An empty server list is filled from the bundled asset once; later calls see a non-empty
        // list and skip the asset.
        if (organizationList.size() == 0) {
            GetJsonDataUtil util = new GetJsonDataUtil();
            String json = util.getJson(VolunteerGroupRegisterActivity.this, "organtype.json");
            List<ShengBean> organType = new Gson().fromJson(json, new TypeToken<List<ShengBean>>() {
            }.getType());
            organizationList.addAll(organType);
        }
        options1Items.addAll(organizationList);

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String organId = options1Items.get(pos1).name;
                // The id is kept for the request, and the visible name goes on the field.
                socialOrganizatioType = options1Items.get(pos1).id;
                tv_organ_type.setText(organId);
                tv_organ_type.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();
    }

    /**
     * 显示登记机关选择器
     */
    private void showOfficeView() {
        // One-level picker for the registration authority. options1Items is refilled before the
        // empty check, so an empty officeList leaves it empty.
        options1Items.clear();
        options1Items.addAll(officeList);
        // With no authorities loaded, nothing opens and no message is shown.
        if (officeList.size() == 0) {
            return;
        }

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String office = options1Items.get(pos1).cityName;
                officeBean = options1Items.get(pos1);
                // Names longer than 14 characters get the 14px size.
                if (office.length() > 14) {
                    int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
                    tv_office.setTextSize(dimensionPixelSize);
                } else {
                    int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_16px);
                    tv_office.setTextSize(dimensionPixelSize);
                }
                tv_office.setText(office);
                tv_office.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();
    }

    /**
     * Like parseData, but keeps only the first province whose name appears in the saved
     * "Volunteer_City" value, using the code's default when nothing is saved. Each options list
     * then holds exactly one province entry.
     */
    private void parseRegionData() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(this, "province.json");
        List<ShengBean> shengBeans = new Gson().fromJson(jsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        for (int i = 0; i < shengBeans.size(); i++) {//遍历省份
            // Read again on each pass, and matched with contains, so the saved value can hold more
            // than the bare province name.
            String saveRegion = SpUtil.getStringSP(App.getInstance().getActivity(), "Volunteer_City", "四川省");
            if (saveRegion.contains(shengBeans.get(i).name)) {
                options1Items.add(shengBeans.get(i));
                Logger.d("province", saveRegion + " - " + shengBeans.get(i).name);
                ArrayList<String> cityName = new ArrayList<>();
                ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                for (int k = 0; k < shengBeans.get(i).city.size(); k++) {//遍历该省份的所有城市
                    cityName.add(shengBeans.get(i).city.get(k).name);
                    ArrayList<String> area = new ArrayList<>();
                    // A city without areas gets one empty string, so the third wheel always has an
                    // entry at each city index.
                    if (shengBeans.get(i).city.get(k).area == null || shengBeans.get(i).city.get(k).area.size() == 0) {
                        area.add("");
                    } else {
                        area.addAll(shengBeans.get(i).city.get(k).area);
                    }
                    areaList.add(area);
                }
                options2Items.add(cityName);
                options3Items.add(areaList);
                // Stops at the first match, so at most one province is added.
                break;
            }
        }
    }

    /**
     * 显示登记部门选择器
     */
    private void showDepartmentView() {
        // Two fixed options with type 1 and type 2. saveVolunteerGroup maps the chosen text back
        // to "1" or "2".
        List<ShengBean> organType = new ArrayList<>();
        ShengBean shengBean = new ShengBean();
        shengBean.name = "民政部门";
        shengBean.type = 1;
        ShengBean shengBean2 = new ShengBean();
        shengBean2.name = "其他";
        shengBean2.type = 2;
        organType.add(shengBean);
        organType.add(shengBean2);
        // Points options1Items at a new list rather than refilling it. The listener below reads
        // this list, and later pickers clear and refill it.
        options1Items = organType;

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String office = options1Items.get(pos1).name;
                tv_department.setText(office);
                tv_department.setTextColor(getResources().getColor(R.color.black));
                // Type 1 shows ll_qt1 and ll_qt2 and hides the unit-type row; any other type does
                // the reverse.
                if (options1Items.get(pos1).type == 1) {
                    ll_danwei.setVisibility(View.GONE);
                    ll_qt1.setVisibility(View.VISIBLE);
                    ll_qt2.setVisibility(View.VISIBLE);
                } else {
                    ll_danwei.setVisibility(View.VISIBLE);
                    ll_qt1.setVisibility(View.GONE);
                    ll_qt2.setVisibility(View.GONE);
                }

            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();
    }


    /**
     * 主管单位类型
     */
    private void showCompanyTypeView() {
        // Both this picker and showDanWeiView read companyList and write competentUnitType, so the
        // last choice made in either one is what gets sent.
        options1Items.clear();
        if (companyList.size() == 0) {
            GetJsonDataUtil util = new GetJsonDataUtil();
            String json = util.getJson(VolunteerGroupRegisterActivity.this, "companytype.json");
            List<ShengBean> organType = new Gson().fromJson(json, new TypeToken<List<ShengBean>>() {
            }.getType());
            companyList.addAll(organType);
        }
        options1Items.addAll(companyList);

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String teamType = options1Items.get(pos1).name;
                competentUnitType = options1Items.get(pos1).id;
                tv_company_type.setText(teamType);
                tv_company_type.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();
    }

    /**
     * 主管单位类型
     */
    private void showDanWeiView() {
        // Same list and same competentUnitType as showCompanyTypeView, but shows the choice on
        // tv_danwei.
        options1Items.clear();
        if (companyList.size() == 0) {
            GetJsonDataUtil util = new GetJsonDataUtil();
            String json = util.getJson(VolunteerGroupRegisterActivity.this, "companytype.json");
            List<ShengBean> organType = new Gson().fromJson(json, new TypeToken<List<ShengBean>>() {
            }.getType());
            companyList.addAll(organType);
        }
        options1Items.addAll(companyList);

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String teamType = options1Items.get(pos1).name;
                competentUnitType = options1Items.get(pos1).id;
                tv_danwei.setText(teamType);
                tv_danwei.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();
    }


    /**
     * 显示联络团体选择器
     */
    private void showLiaisonView() {
        // With no liaison teams loaded, only a toast appears. There is no asset fallback here.
        if (teamList.size() == 0) {
            ToastUtil.show("暂无数据！");
        } else {
            options1Items.clear();
            options1Items.addAll(teamList);
            optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String teamName = options1Items.get(pos1).name;
                    teamBean = options1Items.get(pos1);
                    // Team names longer than 12 characters get the 14px size.
                    if (teamName.length() > 12) {
                        int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
                        tv_liaison.setTextSize(dimensionPixelSize);
                    } else {
                        int dimensionPixelSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_16px);
                        tv_liaison.setTextSize(dimensionPixelSize);
                    }
                    tv_liaison.setText(teamName);
                    tv_liaison.setTextColor(getResources().getColor(R.color.black));
                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(textSize)
                    .setSubmitText("完成")
                    .setSubmitColor(Color.RED)
                    .setCancelColor(Color.GRAY)
                    .build();
            optionsPickerView.setPicker(options1Items);//一级选择器
            optionsPickerView.show();
        }
    }

    //数据解析
    private void parseData() {
        // Builds the full three-level picker data from the bundled province asset, covering every
        // province.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(this, "province.json");
        List<ShengBean> shengBeans = new Gson().fromJson(jsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        // options1Items now refers to the parsed list itself, so the clear above only emptied the
        // old list.
        options1Items = shengBeans;
        for (int i = 0; i < shengBeans.size(); i++) {//遍历省份
            ArrayList<String> cityName = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int k = 0; k < shengBeans.get(i).city.size(); k++) {//遍历该省份的所有城市
                cityName.add(shengBeans.get(i).city.get(k).name);
                ArrayList<String> area = new ArrayList<>();
                // An empty string stands in for cities without areas, keeping options3Items
                // aligned with options2Items.
                if (shengBeans.get(i).city.get(k).area == null || shengBeans.get(i).city.get(k).area.size() == 0) {
                    area.add("");
                } else {
                    area.addAll(shengBeans.get(i).city.get(k).area);
                }
                areaList.add(area);
            }
            options2Items.add(cityName);
            options3Items.add(areaList);
        }
    }

    /**
     * 显示登记状态选择器
     */
    private void showRegisterView() {
        // Two fixed options with type 3 and type 1. The chosen type becomes registerType.
        List<ShengBean> organType = new ArrayList<>();
        ShengBean shengBean = new ShengBean();
        shengBean.name = "未登记的志愿服务组织";
        shengBean.type = 3;
        ShengBean shengBean2 = new ShengBean();
        shengBean2.name = "法人组织";
        shengBean2.type = 1;
        organType.add(shengBean);
        organType.add(shengBean2);
        options1Items = organType;
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int pos1, int pos2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String office = options1Items.get(pos1).name;
                tv_register.setText(office);
                tv_register.setTextColor(getResources().getColor(R.color.black));
                // Type 1 shows the legal-entity section; any other type shows the unregistered
                // section. Both hide the unit-type row.
                if (options1Items.get(pos1).type == 1) {
                    ll_organization.setVisibility(View.VISIBLE);
                    ll_unregister.setVisibility(View.GONE);
                    ll_danwei.setVisibility(View.GONE);
                } else {
                    ll_organization.setVisibility(View.GONE);
                    ll_unregister.setVisibility(View.VISIBLE);
                    ll_danwei.setVisibility(View.GONE);
                }

                // Set after the layout switch; testingData and saveVolunteerGroup read it later.
                registerType = options1Items.get(pos1).type;

            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();
    }

    /**
     * Handles a tap in either drill-down popup. orgType decides which request runs and which
     * pending bean is stored.
     */
    @Override
    public void onRegionItemClick(int position) {
        // Taps are ignored after the last level is reached. The dialog opened here is closed by
        // the response handler.
        if (!isNext) {
            initPopDialog(" ");
            if (orgType == 1) {
                regionBean = regionList.get(position);
                findRegionList(regionList.get(position).getCityName());
            } else if (orgType == 0) {
                orgBean = orgList.get(position);
                findOrganization(orgList.get(position).getId());
            }
        }
    }

    /**
     * 上传图片
     *
     * @param images
     */
    private void uploadImage(List<String> images) {
        // Keys are built from the list index, so "file0", "file1" and so on. A missing file is
        // skipped without renumbering the others.
        HashMap map = new HashMap<>();
        for (int i = 0, l = images.size(); i < l; i++) {
            File file = new File(images.get(i));
            if (file.exists()) {
                map.put("file" + i, file);
            }
        }
        UploadUtil uploadPicUtil = new UploadUtil(VolunteerGroupRegisterActivity.this);
        // The upload result gates the save: success passes the image path on, and failure closes
        // the dialog and shows the message.
        UploadUtil.PathCallBack pathCallBack = new UploadUtil.PathCallBack() {
            @Override
            public void success(String path) {
                saveVolunteerGroup(path);
            }

            @Override
            public void failure(String message) {
                cancleDialog();
                ToastUtil.show(message);
            }
        };
        uploadPicUtil.getPicPath(map, pathCallBack);
    }

    /**
     * 相册返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reacts only to the chooser's code 27 with RESULT_OK. A cancelled pick leaves images and
        // the preview unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 27) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            String path = mSelected.get(0);
            if (!TextUtils.isEmpty(path)) {
                // Appends rather than replaces, so picking twice keeps both paths and uploadImage
                // sends both.
                images.add(path);
                Glide.with(VolunteerGroupRegisterActivity.this).load(path).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(img_upload);
            } else {
                img_upload.setImageResource(R.mipmap.add_photo);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. Setting the field to null makes a late reply in
        // sendEmailCode skip the start.
        smsCountDownTimer.cancel();
        smsCountDownTimer = null;
        // quitSafely lets messages already due finish, then stops the thread. Messages sent later
        // by pending HTTP callbacks are refused by the quit looper.
        if (hThread != null)
            hThread.quitSafely();
    }


    /**
     * 通过名字获取图片
     *
     * @param imgName
     */
    private void searchDefaultImgByName(String imgName) {
        //获取图片
        httpProxy.searchDefaultImgByName(imgName, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // Loads the header image named by imgName. Any non-200 status, parse error or
                    // failure shows the bundled team_list image instead.
                    org.json.JSONObject object = new org.json.JSONObject(data);
                    if (object.getInt("status") == 200) {
                        String imgPath = object.getJSONObject("data").getString("urlPath");
                        // The same image covers a null URL (fallback) and a failed load (error).
                        RequestOptions options = new RequestOptions().fallback(R.mipmap.team_list).error(R.mipmap.team_list);
                        Glide.with(App.getInstance().getApplicationContext()).load(imgPath)
                                .apply(options)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(mBgImg);
                    } else {
                        mBgImg.setImageResource(R.mipmap.team_list);
                    }
                } catch (Exception e) {
                    mBgImg.setImageResource(R.mipmap.team_list);
                }
            }

            @Override
            public void failure(String message) {
                mBgImg.setImageResource(R.mipmap.team_list);
            }
        });
    }


}
