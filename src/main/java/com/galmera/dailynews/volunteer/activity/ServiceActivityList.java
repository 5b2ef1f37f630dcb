/*
 * Shows a paged, filterable list of volunteer service activities and lets the user narrow it by
 * keyword, service type, status, start date and region. Every filter control in the list header
 * writes one field, and initData reads all of those fields to build the query, so any change
 * followed by initData(1) reloads the list from page 1. The service-type and region filters each
 * open a full-screen PopupWindow. Both popups change the selection fields (arrayList; regionCode
 * and regionBean) as the user taps, and only a confirm click copies the choice into the query. The
 * region popup walks down a hierarchy with one server request per level. Pull-down reloads page 1,
 * and pull-up loads the next page until the loaded count reaches the server's total.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.PracticeMainAdapter;
import com.galmera.dailynews.volunteer.adapter.VolunteerRegionAdapter;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceAdapter;
import com.galmera.dailynews.volunteer.bean.AreaName;
import com.galmera.dailynews.volunteer.bean.RegionBean;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;
import com.galmera.dailynews.volunteer.utils.GetJsonDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements three listener interfaces: the two pull-to-refresh callbacks, region item taps from
 * the region popup, and service-type item taps (onItemClick) from the type popup.
 */
public class ServiceActivityList extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, VolunteerRegionAdapter.OnItemClickListener, VolunteerServiceAdapter.OnItemClickListener {

    /**
     * Pull-to-refresh wrapper; its inner RecyclerView holds the activity list and is also used as
     * the anchor when the popups are shown.
     */
    private PullToRefreshRecyclerView recycleview;
    private PracticeMainAdapter adapter;
    /**
     * Backing list shared with the adapter; initData clears it on page 1 and appends to it on
     * later pages, then notifies the adapter.
     */
    private List<HomeMultiItemEntity> homeNews;
    /**
     * Record count reported by the last successful list response; pull-up stops once homeNews
     * reaches it.
     */
    private int total = 0;
    /**
     * Last page that loaded successfully; it is only advanced in the success path, so a failed
     * page is requested again on the next pull-up.
     */
    private int pageCount = 1;

    /** 活动名称 */
    private String titleOrTeamName;
    /** 活动状态  2 招募中 3 停止招募 4 进行中  5 活动结束*/
    private ShengBean shengBean;
    /** 开始时间 */
    private String beginTime;
    /**
     * Holds whichever popup (region or service type) was opened last; each open replaces the
     * reference.
     */
    private PopupWindow popView;
    private VolunteerServiceAdapter serviceAdapter;
    private VolunteerRegionAdapter regionAdapter;
    /**
     * All service types shown in the type popup, filled from the server or from the bundled asset;
     * onItemClick indexes into it by adapter position.
     */
    private ArrayList<VolunteerServiceBean> serviceBeanArrayList=new ArrayList<>();
    /**
     * Currently selected service types, capped at 4 by onItemClick; their sort names become the
     * serviceType query parameter.
     */
    private ArrayList<VolunteerServiceBean> arrayList=new ArrayList<>();
    /**
     * Last list parsed from the service-type response; failure rebuilds serviceBeanArrayList from
     * it.
     */
    private Collection<? extends VolunteerServiceBean> volunteerServiceBeans;
    /**
     * ok, cancle and tv_location belong to the region popup and are re-bound each time
     * showPlaceView runs; findRegionList's response handler writes to them.
     */
    private TextView ok;
    private LinearLayout back_can;
    /**
     * regionCode is the comma-joined id path being built inside the region popup; serviceCode is
     * the committed path that initData turns into orgId.
     */
    private String regionCode, serviceCode;
    private TextView cancle;
    private TextView tv_location;
    /**
     * True when the last region query returned no children, meaning the deepest level has been
     * reached; it enables the region confirm button and blocks further drill-down taps.
     */
    private boolean isNext;
    /**
     * Region tapped but not yet appended to the path; findRegionList appends it once the child
     * query answers, then clears it.
     */
    private RegionBean regionBean;
    private ArrayList<RegionBean> regionList = new ArrayList<>();
    /**
     * Top-level region name read from SharedPreferences each time the area filter opens,
     * defaulting to the value given there.
     */
    private String province;
    private TextView mRight;
    /**
     * Set only when findAreaName gets status 200 with non-null data.
     */
    private AreaName.DataBean areaData;

