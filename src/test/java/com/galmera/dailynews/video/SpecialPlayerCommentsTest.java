/*
 * Opens the special's player page against a local portal that serves the special's detail, its
 * comments and its recommendations. The tests then drive the comment list with finger drags and
 * taps and watch what the list shows. Every test goes through open, which starts the shared portal
 * if needed and registers the answers for the special before the page is built, since the page
 * requests them while opening. Answers served again later change what the next request gets, so
 * each test re-serves a path just before the gesture or resume that asks for it.
 */
package com.galmera.dailynews.video;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.CommentPopWindow;

import java.io.File;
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
 * The special's player page lists the special's comments from the portal (stand-in): a pull-up
 * at the list's end adds the next page, a pull-down brings back page 1 alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SpecialPlayerCommentsTest {

    /**
     * Shared by the tests and helpers. It is started lazily by open or directly by a test, and
     * stopPortal expects it to be set.
     */
    private PortalServer portal;

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void pullDownAfterPageTwoShowsPageOneAgain() throws Exception {
        ActivityController<SpecialPlayerNewActivity> controller = open(comments(1, 1, 5));
        SpecialPlayerNewActivity page = controller.get();
        PullToRefreshRecyclerView pull = page.findViewById(R.id.recycler_view);
        RecyclerView list = pull.getRefreshableView();
        // "Reader 5" is the last comment of the first page, so this waits until the whole first
        // page is shown.
        waitFor(list, "Reader 5");

        // page 2 by a finger pull-up at the list's end
        portal.serve("/a/contentApi/comment/s1", comments(2, 6, 10));
        // The list is scrolled to its last item so the following drag counts as a pull-up at the
        // list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A negative distance drags upward, which is the pull-up that loads the next page.
        drag(page, list, -400);
        // the page's header, its bar and ten comments
        waitFor(list, 12);
        // Position 11 is the last of the 12 items, so scrolling there binds the Reader 10 row
        // before it is searched for.
        list.scrollToPosition(11);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(findShownText(list, "Reader 10"));

        // back at the top, a finger pull-down: page 1 alone again
        portal.serve("/a/contentApi/comment/s1", comments(1, 1, 5));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(page, list, 400);
        // Seven items means the header, the bar and five comments, so the refresh replaced the
        // list rather than appending to it.
        waitFor(list, 7);
        list.scrollToPosition(6);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(findShownText(list, "Reader 5"));
        assertNull(findShownText(list, "Reader 6"));
        assertNull(findShownText(list, "Reader 10"));
        controller.pause().stop().destroy();
    }

    @Test
    public void noCommentRowSaysSoAndATapOpensTheCommentBox() throws Exception {
        // An empty first page with total 0 and records 0 leaves the list with no comments.
        ActivityController<SpecialPlayerNewActivity> controller =
                open("{\"status\":200,\"data\":{\"page\":1,\"total\":0,\"records\":0,\"rows\":[]}}");
        SpecialPlayerNewActivity page = controller.get();
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.recycler_view)).getRefreshableView();
        TextView row = null;
        // Each round scrolls to the last item and looks the row up again by id, because the row
        // appears only after the response is bound. The loop ends once the row is shown.
        for (int i = 0; i < 200 && (row == null || !row.isShown()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            row = list.findViewById(R.id.tv_send_pinglun);
        }
        assertTrue("no no-comment row shown", row != null && row.isShown());
        assertTrue("the no-comment row has no word", row.getText().toString().trim().length() > 0);

        // a finger tap on the row, through the window
        tap(page, row);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The popup is read from the shadow application, which records the latest PopupWindow
        // shown.
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the tap opened no comment box", box instanceof CommentPopWindow && box.isShowing());
        // The box is dismissed before the page is destroyed so no window stays open on the ended
        // page.
        box.dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    public void detailReloadedOnResumeKeepsTheRecommendations() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // One recommendation is served. Its title is the marker that must survive the reload.
        portal.serve("/a/contentApi/findRecommend", "{\"status\":200,\"data\":[{\"id\":\"r1\",\"title\":\"Bridge repairs\",\"fileType\":0}]}");
        // s2: the page caches each special's last detail, and the ads would stay for s1
        String ads = ",\"advertisements\":[{\"title\":\"Market day\",\"url\":\"\",\"titleFilePath\":\"\"}]";
        // Special s2 is served with the advertisement field and five comments.
        ActivityController<SpecialPlayerNewActivity> controller = open("s2", detail("s2", "Riverside clean-up", ads), comments(1, 1, 5));
        RecyclerView list = ((PullToRefreshRecyclerView) controller.get().findViewById(R.id.recycler_view)).getRefreshableView();
        // shows scrolls the list and idles the looper itself, so this loop only sleeps between
        // tries.
        for (int i = 0; i < 200 && !shows(list, "Bridge repairs"); i++) {
            Thread.sleep(20);
        }
        assertTrue("no recommendation shown", shows(list, "Bridge repairs"));

        // back on the page, the detail comes again, under a new title
        portal.serve("/a/contentApi/getBy/s2", detail("s2", "Riverside clean-up, day two", ads));
        // Pausing and resuming makes the page request the detail again, which now comes with the
        // new title.
        controller.pause().resume();
        for (int i = 0; i < 200 && !shows(list, "Riverside clean-up, day two"); i++) {
            Thread.sleep(20);
        }
        assertTrue("the detail came not again", shows(list, "Riverside clean-up, day two"));
        // The reloaded detail must not drop the recommendation that was already listed.
        assertTrue("the recommendation left the list", shows(list, "Bridge repairs"));
        controller.pause().stop().destroy();
    }

    /** The special s1 served with the given first comment page, opened as a special's row opens it. */
    private ActivityController<SpecialPlayerNewActivity> open(String firstComments) throws Exception {
        // Always opens the special s1 with a detail that has no extra fields.
        return open("s1", detail("s1", "Riverside clean-up"), firstComments);
    }

    /**
     * The portal is started only if no earlier step started it. The detail and comment answers are
     * registered before setup, because setup runs create, start and resume and the page requests
     * both while opening.
     */
    private ActivityController<SpecialPlayerNewActivity> open(String id, String detail, String firstComments) throws Exception {
        if (portal == null) {
            portal = PortalServer.start(new File("stubs/portal-data"));
        }
        portal.serve("/a/contentApi/getBy/" + id, detail);
        portal.serve("/a/contentApi/comment/" + id, firstComments);
        // as UiNavigateUtil.startSpecialActivity opens it from a special's row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPlayerNewActivity.class)
                .putExtra("FROM", "1").putExtra("ID", id).putExtra("title", "Riverside clean-up")
                .putExtra("tabId", "1").putExtra("createUserName", "City desk").putExtra("userIcon", "")
                .putExtra("createDate", "2026-05-01").putExtra("isFoll", 0).putExtra("url", "")
                .putExtra("filetype", 0).putExtra("imageUrl", "");
        return Robolectric.buildActivity(SpecialPlayerNewActivity.class, intent).setup();
    }

    /** The special id under the given title, with the given extra fields. */
    private static String detail(String id, String title, String... extra) {
        // Each extra piece is appended after the points field unchanged, so each piece must begin
        // with its own comma, as the advertisement piece does.
        return "{\"status\":200,\"data\":{\"id\":\"" + id + "\",\"title\":\"" + title + "\","
                + "\"content\":\"<p>Volunteers on the bank</p>\",\"createById\":\"u7\",\"points\":\"0\""
                + String.join("", extra) + "}}";
    }

    /** Scrolls the list row by row until a row shows text. */
    private static boolean shows(RecyclerView list, String text) {
        // The item count is read each round, so rows added while scrolling are also searched. Each
        // position is scrolled to and idled so its row is bound, and the search returns at the
        // first match.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (findShownText(list, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** A page of comments by Reader from to Reader to, of two pages in all. */
    private static String comments(int page, int from, int to) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i <= to; i++) {
            // A comma goes before every row but the first. For example, comments(2, 6, 10) yields
            // rows c6 to c10, with Reader 6 to Reader 10 and Comment 6 to Comment 10.
            rows.append(i > from ? "," : "").append("{\"id\":\"c").append(i).append("\",\"userName\":\"Reader ").append(i)
                    .append("\",\"commentContent\":\"Comment ").append(i).append("\",\"commentDate\":\"2026-05-02\"}");
        }
        // total and records stay 2 and 10 whatever page is asked for, describing two pages of
        // five.
        return "{\"status\":200,\"data\":{\"page\":" + page + ",\"total\":2,\"records\":10,\"rows\":[" + rows + "]}}";
    }

    /** Idles the main looper until the list shows text. */
    private static void waitFor(View list, String text) throws InterruptedException {
        // Each of up to 200 rounds sleeps 20 ms for the network thread and then idles the main
        // looper for 100 ms.
        for (int i = 0; i < 200 && findShownText(list, text) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the list shows no " + text, findShownText(list, text));
    }

    /** Idles the main looper until the list holds count rows. */
    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        // Waits for an exact count, so a list that grows past count also fails the assertion after
        // the loop.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

}
