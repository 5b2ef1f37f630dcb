package com.galmera.dailynews.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.setting.SettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * Sign-in by SMS code (LoginActivity): the phone and code checks before anything is sent, and a
 * login the server does not answer leaves the user signed out on the login screen. Logging out in
 * the settings screen clears the saved user and the IM session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class LoginLogoutTest {

    @After
    public void tearDown() {
        LoginKeyUtil.clearUserSpInfo();
        JMessageClient.logout();
    }

    @Test
    public void smsLoginChecksInputAndAFailedLoginLeavesUserSignedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone);
        EditText code = login.findViewById(R.id.edit_sms_code);
        View button = login.findViewById(R.id.btn_login);

        button.performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380013800");
        button.performClick();
        assertEquals("电话号码长度有误", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.send_sms).performClick();
        assertEquals("no code is asked for a short number", "电话号码长度有误", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        button.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull("nothing sent yet", ShadowDialog.getLatestDialog());

        // no server answers: the wait dialog closes and the user stays signed out
        code.setText("123456");
        button.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        for (int i = 0; i < 200 && wait.isShowing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(wait.isShowing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginKeyUtil.isLogin());
        assertFalse(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }

    @Test
    public void logoutClearsTheSavedUserAndImSession() throws Exception {
        // signed in as the login screen leaves it: the server's user saved with the phone number
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u7\",\"nickname\":\"Reader\",\"mobile\":\"13800138000\","
                + "\"token\":\"t7\"}"), "13800138000");
        LoginKeyUtil.setLoginType("1");
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        JMessageClient.register("u7", "pw", ignore);
        JMessageClient.login("u7", "pw", ignore);
        assertTrue(LoginKeyUtil.isLogin());
        assertEquals("13800138000", LoginKeyUtil.getUserAccount());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = setting.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();

        assertFalse(LoginKeyUtil.isLogin());
        assertEquals("", LoginKeyUtil.getLoginToken());
        assertEquals("", LoginKeyUtil.getUserMobile());
        assertNull(JMessageClient.getMyInfo());
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        // a signed-out user gets no logout button
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.tv_logout).getVisibility());
    }
}
