/*
 * Checks the phone button of a team row on the team activities screen. Tapping it should request
 * the call permission, and granting it should bring up a dialog asking to call the team's contact.
 * The portal serves a one-team page, and the test polls until the team's name shows. It finds the
 * button through the view that holds that name. It then plays the grant back by hand through
 * onRequestPermissionsResult, since no system prompt answers the request under Robolectric.
 */
package com.galmera.dailynews.volunteer.fragment;

import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.TeamRequestActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The team list of the team activities screen (TeamRequestActivity, its TeamRequestListFragment)
 * shows the teams the portal serves, each with its contact's phone button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class TeamRequestListTest {

    private PortalServer portal;
    private ActivityController<TeamRequestActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void grantingTheCallPermissionAsksToCallTheContact() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/common-web/a/H5/volunteerTeam/findVolunteerTeamPageList", "{\"status\":200,\"data\":{\"total\":1,"
                + "\"list\":[{\"id\":\"7\",\"name\":\"River clean-up team\",\"teamNum\":\"12\",\"dutyName\":\"Ann\","
                + "\"dutyPhone\":\"13800000001\",\"dutyAppId\":\"u9\"}]}}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TeamRequestActivity.getInstance(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(TeamRequestActivity.class, started).setup();
        TeamRequestActivity screen = controller.get();
        View window = screen.getWindow().getDecorView();
        // Up to 200 rounds of a 20 ms sleep and a 100 ms idle, until the served team's name is on
        // screen.
        for (int i = 0; i < 200 && findShownText(window, "River clean-up team") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View title = findShownText(window, "River clean-up team");
        assertNotNull("the team is not shown", title);

        // the row's phone button: the app asks for the call permission, and the user grants it
        tap(screen, ((ViewGroup) title.getParent()).findViewById(R.id.mContactPhone));
        // The title's parent is taken as the row, so the phone button must share a parent with the
        // name for the lookup above to find it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The last request recorded by the activity shadow supplies the request code and
        // permissions to answer with.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("no call permission asked for", asked);
        // Granting in the application shadow as well means a later permission check by the app
        // sees CALL_PHONE as held, not only the callback below.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // One PERMISSION_GRANTED for the single requested permission. The request code is echoed
        // from the recorded request, so it matches what the page asked with.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // The latest dialog must be showing and hold the call question. It is then dismissed, so
        // no dialog is left showing when the screen is destroyed.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("no call prompt after granting", ask != null && ask.isShowing()
                && findShownText(ask.getWindow().getDecorView(), "是否需要给团队负责人拨打电话?") != null);
        ask.dismiss();
    }
}
