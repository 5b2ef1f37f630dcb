/*
 * Runs a column's BizListFragment in a bare FragmentActivity against a local PortalServer and
 * checks how rows that hold inner lists get bound. Each test serves its answers, then calls open()
 * to attach the fragment and wait until the first news title shows. It then inspects the returned
 * RecyclerView. The network work runs off the main thread while settle() only pumps the main
 * looper, so refresh() and asked() count the server's logged requests to know when a refresh has
 * gone through. The portal and controller fields are set per test and torn down after it: activity
 * first, then server.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewFlipper;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
 * Feed rows that hold a list of their own, bound by ListAdapter in a column's BizListFragment from
 * the portal's rows: tag and column rows with no entries, and the current-affairs flipper bound
 * again on a refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class FeedRowsTest {

    private PortalServer portal;
    /**
     * Null until open() runs, which is why tearDown checks it before destroying the activity.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void startPortal() throws Exception {
        // Started again for each test, so served answers and the request log belong to that test
        // alone.
        portal = PortalServer.start(new File("stubs/portal-data"));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Pause, stop, destroy follows the lifecycle order, so the fragment is gone before the
            // server it calls is stopped.
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void tagAndColumnRowsWithAnEmptyListAreBoundWithNoEntries() throws Exception {
        // Three rows: a fileType 1601 row with an empty tagConfigList, a fileType 9104 row with an
        // empty recommendComulnList, and a plain news row whose title open() waits for.
        portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":3,\"lastPage\":true,\"rows\":["
                + "{\"id\":\"t1\",\"fileType\":1601,\"tagConfigList\":[]},"
                + "{\"id\":\"t2\",\"fileType\":9104,\"recommendComulnList\":[]},"
                + "{\"id\":\"n1\",\"title\":\"River bridge opens\",\"fileType\":0}]}}");
        RecyclerView list = open();
        // One child per row shows that neither empty inner list dropped its row.
        assertEquals(3, list.getChildCount());
        // Only the first two children are the rows with inner lists, and both hold their entries
        // in tag_recycler_view.
        for (int i = 0; i < 2; i++) {
            RecyclerView entries = list.getChildAt(i).findViewById(R.id.tag_recycler_view);
            // The inner list must have an adapter with zero items, not be left without an adapter.
            assertEquals(0, entries.getAdapter().getItemCount());
        }
    }

    @Test
    public void theCurrentAffairsFlipperShowsEachItemOnceAfterARefresh() throws Exception {
        // No current-affairs row comes from the server here; it is handed in by hand below.
        portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":2,\"lastPage\":true,\"rows\":["
                + "{\"id\":\"n1\",\"title\":\"River bridge opens\",\"fileType\":0},"
                + "{\"id\":\"n2\",\"title\":\"Market week in town\",\"fileType\":8}]}}");
        // the rows' counts: none known, so the rows are shown as they came
        portal.serve("/a/contentApi/getBehaviors", "{\"status\":\"200\",\"data\":[]}");
        RecyclerView list = open();
        BizListFragment feed = feed();
        // the column's current affairs, handed on as the presenter's findListByColumnId does
        List<CzNewsBean> news = new Gson().fromJson("[{\"styleType\":\"top\",\"contents\":["
                + "{\"id\":\"z1\",\"title\":\"Ferry runs again\",\"fileType\":0},"
                + "{\"id\":\"z2\",\"title\":\"New library hours\",\"fileType\":0}]}]",
                new TypeToken<List<CzNewsBean>>() {
                }.getType());
        // The row given to findSpecial carries fileType 3205 and the two contents z1 and z2, which
        // the refresh binds into the itemCzCurrentAffairs flipper.
        Rows cz = new Rows();
        cz.setFileType(3205);
        cz.setCzNewsBeanList(news);
        feed.findSpecial(cz);

        // merged at the head on a refresh, and the same row bound again on the next
        refresh(feed);
        // Two contents give two flipper children, one view per item.
        assertEquals(2, ((ViewFlipper) list.findViewById(R.id.itemCzCurrentAffairs)).getChildCount());
        refresh(feed);
        // Still two after a second refresh, so rebinding the same row replaces the flipper's
        // views; a count of 4 would mean each item shown twice.
        assertEquals(2, ((ViewFlipper) list.findViewById(R.id.itemCzCurrentAffairs)).getChildCount());
    }

    /**
     * Adds the fragment for column c9 and waits until the served news title is in the list, then
     * returns the list the rows are bound into.
     */
    private RecyclerView open() throws Exception {
        Colum colum = new Colum();
        colum.setId("c9");
        colum.setName("Town");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        // Set before the fragment is added, so it is already visible when its view is made.
        feed.setUserVisibleHint(true);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, feed, "feed").commitNow();
        // The pull-to-refresh wrapper holds the RecyclerView that the rows are bound into.
        RecyclerView list = ((PullToRefreshRecyclerView) feed.getView().findViewById(R.id.recycle_view)).getRefreshableView();
        // Up to 300 rounds of settle(), about 3 s of sleeps in all; the request log in the
        // assertion message shows what was asked if the title never appears.
        for (int i = 0; i < 300 && findText(list, "River bridge opens") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findText(list, "River bridge opens"));
        return list;
    }

    private BizListFragment feed() {
        // Found by the "feed" tag that open() gave it.
        return (BizListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("feed");
    }

    /** The feed's own refresh: page 1 asked again, and its rows' counts, then shown. */
    private void refresh(BizListFragment feed) throws Exception {
        // Counted first, so the loop below waits only for the request this refresh makes.
        int before = asked("/a/contentApi/getBehaviors?");
        feed.setRefreshing();
        // A new getBehaviors request marks that page 1 has come back and its rows' counts are
        // being asked for.
        for (int i = 0; i < 300 && asked("/a/contentApi/getBehaviors?") == before; i++) {
            settle();
        }
        // Exactly before + 1 fails both when no request came and when the refresh asked more than
        // once.
        assertEquals(portal.requests().toString(), before + 1, asked("/a/contentApi/getBehaviors?"));
        // Twenty more rounds let the answer be handled and the rows rebound before the caller
        // looks.
        for (int i = 0; i < 20; i++) {
            settle();
        }
    }

    /**
     * Counts logged requests whose URL contains path; the callers' trailing ? matches only the
     * path followed by a query string.
     */
    private int asked(String path) {
        int n = 0;
        for (PortalServer.Request request : portal.requests()) {
            if (request.url.contains(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The sleep lets background network threads run, then the main looper's clock moves on 100 ms,
     * running what falls due.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
