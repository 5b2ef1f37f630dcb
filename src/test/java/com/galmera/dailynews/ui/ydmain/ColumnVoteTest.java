/*
 * Attaches one column's BizListFragment to a bare FragmentActivity and lets it load its first page
 * from the local portal server. It checks that the single served vote lands among the nine served
 * rows as a tenth row. The test then lays the list out at a fixed size, finds the vote row by its
 * title, climbs to the list item and clicks it. It expects VoteDetailActivity to be the next
 * started activity. The sent helper reads request URLs back from the server's log.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.viewpoint.VoteDetailActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import portalserver.PortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Column votes: a column's BizListFragment asks the column's votes (HttpUrl.URL_TWO_SLIDES_VOTE_LIST)
 * when it loads its first page and puts the served votes among the feed rows; a vote row opens the
 * vote's detail. The portal stand-in (stubs/portalserver) serves the votes, the column's rows and
 * the rows' interaction counts (which place the rows) at their https addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ColumnVoteTest {

    /**
     * One vote with 3 red and 1 blue votes; the test later expects a text starting with 4, their
     * sum.
     */
    private static final String VOTES = "{\"code\":\"200\",\"data\":[{\"id\":\"v1\",\"title\":\"Free bridge tolls?\","
            + "\"voteType\":3,\"redView\":\"Yes\",\"blueView\":\"No\",\"redViewVote\":3,\"blueViewVote\":1,\"imgUrl\":\"\"}]}";

    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/app-show/app/findLssueList", VOTES);
        // An empty behaviors list still answers the interaction-count request the rows wait on.
        portal.serve("/a/contentApi/getBehaviors", "{\"status\":\"200\",\"data\":[]}");
        // Builds nine rows, n1 to n9, all of fileType 0, on a page marked last.
        StringBuilder rows = new StringBuilder("{\"status\":\"200\",\"data\":{\"total\":9,\"lastPage\":true,\"rows\":[");
        for (int i = 1; i <= 9; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"n").append(i)
                    .append("\",\"title\":\"Story ").append(i).append("\",\"fileType\":0}");
        }
        portal.serve("/a/contentApi/contents", rows.append("]}}").toString());
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void columnShowsTheServedVotesAmongItsRowsAndAVoteOpensItsDetail() throws Exception {
        Colum colum = new Colum();
        colum.setId("c9");
        colum.setName("Town");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        // the shown page of the column pager
        feed.setUserVisibleHint(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // the column's first page: its votes and its rows, placed once the portal has answered
        // the rows' interaction counts
        waitFor(() -> sent("/app-show/app/findLssueList") != null && sent("/a/contentApi/getBehaviors") != null);
        String asked = sent("/app-show/app/findLssueList");
        // The vote request must carry the column's id, c9 from setId.
        assertTrue(asked, asked.contains("columnId=c9"));
        RecyclerView list = ((PullToRefreshRecyclerView) feed.getView().findViewById(R.id.recycle_view)).getRefreshableView();
        // Waits until the adapter holds ten items, nine rows plus the vote, or until 300 rounds
        // pass; the size assertion below then prints the server log if the count fell short.
        for (int i = 0; i < 300 && ((ListAdapter) list.getAdapter()).getData().size() < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        List<?> rows = ((ListAdapter) list.getAdapter()).getData();
        int vote = -1;
        // Scans all rows and keeps the index of the last one whose fileType is -514 as the vote
        // row.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Rows && ((Rows) rows.get(i)).getFileType() == -514) {
                vote = i;
            }
        }
        assertEquals(portal.requests().toString(), 10, rows.size());
        assertTrue("no vote row", vote >= 0);
        // The vote row must carry the served vote, identified by its title.
        assertEquals("Free bridge tolls?", ((Rows) rows.get(vote)).getTwoSlidesVoteBean().getTitle());

        // A fixed 1080 by 20000 layout gives all ten items room, so each is bound and can be found
        // as a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = findText(list, "Free bridge tolls?");
        assertNotNull(row);
        assertNotNull(findText(list, "4\u4eba\u5df2\u6295\u7968"));

        // The text view found sits inside the item, so the walk climbs to the list's direct child
        // and the click lands on the item itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /**
     * Returns the first recorded URL containing part, or null if none has arrived yet.
     */
    private String sent(String part) {
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains(part)) {
                return request.url;
            }
        }
        return null;
    }

    /**
     * Polls up to 500 rounds of a 10 ms sleep and running due main-looper work, then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
