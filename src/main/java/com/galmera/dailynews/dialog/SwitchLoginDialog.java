/*
 * Shows the phone numbers stored as a list under the "mobile23" preference key and lets the user
 * switch the active login to one of them. Tapping a row shows a progress dialog, reads that
 * number's saved login JSON from preferences and sends its id and token through HttpProxy.login.
 * On a 200 response with non-empty data, it moves the number to the front of the stored list,
 * saves the user data and resets the push alias and IM registration. It then starts role and
 * volunteer-name lookups, notifies the DialogLoginCallBack and closes. The host must call
 * setLoginCallBack before a switch succeeds, because success calls the callback directly.
 */
package com.galmera.dailynews.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchLoginDialog extends DialogFragment {
    private RecyclerView recycler;
    private UserMobileAdapter adapter;
    private HttpProxy httpProxy;
    /**
     * Each initPopDialog call creates a new instance, so cancleDialog only reaches the most recent
     * one.
     */
    protected LadingDialog ladingDialog;
    private TextView tv_close;
    private DialogLoginCallBack loginCallBack;

    public void setLoginCallBack(DialogLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /**
     * No arguments are passed, because the dialog reads all its data from preferences in
     * onViewCreated.
     */
    public static SwitchLoginDialog newInstance() {
        SwitchLoginDialog switchOrganizationDialogFragment = new SwitchLoginDialog();
        return switchOrganizationDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout must contain tv_close and recycler, which onViewCreated looks up by id.
        View v = inflater.inflate(R.layout.item_user_mobile_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy = new HttpProxy();

        tv_close = view.findViewById(R.id.tv_close);
        recycler = view.findViewById(R.id.recycler);

        // When no list has been stored, null becomes an empty list, so the adapter is still filled
        // and the empty check below runs.
        List<String> list2 = SpUtil.getStrListValue(App.getInstance().getApplicationContext(), "mobile23");//获取某个集合
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        adapter = new UserMobileAdapter(getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // The adapter is cleared first, so it holds exactly the stored numbers in stored order.
        adapter.clearDatas();
        adapter.addDatas((ArrayList<String>) list2);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no stored numbers, the dialog shows a toast and dismisses itself right after its
        // view is created.
        if (adapter.getmDatas().size() == 0) {
            ToastUtil.show("暂无用户账号！");
            dismiss();
        }
    }

    /**
     * loginJson is the profile saved under mobile. If it is not valid JSON or lacks "id", the
     * outer catch swallows the exception and no request is sent.
     */
    private void newLogin(String loginJson, String mobile) {
        try {
            JSONObject loginData = new JSONObject(loginJson);
            ResponsStringData loginCallback = new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject responsJson = new JSONObject(data);
                        // Status 200 alone is not enough: data must also be present and must not
                        // be the empty object "{}".
                        if (responsJson.optInt("status") == 200) {
                            JSONObject dataJson = responsJson.optJSONObject("data");
                            if (dataJson != null && !dataJson.toString().equalsIgnoreCase("{}")) {
                                //登录JiguangIM退出
                                JMessageClient.logout();
                                //保存最近登录的账号
                                saveMobile(mobile);
                                SpUtil.saveStringToSP(App.getInstance().getApplicationContext(), "mobile23", mobile);
                                // The profile JSON is stored with the phone number itself as the
                                // key, which is what onBind reads back on a later tap.
                                SpUtil.saveStringToSP(App.getInstance().getApplicationContext(), mobile, dataJson.toString());
                                //保存用户信息
                                LoginKeyUtil.saveUserSpInfo(dataJson, mobile);
                                // The alias is the business user id with hyphens removed, for
                                // example "ab-12" becomes "ab12". The same form serves as IM
                                // username and password below.
                                JPushInterface.setAlias(getActivity(), 0, LoginKeyUtil.getBizUserId().replace("-", ""));
                                LoginKeyUtil.setLoginType("1");

                                // The IM profile carries the nickname plus "userid" and "imgurl"
                                // extras taken from the user data just saved.
                                RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
                                info.setNickname(LoginKeyUtil.getUserName());
                                Map<String, String> h = new HashMap<>();
                                h.put("userid", LoginKeyUtil.getBizUserId());
                                h.put("imgurl", LoginKeyUtil.getUserPhoto());
                                info.setExtras(h);

                                //是否绑定服务商
                                findVolunteerUser();

                                //登录JiguangIM注册
                                JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-", ""),
                                        LoginKeyUtil.getBizUserId().replace("-", ""), info, new BasicCallback() {
                                            // The registration result is ignored, so the switch
                                            // counts as successful whatever IM returns.
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                ReportActionUtils.userLogin(LoginKeyUtil.getBizUserName());
                                ToastUtil.show("切换登录成功");
                                // The host is notified first, then this fragment is dismissed, and
                                // finally the progress dialog is closed.
                                loginCallBack.loginCallBack();
                                dismiss();
                                cancleDialog();
                            } else {
                                // An absent or empty data object is reported as a wrong account.
                                cancleDialog();
                                ToastUtil.show("账号错误，请重新登录");
                            }
                        } else {
                            // A non-200 status shows the server's message followed by a prompt to
                            // log in again.
                            ToastUtil.show(responsJson.optString("message") + "，请重新登录！");
                            cancleDialog();
                        }
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void failure(String errerMsg) {
                    // A transport failure gets the same wrong-account prompt as an empty data
                    // object.
                    ToastUtil.show("账号错误，请重新登录");
                    cancleDialog();
                }
            };
            // userId comes from the saved "id" and must exist. loginToken uses optString, so an
            // absent "threeLoginToken" sends an empty string.
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("userId", loginData.getString("id"));
            map.put("loginToken", loginData.optString("threeLoginToken"));
            httpProxy.login(map, loginCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Moves mobile to the front of the stored list, drops empty entries and removes earlier copies
     * of it. For example, stored ["A","B",""] with mobile "B" becomes ["B","A"].
     */
    private void saveMobile(String mobile) {
        List<String> list2 = SpUtil.getStrListValue(App.getInstance().getApplicationContext(), "mobile23");//获取某个集合
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        List<String> lis = new ArrayList<>();
        if (list2.size() > 0) {
            for (String s : list2) {
                if (!StringUtils.isEmpty(s)) {
                    if (!s.equals(mobile)) {
                        lis.add(s);
                    }
                }
            }
        }
        lis.add(0, mobile);
        SpUtil.saveStrListValue(App.getInstance().getApplicationContext(), "mobile23", lis);
    }

    /**
     * Starts the volunteer-name lookup, then the user-type lookup. The two responses are
     * independent and may arrive in either order.
     */
    private void findVolunteerUser() {
        findVolunteer();
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject res = new JSONObject(data);
                        // getString returns the status as text even when it is numeric, so both
                        // 200 and "200" pass this check.
                        if ("200".equals(res.getString("status"))) {
                            String r = res.getString("data");
                            if (!StringUtils.isEmpty(r)) {
                                JSONObject volunteer = new JSONObject(r);
                                // All four fields are read before anything is saved, so a missing
                                // field throws and leaves all four stored values unchanged.
                                String volunteerTeamStatus = volunteer.getString("volunteerTeamStatus");
                                String supplierStatus = volunteer.getString("supplierStatus");
                                String volunteerStatus = volunteer.getString("volunteerStatus");
                                String helperStatus = volunteer.getString("helperStatus");

                                LoginKeyUtil.saveVolunteerPower(volunteerStatus);
                                LoginKeyUtil.saveVolunteerTeamPower(volunteerTeamStatus);
                                LoginKeyUtil.saveSupplierPower(supplierStatus);
                                LoginKeyUtil.saveProblemHelper(helperStatus);
                            } else {
                                // When data is empty or the status is not 200, only the volunteer
                                // power is set to "-1", and the other three keep their previous
                                // values.
                                LoginKeyUtil.saveVolunteerPower("-1");
                            }
                        } else {
                            LoginKeyUtil.saveVolunteerPower("-1");
                        }
                    }
                } catch (Exception e) {
                }
            }

            // A failed request leaves all stored role values as they were.
            @Override
            public void failure(String errerMsg) {

            }
        };
        httpProxy.findAppUserType(map, callback);
    }

    /**
     * The volunteer name is reset to "" on a non-200 status, an empty data field, a parse error or
     * a failed request. An empty response body leaves the previous name in place.
     */
    private void findVolunteer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject res = new JSONObject(data);
                        if ("200".equals(res.getString("status"))) {
                            String r = res.getString("data");
                            if (StringUtils.isEmpty(r)) {
                                LoginKeyUtil.saveVolunteerName("");
                            } else {
                                JSONObject volunteer = new JSONObject(r);
                                LoginKeyUtil.saveVolunteerName(volunteer.getString("volunteerName"));
                            }
                        } else {
                            LoginKeyUtil.saveVolunteerName("");
                        }
                    }
                } catch (Exception e) {
                    LoginKeyUtil.saveVolunteerName("");
                }
            }

            @Override
            public void failure(String errerMsg) {
                LoginKeyUtil.saveVolunteerName("");
            }
        };
        httpProxy.findVolunteer(map, callback);
    }


    /**
     * As an inner class, the adapter's row clicks can call the dialog's initPopDialog and
     * newLogin.
     */
    public class UserMobileAdapter extends BaseRecyclerAdapter<String> {
        private Context mContext;
        private LayoutInflater inflater;

        public UserMobileAdapter(Context mContext) {
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_user_mobile, parent, false);
            return new LinkHolder(view);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder hder, int RealPosition, String data, ArrayList<String> datas) {
            LinkHolder holder = (LinkHolder) hder;
            holder.mTopTv.setText(data);
            holder.mTopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress dialog is shown before the request and is closed by
                    // cancleDialog in the login callbacks.
                    initPopDialog("切换中...");

                    // An empty string is returned when no profile was saved for this number, and
                    // newLogin then fails to parse it.
                    String login = SpUtil.getStringSP(mContext, data, "");
                    newLogin(login, data);
                }
            });
        }

        /**
         * Fields are assigned by ButterKnife through the generated LinkHolder binding.
         */
        public class LinkHolder extends Holder {
            @BindView(R.id.mTopTv)
            TextView mTopTv;

            public LinkHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The dialog is not touch-cancellable and is not shown once the activity is destroyed. Any
     * exception while creating or showing it is swallowed.
     */
    protected void initPopDialog(String msg) {
        try {
            ladingDialog = new LadingDialog(getActivity(), R.style.progress_dialog, msg);
            ladingDialog.setCanceledOnTouchOutside(false);
            if (!getActivity().isDestroyed()) {
                ladingDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no progress dialog was created or it is no longer showing.
     */
    protected void cancleDialog() {
        if (ladingDialog != null) {
            if (ladingDialog.isShowing()) {
                ladingDialog.dismiss();
            }
        }
    }

    /**
     * Invoked once after a successful switch, just before this dialog dismisses itself.
     */
    public interface DialogLoginCallBack {
        void loginCallBack();
    }
}
