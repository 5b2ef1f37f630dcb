/*
 * Checks that the join button of an activity's detail page does nothing while the detail request
 * is unanswered. A plain activity stands in for the list, getInstance starts the detail page from
 * it, and the intent it started is replayed through Robolectric to build the real page. A local
 * PortalServer is started before each test and stopped after it, and answers the detail path with
 * a failure status. The saved sign-in is cleared afterwards so tests do not share a user.
 */
package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ServiceActBean;

import java.io.File;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portalserver.PortalServer;

/**
 * An activity of the volunteer activity list opens ServiceActivityDetails (getInstance with the
 * list's ServiceActBean), which loads the activity's detail by its id; its join button acts on
 * that detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ServiceActivityDetailsTest {

    private PortalServer portal;
    /**
     * Kept as a field so stop() can drive the page through pause, stop and destroy even after an
     * assertion fails midway. It stays null when a test never built the page.
     */
    private ActivityController<ServiceActivityDetails> controller;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void joinTappedBeforeTheDetailArrivesDoesNothing() throws Exception {
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // Only the path of the detail URL is served, because the portal is keyed by path. The 500
        // status means the detail never arrives.
        portal.serve(new URL(HttpUrl.FIND_DETAIL_ACTIVITY_URL).getPath(), "{\"status\":500,\"message\":\"busy\"}");
        ServiceActBean act = new ServiceActBean();
        act.setId("31");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceActivityDetails.getInstance(list, act);
        // getInstance only starts the page from list. The intent it built is taken back here, so
        // the page is built with the same extras.
        Intent started = shadowOf(list).getNextStartedActivity();
        controller = Robolectric.buildActivity(ServiceActivityDetails.class, started).setup();
        ServiceActivityDetails detail = controller.get();
        // tapped at once, while the detail request is still out (and the portal will refuse it)
        ShadowToast.reset();
        detail.findViewById(R.id.tv_join).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isFinishing());
        // The toast shadow was reset just before the click, so a null latest toast means the click
        // raised no message at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
