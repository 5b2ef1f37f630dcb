/*
 * Hosts the "my" user-center screen and runs the account flows behind it: phone and third-party
 * sign-in, profile and statistics loading, unread-message badges and a day/night screen-brightness
 * toggle. onCreate always shows one of two fragments in R.id.fragment_container. The view-binding
 * and network methods below act on the widgets found in initView, so initView must run before
 * anything that touches those fields. A third-party sign-in runs in a fixed order: the share SDK
 * authorizes, then fetches the profile, then threeLogin posts it to the server. On success
 * threeLogin saves the user locally, refreshes profile and real-name state, binds push and IM to
 * the user id and loads the volunteer roles.
 */
package com.galmera.dailynews.usercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.NewMyFragment;
import com.galmera.dailynews.ui.ydmain.SelfFragment;
import com.galmera.dailynews.util.BrightnessUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HighlightColors;

public class UserCenterActivity extends BasicActivity implements View.OnClickListener, MessageInterface {
    private static final String TAG = "UserCenterActivity";

    /**
     * The two login panels are always switched in opposite directions by refreshUI; INVISIBLE
     * rather than GONE keeps the hidden panel's space in the layout.
     */
    private View layout_login_before;
    private View layout_login_after;
    private CircleImageView image_portrait;
    private TextView txt_title;
    private TextView text_name;
    private TextView userTilte;
    private TextView follow_count;
    private TextView tv_jifen;
    private TextView fans_count;
    private TextView dongtai_count;
    private View sv_follow;
    private LinearLayout sv_spread_top;
    private View sv_realName;
    private LinearLayout sv_feedback;
    TextView textview_night;
    ImageView img_day;

    TextView tv_jianjie;

    private LinearLayout sv_charmsg;
    private LinearLayout sv_msg;
    private LinearLayout sv_spread;
    private LinearLayout sv_invitecode;

