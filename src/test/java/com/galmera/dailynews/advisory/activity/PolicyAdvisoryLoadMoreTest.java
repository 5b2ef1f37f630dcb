/*
 * Drives PolicyAdvisoryActivity against a PortalServer. The first page loads, then the server is
 * stopped so that the next page request fails and the footer shows its retry text. A fresh server
 * is started, and tapping retry must request pageNo 2. The portal field is replaced mid-test, so
 * tearDown stops whichever server is current. await polls the looper, and pages() reads pageNo
 * values from the logged request URLs.
 */
package com.galmera.dailynews.advisory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.TestViews;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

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
 * The policy list's load-more: when a page fails, the footer's retry asks for that page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PolicyAdvisoryLoadMoreTest {

    private static final String LIST = "/prize/a/koAppPolicy/page";
    /**
     * records is 30 but only two rows come back, so the list has more to load and load-more fires.
     */
    private static final String PAGE = "{\"status\":200,\"data\":{\"records\":30,\"rows\":["
            + "{\"id\":\"k1\",\"title\":\"Rent subsidy\",\"content\":\"Who can apply?\"},"
            + "{\"id\":\"k2\",\"title\":\"Start-up loans\",\"content\":\"How much?\"}]}}";

    private PortalServer portal;
    private ActivityController<PolicyAdvisoryActivity> controller;

    @After
    public void tearDown() throws Exception {
        // controller is null if the test failed before setup.
        if (controller != null) {
            controller.destroy();
        }
        portal.stop();
    }

    @Test
    public void retryAfterAFailedPageAsksForThatPageAgain() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(LIST, PAGE);
        controller = Robolectric.buildActivity(PolicyAdvisoryActivity.class).setup();
        PolicyAdvisoryActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // page 1 shows its two rows; the portal is gone when the list is scrolled down for page 2
        await(() -> rows.getAdapter().getItemCount() == 3 ? rows : null);
        // Stopping the server before the scroll makes the page 2 request fail.
        portal.stop();
        // Scrolling to position 2 brings the footer into view, which starts load-more.
        rows.scrollToPosition(2);
        TextView retry = await(() -> TestViews.findText(rows, "加载失败，点击重试"));

        // A new server has an empty request log, so pages() sees only requests made after the
        // retry.
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(LIST, PAGE);
        retry.performClick();
        await(() -> pages().isEmpty() ? null : pages());
        assertEquals("2", pages().get(0));
    }

    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains(LIST)) {
                // Keeps only the pageNo value: "...?pageNo=2&pageSize=10" gives "2". If a URL has
                // no pageNo, nothing matches and the whole URL is kept.
                pages.add(request.url.replaceFirst(".*[?&]pageNo=([^&]*).*", "$1"));
            }
        }
        return pages;
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        // Up to 200 rounds of a 20 ms real sleep plus 100 ms of looper time, so about 4 s of real
        // time at most.
        for (int i = 0; i < 200 && found.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The supplier is called again here and once more for the return value, so it must give
        // the same answer on each call.
        assertNotNull(found.get());
        return found.get();
    }
}
