/*
 * Starts the portal server from the stubs data, puts a shared player view on the App singleton,
 * builds HotKnockActivity through its full lifecycle, taps the back control and expects the
 * activity to be finishing. tearDown then winds the activity down and stops the portal.
 */
package com.galmera.dailynews.baoliao;

import static org.junit.Assert.assertTrue;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.io.File;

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
 * The hot tip-offs screen (HotKnockActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class HotKnockTest {

    private PortalServer portal;
    private ActivityController<HotKnockActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Takes the activity through pause, stop and destroy so its lifecycle is ended before
            // the portal is stopped.
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void theBackArrowClosesTheScreen() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // the shared player the splash screen makes for the screens that play inline
        App.getInstance().setSuperPlayerView(new uiSuperPlayerView(RuntimeEnvironment.getApplication()));
        // setup() runs create, start, post-create, resume and visible, so the screen's views exist
        // when the test looks them up.
        controller = Robolectric.buildActivity(HotKnockActivity.class).setup();
        HotKnockActivity page = controller.get();
        // Drains the work queued on the main looper during startup, so the click lands on a
        // settled screen.
        ShadowLooper.idleMainLooper();

        page.findViewById(R.id.back_can).performClick();
        // Runs whatever the click posted, in case the finish is reached only through a posted
        // task.
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
    }
}
