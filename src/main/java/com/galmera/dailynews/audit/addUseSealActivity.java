/*
 * Shows a form for a seal-use request and submits it: reason, seal type, file name, copy count,
 * date, attached images, approvers and copy recipients. The file, approver and copy lists each get
 * a trailing add tile (csstype -1) when their RecyclerView is set up, and every real entry is
 * inserted in front of it, so loops over real data stop at size() - 1. Picked images go through
 * the picker under request code 4, are uploaded, and the returned paths are put at the front of
 * list_file; people come back from SelectPersonActivity under requestCode_select, with the result
 * code telling which list they belong to. On submit the fields are checked, the lists are
 * flattened into a map sent as JSON, and a status of 200 hands an AddCheck summary back to the
 * caller with result code 999. When an existing detail bean is passed in, initData pre-fills the
 * form, which needs the adapters and add tiles from initView to exist first.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用章
 */
public class addUseSealActivity extends BasicActivity implements View.OnClickListener {
    private TextView tvTitle, tvReasonLabel, tvSealType, tvStartTime, tvDepartment;
    private ImageView imgBack, imageRight, imgClose;
    private EditText etReason, etFileName, etFileNum;
    private Button btnSubmit;
    private RecyclerView recyFile, recyAuditPerson, recyCopyTo;
    private View lineView;

    private FileAdapter fileAdapter;
    private personAdapter auditAdapter, copyAdapter;

    /**
     * Image entries followed by the add tile, which is always the last element; the approver and
     * copy lists below keep the same layout.
     */
    private List<FileAdapter.FileData> list_file = new ArrayList<>();
    private List<MsgAddrBean> list_audit = new ArrayList<>();
    private List<MsgAddrBean> list_copy = new ArrayList<>();

    /**
     * One request code serves both person pickers; resultCode_audit and resultCode_copy tell
     * onActivityResult which list the returned person goes into.
     */
    private final int requestCode_select = 100;
    private final int resultCode_audit = 1002;
    private final int resultCode_copy = 1003;

    private SelectDialog dialog_type, dialog_start;

    private String groupId;

    /**
     * Null for a new request; when the launching screen passes a bean, initData copies part of it
     * into the form.
     */
    private AuditInfoDetailsBean infoDetails = null;

    /**
     * Started for result with request code 888; on a successful submit the caller receives result
     * code 999 with the "addCheck" extra.
     */
    public static void newInstance(Activity activity, AuditInfoDetailsBean infoDetailsBean, String groupId) {
        Intent intent = new Intent(activity, addUseSealActivity.class);
        intent.putExtra("data", infoDetailsBean);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, 888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_add_use_seal);

