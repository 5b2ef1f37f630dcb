/*
 * Each address test starts a local PortalServer with one JSON answer at the screen's list or
 * detail path, installs a package under the Baidu map app's name, and builds the screen.
 * goOpensTheMapAtTheServedAddress then waits for the go button, clicks it and picks the Baidu
 * entry in the dialog that appears. It compares the started intent's data string with the served
 * address set raw after address=. The address holds a plus and a percent sign, so the check fails
 * if either is encoded or decoded on the way. The video test instead sets the app-wide
 * uiSuperPlayerView, plays the position's video for five seconds of looper time and reads the
 * playback time passed to the fullscreen screen.
 */
package com.galmera.dailynews.volunteer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.ellalin.http.HttpUrl;
import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.io.File;
import java.net.URL;
import java.util.concurrent.TimeUnit;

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
 * The volunteer screens' go-to-address buttons open the map app at the address as the portal
 * gives it, a percent or plus sign included: a practice position's navigate button
 * (PositionInfoActivity, opened from the position list with its id), the "go" link of a
 * help request's row (ProblemListActivity) and the go-to-address button of a time bank entry
 * (TimeBankActivity). The position's video goes fullscreen at the time it has played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class AddressNavigateTest {

    private PortalServer portal;
    /**
     * A wildcard type because the tests drive three different activity classes.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void tearDown() throws Exception {
        // Null when a test fails before building its screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        portal.stop();
    }

    @Test
    public void positionNavigateOpensTheMapAtTheServedAddress() throws Exception {
        // The address mixes + and %, the two characters that URL encoding or decoding would
        // change.
        serveWithAMapApp(HttpUrl.FIND_POSITION_ACTIVITY_DETAILS_URL, "{\"code\":200,\"data\":{\"id\":\"p1\","
                + "\"name\":\"Riverside station\",\"address\":\"No. 5+6, 100% Green Lane\",\"administratorPhone\":\"13800000001\"}}");
        Activity positions = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance starts PositionInfoActivity from the given activity, and the intent it
        // started, with the p1 id, is reused to build the screen under test.
        PositionInfoActivity.getInstance(positions, "p1");
        controller = Robolectric.buildActivity(PositionInfoActivity.class, shadowOf(positions).getNextStartedActivity()).setup();
        goOpensTheMapAtTheServedAddress(R.id.rl_go);
    }

    @Test
    public void positionVideoFullscreenStartsAtThePlaybackTime() throws Exception {
        // No address here, only a videoUrl for the play button to start.
        serveWithAMapApp(HttpUrl.FIND_POSITION_ACTIVITY_DETAILS_URL, "{\"code\":200,\"data\":{\"id\":\"p1\","
                + "\"name\":\"Riverside station\",\"videoUrl\":\"https://media.news.example/p1.mp4\"}}");
        // the app-wide player that the screen plays in
        uiSuperPlayerView player = new uiSuperPlayerView(RuntimeEnvironment.getApplication());
        // Set before the screen is built, so the screen plays in this instance, whose fullscreen
        // button is clicked below.
        App.getInstance().setSuperPlayerView(player);
        controller = Robolectric.buildActivity(PositionInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PositionInfoActivity.class).putExtra("id", "p1")).setup();
        Activity screen = controller.get();
        // Polls until the play button is among the screen's views.
        for (int i = 0; i < 300 && screen.findViewById(R.id.image_play) == null; i++) {
            settle();
        }
        screen.findViewById(R.id.image_play).performClick();
        // five seconds of playing
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The fullscreen button is looked up on the shared player, not the screen, since the video
        // plays in that player.
        player.findViewById(R.id.iv_fullscreen).performClick();
        Intent fullscreen = shadowOf(screen).getNextStartedActivity();
        // Within 0.5 s of the five seconds played; the default of -1 makes a missing extra fail.
        assertEquals(5f, fullscreen.getFloatExtra("CurrentPlaybackTime", -1f), 0.5f);
    }

    @Test
    public void helpRequestGoOpensTheMapAtTheServedAddress() throws Exception {
        // One row whose go link carries the address; isLastPage true ends the list there.
        serveWithAMapApp(HttpUrl.PROBLEM_HELP_LIST, "{\"status\":200,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"id\":\"h1\",\"title\":\"Groceries\",\"address\":\"No. 5+6, 100% Green Lane\","
                + "\"hardScore\":\"5\",\"checkStatus\":\"0\"}]}}");
        // Opened directly, with no extras.
        controller = Robolectric.buildActivity(ProblemListActivity.class).setup();
        goOpensTheMapAtTheServedAddress(R.id.mGoAddress);
    }

    @Test
    public void timeBankGoToAddressOpensTheMapAtTheServedAddress() throws Exception {
        serveWithAMapApp(HttpUrl.FIND_TIME_BANK_LIST, "{\"status\":200,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"id\":\"t1\",\"title\":\"Garden help\",\"orgName\":\"Riverside\","
                + "\"address\":\"No. 5+6, 100% Green Lane\",\"checkStatus\":\"1\",\"receiveStatus\":\"0\"}]}}");
        Activity volunteers = Robolectric.buildActivity(Activity.class).setup().get();
        // Started through getInstance like the position screen, then built from the intent it
        // started.
        TimeBankActivity.getInstance(volunteers);
        controller = Robolectric.buildActivity(TimeBankActivity.class, shadowOf(volunteers).getNextStartedActivity()).setup();
        goOpensTheMapAtTheServedAddress(R.id.mGoAddress);
    }

    /**
     * Serves the answer at the URL's path only, dropping host and query, and installs a package
     * under the Baidu map's package name so that app counts as installed.
     */
    private void serveWithAMapApp(String url, String json) throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        portal.serve(new URL(url).getPath(), json);
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
    }

    /** Waits for the screen's go button, taps it, picks the Baidu map and checks the address it is given. */
    private void goOpensTheMapAtTheServedAddress(int goId) throws Exception {
        Activity screen = controller.get();
        for (int i = 0; i < 300 && screen.findViewById(goId) == null; i++) {
            settle();
        }
        View go = screen.findViewById(goId);
        // If the button never appeared, the request log in the message shows what the screen asked
        // for.
        assertNotNull(portal.requests().toString(), go);

        go.performClick();
        // The map choice is the latest dialog shown after the click.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertNotNull(choice);
        choice.findViewById(R.id.tv_take_baidu).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        // The address must follow address= exactly as served: no %2B for the plus and no %25 for
        // the percent sign.
        assertEquals("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=No. 5+6, 100% Green Lane",
                opened.getDataString());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