    /**
     * Badge for unread push messages; getMsg and onReceive set it, and tapping sv_msg hides it.
     */
    private TextView readflag;
    /**
     * Badge for unread single-chat conversations, set from loadConver by showPriFlag.
     */
    private TextView readflagPri;
    private TextView text_authentication;
    /**
     * Request code passed to the phone login screen; onActivityResult matches on it to decide
     * whether the user must fill in a profile.
     */
    private static final int PHONE_LOGIN_CODE = 1000;
    /**
     * Both fragments are built in onCreate, but only one is placed in the container.
     */
    private NewMyFragment myFragment;
    private SelfFragment selfFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Both fragments get the same two arguments; which one is shown is decided just below.
        selfFragment = SelfFragment.newInstance("我的", "");
        myFragment = NewMyFragment.newInstance("我的", "");
        setBackClick();
        // The app-wide isLiveNC flag forces the newer fragment; otherwise the stored "newMyType"
        // preference must equal "New" to choose it, and any other value, including a missing one,
        // falls back to SelfFragment.
        if (App.getInstance().isLiveNC) {
            newSwitchFrament();
        } else {
            if (!StringUtils.isEmpty(SpUtil.getStringSP(this, "newMyType", "")) && "New".equals(SpUtil.getStringSP(this, "newMyType", ""))) {
                newSwitchFrament();
            } else {
                switchFrament();
            }
        }

    }

    public void switchFrament() {
        try {
            FragmentManager fm = getSupportFragmentManager();

            // replace removes whatever fragment the container held, so calling either switch
            // method again swaps the screen instead of stacking fragments.
            final FragmentTransaction transactionOut = fm.beginTransaction();
            transactionOut.replace(R.id.fragment_container, selfFragment);
            // commitAllowingStateLoss lets the commit go through even after the activity state was
            // saved, where a plain commit would throw; any other failure is only printed.
            transactionOut.show(selfFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void newSwitchFrament() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Mirrors switchFrament with myFragment; the same replace-then-commit rules apply.
            final FragmentTransaction transactionOut = fm.beginTransaction();
            transactionOut.replace(R.id.fragment_container, myFragment);
            transactionOut.show(myFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 555) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    @Override
    public void showReplyDialog(NewComents.Rows rows) {
        super.showReplyDialog(rows);
    }

    /**
     * Binds the widget fields and wires every click handler; the badge, count and login-panel
     * fields used by getMsg, refreshUI and the load methods stay null until this runs.
     */
    private void initView() {
        tv_jifen = (TextView) findViewById(R.id.tv_jifen);
        // The points label text comes from HttpUrl.getCoinString rather than from a layout string.
        tv_jifen.setText(HttpUrl.getCoinString());
        readflag = (TextView) findViewById(R.id.readflag);
        readflagPri = (TextView) findViewById(R.id.readflagPri);
        layout_login_before = findViewById(R.id.layout_login_before);
        image_portrait = (CircleImageView) findViewById(R.id.image_portrait);

        layout_login_after = findViewById(R.id.layout_login_after);
        txt_title = (TextView) findViewById(R.id.txt_title);
        text_name = (TextView) findViewById(R.id.text_name);
        userTilte = (TextView) findViewById(R.id.userTilte);
        follow_count = (TextView) findViewById(R.id.follow_count);
        fans_count = (TextView) findViewById(R.id.fans_count);
        dongtai_count = (TextView) findViewById(R.id.dongtai_count);
        sv_follow = findViewById(R.id.sv_follow);
        sv_realName = findViewById(R.id.sv_realName);
        textview_night = (TextView) findViewById(R.id.textview_night);
        img_day = (ImageView) findViewById(R.id.img_day);

        tv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        text_authentication = (TextView) findViewById(R.id.text_authentication);

        // All three count labels take the color resource held in HighlightColors.currentTextColor,
        // so they follow whatever color that field holds when this view is built.
        fans_count.setTextColor(getResources().getColor(HighlightColors.currentTextColor));
        dongtai_count.setTextColor(getResources().getColor(HighlightColors.currentTextColor));
        follow_count.setTextColor(getResources().getColor(HighlightColors.currentTextColor));
        // The label and icon reflect the current system brightness: above 10 shows the day label
        // with the theme's self_center_fight icon, and 10 or below shows the night label with
        // self_center_night; the icons come from theme attributes so they match the active theme.
        if (BrightnessUtils.getScreenBrightness(this) > 10) {
            textview_night.setText("日间");
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.self_center_fight, typedValue, true);
            img_day.setImageResource(typedValue.resourceId);
        } else {
            textview_night.setText("夜间");
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.self_center_night, typedValue, true);
            img_day.setImageResource(typedValue.resourceId);
        }

        findViewById(R.id.lttv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startFllowListActivity(UserCenterActivity.this);
            }
        });

        findViewById(R.id.sv_realName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startRealNameActivity(UserCenterActivity.this);
            }
        });

        findViewById(R.id.lttv_fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startFansMeListActivity(UserCenterActivity.this);
            }
        });

        findViewById(R.id.sv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startSettingActivity(UserCenterActivity.this, false, "");
            }
        });
        findViewById(R.id.theme_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startThemeSettingActivity(UserCenterActivity.this);
            }
        });
        // 切换屏幕亮度（日间/夜间）
        findViewById(R.id.tit_night_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // From Android M on, changing system brightness needs the WRITE_SETTINGS grant,
                // checked with Settings.System.canWrite; without it the user is sent to that
                // system page and brightness is not changed on this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(UserCenterActivity.this)) {
                        ToastUtil.show("请先打开系统设置...");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package: URI opens the write-settings page for this app directly;
                        // NEW_TASK lets it start as its own task.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // The toggle reads the live brightness each time: at 10 or below it goes
                        // to 255 (the top of the 0–255 scale) and shows the day label, otherwise
                        // it drops to 10 and shows the night label. Example: brightness 128 gives
                        // night and 10; the next tap reads 10 and gives day and 255.
                        if (BrightnessUtils.getScreenBrightness(UserCenterActivity.this) <= 10) {
                            textview_night.setText("日间");
                            img_day.setImageResource(R.mipmap.taiyang);
                            BrightnessUtils.setScreenBrightness(UserCenterActivity.this, 255);
                        } else {
                            textview_night.setText("夜间");
                            img_day.setImageResource(R.mipmap.aof);
                            BrightnessUtils.setScreenBrightness(UserCenterActivity.this, 10);
                        }
                        // Requests a new layout pass on the rrr container after the label and icon
                        // change.
                        findViewById(R.id.rrr).requestLayout();
                    }
                } else {
                    // Below Android M no grant is checked, and the same toggle as above runs
                    // directly.
                    if (BrightnessUtils.getScreenBrightness(UserCenterActivity.this) <= 10) {
                        textview_night.setText("日间");
                        img_day.setImageResource(R.mipmap.taiyang);
                        BrightnessUtils.setScreenBrightness(UserCenterActivity.this, 255);
                    } else {
                        textview_night.setText("夜间");
                        img_day.setImageResource(R.mipmap.aof);
                        BrightnessUtils.setScreenBrightness(UserCenterActivity.this, 10);
                    }
                    findViewById(R.id.rrr).requestLayout();
                }
            }
        });
        sv_feedback = (LinearLayout) findViewById(R.id.sv_feedback);
        sv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startFeedbackActivity(UserCenterActivity.this, "");
            }
        });

        sv_msg = (LinearLayout) findViewById(R.id.sv_msg);
        sv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The push-message badge is cleared before leaving the screen; getMsg or onReceive
                // can show it again.
                readflag.setVisibility(View.GONE);
                UiNavigateUtil.startMessageListActivity(UserCenterActivity.this);
            }
        });
        findViewById(R.id.sv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startFllowListActivity(UserCenterActivity.this);
            }
        });
        sv_spread = (LinearLayout) findViewById(R.id.sv_spread);
        sv_spread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startSpreadActivity(UserCenterActivity.this);
            }
        });
        sv_spread_top = (LinearLayout) findViewById(R.id.sv_spread_top);
        sv_spread_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startInviteDetailActivity(UserCenterActivity.this);

            }
        });
        sv_invitecode = (LinearLayout) findViewById(R.id.sv_invitecode);
        sv_invitecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startInviteCodeActivity(UserCenterActivity.this);
            }
        });
        sv_charmsg = (LinearLayout) findViewById(R.id.sv_charmsg);
        sv_charmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UiNavigateUtil.startDirectMsgActivity(UserCenterActivity.this);
            }
        });
        findViewById(R.id.tit_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Favorites and history both require a login and only show a toast otherwise; they
                // open the same collection screen, with index 0 for this entry and 1 for history.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    UiNavigateUtil.startCollectionActivity(UserCenterActivity.this, 0);
                }
            }
        });

        findViewById(R.id.tit_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    UiNavigateUtil.startCollectionActivity(UserCenterActivity.this, 1);
                }
            }
        });

        findViewById(R.id.image_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Started for a result so onActivityResult can react to a finished phone login.
                UiNavigateUtil.startLoginActivity(UserCenterActivity.this, PHONE_LOGIN_CODE);
            }
        });

        findViewById(R.id.image_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Sina sign-in runs in two steps: doOauthVerify authorizes, and only its
                // onComplete calls getPlatformInfo to get the profile map that feeds threeLogin.
                // This path never calls showProgress, unlike WeChat and QQ.
                UMShareAPI.get(UserCenterActivity.this).doOauthVerify(UserCenterActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Gson gson = new Gson();
                        UMShareAPI.get(UserCenterActivity.this).getPlatformInfo(UserCenterActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                // The profile map is read by the keys name, id, iconurl and
                                // accessToken; a missing key comes back as null and is passed on
                                // as null.
                                String name = map.get("name");
                                String idNow = map.get("id");
                                String urlIcon = map.get("iconurl");
                                String accessToken = map.get("accessToken");

                                Log.e("第三方登录", "onComplete:" + gson.toJson(map.keySet()));
                                // Sina passes login type "4"; threeLogin stores this value with
                                // setLoginType after a successful server login.
                                threeLogin(idNow, "4", name, urlIcon, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                String str = throwable.getMessage();
                                // Errors are shown only when the message contains the marker text;
                                // the toast shows the part after the first marker, and other
                                // errors are silent.
                                if (str.indexOf("错误信息：") != -1) {
                                    ToastUtil.show(str.split("错误信息：")[1]);
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        String str = throwable.getMessage();
                        if (str.indexOf("错误信息：") != -1) {
                            ToastUtil.show(str.split("错误信息：")[1]);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }
        });

        findViewById(R.id.image_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Progress is shown before authorization and must be dismissed on every exit path:
                // the error and cancel callbacks here, or inside threeLogin once the server
                // answers.
                showProgress();
                UMShareAPI.get(UserCenterActivity.this).doOauthVerify(UserCenterActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Gson gson = new Gson();
                        String name = map.get("name");
                        String openIdNow = map.get("openid");
                        String url = map.get("iconurl");

                        Log.e("第三方登录", "====" + gson.toJson(map.keySet()));
                        // As with Sina, the profile is fetched only after authorization completes,
                        // and the nested callback's map supplies the values sent to the server.
                        UMShareAPI.get(UserCenterActivity.this).getPlatformInfo(UserCenterActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openId = map.get("openid");
                                String url = map.get("iconurl");
                                String accessToken = map.get("accessToken");
                                Log.e("第三方登录", "onComplete:" + gson.toJson(map.keySet()));
                                // WeChat uses login type "2" and keys on the openid field, unlike
                                // Sina's id field.
                                threeLogin(openId, "2", name, url, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                // Dismisses the progress started on click, then shows the error
                                // text after the marker, if any, and logs the raw message.
                                dismissProgress();
                                String str = throwable.getMessage();
                                if (str.indexOf("错误信息：") != -1) {
                                    ToastUtil.show(str.split("错误信息：")[1]);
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
                        String str = throwable.getMessage();
                        if (str.indexOf("错误信息：") != -1) {
                            ToastUtil.show(str.split("错误信息：")[1]);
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

        findViewById(R.id.image_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // QQ follows the same authorize-then-fetch-profile order as WeChat, with its own
                // progress dialog.
                showProgress();
                UMShareAPI.get(UserCenterActivity.this).doOauthVerify(UserCenterActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                        UMShareAPI.get(UserCenterActivity.this).getPlatformInfo(UserCenterActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                Gson gson = new Gson();
                                String name = map.get("name");
                                String openId = map.get("openid");
                                String iconurl = map.get("iconurl");
                                String accessToken = map.get("accessToken");
                                Log.e("第三方登录", gson.toJson(map.keySet()));
                                // QQ passes login type "3" with its openid and icon URL.
                                threeLogin(openId, "3", name, iconurl, accessToken);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                // A failed QQ profile fetch only logs and dismisses progress; no
                                // toast is shown, unlike a failed authorization below.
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
                        String str = throwable.getMessage();
                        if (str.indexOf("错误信息：") != -1) {
                            ToastUtil.show(str.split("错误信息：")[1]);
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

    /**
     * Recomputes the push badge: it starts hidden, then the stored push list for this user is
     * scanned and the badge shows as soon as one entry is unread.
     */
    private void getMsg() {
        readflag.setVisibility(View.INVISIBLE);
        // Push messages are stored per user under "pushmsg" plus the business user id, so
        // switching accounts reads a different list.
        List<String> listDetailTime = PreferenceHelper.getList("pushmsg" + LoginKeyUtil.getBizUserId());
        for (String pushString:listDetailTime
             ) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(pushString);
                String time = jo.optString("time", "");
                // An entry counts as read when the cache has its time value plus "_xx" marked
                // read. Example: an entry with time "1700" checks the key "1700_xx".
                boolean isReadDetail = CacheManager.getInstance().isDetailRead(time + "_xx");
                if (isReadDetail) {
                    continue;
                }else {
                    // One unread entry is enough, so the loop stops at the first one; an empty
                    // list leaves the badge INVISIBLE.
                    readflag.setVisibility(View.VISIBLE);
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends the third-party profile to the server and, on success, turns it into a local login for
     * the app, push and IM. Every path that ends the flow dismisses the progress shown by the
     * WeChat or QQ click.
     */
    protected void threeLogin(final String openId, final String loginType, final String userName, final String hearUrl, final String accessToken) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    //刷新token
                    if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(s);
                        threeLogin(openId, loginType, userName, hearUrl, accessToken);
                    } else {
                        Log.e("第三方登录", s);
                        JSONObject jsonObject = new JSONObject(s);
                        // Any status other than 200 ends the flow with the server's message in a
                        // toast; a 200 with no data object just dismisses progress.
                        if (jsonObject.optInt("status") != 200) {
                            dismissProgress();
                            ToastUtil.show(jsonObject.optString("message"));
                        } else {
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            if (jsonData == null) {
                                dismissProgress();
                            } else {
                                // The server data is saved first because every later step reads
                                // the user id, name and photo back from LoginKeyUtil.
                                LoginKeyUtil.saveUserSpInfo(jsonData, "");
                                LoginKeyUtil.setLoginType(loginType);
                                // Both requests run asynchronously; loadUserInfo ends by calling
                                // refreshUI, which switches the screen to the logged-in layout.
                                loadUserInfo();
                                loadIsRealName();
                                // The push alias is the business user id with hyphens removed.
                                // Example: "ab-12-cd" becomes "ab12cd".
                                JPushInterface.setAlias(UserCenterActivity.this, 0, LoginKeyUtil.getBizUserId().replace("-", ""));
                                // Any previous IM session is logged out before the register call
                                // below binds IM to the new user.
                                JMessageClient.logout();
                                // The IM profile carries the nickname and avatar from the stored
                                // login, plus the user id and photo URL as extras.
                                RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
                                info.setNickname(LoginKeyUtil.getUserName());
                                info.setAvatar(LoginKeyUtil.getUserPhoto());
                                Map<String, String> map = new HashMap<>();
                                map.put("userid", LoginKeyUtil.getBizUserId());
                                map.put("imgurl", LoginKeyUtil.getUserPhoto());
                                info.setExtras(map);
                                // Role lookups start now, before the IM register call returns.
                                findVolunteerUser();
                                // The same hyphen-stripped user id is passed as both of register's
                                // first two arguments.
                                JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), info,
                                        new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                                // Progress is dismissed whatever result code the
                                                // register callback reports.
                                                dismissProgress();
                                            }
                                        });

                                // Reports the login through ReportActionUtils right after the
                                // register call is sent, without waiting for its result.
                                ReportActionUtils.userLoginT(LoginKeyUtil.getBizUserName());
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that does not parse as JSON ends the flow: it is logged, printed and
                    // progress is dismissed.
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
                    Toast.makeText(getBaseContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException E) {

                }
                dismissProgress();
            }
        };
        // Request parameters come from TokenUtils.getParams and are handed to httpProxy.threeLogin
        // together with the five profile values.
        HashMap<String, String> map = TokenUtils.getParams();
        httpProxy.threeLogin(openId, loginType, userName, hearUrl, accessToken, map, responsStringData);
    }

    @Override
    public void onResume() {
        super.onResume();
        super.onStart();
    }

    /**
     * Shows the private-chat badge when loadConver finds an unread single conversation and hides
     * it otherwise.
     */
    private void showPriFlag() {
        boolean showFlag = loadConver();
        if (showFlag) {
            readflagPri.setVisibility(View.VISIBLE);
        } else {
            readflagPri.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true at the first single conversation with unread messages; group conversations are
     * ignored, and a null or empty list gives false.
     */
    private boolean loadConver() {
        boolean show = false;

        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == ConversationType.single && list.get(i).getUnReadMsgCnt() > 0) {
                    return true;
                }
            }
        }
        return show;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHONE_LOGIN_CODE && resultCode == RESULT_OK) {
            // After a successful phone login, a name that is empty or the literal text "null"
            // sends the user to the profile screen to complete it.
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                UiNavigateUtil.startProfileActivity(UserCenterActivity.this);
            }
        }
    }

    /**
     * Rebuilds the header from the stored login: the logged-in branch shows the message, feedback
     * and real-name entries and the after-login panel; the logged-out branch hides them, along
     * with sv_spread_top and sv_follow, and resets the avatar.
     */
    private void refreshUI() {
        if (LoginKeyUtil.isLogin()) {

            sv_charmsg.setVisibility(View.VISIBLE);
            sv_msg.setVisibility(View.VISIBLE);
            sv_feedback.setVisibility(View.VISIBLE);
            sv_realName.setVisibility(View.VISIBLE);
            layout_login_before.setVisibility(View.INVISIBLE);
            layout_login_after.setVisibility(View.VISIBLE);
            // A stored name that is empty or the literal "null" is shown as the unknown label.
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                text_name.setText("未知");
            } else {
                text_name.setText(LoginKeyUtil.getUserName());
            }
            userTilte.setText("用户信息");
            // Tapping the logged-in panel opens the author page for the stored user id and name,
            // read at tap time.
            layout_login_after.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiNavigateUtil.startAuthorActivity(UserCenterActivity.this, LoginKeyUtil.getUserID(),
                            LoginKeyUtil.getUserName());
                }
            });
            // Stops before the Glide load once the activity is finishing; the intro text below is
            // then not updated either.
            if (UserCenterActivity.this.isFinishing()) {
                return;
            }
            // The same placeholder is used while loading and on error; with no stored photo URL
            // the default head image is set without a request.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.aag).error(R.mipmap.aag);

            if (TextUtils.isEmpty(LoginKeyUtil.getUserPhoto())) {
                image_portrait.setImageResource(R.mipmap.default_head2);
            } else {
                // Glide is bound to the App instance rather than the activity, so the load is not
                // tied to this activity's lifecycle.
                Glide.with(App.getInstance()).load(LoginKeyUtil.getUserPhoto()).apply(options).
                        into(image_portrait);
            }
        } else {
            sv_charmsg.setVisibility(View.GONE);
            sv_msg.setVisibility(View.GONE);
            sv_feedback.setVisibility(View.GONE);
            sv_spread_top.setVisibility(View.GONE);
            image_portrait.setImageResource(R.mipmap.default_head2);
            sv_follow.setVisibility(View.GONE);
            sv_realName.setVisibility(View.GONE);
            layout_login_before.setVisibility(View.VISIBLE);
            layout_login_after.setVisibility(View.INVISIBLE);
        }
        // The intro text is applied in both login states and hidden when empty.
        String aboutXcfText = LoginKeyUtil.getJianjie();
        if (StringUtils.isEmpty(aboutXcfText)) {
            tv_jianjie.setVisibility(View.GONE);
        } else {
            tv_jianjie.setVisibility(View.VISIBLE);
            tv_jianjie.setText(aboutXcfText);
        }
    }

    //获取统计信息：粉丝、动态、关注
    private void loadStatistics() {
        // Fills the three count labels from the creator-info request. getInt throws on a missing
        // key, so labels already set keep their new values and the rest keep their old ones: with
        // fans present but toutiao missing, only the fans label changes.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                // Responses that arrive after the activity started finishing are dropped so
                // finished views are not updated.
                if (UserCenterActivity.this.isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject = jsonObject.optJSONObject("data");
                    if (jsonObject != null) {
                        fans_count.setText(CountUtil.judge(jsonObject.getInt("fans")));
                        dongtai_count.setText(CountUtil.judge(jsonObject.getInt("toutiao")));
                        follow_count.setText(CountUtil.judge(jsonObject.getInt("focus")));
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
        // Sends the stored user id as both the viewed user and the current user, so the counts are
        // the user's own.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("currentUserId", LoginKeyUtil.getUserID());
        httpProxy.getCreaterInfor(map, responsStringData);
    }

    /**
     * Refreshes the stored profile from the server, then redraws the screen with refreshUI.
     */
    private void loadUserInfo() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                // Late responses are ignored once the activity is finishing.
                if (UserCenterActivity.this.isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    // With a data object, the profile is saved again under the current stored
                    // account and the three counts are set from it, with optInt turning missing
                    // counts into 0.
                    if (jsonData != null) {
                        LoginKeyUtil.saveUserSpInfo(jsonObject.optJSONObject("data"), LoginKeyUtil.getUserAccount());
                        follow_count.setText(jsonData.optInt("followerCount") + "");
                        dongtai_count.setText(jsonData.optInt("dongtaiCount") + "");
                        fans_count.setText(jsonData.optInt("fansCount") + "");
                    } else {
                        String errorStr = jsonObject.optString("message");
                        int code = jsonObject.optInt("status");
                        // Without data, the stored login is cleared only for status 500 with
                        // exactly this message text; other errors keep the stored login.
                        if (errorStr.equals("该用户不存在") && code == 500) {
                            LoginKeyUtil.clearUserSpInfo();
                        }
                    }
                    // refreshUI runs on both branches, so clearing the login above switches the
                    // screen to the logged-out layout; a body that is not JSON skips the redraw.
                    refreshUI();
                } catch (JSONException e) {

                }

            }

            @Override
            public void failure(String s) {
                ToastUtil.show(s);
            }
        };
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        httpProxy.loadUserInfo(map, responsStringData);
    }


    //判断用户是否实名认证
    private void loadIsRealName() {
        // Shows the real-name label when the reply's records count is 1 or more; a missing field
        // reads as 0, and parse errors and request failures hide it.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int record = jsonObject.optInt("records");
                    if (record >= 1) {
                        text_authentication.setVisibility(View.VISIBLE);
                    } else {
                        text_authentication.setVisibility(View.GONE);
                    }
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
        httpProxy.getIsRealName(responsStringData);
    }

    /**
     * Each view in initView gets its own anonymous listener, so this View.OnClickListener method
     * has an empty body.
     */
    @Override
    public void onClick(View arg0) {
    }


    @Override
    public void onReceive(String title, String message) {
        readflag.setVisibility(View.VISIBLE);
        if (LoginKeyUtil.isLogin()) {
            loadUserInfo();
            getMsg();
        }

    }

    @Override
    public void onDestroy() {
        // Detaches this activity from JMessageClient event delivery.
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Loads the user's role statuses and saves them to LoginKeyUtil, then starts the
     * volunteer-name lookup without waiting for this reply.
     */
    private void findVolunteerUser() {

        HashMap<String, String> map = new HashMap<String, String>();

        // The lookup is keyed by the business user id, sent as appId.
        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    // An empty body changes nothing; a status other than "200", or empty data,
                    // saves "-1" as the volunteer status only.
                    if (!StringUtils.isEmpty(s)) {
                        JSONObject object = new JSONObject(s);
                        // getString turns a numeric status into text, so both 200 and "200" pass
                        // the check.
                        String code = object.getString("status");
                        if ("200".equals(code)) {
                            String data = object.getString("data");
                            if (!StringUtils.isEmpty(data)) {
                                JSONObject object1 = new JSONObject(data);
                                // All four statuses are read before any is saved, so a missing key
                                // throws and none are saved; the exception is swallowed.
                                String volunteerTeamStatus = object1.getString("volunteerTeamStatus");
                                String supplierStatus = object1.getString("supplierStatus");
                                String volunteerStatus = object1.getString("volunteerStatus");
                                String helperStatus = object1.getString("helperStatus");
                                LoginKeyUtil.saveVolunteerPower(volunteerStatus);
                                LoginKeyUtil.saveVolunteerTeamPower(volunteerTeamStatus);
                                LoginKeyUtil.saveSupplierPower(supplierStatus);
                                LoginKeyUtil.saveProblemHelper(helperStatus);
                            } else {
                                LoginKeyUtil.saveVolunteerPower("-1");
                            }

                        } else {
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

        // Both lookups are in flight at the same time, and their replies can arrive in either
        // order.
        httpProxy.findAppUserType(map, responsStringData);
        findVolunteer();
    }

    /**
     * Saves the user's volunteer name, falling back to an empty name on a non-200 status, empty
     * data, any parse error or a failed request. An empty response body is the one case that
     * leaves the saved name unchanged.
     */
    private void findVolunteer() {

        HashMap<String, String> map = new HashMap<String, String>();

        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    if (!StringUtils.isEmpty(s)) {
                        JSONObject object = new JSONObject(s);
                        String code = object.getString("status");
                        if ("200".equals(code)) {
                            String data = object.getString("data");
                            if (StringUtils.isEmpty(data)) {
                                LoginKeyUtil.saveVolunteerName("");
                            } else {
                                JSONObject object1 = new JSONObject(data);
                                String volunteerName = object1.getString("volunteerName");
                                LoginKeyUtil.saveVolunteerName(volunteerName);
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
            public void failure(String s) {
                LoginKeyUtil.saveVolunteerName("");
            }
        };

        httpProxy.findVolunteer(map, responsStringData);
    }
}
