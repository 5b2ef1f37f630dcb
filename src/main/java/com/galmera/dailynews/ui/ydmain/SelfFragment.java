package com.galmera.dailynews.ui.ydmain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.db.model.UserModel;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.PersonRes;
import com.ellalin.ui.SimpleWebActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.baoliao.KnockActivity;
import com.galmera.dailynews.dialog.SwitchLoginDialog;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.examine.ExamineActivity;
import com.galmera.dailynews.feedback.FeedBackEntity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.follow.FollowAndFansActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.service.UploadVideoService;
import com.galmera.dailynews.setting.IntroduceActivity;
import com.galmera.dailynews.setting.VoiceChooseActivity;
import com.galmera.dailynews.task.MineTaskActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.MenuTypeBean;
import com.galmera.dailynews.util.BrightnessUtils;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.InvitationCodeDialog;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.vote.VoteActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import derson.com.multipletheme.colorUi.widget.ColorImageView;
import derson.com.multipletheme.colorUi.widget.ColorLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelfFragment extends Fragment implements View.OnClickListener, SwitchLoginDialog.DialogLoginCallBack, MessageInterface {


    private ColorLinearLayout toolbar;
    private ImageView image_phone;
    private ImageView image_wx;
    private ImageView image_qq;
    private CircleImageView image_portrait;
    private View layout_login_before;
    private View layout_login_after;
    private TextView readflagPri;
    private TextView text_name;
    private TextView userTilte;
    TextView text_login_stylr;
    private PopupWindow popupWindow;
    protected MaterialDialog dialog;
    private MaterialDialog logDialog;
    Activity activity;

    private TextView follow_count;
    private TextView dongtai_count;
    private TextView fans_count;
    private TextView fans_jifen;
    private View sv_follow;
    private View sv_realName;
    LinearLayout sv_setting;
    private TextView readflag;
    private TextView readflagkefu;
    HttpProxy httpProxy;
    private boolean hasPriMsg = false;
    private boolean hasMsg = false;


    LinearLayout switch_logout;
    LinearLayout sv_citychange;
    LinearLayout theme_setting;
    LinearLayout sv_feedback;
    LinearLayout sv_msg;
    LinearLayout sv_spread;
    LinearLayout sv_spread_top;
    LinearLayout sv_women;
    LinearLayout sv_invitecode;
    LinearLayout sv_charmsg;
    LinearLayout lttv_jifen;
    TextView textview_night;
    ColorImageView img_day;
    ColorImageView img_collect;
    ColorImageView img_history;
    ColorImageView img_task;
    LinearLayout ll_activity;
    LinearLayout ll_system;
    LinearLayout ll_webview;
    TextView tv_jianjie;
    private TextView tv_jifen;
    private TextView text_authentication;

    private int[] mResId = new int[]{R.mipmap.bg_guide_seven,
            R.mipmap.bg_guide_six,R.mipmap.bg_guide_five, R.mipmap.bg_guide_four,R.mipmap.bg_guide_three};

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PHONE_LOGIN_CODE = 1000;

    private List<String> menuString = new ArrayList<>();
    private List<View> menuView = new ArrayList<>();
    private boolean isLive = true;
    private int brightness;
    @BindView(R.id.ll_task_center)
    LinearLayout ll_task_center;
    @BindView(R.id.ll_zxing)
    LinearLayout ll_zxing;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_vote)
    LinearLayout ll_vote;
    @BindView(R.id.ll_baoliao)
    LinearLayout ll_baoliao;
    @BindView(R.id.ll_examine)
    LinearLayout ll_examine;
    @BindView(R.id.sv_contnect_tv)
    LinearLayout sv_connect_tv;
    @BindView(R.id.sv_yuyin)
    LinearLayout sv_yuyin;
    private boolean isFirst = false;

    @OnClick(R.id.ll_vote)
    void vote(View view) {
        VoteActivity.getInstance(getActivity());
    }

    @OnClick(R.id.ll_baoliao)
    void knock(View view) {
        KnockActivity.getInstance(getActivity(), "我的爆料");
    }

    @OnClick(R.id.ll_task)
    void task(View view) {
        MineTaskActivity.getInstance(getActivity());
    }

    @OnClick(R.id.ll_examine)
    void examine(View view) {
        ExamineActivity.getInstance(getActivity());
    }

    @OnClick(R.id.ll_zxing)
    void zxing(View view) {
        if (LoginKeyUtil.isLogin()) {
            ZxingActivity.getInstance(getActivity());
        } else {
            ToastUtil.show("请登录");
        }

    }

    @OnClick(R.id.sv_yuyin)
    void yuyin(View view){
        VoiceChooseActivity.getInstance(getActivity());
    }

    public static SelfFragment newInstance(String param1, String param2) {
        SelfFragment fragment = new SelfFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        activity = getActivity();
        if (getArguments() != null) {
        }
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_center, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    View view;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy = new HttpProxy();
        dialog = new MaterialDialog.Builder(activity)
                .title("处理中").content("请稍后")
                .progress(true, 100)
                .cancelable(false)
                .build();
        this.view = view;
        initView(view);
        if(StringUtils.isEmpty(App.getImei())) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 555);
            }
        }
        final IntentFilter filter = new IntentFilter("MallOrder.Refresh");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter);
        try {
            String jsonData = CacheManager.getInstance().readNewByPageFlag("selfuser");
            if (jsonData != null) {
                JSONObject json = new JSONObject(jsonData);
                JSONObject dataJson = json.optJSONObject("data");
                if (dataJson != null) {
                    fans_count.setText(CountUtil.judge(dataJson.getInt("fans")));
                    dongtai_count.setText(CountUtil.judge(dataJson.getInt("toutiao")));
                    follow_count.setText(CountUtil.judge(dataJson.getInt("focus")));
                    //设置积分
                    if (dataJson.getString("score") != null && !"null".equals(dataJson.getString("score"))) {
                        fans_jifen.setText(CountUtil.judge(dataJson.getInt("score")));
                        LoginKeyUtil.saveUserScore(dataJson.getInt("score") + "");
                    } else {
                        fans_jifen.setText("0");
                        LoginKeyUtil.saveUserScore("0");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void findMyMenu() {
        HashMap<String, String> parmas = new HashMap<>();
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if ("200".equals(jsonObject.getString("status"))) {
                        MenuTypeBean menuTypeBean = new Gson().fromJson(jsonObject.getString("data"), MenuTypeBean.class);
                        addView(menuTypeBean);
                        CacheManager.getInstance().saveNewByPageFlag("self_menu", jsonObject.getString("data"));
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    addPublishProgress(ll_activity, true);
                }
                String code = CacheManager.getInstance().readNewByPageFlag("InviteCode" + LoginKeyUtil.getBizUserId());
                if (LoginKeyUtil.isLogin()) {
                    if (!StringUtils.isEmpty(code)) {
                        sv_invitecode.setVisibility(View.GONE);
                    }
                } else {
                    sv_invitecode.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String s) {
                addPublishProgress(ll_activity, true);
            }
        };
        httpProxy.findMyMenu(parmas, responsStringData);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 555) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (getActivity() != null) {
                    loadUserOnlyId();
                }
            }
        }
    }

    public void addView(MenuTypeBean menuTypeBean) {
        try {
            boolean bool=false;
            if(LoginKeyUtil.isLogin()) {
                ll_activity.setVisibility(View.VISIBLE);
            }else{
                ll_activity.setVisibility(View.GONE);
            }
            ll_system.removeAllViews();
            ll_activity.removeAllViews();

            List<MenuTypeBean.MenuBean> activities = menuTypeBean.getActivity();
            List<MenuTypeBean.MenuBean> systems = menuTypeBean.getSystem();
            MenuTypeBean.MenuBean aboutus = null;
            String code = CacheManager.getInstance().readNewByPageFlag("InviteCode" + LoginKeyUtil.getBizUserId());
            if (systems != null) {
                for (int i = 0; i < systems.size(); i++) {
                    final MenuTypeBean.MenuBean bean = systems.get(i);
                    if("城市切换".equals(bean.getMenuName())){
                        bool=true;
                    }
                    if (bean.getIsShow() == 1) {
                        if (LoginKeyUtil.getSupplierPower().equals("1") || !StringUtils.equalsIgnoreCase("我的核销", bean.getMenuName() )) {
                            if (!bean.getMenuName().equals("邀请码") || StringUtils.isEmpty(code)) {
                                if (bean.getMenuName().equals("关于我们")) {//如果菜单名称为关于我们的话，则需要放在底部（只能看到1个）
                                    aboutus = systems.get(i);
                                } else if (bean.getMenuName().equals("主题设置")){
                                    if (App.getInstance().getIsGrayColor() != 1){
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View item = View.inflate(getActivity(), R.layout.item_self_list, null);
                                        LinearLayout ll_click = (LinearLayout) item.findViewById(R.id.ll_click);
                                        ImageView img_self = ((ImageView) item.findViewById(R.id.img_self));
                                        TextView txt_name = (TextView) item.findViewById(R.id.txt_name);

                                        GlideUtil.loadImage(img_self, bean.getImgUrl(), bean.getMenuName());
                                        txt_name.setText(bean.getMenuName());
                                        ll_system.addView(item, params);

                                        ll_click.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                //直接进入页面
                                                if (!StringUtils.isEmpty(bean.getParaUrl())) {
                                                    //webview url
                                                    UiNavigateUtil.startAboutWebActivity(getActivity(), bean.getMenuName(), bean.getParaUrl(), "");
                                                    SaveLogsPresenter.getInstance().saveUserLogs(bean.getParaUrl(), "click");
                                                } else {
                                                    //根据服务名称模块点击进入
                                                    boolean result = UiNavigateUtil.getServiceNameIntent(getActivity(), bean.getMenuName(), "", bean.getMenuName(), "", "", "");
                                                    SaveLogsPresenter.getInstance().saveUserLogs(bean.getMenuName(), "click");
                                                    if (!result && !StringUtils.isEmpty(bean.getBtnType())) {
                                                        //打开网页界面
                                                        WebViewBaseBean webViewBaseBean = new WebViewBaseBean();
                                                        webViewBaseBean.contentId = bean.getId();
                                                        webViewBaseBean.contentName = bean.getMenuName();
                                                        webViewBaseBean.interfaceType = bean.getBtnType();
                                                        webViewBaseBean.showNavigation = "1";
                                                        WebViewIntent.getInstance().intentActivity(getActivity(), webViewBaseBean);
                                                    }

                                                }

                                            }
                                        });


                                    }

                                } else {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    View item = View.inflate(getActivity(), R.layout.item_self_list, null);
                                    LinearLayout ll_click = (LinearLayout) item.findViewById(R.id.ll_click);
                                    ImageView img_self = ((ImageView) item.findViewById(R.id.img_self));
                                    TextView txt_name = (TextView) item.findViewById(R.id.txt_name);

                                    GlideUtil.loadImage(img_self, bean.getImgUrl(), bean.getMenuName());
                                    txt_name.setText(bean.getMenuName());
                                    ll_system.addView(item, params);
                                    ll_click.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            //直接进入页面
                                            if (!StringUtils.isEmpty(bean.getParaUrl())) {
                                                //webview url
                                                UiNavigateUtil.startAboutWebActivity(getActivity(), bean.getMenuName(), bean.getParaUrl(), "");
                                                SaveLogsPresenter.getInstance().saveUserLogs(bean.getParaUrl(), "click");
                                            } else {
                                                //根据服务名称模块点击进入
                                                boolean result = UiNavigateUtil.getServiceNameIntent(getActivity(), bean.getMenuName(), "", bean.getMenuName(), "", "", "");
                                                SaveLogsPresenter.getInstance().saveUserLogs(bean.getMenuName(), "click");
                                                if (!result && !StringUtils.isEmpty(bean.getBtnType())) {
                                                    //打开网页界面
                                                    WebViewBaseBean webViewBaseBean = new WebViewBaseBean();
                                                    webViewBaseBean.contentId = bean.getId();
                                                    webViewBaseBean.contentName = bean.getMenuName();
                                                    webViewBaseBean.interfaceType = bean.getBtnType();
                                                    webViewBaseBean.showNavigation = "1";
                                                    WebViewIntent.getInstance().intentActivity(getActivity(), webViewBaseBean);
                                                }

                                            }

                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                if (aboutus != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    View item = View.inflate(getActivity(), R.layout.item_self_list, null);
                    LinearLayout ll_click = (LinearLayout) item.findViewById(R.id.ll_click);
                    ImageView img_self = ((ImageView) item.findViewById(R.id.img_self));
                    TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
                    GlideUtil.loadImage(img_self, aboutus.getImgUrl(), aboutus.getMenuName());
                    txt_name.setText(aboutus.getMenuName());
                    ll_system.addView(item, params);
                    final MenuTypeBean.MenuBean aboutusFinal = aboutus;
                    ll_click.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            //直接进入页面
                            if (!StringUtils.isEmpty(aboutusFinal.getParaUrl())) {
                                //webview url
                                UiNavigateUtil.startAboutWebActivity(getActivity(), aboutusFinal.getMenuName(), aboutusFinal.getParaUrl(), "");
                                SaveLogsPresenter.getInstance().saveUserLogs(aboutusFinal.getParaUrl(), "click");
                            } else {
                                //根据服务名称模块点击进入
                                boolean result = UiNavigateUtil.getServiceNameIntent(getActivity(), aboutusFinal.getMenuName(), "", aboutusFinal.getMenuName(), "", "", "");
                                SaveLogsPresenter.getInstance().saveUserLogs(aboutusFinal.getMenuName(), "click");

                            }

                        }
                    });
                }
            }

            if (activities != null) {
                for (int i = 0; i < activities.size(); i++) {
                    final MenuTypeBean.MenuBean bean = activities.get(i);
                    if("城市切换".equals(bean.getMenuName())){
                        bool=true;
                    }
                    if (bean.getIsShow() == 1) {
                        if (LoginKeyUtil.getSupplierPower().equals("1") || !StringUtils.equalsIgnoreCase("我的核销", bean.getMenuName())) {
                            if (!bean.getMenuName().equals("邀请码") || StringUtils.isEmpty(code)) {
                                if (!bean.getMenuName().equals("主题设置") || App.getInstance().getIsGrayColor() != 1){
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    View item = View.inflate(getContext(), R.layout.item_self_list, null);
                                    LinearLayout ll_click = (LinearLayout) item.findViewById(R.id.ll_click);
                                    ImageView img_self = (ImageView) item.findViewById(R.id.img_self);
                                    TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
                                    TextView readflagPri = (TextView) item.findViewById(R.id.readflagPri);
                                    GlideUtil.loadImage(img_self, bean.getImgUrl(), bean.getMenuName());
                                    txt_name.setText(bean.getMenuName());
                                    ll_activity.addView(item, params);
                                    ll_click.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            //直接进入页面
                                            if (!StringUtils.isEmpty(bean.getParaUrl())) {
                                                //webview url
                                                UiNavigateUtil.startSimpleWebActivity(getActivity(), bean.getMenuName(), bean.getParaUrl());
                                                SaveLogsPresenter.getInstance().saveUserLogs(bean.getParaUrl(), "click");
                                            } else {
                                                //根据服务名称模块点击进入
                                                boolean result = UiNavigateUtil.getServiceNameIntent(getActivity(), bean.getMenuName(), "", bean.getMenuName(), "", "", "");
                                                SaveLogsPresenter.getInstance().saveUserLogs(bean.getMenuName(), "click");
                                                if (!result && !StringUtils.isEmpty(bean.getBtnType())) {
                                                    //打开网页界面
                                                    WebViewBaseBean webViewBaseBean = new WebViewBaseBean();
                                                    webViewBaseBean.contentId = bean.getId();
                                                    webViewBaseBean.contentName = bean.getMenuName();
                                                    webViewBaseBean.interfaceType = bean.getBtnType();
                                                    webViewBaseBean.showNavigation = "1";
                                                    WebViewIntent.getInstance().intentActivity(getActivity(), webViewBaseBean);
                                                }

                                            }

                                        }
                                    });

                                    if (hasPriMsg && "我的私信".equals(bean.getMenuName())) {//存在私信未读消息
                                        readflagPri.setVisibility(View.VISIBLE);
                                    } else {
                                        readflagPri.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //菜单中没有城市切换时，追加到活动组件中
            if (!bool) {
                addPublishProgress(ll_activity, false);
            }
        }catch (Exception e){
            Logger.e("Exception--",e.getMessage());
        }
    }

    // 添加城市切换菜单项
    private void addPublishProgress(LinearLayout ll_view, boolean clear) {
        if (clear) {
            ll_view.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View item = View.inflate(getContext(), R.layout.item_self_list, null);
        LinearLayout ll_click = (LinearLayout) item.findViewById(R.id.ll_click);
        ImageView img_self = (ImageView) item.findViewById(R.id.img_self);
        TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
        img_self.setImageResource(R.mipmap.icon_loaction);
        txt_name.setText("城市切换");
        ll_view.addView(item, params);
        ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startCityChangeActivity( getActivity());
            }
        });



    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新数量
            loadStatistics();
        }
    };

    // 获取APP用户Id
    private void loadUserOnlyId() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceType", "1");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                Log.e("jsonData********", "loadUserOnlyId===" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String data = jsonObject.getString("data");
                        JSONObject sObj = new JSONObject(data);
                        LoginKeyUtil.lgoinAsYouke(sObj.getString("id"));
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                Log.e("jsonData********", "s_______" + s);
            }
        };
        httpProxy.loadUserOnlyId(params, responsStringData);
    }
    private void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        image_phone = view.findViewById(R.id.image_phone);
        image_wx = view.findViewById(R.id.image_wx);
        image_qq = view.findViewById(R.id.image_qq);
        text_login_stylr = view.findViewById(R.id.text_login_stylr);
        tv_jifen = view.findViewById(R.id.tv_jifen);
        tv_jifen.setText(HttpUrl.getCoinString());
        ll_system = view.findViewById(R.id.ll_system);
        ll_activity = view.findViewById(R.id.ll_activity);
        ll_webview = view.findViewById(R.id.ll_webview);
        ll_webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SimpleWebActivity.class);
                intent.putExtra("url", "file:///android_asset/webview.html");
                startActivity(intent);
            }
        });
        switch_logout = view.findViewById(R.id.switch_logout);
        sv_citychange = view.findViewById(R.id.sv_citychange);
        readflag = view.findViewById(R.id.readflag);
        readflagPri = view.findViewById(R.id.readflagPri);
        readflagPri.setVisibility(View.GONE);
        readflagkefu = view.findViewById(R.id.readflagkefu);
        theme_setting = view.findViewById(R.id.theme_setting);
        layout_login_before = view.findViewById(R.id.layout_login_before);
        image_portrait = view.findViewById(R.id.image_portrait);
        layout_login_after = view.findViewById(R.id.layout_login_after);
        text_name = view.findViewById(R.id.text_name);
        userTilte = view.findViewById(R.id.userTilte);
        follow_count = view.findViewById(R.id.follow_count);
        fans_count = view.findViewById(R.id.fans_count);
        dongtai_count = view.findViewById(R.id.dongtai_count);
        fans_jifen = view.findViewById(R.id.fans_jifen);
        sv_follow = view.findViewById(R.id.sv_follow);
        sv_realName = view.findViewById(R.id.sv_realName);
        sv_setting = view.findViewById(R.id.sv_setting);
        textview_night = view.findViewById(R.id.textview_night);
        img_day = view.findViewById(R.id.img_day);
        img_task = view.findViewById(R.id.img_task);
        img_history = view.findViewById(R.id.img_history);
        img_collect = view.findViewById(R.id.img_collect);
        tv_jianjie = view.findViewById(R.id.tv_jianjie);
        text_authentication = view.findViewById(R.id.text_authentication);
        ImageUtil.setViewGrayBackground(text_authentication, R.drawable.shape_renzheng_bg, R.drawable.shape_20_gray);
        lttv_jifen = view.findViewById(R.id.lttv_jifen);
        if (BrightnessUtils.getScreenBrightness(getActivity()) > 30) {
            textview_night.setText("夜间");
            TypedValue tv = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.self_center_night , tv, true);
            img_day.setImageResource(tv.resourceId);
        } else {
            textview_night.setText("日间");
            TypedValue tv = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.self_center_fight, tv, true);
            img_day.setImageResource(tv.resourceId);
        }
        lttv_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        view.findViewById(R.id.lttv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FollowAndFansActivity.class);
                intent.putExtra("follow", "我的关注");
                intent.putExtra("fans", "我的粉丝");
                intent.putExtra("type", 0);
                intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                startActivity(intent);

                SaveLogsPresenter.getInstance().saveUserLogs("我的关注","click");
            }
        });
        view.findViewById(R.id.sv_realName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startRealNameActivity(activity);
            }
        });

        view.findViewById(R.id.lttv_fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FollowAndFansActivity.class);
                intent.putExtra("follow", "我的关注");
                intent.putExtra("fans", "我的粉丝");
                intent.putExtra("userId", LoginKeyUtil.getBizUserId());
                intent.putExtra("type", 2);
                startActivity(intent);
                SaveLogsPresenter.getInstance().saveUserLogs("我的粉丝","click");
            }
        });
        sv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startSettingActivity(activity, false, "");
            }
        });

        theme_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startThemeSettingActivity(activity);
            }
        });
        view.findViewById(R.id.tit_night_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveLogsPresenter.getInstance().saveUserLogs("切换亮度模式", "click");
                //日夜切换
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.System.canWrite(getActivity())) {
                        ToastUtil.show("请先打开系统设置...");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        if (BrightnessUtils.getScreenBrightness(getActivity()) <= 30) {
                            textview_night.setText("夜间");
                            TypedValue tv = new TypedValue();
                            activity.getTheme().resolveAttribute(R.attr.self_center_night , tv, true);
                            img_day.setImageResource(tv.resourceId);
                            BrightnessUtils.setScreenBrightness(getActivity(), 80);
                            BrightnessUtils.closeAutoBrightness(getActivity());
                        } else {
                            textview_night.setText("日间");
                            TypedValue tv = new TypedValue();
                            activity.getTheme().resolveAttribute(R.attr.self_center_fight, tv, true);
                            img_day.setImageResource(tv.resourceId);
                            BrightnessUtils.setScreenBrightness(getActivity(), 10);
                            BrightnessUtils.openAutoBrightness(getActivity());
                        }
                    }
                } else {
                    if (BrightnessUtils.getScreenBrightness(getActivity()) <= 30) {
                        textview_night.setText("夜间");
                        TypedValue tv = new TypedValue();
                        activity.getTheme().resolveAttribute(R.attr.self_center_night , tv, true);
                        img_day.setImageResource(tv.resourceId);
                        BrightnessUtils.setScreenBrightness(getActivity(), 80);
                        BrightnessUtils.closeAutoBrightness(getActivity());
                    } else {
                        textview_night.setText("日间");
                        TypedValue tv = new TypedValue();
                        activity.getTheme().resolveAttribute(R.attr.self_center_fight, tv, true);
                        img_day.setImageResource(tv.resourceId);
                        BrightnessUtils.setScreenBrightness(getActivity(), 10);
                        BrightnessUtils.openAutoBrightness(getActivity());
                    }
                }
                view.findViewById(R.id.rrr).requestLayout();
            }
        });
        sv_feedback = view.findViewById(R.id.sv_feedback);
        sv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startFeedbackActivity(activity, "");

            }
        });
        sv_msg = view.findViewById(R.id.sv_msg);
        sv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readflag.setVisibility(View.GONE);
                UiNavigateUtil.startMessageListActivity(activity);
            }
        });
        sv_spread = view.findViewById(R.id.sv_spread);
        sv_spread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startSpreadActivity(activity);
            }
        });
        sv_spread_top = view.findViewById(R.id.sv_spread_top);
        sv_spread_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startInviteDetailActivity(activity);
            }
        });
        sv_women = view.findViewById(R.id.sv_women);
        sv_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, IntroduceActivity.class);
                startActivity(intent);
            }
        });

        sv_invitecode = view.findViewById(R.id.sv_invitecode);
        sv_invitecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startInviteCodeActivity(activity);
            }
        });

        sv_charmsg = view.findViewById(R.id.sv_charmsg);
        sv_charmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startDirectMsgActivity(activity);
            }
        });

        sv_connect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ConnectTvActivity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.tit_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveLogsPresenter.getInstance().saveUserLogs("我的-收藏", "click");
                UiNavigateUtil.startCollectionActivity(activity, 0);
            }
        });

        view.findViewById(R.id.tit_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveLogsPresenter.getInstance().saveUserLogs("我的-历史", "click");
                UiNavigateUtil.startCollectionActivity(activity, 1);
            }
        });

        image_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startLoginActivity(activity, PHONE_LOGIN_CODE);
            }
        });
        sv_citychange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startCityChangeActivity(activity);
            }
        });
        ll_task_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    SaveLogsPresenter.getInstance().saveUserLogs("我的-任务", "click");
                    MineTaskActivity.getInstance(getActivity());
                }
            }
        });
        view.findViewById(R.id.image_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SaveLogsPresenter.getInstance().saveUserLogs("weibo", "click");
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Gson gson = new Gson();
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openid = map.get("id");
                                String iconurl = map.get("iconurl");
                                String accessToken = map.get(("accessToken"));
                                Log.e("第三方登录", "onComplete:" + gson.toJson(map));
                                threeLogin(openid, "4", name, iconurl, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                String error = throwable.getMessage();
                                if (error.indexOf("错误信息：") != -1) {
                                    ToastUtil.show(error.split("错误信息：")[1]);
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        String error = throwable.getMessage();
                        if (error.indexOf("错误信息：") != -1) {
                            ToastUtil.show(error.split("错误信息：")[1]);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }
        });
        image_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                SaveLogsPresenter.getInstance().saveUserLogs("weixin", "click");
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                        Gson gson = new Gson();
                        Log.e("第三方登录", "====" + gson.toJson(map));
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openid = map.get("openid");
                                String iconurl = map.get("iconurl");
                                String accessToken = map.get(("accessToken"));
                                Log.e("第三方登录", "onComplete:" + gson.toJson(map));
                                threeLogin(openid, "2", name, iconurl, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                dismissProgress();
                                String error = throwable.getMessage();
                                if (error.indexOf("错误信息：") != -1) {
                                    ToastUtil.show(error.split("错误信息：")[1]);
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
                        if (error.indexOf("错误信息：") != -1) {
                            ToastUtil.show(error.split("错误信息：")[1]);
                        }
                        Log.e("第三方登录", "onError2:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dismissProgress();
                    }
                });

            }
        });

        image_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                SaveLogsPresenter.getInstance().saveUserLogs("qq", "click");
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openid = map.get("openid");
                                String iconurl = map.get("iconurl");
                                String accessToken = map.get(("accessToken"));
                                Log.e("第三方登录", "onComplete:" + gson.toJson(map));
                                threeLogin(openid, "3", name, iconurl, accessToken);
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
                        if (error.indexOf("错误信息：") != -1) {
                            ToastUtil.show(error.split("错误信息：")[1]);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dismissProgress();
                    }
                });
            }
        });
    }


    private void showLogoutDlg() {
        if (logDialog == null) {
            logDialog = new MaterialDialog.Builder(getActivity())
                    .title("退出确认")
                    .content("退出当前账号，将不能同步更新，发布评论等")
                    .positiveText("确认退出").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            logout();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).build();
        }
        if (!logDialog.isShowing()) {
            logDialog.show();
        }
    }

    private void logout() {
        logoutFromServer();
        clearLogin(getActivity());
    }

    /**
     * The device's part of a sign-out, also done by SettingActivity's: the saved user model, the
     * volunteer and supplier powers and the push alias.
     */
    public static void clearLogin(Context context) {
        UserModel model = new UserModel();
        model.deleteByKes(HttpRequest.getAreaId());
        LoginKeyUtil.saveVolunteerPower("-1");
        LoginKeyUtil.saveVolunteerName("");
        LoginKeyUtil.saveVolunteerTeamPower("-1");
        LoginKeyUtil.saveSupplierPower("-1");
        //日志
        SaveLogsPresenter.getInstance().saveUserLogs("logoutApp", "click");
        JPushInterface.deleteAlias(context, 0);
    }

    private void logoutFromServer() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
            }

            @Override
            public void failure(String s) {
            }
        };
        httpProxy.logout(responsStringData);
        LoginKeyUtil.clearUserSpInfo();
        onResume();
    }

    private void getReplyback() {
        new Thread() {
            @Override
            public void run() {
                while (isLive) {

                    ResponsStringData responsStringData = new ResponsStringData() {
                        @Override
                        public void success(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null) {
                                    Gson gson = new Gson();
                                    ArrayList<FeedBackEntity> replys = gson.fromJson(jsonArray.toString(), new TypeToken<List<FeedBackEntity>>() {
                                    }.getType());
                                    saveReply(replys);
                                    if (replys != null && replys.size() > 0) {
                                        readflagkefu.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void failure(String s) {
                        }
                    };
                    httpProxy.replyback(responsStringData);
                    try {
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

    public void saveReply(ArrayList<FeedBackEntity> replys) {
        PreferenceHelper.init(App.getInstance());
        List<String> messages = PreferenceHelper.getList("feedback");
        try {
            for (int i = 0; i < replys.size(); i++) {
                JSONObject data = new JSONObject();
                data.put("name", "客服");
                data.put("date", replys.get(i).getUpdateDate());
                data.put("text", replys.get(i).getRemarks());
                data.put("isComMsg", true);
                messages.add(data.toString());
            }
            PreferenceHelper.setList("feedback", messages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getMsg() {
        readflag.setVisibility(View.INVISIBLE);

        hasMsg = false;
        List<String> messages = PreferenceHelper.getList("pushmsg" + LoginKeyUtil.getBizUserId());
        for (String str : messages) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String time = jsonObject.optString("time");
                boolean read = CacheManager.getInstance().isDetailRead(time + "_xx");
                if (!read) {
                    readflag.setVisibility(View.VISIBLE);
                    hasMsg = true;
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showLastMsgFlag(true);
                    }
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!hasMsg && !hasPriMsg) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLastMsgFlag(false);
            }
        }
    }


    protected void threeLogin(final String openid, final String tyep, final String name, final String iconurl, final String accessToken) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    if (json.contains(TokenUtils.RESPSIGN)
                            && json.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(json);
                        // 刷新Token后重新登录
                        threeLogin(openid, tyep, name, iconurl, accessToken);
                    } else {
                        Log.e("第三方登录", json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.optInt("status") != 200) {
                            String message = jsonObject.optString("message");
                            ToastUtil.show(message);
                            dismissProgress();
                        } else {
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            if (dataObj != null) {
                                LoginKeyUtil.saveUserSpInfo(dataObj, "");
                                LoginKeyUtil.setLoginType(tyep);
                                loadUserInfo();
                                loadStatistics();
                                loadIsRealName();
                                refreshUI();
                                SaveLogsPresenter.getInstance().saveUserLogs(LoginKeyUtil.getBizUserId(), "loginApp");
                                JPushInterface.setAlias(getContext(), 0, LoginKeyUtil.getBizUserId().replace("-", ""));
                                JMessageClient.logout();
                                RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
                                registerOptionalUserInfo.setNickname(LoginKeyUtil.getUserName());
                                registerOptionalUserInfo.setAvatar(LoginKeyUtil.getUserPhoto());
                                Map<String, String> extras = new HashMap<>();
                                extras.put("userid", LoginKeyUtil.getBizUserId());
                                extras.put("imgurl", LoginKeyUtil.getUserPhoto());
                                registerOptionalUserInfo.setExtras(extras);
                                findVolunteerUser();

                                JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), registerOptionalUserInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {

                                        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                                if (i == 0) {
                                                    UserInfo userInfo = JMessageClient.getMyInfo();

                                                    Map<String, String> userExtras = new HashMap<>();
                                                    userExtras.put("userid", LoginKeyUtil.getBizUserId());
                                                    userExtras.put("imgurl", LoginKeyUtil.getUserPhoto());
                                                    if (userInfo != null) {
                                                        if (!LoginKeyUtil.getBizUserName().equals(userInfo.getNickname())) {
                                                            userInfo.setNickname(LoginKeyUtil.getBizUserName());
                                                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                                                                @Override
                                                                public void gotResult(int i, String s) {

                                                                }
                                                            });
                                                        }
                                                        userInfo.setUserExtras(userExtras);
                                                        JMessageClient.updateMyInfo(UserInfo.Field.extras, userInfo, new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int i, String s) {

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                        dismissProgress();
                                    }
                                });
                                //登录成功后开启上传任务
                                startUploadTask();
                                ReportActionUtils.userLoginT(LoginKeyUtil.getBizUserName());
                            } else {
                                dismissProgress();
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e("第三方登录", "报错");
                    e.printStackTrace();
                    dismissProgress();
                }
            }

            @Override
            public void failure(String s) {
                try {
                    Log.e("第三方登录", "s:" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    String string = jsonObject.optString("message");
                    Toast.makeText(getContext(), string, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                }
                dismissProgress();
            }
        };
        HashMap<String, String> parms = TokenUtils.getParams();
        httpProxy.threeLogin(openid, tyep, name, iconurl, accessToken, parms, responsStringData);

    }

    private void startUploadTask() {
        List<PersonRes> personRes = new UploadVideoModel().getPersonResByType(2, LoginKeyUtil.getBizUserId());
        if (personRes != null && personRes.size() > 0) {
            for (int i = 0; i < personRes.size(); i++) {
                PersonRes res = personRes.get(i);
                File file = new File(res.filePath);
                if (file != null && file.exists()) {
                    Logger.d("upload==u==", "有未上传完的视频：" + res.filePath);
                    HashMap<String, String> params = new Gson().fromJson(res.res_content, new com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
                    }.getType());
                    Intent intent = new Intent(getContext(), UploadVideoService.class);
                    intent.putExtra("videoParams", res.res_content);
                    intent.putExtra("path", params.get("path"));
                    intent.putExtra("taskId", params.get("taskId"));
                    intent.putExtra("fromVideo", "1".equals(params.get("fromVideo")));
                    intent.putExtra("isEdit", "1".equals(params.get("isEdit")));
                    intent.putExtra("parentContentId", params.get("parentContentId"));
                    getContext().startService(intent);
                } else {
                    //删除数据库缓存
                    new UploadVideoModel().deleteByKes(res.filePath, LoginKeyUtil.getBizUserId());
                }
            }
        }
    }


    protected void showProgress() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    protected void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showThreeLogin() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_three_login, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        View close_view = view.findViewById(R.id.close_view);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_QQ = view.findViewById(R.id.ll_QQ);
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ll_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SaveLogsPresenter.getInstance().saveUserLogs("qq", "click");
                showProgress();
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openid = map.get("openid");
                                String iconurl = map.get("iconurl");
                                String accessToken = map.get(("accessToken"));
                                Log.e("第三方登录", "onComplete:" + gson.toJson(map));
                                threeLogin(openid, "3", name, iconurl, accessToken);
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
                        if (error.indexOf("错误信息：") != -1) {
                            ToastUtil.show(error.split("错误信息：")[1]);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dismissProgress();
                    }
                });

            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showProgress();
                SaveLogsPresenter.getInstance().saveUserLogs("weixin", "click");
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                        Gson gson = new Gson();
                        Log.e("第三方登录", "====" + gson.toJson(map));
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openid = map.get("openid");
                                String iconurl = map.get("iconurl");
                                String accessToken = map.get(("accessToken"));
                                Log.e("第三方登录", "onComplete:" + gson.toJson(map));
                                threeLogin(openid, "2", name, iconurl, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                dismissProgress();
                                String error = throwable.getMessage();
                                if (error.indexOf("错误信息：") != -1) {
                                    ToastUtil.show(error.split("错误信息：")[1]);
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
                        if (error.indexOf("错误信息：") != -1) {
                            ToastUtil.show(error.split("错误信息：")[1]);
                        }
                        Log.e("第三方登录", "onError2:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        dismissProgress();
                    }
                });
            }
        });
        popupWindow.showAtLocation(image_portrait, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginKeyUtil.isLogin()){
            //在配置的时间段内弹出邀请码窗口
            boolean isFirstVisitApp = getActivity().getSharedPreferences("DB_NAME_NOCLEAR", Context.MODE_PRIVATE).getBoolean("InvitationCodeConfig", true);
            if("23".equals(HttpRequest.getCenterId()) && isFirstVisitApp){
                String monthOfMayTime = "" + SPUtils.get(getActivity(), "InvitationCodeConfig", "");
                if (!StringUtils.isEmpty(monthOfMayTime)){
                    String[] yearsOfMayTimeArr = monthOfMayTime.split(",");
                    if (yearsOfMayTimeArr.length > 1){   //开始时间,结束时间
                        String startTime = yearsOfMayTimeArr[0];
                        String endTime = yearsOfMayTimeArr[1];
                        if(!DateUtil.isThanTarget(startTime) && DateUtil.isThanTarget(endTime)){
                            InvitationCodeDialog.newInstance(mResId).show(getChildFragmentManager(),"InvitationCode");
                        }
                    }else if (yearsOfMayTimeArr.length == 1){    //结束时间
                        String endTime = yearsOfMayTimeArr[0];
                        if (DateUtil.isThanTarget(endTime)){
                            InvitationCodeDialog.newInstance(mResId).show(getChildFragmentManager(),"InvitationCode");
                        }
                    }
                }
            }else {
                //显示浮窗
                Common.floatWindow(getActivity(),"SelfFragment",mResId);
            }
        }
        if (isFirst) {
            String jsonData = CacheManager.getInstance().readNewByPageFlag("self_menu");
            MenuTypeBean menuTypeBean = new Gson().fromJson(jsonData, new com.google.gson.reflect.TypeToken<MenuTypeBean>() {
            }.getType());
            if (menuTypeBean != null)
                addView(menuTypeBean);
        } else
            isFirst = true;
        //刷新
        refreshUI();
        super.onStart();
        if (LoginKeyUtil.isLogin()) {
            loadUserInfo();
            loadStatistics();
            loadIsRealName();
        }
        view.findViewById(R.id.rrr).requestLayout();
        ListenerManager.getInstance().setMessageInterfaceListener(this);
        ImageUtil.setTextGrayColor(dongtai_count, 0);
        ImageUtil.setTextGrayColor(follow_count, 0);
        ImageUtil.setTextGrayColor(fans_count, 0);
        ImageUtil.setTextGrayColor(fans_jifen, 0);
        GlideUtil.withMipmap(R.mipmap.a5r, image_phone);
        GlideUtil.withMipmap(R.mipmap.a5u, image_wx);
        GlideUtil.withMipmap(R.mipmap.a5s, image_qq);
        if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
            if (PreferenceHelper.getInt("theme", 0) == 0) {
                toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
            } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_theme_blue));
            } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_theme_green));
            } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_theme_orange));
            }
        }else{
            toolbar.setBackgroundColor(Color.parseColor(App.getInstance().getThemeColor()));
        }
        if (PreferenceHelper.getInt("theme", 0) == 0) {
            GlideUtil.withMipmap(R.mipmap.icon_self_collect_red , img_collect);
            GlideUtil.withMipmap(R.mipmap.icon_self_history_red , img_history);
            GlideUtil.withMipmap(R.mipmap.icon_self_task_red , img_task);
            GlideUtil.withMipmap(R.mipmap.icon_self_night_red , img_day);
        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
            GlideUtil.withMipmap(R.mipmap.icon_self_collect_blue, img_collect);
            GlideUtil.withMipmap(R.mipmap.icon_self_history_blue, img_history);
            GlideUtil.withMipmap(R.mipmap.icon_self_task_blue, img_task);
            GlideUtil.withMipmap(R.mipmap.icon_self_night_blue, img_day);
        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
            GlideUtil.withMipmap(R.mipmap.icon_self_collect_purple, img_collect);
            GlideUtil.withMipmap(R.mipmap.icon_self_history_purple, img_history);
            GlideUtil.withMipmap(R.mipmap.icon_self_task_purple, img_task);
            GlideUtil.withMipmap(R.mipmap.icon_self_night_purple, img_day);
        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
            GlideUtil.withMipmap(R.mipmap.icon_self_collect_orange, img_collect);
            GlideUtil.withMipmap(R.mipmap.icon_self_history_orange, img_history);
            GlideUtil.withMipmap(R.mipmap.icon_self_task_orange, img_task);
            GlideUtil.withMipmap(R.mipmap.icon_self_night_orange, img_day);
        }
        boolean isFirstVisitTimeline = getActivity().getSharedPreferences("DB_NAME_NOCLEAR", Context.MODE_PRIVATE).getBoolean("SelfFragment", true);
        if (isFirstVisitTimeline && LoginKeyUtil.isLogin()) {
            if (image_portrait != null) {
                image_portrait.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopWindowUtil.getInstance(getActivity()).showUserRolePop(image_portrait);
                    }
                }, 3000);
            }
        }
        loginJG();
        FontsUtil.replaceSingleFont((TextView) view.findViewById(R.id.tv_dynamic));
        FontsUtil.replaceSingleFont((TextView) view.findViewById(R.id.tv_follow));
        FontsUtil.replaceSingleFont((TextView) view.findViewById(R.id.tv_fans));
        FontsUtil.replaceSingleFont((TextView) view.findViewById(R.id.tv_collect));
        FontsUtil.replaceSingleFont((TextView) view.findViewById(R.id.tv_history));
        FontsUtil.replaceSingleFont((TextView) view.findViewById(R.id.textview_task));
        FontsUtil.replaceSingleFont(textview_night);
        FontsUtil.replaceSingleFont(tv_jifen);
        dismissProgress();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loginJG();
        }
    }
    @Subscribe
    public void onEvent(MessageEvent event) {
        Log.e("onEvent", event.getMessage().toJson());
        Message msg = event.getMessage();
        if (msg != null) {
            // 获取会话对象
            String targetID = msg.getTargetID();
            ConversationType targetType = msg.getTargetType();
            if (targetType == ConversationType.single){
                final String serverMserID = CacheManager.getInstance().readNewByPageFlag("23_online_service");
                if (targetID.equals(serverMserID)){
                    readflagkefu.post(new Runnable() {
                        @Override
                        public void run() {
                            readflagkefu.setVisibility(View.VISIBLE);
                        }
                    });
                    CacheManager.getInstance().saveNewByPageFlag("23_unRead"  ,"unRead");
                    Log.e("login",readflagkefu.getVisibility() + "登录极光222" + CacheManager.getInstance().readNewByPageFlag("23_unRead"));
                }
            }
        }

    }
    private void loginJG(){
        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
            @Override
            public void gotResult(final int i, String s) {
                final String unRead = CacheManager.getInstance().readNewByPageFlag("23_unRead");
                readflagkefu.post(new Runnable() {
                    @Override
                    public void run() {
                        int isGone = StringUtils.isEmpty(unRead) ? View.GONE : View.VISIBLE;
                        readflagkefu.setVisibility(isGone);
                    }
                });
                Log.e("login", readflagkefu.getVisibility() + "---" + unRead + "登录极光111" + i + "  : " + s);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHONE_LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                UiNavigateUtil.startProfileActivity(activity);
            }
        }
    }

    private void refreshUI() {
        findMyMenu();
        if (LoginKeyUtil.isLogin()) {
            ll_task_center.setVisibility(View.VISIBLE);
            layout_login_before.setVisibility(View.INVISIBLE);
            layout_login_after.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(LoginKeyUtil.getUserName()) && !"null".equals(LoginKeyUtil.getUserName())) {
                text_name.setText(LoginKeyUtil.getUserName());
            } else {
                text_name.setText("未知");
            }

            FontsUtil.replaceSingleFont(text_name);
            userTilte.setText("用户信息");
            FontsUtil.replaceSingleFont(userTilte);
            //点击用户信息区域进入详情界面
            layout_login_after.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigateUtil.startAuthorActivity(activity, LoginKeyUtil.getUserID(), LoginKeyUtil.getUserName());
                }
            });

            if (activity.isFinishing()) {
                return;
            }

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.aag)
                    .error(R.mipmap.aag);

            if (TextUtils.isEmpty(LoginKeyUtil.getUserPhoto())) {
                image_portrait.setImageResource(R.mipmap.default_head2);
            } else {
                GlideUtil.with(LoginKeyUtil.getUserPhoto(), image_portrait);
            }

        } else {
            ll_zxing.setVisibility(View.GONE);
            sv_charmsg.setVisibility(View.GONE);
            sv_msg.setVisibility(View.GONE);
            sv_feedback.setVisibility(View.GONE);
            sv_spread_top.setVisibility(View.GONE);
            ll_vote.setVisibility(View.GONE);
            ll_baoliao.setVisibility(View.GONE);
            ll_task.setVisibility(View.GONE);
            ll_examine.setVisibility(View.GONE);
            image_portrait.setImageResource(R.mipmap.default_head2);
            sv_invitecode.setVisibility(View.GONE);


            sv_realName.setVisibility(View.GONE);
            layout_login_before.setVisibility(View.VISIBLE);
            layout_login_after.setVisibility(View.INVISIBLE);
        }

        String jianjie = LoginKeyUtil.getJianjie();
        if (StringUtils.isEmpty(jianjie)) {
            tv_jianjie.setVisibility(View.INVISIBLE);
        } else {
            tv_jianjie.setVisibility(View.VISIBLE);
            tv_jianjie.setText(jianjie);
        }
        FontsUtil.replaceSingleFont(tv_jianjie);

    }


    @Override
    public void onClick(View v) {

    }

    //用户信息
    private void loadUserInfo() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                if (activity.isFinishing()) {
                    return;
                }
                Log.d("aaabbb", "==========jsonData====" + jsonData);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (jsonObject.optJSONObject("data") != null) {
                        LoginKeyUtil.saveUserSpInfo(jsonObject.optJSONObject("data"), LoginKeyUtil.getUserAccount());
                        if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                            UiNavigateUtil.startBindMobileActivity(getActivity(), true);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        int code = jsonObject.optInt("status");
                        if (message.equals("该用户不存在")) {
                            //账号不存在
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {
                ToastUtil.show(s);
            }
        };
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        httpProxy.loadUserInfo(stringStringHashMap, responsStringData);

    }

    //统计信息
    private void loadStatistics() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    if (dataJson != null) {
                        //保存数据
                        CacheManager.getInstance().saveNewByPageFlag("selfuser", jsonData);
                        fans_count.setText(CountUtil.judge(dataJson.getInt("fans")));
                        FontsUtil.replaceSingleFont(fans_count);
                        dongtai_count.setText(CountUtil.judge(dataJson.getInt("toutiao")));
                        FontsUtil.replaceSingleFont(dongtai_count);
                        follow_count.setText(CountUtil.judge(dataJson.getInt("focus")));
                        FontsUtil.replaceSingleFont(follow_count);
                        //设置积分
                        if (dataJson.getString("score") != null && !"null".equals(dataJson.getString("score"))) {
                            fans_jifen.setText(CountUtil.judge(dataJson.getInt("score")));
                            LoginKeyUtil.saveUserScore(dataJson.getInt("score") + "");
                        } else {
                            fans_jifen.setText("0");
                            LoginKeyUtil.saveUserScore("0");
                        }
                        FontsUtil.replaceSingleFont(fans_jifen);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                ToastUtil.show(s);
            }
        };
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("userId", LoginKeyUtil.getUserID());
        stringStringHashMap.put("currentUserId", LoginKeyUtil.getUserID());
        httpProxy.getCreaterInfor(stringStringHashMap, responsStringData);
    }

    //是否实名
    private void loadIsRealName() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String status = obj.getString("status");
                    if ("200".equals(status)) {
                        text_authentication.setVisibility(View.VISIBLE);
                    } else {
                        text_authentication.setVisibility(View.GONE);
                    }
                    FontsUtil.replaceSingleFont(text_authentication);
                } catch (JSONException e) {
                    text_authentication.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String s) {
                ToastUtil.show(s);
                text_authentication.setVisibility(View.GONE);
            }
        };
        httpProxy.getVerifyRealName(  responsStringData);
    }

    @Override
    public void onReceive(String json, String interfaceType) {
        readflag.setVisibility(View.VISIBLE);
        if (LoginKeyUtil.isLogin()) {
            loadUserInfo();
            loadStatistics();
        }

    }

    private void showPriFlag() {
        if (loadConver()) {
            //有私信未读
            hasPriMsg = true;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLastMsgFlag(true);
            }
        } else {
            hasPriMsg = false;
            if (!hasMsg && !hasPriMsg) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showLastMsgFlag(false);
                }
            }
        }
    }

    private boolean loadConver() {
        List<Conversation> list = JMessageClient.getConversationList();
        boolean hasUnread = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == ConversationType.single) {
                    if (list.get(i).getUnReadMsgCnt() > 0) {
                        //存在有未读消息的单聊会话
                        hasUnread = true;
                        break;
                    }
                }
            }
        }
        return hasUnread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            ListenerManager.getInstance().unRegisterMessageInterfaceListener(this);
            JMessageClient.unRegisterEventReceiver(this);
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }

    }

    // 接收给用户发来的消息

    public void onEventMainThread(MessageEvent event) {

        Message msg = event.getMessage();
        if (msg != null && msg.getTargetType() == ConversationType.single) {
        }

    }

    //查询用户的角色
    private void findVolunteerUser() {
        findVolunteer();
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    if (!StringUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        if (("200").equals(jsonObject.getString("status"))) {
                            String data = jsonObject.getString("data");
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject obj = new JSONObject(data);
                                String volunteerTeamStatus = obj.getString("volunteerTeamStatus");
                                String supplierStatus = obj.getString("supplierStatus");
                                String volunteerStatus = obj.getString("volunteerStatus");
                                String helperStatus = obj.getString("helperStatus");
                                LoginKeyUtil.saveVolunteerPower(volunteerStatus);
                                LoginKeyUtil.saveVolunteerTeamPower(volunteerTeamStatus);
                                LoginKeyUtil.saveSupplierPower(supplierStatus);
                                LoginKeyUtil.saveProblemHelper(helperStatus);
                            } else {
                                //查询失败
                                LoginKeyUtil.saveVolunteerPower("-1");
                            }
                        } else {
                            //查询失败
                            LoginKeyUtil.saveVolunteerPower("-1");
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.findAppUserType(params, responsStringData);
    }

    //义工信息
    private void findVolunteer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    if (!StringUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        if (("200").equals(jsonObject.getString("status"))) {
                            String data = jsonObject.getString("data");
                            if (StringUtils.isEmpty(data)) {
                                //成功无数据
                                LoginKeyUtil.saveVolunteerName("");
                            } else {
                                //成功有数据
                                JSONObject obj = new JSONObject(data);
                                LoginKeyUtil.saveVolunteerName(obj.getString("volunteerName"));
                                //保存义工邮箱信息
                                if (obj.has("email")) {
                                    String emailInfo = obj.getString("email");
                                    if (!TextUtils.isEmpty(emailInfo)) {
                                        LoginKeyUtil.saveVolunteerEmail(emailInfo);
                                    }
                                }
                            }
                        } else {
                            //查询失败
                            LoginKeyUtil.saveVolunteerName("");
                        }
                    }
                } catch (Exception e) {
                    LoginKeyUtil.saveVolunteerName("");
                }

            }

            @Override
            public void failure(String s) {
                LoginKeyUtil.saveVolunteerName("");
            }
        };
        httpProxy.findVolunteer(params, responsStringData);
    }

    @Override
    public void loginCallBack() {
        onResume();
    }
}
