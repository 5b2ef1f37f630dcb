/*
 * Robolectric tests of BizListFragment, the list of one news column. A loopback HttpServer, with
 * http.proxyPort pointed at it, answers the contents query by columnId and page with canned rows,
 * a body status of 500, or an HTTP 500. Each test opens a column in a bare FragmentActivity and
 * lets its own requests fail. fetch then pulls a page through HttpRequest and hands the RootNew to
 * loadNewsSuccess or loadNewsFail on the main looper, and findSpecial and findBehaviors supply
 * special rows and the behaviour answer. Checks read the ListAdapter's data or the texts bound
 * after a forced layout.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.GongGaoEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.sun.net.httpserver.HttpServer;
import com.tencent.liteav.demo.play.SuperPlayerModel;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The news feed: a column's BizListFragment shows the rows the portal sends, each row type bound
 * into its item layout, appends the next page, and shows its no-data view when nothing comes.
 * The portal's contents endpoint is https (no CONNECT on a loopback HttpServer), so the feed JSON
 * is fetched over the same HttpRequest/ResponsJsonObjectData<RootNew> path at its http form and
 * handed to the fragment the way BizListFragmentPresenter.loadNews does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedListTest {

    /**
     * Bound to port 0, so the system picks a free port, read back from getAddress.
     */
    private HttpServer server;
    /**
     * Appended on the server's handler threads, hence the synchronized add; tests read the last
     * entry to see the URL actually used.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * The property's value before the test, put back in stopPortal.
     */
    private String oldHttpPort;

    @Before
    public void startPortal() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Matching is by substring in this order, so each columnId case wins over the page=1 case,
        // and any other request, such as page 2 of c7, gets the final page.
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            synchronized (requests) {
                requests.add(uri);
            }
            int code = 200;
            String body;
            // A real HTTP 500 with no body, which reaches the failure callback.
            if (uri.contains("columnId=broken")) {
                code = 500;
                body = "";
            } else if (uri.contains("columnId=empty")) {
                body = "{\"status\":\"500\",\"message\":\"no rows\"}";
            } else if (uri.contains("columnId=hot")) {
                body = "{\"status\":\"200\",\"data\":{\"total\":1,\"lastPage\":true,\"rows\":["
                        + "{\"id\":\"g1\",\"fileType\":9902,\"showList\":["
                        + "{\"id\":\"s1\",\"title\":\"Lantern fair tonight\",\"fileType\":0},"
                        + "{\"id\":\"s2\",\"title\":\"Spring hike on Sunday\",\"fileType\":0}]}]}}";
            } else if (uri.contains("columnId=grid")) {
                // A 4001 row with a showList, a 9104 row the grid drops, and a type 0 row; with
                // one notice inserted, the tests expect three items.
                body = "{\"status\":\"200\",\"data\":{\"total\":3,\"lastPage\":true,\"rows\":["
                        + "{\"id\":\"g1\",\"title\":\"Town gallery\",\"fileType\":4001,"
                        + "\"showList\":[{\"id\":\"v1\",\"title\":\"Clip\",\"fileType\":0}]},"
                        + "{\"id\":\"g2\",\"title\":\"Dropped row\",\"fileType\":9104},"
                        + "{\"id\":\"g3\",\"title\":\"Craft market\",\"fileType\":0}]}}";
            } else if (uri.contains("columnId=wz")) {
                // Three type 3 rows, all of which the three-column grid keeps.
                body = "{\"status\":\"200\",\"data\":{\"total\":3,\"lastPage\":true,\"rows\":["
                        + "{\"id\":\"w1\",\"title\":\"Road repair asked\",\"fileType\":3},"
                        + "{\"id\":\"w2\",\"title\":\"Bus stop moved\",\"fileType\":3},"
                        + "{\"id\":\"w3\",\"title\":\"Park lights fixed\",\"fileType\":3}]}}";
            } else if (uri.contains("columnId=users")) {
                // One 1001 row with two users; the strip adds a trailing more cell, so it shows
                // three cells.
                body = "{\"status\":\"200\",\"data\":{\"total\":1,\"lastPage\":true,\"rows\":["
                        + "{\"id\":\"r1\",\"fileType\":1001,\"showUserList\":["
                        + "{\"id\":\"u1\",\"nickName\":\"Anna\"},{\"id\":\"u2\",\"nickName\":\"Ben\"}]}]}}";
            } else if (uri.contains("columnId=eleven")) {
                // Builds rows e1 to e11, with a comma before every row but the first.
                StringBuilder rows = new StringBuilder();
                for (int i = 1; i <= 11; i++) {
                    rows.append(i > 1 ? "," : "").append("{\"id\":\"e").append(i)
                            .append("\",\"title\":\"Town note ").append(i).append("\",\"fileType\":0}");
                }
                body = "{\"status\":\"200\",\"data\":{\"total\":11,\"lastPage\":true,\"rows\":[" + rows + "]}}";
            } else if (uri.contains("columnId=tail")) {
                // A type 0 row followed by a 4001 row, the page that ends in a removed type.
                body = "{\"status\":\"200\",\"data\":{\"total\":2,\"lastPage\":true,\"rows\":["
                        + "{\"id\":\"t1\",\"title\":\"Harbour ferry returns\",\"fileType\":0},"
                        + "{\"id\":\"t2\",\"title\":\"Old gallery\",\"fileType\":4001,"
                        + "\"showList\":[{\"id\":\"v1\",\"title\":\"Clip\",\"fileType\":0}]}]}}";
            } else if (uri.contains("page=1")) {
                // Page 1 of any other column: three rows with n1 repeated, total 4 and lastPage
                // false, so another page may follow.
                body = "{\"status\":\"200\",\"data\":{\"total\":4,\"lastPage\":false,\"rows\":["
                        + "{\"id\":\"n1\",\"title\":\"River bridge opens\",\"fileType\":0},"
                        + "{\"id\":\"n2\",\"title\":\"Market week in town\",\"fileType\":8},"
                        + "{\"id\":\"n1\",\"title\":\"River bridge opens again\",\"fileType\":0}]}}";
            } else {
                // Every later page: one more row, n3, with lastPage true.
                body = "{\"status\":\"200\",\"data\":{\"total\":4,\"lastPage\":true,\"rows\":["
                        + "{\"id\":\"n3\",\"title\":\"School term begins\",\"fileType\":0}]}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer no body follows, as the empty 500 answer needs;
            // otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
            // Closing the exchange ends the response so the client call completes.
            exchange.close();
        });
        server.start();
        oldHttpPort = System.getProperty("http.proxyPort");
        // Plain http requests now go to this server's port, which is how the http contents URL in
        // fetch reaches it.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopPortal() {
        System.setProperty("http.proxyPort", oldHttpPort);
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void feedShowsTheServerRowsInTheirLayoutsAndAppendsTheNextPage() throws Exception {
        BizListFragment feed = openColumn("c7");
        int[] outcome = fetch(feed, "c7", 1);
        // outcome[0] is 1 when the success callback ran.
        assertEquals("success", 1, outcome[0]);
        // The last logged request must be the http contents URL fetch builds; the message shows it
        // otherwise.
        assertTrue(requests.get(requests.size() - 1), requests.get(requests.size() - 1)
                .startsWith("http://portal.example:8073/a/contentApi/contents?"));

        RecyclerView list = recycler(feed);
        // the repeated id n1 of the same page is dropped
        assertEquals(2, itemCount(feed));
        assertNotNull("type 0 row bound", findText(list, "River bridge opens"));
        assertNotNull("type 8 row bound", findText(list, "Market week in town"));
        // With rows shown, the mNoDataLL view stays gone.
        assertEquals(View.GONE, feed.getView().findViewById(R.id.mNoDataLL).getVisibility());

        // load-more: the next page is appended behind the rows shown
        fetch(feed, "c7", 2);
        // Two rows from page 1 plus n3 from page 2 show that the page is appended, not a
        // replacement.
        assertEquals(3, itemCount(feed));
        assertNotNull(findText(list, "School term begins"));
        assertNotNull(findText(list, "River bridge opens"));
    }

    @Test
    public void failedOrEmptyAnswerLeavesTheListAndShowsNoDataWhenNothingIsShown() throws Exception {
        // a non-200 status with nothing shown: the no-data view
        BizListFragment empty = openColumn("empty");
        fetch(empty, "empty", 1);
        assertEquals(0, itemCount(empty));
        // An empty list after a failed status shows the no_data view.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.no_data).getVisibility());

        // a transport error (HTTP 500) reaches failure; rows already shown stay
        BizListFragment feed = openColumn("c7");
        fetch(feed, "c7", 1);
        // Page 2 is asked under columnId broken, which gets the empty HTTP 500, so failure runs
        // for page 2.
        int[] outcome = fetch(feed, "broken", 2);
        assertEquals("failure", 2, outcome[0]);
        // The two rows of page 1 remain after the failed page.
        assertEquals(2, itemCount(feed));
        assertNotNull(findText(recycler(feed), "Market week in town"));
    }

    @Test
    public void firstPageIsKeptAndShownWhenTheColumnOpensAgainExceptForLiveManners() throws Exception {
        // Manner 1 opens a column whose first page is kept once fetched.
        BizListFragment first = openColumn("c7", "1");
        fetch(first, "c7", 1);
        assertEquals(2, itemCount(first));

        // opened again (no answer from the portal yet): the kept page is shown at once
        BizListFragment again = openColumn("c7", "1");
        // The kept page shows at once: the new fragment's own request fails and no fetch runs for
        // it.
        assertEquals(2, itemCount(again));
        assertNotNull(findText(layout(again), "Market week in town"));
        assertEquals(View.GONE, again.getView().findViewById(R.id.mNoDataLL).getVisibility());

        // manners 31 to 34 never start from the kept page
        BizListFragment live = openColumn("c7", "31");
        // Manner 31 ignores the kept page, and with its own request failed nothing is shown.
        assertEquals(0, itemCount(live));
    }

    @Test
    public void sevenDayGroupRowShowsEachEntryOfItsList() throws Exception {
        BizListFragment feed = openColumn("hot");
        fetch(feed, "hot", 1);
        // The group row counts as one item however many entries it holds.
        assertEquals(1, itemCount(feed));
        RecyclerView list = layout(feed);
        assertNotNull("first entry bound", findText(list, "Lantern fair tonight"));
        assertNotNull("second entry bound", findText(list, "Spring hike on Sunday"));
    }

    @Test
    public void twoColumnGridLaysOutANoticeAndMapsTheRowAfterADroppedOne() throws Exception {
        // a notice block kept for the column: an item that is no Rows, at index 1
        CacheManager.getInstance().saveNewByPageFlag("tgridgongGao",
                "{\"status\":200,\"data\":{\"rows\":[{\"id\":\"a1\",\"title\":\"Water off on Monday\"}]}}");
        // Manner 5 with the column id grid, whose notice was kept under the tgridgongGao key
        // above.
        BizListFragment feed = openColumn("grid", "5");
        fetch(feed, "grid", 1);
        // the behaviour lookup answers with nothing, as the presenter hands it on
        feed.findBehaviors(new ArrayList<ContentBehavior>(), 1);
        RecyclerView list = layout(feed);
        // The adapter's data list shows exactly where each entity and the notice landed.
        List<HomeMultiItemEntity> rows = ((ListAdapter) list.getAdapter()).getData();
        assertEquals(3, rows.size());
        assertTrue(rows.get(1) instanceof GongGaoEntity);
        // The 4001 row takes item type 400101 in this grid.
        assertEquals(400101, rows.get(0).getItemType());
        assertEquals("Craft market", ((Rows) rows.get(2)).getTitle());
        // Craft market follows the notice at index 2 with item type 22, so the dropped 9104 row
        // left no gap.
        assertEquals(22, rows.get(2).getItemType());
    }

    @Test
    public void threeColumnGridDropsANoticeButNoRow() throws Exception {
        CacheManager.getInstance().saveNewByPageFlag("twzgongGao",
                "{\"status\":200,\"data\":{\"rows\":[{\"id\":\"a1\",\"title\":\"Water off on Monday\"}]}}");
        // Manner 23502 with a notice kept under twzgongGao; the three rows must remain and the
        // notice must not be added.
        BizListFragment feed = openColumn("wz", "23502");
        fetch(feed, "wz", 1);
        feed.findBehaviors(new ArrayList<ContentBehavior>(), 1);
        List<HomeMultiItemEntity> rows = ((ListAdapter) layout(feed).getAdapter()).getData();
        assertEquals(3, rows.size());
        // Bus stop moved is still at index 1, so nothing was inserted before it.
        assertEquals("Bus stop moved", ((Rows) rows.get(1)).getTitle());
    }

    @Test
    public void tapOnTheMoreCellOfTheUserStripOpensNoAuthor() throws Exception {
        BizListFragment feed = openColumn("users");
        fetch(feed, "users", 1);
        // The user strip is a nested RecyclerView inside the row, reachable only after layout
        // binds it.
        RecyclerView strip = layout(feed).findViewById(R.id.id_recycler_view);
        BaseQuickAdapter users = (BaseQuickAdapter) strip.getAdapter();
        assertEquals(3, users.getItemCount());
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // the trailing "more" cell: no user behind it
        users.getOnItemClickListener().onItemClick(users, null, 2);
        // The more cell starts no activity.
        assertNull(app.getNextStartedActivity());
        users.getOnItemClickListener().onItemClick(users, null, 1);
        // Position 1 is Ben, whose id u2 goes out as the userId extra.
        assertEquals("u2", app.getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void aVideoAtThePositionOfAnotherRowOnTheSharedPlayerOpensItselfFromTheStart() throws Exception {
        BizListFragment feed = openColumn("wz");
        fetch(feed, "wz", 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) layout(feed).getAdapter();
        assertEquals("Bus stop moved", ((Rows) adapter.getItem(1)).getTitle());
        // the shared player last played another list's row at position 1
        SuperPlayerModel old = new SuperPlayerModel();
        old.title = "Old clip";
        old.url = "http://media.portal.example/old.mp4";
        // The shared player is set up as if it had played Old clip at position 1 of some other
        // list, with a blank Rows as its row.
        feed.super_player.playWithModel(old);
        feed.super_player.setPosition(1);
        feed.super_player.setRows(new Rows());

        // A click on position 1 of this list matches the player's position but not its row, so it
        // must open this row's own video.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Bus stop moved", ((SuperPlayerModel) opened.getSerializableExtra("SuperPlayerModel")).title);
        // 0 means playback starts from the beginning; -1 would mean the extra was never set.
        assertEquals(0f, opened.getFloatExtra("CurrentPlaybackTime", -1), 0f);
    }

    @Test
    public void guessYouLikeCardGoesIntoAListOfElevenRows() throws Exception {
        // A guess-you-like card is handed in before the page comes: a type 999005 row whose single
        // entry holds one clip.
        BizListFragment feed = openColumn("eleven");
        Rows entry = new Rows();
        ArrayList<Rows> clips = new ArrayList<>();
        clips.add(new Rows());
        entry.setContentList(clips);
        ArrayList<Rows> group = new ArrayList<>();
        group.add(entry);
        Rows love = new Rows();
        love.setFileType(999005);
        love.setShowList(group);
        feed.findSpecial(love);
        // a second page of 11 rows: the card's place, rounded up to 12, lies past the list end
        fetch(feed, "eleven", 2);
        feed.findBehaviors(new ArrayList<ContentBehavior>(), 2);
        List<HomeMultiItemEntity> rows = ((ListAdapter) recycler(feed).getAdapter()).getData();
        // Eleven rows plus the card: it is added at the list end instead of being lost.
        assertEquals(12, rows.size());
        assertTrue(rows.contains(entry));
        // The entry itself goes into the list and takes the card's item type.
        assertEquals(999005, entry.getItemType());
    }

    @Test
    public void firstPageEndingInARemovedTypeStillGetsTheColumnBanner() throws Exception {
        BizListFragment feed = openColumn("tail");
        Rows banner = new Rows();
        // The column banner, handed in with type -2300 before the page arrives.
        banner.setFileType(-2300);
        feed.findSpecial(banner);
        fetch(feed, "tail", 1);
        feed.findBehaviors(new ArrayList<ContentBehavior>(), 1);
        List<HomeMultiItemEntity> rows = ((ListAdapter) recycler(feed).getAdapter()).getData();
        // The 4001 row at the end of the page is removed, leaving the banner and one row.
        assertEquals(2, rows.size());
        // The very instance handed to findSpecial, compared by reference.
        assertTrue(rows.get(0) == banner);
        assertEquals("Harbour ferry returns", ((Rows) rows.get(1)).getTitle());
    }

    /**
     * Opens the column with no manner id.
     */
    private BizListFragment openColumn(String id) {
        return openColumn(id, null);
    }

    /**
     * Builds a column with the given id and manner, tab t and a name, and adds its fragment to a
     * fresh FragmentActivity with commitNow so the view exists on return.
     */
    private BizListFragment openColumn(String id, String mannerId) {
        Colum colum = new Colum();
        colum.setMannerId(mannerId);
        colum.setId(id);
        colum.setName("News " + id);
        colum.setColumTab("t");
        BizListFragment fragment = BizListFragment.newInstance(colum);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // the fragment's own requests to the https hosts fail at the closed port first
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return fragment;
    }

    /** [0]: 1 success, 2 failure; the answer is handed to the fragment as the presenter does. */
    private int[] fetch(final BizListFragment feed, String columnId, final int page) throws Exception {
        // A one-element array lets the callbacks write the outcome; 0 means no answer yet.
        final int[] outcome = new int[1];
        // on a device Retrofit answers on the main thread; on the JVM it answers on OkHttp's
        final Handler main = new Handler(Looper.getMainLooper());
        // The query carries the column id, an empty tagId and the page number as text.
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("tagId", "");
        map.put("page", "" + page);
        new HttpRequest().httpRequestGet("http://portal.example:8073/a/contentApi/contents", map,
                new ResponsJsonObjectData<RootNew>() {
                    @Override
                    public void success(final RootNew rn) {
                        // The fragment is called on the main looper, and the outcome is set in the
                        // same post, so the wait loop sees it only after the fragment has handled
                        // the page.
                        main.post(() -> {
                            outcome[0] = 1;
                            feed.loadNewsSuccess(page, rn);
                        });
                    }

                    @Override
                    public void failure(final String info) {
                        main.post(() -> {
                            outcome[0] = 2;
                            feed.loadNewsFail(page, info);
                        });
                    }
                });
        // Up to 300 rounds of a 10 ms sleep and looper draining, about 3 s, until a callback has
        // run.
        for (int i = 0; i < 300 && outcome[0] == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Extra looper time runs the work the fragment posted while handling the page.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The forced layout binds the items so findText can see their views.
        layout(feed);
        return outcome;
    }

    /**
     * Measures and lays out the list at 1080 by 20000 pixels, tall enough that every item of these
     * small pages is bound at once; a RecyclerView binds no items until laid out.
     */
    private static RecyclerView layout(BizListFragment feed) {
        RecyclerView list = recycler(feed);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static RecyclerView recycler(BizListFragment feed) {
        // The RecyclerView sits inside PullToRefreshRecyclerView and is reached through
        // getRefreshableView.
        return ((PullToRefreshRecyclerView) feed.getView().findViewById(R.id.recycle_view)).getRefreshableView();
    }

    /**
     * Counts the entries of the adapter's data list, the same list the tests compare against the
     * served rows.
     */
    private static int itemCount(BizListFragment feed) {
        RecyclerView.Adapter<?> adapter = recycler(feed).getAdapter();
        return ((ListAdapter) adapter).getData().size();
    }
}