        infoDetails = (AuditInfoDetailsBean) getIntent().getSerializableExtra("data");
        groupId = getIntent().getStringExtra("groupId");
        // initView must run before initData, because initData refreshes adapters created in
        // initView and inserts before the add tiles those init methods append.
        initView();
        initData();
    }

    public void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageRight = (ImageView) findViewById(R.id.image_right);
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvReasonLabel = (TextView) findViewById(R.id.tv_reason_label);
        etReason = (EditText) findViewById(R.id.et_reason);
        tvSealType = (TextView) findViewById(R.id.tv_seal_type);
        etFileName = (EditText) findViewById(R.id.et_file_name);
        etFileNum = (EditText) findViewById(R.id.et_file_num);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        recyFile = (RecyclerView) findViewById(R.id.recy_file);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        recyAuditPerson = (RecyclerView) findViewById(R.id.recy_audit_person);
        recyCopyTo = (RecyclerView) findViewById(R.id.recy_copy_to);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        lineView = findViewById(R.id.view_share);
        imageRight.setVisibility(View.INVISIBLE);
        lineView.setVisibility(View.INVISIBLE);
        tvTitle.setText("用章");

        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvSealType.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // While a finger is down on the reason box, the parent is asked not to intercept touches,
        // so the multi-line text can scroll inside a scrolling parent; on ACTION_UP the parent may
        // intercept again. Returning false leaves normal EditText handling in place.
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
        initDateDialog();
    }

    public void initData() {
        if (infoDetails != null) {
            etReason.setText(infoDetails.getReason());

            // Seal type, file name and copy count are cleared rather than copied from the bean, so
            // the user must fill them again before submit validation passes.
            tvSealType.setText("");
            etFileName.setText("");
            etFileNum.setText("");
            tvStartTime.setText(infoDetails.getStartDate());

            if (infoDetails.getFilePathList() != null) {
                for (String path : infoDetails.getFilePathList()) {
                    FileAdapter.FileData fileData = new FileAdapter.FileData();
                    fileData.url = path;
                    fileData.csstype = 0;
                    // Each path goes to index 0, so the order is reversed: paths [a, b] give [b,
                    // a, add tile].
                    list_file.add(0, fileData);
                }
                fileAdapter.notifyDataSetChanged();
            }
            //审核人
            if (infoDetails.getTaskStepDetailList() != null) {
                for (int i = 0; i < infoDetails.getTaskStepDetailList().size(); i++) {
                    AuditInfoDetailsBean.TaskStepDetailListBean listBean = infoDetails.getTaskStepDetailList().get(i);
                    MsgAddrBean addrBean = new MsgAddrBean();
                    addrBean.setId(listBean.getUserId());
                    addrBean.setName(listBean.getUserName());
                    addrBean.setPhoto(listBean.getPhoto());
                    // Inserting at size() - 1 keeps the add tile last and preserves source order:
                    // [add] becomes [p1, add], then [p1, p2, add].
                    int position = list_audit.size() - 1;
                    addrBean.setCsstype(1);
                    list_audit.add(position, addrBean);
                    auditAdapter.notifyDataSetChanged();
                }
            }
            //抄送人
            if (infoDetails.getTaskCopyDetailList() != null) {
                for (AuditInfoDetailsBean.TaskCopyDetailListBean listBean : infoDetails.getTaskCopyDetailList()) {
                    MsgAddrBean addrBean = new MsgAddrBean();
                    addrBean.setId(listBean.getUserId());
                    addrBean.setName(listBean.getUserName());
                    addrBean.setPhoto(listBean.getPhoto());
                    int position = list_copy.size() - 1;
                    addrBean.setCsstype(2);
                    list_copy.add(position, addrBean);
                    copyAdapter.notifyDataSetChanged();
                }
            }
        }

        // The preview library needs an image loader registered before GPreviewBuilder starts a
        // preview from the file list.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

    }

    //初始化文件fileRecy
    private void initFileRecy() {
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyFile.setLayoutManager(manager);

        // The trailing add tile; the click handler recognises it by view type -1 at the last
        // position.
        FileAdapter.FileData fileData = new FileAdapter.FileData();
        fileData.csstype = -1;
        list_file.add(fileData);

        fileAdapter = new FileAdapter(list_file, this);
        recyFile.setAdapter(fileAdapter);

        fileAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {

                // Only a tap on the add tile opens the picker; a tap on any other item opens the
                // image preview at that position.
                if (holder.getItemViewType() == -1 && position == fileAdapter.getItemCount() - 1) {
                    // Room left under a limit of six images: with two images the item count is 3,
                    // so 6 - 2 = 4 more may be picked; a negative result is clamped to 0.
                    int max_view = 6 - (fileAdapter.getItemCount() - 1);
                    max_view = max_view >= 0 ? max_view : 0;

                    // The permission is only checked here; when it is missing the user is told to
                    // enable storage access in app settings and no picker opens.
                    if (ContextCompat.checkSelfPermission(addUseSealActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(addUseSealActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    } else {
                        // Request code 4 is the one handled in onActivityResult, and max_view caps
                        // how many images can be picked.
                        PickImageActivity.start(addUseSealActivity.this, 4, 1, "/", true, max_view, true, false, 0, 0);
                    }
                } else {
                    List<ThumbViewInfo> list = getListInfo();
                    // The indicator shows the image number, and the preview begins at the tapped
                    // image using the bounds collected by getListInfo.
                    GPreviewBuilder.from(addUseSealActivity.this).setData(list).setType(GPreviewBuilder.IndicatorType.Number).setCurrentIndex(position).setSingleFling(true).start();
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int type) {

            }
        });

    }

    /**
     * Builds one preview entry per image, pairing its URL with the on-screen rectangle of its
     * thumbnail so the preview can start from where the image sits in the grid.
     */
    private List<ThumbViewInfo> getListInfo() {
        List<ThumbViewInfo> photoInfoList = new ArrayList<>();
        // The last list item is the add tile and is left out, and only items the adapter shows
        // are included.
        int length = Math.min(list_file.size() - 1, fileAdapter.getItemCount());
        for (int i = 0; i < length; i++) {
            ThumbViewInfo photoInfo = new ThumbViewInfo(list_file.get(i).url);
            View view = recyFile.getLayoutManager().findViewByPosition(i);
            ImageView imageView = view.findViewById(R.id.img_file);
            Rect bounds = new Rect();
            imageView.getGlobalVisibleRect(bounds);
            photoInfo.setBounds(bounds);
            photoInfoList.add(photoInfo);
        }
        return photoInfoList;
    }

    //初始化
    private void initAuditRecy() {
        // Approvers are shown four per row; the add tile is appended before the adapter is
        // created, so the list is never empty.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyAuditPerson.setLayoutManager(manager);

        MsgAddrBean addrBean = new MsgAddrBean();
        addrBean.setCsstype(-1);
        list_audit.add(addrBean);

        auditAdapter = new personAdapter(list_audit, this);
        recyAuditPerson.setAdapter(auditAdapter);

        // Only the approver adapter is given a max value of 10 here; the copy adapter is not given
        // one.
        auditAdapter.setMax_value(10);
        auditAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1 && position == auditAdapter.getItemCount() - 1) {
                    //点击以添加人员
                    Set<String> hashSet = new HashSet<>();
                    for (MsgAddrBean addrBean : list_audit) {
                        hashSet.add(addrBean.getId());
                    }
                    SelectPersonActivity.newInstance(addUseSealActivity.this, requestCode_select, resultCode_audit, hashSet, "不能重复添加审批人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int type) {
            }
        });
    }

    //抄送人列表
    private void initCopyRecy() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyCopyTo.setLayoutManager(manager);

        MsgAddrBean addrBean = new MsgAddrBean();
        addrBean.setCsstype(-1);
        list_copy.add(addrBean);

        copyAdapter = new personAdapter(list_copy, this);
        recyCopyTo.setAdapter(copyAdapter);

        copyAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == -1 && position == copyAdapter.getItemCount() - 1) {
                    //点击以添加人员
                    Set<String> hashSet = new HashSet<>();
                    for (MsgAddrBean addrBean : list_copy) {
                        hashSet.add(addrBean.getId());
                    }
                    SelectPersonActivity.newInstance(addUseSealActivity.this, requestCode_select, resultCode_copy, hashSet, "不能重复添加抄送人", groupId);
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int type) {
            }
        });
    }

    private void initDateDialog() {

        // Seal type choices come from the seal_type string array resource; the chosen text is what
        // submit sends as "type".
        List<String> type = Arrays.asList(getResources().getStringArray(R.array.seal_type));
        dialog_type = new SelectDialog(this, type, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String value, Date date) {
                tvSealType.setText(value);
            }
        });

        dialog_start = new SelectDialog(this, SelectDialog.Type.yyyy_MM_dd, new SelectDialog.OnConfirmCallBack() {
            @Override
            public void call(String value, Date date) {
                // The picked date is reformatted by DateUtil.dealSelectTime before it is shown,
                // and the shown text is what submit sends as startDate.
                value = DateUtil.dealSelectTime(value);
                tvStartTime.setText(value);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and close both finish without saving anything from the form.
            case R.id.img_back:
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_seal_type:
                if (dialog_type != null)
                    dialog_type.showDialog();
                break;
            case R.id.tv_start_time:
                if (dialog_start != null)
                    dialog_start.showDialog();
                break;
            case R.id.btn_submit:
                String type = tvSealType.getText().toString();
                String fileName = etFileName.getText().toString();
                String fileNum = etFileNum.getText().toString();
                String start = tvStartTime.getText().toString();
                String reason = etReason.getText().toString();

                // Checks run in this order and stop at the first empty field with a toast: reason,
                // seal type, file name, copy count, date, then approvers. Attachments and copy
                // recipients are optional.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("请输入事由");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.show("请选择印章类型");
                    return;
                }
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtil.show("请输入文件名称");
                    return;
                }
                if (TextUtils.isEmpty(fileNum)) {
                    ToastUtil.show("请输入文件份数");
                    return;
                }

                if (TextUtils.isEmpty(start)) {
                    ToastUtil.show("请选择用印日期");
                    return;
                }
                // 获取审批人
                if (list_audit == null || list_audit.size() - 1 == 0) {
                    ToastUtil.show("请选择审批人");
                    return;
                }

                List<String> fileList = new ArrayList<>();
                // Stops before the add tile, so only uploaded image paths are sent.
                for (int i = 0; i < list_file.size() - 1; i++) {
                    fileList.add(list_file.get(i).url);
                }

                List<Map<String, Object>> stepVoList = new ArrayList<>();

                for (int i = 0; i < list_audit.size() - 1; i++) {

                    //审批步骤数：第一步为1，其后为(序号+1)*100
                    int stepNum = 0;
                    if (i == 0) {
                        stepNum = 1; //第一条，直接传1
                    } else {
                        // For three approvers the step numbers are 1, 200 and 300; the second
                        // approver gets 200, not 2.
                        stepNum = (i + 1) * 100;
                    }

                    Map<String, Object> vo = new HashMap<>();
                    vo.put("approverId", list_audit.get(i).getId());
                    vo.put("stepNum", stepNum);
                    stepVoList.add(vo);
                }

                // 获取需要抄送的人员
                List<String> copyList = new ArrayList<>();
                // Copy recipients are sent as a plain list of ids, without step numbers.
                for (int i = 0; i < list_copy.size() - 1; i++) {
                    copyList.add(list_copy.get(i).getId());
                }
                Map<String, Object> map = new HashMap<>();
                map.put("areaId", "23");
                map.put("userId", LoginKeyUtil.getUserID());
                map.put("fileName", fileName);
                map.put("fileNum", fileNum);
                map.put("startDate", start);
                map.put("type", type);
                map.put("reason", reason);
                map.put("filePathList", fileList);
                map.put("stepVoList", stepVoList);
                map.put("copyList", copyList);
                map.put("groupId", groupId);
                // The login token is read from the cache under the "23_check_login" page flag.
                map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
                map.put("centerId", HttpRequest.getCenterId());
                // HashMap keeps the last value for a key, so this replaces the "23" put above and
                // the request carries this areaId.
                map.put("areaId", HttpRequest.getAreaId());
                map.put("appType", "3");

                // The summary for the caller uses the one chosen date as both begin and end time,
                // and the current time formatted with DateUtil.format4 as the create time.
                AddCheck addCheck=new AddCheck();
                addCheck.setTitle("用章申请");
                addCheck.setCheckType("用章申请");
                addCheck.setBeginTime(start);
                addCheck.setEndTime(start);
                addCheck.setCreateTime(DateUtil.getDateTime(System.currentTimeMillis(),DateUtil.format4));
                http_submit(map,addCheck);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 4:
                // Only results flagged as local picks are handled; a null list shows the picker
                // error, and an empty one does nothing.
                if (data != null && data.getBooleanExtra("from_local", false)) {
                    //选择本地图片
                    ArrayList<PhotoInfo> list = PickerContract.getPhotos(data);
                    if (null == list) {
                        ToastUtil.show(getResources().getString(R.string.picker_image_error));
                        return;
                    }
                    if (list.size() > 0) {
                        HashMap<String, File> hashMap_pic = new HashMap<>();
                        for (int i = 0; i < list.size(); i++) {
                            PhotoInfo photoInfo = list.get(i);
                            // Each photo is keyed "file0", "file1" and so on by its index in the
                            // picked list.
                            hashMap_pic.put("file" + i, new File(photoInfo.getAbsolutePath()));
                        }
                        http_uploadFile(hashMap_pic);
                    }
                }

                break;
            case requestCode_select:
                //选择人员返回
                MsgAddrBean bean = null;
                if (data != null)
                    bean = (MsgAddrBean) data.getSerializableExtra("data");

                if (resultCode == resultCode_audit) {
                    if (list_audit.size() > 0) {
                        // Inserts before the add tile and tags approvers with csstype 1 and copy
                        // recipients with csstype 2; the size check always passes here, since each
                        // list holds at least its add tile.
                        int position = list_audit.size() - 1;
                        bean.setCsstype(1);
                        list_audit.add(position, bean);
                        auditAdapter.notifyDataSetChanged();
                    }
                } else if (resultCode == resultCode_copy) {
                    if (list_copy.size() > 0) {

                        int position = list_copy.size() - 1;
                        bean.setCsstype(2);
                        list_copy.add(position, bean);
                        copyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    //开始上传图片
    private void http_uploadFile(HashMap<String, File> hashMap_pic) {
        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.getFilePath(hashMap_pic, new UploadUtil.PathCallBack() {
            @Override
            public void success(String paths) {
                Logger.d("uploadFile", paths);
                try {
                    String[] allPath = paths.split(",");
                    if (allPath != null) {
                        // Empty pieces, such as one left by a trailing comma, are skipped; each
                        // other path is put at the front of list_file, in front of earlier images
                        // and the add tile.
                        for (String path : allPath) {
                            if (!TextUtils.isEmpty(path)) {
                                FileAdapter.FileData fileData = new FileAdapter.FileData();
                                fileData.url = path;
                                fileData.csstype = 0;
                                list_file.add(0, fileData);
                            }
                        }
                    }
                    // The adapter refresh and cancleDialog are posted with runOnUiThread, so both
                    // run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileAdapter.notifyDataSetChanged();
                            cancleDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the paths ends like an upload failure, so the
                    // dialog is still dismissed.
                    failure("");
                }
            }

            @Override
            public void failure(String error) {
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
     * Shows progress, sends the map as a JSON string, and parses the reply as a BaseBean; a status
     * of 200 shows a success toast, returns result 999 with the AddCheck to the caller and closes
     * the screen.
     */
    private void http_submit(Map<String, Object> hashMapParams,AddCheck addCheck) {
        showProgress();
        httpProxy.submitStamp(JSON.toJSONString(hashMapParams), new ResponsStringData() {
            @Override
            public void success(String jsonString) {
                dismissProgress();

                BaseBean listData = JSON.parseObject(jsonString, BaseBean.class);
                if (listData.status == 200) {
                    ToastUtil.show("提交成功");
                    Intent intent=new Intent();
                    intent.putExtra("addCheck",addCheck);
                    setResult(999,intent);
                    finish();
                } else {
                    // Any other status is passed to failure with the server message; failure only
                    // dismisses the progress and shows no message.
                    failure(listData.message);
                }
            }

            @Override
            public void failure(String error) {
                dismissProgress();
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
