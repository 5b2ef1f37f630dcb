/*
 * Shows one approval request (leave, outing, car use, business trip or seal use) and lets the
 * viewer act on it according to their role. The launch intent supplies the request id, its type
 * string, the viewer's role and a group id. onCreate finds the views first, then http_getDetails
 * picks the detail endpoint from the type, parses the reply into _minfodetails and posts
 * setData_refresh to the main thread. setData_refresh decides which action panel shows and records
 * the taskCode of the pending step. It then fills the header, the field rows, the step list and
 * the copy line. The action buttons either send http_auditApply or http_press with taskCode and
 * groupId, or open the resubmit or transfer screens, and a successful decision closes the screen.
 */
package com.galmera.dailynews.audit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every clickable view registered in setUpListener is handled by the single onClick below, which
 * branches on the view id.
 */
public class AuditInfoDetailsActivity extends BasicActivity implements View.OnClickListener {
    private ImageView imgBack, imageRight, imgHead, imgClose;
    private TextView tvTitle, tvAuditTitle, tvStatus;
    private View lineView;
    private TableLayout layoutContent;
    private LinearLayout layoutAuditors;
    private RecyclerView recyAuditor;
    private FlowAdapter adapter;

    private TextView tvCopy, tvRemarkNum, tvRemark;
    private RelativeLayout recyRemark;

    private EditText etRemark;

    /**
     * The three sender buttons sit inside layoutMyOpreation, so hiding that container hides them
     * all; single buttons are hidden only for rejected or cancelled requests.
     */
    private LinearLayout layoutMyOpreation, layoutBtnPress, layoutBtnCancle, layoutBtnResubmit;//发起人操作-催办，撤销，重新提交

    /**
     * The approver buttons share layoutAuditBtn, which becomes visible only when the logged-in
     * user owns a step that is still in progress.
     */
    private LinearLayout layoutAuditBtn, layoutBtnYes, layoutBtnNo, layoutBtnTrans;//审批人操作-同意，不同意，转交
    private EditText etOpinion;

    /**
     * Starts as the launch extra and is overwritten by the group id of each loaded detail reply;
     * it is sent with every decision and reminder and passed on to the resubmit forms.
     */
    private String groupId;

    /**
     * The extra keys written here must match the ones onCreate reads; the role travels as a
     * Serializable enum, which onCreate casts back to Type.
     */
    public static void newInstance(Activity context, String id, String applyType, Type opreat, String groupId) {
        Intent intent = new Intent(context, AuditInfoDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", applyType);
        intent.putExtra("opreat", opreat);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * The Self default is replaced in onCreate by whatever role the intent carried.
     */
    private Type myType = Type.Self;
    private String I_id = "";
    private String I_type = "";
    /**
     * Null until a detail request succeeds; rendering and every action read it, and the panels
     * that expose those actions stay hidden until it is set.
     */
    private AuditInfoDetailsBean _minfodetails = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_details);
        this.I_id = getIntent().getStringExtra("id");
        this.I_type = getIntent().getStringExtra("type");
        this.myType = (Type) getIntent().getSerializableExtra("opreat");
        this.groupId = getIntent().getStringExtra("groupId");
        // initView must run before initData, because the network callback ends in setData_refresh,
        // which writes into the views found there.
        initView();
        initData();
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        imageRight = findViewById(R.id.image_right);
        imgClose = findViewById(R.id.img_close);
        imgHead = findViewById(R.id.img_head);
        tvAuditTitle = findViewById(R.id.tv_audit_title);
        tvStatus = findViewById(R.id.tv_status);
        layoutContent = findViewById(R.id.layout_content);
        layoutAuditors = findViewById(R.id.layout_auditors);
        recyAuditor = findViewById(R.id.recy_auditor);
        tvCopy = findViewById(R.id.tv_copy);
        tvRemarkNum = findViewById(R.id.tv_remark_num);
        tvRemark = findViewById(R.id.tv_remark);
        recyRemark = findViewById(R.id.recy_remark);
        etRemark = findViewById(R.id.et_remark);
        layoutMyOpreation = findViewById(R.id.layout_my_opreation);
        layoutBtnPress = findViewById(R.id.layout_btn_press);
        layoutBtnCancle = findViewById(R.id.layout_btn_cancle);
        layoutBtnResubmit = findViewById(R.id.layout_btn_resubmit);
        layoutAuditBtn = findViewById(R.id.layout_audit_btn);
        etOpinion = findViewById(R.id.et_opinion);
        layoutBtnYes = findViewById(R.id.layout_btn_yes);
        layoutBtnNo = findViewById(R.id.layout_btn_no);
        layoutBtnTrans = findViewById(R.id.layout_btn_trans);
        lineView = findViewById(R.id.view_share);

        // INVISIBLE rather than GONE, so the right icon and divider keep their space in the title
        // bar.
        imageRight.setVisibility(View.INVISIBLE);
        lineView.setVisibility(View.INVISIBLE);
        tvTitle.setText("详情");

        // Every action area starts hidden; initViewVisibel reveals the right one only after the
        // details arrive, so no action button can fire before _minfodetails and taskCode are set.
        etRemark.setVisibility(View.GONE);
        layoutMyOpreation.setVisibility(View.GONE);
        layoutAuditBtn.setVisibility(View.GONE);
        // The approval steps render as a vertical list through FlowAdapter; its data is supplied
        // later in setData_refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyAuditor.setLayoutManager(layoutManager);
        adapter = new FlowAdapter(this);
        recyAuditor.setAdapter(adapter);
        setUpListener();
    }

