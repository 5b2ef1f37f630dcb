/*
 * Checks that a pull-up on a team's member list adds the next page to the members already shown.
 * The portal first serves ten names with a total of 12. The test opens MemberMannagActivity from a
 * host activity through getInstance and waits until the adapter holds ten people. It then serves a
 * second page of two names at the same path and calls onPullUpToRefresh directly. After waiting
 * for "Kim", it checks that all twelve names are present with none repeated. The second serve
 * comes only after the first ten have arrived, so the first request still gets the ten-name page.
 */
package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.Person;
import com.galmera.dailynews.volunteer.adapter.MemberManageAdapter;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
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
 * A team's member list (MemberMannagActivity, opened from the team page) comes in pages of ten:
 * a pull-up adds the next page's members to the ones shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class MemberPagingTest {

    private PortalServer portal;
    private ActivityController<MemberMannagActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void pullUpKeepsTheFirstPageAndAddsTheNext() throws Exception {
        // Only the path of VOLUNTEER_TEAM_MEMBERS is served.
        String path = new URL(HttpUrl.VOLUNTEER_TEAM_MEMBERS).getPath();
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(path, page("Ann", "Ben", "Cai", "Dan", "Eve", "Fay", "Gus", "Hal", "Ivy", "Jon"));
        Activity team = Robolectric.buildActivity(Activity.class).setup().get();
        // Called with team id "7" and false; the host activity records the intent it starts.
        MemberMannagActivity.getInstance(team, "7", false);
        Intent started = shadowOf(team).getNextStartedActivity();
        controller = Robolectric.buildActivity(MemberMannagActivity.class, started).setup();
        MemberMannagActivity screen = controller.get();
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) screen.findViewById(R.id.rv_main);
        MemberManageAdapter adapter = (MemberManageAdapter) list.getRefreshableView().getAdapter();
        // Waits up to 300 rounds of settle for the adapter to fill with the first ten.
        for (int i = 0; i < 300 && adapter.getmDatas().size() < 10; i++) {
            settle();
        }
        assertEquals(10, adapter.getmDatas().size());

        // From here on, the member endpoint answers with the last two members.
        portal.serve(path, page("Kim", "Lea"));
        // Calls the same method the pull-to-refresh widget calls on a pull-up.
        screen.onPullUpToRefresh(list);
        for (int i = 0; i < 300 && !names(adapter).contains("Kim"); i++) {
            settle();
        }
        List<String> shown = names(adapter);
        assertTrue(shown.toString(), shown.contains("Kim") && shown.contains("Lea"));
        assertTrue(shown.toString(), shown.contains("Ann") && shown.contains("Jon"));
        // 10 + 2 = 12: the first page is kept and nothing is counted twice.
        assertEquals(shown.toString(), 12, shown.size());
    }

    /**
     * Reads names from the adapter's data list, not from views, so rows that are not laid out
     * still count.
     */
    private static List<String> names(MemberManageAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Person person : adapter.getmDatas()) {
            names.add(person.getName());
        }
        return names;
    }

    /** One page of the team's twelve members, with the given names. */
    private static String page(String... names) {
        // Builds the JSON by hand: each name serves as both id and name, and a comma goes before
        // every row but the first. For example, page("Kim", "Lea") yields two rows. total is
        // always 12, so after the first ten the screen sees that more members remain.
        StringBuilder rows = new StringBuilder();
        for (String name : names) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"id\":\"").append(name).append("\",\"name\":\"")
                    .append(name).append("\",\"head\":\"\",\"phone\":\"13800000001\"}");
        }
        return "{\"status\":200,\"data\":{\"total\":12,\"list\":[" + rows + "]}}";
    }

    private static void settle() throws InterruptedException {
        // A 10 ms sleep for background delivery, then up to 100 ms of main-looper tasks.
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
