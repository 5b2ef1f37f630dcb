/*
 * Covers sign-in by SMS code and logout. The first test runs with no portal, so the login request
 * fails. The other two start a portal that records requests and serves fixed answers. Signed-in
 * state is spread across the saved user, the IM client, the push alias and the two saved powers.
 * tearDown resets each of them, so the tests do not depend on their run order.
 */
package com.galmera.dailynews.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newswork.ChatWorkActivity;
import com.galmera.dailynews.setting.SettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import portalserver.PortalServer;

/**
 * Sign-in by SMS code (LoginActivity): the phone and code checks before anything is sent, and a
 * login the server does not answer leaves the user signed out on the login screen; a login the
 * portal stand-in accepts saves the user and signs in its chat account, so that a group chat opens.
 * Logging out in the settings screen tells the server who leaves, then clears the saved user, the
 * IM session, the push alias and the volunteer and supplier powers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class LoginLogoutTest {

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        LoginKeyUtil.clearUserSpInfo();
        JMessageClient.logout();
        // Only the tests that start a portal assign it, so the failed-login test leaves it null.
        if (portal != null) {
            portal.stop();
        }
    }

    @Test
    public void smsLoginChecksInputAndAFailedLoginLeavesUserSignedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone);
        EditText code = login.findViewById(R.id.edit_sms_code);
        View button = login.findViewById(R.id.btn_login);

        // The phone field is still empty, so the first check rejects the click.
        button.performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of eleven, so the number passes the empty check but fails the
        // length check.
        phone.setText("1380013800");
        button.performClick();
        assertEquals("电话号码长度有误", ShadowToast.getTextOfLatestToast());
        // The send-code button gives the same length toast, which shows that a short number is
        // refused before any code is requested.
        login.findViewById(R.id.send_sms).performClick();
        assertEquals("no code is asked for a short number", "电话号码长度有误", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        button.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No wait dialog yet means none of the rejected clicks started a login request.
        assertNull("nothing sent yet", ShadowDialog.getLatestDialog());

        // no server answers: the wait dialog closes and the user stays signed out
        code.setText("123456");
        // Both fields now pass their checks, so this click opens the wait dialog and sends the
        // login request.
        button.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Waits at most 200 rounds of a 25 ms sleep plus a 100 ms looper idle for the failure to
        // arrive and close the dialog.
        for (int i = 0; i < 200 && wait.isShowing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(wait.isShowing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginKeyUtil.isLogin());
        assertFalse(login.isFinishing());
        // The screen stays open and never sets a result, so the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }

    @Test
    public void smsLoginSignsInTheChatAccountAndAGroupChatOpens() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The served user has the id "u-8". The chat account name derived from it is checked
        // below.
        portal.serve("/api/user/regist", "{\"status\":200,\"data\":{\"id\":\"u-8\",\"nickname\":\"Reader\","
                + "\"mobile\":\"13800138000\",\"token\":\"t8\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The loop ends when the login screen finishes itself after success, or after 200 rounds.
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u-8", LoginKeyUtil.getBizUserId());
        assertEquals("the chat account is the user id without its dashes", "u8", JMessageClient.getMyInfo().getUserName());

        // a group chat opens (without the chat account it logged in and reloaded in turn until the
        // stack overflowed)
        Intent group = new Intent(RuntimeEnvironment.getApplication(), ChatWorkActivity.class)
                .putExtra("conv_title", "Town").putExtra("groupId", "31");
        // setup runs the chat screen through create, start and resume. If it is not finishing
        // afterwards, it stayed open on the signed-in chat account.
        assertFalse(Robolectric.buildActivity(ChatWorkActivity.class, group).setup().get().isFinishing());
    }

    @Test
    public void logoutClearsTheSavedUserAndImSession() throws Exception {
        // The portal is started so that the logout request has a server to reach and is recorded
        // for awaitLogout.
        portal = PortalServer.start(new File("stubs/portal-data"));
        // signed in as the login screen leaves it: the server's user saved with the phone number
        LoginKeyUtil.saveUserSpInfo(new JSONObject("{\"id\":\"u7\",\"nickname\":\"Reader\",\"mobile\":\"13800138000\","
                + "\"token\":\"t7\"}"), "13800138000");
        LoginKeyUtil.setLoginType("1");
        // Results of the IM calls are ignored. The test checks only the client state afterwards.
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        // Registering and then logging in "u7" gives getMyInfo a non-null value before logout, so
        // the null checked later shows that logout cleared it.
        JMessageClient.register("u7", "pw", ignore);
        JMessageClient.login("u7", "pw", ignore);
        // An alias is set so that its removal can be read back after logout.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "u7");
        // Both powers are set to "1" so the reset to "-1" after logout is visible.
        LoginKeyUtil.saveVolunteerPower("1");
        LoginKeyUtil.saveSupplierPower("1");
        assertTrue(LoginKeyUtil.isLogin());
        assertEquals("13800138000", LoginKeyUtil.getUserAccount());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = setting.findViewById(R.id.tv_logout);
        // The logout button is visible only to a signed-in user, in contrast to the GONE check at
        // the end.
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();

        // The saved user is already gone when the click returns, without waiting for the server.
        assertFalse(LoginKeyUtil.isLogin());
        // The logout request is sent off the main thread, so it is looked for by polling the
        // recorded requests instead of idling the looper.
        String told = awaitLogout();
        assertTrue("the server is told who leaves: " + told, told.contains("userId=u7"));
        assertEquals("", LoginKeyUtil.getLoginToken());
        assertEquals("", LoginKeyUtil.getUserMobile());
        assertNull(JMessageClient.getMyInfo());
        // JPushInterface offers no getter here, so the private static field alias is read by
        // reflection. A null value means it was deleted.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertNull("the push alias is deleted", alias.get(null));
        assertEquals("-1", LoginKeyUtil.getVolunteerPower());
        assertEquals("-1", LoginKeyUtil.getSupplierPower());
        // The settings screen closes itself with RESULT_OK after logging out.
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        // a signed-out user gets no logout button
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.tv_logout).getVisibility());
    }

    /**
     * Checks the recorded requests up to 200 times, 25 ms apart, which is about 5 s. It returns
     * the URL with its query string for the first logout request. On timeout it returns text
     * listing every request instead, which fails the caller's contains check and shows what was
     * actually sent.
     */
    private String awaitLogout() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (PortalServer.Request request : portal.requests()) {
                if (request.url.contains("/api/user/logOut")) {
                    return request.url;
                }
            }
            Thread.sleep(25);
        }
        return "none among " + portal.requests();
    }
}
