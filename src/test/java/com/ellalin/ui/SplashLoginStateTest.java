/*
 * Runs the splash twice on one stored login, each time after signIn has saved a user and set every
 * role flag. The first user has a mobile number and must keep id, mobile and roles as saved; the
 * second has an empty number and must come out with empty text for user fields and "-1" for each
 * role.
 */
package com.ellalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellalin.BaseUtils.LoginKeyUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The splash's rule on the saved login: a user with a stored mobile number stays signed in with
 * the roles the screens read; a user without one counts as logged out, so the start clears the
 * saved user and resets every role flag to "-1" (no screen acts on roles left from an earlier login).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashLoginStateTest {

    @Test
    public void startKeepsAUserWithMobileAndResetsTheRolesOfOneWithout() throws Exception {
        // First case: roles "2", "1", "1" and a volunteer name are saved beside a user whose
        // mobile number is set.
        signIn(new JSONObject().put("id", "u7").put("nickname", "Ann").put("mobile", "13800000007"));
        // setup runs create, start and resume, and the splash applies its login rule during that
        // start.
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
        // The second sign-in overwrites the first user entirely, so this start must reset what was
        // just kept.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(LoginKeyUtil.isLogin());
        // Cleared user fields read as empty text, while role flags read "-1", so the expected
        // values differ by field.
        assertEquals("", LoginKeyUtil.getBizUserId());
        assertEquals("", LoginKeyUtil.getUserName());
        assertEquals("-1", LoginKeyUtil.getVolunteerPower());
        assertEquals("-1", LoginKeyUtil.getVolunteerTeamPower());
        assertEquals("-1", LoginKeyUtil.getSupplierPower());
        assertEquals("", LoginKeyUtil.getVolunteerName());
    }

    private static void signIn(JSONObject user) {
        // The account argument is built from the id, e.g. "acct-u7"; since the roles are fixed
        // values, the two cases differ only by mobile number.
        LoginKeyUtil.saveUserSpInfo(user, "acct-" + user.optString("id"));
        LoginKeyUtil.saveVolunteerPower("2");
        LoginKeyUtil.saveVolunteerTeamPower("1");
        LoginKeyUtil.saveSupplierPower("1");
        LoginKeyUtil.saveVolunteerName("Volunteer " + user.optString("nickname"));
    }
}
