/*
 * Adds NewTrafficBroadcastFragment to a bare activity and hands it a channel list straight through
 * loadChannelesSuccess, with no server, before any layout pass has run. After the main looper has
 * run 600 ms of posted work, the page's item_superplayer container must hold exactly one child, a
 * trafficSuperPlayerView.
 */
package com.galmera.dailynews.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.ellalin.http.ShadowRetrofitPlatform;
import com.galmera.dailynews.R;
import com.galmera.dailynews.view.trafficSuperPlayerView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The radio traffic page sets up its header player from the channel list, also when the list
 * arrives before the page's first layout pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class NewTrafficBroadcastFragmentTest {

    /**
     * Null if the test fails before building it, which destroyHost checks for.
     */
    private ActivityController<FragmentActivity> host;

    @After
    public void destroyHost() {
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void channelListBeforeTheFirstLayoutSetsUpThePlayer() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NewTrafficBroadcastFragment page = NewTrafficBroadcastFragment.newInstance("23505", "Radio", null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the page is attached but not yet laid out when the channel list comes in
        page.loadChannelesSuccess("{\"status\":\"200\",\"data\":[{\"id\":\"ch1\",\"title\":\"Traffic FM\","
                + "\"remarks\":\"Road news every hour\",\"logoUrl\":\"\",\"coverUrl\":\"\",\"autoPlay\":\"false\","
                + "\"advertPositionId\":\"\",\"recordDays\":\"7\",\"guideDays\":\"7\",\"hostList\":[],"
                + "\"streamList\":[{\"title\":\"Traffic FM live\",\"playUrl\":\"http://stream.example/live/fm.m3u8\"}]}]}");
        // Runs the main looper's tasks due within 600 ms, letting the layout and any work posted
        // for it happen.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ViewGroup player = page.getView().findViewById(R.id.item_superplayer);
        // A count of one also rules out a second player being added.
        assertEquals(1, player.getChildCount());
        assertTrue(player.getChildAt(0) instanceof trafficSuperPlayerView);
    }
}
