/*
 * Starts a local portal server that answers the service-type request with two titles, one of them
 * containing a space. It then opens the service tab and waits until the first menu list holds
 * three entries: the fixed first entry plus the two served titles. The test itself assigns portal,
 * and tearDown stops it unconditionally, so tearDown depends on that assignment.
 */
package com.galmera.dailynews.ui.ydmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.TestViews;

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
 * The service tab (ServiceChangeFragment): the fixed first entry, then the menu titles the portal
 * answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class ServiceMenuTest {

    private PortalServer portal;

    @After
    public void tearDown() throws Exception {
        portal.stop();
    }

    @Test
    public void menuTitleWithASpaceIsShownWithTheOthers() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/life/getServiceType", "[\"办事 指南\",\"生活\"]");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ServiceChangeFragment tab = ServiceChangeFragment.newInstance("便民", "");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        RecyclerView menu = tab.getView().findViewById(R.id.rv_recyclerview_one);
        // Polls up to 300 times. Each round sleeps 10 ms so the network thread can answer, then
        // idles the main looper for 100 ms so the posted result reaches the adapter. The loop
        // stops as soon as three items exist.
        for (int i = 0; i < 300 && menu.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The recorded requests are the failure message, so a wrong count also shows what the tab
        // actually asked the portal for.
        assertEquals(portal.requests().toString(), 3, menu.getAdapter().getItemCount());
        // A further idle lets the rows bound after the last count change finish layout before
        // their text is searched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(TestViews.findShownText(menu, "办事 指南"));
        controller.pause().stop().destroy();
    }
}
