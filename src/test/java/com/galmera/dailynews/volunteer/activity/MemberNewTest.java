/*
 * Checks that a request accepted on the new-member page still reads as accepted after the next
 * page of earlier requests loads. The test saves a logged-in user and serves three endpoints: one
 * pending request (Mei), a first page of history (Tao) that is not the last page, and the
 * check-status update. It opens MemberNewActivity for team "7" and waits for Tao and an accept
 * button. It taps accept and waits for the accepted text. The history response is then replaced
 * with a final page (Yun), and a finger pull-up at the list's end loads it. The teardown clears
 * the saved user so the login does not carry over into later tests.
 */
package com.galmera.dailynews.volunteer.activity;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * A team's new-member page (MemberNewActivity.getInstance with the team id and team 1) lists the
 * pending join requests above the earlier ones, each pending one with buttons to accept or reject.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class MemberNewTest {

    /**
     * Kept as a constant because the history endpoint is served twice, with a different page each
     * time.
     */
    private static final String HISTORY = "/common-web/a/H5/volunteerTeam/findTeamJoinOrExitHistoryPageList";

    private PortalServer portal;
    private ActivityController<MemberNewActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
        // Removes the user saved at the start of the test.
        LoginKeyUtil.clearUserSpInfo();
    }

    @Test
    public void acceptedRequestStaysAcceptedWhenMoreHistoryLoads() throws Exception {
        // The user is saved before the activity is built; the teardown clears it.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/common-web/a/H5/volunteerTeam/findTeamJoinOrExitPageList",
                "{\"status\":200,\"data\":{\"isLastPage\":true,\"list\":[{\"id\":11,\"name\":\"Mei\"}]}}");
        // isLastPage is false, so the list still has more history to load after this page.
        portal.serve(HISTORY, "{\"status\":200,\"data\":{\"isLastPage\":false,\"list\":["
                + "{\"id\":21,\"name\":\"Tao\",\"joinCheckStatus\":\"2\"}]}}");
        // The endpoint that the accept tap calls.
        portal.serve("/common-web/a/H5/volunteerTeam/updateCheckStatusOrExitCheckStatus",
                "{\"status\":200,\"message\":\"ok\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberNewActivity.class)
                .putExtra("id", "7").putExtra("team", 1);
        // The intent carries the team id "7" as "id" and 1 as "team".
        controller = Robolectric.buildActivity(MemberNewActivity.class, intent).setup();
        MemberNewActivity page = controller.get();
        // The view is a pull-to-refresh wrapper; getRefreshableView returns the inner RecyclerView
        // that holds the rows.
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.mRecycleView)).getRefreshableView();
        waitFor(list, "Tao");
        waitFor(list, "接受");

        // Mei's request is the only pending one, so the single accept button shown belongs to it.
        tap(page, findShownText(list, "接受"));
        waitFor(list, "已接受");

        // the next page of earlier requests, by a finger pull-up at the list's end
        portal.serve(HISTORY, "{\"status\":200,\"data\":{\"isLastPage\":true,\"list\":["
                + "{\"id\":22,\"name\":\"Yun\",\"joinCheckStatus\":\"2\"}]}}");
        // Scrolls to the last row, index count − 1, and lets layout finish so the drag that
        // follows starts at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A negative distance drags upward by 400 px, which is the pull-up that asks for the next
        // page.
        drag(page, list, -400);
        // Yun appearing shows that the second history page has loaded.
        waitFor(list, "Yun");

        assertNotNull("Mei's request shows no longer accepted", findShownText(list, "已接受"));
        assertNull("Mei's request offers to accept again", findShownText(list, "接受"));
    }

    /** Idles the main looper until the list shows text. */
    private static void waitFor(View list, String text) throws InterruptedException {
        // Runs at most 200 rounds, each sleeping 20 ms and then idling the main looper for 100 ms,
        // and stops early once the text appears.
        for (int i = 0; i < 200 && findShownText(list, text) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the list shows no " + text, findShownText(list, text));
    }
}
