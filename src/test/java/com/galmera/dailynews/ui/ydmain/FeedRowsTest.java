package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.io.File;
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
 * the portal's rows: tag and column rows with no entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class FeedRowsTest {

    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void tagAndColumnRowsWithAnEmptyListAreBoundWithNoEntries() throws Exception {
        portal.serve("/a/contentApi/contents", "{\"status\":\"200\",\"data\":{\"total\":3,\"lastPage\":true,\"rows\":["
                + "{\"id\":\"t1\",\"fileType\":1601,\"tagConfigList\":[]},"
                + "{\"id\":\"t2\",\"fileType\":9104,\"recommendComulnList\":[]},"
                + "{\"id\":\"n1\",\"title\":\"River bridge opens\",\"fileType\":0}]}}");
        RecyclerView list = open();
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            RecyclerView entries = list.getChildAt(i).findViewById(R.id.tag_recycler_view);
            assertEquals(0, entries.getAdapter().getItemCount());
        }
    }

    private RecyclerView open() throws Exception {
        Colum colum = new Colum();
        colum.setId("c9");
        colum.setName("Town");
        colum.setColumTab("t");
        BizListFragment feed = BizListFragment.newInstance(colum);
        feed.setUserVisibleHint(true);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, feed, "feed").commitNow();
        RecyclerView list = ((PullToRefreshRecyclerView) feed.getView().findViewById(R.id.recycle_view)).getRefreshableView();
        for (int i = 0; i < 300 && findText(list, "River bridge opens") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findText(list, "River bridge opens"));
        return list;
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
