package com.ellalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.MainActivity;
import com.galmera.dailynews.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The splash's rule on the saved login: a user with a stored mobile number stays signed in with
 * the roles the screens read; a user without one counts as logged out, so the start clears the
 * saved user and resets every role flag to "-1" (no screen acts on roles left from an earlier login).
 * The splash's countdown opens the main screen once, also when skipped, and also after a cached
 * splash video; back during the countdown closes the splash and opens nothing. A tap on an ad
 * without http image paths has no link to open and leaves the splash counting down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashLoginStateTest {

    private ActivityController<SplashActivity> controller;

    @After
    public void destroySplash() {
        if (controller != null) {
            controller.destroy();
        }
        CacheManager.getInstance().saveNewByPageFlag(SplashActivity.splashADVideo, "");
        CacheManager.getInstance().saveNewByPageFlag(SplashActivity.splashAD, "");
    }

    @Test
    public void startKeepsAUserWithMobileAndResetsTheRolesOfOneWithout() throws Exception {
        signIn(new JSONObject().put("id", "u7").put("nickname", "Ann").put("mobile", "13800000007"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(LoginKeyUtil.isLogin());
        assertEquals("u7", LoginKeyUtil.getBizUserId());
        assertEquals("13800000007", LoginKeyUtil.getUserMobile());
        assertEquals("2", LoginKeyUtil.getVolunteerPower());
        assertEquals("1", LoginKeyUtil.getVolunteerTeamPower());
        assertEquals("1", LoginKeyUtil.getSupplierPower());
        assertEquals("Volunteer Ann", LoginKeyUtil.getVolunteerName());

        // signed in by a platform account that never bound a mobile number
        signIn(new JSONObject().put("id", "u8").put("nickname", "Bob").put("mobile", ""));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(LoginKeyUtil.isLogin());
        assertEquals("", LoginKeyUtil.getBizUserId());
        assertEquals("", LoginKeyUtil.getUserName());
        assertEquals("-1", LoginKeyUtil.getVolunteerPower());
        assertEquals("-1", LoginKeyUtil.getVolunteerTeamPower());
        assertEquals("-1", LoginKeyUtil.getSupplierPower());
        assertEquals("", LoginKeyUtil.getVolunteerName());
    }

    @Test
    public void skipDuringTheCountdownOpensTheMainScreenOnce() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        TextView skip = splash.findViewById(R.id.time_text);
        for (int i = 0; i < 40 && !skip.isClickable(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("skip became tappable", skip.isClickable());
        skip.performClick();
        // past the end of the 5 s countdown
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, mainScreensOpened(splash));
    }

    @Test
    public void backDuringTheCountdownOpensNoMainScreen() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        splash.onBackPressed();
        controller.pause().stop().destroy();
        controller = null;
        // past the end of the 5 s countdown
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(0, mainScreensOpened(splash));
    }

    @Test
    public void cachedSplashVideoCountsDownAndOpensTheMainScreen() {
        // saved by an earlier launch once the downloaded video matched the server's size
        CacheManager.getInstance().saveNewByPageFlag(SplashActivity.splashADVideo, "/sdcard/splash/42.mp4");
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(1, mainScreensOpened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapOnAnAdWithoutHttpImagesOpensNothing() {
        // a cached ad in its date window whose only image path is not an http one
        CacheManager.getInstance().saveNewByPageFlag(SplashActivity.splashAD, "{\"data\":[{\"topShow\":true,"
                + "\"startDate\":\"2000-01-01 00:00\",\"endDate\":\"2999-01-01 00:00\",\"titleFilepath\":[\"ad/1.jpg\"],"
                + "\"listContent\":[{\"startAdLink\":\"http://news.example/ad\",\"startDisplayTime\":\"3\"}]}]}");
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        splash.findViewById(R.id.rl_view).performClick();
        assertFalse(splash.isFinishing());
    }

    private static int mainScreensOpened(SplashActivity splash) {
        int opened = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened++;
            }
        }
        return opened;
    }

    private static void signIn(JSONObject user) {
        LoginKeyUtil.saveUserSpInfo(user, "acct-" + user.optString("id"));
        LoginKeyUtil.saveVolunteerPower("2");
        LoginKeyUtil.saveVolunteerTeamPower("1");
        LoginKeyUtil.saveSupplierPower("1");
        LoginKeyUtil.saveVolunteerName("Volunteer " + user.optString("nickname"));
    }
}
