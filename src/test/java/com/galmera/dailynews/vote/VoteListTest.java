/*
 * Checks that after a vote is deleted from the user's own list, the next row opens its own vote
 * and not the deleted one. The portal serves three ended votes and accepts a delete. The test
 * swipes the first row open with a hand-made stream of touch events, taps its delete, and waits
 * for the row and the list animation to go. It then checks that a delete request named v1. Last,
 * it taps the new top row and reads the vote id from the started intent's json extra. Sign-in is
 * saved before and cleared after each test, around a portal started fresh each time.
 */
package com.galmera.dailynews.vote;

import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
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
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The user's own votes (VoteActivity, first tab) as the portal serves them: an ended vote's row
 * slid open and deleted leaves the list, and the rows below it open their own votes afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class VoteListTest {

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Saved in @Before so every test opens the vote page signed in; stopPortal clears it.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void afterADeleteTheNextRowOpensItsOwnVote() throws Exception {
        // Three rows in one answer; the first is the one deleted below.
        portal.serve("/ydmedia/ydmedia/vote/findAppList", "{\"data\":{\"next\":2,\"lastPage\":true,\"rows\":["
                + vote("v1", "Park bench vote") + "," + vote("v2", "Library hours vote") + "," + vote("v3", "Bus route vote") + "]}}");
        portal.serve("/ydmedia/ydmedia/vote/delete", "{\"status\":\"200\",\"message\":\"ok\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VoteActivity.getInstance(from);
        ActivityController<VoteActivity> controller =
                Robolectric.buildActivity(VoteActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        VoteActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        waitUntil(list, () -> findShownText(list, "Bus route vote") != null);

        // the first row slid open by a finger, then its delete tapped
        View first = row(list, "Park bench vote");
        // A real drag through dispatchTouchEvent rather than a call on the row, so the list's own
        // swipe handling has to open it.
        swipeLeft(page, first);
        TextView delete = first.findViewById(R.id.tv_delete);
        // getGlobalVisibleRect returns true only when part of the button is on screen, which shows
        // the swipe opened the row.
        assertTrue("the row's delete is not shown", delete.getGlobalVisibleRect(new Rect()));
        tap(page, delete);
        // Waits for the deleted title to vanish and for item animations to end, so the rows have
        // settled into place before the next tap.
        waitUntil(list, () -> findShownText(list, "Park bench vote") == null && !list.isAnimating());
        assertTrue(portal.requests().toString(), deleted("v1"));

        // the row now on top, tapped, opens its own vote
        tap(page, row(list, "Library hours vote"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("no vote opened", opened);
        assertEquals(WatchInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The started page gets the vote as a JSON string extra. Its id must be v2, the row
        // tapped, and not v1, whose position that row now holds.
        assertEquals("v2", new JSONObject(opened.getStringExtra("json")).getString("id"));
        controller.pause().stop().destroy();
    }

    private boolean deleted(String id) {
        for (PortalServer.Request request : portal.requests()) {
            // The & padding matches id only as a whole parameter: "&id=v10&" does not contain
            // "&id=v1&".
            if (request.url.endsWith("/vote/delete") && ("&" + request.body + "&").contains("&id=" + id + "&")) {
                return true;
            }
        }
        return false;
    }

    private static String vote(String id, String title) {
        // All rows share one ended status and the same counts and times. Only id and title differ,
        // and those tell the rows apart.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"clickCount\":3,\"personCount\":2,"
                + "\"startDate\":\"2026-05-01 08:00:00\",\"endDate\":\"2026-05-31 20:00:00\",\"strStatus\":\"已结束\"}";
    }

    /** The list's row that shows title. */
    private static View row(RecyclerView list, String title) {
        TextView text = findShownText(list, title);
        assertNotNull("no row shows " + title, text);
        // findContainingItemView climbs from the title to the RecyclerView child that holds it,
        // which is the row to swipe or tap.
        return list.findContainingItemView(text);
    }

    /** A finger dragged 300 pixels to the left over view, through the activity's window. */
    private static void swipeLeft(Activity activity, View view) {
        // The visible rect gives the view's on-screen bounds, and its centre is where the finger
        // lands.
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        // Ten moves, 10 ms apart, each 30 px further left. At i = 10 the finger is 300 px left of
        // centre, where the ACTION_UP at t + 110 lifts it.
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    shown.centerX() - 30f * i, shown.centerY(), 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, shown.centerX() - 300, shown.centerY(), 0));
        // Lets the row settle after the release before the test looks for its delete button.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private interface Condition {
        boolean holds();
    }

    /** Idles the main looper until the condition holds. */
    private static void waitUntil(View list, Condition condition) throws InterruptedException {
        // Up to 200 rounds of a 20 ms sleep and a 100 ms idle, ending early once the condition
        // holds.
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the list did not come to the awaited state", condition.holds());
    }
}
