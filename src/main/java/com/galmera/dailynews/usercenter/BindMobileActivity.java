/*
 * Binds a phone number to the current account: the user enters a number, requests an SMS code and
 * submits the 4-digit code to `httpProxy.bindMobile`. Because `isNew` starts true and nothing here
 * changes it, every SMS request first passes through a numeric image-captcha popup. `sendSms`
 * stores the captcha text in `imageCode`, so a token refresh in `callback` and later resends from
 * the countdown can repeat the request. `smsCountDownTimer` is built in `onCreate`, started after
 * a status-200 SMS reply and cancelled in `onDestroy`. When the `isClose` extra is true, the back
 * control is hidden and leaving is refused until binding succeeds.
 */
package com.galmera.dailynews.usercenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.AESUtils;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.RxCaptcha;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HighlightColors;

public class BindMobileActivity extends BasicActivity{
    private static final String TAG = "BindMobileActivity";
    /**
     * Set from the `isClose` intent extra. When true, the screen must not be left without a
     * successful bind, so the back control, swipe-back and `onBackPressed` are all disabled.
     */
    private boolean isClose;
    private View btn_login;
    private TextView btn_login_txt;
    private ContentLoadingProgressBar progress_loading, progress_loading_sms;
    private EditText edit_sms_code;
    private EditText edit_phone;
    private EditText edit_pwd;
    private Button  btn_get_sms_code;
    private CheckBox checkBox;
    private TextView send_sms;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // The extra defaults to false, so callers that omit it get a normal, dismissable screen.
        isClose = getIntent().getBooleanExtra("isClose", false);
        StatusBarUtil.setColor(this, Color.WHITE);
        if (isClose) {
            findViewById(R.id.back_can).setVisibility(View.GONE);
            setSwipeBackEnable(false);
        }
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClose) {
                    finish();
                }
            }
        });
        httpProxy = new HttpProxy();
        // Runs for 60 s with 1 s ticks. Each tick replaces the `send_sms` listener with a no-op so
        // the code cannot be requested again mid-countdown. `onFinish` restores a working
        // listener.
        smsCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division. For example, 42000 ms becomes 42, which
                // displays "重新发送(42s)".
                send_sms.setText("重新发送(" + (int) millisUntilFinished / 1000 + "s)");
                send_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public void onFinish() {
                send_sms.setText("重新发送");
                // Unlike the listener in `initView`, this one rejects an empty number before any
                // captcha popup opens.
                send_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(edit_phone.getText().toString())){
                            ToastUtil.show("请输入电话号码");
                            return;
                        }
                        if (isNew) {
                            showViewPop();
                        } else {
                            sendSms(imageCode);
                        }
                    }
                });
            }
        };
        initView();
        // Requests READ_PHONE_STATE with request code 555, but only when `App.getImei()` is empty
        // and the permission is not yet granted.
        if(StringUtils.isEmpty(App.getImei()) && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,}, 555);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a single-permission result for request 555 is considered, and the granted case (0)
        // takes no action.
        if(requestCode == 555 && grantResults.length == 1) {
            if (grantResults[0] == 0) {
            }
        }
    }

    private void initView() {
        send_sms = findViewById(R.id.send_sms);
        edit_phone = findViewById(R.id.edit_phone);
        edit_sms_code = findViewById(R.id.edit_sms_code);
        btn_login_txt = findViewById(R.id.btn_login_txt);
        btn_login =  findViewById(R.id.btn_login);
        // The cast requires the `btn_login` background in the layout to be a `GradientDrawable`.
        // Any other drawable throws a ClassCastException during `onCreate`.
        GradientDrawable drawable = (GradientDrawable) btn_login.getBackground();
        drawable.setColor(getResources().getColor(HighlightColors.currentTextColor));
        progress_loading = findViewById(R.id.progress_loading);
        progress_loading_sms = findViewById(R.id.progress_loading_sms);
        // This first listener skips the empty-number check. Validation happens later in `sendSms`,
        // after the captcha step.
        send_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNew) {
                    showViewPop();
                } else {
                    sendSms(imageCode);
                }
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `login` returns early on invalid input, but the keyboard is hidden in either
                // case.
                login();
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }
    /**
     * Shows a full-screen, focusable popup holding a 4-digit numeric captcha. It calls `sendSms`
     * only when the typed text matches the code reported by RxCaptcha.
     */
    private void showViewPop() {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_image_code_pop, null);
        final PopupWindow popWebView = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popWebView.setContentView(view);
        final View close_view = view.findViewById(R.id.close_view);
        final EditText et_code = view.findViewById(R.id.et_code);
        final ImageView img_code = view.findViewById(R.id.img_code);
        TextView tv_refrash = view.findViewById(R.id.tv_refrash);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        tv_refrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the captcha with the same settings as the initial draw below, so a new
                // code replaces the one shown.
                RxCaptcha.build()
                        .backColor(0xffffff)
                        .codeLength(4)
                        .fontSize(60)
                        .lineNumber(2)
                        .size(200, 70)
                        .type(RxCaptcha.TYPE.NUMBER)
                        .into(img_code);
            }
        });
        RxCaptcha.build().backColor(0xffffff)
                .codeLength(4)
                .fontSize(60)
                .lineNumber(2)
                .size(200, 70)
                .type(RxCaptcha.TYPE.NUMBER)
                .into(img_code);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.show("请输入图形码");
                    return;
                }
                // The typed text is compared exactly against `RxCaptcha.build().getCode()`. On a
                // match, that code becomes the argument to `sendSms` and is stored as `imageCode`.
                String code = RxCaptcha.build().getCode();
                if (code.equals(et_code.getText().toString())) {
                    popWebView.dismiss();
                    sendSms(code);

                } else {
                    ToastUtil.show("图形码错误，请重新输入！");
                }
            }
        });
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWebView.dismiss();
            }
        });
        // Anchoring to `btn_login` only supplies a window token. With MATCH_PARENT size, the popup
        // covers the whole window.
        popWebView.showAtLocation(btn_login, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Checks the inputs in order (number present, 11 characters, code present, 4 characters),
     * showing the first failure as a toast. It then locks the login button and submits.
     */
    private void login() {
        final String code = edit_sms_code.getText().toString();
        final String mobile = edit_phone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入电话号码");
            return;
        }
        if (mobile.length() != 11) {
            ToastUtil.show("电话号码长度有误");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (code.length() != 4) {
            ToastUtil.show("验证码长度有误");
            return;
        }
        refreLoginLoading(true);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String res) {
                try {
                    Log.e("bindmobile", res);
                    JSONObject optJSONObject = new JSONObject(res);
                    // A status of 200 is not enough for success: a `data` object serialised as
                    // "{}" is treated as a failed bind. Any other status is reported as the number
                    // already being registered.
                    if (optJSONObject.optInt("status") == 200) {
                        JSONObject data = optJSONObject.optJSONObject("data");
                        if (data != null && data.toString().equalsIgnoreCase("{}")) {
                            refreLoginLoading(false);
                            ToastUtil.show("账号或密码错误");
                        } else {
                            ToastUtil.show("绑定手机号成功");
                            // The mobile is stored before `checkLogin` because that method reads
                            // it back through `LoginKeyUtil.getUserMobile()`. The loading state is
                            // not reset here because the activity finishes.
                            LoginKeyUtil.setUserMobile(mobile);
                            checkLogin();
                            finish();
                        }
                    } else {
                        ToastUtil.show("当前手机号已注册，请用手机号登录");
                        refreLoginLoading(false);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON only unlocks the button, with no message.
                    refreLoginLoading(false);
                }
            }

            @Override
            public void failure(String res) {
                try {
                    JSONObject optJSONObject = new JSONObject(res);
                    ToastUtil.show(optJSONObject.optString("message"));
                } catch (JSONException e) {
                }
                // Runs even when the failure body is not JSON, so the login button is always
                // unlocked on failure.
                refreLoginLoading(false);
            }
        };
        httpProxy.bindMobile(mobile, code, responsStringData);
    }


    /**
     * Applies the same phone checks as `login`, shows the SMS spinner and remembers `code` in
     * `imageCode` for retries. It then sends the encrypted "phone_code" pair along with the
     * parameters from `TokenUtils.getParams()`.
     */
    private void sendSms(String code) {
        String phone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入电话号码");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show("电话号码长度有误");
            return;
        }

        refreshSmsUi(true);
        imageCode = code;
        HashMap<String, String> params = TokenUtils.getParams();
        // The plaintext joins phone and captcha code with an underscore. For example,
        // "13800000000" and "1234" give "13800000000_1234" before encryption.
        String encrypt = AESUtils.encrypt(phone + "_" + code, "AES_KEY_PLACEHOLDER");
        params.put("imgCode", encrypt);

        params.put("mobile", phone);
        params.put("type", encrypt);

        // The new endpoint takes the whole parameter map as one JSON string. The old one takes the
        // phone and the literal 1 as separate arguments.
        if (isNew) {
            String jsonString = JSON.toJSONString(params);
            httpProxy.newSendSmsCode(jsonString, callback);
        } else {
            httpProxy.sendSmsCode(phone, 1, params, callback);
        }
    }

    /**
     * Disabling clicks while loading prevents a second `bindMobile` request before the first one
     * answers.
     */
    private void refreLoginLoading(boolean isLoading) {
        if (isLoading) {
            btn_login.setClickable(false);
            btn_login_txt.setVisibility(View.INVISIBLE);
            progress_loading.setVisibility(View.VISIBLE);
            progress_loading.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.MULTIPLY);
        } else {
            btn_login.setClickable(true);
            btn_login_txt.setVisibility(View.VISIBLE);
            progress_loading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared response handler for both SMS endpoints. It is created when the activity is
     * constructed, but it only touches views and the timer when a reply arrives.
     */
    private ResponsStringData callback = new ResponsStringData() {
        @Override
        public void success(String res) {
            JSONObject optJSONObject = null;
            try {
                // A reply containing both token markers is treated as a token refresh. The token
                // is saved and the same SMS request is re-sent with the remembered `imageCode`.
                // The early return keeps the spinner visible for that retry.
                if (res.contains(TokenUtils.RESPSIGN) && res.contains(TokenUtils.CODE)) {
                    TokenUtils.getToken(res);
                    sendSms(imageCode);
                    return;
                }

                optJSONObject = new JSONObject(res);
                if (optJSONObject.optInt("status") == 200) {
                    // The null checks cover replies that arrive after `onDestroy` has cleared the
                    // timer.
                    if (smsCountDownTimer != null) {
                        smsCountDownTimer.start();
                    }
                    if (edit_sms_code != null) {
                        edit_sms_code.requestFocus();
                    }
                } else {
                    ToastUtil.show(optJSONObject.optString("message"));
                }
            } catch (JSONException e) {
            }
            // Also reached after a JSONException, so the send button always reappears once a
            // non-token reply is handled.
            refreshSmsUi(false);
        }

        @Override
        public void failure(String res) {
            refreshSmsUi(false);
            try {
                JSONObject optJSONObject = new JSONObject(res);
                // Uses a long toast built from `getBaseContext()`, unlike the `ToastUtil` messages
                // used elsewhere.
                Toast.makeText(getBaseContext(), optJSONObject.optString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
            }
        }
    };
    private HttpProxy httpProxy;
    CountDownTimer smsCountDownTimer;
    /**
     * The last captcha code passed to `sendSms`, reused by the token-refresh retry and by resends
     * after the countdown.
     */
    private String imageCode;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise touch `send_sms` after destruction.
        // Setting the field to null lets late SMS replies skip the timer.
        smsCountDownTimer.cancel();
        smsCountDownTimer = null;
    }

    private void refreshSmsUi(boolean isLoading) {
        if (isLoading) {
            send_sms.setVisibility(View.INVISIBLE);
            progress_loading_sms.setVisibility(View.VISIBLE);
        } else {
            send_sms.setVisibility(View.VISIBLE);
            progress_loading_sms.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses both the captcha popup in the click handlers and the JSON endpoint in `sendSms`.
     */
    private boolean isNew = true;

    /**
     * Uses a fresh `HttpProxy` to query login state for the stored mobile. It caches the returned
     * `data.token` under the page flag "23_check_login". It runs while the activity is finishing,
     * so its result only reaches the cache and the log.
     */
    private void checkLogin(){
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String res) {
                Log.e("getAuditList111",res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONObject data = jsonObject.getJSONObject("data");

                    CacheManager.getInstance().saveNewByPageFlag("23_check_login",data.getString("token"));

                }catch (Exception e){

                    e.printStackTrace();
                }


            }

            @Override
            public void failure(String res) {
                Log.e("getAuditList222",res);
            }
        };

        new HttpProxy().checkLogin(LoginKeyUtil.getUserMobile(),data);

    }

    @Override
    public void onBackPressed() {
        // In `isClose` mode, back is swallowed and the user is prompted to bind a phone number
        // instead.
        if (!isClose) {
            super.onBackPressed();
        }else {
            ToastUtil.show("请绑定手机号");
        }
    }
}
