/*
 * Attaches a column's BizListFragment to a FragmentActivity and plays finger drags on its
 * PullToRefreshRecyclerView while the local portal server answers the contents request. The first
 * test scrolls to the end so page 2 is asked while the server answers a failure. It then pulls up
 * at the end twice and finally pulls down at the top, counting page=1 requests in the server log.
 * The second test marks the device as Wi-Fi only, with no mobile network, before the fragment
 * attaches. settle is the single step every wait loop repeats.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import portalserver.PortalServer;

/**
 * The feed's pulls after a failed next page: a finger pull-up at the list's end closes the footer,
 * so a later pull-down still asks the column's first page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class FeedPullTest {

    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Both tests set controller and portal, so teardown ends the activity and the server
        // without checks.
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void afterAFailedNextPageAPullUpClosesTheFooterAndAPullDownAsksPageOneAgain() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Twelve rows on a page not marked last, enough to scroll past the screen and let the list
        // ask for page 2.
        StringBuilder rows = new StringBuilder("{\"status\":\"200\",\"data\":{\"total\":5,\"lastPage\":false,\"rows\":[");
        for (int i = 1; i <= 12; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"n").append(i)
                    .append("\",\"title\":\"Story ").append(i).append("\",\"fileType\":0}");
        }
        portal.serve("/a/contentApi/contents", rows.append("]}}").toString());
        Colum colum = new Colum();
        colum.setId("c9");
        colum.setName("Town");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        feed.setUserVisibleHint(true);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        PullToRefreshRecyclerView pull = feed.getView().findViewById(R.id.recycle_view);
        // Waits for the first page to be laid out as child views of the list.
        for (int i = 0; i < 300 && pull.getRefreshableView().getChildCount() == 0; i++) {
            settle();
        }
        assertTrue(portal.requests().toString(), pull.getRefreshableView().getChildCount() > 0);

        // page 2, asked as the finger scrolls to the list's end, fails
        portal.serve("/a/contentApi/contents", "{\"status\":\"500\",\"message\":\"busy\"}");
        // Drags up 600 at a time, at most ten times, until the list can no longer scroll down.
        for (int i = 0; i < 10 && pull.getRefreshableView().canScrollVertically(1); i++) {
            drag(activity, pull, -600);
            settle();
        }
        for (int i = 0; i < 300 && asked("page=2") == 0; i++) {
            settle();
        }
        // Exactly one page 2 request: the failed page is not asked again while the finger keeps
        // scrolling.
        assertEquals(portal.requests().toString(), 1, asked("page=2"));
        // Settles at least 20 rounds, then keeps going while the refresh is still shown, up to 300
        // rounds.
        for (int i = 0; i < 300 && (i < 20 || pull.isRefreshing()); i++) {
            settle();
        }

        // a pull-up at the end closes its footer, after the failed page and again with more to come
        for (int i = 0; i < 2; i++) {
            drag(activity, pull, -300);
            settle();
            // Checked after each of the two pull-ups, so the second one, made after the failure
            // was shown, must close its footer too.
            assertFalse("the footer stays on 正在刷新...", pull.isRefreshing());
        }

        // back at the top, a pull-down asks page 1 again
        for (int i = 0; i < 10 && pull.getRefreshableView().canScrollVertically(-1); i++) {
            drag(activity, pull, 600);
            settle();
        }
        // Counts the page 1 requests so far, so only the one this pull-down causes is measured.
        int before = asked("page=1");
        drag(activity, pull, 300);
        // Waits until the count moves, then requires that it moved by exactly one.
        for (int i = 0; i < 300 && asked("page=1") == before; i++) {
            settle();
        }
        assertEquals(portal.requests().toString(), before + 1, asked("page=1"));
    }

    @Test
    public void onAWifiOnlyDeviceAPullDownAsksPageOneAgain() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":1,\"lastPage\":true,"
                + "\"rows\":[{\"id\":\"n1\",\"title\":\"Story 1\",\"fileType\":0}]}}");
        Colum colum = new Colum();
        colum.setId("c9");
        colum.setName("Town");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        feed.setUserVisibleHint(true);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // a tablet with no mobile radio, on Wi-Fi
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Removing the mobile entry makes any lookup of the mobile network return null, the case a
        // tablet without a radio presents.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        PullToRefreshRecyclerView pull = feed.getView().findViewById(R.id.recycle_view);
        for (int i = 0; i < 300 && pull.getRefreshableView().getChildCount() == 0; i++) {
            settle();
        }
        assertTrue(portal.requests().toString(), pull.getRefreshableView().getChildCount() > 0);

        // As in the first test, the count is taken before the drag so only its own request is
        // counted.
        int before = asked("page=1");
        drag(activity, pull, 300);
        for (int i = 0; i < 300 && asked("page=1") == before; i++) {
            settle();
        }
        assertEquals(portal.requests().toString(), before + 1, asked("page=1"));
    }

    /** How many of the column's list requests carry part. */
    private int asked(String part) {
        // Only contents requests count, so other calls the fragment makes do not change the
        // numbers.
        int n = 0;
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains("/a/contentApi/contents?") && request.url.contains(part)) {
                n++;
            }
        }
        return n;
    }

    /**
     * One step of every wait: a 10 ms sleep for network threads, then up to 100 ms of due
     * main-looper work.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

}
