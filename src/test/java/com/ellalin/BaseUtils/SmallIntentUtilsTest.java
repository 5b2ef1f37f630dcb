/*
 * Signs in a user with a saved mobile number, opens a service page through
 * SmallIntentUtils.gotoSmall and inspects the Intent that the activity started. The page link must
 * hold the mobile number, while the share link must begin with the service's share address plus
 * open=app and a userId, and must hold no mobile number, nickname or latitude.
 */
package com.ellalin.BaseUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a mini-service page: the page itself gets the signed-in user's details, while the link
 * that the page hands out for sharing carries none of the user's phone number or nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallIntentUtilsTest {

    @After
    public void signOut() {
        // Clearing after each test keeps this user out of other tests that read the same stored
        // login.
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void shareLinkOfAServicePageLeavesOutPhoneAndNickname() throws Exception {
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin").put("mobile", "13800000000"), "13800000000");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmallServiceEntity.SmallEntiry service = new SmallServiceEntity.SmallEntiry();
        service.setId("s1");
        service.setTitle("Bus times");
        service.setH5Url("https://services.example/bus");
        service.setShareUrl("https://services.example/bus/share");

        // Robolectric records the started Intent instead of launching a screen, so the next lines
        // can read its extras.
        SmallIntentUtils.gotoSmall(activity, "c1", "c1", service);

        // Takes the oldest recorded start; null would mean gotoSmall opened nothing.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        // Each link doubles as its assertion message, so a failure prints the whole link.
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("13800000000"));
        String shareUrl = opened.getStringExtra("shareUrl");
        assertTrue(shareUrl, shareUrl.startsWith("https://services.example/bus/share?open=app&userId="));
        assertFalse(shareUrl, shareUrl.contains("13800000000"));
        assertFalse(shareUrl, shareUrl.contains("nickname="));
        // Checking for "latitude=" also keeps location out of the shared link.
        assertFalse(shareUrl, shareUrl.contains("latitude="));
    }
}
