/*
 * Checks that a pull-down on a practice-point list whose first page has become empty removes the
 * points shown before. The portal is started in @Before and serves one point. The test opens
 * PracticePositionSmallActivity through getInstance from a host activity and waits until the point
 * is shown. It then serves an empty first page and calls the screen's onRefresh directly. Once a
 * new request has been recorded and the SwipeRefreshLayout has stopped refreshing, it checks that
 * the old point has gone.
 */
package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.TestViews;

import java.io.File;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * A practice-point type opens PracticePositionSmallActivity (getInstance with title, org id and
 * type name); it lists the points the portal serves and a pull-down reloads the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PracticePositionSmallTest {

    private PortalServer portal;
    /**
     * Null if the test fails before building the screen; the teardown checks for that.
     */
    private ActivityController<PracticePositionSmallActivity> controller;

    @Before
    public void startPortal() throws Exception {
        // Started before each test, so the field is always set when the teardown stops it.
        portal = PortalServer.start(new File("stubs/portal-data"));
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void pullDownToAnEmptyFirstPageClearsTheOldPoints() throws Exception {
        // The path of FIND_PRACTICE_POSITION_LIST_BY_NAME; both responses are served there.
        String path = new URL(HttpUrl.FIND_PRACTICE_POSITION_LIST_BY_NAME).getPath();
        portal.serve(path, "{\"status\":200,\"data\":{\"isLastPage\":true,\"list\":["
                + "{\"id\":5,\"name\":\"Riverside hall\",\"address\":\"1 River Road\"}]}}");
        Activity types = Robolectric.buildActivity(Activity.class).setup().get();
        // Called with the title "Halls", the org id "9" and the type name "hall"; the host records
        // the intent it starts.
        PracticePositionSmallActivity.getInstance(types, "Halls", "9", "hall");
        Intent started = shadowOf(types).getNextStartedActivity();
        controller = Robolectric.buildActivity(PracticePositionSmallActivity.class, started).setup();
        PracticePositionSmallActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // idleMainLooper() with no arguments runs only the tasks that are already due, so each
        // round is a 10 ms sleep and that one pass.
        for (int i = 0; i < 300 && TestViews.findShownText(list, "Riverside hall") == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(TestViews.findShownText(list, "Riverside hall"));

        // the points are gone now: the portal's first page is empty
        portal.serve(path, "{\"status\":200,\"data\":{\"isLastPage\":true,\"list\":[]}}");
        // The number of requests before the refresh; the loop below waits for it to grow.
        int asked = portal.requests().size();
        screen.onRefresh(); // what the SwipeRefreshLayout calls on a pull-down
        // Ends after at most 300 rounds, or once a new request has been recorded and the swipe has
        // stopped refreshing. Both are needed, because the widget could stop refreshing before the
        // request is even sent.
        for (int i = 0; i < 300 && (portal.requests().size() == asked || swipe.isRefreshing()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The spinner must be stopped once the empty page has been handled.
        assertEquals(false, swipe.isRefreshing());
        assertNull("the old point is still listed", TestViews.findShownText(list, "Riverside hall"));
    }
}
