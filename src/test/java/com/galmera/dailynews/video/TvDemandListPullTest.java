/*
 * Opens TvDemandListActivity for type t3 against a local PortalServer whose playback list reports
 * a total of 20 but sends only two rows, so more may come after them. After waiting for the second
 * row's title to show, it drags the list upward twice. Each time, after one settle, the
 * pull-to-refresh view must no longer be refreshing.
 */
package com.galmera.dailynews.video;

import static com.galmera.dailynews.TestViews.drag;
import static com.galmera.dailynews.TestViews.findShownText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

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
 * The programme's playback list (TvDemandListActivity): a finger pull-up at the list's end closes
 * its footer while the server's total says more may come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class TvDemandListPullTest {

    private PortalServer portal;
    private ActivityController<TvDemandListActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void aPullUpWithMoreToComeClosesTheFooter() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // A total of 20 against two rows keeps the list in the more-to-come case.
        portal.serve("/a/appLiveBack/getBackByTypeId", "{\"status\":\"200\",\"data\":{\"total\":20,"
                + "\"rows\":[{\"id\":\"b1\",\"title\":\"Evening bulletin\"},{\"id\":\"b2\",\"title\":\"Late news\"}]}}");
        // The activity is opened with a title and the typeId t3 as extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TvDemandListActivity.class)
                .putExtra("title", "Theatre").putExtra("typeId", "t3");
        controller = Robolectric.buildActivity(TvDemandListActivity.class, open).setup();
        TvDemandListActivity activity = controller.get();
        PullToRefreshRecyclerView pull = activity.findViewById(R.id.recycle_view);
        // Waits for the last served row, so the list's end is shown before dragging.
        for (int i = 0; i < 300 && findShownText(pull, "Late news") == null; i++) {
            settle();
        }
        assertNotNull(portal.requests().toString(), findShownText(pull, "Late news"));

        // Twice, so a pull-up after the first one closed its footer must close it again too.
        for (int i = 0; i < 2; i++) {
            // The drag of -300 is the finger pull-up at the list's end.
            drag(activity, pull, -300);
            settle();
            // Checked after a single settle: the footer must already be closed, not left
            // refreshing.
            assertFalse("the footer stays on 正在刷新...", pull.isRefreshing());
        }
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
