/*
 * Runs the login screen: onCreate wires the send-code, login and three platform buttons. Phone
 * login goes checkPhone, sendSms, startCountDown, then login; platform login goes from threeLogin
 * to a server call. The send-code button stays disabled while a request is pending and through the
 * 60-second countdown, and the timer field is shared with onDestroy, which cancels it. Every
 * server reply is parsed as JSON and counts as success only when status is 200, and login also
 * needs a non-empty data object; otherwise the reply's message, or a default text, is toasted.
 */
package com.galmera.dailynews.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号加短信验证码登录（服务器账号），或微信、QQ、微博授权登录。
 * On a successful phone login the user is saved, the push alias set and the IM account registered and
 * logged in; the result is RESULT_OK, which the opener reads
 * (request code PHONE_LOGIN_CODE).
 */
public class LoginActivity extends BasicActivity {

    private EditText edit_phone;
    private EditText edit_sms_code;
    private TextView send_sms;
    /**
     * Set only once a code has been sent and null before that, which is why onDestroy checks it.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setBackClick();
        setBizTitle("登录");

        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_sms_code = (EditText) findViewById(R.id.edit_sms_code);
        send_sms = (TextView) findViewById(R.id.send_sms);
        send_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // Each platform button passes its SHARE_MEDIA value, which threeLogin also turns into the
        // server's login type.
        findViewById(R.id.login_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeLogin(SHARE_MEDIA.WEIXIN);
            }
        });
        findViewById(R.id.login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeLogin(SHARE_MEDIA.QQ);
            }
        });
        findViewById(R.id.login_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeLogin(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Returns the trimmed number, or null after a toast when it is empty or not exactly 11
     * characters long; only the length is checked, so 10 or 12 characters are rejected.
     */
    private String checkPhone() {
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入电话号码");
            return null;
        }
        if (phone.length() != 11) {
            ToastUtil.show("电话号码长度有误");
            return null;
        }
        return phone;
    }

    private void sendSms() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        // Disabled before the request so repeated taps can't send again while it runs; it is
        // re-enabled on every path except a sent code, where the countdown's onFinish does it.
        send_sms.setClickable(false);
        httpProxy.sendSmsCode(phone, 1, new HashMap<String, String>(), new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 for a missing or non-numeric status, so such replies fall
                    // through to the error toast; returning here keeps the button disabled for the
                    // countdown.
                    if (object.optInt("status") == 200) {
                        ToastUtil.show("验证码已发送");
                        startCountDown();
                        return;
                    }
                    // Shows the server's message, or the default text when the reply has no
                    // message field.
                    ToastUtil.show(object.optString("message", "验证码发送失败"));
                } catch (JSONException e) {
                    ToastUtil.show("验证码发送失败");
                }
                send_sms.setClickable(true);
            }

            @Override
            public void failure(String result) {
                ToastUtil.show("验证码发送失败");
                send_sms.setClickable(true);
            }
        });
    }

    private void startCountDown() {
        // Counts down 60 000 ms in 1 000 ms steps; each tick shows the whole seconds left by
        // integer division, e.g. 45 300 ms left shows "45s".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send_sms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and lets the user request a new code.
                send_sms.setText("获取验证码");
                send_sms.setClickable(true);
            }
        };
        timer.start();
    }

    private void login() {
        final String phone = checkPhone();
        if (phone == null) {
            return;
        }
        // Only emptiness of the code is checked; its length and digits are left to the server.
        String code = edit_sms_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // Both callbacks dismiss the dialog before doing anything else, so a JSON error still
        // clears it.
        initPopDialog("登录中...");
        httpProxy.login(phone, code, new HashMap<String, String>(), new ResponsStringData() {
            @Override
            public void success(String result) {
                cancleDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.optJSONObject("data");
                    // A 200 status alone isn't enough: data must be a non-empty object, since it
                    // is what gets passed to saveUserSpInfo.
                    if (object.optInt("status") == 200 && data != null && data.length() > 0) {
                        // The LoginKeyUtil getters below are called only after this save; the
                        // checked phone is passed along with data.
                        LoginKeyUtil.saveUserSpInfo(data, phone);
                        // Type "1" marks phone login; threeLogin uses "2" to "4" for the
                        // platforms.
                        LoginKeyUtil.setLoginType("1");
                        // The push alias, IM user name and password are the user id without "-".
                        final String jgId = LoginKeyUtil.getBizUserId().replace("-", "");
                        // The 0 is the sequence number that setAlias takes.
                        JPushInterface.setAlias(LoginActivity.this, 0, jgId);
                        // Ends any earlier IM session first so the register and login below act
                        // for this user.
                        JMessageClient.logout();
                        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
                        info.setNickname(LoginKeyUtil.getUserName());
                        info.setAvatar(LoginKeyUtil.getUserPhoto());
                        Map<String, String> extras = new HashMap<>();
                        extras.put("userid", LoginKeyUtil.getBizUserId());
                        extras.put("imgurl", LoginKeyUtil.getUserPhoto());
                        info.setExtras(extras);
                        // Login is nested in register's callback so it starts only after register
                        // reports; it is tried whatever register's result code is, and both
                        // results are ignored.
                        JMessageClient.register(jgId, jgId, info, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                JMessageClient.login(jgId, jgId, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                    }
                                });
                            }
                        });
                        // The screen closes right away with RESULT_OK; the IM register and login
                        // carry on in their callbacks after finish.
                        ToastUtil.show("登录成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.show(object.optString("message", "登录失败"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("登录失败");
                }
            }

            @Override
            public void failure(String result) {
                cancleDialog();
                ToastUtil.show("登录失败");
            }
        });
    }

    /**
     * Asks the platform for the user's profile; with a profile the account is signed in to the
     * server through threeLogin.
     */
    private void threeLogin(SHARE_MEDIA platform) {
        // getPlatformInfo authorizes with the platform and hands its profile fields, as a map, to
        // onComplete.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Maps the platform to the server's login type: WEIXIN gives "2", QQ gives "3",
                // and anything else, here SINA, gives "4".
                String loginType = share_media == SHARE_MEDIA.WEIXIN ? "2" : share_media == SHARE_MEDIA.QQ ? "3" : "4";
                initPopDialog("登录中...");
                // Sends the profile's uid, name, iconurl and accessToken; a key missing from the
                // map is passed as null.
                httpProxy.threeLogin(map.get("uid"), loginType, map.get("name"), map.get("iconurl"), map.get("accessToken"),
                        new HashMap<String, String>(), new ResponsStringData() {
                            @Override
                            public void success(String result) {
                                cancleDialog();
                                try {
                                    JSONObject object = new JSONObject(result);
                                    JSONObject data = object.optJSONObject("data");
                                    if (object.optInt("status") == 200 && data != null && data.length() > 0) {
                                        // The phone saved is the reply's mobile field, or an empty
                                        // string when the reply has none.
                                        LoginKeyUtil.saveUserSpInfo(data, data.optString("mobile"));
                                        // Saves the same type code that was sent to the server.
                                        LoginKeyUtil.setLoginType(loginType);
                                        ToastUtil.show("登录成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastUtil.show(object.optString("message", "登录失败"));
                                    }
                                } catch (JSONException e) {
                                    ToastUtil.show("登录失败");
                                }
                            }

                            @Override
                            public void failure(String result) {
                                cancleDialog();
                                ToastUtil.show("登录失败");
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Errors and cancels only toast; no dialog is open yet, because it is first shown
                // in onComplete.
                ToastUtil.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastUtil.show("取消授权");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI so that the authorization started by
        // getPlatformInfo can report back to its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish don't touch the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
