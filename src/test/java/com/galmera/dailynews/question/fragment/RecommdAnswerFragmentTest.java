/*
 * Robolectric test that serves a friends page from a stub portal, saves a logged-in user, adds
 * RecommdAnswerFragment for the friends list to a bare FragmentActivity and waits until the first
 * friend's name shows. It then taps that row's invite button and expects the button text to
 * change. The answer arrives on another thread, so the wait alternates short sleeps with main
 * looper idling.
 */
package com.galmera.dailynews.question.fragment;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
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

import portalserver.PortalServer;

/**
 * The invite-to-answer list of the user's friends shows the friends the portal sends, and a tap
 * on a friend's invite button marks that friend invited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class RecommdAnswerFragmentTest {

    /**
     * Created by the test and stopped in tearDown.
     */
    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    /**
     * tearDown assumes the test built both the portal and the activity.
     */
    @After
    public void tearDown() throws Exception {
        // The activity is taken down in lifecycle order before the portal stops and the saved user
        // is cleared.
        controller.pause().stop().destroy();
        portal.stop();
        // Clearing the saved user keeps the login from carrying into later tests.
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void friendsListShowsTheFriendsAndMarksAnInvitedOne() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Saving user u42 makes the fragment run as logged in before it is added.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // The page says total 1 yet carries two rows; both names are expected, so what is shown
        // follows the rows, not the total.
        portal.serve("/admin/appFriends/findfriend", "{\"status\":200,\"data\":{\"page\":1,\"total\":1,\"rows\":["
                + "{\"id\":\"f1\",\"friendName\":\"Zhou\"},{\"id\":\"f2\",\"friendName\":\"Qian\"}]}}");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // any list other than the recommended ("0") and the fans ("1") is the friends list
        RecommdAnswerFragment friends = RecommdAnswerFragment.newInstance("q1", "2");
        // commitNow attaches the fragment synchronously, so friends.getView() is usable right away
        // in the loop below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        TextView zhou = null;
        // Up to 300 rounds of a 10 ms sleep plus 50 ms of looper time, about 3 s of wall clock,
        // let the answer arrive and its posted callback run; the loop ends once the name is found.
        for (int i = 0; i < 300 && zhou == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            zhou = findShownText(friends.getView(), "Zhou");
        }
        // On failure the message lists the requests the portal received, showing whether
        // findfriend was called at all.
        assertNotNull(portal.requests().toString(), zhou);
        assertNotNull(findShownText(friends.getView(), "Qian"));

        // The button is looked up in the name's parent, so the click hits Zhou's row and no other.
        TextView invite = ((View) zhou.getParent()).findViewById(R.id.btn_invite);
        invite.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // 100 ms of looper time first lets any update posted by the click run before the label is
        // read.
        assertEquals("已邀请", invite.getText().toString());
    }
}
