/*
 * Collects and submits one of three kinds of request, chosen by the integer "type" extra: 0 is
 * sent through problemHelpAdd, 1 through wishWallAdd and 2 through saveTimeBank, and onCreate
 * shows or hides rows to match. Photos picked with Matisse go into the datas list behind a
 * three-column grid. A chosen video is processed by PressorManager and uploaded at once to fill
 * urls, and the map search screen returns the address and coordinates. Pressing the confirm view
 * first uploads any photos through uploadFile, then problemHelpAdd checks the fields in a fixed
 * order, builds a parameter map whose keys differ by type, and sends it. Requests started in
 * onCreate fill shared fields (areaData, serviceTime, the background image) that the submit step
 * reads later, so their results only count if they arrive before the user submits.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.SuggestBackAdapter;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.MyCustomTextView;
import com.galmera.dailynews.view.PoiSearchView;
import com.galmera.dailynews.volunteer.adapter.VolunteerRegionAdapter;
import com.galmera.dailynews.volunteer.bean.AreaName;
import com.galmera.dailynews.volunteer.bean.OrderHardTypeBean;
import com.galmera.dailynews.volunteer.bean.RegionBean;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.galmera.dailynews.volunteer.utils.ThreePickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * 求助、心愿、时间银行信息的新增页面
 */
public class ProblemAddActivity extends BasicActivity implements View.OnClickListener, VolunteerRegionAdapter.OnItemClickListener {

    /**
     * All views below are bound by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.mTitleTv)
    MyCustomTextView mTitleTv;                  //标题
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;                  //图片
    @BindView(R.id.mSubjectTv)
    EditText mSubjectTv;                        //主题
    @BindView(R.id.mTypeName)
    TextView mTypeName;                         //问题类型
    @BindView(R.id.mProblemTypeLL)
    LinearLayout mProblemTypeLL;                //问题类型
    @BindView(R.id.mAreaName)
    TextView mAreaName;                          //区域
    /**
     * Shows a shortened form of the picked address and opens the location search when tapped; the
     * full address is kept in the address field.
     */
    @BindView(R.id.mDetailTv)
    TextView mDetailTv;
    /**
     * Hours requested for a time-bank entry; read and parsed as a double only when type is 2.
     */
    @BindView(R.id.mServiceTime)
    EditText mServiceTime;                      //服务时长
    /**
     * Shown only for type 2, together with the current balance in mYourServiceTime.
     */
    @BindView(R.id.serviceTimeLayout)
    ConstraintLayout serviceTimeLayout;
    /**
     * Divider views toggled in step with the rows they sit beside: view1 with the type row, view2
     * and view3 with the start and end time rows.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.mYourServiceTime)
    TextView mYourServiceTime;                  //您的服务时长

    //开始时间
    @BindView(R.id.mStartTimeTv)
    TextView mStartTimeTv;
    @BindView(R.id.mStartTimeLL)
    LinearLayout mStartTimeLL;
    //结束时间
    @BindView(R.id.mEndTimeTv)
    TextView mEndTimeTv;
    @BindView(R.id.mEndTimeLL)
    LinearLayout mEndTimeLL;

    @BindView(R.id.mContactName)
    EditText mContactName;
    @BindView(R.id.mContactPhone)
    EditText mContactPhone;
    @BindView(R.id.mIdCard)
    EditText mIdCard;
    @BindView(R.id.mContentEt)
    EditText mContentEt;
    @BindView(R.id.mInputNum)
    TextView mInputNum;                         //字数

    @BindView(R.id.mEnsureTv)
    TextView mEnsureTv;
    @BindView(R.id.mBgImg)
    ImageView mBgImg;
    /**
     * Toggles the photo card; unchecking hides both the photo and the video card.
     */
    @BindView(R.id.ck_box)
    CheckBox ckBox;
    @BindView(R.id.ck_box_title)
    TextView ckBoxTitle;

    /**
     * Opens the menu popup; visible only for type 0 and left invisible, but still taking space,
     * for the other types.
     */
    @BindView(R.id.mRightLL)
    LinearLayout mRightLL;
    @BindView(R.id.back_can)
    LinearLayout backCan;

    @BindView(R.id.mPicCardView)
    CardView mPicCardView;
    @BindView(R.id.mVideoCardView)
    CardView mVideoCardView;
    @BindView(R.id.mVideoImg)
    ImageView mVideoImg;

