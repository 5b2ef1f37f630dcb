/*
 * Starts a PortalServer from the portal data folder and makes the hottest-phone path answer a
 * status with no data list. It then opens MailListActivity with type 2 and waits until the latest
 * dialog is no longer showing before it checks the no-data view. tearDown destroys the activity if
 * one was built, then stops the server.
 */
package com.galmera.dailynews.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import portalserver.PortalServer;

/**
 * The hottest phone list (MailListActivity, type 2) shows its no-data view when the portal
 * answers "200" without a data list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class MailListEmptyDataTest {

    private PortalServer portal;
    private ActivityController<MailListActivity> controller;

    @After
    public void tearDown() throws Exception {
        // controller stays null if building the activity threw, so the destroy call is guarded.
        if (controller != null) {
            controller.destroy();
        }
        portal.stop();
    }

    @Test
    public void statusWithoutDataShowsTheNoDataView() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve("/a/corePhone/hottest", "{\"status\":\"200\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailListActivity.class).putExtra("type", 2);
        controller = Robolectric.buildActivity(MailListActivity.class, intent).setup();
        // the loading dialog closes once the reply is handled
        await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : portal);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.rl_no_data).getVisibility());
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        // Polls up to 200 times, sleeping 20 ms and idling the main looper each round; the
        // assertNotNull that follows fails the test if the value never turns non-null.
        for (int i = 0; i < 200 && found.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(found.get());
        return found.get();
    }
}
