/*
 * Shows an appointment form as a non-cancelable AlertDialog for a service team. It collects name,
 * contact, request text, a date-time and a designated member, then submits them. The views are
 * bound in onCreateDialog and wired up in onActivityCreated, which also fills in the current
 * date-time and loads the team's members; the first member becomes the default designee. Picking a
 * date opens a child date dialog whose callback then opens a time dialog, and a designee dialog
 * reports back through the listener interfaces. Confirm checks the fields in order, applies a
 * one-second click debounce, and posts the request; the dialog closes only when the server answers
 * with status "200".
 */
package com.galmera.dailynews.volunteer.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ServiceTeamMemberBean;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务队申请
 */

public class ServiceTeamApplyFragment extends DialogFragment implements View.OnClickListener,
        ServiceTeamDateFragment.OnDateSelectedListener, ServiceTeamDesigneeFragment.OnDesigneeSelectedListener, ServiceTeamTimeFragment.OnTimeSelectedListener {

    /**
     * Bundle keys for the arguments that newInstance writes and onCreate reads.
     */
    private static final String ORG_ID = "ORG_ID";
    private static final String TEAM_ID = "coreServiceTeamId";

    // 防止提交按钮多次点击
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last confirm click that passed validation. It starts at 0, so the first submit
     * is always allowed.
     */
    private long lastClickTime;

    private TextView selectDateTime, selectDesignee;
    private Button applyCancel, applyConfirm;
    private EditText inputName, inputContact, inputAppeal;

    private Gson gson;
    private HttpProxy httpProxy;

    private String coreServiceTeamId, orgId;

    /**
     * Holds the date dialog, despite its name. A new one is made on each click so it opens at the
     * current selectedDate.
     */
    private ServiceTeamDateFragment serviceTeamTimeFragment;
    /**
     * Built once and then reused, because the member list it shows is loaded only once.
     */
    private ServiceTeamDesigneeFragment serviceTeamDesigneeFragment;
    /**
     * selectedDate uses the form yyyy-MM-dd and selectedTime uses HH:mm:ss. Both are kept
     * separately so either picker can rebuild the displayed text.
     */
    private String selectedDate, selectedTime, selectedDesignee;

    /**
     * Filled once by findServiceTeamMemberAllList; while it is empty, the designee picker does not
     * open.
     */
    private ArrayList<ServiceTeamMemberBean.ServiceTeamMember> members;

    /**
     * Returns true when at least 1000 ms have passed since the previous call. For example, calls
     * at t=0, 600 and 1700 give allowed, blocked, allowed.
     */
    private boolean isClickAllowed() {

        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isClick = true;
        } else {
            isClick = false;
        }
        // Updated even when the click is rejected, so repeated taps less than a second apart keep
        // blocking.
        lastClickTime = currentTime;
        return isClick;
    }

    public static ServiceTeamApplyFragment newInstance(String orgId, String coreServiceTeamId) {

        ServiceTeamApplyFragment instance = new ServiceTeamApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TEAM_ID, coreServiceTeamId);
        bundle.putString(ORG_ID, orgId);
        instance.setArguments(bundle);
        // Set on the instance so the dialog can only be closed through the cancel button or a
        // successful submit.
        instance.setCancelable(false);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, both ids stay null; an empty orgId is later rejected at submit time.
        Bundle bundle = getArguments();
        if (bundle != null) {

            coreServiceTeamId = bundle.getString(TEAM_ID);
            orgId = bundle.getString(ORG_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The form views are bound here, and onActivityCreated, which runs afterwards, relies on
        // these fields being set.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams") View volunteerServiceTeamFragment = requireActivity().getLayoutInflater().inflate(R.layout.fragment_volunteer_service_team, null);

        selectDateTime = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_select_time);
        selectDesignee = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_select_designee);
        applyCancel = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_cancel);
        applyConfirm = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_confirm);
        inputName = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_input_name);
        inputContact = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_input_contact);
        inputAppeal = volunteerServiceTeamFragment.findViewById(R.id.volunteer_service_team_input_appeal);
        builder.setView(volunteerServiceTeamFragment);
        return builder.create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the member request and before any click, because both use httpProxy,
        // gson and members.
        initData();

        selectDateTime.setOnClickListener(this);
        selectDesignee.setOnClickListener(this);
        applyCancel.setOnClickListener(this);
        applyConfirm.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, hence the +1 below; DATE, HOUR_OF_DAY and MINUTE are used
        // as they are.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String monthText, dayText, hourText, minuteText;

        // Each part is padded to two digits. For example, month index 2 gives "03", day 5 gives
        // "05", and hour 9 with minute 7 gives "09:07:00".
        if (month + 1 < 10) {
            monthText = "0" + (month + 1);
        } else {
            monthText = "" + (month + 1);
        }

        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }

        if (hour < 10) {

            hourText = "0" + hour;
        } else {

            hourText = "" + hour;
        }

        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = "" + minute;
        }

        selectedDate = year + "-" + monthText + "-" + dayText;
        selectedTime = hourText + ":" + minuteText + ":" + "00";

        // The text shown is the same string that is later submitted as the appointment date.
        selectDateTime.setText(selectedDate + " " + selectedTime);

        // Loads members for the team id, which may be null if there were no arguments.
        findServiceTeamMemberAllList(coreServiceTeamId);
    }

    private void initData() {

        httpProxy = new HttpProxy();
        gson = new Gson();
        members = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.volunteer_service_team_select_time:

                serviceTeamTimeFragment = ServiceTeamDateFragment.newInstance(selectedDate);
                serviceTeamTimeFragment.setListener(this);
                serviceTeamTimeFragment.show(getChildFragmentManager(), "ServiceTeamDateFragment");
                break;

            case R.id.volunteer_service_team_select_designee:

                // Taps are ignored until the member request has filled the list.
                if (members.size() > 0) {

                    if (serviceTeamDesigneeFragment == null) {
                        serviceTeamDesigneeFragment = ServiceTeamDesigneeFragment.newInstance(members);
                        serviceTeamDesigneeFragment.setListener(this);
                    }
                    serviceTeamDesigneeFragment.show(getChildFragmentManager(), "ServiceTeamDesigneeFragment");
                }

                break;

            case R.id.volunteer_service_team_cancel:

                dismiss();
                break;

            case R.id.volunteer_service_team_confirm:

                // Checks run in order and stop at the first missing value; each one shows a
                // message and leaves the dialog open.
                if (TextUtils.isEmpty(inputName.getText())) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u59d3\u540d");
                    break;
                }
                String name = inputName.getText().toString().trim();

                if (TextUtils.isEmpty(inputContact.getText())) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u8054\u7cfb\u7535\u8bdd");
                    break;
                }
                String contact = inputContact.getText().toString().trim();

                if (TextUtils.isEmpty(inputAppeal.getText())) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u8bc9\u6c42");
                    break;
                }
                String appeal = inputAppeal.getText().toString().trim();

                // selectedDesignee is set either by the first loaded member or by the designee
                // dialog. It stays empty if the member load failed.
                if (TextUtils.isEmpty(selectedDesignee)) {
                    ToastUtil.show("\u8bf7\u6307\u5b9a\u4eba\u5458");
                    break;
                }

                String userId;
                // Logged-in users are identified by their biz user id; everyone else by the
                // login-only id.
                if (LoginKeyUtil.isLogin()) {
                    userId = LoginKeyUtil.getBizUserId();
                } else {
                    userId = LoginKeyUtil.getLoginOnlyId();
                }

                if (TextUtils.isEmpty(orgId)) {
                    ToastUtil.show("\u7ec4\u7ec7\u673a\u6784\u4e0d\u80fd\u4e3a\u7a7a");
                    break;
                }

                // The debounce applies only after all checks pass, so failed validation does not
                // consume the one-second window.
                if (isClickAllowed()) {

                    // The date sent is the displayed text, which is selectedDate and selectedTime
                    // joined by a space.
                    saveCoreServiceTeamTask(name, contact, appeal, selectedDesignee, selectDateTime.getText().toString(), userId, orgId, coreServiceTeamId);
                }

                break;
        }
    }

    /**
     * 提交服务队预约信息
     *
     * @param name  姓名
     * @param phone 电话
     * @param appealContent 诉求内容
     * @param memberId 指定人员ID
     * @param date 预约日期时间
     * @param volunteerUserId 用户ID（已登录为bizUserId，否则为loginOnlyId）
     * @param orgId 组织机构ID
     * @param coreServiceTeamId 服务队ID
     */
    private void saveCoreServiceTeamTask(String name, String phone, String appealContent, String memberId, String date, String volunteerUserId, String orgId, String coreServiceTeamId) {

        httpProxy.saveCoreServiceTeamTask(name, phone, appealContent, memberId, date,volunteerUserId, orgId, coreServiceTeamId, new ResponsStringData() {

            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing "status" key throws JSONException, which is reported the same way
                    // as a failed submit.
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.show("\u63d0\u4ea4\u9884\u7ea6\u4fe1\u606f\u6210\u529f");
                        // The dialog closes only on success; on any failure it stays open with its
                        // input so the user can retry.
                        dismiss();
                    } else {
                        ToastUtil.show("\u63d0\u4ea4\u9884\u7ea6\u4fe1\u606f\u5931\u8d25");
                    }
                } catch (JSONException e) {
                    ToastUtil.show("\u63d0\u4ea4\u9884\u7ea6\u4fe1\u606f\u5931\u8d25");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("\u63d0\u4ea4\u9884\u7ea6\u4fe1\u606f\u5931\u8d25");
            }
        });
    }

    /**
     * 获取服务队全部成员
     *
     * @param id 服务队团体ID
     */
    private void findServiceTeamMemberAllList(String id) {

        httpProxy.findServiceTeamMemberAllList(id, new ResponsStringData() {

            @Override
            public void success(String data) {
                ServiceTeamMemberBean serviceTeamMemberBean = gson.fromJson(data,
                        new TypeToken<ServiceTeamMemberBean>() {
                        }.getType());
                // The first returned member becomes the default designee, so confirm can succeed
                // without opening the picker.
                if (serviceTeamMemberBean != null && serviceTeamMemberBean.getData() != null && serviceTeamMemberBean.getData().size() > 0) {

                    members.addAll(serviceTeamMemberBean.getData());

                    selectedDesignee = members.get(0).getId();
                    selectDesignee.setText(members.get(0).getName());
                } else {
                    ToastUtil.show("\u67e5\u8be2\u5168\u90e8\u670d\u52a1\u961f\u6210\u5458\u5931\u8d25");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("\u67e5\u8be2\u5168\u90e8\u670d\u52a1\u961f\u6210\u5458\u5931\u8d25");
            }
        });
    }

    /**
     * Choosing a date immediately opens the time dialog, so picking a date always leads into
     * picking a time.
     */
    @Override
    public void dateSelected(String date) {
        // 日期选中
        selectedDate = date;
        selectDateTime.setText(selectedDate + " " + selectedTime);

        // The time dialog starts at the current selectedTime.
        ServiceTeamTimeFragment serviceTeamTimeFragment = ServiceTeamTimeFragment.newInstance(selectedTime);
        serviceTeamTimeFragment.setListener(this);
        serviceTeamTimeFragment.show(getChildFragmentManager(), "ServiceTeamTimeFragment");
    }

    @Override
    public void timeSelected(String time) {
        // 时间选中
        selectedTime = time;
        selectDateTime.setText(selectedDate + " " + selectedTime);
    }

    @Override
    public void designeeSelected(ServiceTeamMemberBean.ServiceTeamMember serviceTeamMember) {
        // The member's id is submitted and the member's name is shown.
        selectedDesignee = serviceTeamMember.getId();
        selectDesignee.setText(serviceTeamMember.getName());
    }
}
