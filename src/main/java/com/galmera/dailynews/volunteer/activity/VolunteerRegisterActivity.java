/*
 * Runs a volunteer application form. onCreate fetches the option lists and an area record from the
 * server, starts a location client whose first fix fills the postal code, and links each form row
 * to a picker or popup. Pickers write the chosen text into their row and, for coded lists, keep
 * the chosen ShengBean. Two selection popups toggle items into arrayList and fieldList through one
 * shared adapter. The next button runs testingData, which checks the fields in a fixed order and
 * derives birthday and gender from the ID number; only then does saveVolunteer build and submit
 * the request map.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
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
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.VolunteerRegionAdapter;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceAdapter;
import com.galmera.dailynews.volunteer.bean.AreaName;
import com.galmera.dailynews.volunteer.bean.RegionBean;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;
import com.galmera.dailynews.volunteer.utils.GetJsonDataUtil;
import com.galmera.dailynews.volunteer.utils.IDCardInfoExtractor;
import com.galmera.dailynews.volunteer.utils.ThreePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles clicks on every form row. It is also the region adapter's listener for drilling into
 * region or organisation levels, and the service adapter's listener for toggling categories and
 * fields. The popups share breadcrumb state through fields, so the region and organisation popups
 * clear that state when confirmed.
 */
public class VolunteerRegisterActivity extends BasicActivity implements View.OnClickListener, VolunteerRegionAdapter.OnItemClickListener, VolunteerServiceAdapter.OnItemClickListener {
    private LinearLayout back_can;
    private ImageView image_right;
    private TextView tv_next;// 下一步
    private TextView tv_region;
    private TextView tv_certificates;
    private TextView tv_gender;
    private TextView tv_birth;
    private TextView tv_practitioners;
    private TextView tv_service;
    private TextView tv_service_type;
    private TextView tv_field;
    private TextView tv_isread;
    private TextView tv_read_school;
    private TextView tv_graduation;
    private TextView tv_org;
    private TextView tv_education;// 学历
    private TextView tv_politics;// 政治面貌
    private TextView tv_nation;// 民族
    private TextView tv_place;// 籍贯
    private EditText et_email;
    private EditText et_emailcode;
    private EditText et_name;
    private EditText et_mobile;
    private EditText et_certificates_number;
    private EditText et_telephone;// 电话
    private EditText et_QQ;// QQ号码
    private EditText et_weibo;// 微博
    private EditText et_address_info;// 详细地址
    private EditText et_zipcode;// 邮编
    private EditText et_school;// 毕业学校
    private EditText et_student;// 学号
    private LinearLayout ll_read;
    private LinearLayout ll_school;
    private LinearLayout ll_student;
    /**
     * Pixel size used for picker content text. The default of 18 is replaced in onCreate by the
     * textsiz_18px dimension before any picker can open.
     */
    private int textSize = 18;
    /**
     * Set by showIsReadView from the chosen entry's type, 1 or 0. saveVolunteer sends it as
     * nowStudent, and testingData asks for school and graduation year only when it is 1.
     */
    private int isRead = 0;// 1在读 0非在读
    /**
     * Region item tapped most recently in the drill-down popup. findRegionList's success handler
     * appends it to the breadcrumb once and then sets it back to null.
     */
    private RegionBean regionBean;
    private ArrayList<RegionBean> regionList = new ArrayList<>();
    /**
     * Children of the current organisation level. findOrganization refills it only when the server
     * returns at least one child, so on a leaf the previous level stays on screen.
     */
    private ArrayList<RegionBean> orgList;
    /**
     * Organisation item tapped most recently, used in the same way as regionBean by
     * findOrganization's success handler.
     */
    private RegionBean orgBean;
    /**
     * Service categories shown in the type-1 popup. Each bean's click flag lives on the object
     * itself, so selections stay highlighted when the popup is reopened, as long as this list has
     * not been replaced.
     */
    private ArrayList<VolunteerServiceBean> serviceBeanArrayList;
    /**
     * Service fields shown in the type-2 popup. It follows the same rules as serviceBeanArrayList,
     * with no limit on how many may be selected.
     */
    private ArrayList<VolunteerServiceBean> fieldBeanArrayList;
    /**
     * Single adapter shared by both selection popups. showPopView clears it and refills it with
     * whichever list the popup type needs.
     */
    private VolunteerServiceAdapter adapter;
    private VolunteerRegionAdapter regionAdapter;
    /**
     * Holds only the popup opened most recently. Every close, cancel and confirm handler dismisses
     * it through this field.
     */
    private PopupWindow popView;
    private ShengBean schoolBean;
    /**
     * Set only by showEducationView's selection, which is also the only place that changes
     * tv_education's text. Because testingData requires that text to differ from the placeholder,
     * this bean is set before saveVolunteer reads its id.
     */
    private ShengBean educationBean;
    /**
     * Kept in full even when the row text is shortened, so saveVolunteer sends the complete name
     * as empState.
     */
    private ShengBean practitionersBean;
    private ShengBean politicsBean;
    private ShengBean nationBean;
    private List<ShengBean> schoolList;
    private List<ShengBean> educationList;
    private List<ShengBean> PractitionersList;
    private List<ShengBean> politicsList;
    private List<ShengBean> nationList;
    /**
     * The four ThreePickerView instances back the organisation, native-place, residence and
     * service-area rows. onClick creates a new one on each tap, so saveVolunteer reads only the
     * one opened last for each row.
     */
    private ThreePickerView threePickerView1;
    private ThreePickerView threePickerView2;
    private ThreePickerView threePickerView3;
    private ThreePickerView threePickerView4;
    /**
     * Buttons of the latest region or organisation popup. The request callbacks recolour ok to red
     * and change cancle's text, so they must point at the popup currently on screen.
     */
    private TextView cancle, ok;
    /**
     * Breadcrumb of the levels chosen so far, joined with "-". For example, tapping B after A
     * gives "A-B". Cancel handlers split it on "-" to step back one level.
     */
    private TextView tv_location;
    /**
     * Filled only by testingData from the ID number, never from tv_birth.
     */
    private String birthDay;
    /**
     * Gender text returned by the ID extractor. saveVolunteer maps it to "1" or "2".
     */
    private String gender;
    /**
     * Area record from findAreaName. It stays null if the request fails or returns a status other
     * than 200, and saveVolunteer then falls back to the picker rows' text.
     */
    private AreaName.DataBean areaData;
    public MyLocationListener myListener = new MyLocationListener();
    private LocationClient mLocationClient;
    /**
     * Selected service categories, at most four, kept in the order they were tapped. Their sort
     * names and ids become serviceSort and serviceSortVal.
     */
    private ArrayList<VolunteerServiceBean> arrayList;
    /**
     * Selected service fields, with no cap. Their type names and ids become serviceType and
     * serviceTypeVal.
     */
    private ArrayList<VolunteerServiceBean> fieldList;
    /**
     * 1 while the category popup is open, 2 while the field popup is open. onItemClick uses it to
     * decide which list a tap toggles.
     */
    private int serviceType;
    private String province;
    /**
     * Comma-separated ids that run in step with the tv_location breadcrumb. For example, after
     * three levels it reads "1,2,3". The cancel handler removes the last id, and confirm copies
     * the value into placeCode, areaCode or serviceCode.
     */
    private String regionCode;
    private String serviceCode;
    /**
     * Data shared by all option pickers. Some show methods clear and refill it, and others replace
     * the reference, so a picker's callback must read it before another picker reassigns it.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    /**
     * City names per province, indexed in parallel with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province. parseData pads it with "" so every city has at least one
     * entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String placeCode;
    private String areaCode;
    private ContentLoadingProgressBar progress_loading_sms;
    /**
     * Becomes true when the last drill-down request returned no children, meaning a leaf was
     * reached. While it is true, further item taps are ignored, and the region popup's confirm
     * accepts only in that state.
     */
    private boolean isNext;
    private TextView send_sms;
    /**
     * 60-second countdown started after an email code is sent. While it runs, it swaps the send
     * button's listener to block a resend.
     */
    CountDownTimer smsCountDownTimer;
    private String orgId;
    /**
     * Chooses the branch in onRegionItemClick: 1 drills into regionList by city name, 0 into
     * orgList by id.
     */
    private int orgType;// 1区域 0组织
    /**
     * Organisation breadcrumb id saved when the organisation popup is confirmed.
     */
    private String orgIds;
    /**
     * Lets MyLocationListener act on the first location callback only.
     */
    private boolean first = true;

