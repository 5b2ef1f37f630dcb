/*
 * Lets the user pick one person to hand an audit task over to and submits that transfer to the
 * server. newInstance passes the type, task code and group id as extras, and onCreate reads them
 * back before building the views. The grid list always ends with a placeholder entry; tapping it
 * opens SelectPersonActivity, and the person it returns is inserted just before that placeholder.
 * On submit, the first list entry becomes transferId in a JSON request. A status of 200 sets
 * result 1010 and closes the screen.
 */
package com.galmera.dailynews.audit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every lookup of the launching extras happens in onCreate, so i_type, i_taskcode and groupId are
 * only filled once the activity has been created from an Intent built by newInstance.
 */
public class ReAuditActivity extends BasicActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imageRight;
    private ImageView imgClose;
    private RecyclerView recyAuditPerson;
    private EditText etReason;
    private Button btnSubmit;

    /**
     * The placeholder added in initAuditRecy stays the last element, so the real picks are size()
     * - 1 entries and index 0 is the first person picked.
     */
    private List<MsgAddrBean> list_audit = new ArrayList<>();
    private personAdapter auditAdapter;
    /**
     * requestCode_select identifies the picker launch in onActivityResult, and resultCode_audit is
     * the code that picker is given for returning a chosen person.
     */
    private final int requestCode_select= 100;
    private final int resultCode_audit=1002;

    private String i_type = "";
    private String i_taskcode = "";
    private String groupId;

    public ReAuditActivity() {

    }

    /**
     * 转审
     *
     * @param activity
     * @param type
     * @param taskcode
     */
    public static void newInstance(Activity activity, String type, String taskcode, String groupId) {
        Intent intent = new Intent(activity, ReAuditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("taskcode", taskcode);
        intent.putExtra("groupId", groupId);
        // The caller's onActivityResult sees request code 102 and, after a successful transfer,
        // result code 1010.
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_audit);
        i_type = getIntent().getStringExtra("type");
        i_taskcode = getIntent().getStringExtra("taskcode");
        groupId = getIntent().getStringExtra("groupId");
        initView();
    }

    public void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageRight = (ImageView) findViewById(R.id.image_right);
        imgClose = (ImageView) findViewById(R.id.img_close);
        recyAuditPerson = (RecyclerView) findViewById(R.id.recy_audit_person);
        etReason = (EditText) findViewById(R.id.et_reason);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvTitle.setText("转审");

        imgBack.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        initAuditRecy();
    }

    private void initAuditRecy() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyAuditPerson.setLayoutManager(gridLayoutManager);

        // The entry with csstype -1 is the trailing add slot; every chosen person is inserted
        // before it, so it stays at the end.
        MsgAddrBean bean = new MsgAddrBean();
        bean.setCsstype(-1);
        list_audit.add(bean);
        auditAdapter = new personAdapter(list_audit, this);
        recyAuditPerson.setAdapter(auditAdapter);
        auditAdapter.setMax_value(1);
        auditAdapter.setOnItemclicLisenter(new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int index, RecyclerView.ViewHolder holder) {
                // Only a tap on the last position with view type -1 opens the picker; taps on
                // chosen people do nothing.
                if (holder.getItemViewType() == -1) {
                    if (index == auditAdapter.getItemCount() - 1) {
                        // Collects the ids already in the list plus the logged-in user's id, so
                        // the picker can refuse them using the duplicate message passed alongside.
                        Set<String> idSet = new HashSet<>();
                        for (MsgAddrBean bean : list_audit) {
                            idSet.add(bean.getId());
                        }
                        idSet.add(LoginKeyUtil.getUserID());
                        SelectPersonActivity.newInstance(ReAuditActivity.this,
                                requestCode_select,
                                resultCode_audit,
                                idSet,
                                "不能重复添加审批人",
                                groupId);
                    }
                }
            }

            @Override
            public void onChildBtnClick(View view, int position, int type) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // size() - 1 counts the entries other than the placeholder; with only the
                // placeholder present this is 0 and nothing is sent.
                if (list_audit.size() - 1 <= 0) {
                    ToastUtil.show("请选择转审人");
                    return;
                }
                http_auditApply(etReason.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestCode_select:
                MsgAddrBean addrBean = null;
                if (data != null) {
                    addrBean = (MsgAddrBean) data.getSerializableExtra("data");
                }
                // Only the picker's resultCode_audit adds a person; any other result code leaves
                // the list unchanged.
                if (resultCode == resultCode_audit) {
                    if (list_audit.size() > 0) {
                        // Inserting at size() - 1 puts the pick just before the placeholder. With
                        // only the placeholder present, size() is 1, so the pick goes to index 0,
                        // which is the transferId sent on submit.
                        int index = list_audit.size() - 1;
                        addrBean.setCsstype(1);
                        list_audit.add(index, addrBean);
                        auditAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * 转审请求
     *
     * @param reason
     */
    private void http_auditApply(String reason) {
        // Both success and failure call dismissProgress, so the progress shown here is always
        // hidden when the request ends.
        showProgress();
        Map<String, String> m = new HashMap<>();
        m.put("areaId", "23");
        m.put("handlerType", i_type);
        m.put("reason", reason);
        m.put("taskCode", i_taskcode);
        m.put("taskType", "1");
        // transferId is the first chosen person; any later entries before the placeholder are not
        // sent.
        m.put("transferId", list_audit.get(0).getId());
        m.put("userId", LoginKeyUtil.getUserID());
        m.put("groupId", groupId);
        // The token is read from the cache under the "23_check_login" key at the moment of
        // submission.
        m.put("token", CacheManager.getInstance().readNewByPageFlag("23_check_login"));
        m.put("centerId", HttpRequest.getCenterId());
        // A second put on the same key replaces the earlier "23", so the areaId sent is the one
        // HttpRequest returns.
        m.put("areaId", HttpRequest.getAreaId());
        m.put("paramJson", HttpRequest.getParamJson());
        httpProxy.submitCheck(JSON.toJSONString(m), new ResponsStringData() {
            @Override
            public void success(String body) {
                dismissProgress();
                Logger.d("auditApply", body);
                BaseBean bean = JSON.parseObject(body, BaseBean.class);
                if (bean.status == 200) {
                    ToastUtil.show("转审成功");
                    // setResult and finish are posted to the UI thread so the screen closes there,
                    // whichever thread runs this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(1010);
                            finish();
                        }
                    });
                } else {
                    // A non-200 status goes through the same failure path, which only hides the
                    // progress; the screen stays open so the user can retry.
                    failure(bean.message);
                }
            }

            @Override
            public void failure(String msg) {
                dismissProgress();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