    /**
     * Chooses the action panel from the viewer's role and the loaded details, and as a side effect
     * sets taskCode; it requires _minfodetails to be non-null. Each case first hides the panels,
     * so a repeated refresh starts from the same state.
     */
    private void initViewVisibel() {
        switch (myType) {
            case Audit:
                etRemark.setVisibility(View.GONE);
                layoutMyOpreation.setVisibility(View.GONE);
                layoutAuditBtn.setVisibility(View.GONE);

                // The first step whose user id is the logged-in user and whose status equals the
                // in-progress string wins: the approve, reject and transfer buttons appear and
                // that step's taskCode becomes the one decisions are sent for. If no step matches,
                // the panel stays hidden and taskCode keeps its previous value.
                for (AuditInfoDetailsBean.TaskStepDetailListBean bean : _minfodetails.getTaskStepDetailList()) {
                    if (bean.getUserId().equals(LoginKeyUtil.getUserID()) && bean.getStatus().equals(getResources().getString(R.string.audit_doing))) {
                        layoutAuditBtn.setVisibility(View.VISIBLE);
                        taskCode = bean.getTaskCode();
                        break;
                    }
                }
                break;
            case Self:
                etRemark.setVisibility(View.GONE);
                layoutMyOpreation.setVisibility(View.VISIBLE);
                layoutAuditBtn.setVisibility(View.GONE);

                // Rejected or cancelled requests leave only the resubmit button; an approved
                // request hides the whole sender panel; any other status shows reminder, cancel
                // and resubmit together.
                if (_minfodetails.getApprovalStatus().equals(getResources().getString(R.string.audit_nopass)) ||
                        _minfodetails.getApprovalStatus().equals(getResources().getString(R.string.audit_cancle))) {
                    layoutBtnPress.setVisibility(View.GONE);
                    layoutBtnCancle.setVisibility(View.GONE);
                } else if (_minfodetails.getApprovalStatus().equals(getResources().getString(R.string.audit_pass))) {
                    layoutMyOpreation.setVisibility(View.GONE);
                }

                // For the sender, taskCode comes from the first step still in progress, whoever
                // owns it, because the cancel button sends its request against that step.
                for (AuditInfoDetailsBean.TaskStepDetailListBean bean : _minfodetails.getTaskStepDetailList()) {
                    if (bean.getStatus().equals(getResources().getString(R.string.audit_doing))) {
                        taskCode = bean.getTaskCode();
                        break;
                    }
                }
                break;
            // Copy viewers only read the request, so every action panel stays hidden.
            case Copy:
                etRemark.setVisibility(View.GONE);
                layoutMyOpreation.setVisibility(View.GONE);
                layoutAuditBtn.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    private void setUpListener() {
        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvRemark.setOnClickListener(this);
        layoutBtnPress.setOnClickListener(this);
        layoutBtnCancle.setOnClickListener(this);
        layoutBtnResubmit.setOnClickListener(this);
        layoutBtnYes.setOnClickListener(this);
        layoutBtnNo.setOnClickListener(this);
        layoutBtnTrans.setOnClickListener(this);
    }

    public void initData() {
        // The preview library's image loader is registered before the first request, so an image
        // preview opened later can load pictures.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        http_getDetails();
    }

    /**
     * Runs on the main thread after a successful detail load. Field rows are removed before being
     * re-added, so calling it again does not duplicate them.
     */
    private void setData_refresh() {
        initViewVisibel();
        layoutContent.removeAllViews();

        // An empty photo path is replaced by the string "http" before it is handed to the round
        // head-image loader.
        GlideUtil.setHeadRoundImg(imgHead, TextUtils.isEmpty(_minfodetails.getPhoto())?"http":_minfodetails.getPhoto());
        tvAuditTitle.setText(_minfodetails.getName());
        deal_status(_minfodetails.getApprovalStatus());
        // The row layout follows the type string from the intent, not a field of the reply; a
        // string that maps to Default matches no case and leaves the table empty.
        switch (ApplyType.getItem(I_type)) {
            case LEAVE://请假
                addItem_leave();
                break;
            case OUTWORK://外出
                addItem_goOut();
                break;
            case USECAR://用车
                addItem_useCar();
                break;
            case TRIPWORK://出差
                addItem_evection();
                break;
            case SEAL://用印
                addItem_seal();
                break;
        }
        // The whole step list from the reply is handed to the flow adapter and redrawn in one
        // pass.
        adapter.setData(_minfodetails.getTaskStepDetailList());
        adapter.notifyDataSetChanged();


        // Builds the copy line as the prefix followed by names joined with commas; for example,
        // names A, B and C give "抄送人:A,B,C". An empty list hides the line, while a null list
        // leaves it visible with only the prefix.
        StringBuilder sb = new StringBuilder("抄送人:");
        if (_minfodetails.getTaskCopyDetailList() != null) {
            int size = _minfodetails.getTaskCopyDetailList().size();
            if (size == 0) {
                tvCopy.setVisibility(View.GONE);
            }
            for (int i = 0; i < size; i++) {
                sb.append(_minfodetails.getTaskCopyDetailList().get(i).getUserName());
                // The comma is skipped after the last name, so no trailing separator appears.
                if (i < (size - 1)) {
                    sb.append(",");
                }
            }
        }
        tvCopy.setText(sb);
    }

    /**
     * Rows appear in call order: department, leave type, start, end, duration in days, reason. The
     * attachment row is added only when at least one file path exists; it passes null text so
     * MyTableRow shows images instead.
     */
    private void addItem_leave() {
        addContentItem("所在部门", _minfodetails.getDepartName(), null);
        addContentItem("请假类型", _minfodetails.getType(), null);
        addContentItem("开始时间", _minfodetails.getStartDate(), null);
        addContentItem("结束时间", _minfodetails.getEndDate(), null);
        addContentItem("请假时长", _minfodetails.getTimeLen() + "天", null);
        addContentItem("请假事由", _minfodetails.getReason(), null);
        if (_minfodetails.getFilePathList() != null && _minfodetails.getFilePathList().size() > 0) {
            addContentItem("说明附件", null, _minfodetails.getFilePathList());
        }
    }

    private void addItem_goOut() {
        addContentItem("所在部门", _minfodetails.getDepartName(), null);
        addContentItem("外出地点", _minfodetails.getAddress(), null);
        addContentItem("开始时间", _minfodetails.getStartDate(), null);
        addContentItem("结束时间", _minfodetails.getEndDate(), null);
        // Outings measure duration in hours; leave, car use and business trips use days.
        addContentItem("外出时长", _minfodetails.getTimeLen() + "小时", null);
        addContentItem("外出事由", _minfodetails.getReason(), null);
        if (_minfodetails.getFilePathList() != null && _minfodetails.getFilePathList().size() > 0) {
            addContentItem("说明附件", null, _minfodetails.getFilePathList());
        }
    }

    private void addItem_evection() {
        addContentItem("所在部门", _minfodetails.getDepartName(), null);
        addContentItem("出差地点", _minfodetails.getAddress(), null);
        addContentItem("开始时间", _minfodetails.getStartDate(), null);
        addContentItem("结束时间", _minfodetails.getEndDate(), null);
        addContentItem("出差时长", _minfodetails.getTimeLen() + "天", null);
        addContentItem("出差事由", _minfodetails.getReason(), null);
        if (_minfodetails.getFilePathList() != null && _minfodetails.getFilePathList().size() > 0) {
            addContentItem("说明附件", null, _minfodetails.getFilePathList());
        }
    }

    private void addItem_useCar() {
        addContentItem("所在部门", _minfodetails.getDepartName(), null);
        addContentItem("用车目的地", _minfodetails.getAddress(), null);
        addContentItem("开始时间", _minfodetails.getStartDate(), null);
        addContentItem("结束时间", _minfodetails.getEndDate(), null);
        addContentItem("用车时长", _minfodetails.getTimeLen() + "天", null);
        addContentItem("用车事由", _minfodetails.getReason(), null);
        if (_minfodetails.getFilePathList() != null && _minfodetails.getFilePathList().size() > 0) {
            addContentItem("说明附件", null, _minfodetails.getFilePathList());
        }
    }

    /**
     * Seal requests show file name and copy count instead of an end date and duration, and label
     * the attachment row without the explanatory prefix the other types use.
     */
    private void addItem_seal() {
        addContentItem("所在部门", _minfodetails.getDepartName(), null);
        addContentItem("用印事由", _minfodetails.getReason(), null);
        addContentItem("印章类型", _minfodetails.getType(), null);
        addContentItem("文件名称", _minfodetails.getFileName(), null);
        addContentItem("文件份数", _minfodetails.getFileNum(), null);
        addContentItem("用印日期", _minfodetails.getStartDate(), null);
        if (_minfodetails.getFilePathList() != null && _minfodetails.getFilePathList().size() > 0) {
            addContentItem("附件", null, _minfodetails.getFilePathList());
        }
    }

    //布局项
    private void addContentItem(String title, String content, List<String> list) {
        // Each row is a freshly inflated view appended to layoutContent, so the order of calls in
        // the addItem methods is the on-screen order.
        MyTableRow mytableRow = new MyTableRow(this);
        mytableRow.SetInfo(title, content, list);
        layoutContent.addView(mytableRow.getView());
    }

    /**
     * Maps the status text to a badge: in progress is blue, approved green, rejected red, and
     * anything else, cancelled included, gray. Matching is exact string equality against the
     * resource strings, and the raw status text is shown as the label.
     */
    private void deal_status(String audit_status) {
        if (audit_status.equals(getResources().getString(R.string.audit_doing))) {
            tvStatus.setBackgroundResource(R.drawable.shape_btn_eage_blue);
            tvStatus.setTextColor(getResources().getColor(R.color.blue));
        } else if (audit_status.equals(getResources().getString(R.string.audit_pass))) {
            tvStatus.setBackgroundResource(R.drawable.shape_btn_eage_green);
            tvStatus.setTextColor(getResources().getColor(R.color.green));
        } else if (audit_status.equals(getResources().getString(R.string.audit_nopass))) {
            tvStatus.setBackgroundResource(R.drawable.shape_btn_eage_red);
            tvStatus.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvStatus.setBackgroundResource(R.drawable.shape_btn_eage_gray);
            tvStatus.setTextColor(getResources().getColor(R.color.gray));
        }
        tvStatus.setText(audit_status);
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
            case R.id.layout_btn_press://催办
                http_press();
                break;
            case R.id.layout_btn_cancle://撤销
                // Cancelling is sent as a decision with status 1 and taskType 4 against the
                // current taskCode, with no reason text.
                http_auditApply(1, null, 4);
                break;
            case R.id.layout_btn_resubmit://重新提交
                // Rejected or cancelled requests go straight to the form; otherwise the user must
                // confirm, because resubmitting first cancels the live request.
                if (_minfodetails.getApprovalStatus().equals(getResources().getString(R.string.audit_cancle)) ||
                        _minfodetails.getApprovalStatus().equals(getResources().getString(R.string.audit_nopass))) {
                    toReSubmit();
                } else {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("提示");
                    builder.content("重新提交后,当前审批单将自动撤销,是否继续?");
                    builder.negativeText("取消");
                    builder.positiveText("继续");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // The cancel request is sent, the prefilled form opened and this
                            // screen finished in one go; the request is asynchronous, so the form
                            // opens without waiting for its result.
                            http_auditApply(1, null, 4);
                            toReSubmit();
                            finish();
                        }
                    });
                    builder.build().show();
                }
                break;
            case R.id.layout_btn_yes:
                // Approve sends status 1 and reject sends -1, both with taskType 0 and the typed
                // opinion; an empty opinion means no reason key is sent.
                http_auditApply(1, etOpinion.getText().toString(), 0);
                break;
            case R.id.layout_btn_no:
                http_auditApply(-1, etOpinion.getText().toString(), 0);
                break;
            case R.id.layout_btn_trans:
                if (_minfodetails != null) {
                    // Transfer passes the taskCode found in initViewVisibel and the reply's group
                    // id to the reassignment screen.
                    ReAuditActivity.newInstance(this, I_type, taskCode, _minfodetails.getGroupId());
                }
                break;
        }
    }

    /**
     * Opens the create form that matches the request type, prefilled from _minfodetails. Outing
     * and business trip share one form, told apart by its Type argument. A Default type opens
     * nothing.
     */
    private void toReSubmit(){
        switch (ApplyType.getItem(I_type)) {
            case LEAVE://请假
                addLeaveActivity.newInstance(this, _minfodetails,groupId);
                break;
            case OUTWORK://外出
                addEvectionOrOutActivity.newInstance(this, addEvectionOrOutActivity.Type.GoOut,_minfodetails,groupId);
                break;
            case USECAR://用车
                addUseCarActivity.newInstance(this, _minfodetails,groupId);
                break;
            case TRIPWORK://出差
                addEvectionOrOutActivity.newInstance(this, addEvectionOrOutActivity.Type.Evection, _minfodetails,groupId);
                break;
            case SEAL://用印
                addUseSealActivity.newInstance(this, _minfodetails,groupId);
                break;
        }
    }


    /**
     * 内嵌类_table行
     */
    class MyTableRow {
        /**
         * Wraps one inflated label/value row; the view is inflated in the constructor, so SetInfo
         * and getView can be called right after construction.
         */
        private TextView tvLeft, tvRight;
        private LinearLayout layoutRight;
        private View view;
        private Context context;

        public MyTableRow(Context context) {
            this.context = context;
            intView();
        }

        /**
         * Non-empty text wins: it is shown and the image area hidden. Otherwise a non-empty list
         * replaces the text with a three-column image grid. When both are empty, only the label is
         * set.
         */
        public void SetInfo(String left, String right, List<String> list) {
            tvLeft.setText(left);
            if (!TextUtils.isEmpty(right)) {
                tvRight.setText(right);
                layoutRight.setVisibility(View.GONE);
            } else if (list != null && list.size() > 0) {//显示图片列表
                tvRight.setVisibility(View.GONE);
                layoutRight.removeAllViews();
                final RecyclerView recy = new RecyclerView(AuditInfoDetailsActivity.this);
                recy.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                recy.setLayoutManager(new GridLayoutManager(AuditInfoDetailsActivity.this, 3));
                // With nested scrolling off, the grid does not scroll by itself inside the page,
                // and the outer page scrolls it along with everything else.
                recy.setNestedScrollingEnabled(false);
                final PicAdapter adapter1 = new PicAdapter(AuditInfoDetailsActivity.this, list);
                recy.setAdapter(adapter1);
                adapter1.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
                    @Override
                    public void onclick(int position, RecyclerView.ViewHolder holder) {
                        // A tap builds the preview list from the thumbnails currently laid out and
                        // opens the preview at the tapped index, with a numeric page indicator and
                        // single-fling paging.
                        List<ThumbViewInfo> infos = new ArrayList<>();
                        infos = getListInfo(recy, adapter1);
                        GPreviewBuilder.from(AuditInfoDetailsActivity.this)
                                .setData(infos)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .start();
                    }

                    @Override
                    public void onChildBtnClick(View v, int position, int id) {

                    }
                });
                layoutRight.addView(recy);

            }
        }

        public View getView() {
            return view;
        }

        private void intView() {
            // Inflated with no parent; the row gets its layout params when addContentItem adds it
            // to layoutContent.
            view = LayoutInflater.from(context).inflate(R.layout.item_audit_details_tablerow, null);
            tvLeft = view.findViewById(R.id.tv_left);
            tvRight = view.findViewById(R.id.tv_right);
            layoutRight = view.findViewById(R.id.layout_right);
        }
    }

    /**
     * Empty until initViewVisibel finds a matching step; sent as the task identifier in every
     * decision request and passed on to the transfer screen.
     */
    private String taskCode = "";
    private List<ImageView> list_file_img = new ArrayList<>();

    /**
     * Each branch calls a different detail endpoint but handles the reply the same way. A reply
     * counts as usable only when its status is 200 and its data string is non-empty; otherwise the
     * progress indicator is simply dismissed.
     */
    private void http_getDetails() {
        showProgress();
        switch (AuditInfoDetailsActivity.ApplyType.getItem(I_type)) {
            case LEAVE://请假
                httpProxy.leaveDetail(I_id, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        dismissProgress();
                        Logger.d("result", s);
                        // The outer envelope is parsed first; its data field holds the request
                        // details as a JSON string, which is parsed a second time into
                        // AuditInfoDetailsBean.
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.status == 200) {
                            if (!TextUtils.isEmpty(baseBean.data)) {
                                _minfodetails = JSON.parseObject(baseBean.data, AuditInfoDetailsBean.class);
                                groupId = _minfodetails.getGroupId();
                                // The view update is posted with runOnUiThread, so it runs on the
                                // main thread whichever thread delivers the callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setData_refresh();
                                    }
                                });
                            } else {
                                // Calling failure here only dismisses the progress indicator; the
                                // message passed in is not shown to the user.
                                failure("没有详情信息");
                            }
                        } else {
                            failure("获取详情失败");
                        }
                    }

                    @Override
                    public void failure(String err) {
                        dismissProgress();
                    }
                });
                break;
            case OUTWORK://外出
                httpProxy.outDetail(I_id, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        Logger.d("result", s);
                        dismissProgress();
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.status == 200) {
                            if (!TextUtils.isEmpty(baseBean.data)) {
                                _minfodetails = JSON.parseObject(baseBean.data, AuditInfoDetailsBean.class);
                                groupId = _minfodetails.getGroupId();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setData_refresh();
                                    }
                                });
                            } else {
                                failure("没有详情信息");
                            }
                        } else {
                            failure("获取详情失败");
                        }

                    }

                    @Override
                    public void failure(String err) {
                        dismissProgress();
                    }
                });
                break;
            case USECAR://用车
                httpProxy.carDetail(I_id, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        dismissProgress();
                        Logger.d("result", s);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.status == 200) {
                            if (!TextUtils.isEmpty(baseBean.data)) {
                                _minfodetails = JSON.parseObject(baseBean.data, AuditInfoDetailsBean.class);
                                groupId = _minfodetails.getGroupId();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setData_refresh();
                                    }
                                });
                            } else {
                                failure("没有详情信息");
                            }
                        } else {
                            failure("获取详情失败");
                        }
                    }

                    @Override
                    public void failure(String err) {
                        dismissProgress();
                    }
                });
                break;
            case TRIPWORK://出差
                httpProxy.tripDetail(I_id, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        dismissProgress();
                        Logger.d("result", s);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.status == 200) {
                            if (!TextUtils.isEmpty(baseBean.data)) {
                                _minfodetails = JSON.parseObject(baseBean.data, AuditInfoDetailsBean.class);
                                groupId = _minfodetails.getGroupId();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setData_refresh();
                                    }
                                });
                            } else {
                                failure("没有详情信息");
                            }
                        } else {
                            failure("获取详情失败");
                        }
                    }

                    @Override
                    public void failure(String err) {
                        dismissProgress();
                    }
                });
                break;
            case SEAL://用印
                httpProxy.stampDetail(I_id, new ResponsStringData() {
                    @Override
                    public void success(String s) {
                        dismissProgress();
                        Logger.d("result", s);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (baseBean.status == 200) {
                            if (!TextUtils.isEmpty(baseBean.data)) {
                                _minfodetails = JSON.parseObject(baseBean.data, AuditInfoDetailsBean.class);
                                groupId = _minfodetails.getGroupId();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setData_refresh();
                                    }
                                });
                            } else {
                                failure("没有详情信息");
                            }
                        } else {
                            failure("获取详情失败");
                        }
                    }

                    @Override
                    public void failure(String err) {
                        dismissProgress();
                    }
                });
                break;
        }
    }

    /**
     * Sends one decision for taskCode as a JSON string. status and taskType are the codes chosen
     * in onClick: 1 and 0 approve, -1 and 0 reject, 1 and 4 cancel. On status 200 a toast is shown
     * and the screen finishes; any other status only dismisses progress.
     */
    private void http_auditApply(int status, String remark, int taskType) {
        showProgress();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("areaId", "23");
        hashMap.put("handlerType", I_type);
        // The reason key is included only when the remark has text, so an empty opinion and a null
        // remark are sent the same way.
        if (!TextUtils.isEmpty(remark)) {
            hashMap.put("reason", remark);
        }
        hashMap.put("status", String.valueOf(status));
        hashMap.put("taskCode", taskCode);
        hashMap.put("taskType", String.valueOf(taskType));
        hashMap.put("userId", LoginKeyUtil.getUserID());
        hashMap.put("groupId", groupId);
        // The token is read from the cache manager under a fixed page flag instead of being passed
        // in.
        hashMap.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        hashMap.put("centerId", HttpRequest.getCenterId());
        hashMap.put("areaId", HttpRequest.getAreaId());
        hashMap.put("paramJson", HttpRequest.getParamJson());

        httpProxy.submitCheck(JSON.toJSONString(hashMap), new ResponsStringData() {
            @Override
            public void success(String s) {
                dismissProgress();
                Logger.d("auditApply", s);
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean.status == 200) {
                    ToastUtil.show("已处理");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } else {
                    failure(baseBean.message);
                }
            }

            @Override
            public void failure(String err) {
                dismissProgress();
            }
        });
    }

    /**
     * Sends a reminder for the request identified by the loaded details' id. It needs
     * _minfodetails to be set, and that holds because the reminder button lives in the sender
     * panel, which appears only after loading. On success the screen stays open.
     */
    private void http_press() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("areaId", "23");
        map.put("businessId", _minfodetails.getId());
        map.put("groupId", groupId);
        map.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));

        httpProxy.submitUrgent(map, new ResponsStringData() {
            @Override
            public void success(String s) {
                dismissProgress();
                Logger.d("auditPress", s);
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean.status == 200) {
                    ToastUtil.show("已催办");
                } else {
                    failure(baseBean.message);
                }
            }

            @Override
            public void failure(String err) {
                dismissProgress();
            }
        });
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Maps the type strings carried in the intent and sent in requests to the five request kinds;
     * Default covers any string that matches none of them.
     */
    public enum ApplyType {
        LEAVE("leave"), OUTWORK("outWork"), USECAR("useCar"), TRIPWORK("tripWork"), SEAL("stamp"), Default("");

        private String value = "";

        private ApplyType(String value) {
            this.value = value;
        }

        /**
         * Linear, case-sensitive scan of values(): for example, "stamp" gives SEAL, "Stamp" or
         * null gives Default, and "" matches Default's own value.
         */
        public static ApplyType getItem(String value) {
            ApplyType status[] = ApplyType.values();
            for (ApplyType p : status) {
                if (p.value.equals(value)) {
                    return p;
                }
            }
            return Default;
        }
    }

    /**
     * Shows the given image paths as thumbnails and forwards thumbnail taps to the listener set
     * through setOnItemclicLisenter; onChildBtnClick is never called from this adapter.
     */
    class PicAdapter extends RecyclerView.Adapter<PicAdapter.Holder> {
        private Context context;
        private List<String> data = new ArrayList<>();
        private RefreshAdapter.OnItemclicLisenter onItemclicLisenter;

        public void setOnItemclicLisenter(RefreshAdapter.OnItemclicLisenter onItemclicLisenter) {
            this.onItemclicLisenter = onItemclicLisenter;
        }

        public PicAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public PicAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_image, parent, false);
            PicAdapter.Holder holder = new PicAdapter.Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final PicAdapter.Holder holder, final int position) {
            // Images load with a loading placeholder and fall back to a default picture on error;
            // the click handler captures the position at bind time.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.loading).error(R.mipmap.default_image);
            GlideUtil.with(data.get(position), holder.ivImg, options);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemclicLisenter != null) {
                        onItemclicLisenter.onclick(position, holder);
                    }
                }
            });
        }

        public class Holder extends RecyclerView.ViewHolder {
            public ImageView ivImg;

            public Holder(@NonNull View itemView) {
                super(itemView);
                ivImg = itemView.findViewById(R.id.iv_img);
            }
        }
    }


    //获取图片信息集合
    private List<ThumbViewInfo> getListInfo(RecyclerView recy, PicAdapter adapter) {
        // Builds one preview entry per adapter item, pairing the path at that index in the loaded
        // file list with the current on-screen bounds of that thumbnail, so the preview receives
        // where each image sits.
        List<ThumbViewInfo> list = new ArrayList<>();
        int currentSize = adapter.getItemCount();
        for (int i = 0; i < currentSize; i++) {
            ThumbViewInfo info = new ThumbViewInfo(_minfodetails.getFilePathList().get(i));
            View itemView = recy.getLayoutManager().findViewByPosition(i);
            ImageView thumImgv = (ImageView) itemView.findViewById(R.id.iv_img);
            Rect bounds = new Rect();
            thumImgv.getGlobalVisibleRect(bounds);
            info.setBounds(bounds);
            list.add(info);
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1010 on request code 102 closes this screen; any other result leaves it
        // open.
        if (requestCode == 102) {
            if (resultCode == 1010) {
                finish();
            }
        }
    }

    /**
     * Viewer role chosen by the caller: Audit shows the approver buttons when a pending step
     * belongs to the user, Self shows the sender panel, and Copy shows no actions.
     */
    public enum Type {
        Audit, Self, Copy
    }
}
