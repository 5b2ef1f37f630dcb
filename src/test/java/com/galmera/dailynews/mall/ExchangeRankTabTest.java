/*
 * Checks that switching the exchange ranking to another period replaces the listed goods,
 * including when the new period has none. The portal first serves one item and the test waits for
 * it to show. It then serves an empty list, taps the other period, waits for a request carrying
 * that period, and waits again for the item to disappear. The asked and settle helpers share the
 * portal field and the polling rhythm.
 */
package com.galmera.dailynews.mall;

import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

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
 * The exchange ranking lists the goods of the chosen period; a period with no goods shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ExchangeRankTabTest {

    private PortalServer portal;
    private ActivityController<ExchangeRankActivity> controller;

    /**
     * Destroys the activity first and then stops the portal; both fields are set by the test.
     */
    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void aPeriodWithNoGoodsShowsNoneOfThePreviousPeriod() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The first period gets one item, and isLastPage true means no further page is requested.
        portal.serve("/a/goods/getGoodsList", "{\"code\":200,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"id\":\"g1\",\"name\":\"Tea set\",\"points\":300,\"exNum\":4}]}}");
        controller = Robolectric.buildActivity(ExchangeRankActivity.class).setup();
        ExchangeRankActivity rank = controller.get();
        View list = rank.findViewById(R.id.mRefreshReylerView);
        for (int i = 0; i < 300 && findShownText(list, "Tea set") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findShownText(list, "Tea set"));

        // The new route has to be in place before the click, so that the period request made by
        // the click receives the empty list.
        portal.serve("/a/goods/getGoodsList", "{\"code\":200,\"data\":{\"isLastPage\":true,\"list\":[]}}");
        // The test then waits for "tradeType=year", so the request made after this tab is tapped
        // is expected to carry that parameter.
        rank.findViewById(R.id.mTiTle2RL).performClick();
        // Waits for the request and then for the list separately, because the request can arrive
        // before the list drops the old item.
        for (int i = 0; i < 300 && !asked("tradeType=year"); i++) {
            settle();
        }
        for (int i = 0; i < 300 && findShownText(list, "Tea set") != null; i++) {
            settle();
        }
        assertNull(findShownText(list, "Tea set"));
    }

    /**
     * Scans every recorded request and returns true on the first goods-list URL with a query
     * string that contains the given part anywhere; it returns false when there is no match,
     * including when nothing was requested.
     */
    private boolean asked(String part) {
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains("/a/goods/getGoodsList?") && request.url.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static void settle() throws InterruptedException {
        // The sleep gives the network thread time to run, and the idle then runs main-looper tasks
        // due within the next 50 ms.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