    /**
     * Comma-separated region ids copied from regionCode when the region popup's confirm button is
     * pressed.
     */
    private String serviceCode;
    /**
     * Static, so the one-second guard on the confirm button is shared by every instance of this
     * screen and keeps its value after the screen closes.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 0, 1 or 2 from the launching intent, 0 when the extra is absent; decides which rows show,
     * which fields are required, the parameter keys and which endpoint receives the form.
     */
    private int type;
    private PopupWindow popView;
    private SuggestBackAdapter adapter;
    /**
     * Views inside the region popup, looked up again each time showPlaceView inflates it; they
     * stay null until then, and findRegionList tests ok for null before touching it.
     */
    private TextView cancle, tv_location, ok;         //所在区域
    private VolunteerRegionAdapter regionAdapter;
    /**
     * Set by findRegionList when a level comes back with no children; while true,
     * onRegionItemClick ignores taps, so the user cannot descend past the last level.
     */
    private boolean isNext;
    /**
     * Comma-separated ids of the regions walked through in the popup, one per name in tv_location,
     * e.g. "10,20" alongside the path "A-B".
     */
    private String regionCode;
    private AreaName.DataBean areaData;
    /**
     * Region just tapped whose children are loading; findRegionList appends it to the path once
     * the response arrives and then sets it back to null.
     */
    private RegionBean regionBean;
    private ArrayList<RegionBean> regionList = new ArrayList<>();
    /**
     * Request codes for the photo picker, the video picker and the helper registration screen; the
     * location search uses the literal 25 instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;
    private static final int REQUEST_CODE_CHOOSE_ = 126;
    private static final int REQUEST_CODE_REGISTER_ = 127;

    /**
     * Backing list of the photo grid: picked photos first, then the add tile suggestPhoto while
     * there is room. With no photos it holds only the tile, so a size above one means at least one
     * photo was picked.
     */
    private List<SuggestPhoto> datas = new ArrayList<>();
    /**
     * The single add tile, type 1 with an empty path; it is removed and re-added by identity, so
     * this same instance must be kept for the whole life of the screen.
     */
    private SuggestPhoto suggestPhoto = new SuggestPhoto();
    private ThreePickerView threePickerView;

    /**
     * Video upload reply split on commas: index 0 is sent as videoUrl and index 1, when present,
     * as videoCoverUrl and shown in mVideoImg.
     */
    private String[] urls;      //视频路径

    /**
     * Type options fetched by findHardTypeList; once filled, later taps on the type field reuse it
     * without another request.
     */
    private List<ShengBean> shengList;
    /**
     * Id of the chosen type as text, set by showChoiceView; required for types 0 and 2.
     */
    private String hardType;
    /**
     * Full address returned by the location search; required by problemHelpAdd and sent whole,
     * even though mDetailTv shows a trimmed form.
     */
    private String address;
    private LatLng latLng;
    private List<popEntity> poplists = new ArrayList<>();

    /**
     * Time-bank balance from findVolunteerServiceTime; it is 0 until that call returns and is
     * reset to 0 on failure, in which case any positive requested duration is refused at submit.
     */
    private double serviceTime = 0.0;

