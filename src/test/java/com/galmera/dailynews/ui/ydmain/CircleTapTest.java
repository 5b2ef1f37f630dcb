/*
 * Serves a one-circle list and that circle's detail from PortalServer, and hosts a BizListFragment
 * for a column with manner 5101 in a bare FragmentActivity. It polls until the feed's list holds
 * the circle head, scrolls the head's inner list to the served circle, checks the row's width and
 * taps the row. It then builds CircleDetailActivity from the started intent to check the shown
 * name, the header's position and that the detail request carried the circle's id. The portal's
 * request log goes into the failure messages, so a missing row also shows what was asked.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.detail.CircleDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.io.File;
import java.util.concurrent.TimeUnit;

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
 * My circles column (manner 5101): the portal's circles (BizListFragment.getMyCircle) show in the
 * circle head, and a tapped circle opens CircleDetailActivity with that circle's id, which loads
 * its detail. The portal stand-in answers both (https).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CircleTapTest {

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The id c42 in this list has to match both the circleId the tap puts in the intent and
        // the id the detail request carries.
        portal.serve("/a/circle/findCircleListByUserId", "{\"status\":200,\"data\":[{\"id\":\"c42\","
                + "\"name\":\"Hill walkers\",\"logo\":\"\",\"mainName\":\"Ann\",\"userCount\":\"12\"}]}");
        portal.serve("/a/circle/getCircleInfo", "{\"status\":200,\"data\":{\"id\":\"c42\",\"name\":\"Hill walkers\","
                + "\"ifJoin\":\"0\",\"userCount\":\"12\",\"mainName\":\"Ann\",\"essenceCount\":\"3\","
                + "\"createDate\":\"2026-11-02 09:00:00\",\"updateDate\":\"2026-12-01 10:00:00\"}}");
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void tappedCircleOpensItsDetailWithItsId() throws Exception {
        Colum colum = new Colum();
        colum.setMannerId("5101");
        colum.setId("circles");
        colum.setName("Circles");
        colum.setColumTab("t");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BizListFragment feed = BizListFragment.newInstance(colum);
        // the column's page is the one shown, as the main screen's pager marks it
        feed.setUserVisibleHint(true);
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = ((PullToRefreshRecyclerView) feed.getView().findViewById(R.id.recycle_view)).getRefreshableView();
        // Each round lays the list out again so rows for newly arrived data get created; the loop
        // gives up after 300 rounds of a 10 ms sleep plus looper idling.
        for (int i = 0; i < 300 && layout(list).findViewById(R.id.mCircleRecyler) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // the circle head's own list starts with its "发现圈子" entry; the served circle is next
        RecyclerView circles = list.findViewById(R.id.mCircleRecyler);
        assertNotNull("no circle head: " + portal.requests(), circles);
        // Position 0 is the find-circles entry, so scrolling to 1 brings the served circle into
        // the next layout.
        circles.scrollToPosition(1);
        TextView name = findText(layout(list), "Hill walkers");
        assertNotNull("the served circle is not shown: " + portal.requests(), name);

        // the row of the circle head's own list
        View row = name;
        // Climbs from the name text to the direct child of the nearest RecyclerView, which is the
        // row of the circles list rather than of the outer feed.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // a circle takes its own width, so the list shows several side by side
        assertTrue(row.getWidth() + " of " + circles.getWidth(), row.getWidth() * 2 <= circles.getWidth());
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so it is read only once.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        assertEquals(CircleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c42", started.getStringExtra("circleId"));

        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, started).setup().get();
        // The detail data arrives asynchronously; the loop waits up to 300 rounds for the name to
        // show.
        for (int i = 0; i < 300 && !"Hill walkers".contentEquals(
                ((TextView) detail.findViewById(R.id.circle_detail_name)).getText()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Hill walkers", ((TextView) detail.findViewById(R.id.circle_detail_name)).getText().toString());
        // the circle's header shows above its pages
        View header = detail.findViewById(R.id.circle_detail_name);
        int[] at = new int[2];
        int[] pages = new int[2];
        header.getLocationInWindow(at);
        detail.findViewById(R.id.viewPager).getLocationInWindow(pages);
        // Both positions are in window coordinates; the header's bottom edge, its top plus its
        // height, must not pass the pager's top.
        assertTrue(at[1] + " / " + pages[1], at[1] + header.getHeight() <= pages[1]);
        boolean asked = false;
        for (PortalServer.Request request : portal.requests()) {
            // Matching both the detail address prefix and the id parameter shows that the detail
            // request asked for c42 specifically.
            asked |= request.url.startsWith(HttpUrl.URL_CIRCLE_DETAIL) && request.url.contains("id=c42");
        }
        assertTrue(portal.requests().toString(), asked);
    }

    private static View layout(View list) {
        // The list is measured and laid out by hand because the host has no real window; it is
        // returned so calls can be chained.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
