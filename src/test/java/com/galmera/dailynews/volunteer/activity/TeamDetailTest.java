/*
 * Drives the team detail page against a local PortalServer, whose team-detail path the @Before
 * sets to a successful team with id 7. One test waits for the title to fill. It then checks that a
 * request to VOLUNTEER_TEAM_DETAIL carried id=7 in its body. The other test re-serves the same
 * path with a failure and checks that the chat button does nothing while no team has loaded. Each
 * test saves a sign-in before opening the page, and the @After stops the portal and clears that
 * sign-in.
 */
package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * A team of the volunteer lists opens TeamDetailActivity (TeamDetailActivity.getInstance, signed
 * in) with the team's id; its ButterKnife binding wires the page, which shows the team the portal
 * serves for that id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class TeamDetailTest {

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Served in setup so every test starts from a team that loads. The second test serves this
        // same path again to answer with a failure instead.
        portal.serve("/common-web/a/H5/volunteerTeam/findDetailVolunteerTeamById", "{\"status\":200,\"data\":{"
                + "\"id\":7,\"name\":\"River clean-up team\",\"area\":\"Riverside\",\"registrationStatus\":\"1\","
                + "\"teamNum\":12,\"publishActivityNum\":3,\"dutyName\":\"Ann\",\"dutyPhone\":\"13800000001\","
                + "\"dutyAppId\":\"u9\",\"teamServiceTime\":\"40\"}}");
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void openedTeamShowsTheServedTeam() throws Exception {
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TeamDetailActivity.getInstance(list, "7");
        Intent started = shadowOf(list).getNextStartedActivity();
        // Confirms that getInstance targeted the team page before its intent is replayed.
        assertEquals(TeamDetailActivity.class.getName(), started.getComponent().getClassName());

        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, started).setup().get();
        TextView title = detail.findViewById(R.id.mTitleTv);
        // The answer comes back off the main thread. The loop therefore sleeps and idles the main
        // looper, for up to 300 rounds of about 10 ms, until the title has text. A timeout then
        // shows up below as a wrong title.
        for (int i = 0; i < 300 && title.getText().length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("River clean-up team", title.getText().toString());
        assertEquals("法人组织", ((TextView) detail.findViewById(R.id.mTeamType)).getText().toString());
        boolean asked = false;
        for (PortalServer.Request request : portal.requests()) {
            // Padding the body with & on both sides lets one contains test match id=7 as a whole
            // parameter wherever it stands. For example, body "id=7" becomes "&id=7&", while
            // "id=70" or "teamid=7" does not match.
            asked |= request.url.equals(HttpUrl.VOLUNTEER_TEAM_DETAIL) && ("&" + request.body + "&").contains("&id=7&");
        }
        // The recorded requests are the failure message, so a failure shows what was asked
        // instead.
        assertTrue(portal.requests().toString(), asked);
    }

    @Test
    public void chatTappedBeforeTheTeamLoadedDoesNothing() throws Exception {
        portal.serve("/common-web/a/H5/volunteerTeam/findDetailVolunteerTeamById", "{\"status\":500,\"message\":\"busy\"}");
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TeamDetailActivity.getInstance(list, "7");
        Intent started = shadowOf(list).getNextStartedActivity();

        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, started).setup().get();
        // tapped at once, while the team request is still out (and the portal will refuse it)
        detail.findViewById(R.id.send_message).performClick();
        // One idle runs what the click posted. The team request was refused, so the page never
        // filled.
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isFinishing());
        // No started activity means the chat tap opened nothing for a team that never loaded.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
