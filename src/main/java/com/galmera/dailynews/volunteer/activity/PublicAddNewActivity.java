/*
 * Collects a new volunteer activity from a long form and submits it. onCreate seeds one post row
 * and one funding row, attaches the character counters, and asks the server for service types.
 * onViewClicked sends each tap to a picker, the shared selection popup, or a row append. The
 * pickers store their choices in fields (recruitTarget, safeguard, aboutNum) or write them
 * straight into TextViews. The popup stages picks in arrayList and copies them into arrayList1
 * (service types) or arrayList2 (service objects) on OK. volunteerActivityAdd then reads
 * everything back, stops at the first missing required value, and posts the result.
 */
package com.galmera.dailynews.volunteer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.PoiSearchView;
import com.galmera.dailynews.volunteer.adapter.JobAddAdapter;
import com.galmera.dailynews.volunteer.adapter.MoneyAddAdapter;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceAdapter;
import com.galmera.dailynews.volunteer.bean.JobInfo;
import com.galmera.dailynews.volunteer.bean.MoneyInfo;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;
import com.galmera.dailynews.volunteer.utils.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布志愿活动 (a team's form): the activity, its posts (jobs), its funding, its contacts. Each
 * field is checked in order and the first empty one is named in a toast; the form is sent as one
 * JSON body.
 */
public class PublicAddNewActivity extends BasicActivity implements VolunteerServiceAdapter.OnItemClickListener {

    LinearLayout backCan;
    EditText mActivityTitle;
    EditText mTeamName;
    EditText mTeamPwd;
    TextView mActivityPlace;
    TextView mServiceTypec;
    TextView mServiceObject;
    TextView mRecruitRequest;
    TextView mRecruitStartTime;
    TextView mRecruitEndTime;
    TextView mActivityStartTime;
    TextView mActivityEndTime;
    EditText mServiceTime;
    TextView mVolunterEnsure;
    EditText mActivityContent;
    EditText mAttentionContent;
    TextView mEnsureTv;
    RecyclerView mJobRecylerView;
    RecyclerView mMoneyRecylerView;
    TextView mServiceArea;
    TextView mServiceArea_;
    RecyclerView mPhotoRecycleView;
    EditText mReceiveNum;
    EditText mNeedServiceTime;
    TextView mAboutNum;
    EditText mReportProblem;
    TextView mJobAdd;
    TextView mMoneyAdd;
    EditText mContactName;
    EditText mContactMobile;
    CheckBox mMobielImg;
    EditText mContactPhone;
    CheckBox mPhoneImg;
    EditText mContactMail;
    TextView mContentNum;
    TextView mAttentionNum;

    /**
     * Request code for the PoiSearchView place picker; onActivityResult only accepts results that
     * carry it.
     */
    private static final int REQUEST_LOCATION = 25;
    /**
     * Used only as the denominator in the counter text; nothing in this class cuts input to this
     * length.
     */
    private static final int CONTENT_MAX = 500;

    /**
     * Stays null until a place is picked; while it is null, the coordinates are left out of the
     * request.
     */
    private LatLng latLng;
    /**
     * Holds "1" to "3", the picker index plus one; "3" makes the team name required.
     */
    private String recruitTarget;
    private String safeguard;
    private String aboutNum;
    /**
     * Tells showPopView, its OK handler and onItemClick which list the shared popup is editing: 1
     * for service types, 2 for service objects.
     */
    private int type;
    private PopupWindow popView;
    private VolunteerServiceAdapter serviceAdapter;
    /**
     * The full list of service types, from the server or, failing that, from the bundled file; the
     * popup copies it for display.
     */
    private ArrayList<VolunteerServiceBean> volunteerServiceBeans = new ArrayList<>();
    /**
     * The items shown in the popup, in adapter order; onItemClick looks beans up by adapter
     * position, so the two orders must match.
     */
    private ArrayList<VolunteerServiceBean> serviceBeanArrayList = new ArrayList<>();
    /**
     * The picks staged while the popup is open; they are discarded unless OK is pressed with at
     * least one chosen.
     */
    private ArrayList<VolunteerServiceBean> arrayList = new ArrayList<>();
    /**
     * The committed service types; the request sends them by name.
     */
    private ArrayList<VolunteerServiceBean> arrayList1 = new ArrayList<>();
    /**
     * The committed service objects; the request sends them by their position-based ids.
     */
    private ArrayList<VolunteerServiceBean> arrayList2 = new ArrayList<>();
    /**
     * Shared with jobAddAdapter, so any change must be followed by notifyDataSetChanged.
     */
    private List<JobInfo> jobInfos = new ArrayList<>();
    private List<MoneyInfo> moneyInfos = new ArrayList<>();
    private JobAddAdapter jobAddAdapter;
    private MoneyAddAdapter moneyAddAdapter;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, PublicAddNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_add_new);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        setSwipeBackEnable(false);
        ButterKnife.bind(this);

        // One post and one funding row to start with; the add buttons append more.
        jobInfos.add(new JobInfo("1"));
        jobAddAdapter = new JobAddAdapter(jobInfos);
        mJobRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mJobRecylerView.setAdapter(jobAddAdapter);
        // A funding row starts with no type; its type is only set through showMoneyTypeView.
        moneyInfos.add(new MoneyInfo());
        moneyAddAdapter = new MoneyAddAdapter(moneyInfos);
        mMoneyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mMoneyRecylerView.setAdapter(moneyAddAdapter);
        // Tapping a row's type cell opens the type picker for that row, using its adapter position
        // as the index into moneyInfos.
        moneyAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.mMoneyType) {
                    showMoneyTypeView(position, (TextView) view);
                }
            }
        });
        // Each counter updates after every edit of its own text box.
        mActivityContent.addTextChangedListener(new CountWatcher(mContentNum));
        mAttentionContent.addTextChangedListener(new CountWatcher(mAttentionNum));
        // Requested at start so the types are ready when the popup first opens; a failed request
        // silently leaves the bundled list to be used instead.
        findService();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mActivityPlace:
                startActivityForResult(new Intent(this, PoiSearchView.class), REQUEST_LOCATION);
                break;
            case R.id.mServiceTypec:
                // type tells the shared popup which choice is open: 1 service type, 2 object.
                type = 1;
                // Staging is rebuilt from the committed list: each bean found in arrayList1 is
                // marked and staged again, so reopening the popup shows the earlier picks.
                serviceBeanArrayList.clear();
                arrayList.clear();
                for (VolunteerServiceBean bean : volunteerServiceBeans) {
                    bean.setClick(arrayList1.contains(bean));
                    if (bean.isClick()) {
                        arrayList.add(bean);
                    }
                }
                serviceBeanArrayList.addAll(volunteerServiceBeans);
                showPopView();
                break;
            case R.id.mServiceObject:
                type = 2;
                serviceBeanArrayList.clear();
                arrayList.clear();
                // Service objects are rebuilt as new beans on each opening, so earlier picks are
                // not marked; ids come later, in onItemClick.
                String[] objects = {"其他", "儿童", "青少年", "孤寡老人", "残疾人士", "优抚对象", "特困群体"};
                for (String object : objects) {
                    VolunteerServiceBean bean = new VolunteerServiceBean();
                    bean.setTypeName(object);
                    serviceBeanArrayList.add(bean);
                }
                showPopView();
                break;
            case R.id.mRecruitRequest:
                // which 0 makes the picker store recruitTarget and toggle the team fields.
                showChoiceView(new String[]{"公开招募", "仅招募实名志愿者", "指定志愿团体招募"}, mRecruitRequest, 0);
                break;
            case R.id.mVolunterEnsure:
                showChoiceView(new String[]{"提供交通", "提供餐饮", "提供保险", "提供培训", "无"}, mVolunterEnsure, 1);
                break;
            case R.id.mAboutNum:
                showChoiceView(new String[]{"10人以下", "10-50人", "50-100人", "100人以上"}, mAboutNum, 2);
                break;
            case R.id.mRecruitStartTime:
            case R.id.mRecruitEndTime:
            case R.id.mActivityStartTime:
            case R.id.mActivityEndTime:
                // All four date fields share one picker, which writes into whichever view was
                // tapped.
                showDateView((TextView) view);
                break;
            case R.id.mServiceArea:
            case R.id.mServiceArea_:
                showRegionView((TextView) view);
                break;
            case R.id.mJobAdd:
                // Sort numbers stay 1-based and consecutive: with 2 rows, the new row gets "3".
                jobInfos.add(new JobInfo(String.valueOf(jobInfos.size() + 1)));
                jobAddAdapter.notifyDataSetChanged();
                break;
            case R.id.mMoneyAdd:
                moneyInfos.add(new MoneyInfo());
                moneyAddAdapter.notifyDataSetChanged();
                break;
            case R.id.mEnsureTv:
                volunteerActivityAdd();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the previous place and coordinates as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOCATION && data != null) {
            latLng = data.getParcelableExtra("latlng");
            String address = data.getStringExtra("position");
            // An empty returned address keeps the old text, but latLng has already been replaced.
            if (!StringUtils.isEmpty(address)) {
                mActivityPlace.setText(address);
            }
        }
    }

    /**
     * Checks run in form order and return at the first gap, so exactly one toast names the first
     * missing value; the partly filled local JSONObject is then dropped.
     */
    private void volunteerActivityAdd() {
        try {
            JSONObject jsonObject = new JSONObject();
            String title = mActivityTitle.getText().toString();
            if (StringUtils.isEmpty(title)) {
                ToastUtil.show("请先输入标题...");
                return;
            }
            jsonObject.put("title", title);
            // createName is taken from the login state, not from the form.
            jsonObject.put("createName", LoginKeyUtil.getUserName());
            String address = mActivityPlace.getText().toString();
            if (StringUtils.isEmpty(address)) {
                ToastUtil.show("请先选择活动地址...");
                return;
            }
            jsonObject.put("address", address);
            if (latLng != null) {
                // Coordinates are concatenated with "" so they are sent as strings.
                jsonObject.put("addressLat", "" + latLng.latitude);
                jsonObject.put("addressLng", "" + latLng.longitude);
            }
            if (arrayList1.size() <= 0) {
                ToastUtil.show("请先选择服务类型...");
                return;
            }
            jsonObject.put("serviceType", joinNames(arrayList1, false));
            if (arrayList2.size() <= 0) {
                ToastUtil.show("请先选择服务对象...");
                return;
            }
            jsonObject.put("serviceTarget", joinNames(arrayList2, true));
            if (StringUtils.isEmpty(recruitTarget)) {
                ToastUtil.show("请先选择招募要求...");
                return;
            }
            jsonObject.put("recruitTarget", recruitTarget);
            // Recruiting by a named team needs that team's name and password.
            if ("3".equals(recruitTarget)) {
                if (StringUtils.isEmpty(mTeamName.getText().toString())) {
                    ToastUtil.show("请先输入团队名称...");
                    return;
                }
                jsonObject.put("teamName", mTeamName.getText().toString());
                jsonObject.put("teamPwd", mTeamPwd.getText().toString());
            }
            // The || chain short-circuits, so only the first missing date is toasted and later
            // dates are not checked.
            if (!putDate(jsonObject, "recruitTime", mRecruitStartTime, "请先选择招募开始时间...")
                    || !putDate(jsonObject, "recruitEndTime", mRecruitEndTime, "请先选择招募结束时间...")
                    || !putDate(jsonObject, "beginTime", mActivityStartTime, "请先选活动开始时间...")
                    || !putDate(jsonObject, "endTime", mActivityEndTime, "请先选活动结束时间...")) {
                return;
            }
            String serviceTime = mServiceTime.getText().toString();
            if (StringUtils.isEmpty(serviceTime)) {
                ToastUtil.show("请先输入服务时长...");
                return;
            }
            // serviceTime and targetNumber are sent as the typed text, without any parsing.
            jsonObject.put("serviceTime", serviceTime);
            String targetNumber = mReceiveNum.getText().toString();
            if (StringUtils.isEmpty(targetNumber)) {
                ToastUtil.show("请先输入招募人数...");
                return;
            }
            jsonObject.put("targetNumber", targetNumber);
            // The remaining fields are optional; values that were never picked are sent as empty
            // strings instead of being left out.
            jsonObject.put("needServiceTime", mNeedServiceTime.getText().toString());
            jsonObject.put("aboutNumber", aboutNum == null ? "" : aboutNum);
            // The area texts are whatever showRegionView wrote, or empty if no region was picked.
            jsonObject.put("serviceArea", mServiceArea.getText().toString());
            jsonObject.put("serviceAreaDetail", mServiceArea_.getText().toString());
            jsonObject.put("volunteerSafeguard", safeguard == null ? "" : safeguard);
            String content = mActivityContent.getText().toString();
            if (StringUtils.isEmpty(content)) {
                ToastUtil.show("请先输入内容描述...");
                return;
            }
            jsonObject.put("contentDescription", content);
            jsonObject.put("attention", mAttentionContent.getText().toString());
            jsonObject.put("registrationProblem", mReportProblem.getText().toString());
            String linkmanName = mContactName.getText().toString();
            String linkmanMobile = mContactMobile.getText().toString();
            // Name and mobile are checked together, with one toast for either one missing.
            if (StringUtils.isEmpty(linkmanName) || StringUtils.isEmpty(linkmanMobile)) {
                ToastUtil.show("请先输入联系人和手机号...");
                return;
            }
            jsonObject.put("linkmanName", linkmanName);
            jsonObject.put("linkmanMobile", linkmanMobile);
            // Each checkbox becomes "1" or "0".
            jsonObject.put("isShowMobile", mMobielImg.isChecked() ? "1" : "0");
            jsonObject.put("linkmanPhone", mContactPhone.getText().toString());
            jsonObject.put("isShowPhone", mPhoneImg.isChecked() ? "1" : "0");
            jsonObject.put("linkmanEmail", mContactMail.getText().toString());

            JSONArray stations = new JSONArray();
            // A post row with no station name is skipped entirely, so an untouched row adds
            // nothing to stations.
            for (JobInfo info : jobInfos) {
                if (StringUtils.isEmpty(info.getStationName())) {
                    continue;
                }
                JSONObject station = new JSONObject();
                station.put("sortNumber", info.getSortNumber());
                station.put("stationName", info.getStationName());
                station.put("stationNumber", info.getStationNumber());
                station.put("stationDescription", info.getStationDescription());
                station.put("stationCondition", info.getStationCondition());
                stations.put(station);
            }
            jsonObject.put("stations", stations);
            JSONArray sources = new JSONArray();
            // A funding row with no amount is skipped, even if its type was picked.
            for (MoneyInfo info : moneyInfos) {
                if (StringUtils.isEmpty(info.getSourceMoney())) {
                    continue;
                }
                JSONObject source = new JSONObject();
                source.put("sourceTypeId", info.getSourceTypeId());
                source.put("sourceTypeName", info.getSourceTypeName());
                source.put("sourceMoney", info.getSourceMoney());
                sources.put(source);
            }
            jsonObject.put("sources", sources);
            jsonObject.put("appId", LoginKeyUtil.getBizUserId());

            // The whole body, contact details included, is written to the log before sending.
            Logger.e("volunteerActivityAdd", jsonObject.toString());
            show(this);
            httpProxy.volunteerAddActivity(jsonObject.toString(), new ResponsStringData() {
                @Override
                public void success(String s) {
                    cancel();
                    try {
                        JSONObject object = new JSONObject(s);
                        ToastUtil.show(object.getString("message"));
                        // Here status is compared as a string; getString turns a numeric 200 into
                        // "200", so both forms match.
                        if ("200".equals(object.getString("status"))) {
                            // The screen closes only on success; otherwise the form stays filled
                            // so it can be corrected.
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.show(e.getMessage());
                    }
                }

                @Override
                public void failure(String s) {
                    cancel();
                    ToastUtil.show(s);
                }
            });
        } catch (Exception e) {
            // Catches JSON building errors from the whole method; the request is not sent.
            ToastUtil.show(e.getMessage());
        }
    }

    /**
     * Puts the picked day as "yyyy-MM-dd 00:00:00"; false (with the toast) when none is picked.
     */
    private boolean putDate(JSONObject jsonObject, String key, TextView textView, String toast) throws Exception {
        String day = textView.getText().toString();
        if (StringUtils.isEmpty(day)) {
            ToastUtil.show(toast);
            return false;
        }
        // The day is sent with midnight appended.
        jsonObject.put(key, day + " 00:00:00");
        return true;
    }

    /**
     * Service types are sent by name, service objects by id, each comma-separated.
     */
    private String joinNames(List<VolunteerServiceBean> list, boolean byId) {
        // A comma goes before every item but the first, so three items give "A,B,C" and an empty
        // list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(byId ? list.get(i).getId() : list.get(i).getName());
        }
        return builder.toString();
    }

    /**
     * which: 0 recruit request (sent as its 1-based index), 1 safeguard, 2 expected head count.
     */
    private void showChoiceView(final String[] items, final TextView textView, final int which) {
        // Each label is wrapped in a ShengBean, the item type the picker is given.
        final List<ShengBean> list = new ArrayList<>();
        for (String item : items) {
            ShengBean bean = new ShengBean();
            bean.name = item;
            list.add(bean);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                // list is built from items in the same order, so i indexes the tapped label.
                String tx = list.get(i).name;
                textView.setText(tx);
                if (which == 0) {
                    // Index 0..2 becomes "1".."3"; only the third choice, "3", shows the team
                    // fields, matching the team check in volunteerActivityAdd.
                    recruitTarget = "" + (i + 1);
                    int team = i == 2 ? View.VISIBLE : View.GONE;
                    mTeamName.setVisibility(team);
                    mTeamPwd.setVisibility(team);
                } else if (which == 1) {
                    // safeguard and aboutNum keep the label text itself, not an index.
                    safeguard = tx;
                } else {
                    aboutNum = tx;
                }
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        picker.setPicker(list);
        picker.show();
    }

    private void showMoneyTypeView(final int position, final TextView textView) {
        final String[] types = {"自筹", "政府资助", "社会捐赠", "其他"};
        final List<ShengBean> list = new ArrayList<>();
        for (String item : types) {
            ShengBean bean = new ShengBean();
            bean.name = item;
            list.add(bean);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                // The type id is the 1-based index, so the second type gives "2"; it is written to
                // the row at position and the cell text is set directly.
                moneyInfos.get(position).setSourceTypeId("" + (i + 1));
                textView.setText(list.get(i).name);
            }
        }).setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        picker.setPicker(list);
        picker.show();
    }

    /**
     * Activity days can be picked from today on.
     */
    private void showDateView(final TextView textView) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The picker's range ends five years after the current moment.
        endCalendar.add(Calendar.YEAR, 5);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtil.date2yyyy_MM_dd(date));
                // After a pick the text turns black, marking the field as filled.
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startCalendar, endCalendar)
                .build();
        pvTime.show();
    }

    /**
     * Province, city and district from the bundled province.json, shown as "省-市-区".
     */
    private void showRegionView(final TextView textView) {
        // province.json is read and parsed again on every opening.
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        final List<ShengBean> provinces = new Gson().fromJson(json, new TypeToken<List<ShengBean>>() {
        }.getType());
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> areas = new ArrayList<>();
        for (ShengBean province : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            // The picker takes three parallel levels, and o1, o2 and o3 index them in the same
            // nesting.
            for (ShengBean.Shi city : province.city) {
                cityNames.add(city.name);
                List<String> areaNames = new ArrayList<>();
                if (city.area == null || city.area.size() == 0) {
                    // A city with no districts gets one empty entry, so the third column always
                    // has an item for get(o3); such a pick ends with a trailing "-".
                    areaNames.add("");
                } else {
                    areaNames.addAll(city.area);
                }
                cityAreas.add(areaNames);
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int o1, int o2, int o3, View v) {
                textView.setText(provinces.get(o1).name + "-" + cities.get(o1).get(o2) + "-" + areas.get(o1).get(o2).get(o3));
            }
        }).setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        picker.setPicker(provinces, cities, areas);
        picker.show();
    }

    private void findService() {
        // An empty argument is sent; a non-200 reply or a failure leaves volunteerServiceBeans as
        // it was.
        httpProxy.findService("", new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("status"))) {
                        List<VolunteerServiceBean> list = new Gson().fromJson(jsonObject.getString("data"),
                                new TypeToken<List<VolunteerServiceBean>>() {
                                }.getType());
                        volunteerServiceBeans.clear();
                        // The server list replaces everything, including any bundled types added
                        // earlier.
                        volunteerServiceBeans.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
            }
        });
    }

    private void showPopView() {
        // Without the server's service types the bundled list is offered.
        if (serviceBeanArrayList.size() == 0 && type == 1) {
            String json = new GetJsonDataUtil().getJson(this, "volunteerservice.json");
            List<VolunteerServiceBean> list = new Gson().fromJson(json, new TypeToken<List<VolunteerServiceBean>>() {
            }.getType());
            // The bundled types also go into volunteerServiceBeans, so later openings find them
            // there and do not read the file again.
            volunteerServiceBeans.addAll(list);
            serviceBeanArrayList.addAll(list);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
        // The popup fills the screen and is focusable, so outside touches do not reach the form
        // while it is open.
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        serviceAdapter = new VolunteerServiceAdapter(this);
        serviceAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.clearDatas();
        // A new adapter is made for each opening and filled from serviceBeanArrayList, keeping
        // positions in step with onItemClick.
        serviceAdapter.addDatas(serviceBeanArrayList);
        ((TextView) view.findViewById(R.id.tv_more)).setText("注意：最多选择4项");
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popView.dismiss();
            }
        };
        view.findViewById(R.id.close_view).setOnClickListener(dismiss);
        view.findViewById(R.id.cancle).setOnClickListener(dismiss);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK with nothing staged keeps the earlier committed choice; otherwise the label
                // shows the count, for example "3项".
                if (arrayList.size() > 0) {
                    if (type == 1) {
                        mServiceTypec.setText(arrayList.size() + "项");
                        arrayList1.clear();
                        arrayList1.addAll(arrayList);
                    } else {
                        mServiceObject.setText(arrayList.size() + "项");
                        arrayList2.clear();
                        arrayList2.addAll(arrayList);
                    }
                }
                popView.dismiss();
            }
        });
        // mServiceTypec only supplies the window; the popup sits at the bottom for both lists.
        popView.showAtLocation(mServiceTypec, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter built from serviceBeanArrayList, so the same bean is
        // toggled.
        VolunteerServiceBean bean = serviceBeanArrayList.get(position);
        if (bean.isClick()) {
            bean.setClick(false);
            arrayList.remove(bean);
        } else {
            // Deselecting is always allowed; a fifth pick is refused with a toast, and the staged
            // list stays unchanged.
            if (arrayList.size() >= 4) {
                ToastUtil.show("最多选择4项");
                return;
            }
            bean.setClick(true);
            if (type == 2) {
                // Service objects get their id from their place in the fixed list, so "儿童" at
                // position 1 gets "2"; service types keep the server's ids.
                bean.setId((position + 1) + "");
            }
            arrayList.add(bean);
        }
        // A full refresh redraws every item's marked state.
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Shows how many of the allowed characters a text uses, e.g. "12/500".
     */
    private class CountWatcher implements TextWatcher {
        private final TextView countView;

        CountWatcher(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count is the whole current text length in UTF-16 units, taken after each edit.
            countView.setText(s.length() + "/" + CONTENT_MAX);
        }
    }
}
