/*
 * Sets up the app-wide uiSuperPlayerView as if it had played another clip at list position 0. It
 * then opens NewHotFragment on a served hot list whose only item is a video, also at position 0.
 * Tapping that row must start NewsPlayerActivity with the tapped item's model and a playback time
 * of 0, not the old clip's. The shared player is handed over through App.getInstance(), which is
 * how it carries state between screens.
 */
package com.galmera.dailynews.ui.ydmain;

import static com.galmera.dailynews.TestViews.findShownText;
import static com.galmera.dailynews.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.App;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;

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
 * The hot list (NewHotFragment): a video tapped at the position where the app's shared player last
 * played another item opens its own video from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class NewHotPlayTest {

    private PortalServer portal;
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        portal.stop();
    }

    @Test
    public void aVideoAtThePositionOfAnotherItemOnTheSharedPlayerOpensItself() throws Exception {
        portal = PortalServer.start(new File("stubs/portal-data"));
        // One fileType 15 item with its media URL in titleFilePath; it lands at position 0, the
        // same position the shared player holds.
        portal.serve("/a/hot/getHotList", "{\"status\":\"200\",\"data\":[{\"id\":\"v1\",\"title\":\"River video\","
                + "\"titleFilePath\":\"http://media.portal.example/v1.mp4\",\"fileType\":15}]}");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // the shared player last played another screen's first item
        uiSuperPlayerView shared = new uiSuperPlayerView(activity);
        SuperPlayerModel old = new SuperPlayerModel();
        old.title = "Old clip";
        old.url = "http://media.portal.example/old.mp4";
        // playWithModel makes the old clip the player's current one, and setPosition(0) with an
        // empty Rows marks it as belonging to a different item at the same position.
        shared.playWithModel(old);
        shared.setPosition(0);
        shared.setRows(new Rows());
        App.getInstance().setSuperPlayerView(shared);

        Colum colum = new Colum();
        colum.setId("h2");
        colum.setName("Hot");
        colum.setColumTab("t");
        NewHotFragment hot = NewHotFragment.newInstance("hot", "Hot", colum);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        // setRefreshing starts the load of the served hot list.
        hot.setRefreshing();
        TextView row = null;
        // Polls up to 300 rounds until the title is found among the shown views, so the tap below
        // lands on a visible row.
        for (int i = 0; i < 300 && row == null; i++) {
            settle();
            row = findShownText(hot.getView(), "River video");
        }
        assertNotNull(portal.requests().toString(), row);

        tap(activity, row);
        // The settle after the tap lets any posted click work run before the started activity is
        // read.
        settle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // The model must be the tapped item's, titled River video, not the old clip.
        assertEquals("River video", ((SuperPlayerModel) opened.getSerializableExtra("SuperPlayerModel")).title);
        // Expects 0, not the old clip's time; the default of -1 makes a missing extra fail too.
        assertEquals(0f, opened.getFloatExtra("CurrentPlaybackTime", -1), 0f);
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