    // 申请成为志愿者
    public static void getInstance(Context context) {
        // Starts the form with no extras, because the activity reads nothing from its intent.
        Intent intent = new Intent(context, VolunteerRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: both adapters exist before any popup can use them, initView binds
        // send_sms before the timer's callbacks refer to it, and initData starts the option
        // requests whose results may replace the empty lists it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_register);
        setSwipeBackEnable(false);// 禁止右滑关闭界面
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Converts the dimension to pixels once, and every picker then uses this value as its
        // content text size.
        textSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px);
        adapter = new VolunteerServiceAdapter(this);
        adapter.setOnItemClickListener(this);
        regionAdapter = new VolunteerRegionAdapter(this);
        regionAdapter.setOnItemClickListener(this);
        initView();
        initData();
        findAreaName();
        // The timer runs for 60000 ms and ticks every 1000 ms. The cast applies before the
        // division, so at 41850 ms remaining the label shows 41s. Each tick installs a no-op click
        // listener so the button cannot resend during the countdown.
        smsCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send_sms.setText("重新发送(" + (int) millisUntilFinished / 1000 + "s)");
                send_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public void onFinish() {
                // At the end of the countdown the button gets back a listener with the same
                // empty-email check as onClick's send_sms case, which was overwritten while the
                // timer ran.
                send_sms.setText("重新发送");
                send_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(et_email.getText().toString())) {
                            ToastUtil.show("请输入邮箱");
                        } else {
                            sendEmailCode();
                        }
                    }
                });
            }
        };
    }

    /**
     * description:获取地址定位
     */
    private void findAreaName() {
        // The area record is stored only when the body is non-null, its status is 200 and its data
        // is present. Otherwise areaData stays null and the address fields come from the picker
        // rows.
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findAreaName(new ResponsJsonObjectData<AreaName>() {
            @Override
            public void success(AreaName areaName) {
                try {
                    if (areaName != null && areaName.getStatus() == 200 && areaName.getData() != null) {
                        areaData = areaName.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Binds views and routes every tappable row to this activity's onClick. It also starts
     * location tracking, with address details requested in the location option.
     */
    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        image_right = (ImageView) findViewById(R.id.image_right);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_region = (TextView) findViewById(R.id.tv_region);
        tv_certificates = (TextView) findViewById(R.id.tv_certificates);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_birth = (TextView) findViewById(R.id.tv_birth);
        et_email = (EditText) findViewById(R.id.et_email);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_certificates_number = (EditText) findViewById(R.id.et_certificates_number);
        et_telephone = (EditText) findViewById(R.id.et_telephone);
        et_QQ = (EditText) findViewById(R.id.et_QQ);
        et_weibo = (EditText) findViewById(R.id.et_weibo);
        et_address_info = (EditText) findViewById(R.id.et_address_info);
        // et_zipcode is bound before the location client starts, because the first location
        // callback writes the geocoded postal code into it.
        et_zipcode = (EditText) findViewById(R.id.et_zipcode);

        //实例化LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        //设置参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();

        // The school and student inputs sit in ll_school and ll_student, whose visibility
        // showIsReadView switches.
        et_school = (EditText) findViewById(R.id.et_school);
        et_student = (EditText) findViewById(R.id.et_student);

        tv_org = (TextView) findViewById(R.id.tv_org);
        tv_politics = (TextView) findViewById(R.id.tv_politics);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_place = (TextView) findViewById(R.id.tv_place);
        tv_education = (TextView) findViewById(R.id.tv_education);
        tv_practitioners = (TextView) findViewById(R.id.tv_practitioners);
        tv_service = (TextView) findViewById(R.id.tv_service);
        tv_service_type = (TextView) findViewById(R.id.tv_service_type);
        tv_field = (TextView) findViewById(R.id.tv_field);
        tv_isread = (TextView) findViewById(R.id.tv_isread);
        tv_read_school = (TextView) findViewById(R.id.tv_read_school);
        tv_graduation = (TextView) findViewById(R.id.tv_graduation);
        ll_read = (LinearLayout) findViewById(R.id.ll_read);
        ll_school = (LinearLayout) findViewById(R.id.ll_school);
        ll_student = (LinearLayout) findViewById(R.id.ll_student);

        send_sms = (TextView) findViewById(R.id.send_sms);
        et_emailcode = (EditText) findViewById(R.id.et_emailcode);
        progress_loading_sms = (ContentLoadingProgressBar) findViewById(R.id.progress_loading_sms);

        // Every row, including send_sms, starts out handled by onClick. The countdown later
        // replaces send_sms's listener with its own.
        back_can.setOnClickListener(this);
        image_right.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_region.setOnClickListener(this);
        tv_certificates.setOnClickListener(this);
        tv_gender.setOnClickListener(this);
        tv_birth.setOnClickListener(this);
        tv_politics.setOnClickListener(this);
        tv_nation.setOnClickListener(this);
        tv_place.setOnClickListener(this);
        tv_education.setOnClickListener(this);
        tv_practitioners.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_service_type.setOnClickListener(this);
        tv_field.setOnClickListener(this);
        tv_isread.setOnClickListener(this);
        tv_read_school.setOnClickListener(this);
        tv_graduation.setOnClickListener(this);

        tv_org.setOnClickListener(this);
        send_sms.setOnClickListener(this);
    }

    /**
     * Each list is created empty before its request is made. The pickers check size() == 0 to
     * decide whether to read the bundled asset instead, and a successful response replaces the
     * field with the parsed list.
     */
    private void initData() {
        PractitionersList = new ArrayList<>();
        findPractitioners();
        educationList = new ArrayList<>();
        findEducation();
        politicsList = new ArrayList<>();
        findPolitics();
        nationList = new ArrayList<>();
        findNation();
        serviceBeanArrayList = new ArrayList<>();
        findService();
        fieldBeanArrayList = new ArrayList<>();
        findServiceField();
        arrayList = new ArrayList<>();
        // Selections start empty. testingData refuses to continue until each of these two lists
        // holds at least one item.
        fieldList = new ArrayList<>();
        schoolList = new ArrayList<>();
        findSchool();

        orgList = new ArrayList<>();
    }

    /**
     * Asks for the organisations under the given id and shows them in the region adapter. If the
     * request came from a tap, it extends the breadcrumb and orgId with that item. The loading
     * dialog opened before the request is closed first, including when parsing throws.
     */
    private void findOrganization(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pId", id);
        httpProxy.findOrganization(map, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    cancleDialog();
                    Logger.e("findRegionList", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        ArrayList<RegionBean> arrayList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<RegionBean>>() {
                        }.getType());
                        // A non-empty list means there is another level to choose from. An empty
                        // list marks a leaf, so isNext turns true and the previous level stays on
                        // screen.
                        if (arrayList.size() > 0) {
                            orgList.clear();
                            orgList.addAll(arrayList);
                            regionAdapter.clearDatas();
                            regionAdapter.addDatas(orgList);
                            regionAdapter.notifyDataSetChanged();

                            isNext = false;
                        } else {
                            isNext = true;
                        }
                        // ok is recoloured only after a popup has set it; before any popup opens
                        // the field is still null.
                        if (ok != null) {
                            ok.setTextColor(getResources().getColor(R.color.red));
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                    // orgBean is set only when the request came from a tapped item. Unlike
                    // regionCode, orgId is overwritten with the tapped item's id instead of being
                    // appended, and orgBean is cleared so that a later reload from the cancel
                    // button does not extend the breadcrumb again.
                    if (orgBean != null) {
                        tv_location.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(tv_location.getText().toString())) {
                            tv_location.setText(orgBean.getCityName());
                            orgId = orgBean.getId();
                        } else {
                            String location = tv_location.getText().toString() + "-" + orgBean.getCityName();
                            tv_location.setText(location);

                            orgId = orgBean.getId();
                        }
                        cancle.setText("上一级");
                        Logger.e("regionCode", orgId);
                        orgBean = null;
                    }
                } catch (Exception e) {
                    cancleDialog();
                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Asks for the regions under the given name (not an id) and follows the same drill-down
     * pattern as findOrganization. The differences: ok turns red only when a leaf is reached, and
     * regionCode gains one comma-separated id per level.
     */
    private void findRegionList(String code) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("pName", code);
            httpProxy.findRegionList(map, new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        cancleDialog();
                        Logger.e("findRegionList", response);
                        JSONObject jsonObject = new JSONObject(response);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            ArrayList<RegionBean> arrayList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<RegionBean>>() {
                            }.getType());
                            // Children found: replace the list and keep drilling. No children:
                            // mark a leaf so onRegionItemClick stops responding and the confirm
                            // button accepts.
                            if (arrayList.size() > 0) {
                                regionList.clear();
                                regionList.addAll(arrayList);
                                regionAdapter.clearDatas();
                                regionAdapter.addDatas(regionList);
                                regionAdapter.notifyDataSetChanged();

                                isNext = false;
                            } else {
                                isNext = true;
                                if (ok != null) {
                                    ok.setTextColor(getResources().getColor(R.color.red));
                                }
                            }
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                        }
                        // Extends the breadcrumb only for a tapped item. For example, with a
                        // breadcrumb of "X" and regionCode "1", tapping Y with id 2 gives "X-Y"
                        // and "1,2".
                        if (regionBean != null) {
                            tv_location.setVisibility(View.VISIBLE);
                            if (StringUtils.isEmpty(tv_location.getText().toString())) {
                                tv_location.setText(regionBean.getCityName());
                                regionCode = regionBean.getId();
                            } else {
                                String location = tv_location.getText().toString() + "-" + regionBean.getCityName();
                                tv_location.setText(location);

                                regionCode += "," + regionBean.getId();
                            }
                            cancle.setText("上一级");
                            Logger.e("regionCode", regionCode);
                            regionBean = null;
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String content) {
                    // The loading dialog is closed on transport failure as well, so the form does
                    // not stay blocked.
                    cancleDialog();
                }
            });
        } catch (Exception e) {
            cancleDialog();
        }
    }

    /**
     * Loads the service fields with an empty code. On status 200 the field list is replaced by the
     * parsed data; any other status shows the server message. Parse errors are ignored, which
     * leaves the empty list, and showPopView then falls back to volunteerfield.json.
     */
    private void findServiceField() {
        String code = "";
        httpProxy.findServiceField(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        fieldBeanArrayList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<VolunteerServiceBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Loads the service categories in the same way. If the list stays empty, showPopView reads
     * volunteerservice.json instead.
     */
    private void findService() {
        String code = "";
        httpProxy.findService(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        serviceBeanArrayList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<VolunteerServiceBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Loads the nation options. The list is replaced only on status 200, and an empty list makes
     * showNationView use nation.json.
     */
    private void findNation() {
        String code = "";
        httpProxy.findNation(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        nationList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Loads the politics options. The list is replaced only on status 200, and an empty list makes
     * showPoliticsView read political.json.
     */
    private void findPolitics() {
        String code = "";
        httpProxy.findPolitics(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        politicsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Loads the education options. If they are not loaded, showEducationView falls back to
     * education.json.
     */
    private void findEducation() {
        String code = "";
        httpProxy.findEducation(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        educationList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Loads the school options. If they are not loaded, showSchool reads school.json and keeps the
     * result in schoolList for later openings.
     */
    private void findSchool() {
        String code = "";
        httpProxy.findSchool(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        schoolList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    /**
     * Loads the practitioner-status options. If they are not loaded, showPractitionersView parses
     * practitioners.json.
     */
    private void findPractitioners() {
        String code = "";
        httpProxy.findPractitioners(code, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("saveVolunteer", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        PractitionersList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShengBean>>() {
                        }.getType());
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String content) {
            }
        });
    }

    @Override
    public void onRegionItemClick(int position) {
        // Once a leaf has been reached (isNext), taps do nothing until a cancel reloads a level.
        // The tapped bean is stored before the request so that the success handler can append it
        // to the breadcrumb.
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

    @Override
    public void onItemClick(int position) {
        // Taps toggle the bean's own click flag, so the highlight and the selection list stay in
        // step. The bean removed is the same instance that was added.
        if (serviceType == 1) {
            if (serviceBeanArrayList.get(position).isClick()) {
                // 移除选项
                serviceBeanArrayList.get(position).setClick(false);
                arrayList.remove(serviceBeanArrayList.get(position));
            } else {
                // The category limit is checked only when adding. With four already chosen,
                // tapping a fifth unselected item shows a toast and returns before anything
                // changes; deselecting is always allowed.
                if (arrayList.size() >= 4) {
                    ToastUtil.show("最多选择4项");
                    return;
                }
                // 增加选项
                serviceBeanArrayList.get(position).setClick(true);
                arrayList.add(serviceBeanArrayList.get(position));
            }
        } else {
            if (fieldBeanArrayList.get(position).isClick()) {
                // 移除选项
                fieldBeanArrayList.get(position).setClick(false);
                fieldList.remove(fieldBeanArrayList.get(position));
            } else {
                // 增加选项
                fieldBeanArrayList.get(position).setClick(true);
                fieldList.add(fieldBeanArrayList.get(position));
            }
        }
        // Redraws the shared adapter so the toggled item's highlight follows its click flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.image_right:

                break;
            // Validation runs first. The loading dialog appears and the request is sent only when
            // every check passes.
            case R.id.tv_next:// 下一步
                if (testingData()) {
                    initPopDialog(" ");
                    saveVolunteer();
                }
                break;
            case R.id.tv_region:// 居住地区
                // Each tap creates a new picker that replaces the previous instance. saveVolunteer
                // later reads its getTv() value split on commas.
                threePickerView3 = new ThreePickerView(this, tv_region, 1);
                threePickerView3.findThreeRegionList(1, "1");
                break;
            case R.id.tv_place:
                threePickerView2 = new ThreePickerView(this, tv_place, 2);
                // The native-place picker uses the second mode and starts from the "中国" root,
                // while the other three picker rows use mode 1 with root "1".
                threePickerView2.findThreeRegionList(1, "中国");
                break;
            case R.id.tv_certificates:
                showCertificatesView();
                break;
            case R.id.tv_gender:
                showGenderView();
                break;
            case R.id.tv_birth:
                showBirthView();
                break;
            case R.id.tv_education:
                showEducationView();
                break;
            case R.id.tv_service:
                threePickerView4 = new ThreePickerView(this, tv_service, 1);
                threePickerView4.findThreeRegionList(1, "1");
                break;
            case R.id.tv_org:
                threePickerView1 = new ThreePickerView(this, tv_org, 1);
                threePickerView1.findThreeRegionList(1, "1");
                break;
            case R.id.tv_practitioners:// 从业状态
                showPractitionersView();
                break;
            case R.id.tv_service_type:
                // serviceType is set before the popup opens so that onItemClick toggles the right
                // list.
                serviceType = 1;
                showPopView(serviceType);
                break;
            case R.id.tv_field:
                serviceType = 2;
                showPopView(serviceType);
                break;
            case R.id.tv_isread:
                showIsReadView();
                break;
            case R.id.tv_read_school:
                showSchool();
                break;
            case R.id.tv_graduation:
                showGraduation();
                break;
            case R.id.tv_politics:
                showPoliticsView();
                break;
            case R.id.tv_nation:
                showNationView();
                break;
            case R.id.send_sms:
                // Same check as the countdown's onFinish listener: no request is made while the
                // email field is empty.
                if (TextUtils.isEmpty(et_email.getText().toString())) {
                    ToastUtil.show("请输入邮箱");
                } else {
                    sendEmailCode();
                }
                break;
        }
    }

    /**
     * Hides the send button with INVISIBLE rather than GONE, so the progress bar takes its place
     * without moving the layout.
     */
    private void refreshSmsUi(boolean isStart) {
        if (isStart) {
            send_sms.setVisibility(View.INVISIBLE);
            progress_loading_sms.setVisibility(View.VISIBLE);
        } else {
            send_sms.setVisibility(View.VISIBLE);
            progress_loading_sms.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the progress bar, sends a code to the typed address, and starts the countdown only
     * when the status is 200. refreshSmsUi(false) runs after the try block and in failure, so the
     * button comes back on every path, including a parse error.
     */
    private void sendEmailCode() {
        refreshSmsUi(true);
        httpProxy.sendEmailCode(et_email.getText().toString(), new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    Logger.e("sengEmailCode", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("status"))) {
                        if (smsCountDownTimer != null) {
                            smsCountDownTimer.start();
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {

                }
                refreshSmsUi(false);
            }

            @Override
            public void failure(String content) {
                refreshSmsUi(false);
            }
        });
    }

    /**
     * Opens a full-screen, focusable organisation drill-down popup. It creates a new
     * regionAdapter, which replaces the field, and binds cancle, ok and tv_location to this popup.
     * orgList is cleared first, so the list starts empty until findOrganization fills it.
     */
    private void showOrganView() {
        if (orgList != null) {
            orgList.clear();
        }
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_volunteer_region, null);
        popView = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(pop);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        RecyclerView recyclerView = (RecyclerView) pop.findViewById(R.id.recycler);
        View close_view = pop.findViewById(R.id.close_view);
        cancle = (TextView) pop.findViewById(R.id.cancle);
        ok = (TextView) pop.findViewById(R.id.ok);
        tv_location = (TextView) pop.findViewById(R.id.tv_location);
        recyclerView.setLayoutManager(layoutManager);
        regionAdapter = new VolunteerRegionAdapter(this);
        regionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(regionAdapter);
        regionAdapter.clearDatas();
        regionAdapter.addDatas(orgList);
        regionAdapter.notifyDataSetChanged();

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        // With an empty breadcrumb, cancel closes the popup. With several segments it steps back
        // one level: it drops the last segment, trims the id after the last comma in orgId, and
        // reloads the children of the id that is now last. With one segment it reloads the root
        // "1" and resets the breadcrumb.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    popView.dismiss();
                } else {
                    String[] strings = tv_location.getText().toString().split("-");
                    if (strings.length > 1) {
                        String string = strings[strings.length - 2];
                        String replace = tv_location.getText().toString().replace("-" + strings[strings.length - 1], "");
                        tv_location.setText(replace);

                        String [] orgId1 = orgId.split(",");
                        orgId = orgId.replace("," + orgId1[orgId1.length - 1], "");
                        String [] orgId2 = orgId.split(",");
                        findOrganization(orgId2[orgId2.length - 1]);
                    } else {
                        String defaultName = "1";
                        findOrganization(defaultName);
                        tv_location.setText("");
                        orgId = "";
                        tv_location.setVisibility(View.GONE);
                        cancle.setText("取消");
                    }
                    // Going back one level cancels leaf status visually by greying ok. orgBean is
                    // cleared so the reload does not append anything.
                    ok.setTextColor(getResources().getColor(R.color.gray));
                    orgBean = null;
                }
            }
        });

        // Copies the breadcrumb into tv_org, or restores the placeholder when nothing was chosen,
        // and keeps the chosen id in orgIds. It then clears tv_location, orgId and orgBean so the
        // next popup starts from nothing.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    tv_org.setText("请选择组织区域");
                    tv_org.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    String region = tv_location.getText().toString();
                    tv_org.setText(region);
                    tv_org.setTextColor(getResources().getColor(R.color.black));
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
     * Year-only picker. If the current year is Y, the range runs from 1 January of Y (Calendar
     * month 0) to Y+10 on today's month and day. The result is written as a year string through
     * DateUtil.date2yyyy.
     */
    private void showGraduation() {
        //条件选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), 0, 1);
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_graduation.setText(DateUtil.date2yyyy(date));
                tv_graduation.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Refills options1Items from schoolList. If the server list is still empty, it parses the
     * bundled school.json into schoolList, so later openings reuse it. The selected bean provides
     * nowSchool and schoolVal in saveVolunteer.
     */
    private void showSchool() {
        options1Items.clear();
        if (schoolList.size() == 0) {
            // 解析数据
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "school.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
            }.getType());
            schoolList.addAll(jsonBean);
        }
        options1Items.addAll(schoolList);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                schoolBean = options1Items.get(options1);
                String name = options1Items.get(options1).name;
                tv_read_school.setText(name);
                tv_read_school.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Yes/no picker built in code, with type 1 for the first entry and 0 for the second. It
     * replaces the options1Items reference instead of clearing it. The chosen type becomes isRead
     * and switches between the school row and the student-number row.
     */
    private void showIsReadView() {
        List<ShengBean> types = new ArrayList<ShengBean>();
        ShengBean type = new ShengBean();
        type.name = "是";
        type.type = 1;
        types.add(type);
        ShengBean type1 = new ShengBean();
        type1.name = "否";
        type1.type = 0;
        types.add(type1);
        options1Items = types;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                isRead = options1Items.get(options1).type;
                String name = options1Items.get(options1).name;
                tv_isread.setText(name);
                tv_isread.setTextColor(getResources().getColor(R.color.black));
                // 0 shows ll_school and hides ll_student; 1 does the reverse.
                if (isRead == 0) {
                    ll_school.setVisibility(View.VISIBLE);
                    ll_student.setVisibility(View.GONE);
                } else {
                    ll_student.setVisibility(View.VISIBLE);
                    ll_school.setVisibility(View.GONE);
                }
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Builds the request from view text, picker results, stored beans and areaData, then submits
     * it. Every exception raised while building the map lands in the outer catch, which logs it
     * and closes the loading dialog without sending.
     */
    private void saveVolunteer() {
        try {
            // A raw HashMap, so String values and bean ids of any type can be put in side by side.
            HashMap map = new HashMap<>();
            map.put("volunteerName", et_name.getText().toString());
            map.put("email", et_email.getText().toString());
            map.put("emailVerificationCode", et_emailcode.getText().toString());
            map.put("country", "中国");// "国籍 中国",
            map.put("countryVal", "4544");// "国籍枚举值",
            map.put("cardType", tv_certificates.getText().toString());// 证件类型 身份证
            map.put("cardTypeVal", "4529");// "证件类型枚举值",
            map.put("idCard", et_certificates_number.getText().toString());
            // sex comes from the gender parsed out of the ID number in testingData, not from the
            // gender picker row: "1" for the value "男" and "2" for anything else.
            if (!StringUtils.isEmpty(gender)) {
                map.put("sex", gender.equals("男") ? "1" : "2");// 性别
            }
            // 出生日期
            if (!StringUtils.isEmpty(birthDay)) {
                map.put("birthday", birthDay);
            }
            map.put("politics", tv_politics.getText().toString());// "政治面貌",
            // tv_politics leaves its placeholder only in showPoliticsView's callback, which also
            // sets politicsBean, so testingData's placeholder check guarantees the bean is set
            // here. The same holds for nationBean, educationBean and practitionersBean below.
            map.put("politicsVal", politicsBean.id);// "政治面貌枚举值",
            map.put("nation", tv_nation.getText().toString());// "民族",
            map.put("nationVal", nationBean.id);// "民族枚举值",
            // The placeholder text is sent as an empty string, not as a place name.
            String native_place = TextUtils.equals(tv_place.getText().toString(), "请选择籍贯") ? "" : tv_place.getText().toString();
            map.put("nativePlace", native_place);// "籍贯",
            // The native-place picker's value is split on commas, and the first three parts become
            // the province, city and area values. For example, "a,b,c" gives provinceVal a,
            // cityVal b and areaVal c. With fewer than three parts none of them is sent.
            if (threePickerView2 != null && !StringUtils.isEmpty(threePickerView2.getTv())) {
                String[] split = threePickerView2.getTv().split(",");
                if (split.length > 2) {
                    map.put("provinceVal", threePickerView2.getTv().split(",")[0]);// "省枚举值",
                    map.put("cityVal", threePickerView2.getTv().split(",")[1]);// "市枚举值",
                    map.put("areaVal", threePickerView2.getTv().split(",")[2]);// "区枚举值",
                }
            }
            map.put("telephone", et_mobile.getText().toString());// "手机号",
            map.put("qqNumber", et_QQ.getText().toString());// "QQ号码",
            // With an area record, the address is the province, city and area joined with "-",
            // using the string form of each getter's result. Without one, it is the residence
            // row's text.
            if (areaData != null) {
                String address = areaData.getProvince() + "-" + areaData.getCity() + "-" + areaData.getArea();
                map.put("address", address);// "居住地址",
            } else {
                map.put("address", tv_region.getText().toString());// "居住地址",
            }

            // Residence codes follow the same three-part rule. The areaData block near the end may
            // later overwrite houseCityVal and houseAreaVal.
            if (threePickerView3 != null && !StringUtils.isEmpty(threePickerView3.getTv())) {
                String[] split = threePickerView3.getTv().split(",");
                if (split.length > 2) {
                    map.put("houseProvinceVal", threePickerView3.getTv().split(",")[0]);// 居住地址省
                    map.put("houseCityVal", threePickerView3.getTv().split(",")[1]);// 居住地址市
                    map.put("houseAreaVal", threePickerView3.getTv().split(",")[2]);// 居住地址区
                }
            }

            map.put("addressDetail", et_address_info.getText().toString());// "居住地址详细描述",
            map.put("postalCode", et_zipcode.getText().toString());// "居住地址邮政编码",
            map.put("degree", tv_education.getText().toString());// "学历",
            map.put("degreeVal", educationBean.id);// "学历枚举值",
            map.put("empState", practitionersBean.name);// "从业状态",
            map.put("empStateVal", practitionersBean.id);// "从业状态枚举值",

            // With areaData, the service area is city and area only. Without it, the service-area
            // row's text is used.
            if (areaData != null) {
                map.put("serviceArea", areaData.getCity() + "-" + areaData.getArea());// 服务区域
            } else {
                map.put("serviceArea", tv_service.getText().toString());// 服务区域
            }

            // The service-area picker needs at least two comma parts, taken as city and town
            // values.
            if (threePickerView4 != null && !StringUtils.isEmpty(threePickerView4.getTv())) {
                String[] split = threePickerView4.getTv().split(",");
                if (split.length > 1) {
                    map.put("serviceCityVal", threePickerView4.getTv().split(",")[0]);// "服务地区市枚举值",
                    map.put("serviceTownVal", threePickerView4.getTv().split(",")[1]);// "服务地区镇（街道）",
                }
            }

            // Joins the names with a comma after each, then removes the final character. For
            // example, A and B give "A,B," and then "A,B". testingData refuses an empty arrayList,
            // which keeps substring's end index from being -1.
            StringBuffer serviceBuffer = new StringBuffer();
            for (int i = 0; i < arrayList.size(); i++) {
                serviceBuffer.append(arrayList.get(i).getSortName()).append(",");// "服务类别 service_sort",
            }
            map.put("serviceSort", serviceBuffer.substring(0, serviceBuffer.length() - 1));// 服务类别

            // Ids are joined in the same order as the names above, so position i in serviceSortVal
            // matches position i in serviceSort.
            StringBuffer serviceTypeBuffer = new StringBuffer();
            for (int i = 0; i < arrayList.size(); i++) {
                serviceTypeBuffer.append(arrayList.get(i).getId()).append(",");// 服务类别id
            }
            map.put("serviceSortVal", serviceTypeBuffer.substring(0, serviceTypeBuffer.length() - 1));// 服务类别枚举值

            // Field names use the same join-and-trim step. fieldList is guaranteed non-empty by
            // testingData.
            StringBuffer fieldBuffer = new StringBuffer();
            for (int i = 0; i < fieldList.size(); i++) {
                fieldBuffer.append(fieldList.get(i).getTypeName()).append(",");
            }
            map.put("serviceType", fieldBuffer.substring(0, fieldBuffer.length() - 1));// "服务领域或行业service_type"

            StringBuffer fieldValBuffer = new StringBuffer();
            for (int i = 0; i < fieldList.size(); i++) {
                fieldValBuffer.append(fieldList.get(i).getId()).append(",");
            }
            map.put("serviceTypeVal", fieldValBuffer.substring(0, fieldValBuffer.length() - 1));// 服务领域或行业枚举值

            // Sent as the string "1" or "0"; 0 is the initial value if the yes/no picker was never
            // used.
            map.put("nowStudent", isRead + "");// 是否高校在读学生 1 在读
            map.put("graduateSchool", et_school.getText().toString());// "毕业学校 graduate_school",
            if (schoolBean != null) {
                map.put("nowSchool", schoolBean.name);// 当前在读学校
                map.put("schoolVal", schoolBean.id);
            }
            map.put("studentId", et_student.getText().toString());// "学号",
            // "毕业年份",
            String graduateYear = TextUtils.equals(tv_graduation.getText().toString(), "请选择大学毕业年份") ? "" : tv_graduation.getText().toString();
            map.put("graduateYear", graduateYear);
            map.put("status", "0");// 状态
            // orgId is the id of the deepest level confirmed on the organisation picker; without
            // one, that of the service-area picker, which lists the same organisation tree.
            if (threePickerView4 != null && !StringUtils.isEmpty(threePickerView4.getTv())) {
                map.put("orgId", threePickerView4.getTv());// 所属组织id
            }
            if (threePickerView1 != null && !StringUtils.isEmpty(threePickerView1.getTv())) {
                map.put("orgId", threePickerView1.getTv());
            }
            map.put("centerId", "23");// 中心id
            map.put("appId", LoginKeyUtil.getBizUserId());// biz用户ID
            map.put("head", LoginKeyUtil.getUserPhoto());// "志愿者头像",地址

            // This block runs after the picker-based puts on purpose. Putting a key that already
            // exists replaces its value, so when areaData is present its city and area ids
            // override the residence and service codes taken from the pickers.
            if (areaData != null) {
                if (areaData.getCity() != null) {
                    map.put("houseCityVal", areaData.getCity().getId());
                    map.put("serviceCityVal", areaData.getCity().getId());
                    // area combines the record's city name with whatever text the service-area row
                    // shows.
                    map.put("area", areaData.getCity().getName() + "-" + tv_service.getText().toString());// service_area
                }
                if (areaData.getArea() != null) {
                    map.put("houseAreaVal", areaData.getArea().getId());
                    map.put("serviceTownVal", areaData.getArea().getId());
                }
            }

            Logger.e("saveVolunteer", map.toString());
            httpProxy.saveVolunteer(map, new ResponsStringData() {
                @Override
                public void success(String response) {
                    try {
                        cancleDialog();
                        Logger.e("saveVolunteer", response);
                        JSONObject jsonObject = new JSONObject(response);
                        // On status 200 the volunteer power "0" and the entered name are saved,
                        // and the screen closes. The server message is shown whether the save
                        // succeeded or not.
                        if ("200".equals(jsonObject.getString("status"))) {
                            LoginKeyUtil.saveVolunteerPower("0");
                            LoginKeyUtil.saveVolunteerName(et_name.getText().toString());
                            finish();
                        }
                        ToastUtil.show(jsonObject.getString("message"));
                    } catch (Exception e) {
                    }
                }

                @Override
                public void failure(String content) {
                    // Transport failure only closes the loading dialog, so the form stays filled
                    // for another try.
                    cancleDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            cancleDialog();
        }
    }

    /**
     * Checks fields in display order and shows a toast for the first problem, returning false. It
     * returns true only when every check passes. Once the ID number passes StringUtils.isIDNumber,
     * birthday and gender are extracted from it, even if a later check fails.
     */
    private boolean testingData() {
        boolean none = false;
        if (StringUtils.isEmpty(et_email.getText().toString())) {
            ToastUtil.show("请输入电子邮箱");
        } else if (StringUtils.isEmpty(et_emailcode.getText().toString())) {
            ToastUtil.show("请输入邮箱验证码");
        } else if (StringUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.show("请输入真实姓名");
        } else if (TextUtils.equals(tv_certificates.getText().toString(), "请选择证件类型")) {
            ToastUtil.show("请选择证件类型");
        } else if (StringUtils.isEmpty(et_certificates_number.getText().toString())) {
            ToastUtil.show("请输入证件号码");
        } else if (!StringUtils.isIDNumber(et_certificates_number.getText().toString())) {
            ToastUtil.show("请输入正确证件号码");
        } else {
            IDCardInfoExtractor ie = new IDCardInfoExtractor(et_certificates_number.getText().toString().trim());
            if (ie != null) {
                // The birthday joins the extractor's parts with "-". For example, parts 1990, 5
                // and 12 give "1990-5-12"; any zero padding comes from the extractor.
                birthDay = ie.getYear() + "-" + ie.getMonth() + "-" + ie.getDay();
                gender = ie.getGender();
            }
            if (TextUtils.equals(tv_politics.getText().toString(), "请选择政治面貌")) {
                ToastUtil.show("请选择政治面貌");
            } else if (TextUtils.equals(tv_nation.getText().toString(), "请选择民族")) {
                ToastUtil.show("请选择民族");
            } else if (StringUtils.isEmpty(et_mobile.getText().toString())) {
                ToastUtil.show("请输入手机号");
            } else if (!StringUtils.isMobileNO(et_mobile.getText().toString())) {
                ToastUtil.show("请输入正确手机号");
            } else if (TextUtils.equals(tv_region.getText().toString(), "请选择居住区域")) {
                ToastUtil.show("请选择居住区域");
            } else if (StringUtils.isEmpty(et_address_info.getText().toString())) {
                ToastUtil.show("请输入详细地址");
            } else if (TextUtils.equals(tv_education.getText().toString(), "请选择最高学历")) {
                ToastUtil.show("请选择最高学历");
            } else if (TextUtils.equals(tv_practitioners.getText().toString(), "请选择从业状态")) {
                ToastUtil.show("请选择从业状态");
            } else {
                // Extra checks apply only when the practitioner row shows the student value. The
                // yes/no question must be answered, and answering 1 also requires a school and a
                // graduation year. Each failure returns false straight away.
                if ("学生".equals(tv_practitioners.getText().toString())) {
                    if (TextUtils.equals(tv_isread.getText().toString(), "请选择")) {
                        ToastUtil.show("请选择是否高校在读学生");
                        return none;
                    } else {
                        if (isRead == 1) {
                            if (TextUtils.equals(tv_read_school.getText().toString(), "请选择所在学校")) {
                                ToastUtil.show("请选择所在学校");
                                return none;
                            } else if (TextUtils.equals(tv_graduation.getText().toString(), "请选择大学毕业年份")) {
                                ToastUtil.show("请选择大学毕业年份");
                                return none;
                            }
                        }
                    }
                }
                // Besides the row text, the selection lists themselves must be non-empty.
                // Cancelling a popup after deselecting everything leaves the old "N项" text in
                // place while the list is empty.
                if (TextUtils.equals(tv_service.getText().toString(), "请选择服务区域")) {
                    ToastUtil.show("请选择服务区域");
                } else if (TextUtils.equals(tv_service_type.getText().toString(), "请选择服务类别") || arrayList.isEmpty()) {
                    ToastUtil.show("请选择服务类别");
                } else if (TextUtils.equals(tv_field.getText().toString(), "请选择服务领域或行业") || fieldList.isEmpty()) {
                    ToastUtil.show("请选择服务领域或行业");
                } else {
                    none = true;
                }
            }
        }
        return none;
    }

    /**
     * Opens a three-column multi-select popup: type 1 for service categories, type 2 for fields.
     * If the server list is still empty, the list field is replaced with the bundled asset's
     * contents. Taps change arrayList or fieldList immediately, so cancel and the close area only
     * dismiss and keep the selections. Only confirm updates the row's text.
     */
    private void showPopView(int type) {
        if (type == 1 && serviceBeanArrayList.size() == 0) {
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "volunteerservice.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            serviceBeanArrayList = gson.fromJson(JsonData, new TypeToken<List<VolunteerServiceBean>>() {
            }.getType());
        } else if (type == 2 && fieldBeanArrayList.size() == 0) {
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "volunteerfield.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            fieldBeanArrayList = gson.fromJson(JsonData, new TypeToken<List<VolunteerServiceBean>>() {
            }.getType());
        }
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
        popView = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(pop);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = (RecyclerView) pop.findViewById(R.id.recycler);
        View close_view = pop.findViewById(R.id.close_view);
        // These local cancle and ok variables hide the fields of the same name, so this popup
        // never touches the region popup's buttons.
        TextView cancle = (TextView) pop.findViewById(R.id.cancle);
        TextView ok = (TextView) pop.findViewById(R.id.ok);
        TextView tv_more = (TextView) pop.findViewById(R.id.tv_more);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.clearDatas();
        if (type == 1) {
            adapter.addDatas(serviceBeanArrayList);
            // The limit text matches the check in onItemClick, which applies only to type 1.
            tv_more.setText("注意：最多选择4项");
        } else {
            adapter.addDatas(fieldBeanArrayList);
            tv_more.setText("");
        }
        adapter.notifyDataSetChanged();

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row shows the number of chosen items, for example "3项" for three, or goes
                // back to the grey placeholder when the list is empty.
                if (type == 1) {
                    if (arrayList.size() == 0) {
                        tv_service_type.setText("请选择服务类别");
                        tv_service_type.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tv_service_type.setText(arrayList.size() + "项");
                        tv_service_type.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    if (fieldList.size() == 0) {
                        tv_field.setText("请选择服务领域或行业");
                        tv_field.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tv_field.setText(fieldList.size() + "项");
                        tv_field.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                popView.dismiss();
            }
        });

        popView.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Two-level picker that writes "first-second" into the service-area row. It needs
     * options2Items indexed in parallel with options1Items, which is how parseData and
     * parseRegionData build them. Text longer than 14 characters switches the row to the 14px
     * dimension; otherwise it uses 16px.
     */
    private void showServiceView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + "-" + options2Items.get(options1).get(option2);
                if (tx.length() > 14) {
                    int textSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
                    tv_service.setTextSize(textSize);
                } else {
                    int textSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_16px);
                    tv_service.setTextSize(textSize);
                }
                tv_service.setText(tx);
                tv_service.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        //设置两级联动效果
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Refills options1Items from the practitioner list, falling back to practitioners.json. It
     * stores the full bean for saveVolunteer but may shorten the text shown in the row.
     */
    private void showPractitionersView() {
        options1Items.clear();
        if (PractitionersList.size() == 0) {
            // 解析数据
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "practitioners.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
            }.getType());
            PractitionersList.addAll(jsonBean);
        }

        options1Items.addAll(PractitionersList);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                practitionersBean = options1Items.get(options1);

                String tx = options1Items.get(options1).name;
                // A name longer than 10 characters is cut to its first 11 characters plus "...".
                // For example, a 15-character name shows 14 characters in total. testingData and
                // the ll_read check both compare against this displayed text.
                if (tx.length() > 10) {
                    tx = tx.substring(0, 11) + "...";
                }
                tv_practitioners.setText(tx);
                tv_practitioners.setTextColor(getResources().getColor(R.color.black));

                // The student-question row appears only for the student value and is hidden for
                // every other choice.
                if ("学生".equals(tx)) {
                    ll_read.setVisibility(View.VISIBLE);
                } else {
                    ll_read.setVisibility(View.GONE);
                }
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Single-level education picker with an asset fallback, following the same pattern as
     * showSchool. The selected bean provides degreeVal.
     */
    private void showEducationView() {
        options1Items.clear();
        if (educationList.size() == 0) {
            // 解析数据
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "education.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
            }.getType());
            educationList.addAll(jsonBean);
        }
        options1Items.addAll(educationList);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                educationBean = options1Items.get(options1);
                String name = options1Items.get(options1).name;
                tv_education.setText(name);
                tv_education.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * @param res 0籍贯 1居住区域 3服务区域
     */
    private void showPlaceView(int res) {
        // Opens a full-screen region drill-down popup. res selects the target row: 0 native place,
        // 1 residence, 3 service area. It reuses the activity's regionAdapter and rebinds cancle,
        // ok and tv_location to this popup. regionList is cleared, so the list stays empty until
        // findRegionList fills it.
        if (regionList != null) {
            regionList.clear();
        }
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_volunteer_region, null);
        popView = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(pop);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        RecyclerView recyclerView = (RecyclerView) pop.findViewById(R.id.recycler);
        View close_view = pop.findViewById(R.id.close_view);
        cancle = (TextView) pop.findViewById(R.id.cancle);
        ok = (TextView) pop.findViewById(R.id.ok);
        tv_location = (TextView) pop.findViewById(R.id.tv_location);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(regionAdapter);
        regionAdapter.clearDatas();
        regionAdapter.addDatas(regionList);
        regionAdapter.notifyDataSetChanged();

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one level. For example, with breadcrumb "X-Y-Z" and regionCode
                // "1,2,3" it requests the children of "Y", sets the breadcrumb to "X-Y" and
                // regionCode to "1,2". Regions are requested by name, so the name of the
                // second-last segment is passed.
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    popView.dismiss();
                } else {
                    String[] strings = tv_location.getText().toString().split("-");
                    if (strings.length > 1) {
                        String string = strings[strings.length - 2];
                        findRegionList(string);
                        String replace = tv_location.getText().toString().replace("-" + strings[strings.length - 1], "");
                        tv_location.setText(replace);

                        String [] regionCode1 = regionCode.split(",");
                        regionCode = regionCode.replace("," + regionCode1[regionCode1.length - 1], "");
                    } else {
                        // At the top level, the root request depends on the target row. Service
                        // area uses the province field, residence uses the saved "Volunteer_City"
                        // preference with its default, and any other value uses "中国".
                        if (res == 3) {
                            findRegionList(province);// 根据省查询该省下属城市
                        } else if (res == 1) {
                            findRegionList(SpUtil.getStringSP(App.getInstance().getActivity(), "Volunteer_City", "四川省"));
                        } else {
                            findRegionList("中国");
                        }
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

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm accepts only at a leaf, that is, after a request returned no children.
                // Otherwise a toast asks the user to keep choosing.
                if (!isNext) {
                    ToastUtil.show("请选择市、区、街道");
                } else {
                    if (res == 0) {
                        if (StringUtils.isEmpty(tv_location.getText().toString())) {
                            tv_place.setText("请选择籍贯");
                            tv_place.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            String region = tv_location.getText().toString();
                            tv_place.setText(region);
                            tv_place.setTextColor(getResources().getColor(R.color.black));
                            placeCode = regionCode;
                        }
                    } else if (res == 1) {
                        if (StringUtils.isEmpty(tv_location.getText().toString())) {
                            tv_region.setText("请选择居住区域");
                            tv_region.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            // The residence row is prefixed with the saved province name, because
                            // the drill-down for residence starts below the province level.
                            tv_region.setText(SpUtil.getStringSP(App.getInstance().getActivity(), "Volunteer_City", "四川省")
                                    + "-" + tv_location.getText().toString());
                            tv_region.setTextColor(getResources().getColor(R.color.black));
                            areaCode = regionCode;
                        }
                    } else if (res == 3) {
                        if (StringUtils.isEmpty(tv_location.getText().toString())) {
                            tv_service.setText("请选择服务区域");
                            tv_service.setTextColor(getResources().getColor(R.color.gray));
                        } else {
                            String region = tv_location.getText().toString();
                            tv_service.setText(region);
                            tv_service.setTextColor(getResources().getColor(R.color.black));
                            serviceCode = regionCode;
                        }
                    }

                    // Clears the breadcrumb state shared with findRegionList so the next popup
                    // starts at the top.
                    tv_location.setText("");
                    tv_location.setVisibility(View.GONE);
                    regionCode = "";
                    regionBean = null;
                    popView.dismiss();
                }
            }
        });

        popView.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Nation picker with an asset fallback to nation.json. Unlike most lists, the row shows the
     * bean's nationName field rather than name.
     */
    private void showNationView() {
        options1Items.clear();
        if (nationList.size() == 0) {
            // 解析数据
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "nation.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
            }.getType());
            nationList.addAll(jsonBean);
        }
        options1Items.addAll(nationList);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                nationBean = options1Items.get(options1);
                String name = options1Items.get(options1).nationName;
                tv_nation.setText(name);
                tv_nation.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Politics picker with a fallback to political.json. The row shows the bean's politicsName
     * field, and the bean's id becomes politicsVal.
     */
    private void showPoliticsView() {
        options1Items.clear();
        if (politicsList.size() == 0) {
            // 解析数据
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String JsonData = getJsonDataUtil.getJson(this, "political.json");//获取assets目录下的json文件数据
            Gson gson = new Gson();
            List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
            }.getType());
            politicsList.addAll(jsonBean);
        }
        options1Items.addAll(politicsList);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                politicsBean = options1Items.get(options1);
                String name = options1Items.get(options1).politicsName;
                tv_politics.setText(name);
                tv_politics.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Date picker limited to the range from 1 January 1900 to today. The result is shown only in
     * tv_birth as yyyy-MM-dd; the birthday sent to the server comes from the ID number.
     */
    private void showBirthView() {
        //条件选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_birth.setText(DateUtil.date2yyyy_MM_dd(date));
                tv_birth.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Two-entry picker built in code. It replaces options1Items and writes only the row text, and
     * that text is not read by saveVolunteer.
     */
    private void showGenderView() {
        List<ShengBean> types = new ArrayList<ShengBean>();
        ShengBean type = new ShengBean();
        type.name = "男";
        type.type = 1;
        types.add(type);
        ShengBean type1 = new ShengBean();
        type1.name = "女";
        type1.type = 0;
        types.add(type1);
        options1Items = types;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = options1Items.get(options1).name;
                tv_gender.setText(name);
                tv_gender.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Single-entry certificate-type picker. testingData checks only that the row left its
     * placeholder, and saveVolunteer sends the row text as cardType.
     */
    private void showCertificatesView() {
        List<ShengBean> types = new ArrayList<ShengBean>();
        ShengBean type = new ShengBean();
        type.name = "身份证";
        type.type = 1;
        types.add(type);
        options1Items = types;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = options1Items.get(options1).name;
                tv_certificates.setText(name);
                tv_certificates.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Three-level picker that writes "province-city-area" into the residence row. The third level
     * is indexed as options3Items[options1][option2][options3], so it relies on parseData padding
     * each city with at least one entry. A padded city gives text ending in "-".
     */
    private void showRegionView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                if (tx.length() > 14) {
                    int textSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
                    tv_region.setTextSize(textSize);
                } else {
                    int textSize = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_16px);
                    tv_region.setTextSize(textSize);
                }
                tv_region.setText(tx);
                tv_region.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(textSize)
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();
        //设置三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Rebuilds the three parallel picker lists from province.json. For each province i,
     * options2Items[i] holds its city names and options3Items[i] holds one area list per city, so
     * the city and area counts for i are always equal. options1Items is replaced by the parsed
     * list rather than filled.
     */
    private void parseData() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // 解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).city.size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).city.get(c).name;
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).city.get(c).area == null || jsonBean.get(i).city.get(c).area.size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).city.get(c).area);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // 添加城市数据
            options2Items.add(CityList);
            // 添加地区数据
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Like parseData, but it keeps only the first province whose name appears in the saved
     * "Volunteer_City" string. The loop breaks after that match, so the lists hold at most one
     * province. With no match, all three lists stay empty.
     */
    private void parseRegionData() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // 解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        Gson gson = new Gson();
        List<ShengBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份，只取已保存的省
            // The preference is read again on every iteration. The check tests whether the saved
            // string contains the province name, so a saved value of "四川省" matches a province
            // named either "四川" or "四川省".
            String province = SpUtil.getStringSP(App.getInstance().getActivity(), "Volunteer_City", "四川省");
            boolean contains = province.contains(jsonBean.get(i).name);
            if (!contains) {
                continue;
            }
            ((List) options1Items).add(jsonBean.get(i));
            Logger.d("province", province + " - " + jsonBean.get(i).name);
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).city.size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).city.get(c).name;
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).city.get(c).area == null || jsonBean.get(i).city.get(c).area.size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).city.get(c).area);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // 添加城市数据
            options2Items.add(CityList);
            // 添加地区数据
            options3Items.add(Province_AreaList);

            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views after destruction. Setting the field to
        // null makes sendEmailCode's null check skip starting it.
        smsCountDownTimer.cancel();
        smsCountDownTimer = null;
    }

    /**
     * Receives location callbacks from the client started in initView. Only the first call
     * reverse-geocodes the fix to prefill the postal code.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Logger.e("onReceiveLocation111", first + "===" + location);
            // 仅首次定位时根据经纬度反查邮编
            if (first) {
                // The flag is cleared before geocoding, so a failed lookup is not retried on later
                // callbacks.
                first = false;
                try {
                    Geocoder gc = new Geocoder(VolunteerRegisterActivity.this, Locale.getDefault());
                    // Asks Geocoder for at most one address at the fix's latitude and longitude.
                    // This can throw when no geocoding service is reachable; the catch below logs
                    // that and leaves et_zipcode as it is.
                    List<Address> locationList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    Logger.e("onReceiveLocation222", first + "===" + locationList.toString());
                    if (locationList != null && locationList.size() > 0) {
                        String postalCode = locationList.get(0).getPostalCode();
                        // Only a non-empty postal code is written, so a missing code leaves the
                        // field for the user to fill.
                        if (!StringUtils.isEmpty(postalCode)) {
                            et_zipcode.setText(postalCode);
                        }
                        Logger.e("onReceiveLocation333", postalCode + "===" + locationList.get(0).toString());
                    }
                } catch (Exception e) {
                    Logger.e("onReceiveLocation444", "===" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
