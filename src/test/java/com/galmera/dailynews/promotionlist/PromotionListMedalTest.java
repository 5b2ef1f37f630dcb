/*
 * Serves a rank response from a local portal, opens PromotionListActivity and checks which medal
 * drawable backs each of the three rank slots in the first row of the head list. The rank values
 * give each slot a different place: total 2, month 3, week 1. The test polls the looper until the
 * network reply has filled the head list. The teardown shuts down the activity and then the
 * portal.
 */
package com.galmera.dailynews.promotionlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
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
 * The promotion list's rank row shows the medal of each column's place: first, second or third.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class PromotionListMedalTest {

    private PortalServer portal;
    private ActivityController<PromotionListActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Winds the activity down through pause, stop and destroy before stopping the portal it
        // was served from.
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void secondAndThirdPlacesShowTheirOwnMedals() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/appShareLog/rank", "{\"status\":200,\"data\":{"
                + "\"total\":{\"rank\":2,\"num\":40,\"diffNum\":3},"
                + "\"month\":{\"rank\":3,\"num\":12,\"diffNum\":1},"
                + "\"week\":{\"rank\":1,\"num\":5,\"diffNum\":0}}}");
        controller = Robolectric.buildActivity(PromotionListActivity.class).setup();
        RecyclerView head = controller.get().findViewById(R.id.headRecyclerView);
        // The reply arrives on another thread. Each round sleeps 10 ms and runs up to 50 ms of
        // main-looper work, for at most 300 rounds, stopping once the head list has a row.
        for (int i = 0; i < 300 && head.getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // On failure the message lists the requests the portal received, which shows whether the
        // rank call was made at all.
        assertTrue(portal.requests().toString(), head.getChildCount() > 0);
        View ranks = head.getChildAt(0);
        // A total rank of 2 maps to the second-place medal on iv_medal, a month rank of 3 to the
        // third on iv_medal_mouth, and a week rank of 1 to the first on iv_medal_week.
        assertEquals(R.mipmap.icon_second, medal(ranks, R.id.iv_medal));
        assertEquals(R.mipmap.icon_third, medal(ranks, R.id.iv_medal_mouth));
        assertEquals(R.mipmap.icon_first, medal(ranks, R.id.iv_medal_week));
    }

    private static int medal(View row, int id) {
        // Reads the resource id that the view's background drawable was created from, so medals
        // are compared by resource rather than by pixels.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