    /**
     * Starts this screen from any Context; returns nothing despite the name.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, ServiceActivityList.class);
        context.startActivity(intent);
    }

    /**
     * initView must run before initData because the list callback uses adapter, homeNews and
     * recycleview, which initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        initView();
        initData(1);
        findAreaName();
    }

    /**
     * Requests area data once at startup; parse errors are printed and a failure leaves areaData
     * null.
     */
    private void findAreaName() {
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findAreaName(new ResponsJsonObjectData<AreaName>() {
            @Override
            public void success(AreaName bean) {
                try {
                    if (bean != null) {
                        if (bean.getStatus() == 200) {
                            if (bean.getData() != null) {
                                areaData = bean.getData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {

            }
        });
    }

    /**
     * Builds the list with the filter header as an adapter header view and routes both refresh
     * gestures to this activity's OnRefreshListener2 methods.
     */
    private void initView() {
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRight = findViewById(R.id.mRight);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("发起活动");
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting a new activity needs a logged-in user; otherwise a toast is shown and
                // nothing opens.
                if (LoginKeyUtil.isLogin()) {
                    PublicAddNewActivity.getInstance(ServiceActivityList.this);
                } else {
                    ToastUtil.show("亲，请先登录哟~");
                }

            }
        });
        recycleview = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);
        recycleview.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        homeNews = new ArrayList<>();
        adapter = new PracticeMainAdapter(homeNews);
        adapter.setActivity(this);
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_volunteer_search, null);
        initHeadView(headView);
        adapter.addHeaderView(headView);
        recycleview.getRefreshableView().setAdapter(adapter);
        recycleview.setScrollingWhileRefreshingEnabled(true);
        // Mode BOTH enables pull-down (reload) and pull-up (next page).
        recycleview.setMode(PullToRefreshBase.Mode.BOTH);
        recycleview.setOnRefreshListener(this);

        // Every item added by initData is a ServiceActBean, which makes the cast here hold for
        // list items.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceActivityDetails.getInstance(ServiceActivityList.this, (ServiceActBean) adapter.getItem(position));
            }
        });
    }

    /**
     * Wires the header filter controls; each one writes its filter field and then calls
     * initData(1) so results restart at page 1.
     */
    private void initHeadView(View headView){
        EditText searchEt = (EditText) headView.findViewById(R.id.mEditText);
        TextView mSearchTv = (TextView) headView.findViewById(R.id.mSearchTv);
        ImageView mTypeImg = (ImageView) headView.findViewById(R.id.mTypeImg);
        TextView mStatusTv = (TextView) headView.findViewById(R.id.mActivityStatus);
        TextView mAreaTv = (TextView) headView.findViewById(R.id.mActivityArea);
        TextView mTimeTv = (TextView) headView.findViewById(R.id.mDateChoice);
        LinearLayout mLayoutLL = (LinearLayout) headView.findViewById(R.id.mLayoutLL);
        TextView mClear = (TextView) headView.findViewById(R.id.mClearTv);
        // Resets keyword, type chips and selection, status, date and committed region code, then
        // reloads page 1 with no filters.
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
                mLayoutLL.removeAllViews();
                mStatusTv.setText("活动状态");
                mTimeTv.setText("选择日期");
                titleOrTeamName = null;
                arrayList.clear();
                shengBean = null;
                beginTime = null;
                serviceCode = null;

                initData(1);
            }
        });
        // The keyword is only taken from the EditText when the search button is pressed, not as
        // the user types.
        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleOrTeamName = searchEt.getText().toString();
                initData(1);
            }
        });

        // Shows a loading dialog and fetches service types; both response paths end in failure(),
        // which builds and shows the popup in one place.
        mTypeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(ServiceActivityList.this);
                httpProxy.findService("",new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        cancel();
                        try {
                            Logger.e("saveVolunteer",data);
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("status");
                            // On status 200 the parsed list is kept in volunteerServiceBeans for
                            // failure() to rebuild from; any other status skips parsing.
                            if ("200".equals(status)) {
                                Gson gson2 = new Gson();
                                volunteerServiceBeans = gson2.fromJson(jsonObject.getString("data"),
                                        new TypeToken<List<VolunteerServiceBean>>() {
                                        }.getType());
                                serviceBeanArrayList.addAll(volunteerServiceBeans);
                            }

                            // Called on success too, so the popup is opened after every fetch; a
                            // parse exception takes the same path with its message.
                            failure("");
                        } catch (Exception e) {
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        // The list is rebuilt from the most recently fetched beans, and previous
                        // selections are carried over by sort name. If nothing has ever been fetched, the
                        // list stays empty and showPopView falls back to the bundled JSON asset.
                        cancel();
                        // The selection is copied before arrayList is cleared, because freshly
                        // parsed beans are new objects and must be matched to the old ones by sort
                        // name, e.g. an old selection named A marks the new bean named A as
                        // clicked.
                        ArrayList<VolunteerServiceBean> selected = new ArrayList<>(arrayList);
                        serviceBeanArrayList.clear();
                        arrayList.clear();
                        if (volunteerServiceBeans != null)
                            serviceBeanArrayList.addAll(volunteerServiceBeans);
                        // Must run before the loop: it creates serviceAdapter, used by
                        // notifyDataSetChanged below, and falls back to the asset list when
                        // nothing was fetched, so restored selections also apply to asset beans.
                        showPopView(mLayoutLL);
                        for (VolunteerServiceBean bean : serviceBeanArrayList) {
                            bean.setClick(false);
                            for (VolunteerServiceBean old : selected) {
                                // A bean with a null sort name is never re-selected; the break
                                // stops at the first matching old selection.
                                if (bean.getSortName() != null && bean.getSortName().equals(old.getSortName())) {
                                    bean.setClick(true);
                                    arrayList.add(bean);
                                    break;
                                }
                            }
                        }
                        serviceAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // Builds the four status options with the type codes sent as stateType; this local
        // shengBean shadows the field, which is only assigned when the user confirms in
        // showChoiceView.
        mStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ShengBean> shengList = new ArrayList<>();
                ShengBean shengBean = new ShengBean();
                shengBean.name = "招募中";
                shengBean.type = 2;
                shengList.add(shengBean);
                ShengBean shengBean2 = new ShengBean();
                shengBean2.name = "停止招募";
                shengBean2.type = 3;
                shengList.add(shengBean2);
                ShengBean shengBean3 = new ShengBean();
                shengBean3.name = "进行中";
                shengBean3.type = 4;
                shengList.add(shengBean3);
                ShengBean shengBean4 = new ShengBean();
                shengBean4.name = "活动结束";
                shengBean4.type = 5;
                shengList.add(shengBean4);
                showChoiceView(shengList, mStatusTv);
            }
        });

        mTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBirthView(mTimeTv);
            }
        });

        // showPlaceView runs right after the request is sent and creates regionAdapter and the
        // popup views that the response handler fills.
        mAreaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                province = SpUtil.getStringSP(App.getInstance().getActivity(), "Volunteer_City", "四川省"); // 默认四川省
                initPopDialog(" ");
                findRegionList(province);
                showPlaceView(mAreaTv);
            }
        });
    }

    /**
     * Loads the children of the named region. A non-empty answer replaces the list and allows more
     * drill-down, and an empty one marks the current level as the last. In both cases a pending
     * tapped region is then appended to the path, e.g. tapping regions with ids 10 then 20 gives
     * the label "X-Y" and regionCode "10,20".
     */
    private void findRegionList(String pName) {
        try {
            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("pName", pName);
            httpProxy.findRegionList(mParams, new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        cancleDialog();
                        Logger.e("findRegionList", data);
                        JSONObject jb = new JSONObject(data);
                        String status = jb.getString("status");
                        if ("200".equals(status)) {
                            ArrayList<RegionBean> regionBeans = new Gson().fromJson(jb.getString("data"), new TypeToken<List<RegionBean>>() {
                            }.getType());
                            // An empty child list means the tapped region is a leaf; the list
                            // keeps showing the previous level and ok turns red to show confirm is
                            // now allowed.
                            if (regionBeans.size() > 0) {
                                regionList.clear();
                                regionList.addAll(regionBeans);
                                regionAdapter.clearDatas();
                                regionAdapter.addDatas(regionList);
                                regionAdapter.notifyDataSetChanged();
                                isNext = false;
                            } else {
                                isNext = true;
                                if (ok != null)
                                    ok.setTextColor(getResources().getColor(R.color.red));
                            }
                        } else {
                            ToastUtil.show(jb.getString("message"));
                        }

                        // Appended even when no children came back, so tapping a leaf still adds
                        // it to the path; the first segment replaces an empty label and code,
                        // later ones are joined with "-" and ",".
                        if (regionBean != null) {
                            tv_location.setVisibility(View.VISIBLE);
                            if (StringUtils.isEmpty(tv_location.getText().toString())) {
                                tv_location.setText(regionBean.getCityName());
                                regionCode = regionBean.getId();
                            } else {
                                tv_location.setText(tv_location.getText().toString() + "-" + regionBean.getCityName());
                                regionCode = regionCode + "," + regionBean.getId();
                            }
                            // Once a path exists the cancel button acts as a back step.
                            cancle.setText("上一级");
                            Logger.e("regionCode", regionCode);
                            regionBean = null;
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void failure(String msg) {
                    cancleDialog();
                }
            });
        } catch (Exception ex) {
            cancleDialog();
        }
    }

    /**
     * 地址选择
     */
    private void showPlaceView(TextView mAreaTv) {

        // Cleared so the new popup starts empty; findRegionList fills it when its response
        // arrives.
        if(regionList != null){
            regionList.clear();
        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_volunteer_region, null);
        // A new full-screen focusable popup is built on every open, so the region views are
        // re-bound to fresh instances each time.
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        View close_view = view.findViewById(R.id.close_view);
        cancle = (TextView) view.findViewById(R.id.cancle);
        ok = (TextView) view.findViewById(R.id.ok);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        recycler.setLayoutManager(layoutManager);
        regionAdapter = new VolunteerRegionAdapter(this);
        regionAdapter.setOnItemClickListener(this);
        recycler.setAdapter(regionAdapter);
        regionAdapter.clearDatas();
        regionAdapter.addDatas(regionList);
        regionAdapter.notifyDataSetChanged();
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popView.dismiss();
            }
        });
        // With no path this closes the popup. Otherwise it drops the last segment and code and
        // reloads the children of the new last segment, e.g. "A-B-C" with "1,2,3" becomes "A-B"
        // with "1,2" and reloads B's children; a single segment resets to the top-level province.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    popView.dismiss();
                } else {
                    String[] split = tv_location.getText().toString().split("-");
                    if (split.length > 1) {
                        String first = split[split.length - 2];
                        String last = split[split.length - 1];
                        tv_location.setText(tv_location.getText().toString().replace("-" + last, ""));
                        String[] code = regionCode.split(",");
                        String lasts = code[code.length - 1];
                        regionCode = regionCode.replace("," + lasts, "");
                        findRegionList(first);
                    } else {
                        findRegionList(province);
                        tv_location.setText("");
                        regionCode = "";
                        tv_location.setVisibility(View.GONE);
                        cancle.setText("取消");
                    }
                    // After stepping back the level is no longer final until a reload says so, so
                    // ok is greyed and any pending tap is dropped.
                    ok.setTextColor(getResources().getColor(R.color.gray));
                    regionBean = null;
                }
            }
        });

        // Confirm only works at a leaf (isNext true). A non-empty path is then committed to
        // serviceCode and the area label and the list reloads; the path is always reset and the
        // popup closed.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isNext) {
                    ToastUtil.show("请选择市、区、街道");
                    return;
                }
                if (!StringUtils.isEmpty(tv_location.getText().toString())) {
                    String address = tv_location.getText().toString();
                    serviceCode = regionCode;
                    mAreaTv.setText(address);
                    initData(1);
                }
                tv_location.setText("");
                tv_location.setVisibility(View.GONE);
                regionCode = "";
                regionBean = null;
                popView.dismiss();
            }
        });
        popView.showAtLocation(recycleview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Taps are ignored at a leaf level. Otherwise the tapped region is held in regionBean and its
     * children are requested by name, and the path is only extended when that answer arrives.
     */
    @Override
    public void onRegionItemClick(int position) {
        if (!isNext) {
            regionBean = regionList.get(position);
            initPopDialog(" ");
            findRegionList(regionList.get(position).getCityName());
        }
    }

    /**
     * 时间选择
     */
    private void showBirthView(final TextView mTimeTv) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 0, 1);
        endDate.set(2040, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                beginTime = DateUtil.date2yyyyMMddHHmmss(date);
                mTimeTv.setText(beginTime);
                mTimeTv.setTextColor(getResources().getColor(R.color.black));
                initData(1);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
                .setSubmitText("确定")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Single-column picker; options1 indexes shengList, and confirming stores that option in the
     * shengBean field and reloads page 1.
     */
    private void showChoiceView(final List<ShengBean> shengList, final TextView mStatusTv) {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ServiceActivityList.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                shengBean = shengList.get(options1);
                String name = shengBean.name;
                mStatusTv.setText(name);
                initData(1);
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
                .setSubmitText("确定")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        pvOptions.setPicker(shengList);
        pvOptions.show();
    }

    /**
     * 活动类型展示
     */
    private void showPopView(LinearLayout mLayoutLL) {
        if (serviceBeanArrayList.size() == 0) {
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String json = getJsonDataUtil.getJson(this, "volunteerservice.json");
            Gson gson = new Gson();
            Type type = new TypeToken<List<VolunteerServiceBean>>() {
            }.getType();
            serviceBeanArrayList.addAll(gson.fromJson(json, type));
        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);
        // Three-column grid of service types; taps go to onItemClick, which toggles selection
        // immediately.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        View close_view = view.findViewById(R.id.close_view);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        recycler.setLayoutManager(layoutManager);
        serviceAdapter = new VolunteerServiceAdapter(this);
        serviceAdapter.setOnItemClickListener(this);
        recycler.setAdapter(serviceAdapter);
        serviceAdapter.clearDatas();
        serviceAdapter.addDatas(serviceBeanArrayList);
        tv_more.setText("注意：最多选择4项");
        serviceAdapter.notifyDataSetChanged();
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popView.dismiss();
            }
        });
        // Taps have already changed arrayList and the beans' click flags, so closing or cancelling
        // only hides the popup without undoing them.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popView.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With at least one type selected, the header chips are rebuilt from arrayList and
                // the list reloads; with none selected, the chips and query stay as they were.
                if (arrayList.size() != 0) {
                    mLayoutLL.removeAllViews();
                    for (int i = 0; i < arrayList.size(); i++) {
                        TextView mTextView = new TextView(ServiceActivityList.this);
                        mTextView.setTextColor(getResources().getColor(R.color.color_999999));
                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        mTextView.setText(arrayList.get(i).getSortName());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = DimensionUtil.dpToPx(10);
                        layoutParams.rightMargin = DimensionUtil.dpToPx(10);
                        mLayoutLL.addView(mTextView,layoutParams);
                    }
                    initData(1);
                }
                popView.dismiss();
            }
        });
        popView.showAtLocation(recycleview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Toggles the tapped type. Removing is always allowed, while adding is refused with a toast
     * once 4 are selected, e.g. with 4 chosen a fifth tap does nothing but a tap on a chosen one
     * frees a slot.
     */
    @Override
    public void onItemClick(int position) {
        if (serviceBeanArrayList.get(position).isClick()) {
            serviceBeanArrayList.get(position).setClick(false);
            arrayList.remove(serviceBeanArrayList.get(position));
        } else {
            if (arrayList.size() >= 4) {
                ToastUtil.show("最多选择4项");
                return;
            } else {
                serviceBeanArrayList.get(position).setClick(true);
                arrayList.add(serviceBeanArrayList.get(position));
            }
        }
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the query from every filter field and requests one page of 10. Only a status-200
     * answer changes the list: page 1 replaces it, later pages append, and pageCount and total are
     * updated.
     */
    private void initData(final int page) {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("page", page + "");
        mParams.put("pageSize", "10");
        mParams.put("appId",LoginKeyUtil.getBizUserId());
        if (!StringUtils.isEmpty(titleOrTeamName))
            mParams.put("titleOrTeamName", titleOrTeamName);

        // Joins selected sort names with commas and trims the trailing one, e.g. A and B give
        // "A,B"; with no selection the parameter is omitted.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < arrayList.size(); i++) {
            String sortName = arrayList.get(i).getSortName();
            buffer.append(sortName).append(",");
        }

        if (buffer.length() > 0) {
            mParams.put("serviceType", buffer.substring(0, buffer.length() - 1));
        }

        if (shengBean != null) {
            mParams.put("stateType", shengBean.type + "");
        }

        if (!StringUtil.isEmpty(beginTime)) {
            mParams.put("beginTime", beginTime);
        }

        // Only the deepest region in the committed path is sent, e.g. serviceCode "10,20,30" sends
        // orgId 30.
        if (!StringUtils.isEmpty(serviceCode)) {
            if (serviceCode.contains(",")) {
                String[] split = serviceCode.split(",");
                mParams.put("orgId", split[split.length - 1]);
            } else {
                mParams.put("orgId", serviceCode);
            }
        }
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (StringUtils.isEmpty(data)) {

                    } else {
                        JSONObject jb = new JSONObject(data);
                        String status = jb.getString("status");
                        if ("200".equals(status)) {
                            ArrayList<ServiceActBean> services = new Gson().fromJson(jb.getString("data"),
                                    new TypeToken<ArrayList<ServiceActBean>>() {
                                    }.getType());
                            // total comes from the response's count field and is compared against
                            // homeNews.size() on pull-up.
                            total = jb.getInt("count");
                            pageCount = page;
                            if (page == 1) {
                                homeNews.clear();
                            }
                            for (ServiceActBean setb : services) {
                                // Item type 3 selects the layout PracticeMainAdapter uses for
                                // service activities.
                                setb.setItemType(3);
                            }
                            homeNews.addAll(services);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
                // Runs after any outcome of the success path, including empty data, a non-200
                // status or a parse exception, so the refresh indicator always stops.
                recycleview.onRefreshComplete();
            }

            @Override
            public void failure(String msg) {
                recycleview.onRefreshComplete();
            }
        };
        httpProxy.findServiceActivityList(mParams, callback);

    }

    /**
     * Without a network the refresh indicator is stopped at once and no request is sent.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        final NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(this);
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycleview.onRefreshComplete();
            return;
        }
        initData(1);

    }

    /**
     * Loads the next page only while fewer items are loaded than the server total, e.g. with total
     * 23, pages of 10, 10 and 3 reach 23 and the next pull-up only shows the all-loaded toast.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        final NetWorkUtil.NetworkType netStatus = NetWorkUtil.getNetStatus(this);
        if (netStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycleview.onRefreshComplete();
            return;
        }
        // compare loaded data items (without the header view) with the server total
        if (homeNews.size() >= total) {
            ToastUtil.show("已加载全部任务");
            recycleview.onRefreshComplete();
            return;
        }

        if (total > homeNews.size()) {
            initData(pageCount + 1);
        }
    }
}
