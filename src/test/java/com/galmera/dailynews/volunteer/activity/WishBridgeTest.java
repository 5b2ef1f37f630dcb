/*
 * Tests the wish list's paging and the wish detail pages against a local PortalServer started and
 * stopped around each test. The page helper builds a list answer of ten wishes, and listRequests
 * filters the recorded requests down to the list URL. pullUpUntil and waitFor poll the main looper
 * with short sleeps, because answers arrive off the main thread. The detail tests open a wish id
 * the portal does not answer and wait until its request was made and the dialog closed. They then
 * tap the page's actions and check that nothing opens, the page stays and no help request goes
 * out.
 */
package com.galmera.dailynews.volunteer.activity;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The wish bridge (心结) of the volunteer pages: its list (WishBridgeListActivity) pages on with a
 * pull-up, and a wish's page (WishBridgeDetailActivity, or WishWallDetailActivity_ from the wish
 * wall) shows what the portal serves for its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class WishBridgeTest {

    private PortalServer portal;
    /**
     * A wildcard type, since the tests drive three different activity classes. stopPortal tears
     * down whichever one was set.
     */
    private ActivityController<?> controller;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
    }

    @After
    public void stopPortal() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void pullUpAfterAFailedPageAsksThatPageAgain() throws Exception {
        String path = new URL(HttpUrl.WISH_BRIDGE_LIST).getPath();
        // A total of 25 with ten rows per page leaves more pages after page 1, so a pull-up should
        // ask for page 2.
        portal.serve(path, page(1, 25));
        Activity practice = Robolectric.buildActivity(Activity.class).setup().get();
        WishBridgeListActivity.getInstance(practice);
        Intent started = shadowOf(practice).getNextStartedActivity();
        controller = Robolectric.buildActivity(WishBridgeListActivity.class, started).setup();
        WishBridgeListActivity list = (WishBridgeListActivity) controller.get();
        View screen = list.getWindow().getDecorView();
        // Waits for the first row, so page 1 has arrived before the served answer is changed.
        waitFor(() -> findShownText(screen, "Wish 1") != null);

        // page 2 comes back with no list: the portal is busy
        portal.serve(path, "{\"code\":500,\"msg\":\"busy\"}");
        // Waits until a second list request has been recorded: the page 2 request that gets the
        // failure.
        pullUpUntil(list, () -> listRequests().size() == 2);
        // The closing dialog marks that the failure has been handled before the next pull-up.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // the next pull-up asks page 2 again, and its wishes come
        portal.serve(path, page(2, 25));
        pullUpUntil(list, () -> listRequests().size() == 3);
        // The third list request sits at index 2. Its body must still ask for pageNo=2, which
        // shows the failed page did not advance the page count.
        assertTrue(listRequests().toString(), ("&" + listRequests().get(2).body + "&").contains("&pageNo=2&"));
        // Wish 11 is the first row of page 2: (2 - 1) * 10 + 1.
        waitFor(() -> findText(list, "Wish 11"));
    }

    @Test
    public void smsAndHelpOfAWishThatDidNotLoadKeepThePage() throws Exception {
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // the portal has no wish w9: its page's request fails
        Activity wishes = Robolectric.buildActivity(Activity.class).setup().get();
        WishBridgeDetailActivity.getInstance(wishes, "w9");
        Intent started = shadowOf(wishes).getNextStartedActivity();
        controller = Robolectric.buildActivity(WishBridgeDetailActivity.class, started).setup();
        WishBridgeDetailActivity detail = (WishBridgeDetailActivity) controller.get();
        String path = new URL(HttpUrl.WISH_BRIDGE_DETAIL).getPath();
        // Waits until the detail request has been made and its dialog has closed, so the taps
        // below come after the failure and not before the request.
        waitFor(() -> portal.requests().toString().contains(path) && !ShadowDialog.getLatestDialog().isShowing());

        tap(detail, detail.findViewById(R.id.mSendMsg));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // ButterKnife takes no second click before this
        tap(detail, detail.findViewById(R.id.mHelpTa));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse("the tap closed the page", detail.isFinishing());
        // Nothing started from the page means neither tap acted on the wish that never loaded.
        assertNull("a wish that did not load was acted on", shadowOf(detail).getNextStartedActivity());
        // Checked by the help URL's path, so any request to it counts, whatever its body.
        assertFalse("help was asked for a wish that did not load",
                portal.requests().toString().contains(new URL(HttpUrl.WISH_BRIDGE_HELP).getPath()));
    }

    @Test
    public void commentAndHelpOnAWishWallPageThatDidNotLoadKeepThePage() throws Exception {
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        // as the home feed opens a wish of the wish wall; the portal has no wish w9
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // Started the same way as the other detail page, with the id w9 that the portal does not
        // answer.
        WishWallDetailActivity_.getInstance(feed, "w9");
        Intent started = shadowOf(feed).getNextStartedActivity();
        controller = Robolectric.buildActivity(WishWallDetailActivity_.class, started).setup();
        WishWallDetailActivity_ detail = (WishWallDetailActivity_) controller.get();
        String path = new URL(HttpUrl.WISH_BRIDGE_DETAIL).getPath();
        waitFor(() -> portal.requests().toString().contains(path) && !ShadowDialog.getLatestDialog().isShowing());

        tap(detail, detail.findViewById(R.id.btn_xinyuan_pj));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // ButterKnife takes no second click before this
        tap(detail, detail.findViewById(R.id.mHelpTaTv));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse("the tap closed the page", detail.isFinishing());
        // A comment box would be a fragment under this tag, so null means the tap added none.
        assertNull("a comment box opened for a wish that did not load",
                detail.getSupportFragmentManager().findFragmentByTag("WishWallCommentFragment"));
        assertFalse("help was asked for a wish that did not load",
                portal.requests().toString().contains(new URL(HttpUrl.WISH_BRIDGE_HELP).getPath()));
    }

    /** Page pageNo of ten wishes, "Wish 1" onward, of total. */
    private static String page(int pageNo, int total) {
        // Each row's id and name share n, so page 1 holds w1 to w10 and page 2 holds w11 to w20.
        // total is only written into the answer and does not change the rows.
        StringBuilder rows = new StringBuilder("{\"code\":0,\"data\":{\"total\":" + total + ",\"list\":[");
        for (int i = 1; i <= 10; i++) {
            // For example, pageNo 2 with i 1 gives n = 11.
            int n = (pageNo - 1) * 10 + i;
            // The comma goes only before rows after the first, which keeps the JSON array valid.
            rows.append(i > 1 ? "," : "").append("{\"id\":\"w").append(n).append("\",\"name\":\"Wish ").append(n)
                    .append("\",\"status\":\"1\"}");
        }
        return rows.append("]}}").toString();
    }

    private List<PortalServer.Request> listRequests() throws Exception {
        // Only requests whose recorded url equals the list URL exactly count toward the page
        // requests checked above.
        String url = HttpUrl.WISH_BRIDGE_LIST;
        List<PortalServer.Request> asked = new ArrayList<>();
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.equals(url)) {
                asked.add(request);
            }
        }
        return asked;
    }

    private static boolean findText(Activity activity, String text) {
        // Searches the activity's whole window for text and reports only whether it was found.
        return com.galmera.dailynews.TestViews.findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Drags the list up, to its end and beyond, until done holds. */
    private void pullUpUntil(Activity activity, Check done) throws Exception {
        View list = activity.findViewById(R.id.mRecycleView);
        // Up to 20 drags of 600 pixels upward. Each is followed by up to 25 rounds of a 20 ms
        // sleep and a 100 ms idle, and the loops stop as soon as done holds. Drags repeat because
        // one may only move the list without reaching past its end.
        for (int i = 0; i < 20 && !done.holds(); i++) {
            drag(activity, list, -600);
            for (int j = 0; j < 25 && !done.holds(); j++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
        }
        // Fails with the recorded requests listed, so a pull-up that asked nothing can be told
        // apart from one that asked the wrong page.
        assertTrue("the pull-up asked nothing: " + portal.requests(), done.holds());
    }

    private void waitFor(Check check) throws Exception {
        // Up to 300 rounds of a 10 ms sleep and a 100 ms idle of the main looper, ending early
        // once the check holds.
        for (int i = 0; i < 300 && !check.holds(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the screen did not come to the awaited state; " + portal.requests(), check.holds());
    }

    /**
     * A condition that may throw, so lambdas can call listRequests, which declares Exception.
     */
    private interface Check {
        boolean holds() throws Exception;
    }
}
