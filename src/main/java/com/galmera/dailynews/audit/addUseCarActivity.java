/*
 * Collects a vehicle-use request (reason, start and end dates, day count, destination,
 * attachments, approvers and copy recipients) and submits it to the server. The activity can be
 * prefilled from a passed AuditInfoDetailsBean. Three grid lists share one layout rule: each ends
 * with a placeholder item of csstype -1 that acts as the add button, and real entries are inserted
 * around it. Picker and person-selection results arrive through onActivityResult and update those
 * lists. On submit, the form is checked, flattened into a map and posted as JSON. A successful
 * response returns result code 999 with an AddCheck summary to the caller.
 */
package com.galmera.dailynews.audit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.PickImageActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PhotoInfo;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.model.PickerContract;
import com.galmera.dailynews.util.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class addUseCarActivity extends BasicActivity implements View.OnClickListener {

    private ImageView imgBack, imgClose, imageRight;
    private Button btnSubmit;
    private TextView tvTitle, tvReasonLabel, tvStartTime, tvEndTime, tvDayLebal,
            tvDays, tvAddrLebal, tvDepartment;
    private EditText etReason, etAddr;
    private View lineView;
    /**
     * Two date pickers feed the start and end fields; dialog_type is declared here but is not
     * created in the methods below.
     */
    private SelectDialog dialog_start, dialog_end, dialog_type;
    private RecyclerView recyFile, recyAuditPerson, recyCopyTo;

    /**
     * Attachment items, with uploaded files at the front and the csstype -1 add placeholder kept
     * as the last element.
     */
    private List<FileAdapter.FileData> list_file = new ArrayList<>();
    private FileAdapter fileAdapter;

    private personAdapter auditAdapter, copyAdapter;
    /**
     * Approvers and copy recipients, each list always ending with a csstype -1 placeholder, so the
     * real count is size() - 1.
     */
    private List<MsgAddrBean> list_audit = new ArrayList<>(), list_copy = new ArrayList<>();


    /**
     * requestCode_select is shared by both person pickers; the two result codes tell
     * onActivityResult which list the chosen person joins.
     */
    private final int requestCode_select = 100, resultCode_audit = 1002, resultCode_copy = 1003;

    /**
     * Starts this screen for a result with request code 888; infoDetails may be null for a blank
     * form, and the caller gets 999 back on successful submission.
     */
    public static void newInstance(Activity activity, AuditInfoDetailsBean infoDetails, String groupId) {
        Intent intent = new Intent(activity, addUseCarActivity.class);
        intent.putExtra("data", infoDetails);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, 888);
    }

    private AuditInfoDetailsBean infoDetails = null;
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_add_use_car);
        // Read before initView and initData, because initData fills the form from this object when
        // it is present.
        infoDetails = (AuditInfoDetailsBean) getIntent().getSerializableExtra("data");
        groupId = getIntent().getStringExtra("groupId");
        // Order matters: initView creates the adapters and placeholders that initData inserts into
        // and notifies.
        initView();
        initData();
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        imageRight = findViewById(R.id.image_right);
        imgClose = findViewById(R.id.img_close);

        tvReasonLabel = findViewById(R.id.tv_reason_label);
        etReason = findViewById(R.id.et_reason);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvDayLebal = findViewById(R.id.tv_day_lebal);
        tvDays = findViewById(R.id.tv_days);

        tvAddrLebal = findViewById(R.id.tv_addr_lebal);
        etAddr = findViewById(R.id.et_addr);

        recyFile = findViewById(R.id.recy_file);
        tvDepartment = findViewById(R.id.tv_department);
        recyAuditPerson = findViewById(R.id.recy_audit_person);
        recyCopyTo = findViewById(R.id.recy_copy_to);

        btnSubmit = findViewById(R.id.btn_submit);
        lineView = findViewById(R.id.view_share);
        imageRight.setVisibility(View.INVISIBLE);
        lineView.setVisibility(View.INVISIBLE);
        tvTitle.setText("用车");

        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // While the reason field is touched, the parent is told not to intercept events, so the
        // text field can scroll inside its container; ACTION_UP hands interception back.
        etReason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the EditText still handle the touch normally, for focus and
                // cursor placement.
                return false;
            }
        });

        initFileRecy();
        initAuditRecy();
        initCopyRecy();
        initDateDialog();
    }

    public void initData() {
        if (infoDetails != null) {
            etAddr.setText(infoDetails.getAddress());
            tvStartTime.setText(infoDetails.getStartDate());
            tvEndTime.setText(infoDetails.getEndDate());
            tvDays.setText(infoDetails.getTimeLen());
            etReason.setText(infoDetails.getReason());

            // Each stored path is inserted at index 0, so the order is reversed and the add
            // placeholder stays last; paths [a, b] become [b, a, placeholder].
            if (infoDetails.getFilePathList() != null) {
                for (String data : infoDetails.getFilePathList()) {
                    FileAdapter.FileData fileData = new FileAdapter.FileData();
                    fileData.url = data;
                    fileData.csstype = 0;
                    list_file.add(0, fileData);
                }
                fileAdapter.notifyDataSetChanged();
            }

            if (infoDetails.getTaskStepDetailList() != null) {
                for (int i = 0; i < infoDetails.getTaskStepDetailList().size(); i++) {
                    AuditInfoDetailsBean.TaskStepDetailListBean data = infoDetails.getTaskStepDetailList().get(i);
                    MsgAddrBean bean = new MsgAddrBean();
                    bean.setId(data.getUserId());
                    bean.setName(data.getUserName());
                    bean.setPhoto(data.getPhoto());
                    // Inserting at size() - 1 places each approver just before the placeholder, so
                    // approvers keep their server order.
                    int index = list_audit.size() - 1;
                    bean.setCsstype(1);
                    list_audit.add(index, bean);
                    auditAdapter.notifyDataSetChanged();
                }
            }

            if (infoDetails.getTaskCopyDetailList() != null) {
                for (AuditInfoDetailsBean.TaskCopyDetailListBean data : infoDetails.getTaskCopyDetailList()) {
                    MsgAddrBean bean = new MsgAddrBean();
                    bean.setId(data.getUserId());
                    bean.setName(data.getUserName());
                    bean.setPhoto(data.getPhoto());
                    int index = list_copy.size() - 1;
                    bean.setCsstype(2);
                    list_copy.add(index, bean);
                    copyAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void initFileRecy() {
        // Six columns; the picker limit below also uses 6 as the total number of attachments.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyFile.setLayoutManager(manager);
        FileAdapter.FileData data = new FileAdapter.FileData();
        // This csstype -1 item is the add-attachment cell; it is added once and must remain the
        // final element.
        data.csstype = -1;
        list_file.add(data);
        fileAdapter = new FileAdapter(list_file, this);
        recyFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                // Only a tap on the trailing placeholder opens the picker; taps on uploaded files
                // fall through.
                if (holder.getItemViewType() == -1 && position == (fileAdapter.getItemCount() - 1)) {
                    // Remaining slots equal 6 minus the real file count; with 2 files the adapter
                    // has 3 items, so count = 6 - 2 = 4, and the floor of 0 guards against more
                    // than six files.
                    int count = 6 - (fileAdapter.getItemCount() - 1);
                    if (count < 0) {
                        count = 0;
                    }
                    // Without storage permission, a toast tells the user to enable it in app
                    // settings; no permission request is made from here.
                    if (ContextCompat.checkSelfPermission(addUseCarActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(addUseCarActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    } else {
                        // Request code 4 matches the first case in onActivityResult, and count
                        // limits how many images can be chosen.
                        PickImageActivity.start(addUseCarActivity.this, 4, 1, "/", true, count, true, false, 0, 0);
                    }
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int csstype) {

            }
        });
    }

    private void initAuditRecy() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyAuditPerson.setLayoutManager(manager);
        MsgAddrBean bean = new MsgAddrBean();
        bean.setCsstype(-1);
        list_audit.add(bean);
        auditAdapter = new personAdapter(list_audit, this);
        recyAuditPerson.setAdapter(auditAdapter);
        // Sets the adapter's max value to 10 for the approver list; the copy-recipient adapter is
        // not given one.
        auditAdapter.setMax_value(10);
        auditAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1 && position == (auditAdapter.getItemCount() - 1)) {
                    // Ids already in the list, including the placeholder's, are passed to the
                    // selector together with the duplicate message, so it can reject people who
                    // were already added.
                    Set<String> set = new HashSet<>();
                    for (MsgAddrBean bean : list_audit) {
                        set.add(bean.getId());
                    }
                    // The selected person comes back under requestCode_select with
                    // resultCode_audit, which routes it into list_audit.
                    SelectPersonActivity.newInstance(addUseCarActivity.this, requestCode_select, resultCode_audit, set, "不能重复添加审批人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int csstype) {

            }
        });
    }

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
                if (holder.getItemViewType() == -1 && position == (copyAdapter.getItemCount() - 1)) {
                    Set<String> set = new HashSet<>();
                    for (MsgAddrBean bean : list_copy) {
                        set.add(bean.getId());
                    }
                    // Returns with resultCode_copy, so the chosen person is added to list_copy
                    // instead of the approvers.
                    SelectPersonActivity.newInstance(addUseCarActivity.this, requestCode_select, resultCode_copy, set, "不能重复添加抄送人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int csstype) {

            }
        });
    }

    private void initDateDialog() {
        dialog_start = new SelectDialog(this, SelectDialog.Type.yyyy_MM_dd,
                new SelectDialog.OnConfirmCallBack() {
                    @Override
                    public void call(String str_date, Date date) {
                        // The start date is shown first and then validated against the end date,
                        // if one is already set; an empty end field skips the check.
                        String start = DateUtil.dealSelectTime(str_date);
                        String end = tvEndTime.getText().toString();
                        tvStartTime.setText(start);
                        if (!TextUtils.isEmpty(end)) {
                            // A positive result is shown as a day count, for example 3 becomes
                            // "3天". Otherwise both the count and the start just picked are
                            // cleared, so submit will ask for a start time again.
                            int dian = DateUtil.CompareDate3(start, end);
                            if (dian > 0) {
                                tvDays.setText(dian + "天");
                            } else {
                                ToastUtil.show("开始时间不能大于结束时间");
                                tvDays.setText("0天");
                                tvStartTime.setText("");
                            }
                        }
                    }
                });
        dialog_end = new SelectDialog(this, SelectDialog.Type.yyyy_MM_dd,
                new SelectDialog.OnConfirmCallBack() {
                    @Override
                    public void call(String str_date, Date date) {
                        // Mirrors the start dialog, but on an invalid range the end field is the
                        // one cleared.
                        String end = DateUtil.dealSelectTime(str_date);
                        String start = tvStartTime.getText().toString();
                        tvEndTime.setText(end);
                        if (!TextUtils.isEmpty(start)) {
                            int dian = DateUtil.CompareDate3(start, end);
                            if (dian > 0) {
                                tvDays.setText(dian + "天");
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_start_time:
                if (dialog_start != null) {
                    dialog_start.showDialog();
                }
                break;
            case R.id.tv_end_time:
                if (dialog_end != null) {
                    dialog_end.showDialog();
                }
                break;
            case R.id.btn_submit:
                String addr = etAddr.getText().toString();
                String start_time = tvStartTime.getText().toString();
                String end_time = tvEndTime.getText().toString();
                String reason = etReason.getText().toString();
                // The day count is stored with a "天" suffix for display; stripping it sends only
                // the number, for example "3天" becomes "3".
                String timeLen = tvDays.getText().toString().replace("天", "");

                // Checks run in the order reason, start, end, destination, approvers, and the
                // first failure shows a toast and aborts.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("请输入事由");
                    return;
                }
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(addr)) {
                    ToastUtil.show("请输入用车目的地");
                    return;
                }
                // size() - 1 == 0 means only the placeholder is present, so no real approver has
                // been chosen.
                if (list_audit == null || list_audit.size() - 1 == 0) {
                    ToastUtil.show("请选择审批人");
                    return;
                }
                List<Map<String, Object>> list_auit = new ArrayList<>();
                // The loop stops before the placeholder. The first approver gets step 1 and later
                // ones get (i + 1) * 100, so three approvers are sent as steps 1, 200 and 300.
                for (int i = 0; i < (list_audit.size() - 1); i++) {
                    int stepInt = (i) == 0 ? 1 : (i + 1) * 100;
                    Map<String, Object> bean = new HashMap<>();
                    bean.put("approverId", list_audit.get(i).getId());
                    bean.put("stepNum", stepInt);
                    list_auit.add(bean);
                }
                List<String> list_copys = new ArrayList<>();
                // Copy recipients are sent as a plain list of ids, again excluding the trailing
                // placeholder.
                for (int i = 0; i < (list_copy.size() - 1); i++) {
                    list_copys.add(list_copy.get(i).getId());
                }

                Map<String, Object> map = new HashMap<>();
                map.put("areaId", "23");
                map.put("userId", LoginKeyUtil.getUserID());
                map.put("address", addr);
                map.put("startDate", start_time);
                map.put("endDate", end_time);
                map.put("timeLen", timeLen);
                map.put("reason", reason);
                map.put("stepVoList", list_auit);
                map.put("copyList", list_copys);
                map.put("groupId", groupId);
                // The token is read from the cache entry keyed "23_check_login" and sent alongside
                // the centre, area and param values supplied by HttpRequest.
                map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
                map.put("centerId", HttpRequest.getCenterId());
                map.put("areaId", HttpRequest.getAreaId());
                map.put("paramJson", HttpRequest.getParamJson());
                map.put("appType", "3");

                // The summary returned to the caller only on success; its created time is
                // formatted from the current clock with DateUtil.format4.
                AddCheck addCheck = new AddCheck();
                addCheck.setTitle("用车申请");
                addCheck.setCheckType("用车申请");
                addCheck.setBeginTime(start_time);
                addCheck.setEndTime(end_time);
                addCheck.setCreateTime(DateUtil.getDateTime(System.currentTimeMillis(), DateUtil.format4));

                http_submit(map, addCheck);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 comes from the image picker; requestCode_select comes from either person
        // selector.
        switch (requestCode) {
            case 4:
                // only images picked from local storage are handled
                if (data != null && data.getBooleanExtra("from_local", false)) {
                    // A null photo list is treated as a picker error; an empty list does nothing.
                    List<PhotoInfo> list = PickerContract.getPhotos(data);
                    if (list == null) {
                        ToastUtil.show(getResources().getString(R.string.picker_image_error));
                        return;
                    }
                    if (list.size() > 0) {
                        HashMap<String, File> files = new HashMap<>();
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File(list.get(i).getAbsolutePath());
                            // Each file is keyed "file0", "file1" and so on, in the order the
                            // picker returned them.
                            files.put("file" + i, file);
                        }
                        http_uploadFile(files);
                    }
                }
                break;
            case requestCode_select:
                MsgAddrBean bean = null;
                if (data != null) {
                    // The selected person arrives as the serialized "data" extra, and the
                    // resultCode decides which list receives it.
                    bean = (MsgAddrBean) data.getSerializableExtra("data");
                }
                switch (resultCode) {
                    case resultCode_audit:
                        if (list_audit.size() > 0) {
                            // Inserted just before the placeholder with csstype 1, so the new
                            // approver appears last among approvers and the add cell stays at the
                            // end.
                            int index = list_audit.size() - 1;
                            bean.setCsstype(1);
                            list_audit.add(index, bean);
                            auditAdapter.notifyDataSetChanged();
                        }
                        break;
                    case resultCode_copy:
                        if (list_copy.size() > 0) {
                            int index = list_copy.size() - 1;
                            // csstype 2 marks a copy recipient, matching what initData sets for
                            // prefilled recipients.
                            bean.setCsstype(2);
                            list_copy.add(index, bean);
                            copyAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    private void http_uploadFile(HashMap<String, File> files) {
        // UploadUtil returns the stored paths as one comma-separated string. Each non-empty part
        // becomes a file item at index 0, so "a,b" ends up as [b, a, ..., placeholder].
        new UploadUtil(this).getFilePath(files, new UploadUtil.PathCallBack() {
            @Override
            public void success(final String paths) {
                Logger.d("uploadFile", paths);
                try {
                    String[] paths2 = paths.split(",");
                    if (paths2 != null) {
                        for (String str : paths2) {
                            if (!TextUtils.isEmpty(str)) {
                                FileAdapter.FileData data = new FileAdapter.FileData();
                                data.url = str;
                                data.csstype = 0;
                                list_file.add(0, data);
                            }
                        }
                    }
                    // The callback may run off the main thread, so the adapter refresh and dialog
                    // dismissal are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileAdapter.notifyDataSetChanged();
                            cancleDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing exception is routed to failure, which only closes the dialog;
                    // file items already inserted stay in the list.
                    failure("");
                }

            }

            @Override
            public void failure(String msg) {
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
     * Shows progress, posts the map as a fastjson string, and on status 200 reports success to the
     * caller through result code 999 with the AddCheck extra.
     */
    private void http_submit(Map<String, Object> data, final AddCheck addCheck) {
        showProgress();
        httpProxy.submitCar(JSON.toJSONString(data), new ResponsStringData() {
            @Override
            public void success(String content) {
                dismissProgress();
                Logger.d("addleave", content);
                BaseBean baseBean = JSON.parseObject(content, BaseBean.class);
                if (baseBean.status == 200) {
                    ToastUtil.show("提交成功");
                    Intent intent = new Intent();
                    intent.putExtra("addCheck", addCheck);
                    setResult(999, intent);
                    finish();
                } else {
                    // A non-200 status goes through the same failure path as a network error; the
                    // server message is passed along but only the progress and dialog are
                    // dismissed.
                    failure(baseBean.message);
                }
            }

            @Override
            public void failure(String msg) {
                dismissProgress();
                // Dialog dismissal is posted to the UI thread because the failure callback may
                // arrive on another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancleDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
