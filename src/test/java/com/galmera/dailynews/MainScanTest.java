/*
 * Starts MainActivity against a local PortalServer stub that serves files from stubs/portal-data,
 * with a user whose id is u42 saved before the screen starts. The scan test feeds the screen a
 * scan result through onActivityResult and reads the url extra of the SimpleWebActivity it starts,
 * for a foreign host and for an address on portal.example:8082. Retrofit classes are instrumented
 * so ShadowRetrofitPlatform applies to them. The teardown closes the screen, clears the saved user
 * and stops the server, in that order.
 */
package com.galmera.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.service.IntegralService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
 * A scanned code that is a plain web address opens in the app's web page; only the portal's own
 * pages get the signed-in user's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class MainScanTest {

    /**
     * Local stub for the portal's addresses, started before and stopped after each test.
     */
    private PortalServer portal;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // Saved before MainActivity starts; id u42 is the value the portal address must gain as
        // userid.
        LoginKeyUtil.saveUserSpInfo(new JSONObject().put("id", "u42").put("nickname", "Lin"), "13800000000");
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            // Runs the screen down through pause, stop and destroy before the user is cleared and
            // the server stops.
            controller.pause().stop().destroy();
        }
        LoginKeyUtil.clearUserSpInfo();
        portal.stop();
    }

    @Test
    public void anotherHostsAddressOpensUnchangedAndThePortalsGetsTheUserId() throws Exception {
        MainActivity main = startMain();
        // A foreign host's address comes back exactly as scanned, with no userid added.
        assertEquals("https://shop.example/offer.html?id=7", scan(main, "https://shop.example/offer.html?id=7"));
        // The portal address keeps its own query and gains &userid=u42 after it.
        assertEquals("http://portal.example:8082/h5/vote.html?id=7&userid=u42",
                scan(main, "http://portal.example:8082/h5/vote.html?id=7"));
    }

    /** Hands the main screen a scan result and returns the address of the web page it opens. */
    private static String scan(MainActivity main, String content) {
        main.onActivityResult(MainActivity.REQUEST_CODE_SCAN, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", content));
        // Each call removes one intent from the shadow's queue, so earlier starts are skipped
        // until the first SimpleWebActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !SimpleWebActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(content + " opened no web page", next);
        return next.getStringExtra("url");
    }

    /**
     * Registers the binder IntegralService returns, so the screen's bindService connects under
     * Robolectric.
     */
    private MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // the system binds the main screen's IntegralService (declared in the manifest)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IntegralService.class),
                Robolectric.buildService(IntegralService.class).create().get().onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Lets 100 ms of posted main-looper work run before the test uses the screen.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return controller.get();
    }
}
