/*
 * Drives the personal-center screen: it switches between a logged-in panel (photo, name, four
 * counters) and a row of phone, WeChat and QQ login buttons based on LoginKeyUtil, fetches a
 * server menu into a three-column grid plus one optional service card, and routes every tap
 * through onClick. onViewCreated must run before onResume, because it creates httpProxy, listMenu
 * and the progress dialog that initData, findMyMenu and the login callbacks use. A third-party
 * login runs as a chain: UMShareAPI authorization, then platform info, then threeLogin on the
 * server, then an IM register-and-login, then resumption of pending video uploads. The progress
 * dialog is shown when the chain starts, and each exit path dismisses it. A local "refreshUser"
 * broadcast, registered in onAttach and unregistered in onDetach, lets other screens update the
 * photo and name.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.PersonRes;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.follow.FollowAndFansActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.service.UploadVideoService;
import com.galmera.dailynews.task.MineTaskActivity;
import com.galmera.dailynews.task.MyTaskActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.MenuTypeBean;
import com.galmera.dailynews.util.BrightnessUtils;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.InvitationCodeDialog;
import com.galmera.dailynews.view.RecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import derson.com.multipletheme.colorUi.widget.ColorImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link NewMyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewMyFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance, which writes them into the Bundle, and onCreate, which
     * reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code for the phone login activity; onActivityResult matches it to tell phone-login
     * results apart from the UMShareAPI results that also pass through that method.
     */
    private static final int PHONE_LOGIN_CODE = 1000;

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach only when the host context implements the interface and cleared in onDetach,
     * so onButtonPressed does nothing while detached or with a host that does not implement it.
     */
    private OnFragmentInteractionListener mListener;
    private CardView card_service;
    private ImageView img_service;
    private CircleImageView img_user_photo;
    private TextView tv_user_name;
    private ImageView img_info;

    private LinearLayout ll_user_dynamic; // 已登录布局
    private LinearLayout ll_dongtai;
    private TextView tv_dongtai;

    private LinearLayout ll_guanzhu;
    private TextView tv_guanzhu;

    private LinearLayout ll_fensi;
    private TextView tv_fensi;

    private LinearLayout ll_jifen;
    private TextView tv_jifen;

    private LinearLayout ll_login; // 未登录布局
    private ImageView image_phone;
    private ImageView image_wx;
    private ImageView image_qq;
    private LinearLayout ll_task_center;

    /**
     * Built in onViewCreated as non-cancelable, so the user cannot close it; every login path must
     * call dismissProgress itself or the dialog stays up.
     */
    protected MaterialDialog dialog;
    /**
     * Created in onViewCreated; findMyMenu, loadStatistics, threeLogin and loadUserInfo all send
     * their requests through it.
     */
    private HttpProxy httpProxy;
    /**
     * The same list instance goes to the adapter through setDatas and is later cleared and
     * refilled in place by addView, so notifyDataSetChanged alone is enough to show new entries.
     */
    private List<MenuTypeBean.MenuBean> listMenu;
    private LinearLayout tit_collect;
    private LinearLayout tit_history;
    private LinearLayout tit_night_mode;
    private TextView textview_night;
    private RecyclerView recycler_self;
    private RelativeLayout rl_user;
    private View ll_self;
    private ColorImageView iv_collect, iv_history, img_task;
    private ColorImageView img_day;
    /**
     * Empty array handed unchanged to both InvitationCodeDialog.newInstance and
     * Common.floatWindow.
     */
    private int[] mResId = new int[]{};
    private NewMyAdapter newMyAdapter;
    /**
     * The menu entry that addView takes out of the grid for the standalone service card; it stays
     * null until a menu response contains a matching entry.
     */
    private MenuTypeBean.MenuBean serviceBean;

    public NewMyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewMyFragment.
     */
    public static NewMyFragment newInstance(String param1, String param2) {
        // Standard factory: the two strings travel in the arguments Bundle, so the system can
        // restore them when it recreates the fragment through the empty constructor.
        NewMyFragment fragment = new NewMyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates without attaching to the container; view lookups and listeners are deferred to
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // httpProxy and listMenu must exist before initView passes listMenu to the adapter and
        // before onResume calls initData, which sends requests through httpProxy.
        httpProxy = new HttpProxy();
        listMenu = new ArrayList<>();
        initView(view);

        // Progress dialog used by the QQ and WeChat login flows; cancelable(false) also blocks the
        // back key, so only dismissProgress closes it.
        dialog = new MaterialDialog.Builder(getActivity())
                .title("处理中")
                .content("请稍后")
                .progress(true, 100)
                .cancelable(false).build();
    }

    /**
     * Binds every view, sends most taps to this fragment's onClick, and sets up the menu grid with
     * its item-click routing and the service card. It also picks the initial brightness label and
     * loads the login-button icons.
     */
    private void initView(View view) {
        card_service = view.findViewById(R.id.card_service);
        img_service = view.findViewById(R.id.img_service);
        ll_self = view.findViewById(R.id.ll_self);
        rl_user = view.findViewById(R.id.rl_user);
        img_user_photo = view.findViewById(R.id.img_user_photo);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        img_info = view.findViewById(R.id.img_info);

        // 已登录
        ll_user_dynamic = view.findViewById(R.id.ll_user_dynamic);
        ll_dongtai = view.findViewById(R.id.ll_dongtai);
        tv_dongtai = view.findViewById(R.id.tv_dongtai);
        ll_guanzhu = view.findViewById(R.id.ll_guanzhu);
        tv_guanzhu = view.findViewById(R.id.tv_guanzhu);
        ll_fensi = view.findViewById(R.id.ll_fensi);
        tv_fensi = view.findViewById(R.id.tv_fensi);
        ll_jifen = view.findViewById(R.id.ll_jifen);
        tv_jifen = view.findViewById(R.id.tv_jifen);

        // 未登录
        ll_login = view.findViewById(R.id.ll_login);
        image_phone = view.findViewById(R.id.image_phone);
        image_wx = view.findViewById(R.id.image_wx);
        image_qq = view.findViewById(R.id.image_qq);
        ll_task_center = view.findViewById(R.id.ll_task_center);

        tit_collect = view.findViewById(R.id.tit_collect);
        tit_history = view.findViewById(R.id.tit_history);
        tit_night_mode = view.findViewById(R.id.tit_night_mode);
        textview_night = view.findViewById(R.id.textview_night);
        iv_collect = view.findViewById(R.id.iv_collect);
        iv_history = view.findViewById(R.id.iv_history);
        img_task = view.findViewById(R.id.img_task);
        img_day = view.findViewById(R.id.img_day);

        // rl_user and ll_dongtai share one case in onClick, so tapping the header row or the first
        // counter opens the same author page.
        rl_user.setOnClickListener(this);

        image_phone.setOnClickListener(this);
        image_wx.setOnClickListener(this);
        image_qq.setOnClickListener(this);
        ll_dongtai.setOnClickListener(this);
        ll_guanzhu.setOnClickListener(this);
        ll_fensi.setOnClickListener(this);
        ll_jifen.setOnClickListener(this);
        tit_collect.setOnClickListener(this);
        tit_history.setOnClickListener(this);
        ll_task_center.setOnClickListener(this);
        tit_night_mode.setOnClickListener(this);

        recycler_self = view.findViewById(R.id.recycler_self);
        // Three menu entries per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycler_self.setLayoutManager(gridLayoutManager);
        //分割线
        recycler_self.addItemDecoration(new RecycleViewDivider(
                getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.main_bg)));
        recycler_self.addItemDecoration(new RecycleViewDivider(
                getActivity().getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.main_bg)));
        //功能菜单适配器
        newMyAdapter = new NewMyAdapter(getActivity());
        recycler_self.setAdapter(newMyAdapter);
        // Hands over the still-empty listMenu by reference; entries appear once findMyMenu's
        // response reaches addView.
        newMyAdapter.setDatas(listMenu);
        //菜单点击事件
        newMyAdapter.setOnItemClickListener(new NewMyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MenuTypeBean.MenuBean entity) {
                // Routing order: a non-empty paraUrl opens a web page and nothing else is tried;
                // otherwise UiNavigateUtil is asked to handle the menu name, and only a false
                // result falls through to the btnType-based WebViewIntent.
                if (!StringUtils.isEmpty(entity.getParaUrl())) {
                    //跳入H5页面
                    UiNavigateUtil.startSimpleWebActivity(getActivity(), entity.getMenuName(), entity.getParaUrl());
                    SaveLogsPresenter.getInstance().saveUserLogs(entity.getParaUrl(), "click");
                } else {
                    // The returned flag decides whether the btnType fallback below runs; every
                    // call passes empty strings for the remaining parameters.
                    boolean flag = UiNavigateUtil.getServiceNameIntent(getActivity(), entity.getMenuName(), "", entity.getMenuName(), "", "", "");
                    SaveLogsPresenter.getInstance().saveUserLogs(entity.getMenuName(), "click");
                    if (!flag) {
                        // An entry with no paraUrl, a name UiNavigateUtil does not handle and an
                        // empty btnType only gets its click logged.
                        if (!StringUtils.isEmpty(entity.getBtnType())) {
                            WebViewBaseBean baseBean = new WebViewBaseBean();
                            baseBean.contentId = entity.getId();
                            baseBean.contentName = entity.getMenuName();
                            baseBean.interfaceType = entity.getBtnType();
                            // showNavigation is always "1" for menu-opened pages, the same value
                            // the service card uses.
                            baseBean.showNavigation = "1";
                            WebViewIntent.getInstance().intentActivity(getActivity(), baseBean);
                        }
                    }
                }
            }
        });

        GlideUtil.withMipmap(R.mipmap.icon_nanchonglive_minefuwu, img_service);

        img_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a menu response, or when no response has provided a service entry,
                // do nothing.
                if (serviceBean != null) {
                    WebViewBaseBean baseBean = new WebViewBaseBean();
                    baseBean.contentId = serviceBean.getId();
                    baseBean.contentName = serviceBean.getMenuName();
                    baseBean.interfaceType = serviceBean.getBtnType();
                    baseBean.showNavigation = "1";
                    WebViewIntent.getInstance().intentActivity(getActivity(), baseBean);
                }
            }
        });

        // Uses the same threshold of 30 as the night-mode toggle in onClick: above it the label
        // offers "夜间", at or below it "日间". Both branches load the same icon.
        if (BrightnessUtils.getScreenBrightness(getActivity()) > 30) {
            textview_night.setText("夜间");
            GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
        } else {
            textview_night.setText("日间");
            GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
        }

        GlideUtil.withMipmap(R.mipmap.a5r, image_phone);
        GlideUtil.withMipmap(R.mipmap.a5u, image_wx);
        GlideUtil.withMipmap(R.mipmap.a5s, image_qq);

        // Applies the gray-color helper to all four counter labels.
        ImageUtil.setTextGrayColor(tv_dongtai, R.color.colorPrimary);
        ImageUtil.setTextGrayColor(tv_guanzhu, R.color.colorPrimary);
        ImageUtil.setTextGrayColor(tv_fensi, R.color.colorPrimary);
        ImageUtil.setTextGrayColor(tv_jifen, R.color.colorPrimary);
    }

    /**
     * Forwards the uri to the host listener when one was found in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional; a host that does not implement the interface simply gets no
        // callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

        // Registration happens here and unregistration in onDetach, so each attach/detach pair
        // adds and removes the receiver exactly once.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());  //实例化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshUser");
        localBroadcastManager.registerReceiver(refreshUserReceiver, intentFilter);  //注册
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Relies on localBroadcastManager having been set in onAttach; onDetach always follows an
        // onAttach, so the field is set.
        localBroadcastManager.unregisterReceiver(refreshUserReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For one specific app name, fixed mipmap icons replace the themed icons on every resume.
        if (HttpUrl.getAppName().equals("橙子融媒")) {
            GlideUtil.withMipmap(R.mipmap.me_shoucang, iv_collect);
            GlideUtil.withMipmap(R.mipmap.me_lishi, iv_history);
            GlideUtil.withMipmap(R.mipmap.me_renwu, img_task);
            GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
        }

        // Runs on every resume so that a login or logout made on another screen is reflected when
        // the user returns.
        initData();

        // Closes a dialog left open by a login flow, for example when the user returns here from
        // the QQ or WeChat screen without a callback having dismissed it.
        dismissProgress();
    }

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Handles only the "refreshUser" action: it reloads photo and name from LoginKeyUtil and
     * leaves the counters and the menu as they are.
     */
    private BroadcastReceiver refreshUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GlideUtil.with(LoginKeyUtil.getUserPhoto(), img_user_photo);
            tv_user_name.setText(LoginKeyUtil.getUserName());
        }
    };

    /**
     * Chooses the logged-in or logged-out layout from LoginKeyUtil.isLogin(). When logged in, it
     * also starts loading the counters and decides between the invitation-code dialog and the
     * floating window. In both states it then reloads the menu and logs in to JMessageClient.
     */
    private void initData() {

        if (LoginKeyUtil.isLogin()) { // 已登录
            img_info.setVisibility(View.VISIBLE);

            // Both an empty name and the literal text "null" are shown as "未知".
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                tv_user_name.setText("未知");
            } else {
                tv_user_name.setText(LoginKeyUtil.getUserName());
            }

            GlideUtil.with(LoginKeyUtil.getUserPhoto(), img_user_photo);

            ll_user_dynamic.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);

            loadStatistics();

            // Reads a flag from a separate preferences file; it defaults to true when the key has
            // never been written.
            boolean isDepartMsgShow = getActivity().getSharedPreferences("DB_NAME_NOCLEAR", Context.MODE_PRIVATE).getBoolean("InvitationCodeConfig", true);

            // The invitation-code check runs only when the center id equals "23" and the flag is
            // on; every other logged-in case shows the floating window.
            if ("23".equals(HttpRequest.getCenterId()) && isDepartMsgShow) {
                // Appending "" turns whatever SPUtils returns into a String before it is split.
                String classes = SPUtils.get(getActivity(), "InvitationCodeConfig", "") + "";
                if (!StringUtils.isEmpty(classes)) {
                    String[] split = classes.split(",");
                    // With two or more parts, the dialog shows only when DateUtil.isThanTarget is
                    // false for part 0 and true for part 1. Java's split drops trailing empty
                    // strings, so "a," yields the one-element array ["a"] and takes the
                    // single-value branch.
                    if (split.length > 1) {//有开始时间和结束时间
                        if (!DateUtil.isThanTarget(split[0])) {
                            if (DateUtil.isThanTarget(split[1])) {
                                InvitationCodeDialog.newInstance(mResId).show(getChildFragmentManager(), "InvitationCode");
                            }
                        }
                    } else if (split.length == 1) {//只有结束时间
                        // A single value shows the dialog only when DateUtil.isThanTarget is true
                        // for it.
                        if (DateUtil.isThanTarget(split[0])) {
                            InvitationCodeDialog.newInstance(mResId).show(getChildFragmentManager(), "InvitationCode");
                        }
                    }
                }
            } else {
                Common.floatWindow(getActivity(), "SelfFragment", mResId);
            }
        } else { // 未登录
            img_info.setVisibility(View.GONE);

            tv_user_name.setText("未登录");

            GlideUtil.withMipmap(R.mipmap.default_head2, img_user_photo);

            ll_user_dynamic.setVisibility(View.GONE);

            ll_login.setVisibility(View.VISIBLE);
        }

        // Both calls run whatever the login state, so the menu and the IM login are refreshed on
        // every resume.
        findMyMenu();

        loginJG();
    }

    //服务查询
    private void findMyMenu() {
        // A status of "200", compared as a string, leads to Gson parsing the "data" field into
        // MenuTypeBean and passing it to addView. Any other status shows the server message. A
        // missing field throws JSONException, which is only printed. A failure callback leaves the
        // grid unchanged.
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String resp) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resp);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        MenuTypeBean menuTypeBean = gson.fromJson(jsonObject.getString("data"), MenuTypeBean.class);
                        addView(menuTypeBean);
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String resp) {
            }
        };
        // The menu request carries no parameters.
        HashMap<String, String> maps = new HashMap<>();
        httpProxy.findMyMenu(maps, data);
    }

    //设置菜单按钮
    private void addView(MenuTypeBean menuTypeBean) {
        // Clears and rebuilds the list each time, so repeated resumes never duplicate entries.
        listMenu.clear();

        List<MenuTypeBean.MenuBean> activityList = menuTypeBean.getActivity();
        List<MenuTypeBean.MenuBean> systemList = menuTypeBean.getSystem();
        //个人功能显示 去除灰色主题按钮
        boolean findService = false;
        // Activity entries are considered only for a logged-in user; system entries are always
        // processed.
        if (LoginKeyUtil.isLogin()) {
            for (int i = 0; i < activityList.size(); i++) {
                // The empty branch drops the "主题设置" entry while App reports gray-color mode 1.
                if (activityList.get(i).getMenuName().equals("主题设置") && App.getInstance().getIsGrayColor() == 1) {
                } else if ("convenientList".equals(activityList.get(i).getBtnType()) && activityList.get(i).getSingleShow() == 1) {
                    findService = true;
                    serviceBean = activityList.get(i);
                } else {
                    listMenu.add(activityList.get(i));
                }
            }
        }

        for (int i = 0; i < systemList.size(); i++) {
            if (systemList.get(i).getMenuName().equals("主题设置") && App.getInstance().getIsGrayColor() == 1) {
            } else if ("convenientList".equals(systemList.get(i).getBtnType()) && systemList.get(i).getSingleShow() == 1) {
                findService = true;
                serviceBean = systemList.get(i);
            } else {
                listMenu.add(systemList.get(i));
            }
        }

        // When no entry matched, the card is hidden, but serviceBean keeps any entry set by an
        // earlier response.
        if (findService) {
            card_service.setVisibility(View.VISIBLE);
        } else {
            card_service.setVisibility(View.GONE);
        }

        newMyAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the business user id with every "-" removed as both username and password; for example,
     * "ab-12-cd" becomes "ab12cd". The result code is only logged.
     */
    private void loginJG() {
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                //  0 登录成功
                Log.e("login", "登录极光111" + i + "  : " + s);
            }
        });
    }

    /**
     * 获取粉丝，动态，关注，积分
     */
    private void loadStatistics() {
        // Fills the four counters from the "data" object. The raw response is saved to
        // CacheManager under "selfuser" before the fields are parsed. Counts pass through
        // CountUtil.judge for display, and the score is also stored with LoginKeyUtil.
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String data) {
                // The response may arrive after the fragment's activity is gone; returning early
                // avoids touching the UI then.
                if (getActivity() == null || getActivity().isFinishing()) return;

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject optJson = jsonObject.optJSONObject("data");
                    // Without a "data" object, nothing is cached and the counters keep their
                    // previous text.
                    if (optJson == null) return;
                    CacheManager.getInstance().saveNewByPageFlag("selfuser", data);

                    // getInt throws when a field is missing or not numeric; the catch then leaves
                    // this and every later counter unchanged, because fans, toutiao and focus are
                    // set in that order before the score.
                    tv_fensi.setText(CountUtil.judge(optJson.getInt("fans")));// 粉丝
                    tv_dongtai.setText(CountUtil.judge(optJson.getInt("toutiao")));// 动态
                    tv_guanzhu.setText(CountUtil.judge(optJson.getInt("focus")));// 关注

                    // org.json's getString returns the text "null" for a JSON null, so a null
                    // score displays and saves as "0"; a missing score key throws instead.
                    if (optJson.getString("score") == null || "null".equals(optJson.getString("score"))) {
                        tv_jifen.setText("0");
                        LoginKeyUtil.saveUserScore("0");
                    } else {
                        tv_jifen.setText(CountUtil.judge(optJson.getInt("score")));// 积分
                        LoginKeyUtil.saveUserScore(optJson.getInt("score") + "");// 积分
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String resp) {
                ToastUtil.show(resp);
            }
        };
        HashMap<String, String> maps = new HashMap<>();
        // Sends the same id as userId and currentUserId, so the request asks for the current
        // user's own figures.
        maps.put("userId", LoginKeyUtil.getUserID());
        maps.put("currentUserId", LoginKeyUtil.getUserID());
        httpProxy.getCreaterInfor(maps, data);
    }

    @Override
    public void onClick(View view) {
        // Dispatches every listener registered with "this" in initView; ids not handled here fall
        // out of the switch.
        switch (view.getId()) {
            case R.id.image_phone://手机登录
                // The result arrives in onActivityResult under PHONE_LOGIN_CODE.
                UiNavigateUtil.startLoginActivity(getActivity(), PHONE_LOGIN_CODE);
                break;
            case R.id.image_qq://qq登录
                // Shown before authorization; each callback below dismisses it except the inner
                // onComplete, which hands control to threeLogin, and threeLogin dismisses it on
                // its own paths.
                showProgress();
                SaveLogsPresenter.getInstance().saveUserLogs("qq", "click");
                // Two steps: doOauthVerify authorizes with QQ, then getPlatformInfo reads name,
                // openid, iconurl and accessToken from the returned map.
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                String threeLogiName = map.get("name");
                                String threeOpenId = map.get("openid");
                                String hearUrl = map.get("iconurl");
                                String accessToken = map.get("accessToken");
                                Log.e("第三方登录", "onComplete");
                                // QQ logins send type "3" (WeChat sends "2"); on success
                                // threeLogin stores the value with LoginKeyUtil.setLoginType.
                                threeLogin(threeOpenId, "3", threeLogiName, hearUrl, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                Log.e("第三方登录", "onError");
                                dismissProgress();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                dismissProgress();
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        dismissProgress();
                        String error = throwable.getMessage();
                        String errorMsg;
                        // Only the text after the marker "错误信息：" is shown; for example,
                        // "x错误信息：abc" toasts "abc". A message without the marker closes the dialog
                        // silently.
                        if (error.indexOf("错误信息：") != -1) {
                            errorMsg = throwable.getMessage().split("错误信息：")[1];
                            ToastUtil.show(errorMsg);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dismissProgress();
                    }
                });
                break;
            case R.id.image_wx://微信登录
                showProgress();
                SaveLogsPresenter.getInstance().saveUserLogs("weixin", "click");
                // Same two-step flow as QQ, with WEIXIN as the platform and "2" as the type.
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Log.e("第三方登录", "====");
                        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                String threeLogiName = map.get("name");
                                String threeOpenId = map.get("openid");
                                String hearUrl = map.get("iconurl");
                                String accessToken = map.get("accessToken");
                                Log.e("第三方登录", "onComplete");
                                threeLogin(threeOpenId, "2", threeLogiName, hearUrl, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                dismissProgress();
                                String error = throwable.getMessage();
                                String errorMsg;
                                if (error.indexOf("错误信息：") != -1) {
                                    errorMsg = throwable.getMessage().split("错误信息：")[1];
                                    ToastUtil.show(errorMsg);
                                }
                                Log.e("第三方登录", "onError:" + throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                dismissProgress();
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        dismissProgress();
                        String error = throwable.getMessage();
                        String errorMsg;
                        if (error.indexOf("错误信息：") != -1) {
                            errorMsg = throwable.getMessage().split("错误信息：")[1];
                            ToastUtil.show(errorMsg);
                        }
                        Log.e("第三方登录", "onError2:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dismissProgress();
                    }
                });

                break;
            // Both ids lead to the current user's author page and require a login first.
            case R.id.ll_dongtai:
            case R.id.rl_user:// 进入个人动态界面
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    return;
                }

                UiNavigateUtil.startAuthorActivity(getActivity(), LoginKeyUtil.getUserID(), LoginKeyUtil.getUserName());

                break;
            // Opens FollowAndFansActivity with type 1; the follow case below uses type 0 with the
            // same titles and user id. Neither case checks login.
            case R.id.ll_fensi:
                // 进入我的粉丝界面
                Intent intent2 = new Intent(getActivity(), FollowAndFansActivity.class);
                intent2.putExtra("follow", "我的关注");
                intent2.putExtra("fans", "我的粉丝");
                intent2.putExtra("userId", LoginKeyUtil.getBizUserId());
                intent2.putExtra("type", 1);
                startActivity(intent2);
                SaveLogsPresenter.getInstance().saveUserLogs("我的粉丝", "click");
                break;
            case R.id.ll_guanzhu: {
                // 进入我的关注界面
                Intent intent = new Intent(getActivity(), FollowAndFansActivity.class);
                intent.putExtra("follow", "我的关注");
                intent.putExtra("fans", "我的粉丝");
                intent.putExtra("type", 0);
                intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                startActivity(intent);
                SaveLogsPresenter.getInstance().saveUserLogs("我的关注", "click");
                break;
            }
            case R.id.ll_jifen:// 进入积分商城
                // Opens the points page in the simple web activity titled "积分", without a login
                // check.
                UiNavigateUtil.startSimpleWebActivity(getActivity(), "积分",
                        "https://h5.newsapp.example/html/hotnews".replaceFirst("/html/hotnews", "")
                                + "/html/jifenshangcheng/index.html#/?type=0");
                break;
            case R.id.ll_task_center:// 任务中心
                // Needs a login; for area id "23" a bound mobile number is also required,
                // otherwise the bind-mobile screen opens instead of MyTaskActivity.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    SaveLogsPresenter.getInstance().saveUserLogs("我的-任务", "click");
                    if ("23".equals(HttpRequest.getAreaId())) {
                        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                            UiNavigateUtil.startBindMobileActivity(getActivity());
                        } else {
                            MyTaskActivity.getInstance(getActivity());
                        }
                    } else {
                        MineTaskActivity.getInstance(getActivity());
                    }
                }
                break;
            case R.id.tit_collect:// 我的收藏
                SaveLogsPresenter.getInstance().saveUserLogs("我的-收藏", "click");
                // startCollectionActivity takes 0 for collections and 1 (below) for history.
                UiNavigateUtil.startCollectionActivity(getActivity(), 0);
                break;
            case R.id.tit_history:// 我的历史
                SaveLogsPresenter.getInstance().saveUserLogs("我的-历史", "click");
                UiNavigateUtil.startCollectionActivity(getActivity(), 1);
                break;
            case R.id.tit_night_mode: // 调节亮度
                SaveLogsPresenter.getInstance().saveUserLogs("切换亮度模式", "click");
                // From Android M on, changing system brightness needs the WRITE_SETTINGS grant.
                // Without it the tap only opens the system settings page for this package and
                // leaves brightness unchanged. Older versions run the same toggle without the
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(getActivity())) {
                        ToastUtil.show("请先打开系统设置...");
                        //申请权限
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // Toggles between two levels. At or below 30 it sets 80 and turns auto
                        // brightness off; above 30 it sets 10 and turns it back on. For example, a
                        // reading of 20 becomes 80 with the label "夜间", so the next tap (80 > 30)
                        // dims to 10.
                        if (BrightnessUtils.getScreenBrightness(getActivity()) <= 30) {

                            textview_night.setText("夜间");
                            if (HttpUrl.getAppName().equals("橙子融媒")) {
                                GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
                            } else {
                                // 获取日夜间通用属性
                                TypedValue tv = new TypedValue();
                                // Resolves a theme attribute to a drawable id, so the icon follows
                                // the current color theme.
                                getActivity().getTheme().resolveAttribute(R.attr.self_center_night, tv, true);
                                GlideUtil.withMipmap(tv.resourceId, img_day);
                            }
                            BrightnessUtils.setScreenBrightness(getActivity(), 80);
                            BrightnessUtils.closeAutoBrightness(getActivity());
                        } else {
                            textview_night.setText("日间");
                            if (HttpUrl.getAppName().equals("橙子融媒")) {
                                GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
                            } else {
                                // 获取日夜间通用属性
                                TypedValue tv = new TypedValue();
                                getActivity().getTheme().resolveAttribute(R.attr.self_center_fight, tv, true);
                                GlideUtil.withMipmap(tv.resourceId, img_day);
                            }
                            BrightnessUtils.setScreenBrightness(getActivity(), 10);
                            BrightnessUtils.openAutoBrightness(getActivity());
                        }
                    }
                } else {
                    if (BrightnessUtils.getScreenBrightness(getActivity()) <= 30) {

                        textview_night.setText("夜间");
                        if (HttpUrl.getAppName().equals("橙子融媒")) {
                            GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
                        } else {
                            // 获取日夜间通用属性
                            TypedValue tv = new TypedValue();
                            getActivity().getTheme().resolveAttribute(R.attr.self_center_night, tv, true);
                            GlideUtil.withMipmap(tv.resourceId, img_day);
                        }
                        BrightnessUtils.setScreenBrightness(getActivity(), 80);
                        BrightnessUtils.closeAutoBrightness(getActivity());
                    } else {
                        textview_night.setText("日间");
                        if (HttpUrl.getAppName().equals("橙子融媒")) {
                            GlideUtil.withMipmap(R.mipmap.me_yejian, img_day);
                        } else {
                            // 获取日夜间通用属性
                            TypedValue tv = new TypedValue();
                            getActivity().getTheme().resolveAttribute(R.attr.self_center_fight, tv, true);
                            GlideUtil.withMipmap(tv.resourceId, img_day);
                        }
                        BrightnessUtils.setScreenBrightness(getActivity(), 10);
                        BrightnessUtils.openAutoBrightness(getActivity());
                    }
                }
                // Lays the section out again after its label and icon change.
                ll_self.requestLayout();
                break;
        }
    }

    /**
     * Sends the platform identity to the server with parameters from TokenUtils.getParams. A
     * response carrying TokenUtils' RESPSIGN and CODE markers makes it store the token and call
     * itself again with the same arguments. A status of 200 with a data object stores the user,
     * refreshes this screen, re-registers with push and IM, and resumes uploads.
     */
    protected void threeLogin(final String threeOpenId, final String type,
                              final String threeLogiName, final String hearUrl, final String accessToken) {
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String s) {

                try {
                    // Each retry rebuilds its parameters from TokenUtils.getParams; as long as
                    // responses keep carrying both markers, the method keeps re-sending.
                    if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(s);
                        threeLogin(threeOpenId, type, threeLogiName, hearUrl, accessToken);
                    } else {
                        Log.e("第三方登录", s);
                        JSONObject jsonObject = new JSONObject(s);
                        int status = jsonObject.optInt("status");
                        if (status == 200) {
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            // No later step runs on this path, so the dialog has to be closed
                            // here.
                            if (jsonData == null) {
                                dismissProgress();
                                return;
                            }
                            //存用户信息
                            LoginKeyUtil.saveUserSpInfo(jsonData, "");
                            LoginKeyUtil.setLoginType(type);
                            loadUserInfo();
                            loadStatistics();
                            initData();

                            SaveLogsPresenter.getInstance().saveUserLogs(LoginKeyUtil.getBizUserId(), "loginApp");

                            // Push alias is the business user id with "-" removed, matching the IM
                            // username, with sequence 0.
                            JPushInterface.setAlias(getContext(), 0, LoginKeyUtil.getBizUserId().replace("-", ""));

                            // Logs out of any earlier IM session and registers the account. The
                            // register result code is ignored and login is attempted either way,
                            // so a user who already has an IM account still gets logged in.
                            JMessageClient.logout();
                            RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
                            registerOptionalUserInfo.setNickname(LoginKeyUtil.getUserName());
                            registerOptionalUserInfo.setAvatar(LoginKeyUtil.getUserPhoto());
                            Map<String, String> map = new HashMap<>();
                            map.put("userid", LoginKeyUtil.getBizUserId());
                            map.put("imgurl", LoginKeyUtil.getUserPhoto());
                            registerOptionalUserInfo.setExtras(map);
                            JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), registerOptionalUserInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    // 0 注册成功
                                    JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            // Profile updates run only after a successful IM login
                                            // (code 0).
                                            if (i == 0) {
                                                // 更新用户信息
                                                UserInfo myInfo = JMessageClient.getMyInfo();
                                                Map<String, String> map = new HashMap<>();
                                                map.put("userid", LoginKeyUtil.getBizUserId());
                                                map.put("imgurl", LoginKeyUtil.getUserPhoto());
                                                if (myInfo != null) {
                                                    // The nickname is pushed only when it differs from
                                                    // the stored one; the extras with userid and imgurl
                                                    // are written after every successful login.
                                                    if (!LoginKeyUtil.getBizUserName().equals(myInfo.getNickname())) {
                                                        myInfo.setNickname(LoginKeyUtil.getBizUserName());
                                                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int responseCode, String responseMessage) {
                                                            }
                                                        });
                                                    }
                                                    myInfo.setUserExtras(map);
                                                    JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                                                        @Override
                                                        public void gotResult(int responseCode, String responseMessage) {
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                    // Closes the dialog once registration answers, without waiting
                                    // for the nested login or profile updates.
                                    dismissProgress();
                                }
                            });

                            //判断有无任务 即执行
                            startUploadTask();
                            //埋点
                            ReportActionUtils.userLoginT(LoginKeyUtil.getBizUserName());
                        } else {
                            ToastUtil.show(jsonObject.optString("message"));
                            dismissProgress();
                        }
                    }
                } catch (JSONException e) {
                    Log.e("第三方登录", "报错");
                    e.printStackTrace();
                    dismissProgress();
                }
            }

            @Override
            public void failure(String resp) {
                // Shows the server message when the failure body is JSON and skips the toast
                // otherwise; the dialog is closed in both cases.
                JSONObject jsonObject;
                try {
                    Log.e("第三方登录", "s:" + resp);
                    jsonObject = new JSONObject(resp);
                    Toast.makeText(getContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                }
                dismissProgress();
            }
        };
        HashMap<String, String> maps = TokenUtils.getParams();
        httpProxy.threeLogin(threeOpenId, type, threeLogiName, hearUrl, accessToken, maps, data);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Refreshes the stored profile while keeping the current account name. A missing mobile
        // number opens the bind-mobile screen; otherwise, in area "23" without a bind tag, the tag
        // screen opens. At most one of the two screens opens.
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String data) {
                if (getActivity().isFinishing()) return;

                Log.d("aaabbb", "==========jsonData====" + data);
                try {
                    // Set to 0 once the bind-mobile screen has been opened, so the tag screen is
                    // not opened as well.
                    int status = 1;
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonUserInfo = jsonObject.optJSONObject("data");
                    if (jsonUserInfo != null) {
                        LoginKeyUtil.saveUserSpInfo(jsonObject.optJSONObject("data"), LoginKeyUtil.getUserAccount());
                        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                            UiNavigateUtil.startBindMobileActivity(getActivity(), true);
                            status = 0;
                        }
                        if (status != 0) {
                            if (!LoginKeyUtil.getBindTag() && "23".equals(HttpRequest.getAreaId())) {
                                UiNavigateUtil.startBindTagActivity(getActivity());
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String resp) {
                ToastUtil.show(resp);
            }
        };
        HashMap<String, String> maps = new HashMap<>();
        httpProxy.loadUserInfo(maps, data);
    }

    /**
     * Resumes unfinished video uploads for the current user, taken from stored records of type 2.
     * Each record whose file still exists restarts UploadVideoService; a record whose file is gone
     * is deleted. Returns at once when there are no records.
     */
    private void startUploadTask() {
        UploadVideoModel videoModel = new UploadVideoModel();
        List<PersonRes> resList = videoModel.getPersonResByType(2, LoginKeyUtil.getBizUserId());
        if (resList == null) return;
        int size = resList.size();
        if (size <= 0) return;
        for (int i = 0; i < size; i++) {
            PersonRes res = resList.get(i);
            String filePath = res.filePath;
            File file = new File(filePath);
            if (file != null && file.exists()) {//文件存在 继续运行上传
                Logger.d("upload==u==", "有未上传完的视频：" + filePath);
                Gson gson = new Gson();
                // res_content must be a JSON object of string values; the whole string is also
                // passed on unchanged as "videoParams".
                HashMap<String, String> videoParams = gson.fromJson(res.res_content, new TypeToken<HashMap<String, String>>() {
                }.getType());

                Intent it = new Intent(getContext(), UploadVideoService.class);
                it.putExtra("videoParams", res.res_content);
                it.putExtra("path", videoParams.get("path"));
                it.putExtra("taskId", videoParams.get("taskId"));
                // Flags are stored as strings: only "1" becomes true, and any other value or a
                // missing key becomes false.
                it.putExtra("fromVideo", "1".equals(videoParams.get("fromVideo")));
                it.putExtra("isEdit", "1".equals(videoParams.get("isEdit")));
                it.putExtra("parentContentId", videoParams.get("parentContentId"));
                getContext().startService(it);
            } else {
                new UploadVideoModel().deleteByKes(res.filePath, LoginKeyUtil.getBizUserId());
            }
        }
    }

    /**
     * 返回状态码
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to UMShareAPI first so that the QQ and WeChat authorization callbacks
        // fire; the phone-login check follows.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHONE_LOGIN_CODE) {//手机登录
            if (resultCode == Activity.RESULT_OK) {//登录成功
                // After a successful phone login, a missing name or the text "null" sends the user
                // to the profile screen to fill it in.
                if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                    UiNavigateUtil.startProfileActivity(getActivity());
                }
            }
        }
    }

    protected void showProgress() {
        // The isShowing check keeps a second tap from stacking another show call.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void dismissProgress() {
        // Safe to call when nothing is showing, which is why onResume and several callbacks call
        // it unconditionally.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Implemented by the host activity to receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the uri it receives.
         */
        void onFragmentInteraction(Uri uri);
    }
}
