/*
 * Builds and submits a business-trip or going-out request form. The caller passes a Type, optional
 * earlier request details and a group id, and the screen picks labels, date pickers and the
 * duration unit for that type. Attachments, approvers and copy recipients each live in a list that
 * ends with a placeholder add tile (csstype -1). Taps on that tile open the image picker or the
 * person picker, and their results come back through onActivityResult to be inserted in front of
 * the tile. Picked images are uploaded first and only the returned paths are kept. On submit the
 * form is checked, the lists are turned into request parameters, and http_submit posts them,
 * returning result 999 with an AddCheck summary on success.
 */
package com.galmera.dailynews.audit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.PickImageActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PhotoInfo;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PickerContract;
import com.galmera.dailynews.util.UploadUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加出差 或 外出
 */
public class addEvectionOrOutActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Picks business trip (durations in days, 天) or going out (durations in hours, 小时), which
     * decides the labels, the date picker mode, the duration unit and the submit endpoint.
     */
    public enum Type {
        Evection, GoOut
    }

    /**
     * Request code shared by both person pickers; the two are told apart only by the result codes
     * below, which are passed to SelectPersonActivity and matched against resultCode in
     * onActivityResult.
     */
    private final int requestCode_select = 100;
    private final int resultCode_audit = 1002;
    private final int resultCode_copy = 1003;

    private TextView tvTitle;
    private ImageView imageRight, imgBack, imgClose;
    private TextView tvStartTime;  //开始时间
    private View lineView;
    private TextView tvEndTime;  //结束时间
    /**
     * Shows the computed duration with its unit suffix; submit strips the suffix before sending
     * the number.
     */
    private TextView tvDays;  //天数

    private EditText etReason, etAddr;  //事由
    private RecyclerView recyFile;

    private TextView tvDepartment;  //部门
    private RecyclerView recyAuditPerson;  //审批人
    private RecyclerView recyCopyTo;  //抄送人

    private FileAdapter fileAdapter;
    /**
     * Attachment tiles: uploaded paths first, newest at index 0, then the add tile with csstype -1
     * that initFileRecy puts last.
     */
    private List<FileAdapter.FileData> list_file = new ArrayList<>();
    private personAdapter auditAdapter;
    /**
     * Approvers in the order they were chosen, followed by the trailing add tile; each approver's
     * stepNum on submit comes from its position in this list.
     */
    private List<MsgAddrBean> list_audit = new ArrayList<>();
    private personAdapter copyAdapter;
    /**
     * Copy recipients before the trailing add tile, sent on submit as a plain list of ids.
     */
    private List<MsgAddrBean> list_copy = new ArrayList<>();

    private Type myType = Type.Evection; //当前是哪种类型
    private Button btnSubmit;

    /**
     * Created by initDateDialog_Evection or initDateDialog_goOut, depending on myType; onClick
     * checks for null before showing them.
     */
    private SelectDialog dialog_start;
    private SelectDialog dialog_end;
    private SelectDialog dialog_type;

    /**
     * Non-null when the screen is opened with an earlier request; initData copies its fields into
     * the form.
     */
    private AuditInfoDetailsBean infoDetails = null;
    /**
     * Given by the caller, forwarded to both person pickers and sent in the submit body.
     */
    private String groupId;  //群id
    private TextView tvReasonLabel;
    private TextView tvAddrLebal;
    private TextView tvDayLebal;


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void newInstance(Activity context, Type type, AuditInfoDetailsBean data, String groupId) {
        Intent intent = new Intent(context, addEvectionOrOutActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        intent.putExtra("groupId", groupId);
        context.startActivityForResult(intent, 888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_add_evection_or_goout);
        // Extras are read before initView because initView branches on myType to choose labels and
        // date dialogs.
        myType = (Type) getIntent().getSerializableExtra("type");
        infoDetails = (AuditInfoDetailsBean) getIntent().getSerializableExtra("data");
        groupId = getIntent().getStringExtra("groupId");
        // initView must run first: it creates the adapters and adds the placeholder tiles that
        // initData inserts in front of.
        initView();
        initData();
    }

    public void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageRight = (ImageView) findViewById(R.id.image_right);
        imgClose = (ImageView) findViewById(R.id.img_close);

        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvDays = (TextView) findViewById(R.id.tv_days);
        etReason = (EditText) findViewById(R.id.et_reason);
        recyFile = (RecyclerView) findViewById(R.id.recy_file);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        recyAuditPerson = (RecyclerView) findViewById(R.id.recy_audit_person);
        recyCopyTo = (RecyclerView) findViewById(R.id.recy_copy_to);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        tvReasonLabel = findViewById(R.id.tv_reason_label);
        tvAddrLebal = findViewById(R.id.tv_addr_lebal);
        etAddr = findViewById(R.id.et_addr);
        tvDayLebal = findViewById(R.id.tv_day_lebal);
        lineView = findViewById(R.id.view_share);
        // The right header icon and the share line are hidden on this screen.
        imageRight.setVisibility(View.INVISIBLE);
        lineView.setVisibility(View.INVISIBLE);

        etReason.setHint("请输入");

        // Only Evection gets the trip labels and day-based dialogs; any other value takes the
        // hour-based branch and shows 0小时 as the empty duration hint.
        if (myType == Type.Evection) {
            tvTitle.setText("出差");
            tvReasonLabel.setText("出差事由");
            tvDayLebal.setText("出差时长");
            initDateDialog_Evection();
        } else {
            tvTitle.setText("外出");
            tvReasonLabel.setText("外出事由");
            tvDayLebal.setText("外出时长");
            tvDays.setHint("0小时");
            initDateDialog_goOut();
        }

        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        //解决etprview在scrollview中不能上下滑动的冲突
        etReason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        initFileRecy();
        initAuditRecy();
        initCopyRecy();
    }


    public void initData() {
        // csstype: 1为审批人   2为抄送人
        if (infoDetails != null) {
            etAddr.setText(infoDetails.getAddress());
            tvStartTime.setText(infoDetails.getStartDate());
            tvEndTime.setText(infoDetails.getEndDate());
            tvDays.setText(infoDetails.getTimeLen());
            etReason.setText(infoDetails.getReason());
            if (infoDetails.getFilePathList() != null) {
                for (String bean : infoDetails.getFilePathList()) {
                    FileAdapter.FileData data = new FileAdapter.FileData();
                    data.url = bean;
                    data.csstype = 0;
                    // Inserting at index 0 keeps the add tile last but reverses the stored order:
                    // paths [a, b] end up as [b, a, add].
                    list_file.add(0, data);
                }
                fileAdapter.notifyDataSetChanged();
            }

            if (infoDetails.getTaskStepDetailList() != null) {
                for (int i = 0; i < infoDetails.getTaskStepDetailList().size(); i++) {
                    AuditInfoDetailsBean.TaskStepDetailListBean taskStepDetailListBean = infoDetails.getTaskStepDetailList().get(i);
                    MsgAddrBean bean = new MsgAddrBean();
                    bean.setId(taskStepDetailListBean.getUserId());
                    bean.setName(taskStepDetailListBean.getUserName());
                    bean.setPhoto(taskStepDetailListBean.getPhoto());

                    // size() - 1 is the index of the add tile, so each approver goes just before
                    // it and the original order is kept: after two inserts the list is [first,
                    // second, add].
                    int position = list_audit.size() - 1;
                    bean.setCsstype(1);
                    list_audit.add(position, bean);
                    auditAdapter.notifyDataSetChanged();
                }
            }


            if (infoDetails.getTaskCopyDetailList() != null) {
                for (AuditInfoDetailsBean.TaskCopyDetailListBean taskStepDetailListBean : infoDetails.getTaskCopyDetailList()) {
                    MsgAddrBean bean = new MsgAddrBean();
                    bean.setId(taskStepDetailListBean.getUserId());
                    bean.setName(taskStepDetailListBean.getUserName());
                    bean.setPhoto(taskStepDetailListBean.getPhoto());
                    // Same insert-before-the-add-tile rule as for approvers, with csstype 2
                    // marking a copy recipient.
                    int position = list_copy.size() - 1;
                    bean.setCsstype(2);
                    list_copy.add(position, bean);
                    copyAdapter.notifyDataSetChanged();
                }
            }
        }
        // Registers the image loader that GPreviewBuilder uses when an attachment is tapped for
        // preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
    }

    // 初始化文件
    private void initFileRecy() {
        // Six attachment columns; the add handler below also limits the picker to six images in
        // total.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyFile.setLayoutManager(manager);
        FileAdapter.FileData data = new FileAdapter.FileData();
        data.csstype = -1;
        list_file.add(data);  //添加一个加号图片

        fileAdapter = new FileAdapter(list_file, this);
        recyFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                // Only a tap on the last tile with view type -1 opens the picker; any other tap
                // opens the preview.
                if (holder.getItemViewType() == -1 && position == fileAdapter.getItemCount() - 1) {
                    // The picker limit is six minus the tiles already shown: with an adapter count
                    // of 3 (two images plus the add tile), max is 4; the value is clamped at 0.
                    int max = 6 - (fileAdapter.getItemCount() - 1);
                    if (max < 0) max = 0;
                    // Without write-storage permission the user is only told to grant it in the
                    // app settings, and no permission request is made. Request code 4, passed to
                    // PickImageActivity.start, is what onActivityResult matches to receive the
                    // chosen photos.
                    if (ContextCompat.checkSelfPermission(addEvectionOrOutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(addEvectionOrOutActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    } else {
                        // 添加图片
                        PickImageActivity.start(
                                addEvectionOrOutActivity.this, 4,
                                1, "/", true, max,
                                true, false, 0, 0);
                    }
                } else {
                    // The tapped position becomes the preview's starting index; this lines up
                    // because the preview list holds the tiles in the same order.
                    List<ThumbViewInfo> list = getListInfo();             // 图片预览数据源
                    GPreviewBuilder.from(addEvectionOrOutActivity.this)
                            .setData(list)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .setCurrentIndex(position)
                            .setSingleFling(true) //是否在黑屏区域点击返回
                            .start();
                }

            }

            @Override
            public void onChildBtnClick(View v, int position, int tag) {

            }
        });
    }

    /**
     * Builds preview entries from list_file, each carrying the on-screen rectangle of its
     * thumbnail.
     */
    private List<ThumbViewInfo> getListInfo() {
        List<ThumbViewInfo> list = new ArrayList<>();
        // When the last shown item is the plus tile it is left out of the preview. Otherwise
        // every item is treated as an image.
        int size = list_file.get(fileAdapter.getItemCount() - 1).csstype == -1 ? fileAdapter.getItemCount() - 1 : fileAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            ThumbViewInfo info = new ThumbViewInfo(list_file.get(i).url);
            // Reads the bounds from the laid-out tile view at position i, so it relies on that
            // tile being laid out; getGlobalVisibleRect fills the rectangle in screen coordinates.
            ImageView imgFile = (ImageView) recyFile.getLayoutManager().findViewByPosition(i)
                    .findViewById(R.id.img_file);
            Rect bounds = new Rect();
            imgFile.getGlobalVisibleRect(bounds);
            info.setBounds(bounds);
            list.add(info);
        }
        return list;
    }

    // 初始化审核人     //一排是4个
    private void initAuditRecy() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyAuditPerson.setLayoutManager(manager);
        MsgAddrBean bean = new MsgAddrBean();
        bean.setCsstype(-1);
        list_audit.add(bean);

        auditAdapter = new personAdapter(list_audit, this);
        recyAuditPerson.setAdapter(auditAdapter);
        // The approver adapter is given a limit of 10; the copy adapter gets no limit here.
        auditAdapter.setMax_value(10);

        auditAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1 && position == auditAdapter.getItemCount() - 1) {
                    // Every id already in the list, including the add tile's unset id, goes to the
                    // picker so it can reject repeats with the given message.
                    Set<String> setId = new HashSet<>();
                    for (MsgAddrBean bean : list_audit) {
                        setId.add(bean.getId());
                    }
                    // Uses the shared request code with resultCode_audit, which onActivityResult
                    // uses to put the pick into list_audit.
                    SelectPersonActivity.newInstance(addEvectionOrOutActivity.this, requestCode_select, resultCode_audit, setId, "不能重复添加审批人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View v, int position, int tag) {

            }
        });

    }

    // 初始化抄送人
    private void initCopyRecy() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyCopyTo.setLayoutManager(manager);
        MsgAddrBean bean = new MsgAddrBean();
        bean.setCsstype(-1);
        list_copy.add(bean);
        copyAdapter = new personAdapter(list_copy, this);
        recyCopyTo.setAdapter(copyAdapter);
        copyAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1 && position == copyAdapter.getItemCount() - 1) {
                    Set<String> setId = new HashSet<>();
                    for (MsgAddrBean bean : list_copy) {
                        setId.add(bean.getId());
                    }
                    // Uses the shared request code with resultCode_copy, so the pick is put into
                    // list_copy.
                    SelectPersonActivity.newInstance(addEvectionOrOutActivity.this, requestCode_select, resultCode_copy, setId, "不能重复添加抄送人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View v, int position, int tag) {

            }
        });
    }

    //外出选择日期
    private void initDateDialog_goOut() {
        // Start picker for going out, by date and minute. When an end time is already set, the
        // hour span from CompareDate2 is shown to one decimal, e.g. 2.5 becomes 2.5小时. A span of
        // zero or less clears the start time and resets the duration to 0小时, so equal times are
        // rejected too.
        dialog_start = new SelectDialog(this, SelectDialog.Type.yyyyMMdd_HH_mm, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String DateStr, Date date) {
                String endDateStr = tvEndTime.getText().toString();
                tvStartTime.setText(DateStr);

                // With no end time yet only the start is stored; the duration is computed once the
                // second time is picked.
                if (!TextUtils.isEmpty(endDateStr)) {
                    float days = DateUtil.CompareDate2(DateStr, endDateStr);
                    if (days > 0) {
                        DecimalFormat df = new DecimalFormat("0.0");
                        tvDays.setText(df.format(days) + "小时");
                    } else {
                        ToastUtil.show("开始时间不能大于结束时间");
                        tvDays.setText("0小时");
                        tvStartTime.setText("");

                    }
                }
            }
        });
        // Mirrors the start picker, but a span of zero or less clears the end time instead.
        dialog_end = new SelectDialog(this, SelectDialog.Type.yyyyMMdd_HH_mm, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String DateStr, Date date) {
                String starttDateStr = tvStartTime.getText().toString();
                tvEndTime.setText(DateStr);
                if (!TextUtils.isEmpty(starttDateStr)) {
                    float days = DateUtil.CompareDate2(starttDateStr, DateStr);
                    if (days > 0) {
                        DecimalFormat df = new DecimalFormat("0.0");
                        tvDays.setText(df.format(days) + "小时");
                    } else {
                        ToastUtil.show("结束时间不能小于开始时间");
                        tvDays.setText("0小时");
                        tvEndTime.setText("");

                    }
                }
            }
        });

    }

    //出差选择日期
    private void initDateDialog_Evection() {
        // Trip start picker in list-style date mode. The picked value is first passed through
        // DateUtil.dealSelectTime with its Date, and that result is both shown and compared.
        // CompareDate gives the span in days, shown to one decimal with 天, e.g. 1.5天.
        dialog_start = new SelectDialog(this, SelectDialog.Type.yyyyMMdd_list, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String DateStr, Date date) {
                String time = DateUtil.dealSelectTime(DateStr, date);
                String endDateStr = tvEndTime.getText().toString();
                tvStartTime.setText(time);

                //判断结束时间是则比开始大，小于的话提示出错，不处理结果
                if (!TextUtils.isEmpty(endDateStr)) {
                    // A span of zero or less, including equal times, rejects the start and resets
                    // the duration to 0天.
                    float days = DateUtil.CompareDate(time, endDateStr);
                    if (days > 0) {
                        DecimalFormat df = new DecimalFormat("0.0");
                        tvDays.setText(df.format(days) + "天");
                    } else {
                        ToastUtil.show("开始时间不能大于结束时间");
                        tvDays.setText("0天");
                        tvStartTime.setText("");

                    }
                }
            }
        });
        // Mirrors the trip start picker, but a span of zero or less clears the end time instead.
        dialog_end = new SelectDialog(this, SelectDialog.Type.yyyyMMdd_list, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String DateStr, Date date) {
                String time = DateUtil.dealSelectTime(DateStr, date);
                String starttDateStr = tvStartTime.getText().toString();
                tvEndTime.setText(time);

                if (!TextUtils.isEmpty(starttDateStr)) {
                    float days = DateUtil.CompareDate(starttDateStr, time);
                    if (days > 0) {
                        DecimalFormat df = new DecimalFormat("0.0");
                        tvDays.setText(df.format(days) + "天");
                    } else {
                        ToastUtil.show("结束时间不能小于开始时间");
                        tvDays.setText("0天");
                        tvEndTime.setText("");
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in the order reason, address, start, end, approvers, and stop at the
            // first missing value with a toast.
            case R.id.btn_submit://提交按钮
                String address = etAddr.getText().toString();
                String startDate = tvStartTime.getText().toString();
                String endDate = tvEndTime.getText().toString();
                String reason = etReason.getText().toString();
                String timeLen = tvDays.getText().toString(); //时长
                // Both unit suffixes are removed so only the number is sent, e.g. 1.5天 becomes
                // 1.5; an unset duration sends an empty string.
                timeLen = timeLen.replace("小时", "");
                timeLen = timeLen.replace("天", "");
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("请输入事由");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show("请输入地点");
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }

                // size() - 1 == 0 means only the add tile is present, so no approver has been
                // chosen. Copy recipients and attachments are optional.
                if (list_audit == null || list_audit.size() - 1 == 0) {
                    ToastUtil.show("请选择审批人");
                    return;
                }


                //文件
                List<String> filePathList = new ArrayList<>();
                // This loop and the two below stop before the last entry, which is the add tile.
                for (int i = 0; i < list_file.size() - 1; i++) {
                    String url = list_file.get(i).url;
                    filePathList.add(url);
                }

                //审批人
                List<Map<String, Object>> stepVoList = new ArrayList<>();
                for (int i = 0; i < list_audit.size() - 1; i++) {
                    Map<String, Object> map = new HashMap<>();
                    // 第一个审批节点为1，之后为 (序号+1)*100
                    int count = i == 0 ? 1 : (i + 1) * 100;
                    map.put("approverId", list_audit.get(i).getId());
                    map.put("stepNum", count);
                    stepVoList.add(map);
                }

                //抄送人
                List<String> copyList = new ArrayList<>();
                for (int i = 0; i < list_copy.size() - 1; i++) {
                    copyList.add(list_copy.get(i).getId());
                }

                //提交
                Map<String, Object> params = new HashMap<>();
                params.put("areaId", "23");
                params.put("userId", LoginKeyUtil.getUserID());
                params.put("address", address);
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                params.put("timeLen", timeLen);
                params.put("reason", reason);
                params.put("filePathList", filePathList);
                params.put("stepVoList", stepVoList);
                params.put("copyList", copyList);
                params.put("groupId", groupId);
                // The token is the value cached under that key.
                params.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
                params.put("centerId", HttpRequest.getCenterId());
                params.put("areaId", HttpRequest.getAreaId());
                params.put("paramJson", HttpRequest.getParamJson());
                params.put("appType", "3");

                // Kept in a field because the submit callbacks return it to the caller; it carries
                // the chosen times and the current time as its creation time.
                addCheck = new AddCheck();
                addCheck.setBeginTime(startDate);
                addCheck.setEndTime(endDate);
                addCheck.setCreateTime(DateUtil.getDateTime(System.currentTimeMillis(), DateUtil.format4));

                http_submit(params, addCheck);

                break;
            case R.id.img_back:
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_start_time:  //开始时间
                // The dialogs exist only after initView has run; the null check skips the tap
                // otherwise.
                if (dialog_start != null) dialog_start.showDialog();
                break;
            case R.id.tv_end_time:  //结束时间
                if (dialog_end != null) dialog_end.showDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Two request codes are handled: 4 from the image picker and requestCode_select from
        // either person picker; other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 4: // 获取图片
                if (data != null) {
                    // Only local picks are uploaded; each file is keyed file0, file1, and so on,
                    // in pick order.
                    if (data.getBooleanExtra("from_local", false)) {
                        List<PhotoInfo> path = PickerContract.getPhotos(data);
                        if (path == null) {
                            ToastUtil.show(getResources().getString(R.string.picker_image_error));
                        } else {
                            // An empty pick does nothing, so no upload request is made.
                            if (path.size() > 0) {
                                HashMap<String, File> map = new HashMap<>();
                                for (int i = 0; i < path.size(); i++) {
                                    File file = new File(path.get(i).getAbsolutePath());
                                    map.put("file" + i, file);
                                }
                                http_uploadFile(map);
                            }

                        }
                    }
                }
                break;

            case requestCode_select: // 选择审批人 抄送人
                MsgAddrBean msgAddrBean = null;
                if (data != null) {
                    msgAddrBean = (MsgAddrBean) data.getSerializableExtra("data");
                }
                // The result code decides which list gets the person; any other result code adds
                // nothing.
                if (resultCode == resultCode_audit) {
                    // 添加审核人
                    if (0 < list_audit.size()) {
                        // The list always holds at least the add tile, so the size check passes
                        // and the person is inserted just before the tile.
                        int position = list_audit.size() - 1;
                        msgAddrBean.setCsstype(1);
                        list_audit.add(position, msgAddrBean);
                        auditAdapter.notifyDataSetChanged();
                    }

                } else if (resultCode == resultCode_copy) {
                    // 添加抄送人
                    if (0 < list_copy.size()) {
                        int position = list_copy.size() - 1;
                        msgAddrBean.setCsstype(2);
                        list_copy.add(position, msgAddrBean);
                        copyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    // 上传文件
    private void http_uploadFile(HashMap<String, File> path) {
        // Sends the picked files through UploadUtil; a successful response is read as
        // comma-separated paths.
        UploadUtil uploadUtil = new UploadUtil(addEvectionOrOutActivity.this);

        uploadUtil.getFilePath(path, new UploadUtil.PathCallBack() {
            @Override
            public void success(String response) {
                Logger.d("uploadFile", response);
                try {
                    String[] split = response.split(",");
                    if (split != null) {
                        for (String str : split) {
                            if (!TextUtils.isEmpty(str)) {
                                FileAdapter.FileData fileData = new FileAdapter.FileData();
                                fileData.url = str;
                                fileData.csstype = 0;
                                // Each non-empty path is inserted at the head, so a response "a,b"
                                // gives [b, a, older tiles, add]; empty pieces, such as from a
                                // trailing comma, are skipped.
                                list_file.add(0, fileData);
                            }
                        }
                    }

                    // The adapter refresh and cancleDialog are posted with runOnUiThread, which
                    // runs them on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileAdapter.notifyDataSetChanged();
                            cancleDialog();
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the response goes to failure, which closes the
                    // dialog.
                    failure("");
                }
            }

            @Override
            public void failure(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancleDialog();
                    }
                });
            }
        });
    }

    /**
     * Summary of the latest submit, built in onClick before http_submit and returned to the caller
     * in the result intent.
     */
    private AddCheck addCheck;

    //提交
    private void http_submit(Map<String, Object> params, AddCheck info) {
        // Shows progress, tags the summary with the type's title, and posts params as JSON to
        // submitTrip or submitOut; both branches handle the reply the same way.
        showProgress();
        if (myType == Type.Evection) {
            addCheck.setTitle("出差申请");
            addCheck.setCheckType("出差申请");
            httpProxy.submitTrip(JSON.toJSONString(params), new ResponsStringData() {
                @Override
                public void success(String response) {
                    dismissProgress();
                    Logger.d("jsonData", response);
                    BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                    // Status 200 counts as success: the summary goes back with result 999 and the
                    // screen closes. Any other status goes to failure with the server message,
                    // which hides the progress and closes the dialog, leaving the form as it was
                    // so it can be submitted again.
                    if (baseBean.status == 200) {
                        ToastUtil.show("提交成功");
                        Intent intent = new Intent();
                        intent.putExtra("addCheck", addCheck);
                        setResult(999, intent);
                        finish();
                    } else {
                        failure(baseBean.message);
                    }
                }

                @Override
                public void failure(String msg) {
                    dismissProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancleDialog();
                        }
                    });
                }
            });
        } else if (myType == Type.GoOut) {
            addCheck.setTitle("外出申请");
            addCheck.setCheckType("外出申请");
            httpProxy.submitOut(JSON.toJSONString(params), new ResponsStringData() {
                @Override
                public void success(String response) {
                    dismissProgress();
                    Logger.d("jsonData", response);
                    BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                    // Same success rule as the trip branch: status 200 returns the summary with
                    // result 999, and any other status goes to failure.
                    if (baseBean.status == 200) {
                        ToastUtil.show("提交成功");
                        Intent intent = new Intent();
                        intent.putExtra("addCheck", addCheck);
                        setResult(999, intent);
                        finish();
                    } else {
                        failure(baseBean.message);
                    }
                }

                @Override
                public void failure(String msg) {
                    dismissProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancleDialog();
                        }
                    });
                }
            });
        }
    }

}
