/*
 * Two checks of the people's orders page. The first serves an open order with no end time and
 * waits until its name and task address are shown. The second opens the page from a host activity
 * through getInstance with one order served, swaps the served response for an empty list, and
 * pulls down on the list. asked then counts the portal's requests to that path; it must reach two,
 * the first load and the refresh. Finally the adapter must end empty and the widget must have
 * stopped refreshing.
 */
package com.galmera.dailynews.volunteer.activity;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import java.io.File;
import java.net.URL;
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
 * The people's orders page (PeopleOrderActivity.getInstance) lists the orders the portal serves,
 * each with its count-down to the order's end; a pull-down that finds no orders left empties the
 * list and ends the refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PeopleOrderListTest {

    private PortalServer portal;
    private ActivityController<PeopleOrderActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void openOrderWithoutEndTimeIsListed() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The order carries no end-time field, which is the case the first test checks.
        portal.serve("/common-web/a/H5/order/findPageList", "{\"status\":200,\"data\":{\"total\":1,\"list\":["
                + "{\"id\":\"o1\",\"name\":\"Fix the stairwell light\",\"taskAddress\":\"No. 3 Elm Road\","
                + "\"orderStatus\":\"1\",\"stillNum\":\"2\"}]}}");
        // Built without an intent, unlike the second test, which goes through getInstance.
        controller = Robolectric.buildActivity(PeopleOrderActivity.class).setup();
        View list = controller.get().findViewById(R.id.mRecycleView);
        // Polls up to 200 rounds of a 20 ms sleep plus 100 ms of looper time.
        for (int i = 0; i < 200 && findShownText(list, "Fix the stairwell light") == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the order is not listed", findShownText(list, "Fix the stairwell light"));
        // The task address must be shown as well as the order's name.
        assertNotNull(findShownText(list, "No. 3 Elm Road"));
    }

    @Test
    public void pullDownOnAnEmptiedListClearsTheOldOrders() throws Exception {
        // The path of FIND_PEOPLE_ORDER_LIST; asked counts requests against it.
        String path = new URL(HttpUrl.FIND_PEOPLE_ORDER_LIST).getPath();
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(path, "{\"status\":200,\"data\":{\"total\":1,\"list\":[{\"id\":\"o1\",\"name\":\"Clean the park\","
                + "\"content\":\"Bring gloves\",\"needNum\":\"5\",\"stillNum\":\"2\",\"orderStatus\":\"1\"}]}}");
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        PeopleOrderActivity.getInstance(practice);
        Intent started = shadowOf(practice).getNextStartedActivity();
        controller = Robolectric.buildActivity(PeopleOrderActivity.class, started).setup();
        PeopleOrderActivity screen = controller.get();
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) screen.findViewById(R.id.mRecycleView);
        // The cast uses wildcards because only the adapter's data list is read.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getRefreshableView().getAdapter();
        for (int i = 0; i < 300 && adapter.getData().size() < 1; i++) {
            settle();
        }
        assertEquals(1, adapter.getData().size());

        // From now on the endpoint reports a total of 0 and an empty list.
        portal.serve(path, "{\"status\":200,\"data\":{\"total\":0,\"list\":[]}}");
        // A positive distance drags downward by 400 px, which is the pull-down that starts a
        // refresh.
        drag(screen, list, 400);
        // Waits until the refresh request has reached the portal.
        for (int i = 0; i < 300 && asked(path) < 2; i++) {
            settle();
        }
        // Exactly two requests: one from the first load and one from the pull-down.
        assertEquals(2, asked(path));
        // Then waits until the list has both stopped refreshing and emptied, because the response
        // may arrive before either of those happens.
        for (int i = 0; i < 300 && (list.isRefreshing() || !adapter.getData().isEmpty()); i++) {
            settle();
        }
        assertEquals(0, adapter.getData().size());
        assertFalse(list.isRefreshing());
    }

    /**
     * Counts every recorded request whose URL contains the path. With one load and one refresh it
     * returns 2.
     */
    private int asked(String path) {
        int asked = 0;
        for (PortalServer.Request request : portal.requests()) {
            asked += request.url.contains(path) ? 1 : 0;
        }
        return asked;
    }

    private static void settle() throws InterruptedException {
        // Sleeps 10 ms for background delivery, then runs up to 100 ms of main-looper tasks.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
