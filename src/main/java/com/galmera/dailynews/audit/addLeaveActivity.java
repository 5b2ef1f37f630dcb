/*
 * Presents a leave request form, which can be pre-filled from an AuditInfoDetailsBean, and submits
 * it to the server. The user picks a leave type, start and end dates (from which a day count is
 * derived), a reason, attachments that are uploaded as soon as they are picked, approvers, and
 * copy recipients chosen on a separate screen. Each of the three lists ends with a placeholder
 * entry whose csstype is -1 and which acts as the add button. initView must therefore build the
 * lists before initData inserts entries ahead of that placeholder, and submission reads every
 * entry except the last. A valid form is sent as JSON through httpProxy.submitLeave, and status
 * 200 returns an AddCheck summary to the caller with result code 999.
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class addLeaveActivity extends BasicActivity implements View.OnClickListener{
    private ImageView imgBack, imgClose, imageRight;
    private TextView tvTitle,tvDepartment, tvEndTime,tvStartTime,tvLeaveType,tvDays;
    private EditText etReason;
    private RecyclerView recyFile,recyAuditPerson,recyCopyTo;
    private Button btnSubmit;
    private View lineView;

    private FileAdapter fileAdapter;
    private personAdapter auditAdapter,copyAdapter;

    private SelectDialog dialog_start, dialog_end, dialog_type;

    /**
     * Attachment entries. Picked and pre-filled URLs are inserted at index 0, so the newest comes
     * first and the csstype -1 placeholder stays at the end.
     */
    private List<FileAdapter.FileData> list_file = new ArrayList<>();
    /**
     * Approvers in step order. New ones go in at size()-1, just before the trailing placeholder,
     * so list order is the step order built on submit.
     */
    private List<MsgAddrBean> list_audit = new ArrayList<>();
    private List<MsgAddrBean> list_copy = new ArrayList<>();

    /**
     * Both person pickers share this request code. The result code, 1002 for an approver or 1003
     * for a copy recipient, tells onActivityResult which list receives the chosen person.
     */
    private final int requestCode_select = 100;  //选择审批页面
    private final int resultCode_audit = 1002; //审批人
    private final int resultCode_copy = 1003;   // 抄送人

    /**
     * Stays null when the caller passes no details, which leaves the form blank.
     */
    private AuditInfoDetailsBean infoDetails = null;

    private String groupId;

    /**
     * Starts the form for a result with request code 888. A successful submit answers with result
     * code 999 and an "addCheck" extra.
     */
    public static void newInstance(Activity activity, AuditInfoDetailsBean data, String groupId){
        Intent intent = new Intent(activity, addLeaveActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, 888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_add_leave);
        // Read before initView and initData, because initData decides from this value whether to
        // pre-fill the form.
        infoDetails = (AuditInfoDetailsBean) getIntent().getSerializableExtra("data");
        groupId = getIntent().getStringExtra("groupId");

        // initView must run first: it adds the placeholder to each list and creates the adapters
        // and dialogs that initData and later clicks rely on.
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    public void initView(){
        imgBack = (ImageView)findViewById(R.id.img_back);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        imageRight = (ImageView)findViewById(R.id.image_right);
        imgClose = (ImageView)findViewById(R.id.img_close);
        tvLeaveType = (TextView)findViewById(R.id.tv_leave_type);
        tvStartTime = (TextView)findViewById(R.id.tv_start_time);
        tvEndTime = (TextView)findViewById(R.id.tv_end_time);
        tvDays = (TextView)findViewById(R.id.tv_days);
        etReason = (EditText)findViewById(R.id.et_reason);
        recyFile = (RecyclerView)findViewById(R.id.recy_file);
        tvDepartment = (TextView)findViewById(R.id.tv_department);
        recyAuditPerson = (RecyclerView)findViewById(R.id.recy_audit_person);
        recyCopyTo = (RecyclerView)findViewById(R.id.recy_copy_to);
        btnSubmit =(Button)findViewById(R.id.btn_submit);
        lineView = findViewById(R.id.view_share);

        imageRight.setVisibility(View.INVISIBLE);
        lineView.setVisibility(View.INVISIBLE);

        tvTitle.setText("请假");

        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvLeaveType.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // While a finger is on the reason field, the parent is asked not to intercept touches, so
        // the gesture stays with the EditText. The request is released on ACTION_UP.
        etReason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the EditText still handles its
                // own cursor and scrolling.
                return false;
            }
        });

        // These three calls each put a csstype -1 placeholder into their list. Every later insert
        // at size()-1 depends on that placeholder being present.
        initFileRecy();
        initAuditRecy();
        initCopyRecy();

        // Builds the type, start-date and end-date pickers that onClick later shows.
        initDateDialog();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 初始化数据
     */
    public void initData(){
        // With details present, every field and list is pre-filled. Without them, only the preview
        // loader at the end is set up.
        if (infoDetails != null){
            tvLeaveType.setText(infoDetails.getType());

            tvStartTime.setText(infoDetails.getStartDate());

            tvEndTime.setText(infoDetails.getEndDate());

            // The stored time length is shown as given. The date dialogs only recompute it when a
            // date is picked again.
            tvDays.setText(infoDetails.getTimeLen());

            etReason.setText(infoDetails.getReason());

            if (infoDetails.getFilePathList() != null){
                for (String file_path : infoDetails.getFilePathList()){
                    FileAdapter.FileData fileData = new FileAdapter.FileData();
                    fileData.url = file_path;
                    fileData.csstype = 0;
                    // Inserting each path at index 0 reverses the stored order. For paths [a, b]
                    // the list becomes [b, a, placeholder].
                    list_file.add(0, fileData);
                }
                fileAdapter.notifyDataSetChanged();
            }

            if (infoDetails.getTaskStepDetailList() != null){
                for (int i = 0; i < infoDetails.getTaskStepDetailList().size(); i++){
                    AuditInfoDetailsBean.TaskStepDetailListBean taskStepDetailListBean =
                            infoDetails.getTaskStepDetailList().get(i);
                    MsgAddrBean msgAddrBean = new MsgAddrBean();
                    msgAddrBean.setId(taskStepDetailListBean.getUserId());
                    msgAddrBean.setName(taskStepDetailListBean.getUserName());
                    msgAddrBean.setPhoto(taskStepDetailListBean.getPhoto());

                    msgAddrBean.setCsstype(1);
                    // Placed before the trailing placeholder, which keeps the approver order of
                    // getTaskStepDetailList. The csstype 1 marks an approver entry.
                    list_audit.add(list_audit.size()-1, msgAddrBean);

                    auditAdapter.notifyDataSetChanged();
                }
            }

            if (infoDetails.getTaskCopyDetailList() != null){
                for (AuditInfoDetailsBean.TaskCopyDetailListBean taskCopyDetailListBean : infoDetails.getTaskCopyDetailList()){
                    MsgAddrBean msgAddrBean = new MsgAddrBean();
                    msgAddrBean.setId(taskCopyDetailListBean.getUserId());
                    msgAddrBean.setName(taskCopyDetailListBean.getUserName());
                    msgAddrBean.setPhoto(taskCopyDetailListBean.getPhoto());

                    // The csstype 2 marks a copy recipient, the same value onActivityResult sets
                    // for people picked for this list.
                    msgAddrBean.setCsstype(2);
                    list_copy.add(list_copy.size()-1, msgAddrBean);

                    copyAdapter.notifyDataSetChanged();
                }
            }
        }

        // Runs in every case, so the attachment preview opened from the file grid has an image
        // loader.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
    }

    /**
     * 初始化附件列表
     */
    private void initFileRecy(){
        // Six attachment columns, matching the limit of six files used when the picker is opened.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recyFile.setLayoutManager(gridLayoutManager);

        FileAdapter.FileData fileData = new FileAdapter.FileData();
        // The csstype -1 entry is the add button. Click handling and submission both tell it apart
        // from real files by this value or by its last position.
        fileData.csstype = -1;
        list_file.add(fileData);
        fileAdapter = new FileAdapter(list_file,this);
        recyFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                // Only the trailing placeholder opens the picker. Any other cell opens the
                // full-screen preview at that position.
                if (holder.getItemViewType() == -1
                        && position == fileAdapter.getItemCount()-1){
                    // Remaining picks equal six minus the real files, floored at zero. For
                    // example, with two files plus the placeholder the count is 3, so 6 - 2 = 4
                    // more may be picked.
                    int currentCount = 6-(fileAdapter.getItemCount() - 1)<0?0:6-(fileAdapter.getItemCount() - 1);
                    //文件管理器的使用
                    int hasPermission = ContextCompat.checkSelfPermission(addLeaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Without storage permission the picker is not opened, and the user is told to
                    // grant it in app settings.
                    if (hasPermission != PackageManager.PERMISSION_GRANTED){
                        Toast.makeText(addLeaveActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    } else {
                        // Request code 4 is the code that onActivityResult handles as the picker
                        // result.
                        PickImageActivity.start(addLeaveActivity.this, 4, 1, "/", true, currentCount, true, false, 0, 0);
                    }
                } else {
                    // Because the placeholder is last, a file's adapter position equals its index
                    // in the preview list, so setCurrentIndex(position) opens the tapped file.
                    List<ThumbViewInfo> list = getListInfo();
                    GPreviewBuilder.from(addLeaveActivity.this)
                            .setData(list)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .start();
                }
            }

            @Override
            public void onChildBtnClick(View childView, int rvPosition, int dataPosition) {

            }
        });
    }

    /**
     * Builds preview entries for every real file, each with its URL and its on-screen bounds, for
     * the preview transition.
     */
    private List<ThumbViewInfo> getListInfo(){
        List<ThumbViewInfo> thumViewInfoList=new ArrayList<>();
        int size = fileAdapter.getItemCount();
        for (int i = 0; i < size; i++) {
            // Skips the add placeholder, so the result holds only uploaded or pre-filled files.
            if (list_file.get(i).csstype == -1) continue;
            ThumbViewInfo info=new ThumbViewInfo(list_file.get(i).url);
            // The item view is looked up through the layout manager, so it comes from the cells
            // currently laid out on screen.
            ImageView itemImage = (ImageView) recyFile
                    .getLayoutManager()
                    .findViewByPosition(i)
                    .findViewById(R.id.img_file);
            // 获取在整个屏幕内的绝对坐标和长宽
            Rect bounds = new Rect();
            // Fills bounds with the image's visible area in screen coordinates, which the preview
            // uses as its start frame.
            itemImage.getGlobalVisibleRect(bounds);
            info.setBounds(bounds);
            thumViewInfoList.add(info);
        }
        return thumViewInfoList;
    }

    /**
     * 初始化审批人列表
     */
    private void initAuditRecy(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyAuditPerson.setLayoutManager(gridLayoutManager);

        MsgAddrBean msgAddrBean = new MsgAddrBean();
        msgAddrBean.setCsstype(-1);
        list_audit.add(msgAddrBean);
        auditAdapter = new personAdapter(list_audit, this);
        recyAuditPerson.setAdapter(auditAdapter);
        // Passes 10 to the approver adapter. The copy adapter gets no such value.
        auditAdapter.setMax_value(10);
        auditAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1
                        && position == auditAdapter.getItemCount()-1){
                    // Collects the IDs already in the approver list, placeholder included. The
                    // selection screen receives them together with the duplicate-approver message.
                    Set<String> hasids = new HashSet<>();
                    for (MsgAddrBean msgAddrBean : list_audit){
                        hasids.add(msgAddrBean.getId());
                    }
                    // Returns through onActivityResult with requestCode_select and
                    // resultCode_audit.
                    SelectPersonActivity.newInstance(addLeaveActivity.this, requestCode_select, resultCode_audit, hasids, "不能重复添加审批人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View childView, int rvPosition, int dataPosition) {

            }
        });
    }

    /**
     * 初始化抄送人列表
     */
    private void initCopyRecy(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyCopyTo.setLayoutManager(gridLayoutManager);

        MsgAddrBean msgAddrBean = new MsgAddrBean();
        msgAddrBean.setCsstype(-1);
        list_copy.add(msgAddrBean);
        copyAdapter = new personAdapter(list_copy, this);
        recyCopyTo.setAdapter(copyAdapter);
        copyAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1
                        && position == copyAdapter.getItemCount()-1){
                    // Same duplicate check as for approvers, but against the copy list and with
                    // the copy-specific message and result code.
                    Set<String> hasids = new HashSet<>();
                    for (MsgAddrBean msgAddrBean : list_copy){
                        hasids.add(msgAddrBean.getId());
                    }
                    SelectPersonActivity.newInstance(addLeaveActivity.this, requestCode_select, resultCode_copy, hasids, "不能重复添加抄送人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View childView, int rvPosition, int dataPosition) {

            }
        });
    }

    /**
     * 初始化日期选择dialog
     */
    private void initDateDialog(){
        // Leave types come from the leave_type string array resource. The chosen text is shown
        // as-is and later sent as "type".
        List<String> list_type = Arrays.asList(getResources().getStringArray(R.array.leave_type));
        dialog_type = new SelectDialog(this, list_type, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String time, Date date) {
                tvLeaveType.setText(time);
            }
        });

        dialog_start = new SelectDialog(this, SelectDialog.Type.yyyyMMdd_list, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String time, Date date) {
                // dealSelectTime turns the picked value into the text shown in the field and
                // compared against the end time.
                String start_time = DateUtil.dealSelectTime(time, date);
                String end_time = tvEndTime.getText().toString();
                tvStartTime.setText(start_time);
                // Days are only computed once both ends are set. Picking the start date first just
                // fills the field.
                if (!TextUtils.isEmpty(end_time)){
                    // CompareDate returns the day span from start to end as a float. A value of
                    // zero or below is treated as an invalid range.
                    float days = DateUtil.CompareDate(start_time,end_time);
                    if (days > 0){
                        // One decimal place is kept. A span of 1.5 shows as "1.5天", and the submit
                        // code strips "天" to send "1.5".
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        tvDays.setText(decimalFormat.format(days)+"天");
                    } else {
                        ToastUtil.show("开始时间不能大于结束时间");
                        tvDays.setText("0天");
                        // On an invalid range the field just chosen is cleared and the count
                        // reset, so the other date stays as the anchor.
                        tvStartTime.setText("");
                    }
                }
            }
        });
        dialog_end = new SelectDialog(this, SelectDialog.Type.yyyyMMdd_list, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String time, Date date) {
                String end_time = DateUtil.dealSelectTime(time, date);
                String start_time = tvStartTime.getText().toString();
                tvEndTime.setText(end_time);
                if (!TextUtils.isEmpty(start_time)){
                    // Mirrors the start dialog, but on an invalid range it is the end field that
                    // is cleared.
                    float days = DateUtil.CompareDate(start_time,end_time);
                    if (days > 0){
                        DecimalFormat    decimalFormat=new DecimalFormat("0.0");
                        tvDays.setText(decimalFormat.format(days)+"天");
                    } else {
                        ToastUtil.show("结束时间不能小于开始时间");
                        tvDays.setText("0天");
                        tvEndTime.setText("");
                    }
                }
            }
        });
    }

    /**
     * 上传文件
     */
    private void http_uploadFile(HashMap<String, File> fileNameValuePairs){
        // Uploads all picked files in one call. The callback's fileData is a comma-separated list
        // of resulting URLs.
        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.getFilePath(fileNameValuePairs, new UploadUtil.PathCallBack() {
            @Override
            public void success(String fileData) {
                Logger.d("uploadFile", fileData);//上传附件
                try{
                    // Empty pieces from the split, such as those produced by a trailing comma, are
                    // skipped.
                    String[] HttpUrls=fileData.split(",");
                    for (String HttpUrl : HttpUrls){
                        if (!TextUtils.isEmpty(HttpUrl)){
                            FileAdapter.FileData fileData1 = new FileAdapter.FileData();
                            fileData1.url = HttpUrl;
                            fileData1.csstype = 0;
                            // Each URL is inserted at index 0, ahead of earlier files, leaving the
                            // placeholder last.
                            list_file.add(0, fileData1);
                        }
                    }

                    // The adapter refresh and the dialog dismissal run through runOnUiThread, so
                    // they happen on the main thread whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileAdapter.notifyDataSetChanged();
                            cancleDialog();
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                    // Any parsing exception falls back to the failure path, which closes the
                    // dialog without changing the list.
                    failure("");
                }
            }

            @Override
            public void failure(String message) {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two kinds of results arrive here: code 4 from the file picker, and requestCode_select
        // from the person selector.
        switch (requestCode){
            case 4: //文件管理器
                if (data != null){
                    // Only files picked from local storage are handled. Any other picker result is
                    // ignored.
                    boolean from_local = data.getBooleanExtra("from_local", false);
                    if (from_local) {
                        List<PhotoInfo> photos = PickerContract.getPhotos(data);
                        // A null photo list means the picker result could not be read. An error
                        // toast is shown and nothing is uploaded.
                        if (photos == null) {
                            ToastUtil.show(getResources().getString(R.string.picker_image_error));
                            return;
                        }
                        if (photos.size() > 0) {
                            HashMap<String, File> fileNameValuePairs = new HashMap<>();
                            for (int i = 0; i < photos.size(); i++){
                                // Keys run "file0", "file1" and so on, one for each picked photo,
                                // in pick order.
                                fileNameValuePairs.put("file"+i, new File(photos.get(i).getAbsolutePath()));
                            }
                            http_uploadFile(fileNameValuePairs);
                        }
                    }
                }

                break;
            // The selected person comes back as the serializable "data" extra.
            case requestCode_select:
                MsgAddrBean msgAddrBean=null;
                if (data != null){
                    msgAddrBean = (MsgAddrBean) data.getSerializableExtra("data");
                }
                // The result code decides the target list. The person goes in before that list's
                // trailing placeholder and is tagged 1 for an approver or 2 for a copy recipient.
                if (resultCode == resultCode_audit){
                    if (list_audit.size() > 0){
                        msgAddrBean.setCsstype(1);
                        list_audit.add(list_audit.size()-1, msgAddrBean);
                        auditAdapter.notifyDataSetChanged();
                    }
                } else if(resultCode == resultCode_copy){
                    if (list_copy.size() > 0){
                        msgAddrBean.setCsstype(2);
                        list_copy.add(list_copy.size()-1, msgAddrBean);
                        copyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Close and back both just finish without a result, so the caller gets no 999 result.
        switch (v.getId()){
            case R.id.img_close:
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_start_time:
                if (dialog_start != null){
                    // Dates can only be picked once a leave type is set. Otherwise the user is
                    // asked to choose the type first.
                    if (!TextUtils.isEmpty(tvLeaveType.getText().toString())){
                        dialog_start.showDialog();
                    } else {
                        ToastUtil.show("请选择请假类型");
                    }
                }
                break;
            case R.id.tv_end_time:
                if (dialog_end != null){
                    if (!TextUtils.isEmpty(tvLeaveType.getText().toString())){
                        dialog_end.showDialog();
                    } else {
                        ToastUtil.show("请选择请假类型");
                    }
                }
                break;
            case R.id.tv_leave_type:
                if (dialog_type != null){
                    dialog_type.showDialog();
                }
                break;
            case R.id.btn_submit:
                String lable_type = tvLeaveType.getText().toString();
                String start_time = tvStartTime.getText().toString();
                String end_time = tvEndTime.getText().toString();
                String reason = etReason.getText().toString();
                // The day count is read back from its label with the "天" suffix removed, for
                // example "2.0天" becomes "2.0".
                String days = tvDays.getText().toString().replace("天","");
                if (TextUtils.isEmpty(lable_type)){
                    ToastUtil.show("请选择请假类型");
                    return;
                }
                if (TextUtils.isEmpty(start_time)){
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end_time)){
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                // Checks run in this order: type, start, end, approver. A size of 1 means the list
                // holds only the placeholder, so at least one real approver is required.
                if (list_audit == null || list_audit.size()-1 == 0){
                    ToastUtil.show("请选择审批人");
                    return;
                }

                List<String> filePaths = new ArrayList<>();
                // Stops one short of the end to leave out the add placeholder. The same holds for
                // the approver and copy loops below.
                for (int i = 0; i < list_file.size()-1; i++){
                    filePaths.add(list_file.get(i).url);
                }
                List<Map<String, Object>> stepVoList = new ArrayList<>();
                for (int i = 0; i < list_audit.size()-1; i++){
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    // The first approver gets step 1, and later ones get (index + 1) × 100. Three
                    // approvers give steps 1, 200 and 300.
                    int stepNum = 0;
                    if (i == 0){
                        stepNum = 1;
                    } else {
                        stepNum = (i+1)*100;
                    }
                    stringObjectMap.put("approverId", list_audit.get(i).getId());
                    stringObjectMap.put("stepNum", stepNum);
                    stepVoList.add(stringObjectMap);
                }
                List<String> copys = new ArrayList<>();
                for (int i = 0; i < list_copy.size()-1; i++){
                    copys.add(list_copy.get(i).getId());
                }
                Map<String, Object> param = new HashMap<>();
                // "areaId" is put twice. HashMap keeps one value per key, so the
                // HttpRequest.getAreaId() value put further down replaces "23".
                param.put("areaId", "23");
                param.put("userId", LoginKeyUtil.getUserID());
                param.put("type", lable_type);
                param.put("startDate",start_time);
                param.put("endDate",end_time);
                param.put("timeLen",days);
                param.put("reason",reason);
                param.put("filePathList", filePaths);
                param.put("stepVoList", stepVoList);
                param.put("copyList", copys);
                param.put("groupId", groupId);
                // The token is read from CacheManager under the "23_check_login" page flag.
                param.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
                param.put("centerId",HttpRequest.getCenterId());
                param.put("areaId",HttpRequest.getAreaId());
                param.put("paramJson",HttpRequest.getParamJson());
                param.put("appType", "3");

                // Summary handed back to the caller on success: title, leave type, start and end,
                // and a creation time.
                AddCheck addCheck = new AddCheck();
                addCheck.setTitle("请假申请");
                addCheck.setCheckType(lable_type);
                addCheck.setBeginTime(start_time);
                addCheck.setEndTime(end_time);
                // The creation time is the current time, formatted with DateUtil.format4.
                addCheck.setCreateTime(DateUtil.getDateTime(System.currentTimeMillis(), DateUtil.format4));

                http_submit_leave(param, addCheck);
                break;
        }
    }

    /**
     * 提交请假
     */
    private void http_submit_leave(Map<String, Object> param,AddCheck addCheck){
        // The progress indicator opened here is dismissed on both success and failure.
        showProgress();
        // The whole parameter map, lists included, goes to the server as a single JSON string.
        httpProxy.submitLeave(JSON.toJSONString(param), new ResponsStringData() {
            @Override
            public void success(String response) {
                dismissProgress();
                Logger.d("addleave", response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Status 200 counts as success. Any other status is routed through failure with
                // the server's message.
                if (baseBean.status == 200){
                    ToastUtil.show("提交成功");
                    Intent intent = new Intent();
                    intent.putExtra("addCheck", addCheck);
                    // Result code 999 and the "addCheck" extra are what the caller receives after
                    // a successful submit.
                    setResult(999, intent);
                    finish();
                } else {
                    failure(baseBean.message);
                }
            }

            @Override
            public void failure(String message) {
                // Only dismisses progress, inside runOnUiThread. The form stays as it is, so the
                // user can submit again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                    }
                });
            }
        });
    }
}
