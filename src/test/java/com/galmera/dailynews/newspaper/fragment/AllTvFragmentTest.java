/*
 * Adds the media grid fragment for one level to a bare host activity and polls until an outlet
 * served by the portal appears in the fragment's view. The fragment's own request when it opens is
 * the only thing that can load the outlet.
 */
package com.galmera.dailynews.newspaper.fragment;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;

import java.io.File;
import java.util.concurrent.TimeUnit;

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
 * The media grid of one level asks the portal for its outlets when it opens and shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AllTvFragmentTest {

    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void gridShowsTheLevelsOutletsWhenOpened() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The data field is a JSON string that holds an escaped JSON array, not an array, so the
        // grid's parsing must read it from a string.
        portal.serve("/a/paperMedia/getMediaList", "{\"status\":200,\"data\":"
                + "\"[{\\\"id\\\":\\\"m1\\\",\\\"media_name\\\":\\\"City Radio\\\",\\\"media_level\\\":\\\"2\\\"}]\"}");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The level "2" matches the outlet's media_level in the served answer.
        AllTvFragment grid = AllTvFragment.newInstance("2");
        // commitNow adds the fragment synchronously, so grid.getView() is available during
        // polling.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        TextView outlet = null;
        // Each round sleeps 10 ms and runs 50 ms of main-looper work before searching the
        // fragment's view for the outlet.
        for (int i = 0; i < 300 && outlet == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            outlet = findShownText(grid.getView(), "City Radio");
        }
        assertNotNull(portal.requests().toString(), outlet);
    }
}