    /**
     * Starts this screen with the given type, or sends the user to login instead when no one is
     * logged in; problemHelpAdd checks the login again before sending.
     */
    public static void getInstance(Context context, int type) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(context);
            return;
        }
        Intent intent = new Intent(context, ProblemAddActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_add);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        setSwipeBackEnable(false);
        // Binds the annotated fields; every view access after this line depends on it running
        // first.
        ButterKnife.bind(this);
        // Each branch sets the title, the background image name and which optional rows show; a
        // type outside 0 to 2 matches no branch and leaves the layout as inflated.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            if (type == 0) {
                //求助中心
                searchDefaultImgByName("困难求助中心");
                // Help request: type row and menu shown, time rows and service-time row hidden.
                mProblemTypeLL.setVisibility(View.VISIBLE);
                mStartTimeLL.setVisibility(View.GONE);
                mEndTimeLL.setVisibility(View.GONE);
                mTitleTv.setText("求助中心");
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                mRightLL.setVisibility(View.VISIBLE);
                ckBoxTitle.setText("上传图片");
                serviceTimeLayout.setVisibility(View.GONE);
            } else if (type == 1) {
                //微心愿
                searchDefaultImgByName("微心愿求助中心");
                // Wish: no type row and no menu; the time rows show unless the configured area id
                // is "17", the same test problemHelpAdd uses to decide whether start and end times
                // are required.
                mProblemTypeLL.setVisibility(View.GONE);

                if (HttpRequest.getAreaId().equals("17")) {
                    mStartTimeLL.setVisibility(View.GONE);
                    mEndTimeLL.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                } else {
                    mStartTimeLL.setVisibility(View.VISIBLE);
                    mEndTimeLL.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                }
                mTitleTv.setText("新增心愿");
                view1.setVisibility(View.GONE);
                mRightLL.setVisibility(View.INVISIBLE);
                ckBoxTitle.setText("上传图片");
                serviceTimeLayout.setVisibility(View.GONE);
            } else if (type == 2) {
                //时间银行
                searchDefaultImgByName("时间银行求助中心");
                // Time bank: type row plus the service-time row, whose balance is fetched right
                // away so it can be compared at submit.
                mProblemTypeLL.setVisibility(View.VISIBLE);
                mStartTimeLL.setVisibility(View.GONE);
                mEndTimeLL.setVisibility(View.GONE);
                mTitleTv.setText("时间银行");
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                mRightLL.setVisibility(View.INVISIBLE);
                ckBoxTitle.setText("上传图片");
                serviceTimeLayout.setVisibility(View.VISIBLE);
                findVolunteerServiceTime();
            }
        }
        // Must run before any photo is picked, since it puts the add tile into datas and creates
        // the adapter that onActivityResult notifies.
        initRecylerView();

        // Prefills the phone field with the logged-in user's mobile number when one is stored; the
        // user can still edit it.
        if (!StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
            mContactPhone.setText(LoginKeyUtil.getUserMobile());
        }

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, e.g. "37/100" after 37 characters; the
                // watcher only counts and does not cut the text.
                String str = mContentEt.getText().toString();
                mInputNum.setText(str.length() + "/" + 100);
            }
        });

        backCan.setOnClickListener(this);
        mDetailTv.setOnClickListener(this);
        mRightLL.setOnClickListener(this);
        mTypeName.setOnClickListener(this);
        mAreaName.setOnClickListener(this);
        mVideoImg.setOnClickListener(this);
        mStartTimeLL.setOnClickListener(this);
        mEndTimeLL.setOnClickListener(this);
        mEnsureTv.setOnClickListener(this);

        ckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Setting the same state inside the listener does not fire it again, since
                // CompoundButton only notifies on a change; both branches keep the video card
                // hidden.
                if (isChecked) {
                    ckBox.setChecked(true);
                    mPicCardView.setVisibility(View.VISIBLE);
                    mVideoCardView.setVisibility(View.GONE);
                } else {
                    ckBox.setChecked(false);
                    mPicCardView.setVisibility(View.GONE);
                    mVideoCardView.setVisibility(View.GONE);
                }
            }
        });
        // Fills areaData in the background; problemHelpAdd adds the city and area parameters only
        // if this reply has arrived by the time the form is sent.
        findAreaName();
    }


    private void findAreaName() {
        httpProxy.findAreaName(new ResponsJsonObjectData<AreaName>() {
            @Override
            public void success(AreaName areaName) {
                try {
                    // areaData is left as it was unless the status is 200 and data is present;
                    // exceptions are only printed.
                    if (null != areaName && areaName.getStatus() == 200) {
                        if (null != areaName.getData()) {
                            areaData = areaName.getData();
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

    private void findVolunteerServiceTime() {
        httpProxy.findVolunteerServiceTime(LoginKeyUtil.getBizUserId(), new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // The reply is read as a JSON object with a numeric data field; a non-200
                    // status or any parse error goes to failure, which shows a balance of 0.
                    JSONObject j = new JSONObject(response);
                    if (200 == j.getInt("status")) {
                        serviceTime = j.getDouble("data");
                        mYourServiceTime.setText(String.valueOf(serviceTime));
                    } else {
                        failure(j.getString("message"));
                    }
                } catch (Exception e) {
                    failure("");
                }
            }

            @Override
            public void failure(String error) {
                serviceTime = 0;
                mYourServiceTime.setText(String.valueOf(serviceTime));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps on every view registered in onCreate, by id.
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mDetailTv:
                // On Android 6 and later fine location must already be granted before the search
                // opens; when it is not, the tap only requests the permission under code 1001, and
                // the search opens on a tap made after it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    /*检测权限*/
                    int locationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, PoiSearchView.class);
                        // Request code 25 is matched in onActivityResult to read the picked
                        // coordinates and address.
                        startActivityForResult(intent, 25);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, PoiSearchView.class);
                    startActivityForResult(intent, 25);
                }
                break;
            case R.id.mRightLL:
                showMenuPop();
                break;
            case R.id.mTypeName:
                // Reuses the cached list when present; otherwise fetches it, maps each item's
                // title and id into a ShengBean, and falls back to the fixed list when the reply
                // is empty or the request fails.
                if (null != shengList && shengList.size() > 0) {
                    showChoiceView(shengList, mTypeName);
                } else {
                    httpProxy.findHardTypeList(new ResponsStringData() {
                        @Override
                        public void success(String response) {
                            Gson gson = new Gson();
                            OrderHardTypeBean orderHardTypeBean = gson.fromJson(response, new TypeToken<OrderHardTypeBean>() {
                            }.getType());
                            if (null != orderHardTypeBean && null != orderHardTypeBean.getData() && orderHardTypeBean.getData().size() > 0) {
                                shengList = new ArrayList<>();
                                for (int i = 0; i < orderHardTypeBean.getData().size(); i++) {
                                    ShengBean bean = new ShengBean();
                                    OrderHardTypeBean.ListBean data = orderHardTypeBean.getData().get(i);
                                    bean.name = data.getTitle();
                                    bean.type = data.getId();
                                    shengList.add(bean);
                                }
                                showChoiceView(shengList, mTypeName);
                            } else {
                                showDefaultChoiceView();
                            }
                        }

                        @Override
                        public void failure(String error) {
                            showDefaultChoiceView();
                        }
                    });
                }
                break;
            case R.id.mStartTimeLL:
                // The second argument tells showBirthView which bound to check: 0 for a start
                // pick, 1 for an end pick.
                showBirthView(mStartTimeTv, 0);
                break;
            case R.id.mEndTimeLL:
                showBirthView(mEndTimeTv, 1);
                break;
            case R.id.mEnsureTv:
                /* 防止重复点击 */
                long currentTime = System.currentTimeMillis();
                // Ignores taps within 1000 ms of the last accepted one; e.g. taps at 5000 and 5600
                // ms send once, and a third at 6100 ms sends again because 1100 ms have passed
                // since 5000.
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    uploadFile();
                }

                break;
            case R.id.mVideoImg:
                /*选择视频*/
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 300 * Filter.K * Filter.K))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_CHOOSE_);
                break;
            case R.id.mAreaName:
                // Opens the three-level region picker writing into mAreaName; problemHelpAdd later
                // reads its getTv value as orgId and refuses to send while it is empty.
                threePickerView = new ThreePickerView(this, mAreaName, 1);
                threePickerView.findThreeRegionList(1, "1");
                break;
        }
    }

    /**
     * Fixed options used when the server list is empty or the request fails; each item's type
     * becomes hardType as text when picked.
     */
    private void showDefaultChoiceView() {
        List<ShengBean> lists = new ArrayList<>();
        ShengBean bean = new ShengBean();
        bean.name = "我要帮助";
        bean.type = 2;
        lists.add(bean);

        ShengBean bean1 = new ShengBean();
        bean1.name = "咨询";
        bean1.type = 0;
        lists.add(bean1);

        ShengBean bean2 = new ShengBean();
        bean2.name = "投诉";
        bean2.type = 1;
        lists.add(bean2);

        ShengBean bean3 = new ShengBean();
        bean3.name = "建议";
        bean3.type = 3;
        lists.add(bean3);

        ShengBean bean4 = new ShengBean();
        bean4.name = "意见";
        bean4.type = 4;
        lists.add(bean4);

        ShengBean bean5 = new ShengBean();
        bean5.name = "其他";
        bean5.type = 4;
        lists.add(bean5);
        showChoiceView(lists, mTypeName);
    }

    /**
     * Rebuilds the menu on each open: the registration entry is added only for type 0 when
     * getProblemHelper returns "0", and the history entry always. Rows are dispatched by their
     * display name, so the names added here and the cases in the click switch must match exactly.
     */
    private void showMenuPop() {
        poplists.clear();
        String problemHelper = LoginKeyUtil.getProblemHelper();
        if (type == 0 && TextUtils.equals(problemHelper, "0")) {
            poplists.add(new popEntity(R.drawable.friendadd, "帮助人注册", "", "", "groupChat", ""));
        }

        poplists.add(new popEntity(R.drawable.groupchat, "历史记录", "", "", "addFriends", ""));

        /**配置菜单*/
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_menu_list, null);
        // Full-screen focusable window; tapping the close_view area dismisses it.
        final PopupWindow popupWindowMenu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowMenu.setContentView(view);
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setOutsideTouchable(true);
        LinearLayout ll_list = view.findViewById(R.id.ll_list);
        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
            }
        });
        for (int i = 0; i < poplists.size(); i++) {
            final int position = i;
            LinearLayout mll = (LinearLayout) View.inflate(this, R.layout.itme_menu_list, null);
            ImageView img_menu = mll.findViewById(R.id.img_menu);
            TextView tv_menu = mll.findViewById(R.id.tv_menu);
            View view_line = mll.findViewById(R.id.view_line);
            img_menu.setImageResource(poplists.get(i).getImg_id());
            tv_menu.setText(poplists.get(i).getName());
            // The last row hides its divider line.
            if (i == poplists.size() - 1) {
                view_line.setVisibility(View.GONE);
            }
            mll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowMenu.dismiss();
                    switch (poplists.get(position).getName()) {
                        case "帮助人注册":
                            //注册
                            ProblemRegistActivity.getInstance(ProblemAddActivity.this, REQUEST_CODE_REGISTER_);
                            break;
                        case "历史记录":
                            ProblemHistoryActivity.getInstance(ProblemAddActivity.this);
                            break;
                    }
                }
            });
            ll_list.addView(mll);
        }
        popupWindowMenu.showAtLocation(mRightLL, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens a picker from year down to seconds, limited to the range set below, and writes the
     * pick into mTimeTv; the type parameter hides the field of the same name and only selects
     * which bound is checked.
     */
    private void showBirthView(final TextView mTimeTv, final int type) {
        /*时间选择器*/
        Calendar selectedDate = Calendar.getInstance();

        // The start bound copies the current moment, so a time earlier than now cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE),
                selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), selectedDate.get(Calendar.SECOND));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1, 0, 0, 0);
        TimePickerView pvTime = new TimePickerBuilder(ProblemAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //保证开始时间 小于 结束时间
                String strStart = mStartTimeTv.getText().toString();
                String strEnd = mEndTimeTv.getText().toString();

                long start = StringUtils.isEmpty(strStart) ? 0 : DateUtil.stringToLong(strStart);
                long end = StringUtils.isEmpty(strEnd) ? 0 : DateUtil.stringToLong(strEnd);
                long time = date.getTime();

                switch (type) {
                    case 0:
                        //开始时间跟结束时间进行比较，结束时间必须大于开始时间
                        if (time > end && end != 0) {
                            ToastUtil.show("活动开始时间不能大于活动结束时间...");
                            return;
                        }
                        break;
                    case 1:
                        //结束时间跟开始时间进行比较，结束时间必须大于开始时间
                        if (time != 0 && time < start) {
                            ToastUtil.show("活动结束时间不能小于活动开始时间...");
                            return;
                        }
                        break;
                }
                // Accepted picks are formatted by DateUtil and turned black; problemHelpAdd sends
                // this text as is.
                mTimeTv.setText(DateUtil.date2yyyyMMddHHmmss(date));
                mTimeTv.setTextColor(getResources().getColor(R.color.black));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    private void showOrganView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ProblemAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        pvOptions.show();
    }

    private void findOrganization() {
        HashMap<String, String> mapService = new HashMap<>();
        mapService.put("pId", "1");
        httpProxy.findOrganization(mapService, new ResponsStringData() {
            @Override
            public void success(String memberStr) {
                try {
                    Logger.e("saveVolunteer", memberStr);
                    JSONObject j = new JSONObject(memberStr);
                    if ("200".equals(j.getString("status"))) {
                        Gson gson = new Gson();

                    } else {
                        ToastUtil.show(j.getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }

    private void showChoiceView(final List<ShengBean> shengList, final TextView mServiceObject) {
        // One-column picker over the given list; on confirm, the picked item's type becomes
        // hardType as text and its name fills mServiceObject.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ProblemAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                hardType = shengList.get(options1).type + "";
                String name = shengList.get(options1).name;
                mServiceObject.setText(name);
            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        pvOptions.setPicker(shengList);
        pvOptions.show();
    }


    /**
     * Loads the child regions of pId into the popup list. A non-empty reply replaces the list and
     * allows further descent; an empty one sets isNext, so the last tapped level becomes a leaf.
     * Whatever the status, a pending regionBean is then appended to the shown path and to
     * regionCode.
     */
    private void findRegionList(String pId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("pId", pId);
            httpProxy.findOrganization(map, new ResponsStringData() {
                @Override
                public void success(String regionStr) {
                    try {
                        // The dialog is closed before parsing, so an exception later in this block
                        // does not leave it open.
                        cancleDialog();
                        Logger.e("findRegionList", regionStr);
                        JSONObject j = new JSONObject(regionStr);
                        if ("200".equals(j.getString("status"))) {
                            Gson gson = new Gson();
                            ArrayList<RegionBean> datas = gson.fromJson(j.getString("data"), new TypeToken<List<RegionBean>>() {
                            }.getType());
                            if (datas.size() > 0) {
                                regionList.clear();
                                regionList.addAll(datas);
                                regionAdapter.clearDatas();
                                regionAdapter.addDatas(regionList);
                                regionAdapter.notifyDataSetChanged();
                                // Children exist, so taps on the new rows may descend again.
                                isNext = false;
                            } else {
                                isNext = true;

                            }
                            if (null != ok) {
                                // Turns the confirm button red after each reply; the step-back
                                // button turns it gray until the next reply.
                                ok.setTextColor(getResources().getColor(R.color.red));
                            }
                        } else {
                            ToastUtil.show(j.getString("message"));
                        }
                        // Appends the tapped region: the first pick sets the path, later picks add
                        // "-name" and ",id", e.g. "A" with "10" becomes "A-B" with "10,20". The
                        // cancel button then acts as a step back one level.
                        if (null != regionBean) {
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
                public void failure(String error) {
                    cancleDialog();
                }
            });
        } catch (Exception e) {
            cancleDialog();
        }
    }

    /**
     * Builds the region popup from scratch with an empty list; rows arrive only through
     * findRegionList, called from row taps and from the step-back button.
     */
    private void showPlaceView() {
        if (null != regionList) {
            regionList.clear();
        }
        View view = LayoutInflater.from(ProblemAddActivity.this).inflate(R.layout.pop_volunteer_region, null);
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popView.setContentView(view);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        View close_view = view.findViewById(R.id.close_view);
        cancle = view.findViewById(R.id.cancle);
        ok = view.findViewById(R.id.ok);
        tv_location = view.findViewById(R.id.tv_location);
        recyclerView.setLayoutManager(manager);
        regionAdapter = new VolunteerRegionAdapter(ProblemAddActivity.this);
        regionAdapter.setOnItemClickListener(ProblemAddActivity.this);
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
            // With no path, closes the popup. Otherwise steps back one level: path "A-B" with ids
            // "10,20" becomes "A" with "10" and reloads the children of 10; a single-level path
            // clears both and reloads the top level under id "1".
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    popView.dismiss();
                } else {
                    String[] cancleStr = tv_location.getText().toString().split("-");
                    if (cancleStr.length > 1) {
                        String cityName = cancleStr[cancleStr.length - 2];
                        tv_location.setText(tv_location.getText().toString().replace("-" + cancleStr[cancleStr.length - 1], ""));
                        String[] regionIds = regionCode.split(",");
                        regionCode = regionCode.replace("," + regionIds[regionIds.length - 1], "");
                        String[] ids = regionCode.split(",");
                        findRegionList(ids[ids.length - 1]);

                    } else {
                        findRegionList("1");
                        tv_location.setText("");
                        regionCode = "";
                        tv_location.setVisibility(View.GONE);
                        cancle.setText("取消");
                    }
                    // The confirm button goes gray until the reload started above turns it red
                    // again.
                    ok.setTextColor(getResources().getColor(R.color.gray));
                    regionBean = null;
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            // Shows only the last name of the path in mAreaName, e.g. "A-B" shows "B", and stores
            // the id path in serviceCode; with no path it writes the prompt text instead. The
            // popup state is reset either way.
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(tv_location.getText().toString())) {
                    mAreaName.setText("请选择服务区域");
                } else {
                    String strName = tv_location.getText().toString();
                    if (strName.contains("-")) {
                        String[] cancleStr = strName.split("-");
                        mAreaName.setText(cancleStr[cancleStr.length - 1]);
                    } else {
                        mAreaName.setText(strName);
                    }
                    serviceCode = regionCode;
                }
                tv_location.setText("");
                tv_location.setVisibility(View.GONE);
                regionCode = "";
                regionBean = null;
                popView.dismiss();
            }
        });
        popView.showAtLocation(mAreaName, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRegionItemClick(int position) {
        // Taps are ignored once isNext is set. Otherwise the tapped region is kept in regionBean
        // before its children are requested, since findRegionList appends regionBean only when the
        // reply arrives.
        if (!isNext) {
            regionBean = regionList.get(position);
            initPopDialog(" ");
            findRegionList(regionList.get(position).getId());
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        // Uploads the picked photos, if any, and passes the returned paths to problemHelpAdd; with
        // only the add tile in datas it goes straight there with an empty path. Because of this
        // order, the form is checked only after the photos have been sent.
        if (datas.size() > 1) {
            show(this);
            HashMap<String, File> map = new HashMap<>();
            // Each file is keyed "file" plus its list index, e.g. file0 and file1 for two photos;
            // the add tile has an empty path, and paths whose file no longer exists are skipped.
            for (int i = 0; i < datas.size(); i++) {
                String path = datas.get(i).getHeadImgUrl();
                if (!StringUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        map.put("file" + i, file);
                    }
                }
            }
            new UploadUtil(ProblemAddActivity.this).getPicPath(map, new UploadUtil.PathCallBack() {
                @Override
                public void success(String path) {
                    cancel();
                    problemHelpAdd(path);
                }

                @Override
                public void failure(String error) {
                    // A failed upload still submits the form, only without images.
                    cancel();
                    problemHelpAdd("");
                }
            });
        } else {
            problemHelpAdd("");
        }
    }

    /**
     * Checks the form in a fixed order, stopping at the first gap with a toast, and builds the
     * request map; types 0 and 2 use title, name, phone and hardDescription, while type 1 uses
     * name, linkman, telephone and describes. Any exception inside is caught and dropped with no
     * message.
     */
    private void problemHelpAdd(String path) {
        try {
            if (!LoginKeyUtil.isLogin()) {
                UiNavigateUtil.toastLoginActivity(ProblemAddActivity.this);
                return;
            }
            HashMap<String, String> mapHelp = new HashMap<>();

            // City and area ids come from findAreaName; if its reply has not arrived, these keys
            // are left out.
            if (null != areaData) {
                if (null != areaData.getCity()) {
                    mapHelp.put("houseCityVal", areaData.getCity().getId());
                    mapHelp.put("serviceCityVal", areaData.getCity().getId());
                }
                if (null != areaData.getArea()) {
                    mapHelp.put("houseAreaVal", areaData.getArea().getId());
                    mapHelp.put("serviceTownVal", areaData.getArea().getId());
                }
                mapHelp.put("area", areaData.getCity().getName() + "-" + mAreaName.getText().toString());
            }

            // The region picker's value is checked first, so an unset region stops the submit
            // before the title is looked at.
            if (threePickerView != null && !StringUtils.isEmpty(threePickerView.getTv())) {
                mapHelp.put("orgId", threePickerView.getTv());
            } else {
                ToastUtil.show("请先选择区域...");
                return;
            }
            mapHelp.put("idcard", "");
            //必传参数
            String subjectStr = mSubjectTv.getText().toString();
            if (StringUtils.isEmpty(subjectStr)) {
                ToastUtil.show("请先输入标题...");
                return;
            }
            // For a wish the subject goes under name; for the other types under title.
            if (type != 1) {
                mapHelp.put("title", subjectStr);
            } else {
                mapHelp.put("name", subjectStr);
            }


            // Type is required only where the type row is shown, that is for types 0 and 2.
            if (type != 1) {
                if (StringUtils.isEmpty(hardType)) {
                    ToastUtil.show("请先选择类型...");
                    return;
                }
                mapHelp.put("hardType", hardType);
            }

            String areaStr = mAreaName.getText().toString();
            if (StringUtils.isEmpty(areaStr)) {
                ToastUtil.show("请先选择区域...");
                return;
            }

            // The visible region text is sent as orgName, while orgId comes from the picker value
            // read above.
            mapHelp.put("orgName", areaStr);
            if (StringUtils.isEmpty(address)) {
                ToastUtil.show("请选择详细地址...");
                return;
            }
            mapHelp.put("address", address);
            // Coordinates are optional; the address text alone passes the check.
            if (null != latLng) {
                mapHelp.put("addressLat", latLng.latitude + "");
                mapHelp.put("addressLng", latLng.longitude + "");
            }

            String startTimeStr = "";
            String endTimeStr = "";
            mapHelp.put("helpAppId", LoginKeyUtil.getUserID());
            // Start and end times are required and sent only for a wish, and only when the
            // configured area id is not "17", the same test that hides the time rows in onCreate.
            if (!HttpRequest.getAreaId().equals("17")) {
                if (type == 1) {
                    startTimeStr = mStartTimeTv.getText().toString();
                    if (StringUtils.isEmpty(startTimeStr)) {
                        ToastUtil.show("请先选择开始时间...");
                        return;
                    }
                    mapHelp.put("startTime", startTimeStr);
                }

                if (type == 1) {
                    endTimeStr = mEndTimeTv.getText().toString();
                    if (StringUtils.isEmpty(endTimeStr)) {
                        ToastUtil.show("请先选择结束时间...");
                        return;
                    }
                    mapHelp.put("endTime", endTimeStr);
                }
            }

            String contactName = mContactName.getText().toString();
            if (StringUtils.isEmpty(contactName)) {
                ToastUtil.show("请先输入联系人名字...");
                return;
            }
            // For types 0 and 2 the name key now holds the contact; for a wish it already holds
            // the subject, so the contact goes under linkman.
            if (type != 1) {
                mapHelp.put("name", contactName);
            } else {
                mapHelp.put("linkman", contactName);
            }

            String phoneStr = mContactPhone.getText().toString();
            // An empty number and one rejected by StringUtils.isMobileNO both give the same
            // message.
            if (StringUtils.isEmpty(phoneStr) || !StringUtils.isMobileNO(phoneStr)) {
                ToastUtil.show("请先输入正确的联系人手机号...");
                return;
            }
            if (type != 1) {
                mapHelp.put("phone", phoneStr);
            } else {
                mapHelp.put("telephone", phoneStr);
            }

            String contentStr = mContentEt.getText().toString();
            if (StringUtils.isEmpty(contentStr)) {
                ToastUtil.show("请先输入内容描述...");
                return;
            }
            if (type != 1) {
                mapHelp.put("hardDescription", contentStr);
            } else {
                mapHelp.put("describes", contentStr);
            }

            // Set only if the video upload finished before submit; a cover is sent only when the
            // reply had a second part.
            if (null != urls) {
                if (urls.length > 0) {
                    mapHelp.put("videoUrl", urls[0]);
                }
                if (urls.length > 1) {
                    mapHelp.put("videoCoverUrl", urls[1]);
                }
            }

            // Re-joins the comma-separated upload reply, dropping empty trailing parts: e.g.
            // "a,b," splits into a and b and is sent as "a,b".
            if (!StringUtils.isEmpty(path)) {
                StringBuffer strBuffer = new StringBuffer();
                String[] paths = path.split(",");
                for (int i = 0; i < paths.length; i++) {
                    String img = paths[i];
                    strBuffer.append(img).append(",");
                }
                String allStr = strBuffer.substring(0, strBuffer.length() - 1);
                mapHelp.put("imgUrl", allStr);
            }

            mapHelp.put("centerId", "23");
            mapHelp.put("appId", LoginKeyUtil.getBizUserId());
            mapHelp.put("headImg", LoginKeyUtil.getUserPhoto());
            // Time bank only: the requested hours must parse as a number no larger than
            // serviceTime; e.g. with a balance of 5.0, 4.5 passes and 6 is refused. Text that is
            // not a number throws, and the outer catch ends the submit without a message.
            if (type == 2) {
                if (StringUtils.isEmpty(mServiceTime.getText().toString())) {
                    ToastUtil.show("请输入服务时长...");
                    return;
                }
                double dServiceTime = Double.parseDouble(mServiceTime.getText().toString());
                if (dServiceTime > serviceTime) {
                    ToastUtil.show("小于您的服务时长...");
                    return;
                }
                mapHelp.put("serviceTime", String.valueOf(dServiceTime));
                mapHelp.put("checkStatus ", "1");
            }

            // Opens the wait dialog only after every check has passed; each callback below closes
            // it with cancel before anything else.
            show(this);
            // All three endpoints are handled the same way; a reply that is not JSON, or lacks
            // status or message, reaches failure with the exception text.
            if (type == 0) {
                httpProxy.problemHelpAdd(mapHelp, new ResponsStringData() {
                    @Override
                    public void success(String response) {
                        cancel();
                        try {
                            Logger.e("problemHelpAdd", response);
                            JSONObject j = new JSONObject(response);
                            if (200 == j.getInt("status")) {
                                finish();
                            }
                            ToastUtil.show(j.getString("message"));
                        } catch (Exception e) {
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String error) {
                        cancel();
                        ToastUtil.show(error);
                    }
                });
            } else if (type == 1) {
                httpProxy.wishWallAdd(mapHelp, new ResponsStringData() {
                    @Override
                    public void success(String response) {
                        cancel();
                        try {
                            Logger.e("wishWallAdd", response);
                            JSONObject j = new JSONObject(response);
                            // The screen closes only on 200; the message is shown either way.
                            if (200 == j.getInt("status")) {
                                finish();
                            }
                            ToastUtil.show(j.getString("message"));
                        } catch (Exception e) {
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String error) {
                        cancel();
                        ToastUtil.show(error);
                    }
                });
            } else if (type == 2) {
                //时间银行
                httpProxy.saveTimeBank(mapHelp, new ResponsStringData() {
                    @Override
                    public void success(String response) {
                        cancel();
                        try {
                            Logger.e("saveTimeBank", response);
                            JSONObject j = new JSONObject(response);
                            if (200 == j.getInt("status")) {
                                finish();
                            }
                            ToastUtil.show(j.getString("message"));
                        } catch (Exception e) {
                            failure(e.getMessage());
                        }
                    }

                    @Override
                    public void failure(String error) {
                        cancel();
                        ToastUtil.show(error);
                    }
                });
            }
        } catch (Exception e) {

        }
    }


    /**
     * Handles four replies: picked photos, a picked video, the map search result (code 25 with -1,
     * the value of RESULT_OK) and a finished registration, which closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> mSelectedResults = Matisse.obtainPathResult(data);
            List<SuggestPhoto> photoDatas = new ArrayList<>();
            for (int i = 0; i < mSelectedResults.size(); i++) {
                String img_path = mSelectedResults.get(i);
                SuggestPhoto photo = new SuggestPhoto();
                photo.setType(2);
                photo.setHeadImgUrl(img_path);
                photoDatas.add(photo);
            }
            // New photos go in front so the add tile stays last; once more than three entries are
            // held the tile is removed. E.g. the tile plus three picks gives four entries, so the
            // tile is dropped and three photos remain; the tile plus two picks keeps it.
            datas.addAll(0, photoDatas);
            if (datas.size() > 3) {
                datas.remove(suggestPhoto);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_CHOOSE_ && resultCode == RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));

            List<String> mSelectedResults = Matisse.obtainPathResult(data);
            // An empty or missing selection leaves the current video and urls unchanged.
            if (null == mSelectedResults || mSelectedResults.size() <= 0) {
                return;
            }
            String path = mSelectedResults.get(0);

            PressorManager pressorManager = new PressorManager(this);
            // The chosen video is handed to PressorManager and its output uploaded right away,
            // well before submit; the upload reply fills urls and, when it includes a cover, shows
            // it in mVideoImg with rounded corners.
            pressorManager.getPressorVideoPath(path, new PressorManager.PressorListener() {

                @Override
                public void onSuccess(String Path) {
                    /**用于上传给服务端的路径*/
                    new UploadUtil(ProblemAddActivity.this).getVideoPath(Path, new UploadUtil.PathCallBack() {
                        @Override
                        public void success(String path) {
                            // A reply with a single part sets only the video url and leaves
                            // mVideoImg unchanged; a failed upload keeps urls as it was.
                            urls = path.split(",");
                            if (urls.length == 1) {
                                Log.i("UploadUtil", "titleFilePath = " + urls[0]);
                            } else if (urls.length > 1) {
                                Log.i("UploadUtil", "titleFilePath = " + urls[0]);
                                Log.i("UploadUtil", "videoCover = " + urls[1]);

                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_image)    //图片加载出来前，显示的图片
                                        .transform(new RoundedCorners(5)) //设置圆角，单位：像素
                                        .error(R.mipmap.default_image);  //发生错误之后，显示的图片

                                GlideUtil.with(urls[1], mVideoImg, options);
                            }
                        }

                        @Override
                        public void failure(String error) {

                        }
                    });
                }
            });
        } else if (requestCode == 25 && resultCode == -1) {
            if (null != data) {
                // The full address is kept for submit, while the label is cut after a marker, each
                // cut taken from the full text and later checks winning: 县 over 市 over 省. E.g.
                // "X省Y市Z区W" shows "Z区W".
                latLng = data.getParcelableExtra("latlng");
                address = data.getStringExtra("position");
                if (!StringUtils.isEmpty(address)) {
                    mDetailTv.setText(address);
                    if (address.contains("省")) {
                        mDetailTv.setText(address.substring(address.indexOf("省") + 1));
                    }
                    if (address.contains("市")) {
                        mDetailTv.setText(address.substring(address.indexOf("市") + 1));
                    }

                    if (address.contains("县")) {
                        mDetailTv.setText(address.substring(address.indexOf("县") + 1));
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_REGISTER_ && resultCode == RESULT_OK) {
            // Registration succeeded, so this form is closed instead of being filled in.
            finish();
        }
    }

    /**
     * Sets up the three-column grid with the add tile as its only entry. Tapping the tile opens
     * the image picker for up to 4 minus the current size, e.g. 3 with an empty grid and 1 with
     * two photos plus the tile; tapping a photo removes it.
     */
    private void initRecylerView() {
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        suggestPhoto.setType(1);
        suggestPhoto.setHeadImgUrl("");
        datas.add(suggestPhoto);
        adapter = new SuggestBackAdapter(datas);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestPhoto bean = datas.get(position);
                // Tested before the tile check, so when the list is this large any tap only shows
                // the limit message.
                if (datas.size() >= 4) {
                    ToastUtil.show("最多上传三张图!");
                } else if (bean.getType() == 1) {
                    Matisse.from(ProblemAddActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(4 - datas.size() > 0 ? 4 - datas.size() : 1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE);
                } else {
                    datas.remove(position);
                    // After a photo is removed the add tile is put back at the end if it was
                    // dropped, so the grid never ends up empty and more photos can be added.
                    if (!datas.contains(suggestPhoto)) {
                        datas.add(suggestPhoto);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 通过名称查找背景图片
     */
    private void searchDefaultImgByName(String areaName) {
        // Asks the server for the background image registered under the given name and loads its
        // urlPath into mBgImg with a cross-fade; a non-200 status, a parse error or a failed
        // request all show the bundled default instead.
        httpProxy.searchDefaultImgByName(areaName, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject j = new JSONObject(response);
                    if (j.getInt("status") == 200) {
                        JSONObject dataRecode = j.getJSONObject("data");
                        String imagePath = dataRecode.getString("urlPath");
                        // Glide shows the same default when the url is null or fails to load, so
                        // every path ends with some image in mBgImg.
                        RequestOptions options = new RequestOptions()
                                .fallback(R.mipmap.icon_volunteer_detail)
                                .error(R.mipmap.icon_volunteer_detail);
                        // Loads through the application context, so the request follows the
                        // application's lifecycle rather than this activity's.
                        Glide.with(App.getInstance().getApplicationContext())
                                .load(imagePath)
                                .apply(options)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(mBgImg);
                    } else {
                        mBgImg.setImageResource(R.mipmap.icon_volunteer_detail);
                    }
                } catch (Exception e) {
                    mBgImg.setImageResource(R.mipmap.icon_volunteer_detail);
                }
            }

            @Override
            public void failure(String error) {
                mBgImg.setImageResource(R.mipmap.icon_volunteer_detail);
            }
        });
    }
}
