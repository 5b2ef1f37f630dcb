/*
 * Adds a HotListFragment for column h1 to a bare activity and removes it at once, while its tab
 * request to the local PortalServer is still unanswered. The test then polls the server log until
 * that getHotRankConfig request shows up. It keeps pumping the main looper so the answer reaches
 * the removed page. Nothing is asserted after that: the test passes as long as handling the late
 * reply throws nothing.
 */
package com.galmera.dailynews.ui.ydmain;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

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
 * The hot list page (HotListFragment): a page left before its column tabs arrive drops them
 * quietly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class HotListTabsTest {

    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void tabsThatArriveAfterThePageClosedAreDropped() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Two tabs, so a handled answer would have tabs to build.
        portal.serve("/a/contentApi/getHotRankConfig", "{\"status\":200,\"data\":["
                + "{\"id\":\"d7\",\"name\":\"Week\"},{\"id\":\"d30\",\"name\":\"Month\"}]}");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HotListFragment hot = HotListFragment.newInstance("h1", "Hot");
        // the page asks for its tabs when its view is made, and is left before the answer is handled
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        // commitNow on both keeps the add and the remove synchronous, so the page's view exists
        // only between these two calls.
        controller.get().getSupportFragmentManager().beginTransaction().remove(hot).commitNow();
        // The reply can only come after the request, so the test first waits up to 300 rounds for
        // it to be logged.
        for (int i = 0; i < 300 && !asked(); i++) {
            settle();
        }
        assertTrue(portal.requests().toString(), asked());
        for (int i = 0; i < 50; i++) {
            settle(); // the late reply is handled here
        }
    }

    private boolean asked() {
        for (PortalServer.Request request : portal.requests()) {
            // The h1 given to newInstance must reach the request as its columnId.
            if (request.url.contains("/a/contentApi/getHotRankConfig?") && request.url.contains("columnId=h1")) {
                return true;
            }
        }
        return false;
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
