/*
 * Checks that switching the ranking to a type with no rows clears the previous type's rows and
 * shows the empty view. The portal serves two ranking types, and one row at the list path. Once
 * that row shows, the list path is re-served as empty, the second type's tab is scrolled into view
 * and tapped, and the test polls until the empty image appears. Finally it checks that the ranking
 * title changed to the second type's rankingName and that the first type's row is gone.
 */
package com.galmera.dailynews.volunteer.fragment;

import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.activity.VolunteerPeopleRankActivity;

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
 * The volunteer ranking (VolunteerPeopleRankActivity, its VolunteerRankPeopleFragment) shows the
 * ranking types the portal serves as tabs and the list of the chosen type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class VolunteerRankTest {

    /**
     * Paths the portal serves. The list path answers every type alike, so what it holds at each
     * moment decides what a tapped type shows.
     */
    private static final String TYPES = "/honor_ranking_pa/a/H5/honor_ranking/findAllCoreHonorRankingType";
    private static final String LIST = "/honor_ranking_pa/a/H5/honor_ranking/findPageList";

    private PortalServer portal;
    private ActivityController<VolunteerPeopleRankActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void typeWithNoRowsShowsNoRowsOfTheTypeBefore() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(TYPES, "{\"status\":200,\"data\":["
                + "{\"id\":1,\"name\":\"Stars\",\"rankingName\":\"Star ranking\"},"
                + "{\"id\":2,\"name\":\"Newcomers\",\"rankingName\":\"Newcomer ranking\"}]}");
        portal.serve(LIST, "{\"status\":200,\"data\":{\"list\":[{\"name\":\"Ann Lee\",\"itemType\":0}]}}");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VolunteerPeopleRankActivity.getInstance(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(VolunteerPeopleRankActivity.class, started).setup();
        View screen = controller.get().getWindow().getDecorView();
        // The row shows only after the types and the first list have arrived, so the list answer
        // can be changed afterwards without racing the first load.
        waitUntilShown(screen, "Ann Lee");

        // the second type has no rows yet; its tab is the second of the tab strip
        portal.serve(LIST, "{\"status\":200,\"data\":{\"list\":[]}}");
        ((RecyclerView) screen.findViewById(R.id.tabRecyclerView)).scrollToPosition(1);
        // Waiting for the tab's text makes sure the scroll brought it on screen before the tap.
        waitUntilShown(screen, "Newcomers");
        tap(controller.get(), findShownText(screen, "Newcomers"));
        View empty = null;
        // Looks the empty image up again on every round, since it may not be there until the empty
        // list is handled. The loop stops once the image is found and shown, or after 200 rounds.
        for (int i = 0; i < 200 && (empty == null || !empty.isShown()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            empty = screen.findViewById(R.id.img);
        }
        // The title takes rankingName, not name: the tab shows Newcomers while the title shows
        // Newcomer ranking.
        assertEquals("Newcomer ranking", ((TextView) screen.findViewById(R.id.volunteer_rank_title)).getText().toString());
        assertNull("a row of the Star ranking stays under the Newcomer ranking", findShownText(screen, "Ann Lee"));
        assertTrue("no empty view shown", empty != null && empty.isShown());
    }

    /**
     * Up to 200 rounds of a 20 ms sleep and a 100 ms idle. The assertion names the text that never
     * showed.
     */
    private static void waitUntilShown(View screen, String text) throws InterruptedException {
        for (int i = 0; i < 200 && findShownText(screen, text) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(text + " not shown", findShownText(screen, text));
    }
}
