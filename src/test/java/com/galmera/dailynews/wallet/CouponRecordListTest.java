/*
 * Drives CouponRecordListActivity against a local PortalServer that answers the coupon-use
 * endpoint with JSON, to check that a page whose load failed is asked for again on the next
 * pull-up instead of being passed over. The test saves a signed-in user through LoginKeyUtil, lets
 * getInstance start the activity from a plain opener, then swaps the served reply between pulls
 * and reads the asked page numbers back from the server's request log. Wherever a reply must
 * arrive, settle is polled up to 300 times. tearDown closes the activity, then the server, then
 * the saved sign-in.
 */
package com.galmera.dailynews.wallet;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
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
 * The coupon tab's "使用记录" opens CouponRecordListActivity (getInstance, signed in), which lists the
 * used and expired coupons page by page; a pull-up at the end asks the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class CouponRecordListTest {

    private static final String PATH = "/vendor-web/app/coupon/getCouponUseList";

    private PortalServer portal;
    private ActivityController<CouponRecordListActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Assumes the test has set both controller and portal; tearDown has no null checks.
        controller.pause().stop().destroy();
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void aPageThatFailedToLoadIsAskedAgainOnTheNextPullUp() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The reply reports a count of 4 while holding two records, so more remain to fetch; the
        // last assertion expects the two from page 2 to bring the list to four.
        portal.serve(PATH, page(4, "Tea shop 5 off", "Book shop 10 off"));
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        Activity coupons = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance only starts an Intent on the opener; that Intent is taken from the opener's
        // shadow and built into the real controller, so its extras reach the activity.
        CouponRecordListActivity.getInstance(coupons);
        controller = Robolectric.buildActivity(CouponRecordListActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup();
        CouponRecordListActivity records = controller.get();
        View root = records.getWindow().getDecorView();
        // Each settle sleeps 10 ms and idles the looper, so this waits at least about 3 s before
        // giving up.
        for (int i = 0; i < 300 && findShownText(root, "Book shop 10 off") == null; i++) {
            settle();
        }
        // The request log is the failure message, showing what the server was asked if the first
        // page never shows.
        assertNotNull(portal.requests().toString(), findShownText(root, "Book shop 10 off"));
        PullToRefreshRecyclerView pull = records.findViewById(R.id.recycler);

        // page 2 fails on the server
        portal.serve(PATH, "{\"status\":\"500\",\"message\":\"busy\"}");
        pullUpAndWait(records, pull);
        // Entry 0 is the first page's request, so entry 1 is the failed pull, which must have
        // asked for index 2.
        assertEquals(portal.requests().toString(), "2", askedPages().get(1));

        // the next pull-up asks page 2 again and adds its coupons
        portal.serve(PATH, page(4, "Bakery 3 off", "Cinema 20 off"));
        pullUpAndWait(records, pull);
        // A third request for 2 rather than 3 shows the failed page was not counted as loaded.
        assertEquals(portal.requests().toString(), "2", askedPages().get(2));
        // 2 records from page 1 plus 2 from the retried page 2 give 4; the failed reply added
        // none.
        assertEquals(4, pull.getRefreshableView().getAdapter().getItemCount());
    }

    /** A finger pull-up at the list's end, then waiting until its page has come and the footer closed. */
    private void pullUpAndWait(Activity activity, PullToRefreshRecyclerView pull) throws Exception {
        // The wait below ends only when a new request is logged and the footer has stopped
        // refreshing, so a pull that fires no request waits all 300 settles.
        int before = askedPages().size();
        // The negative distance is the pull-up; WalletMainTest passes 300 for a pull-down.
        drag(activity, pull, -300);
        for (int i = 0; i < 300 && (askedPages().size() == before || pull.isRefreshing()); i++) {
            settle();
        }
        assertFalse("the footer stays on 正在刷新...", pull.isRefreshing());
    }

    /** The "index" of each coupon record request, oldest first. */
    private List<String> askedPages() {
        List<String> pages = new ArrayList<>();
        for (PortalServer.Request request : portal.requests()) {
            // Matching the path followed by "?" keeps other endpoints out of the list; a request
            // to this path without a query string is not counted.
            if (request.url.contains(PATH + "?")) {
                // For "PATH?a=1&index=2&b=3" this gives "2"; when no index parameter is present
                // the pattern does not match and the whole URL is added.
                pages.add(request.url.replaceFirst(".*[?&]index=([^&]*).*", "$1"));
            }
        }
        return pages;
    }

    private static String page(int count, String... names) {
        // count goes in unquoted and status as a string; apart from the name, every record is the
        // same coupon.
        StringBuilder json = new StringBuilder("{\"status\":\"200\",\"count\":" + count + ",\"data\":[");
        for (int i = 0; i < names.length; i++) {
            // Names go in unescaped, so they must hold no quote or backslash.
            json.append(i > 0 ? "," : "").append("{\"couponName\":\"").append(names[i])
                    .append("\",\"type\":\"li_jian\",\"typeName\":\"满减\",\"moneyNum\":\"5\",\"isUseLimit\":\"0\","
                            + "\"invalidTime\":\"2024-01-01\",\"useStatus\":\"3\"}");
        }
        return json.append("]}").toString();
    }

    private static void settle() throws InterruptedException {
        // The sleep gives the network thread time to get its reply; idling then runs what it
        // posted to the main looper.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
