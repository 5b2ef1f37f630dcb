/*
 * Checks that a tip with a button and a link no installed app can open hides when its button is
 * tapped, and that the page behind it stays open. A local portal serves the page's content and a
 * robot message, and the package manager is told to refuse intents that match no activity. The
 * test then builds SpecialPlayerNewActivity with the extras a special's row passes and polls until
 * a showing TipsPopWindow appears. It taps the tip's OK button and checks the tip and the
 * activity. The portal is stopped in the @After hook, which relies on the test having set the
 * field.
 */
package com.galmera.dailynews.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.video.SpecialPlayerNewActivity;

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
 * The tips the portal (stand-in) serves for a page: a tip whose link no installed app opens closes
 * on its button and leaves the page open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class TipsPopWindowTest {

    private PortalServer portal;

    @After
    public void stopPortal() throws Exception {
        portal.stop();
    }

    @Test
    public void tipWithALinkNoAppOpensClosesAndThePageStays() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // The content endpoint for the id "s1", the same value the intent below passes as "ID".
        portal.serve("/a/contentApi/getBy/s1", "{\"status\":200,\"data\":{\"id\":\"s1\",\"title\":\"Riverside clean-up\","
                + "\"content\":\"<p>Volunteers on the bank</p>\",\"createById\":\"u7\",\"points\":\"0\"}}");
        // The robot message sets isButton and isClose to "1" and urlType to "2", and leaves
        // msgLinkUrl empty, so the tip carries a button and a link that nothing on the device
        // resolves.
        portal.serve("/msgRobot-web/a/msgrobot/getRobotMsgByid", "{\"code\":\"200\",\"data\":{\"status\":\"1\",\"style\":\"0\","
                + "\"msgContent\":\"Road works on the bank\",\"isButton\":\"1\",\"isClose\":\"1\",\"urlType\":\"2\",\"msgLinkUrl\":\"\"}}");
        // no app on this device opens the link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // as UiNavigateUtil.startSpecialActivity opens it from a special's row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPlayerNewActivity.class)
                .putExtra("FROM", "1").putExtra("ID", "s1").putExtra("title", "Riverside clean-up")
                .putExtra("tabId", "1").putExtra("createUserName", "City desk").putExtra("userIcon", "")
                .putExtra("createDate", "2026-05-01").putExtra("isFoll", 0).putExtra("url", "")
                .putExtra("filetype", 0).putExtra("imageUrl", "");
        // setup() runs create, start, resume and visible, so the page's requests are already out
        // before the polling loop starts.
        ActivityController<SpecialPlayerNewActivity> controller =
                Robolectric.buildActivity(SpecialPlayerNewActivity.class, intent).setup();
        PopupWindow tip = null;
        // The loop runs at most 200 rounds and stops early once the latest popup is a showing
        // TipsPopWindow. Each round sleeps 20 ms so the network thread can answer, then runs the
        // main looper for 100 ms of looper time; 200 × 20 ms gives about 4 s of real waiting at
        // most.
        for (int i = 0; i < 200 && !(tip instanceof TipsPopWindow && tip.isShowing()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        assertTrue("no tip shown", tip instanceof TipsPopWindow && tip.isShowing());

        // Tapping OK while no app can open the link is the case under test.
        tip.getContentView().findViewById(R.id.tv_ok).performClick();
        // Runs any dismiss work the tap posted before the tip is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse("the tip stays", tip.isShowing());
        assertFalse("the page closed", controller.get().isFinishing());
        // Takes the activity through the rest of its lifecycle before @After stops the portal.
        controller.pause().stop().destroy();
    }
}
