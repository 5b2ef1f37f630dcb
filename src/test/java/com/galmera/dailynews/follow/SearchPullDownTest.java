/*
 * Checks that both RecommendMoreActivity in user-search mode (roleId 8) and SearchAnswerActivity
 * reload their search when the list is pulled down by a finger drag. searchThenPullDown serves one
 * row, types and runs a search, and waits until that row shows. It then serves a different row,
 * drags the list, and waits until the new row replaces the old one. Finally it returns the URLs of
 * every request made to the search path, which each test checks for count and paging.
 */
package com.galmera.dailynews.follow;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.SearchAnswerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
 * The user search and the answer search: after a search, a finger pull-down on the list asks the
 * search's first page again and shows the rows it brings instead of the old ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SearchPullDownTest {

    private PortalServer portal;
    /**
     * Set by each test; tearDown destroys the screen and then stops the server.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void userSearchPullDownAsksPageOneAgainAndReplacesTheRows() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        controller = Robolectric.buildActivity(RecommendMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendMoreActivity.class).putExtra("roleId", 8)).setup();
        // These are the URLs of the search requests, in the order the server got them.
        List<String> asked = searchThenPullDown("/a/userApi/userSearch");
        // Exactly two requests: the typed search and the pull-down, with no extra page request in
        // between.
        assertEquals(asked.toString(), 2, asked.size());
        // The pull-down asks page 1 again, with the same page size of 10.
        assertTrue(asked.get(1), asked.get(1).contains("page=1") && asked.get(1).contains("pageSize=10"));
    }

    @Test
    public void answerSearchPullDownAsksPageOneAgainAndReplacesTheRows() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        controller = Robolectric.buildActivity(SearchAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchAnswerActivity.class).putExtra("questionId", "q1")).setup();
        List<String> asked = searchThenPullDown("/a/contentApi/searchUserToAnswer");
        assertEquals(asked.toString(), 2, asked.size());
        // For the answer search only the page number is checked.
        assertTrue(asked.get(1), asked.get(1).contains("page=1"));
    }

    /** Searches "Lin" (rows Lin Old), then pulls the list down (rows Lin New); the search's requests. */
    private List<String> searchThenPullDown(String path) throws Exception {
        Activity screen = controller.get();
        // Served before the search is typed, so the first request gets the Old row.
        portal.serve(path, users("Lin Old"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("Lin");
        screen.findViewById(R.id.rl_search).performClick();
        View decor = screen.getWindow().getDecorView();
        // findShownText returns null until a shown view displays the text; up to 300 settle rounds
        // are allowed.
        for (int i = 0; i < 300 && findShownText(decor, "Lin Old") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findShownText(decor, "Lin Old"));

        // Serving the path again changes only the reply to the next request, which is the one the
        // drag triggers.
        portal.serve(path, users("Lin New"));
        // TestViews.drag drags the list by 300, as a finger would, rather than calling the refresh
        // listener.
        drag(screen, screen.findViewById(R.id.recycle_view), 300);
        for (int i = 0; i < 300 && findShownText(decor, "Lin New") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findShownText(decor, "Lin New"));
        // The old row being gone shows the rows were replaced, not appended.
        assertNull(findShownText(decor, "Lin Old"));
        List<String> asked = new ArrayList<>();
        for (PortalServer.Request request : portal.requests()) {
            // Appending "?" matches only search requests that carry a query string.
            if (request.url.contains(path + "?")) {
                asked.add(request.url);
            }
        }
        return asked;
    }

    /** One page of found users, the one row named name. */
    private static String users(String name) {
        // The id is the name with spaces replaced by underscores, so "a b" gives id a_b.
        return "{\"status\":\"200\",\"data\":{\"total\":1,\"lastPage\":true,\"rows\":[{\"id\":\"" + name.replace(' ', '_')
                + "\",\"nickName\":\"" + name + "\",\"fansCount\":\"3\",\"fileType\":27}]}}";
    }

    /**
     * One polling round: a short sleep for the network threads, then 100 ms of main-looper time.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

}
